package kr.cyretro.atlantruck.struct;

/**
 * The safety camera ahead in safe-drive mode: its camera id, enforcement code (2 speed, 5/600/601
 * section, 8 signal ...), kind (10 section start, 11 and 12 section end ...), speed limit and the
 * distance to it. Every field starts at zero.
 */
public class SafeCameraServiceData {
    public int cameraId = 0;
    public int code = 0;
    public int kind = 0;
    public int limit = 0;
    public int distance = 0;
}
