package kr.cyretro.atlantruck.ssoFragment

import kr.cyretro.atlantruck.activity.SignInResultHandler
import kr.cyretro.atlantruck.activity.SingleSignOnActivity

/**
 * Result of registering the verified number after sign-in. With the number stored, the sign-in
 * goes on as SignInResultHandler decides; a failure has already shown its popup.
 */
class VerifyCellPhoneCallback(private val fragment: SsoAddPhoneNumberFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) SignInResultHandler(fragment.activity as SingleSignOnActivity, false).invoke(true, 0)
    }
}
