/*
 * Keeps, in one process-wide instance, the app's server addresses, remote and user settings,
 * vehicle data and the latest engine snapshots, and moves them to and from the native engine.
 * Every engine call passes a function number, an optional input byte array and an optional output
 * array that the engine fills. Private helpers build those buffers and parse the answers field by
 * field into the public state objects. Route data is read either for the guided route
 * (m_stRGServiceData) or for one of two alternative slots (m_stRGServiceDataSlot). User settings
 * go to a properties archive and shared preferences, and the night-discount section computes exit
 * deadlines minute by minute from a stored toll-gate entry time.
 */
package kr.cyretro.atlantruck.mgrconfig;

import android.content.SharedPreferences;
import android.location.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import gsondata.BannerEventInfo;
import gsondata.fbs.ForderRecNotiCondition;
import gsondata.fbs.LocationSearchCode;
import gsondata.vehicle.Vehicle;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviMode;
import kr.cyretro.atlantruck.service.GuidePoints;
import kr.cyretro.atlantruck.service.MapData;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.RouteHeader;
import kr.cyretro.atlantruck.service.SatState;
import kr.cyretro.atlantruck.service.StateRecord;
import kr.cyretro.atlantruck.service.StatusRecord;
import kr.cyretro.atlantruck.service.RouteTable;
import kr.cyretro.atlantruck.service.TruckLimitCateData;
import kr.cyretro.atlantruck.service.MapData;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.PairArrays;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.MapMatchInfo;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.service.RouteTable;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.SafeCameraServiceData;
import kr.cyretro.atlantruck.struct.TripStats;

/**
 * The app's configuration and state singleton, over the engine's config (Natives.JNIMgrConfig).
 * Hosts and URLs keep the built-in defaults below until remote config or getsmartconfig.json
 * replaces them. Engine values travel as little-endian buffers, strings as zero-terminated euc-kr.
 */
public class MgrConfig {
    /**
     * Created by the first getInstance call and kept for the life of the process, so a field
     * written by one screen is what every other caller reads.
     */
    private static MgrConfig instance;

    // JNIMgrConfig function numbers. 32, 40, 42, 51, 103, 113, 115, 135, 157 and 172 are sent by
    // other classes directly.
    private static final int Func_GetGPSInfo = 0;
    /**
     * Each value travels as the function argument of Natives.JNIMgrConfig, together with the input
     * and output arrays. The buffer layout each method below builds or parses belongs to its
     * number, so a layout and its number change together.
     */
    private static final int Func_GetValidServiceData = 1;
    private static final int Func_SetValidServiceData = 2;
    private static final int Func_GetSimulationMode = 3;
    private static final int Func_SetSimulationMode = 4;
    private static final int Func_IsRouting = 5;
    private static final int Func_GetReRouteFlag = 6;
    private static final int Func_SetReRouteFlag = 7;
    private static final int Func_GetShowTpegLine = 8;
    private static final int Func_SetShowTpegLine = 9;
    private static final int Func_GetTPEGRouteState = 10;
    private static final int Func_SetTPEGRouteState = 11;
    private static final int Func_DrawMap = 12;
    private static final int Func_SetFontSize = 13;
    private static final int Func_SetNaviMode = 14;
    private static final int Func_SetConfiguration = 15;
    private static final int Func_SetDebugConfig = 16;
    private static final int Func_SetProgramVersion = 17;
    private static final int Func_GetSafeCameraServiceData = 18;
    private static final int Func_GetSafeCameraServiceDataInSection = 19;
    private static final int Func_GetTruckLimitInfo = 20;
    private static final int Func_GetCurWgs84 = 21;
    private static final int Func_GetFlagHeight = 22;
    private static final int Func_GetIsRestArea = 23;
    private static final int Func_GetMappersID = 24;
    private static final int Func_GetDetailedDataOfGuidePoint = 25;
    private static final int Func_GetCloudNetworkMatching = 26;
    private static final int Func_SetAddMidwayStatus = 27;
    private static final int Func_SetMapTouchFlag = 28;
    private static final int Func_SetTruckLimitTouchFlag = 29;
    private static final int Func_SetNetworkDraw = 30;
    private static final int Func_SetMapDevelopMode = 31;
    private static final int Func_SetVMSDebugInfo = 33;
    private static final int Func_SetDrawShapeFilePath = 34;
    private static final int Func_SetDrawSelectRouteOption = 35;
    private static final int Func_SetOPIDrawOnNationalMap = 36;
    private static final int Func_SyncOPIReadyState = 37;
    private static final int Func_SyncOilInfo = 38;
    private static final int Func_SyncShowHighWayList = 39;
    private static final int Func_UseCacheMapOnly = 41;
    private static final int Func_StartEstimateScaleForMBR = 43;
    private static final int Func_SetConfigSafeCameraAndMapView = 44;
    private static final int Func_SetSafeMode = 45;
    private static final int Func_SetRouteSummaryCongestedInfo = 46;
    private static final int Func_PlayDEBUGConfig = 47;
    private static final int Func_SaveDEBUGConfig = 48;
    private static final int Func_SetFinishedRGService = 49;
    private static final int Func_SetReRoute = 50;
    private static final int Func_GetDrivingDistance = 52;
    private static final int Func_GetPathId = 53;
    private static final int Func_GetTollType = 54;
    private static final int Func_SetMapVersion = 55;
    private static final int Func_SetTruckLoadWeight = 56;
    private static final int Func_UseNewLaneGuide = 57;
    private static final int Func_SetShowSectionData = 58;
    private static final int Func_GetDriveInfo = 60;
    private static final int Func_GetHighwayInfo = 61;
    private static final int Func_GetTotalLinkCount = 62;
    private static final int Func_GetRouteLinkInfo = 63;
    private static final int Func_GetTruckLimitCateData = 64;
    private static final int Func_GetMapMatchInfo = 65;
    private static final int Func_GetRouteGuideServiceDataSlotWptMBR = 66;
    private static final int Func_GetRouteVertexCount = 67;
    private static final int Func_GetRouteAllVertexWorldPoint = 68;
    private static final int Func_GetRouteSlotTotalLinkCount = 69;
    private static final int Func_GetRouteSlotLinkInfo = 70;
    private static final int Func_GetRouteSlotTruckLimitCateData = 71;
    private static final int Func_GetRouteSlotVertexCount = 72;
    private static final int Func_GetRouteSlotAllVertexWorldPoint = 73;
    private static final int Func_GetServiceDataRouteSummaryBaseInfo = 74;
    private static final int Func_GetRouteGuidePointCount = 75;
    private static final int Func_GetRouteGuideServiceData = 76;
    private static final int Func_GetRouteSlotGuidePointCount = 77;
    private static final int Func_GetRouteGuideServiceDataSlot = 78;
    private static final int Func_GetRoutePosCount = 79;
    private static final int Func_GetRoutePosServiceData = 80;
    private static final int Func_GetRouteRoadCount = 81;
    private static final int Func_GetRouteRoadData = 82;
    private static final int Func_GetRouteSummaryCount = 83;
    private static final int Func_GetRouteSummaryInfo = 84;
    private static final int Func_GetRouteSlotPosCount = 85;
    private static final int Func_GetRouteSlotPosServiceData = 86;
    private static final int Func_GetRouteSlotRoadCount = 87;
    private static final int Func_GetRouteSlotRoadData = 88;
    private static final int Func_GetRouteSlotSummaryCount = 89;
    private static final int Func_GetRouteSlotSummaryInfo = 90;
    private static final int Func_GetTollGateData = 91;
    /**
     * Upper bound on the truck-limit records read in one call. The output buffer is 4 + 12 * 100 =
     * 1204 bytes (a count, then three ints per record), and a larger count from the engine is cut
     * down to 100.
     */
    private static final int MAX_TRUCK_LIMITS = 100;

    /**
     * Values held in language: saved as the language property by SaveConfigData and sent as the
     * first int of SetJNIConfiguration.
     */
    public static final int LANGUAGE_KOREAN = 0;
    public static final int LANGUAGE_ENGLISH = 1;

    // ---- 서버 호스트 / URL ----
    public String fbsHost = "https://navi.trucknav.example/";
    public String fbsWebHost = "https://webv.trucknav-app.example/";
    public String fbsAuthHost = "https://auth.trucknav.example/";
    public String fbsEventHost = "https://event.trucknav.example/";
    public String fbsOcrHost = "https://ocr.trucknav.example/";
    public String fbsDanalHost = "https://danal.trucknav.example/";
    /**
     * setServerUrl sets this back to the same production value in both modes; only the hosts
     * inside its branches switch.
     */
    public String fbsMsgChHost = "https://msgch.trucknav.example:15500/";
    public String serviceHost = "https://navi.trucknav.example/";
    public String serviceSearchUrl = "https://sns.trucknav.example";
    public String extAddressHost = "https://extaddress.trucknav-app.example";
    public String logisticsMessageHost = "wss://msgch.trucknav.example:15600/LogisticMessage/";
    private String dynamicHost = "https://mt-new.trucknav.example";
    private String staticHost = "";
    public String authServerUrl = "";
    public String roadviewUrl = "";
    public String fareInquiryUrl = "";
    public String weatherWebUrlNew = "";
    public String VMSServerUrl = "http://dcs.trucknav.example/";
    public String VMSServiceUrl = "/vms/vmsInfo.json";
    public String m_RecommendUrl = "";
    public String m_VoiceURL = "";
    public String m_GPSLogURl = "";
    public String m_fcmURL = "";
    public String blockLinkUrl = "";
    public String roadEventInfoUrl = "";
    public String tspGuideUrl = "";
    public String tspExcelFormatLink = "";
    public String atlanMapApiUrl = "";
    public String directCDNDownloadURL = "";
    public String opiURL = "";
    public String mtServiceUrl = "";
    public String multiLangServer = "";
    public String multiLangFileName = "";
    public String truckServerStateUrl = "";
    public String truckServerStateFileName = "";
    public String m_DestiShare_Sms_Url = "";
    public String m_DestiShare_Link_Prefix = "";
    public String hwamulman = "";
    public String hwamulmanUrl = "";
    public String onecall = "";
    public String onecallUrl = "";
    public String itgo = "";
    public String itgoUrl = "";
    public String barun = "";
    public String barunUrl = "";
    public String firstViewConfig = "";
    public String firstViewDownloadPath = "";
    public String terminateViewConfig = "";
    public String terminateViewDownloadPath = "";
    public String webviewStaticVersion = "";
    public String locationSearchCodeVersion = "";
    public String m_szVersion = "";
    public String dcsAuthNum = "";
    public String authKey = "";

