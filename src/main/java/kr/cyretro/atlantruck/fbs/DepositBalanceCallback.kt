/*
 * Maps a Retrofit deposit-balance response to an Int for onResult. It passes the balance on
 * success, -2 when the body has no usable bank account, and -1 for network failure, error
 * responses or any exception. An error body is parsed and stored on the settings FbsManager
 * through setResBody before the result is reported. Toasts appear only when showToast is set and
 * are posted with runOnUiThread on the application context cast to Activity.
 */
package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.InquiryDepositBalanceRespBody
import gsondata.fbs.ResBody
import kr.cyretro.atlantruck.AtlanSmart
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepositBalanceCallback(
    private val showToast: Boolean,
    private val onResult: (Int) -> Unit,
    private val settings: FbsManager
) : Callback<InquiryDepositBalanceRespBody> {
    private fun showNetworkFailToast(t: Throwable) {
        Toast.makeText(
            AtlanSmart.appContext,
            "예치금 잔액 조회 실패 :: 통신실패 메시지 : ${t.message}}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showNoAccountToast() {
        Toast.makeText(
            AtlanSmart.appContext,
            "계좌정보 없음",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showSuccessToast() {
        Toast.makeText(
            AtlanSmart.appContext,
            "예치금 잔액 조회 성공",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showServerErrorToast(errorRes: ResBody) {
        Toast.makeText(
            AtlanSmart.appContext,
            "예치금 잔액 조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status.code}",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showHttpErrorToast(response: Response<InquiryDepositBalanceRespBody>) {
        Toast.makeText(
            AtlanSmart.appContext,
            "예치금 잔액 조회 실패 :: Http코드 : ${response.code()}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * flag carries showToast, so for exceptions the check happens inside the posted runnable
     * rather than before posting.
     */
    private fun showHttpExceptionToast(
        flag: Boolean,
        response: Response<InquiryDepositBalanceRespBody>,
        e: Exception
    ) {
        if (flag) {
            Toast.makeText(
                AtlanSmart.appContext,
                "예치금 잔액 조회 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFailure(call: Call<InquiryDepositBalanceRespBody>, t: Throwable) {
        if (showToast) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                showNetworkFailToast(t)
            }
        }

        onResult(-1)
    }

    override fun onResponse(
        call: Call<InquiryDepositBalanceRespBody>,
        response: Response<InquiryDepositBalanceRespBody>
    ) {
        // Any exception thrown while reading or parsing, including from errorBody().string() or
        // the JSONObject constructor, is caught below and reported as -1.
        try {
            if (response.isSuccessful && response.body() != null) {
                // The balance is used only when deposit_bank_account exists and its account_num is
                // non-empty; an empty account_num falls through to the -2 result.
                if (response.body()!!.deposit_bank_account != null
                    && response.body()!!.deposit_bank_account.account_num.isNotEmpty()
                ) {
                    if (showToast) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showSuccessToast()
                        }
                    }
                    onResult(response.body()!!.balance)
                    // The return keeps the no-account path below from also running, so onResult
                    // fires once per response.
                    return
                }
                // 계좌정보 없음
                if (showToast) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        showNoAccountToast()
                    }
                }
                onResult(-2)
            } else {
                if (response.errorBody() != null) {
                    val resJson = response.errorBody()!!.string()
                    val errorRes = FbsManager.parseResBody(JSONObject(resJson))
                    // The parsed error is recorded on settings even when toasts are off, and
                    // before onResult is called.
                    settings.setResBody(errorRes)

                    if (showToast) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showServerErrorToast(errorRes)
                        }
                    }
                    onResult(-1)
                } else {
                    if (showToast) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            showHttpErrorToast(response)
                        }
                    }
                    onResult(-1)
                }
            }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // The runnable is posted whatever showToast is; showHttpExceptionToast checks the
                // flag itself.
                showHttpExceptionToast(showToast, response, e)
            }
            onResult(-1)
        }
    }
}
