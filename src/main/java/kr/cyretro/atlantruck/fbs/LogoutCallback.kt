/*
 * Handles a logout outcome after closing all dialogs. On success it clears the favorites result
 * listener, resets navigation, clears the SSO session and sends the app to sign-in. On failure it
 * shows an information popup with the network timeout message.
 */
package kr.cyretro.atlantruck.fbs

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

object LogoutCallback : (Boolean, Int?) -> Unit {
    override fun invoke(success: Boolean, code: Int?) {
        DialogManager.dismissAllOnUiThread()
        if (success) {
            // 로그아웃 성공
            FavoriteManager.getInstance().setResultListener(null)
            AppNavigator.getInstance().reset()

            SingleSignOnManager.instance.clearSession()
            (AtlanSmart.appContext as AtlanSmart).goToSignIn()
        } else {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        }
    }
}
