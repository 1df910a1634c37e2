/*
 * Logs the result of the save-RP-info request without any UI or caller callback, so failures are
 * visible only in the verbose log.
 */
package kr.cyretro.atlantruck.tsp

import com.google.gson.Gson
import gsondata.fbs.ResSaveRpInfo
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReqSaveRpInfoCallback : Callback<ResSaveRpInfo> {
    override fun onFailure(call: Call<ResSaveRpInfo>, t: Throwable) {
        DebugLog.logVerbose(" ::reqSaveRpInfo 실패 ${t.message}")
    }

    override fun onResponse(call: Call<ResSaveRpInfo>, response: Response<ResSaveRpInfo>) {
        if(response.isSuccessful && response.body() != null){
            if(response.body()!!.status.code == 0){
                DebugLog.logVerbose(" ::reqSaveRpInfo 성공")
            }
        }else{
            // The error body object is passed through a new Gson instance for the log line. A 2xx
            // reply with a non-zero status logs nothing at all.
            DebugLog.logVerbose(" :: reqSaveRpInfo status.code - errBody ${Gson().toJson(response.errorBody())}")
        }
    }
}
