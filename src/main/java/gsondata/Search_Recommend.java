/*
 * Turns an array of recommended search strings with points into HistoryItem objects, returned in
 * reverse array order.
 */
package gsondata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.LOCINFO;

public class Search_Recommend {
    public int TotCnt;
    public Recommend_Item[] Item;

    public static class Recommend_Item {
        String SchStr;
        int Point;

        @Override
        public String toString() {
            return "Recommend_Item{" +
                    "SchStr='" + SchStr + '\'' +
                    ", Point=" + Point +
                    '}';
        }
    }

    /**
     * Builds TotCnt items, so Item needs at least that many entries; each HistoryItem gets type
     * HISTORY_NONE, 0L and the same single empty LOCINFO. A null Item gives an empty list, and the
     * reversal turns [a, b, c] into [c, b, a].
     */
    public ArrayList<HistoryItem> getHistoryList()
    {
        LOCINFO loc = new LOCINFO();
        ArrayList<HistoryItem> historyList = new ArrayList<HistoryItem>();

        if (Item == null)
            return historyList;

        for (int i = 0; i < TotCnt; i++)
        {
            HistoryItem history = new HistoryItem(Item[i].SchStr, Item[i].Point, HistoryItem.HistoryType.HISTORY_NONE, 0L, loc);

            historyList.add(history);
        }

        Collections.reverse(historyList);

        return historyList;
    }

    @Override
    public String toString() {
        return "Search_Recommend{" +
                "TotCnt=" + TotCnt +
                ", Item=" + Arrays.toString(Item) +
                '}';
    }
}
