/*
 * Holds up to three TextViewEx references of one row, with no logic.
 */
package kr.cyretro.atlantruck.listview;

import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public class TextExHolder {
	public TextViewEx firstText;
	public TextViewEx secondText;
	public TextViewEx thirdText;
}
