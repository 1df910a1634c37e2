/*
 * Holds an x/y float pair that readFrom fills from the first eight bytes of a ByteBuffer, in that
 * buffer's byte order.
 */
package kr.cyretro.atlantruck.struct;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FloatPoint {
    public float x = 0.0F;
    public float y = 0.0F;

    public void readFrom(ByteBuffer buffer) {
        ((Buffer) buffer).clear();  // 버퍼의 포인터를 처음으로 이동시킴
        ((Buffer) buffer).position(0);
        // clear() resets the limit to the capacity, so both reads succeed even if the buffer was
        // flipped to a shorter limit.
        this.x = buffer.getFloat();
        this.y = buffer.getFloat();
    }
}