    // ---- 원격 설정 값 ----
    public int m_nTpegrerouteintervaltime;
    public int m_nCttreceiveinterval;
    public int m_nSafeCamVersion;
    public int m_nRestAreaVersion;
    public int m_RegionhCode;
    public int[] m_LanguageVersion = new int[2];
    public int m_GPSLogSendPeriod = 60000;
    public long m_GPSLogSendTimeOnBackground = 3600000;
    public boolean m_bSengLogGPS;
    public int m_nUpdateDriverPositionInterval = 30000;
    public int multiLangVersion;
    public int mapPoiEventVersion;
    /**
     * Starts at -1 and is only read here through getNotificationVersion, so it stays -1 until code
     * elsewhere assigns the public field.
     */
    public int notificationVersion = -1;
    public int skyViewMaXMapLevel = 12;
    public boolean opiFlag;
    public boolean isVMSEnableFlag;
    public boolean m_bIsSpecialMentEnable;
    public boolean isRGSummaryEnable;
    public boolean isRGSummaryRollingSlot;
    public boolean useEncryption;
    public boolean isEnableMapPOIEvent;
    public boolean isLCS;
    public boolean isSchoolZoneEnableFlag;
    public boolean isCheckUpdateVersion;
    public boolean isForceCheckUpdateVersion;
    public boolean isMtFreePeriod;
    public boolean isRadiosService;
    public boolean isSignInIdentification;
    public boolean sentryEnable;
    public boolean getSmartConfig;
    public String signUpBannerRandingType = "";

    private int serverConfigVersion;
    /**
     * Unlike serverConfigVersion, which lives only in memory, this one is mirrored in shared
     * preferences by setLocalConfigVersion and restored by LoadPreferenceData, defaulting to 0
     * when never stored.
     */
    private int localConfigVersion;
    private String svrConfigDirByAppVer = "";
    private int bannerEventVersion;
    private String bannerEventDownloadPath = "";
    private int signUpBannerVersion;
    private String signUpBannerDownloadPath = "";
    private String signUpBannerNoticeId = "";
    private String signUpBannerStartDate = "";
    private String membershipSKU = "";

    // ---- 사용자 / 인증 ----
    public AesCipher m_cipher = new AesCipher();
    public int m_nUserCode;
    public int m_nProgramVersion;
    public String m_AndroidUUID = "";
    public String m_encryptAndroidUUID;
    public String m_fcmTokenId = "";
    public boolean loginTruckIdSetFlag;
    public boolean isOwner;
    public int signUpstate;
    /** Set while the start screen must (re)open single sign-on; true until the first launch. */
    public boolean isPrevSSoActivity = true;
    public boolean isStartActivity;
    public boolean isGoToNotificationSettings;
    public boolean isinitShowTruckPopup;
    /**
     * Mirrored in shared preferences by setIsShowTruckPopup and reloaded by a successful
     * LoadPreferenceData, false when never saved.
     */
    private boolean isShowTruckPopup;

    // ---- 차량 정보 ----
    public Vehicle mVehicleInfo = new Vehicle();
    public Vehicle mTempVehicleInfo = new Vehicle();
    public final Map<Integer, String> vehicleTypeMap = MapOf3Factory.of(1, "노란색", 2, "주황색", 3, "흰색");
    /**
     * Keys here are single bits (1, 2, 4, 8), as are the keys of stowageOptMap (1 to 32).
     */
    public final Map<Integer, String> drivingOptMap = MapOf4Factory.of(1, "자가용", 2, "고정", 4, "호출", 8, "자차");
    public final Map<Integer, String> stowageOptMap = MapOf6Factory.of(1, "호루", 2, "자바라", 4, "리프트", 8, "냉장", 16, "냉동", 32, "무진동");
    public final List<String> stowageTypeList = ListOf4Factory.of("기타", "카고", "윙바디", "탑");
    /**
     * setTruckOptionPenalty sends these three together, in this order.
     */
    public int truckOptionDefaultPenalty;
    public int truckOptionUserPenalty;
    public int truckOptionUTurnPenalty;
    public double evNotSetBatteryDriveDistance;
    public boolean evIsSetBatteryPercent;
    public int evUseBatteryPercent;

    // ---- 엔진 상태 ----
    public TripStats m_GpsInfo = new TripStats();
    public MapMatchInfo m_MapMatchInfo = new MapMatchInfo();
    public LOCINFO m_stDetailLocInfo = new LOCINFO();
    private LOCINFO startPosBackup;
    private LOCINFO goalPosBackup;
    public NavState m_stDriveInfo = new NavState();
    public RouteTable m_stHighwayInfo = new RouteTable();
    public MapData m_stRGServiceData = new MapData();
    /**
     * Index 0 and 1 are the two route slots. Every per-slot method indexes this array with its
     * slot argument, so slot must be 0 or 1.
     */
    public MapData[] m_stRGServiceDataSlot = {new MapData(), new MapData()};
    public SafeCameraServiceData m_stSafeCameraServiceData = new SafeCameraServiceData();
    public SafeCameraServiceData m_stSafeCameraServiceDataInSection = new SafeCameraServiceData();
    public PairArrays m_stTruckLimitInfo = new PairArrays();
    /**
     * One summary per route slot, in the same 0 and 1 order as m_stRGServiceDataSlot.
     */
    public SimplyResult[] m_simplyResult = {new SimplyResult(), new SimplyResult()};
    public TPEGRouteInfo m_stTPEGRouteInfo = new TPEGRouteInfo();
    public ArrayList<LOCINFO> m_stLocInfo = new ArrayList<>();;
    /** The place whose sub-buildings are searched. */
    public LOCINFO m_searchSubBuilding = new LOCINFO();
    /** Suggestions shown under the search box: registered places, recent destinations and searches. */
    public ArrayList<HistoryItem> m_RecommendSearchList = new ArrayList<>();
    /**
     * Local copy of the engine's flag. GetValidServiceData refreshes it from the engine,
     * SetValidServiceData writes both the copy and the engine, setFinishedRGService zeroes it, and
     * getValidServiceData and setValidServiceData touch only the copy.
     */
    private int validServiceData;
    /**
     * An int mode number, cached by GetSimulationMode and SetSimulationMode in the same way as
     * validServiceData.
     */
    public int m_bSimulation;
    public int m_nTPEGRouteState;
    public boolean m_bTPEGRouteState;
    public long m_lTpegReRouteStartTime;
    public int m_nValidSlotCount;
    public int[] m_bValidSlot = new int[2];
    public int[] m_nMultiEntIndex = new int[4];
    public int m_nSelectRouteOption;
    public int m_nCellIdxWayfinding;
    public double m_curWgs84X;
    public double m_curWgs84Y;
    /**
     * Replaced by each getPathId call; empty until the first one.
     */
    public String mtPathId = "";
    public int TalkCount;
    public int bottomMenuStateID;
    public boolean isContinuousRG;
    public boolean _isAllRouteMenuOpen;
    public boolean _isReRouteReq;
    public boolean _isToCurrentPosOccurred;
    public boolean m_bSafeCameraSVC;
    public boolean m_bFixMapMatching;
    public boolean m_bNormalTerminate;
    public boolean m_bVoiceGPSConn;
    public boolean m_bDisabledRecommRoute1;
    public int m_nMapModeViewType;
    public int m_nShowSchoolZone;
    public int m_CompassState;
    public int m_CompasspreState;
    public int m_nViewMenuClose;
    public long m_ScreenshotUpdateTick;
    public float m_fBrightnessSensorValue = 100f;
    public float fFocalLength;
    public float fTranslateY;
    public int autoModeChangeMarginLR;
    public boolean isLCSCompare;
    public int nLCSSpeed = -1;
    public int sectionCamID;
    public boolean sectionCamStartedInSafeMode;
    public long m_lMapSectionAvgSpeed;
    public long m_lMapSectionAvgCnt;
    public boolean mIsRouteSummaryAutoCount;
    public boolean mIsWebSocketLogisticsMessage;
    public int fbsRadiosMsgChStatus;
    public int m_nIsResVMS;
    public boolean m_nIsReqVMS;
    /**
     * Local copy of what setShowSectionData last sent; getShowSectionData never asks the engine.
     */
    private boolean showSectionData;

    // ---- 화면 상태 ----
    public boolean m_bMenuOpen;
    public boolean m_bErrorReportOpen;
    public boolean m_bWvArriveAlertOpen;
    public boolean m_bTspEditOpen;
    public boolean m_bTspFavoriteOpen;
    public boolean m_bTspListOpen;
    public boolean m_bTspListSelectOpen;
    public boolean m_bTspListSelectEditOpen;
    public boolean m_bTspSubTasksOpen;
    public int scrollY;

