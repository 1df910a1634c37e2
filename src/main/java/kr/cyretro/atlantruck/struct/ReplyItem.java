/*
 * Holds a FixedPoint made for each item, an int code, a text and a size.
 */
package kr.cyretro.atlantruck.struct;

import kr.cyretro.atlantruck.common.FixedPoint;

public class ReplyItem {
    public FixedPoint point = new FixedPoint();
    public int code = 0;
    public String text = "";
    public int size = 0;
}
