/*
 * Runs the bottom bar overlay shown during route guidance: info texts, a rotating address line,
 * toll discount cards, messages, notices and a route submenu. getInstance builds one instance with
 * its views. attachTo must run next, because it adds the views to a container, binds the clicks,
 * creates the report panel and its view model, starts the Handler chain that rotates the address
 * line, and sets loaded. Later calls of onDestroyView and onStatusUpdate refresh the texts, expire
 * timed messages and apply the day or night theme. Reroutes run on a worker thread and report back
 * to the UI thread through routeResultListener; clearData stops the chain and clears loaded.
 */
package kr.cyretro.atlantruck.obclass;

import navigation.AppNavigator;
import navigation.ScreenInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartService;
import kr.cyretro.atlantruck.BottomMenuView;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basechapter.ObservableController;
import kr.cyretro.atlantruck.basecontrol.UIAlertMessage;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.databinding.ComponentErrorReportBinding;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.CautionSoundHelper;
import kr.cyretro.atlantruck.manager.LocationShareManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RerouteState;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.TurnIconMapper;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.mgrconfig.TruckLimitInfo;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.service.SatState;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener;
import kr.cyretro.atlantruck.utils.DialogManager;

/**
 * Bottom bar overlay for navigation mode.
 * Handles the route submenu actions and the info cycling.
 */
public class NaviBottomBar extends ChapterViewBase {

    // time based message & notification durations
    private final static long MESSAGE_HIDE_DELAY = 3500L;
    /**
     * Timing for the message chain in onDestroyView. MESSAGE_HIDE_DELAY counts from showMessage to
     * hideMessage. ROUTE_NOTI_DELAY counts from hideMessage to startTpegRoute.
     * TPEG_ROUTE_RESET_DELAY counts from startTpegRoute to resetTpegRoute. For a message shown at
     * t=0, the stages fire at the first calls after 3.5 s, 4.0 s and 9.5 s.
     */
    private final static long ROUTE_NOTI_DELAY = 500L;
    private final static long TPEG_ROUTE_RESET_DELAY = 5500L;

    /**
     * The one instance that getInstance creates. Every caller, including the waypoint result
     * listener, reaches the bar through it.
     */
    @SuppressLint("StaticFieldLeak")
    private static NaviBottomBar instance;

    // ---- Views ----
    private RelativeLayout obbottombarLayout;
    private RelativeLayout bottomAllLayout;
    private RelativeLayout obbottomLayer;

    private RelativeLayout infoLayer;
    private LinearLayout addrLayer;
    private RelativeLayout rerouteButton;
    private ImageView rerouteImage;
    private LinearLayout menuButton;
    private ImageView menuButtonIcon;

    private Animation menuOpenAnim;
    private Animation menuCloseAnim;

    private Animation errorReportOpenAnim;

    private Animation notiFadeInAnim;
    private Animation notiFadeOutAnim;

    private RelativeLayout bottomMenuLayout;
    private View divider;
    private View divider2;
    private LinearLayout subMenuLayer;
    private LinearLayout searchButton;
    private LinearLayout envSettingButton;
    private LinearLayout allRouteButton;
    private LinearLayout otherRouteButton;
    private LinearLayout waypointButton;
    private LinearLayout reportButton;
    private FrameLayout cancelButton;

    private LinearLayout infoInsideLayout;
    private RelativeLayout leftInfoLayout;
    private RelativeLayout rightInfoLayout;

    private TextView landAddressText;
    private RelativeLayout rootAddressLayout;
    private LinearLayout messageBackground;
    private TextView messageText;
    private ImageView marginImageRight;

    private LinearLayout remainDistLayout;
    private LinearLayout curTimeLayout;
    private LinearLayout arrTimeLayout;
    private LinearLayout durTimeLayout;

    private TextView remainDistText;
    private TextView curTimeText;
    private TextView arrTimeText;
    private TextView durTimeText;

    // night toll discount cards
    private LinearLayout nightCostDiscount50Layout;
    private TextView nightCostDiscount50ExitTimeText;

    private RelativeLayout nightCostDiscount30Layout;
    private TextView nightCostDiscount30ExitTimeText;
    private TextView nightCostDiscount30ExitText;

    private LinearLayout reportNotiLayout;
    private TextView reportNotiText;

    /**
     * A new binding is inflated on every attachTo, and the previous binding's root is first
     * detached from its parent. The open animation lays it out for portrait or landscape.
     */
    ComponentErrorReportBinding errorReport;
    /**
     * Created once, on the first attachTo, from the activity's ViewModelProvider, and reused on
     * later attaches. onStatusUpdate, showErrorReport and clearData use it without a null check,
     * so attachTo has to run before them.
     */
    ReportActionViewModel reportViewModel = null;
    /**
     * Created once and then kept. Later attaches reuse it for the ViewModelProvider.
     */
    ViewModelProvider.AndroidViewModelFactory myViewModelFactory;

    /**
     * Both start at -1. The first onStatusUpdate with a non-negative nType therefore sees a change
     * and applies the theme.
     */
    int lastMapMode = -1;
    int dayNightMode = -1;
    /**
     * Flipped on every onDestroyView call that passes the loaded check.
     */
    boolean tickToggle;

    // ---- State ----
    private final ObservableControlView controlView;
    /**
     * Each index is 0 or 1 and is toggled by a tap on its side. Left 0 shows remaining distance
     * and left 1 the clock. Right 0 shows arrival time and right 1 the remaining duration.
     */
    private int leftInfoIndex = 0;
    private int rightInfoIndex = 0;
    private String message = "";
    /**
     * Set by startMessageFade to 0.2 in landscape and 0.25 in portrait.
     */
    private float messageBackgroundAlpha = 0.0f;
    /**
     * The bar's pixel height divided by the screen height, computed in applyBottomBarLayout.
     * topRatio and bottomRatio are set to one minus this value.
     */
    private float bottomBarScale = 0.0f;
    // Shares of the screen that the map keeps clear beside the bar: left/right of the width,
    // top/bottom of the height.
    private float leftRatio;
    private float rightRatio;
    private float topRatio;
    private float bottomRatio;
    /**
     * True from showMessage until onDestroyView hides the message. While it is true, showMessage
     * ignores new text and the GPS check is skipped.
     */
    private boolean messageActive;
    private long messageTime;
    /**
     * Set by hideMessage so the TPEG route state is fetched once ROUTE_NOTI_DELAY has passed.
     * checkVoiceGpsConnection also restamps routeNotiTime.
     */
    private boolean routeNotiPending;
    private long routeNotiTime;
    private boolean tpegRouteActive;
    private long tpegRouteTime;
    /**
     * True while a showTimedMessage text is on screen. It keeps checkVoiceGpsConnection from
     * hiding the message background early.
     */
    private boolean timedMessageVisible;
    /**
     * True while the submenu open or close animation runs. postShowSubMenu and postHideSubMenu
     * drop requests in that window, so a second animation cannot start over a running one.
     */
    private boolean suppressed;
    /**
     * Stamped when the report open animation ends and when the submenu open animation starts.
     * onDestroyView closes the report or the menu once more than 5000 ms have passed since the
     * stamp.
     */
    private long errorReportOpenTime = 0;
    private long menuOpenTime = 0;

    /**
     * Bound to the container with MenuType.NAVI on each attachTo.
     */
    private final BottomMenuView bottomMenuView = new BottomMenuView();
    /**
     * Created by the first startMessageFade and set to null by clearData. Each rotation task
     * checks it, so setting it to null ends the chain even if a task is already running.
     */
    private Handler handler;

    /** Lazy-initializes the view on the first call. */
    public static NaviBottomBar getInstance() {
        // Locks on the class so that two threads cannot each create an instance. initViews runs
        // inside the lock, so the returned instance already has its views.
        synchronized (NaviBottomBar.class) {
            if (instance == null) {
                instance = new NaviBottomBar();
                instance.initViews();
            }
            return instance;
        }
    }

    private NaviBottomBar() {
        // Only the shared control view is captured here. The views come from initViews, which
        // getInstance calls right after construction.
        controlView = ObservableControlView.getInstance();
    }

    @Override
    @SuppressLint("InflateParams")
    public void initViews() {

        // Inflated with no parent, so the layout's root params are ignored. attachTo supplies
        // MATCH_PARENT params when it adds the view.
        contentView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.obbottombar_v1, null);

        obbottombarLayout = contentView.findViewById(R.id.obbottombar);

        bottomAllLayout = contentView.findViewById(R.id.bottom_all);

        obbottomLayer = contentView.findViewById(R.id.obbottom_layer);

        infoLayer = contentView.findViewById(R.id.info_layer);
        addrLayer = contentView.findViewById(R.id.addr_layer);

        rerouteButton = contentView.findViewById(R.id.reroute_btn);
        rerouteImage = contentView.findViewById(R.id.reroute_img);
        menuButton = contentView.findViewById(R.id.menu_btn);
        menuButtonIcon = contentView.findViewById(R.id.menu_btn_icon);
        divider = contentView.findViewById(R.id.divider);

        subMenuLayer = contentView.findViewById(R.id.ob_sub_menu_layer);
        searchButton = contentView.findViewById(R.id.search);
        envSettingButton = contentView.findViewById(R.id.envsetting);
        otherRouteButton = contentView.findViewById(R.id.otherroute);
        allRouteButton = contentView.findViewById(R.id.allroute);
        waypointButton = contentView.findViewById(R.id.waypoint);
        reportButton = contentView.findViewById(R.id.report);
        cancelButton = contentView.findViewById(R.id.cancel);

        infoInsideLayout = contentView.findViewById(R.id.ll_info_inside);
        leftInfoLayout = contentView.findViewById(R.id.rl_left_info);
        rightInfoLayout = contentView.findViewById(R.id.rl_right_info);

