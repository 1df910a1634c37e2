/*
 * Sends a join-owner log through the given Retrofit call and reports failures with a toast.
 * execute() blocks the caller until a response or exception arrives, and every failure path shows
 * a toast and sets AppState webSocket to false.
 */
package kr.cyretro.atlantruck.ssoManager

import android.app.Activity
import android.widget.Toast
import gsondata.fbs.ResBody
import java.net.SocketTimeoutException
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import retrofit2.Call
import retrofit2.Response

class SendJoinOwnerLogCoroutine(
    private val call: Call<ResBody>
) {

    private fun showSocketTimeoutToast() {
        // Toasts are posted via runOnUiThread because the caller may be off the main thread.
        val context = AtlanSmart.appContext
        (context as Activity).runOnUiThread {
            Toast.makeText(context, "가입 로그전송 SocketTimeoutException", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showExceptionToast() {
        val context = AtlanSmart.appContext
        (context as Activity).runOnUiThread {
            Toast.makeText(context, "가입 로그전송 Exception", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showErrorResponseToast(response: Response<ResBody>) {
        val context = AtlanSmart.appContext
        (context as Activity).runOnUiThread {
            Toast.makeText(
                context,
                "가입 로그전송 : ${response.raw().code} / ${response.raw().message}",
                Toast.LENGTH_SHORT
            ).show()
            // Here the flag clears only when the UI thread runs this runnable, unlike the
            // immediate clear in the catch blocks.
            AppState.getInstance().webSocket = false
        }
    }

    fun sendJoinOwnerLog() {
        try {
            // A Retrofit Call executes once, so a second sendJoinOwnerLog on this instance throws
            // IllegalStateException, which the general Exception branch catches.
            val response = call.execute()
            // A completed response with an unsuccessful status code shows the code and message and
            // clears webSocket.
            if (!response.isSuccessful) showErrorResponseToast(response)
        } catch (e: SocketTimeoutException) {
            showSocketTimeoutToast()
            AppState.getInstance().webSocket = false
        } catch (e: Exception) {
            showExceptionToast()
            AppState.getInstance().webSocket = false
        }
    }
}
