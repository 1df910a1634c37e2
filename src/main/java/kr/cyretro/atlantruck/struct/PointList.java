/*
 * Holds a points array, null until assigned, and a short count starting at zero that is kept apart
 * from the array length.
 */
package kr.cyretro.atlantruck.struct;

public class PointList {
    public IntPoint[] points;
    public short count = 0;
}
