/*
 * Decodes one named map record from a ByteBuffer: id, type, position, size, three coordinate ints,
 * a fixed 64-byte name, then flags and status. The name is decoded with the charset held by the
 * global configuration.
 */
package kr.cyretro.atlantruck.service;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import kr.cyretro.atlantruck.mgrconfig.MgrConfigGlobal;

public class NameRecord
{
	public int		id;					///< NameRecord ID
	public int		type;					///< NameRecord 종류
	public int		x;						///< X 좌표
	public int		y;						///< Y 좌표
    public int		size;					///< 크기
	public int	coords[];
	public String	name;			///< 명칭
	public int	flags;
	public int		status;					///< NameRecord 상태

	public	NameRecord()
	{
		id			= 0;
		type		= 0;
		x			= 0;
		y			= 0;
		size		= 0;
		coords      = new int[3];
		name	    = "";
		flags	    = 0;
		status	    = 0;
	}

    /**
     * Reads from the buffer's current position, not from 0, and moves it forward by 104 bytes:
     * eight ints, the 64-byte name field, then two ints. Records laid end to end can therefore be
     * read one after another from one buffer.
     */
    public	void    read(ByteBuffer readBuffer)
    {
        this.id         =				readBuffer.getInt();
        this.type       =               readBuffer.getInt();
        this.x          =				readBuffer.getInt();
        this.y          =               readBuffer.getInt();
        this.size       =               readBuffer.getInt();

        for(int i=0; i<3; i++){
            coords[i]   =               readBuffer.getInt();
        }

        byte nameTrim[]=new byte[64];

        ByteBuffer bytebuffer = ByteBuffer.allocate(64);
        bytebuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The decoded name depends on this globally configured charset, so the same bytes can give
        // different text under another setting.
        Charset charset= MgrConfigGlobal.getInstance().charset;

        readBuffer.get(nameTrim, 0, 64);

        int		nNameLen=0;
        // The name is the bytes before the first zero. If none of the 64 bytes is zero, the whole
        // field is used; bytes after a zero are skipped but still consumed from readBuffer.
        for(int i=0; i<64; i++){
            if(nameTrim[i]==0)break;
            nNameLen++;
        }

        bytebuffer.clear();
        bytebuffer.put(nameTrim, 0, nNameLen);
        bytebuffer.flip();

        // An empty name skips decoding. Charset.decode replaces malformed bytes with the
        // replacement character instead of throwing.
        if(nNameLen>0) name=charset.decode(bytebuffer).toString();
        else name = "";

        this.flags              = readBuffer.getInt();
        this.status             = readBuffer.getInt();
    }
}
