/*
 * Holds RouteData made for each group, a priority, a label and a links array that starts null.
 */
package kr.cyretro.atlantruck.struct;

public class RouteGroup {
    public RouteData state = new RouteData();
    public short priority = 0;
    public String label = "";
    public LinkRecord[] links;
}
