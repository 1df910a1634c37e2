/*
 * Downloads a list of archive files over HTTP into one directory on a background AsyncTask,
 * unpacks each one through StorageUtils, and stores the new local config version only when every
 * file succeeds. Callers compare versions with isUpdateNeeded and then call downloadFiles, which
 * wipes the target directory before the task starts. The listener hears the outcome on the UI
 * thread, after the version has been saved.
 */
package kr.cyretro.atlantruck.manager;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.StorageUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

public class MapDataDownloader {
    public interface DownloadListener {
        void onFinished(boolean result);
    }

    /**
     * Returns true only when the stored version is strictly lower: a stored 3 with nVersion 4
     * gives true, and equal versions give false.
     */
    public boolean isUpdateNeeded(int nVersion) {
        return MgrConfig.getInstance().getLocalConfigVersion() < nVersion;
    }

    public void downloadFiles(String baseUrl, ArrayList<String> fileNames, String targetDir, int nVersion, DownloadListener listener) {
        // Wiping the directory first keeps files of an older version from mixing with the new set,
        // even if this download later fails.
        StorageUtils.deleteRecursively(new File(targetDir));
        new DownloadTask(baseUrl, fileNames, targetDir, nVersion, listener).execute();
    }

    private static class DownloadTask extends AsyncTask<String, String, Boolean> {
        private final String baseUrl;
        private final ArrayList<String> fileNames;
        private final String targetDir;
        private final DownloadListener listener;
        private final int version;

        DownloadTask(String baseUrl, ArrayList<String> fileNames, String targetDir, int nVersion, DownloadListener listener) {
            this.baseUrl = baseUrl;
            this.fileNames = fileNames;
            this.targetDir = targetDir;
            this.listener = listener;
            this.version = nVersion;
        }

        /**
         * The URL and the output path are plain string concatenations, so baseUrl and targetDir
         * need their trailing separators. Any exception, such as a timeout, returns false and may
         * leave a partial file, which doInBackground then deletes.
         */
        private Boolean downloadFile(String baseUrl, String fileName, String targetDir) {
            try {
                URL url = new URL(baseUrl + fileName);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // The read timeout covers each wait for data, so a stalled transfer fails after 3
                // seconds even though the connect may take up to 10.
                urlConnection.setReadTimeout(3 * 1000);
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.connect();

                int responseCode = urlConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    DebugLog.logDebug("responseCode : " + responseCode);
                    return false;
                } else {

                    int fileLength = urlConnection.getContentLength();

                    // getContentLength returns -1 when the server sends no length, so in that case
                    // this check never stops the download.
                    if ((StorageUtils.getMemoryStatus() * 2) < fileLength) {
                        DebugLog.logDebug("Memory FreeSpace Full !!");
                        return false;

                    }
                    StorageUtils.makeDirectory(targetDir);

                    String outFile = targetDir + fileName;
                    try (InputStream inputstream = new BufferedInputStream(urlConnection.getInputStream());
                         OutputStream result = new FileOutputStream(outFile)) {
                        byte[] data = new byte[1024];
                        int nRead = 0;
                        int nTotalGet = 0;

                        // The progress maximum is the reported length, and each read of up to 1024
                        // bytes updates the bar with the running byte total.
                        AtlanSmart.setMaxProgress(fileLength);
                        AtlanSmart.showProgress(true, 0);

                        while ((nRead = inputstream.read(data)) != -1) {
                            result.write(data, 0, nRead);
                            nTotalGet += nRead;
                            AtlanSmart.showProgress(true, nTotalGet);
                        }
                        result.flush();
                    }
                }
            } catch (Exception ex) {
                DebugLog.logDebug(ex.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isSuccess = true;

            for (int i = 0; i < fileNames.size(); i++) {

                boolean result = downloadFile(baseUrl, fileNames.get(i), targetDir);

                // One failure makes the whole run false, but the loop still goes on with the
                // remaining files.
                if (!result) { // 다운로드 안되었으면 넘김
                    isSuccess = false;
                    StorageUtils.deleteRecursively(new File(targetDir + fileNames.get(i)));
                    continue;
                }

                // zip 파일 풀기
                if (!StorageUtils.unzipAndDelete(fileNames.get(i), targetDir)) {
                    isSuccess = false;
                    StorageUtils.deleteRecursively(new File(targetDir + fileNames.get(i)));
                }
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Because the version is saved only on full success, isUpdateNeeded stays true
                // after any failure, so the next run retries every file.
                MgrConfig.getInstance().setLocalConfigVersion(version);
            }
            listener.onFinished(result);
            super.onPostExecute(result);
        }
    }
}
