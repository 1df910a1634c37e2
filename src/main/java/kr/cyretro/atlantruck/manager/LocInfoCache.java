/*
 * Holds one lazily created, process-wide map from charger id to LOCINFO, with every lookup and
 * insert synchronized on the instance.
 */
package kr.cyretro.atlantruck.manager;

import java.util.HashMap;

import kr.cyretro.atlantruck.struct.LOCINFO;

public class LocInfoCache {
    private static volatile LocInfoCache instance = null;
    /**
     * Created inside getInstance together with the instance; get returns null for an unknown id,
     * and put replaces any earlier entry for the same id.
     */
    private static HashMap<Integer, LOCINFO> locInfos;

    public static LocInfoCache getInstance() {
        if (instance == null) {
            synchronized (LocInfoCache.class) {
                if (instance == null) {
                    locInfos = new HashMap<>();
                    instance = new LocInfoCache();
                }
            }
        }
        return instance;
    }

    public synchronized LOCINFO get(int charger_id) {
        return locInfos.get(charger_id);
    }

    public synchronized boolean contains(int charger_id) {
        return locInfos.containsKey(charger_id);
    }

    public synchronized void put(int charger_id, LOCINFO locInfo) {
        locInfos.put(charger_id, locInfo);
    }
}
