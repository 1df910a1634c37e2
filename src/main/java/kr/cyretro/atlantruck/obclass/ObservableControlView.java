/*
 * Holds one shared overlay of map controls: zoom buttons that step through a fixed scale table, a
 * four-level volume panel that slides open and shut, a compass whose image and rotation follow
 * compassMode, an end-guide panel with a five-second auto countdown, and arrival-alert and
 * delivery buttons. initViews() must run first because it creates the binding and the handler.
 * attachTo() then puts the root into a container, wires listeners, loads the animations and sets
 * loaded, and clearData() detaches the root and cancels pending handler messages. Root touches and
 * explicit calls switch the overlay between its touched and untouched layouts through setObMode,
 * which posts applyObMode to the UI thread. A reroute runs on a worker thread and reports through
 * rerouteListener to rerouteTask; onRerouteResult then runs on the UI thread and either saves the
 * chosen option or shows an error.
 */
package kr.cyretro.atlantruck.obclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Objects;

import animation.FlipAnimation;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.ExternalAppLauncher;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.UIAlertMessage;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.databinding.ObSubButtonV1Binding;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fragment.ArriveAlertWebFragment;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteViewManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.TruckLimitInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener;
import kr.cyretro.atlantruck.ui.frames.GestureMapView;
import kr.cyretro.atlantruck.utils.DialogManager;
import navigation.AppNavigator;
import navigation.ScreenInfo;

/**
 * Singleton overlay above the map that holds the zoom, volume, compass, end-guide, arrival-alert
 * and delivery buttons. Almost every public method does nothing until attachTo() has set loaded,
 * and does nothing again once clearData() clears it. The binding survives between attaches.
 */
public class ObservableControlView extends ChapterViewBase {
    /**
     * Created lazily by getInstance() and kept for the life of the process, so the binding and
     * handler it owns outlive any one attach.
     */
    @SuppressLint("StaticFieldLeak")
    private static ObservableControlView instance = null;

    /**
     * Source of the current map scale, vertical angle and heading that the zoom, compass and
     * rotation code read.
     */
    private final ModuleDraw drawManager = ModuleDraw.getInstance();
    /**
     * When set, the next ACTION_DOWN on the root is swallowed and the flag is cleared. A button
     * click while it is set closes the truck service button, but the click leaves the flag set.
     */
    public boolean suppressNextTouch = false;
    /**
     * True from expandVolumePanel() until collapseVolumePanel(). volumeSlideListener reads it when
     * its animation starts and ends to decide which views to show.
     */
    private boolean volumeExpanded = false;
    /**
     * Set while the compass show animation runs and cleared by showAnimation's end callback;
     * updateCompassRotation() does nothing while it is true.
     */
    private boolean layerAnimating = false;
    /**
     * Set when the dialog is built and cleared by its confirm and cancel buttons;
     * isRouteOptionVisible() reports it.
     */
    private boolean routeOptionVisible = false;
    private Dialog routeOptionDialog;
    /**
     * One checkbox per route option, filled by createRouteOptionDialog(). selectRouteOption() and
     * clearRouteOptionChecks() index it, so the dialog must be built before either runs.
     */
    private CheckBox[] routeOptionCheckBoxes;
    /**
     * Index of the checked option; on confirm, RouteManager.GetRouteOption() turns it into the
     * option value that is rerouted with.
     */
    private int selectedRouteIndex;
    /** The theme last applied; -1 applies the first one. */
    private int currentTheme = -1;
    /**
     * Fills slot 0 of zoomLevelTable, and 0 is also the zoom handlers' result for no match.
     */
    private static final int ZOOM_STEP_NONE = 0;
    private static final int ZOOM_MAX_INDEX_MARGIN = 3;
    private static final int ZOOM_STEP_COUNT = 5;
    private static final int ZOOM_DELAY_STEPS = 10;
    /**
     * The values compassMode takes. updateCompassImage() has a case for the first three, and
     * MODE_THREE falls into its default branch.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;
    /**
     * Compared with AppNavigator's current state id; only STATE_DONE gates root touch handling,
     * drive-mode margins and the event sent after a reroute.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_DONE = 3;

    /**
     * Index 0 is a placeholder and indices 1 to 13 hold scale values in falling order. Zoom-in
     * moves to a higher index (smaller value) and zoom-out to a lower one, so both handlers must
     * keep their indices within 1 to 13.
     */
    private final int[] zoomLevelTable = { ZOOM_STEP_NONE, 10000000, 7499998, 3749999, 1899999, 959999, 479999, 239999, 119999, 59999, 29999, 14999, 7499, 3799 };
    /**
     * Starts at MODE_THREE and is reset to it by setupMapModeLayout() and endRouteGuide(). Map
     * gestures and setObTouchState() set MODE_ONE, and compass taps switch between MODE_NORMAL and
     * MODE_TWO.
     */
    private int compassMode = MODE_THREE;
    /**
     * Chooses which face the delivery icon shows at the midpoint of each flip;
     * animateDeliveryButton() inverts it after every flip.
     */
    private boolean deliveryListExpanded = true;
    /**
     * Created by initViews() and replaced only when initViews() runs again. attachTo() and
     * clearData() move the same root in and out of containers.
     */
    private ObSubButtonV1Binding binding;
    /**
     * Message 0 hides the arrival tooltip, 1 hides the arrival guide, and 3 flips the delivery
     * icon and posts itself again ten seconds later.
     */
    private Handler handler;
    /**
     * Set in initViews() to optimized tasks minus one minus completed ones; for example 6 tasks
     * with 2 completed give 3.
     */
    int remainingDeliveryCount = 0;

    /**
     * Both animations are loaded by loadButtonAnimations() on each attach. The show/hide helpers
     * start them on several views.
     */
    Animation showAnimation;
    Animation hideAnimation;

