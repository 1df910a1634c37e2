// Stand-in for the Naver login SDK (not served by any registry): the profile result callback.
package com.navercorp.nid.profile

interface NidProfileCallback<T> {
    fun onSuccess(result: T)

    /** The server answered with an error. */
    fun onFailure(httpStatus: Int, message: String)

    /** The request could not be made. */
    fun onError(errorCode: Int, message: String)
}
