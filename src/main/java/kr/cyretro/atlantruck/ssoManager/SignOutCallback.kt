/*
 * Interprets the sign-out response and reports a success flag and an error code to the caller.
 * Success needs a JSON body whose user.status parses to 200. Error codes come from the error body
 * through the manager's parseErrorCode, and 999 is reported when no code is parsed.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.utils.DebugLog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignOutCallback(
    private val manager: SingleSignOnManager,
    private val callback: (Boolean, Int) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Transport failures report the same default code 999 that is used when no server code can
        // be parsed.
        callback(false, 999)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        DebugLog.logTagged("SingleSignOnManager", "SignOut Rsp : " + response.raw())
        var successful = false
        var errCode = 999
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Any parse problem, such as a missing user object or a non-numeric status, is
                // caught and leaves successful false with errCode 999.
                try {
                    val rsp = JSONObject(body.string())
                    val userObj = rsp.getJSONObject("user")
                    val `trustStatus` = userObj.getString("status")
                    // For example, a user status of "200" succeeds, while "401" leaves successful
                    // false.
                    if (Integer.parseInt(`trustStatus`) == 200)
                        successful = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (response.errorBody() != null) {
                    try {
                        // If reading or parsing the error body throws, errCode stays 999.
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
        callback(successful, errCode)
    }

}
