package kr.cyretro.atlantruck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.UUID;

import app.config.AppPaths;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.manager.RegionCodeManager;
import kr.cyretro.atlantruck.manager.RegionGungu;
import kr.cyretro.atlantruck.manager.RegionSido;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.RecentVisitManager;
import kr.cyretro.atlantruck.scenario.ScenarioDatabase;

/**
 * Loads app data at startup, builds the device UUID and writes drive-time logs; m_db is opened on
 * first prepareData call and reused.
 */
public class AppDelegate {

	private static final String TAG = "MappersAppDelegate";
	
	private SQLiteDatabase m_db;
	private String getDeviceToken = "";
	
	public boolean bLoadBusy = false;
	public boolean isActiveApplication = true;

	private AesCipher m_cipher = MgrConfig.getInstance().m_cipher;

	/**
	 * The version file holds one byte, and a mismatch rebuilds the directory around it.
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
			
			// The array and buffer are sized from the file length, so an empty file gives
			// zero-length buffers.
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
				// The stored version is the last byte, read as a signed value; an empty file makes
				// this index -1, which throws and forces a rewrite.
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
			// Clearing comes first, so makeDirectory must recreate the path before the write.
			clearDirectory(strPath);
			
			try {
				FileOutputStream out = null;
				
				StorageUtils.makeDirectory(strPath);
				out = new FileOutputStream(strFile);
				// write(int) keeps only the low 8 bits of localVersion.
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
		// Each statement has its own try, so a failed row is skipped and the rest still go in;
		// with no transaction a failure can leave the tables partly filled.
		try {
			m_db.execSQL("DELETE FROM RegionHCodeSido");
			m_db.execSQL("DELETE FROM RegionHCodeGungu");
			m_db.execSQL("DELETE FROM RegionVersion");
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		for(int i = 0; i < RegionCodeManager.getInstance().sidoList.size(); i++) {
			try {
				RegionSido sido = RegionCodeManager.getInstance().sidoList.get(i);
				m_db.execSQL("INSERT INTO RegionHCodeSido VALUES(null, ?, ?, ?, ?);",
						new Object[] { String.valueOf(sido.hCode), String.valueOf(sido.name),
								String.valueOf(sido.shortName), String.valueOf(sido.engName) });
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		for(int i = 0; i < RegionCodeManager.getInstance().gunguList.size(); i++) {
			try {
				RegionGungu gungu = RegionCodeManager.getInstance().gunguList.get(i);
				m_db.execSQL("INSERT INTO RegionHCodeGungu VALUES(null, ?, ?, ?);",
						new Object[] { String.valueOf(gungu.hCode), String.valueOf(gungu.sidoHCode),
								String.valueOf(gungu.name) });
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		try {
			m_db.execSQL("INSERT INTO RegionVersion VALUES(null, ?);",
					new Object[] { String.valueOf(RegionCodeManager.getInstance().version) });
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	public void runInBackground() {
		// The thread is not joined, so this returns before reportUserInfo finishes.
		Thread thread = new Thread(() -> reportUserInfo());
		thread.start();
	}

	public void logDriveTime() {
		// Nothing is logged until a device token is set; the token is also the log file name.
		if(!getDeviceToken.isEmpty()) {
			Date nowTime;
			Date driveTime;
			long nDriveTime = MgrConfig.getInstance().m_stDriveInfo.summary.driveTime;
			if(nDriveTime == 0) {
				nDriveTime = MgrConfig.getInstance().m_stRGServiceData.rgStatus.driveStartTime;
			}
			// the hour digits are written into the pattern, minutes and seconds come from the formatter
			String strDrive = "";
			// Hours become literal digits in the pattern, e.g. 7384 s gives nHour 2 and pattern
			// "02:mm:ss", printed as "02:03:04" in a whole-hour time zone.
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
				// Opened in append mode, so each call adds one "time, distance, drive time" line.
				output = new BufferedWriter(new FileWriter(AppPaths.rootCopy + getDeviceToken, true));
				output.write(strTime + ", " + MgrConfig.getInstance().m_stDriveInfo.summary.distance + ", " + strDriveTime + "\n");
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
	
	public void prepareData() {
		if(m_db == null) {
			m_db = ScenarioDatabase.getInstance().openDatabase();
		}
	
		try{
			File file = new File(AppPaths.storageRoot + ".install");

			// The install marker is seen once: it sets bLoadBusy and is removed.
			if(file.exists()){
				bLoadBusy = true;
				file.delete();
			}

		}catch(Exception e){}
		
		if(AtlanSmart.sharedPrefs.getBoolean("signInState", false) == true) {
			refreshUserData();
		}
		
		// A failed load empties the table so the stored rows are dropped.
		if(loadRecentDestinations() == false) {
			try {
				m_db.execSQL("DELETE FROM RecentDest");
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		if(RecentVisitManager.getInstance().loadRecentVisits() == false) {
			try {
				m_db.execSQL("DELETE FROM recentVisitInfo2");
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		loadSearchHistory();
		
		if(MgrConfig.getInstance().LoadPreferenceData() == false) {
			File f = new File(AppPaths.userDataDir + "AtlanSmartConfig.archive");

			if(f.exists()){
				f.delete();
			}
		}

		clearStaleCategoryCodes();
		clearStaleRegionCodes();

		// This runs after the preference load and the stale-code clearing above; JNI configuration
		// is set last.
		checkSavedUserCode(MgrConfig.getInstance().m_RegionhCode);
		MgrConfig.getInstance().SetJNIConfiguration();
	}

	@SuppressLint("HardwareIds")
	public void createAndroidUuid() {
		try {
			TelephonyManager tm = (TelephonyManager) AtlanSmart.appContext.getSystemService(Context.TELEPHONY_SERVICE);

			String IMSI = "";
			String IMEI;
			try {
				// Concatenation turns a null result into the string "null".
				IMEI = "" + tm.getDeviceId();
				IMSI = "" + tm.getSimSerialNumber();
			} catch (SecurityException | NullPointerException e) {
				IMEI = "";
			}

			String androidId = "" + Settings.Secure.getString(AtlanSmart.appContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// The same three identifiers always give the same UUID.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long)IMEI.hashCode() << 32) | IMSI.hashCode());
			MgrConfig.getInstance().m_AndroidUUID = deviceUuid.toString();

			try {
				// 양방향 암호
				String strEncrypt = MgrConfig.getInstance().m_cipher.encryptCbcPkcs7(MgrConfig.getInstance().m_AndroidUUID);
				// Line breaks are removed so the stored value is one line.
				strEncrypt = strEncrypt.replace("\n", "");
				MgrConfig.getInstance().m_encryptAndroidUUID = strEncrypt;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadFcmUrl() {
		MgrConfig config = MgrConfig.getInstance();

		FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// Without a Remote Config instance m_fcmURL keeps its previous value.
		if(mFirebaseRemoteConfig == null) {
			return;
		}

		String gcmUrl = mFirebaseRemoteConfig.getString("gcmurl");
		config.m_fcmURL = gcmUrl;
	}
}
