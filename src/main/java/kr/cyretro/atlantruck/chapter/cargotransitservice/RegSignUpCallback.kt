/*
 * Receives the answer to the registration sent by MembershipJoinChapter.requestRegSignUp, and
 * ignores both success and failure.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import gsondata.CommonResBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegSignUpCallback : Callback<CommonResBody> {
    override fun onResponse(call: Call<CommonResBody>, response: Response<CommonResBody>) {
    }

    override fun onFailure(call: Call<CommonResBody>, t: Throwable) {
    }
}
