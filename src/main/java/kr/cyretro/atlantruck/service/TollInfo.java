package kr.cyretro.atlantruck.service;

/**
 * The route's toll (won) for each of the seven car types, indexed by car type (MapData.tollInfo).
 */
public class TollInfo {
    public int[] costs = new int[7];
}
