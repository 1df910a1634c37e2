/*
 * Submits a freight registration with one synchronous Retrofit call and turns the result into user
 * feedback on the UI thread. run() executes the call and posts handleResponse, or one of three
 * reporters chosen by exception type. Each path except the update-popup case of a successful
 * response ends with AppNavigator handling event 2, after a toast on success or after a popup on
 * failure. No listener is involved, so callers see the outcome only through these UI effects.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ResBody
import java.net.SocketTimeoutException
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Holds only the call, and on success this task reads nothing but the status of the ResBody.
 */
class DirectOrderRegistTask(
    private val call: Call<ResBody>
) {

    fun run() {
        try {
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread {
                handleResponse(response)
            }
        } catch (se: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportTimeout()
            }
        } catch (jsonE: JSONException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportJsonError()
            }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportError()
            }
        }
    }

    companion object {

        private fun handleResponse(response: Response<ResBody>) {
            // Both conditions must hold, so checking the body before isSuccessful gives the same
            // result as the other tasks' order.
            if (response.body() != null && response.isSuccessful) {
                // The update popup returns early and skips both the toast and the navigation
                // event.
                if (response.body()!!.status.code == FbsManager.defaultValue) {
                    DialogManager.dismissAllOnUiThread()
                    val array: List<String> = response.body()!!.status.message.split("|")
                    PopupManager.getInstance().showUpdateFromServerPopup(
                        AtlanSmart.appContext,
                        array[0],
                        array[1]
                    )
                    return
                }

                Toast.makeText(AtlanSmart.appContext, "화물이 등록되었습니다.", Toast.LENGTH_SHORT)
                    .show()
                AppNavigator.getInstance().handleEvent(2)
            } else {
                // The error body can be read only once
                val errorString = response.errorBody()?.string()
                if (!errorString.isNullOrEmpty()) {
                    // A non-JSON error body goes to reportJsonError, which already fires the
                    // navigation event, so the return keeps handleEvent(2) from running twice.
                    val resBody: ResBody = try {
                        FbsManager.parseResBody(JSONObject(errorString))
                    } catch (jsonE: JSONException) {
                        reportJsonError()
                        return
                    }
                    if (resBody.status.message.isNotEmpty()) {
                        if (resBody.status.code == FbsManager.defaultValue) {
                            DialogManager.dismissAllOnUiThread()
                            val array: List<String> = resBody.status.message.split("|")
                            PopupManager.getInstance().showUpdateFromServerPopup(
                                AtlanSmart.appContext,
                                array[0], array[1]
                            )
                        } else {
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                resBody.status.message
                            )
                        }
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                    // This runs after both the update popup and the information popup, so on the
                    // error path navigation happens even when an update is requested.
                    AppNavigator.getInstance().handleEvent(2)
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                    AppNavigator.getInstance().handleEvent(2)
                }
            }
        }

        /**
         * The three reporters share one body: the server error popup, then the navigation event.
         * Unlike the list and detail tasks, they dismiss no dialogs.
         */
        private fun reportTimeout() {
            PopupManager.getInstance().showServerErrorPopup(2)
            AppNavigator.getInstance().handleEvent(2)
        }

        private fun reportJsonError() {
            PopupManager.getInstance().showServerErrorPopup(2)
            AppNavigator.getInstance().handleEvent(2)
        }

        private fun reportError() {
            PopupManager.getInstance().showServerErrorPopup(2)
            AppNavigator.getInstance().handleEvent(2)
        }
    }
}