    /**
     * Builds a new dialog on each call, which also discards the earlier checkbox array and its
     * checks.
     */
    private void createRouteOptionDialog() {
        View view = View.inflate(AtlanSmart.appContext, R.layout.chapter_route_summaryinfo_route_option, null);
        routeOptionDialog = new Dialog(AtlanSmart.appContext);
        routeOptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        routeOptionDialog.setContentView(view);
        routeOptionDialog.setCancelable(true);
        routeOptionDialog.setCanceledOnTouchOutside(true);
        // requireNonNull throws when the dialog has no window; the catch ignores that case and
        // keeps the default background.
        try {
            Objects.requireNonNull(routeOptionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        Button btnCancel = (Button) view.findViewById(R.id.btn_route_option_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_route_option_complite);
        // Checkboxes are found at consecutive ids starting from route_option_checkbox0, so the
        // generated ids must stay in sequence. The truck_route array must hold at least
        // ROUTE_OPT_COUNT labels.
        routeOptionCheckBoxes = new CheckBox[appSettings.ROUTE_OPT_COUNT];
        for (int i = 0; i < appSettings.ROUTE_OPT_COUNT; i++) {
            routeOptionCheckBoxes[i] = (CheckBox) view.findViewById(R.id.route_option_checkbox0 + i);
            routeOptionCheckBoxes[i].setText(AtlanSmart.getStringArrayRes(R.array.truck_route)[i]);
            routeOptionCheckBoxes[i].setVisibility(0);
        }
        // The cancel and confirm buttons and every checkbox share buttonClickListener, which
        // dispatches on the view id.
        btnCancel.setOnClickListener(buttonClickListener);
        btnConfirm.setOnClickListener(buttonClickListener);
        for (int j = 0; j < appSettings.ROUTE_OPT_COUNT; j++) {
            routeOptionCheckBoxes[j].setOnClickListener(buttonClickListener);
        }
        // Marked visible before show(); showRouteOptionDialog() shows the dialog after it sets the
        // checks.
        routeOptionVisible = true;
    }

    /**
     * Moves the reroute request off the calling thread; the result comes back through
     * rerouteListener, not as a return value.
     */
    private void rerouteInBackground(int option) {
        new Thread(() -> {
            rerouteOnThread(option);
        }).start();
    }

    /**
     * Shows or hides the four level images and their layer together; 0 and 8 are View.VISIBLE and
     * View.GONE.
     */
    void setBottomBarVisible(boolean visible) {
        if (visible) {
            binding.obSubVolume04Img.setVisibility(0);
            binding.obSubVolume03Img.setVisibility(0);
            binding.obSubVolume02Img.setVisibility(0);
            binding.obSubVolume01Img.setVisibility(0);
            binding.obSubVolumeLayer.setVisibility(0);
        } else {
            binding.obSubVolume04Img.setVisibility(8);
            binding.obSubVolume03Img.setVisibility(8);
            binding.obSubVolume02Img.setVisibility(8);
            binding.obSubVolume01Img.setVisibility(8);
            binding.obSubVolumeLayer.setVisibility(8);
        }
    }

    /**
     * Makes the checkboxes act like radio buttons: every box is unchecked, then only the tapped
     * one is checked and recorded.
     */
    private void selectRouteOption(int index) {
        for (int i = 0; i < appSettings.ROUTE_OPT_COUNT; i++) {
            routeOptionCheckBoxes[i].setChecked(false);
        }
        routeOptionCheckBoxes[index].setChecked(true);
        selectedRouteIndex = index;
    }

    /**
     * Shows the arrival tooltip only when there is no routing task (id below 0), and at most twice
     * in total because the count is kept in shared preferences. Message 0 hides it again after 15
     * seconds. For example, stored counts of 0 and 1 show it and write 1 and 2; from a count of 2
     * onward it stays hidden.
     */
    private void initBottomViews() {
        boolean taskIdIsInvalid = TspManager.Companion.getInstance().getRoutingTaskId() < 0;
        if (taskIdIsInvalid) {
            int count = AtlanSmart.sharedPrefs.getInt("showTooltipArriveAlert", 0);
            if (count < 2) {
                binding.arriveAlertTooltip.setVisibility(0);
                AtlanSmart.sharedPrefs.edit().putInt("showTooltipArriveAlert", count + 1).apply();
                handler.sendEmptyMessageDelayed(0, 15000L);
            }
        }
        // These setters hide their button when given true, so simulation mode hides all three;
        // otherwise map lock, and for the delivery button a missing task, can still hide them.
        setRouteViewVisible(configInstance.GetSimulationMode() == 1);
        setArrivalButtonVisible(configInstance.GetSimulationMode() == 1);
        setDeliveryButtonVisible(configInstance.GetSimulationMode() == 1);
    }

    /**
     * Called first in attachTo() but does nothing.
     */
    private void prepareViews() {
    }

    /**
     * Runs on every attach. setOnTouchListener and setOnClickListener replace any earlier
     * listener, so listeners do not pile up. The compass layout goes through arrivalClickListener
     * to onCompassButtonClick(); the other framed buttons go through buttonClickListener.
     */
    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    private void bindTouchListeners() {
        binding.btnObSubButtonVolume.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.btnObSubButtonZoomIn.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.btnObSubButtonZoomOut.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.restartRouteGuideLayout.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.obSubVolume04Img.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.obSubVolume03Img.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.obSubVolume02Img.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.obSubVolume01Img.setOnTouchListener(new FrameTouchListener(buttonClickListener, true));
        binding.layoutCompass.setOnTouchListener(new FrameTouchListener(arrivalClickListener, true));
        binding.getRoot().setOnTouchListener((v, event) -> {
            return onRootTouch(v, event);
        });
        binding.arriveAlertIcon.setOnClickListener(v -> {
            onDeliveryButtonClick(v);
        });
        binding.tspIcon.setOnClickListener(ObservableControlView::onDeliveryMapButtonClick);
    }

    /**
     * Creation is synchronized on the class, so concurrent first calls produce one instance; the
     * return reads the field after leaving the lock.
     */
    public static ObservableControlView getInstance() {
        synchronized (ObservableControlView.class) {
            if (instance == null) {
                instance = new ObservableControlView();
            }
        }
        return instance;
    }

    /**
     * Unchecks every box but leaves selectedRouteIndex as it was.
     */
    private void clearRouteOptionChecks() {
        for (int i = 0; i < appSettings.ROUTE_OPT_COUNT; i++) {
            routeOptionCheckBoxes[i].setChecked(false);
        }
    }

    /**
     * When enabled, the touched layout appears only if the touch was on the map area; compassMode
     * is set to index either way. When disabled, route mode, auto camera, the side buttons and the
     * bottom panel are turned off without touching compassMode. Either path collapses an open
     * volume panel.
     */
    private void applyObMode(boolean enabled, MotionEvent event, final int index) {
        if (enabled) {
            // a touch outside the map area does not bring up the side buttons
            boolean outsideMap;
            // Drive mode counts a touch as outside when view mode is 2, when it is above the
            // top-bar height or inside a bottom band of 77 dp, or when view mode is not 0. With
            // density 2 and a 1920 px screen the band starts at 1920 - 154 = 1766, so y = 1800 is
            // outside. A null event is inside unless view mode is 2.
            if (appSettings.isDriveMode) {
                outsideMap = OverlayController.getViewMode() == 2 || event != null
                        && (!(resources.getDimension(R.dimen.drive_topbar) < event.getY())
                        || !(event.getY() < ScreenInfo.getInstance().getScreenHeight() - (int) (appSettings.density * 77.0F + 0.5F))
                        || OverlayController.getViewMode() != 0);
            } else {
                // Outside drive mode, only view mode 2 or a touch inside the bottom layer height
                // counts as outside.
                outsideMap = OverlayController.getViewMode() == 2 || event != null
                        && !(event.getY() < ScreenInfo.getInstance().getScreenHeight()
                        - resources.getDimension(R.dimen.obbottom_layer_height_horizontal));
            }
            if (!outsideMap) {
                // The OR sets bit 0 of the TPEG line flags and keeps the other bits;
                // endRouteGuide() later restores the whole value from preferences.
                configInstance.SetShowTpegLine(configInstance.GetShowTpegLine() | 1);
                OverlayController.setBottomPanelShown(true);
                setBottomMenuVisible(true);
                setVolumeButtonsVisible(true);
                setSkyviewVisible(true);
                appSettings.routeActive = true;
                appSettings.setRouteMode(1);
                Natives.SetMapMode(1);

                // Outside drive mode the navigation bottom bar swaps to its menu, and the disable
                // path swaps it back.
                if (!appSettings.isDriveMode) {
                    NaviBottomBar.getInstance().setBottomMenuVisible(true);
                    NaviBottomBar.getInstance().setLayoutsVisible(false);
                }
            }
            // setObTouchState() passes 1 (MODE_ONE), so the compass then follows the drawn map
            // heading.
            compassMode = index;
            updateCompassRotation(false);
            updateCompassImage();
        } else {
            appSettings.setRouteMode(0);
            appSettings.isAutoCamera = false;
            setVolumeButtonsVisible(false);
            setBottomMenuVisible(false);
            setSkyviewVisible(false);
            OverlayController.setBottomPanelShown(false);

            if (!appSettings.isDriveMode) {
                NaviBottomBar.getInstance().setBottomMenuVisible(false);
                NaviBottomBar.getInstance().setLayoutsVisible(true);
            }
        }

        // Collapses the level panel on both paths so it never stays open across a layout switch.
        if (OverlayController.isViewVisible(binding.obSubVolumeLayer)) {
            collapseVolumePanel();
        }
    }

    /**
     * Runs on the worker thread from rerouteInBackground(). The option is stored so
     * onRerouteResult() can save it after success, and rerouteTask() clears the in-progress flag
     * and the dialog.
     */
    private void rerouteOnThread(final int option) {
        appSettings.isRerouteInProgress = true;
        DialogManager.showProgressDialogOnUiThread();
        OverlayController.refreshHighway();
        rerouteOption = option;
        RouteManager.Reroute(option, rerouteListener);
    }

    /**
     * Acts only on ACTION_DOWN and returns true only to swallow a suppressed touch or a top-bar
     * hit. Every other path returns false, so the map beneath still gets the touch. The early
     * returns keep edge touches, blocked input, an unready component and the cross image from
     * switching the layout.
     */
    private boolean onRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (suppressNextTouch) {
                suppressNextTouch = false;
                return true;
            }
            // Touches whose x is no greater than GestureMapView.get_touchSlop() pass straight
            // through.
            if (event.getX() <= GestureMapView.get_touchSlop()) {
                return false;
            }
            if (appSettings.isTouchBlocked) {
                return false;
            }
            if (!ComponentManager.isReady()) {
                return false;
            }
            if (OverlayController.hitTestOverlay(OverlayController.HitTarget.ObCrossImage, (int) event.getX(), (int) event.getY())) {
                return false;
            }
            // The rest runs only in STATE_DONE; in any other state the touch passes through with
            // no change.
            if (AppNavigator.getInstance().getCurrentStateId() == STATE_DONE) {
                if (!appSettings.isDriveMode
                        && OverlayController.hitTestOverlay(OverlayController.HitTarget.ObSimulAddressDummy, (int) event.getX(), (int) event.getY())) {
                    return false;
                }

                // In view type 0 the highway interception and bottom info layers keep their own
                // touches and do not switch the layout.
                if (appSettings.getViewType() == 0) {
                    if (OverlayController.hitTestOverlay(OverlayController.HitTarget.ObTopbarView, (int) event.getX(), (int) event.getY())) {
                        // A hit on the top bar consumes the touch only while m_stHighwayInfo.entryCount is
                        // 1 or less. Otherwise it passes through without changing the mode.
                        return configInstance.m_stHighwayInfo.entryCount <= 1;
                    } else if (OverlayController.hitTestOverlay(OverlayController.HitTarget.ObHighwayInterceptionLayout, (int) event.getX(), (int) event.getY())) {
                        return false;
                    } else if (OverlayController.hitTestOverlay(OverlayController.HitTarget.ObBottomBarInfoLayer, (int) event.getX(), (int) event.getY())) {
                        return false;
                    }
                }
                // Switches to the touched layout only when no menu or error report is open and the
                // view type is not 4. The cast assumes the current chapter is a DriveChapter; any
                // other chapter type throws ClassCastException.
                if (!configInstance.m_bMenuOpen && !configInstance.m_bErrorReportOpen
                        && configInstance.m_nMapModeViewType != 4) {
                    setObTouchState(true, event);
                    ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).updateTruckGuide(true);
                }
            }
        }

