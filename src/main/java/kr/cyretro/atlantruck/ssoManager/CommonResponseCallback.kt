/*
 * Handles a call that returns a common response body; both the failure handler and the response
 * handler have empty bodies.
 */
package kr.cyretro.atlantruck.ssoManager

import gsondata.CommonResBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommonResponseCallback : Callback<CommonResBody> {
    override fun onFailure(call: Call<CommonResBody>, t: Throwable) {
    }

    override fun onResponse(call: Call<CommonResBody>, response: Response<CommonResBody>) {
    }

}
