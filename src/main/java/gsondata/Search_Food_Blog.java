/*
 * Holds a total and a list of blog entries, each with title, author, date, links and a document
 * number, plus helpers that cut a brand out of a title and a day out of a date string.
 */
package gsondata;

import java.util.ArrayList;

public class Search_Food_Blog {
    public int TotCnt = 0;
    /**
     * Starts as an empty list, so it is non-null until something replaces it.
     */
    public ArrayList<Item> Item = new ArrayList<Item>();


    public class Item {
        public String title;
        public String bloger;
        public String date;
        public String url;
        public long docnum;
        public String thumb22_path;
        public String img_path;
        /**
         * Returns the text after the last ':' in title, e.g. "A:B:C" gives "C"; with no colon it
         * returns the whole title, and because split drops trailing empty parts, "A:B:" gives "B".
         */
        public String getBrand() {
            String[] titleParts = title.split(":");
            return titleParts[titleParts.length - 1];
        }

        @Override
        public String toString() {
            return "Item{" +
                    "title='" + title + '\'' +
                    ", bloger='" + bloger + '\'' +
                    ", date='" + date + '\'' +
                    ", url='" + url + '\'' +
                    ", docnum=" + docnum +
                    ", thumb22_path='" + thumb22_path + '\'' +
                    ", img_path='" + img_path + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "Search_Food_Blog{" +
                "TotCnt=" + TotCnt +
                ", Item=" + Item +
                '}';
    }

    /**
     * Null or empty input gives ""; otherwise returns everything before the first space, e.g. "X Y
     * Z" gives "X", and input with no space is returned unchanged.
     */
    public static String getOnlyDay(String date) {
        if (date == null || date.equals(""))
            return "";
        if (date.contains(" "))
            return date.substring(0, date.indexOf(" "));
        return date;
    }
}
