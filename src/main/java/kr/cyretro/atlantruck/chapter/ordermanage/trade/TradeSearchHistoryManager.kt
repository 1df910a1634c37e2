/*
 * Keeps an in-memory list of trade search keywords, newest first, mirrored in the
 * TradeSearchHistory table. The singleton opens the database when it is built, and each method
 * reopens it if the field is null. loadHistory fills the list from the table and sorts it by time.
 * addKeyword then either moves a matching entry to the front and updates its time in the table, or
 * puts a new entry at the front and persists it through saveLatestToDatabase, which writes only
 * index 0. indexOfItem looks entries up by name.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import kr.cyretro.atlantruck.scenario.ScenarioDatabase
import kr.cyretro.atlantruck.struct.HistoryItem
import kr.cyretro.atlantruck.struct.LOCINFO

class TradeSearchHistoryManager {
    val historyList = arrayListOf<HistoryItem>()
    var database: SQLiteDatabase? = null
    var keyword = ""

    companion object {
        /**
         * Double-checked locking: the volatile field is read again inside synchronized, so
         * concurrent first calls create only one instance.
         */
        fun getInstance(): TradeSearchHistoryManager = instance ?: synchronized(this) {
            instance ?: TradeSearchHistoryManager().also { instance = it }
        }

        @Volatile
        private var instance: TradeSearchHistoryManager? = null
    }

    init {
        database = ScenarioDatabase.getInstance().openDatabase()
    }

    // Moves an existing keyword to the front, or inserts a new one (at most 50 entries are kept)
    fun addKeyword(inputStr: String, type: HistoryItem.HistoryType?, locinfo: LOCINFO?) {
        try {
            if (0 == historyList.size) {
                historyList.add(
                    0, HistoryItem(
                        inputStr.trim(), type, System.currentTimeMillis(), locinfo))
                saveLatestToDatabase()
            } else {
                // Scans from the oldest entry toward index 0. A match at any index is moved to the
                // front, and a new entry is added only when index 0 also fails to match.
                var i = historyList.size - 1
                while (i >= 0) {
                    if (historyList[i].name == inputStr.trim()) {
                        historyList.add(0, historyList.removeAt(i))
                        val currentTimeMillis = System.currentTimeMillis()
                        historyList[0].timeMillis = currentTimeMillis
                        ScenarioDatabase.getInstance().updateRegisterTimeByName(
                            "TradeSearchHistory", currentTimeMillis, inputStr.trim())
                        return
                    }

                    if (i == 0) {

                        // The cap is applied only when the list holds exactly 50. The entry at
                        // index 49 is deleted from the table by name and removed from the list
                        // before the new one goes in front, so the size stays at 50.
                        if (50 == historyList.size) {
                            if (database == null) database =
                                ScenarioDatabase.getInstance().openDatabase()
                            database!!.execSQL(
                                "DELETE FROM TradeSearchHistory WHERE m_Name = ?",
                                arrayOf<Any?>("${historyList[49].name}"))
                            historyList.removeAt(49)
                        }

                        historyList.add(
                            0, HistoryItem(
                                inputStr.trim(), type, System.currentTimeMillis(), locinfo))
                        saveLatestToDatabase()
                    }
                    i--
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    fun loadHistory() {
        var cursor: Cursor? = null
        try {
            if (database == null) database = ScenarioDatabase.getInstance().openDatabase()
            val c = database!!.rawQuery("SELECT * FROM TradeSearchHistory", null)
            cursor = c
            // On an empty table the existing list is left as it is, and the method returns without
            // sorting.
            if (c.moveToFirst()) {
                historyList.clear()
                while (!c.isAfterLast) {
                    var type : HistoryItem.HistoryType
                    type = HistoryItem.HistoryType.HISTORY_TRADE
                    val locinfo = LOCINFO()
                    locinfo.m_nPoiCoordX = c.getDouble(4)
                    locinfo.m_nPoiCoordY = c.getDouble(5)
                    locinfo.m_nEPoiCoordX = c.getDouble(6)
                    locinfo.m_nEPoiCoordY = c.getDouble(7)
                    locinfo.m_szLcodeAddress = c.getString(8)
                    locinfo.m_nPoiID = c.getInt(9)

                    // Rows with a non-zero time in column 2 keep that time. Rows with time 0 are
                    // kept only when the name in column 1 is not null; otherwise they are skipped.
                    // Every loaded row is typed HISTORY_TRADE.
                    if (c.getLong(2) != 0L) {
                        historyList.add(
                            HistoryItem(
                                c.getString(1), 0, type, c.getLong(2), locinfo))
                    } else if (!c.isNull(1)) {
                        historyList.add(
                            HistoryItem(
                                c.getString(1), type, 0L, locinfo))
                    }
                    c.moveToNext()
                }
            } else {
                c.close()
                return
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            // An IllegalStateException while reading drops the table, recreates it from
            // tradeSearchHistoryTableSql and sets the database version to 23. Any rows already
            // added stay in the list.
            try {
                database!!.execSQL("DROP TABLE TradeSearchHistory")
                database!!.execSQL(ScenarioDatabase.getInstance().tradeSearchHistoryTableSql())
                database!!.version = 23
            } catch (e2: SQLiteException) {
                e2.printStackTrace()
            }
        } finally {
            cursor?.close()
        }
        // Sorting by descending time puts the newest entry at index 0, which addKeyword relies on
        // when it drops index 49. Zero-time rows end up last.
        if (historyList.size > 1) {
            historyList.sortWith(compareByDescending { it.timeMillis })
        }
    }

    fun saveLatestToDatabase() {
        try {
            // Callers must have just put an entry at the front, because an empty list throws
            // IndexOutOfBoundsException here, which this catch does not handle.
            val typeName = historyList[0].type.toString()

            if (historyList[0].name != "" && historyList[0].timeMillis != 0L) {
                if (database == null) {
                    database = ScenarioDatabase.getInstance().openDatabase()
                }
                // The null first value lets SQLite assign the row id. All other values are passed
                // as strings built by templates.
                database!!.execSQL(
                    "INSERT INTO TradeSearchHistory VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                    arrayOf<Any?>(
                        "${historyList[0].name}", "${historyList[0].timeMillis}", typeName,
                        "${historyList[0].poiX}", "${historyList[0].poiY}", "${historyList[0].endPoiX}",
                        "${historyList[0].endPoiY}", "${historyList[0].address}", "${historyList[0].poiId}"))
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }

    /**
     * Linear search by name only. It returns the first matching index, or -1 when the list is
     * empty or nothing matches.
     */
    fun indexOfItem(item: HistoryItem): Int {
        if (historyList.size != 0) {
            val it: Iterator<HistoryItem> = historyList.iterator()
            var index = 0
            while (it.hasNext()) {
                if (item.name == it.next().name) {
                    return index
                } else {
                    index++
                }
            }
        }
        return -1
    }
}
