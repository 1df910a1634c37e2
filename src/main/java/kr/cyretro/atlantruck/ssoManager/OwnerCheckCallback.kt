/*
 * Decides, after the vehicle-owner check, whether an owner must sign in again or the flow can
 * finish. It updates MgrConfig's signUpstate and the stateInitSetting preference along the way.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DialogManager

internal class OwnerCheckCallback(
    private val callback: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(isOwner: Boolean) {
        if (!isOwner)
            MgrConfig.getInstance().signUpstate = 3

        val pref = AtlanSmart.sharedPrefs
        val settingFinish = pref.getBoolean("stateInitSetting", false)

        // owners who finished the initial setting sign in again
        if (settingFinish && MgrConfig.getInstance().isOwner) {
            DialogManager.showInfoDialogOnUiThread()
            // The caller's callback is handed to SignInSuccessCallback, so the final result comes
            // from this second sign-in.
            SingleSignOnManager.getInstance().signInAsync(SignInSuccessCallback(callback))
        } else {
            // Owners who have not finished the initial setting skip the extra sign-in. Non-owners
            // get signUpstate 1 and a cleared stateInitSetting. Both cases report true.
            if (MgrConfig.getInstance().isOwner)
                callback(true)
            else {
                MgrConfig.getInstance().signUpstate = 1
                pref.edit().putBoolean("stateInitSetting", false).apply()
                callback(true)
            }
        }

    }
}
