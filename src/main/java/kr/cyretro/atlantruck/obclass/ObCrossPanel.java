/*
 * Shows a junction image read from a file chosen by screen mode and an id pair from drive info,
 * plus a row of lane-number badges built from three gate lists. getInstance hands out one weakly
 * referenced instance and registers it with ComponentManager while loaded is false. attachTo must
 * run before any update, because it sets loaded and records the ViewTreeObserver that hideCross
 * uses. onDestroyView refreshes the panel: updateCrossImage decides whether to load through
 * loadCrossBitmap, which caches decoded drawables by path, and updateTgLayer rebuilds the lane row
 * through buildLaneLayer. cachedFirst and cachedSecond hold the pair on screen, and lock guards
 * the overlay show and hide steps.
 */
package kr.cyretro.atlantruck.obclass;

import navigation.AppNavigator;
import navigation.ScreenInfo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppPaths;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.ScreenModeBridge;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.service.EventList;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.RestAreaInfo;
import kr.cyretro.atlantruck.utils.BitmapUtils;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.chapter.RouteChapterManager;
import kr.cyretro.atlantruck.manager.AppState;

public class ObCrossPanel
        extends
        ChapterViewBase {
    /**
     * Holds the cropped junction bitmap; every path that replaces or clears it recycles the old
     * bitmap first.
     */
    private ImageView crossImage;
    private RelativeLayout lineLayout;
    /**
     * Guards the check-then-set of the overlay state in hideCross and loadCrossBitmap, so a show
     * and a hide cannot interleave between the check and the update.
     */
    private final Object lock;
    /**
     * First id of the pair now shown; -1, together with cachedSecond, means no pair is cached, so
     * the next update reloads.
     */
    private int cachedFirst;
    private int cachedSecond;
    /**
     * Static, but every constructor call replaces it with a new capacity-10 cache, so a rebuilt
     * instance starts with an empty cache.
     */
    private static LruBitmapCache<String,
            BitmapDrawable> bitmapCache;
    com.nineoldandroids.animation.Animator.AnimatorListener animListener;
    public RelativeLayout crossLayout;
    private LinearLayout laneLayer;
    private ImageView laneLogo;
    private RelativeLayout tgLayer;
    /**
     * Weak, so the panel can be collected when nothing else holds it, and getInstance then builds
     * a new one.
     */
    private static WeakReference<ObCrossPanel> obcrossRef;
    /**
     * Static observer of crossLayout, set in attachListeners and again each time loadCrossBitmap
     * shows the image; hideCross reads it.
     */
    private static ViewTreeObserver vto;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final View.OnClickListener clickListener;

    /**
     * Private, so getInstance is the way to obtain the panel; the constructor replaces the shared
     * bitmap cache and inflates the views.
     */
    private ObCrossPanel() {
        lock = new Object();
        cachedFirst = -1;
        cachedSecond = -1;
        animListener = new com.nineoldandroids.animation.Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // At the end of an animation the overlay state decides the outcome: if inactive,
                // the layout is hidden, the bitmap is released and the cached pair is reset so the
                // next update reloads; if active, the layout stays visible.
                if (!OverlayController
                        .isActiveSync()) {
                    crossLayout.setVisibility(8);
                    if (crossImage.getDrawable() != null) {
                        ((BitmapDrawable) crossImage
                                .getDrawable()).getBitmap()
                                .recycle();
                        crossImage.setImageDrawable(null);
                        lineLayout
                                .setVisibility(8);
                    }
                    cachedFirst = -1;
                    cachedSecond = -1;
                    // State id 3 is the only case where the current chapter is cast to
                    // DriveChapter and told to refresh its truck guide.
                    if (AppNavigator.getInstance().getCurrentStateId() == 3) {
                        ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).updateTruckGuide(OverlayController
                                        .isActiveSync());
                    }
                } else {
                    crossLayout
                            .setVisibility(0);
                }
                // Dropping the listeners keeps this callback from firing again if the same
                // animator runs later.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                crossLayout.setVisibility(0);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }
        };
        layoutListener = new OverlayController.CrossImageLayoutListener();
        clickListener = v -> onCrossClicked(v);
        bitmapCache = new LruBitmapCache<>(10);
        initViews();
    }

    /**
     * Hides the image when the all-route menu is open, m_nShowSchoolZone is 1, a reroute is
     * requested, the map mode is 1, or the screen mode is neither 1 nor 2. Mode 1 reads the
     * pattern pair and mode 2 reads the real pair. A load happens only when that pair differs from
     * the cached one.
     */
    private void updateCrossImage() {
        if (configInstance._isAllRouteMenuOpen
                || configInstance.m_nShowSchoolZone == 1
                || configInstance._isReRouteReq) {
            this.hideCross();
            return;
        }
        RestAreaInfo stRestArea = configInstance.m_stDriveInfo.timer;
        int nScreenMode = ScreenModeBridge.getScreenMode();
        if (appSettings.getMapMode() == 1) {
            this.hideCross();
            return;
        }
        if (nScreenMode == 1
                || nScreenMode == 2) {
            // Hides only when both pairs contain a zero. With pattern (5, 0) and real (7, 2) in
            // mode 1, the check passes and the loader asks for Q00000005_0.png.
            if ((stRestArea.patternId == 0 || stRestArea.patternSubId == 0)
                    && (stRestArea.realId == 0
                    || stRestArea.realSubId == 0)) {
                this.hideCross();
                return;
            }
            // The image counts as current when the cached pair matches the pair of the current
            // mode: the pattern pair in mode 1, the real pair in mode 2. Otherwise the old bitmap
            // is released and a file loaded.
            if (nScreenMode != 1 || this.cachedFirst != stRestArea.patternId
                    || this.cachedSecond != stRestArea.patternSubId) {
                if (nScreenMode != 2 || this.cachedFirst != stRestArea.realId
                        || this.cachedSecond != stRestArea.realSubId) {
                    if (this.crossImage != null && this.crossImage.getDrawable() != null) {
                        ((BitmapDrawable) this.crossImage.getDrawable()).getBitmap()
                                .recycle();
                        this.crossImage.setImageDrawable(null);
                    }
                    // In mode 1 the pair (1235, 1) formats to MAP/CROSSPATTERN/Q00001235_1.png
                    // under AppPaths.rootCopy; mode 2 uses MAP/CROSSREAL with an S prefix.
                    String imgPath = nScreenMode == 1 ? String.format(new StringBuilder(AppPaths.rootCopy).append("MAP/CROSSPATTERN/Q%08d_%d.png").toString(), stRestArea.patternId, stRestArea.patternSubId) : String.format(new StringBuilder(AppPaths.rootCopy).append("MAP/CROSSREAL/S%08d_%d.png").toString(), stRestArea.realId, stRestArea.realSubId);
                    // On failure the old bitmap is already recycled, but the cached pair keeps its
                    // previous values.
                    if (!this.loadCrossBitmap(imgPath)) {
                        this.hideCross();
                        return;
                    }
                    // The pair is stored only after a successful load, so a failed file is tried
                    // again on the next update.
                    if (nScreenMode == 1) {
                        this.cachedFirst = stRestArea.patternId;
                        this.cachedSecond = stRestArea.patternSubId;
                        return;
                    }
                    this.cachedFirst = stRestArea.realId;
                    this.cachedSecond = stRestArea.realSubId;
                    return;
                }
            }
        } else {
            this.hideCross();
        }
    }

    private void attachListeners() {
        // Keeps the observer in the static vto field, which hideCross needs before it can hide the
        // overlay.
        vto = this.crossLayout.getViewTreeObserver();
        this.crossImage.setOnClickListener(clickListener);
    }

    private void clearBitmapCache() {
        Bitmap mBitmap = null;
        // Iterates over a clone because removing entries while walking the cache's own key set
        // would throw ConcurrentModificationException; the cast means the cache must be a
        // LinkedHashMap.
        LinkedHashMap tempHashMap = (LinkedHashMap) bitmapCache.clone();
        Iterator tempIterator = tempHashMap.keySet().iterator();
        while (tempIterator.hasNext()) {
            BitmapDrawable mBitmapDrawable = bitmapCache.remove((String) tempIterator.next());
            if (mBitmapDrawable != null) {
                mBitmap = mBitmapDrawable.getBitmap();
            }
            // mBitmap is not reset for each key, so a null entry makes the loop check the previous
            // bitmap again; the isRecycled test stops a second recycle.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
        bitmapCache.clear();
        tempHashMap.clear();
    }

    public static ObCrossPanel getInstance() {
        ObCrossPanel instance = null;
        // Locks on the class so two threads cannot each build a panel when the weak reference has
        // been cleared.
        synchronized (ObCrossPanel.class) {
            if (obcrossRef != null) {
                instance = obcrossRef.get();
            }
            if (instance == null) {
                instance = new ObCrossPanel();
                obcrossRef = new WeakReference<ObCrossPanel>(instance);
            }
            // Registers on every call while loaded is false, so calls made before attachTo
            // register the same instance again.
            if (!instance.loaded) {
                ComponentManager.register(instance);
            }
        }
        return instance;
    }

    /**
     * Acts only while the overlay is active: it marks the overlay inactive, then lets the layout
     * listener do the hiding if the observer is still alive, or hides the layout at once
     * otherwise.
     */
    private void hideCross() {
        synchronized (this.lock) {
            if (OverlayController
                    .isActiveSync()) {
                OverlayController
                        .setObActive(false);
                // vto comes from attachListeners or loadCrossBitmap, so attachTo must have run
                // before this point.
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(layoutListener);
                } else {
                    this.crossLayout.setVisibility(8);
                }
            }
            return;
        }
    }

    public static boolean hasInstance() {
        synchronized (ObCrossPanel.class) {
            if (obcrossRef == null) {
                return false;
            }
            if (obcrossRef.get() == null) {
                return false;
            }
            return true;
        }
    }

    /**
     * Responds only to a tap on the junction image. Screen mode 1 allows screen-off, mode 2 resets
     * the screen mode, and any other mode skips straight to the refreshes. It then refreshes
     * HighwayPanel and this panel through their onDestroyView methods.
     */
    private void onCrossClicked(final View v) {
        if (v.getId() == R.id.obcross_image) {
            final int screenMode = ScreenModeBridge.getScreenMode();
            if (screenMode == 1) {
                ScreenModeBridge.allowScreenOff();
            } else if (screenMode == 2) {
                ScreenModeBridge.resetScreenMode();
            }
            ScreenModeBridge.getScreenState();
            HighwayPanel.getInstance().onDestroyView();
            this.onDestroyView();
        }
    }

    /**
     * Returns true once the image is set, whether or not the overlay was already active. The whole
     * file is read into memory, its 8-byte header is restored, and the result is decoded from a
     * byte stream. A file shorter than 8 bytes throws in arraycopy, and the catch returns false.
     */
    private boolean loadCrossBitmap(String imagePath) {
        BitmapDrawable mdrawable = null;
        InputStream mInputStream = null;
        try {
            File crossFile = new File(imagePath);
            mInputStream = new FileInputStream(imagePath);
            // The buffer size comes from the file length and is cast to int.
            byte[] b = new byte[(int) crossFile.length()];
            mInputStream.read(b);
            // The first 8 bytes of the file are stored in reverse order.
            byte[] b2 = new byte[8];
            System.arraycopy(b, 0, b2, 0, 8);
            for (int i = 0; i < 8; ++i) {
                b[i] = b2[7 - i];
            }

            mInputStream.close();
            InputStream mInputStream2 = new ByteArrayInputStream(b);
            // The file is read even when its path is cached. A cached drawable whose bitmap has
            // been recycled is dropped and decoded again.
            if (bitmapCache.containsKey(imagePath)) {
                mdrawable = bitmapCache.get(imagePath);
                if (mdrawable != null && mdrawable.getBitmap().isRecycled()) {
                    bitmapCache.remove(imagePath);
                    mdrawable = null;
                }
            }
            if (mdrawable == null && (mdrawable = (BitmapDrawable) Drawable.createFromStream(mInputStream2, "")) != null) {
                bitmapCache.put(imagePath, mdrawable);
            }
            mInputStream2.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // A null drawable here means decoding failed. The file is then deleted, so the same path
        // fails again until it is replaced.
        if (mdrawable == null) {
            File mImageFile = new File(imagePath);
            if (mImageFile.exists()) {
                mImageFile.delete();
            }
            return false;
        }
        try {
            mdrawable.setTargetDensity(appSettings.densityDpi);
            BitmapDrawable resizedObcross = null;
            // Large-mode landscape uses a different crop and aligns the image to the end of the
            // view; otherwise the crop is stretched to fill the view with FIT_XY.
            if (appSettings.largeMode && ScreenInfo.getInstance().isLandscape()) {
                resizedObcross = BitmapUtils.cropSection(mdrawable, false, null, 0, 92, 0, 438);
                this.crossImage.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                resizedObcross = BitmapUtils.cropSection(mdrawable, false, null, 0, 0, 0, 438);
                this.crossImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (resizedObcross == null) {
                return false;
            }
            this.crossImage.setImageDrawable(resizedObcross);
            this.lineLayout.setVisibility(0);
            // Under the lock, the layout is shown and the layout listener registered only when the
            // overlay was inactive, and the observer is taken again from crossLayout.
            synchronized (this.lock) {
                if (!OverlayController
                        .isActiveSync()) {
                    this.crossLayout.setVisibility(0);
                    OverlayController
                            .setObActive(true);
                    vto = this.crossLayout.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(layoutListener);
                }
                return true;
            }
        }
        catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Shows tgLayer only when the overlay is active, the current route link has bit 16 set in
     * flags, the event list status is nonzero, and at least one gate count is above zero. For
     * example, flags of 19 pass, because 19 & 16 = 16. Every other case hides the layer.
     */
    private void updateTgLayer() {
        NavState stDriveInfo = configInstance.m_stDriveInfo;
        try {
            if (OverlayController
                    .isActiveSync() && (configInstance.m_stRGServiceData.routes[stDriveInfo.routePos.linkIndex].flags & 16) == 16) {
                final EventList eventList = stDriveInfo.eventList;
                if (eventList.status != 0 && (eventList.normalGateCount > 0 || eventList.truckGateCount > 0 || eventList.hGateCount > 0)) {
                    // Clearing first means buildLaneLayer finds no children to reuse, so it builds
                    // every view again.
                    this.laneLayer.removeAllViews();
                    this.buildLaneLayer(this.laneLayer, stDriveInfo.eventList);
                    ViewUtils.setViewVisibility(tgLayer, View.VISIBLE);
                    return;
                }
            }
            ViewUtils.setViewVisibility(tgLayer, View.GONE);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            if (!configInstance.IsRouting()) {
                RouteChapterManager.getInstance().buildChapterList(0, false);
            }
        }
        catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    @android.annotation.SuppressLint("InflateParams")
    public void initViews() {
        OverlayController
                .setObActive(false);
        // Inflating with a null parent drops the root layout params from XML; attachTo later
        // supplies MATCH_PARENT in both directions.
        this.contentView = LayoutInflater.from(AtlanSmart.appContext)
                .inflate(R.layout.obcross, null);
        this.crossLayout = (RelativeLayout) this.contentView.findViewById(R.id.obcross);
        this.lineLayout = (RelativeLayout) this.contentView.findViewById(R.id.obcross_line_layout);
        this.crossImage = (ImageView) this.contentView.findViewById(R.id.obcross_image);
        this.laneLayer = (LinearLayout) this.contentView.findViewById(R.id.obcross_tg_lane_layer);
        this.laneLogo = (ImageView) this.contentView.findViewById(R.id.obcross_tg_lane_logo);
        this.tgLayer = (RelativeLayout) this.contentView.findViewById(R.id.rl_tg_layer);
        this.cachedFirst = -1;
        this.cachedSecond = -1;
    }

    @Override
    public void attachTo(final ViewGroup target) {
        try {
            target.removeView(this.contentView);
            target.addView(this.contentView, new ViewGroup.LayoutParams(-1, -1));
        }
        catch (IllegalStateException ex) {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            target.addView(this.contentView, new ViewGroup.LayoutParams(-1, -1));
        }
        // Listeners are attached only after the view is in place, and loaded then lets the update
        // methods run.
        this.attachListeners();
        this.loaded = true;
    }

    @Override
    public void clearData() {
        if (!this.loaded) {
            return;
        }
        if (this.crossImage != null && this.crossImage.getDrawable() != null) {
            ((BitmapDrawable) this.crossImage.getDrawable()).getBitmap().recycle();
            this.crossImage.setImageDrawable(null);
        }
        this.clearBitmapCache();
        this.resetCache();
        this.recycleViewDrawables(this.contentView);
        this.loaded = false;
    }

    @Override
    public void onDestroyView() {
        if (!this.loaded) {
            return;
        }
        if (!appSettings.paused && (configInstance.m_bSimulation == 1 || configInstance.m_bFixMapMatching)) {
            this.updateCrossImage();
            this.updateTgLayer();
        }
    }

    /**
     * Runs only after attachTo.
     */
    void resizeCrossImage() {
        if (!this.loaded) {
            return;
        }
        int resizedHeight = 0;
        final android.widget.LinearLayout.LayoutParams mLp = (android.widget.LinearLayout.LayoutParams) this.crossImage.getLayoutParams();
        // The height keeps the drawable's aspect ratio, computed in floating point. Bounds of
        // 876x438 give half the view width. This needs a drawable on the image and LinearLayout
        // params.
        resizedHeight = (int) (this.crossImage.getWidth() * (this.crossImage.getDrawable().getBounds().height() * 1.0 / this.crossImage.getDrawable().getBounds().width()));
        mLp.height = resizedHeight;
        // The top margin comes from the obcross_marginTop_oversize dimension.
        mLp.topMargin = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.obcross_marginTop_oversize);
        this.crossImage.setLayoutParams(mLp);
    }

    ImageView getCrossImage() {
        return this.crossImage;
    }

    /**
     * Forces the next updateCrossImage call to reload the file even when the ids have not changed.
     */
    public void resetCache() {
        this.cachedFirst = -1;
        this.cachedSecond = -1;
    }

    /**
     * Merges the three gate lists into a sorted list of lane numbers and writes them as text
     * badges. A run of consecutive lanes from one list becomes one label such as 3~5. Labels share
     * a LinearLayout cell until a dot ImageView closes that cell. Existing children of layer at
     * index j, and of the current cell at txtIdx, are reused when their type fits; otherwise new
     * views are created and inserted. Each gate array must be in ascending order.
     */
    public void buildLaneLayer(final LinearLayout layer, final EventList eventList) {
        int gMinHeight = 0;
        int hMinHeight = 0;
        final Resources r = AtlanSmart.appContext.getResources();
        final AppState gs = AppState.getInstance();
        final List<Integer> mList = new ArrayList<Integer>();
        List<Boolean> dotlist = new ArrayList<Boolean>();
        int listmax = -1;
        boolean isLayer = false;
        LinearLayout ll = null;
        int j = 0;
        int normalChild = 0;
        int txtIdx = 0;
        int i;
        // The logo is hidden whenever any hGate exists and shown otherwise.
        if (eventList.hGateCount > 0) {
            this.laneLogo.setVisibility(8);
        } else {
            this.laneLogo.setVisibility(0);
        }
        for (i = 0; i < eventList.normalGateCount; ++i) {
            mList.add(eventList.normalGates[i]);
            listmax = Math.max(listmax, eventList.normalGates[i]);
        }
        for (i = 0; i < eventList.truckGateCount; ++i) {
            mList.add(eventList.truckGates[i]);
            listmax = Math.max(listmax, eventList.truckGates[i]);
        }
        for (i = 0; i < eventList.hGateCount; ++i) {
            mList.add(eventList.hGates[i]);
            listmax = Math.max(listmax, eventList.hGates[i]);
        }
        Collections.sort(mList);
        // dotlist has listmax entries, indexed by lane number.
        for (i = 0; i < listmax; ++i) {
            dotlist.add(false);
        }
        // A dot follows a lane whose next lane number is not consecutive.
        for (i = 0; i < eventList.normalGateCount; ++i) {
            // The last lane of a list also gets a dot when it is below the highest lane of all
            // lists. With normal gates 1, 2, 4 and a truck gate 6, lanes 2 and 4 get dots and lane
            // 1 does not.
            if ((i < eventList.normalGateCount - 1 && eventList.normalGates[i + 1] - eventList.normalGates[i] > 1) || (i == eventList.normalGateCount - 1 && eventList.normalGates[i] < listmax)) {
                dotlist.set(eventList.normalGates[i], true);
            }
        }
        for (i = 0; i < eventList.truckGateCount; ++i) {
            if ((i < eventList.truckGateCount - 1 && eventList.truckGates[i + 1] - eventList.truckGates[i] > 1) || (i == eventList.truckGateCount - 1 && eventList.truckGates[i] < listmax)) {
                dotlist.set(eventList.truckGates[i], true);
            }
        }
        for (i = 0; i < eventList.hGateCount; ++i) {
            if ((i < eventList.hGateCount - 1 && eventList.hGates[i + 1] - eventList.hGates[i] > 1) || (i == eventList.hGateCount - 1 && eventList.hGates[i] < listmax)) {
                dotlist.set(eventList.hGates[i], true);
            }
        }
        for (i = 0; i < mList.size(); ++i) {
            // isLayer false means the previous cell has ended, so a new cell is taken from layer
            // at index j or created.
            if (!isLayer) {
                final View vChild = layer.getChildAt(j);
                if (vChild instanceof LinearLayout) {
                    ll = (LinearLayout) vChild;
                    normalChild = 1;
                } else {
                    ll = new LinearLayout(AtlanSmart.appContext);
                }
                ll.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                if (gs.largeMode) {
                    ll.setMinimumWidth(r.getDimensionPixelSize(R.dimen.dp28));
                } else {
                    ll.setMinimumWidth(r.getDimensionPixelSize(R.dimen.dp24));
                }
                if (gs.largeMode) {
                    ll.setMinimumHeight(r.getDimensionPixelSize(R.dimen.dp26));
                } else {
                    ll.setMinimumHeight(r.getDimensionPixelSize(R.dimen.dp24));
                }
                // 17 is Gravity.CENTER.
                ll.setGravity(17);
                if (normalChild == 0) {
                    layer.addView((View) ll, j);
                }
                ++j;
                isLayer = true;
                normalChild = 0;
            }
            int gateIdx = -1;
            int truckGateIdx = -1;
            int hGateIdx = -1;
            String type = "";
            String text = "";
            TextView gate;
            // Lists are searched in the order normal, truck, hGate, and the search stops at the
            // first match, so a lane that appears in two lists takes the earlier type.
            for (int gSize = 0; gSize < eventList.normalGateCount && type.isEmpty(); ++gSize) {
                if (eventList.normalGates[gSize] == mList.get(i)) {
                    type = "n";
                    gateIdx = gSize;
                }
            }
            for (int j2 = 0; j2 < eventList.truckGateCount && type.isEmpty(); ++j2) {
                if (eventList.truckGates[j2] == mList.get(i)) {
                    type = "t";
                    truckGateIdx = j2;
                }
            }
            for (int k = 0; k < eventList.hGateCount && type.isEmpty(); ++k) {
                if (eventList.hGates[k] == mList.get(i)) {
                    type = "g";
                    hGateIdx = k;
                }
            }
            final View vChild = ll.getChildAt(txtIdx);
            if (vChild instanceof TextView) {
                gate = (TextView) vChild;
                normalChild = 1;
            } else {
                gate = new TextView(AtlanSmart.appContext);
            }
            if (type.equals("n")) {
                int l;
                // Extends the run while the next gate is exactly one higher. For normal gates 3,
                // 4, 5, 8 starting at 3, the run ends at 5, the label becomes 3~5, and i jumps to
                // the position of 5 in mList so the loop's ++i skips 4 and 5.
                for (l = gateIdx; l < eventList.normalGateCount - 1; ++l) {
                    if (eventList.normalGates[l + 1] != eventList.normalGates[l] + 1) {
                        break;
                    }
                }
                final int gMaxIdx = l;
                if (eventList.normalGates[gMaxIdx] - eventList.normalGates[gateIdx] > 0) {
                    text = eventList.normalGates[gateIdx] + "~" + eventList.normalGates[gMaxIdx];
                    for (int i2 = 0; i2 < mList.size(); ++i2) {
                        if (mList.get(i2) == eventList.normalGates[gMaxIdx]) {
                            i = i2;
                            break;
                        }
                    }
                    gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                } else {
                    text = String.valueOf(mList.get(i));
                    int gRear = 0;
                    // gRear ends as the last index whose gate equals this lane.
                    for (int gFront = 0; gFront < eventList.normalGateCount; ++gFront) {
                        if (mList.get(i) == eventList.normalGates[gFront]) {
                            gRear = gFront;
                        }
                    }
                    // The count of 1 is tested first, so a single gate never reaches gRear + 1 or
                    // gRear - 1. A lane with no consecutive neighbour in its list gets no padding.
                    if (eventList.normalGateCount == 1 || ((gRear == 0 && eventList.normalGates[gRear + 1] != eventList.normalGates[gRear] + 1) || (gRear == eventList.normalGateCount - 1 && eventList.normalGates[gRear] - 1 != eventList.normalGates[gRear - 1]) || (gRear > 0 && gRear < eventList.normalGateCount - 1 && eventList.normalGates[gRear + 1] != eventList.normalGates[gRear] + 1 && eventList.normalGates[gRear] - 1 != eventList.normalGates[gRear - 1]))) {
                        gate.setPadding(0, 0, 0, 0);
                    } else if (gRear < eventList.normalGateCount - 1 && eventList.normalGates[gRear] + 1 == eventList.normalGates[gRear + 1]) {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, 0, 0);
                    } else {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                    }
                }
                ll.setBackgroundResource(R.drawable.hipass_gate_bg);
            } else if (type.equals("t")) {
                int m;
                for (m = truckGateIdx; m < eventList.truckGateCount - 1; ++m) {
                    if (eventList.truckGates[m + 1] != eventList.truckGates[m] + 1) {
                        break;
                    }
                }
                final int hMaxIdx = m;
                if (eventList.truckGates[hMaxIdx] - eventList.truckGates[truckGateIdx] > 0) {
                    text = eventList.truckGates[truckGateIdx] + "~" + eventList.truckGates[hMaxIdx];
                    for (int i2 = 0; i2 < mList.size(); ++i2) {
                        if (mList.get(i2) == eventList.truckGates[hMaxIdx]) {
                            i = i2;
                            break;
                        }
                    }
                    gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                } else {
                    text = String.valueOf(mList.get(i));
                    int hRear = 0;
                    for (int hFront = 0; hFront < eventList.truckGateCount; ++hFront) {
                        if (mList.get(i) == eventList.truckGates[hFront]) {
                            hRear = hFront;
                        }
                    }
                    if (eventList.truckGateCount == 1 || ((hRear == 0 && eventList.truckGates[hRear + 1] != eventList.truckGates[hRear] + 1) || (hRear == eventList.truckGateCount - 1 && eventList.truckGates[hRear] - 1 != eventList.truckGates[hRear - 1]) || (hRear > 0 && hRear < eventList.truckGateCount - 1 && eventList.truckGates[hRear + 1] != eventList.truckGates[hRear] + 1 && eventList.truckGates[hRear] - 1 != eventList.truckGates[hRear - 1]))) {
                        gate.setPadding(0, 0, 0, 0);
                    } else if (hRear < eventList.truckGateCount - 1 && eventList.truckGates[hRear] + 1 == eventList.truckGates[hRear + 1]) {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, 0, 0);
                    } else {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                    }
                }
                ll.setBackgroundResource(R.drawable.hipass_truck_gate_bg);
            } else if (type.equals("g")) {
                int l;
                for (l = hGateIdx; l < eventList.hGateCount - 1; ++l) {
                    if (eventList.hGates[l + 1] != eventList.hGates[l] + 1) {
                        break;
                    }
                }
                final int ghMaxIdx = l;
                if (eventList.hGates[ghMaxIdx] - eventList.hGates[hGateIdx] > 0) {
                    text = eventList.hGates[hGateIdx] + "~" + eventList.hGates[ghMaxIdx];
                    for (int i2 = 0; i2 < mList.size(); ++i2) {
                        if (mList.get(i2) == eventList.hGates[ghMaxIdx]) {
                            i = i2;
                            break;
                        }
                    }
                    gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                } else {
                    text = String.valueOf(mList.get(i));
                    int ghRear = 0;
                    for (int ghFront = 0; ghFront < eventList.hGateCount; ++ghFront) {
                        if (mList.get(i) == eventList.hGates[ghFront]) {
                            ghRear = ghFront;
                        }
                    }
                    if (eventList.hGateCount == 1 || ((ghRear == 0 && eventList.hGates[ghRear + 1] != eventList.hGates[ghRear] + 1) || (ghRear == eventList.hGateCount - 1 && eventList.hGates[ghRear] - 1 != eventList.hGates[ghRear - 1]) || (ghRear > 0 && ghRear < eventList.hGateCount - 1 && eventList.hGates[ghRear + 1] != eventList.hGates[ghRear] + 1 && eventList.hGates[ghRear] - 1 != eventList.hGates[ghRear - 1]))) {
                        gate.setPadding(0, 0, 0, 0);
                    } else if (ghRear < eventList.hGateCount - 1 && eventList.hGates[ghRear] + 1 == eventList.hGates[ghRear + 1]) {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, 0, 0);
                    } else {
                        gate.setPadding(r.getDimensionPixelSize(R.dimen.dp5), 0, r.getDimensionPixelSize(R.dimen.dp5), 0);
                    }
                }
                ll.setBackgroundResource(R.drawable.h_gate_bg);
            }
            gate.setText((CharSequence) text);
            gate.setTextColor(AtlanSmart.getColorRes(R.color.color_white));
            // Unit 1 is dip, so the text is 21 dp in large mode and 17 dp otherwise.
            gate.setTextSize(1, (float) (gs.largeMode ? 21 : 17));
            // Style 1 is bold.
            gate.setTypeface(Typeface.create("sans-serif", 1));
            gate.setIncludeFontPadding(false);
            gate.setSingleLine();
            gate.setGravity(17);
            // A new TextView is added only when no TextView could be reused at txtIdx.
            if (normalChild == 0) {
                ll.addView((View) gate, txtIdx);
            }
            ++txtIdx;
            // The dot test uses the lane at i, which after a run is the run's last lane. A dot
            // ends the current cell by clearing isLayer and txtIdx, so the next label starts a new
            // cell.
            if (dotlist.size() > mList.get(i) && dotlist.get(mList.get(i))) {
                normalChild = 0;
                final View lineChild = layer.getChildAt(j);
                if (lineChild instanceof ImageView) {
                    normalChild = 1;
                }
                final ImageView mLine = (normalChild == 1) ? ((ImageView) lineChild) : new ImageView(AtlanSmart.appContext);
                // Dots are 8 by 26 dp in large mode and 7 by 24 dp otherwise, aligned to the
                // bottom, because 80 is Gravity.BOTTOM.
                gMinHeight = r.getDimensionPixelSize(gs.largeMode ? R.dimen.dp8 : R.dimen.dp7);
                hMinHeight = r.getDimensionPixelSize(gs.largeMode ? R.dimen.dp26 : R.dimen.dp24);
                final LinearLayout.LayoutParams layoutParamsline = new LinearLayout.LayoutParams(gMinHeight, hMinHeight);
                layoutParamsline.gravity = 80;
                mLine.setLayoutParams((ViewGroup.LayoutParams) layoutParamsline);
                mLine.setImageResource(R.drawable.hipass_dot);
                mLine.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The new dot goes at index j, right after the cell it ends, and j then moves past
                // it.
                if (normalChild == 0) {
                    layer.addView((View) mLine, j);
                }
                ++j;
                isLayer = false;
                txtIdx = 0;
            }
        }
    }
}
