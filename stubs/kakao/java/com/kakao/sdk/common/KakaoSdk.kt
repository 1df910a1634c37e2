// Stand-in for the Kakao SDK (not served by any registry): sign-in and share are not rebuilt.
package com.kakao.sdk.common

import android.content.Context

/** Holds the app key the app starts the SDK with; nothing else runs behind it. */
object KakaoSdk {
    var appKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
