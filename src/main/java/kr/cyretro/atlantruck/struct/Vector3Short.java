package kr.cyretro.atlantruck.struct;

public class Vector3Short {
    /**
     * 12 matches the packed field sizes: three shorts (6), four bytes (4) and one short (2).
     */
    public static int SIZE = 12;

    public short x;
    public short y;
    public short z;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public short weight;

    public Vector3Short() {
        x = 0;
        y = 0;
        z = 0;
        flagA = 0;
        flagB = 0;
        flagC = 0;
        flagD = 0;
        weight = 0;
    }

    public Vector3Short(Vector3Short other) {
        x = other.x;
        y = other.y;
        z = other.z;
        flagA = other.flagA;
        flagB = other.flagB;
        flagC = other.flagC;
        flagD = other.flagD;
        weight = other.weight;
    }
}
