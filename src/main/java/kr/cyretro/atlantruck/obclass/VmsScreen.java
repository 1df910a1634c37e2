/*
 * Shows a sliding notice panel over the map and links it to map camera moves and native voice
 * output. When a guide is flagged ready in the shared VMSMessage, onDestroyView pulls the pending
 * data, fills the list adapter through addVmsItems and calls showNotice, which fills texts and
 * icons, slides the panel up and schedules hideRunnable to slide it down after 20 seconds. Taps
 * switch between the compact layout and the detail layout, and applyState either animates the
 * camera toward a selected list item or returns it to the matched vehicle position. attachTo must
 * run before a notice is shown, since it creates the handler, hide runnable and adapter that the
 * other methods use.
 */
package kr.cyretro.atlantruck.obclass;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.basechapter.ObservableController;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.jni.VMSMessage;
import kr.cyretro.atlantruck.listview.VmsListAdapter;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.PositionInfo;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

public class VmsScreen extends ChapterViewBase implements ObservableScrollViewCallbacks
{
    private static final int MODE_GUIDE = 5;
    private static final int MODE_ALERT = 6;

    /**
     * Held weakly so the screen can be collected when nothing else holds it; getInstance builds a
     * fresh one in that case.
     */
    private static WeakReference<VmsScreen> instance;


    /**
     * True while the panel is slid up and false after it slides down; attachTo copies a true value
     * back into VMSMessage so onDestroyView will process the stored notice again.
     */
    private boolean guideReady = false;

    private RelativeLayout rootView;

    TouchInterceptionFrameLayout scrollWrapper;
    ObservableListView listView;

    private LinearLayout layout;
    private RelativeLayout detailLayout;
    private TextView aboutText;
    private TextView stringText;
    private TextView typeText;
    private View spacerTop;
    private ImageView warningImage;
    private ImageView btnImage;

    private LinearLayout providerExLayout;
    private LinearLayout providerSisulLayout;

    private LinearLayout layoutDetail;
    private TextView summaryText;
    private View spacerBottom;
    private ImageView btnDetailImage;

    public VmsListAdapter adapter;


    /**
     * Created lazily in attachTo and set back to null in clearData, so showNotice and the click
     * handlers rely on attachTo having run first.
     */
    private Handler handler;
    private Runnable hideRunnable;

    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.vms_layout:
                    // a tap on the fully shown panel hides it before the timeout
                    if (layout.getTranslationY() == 0)
                    {
                        handler.removeCallbacks(hideRunnable);
                        animateToBottom();
                    }
                    break;
                // Leaves detail map mode with index -1 (no selection), then hides the panel only
                // if it is fully shown.
                case R.id.vms_layout_detail:
                    applyState(false, -1);
                    if (layout.getTranslationY() == 0)
                    {
                        handler.removeCallbacks(hideRunnable);
                        animateToBottom();
                    }
                    break;

