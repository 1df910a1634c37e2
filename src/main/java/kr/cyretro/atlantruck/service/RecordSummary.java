/*
 * Decodes a summary record: four header ints, then two 512-byte text fields. After those come as
 * many TextRecord entries as the first int gives, each read by TextRecord.read from byte 1040 on.
 * Both texts are cut at their first zero byte and decoded with the platform default charset.
 */
package kr.cyretro.atlantruck.service;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class RecordSummary {
    public int entryCount = 0;
    public int valueB = 0;
    public int valueC = 0;
    public int valueD = 0;
    public TextRecord[] entries = new TextRecord[20];
    public String firstText = "";
    public String summary = "";

    public void readFrom(ByteBuffer buffer) {
        int limit = 256 * 2;
        byte[] data = new byte[512];

        ((Buffer) buffer).position(0);

        this.entryCount = buffer.getInt();
        this.valueB = buffer.getInt();
        this.valueC = buffer.getInt();
        this.valueD = buffer.getInt();

        // Read firstText field (512 bytes)
        Arrays.fill(data, (byte) 0);
        buffer.get(data, 0, 512);
        int len1 = 0;
        // Only the first 256 bytes (limit / 2) are scanned for firstText, though all 512 were
        // consumed, so a longer string is cut to 256 bytes.
        for (int i = 0; i < limit / 2; i++) {
            if (data[i] == 0) break;
            len1++;
        }
        byte[] strBuf1 = new byte[len1];
        for (int i = 0; i < len1; i++) {
            strBuf1[i] = data[i];
        }
        this.firstText = new String(strBuf1);

        // Read summary field (512 bytes)
        Arrays.fill(data, (byte) 0);
        buffer.get(data, 0, 512);
        int len2 = 0;
        for (int i = 0; i < limit; i++) {
            if (data[i] == 0) break;
            len2++;
        }
        byte[] strBuf2 = new byte[len2];
        for (int i = 0; i < len2; i++) {
            strBuf2[i] = data[i];
        }
        this.summary = new String(strBuf2);
        Log.e("svcdebug","m_sFirstSummary = " + this.summary);

        // Read entries array
        for (int i = 0; i < this.entryCount; i++) {
            // entries has room for 20, so an entryCount above 20 throws
            // ArrayIndexOutOfBoundsException. A count of 0 or less reads nothing, and slots past
            // the count keep objects from earlier calls.
            this.entries[i] = new TextRecord();
            this.entries[i].read(buffer);
        }
    }
}
