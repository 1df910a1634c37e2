/*
 * Plain start and end int fields, both starting at 0, with no ordering check.
 */
package kr.cyretro.atlantruck.common;

public class Range {
    public int start = 0;
    public int end = 0;
}
