/*
 * Holds a name, latitude and longitude as doubles, a kind, a rank, a distance, a long timestamp
 * and two counts, all zero or empty at start.
 */
package kr.cyretro.atlantruck.struct;

public class PoiInfo {
    public String name = "";
    public double latitude = 0;
    public double longitude = 0;
    public int kind = 0;
    public int rank = 0;
    public double distance = 0;
    public long timestamp = 0;
    public int countA = 0;
    public int countB = 0;
}
