/*
 * Keeps one settings object per navigation mode type plus a current mode, and lets callers read or
 * write a named setting of any mode by passing the mode and a getter or setter name as a string.
 * The typed wrappers each pick a method name and a fallback value, then go through getIntWith,
 * getFloatWith, getIntArrayWith, setIntWith or setFloatWith. Those look up the mode object and
 * call the method by reflection. A mode object that lacks the named method, or any failure, gives
 * the fallback for reads and false for writes. setCurrType swaps the current object and saves the
 * choice to preferences and MgrConfig.
 */
package kr.cyretro.atlantruck.mgrconfig.navimode;

import android.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartApp;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

public class NaviMode {
    private NaviModeType currType;
    /**
     * Set together with currType in the constructor and in both setCurrType overloads, to the
     * instance getObjectByType picks.
     */
    NaviModeBase currObject;
    /**
     * Each mode object is built once here and reused, so values cached in their fields are shared
     * by every caller that reaches them through this class.
     */
    NaviModeNormal naviModeNormal = new NaviModeNormal();
    NaviModeElectric naviModeElectric = new NaviModeElectric();
    NaviModeTruck naviModeTruck = new NaviModeTruck();
    NaviModeBike naviModeBike = new NaviModeBike();

    public NaviModeType getCurrType() {
        return currType;
    }

    public NaviModeBase getCurrObject() {
        return currObject;
    }

