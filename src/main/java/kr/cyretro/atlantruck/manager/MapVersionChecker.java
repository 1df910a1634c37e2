/*
 * Downloads a plain-text map version list on a background AsyncTask and reports on the UI thread
 * whether it was stored. The task builds the URL from base plus path and skips lines containing
 * '#'. It joins each remaining group of three whitespace-separated tokens with commas into a
 * JSONArray. It saves that array in shared preferences under KEY_MAPVERSION and tells MgrConfig to
 * reload it before the callback learns the outcome.
 */
package kr.cyretro.atlantruck.manager;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.StringTokenizer;

import kr.cyretro.atlantruck.AppDelegate;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import org.json.JSONArray;

public class MapVersionChecker {
    public void checkMapVersion(String base, String path, VersionCheckCallback callback) {
        // Each call builds and runs a fresh task, because an AsyncTask instance can be executed
        // only once.
        new MapVersionTask(base, path, callback).execute();
    }

    /** @noinspection ALL*/
    private static class MapVersionTask extends AsyncTask<String, String, Boolean> {
        private String baseUrl;
        private String path;
        private VersionCheckCallback callback;

        MapVersionTask(String base, String path, VersionCheckCallback callback) {
            this.baseUrl = base;
            this.path = path;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean ret = false;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(baseUrl + path);
                urlConnection = (HttpURLConnection) url.openConnection();
                // A 5-second read or 10-second connect timeout throws, lands in the catch below
                // and reports false.
                urlConnection.setReadTimeout(5000);
                urlConnection.setConnectTimeout(10000);
                urlConnection.setDoInput(true);

                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("connection", "close");

                // Perform the request and check the status code
                urlConnection.connect();
                // Only status 200 is parsed; any other status leaves ret false without touching
                // the stored list.
                if (urlConnection.getResponseCode() == 200) {
                    AppDelegate.getInstance();
                    String from_server = AppDelegate.readStream(urlConnection.getInputStream());

                    Scanner sc = new Scanner(from_server);
                    JSONArray jsonMapVersionList = new JSONArray();
                    while (sc.hasNextLine()) {
                        String line = sc.nextLine();
                        // A '#' anywhere in the line drops the whole line, not just the text after
                        // it.
                        if (!line.contains("#")) {
                            StringTokenizer st = new StringTokenizer(line);
                            while (st.hasMoreTokens()) {
                                // Tokens are consumed three at a time, e.g. the line "A 12 34"
                                // becomes the entry "A,12,34". A line whose token count is not a
                                // multiple of three throws NoSuchElementException, which fails the
                                // whole check.
                                jsonMapVersionList.put(st.nextToken() + "," + st.nextToken() + "," + st.nextToken());
                            }
                        }
                    }

                    // A body with no usable lines stores nothing and reports failure, so an
                    // earlier saved list is kept.
                    if (jsonMapVersionList.length() > 0) {
                        AtlanSmart.sharedPrefs.edit().putString("KEY_MAPVERSION", jsonMapVersionList.toString()).apply();
                        MgrConfig.getInstance().setMapversion();
                        ret = true;
                    }
                }
            } catch (Exception e) {
                // Any exception, from networking, parsing or the preference write, is reported as
                // failure.
                ret = false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // AsyncTask runs this on the UI thread with the value returned by doInBackground.
            callback.onVersionChecked(result);
            super.onPostExecute(result);
        }
    }

    /**
     * success is true only when at least one entry was stored and MgrConfig was told to reload it.
     */
    public interface VersionCheckCallback {
        void onVersionChecked(boolean success);
    }


}
