/*
 * Runs after an access-token check: on success it posts the device's driving-score terms agreement
 * with the current authorization and hands the reply to AgreementCallback; on failure it shows a
 * restart popup and reports false to the optional callback.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import gsondata.DriveScoreAgreeReqBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import network.ApiClientFactory

/**
 * The callback is passed unchanged to AgreementCallback, which reports the server's outcome
 * through it.
 */
internal class AgreeRequestAction(private val callback: Function1<Boolean, Unit>?) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(isSuccess: Boolean, intData: Int) {
        if (isSuccess) {
            // A new client is built for each request, from the dynamic host.
            val apiClient = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
            apiClient.agreeDrivingScoreTerms(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                DriveScoreAgreeReqBody(SingleSignOnManager.getInstance().deviceId)
            )
                .enqueue(AgreementCallback(callback))
        } else {
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 2),
            )
            if (callback != null) {
                callback.invoke(false)
            }
        }
    }
}
