/*
 * Holds two ids, a rank, a kind, a tag and a weight, plus a FixedPoint instance of its own.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class NodeRecord {
    public int idA;
    public int rank;
    public int idB;
    public short kind;
    public char tag;
    public int weight;
    public FixedPoint point = new FixedPoint();
}
