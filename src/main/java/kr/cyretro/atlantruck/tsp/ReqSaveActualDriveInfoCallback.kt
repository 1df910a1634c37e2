/*
 * Logs the outcome of saving actual drive info; it shows no UI and notifies no caller, so every
 * path ends in a verbose log line or in nothing.
 */
package kr.cyretro.atlantruck.tsp

import gsondata.fbs.ResSaveActualDriveInfo
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReqSaveActualDriveInfoCallback : Callback<ResSaveActualDriveInfo> {

    override fun onFailure(call: Call<ResSaveActualDriveInfo>, t: Throwable) {
        DebugLog.logVerbose(" ::reqSaveActualDriveInfo 실패 ${t.message}")
    }

    override fun onResponse(call: Call<ResSaveActualDriveInfo>, response: Response<ResSaveActualDriveInfo>) {

        if( response.isSuccessful && response.body() != null ){
            // A successful HTTP reply with a non-zero status code falls through here without any
            // log.
            if(response.body()!!.status.code == 0){
                DebugLog.logVerbose(" :: reqSaveActualDriveInfo 성공")
            }
        }else{
            DebugLog.logVerbose(" :: reqSaveActualDriveInfo err ${response.errorBody()}")
        }
    }
}
