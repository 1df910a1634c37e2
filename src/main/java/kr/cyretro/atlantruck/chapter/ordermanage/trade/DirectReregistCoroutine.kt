/*
 * Sends one direct-order re-registration request and delivers its outcome on the UI thread.
 * requestReregist runs the call, then routes a response to handleReregistResponse, a timeout to
 * notifyTimeoutFailure and any other exception to notifyExceptionFailure. Each of these three
 * first dismisses dialogs through DialogManager. dori hears of a successful body through
 * onResponse and of thrown failures through onFailure. An HTTP error response reaches neither
 * callback and only shows a popup. index is used only to label the failure messages.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResDirectForderReregist
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Runs the call synchronously, so requestReregist must be called off the main thread. Results are
 * posted back through AtlanSmart.appContext, which must be an Activity or the cast throws.
 */
class DirectReregistCoroutine(private val call: Call<ResDirectForderReregist>, private val dori: RetrofitInterface.DirectOrderReregistInterface, private val index: Int) {

    fun requestReregist() {
        try {
            // execute either throws or returns a Response, and a non-2xx status still returns
            // normally, so HTTP errors reach handleReregistResponse rather than the catch blocks.
            val response = call.execute()

            (AtlanSmart.appContext as Activity).runOnUiThread {
                handleReregistResponse(response, dori)
            }
        } catch (e: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // This clause must stay before the Exception catch, which would also match a
                // timeout, so that timeouts keep their own message.
                notifyTimeoutFailure(dori, index)
            }
            e.printStackTrace()
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                notifyExceptionFailure(dori, index)
            }
            e.printStackTrace()
        }        
    }  
      
    private fun notifyTimeoutFailure(dori: RetrofitInterface.DirectOrderReregistInterface, index: Int) {
        DialogManager.dismissAllOnUiThread()
        // With index 3 the message reads "3 다시등록하기 SocketTimeoutException error".
        dori.onFailure("$index 다시등록하기 SocketTimeoutException error")
    }
    
    private fun notifyExceptionFailure(dori: RetrofitInterface.DirectOrderReregistInterface, index: Int) {
        DialogManager.dismissAllOnUiThread()
        // Same shape as the timeout message, but with "Exception" in place of the exception name.
        dori.onFailure("$index 다시등록하기 Exception error")
    }
    
    private fun handleReregistResponse(response: Response<ResDirectForderReregist>, dori: RetrofitInterface.DirectOrderReregistInterface) {
        DialogManager.dismissAllOnUiThread()
        
        // Both checks are needed because a 2xx response can carry a null body; that case falls to
        // the else branch, where errorBody is null and the generic popup shows.
        if (response.isSuccessful && response.body() != null) {
            val resBody: ResDirectForderReregist = response.body()!!
            dori.onResponse(resBody.forder_detail_result)
        } else {
            // The error body can be read only once
            val errorMsg = response.errorBody()?.string()
            // Malformed JSON throws JSONException, which is turned into null so the check below
            // sends it to the generic popup.
            val resBody = try { errorMsg?.let { FbsManager.parseResBody(JSONObject(it)) } } catch (e: JSONException) { null }
            // The server's status message is shown when present; an empty or missing error body,
            // an unparsed body or an empty message all fall back to showServerErrorPopup(2), and
            // dori is not called on any of these paths.
            if (!errorMsg.isNullOrEmpty() && resBody != null) {
                if (resBody.status.message.isNotEmpty()) {
                    PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.message)
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                }
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        }
    }
}
