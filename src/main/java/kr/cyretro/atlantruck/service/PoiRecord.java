/*
 * Plain record for one point of interest. location is a FixedPoint created at construction,
 * visible starts false, and every number, the start and end times included, starts at 0.
 */
package kr.cyretro.atlantruck.service;

import kr.cyretro.atlantruck.common.FixedPoint;

public class PoiRecord
{
    public int	id;
    public int	category;
    public FixedPoint location;
    public int	angle;
    public int	size;
    public int	color;
    /**
     * code is a short and level a byte, so ints above 32767 or 127 wrap when cast into them.
     */
    public short code;
    public byte level;
    public boolean visible;
    public int	priority;
    public int	rank;
    /** A time limit's start and end, as HHMM (930 is 09:30). */
    public int	startTime;
    public int	endTime;

    public	PoiRecord()
    {
        id          = 0;
        category    = 0;
        location    = new FixedPoint( 0, 0 );
        angle       = 0;
        size        = 0;
        color       = 0;
        code        = 0;
        level       = 0;
        visible     = false;
        priority    = 0;
        rank        = 0;
        startTime   = 0;
        endTime     = 0;
    }

}
