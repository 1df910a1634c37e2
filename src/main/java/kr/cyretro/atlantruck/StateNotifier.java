package kr.cyretro.atlantruck;

import java.util.Observable;

/**
 * Tells its observers that the freight member state has changed (FbsManager's member query).
 */
public class StateNotifier extends Observable {
    private static final StateNotifier instance = new StateNotifier();

    public static StateNotifier getInstance() {
        return instance;
    }

    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
