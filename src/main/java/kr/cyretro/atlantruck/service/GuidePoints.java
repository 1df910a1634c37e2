package kr.cyretro.atlantruck.service;

/**
 * The route's guide points as columns (MapData.guide): per point its link id, direction, index
 * into the route points and distance to the next node. Empty until the engine fills them.
 */
public class GuidePoints {
    public int[] linkIds = new int[0];
    public int[] directions = new int[0];
    public int[] pointIndexes = new int[0];
    public int[] nodeDistances = new int[0];
}
