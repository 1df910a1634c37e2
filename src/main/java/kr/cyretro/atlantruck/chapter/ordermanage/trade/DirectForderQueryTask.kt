/*
 * Fetches the list of registered freight orders with one synchronous Retrofit call and reports the
 * result on the UI thread. run() follows the same pattern as the detail task: it executes the
 * call, then posts handleResponse, reportTimeout or reportException through the Activity cast of
 * the app context. Successful results are appended to the shared DirectOrderTradeManager's
 * forderList, so they pile up across calls unless the list is emptied before the call. Error
 * responses can reach onFailure as well as a popup, carrying either the server's status or the raw
 * HTTP code and message.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Activity
import gsondata.fbs.ResDirectQueryFolder
import java.net.SocketTimeoutException
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class DirectForderQueryTask(
    private val call: Call<ResDirectQueryFolder>,
    private val manager: DirectOrderTradeManager,
    private val listener: RetrofitInterface.DirectOrderQueryFolderInterface
) {

    fun run() {
        try {
            // Unlike the detail task, the catch blocks below print no stack trace; the failure is
            // reported only through the listener.
            val response = call.execute()
            (AtlanSmart.appContext as Activity).runOnUiThread {
                handleResponse(response, manager, listener)
            }
        } catch (se: SocketTimeoutException) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportTimeout(listener)
            }
        } catch (e: Exception) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reportException(listener)
            }
        }
    }

    companion object {

        private fun handleResponse(
            response: Response<ResDirectQueryFolder>,
            manager: DirectOrderTradeManager,
            listener: RetrofitInterface.DirectOrderQueryFolderInterface
        ) {
            DialogManager.dismissAllOnUiThread()

            if (response.isSuccessful && response.body() != null) {
                // A status code equal to FbsManager.defaultValue asks for the update popup. In
                // that case forderList is left untouched and the listener is not called.
                if (response.body()!!.status.code == FbsManager.defaultValue) {
                    DialogManager.dismissAllOnUiThread()
                    val array: List<String> =
                        response.body()!!.status.message.split("|")
                    PopupManager.getInstance().showUpdateFromServerPopup(
                        AtlanSmart.appContext,
                        array[0], array[1]
                    )
                    return
                }

                // Appends to the existing forderList rather than replacing it, so entries from
                // earlier queries stay.
                manager.forderList.addAll(response.body()!!.forder_results)
                listener.onResponse(response.body()!!)
            } else {
                // The error body can be read only once
                val errorString = response.errorBody()?.string()
                if (!errorString.isNullOrEmpty()) {
                    // The try covers parsing and the popups alike, so an exception from
                    // JSONObject, parseResBody or a popup call lands in the catch. The catch then
                    // reports the raw HTTP status code and reason phrase instead.
                    try {
                        val resBody = FbsManager.parseResBody(JSONObject(errorString))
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
                            // onFailure runs after either popup and carries the server's own
                            // status code and message rather than the HTTP ones.
                            listener.onFailure("화물등록내역 조회 error : code = ${resBody.status.code} / message = ${resBody.status.message}")
                        }
                    } catch (e: Exception) {
                        DialogManager.dismissAllOnUiThread()
                        listener.onFailure("화물등록내역 조회 error : code = ${response.raw().code} / message = ${response.raw().message}")
                    }
                } else {
                    // With no readable error body, the raw HTTP code and message go to the
                    // listener and no popup is shown.
                    listener.onFailure("화물등록내역 조회 error : code = ${response.raw().code} / message = ${response.raw().message}")
                }
            }
        }

        /**
         * Timeout and generic exception differ only in message text, and both close all dialogs
         * before the listener runs.
         */
        private fun reportTimeout(listener: RetrofitInterface.DirectOrderQueryFolderInterface) {
            DialogManager.dismissAllOnUiThread()
            listener.onFailure("화물등록내역 조회 SocketTimeoutException error")
        }

        private fun reportException(listener: RetrofitInterface.DirectOrderQueryFolderInterface) {
            DialogManager.dismissAllOnUiThread()
            listener.onFailure("화물등록내역 조회 Exception error")
        }

        /**
         * Produces exactly the same message as reportException.
         */
        private fun reportUnknownError(listener: RetrofitInterface.DirectOrderQueryFolderInterface) {
            DialogManager.dismissAllOnUiThread()
            listener.onFailure("화물등록내역 조회 Exception error")
        }

        /**
         * The only public member of the companion, it lets other code report a failure through the
         * same path without running a call.
         */
        fun reportError(listener: RetrofitInterface.DirectOrderQueryFolderInterface) {
            reportUnknownError(listener)
        }
    }
}
