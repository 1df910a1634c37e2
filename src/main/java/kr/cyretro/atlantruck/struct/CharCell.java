/*
 * Holds a short code and two chars, all starting at zero.
 */
package kr.cyretro.atlantruck.struct;

public class CharCell {
    public short code = 0;
    public char charA = 0;
    public char charB = 0;
}
