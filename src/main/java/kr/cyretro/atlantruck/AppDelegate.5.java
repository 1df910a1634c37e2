package kr.cyretro.atlantruck;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kr.cyretro.atlantruck.fbs.AppSettings;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.manager.BannerEventManager;
import kr.cyretro.atlantruck.manager.MultiLinePoiDBManager;
import kr.cyretro.atlantruck.manager.MultiWaveDbManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.ServerDataHolder;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;
import kr.cyretro.atlantruck.skyview.SkyViewManager;
import kr.cyretro.atlantruck.utils.DebugLog;

public class AppDelegate
{
	public boolean 					enabled = true;


	public boolean busy = false;
	
	private SQLiteDatabase			database;

	/**
	 * Copies Firebase Remote Config values into MgrConfig, ServerConfig and several managers, then
	 * runs loadSmartConfig last. When hasNewVersion is true, the map URL, server config version
	 * and config dir are left as they were. In that case setAuthNo and the banner update run
	 * instead.
	 */
	public void applyRemoteConfig(final boolean hasNewVersion) {
			MgrConfig mgrConfig = MgrConfig.getInstance();
			final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
			if (remoteConfig == null)
				return;

			// Both intervals must be assigned before the buffer below is filled, since it reads
			// them back from mgrConfig.
			mgrConfig.m_nTpegrerouteintervaltime	= (int)remoteConfig.w( "tpegrerouteintervaltime" );
			mgrConfig.m_nCttreceiveinterval			= (int)remoteConfig.w( "cttreceiveinterval" );

			checkCrossPatternVersion( (int)remoteConfig.w( "ver_crosspattern" ) );
			saveVersion( (int)remoteConfig.w( "ver_crossreal" ) );

			// Two 4-byte ints, 8 bytes in all: the reroute interval first, then the receive
			// interval. For example, 300 and 60 give 2C 01 00 00 3C 00 00 00.
			ByteBuffer bb = ByteBuffer.allocate(4 * 2);
			// ByteBuffer starts big-endian, so the order has to be set before the first putInt.
			bb.order(ByteOrder.LITTLE_ENDIAN);
			bb.putInt(mgrConfig.m_nTpegrerouteintervaltime);
			bb.putInt(mgrConfig.m_nCttreceiveinterval);

			Natives.JNIMgrConfig(bb.array(), 32, null);

			// parseInt throws on an empty or non-numeric string, so such a value falls back to 0
			// rather than aborting.
			try{mgrConfig.m_nSafeCamVersion = Integer.parseInt(remoteConfig.getString( "safecamversion" ));}catch (NumberFormatException x){mgrConfig.m_nSafeCamVersion = 0;}
			try{mgrConfig.m_nRestAreaVersion = Integer.parseInt(remoteConfig.getString( "restareaversion" ));}catch (NumberFormatException x){mgrConfig.m_nRestAreaVersion = 0;}
			mgrConfig.m_szVersion = remoteConfig.getString( "appversion" );

			// Map URL, server config version and config dir are applied only when hasNewVersion is
			// false.
			if ( !hasNewVersion){

				try {
					SharedPreferences prefs;
					prefs = AtlanSmart.sharedPrefs;
					// With the ChangeMapUrl preference set, the URL gets a "_TEST" suffix and the
					// version is raised by one. For example, "7" becomes 8.
					boolean bSaveUrl = prefs.getBoolean("ChangeMapUrl", false);
					if(bSaveUrl)
					{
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


				// Any exception from the setter leaves the fixed "V30_TRUCK/" directory instead.
				try{mgrConfig.setSvrConfigDirByAppVer(remoteConfig.getString("serverConfigDirByAppVer"));}
				catch(Exception e){mgrConfig.setSvrConfigDirByAppVer("V30_TRUCK/");}
			}
			ServerConfig.setAumServerUrl( remoteConfig.getString( "aumcdnurl" ) );
			// A non-empty stored routeServerUrl replaces all three route URLs. The ports below
			// still come from remote config.
			String szServerUrl = AtlanSmart.sharedPrefs.getString("routeServerUrl", "");

			if(szServerUrl.equals(""))
			{
				ServerConfig.setRouteUrl( remoteConfig.getString( "routeurl" ) );
				// Language 0 selects the _ko keys; every other language selects the _en keys.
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
			DebugLog.logInfoTagged( "remoteConfig", "RouteURL1 :: " + ServerConfig.getAumHost() );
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
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort :: " + ServerConfig.getPort() );
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort1 :: " + ServerConfig.getDataHost() );
			DebugLog.logInfoTagged( "remoteConfig", "RoutePort2 :: " + ServerConfig.getEventHost() );
			ServerConfig.setSmartUrl(remoteConfig.getString("extend_wave_url"));

			ServerConfig.setUploadUrl( remoteConfig.getString( "poiimgurl" ) );

			mgrConfig.m_RecommendUrl = 		remoteConfig.getString( "suggestsearchurl" );
			mgrConfig.m_VoiceURL	 = 		remoteConfig.getString("voiceURL");
			mgrConfig.m_fcmURL		=		remoteConfig.getString("gcmurl");
			mgrConfig.m_GPSLogURl	=		remoteConfig.getString("GPSLogURL");
			// Fallback is 60000 when the value is empty or not numeric.
			try{mgrConfig.m_GPSLogSendPeriod = Integer.parseInt(remoteConfig.getString("GPSLogSendPeriod"));}catch (NumberFormatException x){mgrConfig.m_GPSLogSendPeriod = 60000;}

			try{mgrConfig.m_RegionhCode = Integer.parseInt(remoteConfig.getString("ver_regionhcode")); } catch (NumberFormatException x){mgrConfig.m_RegionhCode = 0;}
			// Only a value parsing to exactly 1 enables GPS log sending. Other numbers and
			// non-numeric text give false.
			try{mgrConfig.m_bSengLogGPS = Integer.parseInt(remoteConfig.getString("sendgpslog")) == 1; } catch (NumberFormatException x){mgrConfig.m_bSengLogGPS = false;}

			try{mgrConfig.m_LanguageVersion[0] = Integer.parseInt(remoteConfig.getString("language_en_ver")); } catch (NumberFormatException x){mgrConfig.m_LanguageVersion[0] = 0;}

			mgrConfig.opiFlag = remoteConfig.getBoolean( "opiFlag" );

			// VMS and route summary follow remote config only for language 0. Every other language
			// forces both off, whatever the remote value.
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

			// The enabled flag is set first so that a non-numeric version or date below can turn
			// it back off. Reordering these steps would let a bad value leave CMM enabled.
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

			try{ MultiWaveDbManager.setMultiLangVersion(Integer.parseInt(remoteConfig.getString("multiLangMultiWaveVer"))); } catch (NumberFormatException e){ MultiWaveDbManager.setMultiLangVersion(0);		}
			try{ MultiLinePoiDBManager.setMultiLangVersion(Integer.parseInt(remoteConfig.getString("multiLangMultiLinePoiVer"))); } catch (NumberFormatException e){ MultiLinePoiDBManager.setMultiLangVersion(0);	}

			try{ mgrConfig.mapPoiEventVersion = Integer.parseInt(remoteConfig.getString("mappoi_event_version"));} catch (NumberFormatException e){mgrConfig.mapPoiEventVersion = 0;}

			mgrConfig.isEnableMapPOIEvent	 = remoteConfig.getBoolean("mappoi_event_isEnable");

			mgrConfig.m_DestiShare_Sms_Url = remoteConfig.getString( "destishare_sms_url" ) ;

			ServerConfig.setSearchServer(remoteConfig.getString( "searchurls" ));
			ServerConfig.setSmartHost(remoteConfig.getString( "findidurls" ));
			ServerConfig.setDcsUrl(remoteConfig.getString( "dcsurls" ));

			mgrConfig.opiURL			= remoteConfig.getString( "opiURLs" );

			mgrConfig.directCDNDownloadURL	= remoteConfig.getString( "directCDNDownloadURL" ) ;

			mgrConfig.dcsAuthNum			= remoteConfig.getString( "dcsAuthNum" ) ;

			// setAuthNo runs only on a new version.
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
			
			// Uses the dcsAuthNum assigned just above, so this must stay after that assignment.
			RoadEventInfoManager.Companion.setRoadEventInfo_AUTH_KEY(mgrConfig.dcsAuthNum);

			mgrConfig.isLCS = remoteConfig.getBoolean("LCS_enable");

			// The assignment inside the call stores the flag in mgrConfig and passes the same
			// value to ServerConfig.
			ServerConfig.setSchoolZoneEnabled( mgrConfig.isSchoolZoneEnableFlag	= remoteConfig.getBoolean("isSchoolZoneEnableFlag") );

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
				// parseBoolean does not throw; anything other than "true", ignoring case, yields
				// false.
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

			// This parseInt is not guarded. A non-numeric value throws out of the method, so the
			// remaining settings and loadSmartConfig are not applied.
			mgrConfig.setBannerEventVersion( Integer.parseInt( remoteConfig.getString("bannerEventVersion") ) );
			mgrConfig.setBannerEventDownloadPath( remoteConfig.getString("bannerEventDownloadPath") );

			if ( hasNewVersion )
				BannerEventManager.Companion.getInstance().updateBannerEvent();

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

			// Fallback map level is 12 when the value is empty or not numeric.
			try{mgrConfig.skyViewMaXMapLevel = Integer.parseInt(remoteConfig.getString("skyViewMaxMapLevel" ));}catch (NumberFormatException x){mgrConfig.skyViewMaXMapLevel = 12;}

			SharedPreferences mPrefs = AtlanSmart.sharedPrefs;
			// With the FbpTestServer preference set, every remote host key below is ignored.
			if (mPrefs.getBoolean("FbpTestServer", false))
			{
				mgrConfig.setServerUrl(mPrefs.getBoolean("FbpTestServer", false));
			}else{
				try {
					String host = remoteConfig.getString("dynamicHost");
					// Each host falls back to a built-in address when the remote value is empty.
					if( !host.equals("") ){
						mgrConfig.setDynamicHost(host);
					}else{
						mgrConfig.setDynamicHost("https://mt-new.trucknav.example");
					}

					host = remoteConfig.getString("fbsHost" );
					if( !host.equals("") ){
						mgrConfig.serviceHost = host;
					}else{
						mgrConfig.serviceHost = "https://navi.trucknav.example/";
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
						mgrConfig.serviceSearchUrl = host;
					}else{
						mgrConfig.serviceSearchUrl = "https://sns.trucknav.example";
					}

					// fbsHost always mirrors serviceHost as resolved above.
					mgrConfig.fbsHost = mgrConfig.serviceHost;

					ServerConfig.setSnsUrl(mgrConfig.serviceSearchUrl);
					mgrConfig.fbsMsgChHost = "https://msgch.trucknav.example:15500/";

				} catch (Exception x){
					// Any exception while resolving hosts switches to setServerUrl(false).
					mgrConfig.setServerUrl(false);
				}
			}

			// Fallback interval is 30000 when the value is empty or not numeric.
			try{mgrConfig.m_nUpdateDriverPositionInterval = Integer.parseInt(remoteConfig.getString("updateDriverPositionInterval"));}catch (NumberFormatException x){mgrConfig.m_nUpdateDriverPositionInterval = 30000;}

			try{AppSettings.Companion.getInstance().setRecommendPriorityFirstSetting(Boolean.parseBoolean(remoteConfig.getString("isRecommendPriorityFirstSetting")));}catch (Exception e){AppSettings.Companion.getInstance().setRecommendPriorityFirstSetting(false);}
			mgrConfig.locationSearchCodeVersion = remoteConfig.getString( "locationSearchCodeVersion" );
			if( mgrConfig.locationSearchCodeVersion.isEmpty() ){
				// An empty remote value falls back to a fixed default code version.
				mgrConfig.locationSearchCodeVersion = "20231127";
			}
			try{mgrConfig.isSignInIdentification = Boolean.parseBoolean(remoteConfig.getString("isSignInIdentification"));} catch (NumberFormatException e){ mgrConfig.isSignInIdentification = false; }

			// Falls back to -1 here, not 0 as in the fields above.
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

			SkyViewManager.Companion.getInstance().setFileExtension(remoteConfig.getString("skyViewFileExtension"));
			SkyViewManager.Companion.getInstance().setMapUrl(  remoteConfig.getString("skyViewMapUrl") );
			SkyViewManager.Companion.getInstance().setVersion(remoteConfig.getString("skyViewVersion"));
			SkyViewManager.Companion.getInstance().setEnabled(  remoteConfig.getBoolean("skyviewOnOff") );

			// Runs after every field above has been assigned.
			loadSmartConfig();
	}


	/**
	 * Appends column 1 of every CateSubCode row to ServerDataHolder names in row order. Returns
	 * true only when at least one row was read.
	 */
	public boolean loadCateSubCodes() {
		int i = 0;
		Cursor c = null;
		try {
			// If database is null, the NullPointerException is discarded by the return in finally,
			// and the method returns false.
			c = this.database.rawQuery( "SELECT * FROM CateSubCode", null );

			// An empty table skips the loop, leaves i at 0, and so returns false.
			if (c.moveToFirst()) {
				i = 0;
				while (c.isAfterLast() == false) {
					// Row k is inserted at index k, ahead of any names already in the list.
					ServerDataHolder.getInstance().names.add( i, c.getString(1) );
					i++;
					c.moveToNext();
				}

				// Nulling the cursor keeps finally from closing it a second time.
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

			// nothing read: drop the entries and report failure, even when an error is pending
			if(i == 0) {
				ServerDataHolder.getInstance().entries.clear();
				return false;
			}
		}

		return true;
	}


}
