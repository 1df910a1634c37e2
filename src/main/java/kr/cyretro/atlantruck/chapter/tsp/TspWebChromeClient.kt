/*
 * Copies each JavaScript console message from the web view into the verbose debug log, then keeps
 * the default handling.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import kr.cyretro.atlantruck.utils.DebugLog

class TspWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        DebugLog.logVerbose("devuser ::: ${consoleMessage.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
