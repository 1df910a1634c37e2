/*
 * Handles the Retrofit reply to the series-state query and turns it into one of two
 * caller-supplied actions. Both entry points first dismiss every open dialog through
 * DialogManager. A network failure, a non-2xx reply or an empty body shows popup 1, and a non-zero
 * status shows popup 2; neither action runs in those cases.
 */
package kr.cyretro.atlantruck.tsp

import gsondata.fbs.ResQuerySeriesState
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * reqQuerySeriesState 서버 응답 콜백.
 *
 * 성공 시 미배송 데이터가 있으면 [onDelivery], 없으면 [onNone]을 invoke합니다.
 * HTTP 오류/파싱 실패 시 서버 오류 팝업을 표시하고 양쪽 콜백을 호출하지 않습니다.
 */
class ReqQuerySeriesStateCallback (
    private val onDelivery: () -> Unit,
    private val onNone: () -> Unit,
) : Callback<ResQuerySeriesState> {

    override fun onFailure(call: Call<ResQuerySeriesState>, t: Throwable) {
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showServerErrorPopup(1)
        DebugLog.logVerbose(" ::reqQuerySeriesState 실패 ${t.message}")
    }

    override fun onResponse(
        call: Call<ResQuerySeriesState>,
        response: Response<ResQuerySeriesState>
    ) {
        // 다이얼로그 dismiss
        DialogManager.dismissAllOnUiThread()

        // 에러 팝업 표시
        if( response.isSuccessful && response.body() != null ){
            // Status code 0 is the only success case.
            if(response.body()!!.status.code == 0){
                DebugLog.logVerbose(" ::reqQuerySeriesState 성공")
                // For example, a count of 1 runs onDelivery, while a count of 0 (or anything below
                // it) runs onNone, so exactly one action runs on success.
                if(response.body()!!.undelivered_series_count > 0){
                    onDelivery()
                }else{
                    onNone()
                }
            }
            else{
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        }else{
            DebugLog.logVerbose(" :: reqQuerySeriesState err ${response.errorBody()}")
            PopupManager.getInstance().showServerErrorPopup(1)
        }
    }

}
