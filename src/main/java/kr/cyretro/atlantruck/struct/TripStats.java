package kr.cyretro.atlantruck.struct;

/**
 * The engine's GPS record (MgrConfig.m_GpsInfo), in the order GetGPSInfo reads it. id has no
 * initializer but still starts at zero, like the other fields.
 */
public class TripStats {
    public int id;
    public double longitude = 0;
    public double latitude = 0;
    public int speed = 0;
    public int bearing = 0;
    public double accuracy = 0;
    public int satelliteCount = 0;
    public int fixStatus = 0;
    public double altitude = 0;
    public int index = 0;
    public long time = 0;
}
