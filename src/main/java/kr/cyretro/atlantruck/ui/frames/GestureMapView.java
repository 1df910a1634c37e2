/*
 * Turns raw touch streams on the map into pans, pinch zooms, rotations, tilts, taps, long presses
 * and flings, and writes the results into the shared AppState, MgrConfig and ModuleDraw singletons
 * that drawing reads. The single OnTouchListener is the entry point: it checks each event against
 * the navigator state id and map view mode, feeds a VelocityTracker, and in two-finger mode
 * samples both fingers' velocities for 100 ms before it classifies the drag as rotate (8), scale
 * (9) or tilt (10) in touchMode. The scale, rotate and move listeners read touchMode,
 * currentAction and panActive before they act, so in two-finger mode the scale and rotate
 * detectors receive each event only after that classification has run. A two-finger flick is armed
 * on pointer-up and runs as an animation only if the last finger lifts within 100 ms.
 */
package kr.cyretro.atlantruck.ui.frames;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.BaseMapView;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.chapter.RouteSummaryChapter;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.CongestedSectionManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;
import kr.cyretro.atlantruck.manager.RouteViewManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager;
import kr.cyretro.atlantruck.obclass.NaviBottomBar;
import kr.cyretro.atlantruck.obclass.ObTopBar;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.utils.DebugLog;
import navigation.AppNavigator;
import navigation.ScreenInfo;

/**
 * Gesture state lives in instance fields plus a few statics (gestureActive, touchSlop,
 * currentAction, currentScale, currentTilt), so every instance of this view shares the static
 * values, and each construction overwrites touchSlop.
 */
public class GestureMapView extends BaseMapView {
    /**
     * True while a two-finger fling is armed between pointer-up and the final up; while it is set,
     * onFling and TwoPointerMoveListener.onMove return early, so one-finger flings and two-pointer
     * pans are ignored.
     */
    private static boolean gestureActive;
    /**
     * Scaled touch slop in pixels from ViewConfiguration; it is the minimum span change for a
     * scale and the minimum pan distance, and doubled it is the span change a scale fling needs.
     */
    private static float touchSlop;
    public final static int ACTION_NONE = 10;
    /**
     * Gesture currently driving the map: 0 none, 8 rotate, 9 scale, 10 tilt (set by handleTilt).
     * It returns to 0 on a two-finger lift and on the final up when mapTouch state is below 100.
     */
    private static int currentAction;
    public final static int MAX_SCALE_VALUE = 10000000;
    public final static int ANIM_DURATION = 1000;
    static final float FLING_MIN_DISTANCE = 150;
    static final float SCALE_THRESHOLD = 30;
    static final float ROTATE_THRESHOLD = 5;
    static final float MOVE_THRESHOLD = 5;
    static final float MAX_TILT = 60.0f;
    static final float MIN_TILT = 0.0f;
    static final float MAX_PITCH = 100.0f;
    static final float DEFAULT_PITCH = 50.0f;
    public static final int DEFAULT_DURATION = 300;

    private static final int UNSET_VALUE = -1;

    public static final int MODE_UNSET = UNSET_VALUE;
    public static final int MODE_TAP = 0;
    public static final int MODE_SCALE = 1;

    /**
     * Scale distance being edited by a pinch; onScaleBegin seeds it from drawModule, and onScale
     * keeps it between 1000 and 1E7 before sending it.
     */
    public static float currentScale;
    /**
     * Vertical map angle written by handleTilt and clamped to 0..60 degrees, the same range as
     * MIN_TILT and MAX_TILT.
     */
    public static float currentTilt;

    public final static int TWO_FINGER_NONE = -1;
    public final static int TWO_FINGER_HORIZONTAL = 0;
    public final static int TWO_FINGER_VERTICAL = 1;
    public final static int TWO_FINGER_DIAGONAL = 2;
    public final static int TWO_FINGER_ROTATE = 3;

    public final static float MAX_FLING_RATIO = 3.0f;

