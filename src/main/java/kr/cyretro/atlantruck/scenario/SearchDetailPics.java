/*
 * Holds the picture items of a search detail along with separate name and URL lists. It can report
 * whether any real picture or any URL entry exists, and clear() resets all three lists.
 */
package kr.cyretro.atlantruck.scenario;

import gsondata.Search_Detail_PicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 검색 상세 사진 정보
 */
public class SearchDetailPics {
    
    public List<Search_Detail_PicInfo.Search_Detail_PicInfo_Pic.Search_Detail_Picinfo_Pic_Item> pics;
    
    public List<String> picNames = new ArrayList<>();
    
    public List<String> picUrls = new ArrayList<>();

    /**
     * True only when pics is non-null and at least one item has a Code above zero. A null or empty
     * list gives false.
     */
    public boolean hasPics() {
        if (pics != null) {
            for (int i = 0; i < pics.size(); ++i) {
                if (pics.get(i).Code > 0) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public boolean hasUrlLists() {
        return !picUrls.isEmpty() || !picNames.isEmpty();
    }

    public void clear(){
        // pics gets a new list, while the name and URL lists are emptied in place and keep their
        // identity.
        this.pics = new ArrayList<>();
        this.picNames.clear();
        this.picUrls.clear();
        
    }
}
