/*
 * Normal-mode settings kept in default preferences under NaviModeNormal_ keys. Route option index
 * 1 and fuel type are loaded once and cached, while car type, icon and hi-pass are read on each
 * call.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.preference.PreferenceManager;

import kr.cyretro.atlantruck.AtlanSmartApp;

public class NaviModeNormal extends NaviModeBase {
    private Integer fuelType;

    NaviModeNormal(){
        prefs = PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance);
        // Index 0 stays 1; only index 1 is persisted.
        routeOpt = new int[]{1, prefs.getInt("NaviModeNormal_routeOpt", 4)};
        fuelType = prefs.getInt("NaviModeNormal_fuelType", 1);
    }

    public int getCarType(){  return prefs.getInt("NaviModeNormal_carType", 0); }
    public void setCarType(int carType) {
        prefs.edit().putInt("NaviModeNormal_carType", carType).apply();
    }

    public int getCarIcon(){
        return prefs.getInt("NaviModeNormal_carIcon",
                kr.cyretro.atlantruck.manager.CarMarkType.UI_CARMARK_1.ordinal());
    }
    public void setCarIcon(int currMode) {
        prefs.edit().putInt("NaviModeNormal_carIcon", currMode).apply();
    }

    public int getFuelType(){
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
        prefs.edit().putInt("NaviModeNormal_fuelType", fuelType).apply();
    }

    public int getHiPass(){  return prefs.getInt("NaviModeNormal_hiPass", 1); }
    public void setHiPass(int hiPass) {
        prefs.edit().putInt("NaviModeNormal_hiPass", hiPass).apply();
    }

    /**
     * Updates the shared array in place before saving, so getRouteOpt reflects it at once; e.g.
     * setRouteOpt(8) turns {1, 4} into {1, 8}.
     */
    public void setRouteOpt(int opt){
        routeOpt[1] = opt;
        prefs.edit().putInt("NaviModeNormal_routeOpt", opt).apply();
    }
}
