package kr.cyretro.atlantruck.service;

/**
 * One guide ahead on the route (NavState.guides): its type (speed camera, caution...), the limit or
 * value it shows, the distance to it (weight), the camera variant and id, and a flag the engine sets
 * when the guide is already handled. Every field starts at zero.
 */
public class SectionInfo {
    public int type = 0;
    public int value = 0;
    public int weight = 0;
    public int variant = 0;
    public int cameraId = 0;
    public int flag = 0;
}
