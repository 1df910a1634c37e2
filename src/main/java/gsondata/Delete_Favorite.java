/*
 * Carries a place-deletion reply; getList turns the ids of the deleted items into integers.
 */
package gsondata;

import java.util.ArrayList;

/**
 * 내장소 삭제(delMyplace) 서버 응답
 */
public class Delete_Favorite {
    public String isok;	    //1:OK
    public String errcode;
    public String last_update;
    public String isDelall;
    public String totalitems;
    public Delete_Favorite_Item[] items;

    /**
     * The myplace ids the server deleted.
     */
    public ArrayList<Integer> getList() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        if (items == null)
            return ids;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric myplace_id, and
        // that ends the whole call.
        for (Delete_Favorite_Item item : items)
            ids.add(Integer.parseInt(item.myplace_id));
        return ids;
    }

    public static class Delete_Favorite_Item {
        public String myplace_id;
    }
}
