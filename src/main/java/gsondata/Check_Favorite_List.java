/*
 * Carries a changed-places reply in public string fields; getList turns its items into SearchPoi
 * objects and builds a new list on each call.
 */
package gsondata;

import java.util.ArrayList;

import kr.cyretro.atlantruck.scenario.SearchPoi;

/**
 * 내장소 변경분 조회(checkMyplace) 서버 응답
 */
public class Check_Favorite_List {
    public String isok;	    //1:OK
    public String errcode;
    public String user_id;
    public String totalitems;
    public String isFullSub;    // FULL: 전체, SUB: 변경분
    public String last_update;
    public Check_Favorite_List_Item[] items;

    /**
     * Items that setFromCheckFavorite cannot read are left out.
     */
    public ArrayList<SearchPoi> getList() {
        ArrayList<SearchPoi> pois = new ArrayList<SearchPoi>();
        // A reply with no items gives an empty list, never null.
        if (items == null)
            return pois;
        for (Check_Favorite_List_Item item : items) {
            SearchPoi poi = new SearchPoi();
            // Each item gets its own new SearchPoi, and the kept ones stay in the server's order.
            if (poi.setFromCheckFavorite(item))
                pois.add(poi);
        }
        return pois;
    }

    /**
     * Holds one place as the server sent it; every value, coordinates included, stays a string
     * until setFromCheckFavorite reads it.
     */
    public static class Check_Favorite_List_Item {
        public String poi_id;
        public String poi_nm;
        public String poi_detail_type;
        public String type;
        public String myplace_id;
        public String ishomecom;
        public String client_regtime;
        public String poix;
        public String poiy;
        public String epoix;
        public String epoiy;
        public String bname;
        public String phone;
        public String lcode;
        public String hcode;
        public String naddrstr;
        public String jibunstr;
        public String addrcode;
        public String EntCnt;
        public String MultiEnts;
        public String visitcount;
        public String visittime;
        public String EvSid;
    }
}
