/*
 * Keeps the confirm button for the authentication-number field in step with that field on every
 * edit. An empty field gets the smaller dp15 text size and a disabled button with the
 * certified_but_d background. Any text gets dp16 and an enabled button with certified_but. The
 * field is read through the binding, not through the Editable passed in.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding

class AuthNumberInputWatcher(
    private val binding: ChapterEditMemberInfoBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The if is an expression: its branch's side effects run first, and its last value, the
        // drawable, becomes the background.
        binding.confirmAuthNumButton.background =
            if (binding.authNumInput.getText().length == 0) {
                binding.authNumInput.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp15).toFloat(),
                )
                binding.confirmAuthNumButton.setEnabled(false)
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d)
            } else {
                binding.authNumInput.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AtlanSmart.getDimensionRes(R.dimen.dp16).toFloat(),
                )
                binding.confirmAuthNumButton.setEnabled(true)
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but)
            }
    }
}
