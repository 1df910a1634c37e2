/*
 * Selection popup for the overspeed warning setting, built on BaseSelectionPopup. Each item shows
 * an entry of R.array.limited_speed_setting_items with line breaks removed. The selected item is
 * drawn in color_main1 and every other item in black.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class SpeedLimitOptionList(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
    /**
     * The index picks the string array entry, so it must be within the array's bounds; e.g. "a\nb"
     * is shown as "ab".
     */
    override fun styleSelectedItem(index: Int, button: RadioButton) {
        val text = resources.getStringArray(R.array.limited_speed_setting_items)[index]
        button.text = text.replace("\n", "")
        button.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    override fun styleItem(index: Int, button: RadioButton) {
        val text = resources.getStringArray(R.array.limited_speed_setting_items)[index]
        button.text = text.replace("\n", "")
        button.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
    }

    /**
     * The base popup is told to show three items.
     */
    override val visibleCount: Int get() {
        return 3
    }

    override val title: String get() {
        return resources.getString(R.string.OverspeedWarning)
    }
}
