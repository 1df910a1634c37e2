/*
 * Draws a speed-camera sign, the distance to it and the live speed as an overlay on the free-drive
 * map, and switches to a flashing top banner when the current GPS speed breaks a camera limit.
 * Callers build it, then call initViews to inflate and bind the views, then attachView to place
 * the overlay in a parent. After that they call updateVisibility repeatedly, which decides whether
 * the overlay shows and drives refreshSpeedMark and updateSpeedNumber. As an Observer it takes
 * day/night states and reloads its text colors. The dayNightPending flag links showTopWarning to
 * the later frame that sends a DAYNIGHT state change once the banner is gone.
 */
package kr.cyretro.atlantruck.chapter.FreeDrive;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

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
import kr.cyretro.atlantruck.obclass.LruBitmapCache;
import kr.cyretro.atlantruck.struct.SafeCameraServiceData;
import kr.cyretro.atlantruck.struct.TripStats;
import app.config.AppPaths;
import navigation.AppNavigator;

public class SpeedMarkOverlay implements Observer {
    private MgrConfig config = MgrConfig.getInstance();
    private AppState settings = AppState.getInstance();
    /**
     * Live-speed number; its colors come from speedTextColor and speedStrokeColor through
     * applySpeedText.
     */
    private StrokeTextView speedNumView; //실시간 속도

    /**
     * Set by attachView and cleared by release; updateVisibility does nothing while it is false.
     */
    private boolean attached = false;
    public View rootView;
    private ViewGroup parentView;

    private Resources resources;

    /**
     * Colors filled by applyColorMode and read on every applySpeedText call, so a color change
     * shows at the next speed update.
     */
    int speedTextColor;
    int avgSpeedTextColor;
    int speedStrokeColor;
    int avgSpeedStrokeColor;

    RelativeLayout speedMarkRoot;
    RelativeLayout speedMarkBackground;
    TextViewEx speedMarkSpeed;
    RelativeLayout speedMarkDistLayout;
    TextView speedMarkDist;

    RelativeLayout topWarningRoot ;
    RelativeLayout topWarningRootBg;
    RelativeLayout topWarningSpeedCaution;
    LinearLayout topWarningSpeedmarkBackground;
    TextView overspeedLimitSpeed;
    TextView topWarningDistance;
    TextView topWarningSpeedmark;
    TextView topWarningPrevText ;

    Animation warningAnim;

    /**
     * Passed to CautionSoundHelper.getSectionCamSound on every refresh; it is created once in
     * initViews, so refreshSpeedMark must not run before initViews.
     */
    IntBox cameraInfo;
    /**
     * Static and shared by all instances, holding at most 10 decoded sign images keyed by file
     * path; the constructor replaces it with a new empty cache.
     */
    private static LruBitmapCache<String, BitmapDrawable> bitmapCache;
    /**
     * Set by showTopWarning; a later refresh that shows no banner sends one DAYNIGHT notification
     * and clears it.
     */
    private boolean dayNightPending = false;
    private final int timeoutMs = 60000;
    private long lastUpdateTime = 0L;
    private boolean reserved = false;

    public SpeedMarkOverlay() {
        resources = AtlanSmart.appContext.getResources();
        bitmapCache = new LruBitmapCache<>(10);
    }

