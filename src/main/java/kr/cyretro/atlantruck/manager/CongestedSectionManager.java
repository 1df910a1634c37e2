/*
 * Handles taps on a congested section of the route map and switches the map between a section view
 * and the whole route. checkPopupSelected asks native code whether a screen point hits a section,
 * stores the section's end points and toggles the popup state. While the popup is up, a 5-second
 * timer switches back to the whole route. Shared state is guarded by the instance lock, and the
 * timer task checks under that lock that it is still the current task before acting.
 */
package kr.cyretro.atlantruck.manager;

import navigation.AppNavigator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

public class CongestedSectionManager {
	private static CongestedSectionManager instance;
	private Timer timer;
	private TimerTask showTimerTask;
	private FixedPoint startPoint;
	private FixedPoint endPoint;

	private final int unsetRouteIdx = -1;
	private final long allRouteDelayMs = 5000;
	private boolean isPopupSelected = false;
	private int selectedRouteIdx = -1;

	public CongestedSectionManager() {
	}

	public static CongestedSectionManager getInstance() {
		if (instance == null) {
			synchronized (CongestedSectionManager.class) {
				instance = new CongestedSectionManager();
			}
		}
		return instance;
	}

	private void showAllRoute() {
		DebugLog.logTagged("devuser", "CongestedSectionManager :: func)showAllRoute");
		MapManager.getInstance().startDefault(true);
	}

	private void showCongestedSection() {
		DebugLog.logTagged("devuser", "CongestedSectionManager :: func)showCongestedSection");
		MapManager.getInstance().startAnimation(null, null, true, false, false, false, true);
	}

	private void startAllRouteShowTimer() {
		DebugLog.logTagged("devuser", "CongestedSectionManager :: func)startAllRouteShowTimer");
		showTimerTask = new TimerTask() {
			@Override
			public void run() {
				// A task cancelled after it began running finds a newer or null showTimerTask here
				// and does nothing.
				synchronized (CongestedSectionManager.this) {
					if (showTimerTask != this) {
						return;
					}
					isPopupSelected = false;
				}
				// The flag is cleared either way, but the switch back happens only in one app
				// state and map view mode.
				if (AppNavigator.getInstance().getCurrentStateId() == 11 && MgrConfig.getInstance().m_nMapModeViewType == 3) {
					showAllRoute();
				}
			}
		};
		timer = new Timer();
		// A fresh Timer each time, since a cancelled Timer cannot schedule again; callers cancel
		// the old one first.
		timer.schedule(showTimerTask, allRouteDelayMs);
	}

	public synchronized void cancelAllRouteShowTimer() {
		if (showTimerTask != null) {
			showTimerTask.cancel();
			showTimerTask = null;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public synchronized void checkPopupSelected(int x, int y) {
		DebugLog.logTagged("devuser", "CongestedSectionManager :: func)checkPopupSelected x : " + x + " , y : " + y + ", _isPopupSelected : " + isPopupSelected);
		boolean isSelected = false;
		// Both buffers are little-endian so the ints match what the native side reads and writes;
		// the result holds five ints.
		ByteBuffer buffer = ByteBuffer.allocate(20);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer tempBuffer = ByteBuffer.allocate(8);
		tempBuffer.order(ByteOrder.LITTLE_ENDIAN);
		tempBuffer.position(0);
		tempBuffer.putInt(x);
		tempBuffer.putInt(y);
		// Result layout: selection flag, then start x/y and end x/y of the section
		Natives.JNIModuleDraw(tempBuffer.array(), 45, buffer.array());
		isSelected = buffer.getInt() == 1;
		if (isSelected) {
			cancelAllRouteShowTimer();
			if (startPoint == null) {
				startPoint = new FixedPoint();
			}

			if (endPoint == null) {
				endPoint = new FixedPoint();
			}

			startPoint.setX(buffer.getInt());
			startPoint.setY(buffer.getInt());
			endPoint.setX(buffer.getInt());
			endPoint.setY(buffer.getInt());
			int idx = RouteManager.GetRouteIdx(MgrConfig.getInstance().m_nSelectRouteOption);
			DebugLog.logTagged("devuser", "CongestedSectionManager :: func)checkPopupSelected _selectedRouteIdx : " + selectedRouteIdx + ", selectedRouteIdx : " + idx);

			// Trace: a first tap on route 2 moves selectedRouteIdx from -1 to 2 and opens the
			// popup; a second tap on route 2 flips it off and shows the whole route at once; a tap
			// on another route opens it again.
			if (selectedRouteIdx != idx) {
				selectedRouteIdx = idx;
				isPopupSelected = true;
			} else {
				isPopupSelected = !isPopupSelected;
			}

			DebugLog.logTagged("devuser", "CongestedSectionManager :: func)checkPopupSelected _isPopupSelected : " + isPopupSelected);

			if (isPopupSelected) {
				startAllRouteShowTimer();
				showCongestedSection();
			} else {
				showAllRoute();
			}
		} else {
			// A tap off any section restarts the 5-second countdown only if the popup is up, so
			// each such tap delays the switch back.
			reStartAllRouteShowTimer();
		}
	}

	/**
	 * Clears all selection state so the next hit on any route opens the popup.
	 */
	public synchronized void reset() {
		cancelAllRouteShowTimer();
		isPopupSelected = false;
		selectedRouteIdx = -1;
		startPoint = null;
		endPoint = null;
	}

	public FixedPoint getStartPoint() {
		return startPoint;
	}

	public FixedPoint getEndPoint() {
		return endPoint;
	}

	public synchronized void reStartAllRouteShowTimer() {
		DebugLog.logTagged("devuser", "CongestedSectionManager :: func)reStartAllRouteShowTimer");
		cancelAllRouteShowTimer();
		if (isPopupSelected)
			startAllRouteShowTimer();

	}
}
