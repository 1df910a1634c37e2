/*
 * Retrofit callback for ResBody calls whose outcome is ignored: onResponse and onFailure both have
 * empty bodies.
 */
package kr.cyretro.atlantruck.fbs

import gsondata.fbs.ResBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpResCallback : Callback<ResBody> {
    override fun onFailure(call: Call<ResBody>, t: Throwable) {

    }

    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {

    }
}
