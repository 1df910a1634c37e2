package kr.cyretro.atlantruck.service;

/**
 * Progress on the route (NavState.location): what remains to the goal, what was driven, and its
 * status. Every field starts at zero.
 */
public class DriveInfo {
    public int remainDistance = 0;
    public int remainTime = 0;
    public int drivenDistance = 0;
    public int status = 0;
}
