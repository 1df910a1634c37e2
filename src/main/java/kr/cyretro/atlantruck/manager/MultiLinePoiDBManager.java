/*
 * Keeps a local POI SQLite file in the map directory matched to a server version number set
 * beforehand through setServerDBVersion. checkAndDownloadDb starts a background version check if
 * the file exists, or a download if it does not. The check reads the local version; when that is
 * older or the file cannot be read, it deletes the file and downloads a zip. The download runs
 * through Retrofit, and a second background task writes the zip to disk, extracts the database
 * from it and deletes the zip. Results are only logged.
 */
package kr.cyretro.atlantruck.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.config.AppPaths;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

import network.ApiClientFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiLinePoiDBManager {

	private static final String TAG = "MultiLinePoiDBManager";
	private static final int MODE_CHECK_VERSION = 1;
	private static final int MODE_DOWNLOAD = 2;

	/**
	 * Database name inside the map directory, also passed to ZipExtractor together with the zip
	 * name.
	 */
	private final String dbFileName 	= "ML_POI.db";
	/**
	 * Set by downloadDb and read later by ZipDownloadTask, so it names the most recent download.
	 */
	private String zipFileName = "";
	private static int serverDBVersion;

	public MultiLinePoiDBManager() {
	}

	private void deleteFile(String fileName) {
		if (!"".equals(fileName)) {
			try {
				File filePath = new File(AppPaths.mapDir + fileName);
				if (filePath.exists()) {
					filePath.delete();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setServerDBVersion(int version) {
		serverDBVersion = version;
	}

	public void checkAndDownloadDb() {
		// Zero means no server version has been set, so nothing is checked or downloaded.
		if (serverDBVersion == 0) {
			DebugLog.logTagged(TAG, "serverDBVersion : " + serverDBVersion);
			return;
		}
		try {
			File mlFile = new File(AppPaths.mapDir + dbFileName);
			DbCheckTask task = new DbCheckTask();
			int mode = MODE_CHECK_VERSION;
			if (mlFile.exists()) {
				DebugLog.logTagged(TAG, "mlFile Exists");
			} else {
				mode = MODE_DOWNLOAD;
				DebugLog.logTagged(TAG, "mlFile Not Found!!!");
			}
			task.execute(mode);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	private class DbCheckTask extends AsyncTask<Integer, Integer, Boolean> {
		private final String zipPrefix  = "ML_POI_";
		private final String zipSuffix  = ".zip";
		PoiDbHelper dbHelper 	= null;
		private int mode 		= MODE_CHECK_VERSION;
		SQLiteDatabase database = null;

		@Override
		protected Boolean doInBackground(Integer... params) {
			// A missing or null mode argument ends the task with false before anything is touched.
			try { mode = params[0].intValue(); } catch (Exception e) { e.printStackTrace(); return false; }
			if (mode == MODE_CHECK_VERSION) {
				int mlLocalDBVersion = 0;

				if (openDatabase()) {
					Cursor cursor = null;
					try {
						String sql = "SELECT VERSION FROM TB_VERSION;";
						cursor = database.rawQuery(sql, null);
						// An empty TB_VERSION table falls through to false without downloading.
						if (cursor.moveToNext()) {
							mlLocalDBVersion = cursor.getInt(0);
							DebugLog.logTagged(TAG, "mlLocalDBVersion : " + mlLocalDBVersion + ", serverDBVersion : " + serverDBVersion);
							// Example: server 7 over local 5 closes the helper, deletes the file
							// and fetches ML_POI_7.zip; an equal or newer local version returns
							// true.
							if (serverDBVersion > mlLocalDBVersion) {
								cursor.close();
								dbHelper.close();
								deleteFile(dbFileName);
								downloadDb();
							} else {
								return true;
							}
						}
					} catch (Exception e) {
						// Any query failure, such as a missing TB_VERSION table, is handled like a
						// stale file: delete and download.
						e.printStackTrace();
						if (cursor != null)
							cursor.close();
						if (dbHelper != null)
							dbHelper.close();
						deleteFile(dbFileName);
						downloadDb();
					} finally {
						if (cursor != null)
							cursor.close();
						if (dbHelper != null)
							dbHelper.close();
					}
				} else {
					DebugLog.logTagged(TAG, "DB 오픈실패. 파일삭제. 다운로드");
					try {
						deleteFile(dbFileName);
						downloadDb();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (mode == MODE_DOWNLOAD) {
				downloadDb();
			}
			// False also covers the cases that started a download, whose outcome ZipDownloadTask
			// logs separately.
			return false;
		}
		@Override
		protected void onPostExecute(Boolean result) { DebugLog.logTagged(TAG, "result : " + result); }

		private boolean openDatabase() {
			try {
				if (dbHelper == null) {
					String sDBPath = AppPaths.mapDir + dbFileName;
					// Version 1 with empty onCreate and onUpgrade, so the helper only opens the
					// file as it is and never builds a schema.
					dbHelper = new PoiDbHelper(AtlanSmart.appContext, sDBPath, null, 1);
				}
				database = dbHelper.getReadableDatabase();
				return true;
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		private void downloadDb() {
			try {
				// Builds the zip name from the server version, for example ML_POI_7.zip, and the
				// same name is the request path.
				zipFileName = zipPrefix + serverDBVersion + zipSuffix;
				DebugLog.logTagged(TAG, "RetrofitService.url : " + MgrConfig.getInstance().multiLangServer + zipFileName);
				Call<ResponseBody> call = ApiClientFactory.create(MgrConfig.getInstance().multiLangServer).downloadFile(zipFileName);
				call.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						// Only a successful response with a body starts the write and extract
						// task; failures are only logged and nothing retries.
						if (response.isSuccessful() && response.body() != null) {
							try {
								ZipDownloadTask task = new ZipDownloadTask(MultiLinePoiDBManager.this);
								task.execute(response.body());
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							DebugLog.logDebugTagged(TAG, "download onResponse Failed");
						}
					}
					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						DebugLog.logDebugTagged(TAG, "download onFailure");
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private class PoiDbHelper extends SQLiteOpenHelper {
			private PoiDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
				super(context, name, factory, version);
			}
			@Override
			public void onCreate(SQLiteDatabase db) { }
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
		}
	}

	/**
	 * Static, so it holds the manager in a field to reach zipFileName and deleteFile.
	 */
	private static class ZipDownloadTask extends AsyncTask<ResponseBody, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(ResponseBody... params) {
			InputStream inputStream = null;
			FileOutputStream fos 	= null;
			boolean isSuccess = false;
			try {
				inputStream = params[0].byteStream();
			} catch (Exception e) { e.printStackTrace(); return false; }
			try {
				// The zip is written under the map directory in 1024-byte chunks until read
				// returns -1.
				String sZipPath = AppPaths.mapDir + manager.zipFileName;
				fos = new FileOutputStream(sZipPath);
				int read;
				byte[] data = new byte[1024];
				while ((read = inputStream.read(data)) != -1) {
					fos.write(data, 0, read);
				}
				ZipExtractor zipExtractor = new ZipExtractor(manager.dbFileName, manager.zipFileName, AppPaths.mapDir);
				zipExtractor.extract();
				// Success only when both the copy and the extraction finish without throwing.
				isSuccess =  true;
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			// The zip is deleted whether or not extraction succeeded.
			try { manager.deleteFile(manager.zipFileName); } catch (Exception e) { e.printStackTrace(); }
			if (inputStream != null) {
				try { inputStream.close(); }
				catch (IOException e) { e.printStackTrace(); }
			}
			if (fos != null) {
				try { fos.close(); }
				catch (IOException e) { e.printStackTrace(); }
			}
			return isSuccess;
		}
		@Override
		protected void onPostExecute(Boolean result) { DebugLog.logTagged(TAG, "result : " + result); }

		private MultiLinePoiDBManager manager;
		private ZipDownloadTask(MultiLinePoiDBManager manager) { this.manager = manager; }
	}
}
