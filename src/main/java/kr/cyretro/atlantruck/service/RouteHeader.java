/*
 * Decodes one route record from a ByteBuffer into fields and fixed-size arrays that the
 * constructor creates once and read fills in place. The name string is cached: buffer keeps the
 * name bytes last decoded, and read builds a new String only when the incoming bytes differ. reset
 * loads a fixed set of values and marks the cache so the next read rebuilds the name.
 */
package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kr.cyretro.atlantruck.common.FixedPoint;

public class RouteHeader
{
	public int				id;
	public int				type;
	public int				version;
    public int				size;
    public short			startFlag;
    public short			endFlag;
    public int				count;
    public FixedPoint		origin;
    public int				extent;
    public int		bounds[];
    public int				pointCount;
    public int				xMin;
    public int				yMax;
    public FixedPoint		points[];
    public FixedPoint		center;
    public long		stamps[];
    public int				stampCount;
    public int				level;
    public int				mode;
    public int				limit;
    public short codes[];
    public String			name;

	public byte[]		buffer;
	public int			bufferLength;

    public int				timeStamp;
    public int				checksum;
    public int				crc;
    public int				flags;
    public int				status;
    public int				reserved;
    public short			weight;


	/**
	 * Non-static inner class, so an instance can only exist through an enclosing RouteHeader.
	 * Unlike the other members, text is package-private.
	 */
	public class RouteHeaderExtra
    {
        public int		kind;
        public int		flags;
        public int		count;
        char	text[];
        public short	codes[];
    }

	public RouteHeaderExtra	extra = new RouteHeaderExtra();

	/**
	 * Creates every array read writes into: 6 bounds, 12 points, 12 stamps, 9 codes and a 128-byte
	 * zeroed name cache. Because buffer starts all zero, a first read whose name field begins with
	 * a zero byte finds no difference and keeps name as "".
	 */
	public	RouteHeader()
	{
		int 	idx =0;

		id				= 0;
		type			= 0;
		version			= 0;
        size			= 0;
        startFlag		= 0;
        endFlag			= 0;
        count			= 0;
        origin			= new FixedPoint( 0, 0 );
        extent			= 0;
        bounds			= new int[    6 ];
        pointCount		= 0;
        xMin			= 0;
        yMax			= 0;
        points			= new FixedPoint[    12 ];

        // Each point must exist before read, which calls setX and setY on it. Null slots would
        // throw NullPointerException.
        for( idx = 0; idx < 12; ++idx )
            points[idx] = new FixedPoint();

        center			= new FixedPoint();
        stamps			= new long[    12 ];
        stampCount		= 0;
        level			= 0;
        mode			= 0;
        limit			= 0;
        codes			= new short[    9 ];
        name			= "";
        timeStamp		= 0;
        checksum		= 0;
        crc				= 0;
        flags			= 0;
        status			= 0;
        reserved		= 0;
        weight			= 0;

		buffer			= new byte[ 128 ];
		bufferLength	= 0;

        extra.kind			= 0;
        extra.flags		= 0;
        extra.count		= 0;
        extra.text		= new char[ 32 ];
        extra.codes		= new short[ 9 ];
	}


