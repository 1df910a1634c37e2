/*
 * Checks the nickname field as it is typed. Empty text only hides the delete button and leaves the
 * guide text as it was. Non-empty text shows the delete button and picks one of three guide
 * messages: red for special characters or for more than 15 characters, black otherwise. In every
 * non-empty case the duplicate-check button gets the same text, white color and certified_but
 * background.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin

class NicknameInputWatcher(
    private val binding: ChapterEditMemberInfoBinding,
    private val state: PersonalInfoEditState,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            binding.deleteNicknameButton.setVisibility(View.GONE)
        } else {
            binding.deleteNicknameButton.setVisibility(View.VISIBLE)
            // Special characters are checked before length, so a 20-character nickname that
            // contains a special character shows hint4, not hint5.
            if (MgrConfigJoin.getInstance().checkSpecialCharacter(s.toString())) {
                binding.nicknameGuideText.text =
                    state.resources.getText(R.string.edit_member_hint_nickname4)
                binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"))
                binding.confirmNicknameButton.text =
                    state.resources.getText(R.string.duplicate)
                binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
            } else if (s.length > 15) {
                binding.nicknameGuideText.text =
                    state.resources.getText(R.string.edit_member_hint_nickname5)
                binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"))
                binding.confirmNicknameButton.text =
                    state.resources.getText(R.string.duplicate)
                binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
            } else {
                // Reached only for 1 to 15 characters that checkSpecialCharacter does not flag.
                binding.nicknameGuideText.text =
                    state.resources.getText(R.string.edit_member_hint_nickname1)
                binding.nicknameGuideText.setTextColor(Color.parseColor("#000000"))
                binding.confirmNicknameButton.text =
                    state.resources.getText(R.string.duplicate)
                binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
