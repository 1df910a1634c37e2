/*
 * Reacts to every edit of the email field. The clear button is shown only while there is text, and
 * the email icon is selected only when there is text and state.isEmailValid() agrees. The submit
 * button state is recomputed after each change, including when the field is cleared.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding

class ClearButtonWatcher(
    private val binding: ChapterEditMemberInfoBinding,
    private val state: PersonalInfoEditState,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            binding.deleteEmailButton.setVisibility(View.GONE)
            binding.inputEmailIcon.setSelected(false)
        } else {
            binding.deleteEmailButton.setVisibility(View.VISIBLE)
            binding.inputEmailIcon.setSelected(state.isEmailValid())
        }
        state.updateSubmitButtonState()
    }

    override fun afterTextChanged(s: Editable) {}
}
