/*
 * Lets the user enter a fee in a dialog and hands it back through FeeListener. The amount lives in
 * the fee field in units of a thousand. The edit text and its watcher, the plus and minus links
 * and the clear icon all write that one field, and updateButtonAlpha dims the confirm button while
 * fee is not positive. Everything is wired and shown in init, so constructing the object displays
 * the dialog; focus and the soft keyboard follow shortly after.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import java.text.NumberFormat
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupTradeModifyChargeBinding

class FeeInputDialog(initValue: Int, private val listener: FeeListener) {
    interface FeeListener {
        fun onFeeSelected(fee: Int)
    }

    private val binding: PopupTradeModifyChargeBinding =
        PopupTradeModifyChargeBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    private val im = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private val rootView: LinearLayout = binding.root
    // 1000 단위로 보관
    private var fee: Int = initValue / 1000

    private var dialog: Dialog = Dialog(AtlanSmart.appContext)

    @SuppressLint("SetTextI18n")
    private val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

    init {

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The start value is grouped for the default locale. For example, initValue 1250000 gives
        // fee 1250, shown as 1,250 where commas group digits. The cursor moves to the end, and the
        // clear icon shows only when there is text.
        binding.feeEditText.setText(NumberFormat.getInstance(Locale.getDefault()).format(fee))
        binding.feeEditText.setSelection(binding.feeEditText.text.length)
        if(binding.feeEditText.text.isNotEmpty()){
            binding.deleteFeeImage.visibility = View.VISIBLE
        }else{
            binding.deleteFeeImage.visibility = View.GONE
        }

        binding.cancelButton.setOnClickListener { v -> onCancelClick(v) }
        binding.verifyButton.setOnClickListener { v -> onConfirmClick(v) }
        binding.increaseFeeText.setOnClickListener { v -> onIncreaseClick(v) }
        binding.decreaseFeeText.setOnClickListener { v -> onDecreaseClick(v) }

        binding.feeEditText.addTextChangedListener(object : TextWatcher {
                // setText 재진입 방지
                private var isFormatting = false

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Recomputes fee from the text on every change. Commas are stripped and the rest
                // is parsed, so "1,250" gives 1250. Empty or unparsable text sets fee to 0 and
                // restores the hint.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        binding.feeText.visibility = View.GONE
                        binding.feeEditText.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                        fee = 0
                    }
                    val cleanString = s.toString().replace(",", "").toIntOrNull()

                    if (cleanString == null)
                    {
                        binding.feeText.visibility = View.GONE
                        binding.feeEditText.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                        fee = 0
                    }
                    else {

                        // setText below runs this method again at once. The flag makes that nested
                        // call skip reformatting while it still sets fee and the icons, which
                        // keeps the two calls from looping forever.
                        if (!isFormatting) {
                            isFormatting = true

                            // 천단위 콤마 적용 (현재 로케일 기준)
                            val formatted = NumberFormat.getInstance(Locale.getDefault()).format(cleanString)
                            binding.feeEditText.setText(formatted)
                            binding.feeEditText.setSelection(formatted.length) // 커서를 끝으로 이동

                            isFormatting = false
                        }

                        binding.feeText.visibility = View.VISIBLE
                        binding.feeEditText.hint = ""

                        fee = cleanString
                    }

                    // The clear icon follows whether any text is present, whether or not the text
                    // parsed.
                    if(s.isEmpty()){
                        binding.deleteFeeImage.visibility = View.GONE
                    }else{
                        binding.deleteFeeImage.visibility = View.VISIBLE
                    }

                    updateButtonAlpha()
                }

                override fun afterTextChanged(s: Editable) {}
            }
        )

        binding.feeEditText.setOnEditorActionListener(editorActionListener)

        binding.deleteFeeImage.setOnClickListener{v->onClearClick(v)}


        // Posted with a 100 ms delay, so the request for focus and the keyboard runs after
        // dialog.show() below.
        binding.feeEditText.postDelayed({ showKeyboard() }, 100)

        dialog.show()

    }

    /**
     * The dimmed state matches onConfirmClick, which ignores taps while fee is 0 or less.
     */
    private fun updateButtonAlpha(){
        if(fee > 0){
            binding.verifyButton.alpha = 1f
        }else{
            binding.verifyButton.alpha = 0.6f
        }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Converts back to full units, so a fee of 1250 is reported as 1250000.
     */
    private fun onConfirmClick(view: View) {
        if (fee <= 0) return
        listener.onFeeSelected(fee * 1000)
        dialog.dismiss()
    }

    /**
     * Steps up by 5 (5000 in full units) and stops at 999. setText also runs the watcher, which
     * parses the same value back into fee.
     */
    private fun onIncreaseClick(view: View) {
        fee += 5
        if(fee > 999) fee = 999
        val formatted = NumberFormat.getInstance(Locale.getDefault()).format(fee)
        binding.feeEditText.setText(formatted)
        binding.feeEditText.setSelection(formatted.length)

        updateButtonAlpha()
    }

    /**
     * Steps down by 5. Reaching 0 or below, as when 3 becomes -2, clamps fee to 0 and empties the
     * field, so the hint shows again.
     */
    private fun onDecreaseClick(view: View) {
        fee -= 5
        if(fee > 0){
            val formatted = NumberFormat.getInstance(Locale.getDefault()).format(fee)
            binding.feeEditText.setText(formatted)
            binding.feeEditText.setSelection(formatted.length)
        }else{
            fee = 0
            binding.feeEditText.setText("")
        }
        updateButtonAlpha()
    }

    /**
     * Emptying the text lets the watcher reset fee to 0 before the button is dimmed.
     */
    private fun onClearClick(view: View){
        binding.feeEditText.setText("")

        binding.deleteFeeImage.visibility = View.GONE

        updateButtonAlpha()
    }

    private fun showKeyboard() {
        binding.feeEditText.requestFocus()
        im.showSoftInput(binding.feeEditText, 0)
    }

    /**
     * On the Done action, hides the keyboard from whichever view has focus in the activity and
     * puts the cursor at the end. It returns true for every action, so each action counts as
     * handled here.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, e: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (AtlanSmart.appContext as Activity).also { activity ->
                activity.currentFocus?.let { view ->
                    im.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            binding.feeEditText.setSelection(binding.feeEditText.text.length)
        }
        return true
    }
}
