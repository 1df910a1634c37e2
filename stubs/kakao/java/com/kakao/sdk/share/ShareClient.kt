// Stand-in for the Kakao SDK (not served by any registry): sharing is not rebuilt.
package com.kakao.sdk.share

import android.content.Context
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.TextTemplate

/** Kakao sharing as on a device without KakaoTalk: sharing is not possible. */
class ShareClient {
    fun isKakaoTalkSharingAvailable(context: Context): Boolean = false

    fun shareDefault(
        context: Context,
        template: TextTemplate,
        serverCallbackArgs: Map<String, String>?,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit
    ) = callback(null, UnsupportedOperationException("KakaoTalk sharing is not available on this device"))

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
