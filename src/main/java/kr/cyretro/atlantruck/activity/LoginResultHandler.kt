package kr.cyretro.atlantruck.activity

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DebugLog

/**
 * Callback handler for the login result.
 * 인증 결과에 따라 로그인 성공 여부를 처리하는 Kotlin 콜백 클래스입니다.
 */
internal class LoginResultHandler(
    private val activity: SingleSignOnActivity
) : (Boolean, Int) -> Unit {

    /**
     * Handles the result of the login attempt.
     * 로그인 시도 결과를 처리하는 메서드입니다. 성공 시 다음 화면으로 이동, 실패 시 팝업 표시.
     */
    override fun invoke(success: Boolean, ssoType: Int) {
        if (success) {
            DebugLog.logTagged("SingleSignOnActivity", "로그인 성공:")

            val isSignInIdentificationAlreadyDone = AtlanSmart.sharedPrefs.getBoolean("SignInIdentificationState", false)
            // The identification screen opens only when the stored flag is false and the config
            // enables it.
            if (!isSignInIdentificationAlreadyDone && MgrConfig.getInstance().isSignInIdentification) {
                val fbsManager = FbsManager.Companion.instance
                val memberInfo = fbsManager.memberInfo

                if (memberInfo != null) {
                    val fbpMemberId = memberInfo.fbp_member_id
                    val statusCode = fbsManager.membershipState
                    // A null memberInfo, a member id of zero or less, or a state at or below
                    // statusCodeB all end at the main screen.
                    if (fbpMemberId > 0 && statusCode > FbsManager.statusCodeB) {
                        activity.showFragment(SingleSignOnActivity.FragmentType.SIGN_IN_IDENTIFICATION)
                        // Returning here keeps checkSignInState from running as well once the
                        // identification screen is open.
                        return
                    }
                }
            }

            activity.checkSignInState()
        } else {
            DebugLog.logTagged("SingleSignOnActivity", "로그인 실패:")
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.msg_sign_in_alert6
            )
        }
    }
}
