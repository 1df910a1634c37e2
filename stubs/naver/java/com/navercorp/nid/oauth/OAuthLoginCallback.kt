// Stand-in for the Naver login SDK (not served by any registry): the login result callback.
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()

    /** The server answered with an error. */
    fun onFailure(httpStatus: Int, message: String)

    /** The request could not be made. */
    fun onError(errorCode: Int, message: String)
}
