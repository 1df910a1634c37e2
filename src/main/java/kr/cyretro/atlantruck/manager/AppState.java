/*
 * Keeps one shared bag of public, mutable app state (network, screen layout, map, driving,
 * sudden-stop samples, route and search) that screens and managers read and write directly, plus
 * thin getters and setters over a few private mode fields. The single instance is created eagerly,
 * and its constructor seeds density, dpi and map size from the system display metrics. Several
 * getters return the same field under different names: six read m_nRouteIdx, getViewMode and
 * getViewType read viewMode, and the change-location pairs share pickMode. A few methods act on
 * the state: showPoiDetail chains three search requests through DetailStep before opening the
 * detail screen, showRoadView adds the road view fragment, and the string helpers clean engine
 * strings for display and SQL.
 */
package kr.cyretro.atlantruck.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import gsondata.DriveAutoAnim;
import kr.cyretro.atlantruck.AtlanSmart;
import gsondata.SuddenStop;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.SearchType;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.TruckLimitInfo;
import kr.cyretro.atlantruck.scenario.BlogSearchData;
import kr.cyretro.atlantruck.scenario.PoiDetail;
import kr.cyretro.atlantruck.scenario.SearchDetailPics;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.ReplyItem;

/**
 * The app's shared runtime state: what the screens, the drive loop and the managers hand each
 * other. One instance, reached through getInstance() (Kotlin: AppState.instance).
 */
public final class AppState {
    /**
     * Created when the class is first initialised, so the constructor's display reading happens
     * then; being public and not final, an assignment here changes the object every later
     * getInstance() call returns.
     */
    public static AppState instance = new AppState();
    /**
     * These three are static, so they live outside the singleton and are shared whichever AppState
     * object a caller holds.
     */
    public static int selectedCount;
    public static int unselectedCount;
    public static boolean reverseAxis;
    /** Screen metrics of the frames the connected share captures (MapRenderer, DisplayUtils.prepare). */
    public static final DisplayMetrics shareSource = new DisplayMetrics();

    public static AppState getInstance() {
        return instance;
    }

