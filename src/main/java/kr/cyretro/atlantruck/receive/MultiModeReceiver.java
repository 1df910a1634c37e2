/*
 * Handles app-to-app broadcasts for route and order-map requests, TO_ATLAN requests, excel reads
 * and goal sharing. onReceive stores the context and MgrConfig, prepares paths for route requests
 * and starts a RequestTask for each broadcast. The task's background step may re-extract bundled
 * data when the stored data version is older. It then authenticates through handleIntent and
 * requestAuth, which call the auth server and broadcast a REQUEST_RESULT reply, and maps the
 * action and TYPE to a mode code. onPostExecute applies that mode on the main thread through
 * MgrConfig and navigation events.
 */
package kr.cyretro.atlantruck.receive;

import navigation.AppNavigator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

import org.json.JSONObject;

import app.config.AppPaths;

public class MultiModeReceiver extends BroadcastReceiver {
	
	/**
	 * Set on each onReceive and read later on the background thread by needsSwUpdate and
	 * copyAssetsToStorage.
	 */
	Context appContext;

	public static final int MODE_ROUTE = 1;
	public static final int MODE_TO_ATLAN = 2;
	public static final int MODE_ORDERMAP = 3;
	public static final int MODE_READ_EXCEL = 4;
	public static final int MODE_SHARE_GOAL = 5;

	/**
	 * onPostExecute compares the task result against these, and they share the values 1 and 2 with
	 * MODE_ROUTE and MODE_TO_ATLAN.
	 */
	public static final int STATUS_OK = 1;
	public static final int STATUS_FAIL = 2;

	/**
	 * Echoed as PARAM1 in REQUEST_RESULT replies: empty after a successful auth, "004" when the
	 * server answers "N", and "002" for any other answer.
	 */
	public static String lastResultCode = "";
	public static String lastRequestType = "";
	
	/**
	 * Static so the static handleIntent can read it; assigned in onReceive before the task starts.
	 */
	static MgrConfig config;
	
	public final static String RESULT_SUCCESS = "1";
	public final static String RESULT_FAILURE = "0";
	
	private class RequestTask extends AsyncTask<Void, Void, Integer> {
		public Intent intent;
		public Context context;
		AtlanSmart activity;


		RequestTask(Intent inIntent, Context inContext) {
			intent = inIntent;
			context = inContext;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// Stays 0 when nothing matches or an exception is thrown, and onPostExecute has no
			// branch for 0.
			int isOK=0;
			try{
				String requestType = intent.getStringExtra("TYPE");
				// The && order matters: needsSwUpdate runs only for a ROUTE_REQ on BMSG_TO_ATLAN.
				// It must run before copyAssetsToStorage because it sets m_nProgramVersion, the
				// value the copy writes to swversion.txt.
				if ("kr.cyretro.atlantruck.BMSG_TO_ATLAN".equals(intent.getAction()) && "ROUTE_REQ".equals(requestType) && needsSwUpdate())
					copyAssetsToStorage();
				if (handleIntent(MultiModeReceiver.this, intent, context ) == true) {
					if (intent.getAction().equals("kr.cyretro.atlantruck.BMSG_TO_ATLAN")) {
						
						// A switch on a null String throws, so a missing TYPE becomes the empty
						// string and matches no case.
						switch(requestType == null ? "" : requestType){
							case "ROUTE_REQ":
								// With the package stored by handleIntent, this lets the next
								// BMSG_TO_ATLAN from the same package skip the server.
								config.m_ApptoAppExcute = true;		
								config.m_AppAuthSucceed = true;
								isOK=MODE_ROUTE;
								break;

							case "ORDERMAP_REQ" :
								isOK=MODE_ORDERMAP;
								break;

						}
					}
					else if (intent.getAction().equals("kr.cyretro.atlantruck.TO_ATLAN")) {
						isOK = MODE_TO_ATLAN;
					}
				}
				// handleIntent returns false for these two actions without a network call, so they
				// get their mode only here.
				if (intent.getAction().equals("kr.cyretro.atlantruck.READ_EXCEL")) {
					isOK = MODE_READ_EXCEL;
				}
				if (intent.getAction().equals("kr.cyretro.Atlan3D.sharegoal")) {
					isOK = MODE_SHARE_GOAL;
				}
			}
			catch(Exception _ex){
				_ex.printStackTrace();
			}
			return new Integer(isOK);
		}


