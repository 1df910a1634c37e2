/*
 * Shows mode labels as a list of radio buttons, with only the row at selectedPosition checked.
 * Each row is inflated once and then reused through a NaviModeHolder kept in the view's tag. The
 * holder saves the button's original drawable and text colors so that every bind can restore them
 * after the special styling that position 2 can receive.
 */
package kr.cyretro.atlantruck.listview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

class NaviModeAdapter(val context: Context, private val items: Array<String>) :
    BaseAdapter() {
    /**
     * Setting this calls notifyDataSetInvalidated, which redraws every row so that only the new
     * position shows as checked.
     */
    var selectedPosition: Int = 0
        set(selectedPosition) {
            field = selectedPosition
            notifyDataSetInvalidated()
        }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(R.layout.select_text_image_item, null)
            val naviModeHolder = NaviModeHolder(convertView)
            convertView.tag = naviModeHolder
        }
        val holder = convertView!!.tag as NaviModeHolder
        holder.radioButton.text = items[position]
        holder.radioButton.isChecked = position == selectedPosition

        // When getLanguage() is non-zero, position 2 uses the radio_d button and Color_font2 text.
        // Every other case restores the holder's saved defaults, which a reused view needs because
        // it may still carry the position-2 style.
        if (MgrConfig.getInstance().getLanguage() != 0 && position == 2) {
            holder.radioButton.setButtonDrawable(R.drawable.radio_d)
            holder.radioButton.setTextColor(AtlanSmart.getColorRes(R.color.Color_font2))
        } else {
            holder.radioButton.setButtonDrawable(holder.defaultButton)
            holder.radioButton.setTextColor(holder.defaultTextColors)
        }

        if(position == 2){
            holder.imageBeta.visibility = View.VISIBLE
        }else{
            holder.imageBeta.visibility = View.GONE
        }

        // The divider is hidden only for position 3, and the beta image above is shown only for
        // position 2.
        if (position == 3) {
            holder.popLine.visibility = View.GONE
        } else {
            holder.popLine.visibility = View.VISIBLE
        }

        return convertView
    }

    class NaviModeHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton
        val imageBeta: View
        val popLine: View
        /**
         * This and defaultTextColors are read when the holder is created, before any bind changes
         * the button, so getView can reset reused rows.
         */
        val defaultButton: Drawable?
        val defaultTextColors: ColorStateList
        init {
            this.radioButton = itemView.findViewById<RadioButton>(R.id.list1)
            this.imageBeta = itemView.findViewById<View>(R.id.imgBeta)
            this.popLine = itemView.findViewById<View>(R.id.pop_line1)
            this.defaultButton = CompoundButtonCompat.getButtonDrawable(this.radioButton)
            this.defaultTextColors = this.radioButton.textColors
        }
    }


}
