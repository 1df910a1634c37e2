package kr.cyretro.atlantruck.jni;

/**
 * Hands the engine's map events to the listener the app registered for each. The engine calls the
 * private static methods; an event with no listener registered is dropped.
 */
public class callback {

	private static callback singleton = null;

	private static LoadScaleByMBRListener loadScaleByMBRListener;
	private static RMDTouchUpListener rmdTouchUpListener;

	/**
	 * The engine's answer to MgrConfig.StartEstimateScaleForMBR: the scale that fits the requested
	 * bounds and two flags about them.
	 */
	public interface LoadScaleByMBRListener {
		void onComplete(int changeMBRScale, int checkHAngleInRect, int flagHalfSize);
	}

	/**
	 * A touch released on the recommend-on-route map: what was hit and the index of the marker.
	 */
	public interface RMDTouchUpListener {
		void onTouchUp(int hitType, int selectedIdx);
	}

	/**
	 * A change of the map mode. Nothing is called on it.
	 */
	public interface ChangeMapModeListener {
	}

	// 싱글톤 인스턴스 생성
	public static callback getInstance()
	{
		synchronized (callback.class) {
			if(singleton == null)
				singleton = new callback();
		}
		return singleton;
	}

	public void SetLoadScaleByMBRListener(LoadScaleByMBRListener listener) {
		loadScaleByMBRListener = listener;
	}

	public void setRMDTouchUpListener(RMDTouchUpListener listener) {
		rmdTouchUpListener = listener;
	}

	private static void LoadScaleByMBR(int changeMBRScale, int checkHAngleInRect, int flagHalfSize) {
		if (loadScaleByMBRListener != null)
			loadScaleByMBRListener.onComplete(changeMBRScale, checkHAngleInRect, flagHalfSize);
	}

	private static void RMDTouchUp(int hitType, int selectedIdx) {
		if (rmdTouchUpListener != null)
			rmdTouchUpListener.onTouchUp(hitType, selectedIdx);
	}
}
