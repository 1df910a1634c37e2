/*
 * Bike-mode settings: route options are fixed at {16, 0}, car type always reads as 6, and fuel
 * type is cached from default preferences and saved again on set.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.preference.PreferenceManager;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartApp;

public class NaviModeBike extends NaviModeBase {

    private Integer fuelType;

    NaviModeBike(){
        prefs = PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance);
        routeOpt = new int[]{16, 0};
        // Read once here; later reads use the field, which setFuelType updates before saving, so
        // getFuelType sees a new value without rereading preferences.
        fuelType = prefs.getInt("NaviModeBike_fuelType", 1);
    }

    public int getCarType(){
        return 6;
    }
    public void setCarType(int currMode) {
        prefs.edit().putInt("NaviModeBike_carType", currMode).apply();
    }

    public int getCarIcon(){
        return AtlanSmart.sharedPrefs.getInt("NaviModeBike_carIcon",
                kr.cyretro.atlantruck.manager.CarMarkType.UI_CARMARK_9.ordinal());
    }
    public void setCarIcon(int currMode) {
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeBike_carIcon", currMode).apply();
    }

    public int getFuelType(){
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
        prefs.edit().putInt("NaviModeBike_fuelType", fuelType).apply();
    }
}
