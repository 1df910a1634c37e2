/*
 * Holds one page of a favorites list reply and turns it into SearchPoi objects. getList parses
 * totalitems and then walks Item from index 0, filling one SearchPoi per entry through
 * setFromFavorite. It stops at whichever is smaller, the parsed count or the array length. The
 * paging fields curitems and curpg and the userid field are carried but not read here.
 */
package gsondata;

import java.util.ArrayList;

import kr.cyretro.atlantruck.scenario.SearchPoi;

/**
 * 즐겨찾기 리스트 조회 서버로부터 받은 데이터 정의 정보
 */
public class Favorite_List {
    public Favorite_List_Item[] Item;
    public String curitems;
    public String curpg;
    public String totalitems;
    public String userid;

    /**
     * totalitems must parse as an integer, or this throws NumberFormatException. At most that many
     * entries of Item are read. For example, totalitems "3" reads Item[0] to Item[2].
     */
    public ArrayList<SearchPoi> getList(){
        ArrayList<SearchPoi> pois = new ArrayList<SearchPoi>();
        int list_count =Integer.parseInt(totalitems);
        // Returning early means Item is never touched when the count is 0, so a null Item is fine
        // in that case; any other count reads Item.length and needs Item non-null.
        if(list_count == 0)
            return pois;
        // Both bounds are needed: totalitems "5" with only three entries stops after Item[2]
        // instead of going out of range, and a negative count such as "-1" runs no pass and
        // returns an empty list.
        for(int i = 0;i < list_count && i < Item.length;i++){
            SearchPoi poi = new SearchPoi();
            Favorite_List_Item item = Item[i];
            poi = new SearchPoi();
            poi.setFromFavorite(item);
            pois.add(poi);
        }
        return pois;
    }
    /**
     * Inner, non-static class; every field, including the coordinates and the visit time, is kept
     * as the String received.
     */
    public class Favorite_List_Item {
        public String bname;
        public String ent_x;
        public String ent_y;
        public String hcode;
        public String jibunstr;
        public String lastvisittime;
        public String lcode;
        public String m_nAddrecode;
        public String naddrstr;
        public String poiid;
        public String poiname;
        public String poix;
        public String poiy;


        public String toString() {
            return "Search_Food_Place_Item{" +
                    "PoiID=" + poiid +
                    "PoiStr=" + poiname +
                    "PoiX=" + poix +
                    "PoiY=" + poiy +
                    "EPoiX=" + ent_x +
                    "EPoiY=" + ent_y +
                    "LCodeNm=" + lcode +
                    "HCodeNm=" + hcode +
                    "NAddrStr=" + naddrstr +
                    "JibunStr=" + jibunstr +
                    "BName=" + bname +
                    "m_nAddrecode=" + m_nAddrecode +
                    "LastVisitTime(registerTimeMillis)=" + lastvisittime +
                    '}';
        }
    }

    /**
     * Only Item[0] is printed, so this throws when Item is null or empty.
     */
    public String toString() {
        return "LongClick_Detail_Item {" +
                "Item = " + Item[0].toString() +
                '}';
    }


}
