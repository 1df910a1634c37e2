/*
 * Completion handler for a repeated sign-in during access-token checking: it logs the outcome,
 * calls runInBackground, sets the manager's state to 4, then passes the result and error code on
 * unchanged.
 */
package kr.cyretro.atlantruck.ssoManager

import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.utils.DebugLog

internal class AccessTokenRetryCallback(
    private val callback: (Boolean, Int) -> Unit
) : Function2<Boolean, Int, Unit> {
    override fun invoke(result: Boolean, errCode: Int) {
        DebugLog.logDebugTagged("SingleSignOnManager", "checkAccessToken signIn again result : $result errCode : $errCode")
        AppDelegate.getInstance().runInBackground()
        SingleSignOnManager.setState(4)
        callback(result, errCode)
    }

}
