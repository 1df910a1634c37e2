/*
 * Supplies labels and colours for a selection popup of reroute search options read from the
 * reroute_option_truck array, with the first entry kept disabled. The entry count follows the
 * array length, and both styling methods index that array directly, so every index passed in must
 * exist in it.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class RerouteOptionList(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {

    /**
     * Runs after the base constructor, so binding must already be set up there; list1 gets the
     * radio_d drawable and greyed text and cannot be clicked.
     */
    init {
        // 첫 항목은 선택할 수 없는 비활성 상태로 표시한다.
        binding.list1.setEnabled(false)
        binding.list1.setButtonDrawable(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.radio_d))
        binding.list1.setTextColor(
            ContextCompat.getColor(
                AtlanSmart.appContext,
                R.color.inactive_text
            )
        )
    }

    /**
     * The selected style uses the main colour for every index, including 0.
     */
    override fun styleSelectedItem(listNum: Int, radioButton: RadioButton) {
        val array = resources.getStringArray(R.array.reroute_option_truck)
        val arrayReg = array[listNum]

        radioButton.text = arrayReg
        radioButton.setTextColor(
            ContextCompat.getColor(
                AtlanSmart.appContext,
                R.color.color_main1
            )
        )
    }

    override fun styleItem(listNum: Int, radioButton: RadioButton) {
        val array = resources.getStringArray(R.array.reroute_option_truck)
        val arrayReg = array[listNum]

        radioButton.text = arrayReg
        radioButton.setTextColor(
            ContextCompat.getColor(
                AtlanSmart.appContext,
                if (listNum == 0) R.color.inactive_text else R.color.color_black
            )
        )
    }

    override val title: String
        get() {
            return resources.getString(R.string.prefRoute_searchOption)
        }

    override val visibleCount: Int
        get() {
            val options = resources.getStringArray(R.array.reroute_option_truck)
            return options.size
        }
}
