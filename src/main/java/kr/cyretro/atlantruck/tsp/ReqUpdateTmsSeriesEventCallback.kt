/*
 * Logs the reply to the TMS series event update after dismissing all open dialogs. No path shows a
 * popup or notifies a caller, so failures surface only in the verbose log.
 */
package kr.cyretro.atlantruck.tsp

import gsondata.fbs.ResUpdateTmsSeriesEvent
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReqUpdateTmsSeriesEventCallback : Callback<ResUpdateTmsSeriesEvent> {
    override fun onFailure(call: Call<ResUpdateTmsSeriesEvent>, t: Throwable) {
        // 별도 팝업 없음
        DialogManager.dismissAllOnUiThread()
        DebugLog.logVerbose(" ::updateTmsSeriesEvent 실패 ${t.message}")
    }

    override fun onResponse(call: Call<ResUpdateTmsSeriesEvent>, response: Response<ResUpdateTmsSeriesEvent>) {
        // 다이얼로그 dismiss
        DialogManager.dismissAllOnUiThread()

        if( response.isSuccessful && response.body() != null ){
            // A 2xx reply whose status code is not 0 is neither logged nor reported.
            if(response.body()!!.status.code == 0){
                DebugLog.logVerbose(" ::updateTmsSeriesEvent 성공" )
            }
        }else{
            DebugLog.logVerbose(" :: updateTmsSeriesEvent err ${response.errorBody()}")
        }
    }
}
