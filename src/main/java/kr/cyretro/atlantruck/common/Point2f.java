/*
 * Mutable 2D float point with accessors and a reader that loads both coordinates from the start of
 * a ByteBuffer.
 */
package kr.cyretro.atlantruck.common;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Point2f {
    public float posX = 0.0f;
    public float posY = 0.0f;

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public void setPosX(float _x) {
        this.posX = _x;
    }

    public void setPosY(float _y) {
        this.posY = _y;
    }

    public void setPosition(float _x, float _y) {
        this.posX = _x;
        this.posY = _y;
    }

    /**
     * clear sets the position to 0 and the limit to capacity, whatever state the buffer was in.
     * The floats then come from bytes 0-3 and 4-7 in the buffer's byte order, and a capacity under
     * 8 bytes throws BufferUnderflowException.
     */
    public void readFromBuffer(ByteBuffer buffer) {
        ((Buffer) buffer).clear();
        ((Buffer) buffer).position(0);
        this.posX = buffer.getFloat();
        this.posY = buffer.getFloat();
    }

    public Point2f() {
    }

    public Point2f(float _x, float _y) {
        this.posX = _x;
        this.posY = _y;
    }
}
