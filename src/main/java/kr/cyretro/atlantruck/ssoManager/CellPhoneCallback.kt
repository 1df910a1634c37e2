/*
 * Handles the cell-phone lookup response. It stores the number in the manager's signUserInfo and
 * reports success plus an error code to the caller.
 */
package kr.cyretro.atlantruck.ssoManager

import gsondata.member.CellPhoneResBody
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CellPhoneCallback(
    private val manager: SingleSignOnManager,
    private val callback: (Boolean, Int) -> Unit
) : Callback<CellPhoneResBody> {

    /**
     * Transport failures show a network-timeout popup and report error code 0, because no server
     * code is available.
     */
    override fun onFailure(call: Call<CellPhoneResBody>, t: Throwable) {
        DebugLog.logTagged("SingleSignOnManager", "requestCellPhone :: fail")
        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        callback(false, 0)
    }

    override fun onResponse(call: Call<CellPhoneResBody>, response: Response<CellPhoneResBody>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // When the server says no cellphone is registered, an empty string replaces any
            // earlier number, so an old value does not remain.
            if (body.isCellphone)
                manager.signUserInfo.phoneNumber = body.cellphone
            else
                manager.signUserInfo.phoneNumber = ""
            callback(true, 0)
        } else {
            DebugLog.logTagged("SingleSignOnManager", "requestSetCellPhone :: error")
            // Reads the code from the body's error object, using 0 when the body or its error is
            // null.
            val errCode = body?.error?.code ?: 0
            callback(false, errCode)
        }
    }

}
