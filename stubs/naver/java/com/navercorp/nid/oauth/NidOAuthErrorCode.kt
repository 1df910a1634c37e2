// Stand-in for the Naver login SDK (not served by any registry): the last error's code.
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode(val code: String) {
    NONE(""),
    UNAVAILABLE("unavailable")
}
