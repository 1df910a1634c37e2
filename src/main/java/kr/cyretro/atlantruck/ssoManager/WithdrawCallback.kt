/*
 * Interprets the account-withdrawal response and reports a success flag and an error code. Success
 * is the boolean result field of the JSON body. Server error codes come from parseErrorCode, with
 * 999 as the default.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.utils.DebugLog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawCallback(
    private val manager: SingleSignOnManager,
    private val callback: (Boolean, Int) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Transport failures report 999, the same value used when no code is parsed.
        callback(false, 999)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        DebugLog.logTagged("SingleSignOnManager", "Withdraw Rsp : " + response.raw())
        var successful = false
        var errCode = 999
        if (response.isSuccessful) {
            if (response.body() != null) {
                try {
                    val rsp = JSONObject(response.body()!!.string())
                    // A body of {"result":false} gives false with errCode still 999. A missing
                    // field throws, is caught, and ends the same way.
                    successful = rsp.getBoolean("result")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (response.errorBody() != null) {
                    try {
                        errCode = manager.parseErrorCode(response.errorBody()!!.string())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            if (response.errorBody() != null) {
                try {
                    errCode = manager.parseErrorCode(response.errorBody()!!.string())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Every branch ends here, so the callback runs once per response with whatever values were
        // set.
        callback(successful, errCode)
    }
}
