/*
 * Keeps a lazily created singleton holding a selected day and date, two lists that start empty and
 * a code string, all public and mutable; getInstance checks for null again inside the lock so
 * simultaneous first calls build one instance.
 */
package kr.cyretro.atlantruck.manager;

import java.util.ArrayList;

public class SharedState {
    private static SharedState instance;

    public int _selectedDay = 0;
    public String _selectedDate = "0";

    public ArrayList<AreaItem> primaryItems = new ArrayList<>();

    public ArrayList<DataManager> secondaryItems = new ArrayList<>();

    // Region code version stored with the region lists; "0" until one is loaded
    public String code = "0";
    public static SharedState getInstance()
    {
        if( instance == null ) {
            synchronized (SharedState.class) {
                if( instance == null ) {
                    instance = new SharedState();
                }
            }
        }
        return instance;
    }
}
