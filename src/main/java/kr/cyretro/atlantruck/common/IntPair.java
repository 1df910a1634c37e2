/*
 * Mutable pair of ints, both 0 by default, which set or the two-argument constructor assigns
 * together.
 */
package kr.cyretro.atlantruck.common;

public class IntPair {
    public int first = 0;
    public int second = 0;

    public void set(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair() {
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
