package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

/**
 * The engine's map-matching result (MgrConfig.m_MapMatchInfo), in the order GetMapMatchInfo reads
 * it: the matched world position, heading, mode, status, route state, matched speed, and the link
 * id and offset on that link, and the link's category flags.
 */
public class MapMatchInfo {
	public FixedPoint position = new FixedPoint();
	public int heading = 0;
	public int mode = 0;
	public int status = 0;
	public int routeState = 0;
	public int matchedSpeed = 0;
	public int linkId = 0;
	public int linkOffset = 0;
	public int flags = 0;
}
