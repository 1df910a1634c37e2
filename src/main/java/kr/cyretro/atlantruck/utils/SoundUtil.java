package kr.cyretro.atlantruck.utils;

import kr.cyretro.atlantruck.jni.Natives;

/**
 * Guidance sound played by the engine.
 */
public class SoundUtil {
    /** Stops the sound the engine is playing. */
    public static void stop() {
        Natives.SoundStop(0);
    }
}
