/*
 * Runs the driving-guidance map screen: createRootView builds the layout and loads route data
 * through MgrConfig, and each initLayout call advances a small state machine held in chapterStep.
 * That machine polls GPS and drive info, steers the map camera, and starts reroutes or
 * traffic-based route updates. Camera moves are queued as typed MapManager animations, and their
 * completions come back through mapListener, which snaps the camera to the current position and
 * releases the camera lock. Reroutes run on worker threads and report to rerouteCallback, which
 * resets chapterStep and routing so the cycle can go on. Error dialogs are raised through
 * ActionQueueManager messages whose listeners change the same retry counters that rerouteCallback
 * reads, and PopupDismissTask reaches private state through the static accessors.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppController;
import navigation.AppNavigator;
import navigation.ScreenInfo;
import app.config.AppPaths;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import gsondata.DriveAutoAnim;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.RouteChangeNotifier;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.TruckRecord;
import kr.cyretro.atlantruck.databinding.ChapterDriveBinding;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.draw.MapRenderer;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ActionQueueManager;
import kr.cyretro.atlantruck.manager.BasePanel;
import kr.cyretro.atlantruck.manager.CargoPopupRecommendManager;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.GuideCodeManager;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteViewManager;
import kr.cyretro.atlantruck.manager.SchoolZoneOverlay;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.manager.TruckLimitWarning;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.obclass.ChapterViewBase;
import kr.cyretro.atlantruck.obclass.HighwayPanel;
import kr.cyretro.atlantruck.obclass.NaviBottomBar;
import kr.cyretro.atlantruck.obclass.ObCrossPanel;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.popup.ArriveAlertDialog;
import kr.cyretro.atlantruck.popup.ArriveAlertSet;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.skyview.SkyViewManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.GridRange;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.service.DriveInfo;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.ZoneInfo;
import kr.cyretro.atlantruck.service.TpegRouteData;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.SoundUtil;
import kr.cyretro.atlantruck.vms.SearchVMS;
import kr.cyretro.atlantruck.weather.WeatherDetailView;
import kr.cyretro.atlantruck.weather.WeatherManager;

/**
 * For map view types other than 4 and 5, chapterStep cycles through four steps. Step 0 polls the
 * native GPS service and the reroute flag, then falls straight into step 1. Step 1 moves the
 * camera and refreshes drive info on a 1000 ms throttle (2000 ms in simulation), then falls into
 * step 2. Step 2 ends guidance or starts a reroute, and step 3 handles traffic-driven route
 * changes. Steps 2 and 3 leave the next step for the following initLayout call, so one call runs
 * at most steps 0, 1 and 2. Types 4 and 5 stay at step 0.
 */
public class DriveChapter extends BaseChapterActivity {
    private static final int DEFAULT_TIMEOUT_SEC = 30;
    private static final int DEFAULT_ZERO = 0;
    /**
     * Static, so it is shared by every instance. The memory-stats thread in initLayout replaces
     * its contents under its lock, and it is shown in memoryTextview.
     */
    private static final StringBuilder memoryLog = new StringBuilder();
    /**
     * Used as the camera idle timeout in checkCameraIdleTimeout, counted in ms from lastInteractionTime.
     */
    private final int mapRefreshIntervalMs = 5000;
    /**
     * Limit for both retry counters. When reroutePrimaryCount (after error 900) or
     * rerouteFailCount (after errors 621 and 622) is above 5, the dialog that cancels the route is
     * shown instead of the one that retries.
     */
    private final int maxRerouteRetries = 5;
    private final int maxRerouteFailures = 5;
    /**
     * Set in createRootView. changeAutoMapMode, mapListener and computeScaleForDistance use it, so
     * they need createRootView to have run first.
     */
    private MapManager mapManager;
    /**
     * Holds 108 dp in pixels, set in createRootView only while still zero. In anchor mode
     * computeScaleForDistance subtracts 1.1 times this value from the viewport height.
     */
    private float bottomOffset;
    /**
     * Time of the last 5-second status pass in initLayout; it is pulled to now when the clock
     * moves backwards.
     */
    private long lastStatusCheck;
    /**
     * Set by onFocusChanged to force the next step-1 drive-info refresh past the 1000 ms throttle,
     * and cleared after that refresh.
     */
    private boolean routeRequested;
    /**
     * Last code read from GuideCodeManager; a different code clears the cross-panel cache.
     */
    private int lastGuideCode;
    /** Step of the initLayout cycle (see the class comment). */
    private volatile int chapterStep;
    /**
     * Three times the bottom lane margin dimension, in pixels; part of the anchor-mode camera
     * ratio.
     */
    private int bottomLaneMargin;
    private StateManager routeStateManager;
    Dialog recentDestDialog;
    /**
     * Error code of the current run of equal reroute errors, compared in rerouteCallback.
     */
    private int lastErrorNo;
    private TruckLimitWarning truckGuide;
    private BasePanel recommendHelper;
    Animation openAnim;
    Animation closeAnim;
    private Dialog waitingDialog;
    private Handler dismissHandler;
    private WeatherDetailView skyview;
    private ChapterDriveBinding binding;
    /**
     * Target vertical rotation offset of the camera as a fraction of screen height, computed in
     * createRootView. Type-32 animations move the camera toward it.
     */
    private float cameraAnchorRatio;
    /**
     * True while a reroute or traffic route job is running. It is set before the worker thread
     * starts so that later calls start no second job. rerouteCallback, the retry dialogs or the
     * step-3 worker clear it. It is volatile because those threads write it.
     */
    private volatile boolean routing;
    SearchVMS vmsSearcher;
    /**
     * Time of the last drive-info refresh. createRootView sets it to 0, so the first step-1
     * refresh runs at once.
     */
    private long lastDriveTick;
    /**
     * Time of the last reroute try; step 2 allows one try per 1000 ms.
     */
    private long lastRerouteTick;
    /**
     * Overlay added hidden in createRootView; rerouteCallback hides it again after a result.
     */
    private LinearLayout waitingLayout;
    private TextView waitingText;
    /**
     * Set when error 802 removed the via points. The next successful reroute clears it and sends
     * native route command 101.
     */
    private boolean rerouteDeferred = false;
    private boolean noRerouteFlag = false;
    /**
     * Route id seen at the last state-2 traffic update; a different id adds 2 to routeChangeCount.
     */
    private int lastTpegRouteId = 0;
    /**
     * Counts traffic route changes: 2 for a new route id and 1 for each new label.
     */
    private int routeChangeCount = 0;
    /**
     * Last exit, entry or via label built in step 3, compared with the new one to count label
     * changes.
     */
    private String lastRouteName = "";
    /**
     * Dismissals of the retry dialog after error 900. A successful reroute or the cancel dialog
     * resets it to 0.
     */
    private int reroutePrimaryCount = 0;
    /**
     * Counts failed reroutes. Unlisted error codes in rerouteCallback and dismissals of the retry
     * dialog after 621 or 622 each add one. Success, the cancel dialog and createRootView reset
     * it.
     */
    private int rerouteFailCount = 0;
    /**
     * A 260-byte buffer; createRootView sets it to little-endian order, like the other buffers
     * passed to native code here.
     */
    ByteBuffer screenshotBuffer = ByteBuffer.allocate(260);
    /**
     * Process-wide state. anchorMode and cameraReturning are read but never written in this class,
     * while mapTouch.closing, pendingAlerts and the page state are also changed here.
     */
    private final AppState driveState = AppState.getInstance();
    private final ModuleDraw mapCamera = ModuleDraw.getInstance();
    private final MgrConfig config = MgrConfig.getInstance();
    private final LocationShareManager statusHelper = LocationShareManager.Companion.getInstance();
    /**
     * Viewport rectangle filled by mapCamera.fetchViewportRect in createRootView; its height sets
     * the anchor-mode scale.
     */
    private final GridRange gridRange = new GridRange();
    /**
     * Calls made in screenshot mode since the last reset; on the 100th call the search result is
     * forced to 0.
     */
    int screenshotCount = 0;
    /**
     * Length of the current run of identical reroute errors; 5 in a row cancels the route.
     */
    private int sameErrorCount = 0;
    /**
     * Set by errors -820 to -823 in truck mode. Later reroutes then delete truck guide data and
     * pass option 524288.
     */
    private boolean truckRerouteRequested = false;
    /**
     * Attached in createRootView and refreshed in step 1, both only while the schoolZoneModeOnOff
     * preference is on.
     */
    private SchoolZoneOverlay schoolZoneHelper = new SchoolZoneOverlay();
    /**
     * Index found by findViaIndexOnRoute, or -1 when none. Step 1 sends native command 107 once
     * the driver is within 30 of that point, then sets it back to -1.
     */
    private int viaIndex = -1;
    /**
     * Number of times the skyview tooltip was shown, read from preferences;
     * setSkyviewButtonVisible stops showing the tooltip once this reaches 2.
     */
    private int skyviewTipCount = 0;
    Resources resources;

    /**
     * Handles each RouteManager.Reroute result. Error 900 and errors 621/622 show a dialog chosen
     * by a retry counter. 802 drops the via points or marks guidance finished. Errors -820 to -823
     * in truck mode ask for a truck reroute. 0 reloads route data and resets the counters, and any
     * other code counts repeats. Unless the truck case returned early, routeLocked is cleared and
     * the waiting overlay is hidden at the end.
     */
    RouteManager.RouteResultListener rerouteCallback = new RouteManager.RouteResultListener() {
        @Override
        public void onRouteResult(boolean success, boolean isReroute, int errCode) {
            // Dialogs are posted through runOnUiThread, since Reroute is called from a worker
            // thread in step 2.
            if (errCode == 900) {
                ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // reroutePrimaryCount starts at 0 and each retry-dialog dismissal adds 1.
                        // So the first six 900 results show the retry dialog, and the seventh
                        // (count 6 > 5) shows the cancel dialog, unless a success resets the count
                        // in between.
                        if (reroutePrimaryCount > maxRerouteRetries) {
                            showRerouteFailDialog(DriveChapter.this);
                        } else {
                            showRerouteFailDialogAlt(DriveChapter.this);
                        }
                    }
                });

