/*
 * Shows a list of names from a string-array resource as radio-style rows, leaving out the array's
 * first entry. Each row's selection is a checked flag on its ListViewCheckItem. selectPosition
 * clears the first checked entry, checks the new one and triggers a redraw. getView then sets each
 * row's radio icon, text colour and background from that flag. ServerConfig.getEngineStatus()
 * chooses which of two background drawable sets is used.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.listview.ListViewCheckItem
import kr.cyretro.atlantruck.manager.ServerConfig

class BrandAdapter(
    val context: Context,
    arrayId: Int
) : BaseAdapter() {
    /**
     * Holds brandNames without index 0, so item position p shows brandNames[p + 1].
     */
    private val items: ArrayList<ListViewCheckItem>
    private val brandNames: Array<String>

    init {
        brandNames = context.resources.getStringArray(arrayId)
        items = ArrayList()

        // The first entry of the array is skipped
        for ((index, name) in brandNames.withIndex()) {
            // For example, an array of 4 names gives 3 items, and the name at index 1 becomes
            // position 0.
            if (index > 0) items.add(ListViewCheckItem(name, false))
        }
    }

    override fun getItem(position: Int): ListViewCheckItem {
        return items[position]
    }

    fun isChecked(position: Int): Boolean {
        return items[position].checked
    }

    /**
     * Passing -1 only clears the current check. A position outside 0 until items.size throws.
     */
    fun selectPosition(position: Int) {
        val checkedItems = ArrayList<ListViewCheckItem?>()
        for (item in items) {
            if (item.checked) {
                checkedItems.add(item)
            }
        }
        if (checkedItems.isNotEmpty()) {
            // Only the first checked item is unchecked, which is enough while each call checks a
            // single row.
            checkedItems[0]?.checked = false
        }

        if (position > -1) {
            items[position].checked = true
        }

        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var viewHolder: Holder
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_brand_adapter, null)
            viewHolder = Holder(convertView)
            convertView!!.tag = viewHolder
        }

        // Reused row views already carry their Holder in the tag, so findViewById runs only when a
        // row is inflated.
        viewHolder = convertView!!.tag as Holder
        viewHolder.icon.setImageResource(if (items[position].checked) R.drawable.icon_radio_t else R.drawable.icon_radio_n)
        viewHolder.label.text = items[position].name
        viewHolder.label.setTextColor(AtlanSmart.getColorRes(if (items[position].checked) R.color.color_main1 else R.color.color_font3))

        // A status of 1 uses the btn_brand drawables; any other value uses the n_btn_brand set.
        if (ServerConfig.getEngineStatus() ==1)
            viewHolder.container.setBackgroundResource(if (items[position].checked) R.drawable.btn_brand_on else R.drawable.btn_brand_off)
        else
            viewHolder.container.setBackgroundResource(if (items[position].checked) R.drawable.n_btn_brand_on else R.drawable.n_btn_brand_off)

        return convertView
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Holds the three row views looked up once per inflated row and is stored in the row's tag.
     */
    class Holder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val icon: ImageView
        val label: TextView
        val container: LinearLayout

        init {
            this.icon = convertView.findViewById<ImageView>(R.id.image)
            this.label = convertView.findViewById<TextView>(R.id.text)
            this.container = convertView.findViewById<LinearLayout>(R.id.container)
        }
    }
}
