/*
 * Keeps an in-memory list of recent searches, newest first and capped at 50 entries, and mirrors
 * changes into the SearchHistoryInfo table through ScenarioDatabase. addHistory either moves an
 * existing entry with the same trimmed name to the front and updates its stored time, or puts a
 * new entry at the front, deleting the oldest one from list and table when the list is full.
 * indexOf finds an item's position by name.
 */
package kr.cyretro.atlantruck.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import kr.cyretro.atlantruck.AppDelegate;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.LOCINFO;

public class SearchHistory {
    /**
     * Created once by getInstance.
     */
    private static SearchHistory instance = null;
    public ArrayList<HistoryItem> history;
    /**
     * Opened lazily, the first time an entry must be deleted.
     */
    public SQLiteDatabase database;

    public SearchHistory() {
        history = new ArrayList<>();
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls get one instance.
     */
    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    /**
     * A SQLiteException ends the call silently; if it comes from the delete, the oldest entry
     * stays and nothing new is added.
     */
    public void addHistory(String name, HistoryItem.HistoryType type, LOCINFO info) {
        try {
            if (history.size() != 0) {
                // Scans from the oldest entry at the end toward the front, comparing against the
                // trimmed name.
                for (int i = history.size() - 1; i >= 0; --i) {
                    if (history.get(i).name.equals(name.trim())) {
                        history.add(0, history.remove(i));

                        long time = System.currentTimeMillis();
                        history.get(0).timeMillis = time;

                        ScenarioDatabase.getInstance().updateRegisterTimeByName("SearchHistoryInfo", time, name.trim());
                        break;
                    }

                    // Reaching index 0 without a match means the name is new. For example, with
                    // three entries and no match, i runs 2, 1, 0 and the insert happens at 0.
                    if (i == 0) {
                        // At 50 entries, index 49 is the oldest; its row is deleted before the new
                        // entry is added, so the size stays at 50.
                        if (history.size() == 50) {
                            if (database == null) database = ScenarioDatabase.getInstance().openDatabase();
                            database.execSQL("DELETE FROM SearchHistoryInfo WHERE m_Name = ?", new Object[]{history.get(49).name});
                            history.remove(49);
                        }
                        history.add(0, new HistoryItem(name, type, System.currentTimeMillis(), info));
                        AppDelegate.getInstance().insertLatestSearch();
                    }
                }
                // Skips the empty-list path below, which would otherwise add a second copy.
                return;
            }

            if (history.size() == 50) {
                if (database == null) database = ScenarioDatabase.getInstance().openDatabase();
                database.execSQL("DELETE FROM SearchHistoryInfo WHERE m_Name = ?", new Object[]{history.get(49).name});
                history.remove(49);
            }
            // For an empty list the new item simply becomes the only entry.
            history.add(0, new HistoryItem(name, type, System.currentTimeMillis(), info));
            AppDelegate.getInstance().insertLatestSearch();
        } catch (SQLiteException ignored) {}
    }

    /**
     * Returns the first position whose name equals item's name, or -1 when none matches or the
     * list is empty; item must not be null.
     */
    public int indexOf(HistoryItem item) {
        if (history == null || history.size() == 0) return -1;
        for (int i = 0; i < history.size(); i++) {
            HistoryItem existingItem = history.get(i);
            if (item.name.equals(existingItem.name)) {
                return i;
            }
        }
        return -1;
    }
}
