/*
 * Runs a bound Android service that keeps location, sensor and route-guidance state moving while
 * navigating, and can show a draggable overlay with turn and speed-warning panels. Fixes come from
 * LocationManager listeners, a fused last-location poll at startup and an NMEA listener. They are
 * filtered, written into MgrConfig's shared GPS info and passed to native code through Natives.
 * onBind posts the foreground notification and hands the bind intent to handleCommand, which
 * starts or stops a one-second timer driving periodicUpdate; each tick refreshes the overlay on
 * the activity's UI thread and launches reroute or route requests on worker threads. Static timers
 * started in onCreate run trip, battery, driver-position and NTP tasks until onDestroy cancels
 * them.
 */
package kr.cyretro.atlantruck;

import navigation.AppNavigator;

import android.annotation.SuppressLint;

import app.config.AppPaths;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.location.OnNmeaMessageListener;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import gsondata.DriverTypeLogManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.CautionSoundHelper;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.NTPManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.TurnIconMapper;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.modulegps.ProbeDataManager;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.obclass.ObTopBar;
import kr.cyretro.atlantruck.struct.PoiInfo;
import kr.cyretro.atlantruck.service.SatState;
import kr.cyretro.atlantruck.utils.BitmapUtils;
import kr.cyretro.atlantruck.utils.DebugLog;

import timber.log.Timber;

/**
 * Also receives sensor callbacks for itself. onBind registers it for the light sensor, and
 * onSensorChanged handles rotation-vector events as well, but only on navigator state 117. Much of
 * the state is static, so overlay views, timers, the NMEA listener and the last command are shared
 * by every instance of the service.
 */
public class AtlanSmartService extends Service implements SensorEventListener {

    public static String cachedString = "";
    /**
     * Provider name of the latest fix that got past the simulation and agreement checks in the
     * location listener; compared with "network" and "gps" there.
     */
    public static String providerName = "";
    /**
     * Wall-clock milliseconds at which the listener last accepted a fix, taken after the same
     * checks that set providerName.
     */
    public static long lastFixTime;
    /**
     * Mirrors the status that onProviderEnabled, onProviderDisabled and onStatusChanged report for
     * the "gps" or "fused" provider; stays at TEMPORARILY_UNAVAILABLE until one of them fires.
     */
    public static int providerStatus = LocationProvider.TEMPORARILY_UNAVAILABLE;
    /**
     * Set once in onCreate to the wall-clock start time of the service.
     */
    public static long serviceStartTime;
    /**
     * Set true by the first fix that passes the listener's checks; no code in this class sets it
     * back to false.
     */
    public static boolean hasGpsFix;
    /** The fused location client while the service runs. */
    public static FusedLocationProviderClient locationClient;
    /** Satellites used in the last GGA fix. */
    public static int satelliteCount;
    /** A network-provider fix has arrived and the provider was not disabled since. */
    public static boolean networkLocationValid;
    /**
     * Last probe record built from a fix, by the location listener or by the NMEA listener in
     * offline mode, and handed to saveGpsData right after.
     */
    public static PoiInfo matchedPosition;
    /**
     * GGA horizontal dilution times ten, clamped so that 255 stands for "no usable value".
     * Example: a field of "1.2" gives 12, "0.0" gives 0 and becomes 255, and "30.0" gives 300 and
     * becomes 255.
     */
    public static int gpsAccuracy = 255;

    /**
     * Created in onCreate, which runs on the main thread, so showWindowTask and the overlay it
     * creates are handled on the main looper.
     */
    static Handler delayedHandler;
    static Runnable showWindowTask;
    /**
     * True while gpsResetTask is posted after a non-GPS fix, so that later non-GPS fixes do not
     * post it again.
     */
    static boolean gpsFallbackPending = false;

    /**
     * Cleared by gpsResetTask when no accepted GPS fix arrives within 3 s of a non-GPS fix; set
     * back to true by the next accepted GPS fix.
     */
    public static boolean gpsAllowed = true;

    /**
     * Decides whether candidate should replace current. Anything wins over a null current. A fix
     * more than two minutes newer wins outright and one more than two minutes older loses.
     * Otherwise higher accuracy wins, then a newer fix that is not less accurate, then a newer fix
     * from the same provider that is at most 200 less accurate. Example: 30 s newer with accuracy
     * 20 against 10 gives a difference of 10, so it wins only when the providers match.
     */
    public boolean isBetterLocation(Location candidate, Location current) {
        if (current == null) return true;

        long timeDiff = candidate.getTime() - current.getTime();
        boolean isSignificantlyLonger = timeDiff > LOCATION_TIME_WINDOW_MS;
        boolean isSignificantlyShorter = timeDiff < -LOCATION_TIME_WINDOW_MS;
        boolean isLonger = timeDiff > 0;
        if (isSignificantlyLonger) return true;
        if (isSignificantlyShorter) return false;

        // The float difference is truncated to int, so differences under 1 count as equal
        // accuracy: 10.7 against 10.2 gives 0, which makes the fix neither more nor less accurate.
        int accuracyDiff = (int) (candidate.getAccuracy() - current.getAccuracy());
        boolean isLessAccurate = accuracyDiff > 0;
        boolean isMoreAccurate = accuracyDiff < 0;
        boolean isMuchLessAccurate = accuracyDiff > 200;
        boolean isMultiProviderNewer = isLonger && !isLessAccurate;

        if (isMoreAccurate) return true;
        if (isMultiProviderNewer) return true;
        // equalsNullSafe treats two null providers as equal, so two fixes with no provider can
        // still pass this rule.
        if (isLonger && !isMuchLessAccurate && equalsNullSafe(candidate.getProvider(), current.getProvider())) {
            return true;
        }
        return false;
    }