                driveState.pendingAlerts.clear();
                ComponentManager.refresh();
            } else if (errCode != 621 && errCode != 622) {
                // If via points are left, 802 deletes all of them, restarts the cycle at step 0
                // and marks the reroute deferred. Without via points it clears the reroute flag
                // and sets finishFlag, which step 2 turns into the end-of-guidance event 107.
                if (errCode == 802) {
                    if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
                        MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
                        chapterStep = DEFAULT_ZERO;
                        routing = false;
                        setRerouteDeferred(DriveChapter.this, true);
                    } else {
                        config.m_stDriveInfo.guidance.rerouteFlag = 0;
                        config.SetReRouteFlag(0);
                        config.m_stDriveInfo.guidance.finishFlag = 1;
                    }
                    driveState.pendingAlerts.clear();
                    ComponentManager.refresh();
                } else if (errCode != -820 && errCode != -821 && errCode != -822 && errCode != -823) {
                    // On success an OK entry goes to the debug log, and the service, truck-limit,
                    // safety and link data are fetched again with the reroute flag cleared. The
                    // repeat count and both retry counters then go back to 0, before the chapter
                    // list is rebuilt and the via index is searched again.
                    if (errCode == 0) {
                        if (AppConstants.isDebugMode) {
                            try {
                                BufferedWriter bufWriter = new BufferedWriter(new FileWriter(AppPaths.basePath + "GPSLOGHistory.txt", true));
                                bufWriter.write("***** Reroute result *****\r\n");
                                bufWriter.write("***** OK *****\r\n");
                                bufWriter.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        config.GetValidServiceData();
                        config.m_stDriveInfo.guidance.rerouteFlag = 0;
                        config.SetReRouteFlag(0);
                        config.GetTruckLimitCateData();
                        config.GetSafeInfo();
                        config.GetTotalLinkCount();
                        config.GetRouteLinkInfo();

                        sameErrorCount = 0;

                        // A deferred reroute (after 802 removed the via points) is closed with
                        // native route command 101 once a reroute succeeds.
                        if (rerouteDeferred) {
                            setRerouteDeferred(DriveChapter.this, false);
                            Natives.JNIRouteManager(null, 101, null);
                        }

                        reroutePrimaryCount = 0;
                        rerouteFailCount = 0;

                        RouteChapterManager.getInstance().buildChapterList(DEFAULT_ZERO, false);

                        driveState.pendingAlerts.clear();
                        ComponentManager.refresh();
                        findViaIndexOnRoute();
                        chapterStep = DEFAULT_ZERO;
                        routing = false;
                    } else {
                        // Count how often the same error repeats in a row
                        if (sameErrorCount != 0) {
                            if (errCode == lastErrorNo)
                                sameErrorCount++;
                            else {
                                lastErrorNo = errCode;
                                sameErrorCount = 0;
                                sameErrorCount++;
                            }
                        } else {
                            lastErrorNo = errCode;
                            sameErrorCount++;
                        }

                        // Example: errors 7, 7, 9 give counts 1, 2, then 1 with lastErrorNo 9.
                        // Five 9s in a row reach 5, which clears the course, cancels the route and
                        // sends event 120 on the UI thread. Below 5 the reroute flag is cleared
                        // and the cycle restarts at step 0, so step 2 may try again.
                        if (sameErrorCount >= 5) {
                            ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String strMsg = "ErrNo = " + errCode + "\n위와 같은 에러로 인해 경로안내를 진행할 수 없습니다.\n다시 경로탐색 해주세요.";
                                    Toast.makeText(AtlanSmart.appContext, strMsg, Toast.LENGTH_LONG).show();

                                    MgrConfigCourseInfo mgrCourseInfo = MgrConfigCourseInfo.getInstance();
                                    mgrCourseInfo.ClearAllItem();
                                    mgrCourseInfo.ClearBackupItemBackup();
                                    mgrCourseInfo.ClearBackupItem();
                                    RouteManager.CancelRoute();

                                    config.setValidServiceData(0);

                                    driveState.pendingAlerts.clear();
                                    ComponentManager.refresh();
                                    AppNavigator.getInstance().handleEvent(120);
                                }
                            });
                        } else {
                            config.m_stDriveInfo.guidance.rerouteFlag = 0;
                            config.SetReRouteFlag(0);

                            rerouteFailCount++;
                            chapterStep = DEFAULT_ZERO;
                            routing = false;
                        }

                        driveState.pendingAlerts.clear();
                        ComponentManager.refresh();
                    }
                } else if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                    truckRerouteRequested = true;
                    routing = false;
                    return;
                }
            } else {
                // Errors 621 and 622 arrive here. A debug note with the current fail count is
                // appended, then rerouteFailCount against the limit of 5 picks the retry or the
                // cancel dialog.
                if (AppConstants.isDebugMode) {
                    try {
                        BufferedWriter bufWriter = new BufferedWriter(new FileWriter(AppPaths.basePath + "GPSLOGHistory.txt", true));
                        bufWriter.write("***** Reroute result *****\r\n");
                        bufWriter.write("***** ModuleRPErrorDefine.ERR_RP_START||END_ORPHAN *****\r\n");
                        bufWriter.write("fail count :: " + rerouteFailCount);
                        bufWriter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rerouteFailCount > maxRerouteRetries) {
                            showRerouteFailType1(DriveChapter.this);
                        } else {
                            showRerouteFailType2(DriveChapter.this);
                        }
                    }
                });

                driveState.pendingAlerts.clear();
                ComponentManager.refresh();
            }

            // Clearing routeLocked lets step 2 check the finish flag again on later cycles.
            driveState.routeLocked = false;

            ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    waitingLayout.setVisibility(View.INVISIBLE);
                    waitingLayout.requestLayout();
                }
            });
        }
    };

    /**
     * Step 1 sends this while mapTouch.closing is set. Unless the all-route menu is open, it
     * turns off cache-only drawing and runs the idle check. It binds to the looper of the thread
     * that constructs the chapter.
     */
    private final Handler mapModeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!config._isAllRouteMenuOpen) {
                config.UseCacheMapOnly(false);
                checkMapModeIdle(DriveChapter.this);
            }

            return true;
        }
    });

    /**
     * Receives MapManager animation callbacks. The setAnimation calls in changeAutoMapMode show
     * the types used: 2 moves the center, 4 the scale, 8 the vertical angle, 16 the heading and 32
     * the vertical rotation offset. onAnimComplete returns true only when it restarts the heading
     * animation.
     */
    private final MapManager.AnimationListener mapListener = new MapManager.AnimationListener() {
        @Override
        public void onAnimStart(int animType, int animState) {
        }

        @Override
        public boolean onAnimComplete(int animType, int animState) {
            // When a type-128 animation reaches state 1 in view type 4, the listener marks user
            // activity and, unless a menu is open, shows the route, guide, arrival and delivery
            // buttons and the summary. For type 128 the bottom bar's via-point count is refreshed
            // in every view type.
            if (animState == 1) {
                if (animType == 128) {
                    if (config.m_nMapModeViewType == 4) {
                        lastInteractionTime = System.currentTimeMillis();
                        if (!config._isAllRouteMenuOpen && !driveState.menuOverlayOpen) {
                            ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ObservableControlView.getInstance().hideCountdown();
                                    ObservableControlView.getInstance().setRouteViewVisible(true);
                                    ObservableControlView.getInstance().setGuideButtonVisible(true);
                                    ObservableControlView.getInstance().setArrivalButtonVisible(true);
                                    ObservableControlView.getInstance().setDeliveryButtonVisible(true);
                                    ObservableControlView.getInstance().getSummaryLayout().setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                    ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NaviBottomBar.getInstance().updateMidWayCount();
                        }
                    });
                }
            } else if (animState == 2 && (driveState.cameraReturning || config._isToCurrentPosOccurred)) {
                // After the move, the center is set exactly to the current position and redrawn.
                // The camera is unlocked only when neither the scale nor the heading animation is
                // still running, so whichever of the three finishes last releases it.
                if (animType == 2) {
                    mapCamera.setAnimating(true);
                    config._isToCurrentPosOccurred = false;
                    FixedPoint coordCurr = mapCamera.convertToMapPoint(mapCamera.fetchMapFloatPoint());
                    mapCamera.setMapPoint(coordCurr.getX(), coordCurr.getY());
                    mapCamera.setMapCenter(coordCurr);
                    mapCamera.refresh();
                    if (!mapManager.isAnimActive(4) && !mapManager.isAnimActive(16)) {
                        mapCamera.setLocked(false);
                        mapCamera.setAnimating(false);
                    }
                } else if (animType == 4) {
                    if (!mapManager.isAnimActive(16)) {
                        mapCamera.setLocked(false);
                        mapCamera.setAnimating(false);
                    }
                } else if (animType == 16) {
                    // If the heading still differs from the target by 3 degrees or more, a new
                    // 1000 ms heading animation starts from the current angle. Example: heading 80
                    // with target 90 restarts; heading 88 with target 90 stops, and unlocks once
                    // the scale animation is done.
                    if (Math.abs(mapCamera.fetchHeadingAngle() - mapCamera.getTargetAngle()) >= 3.0F) {
                        DebugLog.logDebugTagged("ej", "HangleTest onComplete AUTO_MODE_HANGLE_STATE. 재실행.");
                        mapManager.addAnimFlags(16);
                        mapManager.setAnimation(16, 0L, 1000L, mapCamera.fetchHeadingAngle(), mapCamera.getTargetAngle());
                        mapManager.applyAnimations(2);
                        return true;
                    }
                    if (!mapManager.isAnimActive(4)) {
                        mapCamera.setLocked(false);
                        mapCamera.setAnimating(false);
                    }
                }
            }

            return false;
        }
    };

    public DriveChapter(int id) {
        super(id);
        resources = AtlanSmart.appContext.getResources();
    }

    /**
     * Static bridges used by the anonymous listeners and by PopupDismissTask to reach this
     * chapter's members.
     */
    static void setRerouteDeferred(DriveChapter chapter, boolean deferred) {
        chapter.rerouteDeferred = deferred;
    }

    static void checkMapModeIdle(DriveChapter chapter) {
        chapter.checkCameraIdleTimeout();
    }

    static void showRerouteFailDialog(DriveChapter chapter) {
        chapter.showRerouteErrorType1Dialog();
    }

    static void showRerouteFailDialogAlt(DriveChapter chapter) {
        chapter.showRerouteErrorType2Dialog();
    }

    static void showRerouteFailType1(DriveChapter chapter) {
        chapter.showRerouteFailType1Retry();
    }

    static void showRerouteFailType2(DriveChapter chapter) {
        chapter.showRerouteFailType2Retry();
    }

    /**
     * Returns the shared static log that the memory thread locks on.
     */
    static StringBuilder getMemoryLog() {
        return DriveChapter.memoryLog;
    }

    static Handler getDismissHandler(DriveChapter chapter) {
        return chapter.dismissHandler;
    }

    static Dialog getWaitingDialog(DriveChapter chapter) {
        return chapter.waitingDialog;
    }

    static LocationShareManager getStatusHelper(DriveChapter chapter) {
        return chapter.statusHelper;
    }

    /**
     * Chooses the camera's target scale, vertical angle, heading and anchor for automatic map
     * mode, and queues them as MapManager animations. Step 1 calls it only when guidance is not
     * active, touch is not closing, view type is not 4 and no goal view is active. Targets come
     * from the DriveAutoAnim entry matched by findAutoAnimIndex, or else from fixed ranges keyed
     * by the distance to the next turn. Exceptions are logged and stop the update.
     */
    private void changeAutoMapMode() {
        try {
            // With auto zoom off and touch state not 104, only the anchor offset animation is
            // queued here, the same way in both anchor and normal mode.
            if (!config.m_bAutoZoomLevel && driveState.mapTouch.getState() != 104) {
                if (driveState.anchorMode) {
                    if (mapCamera.getMapRotationOffsetY() != cameraAnchorRatio) {
                        DebugLog.logInfo("CameraAnchor change: " + mapCamera.getMapRotationOffsetY() + "==> " + cameraAnchorRatio);
                        mapManager.addAnimFlags(32);
                        mapManager.setAnimation(32, 0L, 1000L, mapCamera.getMapRotationOffsetY(), cameraAnchorRatio);
                    }
                } else if (mapCamera.getMapRotationOffsetY() != cameraAnchorRatio) {
                    DebugLog.logInfo("CameraAnchor change: " + mapCamera.getMapRotationOffsetY() + "==> " + cameraAnchorRatio);
                    mapManager.addAnimFlags(32);
                    mapManager.setAnimation(32, 0L, 1000L, mapCamera.getMapRotationOffsetY(), cameraAnchorRatio);
                }
                // A pending jump to the current position moves the center over 1000 ms. When a
                // saved scale exists, it also zooms back to that scale and clears it, so the scale
                // is restored once. mapListener clears the jump flag when the move completes.
                if (config._isToCurrentPosOccurred) {
                    FixedPoint fromPoint = new FixedPoint(mapCamera.getMapCenterPoint());
                    FixedPoint toPoint = mapCamera.convertToMapPoint(mapCamera.fetchMapFloatPoint());
                    mapManager.addAnimFlags(2);
                    mapManager.setRouteAnimation(2, 0L, 1000L, fromPoint, toPoint);
                    mapManager.applyAnimations(2);
                    int curScale = mapCamera.getScaleDistance();
                    int savedScale = mapCamera.getSaveScale();
                    if (savedScale != 0) {
                        DebugLog.logVerbose("[AtlanDegug] ChapterDrive.java::ChangeAutoMapMode : Stpe 5-2 - Cur Scale : " + curScale
                                + " / Save Scale : " + savedScale);
                        MapManager.getInstance().addAnimFlags(4);
                        MapManager.getInstance().setAnimation(4, 0L, 1000L, curScale, savedScale);
                        MapManager.getInstance().refreshAnimations();
                        mapCamera.setSaveScale(0);
                    }
                    return;
                }
                // Unless the camera is returning, an already queued anchor animation is started
                // and nothing else changes. A returning camera goes on to the full computation
                // below.
                if (!driveState.cameraReturning) {
                    if (mapManager.isAnimActive(32)) {
                        mapManager.applyAnimations(2);
                    }
                    return;
                }
            }
            // Touch state 104 or a closing touch session leaves the camera unchanged.
            if (driveState.mapTouch.getState() == 104 || driveState.mapTouch.closing) {
                return;
            }
            float scale = mapCamera.getScaleDistance();
            float vAngle = mapCamera.getMapVAngle();
            float currentAngle = mapCamera.fetchHeadingAngle();
            NavState driveInfo = config.m_stDriveInfo;
            int roadType = driveInfo.roadInfo.roadType;
            // snrs[0] serves as the distance to the next turn; a negative value logs a line and
            // stops the update.
            int distanceToTurn = driveInfo.gpsState.snrs[0];
            if (distanceToTurn < 0) {
                DebugLog.logInfo("ChangeAutoMapMode() : Next Turn  Error, distanceToCurTurn : " + distanceToTurn);
                return;
            }
            int[] startEndDistances = MgrConfigCourseInfo.getInstance().GetDistanceCurrentToStartEndPoint();
            int distanceToStart;
            int distanceToEnd;
            // Without start/end distances, both are passed as 0.
            if (startEndDistances != null) {
                distanceToStart = startEndDistances[0];
                distanceToEnd = startEndDistances[1];
            } else {
                distanceToStart = 0;
                distanceToEnd = 0;
            }
            // Lookup key: focus 2 when the window has focus, else 1; detail 1 with detailed
            // guidance, else 2; road kind 1 on a highway, else 2; anchor 1 or 2. gpsState.ids[0],
            // m_stSafeCameraServiceData.limit and the road class complete it.
            int focusType = driveState.windowFocused ? 2 : 1;
            int detailType = driveState.detailGuide ? 1 : 2;
            int roadKind;
            if (config.m_stDriveInfo.guidance.onHighway == 1) {
                roadKind = 1;
            } else {
                roadKind = 2;
            }
            NavState currentDriveInfo = config.m_stDriveInfo;
            int animIndex = MapManager.findAutoAnimIndex(distanceToStart, distanceToEnd, distanceToTurn, focusType, 2, 2,
                    detailType, roadKind, driveState.anchorMode ? 1 : 2, currentDriveInfo.gpsState.ids[0],
                    config.m_stSafeCameraServiceData.limit, currentDriveInfo.roadInfo.roadClass, new int[]{-1, -1, -1, -1});

            boolean useDefault;
            float targetScale;
            float targetVAngle;
            ArrayList<DriveAutoAnim> autoAnims;
            // An index of -1, a missing table or an index past the table's end falls back to the
            // default ranges.
            if (animIndex == -1 || (autoAnims = driveState.driveAutoAnims) == null || animIndex >= autoAnims.size()) {
                useDefault = true;
                targetScale = -1.0F;
                targetVAngle = -1.0F;
            } else {
                targetVAngle = -1.0F;
                // A definition without a vertical angle gives -1, meaning no angle animation.
                // Otherwise the angle is interpolated by distance when is_isChangeVAngle is set,
                // or the end angle is used. Scale works the same way with is_isChangeScale, and
                // any exception falls back to the defaults.
                try {
                    targetVAngle = driveState.driveAutoAnims.get(animIndex).getDefinition().getVAngle() != null
                            ? driveState.driveAutoAnims.get(animIndex).is_isChangeVAngle()
                            ? computeAngleForDistance(distanceToTurn,
                            driveState.driveAutoAnims.get(animIndex).getDefinition().getVAngle().getStart_VAngle(),
                            driveState.driveAutoAnims.get(animIndex).getDefinition().getVAngle().getEnd_VAngle())
                            : driveState.driveAutoAnims.get(animIndex).getDefinition().getVAngle().getEnd_VAngle() : -1.0F;
                    if (driveState.driveAutoAnims.get(animIndex).getDefinition().getScale() != null) {
                        targetScale = driveState.driveAutoAnims.get(animIndex).is_isChangeScale()
                                ? computeScaleForDistance(distanceToTurn,
                                (int) (float) driveState.driveAutoAnims.get(animIndex).getDefinition().getScale().getStart_Scale(),
                                (int) (float) driveState.driveAutoAnims.get(animIndex).getDefinition().getScale().getEnd_Scale(), -1.0F)
                                : driveState.driveAutoAnims.get(animIndex).getDefinition().getScale().getEnd_Scale();
                    } else {
                        targetScale = -1.0F;
                    }
                    useDefault = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    useDefault = true;
                    targetScale = -1.0F;
                }
            }

            // No matching auto animation: derive scale and angle from the distance to the next turn
            if (useDefault) {
                int minScale;
                int maxScale;
                float minAngle;
                float maxAngle;
                // On a highway the scale runs 15000 to 40000 and the angle 50 to 70; on other
                // roads 5000 to 7500 and 40 to 65. Example on another road 300 from the turn:
                // computeAngleForDistance gives 25 + 23.33 = 48.3.
                if (roadKind == 1) {
                    minScale = 15000;
                    maxScale = 40000;
                    minAngle = 50.0F;
                    maxAngle = 70.0F;
                } else {
                    minScale = 5000;
                    maxScale = 7500;
                    minAngle = 40.0F;
                    maxAngle = 65.0F;
                }
                targetScale = computeScaleForDistance(distanceToTurn, minScale, maxScale, -1.0F);
                targetVAngle = computeAngleForDistance(distanceToTurn, minAngle, maxAngle);
            }
            // A scale change takes 1300 ms, or 3000 ms while the camera returns. It is skipped
            // when no target was found (-1), when the target equals the current scale, or while a
            // scale animation runs.
            int scaleDuration = 1300;
            if (targetScale != -1.0F && scale != targetScale && !mapManager.isAnimActive(4)) {
                DebugLog.logInfo("Scale change: " + scale + "==> " + targetScale);
                if (driveState.cameraReturning) {
                    scaleDuration = 3000;
                }
                mapManager.addAnimFlags(4);
                mapManager.setAnimation(4, 0L, scaleDuration, mapCamera.getScaleDistance(), targetScale);
            }
            // The anchor offset is animated toward cameraAnchorRatio in both modes; the ratio
            // itself already differs by mode, as computed in createRootView.
            if (driveState.anchorMode) {
                if (mapCamera.getMapRotationOffsetY() != cameraAnchorRatio) {
                    DebugLog.logInfo("CameraAnchor change: " + mapCamera.getMapRotationOffsetY() + "==> " + cameraAnchorRatio);
                    mapManager.addAnimFlags(32);
                    mapManager.setAnimation(32, 0L, 1000L, mapCamera.getMapRotationOffsetY(), cameraAnchorRatio);
                }
            } else if (mapCamera.getMapRotationOffsetY() != cameraAnchorRatio) {
                DebugLog.logInfo("CameraAnchor change: " + mapCamera.getMapRotationOffsetY() + "==> " + cameraAnchorRatio);
                mapManager.addAnimFlags(32);
                mapManager.setAnimation(32, 0L, 1000L, mapCamera.getMapRotationOffsetY(), cameraAnchorRatio);
            }
            if (driveState.cameraReturning || config._isToCurrentPosOccurred) {
                FixedPoint fromPoint = new FixedPoint(mapCamera.getMapCenterPoint());
                FixedPoint toPoint = mapCamera.convertToMapPoint(mapCamera.fetchMapFloatPoint());
                mapManager.addAnimFlags(2);
                mapManager.setRouteAnimation(2, 0L, 1000L, fromPoint, toPoint);
            }
            // The heading animation starts after 70% of the scale duration and its duration is
            // that delay plus 1500 ms: 910 and 2410 ms normally, 2100 and 3600 ms while returning.
            // Without a return or a jump no heading animation is queued, and angleDuration stays
            // 0.
            int angleDuration;
            if (!driveState.cameraReturning && !config._isToCurrentPosOccurred) {
                angleDuration = 0;
            } else {
                config.GetMapMatchInfo();
                int angleDelay = (int) (scaleDuration * 0.7F);
                angleDuration = angleDelay + 1500;
                float targetAngle = mapCamera.getTargetAngle();
                // A target angle of 0 is replaced by the GPS bearing, or by the map-matched
                // heading when map matching is fixed or simulation mode is 1, and the result is
                // stored back on the camera.
                if (targetAngle == 0.0F) {
                    targetAngle = !config.m_bFixMapMatching && config.GetSimulationMode() != 1 ? config.m_GpsInfo.bearing
                            : config.m_MapMatchInfo.heading;
                    mapCamera.setTargetAngle(targetAngle);
                }
                mapManager.addAnimFlags(16);
                mapManager.setAnimation(16, angleDelay, angleDuration, currentAngle, targetAngle);
            }
            // The vertical-angle animation starts after 70% of angleDuration and lasts 1500 ms
            // longer. With angleDuration 0 it starts at once and takes 1500 ms.
            if (targetVAngle != -1.0F && vAngle != targetVAngle && !mapManager.isAnimActive(8)) {
                mapManager.addAnimFlags(8);
                mapManager.setAnimation(8, (int) (angleDuration * 0.7F), angleDuration + 1500, mapCamera.getMapVAngle(), targetVAngle);
            }
            // Queued animations start together through applyAnimations(2); a returning camera also
            // restores the stored traffic-line setting.
            if (mapManager.getAnimFlags() != 0) {
                if (driveState.cameraReturning) {
                    config.SetShowTpegLine(AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0));
                }
                mapManager.applyAnimations(2);
            }
        } catch (Exception e) {
            DebugLog.logError("ChangeAutoMapMode Exception : " + e);
        }
    }

    /**
     * Registers mapListener, turns MapManager's own auto mode off (changeAutoMapMode steers the
     * camera instead) and wires the skyview button.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMapControls() {
        mapManager.setListener(mapListener);
        mapManager.setAutoModeOn(false);

        binding.ivSkyview.setOnClickListener(v -> onMapToggleClick(v));
    }

    /**
     * Turns a distance into a map scale, clamped to [minScale, maxScale] where those bounds are
     * positive. The result is distance * 2500 / (usableHeight / divisor * 63.5 + c). c is the
     * fourth argument or, when that is negative, the current vertical angle or the target of the
     * running type-8 animation. Example: distance 300, usable height 1000, divisor 100 and c 50
     * give 750000 / 685 = 1094, which a minimum of 5000 raises to 5000.
     */
    private int computeScaleForDistance(float distance, int minScale, int maxScale, float currentScale) {
        if (currentScale < 0.0F) {
            if (!mapManager.isAnimActive(8)) {
                currentScale = mapCamera.getMapVAngle();
            } else {
                currentScale = mapManager.getZoomAnim().getToValue();
            }
        }

        float usableHeight;
        float scheduledScale;

        // Anchor mode uses the viewport height less 1.1 times bottomOffset; otherwise 90% of the
        // screen height is used.
        if (driveState.anchorMode) {
            usableHeight = gridRange.getHeight() - (bottomOffset + bottomOffset / 10.0F);
            scheduledScale = driveState.anchorScaleDivisor;
        } else {
            usableHeight = 0.9F * ScreenInfo.getInstance().getScreenHeight();
            scheduledScale = driveState.normalScaleDivisor;
        }

        float mapScaleFactor = usableHeight / scheduledScale;
        int calculatedScale = (int) (distance * 2500.0F / (mapScaleFactor * 2.54F * 25.0F + currentScale));

        if (minScale > 0 && calculatedScale < minScale)
            calculatedScale = minScale;

        if (maxScale > 0 && calculatedScale > maxScale)
            calculatedScale = maxScale;

        return calculatedScale;
    }

    /**
     * Maps distance linearly onto [minAngle, maxAngle]: the angle is minAngle at 200 and maxAngle
     * at 500, and is clamped outside that range. Example with 40 and 65: the step is 25/300, so
     * distance 350 gives 350 * 0.0833 + 23.33 = 52.5.
     */
    private float computeAngleForDistance(int distance, float minAngle, float maxAngle) {
        float distStart = 500.0F;
        float angleRange = maxAngle - minAngle;
        float stepSize = angleRange / 300.0F;

        float computedAngle = distance * stepSize + (maxAngle - stepSize * distStart);

        if (computedAngle < minAngle)
            computedAngle = minAngle;

        if (computedAngle > maxAngle)
            computedAngle = maxAngle;

        return computedAngle;
    }

    /**
     * Starts the arrival countdown, or ends the route guide view, once the map has been idle long
     * enough. A touch state other than 0 or 104, or an idleSince of 0, restarts idleSince, hides
     * the countdown and returns. Session counters 4 to 6, view type 4 and a running countdown skip
     * the timeout check.
     */
    private void checkCameraIdleTimeout() {
        if (driveState.mapTouch.getState() != 104 && driveState.mapTouch.getState() != 0
                || driveState.idleSince == 0L) {
            driveState.idleSince = System.currentTimeMillis();
            ObservableControlView.getInstance().hideCountdown();
            return;
        }

        int sessionCounter = ChapterViewBase.sessionCounter;
        if (sessionCounter != 4
                && sessionCounter != 5
                && sessionCounter != 6
                && config.m_nMapModeViewType != 4
                && !ObservableControlView.getInstance().isCountdownRunning()) {

            // While the navi panel or route options are open, lastInteractionTime keeps moving forward, so
            // the timeout counts from when they close.
            if (lastInteractionTime > 0L
                    && (OverlayController.isNaviPanelOpen()
                    || ObservableControlView.getInstance().isRouteOptionVisible())) {
                lastInteractionTime = System.currentTimeMillis();
            }

            // After 5000 ms idle, the arrival countdown is tried, and the route guide view ends
            // only if the countdown does not start. Example: lastInteractionTime 10000 acts from 15001.
            if (System.currentTimeMillis() > lastInteractionTime + mapRefreshIntervalMs
                    && !ObservableControlView.getInstance().startArriveCountdown()) {
                ObservableControlView.getInstance().endRouteGuide(true);
            }
        }
    }

    /**
     * Posts message 3 to the action queue, carrying the type-1 string id in TruckRecord.count, and
     * registers a listener in slot one. Its start and stop callbacks both clear the course and its
     * backups, cancel the route, reset reroutePrimaryCount and send event 120.
     */
    private void showRerouteErrorType1Dialog() {
        TruckRecord truck = new TruckRecord();
        Message msg = ActionQueueManager.getInstance().handler.obtainMessage();
        truck.count = R.string.messagebox_msg_reroute_err_type1;
        msg.what = 3;
        msg.obj = truck;
        ActionQueueManager.getInstance().handler.sendMessage(msg);

        ActionQueueManager.CallbackListener listener = new ActionQueueManager.CallbackListener() {
            @Override
            public void onStart() {
                MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
                mgrConfigCourseInfo.ClearAllItem();
                mgrConfigCourseInfo.ClearBackupItemBackup();
                mgrConfigCourseInfo.ClearBackupItem();

                RouteManager.CancelRoute();
                config.setValidServiceData(0);
                reroutePrimaryCount = 0;
                AppNavigator.getInstance().handleEvent(120);
            }

            @Override
            public void onStop() {
                MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
                mgrConfigCourseInfo.ClearAllItem();
                mgrConfigCourseInfo.ClearBackupItemBackup();
                mgrConfigCourseInfo.ClearBackupItem();

                RouteManager.CancelRoute();
                config.setValidServiceData(0);
                reroutePrimaryCount = 0;
                AppNavigator.getInstance().handleEvent(120);
            }
        };

        ActionQueueManager.getInstance().setCallbackOne(listener);
    }

    /**
     * Posts message 4 with the type-2 string. Either callback clears the reroute flag, adds one to
     * reroutePrimaryCount and restarts the cycle at step 0 with routing cleared, so step 2 can try
     * another reroute.
     */
    private void showRerouteErrorType2Dialog() {
        TruckRecord truck = new TruckRecord();
        Message msg = ActionQueueManager.getInstance().handler.obtainMessage();
        truck.count = R.string.messagebox_msg_reroute_err_type2;
        msg.what = 4;
        msg.obj = truck;
        ActionQueueManager.getInstance().handler.sendMessage(msg);

        ActionQueueManager.CallbackListener listener = new ActionQueueManager.CallbackListener() {
            @Override
            public void onStart() {
                config.m_stDriveInfo.guidance.rerouteFlag = 0;
                config.SetReRouteFlag(0);

                reroutePrimaryCount++;
                chapterStep = 0;
                routing = false;
            }

            @Override
            public void onStop() {
                config.m_stDriveInfo.guidance.rerouteFlag = 0;
                config.SetReRouteFlag(0);

                reroutePrimaryCount++;
                chapterStep = 0;
                routing = false;
            }
        };

        ActionQueueManager.getInstance().setCallbackTwo(listener);
    }

    /**
     * Works like the error-900 cancel dialog but as message 1 in slot three. Both callbacks reset
     * rerouteFailCount instead.
     */
    private void showRerouteFailType1Retry() {
        TruckRecord truck = new TruckRecord();
        Message msg = ActionQueueManager.getInstance().handler.obtainMessage();
        truck.count = R.string.messagebox_msg_reroute_err_type1;
        msg.what = 1;
        msg.obj = truck;
        ActionQueueManager.getInstance().handler.sendMessage(msg);

        ActionQueueManager.CallbackListener listener = new ActionQueueManager.CallbackListener() {
            @Override
            public void onStart() {
                MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
                mgrConfigCourseInfo.ClearAllItem();
                mgrConfigCourseInfo.ClearBackupItemBackup();
                mgrConfigCourseInfo.ClearBackupItem();

                RouteManager.CancelRoute();
                config.setValidServiceData(0);
                AppNavigator.getInstance().handleEvent(120);
                rerouteFailCount = 0;
            }

            @Override
            public void onStop() {
                MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
                mgrConfigCourseInfo.ClearAllItem();
                mgrConfigCourseInfo.ClearBackupItemBackup();
                mgrConfigCourseInfo.ClearBackupItem();

                RouteManager.CancelRoute();
                config.setValidServiceData(0);
                AppNavigator.getInstance().handleEvent(120);
                rerouteFailCount = 0;
            }
        };

        ActionQueueManager.getInstance().setCallbackThree(listener);
    }

    /**
     * Message 2 in slot four. Both callbacks clear the reroute flag, add one to rerouteFailCount
     * and restart at step 0, which allows another reroute try.
     */
    private void showRerouteFailType2Retry() {
        TruckRecord truck = new TruckRecord();
        Message msg = ActionQueueManager.getInstance().handler.obtainMessage();
        truck.count = R.string.messagebox_msg_reroute_err_type2;
        msg.what = 2;
        msg.obj = truck;
        ActionQueueManager.getInstance().handler.sendMessage(msg);

        ActionQueueManager.CallbackListener listener = new ActionQueueManager.CallbackListener() {
            @Override
            public void onStart() {
                config.m_stDriveInfo.guidance.rerouteFlag = 0;
                config.SetReRouteFlag(0);

                rerouteFailCount++;
                chapterStep = 0;
                routing = false;
            }

            @Override
            public void onStop() {
                config.m_stDriveInfo.guidance.rerouteFlag = 0;
                config.SetReRouteFlag(0);

                rerouteFailCount++;
                chapterStep = 0;
                routing = false;
            }
        };

        ActionQueueManager.getInstance().setCallbackFour(listener);
    }

    /**
     * Shows a dialog naming the newest recent destination, and returns at once when the list is
     * empty. The map is first tilted and zoomed: flags 12 cover types 4 and 8, both over 5000 ms,
     * the angle after 200 ms. The list is sorted newest first in place, and entry 0 is named.
     * Cancel clears the course, cancels the route and sends event 120; confirm only closes the
     * dialog.
     */
    private void showRecentDestDialog() {
        if (FavoriteManager.getInstance().recentDests.size() <= 0)
            return;

        mapManager.addAnimFlags(12);
        mapManager.setAnimation(8, 200L, 5000L, mapCamera.getMapVAngle(), 10.0F);
        mapManager.setAnimation(4, 0L, 5000L, mapCamera.getScaleDistance(), 5000.0F);
        mapManager.refreshAnimations();

        Collections.sort(FavoriteManager.getInstance().recentDests, FavoriteManager.BY_TIME_DESC);

        String name = FavoriteManager.getInstance().recentDests.get(0).poiName;

        recentDestDialog = new Dialog(AtlanSmart.appContext);
        recentDestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.login_popup, null);

        TextView titleText = (TextView) v.findViewById(R.id.login_title);
        titleText.setText(R.string.messagebox_title_info_recent_dest);

        TextView text = (TextView) v.findViewById(R.id.login_guide_txt);
        text.setText(name + AtlanSmart.getStringRes(R.string.messagebox_msg_info_recent_dest));

        TextView cancelButton = (TextView) v.findViewById(R.id.login_no);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
                mgrConfigCourseInfo.ClearAllItem();
                mgrConfigCourseInfo.ClearBackupItemBackup();
                mgrConfigCourseInfo.ClearBackupItem();

                config.m_nViewMenuClose = 1;
                RouteManager.CancelRoute();
                config.setValidServiceData(0);

                AppNavigator.getInstance().handleEvent(120);
                recentDestDialog.dismiss();
            }
        });

        TextView confirmButton = (TextView) v.findViewById(R.id.login_yes);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentDestDialog.dismiss();
            }
        });

        recentDestDialog.setContentView(v);
        recentDestDialog.setCancelable(true);
        recentDestDialog.setCanceledOnTouchOutside(true);
        recentDestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        recentDestDialog.show();
    }

    /**
     * Marks the map as just used by setting lastInteractionTime and timestampB to now, and shows
     * the view-mode control.
     */
    private void markMapActivity() {
        lastInteractionTime = timestampB = System.currentTimeMillis();
        binding.skyView.setViewModeVisible(true);
    }

    /**
     * Drives location-share reminders and does nothing while sharing. With a 30 or 10 minute
     * reservation, the first check where the remaining whole minutes fall below it (but not to 0)
     * marks sending, builds popup type 0 and schedules its dismissal after 30 s. Example:
     * remainTime 1500 s is 25 minutes, below 30. Without a reservation and with no routing task,
     * the arrival guide shows once at exactly 30 and once at 10 minutes. Exactly 30 means 1800 to
     * 1859 s, which the 5 s calls from initLayout can hit.
     */
    private void checkSchoolZoneAlerts() {
        if (statusHelper.isSharing())
            return;

        if (statusHelper.getReserveMinutes() == 30) {
            if (!statusHelper.isSending()) {
                int secondsRemain = config.m_stDriveInfo.location.remainTime;
                if (secondsRemain / 60 < 30 && secondsRemain / 60 != 0) {
                    statusHelper.setSending(true);
                    showPopup(0);
                    dismissHandler.sendEmptyMessageDelayed(0, 30000L);
                }
            }
        } else if (statusHelper.getReserveMinutes() == 10) {
            if (!statusHelper.isSending()) {
                int secondsRemain = config.m_stDriveInfo.location.remainTime;
                if (secondsRemain / 60 < 10 && secondsRemain / 60 != 0) {
                    statusHelper.setSending(true);
                    showPopup(0);
                    dismissHandler.sendEmptyMessageDelayed(0, 30000L);
                }
            }
        } else if (TspManager.Companion.getInstance().getRoutingTaskId() < 0) {
            if (statusHelper.getCanRequest() && config.m_stDriveInfo.location.remainTime / 60 == 30) {
                statusHelper.setCanRequest(false);
                ObservableControlView.getInstance().showArriveGuide(30);
            }
            if (statusHelper.getCanSend() && config.m_stDriveInfo.location.remainTime / 60 == 10) {
                statusHelper.setCanSend(false);
                ObservableControlView.getInstance().showArriveGuide(10);
            }
        }
    }

    private static void onCaptureClick(View v) {
        AppNavigator.getInstance().handleEvent(74);
    }

    private void onMapToggleClick(View v) {
        binding.skyView.show();
        binding.skyView.bringToFront();
    }

    /**
     * Posts PopupDismissTask to the UI thread with the popup type.
     */
    private void onPopupDismissed(int type, DialogInterface dialog) {
        ((Activity) AtlanSmart.appContext).runOnUiThread(new PopupDismissTask(this, type));
    }

    /**
     * Runs 5 s after the tooltip appears.
     */
    private void hideToolTip() {
        View tooltip = binding.tvSkyviewTooltip;
        if (tooltip != null)
            tooltip.setVisibility(View.GONE);
    }

    /**
     * Loads the open and close animations that setSkyviewButtonVisible applies to the button and
     * the tooltip.
     */
    private void loadMenuAnimations() {
        openAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_opening);
        openAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        closeAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_closing);
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // Accumulates the time spent without a GPS fix while guidance is running
    private void updateGpsPauseState() {
        boolean hasFix = config.m_GpsInfo.satelliteCount > 0;

        // Example: a fix lost at 10000 ms and regained at 25000 ms adds 15000 ms. A loss is
        // recorded only while the navigator is in state 3.
        if (hasFix && driveState.gpsLost) {
            driveState.gpsLostDuration += System.currentTimeMillis() - driveState.gpsLostSince;
            driveState.gpsLost = false;
        }

        boolean shouldPause = !hasFix && !driveState.gpsLost
                && AppNavigator.getInstance().getCurrentStateId() == 3;

        if (shouldPause) {
            driveState.gpsLost = true;
            driveState.gpsLostSince = System.currentTimeMillis();
        }
    }

    /**
     * Builds the drive screen and primes its state. It restarts ComponentManager on the new root,
     * fetches route data, sets 2D or 3D mode, adds the hidden waiting overlay, computes the camera
     * anchor, attaches the helpers and creates dismissHandler. destroyView, onConfigChanged,
     * checkSchoolZoneAlerts and PopupDismissTask use dismissHandler, so this method must run
     * before them.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public ViewGroup createRootView() {
        ComponentManager.release();
        binding = ChapterDriveBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        rootView = binding.getRoot();
        ComponentManager.start(rootView);

        routeStateManager = StateManager.getInstance();
        mapManager = MapManager.getInstance();

        driveState.pendingAlerts.clear();
        ComponentManager.refresh();

        if (AppConstants.isDebugMode) {
            try {
                BufferedWriter bufWriter = new BufferedWriter(new FileWriter(AppPaths.basePath + "GPSLOGHistory.txt", true));
                bufWriter.write("\r\n\r\n ............ ChapterDrive  ..............\r\n");
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String formattedDate = df.format(c.getTime());
                bufWriter.write("start time " + formattedDate + "\r\n");
                bufWriter.write("Goal : " + MgrConfigCourseInfo.getInstance().m_kBackUpSearchItem.poiName + "\r\n");
                bufWriter.write("Goal : " + MgrConfigCourseInfo.getInstance().m_kBackUpSearchItem.newAddress + "\r\n");
                bufWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (driveState.pendingClear) {
            driveState.pendingClear = false;
        }

        MgrConfigCourseInfo mgrConfigCourseInfo = MgrConfigCourseInfo.getInstance();
        driveState.guideStarted = false;

        // Without valid service data, navigation is stopped and paused and the course items are
        // cleared.
        if (config.GetValidServiceData() == 0) {
            ServerConfig.stopNavigation();
            ServerConfig.pauseNavigation();
            mgrConfigCourseInfo.ClearAllItem();
        }

        if (config.m_nMapModeViewType == 4) {
            mapCamera.set3DMode(0);
            ObservableControlView.getInstance().setInfoPanelVisible(false);
        } else
            mapCamera.set2DMode(0);

        Natives.JNIRouteSummaryInfo(null, 2, null);
        Natives.JNIMgrConfig(null, 103, null);

        driveState.prevState = driveState.curState;

        config.GetRouteGuideServiceData();
        config.GetTruckLimitCateData();
        config.GetSafeInfo();
        config.GetTotalLinkCount();
        config.GetRouteLinkInfo();
        findViaIndexOnRoute();

        // lastDriveTick 0 makes the first step-1 refresh run at once; routing and rerouteFailCount
        // start cleared.
        lastDriveTick = 0L;
        routing = false;
        rerouteFailCount = 0;

        LayoutInflater layoutInflater = LayoutInflater.from(AtlanSmart.appContext);
        // The waiting layout is added hidden. The cast of its layout params requires rootView
        // to be a RelativeLayout.
        waitingLayout = (LinearLayout) layoutInflater.inflate(R.layout.waitingdialog, null);
        waitingText = (TextView) waitingLayout.findViewById(R.id.waiting_text);
        waitingText.setText(AtlanSmart.getStringRes(R.string.route_breakaway));
        rootView.addView(waitingLayout);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) waitingLayout.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        waitingLayout.setLayoutParams(params);

        waitingLayout.setVisibility(View.INVISIBLE);

        skyviewTipCount = AtlanSmart.sharedPrefs.getInt("shwoToolTipSkyviewDrive", 0);
        markMapActivity();
        loadMenuAnimations();
        initMapControls();

        Natives.RealGPSNSVC2(null, 0, null);
        rootView.requestLayout();

        if (!driveState.isGuidanceActive())
            mapCamera.initDrawInfo(AtlanSmart.appContext);

        screenshotBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The screen orientation goes to native chapter-map command 9 as a 4-byte little-endian
        // int.
        ByteBuffer screenTypeBuf = ByteBuffer.allocate(4);
        screenTypeBuf.order(ByteOrder.LITTLE_ENDIAN);
        screenTypeBuf.putInt(ScreenInfo.getInstance().getOrientation());
        Natives.JNIChapterMap(screenTypeBuf.array(), 9, null);

        ((Button) rootView.findViewById(R.id.btnCapture)).setOnClickListener(v -> onCaptureClick(v));

        // The flag is set before the dialog is shown, so the dialog appears once until the flag is
        // false again.
        if (!config.m_bNormalTerminate) {
            config.m_bNormalTerminate = true;
            showRecentDestDialog();
        }

        if (config.m_nMapModeViewType != 4)
            config.SetShowTpegLine(AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0));

        // 108 dp converted to pixels with the display density, computed only while the field is
        // still zero.
        if (bottomOffset == 0.0F)
            bottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 108.0F, AtlanSmart.appContext.getResources().getDisplayMetrics());

        mapCamera.fetchViewportRect(gridRange);
        driveState.mapTouch.closing = false;

        bottomLaneMargin = resources.getDimensionPixelSize(R.dimen.obbottom_layer_lane_margin_Bottom) * 3;

        int screenSize = ScreenInfo.getInstance().getScreenHeight();

        // Vertical anchor of the camera, as a fraction of the screen height
        if (driveState.anchorMode) {
            // Example in normal mode: a 300 px bottom layer, dp62 at 186 px and a 2400 px screen
            // give 486 / 2400 = 0.2025.
            cameraAnchorRatio =
                    (float) (resources.getDimensionPixelSize(R.dimen.obbottom_layer_height)
                            + bottomLaneMargin
                            + resources.getDimensionPixelSize(R.dimen.dp107))
                            / screenSize;
        } else {
            cameraAnchorRatio =
                    (float) (resources.getDimensionPixelSize(R.dimen.obbottom_layer_height) + resources.getDimensionPixelSize(R.dimen.dp62)) / screenSize;
        }

        // When the camera is neither returning nor ready for a route, outside view type 4 the map
        // turns to the map-matched heading. The guide view is also ended unless guidance is
        // active.
        if (!driveState.cameraReturning && !driveState.routeReady) {
            if (config.m_nMapModeViewType != 4) {
                mapCamera.setMapRotation(config.m_MapMatchInfo.heading);
                mapCamera.setTargetAngle(config.m_MapMatchInfo.heading);

                if (!driveState.isGuidanceActive()) {
                    ObservableControlView.getInstance().endRouteGuide(true);
                }
            }
        }

        driveState.noticeShown = false;
        driveState.noticeText = "";

        // Active guidance marks user activity and sets page state 1; otherwise page state 0 is
        // set.
        if (driveState.isGuidanceActive()) {
            lastInteractionTime = System.currentTimeMillis();
            ObservableControlView.getInstance().hideCountdown();
            driveState.setPageState(1);
        } else {
            driveState.setPageState(0);
        }

        lastStatusCheck = System.currentTimeMillis();

        // flagX2 is cleared together with flagB and flagC, as step 1 also does.
        if (AppState.getInstance().flagX2) {
            AppState appState = AppState.getInstance();
            Boolean cleared = Boolean.FALSE;
            appState.flagX2 = cleared;
            AppState.getInstance().flagB = cleared;
            AppState.getInstance().flagC = cleared;
        }

        if (MgrConfig.getInstance().GetSimulationMode() == 0) {
            MgrConfig.getInstance().isContinuousRG = false;
        }

        config.bottomMenuStateID = AppNavigator.getInstance().getCurrentStateId();

        if (schoolZoneHelper != null && AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeOnOff", false)) {
            schoolZoneHelper.attachTo(rootView);
        }

        // Outside simulation mode 1, the recommendation helper is fetched once, when the server is
        // not busy and the preference is on. Its membership test reduces to status A or vehicle
        // type 1. Later calls show the existing helper, and either way it is attached to the new
        // root.
        if (MgrConfig.getInstance().GetSimulationMode() != 1) {
            if (recommendHelper == null) {
                if (!SingleSignOnManager.Companion.getInstance().isServerStateBusy()
                        && AtlanSmart.sharedPrefs.getBoolean("recommendForderState", true)) {
                    FbsManager.Companion fbsManager = FbsManager.Companion;
                    if (fbsManager.getInstance().getMembershipState() == fbsManager.getStatusCodeA()
                            || fbsManager.getInstance().getMembershipState() != fbsManager.getStatusCodeA() && MgrConfig.getInstance().mVehicleInfo.getVehicleType() == 1)
                        recommendHelper = CargoPopupRecommendManager.Companion.getInstance();
                }
            } else {
                recommendHelper.onShow();
            }

            if (recommendHelper != null) {
                recommendHelper.attachTo(rootView);
            }
        }

        // Bound to the looper of the thread that runs createRootView; message 0 dismisses
        // waitingDialog. checkSchoolZoneAlerts sends it 30 s after a popup, and destroyView,
        // onConfigChanged and PopupDismissTask remove it.
        dismissHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0 && waitingDialog != null) {
                    waitingDialog.dismiss();
                }
            }
        };
        return rootView;
    }

    /**
     * Tears the screen down. It hides the skyview, releases components when no service data is
     * valid, restores drawing, clears animations, resets the state manager and ends the session on
     * some exits. At the end the recommendation helper may get onHide and then onShow, and the
     * arrival fragment is removed. Pending dismiss messages are dropped before waitingDialog is
     * closed.
     */
    @Override
    public void destroyView() {
        if (AppConstants.isDebugMode) {
            try {
                BufferedWriter bufWriter = new BufferedWriter(new FileWriter(AppPaths.basePath + "GPSLOGHistory.txt", true));
                bufWriter.write("\r\n ............ ChapterDrive close ..............\r\n\r\n");
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String formattedDate = df.format(c.getTime());
                bufWriter.write("End time " + formattedDate + "\r\n.....................................\r\n\r\n");
                bufWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.skyView.hide();
        driveState.mapTouch.closing = false;

        if (MgrConfig.getInstance().getValidServiceData() == 0) {
            ComponentManager.release();
        }

        if (rootView == null)
            DebugLog.logError("Viewlayout == null");

        if (rootView.getParent() == null)
            DebugLog.logError("Viewlayout.getParent() == null");

        if (config.m_nMapModeViewType != 4)
            config.SetShowTpegLine(0);

        mapCamera.restoreDrawInfo();
        mapManager.clearAnimations();
        routeStateManager.reset();

        if (skyview != null) {
            skyview.hide();
            skyview = null;
        }
        WeatherManager.getInstance().busy = false;

        // When leaving for state 117 or 11 outside simulation, the session ends and a copy of the
        // goal position is handed to CommentTipManager before the original is cleared.
        if (config.GetSimulationMode() == 0
                && (AppController.instance().getNextStateId() == 117
                || AppController.instance().getNextStateId() == 11)) {
            driveState.finishSession();
            OverlayController.resetPanel();
            CommentTipManager.Companion.register(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.Copy());
            MgrConfigCourseInfo.getInstance().m_GoalPosInfo.clear();
        }

        // Simulation mode is switched off when the screen closes in it.
        if (config.GetSimulationMode() == 1) {
            config.SetSimulationMode(0);
        }

        if (config.getValidServiceData() == 0) {
            if (recommendHelper != null) {
                recommendHelper.onHide();
            }
        }

        if (recommendHelper != null) {
            recommendHelper.onShow();
        }

        if (config.m_bWvArriveAlertOpen)
            ObservableControlView.getInstance().removeArriveFragmentAsync();

        dismissHandler.removeMessages(0);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }

        super.destroyView();
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Outside view types 4 and 5, a focus change turns off cache-only drawing and resets touch
        // state to 0.
        int mapModeViewType = config.m_nMapModeViewType;
        if (mapModeViewType != 5 && mapModeViewType != 4) {
            config.UseCacheMapOnly(false);
            driveState.mapTouch.setState(0);
        }

        // Forces an immediate drive-info refresh and skips step 0. hasFocus becomes windowFocused,
        // which selects focus type 2 in changeAutoMapMode.
        routeRequested = true;
        chapterStep = 1;

        driveState.windowFocused = hasFocus;
    }

    /**
     * Called repeatedly to drive the screen. Each call refreshes timers, runs
     * checkSchoolZoneAlerts and the optional memory readout every 5 s, tracks GPS loss, and
     * handles the countdowns, VMS and screenshot polling. Then, unless AppConstants.isConnected is
     * set, it runs one pass of the chapterStep cycle or the view-type 4/5 path.
     */
    @Override
    public void initLayout() {
        // timestampB is kept at now while fewer than 10 satellites are seen.
        if (config.m_GpsInfo.satelliteCount < 10)
            timestampB = System.currentTimeMillis();

        // With the clock set backwards, now would stay below lastStatusCheck + 5000 for a long
        // time, so lastStatusCheck is pulled back to now.
        if (System.currentTimeMillis() - lastStatusCheck < 0L)
            lastStatusCheck = System.currentTimeMillis();

        if (System.currentTimeMillis() > lastStatusCheck + 5000L) {
            checkSchoolZoneAlerts();
            if (AtlanSmart.sharedPrefs.getBoolean("MEMORY_TEXTVIEW_VISIBLE", false)) {
                binding.memoryTextview.setVisibility(View.VISIBLE);
                // Memory stats are gathered on a worker thread each 5 s, stored in the static
                // log and shown on the UI thread.
                Thread runner = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final StringBuilder log = new StringBuilder();
                            // Memory usage of every running app process
                            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) AtlanSmart.appContext.getSystemService(Context.ACTIVITY_SERVICE))
                                    .getRunningAppProcesses();
                            Map<Integer, String> pidMap = new TreeMap<Integer, String>();
                            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                                pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
                            }
                            Iterator<Integer> iterator = pidMap.keySet().iterator();

                            while (iterator.hasNext()) {
                                int pid = iterator.next();
                                // Memory info is asked for one pid at a time; only stats whose
                                // keys contain native, graphics or java are logged.
                                Debug.MemoryInfo[] dbgInfoArr = ((ActivityManager) AtlanSmart.appContext.getSystemService(Context.ACTIVITY_SERVICE)).getProcessMemoryInfo(new int[]{pid});

                                for (Debug.MemoryInfo memoryInfo : dbgInfoArr) {
                                    for (Map.Entry<String, String> entry : memoryInfo.getMemoryStats().entrySet()) {
                                        if (entry.getKey().contains("native")) {
                                            log.append("native::").append(entry.getValue()).append("\n");
                                        } else if (entry.getKey().contains("graphics")) {
                                            log.append("graphics::").append(entry.getValue()).append("\n");
                                        } else if (entry.getKey().contains("java")) {
                                            log.append("java::").append(entry.getValue()).append("\n");
                                        }
                                    }
                                }
                            }
                            // system memory
                            Pattern p = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)");
                            try {
                                RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
                                // MemFree and SwapFree are summed in kB as read. The line is
                                // written when SwapFree is read, so it includes MemFree only if
                                // that line came earlier. Example: MemFree 1000 then SwapFree 500
                                // logs 1500.
                                long mTotal = 0L;
                                String load;
                                while ((load = reader.readLine()) != null) {
                                    Matcher m = p.matcher(load);
                                    if (m.find()) {
                                        if (m.group(1).equalsIgnoreCase("MemFree")) {
                                            mTotal += Long.valueOf(m.group(2));
                                        }
                                        if (m.group(1).equalsIgnoreCase("SwapFree")) {
                                            mTotal += Long.valueOf(m.group(2));
                                            log.append("M&SFree :: ").append(mTotal).append("\n");
                                        }
                                    }
                                }
                                reader.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            final String text;
                            // The static log is replaced under its lock and copied to a string
                            // before posting, so the UI thread reads only the string.
                            synchronized (getMemoryLog()) {
                                getMemoryLog().setLength(0);
                                getMemoryLog().append(log);
                                text = getMemoryLog().toString();
                            }
                            ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.memoryTextview.setText(text);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                runner.start();
            } else {
                binding.memoryTextview.setVisibility(View.GONE);
            }
            lastStatusCheck = System.currentTimeMillis();
        }

        updateGpsPauseState();

        // While guidance is active and components are ready, pending camera animations are dropped
        // on each call and mapTouch.closing is set. Step 1 then posts to mapModeHandler and skips
        // changeAutoMapMode.
        if (driveState.isGuidanceActive() && ComponentManager.isReady()) {
            mapManager.clearAnimations();
            driveState.mapTouch.closing = true;
            ObservableControlView.getInstance().setObTouchState(true, null);
            lastInteractionTime = System.currentTimeMillis();
            ObservableControlView.getInstance().hideCountdown();
            ObservableControlView.getInstance().setInfoPanelVisible(false);
            driveState.needsRefresh = true;
            binding.ivSkyview.setVisibility(View.VISIBLE);
        }

        WeatherDetailView skyview = this.skyview;

        // Keep the map controls alive while the skyview is shown
        if (skyview != null && skyview.isShowing()) {
            lastInteractionTime = System.currentTimeMillis();
        }

        // In view type 4 the arrival countdown is tried after 1000 ms idle, or after 5000 ms when
        // the all-route menu or the overlay menu is open.
        if ((config.m_nMapModeViewType == 4) && !ObservableControlView.getInstance().isCountdownRunning()) {
            if (!config._isAllRouteMenuOpen && !driveState.menuOverlayOpen) {
                if (lastInteractionTime + 1000L < System.currentTimeMillis()) {
                    ObservableControlView.getInstance().startArriveCountdown();
                }
            } else {
                if (lastInteractionTime + 5000L < System.currentTimeMillis()) {
                    ObservableControlView.getInstance().startArriveCountdown();
                }
            }
        }

        // No VMS request in simulation mode
        if (config.isVMSEnableFlag
                && config.m_nIsResVMS == 0
                && !routing
                && !config.IsRouting()
                && config.GetSimulationMode() == 0) {
            // m_nIsReqVMS lets the VMS search run once until the flag is cleared; link count and
            // link info are fetched before searching.
            if (!config.m_nIsReqVMS) {
                config.m_nIsReqVMS = true;
                config.GetTotalLinkCount();
                config.GetRouteLinkInfo();

                if (vmsSearcher == null) {
                    vmsSearcher = new SearchVMS();
                }

                vmsSearcher.searchVMS();
            }
        }

        // In screenshot mode, native command 10 fills a 4-byte little-endian buffer whose int
        // becomes searchResult. A 0 result or the 100th call resets both the counter and the
        // result.
        if (driveState.screenshotMode) {
            config.m_ScreenshotUpdateTick = System.currentTimeMillis();
            screenshotCount++;

            ByteBuffer recvBuffer = ByteBuffer.allocate(4);
            recvBuffer.order(ByteOrder.LITTLE_ENDIAN);
            recvBuffer.position(0);
            Natives.JNIViewSearchResult(null, 10, recvBuffer.array());
            recvBuffer.position(0);
            driveState.searchResult = recvBuffer.getInt();
            if (driveState.searchResult == 0 || screenshotCount == 100) {
                screenshotCount = 0;
                driveState.searchResult = 0;
            }
        }

        // Nothing below runs while AppConstants.isConnected is set.
        if (AppConstants.isConnected) return;

        if (config.m_nMapModeViewType != 4) {
            ObservableControlView.getInstance().updateCompassRotation(false);
        }

        int mapModeViewType = config.m_nMapModeViewType;
        int driveInterval = 1000;
        if (mapModeViewType != 5 && mapModeViewType != 4) {
            int step = chapterStep;
            if (step == 0) {
                // Polling is skipped only when an overlay menu is open and the camera is returning
                // at the same time.
                if (!driveState.menuOverlayOpen || !driveState.cameraReturning) {
                    Natives.RealGPSNSVC2(null, 0, null);
                    config.GetReRouteFlag();
                }
                if (driveState.midwayAdding) {
                    driveState.midwayAdding = false;
                    config.SetAddMidwayStatus(false);
                }
                // Step 0 falls straight into step 1 by calling initLayout again.
                chapterStep = 1;
                initLayout();
            } else if (step == 1) {
                if (config.GetSimulationMode() == 1) {
                    driveInterval = 2000;
                }
                if (driveState.mapTouch.closing) {
                    mapModeHandler.sendEmptyMessage(0);
                }
                if (!driveState.isGuidanceActive() && !driveState.mapTouch.closing
                        && config.m_nMapModeViewType != 4 && !RouteViewManager.getInstance().goalActive) {
                    changeAutoMapMode();
                }
                // Same guard against a backwards clock as for lastStatusCheck.
                if (System.currentTimeMillis() - lastDriveTick < 0L) {
                    lastDriveTick = System.currentTimeMillis();
                }
                // Example: with lastDriveTick 10000 and interval 1000 the refresh runs at 11001 or
                // later, or at once when routeRequested is set.
                if (routeRequested || System.currentTimeMillis() - lastDriveTick > driveInterval) {
                    config.GetDriveInfo();
                    config.GetServiceDataRouteSummaryBaseInfo();
                    if (config.m_stDriveInfo.guidance.onHighway == 1) {
                        config.GetHighwayInfo();
                        HighwayPanel.getInstance();
                    }
                    GuideCodeManager.update();
                    if (lastGuideCode != GuideCodeManager.getCode()) {
                        lastGuideCode = GuideCodeManager.getCode();
                        ObCrossPanel.getInstance().resetCache();
                    }
                    if (config.naviMode.getCurrType() == NaviModeType.TRUCK) {
                        config.GetTruckLimitInfo();
                    }
                    routeRequested = false;
                    lastDriveTick = System.currentTimeMillis();
                    ComponentManager.refresh();
                    routeStateManager.refreshDriveState();
                    // truckGuide is created on the first refresh and attached to the current root.
                    // onConfigChanged drops it in truck mode, so a new one is attached afterwards.
                    if (truckGuide == null) {
                        truckGuide = new TruckLimitWarning();
                        truckGuide.attachView(rootView);
                    }
                    if (truckGuide != null) {
                        truckGuide.checkSafeWarnings();
                    }
                    if (truckGuide.getRgHeightLimit() >= 0) {
                        truckGuide.updateRgHeightWarning();
                    }
                    // Parking warning range is (0, 500] m to the goal. Within the distance threshold
                    // a closed box may show again and the threshold steps to 300 above 300 m and to 0
                    // from 300 down to 1. Example: 420 gives 300 and 250 gives 0.
                    if (truckGuide.getParkingHeight() >= 0) {
                        int remainDistance = config.m_stDriveInfo.location.remainDistance;
                        if (remainDistance != 0 && remainDistance <= 500) {
                            truckGuide.updateParkingWarning();
                            truckGuide.setRouteActive(true);
                            if (config.m_stDriveInfo.location.remainDistance <= truckGuide.getDistanceThreshold()) {
                                truckGuide.setUserClosed(false);
                                int currentDistance = config.m_stDriveInfo.location.remainDistance;
                                if (currentDistance > 300) {
                                    truckGuide.setDistanceThreshold(300);
                                } else if (currentDistance > 0) {
                                    truckGuide.setDistanceThreshold(0);
                                }
                            }
                        }
                    }
                    truckGuide.raiseMessageBox();
                    if (schoolZoneHelper != null && AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeOnOff", false)) {
                        schoolZoneHelper.refresh();
                    }
                    // The summary flag is read once from native service 3; a failed read counts as
                    // checked, so it is not asked again.
                    if (config.isRGSummaryEnable && !driveState.summaryChecked) {
                        ByteBuffer buffer = ByteBuffer.allocate(4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        buffer.position(0);
                        Natives.RealGPSNSVC2(null, 3, buffer.array());
                        buffer.position(0);
                        try {
                            driveState.summaryChecked = buffer.getInt() != 0;
                        } catch (Exception e) {
                            driveState.summaryChecked = true;
                        }
                    }
                    // A via point added while components are ready clears the three flags, adds
                    // via-point guide data for language 0, shows a notice and clears midWayAdded.
                    if (ComponentManager.isReady() && AppState.getInstance().midWayAdded
                            && MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
                        if (AppState.getInstance().flagX2) {
                            AppState appState = AppState.getInstance();
                            Boolean cleared = Boolean.FALSE;
                            appState.flagX2 = cleared;
                            AppState.getInstance().flagB = cleared;
                            AppState.getInstance().flagC = cleared;
                        }
                        if (MgrConfig.getInstance().getLanguage() == 0) {
                            RouteManager.AddViaPointGuideData();
                        }
                        NaviBottomBar.getInstance().showNoticeMessage(R.string.guidance_add_viapoint);
                        AppState.getInstance().midWayAdded = false;
                    }
                    if (recommendHelper != null) {
                        recommendHelper.update();
                    }
                    // When driveInfo.count is at most viaIndex, the distance left to that via
                    // point is nodeDistances[viaIndex - 1] minus the driven distance. At 30 or
                    // less, native route command 107 is sent once and viaIndex returns to -1.
                    // Example: node 12000 and driven 11980 leave 20. An array shorter than
                    // viaIndex returns from initLayout before step 2, so the next call repeats
                    // step 1.
                    try {
                        int currentViaIndex = viaIndex;
                        if (currentViaIndex > -1) {
                            NavState driveInfo = config.m_stDriveInfo;
                            if (driveInfo.count <= currentViaIndex) {
                                int[] nodeDistances = config.m_stRGServiceData.guide.nodeDistances;
                                if (nodeDistances.length < currentViaIndex) {
                                    return;
                                }
                                if (nodeDistances[currentViaIndex - 1] - driveInfo.location.drivenDistance <= 30) {
                                    viaIndex = -1;
                                    Natives.JNIRouteManager(null, 107, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Step 1 falls into step 2 in the same call.
                chapterStep = 2;
                initLayout();
            } else if (step == 2) {
                // Simulation mode, and a user touch (state 1 to 99) without a reroute flag, go
                // back to step 0.
                if (config.GetSimulationMode() == 1) {
                    chapterStep = 0;
                } else if (config.m_stDriveInfo.guidance.rerouteFlag != 1
                        && driveState.mapTouch.getState() > 0 && driveState.mapTouch.getState() < 100) {
                    chapterStep = 0;
                } else {
                    // With valid service data, an unlocked route with no reroute flag either ends
                    // guidance through event 107 when finishFlag is set, or moves to step 3 for
                    // the next call. A set reroute flag or a locked route tries a reroute instead.
                    if (config.GetValidServiceData() == 1) {
                        if (!driveState.routeLocked) {
                            ZoneInfo guidance = config.m_stDriveInfo.guidance;
                            if (guidance.rerouteFlag != 1 && !noRerouteFlag) {
                                if (guidance.finishFlag == 1) {
                                    config.setFinishedRGService();
                                    driveState.inRoute = true;
                                    AppNavigator.getInstance().handleEvent(107);
                                    return;
                                }
                                chapterStep = 3;
                                return;
                            }
                        }
                        // At most one try per 1000 ms. A reroute starts only when no job is
                        // running, no alert is pending, the navigator is not in state 102 and
                        // native code is not routing. routing is set before the thread starts so
                        // later calls skip, and rerouteCallback or a dialog clears it.
                        if (System.currentTimeMillis() - lastRerouteTick > 1000L) {
                            lastRerouteTick = System.currentTimeMillis();
                            if (!routing && driveState.getPendingCount() == 0
                                    && AppNavigator.getInstance().getCurrentStateId() != 102
                                    && !config.IsRouting()) {
                                routing = true;
                                noRerouteFlag = false;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OverlayController.resetPanel();
                                        // After a truck reroute request, truck guide data is
                                        // deleted and option 524288 is passed.
                                        if (truckRerouteRequested) {
                                            RouteManager.DeleteTruckGuideData();
                                            RouteManager.Reroute(524288, rerouteCallback);
                                        } else {
                                            RouteManager.Reroute(rerouteCallback);
                                        }
                                    }
                                }).start();
                            }
                        }
                        // The cycle returns to step 0 whether or not a reroute started.
                        chapterStep = 0;
                        return;
                    }
                    chapterStep = 3;
                }
            } else if (step == 3) {
                if (!AtlanSmart.sharedPrefs.getBoolean("tpegRoute", true)) {
                    chapterStep = 0;
                } else {
                    driveState.drivingDistance = config.getDrivingDistance();
                    // In traffic mode 1, native route command 8 runs on a worker that resets
                    // chapterStep and routing when done. While another job runs, the step stays 3
                    // and is tried again next call. Other modes go back to step 0.
                    if (ServerConfig.getTpegMode() == 1) {
                        config.GetTPEGRouteState();
                        if (!routing && !config.IsRouting()) {
                            routing = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Natives.JNIRouteManager(null, 8, null);
                                    chapterStep = 0;
                                    routing = false;
                                }
                            }).start();
                        }
                    } else {
                        chapterStep = 0;
                    }
                    // State 1 shows a request notice. States 2 and 3 are handled once each,
                    // guarded by m_bTPEGRouteState.
                    config.GetTPEGRouteState();
                    if (config.GetSimulationMode() != 1) {
                        int tpegRouteState = config.m_nTPEGRouteState;
                        if (tpegRouteState == 1) {
                            driveState.pendingAlerts.clear();
                            NaviBottomBar.getInstance()
                                    .showNoticeMessage(R.string.request_reroute_trans_info);
                            ComponentManager.refresh();
                        } else if (tpegRouteState == 2 && !config.m_bTPEGRouteState) {
                            config.m_bTPEGRouteState = true;
                            // The new route id is taken for the current car type, or set to 0 for
                            // bikes.
                            if (config.naviMode.getCurrType() != NaviModeType.BIKE) {
                                NaviMode naviMode = config.naviMode;
                                int carTypeByModeType = naviMode.getCarTypeByModeType(naviMode.getCurrType(), 0);
                                config.m_stTPEGRouteInfo.routeId = config.m_stRGServiceData.tpeg.routeIds[carTypeByModeType];
                            } else {
                                config.m_stTPEGRouteInfo.routeId = 0;
                            }
                            int tpegRouteId = config.m_stTPEGRouteInfo.routeId;
                            if (tpegRouteId != lastTpegRouteId) {
                                routeChangeCount += 2;
                            }
                            lastTpegRouteId = tpegRouteId;
                            TpegRouteData tpegData = config.m_stRGServiceData.tpeg;
                            String entryName = tpegData.entryName;
                            String exitName = tpegData.exitName;
                            // The label is the exit name on a highway, else the entry name, else
                            // each non-empty via name in turn, so the last non-empty of the three
                            // wins. Each label unlike the stored one adds 1 to routeChangeCount.
                            if (exitName.length() != 0 && config.m_stDriveInfo.guidance.onHighway == 1) {
                                if (!lastRouteName.equals(String.format("%s 진출", exitName))) {
                                    routeChangeCount++;
                                }
                                lastRouteName = String.format("%s 진출", exitName);
                            } else if (entryName.length() != 0) {
                                if (!lastRouteName.equals(String.format("%s 진입", entryName))) {
                                    routeChangeCount++;
                                }
                                lastRouteName = String.format("%s 진입", entryName);
                            } else {
                                for (int i = 0; i < 3; i++) {
                                    String viaName = config.m_stRGServiceData.tpeg.viaNames[i];
                                    if (viaName.length() != 0) {
                                        if (!lastRouteName.equals(String.format("%s 경유", viaName))) {
                                            routeChangeCount++;
                                        }
                                        lastRouteName = String.format("%s 경유", viaName);
                                    }
                                }
                            }
                            NaviBottomBar.getInstance()
                                    .showNoticeMessage(R.string.reroute_trans_info);
                            RouteChapterManager.getInstance().buildChapterList(0, false);
                            HighwayPanel.getInstance().setLastItemCount(0);
                            RouteChangeNotifier.getInstance().notifyChange();
                        } else if (tpegRouteState == 3 && !config.m_bTPEGRouteState) {
                            config.m_bTPEGRouteState = true;
                            RouteChangeNotifier.getInstance().notifyChange();
                        }
                    }
                }
            }
        } else {
            // View types 4 and 5 keep chapterStep at 0. Components are refreshed on the 1000 ms
            // throttle (2000 ms in simulation), cache-only drawing is turned off and finished map
            // drawing is reported. The idle timeout is checked except in type 5 or with the
            // all-route menu open.
            chapterStep = 0;

            int debugInterval = config.GetSimulationMode() == 1 ? 2000 : 1000;
            if (System.currentTimeMillis() - lastDriveTick > debugInterval) {
                lastDriveTick = System.currentTimeMillis();
                ComponentManager.refresh();
            }

            config.UseCacheMapOnly(false);

            if (config.m_nMapModeViewType != 5 && !config._isAllRouteMenuOpen) {
                checkCameraIdleTimeout();
            }

            if (Natives.DrawIsMapDrawFinished()) {
                MapRenderer.notifyFinished();
            }

            // In truck mode with components ready, truck warnings are reset on every call.
            if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                if (!ComponentManager.isReady()) {
                    return;
                }
                if (truckGuide == null) {
                    truckGuide = new TruckLimitWarning();
                    truckGuide.attachView(rootView);
                }
                if (truckGuide != null) {
                    truckGuide.resetWarnings();
                }
            }

            if (recommendHelper != null) {
                recommendHelper.update();
            }
        }
    }

    /**
     * Looks for a link the route passes twice in opposite directions near the goal. i scans from
     * the last link down and j from the first up; for each i the scan stops at the first j with
     * the same link id but another direction. That j becomes viaIndex when the corner at
     * pointIndexes[i] lies within 50, as GetDistanceTwoPoint measures, of the goal's extra.from.
     * The search returns once viaIndex is above -1. viaIndex is not reset here, so an earlier
     * value ends the search after the first pass. Errors are printed and ignored.
     */
    public void findViaIndexOnRoute() {
        try {
            for (int i = config.m_stRGServiceData.guide.linkIds.length - 1; i >= 0; i--) {
                for (int j = 0; j < config.m_stRGServiceData.guide.linkIds.length; j++) {
                    if (config.m_stRGServiceData.guide.linkIds[i] == config.m_stRGServiceData.guide.linkIds[j]) {
                        if (config.m_stRGServiceData.guide.directions[i] != config.m_stRGServiceData.guide.directions[j]) {

                            LabelRecord ls = new LabelRecord();
                            MgrConfigCourseInfo.getInstance().GetGoalPos(ls);
                            int pointIndex = config.m_stRGServiceData.guide.pointIndexes[i];

                            if (MgrConfigCourseInfo.getInstance().
                                    GetDistanceTwoPoint(config.m_stRGServiceData.corners[pointIndex], ls.extra.from)
                                    <= 50) {
                                viaIndex = j;
                            }
                            break;
                        }
                    }
                }
                if (viaIndex > -1) return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The weather view is created on first use, reused afterwards and shown on the current root.
     */
    public void showSkyviewOverlay(int type, int dayNight) {
        if (skyview == null) {
            skyview = new WeatherDetailView();
        }
        skyview.show(rootView, type, dayNight);
    }

    public boolean isRerouting() {
        return routing;
    }

    /**
     * Hides the skyview and resets the page state and the goal-view flag. In truck mode the truck
     * warning view is detached and dropped, so the next refresh attaches a new one to the current
     * root. Pending dismiss messages are removed and any waiting dialog is closed; dismissHandler
     * must already exist.
     */
    @Override
    public void onConfigChanged(Configuration configuration) {
        binding.skyView.hide();
        driveState.setPageState(0);
        RouteViewManager.getInstance().goalActive = false;

        if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
            if (truckGuide != null) {
                truckGuide.detach();
                truckGuide = null;
            }
        }

        dismissHandler.removeMessages(0);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    public boolean isSkyviewShowing() {
        WeatherDetailView skyview = this.skyview;
        return skyview != null && skyview.isShowing();
    }

    public void updateTruckGuide(boolean isStart) {
        if (config.naviMode.getCurrType() == NaviModeType.TRUCK) {
            // Acts only in truck mode with components visible. isStart resets the warnings so
            // every limit shows again; otherwise the limits ahead are checked.
            if (!ComponentManager.isReady()) return;
            if (truckGuide == null) {
                truckGuide = new TruckLimitWarning();
                truckGuide.attachView(rootView);
            }

            if (truckGuide != null) {
                if (isStart) {
                    truckGuide.resetWarnings();
                } else {
                    truckGuide.checkSafeWarnings();
                }
            }
        }
    }

    /**
     * Handles one close action per call, in this order: arrival alert, open menu, error report,
     * then simulation. Simulation stops the service, restarts a simple route with the current
     * mode's options and sends event 12. Otherwise the skyview is hidden, and the all-route menu,
     * a pending reroute request or the navi panel is closed, or else the screen goes back.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (config.m_bWvArriveAlertOpen) {
            ObservableControlView.getInstance().removeArriveFragmentAsync();
            return;
        }
        if (config.m_bMenuOpen) {
            NaviBottomBar.getInstance().postHideSubMenu();
            return;
        }
        if (config.m_bErrorReportOpen) {
            NaviBottomBar.getInstance().showErrorReport(false);
            return;
        }
        if (config.GetSimulationMode() == 1) {
            if (OverlayController.isActiveSync()) {
                ObCrossPanel.getInstance().crossLayout.setVisibility(View.GONE);
            }
            ServerConfig.stopNavigation();
            ServerConfig.getServiceManager().stopService();
            MgrConfig.getInstance().SetValidServiceData(0);
            driveState.restartRoute = true;
            SoundUtil.stop();
            int[] routeOptByModeType = MgrConfig.getInstance().naviMode
                    .getRouteOptByModeType(MgrConfig.getInstance().naviMode.getCurrType(), 1);
            RouteManager.RouteSimpleLine(MgrConfig.getInstance().m_nCellIdxWayfinding,
                    RouteManager.getGoalRoadPOIStatus(), RouteManager.getGoalCheckStatus(),
                    RouteManager.getViaRoadPOIStatus(), null, routeOptByModeType[0], routeOptByModeType[1]);
            AppNavigator.getInstance().handleEvent(12);
            return;
        }
        if (skyview != null && skyview.isShowing()) {
            skyview.hide();
        }
        if (config._isAllRouteMenuOpen) {
            OverlayController.setAllRouteMenuOpen(false);
            ObservableControlView.getInstance().hideCountdown();
            ObservableControlView.getInstance().endRouteGuide(true);
        } else if (config._isReRouteReq) {
            ObservableControlView.getInstance().hideCountdown();
            ObservableControlView.getInstance().endRouteGuide(true);
            driveState.drivingDistance = config.getDrivingDistance();
        } else if (OverlayController.isNaviPanelOpen()) {
            OverlayController.closeNaviPanel();
        } else {
            ObservableControlView.getInstance().setObTouchState(false, null);
            AppState.getInstance().onBack(rootView);
        }
    }

    /**
     * True once the parking-warning branch of step 1 has marked the truck route active.
     */
    public boolean isTruckRouteActive() {
        return truckGuide != null && truckGuide.isRouteActive();
    }

    /**
     * Replaces waitingDialog with an ArriveAlertDialog of the given type. Its dismissal posts
     * PopupDismissTask, which for type 0 casts waitingDialog back to ArriveAlertDialog.
     */
    public void showPopup(final int type) {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        waitingDialog = new ArriveAlertDialog(AtlanSmart.appContext, type);
        waitingDialog.setOnDismissListener(dialog -> onPopupDismissed(type, dialog));
    }

    /**
     * Replaces waitingDialog with an ArriveAlertSet that has no dismiss listener, so
     * PopupDismissTask does not run for it.
     */
    public void showPopupMessage() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }

        waitingDialog = new ArriveAlertSet(AtlanSmart.appContext);
    }

    /**
     * Showing the button may also show the tooltip: at most once per driveState flag, while the
     * stored count is below 2 and skyview is inactive. The stored count becomes skyviewTipCount +
     * 1, and the tooltip hides after 5 s. Hiding the button also hides the skyview and any visible
     * tooltip.
     */
    public void setSkyviewButtonVisible(boolean visible) {
        if (visible) {
            binding.ivSkyview.setAnimation(openAnim);
            binding.ivSkyview.setVisibility(View.VISIBLE);
            // Show the skyview tooltip at most twice
            if (!driveState.skyviewTipShown && skyviewTipCount < 2 && !SkyViewManager.Companion.getInstance().isSkyViewActive()) {
                driveState.skyviewTipShown = true;
                binding.tvSkyviewTooltip.setVisibility(View.VISIBLE);
                binding.tvSkyviewTooltip.setAnimation(openAnim);
                AtlanSmart.sharedPrefs.edit().putInt("shwoToolTipSkyviewDrive", skyviewTipCount + 1).apply();
                binding.tvSkyviewTooltip.postDelayed(() -> hideToolTip(), 5000L);
            }
        } else {
            binding.ivSkyview.setAnimation(closeAnim);
            binding.ivSkyview.setVisibility(View.GONE);
            binding.skyView.hide();
            if (binding.tvSkyviewTooltip.getVisibility() == View.VISIBLE) {
                binding.tvSkyviewTooltip.setVisibility(View.GONE);
                binding.tvSkyviewTooltip.setAnimation(closeAnim);
            }
        }
    }
}
