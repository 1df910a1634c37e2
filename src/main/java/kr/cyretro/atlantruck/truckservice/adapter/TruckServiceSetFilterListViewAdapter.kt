/*
 * Backs a single-choice ListView. Each string becomes an unchecked ListViewCheckItem, init checks
 * the first, and selectItem moves the check and asks the list to redraw. getView reuses rows
 * through the Holder stored in the view tag. It styles each row from its checked flag and from
 * ServerConfig.getEngineStatus(), which is read on every call: 1 picks one color and icon set, and
 * any other value picks the other.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.listview.ListViewCheckItem
import kr.cyretro.atlantruck.manager.ServerConfig

class TruckServiceSetFilterListViewAdapter(private val list: Array<String>, val context: Context) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Built in init from list in the same order and size, so one position indexes both list and
     * listItems. The setter is private, but the items themselves can still be changed.
     */
    var listItems = ArrayList<ListViewCheckItem>()
        private set
    var rowPadding = AtlanSmart.getDimensionRes(R.dimen.dp20)

    override fun getCount(): Int { return list.size }

    override fun getItem(position: Int): String { return list[position] }

    override fun getItemId(position: Int): Long { return 0 }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: Holder
        val view: View
        if(convertView == null) {
            view = inflater.inflate(R.layout.listview_item_truckservice_setfilter, null)
            holder = Holder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as Holder
        }

        holder.textView.text = listItems!![position].name

        val engineState = ServerConfig.getEngineStatus()

        // Checked rows get the accent color, a medium typeface and a visible check icon. Unchecked
        // rows reset all three, because a recycled view may still carry a checked row's style.
        if(listItems!![position].checked) {
            holder.textView.setTextColor(
                if(engineState == 1) {
                    AtlanSmart.getColorRes(R.color.color_main1)
                } else {
                    AtlanSmart.getColorRes(R.color.color_1c6ad3)
                }
            )
            holder.textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

            holder.checkIcon.visibility = View.VISIBLE
            holder.checkIcon.setBackgroundResource(
                if(engineState == 1) {
                    R.drawable.popup_icon_check_t
                } else {
                    R.drawable.n_popup_icon_check_t
                }
            )
        } else {
            holder.textView.setTextColor(
                if(engineState == 1) {
                    AtlanSmart.getColorRes(R.color.color_font3)
                } else {
                    AtlanSmart.getColorRes(R.color.color_black)
                }
            )
            holder.textView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            holder.checkIcon.visibility = View.GONE
        }
        // count is list.size, so with 4 items only position 3 hides its divider.
        if(position == count - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
            holder.bottomLine.setBackgroundResource(if(engineState == 1) { R.color.color_dadbdb } else { R.color.color_cbcbcb })
        }

        return view
    }

    /**
     * Clears the first checked item and then checks the target. If the target is already checked,
     * it ends up checked again. With no checked item, selectedItem[0] would throw.
     */
    fun selectItem(position: Int) {
        val selectedItem = listItems!!.filter {
            it.checked
        }

        selectedItem[0].checked = false
        listItems!![position].checked = true

        notifyDataSetChanged()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.text)
        val checkIcon = itemView.findViewById<ImageView>(R.id.check)
        val bottomLine = itemView.findViewById<View>(R.id.bottom_line)
    }

    /**
     * Runs after the property initializers, so listItems already exists. An empty list makes
     * get(0) throw, because ?. guards only against null.
     */
    init {
        for(str in list) {
            listItems?.add(ListViewCheckItem(str, false))
        }

        listItems?.get(0)?.checked = true
    }
}
