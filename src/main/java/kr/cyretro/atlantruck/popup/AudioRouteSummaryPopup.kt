/*
 * Shows a two-item selection popup whose labels come from the audio_route_summary_guide_list
 * string array, with line breaks stripped so each label sits on one line. The selected item is
 * drawn in the main color and the others in black. The base constructor calls these overrides, so
 * each one relies only on the base's resources field and the app context.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class AudioRouteSummaryPopup(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
    override fun styleSelectedItem(index: Int, radioButton: RadioButton) {
        val selectListText = resources.getStringArray(R.array.audio_route_summary_guide_list)
        val displayText = selectListText[index].replace("\n", "")
        radioButton.apply {
            text = displayText
            setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
        }
    }

    override fun styleItem(index: Int, radioButton: RadioButton) {
        val selectListText = resources.getStringArray(R.array.audio_route_summary_guide_list)
        val displayText = selectListText[index].replace("\n", "")
        radioButton.apply {
            text = displayText
            setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
        }
    }

    /**
     * With two items, the base hides list3 to list6 and their dividers.
     */
    override val visibleCount: Int
        get() = 2
    override val title: String
        get() = resources.getString(R.string.prefMap_routeSummaryGuideVoice)
}