    // ---- 사용자 설정 (SaveConfigData / LoadPreferenceData) ----
    public NaviMode naviMode = new NaviMode();
    public boolean m_bMapMiniMode;
    /**
     * The true defaults here match the fallbacks LoadPreferenceData uses for missing keys, so an
     * archive without these keys leaves the fields as constructed.
     */
    public boolean m_bAutoZoomLevel = true;
    public boolean m_bGuideSafeDrive = true;
    public boolean m_bMapLaneInfo = true;
    public boolean m_bSpeekerMode;
    public boolean m_bNightCostDiscount;
    public int m_nLimitSpeedRange;
    public int nSafeDriveGuideItem;
    public float m_fFocusRGLineWidth = 1.0f;
    public float m_fUnFocusRGLineWidth = 1.0f;
    /**
     * setLanguage and LoadPreferenceData store whatever int they are given. It is saved by
     * SaveConfigData and sent to the engine first in SetJNIConfiguration.
     */
    private int language = LANGUAGE_KOREAN;

    // ---- 검색 ----
    public String m_szSearchWord = "";
    public String m_szSearchWord_rp2 = "";
    public String cateName = "";
    public String surroundingString = "";
    public int m_RpSearchState;
    public int m_nCurPage;
    public int m_nTotalPage;
    public int m_nLocCount;
    public int m_nLocTotCnt;
    public int m_nSearchType;
    public long m_nSearchLCode;
    public int m_nSearchResultSortOption;
    public double fSearchLongitude;
    public double fSearchLatitude;
    public boolean m_bSerachindexResultView;
    public int isCarwashSchRange;
    public int preGoalPoiId;
    public List<LocationSearchCode> m_LocationSearchCodeList = new ArrayList<>();
    public LOCINFO m_stDetailLocInfoPrev;
    public LOCINFO m_stUnifisearchLocinfo;
    /** The destination being shared. */
    public LOCINFO m_DestiShareInfo = new LOCINFO();
    /** Set by the sharegoal broadcast that follows a shared place; home then shows m_DestiShareInfo once. */
    public boolean m_bDestiShareOpen;

    public LOCINFO getStartPosBackup() {
        return startPosBackup;
    }

    public void setStartPosBackup(LOCINFO loc) {
        startPosBackup = loc;
    }

    public LOCINFO getGoalPosBackup() {
        return goalPosBackup;
    }

    public void setGoalPosBackup(LOCINFO loc) {
        goalPosBackup = loc;
    }
    public final ArrayList<Object> recommendRSPBodyInfo = new ArrayList<>();

    // ---- 앱투앱 ----
    public AppToAppSubInfo m_ApptoAppSubInfo = new AppToAppSubInfo();
    public boolean m_ApptoAppExcute;
    public boolean m_AppAuthSucceed;
    public boolean m_appToAppStart;
    public boolean m_AppToAppDirection;
    public boolean m_AppToApp_DestiShare_RecentDestNo;
    public String m_strAppAuthPackagename = "";
    public boolean appToAppOrdermap;
    public int appToAppPlatform;

    // ---- 배너 / 알림 ----
    public int bannerEventCount;
    public ArrayList<BannerEventInfo.BannerEventInfoItem> bannerEventInfo;
    public int bannerEventNoticeId;
    public boolean showBannerEvent;
    public boolean isBannerTest;
    public String m_RandingCode = "";
    public ForderRecNotiCondition mRecNotiCondition;
    public boolean isTmsDriverRegistQuery;
    public boolean isTmsNewRouteQuery;

    // ---- 디버그 / 급감속 ----
    public int m_bLogPlay;
    public boolean m_bDebugSaveLocation;
    /**
     * Null until setDebugLocationFilePath runs; saveDebugLocationToCSVFile calls that itself on
     * first use, and every later fix goes to the same file.
     */
    private File debugLocationFile;
    /**
     * Start time of the current GPS log recording. SaveDEBUGConfig sets it when it starts one and
     * sends it with every start and stop request.
     */
    public int m_nLogYear;
    public int m_nLogMonth;
    public int m_nLogDay;
    public int m_nLogHour;
    public int m_nLogMin;
    public int m_nLogSec;
    public boolean m_bSudStopCheckFlag = true;
    public boolean m_bSudStopCheckTunnel = true;
    public boolean m_bSuddenSituationCheckRestArea = true;
    public boolean m_bIsCheckedSudStop;
    public int m_nSudStopDeltaTime = 3;
    public int m_nSudStopDeltaSpeed = 30;
    public int m_nSudStopDeltaDist = 10;
    public int m_nSudStopAvgSpeed = 30;
    public int m_nSudStopFinishDur = 3;
    public int m_nSudStopBeforePosTime = 5;
    public int m_nSudStopPosArrFlag = 1;
    public int m_nSudStopMapMatchingFlag;
    public int m_nSudStopGpsNotReceiveTimeForDecelerate = 3;
    public int m_nSudStopGpsNotReceiveTimeForWaiting = 10;
    public int m_nSudStartTime = 60;

    // ---- 화물차 심야 할인 ----
    public long m_fEnterTime;
    public int m_nPrevTgID;
    public boolean m_discount30Flag;
    public boolean m_discount50Flag;
    public String m_exitTime30Str = "";
    public String m_exitTime50Str = "";
    public String m_exitText30Str = "";

    /** Summary of one of the two alternative routes, filled by RouteManager from JNISimpleRoute. */
    public static class SimplyResult {
        public boolean valid;
        public int routeOption;
        public int totalDistance;
        public int totalTime;
        public int tollFee;
        public int fuelCost;
        public int highwayDistance;
        public int trafficTime;
        public int arrivalTime;

        public int getTotalDistance() {
            return totalDistance;
        }
    }

    /** The route request another app handed over (MultiModeReceiver), read by AppToAppRouter. */
    public static class AppToAppSubInfo {
        public int type;
        public double destX;
        public double destY;
        public String destName = "";
        public String destAddress = "";
        public String phoneNumber = "";
        public boolean confirmReroute;
        public int vehicleType;
        public int routeOption;
        public boolean hasStartLocation;
        public double startX;
        public double startY;
        public String startName = "";
    }

    public static class TPEGRouteInfo {
        public int routeId;
    }

    /**
     * synchronized, so two threads arriving first at the same moment cannot create two instances;
     * every later call still takes the class lock.
     */
    public static synchronized MgrConfig getInstance() {
        if (instance == null) {
            instance = new MgrConfig();
        }
        return instance;
    }

    // ---- engine buffers ----

    private static ByteBuffer buffer(int size) {
        // Little-endian order governs every put and get on the returned buffer, while array()
        // hands the engine the raw bytes. With this order, getInt reads the bytes 01 00 00 00 as
        // 1.
        ByteBuffer buf = ByteBuffer.allocate(size);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf;
    }

    private static void send(int func) {
        // For engine functions that take no input and return nothing: both arrays are null.
        Natives.JNIMgrConfig(null, func, null);
    }

    private static void sendInts(int func, int... values) {
        // Four bytes per value in argument order, for example sendInts(f, 1, 0) sends 8 bytes. No
        // output array is passed, so any answer is not read.
        ByteBuffer in = buffer(4 * values.length);
        for (int v : values) {
            in.putInt(v);
        }
        Natives.JNIMgrConfig(in.array(), func, null);
    }

    private static void sendString(int func, String value) {
        // Fixed 256-byte field. At most 255 bytes are copied, so the last byte stays zero and a
        // longer text is cut at byte 255. A null value or an encoding failure sends all zeros.
        byte[] data = new byte[256];
        try {
            byte[] bytes = (value == null ? "" : value).getBytes("euc-kr");
            System.arraycopy(bytes, 0, data, 0, Math.min(bytes.length, 255));
        } catch (UnsupportedEncodingException ignored) {
        }
        Natives.JNIMgrConfig(data, func, null);
    }

    /**
     * The engine writes into out's backing array. The buffer is returned at position 0 so the
     * caller's relative gets walk the fields from the start, and size must cover everything the
     * engine writes for func.
     */
    private static ByteBuffer receive(int func, ByteBuffer in, int size) {
        ByteBuffer out = buffer(size);
        Natives.JNIMgrConfig(in == null ? null : in.array(), func, out.array());
        out.position(0);
        return out;
    }

    private static int receiveInt(int func) {
        // The first int of a 4-byte answer, for functions that take no input.
        return receive(func, null, 4).getInt();
    }

