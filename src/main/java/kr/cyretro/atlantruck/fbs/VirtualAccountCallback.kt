/*
 * Reports the result of a virtual-account creation request to onResult as an Int status code,
 * showing info popups for failures and, when showToast is set, toasts on the UI thread. Success
 * passes the body's status.code, and an error response passes the code parsed from its error body.
 * Network failure and any exception pass 1. The popups are shown through PopupManager whatever
 * showToast is.
 */
package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ApplyVirtualAccountResBody
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VirtualAccountCallback(
    private val showToast: Boolean,
    private val onResult: (Int) -> Unit
) : Callback<ApplyVirtualAccountResBody> {
    private fun showNetworkFailToast(t: Throwable) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 생성 실패 :: 통신실패 메시지 : ${t.message}}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showSuccessToast() {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 생성 성공",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showServerErrorToast(errorRes: ResBody) {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 생성 실패 :: ${errorRes.status.code}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showExceptionToast() {
        Toast.makeText(
            AtlanSmart.appContext,
            "가상계좌 생성 실패",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onFailure(call: Call<ApplyVirtualAccountResBody>, t: Throwable) {
        if (showToast) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                showNetworkFailToast(t)
            }
        }

        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.popup_title_fail_account_create),
            AtlanSmart.getStringRes(R.string.popup_info_fail_account_create)
        )

        onResult(1)
    }

    override fun onResponse(
        call: Call<ApplyVirtualAccountResBody>,
        response: Response<ApplyVirtualAccountResBody>
    ) {
        try {
            if (response.isSuccessful && response.body() != null) {
                if (showToast) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        showSuccessToast()
                    }
                }
                // The success path forwards status.code as received, so callers must check its
                // value rather than assume a fixed success code.
                onResult(response.body()!!.status.code)
            } else {
                // errorBody() is asserted non-null here; if it is null, or the JSON cannot be
                // parsed, the exception is caught below and reported as 1.
                val errorJSON = response.errorBody()!!.string()
                val errorRes = FbsManager.parseResBody(JSONObject(errorJSON))
                // A parsed code of 0 shows no popup or toast but is still passed to onResult.
                if (errorRes.status.code != 0) {
                    // Code 1003 shows the server's own message under the system-check title
                    // instead of the generic creation-failure text.
                    if (errorRes.status.code == 1003) {
                        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.popup_title_system_check),
                            "${errorRes.status.message}"
                        )
                    } else {
                        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.popup_title_fail_account_create),
                            AtlanSmart.getStringRes(R.string.popup_info_fail_account_create)
                        )
                    }
                    if (showToast) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showServerErrorToast(errorRes)
                        }
                    }
                }
                onResult(errorRes.status.code)
            }
        } catch (e: Exception) {
            PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.popup_title_fail_account_create),
                AtlanSmart.getStringRes(R.string.popup_info_fail_account_create)
            )
            // Exceptions and network failure both report 1, so callers cannot tell them apart by
            // the code alone.
            onResult(1)

            if (showToast) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showExceptionToast()
                }
            }
        }
    }
}
