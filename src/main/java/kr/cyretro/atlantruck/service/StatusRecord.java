/*
 * Decodes a status record from the buffer's current position: seven ints, the fourth and fifth
 * going into position, then a 384-byte name field, 412 bytes in all. The name is decoded with
 * MgrConfigGlobal's charset only when its raw bytes differ from the copy kept in nameBytes.
 * Reusing one instance therefore skips decoding a name that has not changed.
 */
package kr.cyretro.atlantruck.service;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigGlobal;

public class StatusRecord {
    public int code = 0;
    public int count = 0;
    public int size = 0;
    public FixedPoint position = new FixedPoint(0, 0);
    public int level = 0;
    public String name = "";
    public byte[] nameBytes = new byte[384];
    public int index = -1;

    public void readFrom(ByteBuffer buffer) {
        // There is no rewind here, unlike ConfigRecord and RecordSummary, so the caller must place
        // the buffer at the record start; each call advances it by 412 bytes.
        code = buffer.getInt();
        count = buffer.getInt();
        size = buffer.getInt();
        int posX = buffer.getInt();
        int posY = buffer.getInt();
        position.setX(posX);
        position.setY(posY);
        level = buffer.getInt();
        index = buffer.getInt();
        // Read the 384-byte name field
        byte[] nameData = new byte[384];
        ByteBuffer bb = ByteBuffer.allocate(384);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        buffer.get(nameData, 0, 384);
        // Calculate actual string length (null-terminated)
        int len = 0;
        while (len < 384 && nameData[len] != 0) {
            len++;
        }
        // Check if name changed
        boolean changed = false;
        // The loop compares up to and including the terminator: for the name "AB", bytes 0 to 2
        // are checked. A fresh instance's nameBytes is all zero, so a first read of an empty name
        // finds no change and name stays "".
        for (int i = 0; i <= len && i < nameData.length; i++) {
            if (nameData[i] != nameBytes[i]) {
                changed = true;
                break;
            }
        }
        if (changed) {
            Charset charset = MgrConfigGlobal.getInstance().charset;
            ((Buffer) bb).clear();
            bb.put(nameData, 0, len);
            ((Buffer) bb).flip();
            if (len > 0) {
                CharBuffer cb = charset.decode(bb);
                name = cb.toString();
            } else {
                name = "";
            }
            // Copying len + 1 bytes (at most the whole field) stores the terminator when present,
            // which the comparison above relies on.
            System.arraycopy(nameData, 0, nameBytes, 0, Math.min(len + 1, nameData.length));
        }
    }
}
