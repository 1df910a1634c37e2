/*
 * Records one history entry, holding a name, index, category, timestamp and the start and end POI
 * coordinates, address and POI id, either copied from a LOCINFO or duplicated through copy. The
 * two date helpers format timeMillis in the default time zone and yield an empty string while it
 * is zero or negative.
 */
package kr.cyretro.atlantruck.struct;

import java.util.Calendar;

public class HistoryItem {
    public enum HistoryType {
        HISTORY_NONE,
        HISTORY_REGISTRATION,
        HISTORY_RECENTSEARCH,
        HISTORY_RECENTDESTINATION,
        HISTORY_FOOD_SEARCH,
        HISTORY_TRADE
    }

    public String name = "";
    public int index = 0;
    public HistoryType type = HistoryType.HISTORY_NONE;
    /**
     * Has no initializer, so it is 0 and both date helpers return an empty string until it is set.
     */
    public long timeMillis;
    public double poiX = 0.0;
    public double poiY = 0.0;
    public double endPoiX = 0.0;
    public double endPoiY = 0.0;
    public String address = "";
    public int poiId = 0;

    public String getDateString() {
        // Calendar.MONTH is zero-based, hence the +1 below; month index 0 prints as 01, and month
        // and day are padded to two digits after a dot-separated year.
        if (timeMillis <= 0) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return String.format("%d.%02d.%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
    }

    public String getShortDateString() {
        // Same zero and negative guard as getDateString, but the output is only month.day, without
        // the year.
        if (timeMillis <= 0) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return String.format("%02d.%02d",
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
    }

    public HistoryItem() {}

    public HistoryItem(String name, HistoryType type, long timeMillis, LOCINFO locinfo) {
        // Delegates with index 0, so entries built this way all share the same index.
        this(name, 0, type, timeMillis, locinfo);
    }

    /**
     * A null locinfo throws NullPointerException at the first field read; only six LOCINFO fields
     * are taken over.
     */
    public HistoryItem(String name, int index, HistoryType type, long timeMillis, LOCINFO locinfo) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.timeMillis = timeMillis;
        poiX = locinfo.m_nPoiCoordX;
        poiY = locinfo.m_nPoiCoordY;
        endPoiX = locinfo.m_nEPoiCoordX;
        endPoiY = locinfo.m_nEPoiCoordY;
        address = locinfo.m_szLcodeAddress;
        poiId = locinfo.m_nPoiID;
    }

    /**
     * Produces a new object with every field copied; the name and address Strings are shared, and
     * since Strings are immutable, reassigning a field on one object never affects the other.
     */
    public HistoryItem copy() {
        HistoryItem copy = new HistoryItem();
        copy.name = name;
        copy.index = index;
        copy.type = type;
        copy.timeMillis = timeMillis;
        copy.poiX = poiX;
        copy.poiY = poiY;
        copy.endPoiX = endPoiX;
        copy.endPoiY = endPoiY;
        copy.address = address;
        copy.poiId = poiId;
        return copy;
    }
}
