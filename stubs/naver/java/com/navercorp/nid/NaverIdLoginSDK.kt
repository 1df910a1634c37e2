// Stand-in for the Naver login SDK (not served by any registry): sign-in is not rebuilt.
package com.navercorp.nid

import android.app.Activity
import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

/** Naver login as on a device where it is unavailable: no session and no token, and each login fails. */
object NaverIdLoginSDK {
    private var initialized = false
    private var lastErrorCode = NidOAuthErrorCode.NONE
    private var lastErrorDescription: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        initialized = true
    }

    fun getState(): NidOAuthLoginState =
        if (initialized) NidOAuthLoginState.NEED_LOGIN else NidOAuthLoginState.NEED_INIT

    fun authenticate(activity: Activity, callback: OAuthLoginCallback) = fail(callback)

    fun getAccessToken(): String? = null

    fun getRefreshToken(): String? = null

    fun getExpiresAt(): Long = 0

    fun getTokenType(): String? = null

    fun logout() {}

    fun getLastErrorCode(): NidOAuthErrorCode = lastErrorCode

    fun getLastErrorDescription(): String? = lastErrorDescription

    /** Records the error, as the SDK does, and reports it to the callback. */
    internal fun fail(callback: (Int, String) -> Unit) {
        lastErrorCode = NidOAuthErrorCode.UNAVAILABLE
        lastErrorDescription = "Naver login is not available on this device"
        callback(-1, lastErrorDescription!!)
    }

    internal fun fail(callback: OAuthLoginCallback) = fail(callback::onError)
}
