/*
 * Holds three short coordinates, four byte fields and a short weight. SIZE is 12, the same as the
 * field widths summed: 3×2 + 4×1 + 2 bytes. The copy constructor copies every field by value.
 */
package kr.cyretro.atlantruck.struct;

public class Vector3Short {
    public static int SIZE = 12;

    public short x;
    public short y;
    public short z;
    public byte speed;
    public byte angle;
    public byte accuracy;
    public byte hdop;
    public short weight;

    public Vector3Short() {
        x = 0;
        y = 0;
        z = 0;
        speed = 0;
        angle = 0;
        accuracy = 0;
        hdop = 0;
        weight = 0;
    }

    public Vector3Short(Vector3Short other) {
        x = other.x;
        y = other.y;
        z = other.z;
        speed = other.speed;
        angle = other.angle;
        accuracy = other.accuracy;
        hdop = other.hdop;
        weight = other.weight;
    }
}
