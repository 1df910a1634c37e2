// Stand-in for the Kakao SDK (not served by any registry): the result of a share the app reads.
package com.kakao.sdk.share.model

import android.content.Intent

data class SharingResult(val intent: Intent, val warningMsg: Map<String, String>, val argumentMsg: Map<String, String>)