                // Swaps to the detail layout and cancels the auto-hide, so the detail view stays
                // until the user closes it; the map is focused on the first list item.
                case R.id.vms_btn:
                case R.id.vms_detail:
                    layout.setVisibility(View.GONE);
                    layoutDetail.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideRunnable);
                    animateToTop();
                    applyState(true, 0);
                    break;
                // animateToBottom also empties the adapter, and applyState(false, -1) then returns
                // the map to the vehicle position.
                case R.id.vms_btn_detail:
                case R.id.vms_detail_detail:
                    animateToBottom();
                    applyState(false, -1);
                    break;
            }
        }
    };


    private final VMSMessage vmsMessage = VMSMessage.getInstance();
    private final MgrConfig config = MgrConfig.getInstance();
    private final MapManager navigationManager = MapManager.getInstance();



    private final AppState modeManager = AppState.getInstance();
    private final NaviBottomBar voiceController = NaviBottomBar.getInstance();
    private final ModuleDraw routeDrawer = ModuleDraw.getInstance();



    private final MgrConfigCourseInfo courseInfo = MgrConfigCourseInfo.getInstance();

    /**
     * Only inflates and looks up views; listeners, handler and adapter are set up later in
     * attachTo.
     */
    private VmsScreen()
    {
        initViews();
    }


    /**
     * Under the class lock, reuses the live instance or creates a new one, and registers it with
     * ComponentManager on every call until attachTo has set loaded.
     */
    public static VmsScreen getInstance()
    {
        VmsScreen screen;
        synchronized (VmsScreen.class)
        {
            screen = instance == null ? null : instance.get();
            if (screen == null)
            {
                screen = new VmsScreen();
                instance = new WeakReference<>(screen);
            }

            if (!screen.loaded)
            {
                ComponentManager.register(screen);
            }
        }
        return screen;
    }


    /**
     * Reports true only when a reference exists and its screen has not been collected; never
     * creates an instance.
     */
    public static boolean hasInstance()
    {
        synchronized (VmsScreen.class)
        {
            if (instance == null)
            {
                return false;
            }
            if (instance.get() == null)
            {
                return false;
            }
            return true;
        }
    }


    @SuppressLint("InflateParams")
    @Override
    public void initViews()
    {
        // Inflated without a parent; attachTo adds it with match-parent layout params.
        contentView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.ob_vms, null);

        rootView = contentView.findViewById(R.id.ob_vms);

        layout = contentView.findViewById(R.id.vms_layout);
        detailLayout = contentView.findViewById(R.id.vms_detail);
        aboutText = contentView.findViewById(R.id.vms_string_about);
        stringText = contentView.findViewById(R.id.vms_string);
        typeText = contentView.findViewById(R.id.vms_string_type);
        spacerTop = contentView.findViewById(R.id.space1);
        warningImage = contentView.findViewById(R.id.vms_warning_img);
        btnImage = contentView.findViewById(R.id.vms_btn);

        providerExLayout = contentView.findViewById(R.id.vms_provider_ex);
        providerSisulLayout = contentView.findViewById(R.id.vms_provider_sisul);

        layoutDetail = contentView.findViewById(R.id.vms_layout_detail);

        summaryText = contentView.findViewById(R.id.vms_summary);
        spacerBottom = contentView.findViewById(R.id.space2);
        btnDetailImage = contentView.findViewById(R.id.vms_btn_detail);

        scrollWrapper = contentView.findViewById(R.id.scroll_wrapper);
        listView = contentView.findViewById(R.id.vms_listview_info);
    }

    @Override
    public void attachTo(ViewGroup parent)
    {
        try
        {
            // Removing first keeps a repeated attach to the same parent from adding the view
            // twice; if the view still belongs to another parent, addView throws
            // IllegalStateException and the catch detaches it from that parent before retrying.
            parent.removeView(contentView);
            parent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e)
        {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            parent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // setupListView binds whatever the adapter field holds at this point; showNotice binds the
        // list again to the adapter created below.
        setupListView();
        setClickListeners();

        if (handler == null)
        {
            handler = new Handler();
        }

        if (hideRunnable == null)
        {
            hideRunnable = this::onHideTimeout;
        }

        if (guideReady)
        {
            vmsMessage.setIsGuideReady(true);
        }

        // A new adapter on each attach, so items added before an earlier attach are not kept.
        adapter = new VmsListAdapter(AtlanSmart.appContext, R.layout.vms_list_item);

        loaded = true;
    }

    /**
     * Cancels a pending auto-hide and drops the handler and runnable, so the next attachTo creates
     * fresh ones.
     */
    @Override
    public void clearData()
    {
        if (handler != null && hideRunnable != null)
        {
            handler.removeCallbacks(hideRunnable);

            handler = null;
            hideRunnable = null;
        }


        recycleViewDrawables(contentView);
        recycleViewDrawables(rootView);
    }

    /**
     * Consumes the pending notice only after attachTo has run: list items are added only when
     * there are entries and the guide type is 0, the notice itself is always shown, and the ready
     * flag is cleared so the same data is not processed twice.
     */
    @Override
    public void onDestroyView()
    {
        if (!loaded)
        {
            return;
        }

        if (vmsMessage.getIsGuideReady())
        {
            if (vmsMessage.getVMSCount() > 0 && vmsMessage.getEventGuideType() == 0)
            {
                addVmsItems(
                        vmsMessage.getVMSCount(),
                        vmsMessage.getVMSDist(),
                        vmsMessage.getVMSType(),
                        vmsMessage.getVMSPoiX(),
                        vmsMessage.getVMSPoiY(),
                        vmsMessage.getVMSTpegID(),
                        vmsMessage.getVMSMsg()
                );
            }

            showNotice(
                    vmsMessage.getEventType(),
                    vmsMessage.getProviderCd(),
                    vmsMessage.getStrMessage(),
                    vmsMessage.getStrMessageType(),
                    vmsMessage.getStrSummaryMessage(),
                    vmsMessage.getEventGuideType()
            );

            vmsMessage.setIsGuideReady(false);
        }
    }





    private void setupListView()
    {
        listView.setScrollViewCallbacks(this);

        listView.setAdapter(adapter);
        listView.setSelection(0);

        // Both layouts start pushed down by the visible height, so they are hidden until
        // animateToTop slides them to 0.
        layout.setTranslationY(ObservableController.getVisibleHeight());
        layoutDetail.setTranslationY(ObservableController.getVisibleHeight());

        // Selector and background drawables depend on the engine status reported by ServerConfig.
        if(ServerConfig.getEngineStatus() == 0)
        {
            listView.setSelector(R.drawable.over_bg_9);
            listView.setBackgroundResource(R.drawable.n_vms_list_bg_9);
        }
        else
        {
            listView.setSelector(R.drawable.vms_notice_list_bg_9);
            listView.setBackgroundResource(R.drawable.vms_list_bg);
        }
    }

    private void setClickListeners()
    {
        layout.setOnClickListener(clickListener);
        btnImage.setOnClickListener(clickListener);
        layoutDetail.setOnClickListener(clickListener);
        btnDetailImage.setOnClickListener(clickListener);

        if (listView != null)
        {
            listView.setOnItemClickListener(this::onItemClick);
        }
    }

    /**
     * Selecting a row enters detail map mode for that row and keeps it selected in the list.
     */
    private void onItemClick(AdapterView parent, View view, int position, long l)
    {
        applyState(true, position);
        listView.setSelection(position);
    }

    /**
     * Posted by showNotice; the null check skips the slide when clearData has already run.
     */
    private void onHideTimeout()
    {
        if (handler != null)
        {
            animateToBottom();
        }
    }

    /**
     * Slides both layouts from the visible height to 0 over one second; guideReady and the native
     * voice mode change at once, not when the animation ends.
     */
    private void animateToTop()
    {
        ValueAnimator animation = ValueAnimator.ofFloat(ObservableController.getVisibleHeight(), 0).setDuration(1000);
        animation.addUpdateListener(this::onHideAnimationUpdate);
        animation.start();

        guideReady = true;
        sendVoiceMode(true);
    }

    private void animateToBottom()
    {
        // Starts from the panel's current offset, so a partly shown panel keeps moving down
        // without a jump.
        ValueAnimator animation = ValueAnimator.ofFloat(layout.getTranslationY(), ObservableController.getVisibleHeight()).setDuration(1000);
        animation.addUpdateListener(this::onShowAnimationUpdate);

        animation.start();

        // Items are cleared as the slide begins, not after it ends.
        adapter.clearItems();

        guideReady = false;
        sendVoiceMode(false);
    }


    /**
     * Run after the camera animation to set the final rotation and center.
     */
    private void setRouteProgress(float angle, FixedPoint point)
    {
        routeDrawer.setMapRotation(angle);
        routeDrawer.setMapCenter(point);
    }

    /**
     * With isDetail true it focuses the map on list item selectedIndex; with false it restores the
     * bottom bar and returns the map to the vehicle position at a middle scale.
     */
    private void applyState(boolean isDetail, int selectedIndex)
    {

        voiceController.setLayoutsVisible(!isDetail);

        // In landscape the bottom menu stays hidden in both modes.
        if(appSettings.isPortrait)
        {
            voiceController.setBottomMenuVisible(!isDetail);
        }
        else
        {
            voiceController.setBottomMenuVisible(false);
        }

        // Vertical rotation offset target: in active mode more list items push it lower, e.g. 1
        // item gives 0.55, 3 give 0.65 and 5 give 0.75; otherwise 0.5. modeManager.active is read
        // here, before setActiveMode changes it further down.
        float centerYArray;
        if (modeManager.active)
        {
            int count = adapter.getCount();
            if (count == 1)
            {
                centerYArray = 0.55f;
            } else if (count == 2 || count == 3)
            {
                centerYArray = 0.65f;
            } else
            {
                centerYArray = 0.75f;
            }
        } else
        {
            ModuleDraw.getInstance().updateTouchFeedback((int) AtlanSmart.getDimensionRes(R.dimen.dp306));
            centerYArray = 0.5f;
        }

        if (isDetail)
        {
            OverlayController.setViewMode(2);

            routeDrawer.setMapModeViewType(5);
            modeManager.setActiveMode(1);

            final PositionInfo location = adapter.getItem(selectedIndex);
            // The corner index comes from findGuidePointIndex, which matches the item's key
            // against route data.
            final FixedPoint guidePoint = new FixedPoint(config.m_stRGServiceData.corners[findGuidePointIndex(selectedIndex)]);
            // convert the item's coordinates to the map's fixed-point units
            final FixedPoint itemPoint = new FixedPoint((int) (location.getXCoord() * 524288.0), (int) (location.getYCoord() * 524288.0));

            // Distance from the vehicle to the guide point minus distance to the item; e.g. 3000
            // and 1200 give 1800, so the item is nearer and the bearing runs from the item toward
            // the guide point.
            int int_Distance = courseInfo.GetDistanceTwoPoint(
                    config.m_MapMatchInfo.position,
                    guidePoint
            ) - courseInfo.GetDistanceTwoPoint(config.m_MapMatchInfo.position, itemPoint);

            float bearingAngle;
            if (int_Distance > 0)
            {
                bearingAngle = routeDrawer.getAngleBetween(itemPoint, guidePoint);
            } else if (int_Distance < 0)
            {
                bearingAngle = routeDrawer.getAngleBetween(guidePoint, itemPoint);
            } else
            {
                // Equal distances return before any selection or camera change, although the
                // bottom bar, view mode and active mode have already been set above.
                return;
            }

            // Choosing the already selected item changes nothing further.
            if (selectedIndex == adapter.getSelectedPosition())
            {
                return;
            }

            if (adapter.getSelectedPosition() == -1)
            {
                adapter.setSelectedPosition(0);
            }

            routeDrawer.requestCenterPoint(guidePoint);
            routeDrawer.refresh();

            // Travel time grows in steps with the distance between guide point and item, e.g. 1200
            // gives 1700 ms and 4999 gives 2000 ms.
            int distanceToMove = Math.abs(courseInfo.GetDistanceTwoPoint(guidePoint, itemPoint));

            long duration;
            if (distanceToMove < 500)
            {
                duration = 1500;
            } else if (distanceToMove < 1500)
            {
                duration = 1700;
            } else if (distanceToMove < 5000)
            {
                duration = 2000;
            } else
            {
                duration = 2500;
            }

            sendVoiceData(true, selectedIndex);
            adapter.setSelectedPosition(selectedIndex);
            // Waits 50 ms past the animation time so the final rotation and center are applied
            // after the camera has settled.
            new Handler().postDelayed(() -> setRouteProgress(bearingAngle, itemPoint), duration + 50);

            // Scale, center, heading and tilt animations are queued here; refreshAnimations at the
            // end of the method passes them on.
            navigationManager.addAnimFlags(30);
            navigationManager.setAnimation(4, 0, duration, routeDrawer.getScaleDistance(), 14999);
            navigationManager.setRouteAnimation(2, 0, duration, routeDrawer.getMapCenterPoint(), itemPoint);
            navigationManager.setAnimation(16, 0, duration, routeDrawer.fetchHeadingAngle(), bearingAngle);
            navigationManager.setAnimation(8, 0, duration, routeDrawer.getMapVAngle(), 5.F);

            // The offset animation is added only when the current offset differs from the target.
            if (routeDrawer.getMapRotationOffsetY() != centerYArray)
            {
                navigationManager.addAnimFlags(32);
                navigationManager.setAnimation(32, 0, duration, routeDrawer.getMapRotationOffsetY(), centerYArray);
            }
        } else
        {
            // Returns to the normal view: zooms to midScaleLimit and recenters on the matched
            // vehicle position over two seconds.
            OverlayController.setViewMode(0);
            ModuleDraw.getInstance().setMapModeViewType(0);
            modeManager.setActiveMode(0);

            sendVoiceData(false, selectedIndex);
            adapter.setSelectedPosition(selectedIndex);

            navigationManager.addAnimFlags(2 | 4);
            final long duration = 2000;
            navigationManager.setAnimation(4, 0, duration, routeDrawer.getScaleDistance(), navigationManager.midScaleLimit);
            navigationManager.setRouteAnimation(2, 0, duration, routeDrawer.getMapCenterPoint(), config.m_MapMatchInfo.position);

            if (routeDrawer.getMapRotationOffsetY() != centerYArray)
            {
                navigationManager.addAnimFlags(32);
                navigationManager.setAnimation(32, 0, duration, routeDrawer.getMapRotationOffsetY(), centerYArray);
            }
        }

        navigationManager.refreshAnimations();
    }

    /**
     * Starts at the index stored on the current route link and scans forward while i is below
     * dirty, looking for a timestamp equal to the selected item's key; reaching dirty without a
     * match falls back to index 0. The counts entry at that index is returned and used as the
     * corner index.
     */
    private int findGuidePointIndex(int selectedIndex)
    {

        int i = config.m_stRGServiceData.routes[config.m_stDriveInfo.routePos.linkIndex].type;

        // search forward from the current position; fall back to the first entry
        do
        {
            if (i < config.m_stRGServiceData.dirty)
            {
                if (config.m_stRGServiceData.header.timestamps[i] == adapter.getItemKeyAt(selectedIndex))
                {
                    break;
                }
                i++;
            } else
            {
                i = 0;
                break;
            }
        } while (true);

        return config.m_stRGServiceData.header.counts[i];
    }

    /**
     * Eight little-endian bytes: the detail flag as 0 or 1, then the selected index, sent with
     * code 5.
     */
    private void sendVoiceData(boolean isDetail, int selectedIndex)
    {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(isDetail ? 1 : 0);
        buffer.putInt(selectedIndex);
        Natives.JNIVMSVoiceData(buffer.array(), 5);
        buffer.clear();
    }

    /**
     * Four little-endian bytes with the flag inverted, so true sends 0 and false sends 1, using
     * code 6.
     */
    private void sendVoiceMode(boolean voiceMode)
    {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(voiceMode ? 0 : 1);
        Natives.JNIVMSVoiceData(buffer.array(), 6);
        buffer.clear();
    }

    /**
     * Both layouts move together, so whichever one is visible follows the slide.
     */
    private void onShowAnimationUpdate(ValueAnimator animator)
    {
        layout.setTranslationY((Float) animator.getAnimatedValue());
        layoutDetail.setTranslationY((Float) animator.getAnimatedValue());
    }

    private void onHideAnimationUpdate(ValueAnimator animator)
    {
        layout.setTranslationY((Float) animator.getAnimatedValue());
        layoutDetail.setTranslationY((Float) animator.getAnimatedValue());
    }

    /**
     * Entries with a null message or any non-positive distance, type, coordinate or id are
     * skipped; the distance in metres is shown in kilometres with one decimal, e.g. 12500 becomes
     * 12.5 followed by km.
     */
    @SuppressLint("DefaultLocale")
    private void addVmsItems(int count, int[] distances, int[] eventTypes, Double[] xCoords, Double[] yCoords, long[] tpegIds, String[] messages)
    {
        for (int i = 0; i < count; i++)
        {
            if (messages[i] != null
                    && distances[i] > 0
                    && eventTypes[i] > 0
                    && !(xCoords[i] <= 0)
                    && !(yCoords[i] <= 0)
                    && tpegIds[i] > 0)
            {

                adapter.addItem(
                        String.format("%.1f", distances[i] / 1000.0) + "km"
                                ,
                        eventTypes[i],
                        messages[i],
                        xCoords[i],
                        yCoords[i],
                        tpegIds[i]
                );

            }
        }
    }


    /**
     * More than three items in portrait get a fixed height so the list scrolls; fewer items, or
     * landscape, wrap their content.
     */
    private void updateListHeight(ObservableListView lv)
    {
        if (adapter == null)
        {
            return;
        }

        int count = adapter.getCount();

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();

        if (count > 3)
        {
            if (AtlanSmart.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                layoutParams.height = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp276_5);
            } else
            {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else
        {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        lv.setLayoutParams(layoutParams);
    }

    @SuppressLint("SetTextI18n")
    private void showNotice(int eventType, int providerCd, String message, int messageType, String summary, int guideType)
    {
        // Acts only when the panel is not fully shown; a notice arriving while it is up is ignored
        // and the running auto-hide timer is left as it is.
        if (layout.getTranslationY() != 0)
        {
            contentView.bringToFront();

            layout.setVisibility(View.VISIBLE);
            layoutDetail.setVisibility(View.GONE);
            stringText.setVisibility(View.VISIBLE);
            stringText.setText(message + " ");
            // messageType is used directly as a string resource id and the text is parsed as HTML.
            typeText.setText(Html.fromHtml(AtlanSmart.appContext.getResources().getString(messageType)));

            summaryText.setText(summary);

            listView.setAdapter(adapter);

            updateListHeight(listView);

            // Guide type 0 shows the list-style layout with the detail area and spacers and hides
            // the warning icon and type text.
            if (guideType == 0)
            {
                warningImage.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                spacerTop.setVisibility(View.VISIBLE);
                spacerBottom.setVisibility(View.VISIBLE);
                aboutText.setVisibility(View.GONE);
                typeText.setVisibility(View.GONE);

                providerExLayout.setVisibility(View.VISIBLE);
                providerSisulLayout.setVisibility(View.GONE);
            } else
            {
                warningImage.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                spacerTop.setVisibility(View.GONE);
                spacerBottom.setVisibility(View.GONE);
                aboutText.setVisibility(View.VISIBLE);
                typeText.setVisibility(View.VISIBLE);

                // The provider code is compared with the character codes of 'E' and 'S'; any other
                // code uses the first provider layout with the generic warning icon.
                switch (providerCd)
                {
                    case 'E':
                        providerExLayout.setVisibility(View.VISIBLE);
                        providerSisulLayout.setVisibility(View.GONE);

                        switch (eventType)
                        {
                            // For event type 1 the about text is hidden, and guide types 1 and 3
                            // hide the type text while other guide types hide the message text
                            // instead.
                            case 1:
                                warningImage.setImageResource(R.drawable.vms_icon_traffic);
                                aboutText.setVisibility(View.GONE);

                                if (guideType == 1 || guideType == 3)
                                {
                                    typeText.setVisibility(View.GONE);
                                } else
                                {
                                    stringText.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                warningImage.setImageResource(R.drawable.vms_icon_accident);
                                break;
                            case 3:
                                warningImage.setImageResource(R.drawable.vms_icon_construction);
                                break;
                            default:
                                warningImage.setImageResource(R.drawable.vms_warning);
                                break;
                        }
                        break;
                    case 'S':
                        providerExLayout.setVisibility(View.GONE);
                        providerSisulLayout.setVisibility(View.VISIBLE);

                        switch (eventType)
                        {
                            case 2:
                                warningImage.setImageResource(R.drawable.vms_icon_accident);
                                break;
                            case 3:
                                warningImage.setImageResource(R.drawable.vms_icon_construction);
                                break;
                            default:
                                warningImage.setImageResource(R.drawable.vms_warning);
                                break;
                        }
                        break;
                    default:
                        providerExLayout.setVisibility(View.VISIBLE);
                        providerSisulLayout.setVisibility(View.GONE);
                        warningImage.setImageResource(R.drawable.vms_warning);
                        break;
                }
            }

            // Restarts the 20-second auto-hide; the handler and runnable must already exist from
            // attachTo.
            animateToTop();
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 20000);
        }
    }


    /**
     * Scroll callbacks required by ObservableScrollViewCallbacks; they are empty, so scrolling the
     * list does not move the panel.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging)
    {

    }

    @Override
    public void onDownMotionEvent()
    {

    }

    /**
     * Looks up the list lazily only when initViews has not set it, applying the same adapter,
     * selection and drawables as setupListView but without moving the layouts.
     */
    @Override
    protected Scrollable createScrollView()
    {
        if (listView == null)
        {
            listView = contentView.findViewById(R.id.vms_listview_info);
            listView.setScrollViewCallbacks(this);

            listView.setAdapter(adapter);
            listView.setSelection(0);


            if (ServerConfig.getEngineStatus() == 0)
            {
                listView.setSelector(R.drawable.over_bg_9);
                listView.setBackgroundResource(R.drawable.n_vms_list_bg_9);

            } else
            {
                listView.setSelector(R.drawable.vms_notice_list_bg_9);
                listView.setBackgroundResource(R.drawable.vms_list_bg);
            }
        }

        return listView;
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState)
    {
    }
}
