/*
 * Declares the Java side of a native library as static native methods with no Java bodies and no
 * state of their own. Each call runs in native code and throws UnsatisfiedLinkError if no
 * implementation has been linked in. The methods cover setup and drawing, GPS and network parsing,
 * voice data, CTT speed and link data, and state IDs. A large group of module and route calls all
 * share one shape: an input byte array, its length and a second byte array.
 */
package kr.cyretro.atlantruck.jni;

public class Natives {
    /**
     * Takes an app state code and returns an int status computed in native code, with no checking
     * on the Java side.
     */
    public static native int InitEngine(int appState);
    public static native boolean DRAWnativeInit(boolean bRestore);
    public static native boolean DRAWnativeTerminate();
    /**
     * The caller allocates pucOutData, and native code gets that same array and can write into it;
     * nLenData is passed separately, so it need not equal pucInData.length.
     */
    public static native void DRAWnativeRender(byte[] pucInData, int nLenData, byte[] pucOutData);
    public static native void onSurfaceCreated();
    public static native int JNIGetNetErrorCode();
    public static native void JNISetAuthNo(int nAuthNo);
    public static native void RealGPSNSVC2(byte[] pbIPBuf, int nBufSize, byte[] byGetBuffer);
    /**
     * Passes all screen metrics in one call; Java int, float and boolean arrive as jint, jfloat
     * and jboolean.
     */
    public static native void SetDensityDpi(int densityDpi, float ydpi, int screenWidth, int screenHeight, boolean isLandscape, boolean isTablet, float densityAdjust);
    /**
     * GPSParsing takes an explicit read length, while NETParsing takes only the array.
     */
    public static native void GPSParsing(byte[] pcData, int nReadLen);
    public static native void NETParsing(byte[] pcData);

    public static native void JNIVMSVoiceData(byte[] pcData, int nReadLen);
    public static native void JNIResponseVoiceError(byte[] pcData, int nReadLen);
    public static native void JNIVMSVoiceDownload();

    public static native void ClearTextureCache();
    public static native void FinishConfigData();
    public static native void IsPlaySound(byte[] byGetBuffer);
    public static native void SetMapMode(int nMapMode);
    public static native void SoundStop(int byGetBuffer);
    /**
     * The CTT setters return an int and pass nIsUsed through as a plain int.
     */
    public static native int JNISetCTTSpeedData(byte[] byGetBuffer, int nSize, int nIsUsed);
    public static native int WriteFileCTTData();
    public static native int JNISetCTTLinkData(byte[] byGetBuffer, int nSize, int nIsUsed);
    public static native int JNIResetCTTLineData();
    public static native int JNIParseBlockLinkData(byte[] byGetBuffer, int nSize);
    /**
     * Current, next and previous state IDs each have their own setter taking one int.
     */
    public static native void SetStateID(int nStateID);
    public static native void SetNextStateID(int nStateID);
    public static native void SetPrevStateID(int nStateID);
    public static native void SetConfigurationChanged(int wWidth, int wHeight, int  nStateID);
    public static native void SetSafeCamSVC();
    public static native boolean DrawIsMapDrawFinished();
    public static native void SetDrawMapState(int nIsMapDrawState);

    public static native void JNIInsertHighwayCTTMap();
    public static native void JNIInsertRegionCTTMap(int nRegionCode);
    public static native void JNIInsertAllCTTMap();
    public static native  int isDrawCache();

    /**
     * The time value is a Java long, so JNI receives it as a 64-bit jlong.
     */
    public static native void JNIlastGestureEndTime(long mLastGestureEndTime);

    /**
     * From here on, every method takes byGetBuffer, its size nSize and byGetInfoBuffer and returns
     * void, so the arrays are the only data the call exchanges directly with its caller.
     */
    public static native void JNIEngineModuleManager(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIModuleDraw(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIModuleGPS(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIModuleSVC(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);

    public static native void JNIRouteManager(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIRouteSummaryInfo(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNISimpleRoute(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIChapterDetailRouteModeView(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIChapterSetRouteFlag(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIChapterSocialSpot(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIChapterMap(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIRecommendOnRoute(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIViewSearchResult(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIViewAdvertisement(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNITruckPenaltyOption(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNISetSkyView(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIMgrConfigManager(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIMgrConfig(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIMgrConfigCourseInfo(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIMgrSimulSpeed(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIMgrScreenMode (byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNITruckService(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);

    public static native void JNIUserInput(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIRoadEventInfo(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
    public static native void JNIHotPlace(byte[] byGetBuffer, int nSize,byte[] byGetInfoBuffer);

    public static native void JNIEVDynamicSearch(byte[] byGetBuffer, int nSize, byte[] byGetInfoBuffer);
}
