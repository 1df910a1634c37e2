/*
 * Holds two ints and two shorts. The copy constructor copies all four by value, so the copy shares
 * nothing with its source.
 */
package kr.cyretro.atlantruck.struct;

public class Pair2Short {
    public int first;
    public int second;
    public short firstShort;
    public short secondShort;

    public Pair2Short() {
        first = 0;
        second = 0;
        firstShort = 0;
        secondShort = 0;
    }

    public Pair2Short(Pair2Short other) {
        first = other.first;
        second = other.second;
        firstShort = other.firstShort;
        secondShort = other.secondShort;
    }
}
