/*
 * Holds seven byte fields, each starting at zero, with no methods of its own.
 */
package kr.cyretro.atlantruck.struct;

public class ByteFlags {
    public byte flagA = 0;
    public byte flagB = 0;
    public byte flagC = 0;
    public byte flagD = 0;
    public byte flagE = 0;
    public byte flagF = 0;
    public byte flagG = 0;
}
