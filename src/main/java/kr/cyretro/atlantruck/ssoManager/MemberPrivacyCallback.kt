/*
 * Handles the member-privacy response. It copies cellphone and email into the manager's
 * memberPrivacy record and reports success through an optional callback. Every failure path shows
 * the network-timeout popup before reporting false.
 */
package kr.cyretro.atlantruck.ssoManager

import gsondata.member.MemberPrivacyResBody
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback may be null. Every invocation uses a safe call, so a null callback only skips the
 * notification; the popups and field updates still happen.
 */
internal class MemberPrivacyCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val manager: SingleSignOnManager
) : Callback<MemberPrivacyResBody> {

    override fun onFailure(call: Call<MemberPrivacyResBody>, t: Throwable) {
        DebugLog.logTagged("SingleSignOnManager", "requsetMemberPrivacy :: fail")
        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        callback?.invoke(false)
    }

    override fun onResponse(call: Call<MemberPrivacyResBody>, response: Response<MemberPrivacyResBody>) {
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()
            if (response.isSuccessful) {
                // A null field becomes an empty string, so after a success both memberPrivacy
                // values are non-null strings.
                if (body!!.cellphone != null) {
                    manager.memberPrivacy.cellphone = body.cellphone.toString()
                } else {
                    manager.memberPrivacy.cellphone = ""
                }
                if (body.email != null) {
                    manager.memberPrivacy.email = body.email.toString()
                } else {
                    manager.memberPrivacy.email = ""
                }
                callback?.invoke(true)
            } else {
                DebugLog.logTagged("SingleSignOnManager", "requestSetCellPhone :: error")
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
                callback?.invoke(false)
            }
        } else {
            // Reached for HTTP errors and for a successful status with an empty body; both cases
            // get the same popup and a false result.
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
            callback?.invoke(false)
        }
    }
}
