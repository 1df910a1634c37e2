// Stand-in for the Naver login SDK (not served by any registry): the login states.
package com.navercorp.nid.oauth

enum class NidOAuthLoginState {
    NEED_INIT,
    NEED_LOGIN,
    OK
}
