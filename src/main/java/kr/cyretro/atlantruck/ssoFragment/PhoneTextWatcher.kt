/*
 * Gates the request-code button on the phone field's content and collapses the verification step
 * when the number gets too short. After each edit the button is enabled only for text that starts
 * with "01", has at least 10 characters and passes MgrConfigJoin's CheckUserPhone. Empty text also
 * shrinks the font. When the code-entry layout is showing and the text drops below 10 characters,
 * the step is hidden, the request button returns and the fragment's countdown is cancelled.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.SsoResetPasswordFragmentBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin

class PhoneTextWatcher(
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
        val background: Drawable?
        if (binding.etInputPhoneNum.text.isEmpty()) {
            binding.etInputPhoneNum.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp15))
            binding.btnRequestAuthNum.isEnabled = false
            background = ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next_d)
        } else {
            // Example: "0101234567" passes the prefix and length tests and then depends on
            // CheckUserPhone; "021234567890" fails on the prefix and "010123" fails on length.
            background = if (binding.etInputPhoneNum.text.startsWith("01") &&
                binding.etInputPhoneNum.text.length >= 10 &&
                MgrConfigJoin.getInstance().CheckUserPhone(binding.etInputPhoneNum.text.toString())
            ) {
                binding.btnRequestAuthNum.isEnabled = true
                ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next)
            } else {
                binding.btnRequestAuthNum.isEnabled = false
                ContextCompat.getDrawable(hostFragment.requireContext(), R.drawable.bottom_btn_next_d)
            }
            binding.etInputPhoneNum.setTextSize(0, hostFragment.resources.getDimension(R.dimen.dp18))
        }
        binding.btnRequestAuthNum.background = background
        // A length below 10 already covers empty text. Deleting one digit of an 11-digit number
        // leaves 10 and keeps the step; a second deletion collapses it.
        if (binding.confirmPhoneAuthLayout.visibility == View.VISIBLE &&
            (binding.etInputPhoneNum.text.length < 10 || binding.etInputPhoneNum.text.isEmpty())
        ) {
            binding.confirmPhoneAuthLayout.visibility = View.GONE
            binding.btnConfirmAuthNum.visibility = View.GONE
            binding.btnRequestAuthNum.visibility = View.VISIBLE
            SsoResetPasswordFragment.getCountDownTimer(hostFragment)?.cancel()
        }
    }
}