    /**
     * Consumes exactly length bytes, so the buffer lands on the next field even when the text is
     * shorter. Only bytes before the first zero are decoded; for example, with length 64, abc
     * followed by zeros gives abc and advances the position by 64.
     */
    private static String readString(ByteBuffer buf, int length) {
        byte[] bytes = new byte[length];
        buf.get(bytes, 0, length);
        int end = 0;
        while (end < length && bytes[end] != 0) end++;
        try {
            return new String(bytes, 0, end, "euc-kr").trim();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    // ---- 호스트 ----

    public String getDynamicHost() {
        return dynamicHost;
    }

    public void setDynamicHost(String host) {
        dynamicHost = host;
    }

    public String getStaticHost() {
        return staticHost;
    }

    public void setStaticHost(String host) {
        staticHost = host;
    }

    public String getfbsHostServerUrl() {
        return fbsHost;
    }

    public String getfbsAuthHostServerUrl() {
        return fbsAuthHost;
    }

    public String getfbsOcrHostServerUrl() {
        return fbsOcrHost;
    }

    public String getfbsDanalHostServerUrl() {
        return fbsDanalHost;
    }

    public String getfbsEventHostServerUrl() {
        return fbsEventHost;
    }

    public String getFbsWebHostServerUrl() {
        return fbsWebHost;
    }

    public String getLogisticsMessageHostServerUrl() {
        return logisticsMessageHost;
    }

    /**
     * Points every cargo-service host at the test servers (true) or back at the built-in
     * production ones (false). The login host (dynamicHost) stays as it is.
     */
    public void setServerUrl(boolean testServer) {
        // The chained assignment gives fbsHost and serviceHost one value in both branches, so they
        // stay equal after every call.
        if (testServer) {
            fbsHost = serviceHost = "https://navi-test.fleetnav.example/";
            fbsAuthHost = "https://auth-test.fleetnav.example/";
            fbsOcrHost = "https://ocr-test.fleetnav.example/";
            fbsDanalHost = "https://danal-test.fleetnav.example/";
            fbsEventHost = "https://event-test.fleetnav.example/";
            fbsWebHost = "https://webv-test.fleetnav.example/";
            extAddressHost = "https://extaddress-test.fleetnav.example";
            logisticsMessageHost = "wss://msgch-test.fleetnav.example:15600/LogisticMessage/";
            serviceSearchUrl = "https://sns-test.fleetnav.example";
        } else {
            fbsHost = serviceHost = "https://navi.trucknav.example/";
            fbsAuthHost = "https://auth.trucknav.example/";
            fbsOcrHost = "https://ocr.trucknav.example/";
            fbsDanalHost = "https://danal.trucknav.example/";
            fbsEventHost = "https://event.trucknav.example/";
            fbsWebHost = "https://webv.trucknav-app.example/";
            extAddressHost = "https://extaddress.trucknav-app.example";
            logisticsMessageHost = "wss://msgch.trucknav.example:15600/LogisticMessage/";
            serviceSearchUrl = "https://sns.trucknav.example";
        }
        fbsMsgChHost = "https://msgch.trucknav.example:15500/";
    }

    // ---- 버전 / 배너 ----

    public int getServerConfigVersion() {
        return serverConfigVersion;
    }

    public void setServerConfigVersion(int version) {
        serverConfigVersion = version;
    }

    public int getLocalConfigVersion() {
        return localConfigVersion;
    }

    public void setLocalConfigVersion(int version) {
        // apply() writes asynchronously: the field changes at once and the stored copy follows.
        localConfigVersion = version;
        AtlanSmart.sharedPrefs.edit().putInt("localConfigVersion", version).apply();
    }

    public String getSvrConfigDirByAppVer() {
        return svrConfigDirByAppVer;
    }

    public void setSvrConfigDirByAppVer(String dir) {
        svrConfigDirByAppVer = dir;
    }

    public int getNotificationVersion() {
        return notificationVersion;
    }

    public int getBannerEventVersion() {
        return bannerEventVersion;
    }

    public void setBannerEventVersion(int version) {
        bannerEventVersion = version;
    }

    public String getBannerEventDownloadPath() {
        return bannerEventDownloadPath;
    }

    public void setBannerEventDownloadPath(String path) {
        bannerEventDownloadPath = path;
    }

    public int getSignUpBannerVersion() {
        return signUpBannerVersion;
    }

    public void setSignUpBannerVersion(int version) {
        signUpBannerVersion = version;
    }

    public String getSignUpBannerDownloadPath() {
        return signUpBannerDownloadPath;
    }

    public void setSignUpBannerDownloadPath(String path) {
        signUpBannerDownloadPath = path;
    }

    public String getSignUpBannerNoticeId() {
        return signUpBannerNoticeId;
    }

    public void setSignUpBannerNoticeId(String id) {
        signUpBannerNoticeId = id;
    }

    public String getSignUpBannerStartDate() {
        return signUpBannerStartDate;
    }

    public void setSignUpBannerStartDate(String date) {
        signUpBannerStartDate = date;
    }

    public String getMembershipSKU() {
        return membershipSKU;
    }

    public void setMembershipSKU(String sku) {
        membershipSKU = sku;
    }

    public void setIsShowTruckPopup(boolean show) {
        isShowTruckPopup = show;
        AtlanSmart.sharedPrefs.edit().putBoolean("isShowTruckPopup", show).apply();
    }

    public boolean getIsShowTruckPopup() {
        return isShowTruckPopup;
    }

    /** Hands the DCS auth number to the engine. A number that does not parse is sent as 0. */
    public void setAuthNo() {
        int authNo;
        try {
            // Surrounding spaces are dropped before parsing, so " 1234 " sends 1234 while "12a"
            // sends 0.
            authNo = Integer.parseInt(dcsAuthNum.trim());
        } catch (NumberFormatException e) {
            authNo = 0;
        }
        Natives.JNISetAuthNo(authNo);
    }

    // ---- 언어 ----

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getValidServiceData() {
        return validServiceData;
    }

    public void setValidServiceData(int value) {
        validServiceData = value;
    }

    /**
     * Guidance state into m_stDriveInfo. Layout, 48 bytes of ints: mode, speed, heading, status,
     * count, total, current and previous index, then remaining distance and time, driven distance
     * and progress status; then the caution flag and the next two turns (gpsState): their count,
     * then two each of turn code, distance, route index and sub code, then the 2x6 table; last the
     * guidance's finish flag (1 once the goal is reached).
     */
    public void GetDriveInfo() {
        // 140 bytes: 12 ints (48), the caution flag (4), the turn count, four 2-int columns and
        // the 12-int table (84), then the finish flag (4). Each getInt advances the position, so
        // the reads below must keep this order.
        ByteBuffer out = receive(Func_GetDriveInfo, null, 48 + 4 + 4 * (1 + 8 + 12) + 4);
        m_stDriveInfo.mode = out.getInt();
        m_stDriveInfo.speed = out.getInt();
        m_stDriveInfo.heading = out.getInt();
        m_stDriveInfo.status = out.getInt();
        m_stDriveInfo.count = out.getInt();
        m_stDriveInfo.total = out.getInt();
        m_stDriveInfo.currentIndex = out.getInt();
        m_stDriveInfo.previousIndex = out.getInt();
        m_stDriveInfo.location.remainDistance = out.getInt();
        m_stDriveInfo.location.remainTime = out.getInt();
        m_stDriveInfo.location.drivenDistance = out.getInt();
        m_stDriveInfo.location.status = out.getInt();
        m_stDriveInfo.cautionFlag = out.getInt();
        SatState turns = m_stDriveInfo.gpsState;
        turns.count = out.getInt();
        // Filled column by column: both entries of ids, then both of snrs, elevations and
        // azimuths, 8 ints in all.
        for (int[] column : new int[][]{turns.ids, turns.snrs, turns.elevations, turns.azimuths}) {
            for (int i = 0; i < 2; i++) column[i] = out.getInt();
        }
        // Row by row in declared order; the 140-byte size counts 12 ints for all rows together.
        for (int[] row : turns.table) {
            for (int i = 0; i < row.length; i++) row[i] = out.getInt();
        }
        m_stDriveInfo.guidance.finishFlag = out.getInt();
    }

    /**
     * Highway facilities ahead into m_stHighwayInfo. Layout: range and bounds (2 ints each), entry
     * count, status, the 2x6 matrix, the 15 codes, then the 64-byte section name.
     */
    public void GetHighwayInfo() {
        // 196 bytes: 4 * (2 + 2 + 2 + 12 + 15) = 132 bytes of ints, then the 64-byte name.
        ByteBuffer out = receive(Func_GetHighwayInfo, null, 4 * (2 + 2 + 2 + 12 + 15) + 64);
        RouteTable info = m_stHighwayInfo;
        for (int i = 0; i < 2; i++) info.range[i] = out.getInt();
        for (int i = 0; i < 2; i++) info.bounds[i] = out.getInt();
        info.entryCount = out.getInt();
        info.status = out.getInt();
        for (int[] row : info.matrix) {
            for (int i = 0; i < row.length; i++) row[i] = out.getInt();
        }
        for (int i = 0; i < info.codes.length; i++) info.codes[i] = out.getInt();
        // readString consumes all 64 bytes even when the name ends earlier.
        info.name = readString(out, 64);
    }

    /** Asks the engine whether route guidance data is valid (1) and keeps the answer. */
    public int GetValidServiceData() {
        validServiceData = receiveInt(Func_GetValidServiceData);
        return validServiceData;
    }

    public void SetValidServiceData(int value) {
        validServiceData = value;
        sendInts(Func_SetValidServiceData, value);
    }

    /** Ends route guidance in the engine; the guidance data is no longer valid. */
    public void setFinishedRGService() {
        // The local copy is zeroed before the engine call, so getValidServiceData reads 0 at once.
        validServiceData = 0;
        send(Func_SetFinishedRGService);
    }

    public void setReRoute() {
        send(Func_SetReRoute);
    }

    public int GetSimulationMode() {
        // Cached so callers can read m_bSimulation without another engine call; the same pattern
        // serves GetTPEGRouteState.
        m_bSimulation = receiveInt(Func_GetSimulationMode);
        return m_bSimulation;
    }

    public void SetSimulationMode(int mode) {
        m_bSimulation = mode;
        sendInts(Func_SetSimulationMode, mode);
    }

    public boolean IsRouting() {
        // Any nonzero answer counts as true; GetIsRestArea, GetCloudNetworkMatching,
        // useNewLaneGuide and setMapversion convert their answers the same way.
        return receiveInt(Func_IsRouting) != 0;
    }

    public int GetReRouteFlag() {
        return receiveInt(Func_GetReRouteFlag);
    }

    public void SetReRouteFlag(int flag) {
        sendInts(Func_SetReRouteFlag, flag);
    }

    public int GetShowTpegLine() {
        return receiveInt(Func_GetShowTpegLine);
    }

    public void SetShowTpegLine(int state) {
        sendInts(Func_SetShowTpegLine, state);
    }

    public int GetTPEGRouteState() {
        m_nTPEGRouteState = receiveInt(Func_GetTPEGRouteState);
        return m_nTPEGRouteState;
    }

    public void SetTPEGRouteState(int state) {
        m_nTPEGRouteState = state;
        sendInts(Func_SetTPEGRouteState, state);
    }

    public int getDrivingDistance() {
        return receiveInt(Func_GetDrivingDistance);
    }

    /** The route id of the current guidance, kept in mtPathId. */
    public String getPathId() {
        // A 64-byte zero-terminated field whose decoded, trimmed text also replaces mtPathId.
        mtPathId = readString(receive(Func_GetPathId, null, 64), 64);
        return mtPathId;
    }

    public void SetAddMidwayStatus(boolean adding) {
        sendInts(Func_SetAddMidwayStatus, adding ? 1 : 0);
    }

    public void SetDrawSelectRouteOption(int option) {
        sendInts(Func_SetDrawSelectRouteOption, option);
    }

    // ---- GPS / 위치 ----

    /**
     * Layout, 64 bytes: id, longitude and latitude (doubles), speed, angle, accuracy (double),
     * satellites, fix state, altitude (double), index, time (long).
     */
    public void GetGPSInfo() {
        // Fields are packed without padding: 4+8+8+4+4+8+4+4+8+4+8 = 64 bytes, so the double after
        // the first int starts at offset 4.
        ByteBuffer out = receive(Func_GetGPSInfo, null, 64);
        m_GpsInfo.id = out.getInt();
        m_GpsInfo.longitude = out.getDouble();
        m_GpsInfo.latitude = out.getDouble();
        m_GpsInfo.speed = out.getInt();
        m_GpsInfo.bearing = out.getInt();
        m_GpsInfo.accuracy = out.getDouble();
        m_GpsInfo.satelliteCount = out.getInt();
        m_GpsInfo.fixStatus = out.getInt();
        m_GpsInfo.altitude = out.getDouble();
        m_GpsInfo.index = out.getInt();
        m_GpsInfo.time = out.getLong();
    }

    /**
     * The map-matched position into m_MapMatchInfo. Layout, 40 bytes of ints: x, y, heading, mode,
     * status, route state, matched speed, link id, link offset and link flags.
     */
    public void GetMapMatchInfo() {
        ByteBuffer out = receive(Func_GetMapMatchInfo, null, 40);
        // Java evaluates arguments left to right, so the first getInt becomes x and the second y.
        m_MapMatchInfo.position.set(out.getInt(), out.getInt());
        m_MapMatchInfo.heading = out.getInt();
        m_MapMatchInfo.mode = out.getInt();
        m_MapMatchInfo.status = out.getInt();
        m_MapMatchInfo.routeState = out.getInt();
        m_MapMatchInfo.matchedSpeed = out.getInt();
        m_MapMatchInfo.linkId = out.getInt();
        m_MapMatchInfo.linkOffset = out.getInt();
        m_MapMatchInfo.flags = out.getInt();
    }

    /** Current position in WGS84 degrees, into m_curWgs84X and m_curWgs84Y. */
    public void GetCurWgs84() {
        // Two little-endian doubles, 16 bytes, X first.
        ByteBuffer out = receive(Func_GetCurWgs84, null, 16);
        m_curWgs84X = out.getDouble();
        m_curWgs84Y = out.getDouble();
    }

    public boolean GetIsRestArea() {
        return receiveInt(Func_GetIsRestArea) != 0;
    }

    public boolean GetCloudNetworkMatching() {
        return receiveInt(Func_GetCloudNetworkMatching) != 0;
    }

    public int GetMappersID(int linkId) {
        // A one-int input (the link id) and a one-int answer.
        ByteBuffer in = buffer(4);
        in.putInt(linkId);
        return receive(Func_GetMappersID, in, 4).getInt();
    }

    // ---- 안전 운전 ----

    public void GetSafeCameraServiceData() {
        // Both camera records come as 24-byte answers, parsed by SafeCameraServiceData.readFrom
        // from the start of the buffer.
        m_stSafeCameraServiceData.readFrom(receive(Func_GetSafeCameraServiceData, null, 24));
    }

    public void GetSafeCameraServiceDataInSection() {
        m_stSafeCameraServiceDataInSection.readFrom(receive(Func_GetSafeCameraServiceDataInSection, null, 24));
    }

    /** Refreshes both safety-camera records. */
    public void GetSafeInfo() {
        GetSafeCameraServiceData();
        GetSafeCameraServiceDataInSection();
    }

    /** Number of links on the current route, kept in m_stRGServiceData.dirty. */
    public int GetTotalLinkCount() {
        // The count is stored in dirty because GetRouteLinkInfo sizes its buffer from that field.
        // It must run first, or the link read uses whatever count was stored earlier.
        m_stRGServiceData.dirty = receiveInt(Func_GetTotalLinkCount);
        return m_stRGServiceData.dirty;
    }

    /** The route's links into m_stRGServiceData.routes: id, type, length and road level, 16 bytes each. */
    public void GetRouteLinkInfo() {
        // A negative count becomes 0. The buffer is never smaller than 4 bytes, so a zero count
        // still passes an output array and yields an empty routes array; 3 links ask for 48 bytes.
        int count = Math.max(0, m_stRGServiceData.dirty);
        ByteBuffer out = receive(Func_GetRouteLinkInfo, null, Math.max(4, 16 * count));
        // A new array each call, so anyone holding the previous routes array keeps the previous
        // links.
        RouteHeader[] links = new RouteHeader[count];
        for (int i = 0; i < count; i++) {
            links[i] = new RouteHeader();
            links[i].id = out.getInt();
            links[i].type = out.getInt();
            links[i].size = out.getInt();
            links[i].level = out.getInt();
        }
        m_stRGServiceData.routes = links;
        m_stRGServiceData.routeCount = count;
    }

    /**
     * The bounds of route slot slot with its waypoints into m_stRGServiceDataSlot[slot]: origin
     * gets the minimum corner, extent the maximum. Layout, 16 bytes: min x, min y, max x, max y.
     */
    public void GetRouteGuideServiceDataSlotWptMBR(int slot) {
        // The engine reads the slot from this 4-byte input, and the same value indexes
        // m_stRGServiceDataSlot after the answer arrives.
        ByteBuffer in = buffer(4);
        in.putInt(slot);
        ByteBuffer out = receive(Func_GetRouteGuideServiceDataSlotWptMBR, in, 16);
        // origin and extent are updated in place; x before y by argument order.
        m_stRGServiceDataSlot[slot].origin.set(out.getInt(), out.getInt());
        m_stRGServiceDataSlot[slot].extent.set(out.getInt(), out.getInt());
    }

    /**
     * The route's total distance and time into m_stRGServiceData.summary, then the distance (m)
     * within which the next turn is shown into guideRange (12 bytes of ints).
     */
    public void GetServiceDataRouteSummaryBaseInfo() {
        // Three ints, 12 bytes, read in the order total distance, total time, guide range.
        ByteBuffer out = receive(Func_GetServiceDataRouteSummaryBaseInfo, null, 12);
        m_stRGServiceData.summary.totalDist = out.getInt();
        m_stRGServiceData.summary.totalTime = out.getInt();
        m_stRGServiceData.guideRange = out.getInt();
    }

    /** Number of links on route slot slot, kept in its dirty field like GetTotalLinkCount. */
    public int _GetTotalLinkCount(int slot) {
        // The array access checks the slot before the engine is asked, so a slot other than 0 or 1
        // throws without an engine call.
        MapData data = m_stRGServiceDataSlot[slot];
        data.dirty = receive(Func_GetRouteSlotTotalLinkCount, slotBuffer(slot), 4).getInt();
        return data.dirty;
    }

    /** The links of route slot slot, laid out as in GetRouteLinkInfo. */
    public void _GetRouteLinkInfo(int slot) {
        MapData data = m_stRGServiceDataSlot[slot];
        int count = Math.max(0, data.dirty);
        // Sized from the dirty value _GetTotalLinkCount stored for this slot, so that call must
        // come first, as with GetRouteLinkInfo.
        ByteBuffer out = receive(Func_GetRouteSlotLinkInfo, slotBuffer(slot), Math.max(4, 16 * count));
        RouteHeader[] links = new RouteHeader[count];
        for (int i = 0; i < count; i++) {
            links[i] = new RouteHeader();
            links[i].id = out.getInt();
            links[i].type = out.getInt();
            links[i].size = out.getInt();
            links[i].level = out.getInt();
        }
        data.routes = links;
        data.routeCount = count;
    }

    /** The truck limits of route slot slot, laid out as in GetTruckLimitCateData. */
    public void _GetTruckLimitCateData(int slot) {
        // Count and up to 100 records arrive in one call, unlike the links, which need a separate
        // count call.
        ByteBuffer out = receive(Func_GetRouteSlotTruckLimitCateData, slotBuffer(slot), 4 + 12 * MAX_TRUCK_LIMITS);
        // Clamped to 0..100: a negative count gives no records, and 150 gives 100 with the rest of
        // the buffer ignored.
        int count = Math.min(Math.max(0, out.getInt()), MAX_TRUCK_LIMITS);
        TruckLimitCateData[] limits = new TruckLimitCateData[count];
        for (int i = 0; i < count; i++) {
            limits[i] = new TruckLimitCateData();
            limits[i].refId = out.getInt();
            limits[i].flags = out.getInt();
            limits[i].height = out.getInt();
        }
        // Replaces the slot's array; the guided route's own limits are kept in
        // m_stRGServiceData.streets by GetTruckLimitCateData.
        m_stRGServiceDataSlot[slot].streets = limits;
    }

    /** The route's vertices in world coordinates into m_stRGServiceData.corners and pointCount. */
    public void GetRouteAllVertexWorldPoint() {
        // Two engine calls: the vertex count, then 8 bytes per vertex (x and y ints). For example,
        // 250 vertices ask for 2000 bytes.
        int count = Math.max(0, receiveInt(Func_GetRouteVertexCount));
        readVertices(m_stRGServiceData, receive(Func_GetRouteAllVertexWorldPoint, null, Math.max(4, 8 * count)), count);
    }

    /** The vertices of route slot slot into its corners and pointCount. */
    public void _GetRouteSlotAllVertexWorldPoint(int slot) {
        int count = Math.max(0, receive(Func_GetRouteSlotVertexCount, slotBuffer(slot), 4).getInt());
        // The slot's data request carries the slot and the count just received, 8 bytes.
        ByteBuffer in = buffer(8);
        in.putInt(slot);
        in.putInt(count);
        readVertices(m_stRGServiceDataSlot[slot], receive(Func_GetRouteSlotAllVertexWorldPoint, in, Math.max(4, 8 * count)), count);
    }

    /** The route's guide points into m_stRGServiceData.guide. */
    public void GetRouteGuideServiceData() {
        // 16 bytes per guide point, for example 10 points ask for 160 bytes; a zero count still
        // passes a 4-byte buffer.
        int count = Math.max(0, receiveInt(Func_GetRouteGuidePointCount));
        readGuidePoints(m_stRGServiceData, receive(Func_GetRouteGuideServiceData, null, Math.max(4, 16 * count)), count);
    }

    /** The guide points of route slot slot into its guide. */
    public void GetRouteGuideServiceDataSlot(int slot) {
        int count = Math.max(0, receive(Func_GetRouteSlotGuidePointCount, slotBuffer(slot), 4).getInt());
        ByteBuffer in = buffer(8);
        in.putInt(slot);
        in.putInt(count);
        readGuidePoints(m_stRGServiceDataSlot[slot], receive(Func_GetRouteGuideServiceDataSlot, in, Math.max(4, 16 * count)), count);
    }

    /**
     * The route's guidance records into m_stRGServiceData.layers, zoom holding their count (the
     * chapter list reads it so): 20 bytes each, as StateRecord.readFrom reads them.
     */
    public void GetRoutePosServiceData() {
        // -1 selects the guided route: receiveRecords then passes no input to either engine call.
        readPosServiceData(m_stRGServiceData, Func_GetRoutePosCount, Func_GetRoutePosServiceData, -1);
    }

    public void _GetRoutePosServiceData(int slot) {
        readPosServiceData(m_stRGServiceDataSlot[slot], Func_GetRouteSlotPosCount, Func_GetRouteSlotPosServiceData, slot);
    }

    /** The roads of the route into routes, 734 bytes each as RouteHeader.read reads them. */
    public void GetRouteRoadData() {
        readRoadData(m_stRGServiceData, Func_GetRouteRoadCount, Func_GetRouteRoadData, -1);
    }

    public void _GetRouteRoadData(int slot) {
        readRoadData(m_stRGServiceDataSlot[slot], Func_GetRouteSlotRoadCount, Func_GetRouteSlotRoadData, slot);
    }

    /** The places the route passes into pois, 412 bytes each as StatusRecord.readFrom reads them. */
    public void GetRouteSummaryInfo() {
        readSummaryInfo(m_stRGServiceData, Func_GetRouteSummaryCount, Func_GetRouteSummaryInfo, -1);
    }

    public void _GetRouteSummaryInfo(int slot) {
        readSummaryInfo(m_stRGServiceDataSlot[slot], Func_GetRouteSlotSummaryCount, Func_GetRouteSlotSummaryInfo, slot);
    }

    /** The route's toll by car type into m_stRGServiceData.tollInfo.costs, one int per type. */
    public void getTollGateData() {
        // Sized from costs, so with n car types the engine fills 4n bytes, read in type order.
        ByteBuffer out = receive(Func_GetTollGateData, null, 4 * m_stRGServiceData.tollInfo.costs.length);
        for (int i = 0; i < m_stRGServiceData.tollInfo.costs.length; i++) {
            m_stRGServiceData.tollInfo.costs[i] = out.getInt();
        }
    }

    /** Record count, then the records: slot -1 is the guided route, else slot and count go in. */
    private static ByteBuffer receiveRecords(int countFunc, int dataFunc, int slot, int size, int[] count) {
        // For a slot, the count call gets the slot as its only input. The count is clamped at 0
        // and handed back through count[0], since the method returns the data buffer.
        count[0] = Math.max(0, receive(countFunc, slot < 0 ? null : slotBuffer(slot), 4).getInt());
        ByteBuffer in = null;
        if (slot >= 0) {
            in = buffer(8);
            in.putInt(slot);
            in.putInt(count[0]);
        }
        // At least 4 bytes, so an empty result still gets an output array; 3 summary records of
        // 412 bytes ask for 1236.
        return receive(dataFunc, in, Math.max(4, size * count[0]));
    }

    private static void readPosServiceData(MapData data, int countFunc, int dataFunc, int slot) {
        int[] count = new int[1];
        // 20 bytes per record; each readFrom advances the shared buffer to the next record.
        ByteBuffer out = receiveRecords(countFunc, dataFunc, slot, 20, count);
        StateRecord[] layers = new StateRecord[count[0]];
        for (int i = 0; i < count[0]; i++) {
            layers[i] = new StateRecord();
            layers[i].readFrom(out);
        }
        data.layers = layers;
        data.layerCount = count[0];
        data.zoom = count[0];
    }

    private static void readRoadData(MapData data, int countFunc, int dataFunc, int slot) {
        int[] count = new int[1];
        ByteBuffer out = receiveRecords(countFunc, dataFunc, slot, 734, count);
        RouteHeader[] roads = new RouteHeader[count[0]];
        for (int i = 0; i < count[0]; i++) {
            roads[i] = new RouteHeader();
            roads[i].read(out);
        }
        data.routes = roads;
        data.routeCount = count[0];
    }

    private static void readSummaryInfo(MapData data, int countFunc, int dataFunc, int slot) {
        int[] count = new int[1];
        ByteBuffer out = receiveRecords(countFunc, dataFunc, slot, 412, count);
        StatusRecord[] pois = new StatusRecord[count[0]];
        for (int i = 0; i < count[0]; i++) {
            pois[i] = new StatusRecord();
            pois[i].readFrom(out);
        }
        data.pois = pois;
        data.poiCount = count[0];
    }

    /** count guide points of four ints each (link id, direction, point index, node distance). */
    private static void readGuidePoints(MapData data, ByteBuffer out, int count) {
        // A fresh GuidePoints each call, so a held guide object keeps the earlier points.
        GuidePoints guide = new GuidePoints();
        guide.linkIds = new int[count];
        guide.directions = new int[count];
        guide.pointIndexes = new int[count];
        guide.nodeDistances = new int[count];
        // Interleaved in the buffer (the four ints of point 0, then point 1, and so on) and split
        // here into four parallel arrays sharing one index.
        for (int i = 0; i < count; i++) {
            guide.linkIds[i] = out.getInt();
            guide.directions[i] = out.getInt();
            guide.pointIndexes[i] = out.getInt();
            guide.nodeDistances[i] = out.getInt();
        }
        data.guide = guide;
    }

    /** count x, y int pairs from out into data.corners. */
    private static void readVertices(MapData data, ByteBuffer out, int count) {
        FixedPoint[] corners = new FixedPoint[count];
        for (int i = 0; i < count; i++) {
            // x is read before y by argument evaluation order.
            corners[i] = new FixedPoint(out.getInt(), out.getInt());
        }
        data.corners = corners;
        data.pointCount = count;
    }

    /**
     * One little-endian int holding the slot: the input of every per-slot count call.
     */
    private static ByteBuffer slotBuffer(int slot) {
        ByteBuffer in = buffer(4);
        in.putInt(slot);
        return in;
    }

    /** The route's truck limits into m_stRGServiceData.streets: a count, then id, flags and height of each. */
    public void GetTruckLimitCateData() {
        // Same layout and clamping as _GetTruckLimitCateData, but for the guided route and with no
        // input.
        ByteBuffer out = receive(Func_GetTruckLimitCateData, null, 4 + 12 * MAX_TRUCK_LIMITS);
        int count = Math.min(Math.max(0, out.getInt()), MAX_TRUCK_LIMITS);
        TruckLimitCateData[] limits = new TruckLimitCateData[count];
        for (int i = 0; i < count; i++) {
            limits[i] = new TruckLimitCateData();
            limits[i].refId = out.getInt();
            limits[i].flags = out.getInt();
            limits[i].height = out.getInt();
        }
        m_stRGServiceData.streets = limits;
    }

    /** Truck limits ahead: first = in use (1) for height and weight, second = distance to each. */
    public void GetTruckLimitInfo() {
        // Four ints, read in order into first[0], first[1], second[0] and second[1].
        ByteBuffer out = receive(Func_GetTruckLimitInfo, null, 16);
        m_stTruckLimitInfo.first[0] = out.getInt();
        m_stTruckLimitInfo.first[1] = out.getInt();
        m_stTruckLimitInfo.second[0] = out.getInt();
        m_stTruckLimitInfo.second[1] = out.getInt();
    }

    public void GetDetailedDataOfGuidePoint(int kind, GUIDEPOINTDATA data) {
        // A one-int input (kind); the 600-byte answer is handed to data.SetData at position 0 for
        // parsing.
        ByteBuffer in = buffer(4);
        in.putInt(kind);
        data.SetData(receive(Func_GetDetailedDataOfGuidePoint, in, 600));
    }

    public int getTollType(int tollGateId) {
        ByteBuffer in = buffer(4);
        in.putInt(tollGateId);
        return receive(Func_GetTollType, in, 4).getInt();
    }

    public void SetMapTouchFlag() {
        send(Func_SetMapTouchFlag);
    }

    public void SetTruckLimitTouchFlag() {
        send(Func_SetTruckLimitTouchFlag);
    }

    /** Tells the engine whether only the safety-camera service runs (no route). */
    public void setSafeMode() {
        // Reads m_bSafeCameraSVC at call time, so the field must be set before this is called.
        sendInts(Func_SetSafeMode, m_bSafeCameraSVC ? 1 : 0);
    }

    public void SetConfigSafeCameraAndMapView() {
        // Two ints: the safe-camera flag, then m_nMapModeViewType, both read from the fields at
        // call time.
        sendInts(Func_SetConfigSafeCameraAndMapView, m_bSafeCameraSVC ? 1 : 0, m_nMapModeViewType);
    }

    // ---- 지도 ----

    public void DrawMap(boolean redraw, boolean force) {
        // Two flag ints, redraw then force, 8 bytes.
        sendInts(Func_DrawMap, redraw ? 1 : 0, force ? 1 : 0);
    }

    public void SetFontSize(int size) {
        sendInts(Func_SetFontSize, size);
    }

    public void SetNaviMode(int mode) {
        sendInts(Func_SetNaviMode, mode);
    }

    public float GetFlagHeight() {
        // The 4 bytes are read as a little-endian float, not as an int.
        return receive(Func_GetFlagHeight, null, 4).getFloat();
    }

    public void UseCacheMapOnly(boolean cacheOnly) {
        sendInts(Func_UseCacheMapOnly, cacheOnly ? 1 : 0);
    }

    public void StartEstimateScaleForMBR(boolean start) {
        sendInts(Func_StartEstimateScaleForMBR, start ? 1 : 0);
    }

    public void SyncShowHighWayList(boolean shown) {
        sendInts(Func_SyncShowHighWayList, shown ? 1 : 0);
    }

    public void SetOPIDrawOnNationalMap() {
        send(Func_SetOPIDrawOnNationalMap);
    }

    public void SyncOPIReadyState(boolean ready) {
        sendInts(Func_SyncOPIReadyState, ready ? 1 : 0);
    }

    public void SyncOilInfo() {
        send(Func_SyncOilInfo);
    }

    public boolean useNewLaneGuide() {
        return receiveInt(Func_UseNewLaneGuide) != 0;
    }

    /** Asks the engine to take the installed map version; false when it refuses. */
    public boolean setMapversion() {
        return receiveInt(Func_SetMapVersion) != 0;
    }

    public void setTruckLoadWeight(float weight) {
        // Scaled by 1000 and rounded to an int: 2.5 becomes 2500 and 0.0004 becomes 0.
        sendInts(Func_SetTruckLoadWeight, Math.round(weight * 1000));
    }

    /** Penalties of the truck route options: default, user, U-turn. */
    public void setTruckOptionPenalty() {
        // 12 bytes in the order default, user, U-turn. It goes through JNITruckPenaltyOption with
        // its length given explicitly, not through JNIMgrConfig.
        ByteBuffer in = buffer(12);
        in.putInt(truckOptionDefaultPenalty);
        in.putInt(truckOptionUserPenalty);
        in.putInt(truckOptionUTurnPenalty);
        Natives.JNITruckPenaltyOption(in.array(), 12, null);
    }

    public void SetProgramVersion() {
        // Sends the field as it stands, so m_nProgramVersion must be assigned first.
        sendInts(Func_SetProgramVersion, m_nProgramVersion);
    }

    // ---- 설정 저장 ----

    private static File configArchive() {
        // Inside the app's internal files directory; SaveConfigData creates the UserData folder
        // when it is missing.
        return new File(AtlanSmart.appContext.getFilesDir(), "UserData/AtlanSmartConfig.archive");
    }

    /** Writes the user settings to AtlanSmartConfig.archive. */
    public void SaveConfigData() {
        // Stored as text, booleans as true or false and ints in decimal, under the keys
        // LoadPreferenceData reads back.
        Properties p = new Properties();
        p.setProperty("language", String.valueOf(language));
        p.setProperty("mapMiniMode", String.valueOf(m_bMapMiniMode));
        p.setProperty("autoZoomLevel", String.valueOf(m_bAutoZoomLevel));
        p.setProperty("guideSafeDrive", String.valueOf(m_bGuideSafeDrive));
        p.setProperty("mapLaneInfo", String.valueOf(m_bMapLaneInfo));
        p.setProperty("speakerMode", String.valueOf(m_bSpeekerMode));
        p.setProperty("nightCostDiscount", String.valueOf(m_bNightCostDiscount));
        p.setProperty("limitSpeedRange", String.valueOf(m_nLimitSpeedRange));
        p.setProperty("safeDriveGuideItem", String.valueOf(nSafeDriveGuideItem));
        p.setProperty("userCode", String.valueOf(m_nUserCode));
        File file = configArchive();
        // If the file cannot be opened or written, the IOException is printed and the method
        // returns normally, so the caller is not told.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Reads back what SaveConfigData wrote. False when there is no archive or it is unreadable. */
    public boolean LoadPreferenceData() {
        File file = configArchive();
        // A missing archive returns false before any field is touched.
        if (!file.exists()) {
            return false;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            // Fields are assigned one by one, so a bad number in a later key leaves earlier fields
            // already updated when false is returned.
            language = Integer.parseInt(p.getProperty("language", "0"));
            m_bMapMiniMode = Boolean.parseBoolean(p.getProperty("mapMiniMode", "false"));
            m_bAutoZoomLevel = Boolean.parseBoolean(p.getProperty("autoZoomLevel", "true"));
            m_bGuideSafeDrive = Boolean.parseBoolean(p.getProperty("guideSafeDrive", "true"));
            m_bMapLaneInfo = Boolean.parseBoolean(p.getProperty("mapLaneInfo", "true"));
            m_bSpeekerMode = Boolean.parseBoolean(p.getProperty("speakerMode", "false"));
            m_bNightCostDiscount = Boolean.parseBoolean(p.getProperty("nightCostDiscount", "false"));
            m_nLimitSpeedRange = Integer.parseInt(p.getProperty("limitSpeedRange", "0"));
            nSafeDriveGuideItem = Integer.parseInt(p.getProperty("safeDriveGuideItem", "0"));
            m_nUserCode = Integer.parseInt(p.getProperty("userCode", "0"));
        } catch (IOException | NumberFormatException e) {
            return false;
        }
        // Read only when the archive loaded; both come from shared preferences rather than the
        // archive, 0 and false when never stored.
        localConfigVersion = AtlanSmart.sharedPrefs.getInt("localConfigVersion", 0);
        isShowTruckPopup = AtlanSmart.sharedPrefs.getBoolean("isShowTruckPopup", false);
        return true;
    }

    /** Hands the user settings and the vehicle to the engine. */
    public void SetJNIConfiguration() {
        // 11 ints, 44 bytes, in this order. The stowage weight is scaled like setTruckLoadWeight,
        // so 1.2 becomes 1200.
        sendInts(Func_SetConfiguration,
                language,
                m_bAutoZoomLevel ? 1 : 0,
                m_bGuideSafeDrive ? 1 : 0,
                m_bMapLaneInfo ? 1 : 0,
                m_bSpeekerMode ? 1 : 0,
                m_bNightCostDiscount ? 1 : 0,
                m_nLimitSpeedRange,
                nSafeDriveGuideItem,
                mVehicleInfo.getVehicleType(),
                mVehicleInfo.getTruckSize(),
                Math.round(mVehicleInfo.getStowageWeight() * 1000));
    }

    // ---- 디버그 ----

    public void SetJNIDebugConfig() {
        SharedPreferences prefs = AtlanSmart.sharedPrefs;
        // Five ints from the debug switches in shared preferences; a key never stored sends 0.
        sendInts(Func_SetDebugConfig,
                prefs.getBoolean("KEY_MAP_DEBUG_INFO", false) ? 1 : 0,
                prefs.getBoolean("KEY_MAP_DEVELOP_MODE", false) ? 1 : 0,
                prefs.getBoolean("KEY_VMS_DEBUG_INFO", false) ? 1 : 0,
                prefs.getBoolean("KEY_NETWORKDRAW", false) ? 1 : 0,
                prefs.getInt("KEY_MAP_CONFIG_DATA_INDEX", 0));
    }

    /** Congestion summary settings of the debug screen, with the defaults it shows. */
    public void SetRouteSummaryCongestedInfo() {
        SharedPreferences prefs = AtlanSmart.sharedPrefs;
        // 24 bytes: an int, two little-endian floats, then three ints, in the order of the puts
        // below.
        ByteBuffer in = buffer(24);
        in.putInt(prefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_MAX_SCALE", 600000));
        in.putFloat(prefs.getFloat("KEY_ROUTE_SUMMARY_CONGESTED_TOTAL_RATIO", 20F));
        in.putFloat(prefs.getFloat("KEY_ROUTE_SUMMARY_CONGESTED_MERGE_RATIO", 15F));
        in.putInt(prefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_START_GOAL_RADIUS_BOUNDARY", 0));
        in.putInt(prefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_SUBWAY_CROSS_RADIUS_BOUNDARY", 100));
        in.putInt(prefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_TYPE", 3));
        Natives.JNIMgrConfig(in.array(), Func_SetRouteSummaryCongestedInfo, null);
    }

    public void SetNetworkDraw(int on) {
        sendInts(Func_SetNetworkDraw, on);
    }

    public void SetMapDevelopMode(boolean on) {
        sendInts(Func_SetMapDevelopMode, on ? 1 : 0);
    }

    public void SetVMSDebugInfo(boolean on) {
        sendInts(Func_SetVMSDebugInfo, on ? 1 : 0);
    }

    public boolean getShowSectionData() {
        return showSectionData;
    }

    public void setShowSectionData(boolean show) {
        showSectionData = show;
        sendInts(Func_SetShowSectionData, show ? 1 : 0);
    }

    /** Loads a shape file for drawing; false when the engine could not read it. */
    public boolean SetDrawShapeFilePath(String path) {
        // Same 256-byte zero-terminated field as sendString, built here because this call also
        // takes an output array.
        byte[] data = new byte[256];
        try {
            byte[] bytes = path.getBytes("euc-kr");
            System.arraycopy(bytes, 0, data, 0, Math.min(bytes.length, 255));
        } catch (UnsupportedEncodingException ignored) {
        }
        ByteBuffer out = buffer(4);
        Natives.JNIMgrConfig(data, Func_SetDrawShapeFilePath, out.array());
        // An absolute read at index 0, since nothing moved out's position; any nonzero answer
        // counts as loaded.
        return out.getInt(0) != 0;
    }

    /** Plays a recorded GPS log; an empty path stops playback. */
    public void PlayDEBUGConfig(String path) {
        // A null path is sent like an empty one, as 256 zero bytes.
        sendString(Func_PlayDEBUGConfig, path);
    }

    /**
     * Starts or stops recording the GPS log as AppState.gpsLogSaveState says. A new recording is
     * named after the time it starts (m_nLogYear..m_nLogSec).
     */
    public void SaveDEBUGConfig() {
        int save = AppState.getInstance().gpsLogSaveState;
        // Only state 1 takes a new timestamp. Any other state resends the stored one, so a later
        // request carries the time of the last start.
        if (save == 1) {
            Calendar now = Calendar.getInstance();
            m_nLogYear = now.get(Calendar.YEAR);
            // Calendar months count from 0, hence + 1: March gives 2 + 1 = 3.
            m_nLogMonth = now.get(Calendar.MONTH) + 1;
            m_nLogDay = now.get(Calendar.DAY_OF_MONTH);
            m_nLogHour = now.get(Calendar.HOUR_OF_DAY);
            m_nLogMin = now.get(Calendar.MINUTE);
            m_nLogSec = now.get(Calendar.SECOND);
        }
        sendInts(Func_SaveDEBUGConfig, save, m_nLogYear, m_nLogMonth, m_nLogDay, m_nLogHour, m_nLogMin, m_nLogSec);
    }

    /** Starts a new CSV file for saveDebugLocationToCSVFile, named after the current time. */
    public void setDebugLocationFilePath() {
        // Locale.US keeps the digits ASCII, giving a name such as location_ followed by 14 digits
        // and .csv.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Calendar.getInstance().getTime());
        debugLocationFile = new File(AtlanSmart.appContext.getExternalFilesDir(null), "Debug/location_" + name + ".csv");
        debugLocationFile.getParentFile().mkdirs();
    }

    /** Appends time, longitude, latitude, speed, bearing and accuracy of one fix. */
    public void saveDebugLocationToCSVFile(Location location) {
        if (debugLocationFile == null) {
            // Lazy start, so the first fix logged after launch opens a new file.
            setDebugLocationFilePath();
        }
        // Opened in append mode and closed after each fix, so each call adds one line and earlier
        // lines stay. Write errors are printed and dropped.
        try (FileWriter writer = new FileWriter(debugLocationFile, true)) {
            writer.write(location.getTime() + "," + location.getLongitude() + "," + location.getLatitude() + ","
                    + location.getSpeed() + "," + location.getBearing() + "," + location.getAccuracy() + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- 앱투앱 ----

    public void ApptoAppInit() {
        m_ApptoAppSubInfo = new AppToAppSubInfo();
    }

    // ---- 주소 ----

    private static final String[][] REGION_ABBREVIATIONS = {
            {"서울특별시", "서울"}, {"부산광역시", "부산"}, {"대구광역시", "대구"}, {"인천광역시", "인천"},
            {"광주광역시", "광주"}, {"대전광역시", "대전"}, {"울산광역시", "울산"}, {"세종특별자치시", "세종"},
            {"경기도", "경기"}, {"강원특별자치도", "강원"}, {"강원도", "강원"}, {"충청북도", "충북"},
            {"충청남도", "충남"}, {"전북특별자치도", "전북"}, {"전라북도", "전북"}, {"전라남도", "전남"},
            {"경상북도", "경북"}, {"경상남도", "경남"}, {"제주특별자치도", "제주"}};

    /** Shortens the leading province or metropolitan city name, e.g. 서울특별시 강남구 -> 서울 강남구. */
    public String abbreviationAddress(String address) {
        // A null address gives an empty string.
        if (address == null) {
            return "";
        }
        // Trimmed first so leading spaces do not hide the region. An address with no listed prefix
        // comes back trimmed but otherwise unchanged.
        String trimmed = address.trim();
        // Tried in table order and the first prefix wins; two long names map to 강원 and two to 전북.
        for (String[] region : REGION_ABBREVIATIONS) {
            if (trimmed.startsWith(region[0])) {
                // The rest is kept, including its leading space: 경기도 수원시 becomes 경기 수원시.
                return region[1] + trimmed.substring(region[0].length());
            }
        }
        return trimmed;
    }

    public String newAbbreviationAddress(String address) {
        return abbreviationAddress(address);
    }

    // ---- 화물차 심야 할인 ----
    // Night hours are 21:00 to 06:00. A trip with at least 70 % of its time in them gets 50 %
    // off, at least 20 % gets 30 % off. m_fEnterTime is when the closed toll gate was entered.

    private static final double NIGHT_RATIO_50 = 0.7;
    private static final double NIGHT_RATIO_30 = 0.2;

    /**
     * Uses the default time zone. Hours 21 to 23 and 0 to 5 count, so 21:00 is night and 06:00 is
     * not.
     */
    private static boolean isNightMinute(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return hour >= 21 || hour < 6;
    }

    /** Share of the time from m_fEnterTime to exitTime that falls in the night hours. */
    private double nightRatio(long exitTime) {
        // Whole minutes, truncated: an exit 90 seconds after entry gives 1 minute.
        long minutes = (exitTime - m_fEnterTime) / 60000;
        if (minutes <= 0) {
            // For an exit within a minute of entry, or before it, the exit's own hour decides,
            // giving 1 or 0.
            return isNightMinute(exitTime) ? 1.0 : 0.0;
        }
        int night = 0;
        // Samples the start of each minute from entry. Entry 20:00 and exit 00:00 give 180 night
        // minutes of 240, a ratio of 0.75, enough for the 50% discount.
        for (long i = 0; i < minutes; i++) {
            if (isNightMinute(m_fEnterTime + i * 60000)) night++;
        }
        return (double) night / minutes;
    }

    /** Latest exit within a day of the entry that still reaches ratio, or 0 when none does. */
    private long latestExit(double ratio) {
        long latest = 0;
        long minutes = 0;
        int night = 0;
        // Steps minute by minute through 24 hours, checking t before counting minute t, so each
        // check covers the minutes before t as nightRatio(t) would. For entry 20:00 at 70%, the
        // first match is 23:20 (140 of 200) and the last is 08:51 (540 of 771), so 08:51 is
        // returned. At 20%, the window's end, 20:00 the next day (540 of 1440), still matches.
        for (long t = m_fEnterTime; t <= m_fEnterTime + 24 * 3600000L; t += 60000, minutes++) {
            // latest is overwritten on every match, so the result is the last qualifying minute
            // even if the ratio dipped below and recovered in between.
            if (minutes > 0 && (double) night / minutes >= ratio) latest = t;
            if (isNightMinute(t)) night++;
        }
        return latest;
    }

    /**
     * On entering a closed toll gate (enter true) the entry time becomes now. Then works out
     * until when an exit still gets each discount.
     */
    public void getNightCostDiscountInfo(boolean enter) {
        if (enter) {
            m_fEnterTime = System.currentTimeMillis();
        }
        // With no entry recorded and enter false, all discount fields are cleared instead.
        if (m_fEnterTime == 0) {
            initNightCostDiscountInfo();
            return;
        }
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.KOREA);
        long exit50 = latestExit(NIGHT_RATIO_50);
        long exit30 = latestExit(NIGHT_RATIO_30);
        // A discount counts only while its deadline lies ahead of now. A deadline already passed
        // keeps its time string but clears its flag.
        m_discount50Flag = exit50 > System.currentTimeMillis();
        m_discount30Flag = exit30 > System.currentTimeMillis();
        m_exitTime50Str = exit50 > 0 ? hhmm.format(exit50) : "";
        m_exitTime30Str = exit30 > 0 ? hhmm.format(exit30) : "";
        // Only the 30% case gets a ready-made sentence; the 50% case has just its time string.
        m_exitText30Str = exit30 > 0 ? m_exitTime30Str + " 이전 진출 시 30% 할인" : "";
    }

    public boolean isWithinExitTime50() {
        // Judged on the time elapsed up to now rather than on the deadline that
        // getNightCostDiscountInfo stored.
        return m_fEnterTime != 0 && nightRatio(System.currentTimeMillis()) >= NIGHT_RATIO_50;
    }

    public boolean isWithinExitTime30() {
        return m_fEnterTime != 0 && nightRatio(System.currentTimeMillis()) >= NIGHT_RATIO_30;
    }

    public void initNightCostDiscountInfo() {
        m_fEnterTime = 0;
        m_nPrevTgID = 0;
        m_discount30Flag = false;
        m_discount50Flag = false;
        m_exitTime30Str = "";
        m_exitTime50Str = "";
        m_exitText30Str = "";
    }

    public void getPrefNightCostDiscountInfo() {
        // Restores only the entry time and gate id, 0 when nothing was saved. The flags and
        // strings are computed by a later getNightCostDiscountInfo call.
        m_fEnterTime = AtlanSmart.sharedPrefs.getLong("nightCostDiscountEnterTime", 0);
        m_nPrevTgID = AtlanSmart.sharedPrefs.getInt("nightCostDiscountPrevTgID", 0);
    }

    public void savePrefNightCostDiscountInfo() {
        // apply() stores both values asynchronously in one edit.
        AtlanSmart.sharedPrefs.edit()
                .putLong("nightCostDiscountEnterTime", m_fEnterTime)
                .putInt("nightCostDiscountPrevTgID", m_nPrevTgID)
                .apply();
    }
}