		@Override
		protected void onPostExecute(Integer taskResult) {
			super.onPostExecute(taskResult) ;
			
			// STATUS_OK equals MODE_ROUTE (1), so this branch handles authenticated ROUTE_REQ
			// results.
			if(taskResult == STATUS_OK){
				String strPackageName = intent.getStringExtra("PACKAGE");
				String strPARAM0 = intent.getStringExtra("Longitude");//경도
				String strPARAM1 = intent.getStringExtra("Latitude");//위도
				String strPARAM2 = intent.getStringExtra("PoiName");
				String strPARAM3 = intent.getStringExtra("Address");
				String strPARAM4 = intent.getStringExtra("PhoneNum");
				boolean usePopup = intent.getBooleanExtra("usePopup", true);
				
				// euc-kr 기준 64바이트 미만이 될 때까지 POI 이름을 줄임
				try{
					// Removes one character at a time; for example, a 70-character ASCII name is
					// cut to 63 characters, the first length under 64 bytes.
					while(strPARAM2 != null && (strPARAM2.getBytes("euc-kr")).length >= 64) {
						strPARAM2 = strPARAM2.substring(0, strPARAM2.length()-1);
					}
				} catch(UnsupportedEncodingException e) {
					DebugLog.logVerbose("strPARAM2 : " + strPARAM2);
				}
				
				
				try{

					MgrConfig.getInstance().m_strAppAuthPackagename = strPackageName;

					// Double.parseDouble throws on a missing or non-numeric coordinate, which
					// leaves the remaining fields unchanged and skips the route call.
					MgrConfig.getInstance().m_ApptoAppSubInfo.destX = Double.parseDouble(strPARAM0);
					MgrConfig.getInstance().m_ApptoAppSubInfo.destY = Double.parseDouble(strPARAM1);
					MgrConfig.getInstance().m_ApptoAppSubInfo.destName = strPARAM2;
					MgrConfig.getInstance().m_ApptoAppSubInfo.destAddress = strPARAM3;
					MgrConfig.getInstance().m_ApptoAppSubInfo.phoneNumber = strPARAM4;
					MgrConfig.getInstance().m_ApptoAppSubInfo.confirmReroute = usePopup;
					// the partner's destination is routed at once (AppToAppRouter reads the request filled in above)
					AppToAppRouter.getInstance().handleAppToAppRoute();
					
				}catch(NumberFormatException ne){
					ne.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if(taskResult == STATUS_FAIL){
				if ("ORDERMAP_REQ".equals(intent.getStringExtra("TYPE")) ) {

					MgrConfig.getInstance().appToAppOrdermap = true;

					// SEARCHOPTION 1 and 2 pick the primary and secondary platform; any other
					// value, including 0 when the extra is absent, is stored as is.
					switch (intent.getIntExtra("SEARCHOPTION",0)){
						default:
							MgrConfig.getInstance().appToAppPlatform = intent.getIntExtra("SEARCHOPTION", 0);
							break;
						case 1:
							MgrConfig.getInstance().appToAppPlatform = FbsManager.Companion.getPrimaryPlatform();
							break;
						case 2:
							MgrConfig.getInstance().appToAppPlatform = FbsManager.Companion.getSecondaryPlatform();
							break;
					}

					AppNavigator.getInstance().handleEvent(120);
					AppNavigator.getInstance().handleEvent(211);
				}
			} else if(taskResult == MODE_ORDERMAP) {

				MgrConfig.getInstance().appToAppOrdermap = true;

				// With no default here, values other than 1 and 2 leave appToAppPlatform
				// unchanged.
				switch (intent.getIntExtra("SEARCHOPTION",0)){
					case 1:
						MgrConfig.getInstance().appToAppPlatform = FbsManager.Companion.getPrimaryPlatform();
						break;
					case 2:
						MgrConfig.getInstance().appToAppPlatform = FbsManager.Companion.getSecondaryPlatform();
						break;
				}

				AppNavigator.getInstance().handleEvent(120);
				AppNavigator.getInstance().handleEvent(211);
			} else if(taskResult == MODE_READ_EXCEL) {
				TspManager.Companion.getInstance().setExcelOpenFlag(true);
			} else if(taskResult == MODE_SHARE_GOAL) {
				MgrConfig.getInstance().m_bDestiShareOpen = true;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity = (AtlanSmart) AtlanSmart.appContext;
		}
	}

	/**
	 * Returns whether a BMSG_TO_ATLAN or TO_ATLAN request is authenticated; other actions get
	 * false with no network call. A BMSG_TO_ATLAN from the package cached by an earlier ROUTE_REQ
	 * returns true with no server call and no reply. Otherwise requestAuth asks the server. On
	 * success a REQUEST_RESULT with PARAM0 "1" is broadcast here; on a refusal requestAuth has
	 * already broadcast PARAM0 "0".
	 */
	static boolean handleIntent(MultiModeReceiver inRecv, Intent intent, Context context ) {
		
		if (intent.getAction().equals("kr.cyretro.atlantruck.BMSG_TO_ATLAN")) {
			String strPackage = intent.getStringExtra("PACKAGE");//패키지명
			if( config.m_AppAuthSucceed && config.m_strAppAuthPackagename.equals(strPackage) ) {
				return true;
			}
			
			// Set before the auth result is known, so it stays true even when authentication
			// fails.
			config.m_appToAppStart = true;	
			
			String requestType = intent.getStringExtra("TYPE");
			if( requestAuth( requestType, strPackage , intent) ) {
				switch(requestType == null ? "" : requestType){
					// Only ROUTE_REQ caches the authenticated package; other types go to the
					// server each time.
					case "ROUTE_REQ":
						config.m_AppAuthSucceed = true;
						config.m_strAppAuthPackagename = strPackage;
						break;
				}

				Intent _intent = new Intent();
				_intent.setAction("kr.cyretro.AtlanSmart.BMSG_FROM_ATLAN");
				_intent.putExtra("TYPE","REQUEST_RESULT");
				_intent.putExtra("PARAM0","1");
				_intent.putExtra("PARAM1", lastResultCode);
				context.sendBroadcast(_intent);
				return true;
			} else {
				// Clearing the flag sends the next request, from any package, back to the server.
				config.m_AppAuthSucceed = false;
				return false;
			}
			
		}
		else if(intent.getAction().equals("kr.cyretro.atlantruck.TO_ATLAN")) {
			String strType = intent.getStringExtra("TYPE");
			String strPackage = intent.getStringExtra("PACKAGE");//패키지명
			// TO_ATLAN has no cached shortcut, so each such broadcast calls the server.
			if( requestAuth( strType, strPackage , intent) ) {
				Intent _intent = new Intent();
				_intent.setAction("kr.cyretro.atlantruck.BMSG_FROM_ATLAN");
				_intent.putExtra("TYPE","REQUEST_RESULT");
				_intent.putExtra("PARAM0","1");
				_intent.putExtra("PARAM1", lastResultCode);
				context.sendBroadcast(_intent);
				
				return true;
			} else 
				return false;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Copies each file under the db asset folder into rootCopy. After each copy it extracts
	 * Atlan3D.zip there, deletes the zip and writes m_nProgramVersion to swversion.txt for
	 * needsSwUpdate to compare. An exception on one file is swallowed and the loop moves on.
	 */
	private void copyAssetsToStorage(){

		StorageUtils.makeDirectory(AppPaths.userDataDir);
		
		AssetManager assetManager = appContext.getAssets();

		String[] files = null;
		try {
			files = assetManager.list("db");
		} catch (IOException e) {}
		for(int i=0; i<files.length; i++) {
			try {

				InputStream in = assetManager.open("db/"+files[i]);
				OutputStream out = null;
				try {
					StorageUtils.makeDirectory(AppPaths.rootCopy);
					out = new FileOutputStream(AppPaths.rootCopy+files[i]);
					StorageUtils.copyStream(in, out);
					out.flush();
				} finally {
					try {
						in.close();
					} finally {
						if (out != null) out.close();
					}
				}
				
				ZipExtractor ze = new ZipExtractor("Atlan3D.zip", AppPaths.rootCopy );
		        ze.extract();
				File dbfileIndexing = new File(AppPaths.rootCopy+"Atlan3D.zip");
				dbfileIndexing.delete();
				
				//추출로직처리완료후 해당버전을 저장하기위해 파일생성
				Writer output = null;
				
				try {
				    // Written as UTF8, the encoding needsSwUpdate reads it back with; for app
				    // version 1.2.3 the file holds 102003.
				    output = new OutputStreamWriter(new FileOutputStream(AppPaths.rootCopy+"swversion.txt"), "UTF8");
				    output.write(String.valueOf(MgrConfig.getInstance().m_nProgramVersion));		    
				} catch (FileNotFoundException e) {
				    e.printStackTrace();
				} catch (IOException e) {
				    e.printStackTrace();
				} finally {
					if(output != null) {
						try {
							output.flush();
							output.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * First line of swversion.txt, read by needsSwUpdate.
	 */
	String savedVersion;

	
	/**
	 * Sends the AUTH extra to the auth server's /auth/req.json, joins the reply lines and parses
	 * them as JSON. An auth value of "Y" stores authKey and authNo, calls setAuthNo, clears
	 * lastResultCode and returns true. Any other value sets the error code, broadcasts PARAM0 "0"
	 * and finishes the activity. Network, parse or missing-field errors return false with no
	 * broadcast.
	 */
	public static boolean requestAuth(String strType, String strPackage, Intent intent) {
		BufferedReader br = null;
			
		try {
			
			String strAuthKey = intent.getStringExtra("AUTH");
			String strBaseURL = MgrConfig.getInstance().authServerUrl + "/auth/req.json";
			String strRequestURL = strBaseURL + "?authkey=" + strAuthKey + "&privatekey=";
			URL url = new URL( strRequestURL );
			URLConnection con = url.openConnection();
			br = new BufferedReader( new InputStreamReader(con.getInputStream() ) );
			
			StringBuffer sb = new StringBuffer();
			
			while(true) {
				String line = br.readLine();
				if( line == null )
					break;
				else
					sb.append( line );
			}
			JSONObject job = new JSONObject( sb.toString() );
			
			String isComplete = job.getString( "auth" );
			
			if( isComplete.equals( "Y" ) ) {
				MgrConfig.getInstance().authKey = job.getString("authKey");
				MgrConfig.getInstance().dcsAuthNum = job.getString("authNo");
				MgrConfig.getInstance().setAuthNo();
				lastResultCode = "";
				return true;
			}
			else {
				if( isComplete.equals( "N" ) )
					lastResultCode = "004";
				else
					lastResultCode = "002";
				
				Intent intAuthFailed = new Intent();
				intAuthFailed.setAction("kr.cyretro.atlantruck.BMSG_FROM_ATLAN");
				intAuthFailed.putExtra("TYPE", "REQUEST_RESULT");
				intAuthFailed.putExtra("PARAM0","0");
				intAuthFailed.putExtra("PARAM1", lastResultCode );
				AtlanSmart.appContext.sendBroadcast( intAuthFailed );
				AtlanSmart.finishActivity();
				
				
				return false;
			}
			
			
		}catch( Exception e ) {
			e.printStackTrace();
			return false;
		} finally {
			if( br != null ) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns true when bundled data must be re-extracted: swversion.txt is missing, unreadable,
	 * not a number or older than the current version. It also sets m_nProgramVersion from the
	 * package versionName.
	 */
	private boolean needsSwUpdate(){
		String versionName = ""; 
		
		try {
			PackageInfo i = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);

			versionName = i.versionName;

		} catch (PackageManager.NameNotFoundException e) {

		}
		
		
		//저장된 버전이 현재 프로그램 버전보다 낮으면 데이터를 다시 추출
        BufferedReader input = null;
        	
    	try {
    		
    		// Packs major.minor.patch as two, two and three digits: 1.2.3 becomes 0102003, parsed
    		// to 102003. Fewer than three parts or a non-numeric part throws, and the version
    		// becomes 0.
    		StringTokenizer stk = new StringTokenizer(versionName, ".");
    		String strVersionName = String.format("%02d%02d%03d", Integer.parseInt(stk.nextToken()), Integer.parseInt(stk.nextToken()), Integer.parseInt(stk.nextToken()));
    		
    		MgrConfig.getInstance().m_nProgramVersion = Integer.parseInt(strVersionName);
    		
    	}
		catch (Exception e) {
			MgrConfig.getInstance().m_nProgramVersion = 0;
		}
    	
	    File versionTxtFile = new File(AppPaths.rootCopy+"swversion.txt");
	    if( versionTxtFile.exists() ){
	    	
	    	
         try {
             input = new BufferedReader(new InputStreamReader(new FileInputStream(new File(AppPaths.rootCopy+"swversion.txt")), "UTF8"));
             savedVersion = input.readLine();
         } catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         } finally {
             if( input != null ) {
                 try {
                     input.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
             
         }
         
         try{
        	 // Example: a saved 102003 against a current 102004 returns true; an equal or higher
        	 // value returns false. A null or non-numeric saved value throws, so the file is
        	 // deleted and the method returns true.
        	 if(Integer.parseInt(savedVersion) >= MgrConfig.getInstance().m_nProgramVersion) {
        		 return false;
        	 }
         }
         catch (Exception e) {
        	 versionTxtFile.delete();
		}
	     
         return true;
         
	     
	    }
	    else{
	    	return true;
	    }
	    
	}
	
	@Override
	public void onReceive(Context inContext, Intent intent) {
		// Both fields must be set before the task starts, since handleIntent and needsSwUpdate
		// read them from the background thread.
		appContext = inContext;		
		config = MgrConfig.getInstance();
		
		if (intent.getAction().equals("kr.cyretro.atlantruck.BMSG_TO_ATLAN")) {
			lastRequestType = intent.getStringExtra("TYPE");
			//AppToApp Service Version 에 따른 업데이트 및 환경 설정
			switch(lastRequestType == null ? "" : lastRequestType){
			case "ROUTE_REQ":
				// Initializes the paths before rootCopy is used below and later by the task.
				AppPaths.initPaths(inContext);

		        File segLocatedFileIsExists = new File(AppPaths.rootCopy+"AtlanSmartGuide.dat");
		        if(segLocatedFileIsExists.exists()) {
		        	segLocatedFileIsExists.delete();
		        }
				
				// the data update check runs in RequestTask.doInBackground
				
				break;
			}
		}
		// Every broadcast starts a task, whatever its action; unmatched actions end with result 0.
		RequestTask task = new RequestTask(intent, inContext);
		task.execute();
	}
}
