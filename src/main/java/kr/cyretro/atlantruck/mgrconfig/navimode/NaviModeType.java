/*
 * Maps the four navigation modes to stable ints and back; unknown ints map to NORMAL, so a bad
 * stored value never throws.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

public enum NaviModeType {
	NORMAL(0),	ELECTRIC(1), TRUCK(2), BIKE(3);
	
	private final int intValue;

	private NaviModeType(int intValue) {
		this.intValue = intValue;
	}

	public static NaviModeType intToNaviModeType(int value) {
		switch (value) {
		case 0:
			return NORMAL;
		case 1:
			return ELECTRIC;
		case 2:
			return TRUCK;
		case 3:
			return BIKE;
		}
		return NORMAL;
	}

	public int getIntValue() {
		return intValue;
	}

}