	/**
	 * Reads from the current position in the buffer's byte order and advances 734 bytes per
	 * record, so consecutive records can be read from one buffer. The arrays are filled in place,
	 * except extra.codes, which is replaced.
	 */
	public	void	read(ByteBuffer readBuffer)
	{
        int idx 	= 0;

        id				=			readBuffer.getInt();
        type			=			readBuffer.getInt();
        version			=			readBuffer.getInt();
        size			=			readBuffer.getInt();
        startFlag		=			readBuffer.getShort();
        endFlag			=			readBuffer.getShort();
        count			=			readBuffer.getInt();
        origin.setX(				readBuffer.getInt());
        origin.setY(				readBuffer.getInt());
        extent			=			readBuffer.getInt();

        for( idx = 0; idx < 6; ++idx )      bounds[idx]             = readBuffer.getInt();
        pointCount		=			readBuffer.getInt();
        xMin			=			readBuffer.getInt();
        yMax			=			readBuffer.getInt();
        for( idx = 0; idx < 12; ++idx ){
            points[idx].setX( readBuffer.getInt());
            points[idx].setY( readBuffer.getInt());
        }

        center.setX(            readBuffer.getInt());
        center.setY(            readBuffer.getInt());

        // stamps are longs, but each is read as a 4-byte int and sign-extended, so every stored
        // value stays within int range.
        for(idx=0; idx<12; idx++)
            stamps[idx]         = readBuffer.getInt();

        stampCount              = readBuffer.getInt();
        level                   = readBuffer.getInt();
        mode                    = readBuffer.getInt();
        limit                   = readBuffer.getInt();

        for( idx = 0; idx < 9; ++idx )
            codes[idx]          = readBuffer.getShort();

        // The name field takes 384 bytes of the record, and all of them are consumed whatever the
        // name's length.
        byte nameTrim[]=new byte[384];
        Arrays.fill(nameTrim, (byte) 0);
        readBuffer.get(nameTrim, 0, 384);

        int		nNameLen=0;
        // Only the first 127 bytes are scanned, so nNameLen is at most 127 and nNameLen + 1 bytes
        // always fit the 128-byte cache.
        for(int i=0; i<127; i++){
            if(nameTrim[i]==0)break;
            nNameLen++;
        }

        // 이름 바이트가 이전과 다를 때만 문자열을 다시 만든다
        boolean diffFlag=false;
        // The comparison includes index nNameLen, the terminating zero. For example, if the cache
        // holds "ABC", a new "AB" differs at index 2 (zero versus 'C'); without that byte the two
        // would match and the old name would stay.
        for(int i=0; i<=nNameLen; i++){
            if(nameTrim[i] != buffer[i]){
                diffFlag=true;
                break;
            }
        }
        if(diffFlag){
            // The String is built from all 384 bytes as UTF-8. trim then removes the zero padding
            // at both ends, because it strips every char up to U+0020.
            name		= new String(nameTrim,StandardCharsets.UTF_8).trim();
            // Copies the name bytes plus the byte after them, so the terminator is cached and the
            // next comparison can detect a shorter name.
            System.arraycopy(nameTrim,0,buffer,0,nNameLen+1);
        }


        timeStamp	=                readBuffer.getInt();
        checksum	=                readBuffer.getInt();
        crc			=                readBuffer.getInt();
        flags		=                readBuffer.getInt();
        status		=                readBuffer.getInt();
        reserved	=                readBuffer.getInt();
        weight		=                readBuffer.getShort();

        this.bufferLength           = readBuffer.getInt();
        extra.kind                  = readBuffer.getInt();
        extra.flags                 = readBuffer.getInt();
        extra.count                 = readBuffer.getInt();

        byte statNmae[]=new byte[32];
        Arrays.fill(statNmae, (byte) 0);
        readBuffer.get(statNmae, 0, 32);
        // A new array is made on every read, so references to the previous extra.codes keep the
        // older values.
        extra.codes=new short[9];
        for( idx = 0; idx < 9; ++idx )
            extra.codes[idx]        = readBuffer.getShort();

    }

    /**
     * Loads fixed values and replaces origin, bounds and codes with new objects. points, center,
     * stamps, stampCount, xMin, yMax, bufferLength and extra are not touched and keep their last
     * values.
     */
    public void reset()
    {
        id				= 2;
        type			= 414;
        version			= 0;
        size            = 0;
        startFlag		= 2;
        endFlag			= (short) 0x02;
        count			= 1;
        origin			= new FixedPoint(	67000897	,	19417187	);
        extent			= 0;
        bounds			= new int[    6 ];
        pointCount		= 0;
        level			= 0;
        mode			= 0;
        limit			= 0;
        codes			= new short[    9 ];
        name			= "북충주IC";
        // No valid UTF-8 name starts with 0xFF, so the next read rebuilds name from its record.
        buffer[0]		= (byte) 0xFF;
        timeStamp		= 1197584;
        checksum		= 1087581;
        crc				= 611955;
        flags			= 0;
        status			= 1523883;
        reserved		= 118760;
        weight			= (short)2;


    }


}
