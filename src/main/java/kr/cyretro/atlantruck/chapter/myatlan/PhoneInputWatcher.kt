/*
 * Enables the request-authentication-number button only when the phone field holds a plausible
 * number. Empty input shrinks the text to dp15 and disables the button. Non-empty input uses dp16
 * and enables the button only when every check passes. The background always matches the enabled
 * state: certified_but when enabled, certified_but_d when disabled.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin

class PhoneInputWatcher(
    private val binding: ChapterEditMemberInfoBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The value of the if, the chosen drawable, is assigned as the background after its
        // branch's side effects have run.
        binding.requestAuthNumButton.background =
            if (binding.phoneNumInput.getText().length == 0) {
                binding.phoneNumInput.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp15).toFloat(),
                )
                binding.requestAuthNumButton.setEnabled(false)
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d)
            } else {
                binding.phoneNumInput.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp16).toFloat(),
                )
                // The checks short-circuit left to right, so CheckUserPhone runs only on 10 to 11
                // characters starting with 01. For example, 01012345678 (11 characters) reaches
                // it, 0212345678 fails on the prefix, and 010123456789 (12 characters) fails on
                // length.
                if (binding.phoneNumInput.getText().startsWith("01") && binding.phoneNumInput.getText().length >= 10 && binding.phoneNumInput.getText().length <= 11 && MgrConfigJoin.getInstance().CheckUserPhone(
                        binding.phoneNumInput.getText().toString(),
                    )
                ) {
                    binding.requestAuthNumButton.setEnabled(true)
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but)
                } else {
                    binding.requestAuthNumButton.setEnabled(false)
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d)
                }
            }
    }
}
