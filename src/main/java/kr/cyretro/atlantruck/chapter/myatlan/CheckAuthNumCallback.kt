/*
 * Handles the server reply to a phone auth-number check. Success needs an HTTP success whose JSON
 * body has "result" true. Then it locks the phone and auth-number inputs, hides the request and
 * confirm buttons and the countdown, marks phone auth active on the shared PersonalInfoEditState,
 * refreshes the submit button and shows a success popup. Any other outcome shows the phone-auth
 * error popup, with a code taken from the error body, or 0 when the call failed or no code could
 * be read. The loading dialog is always dismissed before either popup.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.graphics.Color
import android.view.View
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CheckAuthNumCallback(
    private val editState: PersonalInfoEditState,
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t")
        DialogManager.dismissAllOnUiThread()
        PopupManager.getInstance().showPhoneAuthError(0)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // These defaults stay unless parsing below succeeds, so a malformed reply ends in
        // showPhoneAuthError(0).
        var success = false
        var errorCode = 0
        val body = response.body()
        if (response.isSuccessful && body != null) {
            try {
                // A non-JSON body or a missing "result" key throws here and is swallowed, which
                // leaves success false.
                success = JSONObject(body.string()).getBoolean("result")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            response.errorBody()?.let {
                try {
                    errorCode = editState.parseErrorCode(it.string())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        DialogManager.dismissAllOnUiThread()
        if (success) {
            val binding = editState.binding
            binding.requestAuthNumButton.visibility = View.GONE
            binding.confirmAuthNumButton.visibility = View.GONE
            binding.inputValidPhoneLayout.visibility = View.VISIBLE
            binding.inputValidAuthNumLayout.visibility = View.VISIBLE
            // Removing the focus listeners stops their handlers from running on the now-locked
            // fields.
            binding.phoneNumInput.onFocusChangeListener = null
            binding.authNumInput.onFocusChangeListener = null
            binding.requestPhoneAuthLayout.setBackgroundResource(R.drawable.input_box)
            binding.confirmPhoneAuthLayout.setBackgroundResource(R.drawable.input_box)
            binding.authCountDownText.visibility = View.GONE
            binding.phoneNumInput.setTextColor(Color.parseColor("#4d000000"))
            binding.phoneNumInput.isEnabled = false
            binding.authNumInput.setTextColor(Color.parseColor("#4d000000"))
            binding.authNumInput.isEnabled = false

            // This is set before updateSubmitButtonState so the recomputed button state sees the
            // completed phone auth.
            editState.isPhoneAuthActive = true
            editState.updateSubmitButtonState()

            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information, R.string.msg_auth_phone_success
            )
        } else {
            PopupManager.getInstance().showPhoneAuthError(errorCode)
        }
    }
}
