package kr.cyretro.atlantruck.service;

/**
 * One truck limit on the route (MapData.streets): the id of the place it belongs to, its flags
 * (0x40: a height limit) and the height in tenths of a metre. Every field starts at zero.
 */
public class TruckLimitCateData {
    public int refId = 0;
    public int flags = 0;
    public int height = 0;
}
