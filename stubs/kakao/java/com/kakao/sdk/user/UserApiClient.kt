// Stand-in for the Kakao SDK (not served by any registry): sign-in is not rebuilt.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.AccessTokenInfo
import com.kakao.sdk.user.model.User

/** Kakao login as on a device without KakaoTalk or a Kakao session: every call reports that login is unavailable. */
class UserApiClient {
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        callback(null, unavailable())

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        callback(null, unavailable())

    fun accessTokenInfo(callback: (tokenInfo: AccessTokenInfo?, error: Throwable?) -> Unit) =
        callback(null, unavailable())

    fun me(callback: (user: User?, error: Throwable?) -> Unit) = callback(null, unavailable())

    fun logout(callback: (error: Throwable?) -> Unit) = callback(unavailable())

    fun unlink(callback: (error: Throwable?) -> Unit) = callback(unavailable())

    private fun unavailable() = UnsupportedOperationException("Kakao login is not available on this device")

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
