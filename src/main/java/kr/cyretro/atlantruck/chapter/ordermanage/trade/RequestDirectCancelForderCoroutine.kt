/*
 * Runs a freight-cancel Retrofit call synchronously and reports the outcome on the UI thread,
 * mostly through a DefaultInterface callback. Success calls onResponse and a parsable error body
 * calls onResErrorBody. Timeouts or other exceptions call onFailure with a requestCode-prefixed
 * message, and every UI-thread handler first dismisses open dialogs. An unparsable or empty error
 * body instead shows showServerErrorPopup(2) and calls no callback method at all, so a caller
 * waiting on the callback hears nothing in those cases.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * 화물취소(DirectCancelForder) 요청을 실행하고 결과를 콜백으로 전달
 */
class RequestDirectCancelForderCoroutine internal constructor(
    private val call: Call<ResBody>,
    private val callback: RetrofitInterface.DefaultInterface,
    private val requestCode: Int
) {

    suspend fun execute() {
        try {
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread { handleResponse(response, callback) }
        } catch (e: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onSocketTimeout(callback, requestCode) }
            // Printed on the calling thread, so it may appear before the posted handler runs.
            e.printStackTrace()
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread { onException(callback, requestCode) }
            e.printStackTrace()
        }
    }

    /**
     * No requestCode is taken here because no failure string is built on the response path.
     */
    private fun handleResponse(response: Response<ResBody>, callback: RetrofitInterface.DefaultInterface) {
        DialogManager.dismissAllOnUiThread()
        if (response.isSuccessful && response.body() != null) {
            callback.onResponse()
        } else {
            // 에러 바디는 한 번만 읽을 수 있으므로 문자열로 보관
            val errorBodyString = response.errorBody()?.string()
            if (errorBodyString != null && errorBodyString.isNotEmpty()) {
                val errResBody = try {
                    FbsManager.parseResBody(JSONObject(errorBodyString))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // No callback method is called on this path or on the empty-body path below.
                    PopupManager.getInstance().showServerErrorPopup(2)
                    return
                }

                callback.onResErrorBody(errResBody)
                return
            }

            PopupManager.getInstance().showServerErrorPopup(2)
        }
    }

    private fun onSocketTimeout(callback: RetrofitInterface.DefaultInterface, requestCode: Int) {
        DialogManager.dismissAllOnUiThread()

        // For requestCode 2 the callback receives "2 화물취소 SocketTimeoutException error".
        val errorMessage = "$requestCode 화물취소 SocketTimeoutException error"
        callback.onFailure(errorMessage)
    }

    private fun onException(callback: RetrofitInterface.DefaultInterface, requestCode: Int) {
        DialogManager.dismissAllOnUiThread()

        val errorMessage = "$requestCode 화물취소 Exception error"
        callback.onFailure(errorMessage)
    }
}