    /**
     * Platform minimum fling velocity in pixels per second; a two-finger flick must exceed seven
     * times this on either axis to arm a fling.
     */
    private int _minimumFlingVelocity;
    public OnMapTouchListener mapTouchListener;
    public OnMapGestureListener mapGestureListener;
    MoveDriveListener moveDriveListener;
    private TapUpListener tapUpListener;
    CurrentBtnListener currentBtnListener;
    public DetailInfoListener detailInfoListener;
    public WeatherMoveListener weatherMoveListener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotationDetector;
    private TapGestureDetector longPressDetector;
    private MoveGestureDetector twoPointerDetector;
    private MoveGestureDetector tiltDetector;
    private ScaleGestureDetector zoomDetector;
    private ModuleDraw drawModule;
    private AppState appState;
    private MgrConfig configManager;
    private VelocityTracker velocityTracker;
    /**
     * Classification of the current two-finger drag, with the same codes as currentAction: 0
     * unclassified, 8 rotate, 9 scale, 10 tilt. Once it is non-zero it stays until an up, a cancel
     * or a two-finger lift resets it, so later moves skip reclassification.
     */
    private int touchMode = 0;
    /**
     * Heading captured at rotate begin; onRotate adds each rotation delta to it, so the map
     * heading is the start heading plus the accumulated twist.
     */
    private float headingAngle = 0;
    private final float angleLimit = 45.0f;
    private final int maxTapDuration = 100;
    private final float minScale = 1f;
    private final float maxScale = 3f;
    /**
     * Set once either finger of a two-finger drag exceeds 15 percent of appState.baseVelocity on
     * an axis; it opens the 100 ms sampling window, and onScale and onRotate need it before they
     * change the map.
     */
    private boolean panActive = false;
    /**
     * While true, every event except ACTION_DOWN is consumed without processing; the next down
     * clears it and is handled normally.
     */
    private boolean skipTouch = false;
    /**
     * Direction counters for pointer index 0 and 1; initViews creates them only when two-finger
     * gestures are enabled, and only the two-finger paths use them.
     */
    private DirectionWeights startWeights = null;
    private DirectionWeights endWeights = null;
    /**
     * Dominant direction codes of each finger after sampling, compared against Direction values;
     * NONE.ordinal() equals NONE's value 0, so a reset through ordinal() matches.
     */
    private int startDirection = Direction.NONE.ordinal();
    private int endDirection = Direction.NONE.ordinal();
    /**
     * Time at which panActive was set; classification waits until 100 ms have passed since then so
     * that both weight counters hold several samples. The pointer-down path zeroes it.
     */
    private long lastTapTime = 0;
    /**
     * Owned copy of the event at which panActive was set; it is the baseline for span change and
     * finger-line angle during classification.
     */
    private MotionEvent lastGestureEvent = null;
    private final int maxFlingTime = 100;
    private final boolean flingEnabled = true;
    /**
     * Kind of fling that is armed: 9 scale, 8 rotate, 0 none. flingAction refines it: 0 span grew,
     * 1 span shrank, 2 positive rotation delta, 3 negative, -1 none.
     */
    private int flingType = 0;
    private int flingAction = -1;
    /**
     * Peak absolute x and y velocities of the two fingers at the lift that armed the fling; they
     * are passed to appState.fling.startTwoFinger.
     */
    private float flingX = 0;
    private float flingY = 0;
    /**
     * Wall-clock time at which the fling was armed; 0 means no fling is armed. A down, a
     * pointer-down or a move more than 100 ms later clears it.
     */
    private long flingStartTime = 0;
    /**
     * Owned copy of the latest two-pointer move that carried history samples; on pointer-up its
     * last historical sample gives the finger positions just before the lift.
     */
    private MotionEvent twoFingerEvent = null;
    /**
     * Set by onSingleTapUp when the recommend tap listener took the tap, so
     * TiltGestureListener.onMoveEnd skips selecting item 2 for the same touch; that method clears
     * it.
     */
    boolean tapHandled = false;
    /**
     * Pointer id followed for the one-finger stream; on down both ids start as the first pointer,
     * and they move to the remaining pointer when the active one lifts. handleTilt uses
     * primaryPointerId to choose its index pair.
     */
    private int activePointerId = -1;
    private int primaryPointerId = -1;
    /**
     * Entry point for all touch events; it returns true for events it consumes and false when the
     * navigator state or map mode rules them out, which lets the event pass on.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        float downRawX;
        float downRawY;
        float moveRawX;
        float moveRawY;
        final float touchRadius = 12.0f;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Stamped before any early return, so even touches ignored below count as user
            // activity.
            BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
            // In map view mode 4 with the all-route menu open, any touch closes that menu first,
            // and processing continues.
            if (configManager.m_nMapModeViewType == 4 && configManager._isAllRouteMenuOpen) {
                ObTopBar.getInstance().closeAllRoute();
            }
            // In navigator state 127 every touch is left to other handlers.
            if (AppNavigator.getInstance().getCurrentStateId() == 127) {
                return false;
            }
            // && binds tighter than ||, so touches are processed when the mode is neither 3 nor 4
            // and the state is none of 117, 104 and 102, or else whenever animation 128 is not
            // running. Example: mode 3 with animation 128 running falls through to return false.
            if (configManager.m_nMapModeViewType != 3 && configManager.m_nMapModeViewType != 4
                    && AppNavigator.getInstance().getCurrentStateId() != 117
                    && AppNavigator.getInstance().getCurrentStateId() != 104
                    && AppNavigator.getInstance().getCurrentStateId() != 102
                    || !MapManager.getInstance().isAnimActive(128)) {
                // skipTouch drops the rest of a stream; only a fresh down gets past it and clears
                // it.
                if (skipTouch) {
                    if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                        return true;
                    }
                    skipTouch = false;
                }
                int action = MotionEventCompat.getActionMasked(event);
                // a cancelled stream ends the touch: touching, touchMode and the velocity tracker
                // are reset, and the tap and long-press detectors receive the cancel.
                if (action == MotionEvent.ACTION_CANCEL) {
                    appState.touching = false;
                    touchMode = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    gestureDetector.onTouchEvent(event);
                    longPressDetector.onTouchEvent(event);
                    return true;
                }
                // The tracker is obtained lazily and recycled on up and cancel, so each gesture's
                // velocities start from a fresh history.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // Without two-finger mode the scale and rotate detectors see the event first; with
                // it only the two-pointer move detector runs here, and scale and rotate are fed
                // near the end, after classification.
                if (appState.twoFingerGestureEnabled) {
                    twoPointerDetector.onTouchEvent(event);
                } else {
                    scaleDetector.onTouchEvent(event);
                    rotationDetector.onTouchEvent(event);
                }
                // In state 11 with view mode 3, every touch event resets the congested section
                // manager.
                if (AppNavigator.getInstance().getCurrentStateId() == 11
                        && configManager.m_nMapModeViewType == 3) {
                    CongestedSectionManager.getInstance().reset();
                }
                // State 2 comes from onScroll and is cleared at the up; state 4 comes from
                // onDoubleTap and is cleared by the next event of any kind.
                if (action == MotionEvent.ACTION_UP && appState.mapTouch.getState() == 2) {
                    appState.mapTouch.setState(0);
                }
                if (appState.mapTouch.getState() == 4) {
                    appState.mapTouch.setState(0);
                }
                // In state 3, while a route is being computed, guidance is active or a reroute
                // runs, events are consumed without moving the map; isRouteBusy casts the current
                // chapter to DriveChapter, so the state 3 test must come first.
                if (AppNavigator.getInstance().getCurrentStateId() == 3 && isRouteBusy()) {
                    return true;
                }
                // Labeled block: break touchHandling skips the rest of the action handling for
                // this event but still falls through to the detector feeding below.
                touchHandling: {
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (AppNavigator.getInstance().getCurrentStateId() == 102) {
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                        }
                        if (AppNavigator.getInstance().getCurrentStateId() == 117
                                || AppNavigator.getInstance().getCurrentStateId() == 3
                                && configManager.m_bSimulation == 0
                                || AppNavigator.getInstance().getCurrentStateId() == 104
                                || AppNavigator.getInstance().getCurrentStateId() == 103) {
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                        }
                        // Start of a new touch: drawModule tracking and lock are switched off,
                        // multiTouch is cleared, and both pointer ids are set to the first
                        // pointer.
                        appState.touching = true;
                        configManager._isToCurrentPosOccurred = false;
                        drawModule.setTracking(false);
                        drawModule.setLocked(false);
                        AppState.getInstance().multiTouch = false;
                        MotionEventCompat.getActionIndex(event);
                        activePointerId = MotionEventCompat.getPointerId(event, 0);
                        primaryPointerId = MotionEventCompat.getPointerId(event, 0);
                        if (appState.touchPending) {
                            appState.touchPending = false;
                        }
                        // A mapTouch state of 3 (set by onFling) or above 100 is cleared and
                        // flingSpeed is zeroed, so a fresh touch drops the leftover fling state.
                        if (appState.mapTouch.getState() == 3 || appState.mapTouch.getState() > 100) {
                            appState.mapTouch.setState(0);
                            appState.flingSpeed = 0.0;
                        }
                        // A new finger disarms any pending two-finger fling and frees its saved
                        // event.
                        setGestureActive(false);
                        if (flingStartTime != 0L) {
                            flingStartTime = 0L;
                            flingType = 0;
                            flingAction = -1;
                            if (twoFingerEvent != null) {
                                twoFingerEvent.recycle();
                                twoFingerEvent = null;
                            }
                            DebugLog.logTagged("jdoe", "GESTURE_TWO_FINGER _isTwoFlingAvailable false");
                        }
                        appState.lastTouchTime = System.currentTimeMillis();
                        if (configManager._isAllRouteMenuOpen) {
                            OverlayController.setAllRouteMenuOpen(false);
                        }
                        // State 11 with a view mode other than 5 casts the current chapter to
                        // RouteSummaryChapter and tells it about the touch.
                        if (AppNavigator.getInstance().getCurrentStateId() == 11
                                && configManager.m_nMapModeViewType != 5) {
                            ((RouteSummaryChapter) AppNavigator.getInstance().getCurrentChapter())
                                    .onMapTouch();
                        }
                    } else if (action == MotionEvent.ACTION_UP) {
                        // Runs the fling armed at pointer-up only if this final up comes within
                        // 100 ms and the gesture was not a tilt. Example: a pointer-up at 1000 ms
                        // and an up at 1060 ms run it; a move at 1120 ms would have disarmed it
                        // first.
                        if (currentAction != 10 && System.currentTimeMillis() - flingStartTime < 100L) {
                            drawModule.stopAnimation();
                            float angle;
                            // A heading of exactly 0 is replaced by 10 as the animation's start
                            // angle.
                            if (drawModule.fetchHeadingAngle() == 0.0f) {
                                angle = 10.0f;
                            } else {
                                angle = drawModule.fetchHeadingAngle();
                            }
                            int scale = drawModule.getScaleDistance();
                            // Mode 2 is passed for a scale fling and 3 for a rotation fling; the
                            // fling object then supplies the target scale or angle read below.
                            int flingMode = flingType == 9 ? 2 : 3;
                            appState.fling.startTwoFinger(flingMode, (int) event.getX(), (int) event.getY(),
                                    (int) flingX, (int) flingY, flingType, flingAction, scale, angle);
                            MapManager.getInstance().clearAnimations();
                            // Scale fling target: a fling scale at or above the current distance
                            // is multiplied by 1.5, a smaller one divided by 3, then the result is
                            // clamped to 1000..1E7. Example: current 5000 and fling scale 8000
                            // give 12000; fling scale 4500 gives 1500; fling scale 9E6 gives
                            // 1.35E7, clamped to 1E7.
                            if (flingType == 9) {
                                float fromScale = drawModule.getScaleDistance();
                                float toScale;
                                if (appState.fling.getScale() >= fromScale) {
                                    toScale = appState.fling.getScale() * 1.5f;
                                } else {
                                    toScale = appState.fling.getScale() / 3.0f;
                                }
                                if (toScale > 1E07f) {
                                    toScale = 1E07f;
                                } else if (toScale < 1000.0f) {
                                    toScale = 1000.0f;
                                }
                                // Any running animation on channel 4 is cancelled before a 1000 ms
                                // animation from the current to the target scale is queued;
                                // channel 16 is the rotation counterpart below.
                                MapManager.getInstance().cancelAnim(4);
                                MapManager.getInstance().addAnim(4, 0L, 1000L, fromScale, toScale);
                            } else {
                                MapManager.getInstance().cancelAnim(16);
                                MapManager.getInstance().addAnim(16, 0L, 1000L, angle, appState.fling.getAngle());
                            }
                            // State 102 applies the queued animations with argument 7; other
                            // states refresh them.
                            if (AppNavigator.getInstance().getCurrentStateId() == 102) {
                                MapManager.getInstance().applyAnimations(7);
                            } else {
                                MapManager.getInstance().refreshAnimations();
                            }
                            DebugLog.logDebug("MoveCheck Fling Go m_pCommon.m_kFling.getDuration() : "
                                    + appState.fling.getDuration());
                            // The fling is consumed here, so a later up cannot run it again.
                            flingStartTime = 0L;
                            flingType = 0;
                            flingAction = -1;
                            if (twoFingerEvent != null) {
                                twoFingerEvent.recycle();
                                twoFingerEvent = null;
                            }
                        }
                        appState.touching = false;
                        appState.lastTouchTime = System.currentTimeMillis();
                        drawModule.setTouchMode(0);
                        // -1 is the unset marker; handleTilt reseeds the midpoint from
                        // prevTwoFingerEvent on its next call.
                        prevMidY = -1.0f;
                        // After a tilt, the end time goes to AppState and native code; onFling
                        // compares against it to drop a fling that arrives within 150 ms of a
                        // gesture while currentAction is 0.
                        if (currentAction == 10) {
                            appState.lastGestureEndTime = System.currentTimeMillis();
                            Natives.JNIlastGestureEndTime(appState.lastGestureEndTime);
                        }
                        // States of 100 and above survive the up; lower states end the gesture and
                        // reset both action codes.
                        if (appState.mapTouch.getState() < 100) {
                            currentAction = 0;
                            touchMode = 0;
                            appState.mapTouch.setState(0);
                        }
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        appState.mapTouch.getState();
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        // A move more than 100 ms after arming disarms the fling, so only a quick
                        // lift of the last finger runs it.
                        if (flingStartTime != 0L && System.currentTimeMillis() - flingStartTime > 100L) {
                            setGestureActive(false);
                            flingStartTime = 0L;
                            flingType = 0;
                            flingAction = -1;
                            if (twoFingerEvent != null) {
                                twoFingerEvent.recycle();
                                twoFingerEvent = null;
                            }
                        }
                        MotionEventCompat.findPointerIndex(event, activePointerId);
                        // In state 11, a view without size, or a zero scale or zoom level, returns
                        // false before any detector is fed.
                        if (AppNavigator.getInstance().getCurrentStateId() == 11
                                && (drawModule.drawInfo.viewWidth <= 0.0f
                                || drawModule.drawInfo.viewHeight <= 0.0f || drawModule.getScaleDistance() == 0
                                || drawModule.getZoomLevel() == 0)) {
                            return false;
                        }
                        // The two-finger path needs a velocity tracker and a previous event with
                        // at least two pointers, which pointer-down provides.
                        if (appState.twoFingerGestureEnabled && velocityTracker != null) {
                            if (prevTwoFingerEvent != null && prevTwoFingerEvent.getPointerCount() > 1) {
                                // Only events that carry history replace twoFingerEvent, so the
                                // pointer-up fling code has historical samples to read.
                                if (twoFingerEvent != null && event.getHistorySize() > 0) {
                                    DebugLog.logTagged("GESTURE", "event.getHistorySize() : " + event.getHistorySize()
                                            + ", _twoFingerHistoryEvent.getHistorySize() : "
                                            + twoFingerEvent.getHistorySize());
                                    twoFingerEvent.recycle();
                                    twoFingerEvent = MotionEvent.obtain(event);
                                }
                                if (!panActive) {
                                    float baseVelocity = appState.baseVelocity;
                                    int pointerId = event.getPointerId(0);
                                    // Velocities are computed in pixels per second for pointer
                                    // index 0 and 1. Example: with baseVelocity 2000 the threshold
                                    // is 300, so a finger moving 350 px/s on either axis starts
                                    // sampling.
                                    velocityTracker.computeCurrentVelocity(1000);
                                    float xVelocity = velocityTracker.getXVelocity(pointerId);
                                    float yVelocity = velocityTracker.getYVelocity(pointerId);
                                    int pointerId1 = event.getPointerId(1);
                                    float xVelocity1 = velocityTracker.getXVelocity(pointerId1);
                                    float yVelocity1 = velocityTracker.getYVelocity(pointerId1);
                                    float maxXVelocity = Math.max(Math.abs(xVelocity), Math.abs(xVelocity1));
                                    float maxYVelocity = Math.max(Math.abs(yVelocity), Math.abs(yVelocity1));
                                    // When the previous event's action index was 1, the second
                                    // finger has just arrived; this sample is skipped so that its
                                    // jump is not read as velocity, and the event becomes the new
                                    // baseline.
                                    if (prevTwoFingerEvent.getActionIndex() == 1) {
                                        if (prevTwoFingerEvent != null) {
                                            prevTwoFingerEvent.recycle();
                                        }
                                        prevTwoFingerEvent = MotionEvent.obtain(event);
                                        break touchHandling;
                                    }
                                    float threshold = baseVelocity * 0.15f;
                                    if (maxXVelocity > threshold || maxYVelocity > threshold) {
                                        // Sampling starts: each finger's first velocity goes into
                                        // its weight counter, the time is noted, and this event
                                        // becomes the classification baseline.
                                        panActive = true;
                                        startWeights.addVelocity(xVelocity, yVelocity);
                                        endWeights.addVelocity(xVelocity1, yVelocity1);
                                        lastTapTime = System.currentTimeMillis();
                                        if (lastGestureEvent != null) {
                                            lastGestureEvent.recycle();
                                        }
                                        lastGestureEvent = MotionEvent.obtain(event);
                                    }
                                }
                                if (panActive) {
                                    // Once 100 ms have passed since sampling started, the drag is
                                    // classified; before that, each new event only adds samples.
                                    if (System.currentTimeMillis() - lastTapTime > 100L) {
                                        gestureDetection: {
                                            // Classification runs only while touchMode is 0; the
                                            // dominant directions are taken, and the counters are
                                            // cleared for the next round.
                                            if (touchMode == 0) {
                                                startDirection = startWeights.getUpperDirection();
                                                endDirection = endWeights.getUpperDirection();
                                                startWeights.reset();
                                                endWeights.reset();
                                                // If both fingers mostly moved up, or both mostly
                                                // moved down, control skips to the tilt check after
                                                // this block; any other pair is classified here as
                                                // rotate or scale.
                                                tiltCheck: {
                                                    if (startDirection != 0 && endDirection != 0) {
                                                        int start = startDirection;
                                                        Direction up = Direction.UP;
                                                        if (start == up.getValue() && endDirection == up.getValue()) {
                                                            break tiltCheck;
                                                        }
                                                    }
                                                    int start = startDirection;
                                                    Direction down = Direction.DOWN;
                                                    if (start != down.getValue() || endDirection != down.getValue()) {
                                                        // Finger-line angle threshold in degrees: 3 when the
                                                        // midpoint jumped beyond the slop as the second
                                                        // finger landed, otherwise 1; the rules below
                                                        // compare the turn against 1 and 3 times this value.
                                                        float moveThreshold;
                                                        if (twoFingerMoved) {
                                                            moveThreshold = 3.0f;
                                                        } else {
                                                            moveThreshold = 1.0f;
                                                        }
                                                        spanCheck: {
                                                            // Span grew: growth beyond touchSlop is scale;
                                                            // otherwise a finger-line turn over 3x the
                                                            // threshold, or over 1x with a span change under the
                                                            // slop, is rotate. Span equal or shrank: a turn over
                                                            // 3x is rotate, a turn over 1x with a small span
                                                            // change is rotate, otherwise a shrink beyond the
                                                            // slop is scale. Example with threshold 1 and slop
                                                            // 8: a 2 degree turn with span +4 gives rotate (8);
                                                            // a 0.5 degree turn with span -12 gives scale (9).
                                                            if (getPointerSpan(event) - getPointerSpan(lastGestureEvent) > 0.0f) {
                                                                if (Math.abs(getPointerSpan(event) - getPointerSpan(lastGestureEvent))
                                                                        > touchSlop) {
                                                                    DebugLog.logTagged("GESTURE", "Hit Scale!!!");
                                                                    touchMode = 9;
                                                                } else {
                                                                    if (!(getTwoFingerAngle(lastGestureEvent, event) > moveThreshold * 3.0f)) {
                                                                        if (getTwoFingerAngle(lastGestureEvent, event) > moveThreshold * 1.0f) {
                                                                            if (Math.abs(getPointerSpan(event) - getPointerSpan(lastGestureEvent))
                                                                                    < touchSlop) {
                                                                                touchMode = 8;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        touchMode = 8;
                                                                    }
                                                                }
                                                            } else {
                                                                if (!(getTwoFingerAngle(lastGestureEvent, event) > moveThreshold * 3.0f)) {
                                                                    if (getTwoFingerAngle(lastGestureEvent, event) > moveThreshold * 1.0f) {
                                                                        if (Math.abs(getPointerSpan(event) - getPointerSpan(lastGestureEvent))
                                                                                < touchSlop) {
                                                                            touchMode = 8;
                                                                            break spanCheck;
                                                                        }
                                                                    }
                                                                    if (Math.abs(getPointerSpan(event) - getPointerSpan(lastGestureEvent))
                                                                            > touchSlop) {
                                                                        touchMode = 9;
                                                                    }
                                                                } else {
                                                                    touchMode = 8;
                                                                }
                                                            }
                                                        }
                                                        // No rule matched: sampling ends, the directions
                                                        // reset, and this event becomes the baseline, so the
                                                        // next fast enough event restarts the 100 ms window.
                                                        if (touchMode == 0) {
                                                            panActive = false;
                                                            Direction none = Direction.NONE;
                                                            startDirection = none.ordinal();
                                                            endDirection = none.ordinal();
                                                            if (prevTwoFingerEvent != null) {
                                                                prevTwoFingerEvent.recycle();
                                                            }
                                                            prevTwoFingerEvent = MotionEvent.obtain(event);
                                                            break touchHandling;
                                                        }
                                                        // A rotate or scale result leaves gestureDetection
                                                        // without reaching the tilt assignment.
                                                        break gestureDetection;
                                                    }
                                                }
                                                // both fingers moved vertically in the same direction: tilt candidate
                                                Math.abs(computeAngle(lastGestureEvent.getX(0), lastGestureEvent.getY(0),
                                                        event.getX(0), event.getY(0)));
                                                Math.abs(computeAngle(lastGestureEvent.getX(1), lastGestureEvent.getY(1),
                                                        event.getX(1), event.getY(1)));
                                                // Angle of the line between the two fingers from
                                                // horizontal, 0 to 90 because computeAngle uses
                                                // absolute deltas; above 45 the fingers sit more one
                                                // above the other than side by side, and the drag is
                                                // not taken as tilt. Example: fingers at (100,500)
                                                // and (300,520) give about 5.7 degrees.
                                                double fingerAngle = Math.abs(computeAngle(event.getX(0),
                                                        event.getY(0), event.getX(1), event.getY(1)));
                                                // When tilt is disabled or the finger line is steep,
                                                // sampling ends just as in the unmatched case above.
                                                if (appState.tiltDisabled || fingerAngle > 45.0) {
                                                    panActive = false;
                                                    Direction none = Direction.NONE;
                                                    startDirection = none.ordinal();
                                                    endDirection = none.ordinal();
                                                    if (prevTwoFingerEvent != null) {
                                                        prevTwoFingerEvent.recycle();
                                                    }
                                                    prevTwoFingerEvent = MotionEvent.obtain(event);
                                                    break touchHandling;
                                                }
                                                // Tilt is chosen; from here on, every move while
                                                // touchMode is 10 calls handleTilt.
                                                touchMode = 10;
                                            }
                                        }
                                        if (touchMode != 0 && touchMode == 10) {
                                            handleTilt(event);
                                        }
                                    } else if (lastGestureEvent.getEventTime() != event.getEventTime()) {
                                        // Still inside the 100 ms window: each event with a new
                                        // timestamp adds one velocity sample per finger.
                                        DebugLog.logTagged("jd", "_gestureOnEvent != event");
                                        int pointerId = event.getPointerId(0);
                                        velocityTracker.computeCurrentVelocity(1000);
                                        float xVelocity = velocityTracker.getXVelocity(pointerId);
                                        float yVelocity = velocityTracker.getYVelocity(pointerId);
                                        int pointerId1 = event.getPointerId(1);
                                        float xVelocity1 = velocityTracker.getXVelocity(pointerId1);
                                        float yVelocity1 = velocityTracker.getYVelocity(pointerId1);
                                        startWeights.addVelocity(xVelocity, yVelocity);
                                        endWeights.addVelocity(xVelocity1, yVelocity1);
                                    }
                                }
                                // prevTwoFingerEvent follows the latest event on every two-pointer
                                // move; handleTilt measures vertical finger travel against it.
                                if (prevTwoFingerEvent != null) {
                                    prevTwoFingerEvent.recycle();
                                }
                                prevTwoFingerEvent = MotionEvent.obtain(event);
                            }
                        }
                    } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger disarms the fling, resets the tilt midpoint, calls
                        // native JNIUserInput with null arguments, and takes fresh copies of this
                        // event as the baseline for all three saved events.
                        setGestureActive(false);
                        if (flingStartTime != 0L) {
                            flingStartTime = 0L;
                            flingType = 0;
                            flingAction = -1;
                            if (twoFingerEvent != null) {
                                twoFingerEvent.recycle();
                                twoFingerEvent = null;
                            }
                            DebugLog.logTagged("jdoe", "GESTURE_TWO_FINGER _isTwoFlingAvailable false");
                        }
                        prevMidY = -1.0f;
                        Natives.JNIUserInput(null, 0, null);
                        if (prevTwoFingerEvent != null) {
                            prevTwoFingerEvent.recycle();
                            prevTwoFingerEvent = null;
                        }
                        prevTwoFingerEvent = MotionEvent.obtain(event);
                        if (twoFingerEvent != null) {
                            twoFingerEvent.recycle();
                            twoFingerEvent = null;
                        }
                        twoFingerEvent = MotionEvent.obtain(event);
                        // Zeroed so that the sampling window is timed from the next time panActive
                        // is set.
                        lastTapTime = 0L;
                        if (lastGestureEvent != null) {
                            lastGestureEvent.recycle();
                            lastGestureEvent = null;
                        }
                        lastGestureEvent = MotionEvent.obtain(event);
                    } else if (action == MotionEvent.ACTION_POINTER_UP) {
                        // If the lifted pointer was the active one, the other of the first two
                        // indices takes over. Example: with pointers at index 0 and 1, lifting
                        // index 0 makes index 1's id active.
                        int actionIndex = MotionEventCompat.getActionIndex(event);
                        if (MotionEventCompat.getPointerId(event, actionIndex) == activePointerId) {
                            int newIndex = actionIndex == 0 ? 1 : 0;
                            activePointerId = MotionEventCompat.getPointerId(event, newIndex);
                            primaryPointerId = activePointerId;
                        }
                        // Any lift ends two-finger sampling; the saved previous event is dropped,
                        // so moves re-enter the two-finger path only after a new pointer-down.
                        if (appState.twoFingerGestureEnabled) {
                            panActive = false;
                            Direction none = Direction.NONE;
                            startDirection = none.ordinal();
                            endDirection = none.ordinal();
                            if (prevTwoFingerEvent != null) {
                                prevTwoFingerEvent.recycle();
                                prevTwoFingerEvent = null;
                            }
                            // The lifting pointer is still counted, so 2 means a two-finger
                            // gesture is ending; a tilt (currentAction 10) does not arm a fling.
                            if (event.getPointerCount() == 2) {
                                if (currentAction != 10) {
                                    int pointerId = event.getPointerId(0);
                                    velocityTracker.computeCurrentVelocity(1000);
                                    float xVelocity = Math.abs(velocityTracker.getXVelocity(pointerId));
                                    float yVelocity = Math.abs(velocityTracker.getYVelocity(pointerId));
                                    int pointerId1 = event.getPointerId(1);
                                    float maxXVelocity = Math.max(xVelocity,
                                            Math.abs(velocityTracker.getXVelocity(pointerId1)));
                                    float maxYVelocity = Math.max(yVelocity,
                                            Math.abs(velocityTracker.getYVelocity(pointerId1)));
                                    DebugLog.logTagged("jdoe",
                                            "GESTURE_TWO_FINGER xVelocity : " + maxXVelocity
                                            + ", yVelocity : " + maxYVelocity + ", _minimumFlingVelocity : "
                                            + _minimumFlingVelocity + ", _minimumFlingVelocity : "
                                            + _minimumFlingVelocity);
                                    // Example: a minimum fling velocity of 50 px/s requires more
                                    // than 350 px/s on either axis from either finger.
                                    if ((Math.abs(maxXVelocity) > _minimumFlingVelocity * 7.0f
                                            || Math.abs(maxYVelocity) > _minimumFlingVelocity * 7.0f)
                                            && twoFingerEvent != null) {
                                        // The last historical sample of the saved two-pointer move
                                        // gives the finger positions just before the lift;
                                        // spanDelta is the current span minus that span, and
                                        // rotationDelta is the change of finger-line angle in
                                        // degrees.
                                        int historySize = twoFingerEvent.getHistorySize();
                                        if (historySize > 0) {
                                            DebugLog.logTagged("jdoe",
                                                    "GESTURE_TWO_FINGER Hit Fling Gesture !!!!!!! eventHistorySize.getPointerCount : "
                                                    + twoFingerEvent.getPointerCount());
                                            MotionEvent historyEvent = twoFingerEvent;
                                            int lastIndex = historySize - 1;
                                            float historicalX = historyEvent.getHistoricalX(0, lastIndex);
                                            float historicalY = twoFingerEvent.getHistoricalY(0, lastIndex);
                                            float historicalX1 = twoFingerEvent.getHistoricalX(1, lastIndex);
                                            float historicalY1 = twoFingerEvent.getHistoricalY(1, lastIndex);
                                            float spanDelta = getPointerSpan(event) - getDistance(historicalX,
                                                    historicalY, historicalX1, historicalY1);
                                            double rotationDelta = computeRotationDelta(historicalX, historicalY,
                                                    historicalX1, historicalY1, event);
                                            // A drag already classified as scale gives a scale
                                            // fling, and one classified as tilt gives none.
                                            // Unclassified or rotate drags are judged again: a
                                            // span change beyond twice the slop with under 12
                                            // degrees of turn is scale, more than 12 degrees is
                                            // rotate, and anything else is scale. Example with
                                            // slop 8: span -20 and a 3 degree turn give scale with
                                            // action 1.
                                            if (touchMode != 8 && touchMode != 0) {
                                                if (touchMode == 9) {
                                                    flingType = 9;
                                                    if (spanDelta > 0.0f) {
                                                        flingAction = 0;
                                                    } else {
                                                        flingAction = 1;
                                                    }
                                                } else {
                                                    flingType = 0;
                                                    flingAction = -1;
                                                }
                                            } else if (Math.abs(spanDelta) > touchSlop * 2.0f
                                                    && Math.abs(rotationDelta) < 12.0f) {
                                                flingType = 9;
                                                if (spanDelta > 0.0f) {
                                                    flingAction = 0;
                                                } else {
                                                    flingAction = 1;
                                                }
                                            } else if (Math.abs(rotationDelta) > 12.0f) {
                                                if (rotationDelta > 0.0) {
                                                    flingAction = 2;
                                                } else {
                                                    flingAction = 3;
                                                }
                                                flingType = 8;
                                            } else {
                                                flingType = 9;
                                                if (spanDelta > 0.0f) {
                                                    flingAction = 0;
                                                } else {
                                                    flingAction = 1;
                                                }
                                            }
                                            if (flingType != 0) {
                                                // Rotation flings are dropped in states 11 and 102;
                                                // any other fling is armed with the peak velocities
                                                // and raises gestureActive, so onFling does nothing
                                                // meanwhile.
                                                if (flingType == 8 && (AppNavigator.getInstance().getCurrentStateId() == 11 || AppNavigator.getInstance().getCurrentStateId() == 102)) {
                                                    flingType = 0;
                                                    flingAction = -1;
                                                } else {
                                                    flingX = maxXVelocity;
                                                    flingY = maxYVelocity;
                                                    flingStartTime = System.currentTimeMillis();
                                                    setGestureActive(true);
                                                }
                                            }
                                            DebugLog.logTagged("GESTURE",
                                                    "ACTION_POINTER_UP _twoFingerFlingType : " + flingType
                                                    + ", _twoFingerFlingActionType : " + flingAction);
                                        }
                                    }
                                }
                                // Same end-of-tilt bookkeeping as on the final up.
                                prevMidY = -1.0f;
                                if (currentAction == 10) {
                                    appState.lastGestureEndTime = System.currentTimeMillis();
                                    Natives.JNIlastGestureEndTime(appState.lastGestureEndTime);
                                }
                                // Without an armed fling, the gesture flag and the saved event are
                                // cleared now; an armed fling keeps them until the up runs it or a
                                // later event expires it.
                                if (flingStartTime == 0L) {
                                    setGestureActive(false);
                                    flingType = 0;
                                    flingAction = -1;
                                    if (twoFingerEvent != null) {
                                        twoFingerEvent.recycle();
                                        twoFingerEvent = null;
                                    }
                                }
                                // A two-finger lift resets the classification codes and the
                                // mapTouch state, unlike the final up, which keeps states of 100
                                // and above.
                                currentAction = 0;
                                touchMode = 0;
                                appState.mapTouch.setState(0);
                            }
                        }
                    }
                }
                // Fed here, after the classification above, so onScale and onRotate see the
                // touchMode decided for this event.
                if (appState.twoFingerGestureEnabled) {
                    scaleDetector.onTouchEvent(event);
                    rotationDetector.onTouchEvent(event);
                }
                // Here GestureDetector receives only single-pointer events, which keeps taps,
                // scrolls and flings to one finger; the long-press detector receives both kinds,
                // and multiTouch marks a multi-finger touch.
                if (event.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(event);
                    longPressDetector.onTouchEvent(event);
                } else if (event.getPointerCount() > 1) {
                    AppState.getInstance().multiTouch = true;
                    longPressDetector.onTouchEvent(event);
                }
                // In states 102 and 135 the tilt and zoom detectors also run; the zoom detector
                // skips pointer-up events.
                if (AppNavigator.getInstance().getCurrentStateId() == 102
                        || AppNavigator.getInstance().getCurrentStateId() == 135) {
                    tiltDetector.onTouchEvent(event);
                    if (action != MotionEvent.ACTION_POINTER_UP) {
                        zoomDetector.onTouchEvent(event);
                    }
                }
                return true;
            }
            // Touches outside the allowed mode and state combinations are not consumed.
            return false;
        }
    };
    /**
     * Owned copy of the previous two-pointer event, recycled before each replacement and null
     * after a two-finger lift.
     */
    MotionEvent prevTwoFingerEvent = null;
    /**
     * Midpoint y of the two fingers at the previous tilt step, or -1 when unset.
     */
    private float prevMidY = -1.0f;
    /**
     * lastMovePoint, movePointerCount and moveStarted belong to TwoPointerMoveListener: the
     * baseline point, the pointer count at move begin, and whether the pan has passed the slop.
     * twoFingerMoved records that the baseline jumped when a second finger landed.
     */
    private PointF lastMovePoint = null;
    private int movePointerCount = 0;
    private boolean moveStarted = false;
    private boolean twoFingerMoved = false;

