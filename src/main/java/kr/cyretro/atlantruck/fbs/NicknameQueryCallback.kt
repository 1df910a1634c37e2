package kr.cyretro.atlantruck.fbs

import gsondata.fbs.ResQueryNickname
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Always invokes callback exactly once. Failure paths pass an empty string and leave the stored
 * nickname unchanged.
 */
class NicknameQueryCallback(
    private val callback: (String) -> Unit
) : Callback<ResQueryNickname> {
    override fun onFailure(call: Call<ResQueryNickname>, t: Throwable) {
        callback("")
    }

    override fun onResponse(call: Call<ResQueryNickname>, response: Response<ResQueryNickname>) {
        if(response.isSuccessful && response.body() != null) {
            // Stored before the callback runs, so the callback already sees the new nickname
            // through SingleSignOnManager.
            SingleSignOnManager.getInstance().memberPrivacy.nickname = response.body()!!.nickname
            callback(response.body()!!.nickname)
        } else {
            callback("")
        }
    }
}
