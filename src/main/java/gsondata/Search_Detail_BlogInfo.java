/*
 * Holds a POI's blog search reply and copies it into a BlogSearchData. CopyToDetailBlogItem takes
 * its count from Blog.Cnt and hands over the Item list by reference, so a change made through
 * either object shows in the other. toString prints the count but not the items.
 */
package gsondata;

import java.util.List;

import kr.cyretro.atlantruck.scenario.BlogSearchData;

public class Search_Detail_BlogInfo
{
    public long PoiId;
	public Search_Detail_Blog Blog;

	public BlogSearchData CopyToDetailBlogItem(){
    	BlogSearchData blog = new BlogSearchData();
    	// Blog must be non-null here; Cnt is copied as given and is not checked against Item's
    	// size.
    	blog.count = Blog.Cnt;
    	blog.blogItems = Blog.Item;
    	return blog;
    }

    public String toString() {
        return "Search_Detail_BlogInfo :: {" +
                "PoiId=" + PoiId +
                Blog.toString();
    }

	/**
	 * Inner, non-static class, so its instances need an enclosing Search_Detail_BlogInfo.
	 */
	public class Search_Detail_Blog {
		public int Cnt;
		public List<Search_Detail_Blog_Item> Item;

		public String toString() {
			return ", Search_Detail_Blog {" +
					"Cnt=" + Cnt +
					'}';
		}

		public class Search_Detail_Blog_Item {
			public String URL;
			public String Title;
			public String Bloger;
			public String Date;
			public String Comments;
			public String Image;
			public String Thumb200;
			public String Thumb100;

			public String toString() {
				return "Search_Detail_Blog_Item {" +
						"URL=" + URL +
						",Title=" + Title +
						",Bloger=" + Bloger +
						",Date=" + Date +
						",Comments=" + Comments +
						",Image=" + Image +
						",Thumb200=" + Thumb200 +
						",Thumb100=" + Thumb100 +
						'}';
			}

		}//end Item
	}//end Blog
}//end Search_Detail_BlogInfo
