package navigation;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/**
 * Whether route guidance is on, that is, the engine holds valid route service data; the guidance
 * panels (the cross image among them) size themselves only then.
 */
public class NaviOptions {
    private static final NaviOptions instance = new NaviOptions();

    public static NaviOptions getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return MgrConfig.getInstance().getValidServiceData() == 1;
    }
}
