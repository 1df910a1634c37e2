/*
 * Pairs a Header2 with a RouteGroup, each created fresh for every instance.
 */
package kr.cyretro.atlantruck.struct;

public class PairState {
    public Header2 first = new Header2();
    public RouteGroup second = new RouteGroup();
}
