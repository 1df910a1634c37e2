/*
 * Runs with the outcome of a logout request. On success it cancels the route if one is active,
 * sets the valid service data to 0, clears the single-sign-on session and sends the app to sign-in
 * through AtlanSmart. On failure it shows a network-timeout information popup. Open dialogs are
 * dismissed first in both cases.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager

object LogoutHandler : (Boolean, Int) -> Unit {
    override fun invoke(result: Boolean, errorCode: Int) {
        DialogManager.dismissAllOnUiThread()
        if (result) {
            if (AppState.getInstance().isRouteActive()) RouteManager.CancelRoute()
            MgrConfig.getInstance().setValidServiceData(0)
            SingleSignOnManager.getInstance().clearSession()
            (AtlanSmart.appContext as AtlanSmart).goToSignIn()
        } else {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.network_timeout_error
            )
        }
    }
}
