/*
 * Fetches weather data from the server and hands it to one registered listener. A singleton
 * created on first use keeps the latest result in weatherInfo. Each request sets weatherInfo to
 * null, prepares coordinates (plain or encrypted, depending on useEncryption) and sends an
 * asynchronous Retrofit call. A successful response with errorCode 0 is stored and the listener is
 * notified. onWeatherLoaded() asks for the detail location, loadWeatherDataForDay() for the route
 * goal on a given day, and failures are only logged, leaving weatherInfo null.
 */
package kr.cyretro.atlantruck.weather;

import android.util.Log;

import app.config.AppPaths;

import gsondata.ResultWeatherInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;

import network.ApiClientFactory;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherManager {

    private static WeatherManager instance = null;

    /**
     * Creates the single instance on the first call, checking for null again inside the class
     * lock.
     */
    public static WeatherManager getInstance() {
        if (instance == null) {
            synchronized (WeatherManager.class) {
                if (instance == null) {
                    instance = new WeatherManager();
                }
            }
        }
        return instance;
    }

    // 날씨 조회 리스너 인터페이스
    public interface WeatherUpdateListener {
        /**
         * Called from the Retrofit callback after weatherInfo has been set to the new result.
         */
        void onWeatherLoaded();
    }

    /**
     * Only one listener is held; setListener() replaces any earlier one.
     */
    public WeatherUpdateListener listener;

    /**
     * Latest result. It is null while a request is in flight and after any failed or rejected
     * response.
     */
    public ResultWeatherInfo weatherInfo = null;
    public boolean busy = false;

    public List<String> keys = new ArrayList<>();

    public Map<String, ResultWeatherInfo> cache = new HashMap<>();

    /**
     * Starts a request for the weather at MgrConfig's detail location; the listener hears back
     * only when a valid result arrives.
     */
    public void onWeatherLoaded() {

        try {

            String latitude = "";
            String longitude = "";
            String isCipher = "";
            AesCipher cipher = MgrConfig.getInstance().m_cipher;
            try {
                if (MgrConfig.getInstance().useEncryption) {
                    longitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX))).getBytes("utf-8"));
                    latitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordY))).getBytes("utf-8"));
                    isCipher = "1";
                } else {
                    longitude = String.valueOf(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX);
                    latitude = String.valueOf(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordY);
                    isCipher = "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The request is still sent, with latitude and isCipher set to empty.
                latitude = "";
                isCipher = "";
            }

            // Sent to ServerConfig.getDcsUrl() with dcsAuthNum and the app id as credentials.
            Call<ResultWeatherInfo> call = ApiClientFactory.create(ServerConfig.getDcsUrl()).getWeatherInfo(
                    MgrConfig.getInstance().dcsAuthNum, AppPaths.appId, longitude, latitude, isCipher
            );

            // Cleared before enqueue, so readers see null until the callback stores a result.
            weatherInfo = null;

            // enqueue runs the call in the background; on Android, Retrofit delivers these
            // callbacks on the main thread by default.
            call.enqueue(new Callback<ResultWeatherInfo>() {
                @Override
                public void onResponse(@NotNull Call<ResultWeatherInfo> call, @NotNull Response<ResultWeatherInfo> response) {
                    ResultWeatherInfo result = response.body();

                    if (response.isSuccessful() && result != null) {

                        // A nonzero server errorCode is logged and dropped, so weatherInfo stays
                        // null and the listener is not called.
                        if (result.errorCode != 0) {
                            Log.e("", "WeatherManager::LoadWeatherData::onResponse onResponse errorCode = " + result.errorCode);
                            return;
                        }
                        // A result without currWeather is dropped as well; loadWeatherDataForDay()
                        // does not make this check.
                        if (result.currWeather == null) return;

                        weatherInfo = result;

                        // 데이터 불러오고 나서 업데이트 UI
                        if (listener != null) listener.onWeatherLoaded();

                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResultWeatherInfo> call, @NotNull Throwable t) {
                    // Network and parse failures are only logged.
                    Log.e("", "WeatherManager::LoadWeatherData::onResponse onFailure = " + t.toString());
                }
            });

        } catch (Exception e) {
            Log.e("", "WeatherManager::LoadWeatherData::Exception : " + e.toString());
        }
    }
    
    /**
     * Requests the weather at the route goal for one day. refDayStamp is sent as its decimal text,
     * e.g. 20 becomes "20".
     */
    public void loadWeatherDataForDay(int refDayStamp) {
        try {
            String refDate = String.valueOf(refDayStamp);

            String latitude = "";
            String longitude = "";
            String isCipher = "";
            AesCipher cipher = MgrConfig.getInstance().m_cipher;
            try {
                if (MgrConfig.getInstance().useEncryption) {
                    // Goal coordinates come from MgrConfigCourseInfo; a null m_GoalPosInfo throws
                    // into the catch below.
                    longitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX))).getBytes("utf-8"));
                    latitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY))).getBytes("utf-8"));
                    isCipher = "1";
                } else {
                    longitude = String.valueOf(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX);
                    latitude = String.valueOf(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY);
                    isCipher = "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
                latitude = "";
                isCipher = "";
            }

            // Same parameters as onWeatherLoaded() plus refDate, sent through getWeatherInfoByDay.
            Call<ResultWeatherInfo> call = ApiClientFactory.create(ServerConfig.getDcsUrl()).getWeatherInfoByDay(
                    MgrConfig.getInstance().dcsAuthNum, AppPaths.appId, longitude, latitude, isCipher, refDate
            );

            weatherInfo = null;

            call.enqueue(new Callback<ResultWeatherInfo>() {
                @Override
                public void onResponse(@NotNull Call<ResultWeatherInfo> call, @NotNull Response<ResultWeatherInfo> response) {
                    ResultWeatherInfo result = response.body();

                    if (response.isSuccessful() && result != null) {
                        if (result.errorCode != 0) {
                            Log.e("", "WeatherManager::LoadWeatherData::onResponse onResponse errorCode = " + result.errorCode);
                            return;
                        }

                        // Accepted without checking currWeather.
                        weatherInfo = result;

                        if (listener != null) listener.onWeatherLoaded();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResultWeatherInfo> call, @NotNull Throwable t) {
                    Log.e("", "WeatherManager::LoadWeatherData::onResponse onFailure = " + t.toString());

                }
            });

        } catch (Exception e) {
            Log.e("", "WeatherManager::LoadWeatherData::Exception : " + e.toString());
        }
    }

    // 리스너 설정 메소드
    public void setListener(WeatherUpdateListener listener) {
        // Passing null stops notifications, because both callbacks check for null before calling.
        this.listener = listener;
    }
}