    /**
     * Inflates with a null root, so the layout params come only from attachView; every view field
     * and the starting colors are set here.
     */
    public void initViews(ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(AtlanSmart.appContext);
        rootView = inflater.inflate(R.layout.chapter_freedrive_trafficsignal, null);

        speedNumView = (StrokeTextView) rootView.findViewById(R.id.obetc_speednum);

        speedMarkRoot = (RelativeLayout) rootView.findViewById(R.id.obetc_speedmark_root);
        speedMarkBackground = (RelativeLayout) rootView.findViewById(R.id.obetc_speedmark_background);
        speedMarkSpeed = (TextViewEx) rootView.findViewById(R.id.obetc_speedmark_speed);
        speedMarkDistLayout = (RelativeLayout) rootView.findViewById(R.id.obetc_speedmark_distlayout);
        speedMarkDist = (TextView) rootView.findViewById(R.id.obetc_speedmark_dist);

        //////topwarning view
        topWarningRoot = (RelativeLayout) rootView.findViewById(R.id.obetc_top_warning_root);
        topWarningRootBg = (RelativeLayout) rootView.findViewById(R.id.obetc_top_warning_root_bg);
        topWarningSpeedCaution = (RelativeLayout) rootView.findViewById(R.id.obetc_top_warning_speed_aution);
        topWarningSpeedmarkBackground = (LinearLayout)rootView.findViewById(R.id.obetc_top_warning_speedmark_background);
        overspeedLimitSpeed = (TextView) rootView.findViewById(R.id.obetc_overspeed_warning_limitspeed);
        topWarningDistance = (TextView) rootView.findViewById(R.id.obetc_top_warning_distance);
        topWarningSpeedmark = (TextView) rootView.findViewById(R.id.obetc_top_warning_speedmark);
        topWarningPrevText = (TextView) rootView.findViewById(R.id.obetc_top_warning_prev_text);

        cameraInfo = new IntBox();

        // Starting tag of -1 matches the fallback refreshSpeedMark uses when no tag is set.
        speedMarkRoot.setTag(-1);

        // Colors start from the server-config engine status, the same integer that applyColorMode
        // gets from day/night updates.
        int nColor = ServerConfig.getEngineStatus();
        applyColorMode(nColor);

    }

