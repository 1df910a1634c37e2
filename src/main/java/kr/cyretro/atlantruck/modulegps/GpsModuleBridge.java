/*
 * Sends commands to the native GPS module through one JNI entry point, as a command code plus an
 * optional little-endian byte payload. Most commands take no payload, while setInterval and
 * setSpeed send one 4-byte int and sendLocation packs the service's last fix into a 57-byte
 * record.
 */
package kr.cyretro.atlantruck.modulegps;

import android.location.Location;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.AtlanSmartService;
import kr.cyretro.atlantruck.jni.Natives;

public class GpsModuleBridge {
    /**
     * Command codes passed as the second argument of Natives.JNIModuleGPS; the native side must
     * use the same numbering.
     */
    private static final int CMD_DESTROY = 0;
    private static final int CMD_START = 1;
    private static final int CMD_STOP = 2;
    private static final int CMD_PAUSE = 3;
    private static final int CMD_SET_INTERVAL = 4;
    private static final int CMD_RESET = 5;
    private static final int CMD_SEND_LOCATION = 6;
    private static final int CMD_INIT = 7;
    private static final int CMD_NEXT = 8;
    private static final int CMD_PREV = 9;
    private static final int CMD_SET_SPEED = 10;
    public void destroy() {
        Natives.JNIModuleGPS(null, CMD_DESTROY, null);
    }

    public void sendLocation() {
        // With no last fix, nothing is sent and the native module keeps its previous position.
        Location loc = AtlanSmartService.getLastLocation();
        if(loc == null) return;

        // Sizes add up to 8+8+4+4+8+4+4+8+4+4+1 = 57, so the buffer is exactly full and array()
        // hands over every byte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(57);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) byteBuffer).clear();
        ((Buffer) byteBuffer).position(0);
        byteBuffer.putDouble(loc.getLongitude());           //8
        byteBuffer.putDouble(loc.getLatitude());            //16
        // Location speed is in metres per second; times 3.6 gives km/h, truncated, so 10 m/s is
        // sent as 36.
        byteBuffer.putInt((int)(loc.getSpeed()*3.6));       //KPH      20
        byteBuffer.putInt((int) loc.getBearing());          //헤딩     24
        // getAccuracy returns a float; it is widened and written as an 8-byte double, here and
        // again below.
        byteBuffer.putDouble(loc.getAccuracy());            //정확도   32
        byteBuffer.putInt(0);                               // 36
        byteBuffer.putInt(0);                               // 40
        byteBuffer.putDouble(loc.getAccuracy());            // 48
        // The cast keeps only the low 32 bits of the millisecond timestamp.
        byteBuffer.putInt((int) loc.getTime());             // 52
        byteBuffer.putInt(0);                               // 56
        byteBuffer.put((byte)0);                            // 57
        Natives.JNIModuleGPS(byteBuffer.array(), CMD_SEND_LOCATION, null);
    }

    public void start() {
        Natives.JNIModuleGPS(null, CMD_START, null);
    }

    public void stop() {
        Natives.JNIModuleGPS(null, CMD_STOP, null);
    }

    public void pause() {
        Natives.JNIModuleGPS(null, CMD_PAUSE, null);
    }

    public void init() {
        Natives.JNIModuleGPS(null, CMD_INIT, null);
    }

    public void setInterval(int interval) {
        // The interval travels as 4 little-endian bytes, the same layout as sendLocation's ints.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) byteBuffer).clear();
        ((Buffer) byteBuffer).position(0);
        byteBuffer.putInt(interval);
        Natives.JNIModuleGPS(byteBuffer.array(), CMD_SET_INTERVAL, null);
    }

    /** Simulation: jumps to the next guidance point. */
    public void next() {
        Natives.JNIModuleGPS(null, CMD_NEXT, null);
    }

    /** Simulation: jumps back to the previous guidance point. */
    public void prev() {
        Natives.JNIModuleGPS(null, CMD_PREV, null);
    }

    /** Simulation speed (a SimulSpeedBridge value), as 4 little-endian bytes. */
    public void setSpeed(int speed) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(speed);
        Natives.JNIModuleGPS(byteBuffer.array(), CMD_SET_SPEED, null);
    }

    public void reset() {
        Natives.JNIModuleGPS(null, CMD_RESET, null);
    }
}
