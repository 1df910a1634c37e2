/*
 * Handles the result of a log upload call. Every completion first empties the items in
 * CargoPopupRecommendManager.sharedState, and only when showToast is true does it then pick one
 * short toast describing the outcome. Each toast is posted with runOnUiThread on
 * AtlanSmart.appContext cast to Activity, so that context must be an Activity or the cast throws
 * ClassCastException.
 */
package kr.cyretro.atlantruck.manager

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogSendCallback(val showToast : Boolean) : Callback<ResBody> {
    override fun onFailure(call: Call<ResBody>, t: Throwable) {
        CargoPopupRecommendManager.sharedState.setItems(listOf<String>())
        if(showToast)
            (AtlanSmart.appContext as Activity).runOnUiThread { showFailureToast(t) }
    }

    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
        CargoPopupRecommendManager.sharedState.setItems(listOf<String>())
        if (!showToast)
            return
        // A success code with a null body and no error body, such as 204 with no content, falls
        // through to the last branch and shows the HTTP code toast.
        if (response.isSuccessful && response.body() != null) {
            (AtlanSmart.appContext as Activity).runOnUiThread {showSuccessToast()}
        }
        else if (response.errorBody() != null) {
            try {
                // An OkHttp response body can be read only once. A body that is not JSON, or that
                // parseResBody rejects, lands in the catch and shows the HTTP code together with
                // the exception message.
                val resBodyJson = JSONObject(response.errorBody()!!.string())
                val errorRes = FbsManager.Companion.parseResBody(resBodyJson)
                (AtlanSmart.appContext as Activity).runOnUiThread {showServerErrorToast(errorRes)}
            } catch (e: Exception) {
                (AtlanSmart.appContext as Activity).runOnUiThread {showExceptionToast(response, e)}
            }
        }
        else {
            (AtlanSmart.appContext as Activity).runOnUiThread {showHttpErrorToast(response)}
        }
    }

    companion object {
        private fun showFailureToast(t : Throwable) {
            Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: 통신실패 메시지 : " + t.message + "}", Toast.LENGTH_SHORT).show()
        }
        private fun showSuccessToast() {
            Toast.makeText(AtlanSmart.appContext, "로그 전송 성공", Toast.LENGTH_SHORT).show()
        }
        private fun showHttpErrorToast(response : Response<ResBody>) {
            Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : " + response.code(), Toast.LENGTH_SHORT).show()
        }
        private fun showExceptionToast(response : Response<ResBody>, e : Exception) {
            Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : " + response.code() + ", Exception : " + e.message, Toast.LENGTH_SHORT).show()
        }
        private fun showServerErrorToast(errorRes : ResBody) {
            Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: " + errorRes.status.message + " (code = " + errorRes.status.code, Toast.LENGTH_SHORT).show()
        }
    }
}
