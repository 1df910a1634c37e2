/*
 * Lists the unload-date choices from a string resource array in a selection popup under a title
 * read from resources, and paints each radio button's label in one colour when selected and
 * another otherwise.
 */
package order.search.options

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.popup.BaseSelectionPopup

class UnloadDateOptions(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
    override val visibleCount: Int
        get() = resources.getStringArray(R.array.order_search_setting_unload_date).size

    override val title: String
        get() = resources.getString(R.string.unload_date)
    /**
     * The title uses the sans-serif-medium family in normal style, as the other order search
     * option popups do.
     */
    override fun onPopupTitleBound(popupTitle: TextView) {
        popupTitle.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
    override fun styleItem(index: Int, radioButton: RadioButton) {
        val options = resources.getStringArray(R.array.order_search_setting_unload_date)
        radioButton.text = options[index]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font3))
    }
    /**
     * Differs from styleItem only in the colour it applies.
     */
    override fun styleSelectedItem(index: Int, radioButton: RadioButton) {
        val options = resources.getStringArray(R.array.order_search_setting_unload_date)
        radioButton.text = options[index]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }
}
