/*
 * Drives the map's GL surface and runs each frame in a set order. onDrawFrame does work only when
 * the server flag is set, the helper is initialized and active, and the navigator state is neither
 * 1 nor 121. Within a frame it first serves a one-shot error-report capture, then calls
 * updateMapState to advance fling, pitch-step and timed animations, then lets native code render.
 * After the render it copies the zoom, height, angle and center the native side reports back into
 * ModuleDraw, and finally handles screenshot requests. Shared state lives in the AppState,
 * MapManager, ModuleDraw and MgrConfig singletons. The surface callbacks set up byte order and
 * initialization and push display metrics and orientation to native code.
 */
package kr.cyretro.atlantruck.draw;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Calendar;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.config.AppPaths;
import navigation.AppHelper;
import navigation.AppNavigator;
import navigation.ScreenInfo;
import navigation.StartupTimer;
import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportManager;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.IntPair;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigGlobal;
import kr.cyretro.atlantruck.obclass.OverlayController;
import kr.cyretro.atlantruck.service.MapData;
import kr.cyretro.atlantruck.ui.frames.GestureMapView;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.DisplayUtils;

import easing.EaseInOut;
import easing.EaseOut;

/**
 * GL renderer for the map. Each frame it advances fling, pitch and animation state, lets native
 * code render, and then handles the capture requests flagged in AppConstants.
 */
public class MapRenderer implements GLSurfaceView.Renderer {
    /**
     * Step length used by the current fling frame. It is the fling speed times
     * AppState.speedFactor, truncated, and never less than 1.
     */
    int flingStep;
    /**
     * Whole-pixel move applied in this fling frame, found by rounding the gap between the ideal
     * accumulated total and the pixels already applied.
     */
    int diffPixelX;
    int diffPixelY;

    private static final boolean debugEnabled = true;
    /**
     * Static, so every renderer shares one listener. notifyFinished and notifyMessage forward to
     * it only when it is non-null, and setRenderListener replaces it.
     */
    private static RenderListener listener;
    public static ReadyCallback readyCallback;
    private ModuleDraw mapDrawer = ModuleDraw.getInstance();
    private AppState mapCommon = AppState.getInstance();
    private MgrConfigGlobal configGlobal = MgrConfigGlobal.getInstance();
    private MapManager animator = MapManager.getInstance();
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean busy = false;
    /**
     * Receives the native render's output each frame. Its 18 bytes are two ints (8), one short (2)
     * and two floats (8). onSurfaceCreated sets it to little-endian before the first read.
     */
    private ByteBuffer frameBuffer = ByteBuffer.allocate(18);

