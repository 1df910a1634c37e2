package kr.cyretro.atlantruck.mgrconfig;

/**
 * The app's configuration and state singleton, over the engine's config.
 */
public class MgrConfig {
    private static MgrConfig instance;

    public boolean loginTruckIdSetFlag;

    public static synchronized MgrConfig getInstance() {
        if (instance == null) {
            instance = new MgrConfig();
        }
        return instance;
    }
}
