/*
 * Sets up the shared selection popup for choosing an oil type. Each row shows an entry of
 * selectOilTypePopup_list_sub, in color_main1 when selected and in black otherwise.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class OilTypePopup(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {

    override val title: String get() = resources.getString(R.string.oilType)

    override fun styleSelectedItem(index: Int, item: RadioButton) {
        val arraysSub = resources.getStringArray(R.array.selectOilTypePopup_list_sub)
        item.text = arraysSub[index]
        item.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    override fun styleItem(index: Int, item: RadioButton) {
        val arraysSub = resources.getStringArray(R.array.selectOilTypePopup_list_sub)
        item.text = arraysSub[index]
        item.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
    }

    /**
     * This is fixed at three, so the sub array needs at least three entries to cover indexes 0 to
     * 2.
     */
    override val visibleCount: Int get() = 3
}
