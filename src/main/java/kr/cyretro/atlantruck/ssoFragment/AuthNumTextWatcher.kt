/*
 * Keeps the confirm-code button in step with the verification-code field. After each edit, an
 * empty field gets the smaller text size and a disabled button with the dimmed background. Any
 * text at all gets the larger size and enables the button with the normal background.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.SsoResetPasswordFragmentBinding

class AuthNumTextWatcher(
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
        binding.btnConfirmAuthNum.let {
            val background: Drawable?
            if (binding.etInputAuthNum.text.isEmpty()) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning
                // pixels, so the dp15 and dp18 resources keep their density scaling.
                binding.etInputAuthNum.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp15))
                binding.btnConfirmAuthNum.isEnabled = false
                background = ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next_d)
            } else {
                binding.etInputAuthNum.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp18))
                binding.btnConfirmAuthNum.isEnabled = true
                background = ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next)
            }
            it.background = background
        }
    }
}
