/*
 * Keeps the truck navigation mode's settings in the app's default SharedPreferences, under keys
 * that start with "NaviModeTruck_". The constructor reads most settings once into fields and falls
 * back to defaults when a key is absent. Setters update the field and write the key with apply(),
 * so the disk write is asynchronous. Getters return the cached field, except car type, car icon
 * and hi-pass, which read preferences on every call. Yes/no settings are stored as booleans but
 * exchanged as ints, where exactly 1 means true. routeOpt, inherited with prefs, has a fixed first
 * slot and a user-chosen second slot.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.preference.PreferenceManager;

import kr.cyretro.atlantruck.AtlanSmartApp;

public class NaviModeTruck extends NaviModeBase {
	private Float   carHeightValue;
	private Boolean carHeightUse;
	private Float   carHeight;
	private Integer carWeightValue;
	private Boolean carWeightUse;
	private Integer carWeight;
	private Integer avoidNarrowRoad;
	private Integer avoidUTurn;
	private Boolean timeLimit;
	private Boolean dangerLimit;
	private Boolean cameraForTruck;
	private Integer ecoSpeed;
	private Integer brand;
	private Integer	fuelType;
	
	NaviModeTruck() {
		routeOpt = new int[2];
		// prefs must be assigned before any read below; it comes from the application-wide
		// context, so the same values are seen by every instance.
		prefs = PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance);
		int tmpOpt = prefs.getInt("NaviModeTruck_routeOpt", 524288);
		// A stored route option that isExistRouteOpt does not recognise is replaced by the default
		// and written back, so the bad value is not read again next time.
		if(isExistRouteOpt(tmpOpt) == false)
		{					
			prefs.edit().putInt("NaviModeTruck_routeOpt", 524288).apply();
			tmpOpt = 524288;
		}

		// Slot 0 is always 131072, whatever is stored; only slot 1 follows the saved preference.
		routeOpt[0] = 131072;
		routeOpt[1] = tmpOpt;

		// carHeightValue and carHeight are separate keys with the same 4.2 default; changing one
		// never changes the other.
		carHeightValue = prefs.getFloat("NaviModeTruck_carHeightValue", (float) 4.2);		
		carHeightUse   = prefs.getBoolean("NaviModeTruck_carHeightUse", true);
		carHeight      = prefs.getFloat("NaviModeTruck_carHeight", (float) 4.2);

		// Weight works like height: a value and a use flag, with the flag off by default, so
		// weight is unused until setCarWeightUse(1).
		carWeightValue = prefs.getInt("NaviModeTruck_carWeightValue", 38);
		carWeightUse   = prefs.getBoolean("NaviModeTruck_carWeightUse", false);
		carWeight	   = prefs.getInt("NaviModeTruck_carWeight", 38);
		
		avoidNarrowRoad = prefs.getInt("NaviModeTruck_avoidNarrowRoad", 2);
		avoidUTurn      = prefs.getInt("NaviModeTruck_avoidUTurn", 0);
		timeLimit       = prefs.getBoolean("NaviModeTruck_timeLimit", true);
		dangerLimit     = prefs.getBoolean("NaviModeTruck_dangerLimit", false);
		cameraForTruck  = prefs.getBoolean("NaviModeTruck_cameraForTruck", false);
		ecoSpeed		= prefs.getInt("NaviModeTruck_ecoSpeed", 0);
		brand			= prefs.getInt("NaviModeTruck_truckBrand", 0);
		fuelType		= prefs.getInt("NaviModeTruck_fuelType", 2);
	}

	/**
	 * The option is saved without going through isExistRouteOpt; if it is not one of the four
	 * accepted values, the constructor replaces it with 524288 on the next load.
	 */
	public void setRouteOpt(int opt)
	{
		routeOpt[1] = opt;
		prefs.edit().putInt("NaviModeTruck_routeOpt", opt).apply();
	}
	/**
	 * Read from preferences on each call; 3 is returned until setCarType stores a value.
	 */
	public int getCarType() {
		return prefs.getInt("NaviModeTruck_carType", 3);
	}
	public void setCarType(int type) {
		prefs.edit().putInt("NaviModeTruck_carType", type).apply(); 					
	}
	public float getCarHeight() {
		return carHeight;
	}
	public void setCarHeight(float heightVal) {
		carHeight = heightVal;
		prefs.edit().putFloat("NaviModeTruck_carHeight", heightVal).apply();					
	}
	public float getCarHeightValue() {
		return carHeightValue;
	}
	public void setCarHeightValue(float heightValueVal) {
		carHeightValue = heightValueVal;
		prefs.edit().putFloat("NaviModeTruck_carHeightValue", heightValueVal).apply();					
	}
	public int getCarHeightUse() {
		return carHeightUse ? 1:0;
	}
	/**
	 * Only exactly 1 enables the setting: 1 stores true, while 0, 2 or -1 all store false, and
	 * getCarHeightUse then returns 0.
	 */
	public void setCarHeightUse(int heightUse) {
		carHeightUse = heightUse == 1 ? true:false;
		prefs.edit().putBoolean("NaviModeTruck_carHeightUse", heightUse == 1 ? true:false).apply();					
	}
	public int getCarWeightValue() {
		return carWeightValue;
	}
	public void setCarWeightValue(int weightValue) {
		carWeightValue = weightValue;
		prefs.edit().putInt("NaviModeTruck_carWeightValue", weightValue).apply();					
	}
	public int getCarWeightUse() {
		return carWeightUse ? 1:0;
	}
	/**
	 * Same rule as setCarHeightUse: any value other than 1 turns weight use off.
	 */
	public void setCarWeightUse(int weightUse) {
		carWeightUse = weightUse == 1 ? true:false;
		prefs.edit().putBoolean("NaviModeTruck_carWeightUse", weightUse == 1 ? true:false).apply();					
	}
	public int getCarWeight() {
		return carWeight;
	}
	public void setCarWeight(int weight) {
		carWeight = weight;
		prefs.edit().putInt("NaviModeTruck_carWeight", weight).apply();					
	}

	public int getAvoidNarrowRoad() {
		return avoidNarrowRoad;
	}
	public void setAvoidNarrowRoad(int narrowRoad) {
		avoidNarrowRoad = narrowRoad;
		prefs.edit().putInt("NaviModeTruck_avoidNarrowRoad", narrowRoad).apply();					
	}
	public int getAvoidUTurn() {
		return avoidUTurn;
	}
	public void setAvoidUTurn(int slipRoad) {
		avoidUTurn = slipRoad;
		prefs.edit().putInt("NaviModeTruck_avoidUTurn", slipRoad).apply();					
	}
	public int getTimeLimit() {
		return timeLimit ? 1:0;
	}
	/**
	 * Any value other than 1 stores false, so getTimeLimit returns only 1 or 0.
	 */
	public void setTimeLimit(int limit) {
		timeLimit = limit == 1?true:false;
		prefs.edit().putBoolean("NaviModeTruck_timeLimit", limit == 1?true:false).apply();					
	}
	public int getDangerLimit() {
		return dangerLimit ? 1:0;
	}
	public void setDangerLimit(int limit) {
		dangerLimit = limit == 1?true:false;
		prefs.edit().putBoolean("NaviModeTruck_dangerLimit", limit == 1?true:false).apply();					
	}
	public int getCameraForTruck() {
		return cameraForTruck ? 1:0;
	}
	public void setCameraForTruck(int camera) {
		cameraForTruck = camera == 1?true:false;
		prefs.edit().putBoolean("NaviModeTruck_cameraForTruck", camera == 1?true:false).apply();					
	}
	
	
	public int getEcoSpeed() {
		return ecoSpeed;
	}
	public void setEcoSpeed(int speed) {
		ecoSpeed = speed;
		prefs.edit().putInt("NaviModeTruck_ecoSpeed", speed).apply();					
	}
	public int getFuelType() {
		return fuelType;
	}
	public int getCarIcon() {
		// With no stored icon, the default is the ordinal of UI_CARMARK_TRUCK, so the value shifts
		// if that enum's order changes.
		return prefs.getInt("NaviModeTruck_carIcon", kr.cyretro.atlantruck.manager.CarMarkType.UI_CARMARK_TRUCK.ordinal());
	}
	public void setCarIcon(int carIcon) {
		prefs.edit().putInt("NaviModeTruck_carIcon", carIcon).apply();
	}
	
	public void setFuelType(int type) {
		fuelType = type;
		prefs.edit().putInt("NaviModeTruck_fuelType", type).apply();					
	}
	public int getTruckBrand() {
		return brand;
	}
	public void setTruckBrand(int brand) {
		this.brand = brand;
		prefs.edit().putInt("NaviModeTruck_truckBrand", brand).apply();					
	}
	/**
	 * Not cached: each call reads the preference, with 1 as the default.
	 */
	public int getHiPass() {
		return prefs.getInt("NaviModeTruck_hiPass", 1);					
	}
	public void setHiPass(int hiPass) {
		prefs.edit().putInt("NaviModeTruck_hiPass", hiPass).apply();					
	}

	/**
	 * Accepts just these four values; the constructor's default 524288 and the fixed slot-0 value
	 * 131072 are among them.
	 */
	public static Boolean isExistRouteOpt(int routeopt)
	{
		if(routeopt  == 131072
				|| routeopt  == 262144
				|| routeopt  == 524288
				|| routeopt  == 1048576) {
			return true;
		}
		return false;
	}
}
