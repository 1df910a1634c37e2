/*
 * Groups sixteen FixedPoint entries with two sixteen-slot int key arrays, two four-slot IntHolder
 * arrays, a cursor and a pivot point, two counts and five int states. The constructor fills the
 * object arrays so that no element of points, slotsA or slotsB is null once construction ends.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class ChannelTable {
    public FixedPoint[] points = new FixedPoint[16];
    public int[] keysA = new int[16];
    public int[] keysB = new int[16];
    public IntHolder[] slotsA = new IntHolder[4];
    public IntHolder[] slotsB = new IntHolder[4];
    public FixedPoint cursor = new FixedPoint();
    public int countA = 0;
    public int countB = 0;
    public FixedPoint pivot = new FixedPoint();
    public int stateA = 0;
    public int stateB = 0;
    public int stateC = 0;
    public int stateD = 0;
    public int stateE = 0;

    /**
     * Each slot gets its own FixedPoint or IntHolder instance, because new object arrays hold only
     * nulls. keysA and keysB need no loop, since Java zero-fills int arrays.
     */
    public ChannelTable() {
        for (int i = 0; i < points.length; i++) {
            points[i] = new FixedPoint();
        }
        for (int i = 0; i < slotsA.length; i++) {
            slotsA[i] = new IntHolder();
        }
        for (int i = 0; i < slotsB.length; i++) {
            slotsB[i] = new IntHolder();
        }
    }
}
