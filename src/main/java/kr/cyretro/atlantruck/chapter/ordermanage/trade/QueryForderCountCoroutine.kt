/*
 * Fetches the current member's order count from the FBS server with a blocking call and returns
 * it, or 0 for any unsuccessful response. The request is built from MgrConfig's fbsHost, the SSO
 * authorization and FbsManager's memberInfo. On failure a popup is posted to the UI thread through
 * AtlanSmart.appContext, cast to Activity. handleErrorResponse shows the server's status message
 * when the error JSON has one, and the generic server error popup otherwise.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.ResForderCount
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class QueryForderCountCoroutine {

    /**
     * Blocks on execute, so it has to run off the main thread. An IOException from execute, or a
     * null memberInfo through the !! operator, is thrown to the caller rather than turned into 0.
     */
    fun queryForderCount(): Int {
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val auth: String = SingleSignOnManager.instance.signUserInfo.authorization
        val user: MemberBaseInfo = FbsManager.getInstance().memberInfo!!
        val listCall: Call<ResForderCount> = service.queryMyForderCount(auth, "v1", MembershipReqBody(user))
        val response = listCall.execute()
        
        // Both the body check and isSuccessful must pass before my_forder_count is read.
        return if (response.body() != null && response.isSuccessful) {
            val resData: ResForderCount = response.body()!!
            resData.my_forder_count
        } else {
            // The error body can be read only once
            val errorMsg = response.errorBody()?.string()
            if (!errorMsg.isNullOrEmpty()) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    handleErrorResponse(errorMsg)
                }
            } else {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    notifyQueryFailure()
                }
            }            
            
            // The popup is only posted, and 0 is returned at once without waiting for it to show.
            0
        }
    }

    /**
     * Any exception while parsing or reading the status ends in showServerErrorPopup(2), the same
     * popup shown for an empty message.
     */
    private fun handleErrorResponse(errorbody: String) {
        try {
            val resBody = FbsManager.parseResBody(JSONObject(errorbody))

            if (resBody.status.message.isNotEmpty()) {
                PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.message)
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        } catch (e: JSONException) {
            PopupManager.getInstance().showServerErrorPopup(2)
        } catch (e: Exception) {
            PopupManager.getInstance().showServerErrorPopup(2)
        }
    }

    /**
     * Used when the error body is missing or empty.
     */
    private fun notifyQueryFailure() {
        PopupManager.getInstance().showServerErrorPopup(2)
    }
}
