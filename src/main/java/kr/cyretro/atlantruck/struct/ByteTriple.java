/*
 * Plain holder for three signed byte values named red, green and blue, each starting at zero.
 */
package kr.cyretro.atlantruck.struct;

public class ByteTriple {
    public byte red = 0;
    public byte green = 0;
    public byte blue = 0;
}
