/*
 * Mutable integer x/y point; set assigns both coordinates in one call.
 */
package kr.cyretro.atlantruck.struct;

public class IntPoint {
    public int x = 0;
    public int y = 0;

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
