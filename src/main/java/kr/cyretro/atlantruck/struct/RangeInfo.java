/*
 * Holds an id, two two-element int arrays, a flag, and package-private start and end FixedPoints
 * that the constructor creates so neither starts null.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class RangeInfo {
    public int id = 0;
    public int[] ranges = new int[2];
    public int[] bounds = new int[2];
    public int flag = 0;
    FixedPoint start;
    FixedPoint end;

    public RangeInfo() {
        this.start = new FixedPoint();
        this.end = new FixedPoint();
    }
}
