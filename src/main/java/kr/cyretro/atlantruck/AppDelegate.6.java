package kr.cyretro.atlantruck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.net.URLDecoder;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.SearchHistory;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.HistoryItem.HistoryType;

/**
 * Moves stored places and search history between the scenario database tables and the in-memory
 * managers, sharing one lazily opened database handle.
 */
public class AppDelegate {
    private SQLiteDatabase database = null;

    /**
     * Set false while signed in or in SSO states 2, 4 and 5, and true when signed out.
     */
    public boolean enabled = true;

    public void refreshUserData() {
        try {
            // In SSO states 2, 4 and 5, nothing is loaded, deleted or fetched, and enabled stays
            // false.
            if (SingleSignOnManager.Companion.getInstance().isState(2) || SingleSignOnManager.Companion.getInstance().isState(4) ||
                    SingleSignOnManager.Companion.getInstance().isState(5)) {
                getInstance().enabled = false;
                return;
            }

            // A missing preference reads as false, so it is treated as signed out.
            if (AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                getInstance().enabled = false;

                // A false result from a load (empty table or an unreadable row) empties the
                // matching table.
                if (!loadHome())
                    database.execSQL("DELETE FROM HomeInfo");

                if (!loadOffice())
                    database.execSQL("DELETE FROM OfficeInfo");

                if (!loadFavorites())
                    database.execSQL("DELETE FROM FavoriteInfo");
            } else {
                getInstance().enabled = true;

                // signed out: drop the locally stored places
                FavoriteManager.getInstance().favorites.clear();
                FavoriteManager.getInstance().homePlace = new SearchPoi();
                FavoriteManager.getInstance().officePlace = new SearchPoi();

                // The handle is opened once and reused by every later call.
                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                database.execSQL("DELETE FROM FavoriteInfo");
                database.execSQL("DELETE FROM HomeInfo");
                database.execSQL("DELETE FROM OfficeInfo");
            }

            if (getInstance().busy)
                FavoriteManager.getInstance().fetchFavorites(0, true, false);
            else
                FavoriteManager.getInstance().fetchFavorites(0, true, true);
        } catch (SQLiteException e) {
            // On a database error, the flag is raised and the fetch below is skipped.
            AppState.getInstance().databaseError = true;
        }
    }

    public void refreshGarage() {
        try {
            if (SingleSignOnManager.Companion.getInstance().isState(2) || SingleSignOnManager.Companion.getInstance().isState(4) ||
                    SingleSignOnManager.Companion.getInstance().isState(5))
                return;

            // The garage is also reset while signed in if the FBS state equals status code B.
            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false) || FbsManager.Companion.getInstance().getState() == FbsManager.Companion.getStatusCodeB()) {
                // signed out: drop the locally stored garage
                FavoriteManager.getInstance().garagePlace = new SearchPoi();
                // The cleared garage is passed to FbsManager as a copy, so both sides hold an
                // empty place.
                FbsManager.Companion.getInstance().setLocInfo(FavoriteManager.getInstance().garagePlace.copy().toLocInfo());

                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                database.execSQL("DELETE FROM GarageInfo");
            } else {
                if (!loadGarage())
                    database.execSQL("DELETE FROM GarageInfo");
            }

