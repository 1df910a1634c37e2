/* Stand-in for the app's native map/route engine (the library behind kr.cyretro.atlantruck.jni.Natives):
 * no rendering, positioning or routing runs here. Each method answers as an engine with no data would:
 * output buffers are zeroed, sizes handed in are echoed back, and the rest report success. Where the
 * engine calls the app back (the call-ins in package jni), the stand-in does so with what it was handed;
 * a route or re-route request is answered as found, with one route in slot 0. Screen and map points convert
 * linearly around the map centre and scale the app last handed (JNIModuleDraw). */
#include <jni.h>
#include <math.h>
#include <stdarg.h>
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

/* Calls a static method of the app's class `name` (dotted). The app's classes are found through the
 * calling thread's context class loader (the app's loader), not FindClass, which would search the
 * loader of Natives. */
static jobject call_app(JNIEnv *env, const char *name, const char *method, const char *sig, ...) {
    jclass thread = (*env)->FindClass(env, "java/lang/Thread");
    jobject current = (*env)->CallStaticObjectMethod(env, thread,
            (*env)->GetStaticMethodID(env, thread, "currentThread", "()Ljava/lang/Thread;"));
    jobject loader = (*env)->CallObjectMethod(env, current,
            (*env)->GetMethodID(env, thread, "getContextClassLoader", "()Ljava/lang/ClassLoader;"));
    if (loader == NULL) return NULL;
    jclass loaderClass = (*env)->FindClass(env, "java/lang/ClassLoader");
    jclass cls = (jclass) (*env)->CallObjectMethod(env, loader,
            (*env)->GetMethodID(env, loaderClass, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;"),
            (*env)->NewStringUTF(env, name));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID id = (*env)->GetStaticMethodID(env, cls, method, sig);
    if (id == NULL) return NULL;
    jobject result = NULL;
    va_list args;
    va_start(args, sig);
    if (sig[strlen(sig) - 1] == 'V') (*env)->CallStaticVoidMethodV(env, cls, id, args);
    else result = (*env)->CallStaticObjectMethodV(env, cls, id, args);
    va_end(args);
    return result;
}

/* the request/response calls: a request, its size or command code, and a buffer for the answer */
#define EXCHANGE(name) \
    JNIEXPORT void FN(name)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) { clear(env, out); }

/* on start the engine asks the app for its storage folder and its version (answered by SetProgramVersion);
 * it starts with no route guided (below) */
static jint guiding, arrived, hasFix;
JNIEXPORT jint FN(InitEngine)(JNIEnv *env, jclass cls, jint appState) {
    guiding = arrived = 0;
    call_app(env, "kr.cyretro.atlantruck.jni.StoragePath", "getInternalStorageFilePath", "()Ljava/lang/String;");
    call_app(env, "kr.cyretro.atlantruck.jni.ProgramVersionCheck", "requestProgramVersion", "()V");
    return 0;
}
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
/* Guidance: a route request answered makes the route guided, and JNIMgrConfig answers its service data valid (1)
 * until the app ends the guidance (49) or cancels the route (JNIEngineModuleManager 3). Arrival: the goal the app
 * last handed (JNIMgrConfigCourseInfo's SetRouteflagInfo, 6: longitude and latitude in degrees first) becomes the
 * guided goal; a GPS position (NETParsing: longitude, latitude first) within 30 m of it finishes the guidance: the
 * drive info's finish flag (JNIMgrConfig 60) then answers 1 until the guidance ends */
static double goal[2], lastFix[2];

JNIEXPORT void FN(NETParsing)(JNIEnv *env, jclass cls, jbyteArray data) {
    double fix[2];
    (*env)->GetByteArrayRegion(env, data, 0, sizeof fix, (jbyte *) fix);
    double east = (fix[0] - goal[0]) * 111000 * cos(goal[1] * M_PI / 180), north = (fix[1] - goal[1]) * 111000;
    if (guiding && east * east + north * north <= 30 * 30) arrived = 1;
    memcpy(lastFix, fix, sizeof fix), hasFix = 1;
}
/* VMS events (vms.SearchVMS): command 4 clears them, 1 hands one over (type, x, y, link id as a double,
 * provider, title length, title; little-endian), 3 ends the list: the engine then guides the event it
 * picks, here the first one handed, through VMSMessage.getVMSMessage(title, provider, type, guide type 1) */
static jbyteArray vmsFirst;

