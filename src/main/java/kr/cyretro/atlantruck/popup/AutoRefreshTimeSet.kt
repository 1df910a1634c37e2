/*
 * Configures a BaseSelectionPopup for the auto-refresh time. Every label gets a row, styled in
 * color_main1 when selected and Color_font3 otherwise. The title comes from a string resource and
 * is set in sans-serif-medium.
 */
package kr.cyretro.atlantruck.popup

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

/**
 * Selection popup whose item labels come from labels in TimeoutOptions.kt. listNumAtBegin is passed
 * unchanged to the base popup.
 */
class AutoRefreshTimeSet (listNumAtBegin: Int) : BaseSelectionPopup(
    listNumAtBegin
) {

    override fun styleSelectedItem(index: Int, radioButton: RadioButton) {
        radioButton.text = labels[index]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    override fun onPopupTitleBound(popupTitle: TextView) {
        popupTitle.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    override fun styleItem(index: Int, radioButton: RadioButton) {
        radioButton.text = labels[index]
        radioButton.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font3))
    }

    /**
     * One row per label, so any index passed to the styling methods must stay below labels.size.
     */
    override val visibleCount: Int get() {
        return labels.size
    }

    override val title: String get() {
        return resources.getString(R.string.my_page_init_auto_refresh_time)
    }

    init {
        // The fixed description is set during construction, after the base popup's initialization.
        showBottomDescription("화물보기 목록 자동 새로고침 시간 설정")
    }
}
