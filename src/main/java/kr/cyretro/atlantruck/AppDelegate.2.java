package kr.cyretro.atlantruck;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.MultiLinePoiDBManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.MultiWaveDbManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager;
import kr.cyretro.atlantruck.skyview.SkyViewManager;

import org.json.JSONObject;

public class AppDelegate {

	public boolean enabled = true;
	/**
	 * An empty value means the timestamped .dat file has not been created yet for this instance.
	 */
	private String deviceToken = "";

	/**
	 * Reads getsmartconfig.json from the external path and applies each present key to MgrConfig,
	 * ServerConfig and the other managers. If the file does not exist, nothing changes and no
	 * device token file is created. Any exception deletes the file, but settings applied before
	 * the failing key stay applied.
	 */
	private void loadSmartConfig() {
		File configFile = new File(AppConstants.Paths.externalPath + "getsmartconfig.json");
		if (configFile.exists()) {
			try {
				StringBuilder sb = new StringBuilder();
				// Lines are rejoined with "\n", so the file's original line endings do not reach
				// the JSON parser.
				BufferedReader bi = new BufferedReader(new InputStreamReader(new FileInputStream(configFile), "UTF8"));
				String line;

				while ((line = bi.readLine()) != null)
				{
					sb.append(line).append("\n");
				}
				bi.close();

				JSONObject o = new JSONObject(sb.toString());

				// isNull is true for both a missing key and a JSON null, so an absent key leaves
				// the previously held value untouched.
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
				// A non-empty route server URL stored in shared preferences overrides "routeurl".
				// It also replaces the VOD and weather hosts below.
				String routeServerUrl = AtlanSmart.sharedPrefs.getString("routeServerUrl", "");
				if (!routeServerUrl.equals("")) {
					ServerConfig.setRouteUrl(routeServerUrl);
				} else if (!o.isNull("routeurl")) {
					ServerConfig.setRouteUrl(o.getString("routeurl"));
				}

				// Language 0 takes the _ko keys; every other language value takes the _en keys.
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
					// Any failure reading the version, such as a non-numeric value, falls back to
					// 0 instead of aborting the whole load.
					try{
						MgrConfig.getInstance().setServerConfigVersion(o.getInt("mapconfigversion"));
					}catch (Exception e){
						MgrConfig.getInstance().setServerConfigVersion(0);
					}
				}

				if (!o.isNull("restareaversion")) {
					// parseInt runs on the string form of the value. Text that is not an integer
					// throws into the outer catch, which deletes the file.
					MgrConfig.getInstance().m_nRestAreaVersion = Integer.parseInt(o.getString("restareaversion"));
				}
				if (!o.isNull("aumcdnurl")) {
					ServerConfig.setAumServerUrl(o.getString("aumcdnurl"));
				}
				// 회원 인증 서버 url
				if (!o.isNull("authenticationUrl")) {
					MgrConfig.getInstance().authServerUrl = o.getString("authenticationUrl");
				}
				// Both keys must be present, otherwise neither interval is updated. Non-numeric
				// text makes parseInt throw, which reaches the outer catch and deletes the config
				// file.
				if(!o.isNull("tpegrerouteintervaltime") && !o.isNull("cttreceiveinterval")){
					MgrConfig config = MgrConfig.getInstance();
					config.m_nTpegrerouteintervaltime = Integer.parseInt(o.getString("tpegrerouteintervaltime"));
					config.m_nCttreceiveinterval = Integer.parseInt(o.getString("cttreceiveinterval"));

					// Packs the two intervals as two 4-byte little-endian ints, reroute interval
					// first, for the native side. For example, 300 and 60 become bytes 2C 01 00 00
					// 3C 00 00 00.
					ByteBuffer configinfobuff = ByteBuffer.allocate(8);
					configinfobuff.order(ByteOrder.LITTLE_ENDIAN);
					configinfobuff.putInt(MgrConfig.getInstance().m_nTpegrerouteintervaltime);
					configinfobuff.putInt(MgrConfig.getInstance().m_nCttreceiveinterval);

					Natives.JNIMgrConfig(configinfobuff.array(), 32, null);
				}
				if(!o.isNull("dcsAuthNum"))
				{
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
						MgrConfig.getInstance().m_GPSLogSendPeriod = o.getInt("GPSLogSendPeriod");
					} catch (NumberFormatException e) {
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
					FbsManager.Companion.getInstance().setRecommendPriorityFirstSetting(o.getBoolean("isRecommendPriorityFirstSetting"));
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
					// Text that is not an integer sets the English language pack version to 0
					// instead of aborting the load.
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

				// The port text is parsed as an int. Non-numeric text throws into the outer catch,
				// which deletes the file.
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
					// Only the integer 1 enables GPS log sending; any other integer disables it.
					// Non-numeric text throws into the outer catch.
					MgrConfig.getInstance().m_bSengLogGPS = Integer.parseInt(o.getString("sendgpslog")) == 1;
				}

				if(!o.isNull("serverConfigDirByAppVer"))
				{
					// If the value cannot be read as a string, the directory falls back to
					// "V30_TRUCK/".
					try{
						MgrConfig.getInstance().setSvrConfigDirByAppVer(o.getString("serverConfigDirByAppVer"));
					}catch (Exception e) {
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
					// The long is narrowed to int, so values outside the int range wrap. For
					// example, 2147483648 becomes -2147483648.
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
					SkyViewManager.Companion.getInstance14().setImageExtension(o.getString("skyViewFileExtension"));
				}
				if (!o.isNull("skyViewMapUrl")) {
					SkyViewManager.Companion.getInstance14().setOverlayName(o.getString("skyViewMapUrl"));
				}
				if (!o.isNull("skyViewVersion")) {
					SkyViewManager.Companion.getInstance14().setMapStyle(o.getString("skyViewVersion"));
				}
				if (!o.isNull("skyviewOnOff")) {
					SkyViewManager.Companion.getInstance14().updateOverlayEnabled(o.getBoolean("skyviewOnOff"));
				}

				// Reached only when every key above was applied without an exception. A failure
				// anywhere leaves this flag as it was.
				MgrConfig.getInstance().getSmartConfig = true;
				// The token is the current local time as 14 digits (yyyyMMddHHmmss) plus ".dat",
				// 18 characters in all. An empty file with that name is created under rootCopy. A
				// failure to create the file is ignored, and the token is still kept.
				if(deviceToken.isEmpty()) {
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					deviceToken = format.format(calendar.getTime());
					deviceToken += ".dat";
					String dir = AppConstants.Paths.rootCopy + deviceToken;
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
				// Removing the unreadable file keeps the next launch from reapplying the same
				// broken content.
				configFile.delete();
			} finally {
				// Covers the failure path. After a successful parse the token is already set and
				// this block does nothing. After an exception it still creates the token, so an
				// existing config file always yields one.
				if(deviceToken.isEmpty()) {
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
					deviceToken = format.format(calendar.getTime());
					deviceToken += ".dat";
					String dir = AppConstants.Paths.rootCopy + deviceToken;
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
}
