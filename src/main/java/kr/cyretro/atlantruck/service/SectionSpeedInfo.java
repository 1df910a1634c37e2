package kr.cyretro.atlantruck.service;

/**
 * The average-speed enforcement section being driven (NavState.sectionInfo): its length, the
 * distance driven in it (metres) and the time spent in it (seconds).
 */
public class SectionSpeedInfo {
    public int totalDistance = 0;
    public int drivenDistance = 0;
    public int elapsedTime = 0;
}
