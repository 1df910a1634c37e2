package kr.cyretro.atlantruck.struct;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * One safety camera ahead, as the engine reports it: code is the camera kind (2, 5, 8, 600 and 601
 * are enforcement cameras, 600 a section start), distance in metres, limit in km/h.
 */
public class SafeCameraServiceData {
    public int code = 0;
    public int distance = 0;
    public int limit = 0;
    public int kind = 0;
    public int cameraId = 0;
    public int serviceCode = 0;

    /**
     * Reads six little-endian ints from offset 0, 24 bytes, in field order.
     */
    public void readFrom(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
        this.code = buffer.getInt();
        this.distance = buffer.getInt();
        this.limit = buffer.getInt();
        this.kind = buffer.getInt();
        this.cameraId = buffer.getInt();
        this.serviceCode = buffer.getInt();
    }
}