    /**
     * Reads Resources.getSystem() metrics, which describe the device display as a whole rather
     * than any Activity's window or configuration, so the values reflect the display as it was
     * when the class was first touched.
     */
    private AppState() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        // densityDpi lands in both densityDpi and dpi; they are separate fields afterwards, so a
        // later write to one leaves the other unchanged.
        dpi = metrics.densityDpi;
        // xdpi and ydpi are the physical pixels per inch along the display's X and Y axes.
        landscapeDpi = metrics.xdpi;
        portraitDpi = metrics.ydpi;
        // The map size starts as the full display in pixels, e.g. 1080 by 2400 on such a phone,
        // until a layout writes its own values.
        mapWidth = metrics.widthPixels;
        mapHeight = metrics.heightPixels;
        // With inScaled false, bitmaps decoded through this shared options object keep their
        // stored pixel size instead of being scaled to the display density.
        bitmapOptions.inScaled = false;
    }

    // ---- 네트워크 ----
    public long connectTimeOutValue = 10000;
    public long readTimeOutValue = 10000;
    public int socketTimeoutMs;
    public boolean networkAvailable = true;
    public boolean networkFailed;
    public boolean webSocket;
    public boolean remoteFetched;
    public ServiceConnection serviceConnection;
    public boolean serviceRunning;
    public boolean databaseError;

    // ---- 앱 / 화면 ----
    public boolean ready;
    public boolean isLocked;
    public boolean isServiceBound;
    public boolean isTouchBlocked;
    public boolean isMapLocked;
    public boolean isExpressMode;
    public boolean highwayShown;
    public boolean speedNumHidden;
    public boolean fullMapMode;
    public boolean paused;
    public long lastUserActionTime;
    public boolean isPrimaryViewMode;
    public boolean active;
    public boolean enabled = true;
    public boolean suspended;
    public boolean inBackground;
    public long backgroundStartTime;
    public boolean isFirstLaunch;
    public boolean isRestarted;
    public boolean isConfigChanged;
    public boolean isLoaded;
    /**
     * isPortrait and portrait both start true but are independent fields; isVertical reads only
     * isPortrait, and isLandscape is not derived from either.
     */
    public boolean isPortrait = true;
    public boolean portrait = true;
    public boolean isLandscape;
    public boolean isLandscapeOldState;
    public boolean isTablet;
    public boolean isTabletLayout;
    public boolean isWideLayout;
    public boolean isFullWidthLayout;
    public boolean isFullScreen;
    public boolean wideScreen;
    public boolean largeLayout;
    public boolean largeMode;
    public boolean compactLayout;
    public boolean useCompactLayout;
    public boolean useCompactMapLayout;
    public boolean useCompactText;
    public boolean fixedOrientation;
    public boolean rotated;
    public float density;
    public int densityDpi;
    public float densityAdjust = 1.0f;
    public int dpi;
    public float landscapeDpi;
    public float portraitDpi;
    public int mapWidth;
    public int mapHeight;
    public boolean keepCurrentView;
    public boolean floatingWindowEnabled;
    public boolean progressVisible;
    public boolean isShowLoading;
    public boolean isLoadingShown;
    public boolean fetching;
    public boolean popupOpen;
    public boolean fragmentActive;
    public boolean isWebViewOpen;
    public boolean isWebLoading;
    public boolean fareInquiryShowing;
    public boolean isCommentTipShowing;
    public boolean suppressCommentTip;
    public boolean roadViewOpen;
    public boolean isGpsPopupShowing;
    public boolean noticeShown;
    public boolean toolTipShown;
    public boolean skyviewTipShown;
    public boolean truckPopupShown;
    public boolean goalDialogShown;
    public boolean chapterReady;
    public boolean chapterListChanged;
    public boolean isChapterRestored;
    public boolean isDisplayMode;
    public boolean useDefaultSeekBar;
    public boolean altIconSet;
    public boolean complexity_flag;
    public boolean fixedLineStyle;
    public boolean deleteLocked;
    public boolean flagged;
    public boolean hasExcelIntent;
    public boolean hasNewVersion;
    public boolean signedUp;
    public boolean reloadNormalHeader;
    public boolean showTopBarPreview;
    public boolean isTopBarFixed;
    public boolean sideMarginFixed;
    public boolean isLastGuideItemEnabled;
    public boolean radiosRunning;
    public boolean mapCaptureMode;
    public boolean screenshotMode;
    public Bitmap screenshotBitmap;
    public int screenshotIndex;
    public ArrayList<ReplyItem> screenshotList = new ArrayList<>();
    public Bitmap cachedBitmap;
    public int cachedBitmapCount;
    public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    public Path clipPath;
    public int menuIndex;
    public int bookmarkOrder;
    public int editListState;
    public int myPlaceTab;
    public int filterType;
    public boolean showAllItems;
    public boolean showAllTypes;
    public boolean listResizable;
    public int listMode;
    public int listModeDefault;
    public int imageMode;
    public int imageModeDefault;
    public int firstVisibleItem;
    public int listOffset;
    public int searchPage;
    public int viewStyle;
    public boolean isMyPlaceCategorySelected;
    public boolean isSelectable;
    public int favoriteCount;
    /**
     * These id lists are final, so callers clear or edit them in place rather than replacing them;
     * countMatching reads checkedFavoriteIds and countOthers reads checkedRecentIds.
     */
    public final ArrayList<Integer> checkedFavoriteIds = new ArrayList<>();
    public final ArrayList<Integer> checkedRecentIds = new ArrayList<>();
    public final ArrayList<Integer> deletedFavoriteIds = new ArrayList<>();
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public final ArrayList<Integer> selectedMyPlaceKeys = new ArrayList<>();
    public final ArrayList<Integer> selectedRecentKeys = new ArrayList<>();
    public final ArrayList<Integer> m_arSelectedFavoriteDBSEQ = new ArrayList<>();
    /**
     * Typed as Object lists, so readers must cast each element to whatever the writer stored.
     */
    public final ArrayList<Object> pendingList = new ArrayList<>();
    public final ArrayList<LOCINFO> sharedLocInfos = new ArrayList<>();
    public SearchPoi searchItem;
    public final ArrayList<Object> pendingAlerts = new ArrayList<>();
    public final ArrayList<Object> routeItems = new ArrayList<>();
    public final ArrayList<Object> tempList = new ArrayList<>();
    /**
     * translatedNames maps an int key to a name and topbarEngList a string to a string; both start
     * empty and, being final, are only ever filled, never replaced.
     */
    public final HashMap<Integer, String> translatedNames = new HashMap<>();
    public final HashMap<String, String> topbarEngList = new HashMap<>();
    public String noticeText = "";

    // ---- 지도 ----
    private int viewMode;
    /**
     * The mode fields from viewMode to routeRequestMode are private and reached only through the
     * setters and getters further down; viewMode is returned by both getViewMode and getViewType,
     * and setNaviMode and setActiveMode also update the public navigating and active flags.
     */
    private int renderMode;
    private int renderStep;
    private int mapViewMode;
    private int screenState;
    private int trackingMode;
    private int animState;
    private int activeMode;
    private int pageState;
    private int pendingState;
    private int naviMode;
    private int routeMode;
    private int routeRequestMode;
    public int pendingMode;
    public int displayMode;
    public int drawMode;
    public int navigationMode;
    public boolean obMode;
    public boolean is2DMode;
    public boolean is2DView;
    public boolean night;
    public int mapVAngle;
    public float pitchOffset;
    public double heading;
    public double totalX;
    public double totalY;
    public double realX;
    public double realY;
    /**
     * speedFactor starts at 1.0f, and baseVelocity and referenceVelocity both start at 2000f, so
     * they are equal until one is changed.
     */
    public float speedFactor = 1.0f;
    public int speedValue;
    public float baseVelocity = 2000f;
    public float referenceVelocity = 2000f;
    public double flingSpeed;
    public double flingDirection;
    public boolean frameReady;
    public long lastFrameTime;
    public long lastScaleTime;
    public long lastTouchTime;
    public long lastGestureEndTime;
    public boolean touching;
    public boolean touchLocked;
    public boolean touchPending;
    public boolean multiTouch;
    public boolean mapTouchPending;
    public boolean twoFingerGestureEnabled = true;
    public boolean zoomLocked;
    public boolean tiltDisabled;
    public boolean userInteracted;
    public boolean compassResetRequested;
    /**
     * These helper objects are allocated with the state, so readers may use them without a null
     * check unless someone assigns null.
     */
    public FixedPoint screenFixed = new FixedPoint();
    public MapTouchState mapTouch = new MapTouchState();
    public FlingTracker fling = new FlingTracker();
    public Point touchPoint = new Point();
    public boolean safeCamera;
    public boolean safeCameraFlag;
    public boolean safeInfoHidden;
    public boolean skipSpeedInfo;
    /**
     * driveAngleType and driveAutoAnims start null and stay so until a writer assigns them.
     */
    public DriveAutoAnim.DriveAngleType driveAngleType;
    public ArrayList<DriveAutoAnim> driveAutoAnims;
    public int rampDistance;
    public double lastDov;
    public int lastHeading;
    // 9: positions come from the device's GPS (the service takes no fix in any other mode)
    public int locationMode = 9;
    public boolean locationError;
    public String nmeaLogFileName = "";
    public int gpsLogSaveState;

    // ---- 주행 ----
    public boolean guidanceActive;
    public boolean navActive;
    public boolean isDriveMode;
    public boolean isAutoCamera;
    public boolean allRouteRequested;
    public boolean allRouteShown;
    public boolean isRerouting;
    public boolean isRerouteInProgress;
    public boolean rerouteProgress;
    public boolean isRouteFinished;
    public boolean midWayUpdateLocked;
    public boolean simulFinished;
    public int lastLinkId;
    public int passedLength;
    public String routeInfoText = "";
    /**
     * Built with every argument false or 0; getTruckLimitInfo hands out this same reference rather
     * than a copy.
     */
    public TruckLimitInfo truckLimitInfo = new TruckLimitInfo(false, false, false, false, false,
            false, false, 0, false, false, false, 0, false, false, false, 0, false);
    /**
     * pendingPoints, rerouteCache and routeMarkerList are also untyped final lists shared by
     * reference.
     */
    public final ArrayList<Object> pendingPoints = new ArrayList<>();
    public final ArrayList<Object> rerouteCache = new ArrayList<>();
    public final ArrayList<Object> routeMarkerList = new ArrayList<>();
    public boolean drivingActive;
    public boolean navigating;
    public boolean drivingStartFlag;
    public boolean drivingEndFlag;
    public boolean validDrivingFlag;
    public boolean validServiceFlag;
    public boolean isValidServiceData;
    public boolean guideOn;
    public boolean guideStarted;
    public boolean suppressGuide;
    public boolean detailGuide;
    public boolean anchorMode;
    public float anchorScaleDivisor = 1.0f;
    public float normalScaleDivisor = 1.0f;
    public boolean cameraReturning;
    public boolean cameraMoveStatus;
    public boolean menuOverlayOpen;
    public boolean windowFocused;
    public boolean flagB;
    public boolean flagC;
    public boolean flagX2;
    public int curState;
    public int prevState;
    public int currentMode;
    public long idleSince;
    public boolean gpsLost;
    public long gpsLostSince;
    public long gpsLostDuration;
    public int drivingDistance;
    public double extraDistance;
    public int estimatedTime;
    public int searchResult;
    public boolean summaryChecked;
    public boolean tripInfoPending;
    public long timeStamp;
    public boolean truckGuideFinished;
    public boolean truckLimitApplied;
    public boolean truckLimitTouched;
    public boolean tspRoutingActive;
    public boolean convoyTrafficMode;
    public boolean isFacilityRoadWaiting;
    public int facilityRoadWaitCount;
    public int mapMatchedLinkId;
    public String goalAccessText = "";
    public String stopoverAccessText = "";

    // ---- 급감속 ----
    public boolean suddenStopEnabled;
    public boolean suddenStopCallActive;
    public boolean suddenStopMiniActive;
    public boolean isSudStopChecked;
    public boolean isSudStopRecorded;
    public boolean isSudStopSent;
    /** The sudden-stop event being built for the driving log (DriverTypeLogManager). */
    public SuddenStop suddenStop = new SuddenStop();
    public int sudStopAngle = -1;
    /**
     * Each quantity has its own FIFO queue, all empty at first; nothing here ties an entry in one
     * queue to the same position in another, so any pairing relies on writers adding and removing
     * in step. poll and peek return null on an empty queue, while remove and element throw
     * NoSuchElementException.
     */
    public Queue<Long> recentTimeQueue = new LinkedList<>();
    public Queue<Integer> recentSpeedQueue = new LinkedList<>();
    public Queue<double[]> recentPosQueue = new LinkedList<>();
    public Queue<Integer> recentAngleQueue = new LinkedList<>();
    public Queue<Long> sudStopTimeQueue = new LinkedList<>();
    public Queue<Integer> sudStopSpeedQueue = new LinkedList<>();
    public Queue<double[]> sudStopPosQueue = new LinkedList<>();
    public Queue<Long> sudStopFinishTimeQueue = new LinkedList<>();
    public Queue<Integer> sudStopFinishSpeedQueue = new LinkedList<>();
    public Queue<double[]> beforePosQueue = new LinkedList<>();
    public Queue<Long> beforePosTimeQueue = new LinkedList<>();

    // ---- 경로 ----
    public int m_nRouteIdx;
    public boolean routeActive;
    public boolean inRoute;
    public boolean isOnRoute;
    public boolean isGuiding;
    public boolean isGuidanceOFF;
    public boolean routeReady;
    public boolean routeLoading;
    public boolean routeLocked;
    public boolean routeSelectionActive;
    public boolean routeStartPending;
    public boolean routeResumed;
    public boolean routeCancelled;
    public boolean routeRealTime;
    public boolean routeGuideHold;
    public boolean rerouteInProgress;
    public boolean rerouteCompleted;
    public boolean restartRoute;
    public boolean reverseRoute;
    public boolean navigationRouteState;
    public boolean isRouteSummaryMode;
    public boolean isRoutePrefer;
    public boolean isDirectGuide;
    public boolean isOptimize;
    public boolean isTpegPaused;
    public boolean isPaused;
    public boolean isRestoring;
    public boolean isRestoringState;
    public boolean needsRefresh;
    public boolean backToRouteSummary;
    public boolean appToAppRouteStarted;
    public boolean isCargoRoute;
    public boolean isFreightRoute;
    public boolean isFavoriteRoute;
    public boolean isRecentRoute;
    public boolean isSearchRoute;
    public boolean hasViaRoute;
    public long routeRequestTime;
    public long routeStartTime;
    public final int ROUTE_OPT_COUNT = 4;
    public boolean startLocationChanged;
    public boolean startMode;
    public boolean isStartFixed;
    public boolean isGoalFixed;
    public boolean isViaFromRecommend;
    /** The recommended place last added as a via point from the on-route recommendation. */
    public LOCINFO recommendViaInfo = new LOCINFO();
    public boolean isAddMidway;
    public boolean isAddViaMode;
    public boolean midWayAdded;
    public boolean midwayAdding;
    public boolean viaMode;
    public int viaAddMode;
    public boolean viaPointChanged;
    public boolean addGoalMode;
    public boolean addGoalFromStopover;
    public boolean goalMode;
    public boolean goalRoute;
    public boolean needGoalPosBackup;
    public boolean backupGoalPos;
    public boolean skipGoalPopup;
    public boolean skipAutoLanding;
    public boolean skipPopup;
    public boolean pendingClear;
    /** A route summary row's pick of its start, goal or via (the search screen's route search, its results' and trucks-around's change of location). */
    public boolean pickMode;
    public boolean unifiedSearchFlag;
    public boolean useAltNearPosMessage;
    public boolean m_bAlightOnAppKilled;
    /**
     * All name and title strings here start as "" rather than null, so readers may call string
     * methods on them until someone assigns null.
     */
    public String startName = "";
    public String stopoverName = "";
    /** The stop-over picked for the route being built; an empty title means none. */
    public LOCINFO stopoverLocation = new LOCINFO();
    public String viaName = "";
    public String startPosName = "";
    public String startPosNameBackup = "";
    public String goalPosName = "";
    public String goalPosNameBackup = "";
    public String goalTitle = "";
    public String destinationName = "";
    public String destinationTitle = "";
    public String defaultStartTitle = "";
    public String defaultGoalTitle = "";
    public String reverseNaviPoi = "";
    /**
     * viaNameList is the very list that multiStopoverNames holds, so adding, removing or clearing
     * through either name changes both; viaNameListBackup is a separate list.
     */
    public final ArrayList<String> viaNameList = new ArrayList<>();
    public final ArrayList<String> viaNameListBackup = new ArrayList<>();
    /** The names of the course's stops (m_MultiStopoverInfo), as RouteManager.callback_deleteMidway names them. */
    public final ArrayList<String> multiStopoverNames = viaNameList;
    public final ArrayList<String> stopoverTitles = new ArrayList<>();

    // ---- 검색 ----
    public SearchType searchType = SearchType.SEARCH_TYPE_NONE;
    public boolean isSearchMode;
    public boolean isSearchCanceled;
    public boolean searchBusy;
    public boolean searchFromDrive;
    public boolean searchFromMap;
    public boolean restoreSearchFlag;
    public boolean truckAroundSearchStarted;
    public String truckAroundLCodeNm = "";
    private int truckAroundEntryType;
    public String lastSearchTitle = "";

    /** Drops the last search's results before a new search screen opens. */
    public void clearSearchResult() {
        // Leaves searchType and isSearchMode as they are; resetSearchOption clears those, so a
        // full reset calls both.
        searchItem = null;
        searchPage = 0;
        lastSearchTitle = "";
    }

    /** The next search starts without a search type. */
    public void resetSearchOption() {
        searchType = SearchType.SEARCH_TYPE_NONE;
        isSearchMode = false;
    }
    /** Detail and blog entries of the place shown by PoiDetailChapter; null until loaded. */
    public PoiDetail poiDetail;
    public BlogSearchData blogInfo;
    public kr.cyretro.atlantruck.scenario.ExtraDetail extraDetail;
    /** The place's pictures shown by PoiDetailChapter's pager; null until loaded. */
    public SearchDetailPics poiPictures;
    /** Buildings inside the place picked for a sub-building search, and the answers by place id. */
    public final ArrayList<LOCINFO> subBuildingList = new ArrayList<>();
    /**
     * subBuildingMap keys are place ids and each value is that place's own list; HashMap.get
     * returns null for a place with no stored answer.
     */
    public final HashMap<Integer, ArrayList<LOCINFO>> subBuildingMap = new HashMap<>();
    public String detailTitle;
    public int detailType;
    public boolean detailRequested;
    public String currentAddress = "";
    public String curAddress = "";
    public String currentLocTitle = "";
    public String authKey = "";

    /** The screen's normal back action (event 2); root is the screen's view. */
    public void onBack(android.view.ViewGroup root) {
        // setCurrentLayout sends this same event, so both lead to the same navigation.
        navigation.AppNavigator.getInstance().handleEvent(2);
    }

    /** Back to the screen that layout shows (from the bottom menu: the main layout). */
    public void setCurrentLayout(android.view.View layout) {
        navigation.AppNavigator.getInstance().handleEvent(2);
    }

    /** The key that names this user's device to the web pages: the encrypted Android UUID. */
    public String getUserKey() {
        String key = MgrConfig.getInstance().m_encryptAndroidUUID;
        // A null key becomes an empty string, so callers building page parameters never receive
        // null.
        return key == null ? "" : key;
    }

    /**
     * Opens the POI detail screen (event 24 gives state 24) for loc, kept as the detail location. A place
     * the search marks as having extended detail (m_DetailExtCnt 1) first gets its detail, pictures and
     * blogs from the search server (SchType 1, 2, 3: guessed), which the screen reads as it is built;
     * detailRequested holds further opens until then.
     */
    public void showPoiDetail(kr.cyretro.atlantruck.struct.LOCINFO loc) {
        // While the request chain runs, a further call returns at once without storing its loc, so
        // a second tap is dropped rather than queued.
        if (detailRequested) {
            return;
        }
        // Stored before either branch, so the detail screen reads this loc on both the direct and
        // the networked path.
        MgrConfig.getInstance().m_stDetailLocInfo = loc;
        // Any count other than 1 opens the screen at once with no request.
        if (loc.m_DetailExtCnt != 1) {
            navigation.AppNavigator.getInstance().handleEvent(24);
            return;
        }
        // Set before the first request so calls arriving during the chain hit the guard above;
        // only the final step and the catch below clear it.
        detailRequested = true;
        MgrConfig config = MgrConfig.getInstance();
        try {
            // Only exceptions thrown while building and enqueueing reach the catch below; enqueue
            // returns at once and its callbacks run later, outside this try.
            network.AtlanApi api = network.ApiClientFactory.create(ServerConfig.getSearchUrl());
            // Both ids go out as decimal strings, and the same id, x, y and urid are reused by all
            // three requests.
            String id = String.valueOf(loc.m_nPoiID), urid = String.valueOf(config.m_nUserCode);
            // The current GPS longitude and latitude are turned into text with Double.toString,
            // padded to the cipher's block size and encrypted to hex before sending, e.g. 126.978
            // becomes the text "126.978" first.
            String x = config.m_cipher.encryptEcbHex(config.m_cipher.padToBlock(Double.toString(config.m_GpsInfo.longitude)));
            String y = config.m_cipher.encryptEcbHex(config.m_cipher.padToBlock(Double.toString(config.m_GpsInfo.latitude)));
            // Each DetailStep keeps its part and then enqueues the next request, so the calls run
            // strictly one after another: detail, then pictures, then blogs, then the flag is
            // cleared and event 24 opens the screen. Because a step moves on after a failure too,
            // one failed request does not stop the others, and the screen opens once in either
            // case.
            api.searchDetailPoi(id, "1", x, y, urid, config.getLanguage(), 8, config.dcsAuthNum).enqueue(new DetailStep<>(r -> poiDetail = r.CopyToDetailPoiItem(), () ->
                    api.searchPicInfo(id, "2", x, y, urid, 8, config.dcsAuthNum).enqueue(new DetailStep<>(r -> poiPictures = r.CopyToPicItem(), () ->
                            api.searchBlogInfo(id, "3", x, y, urid, 8, config.dcsAuthNum).enqueue(new DetailStep<>(r -> blogInfo = r.CopyToDetailBlogItem(), () ->
                                    { detailRequested = false; navigation.AppNavigator.getInstance().handleEvent(24); }))))));
        } catch (Exception e) {
            // If building the chain fails, the flag is cleared and the screen opens anyway, so a
            // failure here still ends with the detail screen shown.
            e.printStackTrace();
            detailRequested = false;
            navigation.AppNavigator.getInstance().handleEvent(24);
        }
    }

    /** One of showPoiDetail's requests: keeps its answer (none when it fails) and goes on with the next. */
    private static final class DetailStep<T> implements retrofit2.Callback<T> {
        private final java.util.function.Consumer<T> keep;
        private final Runnable next;

        DetailStep(java.util.function.Consumer<T> keep, Runnable next) {
            this.keep = keep;
            this.next = next;
        }

        @Override
        public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
            // isSuccessful covers HTTP 200 to 299; a 404 or 500, or an empty body, skips keep but
            // still moves on.
            if (response.isSuccessful() && response.body() != null) {
                keep.accept(response.body());
            }
            next.run();
        }

        @Override
        public void onFailure(retrofit2.Call<T> call, Throwable t) {
            // Retrofit calls exactly one of onResponse and onFailure per call, so next runs once
            // per request whether or not it worked.
            next.run();
        }
    }

    /** Opens the road view of loc in the container viewId; from names the screen it came from. */
    public void showRoadView(int viewId, LOCINFO loc, String from) {
        // Coordinates are put in as text through String.valueOf, like the other string arguments.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("posX", String.valueOf(loc.m_nPoiCoordX));
        args.putString("posY", String.valueOf(loc.m_nPoiCoordY));
        args.putString("lCode", loc.m_szLcodeAddress);
        args.putString("newAddress", loc.m_szNewAddress);
        args.putString("title", loc.m_szLocTitle);
        args.putString("from_str", from);
        // appContext must be a FragmentActivity here; any other Context makes this cast throw
        // ClassCastException.
        androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentActivity) kr.cyretro.atlantruck.AtlanSmart.appContext).getSupportFragmentManager();
        // The fragment class is named as a string and resolved through the FragmentFactory at run
        // time, so renaming or moving that class needs this string changed too.
        androidx.fragment.app.Fragment fragment = manager.getFragmentFactory().instantiate(
                kr.cyretro.atlantruck.AtlanSmart.appContext.getClassLoader(), "kr.cyretro.atlantruck.fragment.RoadViewFragment");
        fragment.setArguments(args);
        // add keeps whatever fragments the container viewId already holds and lays this one on
        // top; commit only schedules the transaction, and Android throws IllegalStateException if
        // it is called after the activity has saved its state.
        manager.beginTransaction().add(viewId, fragment, kr.cyretro.atlantruck.fragment.FragmentTags.Companion.getRoadviewTag()).commit();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isGuidanceActive() {
        return guidanceActive;
    }

    public boolean isRouteActive() {
        return routeActive;
    }

    /** The guided drive is over: neither guidance nor a route stays active. */
    public void finishSession() {
        // Clears only the two flags that isGuidanceActive and isRouteActive read; other drive and
        // route flags such as navActive or isDriveMode are left alone.
        guidanceActive = false;
        routeActive = false;
    }

    public int getPendingCount() {
        // Counts pendingAlerts only; the other pending lists are not included.
        return pendingAlerts.size();
    }

    /** How many of the places are checked in the select-mode list (checkedFavoriteIds). */
    public int countMatching(ArrayList<SearchPoi> places) {
        return countIn(places, checkedFavoriteIds);
    }

    /** How many of the places are checked in the other list (checkedRecentIds). */
    public int countOthers(ArrayList<SearchPoi> places) {
        return countIn(places, checkedRecentIds);
    }

    /**
     * Scans places once and asks ArrayList.contains for each dbKey, e.g. keys [5, 7, 9] and places
     * with dbKeys 3, 5, 7 give 2. A place listed twice counts twice, a key listed twice still
     * counts once per place, and an empty places list gives 0.
     */
    private static int countIn(ArrayList<SearchPoi> places, ArrayList<Integer> keys) {
        int count = 0;
        for (SearchPoi place : places) {
            // contains is a linear search, so the cost grows with places times keys.
            if (keys.contains(place.dbKey)) count++;
        }
        return count;
    }

    // The chosen route of the alternatives, one value under the names its readers use.
    public int getSelectedSlot() {
        return m_nRouteIdx;
    }

    public int getSlotIndex() {
        return m_nRouteIdx;
    }

    public int getCurrentSlot() {
        return m_nRouteIdx;
    }

    public int getSelectedRoute() {
        return m_nRouteIdx;
    }

    public int getSelectedRouteIndex() {
        return m_nRouteIdx;
    }

    public int getCurrentIndex() {
        return m_nRouteIdx;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** The render step the map loop is in: 0 before the first frame, 1 once set up. */
    public int getPhase() {
        return renderStep;
    }

    public void setRenderStep(int step) {
        renderStep = step;
    }

    public int getMapMode() {
        return mapViewMode;
    }

    public int getScreenMode() {
        return screenState;
    }

    public int getDriveViewState() {
        return pageState;
    }

    public int getViewType() {
        return viewMode;
    }

    public String getRouteInfo() {
        return routeInfoText;
    }

    public TruckLimitInfo getTruckLimitInfo() {
        return truckLimitInfo;
    }

    /**
     * The views shown over the map, drawn into a bitmap of the window's size (MapRenderer lays it
     * over the map frame for an error report). The map surface itself draws nothing here.
     */
    public Bitmap getOverlayBitmap() {
        // The window's decor view is the root of everything the activity shows; appContext must be
        // an Activity for this cast.
        View root = ((Activity) AtlanSmart.appContext).getWindow().getDecorView();
        // Math.max(1, ...) keeps the size at least 1 by 1, because Bitmap.createBitmap throws on a
        // zero width or height, as before the first layout. Each call allocates a new ARGB_8888
        // bitmap of 4 bytes per pixel, e.g. 1080 by 2400 takes about 10.4 MB, and the caller owns
        // it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // draw renders the whole view tree into the bitmap through a Canvas backed by it.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setMapViewMode(int mode) {
        mapViewMode = mode;
    }

    public void setScreenState(int state) {
        screenState = state;
    }

    public void setTrackingMode(int mode) {
        trackingMode = mode;
    }

    public void setAnimState(int state) {
        animState = state;
    }

    public void setActiveMode(int mode) {
        activeMode = mode;
        // active is derived here: mode 0 gives false and any other value, negative included, gives
        // true; writing active directly does not change activeMode.
        active = mode != 0;
    }

    public void setPageState(int state) {
        pageState = state;
    }

    public void setPendingState(int state) {
        pendingState = state;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
        // navigating follows the same rule, false only for mode 0; a direct write to navigating
        // leaves naviMode as it was.
        navigating = mode != 0;
    }

    public void setRouteMode(int mode) {
        routeMode = mode;
    }

    public void setRouteRequestMode(int mode) {
        routeRequestMode = mode;
    }

    /** Run right after a route request; mode 1 (an outside app's request) lets the route result start guidance at once. */
    public final RouteDataLoader routeDataLoader = new RouteDataLoader();

    public class RouteDataLoader {
        public void load() {
            // An inner class, so it reads routeRequestMode of the enclosing state; every load
            // overwrites the flag, true only for mode 1 and false for 0 or any other value.
            MgrConfig.getInstance().m_AppToAppDirection = routeRequestMode == 1;
        }
    }

    public int getRouteFlag() {
        return routeMode;
    }

    public int getTruckAroundEntryType() {
        return truckAroundEntryType;
    }

    /** The number pickers' orientation (the height dialog and its adapter): vertical in portrait. */
    public boolean isVertical() {
        // Only isPortrait is read; the separate portrait and isLandscape fields do not affect the
        // result.
        return isPortrait;
    }

    public boolean isChangeLocation() {
        return pickMode;
    }

    public void setChangeLocation(boolean changeLocation) {
        // Both setter pairs write pickMode, so setting the change-route-location flag also sets
        // the change-location flag and the reverse.
        pickMode = changeLocation;
    }

    public boolean isChangeRouteLocation() {
        return pickMode;
    }

    public void setChangeRouteLocation(boolean changeRouteLocation) {
        pickMode = changeRouteLocation;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getAddress() {
        return currentAddress;
    }

    public String getCurrentLocationTitle() {
        return currentLocTitle;
    }

    public String getLocationTitle() {
        return currentLocTitle;
    }

    /** The push token the messaging service last received, kept in the default preferences. */
    public String getFcmToken(Context context) {
        // getString returns "" when the key is absent; a stored empty string is treated the same
        // way, and either falls back to the token held by MgrConfig.
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString("fcmToken", "");
        return token.isEmpty() ? MgrConfig.getInstance().m_fcmTokenId : token;
    }

    /** Null becomes "", NUL padding from engine strings is cut, and the ends are trimmed. */
    public String cleanString(String value) {
        if (value == null) {
            return "";
        }
        // Everything from the first NUL character on is dropped, then trim removes leading and
        // trailing characters up to U+0020, e.g. " Busan " followed by a NUL and more bytes gives
        // "Busan"; text without a NUL is only trimmed.
        int end = value.indexOf('\0');
        return (end >= 0 ? value.substring(0, end) : value).trim();
    }

    /** Doubles single quotes, so the value can stand inside a quoted SQL literal. */
    public String escapeSql(String value) {
        // Only single quotes change, e.g. it's becomes it''s; null gives an empty string and every
        // other character passes through unchanged.
        return value == null ? "" : value.replace("'", "''");
    }

    public String formatName(String name) {
        // Same result as cleanString: null gives "", text after a NUL is cut and the rest trimmed.
        return cleanString(name);
    }

    /** A price in won with thousands separators, e.g. 1650 -> 1,650. */
    public String formatPrice(int price) {
        // A new DecimalFormat is built per call and its grouping separator comes from the default
        // locale, so a locale that groups with a dot prints 1.650; negatives keep their sign, e.g.
        // -1650 gives -1,650 here.
        return new DecimalFormat("#,###").format(price);
    }
}
