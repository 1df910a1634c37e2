/*
 * Plain mutable holder for two ints, two doubles and a label, with no behaviour.
 */
package kr.cyretro.atlantruck.service;

public class MeasureRecord {
    public int code = 0;
    public int count = 0;
    public double ratio = 0.0;
    public double distance = 0.0;
    public String label = "";
}
