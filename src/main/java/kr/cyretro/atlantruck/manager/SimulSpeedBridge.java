/*
 * Reads simulation speed values from native code. Each getter passes one of five selector codes to
 * JNIMgrSimulSpeed together with a fresh 4-byte array, which the native side fills. The getter
 * then decodes the first four bytes as a little-endian int.
 */
package kr.cyretro.atlantruck.manager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.jni.Natives;

public class SimulSpeedBridge {
    /**
     * Selector codes passed as the second argument of JNIMgrSimulSpeed.
     */
    private static final int SPEED_NORMAL = 0;
    private static final int SPEED_SLOW = 1;
    private static final int SPEED_FAST = 2;
    private static final int SPEED_FASTER = 3;
    private static final int SPEED_MAX = 4;

    /**
     * The casts to Buffer call the base-class clear and position, which keeps the calls valid on
     * runtimes where ByteBuffer does not override them.
     */
    public static int getSpeedNormal() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        Natives.JNIMgrSimulSpeed(null, SPEED_NORMAL, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Uses selector 2; apart from the code, every getter is identical.
     */
    public static int getSpeedFast() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        Natives.JNIMgrSimulSpeed(null, SPEED_FAST, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Uses selector 4, the highest code defined here.
     */
    public static int getSpeedMax() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        Natives.JNIMgrSimulSpeed(null, SPEED_MAX, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Uses selector 3, which lies between the fast (2) and max (4) codes.
     */
    public static int getSpeedFaster() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        Natives.JNIMgrSimulSpeed(null, SPEED_FASTER, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Uses selector 1; bytes 01 00 00 00 returned by native code, for example, decode as 1.
     */
    public static int getSpeedSlow() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        Natives.JNIMgrSimulSpeed(null, SPEED_SLOW, buffer.array());

        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }
}
