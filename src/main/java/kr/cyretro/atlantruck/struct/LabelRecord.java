/*
 * Pairs three int ids with a RouteHint created fresh for each record.
 */
package kr.cyretro.atlantruck.struct;

public class LabelRecord {
    public int idA;
    public int idB;
    public int idC;
    public RouteHint extra = new RouteHint();
}
