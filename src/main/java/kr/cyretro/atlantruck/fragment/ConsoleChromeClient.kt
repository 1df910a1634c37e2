/*
 * Logs every page console message at verbose level with a fixed prefix, then returns the default
 * handling's result.
 */
package kr.cyretro.atlantruck.fragment

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import kr.cyretro.atlantruck.utils.DebugLog

class ConsoleChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        DebugLog.logVerbose("devuser ::: ${consoleMessage.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
