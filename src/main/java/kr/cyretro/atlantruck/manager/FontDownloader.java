/*
 * Downloads a font archive over HTTP into a fresh directory and records which font version is
 * installed. downloadFont first clears the destination, then starts an AsyncTask. Its background
 * step fetches uri plus fileName, checks free space, streams the body to destination plus
 * fileName, and hands the file to StorageUtils.unzipAndDelete. On success, onPostExecute stores
 * the remote-config "fontVersion" under KEY_FONT_VERSION, which isFontUpdateNeeded compares
 * against a target. Paths and the URL are joined by plain concatenation, so uri and destination
 * need their trailing separators.
 */
package kr.cyretro.atlantruck.manager;

import android.os.AsyncTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.utils.DebugLog;

public class FontDownloader {
	
	public interface FontDownloadCallback {
		void onFontDownloaded(boolean success);
	}
	
	public FontDownloader() {
	}
	
	/**
	 * The stored version defaults to 0 when never saved: stored 3 with target 4 gives true, and
	 * nothing stored with target 0 gives false.
	 */
	public boolean isFontUpdateNeeded(int targetVersion) {
		int currentVersion = 0;
		currentVersion = AtlanSmart.sharedPrefs.getInt("KEY_FONT_VERSION", 0);
		return currentVersion < targetVersion;
	}

	public void downloadFont(String url, String fileName, String destination, FontDownloadCallback callback) {
		// The delete runs synchronously on the caller's thread before the task is queued, so it
		// happens whatever the download's outcome.
		StorageUtils.deleteRecursively(new File(destination));
		FontDownloadTask fontDownloadTask = new FontDownloadTask(url, fileName, destination, callback);
		// execute passes no params; doInBackground ignores its varargs and uses the constructor
		// fields, and AsyncTask requires execute to be called on the main thread.
		fontDownloadTask.execute();
	}

	private static class FontDownloadTask extends AsyncTask<String, String, Boolean> {
		private final String uri;
		private final String fileName;
		private final String downloadpath;
		private final FontDownloadCallback callback;
		
		public FontDownloadTask(String uri, String fileName, String downloadpath, FontDownloadCallback callback) {
			this.uri = uri;
			this.fileName = fileName;
			this.downloadpath = downloadpath;
			this.callback = callback;
		}
		
		@Override
		protected Boolean doInBackground(final String... params) {
			try {
				URL poiURL = new URL(uri + fileName);
				HttpURLConnection urlConnection = (HttpURLConnection)poiURL.openConnection();
				int nReponseCode = 0;
				// A stalled read fails after 3 s and a connect after 10 s; the exceptions land in
				// the catch below and yield false.
				urlConnection.setReadTimeout(3000);
				urlConnection.setConnectTimeout(10000);
				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("connection", "close");
				urlConnection.connect();
				nReponseCode = urlConnection.getResponseCode();
				// Anything but 200, including redirects, counts as failure.
				if (nReponseCode != HttpURLConnection.HTTP_OK) {
					DebugLog.logDebug("responseCode : " + nReponseCode);
					return false;
				}
				
				// getContentLength gives -1 when the server sends no length, which always passes
				// the space check; the 2L literal makes the product a long.
				int lengthOfFile = urlConnection.getContentLength();
				
				// Require twice the file size in free space before downloading
				if ((StorageUtils.getMemoryStatus() * 2L) < lengthOfFile) {
					DebugLog.logDebug("Memory FreeSpace Full !!");
					return false;
				}
				
				StorageUtils.makeDirectory(downloadpath);
				
				// try-with-resources closes both streams, and the finally disconnects even when
				// the copy throws.
				try (InputStream input = new BufferedInputStream(urlConnection.getInputStream());
					 OutputStream output = new FileOutputStream(downloadpath + fileName)) {
					byte data[] = new byte[1024];
					int count;
					
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
					
					output.flush();
				} finally {
					urlConnection.disconnect();
				}
			} catch (Exception e) {
				DebugLog.logDebug(e.getMessage());
				return false;
			}
			
			// Unzipping sits outside the try, so an exception thrown from it is not caught here.
			boolean result = StorageUtils.unzipAndDelete(fileName, downloadpath);
			if (!result) {
				return false;
			}
			
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// The saved version is read from remote config at completion, not taken from the
				// target passed to isFontUpdateNeeded; parseInt is outside any try.
				saveFontVersion(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("fontVersion")));
			}
			// The callback runs on the main thread for both success and failure, so it must be
			// non-null.
			callback.onFontDownloaded(result);
			super.onPostExecute(result);
		}

		/**
		 * If writing fails, the key is removed so isFontUpdateNeeded then sees 0.
		 */
		private static void saveFontVersion(int version) {
			try {
				AtlanSmart.sharedPrefs.edit().putInt("KEY_FONT_VERSION", version).apply();
			}
			catch (Exception ignored) {
				AtlanSmart.sharedPrefs.edit().remove("KEY_FONT_VERSION").apply();
			}
		}
	}

}
