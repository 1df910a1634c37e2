/*
 * Reacts to every edit of the confirm-password field. It first restyles the field and its
 * show/hide toggle, putting the confirm guide text back when the field is cleared. It then has the
 * fragment re-validate the pair through its companion accessors, stores the result in confirmValid
 * and refreshes the check icon. Finally it enables or disables the Next button from confirmValid.
 * The store must come before invokeConfirmCheck, because updateConfirmCheck ends in
 * updateNextButton, which reads the stored flag.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.SsoResetPasswordFragmentBinding

class ConfirmTextWatcher(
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
        binding.btnShowConfirmPassword.let {
            val background: Drawable?
            if (binding.etConfirmPassword.text.isEmpty()) {
                binding.etConfirmPassword.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp15))
                binding.btnShowConfirmPassword.isEnabled = false
                binding.passwordAuthGuideText.visibility = View.VISIBLE
                binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(hostFragment.requireContext(), R.color.color_787878))
                binding.passwordAuthGuideText.text = hostFragment.resources.getString(R.string.pw_confirm_guide1)
                // inputType 1 equals InputType.TYPE_CLASS_TEXT, the plain-text state the
                // fragment's toggle sets when the password is shown; any other value is taken as
                // masked. Both branches of the emptiness check choose the icon the same way.
                background = if (binding.etConfirmPassword.inputType == 1) {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off_d)
                } else {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off)
                }
            } else {
                binding.etConfirmPassword.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp18))
                binding.btnShowConfirmPassword.isEnabled = true
                background = if (binding.etConfirmPassword.inputType == 1) {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off_d)
                } else {
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.input_visibility_off)
                }
            }
            it.background = background
            SsoResetPasswordFragment.setConfirmValid(
                hostFragment,
                SsoResetPasswordFragment.checkConfirmPassword(hostFragment)
            )
            SsoResetPasswordFragment.invokeConfirmCheck(
                hostFragment,
                SsoResetPasswordFragment.isConfirmValid(hostFragment)
            )
            // This is decided by confirmValid alone and runs after updateNextButton, so its
            // enabled state and background are what the user is left with after typing in this
            // field.
            if (SsoResetPasswordFragment.isConfirmValid(hostFragment)) {
                binding.btnNext.isEnabled = true
                binding.btnNext.background =
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next)
            } else {
                binding.btnNext.isEnabled = false
                binding.btnNext.background =
                    ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next_d)
            }
        }
    }
}
