/*
 * Holds a count and a two-dimensional double array; toString prints every nested row through
 * Arrays.deepToString.
 */
package kr.cyretro.atlantruck.scenario;

import java.util.Arrays;

//다중 진/출입로
public class MultiEntry {
    public int EntCnt;      //다중진출입 개수
    public double[][] Ents;

    @Override
    public String toString() {
        return "MultiEntry{" +
                "EntCnt=" + EntCnt +
                ", Ents=" + Arrays.deepToString(Ents) +
                '}';
    }
}
