/*
 * Wraps a Dialog that lets the user pick a vehicle height limit from 2.0 to 4.2 m on a scrolling
 * number picker, or turn the limit off with a switch. The constructor builds and shows the dialog
 * at once. Scrolling, row taps and the switch all update value, and the OK button passes it to the
 * listener set by setOnValueChangedListener. Picker rows map to heights by index, with blank
 * padding rows at both ends, so the code scrolls to the row above the selected index to put the
 * selection on the center mark.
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
import kotlin.math.abs
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.RecyclerNumberPickerAdapter
import kr.cyretro.atlantruck.databinding.DialogCarinfoHeightOrWeightBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

class CarHeightDialog(
    var value: Float,
    var enabled: Boolean
) {
    private val mgrConfig: MgrConfig = MgrConfig.getInstance()
    private val popupView = View.inflate(AtlanSmart.appContext, R.layout.dialog_carinfo_height_or_weight, null)
    private val binding = DialogCarinfoHeightOrWeightBinding.bind(popupView)
    private lateinit var mOnOKBtnListener: (Float) -> Unit
    /**
     * Index 0 and the last two entries are blank padding, and indices 1 to 23 hold 2.0 to 4.2 in
     * 0.1 steps. A height h therefore maps to index (h*10 - 20) + 1; for example, 3.0 gives 11.
     */
    private val heights = arrayOf(
        "", "2.0", "2.1", "2.2", "2.3", "2.4", "2.5", "2.6", "2.7", "2.8",
        "2.9", "3.0", "3.1", "3.2", "3.3", "3.4", "3.5", "3.6", "3.7", "3.8",
        "3.9", "4.0", "4.1", "4.2", "", ""
    )
    private val defaultValue = 4.2f
    /**
     * Holds the height to restore when the switch is turned back on; applyUnitState(false) copies
     * value here before setting value to 0.
     */
    private var savedValue = value

    private var scrollState = 0
    private val layoutManager: RecyclerNumberPickerAdapter.CustomLayoutManager by lazy {
        RecyclerNumberPickerAdapter.CustomLayoutManager(AtlanSmart.appContext)
    }
    private val adapter by lazy {
        RecyclerNumberPickerAdapter(AtlanSmart.appContext, heights)
    }
    private val dialog: Dialog

    init {
        dialog = Dialog(AtlanSmart.appContext)

        // 제목 초기화
        binding.popupTitle.text = AtlanSmart.getStringRes(R.string.limit_height_setting)
        binding.popupDescription.text = AtlanSmart.getStringRes(R.string.setHeight_dec)
        binding.popupDescription2.text = AtlanSmart.getStringRes(R.string.setHeight_dec2)

        // 스위치 비활성화시 스위치를 안 보이게하기.
        if (!enabled) {
            binding.sw.visibility = View.GONE
        }

        val recyclerPicker = binding.picker

        // 세로/가로 방향
        layoutManager.setOrientation(
            if (AppState.getInstance().isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        )
        recyclerPicker.layoutManager = layoutManager
        recyclerPicker.itemAnimator = DefaultItemAnimator()
        recyclerPicker.setAdapter(adapter)

        // 선택된 값
        if (value > 0) adapter.setSelectedIndex(
            abs((value * 10).toInt() - 20) + 1) else adapter.setSelectedIndex(23)

        // 선택된 위치로 스크롤한다.
        val rv = recyclerPicker
        // For a value of 3.0 the selected index is 11 and the scroll target is 10. A value of 0 or
        // less selects index 23, the 4.2 row, and scrolls to 22.
        rv?.smoothScrollToPosition(adapter.getSelectedIndex() - 1)

        // 아이템 클릭 이벤트
        adapter.setOnItemClickListener(ItemClickListener(recyclerPicker, this))

        // 리스너를 설정
        recyclerPicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var position = adapter.getSelectedIndex()
            private var heightCount = 0

            init {
                // This is the full row count including padding, 26, and it divides the scroll
                // range into per-row heights.
                heightCount = heights.size
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = recyclerPicker.getScrollState()
                // Only when scrolling has stopped and the switch is on does it snap back to the
                // selected row and reread value from it; with the switch off, value stays 0.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && binding.sw.isChecked) {
                    recyclerPicker.smoothScrollToPosition(adapter.getSelectedIndex() - 1)
                    value = heights[adapter.getSelectedIndex()].toFloat()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                position = layoutManager.findFirstVisibleItemPosition()
                val intervalScrollValue = itemHeight * position
                val middleTopValue = intervalScrollValue - itemHeight / 2
                val middleBottomValue = intervalScrollValue + itemHeight / 2
                val scrollRange = recyclerPicker.computeVerticalScrollRange()
                val scrollOffset = recyclerPicker.computeVerticalScrollOffset()

                // 너무 작아서 height 전부 scrollRange에 있음
                if (scrollRange < itemHeight * heightCount) {
                    adapter.setSelectedIndex(position + 1)
                } else if (scrollOffset in middleTopValue..middleBottomValue) {
                    // 데이터 눈금 중앙 일 때
                    if (adapter.getSelectedIndex() != (position + 1)) {
                        adapter.setSelectedIndex(position + 1)
                    }
                } else if (scrollOffset <= middleTopValue) {
                    // 중간 위 일 때
                    if (adapter.getSelectedIndex() != position) {
                        adapter.setSelectedIndex(position)
                    }
                } else if (scrollOffset > middleBottomValue) {
                    // 중간 아래 일 때
                    if (adapter.getSelectedIndex() != (position + 2)) {
                        adapter.setSelectedIndex(position + 2)
                    }
                }
                // While the adapter is disabled the selection still moves, but value is left
                // unchanged, so it stays 0 while the switch is off.
                if (!adapter.disabled) {
                    value = heights[adapter.getSelectedIndex()].toFloat()
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            val itemHeight: Int
                /**
                 * 눈금의 높이를 구한다. 매번 변경하여  RecyclerPicker 의 볼륨이 상이하기 때문에
                 * 매번 값을 구해야한다.
                 */
                get() = recyclerPicker.computeVerticalScrollRange() / heightCount
        })

        val currentModEnum = mgrConfig.naviMode
        // A stored height of 0 for the current navigation mode means the limit is off, so the
        // switch starts unchecked.
        if (currentModEnum.getCarHeightValueByModeType(currentModEnum.getCurrType()) == 0f) {
            binding.sw.isChecked = false
            applyUnitState(switchStatus = false)
        } else {
            binding.sw.isChecked = true
            applyUnitState(switchStatus = true)
        }

        // The listener is attached after the initial isChecked is set, so that first setting runs
        // applyUnitState only once, through the explicit call above.
        binding.sw.setOnCheckedChangeListener { _, switchStatus ->
            applyUnitState(switchStatus)
        }

        binding.tvTotal.text = AtlanSmart.getStringRes(R.string.setHeight_total)
        binding.tvUnit.text = "(" + AtlanSmart.getStringRes(R.string.unit_m) + ")"

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)
        dialog.setCancelable(true) // 취소가능한지
        dialog.setCanceledOnTouchOutside(true) // 팝업 외 영역 클릭시 꺼지게 할지
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnOk.setOnClickListener {
            // value is 0 when the switch is off, so the listener receives 0 for a disabled limit;
            // without a listener, OK only closes the dialog.
            if (::mOnOKBtnListener.isInitialized) mOnOKBtnListener.invoke(value)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The listener is called only when OK is pressed, not on each scroll or tap.
     */
    fun setOnValueChangedListener(listener: (Float) -> Unit) {
        mOnOKBtnListener = listener
    }

    private fun applyUnitState(switchStatus: Boolean) {
        if (switchStatus) {
            // Turning the switch on restores the last positive height, or 4.2 if there is none,
            // and reselects that height's row.
            value = when {
                savedValue > 0 -> savedValue
                else -> defaultValue
            }
            binding.popupTitle.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.popupTitle.alpha = 1f
            binding.tvTotal.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.tvUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_main1))
            binding.pickerUnitCenter.setBackgroundResource(
                if (AppState.getInstance().isVertical) R.drawable.unit_center
                else R.drawable.unit_center_horizontal
            )
            binding.pickerContainer.setBackgroundResource(R.drawable.rolling_gauge_bg_n)
            // Removing the adapter's touch listener and clearing disabled lets the picker respond
            // again; the off branch adds the listener and sets disabled instead.
            binding.picker.removeOnItemTouchListener(adapter.touchListener)
            adapter.disabled = false
            adapter.setSelectedIndex(abs((value * 10).toInt() - 20) + 1)
        } else {
            savedValue = value
            value = 0F
            binding.popupTitle.setTextColor(AtlanSmart.getColorRes(R.color.color_font3))
            binding.popupTitle.alpha = 0.85f
            binding.tvTotal.setTextColor(AtlanSmart.getColorRes(R.color.color_d2d2d2))
            binding.tvUnit.setTextColor(AtlanSmart.getColorRes(R.color.color_d2d2d2))
            binding.pickerUnitCenter.setBackgroundResource(
                if (AppState.getInstance().isVertical) R.drawable.unit_center_d
                else R.drawable.unit_center_horizontal_d
            )
            binding.pickerContainer.setBackgroundResource(R.drawable.rolling_gauge_bg_d)
            binding.picker.addOnItemTouchListener(adapter.touchListener)
            adapter.disabled = true
            // Rebinds every row after disabled changes.
            adapter.notifyDataSetChanged()
        }
        binding.picker.invalidate()
    }


    class ItemClickListener(
        private val recyclerView: RecyclerView,
        private val dialog: CarHeightDialog
    ) :
        RecyclerNumberPickerAdapter.OnItemClickListener {
        override fun onItemClick(view: View, pos: Int) {
            if (recyclerView.isEnabled) {
                // Only rows 1 to itemCount - 3 (1 to 23 here) hold real heights, so taps on the
                // blank padding rows are ignored.
                if (pos in 1..<dialog.adapter.itemCount - 2) {
                    // the row above the mark is put at the top (SNAP_TO_START), so the touched row is marked
                    recyclerView.smoothScrollToPosition(pos - 1)
                    dialog.adapter.setSelectedIndex(pos)
                    dialog.value = dialog.heights[pos].toFloat()
                }
            }
        }
    }
}
