// Stand-in for the Kakao SDK (not served by any registry): KakaoTalk channels.
package com.kakao.sdk.talk

import android.net.Uri

class TalkApiClient {
    /** The web address of a KakaoTalk channel's chat. */
    fun chatChannelUrl(channelPublicId: String): Uri =
        Uri.Builder().scheme("https").authority("pf.kakao.com").appendPath(channelPublicId).appendPath("chat").build()

    companion object {
        @JvmStatic
        val instance: TalkApiClient by lazy { TalkApiClient() }
    }
}
