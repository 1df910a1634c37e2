/*
 * Shows a read-only summary of the truck route-guide settings for the current navigation mode,
 * with buttons to close it or to move on. The constructor reads each setting from config.naviMode
 * for currType and writes its text and active or inactive style. It then sets up and shows a
 * separate Dialog built on the application context. The set button dismisses that dialog and
 * raises three AppNavigator events in a fixed order. A one-shot flag on PopupManager can hide the
 * Hi-pass row for a single showing.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.RoadGuideSettingDialogBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

class RoadGuideSettingDialog2(context: Context) : Dialog(context), View.OnClickListener {
    private val view = View.inflate(AtlanSmart.appContext, R.layout.dialog_road_guide_setting, null)

    private var binding: RoadGuideSettingDialogBinding = RoadGuideSettingDialogBinding.bind(view)

    /**
     * All window setup, show and dismiss calls below act on this separate dialog, not on this
     * instance.
     */
    private var dialog = Dialog(AtlanSmart.appContext)
    private val config = MgrConfig.getInstance()
    /**
     * Label meaning not used, shown for disabled narrow-road, U-turn and Hi-pass settings.
     */
    private val disabledLabel = "사용안함"

    init {
        val naviMode = config.naviMode

        // The raw value's text gets a unit suffix, m for height and t for weight.
        binding.heightText.text =
            naviMode.getCarHeightValueByModeType(naviMode.currType).toString() + "m"
        binding.weightText.text =
            naviMode.getCarWeightValueByModeType(naviMode.currType).toString() + "t"
        // Each boolean setting only chooses the style; the label text comes from the layout.
        if (naviMode.getCarHeightUseByModeType(naviMode.currType)) {
            setActiveStyle(binding.tvAvoidHeight)
        } else {
            setInactiveStyle(binding.tvAvoidHeight)
        }
        if (naviMode.getTimeLimitByModeType(naviMode.currType)) {
            setActiveStyle(binding.tvAvoidTime)
        } else {
            setInactiveStyle(binding.tvAvoidTime)
        }
        if (naviMode.getCarWeightUseByModeType(naviMode.currType)) {
            setActiveStyle(binding.tvAvoidWeight)
        } else {
            setInactiveStyle(binding.tvAvoidWeight)
        }
        if (naviMode.getDangerLimitByModeType(naviMode.currType)) {
            setActiveStyle(binding.tvAvoidDanger)
        } else {
            setInactiveStyle(binding.tvAvoidDanger)
        }
        val narrow = naviMode.getAvoidNarrowRoadByModeType(naviMode.currType)
        // 0 means this avoidance is off; any other value is a lane count shown as round-trip N
        // lanes, e.g. 2 gives 왕복 2차선.
        if (narrow == 0) {
            setInactiveStyle(binding.tvNarrow)
            binding.tvNarrow.text = disabledLabel
        } else {
            setActiveStyle(binding.tvNarrow)
            binding.tvNarrow.text = "왕복 " + narrow + "차선"
        }
        // Same rule as the narrow-road setting: 0 is off, otherwise the lane count is shown.
        val uturn = naviMode.getAvoidUTurnByModeType(naviMode.currType)
        if (uturn == 0) {
            setInactiveStyle(binding.tvUturn)
            binding.tvUturn.text = disabledLabel
        } else {
            setActiveStyle(binding.tvUturn)
            binding.tvUturn.text = "왕복 " + uturn + "차선"
        }
        // 플래그가 설정된 경우 한 번 하이패스 항목을 숨긴다
        if (PopupManager.getInstance().hideHipassOption) {
            // Cleared as soon as it is read, so only this one showing loses the Hi-pass row.
            PopupManager.getInstance().hideHipassOption = false
            binding.hipassBoxLayout.setVisibility(View.GONE)
        } else {
            // Only a result of exactly 1 counts as in use; every other value shows the disabled
            // label.
            if (naviMode.getHiPassByModeType(naviMode.currType, -1) == 1) {
                setActiveStyle(binding.tvHipass)
                binding.tvHipass.text = "사용함"
            } else {
                setInactiveStyle(binding.tvHipass)
                binding.tvHipass.text = disabledLabel
            }
        }
        // Must come before setContentView, since Android rejects window features once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.buttonClose.setOnClickListener(this)
        binding.buttonSet.setOnClickListener(this)
        dialog.show()
    }

    private fun setActiveStyle(textView: TextView) {
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(Color.parseColor("#438beb"))
        // The background repeats the text's blue with an alpha prefix, giving a light tint behind
        // the bold label.
        textView.setBackgroundColor(Color.parseColor("#1a438beb"))
    }

    private fun setInactiveStyle(textView: TextView) {
        textView.setTypeface(null, Typeface.NORMAL)
        // Grey text on a light grey fill marks a setting that is off.
        textView.setTextColor(Color.parseColor("#848484"))
        textView.setBackgroundColor(Color.parseColor("#f0f0f0"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_close -> dialog.dismiss()
            R.id.btn_set -> {
                dialog.dismiss()
                // 대화상자를 닫고 화면들을 차례로 연다
                AppNavigator.getInstance().handleEvent(2)
                AppNavigator.getInstance().handleEvent(131)
                AppNavigator.getInstance().handleEvent(196)
            }
        }
    }
}
