/*
 * Pairs a Header2 with a PointList, both created at construction so neither field starts null.
 */
package kr.cyretro.atlantruck.struct;

public class DataPair {
    public Header2 header = new Header2();
    public PointList body = new PointList();
}
