/*
 * Handles the asynchronous reply to a request that sets the user's cell phone number. Only a
 * successful response whose body has result code 1 stores phoneNumber in manager.signUserInfo and
 * passes true to the optional callback. Every other outcome shows an information popup and passes
 * false.
 */
package kr.cyretro.atlantruck.ssoManager

import gsondata.CommonResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleSignOnCellPhoneCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val manager: SingleSignOnManager,
    private val phoneNumber: String
) : Callback<CommonResBody> {

    override fun onFailure(call: Call<CommonResBody>, t: Throwable) {
        DebugLog.logTagged("SingleSignOnManager", "requestCellPhone :: fail")
        PopupManager.getInstance().showInfoPopupRes(
            R.string.messagebox_title_information,
            R.string.network_timeout_error
        )
        callback?.invoke(false)
    }

    override fun onResponse(call: Call<CommonResBody>, response: Response<CommonResBody>) {
        val commonResBody = response.body()
        if (response.isSuccessful && commonResBody != null) {
            // A null result makes this comparison false, so code 0 and a missing result both take
            // the error branch and report false.
            if (commonResBody.result?.code == 1) {
                DebugLog.logTagged(
                    "SingleSignOnManager",
                    "requestSetCellPhone :: message: ${commonResBody.result.message}, code: ${commonResBody.result.code}"
                )
                // The number is saved before the callback fires, so the callback already sees the
                // new value.
                manager.signUserInfo.phoneNumber = phoneNumber
                callback?.invoke(true)
            } else {
                DebugLog.logTagged("SingleSignOnManager", "requestSetCellPhone :: error")
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    commonResBody.result?.message
                )
                callback?.invoke(false)
            }
        } else {
            // An unsuccessful status or an empty body is handled like a transport failure, with
            // the same timeout popup and a false result.
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.network_timeout_error
            )
            callback?.invoke(false)
        }
    }
}
