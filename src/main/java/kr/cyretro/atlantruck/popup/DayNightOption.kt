/*
 * Supplies the day/night choices for a selection popup: a fixed title, a visibleCount of 3, and
 * per-row styling that labels each radio button from the mapDayNight string array, in the main
 * colour when selected and black otherwise.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class DayNightOption internal constructor(listNumAtBegin: Int) :
    BaseSelectionPopup(listNumAtBegin) {

    override val title: String
        get() = resources.getString(R.string.dayNNight)

    override val visibleCount: Int
        get() = 3

    /**
     * iIndex is used directly as an index into mapDayNight, so it must be below that array's
     * length.
     */
    override fun styleSelectedItem(iIndex: Int, rb: RadioButton) {
        val dayNnight = resources.getStringArray(R.array.mapDayNight)
        rb.text = dayNnight[iIndex]
        rb.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    override fun styleItem(iIndex: Int, rb: RadioButton) {
        val dayNnight = resources.getStringArray(R.array.mapDayNight)
        rb.text = dayNnight[iIndex]
        rb.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
    }

}
