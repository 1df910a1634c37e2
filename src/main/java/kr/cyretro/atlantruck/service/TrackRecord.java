package kr.cyretro.atlantruck.service;

import kr.cyretro.atlantruck.common.FixedPoint;

/**
 * Has the same leading fields as StatusRecord but no index, no name and no reader.
 */
public class TrackRecord {
    public int code = 0;
    public int count = 0;
    public int size = 0;
    public FixedPoint position = new FixedPoint(0, 0);
    public int level = 0;
    /** Link id of the record; DriverTypeLogManager maps it with MgrConfig.GetMappersID. */
    public int id = 0;
}
