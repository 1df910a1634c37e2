/*
 * Keeps a per-instance name beside class-wide static flags. Building any instance resets every
 * static flag to false and lastError to an empty string.
 */
package kr.cyretro.atlantruck.struct;

public class GlobalFlags {
    public String name = "";
    public static boolean enabled;
    public static boolean running;
    public static boolean debug;
    public static String lastError;
    public static boolean ready;

    public GlobalFlags() {
        enabled = false;
        running = false;
        debug = false;
        ready = false;
        lastError = "";
    }
}