            if (getInstance().busy)
                FavoriteManager.getInstance().loadOnThread(0, false);
            else
                FavoriteManager.getInstance().loadOnThread(0, true);
        } catch (SQLiteException e) {
            AppState.getInstance().databaseError = true;
        }
    }

    public boolean loadRecentDestinations() {
        Cursor cursor = null;
        SearchPoi poi;

        try {
            if (database == null)
                database = ScenarioDatabase.getInstance().openDatabase();

            cursor = database.rawQuery("SELECT * FROM RecentDest", null);

            // With an empty table, false is returned and recentDests is left unchanged.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            }

            while (!cursor.isAfterLast()) {
                // The cap counts entries already held in recentDests, which is not cleared first.
                // Once 50 entries are reached, the remaining rows are left unread.
                if (FavoriteManager.getInstance().recentDests.size() >= 50)
                    break;

                poi = new SearchPoi();

                try {
                    poi.dbKey = cursor.getInt(0);
                    poi.poiId = cursor.getInt(1);
                    poi.poiX = cursor.getDouble(2);
                    poi.poiY = cursor.getDouble(3);
                    poi.entX = cursor.getDouble(4);
                    poi.entY = cursor.getDouble(5);
                    poi.poiName = cursor.getString(6);
                    poi.subTitle = cursor.getString(7);
                    poi.lcodeAddress = cursor.getString(8);
                    poi.hcodeAddress = cursor.getString(9);
                    poi.newAddress = cursor.getString(10);
                    poi.jibunAddress = cursor.getString(11);
                    poi.buildingName = cursor.getString(12);
                    poi.distance = cursor.getInt(13);
                    poi.telNum = cursor.getString(14);
                    poi.attachedCount = cursor.getInt(15);
                    poi.regTime = cursor.getLong(16);

                    // Entrances are stored as a count plus one ';'-separated string of number
                    // pairs. For example, count 2 with "10;20;30;40" gives multiEnts {10,20} and
                    // {30,40}. If either column is null, the place has no entrances.
                    if (cursor.isNull(17) || cursor.isNull(18)) {
                        poi.entCnt = 0;
                    } else {
                        poi.entCnt = cursor.getInt(17);
                        String entsStr = cursor.getString(18);
                        String[] tmpStr = entsStr.split(";");
                        int i, StrCnt;
                        StrCnt = 0;

                        for (i = 0; i < poi.entCnt; i++) {
                            poi.multiEnts[i][0] = Integer.parseInt(tmpStr[StrCnt++]);
                            poi.multiEnts[i][1] = Integer.parseInt(tmpStr[StrCnt++]);
                        }
                    }

                    poi.detailType = cursor.getInt(19);
                    poi.poiXScaled = cursor.getInt(20);
                    poi.poiYScaled = cursor.getInt(21);

                    // derive the scaled coordinates when they were not stored
                    if (poi.poiXScaled == 0)
                        poi.poiXScaled = (int) (poi.poiX * 524288);
                    if (poi.poiYScaled == 0)
                        poi.poiYScaled = (int) (poi.poiY * 524288);

                    poi.endFlag = cursor.getInt(22);
                    poi.visitCount = cursor.getInt(23);
                    poi.visitTime = cursor.getLong(24);

                    poi.eSid = cursor.getString(25);

                    if (!cursor.isNull(26))
                        poi.addrecode = cursor.getString(26);

                    AppState.getInstance().addRecentDest(poi.copy());

                    cursor.moveToNext();
                } catch (NumberFormatException e) {
                    cursor.close();
                    FavoriteManager.getInstance().recentDests.clear();
                    return false;
                }
            }

            cursor.close();
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                // Dropping the table loses all of its stored rows. The method still ends by
                // returning true.
                database.execSQL("DROP TABLE RecentDest");
                database.execSQL(ScenarioDatabase.getInstance().recentDestTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // This returns true after a database error, after the table is recreated, or when the cap
        // is hit. False means only an empty table or an unparseable row.
        return true;
    }

    public boolean loadFavorites() {
        Cursor cursor = null;
        SearchPoi poi;

        try {
            cursor = database.rawQuery("SELECT * FROM FavoriteInfo", null);

            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            }

            // Clearing happens only after at least one row exists. An empty table leaves the
            // in-memory favorites as they were.
            FavoriteManager.getInstance().favorites.clear();

            while (!cursor.isAfterLast()) {
                // The list was just cleared, so this caps a single read at 500 rows, and later
                // rows are ignored.
                if (FavoriteManager.getInstance().favorites.size() >= 500)
                    break;

                poi = new SearchPoi();

                try {
                    poi.dbKey = cursor.getInt(0);
                    poi.poiId = cursor.getInt(1);
                    poi.poiX = cursor.getDouble(2);
                    poi.poiY = cursor.getDouble(3);
                    poi.entX = cursor.getDouble(4);
                    poi.entY = cursor.getDouble(5);
                    poi.poiName = cursor.getString(6);

                    // Text columns in FavoriteInfo are stored URL-encoded and are decoded as
                    // UTF-8, so "a%20b" becomes "a b" and '+' becomes a space. Null or empty
                    // values are kept as they are.
                    if (poi.poiName != null && !poi.poiName.equals(""))
                        poi.poiName = URLDecoder.decode(poi.poiName, "utf-8");

                    poi.subTitle = cursor.getString(7);

                    if (poi.subTitle != null && !poi.subTitle.equals(""))
                        poi.subTitle = URLDecoder.decode(poi.subTitle, "utf-8");

                    poi.lcodeAddress = cursor.getString(8);

                    if (poi.lcodeAddress != null && !poi.lcodeAddress.equals(""))
                        poi.lcodeAddress = URLDecoder.decode(poi.lcodeAddress, "utf-8");

                    poi.hcodeAddress = cursor.getString(9);

                    if (poi.hcodeAddress != null && !poi.hcodeAddress.equals(""))
                        poi.hcodeAddress = URLDecoder.decode(poi.hcodeAddress, "utf-8");

                    poi.newAddress = cursor.getString(10);

                    if (poi.newAddress != null && !poi.newAddress.equals(""))
                        poi.newAddress = URLDecoder.decode(poi.newAddress, "utf-8");

                    poi.jibunAddress = cursor.getString(11);

                    if (poi.jibunAddress != null && !poi.jibunAddress.equals(""))
                        poi.jibunAddress = URLDecoder.decode(poi.jibunAddress, "utf-8");

                    poi.buildingName = cursor.getString(12);

                    if (poi.buildingName != null && !poi.buildingName.equals(""))
                        poi.buildingName = URLDecoder.decode(poi.buildingName, "utf-8");

                    poi.distance = cursor.getInt(13);
                    poi.telNum = cursor.getString(14);

                    if (poi.telNum != null && !poi.telNum.equals(""))
                        poi.telNum = URLDecoder.decode(poi.telNum, "utf-8");

                    poi.attachedCount = cursor.getInt(15);
                    poi.regTime = cursor.getLong(16);
                    poi.myplaceId = cursor.getInt(17);

                    if (cursor.isNull(18) || cursor.isNull(19)) {
                        poi.entCnt = 0;
                    } else {
                        poi.entCnt = cursor.getInt(18);
                        String entsStr = cursor.getString(19);
                        String[] tmpStr = entsStr.split(";");
                        int i, StrCnt;
                        StrCnt = 0;

                        for (i = 0; i < poi.entCnt; i++) {
                            poi.multiEnts[i][0] = Integer.parseInt(tmpStr[StrCnt++]);
                            poi.multiEnts[i][1] = Integer.parseInt(tmpStr[StrCnt++]);
                        }
                    }

                    poi.detailType = cursor.getInt(20);
                    poi.poiXScaled = cursor.getInt(21);
                    poi.poiYScaled = cursor.getInt(22);
                    poi.endFlag = cursor.getInt(23);
                    poi.visitCount = cursor.getInt(24);
                    poi.visitTime = cursor.getLong(25);

                    poi.eSid = cursor.getString(26);

                    if (poi.eSid != null && !poi.eSid.equals(""))
                        poi.eSid = URLDecoder.decode(poi.eSid, "utf-8");

                    if (!cursor.isNull(27))
                        poi.addrecode = cursor.getString(27);

                    FavoriteManager.getInstance().favorites.add(poi);
                    FavoriteManager.getInstance().updateLastItemCoords();
                    cursor.moveToNext();
                } catch (Exception e) {
                    cursor.close();
                    FavoriteManager.getInstance().favorites.clear();
                    return false;
                }
            }

            cursor.close();
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                // Dropping the table loses all of its stored favorites. The method still returns
                // true.
                database.execSQL("DROP TABLE FavoriteInfo");
                database.execSQL(ScenarioDatabase.getInstance().favoriteInfoTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
            }
        } catch (NullPointerException e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }

    public void loadSearchHistory() {
        Cursor cursor = null;

        try {
            if (database == null)
                database = ScenarioDatabase.getInstance().openDatabase();

            cursor = database.rawQuery("SELECT * FROM SearchHistoryInfo", null);

            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            SearchHistory.getInstance().history.clear();

            while (!cursor.isAfterLast()) {
                HistoryType type = HistoryType.HISTORY_NONE;
                LOCINFO locInfo = new LOCINFO();
                long timeMillis;

                try {
                    String typeStr = cursor.getString(3);
                    // Unknown type text keeps HISTORY_NONE. A null column throws inside this try,
                    // which also leaves HISTORY_NONE.
                    if (typeStr.equals(String.valueOf(HistoryType.HISTORY_NONE)))
                        type = HistoryType.HISTORY_NONE;
                    else if (typeStr.equals(String.valueOf(HistoryType.HISTORY_RECENTSEARCH)))
                        type = HistoryType.HISTORY_RECENTSEARCH;
                    else if (typeStr.equals(String.valueOf(HistoryType.HISTORY_RECENTDESTINATION)))
                        type = HistoryType.HISTORY_RECENTDESTINATION;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                locInfo.m_nPoiCoordX = cursor.getDouble(4);
                locInfo.m_nPoiCoordY = cursor.getDouble(5);
                locInfo.m_nEPoiCoordX = cursor.getDouble(6);
                locInfo.m_nEPoiCoordY = cursor.getDouble(7);
                locInfo.m_szLcodeAddress = cursor.getString(8);
                locInfo.m_nPoiID = cursor.getInt(9);
                // A null time column reads as 0. Rows without a time are kept only when their name
                // column is non-null, and they use the untimed constructor.
                if (cursor.getLong(2) != 0) {
                    timeMillis = cursor.getLong(2);
                    SearchHistory.getInstance().history.add(new HistoryItem(cursor.getString(1), 0, type, timeMillis, locInfo));
                } else if (!cursor.isNull(1))
                    SearchHistory.getInstance().history.add(new HistoryItem(cursor.getString(1), type, 0, locInfo));
                cursor.moveToNext();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                // The table is rebuilt empty, so the previous search history is not reloaded.
                database.execSQL("DROP TABLE SearchHistoryInfo");
                database.execSQL(ScenarioDatabase.getInstance().searchHistoryTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
                e1.printStackTrace();
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public void insertLatestSearch() {
        try {
            // Only the newest entry, at index 0, is saved.
            String typeStr = String.valueOf(SearchHistory.getInstance().history.get(0).type);

            // Entries with an empty name or a zero time are never written.
            if (!SearchHistory.getInstance().history.get(0).name.equals("") && SearchHistory.getInstance().history.get(0).timeMillis != 0) {
                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                // The null first value lets SQLite assign the row key. The nine values follow the
                // table's column order, with numbers stored as their string form.
                database.execSQL("INSERT INTO SearchHistoryInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[]{
                        SearchHistory.getInstance().history.get(0).name,
                        String.valueOf(SearchHistory.getInstance().history.get(0).timeMillis),
                        typeStr,
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiX),
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiY),
                        String.valueOf(SearchHistory.getInstance().history.get(0).endPoiX),
                        String.valueOf(SearchHistory.getInstance().history.get(0).endPoiY),
                        String.valueOf(SearchHistory.getInstance().history.get(0).address),
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiId)});
            }
        } catch (SQLiteException e) {
        }
    }
}
