/*
 * Holds two mutable ints, first and second, both 0 after construction, with plain getters and
 * setters and no other logic.
 */
package kr.cyretro.atlantruck.scenario;

public class IntPair {
    private int second;
    private int first;

    public IntPair() {
        second = 0;
        first = 0;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
