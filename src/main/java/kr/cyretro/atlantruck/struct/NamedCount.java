/*
 * Pairs a name, empty by default, with an int count that starts at zero.
 */
package kr.cyretro.atlantruck.struct;

public class NamedCount {
    public String name = "";
    public int count = 0;
}
