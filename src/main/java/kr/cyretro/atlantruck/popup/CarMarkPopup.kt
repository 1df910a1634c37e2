/*
 * Sets up the shared selection popup for choosing a vehicle icon. Each radio row shows a name from
 * the car_mark array, in color_main1 when chosen and in black otherwise.
 */
package kr.cyretro.atlantruck.popup

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R

class CarMarkPopup(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
    /**
     * The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-hand drawable, so
     * on list1 to list5 each icon appears after the row text.
     */
    init {
        // 라디오버튼 아이콘
        binding.list1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.car_mark_default, 0)
        binding.list2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.car_mark_truck, 0)
        binding.list3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.car_mark_sports, 0)
        binding.list4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.car_mark_suv, 0)
        binding.list5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.car_mark_sedan, 0)
    }

    override val title: String get() = resources.getString(R.string.vehicleIcon)

    override fun styleSelectedItem(index: Int, item: RadioButton) {
        val carMarks = resources.getStringArray(R.array.car_mark)
        item.text = carMarks[index]
        item.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
    }

    override fun styleItem(index: Int, item: RadioButton) {
        val carMarks = resources.getStringArray(R.array.car_mark)
        item.text = carMarks[index]
        item.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
    }

    /**
     * The count follows the length of car_mark, so any index below it is a valid position in the
     * array both style methods read.
     */
    override val visibleCount: Int get() = resources.getStringArray(R.array.car_mark).size
}
