/*
 * Handles the reply to a single task-state update and reports it to the caller through either
 * onSuccess or onFailure, one per result. Unlike the finish-all callback, it never dismisses open
 * dialogs. It shows popup 1 for network, HTTP or empty-body failures and popup 2 for a non-zero
 * status, always before it calls onFailure.
 */
package kr.cyretro.atlantruck.tsp

import gsondata.fbs.ResUpdateTaskState
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReqUpdateTaskStateCallback (
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : Callback<ResUpdateTaskState> {

    override fun onFailure(call: Call<ResUpdateTaskState>, t: Throwable) {

        // 에러 팝업 표시
        PopupManager.getInstance().showServerErrorPopup(1)

        // 에러처리
        onFailure()
        // In every branch the log line runs after the caller's action.
        DebugLog.logVerbose("devuser ::reqUpdateTaskState 실패 ${t.message}")
    }

    override fun onResponse(
        call: Call<ResUpdateTaskState>,
        response: Response<ResUpdateTaskState>
    ) {

        // 에러 팝업 표시
        if( response.isSuccessful && response.body() != null ) {
            if( response.body()!!.status.code == 0 ) {
                // 상태변경 성공
                onSuccess()
                DebugLog.logVerbose("devuser ::reqUpdateTaskState 성공")
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
                // 상태변경 실패
                onFailure()
                // The body is read again here to log the rejected status code after the failure
                // action has run.
                DebugLog.logVerbose("devuser ::reqUpdateTaskState status.code ${response.body()!!.status.code}")
            }
        } else {
            PopupManager.getInstance().showServerErrorPopup(1)
            // 에러처리
            onFailure()
            DebugLog.logVerbose("devuser ::reqUpdateTaskState errbody ${response.errorBody()}")
        }
    }
}