JNIEXPORT void FN(JNIVMSVoiceData)(JNIEnv *env, jclass cls, jbyteArray data, jint len) {
    if (len == 4 || (len == 1 && vmsFirst == NULL && data != NULL)) {
        if (vmsFirst != NULL) (*env)->DeleteGlobalRef(env, vmsFirst);
        vmsFirst = len == 1 ? (*env)->NewGlobalRef(env, data) : NULL;
    } else if (len == 3 && vmsFirst != NULL) {
        jint head[7];
        (*env)->GetByteArrayRegion(env, vmsFirst, 0, 28, (jbyte *) head);
        jbyteArray title = (*env)->NewByteArray(env, head[6]);
        jbyte *event = (*env)->GetByteArrayElements(env, vmsFirst, NULL);
        (*env)->SetByteArrayRegion(env, title, 0, head[6], event + 28);
        (*env)->ReleaseByteArrayElements(env, vmsFirst, event, JNI_ABORT);
        call_app(env, "kr.cyretro.atlantruck.jni.VMSMessage", "getVMSMessage", "([BIII)V", title, head[5], head[0], 1);
    }
}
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

JNIEXPORT void FN(JNIEngineModuleManager)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 3) guiding = arrived = 0;
}
EXCHANGE(JNIModuleGPS)
EXCHANGE(JNIModuleSVC)
/* a route request (JNIViewSearchResult command 1) or a re-route (JNIRouteManager AUTO_REROUTE 2,
 * MANUAL_REROUTE 5) is answered on the calling thread, as the engine does once it has routed, through
 * RouteManager.getRouteResult(result 0, re-route, valid slot count 1, slots {1, 0}) */
static void route_found(JNIEnv *env, jboolean rerouting) {
    jintArray slots = (*env)->NewIntArray(env, 2);
    jint found[] = {1, 0};
    (*env)->SetIntArrayRegion(env, slots, 0, 2, found);
    guiding = 1;
    call_app(env, "kr.cyretro.atlantruck.manager.RouteManager", "getRouteResult", "(IZI[I)V", 0, rerouting, 1, slots);
}
JNIEXPORT void FN(JNIRouteManager)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 2 || size == 5) route_found(env, JNI_TRUE);
}
EXCHANGE(JNIRouteSummaryInfo)
EXCHANGE(JNISimpleRoute)
EXCHANGE(JNIChapterDetailRouteModeView)
EXCHANGE(JNIChapterSetRouteFlag)
EXCHANGE(JNIChapterSocialSpot)
/* JNIChapterMap: command 3 asks for the current position's address (UTF-8, zero-ended); with no map
 * data to look it up in, the stand-in names it plainly as the current position; the rest answer as EXCHANGE */
JNIEXPORT void FN(JNIChapterMap)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    static const char address[] = "현재 위치";
    clear(env, out);
    if (size == 3 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, sizeof address - 1, (const jbyte *) address);
}
EXCHANGE(JNIRecommendOnRoute)
JNIEXPORT void FN(JNIViewSearchResult)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 1) route_found(env, JNI_FALSE);
}
EXCHANGE(JNIViewAdvertisement)
EXCHANGE(JNITruckPenaltyOption)
EXCHANGE(JNISetSkyView)
EXCHANGE(JNIMgrConfigManager)
JNIEXPORT void FN(JNIMgrConfigCourseInfo)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 6 && in != NULL) (*env)->GetByteArrayRegion(env, in, 0, sizeof goal, (jbyte *) goal);
}
EXCHANGE(JNIMgrSimulSpeed)
EXCHANGE(JNIMgrScreenMode)
/* JNITruckService: the station list's data-load flag that the app sets (op 0) is kept and read back (op 1) */
static jint truckDataLoaded;
JNIEXPORT void FN(JNITruckService)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 0 && in != NULL) (*env)->GetByteArrayRegion(env, in, 0, 4, (jbyte *) &truckDataLoaded);
    if (size == 1 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, 4, (jbyte *) &truckDataLoaded);
}
EXCHANGE(JNIUserInput)
EXCHANGE(JNIRoadEventInfo)
EXCHANGE(JNIHotPlace)
EXCHANGE(JNIEVDynamicSearch)

/* JNIMgrConfig: the traffic-line setting (MgrConfig's Func_SetShowTpegLine, 9) and the simulation mode
 * (Func_SetSimulationMode, 4) are kept and read back (Func_GetShowTpegLine, 8; Func_GetSimulationMode, 3);
 * service data (1), the drive info (60) and the guidance's end (49) answer guidance and arrival (above); every other call answers
 * as EXCHANGE does */
static jint tpegLine, simulationMode;
JNIEXPORT void FN(JNIMgrConfig)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    clear(env, out);
    if (size == 9 && in != NULL) (*env)->GetByteArrayRegion(env, in, 0, 4, (jbyte *) &tpegLine);
    if (size == 8 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, 4, (jbyte *) &tpegLine);
    if (size == 4 && in != NULL) (*env)->GetByteArrayRegion(env, in, 0, 4, (jbyte *) &simulationMode);
    if (size == 3 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, 4, (jbyte *) &simulationMode);
    if (size == 1 && out != NULL) (*env)->SetByteArrayRegion(env, out, 0, 4, (jbyte *) &guiding);
    if (size == 60 && out != NULL) (*env)->SetByteArrayRegion(env, out, 136, 4, (jbyte *) &arrived);
    if (size == 49) guiding = arrived = 0;
}

