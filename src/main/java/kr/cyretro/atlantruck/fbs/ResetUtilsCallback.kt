/*
 * Retrofit callback that closes every dialog tracked by DialogManager once a ResBody request ends,
 * whether it failed or got any response.
 */
package kr.cyretro.atlantruck.fbs

import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetUtilsCallback() : Callback<ResBody> {

    override fun onFailure(call: Call<ResBody>, t: Throwable) {
        DialogManager.dismissAllOnUiThread()
    }

    override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
        DialogManager.dismissAllOnUiThread()
    }

}
