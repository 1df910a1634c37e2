/*
 * Sets up the eco speed choice as a selection popup with six options. Each option's text comes
 * from the carinfo_ecoSpeed_list array, and the selected option is drawn in the main color while
 * the others are black.
 */
package kr.cyretro.atlantruck.popup

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

/**
 * 에코스피드 설정을 위한 다이얼로그 객체 입니다.
 */
class EcoSpeedOptionFragment(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
    /**
     * Runs after BaseSelectionPopup's initializers, so binding is already available here. All six
     * options get the dp19 size, passed as pixels.
     */
    init {
        val topDescription = AtlanSmart.getStringRes(R.string.ecoSpeed_setting_desc)
        showTopDescription(topDescription)
        binding.list1.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
        binding.list2.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
        binding.list3.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
        binding.list4.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
        binding.list5.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
        binding.list6.setTextSize(COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp19))
    }

    /**
     * Takes the label at index i of the array, so i must be within the array's bounds. This
     * differs from styleItem only in the color, color_main1.
     */
    override fun styleSelectedItem(i: Int, radioButton: RadioButton) {
        val list = resources.getStringArray(R.array.carinfo_ecoSpeed_list)
        radioButton.text = list[i]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    /**
     * Takes the same label at index i as styleSelectedItem, but sets it in black for options that
     * are not selected.
     */
    override fun styleItem(i: Int, radioButton: RadioButton) {
        val list = resources.getStringArray(R.array.carinfo_ecoSpeed_list)
        radioButton.text = list[i]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
    }

    /**
     * Six, matching the list1 to list6 views that init sizes.
     */
    override val visibleCount: Int get() {
        return 6
    }

    /**
     * Read from resources on every access, so it follows the current locale.
     */
    override val title: String get() {
        return resources.getString(R.string.ecoSpeed_setting)
    }
}
