package kr.cyretro.atlantruck.struct;

/**
 * id has no initializer but still starts at zero, like the other fields.
 */
public class TripStats {
    public int id;
    public double distanceA = 0;
    public double distanceB = 0;
    public int countA = 0;
    public int countB = 0;
    public double ratio = 0;
    public int stepA = 0;
    public int stepB = 0;
    public double average = 0;
    public int index = 0;
    public long timestamp = 0;
}