    /**
     * Uses rootView and topWarningSpeedCaution, so initViews must have run first.
     */
    public void attachView(ViewGroup parentView) {
        this.parentView = parentView;

        try {
            // Removing first means a repeated attach to the same parent does not add the view
            // twice.
            parentView.removeView(rootView);
            parentView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e) {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            parent.removeView(rootView);
            parentView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        setCautionBackground();
        this.attached = true;
    }

    /**
     * Walks the tree depth first, dropping image, progress and background drawables so the views
     * no longer hold the bitmaps; a null view is ignored.
     */
    public final void recycleViewTree(View v) {
        if (v != null) {
            if (v instanceof ImageButton) {
                ((ImageButton) v).setImageDrawable(null);
            } else if (v instanceof ImageView) {
                ((ImageView) v).setImageDrawable(null);
            } else if (v instanceof SeekBar) {
                ((SeekBar) v).setProgressDrawable(null);
            }
            v.setBackgroundDrawable(null);
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    recycleViewTree(vg.getChildAt(i));
                }
            }
        }
    }

    /**
     * After this, attached is false, so updateVisibility returns at once until attachView is
     * called again.
     */
    public void release() {

        this.attached = false;

        recycleViewTree(rootView);
        clearBitmapCache();
    }

    /**
     * Checks run in order and the first match wins: display mode 1, state 117 with the speed
     * hidden, state 104 without the camera service, and view type 5 all hide the overlay; view
     * type 4 returns and leaves the current visibility unchanged.
     */
    public void updateVisibility() {

        if (!attached) {
            return;
        }

        if (settings.getDisplayMode() == 1) {
            rootView.setVisibility(View.GONE);
            return;
        }

        if (AppNavigator.getInstance().getCurrentStateId() == 117) {
            if (settings.speedNumHidden) {
                rootView.setVisibility(View.GONE);
                return;
            }
        }

        if( (AppNavigator.getInstance().getCurrentStateId() == 104) && (!config.m_bSafeCameraSVC) ) {
            rootView.setVisibility(View.GONE);
            return;
        }

        if (config.m_nMapModeViewType == 5) {
            rootView.setVisibility(View.GONE);
            return;
        }

        if (config.m_nMapModeViewType == 4) {
            return;
        }

        // Only past every hide check is the sign refreshed, so hidden modes skip the native camera
        // queries.
        rootView.setVisibility(View.VISIBLE);
        refreshSpeedMark();

        //속도 표시
        if( AppNavigator.getInstance().getCurrentStateId() == 3 ||
            ((AppNavigator.getInstance().getCurrentStateId() == 104) && (config.m_bSafeCameraSVC))
        ) {
            // With map-match mode 2 the live speed is hidden even in chapters that normally show it.
            if(config.m_MapMatchInfo.mode != 2) {
                updateSpeedNumber(); //속도 표시 로직수행
            } else {
                speedNumView.setVisibility(View.INVISIBLE);
            }
        } else {
            speedNumView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks one of three layouts. A section camera sound shows the section sign and may raise the
     * banner from the in-section data. Otherwise a warning sound from the main data shows that
     * sign with a distance row, or the banner. Anything else hides the sign and banner.
     */
    private void refreshSpeedMark() {

        BooleanBox bRedCamFlag = new BooleanBox();
        BooleanBox bUnderCamFlag = new BooleanBox();

        // Reads the tag before the two camera queries and again after them, and asks for a new
        // layout only when it differs.
        int tag = speedMarkRoot.getTag() != null ? (int)speedMarkRoot.getTag() : -1;
        // Each Get call refreshes the matching MgrConfig field, which is read just after it; the
        // two datasets are taken separately.
        config.GetSafeCameraServiceData();
        SafeCameraServiceData m_stSafeCameraServiceData = config.m_stSafeCameraServiceData;
        config.GetSafeCameraServiceDataInSection();
        SafeCameraServiceData m_stSafeCameraServiceDataInSection = config.m_stSafeCameraServiceDataInSection;

        int newTag = speedMarkRoot.getTag() != null ? (int)speedMarkRoot.getTag() : -1;

        if (tag != newTag) {
            speedMarkRoot.requestLayout();
        }

        RelativeLayout.LayoutParams speedMarkLayoutParams = (RelativeLayout.LayoutParams)speedMarkSpeed.getLayoutParams();
        speedMarkLayoutParams.setMargins(0, 0, 0, 0);
        // A non-null result selects the section-camera branch, and its text is also the image file
        // name below.
        String szSectionCamSound = CautionSoundHelper.getSectionCamSound(m_stSafeCameraServiceData, cameraInfo);

            if (szSectionCamSound != null) {

                try {
                    speedMarkRoot.setVisibility(View.VISIBLE);
                    speedMarkBackground.setVisibility(View.VISIBLE);
                    topWarningRoot.setVisibility(View.GONE);
                    if (warningAnim != null) warningAnim.cancel();

                    speedNumView.setVisibility(View.VISIBLE);

                    // The sign image is the PNG named after the sound under AppPaths.rootCopy, for
                    // example section.png for the sound "section".
                    String szImgPath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", szSectionCamSound);
                    BitmapDrawable bd = null;
                    if (bitmapCache.containsKey(szImgPath)) {
                        bd = bitmapCache.get(szImgPath);
                        // A cached drawable whose bitmap was recycled, for example by
                        // clearBitmapCache, is dropped and read again from file.
                        if (bd != null && bd.getBitmap().isRecycled()) {
                            bitmapCache.remove(szImgPath);
                            bd = null;
                        }
                    }

                    if (bd == null) {
                        bd = (BitmapDrawable) Drawable.createFromPath(szImgPath);
                        // If the image file can't be decoded, the method returns here, which also
                        // skips the top-warning check below.
                        if (bd == null) return;
                        bitmapCache.put(szImgPath, bd);
                    }

                    bd.setTargetDensity(settings.densityDpi);

                    speedMarkBackground.setBackground(bd);

                    if (szSectionCamSound.equals("section")) {
                        // With density 2.0 the top padding is (int)(2.0 * 2.5 + 0.5) = 5 pixels,
                        // and the 0.5 rounds to the nearest pixel.
                        speedMarkSpeed.setPadding(0, (int) (settings.density * 2.5 + 0.5), 0, 0);
                    } else {
                        speedMarkSpeed.setPadding(0, 0, 0, 0);
                    }

                    // Three-character limits such as "100" use 33 dip and shorter ones such as
                    // "80" use 38 dip (see setAdaptiveText).
                    setAdaptiveText(speedMarkSpeed, CautionSoundHelper.toSpeedString(m_stSafeCameraServiceData), 33, 38);
                    speedMarkDistLayout.setVisibility(View.GONE);
                    speedMarkLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                    // The banner check here uses the in-section data, not the data that chose this
                    // branch.
                    String szCautionSound = CautionSoundHelper.getCautionSoundFor(m_stSafeCameraServiceDataInSection);
                    IntBox nSpeedLimitType = new IntBox();
                    CautionSoundHelper.setCameraFlags(m_stSafeCameraServiceDataInSection, bRedCamFlag, bUnderCamFlag);

                    int nRoadLimitSpeed = CautionSoundHelper.clampCameraLimit(m_stSafeCameraServiceDataInSection);
                    int nCautionSpeed = CautionSoundHelper.checkGpsSpeedLimit(m_stSafeCameraServiceDataInSection, config.m_GpsInfo.speed, nSpeedLimitType);

                    // The banner needs a positive caution speed, display mode 0, drive status 0
                    // and no school-zone display; any other case ends a banner shown earlier.
                    if (nCautionSpeed > 0 && settings.getDisplayMode() == 0 && config.m_stDriveInfo.status == 0 && config.m_nShowSchoolZone == 0) {
                        showTopWarning(m_stSafeCameraServiceDataInSection, szCautionSound, nRoadLimitSpeed);
                    } else {
                        if (dayNightPending) {
                            StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                            dayNightPending = false;
                        }
                    }

                    // Returns so the non-section branch below never overwrites the section sign in
                    // the same refresh.
                    return;
            } else {
                speedNumView.setVisibility(View.VISIBLE);
            }

        speedMarkLayoutParams.setMargins(0, 0, 0, 0);
        String szCautionSound = CautionSoundHelper.getCautionSoundFor(m_stSafeCameraServiceData);

        // Only the sound names listed in isWarningSpeedMark show a sign; null or any other name
        // falls to the hide path.
        if (isWarningSpeedMark(szCautionSound)) {
            try {
                // The in-section camera id is saved even when this refresh shows a non-section
                // sign.
                applySectionCam(m_stSafeCameraServiceDataInSection);
                String szImgPath = String.format(AppPaths.rootCopy + "UI/MapUI/STATICIMAGE/SPEEDMARK/%s.png", szCautionSound);
                BitmapDrawable bd = null;
                if (bitmapCache.containsKey(szImgPath)) {
                    bd = bitmapCache.get(szImgPath);
                    if (bd != null && bd.getBitmap().isRecycled()) {
                        bitmapCache.remove(szImgPath);
                        bd = null;
                    }
                }

                if (bd == null) {
                    bd = (BitmapDrawable) Drawable.createFromPath(szImgPath);
                    if (bd == null) return;
                    bitmapCache.put(szImgPath, bd);
                }

                // Signal and section signs put the number 5 dip lower (density 2.0 gives 10 px of
                // padding) and add a 5 dip top margin; other signs clear both.
                if (szCautionSound.equals("speed_signal") || szCautionSound.contains("section")) {
                    speedMarkSpeed.setPadding(0, (int) (settings.density * 5 + 0.5f), 0, 0);
                    speedMarkLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                } else {
                    speedMarkSpeed.setPadding(0, 0, 0, 0);
                    speedMarkLayoutParams.setMargins(0, 0, 0, 0);
                }

                bd.setTargetDensity(settings.densityDpi);
                IntBox nSpeedLimitType = new IntBox();
                CautionSoundHelper.setCameraFlags(m_stSafeCameraServiceData, bRedCamFlag, bUnderCamFlag);

                int nRoadLimitSpeed = CautionSoundHelper.clampCameraLimit(m_stSafeCameraServiceData);
                int nCautionSpeed = CautionSoundHelper.checkGpsSpeedLimit(m_stSafeCameraServiceData, config.m_GpsInfo.speed, nSpeedLimitType);

                if (nCautionSpeed >0 && settings.getDisplayMode() == 0 && config.m_stDriveInfo.status == 0 && config.m_nShowSchoolZone == 0) {
                    showTopWarning(m_stSafeCameraServiceData, szCautionSound, nRoadLimitSpeed);
                } else {
                    // The normal sign is only built when no banner is shown, so banner and sign
                    // are never visible together.
                    if (dayNightPending) {
                        StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
                        dayNightPending = false;
                    }

                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) speedMarkDistLayout.getLayoutParams();
                    param.height = (int) AtlanSmart.getDimensionRes(R.dimen.dp27_5);
                    speedMarkDistLayout.setBackgroundResource(R.drawable.safe_driving_bg01);
                     speedMarkDist.setTextColor(AtlanSmart.appContext.getResources().getColor(R.color.Color_Main3));
                    speedMarkDistLayout.setVisibility(View.VISIBLE);
                    speedMarkBackground.setVisibility(View.VISIBLE);
                    topWarningRoot.setVisibility(View.GONE);
                    if (warningAnim != null) warningAnim.cancel();

                    speedMarkBackground.setBackground(bd);

                    // A limit number is written only when setCameraFlags set the red flag;
                    // otherwise the text is emptied and the sign shows just its image.
                    if (bRedCamFlag.value) {
                        setAdaptiveText(speedMarkSpeed, CautionSoundHelper.toSpeedString(m_stSafeCameraServiceData), 33, 38);
                        speedMarkSpeed.setVisibility(View.VISIBLE);
                    } else {
                        speedMarkSpeed.setText("");
                    }

                    // A negative value from clampCameraLimit hides the distance row, though the
                    // text below is still built.
                    if (nRoadLimitSpeed < 0) {
                        speedMarkDistLayout.setVisibility(View.GONE);
                    } else {
                        speedMarkDistLayout.setVisibility(View.VISIBLE);
                    }

                    int nRoundedSpeedDist = RouteTextFormatter.roundUpTo10m(nRoadLimitSpeed);
                    IntBox leading = new IntBox();
                    IntBox middle = new IntBox();
                    IntBox last = new IntBox();
                    BooleanBox needSmallPrefix = new BooleanBox();
                    BooleanBox isKm = new BooleanBox();
                    // splitDistanceDigits decides through isKm whether the rounded value shows in
                    // kilometres; the other digit boxes are not read here.
                    RouteTextFormatter.splitDistanceDigits(nRoundedSpeedDist, leading, middle, last, needSmallPrefix, isKm);
                    if (isKm.value) {
                        // Kilometres keep one decimal: 1230 gives 1230 / 1000.0 = 1.23, shown as
                        // "1.2" in the default locale, with the km unit in a smaller size.
                        String szLeading = String.format(Locale.getDefault(), "%.1f", nRoundedSpeedDist / 1000.0f);
                        speedMarkDist.setText(RouteTextFormatter.buildSizedText(szLeading, resources.getDimensionPixelSize(R.dimen.dp18_5), resources.getString(R.string.unit_km), resources.getDimensionPixelSize(R.dimen.dp13)));
                    } else {
                        speedMarkDist.setText(RouteTextFormatter.buildUnitText(String.valueOf(nRoundedSpeedDist), resources.getString(R.string.unit_m), resources.getDimensionPixelSize(R.dimen.dp13)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // A pending map touch is handed to MgrConfig once, and only on frames that show no sign.
        if (settings.mapTouchPending) {
            settings.mapTouchPending = false;
            config.SetMapTouchFlag();
        }

        if (settings.speedNumHidden) {
            speedNumView.setVisibility(View.GONE);
        }

        // Builds a 28-byte little-endian array of seven zero ints and passes it to the native
        // config call with the value 40.
        ByteBuffer buffer = ByteBuffer.allocate(7 * 4);  // 7개 int값 -> 7 * 4 = 28 바이트
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 리틀 엔디안

        // 각 int를 추가
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        Natives.JNIMgrConfig(buffer.array(), 40, null);

        // INVISIBLE keeps the sign's space in the layout, while the banner is GONE and its
        // animation is stopped.
        speedMarkDistLayout.setVisibility(View.INVISIBLE);
        speedMarkBackground.setVisibility(View.INVISIBLE);
        topWarningRoot.setVisibility(View.GONE);
        if (warningAnim != null) warningAnim.cancel();
        if (dayNightPending) {
            StateManager.getInstance().notifyStateChange(StateManager.StateType.DAYNIGHT);
            dayNightPending = false;
        }
    }

    /**
     * In simulation mode it shows the simulated speed. Otherwise it shows the GPS speed, with the
     * sign's margins set by layout mode in state 104 when the camera service is on.
     */
    private void updateSpeedNumber() {

        // The speed number is forced visible only when the top warning is not covering it and the
        // hide setting is off.
        if(speedNumView.getVisibility() != View.VISIBLE && topWarningRoot.getVisibility() != View.VISIBLE && !settings.speedNumHidden) {
            speedNumView.setVisibility(View.VISIBLE);
        }

        if( config.GetSimulationMode() != 0 ) {
            int nGpsSpeed = SimulSpeedBridge.getSpeedSlow();
            applySpeedText(speedNumView, String.valueOf(nGpsSpeed), 39);
        } else {
            TripStats gps = config.m_GpsInfo;
            // Skips the update when bearing or speed is negative, or when accuracy is above 300. The
            // negated <= also rejects a NaN accuracy, because every comparison with NaN is false.
            if (gps.bearing < 0 || gps.speed < 0 || !(gps.accuracy <= 300.0)) {
                return;
            }

            int nSpeek = gps.speed;

            if(AppNavigator.getInstance().getCurrentStateId() == 104) {
                if( config.m_bSafeCameraSVC ) {
                    if (settings.compactLayout) {
                        RelativeLayout.LayoutParams speedMarkLayoutParams = (RelativeLayout.LayoutParams) speedMarkRoot.getLayoutParams();
                        // Compact layout uses the dp12 left and dp150 bottom dimension resources
                        // for the sign's margins.
                        speedMarkLayoutParams.setMargins(AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp12), 0, 0, resources.getDimensionPixelSize(R.dimen.dp150));
                        applySpeedText(speedNumView, String.valueOf(nSpeek), 39);
                    } else {
                        RelativeLayout.LayoutParams speedMarkLayoutParams = (RelativeLayout.LayoutParams) speedMarkRoot.getLayoutParams();
                        // Non-compact margins are worked out from density: at 3.0, left is
                        // (int)(36.5) = 36 px and bottom is (int)(150.5) = 150 px.
                        speedMarkLayoutParams.setMargins((int) (12f * settings.density + 0.5f), 0, 0, (int) (50f * settings.density + 0.5f));
                        applySpeedText(speedNumView, String.valueOf(nSpeek), 41);
                    }
                } else {
                    if (settings.compactLayout) {
                        applySpeedText(speedNumView, String.valueOf(nSpeek), 39);
                    } else {
                        applySpeedText(speedNumView, String.valueOf(nSpeek), 41);
                    }
                }
            } else {
                //일반모드 속도 표시
                if (settings.compactLayout) {
                    applySpeedText(speedNumView, String.valueOf(nSpeek), 39);
                } else {
                    applySpeedText(speedNumView, String.valueOf(nSpeek), 41);
                }
            }

        }
    }

    /**
     * Called on each attach so the caution box gets its background again after release cleared it.
     */
    private void setCautionBackground() {
        topWarningSpeedCaution.setBackgroundResource(R.drawable.speed_caution_bg);
    }

    /**
     * Iterates over a copy of the cache so entries can be removed from the live cache during the
     * loop; each bitmap is recycled unless it already was.
     */
    private void clearBitmapCache() {
        LinkedHashMap<String, BitmapDrawable> map = (LinkedHashMap<String, BitmapDrawable>)bitmapCache.clone();
        for(String key : map.keySet()) {
            BitmapDrawable bd = bitmapCache.remove(key);
            Bitmap bitmap = bd.getBitmap();
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        bitmapCache.clear();
        map.clear();
    }

    /**
     * The size argument is applied only to views other than speedNumView, so the live-speed view
     * keeps the text size from its layout and only gets the colors, a 4-pixel stroke and the text.
     */
    private void applySpeedText(StrokeTextView targetView, String msg, int size) {
        if (targetView == speedNumView) {
            targetView.setTextColor(speedTextColor);
            targetView.setStrokeColor(speedStrokeColor);
        } else {
            targetView.setTextColor(avgSpeedTextColor);
            targetView.setStrokeColor(avgSpeedStrokeColor);
        }
        targetView.setHasStroke(true);
        targetView.setStrokeWidth(4);
        targetView.setText(msg);
        if (targetView != speedNumView) {
            targetView.setTextSize(size);
        }
    }

    /**
     * Stores the camera id in MgrConfig only for code 600; null data or any other code leaves
     * sectionCamID unchanged.
     */
    private void applySectionCam(SafeCameraServiceData m_stSafeCameraServiceDataInSection) {
        if (m_stSafeCameraServiceDataInSection != null) {
            if( m_stSafeCameraServiceDataInSection.code == 600 ) {
                config.sectionCamID = m_stSafeCameraServiceDataInSection.cameraId;
            }
        }
    }

    /**
     * Most names must match exactly, but "caution_36" and "section" match as substrings, so any
     * name that contains them counts.
     */
    private boolean isWarningSpeedMark(String szSoundName) {
        if (szSoundName != null) {
            return szSoundName.equals("speed_green") || szSoundName.equals("speed_red") ||
                    szSoundName.equals("speed_signal") || szSoundName.equals("caution_04") ||
                    szSoundName.equals("caution_05") || szSoundName.equals("caution_07") ||
                    szSoundName.equals("caution_27") || szSoundName.equals("caution_32") ||
                    szSoundName.equals("caution_33") || szSoundName.equals("caution_34") ||
                    szSoundName.contains("caution_36") || szSoundName.contains("section") ||
                    szSoundName.equals("speed_box");
        }

        return false;
    }

    /**
     * Exactly two sizes are expected, the first for texts of three or more characters and the
     * second for shorter ones; any other count leaves the view unchanged.
     */
    private void setAdaptiveText(TextView targetView, String text, int ... sizes) {
        if (sizes.length != 2) return;
        if (text.length() >= 3) {
            targetView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizes[0]);
        } else {
            targetView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizes[1]);
        }

        targetView.setText(text);
    }

    /**
     * Same length rule as setAdaptiveText, but passes the chosen size to applySpeedText.
     */
    private void setAdaptiveSpeedText(StrokeTextView targetView, String text, int ... sizes) {
        if (sizes.length != 2) return;
        if (text.length() >= 3) {
            applySpeedText(targetView, text, sizes[0]);
        } else {
            applySpeedText(targetView, text, sizes[1]);
        }
    }

    private void showTopWarning(SafeCameraServiceData m_stSafeCameraServiceDataInSection, String szCautionSound, int nRoadLimitSpeed) {
        // Marks that a banner was shown, so the next refresh without a banner sends one DAYNIGHT
        // notification.
        dayNightPending = true;

        // The lead-in text is shown only for language 0.
        if(MgrConfig.getInstance().getLanguage() != 0 )
            topWarningPrevText.setVisibility(View.GONE);
        else
            topWarningPrevText.setVisibility(View.VISIBLE);

        topWarningRoot.setVisibility(View.VISIBLE);
        startWarningAnimation();
        // INVISIBLE on the speed number also blocks updateSpeedNumber from showing it again while
        // the banner is visible.
        speedNumView.setVisibility(View.INVISIBLE);
        speedMarkDistLayout.setVisibility(View.INVISIBLE);
        speedMarkBackground.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams speedMarkLayoutParams = (LinearLayout.LayoutParams)topWarningSpeedmark.getLayoutParams();
        speedMarkLayoutParams.setMargins(0, 0, 0, 0);
        topWarningSpeedmark.setText(CautionSoundHelper.toSpeedString(m_stSafeCameraServiceDataInSection));

        // Sound names with no case here keep whatever background the speed box had before.
        switch(szCautionSound) {
            case "speed_box":
            case "speed_red":
            case "section":
                topWarningSpeedmarkBackground.setBackgroundResource(R.drawable.speed_caution_red_bg);
                break;
            case "speed_green":
                topWarningSpeedmarkBackground.setBackgroundResource(R.drawable.speed_green_top);
                break;

            case "speed_signal":
                speedMarkLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp5), 0, 0);
                topWarningSpeedmarkBackground.setBackgroundResource(R.drawable.speed_signal_top);
                break;
        }

        // The banner shows the current GPS speed next to the camera limit text.
        overspeedLimitSpeed.setText(String.valueOf(config.m_GpsInfo.speed));
        StringBuilder sb;
        String strSpeed, strUnit;

        // Values from 1000 up show as kilometres with one truncated decimal: 1250 gives 1250 /
        // 1000 = 1 and (250) / 100 = 2, so "1.2" and the km unit; 950 gives "950" and the m unit.
        if(nRoadLimitSpeed >= 1000) {
            sb = new StringBuilder();
            sb.append(nRoadLimitSpeed / 1000);
            sb.append(".");
            sb.append((nRoadLimitSpeed % 1000) / 100);
            strSpeed = sb.toString();
            strUnit = resources.getString(R.string.unit_km);

        } else {
            strSpeed = String.valueOf(nRoadLimitSpeed);
            strUnit = resources.getString(R.string.unit_m);
        }
        sb = new StringBuilder();
        sb.append(strSpeed);
        sb.append(strUnit);

        SpannableString span = new SpannableString(sb.toString());
        try {
            // Only the unit part is set to 22 dip; the indexOf search finds the unit because the
            // number part has only digits and a dot.
            span.setSpan(new AbsoluteSizeSpan(22, true), sb.toString().indexOf(strUnit), sb.toString().indexOf(strUnit) + strUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        };

        topWarningDistance.setText(span);
        // Brought to the front so the banner draws over the sign views in the same parent.
        topWarningRoot.bringToFront();
    }

    /**
     * Loads a new animation on each call, and its listener shows the flashing background only
     * while the animation runs.
     */
    private void startWarningAnimation() {
        warningAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.speed_warning_anim);
        warningAnim.setAnimationListener(new Animation.AnimationListener() {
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
        topWarningRootBg.startAnimation(warningAnim);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only DayNightState values are handled; any other argument is ignored.
        if (arg instanceof StateManager.DayNightState) {
            StateManager.DayNightState state = (StateManager.DayNightState)arg;
            applyColorMode(state.value);
        }
    }

    /**
     * Value 0 selects the "_n" color resources and any other value the plain ones; views pick up
     * the new colors at the next applySpeedText call.
     */
    public void applyColorMode(int value) {
        if (value == 0) {
            speedTextColor = resources.getColor(R.color.etc_speednum_text_n);
            speedStrokeColor = resources.getColor(R.color.etc_speednum_stroke_n);
            avgSpeedTextColor = resources.getColor(R.color.etc_speednum_average_text_n);
            avgSpeedStrokeColor = resources.getColor(R.color.etc_speednum_average_stroke_n);
        } else {
            speedTextColor = resources.getColor(R.color.etc_speednum_text);
            speedStrokeColor = resources.getColor(R.color.etc_speednum_stroke);
            avgSpeedTextColor = resources.getColor(R.color.etc_speednum_average_text);
            avgSpeedStrokeColor = resources.getColor(R.color.etc_speednum_average_stroke);
        }
    }
}
