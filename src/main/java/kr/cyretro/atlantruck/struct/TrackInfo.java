package kr.cyretro.atlantruck.struct;

/**
 * One entry of RouteData.tracks. Nothing reads or writes a member of it.
 */
public class TrackInfo {
}
