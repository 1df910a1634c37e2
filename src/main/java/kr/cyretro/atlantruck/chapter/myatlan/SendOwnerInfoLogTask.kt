/*
 * Executes the owner-info log call synchronously, then posts an empty handler to the UI thread for
 * sent, timeout or other failure. The response is ignored, so an HTTP error status still counts as
 * sent.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.app.Activity
import gsondata.fbs.ResBody
import java.net.SocketTimeoutException
import kr.cyretro.atlantruck.AtlanSmart
import retrofit2.Call

internal fun sendOwnerInfoLogTask(call: Call<ResBody?>) {
    try {
        call.execute()
        (AtlanSmart.appContext as Activity).runOnUiThread { onOwnerLogSent() }
    } catch (e: SocketTimeoutException) {
        (AtlanSmart.appContext as Activity).runOnUiThread { onOwnerLogTimeout() }
    } catch (e: Exception) {
        (AtlanSmart.appContext as Activity).runOnUiThread { onOwnerLogFailed() }
    }
}

private fun onOwnerLogSent() {}

private fun onOwnerLogFailed() {}

private fun onOwnerLogTimeout() {}
