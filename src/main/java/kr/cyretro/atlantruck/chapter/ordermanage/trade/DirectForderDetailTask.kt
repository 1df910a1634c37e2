/*
 * Runs one synchronous Retrofit call for a freight order's detail record and hands the outcome to
 * the UI thread. run() executes the call on whichever thread invokes it. It then posts one of
 * three companion handlers through the app context cast to an Activity: handleResponse for any
 * HTTP response, reportTimeout for a socket timeout, and reportException for any other failure. A
 * successful body overwrites the shared DirectOrderTradeManager's tradeDetailItemInfo before the
 * listener sees it, while error bodies only produce popups.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResDirectQueryFolderDetail
import java.net.SocketTimeoutException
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

/**
 * index only labels failure messages so the caller can tell which detail query failed; it plays no
 * part in the request itself.
 */
class DirectForderDetailTask(
    private val call: Call<ResDirectQueryFolderDetail>,
    private val manager: DirectOrderTradeManager,
    private val listener: RetrofitInterface.DirectQueryFolderDetailInterface,
    private val index: Int
) {

    fun run() {
        try {
            // execute() blocks until the response arrives or an exception is thrown, so run() is
            // meant for a background thread; only the posted handlers touch the UI.
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread {
                handleResponse(response, manager, listener)
            }
        } catch (se: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportTimeout(listener, index)
            }
            se.printStackTrace()
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportException(listener, index)
            }
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Both failure reporters close all dialogs and pass the index-prefixed message to
         * onFailure; no popup is shown on these paths.
         */
        private fun reportTimeout(listener: RetrofitInterface.DirectQueryFolderDetailInterface, index: Int) {
            DialogManager.dismissAllOnUiThread()
            listener.onFailure("$index 상세내역 조회 SocketTimeoutException error")
        }

        private fun reportException(listener: RetrofitInterface.DirectQueryFolderDetailInterface, index: Int) {
            DialogManager.dismissAllOnUiThread()
            listener.onFailure("$index 상세내역 조회 Exception error")
        }

        private fun handleResponse(
            response: Response<ResDirectQueryFolderDetail>,
            manager: DirectOrderTradeManager,
            listener: RetrofitInterface.DirectQueryFolderDetailInterface
        ) {
            DialogManager.dismissAllOnUiThread()

            // A null body counts as a failure even with a 2xx status and falls into the error-body
            // branch.
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.status.code == FbsManager.defaultValue) {
                    DialogManager.dismissAllOnUiThread()
                    // The status message carries '|'-separated parts, and the first two become the
                    // update popup's two arguments; for example, "A|B" gives "A" and "B".
                    val array: List<String> = response.body()!!.status.message.split("|")
                    PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, array[0], array[1])
                    return
                }

                // Replaces the previous detail info. Unlike the forder list, nothing accumulates.
                manager.tradeDetailItemInfo = response.body()!!.forder_detail_result
                listener.onResponse(response.body()!!)
            } else {
                // The error body can be read only once
                val errorString = response.errorBody()?.string()
                // An absent, empty or unparsable error body ends in the same generic server error
                // popup, and no path in this branch calls the listener.
                if (!errorString.isNullOrEmpty()) {
                    val resBody = try {
                        FbsManager.parseResBody(JSONObject(errorString))
                    } catch (je: JSONException) {
                        // A body that is not JSON falls back to the generic server error popup.
                        PopupManager.getInstance().showServerErrorPopup(2)
                        return
                    }
                    if (resBody.status.message.isNotEmpty()) {
                        if (resBody.status.code == FbsManager.defaultValue) {
                            DialogManager.dismissAllOnUiThread()
                            val array: List<String> = resBody.status.message.split("|")
                            PopupManager.getInstance().showUpdateFromServerPopup(AtlanSmart.appContext, array[0], array[1])
                        } else {
                            // Any other server code shows the server's message in an information
                            // popup.
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                resBody.status.message
                            )
                        }
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                }
            }
        }
    }
}