    /**
     * Compares two strings that may be null: true when both are null or when equals holds.
     */
    private boolean equalsNullSafe(String a, String b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * Overlay views follow. createFloatingWindow assigns all of them, while removeFloatingWindow
     * nulls only floatingLayout and windowManager, so the other fields keep pointing at the last
     * inflated views.
     */
    @SuppressLint("StaticFieldLeak")
    private static RelativeLayout floatingLayout;
    @SuppressLint("StaticFieldLeak")
    private static LinearLayout topBar;
    @SuppressLint("StaticFieldLeak")
    private static ImageView mainTurnImage;
    @SuppressLint("StaticFieldLeak")
    private static ImageView mainTurnBackground;
    @SuppressLint("StaticFieldLeak")
    private static TextView rightDistanceText;
    @SuppressLint("StaticFieldLeak")
    private static ImageView nextTurnImage;
    @SuppressLint("StaticFieldLeak")
    private static TextView nextTurnDistanceText;
    @SuppressLint("StaticFieldLeak")
    private static WindowManager windowManager;

    @SuppressLint("StaticFieldLeak")
    private static LinearLayout overSpeedLayout;
    @SuppressLint("StaticFieldLeak")
    private static ImageView speedBackground;
    @SuppressLint("StaticFieldLeak")
    private static TextView speedLimitText;
    @SuppressLint("StaticFieldLeak")
    private static TextView currentSpeedText;
    @SuppressLint("StaticFieldLeak")
    private static TextView currentSpeedUnitText;
    @SuppressLint("StaticFieldLeak")
    private static TextView warningInfoText1;
    @SuppressLint("StaticFieldLeak")
    private static TextView warningInfoText2;
    @SuppressLint("StaticFieldLeak")
    private static TextView warningInfoText3;

    /**
     * Set true at the start of createFloatingWindow. Set false by removeFloatingWindow or when
     * creation throws. periodicUpdate draws only while it is true.
     */
    public static boolean floatingWindowShown = false;
    /**
     * Set true by the first accepted or attempted GPS fix in the listener's service or safe-camera
     * branch; reset in onCreate.
     */
    public static boolean cameraActive = false;

    public MgrConfig mgrConfig;
    public AppState appData;
    public Resources resources;
    public static int windowWidth = 150;
    public static int windowHeight = 150;
    /**
     * Message codes for uiHandler. refreshTurnIcon also receives them as its type and tests the
     * literals 1 and 2, so changing these values changes which icon variant is drawn.
     */
    private static final int MSG_GREEN_ICON = 1;
    /**
     * Values of the "command" intent extra read by handleCommand; MODE_NONE is also the default
     * when the extra is absent.
     */
    public static final int MODE_NONE = 0;
    private static final int MSG_WHITE_ICON = 2;
    public static final int MODE_ACTIVE = 1;
    /**
     * When true, the next NMEA message stops the service instead of being handled.
     */
    boolean stopRequested = false;
    /**
     * Id of the running notification that onBind posts and startForeground uses; onDestroy and the
     * one-hour idle exit cancel it.
     */
    public static final int NOTIFICATION_ID = 5;
    public static final int ALT_NOTIFICATION_ID = 6;
    /**
     * Turn icon codes for this tick from TurnIconMapper, with -1 replaced by 14 in highway mode.
     */
    private int mainTurnCode;
    private int nextTurnCode;
    /**
     * Codes last drawn, compared on each tick so the bitmap is decoded again only when something
     * changed.
     */
    private int lastMainTurnCode;
    private int lastNextTurnCode;
    /**
     * Metres to the next manoeuvre and to the one after. updateNavigationUi raises turnDistance to
     * at least 10 and rounds nextTurnDistance up to 10 m.
     */
    private int turnDistance;
    private int nextTurnDistance;
    /**
     * Static, so every instance shares it. handleCommand ignores a command equal to it, and
     * onDestroy resets it so a later MODE_ACTIVE is not dropped as a repeat.
     */
    private static int lastCommand = 0;
    NotificationCompat.Builder notificationBuilder;

    NotificationManager notificationManager;
    NotificationChannel notificationChannel;

    /**
     * Timer thread that runs periodicUpdate once per second while MODE_ACTIVE holds; at most one
     * rgUpdateTask is scheduled on it at a time.
     */
    private static Timer rgUpdateTimer;
    /**
     * Milliseconds when MODE_ACTIVE arrived, or 0 after MODE_NONE. Passed to saveGpsData, and used
     * by periodicUpdate to end the TPEG and drive-log steps after m_GPSLogSendTimeOnBackground.
     */
    public static long naviStartTime;
    private TimerTask rgUpdateTask;

    /**
     * Two minutes, the age gap past which isBetterLocation decides by time alone.
     */
    private static final int LOCATION_TIME_WINDOW_MS = 1000 * 60 * 2;
    /**
     * Wall-clock time of the last ten-second map-match and address refresh in periodicUpdate;
     * starting at 0 makes the first tick refresh.
     */
    long lastGpsPollTime = 0;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * lastLocation is set by accepted GPS fixes and by the startup poll, and once set it ends that
     * poll; latestLocation is set only by the startup poll and is what restoreLastLocation copies
     * back.
     */
    public static Location lastLocation;
    public static Location latestLocation;

    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient gmsLocationSettings;
    private Location pendingLocation = null;
    private ModuleDraw drawManager;
    SensorManager sensorManager;
    Sensor rotationSensor;
    /**
     * 3x3 rotation matrix and azimuth, pitch and roll in radians from SensorManager;
     * orientationValues[0] is turned into degrees in place.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationValues = new float[3];
    /**
     * Heading in degrees last sent to ModuleDraw; changes of 1 degree or less are not sent.
     */
    private float lastCompassHeading = 0;
    Sensor lightSensor;
    /**
     * gpsHandler posts gpsResetTask, which clears gpsAllowed; an accepted GPS fix removes it
     * first.
     */
    Handler gpsHandler = null;
    Runnable gpsResetTask = null;
    /**
     * Drives the startup poll that repeats requestLastLocation every 100 ms until a location is
     * found or the call cap is reached.
     */
    private Handler locationPollHandler = null;
    private Runnable locationPollTask = null;
    private static SharedPreferences preferences;
    /**
     * mapCentered becomes true after the first centring in updateGpsPosition. needsInitialCenter
     * marks that the stored GPS info had no positive coordinates before the first accepted fix.
     */
    private boolean mapCentered = false;
    private boolean needsInitialCenter = false;

    /**
     * Direction and lane values of the icons last drawn. resetTurnState sets them to -1 so the
     * next tick sees a change and redraws, and refreshTurnIcon reads them to choose the green or
     * pass variant.
     */
    private int lastMainIconX;
    private int lastMainIconY;
    private int lastNextIconX;
    private int lastNextIconY;

    /**
     * Receives reroute results. Code 0 applies the new route: truck mode records NAVISEL_REROUTE
     * when a retry was issued, then the route items are cleared and route data is fetched again
     * before chapters are rebuilt.
     */
    RouteManager.RouteResultListener routeListener = new RouteManager.RouteResultListener() {
        // Codes 820 to 823 in truck mode start another reroute with this same listener and set
        // rerouteRequested, so the next success stores NAVISEL_REROUTE. Every result, whatever its
        // code, then clears the engine's reroute flag and routeRequestPending.
        @Override
        public void onRouteResult(boolean isSuccess, boolean isPreempted, int returnCode) {
            if (returnCode == 0) {
                if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                    if (rerouteRequested) {
                        MgrConfig.getInstance().m_nSelectRouteOption = NAVISEL_REROUTE;
                    }
                }
                // The route item list is emptied before the truck-limit, safe-info, link-count and
                // link-info queries refill state; buildChapterList runs after all of them.
                AppState.getInstance().routeItems.clear();
                ComponentManager.resumeCurrent();
                MgrConfig.getInstance().GetTruckLimitCateData();
                MgrConfig.getInstance().GetSafeInfo();
                MgrConfig.getInstance().GetTotalLinkCount();
                MgrConfig.getInstance().GetRouteLinkInfo();
                RouteChapterManager.getInstance().buildChapterList(0, false);
            } else if (returnCode == 820 || returnCode == 821 || returnCode == 822 || returnCode == 823) {
                if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                    RouteManager.Reroute(NAVISEL_REROUTE, this);
                    rerouteRequested = true;
                }
            }
            // Clearing both the cached and the engine reroute flag keeps periodicUpdate from
            // starting a second reroute for the request just answered.
            MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag = 0;
            MgrConfig.getInstance().SetReRouteFlag(0);
            routeRequestPending = false;
        }
    };

    /**
     * mainIconVisible and nextIconVisible record whether the coloured variant was last drawn, so a
     * change in within-distance status forces a redraw.
     */
    private boolean mainIconVisible = false;
    private boolean nextIconVisible = false;
    /**
     * True while a blink loop runs through uiHandler; it stops updateNavigationUi from starting a
     * second loop until resetTurnState clears it.
     */
    private boolean speedWarningShown = false;
    private int touchSlop;
    /**
     * Seconds of valid-service driving counted by tripStatsTask; it resets after more than ten
     * minutes of slow movement.
     */
    private static long elapsedSeconds;
    boolean rerouteRequested = false;
    /**
     * Guards against overlapping route requests: set before a worker thread starts a reroute or
     * native route request, cleared by routeListener or requestRouteFromNative, and checked by
     * batteryTask too.
     */
    public static boolean routeRequestPending;

    private GestureDetector gestureDetector;
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * Overlay position in window coordinates. -1 for both means no saved position, and
     * createFloatingWindow then computes a default.
     */
    private int windowX = -1;
    private int windowY = -1;
    /**
     * Set once the finger moves at least touchSlop from the down point, so ACTION_UP can tell a
     * drag from a tap.
     */
    private boolean dragging = false;

    /**
     * Static accessors that take the service explicitly; the timer task and the overlay touch
     * listener use them to read and write these fields.
     */
    static long getSlowSeconds() {
        return slowSeconds;
    }

    static void setSlowSeconds(long seconds) {
        slowSeconds = seconds;
    }

    static long getElapsedSeconds() {
        return elapsedSeconds;
    }

    static void setElapsedSeconds(long seconds) {
        elapsedSeconds = seconds;
    }

    static RelativeLayout getFloatingLayout() {
        return floatingLayout;
    }

    static void setWindowX(AtlanSmartService service, int windowX) {
        service.windowX = windowX;
    }

    static void setWindowY(AtlanSmartService service, int windowY) {
        service.windowY = windowY;
    }

    static void setDragging(AtlanSmartService service, boolean isDragging) {
        service.dragging = isDragging;
    }

    static GestureDetector getGestureDetector(AtlanSmartService service) {
        return service.gestureDetector;
    }

    static float getTouchDownX(AtlanSmartService service) {
        return service.touchDownX;
    }

    static float getTouchDownY(AtlanSmartService service) {
        return service.touchDownY;
    }

    static void setTouchDownX(AtlanSmartService service, float touchX) {
        service.touchDownX = touchX;
    }

    static void setTouchDownY(AtlanSmartService service, float touchY) {
        service.touchDownY = touchY;
    }

    static int getTouchSlop(AtlanSmartService service) {
        return service.touchSlop;
    }

    static void setTouchSlop(AtlanSmartService service, int touchSlop) {
        service.touchSlop = touchSlop;
    }

    /**
     * Static route into refreshTurnIcon for code that holds a service reference.
     */
    static void refreshTurnIconFromHandler(AtlanSmartService service, int icon) {
        service.refreshTurnIcon(icon);
    }

    /**
     * Draws one frame of the turn-icon blink. Type 1 draws the coloured variant with no background
     * and queues MSG_WHITE_ICON; type 2 draws the white variant on a coloured background and
     * queues MSG_GREEN_ICON. Each message arrives 800 ms later, so the two alternate. Any failed
     * check calls resetTurnState, which empties uiHandler and ends the loop.
     */
    @SuppressLint("DefaultLocale")
    private void refreshTurnIcon(int type) {
        // A hidden top bar means the overspeed panel replaced it, so the blink stops.
        if (topBar.getVisibility() != View.VISIBLE) {
            resetTurnState();
            mainTurnBackground.setVisibility(View.GONE);
            return;
        }

        // Distance cut-offs apply only on the type-2 frame: road types 0 and 1 allow up to 1100 m,
        // others up to 500 m. Example: road type 0 at 1200 m stops at the next white frame.
        if (mgrConfig.m_stDriveInfo.roadInfo.roadType <= 1) {
            if (turnDistance > 1100 && type == 2) {
                resetTurnState();
                mainTurnBackground.setVisibility(View.GONE);
                return;
            }
        } else {
            if (turnDistance > 500 && type == 2) {
                resetTurnState();
                mainTurnBackground.setVisibility(View.GONE);
                return;
            }
        }

        // Stops when ObTopBar judges turnDistance outside its range, whichever frame type this is.
        if (!ObTopBar.isWithinDist(turnDistance)) {
            resetTurnState();
            mainTurnBackground.setVisibility(View.GONE);
            return;
        }

        boolean isBlink = false;

        // Code 44 never blinks. Other codes blink only when the remembered direction and lane
        // values classify as green or pass type.
        if (lastMainTurnCode != 44) {
            if (ObTopBar.isTypeGreen(lastMainIconX, lastMainIconY, lastNextIconX, lastNextIconY)) {
                isBlink = true;
            } else if (ObTopBar.isTypePass(lastMainIconX, lastMainIconY, lastNextIconX, lastNextIconY)) {
                isBlink = true;
            } else {
                resetTurnState();
                mainTurnBackground.setVisibility(View.GONE);
                return;
            }
        } else {
            resetTurnState();
            mainTurnBackground.setVisibility(View.GONE);
            return;
        }

        if (isBlink) {
            Bitmap bmp;
            if (ObTopBar.isTypeGreen(lastMainIconX, lastMainIconY, lastNextIconX, lastNextIconY) && lastMainTurnCode != 44) {
                BitmapUtils.recycleImageView(mainTurnImage);
                if (type == 1) {
                    // The path takes the code as two digits, so code 7 loads btbt07_b_g.png from
                    // the STATICIMAGE/BTBT folder under AppPaths.rootCopy.
                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_g.png", lastMainTurnCode), appData.bitmapOptions);
                    mainTurnBackground.setVisibility(View.GONE);
                    uiHandler.sendEmptyMessageDelayed(MSG_WHITE_ICON, 800);
                } else {
                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_w.png", lastMainTurnCode), appData.bitmapOptions);
                    mainTurnBackground.setVisibility(View.VISIBLE);
                    mainTurnBackground.setBackgroundResource(R.drawable.tbt_g_bg);
                    uiHandler.sendEmptyMessageDelayed(MSG_GREEN_ICON, 800);
                }

                mainIconVisible = true;
                mainTurnImage.setImageBitmap(bmp);
            } else {
                if (ObTopBar.isTypePass(lastMainIconX, lastMainIconY, lastNextIconX, lastNextIconY) && lastMainTurnCode != 44) {
                    BitmapUtils.recycleImageView(mainTurnImage);
                    // This sets inSampleSize on the shared options object for these decodes only.
                    // The previous value is put back once the icon is decoded.
                    int prevSampleSize = appData.bitmapOptions.inSampleSize;
                    // A sample size of 2 halves both dimensions, so the pass-type icons decode at
                    // a quarter of the pixels.
                    appData.bitmapOptions.inSampleSize = 2;

                    if (type == 1) {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_p.png", lastMainTurnCode), appData.bitmapOptions);
                        mainTurnBackground.setVisibility(View.GONE);
                        uiHandler.sendEmptyMessageDelayed(MSG_WHITE_ICON, 800);
                    } else {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_w.png", lastMainTurnCode), appData.bitmapOptions);
                        mainTurnBackground.setVisibility(View.VISIBLE);
                        mainTurnBackground.setBackgroundResource(R.drawable.tbt_p_bg);
                        uiHandler.sendEmptyMessageDelayed(MSG_GREEN_ICON, 800);
                    }
                    appData.bitmapOptions.inSampleSize = prevSampleSize;

                    mainIconVisible = true;
                    mainTurnImage.setImageBitmap(bmp);
                }
            }
        }
    }

    /**
     * Clears the blink flag and stored icon values and drops every pending uiHandler message,
     * which ends a running blink loop. uiHandler is null until createFloatingWindow has run.
     */
    private void resetTurnState() {
        speedWarningShown = false;
        lastMainIconX = -1;
        lastMainIconY = -1;
        lastNextIconX = -1;
        lastNextIconY = -1;
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Flips on each tick that shows the overspeed panel, swapping the red and white styles once
     * per second.
     */
    boolean blinkState = true;

    IBinder binder = new LocalBinder();

    static WindowManager getWindowManager() {
        return windowManager;
    }

    static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Copies latestLocation into lastLocation only if the truck-navigation agreement preference is
     * true and latestLocation exists; otherwise it changes nothing.
     */
    public static void restoreLastLocation(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (!sp.getBoolean("truckNaviUseAgree", false)) return;

        if (latestLocation != null) {
            lastLocation = latestLocation;
        }
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static String getCachedString() {
        return cachedString;
    }

    /**
     * Runs once per second on the rgUpdateTimer thread while MODE_ACTIVE holds. It refreshes the
     * overlay and removes it when guidance is finished. Every ten seconds it refreshes map-match
     * and address data. It feeds native GPS calls, ends the process after an hour in the
     * background without service data, and starts reroutes, route requests, chapter rebuilds and
     * drive-time logging.
     */
    public void periodicUpdate() {
        // The overlay updates only when it is enabled, service data is valid, mini-map mode is on
        // and the window is actually shown.
        if (AppState.getInstance().floatingWindowEnabled) {
            if (MgrConfig.getInstance().getValidServiceData() == 1) {
                if (MgrConfig.getInstance().m_bMapMiniMode) {
                    if (floatingWindowShown) {
                        updateNavigationOnUi();
                    }
                }
            }
        }

        if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
            removeWindowOnUiThread();
        }

        // Ten-second throttle: wall-clock time is compared with the stored poll time, and the
        // first tick always passes because the stored time starts at 0.
        if (System.currentTimeMillis() > lastGpsPollTime + 10000) {
            lastGpsPollTime = System.currentTimeMillis();
            MgrConfig.getInstance().GetMapMatchInfo();
            // the engine's address of the matched position (TSP's start, home's truck service, weather)
            AppState.getInstance().currentAddress = DriverTypeLogManager.getCurrentAddress();
            if (AppConstants.isOfflineMode) {
                MgrConfig.getInstance().GetGPSInfo();
            }
        }

        // Navigator state 104 also gets the native GPS call without valid service data.
        if (MgrConfig.getInstance().GetValidServiceData() == 1 || AppNavigator.getInstance().getCurrentStateId() == 104) {
            Natives.RealGPSNSVC2(null, 0, null);
        }

        if (MgrConfig.getInstance().getValidServiceData() == 1 && MgrConfig.getInstance().GetSimulationMode() == 0) {
            Natives.JNIModuleGPS(null, 8, null);
            MgrConfig.getInstance().GetMapMatchInfo();
        }

        // One hour is 3600000 ms after backgroundStartTime with no valid service data. The
        // notification is cancelled, the activity finished and the process killed, so nothing
        // later in the tick runs. A null appContext returns early and skips the exit.
        if (AppState.getInstance().backgroundStartTime != 0 && AppState.getInstance().backgroundStartTime + 3600000 < System.currentTimeMillis() && MgrConfig.getInstance().GetValidServiceData() != 1) {
            if (AtlanSmart.appContext == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            ((Activity) AtlanSmart.appContext).finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        AtlanSmart.checkSocketReconnect();

        // A reroute flag from the engine starts startReroute on a new thread. routeRequestPending
        // and IsRouting keep it from overlapping a request already running, and routeListener
        // clears the pending flag.
        if (MgrConfig.getInstance().GetValidServiceData() == 1) {
            MgrConfig.getInstance().GetDriveInfo();
            if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                if (!routeRequestPending) {
                    if (!mgrConfig.IsRouting()) {
                        routeRequestPending = true;
                        Thread t = new Thread(() -> startReroute());
                        t.start();
                    }
                }
            }

            // At the destination the RG service is marked finished and event 107 goes to the
            // navigator on the activity's UI thread.
            if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                mgrConfig.setFinishedRGService();
                AppState.getInstance().inRoute = true;
                ((Activity) AtlanSmart.appContext).runOnUiThread(AtlanSmartService::sendRouteEvent);
            }

            // Once m_GPSLogSendTimeOnBackground has passed since navigation started, the TPEG and
            // drive-log steps below are skipped on every tick.
            if (naviStartTime != 0 && naviStartTime + MgrConfig.getInstance().m_GPSLogSendTimeOnBackground < System.currentTimeMillis()) {
                // This return also ends the tick before the TPEG and drive-time steps.
                return;
            }

            // With the "tpegRoute" preference on and navigation state 1, a native route request
            // runs on its own thread under the same pending guard as reroutes.
            if (AtlanSmart.sharedPrefs.getBoolean("tpegRoute", true)) {
                if (ServerConfig.getNavigationState() == 1) {
                    MgrConfig.getInstance().GetTPEGRouteState();
                    if (!routeRequestPending && !mgrConfig.IsRouting()) {
                        routeRequestPending = true;
                        Thread t = new Thread(AtlanSmartService::requestRouteFromNative);
                        t.start();
                    }
                }
                MgrConfig.getInstance().GetTPEGRouteState();
            }

            // Outside simulation, a TPEG route state of 2 or 3 rebuilds the chapter list and
            // resets the engine state to 0, so each such change is handled once.
            if (MgrConfig.getInstance().GetSimulationMode() != 1) {
                if ((MgrConfig.getInstance().m_nTPEGRouteState == 3) || (MgrConfig.getInstance().m_nTPEGRouteState == 2)) {
                    MgrConfig.getInstance().m_bTPEGRouteState = true;
                    RouteChapterManager.getInstance().buildChapterList(0, false);
                    MgrConfig.getInstance().SetTPEGRouteState(0);
                }
            }

            if (MgrConfig.getInstance().GetSimulationMode() == 0) {
                AppDelegate.getInstance().logDriveTime();
            }
        }
    }

    /**
     * Runs on a worker thread; the pending flag is cleared only after the native call returns, so
     * the next tick may start another request.
     */
    private static void requestRouteFromNative() {
        Natives.JNIRouteManager(null, 8, null);
        routeRequestPending = false;
    }

    /**
     * Event 107 goes to the navigator; periodicUpdate posts this to the activity's UI thread.
     */
    private static void sendRouteEvent() {
        AppNavigator.getInstance().handleEvent(107);
    }

    /**
     * rerouteRequested is cleared first, so a plain successful reroute does not store
     * NAVISEL_REROUTE; only a retry issued by routeListener sets it again.
     */
    private void startReroute() {
        rerouteRequested = false;
        RouteManager.Reroute(routeListener);
    }

    /**
     * Static timers for the onCreate tasks. Each is created only when null and is cancelled and
     * nulled in onDestroy.
     */
    private static long slowSeconds;
    private static Timer validDataTimer;
    private static Timer batteryTimer;
    private static Timer tripStatsTimer;
    private static Timer driverPositionTimer;
    private static Timer cacheTimer;

    /**
     * Creates the location machinery before any command arrives. The fused last-location poll
     * starts 10 ms later, platform network and GPS updates are requested every 1000 ms with no
     * minimum distance, the NMEA listener is added once, and the notification objects are
     * prepared. The background timers and the probe upload timer are started.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onCreate() {
        super.onCreate();

        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        gpsHandler = new Handler();
        // A lambda run 3 s after a non-GPS fix unless a GPS fix cancels it; clearing gpsAllowed
        // stops later non-GPS fixes from posting it again.
        gpsResetTask = () -> gpsAllowed = false;
        // Resets the cap that handleLocation checks, so the startup poll restarts with every
        // onCreate.
        locationCallCount = 0;

        locationPollHandler = new Handler();
        locationPollTask = () -> requestLastLocation();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The static copy lets other code reach the fused client while the service runs; onDestroy
        // nulls it.
        locationClient = fusedLocationClient;
        locationPollHandler.postDelayed(locationPollTask, 10);

        delayedHandler = new Handler();

        serviceStartTime = System.currentTimeMillis();

        drawManager = ModuleDraw.getInstance();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        locationListener = new LocationListener() {
            // Runs for each network or GPS fix. In offline mode fixes are ignored. Simulation, and
            // a missing truck-navigation agreement, also drop the fix. Otherwise it records the
            // provider and time, saves a probe record, and feeds GPS fixes to updateGpsPosition;
            // outside the service and safe-camera modes, non-GPS fixes only update the shared
            // fields.
            @Override
            public void onLocationChanged(Location location) {
                if (mgrConfig == null) mgrConfig = MgrConfig.getInstance();
                if (appData == null) appData = AppState.getInstance();

                if (!AppConstants.isOfflineMode) {
                    if (mgrConfig.m_bSimulation == 1) return;

                    try {
                        // A failure reading the preference is printed and the fix is still
                        // handled, not dropped.
                        if (!getPreferences().getBoolean("truckNaviUseAgree", false)) return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!hasGpsFix) {
                        hasGpsFix = true;
                    }

                    providerName = location.getProvider();
                    if (providerName.equals("network")) networkLocationValid = true;
                    lastFixTime = System.currentTimeMillis();

                    // Probe saving runs for every provider and its failures are caught, so a probe
                    // error never blocks the position update below.
                    try {
                        matchedPosition = ProbeDataManager.getInstance().toGpsRecord(location, gpsAccuracy);
                        ProbeDataManager.getInstance().saveGpsData(naviStartTime, matchedPosition, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Timber.e("tester2 ::: " + location);

                    if (MgrConfig.getInstance().getValidServiceData() != 1 && !MgrConfig.getInstance().m_bSafeCameraSVC) {
                        // updateGpsPosition returns true only for a fix it wrote into MgrConfig
                        // and the native engine. Only then is the fallback timer cancelled, GPS
                        // allowed again and lastLocation replaced.
                        if (providerName.equals("gps") && updateGpsPosition(location)) {
                            gpsHandler.removeCallbacks(gpsResetTask);
                            gpsFallbackPending = false;
                            gpsAllowed = true;
                            lastLocation = location;
                        }
                    } else {
                        if (providerName.equals("gps")) {
                            if (updateGpsPosition(location)) {
                                gpsHandler.removeCallbacks(gpsResetTask);
                                gpsFallbackPending = false;
                                gpsAllowed = true;
                                lastLocation = location;
                            }
                            if (!cameraActive) {
                                cameraActive = true;
                            }
                        } else {
                            // A non-GPS fix, while GPS is still allowed and no timer is pending,
                            // posts gpsResetTask for 3 s later, except in map-match modes 2 and 4.
                            if (!gpsFallbackPending && gpsAllowed) {
                                if (MgrConfig.getInstance().m_MapMatchInfo.mode != 2 && MgrConfig.getInstance().m_MapMatchInfo.mode != 4) {
                                    gpsFallbackPending = true;
                                    gpsHandler.postDelayed(gpsResetTask, 3000);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                // A disabled network provider invalidates the network flag. Disabling "gps" or
                // "fused" marks the provider status out of service.
                if (provider.equals("network")) networkLocationValid = false;
                if (provider.equals("gps") || provider.equals("fused")) {
                    providerStatus = LocationProvider.OUT_OF_SERVICE;
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                if (provider.equals("gps") || provider.equals("fused")) {
                    providerStatus = LocationProvider.AVAILABLE;
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                if (provider.equals("gps") || provider.equals("fused")) {
                    providerStatus = status;
                }
            }
        };

        // Reset so the first GPS fix in service mode sets it again for this instance.
        cameraActive = false;

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Network updates are requested only when that provider is enabled. The GPS request is
        // wrapped because LocationManager throws IllegalArgumentException for a provider that does
        // not exist.
        if (locationManager.isProviderEnabled("network")) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 0, locationListener);
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000, 0, locationListener);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        try {
            // The NMEA listener is static. onDestroy removes and clears it, so a service created
            // again adds its own.
            if (nmeaListener == null) {
                nmeaListener = new NmeaListener();
                locationManager.addNmeaListener(nmeaListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel object is only built here; onBind registers it with NotificationManager
        // before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("Atlan Running", "Atlan3D Running", NotificationManager.IMPORTANCE_LOW);
            }
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());
            }
        }

        // 운행 기록 데이터 처리
        TimerTask validDataTask = new TimerTask() {
            // Each second: when service data becomes invalid while validDrivingFlag is set, all
            // three driving flags are cleared; then makeValidDrivingData runs regardless.
            @Override
            public void run() {
                if (MgrConfig.getInstance().getValidServiceData() == 0) {
                    if (AppState.getInstance().validDrivingFlag) {
                        AppState.getInstance().validDrivingFlag = false;
                        AppState.getInstance().drivingStartFlag = false;
                        AppState.getInstance().drivingEndFlag = false;
                    }
                }

                DriverTypeLogManager.getInstance().makeValidDrivingData();
            }
        };

        // 전기 자동차 배터리 정보
        TimerTask batteryTask = new TimerTask() {
            // Each second during EV navigation with no pending route request: while the battery
            // percent is not set, the baseline follows the driven distance. Once set, distance
            // since the baseline divided by the mode's maximum times 1000 gives a percent.
            // Example: 40000 past the baseline with a maximum of 400 gives 40000 / 400000 * 100 =
            // 10.
            @Override
            public void run() {
                if (mgrConfig == null) mgrConfig = MgrConfig.getInstance();
                // getInstance may leave the field null here, and the task then skips this tick.
                if (mgrConfig == null) return;

                if (mgrConfig.getValidServiceData() == 1) {
                    if (!routeRequestPending) {
                        if (mgrConfig.naviMode.getCurrType() == NaviModeType.ELECTRIC) {
                            if (mgrConfig.evIsSetBatteryPercent) {
                                double drivenSinceBaseline = mgrConfig.m_stDriveInfo.location.drivenDistance - mgrConfig.evNotSetBatteryDriveDistance;
                                double dPercent = drivenSinceBaseline / (mgrConfig.naviMode.getMaxDrivenDistanceByModeType(mgrConfig.naviMode.getCurrType(), 400) * 1000) * 100;
                                int iPercent = (int) Math.round(dPercent);
                                mgrConfig.evUseBatteryPercent = iPercent;
                            } else {
                                mgrConfig.evNotSetBatteryDriveDistance = mgrConfig.m_stDriveInfo.location.drivenDistance;
                            }
                        }
                    }
                }
            }
        };

        // 운행기록 정보
        TimerTask tripStatsTask = new TimerTask() {
            // Each second of valid service: speed under 5 adds a slow second and any faster tick
            // resets it. Elapsed seconds grow until slow seconds pass 600, which resets them on
            // every such tick. Alerts play at exactly 7200 s, then at each multiple of 7200 from
            // 14400 on, because the quotient must exceed 1.
            @Override
            public void run() {
                if (MgrConfig.getInstance().getValidServiceData() == 0) {
                    setElapsedSeconds(0);
                    setSlowSeconds(0);
                } else {
                    if (MgrConfig.getInstance().m_GpsInfo.speed < 5) {
                        setSlowSeconds(getSlowSeconds() + 1);
                    } else {
                        setSlowSeconds(0);
                    }
                    setElapsedSeconds(getElapsedSeconds() + 1);
                    if (getSlowSeconds() > 600) {
                        setElapsedSeconds(0);
                    } else {
                        if (getElapsedSeconds() == 2 * 60 * 60) {
                            ServerConfig.getServiceManager().playAlert(2741);
                            ServerConfig.getServiceManager().playAlert(2743);
                        } else if (getElapsedSeconds() / (2 * 60 * 60) > 1) {
                            if (getElapsedSeconds() % (2 * 60 * 60) == 0) {
                                ServerConfig.getServiceManager().playAlert(2740);
                                ServerConfig.getServiceManager().playAlert(2742);
                            }
                        }
                    }
                }
            }
        };

        // 운전자 위치 업데이트
        TimerTask driverPositionTask = new TimerTask() {
            // Runs only once mgrConfig has been assigned. onCreate does not assign it; the
            // location listener, batteryTask and the overlay code do.
            @Override
            public void run() {
                if (mgrConfig != null) {
                    TspManager.Companion.getInstance().updateDriverPosition();
                }
            }
        };

        // Scheduled every 300000 ms, that is five minutes, on cacheTimer.
        TimerTask ntpTask = new TimerTask() {
            @Override
            public void run() {
                NTPManager.Companion.getInstance().requestNTP();
            }
        };

        // The timers are static and created only when null, so a re-created service does not add a
        // second schedule. onDestroy cancels them.
        if (validDataTimer == null) {
            validDataTimer = new Timer();
            // First run immediately, then every second at a fixed rate.
            validDataTimer.scheduleAtFixedRate(validDataTask, 0, DateUtils.SECOND_IN_MILLIS);
        }

        if (batteryTimer == null) {
            batteryTimer = new Timer();
            batteryTimer.scheduleAtFixedRate(batteryTask, 0, DateUtils.SECOND_IN_MILLIS);
        }

        if (tripStatsTimer == null) {
            tripStatsTimer = new Timer();
            tripStatsTimer.scheduleAtFixedRate(tripStatsTask, 0, DateUtils.SECOND_IN_MILLIS);
        }

        if (driverPositionTimer == null) {
            driverPositionTimer = new Timer();
            // The period is read from MgrConfig once, when the timer is created; later changes
            // apply only after the timer is recreated.
            driverPositionTimer.scheduleAtFixedRate(driverPositionTask, 0, MgrConfig.getInstance().m_nUpdateDriverPositionInterval);
        }

        if (cacheTimer == null) {
            cacheTimer = new Timer();
            cacheTimer.scheduleAtFixedRate(ntpTask, 0, 300000);
        }

        // The probe data that the location listener saves goes up on the probe timer's period.
        ProbeDataManager.getInstance().init();
        ProbeDataManager.getInstance().startTimer();
    }

    class NmeaListener implements OnNmeaMessageListener {

        /**
         * Handles each NMEA sentence only in location mode 9 outside simulation. Offline with
         * probe logging, it saves the current MgrConfig GPS info as a probe record instead of
         * parsing the sentence. Otherwise it logs the sentence, reads satellite count and dilution
         * from GGA, and passes RMC sentences with an empty or zero latitude or longitude field to
         * the native parser in map-match modes 2 and 4.
         */
        @Override
        public void onNmeaMessage(String message, long timestamp) {
            if (stopRequested) {
                stopSelf();
                return;
            }
            if (AppState.getInstance().locationMode != 9) return;
            // 모의 주행일때 gps 무시
            if (MgrConfig.getInstance().GetSimulationMode() == 1) return;

            if (AppConstants.isOfflineMode && !ProbeDataManager.getInstance().isLogEnabled()) return;
            if (AppConstants.isOfflineMode && ProbeDataManager.getInstance().isLogEnabled()) {
                Location mLocation = new Location(LocationManager.GPS_PROVIDER);
                mLocation.setLongitude(MgrConfig.getInstance().m_GpsInfo.longitude);
                mLocation.setLatitude(MgrConfig.getInstance().m_GpsInfo.latitude);
                mLocation.setSpeed(MgrConfig.getInstance().m_GpsInfo.speed);
                mLocation.setBearing(MgrConfig.getInstance().m_GpsInfo.bearing);
                mLocation.setTime(System.currentTimeMillis());
                // 변경된 로케이션을 설정 한다.
                matchedPosition = ProbeDataManager.getInstance().toGpsRecord(mLocation, gpsAccuracy);
                ProbeDataManager.getInstance().saveGpsData(naviStartTime, matchedPosition, false);
                return;
            }

            if (message != null) {
                // fields[0] holds the talker and type, as in $GPGGA; startsWith at offset 3
                // matches the type for any two-letter talker, so $GNGGA matches too.
                String[] fields = message.split(",");

                // NMEA 기록
                if (MgrConfig.getInstance().getValidServiceData() == 1 || MgrConfig.getInstance().m_bSafeCameraSVC) {
                    // NMEA logging runs during service or safe camera and only with
                    // gpsLogSaveState 1.
                    if (AppState.getInstance().gpsLogSaveState == 1) {
                        logNmeaSentence(message);
                    }
                }

                // 정확도 업데이트
                try {
                    if (fields[0].startsWith("GGA", 3)) {
                        // field 7 is the number of satellites in use
                        if (!fields[7].isEmpty()) satelliteCount = Integer.parseInt(fields[7]);
                        // A short or malformed sentence throws, and the empty catch keeps the
                        // previous satelliteCount and gpsAccuracy values.
                        if (fields[8] != null && !fields[8].isEmpty()) {
                            gpsAccuracy = (int) (Float.parseFloat(fields[8]) * 10);
                            if (gpsAccuracy <= 0 || gpsAccuracy >= 255) {
                                gpsAccuracy = 255;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // The remaining steps need valid service data or safe-camera mode, then map-match
                // mode 2 or 4.
                if (MgrConfig.getInstance().getValidServiceData() == 1 || MgrConfig.getInstance().m_bSafeCameraSVC) {

                } else {
                    return;
                }

                if (MgrConfig.getInstance().m_MapMatchInfo.mode == 2 || MgrConfig.getInstance().m_MapMatchInfo.mode == 4) {
                } else {
                    return;
                }

                try {
                    // In RMC, fields 3 and 5 carry latitude and longitude. Only sentences where
                    // either is empty or "0" reach the native parser, as bytes in the platform
                    // default charset.
                    if (fields[0].startsWith("RMC", 3)) {
                        if (fields[3].equals("") || fields[3].equals("0") || fields[5].equals("") || fields[5].equals("0")) {
                            try {
                                byte[] bytes = message.getBytes();
                                Natives.GPSParsing(bytes, bytes.length);
                            } catch (Exception e) {

                            }
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                DebugLog.logDebug("nmea is null");
            }
        }
    }

    /**
     * Returned from onBind so clients in the same process can reach this instance.
     */
    class LocalBinder extends Binder {
        AtlanSmartService getService() {
            return AtlanSmartService.this;
        }
    }

    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A double tap removes the overlay on the UI thread and brings the main activity forward,
         * like a single tap without dragging.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            DebugLog.logTagged("onDoubleTap", "onDoubleTap");
            hideWindowFromTouch(AtlanSmartService.this);
            launchAppFromService(AtlanSmartService.this);
            return true;
        }
    }

    /**
     * Appends the sentence and a newline to a .GPS file in NMEA_When_LogSave under the external
     * path. The file name is a yyyyMMddHHmmss stamp taken on the first call and kept in AppState,
     * so later sentences go to the same file while that name is set. IOException is printed and
     * swallowed.
     */
    public void logNmeaSentence(final String message) {
        try {
            File fileName = new File(AppPaths.externalPath + "NMEA_When_LogSave");

            // mkdirs is called on the directory path itself, so missing parents are created too.
            if (!fileName.exists()) {
                fileName.mkdirs();
            }

            if (AppState.getInstance().nmeaLogFileName.equals("")) {
                long mSystemTime = System.currentTimeMillis();
                Date mDateTime = new Date(mSystemTime);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                AppState.getInstance().nmeaLogFileName = formatter.format(mDateTime);
            }

            File file = new File(fileName.getAbsolutePath() + "/" + AppState.getInstance().nmeaLogFileName + ".GPS");
            if (file.exists() == false) {
                file.createNewFile();
            }

            try (RandomAccessFile raf = new RandomAccessFile(
                    fileName.getAbsolutePath() + "/" + AppState.getInstance().nmeaLogFileName + ".GPS", "rw")) {
                // Seeking to the current length turns the rw file into an append, keeping earlier
                // sentences.
                raf.seek(raf.length());
                String line = message;
                line += "\n";
                // The text is encoded as KSC5601 and the bytes reread as ISO-8859-1, where each
                // byte maps to one char below 256; writeBytes keeps each char's low byte, so the
                // KSC5601 bytes are written unchanged.
                raf.writeBytes(new String(line.getBytes("KSC5601"), "8859_1"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats of the last command are ignored. MODE_NONE removes the overlay, cancels the update
     * task and timer, and clears naviStartTime. MODE_ACTIVE posts showWindowIfNeeded for 100 ms
     * later, records the start time and schedules periodicUpdate after 500 ms, then every second.
     * Other values do nothing and leave lastCommand unchanged.
     */
    public void handleCommand(Intent intent) {
        int command = intent.getIntExtra("command", MODE_NONE);

        if (lastCommand == command) return;

        if (command == MODE_NONE) {
            if (mgrConfig == null) mgrConfig = MgrConfig.getInstance();

            if (floatingWindowShown) {
                removeWindowOnUiThread();
            }

            if (rgUpdateTask != null) {
                rgUpdateTask.cancel();
                rgUpdateTask = null;
            }

            if (rgUpdateTimer != null) {
                rgUpdateTimer.cancel();
                // purge drops cancelled tasks from the queue before the timer is released; a later
                // MODE_ACTIVE creates a new one.
                rgUpdateTimer.purge();
                rgUpdateTimer = null;
            }

            naviStartTime = 0;
            lastCommand = MODE_NONE;
        } else if (command == MODE_ACTIVE) {
            // Removing the pending task before reposting means several quick calls show the window
            // only once, 100 ms after the last.
            delayedHandler.removeCallbacks(showWindowTask);
            if (showWindowTask == null) showWindowTask = () -> showWindowIfNeeded();
            delayedHandler.postDelayed(showWindowTask, 100);

            naviStartTime = System.currentTimeMillis();

            if (rgUpdateTimer == null) {
                rgUpdateTimer = new Timer("RGServiceUpdate");
            }

            // The previous task is cancelled before a new one is scheduled, so only one
            // periodicUpdate runs per tick even on a reused timer.
            if (rgUpdateTask != null) {
                rgUpdateTask.cancel();
                rgUpdateTask = null;
            }

            rgUpdateTask = new TimerTask() {
                @Override
                public void run() {
                    periodicUpdate();
                }
            };

            rgUpdateTimer.scheduleAtFixedRate(rgUpdateTask, 500, 1 * DateUtils.SECOND_IN_MILLIS);
            lastCommand = MODE_ACTIVE;
        }
    }

    /**
     * Creates the overlay only when it is enabled, service data is valid, mini-map mode is on, it
     * is not already shown, the navigator is not in state 11 or 59, and no window manager or
     * layout is left over. Status report 6 follows a creation attempt.
     */
    private void showWindowIfNeeded() {
        if (AppState.getInstance().floatingWindowEnabled) {
            if (MgrConfig.getInstance().getValidServiceData() == 1) {
                if (MgrConfig.getInstance().m_bMapMiniMode) {
                    if (!floatingWindowShown) {
                        if (AppNavigator.getInstance().getCurrentStateId() != 11) {
                            if (AppNavigator.getInstance().getCurrentStateId() != 59) {
                                try {
                                    if ((windowManager == null) && (floatingLayout == null)) {
                                        createFloatingWindow();
                                        FbsManager.Companion.getInstance().sendStatusReport(6);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On Android O and later, registers the channel, posts the running notification and enters the
     * foreground with the same id, typed as location on Q and later. Below O no notification or
     * foreground call is made. It then registers the light sensor, applies the bind intent's
     * command and returns the local binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        final Intent notificationIntent = new Intent(this, AtlanSmart.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT allows the intent to be used once and FLAG_IMMUTABLE stops receivers from
        // changing it; the target intent clears activities above AtlanSmart.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("Atlan Running", "Atlan3D Running", NotificationManager.IMPORTANCE_LOW);
            }

            notificationManager.createNotificationChannel(notificationChannel);

            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());
            }

            notificationBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.notification_message))
                    .setSmallIcon(R.drawable.icon_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131231265))
                    .setContentIntent(mPendingIntent);

            Notification notification = notificationBuilder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    startForeground(NOTIFICATION_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startForeground(NOTIFICATION_ID, notificationBuilder.build());
            }
        }

        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }

        if (sensorManager != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }

        handleCommand(intent);
        return binder;
    }

    static boolean isDragging(AtlanSmartService service) {
        return service.dragging;
    }

    /**
     * View changes must run on the UI thread, while periodicUpdate runs on a Timer thread, so the
     * refresh is posted through the activity held in appContext.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void updateNavigationOnUi() {
        ((Activity) AtlanSmart.appContext).runOnUiThread(this::updateNavigationUi);
    }

    /**
     * Reads drive info and rebuilds the overlay: main turn icon and distance, the blink start,
     * next turn icon and distance, and the swap between the top bar and the overspeed panel.
     * Exceptions anywhere are printed and the tick ends.
     */
    private void updateNavigationUi() {
        try {
            if (mgrConfig == null) mgrConfig = MgrConfig.getInstance();
            if (appData == null) appData = AppState.getInstance();
            mgrConfig.GetDriveInfo();
            resources = AtlanSmart.appContext.getResources();
            int[] direction;
            int[] list;

            // Guidance mode 1 takes codes, distance and direction values from the highway info and
            // maps a -1 code to 14; other modes take them from the drive info's gpsState arrays.
            boolean isGDGuidance = mgrConfig.m_stDriveInfo.guidance.mode == 1;

            if (isGDGuidance) {
                mgrConfig.GetHighwayInfo();
                direction = mgrConfig.m_stHighwayInfo.matrix[0];
                list = mgrConfig.m_stHighwayInfo.matrix[1];
                mainTurnCode = TurnIconMapper.getTurnIconType(mgrConfig.m_stHighwayInfo.range[0]);
                if (mainTurnCode == -1) {
                    mainTurnCode = 14;
                }
                nextTurnCode = TurnIconMapper.getTurnIconType(mgrConfig.m_stHighwayInfo.range[1]);
                if (nextTurnCode == -1) {
                    nextTurnCode = 14;
                }
                turnDistance = mgrConfig.m_stHighwayInfo.bounds[0];
            } else {
                SatState metrics = mgrConfig.m_stDriveInfo.gpsState;
                mainTurnCode = TurnIconMapper.getTurnIconType(metrics.ids[0]);
                nextTurnCode = TurnIconMapper.getTurnIconType(metrics.ids[1]);
                turnDistance = metrics.snrs[0];
                direction = metrics.table[0];
                list = metrics.table[1];
            }

            if (mainTurnCode > 0) {
                // The main icon is decoded again only if the code, the direction values, the
                // in-range status or a missing drawable changed, which keeps bitmap decoding off
                // most ticks.
                if ((lastMainTurnCode != mainTurnCode) || (mainTurnImage.getDrawable() == null || (lastMainIconX != direction[0])
                        || (lastMainIconY != direction[1]))
                        || (mainIconVisible != ObTopBar.isWithinDist(turnDistance))) {
                    lastMainTurnCode = mainTurnCode;
                    lastMainIconX = direction[0];
                    lastMainIconY = direction[1];
                    Bitmap bmp;
                    BitmapUtils.recycleImageView(mainTurnImage);

                    // Codes 23 and 61 under a non-zero language use the _en icon. Otherwise green
                    // or pass direction within range picks _g or _p, and anything else the plain
                    // icon. lastMainTurnCode equals mainTurnCode here, as it was just assigned.
                    if ((lastMainTurnCode == 23 || lastMainTurnCode == 61) && MgrConfig.getInstance().getLanguage() != 0) {
                        mainIconVisible = false;
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_en.png", mainTurnCode), appData.bitmapOptions);
                    } else if (ObTopBar.isTypeGreen(direction[0], direction[1], list[0], list[1]) && mainTurnCode != 44 && ObTopBar.isWithinDist(turnDistance)) {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_g.png", lastMainTurnCode), appData.bitmapOptions);
                        mainIconVisible = true;
                    } else if (ObTopBar.isTypePass(direction[0], direction[1], list[0], list[1]) && mainTurnCode != 44 && ObTopBar.isWithinDist(turnDistance)) {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b_p.png", lastMainTurnCode), appData.bitmapOptions);
                        mainIconVisible = true;
                    } else {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/BTBT/btbt%02d_b.png", mainTurnCode), appData.bitmapOptions);
                        mainIconVisible = false;
                    }

                    if (mainTurnImage != null) {
                        mainTurnImage.setImageBitmap(bmp);
                    }
                }
            }

            BooleanBox mainDistFlag = new BooleanBox();

            // A distance of 10 m or less shows as 10, so 0 or a negative value is displayed as 10
            // m.
            if (turnDistance <= 10) {
                turnDistance = 10;
            }

            if (turnDistance > 0) {
                // formatDistanceValue sets the flag when it formats in kilometres, which picks the
                // unit string; digits and unit use 36 dp and 28 dp text.
                String mainDistText = RouteTextFormatter.formatDistanceValue(turnDistance, mainDistFlag);
                String mainUnitText = mainDistFlag.value ? resources.getString(R.string.unit_km) : resources.getString(R.string.unit_m);

                try {
                    Spannable mainSpan = RouteTextFormatter.buildSizedText(mainDistText, resources.getDimensionPixelSize(R.dimen.dp36), mainUnitText, resources.getDimensionPixelSize(R.dimen.dp28));
                    rightDistanceText.setText(mainSpan);

                    // Colours follow the icon rule: green type, then pass type, each only in range
                    // and for codes other than 44; everything else gets the default colour.
                    if (ObTopBar.isTypeGreen(direction[0], direction[1], list[0], list[1]) && mainTurnCode != 44 && ObTopBar.isWithinDist(turnDistance)) {
                        rightDistanceText.setTextColor(Color.parseColor("#22E490"));
                    } else if (ObTopBar.isTypePass(direction[0], direction[1], list[0], list[1]) && mainTurnCode != 44 && ObTopBar.isWithinDist(turnDistance)) {
                        rightDistanceText.setTextColor(Color.parseColor("#F77FC0"));
                    } else {
                        rightDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_ffe613));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 주의 블링크 처리
            if (!speedWarningShown) {
                // Starts the blink loop: any turn type other than code 44 within 1100 m on road
                // types 0 and 1, or within 500 m on other roads, queues MSG_WHITE_ICON after 800
                // ms. The flag prevents a second loop until resetTurnState.
                if (ObTopBar.isAnyTbtType(direction[0], direction[1], list[0], list[1])) {
                    if (mainTurnCode != 44) {
                        if (mgrConfig.m_stDriveInfo.roadInfo.roadType <= 1) {
                            if (turnDistance <= 1100) {
                                speedWarningShown = true;
                                uiHandler.sendEmptyMessageDelayed(MSG_WHITE_ICON, 800);
                            }
                        } else {
                            if (turnDistance <= 500) {
                                speedWarningShown = true;
                                uiHandler.sendEmptyMessageDelayed(MSG_WHITE_ICON, 800);
                            }
                        }
                    }
                }
            }

            // 2번째 지점
            nextTurnDistance = 0;
            // The next distance is rounded up to 10 m from the same source as the main turn,
            // highway or gpsState.
            if (mgrConfig.m_stDriveInfo.guidance.mode == 1) {
                nextTurnDistance = RouteTextFormatter.roundUpTo10m(mgrConfig.m_stHighwayInfo.bounds[1]);
            } else {
                nextTurnDistance = RouteTextFormatter.roundUpTo10m(mgrConfig.m_stDriveInfo.gpsState.snrs[1]);
            }

            // Changes in code, lane values or next-turn range status count as a change; a missing
            // drawable forces a redraw but leaves the stored values unchanged.
            boolean nextTurnChanged = (lastNextTurnCode != nextTurnCode) || (lastNextIconX != list[0])
                    || (lastNextIconY != list[1]) || ((ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance) != nextIconVisible));
            if (nextTurnChanged || nextTurnImage.getDrawable() == null) {
                if (nextTurnChanged) {
                    lastNextTurnCode = nextTurnCode;
                    lastNextIconX = list[0];
                    lastNextIconY = list[1];
                }
                Bitmap bmp;
                BitmapUtils.recycleImageView(nextTurnImage);

                // Codes 23 and 61 under a non-zero language get the _en icon. Otherwise lane
                // values 11 and 1 pick the green icon, and 11 and 2 the pass icon, when the code
                // is not 44 and isNtbtWithinDist agrees. Every other case uses the plain icon.
                if (lastNextTurnCode == 23 || lastNextTurnCode == 61) {
                    if (MgrConfig.getInstance().getLanguage() != 0) {
                        nextIconVisible = false;
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_en.png", nextTurnCode), appData.bitmapOptions);
                    } else {
                        if (list[0] == 11 && list[1] == 1) {
                            if (lastNextTurnCode != 44) {
                                if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_g.png", lastNextTurnCode), appData.bitmapOptions);
                                    nextIconVisible = true;
                                } else {
                                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                    nextIconVisible = false;
                                }
                            } else {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                nextIconVisible = false;
                            }
                        } else if (list[0] == 11 && list[1] == 2) {
                            if (lastNextTurnCode != 44) {
                                if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_p.png", lastNextTurnCode), appData.bitmapOptions);
                                    nextIconVisible = true;
                                } else {
                                    bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                    nextIconVisible = false;
                                }
                            } else {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                nextIconVisible = false;
                            }
                        } else {
                            bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                            nextIconVisible = false;
                        }
                    }
                } else {
                    if (list[0] == 11 && list[1] == 1) {
                        if (lastNextTurnCode != 44) {
                            if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_g.png", lastNextTurnCode), appData.bitmapOptions);
                                nextIconVisible = true;
                            } else {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                nextIconVisible = false;
                            }
                        } else {
                            bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                            nextIconVisible = false;
                        }
                    } else if (list[0] == 11 && list[1] == 2) {
                        if (lastNextTurnCode != 44) {
                            if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b_p.png", lastNextTurnCode), appData.bitmapOptions);
                                nextIconVisible = true;
                            } else {
                                bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                                nextIconVisible = false;
                            }
                        } else {
                            bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                            nextIconVisible = false;
                        }
                    } else {
                        bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/NTBT/ntbt%02d_b.png", nextTurnCode), appData.bitmapOptions);
                        nextIconVisible = false;
                    }
                }

                if (nextTurnImage != null) {
                    nextTurnImage.setImageBitmap(bmp);
                }
            }

            // Next distance uses smaller 18 dp and 15 dp text. Its colour follows the next icon's
            // rule: green or pink only for lane values 11 with 1 or 2 within range, otherwise the
            // default colour.
            BooleanBox nextDistFlag = new BooleanBox();
            String nextDistText = RouteTextFormatter.formatDistanceValue(nextTurnDistance, nextDistFlag);
            String nextUnitText = nextDistFlag.value ? resources.getString(R.string.unit_km) : resources.getString(R.string.unit_m);

            try {
                Spannable nextSpan = RouteTextFormatter.buildSizedText(nextDistText, resources.getDimensionPixelSize(R.dimen.dp18), nextUnitText, resources.getDimensionPixelSize(R.dimen.dp15));
                nextTurnDistanceText.setText(nextSpan);

                if (list[0] == 11 && list[1] == 1) {
                    if (lastNextTurnCode != 44) {
                        if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                            nextTurnDistanceText.setTextColor(Color.parseColor("#22E490"));
                        } else {
                            nextTurnDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
                        }
                    } else {
                        nextTurnDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
                    }
                } else if (list[0] == 11 && list[1] == 2) {
                    if (lastNextTurnCode != 44) {
                        if (ObTopBar.isNtbtWithinDist(turnDistance, nextTurnDistance)) {
                            nextTurnDistanceText.setTextColor(Color.parseColor("#F77FC0"));
                        } else {
                            nextTurnDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
                        }
                    } else {
                        nextTurnDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
                    }
                } else {
                    nextTurnDistanceText.setTextColor(AtlanSmart.getColorRes(R.color.color_d3dee5));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 과속 가이드
            IntBox nCameraId = new IntBox();
            // A positive result from checkOverLimit swaps the top bar for the overspeed panel. A
            // total of 0 shows the limit, the GPS speed and the distance from getCautionDistance.
            // Otherwise section data gives the average speed and the remaining distance. A result
            // of 0 or less restores the top bar and hides the panel.
            int speedGuide = CautionSoundHelper.checkOverLimit(mgrConfig.m_stDriveInfo, mgrConfig.m_GpsInfo.speed, nCameraId);

            if (speedGuide > 0) {
                if (topBar != null && topBar.getVisibility() == View.VISIBLE) {
                    topBar.setVisibility(View.GONE);
                }
                if (overSpeedLayout != null && overSpeedLayout.getVisibility() == View.GONE) {
                    overSpeedLayout.setVisibility(View.VISIBLE);
                }

                if (mgrConfig.m_stDriveInfo.total == 0) {
                    speedLimitText.setText(CautionSoundHelper.formatSpeedLimit(mgrConfig.m_stDriveInfo));
                    currentSpeedText.setText(String.valueOf(mgrConfig.m_GpsInfo.speed));

                    int distToSpeedCamera = CautionSoundHelper.getCautionDistance(mgrConfig.m_stDriveInfo);
                    String speedText;
                    String speedUnit;
                    if ((distToSpeedCamera) >= 1000) {
                        // Distances of 1000 m or more show one truncated decimal in km: 1250 gives
                        // "1" and "2", shown as 1.2 km; 999 stays 999 m.
                        speedText = ((distToSpeedCamera / 1000) + "." + ((distToSpeedCamera % 1000) / 100));
                        speedUnit = resources.getString(R.string.unit_km);
                    } else {
                        speedText = (String.valueOf((distToSpeedCamera)));
                        speedUnit = resources.getString(R.string.unit_m);
                    }

                    warningInfoText2.setText(" " + speedText);
                    warningInfoText3.setText(speedUnit);
                } else {
                    BitmapUtils.recycleImageView(speedBackground);
                    Bitmap bmp = BitmapFactory.decodeFile(String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", CautionSoundHelper.getSectionStateSound(mgrConfig.m_stDriveInfo)));
                    if (speedBackground != null) {
                        speedBackground.setImageBitmap(bmp);
                    }
                    speedLimitText.setText(CautionSoundHelper.getSectionValueText(mgrConfig.m_stDriveInfo));
                    // Average section speed is distance over time times 3.6; 1000 m in 50 s gives
                    // 20 m/s, shown as 72.
                    currentSpeedText.setText(String.valueOf((int) (mgrConfig.m_stDriveInfo.sectionInfo.drivenDistance / mgrConfig.m_stDriveInfo.sectionInfo.elapsedTime * 3.6)));

                    // Remaining section distance is the section total minus the distance driven so
                    // far, formatted with the same km rule.
                    int distToSpeedCamera = (mgrConfig.m_stDriveInfo.sectionInfo.totalDistance - mgrConfig.m_stDriveInfo.sectionInfo.drivenDistance);
                    String speedText;
                    String speedUnit;

                    if ((distToSpeedCamera) >= 1000) {
                        speedText = ((distToSpeedCamera / 1000) + "." + ((distToSpeedCamera % 1000) / 100));
                        speedUnit = resources.getString(R.string.unit_km);
                    } else {
                        speedText = (String.valueOf((distToSpeedCamera)));
                        speedUnit = resources.getString(R.string.unit_m);
                    }

                    warningInfoText2.setText(" " + speedText);
                    warningInfoText3.setText(speedUnit);
                }

                // The panel alternates each tick between the red background with white text and
                // the white background with red and dark text.
                if (blinkState) {
                    overSpeedLayout.setBackgroundResource(R.drawable.tbt_mini_red_bg);
                    currentSpeedText.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
                    currentSpeedUnitText.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
                    warningInfoText1.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
                    warningInfoText2.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
                    warningInfoText3.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
                } else {
                    overSpeedLayout.setBackgroundResource(R.drawable.tbt_mini_white_bg);
                    currentSpeedText.setTextColor(AtlanSmart.getColorRes(R.color.color_ff1818));
                    currentSpeedUnitText.setTextColor(AtlanSmart.getColorRes(R.color.color_ff1818));
                    warningInfoText1.setTextColor(AtlanSmart.getColorRes(R.color.Color_font3));
                    warningInfoText2.setTextColor(AtlanSmart.getColorRes(R.color.Color_font3));
                    warningInfoText3.setTextColor(AtlanSmart.getColorRes(R.color.Color_font3));
                }

                blinkState = !blinkState;
            } else {
                if (topBar != null && topBar.getVisibility() == View.GONE) {
                    topBar.setVisibility(View.VISIBLE);
                }
                if (overSpeedLayout != null && overSpeedLayout.getVisibility() == View.VISIBLE) {
                    overSpeedLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts NMEA ddmm.mmmm to decimal degrees: "4807.038" gives 48 + 7.038 / 60 = 48.1173, and
     * a hemisphere containing "S" makes it negative.
     */
    private float parseLatitude(String a, String b) {
        float lat = Float.parseFloat(a.substring(2)) / 60
                + Float.parseFloat(a.substring(0, 2));

        if (b.contains("S")) {
            lat = -1 * lat;
        }
        return lat;
    }

    /**
     * Same for dddmm.mmmm longitude: "01131.000" gives 11 + 31 / 60 = 11.5167, negated for "W".
     */
    private float parseLongitude(String a, String b) {
        float lon = Float.parseFloat(a.substring(3)) / 60
                + Float.parseFloat(a.substring(0, 3));
        if (b.contains("W")) {
            lon = -1 * lon;
        }
        return lon;
    }

    // RMC 문장을 Location 으로 변환, 실패 시 null
    public Location parseNmeaLocation(String sentence) {
        // Reads an RMC sentence: date field 9 and time field 1 are parsed together as UTC, where
        // parse ignores trailing text such as fractional seconds. Speed in knots becomes m/s (10
        // knots times 1.852 / 3.6 is about 5.14 m/s); an empty bearing gives 360 and accuracy is
        // fixed at 255. Any parse failure returns null.
        String[] fields = sentence.split(",");
        Location location = new Location("gps");
        DateFormat format = new SimpleDateFormat("ddMMyyHHmmss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            location.setTime(format.parse(fields[9] + fields[1]).getTime());
            location.setProvider("gps");
            location.setLongitude(parseLongitude(fields[5], fields[6]));
            location.setLatitude(parseLatitude(fields[3], fields[4]));
            if (fields[7] != null && !fields[7].isEmpty()) {
                location.setSpeed((float) (Float.parseFloat(fields[7]) * 1.852 / 3.6f));
            } else {
                location.setSpeed(0.0f);
            }
            if (fields[8] != null && !fields[8].isEmpty()) {
                location.setBearing(Float.parseFloat(fields[8]));
            } else {
                location.setBearing(360.0f);
            }
            location.setAccuracy(Float.parseFloat("255"));
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tears down what onCreate and onBind set up: overlay, sensor listener, update task and timer,
     * the shared NMEA listener, all static background timers, location updates and the probe
     * timer. Nulling each static field lets the next onCreate recreate them. Notifications are
     * cancelled only on O and later and only when backgroundStartTime is set.
     */
    @Override
    public void onDestroy() {
        AppState.getInstance().serviceRunning = false;
        if (floatingWindowShown) {
            removeWindowOnUiThread();
        }

        sensorManager.unregisterListener(this);

        if (rgUpdateTask != null) {
            rgUpdateTask.cancel();
            rgUpdateTask = null;
        }

        if (rgUpdateTimer != null) {
            rgUpdateTimer.cancel();
            rgUpdateTimer = null;
        }
        // Reset so a new bind's MODE_ACTIVE is not ignored as a repeat.
        lastCommand = MODE_NONE;

        if (nmeaListener != null && locationManager != null) {
            locationManager.removeNmeaListener(nmeaListener);
            nmeaListener = null;
        }

        if (validDataTimer != null) {
            validDataTimer.cancel();
            validDataTimer = null;
        }

        if (batteryTimer != null) {
            batteryTimer.cancel();
            batteryTimer = null;
        }

        if (tripStatsTimer != null) {
            tripStatsTimer.cancel();
            tripStatsTimer = null;
        }

        if (driverPositionTimer != null) {
            driverPositionTimer.cancel();
            driverPositionTimer = null;
        }

        if (cacheTimer != null) {
            cacheTimer.cancel();
            cacheTimer = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppState.getInstance().backgroundStartTime != 0) {
                notificationManager.cancel(NOTIFICATION_ID);
                notificationManager.cancel(ALT_NOTIFICATION_ID);
            }
        }

        stopLocationUpdates();
        locationClient = null;
        ProbeDataManager.getInstance().stopTimer();
        super.onDestroy();
    }

    /**
     * Inflates the overlay, keeps the view references, creates uiHandler on the calling thread for
     * the blink loop, adds the window and wires the touch handling. floatingWindowShown is set
     * first, so a second call during creation is blocked. A failure clears the window manager and
     * shown flag and resets turn state.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void createFloatingWindow() {
        try {
            if (mgrConfig == null) mgrConfig = MgrConfig.getInstance();
            if (appData == null) appData = AppState.getInstance();

            floatingWindowShown = true;
            resources = AtlanSmart.appContext.getResources();
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_floating_window, null);
            floatingLayout = view.findViewById(R.id.wg_layout_window);
            topBar = view.findViewById(R.id.wg_obtopbar);
            mainTurnImage = view.findViewById(R.id.wg_BTBT);
            mainTurnBackground = view.findViewById(R.id.wg_BTBT_background);
            rightDistanceText = view.findViewById(R.id.wg_BTBT_right_dist);
            nextTurnImage = view.findViewById(R.id.wg_NTBT);
            nextTurnDistanceText = view.findViewById(R.id.wg_NTBT_dist);

            overSpeedLayout = view.findViewById(R.id.over_speed_layout);
            speedBackground = view.findViewById(R.id.speed_bg);
            speedLimitText = view.findViewById(R.id.limit_speed_num);
            currentSpeedText = view.findViewById(R.id.cur_speed_num);
            currentSpeedUnitText = view.findViewById(R.id.cur_speed_unit);
            warningInfoText1 = view.findViewById(R.id.warning_pos_info1);
            warningInfoText2 = view.findViewById(R.id.warning_pos_info2);
            warningInfoText3 = view.findViewById(R.id.warning_pos_info3);

            // The first warning text is shown only for language 0.
            if (MgrConfig.getInstance().getLanguage() == 0) {
                warningInfoText1.setVisibility(View.VISIBLE);
            } else {
                warningInfoText1.setVisibility(View.GONE);
            }

            // A no-argument Handler binds to the current thread's looper, the main looper when
            // reached through delayedHandler, so refreshTurnIcon runs where views may be changed.
            uiHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_GREEN_ICON:
                            refreshTurnIcon(MSG_GREEN_ICON);
                            break;
                        case MSG_WHITE_ICON:
                            refreshTurnIcon(MSG_WHITE_ICON);
                            break;
                    }
                }
            };

            final WindowManager.LayoutParams params;
            // Android O and later require TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
            // FLAG_NOT_FOCUSABLE keeps key focus with the app underneath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }

            // With no saved position the default is the layout's own offset shifted by -200 and
            // -900, so offsets of 0 put it at (-200, -900); positions saved on ACTION_UP are
            // reused by the next creation on this instance.
            if (windowX == -1 && windowY == -1) {
                windowX = ((int) floatingLayout.getX()) - 200;
                windowY = ((int) floatingLayout.getY()) - 900;
            }

            params.x = windowX;
            params.y = windowY;

            windowManager.addView(floatingLayout, params);

            // When AtlanSmart invokes this listener, the overlay is removed and the main activity
            // brought forward.
            AtlanSmart.setIdleListener(uiUpdater);

            AtlanSmartService.DoubleTapListener listenerDoubleTap = new AtlanSmartService.DoubleTapListener();
            // Built with a null handler and multitouch ignored; it only receives the events that
            // onTouch passes in.
            gestureDetector = new GestureDetector(AtlanSmart.appContext, listenerDoubleTap, null, true);

            floatingLayout.setOnTouchListener(new View.OnTouchListener() {
                private final WindowManager.LayoutParams layoutParams = params;
                private float downRawX;
                private float downRawY;
                private int startX, startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Every event goes to the gesture detector first, so the double tap is
                        // seen even though the switch consumes the events.
                        getGestureDetector(AtlanSmartService.this).onTouchEvent(event);

                        switch (event.getAction()) {
                            // Records where the window and the finger started, and the system
                            // touch slop that later decides whether the move was a drag.
                            case MotionEvent.ACTION_DOWN:
                                startX = layoutParams.x;
                                startY = layoutParams.y;
                                downRawX = event.getRawX();
                                downRawY = event.getRawY();
                                setTouchSlop(AtlanSmartService.this, ViewConfiguration.get(AtlanSmart.appContext).getScaledTouchSlop());
                                setTouchDownX(AtlanSmartService.this, event.getRawX());
                                setTouchDownY(AtlanSmartService.this, event.getRawY());
                                return true;

                            // Saves the position for later creations. Without a drag it counts as
                            // a tap and opens the app; after a drag it only clears the flag.
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                setWindowX(AtlanSmartService.this, layoutParams.x);
                                setWindowY(AtlanSmartService.this, layoutParams.y);
                                if (!isDragging(AtlanSmartService.this)) {
                                    hideWindowFromTouch(AtlanSmartService.this);
                                    launchAppFromService(AtlanSmartService.this);
                                } else {
                                    setDragging(AtlanSmartService.this, false);
                                }
                                return true;

                            case MotionEvent.ACTION_MOVE:
                                // The window follows the finger by adding the raw movement to its
                                // start position. Moving at least the slop from the down point
                                // marks a drag: with a slop of 16 px, 20 px of movement is a drag.
                                layoutParams.x = (int) (startX + (event.getRawX() - downRawX));
                                layoutParams.y = (int) (startY + (event.getRawY() - downRawY));
                                Log.i("tester1", "x::" + event.getRawX() + ", y::" + event.getRawY());
                                getWindowManager().updateViewLayout(getFloatingLayout(), layoutParams);

                                float rawX = event.getRawX();
                                float rawY = event.getRawY();
                                int dx = Math.abs((int) (getTouchDownX(AtlanSmartService.this) - rawX));
                                int dy = Math.abs((int) (getTouchDownY(AtlanSmartService.this) - rawY));

                                if (dx >= getTouchSlop(AtlanSmartService.this)
                                        || dy >= getTouchSlop(AtlanSmartService.this)) {
                                    setDragging(AtlanSmartService.this, true);
                                }
                                return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            windowManager = null;
            floatingWindowShown = false;
            resetTurnState();
        }
    }

    /**
     * Removes the overlay and opens the main activity when AtlanSmart invokes it.
     */
    private final AtlanSmart.IdleListener uiUpdater = () -> {
        refreshAndLaunch();
    };

    private void refreshAndLaunch() {
        removeWindowOnUiThread();
        launchMainActivity();
    }

    /**
     * NEW_TASK is needed to start an activity from a service context. SINGLE_TOP with CLEAR_TOP
     * brings an existing AtlanSmart forward and removes activities above it.
     */
    private void launchMainActivity() {
        Intent intent = new Intent(this, AtlanSmart.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Window removal must run on the UI thread, which is reached through the activity held in
     * appContext.
     */
    private void removeWindowOnUiThread() {
        ((Activity) AtlanSmart.appContext).runOnUiThread(this::removeFloatingWindow);
    }

    static void hideWindowFromTouch(AtlanSmartService service) {
        service.removeWindowOnUiThread();
    }

    static void launchAppFromService(AtlanSmartService service) {
        service.launchMainActivity();
    }

    /**
     * The shown flag is cleared first. removeViewImmediate detaches the view at once, and the
     * finally block nulls the layout and window manager so showWindowIfNeeded can create a new
     * window. It also drops the queued show task and stops any blink even when removal throws.
     */
    private void removeFloatingWindow() {
        try {
            floatingWindowShown = false;

            if (windowManager != null && floatingLayout != null) {
                windowManager.removeViewImmediate(floatingLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (floatingLayout != null) {
                floatingLayout = null;
            }
            if (windowManager != null) {
                windowManager = null;
            }
            showWindowTask = null;
            resetTurnState();
        }
    }

    /**
     * When the app's task is removed, cancels the update task and timer, removes the NMEA listener
     * and platform location updates, and stops the service. Failures there are only logged, so
     * stopSelf always runs.
     */
    @Override
    @SuppressLint("Override")
    public void onTaskRemoved(Intent rootIntent) {
        if (rgUpdateTask != null) {
            rgUpdateTask.cancel();
            rgUpdateTask = null;
        }

        if (rgUpdateTimer != null) {
            rgUpdateTimer.cancel();
            rgUpdateTimer = null;
        }

        try {
            locationManager.removeNmeaListener(nmeaListener);
            stopLocationUpdates();
        } catch (NullPointerException e) {
            DebugLog.logDebug("NullPointerException !!!!!!!!!!!");
        } catch (Exception e) {
            DebugLog.logDebug("Exception !!!!!!!!!!!");
        }
        DebugLog.logVerbose("stop gps listening and AtlanSmartService::onTaskRemoved!!!!!");
        stopSelf();
    }

    /**
     * Static and shared between instances; onCreate adds it only when null and onDestroy removes
     * and nulls it.
     */
    private static NmeaListener nmeaListener;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Rotation events matter only on navigator state 117. Azimuth is offset by the display
     * rotation unless the orientation is fixed, converted to degrees and raised by 360 when
     * negative. Example: -0.5 rad gives -28.6 degrees, shown as 331.4. Light events store the lux
     * value rounded to one decimal.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onSensorChanged(SensorEvent event) {
        if (AppNavigator.getInstance().getCurrentStateId() == 117) {

            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                float[] values = event.values.clone();

                SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
                SensorManager.getOrientation(rotationMatrix, orientationValues);

                if (!AppState.getInstance().fixedOrientation) {
                    WindowManager windowManager = (WindowManager) AtlanSmart.appContext.getSystemService(WINDOW_SERVICE);
                    int rotation = windowManager.getDefaultDisplay().getRotation();

                    float rotationDelta = 0.0f;
                    switch (rotation) {
                        case Surface.ROTATION_90:
                            rotationDelta = (float) Math.PI / 2;
                            break;
                        case Surface.ROTATION_180:
                            rotationDelta = (float) Math.PI;
                            break;
                        case Surface.ROTATION_270:
                            rotationDelta = 3 * (float) Math.PI / 2;
                            break;
                        default:
                            rotationDelta = 0.0f;
                            break;
                    }

                    orientationValues[0] += rotationDelta;
                }

                orientationValues[0] = (float) Math.toDegrees(orientationValues[0]);
                if (orientationValues[0] < 0.0f) {
                    orientationValues[0] += 360.0f;
                }

                // A requested compass reset applies the current heading at once, even if it
                // changed by less than a degree.
                if (AppState.getInstance().compassResetRequested) {
                    lastCompassHeading = orientationValues[0];
                    drawManager.setMapDistance(lastCompassHeading);
                    AppState.getInstance().compassResetRequested = false;
                }

                // Only changes over 1 degree are applied. Compass state 2 sends the heading to
                // setMapDistance; otherwise it goes to setMapRotation, except in safe-camera mode.
                if (Math.abs(lastCompassHeading - orientationValues[0]) > 1.0f) {
                    lastCompassHeading = orientationValues[0];

                    if (MgrConfig.getInstance().m_CompassState == 2) {
                        drawManager.setMapDistance(orientationValues[0]);
                    } else {
                        if (!MgrConfig.getInstance().m_bSafeCameraSVC) {
                            drawManager.setMapRotation(orientationValues[0]);
                        }
                    }
                }
            }
        }

        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            try {
                // String.format uses the default locale, and when formatting or parsing fails the
                // catch stores 100.
                MgrConfig.getInstance().m_fBrightnessSensorValue = Float.parseFloat(String.format("%.1f", event.values[0]));
            } catch (Exception e) {
                MgrConfig.getInstance().m_fBrightnessSensorValue = 100f;
            }
        }
    }

    /**
     * Removes only the platform listener; the fused client holds no update requests in the code
     * shown.
     */
    public void stopLocationUpdates() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Returns false and changes nothing outside location mode 9, in simulation, or when the
     * position times 524288 falls outside fixed integer bounds. Otherwise it writes the fix into
     * MgrConfig's GPS info, sends a packed record to the native engine, optionally saves it to
     * CSV, and centres the map on the first usable fix.
     */
    public boolean updateGpsPosition(Location location) {

        if (AppState.getInstance().locationMode != 9) return false;

        if (((long) (location.getLongitude() * 524288.) < 65048762L) || ((long) (location.getLongitude() * 524288.) > 69273954L) ||
                ((long) (location.getLatitude() * 524288.) < 17300000L) || ((long) (location.getLatitude() * 524288.) > 21271814L)) {
            return false;
        }

        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            return false;
        }

        // Checked before the fields are overwritten, so it sees the values from before this fix.
        if (!mapCentered) {
            if (MgrConfig.getInstance().m_GpsInfo.longitude <= 0 && MgrConfig.getInstance().m_GpsInfo.latitude <= 0) {
                needsInitialCenter = true;
            }
        }

        MgrConfig.getInstance().m_GpsInfo.longitude = location.getLongitude();
        MgrConfig.getInstance().m_GpsInfo.latitude = location.getLatitude();
        MgrConfig.getInstance().m_GpsInfo.bearing = (int) location.getBearing();
        // Speed is converted from m/s to whole km/h, so 10 m/s becomes 36.
        MgrConfig.getInstance().m_GpsInfo.speed = (int) (location.getSpeed() * 3.6);
        MgrConfig.getInstance().m_GpsInfo.accuracy = location.getAccuracy();

        // 36 bytes, little-endian: longitude and latitude as doubles, speed in km/h and bearing as
        // ints, accuracy as a double, time in seconds as an int (8+8+4+4+8+4). The native side
        // reads this layout, so order and sizes must not change.
        ByteBuffer bbTemp = ByteBuffer.allocate(36);
        bbTemp.order(ByteOrder.LITTLE_ENDIAN);
        bbTemp.putDouble(location.getLongitude());
        bbTemp.putDouble(location.getLatitude());
        bbTemp.putInt((int) (location.getSpeed() * 3.6));
        bbTemp.putInt((int) location.getBearing());
        bbTemp.putDouble(location.getAccuracy());
        bbTemp.putInt((int) (location.getTime() / 1000));

        Natives.NETParsing(bbTemp.array());
        bbTemp.clear();

        if (MgrConfig.getInstance().m_bDebugSaveLocation) {
            mgrConfig.saveDebugLocationToCSVFile(location);
        }

        // Centring runs once. ModuleDraw is initialised, the point is scaled by 524288 and its
        // float position becomes the map centre. If the stored info already had positive
        // coordinates before the first fix, needsInitialCenter stays false and this is checked
        // again on every fix.
        if (!mapCentered) {
            if (needsInitialCenter) {
                ModuleDraw.getInstance().initDrawInfo(AtlanSmart.appContext);

                if ((MgrConfig.getInstance().m_GpsInfo.longitude > 0 && MgrConfig.getInstance().m_GpsInfo.latitude > 0)) {
                    ModuleDraw.getInstance().setMapPoint((int) (MgrConfig.getInstance().m_GpsInfo.longitude * 524288),
                            (int) (MgrConfig.getInstance().m_GpsInfo.latitude * 524288));
                    Point2f position = new Point2f();
                    ModuleDraw.getInstance().requestFloatPoint(ModuleDraw.getInstance().getMapCenterPoint().getX(), ModuleDraw.getInstance().getMapCenterPoint().getY(), position);
                    ModuleDraw.getInstance().setMapCenterFloat(position.getPosX(), position.getPosY());
                }
                mapCentered = true;
            }
        }
        return true;
    }

    private Handler uiHandler;

    /**
     * 512 * 1024 = 524288. It is stored as the selected route option, and passed to Reroute, when
     * a truck reroute is retried.
     */
    private static final int NAVISEL_REROUTE = 512 * 1024;

    private int locationCallCount = 0;
    /**
     * The post-increment lets calls with counts 0 through 100 through, so 101 attempts run and the
     * poll then stops; at the 100 ms retry delay that is about ten seconds.
     */
    private static final int MAX_LOCATION_CALLS = 100;

    /**
     * Startup poll step: stops once lastLocation exists. A null fused result falls back to
     * LocationManager's last known GPS fix; if that is also null, it retries after 100 ms. Any
     * location found is fed to updateGpsPosition and stored in both static fields.
     */
    private void handleLocation(Location location) {
        if (locationCallCount++ > MAX_LOCATION_CALLS) return;

        if (lastLocation != null) return;

        if (location == null) {
            if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    updateGpsPosition(location);
                    lastLocation = location;
                    latestLocation = location;
                    return;
                }
            }
            locationPollHandler.postDelayed(locationPollTask, 100);
        } else {
            updateGpsPosition(location);
            lastLocation = location;
            latestLocation = location;
        }
    }

    private void requestLastLocation() {
        // Only the success listener is attached, so the poll continues only through a task that
        // completes successfully.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> handleLocation(location));
    }
}
