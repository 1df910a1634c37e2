/*
 * Compares the login type reported for the account with the current SSO sign-in method. On a
 * mismatch it shows a yes/no confirmation popup wired to the given listeners and sets flag to
 * true. Each known type is matched to one signAuthType value: google 1, naver 2, kakao 3, mobile
 * 4. A null or unrecognised type, or a matching sign-in, shows nothing and leaves flag untouched.
 */
package kr.cyretro.atlantruck.fbs

import android.view.View
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager

class SsoTypeHandler(
    private val okListener: View.OnClickListener,
    private val cancelListener: View.OnClickListener,
    private val flag: Ref.BooleanRef
) : (String?) -> Unit {
    override fun invoke(loginType: String?) {
        // flag is only ever set to true here and never reset, so the caller must initialise it and
        // read it after invoke.
        loginType?.let { ssoType ->
            when (ssoType) {
                "mobile" -> {
                    // For example, with loginType "mobile" and signAuthType 2, the phone
                    // description popup is shown and flag becomes true.
                    if (SingleSignOnManager.instance.signAuthType != 4) {
                        PopupManager.getInstance().showSimpleConfirmRes(R.string.popup_title, R.string.fbs_check_description_phone, R.string.yes, R.string.no, okListener, cancelListener)
                        flag.element = true
                    }
                }
                "naver" -> {
                    if (SingleSignOnManager.instance.signAuthType != 2) {
                        PopupManager.getInstance().showSimpleConfirmRes(R.string.popup_title, R.string.fbs_check_description_naver, R.string.yes, R.string.no, okListener, cancelListener)
                        flag.element = true
                    }
                }
                "kakao" -> {
                    if (SingleSignOnManager.instance.signAuthType != 3) {
                        PopupManager.getInstance().showSimpleConfirmRes(R.string.popup_title, R.string.fbs_check_description_kakao, R.string.yes, R.string.no, okListener, cancelListener)
                        flag.element = true
                    }
                }
                "google" -> {
                    if (SingleSignOnManager.instance.signAuthType != 1) {
                        PopupManager.getInstance().showSimpleConfirmRes(R.string.popup_title, R.string.fbs_check_description_google, R.string.yes, R.string.no, okListener, cancelListener)
                        flag.element = true
                    }
                }
            }
        }
    }
}
