/*
 * Holds a POI's picture reply and sorts it into a SearchDetailPics. CopyToPicItem hands over the
 * Item list by reference as pics, then walks the first Cnt entries and files each URL by its Code
 * into picNames or picUrls. Codes that match neither rule are skipped.
 */
package gsondata;

import androidx.annotation.Nullable;

import java.util.List;

import kr.cyretro.atlantruck.scenario.SearchDetailPics;

public class Search_Detail_PicInfo
{
    public long PoiId;
	public Search_Detail_PicInfo_Pic Pic;

	public @Nullable SearchDetailPics CopyToPicItem(){
    	SearchDetailPics pics = new SearchDetailPics();
    	pics.pics = Pic.Item;
    	// 코드 4는 picNames로, 1 이하는 picUrls로 분류
    	for(int i = 0; i < Pic.Cnt; i++){
    		// The loop is bounded by Cnt, not Item.size(), so a Cnt larger than the list throws. A
    		// code of 1 or lower is filed only while pics.hasPics() is true. For example, Cnt 3
    		// with codes 4, 1 and 2 puts the first URL in picNames and the second in picUrls when
    		// hasPics() holds, and ignores the third.
    		if(Pic.Item.get(i).Code == 4)
    			pics.picNames.add(Pic.Item.get(i).URL);
    		else if(Pic.Item.get(i).Code <= 1 && pics.hasPics())
    			pics.picUrls.add(Pic.Item.get(i).URL);
    	}
    	return pics;
    }

    public String toString() {
        return "Search_Detail_PicInfo :: {" +
                "PoiId=" + PoiId +
                Pic.toString() +
                '}';
    }

	/**
	 * Inner, non-static class; the item class nested in it is inner as well, so each level needs
	 * an enclosing instance.
	 */
	public class Search_Detail_PicInfo_Pic {
		public int Cnt;
		public List<Search_Detail_Picinfo_Pic_Item> Item;

		public String toString() {
			return ", Search_Detail_PicInfo_Pic {" +
					"Cnt=" + Cnt +
					",Item=" + Item +
					'}';
		}

		public class Search_Detail_Picinfo_Pic_Item {
			public int Code;
			public String Type;
			public String URL;
			public String Src;

			public String toString() {
				return "Search_Detail_Picinfo_Pic_Item {" +
						"Code=" + Code +
						"Type=" + Type +
						",URL=" + URL +
						",Src=" + Src+
						'}';
			}
		}
	}
}
