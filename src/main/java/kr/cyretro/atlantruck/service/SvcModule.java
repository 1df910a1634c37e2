/*
 * Singleton front for the native service module. startService, stopService and playAlert each make
 * one Natives.JNIModuleSVC call carrying an operation number. The other methods do no work and
 * return 1 where they return a value.
 */
package kr.cyretro.atlantruck.service;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import java.util.EventListener;

import kr.cyretro.atlantruck.jni.Natives;

public class SvcModule {
    private static SvcModule instance = new SvcModule();

    /**
     * Each number is passed as the second argument of Natives.JNIModuleSVC; startService,
     * playAlert and stopService send 5, 6 and 7.
     */
    private static final int OP_INIT = 0;
    private static final int OP_RELEASE = 1;
    private static final int OP_SET_LISTENER = 2;
    private static final int OP_HANDLE_EVENT = 3;
    private static final int OP_SET_MODE = 4;
    private static final int OP_START = 5;
    private static final int OP_SEND_CONFIG = 6;
    private static final int OP_STOP = 7;

    public static SvcModule getInstance() {
        if (instance == null) {
            synchronized (SvcModule.class) {
                if (instance == null) {
                    instance = new SvcModule();
                }
            }
        }
        return instance;
    }

    public void init() { }

    public void release() { }

    public void setListener(EventListener listener) { }

    public int handleEvent(EventList events, int timeout) { return 1; }

    public void stopService() {
        Natives.JNIModuleSVC(null, OP_STOP, null);
    }

    /**
     * Plays the engine's alert or guidance sound with this id. The payload is exactly four
     * little-endian bytes. For example, sound 1 is sent as 01 00 00 00, and 258 is sent as 02 01
     * 00 00.
     */
    public void playAlert(int sound) {
        // Four bytes hold exactly one int, so array() passes nothing but the sound. The order must
        // be set before putInt because a new ByteBuffer is big-endian.
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buf).clear();
        buf.putInt(sound);
        Natives.JNIModuleSVC(buf.array(), OP_SEND_CONFIG, null);
    }

    public void setMode(int mode) { }

    public int setEnabled(boolean enabled) { return 1; }

    public void startService() {
        Natives.JNIModuleSVC(null, OP_START, null);
    }
}
