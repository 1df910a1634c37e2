/*
 * Holds three int counters, each starting at zero, with no methods.
 */
package kr.cyretro.atlantruck.struct;

public class TripleCounter {
    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
}
