package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ReqCheckAgreeParty
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import org.json.JSONException
import org.json.JSONObject

/**
 * CheckAgreeParty 요청을 실행
 */
class RequestCheckAgreePartyCoroutine internal constructor() {

    /** @return 서버가 준 is_agree_party 값, 실패 시 0 */
    suspend fun execute(): Int {
        // Every failure path returns 0. A 0 result alone does not show whether the request
        // succeeded; the error is reported only through a popup.
        try {
            val reqCheckAgreePartyBodyBuild = ReqCheckAgreeParty(
                FbsManager.getInstance().memberInfo!!, ""
            )

            val callCheckAgreeParty = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
                .queryCheckAgreeParty(SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", reqCheckAgreePartyBodyBuild)

            // This blocks the current thread until the server answers or the call fails.
            val response = callCheckAgreeParty.execute()

            if (response.isSuccessful && response.body() != null) {
                return response.body()!!.is_agree_party
            } else {
                // 에러 바디는 한 번만 읽을 수 있으므로 문자열로 보관
                val errorBodyString = response.errorBody()?.string()
                // The body is read here, before switching threads. Only the resulting string is
                // handed to the UI-thread handler.
                if (errorBodyString != null && errorBodyString.isNotEmpty()) {
                    (AtlanSmart.appContext as Activity).runOnUiThread { handleErrorResponse(errorBodyString) }
                } else {
                    (AtlanSmart.appContext as Activity).runOnUiThread { onEmptyResponse() }
                }
                return 0
            }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onException() }
            return 0
        }
    }

    private fun onEmptyResponse() {
        PopupManager.getInstance().showServerErrorPopup(2)
    }

    private fun onException() {
        PopupManager.getInstance().showServerErrorPopup(2)
    }

    private fun handleErrorResponse(errorBodyString: String) {
        // This needs its own try because it runs on the UI thread, outside execute's catch. Any
        // parse failure falls back to the generic server-error popup.
        try {
            val errResBody = FbsManager.parseResBody(JSONObject(errorBodyString))

            if (errResBody.status.message.isNotEmpty()) {
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    errResBody.status.message
                )
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        } catch (jsonError: JSONException) {
            PopupManager.getInstance().showServerErrorPopup(2)
        } catch (e: Exception) {
            PopupManager.getInstance().showServerErrorPopup(2)
        }
    }
}