    public NaviMode() {
        PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance);
        // The starting type is whatever intToNaviModeType maps 2 to; only setCurrType changes it
        // afterwards and writes NaviMode_currMode.
        currType =  NaviModeType.intToNaviModeType(2);
        currObject = getObjectByType(currType);
    }

    /**
     * Calls a public no-argument method, including one inherited from NaviModeBase such as
     * getRouteOpt, and returns its result boxed; an unknown name throws NoSuchMethodException to
     * the caller.
     */
    private Object runGetMethodByName(Object object, String methodName) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        return object.getClass().getMethod(methodName).invoke(object);
    }

    /**
     * getMethod needs a one-parameter public method whose parameter type is exactly
     * parametersClass, so a setter taking float is not found when int.class is passed; invoke
     * unboxes the single element of parameters into that primitive.
     */
    private Object runSetMethodByName(Object object, String methodName, Object[] parameters, Class parametersClass) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        return object.getClass().getMethod(methodName, parametersClass).invoke(object, parameters);
    }

    /**
     * Used by the reflection helpers: an enum value not listed gives null after logging, and the
     * helpers turn null into their fallback. A null modeType throws NullPointerException at the
     * switch, which those helpers also catch.
     */
    public NaviModeBase getModeObjectByModeType(NaviModeType modeType){
        NaviModeBase object = null;
        switch (modeType) {
            case NORMAL:
                object = naviModeNormal;
                break;
            case ELECTRIC:
                object = naviModeElectric;
                break;
            case TRUCK:
                object = naviModeTruck;
                break;
            case BIKE:
                object = naviModeBike;
                break;
            default:
                DebugLog.logDebugTagged("mikim", "해당 네비모드가 없다 케이스 추가필요");
                break;
        }
        return object;
    }

    /**
     * Unlike getModeObjectByModeType this never returns null, falling back to the normal-mode
     * object. The cast to T is unchecked, so assigning the result to the wrong subclass, e.g.
     * NaviModeTruck t = getObjectByType(NORMAL), throws ClassCastException at the call site.
     */
    public <T extends NaviModeBase> T getObjectByType(NaviModeType modeType){
        T object;
        switch (modeType) {
            case NORMAL:
                object = (T)naviModeNormal;
                break;
            case ELECTRIC:
                object = (T)naviModeElectric;
                break;
            case TRUCK:
                object = (T)naviModeTruck;
                break;
            case BIKE:
                object = (T)naviModeBike;
                break;
            default:
                DebugLog.logDebugTagged("mikim","네비모드(일반차,전기차,트럭)범주를 벗어나는 값을 부름");
                object = (T)naviModeNormal;
                break;
        }
        return object;
    }

    /**
     * The cast needs the getter to return int or Integer; any other type or a null return throws
     * and is caught below. Example: getFuelTypeByModeType(ELECTRIC) finds no getFuelType on
     * NaviModeElectric, so NoSuchMethodException is logged and 2 comes back.
     */
    public int getIntWith(NaviModeType modeType, int defaultValue, String getMethodName) {
        try {
            try {
                NaviModeBase tempObject = getModeObjectByModeType(modeType);
                if (tempObject != null)
                    return (int) runGetMethodByName(tempObject, getMethodName);
                return defaultValue;
            } catch (Exception e) {
                DebugLog.logDebugTagged("mikim", e.getMessage());
                return defaultValue;
            }
        } catch (Throwable e) {
        }
        // Reached only when an Error, or something thrown while logging, escapes the inner handler
        // and is swallowed by the outer one.
        return defaultValue;
    }

    public int[] getIntArrayWith(NaviModeType modeType, int defaultValue, String getMethodName) {
        // Both slots hold the same value, which getRouteOptByModeType depends on for its TRUCK
        // check.
        int[] defaultArray = {defaultValue, defaultValue};
        try {
            try {
                NaviModeBase tempObject = getModeObjectByModeType(modeType);
                if (tempObject != null) {
                    int[] returnValue = (int[]) runGetMethodByName(tempObject, getMethodName);
                    // copyOf gives the caller a new array, so edits to it do not reach the mode's
                    // stored routeOpt; it also trims a longer array to two entries or pads a
                    // shorter one with zeros. A null array throws here and falls back to
                    // defaultArray.
                    return Arrays.copyOf(returnValue, 2);
                }
                return defaultArray;
            } catch (Exception e) {
                DebugLog.logDebugTagged("mikim", e.getMessage());
                return defaultArray;
            }
        } catch (Throwable e) {
        }
        return defaultArray;
    }

    /**
     * Returns true only when the mode object exists and the setter ran without throwing. Example:
     * setFuelTypeByModeType(ELECTRIC, 1) finds no setFuelType taking int on NaviModeElectric and
     * returns false, storing nothing.
     */
    public boolean setIntWith(NaviModeType modeType, int setValue, String setMethodName) {
        try {
            try {
                NaviModeBase tempObject = getModeObjectByModeType(modeType);
                if (tempObject != null) {
                    runSetMethodByName(tempObject, setMethodName, new Object[]{setValue}, int.class);
                    return true;
                }
                return false;
            } catch (Exception e) {
                DebugLog.logDebugTagged("mikim", e.getMessage());
                return false;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * The cast to float unboxes a Float, so a getter returning int or Integer throws
     * ClassCastException and the fallback is returned rather than a converted number.
     */
    public float getFloatWith(NaviModeType modeType, float defaultValue, String getMethodName) {
        try {
            try {
                NaviModeBase tempObject = getModeObjectByModeType(modeType);
                if (tempObject != null)
                    return (float) runGetMethodByName(tempObject, getMethodName);
                return defaultValue;
            } catch (Exception e) {
                DebugLog.logDebugTagged("mikim", e.getMessage());
                return defaultValue;
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    /**
     * Needs a setter with a primitive float parameter; one taking double or Float does not match.
     */
    public boolean setFloatWith(NaviModeType modeType, float setValue, String setMethodName) {
        try {
            try {
                NaviModeBase tempObject = getModeObjectByModeType(modeType);
                if (tempObject != null) {
                    runSetMethodByName(tempObject, setMethodName, new Object[]{setValue}, float.class);
                    return true;
                }
                return false;
            } catch (Exception e) {
                DebugLog.logDebugTagged("mikim", e.getMessage());
                return false;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Each wrapper fixes the reflected method name and the fallback; boolean wrappers treat only 1
     * as true, so a stored 2 reads as false. Example: getCameraForTruckByModeType(NORMAL) finds no
     * getCameraForTruck on NaviModeNormal, falls back to 0 and returns false.
     */
    public int getAvoidNarrowRoadByModeType(NaviModeType modeType){  return getIntWith(modeType, 2, "getAvoidNarrowRoad"); }
    public int getAvoidUTurnByModeType(NaviModeType modeType){ return getIntWith(modeType, 4, "getAvoidUTurn"); }
    public boolean getCameraForTruckByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getCameraForTruck") == 1; }
    public float getCarHeightByModeType(NaviModeType modeType){ return getFloatWith(modeType, 4.2f, "getCarHeight"); }
    public boolean getCarHeightUseByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getCarHeightUse") == 1; }
    public float getCarHeightValueByModeType(NaviModeType modeType){ return getFloatWith(modeType, 4.2f, "getCarHeightValue"); }
    public int getCarIconByModeType(NaviModeType modeType, int defaultValue){ return getIntWith(modeType, defaultValue, "getCarIcon"); }
    public int getCarTypeByModeType(NaviModeType modeType, int defaultValue){  return getIntWith(modeType, defaultValue,"getCarType"); }
    public int getCarWeightByModeType(NaviModeType modeType){  return getIntWith(modeType, 38,"getCarWeight"); }
    public boolean getCarWeightUseByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getCarWeightUse") == 1; }
    public int getCarWeightValueByModeType(NaviModeType modeType){ return getIntWith(modeType, 38, "getCarWeightValue"); }
    public int getChargeAgentByModeType(NaviModeType modeType, int defaultValue){  return getIntWith(modeType, defaultValue,"getChargeAgent"); }
    public int getChargeTypeByModeType(NaviModeType modeType, int defaultValue){ return getIntWith(modeType, defaultValue,"getChargeType"); }
    public boolean getDangerLimitByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getDangerLimit") == 1; }
    public int getEcoSpeedByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getEcoSpeed"); }
    public int getFuelTypeByModeType(NaviModeType modeType){  return getIntWith(modeType, 2,"getFuelType"); }
    /**
     * When the lookup fails, both slots hold selectedRouteType, so for TRUCK the equal-slot check
     * also swaps in the fixed pair. For BIKE the inherited getRouteOpt yields a copy of the stored
     * {16, 0}.
     */
    public int[] getRouteOptByModeType(NaviModeType modeType, int selectedRouteType){
        int[] routeOpt = getIntArrayWith(modeType, selectedRouteType, "getRouteOpt");
        if (modeType == NaviModeType.TRUCK && routeOpt[0] == routeOpt[1]) //트럭 온.오프가 둘다 같을경우 고정값을 줌
            return new int[]{131072, 524288};
        else
            return routeOpt;
    }
    /**
     * The fallback is 1, so a mode without getTimeLimit reads as true, unlike the other boolean
     * getters.
     */
    public boolean getTimeLimitByModeType(NaviModeType modeType){  return getIntWith(modeType,1, "getTimeLimit") == 1; }
    public int getTruckBrandByModeType(NaviModeType modeType){  return getIntWith(modeType, 0,"getTruckBrand"); }
    public int getHiPassByModeType(NaviModeType modeType, int defaultValue){
        return getIntWith(modeType,defaultValue,"getHiPass");
    }

    public int getMaxDrivenDistanceByModeType(NaviModeType modeType, int defaultValue){
        return getIntWith(modeType,defaultValue,"getMaxDrivenDistance");
    }

    /**
     * Setters mirror the getters, with boolean values stored as 1 or 0. Each returns false when
     * the mode lacks the setter, e.g. setRouteOptByModeType(BIKE, 4), because NaviModeBike has no
     * setRouteOpt.
     */
    public boolean setAvoidNarrowRoadByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setAvoidNarrowRoad"); }
    public boolean setAvoidUTurnByModeType(NaviModeType modeType, int setValue){ return setIntWith(modeType, setValue, "setAvoidUTurn"); }
    public boolean setCameraForTruckByModeType(NaviModeType modeType, boolean setValue){  return setIntWith(modeType, setValue ? 1 :0 ,"setCameraForTruck"); }
    public boolean setCarHeightByModeType(NaviModeType modeType, float setValue){ return setFloatWith(modeType, setValue, "setCarHeight"); }
    public boolean setCarHeightUseByModeType(NaviModeType modeType, boolean setValue){  return setIntWith(modeType, setValue ? 1 :0 ,"setCarHeightUse"); }
    public boolean setCarHeightValueByModeType(NaviModeType modeType, float setValue){ return setFloatWith(modeType, setValue, "setCarHeightValue"); }
    public boolean setCarIconByModeType(NaviModeType modeType, int setValue){ return setIntWith(modeType, setValue, "setCarIcon"); }
    public boolean setCarTypeByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setCarType"); }
    public boolean setCarWeightByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setCarWeight"); }
    public boolean setCarWeightUseByModeType(NaviModeType modeType, boolean setValue){  return setIntWith(modeType, setValue ? 1 :0 ,"setCarWeightUse"); }
    public boolean setCarWeightValueByModeType(NaviModeType modeType, int setValue){ return setIntWith(modeType, setValue, "setCarWeightValue"); }
    public boolean setChargeAgentByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setChargeAgent"); }
    public boolean setChargeTypeByModeType(NaviModeType modeType, int setValue){ return setIntWith(modeType, setValue,"setChargeType"); }
    public boolean setDangerLimitByModeType(NaviModeType modeType, boolean setValue){  return setIntWith(modeType, setValue ? 1 :0 ,"setDangerLimit"); }
    public boolean setEcoSpeedByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setEcoSpeed"); }
    public boolean setFuelTypeByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setFuelType"); }
    public boolean setRouteOptByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setRouteOpt"); }
    public boolean setTimeLimitByModeType(NaviModeType modeType, boolean setValue){  return setIntWith(modeType, setValue ? 1 :0 ,"setTimeLimit"); }
    public boolean setTruckBrandByModeType(NaviModeType modeType, int setValue){  return setIntWith(modeType, setValue,"setTruckBrand"); }
    public boolean setHiPassByModeType(NaviModeType modeType, int setValue){
        return setIntWith(modeType,setValue,"setHiPass");
    }
    public boolean setMaxDrivenDistanceByModeType(NaviModeType modeType, int setValue){
        return setIntWith(modeType,setValue,"setMaxDrivenDistance");
    }



    /**
     * newMode must be non-null: a null throws NullPointerException in getObjectByType before
     * anything is saved. The in-memory type and object change before the int value is saved and
     * passed to MgrConfig.
     */
    public void setCurrType(NaviModeType newMode) throws ClassNotFoundException {
        currType = newMode;
        currObject = getObjectByType(newMode);

        AtlanSmart.sharedPrefs.edit().putInt("NaviMode_currMode", newMode.getIntValue()).apply();
        MgrConfig.getInstance().SetNaviMode(newMode.getIntValue());
    }

    /**
     * Saves and forwards the raw int as given, not the int value of the type that
     * intToNaviModeType derived from it.
     */
    public void setCurrType(int newMode){
        currType = NaviModeType.intToNaviModeType(newMode);
        currObject = getObjectByType(currType);

        AtlanSmart.sharedPrefs.edit().putInt("NaviMode_currMode", newMode).apply();
        MgrConfig.getInstance().SetNaviMode(newMode);
    }

    /**
     * These return the shared instances themselves, so changes made through them are seen here and
     * through currObject.
     */
    public NaviModeNormal getNaviModeNormal() {
        return naviModeNormal;
    }
    public NaviModeElectric getNaviModeElectric() {
        return naviModeElectric;
    }
    public NaviModeTruck getNaviModeTruck() {
        return naviModeTruck;
    }
}
