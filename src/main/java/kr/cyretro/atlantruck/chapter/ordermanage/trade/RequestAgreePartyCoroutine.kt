/*
 * Runs an already-built AgreeParty Retrofit call synchronously and turns its outcome into popups
 * on the UI thread; nothing is returned to the caller. execute catches timeouts, JSON errors and
 * other failures, and posts one handler per case through the app context cast to Activity.
 * handleResponse reads the error body once, then shows either the server's own message or a
 * numbered server error popup. A successful response with a body has no visible effect.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * AgreeParty 요청을 실행하고 결과를 UI 스레드에서 처리
 */
class RequestAgreePartyCoroutine internal constructor(private val call: Call<ResBody>) {

    suspend fun execute() {
        try {
            // Blocks the calling thread until the HTTP exchange finishes. SocketTimeoutException
            // has to be caught before Exception because it is a subclass of it.
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread { handleResponse(response) }
        } catch (e: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onSocketTimeout() }
        } catch (e: JSONException) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onJsonException() }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onException() }
        }
    }

    private fun handleResponse(response: Response<ResBody>) {
        // A success with a null body, such as a 204, still falls through here. Retrofit gives no
        // error body for successful responses, so that case ends in showServerErrorPopup(2).
        if (response.body() != null && response.isSuccessful()) {
            // 응답 성공 - 별도 처리 없음
            return
        }
        // 에러 바디는 한 번만 읽을 수 있으므로 문자열로 보관
        val errorBodyString = response.errorBody()?.string()
        if (errorBodyString != null && errorBodyString.isNotEmpty()) {
            val errResBody = try {
                FbsManager.parseResBody(JSONObject(errorBodyString))
            } catch (e: JSONException) {
                onJsonException()
                return
            }

            if (errResBody.status.message.isNotEmpty()) {
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    errResBody.status.message
                )
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        } else {
            PopupManager.getInstance().showServerErrorPopup(2)
        }
    }

    private fun onSocketTimeout() {
        PopupManager.getInstance().showServerErrorPopup(0)
    }

    private fun onJsonException() {
        PopupManager.getInstance().showServerErrorPopup(0)
    }

    private fun onException() {
        PopupManager.getInstance().showServerErrorPopup(0)
    }

    private fun onDefaultFailure() {
        PopupManager.getInstance().showServerErrorPopup(0)
    }

    /**
     * Public entry that shows the same popup as the timeout, JSON and generic failure handlers.
     */
    fun runDefaultFailure() {
        onDefaultFailure()
    }
}
