/*
 * Checks the new-password field on each edit. Its validity icon follows CheckUserPassword for
 * non-empty text and is cleared when the field is empty. The submit button state is then
 * recomputed. afterTextChanged uses the _d background for the show/hide button when the field is
 * empty or currently has input type 1.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.text.Editable
import android.text.TextWatcher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin

class PasswordInputWatcher(
    private val binding: ChapterEditMemberInfoBinding,
    private val state: PersonalInfoEditState,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            binding.validNewPasswordIcon.setSelected(false)
        } else {
            binding.validNewPasswordIcon.setSelected(
                MgrConfigJoin.getInstance().CheckUserPassword(s.toString()),
            )
            // This only clears the retype icon on a mismatch; a match here never selects it. If
            // the confirmation was typed first, editing this field alone will not turn the retype
            // icon on. An empty field leaves the retype icon untouched.
            if (binding.newPasswordRetypeInput.getText().toString() != s.toString()) {
                binding.validNewPasswordRetypeIcon.setSelected(false)
            }
        }
        state.updateSubmitButtonState()
    }

    override fun afterTextChanged(s: Editable) {
        if (s.length == 0) {
            binding.showInputPasswordButton.setEnabled(true)
            binding.showInputPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
        } else {
            binding.showInputPasswordButton.setEnabled(true)
            // input type 1 is plain text, i.e. the password is currently shown
            if (binding.newPasswordInput.getInputType() == 1) {
                binding.showInputPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
            } else {
                binding.showInputPasswordButton.setBackgroundResource(R.drawable.input_visibility_off)
            }
        }
    }
}
