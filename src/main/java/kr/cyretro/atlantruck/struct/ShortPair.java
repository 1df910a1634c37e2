/*
 * Mutable pair of shorts named low and high, both starting at zero.
 */
package kr.cyretro.atlantruck.struct;

public class ShortPair {
    public short low = 0;
    public short high = 0;
}