        remainDistLayout = contentView.findViewById(R.id.ll_remain_dist);
        remainDistText = contentView.findViewById(R.id.tv_remain_dist);

        curTimeLayout = contentView.findViewById(R.id.ll_cur_time);
        curTimeText = contentView.findViewById(R.id.tv_cur_time);

        arrTimeLayout = contentView.findViewById(R.id.ll_arr_time);
        arrTimeText = contentView.findViewById(R.id.tv_arr_time);

        durTimeLayout = contentView.findViewById(R.id.ll_dur_time);
        durTimeText = contentView.findViewById(R.id.tv_dur_time);
        divider2 = contentView.findViewById(R.id.divider2);

        messageBackground = contentView.findViewById(R.id.message_background);
        messageText = contentView.findViewById(R.id.message_view);

        landAddressText = contentView.findViewById(R.id.land_address);
        rootAddressLayout = contentView.findViewById(R.id.rl_root_address);
        marginImageRight = contentView.findViewById(R.id.margin_image_right);

        bottomMenuLayout = contentView.findViewById(R.id.bottom_menu_layout);

        nightCostDiscount50Layout = contentView.findViewById(R.id.rl_night_cost_discount50);
        nightCostDiscount50ExitTimeText = contentView.findViewById(R.id.tv_night_cost_discount50_exit_time);

        nightCostDiscount30Layout = contentView.findViewById(R.id.rl_night_cost_discount30);
        nightCostDiscount30ExitTimeText = contentView.findViewById(R.id.tv_night_cost_discount30_exit_time);
        nightCostDiscount30ExitText = contentView.findViewById(R.id.tv_night_cost_discount30_exit_text);

        // Mode 0 selects the night drawables; onStatusUpdate also treats 0 as night and sets
        // isNight. The toll card backgrounds are chosen only here, so a later theme change in
        // onStatusUpdate leaves them as they were inflated.
        if (ServerConfig.getDayNightMode() == 0) {
            nightCostDiscount50Layout.setBackgroundResource(R.drawable.tollgate_money_bg_n);
            nightCostDiscount30Layout.setBackgroundResource(R.drawable.tollgate_money_bg_n);
        } else {
            nightCostDiscount50Layout.setBackgroundResource(R.drawable.tollgate_money_bg_d);
            nightCostDiscount30Layout.setBackgroundResource(R.drawable.tollgate_money_bg_d);
        }

