/*
 * Shows the over-speed and section-enforcement overlay on the map: a speed-limit sign with either
 * a distance or an average-speed box, the current speed number, a flashing top banner when the
 * driver is over the limit, and a sudden-stop SOS panel. A single instance is built by
 * getInstance, and initViews must run before any other method because all of them dereference the
 * view fields it fills; attachTo then sets the loaded flag that gates onDestroyView and clearData.
 * Each onDestroyView pass writes the section debug text, runs updateSpeedMark and updateSpeedNum,
 * and advances the SOS state kept in the AppState flags and the two SOS timers. Sign names come
 * from CautionSoundHelper and pick image files under AppPaths.rootCopy, which are cached in a
 * static LRU map. The pass also reads and writes shared MgrConfig fields (sectionCamID, nLCSSpeed,
 * isLCSCompare), and onStatusUpdate supplies the day/night colours that setSpeedNumText uses.
 */
package kr.cyretro.atlantruck.obclass;

import android.annotation.SuppressLint;

import navigation.AppNavigator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.config.AppPaths;

import network.ApiClientFactory;
import network.AtlanApi;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.StrokeTextView;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.common.BooleanBox;
import kr.cyretro.atlantruck.common.IntBox;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.CautionSoundHelper;
import kr.cyretro.atlantruck.manager.RouteTextFormatter;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.SimulSpeedBridge;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.service.MetricRecord;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.SectionInfo;
import kr.cyretro.atlantruck.struct.SafeCameraServiceData;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.LcsSpeedTask;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeedWarningView extends ChapterViewBase {
    /**
     * Minimum gap between two section-camera lookups in fetchSectionCamId; because lastCheckTime
     * starts at 0, the first lookup runs at once.
     */
    private static final int FETCH_INTERVAL_MS = 60_000;  // 60초
    /**
     * Debug overlay: onDestroyView rewrites it on every pass and updateSpeedMark then appends the
     * timer, average speed or remaining distance to it.
     */
    private TextView sectionDataText;
    /**
     * Set by showTopWarning; the next pass of updateSpeedMark or updateTopWarning that finds it
     * set sends one DAYNIGHT state change to StateManager and clears it.
     */
    boolean dayNightSwitched;
    /**
     * Base margins of speedMarkRoot, read from dimension resources in initViews; updateSpeedMark
     * adds the highway-panel width to leftMargin when that panel takes the left side.
     */
    private int leftMargin;
    //region 변수 layout Ref
    private Animation suddenStopAnimation;
    private RelativeLayout suddenStopRoot;
    private RelativeLayout suddenStopRootBg;
    private Button suddenStopCallBtn;
    private Button suddenStopMiniCallBtn;
    private Button suddenStopCloseBtn;
    private StrokeTextView speedNumView;
    private RelativeLayout speedMarkRoot;
    private RelativeLayout speedMarkBackground;
    private TextViewEx speedMarkSpeed;
    private RelativeLayout speedMarkDistLayout;
    private TextView speedMarkDist;
    private RelativeLayout speedCautionView;
    private int bottomMargin;
    //endregion
    private RelativeLayout topWarningRoot;
    private RelativeLayout topWarningRootBg;
    private Animation warningAnimation;
    private TextView overspeedLimitText;
    private TextView topWarningSpeedmark;
    private TextView topWarningDistance;
    private TextView topWarningPrevText;
    private LinearLayout topWarningSpeedmarkBg;
    /**
     * Time of the last camera-id lookup; resetState zeroes it so the next caution_36 pass looks
     * the id up again without waiting out the interval.
     */
    private long lastCheckTime = 0;
    /**
     * Counts the passes that drew the lower box of a section sign; with one section (total == 1)
     * it drives the switch between the distance and the average speed. Only resetState sets it
     * back to zero.
     */
    private int blinkCount = 0;
    /**
     * Out-parameter handed to getSectionCamSound on each camera-service pass; it is created in
     * initViews.
     */
    private IntBox sectionInfo;
    /**
     * Time the full SOS panel appeared; 0 means the ten-second panel timer is not running.
     */
    private long sosStartTime = 0;
    /**
     * Time the SOS panel shrank to the mini button; 0 means the one-minute mini-button timer is
     * not running.
     */
    private long sosEndTime = 0;
    /** The day/night status the colours were last loaded for; -1 loads them on the first update. */
    private int dayNightMode = -1;
    /**
     * The four colours are loaded by onStatusUpdate; setSpeedNumText uses the speedNum pair for
     * speedNumView and the average pair for any other view.
     */
    private int speedNumTextColor;
    private int speedNumStrokeColor;
    private int averageTextColor;
    private int averageStrokeColor;
    /**
     * Last text written by setSpeedNumText; the same text again is skipped, and onStatusUpdate
     * nulls it so new colours are applied on the next call.
     */
    private String lastSpeedText = null;
    /**
     * One listener serves the two SOS call buttons, the sudden-stop background, the close button
     * and the top warning; bindClickListeners attaches it.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.obetc_sudden_stop_call_btn:
                // Either call button opens the dialer with the number filled in, tears the SOS
                // panel and mini button down, clears all three AppState SOS flags and both timers,
                // then reports the event to the server.
                case R.id.obetc_sudden_stop_call_mini_btn: {

                    String CallPhoneNum = "1500-0000";
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CallPhoneNum)); //intent설정
                    AtlanSmart.appContext.startActivity(intent);
                    suddenStopRootBg.clearAnimation();
                    suddenStopRoot.setVisibility(View.GONE);
                    suddenStopMiniCallBtn.setVisibility(View.GONE);
                    AppState.getInstance().suddenStopEnabled = false;
                    AppState.getInstance().suddenStopCallActive = false;
                    AppState.getInstance().suddenStopMiniActive = false;
                    OverlayController.setPanelVisible(false);
                    sosStartTime = 0L;
                    sosEndTime = 0L;
                    MgrConfig cfg = MgrConfig.getInstance();
                    // The same yyyyMMddHHmmss pattern gives the send time and, joined with the
                    // user code, the request id string.
                    DateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
                    String dateString = sdfDate.format(new Date(System.currentTimeMillis()));
                    int headingInt = cfg.m_GpsInfo.bearing;
                    // The bearing is moved into the 0..359 range the request expects, e.g. -90
                    // becomes 270.
                    if (headingInt < 0) headingInt += 360;
                    // The speed sent is the map-matched speed when getGpsStatus() is 1, otherwise
                    // AppState's speedValue.
                    Call<ResponseBody> api = ApiClientFactory.create(ServerConfig.getDcsUrl()).sendSosInfo(MgrConfig.getInstance().dcsAuthNum, sdfDate.format(new Date(System.currentTimeMillis())), "01",
                            String.valueOf(cfg.m_GpsInfo.latitude), String.valueOf(cfg.m_GpsInfo.longitude), headingInt,
                            cfg.m_stDriveInfo.route.name, String.valueOf(
                                    ServerConfig.getGpsStatus() == 1 ? cfg.m_MapMatchInfo.matchedSpeed : AppState.getInstance().speedValue),
                            dateString + cfg.m_nUserCode, "05");
                    // The request is asynchronous and both callbacks only log the result, so a
                    // failed send does not bring the panel back; the panel was already hidden
                    // above.
                    api.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    // A body that is not JSON, or that has no resultMsg, throws
                                    // here and is logged by the catch below rather than passed to
                                    // the caller.
                                    String json = response.body().string();
                                    JSONObject jsonObj = new JSONObject(json);
                                    DebugLog.logTagged("Smart SOS", "Send Smart SOS, onResponse : " +
                                            jsonObj.get("resultMsg").toString());
                                } catch (Exception e) {
                                    DebugLog.logTagged("Smart SOS", "Send Smart SOS, onResponse Exception : " + e.getMessage());
                                }
                            } else {
                                DebugLog.logTagged("Smart SOS", "Send Smart SOS, onResponse Failed");
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                            DebugLog.logTagged("Smart SOS", "Send Smart SOS, onFailure");
                        }
                    });
                }
                break;
                // Tapping the panel background shrinks the panel to the mini SOS button and starts
                // sosEndTime, so onDestroyView clears the mini button one minute later.
                case R.id.obetc_sudden_stop_root_bg:
                    suddenStopRootBg.clearAnimation();
                    suddenStopRoot.setVisibility(View.GONE);
                    showSosButton();
                    AppState.getInstance().suddenStopCallActive = false;
                    AppState.getInstance().suddenStopMiniActive = true;
                    OverlayController.resetPanel();
                    OverlayController.setPanelVisible(AppState.getInstance().suddenStopMiniActive);
                    sosStartTime = 0L;
                    sosEndTime = System.currentTimeMillis();
                    break;
                // The top banner only switches the radio layout to mini mode, and only while
                // driving with that layout fully shown.
                case R.id.obetc_top_warning_root:
                    if (AppState.getInstance().drivingActive && RadiosManager.Companion.getInstance().getLayout().getViewmodelVisibleFull()) {
                        RadiosManager.Companion.getInstance().getLayout().showMiniMode();
                    }
                    break;
                // Close does the same teardown as the call buttons, with no dialing and no server
                // report.
                case R.id.obetc_sudden_stop_close_btn:
                    suddenStopRootBg.clearAnimation();
                    suddenStopRoot.setVisibility(View.GONE);
                    suddenStopMiniCallBtn.setVisibility(View.GONE);
                    AppState.getInstance().suddenStopEnabled = false;
                    AppState.getInstance().suddenStopCallActive = false;
                    AppState.getInstance().suddenStopMiniActive = false;
                    OverlayController.setPanelVisible(false);
                    sosStartTime = 0L;
                    sosEndTime = 0L;
                    break;
            }
        }
    };
    /**
     * True while a section warning is on screen: the first section pass sets it and does one-time
     * work, resetState clears it, and showTopWarning reads it to avoid showing the banner again
     * for caution_36/37.
     */
    private boolean warningShown = false;

    /**
     * Static LRU map from image file path to decoded drawable, created with capacity argument 10
     * in the constructor; clearBitmapCache recycles and empties it.
     */
    private static LruBitmapCache<String, BitmapDrawable> bitmapCache;

    /**
     * Single instance, created lazily by getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static SpeedWarningView instance;

    /**
     * Only getInstance calls this, so the static cache is created once with the instance.
     */
    private SpeedWarningView() {
        bitmapCache = new LruBitmapCache<>(10);
    }

    /**
     * Decides each pass what the sign area shows. A section sign (signName) takes priority and
     * shows the limit with an average-speed or remaining-distance box; failing that a displayable
     * caution sign shows the limit and its distance, or the top banner when over the limit;
     * otherwise the sign area is hidden. IsSafeDriving selects camera-service data instead of
     * route guidance as the source.
     */
    private void updateSpeedMark(boolean IsSafeDriving) {

        BooleanBox isSectionStart = new BooleanBox();
        BooleanBox isHide = new BooleanBox();
        // Raw GPS speed: the fallback for the average speed, and the current speed in the
        // over-limit checks.
        int tempSpeedValue = configInstance.m_GpsInfo.speed;
        // Layout variant of speedMarkRoot from the previous pass, compared below so that layout is
        // only requested when the variant changes.
        int lastTag = speedMarkRoot.getTag() == null ? -1 : (int) speedMarkRoot.getTag();
        String imagePath;
        SafeCameraServiceData safeCameraServiceData = null;
        NavState navState = null;
        final int PADDING_DP = 5;

        if (IsSafeDriving) {
            // Refreshes m_stSafeCameraServiceData before it is read on the next line.
            configInstance.GetSafeCameraServiceData();
            safeCameraServiceData = configInstance.m_stSafeCameraServiceData;
        } else {
            navState = configInstance.m_stDriveInfo;
            // && binds tighter than ||, so the sign moves right past the highway panel when not
            // driving and either the highway panel is open (on a highway with at least one entry),
            // navigation is active, or the overlay is active. Tag 0 marks the shifted layout and
            // tag 1 the plain one; the camera-service path leaves the tag alone.
            if (!appSettings.drivingActive &&
                    (navState.guidance.onHighway == 1 &&
                            configInstance.m_stHighwayInfo.entryCount >= 1 && HighwayPanel.getInstance().isExpanded() ||
                            appSettings.navActive ||
                            OverlayController.isActiveSync())) {
                ((RelativeLayout.LayoutParams) speedMarkRoot.getLayoutParams()).setMargins
                        (resources.getDimensionPixelSize(R.dimen.obtopbar_express_width_horizontal) +
                                leftMargin, 0, 0, bottomMargin);

                speedMarkRoot.setTag(0);
            } else {
                ((RelativeLayout.LayoutParams) speedMarkRoot.getLayoutParams()).setMargins
                        (leftMargin, 0, 0, bottomMargin);

                speedMarkRoot.setTag(1);
            }
        }

        final int UNKNOWN_VIEW_TYPE = -1;
        // setMargins only changes the params object, so a layout request is needed for a new
        // margin to show; it is only made when the tag changed.
        if (lastTag != (speedMarkRoot.getTag() == null ? UNKNOWN_VIEW_TYPE : (int) speedMarkRoot.getTag())) {
            speedMarkRoot.requestLayout();
        }

        final int NO_MARGIN = 0;
        ViewGroup.MarginLayoutParams lpSpeedMarkSpeed = (RelativeLayout.LayoutParams) speedMarkSpeed.getLayoutParams();
        // Clears the speed label margins on every pass; each branch below then sets the ones it
        // needs.
        lpSpeedMarkSpeed.setMargins(NO_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN);
        String signName;

        if (IsSafeDriving) {
            signName = CautionSoundHelper.getSectionCamSound(safeCameraServiceData, sectionInfo);
        } else {
            signName = CautionSoundHelper.getSectionStateSound(navState);
        }

        String sign;
        if (IsSafeDriving) {
            sign = CautionSoundHelper.getCautionSoundFor(safeCameraServiceData);
        } else {
            sign = CautionSoundHelper.getCautionSound(navState);
        }

        int minimumDistance = 0;
        // The caution distance is written as one little-endian int into pho, native call 42 fills
        // the four bytes of phr, and phr is read back little-endian as minimumDistance. It stays 0
        // when there is no section sign.
        if (signName != null) {
            final int BUFFER_SIZE = 4;
            ByteBuffer pho = ByteBuffer.allocate(BUFFER_SIZE);
            pho.order(ByteOrder.LITTLE_ENDIAN);
            int distance = CautionSoundHelper.getCautionDistance(navState);

            pho.putInt(distance);
            ByteBuffer phr = ByteBuffer.allocate(4);
            phr.order(ByteOrder.LITTLE_ENDIAN);
            Natives.JNIMgrConfig(pho.array(), 42, phr.array());
            minimumDistance = phr.getInt();
        }

        // The section display wins unless the caution sign is speed_red, speed_signal or speed_box
        // with a positive minimumDistance; in that case the camera sign is shown in the else
        // branch, e.g. speed_red with minimumDistance 300 goes to the else branch, and with 0 it
        // stays here.
        if (signName != null && (!TextUtils.equals(sign, "speed_red") && !TextUtils.equals(sign, "speed_signal") && !TextUtils.equals(sign, "speed_box") || minimumDistance <= 0)) {
            final int DEFAULT_VISIBILITY = View.VISIBLE;
            try {
                speedMarkRoot.setVisibility(DEFAULT_VISIBILITY);
                speedMarkBackground.setVisibility(DEFAULT_VISIBILITY);
                topWarningRoot.setVisibility(View.GONE);

                if (warningAnimation != null) {
                    warningAnimation.cancel();
                }
                speedNumView.setVisibility(DEFAULT_VISIBILITY);
                String imagePathBeforeSignName;
                // With the LCS speed known (isLCS, isLCSCompare and nLCSSpeed of 0 or more) the
                // image comes from getToggledSectionSound instead of signName.
                if (configInstance.isLCS && configInstance.isLCSCompare && configInstance.nLCSSpeed > -1) {
                    imagePathBeforeSignName = CautionSoundHelper.getToggledSectionSound();
                } else {
                    imagePathBeforeSignName = signName;
                }

                // Runs once per section warning, since warningShown stays true until resetState; a
                // pending map-touch flag is passed to MgrConfig here and when the warning ends.
                if (!warningShown) {
                    CautionSoundHelper.resetToggle();
                    warningShown = true;
                    //첫경고 끄는 로직 1회성으로 만듦
                    if (RadiosManager.Companion.getInstance().getLayout().getViewmodelVisibleFull()) {
                        RadiosManager.Companion.getInstance().getLayout().showMiniMode();
                    }
                    if (appSettings.mapTouchPending) {
                        appSettings.mapTouchPending = false;
                        configInstance.SetMapTouchFlag();
                    }
                }


                // Top padding in dp for section images; density * 2.5 + 0.5 rounds to whole
                // pixels, e.g. density 3.0 gives 8 px.
                final double A = 2.5;
                imagePath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", imagePathBeforeSignName);
                BitmapDrawable bitmapDrawable = null;
                // A cached drawable whose bitmap was recycled elsewhere cannot be drawn, so it is
                // dropped and the file is decoded again.
                if (bitmapCache.containsKey(imagePath)) {
                    bitmapDrawable = bitmapCache.get(imagePath);
                    if (bitmapDrawable != null && bitmapDrawable.getBitmap().isRecycled()) {
                        bitmapCache.remove(imagePath);
                        bitmapDrawable = null;
                    }
                }

                if (bitmapDrawable == null) {
                    bitmapDrawable = (BitmapDrawable) Drawable.createFromPath(imagePath);
                    // With no decodable image the method returns here, which also skips the
                    // day/night notification after the try block.
                    if (bitmapDrawable == null) {
                        return;
                    }
                    bitmapCache.put(imagePath, bitmapDrawable);
                }

                // Scales the file image to the screen density rather than the density it was
                // decoded at.
                bitmapDrawable.setTargetDensity(appSettings.densityDpi);
                speedMarkBackground.setBackground(bitmapDrawable);

                if (imagePathBeforeSignName.contains("section")) {
                    speedMarkSpeed.setPadding(0, (int) (appSettings.density * A + 0.5), 0, 0);
                } else {
                    speedMarkSpeed.setPadding(0, 0, 0, 0);
                }

                // setAdaptiveText uses the first size for texts of three or more characters, so
                // "100" is drawn at 33 dp and "80" at 38 dp.
                final int TEXT_SIZE_LARGE = 33;
                final int TEXT_SIZE_SMALL = 38;

                if (IsSafeDriving) {
                    setAdaptiveText(speedMarkSpeed, CautionSoundHelper.toSpeedString(safeCameraServiceData), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                    speedMarkDistLayout.setVisibility(View.GONE);
                } else {
                    setAdaptiveText(speedMarkSpeed, CautionSoundHelper.getSectionValueText(navState), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                    speedMarkDistLayout.setVisibility(View.VISIBLE);
                    // One section always shows the limit; with two sections the label is hidden
                    // when there is no LCS speed, and with an LCS speed it is hidden on caution
                    // images and shows nLCSSpeed on section_02 images.
                    if (navState.total == 1) {
                        speedMarkSpeed.setVisibility(View.VISIBLE);
                    } else if (navState.total == 2) {
                        if (configInstance.isLCS && configInstance.isLCSCompare && configInstance.nLCSSpeed > -1) {
                            if (imagePathBeforeSignName.contains("caution")) {
                                speedMarkSpeed.setVisibility(View.INVISIBLE);
                            } else if (imagePathBeforeSignName.contains("section_02")) {
                                setAdaptiveText(speedMarkSpeed, String.valueOf(configInstance.nLCSSpeed), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                                speedMarkSpeed.setVisibility(View.VISIBLE);
                            }
                        } else {
                            speedMarkSpeed.setVisibility(View.GONE);
                        }
                    }
                }

                lpSpeedMarkSpeed.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);

                int avgSpeed;
                // navState is set to the route drive info here so that the summary reads below
                // also work on the camera-service path. The map average is the sum divided by the
                // count, or the raw sum when the count is 0.
                if (IsSafeDriving) {
                    navState = configInstance.m_stDriveInfo;
                    if (configInstance.m_lMapSectionAvgCnt > 0) {
                        avgSpeed = (int) (configInstance.m_lMapSectionAvgSpeed / configInstance.m_lMapSectionAvgCnt);
                    } else {
                        avgSpeed = (int) configInstance.m_lMapSectionAvgSpeed;
                    }
                } else {
                    try {
                        // Driven distance over driving time times 3.6, the m/s to km/h factor,
                        // e.g. level 1000 and weight 50 give 20 * 3.6 = 72.
                        avgSpeed = (int) ((navState.summary.level / navState.summary.weight) * 3.6);
                    } catch (Exception ex) {
                        avgSpeed = -1;
                    }
                }

                // A negative result (including the -1 from the catch) or a zero driving time falls
                // back to the current GPS speed.
                if (avgSpeed < 0 || navState.summary.weight == 0.0) {
                    avgSpeed = tempSpeedValue;
                }
                sectionDataText.setText(sectionDataText.getText() + "\nTimer : " + blinkCount + "\n평균속도 : " + avgSpeed); //섹션평균계산

                // Shows the average-speed box for two sections unless the image is caution_37, or
                // for one section when blinkCount > 5 and blinkCount % 6 <= 3. For one section the
                // counts 0..5 show the distance, then each cycle of six shows the average on 6..9
                // and the distance on 10..11.
                if (navState.total == 2 && !imagePathBeforeSignName.contains("caution_37") || navState.total == 1 && blinkCount > 5 && blinkCount % 6 <= 3) {
                    RelativeLayout.LayoutParams lpSpeedMarkDistLayout = (RelativeLayout.LayoutParams) speedMarkDistLayout.getLayoutParams();
                    lpSpeedMarkDistLayout.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp42_5);
                    lpSpeedMarkDistLayout.bottomMargin = 0;

                    // An engine status of 0 selects the n_ drawable and colour variants here and
                    // in the SOS button.
                    if (ServerConfig.getEngineStatus() == 0) {
                        speedMarkDistLayout.setBackgroundResource(R.drawable.n_avg2_speed_bg);
                    } else {
                        speedMarkDistLayout.setBackgroundResource(R.drawable.avg2_speed_bg);
                    }
                    speedMarkDistLayout.setVisibility(View.VISIBLE);
                    // The average is shown in red when a limit code is set and the average is
                    // above it.
                    if (navState.summary.code > 0 && (avgSpeed > navState.summary.code)) {
                        speedMarkDist.setTextColor(AtlanSmart.getColorRes(R.color.color_ff4343));
                    } else {
                        if (ServerConfig.getEngineStatus() == 0) {
                            speedMarkDist.setTextColor(AtlanSmart.getColorRes(R.color.color_e2e3e6));
                        } else {
                            speedMarkDist.setTextColor(AtlanSmart.getColorRes(R.color.Color_Main3));
                        }
                    }

                    final int ERGB_SIZE = 25;
                    setAdaptiveText(speedMarkDist, String.valueOf(avgSpeed), ERGB_SIZE, ERGB_SIZE);
                    blinkCount++;
                } else if (navState.total == 1 || navState.total == 2) {
                    RelativeLayout.LayoutParams lpSpeedMarkDistLayout = (RelativeLayout.LayoutParams) speedMarkDistLayout.getLayoutParams();
                    final int DRAW_SPEEDMARK = 0;
                    lpSpeedMarkDistLayout.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp27_5);
                    lpSpeedMarkDistLayout.bottomMargin = (int) AtlanSmart.getDimensionRes(R.dimen.dp15);
                    speedMarkDistLayout.setBackgroundResource(R.drawable.safe_driving_bg01);
                    speedMarkDist.setTextColor(AtlanSmart.getColorRes(R.color.Color_Main3));
                    int distance;
                    if (IsSafeDriving) {
                        distance = CautionSoundHelper.clampCameraLimit(safeCameraServiceData);
                    } else {
                        // Remaining section length: section distance minus driven distance, e.g.
                        // count 5000 and level 1200 give 3800. Negative values are shown as 0, and
                        // 0 hides the box.
                        distance = navState.summary.count - navState.summary.level;
                    }
                    sectionDataText.setText(sectionDataText.getText() + "\n남은거리 : " + distance);
                    if (distance < 0) {
                        final int CLIP_DISTANCE = 0;
                        distance = CLIP_DISTANCE;
                    }

                    if (distance == DRAW_SPEEDMARK) {
                        speedMarkDistLayout.setVisibility(View.GONE);
                    } else {
                        speedMarkDistLayout.setVisibility(View.VISIBLE);
                    }

                    IntBox retiden = new IntBox();
                    IntBox retpost = new IntBox();
                    IntBox RetHundred = new IntBox();
                    BooleanBox isUnit = new BooleanBox();
                    BooleanBox is1KM = new BooleanBox();
                    // After rounding, distances that splitDistanceDigits marks as kilometres are
                    // shown with one decimal (3800 gives 3.8 km), and the others are shown in
                    // metres.
                    distance = RouteTextFormatter.roundUpTo10m(distance);
                    RouteTextFormatter.splitDistanceDigits(distance, retiden,
                            retpost, RetHundred, isUnit, is1KM);
                    if (is1KM.value) {
                        String strDistFormat = String.format(Locale.getDefault(), "%.1f", distance / 1000.0f);

                        Spannable strDist = RouteTextFormatter.buildSizedText(strDistFormat,
                                resources.getDimensionPixelSize(R.dimen.dp18_5),
                                resources.getString(R.string.unit_km),
                                resources.getDimensionPixelSize(R.dimen.dp13));
                        speedMarkDist.setText(strDist);
                    } else {
                        Spannable strDist = RouteTextFormatter.buildUnitText(String.valueOf(distance),
                                resources.getString(R.string.unit_m),
                                resources.getDimensionPixelSize(R.dimen.dp13));
                        speedMarkDist.setText(strDist);
                    }
                    blinkCount++;
                }
                // The alert compares the average with the limit plus the user's limitspeedrange
                // tolerance (default 0), e.g. limit 100 and tolerance 10 alert at an average of
                // 111.
                if (navState.summary.code > 0 && (avgSpeed > (navState.summary.code + AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0)))) {
                    CautionSoundHelper.playSpeedAlert(true, avgSpeed, navState.summary.code + AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0));
                }

                // When the current guide is a section code, the instantaneous speed is also
                // checked so the top banner can appear over the section sign.
                if (CautionSoundHelper.isSectionCode(navState.guides[navState.heading].type)) {
                    updateTopWarning(IsSafeDriving, safeCameraServiceData, navState, tempSpeedValue);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //조건 만족시 호출
            if (dayNightSwitched) {
                StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                dayNightSwitched = false;
            }
        } else {
            // Leaving the section display: the section state is reset once, and the pending
            // map-touch flag is passed on.
            if (warningShown) {
                resetState();
                if (appSettings.mapTouchPending) {
                    appSettings.mapTouchPending = false;
                    configInstance.SetMapTouchFlag();
                }
            }

            final int DEFAULT_VISIBILITY = View.VISIBLE;
            speedNumView.setVisibility(DEFAULT_VISIBILITY);
            lpSpeedMarkSpeed.setMargins(0, 0, 0, 0);

            // A caution_36 sign under LCS triggers the throttled camera-id lookup; other section
            // signs take the camera id from the current guide.
            if (isDisplayableSign(sign)) {
                if (configInstance.isLCS && sign.contains("caution_36")) {
                    fetchSectionCamId(navState);
                } else if (sign.contains("section")) {
                    updateSectionCamId(navState);
                }

                try {

                    String imagePathBeforeSign;

                    // caution_36 shows the LCS-speed voice image when that speed is known,
                    // otherwise the default section image. A section sign with a camera id keeps
                    // its own image, and one without an id falls back to speed_red.
                    if (sign.contains("caution_36")) {
                        if (configInstance.isLCS && configInstance.isLCSCompare && configInstance.nLCSSpeed > -1) {
                            imagePathBeforeSign = CautionSoundHelper.resolveSectionVoice(configInstance.nLCSSpeed);
                        } else {
                            imagePathBeforeSign = CautionSoundHelper.getDefaultSectionSound();
                        }

                    } else if (sign.contains("section") && configInstance.sectionCamID > 0) {
                        imagePathBeforeSign = sign;
                    } else {
                        if (!sign.contains("section")) {
                            imagePathBeforeSign = sign;
                        } else {
                            imagePathBeforeSign = "speed_red";
                        }
                    }


                    imagePath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", imagePathBeforeSign);
                    BitmapDrawable bitmapDrawable = null;
                    if (bitmapCache.containsKey(imagePath)) {
                        bitmapDrawable = bitmapCache.get(imagePath);
                        if (bitmapDrawable != null && bitmapDrawable.getBitmap().isRecycled()) {
                            bitmapCache.remove(imagePath);
                            bitmapDrawable = null;
                        }
                    }

                    if (bitmapDrawable == null) {

                        bitmapDrawable = (BitmapDrawable) Drawable.createFromPath(imagePath);
                        if (bitmapDrawable == null) {
                            return;
                        }
                        bitmapCache.put(imagePath, bitmapDrawable);
                    }

                    // Only the exact names listed get padding: speed_box and speed_signal get 5 dp
                    // (density 2.0 gives 10 px) and section images 2.5 dp; every other image gets
                    // none.
                    switch (imagePathBeforeSign) {
                        case "speed_box":
                        case "speed_signal":

                            speedMarkSpeed.setPadding(0, (int) (appSettings.density * PADDING_DP + 0.5f), 0, 0);
                            lpSpeedMarkSpeed.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                            break;
                        case "section":
                        case "section_02":
                            speedMarkSpeed.setPadding(0, (int) (appSettings.density * 2.5 + 0.5), 0, 0);
                            lpSpeedMarkSpeed.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                            break;
                        default:
                            speedMarkSpeed.setPadding(0, 0, 0, 0);
                            lpSpeedMarkSpeed.setMargins(0, 0, 0, 0);
                            break;
                    }

                    bitmapDrawable.setTargetDensity(appSettings.densityDpi);

                    IntBox speedLimit = new IntBox();
                    int distance;
                    int loverLimit;

                    // Both paths fill the section-start and hide flags, the distance, and an
                    // over-limit result with the limit in speedLimit.
                    if (IsSafeDriving) {
                        CautionSoundHelper.setCameraFlags(safeCameraServiceData, isSectionStart, isHide);
                        distance = CautionSoundHelper.clampCameraLimit(safeCameraServiceData);
                        loverLimit = CautionSoundHelper.checkGpsSpeedLimit(safeCameraServiceData, tempSpeedValue, speedLimit);
                    } else {
                        CautionSoundHelper.setAlertFlags(navState, isSectionStart, isHide);
                        distance = CautionSoundHelper.getCautionDistanceAlt(navState);
                        loverLimit = CautionSoundHelper.checkOverLimit(navState, tempSpeedValue, speedLimit);
                    }

                    // The top banner replaces the sign only when over the limit in view type 0 and
                    // drive mode 0, with no school zone and simulation mode not 1. The return
                    // skips the rest of the pass, so showTopWarning's hidden sign stays hidden.
                    if (loverLimit > 0 && appSettings.getViewType() == 0 && configInstance.m_stDriveInfo.mode == 0) {
                        if (configInstance.m_nShowSchoolZone == 0 && configInstance.GetSimulationMode() != 1) {
                            showTopWarning(IsSafeDriving, safeCameraServiceData, navState, imagePathBeforeSign, distance, tempSpeedValue);
                            return;
                        }
                    }

                    //조건 만족시 호출
                    if (dayNightSwitched) {
                        StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                        dayNightSwitched = false;
                    }

                    RelativeLayout.LayoutParams lpSpeedMarkDistLayout = (RelativeLayout.LayoutParams) speedMarkDistLayout.getLayoutParams();
                    lpSpeedMarkDistLayout.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp27_5);

                    speedMarkDistLayout.setBackgroundResource(R.drawable.safe_driving_bg01);
                    speedMarkDist.setTextColor(AtlanSmart.getColorRes(R.color.Color_Main3));
                    speedMarkDistLayout.setVisibility(View.VISIBLE);
                    speedMarkBackground.setVisibility(View.VISIBLE);
                    topWarningRoot.setVisibility(View.GONE);
                    if (warningAnimation != null) {
                        warningAnimation.cancel();
                    }

                    speedMarkBackground.setBackground(bitmapDrawable);

                    final int TEXT_SIZE_LARGE = 33;
                    final int TEXT_SIZE_SMALL = 38;
                    // The limit is only written at the start of a section; otherwise the label is
                    // blanked and the sign image is shown alone.
                    if (isSectionStart.value) {
                        if (IsSafeDriving) {
                            setAdaptiveText(speedMarkSpeed, CautionSoundHelper.toSpeedString(safeCameraServiceData), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                        } else {
                            setAdaptiveText(speedMarkSpeed, CautionSoundHelper.formatSpeedLimit(navState), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                        }

                        if (configInstance.isLCS && configInstance.isLCSCompare && configInstance.nLCSSpeed > -1) {
                            if (imagePathBeforeSign.contains("caution")) {
                                speedMarkSpeed.setVisibility(View.INVISIBLE);
                            } else if (imagePathBeforeSign.contains("section_02")) {
                                setAdaptiveText(speedMarkSpeed, String.valueOf(configInstance.nLCSSpeed), TEXT_SIZE_LARGE, TEXT_SIZE_SMALL);
                                speedMarkSpeed.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (imagePathBeforeSign.contains("caution")) {
                                speedMarkSpeed.setVisibility(View.INVISIBLE);
                            } else {
                                speedMarkSpeed.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        speedMarkSpeed.setText("");
                    }

                    // A negative distance hides the box; 0 or more shows it after rounding.
                    if (distance < 0) {
                        speedMarkDistLayout.setVisibility(View.GONE);
                    } else {
                        speedMarkDistLayout.setVisibility(View.VISIBLE);
                    }

                    distance = RouteTextFormatter.roundUpTo10m(distance);

                    IntBox retiden = new IntBox();
                    IntBox retpost = new IntBox();
                    IntBox RetHundred = new IntBox();
                    BooleanBox isUnit = new BooleanBox();
                    BooleanBox is1KM = new BooleanBox();

                    RouteTextFormatter.splitDistanceDigits(distance, retiden, retpost, RetHundred, isUnit, is1KM);
                    if (is1KM.value) {
                        String strDistFormat = String.format(Locale.getDefault(), "%.1f", distance / 1000.0f);

                        Spannable strDist = RouteTextFormatter.buildSizedText(strDistFormat,
                                resources.getDimensionPixelSize(R.dimen.dp18_5),
                                resources.getString(R.string.unit_km),
                                resources.getDimensionPixelSize(R.dimen.dp13));
                        speedMarkDist.setText(strDist);
                    } else {
                        Spannable strDist = RouteTextFormatter.buildUnitText(String.valueOf(distance),
                                resources.getString(R.string.unit_m),
                                resources.getDimensionPixelSize(R.dimen.dp13));
                        speedMarkDist.setText(strDist);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // No sign to show: the pending map-touch flag is passed on, section state is reset
                // when an LCS speed is held, and the sign, its box and the banner are hidden.
                if (appSettings.mapTouchPending) {
                    appSettings.mapTouchPending = false;
                    configInstance.SetMapTouchFlag();
                }

                if (configInstance.nLCSSpeed > 0) {
                    resetState();
                }

                if (IsSafeDriving) {
                    if (appSettings.speedNumHidden) {
                        speedNumView.setVisibility(View.GONE);
                    }
                    // On the camera-service path seven zero ints (28 bytes) are sent to native
                    // call 40.
                    int reserved = 0;
                    ByteBuffer pho = ByteBuffer.allocate(7 * 4);
                    pho.order(ByteOrder.LITTLE_ENDIAN);

                    for (int i = 0; i < 7; i++) {
                        pho.putInt(reserved);
                    }
                    Natives.JNIMgrConfig(pho.array(), 40, null);
                }

                speedMarkDistLayout.setVisibility(View.INVISIBLE);
                speedMarkBackground.setVisibility(View.INVISIBLE);
                topWarningRoot.setVisibility(View.GONE);
                if (warningAnimation != null) {
                    warningAnimation.cancel();
                }
                //조건 만족시 호출
                if (dayNightSwitched) {
                    StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                    dayNightSwitched = false;
                }
            }
        }
    }

    /**
     * Draws the current speed: the simulated speed in simulation mode, otherwise the GPS speed. A
     * fix with a negative bearing or speed, or an accuracy above 300, returns early and leaves the
     * last number on screen.
     */
    private void updateSpeedNum() {
        // The speed number shares its place with the top warning, which hides it. It is re-shown
        // only while that warning is not visible and the hide setting is off.
        if (speedNumView.getVisibility() != View.VISIBLE && topWarningRoot.getVisibility() != View.VISIBLE && !appSettings.speedNumHidden) {
            speedNumView.setVisibility(View.VISIBLE);
        }

        int speed;

        if (configInstance.GetSimulationMode() != 0) {
            speed = SimulSpeedBridge.getSpeedSlow();
            setSpeedNumText(speedNumView, String.valueOf(speed), 39);
        } else if (configInstance.m_GpsInfo.bearing < 0 || configInstance.m_GpsInfo.speed < 0 || configInstance.m_GpsInfo.accuracy > 300) {
            return;
        } else {
            speed = configInstance.m_GpsInfo.speed;
            if (AppNavigator.getInstance().getCurrentStateId() == 104 && configInstance.m_bSafeCameraSVC) {
                if (appSettings.drivingActive) {
                    setSpeedNumText(speedNumView, String.valueOf(speed), 39);
                } else {
                    setSpeedNumText(speedNumView, String.valueOf(speed), 41);
                }
            } else {
                if (appSettings.drivingActive) {
                    setSpeedNumText(speedNumView, String.valueOf(speed), 39);
                } else {
                    setSpeedNumText(speedNumView, String.valueOf(speed), 41);
                }
            }
        }
    }

    /**
     * Applied at runtime from attachTo; skipped if the layout has no such view.
     */
    private void applyCautionBackground() {
        if (speedCautionView == null) return;
        speedCautionView.setBackgroundResource(R.drawable.speed_caution_bg);
    }

    /**
     * Recycles and removes every cached bitmap. The loop runs over a clone because removing keys
     * from a map while iterating its own key set would throw ConcurrentModificationException.
     */
    private void clearBitmapCache() {
        try {
            @SuppressWarnings("unchecked")
            LinkedHashMap<String, BitmapDrawable> copyCache = (LinkedHashMap<String, BitmapDrawable>) bitmapCache.clone();

            for (String key : copyCache.keySet()) {
                BitmapDrawable bd = bitmapCache.remove(key);
                Bitmap bmp = bd != null ? bd.getBitmap() : null;
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }

            bitmapCache.clear();
            copyCache.clear();
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Skips the redraw when the text matches the last one drawn, whichever view drew it. The
     * textSize argument is applied only to views other than speedNumView, so speedNumView keeps
     * its size from the layout.
     */
    private void setSpeedNumText(StrokeTextView view, String text, int textSize) {
        if (text.equals(lastSpeedText)) return;

        if (view == speedNumView) {
            view.setTextColor(speedNumTextColor);
            view.setStrokeColor(speedNumStrokeColor);
        } else {
            view.setTextColor(averageTextColor);
            view.setStrokeColor(averageStrokeColor);
        }

        view.setHasStroke(true);
        view.setStrokeWidth(4f);
        view.setText(text);

        if (view != speedNumView) {
            view.setTextSize(textSize);
        }

        view.invalidate();
        lastSpeedText = text;
    }

    @SuppressLint("HandlerLeak")
    private void bindClickListeners() {
        // SOS
        suddenStopCallBtn.setOnClickListener(clickListener);
        suddenStopMiniCallBtn.setOnClickListener(clickListener);
        suddenStopRootBg.setOnClickListener(clickListener);
        suddenStopCloseBtn.setOnClickListener(clickListener);
        // Top Warning
        topWarningRoot.setOnClickListener(clickListener);
    }

    /**
     * Creation is synchronized so that two threads calling at once still get one instance.
     */
    public static SpeedWarningView getInstance() {
        synchronized (SpeedWarningView.class) {
            if (instance == null) instance = new SpeedWarningView();
        }
        return instance;
    }

    /**
     * At most once per FETCH_INTERVAL_MS: takes the camera id of the first type-40 guide, or of a
     * type-41 guide while no id is set, then starts LcsSpeedTask when an id is known. An id of 0
     * starts no task.
     */
    private void fetchSectionCamId(NavState navState) {
        if (System.currentTimeMillis() - lastCheckTime > FETCH_INTERVAL_MS) {
            lastCheckTime = System.currentTimeMillis();

            if (navState != null && navState.guides != null) {
                for (SectionInfo guide : navState.guides) {
                    if (guide.type == 40 || (guide.type == 41 && configInstance.sectionCamID == 0)) {
                        configInstance.sectionCamID = guide.cameraId;
                        break;
                    }
                }
            }

            if (configInstance.sectionCamID > 0) {
                new LcsSpeedTask().execute(configInstance.sectionCamID);
            }
        }
    }

    /**
     * Exact sign names plus any name containing caution_36 or section; null returns false so
     * callers can pass an unchecked sign.
     */
    private boolean isDisplayableSign(String sign) {
        return sign != null && (sign.equals("speed_green")
                || sign.equals("speed_red")
                || sign.equals("speed_signal")
                || sign.equals("caution_04")
                || sign.equals("caution_05")
                || sign.equals("caution_07")
                || sign.equals("caution_27")
                || sign.equals("caution_32")
                || sign.equals("caution_33")
                || sign.equals("caution_34")
                || sign.contains("caution_36")
                || sign.contains("section")
                || sign.equals("caution_40")
                || sign.equals("caution_41")
                || sign.equals("caution_accident")
                || sign.equals("caution_16")
                || sign.equals("speed_box"));
    }

    /**
     * Native route-manager call 106 with no buffers; onDestroyView runs it on a new thread when
     * the SOS panel opens.
     */
    private static void callRouteManager() {
        Natives.JNIRouteManager(null, 106, null);
    }

    /**
     * Needs exactly two sizes and otherwise leaves the view unchanged, text included. Three or
     * more characters get sizes[0], and shorter texts get sizes[1].
     */
    private void setAdaptiveText(TextView target, String text, int... sizes) {
        if (sizes.length != 2) return;
        if (text.length() >= 3) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizes[0]);
        } else {
            target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizes[1]);
        }
        target.setText(text);
    }

    /**
     * Clears the camera id first, so it stays 0 unless the current guide (indexed by heading) is
     * type 7 and voice is enabled.
     */
    private void updateSectionCamId(NavState navState) {
        if (navState != null && navState.guides != null) {
            configInstance.sectionCamID = 0;
            if (navState.guides[navState.heading].type == 7 && CautionSoundHelper.isVoiceEnabled()) {
                configInstance.sectionCamID = navState.guides[navState.heading].cameraId;
            }
        }
    }

    /**
     * Hides the speed number and the sign, and shows the flashing banner with the limit, the
     * current speed and the distance. Once a warning is shown, caution_36/37 signs without an LCS
     * speed return early. Setting dayNightSwitched makes the next pass send one DAYNIGHT
     * notification.
     */
    private void showTopWarning(boolean IsSafeDriving, SafeCameraServiceData safeCameraServiceData, NavState navState, String sign, int distance, int tempSpeedValue) {
        if (warningShown && (sign.contains("caution_36") || sign.contains("caution_37")) && configInstance.nLCSSpeed < 0) {
            return;
        }
        dayNightSwitched = true;
        if (MgrConfig.getInstance().getLanguage() != 0) {
            topWarningPrevText.setVisibility(View.GONE);
        } else {
            topWarningPrevText.setVisibility(View.VISIBLE);
        }
        topWarningRoot.setVisibility(View.VISIBLE);
        startWarningAnimation();
        speedNumView.setVisibility(View.INVISIBLE);
        speedMarkDistLayout.setVisibility(View.INVISIBLE);
        speedMarkBackground.setVisibility(View.INVISIBLE);
        String str;
        ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) topWarningSpeedmark.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);

        if (IsSafeDriving) {
            topWarningSpeedmark.setText(CautionSoundHelper.toSpeedString(safeCameraServiceData));
        } else {
            topWarningSpeedmark.setText(CautionSoundHelper.formatSpeedLimit(navState));
        }
        // Signs not named here keep whatever banner background they had before.
        switch (sign) {
            case "speed_box":
            case "speed_red":
            case "section":
                topWarningSpeedmarkBg.setBackgroundResource(R.drawable.speed_caution_red_bg);
                break;
            case "speed_green":
                topWarningSpeedmarkBg.setBackgroundResource(R.drawable.speed_green_top);
                break;
            case "speed_signal":
                lp.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                topWarningSpeedmarkBg.setBackgroundResource(R.drawable.speed_signal_top);
                break;
        }

        overspeedLimitText.setText(String.valueOf(tempSpeedValue));
        StringBuilder strDist = new StringBuilder();

        // Kilometres are truncated to one decimal, e.g. 1250 gives "1.2"; shorter distances are
        // rounded by roundUpTo10m and shown in metres.
        if (distance >= 1000) {
            strDist.append(distance / 1000).append(".").append((distance % 1000) / 100);
            str = resources.getString(R.string.unit_km);
        } else {
            distance = RouteTextFormatter.roundUpTo10m(distance);
            strDist.append(distance);
            str = resources.getString(R.string.unit_m);
        }

        strDist.append(str);
        SpannableString spStr = new SpannableString(strDist.toString());
        try {
            // Draws the unit suffix at 22 dp so it is smaller than the digits.
            spStr.setSpan(new AbsoluteSizeSpan(22, true), strDist.indexOf(str),
                    strDist.indexOf(str) + str.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        topWarningDistance.setText(spStr);
    }

    /**
     * Repeats the over-limit check with the given speed for a section guide. navState must not be
     * null because navState.mode is read; updateSpeedMark passes the route drive info even on the
     * camera-service path. When no banner is due, a pending day/night notification is sent
     * instead.
     */
    private void updateTopWarning(boolean isSafeDriving, SafeCameraServiceData safeCameraServiceData, NavState navState, int speedValue) {
        IntBox speedLimit = new IntBox();
        int distance;
        int isAlert;
        String sign;

        if (isSafeDriving) {
            distance = CautionSoundHelper.clampCameraLimit(safeCameraServiceData);
            isAlert = CautionSoundHelper.checkGpsSpeedLimit(safeCameraServiceData, speedValue, speedLimit);
            sign = CautionSoundHelper.getCautionSoundFor(safeCameraServiceData);
        } else {
            distance = CautionSoundHelper.getCautionDistanceAlt(navState);
            isAlert = CautionSoundHelper.checkOverLimit(navState, speedValue, speedLimit);
            sign = CautionSoundHelper.getCautionSound(navState);
        }

        if (isAlert > 0 && appSettings.getViewType() == 0 && navState.mode == 0 && configInstance.m_nShowSchoolZone == 0) {
            showTopWarning(isSafeDriving, safeCameraServiceData, navState, sign, distance, speedValue);
        } else {
            if (dayNightSwitched) {
                StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                dayNightSwitched = false;
            }
        }
    }

    /**
     * Shows the mini SOS button with the engine-status variant of its background.
     */
    private void showSosButton() {
        suddenStopMiniCallBtn.setVisibility(View.VISIBLE);
        if (ServerConfig.getEngineStatus() == 0) {
            suddenStopMiniCallBtn.setBackgroundResource(R.drawable.n_btn_sos);
        } else {
            suddenStopMiniCallBtn.setBackgroundResource(R.drawable.btn_sos);
        }

    }

    /**
     * A new animation is loaded on each call; the banner background is visible while it runs and
     * gone when it ends.
     */
    private void startWarningAnimation() {
        warningAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.speed_warning_anim);
        warningAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topWarningRootBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topWarningRootBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topWarningRootBg.startAnimation(warningAnimation);
    }

    /**
     * Same pattern as the warning animation, on the sudden-stop background.
     */
    private void startSuddenStopAnimation() {
        suddenStopAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.speed_warning_anim);
        suddenStopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                suddenStopRootBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                suddenStopRootBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        suddenStopRootBg.startAnimation(suddenStopAnimation);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initViews() {
        // Must run before attachTo and before any update, since every other method uses these
        // fields. The layout is inflated with no parent because attachTo adds it with its own
        // MATCH_PARENT params.
        bottomMargin = resources.getDimensionPixelSize(R.dimen.obetc_safe_layout_margin_bottom_normal);
        leftMargin = resources.getDimensionPixelSize(R.dimen.obetc_safe_layout_margin_left_normal);
        contentView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.obetc, null);
        speedNumView = contentView.findViewById(R.id.obetc_speednum);
        speedMarkRoot = contentView.findViewById(R.id.obetc_speedmark_root);
        speedMarkBackground = contentView.findViewById(R.id.obetc_speedmark_background);
        speedMarkSpeed = contentView.findViewById(R.id.obetc_speedmark_speed);
        speedMarkDistLayout = contentView.findViewById(R.id.obetc_speedmark_distlayout);
        speedMarkDist = contentView.findViewById(R.id.obetc_speedmark_dist);
        topWarningRoot = contentView.findViewById(R.id.obetc_top_warning_root);
        topWarningRootBg = contentView.findViewById(R.id.obetc_top_warning_root_bg);
        speedCautionView = contentView.findViewById(R.id.obetc_top_warning_speed_aution);
        topWarningSpeedmarkBg = contentView.findViewById(R.id.obetc_top_warning_speedmark_background);
        overspeedLimitText = contentView.findViewById(R.id.obetc_overspeed_warning_limitspeed);
        topWarningDistance = contentView.findViewById(R.id.obetc_top_warning_distance);
        topWarningSpeedmark = contentView.findViewById(R.id.obetc_top_warning_speedmark);
        topWarningPrevText = contentView.findViewById(R.id.obetc_top_warning_prev_text);
        suddenStopRoot = contentView.findViewById(R.id.obetc_sudden_stop_root);
        suddenStopRootBg = contentView.findViewById(R.id.obetc_sudden_stop_root_bg);
        suddenStopCallBtn = contentView.findViewById(R.id.obetc_sudden_stop_call_btn);
        suddenStopMiniCallBtn = contentView.findViewById(R.id.obetc_sudden_stop_call_mini_btn);
        suddenStopCloseBtn = contentView.findViewById(R.id.obetc_sudden_stop_close_btn);
        sectionDataText = contentView.findViewById(R.id.obetc_section_data_tv);
        sectionInfo = new IntBox();
        // Tag -1 is the "no layout variant yet" value that updateSpeedMark compares against.
        speedMarkRoot.setTag(-1);
        // 클릭 리스너 바인딩
        bindClickListeners();
    }

    @Override
    public void attachTo(ViewGroup container) {
        // addView throws IllegalStateException when the view still has another parent; that parent
        // is found and the view is detached from it before adding again.
        try {
            container.removeView(contentView);
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //런타임에 드로어블 적용
        applyCautionBackground();
        loaded = true;
    }

    @Override
    public void clearData() {
        // Does nothing before attachTo; afterwards it frees the drawables and the cache and resets
        // the section state, and clearing loaded stops onDestroyView until the next attachTo.
        if (!loaded) return;
        recycleViewDrawables(contentView);
        clearBitmapCache();
        resetState();
        loaded = false;
    }

    @Override
    public void onDestroyView() {
        if (!loaded) return;

        final int CUSTOM_VIEW_TYPE = 104;

        // View type 1, state 117 with the speed number hidden, state 104 without the camera
        // service, or map view type 5 hide the whole overlay; map view type 4 leaves it as it is.
        if (appSettings.getViewType() == 1 ||
                (AppNavigator.getInstance().getCurrentStateId() == 117 &&
                        appSettings.speedNumHidden) ||
                (AppNavigator.getInstance().getCurrentStateId() == CUSTOM_VIEW_TYPE &&
                        !configInstance.m_bSafeCameraSVC) ||
                configInstance.m_nMapModeViewType == 5) {
            contentView.setVisibility(View.GONE);
            return;
        }

        if (configInstance.m_nMapModeViewType == 4) {
            return;
        }

        if (configInstance.getShowSectionData()) {
            sectionDataText.setVisibility(View.VISIBLE);
        } else {
            sectionDataText.setVisibility(View.GONE);
        }

        // The debug text is rebuilt before updateSpeedMark, which appends to it.
        MetricRecord summary = configInstance.m_stDriveInfo.summary;
        StringBuilder sectionData = new StringBuilder();
        sectionData.append("제한속도 : ").append(summary.code).append('\n').append("구간거리 : ").append(summary.count).append('\n').append("구간시간 : ").append(summary.ratio).append('\n').append("-----------------").append('\n').append("주행거리 : ").append(summary.level).append('\n').append("주행시간 : ").append(summary.weight).append('\n').append("-----------------");

        sectionDataText.setText(sectionData.toString());
        contentView.setVisibility(View.VISIBLE);

        boolean IsSafeDriving = (AppNavigator.getInstance().getCurrentStateId() == CUSTOM_VIEW_TYPE && configInstance.m_bSafeCameraSVC);
        updateSpeedMark(IsSafeDriving);

        // The speed number is only shown in state 3 or on the camera-service path, and is hidden
        // there in map-match modes 2 and 4.
        if (AppNavigator.getInstance().getCurrentStateId() == 3 ||
                (AppNavigator.getInstance().getCurrentStateId() == CUSTOM_VIEW_TYPE && configInstance.m_bSafeCameraSVC)) {

            int tripView = configInstance.m_MapMatchInfo.mode;

            if (tripView == 2 || tripView == 4) {
                speedNumView.setVisibility(View.INVISIBLE);
            } else {
                updateSpeedNum();
            }

        } else {
            speedNumView.setVisibility(View.INVISIBLE);
        }

        // SOS runs through three phases: full panel (callActive, sosStartTime), mini button
        // (miniActive, sosEndTime), and off. The panel opens only when both views are gone and
        // sudden stop is enabled without an active mini button.
        if (suddenStopRoot.getVisibility() == View.GONE && suddenStopMiniCallBtn.getVisibility() == View.GONE) {
            if (AppState.getInstance().suddenStopEnabled && !AppState.getInstance().suddenStopMiniActive) {
                suddenStopRoot.setVisibility(View.VISIBLE);
                suddenStopMiniCallBtn.setVisibility(View.GONE);
                startSuddenStopAnimation();
                AppState.getInstance().suddenStopCallActive = true;
                AppState.getInstance().suddenStopMiniActive = false;
                sosStartTime = System.currentTimeMillis();
                Thread thread = new Thread(SpeedWarningView::callRouteManager);
                thread.start();
            }
        }

        // When neither phase is active but something is still on screen, everything is hidden and
        // the timers cleared.
        if (!AppState.getInstance().suddenStopCallActive && !AppState.getInstance().suddenStopMiniActive) {
            if (suddenStopRoot.getVisibility() == View.VISIBLE || suddenStopMiniCallBtn.getVisibility() == View.VISIBLE) {
                suddenStopRootBg.clearAnimation();
                suddenStopRoot.setVisibility(View.GONE);
                suddenStopMiniCallBtn.setVisibility(View.GONE);
                AppState.getInstance().suddenStopCallActive = false;
                AppState.getInstance().suddenStopMiniActive = false;
                OverlayController.setPanelVisible(false);
                sosStartTime = 0L;
                sosEndTime = 0L;
            }
        }

        // 10초간 유지
        if (AppState.getInstance().suddenStopEnabled && AppState.getInstance().suddenStopCallActive &&
                System.currentTimeMillis() > sosStartTime + 10000L && sosStartTime != 0) {

            suddenStopRootBg.clearAnimation();
            suddenStopRoot.setVisibility(View.GONE);
            showSosButton();
            AppState.getInstance().suddenStopCallActive = false;
            AppState.getInstance().suddenStopMiniActive = true;
            OverlayController.setPanelVisible(AppState.getInstance().suddenStopMiniActive);
            sosStartTime = 0L;
            sosEndTime = System.currentTimeMillis();
        }

        // 1분간 유지
        if (AppState.getInstance().suddenStopEnabled && AppState.getInstance().suddenStopMiniActive &&
                System.currentTimeMillis() > sosEndTime + 60000L && sosEndTime != 0) {

            suddenStopRootBg.clearAnimation();
            suddenStopRoot.setVisibility(View.GONE);
            suddenStopMiniCallBtn.setVisibility(View.GONE);
            AppState.getInstance().suddenStopEnabled = false;
            AppState.getInstance().suddenStopCallActive = false;
            AppState.getInstance().suddenStopMiniActive = false;
            OverlayController.setPanelVisible(false);
            sosEndTime = 0L;
        }

        // Re-applied each pass so the mini button and panel keep showing while the mini phase
        // lasts.
        if (AppState.getInstance().suddenStopMiniActive) {
            showSosButton();
            OverlayController.setPanelVisible(true);
        }
    }

    @Override
    public void onStatusUpdate(int status) {
        // Status 0 loads the _n colour set and any other status the plain set; nothing changes
        // while the status is the same.
        if (dayNightMode != status) {
            if (status == 0) {
                speedNumTextColor = AtlanSmart.getColorRes(R.color.etc_speednum_text_n);
                speedNumStrokeColor = AtlanSmart.getColorRes(R.color.etc_speednum_stroke_n);
                averageTextColor = AtlanSmart.getColorRes(R.color.etc_speednum_average_text_n);
                averageStrokeColor = AtlanSmart.getColorRes(R.color.etc_speednum_average_stroke_n);
            } else {
                speedNumTextColor = AtlanSmart.getColorRes(R.color.etc_speednum_text);
                speedNumStrokeColor = AtlanSmart.getColorRes(R.color.etc_speednum_stroke);
                averageTextColor = AtlanSmart.getColorRes(R.color.etc_speednum_average_text);
                averageStrokeColor = AtlanSmart.getColorRes(R.color.etc_speednum_average_stroke);
            }
            lastSpeedText = null; // 다크당 최초 1회 강제 갱신
            dayNightMode = status;
        }
    }

    /**
     * Hiding uses GONE so the sign and speed number free their space, and layout is requested for
     * the change.
     */
    void setSpeedViewVisible(boolean visible) {
        final int VISIBLE_MODE = View.VISIBLE;
        final int INVISIBLE_MODE = View.GONE;

        int visibility = visible ? VISIBLE_MODE : INVISIBLE_MODE;

        speedMarkRoot.setVisibility(visibility);
        speedMarkBackground.setVisibility(visibility);
        speedNumView.setVisibility(visibility);

        speedMarkRoot.requestLayout();
        speedMarkBackground.requestLayout();
    }

    /**
     * INVISIBLE keeps the space of the box and sign, so the layout does not move.
     */
    public void hideSpeedMark() {
        speedMarkDistLayout.setVisibility(View.INVISIBLE);
        speedMarkBackground.setVisibility(View.INVISIBLE);
    }

    public boolean isDayNightSwitched() {
        return dayNightSwitched;
    }

    /**
     * Clears the shared section state in MgrConfig (no camera id, LCS speed -1, no comparison) and
     * the local warning state, so the next section warning starts fresh and the next lookup runs
     * at once.
     */
    public void resetState() {
        configInstance.sectionCamID = 0;
        configInstance.nLCSSpeed = -1;
        configInstance.isLCSCompare = false;
        lastCheckTime = 0;
        warningShown = false;
        blinkCount = 0;
    }
}
