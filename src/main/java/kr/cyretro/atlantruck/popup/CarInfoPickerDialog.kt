/*
 * Shows a modal number picker for a truck's total weight limit and reports the chosen value
 * through a callback when OK is pressed. The constructor builds the view and wires the
 * RecyclerView picker to RecyclerNumberPickerAdapter. It also reads the stored weight from
 * MgrConfig to set the switch, and shows the dialog at once, so setOnOkListener has to be attached
 * before the user can press OK. Scrolling copies the adapter's selected index into selectedValue.
 * The switch turns the picker live or disabled, and savedValue keeps the last pick while it is
 * off, so OK passes 0 whenever the switch is off.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.RecyclerNumberPickerAdapter
import kr.cyretro.atlantruck.adapter.RecyclerNumberPickerAdapter.CustomLayoutManager
import kr.cyretro.atlantruck.databinding.DialogCarinfoHeightOrWeightBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

// 차량 중량 수치 입력 다이얼로그
// initialWeightEnabled: false면 중량 스위치를 숨김
class CarInfoPickerDialog(initialValue: Int, initialWeightEnabled: Boolean) {

    /**
     * Value handed to the OK listener. It equals the adapter's selected index while the switch is
     * on and is 0 while the switch is off.
     */
    var selectedValue = initialValue
    /**
     * Read only in init, to hide the switch. The switch's checked state comes from config, not
     * from this flag.
     */
    var weightEnabled = initialWeightEnabled
    private var onOkListener: ((value: Int) -> Unit)? = null

    private val config: MgrConfig = MgrConfig.getInstance()
    private val popupView: View = View.inflate(
        AtlanSmart.appContext, R.layout.dialog_carinfo_height_or_weight, null
    )
    private val binding = DialogCarinfoHeightOrWeightBinding.bind(popupView)
    private var dialog: Dialog

    /**
     * Index n holds the label "n" for n from 1 to 40, so a selected index is the weight value
     * itself. The blank entries at index 0 and at the end let 1 and 40 scroll into the selected
     * slot.
     */
    private val values: Array<String> = arrayOf(
        "",
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
        "", ""
    )

    /**
     * Index used when no positive value is given or saved; with the table above it shows 38.
     */
    private val defaultValue = 38
    private var scrollState = 0
    /**
     * Last value picked while the switch was on, restored when the switch is turned back on.
     */
    private var savedValue: Int = initialValue

    private val layoutManager : CustomLayoutManager by lazy {
        CustomLayoutManager(AtlanSmart.appContext)
    }

    private val adapter: RecyclerNumberPickerAdapter by lazy {
        RecyclerNumberPickerAdapter(AtlanSmart.appContext, values)
    }

    init {

        ////////////////////////////////////////////////////////
        // UI 설정
        ////////////////////////////////////////////////////////
        binding.popupTitle.text = AtlanSmart.getStringRes(R.string.limit_weight_setting)
        binding.popupDescription.text = AtlanSmart.getStringRes(R.string.setWeight_dec)
        binding.popupDescription2.text = AtlanSmart.getStringRes(R.string.setWeight_dec2)

        // 중량 스위치 표시 여부
        if (!weightEnabled) {
            binding.sw.visibility = View.GONE
        }

        // 피커 설정
        val picker = binding.picker
        layoutManager.setOrientation(if (AppState.getInstance().isPortrait) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL)
        picker.layoutManager = layoutManager
        picker.itemAnimator = DefaultItemAnimator()
        picker.adapter = adapter

        // 초기값 설정
        adapter.setSelectedIndex(if (selectedValue > 0) selectedValue else defaultValue)
        // Scrolling to one row above the selection makes index selected-1 the first visible row,
        // which leaves the selected item in the second slot. For example, value 38 scrolls to
        // position 37.
        binding.picker.layoutManager?.scrollToPosition(adapter.getSelectedIndex() - 1)

        // 스크롤 리스너
        picker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var currentPosition: Int = adapter.getSelectedIndex()
            private val itemCount: Int = values.size

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = picker.scrollState
                // When a drag or fling stops with the switch on, this snaps the list so the
                // selected item returns to that slot, then commits it to selectedValue.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && binding.sw.isChecked) {
                    picker.smoothScrollToPosition(adapter.getSelectedIndex() - 1)
                    selectedValue = adapter.getSelectedIndex()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                currentPosition = lm.findFirstVisibleItemPosition()

                // The selection is chosen by where the scroll offset falls against a window of
                // half an item around the first visible row. Example: with an item height of 100
                // and first visible row 5, the window is 450 to 550. An offset of 520 selects 6
                // and an offset of 560 selects 7.
                val startOffset: Int = (itemHeight() * currentPosition - (itemHeight() / 2))
                val endOffset: Int = (itemHeight() * currentPosition + (itemHeight() / 2))
                // scrolledY holds the whole scroll range and scrolledX the vertical offset, both
                // in the RecyclerView's scroll units.
                val scrolledY: Int = picker.computeVerticalScrollRange()
                val scrolledX: Int = picker.computeVerticalScrollOffset()

                if (scrolledY < itemHeight() * itemCount) {
                    adapter.setSelectedIndex(currentPosition + 1)
                } else if (startOffset <= scrolledX && scrolledX <= endOffset) {
                    if (adapter.getSelectedIndex() != currentPosition + 1) {
                        adapter.setSelectedIndex(currentPosition + 1)
                    }
                } else if (scrolledX <= startOffset) {
                    if (adapter.getSelectedIndex() != currentPosition) {
                        adapter.setSelectedIndex(currentPosition)
                    }
                } else if (scrolledX > endOffset) {
                    if (adapter.getSelectedIndex() != currentPosition + 2) {
                        adapter.setSelectedIndex(currentPosition + 2)
                    }
                }

                // While the switch is off the adapter is disabled, so scrolling still moves the
                // adapter's index but leaves selectedValue at 0.
                if (!adapter.disabled) {
                    selectedValue = adapter.getSelectedIndex()
                }

                super.onScrolled(recyclerView, dx, dy)
            }

            // Derives one row's size by spreading the total scroll range evenly over all 43
            // entries, blanks included.
            fun itemHeight(): Int {
                return picker.computeVerticalScrollRange() / itemCount
            }
        })

        // 중량 토글 초기값 설정 (총중량 config가 0이면 OFF, 아니면 ON)
        val currMode = config.naviMode
        // The switch starts from the weight stored for the current mode type, not from
        // initialValue. When that weight is 0, updateWeightViews(false) moves initialValue into
        // savedValue and zeroes selectedValue.
        val weightValue = currMode.getCarWeightValueByModeType(currMode.getCurrType())
        // The change listener is attached only after this block, so setting isChecked here does
        // not fire it; the explicit updateWeightViews calls apply the starting state once.
        if (weightValue == 0) {
            binding.sw.isChecked = false
            updateWeightViews(false)
        } else {
            binding.sw.isChecked = true
            updateWeightViews(true)
        }

        // 토글 변경 리스너
        binding.sw.setOnCheckedChangeListener { _, isChecked ->
            updateWeightViews(isChecked)
        }

        // 텍스트 설정
        binding.tvTotal.text = AtlanSmart.getStringRes(R.string.setWeight_total)
        binding.tvUnit.text = "(" + AtlanSmart.getStringRes(R.string.truck_wu) + ")"

        ////////////////////////////////////////////////////////
        // 다이얼로그 설정
        ////////////////////////////////////////////////////////
        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 버튼 클릭
        binding.btnCancel.setOnClickListener { onCancelClick() }
        binding.btnOk.setOnClickListener { onOkClick() }

        dialog.show()
    }

    fun setOnOkListener(listener: (Int) -> Unit) {
        onOkListener = listener
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////// Click Events /////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun onCancelClick() {
        dialog.dismiss()
    }

    private fun onOkClick() {
        // Sends 0 when the switch is off. Nothing is called if no listener was set.
        onOkListener?.invoke(selectedValue)
        dialog.dismiss()
    }

    // 중량 토글 ON/OFF에 따른 피커 비활성화/활성화
    private fun updateWeightViews(enabled: Boolean) {
        if (enabled) {
            // Example: with initialValue 0, turning the switch on selects 38. Turning it off and
            // on again restores the last pick through savedValue.
            selectedValue = if (savedValue > 0) savedValue else defaultValue

            binding.popupTitle.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.popupTitle.alpha = 1.0f
            binding.tvTotal.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.tvUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.pickerUnitCenter.setBackgroundResource(
                if (AppState.getInstance().isPortrait) R.drawable.unit_center
                else R.drawable.unit_center_horizontal
            )
            binding.pickerContainer.setBackgroundResource(R.drawable.rolling_gauge_bg_n)
            binding.picker.removeOnItemTouchListener(adapter.touchListener)
            adapter.disabled = false
            adapter.setSelectedIndex(selectedValue)
        } else {
            // Saved before zeroing so a later switch-on can bring the pick back.
            savedValue = selectedValue
            selectedValue = 0

            binding.popupTitle.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.popupTitle.alpha = 0.85f
            binding.tvTotal.setTextColor(AtlanSmart.getColorRes(R.color.color_d2d2d2))
            binding.tvUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d2d2d2))
            binding.pickerUnitCenter.setBackgroundResource(
                if (AppState.getInstance().isPortrait) R.drawable.unit_center_d
                else R.drawable.unit_center_horizontal_d
            )
            binding.pickerContainer.setBackgroundResource(R.drawable.rolling_gauge_bg_d)
            // The adapter's touchListener is attached only on this disabled path and removed on
            // the enable path.
            binding.picker.addOnItemTouchListener(adapter.touchListener)
            adapter.disabled = true
            // Rebinds all rows after the disabled flag changes. The enable path goes through
            // setSelectedIndex instead.
            adapter.notifyDataSetChanged()
        }
        binding.picker.invalidate()
    }
}
