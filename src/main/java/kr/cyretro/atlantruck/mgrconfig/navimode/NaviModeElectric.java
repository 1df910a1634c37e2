/*
 * Electric-mode settings kept under NaviModeElectric_ keys. Route option index 1, charge type,
 * charge agent and maximum driven distance are loaded once here and cached, and each setter
 * updates its field before saving. Car type and hi-pass have no field and are read from prefs on
 * every call. Setters write through AtlanSmart.sharedPrefs.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.preference.PreferenceManager;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartApp;

public class NaviModeElectric extends NaviModeBase {

    private Integer chargeType;
    private Integer chargeAgent;
    private Integer maxDrivenDistance;

    NaviModeElectric(){
        prefs = PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance);
        // Index 0 is fixed at 1 and never saved; only index 1 comes from NaviModeElectric_routeOpt
        // and is written back by setRouteOpt.
        routeOpt = new int[]{1, prefs.getInt("NaviModeElectric_routeOpt", 4)};

        chargeType = prefs.getInt("NaviModeElectric_chargeType", 0); //전기차 전용
        chargeAgent = prefs.getInt("NaviModeElectric_chargeAgent", 4194303); //전기차 전용
        maxDrivenDistance = prefs.getInt("NaviModeElectric_maxDrivenDistance", 400); //전기차 전용
    }

    public int getCarType(){  return prefs.getInt("NaviModeElectric_carType", 0); }
    public void setCarType(int carType) {
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_carType", carType).apply();
    }

    public int getCarIcon(){
        return AtlanSmart.sharedPrefs.getInt("NaviModeElectric_carIcon",
                kr.cyretro.atlantruck.manager.CarMarkType.UI_CARMARK_1.ordinal());
    }
    public void setCarIcon(int currMode) {
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_carIcon", currMode).apply();
    }

    public int getChargeAgent() {
        return chargeAgent;
    }

    public int getChargeType() {
        return chargeType;
    }

    public int getMaxDrivenDistance(){
        return maxDrivenDistance;
    }

    public int getHiPass(){  return prefs.getInt("NaviModeElectric_hiPass", 1); }
    public void setHiPass(int hiPass) {
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_hiPass", hiPass).apply();
    }

    public void setMaxDrivenDistance(int maxDrivenDistance){
        this.maxDrivenDistance = maxDrivenDistance;
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_maxDrivenDistance", maxDrivenDistance).apply();
    }

    /**
     * Changes the shared array in place, so getRouteOpt sees it at once; e.g. setRouteOpt(8) turns
     * {1, 4} into {1, 8}.
     */
    public void setRouteOpt(int opt){
        routeOpt[1] = opt;
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_routeOpt", opt).apply();
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_chargeType", chargeType).apply();
    }

    public void setChargeAgent(int chargeAgent) {
        this.chargeAgent = chargeAgent;
        AtlanSmart.sharedPrefs.edit().putInt("NaviModeElectric_chargeAgent", chargeAgent).apply();
    }
}
