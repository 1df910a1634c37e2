package kr.cyretro.atlantruck.service;

/**
 * Totals of the drive so far (NavState.cursor): distance, time and toll. Every field starts at zero.
 */
public class GuidanceInfo {
    public int driveDistance = 0;
    public int driveTime = 0;
    public int driveToll = 0;
}
