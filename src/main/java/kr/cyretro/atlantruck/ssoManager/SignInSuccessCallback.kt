/*
 * Finishes a sign-in by first logging the time elapsed since the last request. On success it
 * refreshes user and garage data, records sign-in flags and a start count in shared preferences,
 * saves config and sign-in info, and resets signUpstate to 0. On failure it shows an alert. In
 * both cases it then calls runInBackground and dismisses all dialogs.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

internal class SignInSuccessCallback(
    private val callback: (Boolean) -> Unit
) : Function2<Boolean, Int, Unit> {
    override fun invoke(result: Boolean, errCode: Int) {
        // Elapsed time is measured against SingleSignOnManager's last request time, for example
        // 1500 when that request was stamped 1.5 s earlier.
        DebugLog.logTagged("MT_debug", "로그인에 걸린 시간(ms) : " + (System.currentTimeMillis() - SingleSignOnManager.getLastRequestTime()))
        if (result) {
            AppDelegate.getInstance().refreshUserData()
            AppDelegate.getInstance().refreshGarage()
            var pref = AtlanSmart.sharedPrefs
            var editor = pref.edit()
            editor.putBoolean("truckNaviUseAgree", true).apply()
            pref = AtlanSmart.sharedPrefs
            editor = pref.edit()
            editor.putBoolean("signInState", true).apply()
            // The start count goes up only on a fresh launch, for example from 4 to 5; a restart
            // leaves it unchanged.
            if (!AppState.getInstance().isRestarted) {
                pref = AtlanSmart.sharedPrefs
                val mAtlanCnt = pref.getInt("AtlanStartCount", 0)
                editor = AtlanSmart.sharedPrefs.edit()
                editor.putInt("AtlanStartCount", mAtlanCnt + 1).apply()
            }
            MgrConfig.getInstance().SaveConfigData()
            SingleSignOnManager.getInstance().saveSignInInfo()
            MgrConfig.getInstance().signUpstate = 0
            // 117 is the id of the main chapter
            if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).showTruckPopup()
            }
            callback(true)
        } else {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.msg_sign_in_alert6)
            callback(false)
        }
        // This runs after the callback in both branches, so the caller's code executes before the
        // dialogs are dismissed.
        AppDelegate.getInstance().runInBackground()
        DialogManager.dismissAllOnUiThread()
    }

}
