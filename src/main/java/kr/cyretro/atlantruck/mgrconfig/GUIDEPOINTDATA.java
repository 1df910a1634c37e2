/*
 * Holds one route guidance point: turn code, guide type, distance, pass time, attribute values, an
 * ID, four names and sub turn codes. SetData fills every field from one fixed-layout binary
 * record. Ints, then a long, then four names of 128 bytes each, then six more ints are read in
 * that order, so the record is 600 bytes long.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

public class GUIDEPOINTDATA {
    public int m_nTurnCode;
    public int m_nGuideDataType;
    public int m_nDistance;
    public int m_nPassTime;
    public int m_nSAattributeCount;
    public int[] m_nSAattributeData;
    public final int[] m_nSubTurnCode;
    public long m_nMappersId;
    public String m_szCrossName;
    public String m_szRoadName;
    public String m_szFarDirectionName;
    public String m_szNearDirectionName;

    public GUIDEPOINTDATA()
    {
        m_nTurnCode = 0;
        m_nGuideDataType = 0;
        m_nDistance = 0;
        m_nPassTime = 0;
        m_nSAattributeCount = 0;
        // Both arrays are sized to the fixed counts SetData reads: nine attribute ints and six sub
        // turn codes.
        m_nSAattributeData = new int[9];
        m_nSubTurnCode = new int[6];
        m_szCrossName = "";
        m_szRoadName = "";
        m_szFarDirectionName = "";
        m_szNearDirectionName = "";
    }

    public void SetData( ByteBuffer buffer )
    {
        byte[] pBuf = new byte[128];

        ByteBuffer workBuf = ByteBuffer.allocate(128);
        workBuf.order(ByteOrder.LITTLE_ENDIAN);

        Charset charset;
        charset = MgrConfigGlobal.getInstance().charset;
        int nSum = 0;
        int i;
        // Reading always starts at absolute offset 0, whatever position the caller left. The
        // layout is: ints at 0–19, attributes at 20–55, the long at 56–63, cross name at 64, road
        // name at 192, far direction at 320, near direction at 448, and sub turn codes at 576–599.
        // Fewer than 600 bytes raises BufferUnderflowException. Byte order comes from the caller's
        // buffer.
        buffer.position(0);
        m_nTurnCode = buffer.getInt();
        m_nGuideDataType = buffer.getInt();
        m_nDistance = buffer.getInt();
        m_nPassTime = buffer.getInt();

        m_nSAattributeCount = buffer.getInt();
        // All nine slots are read regardless of m_nSAattributeCount, so later offsets never shift.
        for (i = 0; i < 9; i++) m_nSAattributeData[i] = buffer.getInt();

        m_nMappersId = buffer.getLong();

        Arrays.fill(pBuf,(byte) 0);
        // Each name uses a full 128-byte field, so the next field starts 128 bytes later whatever
        // the text length.
        buffer.get(pBuf, 0, 128);
        nSum = 0;
        // Text length is the count of bytes before the first zero byte; for example, bytes
        // 'A','B',0 give nSum 2, and a field with no zero gives 128.
        for (i = 0; i < 128; i++)
        {
            if (pBuf[i] == 0x00)
                break;
            nSum++;
        }
        byte[] pWork = new byte[nSum + 1];	//1발판추가
        Arrays.fill(pWork,(byte) 0);
        System.arraycopy(pBuf, 0, pWork, 0, nSum);
        try {
            // The bytes are decoded as UTF-8; if that encoding is reported unsupported, the name
            // becomes empty.
            m_szCrossName = new String(pWork, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            m_szCrossName = "";
        }

        Arrays.fill(pBuf,(byte) 0);
        buffer.get(pBuf, 0, 128);
        nSum = 0;
        for (i = 0; i < 128; i++)
        {
            if (pBuf[i] == 0x00)
                break;
            nSum++;
        }
        pWork = new byte[nSum + 1];	//1발판추가
        Arrays.fill(pWork,(byte) 0);
        System.arraycopy(pBuf, 0, pWork, 0, nSum);
        try {
            m_szRoadName = new String(pWork, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            m_szRoadName = "";
        }

        Arrays.fill(pBuf,(byte) 0);
        buffer.get(pBuf, 0, 128);
        nSum = 0;
        for (i = 0; i < 128; i++)
        {
            if (pBuf[i] == 0x00)
                break;
            nSum++;
        }
        pWork = new byte[nSum + 1];	//1발판추가
        Arrays.fill(pWork,(byte) 0);
        System.arraycopy(pBuf, 0, pWork, 0, nSum);
        try {
            m_szFarDirectionName = new String(pWork, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            m_szFarDirectionName = "";
        }

        Arrays.fill(pBuf,(byte) 0);
        buffer.get(pBuf, 0, 128);
        nSum = 0;
        for (i = 0; i < 128; i++)
        {
            if (pBuf[i] == 0x00)
                break;
            nSum++;
        }
        pWork = new byte[nSum + 1];	//1발판추가
        Arrays.fill(pWork,(byte) 0);
        System.arraycopy(pBuf, 0, pWork, 0, nSum);
        try {
            m_szNearDirectionName = new String(pWork, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            m_szNearDirectionName = "";
        }

        // The six sub turn codes come after all four name fields, at offset 576.
        for (i = 0; i < 6; i++) m_nSubTurnCode[i]= buffer.getInt();

    }
}
