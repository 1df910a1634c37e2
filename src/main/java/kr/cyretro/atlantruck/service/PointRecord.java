/*
 * Decodes one place record from a ByteBuffer: id, x and y into point, kind, then 15 extra ints
 * into values.
 */
package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;

import kr.cyretro.atlantruck.common.FixedPoint;

public class PointRecord
{
    public int		id;					///< 장소 ID

    public FixedPoint	point;

    public int		kind;				///< 장소 종류

    public	int[]	values;				///< 장소 추가 정보

    public	PointRecord()
    {
					 id =0;
        point		= new FixedPoint( 0, 0 );
        kind =0;
        values		= new int[ 15 ];
    }

    /**
     * Always reads from position 0, so one buffer holds one record. It consumes 76 bytes (19 ints)
     * in the buffer's byte order and throws BufferUnderflowException if fewer remain.
     */
    public	void	read(ByteBuffer readBuffer)
    {
        readBuffer.position(0);

        id	        = 		 readBuffer.getInt();
        point.setX( 	     readBuffer.getInt());
        point.setY(          readBuffer.getInt());
        kind	    = 		 readBuffer.getInt();
        for( int i = 0; i < 15; ++i )
        {
            values[i]       = readBuffer.getInt();
        }
    }

}
