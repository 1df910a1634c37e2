/*
 * Handles the result of a Retrofit request for a MID and turns it into the user code stored in
 * MgrConfig. Whether the request fails, is rejected or succeeds, the chosen code is written to
 * MgrConfig, persisted under "prefMid", and copied into the member info when it exists.
 * AppDelegate.callAfterUserCodeRequest then runs, so startup continues on every outcome.
 */
package kr.cyretro.atlantruck;

import gsondata.MID;

import java.util.Random;

import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MidCallback implements Callback<MID> {
    final AppDelegate  appDelegate;

    MidCallback(AppDelegate _appDelegate) {
        appDelegate = _appDelegate;
    }


    @Override
    public void onFailure(Call<MID> call, Throwable t) {
        Random rand = new Random();
        // Random fallback code: nextInt(47483647) yields 0..47483646, so the code lies in
        // 2100000000..2147483646, which still fits in an int.
        MgrConfig.getInstance().m_nUserCode =  rand.nextInt(47483647) + 2100000000;
        // commit() writes synchronously, so the code is on disk before the follow-up call runs.
        AtlanSmart.sharedPrefs.edit().putInt("prefMid", MgrConfig.getInstance().m_nUserCode).commit();

        if(FbsManager.Companion.getInstance().getMemberInfo() != null)
            FbsManager.Companion.getInstance().getMemberInfo().setNavi_user_id(MgrConfig.getInstance().m_nUserCode);

        AppDelegate.callAfterUserCodeRequest(appDelegate);
    }

    @Override
    public void onResponse(Call<MID> call, Response<MID> response) {
        // An unsuccessful HTTP status, an empty body or an rspcode of -1 all take the same
        // random-code path as a network failure.
        if (!response.isSuccessful() || response.body() == null || Integer.parseInt(response.body().rspcode) == -1) {
            Random rand = new Random();
            MgrConfig.getInstance().m_nUserCode =  rand.nextInt(47483647) + 2100000000;
            AtlanSmart.sharedPrefs.edit().putInt("prefMid", MgrConfig.getInstance().m_nUserCode).commit();

            if(FbsManager.Companion.getInstance().getMemberInfo() != null)
                FbsManager.Companion.getInstance().getMemberInfo().setNavi_user_id(MgrConfig.getInstance().m_nUserCode);
        } else {
            MgrConfig.getInstance().m_nUserCode =  Integer.parseInt(response.body().mid);
            AtlanSmart.sharedPrefs.edit().putInt("prefMid", MgrConfig.getInstance().m_nUserCode).commit();

            if(FbsManager.Companion.getInstance().getMemberInfo() != null)
                FbsManager.Companion.getInstance().getMemberInfo().setNavi_user_id(MgrConfig.getInstance().m_nUserCode);
        }
        AppDelegate.callAfterUserCodeRequest(appDelegate);
    }
}
