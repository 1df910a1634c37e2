/*
 * Closes all open dialogs, then shows an information popup when joined is true or the cargo join
 * popup when it is false. Being a stateless object, the same instance serves wherever a (Boolean)
 * -> Unit is expected.
 */
package kr.cyretro.atlantruck.fbs

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager

object JoinResultCallback : (Boolean) -> Unit {
    override fun invoke(joined: Boolean) {
        DialogManager.dismissAllOnUiThread()
        if (joined) {
            PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),
                AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle5))
        } else {
            PopupManager.getInstance().showCargoJoinPopup()
        }
    }
}
