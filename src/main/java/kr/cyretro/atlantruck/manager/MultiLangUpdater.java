/*
 * Refreshes the highway multi-language text when MgrConfig advertises a newer version than the
 * local HighwayLangDatabase holds, then starts the voice and route database checks. The language
 * fetch is asynchronous through Retrofit's enqueue, so loadData returns, and the other two checks
 * begin, before any language data arrives.
 */
package kr.cyretro.atlantruck.manager;

import gsondata.HighwayMultiLang;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DebugLog;

import network.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiLangUpdater {

    String statusText = "";
    HighwayLangDatabase database;

    private void checkMultiLangVersion() {

        database = HighwayLangDatabase.getInstance();
        int dbVersion = database.getVersion();

        DebugLog.logInfo( "Displayed :: dbVersion =  ," + dbVersion + ", firebase version = " + MgrConfig.getInstance().multiLangVersion);
        // The check is strictly greater-than, so an equal or older configured version skips the
        // network request.
        if (MgrConfig.getInstance().multiLangVersion > dbVersion) {
            fetchMultiLang();
        }
    }

    private void fetchMultiLang() {

        Call<HighwayMultiLang> call = ApiClientFactory.create(MgrConfig.getInstance().multiLangServer).downloadHighwayMultiLang(MgrConfig.getInstance().multiLangFileName);
        call.enqueue(new Callback<HighwayMultiLang>() {
            @Override
            public void onFailure(Call<HighwayMultiLang> call, Throwable t) {
                // A failed request is only printed, and the stored version is not updated, so the
                // next loadData tries again.
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<HighwayMultiLang> call, Response<HighwayMultiLang> response) {
                // An error status or an empty body saves nothing, so the database keeps its old
                // version and the next loadData fetches again.
                if (response.isSuccessful() && response.body() != null) {
                    HighwayMultiLang info = response.body();
                    DebugLog.logVerbose("Displayed HighwayMultiLang info = " + info.Version);
                    database = HighwayLangDatabase.getInstance();
                    database.saveVersion(info.Version);
                    database.loadLanguageData(info);
                } 
            }
        });
    }

    private void initRouteData() {
        MultiLinePoiDBManager multiLineDbManager = new MultiLinePoiDBManager();
        multiLineDbManager.checkAndDownloadDb();
    }

    private void initVoiceData() {
        MultiWaveDbManager multiWaveDbManager = new MultiWaveDbManager();
        multiWaveDbManager.checkDbVersion();
    }
    
    public void loadData() {
        checkMultiLangVersion();
        initVoiceData();
        initRouteData();
    }
}
