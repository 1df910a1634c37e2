/*
 * Holds three strings, each starting empty.
 */
package kr.cyretro.atlantruck.struct;

public class TextTriple {
    public String textA = "";
    public String textB = "";
    public String textC = "";
}
