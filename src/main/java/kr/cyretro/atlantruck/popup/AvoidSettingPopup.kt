/*
 * Shows a dialog that lets the user turn one avoidance setting on or off and step its lane-count
 * threshold, then passes the chosen number to a callback. The constructor picks the range and step
 * from type, fills in the texts, syncs the switch and the buttons, and shows the dialog at once,
 * so setListener must be called right after construction. mValue is the shared state: the plus and
 * minus handlers change it, setAvoidEnabled zeroes or restores it through savedValue, and
 * updateViews redraws from it. Confirm passes mValue, which is 0 when the switch is off.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogCarinfoAvoidBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

class AvoidSettingPopup(private val presetAvoid: Int, private val type: Int) {
    /**
     * Optional: onConfirmClick checks isInitialized, so a popup with no listener set just closes
     * on confirm.
     */
    lateinit var onOkListener: ((value: Int) -> Unit)
    /**
     * Current threshold; 0 means the avoidance is switched off, otherwise the buttons move it
     * within minValue..maxValue.
     */
    var mValue: Int
    private val mgrconfig: MgrConfig
    /**
     * Holds the last mValue while the switch is off so that switching back on restores it; 0 means
     * nothing is saved yet.
     */
    private var savedValue: Int = 0
    private val minValue: Int
    private val maxValue: Int
    private val defaultValue: Int
    private val step: Int
    var dialog: Dialog
    // ViewBinding
    private val binding = DialogCarinfoAvoidBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    init {
        mgrconfig = MgrConfig.getInstance()
        // Type 0 gives the range 2..4 in steps of 1, and any other type gives 4..16 in steps of 2;
        // the default always equals the minimum.
        defaultValue = if (type == 0) 2 else 4
        minValue = if (type == 0) 2 else 4
        maxValue = if (type == 0) 4 else 16
        step = if (type == 0) 1 else 2
        // A preset of 0 means off, so the default is used for the label and becomes the value
        // restored when the switch is turned on.
        mValue = if (presetAvoid != 0) presetAvoid else defaultValue

        if (type == 0) { // 좁은 길 회피
            binding.popupTitleText.setText(AtlanSmart.getStringRes(R.string.init_pref_narrow_setting))
            binding.popupDescriptionText.setText(AtlanSmart.getStringRes(R.string.init_pref_narrow_announced))
            binding.popupDescription2Text.setText(AtlanSmart.getStringRes(R.string.init_pref_narrow_announced_sub))
        } else {
            binding.popupTitleText.setText(AtlanSmart.getStringRes(R.string.init_pref_uturn_setting))
            binding.popupDescriptionText.setText(AtlanSmart.getStringRes(R.string.init_pref_narrow_announced))
            binding.popupDescription2Text.setText(AtlanSmart.getStringRes(R.string.init_pref_uturn_announced_sub))
        }

        // Written before setAvoidEnabled, because with the switch off mValue is 0 and updateViews
        // skips the label, leaving this default text visible.
        binding.valueText.text = "왕복 ${mValue}차선 이하"


        // The switch is set before its listener is attached below, so no onCheckedChanged fires
        // here and setAvoidEnabled is called directly; e.g. preset 0 with type 1 leaves savedValue
        // 4, mValue 0 and both buttons on inactive drawables.
        if(presetAvoid == 0) {
            binding.switchButton.isChecked = false
            setAvoidEnabled(false)
        }
        else {
            binding.switchButton.isChecked = true
            setAvoidEnabled(true)
        }

        binding.switchButton.setOnCheckedChangeListener{ buttonView, isChecked -> onCheckedChanged(buttonView, isChecked)}
        binding.minusButton.setOnClickListener{ onMinusClick(it)}
        binding.plusButton.setOnClickListener{ onPlusClick(it)}

        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener { onCancelClick(it)}
        binding.verifyButton.setOnClickListener { onConfirmClick(it) }
        // Shown from the constructor, so the dialog is already visible when the caller gets the
        // instance back.
        dialog.show()
    }

    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        setAvoidEnabled(isChecked)
    }

    private fun onMinusClick(view: View)
    {
        val value = mValue
        // Example for type 1: 8 becomes 6, then 4; at 4 the check fails and nothing changes. While
        // off, the buttons are disabled, so mValue stays 0.
        if(value > minValue) {
            mValue = value - step
            updateViews()
        }
    }

    private fun onPlusClick(view: View)
    {
        val value = mValue
        if(value < maxValue) {
            mValue = value + step
            updateViews()
        }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        if(this::onOkListener.isInitialized)
            onOkListener(mValue)
        dialog.dismiss()
    }

    /**
     * Redraws from mValue: 0 gives the inactive pair, minValue gives minus _d with plus _n,
     * maxValue gives the reverse, and any other value gives both _n.
     */
    private fun updateViews() {

        val value = mValue
        // Skipped at 0 so that the off state keeps showing the last lane text.
        if(value > 0)
            binding.valueText.text = "왕복 ${mValue}차선 이하"

        if(value == 0) {
            binding.minusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_inactive)
            binding.plusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_inactive)
        }
        else if(value == minValue) {
            binding.minusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_d)
            binding.plusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
        }
        else if(value == maxValue) {
            binding.minusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
            binding.plusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_d)
        }
        else {
            binding.minusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
            binding.plusButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
        }
    }

    fun setListener(listener:(Int)->Unit)
    {
        onOkListener = listener
    }


    /**
     * Turning off stores mValue in savedValue and sets mValue to 0; turning on restores savedValue
     * if it is positive. Both paths then set the title, container and value colours, enable or
     * disable the buttons, and redraw.
     */
    private fun setAvoidEnabled(isEnabled: Boolean){
        if(isEnabled){
            // During construction with a nonzero preset, savedValue is still 0, so the preset is
            // kept.
            if(savedValue > 0)
                mValue = savedValue

            binding.popupTitleText.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.popupTitleText.alpha = 1.0F
            binding.containerLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_n)
            binding.valueText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4189eb))
            binding.minusButton.isEnabled = true
            binding.plusButton.isEnabled = true
            updateViews()
        }
        else{
            savedValue = mValue
            mValue = 0
            binding.popupTitleText.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.popupTitleText.alpha = 0.85F
            binding.containerLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_d)
            binding.valueText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4C202020))
            binding.minusButton.isEnabled = false
            binding.plusButton.isEnabled = false
            updateViews()
        }
    }
}
