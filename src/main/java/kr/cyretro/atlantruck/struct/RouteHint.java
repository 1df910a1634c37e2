/*
 * Holds a from point and a to point, each its own FixedPoint, and a name.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class RouteHint {
    public FixedPoint from = new FixedPoint();
    public String name = "";
    public FixedPoint to = new FixedPoint();
}
