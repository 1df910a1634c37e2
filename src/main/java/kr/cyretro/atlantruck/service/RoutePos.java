package kr.cyretro.atlantruck.service;

/**
 * Where the car is on the route (NavState.routePos): the index of its link, of the last vertex
 * passed within that link, of its route point (into the point-wise path arrays) and of the route
 * slot.
 */
public class RoutePos {
    public int linkIndex = 0;
    public int vertexIndex = 0;
    public int pathIndex = 0;
    public int routeIndex = 0;
}