    /**
     * Safe to call before any listener is registered, because a null listener is simply skipped.
     */
    public static void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Advances map motion for one frame and reports whether onDrawFrame should go on to render.
     * Every return in this method yields true. Touch state 3 is handled as a fling, 101 and 102 as
     * pitch steps, and 104 as timed MapManager animations keyed by bit flags 1 to 256. The closing
     * block syncs map-match and vehicle info and stores currentPoint in screenFixed. It runs in
     * phase 1, or whenever the touch state is not 101, 102 or 104.
     */
    private boolean updateMapState() {
        // A pending refresh sets the touch state to 2. State 2 matches none of the branches below,
        // so control falls through to the closing block, which resets the state to 0 and clears
        // needsRefresh in this same frame.
        if (mapCommon.needsRefresh) {
            mapCommon.mapTouch.setState(2);

            mapDrawer.drawInfo.fixedCenter.set(mapCommon.screenFixed.getX(), mapCommon.screenFixed.getY());
            mapCommon.setRenderStep(1);
        } else if (((AppNavigator.getInstance().getCurrentStateId() == 117 ||
                AppNavigator.getInstance().getCurrentStateId() == 11 ||
                AppNavigator.getInstance().getCurrentStateId() == 3 ||
                AppNavigator.getInstance().getCurrentStateId() == 24 ||
                AppNavigator.getInstance().getCurrentStateId() == 59 ||
                AppNavigator.getInstance().getCurrentStateId() == 5 ||
                AppNavigator.getInstance().getCurrentStateId() == 103 ||
                AppNavigator.getInstance().getCurrentStateId() == 199)
                && mapCommon.getPhase() == 0)
                && mapCommon.mapTouch.getState() < 100) {
            // In the listed navigator states, with phase 0 and a touch state below 100, no map
            // motion is applied this frame. The method still returns true, so native rendering
            // still happens.
            return true;
        }
        // Left as constructed when the long-press case below skips the copy. In that case the
        // closing block stores this unset point into screenFixed.
        FixedPoint currentPoint = new FixedPoint();
        // Navigator state 24 with touch state 5 does not take the center, so a long press does not
        // move the map.
        if (AppNavigator.getInstance().getCurrentStateId() == 24 && mapCommon.mapTouch.getState() == 5) {
            Log.d("jdoe", "롱클릭 아무 동작 하지 않음.");
        } else {
            currentPoint.set(mapDrawer.drawInfo.fixedCenter.getX(), mapDrawer.drawInfo.fixedCenter.getY());
        }
        // Touch state 3 is an inertial fling. Each frame moves the map by a step along
        // AppState.heading until the fling reports it is no longer active.
        if (mapCommon.mapTouch.getState() == 3) {
            // When the fling has ended, the state returns to 0 and a full draw is requested. In
            // navigator states 102 and 135 the recommend listener also gets item 2.
            if (!mapCommon.fling.isActive()) {
                mapCommon.mapTouch.setState(0);
                MgrConfig.getInstance().DrawMap(true, false);
                if (AppNavigator.getInstance().getCurrentStateId() == 102 || AppNavigator.getInstance().getCurrentStateId() == 135) {
                    if (RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener() != null) {
                        RecommendOnRouteManager.Companion.getInstance().getRecommendTapListener().onRecommendItemSelected(2);
                    }
                }
            } else {

                // The last 20% of the fling switches to the full-draw flag. For example, with a
                // total of 1000 the full draw starts once elapsed reaches 800.
                if (mapCommon.fling.getElapsed() >= (mapCommon.fling.getTotal() * 0.8f)) {
                    MgrConfig.getInstance().DrawMap(true, false);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }
            }

            // The same onMove notifications are sent by the tilt animation branch further down, so
            // overlays in states 5, 103 and 24 follow any map movement.
            if (AtlanSmart.mainFrame.mapTouchListener != null && (AppNavigator.getInstance().getCurrentStateId() == 5 || AppNavigator.getInstance().getCurrentStateId() == 103)) {
                AtlanSmart.mainFrame.mapTouchListener.onMove();
            }
            if (AtlanSmart.mainFrame.detailInfoListener != null && AppNavigator.getInstance().getCurrentStateId() == 24) {
                AtlanSmart.mainFrame.detailInfoListener.onMove();
            }

            final IntPair canvasPointFrom = new IntPair(0, 0);
            final IntPair canvasPointTo = new IntPair(0, 0);
            FixedPoint clientPointTo = new FixedPoint();
            FixedPoint clientPointFrom = new FixedPoint();
            double speedVal = mapCommon.fling.getSpeedValue();
            flingStep = (int) (speedVal * mapCommon.speedFactor);
            // Keeps slow flings moving. A speed of 0.4 with a factor of 2 gives 0.8, which
            // truncates to 0 and is raised to 1.
            if (flingStep == 0) flingStep = 1;
            // The heading is in degrees and is split with sin for X and cos for Y. At heading 90,
            // X grows by the full step and Y by about 0.
            mapCommon.totalX += flingStep * Math.sin(mapCommon.heading * Math.PI / 180);
            mapCommon.totalY += flingStep * Math.cos(mapCommon.heading * Math.PI / 180);
            //기존에 이동된 실X에 현재이동X+실X0.5을 더해줌
            diffPixelX = (int) (mapCommon.totalX - mapCommon.realX + 0.5);
            diffPixelY = (int) (mapCommon.totalY - mapCommon.realY + 0.5);
            mapCommon.realX += diffPixelX;
            mapCommon.realY += diffPixelY;

            Log.d("FLING", "m_pCommon.m_lfMoveTotalX = " + mapCommon.totalX + " m_pCommon.m_lfMoveTotalY= " + mapCommon.totalY);
            Log.d("FLING", "nDiffPixelX = " + diffPixelX + " nDiffPixelY= " + diffPixelY);
            Log.d("FLING", "m_pCommon.m_lfMoveRealX = " + mapCommon.realX + " m_pCommon.m_lfMoveRealY= " + mapCommon.realY);
            //관성에 의해  움직일 화면 x,y좌표를 계산함
            canvasPointFrom.set(mapCommon.touchPoint.x, mapCommon.touchPoint.y);
            // Screen Y grows downward, so the Y pixel move is subtracted while X is added.
            canvasPointTo.set(mapCommon.touchPoint.x + diffPixelX, mapCommon.touchPoint.y - diffPixelY);
            // Both ends of the on-screen move are converted to world coordinates, so the map shift
            // is measured in world units and does not depend on zoom.
            mapDrawer.requestPointFromInts(canvasPointFrom.first, canvasPointFrom.second, clientPointFrom);
            mapDrawer.requestPointFromInts(canvasPointTo.first, canvasPointTo.second, clientPointTo);
            Log.d("FLING", "canvasPointToWorldPoint conversion error occurred");
            Log.d("FLING", "플링시작포인트=( " + mapCommon.touchPoint.x + ",  " + mapCommon.touchPoint.y + ")");
            Log.d("FLING", "새롭게 이동할 포인트=( " + canvasPointTo.first + ",  " + canvasPointTo.second + ")");
            // Any zero coordinate from the conversion ends the frame here. The center is not moved
            // and screenFixed is not updated.
            if (clientPointTo.getX() == 0 || clientPointTo.getY() == 0 || clientPointFrom.getX() == 0 || clientPointFrom.getY() == 0) {
                Log.e("FLING", "*************************************************************");
                Log.e("FLING", "postion is zero return");
                return true;
            }

            // These locals hide the fields of the same names. They come from ScreenInfo, not from
            // the size passed to onSurfaceChanged.
            final int surfaceWidth = ScreenInfo.getInstance().getScreenWidth();
            final int surfaceHeight = ScreenInfo.getInstance().getScreenHeight();
            // 서버(0x0)의 중심좌표가 몇인지 결정
            FixedPoint centerPoint = new FixedPoint();

            mapDrawer.requestPointFromInts(surfaceWidth / 2, surfaceHeight / 2, centerPoint);

            //지도가 이동될 픽셀수
            int calcPixcelGabX = centerPoint.getX() - currentPoint.getX();
            int calcPixcelGabY = centerPoint.getY() - currentPoint.getY();

            // The world delta of the finger's path is subtracted from the current point, so the
            // map content follows the finger.
            int mapMoveX = (clientPointTo.getX() - clientPointFrom.getX());
            int mapMoveY = (clientPointTo.getY() - clientPointFrom.getY());
            int NextX = (currentPoint.getX() - mapMoveX);
            int NextY = (currentPoint.getY() - mapMoveY);

            //서밭 상하좌우 픽셀값 범위 체크
            int leftEndPosX = 65011712;
            int rightEndPosX = 69206016;
            int topEndPosY = 17301504;
            int bottomEndPosY = 22701670;

            // Example: with a gap of 1000 and NextX 65000000, the lower limit is 65011712 - 1000 =
            // 65010712, so NextX is raised to 65010712.
            if (NextX < leftEndPosX - calcPixcelGabX) {
                NextX = leftEndPosX - calcPixcelGabX;
            }
            if (NextX > rightEndPosX - calcPixcelGabX) {
                NextX = rightEndPosX - calcPixcelGabX;
            }
            if (NextY < topEndPosY - calcPixcelGabY) {
                NextY = topEndPosY - calcPixcelGabY;
            }
            if (NextY > bottomEndPosY - calcPixcelGabY) {
                NextY = bottomEndPosY - calcPixcelGabY;
            }

            currentPoint.set(NextX,NextY);

            // The new point is first stored in ModuleDraw and then requested as the center, the
            // same order the route animation uses below.
            mapDrawer.setMapPoint(currentPoint.getX(), currentPoint.getY());
            mapDrawer.requestCenterPoint(currentPoint);
        } else if (mapCommon.mapTouch.getState() == 101) {
            // Touch state 101 raises the pitch offset by 2 each frame until it reaches exactly 0.
            // From -10 that takes five frames. The offset is packed as two little-endian ints (0,
            // then the offset) and passed to native code with code 33 + 18 = 51.
            mapCommon.pitchOffset += 2;
            // The stop test is an exact match, so the offset must be an even number of steps away
            // from 0 for the state to clear.
            if (mapCommon.pitchOffset == 0)
                mapCommon.mapTouch.setState(0);
            ByteBuffer stBuff = ByteBuffer.allocate(8);
            stBuff.order(ByteOrder.LITTLE_ENDIAN);
            stBuff.position(0);
            stBuff.putInt(0);
            stBuff.putInt((int) mapCommon.pitchOffset);
            Natives.JNIMgrConfig(stBuff.array(), 33 + 18, null);
        } else if (mapCommon.mapTouch.getState() == 102) {
            // Touch state 102 mirrors 101: the offset drops by 2 each frame and the state clears
            // when it equals exactly -10.
            mapCommon.pitchOffset -= 2;
            if (mapCommon.pitchOffset == -10)
                mapCommon.mapTouch.setState(0);
            ByteBuffer stBuff = ByteBuffer.allocate(8);
            stBuff.order(ByteOrder.LITTLE_ENDIAN);
            stBuff.position(0);
            stBuff.putInt(0);
            stBuff.putInt((int) mapCommon.pitchOffset);
            Natives.JNIMgrConfig(stBuff.array(), 33 + 18, null);
        } else if (mapCommon.mapTouch.getState() == 104) {
            System.currentTimeMillis();
            animator.getLastAnimTime();

            // Flag 32 is the pitch animation. It holds fromValue before rampStart, eases from
            // fromValue toward toValue between rampStart and endTime, and holds toValue after
            // that. Example: from 0 to 30 with ramp 100 and end 600; at elapsed 350 EaseOut gets t
            // = 250 and d = 500.
            if (MapManager.getInstance().isAnimActive(32)) {
                long elapsed = System.currentTimeMillis() - animator.getPitchAnim().getStartTime();
                float value;
                if (elapsed >= animator.getPitchAnim().getEndTime()) {
                    value = animator.getPitchAnim().getToValue();
                } else if (elapsed >= animator.getPitchAnim().getRampStart()) {
                    // EaseOut is given a positive change in both directions. For a falling value
                    // the eased amount is subtracted from fromValue, so the result still runs from
                    // fromValue to toValue.
                    if (animator.getPitchAnim().getToValue() > animator.getPitchAnim().getFromValue()) {
                        value = EaseOut.easeOut(
                                elapsed - animator.getPitchAnim().getRampStart(),
                                0.0f,
                                animator.getPitchAnim().getToValue() - animator.getPitchAnim().getFromValue(),
                                animator.getPitchAnim().getEndTime() - animator.getPitchAnim().getRampStart()
                        ) + animator.getPitchAnim().getFromValue();
                    } else if (animator.getPitchAnim().getToValue() < animator.getPitchAnim().getFromValue()) {
                        float eased = EaseOut.easeOut(
                                elapsed - animator.getPitchAnim().getRampStart(),
                                0.0f,
                                animator.getPitchAnim().getFromValue() - animator.getPitchAnim().getToValue(),
                                animator.getPitchAnim().getEndTime() - animator.getPitchAnim().getRampStart()
                        );
                        value = animator.getPitchAnim().getFromValue() - eased;
                    } else {
                        value = animator.getPitchAnim().getToValue();
                    }
                } else {
                    value = animator.getPitchAnim().getFromValue();
                }

                mapDrawer.setRotateOffset(0.0f, value);

                // The listener gets an update on every active frame, including the last one,
                // because stopAnimation runs only after the notification.
                if (animator.isAnimActive(32) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(32, animator.getPitchAnim().getTag());
                }

                if (animator.isAnimActive(32) && elapsed >= animator.getPitchAnim().getEndTime()) {
                    animator.stopAnimation(32, animator.getPitchAnim().getTag());
                }
            }

            // Flag 1 walks along mapData.corners. Each frame it sets the center to
            // corners[baseIndex + step] and faces the segment toward the next corner.
            if (animator.isAnimActive(1)) {
                long elapsed = System.currentTimeMillis() - animator.getLocAnim().getStartTime();

                // From 80% of endTime on, both DrawMap flags are set. Before that, both are false.
                if (elapsed >= animator.getLocAnim().getEndTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                MapData mapData = null;
                // The route data depends on the navigator state: the main service data in state 3,
                // and a slot in state 11.
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    mapData = MgrConfig.getInstance().m_stRGServiceData;
                } else if (AppNavigator.getInstance().getCurrentStateId() == 11) {
                    // With a single valid slot, slot 0 is used whatever slot index AppState holds.
                    if (MgrConfig.getInstance().m_nValidSlotCount == 1)
                        mapData = MgrConfig.getInstance().m_stRGServiceDataSlot[0];
                    else
                        mapData = MgrConfig.getInstance().m_stRGServiceDataSlot[AppState.getInstance().getSlotIndex()];
                }

                int step;
                FixedPoint worldPoint = new FixedPoint();

                // Before rampStart, step stays at baseStep and the center is not moved along the
                // corners.
                step = animator.getLocAnim().getBaseStep();
                if (elapsed >= animator.getLocAnim().getRampStart()) {
                    // The easing target overshoots by a tenth, so step reaches baseStep before the
                    // duration ends. Example: a baseStep of 20 gives an endStep of 22, and step is
                    // clamped once the rounded value reaches 20.
                    int endStep = animator.getLocAnim().getBaseStep() + animator.getLocAnim().getBaseStep() / 10;
                    float eased = EaseOut.easeOut(
                            elapsed - animator.getLocAnim().getRampStart(), // t
                            0.0f, // b
                            endStep, // c
                            animator.getLocAnim().getEndTime() - animator.getLocAnim().getRampStart() // d
                    );

                    step = Math.round(eased);

                    // The comparison flips for negative values. With step and baseStep both at
                    // least 0 it stops at step >= baseStep, otherwise at step <= baseStep. Once
                    // stopped, markDone records the elapsed time.
                    if ((step >= 0 && animator.getLocAnim().getBaseStep() >= 0)
                            ? step >= animator.getLocAnim().getBaseStep()
                            : step <= animator.getLocAnim().getBaseStep()) {
                        step = animator.getLocAnim().getBaseStep();
                        animator.getLocAnim().markDone(elapsed);
                    }
                    animator.getLocAnim().setStep(step);

                    worldPoint.set(
                            mapData.corners[animator.getLocAnim().getBaseIndex() + step].getX(),
                            mapData.corners[animator.getLocAnim().getBaseIndex() + step].getY()
                    );

                } else {
                    worldPoint.set(mapDrawer.getMapCenterPoint().getX(), mapDrawer.getMapCenterPoint().getY());
                }

                // The value from two consecutive corners is used as the map angle, so corners
                // needs an entry at baseIndex + step + 1. A zero result keeps the current map
                // direction.
                float angle = mapDrawer.measureMapDistance(
                        mapData.corners[animator.getLocAnim().getBaseIndex() + step],
                        mapData.corners[animator.getLocAnim().getBaseIndex() + step + 1]
                );

                if (angle == 0) {
                    angle = mapDrawer.getMapDirection();
                }

                mapDrawer.setMapRotation(angle);
                mapDrawer.setMapCenter(worldPoint);

                if (animator.isAnimActive(1) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(1, animator.getLocAnim().getTag());
                }

                if (animator.isAnimActive(1) && elapsed >= animator.getLocAnim().getEndTime()) {
                    animator.stopAnimation(1, animator.getLocAnim().getTag());
                }
            }

            // Flag 2 moves the center by increments. Each frame adds the change in the eased value
            // since the last frame to fixedCenter. Example: a previous valueX of 40 and a new one
            // of 55 move X by 15. After endTime the center snaps to the target.
            if (animator.isAnimActive(2)) {
                long elapsed = System.currentTimeMillis() - animator.getRouteAnim().getStartTime();

                if (elapsed >= animator.getRouteAnim().getEndTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                FixedPoint worldPoint = new FixedPoint();

                if (elapsed >= animator.getRouteAnim().getEndTime()) {
                    worldPoint.set(animator.getRouteAnim().getTargetX(), animator.getRouteAnim().getTargetY());
                } else if (elapsed >= animator.getRouteAnim().getRampStart()) {
                    float deltaX = animator.getRouteAnim().getDeltaX();
                    float deltaY = animator.getRouteAnim().getDeltaY();

                    float valueX;
                    float valueY;

                    // The smooth easing curve is used only when the animation asks for it and the
                    // app is in navigator state 102 or map view type 3 or 4.
                    if (animator.getRouteAnim().isSmooth() &&
                            (AppNavigator.getInstance().getCurrentStateId() == 102 ||
                                    MgrConfig.getInstance().m_nMapModeViewType == 3 ||
                                    MgrConfig.getInstance().m_nMapModeViewType == 4)) {
                        valueX = EaseOut.easeOutSmooth(elapsed - animator.getRouteAnim().getRampStart(), 0.0f, deltaX, animator.getRouteAnim().getEndTime() - animator.getRouteAnim().getRampStart());
                        valueY = EaseOut.easeOutSmooth(elapsed - animator.getRouteAnim().getRampStart(), 0.0f, deltaY, animator.getRouteAnim().getEndTime() - animator.getRouteAnim().getRampStart());
                    } else {
                        valueX = EaseOut.easeOut(
                                elapsed - animator.getRouteAnim().getRampStart(), // t
                                0.0f, // b
                                deltaX, // c
                                animator.getRouteAnim().getEndTime() - animator.getRouteAnim().getRampStart() // d
                        );

                        valueY = EaseOut.easeOut(
                                elapsed - animator.getRouteAnim().getRampStart(), // t
                                0.0f, // b
                                deltaY, // c
                                animator.getRouteAnim().getEndTime() - animator.getRouteAnim().getRampStart() // d
                        );
                    }

                    // lastX and lastY hold the eased offset already applied. Without them the
                    // whole offset would be added again every frame.
                    float lastX = animator.getRouteAnim().getLastX();
                    float lastY = animator.getRouteAnim().getLastY();

                    worldPoint.setX((int) (mapDrawer.drawInfo.fixedCenter.getX() + (valueX - lastX)));
                    animator.getRouteAnim().setLastX(valueX);

                    worldPoint.setY((int) (mapDrawer.drawInfo.fixedCenter.getY() + (valueY - lastY)));
                    animator.getRouteAnim().setLastY(valueY);
                } else {
                    worldPoint.set(mapDrawer.getMapCenterPoint().getX(), mapDrawer.getMapCenterPoint().getY());
                }

                mapDrawer.setMapPoint(worldPoint.getX(), worldPoint.getY());
                mapDrawer.requestCenterPoint(worldPoint);

                // Unlike the other animation branches, this one also calls refresh after setting
                // the center.
                mapDrawer.refresh();

                if (animator.isAnimActive(2) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(2, animator.getRouteAnim().getTag());
                }

                if (animator.isAnimActive(2) && elapsed >= animator.getRouteAnim().getEndTime()) {
                    animator.stopAnimation(2, animator.getRouteAnim().getTag());
                }
            }

            // Flag 4 animates the scale distance, held here in the local named height, with the
            // same ramp rules as the pitch animation. It also notifies the move listeners on each
            // frame.
            if (animator.isAnimActive(4)) {
                if (AtlanSmart.mainFrame.mapTouchListener != null && (AppNavigator.getInstance().getCurrentStateId() == 5 || AppNavigator.getInstance().getCurrentStateId() == 103)) {
                    AtlanSmart.mainFrame.mapTouchListener.onMove();
                }
                if (AtlanSmart.mainFrame.detailInfoListener != null && AppNavigator.getInstance().getCurrentStateId() == 24) {
                    AtlanSmart.mainFrame.detailInfoListener.onMove();
                }
                long elapsed = System.currentTimeMillis() - animator.getTiltAnim().getStartTime();

                if (elapsed >= animator.getTiltAnim().getEndTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else if (Math.abs(animator.getTiltAnim().getToValue() - animator.getTiltAnim().getFromValue()) < 2000.0f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                int height;
                if (elapsed >= animator.getTiltAnim().getEndTime()) {
                    height = (int) animator.getTiltAnim().getToValue();
                } else if (elapsed >= animator.getTiltAnim().getRampStart()) {
                    if (animator.getTiltAnim().getToValue() > animator.getTiltAnim().getFromValue()) {
                        height = (int) (animator.getTiltAnim().getFromValue() + EaseOut.easeOut(
                                elapsed - animator.getTiltAnim().getRampStart(),
                                0.0f,
                                animator.getTiltAnim().getToValue() - animator.getTiltAnim().getFromValue(),
                                animator.getTiltAnim().getEndTime() - animator.getTiltAnim().getRampStart()
                        ));
                    } else if (animator.getTiltAnim().getToValue() < animator.getTiltAnim().getFromValue()) {
                        height = (int) (animator.getTiltAnim().getFromValue() - EaseOut.easeOut(
                                elapsed - animator.getTiltAnim().getRampStart(),
                                0.0f,
                                animator.getTiltAnim().getFromValue() - animator.getTiltAnim().getToValue(),
                                animator.getTiltAnim().getEndTime() - animator.getTiltAnim().getRampStart()
                        ));
                    } else {
                        height = (int) animator.getTiltAnim().getToValue();
                    }
                } else {
                    height = (int) animator.getTiltAnim().getFromValue();
                }
                // Navigator state 3 also sends the viewport after each scale distance change.
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    mapDrawer.setScaleDistance(height);
                    mapDrawer.sendMapViewport();
                } else {
                    mapDrawer.setScaleDistance(height);
                }

                if (animator.isAnimActive(4) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(4, animator.getTiltAnim().getTag());
                }

                if (animator.isAnimActive(4) && elapsed >= animator.getTiltAnim().getEndTime()) {
                    animator.stopAnimation(4, animator.getTiltAnim().getTag());
                }
            }

            // Flag 64 runs in three phases. Before rampStart it holds fromValue. From rampStart to
            // midTime it eases toward midValue. From midTime to finishTime it eases in and out
            // toward endValue, and after finishTime it holds endValue. Example: from 1000 through
            // mid 3000 to end 2000, the value rises to 3000 and then falls to 2000.
            if (animator.isAnimActive(64)) {
                long elapsed = System.currentTimeMillis() - animator.getDriveAnim().getStartTime();

                if (elapsed >= animator.getDriveAnim().getFinishTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                int height;
                if (elapsed >= animator.getDriveAnim().getFinishTime()) {
                    height = animator.getDriveAnim().getEndValue();
                } else if (elapsed >= animator.getDriveAnim().getRampStart() && elapsed < animator.getDriveAnim().getMidTime()) {
                    if (animator.getDriveAnim().getMidValue() > animator.getDriveAnim().getFromValue()) {
                        height = (int) (animator.getDriveAnim().getFromValue() + EaseOut.easeOut(
                                elapsed - animator.getDriveAnim().getRampStart(),
                                0.0f,
                                animator.getDriveAnim().getMidValue() - animator.getDriveAnim().getFromValue(),
                                animator.getDriveAnim().getMidTime() - animator.getDriveAnim().getRampStart()
                        ));
                    } else if (animator.getDriveAnim().getMidValue() < animator.getDriveAnim().getFromValue()) {
                        height = (int) (animator.getDriveAnim().getFromValue() - EaseOut.easeOut(
                                elapsed - animator.getDriveAnim().getRampStart(),
                                0.0f,
                                animator.getDriveAnim().getFromValue() - animator.getDriveAnim().getMidValue(),
                                animator.getDriveAnim().getMidTime() - animator.getDriveAnim().getRampStart()
                        ));
                    } else {
                        height = animator.getDriveAnim().getMidValue();
                    }
                } else if (elapsed < animator.getDriveAnim().getRampStart()) {
                    height = (int) animator.getDriveAnim().getFromValue();
                } else {
                    // The change passed here is midValue - endValue, which may be negative.
                    // Subtracting the eased amount from midValue reaches endValue whichever way it
                    // lies.
                    height = (int) (animator.getDriveAnim().getMidValue() - EaseInOut.easeInOut(
                            elapsed - animator.getDriveAnim().getMidTime(),
                            0.0f,
                            animator.getDriveAnim().getMidValue() - animator.getDriveAnim().getEndValue(),
                            animator.getDriveAnim().getFinishTime() - animator.getDriveAnim().getMidTime()
                    ));
                }

                mapDrawer.setScaleDistance(height);

                if (animator.isAnimActive(64) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(64, animator.getDriveAnim().getTag());
                }

                if (animator.isAnimActive(64) && elapsed >= animator.getDriveAnim().getFinishTime()) {
                    animator.stopAnimation(64, animator.getDriveAnim().getTag());
                }
            }

            // Flag 128 eases the scale distance with the smooth curve. Before rampStart the
            // current distance is kept, because height starts from getScaleDistance.
            if (animator.isAnimActive(128)) {
                long elapsed = System.currentTimeMillis() - animator.getFocusAnim().getStartTime();

                if (elapsed >= animator.getFocusAnim().getEndTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                mapDrawer.getMapVAngle();

                int height = mapDrawer.getScaleDistance();
                // Clamping elapsed to endTime keeps the easing time from passing its duration. The
                // stop test below still fires, since elapsed then equals endTime.
                if (elapsed > animator.getFocusAnim().getEndTime()) {
                    elapsed = animator.getFocusAnim().getEndTime();
                }

                if (elapsed >= animator.getFocusAnim().getRampStart()) {
                    IntPair point1 = new IntPair();
                    IntPair point0 = new IntPair();

                    mapDrawer.fetchPointPair(animator.getFocusAnim().getFocusX(), animator.getFocusAnim().getFocusY(), point1, point0);

                    // Pending focus values are applied before fromValue and toValue are read for
                    // this frame's easing.
                    animator.getFocusAnim().applyPending();

                    if (animator.getFocusAnim().getFromValue() < animator.getFocusAnim().getToValue()) {
                        height = (int) (animator.getFocusAnim().getFromValue() + EaseOut.easeOutSmooth(
                                elapsed - animator.getFocusAnim().getRampStart(),
                                0.0f,
                                animator.getFocusAnim().getToValue() - animator.getFocusAnim().getFromValue(),
                                animator.getFocusAnim().getEndTime() - animator.getFocusAnim().getRampStart()
                        ));
                    } else if (animator.getFocusAnim().getFromValue() > animator.getFocusAnim().getToValue()) {
                        height = (int) (animator.getFocusAnim().getFromValue() - EaseOut.easeOutSmooth(
                                elapsed - animator.getFocusAnim().getRampStart(),
                                0.0f,
                                animator.getFocusAnim().getFromValue() - animator.getFocusAnim().getToValue(),
                                animator.getFocusAnim().getEndTime() - animator.getFocusAnim().getRampStart()
                        ));
                    } else {
                        height = (int) animator.getFocusAnim().getToValue();
                    }
                }
                mapDrawer.setScaleDistance(height);

                if (animator.isAnimActive(128) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(128, animator.getFocusAnim().getTag());
                }

                if (animator.isAnimActive(128) && elapsed >= animator.getFocusAnim().getEndTime()) {
                    animator.stopAnimation(128, animator.getFocusAnim().getTag());
                }
            }

            // Flag 8 animates the map scale as a float with the usual ramp rules.
            if (animator.isAnimActive(8)) {
                long elapsed = System.currentTimeMillis() - animator.getZoomAnim().getStartTime();

                float scale;
                if (elapsed >= animator.getZoomAnim().getEndTime()) {
                    scale = animator.getZoomAnim().getToValue();
                } else if (elapsed >= animator.getZoomAnim().getRampStart()) {
                    if (animator.getZoomAnim().getToValue() > animator.getZoomAnim().getFromValue()) {
                        scale = (animator.getZoomAnim().getFromValue() + EaseOut.easeOut(
                                elapsed - animator.getZoomAnim().getRampStart(),
                                0.0f,
                                animator.getZoomAnim().getToValue() - animator.getZoomAnim().getFromValue(),
                                animator.getZoomAnim().getEndTime() - animator.getZoomAnim().getRampStart()
                        ));
                    } else if (animator.getZoomAnim().getToValue() < animator.getZoomAnim().getFromValue()) {
                        scale = (animator.getZoomAnim().getFromValue() - EaseOut.easeOut(
                                elapsed - animator.getZoomAnim().getRampStart(),
                                0.0f,
                                animator.getZoomAnim().getFromValue() - animator.getZoomAnim().getToValue(),
                                animator.getZoomAnim().getEndTime() - animator.getZoomAnim().getRampStart()
                        ));
                    } else {
                        scale = animator.getZoomAnim().getToValue();
                    }
                } else {
                    scale = animator.getZoomAnim().getFromValue();
                }

                // A value within 0.1 of the target snaps to it and is marked done. For example,
                // 4.95 toward 5.0 becomes 5.0.
                if (Math.abs(scale - animator.getZoomAnim().getToValue()) <= 0.1) {
                    scale = animator.getZoomAnim().getToValue();
                    animator.getZoomAnim().markDone(elapsed);
                }

                mapDrawer.setMapScaleFloat(scale);

                if (animator.isAnimActive(8) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(8, animator.getZoomAnim().getTag());
                }

                if (animator.isAnimActive(8) && elapsed >= animator.getZoomAnim().getEndTime()) {
                    animator.stopAnimation(8, animator.getZoomAnim().getTag());
                }
            }

            // Flag 16 animates rotation. While a gesture is touching, the eased delta is wrapped
            // into 0 to 360. Otherwise the angle turns the shorter way around the circle.
            if (MapManager.getInstance().isAnimActive(16)) {
                long elapsed = System.currentTimeMillis() - animator.getRotateAnim().getStartTime();

                float angle;
                if (elapsed >= animator.getRotateAnim().getEndTime()) {
                    // With a gesture touching, the end of the animation keeps the map's current
                    // angle instead of jumping to toValue.
                    if (GestureMapView.isGestureActiveTouch()) {
                        angle = mapDrawer.getMapVAngle();
                    } else {
                        angle = animator.getRotateAnim().getToValue();
                    }
                } else if (elapsed >= animator.getRotateAnim().getRampStart()) {
                    float delta = animator.getRotateAnim().getToValue() - animator.getRotateAnim().getFromValue();

                    if (GestureMapView.isGestureActiveTouch()) {
                        float eased = EaseOut.easeOut(
                                elapsed - animator.getRotateAnim().getRampStart(),
                                0.0f,
                                delta,
                                animator.getRotateAnim().getEndTime() - animator.getRotateAnim().getRampStart()
                        );

                        angle = eased % 360.0f;
                        if (angle < 0.0f) {
                            angle = Math.abs(angle + 360.0f);
                        }
                    } else {
                        float deltaAbs;
                        // A turn of more than 180 degrees is replaced by the shorter turn the
                        // other way. Example: from 350 to 10 the delta is -340, so the eased
                        // amount runs to 360 - 340 = 20.
                        if (Math.abs(delta) > 180.0f) {
                            //180도 이상 일 때를 역으로 변환.
                            deltaAbs = 360.0f - Math.abs(delta);
                        } else {
                            deltaAbs = Math.abs(delta);
                        }

                        float eased = EaseOut.easeOut(
                                elapsed - animator.getRotateAnim().getRampStart(),
                                0.0f,
                                deltaAbs,
                                animator.getRotateAnim().getEndTime() - animator.getRotateAnim().getRampStart()
                        );

                        if (delta > 0.0f) {
                            if (Math.abs(delta) <= 180.0f) { //기본 180 각도 이내의 ROTATE 일 때.
                                angle = animator.getRotateAnim().getFromValue() + eased;
                            } else { //180도 이상 일 때.
                                angle = animator.getRotateAnim().getFromValue() - eased;
                                if (angle < 0.0f) {
                                    angle = angle + 360.0f;
                                }
                            }
                        } else {
                            if (Math.abs(delta) <= 180.0f) {
                                angle = animator.getRotateAnim().getFromValue() - eased;
                            } else { //180도 이상 일 때.
                                // Continuing that example, the delta is negative and larger than
                                // 180, so the eased amount is added: 350 + 20 = 370, which wraps
                                // to 10.
                                angle = animator.getRotateAnim().getFromValue() + eased;
                                if (angle >= 360.0f) {
                                    angle = angle - 360.0f;
                                }
                            }
                        }
                    }
                } else {
                    angle = animator.getRotateAnim().getFromValue();
                }

                // Outside a gesture, an angle within 1 degree of the target snaps to it and is
                // marked done.
                if (!GestureMapView.isGestureActiveTouch() && Math.abs(angle - animator.getRotateAnim().getToValue()) <= 1.0f) {
                    angle = animator.getRotateAnim().getToValue();
                    animator.getRotateAnim().markDone(elapsed);
                }

                // An angle outside 0 to 360 is not applied. The animation is marked done instead.
                if (angle > 360.0f || angle < 0.0f) {
                    animator.getRotateAnim().markDone(elapsed);
                } else {
                    mapDrawer.setMapDistance(angle);
                }

                if (animator.isAnimActive(16) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(16, animator.getRotateAnim().getTag());
                }

                // Stopping the rotation also clears the gesture flag, so the next rotation starts
                // out of gesture mode.
                if (animator.isAnimActive(16) && elapsed >= animator.getRotateAnim().getEndTime()) {
                    animator.stopAnimation(16, animator.getRotateAnim().getTag());
                    GestureMapView.setGestureActive(false);
                }
            }

            // Flag 256 animates a screen width value with the usual ramp rules. It is narrowed to
            // a short before being handed to ModuleDraw.
            if (animator.isAnimActive(256)) { //오버뷰
                long elapsed = System.currentTimeMillis() - animator.getOverviewAnim().getStartTime();

                if (elapsed >= animator.getOverviewAnim().getEndTime() * 0.8f) {
                    MgrConfig.getInstance().DrawMap(true, true);
                } else {
                    MgrConfig.getInstance().DrawMap(false, false);
                }

                int width;
                if (elapsed >= animator.getOverviewAnim().getEndTime()) {
                    width = (int) animator.getOverviewAnim().getToValue();
                } else if (elapsed >= animator.getOverviewAnim().getRampStart()) {
                    if (animator.getOverviewAnim().getToValue() > animator.getOverviewAnim().getFromValue()) {
                        width = (int) (animator.getOverviewAnim().getFromValue() + EaseOut.easeOut(
                                elapsed - animator.getOverviewAnim().getRampStart(),
                                0.0f,
                                animator.getOverviewAnim().getToValue() - animator.getOverviewAnim().getFromValue(),
                                animator.getOverviewAnim().getEndTime() - animator.getOverviewAnim().getRampStart()
                        ));
                    } else if (animator.getOverviewAnim().getToValue() < animator.getOverviewAnim().getFromValue()) {
                        width = (int) (animator.getOverviewAnim().getFromValue() - EaseOut.easeOut(
                                elapsed - animator.getOverviewAnim().getRampStart(),
                                0.0f,
                                animator.getOverviewAnim().getFromValue() - animator.getOverviewAnim().getToValue(),
                                animator.getOverviewAnim().getEndTime() - animator.getOverviewAnim().getRampStart()
                        ));
                    } else {
                        width = (int) animator.getOverviewAnim().getToValue();
                    }
                } else {
                    width = (int) animator.getOverviewAnim().getFromValue();
                }

                mapDrawer.setScreenWidthCenter((short) width);

                if (animator.isAnimActive(256) && animator.getAnimListener() != null) {
                    animator.getAnimListener().onAnimUpdate(256, animator.getOverviewAnim().getTag());
                }

                if (animator.isAnimActive(256) && elapsed >= animator.getOverviewAnim().getEndTime()) {
                    animator.stopAnimation(256, animator.getOverviewAnim().getTag());
                }
            }

            // A flag word of 0 means every animation has stopped. This block then clears them,
            // turns off the cache-only map, requests a full draw, clears the gesture and
            // current-position flags, and returns the touch state to 0.
            if (animator.getAnimFlags() == 0) {
                animator.clearAnimations();

                MgrConfig.getInstance().UseCacheMapOnly(false);
                MgrConfig.getInstance().DrawMap(true, false);

                GestureMapView.setGestureActive(false);

                MgrConfig.getInstance()._isToCurrentPosOccurred = false;

                if (MgrConfig.getInstance()._isAllRouteMenuOpen && MgrConfig.getInstance().m_nMapModeViewType == 4) {
                    ((Activity) AtlanSmart.appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OverlayController.setBottomPanelShown(true);
                        }
                    });
                }

                mapCommon.mapTouch.setState(0);

                // In navigator state 3 the method returns before the closing block, so map-match
                // and vehicle info are not sent on the frame the animations finish.
                if (AppNavigator.getInstance().getCurrentStateId() == 3) return true;
            }
        }
        // Runs in phase 1 regardless of touch state, or in any phase when the state is not a pitch
        // step (101, 102) or animation (104).
        if (mapCommon.getPhase() == 1 || (mapCommon.mapTouch.getState() != 102 && mapCommon.mapTouch.getState() != 101 && mapCommon.mapTouch.getState() != 104)) {
            MgrConfig.getInstance().GetMapMatchInfo();
            mapDrawer.sendVehicleInfo();
            mapCommon.screenFixed.set(currentPoint.getX(), currentPoint.getY());

            // This completes a refresh started at the top of the method, recording the frame time
            // and clearing the flag so the next frame does not refresh again.
            if (mapCommon.needsRefresh) {
                mapCommon.mapTouch.setState(0);

                AppState.getInstance().lastFrameTime = System.currentTimeMillis();
                mapCommon.needsRefresh = false;
            }
        }
        return true;
    }

    private static void notifyMessage(String msg) {
        if (listener != null) {
            listener.onMessage(msg);
        }
    }

    /**
     * All per-frame work depends on the guard below. Inside it the order is: error-report capture,
     * motion update, native render, sync back from native output, and then screenshot handling, so
     * captures taken at the end of a frame include that frame's render.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (ServerConfig.isEnabledFlag() && AppHelper.getInstance().isInitialized() && AppHelper.getInstance().isActive()
                && (AppNavigator.getInstance().getCurrentStateId() != 1 && AppNavigator.getInstance().getCurrentStateId() != 121))
        {

            /* 조건 : 이미지 캡쳐 */
            if(AppConstants.isRecording){

                Log.d("jdoe","이미지캡쳐 시작");

                /* 1. 현재 화면 비트맵 취득 */
                int width;
                int height;

                if (AtlanSmart.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    width = ScreenInfo.getInstance().getScreenWidth();
                    height = ScreenInfo.getInstance().getScreenHeight();
                }
                else {
                    // In Landscape
                    width = ScreenInfo.getInstance().getScreenWidth();
                    height = ScreenInfo.getInstance().getScreenHeight();
                }

                try {
                    Bitmap bitmap;

                    // The previous image is cleared first, so a failed capture leaves no stale
                    // image in the error report.
                    ErrorReportManager.Companion.getInstance().setMapImage(null);

                    /* GL surfaceView Bitmap 생성 */
                    bitmap = readFrame(0, 0,  width, height,  gl);

                    /* 현재 화면 이미지 체크 후 취득 */
                    Bitmap fgBitmap = mapCommon.getOverlayBitmap();

                    /* GL surfaceView Bitmap + overLayView Bitmap */
                    Canvas canvas = new Canvas(bitmap);
                    // A null overlay bitmap throws here. The catch below handles it, so no image
                    // is saved.
                    canvas.drawBitmap(fgBitmap,0,0,null);

                    ErrorReportManager.Companion.getInstance().setMapImage(new BitmapDrawable(AtlanSmart.appContext.getResources(), bitmap));
                    Log.d("jdoe","bitmap 생성");

                    // The directory is created on demand before the merged PNG is written into it.
                    File dir = new File(AppPaths.errorReportDir);
                    if(!dir.exists()){
                        dir.mkdirs();
                    }

                    FileOutputStream out = new FileOutputStream(AppPaths.errorReportDir + "mergeImg.png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                    out.flush();
                    out.close();
                    Log.d("jdoe","이미지캡쳐 완료");
                }catch (NullPointerException | IOException e){
                    e.printStackTrace();
                    Log.d("jdoe","이미지캡쳐 에러 ");
                }
                AppConstants.isRecording = false;
            }

            // The result decides whether native rendering and the sync that follows run this
            // frame.
            boolean bReactCenter = updateMapState();
            if(bReactCenter){
                // pendingMode steps the map level one frame at a time. Mode 2 ends when
                // TransitionCalc returns 20 and mode 1 when it returns 100, and each end resets
                // the mode to 0.
                if(AppState.getInstance().pendingMode == 2) {
                    int center_dist = TransitionCalc.computeStep(true);
                    mapDrawer.setMapLevel(center_dist);

                    if(center_dist == 20) {
                        AppState.getInstance().pendingMode = 0;
                    }
                } else if(AppState.getInstance().pendingMode == 1) {
                    int center_dist = TransitionCalc.computeStep(false);
                    mapDrawer.setMapLevel(center_dist);

                    if(center_dist == 100) {
                        AppState.getInstance().pendingMode = 0;
                    }
                }
                // Native code writes into the backing array, bypassing the buffer position. Reads
                // must therefore start at offset 0 and follow the native layout: int distance, int
                // height, short angle, float x, float y.
                frameBuffer.clear();
                Natives.DRAWnativeRender(null, 0, frameBuffer.array());
                frameBuffer.position(0);
                int nAuxDistance = frameBuffer.getInt();
                int nAuxHeight = frameBuffer.getInt();
                short bAuxAngle = frameBuffer.getShort();
                // The reported angle is applied on every rendered frame, even during touch or
                // animation states.
                mapDrawer.setMapRotation(bAuxAngle);

                Point2f pos = new Point2f();
                pos.posX = frameBuffer.getFloat();
                pos.posY = frameBuffer.getFloat();
                // Native values are copied back only when the touch state is 0, so they do not
                // override a fling, pitch step or animation in progress.
                if (mapCommon.mapTouch.getState() == 0) {
                    if (mapDrawer.getZoomLevel() != nAuxDistance) {
                        mapDrawer.setZoomLevel((short) nAuxDistance);
                        mapDrawer.setZoomLevelAndSend((short) nAuxDistance);
                    }

                    if (mapDrawer.getScaleDistance() != nAuxHeight) {
                        mapDrawer.setScaleDistanceAndSend(nAuxHeight);
                        mapDrawer.setScaleDistance(nAuxHeight);
                    }

                    // Follow the center point reported by the native renderer
                    if(mapDrawer.drawInfo.lastPoint.posX != pos.posX || mapDrawer.drawInfo.lastPoint.posY != pos.posY) {
                        mapDrawer.requestMapPoint(pos);
                        mapDrawer.setMapCenterFloat(pos.posX, pos.posY);
                    }
                }
            }

            /* 이미지 캡쳐 공유 기능 프로세스 */
            if(kr.cyretro.atlantruck.AppConstants.isTracking){
                int width;
                int height;

                if (AtlanSmart.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    width = ScreenInfo.getInstance().getScreenWidth();
                    height = ScreenInfo.getInstance().getScreenHeight();
                }
                else {
                    // In Landscape
                    width = ScreenInfo.getInstance().getScreenWidth();
                    height = ScreenInfo.getInstance().getScreenHeight();
                }
                captureFrame(0, 0,  width, height,  gl);
                saveScreenShot();
                MgrConfig.getInstance().m_ScreenshotUpdateTick = 0;
                kr.cyretro.atlantruck.AppConstants.isTracking = false;
            }

            /* 커넥션 유지 중일 경우  프로세스 */
            if (AppConstants.isConnected && AppHelper.getInstance().isActive()) {
                if ((AppNavigator.getInstance().getCurrentStateId() == 117 ||
                        AppNavigator.getInstance().getCurrentStateId() == 3)) {
                    DisplayUtils.prepare(AppState.shareSource);
                    Log.e("mapview", "MappersRender 2222");
                    long currentT = System.currentTimeMillis();
                    int width;
                    int height;
                    if (AtlanSmart.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // In portrait
                        width = ScreenInfo.getInstance().getScreenWidth();
                        height = ScreenInfo.getInstance().getScreenHeight();
                    } else {
                        // In Landscape
                        width = ScreenInfo.getInstance().getScreenWidth();
                        height = ScreenInfo.getInstance().getScreenHeight();
                    }

                    if (MgrConfig.getInstance().m_ScreenshotUpdateTick != 0
                            && System.currentTimeMillis() - MgrConfig.getInstance().m_ScreenshotUpdateTick > 5000) {
                        captureFrame(0, 0, width, height, gl);
                        saveScreenShot();
                        MgrConfig.getInstance().m_ScreenshotUpdateTick = 0;
                        // frameReady marks that a fresh screenshot bitmap has been written.
                        mapCommon.frameReady = true;
                    }
                    else {
                        AppConstants.isConnected = true;
                    }
                    Log.e("mapview", "MappersRender 4444 :: " + (System.currentTimeMillis() - currentT));
                }
            }
        }
    }

    /**
     * The new size is stored every time, but display info is sent only once the server flag is set
     * and the helper is initialized and active.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        DebugLog.logInfo("Displayed :: onSurfaceChanged 시작 ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
        surfaceWidth = width;
        surfaceHeight = height;

        if(ServerConfig.isEnabledFlag() && AppHelper.getInstance().isInitialized() && AppHelper.getInstance().isActive()) {
            setDisplayInfo(surfaceWidth, surfaceHeight);
        }
        DebugLog.logInfo("Displayed :: onSurfaceChanged 종료 ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
    }

    /**
     * Runs before onSurfaceChanged and onDrawFrame. Setting the byte order here makes the later
     * frameBuffer reads little-endian, and marking the helper initialized satisfies part of their
     * guards.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        frameBuffer.order(ByteOrder.LITTLE_ENDIAN);
        AppHelper.getInstance().setInitialized(true);
        Natives.onSurfaceCreated();
        DebugLog.logInfo("Displayed :: onSurfaceCreated ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
    }

    public static void setRenderListener(RenderListener listener) {
        MapRenderer.listener = listener;
    }

    /**
     * Uses the text before the first space of the GPU string, so the string must contain a space
     * or substring throws. A match with the compared name selects mode 1, and anything else
     * selects 2.
     */
    private void detectTextureCompress(String gpuType) {
        String m_sGPUCompanyName = gpuType.substring(0, gpuType.indexOf(" "));

        if (0 != m_sGPUCompanyName.compareTo("PowerVR"))
            configGlobal.m_iTextureCompress = 2;
        else
            configGlobal.m_iTextureCompress = 1;
    }

    /**
     * Stores a mutable ARGB_8888 copy in AppState.screenshotBitmap, which saveScreenShot later
     * compresses.
     */
    private void captureFrame(int x, int y,  int w,  int h,  GL10 gl) {
        Bitmap bmp = readGlPixels(x,y, w, h, gl);
        mapCommon.screenshotBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    private Bitmap readFrame(int x,int y,int w, int h, GL10 gl) {
        Bitmap bmp = readGlPixels(x,y, w, h, gl);
        return bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Reads a w by h block of the GL framebuffer into an ARGB_8888 Bitmap. Every caller passes x =
     * 0 and y = 0, so the read covers exactly w * h pixels starting at the bottom-left.
     */
    private static Bitmap readGlPixels(int x, int y, int w, int h, GL10 gl) {
        int b[] = new int[w * (y + h)];
        int bt[] = new int[w * h];

        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        gl.glReadPixels(x, y, w, y + h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

        // Flip the rows vertically and swap the red and blue channels
        for (int i = 0, k = 0; i < h; i++, k++) {
            for (int j = 0; j < w; j++) {
                int pix = b[i * w + j];
                // Swaps bits 0 to 7 with bits 16 to 23 and keeps the rest. For example, 0xFF3366CC
                // becomes 0xFFCC6633, which turns the GL_RGBA byte order into Bitmap's int layout.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0xff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // GL rows start at the bottom of the surface, so row i goes to row h - 1 - i. With
                // h = 4, row 0 lands in row 3.
                bt[(h - k - 1) * w + j] = pix1;
            }
        }

        return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Writes AppState.screenshotBitmap as a JPEG under the external path and asks the media
     * scanner to index it. The file index only advances after a successful write, since both catch
     * blocks return first.
     */
    private static void saveScreenShot() {

        String strImgPath = "";

        // The target folder is created before the file stream is opened.
        StorageUtils.makeDirectory(AppPaths.externalPath + "ScreenShotTest");

        try {
            Calendar ca = Calendar.getInstance();
            int year = ca.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12.
            int month = ca.get(Calendar.MONTH) + 1;
            int date = ca.get(Calendar.DATE);
            int hour = ca.get(Calendar.HOUR_OF_DAY);
            int minute = ca.get(Calendar.MINUTE);
            int second = ca.get(Calendar.SECOND);

            // With a non-empty list, the name combines the index, the entry's text and the local
            // time. The get call requires screenshotIndex to be below the list size. With an empty
            // list the name is just the index.
            if(AppState.getInstance().screenshotList.size() > 0)
            {
                strImgPath = AppPaths.externalPath
                        + "ScreenShotTest/"+Integer.toString(AppState.getInstance().screenshotIndex) + "_"+ AppState.getInstance().screenshotList.get(AppState.getInstance().screenshotIndex).text + "_" + Integer.toString(year) + "_" + Integer.toString(month) + "_" + Integer.toString(date) + "_" + Integer.toString(hour) + "_" + Integer.toString(minute) + "_"+ Integer.toString(second) + ".jpg";
            }
            else
            {
                strImgPath = AppPaths.externalPath
                        + "ScreenShotTest/"+Integer.toString(AppState.getInstance().screenshotIndex) + ".jpg";
            }

            FileOutputStream out = new FileOutputStream(strImgPath);

            AppState.getInstance().screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch(NullPointerException e) {
            e.printStackTrace();
            return;
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }

        Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        in.setData(Uri.parse("file://" + strImgPath));
        // Broadcasts a file URI of the saved path so the image appears in media listings.
        AtlanSmart.appContext.sendBroadcast(in);

        AppState.getInstance().screenshotIndex++;
    }

    /**
     * Sends the surface size, orientation and density to native code and sizes the viewport. The
     * metrics are overwritten with the surface size before ScreenInfo applies them.
     */
    private void setDisplayInfo(int width, int height) {
        DebugLog.logInfo("Displayed :: setMapDisplayInfo 시작 ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
        DebugLog.logInfo("Displayed :: setMapDisplayInfo width : " + width + ", height : " + height);
        DisplayMetrics metrics = new DisplayMetrics();
        ScreenInfo.getInstance().getDisplay().getMetrics(metrics);

        metrics.widthPixels = width;
        metrics.heightPixels = height;

        // Taller than wide is portrait and wider than tall is landscape. The locale is reapplied
        // only when the stored orientation flips. A square surface sends no orientation at all.
        if (height > width) {
            if (!mapCommon.portrait) {
                // Portrait mode
                applyLocale();
                mapCommon.portrait = true;
            }
            Natives.SetConfigurationChanged(Configuration.ORIENTATION_PORTRAIT, width, height);
        } else if (width > height) {
            if (mapCommon.portrait) {
                // Landscape mode
                applyLocale();
                mapCommon.portrait = false;
            }
            Natives.SetConfigurationChanged(Configuration.ORIENTATION_LANDSCAPE, width, height);
        }

        ScreenInfo.getInstance().applyMetrics(metrics);

        Configuration config = AtlanSmart.appContext.getResources().getConfiguration();
        boolean isTablet = false;
        // Counts as a tablet when the screen layout is xlarge. Otherwise the system property
        // output is searched for "tablet".
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            isTablet = true;
        }
        if (!isTablet) {
            try {
                // Reads at most one 1024-byte chunk of the command output. Any failure is logged
                // and isTablet stays false.
                Process process = Runtime.getRuntime().exec("getprop ro.build.characteristics");
                InputStream input_stream = process.getInputStream();
                byte[] buffer = new byte[1024];
                input_stream.read(buffer);
                input_stream.close();
                String output = new String(buffer);
                isTablet = output.toLowerCase().contains("tablet");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DebugLog.logTagged("asmith","isTablet ? : " + isTablet);
        Natives.SetDensityDpi(ScreenInfo.getInstance().getDisplayMetrics().densityDpi, ScreenInfo.getInstance().getDisplayMetrics().ydpi, ScreenInfo.getInstance().getScreenWidth(), ScreenInfo.getInstance().getScreenHeight(), ScreenInfo.getInstance().isLandscape(),isTablet,AppState.getInstance().densityAdjust);

        // Viewport sizes are narrowed to short, matching the other size setters on ModuleDraw.
        mapDrawer.setViewportSize((short) ScreenInfo.getInstance().getScreenWidth(), (short) ScreenInfo.getInstance().getScreenHeight());

        DebugLog.logInfo("Displayed :: setMapDisplayInfo 종료 ," + (System.currentTimeMillis() - StartupTimer.getInstance().getStartTime()));
    }

    /**
     * Callbacks delivered through notifyFinished and notifyMessage to whichever listener was last
     * registered.
     */
    public interface RenderListener {
        void onFinished();
        void onMessage(String message);
    }

    /**
     * Held only in the public static readyCallback field.
     */
    public interface ReadyCallback {
        void onReady();
    }

    /**
     * Sets the app's resource locale from the configured language, 0 for Korean and anything else
     * for English. It then passes the configuration to the current chapter, which must be a
     * BaseChapterActivity. Any exception is logged and ignored.
     */
    private void applyLocale() {
        try {
            Configuration lang = AtlanSmart.appContext.getResources().getConfiguration();

            if (MgrConfig.getInstance().getLanguage() == 0) {
                AtlanSmart.appContext.getResources().getConfiguration().locale = Locale.KOREAN;
                AtlanSmart.appContext.getResources().updateConfiguration(lang, AtlanSmart.appContext.getResources().getDisplayMetrics());
            } else {
                lang.locale = Locale.ENGLISH;
                AtlanSmart.appContext.getResources().updateConfiguration(lang, AtlanSmart.appContext.getResources().getDisplayMetrics());
            }

            // The chapter callback and the orientation update both run only when a chapter is
            // present.
            if (AppNavigator.getInstance().getCurrentChapter() != null) {
                ((BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).onConfigChanged(lang);
                ScreenInfo.getInstance().setOrientation(lang.orientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
