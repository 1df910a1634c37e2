/*
 * Runs after an access-token check: on success it serializes the device id into a JSON request
 * body with Gson, asks the server for the driving-score agreement status, and lets
 * AgreeStatusCallback update DrivingScoreManager.agreed; on failure it only shows the restart
 * popup.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import com.google.gson.Gson
import gsondata.DriveScoreCancelStatusReqBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A single stateless object is enough, because each invocation builds its own body, client and
 * call.
 */
internal object CancelStatusAction : Function2<Boolean, Int, Unit> {
    override fun invoke(isSuccess: Boolean, intData: Int) {
            if (isSuccess) {
                val drivingScoreReqAgreeStatus = DriveScoreCancelStatusReqBody(SingleSignOnManager.getInstance().deviceId)
                val gson = Gson()
                var strDrivingScoreReqAgreeStatus = gson.toJson(drivingScoreReqAgreeStatus)

                val apiClient = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
                // The JSON string is sent as an application/json body rather than as a typed
                // object.
                val body: RequestBody =
                    strDrivingScoreReqAgreeStatus.toRequestBody("application/json".toMediaType())
                val call = apiClient.getDrivingScoreAgreeStatus(SingleSignOnManager.getInstance().signUserInfo.authorization, body)
                call.enqueue(AgreeStatusCallback())
            } else {
                PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart),6))
            }

    }
}
