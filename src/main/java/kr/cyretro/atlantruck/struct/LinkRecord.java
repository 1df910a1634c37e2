/*
 * Holds two two-slot int arrays, a count, a kind and two IntPair instances made for each record.
 */
package kr.cyretro.atlantruck.struct;

public class LinkRecord {
    public int[] valuesA = new int[2];
    public int[] valuesB = new int[2];
    public int count = 0;
    public int kind = 0;
    public IntPair from = new IntPair();
    public IntPair to = new IntPair();
}
