/*
 * Decodes a fixed binary record of ids, sizes, a position, motion values, nine short samples, a
 * 128-byte NUL-terminated name and trailing status fields. readFrom rewinds to position zero and
 * reads in strict sequence in the buffer's byte order. The name is decoded with the charset held
 * by MgrConfigGlobal only when its raw bytes differ from the copy kept in the nameBuffer field, so
 * repeated records with an unchanged name keep the existing String.
 */
package kr.cyretro.atlantruck.struct;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigGlobal;

public class ServerConfigPacket {
    public int id;
    public int kind;
    public int version;
    public int length;
    public short width;
    public short height;
    public int timestamp;
    public FixedPoint position = new FixedPoint();
    public int heading;
    public int speed;
    public int altitude;
    public short[] samples = new short[9];
    public String name = "";
    public int status;
    public int mode;
    public int flags;
    public int level;
    public int count;
    public int checksum;
    public short extra;
    /**
     * Raw name bytes from the last decode, up to and including the terminator, which the next
     * readFrom compares against.
     */
    public byte[] nameBuffer = new byte[128];
    public void readFrom(ByteBuffer byteBuffer) {
        ((Buffer) byteBuffer).position(0);
        this.id = byteBuffer.getInt();
        this.kind = byteBuffer.getInt();
        this.version = byteBuffer.getInt();
        this.length = byteBuffer.getInt();
        this.width = byteBuffer.getShort();
        this.height = byteBuffer.getShort();
        this.timestamp = byteBuffer.getInt();
        this.position.setX(byteBuffer.getInt());
        this.position.setY(byteBuffer.getInt());
        this.heading = byteBuffer.getInt();
        this.speed = byteBuffer.getInt();
        this.altitude = byteBuffer.getInt();
        // Nine shorts take 18 bytes; after the 44 bytes before them the name starts at offset 62.
        for (int i = 0; i < 9; i++)
            this.samples[i] = byteBuffer.getShort();
        byte[] nameData = new byte[128];
        // This local shadows the nameBuffer field and is only scratch space for decoding; its byte
        // order has no effect on byte-wise put and decode.
        ByteBuffer nameBuffer = ByteBuffer.allocate(128);
        nameBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.get(nameData, 0, nameData.length);
        // Stops at the first zero byte or at 127, so index nameLength always stays inside both
        // 128-byte arrays; the bytes 'A', 'B', 0 give a length of 2.
        int nameLength = 0;
        while (nameLength < 127 && nameData[nameLength] != 0)
            nameLength++;
        // only decode the name again when its bytes changed
        boolean different = false;
        // Comparing through index nameLength includes the terminator, so a new name that is a
        // prefix of the old one still counts as changed: old "ABC" against new "AB" differs at
        // index 2.
        for (int i = 0; i <= nameLength; i++) {
            if (nameData[i] != this.nameBuffer[i]) {
                different = true;
                break;
            }
        }
        if (different) {
            Charset charset = MgrConfigGlobal.getInstance().charset;
            ((Buffer) nameBuffer).clear();
            nameBuffer.put(nameData, 0, nameLength);
            ((Buffer) nameBuffer).flip();
            if (nameLength > 0) {
                this.name = charset.decode(nameBuffer).toString();
            } else {
                this.name = "";
            }
            // Copies nameLength + 1 bytes so the terminator is stored for the next comparison.
            System.arraycopy(nameData, 0, this.nameBuffer, 0, nameLength + 1);
        }
        // Six ints and a short follow the name, ending the record at 216 bytes.
        this.status = byteBuffer.getInt();
        this.mode = byteBuffer.getInt();
        this.flags = byteBuffer.getInt();
        this.level = byteBuffer.getInt();
        this.count = byteBuffer.getInt();
        this.checksum = byteBuffer.getInt();
        this.extra = byteBuffer.getShort();
    }
}
