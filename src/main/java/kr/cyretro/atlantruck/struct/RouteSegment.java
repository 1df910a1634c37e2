/*
 * Holds two endpoints, start and end indices, a cost, IntPair bounds and a kind. parent starts at
 * -1.
 */
package kr.cyretro.atlantruck.struct;

public class RouteSegment {
    public int[] endpoints = new int[2];
    public int startIndex = 0;
    public int endIndex = 0;
    public int cost = 0;
    public IntPair bounds = new IntPair();
    public int kind = 0;
    public int parent = -1;
}
