package kr.cyretro.atlantruck.struct;

/**
 * One entry of RouteData.groups. Nothing reads or writes a member of it.
 */
public class GroupInfo {
}
