/*
 * Handles the reply to the finish-all-tasks request so that exactly one of the two caller actions
 * runs for each result. Every path first dismisses open dialogs. A network failure, a non-2xx
 * reply or an empty body shows popup 1, and a non-zero status shows popup 2; all three then call
 * onFailure, while status 0 calls onSuccess.
 */
package kr.cyretro.atlantruck.tsp

import gsondata.fbs.ResUpdateAllTaskFinish
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * reqUpdateAllTaskFinish 서버 응답 콜백
 *
 * - 성공(code=0): dismissAll 후 [onSuccess] invoke
 * - 실패(code≠0) / HTTP fail: dismissAll + server error 팝업 후 [onFailure] invoke
 */
class ReqUpdateAllTaskFinishCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : Callback<ResUpdateAllTaskFinish> {

    override fun onFailure(call: Call<ResUpdateAllTaskFinish>, t: Throwable) {
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showServerErrorPopup(1)
        DebugLog.logVerbose(" ::reqUpdateAllTaskFinish 실패 ${t.message}")
        // This no-argument call invokes the onFailure lambda property, not the two-argument
        // override it sits in, so it does not recurse.
        onFailure()
    }

    override fun onResponse(
        call: Call<ResUpdateAllTaskFinish>,
        response: Response<ResUpdateAllTaskFinish>
    ) {
        DialogManager.dismissAllOnUiThread()

        if (response.isSuccessful && response.body() != null) {
            if (response.body()!!.status.code == 0) {
                DebugLog.logVerbose(" ::reqUpdateAllTaskFinish 성공")
                onSuccess()
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
                onFailure()
            }
        } else {
            DebugLog.logVerbose(" :: reqUpdateAllTaskFinish err ${response.errorBody()}")
            PopupManager.getInstance().showServerErrorPopup(1)
            onFailure()
        }
    }
}
