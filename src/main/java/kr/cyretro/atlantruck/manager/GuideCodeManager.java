package kr.cyretro.atlantruck.manager;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.service.NavState;

/**
 * The code of the guide point the car is heading for, taken from the drive info after each
 * GetDriveInfo. The drive screen refreshes the cross panel when it changes.
 */
public class GuideCodeManager {
	private static int code = -1;

	private GuideCodeManager() {
	}

	/** Reads the current guide index of m_stDriveInfo (-1 until the first update). */
	public static void update() {
		NavState driveInfo = MgrConfig.getInstance().m_stDriveInfo;
		code = driveInfo.currentIndex;
	}

	public static int getCode() {
		return code;
	}
}
