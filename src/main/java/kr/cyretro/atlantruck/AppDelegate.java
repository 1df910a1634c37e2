/*
 * Singleton that fills shared in-memory holders at startup from the scenario SQLite database:
 * saved places, recent destinations, search history, and category and region codes. A table whose
 * rows cannot be read is emptied, and one whose layout no longer matches is dropped and recreated.
 * applyRemoteConfig copies server settings from Firebase Remote Config and ends with
 * loadSmartConfig, so any key in a local getsmartconfig.json overrides them. prepareData must run
 * first, because several loaders use the database field without opening it. Outdated region codes
 * are downloaded with Retrofit and written back on a worker thread.
 */
package kr.cyretro.atlantruck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import gsondata.fbs.LocationSearchCode;
import gsondata.resultRegionCode;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.AreaItem;
import kr.cyretro.atlantruck.manager.BannerEventManager;
import kr.cyretro.atlantruck.manager.DataManager;
import kr.cyretro.atlantruck.manager.MajorCodeItem;
import kr.cyretro.atlantruck.manager.MultiLinePoiDBManager;
import kr.cyretro.atlantruck.manager.MultiWaveDbManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.SearchHistory;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.ServerDataHolder;
import kr.cyretro.atlantruck.manager.SharedState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.scenario.SearchPoi;
import kr.cyretro.atlantruck.skyview.SkyViewManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.HistoryItem;
import kr.cyretro.atlantruck.struct.HistoryItem.HistoryType;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.utils.DebugLog;
import network.ApiClientFactory;
import network.AtlanApi;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads app data at startup, builds the device UUID and writes drive-time logs; database is opened on
 * first prepareData call and reused.
 */
public class AppDelegate {
    private static final String TAG = "MappersAppDelegate";
    /**
     * Set only inside getInstance's synchronized block; every caller then shares this object's
     * database handle and its busy and enabled flags.
     */
    private static AppDelegate instance = null;
    private AesCipher cipher = MgrConfig.getInstance().m_cipher;

    /**
     * Null until some call opens it. prepareData, loadGarageInfo, loadHomeInfo,
     * loadRecentDestinations, loadSearchHistory, insertLatestSearch and the signed-out paths of
     * refreshUserData and refreshGarage open it on demand. The category and region loaders,
     * loadOfficeInfo, loadFavorites, loadCateSubCodes and rebuildRegionTables use it as they find
     * it.
     */
    private SQLiteDatabase database = null;
	/**
	 * Name of the drive-time log under AppPaths.rootCopy: fourteen timestamp digits plus ".dat".
	 * loadSmartConfig sets it only while it is still empty and only when the config file exists,
	 * and logDriveTime writes nothing while it is empty, so no log is kept until a config file has
	 * been found.
	 */
	private String deviceToken = "";
    /**
     * Set to true by prepareData when the install marker file is present, and nothing here sets it
     * back. While it is true, refreshUserData and refreshGarage pass false instead of true as the
     * last argument to FavoriteManager.
     */
    public boolean busy = false;
    /**
     * refreshUserData sets this to false when the sign-on manager is in state 2, 4 or 5 or the
     * user is signed in, and to true when signed out.
     */
    public boolean enabled = true;

