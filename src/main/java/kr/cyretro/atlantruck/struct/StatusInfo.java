/*
 * Plain record of a FixedPoint position, created up front, and seven int fields that default to
 * zero.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class StatusInfo {
    public FixedPoint position = new FixedPoint();
    public int flags;
    public int count;
    public int total;
    public int index;
    public int status;
    public int extra;
    public int code;
}
