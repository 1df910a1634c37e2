package kr.cyretro.atlantruck;

/**
 * The detail types given to the places that the recommend-on-route lists copy from the engine:
 * a truck gas station opens the gas detail (type 10, as the map's detail header reads it), and a
 * truck service place the plain detail (type 0, the type of a place whose detail names none).
 */
public class POIInfoManager {
    private static POIInfoManager instance = null;

    public final int POI_TGAS_DETAIL_TYPE = 10;
    public int sc_DetailType = 0;

    public static POIInfoManager getInstance() {
        if (instance == null) {
            synchronized (POIInfoManager.class) {
                if (instance == null) {
                    instance = new POIInfoManager();
                }
            }
        }
        return instance;
    }
}
