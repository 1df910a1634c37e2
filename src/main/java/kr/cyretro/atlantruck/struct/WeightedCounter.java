/*
 * Pairs a short weight with a CounterBlock created fresh for each instance.
 */
package kr.cyretro.atlantruck.struct;

public class WeightedCounter {
    public short weight = 0;
    public CounterBlock counter = new CounterBlock();
}
