/*
 * Keeps the retype-password check icon and the show/hide button in step with the confirmation
 * field. The icon is selected only when three things hold: the confirmation is non-empty, the new
 * password's validity icon is already selected, and both texts are equal. The submit button state
 * is recomputed after every change.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.text.Editable
import android.text.TextWatcher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding

class PasswordConfirmWatcher(
    private val binding: ChapterEditMemberInfoBinding,
    private val state: PersonalInfoEditState,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            binding.validNewPasswordRetypeIcon.setSelected(false)
        } else if (!binding.validNewPasswordIcon.isSelected()) {
            binding.validNewPasswordRetypeIcon.setSelected(false)
        } else {
            binding.validNewPasswordRetypeIcon.setSelected(
                binding.newPasswordInput.getText().toString() == s.toString(),
            )
        }
        state.updateSubmitButtonState()
    }

    /**
     * Both branches enable the button; only the background drawable differs.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.length == 0) {
            binding.showConfirmPasswordButton.setEnabled(true)
            binding.showConfirmPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
        } else {
            binding.showConfirmPasswordButton.setEnabled(true)
            // input type 1 is plain text, i.e. the password is currently shown
            if (binding.newPasswordRetypeInput.getInputType() == 1) {
                binding.showConfirmPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
            } else {
                binding.showConfirmPasswordButton.setBackgroundResource(R.drawable.input_visibility_off)
            }
        }
    }
}