    /**
     * The detectors are built before the listener is attached, because the listener uses them from
     * the first event on.
     */
    public GestureMapView(Context context) {
        super(context);
        initViews(context);
        setOnTouchListener(touchListener);
    }

    public static float get_touchSlop() {
        return touchSlop;
    }

    /**
     * Static, so all instances of this view share the flag.
     */
    static public boolean isGestureActiveTouch() {
        return gestureActive;
    }

    static public void setGestureActive(boolean b) {
        gestureActive = b;
    }

    // angle in degrees between the finger lines of two two-pointer events
    private double getTwoFingerAngle(MotionEvent first, MotionEvent second) {
        // Absolute deltas fold both lines into the first quadrant, so the result lies between 0
        // and 90 degrees whatever the finger order; an event with fewer than two pointers gives 0.
        // Example: finger lines (10,0) and (10,10) give acos(0.707), 45 degrees.
        if (first.getPointerCount() >= 2 && second.getPointerCount() >= 2) {
            double dx1 = Math.abs(first.getX(0) - first.getX(1));
            double dy1 = Math.abs(first.getY(0) - first.getY(1));
            double dx2 = Math.abs(second.getX(0) - second.getX(1));
            double dy2 = Math.abs(second.getY(0) - second.getY(1));
            double length1 = Math.sqrt(dx1 * dx1 + dy1 * dy1);
            double length2 = Math.sqrt(dx2 * dx2 + dy2 * dy2);
            return Math.acos(dx1 / length1 * (dx2 / length2) + dy1 / length1 * (dy2 / length2)) * 180.0
                    / 3.141592653589793;
        }
        return 0.0;
    }

