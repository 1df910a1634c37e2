/*
 * Drives the overlay panels of the OB navigation screen through static methods on shared
 * singletons. It shows and hides the summary, cross image, highway sign, speed warning, top bar
 * and bottom bar as the map switches between drive, normal and all-route views. Two static fields,
 * the OB-active flag and the view mode, are shared with the panels: setDriveMode stores 2 or 0 in
 * the view mode, and the cross-image layout listener reads both fields to decide which way to
 * slide. Reroutes run on a new background thread that clears waypoints, calls RouteManager.Reroute
 * and then posts RouteRefreshTask to the UI thread.
 */
package kr.cyretro.atlantruck.obclass;

import navigation.AppNavigator;
import navigation.NaviOptions;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.ScreenModeBridge;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.DialogManager;
import kr.cyretro.atlantruck.manager.AppState;

import org.jetbrains.annotations.NotNull;

// ============================================================================
// MAIN OB OVERLAY CONTROLLER
// ============================================================================

/**
 * Controller for the OB overlay mode.
 * Coordinates the visibility and state of the overlay panels
 * (top bar, cross image, simulation bar, control view, highway panel, bottom bar).
 */
public class OverlayController {
    // Global OB active state
    private static boolean obActive = false;
    // Current view mode
    private static int viewMode;

    /**
     * Set route view visibility on the navigation panel
     */
    static void setPanelVisible(Boolean visible) {
        // Forwards directly to the shared control view with no OB-state check, so the route view
        // changes in any mode.
        final ObservableControlView nativeInfoView = ObservableControlView.getInstance();
        nativeInfoView.setRouteViewVisibility(visible);
    }

    /**
     * Check if OB (Observable Navigation) mode is currently active
     */
    static boolean isObActive() {
        // Unsynchronized read of the same flag that isActiveSync reads under the class lock; the
        // cross-image listener uses this one.
        return obActive;
    }

    /**
     * Refresh the highway panel scroll
     */
    public static void refreshHighway() {
        // Calls scheduleScrollToBottom only when isInstanceAlive reports a highway panel;
        // otherwise the call does nothing.
        if (HighwayPanel.isInstanceAlive()) {
            HighwayPanel.getInstance().scheduleScrollToBottom();
        }
    }

    /**
     * Update simulation mode play/pause state
     */
    static void updateSimulation(boolean mapModeEnabled) {
        // Acts only when simulation mode is 1 and a simulation bar exists, and only on a mismatch:
        // map mode on while paused starts play, and map mode off while playing pauses. Repeated
        // calls with the same flag therefore change nothing.
        if (MgrConfig.getInstance().GetSimulationMode() == 1 && SimulationBar.hasInstance()) {
            if (mapModeEnabled && !SimulationBar.getInstance().isPlaying()) {
                SimulationBar.getInstance().updatePlayPause(true);
            } else if (!mapModeEnabled && SimulationBar.getInstance().isPlaying()) {
                SimulationBar.getInstance().updatePlayPause(false);
            }
        }
    }

