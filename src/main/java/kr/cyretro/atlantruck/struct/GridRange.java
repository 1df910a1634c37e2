/*
 * Inclusive integer rectangle: width and height count both edges, so left 2 and right 5 give width
 * 4, and a reset range measures 1 by 1.
 */
package kr.cyretro.atlantruck.struct;

public class GridRange {
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    public void reset() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public int getHeight() {
        return this.bottom - this.top + 1;
    }

    public int getWidth() {
        return this.right - this.left + 1;
    }
}
