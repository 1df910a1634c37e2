/*
 * Mutable pair of ints named first and second, both starting at zero.
 */
package kr.cyretro.atlantruck.struct;

public class IntPair {
    public int first = 0;
    public int second = 0;
}
