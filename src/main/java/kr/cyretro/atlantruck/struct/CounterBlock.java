/*
 * Holds four int counters that start at zero and has no methods.
 */
package kr.cyretro.atlantruck.struct;

public class CounterBlock {
    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
    public int countD = 0;
}
