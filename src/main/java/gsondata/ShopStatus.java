/*
 * Starts as PoiId "0000000" with Status 0; the package-private constructor limits plain
 * construction to this package.
 */
package gsondata;

public class ShopStatus {
    public String PoiId = "0000000";
    public int Status = 0;

    ShopStatus(){
    }
}
