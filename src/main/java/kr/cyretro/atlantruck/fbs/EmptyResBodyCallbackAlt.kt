/*
 * Retrofit callback for ResBody requests whose two handlers do nothing, so both the result and any
 * error are dropped.
 */
package kr.cyretro.atlantruck.fbs

import gsondata.fbs.ResBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyResBodyCallbackAlt() : Callback<ResBody> {

    override fun onFailure(call: Call<ResBody>, t: Throwable) {
        // Ignore
    }
    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
        // Ignore
    }

}
