/*
 * Handles the server's reply about whether the user agreed to the driving-score terms: a
 * successful reply with result code "00" stores the agreement in DrivingScoreManager.agreed, while
 * HTTP errors, empty bodies and network failures show a timeout popup, and other result codes show
 * the server's message.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import gsondata.DrivingScoreAgreeStatus
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgreeStatusCallback internal constructor() : Callback<DrivingScoreAgreeStatus> {
    override fun onFailure(call: Call<DrivingScoreAgreeStatus>, t: Throwable) {
        t.printStackTrace()
        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information,R.string.network_timeout_error)
    }

    override fun onResponse(
        call: Call<DrivingScoreAgreeStatus>,
        response: Response<DrivingScoreAgreeStatus?>
    ) {
        if (!response.isSuccessful() || response.body() == null) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information,R.string.network_timeout_error)
            return
        }
        val body: DrivingScoreAgreeStatus? = response.body()
        if (body?.resultCode == "00") {
            // Only an agreeYN of exactly "Y" counts as agreed; any other value, including null,
            // sets agreed to false.
            DrivingScoreManager.agreed  = (body?.agreeYN == "Y")
        } else {
            PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),response.body()?.resultMessage)
        }
    }

}
