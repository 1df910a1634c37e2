/*
 * Pairs a Header2 with a WeightedCounter, each created fresh for every instance.
 */
package kr.cyretro.atlantruck.struct;

public class PairState2 {
    public Header2 first = new Header2();
    public WeightedCounter second = new WeightedCounter();
}
