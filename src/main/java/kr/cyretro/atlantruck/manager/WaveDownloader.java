/*
 * Downloads a zipped voice bundle over HTTP, unpacks it and remembers which version is installed.
 * download first deletes destDir, then DownloaderTask fetches baseUrl plus fileName into destDir
 * on a background thread and unzips and deletes it there through StorageUtils. Only on success
 * does onPostExecute store remote config's waveVersion under KEY_WAVE_VERSION; the listener is
 * then told the outcome, and isUpdateNeeded compares against that stored number.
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

public class WaveDownloader {

    public interface DownloadListener{
        void onFinished(boolean isSuccess);
    }

    public boolean isUpdateNeeded(int newVersion){
        // Example: stored 3 and new 4 give true, stored 4 and new 4 give false; with nothing
        // stored the default 0 makes any positive version count as newer.
        return AtlanSmart.sharedPrefs.getInt("KEY_WAVE_VERSION", 0) < newVersion;
    }

    private static class DownloaderTask extends AsyncTask<String, String, Boolean > {
        private final String baseUrl;
        private final String fileName;
        private final String destDir;
        private final DownloadListener listener;

        public DownloaderTask(String baseUrl, String fileName, String destDir, DownloadListener listener) {
            super();
            this.baseUrl = baseUrl;
            this.fileName = fileName;
            this.destDir = destDir;
            this.listener = listener;
        }

        private static void saveWaveVersion(int waveVersion)
        {
            try {
                AtlanSmart.sharedPrefs.edit().putInt("KEY_WAVE_VERSION", waveVersion).apply();
            } catch (Exception e) {
                // If writing fails the key is removed, so the next check reads 0 again.
                AtlanSmart.sharedPrefs.edit().remove("KEY_WAVE_VERSION").apply();
            }
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // The URL and the target path are plain concatenations, so baseUrl and destDir
                // need their trailing separators.
                URL url = new URL(baseUrl + fileName);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Reads give up after 3 s without data and the connection attempt after 10 s.
                conn.setReadTimeout(3000);
                conn.setConnectTimeout(10000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("connection", "close");
                conn.connect();

                final int responseCode = conn.getResponseCode();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    DebugLog.logDebug("responseCode : " + responseCode);
                    return false;
                }

                int lengthOfFile = conn.getContentLength();
                // Fails when twice the value StorageUtils.getMemoryStatus() reports is below the
                // content length, e.g. 100 against 300; an unknown length of -1 passes whenever
                // that value is not negative.
                if (StorageUtils.getMemoryStatus() * 2L < lengthOfFile) {
                    DebugLog.logDebug("Memory FreeSpace Full !!");
                    return false;
                }

                // The directory is recreated because download() deleted it.
                StorageUtils.makeDirectory(destDir);

                try (InputStream input = new BufferedInputStream(conn.getInputStream());
                     OutputStream output = new FileOutputStream((destDir + fileName))) {
                    byte[] data = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    output.flush();
                }

            } catch (final Exception e) {
                DebugLog.logDebug(e.getMessage());
                return false;
            }
            // Unzipping runs after the streams are closed, and its failure also reports false.
            if(!StorageUtils.unzipAndDelete(fileName, destDir))
                return false;
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if(aBoolean) {
                // The stored version is read from remote config at completion, not passed in with
                // the download.
                saveWaveVersion(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("waveVersion")));
            }
            listener.onFinished(aBoolean);
            super.onPostExecute(aBoolean);
        }
    }

    public void download(String baseUrl, String fileName, String destDir, DownloadListener listener){
        // The old bundle is deleted before the download starts, so it is gone even if the new one
        // fails.
        StorageUtils.deleteRecursively(new File(destDir));
        new DownloaderTask(baseUrl, fileName, destDir, listener).execute();
    }
}
