/*
 * Turns the Retrofit result of a terms-agreement query into one Boolean for onResult, and can also
 * show a toast describing the outcome. A successful response with a body passes its is_agree flag.
 * Every other path reports false: network failure, an error body, or a response with neither.
 * Toasts appear only when showToast is set and are posted with runOnUiThread on the application
 * context cast to Activity, while onResult is called directly on the callback's own thread.
 */
package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ConfirmAgreeTos
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgreementCallback(
    private val showToast: Boolean,
    private val onResult: (Boolean) -> Unit,
) : Callback<ConfirmAgreeTos> {
    private fun showNetworkFailToast(t: Throwable) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 이용약관 동의 여부 조회 실패 :: 통신실패 메시지 : ${t.message}}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showSuccessToast() {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 이용약관 동의 여부 조회 성공",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showServerErrorToast(errorRes: ResBody) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 이용약관 동의 여부 조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showHttpExceptionToast(
        response: Response<ConfirmAgreeTos>,
        e: Exception
    ) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 이용약관 동의 여부 조회 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showHttpErrorToast(response: Response<ConfirmAgreeTos>) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 이용약관 동의 여부 조회 실패 :: Http코드 : ${response.code()}",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onFailure(call: Call<ConfirmAgreeTos>, t: Throwable) {
        if (showToast) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                showNetworkFailToast(t)
            }
        }
        onResult(false)
    }

    override fun onResponse(call: Call<ConfirmAgreeTos>, response: Response<ConfirmAgreeTos>) {
        if(response.isSuccessful && response.body() != null) {
            if (showToast) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showSuccessToast()
                }
            }
            // body() was checked non-null in the condition above, which is what the !! relies on
            // here.
            onResult(response.body()!!.is_agree)
        } else {
            if(response.errorBody() != null) {
                if (showToast) {
                    try {
                        // The error body is read once here and parsed into a ResBody whose status
                        // message and code go into the toast; if reading or the JSON parse throws,
                        // the toast falls back to the HTTP code and the exception message.
                        val resJson = response.errorBody()!!.string()
                        val errorRes = FbsManager.parseResBody(JSONObject(resJson))
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showServerErrorToast(errorRes)
                        }
                    } catch (e: Exception) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showHttpExceptionToast(response, e)
                        }
                    }
                }
                // An error response reports false whether or not a toast was shown, and the error
                // body is not parsed at all when showToast is off.
                onResult(false)
            } else {
                if (showToast) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        showHttpErrorToast(response)
                    }
                }
                onResult(false)
            }
        }
    }
}
