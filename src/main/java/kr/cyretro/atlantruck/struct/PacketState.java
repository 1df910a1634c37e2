package kr.cyretro.atlantruck.struct;

public class PacketState {
    /**
     * Static and not final, so it can be changed at run time.
     */
    public static int MAX_SIZE = 200;

    public short typeCode;
    public int lengthA;
    public short sizeA;
    public short sizeB;
    public int valueA;
    public int valueB;
    public short shortA;
    public short shortB;
    public int countA;
    public int countB;
    public byte byteA;
    public byte byteB;
    public byte byteC;
    public byte byteD;
    public byte byteE;
    public byte byteF;
    public byte byteG;
    public byte byteH;
    public int intA;
    public short shortC;
    public short shortD;
    public short shortE;
    public short shortF;
    public byte[] bufferA;
    public byte[] bufferB;
    public byte[] bufferC;
    public byte[] bufferD;

    /**
     * Allocates the four buffers at fixed sizes of 36, 32, 32 and 28 bytes. Code writing into them
     * must stay within those lengths.
     */
    public PacketState() {
        typeCode = 0;
        lengthA = 0;
        sizeA = 0;
        sizeB = 0;
        valueA = 0;
        valueB = 0;
        shortA = 0;
        shortB = 0;
        countA = 0;
        countB = 0;
        byteA = 0;
        byteB = 0;
        byteC = 0;
        byteD = 0;
        byteE = 0;
        byteF = 0;
        byteG = 0;
        byteH = 0;
        intA = 0;
        shortC = 0;
        shortD = 0;
        shortE = 0;
        shortF = 0;
        bufferA = new byte[36];
        bufferB = new byte[32];
        bufferC = new byte[32];
        bufferD = new byte[28];
    }

    /**
     * Copies the scalar fields but shares the four byte arrays with other, so writing into a
     * buffer of either object changes both. Allocate new arrays where an independent copy is
     * needed.
     */
    public PacketState(PacketState other) {
        typeCode = other.typeCode;
        lengthA = other.lengthA;
        sizeA = other.sizeA;
        sizeB = other.sizeB;
        valueA = other.valueA;
        valueB = other.valueB;
        shortA = other.shortA;
        shortB = other.shortB;
        countA = other.countA;
        countB = other.countB;
        byteA = other.byteA;
        byteB = other.byteB;
        byteC = other.byteC;
        byteD = other.byteD;
        byteE = other.byteE;
        byteF = other.byteF;
        byteG = other.byteG;
        byteH = other.byteH;
        intA = other.intA;
        shortC = other.shortC;
        shortD = other.shortD;
        shortE = other.shortE;
        shortF = other.shortF;
        bufferA = other.bufferA;
        bufferB = other.bufferB;
        bufferC = other.bufferC;
        bufferD = other.bufferD;
    }
}
