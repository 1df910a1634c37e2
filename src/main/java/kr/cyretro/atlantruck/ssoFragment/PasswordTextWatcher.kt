/*
 * Reacts to every edit of the new-password field in the same pattern as the confirm watcher. It
 * restyles the field and its show/hide toggle, resets the rule guide text when the field is empty,
 * then re-runs the fragment's checkNewPassword, stores the result in passwordValid and refreshes
 * the check icon. Last, it enables btnNextPassword from that flag. checkNewPassword may itself
 * re-validate the confirm field and overwrite confirmValid, so typing here can also change whether
 * the final Next button enables.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.SsoResetPasswordFragmentBinding

class PasswordTextWatcher(
    private val binding: SsoResetPasswordFragmentBinding,
    private val hostFragment: SsoResetPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not Used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not Used
    }

    override fun afterTextChanged(s: Editable?) {
        binding.btnShowInputPassword.let {
            val background: Drawable?
            if (binding.etInputPassword.text.isEmpty()) {
                binding.etInputPassword.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp15))
                binding.btnShowInputPassword.isEnabled = false
                binding.passwordAuthGuideText.visibility = View.VISIBLE
                binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(hostFragment.requireContext(), R.color.color_787878))
                binding.passwordAuthGuideText.text = hostFragment.resources.getString(R.string.pw_rule_info6)
                // Same icon rule as the confirm watcher: inputType 1 is InputType.TYPE_CLASS_TEXT,
                // the shown-password state set by the fragment's toggle.
                background = if (binding.etInputPassword.inputType == 1) {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off_d)
                } else {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off)
                }
            } else {
                binding.etInputPassword.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp18))
                binding.btnShowInputPassword.isEnabled = true
                background = if (binding.etInputPassword.inputType == 1) {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off_d)
                } else {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off)
                }
            }
            it.background = background
            // The flag is stored before invokePasswordCheck runs, since that call ends in
            // updateNextButton, which reads passwordValid.
            SsoResetPasswordFragment.setPasswordValid(
                hostFragment,
                SsoResetPasswordFragment.checkNewPassword(hostFragment)
            )
            SsoResetPasswordFragment.invokePasswordCheck(
                hostFragment,
                SsoResetPasswordFragment.isPasswordValid(hostFragment)
            )
            // Only btnNextPassword is set here; it moves the user on to the confirm field and
            // needs nothing but a valid new password.
            if (SsoResetPasswordFragment.isPasswordValid(hostFragment)) {
                binding.btnNextPassword.isEnabled = true
                binding.btnNextPassword.background =
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next)
            } else {
                binding.btnNextPassword.isEnabled = false
                binding.btnNextPassword.background =
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next_d)
            }
        }
    }
}
