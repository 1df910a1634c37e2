/*
 * Handles the result of the authentication-number send request. Success is read from the boolean
 * "result" in the JSON body. Otherwise an error code is taken from the error body through
 * state.parseErrorCode. Both outcomes then dismiss open dialogs. Success shows the sent-message
 * popup, bumps state.errorCode, starts the countdown and resets the auth UI. Failure shows the
 * auth error popup with the parsed code, or 0 when none could be parsed.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthSendCallback internal constructor(
    private val state: PersonalInfoEditState,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result: Boolean
        var errPopupMsg = 0
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // string() consumes the body, so it is read once. A missing, non-boolean or
                // unparseable "result" throws and is treated as failure with errPopupMsg still 0.
                result = try {
                    JSONObject(response.body()!!.string()).getBoolean("result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else if (response.errorBody() != null) {
                result = false
                try {
                    // If parseErrorCode throws on the error body, errPopupMsg stays 0 but the
                    // request is still reported as failed.
                    errPopupMsg =
                        state.parseErrorCode(response.errorBody()!!.string())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                result = false
            }
        } else if (response.errorBody() != null) {
            result = false
            try {
                errPopupMsg =
                    state.parseErrorCode(response.errorBody()!!.string())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            result = false
        }

        // Dismissed on both outcomes, so any open dialog is gone before a popup is shown.
        DialogManager.dismissAllOnUiThread()
        if (result) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.msg_auth_phone_send,
            )
            // errorCode is incremented only after a confirmed send, never on a failed one.
            state.errorCode++
            state.startCountdownTimer()
            state.resetAuthUi()
        } else {
            PopupManager.getInstance().showAuthErrorPopup(errPopupMsg)
        }
    }

    /**
     * No response was received, so there is no code to parse and the popup gets 0, as with an
     * unparseable error body.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        DebugLog.logTagged("RequestAuth", "resultDefault Fail url = $t")
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showAuthErrorPopup(0)
    }
}
