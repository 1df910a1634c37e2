/* Stand-in for the app's native map/route engine (the library behind kr.cyretro.atlantruck.jni.Natives):
 * no rendering, positioning or routing runs here. Each method answers as an engine with no data would:
 * output buffers are zeroed, sizes handed in are echoed back, and the rest report success. */
#include <jni.h>
#include <string.h>

#define FN(name) JNICALL Java_kr_cyretro_atlantruck_jni_Natives_##name

static void clear(JNIEnv *env, jbyteArray out) {
    if (out == NULL) return;
    jsize n = (*env)->GetArrayLength(env, out);
    jbyte *p = (*env)->GetPrimitiveArrayCritical(env, out, NULL);
    if (p == NULL) return;
    memset(p, 0, (size_t) n);
    (*env)->ReleasePrimitiveArrayCritical(env, out, p, 0);
}

/* the request/response calls: a request, its size or command code, and a buffer for the answer */
#define EXCHANGE(name) \
    JNIEXPORT void FN(name)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) { clear(env, out); }

JNIEXPORT jint FN(InitEngine)(JNIEnv *env, jclass cls, jint appState) { return 0; }
JNIEXPORT jboolean FN(DRAWnativeInit)(JNIEnv *env, jclass cls, jboolean restore) { return JNI_TRUE; }
JNIEXPORT jboolean FN(DRAWnativeTerminate)(JNIEnv *env, jclass cls) { return JNI_TRUE; }
EXCHANGE(DRAWnativeRender)
JNIEXPORT void FN(onSurfaceCreated)(JNIEnv *env, jclass cls) {}
JNIEXPORT jint FN(JNIGetNetErrorCode)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void FN(JNISetAuthNo)(JNIEnv *env, jclass cls, jint authNo) {}
EXCHANGE(RealGPSNSVC2)
JNIEXPORT void FN(SetDensityDpi)(JNIEnv *env, jclass cls, jint densityDpi, jfloat ydpi, jint width,
        jint height, jboolean landscape, jboolean tablet, jfloat densityAdjust) {}
JNIEXPORT void FN(GPSParsing)(JNIEnv *env, jclass cls, jbyteArray data, jint len) {}
JNIEXPORT void FN(NETParsing)(JNIEnv *env, jclass cls, jbyteArray data) {}
JNIEXPORT void FN(JNIVMSVoiceData)(JNIEnv *env, jclass cls, jbyteArray data, jint len) {}
JNIEXPORT void FN(JNIResponseVoiceError)(JNIEnv *env, jclass cls, jbyteArray data, jint len) {}
JNIEXPORT void FN(JNIVMSVoiceDownload)(JNIEnv *env, jclass cls) {}
JNIEXPORT void FN(ClearTextureCache)(JNIEnv *env, jclass cls) {}
JNIEXPORT void FN(FinishConfigData)(JNIEnv *env, jclass cls) {}
JNIEXPORT void FN(IsPlaySound)(JNIEnv *env, jclass cls, jbyteArray out) { clear(env, out); }
JNIEXPORT void FN(SetMapMode)(JNIEnv *env, jclass cls, jint mode) {}
JNIEXPORT void FN(SoundStop)(JNIEnv *env, jclass cls, jint sound) {}
JNIEXPORT jint FN(JNISetCTTSpeedData)(JNIEnv *env, jclass cls, jbyteArray data, jint size, jint used) { return size; }
JNIEXPORT jint FN(WriteFileCTTData)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint FN(JNISetCTTLinkData)(JNIEnv *env, jclass cls, jbyteArray data, jint size, jint used) { return size; }
JNIEXPORT jint FN(JNIResetCTTLineData)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint FN(JNIParseBlockLinkData)(JNIEnv *env, jclass cls, jbyteArray data, jint size) { return size; }
JNIEXPORT void FN(SetStateID)(JNIEnv *env, jclass cls, jint id) {}
JNIEXPORT void FN(SetNextStateID)(JNIEnv *env, jclass cls, jint id) {}
JNIEXPORT void FN(SetPrevStateID)(JNIEnv *env, jclass cls, jint id) {}
JNIEXPORT void FN(SetConfigurationChanged)(JNIEnv *env, jclass cls, jint width, jint height, jint stateId) {}
JNIEXPORT void FN(SetSafeCamSVC)(JNIEnv *env, jclass cls) {}
JNIEXPORT jboolean FN(DrawIsMapDrawFinished)(JNIEnv *env, jclass cls) { return JNI_TRUE; }
JNIEXPORT void FN(SetDrawMapState)(JNIEnv *env, jclass cls, jint state) {}
JNIEXPORT void FN(JNIInsertHighwayCTTMap)(JNIEnv *env, jclass cls) {}
JNIEXPORT void FN(JNIInsertRegionCTTMap)(JNIEnv *env, jclass cls, jint regionCode) {}
JNIEXPORT void FN(JNIInsertAllCTTMap)(JNIEnv *env, jclass cls) {}
JNIEXPORT jint FN(isDrawCache)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void FN(JNIlastGestureEndTime)(JNIEnv *env, jclass cls, jlong time) {}

EXCHANGE(JNIEngineModuleManager)
EXCHANGE(JNIModuleDraw)
EXCHANGE(JNIModuleGPS)
EXCHANGE(JNIModuleSVC)
EXCHANGE(JNIRouteManager)
EXCHANGE(JNIRouteSummaryInfo)
EXCHANGE(JNISimpleRoute)
EXCHANGE(JNIChapterDetailRouteModeView)
EXCHANGE(JNIChapterSetRouteFlag)
EXCHANGE(JNIChapterSocialSpot)
EXCHANGE(JNIChapterMap)
EXCHANGE(JNIRecommendOnRoute)
EXCHANGE(JNIViewSearchResult)
EXCHANGE(JNIViewAdvertisement)
EXCHANGE(JNITruckPenaltyOption)
EXCHANGE(JNISetSkyView)
EXCHANGE(JNIMgrConfigManager)
EXCHANGE(JNIMgrConfigCourseInfo)
EXCHANGE(JNIMgrSimulSpeed)
EXCHANGE(JNIMgrScreenMode)
EXCHANGE(JNITruckService)
EXCHANGE(JNIUserInput)
EXCHANGE(JNIRoadEventInfo)
EXCHANGE(JNIHotPlace)
EXCHANGE(JNIEVDynamicSearch)

/* JNIMgrConfig: the traffic-line setting (MgrConfig's Func_SetShowTpegLine, 9) is kept and read back
 * (Func_GetShowTpegLine, 8); every other call answers as EXCHANGE does */
static jint tpegLine;
JNIEXPORT void FN(JNIMgrConfig)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 9 && in != NULL) (*env)->GetByteArrayRegion(env, in, 0, 4, (jbyte *) &tpegLine);
    if (size == 8 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, 4, (jbyte *) &tpegLine);
}