    /**
     * Set bottom panel visibility and animation
     */
    public static void setBottomPanelShown(boolean visible) {
        MgrConfig mgrConfig = MgrConfig.getInstance();
        AppState state = AppState.getInstance();
        ObservableControlView controlPanel = ObservableControlView.getInstance();

        if (visible) {
            // Showing is skipped when the bottom bar's submenu is open or the summary is already
            // visible, so a repeat call does not restart the show animation.
            if (NaviBottomBar.getInstance().getSubMenuLayer()
                    .getVisibility() == View.VISIBLE || isViewVisible(controlPanel.getSummaryLayout())) {
                return;
            }
            // In OB mode with map view type 4, the address line is hidden and the summary is
            // lifted to a 65dp bottom margin.
            if (state.obMode && mgrConfig.m_nMapModeViewType == 4) {
                NaviBottomBar.getInstance().setAddressVisible(false);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controlPanel.getSummaryLayout()
                        .getLayoutParams();
                params.bottomMargin = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp65);
                controlPanel.getSummaryLayout().setLayoutParams(params);
            }
            // setAnimation attaches the show animation rather than starting it now; the hide path
            // below uses startAnimation instead.
            controlPanel.getSummaryLayout().setVisibility(View.VISIBLE);
            controlPanel.getSummaryLayout()
                    .setAnimation(controlPanel.showAnimation);
            // The speed warning and the summary are kept apart: showing the summary hides the
            // warning, and hiding the summary shows it again.
            if(isViewVisible(SpeedWarningView.getInstance().getContentView())){
                SpeedWarningView.getInstance().setContentVisibility(View.GONE);
            }
            ObTopBar.getInstance().updateLaneGuide();
        } else {
            // Only a visible summary is hidden and animated; the speed warning below is restored
            // whether or not the summary was showing.
            if (isViewVisible(controlPanel.getSummaryLayout())) {
                // In OB mode the margin is reset to 146.5dp on every hide, regardless of view
                // type, so the next show keeps that margin unless view type 4 sets 65dp again.
                if (state.obMode) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controlPanel.getSummaryLayout()
                            .getLayoutParams();
                    params.bottomMargin = AtlanSmart.appContext.getResources()
                            .getDimensionPixelSize(R.dimen.dp146_5);
                    controlPanel.getSummaryLayout()
                            .setLayoutParams(params);
                }

                controlPanel.getSummaryLayout()
                        .setVisibility(View.GONE);
                controlPanel.getSummaryLayout()
                        .startAnimation(controlPanel.hideAnimation);
            }
            if(!(isViewVisible(SpeedWarningView.getInstance().getContentView())))
            {
                SpeedWarningView.getInstance().setContentVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Set drive (on-route) mode vs. normal map mode.
     * Delegates to specialized helpers for readability.
     */
    public static void setDriveMode(boolean onRoute) {
        MgrConfig mgrConfig         = MgrConfig.getInstance();
        AppState state              = AppState.getInstance();
        ChapterViewBase bottomPanel = NaviBottomBar.getInstance();
        ObTopBar topBar    = ObTopBar.getInstance();

        // viewMode 2 marks on-route drive, and the cross-image listener skips turning the compass
        // on while it holds 2. On route the map view type becomes 5, otherwise 0.
        if (onRoute) {
            viewMode = 2;
            ModuleDraw.getInstance().setMapModeViewType(5);
            onRouteModeHideViews(bottomPanel, topBar, state);
        } else {
            viewMode = 0;
            ModuleDraw.getInstance().setMapModeViewType(0);
            onRouteModeShowViews(mgrConfig, topBar);
        }
    }

    /**
     * On-route mode: hide all guidance views (topBar, highway, speed, cross, bottom).
     */
    private static void onRouteModeHideViews(ChapterViewBase bottomPanel,
                                              ObTopBar topBar,
                                              AppState state) {
        // Hide crossing guidance image
        if (ObCrossPanel.hasInstance()) {
            // The cross panel and highway panel are checked for existence before use; the top bar
            // and speed warning singletons are used directly.
            ObCrossPanel.getInstance().setContentVisibility(View.GONE);
        }

        // Hide highway sign
        if (HighwayPanel.isInstanceAlive()) {
            HighwayPanel.getInstance().setContentVisibility(View.GONE);
        }

        // Hide top guidance bar
        topBar.setTopBarVisibility(View.GONE);

        // Hide lane guidance
        topBar.setLaneVisibility(View.GONE);

        // Hide speed limit warning
        SpeedWarningView.getInstance().setContentVisibility(View.GONE);

        // Update lane guide
        topBar.updateLaneGuide();

        // In OB mode, hide bottom panel in on-route mode
        if (state.obMode) {
            // The bottom panel is hidden only in OB mode; outside OB mode it keeps its current
            // visibility.
            bottomPanel.setContentVisibility(View.GONE);
        }
    }

    /**
     * Normal map mode (not on-route): show default guidance views.
     * Restores cross image, highway sign, speed limit display based on current state.
     */
    private static void onRouteModeShowViews(MgrConfig mgrConfig, ObTopBar topBar) {
        // Restore cross image visibility if screen mode allows
        if (ScreenModeBridge.getScreenMode() == 1 || ScreenModeBridge.getScreenMode() == 2) {
            // Screen modes 1 and 2 restore the cross image; any other mode leaves it as it was.
            ObCrossPanel.getInstance().setContentVisibility(View.VISIBLE);
        }

        // Restore highway sign visibility
        if (mgrConfig.m_stDriveInfo.guidance.onHighway == 1) {
            // An onHighway value of 1 restores the highway sign. The top bar itself is not made
            // visible on this path; only the lane guide is refreshed.
            HighwayPanel.getInstance().setContentVisibility(View.VISIBLE);
        }

        // Restore speed limit display
        SpeedWarningView.getInstance().setContentVisibility(View.VISIBLE);

        // Update lane guide
        topBar.updateLaneGuide();

        // Reset navi mode to default
        AppState.getInstance().setNaviMode(0);
    }

    /**
     * Toggle the all-route menu (multi-waypoint route preview)
     */
    public static void setAllRouteMenuOpen(boolean open) {
        // A plain toggle passes isReRoute false, so the new state is stored and sent to native
        // config.
        applyAllRouteMenu(open, false);
    }

    /**
     * Apply the all-route menu state, optionally triggering a reroute
     */
    public static void applyAllRouteMenu(boolean isAllRouteOn, boolean isReRoute) {
        MgrConfig mgrConfig = MgrConfig.getInstance();
        AppState state = AppState.getInstance();
        ModuleDraw draw = ModuleDraw.getInstance();
        // The reroute flag is stored on every call, before the branches below run.
        MgrConfig.getInstance()._isReRouteReq = isReRoute;

        // Only a non-reroute call records the open state, sends it to native config as a 4-byte
        // little-endian int (1 open, 0 closed) with the code 113, and stamps the last interaction
        // time. A reroute leaves the stored open state unchanged.
        if (!isReRoute) {
            MgrConfig.getInstance()._isAllRouteMenuOpen = isAllRouteOn;
            ByteBuffer buf = ByteBuffer.allocate(4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(isAllRouteOn ? 1 : 0);
            Natives.JNIMgrConfig(buf.array(), 113, null);
            BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
        }

        // Opening turns the safe camera off, clears the to-current-position marker, resets the
        // route start time, and saves the map angle before switching to navi mode 1 and map view
        // type 4.
        if (isAllRouteOn) {
            // Open all routes
            ModuleDraw.getInstance()
                    .setSafeCamera(false);
            ModuleDraw.getInstance()
                    .setSafeCameraFlag(false);
            MgrConfig.getInstance()._isToCurrentPosOccurred = false;

            if (state.navigating && !state.obMode) {
                // The TBT-width touch feedback offset applies only when navigating outside OB
                // mode; in OB mode, or when not navigating, it is 0.
                ModuleDraw.getInstance().updateTouchFeedback(ChapterViewBase.resources.getDimensionPixelSize(R.dimen.obtopbar_tbt_width));
            } else {
                draw.updateTouchFeedback(0);
            }
            state.routeStartTime = 0;
            // The vertical angle is stored as an int, so the float from getMapVAngle is truncated;
            // for example, 42.9 becomes 42.
            state.mapVAngle = (int) draw.getMapVAngle();

            state.setNaviMode(1);
            ModuleDraw.getInstance().setMapModeViewType(4);

            // UI transitions
            if (state.obMode && mgrConfig.m_stDriveInfo.guidance.onHighway == 1) {
                // The speed view is hidden only in OB mode on a highway. The bottom bar goes
                // INVISIBLE, so it keeps its layout space, while the route view and the guide,
                // arrival and delivery buttons appear.
                SpeedWarningView.getInstance().setSpeedViewVisible(false);
            }
            ObservableControlView.getInstance().setRouteViewVisible(true);
            NaviBottomBar.getInstance().setBarVisibility(View.INVISIBLE);

            // Show buttons
            ObservableControlView.getInstance().setGuideButtonVisible(true);
            ObservableControlView.getInstance().setArrivalButtonVisible(true);
            ObservableControlView.getInstance().setDeliveryButtonVisible(true);
            // MapManager is started with the same reroute flag that was stored above.
            MapManager.getInstance().startWithFlags(true, isReRoute);
        } else {
            // Closing re-enables the safe-camera flag only if no move to the current position
            // happened since the open branch cleared that marker.
            if (!mgrConfig._isToCurrentPosOccurred) {
                ModuleDraw.getInstance()
                        .setSafeCameraFlag(true);
            }
            // Closing also drops the active and navigating flags and returns to navi mode 0 and
            // map view type 0.
            state.active = false;
            draw.setMapModeViewType(0);

            MapManager.getInstance().clearAnimations();
            state.setNaviMode(0);
            state.navigating = false;

            // UI transitions
            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                SpeedWarningView.getInstance().setSpeedViewVisible(true);
            }
            // Restores the top bar and the bottom bar address, undoing the address hide done by
            // setBottomPanelShown.
            showTopBars();
            ObservableControlView.getInstance().setRouteViewVisible(false);
            NaviBottomBar.getInstance().setBarVisibility(View.VISIBLE);

            // Hide buttons
            ObservableControlView.getInstance().setGuideButtonVisible(false);
            ObservableControlView.getInstance().setArrivalButtonVisible(false);
            ObservableControlView.getInstance().setDeliveryButtonVisible(false);
        }

        // Update compass rotation animation
        ObservableControlView.getInstance().updateCompassRotation(isReRoute);
    }

    /**
     * Show or hide the compass on the navigation panel
     */
    static void setNavigationActive(boolean active) {
        // The cross-image listener calls this with true when the cross image slides away and with
        // false when it slides in, in both cases only in OB mode.
        ObservableControlView.getInstance().setCompassVisible(active);
    }

    /**
     * Reroute with default settings
     */
    public static void rerouteDefault() {
        // A null listener is passed through to RouteManager.Reroute.
        rerouteAsync(null);
    }

    /**
     * Reroute on a background thread after removing all waypoints
     */
    public static void rerouteAsync(RouteManager.RouteResultListener listener) {
        // The completed flag is cleared on the caller's thread before the worker starts, so a
        // check made right after this call sees false.
        AppState.getInstance().rerouteCompleted = false;
        new Thread(() -> performReroute(listener)).start();
    }

    /**
     * Reroute on a background thread, replacing the waypoints with the given stopovers
     */
    public static void rerouteWithStopovers(RouteManager.RouteResultListener listener, ArrayList<LOCINFO> stopovers) {
        AppState.getInstance().rerouteCompleted = false;
        // The stopover list is read later by the worker thread, so the caller should not change it
        // after this call.
        new Thread(() -> performStopoverReroute(stopovers, listener)).start();
    }

    /**
     * Hit test the given overlay area against a screen point
     */
    public static boolean hitTestOverlay(HitTarget target, int x, int y) {
        // The cross, simulation and highway cases first check that their panel exists, and the
        // cross case also requires obActive. An unmatched target, or a point outside the visible
        // rect, yields false.
        switch (target) {
            case ObCrossImage:
                if (ObCrossPanel.hasInstance() && obActive
                        && ViewUtils.getVisibleRect(ObCrossPanel.getInstance().getCrossImage()).contains(x, y)) {
                    return true;
                }
                break;
            case ObSimulAddressDummy:
                if (SimulationBar.hasInstance()
                        && ViewUtils.getVisibleRect(SimulationBar.getInstance().getAddressDummy()).contains(x, y)) {
                    return true;
                }
                break;
            case ObTopbarView:
                if (ViewUtils.getVisibleRect(ObTopBar.getInstance().getTopBarLayout()).contains(x, y)) {
                    return true;
                }
                break;
            case ObHighwayInterceptionLayout:
                if (HighwayPanel.isInstanceAlive()
                        && ViewUtils.getVisibleRect(HighwayPanel.getInstance().getTouchLayout()).contains(x, y)) {
                    return true;
                }
                break;
            case ObBottomBarInfoLayer:
                if (ViewUtils.getVisibleRect(NaviBottomBar.getInstance().getInfoLayer()).contains(x, y)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Convert dp to pixels
     */
    public static float dpToPx(float dp) {
        // Adds 0.5 for rounding but returns the float without truncating it; for example, 91.5dp
        // at density 2 gives 183.5, and 71dp gives 142.5.
        return dp * AtlanSmart.appContext.getResources().getDisplayMetrics().density + 0.5F;
    }

    /**
     * Reset all route-related UI
     */
    public static void resetPanel() {
        ObservableControlView.getInstance().resetRouteViews();
    }

    /**
     * Reads obActive under the class lock, the same lock setObActive writes under.
     */
    public static synchronized boolean isActiveSync() {
        return obActive;
    }

    /**
     * Holds 2 on route and 0 otherwise after setDriveMode, or whatever value was last passed to
     * setViewMode.
     */
    public static synchronized int getViewMode() {
        return viewMode;
    }

    /**
     * Show the top bar and restore the bottom bar address
     */
    public static void showTopBars() {
        ObTopBar.getInstance().setTopBarVisibility(View.VISIBLE);
        NaviBottomBar.getInstance().setAddressVisible(true);
    }

    /**
     * Check view visibility
     */
    public static boolean isViewVisible(@NotNull View view) {
        // Returns false only when the view is neither shown on screen nor set to VISIBLE itself;
        // either condition alone yields true. Any exception is logged and reported as not visible.
        boolean visible = false;
        try {
            if (!view.isShown() && view.getVisibility() != View.VISIBLE) {
                return visible;
            }
            return true;
        } catch (Exception e) {
            DebugLog.logErrorTagged("tag", "isShown " + e);
            return false;
        }
    }

    /**
     * Check if the navigation panel is visible
     */
    public static boolean isNaviPanelOpen() {
        return ObservableControlView.getInstance().isNaviPanelShown();
    }

    public static void closeNaviPanel() {
        ObservableControlView.getInstance().collapseVolumePanel();
    }

    /**
     * Runs on the worker thread: it marks the reroute as in progress and shows the progress dialog
     * through the UI-thread helper. When no waypoints exist, the flag is cleared and the dialogs
     * are dismissed at once.
     */
    private static void performReroute(RouteManager.RouteResultListener listener) {
        AppState state = AppState.getInstance();
        state.rerouteInProgress = true;
        DialogManager.showProgressDialogOnUiThread();
        if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
            MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
            RouteManager.Reroute(MgrConfig.getInstance().m_nSelectRouteOption, listener);
            // The dismiss runs only if the in-progress flag is still set after Reroute returns.
            if (state.rerouteInProgress) {
                state.rerouteInProgress = false;
                DialogManager.dismissAllOnUiThread();
            }
            ((Activity) AtlanSmart.appContext).runOnUiThread(new RouteRefreshTask());
            // Pending entries are cleared and components refreshed on the worker thread right
            // after posting, so this can run before the posted refresh does.
            state.pendingList.clear();
            ComponentManager.refresh();
        } else {
            state.rerouteInProgress = false;
            DialogManager.dismissAllOnUiThread();
        }
    }

    /**
     * Follows the same flow as performReroute, but the cleared waypoints are replaced with the
     * given stopovers in order. If no waypoints existed beforehand, the stopovers are not added at
     * all.
     */
    private static void performStopoverReroute(ArrayList<LOCINFO> stopovers, RouteManager.RouteResultListener listener) {
        AppState state = AppState.getInstance();
        state.rerouteInProgress = true;
        DialogManager.showProgressDialogOnUiThread();
        if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
            MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
            for (int i = 0; i < stopovers.size(); i++) {
                // Each stopover is appended and then read back with get(i), so positions match
                // only if the list is empty at this point. Its title is appended to the app's
                // stopover titles.
                MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.add(stopovers.get(i));
                MgrConfigCourseInfo.getInstance()
                        .SetViaFlagbyWorldpoint(i, MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i), null,
                        0);
                AppState.getInstance().stopoverTitles.add(MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i).m_szLocTitle);
            }
            int result = RouteManager.Reroute(MgrConfig.getInstance().m_nSelectRouteOption, listener);
            if (state.rerouteInProgress) {
                state.rerouteInProgress = false;
                DialogManager.dismissAllOnUiThread();
            }
            // The UI refresh is posted only when Reroute returns 0.
            if (result == 0) {
                ((Activity) AtlanSmart.appContext).runOnUiThread(new RouteRefreshTask());
            }
            state.pendingList.clear();
            ComponentManager.refresh();
        } else {
            state.rerouteInProgress = false;
            DialogManager.dismissAllOnUiThread();
        }
    }