        return false;
    }

    /**
     * The tooltip and guide are hidden first, so the button's own hints go away on any tap. An
     * active share opens the delivery list, a nonzero reservation opens popup 1, and otherwise a
     * message popup appears.
     */
    private void onDeliveryButtonClick(View view) {
        binding.arriveAlertTooltip.setVisibility(8);
        binding.arriveAlertGuide.setVisibility(8);
        if (LocationShareManager.Companion.getInstance().isSharing()) {
            showDeliveryListFragment();
        } else if (LocationShareManager.Companion.getInstance().getReserveMinutes() != 0) {
            ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).showPopup(1);
        } else {
            ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).showPopupMessage();
        }
    }

    /**
     * Does nothing until the optimized task result exists; then it logs the tap and sends
     * navigator event 216.
     */
    private static void onDeliveryMapButtonClick(View v) {
        if (TspManager.Companion.getInstance().resOptimizeTasksIsInitialized()) {
            ExternalAppLauncher.Companion.getInstance().requestCommonLogs("UI_TSP_DELIVERY_MAP_BTN", new com.google.gson.JsonObject());
            AppNavigator.getInstance().handleEvent(216);
        }
    }

    /**
     * Works only in view type 1. MODE_TWO moves to MODE_NORMAL and animates the vertical angle
     * toward midScaleStep. MODE_NORMAL moves to MODE_TWO and animates toward farAngleBase.
     * MODE_ONE and MODE_THREE move to MODE_NORMAL and also reset the map distance to 0. Each
     * animation uses flag 8, starts at the current vertical angle and lasts 1000 ms.
     */
    private void onCompassButtonClick(View view) {
        if (appSettings.getViewType() != 1) {
            return;
        }
        switch (compassMode) {
            case MODE_TWO: {
                compassMode = 0;
                MapManager.getInstance().addAnimFlags(8);
                MapManager.getInstance().setAnimation(8, 0L, 1000L, drawManager.getMapVAngle(),
                        MapManager.getInstance().midScaleStep);
                MapManager.getInstance().refreshAnimations();
                break;
            }
            case MODE_NORMAL: {
                compassMode = 2;
                MapManager.getInstance().addAnimFlags(8);
                MapManager.getInstance().setAnimation(8, 0L, 1000L, drawManager.getMapVAngle(),
                        MapManager.getInstance().farAngleBase);
                MapManager.getInstance().refreshAnimations();
                break;
            }
            default: {
                compassMode = 0;
                MapManager.getInstance().addAnimFlags(8);
                MapManager.getInstance().setAnimation(8, 0L, 1000L, drawManager.getMapVAngle(), MapManager.getInstance().midScaleStep);
                MapManager.getInstance().refreshAnimations();
                drawManager.setMapDistance(0.0f);
                break;
            }
        }
        // The compass is redrawn after the switch so the image and rotation match the new mode.
        updateCompassRotation(false);
        updateCompassImage();
    }

    /**
     * Redraws the map only while the all-route menu is open.
     */
    private static void refreshAllRouteMenu() {
        if (configInstance._isAllRouteMenuOpen) {
            OverlayController.refreshMapView();
        }
    }

    /**
     * Runs on the UI thread. A result of 0 loads fresh route data, saves the chosen option and
     * shows the truck-limit popup when a limit applies. Results 820 to 823 get one retry on a
     * background thread in truck mode; any other result shows the error.
     */
    private void onRerouteResult(int result) {
        if (result == 0) {
            configInstance.GetValidServiceData();
            configInstance.m_nSelectRouteOption = rerouteOption;
            configInstance.SaveConfigData();
            configInstance.GetTruckLimitCateData();
            configInstance.GetSafeInfo();
            configInstance.GetTotalLinkCount();
            configInstance.GetRouteLinkInfo();
            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
                refreshAllRouteMenu();
            });
            TruckLimitInfo tl_info = appSettings.getTruckLimitInfo();
            if (tl_info.getLimit()) {
                PopupManager.getInstance().showTruckLimitPopup(tl_info);
            }
        } else if (result == 820
                || result == 821
                || result == 822
                || result == 823) {
            // For results 820 to 823 in truck mode, one retry is made on a background thread with
            // option 524288, and that option is saved on success. Any other mode or result shows
            // the error directly.
            if (MgrConfig.getInstance().naviMode.getCurrType() == NaviModeType.TRUCK) {
                // The retry calls the blocking overload, and its result is handled back on the UI
                // thread.
                new Thread(() -> {
                    int newResult = RouteManager.Reroute(524288);
                    ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
                        if (newResult == 0) {
                            configInstance.GetValidServiceData();
                            configInstance.m_nSelectRouteOption = 524288;
                            configInstance.SaveConfigData();
                        } else {
                            UIAlertMessage.RouteSeachResultError(newResult);
                        }
                    });
                }).start();
            } else {
                UIAlertMessage.RouteSeachResultError(result);
            }
        } else {
            UIAlertMessage.RouteSeachResultError(result);
        }
        // Runs on every path, including before a background retry has finished; outside STATE_DONE
        // the navigator receives event 7.
        if (AppNavigator.getInstance().getCurrentStateId() != STATE_DONE) {
            AppNavigator.getInstance().handleEvent(7);
        }
    }

    /**
     * Listener callback for a reroute. It clears the progress state and pending points, resets the
     * interaction time, resumes the current component and rebuilds the chapter list. The result is
     * then handled on the UI thread.
     */
    private void rerouteTask(boolean changed, boolean doRoute, int result) {
        appSettings.isRerouteInProgress = false;
        DialogManager.dismissAllOnUiThread();
        BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
        appSettings.routeActive = false;
        appSettings.pendingPoints.clear();
        ComponentManager.resumeCurrent();
        RouteChapterManager.getInstance().buildChapterList(0, false);
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
            onRerouteResult(result);
        });
    }

    /**
     * A single handler for the framed buttons, the volume levels and the route-option dialog,
     * dispatched on the view id. Before dispatch it closes the truck service button when
     * suppressNextTouch is set, and in view type 4 it stops a running countdown and marks user
     * interaction.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        @SuppressLint({"NonConstantResourceId", "ApplySharedPref"})
        public void onClick(View view) {
            if (suppressNextTouch) {
                resetNavigationUi();
            }
            if (configInstance.m_nMapModeViewType == 4 && countdownRunning) {
                BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
                hideCountdown();
            }
            switch (view.getId()) {
                // Ends the guide when a reroute is requested, the all-route menu is open, or the
                // view type is not 5. Otherwise it only leaves drive mode. The countdown is hidden
                // in every case.
                case R.id.restart_route_guide_layout: //주행 종료
                    appSettings.lastUserActionTime = 0;
                    setObTouchState(false, null);
                    if (configInstance._isReRouteReq) {
                        endRouteGuide(true);
                    } else if (configInstance._isAllRouteMenuOpen) {
                        endRouteGuide(true);
                    } else if (configInstance.m_nMapModeViewType != 5) {
                        endRouteGuide(true);
                    } else {
                        OverlayController.setDriveMode(false);
                    }
                    OverlayController.updateSimulation(true);
                    hideCountdown();
                    ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).updateTruckGuide(false);
                    break;
                // Finds the current slot among indices 1 to 12 and animates to the next one (flag
                // 4, 1000 ms). Scale 7499998 matches index 2 and goes to 3749999. Scale 5000000
                // lies between indices 2 and 3, so it counts as 3 and goes to 1899999. Scale 5000
                // counts as 13 and is clamped to 13. Scales above 10000000 or at 3799 and below
                // find no slot and do nothing.
                case R.id.btn_ob_sub_button_ZoomIn: {
                    int closestIndex = 0;
                    appSettings.lastUserActionTime = System.currentTimeMillis();
                    int scale = (int) drawManager.getMapScaleValue();
                    for (int idx = 1; idx < 13; idx++) {
                        if (scale == zoomLevelTable[idx]) {
                            closestIndex = idx;
                            break;
                        } else if (zoomLevelTable[idx] > scale && scale > zoomLevelTable[idx + 1]) {
                            closestIndex = idx + 1;
                            break;
                        }
                    }
                    if (closestIndex != 0) {
                        int idx = closestIndex + 1;
                        if (idx > 13) {
                            idx = 13;
                        }

                        int destScale = zoomLevelTable[idx];
                        MapManager.getInstance().addAnimFlags(4);
                        MapManager.getInstance().setAnimation(4, 0L, 1000L,
                                drawManager.getMapScaleValue(), destScale);
                        MapManager.getInstance().refreshAnimations();
                    }
                    break;
                }
                // Finds the current slot among indices 2 to 13, taking the larger neighbour when
                // the scale is between two entries, and animates one slot back. Scale 3799 goes to
                // 7499. Scale 5000000 counts as 2 and goes to 10000000. Scale 10000000 or larger
                // finds no slot and does nothing. MODE_NORMAL equals the no-match value 0 here.
                case R.id.btn_ob_sub_button_ZoomOut: {
                    int closestIndex = 0;
                    appSettings.lastUserActionTime = System.currentTimeMillis();
                    int scale = (int) drawManager.getMapScaleValue();
                    for (int idx = 2; idx <= 13; idx++) {
                        if (scale == zoomLevelTable[idx]) {
                            closestIndex = idx;
                            break;
                        } else if (zoomLevelTable[idx - 1] > scale && scale > zoomLevelTable[idx]) {
                            closestIndex = idx - 1;
                            break;
                        }
                    }
                    if (closestIndex != MODE_NORMAL) {
                        int idx = closestIndex - 1;
                        if (idx < 1) {
                            idx = 1;
                        }

                        int destScale = zoomLevelTable[idx];
                        MapManager.getInstance().addAnimFlags(4);
                        MapManager.getInstance().setAnimation(4, 0L,
                                1000L, drawManager.getMapScaleValue(),
                                destScale);
                        MapManager.getInstance().refreshAnimations();
                    }
                    break;
                }
                // Toggles the level panel according to whether the level layer is visible now.
                case R.id.btn_ob_sub_button_volume:
                    appSettings.lastUserActionTime = System.currentTimeMillis();
                    if (!OverlayController.isViewVisible(binding.obSubVolumeLayer)) {
                        expandVolumePanel();
                    } else {
                        collapseVolumePanel();
                    }
                    break;
                // Each level stores its own value in curVolume2: 10, 5, 3 and 0 from level 01 to
                // 04. commit() writes the preference before the config save and the icon refresh
                // read it back. updateVolumeIcon() maps the value back to the same level.
                case R.id.ob_sub_volume01_img:
                    AtlanSmart.sharedPrefs.edit().putInt("curVolume2", 10).commit();
                    configInstance.SaveConfigData();
                    refreshVolumeIcon();
                    collapseVolumePanel();
                    Toast.makeText(AtlanSmart.appContext, R.string.sound_loud, Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ob_sub_volume02_img:
                    AtlanSmart.sharedPrefs.edit().putInt("curVolume2", 5).commit();
                    configInstance.SaveConfigData();
                    refreshVolumeIcon();
                    collapseVolumePanel();
                    Toast.makeText(AtlanSmart.appContext, R.string.sound_normal, Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ob_sub_volume03_img:
                    AtlanSmart.sharedPrefs.edit().putInt("curVolume2", 3).commit();
                    configInstance.SaveConfigData();
                    refreshVolumeIcon();
                    collapseVolumePanel();
                    Toast.makeText(AtlanSmart.appContext, R.string.sound_reduce, Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ob_sub_volume04_img:
                    AtlanSmart.sharedPrefs.edit().putInt("curVolume2", 0).commit();
                    configInstance.SaveConfigData();
                    refreshVolumeIcon();
                    collapseVolumePanel();
                    Toast.makeText(AtlanSmart.appContext, R.string.sound_mute, Toast.LENGTH_SHORT).show();
                    break;
                // Closes the dialog and reroutes with the option for the checked index; the result
                // arrives later through rerouteListener.
                case R.id.btn_route_option_complite:
                    routeOptionDialog.dismiss();
                    routeOptionVisible = false;
                    rerouteInBackground(RouteManager.GetRouteOption(selectedRouteIndex));
                    break;
                // Cancelling clears the checks, and showRouteOptionDialog() restores them from the
                // saved option the next time.
                case R.id.btn_route_option_cancel:
                    routeOptionDialog.dismiss();
                    routeOptionVisible = false;
                    clearRouteOptionChecks();
                    break;
                case R.id.route_option_checkbox0:
                    selectRouteOption(0);
                    break;
                case R.id.route_option_checkbox1:
                    selectRouteOption(1);
                    break;
                case R.id.route_option_checkbox2:
                    selectRouteOption(2);
                    break;
                case R.id.route_option_checkbox3:
                    selectRouteOption(3);
                    break;
                default:
                    break;
            }
        }
    };
    private int rerouteOption;

    /**
     * Adds a new fragment on each call under the arrival-alert tag, and the app context must be a
     * FragmentActivity.
     */
    public void showDeliveryListFragment() {
        FragmentTransaction transaction = ((FragmentActivity) AtlanSmart.appContext).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_layout, new ArriveAlertWebFragment(), FragmentTags.Companion.getArriveAlertTag());
        transaction.commit();
    }

    /**
     * Each level animator is created fresh, so removing listeners at the end only detaches this
     * listener from that finished animator.
     */
    private final Animator.AnimatorListener volumeAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            animator.removeAllListeners();
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * Attached to the layer's scaleX animation. When collapsing ends, the main volume button
     * returns if the end-guide panel or the zoom layout is visible and otherwise hides, and the
     * level images and layer are hidden.
     */
    private final Animator.AnimatorListener volumeSlideListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (!volumeExpanded) {
                if (OverlayController.isViewVisible(binding.restartRouteGuideLayout) || OverlayController.isViewVisible(binding.layoutObSubButtonZoom)) {
                    binding.rlObSubButtonVolume.setVisibility(View.VISIBLE);
                    binding.rlObSubButtonVolume.startAnimation(showAnimation);
                } else {
                    binding.rlObSubButtonVolume.setVisibility(View.INVISIBLE);
                    binding.rlObSubButtonVolume.startAnimation(hideAnimation);
                }
                setBottomBarVisible(false);
            }
            animator.removeAllListeners();
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // When expanding, or when either the end-guide panel or the zoom layout is hidden, the
            // main volume button is hidden as the animation starts.
            if (volumeExpanded || !OverlayController.isViewVisible(binding.restartRouteGuideLayout)
                    || !OverlayController.isViewVisible(binding.layoutObSubButtonZoom)
            ) {
                binding.rlObSubButtonVolume.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * Last rotation applied to the compass image, the negated heading.
     */
    private float compassRotation = 0.0f;
    /**
     * Cleared in initViews() so each new binding gets the drive-mode margins once.
     */
    private boolean driveMarginsApplied = false;

    /**
     * Only closes the truck service button.
     */
    void resetNavigationUi() {
        binding.btnTruckService.close();
    }

    /**
     * Each call inflates a new binding and handler, replacing the previous ones, so it must come
     * before attachTo().
     */
    @Override
    @SuppressLint({"InflateParams", "HandlerLeak"})
    public void initViews() {
        binding = ObSubButtonV1Binding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        contentView = binding.getRoot();
        driveMarginsApplied = false;
        // The no-argument Handler uses the looper of the calling thread, so initViews() must run
        // on a looper thread for the delayed hides and flips.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        binding.arriveAlertTooltip.setVisibility(8);
                        break;
                    case 1: //도착 10, 30분 안내
                        binding.arriveAlertGuide.setVisibility(8);
                        break;
                    // Reposting itself keeps the delivery icon flipping every ten seconds until
                    // clearData() removes the pending messages.
                    case 3:
                        animateDeliveryButton();
                        handler.sendEmptyMessageDelayed(3, 10000L);
                        break;
                }
            }
        };
        // The count is shown only when the optimized tasks exist; the small counter stays hidden
        // until the first flip shows it.
        if (TspManager.Companion.getInstance().resOptimizeTasksIsInitialized()) {
            remainingDeliveryCount = TspManager.Companion.getInstance().resOptimizeTasks.getOptimizedTasks().size() - 1 - TspManager.Companion.getInstance().getCompleteCount();
            binding.tspCountMain.setText(remainingDeliveryCount + "지점");
            binding.tspCount.setVisibility(8);
        }
    }

    /**
     * Starts an animation only when the visibility actually changes. layerAnimating holds off
     * compass rotation until the show animation ends.
     */
    void setCompassVisible(boolean visible) {
        if (!loaded)
            return;
        if (visible) {
            if (binding.layoutCompass.getVisibility() == 8) {
                layerAnimating = true;
                binding.layoutCompass.setVisibility(0);
                binding.layoutCompass.startAnimation(showAnimation);
            }
        } else if (binding.layoutCompass.getVisibility() == 0) {
            binding.layoutCompass.setVisibility(8);
            binding.layoutCompass.startAnimation(hideAnimation);
        }
    }

    /**
     * Day/night state 0 selects the n_ drawables and any other state the plain ones. MODE_TWO adds
     * the 3D overlay, MODE_NORMAL shows the north image, and MODE_THREE takes the default branch
     * with the second background.
     */
    private void updateCompassImage() {
        if (StateManager.getInstance().getDayNightState() == 0) {
            switch (compassMode) {
                case MODE_TWO:
                    binding.compassBg.setBackgroundResource(R.drawable.n_compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.n_compass_2d);
                    binding.compass3D.setVisibility(View.VISIBLE);
                    break;
                case MODE_ONE:
                    binding.compassBg.setBackgroundResource(R.drawable.n_compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.n_compass_2d);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
                case MODE_NORMAL:
                    binding.compassBg.setBackgroundResource(R.drawable.n_compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.n_compass_north);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
                default:
                    binding.compassBg.setBackgroundResource(R.drawable.n_compass_bg2);
                    binding.compass.setBackgroundResource(R.drawable.n_compass_2d);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (compassMode) {
                case MODE_TWO:
                    binding.compassBg.setBackgroundResource(R.drawable.compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.compass_2d);
                    binding.compass3D.setVisibility(View.VISIBLE);
                    break;
                case MODE_ONE:
                    binding.compassBg.setBackgroundResource(R.drawable.compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.compass_2d);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
                case MODE_NORMAL:
                    binding.compassBg.setBackgroundResource(R.drawable.compass_bg1);
                    binding.compass.setBackgroundResource(R.drawable.compass_north);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
                default:
                    binding.compassBg.setBackgroundResource(R.drawable.compass_bg2);
                    binding.compass.setBackgroundResource(R.drawable.compass_2d);
                    binding.compass3D.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Keyed on the zoom layout, so the volume and zoom buttons animate in only when that layout
     * was hidden and out only when it was shown.
     */
    void setBottomMenuVisible(boolean visible) {
        if (!loaded)
            return;
        if (visible) {
            if (!OverlayController.isViewVisible(binding.layoutObSubButtonZoom)) {
                binding.layoutObSubButtonZoom.setVisibility(View.VISIBLE);
                binding.rlObSubButtonVolume.setVisibility(View.VISIBLE);
                binding.rlObSubButtonVolume.startAnimation(showAnimation);
                binding.rlObSubButtonZoom.setVisibility(View.VISIBLE);
                binding.rlObSubButtonZoom.startAnimation(showAnimation);
            }
        } else if (OverlayController.isViewVisible(binding.layoutObSubButtonZoom)) {
            binding.rlObSubButtonVolume.setVisibility(View.INVISIBLE);
            binding.rlObSubButtonVolume.startAnimation(hideAnimation);
            binding.rlObSubButtonZoom.setVisibility(View.INVISIBLE);
            binding.rlObSubButtonZoom.startAnimation(hideAnimation);
            binding.layoutObSubButtonZoom.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the root first makes a repeat attach to the same container harmless. An
     * IllegalStateException from addView means the root still has another parent, so it is removed
     * from that parent and added again. -1 is MATCH_PARENT.
     */
    @Override
    public void attachTo(ViewGroup container) {
        try {
            container.removeView(binding.getRoot());
            container.addView(binding.getRoot(), new ViewGroup.LayoutParams(-1, -1));
        } catch (IllegalStateException e) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            container.addView(binding.getRoot(), new ViewGroup.LayoutParams(-1, -1));
        }
        prepareViews();
        setupMapModeLayout();
        bindTouchListeners();
        loadButtonAnimations();
        // loaded must be set before initBottomViews(), whose visibility setters return early
        // otherwise. The animations must already be loaded for later show/hide calls.
        loaded = true;
        initBottomViews();
    }

    /**
     * In STATE_DONE, view type 4 opens the all-route menu and drive mode shifts the compass and
     * zoom layouts down. Each attach then resets the volume icon, view mode and compass mode,
     * installs the gesture listener and refreshes the arrival button.
     */
    private void setupMapModeLayout() {
        if (AppNavigator.getInstance().getCurrentStateId() == STATE_DONE) {
            if (configInstance.m_nMapModeViewType == 4) {
                OverlayController.setAllRouteMenuOpen(true);
            }

            // Without driveMarginsApplied, each attach would add another 5 dp to the same layout
            // params.
            if (appSettings.isDriveMode && !driveMarginsApplied) {
                driveMarginsApplied = true;
                RelativeLayout.LayoutParams compassParams = (RelativeLayout.LayoutParams) binding.layoutCompass.getLayoutParams();
                int compassMargin = resources.getDimensionPixelSize(R.dimen.dp5);
                // The margin is added to the current value once per binding, so repeated
                // attaches in drive mode do not grow it.
                compassParams.topMargin += compassMargin;
                binding.layoutCompass.setLayoutParams(compassParams);
                RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) binding.layoutObSubButtonZoom.getLayoutParams();
                int zoomMargin = resources.getDimensionPixelSize(R.dimen.dp5);
                zoomParams.topMargin += zoomMargin;
                binding.layoutObSubButtonZoom.setLayoutParams(zoomParams);
            }
        }

        refreshVolumeIcon();
        OverlayController.setViewMode(0);
        binding.layoutCompass.setVisibility(View.VISIBLE);
        configInstance.m_CompassState = 0;
        compassMode = MODE_THREE;
        AtlanSmart.mainFrame.setMoveDriveListener(moveDriveListener);
        updateArriveButtonBackground();
        // The delivery icon appears only with a routing task outside simulation, and its first
        // flip comes ten seconds later through handler message 3.
        if (TspManager.Companion.getInstance().getRoutingTaskId() > -1 && configInstance.GetSimulationMode() != 1) {
            binding.tspIcon.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(3, 10000L);
        } else {
            binding.tspIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Index 1 is MODE_ONE.
     */
    public void setObTouchState(boolean enabled, MotionEvent event) {
        setObMode(enabled, event, 1);
    }

    /**
     * Does nothing before attach or after clearData(); otherwise the change is posted to the UI
     * thread, so callers on any thread may use it.
     */
    public void setObMode(boolean enabled, MotionEvent event, int index) {
        if (!loaded)
            return;
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
            applyObMode(enabled, event, index);
        });
    }

    /**
     * The saved option is turned into an index and only that box is checked. When the first
     * recommended route is disabled, the box for option 1 << 17 is disabled and never checked. Any
     * exception while building or showing the dialog is printed and the dialog stays closed.
     */
    void showRouteOptionDialog() {
        if (!loaded)
            return;
        try {
            createRouteOptionDialog();

            RouteManager.getCurSelectOption();
            int idx = RouteManager.GetRouteIdx(configInstance.m_nSelectRouteOption);
            for (int i = 0; i < appSettings.ROUTE_OPT_COUNT; i++) {
                if (configInstance.m_bDisabledRecommRoute1 && i == RouteManager.GetRouteIdx(1 << 17)) {
                    routeOptionCheckBoxes[i].setEnabled(false);
                } else {
                    routeOptionCheckBoxes[i].setChecked(i == idx);
                }
            }
            selectedRouteIndex = idx;
            routeOptionDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates one property of view from one value to another over duration ms, reporting to
     * listener.
     */
    private void animateProperty(Animator.AnimatorListener listener, int duration, View view, String property,
            float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Each level slides left by a multiple of one step and fades out, with the farther images
     * taking longer. With density 3 one step is (int)-(141.75 + 0.5) = -142, so the offsets are
     * -142, -284 and -426 px. The int cast comes before the multiply. Level 04 is not animated.
     */
    public void collapseVolumePanel() {
        if (!loaded)
            return;
        volumeExpanded = false;
        int slideDistance1 = (int) -(appSettings.density * 47.25 + 0.5);
        animateProperty(volumeAnimListener, 300, binding.obSubVolume03Img, "translationX", 0.0F, slideDistance1);
        animateProperty(volumeAnimListener, 300, binding.obSubVolume03Img, "alpha", 1.0F, 0.0F);

        int slideDistance2 = (int) -(appSettings.density * 47.25 + 0.5) * 2;
        animateProperty(volumeAnimListener, 400, binding.obSubVolume02Img, "translationX", 0.0F, slideDistance2);
        animateProperty(volumeAnimListener, 400, binding.obSubVolume02Img, "alpha", 1.0F, 0.0F);

        int slideDistance3 = (int) -(appSettings.density * 47.25 + 0.5) * 3;
        animateProperty(volumeAnimListener, 500, binding.obSubVolume01Img, "translationX", 0.0F, slideDistance3);
        animateProperty(volumeAnimListener, 500, binding.obSubVolume01Img, "alpha", 1.0F, 0.0F);

        // The layer shrinks to a quarter of its width around x = 15 px, and the end of that
        // animation runs volumeSlideListener's collapse branch.
        binding.obSubVolumeLayer.setPivotX(15.0F);
        binding.obSubVolumeLayer.setPivotY(0.0F);
        animateProperty(volumeSlideListener, 500, binding.obSubVolumeLayer, "scaleX", 1.0F, 0.25F);
    }

    /**
     * The views are made visible before they animate back from the collapse offsets, so the slide
     * can be seen.
     */
    public void expandVolumePanel() {
        if (!loaded)
            return;
        volumeExpanded = true;
        setBottomBarVisible(true);
        animateProperty(volumeSlideListener, 500, binding.obSubVolumeLayer, "scaleX", 0.25F, 1.0F);

        animateProperty(volumeAnimListener, 300, binding.obSubVolume03Img, "translationX", (int) -(appSettings.density * 47.25 + 0.5), 0.0F);
        animateProperty(volumeAnimListener, 300, binding.obSubVolume03Img, "alpha", 0.0F, 1.0F);

        animateProperty(volumeAnimListener, 400, binding.obSubVolume02Img, "translationX", (int) -(appSettings.density * 47.25 + 0.5) * 2, 0.0F);
        animateProperty(volumeAnimListener, 400, binding.obSubVolume02Img, "alpha", 0.0F, 1.0F);

        animateProperty(volumeAnimListener, 500, binding.obSubVolume01Img, "translationX", (int) -(appSettings.density * 47.25 + 0.5) * 3, 0.0F);
        animateProperty(volumeAnimListener, 500, binding.obSubVolume01Img, "alpha", 0.0F, 1.0F);

        binding.obSubVolumeLayer.setPivotX(15.0F);
        binding.obSubVolumeLayer.setPivotY(0.0F);
    }

    /**
     * Returns early before attach, when the compass is hidden, or while its show animation runs.
     * In view type 4 the local visible holds a distance: the remaining distance, or when that is 0
     * or less, 10000 if it is exactly 0 and the total is under 10000, and the total otherwise.
     */
    public void updateCompassRotation(boolean isAnimationRoute) {
        if (!loaded)
            return;
        if (binding.layoutCompass == null)
            return;
        if (!OverlayController.isViewVisible(binding.layoutCompass) || layerAnimating)
            return;

        float angle = -1.0f;
        int visible = -1;

        if (configInstance.m_nMapModeViewType == 4) {
            visible = configInstance.m_stDriveInfo.location.remainDistance;
            if (visible <= 0) {
                if (visible == 0 && configInstance.m_stRGServiceData.summary.totalDist < 10000) {
                    visible = 10000;
                } else {
                    visible = configInstance.m_stRGServiceData.summary.totalDist;
                }
            }
        }

        // View type 4 keeps the compass at 0 unless this is an animation route with that distance
        // at 10000 or less. For example, remaining 0 and total 8000 give 10000, which falls
        // through to the mode checks.
        if (configInstance.m_nMapModeViewType == 4 && !isAnimationRoute
                || configInstance.m_nMapModeViewType == 4 && isAnimationRoute
                && visible > 10000
        ) {
            binding.compass.setRotation(0.0f);
            return;
        } else if (compassMode == MODE_ONE || MgrConfig.getInstance().m_bSimulation == 1) {
            angle = drawManager.fetchHeadingAngle();
            // The new negated angle is stored and then applied to the view.
            compassRotation = -angle;
            binding.compass.setRotation(compassRotation);
        } else if (compassMode == MODE_THREE) {
            angle = configInstance.m_MapMatchInfo.heading;
            compassRotation = -angle;
            binding.compass.setRotation(compassRotation);
        } else {
            binding.compass.setRotation(0.0f);
        }
    }

    /**
     * Installed by setupMapModeLayout() and removed by clearData(). Moving or rotating the map
     * switches the compass to MODE_ONE so it follows the drawn heading.
     */
    private final GestureMapView.MoveDriveListener moveDriveListener = new GestureMapView.MoveDriveListener() {
        @Override
        public void onTap(int x, int y) {
        }

        @Override
        public void onMoveStart() {
        }

        @Override
        public void onMoveEnd() {
            if (appSettings.getViewType() == 1) {
                compassMode = MODE_ONE;
                updateCompassImage();
            }
        }

        @Override
        public void onMoveFinish() {
        }

        @Override
        public void onScaleStart() {
        }

        @Override
        public void onScaleEnd() {
        }

        // Unlike the move and rotate callbacks, a scroll switches the mode in any view type.
        @Override
        public void onScroll() {
            compassMode = MODE_ONE;
            updateCompassImage();
        }

        @Override
        public void onFlingStart() {
        }

        @Override
        public void onZoomLevel(int value) {
        }

        @Override
        public void onDrag(float distance, float angle) {
        }

        @Override
        public void onRotateStart() {
            if (appSettings.getViewType() == 1) {
                compassMode = MODE_ONE;
                updateCompassImage();
            }
        }

        // Only turns the compass image; the mode is left as it is.
        @Override
        public void onRotateChange() {
            if (appSettings.getViewType() == 1) {
                updateCompassRotation(false);
            }
        }
    };

    /**
     * Resets the interaction timers and route state, returns the compass to MODE_THREE, and posts
     * the untouched layout. It then restores the TPEG setting from preferences, refreshes the
     * simulation views and the truck guide, and in view type 1 sets the map view type to 0.
     */
    public void endRouteGuide(boolean isEnd) {
        if (!loaded)
            return;
        appSettings.lastUserActionTime = 0;
        BaseChapterActivity.lastInteractionTime = 0;
        appSettings.setRouteMode(0);
        appSettings.routeActive = false;
        compassMode = MODE_THREE;
        updateCompassRotation(false);
        updateCompassImage();

        // A finished route clears _isToCurrentPosOccurred. An unfinished one sets it only when
        // neither the all-route menu nor a reroute request is active; otherwise it keeps its
        // value.
        if (appSettings.isRouteFinished) {
            configInstance._isToCurrentPosOccurred = false;
        } else if (!configInstance._isAllRouteMenuOpen && !configInstance._isReRouteReq) {
            configInstance._isToCurrentPosOccurred = true;
        }

        setObTouchState(false, null);
        OverlayController.setDriveMode(false);
        OverlayController.setAllRouteMenuOpen(false);

        configInstance.SetShowTpegLine(AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0));
        OverlayController.updateSimulation(true);
        ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).updateTruckGuide(false);
        ComponentManager.refresh();

        if (appSettings.getViewType() == 1) {
            drawManager.setMapViewType((byte) 0);
            appSettings.setRouteMode(0);
        }
    }

    /**
     * Assumes the current chapter is a DriveChapter.
     */
    void setSkyviewVisible(boolean visible) {
        if (!loaded)
            return;
        ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).setSkyviewButtonVisible(visible);
    }

    /**
     * Shows the main volume button only when neither it nor the level layer is visible, so it is
     * not shown over an open panel.
     */
    void setVolumeButtonsVisible(boolean visible) {
        if (!loaded)
            return;
        if (visible) {
            if (!OverlayController.isViewVisible(binding.rlObSubButtonVolume) && !OverlayController.isViewVisible(binding.obSubVolumeLayer)) {
                binding.rlObSubButtonVolume.setVisibility(View.VISIBLE);
                binding.rlObSubButtonVolume.startAnimation(showAnimation);
            }
        } else if (OverlayController.isViewVisible(binding.rlObSubButtonVolume)) {
            binding.rlObSubButtonVolume.setVisibility(View.INVISIBLE);
            binding.rlObSubButtonVolume.startAnimation(hideAnimation);
        }
    }

    /**
     * Returns false on every call.
     */
    boolean isObEnabled() {
        return false;
    }

    /**
     * Runs on each attach and replaces both animations. The end callback of showAnimation clears
     * layerAnimating whichever view ran it.
     */
    private void loadButtonAnimations() {
        showAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_opening);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layerAnimating = false;
            }
        });
        hideAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_closing);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onDestroyView() {
    }

    /**
     * Redraws only when the theme value changes. 0 selects the n_ drawables and any other value
     * the plain set. updateCompassImage() picks its images from the day/night state, not from this
     * value. No loaded check is made, so initViews() must have run.
     */
    public void applyTheme(int theme) {
        if (currentTheme != theme) {
            if (theme == 0) {
                binding.obSubVolume04Img.setImageResource(R.drawable.xml_n_vol04_btn);
                binding.obSubVolume03Img.setImageResource(R.drawable.xml_n_vol03_btn);
                binding.obSubVolume02Img.setImageResource(R.drawable.xml_n_vol02_btn);
                binding.obSubVolume01Img.setImageResource(R.drawable.xml_n_vol01_btn);
                binding.obSubVolumeLayer.setBackgroundResource(R.drawable.n_btn_function_bg);
                binding.rlObSubButtonVolume.setBackgroundResource(R.drawable.n_btn_function_bg);
                binding.rlObSubButtonZoom.setBackgroundResource(R.drawable.n_btn_function_bg);
                binding.restartRouteGuideLayout.setBackgroundResource(R.drawable.n_btn_function_bg);
            } else {
                binding.obSubVolume04Img.setImageResource(R.drawable.xml_vol04_btn);
                binding.obSubVolume03Img.setImageResource(R.drawable.xml_vol03_btn);
                binding.obSubVolume02Img.setImageResource(R.drawable.xml_vol02_btn);
                binding.obSubVolume01Img.setImageResource(R.drawable.xml_vol01_btn);
                binding.obSubVolumeLayer.setBackgroundResource(R.drawable.btn_function_bg);
                binding.rlObSubButtonVolume.setBackgroundResource(R.drawable.btn_function_bg);
                binding.rlObSubButtonZoom.setBackgroundResource(R.drawable.btn_function_bg);
                binding.restartRouteGuideLayout.setBackgroundResource(R.drawable.btn_function_bg);
            }
            updateCompassImage();
            currentTheme = theme;
            binding.btnTruckService.updateIcons();
            binding.rlRadiosServiceLayout.applyThemeImages();
        }
    }

    /**
     * Reservation indices 0 to 3 each have a background; any other index leaves the current one.
     */
    public void updateArriveButtonBackground() {
        switch (LocationShareManager.Companion.getInstance().getReserveOptionIndex()) {
            case 0:
                binding.arriveAlertIcon.setBackgroundResource(R.drawable.btn_arrival_noti_service);
                break;
            case 1:
                binding.arriveAlertIcon.setBackgroundResource(R.drawable.btn_arrival_noti_service02);
                break;
            case 2:
                binding.arriveAlertIcon.setBackgroundResource(R.drawable.btn_arrival_noti_service02_1);
                break;
            case 3:
                binding.arriveAlertIcon.setBackgroundResource(R.drawable.btn_arrival_noti_service03);
                break;
        }
    }

    /**
     * Clears countdownRunning and the spin only while the countdown is shown, but clears
     * goalActive on every call after attach.
     */
    public void hideCountdown() {
        if (!loaded)
            return;
        if (binding.autoCount.getVisibility() == View.VISIBLE) {
            countdownRunning = false;
            binding.ivAutoCount.clearAnimation();
            binding.autoCount.setVisibility(View.GONE);
        }
        RouteViewManager.getInstance().goalActive = false;
    }

    /**
     * True hides the button. Simulation mode forces hiding, and a locked map also hides it. Hiding
     * also removes the tooltip and guide.
     */
    public void setArrivalButtonVisible(boolean visible) {
        if (!loaded)
            return;
        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            visible = true;
        }
        binding.arriveAlertIcon.setVisibility(!visible && !appSettings.isMapLocked ? View.VISIBLE : View.GONE);
        if (visible) {
            binding.arriveAlertTooltip.setVisibility(View.GONE);
            binding.arriveAlertGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the left margin of the end-guide panel from a dimension resource, truncated to whole
     * pixels.
     */
    public void setSideMargin(int dimensionId) {
        if (!loaded) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.restartRouteGuideLayout.getLayoutParams();
        params.leftMargin = (int) AtlanSmart.getDimensionRes(dimensionId);
        binding.restartRouteGuideLayout.setLayoutParams(params);
    }

    /**
     * Same rule as the other inverted setters: the layout shows only for false when the map is not
     * locked and simulation is off.
     */
    public void setGuideButtonVisible(boolean visible) {
        if (!loaded)
            return;
        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            visible = true;
        }
        binding.rlRadiosServiceLayout.setVisibility(!visible && !appSettings.isMapLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the truck service button only for false, with the map unlocked and simulation off.
     */
    public void setRouteViewVisible(boolean visible) {
        if (!loaded)
            return;
        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            visible = true;
        }
        binding.btnTruckService.setVisibility(!visible && !appSettings.isMapLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the setters above, true means show. The zoom and volume buttons go together.
     */
    public void setFloatingButtonsVisible(boolean visible) {
        if (!loaded)
            return;
        binding.rlObSubButtonZoom.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.rlObSubButtonVolume.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True shows the end-guide panel; startArriveCountdown() refuses while this panel is GONE.
     */
    public void setInfoPanelVisible(boolean visible) {
        if (!loaded)
            return;
        binding.restartRouteGuideLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the volume level panel's open state.
     */
    public boolean isNaviPanelShown() {
        return volumeExpanded;
    }

    /**
     * Collapses the volume panel only when it is open, so no closing animation runs on a closed
     * panel.
     */
    public void resetRouteViews() {
        if (!loaded)
            return;
        hideCountdown();
        if (volumeExpanded) {
            collapseVolumePanel();
        }
    }

    /**
     * Returns the end-guide panel, which setInfoPanelVisible() and setSideMargin() also change.
     */
    public LinearLayout getSummaryLayout() {
        return binding.restartRouteGuideLayout;
    }

    /**
     * A second call does nothing. The root is detached but the binding is kept for the next
     * attach. Removing all handler messages stops the pending tooltip and guide hides and the
     * delivery flip loop.
     */
    @Override
    public void clearData() {
        if (!loaded)
            return;
        detachView(binding.getRoot());
        AtlanSmart.mainFrame.setMoveDriveListener(null);
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Removes the view only when its parent is a ViewGroup.
     */
    private static void detachView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Runs immediately on the UI thread or is posted there from any other thread.
     */
    public void refreshVolumeIcon() {
        if (!loaded)
            return;
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
            updateVolumeIcon();
        });
    }

    /**
     * 주소알림 10, 30분 안내
     */
    public void showArriveGuide(int type) {
        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            return;
        }
        // Only types 10 and 30 show text; other values are ignored. Handler message 1 hides the
        // guide 15 seconds later.
        switch (type) {
            case 10:
                binding.arriveAlertGuide.setText(R.string.arrive_alert_guide10);
                binding.arriveAlertGuide.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(1, 15000L);
                break;
            case 30:
                binding.arriveAlertGuide.setVisibility(View.VISIBLE);
                binding.arriveAlertGuide.setText(R.string.arrive_alert_guide30);
                handler.sendEmptyMessageDelayed(1, 15000L);
                break;
        }
    }

    /**
     * Highlights the level that matches the stored value: 0 is level 04, 1 to 3 level 03, 4 to 5
     * level 02, and anything higher level 01. The other three levels are cleared. An unset value
     * reads as 6, which highlights level 01.
     */
    private void updateVolumeIcon() {
        if (AtlanSmart.sharedPrefs.getInt("curVolume2", 6) == 0) {
            binding.obSubVolume04Img.setColorFilter(AtlanSmart.getColorRes(R.color.color_ffffff));
            binding.obSubVolume04Img.setBackgroundResource(R.drawable.volume_bg01);
            binding.obSubVolume03Img.clearColorFilter();
            binding.obSubVolume03Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume02Img.clearColorFilter();
            binding.obSubVolume02Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume01Img.clearColorFilter();
            binding.obSubVolume01Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.btnObSubButtonVolume.setImageResource(R.drawable.volume04);
        } else if (AtlanSmart.sharedPrefs.getInt("curVolume2", 6) <= 3) {
            binding.obSubVolume03Img.setColorFilter(AtlanSmart.getColorRes(R.color.color_ffffff));
            binding.obSubVolume03Img.setBackgroundResource(R.drawable.volume_bg01);
            binding.obSubVolume04Img.clearColorFilter();
            binding.obSubVolume04Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume02Img.clearColorFilter();
            binding.obSubVolume02Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume01Img.clearColorFilter();
            binding.obSubVolume01Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.btnObSubButtonVolume.setImageResource(R.drawable.volume03);
        } else if (AtlanSmart.sharedPrefs.getInt("curVolume2", 6) <= 5) {
            binding.obSubVolume02Img.setColorFilter(AtlanSmart.getColorRes(R.color.color_ffffff));
            binding.obSubVolume02Img.setBackgroundResource(R.drawable.volume_bg01);
            binding.obSubVolume03Img.clearColorFilter();
            binding.obSubVolume03Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume04Img.clearColorFilter();
            binding.obSubVolume04Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume01Img.clearColorFilter();
            binding.obSubVolume01Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.btnObSubButtonVolume.setImageResource(R.drawable.volume02);
        } else {
            binding.obSubVolume01Img.setColorFilter(AtlanSmart.getColorRes(R.color.color_ffffff));
            binding.obSubVolume01Img.setBackgroundResource(R.drawable.volume_bg01);
            binding.obSubVolume03Img.clearColorFilter();
            binding.obSubVolume03Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume02Img.clearColorFilter();
            binding.obSubVolume02Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.obSubVolume04Img.clearColorFilter();
            binding.obSubVolume04Img.setBackgroundColor(AtlanSmart.getColorRes(R.color.color_00ffffff));
            binding.btnObSubButtonVolume.setImageResource(R.drawable.volume01);
        }
    }

    /**
     * Returns false before attach, while the end-guide panel is GONE, or while a countdown is
     * already shown. The spin lasts 1 s and repeats 4 times, so it runs 5 times, and the label
     * counts 5, 4, 3, 2, 1. An end with the count at 1 shows the top bars and ends the guide; an
     * end with a higher count only clears the spin.
     */
    public boolean startArriveCountdown() {
        if (!loaded) {
            return false;
        }

        if (binding.restartRouteGuideLayout.getVisibility() == View.GONE || binding.autoCount.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            countdownRunning = true;
            // Pivot type 1 is relative to the view itself, so the icon spins around its centre.
            Animation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(4);
            animation.setDuration(1000L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                int countdown = 5;

                public void onAnimationStart(Animation animation) {
                    countdown = 5;
                    binding.tvAutoCount.setText(String.valueOf(countdown));
                }

                public void onAnimationRepeat(Animation animation) {
                    countdown--;
                    binding.tvAutoCount.setText(String.valueOf(countdown));
                }

                public void onAnimationEnd(Animation animation) {
                    if (countdown == 1) {
                        OverlayController.showTopBars();
                        hideCountdown();
                        endRouteGuide(true); // stop guide
                    } else {
                        binding.ivAutoCount.clearAnimation();
                    }
                }
            });
            binding.ivAutoCount.setAnimation(animation);
            binding.ivAutoCount.startAnimation(animation);
            binding.autoCount.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * True hides the truck service button. Unlike setRouteViewVisible(), this makes no loaded,
     * lock or simulation check.
     */
    void setRouteViewVisibility(Boolean visible) {
        binding.btnTruckService.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Also forced hidden when the routing task id is -1; otherwise the same inverted rule as the
     * other setters.
     */
    public void setDeliveryButtonVisible(boolean visible) {
        if (!loaded)
            return;
        if (MgrConfig.getInstance().GetSimulationMode() == 1) {
            visible = true;
        }
        if (TspManager.Companion.getInstance().getRoutingTaskId() == -1) {
            visible = true;
        }

        binding.tspIcon.setVisibility(!visible && !appSettings.isMapLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the removal to the UI thread so worker threads can call it.
     */
    public void removeArriveFragmentAsync() {
        ((Activity) AtlanSmart.appContext).runOnUiThread(ObservableControlView::hideArriveFragment);
    }

    /**
     * Clears the open flag and removes the fragment by its tag. commitAllowingStateLoss lets the
     * removal commit even after the activity state is saved.
     */
    private static void hideArriveFragment() {
        configInstance.m_bWvArriveAlertOpen = false;
        FragmentManager fragmentManager = ((FragmentActivity) AtlanSmart.appContext).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragmentManager.findFragmentByTag(FragmentTags.Companion.getArriveAlertTag()));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Flips the icon edge-on in 50 ms, swaps its face at that point, then turns it back from -90
     * degrees in another 50 ms. Pivots come from the current size, so the icon is expected to be
     * laid out already.
     */
    private void animateDeliveryButton() { //폴딩 애니메이션
        final float centerX = binding.tspIcon.getWidth() / 2.0f;
        final float centerY = binding.tspIcon.getHeight() / 2.0f;

        // first half animation
        Animation rotationAnim = new FlipAnimation(binding.tspIcon, 0.0f, 90.0f, centerX, centerY);
        rotationAnim.setDuration(50L);
        rotationAnim.setFillAfter(true);

        // second half animation
        final FlipAnimation secondRotationAnim = new FlipAnimation(binding.tspIcon, -90.0f, 0.0f,
                centerX, centerY);
        secondRotationAnim.setDuration(50L);
        secondRotationAnim.setFillAfter(true);

        // set listeners
        rotationAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With deliveryListExpanded true the list face and the counter appear; otherwise
                // the plain icon without the counter. The flag then inverts for the next flip.
                if (deliveryListExpanded) {
                    binding.tspIcon.setBackgroundResource(R.drawable.btn_floating_optimize_delivery_list2);
                    binding.tspCount.setVisibility(View.VISIBLE);
                } else {
                    binding.tspIcon.setBackgroundResource(R.drawable.btn_delivery_list);
                    binding.tspCount.setVisibility(View.GONE);
                }
                binding.tspIcon.startAnimation(secondRotationAnim);
                deliveryListExpanded = !deliveryListExpanded;
            }
        });
        binding.tspIcon.startAnimation(rotationAnim);
    }

    /**
     * True only between building the dialog and its confirm or cancel.
     */
    public boolean isRouteOptionVisible() {
        return routeOptionVisible;
    }

    /**
     * Passed to RouteManager.Reroute(); it forwards every result to rerouteTask().
     */
    private final RouteManager.RouteResultListener rerouteListener = (changed, doRoute, result) -> {
        rerouteTask(changed, doRoute, result);
    };

    public void setCountdownRunning(boolean countdownRunning) {
        this.countdownRunning = countdownRunning;
    }

    public boolean isCountdownRunning() {
        return countdownRunning;
    }

    /**
     * Set by startArriveCountdown() and cleared by hideCountdown(); while true, a click in view
     * type 4 stops the countdown.
     */
    private boolean countdownRunning = false;
    /**
     * Receives the compass layout's taps and forwards them to onCompassButtonClick().
     */
    private final View.OnClickListener arrivalClickListener = (v) -> onCompassButtonClick(v);
}
