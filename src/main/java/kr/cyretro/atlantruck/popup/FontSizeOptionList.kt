/*
 * Supplies the labels, colours and map preview for a three-entry selection popup of map text
 * sizes, filling the hooks of BaseSelectionPopup. Both styling methods take their label from the
 * font_size array by index, so that array needs at least three entries. Only the selected entry
 * gets the main colour and also swaps in a preview image.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class FontSizeOptionList(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {

    override fun styleSelectedItem(listNum: Int, radioButton: RadioButton) {
        val arrayReg = resources.getStringArray(R.array.font_size)[listNum]

        radioButton.text = arrayReg
        radioButton.setTextColor(
            ContextCompat.getColor(
                AtlanSmart.appContext,
                R.color.color_main1
            )
        )

        // Indices 0, 1 and 2 show the small, normal and large previews; any other index falls back
        // to the normal one.
        when (listNum) {
            0 -> showBackground(R.drawable.map_small)
            1 -> showBackground(R.drawable.map_normal)
            2 -> showBackground(R.drawable.map_large)
            else -> showBackground(R.drawable.map_normal)
        }
    }

    override fun styleItem(listNum: Int, radioButton: RadioButton) {
        val arrayReg = resources.getStringArray(R.array.font_size)[listNum]

        radioButton.text = arrayReg
        radioButton.setTextColor(
            ContextCompat.getColor(
                AtlanSmart.appContext,
                R.color.color_black
            )
        )
    }

    override val title: String
        get() {
            return resources.getString(R.string.textSizeOnMap)
        }

    override val visibleCount: Int
        get() {
            return 3
        }
}
