/*
 * Sets up the shared selection popup for choosing a vehicle type, building each row from a title
 * and a subtitle taken from two parallel string arrays. Each part is coloured with a
 * ForegroundColorSpan, and the parts are joined with TextUtils.concat, which keeps the spans, so
 * one RadioButton can show two colours. The separator between title and subtitle depends on the
 * landscape flag in AppState.
 */
package kr.cyretro.atlantruck.popup

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class CarTypePopup(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {

    override val title: String get() = resources.getString(R.string.carType)

    /**
     * A selected row colours both the title and the subtitle with color_main1, and the result is
     * written to the selectionViewlist entry at the same index.
     */
    override fun styleSelectedItem(index: Int, item: RadioButton) {
        val arrays = resources.getStringArray(R.array.selectCarTypePopup_list_title)
        val arraysSub = resources.getStringArray(R.array.selectCarTypePopup_list_sub)

        val big = SpannableStringBuilder(arrays[index])
        // The span runs from 0 to the full length with exclusive ends, so the whole title is
        // coloured and text added later does not inherit the colour.
        big.setSpan(ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1)), 0, arrays[index].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val small = SpannableStringBuilder(arraysSub[index])
        small.setSpan(ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1)), 0, arraysSub[index].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val isLandscape = AppState.getInstance().isLandscape
        // In portrait every row joins title and subtitle with a space; in landscape only index 0
        // does, and from index 1 on the subtitle moves to a second line.
        if (!AppState.getInstance().isLandscape) {
            selectionViewlist[index].text = TextUtils.concat(big, " ", small)
        } else {
            // 가로모드 대응
            if (index == 0) {
                selectionViewlist[index].text = TextUtils.concat(big, " ", small)
            } else {
                selectionViewlist[index].text = TextUtils.concat(big, "\n", small)
            }
        }
    }

    /**
     * An unselected row uses black for the title and the grey color_666666 for the subtitle, with
     * the same line layout as the selected case.
     */
    override fun styleItem(index: Int, item: RadioButton) {
        val arrays = resources.getStringArray(R.array.selectCarTypePopup_list_title)
        val arraysSub = resources.getStringArray(R.array.selectCarTypePopup_list_sub)

        val big = SpannableStringBuilder(arrays[index])
        big.setSpan(ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black)), 0, arrays[index].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val small = SpannableStringBuilder(arraysSub[index])
        small.setSpan(ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_666666)), 0, arraysSub[index].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!AppState.getInstance().isLandscape) {
            selectionViewlist[index].text = TextUtils.concat(big, " ", small)
        } else {
            // 가로모드 대응
            if (index == 0) {
                selectionViewlist[index].text = TextUtils.concat(big, " ", small)
            } else {
                selectionViewlist[index].text = TextUtils.concat(big, "\n", small)
            }
        }
    }

    /**
     * This is fixed at six, so both selectCarTypePopup arrays need at least six entries to cover
     * indexes 0 to 5.
     */
    override val visibleCount: Int get() = 6
}
