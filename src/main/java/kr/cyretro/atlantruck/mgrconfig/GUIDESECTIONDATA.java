/*
 * Holds one guide section's speed, distance and congestion. SetData fills them from the first 12
 * bytes of a buffer, as three ints read from offset 0 in the buffer's own byte order.
 */
package kr.cyretro.atlantruck.mgrconfig;

import java.nio.ByteBuffer;

public class GUIDESECTIONDATA
{
    public int m_nSectionSpeed;
    public int m_nSectionDistance;
    public int m_nSectionCongestion;

    public GUIDESECTIONDATA()
    {
        m_nSectionSpeed = 0;
        m_nSectionDistance = 0;
        m_nSectionCongestion = 0;
    }

    public void SetData( ByteBuffer buffer )
    {
        buffer.position(0);
        m_nSectionSpeed = buffer.getInt();
        m_nSectionDistance =  buffer.getInt();
        m_nSectionCongestion = buffer.getInt();

    }
}
