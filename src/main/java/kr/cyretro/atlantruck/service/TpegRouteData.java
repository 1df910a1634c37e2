package kr.cyretro.atlantruck.service;

/**
 * The traffic (TPEG) route the engine offers: one route id per car type (0 to 6), and the names of
 * its entry, exit and first three via points. The names start as "", never null.
 */
public class TpegRouteData {
    public static final int CAR_TYPE_COUNT = 7;
    public static final int VIA_COUNT = 3;

    public int[] routeIds = new int[CAR_TYPE_COUNT];
    public String entryName = "";
    public String exitName = "";
    public String[] viaNames = new String[VIA_COUNT];

    public TpegRouteData() {
        for (int i = 0; i < VIA_COUNT; i++) viaNames[i] = "";
    }
}
