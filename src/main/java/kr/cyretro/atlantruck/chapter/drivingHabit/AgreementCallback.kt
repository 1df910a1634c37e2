/*
 * Reports the outcome of the driving-score agreement request: result code "00" sets
 * DrivingScoreManager.agreed to true and passes true to the optional callback, while a network
 * failure, an unsuccessful or empty response, or any other result code shows a popup and passes
 * false. Each path invokes the callback at most once, and agreed is never set back to false here.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import gsondata.DrivingScoreAgreement
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgreementCallback internal constructor(private val callback: Function1<Boolean, Unit>?) :
    Callback<DrivingScoreAgreement> {
    override fun onFailure(call: Call<DrivingScoreAgreement>, t: Throwable) {
        t.printStackTrace()
        PopupManager.getInstance()
            .showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        if (callback != null) {
            callback.invoke(false)
        }
    }

    override fun onResponse(
        call: Call<DrivingScoreAgreement>,
        response: Response<DrivingScoreAgreement?>
    ) {
        if (!response.isSuccessful() || response.body() == null) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.network_timeout_error
            )
            if (callback != null) {
                callback.invoke(false)
            }
            return
        }

        // The body is non-null past the check above; any code other than "00" falls through to the
        // popup that shows the server's resultMessage.
        val body: DrivingScoreAgreement? = response.body()
        if (body?.resultCode == "00") {
            DrivingScoreManager.agreed = true
            if (callback != null) {
                callback.invoke(true)
            }
        } else {
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                response.body()?.resultMessage
            )
            if (callback != null) {
                callback.invoke(false)
            }
        }


    }
}