    /**
     * Straight-line distance between two points.
     */
    private float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    private float getPointerSpan(MotionEvent event) {
        // Fewer than two pointers give a span of 0; otherwise only pointer indices 0 and 1 are
        // measured.
        if (event.getPointerCount() < 2) {
            return 0.0f;
        }
        return (float) Math.hypot(Math.abs(event.getX(0) - event.getX(1)), Math.abs(event.getY(0) - event.getY(1)));
    }

    /**
     * Fetches the shared singletons and builds the detectors; the two-pointer move detector and
     * the direction counters are created only here, and only when two-finger gestures are enabled
     * at construction.
     */
    private void initViews(Context context) {
        drawModule = ModuleDraw.getInstance();
        appState = AppState.getInstance();
        configManager = MgrConfig.getInstance();
        gestureDetector = new GestureDetector(AtlanSmart.appContext, new MapGestureListener());
        scaleDetector = new ScaleGestureDetector(AtlanSmart.appContext, new MapScaleListener());
        rotationDetector = new RotateGestureDetector(AtlanSmart.appContext, new MapRotateGestureListener());
        longPressDetector = new TapGestureDetector(AtlanSmart.appContext, new MapLongpressListener(), 250);
        if (appState.twoFingerGestureEnabled) {
            twoPointerDetector = new MoveGestureDetector(AtlanSmart.appContext, new TwoPointerMoveListener());
            startWeights = new DirectionWeights();
            endWeights = new DirectionWeights();
        }
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // touchSlop is a static, written by every construction.
        touchSlop = configuration.getScaledTouchSlop();
        _minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        tiltDetector = new MoveGestureDetector(AtlanSmart.appContext, new TiltGestureListener());
        zoomDetector = new ScaleGestureDetector(AtlanSmart.appContext, new MapZoomGestureListener());
    }

