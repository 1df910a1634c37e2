package kr.cyretro.atlantruck;

import java.util.Observable;

/**
 * Tells its observers that the route under guidance has changed (a reroute or a new traffic route).
 */
public class RouteChangeNotifier extends Observable {
    private static final RouteChangeNotifier instance = new RouteChangeNotifier();

    public static RouteChangeNotifier getInstance() {
        return instance;
    }

    public void notifyChange() {
        setChanged();
        notifyObservers();
    }
}
