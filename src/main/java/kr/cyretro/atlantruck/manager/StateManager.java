/*
 * Singleton that holds the current day/night and turn-by-turn values and pushes each change to its
 * own observer list. refreshDriveState pulls fresh values from the engine once setReady(true) has
 * been called. The setters notify only when a value actually differs. notifyObservers is
 * overridden to walk the private list, so observers added through the inherited addObserver are
 * never called.
 */
package kr.cyretro.atlantruck.manager;

import navigation.AppNavigator;

import android.util.Log;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.SatState;

public class StateManager extends Observable {
    public enum StateType {
        DAYNIGHT, TBT
    }
    private static StateManager instance;
    /**
     * Taken once when the singleton is built; its oil info is resynced on every day/night change.
     */
    MgrConfig config = MgrConfig.getInstance();

    public static StateManager getInstance() {
        if (instance == null) {
            synchronized (StateManager.class) {
                if (instance == null) {
                    instance = new StateManager();
                }
            }
        }
        return instance;
    }
    private static final String TAG = "State";

    public static class DayNightState {
        /**
         * -1 means no value received yet, so the first real value always notifies.
         */
        public int value = -1;
    }

    public static class TbtState {
        public int value = -1;
    }


    // 모든 옵저버 관리
    private ArrayList<Observer> observers = new ArrayList<>();

    // 상태 객체들
    private DayNightState dayNightState = new DayNightState();
    private TbtState tbtState = new TbtState();

    // 엔진 준비 상태
    private boolean ready;

    private StateManager() {}

    public void setDayNightState(int value) {
        if (dayNightState.value != value) {
            dayNightState.value = value;
            // Oil info is synced before observers hear of the new day/night value.
            config.SyncOilInfo();
            notifyObservers(dayNightState);
            Log.e(TAG, "낮 / 밤 상태 변경");
        }
    }

    public void setTbtState(int value) {
        // Zero and negative values are ignored, so once set, the TBT value cannot return to -1
        // except through reset of a fresh instance.
        if (value <= 0) return;
        if (tbtState.value != value) {
            tbtState.value = value;
            notifyObservers(tbtState);
            Log.e(TAG, "TBT 상태 변경");
        }
    }

    public void refreshDriveState() {
        // Nothing refreshes until setReady(true). In navigator state 3, ComponentManager must also
        // be ready.
        if (!ready || (AppNavigator.getInstance().getCurrentStateId() == 3 && !ComponentManager.isReady())) {
            Log.e(TAG, "아직 준비되지 않음");
            return;
        }

        ServerConfig.initEngine();
        ServerConfig.startNavigation();

        // Goes through the setter, so observers hear only if the engine reports a different value.
        setDayNightState(ServerConfig.getEngineStatus());
        NavState navInfo = config.m_stDriveInfo;
        SatState gpsSate = navInfo != null ? navInfo.gpsState : null;
        if (navInfo != null && gpsSate != null) {
            // The TBT value, taken from the GPS state's count, is updated only in navigator state
            // 3.
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                setTbtState(gpsSate.count);
            }
        }


    }

    /**
     * Drops every observer and requires setReady again; the stored values are kept, so newly
     * registered observers can call notifyStateChange to receive them.
     */
    public void reset() {
        observers.clear();
        ready = false;
    }

    public int getDayNightState() { return dayNightState.value; }
    public int getTbtState() { return tbtState.value; }

    /**
     * Resends the current value even when it has not changed.
     */
    public void notifyStateChange(StateType stateType) {
        switch (stateType) {
            case DAYNIGHT: notifyObservers(dayNightState); break;
            case TBT: notifyObservers(tbtState); break;
        }
    }
    // ----------------- 옵저버 제어 ---------------------

    // 옵저버 등록
    public void registerObserver(Observer observer) {
        // Duplicates are ignored, so each observer gets one update per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    // 옵저버 제거
    public void unregisterObserver(Observer observer) {
        observers.remove(observer);
    }

    // 엔진 준비 상태 설정
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // 옵저버 전체 알림
    @Override
    public void notifyObservers(Object data) {
        // Observers should not register or unregister from inside update, since this loop iterates
        // the list directly.
        for (Observer observer : observers) {
            observer.update(this, data);
        }
    }

}
