/*
 * Holds an int id, two texts that start empty and an int size.
 */
package kr.cyretro.atlantruck.struct;

public class TextEntry {
    public int id = 0;
    public String textA = "";
    public String textB = "";
    public int size = 0;
}
