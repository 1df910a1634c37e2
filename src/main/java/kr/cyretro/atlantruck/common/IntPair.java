package kr.cyretro.atlantruck.common;

public class IntPair {
    public int first = 0;
    public int second = 0;

    public void set(int v1, int v2) {
        this.first = v1;
        this.second = v2;
    }

    public IntPair() {
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
