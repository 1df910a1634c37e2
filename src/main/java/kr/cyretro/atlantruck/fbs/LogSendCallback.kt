/*
 * Reports the result of a log upload that returns ResBody as short toasts, and only when the
 * constructor's showToast flag is true. Every toast is posted to the UI thread by casting
 * AtlanSmart.appContext to an Activity, so that context must be an Activity when these handlers
 * run. Outcomes split four ways: transport failure, success, an error body parsed by
 * FbsManager.parseResBody, and a bare HTTP code.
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

class LogSendCallback(private val showToast: Boolean) : Callback<ResBody> {

    override fun onFailure(call: Call<ResBody>, t: Throwable) {
        if (showToast) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: 통신실패 메시지 : ${t.message}}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
        if (showToast) {
            // Success needs a 2xx code and a non-null parsed body. A 2xx with a null body reaches
            // the last branch, because Retrofit sets errorBody only on unsuccessful responses.
            if(response.isSuccessful && response.body() != null){
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "로그 전송 성공", Toast.LENGTH_SHORT).show()
                }
            } else if(response.errorBody() != null){
                // The error body is read once with string(). If it is not JSON or parseResBody
                // cannot read it, the catch shows the HTTP code and exception text instead.
                try{
                    val errorRes = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code}", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception){
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            } else{
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    Toast.makeText(AtlanSmart.appContext, "로그 전송 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