/* JNIModuleDraw: the map the app last handed (ModuleDraw's draw record, ops 1 and 18; its centre, op 35;
 * centre and scale, op 11; the scale, op 25; the view's size, op 38, or edges, op 49) is kept, starting as the app's
 * initDrawInfo fills a new record over a 1080x1920 view. Screen and map points (fixed point, 2^19 a degree)
 * convert linearly around it: the view's middle is the map centre, its height spans the scale in metres.
 * Op 2 turns a screen point into a map point, op 22 a map point into a screen point; op 14, with or without input,
 * answers the kept centre (the record's float pair, then the fixed-point pair). Float points are metres on the
 * engine's plane and convert linearly around the record's two centres (its float and fixed-point pair): op 23 turns
 * one into a map point; op 42 answers the car's, at the map's first centre until a GPS position (NETParsing)
 * places it. The rest answer as EXCHANGE */
static jint centerX = 66575471, centerY = 19695361, scale = 5000, view[4] = {0, 0, 1080, 1920};
static jint recordCenter[2] = {66575471, 19695361};
static float floatCenter[2] = {310320.3f, 552005.5f}, start[2] = {310320.3f, 552005.5f};

JNIEXPORT void FN(JNIModuleDraw)(JNIEnv *env, jclass cls, jbyteArray in, jint size, jbyteArray out) {
    jint p[20] = {0};
    short s[4];
    clear(env, out);
    if (size == 14 && out != NULL) {
        jint center[2] = {centerX, centerY};
        (*env)->SetByteArrayRegion(env, out, 0, 8, (jbyte *) floatCenter);
        (*env)->SetByteArrayRegion(env, out, 8, 8, (jbyte *) center);
    }
    double perUnitX = 111000.0 / 524288 * cos(recordCenter[1] / 524288.0 * M_PI / 180), perUnitY = 111000.0 / 524288;
    if (size == 42 && out != NULL) {
        float car[2] = {start[0], start[1]};
        if (hasFix) car[0] = floatCenter[0] + (lastFix[0] * 524288 - recordCenter[0]) * perUnitX,
                car[1] = floatCenter[1] + (lastFix[1] * 524288 - recordCenter[1]) * perUnitY;
        (*env)->SetByteArrayRegion(env, out, 0, 8, (jbyte *) car);
    }
    if (in == NULL) return;
    (*env)->GetByteArrayRegion(env, in, 0, (*env)->GetArrayLength(env, in) < 80 ? (*env)->GetArrayLength(env, in) : 80, (jbyte *) p);
    if (size == 1 || size == 18) {
        memcpy(s, (jbyte *) p + 20, sizeof s);
        view[0] = s[0], view[1] = s[1], view[2] = s[0] + s[2], view[3] = s[1] + s[3], scale = p[7], centerX = p[14], centerY = p[15];
        memcpy(floatCenter, p + 18, sizeof floatCenter);
        recordCenter[0] = p[14], recordCenter[1] = p[15];
    }
    if (size == 23) {
        float *f = (float *) p;
        jint point[2] = {(jint) (recordCenter[0] + (f[0] - floatCenter[0]) / perUnitX), (jint) (recordCenter[1] + (f[1] - floatCenter[1]) / perUnitY)};
        (*env)->SetByteArrayRegion(env, out, 0, 8, (jbyte *) point);
    }
    if (size == 35) centerX = p[0], centerY = p[1];
    if (size == 11) centerX = p[0], centerY = p[1], scale = p[4];
    if (size == 25) scale = p[0];
    if (size == 38) view[0] = p[0], view[1] = p[1], view[2] = p[0] + p[2], view[3] = p[1] + p[3];
    if (size == 49) memcpy(view, p, sizeof view);
    double perPixel = (double) scale / (view[3] - view[1]) / 111000 * 524288;
    double midX = (view[0] + view[2]) / 2.0, midY = (view[1] + view[3]) / 2.0;
    if (size == 2) {
        jint point[2] = {(jint) (centerX + (p[0] - midX) * perPixel), (jint) (centerY - (p[1] - midY) * perPixel)};
        (*env)->SetByteArrayRegion(env, out, 0, 8, (jbyte *) point);
    }
    if (size == 22) {
        jint point[2] = {(jint) (midX + (p[0] - centerX) / perPixel), (jint) (midY - (p[1] - centerY) / perPixel)};
        (*env)->SetByteArrayRegion(env, out, 0, 8, (jbyte *) point);
    }
}
