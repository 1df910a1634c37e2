/*
 * Shows the truck routing restrictions derived from the configured stowage weight and, on confirm,
 * writes them into the truck navigation mode and saves the config. The constructor reads the
 * weight once, fills in the labels through updateAvoidLabels, and shows a separate Dialog kept in
 * the dialog field with the inflated view. This instance itself serves as the click listener.
 * saveSettings repeats the same StowageTable calls with the same weight, so the stored values
 * match what was displayed.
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
import kr.cyretro.atlantruck.manager.StowageTable
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType

class RoadGuideSettingDialog(context: Context) : Dialog(context), View.OnClickListener {
    private val mgrConfig: MgrConfig?
    private var dialog: Dialog
    private var binding: RoadGuideSettingDialogBinding
    private val rootView: View
    /**
     * Every restriction is computed from stowageWeight by this table; both the display and the
     * save call it.
     */
    private val calculator: StowageTable
    /**
     * Read once at construction; a config change made while the dialog is open is not picked up.
     */
    private val stowageWeight: Float
    private val notUsedText = "사용안함"

    init {
        mgrConfig = MgrConfig.getInstance()
        rootView = View.inflate(AtlanSmart.appContext, R.layout.dialog_road_guide_setting, null)
        binding = RoadGuideSettingDialogBinding.bind(rootView)
        dialog = Dialog(AtlanSmart.appContext)
        calculator = StowageTable()
        stowageWeight = MgrConfig.getInstance().mVehicleInfo.stowageWeight
        updateAvoidLabels()

        binding.roadGuideContentText.setText(AtlanSmart.getStringRes(R.string.road_guide_recommend))
        // Hides the hipass box and the other bottom bar, so only bottomLayout with its cancel and
        // verify buttons stays visible.
        binding.hipassBoxLayout.setVisibility(View.GONE)
        binding.bottomRelativeLayout.setVisibility(View.GONE)
        binding.bottomLayout.setVisibility(View.VISIBLE)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.buttonCancel.setOnClickListener(this)
        binding.buttonVerify.setOnClickListener(this)

        dialog.show()
    }

    // 선택된 스타일 적용
    private fun setSelectedStyle(textView: TextView) {
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(Color.parseColor("#438beb"))
        // Same RGB as the text colour, with alpha 0x1a for a faint tint.
        textView.setBackgroundColor(Color.parseColor("#1a438beb"))
    }

    // 선택되지 않은 스타일 적용
    private fun setUnselectedStyle(textView: TextView) {
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(Color.parseColor("#848484"))
        textView.setBackgroundColor(Color.parseColor("#f0f0f0"))
    }

    // 회피값 텍스트 업데이트 및 활성 여부에 따라 하이라이트
    private fun updateAvoidLabels() {
        // Height and weight values are shown with the units m and t; each of the four flags below
        // picks the selected or unselected style for its label.
        val heightValue = calculator.getFactorByWeight(stowageWeight)
        binding.heightText.text = "$heightValue" + "m"

        val weightValue = calculator.getLengthByWeight(stowageWeight)
        binding.weightText.text = "$weightValue" + "t"

        if (calculator.allowsStacking(stowageWeight)) setSelectedStyle(binding.tvAvoidHeight)
        else setUnselectedStyle(binding.tvAvoidHeight)

        if (calculator.isHeavy(stowageWeight)) setSelectedStyle(binding.tvAvoidTime)
        else setUnselectedStyle(binding.tvAvoidTime)

        if (calculator.isOverweight(stowageWeight)) setSelectedStyle(binding.tvAvoidWeight)
        else setUnselectedStyle(binding.tvAvoidWeight)

        if (calculator.forbidsStacking(stowageWeight)) setSelectedStyle(binding.tvAvoidDanger)
        else setUnselectedStyle(binding.tvAvoidDanger)

        // 좁은 길 회피 레벨 텍스트 업데이트
        val narrowLevel = calculator.getLevelByWeight(stowageWeight)

        // A level of zero or less shows notUsedText in the unselected style; e.g. level 2 shows
        // the two-lane text in the selected style.
        if (narrowLevel > 0) {
            setSelectedStyle(binding.tvNarrow)
            binding.tvNarrow.text = "왕복 ${narrowLevel}차선"
        } else {
            setUnselectedStyle(binding.tvNarrow)
            binding.tvNarrow.text = notUsedText
        }

        // 유턴 회피 레벨 텍스트 업데이트
        val uturnLevel = calculator.getOffsetByWeight(stowageWeight)

        if(uturnLevel > 0) {
            setSelectedStyle(binding.tvUturn)
            binding.tvUturn.text = "왕복 ${uturnLevel}차선"
        } else {
            setUnselectedStyle(binding.tvUturn)
            binding.tvUturn.text = notUsedText
        }
    }

    // 계산된 설정값 저장
    private fun saveSettings() {
        // Each value and flag pair mirrors a label in updateAvoidLabels, all stored for
        // NaviModeType.TRUCK.
        mgrConfig!!.naviMode.setCarHeightValueByModeType(NaviModeType.TRUCK, calculator.getFactorByWeight(stowageWeight))
        mgrConfig!!.naviMode.setCarHeightUseByModeType(NaviModeType.TRUCK, calculator.allowsStacking(stowageWeight))

        mgrConfig!!.naviMode.setCarWeightValueByModeType(NaviModeType.TRUCK, calculator.getLengthByWeight(stowageWeight))
        mgrConfig!!.naviMode.setCarWeightUseByModeType(NaviModeType.TRUCK, calculator.isOverweight(stowageWeight))

        mgrConfig!!.naviMode.setDangerLimitByModeType(NaviModeType.TRUCK, calculator.forbidsStacking(stowageWeight))
        mgrConfig!!.naviMode.setAvoidNarrowRoadByModeType(NaviModeType.TRUCK, calculator.getLevelByWeight(stowageWeight))
        mgrConfig!!.naviMode.setAvoidUTurnByModeType(NaviModeType.TRUCK, calculator.getOffsetByWeight(stowageWeight))
        mgrConfig!!.naviMode.setTimeLimitByModeType(NaviModeType.TRUCK, calculator.isHeavy(stowageWeight))

        // Called after all the setters, so the config is saved once with every field updated.
        mgrConfig!!.SaveConfigData()
    }

    /**
     * Matches on view id: cancel closes without saving, verify saves and then closes, and any
     * other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> { dialog.dismiss() }

            R.id.btn_verify -> {
                saveSettings()
                dialog.dismiss()
            }
        }
    }
}
