// Stand-in for the Kakao SDK (not served by any registry): a message template's link.
package com.kakao.sdk.template.model

data class Link(val webUrl: String? = null, val mobileWebUrl: String? = null)