        reportNotiLayout = contentView.findViewById(R.id.ll_report_noti);
        reportNotiText = contentView.findViewById(R.id.tv_report_noti);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {

        leftInfoLayout.setOnClickListener(clickListener);
        rightInfoLayout.setOnClickListener(clickListener);
        rerouteButton.setOnClickListener(clickListener);
        menuButtonIcon.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        envSettingButton.setOnClickListener(clickListener);
        otherRouteButton.setOnClickListener(clickListener);
        allRouteButton.setOnClickListener(clickListener);
        waypointButton.setOnClickListener(clickListener);
        reportButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        landAddressText.setOnTouchListener(new FrameTouchListener());
        menuOpenAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.recommend_popup_open);
        menuOpenAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                suppressed = true;
                // menuOpenTime starts at the beginning of the animation, so the 5000 ms auto-close
                // in onDestroyView includes the animation's own length. The layer becomes visible
                // here so that the animation is seen.
                menuOpenTime = System.currentTimeMillis();
                subMenuLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                suppressed = false;
            }
        });

        menuCloseAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.recommend_popup_close);
        menuCloseAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                suppressed = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layer is removed only after the close animation ends, so the animation stays
                // visible while it plays. The panels that showSubMenu hid are then restored: in
                // map view type 4 only the bottom panel, and only when map touch state is 0;
                // otherwise all four, and only when drive view state is 1.
                subMenuLayer.setVisibility(View.GONE);
                suppressed = false;
                if (configInstance.m_nMapModeViewType == 4) {
                    if (appSettings.mapTouch.getState() == 0) {
                        OverlayController.setBottomPanelShown(true);
                    }
                } else {
                    if (appSettings.getDriveViewState() == 1) {
                        OverlayController.setBottomPanelShown(true);
                        controlView.setFloatingButtonsVisible(true);
                        controlView.setInfoPanelVisible(true);
                        controlView.setBottomBarVisible(true);
                    }
                }
            }
        });

        // Uses the same animation resource as the menu, but its listener positions the report
        // panel instead.
        errorReportOpenAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.recommend_popup_open);
        errorReportOpenAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Closes the submenu first. This is a no-op while a menu animation runs or when
                // the menu is already hidden.
                postHideSubMenu();
                if (AppState.getInstance().isPortrait) {
                    // Portrait: the panel is full width at the bottom, lifted by the bottom menu's
                    // current height so it sits above that menu. The bar layer is made INVISIBLE,
                    // which keeps its space, and showErrorReport(false) shows it again.
                    RelativeLayout.LayoutParams reportParam = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    reportParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    reportParam.bottomMargin = bottomMenuLayout.getHeight();
                    errorReport.getRoot().setLayoutParams(reportParam);
                    obbottomLayer.setVisibility(View.INVISIBLE);
                } else {
                    // Landscape: the panel is 360dp wide at the bottom end, with a 4.5dp right
                    // margin, and the bar layer stays visible.
                    RelativeLayout.LayoutParams reportParam = new RelativeLayout.LayoutParams(
                            resources.getDimensionPixelSize(R.dimen.dp360),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    reportParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    reportParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                    reportParam.rightMargin = resources.getDimensionPixelSize(R.dimen.dp4_5);
                    errorReport.getRoot().setLayoutParams(reportParam);
                }
                reportViewModel.isReportOpen().set(true);
                // The report's tabs are shown only while it is open (closed at attach and on close).
                reportViewModel.getNewReportVisible().set(true);
                errorReport.getRoot().bringToFront();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set only when the animation finishes. The 5000 ms auto-close in onDestroyView
                // therefore counts from the end of the animation, not from the tap.
                configInstance.m_bErrorReportOpen = true;
                errorReportOpenTime = System.currentTimeMillis();
            }
        });

        notiFadeInAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.fade_in);
        notiFadeInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                reportNotiLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-in ends, the fade-out is scheduled 3000 ms later. A notice
                // therefore stays fully shown for about three seconds before it fades.
                reportNotiLayout.postDelayed(() -> reportNotiLayout.startAnimation(notiFadeOutAnim), 3000);

            }
        });

        notiFadeOutAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.fade_out);
        notiFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden only after the fade-out, which keeps the fade visible.
                reportNotiLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The rotation is a ring of tasks, each posting the next one: route info, then current road
     * address, then goal name, 5000 ms apart, then the 30 and 50 discount cards. Each card holds
     * for 10000 ms when its flag is set and is skipped at once when it is not. With both flags off
     * a full cycle takes 15 s; with both on it takes 35 s.
     */
    private final Runnable addressRouteTask = new Runnable() {
        @Override
        public void run() {
            // A null handler means clearData has run. The task then does nothing and posts
            // nothing, which ends the ring.
            if (handler != null) {
                updateAddressRoute();
                updateMidWayCount();
                handler.postDelayed(addressTextTask, 5000);
            }
        }
    };

    private final Runnable addressTextTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                updateAddressText();
                updateMidWayCount();
                handler.postDelayed(goalAddressTask, 5000);
            }
        }
    };

    private final Runnable goalAddressTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                updateGoalAddress();
                updateMidWayCount();
                handler.postDelayed(discount30Task, 5000);
            }
        }
    };

    private final Runnable discount30Task = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                // The flag is read on every pass, so a card can appear or drop out between cycles
                // without restarting the chain.
                if (configInstance.m_discount30Flag) {
                    showDiscount30();
                    handler.postDelayed(discount50Task, 10000);
                } else {
                    handler.post(discount50Task);
                }
            }
        }
    };

    private final Runnable discount50Task = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                if (configInstance.m_discount50Flag) {
                    showDiscount50();
                    handler.postDelayed(addressRouteTask, 10000);
                } else {
                    handler.post(addressRouteTask);
                }
            }
        }
    };

    @Override
    public void attachTo(ViewGroup container) {
        // The view is removed from this container first, so attaching twice to the same container
        // does not add it twice. If it still belongs to another container, addView throws
        // IllegalStateException, and the catch detaches it from that parent before adding it
        // again.
        try {
            container.removeView(contentView);
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Order matters: the layout ratios come first, then startMessageFade restarts the rotation
        // ring, then the listeners and animations are built.
        applyBottomBarLayout(false);
        startMessageFade();
        bindClickListeners();

        // A remaining time of 0 or a non-positive remaining distance triggers
        // GetServiceDataRouteSummaryBaseInfo. The same check is repeated in updateCameraBar.
        if (configInstance.m_stDriveInfo.location.remainTime == 0 || configInstance.m_stDriveInfo.location.remainDistance <= 0) {
            configInstance.GetServiceDataRouteSummaryBaseInfo();
        }

        updateCameraBar();

        bottomMenuView.bindViews(container, BottomMenuView.MenuType.NAVI);

        if (errorReport != null && errorReport.getRoot().getParent() != null) {
            ((ViewGroup) errorReport.getRoot().getParent()).removeView(errorReport.getRoot());
        }
        errorReport = ComponentErrorReportBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
        if (myViewModelFactory == null) {
            // Both casts need AtlanSmart.appContext to be an activity, and the ViewModelProvider
            // call needs a FragmentActivity. Any other context makes these lines throw
            // ClassCastException.
            myViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(((Activity) AtlanSmart.appContext).getApplication());
        }

        if (reportViewModel == null) {
            reportViewModel = new ViewModelProvider((FragmentActivity) AtlanSmart.appContext, myViewModelFactory).get(ReportActionViewModel.class);
        }
        errorReport.setErrorReport(reportViewModel);
        try {
            // Uses the same remove-then-add pattern with an IllegalStateException fallback as
            // contentView. The report panel is added after the bar, so it lies above it in the
            // container.
            container.removeView(errorReport.getRoot());
            container.addView(errorReport.getRoot());
        } catch (IllegalStateException e) {
            ((ViewGroup) errorReport.getRoot().getParent()).removeView(errorReport.getRoot());
            container.addView(errorReport.getRoot());
        }
        // Each attach starts with the report closed and its tabs hidden. loaded is set last, and
        // refreshRouteInfo, onDestroyView, showErrorReport and clearData all return early until it
        // is true.
        reportViewModel.isReportOpen().set(false);
        reportViewModel.getNewReportVisible().set(false);
        reportViewModel.isActive().set(true);
        this.loaded = true;
    }

    RelativeLayout getInfoLayer() {
        return infoLayer;
    }

    private void checkOrientation() {
        // Portrait is taken as anything that is not landscape, so an undefined orientation counts
        // as portrait.
        appSettings.isPortrait = resources.getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setLeftRatio(float ratio) {
        leftRatio = ratio;
    }

    private void setRightRatio(float ratio) {
        rightRatio = ratio;
    }

    private void setTopRatio(float ratio) {
        topRatio = ratio;
    }

    private void setBottomRatio(float ratio) {
        bottomRatio = ratio;
    }

    /**
     * Despite its name, isLand only chooses the compact all-route height while in portrait;
     * setBarVisibility passes true when the bar is hidden.
     */
    private void applyBottomBarLayout(boolean isLand) {
        checkOrientation();

        if (appSettings.isPortrait) {

            float scale = 0;
            // Portrait example: a bar of 300 px on a 2000 px high screen gives bottomBarScale
            // 0.15, and topRatio and bottomRatio 0.85. The side ratios are 0.5.
            if (isLand || configInstance._isAllRouteMenuOpen) {
                // all-route
                scale = resources.getDimensionPixelSize(R.dimen.obbottombar_allroute_mode_height);
            } else {
                // address overlay mode
                scale = resources.getDimensionPixelSize(R.dimen.obbottombar_height) +
                        resources.getDimensionPixelSize(R.dimen.obbottom_address_height) +
                        resources.getDimensionPixelSize(R.dimen.dp60);
            }
            bottomBarScale = (scale) / ScreenInfo.getInstance().getScreenHeight();
            setLeftRatio(0.5f);
            setRightRatio(0.5f);
        } else {
            // Landscape: the side ratios are 5dp divided by the screen width less the side inset.
            // For 10 px over 2400 - 100 px, that is about 0.0043 on each side.
            bottomBarScale = (AtlanSmart.getDimensionRes(R.dimen.obbottom_layer_height_horizontal)) / ScreenInfo.getInstance().getScreenHeight();

            setLeftRatio((AtlanSmart.getDimensionRes(R.dimen.dp5) / (ScreenInfo.getInstance().getScreenWidth() - ScreenInfo.getInstance().getSideInset())));
            setRightRatio((AtlanSmart.getDimensionRes(R.dimen.dp5) / (ScreenInfo.getInstance().getScreenWidth() - ScreenInfo.getInstance().getSideInset())));
        }

        setTopRatio(1.0f - bottomBarScale);
        setBottomRatio(1.0f - bottomBarScale);
    }

    public void updateMidWayCount() {
        // Despite its name, this method adds the length of each newly matched route link to
        // appSettings.passedLength. It does nothing while midWayUpdateLocked is set.
        if (appSettings.midWayUpdateLocked) {
            return;
        }

        // Only in state 3, only when map matching reports status 2, and only when the matched link
        // differs from the last one seen. Only the link matched at the moment of the call is
        // looked at, and the rotation ring calls this every few seconds.
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            if (configInstance.m_MapMatchInfo.status == 2) {
                if (appSettings.lastLinkId != configInstance.m_MapMatchInfo.linkId) {
                    appSettings.lastLinkId = configInstance.m_MapMatchInfo.linkId;
                    // Searches the first routeCount link ids and adds the length of the first
                    // match. Example: moving onto a link at index 5 with length 120 adds 120. If
                    // the link is not on the route, lastLinkId still updates and nothing is added.
                    for (int i = 0; i < configInstance.m_stRGServiceData.routeCount; i++) {
                        if (appSettings.lastLinkId == configInstance.m_stRGServiceData.header.ids[i]) {
                            appSettings.passedLength += configInstance.m_stRGServiceData.header.lengths[i];
                            break;
                        }
                    }
                }
            }
        }
    }

    void setAddressVisible(boolean visible) {
        if (visible) {
            // INVISIBLE rather than GONE, so the address area keeps its space and the layout does
            // not shift.
            rootAddressLayout.setVisibility(View.VISIBLE);
        } else {
            rootAddressLayout.setVisibility(View.INVISIBLE);
        }

    }

    void setBarVisibility(int visibility) {
        rootAddressLayout.setVisibility(visibility);
        rerouteButton.setVisibility(visibility);
        menuButton.setVisibility(visibility);

        // Portrait uses the first divider and landscape the second, so only one of them is ever
        // shown.
        if (appSettings.isPortrait) {
            divider.setVisibility(visibility);
            divider2.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.GONE);
            divider2.setVisibility(visibility);
        }

        // The bottom menu appears only in portrait, and only when the bar is shown.
        if (appSettings.isPortrait) {
            if (visibility == View.VISIBLE) {
                setBottomMenuVisible(true);
            } else {
                setBottomMenuVisible(false);
            }
        } else {
            setBottomMenuVisible(false);
        }

        // In portrait, showing the bar switches to the full layout (mode 1). Hiding it switches to
        // the compact all-route layout (mode 2), and bottomBarScale and the ratios are recomputed
        // to match.
        if (appSettings.isPortrait) {

            if (visibility == View.VISIBLE) {
                applyBottomBarLayout(false);
                applyLayoutHeights(1);
            } else {
                applyBottomBarLayout(true);
                applyLayoutHeights(2);
            }
        }
    }

    public void setBottomMenuVisible(boolean visible) {
        if (visible) {
            bottomMenuLayout.setVisibility(View.VISIBLE);
        } else {
            bottomMenuLayout.setVisibility(View.GONE);
        }
    }


    void updateSubMenuButtons() {
        MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

        // In bike mode the other-route button is hidden. No branch here shows it again.
        if (configInstance.naviMode.getCurrType() == NaviModeType.BIKE) {
            otherRouteButton.setVisibility(View.GONE);
        }

        // Alpha only dims the buttons. The waypoint tap still runs its handler, while the report
        // tap checks the busy state again before opening.
        if (courseInfo.GetMidWayCount() > 0) {
            waypointButton.setAlpha(1f);
        } else {
            waypointButton.setAlpha(0.3f);
        }

        if (SingleSignOnManager.Companion.getInstance().isServerStateBusy()) {
            reportButton.setAlpha(0.3f);
        } else {
            reportButton.setAlpha(1f);
        }
    }

    void updateTextColors(int nMode) {
        // Mode 0 is the night theme: partly transparent white on a dark background, for example
        // #bfffffff, which is alpha 191 of 255. Other modes use dark grey text.
        if (nMode == 0) {
            landAddressText.setTextColor(Color.parseColor("#bfffffff"));
            divider.setBackgroundColor(Color.parseColor("#24ffffff"));
            divider2.setBackgroundColor(Color.parseColor("#24ffffff"));
            remainDistText.setTextColor(Color.parseColor("#d9ffffff"));
            curTimeText.setTextColor(Color.parseColor("#d9ffffff"));
            arrTimeText.setTextColor(Color.parseColor("#d9ffffff"));
            durTimeText.setTextColor(Color.parseColor("#d9ffffff"));
        } else {
            landAddressText.setTextColor(Color.parseColor("#1e1e1e"));
            divider.setBackgroundColor(Color.parseColor("#261e2a33"));
            divider2.setBackgroundColor(Color.parseColor("#261e2a33"));
            remainDistText.setTextColor(Color.parseColor("#1e1e1e"));
            curTimeText.setTextColor(Color.parseColor("#1e1e1e"));
            arrTimeText.setTextColor(Color.parseColor("#1e1e1e"));
            durTimeText.setTextColor(Color.parseColor("#1e1e1e"));
        }
    }

    void updateRouteIcons(int nMode) {
        if (nMode == 0) {
            rerouteImage.setImageResource(R.drawable.n_route_research_default);
            menuButtonIcon.setImageResource(R.drawable.n_route_menu_n);
        } else {
            rerouteImage.setImageResource(R.drawable.d_route_research_default);
            menuButtonIcon.setImageResource(R.drawable.d_route_menu_n);
        }
    }

    private void updateMenuIcon(boolean isOpen) {
        // Landscape uses one selector drawable for both themes. Portrait picks the night or day
        // icon from the server day/night mode.
        if (ServerConfig.getDayNightMode() == 0) {
            if (appSettings.isPortrait) {
                menuButtonIcon.setImageResource(R.drawable.n_route_menu_n);
            } else {
                menuButtonIcon.setImageResource(R.drawable.xml_bottombar_menu);
            }
        } else {
            if (appSettings.isPortrait) {
                menuButtonIcon.setImageResource(R.drawable.d_route_menu_n);
            } else {
                menuButtonIcon.setImageResource(R.drawable.xml_bottombar_menu);
            }
        }

    }

    void showStopoverCancelled() {
        // Hide the header.
        if (!appSettings.isPortrait) {
            landAddressText.setVisibility(View.INVISIBLE);
        }

        // Message screen
        showTimedMessage(R.string.cancle_stopover_message, 7000);
    }

    public void showNoticeMessage(int messageResId) {
        showTimedMessage(messageResId, 7000);
    }

    // Updates the bar visibility and the info panel for the current chapter.
    /**
     * Redraws the distance and time texts for a changed route at once, without waiting for the
     * next status update.
     */
    void refreshRouteInfo() {
        // Skipped before attachTo, since the text views and spans depend on the attached layout.
        if (!loaded) {
            return;
        }
        updateCameraBar();
    }

    private void updateCameraBar() {
        // The bar shows route info only in states 3 and 11, and is hidden there while simulation
        // mode is 1.
        if (AppNavigator.getInstance().getCurrentStateId() == 3 || AppNavigator.getInstance().getCurrentStateId() == 11) {
            if (configInstance.GetSimulationMode() == 1) {
                obbottombarLayout.setVisibility(View.GONE);
                return;
            }
            obbottombarLayout.setVisibility(View.VISIBLE);

            // Left info rotation.
            if (leftInfoIndex == 0) {
                setDistanceText(buildDistanceText());
                remainDistLayout.setVisibility(View.VISIBLE);
                curTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                setCurrentTimeText(buildCurrentTimeText());
                remainDistLayout.setVisibility(View.INVISIBLE);
                curTimeLayout.setVisibility(View.VISIBLE);
            }

            // Right info rotation.
            if (rightInfoIndex == 0) {
                setArrivalText(buildArrivalTimeText());
                arrTimeLayout.setVisibility(View.VISIBLE);
                durTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                setDurationText(buildDurationText());
                arrTimeLayout.setVisibility(View.INVISIBLE);
                durTimeLayout.setVisibility(View.VISIBLE);
            }

            // overlimit is a box filled by checkOverLimit; only the returned speedAlert is used
            // here.
            IntBox overlimit = new IntBox();
            int speedAlert = CautionSoundHelper.checkOverLimit(configInstance.m_stDriveInfo, configInstance.m_GpsInfo.speed, overlimit);
            SatState satState = configInstance.m_stDriveInfo.gpsState;

            // An alert is either speeding (speedAlert above 0 outside simulation) or a first
            // satellite entry that is a special icon with a positive azimuth and an snr below
            // 1000. Only the first entry is checked, and only when count is above 0.
            boolean alertActive = (speedAlert > 0 && configInstance.GetSimulationMode() == 0) ||
                    (satState.count > 0 && TurnIconMapper.isSpecialIcon(satState.ids[0]) == 1 &&
                            satState.azimuths[0] > 0 && satState.snrs[0] < 1000);

            // With no alert, flagM is cleared and the summary and layout are refreshed. With an
            // alert, this refresh runs only while flagM is already set.
            if (!alertActive || flagM) {
                if (!alertActive) {
                    flagM = false;
                }
                if (configInstance.m_stDriveInfo.location.remainTime == 0 ||
                        configInstance.m_stDriveInfo.location.remainDistance <= 0) {
                    configInstance.GetServiceDataRouteSummaryBaseInfo();
                }

                contentView.requestLayout();
            }
        } else if (AppNavigator.getInstance().getCurrentStateId() == 117) {
            // Safety camera state 117: the bar is shown unless flagM is set, then hidden again,
            // with flagM cleared, whenever checkGpsSpeedLimit returns 0 or less.
            if (configInstance.m_bSafeCameraSVC) {
                if (!flagM) {
                    obbottombarLayout.setVisibility(View.VISIBLE);
                }
                IntBox overlimit = new IntBox();
                int speedAlert = CautionSoundHelper.checkGpsSpeedLimit(configInstance.m_stSafeCameraServiceData,
                        configInstance.m_GpsInfo.speed, overlimit);
                if (speedAlert <= 0) {
                    obbottombarLayout.setVisibility(View.GONE);
                    flagM = false;
                }
            } else {
                // Safety camera off
                obbottombarLayout.setVisibility(View.GONE);
                flagM = false;
            }
        } else {
            // Every other state hides the bar and clears flagM.
            obbottombarLayout.setVisibility(View.GONE);
            flagM = false;
        }
    }

    // Check GPS/network connection.
    private void checkVoiceGpsConnection() {
        // Since && binds tighter than ||, this tests three cases: no location client; a gps or
        // fused provider with zero satellites; or any other provider without a valid network
        // location. In any of them the check goes on only when map match status is 2 or 4.
        if (AtlanSmartService.locationClient == null
                || (AtlanSmartService.providerName.equals("gps") || AtlanSmartService.providerName.equals("fused"))
                && AtlanSmartService.satelliteCount == 0
                || !AtlanSmartService.providerName.equals("gps") && !AtlanSmartService.providerName.equals("fused")
                && !AtlanSmartService.networkLocationValid) {
            int roadType = configInstance.m_MapMatchInfo.status;
            if (roadType != 2 && roadType != 4) {
                return;
            }
        }

        // Only fixes from the last 5000 ms count. The voice alert 505 is played once, guarded by
        // m_bVoiceGPSConn, in mode 1 outside simulation with a fix present. It also ends any
        // active message and restamps routeNotiTime.
        if (System.currentTimeMillis() - AtlanSmartService.lastFixTime <= 5000) {
            if (!configInstance.m_bVoiceGPSConn && configInstance.m_MapMatchInfo.mode == 1
                    && configInstance.GetSimulationMode() == 0 && AtlanSmartService.hasGpsFix) {
                // Connected.
                ServerConfig.getServiceManager().playAlert(505);
                configInstance.m_bVoiceGPSConn = true;
                messageActive = false;
                routeNotiTime = System.currentTimeMillis();
            }

            // A stale message background is hidden here, except while showTimedMessage owns it;
            // its own posted runnable hides it then.
            if (!timedMessageVisible && OverlayController.isViewVisible(messageBackground)) {
                messageBackground.setVisibility(View.GONE);
            }
        }
    }

    // Set up the message background and start the info rotation.
    private void startMessageFade() {
        // In state 3 the submenu starts INVISIBLE, which keeps its space.
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            subMenuLayer.setVisibility(View.INVISIBLE);
        }

        // Background alpha is 255 in landscape and 229 (about 90 %) in portrait. The stored
        // messageBackgroundAlpha values go the other way round.
        if (!appSettings.isPortrait) {
            messageBackgroundAlpha = 0.2f;
            ViewUtils.setBackgroundAlpha(messageBackground, 255);
        } else {
            ViewUtils.setBackgroundAlpha(messageBackground, 229);
            messageBackgroundAlpha = 0.25f;
        }

        // new Handler() binds to the calling thread's Looper, so this has to run on a thread that
        // has one, as the UI thread does.
        if (handler == null) {
            handler = new Handler();
        }
        // Passing null removes every pending task and message. A repeated attachTo therefore
        // restarts the ring instead of running two rings at once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(discount30Task, 0);
    }

    private String buildArrivalTimeText() {
        // Uses the remaining guidance time in seconds, or the route summary total when the
        // remaining time is 0.
        int arrivalSec = configInstance.m_stDriveInfo.location.remainTime;
        if (arrivalSec == 0) {
            arrivalSec = configInstance.m_stRGServiceData.summary.totalTime;
        }

        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field (0–11), so timeSec counts seconds since the last
        // midnight or noon. The arrival hour is then folded into the 1–12 range.
        int timeSec = cal.get(Calendar.HOUR) * 60 * 60 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
        int timeMin = (arrivalSec + timeSec) / 60;

        int hour = (timeMin / 60);
        int hour_10 = hour / 10;
        int hour_01 = hour % 10;
        int min = (timeMin % 60);
        int min_10 = min / 10;
        int min_01 = min % 10;

        int curhour = ((hour_10 * 10) + hour_01);

        // Example: at 3:50:00 with 1800 s remaining, timeSec is 13800; 15600 / 60 gives 260 min,
        // which is 4 h 20 min, so "04:20". At 11:30 with 2700 s remaining, 735 min gives hour 12,
        // which folds to 0 and is shown as 12, so "12:15".
        if (curhour >= 12) {
            hour_10 = (curhour % 12) / 10;
            hour_01 = (curhour % 12) % 10;
        }

        if (hour_10 == 0 && hour_01 == 0) {
            hour_10 = 1;
            hour_01 = 2;
        }

        // Every branch yields a two-digit hour and a two-digit minute, with a leading zero where
        // needed. The arrival label is appended for setArrivalText to size separately.
        String arrivalTime = "";
        if (hour_10 == 0) {
            if (min_10 == 0) {
                arrivalTime = "" + hour_10 + hour_01 + ":0" + min_01;
            } else {
                arrivalTime = "" + hour_10 + hour_01 + ":" + min_10 + min_01;
            }
        } else {
            if (min_10 == 0) {
                arrivalTime = "" + hour_10 + hour_01 + ":0" + min_01;
            } else {
                arrivalTime = "" + hour_10 + hour_01 + ":" + min_10 + min_01;
            }
        }
        arrivalTime += AtlanSmart.getStringRes(R.string.arrival);
        return arrivalTime;
    }

    private void setArrivalText(String arrivalText) {
        int txtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_txt_size);

        SpannableString ssb = new SpannableString(arrivalText);
        try {
            // The digits before the arrival label get the main size and bold, and the label gets
            // its own size. Example: for "04:20" plus the label, characters 0 to 5 are bold.
            ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, arrivalText.length() - AtlanSmart.getStringRes(R.string.arrival).length(), 0);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, arrivalText.length() - AtlanSmart.getStringRes(R.string.arrival).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int txtSizeArrival = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_arrival_txt_size);
            ssb.setSpan(new AbsoluteSizeSpan(txtSizeArrival, false), arrivalText.indexOf(AtlanSmart.getStringRes(R.string.arrival)), arrivalText.indexOf(AtlanSmart.getStringRes(R.string.arrival)) + AtlanSmart.getStringRes(R.string.arrival).length(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        arrTimeText.setText(ssb);
    }

    private void updateAddressRoute() {
        // This step starts each rotation cycle: it hides both toll cards and shows the address
        // text again after the card steps hid it.
        nightCostDiscount30Layout.setVisibility(View.GONE);
        nightCostDiscount50Layout.setVisibility(View.GONE);

        landAddressText.setVisibility(View.VISIBLE);
        StringBuilder strRouteInfo = new StringBuilder(appSettings.getRouteInfo());
        // An empty route info leaves the previous text on screen.
        if (!"".equals(strRouteInfo.toString())) {
            String[] loadInfo = strRouteInfo.toString().split(" ");

            // Language 0 shows the full text at 16dp. Other languages keep the first two words in
            // portrait, and in landscape pair the words onto lines.
            if (configInstance.getLanguage() != 0) {
                if (appSettings.isPortrait) {
                    strRouteInfo = new StringBuilder(loadInfo[0] + " " + loadInfo[1]);
                } else {
                    // two words per line
                    strRouteInfo = new StringBuilder();
                    // Pairs words up and adds a newline only when words remain after the next
                    // pair. Example: "A B C D E" gives "A B\nC D", and E is not added, since the
                    // loop stops at i=4 because 4 < 4 is false.
                    for (int i = 0; i < loadInfo.length - 1; i = i + 2) {
                        strRouteInfo.append(loadInfo[i]).append(" ").append(loadInfo[i + 1]);
                        if (loadInfo.length - 1 - (i + 2) > 0) {
                            strRouteInfo.append("\n");
                        }
                    }

                    // More than three words use 14dp and fewer use 15.5dp. The result is also
                    // saved in appSettings.routeInfoText.
                    if (loadInfo.length > 3) {
                        landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                    } else {
                        landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);
                    }
                }
            } else {
                landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }

            landAddressText.setText(strRouteInfo.toString());
            appSettings.routeInfoText = strRouteInfo.toString();
        }
    }

    private void updateAddressText() {
        // Shows the current road address. An empty address keeps the previous text, so the route
        // info stays on screen.
        String destination = configInstance.m_stDriveInfo.roadInfo.address;
        if (!destination.isEmpty()) {
            if (configInstance.getLanguage() != 0) {
                // For languages other than 0: a view wider than 1000 px gets 16dp; in landscape,
                // more than three words get 14.5dp and fewer get 15.5dp. Portrait under 1000 px
                // keeps the current size. getWidth is 0 before the first layout pass.
                if (landAddressText.getWidth() > 1000) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                } else if (!appSettings.isPortrait && destination.split(" ").length > 3) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
                } else if (!appSettings.isPortrait) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);
                }
            } else {
                landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            landAddressText.setText(destination);
        }
    }

    private void showDiscount30() {
        // A card is shown only when routeState is 0. Otherwise only that card is hidden, and the
        // address text is left as the previous step set it.
        if (MgrConfig.getInstance().m_MapMatchInfo.routeState != 0) {
            nightCostDiscount30Layout.setVisibility(View.GONE);
            return;
        }
        // The card replaces the address text in the same slot, and the other card is hidden so the
        // two never overlap.
        landAddressText.setVisibility(View.INVISIBLE);
        nightCostDiscount50Layout.setVisibility(View.GONE);
        nightCostDiscount30Layout.setVisibility(View.VISIBLE);
        nightCostDiscount30ExitTimeText.setText(configInstance.m_exitTime30Str);
        nightCostDiscount30ExitText.setText(configInstance.m_exitText30Str);
    }

    private void showDiscount50() {
        if (MgrConfig.getInstance().m_MapMatchInfo.routeState != 0) {
            nightCostDiscount50Layout.setVisibility(View.GONE);
            return;
        }
        landAddressText.setVisibility(View.INVISIBLE);
        nightCostDiscount30Layout.setVisibility(View.GONE);
        nightCostDiscount50Layout.setVisibility(View.VISIBLE);
        nightCostDiscount50ExitTimeText.setText(configInstance.m_exitTime50Str);
    }

    private void updateGoalAddress() {

        // The goal name is read from the course info's goal record and uses the same size rules as
        // updateAddressText. An empty name keeps the previous text.
        LabelRecord goal = new LabelRecord();
        MgrConfigCourseInfo.getInstance().GetGoalPos(goal);

        String destination = goal.extra.name;
        if (!destination.isEmpty()) {
            if (configInstance.getLanguage() != 0) {
                if (landAddressText.getWidth() > 1000) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                } else if (!appSettings.isPortrait && destination.split(" ").length > 3) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
                } else if (!appSettings.isPortrait) {
                    landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);
                }
            } else {
                landAddressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            landAddressText.setText(destination);
        }
    }

    private String buildCurrentTimeText() {
        Calendar cal = Calendar.getInstance();
        // Turns the 24-hour clock into a 12-hour clock with no AM/PM marker. Examples: 13:05 gives
        // "01:05", 00:07 gives "12:07", and 09:45 stays "09:45".
        int hour_10 = cal.get(Calendar.HOUR_OF_DAY) / 10;
        int hour_01 = cal.get(Calendar.HOUR_OF_DAY) % 10;
        int min_10 = cal.get(Calendar.MINUTE) / 10;
        int min_01 = cal.get(Calendar.MINUTE) % 10;

        int curhour = ((hour_10 * 10) + hour_01);

        String currentTime = "";
        if (curhour >= 12) {
            hour_10 = (curhour % 12) / 10;
            hour_01 = (curhour % 12) % 10;

            if (hour_10 == 0 && hour_01 == 0) {
                hour_10 = 1;
                hour_01 = 2;
            }

            if (min_10 == 0) {
                currentTime = "" + hour_10 + hour_01 + ":0" + min_01;
            } else {
                currentTime = "" + hour_10 + hour_01 + ":" + min_10 + min_01;
            }
        } else {
            // Before noon, hour 0 becomes 12. The minutes are always two digits, because min_10 is
            // printed even when it is 0.
            if (hour_10 == 0 && hour_01 == 0) {
                hour_10 = 1;
                hour_01 = 2;
            }

            currentTime = "" + hour_10 + hour_01 + ":" + min_10 + min_01;
        }
        return currentTime;
    }

    private void setCurrentTimeText(String currentTime) {
        curTimeText.setText(currentTime);
    }

    private String buildDurationText() {
        // Like the arrival time, this falls back to the summary total when the remaining time is
        // 0.
        int durationSec = configInstance.m_stDriveInfo.location.remainTime;
        if (durationSec == 0) {
            durationSec = configInstance.m_stRGServiceData.summary.totalTime;
        }

        int durationMin = durationSec / 60;

        // Hours are taken modulo 24, so a duration of 25 h is shown as 1 h.
        int hour = (durationMin / 60) % 24;
        int hour_10 = hour / 10;
        int hour_01 = hour % 10;
        int min = durationMin % 60;
        int min_10 = min / 10;
        int min_01 = min % 10;

        String hourStr = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour);
        String timeStrEng = AtlanSmart.getStringRes(R.string.dur_min);
        String timeStr = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min2);
        String arrStr = AtlanSmart.getStringRes(R.string.routesummaryinfo_time);

        String remainTime = "";
        // Under one hour the minute label is dur_min, for example 2700 s gives "45" + dur_min +
        // suffix. With hours the label is routesummaryinfo_bottom_min2, for example 5400 s gives
        // "1" + hour label + "30" + min2 label + suffix. Minutes are not zero-padded after an
        // hour, so 1 h 5 min reads "1", the hour label, then "5".
        if (hour_10 == 0 && hour_01 == 0) {
            if (min_10 == 0) {
                remainTime = min_01 + timeStrEng + arrStr;
            } else {
                remainTime = "" + min_10 + min_01 + timeStrEng + arrStr;
            }
        } else {
            if (hour_10 == 0) {
                if (min_10 == 0) {
                    remainTime = hour_01 + hourStr + min_01 + timeStr + arrStr;
                } else {
                    remainTime = hour_01 + hourStr + min_10 + min_01 + timeStr + arrStr;
                }
            } else {
                if (min_10 == 0) {
                    remainTime = "" + hour_10 + hour_01 + hourStr + min_01 + timeStr + arrStr;
                } else {
                    remainTime = "" + hour_10 + hour_01 + hourStr + min_10 + min_01 + timeStr + arrStr;
                }
            }
        }
        return remainTime;
    }

    private void setDurationText(String remainTime) {
        int txtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_txt_size);

        SpannableString ssb = new SpannableString(remainTime);
        try {
            // With an hour label, the hour digits get the main size and bold, and the label gets
            // the smaller time size. The dur_min spans are added only if that label also occurs in
            // the text.
            if (remainTime.contains(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour))) {
                ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)), 0);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (remainTime.contains(AtlanSmart.getStringRes(R.string.dur_min))) {
                    ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)) + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour).length(),
                            remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)), 0);
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)) + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour).length(),
                            remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                int subTxtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_time_txt_size);
                ssb.setSpan(new AbsoluteSizeSpan(subTxtSize, false), remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)),
                        remainTime.indexOf(AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)) + AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour).length(), 0);

                if (remainTime.contains(AtlanSmart.getStringRes(R.string.dur_min))) {
                    ssb.setSpan(new AbsoluteSizeSpan(subTxtSize, false), remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)),
                            remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)) + AtlanSmart.getStringRes(R.string.dur_min).length() + AtlanSmart.getStringRes(R.string.routesummaryinfo_time).length(), 0);
                }
            } else {
                // Without an hour label, everything before dur_min is the bold number, and dur_min
                // plus the time suffix get the smaller size. A missing label makes indexOf return
                // -1; setSpan then throws, and the catch only logs the error.
                ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)), 0);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int subTxtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_time_txt_size);
                ssb.setSpan(new AbsoluteSizeSpan(subTxtSize, false), remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min))
                        , remainTime.indexOf(AtlanSmart.getStringRes(R.string.dur_min)) + AtlanSmart.getStringRes(R.string.dur_min).length() + AtlanSmart.getStringRes(R.string.routesummaryinfo_time).length(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        durTimeText.setText(ssb);
    }

    private void setDistanceText(String distance) {
        int txtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_txt_size);

        SpannableString ssb = new SpannableString(distance);
        try {
            // For km texts with a decimal point, the integer digits and the point get the main
            // size and the decimals a smaller one. Example: "12.3" plus the km label puts "12." at
            // the main size and "3" at the decimal size. The whole number is bold and the unit
            // gets the meter-unit size.
            if (distance.contains(AtlanSmart.getStringRes(R.string.unit_km))) {
                if (distance.contains(".")) {
                    ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, distance.indexOf(".") + 1, 0);
                    int decimalTxtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_decimal_txt_size);
                    ssb.setSpan(new AbsoluteSizeSpan(decimalTxtSize, false), distance.indexOf(".") + 1,
                            distance.length() - AtlanSmart.getStringRes(R.string.unit_km).length(), 0);
                } else {
                    ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, distance.length() - AtlanSmart.getStringRes(R.string.unit_km).length(), 0);
                }
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, distance.length() - AtlanSmart.getStringRes(R.string.unit_km).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                int subTxtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_meter_txt_size);
                ssb.setSpan(new AbsoluteSizeSpan(subTxtSize, false), distance.indexOf(AtlanSmart.getStringRes(R.string.unit_km)),
                        distance.indexOf(AtlanSmart.getStringRes(R.string.unit_km)) + AtlanSmart.getStringRes(R.string.unit_km).length(), 0);
            } else {
                // Otherwise the text is taken as metres, with the unit label at its end; the
                // number before it is bold and the label is smaller.
                ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, distance.length() - AtlanSmart.getStringRes(R.string.unit_m).length(), 0);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, distance.length() - AtlanSmart.getStringRes(R.string.unit_m).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                int subTxtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obbottombar_info_inside_meter_txt_size);
                ssb.setSpan(new AbsoluteSizeSpan(subTxtSize, false), distance.indexOf(AtlanSmart.getStringRes(R.string.unit_m)),
                        distance.indexOf(AtlanSmart.getStringRes(R.string.unit_m)) + AtlanSmart.getStringRes(R.string.unit_m).length(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        remainDistText.setText(ssb);
    }

    private String buildDistanceText() {
        String onlyNum = "";
        // Non-positive remaining distance falls back to the summary total, and a negative total is
        // clamped to 0 before rounding.
        int distm = configInstance.m_stDriveInfo.location.remainDistance;

        if (distm <= 0) {
            distm = configInstance.m_stRGServiceData.summary.totalDist;
        }

        if (distm < 0)
            distm = 0;

        // formatDistanceValue writes into the box whether the value is in kilometres. That choice
        // decides which unit label is appended, and setDistanceText splits the text on that same
        // label.
        BooleanBox isKm = new BooleanBox();
        distm = RouteTextFormatter.roundUpTo10m(distm);
        onlyNum = RouteTextFormatter.formatDistanceValue(distm, isKm);
        if (isKm.value)
            return onlyNum + AtlanSmart.getStringRes(R.string.unit_km);
        else
            return onlyNum + AtlanSmart.getStringRes(R.string.unit_m);
    }

    private void rerouteTask() {
        // Runs on the thread started by requestReroute. The dialog helper is the UI-thread variant
        // because of this. The result comes back through routeResultListener.
        appSettings.rerouteProgress = true;
        DialogManager.showInfoDialogOnUiThread();
        OverlayController.refreshHighway();
        RouteManager.Reroute(configInstance.m_nSelectRouteOption, routeResultListener);
    }

    public void requestReroute() {
        // isRerouting allows only one reroute at a time. routeResultListener clears it, so a
        // reroute whose result never arrives blocks later requests.
        if (appSettings.isRerouting) {
            return;
        }
        appSettings.isRerouting = true;
        new Thread(this::rerouteTask).start();
    }

    // Core nav overlay update.
    @Override
    public void onDestroyView() {
        // Despite its name, this method does the bar's regular refresh: the info texts, the
        // message and TPEG timers, the GPS voice check, and the report and menu auto-close.
        if (!loaded) {
            return;
        }

        tickToggle ^= true;

        updateCameraBar();

        // time based messages
        if (messageActive && ((System.currentTimeMillis() - messageTime) > MESSAGE_HIDE_DELAY)) {
            hideMessage();
        }

        if (routeNotiPending && ((System.currentTimeMillis() - routeNotiTime) > ROUTE_NOTI_DELAY)) {
            startTpegRoute();
        }

        if (tpegRouteActive && ((System.currentTimeMillis() - tpegRouteTime) > TPEG_ROUTE_RESET_DELAY)) {
            resetTpegRoute();
        }

        // The GPS check runs only when no message or TPEG step is pending, so its hiding of the
        // message background does not cut a chain short.
        if (!messageActive && !routeNotiPending && !tpegRouteActive) {
            checkVoiceGpsConnection();
        }

        if (configInstance.m_bErrorReportOpen) {
            // The report closes 5000 ms after its open animation ended. The menu closes 5000 ms
            // after its open animation started, unless a menu animation is running.
            if (System.currentTimeMillis() - errorReportOpenTime > 5000) {
                showErrorReport(false);
            }
        }

        if (configInstance.m_bMenuOpen) {
            if (System.currentTimeMillis() - menuOpenTime > 5000) {
                postHideSubMenu();
            }
        }
    }

    @Override
    public void onStatusUpdate(int nType) {
        // The theme is applied again only when the mode or the map view type has changed. nType 0
        // is night and sets the view model's night flag.
        if (dayNightMode != nType || configInstance.m_nMapModeViewType != lastMapMode) {
            if (nType == 0) {
                // night mode backgrounds
                if (appSettings.isPortrait) {
                    obbottomLayer.setBackgroundResource(R.drawable.n_drive_bottom_all_bg);
                } else {
                    // In landscape the bar and the address are separate layers, each with its own
                    // background; portrait uses one background for both.
                    obbottomLayer.setBackgroundResource(R.drawable.n_drive_bottom_left_bg);
                    addrLayer.setBackgroundResource(R.drawable.n_drive_bottom_right_bg);
                }
                subMenuLayer.setBackgroundResource(R.drawable.n_bottom_menu_bg);
                updateRouteIcons(nType);
                updateTextColors(nType);
                reportViewModel.isNight().set(true);
            } else {
                // day mode backgrounds
                if (appSettings.isPortrait) {
                    obbottomLayer.setBackgroundResource(R.drawable.drive_bottom_all_bg);
                } else {
                    obbottomLayer.setBackgroundResource(R.drawable.drive_bottom_left_bg);
                    addrLayer.setBackgroundResource(R.drawable.drive_bottom_right_bg);
                }
                subMenuLayer.setBackgroundResource(R.drawable.bottom_menu_bg);
                updateRouteIcons(nType);
                updateTextColors(nType);
                reportViewModel.isNight().set(false);
            }
            dayNightMode = nType;
            lastMapMode = configInstance.m_nMapModeViewType;
        }
    }


    private void startTpegRoute() {
        // Requests the TPEG route state and starts the 5500 ms window, after which resetTpegRoute
        // sets the state back to 0.
        configInstance.GetTPEGRouteState();
        routeNotiPending = false;
        tpegRouteActive = true;
        tpegRouteTime = System.currentTimeMillis();
    }

    private void resetTpegRoute() {
        configInstance.SetTPEGRouteState(0);
        configInstance.m_bTPEGRouteState = false;
        tpegRouteActive = false;
    }

    // Show a message for the given delay.
    private void showTimedMessage(int messageResId, long delayMs) {
        // Each call posts its own hide runnable on the background view. Earlier runnables are not
        // cancelled.
        messageText.setText(messageResId);
        messageBackground.setVisibility(View.VISIBLE);
        timedMessageVisible = true;

        messageBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageBackground.setVisibility(View.GONE);
                timedMessageVisible = false;
            }
        }, delayMs);
    }

    private void hideMessage() {
        // Hiding a message is what starts the TPEG step: routeNotiPending and its timestamp are
        // set here.
        messageBackground.setVisibility(View.GONE);
        messageActive = false;
        routeNotiPending = true;
        routeNotiTime = System.currentTimeMillis();
    }

    public void showMessage(String msg) {

        // A new message is dropped while any message is on screen or still active.
        if (messageBackground.getVisibility() == View.VISIBLE || messageActive) {
            return;
        }

        // speed holds the remaining distance, or the route total when nothing remains. Messages
        // are dropped when that value is below 160.
        int speed = (configInstance.m_stDriveInfo.location.remainDistance > 0) ? configInstance.m_stDriveInfo.location.remainDistance
                : configInstance.m_stRGServiceData.summary.totalDist;

        if (speed < 160) {
            return;
        }

        messageBackground.setVisibility(View.VISIBLE);
        messageBackground.bringToFront();

        message = msg;
        messageText.setText(msg);
        messageBackground.setVisibility(View.VISIBLE);
        // messageTime starts the MESSAGE_HIDE_DELAY countdown that onDestroyView checks.
        messageActive = true;
        messageTime = System.currentTimeMillis();
    }

    @Override
    public void clearData() {
        // Does nothing before attachTo. Otherwise it undoes what attachTo set up, so a later
        // attachTo can start over.
        if (!loaded) {
            return;
        }

        recycleViewDrawables(contentView);
        recycleViewDrawables(obbottombarLayout);


        // Clearing the queue and setting the handler to null stops the rotation ring, including a
        // task that is already running, since each task checks the handler first.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // suppressed is reset in case a menu animation was cut off, so menu requests work again
        // after the next attach.
        suppressed = false;
        reportViewModel.isActive().set(false);
        reportViewModel.isDetailOpen().set(false);
        AtlanSmart.mainFrame.setMoveDriveListener(null);

        loaded = false;
    }

    public void setLayoutsVisible(boolean visible) {
        if (visible) {
            // INVISIBLE keeps both layers' space in the layout while they are hidden.
            bottomAllLayout.setVisibility(View.VISIBLE);
            addrLayer.setVisibility(View.VISIBLE);
        } else {
            bottomAllLayout.setVisibility(View.INVISIBLE);
            addrLayer.setVisibility(View.INVISIBLE);
        }
    }

    /** The layout last applied by applyLayoutHeights: 1 full, 2 compact all-route, 0 before either. */
    private int layoutMode = 0;

    public int getMode() {
        return layoutMode;
    }

    void applyLayoutHeights(int mode) {

        // Mode 2 uses the all-route height, centres the info layer vertically and moves it 5dp
        // down. Mode 1 uses the bar height plus the address height, aligns the info layer to the
        // bottom and removes the offset. Each rule is removed before the other is added, so both
        // never apply at once.
        RelativeLayout.LayoutParams barLayoutParams = (RelativeLayout.LayoutParams) obbottomLayer.getLayoutParams();
        RelativeLayout.LayoutParams infoLayerParams = (RelativeLayout.LayoutParams) infoLayer.getLayoutParams();

        if (mode == 2) {
            barLayoutParams.height = resources.getDimensionPixelSize(R.dimen.obbottombar_allroute_mode_height);
            infoLayerParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            infoLayerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            infoLayer.setTranslationY(AtlanSmart.getDimensionRes(R.dimen.dp5));
            layoutMode = mode;
        } else if (mode == 1) {
            barLayoutParams.height = resources.getDimensionPixelSize(R.dimen.obbottombar_height) + resources.getDimensionPixelSize(R.dimen.obbottom_address_height);
            infoLayerParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            infoLayerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            infoLayer.setTranslationY(AtlanSmart.getDimensionRes(R.dimen.dp0));
            layoutMode = mode;
        }

        // Any other mode sets the current params again unchanged and leaves layoutMode as it was.
        obbottomLayer.setLayoutParams(barLayoutParams);
        infoLayer.setLayoutParams(infoLayerParams);
    }

    public void showReportNoti(boolean highlight, int resId) {
        // Highlighted notices use the string as it is, in bold. Others have their line breaks
        // replaced by spaces and use normal weight. Both use 17dp text and then run the fade-in,
        // which schedules its own fade-out.
        if (highlight) {
            reportNotiText.setText(resId);
            reportNotiText.setTypeface(reportNotiText.getTypeface(), Typeface.BOLD);
            reportNotiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            String info = AtlanSmart.getStringRes(resId);
            info = info.replace("\n", " ");
            reportNotiText.setTypeface(reportNotiText.getTypeface(), Typeface.NORMAL);
            reportNotiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            reportNotiText.setText(info);
        }
        reportNotiLayout.setBackgroundResource(R.drawable.bottom_noti_r);

        reportNotiLayout.startAnimation(notiFadeInAnim);
    }

    public void showNotiText(int headerStrId, int bodyStrId) {
        String headerStr = AtlanSmart.appContext.getResources().getString(headerStrId);
        String bodyStr = AtlanSmart.appContext.getResources().getString(bodyStrId);
        // Portrait puts the header on its own line at 19dp; landscape joins header and body with a
        // space. The header is bold in both.
        String reportInfo = AppState.getInstance().isPortrait ? (headerStr + "\n" + bodyStr) : (headerStr + " " + bodyStr);
        SpannableString ssb = new SpannableString(reportInfo);
        if (AppState.getInstance().isPortrait) {
            int txtSize = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp19);
            ssb.setSpan(new AbsoluteSizeSpan(txtSize, false), 0, headerStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, headerStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportNotiText.setText(ssb);
        reportNotiLayout.setBackgroundResource(R.drawable.bottom_noti_b);
        reportNotiLayout.setVisibility(View.VISIBLE);
        reportNotiLayout.startAnimation(notiFadeInAnim);
    }

    public void showErrorReport(boolean isOpen) {
        if (!loaded) {
            return;
        }

        // Opening only starts the animation, and its listener does the layout and the flags.
        // Landscape also brings the panel to the front at once.
        if (isOpen) {
            errorReport.getRoot().startAnimation(errorReportOpenAnim);
            if (!AppState.getInstance().isPortrait) {
                errorReport.getRoot().bringToFront();
            }
        } else {
            // Closing is immediate, without animation. It clears the view model flags and the open
            // flag, and in portrait shows the bar layer that opening made INVISIBLE.
            reportViewModel.isReportOpen().set(false);
            reportViewModel.getNewReportVisible().set(false);
            configInstance.m_bErrorReportOpen = false;
            if (AppState.getInstance().isPortrait) {
                obbottomLayer.setVisibility(View.VISIBLE);
            }
        }
    }

    RelativeLayout getObbottomLayerInstance() {
        return obbottomLayer;
    }

    LinearLayout getSubMenuLayer() {
        return subMenuLayer;
    }

    public void postHideSubMenu() {
        // Requests during a menu animation are dropped, not queued. The hide itself is posted to
        // the UI thread because callers include the reroute callbacks.
        if (suppressed) {
            return;
        }
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> hideSubMenu());
    }

    private void hideSubMenu() {
        // Only a visible menu is closed. The view stays visible until the close animation ends,
        // and m_bMenuOpen clears at once.
        if (subMenuLayer.getVisibility() == View.VISIBLE) {
            subMenuLayer.startAnimation(menuCloseAnim);
            configInstance.m_bMenuOpen = false;
            updateMenuIcon(false);
            // With stopovers, navigation is set active again, undoing what showSubMenu did.
            if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
                OverlayController.setNavigationActive(true);
            }
        }
    }

    private void postShowSubMenu() {
        if (suppressed) {
            return;
        }
        ((Activity) AtlanSmart.appContext).runOnUiThread(() -> showSubMenu());
    }

    private void showSubMenu() {
        // The menu's open animation makes it visible, and the bar moves to the front so the menu
        // is drawn above other overlays.
        if (subMenuLayer.getVisibility() != View.VISIBLE) {
            subMenuLayer.startAnimation(menuOpenAnim);
            configInstance.m_bMenuOpen = true;
            updateMenuIcon(true);
            contentView.bringToFront();
            // The panels hidden here are restored by the close animation's end handler, under that
            // handler's conditions. Map view type 4 keeps its bottom panel while the menu is open.
            if (configInstance.m_nMapModeViewType != 4) {
                OverlayController.setBottomPanelShown(false);
            }
            controlView.setFloatingButtonsVisible(false);
            controlView.setInfoPanelVisible(false);
            controlView.setBottomBarVisible(false);
            // Stopping a running countdown also restamps lastInteractionTime.
            if (controlView.isCountdownRunning()) {
                BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
                controlView.hideCountdown();
            }
            if (MgrConfigCourseInfo.getInstance().GetMidWayCount() > 0) {
                OverlayController.setNavigationActive(false);
            }
            appSettings.allRouteShown = false;
        }
    }

    private final RouteManager.RouteResultListener routeResultListener = new RouteManager.RouteResultListener() {
        @Override
        public void onRouteResult(boolean success, boolean isReRouteOptionShow, int code) {
            // May run off the UI thread. It shows the progress dialog and then dismisses it at
            // once, clears the reroute cache and state, and clears isRerouting so that a new
            // reroute can be requested. The result is then handed to the UI thread.
            appSettings.rerouteProgress = true;
            DialogManager.showInfoDialogOnUiThread();
            OverlayController.refreshHighway();
            appSettings.rerouteProgress = false;
            DialogManager.dismissAllOnUiThread();
            appSettings.rerouteCache.clear();
            RerouteState.reset();
            appSettings.isRerouting = false;

            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> applyRouteResult(code));
        }

        private void applyRouteResult(int code) {
            // Every result first closes the menu, resets the touch state and leaves drive mode,
            // whether or not it then reports an error.
            postHideSubMenu();
            controlView.setObTouchState(false, null);
            OverlayController.setDriveMode(false);

            // Codes 820–823 are not treated as errors here. In truck mode with option 131072, a
            // reroute with option 524288 is tried on a background thread; its non-zero result is
            // reported and a zero one continues as a success. In every other case these codes
            // continue as a success.
            if (code == 820 || code == 821 || code == 822 || code == 823) {
                if (configInstance.naviMode.getCurrType() == NaviModeType.TRUCK) {
                    if (configInstance.m_nSelectRouteOption == 131072) {
                        // The retry blocks, so it runs on its own thread. A zero result goes
                        // through this method again with code 0, while a non-zero result is shown
                        // as an error.
                        new Thread(() -> {
                            int retry = RouteManager.Reroute(524288);
                            ((Activity) AtlanSmart.appContext).runOnUiThread(() -> {
                                if (retry != 0) {
                                    UIAlertMessage.RouteSeachResultError(retry);
                                } else {
                                    applyRouteResult(0);
                                }
                            });
                        }).start();
                        return;
                    }
                }
            } else if (code != 0) {
                UIAlertMessage.RouteSeachResultError(code);
                return;
            }

            // On success the route data for the new route is reloaded: truck limits, safety info,
            // link count and link info.
            configInstance.GetTruckLimitCateData();
            configInstance.GetSafeInfo();
            configInstance.GetTotalLinkCount();
            configInstance.GetRouteLinkInfo();

            // Map view type 4 restarts the map manager; other types open the all-route menu.
            if (configInstance.m_nMapModeViewType != 4) {
                OverlayController.applyAllRouteMenu(true, true);
            } else {
                MapManager.getInstance().startWithFlags(true, true);
            }
            ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).findViaIndexOnRoute();
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Any tap first resets an open navi panel. In map view type 4 it also stops a running
            // countdown and restamps the last interaction time.
            if (OverlayController.isNaviPanelOpen()) {
                OverlayController.resetPanel();
            }

            if (configInstance.m_nMapModeViewType == 4) {
                if (controlView.isCountdownRunning()) {
                    BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
                    controlView.hideCountdown();
                }
            }

            switch (v.getId()) {

                case R.id.rl_left_info: {
                    // Toggles 0 and 1 (0 → 1 → 0) and redraws at once, without waiting for the
                    // next update.
                    leftInfoIndex++;
                    if (leftInfoIndex > 1) {
                        leftInfoIndex = 0;
                    }

                    updateCameraBar();
                    break;
                }
                case R.id.rl_right_info: {
                    rightInfoIndex++;
                    if (rightInfoIndex > 1) {
                        rightInfoIndex = 0;
                    }

                    updateCameraBar();
                    break;
                }
                case R.id.reroute_btn: {
                    // A reroute starts only when none is running, the map view type is not 4, and
                    // both GPS and network pass their checks. The progress flag and dialog are set
                    // here on the UI thread as well.
                    if (!appSettings.isRerouting && configInstance.m_nMapModeViewType != 4
                            && DialogManager.checkGpsEnabled() && DialogManager.checkNetworkConnected()) {
                        Natives.JNIMgrConfig(null, 135, null);
                        requestReroute();
                        appSettings.rerouteProgress = true;
                        DialogManager.showInfoDialogOnUiThread();
                    }
                    break;
                }
                case R.id.menu_btn_icon: {
                    // The same icon toggles the menu. Button states are refreshed each time it
                    // opens.
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        postHideSubMenu();
                    } else {
                        postShowSubMenu();
                        updateSubMenuButtons();
                    }
                    break;
                }
                case R.id.search: {
                    // The search, all-route, other-route, cancel and environment setting actions
                    // work only while the menu is visible. Taps on a hidden menu do nothing.
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        postHideSubMenu();

                        appSettings.searchFromDrive = true;
                        appSettings.searchFromMap = false;
                        AppNavigator.getInstance().handleEvent(60);
                    }
                    break;
                }
                case R.id.allroute: {
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        configInstance.GetReRouteFlag();

                        // All-route is blocked while guidance status is 1. Otherwise the current
                        // scale distance is saved before the map refresh.
                        if (MgrConfig.getInstance().m_stDriveInfo.guidance.status != 1) {
                            Natives.JNIMgrConfig(null, 135, null);
                            appSettings.allRouteRequested = true;
                            int maxHeight = ModuleDraw.getInstance().getScaleDistance();
                            ModuleDraw.getInstance().setSaveScale(maxHeight);
                            OverlayController.refreshMapView();
                            postHideSubMenu();

                            if (configInstance.m_nMapModeViewType == 4) {
                                configInstance._isReRouteReq = false;
                            }

                            if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                                DriveChapter driveChapter = (DriveChapter) AppNavigator.getInstance().getCurrentChapter();

                                BaseChapterActivity.timestampB = System.currentTimeMillis();
                                // In state 3 and portrait, the bar's full background is restored
                                // for the current day or night mode.
                                if (appSettings.isPortrait) {
                                    if (ServerConfig.getDayNightMode() == 0) {
                                        obbottomLayer.setBackgroundResource(R.drawable.n_drive_bottom_all_bg);
                                    } else {
                                        obbottomLayer.setBackgroundResource(R.drawable.drive_bottom_all_bg);
                                    }

                                }
                            }

                            controlView.setObTouchState(false, null);
                            OverlayController.setDriveMode(false);
                            // If the all-route menu is closed and a reroute was requested, or if
                            // the menu is already open, guidance ends. Otherwise the all-route
                            // menu opens.
                            if (!configInstance._isAllRouteMenuOpen) {
                                if (configInstance._isReRouteReq) {
                                    controlView.endRouteGuide(true);
                                } else {
                                    OverlayController.setAllRouteMenuOpen(true);
                                }
                            } else {
                                controlView.endRouteGuide(true);
                            }
                        }
                    }
                    break;
                }
                case R.id.otherroute: {
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        if (!appSettings.isRerouting) {
                            configInstance.GetReRouteFlag();
                            // The route option dialog opens only when no reroute is running and
                            // guidance status is not 1.
                            if (MgrConfig.getInstance().m_stDriveInfo.guidance.status != 1) {
                                postHideSubMenu();
                                controlView.showRouteOptionDialog();
                            }
                        }
                    }
                    break;
                }
                case R.id.waypoint: {
                    // Unlike the menu actions, the waypoint action does not need the menu to be
                    // visible.
                    configInstance.GetReRouteFlag();
                    if (MgrConfig.getInstance().m_stDriveInfo.guidance.status != 1) {

                        RouteManager.RouteResultListener mReRouteOptionListener = new RouteManager.RouteResultListener() {
                            @Override
                            public void onRouteResult(boolean success, boolean isReRouteOptionShow, int code) {
                                // On success: the stopover-cancelled message is shown, the chapter
                                // list is rebuilt, safety info is reloaded, a truck limit popup
                                // appears if a limit applies, and the via index is found.
                                if (success) {
                                    NaviBottomBar.getInstance().showStopoverCancelled();
                                    configInstance.m_bDisabledRecommRoute1 = false;
                                    RouteChapterManager.getInstance().buildChapterList(0, false);

                                    configInstance.GetSafeInfo();
                                    TruckLimitInfo info = appSettings.getTruckLimitInfo();
                                    if (info.getLimit()) {
                                        PopupManager.getInstance().showTruckLimitPopup(info);
                                    }
                                    ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).findViaIndexOnRoute();
                                } else {
                                    // On failure the negated code is reported. If stopovers exist,
                                    // they are all deleted, restored from backup, flagged again
                                    // one by one, and a reroute is run without a listener. With no
                                    // stopovers the route is cancelled and event 120 is sent.
                                    UIAlertMessage.RouteSeachResultError(code * (-1));

                                    if (MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() > 0
                                            || MgrConfigCourseInfo.getInstance().m_TempMultiStopoverInfo.size() > 0) {
                                        MgrConfigCourseInfo.getInstance().DeleteMidWayAll();
                                        MgrConfigCourseInfo.getInstance().RestoreMultiStopoverInfo();
                                        for (int i = 0; i < MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size(); i++) {
                                            MgrConfigCourseInfo.getInstance().SetViaFlagbyWorldpoint(i, MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(i), null, 0);
                                        }
                                        RouteManager.Reroute(MgrConfig.getInstance().m_nSelectRouteOption, null);
                                    } else {
                                        AppState.getInstance().searchFromDrive = false;
                                        AppState.getInstance().searchFromMap = false;
                                        AppNavigator.getInstance().handleEvent(120);
                                        RouteManager.getRouteResult(code, isReRouteOptionShow, 0, null);
                                        RouteManager.CancelRoute();
                                        configInstance.setValidServiceData(0);
                                    }
                                }
                            }
                        };

                        postHideSubMenu();
                        // With more than one stopover, the user picks in a delete popup; otherwise
                        // the reroute starts at once.
                        if (MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() > 1) {
                            PopupManager.getInstance().showDeleteStopoverPopup(mReRouteOptionListener);
                        } else
                            OverlayController.rerouteAsync(mReRouteOptionListener);
                    }
                    break;
                }
                case R.id.report: {
                    // The report panel stays closed while the server state is busy, matching the
                    // dimmed button.
                    if (!SingleSignOnManager.Companion.getInstance().isServerStateBusy()) {
                        showErrorReport(true);
                    }
                    break;
                }
                case R.id.cancel: {
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        // Cancelling clears the course items and both backups, cancels the route,
                        // and sends event 120. It also stops radios, resets location sharing, and
                        // sets the routing task id to -1.
                        postHideSubMenu();

                        MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();
                        courseInfo.ClearAllItem();
                        courseInfo.ClearBackupItemBackup();
                        courseInfo.ClearBackupItem();

                        RouteManager.CancelRoute();
                        configInstance.setValidServiceData(0);
                        OverlayController.setAllRouteMenuOpen(false);
                        MgrConfig.getInstance().isContinuousRG = false;

                        AppNavigator.getInstance().handleEvent(120);
                        RadiosManager.Companion.getInstance().stopAll();
                        LocationShareManager.Companion.getInstance().resetAll();
                        TspManager.Companion.getInstance().setRoutingTaskId(-1);
                    }
                    // These two steps run even when the menu is hidden, so route markers are
                    // cleared on every cancel tap.
                    appSettings.routeMarkerList.clear();
                    OverlayController.rerouteDefault();
                    break;
                }
                case R.id.envsetting: {
                    if (subMenuLayer.getVisibility() == View.VISIBLE) {
                        // The menu closes before event 108 is sent.
                        postHideSubMenu();
                        AppNavigator.getInstance().handleEvent(108);
                    }
                    break;
                }
            }
        }
    };

}
