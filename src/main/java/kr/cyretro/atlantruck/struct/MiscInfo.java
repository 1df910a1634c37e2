/*
 * Mutable record of counters and flags; range is package-private and starts as a zeroed IntPair,
 * and separator starts as the NUL character.
 */
package kr.cyretro.atlantruck.struct;

public class MiscInfo {
    public int kind = 0;
    IntPair range = new IntPair();
    public int version = 0;
    public int attempts = 0;
    public int offset = 0;
    public short flagBits = 0;
    public char separator = '\0';
}
