/*
 * Decodes a text record from a ByteBuffer: five ints, then a 512-byte text field, 532 bytes in all
 * from the current position. The text is the bytes before the first zero.
 */
package kr.cyretro.atlantruck.service;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TextRecord {

    public int	m_nType         =0;
    public int	m_nStartTime	=0;
    public int	m_nEndTime		=0;
    public int	m_nFlags		=0;
    public int	m_nExtra		=0;
    public String m_sText		="";

    public void	read( ByteBuffer readBuffer )
    {
        byte[] tSpeedSign = new byte[512];

        m_nType         = readBuffer.getInt();
        m_nStartTime    = readBuffer.getInt();
        m_nEndTime      = readBuffer.getInt();
        m_nFlags        = readBuffer.getInt();
        m_nExtra        = readBuffer.getInt();

        Arrays.fill(tSpeedSign, (byte) 0);
        // All 512 bytes are consumed even when the text is shorter, which keeps the buffer aligned
        // to the next record.
        readBuffer.get(tSpeedSign, 0, 512);
        int nstrLen=0;
        for(int i=0; i< 512; i++) {
            if(tSpeedSign[i]==0) break;
            else nstrLen++;
        }
        byte[] nameTrim=new byte[nstrLen];
        for(int i=0; i<nstrLen; i++)
        {
            nameTrim[i]=tSpeedSign[i];
        }
        // new String(byte[]) decodes with the platform default charset, so the result depends on
        // that setting. A field starting with a zero byte gives "".
        m_sText       = new String(nameTrim);
        // Logs every decoded text at error level under the tag recdebug.
        Log.e("recdebug","m_sText = "+m_sText);
    }
}
