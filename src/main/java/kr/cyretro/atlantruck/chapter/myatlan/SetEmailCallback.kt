/*
 * Handles the server reply to an email update. When the call succeeds with a result code of zero
 * or more, it stores the entered email in the sign-on member privacy data, refreshes owner info
 * and resumes the submit flow through onSubmitClick. Failures and rejected responses show the
 * network-timeout popup.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import gsondata.CommonResBody
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SetEmailCallback(
    private val editState: PersonalInfoEditState,
) : Callback<CommonResBody> {

    override fun onFailure(call: Call<CommonResBody>, t: Throwable) {
        DebugLog.logTagged("requestSetEmail", "resultDefault Fail = $t")
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showInfoPopupRes(
            R.string.messagebox_title_information, R.string.network_timeout_error
        )
    }

    override fun onResponse(call: Call<CommonResBody>, response: Response<CommonResBody>) {
        // A successful response with a null body or result throws here instead of reaching the
        // error popup.
        val success = response.isSuccessful && response.body()!!.result!!.code >= 0
        DialogManager.dismissAllOnUiThread()
        if (success) {
            val binding = editState.binding
            binding.inputEmailIcon.isSelected = false
            SingleSignOnManager.getInstance().memberPrivacy.email = editState.inputEmail
            editState.updateOwnerInfo()
            editState.onSubmitClick()
        } else {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information, R.string.network_timeout_error
            )
        }
    }
}
