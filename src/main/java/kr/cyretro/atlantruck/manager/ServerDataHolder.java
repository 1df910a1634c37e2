/*
 * Process-wide singleton holding server-supplied entries, names and text in public mutable fields;
 * getInstance creates it lazily using double-checked locking.
 */
package kr.cyretro.atlantruck.manager;

import java.util.ArrayList;

public class ServerDataHolder {

    public ArrayList<MajorCodeItem> entries = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public String content="";

    private static ServerDataHolder instance = null;
    public static ServerDataHolder getInstance() {
        if (instance == null) {
            synchronized (ServerDataHolder.class) {
                if (instance == null) {
                    instance = new ServerDataHolder();
                }
            }
        }
        return instance;
    }

}
