/*
 * Holds one state record's scalar fields: a type code, time, version, GPS count, origin, sequence
 * and route option, user and device codes, three speed bytes, routing, car type, car mode and
 * truck height limit, app version and four bounding-rectangle edges. Beside these are four
 * fixed-size byte buffers. The no-argument constructor zeroes every scalar and allocates fresh
 * buffers. The copy constructor copies the scalars by value but shares the four byte arrays with
 * the source object.
 */
package kr.cyretro.atlantruck.struct;

public class PacketState {
    public static int MAX_SIZE = 200;

    public short typeCode;
    public int time;
    public short version;
    public short gpsCount;
    public int originX;
    public int originY;
    public short sequenceId;
    public short routeOption;
    public int countA;
    public int userCode;
    public byte deviceType;
    public byte highestSpeed;
    public byte lowestSpeed;
    public byte middleSpeed;
    public byte routingFlag;
    public byte carType;
    public byte carMode;
    public byte truckHeightLimit;
    public int appVersion;
    public short mbrLeft;
    public short mbrRight;
    public short mbrTop;
    public short mbrBottom;
    public byte[] pathId;
    public byte[] bufferB;
    public byte[] bufferC;
    public byte[] bufferD;

    public PacketState() {
        typeCode = 0;
        time = 0;
        version = 0;
        gpsCount = 0;
        originX = 0;
        originY = 0;
        sequenceId = 0;
        routeOption = 0;
        countA = 0;
        userCode = 0;
        deviceType = 0;
        highestSpeed = 0;
        lowestSpeed = 0;
        middleSpeed = 0;
        routingFlag = 0;
        carType = 0;
        carMode = 0;
        truckHeightLimit = 0;
        appVersion = 0;
        mbrLeft = 0;
        mbrRight = 0;
        mbrTop = 0;
        mbrBottom = 0;
        // The buffers are 36, 32, 32 and 28 bytes long, and code that fills them must stay within
        // these sizes.
        pathId = new byte[36];
        bufferB = new byte[32];
        bufferC = new byte[32];
        bufferD = new byte[28];
    }

    /**
     * Reads every field of other, so a null argument throws NullPointerException.
     */
    public PacketState(PacketState other) {
        typeCode = other.typeCode;
        time = other.time;
        version = other.version;
        gpsCount = other.gpsCount;
        originX = other.originX;
        originY = other.originY;
        sequenceId = other.sequenceId;
        routeOption = other.routeOption;
        countA = other.countA;
        userCode = other.userCode;
        deviceType = other.deviceType;
        highestSpeed = other.highestSpeed;
        lowestSpeed = other.lowestSpeed;
        middleSpeed = other.middleSpeed;
        routingFlag = other.routingFlag;
        carType = other.carType;
        carMode = other.carMode;
        truckHeightLimit = other.truckHeightLimit;
        appVersion = other.appVersion;
        mbrLeft = other.mbrLeft;
        mbrRight = other.mbrRight;
        mbrTop = other.mbrTop;
        mbrBottom = other.mbrBottom;
        // The arrays are assigned, not cloned. A write into either object's pathId, bufferB,
        // bufferC or bufferD is therefore seen through the other.
        pathId = other.pathId;
        bufferB = other.bufferB;
        bufferC = other.bufferC;
        bufferD = other.bufferD;
    }
}
