/*
 * Runs a dispatch-cancel Retrofit call synchronously and reports the outcome to a DefaultInterface
 * callback on the UI thread. Each outcome first dismisses open dialogs, then calls exactly one of
 * onResponse, onResErrorBody or onFailure. Failure strings start with requestCode, so the caller
 * can tell which request failed. Error bodies that are not valid JSON are not shown as popups;
 * they are folded into the onFailure text instead.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * 배차취소(DirectCancelAssign) 요청을 실행하고 결과를 콜백으로 전달
 */
class RequestDirectCancelAssignCoroutine internal constructor(
    private val call: Call<ResBody>,
    private val callback: RetrofitInterface.DefaultInterface,
    private val requestCode: Int
) {

    suspend fun execute() {
        try {
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // The callback and requestCode fields are passed in as arguments, and the handlers
                // use these parameters, which hold the same values.
                handleResponse(response, callback, requestCode)
            }
        } catch (e: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                onSocketTimeout(callback, requestCode, e)
            }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                onException(callback, requestCode, e)
            }
        }

    }

    private fun handleResponse(response: Response<ResBody>,
                               callback: RetrofitInterface.DefaultInterface,
                               requestCode: Int) {
        // Every handler in this class dismisses dialogs first, whichever way the request ended.
        DialogManager.dismissAllOnUiThread()
        if (response.isSuccessful && response.body() != null) {
            callback.onResponse()
        } else {
            // 에러 바디는 한 번만 읽을 수 있으므로 문자열로 보관
            val errorBodyString = response.errorBody()?.string()
            // A null or empty error body skips parsing and goes straight to the status-code
            // message below.
            if (errorBodyString != null && errorBodyString.isNotEmpty()) {
                val errResBody = try {
                    FbsManager.parseResBody(JSONObject(errorBodyString))
                } catch (e: JSONException) {
                    // A parse failure becomes null, so control drops to the status-code message
                    // below instead of leaving the method.
                    null
                }
                if (errResBody != null) {
                    callback.onResErrorBody(errResBody)
                    return
                }
            }

            // With no JSON error body, the HTTP status is reported instead. For example, requestCode 7
            // with a 500 gives "7 배차취소 error : code = 500 / message = ...".
            val errorMessage = "$requestCode 배차취소" +
                " error : code = " + response.raw().code +
                " / message = " + response.raw().message

            callback.onFailure(errorMessage)
        }
    }

    private fun onSocketTimeout(callback: RetrofitInterface.DefaultInterface,
                                requestCode: Int,
                                e: SocketTimeoutException) {
        DialogManager.dismissAllOnUiThread()

        // For requestCode 4 the callback receives "4 배차취소 SocketTimeoutException error".
        val errorMessage = "$requestCode 배차취소 SocketTimeoutException error"
        callback.onFailure(errorMessage)
        // The trace is printed after the callback, so any output the callback writes appears
        // first.
        e.printStackTrace()
    }

    private fun onException(callback: RetrofitInterface.DefaultInterface,
                            requestCode: Int,
                            e: Exception) {
        DialogManager.dismissAllOnUiThread()

        val errorMessage = "$requestCode 배차취소 Exception error"
        callback.onFailure(errorMessage)
        e.printStackTrace()
    }
}
