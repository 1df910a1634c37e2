/*
 * Collects feed items, each with text fields and a long sort key, in a list kept beside a separate
 * int count.
 */
package kr.cyretro.atlantruck.struct;

import java.util.ArrayList;

public class FeedList {

	public class FeedItem {
		public String title;
		public String bloger;
		public String date;
		public String summary;
		public String author;
		public String url;
		public long sortKey;
		
		/**
		 * Returns the text after the last colon with any leading space kept, so "News: Update"
		 * gives " Update". A title with no colon comes back whole.
		 */
		public String getShortTitle() {
			String[] t = title.split(":");
			return t[t.length - 1];
		}

		@Override
		public String toString() {
			return "Item [title=" + title + ", bloger=" + bloger + ", date=" + date + ", url=" + url + "]";
		}
	}

	public int count = 0;
	public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
}
