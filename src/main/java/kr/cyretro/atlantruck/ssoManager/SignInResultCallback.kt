/*
 * Continues the flow after a sign-in attempt. On failure it shows an alert and reports false. A
 * non-owner finishes at once with signUpstate 1 and stateInitSetting cleared. An owner goes on to
 * the vehicle-owner check.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

internal class SignInResultCallback(
    private val callback: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            if (!MgrConfig.getInstance().isOwner) {
                MgrConfig.getInstance().signUpstate = 1
                val prefs = AtlanSmart.sharedPrefs
                prefs.edit().putBoolean("stateInitSetting", false).apply()
                callback(true)
            } else {
                // The result reaches the caller later, through OwnerCheckCallback, not here.
                SingleSignOnManager.getInstance().checkVehicleOwner(OwnerCheckCallback(callback))
            }
        } else {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.msg_sign_in_alert7)
            callback(false)
        }
    }
}
