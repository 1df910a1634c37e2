/*
 * Routes a sign-in result for SingleSignOnActivity. On success, an empty phone number leads to the
 * phone registration fragment. Otherwise, a jump from the main activity goes straight to
 * checkSignInState, and any other caller may first see the identification fragment. On failure,
 * only a negative result code raises the phone-auth error popup.
 */
package kr.cyretro.atlantruck.activity

import gsondata.fbs.MemberBaseInfo
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager

/**
 * Handles the sign-in result callback.
 * 인증 결과 콜백을 처리하며, 전화번호 등록, 본인 확인 또는 메인 화면 이동으로 분기 처리합니다.
 */
internal class SignInResultHandler(
    private val activity: SingleSignOnActivity,
    private val fromJumpMainActivity: Boolean
) : (Boolean, Int) -> Unit {

    override fun invoke(result: Boolean, resultData: Int) {
        if (result) {
            val signUserInfo = SingleSignOnManager.instance.signUserInfo
            // This is checked before fromJumpMainActivity, so a missing phone number wins even on
            // that path.
            if (signUserInfo.phoneNumber.isEmpty()) {
                activity.showFragment(SingleSignOnActivity.FragmentType.ADD_PHONE_SIGN_IN)
            } else if (fromJumpMainActivity) {
                activity.checkSignInState()
            } else {
                val signInIdentification = AtlanSmart.sharedPrefs.getBoolean("SignInIdentificationState", false)

                // An absent preference reads as false, so identification is offered until the flag
                // is stored as true.
                if (!signInIdentification && MgrConfig.getInstance().isSignInIdentification) {
                    val memberInfo : MemberBaseInfo? = FbsManager.Companion.instance.memberInfo
                    if (memberInfo != null) {
                        val fbpMemberId = memberInfo.fbp_member_id
                        val state = FbsManager.Companion.instance.membershipState
                        if (fbpMemberId > 0 && state > FbsManager.statusCodeB) {
                            activity.showFragment(SingleSignOnActivity.FragmentType.SIGN_IN_IDENTIFICATION)
                            // Leaving here skips checkSignInState. A null member, an id of zero or
                            // below, or a state not above statusCodeB falls through to it instead.
                            return
                        }
                    }
                }

                activity.checkSignInState()
            }
        } else if (resultData < 0) {
            SsoPopupManager.getInstance().showPhoneAuthError(resultData)
        }
    }
}
