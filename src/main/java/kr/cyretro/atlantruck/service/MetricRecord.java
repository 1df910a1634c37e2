/*
 * Plain mutable holder of five int and two double fields, all starting at zero.
 */
package kr.cyretro.atlantruck.service;

public class MetricRecord {
    public int code = 0;
    public int count = 0;
    public double ratio = 0.0;
    public int level = 0;
    public double weight = 0.0;
    public int flag = 0;
    public int value = 0;
}
