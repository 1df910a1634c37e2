package kr.cyretro.atlantruck.service;

/**
 * The route's total distance (metres) and time (seconds) (MapData.summary), shown while the
 * live remaining values are still 0.
 */
public class RouteTotals {
    public int totalDist = 0;
    public int totalTime = 0;
}
