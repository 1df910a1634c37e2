/*
 * Plain data record whose index starts at -1, its other numbers at zero and both strings at null.
 */
package kr.cyretro.atlantruck.common;

public class TruckRecord {
    public int index = -1;
    public int count = 0;
    public int flags = 0;
    public float speed = 0.0f;
    public float angle = 0.0f;
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public String name = null;
    public String label = null;
}
