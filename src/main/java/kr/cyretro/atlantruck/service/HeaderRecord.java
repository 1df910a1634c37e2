/*
 * Decodes a fixed header of nine 32-bit ints from the start of a ByteBuffer into its fields, with
 * two of the ints going into the origin's x and y.
 */
package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;

import kr.cyretro.atlantruck.common.FixedPoint;

public class HeaderRecord
{
    int		version;				///< 버전
    int		size;					///< 데이터 크기
    int		type;					///< 데이터 종류
    int		flags;					///< 플래그
    int		count;					///< 개수
    FixedPoint origin;					///< 원점
    int		timeStamp;
    int		checksum;				///< 체크섬

    public	HeaderRecord()
    {
        version	= 0;
        size	= 0;
        type	= 0;
        flags	= 0;
        count	= 0;
        origin	= new FixedPoint();
        timeStamp = 0;
        checksum = 0;
    }

    /**
     * Always starts at position 0, wherever the buffer was, and reads 36 bytes in the buffer's own
     * byte order, leaving the position at 36. A buffer of fewer than 36 bytes throws
     * BufferUnderflowException, and the fields read before that point are already overwritten.
     */
    public	void    read(ByteBuffer readBuffer)
    {
        readBuffer.position(0);


        version     =       readBuffer.getInt();
        size	    =       readBuffer.getInt();
        type	    =       readBuffer.getInt();
        flags	    =       readBuffer.getInt();
        count	    =       readBuffer.getInt();
        origin.setX(        readBuffer.getInt());
        origin.setY(        readBuffer.getInt());
        timeStamp   =       readBuffer.getInt();
        checksum    =       readBuffer.getInt();
    }

}
