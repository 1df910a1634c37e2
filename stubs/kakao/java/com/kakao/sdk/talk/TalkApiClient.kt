// Stand-in for the Kakao SDK (not served by any registry): KakaoTalk channels.
package com.kakao.sdk.talk

import android.net.Uri

class TalkApiClient {
    /** The address of a channel's chat, as far as the caller's channel id gives it: a path with no host. */
    fun chatChannelUrl(channelPublicId: String): Uri =
        Uri.Builder().appendPath(channelPublicId).appendPath("chat").build()

    companion object {
        @JvmStatic
        val instance: TalkApiClient by lazy { TalkApiClient() }
    }
}
