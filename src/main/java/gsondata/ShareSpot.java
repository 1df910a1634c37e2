/*
 * Holds one place record: id, name, two addresses, phone, string coordinates, route type and user
 * id.
 */
package gsondata;

public class ShareSpot {
    public int poiid;
    public String poiname;
    public String poinewaddr;
    public String poiaddr;
    public String poitel;
    public String poix;
    public String poiy;
    public int routetype;
    public String userid;
}
