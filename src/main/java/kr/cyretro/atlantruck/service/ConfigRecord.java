/*
 * Decodes one fixed-layout binary record into public fields and overwrites every field on each
 * call. The layout is two ints, six ints into values, then five 64-byte text slots: three go into
 * texts, one into firstText and one into secondText. Each slot's text ends at its first zero byte,
 * or takes all 64 bytes when there is none. The text is decoded with the charset held by
 * MgrConfigGlobal.
 */
package kr.cyretro.atlantruck.service;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import kr.cyretro.atlantruck.mgrconfig.MgrConfigGlobal;

public class ConfigRecord {
    public int valueA = 0;
    public int valueB = 0;
    public int[] values = new int[6];
    public String[] texts = new String[3];
    public String firstText = "";
    public String secondText = "";

    public void readFrom(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
        byte[] nameBuffer = new byte[64];
        ByteBuffer bb = ByteBuffer.allocate(64);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        Charset charset = MgrConfigGlobal.getInstance().charset;

        // getInt follows the byte order already set on buffer, which this method never changes; a
        // ByteBuffer's default order is big-endian.
        this.valueA = buffer.getInt();
        this.valueB = buffer.getInt();
        for (int i = 0; i < 6; i++) {
            this.values[i] = buffer.getInt();
        }
        for (int i = 0; i < 3; i++) {
            buffer.get(nameBuffer, 0, 64);
            int len = 0;
            for (int j = 0; j < 64 && nameBuffer[j] != 0; j++) {
                len++;
            }
            ((Buffer) bb).clear();
            bb.put(nameBuffer, 0, len);
            ((Buffer) bb).flip();
            if (len > 0) {
                CharBuffer cb = charset.decode(bb);
                this.texts[i] = cb.toString();
            } else {
                this.texts[i] = "";
            }
        }
        buffer.get(nameBuffer, 0, 64);
        int len4 = 0;
        for (int i = 0; i < 64 && nameBuffer[i] != 0; i++) {
            len4++;
        }
        ((Buffer) bb).clear();
        bb.put(nameBuffer, 0, len4);
        ((Buffer) bb).flip();
        if (len4 > 0) {
            CharBuffer cb = charset.decode(bb);
            this.firstText = cb.toString();
        } else {
            this.firstText = "";
        }
        buffer.get(nameBuffer, 0, 64);
        int len5 = 0;
        for (int i = 0; i < 64 && nameBuffer[i] != 0; i++) {
            len5++;
        }
        ((Buffer) bb).clear();
        bb.put(nameBuffer, 0, len5);
        ((Buffer) bb).flip();
        if (len5 > 0) {
            CharBuffer cb = charset.decode(bb);
            this.secondText = cb.toString();
        } else {
            this.secondText = "";
        }
    }
}
