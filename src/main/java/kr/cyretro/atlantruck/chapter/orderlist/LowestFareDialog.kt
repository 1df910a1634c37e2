/*
 * Shows a dialog where the user enters a lowest fare, either as a shipping fee or as a price per
 * km, and saves it into OrderSearchSettingManager. The constructor builds the dialog, preloads the
 * current setting, wires the buttons and the text watcher, and shows the dialog at once, so
 * creating an instance displays it. The two toggles pick which setting is edited: shipping fee
 * uses minLoad scaled by 1000, and price per km uses maxLoad scaled by 100. The toggles and the
 * watcher both update fareValue, and confirm writes it back.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.text.NumberFormat
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupLoweatFareBinding
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager

/**
 * An initValue of 2 opens the dialog in price-per-km mode, and any other value opens it in
 * shipping-fee mode. The listener is called only on confirm, not on cancel or outside touch.
 */
class LowestFareDialog(
    initValue: Int,
    private val listener: FareConfirmListener,
) {

    interface FareConfirmListener {
        fun onConfirm()
    }

    private val binding = PopupLoweatFareBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    private val inputMethodManager =
        AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private val root = binding.root
    private var dialog = Dialog(AtlanSmart.appContext)

    /**
     * Holds the entered number in display units, before scaling. A value of 0 means no valid
     * number has been entered.
     */
    private var fareValue: Int = 0

    @SuppressLint("SetTextI18n")
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // AtlanSmart.appContext must be an Activity, or this cast throws.
            val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            // After the keyboard is hidden, this moves the cursor to the end of the text.
            val len = binding.fee.text.length
            binding.fee.setSelection(len)
        }
        // Returns true for every action, so the field consumes all editor actions, not only Done.
        true
    }

    private fun updateConfirmButtonAlpha() {
        // This only dims the button. onConfirmClick does not check fareValue, so confirming with 0
        // stores 0.
        binding.verify.alpha = if (fareValue > 0) 1.0f else 0.6f
    }

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (initValue == 2) {
            binding.shippingFee.isChecked = false
            binding.pricePerKm.isChecked = true
            binding.fee.filters = arrayOf(InputFilter.LengthFilter(5))
            // Integer division drops the remainder. For example, a stored maxLoad of 1250 gives
            // 12, which insertThousandsSeparator shows as "1,2".
            fareValue = OrderSearchSettingManager.getInstance().getMaxLoad() / 100
            if (fareValue > 0) {
                val txt = insertThousandsSeparator(fareValue)
                binding.fee.setText(txt)
                binding.fee.setSelection(txt.length)
                binding.feeLabel.text = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
                binding.feeLabel.visibility = View.VISIBLE
            } else {
                binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
                binding.feeLabel.visibility = View.GONE
            }
        } else {
            binding.shippingFee.isChecked = true
            binding.pricePerKm.isChecked = false
            binding.fee.filters = arrayOf(InputFilter.LengthFilter(3))
            // A stored minLoad of 50000 gives 50, and anything under 1000 gives 0, so the hint is
            // shown instead. The length filter of 3 caps entry at 999.
            fareValue = OrderSearchSettingManager.getInstance().getMinLoad() / 1000
            if (fareValue > 0) {
                val valueStr = NumberFormat.getInstance(Locale.getDefault()).format(fareValue)
                binding.fee.setText(valueStr)
                binding.fee.setSelection(binding.fee.text.length)
                binding.feeLabel.visibility = View.VISIBLE
            } else {
                binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                binding.feeLabel.visibility = View.GONE
            }
        }

        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.verify.setOnClickListener { onConfirmClick(it) }
        binding.shippingFee.setOnClickListener { onWonModeClick(it) }
        binding.pricePerKm.setOnClickListener { onPercentModeClick(it) }

        binding.fee.addTextChangedListener(object : TextWatcher {
            private var isUpdating = false
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // An empty string also fails toIntOrNull below, so this case continues into the
                // early-return block, which refreshes the button alpha.
                if (text.isEmpty()) {
                    binding.feeLabel.visibility = View.GONE
                    if (binding.pricePerKm.isChecked) {
                        binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
                    } else {
                        binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                    }
                    fareValue = 0
                }
                // Commas are stripped because the field holds formatted text. Input that still
                // fails to parse, such as a number too large for Int, clears fareValue and returns
                // before any reformatting.
                val rawInput = text.toString().replace(",", "")
                val amount = rawInput.toIntOrNull() ?: run {
                    binding.feeLabel.visibility = View.GONE
                    if (binding.pricePerKm.isChecked) {
                        binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
                    } else {
                        binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                    }
                    fareValue = 0
                    updateConfirmButtonAlpha()
                    return
                }

                // setText below fires onTextChanged again synchronously. The flag makes that
                // nested call skip reformatting so it does not recurse, while it still shows the
                // label and refreshes the alpha.
                if (!isUpdating) {
                    isUpdating = true
                    fareValue = amount
                    if (binding.pricePerKm.isChecked) {
                        binding.feeLabel.text = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
                        // In per-km mode, typing 125 sets fareValue to 125 and redisplays it as
                        // "12,5".
                        val formatted = insertThousandsSeparator(amount)
                        binding.fee.setText(formatted)
                        binding.fee.setSelection(formatted.length)
                    } else {
                        binding.feeLabel.text = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
                        val formatted = NumberFormat.getInstance(Locale.getDefault()).format(amount)
                        binding.fee.setText(formatted)
                        binding.fee.setSelection(formatted.length)
                    }
                    isUpdating = false
                }
                binding.feeLabel.visibility = View.VISIBLE
                binding.fee.hint = ""
                updateConfirmButtonAlpha()
            }
        })
        binding.fee.setOnEditorActionListener(editorActionListener)
        // Posted with a 100 ms delay so that focus and the soft keyboard are requested after
        // dialog.show() below has put the field on screen.
        binding.fee.postDelayed({ requestInputFocus() }, 100)
        dialog.show()
    }

    // Inserts a comma before the last digit
    private fun insertThousandsSeparator(inputNum: Int): String {
        // For example, 125 becomes "12,5". A single digit such as 7 stays "7", because the length
        // check skips the comma.
        val insertStr = inputNum.toString()
        val inputLength = insertStr.length
        val insertString = StringBuilder()
        for (i in 0 until inputLength) {
            if (i == inputLength - 1 && inputLength > 1) {
                insertString.append(",")
            }
            insertString.append(insertStr[i])
        }
        return insertString.toString()
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Only the active mode's setting is kept, and the other is reset to 0. For example, 50 in
     * shipping-fee mode stores minLoad 50000 and maxLoad 0. The listener runs before the dialog is
     * dismissed.
     */
    private fun onConfirmClick(view: View) {
        if (binding.shippingFee.isChecked) {
            OrderSearchSettingManager.getInstance().setMinLoad(fareValue * 1000)
            OrderSearchSettingManager.getInstance().setMaxLoad(0)
        } else {
            OrderSearchSettingManager.getInstance().setMinLoad(0)
            OrderSearchSettingManager.getInstance().setMaxLoad(fareValue * 100)
        }
        this.listener.onConfirm()
        dialog.dismiss()
    }

    private fun onWonModeClick(view: View) {
        binding.shippingFee.isChecked = true
        binding.pricePerKm.isChecked = false
        binding.fee.filters = arrayOf(InputFilter.LengthFilter(3))
        // Reloads from the saved setting, so a number typed in the other mode is discarded.
        // setText here also runs the text watcher, which reformats the text and updates the label
        // and alpha.
        fareValue = OrderSearchSettingManager.getInstance().getMinLoad() / 1000
        if (fareValue > 0) {
            val formatted =
                NumberFormat.getInstance(Locale.getDefault()).format(fareValue)
            binding.fee.setText(formatted)
            binding.fee.setSelection(formatted.length)
        } else {
            binding.fee.setText("")
            binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)
        }
    }

    private fun onPercentModeClick(view: View) {
        binding.shippingFee.isChecked = false
        binding.pricePerKm.isChecked = true
        binding.fee.filters = arrayOf(InputFilter.LengthFilter(5))
        // Like the shipping-fee toggle, this reloads from the saved maxLoad, so unsaved input is
        // dropped. The 5-character cap counts the inserted comma as well.
        fareValue = OrderSearchSettingManager.getInstance().getMaxLoad() / 100
        if (fareValue > 0) {
            val txt = insertThousandsSeparator(fareValue)
            binding.fee.setText(txt)
            binding.fee.setSelection(txt.length)
        } else {
            binding.fee.setText("")
            binding.fee.hint = AtlanSmart.getStringRes(R.string.lowest_fare_hint2)
        }
    }

    private fun requestInputFocus() {
        binding.fee.requestFocus()
        inputMethodManager.showSoftInput(binding.fee, 0)
    }
}