    /**
     * Tilts the map from the vertical travel of two fingers; it does nothing while a scale or
     * rotate action runs or in states 11, 135 and 102.
     */
    private void handleTilt(MotionEvent event) {
        int action = currentAction;
        if (action != 9 && action != 8 && AppNavigator.getInstance().getCurrentStateId() != 11
                && AppNavigator.getInstance().getCurrentStateId() != 135
                && AppNavigator.getInstance().getCurrentStateId() != 102) {
            // primaryPointerId picks one index, and the other index is whichever of 0 and 1
            // remains.
            int pointerIndex = event.findPointerIndex(primaryPointerId);
            int otherIndex;
            if (pointerIndex == 0) {
                otherIndex = 1;
            } else {
                otherIndex = 0;
            }
            event.getX(pointerIndex);
            event.getX(otherIndex);
            event.getY(pointerIndex);
            event.getY(otherIndex);
            event.getX(pointerIndex);
            event.getX(otherIndex);
            float midY = (float) ((event.getY(pointerIndex) + event.getY(otherIndex)) / 2.0);
            // After a reset the previous midpoint comes from prevTwoFingerEvent, so the first step
            // compares against the event before this one.
            if (prevMidY == -1.0f) {
                prevMidY = (float) ((prevTwoFingerEvent.getY(pointerIndex) + prevTwoFingerEvent.getY(otherIndex)) / 2.0);
            }
            if (appState.twoFingerGestureEnabled) {
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    appState.mapTouch.userMoved = true;
                }
                if (currentAction == 0) {
                    currentAction = 10;
                }
                if (touchMode == 0) {
                    touchMode = 10;
                }
                drawModule.setTouchMode(currentAction);
                appState.setRenderMode(1);
                drawModule.setRenderMode((byte) appState.getRenderMode());
                // The step size is the summed vertical travel of both fingers divided by 8, and
                // anything above 2 becomes 3. Example: travels of 6 and 10 px give 2.0; 12 and 12
                // give 3.0; 10 and 10 give 2.5, which is raised to 3.
                float tiltDelta = (Math.abs(prevTwoFingerEvent.getY(0) - event.getY(0))
                        + Math.abs(prevTwoFingerEvent.getY(1) - event.getY(1))) / 8.0f;
                if (tiltDelta > 2.0f) {
                    tiltDelta = 3.0f;
                }
                float tilt = drawModule.getMapVAngle();
                currentTilt = tilt;
                float lastMidY = prevMidY;
                // Fingers moving down the screen lower the tilt, and fingers moving up raise it;
                // an unchanged midpoint keeps it.
                if (lastMidY < midY) {
                    currentTilt = tilt - tiltDelta;
                } else if (lastMidY > midY) {
                    currentTilt = tilt + tiltDelta;
                }
                float newTilt = currentTilt;
                // Clamped to 0..60 degrees before it is sent to the draw module.
                if (newTilt > 60.0f) {
                    currentTilt = 60.0f;
                } else if (newTilt < 0.0f) {
                    currentTilt = 0.0f;
                }
                prevMidY = midY;
                // This event becomes the baseline for the next step's travel.
                if (prevTwoFingerEvent != null) {
                    prevTwoFingerEvent.recycle();
                }
                prevTwoFingerEvent = MotionEvent.obtain(event);
                // State 10 marks a tilt in progress; in navigator state 104 currentBtnListener is
                // notified, and any moveDriveListener gets onTilt.
                appState.mapTouch.setState(10);
                drawModule.setMapVAngle(currentTilt);
                if (AppNavigator.getInstance().getCurrentStateId() == 104) {
                    if (currentBtnListener != null) {
                        currentBtnListener.onMapChanged();
                    }
                }
                if (moveDriveListener != null) {
                    moveDriveListener.onTilt();
                }
            }
        }
    }

    /**
     * Reached only after the state 3 test in the touch listener; || short-circuits, so the cast of
     * the current chapter to DriveChapter runs only when no routing or guidance is active.
     */
    private boolean isRouteBusy() {
        return MgrConfig.getInstance().IsRouting() || AppState.getInstance().guidanceActive
                || ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).isRerouting();
    }

    public MoveDriveListener getMoveDriveListener() {
        return moveDriveListener;
    }

    public TapUpListener getTapUpListener() {
        return tapUpListener;
    }

    /**
     * Angle of the segment from horizontal in degrees; absolute deltas keep it between 0 and 90.
     * Example: (0,0) to (10,10) gives 45.
     */
    public double computeAngle(float x1, float y1, float x2, float y2) {
        return Math.atan2(Math.abs(y1 - y2), Math.abs(x2 - x1)) * 180.0 / 3.141592653589793;
    }

    // compass direction in degrees of the vector (dx, dy)
    public double computeDirection(int dx, int dy) {
        // A zero component maps straight to 0, 90, 180 or 270. Otherwise the result is 90 minus
        // the atan2 angle, with 360 added outside the listed quadrant. Example without
        // reverseAxis: dx 1, dy 1 gives 45; dx -1, dy 1 gives 90 - 135 + 360 = 315. onFling
        // negates dy, so upward finger movement counts as positive.
        if (dx == 0) {
            if (dy < 0) {
                return 180.0;
            }
            return 0.0;
        }
        if (dy == 0) {
            if (dx > 0) {
                return 90.0;
            }
            return 270.0;
        }
        float angle = (float) (Math.atan2(dy, dx) * 180.0 / 3.141592653589793);
        if (AppState.reverseAxis) {
            if (dx < 0 && dy > 0) {
                return 90.0 - angle + 360.0;
            }
            return 90.0 - angle;
        }
        if (dx > 0 && dy > 0) {
            return 90.0 - angle;
        }
        return 90.0 - angle + 360.0;
    }

    public void setCurrentBtnListener(CurrentBtnListener listener) {
        currentBtnListener = listener;
    }

    public void setDetailInfoListener(DetailInfoListener listener) {
        detailInfoListener = listener;
    }

    public void setListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setMoveDriveListener(MoveDriveListener listener) {
        moveDriveListener = listener;
    }

    public void setTapUpListener(TapUpListener listener) {
        tapUpListener = listener;
    }

    public void setWeatherMoveListener(WeatherMoveListener listener) {
        weatherMoveListener = listener;
    }

    /**
     * Difference in degrees between the earlier finger line (x1,y1)-(x2,y2) and the current
     * event's line from index 0 to 1, not wrapped. Example: a horizontal earlier line and a
     * current line at 20 degrees give -20.
     */
    public double computeRotationDelta(float x1, float y1, float x2, float y2, MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (Math.atan2(y2 - y1, x2 - x1) - Math.atan2(dy, dx)) * 180.0 / 3.141592653589793;
    }

    public void setListener(OnMapGestureListener listener) {
        mapGestureListener = listener;
    }

    /**
     * Called in navigator states 5 and 103: onTap from single taps, onScale from classified
     * two-finger pinches, and onMove from two-pointer pans.
     */
    public interface OnMapTouchListener {
        void onTap(int x, int y);

        void onScale();

        void onMove();
    }

    public interface OnMapGestureListener {
        void onTap(int x, int y);

        void onScale();

        void onMove();
    }

    /**
     * Receives taps, scrolls, fling start, scale begin and end, onZoomLevel(0) on each pinch step,
     * rotate start and change, tilt, long press and move end; the default methods need no
     * implementation.
     */
    public interface MoveDriveListener {
        void onTap(int x, int y);

        void onMoveStart();

        default void onTilt() {}

        void onScaleEnd();

        void onFlingStart();

        void onScaleStart();

        void onScroll();

        void onMoveEnd();

        void onZoomLevel(int value);

        default void onLongPress(float x, float y) {}

        void onRotateStart();

        void onRotateChange();

        default void onDrag(float x, float y) {}

        default void onMoveFinish() {}
    }

    /**
     * Called from onDoubleTap with the tap position.
     */
    public interface TapUpListener {
        void onTapUp(int x, int y);
    }

    /**
     * Notified in navigator state 104 when a pan, a classified pinch or a tilt changes the map.
     */
    public interface CurrentBtnListener {
        void onMapChanged();
    }

    /**
     * Notified in navigator state 24 on two-pointer pans and classified pinches.
     */
    public interface DetailInfoListener {
        void onScale();

        void onMove();
    }

    /**
     * Notified in navigator state 3 on two-pointer pans and classified pinches.
     */
    public interface WeatherMoveListener {
        void onMove();

        void onScale();
    }

    // counts the dominant direction of velocity samples for one finger
    private class DirectionWeights {
        /**
         * The flag fields mirror Direction's values; counting goes through the literal codes in
         * addDirection.
         */
        private final int leftFlag;
        private final int upFlag;
        private final int rightFlag;
        private final int downFlag;
        private int leftWeight;
        private int upWeight;
        private int rightWeight;
        private int downWeight;

        public DirectionWeights() {
            leftFlag = 1;
            upFlag = 2;
            rightFlag = 4;
            downFlag = 8;
            leftWeight = 0;
            upWeight = 0;
            rightWeight = 0;
            downWeight = 0;
        }

        /**
         * Codes 1, 2, 4 and 8 increment left, up, right and down; any other code, including 0, is
         * ignored.
         */
        public void addDirection(int direction) {
            if (direction != 1) {
                if (direction != 2) {
                    if (direction != 4) {
                        if (direction == 8) {
                            downWeight++;
                        }
                    } else {
                        rightWeight++;
                    }
                } else {
                    upWeight++;
                }
            } else {
                leftWeight++;
            }
        }

        public void reset() {
            leftWeight = 0;
            upWeight = 0;
            rightWeight = 0;
            downWeight = 0;
        }

        /**
         * The axis with the larger absolute velocity wins, and ties go to vertical; screen y grows
         * downward, so a positive y velocity counts as DOWN. Example: (300, -100) is RIGHT, (-50,
         * -200) is UP, and (100, 100) is DOWN.
         */
        public void addVelocity(float xVelocity, float yVelocity) {
            addDirection(Math.abs(xVelocity) > Math.abs(yVelocity)
                    ? xVelocity > 0.0f ? Direction.RIGHT.getValue() : Direction.LEFT.getValue()
                    : yVelocity > 0.0f ? Direction.DOWN.getValue() : Direction.UP.getValue());
        }

        /**
         * When the best horizontal count equals the best vertical count, vertical wins; otherwise
         * ties prefer left over right and up over down. Example: left 3, right 1, up 3, down 0
         * gives UP; all zero also gives UP, so the result is never NONE.
         */
        public int getUpperDirection() {
            int upperDirection = Direction.NONE.getValue();
            int max = Math.max(Math.max(leftWeight, rightWeight), Math.max(upWeight, downWeight));
            boolean isUpDownFirstCheck;
            if (Math.max(leftWeight, rightWeight) == Math.max(upWeight, downWeight)) {
                isUpDownFirstCheck = true;
            } else {
                isUpDownFirstCheck = false;
            }
            if (!isUpDownFirstCheck && max == leftWeight) {
                upperDirection = Direction.LEFT.getValue();
            } else if (!isUpDownFirstCheck && max == rightWeight) {
                upperDirection = Direction.RIGHT.getValue();
            } else if (max == upWeight) {
                upperDirection = Direction.UP.getValue();
            } else if (max == downWeight) {
                upperDirection = Direction.DOWN.getValue();
            }
            DebugLog.logTagged("jdoe",
                    "GetUpperDirection : isUpDownFirstCheck : " + isUpDownFirstCheck + " leftWeight : " + leftWeight
                    + ", rightWeight : " + rightWeight + ", upWeight : " + upWeight + ", downWeight : " + downWeight
                    + ", upperDirection : " + upperDirection);
            return upperDirection;
        }
    }

    /**
     * Values are single bits; only NONE has a matching ordinal and value (0), which the direction
     * fields rely on.
     */
    private enum Direction {
        NONE(0),
        LEFT(1),
        UP(2),
        RIGHT(4),
        DOWN(8);

        private int value;

        Direction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Handles one-finger taps, scrolls and flings; the touch listener feeds it only single-pointer
     * events and cancels.
     */
    private final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Double taps are ignored in simulation mode 1; otherwise state 4 is set, and the
            // touch listener clears it on the next event.
            if (configManager.m_bSimulation == 1) {
                return true;
            }
            appState.mapTouch.setState(4);
            if (configManager.m_nMapModeViewType == 3 || configManager.m_nMapModeViewType == 4) {
                RouteViewManager.getInstance().updateFromNative((int) event.getX(), (int) event.getY(), true);
            }
            if (tapUpListener != null) {
                tapUpListener.onTapUp((int) event.getX(), (int) event.getY());
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Records the first pointer as both start and current touch point; onFling later reads
            // it as the fling's start.
            Point point = new Point();
            point.set((int) event.getX(0), (int) event.getY(0));
            appState.mapTouch.setStartPoint(point);
            appState.mapTouch.setCurrentPoint(point);
            appState.touchPoint = appState.mapTouch.getTouchPoint();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // While a two-finger fling is armed, or within 150 ms after a gesture end while no
            // action runs, the fling is consumed without effect.
            if (isGestureActiveTouch()) {
                return true;
            }
            appState.userInteracted = true;
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                appState.mapTouch.userMoved = true;
            }
            long elapsed = System.currentTimeMillis() - appState.lastGestureEndTime;
            if (currentAction == 0 && elapsed < 150L) {
                return true;
            }
            // A type 1 fling starts from the lift point with the raw velocities, then state 3 is
            // set, which the next down clears.
            appState.fling.start(1, (int) e2.getX(), (int) e2.getY(), (int) velocityX, (int) velocityY);
            appState.mapTouch.setState(3);
            FixedPoint endPoint = new FixedPoint(0, 0);
            FixedPoint startPoint = new FixedPoint(0, 0);
            Point point = new Point();
            point.set((int) e2.getX(), (int) e2.getY());
            endPoint.setX(point.x);
            endPoint.setY(point.y);
            startPoint.setX(appState.mapTouch.getPoint(0).x);
            startPoint.setY(appState.mapTouch.getPoint(0).y);
            // dy is negated so that upward screen movement is positive for computeDirection.
            // Example: start (100,200) and end (100,100) give dx 0 and dy 100, so the direction is
            // 0.
            int dx = endPoint.getX() - startPoint.getX();
            int dy = (endPoint.getY() - startPoint.getY()) * -1;
            appState.flingDirection = computeDirection(dx, dy);
            if (moveDriveListener != null) {
                moveDriveListener.onFlingStart();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // State 2 marks a one-finger drag; the touch listener clears it at the up.
            appState.mapTouch.setState(2);
            if (moveDriveListener != null) {
                moveDriveListener.onScroll();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // An open menu or error report is closed by the tap, which is then consumed.
            if (configManager.m_bMenuOpen) {
                NaviBottomBar.getInstance().postHideSubMenu();
                return true;
            }
            if (configManager.m_bErrorReportOpen) {
                NaviBottomBar.getInstance().showErrorReport(false);
                return true;
            }
            // A state above 100 swallows the tap; the same test repeats after the tap callbacks
            // have run.
            if (appState.mapTouch.getState() > 100) {
                return true;
            }
            if (moveDriveListener != null) {
                moveDriveListener.onTap((int) event.getX(), (int) event.getY());
            }
            if (AppNavigator.getInstance().getCurrentStateId() == 5
                    || AppNavigator.getInstance().getCurrentStateId() == 103) {
                if (mapTouchListener != null) {
                    mapTouchListener.onTap((int) event.getX(), (int) event.getY());
                }
            }
            if (appState.mapTouch.getState() > 100) {
                return true;
            }
            appState.mapTouch.setState(0);
            float x = event.getX();
            float y = event.getY();
            boolean onSingleTapUP;
            // The road event listener is consulted only with language 0 in state 117 and
            // GetShowTpegLine at 2 or more; its result goes with the touch point to the draw
            // module.
            if (MgrConfig.getInstance().getLanguage() == 0
                    && AppNavigator.getInstance().getCurrentStateId() == 117
                    && MgrConfig.getInstance().GetShowTpegLine() >= 2
                    && RoadEventInfoManager.Companion.getInstance().getRoadEventInfoClickListener() != null) {
                onSingleTapUP = RoadEventInfoManager.Companion.getInstance().getRoadEventInfoClickListener()
                        .onSingleTapUP((int) x, (int) y);
            } else {
                onSingleTapUP = false;
            }
            // In state 3 the point is not sent while the bottom bar is in mode 1.
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                int barMode = NaviBottomBar.getInstance().getMode();
                if (barMode != 1) {
                    drawModule.sendTouchPoint((int) x, (int) y, onSingleTapUP);
                }
            } else {
                drawModule.sendTouchPoint((int) x, (int) y, onSingleTapUP);
            }
            if (AppNavigator.getInstance().getCurrentStateId() == 11
                    && configManager.m_nMapModeViewType == 3) {
                CongestedSectionManager.getInstance().checkPopupSelected((int) x, (int) y);
            }
            if (configManager.m_nMapModeViewType == 3 || configManager.m_nMapModeViewType == 4) {
                RouteViewManager.getInstance().updatePosition((int) x, (int) y);
            }
            // Cleared on each tap and set only when the recommend listener took it, in states 102
            // and 135 outside mapTouch states 3 and 104.
            tapHandled = false;
            if ((AppNavigator.getInstance().getCurrentStateId() == 102
                    || AppNavigator.getInstance().getCurrentStateId() == 135)
                    && appState.mapTouch.getState() != 3 && appState.mapTouch.getState() != 104) {
                if (RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener() != null) {
                    RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener().onSingleTapUP((int) x, (int) y);
                    tapHandled = true;
                }
            }
            return true;
        }
    }

    private class MapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Acts only after the touch listener has classified a two-finger drag as scale or
            // rotate; only the two-finger path sets panActive, so without two-finger mode pinches
            // do not change the scale here.
            if (panActive && touchMode != 10 && touchMode != 0) {
                if (AppNavigator.getInstance().getCurrentStateId() == 104) {
                    if (currentBtnListener != null) {
                        currentBtnListener.onMapChanged();
                    }
                } else if (weatherMoveListener != null
                        && AppNavigator.getInstance().getCurrentStateId() == 3) {
                    weatherMoveListener.onScale();
                }
                if (AppNavigator.getInstance().getCurrentStateId() == 5
                        || AppNavigator.getInstance().getCurrentStateId() == 103) {
                    if (mapTouchListener != null) {
                        mapTouchListener.onScale();
                    }
                }
                if (AppNavigator.getInstance().getCurrentStateId() == 24) {
                    if (detailInfoListener != null) {
                        detailInfoListener.onScale();
                    }
                }
                currentAction = 9;
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    appState.mapTouch.userMoved = true;
                }
                if (touchMode == 0) {
                    touchMode = 9;
                }
                appState.mapTouch.setState(currentAction);
                appState.setRenderMode(1);
                drawModule.setRenderMode((byte) appState.getRenderMode());
                // A factor above 1 (fingers spreading) shrinks the scale distance by 1.3 times the
                // relative change, and a factor below 1 grows it. Example: distance 10000 with
                // factor 1.1 gives 8700; factor 0.9 gives 11300.
                if (detector.getScaleFactor() != 1.0f) {
                    if (detector.getScaleFactor() > 1.0f) {
                        float scale = currentScale;
                        currentScale = scale - (detector.getScaleFactor() * scale - currentScale) * 1.3f;
                    } else {
                        float scale = currentScale;
                        currentScale = scale + (scale - detector.getScaleFactor() * scale) * 1.3f;
                    }
                }
                // Clamped to 1000..1E7 before it is sent.
                float scale = currentScale;
                if (scale > 1E07f) {
                    currentScale = 1E07f;
                } else if (scale < 1000.0f) {
                    currentScale = 1000.0f;
                }
                drawModule.setScaleDistanceAndSend((int) currentScale);
                if (moveDriveListener != null) {
                    moveDriveListener.onZoomLevel(0);
                }
                requestRender();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Skipped during a tilt; otherwise the scale is seeded from the draw module, so
            // onScale edits the current distance.
            if (touchMode != 10 && currentAction != 10) {
                appState.userInteracted = true;
                currentScale = drawModule.getScaleDistance();
                appState.mapTouch.beginScale();
                if (moveDriveListener != null) {
                    moveDriveListener.onScaleStart();
                }
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (moveDriveListener != null) {
                moveDriveListener.onScaleEnd();
            }
        }
    }

    private class MapRotateGestureListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
            // rotated switches onRotate's safe-camera case from bearing-relative to plain angles;
            // the detector is reset, and the gesture end time is stamped as for a tilt end.
            appState.rotated = true;
            detector.reset();
            appState.lastGestureEndTime = System.currentTimeMillis();
            Natives.JNIlastGestureEndTime(appState.lastGestureEndTime);
        }

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            appState.userInteracted = true;
            // The heading baseline into which onRotate accumulates.
            headingAngle = drawModule.fetchHeadingAngle();
            DebugLog.logTagged("Rotate",
                    "m_fHangle : " + headingAngle + ", m_pModuleDraw.GetHAngle() : " + drawModule.fetchHeadingAngle());
            if (moveDriveListener != null) {
                moveDriveListener.onRotateStart();
            }
            return true;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Applied only when the drag was classified as rotate (touchMode 8) and the state is
            // not 11, 135 or 102.
            if (panActive && touchMode != 10 && touchMode != 9 && touchMode != 0
                    && AppNavigator.getInstance().getCurrentStateId() != 11
                    && AppNavigator.getInstance().getCurrentStateId() != 135
                    && AppNavigator.getInstance().getCurrentStateId() != 102) {
                DebugLog.logTagged("jdoe",
                        "onRotate detector.getRotationDegrees() :" + detector.getRotationDegrees());
                headingAngle = headingAngle + detector.getRotationDegrees();
                // Normalized to 0..360. Example: heading 350 plus 20 is 370, giving 10; a heading
                // of -30 gives -30, then 330.
                float angle = headingAngle % 360.0f;
                if (angle < 0.0f) {
                    angle = Math.abs(angle + 360.0f);
                }
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    appState.mapTouch.userMoved = true;
                }
                currentAction = 8;
                if (touchMode == 0) {
                    touchMode = 8;
                }
                appState.mapTouch.setState(8);
                appState.setRenderMode(1);
                drawModule.setRenderMode((byte) appState.getRenderMode());
                if (AppNavigator.getInstance().getCurrentStateId() == 117
                        || AppNavigator.getInstance().getCurrentStateId() == 104
                        || AppNavigator.getInstance().getCurrentStateId() == 3
                        || configManager.m_nMapModeViewType == 4) {
                    // With m_bSafeCameraSVC set and no rotate finished yet, the GPS bearing is
                    // added to the angle; after the first rotate end the angle is used as it is.
                    if (configManager.m_bSafeCameraSVC) {
                        if (!appState.rotated) {
                            drawModule.setMapDistance((configManager.m_GpsInfo.bearing + angle) % 360.0f);
                        } else {
                            drawModule.setMapDistance(angle);
                        }
                    } else {
                        drawModule.setMapDistance(angle);
                    }
                }
                // A non-zero compass state is saved to m_CompasspreState and cleared as soon as
                // the user rotates.
                int m_CompassState = configManager.m_CompassState;
                if (m_CompassState != 0) {
                    configManager.m_CompasspreState = configManager.m_CompassState;
                    configManager.m_CompassState = 0;
                }
                if (moveDriveListener != null) {
                    moveDriveListener.onRotateChange();
                }
            }
            return true;
        }
    }

    private final class MapLongpressListener extends TapGestureDetector.OnTapGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // With SingleSignOnManager in state 4 or 5, a long press shows an information popup
            // instead of reaching the listener.
            if (!SingleSignOnManager.Companion.getInstance().isState(4)
                    && !SingleSignOnManager.Companion.getInstance().isState(5)) {
                if (moveDriveListener != null) {
                    moveDriveListener.onLongPress(event.getX(), event.getY());
                }
            } else {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information,
                        R.string.server_error_noti_msg);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returns false when the all-route menu is open or a reroute was requested; in state 3
            // with view mode 0, auto zoom on and no zoom lock, the first tap marks userInteracted.
            if (!configManager._isAllRouteMenuOpen && !configManager._isReRouteReq) {
                if (AppNavigator.getInstance().getCurrentStateId() == 3
                        && configManager.m_nMapModeViewType == 0 && configManager.m_bAutoZoomLevel
                        && !appState.userInteracted && !appState.zoomLocked) {
                    appState.userInteracted = true;
                }
                return true;
            }
            return false;
        }
    }

    private class TwoPointerMoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // Suppressed while a two-finger fling is armed and during a tilt.
            if (isGestureActiveTouch()) {
                return true;
            }
            if (touchMode != 10 && currentAction != 10) {
                float prevX = detector.prevEvent.getX();
                float prevY = detector.prevEvent.getY();
                float currX = detector.currEvent.getX();
                float currY = detector.currEvent.getY();
                int prevPointerCount = detector.prevEvent.getPointerCount();
                int currPointerCount = detector.currEvent.getPointerCount();
                // With two pointers before and after, each coordinate becomes 0.4 times the
                // midpoint, so the pan follows 0.4 of the midpoint's travel. Example: x0 100 and
                // x1 300 give (40 + 120) / 2 = 80, which is 0.4 of 200.
                if (prevPointerCount == currPointerCount && Math.max(prevPointerCount, currPointerCount) == 2) {
                    float prevSumX = 0.0f;
                    float currSumX = 0.0f;
                    float currSumY = 0.0f;
                    float prevSumY = 0.0f;
                    for (int i = 0; i < 2; i++) {
                        prevSumX += detector.prevEvent.getX(i) * 0.4f;
                        prevSumY += detector.prevEvent.getY(i) * 0.4f;
                        currSumX += detector.currEvent.getX(i) * 0.4f;
                        currSumY += detector.currEvent.getY(i) * 0.4f;
                    }
                    prevX = prevSumX / 2.0f;
                    prevY = prevSumY / 2.0f;
                    currX = currSumX / 2.0f;
                    currY = currSumY / 2.0f;
                } else if (prevPointerCount != currPointerCount) {
                    if (prevPointerCount < currPointerCount) {
                        int actionIndex = detector.prevEvent.getActionIndex();
                        int pointerId = detector.prevEvent.getPointerId(actionIndex);
                        prevX = detector.prevEvent.getX(actionIndex) * 0.4f;
                        prevY = detector.prevEvent.getY(actionIndex) * 0.4f;
                        MotionEvent current = detector.currEvent;
                        currX = current.getX(current.findPointerIndex(pointerId)) * 0.4f;
                        currY = current.getY(current.findPointerIndex(pointerId)) * 0.4f;
                    } else {
                        int actionIndex = detector.currEvent.getActionIndex();
                        int pointerId = detector.currEvent.getPointerId(actionIndex);
                        MotionEvent previous = detector.prevEvent;
                        prevX = previous.getX(previous.findPointerIndex(pointerId));
                        prevY = previous.getY(previous.findPointerIndex(pointerId));
                        currX = detector.currEvent.getX(actionIndex);
                        currY = detector.currEvent.getY(actionIndex);
                    }
                }
                // The first event with two pointers after a one-pointer begin resets
                // lastMovePoint; a jump beyond the slop sets twoFingerMoved, which raises the
                // classification threshold.
                if (movePointerCount == 1 && detector.currEvent.getPointerCount() == 2) {
                    movePointerCount = detector.currEvent.getPointerCount();
                    int dx = (int) (lastMovePoint.x - currX);
                    int dy = (int) (lastMovePoint.y - currY);
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        twoFingerMoved = true;
                    }
                    lastMovePoint.x = currX;
                    lastMovePoint.y = currY;
                }
                int dx = (int) (lastMovePoint.x - currX);
                int dy = (int) (lastMovePoint.y - currY);
                // The pan begins once the point leaves the slop around lastMovePoint and then
                // continues on every event through moveStarted.
                if (moveStarted || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (AppNavigator.getInstance().getCurrentStateId() == 104) {
                        if (currentBtnListener != null) {
                            currentBtnListener.onMapChanged();
                        }
                    } else if (weatherMoveListener != null
                            && AppNavigator.getInstance().getCurrentStateId() == 3) {
                        weatherMoveListener.onMove();
                    }
                    if (AppNavigator.getInstance().getCurrentStateId() == 5
                            || AppNavigator.getInstance().getCurrentStateId() == 103) {
                        if (mapTouchListener != null) {
                            mapTouchListener.onMove();
                        }
                    }
                    if (AppNavigator.getInstance().getCurrentStateId() == 24) {
                        if (detailInfoListener != null) {
                            detailInfoListener.onMove();
                        }
                    }
                    moveStarted = true;
                    appState.setRenderMode(1);
                    drawModule.setRenderMode((byte) appState.getRenderMode());
                    // Both screen points are converted to world points, and the map center is
                    // shifted by the negated world delta, so the map content follows the fingers.
                    FixedPoint prevWorld = new FixedPoint();
                    FixedPoint currWorld = new FixedPoint();
                    drawModule.requestPointFromInts((int) prevX, (int) prevY, prevWorld);
                    drawModule.requestPointFromInts((int) currX, (int) currY, currWorld);
                    FixedPoint target = new FixedPoint(drawModule.getMapCenterPoint()
                            .getX() - (currWorld.getX() - prevWorld.getX()),
                            drawModule.getMapCenterPoint().getY() - (currWorld.getY() - prevWorld.getY()));
                    FixedPoint center = new FixedPoint();
                    center.set(drawModule.getMapCenterPoint().getX(), drawModule.getMapCenterPoint().getY());
                    // The offset between the world point under the screen center and the map
                    // center shifts the fixed bounds below, so the clamp applies to the point
                    // shown at the screen center.
                    int halfWidth = ScreenInfo.getInstance().getScreenWidth() / 2;
                    int halfHeight = ScreenInfo.getInstance().getScreenHeight() / 2;
                    FixedPoint screenCenter = new FixedPoint();
                    drawModule.requestPointFromInts(halfWidth, halfHeight, screenCenter);
                    int offsetY = screenCenter.getY() - center.getY();
                    int offsetX = screenCenter.getX() - center.getX();
                    // keep the map center inside the world bounds
                    int targetX = target.getX();
                    int minX = 65011712 - offsetX;
                    if (targetX < minX) {
                        target.setX(minX);
                    }
                    int targetX1 = target.getX();
                    int maxX = 69206016 - offsetX;
                    if (targetX1 > maxX) {
                        target.setX(maxX);
                    }
                    int targetY = target.getY();
                    int minY = 17301504 - offsetY;
                    if (targetY < minY) {
                        target.setY(minY);
                    }
                    int targetY1 = target.getY();
                    int maxY = 22701670 - offsetY;
                    if (targetY1 > maxY) {
                        target.setY(maxY);
                    }
                    // The clamped target becomes both map point and map center before the draw
                    // module refreshes and a render is requested.
                    drawModule.setMapPoint(target.getX(), target.getY());
                    drawModule.setMapCenter(target);
                    drawModule.refresh();
                    requestRender();
                }
            }
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            if (moveDriveListener != null) {
                moveDriveListener.onMoveEnd();
            }
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            // Each move sequence gets a new slop baseline and pointer count, and moveStarted is
            // reset.
            if (lastMovePoint == null) {
                lastMovePoint = new PointF();
            }
            lastMovePoint.set(detector.currEvent.getX(), detector.currEvent.getY());
            movePointerCount = detector.currEvent.getPointerCount();
            moveStarted = false;
            return true;
        }
    }

    /**
     * Only the end of a move is used: in states 102 and 135, outside mapTouch states 3 and 104, a
     * move not already handled as a tap selects recommend item 2; tapHandled is then cleared for
     * the next touch.
     */
    private class TiltGestureListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            if (!tapHandled && (AppNavigator.getInstance().getCurrentStateId() == 102
                    || AppNavigator.getInstance().getCurrentStateId() == 135)
                    && appState.mapTouch.getState() != 3 && appState.mapTouch.getState() != 104) {
                if (RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener() != null) {
                    RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener().onRecommendItemSelected(2);
                }
            }
            tapHandled = false;
        }
    }

    private class MapZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // In states 102 and 135, outside mapTouch states 3 and 104, the end of a pinch selects
            // recommend item 3.
            if ((AppNavigator.getInstance().getCurrentStateId() == 102
                    || AppNavigator.getInstance().getCurrentStateId() == 135)
                    && appState.mapTouch.getState() != 3 && appState.mapTouch.getState() != 104) {
                if (RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener() != null) {
                    RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener().onRecommendItemSelected(3);
                }
            }
        }
    }

    public interface MapEventListener {
        void onTap(int x, int y);

        void onScale();

        void onMove();

        void onRotate();

        void onTilt();

        void onGestureStateChanged(boolean active);
    }
}