    /**
     * Reads the stream line by line with the platform default charset and appends "\n" after every
     * line, so "a\r\nb" comes back as "a\nb\n". On an IOException it returns whatever was read
     * before the error. Both the stream and the reader are closed in every case, each in its own
     * try so one failed close does not skip the other.
     */
    public static String readStream(InputStream is)
    {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));

        try
        {
            String line = null;
            while ((line = br.readLine()) != null)
            {
                sb.append(line);
                sb.append("\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            try
            {
                br.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Double-checked creation: the first test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each building a
     * delegate.
     */
    public static AppDelegate getInstance() {
        if (instance == null) {
            synchronized (AppDelegate.class) {
                if (instance == null) {
                    instance = new AppDelegate();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a device registration request on the caller's thread; runInBackground is the only
     * caller shown. usercodeType encodes two facts: a saved prefMid of zero or non-zero, and
     * signInState. For uid 0, signed out gives 1 and signed in gives 2. For a saved uid, signed
     * out gives 3 and signed in gives 4.
     */
    private void reportUserInfo() {
        int uid = AtlanSmart.sharedPrefs.getInt("prefMid", 0);
        int usercodeType = 1;
        if(uid == 0) {
            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                usercodeType = 1;
            } else {
                usercodeType = 2;
            }
        }
        else {
            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                usercodeType = 3;
            } else {
                usercodeType = 4;
            }
        }

        // The unique id is fetched from the sign-on manager only while signInState is set;
        // otherwise "0" is sent.
        String userIdx = "0";
        if(AtlanSmart.sharedPrefs.getBoolean("signInState", false))
            userIdx = SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique();
        int usertype = 0;
        int subsidiary = 0;
        int internalmaplv = 1900;
        int buildmode = 10;

        // getDeviceId and getSimSerialNumber throw SecurityException without the phone permission,
        // and tm is null when the service is unavailable, which gives the NullPointerException.
        // Concatenating with "" turns a null result into the text "null". Either exception resets
        // deviceId to "" and leaves serialNumber at whatever it had reached.
        TelephonyManager tm = (TelephonyManager) AtlanSmart.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        String serialNumber = "";
        try {
            deviceId = tm.getDeviceId() + "";
            serialNumber = tm.getSimSerialNumber() + "";
        }
        catch (SecurityException se)
        {
            deviceId = "";
        }
        catch (NullPointerException npe)
        {
            deviceId = "";
        }

        String androidId = Settings.Secure.getString(AtlanSmart.appContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
        // Uses the same formula as createAndroidUuid: the high 64 bits are the Android ID hash,
        // and the low 64 bits are the device id hash shifted up 32 bits, ORed with the serial
        // hash. The same inputs therefore give the same UUID string in both places.
        String ss = new UUID(androidId.hashCode(), ((long)deviceId.hashCode() << 32) | serialNumber.hashCode()).toString();

        // enqueue is asynchronous, and MidCallback receives the response or the network failure.
        // This catch only sees exceptions thrown while building the client or the call, such as an
        // unusable base URL from ServerConfig.
        try {
            ApiClientFactory.create(ServerConfig.getFitlogDebugUrl()).requestMid(
                    usercodeType + "",
                    usertype + "",
                    uid + "",
                    userIdx,
                    subsidiary + "",
                    internalmaplv + "",
                    buildmode + "",
                    ss,
                    "M-T20"
            ).enqueue(new MidCallback(this));
        } catch (Exception ex) {
            Random random = new Random();
            // Fallback user code when the request cannot even be queued. nextInt(47483647) returns
            // 0 to 47483646, so the code falls between 2100000000 and 2147483646 and always fits
            // in an int. commit writes the preference synchronously before the member info is
            // updated.
            MgrConfig.getInstance().m_nUserCode = 2100000000 + random.nextInt(47483647);
            AtlanSmart.sharedPrefs.edit().putInt("prefMid", MgrConfig.getInstance().m_nUserCode).commit();
            if (FbsManager.Companion.getInstance().getMemberInfo() != null) {
                FbsManager.Companion.getInstance().getMemberInfo().setNavi_user_id(MgrConfig.getInstance().m_nUserCode);
            }
        }
    }

    /**
     * Deletes the entries of one directory and keeps the directory itself. A missing directory
     * gives a null list and nothing happens. A subdirectory that still has contents is left alone,
     * because File.delete only removes empty directories.
     */
    private void clearDirectory(String path) {
        File file = new File(path);
        String[] list = file.list();

        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                // The child path is built by plain concatenation, so path must end with a
                // separator, as in "MAP/CROSSPATTERN/" plus "version.data".
                File childFile = new File(path + list[i]);
                if (childFile.exists())
                    childFile.delete();
            }
        }
    }

    /**
     * Compares the region-code version in the configuration with the version loaded from the
     * RegionVersion table and downloads new codes when they differ in either direction. An empty
     * stored code, meaning no version row was loaded, returns without downloading.
     */
    private void checkSavedUserCode(int nSavedUserCode) {
        if("".equals(SharedState.getInstance().code))
            return;

        // A non-numeric stored code throws NumberFormatException here, and nothing in this method
        // catches it. Example: stored "5" and nSavedUserCode 6 trigger fetchRegionCodes, while
        // stored "6" does nothing.
        int previousUserCode = Integer.parseInt(SharedState.getInstance().code);
        if (nSavedUserCode != previousUserCode) {
            fetchRegionCodes();
        }
    }

    // Lets the registration callback reach the private follow-up step
    static void callAfterUserCodeRequest(AppDelegate delegate) {
        delegate.afterUserCodeRequest();
    }

    // Follow-up once the user code is known: the engine gets the new code with the configuration
    private void afterUserCodeRequest() {
        MgrConfig.getInstance().SetJNIConfiguration();
    }

    // Lets the region code download save the lists it received
    static void saveRegionCodes(AppDelegate delegate) {
        delegate.rebuildRegionTables();
    }

	/**
	 * Runs only when getsmartconfig.json exists in AppPaths.externalPath. Each key is copied only
	 * when it is present and not JSON null, so an absent key keeps the value set earlier, for
	 * example by applyRemoteConfig. Some values land in MgrConfig fields, others go through
	 * ServerConfig, FbsManager or SkyViewManager setters.
	 */
	private void loadSmartConfig() {
		File configFile = new File(AppPaths.externalPath + "getsmartconfig.json");
		if (configFile.exists()) {
			try {
				StringBuilder sb = new StringBuilder();
				// The file is decoded as UTF-8 and rejoined with "\n" after each line. Any read or
				// JSON error jumps to the catch below, which deletes the file.
				BufferedReader bi = new BufferedReader(new InputStreamReader(new FileInputStream(configFile), "UTF8"));
				String line;

				while ((line = bi.readLine()) != null)
				{
					sb.append(line).append("\n");
				}
				bi.close();

				JSONObject o = new JSONObject(sb.toString());

				if (!o.isNull("appversion")) {
					MgrConfig.getInstance().m_szVersion = o.getString("appversion");
				}
				if (!o.isNull("isCheckUpdateVersion")) {
					MgrConfig.getInstance().isCheckUpdateVersion = o.getBoolean("isCheckUpdateVersion");
				}
				if (!o.isNull("isForceCheckUpdateVersion")) {
					MgrConfig.getInstance().isForceCheckUpdateVersion = o.getBoolean("isForceCheckUpdateVersion");
				}
				if (!o.isNull("routeport")) {
					ServerConfig.setAumHost(o.getString("routeport"));
				}
				// A non-empty routeServerUrl preference takes precedence over routeurl and over
				// the language-specific VOD and weather hosts. The data and event hosts still come
				// from the file's routeport keys.
				String routeServerUrl = AtlanSmart.sharedPrefs.getString("routeServerUrl", "");
				if (!routeServerUrl.equals("")) {
					ServerConfig.setRouteUrl(routeServerUrl);
				} else if (!o.isNull("routeurl")) {
					ServerConfig.setRouteUrl(o.getString("routeurl"));
				}

				// Language 0 reads the _ko keys and any other language reads the _en keys. The two
				// branches are otherwise identical.
				if (MgrConfig.getInstance().getLanguage() == 0) {//KOREAN
					if (!routeServerUrl.equals("")) {
						ServerConfig.setVodHost(routeServerUrl);
						ServerConfig.setWeatherHost(routeServerUrl);
					} else {
						if (!o.isNull("routeurl1_ko")) {
							ServerConfig.setVodHost(o.getString("routeurl1_ko"));
						}
						if (!o.isNull("routeurl2_ko")) {
							ServerConfig.setWeatherHost(o.getString("routeurl2_ko"));
						}
					}
					if (!o.isNull("routeport1_ko")) {
						ServerConfig.setDataHost(o.getString("routeport1_ko"));
					}
					if (!o.isNull("routeport2_ko")) {
						ServerConfig.setEventHost(o.getString("routeport2_ko"));
					}
				} else {
					if (!routeServerUrl.equals("")) {
						ServerConfig.setVodHost(routeServerUrl);
						ServerConfig.setWeatherHost(routeServerUrl);
					} else {
						if (!o.isNull("routeurl1_en")) {
							ServerConfig.setVodHost(o.getString("routeurl1_en"));
						}
						if (!o.isNull("routeurl2_en")) {
							ServerConfig.setWeatherHost(o.getString("routeurl2_en"));
						}
					}
					if (!o.isNull("routeport1_en")) {
						ServerConfig.setDataHost(o.getString("routeport1_en"));
					}
					if (!o.isNull("routeport2_en")) {
						ServerConfig.setEventHost(o.getString("routeport2_en"));
					}
				}

				// Several file keys reach setters with unrelated names: CMMDBVersion goes to
				// setSearchMode, CMMDBDate to setDisplayMode, CNMapUrl to setAlertUrl, and later
				// MIDurl to setFitlogUrl and recommendOnRoutePort to setSessionMode. Search by key
				// when tracing a setting.
				if (!o.isNull("CMMDBVersion")) {
					ServerConfig.setSearchMode(o.getInt("CMMDBVersion"));
				}
				if (!o.isNull("CMMDBDate")) {
					ServerConfig.setDisplayMode(o.getInt("CMMDBDate"));
				}
				if (!o.isNull("CNMapUrl")) {
					ServerConfig.setAlertUrl(o.getString("CNMapUrl"));
				}

				// 배너 이벤트 버전
				if (!o.isNull("bannerEventVersion")) {
					MgrConfig.getInstance().setBannerEventVersion(o.getInt("bannerEventVersion"));
				}
				// 배너 이벤트 관련 파일 다운로드 위치
				if (!o.isNull("bannerEventDownloadPath")) {
					MgrConfig.getInstance().setBannerEventDownloadPath(o.getString("bannerEventDownloadPath"));
				}

				// 회원가입 배너 다운로드 경로
				if (!o.isNull("SignUpBannerDownloadPath")) {
					MgrConfig.getInstance().setSignUpBannerDownloadPath(o.getString("SignUpBannerDownloadPath"));
				}

				// 회원가입 배너 노티스 ID
				if (!o.isNull("SignUpBannerNoticeId")) {
					MgrConfig.getInstance().setSignUpBannerNoticeId(o.getString("SignUpBannerNoticeId"));
				}

				// 회원가입 배너 시작 날짜
				if (!o.isNull("SignUpBannerStartDate")) {
					MgrConfig.getInstance().setSignUpBannerStartDate(o.getString("SignUpBannerStartDate"));
				}

				// 회원가입 배너 버전
				if (!o.isNull("SignUpBannerVersion")) {
					MgrConfig.getInstance().setSignUpBannerVersion(o.getInt("SignUpBannerVersion"));
				}

				// 회원가입 배너 RandingType
				if (!o.isNull("SignUpBannerRandingType")) {
					MgrConfig.getInstance().signUpBannerRandingType = o.getString("SignUpBannerRandingType");
				}

				// TRUCK SERVER STATE URL (화물차 서버 상태)
				if (!o.isNull("truckServerStateUrl")) {
					MgrConfig.getInstance().truckServerStateUrl = o.getString("truckServerStateUrl");
				}

				// TRUCK SERVER STATE file name (화물차 서버 상태 파일 이름)
				if (!o.isNull("truckServerStateFileName")) {
					MgrConfig.getInstance().truckServerStateFileName = o.getString("truckServerStateFileName");
				}

				if(!o.isNull("map3durlProto")) {
					ServerConfig.setMapPath(o.getString("map3durlProto"));
				}
				if(!o.isNull("mapconfigversion"))
				{
					// A mapconfigversion that is not an integer falls back to 0 here instead of
					// aborting the whole file.
					try{
						MgrConfig.getInstance().setServerConfigVersion(o.getInt("mapconfigversion"));
					}catch (Exception e){
						MgrConfig.getInstance().setServerConfigVersion(0);
					}
				}

				if (!o.isNull("restareaversion")) {
					// Unlike mapconfigversion, this parse has no local catch. A non-numeric
					// restareaversion throws NumberFormatException to the outer catch, which
					// deletes the config file and skips every later key. safecamversion,
					// tpegrerouteintervaltime, cttreceiveinterval, sendgpslog and
					// recommendOnRoutePort behave the same way.
					MgrConfig.getInstance().m_nRestAreaVersion = Integer.parseInt(o.getString("restareaversion"));
				}
				if (!o.isNull("aumcdnurl")) {
					ServerConfig.setAumServerUrl(o.getString("aumcdnurl"));
				}
				// 회원 인증 서버 url
				if (!o.isNull("authenticationUrl")) {
					MgrConfig.getInstance().authServerUrl = o.getString("authenticationUrl");
				}
				// Both interval keys must be present. The two ints are packed little-endian into 8
				// bytes for the native side. Example: 300 and 60 become 2C 01 00 00 3C 00 00 00.
				if(!o.isNull("tpegrerouteintervaltime") && !o.isNull("cttreceiveinterval")){
					MgrConfig config = MgrConfig.getInstance();
					config.m_nTpegrerouteintervaltime = Integer.parseInt(o.getString("tpegrerouteintervaltime"));
					config.m_nCttreceiveinterval = Integer.parseInt(o.getString("cttreceiveinterval"));

					ByteBuffer configinfobuff = ByteBuffer.allocate(8);
					configinfobuff.order(ByteOrder.LITTLE_ENDIAN);
					configinfobuff.putInt(MgrConfig.getInstance().m_nTpegrerouteintervaltime);
					configinfobuff.putInt(MgrConfig.getInstance().m_nCttreceiveinterval);

					Natives.JNIMgrConfig(configinfobuff.array(), 32, null);
				}
				if(!o.isNull("dcsAuthNum"))
				{
					// The auth number is kept in MgrConfig and also handed to
					// RoadEventInfoManager, so road event requests use the value from the file.
					MgrConfig.getInstance().dcsAuthNum = o.getString("dcsAuthNum");
					RoadEventInfoManager.Companion.setRoadEventInfo_AUTH_KEY(MgrConfig.getInstance().dcsAuthNum);
				}
				// DCS URL
				if (!o.isNull("dcsurls")) {
					ServerConfig.setDcsUrl(o.getString("dcsurls"));
				}
				// 목적지 공유 문자 메시지 URL
				if (!o.isNull("destishare_sms_url")) {
					MgrConfig.getInstance().m_DestiShare_Sms_Url = o.getString("destishare_sms_url");
				}
				// 다이렉트 CDN 다운로드 URL
				if(!o.isNull("directCDNDownloadURL")) {
					MgrConfig.getInstance().directCDNDownloadURL = o.getString("directCDNDownloadURL");
				}

				if (!o.isNull("dynamicHost")) {
					MgrConfig.getInstance().setDynamicHost(o.getString("dynamicHost"));
				}

				// 확장 웨이브 url
				if (!o.isNull("extend_wave_url")) {
					ServerConfig.setSmartUrl(o.getString("extend_wave_url"));
				}

				// 아이디 찾기 url
				if (!o.isNull("findidurls")) {
					ServerConfig.setSmartHost(o.getString("findidurls"));
				}

				// FCM Receiver Url 설정
				if(!o.isNull("gcmurl")) {
					MgrConfig.getInstance().m_fcmURL = o.getString("gcmurl");
				}

				if (!o.isNull("GPSLogSendPeriod")) {
					try {
						// An integer that cannot be read falls back to 60000, the same default
						// applyRemoteConfig uses.
						MgrConfig.getInstance().m_GPSLogSendPeriod = o.getInt("GPSLogSendPeriod");
					} catch (Exception e) {
						MgrConfig.getInstance().m_GPSLogSendPeriod = 60000;
					}
				}

				if (!o.isNull("GPSLogURL")) {
					MgrConfig.getInstance().m_GPSLogURl = o.getString("GPSLogURL");
				}

				// CMM 사용 여부
				if (!o.isNull("isCMMEnable")) {
					ServerConfig.setMapOption(o.getBoolean("isCMMEnable") ? 1 : 0);
				}
				// RestExt 사용 여부
				if (!o.isNull("isEnableRestExt")) {
					ServerConfig.setSafeMode(o.getBoolean("isEnableRestExt"));
				}
				/**
				 * MT 무료 기간 여부
				 */
				if(!o.isNull("isMtFreePeriod"))
				{
					MgrConfig.getInstance().isMtFreePeriod = o.getBoolean("isMtFreePeriod");
				}
				/**
				 * FBS 추천 우선 설정
				 */
				if(!o.isNull("isRecommendPriorityFirstSetting"))
				{
					FbsManager.Companion.getInstance().setRecommendEnabled(o.getBoolean("isRecommendPriorityFirstSetting"));
				}

				// RG 요약 사용 여부
				if(!o.isNull("isRgsummaryEnable")) {
					ServerConfig.setRgSummaryEnabled(o.getBoolean("isRgsummaryEnable"));
				}
				// 어린이 보호구역 지원 여부
				if(!o.isNull("isSchoolZoneEnableFlag"))
				{
					MgrConfig.getInstance().isSchoolZoneEnableFlag = o.getBoolean("isSchoolZoneEnableFlag");
				}

				if (!o.isNull("isSignInIdentification")) {
					MgrConfig.getInstance().isSignInIdentification = o.getBoolean("isSignInIdentification");
				}

				// 언어가 0 이 아니면 무조건 false
				if (!o.isNull("isSpecialMentEnable")) {
					if (MgrConfig.getInstance().getLanguage() == 0) {
						MgrConfig.getInstance().m_bIsSpecialMentEnable = o.getBoolean("isSpecialMentEnable");
						ServerConfig.setSpecialMentEnabled(MgrConfig.getInstance().m_bIsSpecialMentEnable);
					} else {
						MgrConfig.getInstance().m_bIsSpecialMentEnable = false;
						ServerConfig.setSpecialMentEnabled(MgrConfig.getInstance().m_bIsSpecialMentEnable);
					}
				}
				// VMS 지원 여부
				if(!o.isNull("isVMSEnableFlag"))
				{
					MgrConfig.getInstance().isVMSEnableFlag = o.getBoolean("isVMSEnableFlag");
				}
				// 영어 언어팩 버전
				if(!o.isNull("language_en_ver")) {
					try {
						MgrConfig.getInstance().m_LanguageVersion[0] = Integer.parseInt(o.getString("language_en_ver"));
					} catch (NumberFormatException e) {
						MgrConfig.getInstance().m_LanguageVersion[0] = 0;
					}
				}
				// LCS 사용 여부
				if(!o.isNull("LCS_enable"))
				{
					MgrConfig.getInstance().isLCS = o.getBoolean("LCS_enable");
				}

				// 물류 메시지 호스트
				if (!o.isNull("logisticsMessageHost")) {
					MgrConfig.getInstance().logisticsMessageHost = o.getString("logisticsMessageHost");
				}

				// 위치 검색 코드 버전
				if(!o.isNull("locationSearchCodeVersion"))
				{
					MgrConfig.getInstance().locationSearchCodeVersion = o.getString("locationSearchCodeVersion");
				}

				// 멤버십 SKU
				if (!o.isNull("MEMBERSHIP_SKU"))
				{
					MgrConfig.getInstance().setMembershipSKU(o.getString("MEMBERSHIP_SKU"));
				}

				// MID url
				if (!o.isNull("MIDurl")) {
					ServerConfig.setFitlogUrl(o.getString("MIDurl"));
				}
				if(!o.isNull("mt_serviceUrl")) {
					MgrConfig.getInstance().mtServiceUrl = o.getString("mt_serviceUrl");
				}
				if(!o.isNull("multiLangFileName"))
				{
					MgrConfig.getInstance().multiLangFileName = o.getString("multiLangFileName");
				}
				if(!o.isNull("multiLangMultiLinePoiVer"))
				{
					MultiLinePoiDBManager.setServerDBVersion(o.getInt("multiLangMultiLinePoiVer"));
				}
				if(!o.isNull("multiLangMultiWaveVer"))
				{
					MultiWaveDbManager.setServerDbVersion(o.getInt("multiLangMultiWaveVer"));
				}
				if(!o.isNull("multiLangServer"))
				{
					MgrConfig.getInstance().multiLangServer = o.getString("multiLangServer");
				}
				if(!o.isNull("multiLangVersion"))
				{
					MgrConfig.getInstance().multiLangVersion = o.getInt("multiLangVersion");
				}
				if(!o.isNull("notificationVersion"))
				{
					MgrConfig.getInstance().notificationVersion = o.getInt("notificationVersion");
				}
				// OPI flag
				if(!o.isNull("opiFlag"))
				{
					MgrConfig.getInstance().opiFlag = o.getBoolean("opiFlag");
				}
				// OPI URL
				if (!o.isNull("opiURLs")) {
					MgrConfig.getInstance().opiURL = o.getString("opiURLs");
				}

				// POI 이미지 url
				if(!o.isNull("poiimgurl")) {
					ServerConfig.setUploadUrl(o.getString("poiimgurl"));
				}

				if(!o.isNull("recommendOnRouteUrl")) {
					ServerConfig.setMiscUrl(o.getString("recommendOnRouteUrl"));
				}

				if(!o.isNull("recommendOnRoutePort")) {
					ServerConfig.setSessionMode(Integer.parseInt(o.getString("recommendOnRoutePort")));
				}
				// ROUTE SUMMARY WAVE
				if (!o.isNull("rgsummary_wave_url")) {
					ServerConfig.setRgSummaryWaveUrl(o.getString("rgsummary_wave_url"));
				}

				// roadEventInfoUrl
				if(!o.isNull("roadEventInfoUrl"))
				{
					MgrConfig.getInstance().roadEventInfoUrl = o.getString("roadEventInfoUrl");
				}

				if (!o.isNull("safecamversion")) {
					MgrConfig.getInstance().m_nSafeCamVersion = Integer.parseInt(o.getString("safecamversion"));
				}

				// 통합 검색 url
				if (!o.isNull("searchurls")) {
					ServerConfig.setSearchServer(o.getString("searchurls"));
				}

				// log 정보 서버 전송 여부
				if(!o.isNull("sendgpslog")) {
					// The value is true only when the text parses to 1: "1" gives true, and "0" or
					// "2" give false.
					MgrConfig.getInstance().m_bSengLogGPS = Integer.parseInt(o.getString("sendgpslog")) == 1;
				}

				if(!o.isNull("serverConfigDirByAppVer"))
				{
					try{
						MgrConfig.getInstance().setSvrConfigDirByAppVer(o.getString("serverConfigDirByAppVer"));
					}catch (Exception e) {
						// A serverConfigDirByAppVer that cannot be read as a string falls back to
						// "V30_TRUCK/", the same fallback applyRemoteConfig uses.
						MgrConfig.getInstance().setSvrConfigDirByAppVer("V30_TRUCK/");
					}
				}

				//SNS Url 설정
				if (!o.isNull("snsurls")) {
					ServerConfig.setSnsUrl(o.getString("snsurls"));
				}

				// STATIC HOST
				if (!o.isNull("staticHost")) {
					MgrConfig.getInstance().setStaticHost(o.getString("staticHost"));
				}

				// 추천 검색어 url
				if(!o.isNull("suggestsearchurl")) {
					MgrConfig.getInstance().m_RecommendUrl = o.getString("suggestsearchurl");
				}

				// 주기적으로 driver position을 보내는 주기
				if(!o.isNull("updateDriverPositionInterval")) {
					MgrConfig.getInstance().m_nUpdateDriverPositionInterval = o.getInt("updateDriverPositionInterval");
				}

				// 암호화 사용 여부
				if(!o.isNull("use_encryption")) {
					MgrConfig.getInstance().useEncryption = o.getBoolean("use_encryption");
				}

				// Cross Pattern 버전
				if(!o.isNull("ver_crosspattern"))
				{
					// The version is read as a long and narrowed to int. checkCrossPatternVersion
					// compares it with the byte stored on disk and may clear the cached pattern
					// files.
					int ver_pattern = (int)o.getLong("ver_crosspattern");
					checkCrossPatternVersion(ver_pattern);
				}
				if(!o.isNull("ver_crossreal"))
				{
					int ver_real = (int)o.getLong("ver_crossreal");
					saveVersion(ver_real);
				}
				if(!o.isNull("ver_regionhcode"))
				{
					MgrConfig.getInstance().m_RegionhCode = o.getInt("ver_regionhcode");
				}
				if(!o.isNull("VMSServerUrl"))
				{
					MgrConfig.getInstance().VMSServerUrl = o.getString("VMSServerUrl");
				}
				if(!o.isNull("VMSServiceUrl"))
				{
					MgrConfig.getInstance().VMSServiceUrl = o.getString("VMSServiceUrl");
				}
				if(!o.isNull("voiceURL"))
				{
					MgrConfig.getInstance().m_VoiceURL = o.getString("voiceURL");
				}
				// 날씨 웹 url
				if(!o.isNull("weatherWebUrlNew"))
				{
					MgrConfig.getInstance().weatherWebUrlNew = o.getString("weatherWebUrlNew");
				}
				// WebView 정적 파일 버전
				if(!o.isNull("webviewStaticVersion"))
				{
					MgrConfig.getInstance().webviewStaticVersion = o.getString("webviewStaticVersion");
				}
				// FBS 호스트
				if (!o.isNull("fbsHost")) {

					MgrConfig.getInstance().fbsHost = o.getString("fbsHost");

				}
				// FBS 인증 호스트
				if(!o.isNull("fbsAuthHost")){
					MgrConfig.getInstance().fbsAuthHost = o.getString("fbsAuthHost");
				}
				//OCR 서버
				if(!o.isNull("fbsOcrHost")){
					MgrConfig.getInstance().fbsOcrHost = o.getString("fbsOcrHost");
				}
				// FBS 다날 호스트
				if(!o.isNull("fbsDanalHost")){
					MgrConfig.getInstance().fbsDanalHost = o.getString("fbsDanalHost");
				}
				if(!o.isNull("fbsEventHost")){
					MgrConfig.getInstance().fbsEventHost = o.getString("fbsEventHost");
				}
				if(!o.isNull("fbsWebHost")){
					MgrConfig.getInstance().fbsWebHost = o.getString("fbsWebHost");
				}
				// 요금 조회 url
				if(!o.isNull("fareInquiryUrl"))
				{
					MgrConfig.getInstance().fareInquiryUrl = o.getString("fareInquiryUrl");
				}
				// 외부 주소 호스트
				if(!o.isNull("extAddressHost"))
				{
					MgrConfig.getInstance().extAddressHost = o.getString("extAddressHost");
				}
				// 로드뷰 url
				if(!o.isNull("roadviewUrl")){
					MgrConfig.getInstance().roadviewUrl = o.getString("roadviewUrl");
				}

				if (!o.isNull("skyViewFileExtension")) {
					SkyViewManager.Companion.getInstance().setImageExtension(o.getString("skyViewFileExtension"));
				}
				if (!o.isNull("skyViewMapUrl")) {
					SkyViewManager.Companion.getInstance().setOverlayName(o.getString("skyViewMapUrl"));
				}
				if (!o.isNull("skyViewVersion")) {
					SkyViewManager.Companion.getInstance().setMapStyle(o.getString("skyViewVersion"));
				}
				if (!o.isNull("skyviewOnOff")) {
					SkyViewManager.Companion.getInstance().updateOverlayEnabled(o.getBoolean("skyviewOnOff"));
				}

				// Reached only when every key was applied without an exception, so the flag
				// signals that the file was read completely.
				MgrConfig.getInstance().getSmartConfig = true;
				// Creates the log file name from the current local time, for example fourteen
				// digits such as yyyyMMddHHmmss followed by ".dat". createNewFile leaves an
				// existing file alone and only makes an empty one otherwise. Because deviceToken
				// is kept, later calls reuse the same name.
				if(deviceToken.isEmpty()) {
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					deviceToken = format.format(calendar.getTime());
					deviceToken += ".dat";
					String dir = AppPaths.rootCopy + deviceToken;
					File file = new File(dir);
					try {
						file.createNewFile();
					} catch (Exception e1) {
						e1.getStackTrace();
					}
				}
			} catch(Exception e) {
				// 설정 파일이 잘못되었으면 삭제
				e.printStackTrace();
				// The unreadable file is deleted so the next start does not fail on it again.
				// Values applied before the failing key stay in effect.
				configFile.delete();
			} finally {
				// Names the log even when parsing failed. After a successful parse, deviceToken is
				// already set, so this does nothing.
				if(deviceToken.isEmpty()) {
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					deviceToken = format.format(calendar.getTime());
					deviceToken += ".dat";
					String dir = AppPaths.rootCopy + deviceToken;
					File file = new File(dir);
					try {
						file.createNewFile();
					} catch (Exception e1) {
						e1.getStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Each loader that reports failure has its table emptied. Emptying the major or sub code table
	 * also blanks the loaded version string, so a later version comparison sees no version. A
	 * SQLiteException from one DELETE skips the remaining steps.
	 */
	private void clearStaleCategoryCodes() {
		try {
			if (!loadCategoryVersion()) {
				database.execSQL("DELETE FROM CateCodeVersion");
			}
			if (!loadMajorCodes()) {
				database.execSQL("DELETE FROM CateMajorCode");
				ServerDataHolder.getInstance().content = "";
			}
			if (!loadCateSubCodes()) {
				database.execSQL("DELETE FROM CateSubCode");
				ServerDataHolder.getInstance().content = "";
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps column 1 of the last row as the category version. Returns false only when the table
	 * has no rows; a query error or a recreated table still returns true.
	 */
	private boolean loadCategoryVersion() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM CateCodeVersion", null);
			if (!result.moveToFirst()) {
				return false;
			}

			while (!result.isAfterLast()) {
				ServerDataHolder.getInstance().content = result.getString(1);

				result.moveToNext();
			}
		} catch (SQLiteException e) {
			e.printStackTrace();

		} catch (IllegalStateException e) {
			// IllegalStateException is taken to mean the row layout no longer fits. The table is
			// dropped, recreated from ScenarioDatabase's SQL, and the database version is set to
			// 23.
			try {
				database.execSQL("DROP TABLE CateCodeVersion");

				database.execSQL(ScenarioDatabase.getInstance().cateCodeVersionTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
				e1.printStackTrace();
			}

		} finally {
			if (result != null)
				result.close();
		}

		return true;
	}

	/**
	 * Reads code, order and name from columns 1 to 3. A NumberFormatException clears the list and
	 * returns false. The finally block returns false whenever no row was read, which overrides the
	 * try's result.
	 */
	private boolean loadMajorCodes() {
		int i = 0;
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM CateMajorCode", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				MajorCodeItem majorCode = new MajorCodeItem();

				try {
					majorCode.code = result.getInt(1);
					majorCode.order = result.getInt(2);
					majorCode.name = result.getString(3);
					// add(i, ...) inserts at position i, so rows go in front of anything already
					// in the list, keeping their table order. Example: entries [X] with rows A and
					// B becomes [A, B, X].
					ServerDataHolder.getInstance().entries.add(i, majorCode);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					result.close();
					ServerDataHolder.getInstance().entries.clear();
					return false;
				}
			}
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE CateMajorCode");

				database.execSQL(ScenarioDatabase.getInstance().cateMajorCodeTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
			// nothing loaded: leave an empty list and report failure, also when an error was thrown
			if (i == 0) {
				ServerDataHolder.getInstance().entries.clear();
				return false;
			}
		}
		return true;
	}

	/**
	 * Uses only the first row, with columns 1 to 21 in the same layout as HomeInfo. It returns
	 * true after a SQLiteException or a recreated table, so the caller deletes rows only for an
	 * empty table or a parse failure.
	 */
	private boolean loadOfficeInfo() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM OfficeInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				poi.subTitle = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.hcodeAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.jibunAddress = result.getString(11);
				poi.buildingName = result.getString(12);
				poi.distance = result.getInt(13);
				poi.telNum = result.getString(14);
				poi.attachedCount = result.getInt(15);

				poi.regTime = result.getLong(16);

				poi.myplaceId = result.getInt(17);
				poi.detailType = result.getInt(18);
				poi.endFlag = result.getInt(19);
				poi.eSid = result.getString(20);
				poi.addrecode = result.getString(21);

				FavoriteManager.getInstance().officePlace = poi;

				return true;
			} catch (NumberFormatException e) {
				// A parse failure empties the favorites list, leaves officePlace unchanged, and
				// returns false, which makes refreshUserData delete the OfficeInfo rows.
				FavoriteManager.getInstance().favorites.clear();
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE OfficeInfo");

				database.execSQL(ScenarioDatabase.getInstance().officeInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Reads the first row of GarageInfo into FavoriteManager.garagePlace and opens the database
	 * itself if needed.
	 */
	private boolean loadGarageInfo() {
		Cursor result = null;
		try {
			if (database == null) {
				database = ScenarioDatabase.getInstance().openDatabase();
			}
			result = database.rawQuery("SELECT * FROM GarageInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				// GarageInfo holds only 11 columns, with hcode at 7 and lcode at 8, which is the
				// reverse of HomeInfo's order. Keep this mapping in step with garageInfoTableSql.
				poi.hcodeAddress = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.jibunAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.addrecode = result.getString(11);

				FavoriteManager.getInstance().garagePlace = poi;

				return true;
			} catch (NumberFormatException e) {
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE GarageInfo");

				database.execSQL(ScenarioDatabase.getInstance().garageInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Same column layout and return rules as loadOfficeInfo, but it stores homePlace and opens the
	 * database if needed. refreshUserData calls it first, so the later office and favorites
	 * loaders find the database open.
	 */
	private boolean loadHomeInfo() {
		Cursor result = null;
		try {
			if (database == null) {
				database = ScenarioDatabase.getInstance().openDatabase();
			}
			result = database.rawQuery("SELECT * FROM HomeInfo", null);
			if (!result.moveToFirst()) {
				return false;
			}
			SearchPoi poi = new SearchPoi();
			try {
				poi.poiId = result.getInt(1);
				poi.poiX = result.getDouble(2);
				poi.poiY = result.getDouble(3);
				poi.entX = result.getDouble(4);
				poi.entY = result.getDouble(5);
				poi.poiName = result.getString(6);
				poi.subTitle = result.getString(7);
				poi.lcodeAddress = result.getString(8);
				poi.hcodeAddress = result.getString(9);
				poi.newAddress = result.getString(10);
				poi.jibunAddress = result.getString(11);
				poi.buildingName = result.getString(12);
				poi.distance = result.getInt(13);
				poi.telNum = result.getString(14);
				poi.attachedCount = result.getInt(15);

				poi.regTime = result.getLong(16);

				poi.myplaceId = result.getInt(17);
				poi.detailType = result.getInt(18);
				poi.endFlag = result.getInt(19);
				poi.eSid = result.getString(20);
				poi.addrecode = result.getString(21);

				FavoriteManager.getInstance().homePlace = poi;

				return true;
			} catch (NumberFormatException e) {
				FavoriteManager.getInstance().favorites.clear();
			}
			return false;
		} catch (SQLiteException e) {
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE HomeInfo");

				database.execSQL(ScenarioDatabase.getInstance().homeInfoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Loads sido, then gungu, then the version. Any loader that fails has its table emptied, and a
	 * SQLiteException from one DELETE skips the rest.
	 */
	private void clearStaleRegionCodes() {
		try {
			if (!loadSidoCodes()) {
				database.execSQL("DELETE FROM RegionHCodeSido");
			}
			if (!loadGunguCodes()) {
				database.execSQL("DELETE FROM RegionHCodeGungu");
			}
			if (!loadRegionVersion()) {
				database.execSQL("DELETE FROM RegionVersion");
			}
		} catch (SQLiteException e) {
		}
		// Runs even after a SQLiteException, so the search code list always reflects whatever
		// region items ended up in memory.
		loadLocationSearchCodes();
	}

	// The order search's area grids (CargoOrderSearchLoadAreaChapter) list these region codes:
	// each sido as a level "1" whole-region entry ("전체"), each gungu as level "2".
	private static void loadLocationSearchCodes() {
		// A new list replaces the old one, so readers never see it half-built. All sido entries
		// come first, then all gungu entries. Example: 17 sido and 250 gungu give 267 codes.
		ArrayList<LocationSearchCode> codes = new ArrayList<>();
		for (AreaItem sido : SharedState.getInstance().primaryItems) {
			codes.add(new LocationSearchCode("1", String.valueOf(sido.regionCode), sido.sidoName, "전체"));
		}
		for (DataManager gungu : SharedState.getInstance().secondaryItems) {
			codes.add(new LocationSearchCode("2", String.valueOf(gungu.regionCode), gungu.sidoName, gungu.gunguName));
		}
		MgrConfig.getInstance().m_LocationSearchCodeList = codes;
	}
	
	/**
	 * Reads region code, sido name and gungu name from columns 1 to 3 into the secondary list.
	 * Inserts use add(i, ...) as in loadMajorCodes, and the failure and recreate rules are the
	 * same.
	 */
	private boolean loadGunguCodes() {
		int i = 0;
		Cursor result = null;

		try {
			result = database.rawQuery("SELECT * FROM RegionHCodeGungu", null);
			if (!result.moveToFirst()) {
				return false;
			}

			while (!result.isAfterLast()) {
				DataManager gungu = new DataManager();

				try {
					gungu.regionCode = result.getInt(1);
					gungu.sidoName = result.getString(2);
					gungu.gunguName = result.getString(3);
					SharedState.getInstance().secondaryItems.add(i, gungu);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					result.close();
					SharedState.getInstance().secondaryItems.clear();
					return false;
				}
			}

		} catch (SQLiteException e) {
			e.printStackTrace();

		} catch (IllegalStateException e) {
			try {

				database.execSQL("DROP TABLE RegionHCodeGungu");

				database.execSQL(ScenarioDatabase.getInstance().regionHCodeGunguTableSql());

				database.setVersion(23);

			} catch (SQLiteException e1) {
			}

		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}

	/**
	 * Reads region code, gungu index, sub item count and sido name from columns 1 to 4 into the
	 * primary list. An empty table returns false and a parse failure clears the list; other errors
	 * return true.
	 */
	private boolean loadSidoCodes() {
		int i = 0;
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM RegionHCodeSido", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				AreaItem sido = new AreaItem();
				try {
					sido.regionCode = result.getInt(1);
					sido.gunguIndex = result.getInt(2);
					sido.subItemCount = result.getInt(3);
					sido.sidoName = result.getString(4);
					SharedState.getInstance().primaryItems.add(i, sido);
					i++;
					result.moveToNext();
				} catch (NumberFormatException e) {
					result.close();
					SharedState.getInstance().primaryItems.clear();
					return false;
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE RegionHCodeSido");

				database.execSQL(ScenarioDatabase.getInstance().regionHCodeSidoTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
				e1.printStackTrace();
			}
		} finally {
			if (result != null)
				result.close();
		}
		return true;
	}
	
	/**
	 * Keeps column 1 of the last row as SharedState.code. That string is later parsed by
	 * checkSavedUserCode and sent by fetchRegionCodes.
	 */
	private boolean loadRegionVersion() {
		Cursor result = null;
		try {
			result = database.rawQuery("SELECT * FROM RegionVersion", null);
			if (!result.moveToFirst()) {
				return false;
			}
			while (!result.isAfterLast()) {
				SharedState.getInstance().code = result.getString(1);
				result.moveToNext();
			}
		} catch (SQLiteException e) {

		} catch (IllegalStateException e) {
			try {
				database.execSQL("DROP TABLE RegionVersion");

				database.execSQL(ScenarioDatabase.getInstance().regionVersionTableSql());

				database.setVersion(23);
			} catch (SQLiteException e1) {
			}
		} finally {
			if (result != null)
				result.close();	
		}
		return true;
	}
	
	/**
	 * Sends "1" and the current stored version. Retrofit delivers the callback on the Android main
	 * thread, so onResponse hands the table writes to a new thread.
	 */
	private void fetchRegionCodes() {
		Call<resultRegionCode> downCodeList = ApiClientFactory.create(AtlanApi.memberServerUrl)
				.downloadRegionCode("1", SharedState.getInstance().code);
		// 여기서 비동기적으로 처리
		downCodeList.enqueue(new Callback<resultRegionCode>() {
			// Clears the old lists before replacing them, so any holder of the old list objects
			// now sees them empty. The code is set before saveRegionCodes runs, so the
			// RegionVersion row stores the new version.
			private void applyRegionCodes(resultRegionCode res) {
				SharedState.getInstance().primaryItems.clear();
				SharedState.getInstance().primaryItems = res.getHCodeSido();
				SharedState.getInstance().secondaryItems.clear();
				SharedState.getInstance().secondaryItems = res.getHCodeGungu();
				SharedState.getInstance().code = String.valueOf(res.version);
				AppDelegate.saveRegionCodes(AppDelegate.this);
				loadLocationSearchCodes();
			}

			@Override
			public void onResponse(Call<resultRegionCode> call, Response<resultRegionCode> response) {
				final resultRegionCode res = response.body();
				// An HTTP error, an empty body, or isok 0 keeps the current codes; onFailure does
				// the same.
				if (!response.isSuccessful() || res == null) {
					return;
				}
				if (res.isok == 0) {
					return;
				}
				Runnable run = new Runnable() {
					@Override
					public void run() {
						applyRegionCodes(res);
					}
				};
				Thread thread = new Thread(run);
				thread.start();
			}

			@Override
			public void onFailure(Call<resultRegionCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Compares version with the last byte of CROSSPATTERN/version.data. A missing file, an empty
	 * file (the read of index -1 fails), or a different byte clears the directory and writes the
	 * new version. Example: stored 5 and version 5 keep the files, while version 6 rewrites them.
	 * A read error keeps the files as they are.
	 */
	private void checkCrossPatternVersion(int version) {
		boolean isrewrite = true;
		String path = AppPaths.rootCopy + "MAP/CROSSPATTERN/";
		FileOutputStream out = null;
		File file = new File(path + "version.data");
			
		if (file.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			if (in != null) {
				byte[] bytes = new byte[(int) file.length()];
				ByteBuffer buf = ByteBuffer.allocate((int) bytes.length);
				boolean error = false;
				try {
					in.read(bytes);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
					error = true;
				}
				
				if (!error) {
					buf.put(bytes);
					buf.position(0);

					// the last byte of version.data holds the stored pattern version
					byte stored = 0;
					boolean readFailed = true;
					try {
						// An empty file makes this throw, leaving readFailed true, so both the
						// equal and unequal cases end with a rewrite.
						stored = buf.get(bytes.length - 1);
						readFailed = false;
					} catch (Exception e) {
					}
					
					if (version == stored) {
						isrewrite = readFailed;
					}
				} else {
					isrewrite = false;
				}
			} else {
				isrewrite = false;
			}
		}
		
		if (isrewrite) {
			clearDirectory(path);
			try {
				StorageUtils.makeDirectory(path);
				file.createNewFile();
				
				out = new FileOutputStream(path + "version.data");
				// write(int) stores only the low 8 bits, and the byte is read back as a signed
				// value. Only versions 0 to 127 can therefore compare equal on the next run; 300
				// would be stored as 44.
				out.write(version); out.flush();
				out.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same scheme as checkCrossPatternVersion for MAP/CROSSREAL/. localVersionIndex starts at -1,
	 * and the byte read from the file is sign-extended to int before the comparison.
	 */
	private void saveVersion(int localVersion) {
		String strPath = AppPaths.rootCopy + "MAP/CROSSREAL/";
		String strFile = strPath + "version.data";
		File fileVer = new File(strFile);
		boolean createVersion = false;
		
		if(fileVer.exists()) {
			int localVersionIndex = -1;
			FileInputStream VersionStream = null;
			
			try {
				VersionStream = new FileInputStream(fileVer);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			byte bytes[] = new byte[(int) fileVer.length()];
			ByteBuffer buffer = ByteBuffer.allocate((int) fileVer.length());
			
			try {
				VersionStream.read(bytes);
				VersionStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			buffer.put(bytes);
			((Buffer) buffer).position(0);
			try {
				// An empty file makes the index -1 and throws, which marks the version for
				// creation.
				localVersionIndex = buffer.get((int)fileVer.length()-1);
			} catch (Exception e1) {
				createVersion = true;
			}
			
			// 현재 버전과 local 버전이 동일 하지 않으면 생성
			if(localVersion != localVersionIndex) {
				createVersion = true;
			}
		} else {
			createVersion = true;
		}
		
		// 버전 정보 파일 생성
		if(createVersion) {
			// Clears every cached file in CROSSREAL before the single version byte is written.
			clearDirectory(strPath);
			
			try {
				FileOutputStream out = null;
				
				StorageUtils.makeDirectory(strPath);
				out = new FileOutputStream(strFile);
				out.write(localVersion);
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Replaces the region code tables with the currently loaded region data.
	private void rebuildRegionTables() {
		// Deletes all three tables before inserting, so the stored rows end up matching the
		// in-memory lists exactly.
		try {
			database.execSQL("DELETE FROM RegionHCodeSido");
			database.execSQL("DELETE FROM RegionHCodeGungu");
			database.execSQL("DELETE FROM RegionVersion");
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		for(int i = 0; i < SharedState.getInstance().primaryItems.size(); i++) {
			try {
				AreaItem sido = SharedState.getInstance().primaryItems.get(i);
				// The null first value lets SQLite assign the row id. Every value is bound as
				// text, and a null name is stored as the text "null". A failed insert skips only
				// that row.
				database.execSQL("INSERT INTO RegionHCodeSido VALUES(null, ?, ?, ?, ?);",
						new Object[] { String.valueOf(sido.regionCode), String.valueOf(sido.gunguIndex),
								String.valueOf(sido.subItemCount), String.valueOf(sido.sidoName) });
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		for(int i = 0; i < SharedState.getInstance().secondaryItems.size(); i++) {
			try {
				DataManager gungu = SharedState.getInstance().secondaryItems.get(i);
				database.execSQL("INSERT INTO RegionHCodeGungu VALUES(null, ?, ?, ?);",
						new Object[] { String.valueOf(gungu.regionCode), String.valueOf(gungu.sidoName),
								String.valueOf(gungu.gunguName) });
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		try {
			// Writes the current SharedState.code as the single version row, which
			// loadRegionVersion reads back at the next start.
			database.execSQL("INSERT INTO RegionVersion VALUES(null, ?);",
					new Object[] { SharedState.getInstance().code });
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the telephony lookups and the Retrofit setup off the caller's thread.
	 */
	public void runInBackground() {
		Thread thread = new Thread(() -> reportUserInfo());
		thread.start();
	}

	/**
	 * Appends one line per call: the reroute start time as HH:mm:ss, the drive distance, and the
	 * drive time. Drive time comes from the drive cursor in seconds, and when that is 0 it falls
	 * back to the route summary's total time.
	 */
	public void logDriveTime() {
		if(!deviceToken.isEmpty()) {
			Date nowTime;
			Date driveTime;
			long nDriveTime = MgrConfig.getInstance().m_stDriveInfo.cursor.driveTime;
			if(nDriveTime == 0) {
				nDriveTime = MgrConfig.getInstance().m_stRGServiceData.summary.totalTime;
			}
			// the hour digits are written into the pattern, minutes and seconds come from the formatter
			String strDrive = "";
			// Digits are not pattern letters, so the hour text stays literal. Example: 3725 s
			// gives hour 1 and the pattern "01:mm:ss", and Date(3725000) then shows minutes 02 and
			// seconds 05 in a zone with a whole-hour offset, giving "01:02:05". 123 hours gives
			// "12" then "3".
			long nHour = nDriveTime/60/60;
			int n1000Hour = (int) (nHour/10);
			int n100Hour = (int) (nHour%10);
			strDrive += Integer.toString(n1000Hour);
			strDrive += Integer.toString(n100Hour);
			strDrive += ":mm:ss";
			
			
			DateFormat Nowformatter = new SimpleDateFormat("HH:mm:ss");
			DateFormat Driveformatter = new SimpleDateFormat(strDrive);
			nowTime = new Date(MgrConfig.getInstance().m_lTpegReRouteStartTime);
			driveTime = new Date(nDriveTime * 1000L);

			String strTime = Nowformatter.format(nowTime);
			String strDriveTime = Driveformatter.format(driveTime);
			BufferedWriter output = null;
			
			try {
				// The true flag opens the file in append mode, so earlier lines stay and each call
				// adds one.
				output = new BufferedWriter(new FileWriter(AppPaths.rootCopy + deviceToken, true));
				output.write(strTime + ", " + MgrConfig.getInstance().m_stDriveInfo.cursor.driveDistance + ", " + strDriveTime + "\n");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(output != null) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * The order matters. The database is opened first, and the signed-in places, recent items,
	 * search history, preferences and code tables follow. The region version has to be loaded by
	 * clearStaleRegionCodes before checkSavedUserCode parses it, and the engine configuration is
	 * sent after the preferences are loaded.
	 */
	public void prepareData() {
		if(database == null) {
			database = ScenarioDatabase.getInstance().openDatabase();
		}
	
		try{
			// A failed file check is ignored, and startup goes on with busy unchanged.
			File file = new File(AppPaths.storageRoot + ".install");

			// The install marker is seen once: it sets busy and is removed.
			if(file.exists()){
				busy = true;
				file.delete();
			}

		}catch(Exception e){}
		
		if(AtlanSmart.sharedPrefs.getBoolean("signInState", false) == true) {
			refreshUserData();
		}
		
		// False means an empty table or an unparseable row, and either way the stored recent
		// destinations are wiped.
		if(loadRecentDestinations() == false) {
			try {
				database.execSQL("DELETE FROM RecentDest");
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		if(RecentVisitManager.getInstance().loadRecentVisits() == false) {
			try {
				database.execSQL("DELETE FROM recentVisitInfo2");
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		loadSearchHistory();
		
		// When the preferences cannot be loaded, the archive is deleted so the same file is not
		// read again.
		if(MgrConfig.getInstance().LoadPreferenceData() == false) {
			File f = new File(AppPaths.userDataDir + "AtlanSmartConfig.archive");

			if(f.exists()){
				f.delete();
			}
		}

		clearStaleCategoryCodes();
		clearStaleRegionCodes();

		// Compares the configured region version with the one just loaded from RegionVersion and
		// downloads new codes when they differ.
		checkSavedUserCode(MgrConfig.getInstance().m_RegionhCode);
		MgrConfig.getInstance().SetJNIConfiguration();
		// the handler on the main thread that the engine's route results (getRouteResult) go to
		new RouteManager();
	}

	/**
	 * Uses the same UUID formula as reportUserInfo. It stores the plain string in m_AndroidUUID
	 * and the encrypted form in m_encryptAndroidUUID. An encryption failure keeps the plain UUID
	 * and leaves the encrypted value as it was.
	 */
	@SuppressLint("HardwareIds")
	public void createAndroidUuid() {
		try {
			TelephonyManager tm = (TelephonyManager) AtlanSmart.appContext.getSystemService(Context.TELEPHONY_SERVICE);

			String IMSI = "";
			String IMEI;
			try {
				IMEI = "" + tm.getDeviceId();
				IMSI = "" + tm.getSimSerialNumber();
			} catch (SecurityException | NullPointerException e) {
				IMEI = "";
			}

			String androidId = "" + Settings.Secure.getString(AtlanSmart.appContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long)IMEI.hashCode() << 32) | IMSI.hashCode());
			MgrConfig.getInstance().m_AndroidUUID = deviceUuid.toString();

			try {
				// 양방향 암호
				String strEncrypt = MgrConfig.getInstance().m_cipher.encryptCbcPkcs7(MgrConfig.getInstance().m_AndroidUUID);
				// Line breaks are removed from the encrypted text so it can be stored and sent as
				// a single line.
				strEncrypt = strEncrypt.replace("\n", "");
				MgrConfig.getInstance().m_encryptAndroidUUID = strEncrypt;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * FirebaseRemoteConfig.getString returns an empty string for an unknown key, so m_fcmURL can
	 * become "" here.
	 */
	public void loadFcmUrl() {
		MgrConfig config = MgrConfig.getInstance();

		FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		if(mFirebaseRemoteConfig == null) {
			return;
		}

		String gcmUrl = mFirebaseRemoteConfig.getString("gcmurl");
		config.m_fcmURL = gcmUrl;
	}

	/**
	 * Copies Remote Config values into MgrConfig, ServerConfig, FbsManager and SkyViewManager.
	 * Missing keys read as 0, false or "". hasNewVersion decides whether the map path and config
	 * directory are updated, and whether setAuthNo and the banner fetch run. loadSmartConfig is
	 * called last.
	 */
	public void applyRemoteConfig(final boolean hasNewVersion) {
			MgrConfig mgrConfig = MgrConfig.getInstance();
			final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
			if (remoteConfig == null)
				return;

			// getLong returns 0 for a missing key, and the result is narrowed to int.
			mgrConfig.m_nTpegrerouteintervaltime	= (int)remoteConfig.getLong( "tpegrerouteintervaltime" );
			mgrConfig.m_nCttreceiveinterval			= (int)remoteConfig.getLong( "cttreceiveinterval" );

			// Both version checks run on every call and may clear the cached cross-pattern or
			// cross-real files.
			checkCrossPatternVersion( (int)remoteConfig.getLong( "ver_crosspattern" ) );
			saveVersion( (int)remoteConfig.getLong( "ver_crossreal" ) );

			// Same little-endian packing as loadSmartConfig: two ints in 8 bytes.
			ByteBuffer bb = ByteBuffer.allocate(4 * 2);
			bb.order(ByteOrder.LITTLE_ENDIAN);
			bb.putInt(mgrConfig.m_nTpegrerouteintervaltime);
			bb.putInt(mgrConfig.m_nCttreceiveinterval);

			Natives.JNIMgrConfig(bb.array(), 32, null);

			// A missing key reads as "" and fails to parse, so both versions fall back to 0.
			try{mgrConfig.m_nSafeCamVersion = Integer.parseInt(remoteConfig.getString( "safecamversion" ));}catch (NumberFormatException x){mgrConfig.m_nSafeCamVersion = 0;}
			try{mgrConfig.m_nRestAreaVersion = Integer.parseInt(remoteConfig.getString( "restareaversion" ));}catch (NumberFormatException x){mgrConfig.m_nRestAreaVersion = 0;}
			mgrConfig.m_szVersion = remoteConfig.getString( "appversion" );

			// Map path and config version are updated only when hasNewVersion is false.
			if ( !hasNewVersion){

				try {
					SharedPreferences prefs;
					prefs = AtlanSmart.sharedPrefs;
					boolean bSaveUrl = prefs.getBoolean("ChangeMapUrl", false);
					if(bSaveUrl)
					{
						// With the ChangeMapUrl preference set, the map path gets "_TEST" appended
						// and the config version is bumped by one; "7" becomes 8. A version that
						// cannot be parsed falls back to 0.
						ServerConfig.setMapPath( remoteConfig.getString( "map3durlProto" ) + "_TEST" );
						try{mgrConfig.setServerConfigVersion(Integer.parseInt(remoteConfig.getString("mapconfigversion") ) + 1);}catch (Exception x){mgrConfig.setServerConfigVersion(0);}

					}
					else
					{
						ServerConfig.setMapPath( remoteConfig.getString( "map3durlProto" ) );
						try{mgrConfig.setServerConfigVersion(Integer.parseInt(remoteConfig.getString( "mapconfigversion" )));}catch (Exception x){mgrConfig.setServerConfigVersion(0);}

					}
				}catch(Exception e) {
					ServerConfig.setMapPath(  remoteConfig.getString( "map3durlProto" ));
					try {
						mgrConfig.setServerConfigVersion(Integer.parseInt(remoteConfig.getString("mapconfigversion")));
					} catch ( Exception ex) {
						mgrConfig.setServerConfigVersion(0);
					}
				}


				try{mgrConfig.setSvrConfigDirByAppVer(remoteConfig.getString("serverConfigDirByAppVer"));}
				catch(Exception e){mgrConfig.setSvrConfigDirByAppVer("V30_TRUCK/");}
			}
			ServerConfig.setAumServerUrl( remoteConfig.getString( "aumcdnurl" ) );
			// A non-empty routeServerUrl preference replaces the route, VOD and weather hosts. The
			// port hosts below are always taken from Remote Config.
			String szServerUrl = AtlanSmart.sharedPrefs.getString("routeServerUrl", "");

			if(szServerUrl.equals(""))
			{
				ServerConfig.setRouteUrl( remoteConfig.getString( "routeurl" ) );
				if (MgrConfig.getInstance().getLanguage()== 0)
				{
					ServerConfig.setVodHost( remoteConfig.getString( "routeurl1_ko" ) );
					ServerConfig.setWeatherHost( remoteConfig.getString( "routeurl2_ko" ) );
				}
				else
				{
					ServerConfig.setVodHost( remoteConfig.getString( "routeurl1_en" ) );
					ServerConfig.setWeatherHost( remoteConfig.getString( "routeurl2_en" ) );
				}
			}
			else
			{
				ServerConfig.setRouteUrl( szServerUrl );
				ServerConfig.setVodHost( szServerUrl );
				ServerConfig.setWeatherHost( szServerUrl );
			}
			DebugLog.logInfoTagged( "remoteConfig", "RouteURL :: " + ServerConfig.getRouteUrl() );
			DebugLog.logInfoTagged( "remoteConfig", "RouteURL1 :: " + ServerConfig.getVodHost() );
			DebugLog.logInfoTagged( "remoteConfig", "RouteURL2 :: " + ServerConfig.getWeatherHost() );
			ServerConfig.setAumHost( remoteConfig.getString("routeport"));

			if (MgrConfig.getInstance().getLanguage()== 0)
			{
				ServerConfig.setDataHost(remoteConfig.getString("routeport1_ko"));
				ServerConfig.setEventHost(remoteConfig.getString("routeport2_ko"));
			}
			else
			{
				ServerConfig.setDataHost(remoteConfig.getString("routeport1_en"));
				ServerConfig.setEventHost(remoteConfig.getString("routeport2_en"));
			}
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort :: " + ServerConfig.getAumHost() );
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort1 :: " + ServerConfig.getDataHost() );
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort2 :: " + ServerConfig.getEventHost() );
			ServerConfig.setSmartUrl(remoteConfig.getString("extend_wave_url"));

			ServerConfig.setUploadUrl( remoteConfig.getString( "poiimgurl" ) );

			mgrConfig.m_RecommendUrl = 		remoteConfig.getString( "suggestsearchurl" );
			mgrConfig.m_VoiceURL	 = 		remoteConfig.getString("voiceURL");
			mgrConfig.m_fcmURL		=		remoteConfig.getString("gcmurl");
			mgrConfig.m_GPSLogURl	=		remoteConfig.getString("GPSLogURL");
			try{mgrConfig.m_GPSLogSendPeriod = Integer.parseInt(remoteConfig.getString("GPSLogSendPeriod"));}catch (NumberFormatException x){mgrConfig.m_GPSLogSendPeriod = 60000;}

			try{mgrConfig.m_RegionhCode = Integer.parseInt(remoteConfig.getString("ver_regionhcode")); } catch (NumberFormatException x){mgrConfig.m_RegionhCode = 0;}
			try{mgrConfig.m_bSengLogGPS = Integer.parseInt(remoteConfig.getString("sendgpslog")) == 1; } catch (NumberFormatException x){mgrConfig.m_bSengLogGPS = false;}

			try{mgrConfig.m_LanguageVersion[0] = Integer.parseInt(remoteConfig.getString("language_en_ver")); } catch (NumberFormatException x){mgrConfig.m_LanguageVersion[0] = 0;}

			mgrConfig.opiFlag = remoteConfig.getBoolean( "opiFlag" );

			// For any language other than 0, VMS and RG summary are switched off whatever the
			// Remote Config values are.
			if (MgrConfig.getInstance().getLanguage()== 0)
			{
				mgrConfig.isVMSEnableFlag		= remoteConfig.getBoolean("isVMSEnableFlag");
				ServerConfig.setVmsEnabled( mgrConfig.isVMSEnableFlag ) ;

				ServerConfig.setRgSummaryEnabled(  remoteConfig.getBoolean("isRgsummaryEnable")  ) ;



			}
			else{
				mgrConfig.isVMSEnableFlag		= false;
				ServerConfig.setVmsEnabled( mgrConfig.isVMSEnableFlag ) ;
				ServerConfig.setRgSummaryEnabled( false ) ;
			}

			if (MgrConfig.getInstance().getLanguage()== 0)
			{
				mgrConfig.m_bIsSpecialMentEnable	= remoteConfig.getBoolean("isSpecialMentEnable");
				ServerConfig.setSpecialMentEnabled( mgrConfig.m_bIsSpecialMentEnable ) ;
			}
			else
			{
				mgrConfig.m_bIsSpecialMentEnable	= false;
				ServerConfig.setSpecialMentEnabled( false ) ;
			}

			ServerConfig.setRgSummaryWaveUrl( remoteConfig.getString( "rgsummary_wave_url" ) );

			// A CMMDBVersion or CMMDBDate that is not a number switches the map option off, even
			// when isCMMEnable was true.
			ServerConfig.setMapOption( remoteConfig.getBoolean( "isCMMEnable" ) ? 1 : 0 );
			try{
				ServerConfig.setSearchMode( Integer.parseInt(remoteConfig.getString( "CMMDBVersion" )) );
			}catch (NumberFormatException e){
				ServerConfig.setMapOption( 0 );
			}

			try{
				ServerConfig.setDisplayMode( Integer.parseInt(remoteConfig.getString( "CMMDBDate" )) );
			}catch (NumberFormatException e){
				ServerConfig.setMapOption( 0 );
			}

			ServerConfig.setAlertUrl(remoteConfig.getString( "CNMapUrl" ));
			ServerConfig.setFitlogUrl(remoteConfig.getString("MIDurl"));

			mgrConfig.weatherWebUrlNew = remoteConfig.getString( "weatherWebUrlNew" ) ;
			ServerConfig.setSafeMode(remoteConfig.getBoolean("isEnableRestExt"));

			mgrConfig.useEncryption = remoteConfig.getBoolean( "use_encryption" );

			mgrConfig.multiLangServer = remoteConfig.getString("multiLangServer");
			mgrConfig.multiLangFileName = remoteConfig.getString("multiLangFileName");

			try{ mgrConfig.multiLangVersion = Integer.parseInt(remoteConfig.getString("multiLangVersion"));} catch (NumberFormatException e){mgrConfig.multiLangVersion = 0;}

			try{ MultiWaveDbManager.setServerDbVersion(Integer.parseInt(remoteConfig.getString("multiLangMultiWaveVer"))); } catch (NumberFormatException e){ MultiWaveDbManager.setServerDbVersion(0);		}
			try{ MultiLinePoiDBManager.setServerDBVersion(Integer.parseInt(remoteConfig.getString("multiLangMultiLinePoiVer"))); } catch (NumberFormatException e){ MultiLinePoiDBManager.setServerDBVersion(0);	}

			try{ mgrConfig.mapPoiEventVersion = Integer.parseInt(remoteConfig.getString("mappoi_event_version"));} catch (NumberFormatException e){mgrConfig.mapPoiEventVersion = 0;}

			mgrConfig.isEnableMapPOIEvent	 = remoteConfig.getBoolean("mappoi_event_isEnable");

			mgrConfig.m_DestiShare_Sms_Url = remoteConfig.getString( "destishare_sms_url" ) ;
			mgrConfig.m_DestiShare_Link_Prefix = remoteConfig.getString( "destishare_link_prefix" ) ;

			ServerConfig.setSearchServer(remoteConfig.getString( "searchurls" ));
			ServerConfig.setSmartHost(remoteConfig.getString( "findidurls" ));
			ServerConfig.setDcsUrl(remoteConfig.getString( "dcsurls" ));

			mgrConfig.opiURL			= remoteConfig.getString( "opiURLs" );

			mgrConfig.directCDNDownloadURL	= remoteConfig.getString( "directCDNDownloadURL" ) ;

			mgrConfig.dcsAuthNum			= remoteConfig.getString( "dcsAuthNum" ) ;

			if ( hasNewVersion ){
				MgrConfig.getInstance().setAuthNo();
			}
			ServerConfig.setMiscUrl(remoteConfig.getString("recommendOnRouteUrl"));
			try{
				ServerConfig.setSessionMode( Integer.parseInt(remoteConfig.getString( "recommendOnRoutePort" )) );
			}catch (Exception e){
				ServerConfig.setSessionMode(0);
			}

			mgrConfig.authServerUrl				= remoteConfig.getString( "authenticationUrl" ) ;

			mgrConfig.roadEventInfoUrl			= remoteConfig.getString( "roadEventInfoUrl" ) ;

			mgrConfig.blockLinkUrl				= remoteConfig.getString( "blockLinkUrl" ) ;
			
			RoadEventInfoManager.Companion.setRoadEventInfo_AUTH_KEY(mgrConfig.dcsAuthNum);

			mgrConfig.isLCS = remoteConfig.getBoolean("LCS_enable");

			// The assignment inside the call stores the flag in MgrConfig and passes the same
			// value to ServerConfig.
			ServerConfig.setSchoolZoneEnabled( mgrConfig.isSchoolZoneEnableFlag	= remoteConfig.getBoolean("isSchoolZoneEnableFlag") );

			// Only language 0 reads the VMS URLs from Remote Config; other languages get fixed
			// values.
			if (MgrConfig.getInstance().getLanguage()== 0)
			{
				//VMS
				mgrConfig.VMSServerUrl				= remoteConfig.getString( "VMSServerUrl" ) ;
				mgrConfig.VMSServiceUrl				= remoteConfig.getString( "VMSServiceUrl" ) ;
			}
			else
			{
				//VMS
				mgrConfig.VMSServerUrl				= "http://dcs.trucknav.example/" ;
				mgrConfig.VMSServiceUrl				= "/vms/vmsInfo.json" ;
			}

			try{
				// Boolean.parseBoolean returns true only for "true", ignoring case; a missing key
				// or any other text gives false.
				mgrConfig.isCheckUpdateVersion			= Boolean.parseBoolean(remoteConfig.getString("isCheckUpdateVersion"));
			}catch (NumberFormatException e){
				mgrConfig.isCheckUpdateVersion = false;
			}

			try{
				mgrConfig.isForceCheckUpdateVersion		= Boolean.parseBoolean(remoteConfig.getString("isForceCheckUpdateVersion"));
			}catch (NumberFormatException e){
				mgrConfig.isForceCheckUpdateVersion = false;
			}
			mgrConfig.setStaticHost( remoteConfig.getString("staticHost") );

			// These parses have no catch. A missing or non-numeric bannerEventVersion or
			// SignUpBannerVersion throws NumberFormatException out of this method, and everything
			// after it is skipped, including loadSmartConfig.
			mgrConfig.setBannerEventVersion( Integer.parseInt( remoteConfig.getString("bannerEventVersion") ) );
			mgrConfig.setBannerEventDownloadPath( remoteConfig.getString("bannerEventDownloadPath") );

			// Banner events are fetched only when a new version was reported, and after the
			// version and download path are set.
			if ( hasNewVersion )
				BannerEventManager.Companion.getOrCreateInstance().fetchBannerEvents();

			mgrConfig.setSignUpBannerVersion( Integer.parseInt( remoteConfig.getString("SignUpBannerVersion") ) );
			mgrConfig.setSignUpBannerDownloadPath( remoteConfig.getString("SignUpBannerDownloadPath") );
			mgrConfig.setSignUpBannerNoticeId( remoteConfig.getString("SignUpBannerNoticeId") );
			mgrConfig.setSignUpBannerStartDate( remoteConfig.getString("SignUpBannerStartDate") );
			mgrConfig.signUpBannerRandingType = remoteConfig.getString("SignUpBannerRandingType");

			mgrConfig.mtServiceUrl = remoteConfig.getString("mt_serviceUrl");
			mgrConfig.isMtFreePeriod = remoteConfig.getBoolean("isMtFreePeriod");
			mgrConfig.setMembershipSKU( remoteConfig.getString("MEMBERSHIP_SKU") );

			mgrConfig.truckServerStateFileName = remoteConfig.getString( "truckServerStateFileName" ) ;
			mgrConfig.truckServerStateUrl = remoteConfig.getString( "truckServerStateUrl" ) ;

			mgrConfig.webviewStaticVersion = remoteConfig.getString( "webviewStaticVersion" ) ;

			mgrConfig.isRadiosService = remoteConfig.getBoolean("isRadiosService");

			try{mgrConfig.skyViewMaXMapLevel = Integer.parseInt(remoteConfig.getString("skyViewMaxMapLevel" ));}catch (NumberFormatException x){mgrConfig.skyViewMaXMapLevel = 12;}

			SharedPreferences mPrefs = AtlanSmart.sharedPrefs;
			// With the FbpTestServer preference set, setServerUrl(true) is used instead, and none
			// of the host keys below is read.
			if (mPrefs.getBoolean("FbpTestServer", false))
			{
				mgrConfig.setServerUrl(mPrefs.getBoolean("FbpTestServer", false));
			}else{
				try {
					// Each host key falls back to a fixed default when Remote Config returns an
					// empty string.
					String host = remoteConfig.getString("dynamicHost");
					if( !host.equals("") ){
						mgrConfig.setDynamicHost(host);
					}else{
						mgrConfig.setDynamicHost("https://mt-new.trucknav.example");
					}

					host = remoteConfig.getString("fbsHost" );
					if( !host.equals("") ){
						mgrConfig.fbsHost = host;
					}else{
						mgrConfig.fbsHost = "https://navi.trucknav.example/";
					}

					host = remoteConfig.getString("fbsAuthHost" );
					if( !host.equals("") ){
						mgrConfig.fbsAuthHost = host;
					}else{
						mgrConfig.fbsAuthHost = "https://auth.trucknav.example/";
					}

					host = remoteConfig.getString("fbsOcrHost");
					if( !host.equals("") ){
						mgrConfig.fbsOcrHost = host;
					}else{
						mgrConfig.fbsOcrHost = "https://ocr.trucknav.example/";
					}

					host = remoteConfig.getString("fbsDanalHost");
					if( !host.equals("") ){
						mgrConfig.fbsDanalHost = host;
					}else{
						mgrConfig.fbsDanalHost = "https://danal.trucknav.example/";
					}

					host = remoteConfig.getString("fbsEventHost");
					if( !host.equals("") ){
						mgrConfig.fbsEventHost = host;
					}else{
						mgrConfig.fbsEventHost = "https://event.trucknav.example/";
					}

					host = remoteConfig.getString("extAddressHost");
					if( !host.equals("") ){
						mgrConfig.extAddressHost = host;
					}else{
						mgrConfig.extAddressHost = "https://extaddress.trucknav-app.example";
					}

					host = remoteConfig.getString("logisticsMessageHost");
					if( !host.equals("") ){
						mgrConfig.logisticsMessageHost = host;
					}else{
						mgrConfig.logisticsMessageHost = "wss://msgch.trucknav.example:15600/LogisticMessage/";
					}

					host = remoteConfig.getString("fbsWebHost");
					if ( !host.equals("") ) {
						mgrConfig.fbsWebHost = host;
					}else{
						mgrConfig.fbsWebHost = "https://webv.trucknav-app.example/";
					}

					host = remoteConfig.getString("snsurls");
					if ( !host.equals("") ) {
						ServerConfig.setSnsUrl(host);
					}else{
						ServerConfig.setSnsUrl("https://sns.trucknav.example");
					}

					host = remoteConfig.getString("fbsMsgChHost");
					if ( !host.equals("") ) {
						mgrConfig.fbsMsgChHost = host;
					}else{
						mgrConfig.fbsMsgChHost = "https://msgch.trucknav.example:15500/";
					}

				} catch (Exception x){
					// Any exception while reading the hosts hands over to setServerUrl(false).
					mgrConfig.setServerUrl(false);
				}
			}

			// A missing or non-numeric value gives 30000.
			try{mgrConfig.m_nUpdateDriverPositionInterval = Integer.parseInt(remoteConfig.getString("updateDriverPositionInterval"));}catch (NumberFormatException x){mgrConfig.m_nUpdateDriverPositionInterval = 30000;}

			try{FbsManager.Companion.getInstance().setRecommendEnabled(Boolean.parseBoolean(remoteConfig.getString("isRecommendPriorityFirstSetting")));}catch (Exception e){FbsManager.Companion.getInstance().setRecommendEnabled(false);}
			// An empty value, which is what a missing key returns, is replaced with a fixed
			// default version string.
			mgrConfig.locationSearchCodeVersion = remoteConfig.getString( "locationSearchCodeVersion" );
			if( mgrConfig.locationSearchCodeVersion.isEmpty() ){
				mgrConfig.locationSearchCodeVersion = "20231127";
			}
			try{mgrConfig.isSignInIdentification = Boolean.parseBoolean(remoteConfig.getString("isSignInIdentification"));} catch (NumberFormatException e){ mgrConfig.isSignInIdentification = false; }

			try{ mgrConfig.notificationVersion = Integer.parseInt(remoteConfig.getString("notificationVersion"));}catch (NumberFormatException e){ mgrConfig.notificationVersion = -1; }
			mgrConfig.fareInquiryUrl			= remoteConfig.getString( "fareInquiryUrl" );
			mgrConfig.roadviewUrl			    = remoteConfig.getString( "roadviewUrl" );
			mgrConfig.hwamulman			        = remoteConfig.getString( "hwamulman" );
			mgrConfig.hwamulmanUrl			    = remoteConfig.getString( "hwamulmanUrl" );
			mgrConfig.onecall			        = remoteConfig.getString( "onecall" );
			mgrConfig.onecallUrl			    = remoteConfig.getString( "onecallUrl" );
			mgrConfig.itgo			            = remoteConfig.getString( "itgo" );
			mgrConfig.itgoUrl			        = remoteConfig.getString( "itgoUrl" );
			mgrConfig.barun 					= remoteConfig.getString( "barun" );
			mgrConfig.barunUrl 					= remoteConfig.getString( "barunUrl" );

			mgrConfig.tspGuideUrl = remoteConfig.getString("tspGuideUrl");
			mgrConfig.atlanMapApiUrl = remoteConfig.getString("atlanMapApiUrl");

			mgrConfig.tspExcelFormatLink = remoteConfig.getString("tspExcelFormatLink");

			mgrConfig.firstViewConfig	= remoteConfig.getString( "firstViewConfig" ) ;
			mgrConfig.firstViewDownloadPath	= remoteConfig.getString( "firstViewDownloadPath" ) ;

			mgrConfig.terminateViewConfig = remoteConfig.getString("terminateViewConfig");
			mgrConfig.terminateViewDownloadPath	= remoteConfig.getString( "terminateViewDownloadPath" ) ;

			mgrConfig.sentryEnable	= remoteConfig.getBoolean("sentryEnable");

			SkyViewManager.Companion.getInstance().setImageExtension(remoteConfig.getString("skyViewFileExtension"));
			SkyViewManager.Companion.getInstance().setOverlayName(  remoteConfig.getString("skyViewMapUrl") );
			SkyViewManager.Companion.getInstance().setMapStyle(remoteConfig.getString("skyViewVersion"));
			SkyViewManager.Companion.getInstance().updateOverlayEnabled(  remoteConfig.getBoolean("skyviewOnOff") );

			// Runs last so that values from a local config file override the Remote Config values
			// set above.
			loadSmartConfig();
	}


	/**
	 * Reads column 1 of every row into ServerDataHolder.names, inserting with add(i, ...) in front
	 * of existing items. The finally block clears the names and returns false whenever no row was
	 * read, including after a recreated table or a SQLiteException.
	 */
	public boolean loadCateSubCodes() {
		int i = 0;
		Cursor c = null;
		try {
			c = this.database.rawQuery( "SELECT * FROM CateSubCode", null );

			if (c.moveToFirst()) {
				i = 0;
				while (c.isAfterLast() == false) {
					ServerDataHolder.getInstance().names.add( i, c.getString(1) );
					i++;
					c.moveToNext();
				}

				c.close();
				c = null;
			}
		}
		catch( SQLiteException x ) {
			x.printStackTrace();
		}
		catch( IllegalStateException x ) {
			try {
				this.database.execSQL( "DROP TABLE CateSubCode" );
				this.database.execSQL( ScenarioDatabase.getInstance().cateSubCodeTableSql() );
				this.database.setVersion( 23 );
			}
			catch( SQLiteException z ) {
				z.printStackTrace();
			}
		}
		finally {
			if(c != null) {
				c.close();
			}

			// nothing read: drop the names and report failure, even when an error is pending
			if(i == 0) {
				ServerDataHolder.getInstance().names.clear();
				return false;
			}
		}

		return true;
	}


    /**
     * In sign-on states 2, 4 or 5 it only sets enabled to false and returns. Signed in, it reloads
     * home, office and favorites and deletes each table whose load fails. Signed out, it empties
     * those places in memory and in the database. A SQLiteException sets AppState's databaseError
     * flag.
     */
    public void refreshUserData() {
        try {
            if (SingleSignOnManager.Companion.getInstance().isState(2) || SingleSignOnManager.Companion.getInstance().isState(4) ||
                    SingleSignOnManager.Companion.getInstance().isState(5)) {
                getInstance().enabled = false;
                return;
            }

            if (AtlanSmart.sharedPrefs.getBoolean("signInState", false)) {
                getInstance().enabled = false;

                // loadHomeInfo runs first and opens the database when needed, so loadOfficeInfo
                // and loadFavorites, which do not open it, find it ready.
                if (!loadHomeInfo())
                    database.execSQL("DELETE FROM HomeInfo");

                if (!loadOfficeInfo())
                    database.execSQL("DELETE FROM OfficeInfo");

                if (!loadFavorites())
                    database.execSQL("DELETE FROM FavoriteInfo");
            } else {
                getInstance().enabled = true;

                // signed out: drop the locally stored places
                FavoriteManager.getInstance().favorites.clear();
                FavoriteManager.getInstance().homePlace = new SearchPoi();
                FavoriteManager.getInstance().officePlace = new SearchPoi();

                // This branch does not call loadHomeInfo, so the database is opened here before
                // the DELETE statements.
                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                database.execSQL("DELETE FROM FavoriteInfo");
                database.execSQL("DELETE FROM HomeInfo");
                database.execSQL("DELETE FROM OfficeInfo");
            }

            // The last argument to fetchFavorites is the inverse of busy: false after the install
            // marker was found, otherwise true.
            if (getInstance().busy)
                FavoriteManager.getInstance().fetchFavorites(0, true, false);
            else
                FavoriteManager.getInstance().fetchFavorites(0, true, true);
        } catch (SQLiteException e) {
            AppState.getInstance().databaseError = true;
        }
    }

    /**
     * Skips everything in sign-on states 2, 4 or 5. Signed out, or with the membership state equal
     * to getStatusCodeB, the garage is emptied in memory, in FbsManager and in the table.
     * Otherwise it is reloaded from GarageInfo, and the table is emptied only if that load fails.
     */
    public void refreshGarage() {
        try {
            if (SingleSignOnManager.Companion.getInstance().isState(2) || SingleSignOnManager.Companion.getInstance().isState(4) ||
                    SingleSignOnManager.Companion.getInstance().isState(5))
                return;

            if (!AtlanSmart.sharedPrefs.getBoolean("signInState", false) || FbsManager.Companion.getInstance().getMembershipState() == FbsManager.Companion.getStatusCodeB()) {
                // signed out: drop the locally stored garage
                FavoriteManager.getInstance().garagePlace = new SearchPoi();
                // FbsManager gets location info built from a copy of the new empty place, not the
                // same object that FavoriteManager holds.
                FbsManager.Companion.getInstance().setLocInfo(FavoriteManager.getInstance().garagePlace.copy().toLocInfo());

                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                database.execSQL("DELETE FROM GarageInfo");
            } else {
                if (!loadGarageInfo())
                    database.execSQL("DELETE FROM GarageInfo");
            }

            if (getInstance().busy)
                FavoriteManager.getInstance().loadOnThread(0, false);
            else
                FavoriteManager.getInstance().loadOnThread(0, true);
        } catch (SQLiteException e) {
            AppState.getInstance().databaseError = true;
        }
    }

    /**
     * Appends rows to recentDests without clearing it first. An empty table returns false, and so
     * does a row whose entrance list fails to parse, after the list is cleared. Other errors, or a
     * recreated table, return true.
     */
    public boolean loadRecentDestinations() {
        Cursor cursor = null;
        SearchPoi poi;

        try {
            if (database == null)
                database = ScenarioDatabase.getInstance().openDatabase();

            cursor = database.rawQuery("SELECT * FROM RecentDest", null);

            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            }

            while (!cursor.isAfterLast()) {
                // The cap of 50 includes items already in the list. Example: with 45 present, at
                // most 5 rows are added.
                if (FavoriteManager.getInstance().recentDests.size() >= 50)
                    break;

                poi = new SearchPoi();

                try {
                    poi.dbKey = cursor.getInt(0);
                    poi.poiId = cursor.getInt(1);
                    poi.poiX = cursor.getDouble(2);
                    poi.poiY = cursor.getDouble(3);
                    poi.entX = cursor.getDouble(4);
                    poi.entY = cursor.getDouble(5);
                    poi.poiName = cursor.getString(6);
                    poi.subTitle = cursor.getString(7);
                    poi.lcodeAddress = cursor.getString(8);
                    poi.hcodeAddress = cursor.getString(9);
                    poi.newAddress = cursor.getString(10);
                    poi.jibunAddress = cursor.getString(11);
                    poi.buildingName = cursor.getString(12);
                    poi.distance = cursor.getInt(13);
                    poi.telNum = cursor.getString(14);
                    poi.attachedCount = cursor.getInt(15);
                    poi.regTime = cursor.getLong(16);

                    // Column 17 holds the entrance count and column 18 a semicolon-separated x;y
                    // list. Example: count 2 with "10;20;30;40" fills multiEnts with [10, 20] and
                    // [30, 40]. If either column is NULL the count is 0.
                    if (cursor.isNull(17) || cursor.isNull(18)) {
                        poi.entCnt = 0;
                    } else {
                        poi.entCnt = cursor.getInt(17);
                        String entsStr = cursor.getString(18);
                        String[] tmpStr = entsStr.split(";");
                        int i, StrCnt;
                        StrCnt = 0;

                        for (i = 0; i < poi.entCnt; i++) {
                            poi.multiEnts[i][0] = Integer.parseInt(tmpStr[StrCnt++]);
                            poi.multiEnts[i][1] = Integer.parseInt(tmpStr[StrCnt++]);
                        }
                    }

                    poi.detailType = cursor.getInt(19);
                    poi.poiXScaled = cursor.getInt(20);
                    poi.poiYScaled = cursor.getInt(21);

                    // derive the scaled coordinates when they were not stored
                    if (poi.poiXScaled == 0)
                        poi.poiXScaled = (int) (poi.poiX * 524288);
                    // Example for either axis: a stored 0 with poiX 127.5 gives (int)(127.5 ×
                    // 524288) = 66846720, truncated toward zero.
                    if (poi.poiYScaled == 0)
                        poi.poiYScaled = (int) (poi.poiY * 524288);

                    poi.endFlag = cursor.getInt(22);
                    poi.visitCount = cursor.getInt(23);
                    poi.visitTime = cursor.getLong(24);

                    poi.eSid = cursor.getString(25);

                    if (!cursor.isNull(26))
                        poi.addrecode = cursor.getString(26);

                    // A copy is stored, so the loop's poi object is not shared with the list.
                    FavoriteManager.getInstance().recentDests.add(poi.copy());

                    cursor.moveToNext();
                } catch (NumberFormatException e) {
                    cursor.close();
                    FavoriteManager.getInstance().recentDests.clear();
                    return false;
                }
            }

            cursor.close();
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                database.execSQL("DROP TABLE RecentDest");
                database.execSQL(ScenarioDatabase.getInstance().recentDestTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }

    /**
     * Replaces the favorites list with up to 500 rows. Text columns are URL-decoded, so "A%2BB"
     * becomes "A+B" and "+" becomes a space. If database is still null, the query throws a
     * NullPointerException, which is caught, leaving favorites unchanged and returning true.
     */
    public boolean loadFavorites() {
        Cursor cursor = null;
        SearchPoi poi;

        try {
            cursor = database.rawQuery("SELECT * FROM FavoriteInfo", null);

            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            }

            // Clearing only after the first row is found means an empty table keeps any favorites
            // already in memory.
            FavoriteManager.getInstance().favorites.clear();

            while (!cursor.isAfterLast()) {
                if (FavoriteManager.getInstance().favorites.size() >= 500)
                    break;

                poi = new SearchPoi();

                try {
                    poi.dbKey = cursor.getInt(0);
                    poi.poiId = cursor.getInt(1);
                    poi.poiX = cursor.getDouble(2);
                    poi.poiY = cursor.getDouble(3);
                    poi.entX = cursor.getDouble(4);
                    poi.entY = cursor.getDouble(5);
                    poi.poiName = cursor.getString(6);

                    if (poi.poiName != null && !poi.poiName.equals(""))
                        poi.poiName = URLDecoder.decode(poi.poiName, "utf-8");

                    poi.subTitle = cursor.getString(7);

                    if (poi.subTitle != null && !poi.subTitle.equals(""))
                        poi.subTitle = URLDecoder.decode(poi.subTitle, "utf-8");

                    poi.lcodeAddress = cursor.getString(8);

                    if (poi.lcodeAddress != null && !poi.lcodeAddress.equals(""))
                        poi.lcodeAddress = URLDecoder.decode(poi.lcodeAddress, "utf-8");

                    poi.hcodeAddress = cursor.getString(9);

                    if (poi.hcodeAddress != null && !poi.hcodeAddress.equals(""))
                        poi.hcodeAddress = URLDecoder.decode(poi.hcodeAddress, "utf-8");

                    poi.newAddress = cursor.getString(10);

                    if (poi.newAddress != null && !poi.newAddress.equals(""))
                        poi.newAddress = URLDecoder.decode(poi.newAddress, "utf-8");

                    poi.jibunAddress = cursor.getString(11);

                    if (poi.jibunAddress != null && !poi.jibunAddress.equals(""))
                        poi.jibunAddress = URLDecoder.decode(poi.jibunAddress, "utf-8");

                    poi.buildingName = cursor.getString(12);

                    if (poi.buildingName != null && !poi.buildingName.equals(""))
                        poi.buildingName = URLDecoder.decode(poi.buildingName, "utf-8");

                    poi.distance = cursor.getInt(13);
                    poi.telNum = cursor.getString(14);

                    if (poi.telNum != null && !poi.telNum.equals(""))
                        poi.telNum = URLDecoder.decode(poi.telNum, "utf-8");

                    poi.attachedCount = cursor.getInt(15);
                    poi.regTime = cursor.getLong(16);
                    poi.myplaceId = cursor.getInt(17);

                    // FavoriteInfo has myplaceId at column 17, so every later column sits one
                    // index above its place in RecentDest. Keep this mapping in step with
                    // favoriteInfoTableSql.
                    if (cursor.isNull(18) || cursor.isNull(19)) {
                        poi.entCnt = 0;
                    } else {
                        poi.entCnt = cursor.getInt(18);
                        String entsStr = cursor.getString(19);
                        String[] tmpStr = entsStr.split(";");
                        int i, StrCnt;
                        StrCnt = 0;

                        for (i = 0; i < poi.entCnt; i++) {
                            poi.multiEnts[i][0] = Integer.parseInt(tmpStr[StrCnt++]);
                            poi.multiEnts[i][1] = Integer.parseInt(tmpStr[StrCnt++]);
                        }
                    }

                    poi.detailType = cursor.getInt(20);
                    poi.poiXScaled = cursor.getInt(21);
                    poi.poiYScaled = cursor.getInt(22);
                    poi.endFlag = cursor.getInt(23);
                    poi.visitCount = cursor.getInt(24);
                    poi.visitTime = cursor.getLong(25);

                    poi.eSid = cursor.getString(26);

                    if (poi.eSid != null && !poi.eSid.equals(""))
                        poi.eSid = URLDecoder.decode(poi.eSid, "utf-8");

                    if (!cursor.isNull(27))
                        poi.addrecode = cursor.getString(27);

                    FavoriteManager.getInstance().favorites.add(poi);
                    FavoriteManager.getInstance().updateLastItemCoords();
                    cursor.moveToNext();
                } catch (Exception e) {
                    // Any failure in a row, including a bad escape in a decoded field, discards
                    // every favorite read so far and returns false, so refreshUserData deletes the
                    // table.
                    cursor.close();
                    FavoriteManager.getInstance().favorites.clear();
                    return false;
                }
            }

            cursor.close();
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                database.execSQL("DROP TABLE FavoriteInfo");
                database.execSQL(ScenarioDatabase.getInstance().favoriteInfoTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
            }
        } catch (NullPointerException e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return true;
    }

    /**
     * Rebuilds SearchHistory from SearchHistoryInfo. Column 1 is the name, 2 the time in
     * milliseconds, 3 the type text, 4 to 7 the coordinates, 8 the address and 9 the POI id.
     */
    public void loadSearchHistory() {
        Cursor cursor = null;

        try {
            if (database == null)
                database = ScenarioDatabase.getInstance().openDatabase();

            cursor = database.rawQuery("SELECT * FROM SearchHistoryInfo", null);

            // An empty table returns before the clear, so any history already in memory stays.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            SearchHistory.getInstance().history.clear();

            while (!cursor.isAfterLast()) {
                HistoryType type = HistoryType.HISTORY_NONE;
                LOCINFO locInfo = new LOCINFO();
                long timeMillis;

                try {
                    // The type text is compared with String.valueOf of each enum constant, the
                    // same form insertLatestSearch writes. An unknown text leaves HISTORY_NONE.
                    String typeStr = cursor.getString(3);
                    if (typeStr.equals(String.valueOf(HistoryType.HISTORY_NONE)))
                        type = HistoryType.HISTORY_NONE;
                    else if (typeStr.equals(String.valueOf(HistoryType.HISTORY_RECENTSEARCH)))
                        type = HistoryType.HISTORY_RECENTSEARCH;
                    else if (typeStr.equals(String.valueOf(HistoryType.HISTORY_RECENTDESTINATION)))
                        type = HistoryType.HISTORY_RECENTDESTINATION;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                locInfo.m_nPoiCoordX = cursor.getDouble(4);
                locInfo.m_nPoiCoordY = cursor.getDouble(5);
                locInfo.m_nEPoiCoordX = cursor.getDouble(6);
                locInfo.m_nEPoiCoordY = cursor.getDouble(7);
                locInfo.m_szLcodeAddress = cursor.getString(8);
                locInfo.m_nPoiID = cursor.getInt(9);
                // A non-zero time uses the constructor that takes the time. A zero time with a
                // non-null name uses the other constructor. A row with a zero time and a NULL name
                // is skipped.
                if (cursor.getLong(2) != 0) {
                    timeMillis = cursor.getLong(2);
                    SearchHistory.getInstance().history.add(new HistoryItem(cursor.getString(1), 0, type, timeMillis, locInfo));
                } else if (!cursor.isNull(1))
                    SearchHistory.getInstance().history.add(new HistoryItem(cursor.getString(1), type, 0, locInfo));
                cursor.moveToNext();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // the table does not match the expected layout: recreate it
            try {
                database.execSQL("DROP TABLE SearchHistoryInfo");
                database.execSQL(ScenarioDatabase.getInstance().searchHistoryTableSql());
                database.setVersion(23);
            } catch (SQLiteException e1) {
                e1.printStackTrace();
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Precondition: the history list must hold at least one item, because index 0 is read before
     * any check. The item is written only when its name is non-empty and its time is non-zero.
     */
    public void insertLatestSearch() {
        try {
            String typeStr = String.valueOf(SearchHistory.getInstance().history.get(0).type);

            if (!SearchHistory.getInstance().history.get(0).name.equals("") && SearchHistory.getInstance().history.get(0).timeMillis != 0) {
                if (database == null)
                    database = ScenarioDatabase.getInstance().openDatabase();

                // The values are bound in the column order that loadSearchHistory reads back:
                // name, time, type, coordinates, address and POI id. The null first value lets
                // SQLite assign the row key.
                database.execSQL("INSERT INTO SearchHistoryInfo VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[]{
                        SearchHistory.getInstance().history.get(0).name,
                        String.valueOf(SearchHistory.getInstance().history.get(0).timeMillis),
                        typeStr,
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiX),
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiY),
                        String.valueOf(SearchHistory.getInstance().history.get(0).endPoiX),
                        String.valueOf(SearchHistory.getInstance().history.get(0).endPoiY),
                        String.valueOf(SearchHistory.getInstance().history.get(0).address),
                        String.valueOf(SearchHistory.getInstance().history.get(0).poiId)});
            }
        } catch (SQLiteException e) {
        }
    }
}
