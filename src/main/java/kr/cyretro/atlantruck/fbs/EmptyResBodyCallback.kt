/*
 * Retrofit callback for ResBody requests that discards both responses and failures, leaving no
 * side effects.
 */
package kr.cyretro.atlantruck.fbs

import gsondata.fbs.ResBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyResBodyCallback() : Callback<ResBody> {

    override fun onFailure(call: Call<ResBody>, t: Throwable) {}
    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {}

}
