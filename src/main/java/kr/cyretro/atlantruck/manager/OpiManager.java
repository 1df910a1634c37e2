/*
 * Keeps a local database of OPI records and their prices in step with version strings published by
 * a server. fetchVersionInfo reads the current versions, picking which JSON fields to use from the
 * KEY_MAP_OIL_INFO preference, and refreshAll compares them with the versions stored in default
 * SharedPreferences, starting a zip download for each data set that needs one. Each download
 * handles its response on a new thread: the body is written under AppPaths.rootCopy, extracted,
 * read as text, parsed with Gson and written to OpiDatabase, and only then is the new version
 * stored. The opiUpdated and priceUpdated flags, shared across these threads, decide isReady and
 * when opiDownloadTime is stamped, while opiDownloading and priceDownloading stop a second request
 * of the same kind while one is pending.
 */
package kr.cyretro.atlantruck.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.config.AppPaths;

import gsondata.Opi;
import gsondata.OpiPrice;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.GregorianCalendar;
import java.util.Locale;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.ZipExtractor;

import network.ApiClientFactory;
import network.AtlanApi;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpiManager {
    public static final String LOG_TAG = "opi";

    /**
     * Holds the stored version strings and DB_VERSION_KEY; opiDownloadTime and KEY_MAP_OIL_INFO
     * are read and written through AtlanSmart.sharedPrefs instead.
     */
    private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AtlanSmart.appContext);
    /**
     * Both keys hold the version string last written into the database; an empty value means
     * nothing is loaded and forces a download on the next refresh.
     */
    private static final String UPDATE_TIME_OPI_KEY = "updateTime_opi";
    private static final String UPDATE_TIME_PRICE_KEY = "updateTime_price";

    public static final String DB_VERSION_KEY = "db_version";
    /**
     * Compared with the number stored under DB_VERSION_KEY at construction; a different number
     * deletes opi.db and clears both stored versions, so raising this constant forces a full
     * reload.
     */
    private static final int DB_VERSION = 3;

    /**
     * Set from the latest server response; they stay empty until fetchVersionInfo succeeds, and
     * the download methods return early while their version is empty.
     */
    private String opiVersion = "";
    private String priceVersion = "";

    private String evVersion = "";

    private OpiDatabase opiDb;
    /**
     * Last parsed payloads, kept after being written to the database.
     */
    private Opi opiData;
    private OpiPrice priceData;

    /**
     * Set before a request is enqueued and cleared when the request fails, the response is
     * unsuccessful, or the worker thread finishes.
     */
    private boolean opiDownloading;
    private boolean priceDownloading;

    private boolean opiLoaded = false;
    /**
     * Start true; the constructor makes them false through resetUpdateFlags when local data is
     * missing or stale, and each becomes true again once its version is found stored or is
     * downloaded.
     */
    private boolean opiUpdated = true;
    private boolean priceUpdated = true;

    private static OpiManager instance;

    public static OpiManager getInstance() {
        if (instance == null) {
            synchronized (OpiManager.class) { //멀티 쓰레드 환경에서 두 스레드가 동시에 접근하는 것을 방지
                if (instance == null) {
                    instance = new OpiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marks both data sets as not current, so isReady returns false until both are confirmed, and
     * zeroes opiDownloadTime.
     */
    private void resetUpdateFlags() {
        opiUpdated = false;
        priceUpdated = false;
        AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", 0).apply();
    }

    /**
     * Returns the stored string, or "" when the key is absent; SharedPreferences.getString throws
     * ClassCastException when the key holds a non-String value, in which case the key is removed
     * and the second read yields "".
     */
    private String readStoredVersion(String key) {
        String result;
        try {
            result = prefs.getString(key, "");
        } catch (Exception cce) {
            prefs.edit().remove(key).apply();
            result = prefs.getString(key, "");
        } finally { //예외 발생 여부와 관계없이 저장된 값을 로그로 남김
            DebugLog.logDebugTagged(LOG_TAG, "APP : key = " + key + ",    Version = " + prefs.getString(key, ""));
        }
        return result;
    }

    /**
     * Removes each non-digit character, e.g. "ab12c34" becomes "1234".
     */
    private String digitsOnly(String src) {
        return src.replaceAll("[^0-9]", "");
    }

    private void saveVersion(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Nullable
    private String unzipAndRead(String zipFileName, InputStream inputStream) {
        String result = null;
        String unzippedName = "";

        FileOutputStream fos = null;
        BufferedReader br = null;
        try {
            fos = new FileOutputStream(AppPaths.rootCopy + zipFileName);

            // Copies the stream to disk in 1024-byte chunks until read returns -1 at end of
            // stream.
            int len = 0;
            byte[] buf = new byte[1024];
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            //unzip
            unzippedName = new ZipExtractor(zipFileName, AppPaths.rootCopy).extract();
            File unzippedFile = new File(AppPaths.rootCopy + unzippedName);

            br = new BufferedReader(new InputStreamReader(new FileInputStream(unzippedFile), "UTF8"));
            // Lines are appended without separators, so line breaks are dropped from the result;
            // JSON content parses the same either way.
            StringBuffer sb = new StringBuffer();
            String str = null;
            while ((str = br.readLine()) != null)
                sb.append(str);

            result = sb.toString();

        } catch (Exception e) {
            result = null;
            e.printStackTrace();
            DebugLog.logDebugTagged(LOG_TAG, "readAndUnzip :: " + e.toString());
        } finally {
            // Runs on success and failure; unzippedName is still "" if extraction never completed,
            // so only the zip is removed in that case.
            deleteFiles(zipFileName, unzippedName);
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                DebugLog.logDebugTagged(LOG_TAG, "readAndUnzip :: " + e.toString());
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                DebugLog.logDebugTagged(LOG_TAG, "readAndUnzip :: " + e.toString());
            }
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                DebugLog.logDebugTagged(LOG_TAG, "readAndUnzip :: " + e.toString());
            }
        }
        return result;
    }

    /**
     * Resets stored versions in three cases: opi.db is missing, its stored schema number differs
     * from DB_VERSION, or it exists with no OPI rows.
     */
    public OpiManager() {
        File file = new File(AppPaths.userDataDir + "opi.db");
        // With no database file, both stored versions are cleared, so the next refresh downloads
        // both sets.
        if (!file.exists()) {
            saveVersion(UPDATE_TIME_OPI_KEY, "");
            saveVersion(UPDATE_TIME_PRICE_KEY, "");
            prefs.edit().putInt(DB_VERSION_KEY, DB_VERSION).apply();
            DebugLog.logDebugTagged(LOG_TAG, "db가 없어 OPI 버전 초기화");
            resetUpdateFlags();
        } else {
            // getInt returns 0 when the key was never written, which never matches DB_VERSION, so
            // an unmarked install is treated as a schema change.
            if (prefs.getInt(DB_VERSION_KEY, 0) != DB_VERSION) {
                File db_file = new File(AppPaths.userDataDir + "opi.db");
                if (db_file.exists()) {
                    db_file.delete();
                    DebugLog.logDebugTagged(LOG_TAG, "DB_VERSION 변경으로 기존 DB 삭제");
                }
                DebugLog.logDebugTagged(LOG_TAG, "DB_VERSION 변경으로 버전 초기화");
                saveVersion(UPDATE_TIME_OPI_KEY, "");
                saveVersion(UPDATE_TIME_PRICE_KEY, "");
                prefs.edit().putInt(DB_VERSION_KEY, DB_VERSION).apply();
                resetUpdateFlags();
            }
        }
        // 방어코드
        opiDb = OpiDatabase.getInstance();
        // File.exists checks the disk again, so after the delete above this is false and the
        // row-count check is skipped; otherwise an empty OPI table marks the data not ready.
        if (file.exists()) {
            if (opiDb.getOpiRowCount() == 0) {
                resetUpdateFlags();
            }
        }

    }

    public OpiDatabase getOpiDatabase() {
        return opiDb;
    }

    /**
     * 서버에서 버전 정보를 읽어온다. 보관된 OPI 자료와 버전 정보 결과를 비교해서, 이번 결과가 더 최신이면 downloadOpi()와 downloadPrice()를 각각 호출한다.
     */
    public void fetchVersionInfo() {
        // With opiFlag off no request is made, and isReady also reports false.
        if (!MgrConfig.getInstance().opiFlag)
            return;
        AtlanApi api = ApiClientFactory.create(MgrConfig.getInstance().opiURL);
        // The call passes dcsAuthNum along with fixed arguments to the server at opiURL.
        Call<ResponseBody> call = api.searchType(String.valueOf(28), 8, MgrConfig.getInstance().dcsAuthNum);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DebugLog.logDebugTagged(LOG_TAG, t.toString());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String versionResult = response.body().string();
                        JSONObject json = new JSONObject(versionResult);

                        // KEY_MAP_OIL_INFO defaults to true, which selects link2 and prc2; false
                        // selects link and prc. JSONObject.get throws JSONException for a missing
                        // key, which the catch below logs, leaving nothing refreshed.
                        if (AtlanSmart.sharedPrefs.getBoolean("KEY_MAP_OIL_INFO", true)) {
                            opiVersion = json.get("link2").toString();
                        } else {
                            opiVersion = json.get("link").toString();
                        }

                        if (AtlanSmart.sharedPrefs.getBoolean("KEY_MAP_OIL_INFO", true)) {
                            priceVersion = json.get("prc2").toString();
                        } else {
                            priceVersion = json.get("prc").toString();
                        }

                        // evVersion is only checked for emptiness below and is not used for any
                        // download.
                        evVersion = json.get("ecarexp").toString();

                        DebugLog.logDebugTagged(LOG_TAG, "서버 응답 opiVersion = [ " + opiVersion + " ]");
                        DebugLog.logDebugTagged(LOG_TAG, "서버 응답 priceVersion = [ " + priceVersion + " ]");
                        DebugLog.logDebugTagged(LOG_TAG, "서버 응답 evVersion = [ " + evVersion + " ]");

                        // Any empty version stops here, before refreshAll, so stored versions and
                        // flags stay as they were.
                        if (opiVersion.equals("") || priceVersion.equals("") || evVersion.equals("")) {
                            return;
                        }

                        // Retrofit on Android delivers this callback on the main thread, so
                        // refreshAll and its checks run there while the downloads move their heavy
                        // work to new threads.
                        refreshAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.logDebugTagged(LOG_TAG, "실패 :: " + e.toString());
                    }
                } else {
                    DebugLog.logDebugTagged(LOG_TAG, "버전 응답 없음");
                }
            }
        });
    }

    /**
     * True only when the feature is on and both data sets are confirmed current.
     */
    public boolean isReady() {
        return (MgrConfig.getInstance().opiFlag && opiUpdated && priceUpdated);
    }

    /**
     * Checks OPI before price; the state pushed to MgrConfig here reflects only versions found
     * already stored, and each download thread pushes the state again when it finishes.
     */
    public void refreshAll() {
        if (isOpiUpdateNeeded()) {
            downloadOpi();
        }
        if (isPriceUpdateNeeded()) {
            // Both price methods fetch the same file; downloadPriceWithCount additionally sets
            // downlodedByteCount.
            if (AtlanSmart.sharedPrefs.getBoolean("KEY_MAP_OIL_INFO", true)) {
                downloadPriceWithCount();
            } else {
                downloadPrice();
            }
        }
        MgrConfig.getInstance().SetOPIDrawOnNationalMap();
        MgrConfig.getInstance().SyncOPIReadyState(isReady());
    }

    /**
     * No download only when a non-empty stored version equals the server's string exactly; any
     * other difference, including a server version that sorts lower, triggers one. When both sets
     * are current this also stamps opiDownloadTime.
     */
    private boolean isOpiUpdateNeeded() {
        if (!readStoredVersion(UPDATE_TIME_OPI_KEY).equals("") && opiVersion.equals(readStoredVersion(UPDATE_TIME_OPI_KEY))) {
            DebugLog.logDebugTagged(LOG_TAG, "OPI 업데이트 필요없음");
            opiUpdated = true;
            if (priceUpdated) {
                // getTimeInMillis of a new calendar is the current epoch time in milliseconds, so
                // the locale does not change the stored value.
                Long currTime = (new GregorianCalendar(Locale.KOREA)).getTimeInMillis();
                AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", currTime).apply();
            }
            return false;
        }
        DebugLog.logDebugTagged(LOG_TAG, "opi [" + opiVersion + "] 업데이트를 요청합니다. = ");
        return true;
    }

    /**
     * Downloads when nothing is stored, or when the strings differ and isNewerPrice finds a larger
     * leading number; differing strings with the same first eight digits are treated as current.
     * Because OPI is checked first, this call stamps opiDownloadTime when both sets are found
     * current.
     */
    private boolean isPriceUpdateNeeded() {
        String storedPriceVersion = readStoredVersion(UPDATE_TIME_PRICE_KEY);
        if (storedPriceVersion.equals("") || (!priceVersion.equals(storedPriceVersion) && isNewerPrice(storedPriceVersion))) {
            DebugLog.logDebugTagged(LOG_TAG, "Price [" + priceVersion + "] 업데이트를 요청합니다. = " + priceVersion);
            return true;
        }
        DebugLog.logDebugTagged(LOG_TAG, "PRICE 업데이트 필요없음");
        priceUpdated = true;
        if (opiUpdated) {
            Long currTime = (new GregorianCalendar(Locale.KOREA)).getTimeInMillis();
            AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", currTime).apply();
        }
        return false;
    }

    /**
     * Compares the first eight digits of each version as integers, e.g. stored digits beginning
     * 12345678 and server digits beginning 12345679 give true. Eight digits fit in an int, and a
     * version with fewer than eight digits makes substring throw, which is caught and yields
     * false.
     */
    boolean isNewerPrice(String storedPriceVersion) {
        if (storedPriceVersion == null || storedPriceVersion.equals(""))
            return false;
        try {
            int storedDate = Integer.parseInt(digitsOnly(storedPriceVersion).substring(0, 8));
            int newDate = Integer.parseInt(digitsOnly(priceVersion).substring(0, 8));
            if (newDate > storedDate)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty names are skipped, so the rootCopy directory itself is never passed to delete.
     */
    private void deleteFiles(String zipFileName, String unzippedName) {
        if (!zipFileName.equals("")) {
            File zipFile = new File(AppPaths.rootCopy + zipFileName);
            if (zipFile.exists()) {
                zipFile.delete();
            }
        }
        if (!unzippedName.equals("")) {
            File unzippedFile = new File(AppPaths.rootCopy + unzippedName);
            if (unzippedFile.exists()) {
                unzippedFile.delete();
            }
        }
    }

    /**
     * Byte length of the two request path pieces, e.g. a version "ab1234cd" gives the four digits
     * "1234" (4 bytes) plus the 8-byte version, so 12.
     */
    int downlodedByteCount = 0;

    /**
     * The request path is the first four digits of the version followed by the full version, so
     * opiVersion must contain at least four digits.
     */
    private void downloadOpi() {
        if (opiDownloading || opiVersion.equals(""))
            return;
        opiDownloading = true;
        // Captured so the file name and the saved version match the version actually requested,
        // even if fetchVersionInfo replaces opiVersion before the response arrives.
        final String requestedVersion = opiVersion;
        AtlanApi api = ApiClientFactory.create(MgrConfig.getInstance().directCDNDownloadURL);
        downlodedByteCount = digitsOnly(opiVersion).substring(0, 4).getBytes().length + opiVersion.getBytes().length; // 요청 경로 문자열의 바이트 수

        Call<ResponseBody> call = api.downloadUploadedZip(digitsOnly(opiVersion).substring(0, 4), opiVersion);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Extraction, parsing and database writes run on a new thread so they stay off the
                // callback thread.
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                String result = unzipAndRead(requestedVersion, response.body().byteStream());
                                // The return still runs the finally block, which clears
                                // opiDownloading and resyncs MgrConfig, while opiUpdated keeps its
                                // earlier value.
                                if (result == null)
                                    return;
                                Gson gson = new Gson();
                                opiData = gson.fromJson(result, Opi.class);
                                opiDb.setOpiTable(opiData);
                                // The version is saved only after setOpiTable succeeds, so an
                                // exception there leaves the old version stored and the next
                                // refresh retries.
                                saveVersion(UPDATE_TIME_OPI_KEY, requestedVersion);
                                opiUpdated = true;
                                // opiDownloadTime is stamped only when both data sets are current.
                                if (priceUpdated) {
                                    Long currTime = (new GregorianCalendar(Locale.KOREA)).getTimeInMillis();
                                    AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", currTime).apply();
                                }
                                DebugLog.logDebugTagged(LOG_TAG, "downloadOpi :: [ " + opiVersion + " ] 다운로드 완료");
                            } catch (Exception e) {
                                e.printStackTrace();
                                DebugLog.logDebugTagged(LOG_TAG, e.toString());
                            } finally {
                                opiDownloading = false;
                                MgrConfig.getInstance().SetOPIDrawOnNationalMap();
                                MgrConfig.getInstance().SyncOPIReadyState(isReady());

                                // unzipAndRead has already closed this stream; closing it again is
                                // wrapped so any exception is ignored.
                                if (response.body().byteStream() != null) {
                                    try {
                                        response.body().byteStream().close();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                        } else {
                            // An unsuccessful HTTP response clears the flag but does not resync
                            // MgrConfig.
                            opiDownloading = false;
                            DebugLog.logDebugTagged(LOG_TAG, "downloadOpi ::  실패");
                        }
                    }
                };
                t.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DebugLog.logDebugTagged(LOG_TAG, t.toString());
                opiDownloading = false;
            }
        });
    }

    /**
     * Follows the same steps as downloadOpi for the price file, but reads the priceVersion field
     * at the time the worker runs for both the local file name and the saved version, rather than
     * capturing it when the request is made.
     */
    private void downloadPrice() {
        if (priceDownloading || priceVersion.equals(""))
            return;
        priceDownloading = true;
        AtlanApi api = ApiClientFactory.create(MgrConfig.getInstance().directCDNDownloadURL);

        Call<ResponseBody> call = api.downloadUploadedZip(digitsOnly(priceVersion).substring(0, 4), priceVersion);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                String priceResult = unzipAndRead(priceVersion, response.body().byteStream());
                                if (priceResult == null)
                                    return;
                                Gson priceGson = new Gson();
                                priceData = priceGson.fromJson(priceResult, OpiPrice.class);
                                opiDb.setOpiPriceTable(priceData);
                                // Saved only after setOpiPriceTable succeeds, so a failed write
                                // leaves the old version and the next refresh retries.
                                saveVersion(UPDATE_TIME_PRICE_KEY, priceVersion);
                                priceUpdated = true;
                                if (opiUpdated) {
                                    Long currTime = (new GregorianCalendar(Locale.KOREA)).getTimeInMillis();
                                    AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", currTime).apply();
                                }
                                DebugLog.logDebugTagged(LOG_TAG, "downloadOpiPrice :: [ " + priceVersion + " ] 다운로드 완료");
                            } catch (Exception e) {
                                e.printStackTrace();
                                DebugLog.logDebugTagged(LOG_TAG, e.toString());
                            } finally {
                                priceDownloading = false;
                                MgrConfig.getInstance().SetOPIDrawOnNationalMap();
                                MgrConfig.getInstance().SyncOPIReadyState(isReady());

                                if (response.body().byteStream() != null) {
                                    try {
                                        response.body().byteStream().close();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                        } else {
                            priceDownloading = false;
                            DebugLog.logDebugTagged(LOG_TAG, "downloadOpiPrice ::  실패");
                        }
                    }
                };
                t.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DebugLog.logDebugTagged(LOG_TAG, t.toString());
                priceDownloading = false;
            }
        });
    }

    /**
     * Fetches the same price file as downloadPrice and also records downlodedByteCount; both price
     * methods share priceDownloading, so at most one price request of either kind is pending.
     */
    private void downloadPriceWithCount() {
        if (priceDownloading || priceVersion.equals(""))
            return;
        priceDownloading = true;
        AtlanApi api = ApiClientFactory.create(MgrConfig.getInstance().directCDNDownloadURL);
        Call<ResponseBody> call = api.downloadUploadedZip(digitsOnly(priceVersion).substring(0, 4), priceVersion);

        // Same calculation as in downloadOpi, using priceVersion; it needs at least four digits in
        // the version, as does the request built just above.
        downlodedByteCount = digitsOnly(priceVersion).substring(0, 4).getBytes().length + priceVersion.getBytes().length; // 요청 경로 문자열의 바이트 수

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                // The field priceVersion, read when the worker runs, names the
                                // local zip here and is the value saved below.
                                String priceResult = unzipAndRead(priceVersion, response.body().byteStream());
                                if (priceResult == null)
                                    return;
                                Gson priceGson = new Gson();
                                priceData = priceGson.fromJson(priceResult, OpiPrice.class);
                                opiDb.setOpiPriceTable(priceData);
                                saveVersion(UPDATE_TIME_PRICE_KEY, priceVersion);
                                priceUpdated = true;
                                // As in the other download paths, the timestamp needs both flags
                                // set, so a price update finishing before OPI leaves
                                // opiDownloadTime unchanged.
                                if (opiUpdated) {
                                    Long currTime = (new GregorianCalendar(Locale.KOREA)).getTimeInMillis();
                                    AtlanSmart.sharedPrefs.edit().putLong("opiDownloadTime", currTime).apply();
                                }
                                DebugLog.logDebugTagged(LOG_TAG, "downloadOpiPrice :: " + " 완료");
                            } catch (Exception e) {
                                e.printStackTrace();
                                DebugLog.logDebugTagged(LOG_TAG, e.toString());
                            } finally {
                                priceDownloading = false;
                                MgrConfig.getInstance().SetOPIDrawOnNationalMap();
                                MgrConfig.getInstance().SyncOPIReadyState(isReady());

                                if (response.body().byteStream() != null) {
                                    try {
                                        response.body().byteStream().close();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                        } else {
                            // An unsuccessful response leaves priceUpdated and the stored version
                            // unchanged, so the next refresh requests the file again.
                            priceDownloading = false;
                            DebugLog.logDebugTagged(LOG_TAG, "downloadOpiPrice ::  실패");
                        }
                    }
                };
                t.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DebugLog.logDebugTagged(LOG_TAG, t.toString());
                priceDownloading = false;
            }
        });
    }
}