    static synchronized void setObActive(boolean active) {
        OverlayController.obActive = active;
    }

    /**
     * Stores a mode from the ViewMode set under the class lock; setDriveMode writes the same field
     * directly.
     */
    public static synchronized void setViewMode(@ChapterViewBase.ViewMode int mode) {
        viewMode = mode;
    }

    /**
     * Refresh the top bar map view
     */
    public static void refreshMapView() {
        ObTopBar.getInstance().refreshAllRoute();
    }

    /**
     * Overlay areas that hitTestOverlay can test, each checked against one panel view's visible
     * rect.
     */
    public enum HitTarget {
        ObCrossImage,
        ObSimulAddressDummy,
        ObTopbarView,
        ObHighwayInterceptionLayout,
        ObBottomBarInfoLayer
    }

    // Refreshes the views after a reroute, on the UI thread
    static class RouteRefreshTask implements Runnable {
        @Override
        public void run() {
            // Runs on the UI thread through runOnUiThread. The all-route map view is refreshed
            // only while view type 4 is active; the bottom bar route info is always refreshed.
            if (MgrConfig.getInstance().m_nMapModeViewType == 4) {
                OverlayController.refreshMapView();
            }
            NaviBottomBar.getInstance().refreshRouteInfo();
        }
    }

    // Slides the cross image in or out once its layout has been measured
    public static class CrossImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Returns with the listener still attached when no cross panel exists, so it fires
            // again on the next layout.
            if (!ObCrossPanel.hasInstance()) {
                return;
            }
            MgrConfig mgrConfig = MgrConfig.getInstance();
            AppState state = AppState.getInstance();
            View crossView = ObCrossPanel.getInstance().crossLayout;
            // The listener removes itself before animating, so each registration animates once.
            crossView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ObjectAnimator animator;
            // When OB is inactive, the cross view slides up from its current offset to minus its
            // own height, for example from 0 to -300 for a 300px view. In OB mode outside view
            // mode 2, the compass is turned on unless a highway sign is showing.
            if (!OverlayController.isObActive()) {
                if (state.obMode && OverlayController.getViewMode() != 2
                        && (mgrConfig.m_stDriveInfo.guidance.onHighway != 1 || !HighwayPanel.getInstance().isSignShown())) {
                    OverlayController.setNavigationActive(true);
                }
                animator = ObjectAnimator.ofFloat(crossView, "translationY", crossView.getTranslationY(),
                        -crossView.getHeight());
            } else {
                // When OB is active, the drive chapter's truck guide is updated if the state id is
                // 3, the compass is hidden in OB mode, and the cross image is resized when
                // navigation options are enabled.
                if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                    ((DriveChapter) AppNavigator.getInstance().getCurrentChapter())
                            .updateTruckGuide(OverlayController.isObActive());
                }
                if (state.obMode) {
                    OverlayController.setNavigationActive(false);
                }
                if (NaviOptions.getInstance().isEnabled()) {
                    ObCrossPanel.getInstance().resizeCrossImage();
                }
                // The target offset is -91.5dp in OB mode and -71dp otherwise, and the start lies
                // the same distance above the current offset. At density 2 with translationY 0,
                // both ends are -183.5, while from -400 the view slides from -583.5 to -183.5.
                if (state.obMode) {
                    animator = ObjectAnimator.ofFloat(crossView, "translationY",
                            crossView.getTranslationY() - OverlayController.dpToPx(91.5F),
                            -OverlayController.dpToPx(91.5F));
                } else {
                    animator = ObjectAnimator.ofFloat(crossView, "translationY",
                            crossView.getTranslationY() - OverlayController.dpToPx(71.0F),
                            -OverlayController.dpToPx(71.0F));
                }
            }
            // The panel's shared animListener is attached before start, and each animation runs
            // for 500 ms at linear speed.
            animator.addListener(ObCrossPanel.getInstance().animListener);
            animator.setDuration(500L).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

}
