/*
 * Holds three IntPoint positions, three android Rect clip areas and a layer value from LAYER_NONE
 * to LAYER_TOP. reset sets the same point and Rect objects back to zero and empty instead of
 * allocating new ones, and returns the layer to LAYER_NONE.
 */
package kr.cyretro.atlantruck.struct;

import android.graphics.Rect;

import kr.cyretro.atlantruck.struct.IntPoint;

public class RenderState {
    public static final int LAYER_NONE = 0x0;
    public static final int LAYER_BASE = 0x1;
    public static final int LAYER_OVERLAY = 0x2;
    public static final int LAYER_TOP = 0x3;

    public IntPoint layerA = new IntPoint();
    public IntPoint layerB = new IntPoint();
    public IntPoint layerC = new IntPoint();
    public Rect clipA = new Rect();
    public Rect clipB = new Rect();
    public Rect clipC = new Rect();
    public int layer = LAYER_NONE;

    public void reset() {
        layerA.set(0, 0);
        layerB.set(0, 0);
        layerC.set(0, 0);
        clipA.setEmpty();
        clipB.setEmpty();
        clipC.setEmpty();
        layer = LAYER_NONE;
    }
}
