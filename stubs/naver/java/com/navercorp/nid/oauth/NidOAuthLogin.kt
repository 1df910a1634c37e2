// Stand-in for the Naver login SDK (not served by any registry): the calls made with the login's token.
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse

/** Without a login there is no token, so each call reports an error. */
class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) = NaverIdLoginSDK.fail(callback::onError)

    fun callDeleteTokenApi(callback: OAuthLoginCallback) = NaverIdLoginSDK.fail(callback)
}
