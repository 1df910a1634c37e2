// Stand-in for the Kakao SDK (not served by any registry): opening pages in a Custom Tabs browser.
package com.kakao.sdk.common.util

import android.content.Context
import android.net.Uri

object KakaoCustomTabsClient {
    /** As on a device without a browser that supports Custom Tabs. */
    @JvmStatic
    fun openWithDefault(context: Context, uri: Uri): Unit =
        throw UnsupportedOperationException("No browser supporting Custom Tabs to open $uri")
}
