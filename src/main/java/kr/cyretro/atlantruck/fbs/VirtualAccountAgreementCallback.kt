/*
 * Handles the reply to a virtual account terms agreement request. Toasts are optional and gated by
 * showToast, but the Int lambda is called exactly once on every path. On success it receives the
 * status code from the body. Transport failures, error bodies and bodyless responses all pass 1.
 * Toasts are posted via runOnUiThread through a cast of AtlanSmart.appContext to Activity, while
 * the lambda runs directly on the thread that delivers the Retrofit callback.
 */
package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VirtualAccountAgreementCallback(
    private val showToast: Boolean,
    private val callback: (Int) -> Unit
) : Callback<ResBody> {

    override fun onFailure(call: Call<ResBody>, t: Throwable) {
        if (showToast) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(AtlanSmart.appContext, "가상계좌 이용약관 동의 실패 :: 통신실패 메시지 : ${t.message}}", Toast.LENGTH_SHORT).show()
            }
        }
        // 1 is the failure value here. A successful body whose status code is also 1 reaches the
        // lambda as the same number.
        callback(1)
    }

    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
        if(response.isSuccessful && response.body() != null){
            if (showToast) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "가상계좌 이용약관 동의 성공", Toast.LENGTH_SHORT).show()
                }
            }
            // The lambda gets the server's own status code from the parsed body, not the HTTP
            // code.
            callback(response.body()!!.status.code)
        } else if(response.errorBody() != null){
            if (showToast) {
                // The try only builds the toast text. callback(1) below runs whether the parse
                // succeeded or threw, and it also runs when showToast is false.
                try {
                    val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "가상계좌 이용약관 동의 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code}", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "가상계좌 이용약관 동의 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            callback(1)
        } else{
            if (showToast) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "가상계좌 이용약관 동의 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }
            callback(1)
        }
    }

}
