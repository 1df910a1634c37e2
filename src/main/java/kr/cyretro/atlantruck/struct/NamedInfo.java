/*
 * Holds a label with integer min, max and step values, starting empty and zero.
 */
package kr.cyretro.atlantruck.struct;

public class NamedInfo {
    public String label = "";
    public int min = 0;
    public int max = 0;
    public int step = 0;
}
