/*
 * Handles the series-state query reply for the main screen, where two independent checks may run
 * none, one or both caller actions. Every path first dismisses open dialogs. A network failure, a
 * non-2xx reply or an empty body shows popup 1, and a non-zero status shows popup 2; no action
 * runs in any of those cases.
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
 * reqQuerySeriesStateForMain 서버 응답 콜백
 *
 * - newRoute: new_series_count > 0 이면 호출
 * - manySeries: undelivered_series_count > 1 이면 호출
 * - HTTP fail / 파싱 실패: 서버 오류 팝업 표시 → 콜백 미호출
 */
class ReqQuerySeriesStateForMainCallback(
    private val newRoute: () -> Unit,
    private val manySeries: () -> Unit,
) : Callback<ResQuerySeriesState> {

    override fun onFailure(call: Call<ResQuerySeriesState>, t: Throwable) {
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showServerErrorPopup(1)
        DebugLog.logVerbose(" ::reqQuerySeriesStateForMain 실패 ${t.message}")
    }

    override fun onResponse(
        call: Call<ResQuerySeriesState>,
        response: Response<ResQuerySeriesState>
    ) {
        // 다이얼로그 dismiss
        DialogManager.dismissAllOnUiThread()

        // 에러 팝업 표시
        if( response.isSuccessful && response.body() != null ){
            if(response.body()!!.status.code == 0){
                DebugLog.logVerbose(" ::reqQuerySeriesStateForMain 성공")
                // These two checks are not exclusive: with new_series_count 3 and
                // undelivered_series_count 2, newRoute runs first and then manySeries.
                if(response.body()!!.new_series_count > 0){
                    newRoute()
                }
                // The threshold is greater than 1, unlike the greater-than-0 test in
                // ReqQuerySeriesStateCallback, so a single undelivered series does not trigger
                // manySeries.
                if(response.body()!!.undelivered_series_count > 1){
                    manySeries()
                }
            }
            else{
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        }else{
            DebugLog.logVerbose(" :: reqQuerySeriesStateForMain err ${response.errorBody()}")
            PopupManager.getInstance().showServerErrorPopup(1)
        }
    }
}
