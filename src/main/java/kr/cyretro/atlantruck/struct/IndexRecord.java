/*
 * Holds an int array of three slots and one of two, a count and six int fields, all zero at start.
 */
package kr.cyretro.atlantruck.struct;

public class IndexRecord {
    public int[] valuesA = new int[3];
    public int countA;
    public int[] valuesB = new int[2];
    public int first = 0;
    public int second = 0;
    public int third = 0;
    public int fourth = 0;
    public int fifth = 0;
    public int sixth = 0;
}
