/*
 * Holds a fixed 15-int slot array with a separate count, an IntPair range and an index.
 */
package kr.cyretro.atlantruck.struct;

public class SlotInfo {
    public int[] slots = new int[15];
    public int count = 0;
    public IntPair range = new IntPair();
    public int index = 0;
}
