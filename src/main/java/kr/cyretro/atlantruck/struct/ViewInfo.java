/*
 * Mutable record of an id, short type, level and size, int offsets, a label, and two
 * android.graphics.Rect bounds created empty at construction.
 */
package kr.cyretro.atlantruck.struct;

import android.graphics.Rect;

public class ViewInfo {
    public int id = 0;
    public short type = 0;
    public short level = 0;
    public short width = 0;
    public short height = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public Rect bounds = new Rect(0, 0, 0, 0);
    public Rect clipBounds = new Rect(0, 0, 0, 0);
    public String label = "";
}
