package kr.cyretro.atlantruck.service;

/**
 * The guidance state (NavState.guidance): reroute and finish flags the engine raises and the
 * chapters clear, whether the car is on a highway, and the guidance status, type and mode. Every
 * field starts at zero.
 */
public class ZoneInfo {
    public int rerouteFlag = 0;
    public int finishFlag = 0;
    public int onHighway = 0;
    public int status = 0;
    public int type = 0;
    public int mode = 0;
}
