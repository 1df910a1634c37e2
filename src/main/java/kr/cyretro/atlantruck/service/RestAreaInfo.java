package kr.cyretro.atlantruck.service;

/**
 * The junction view ahead (NavState.timer): the ids of its real picture and of its pattern picture,
 * each with a sub id. Every field starts at zero.
 */
public class RestAreaInfo {
    public int realId = 0;
    public int realSubId = 0;
    public int patternId = 0;
    public int patternSubId = 0;
}
