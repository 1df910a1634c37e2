package kr.cyretro.atlantruck.struct;

/**
 * One entry of RouteData.units. Nothing reads or writes a member of it.
 */
public class UnitInfo {
}
