/*
 * Holds a nine-slot short array, a two-slot id array, six two-slot short arrays, counts, sizes,
 * indices, a version and an IntPair header. Every array is allocated at full size and zero-filled,
 * and the header is created for each record, so no field starts null.
 */
package kr.cyretro.atlantruck.struct;

public class StateRecord {
    public short[] values = new short[9];
    public int[] ids = new int[2];
    public short[] shortsA = new short[2];
    public short[] shortsB = new short[2];
    public short[] shortsC = new short[2];
    public short[] shortsD = new short[2];
    public short[] shortsE = new short[2];
    public short[] shortsF = new short[2];
    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
    public int countD = 0;
    public short sizeA = 0;
    public short sizeB = 0;
    public int total = 0;
    public IntPair header = new IntPair();
    public int indexA = 0;
    public int indexB = 0;
    public int indexC = 0;
    public int indexD = 0;
    public int indexE = 0;
    public short version = 0;
}
