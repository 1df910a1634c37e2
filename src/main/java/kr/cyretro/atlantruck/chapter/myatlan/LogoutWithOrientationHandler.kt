/*
 * Does the same logout handling as the plain handler, with one added step on success: before the
 * session is cleared, the requested orientation is set to SCREEN_ORIENTATION_SENSOR so the device
 * sensor decides rotation again. Failure shows the same network-timeout popup.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import kr.cyretro.atlantruck.manager.AppState
import android.app.Activity
import android.content.pm.ActivityInfo
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager

object LogoutWithOrientationHandler : (Boolean, Int) -> Unit {
    override fun invoke(result: Boolean, errorCode: Int) {
        DialogManager.dismissAllOnUiThread()
        if (result) {
            // The route is cancelled only when one is active. The casts that follow require
            // appContext to be both an Activity and an AtlanSmart, or a ClassCastException is
            // thrown.
            if (AppState.getInstance().isRouteActive()) RouteManager.CancelRoute()
            MgrConfig.getInstance().setValidServiceData(0)
            (AtlanSmart.appContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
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
