/*
 * Wraps the native screen-mode call JNIMgrScreenMode, passing it a command code and, where a value
 * is exchanged, a 4-byte array. Writes put a little-endian int in the first argument, and reads
 * take one back from the third, which native code fills.
 */
package kr.cyretro.atlantruck.manager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.jni.Natives;

public class ScreenModeBridge {
    public static final int MODE_BASE = 0;
    public static final int MODE_ALT = 1;
    public static final int MODE_NIGHT = 2;
    public static final int MODE_DAY = 4;
    public static final int MODE_AUTO = 8;

    /**
     * Command codes passed as the second argument of JNIMgrScreenMode.
     */
    private static final int CMD_READ = 0;
    private static final int CMD_QUERY = 1;
    private static final int CMD_RESET = 2;
    private static final int CMD_CLEAR = 3;
    private static final int CMD_LOCK = 4;
    private static final int CMD_WRITE = 5;

    /**
     * ByteBuffer.allocate gives a buffer backed by an accessible array, so bytes the native side
     * writes into array() are read back through the buffer after rewinding to position 0.
     */
    public static int getScreenMode() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        ((Buffer) buffer).clear();
        Natives.JNIMgrScreenMode(null, CMD_QUERY, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * These three commands send no data and read none, so both arrays are null.
     */
    public static void keepScreenOn() {
        Natives.JNIMgrScreenMode(null, CMD_RESET, null);
    }

    public static void allowScreenOff() {
        Natives.JNIMgrScreenMode(null, CMD_CLEAR, null);
    }

    public static void resetScreenMode() {
        Natives.JNIMgrScreenMode(null, CMD_LOCK, null);
    }

    /**
     * putInt at position 0 stores mode in bytes 0 to 3 in little-endian order; MODE_NIGHT (2), for
     * example, becomes the bytes 02 00 00 00.
     */
    public static void setScreenMode(int mode) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        buffer.putInt(mode);

        Natives.JNIMgrScreenMode(buffer.array(), CMD_WRITE, null);
    }

    /**
     * Same exchange as getScreenMode but with CMD_READ instead of CMD_QUERY.
     */
    public static int getScreenState() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        ((Buffer) buffer).clear();
        Natives.JNIMgrScreenMode(null, CMD_READ, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }
}
