/*
 * Backs a single-choice radius list. Each string is shown with "km" appended, the first row starts
 * checked, and selectItem moves the check and redraws. getView reuses rows through the Holder in
 * the view tag and styles them from the checked flag and ServerConfig.getEngineStatus(), which is
 * read on every call. A status of 1 selects one palette and icon set and any other value the
 * other, and the last row hides its divider.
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

class TruckServiceSetRadiusListViewAdapter(private val list: Array<String>, val context: Context) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    var listItems = ArrayList<ListViewCheckItem>()
        private set
    var rowPadding = AtlanSmart.getDimensionRes(R.dimen.dp20)

    override fun getCount(): Int { return list.size }

    /**
     * Returns the raw string, so for an entry "5" the row shows "5km" but getItem gives "5".
     */
    override fun getItem(position: Int): String { return list[position] }

    override fun getItemId(position: Int): Long { return 0 }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: Holder
        val view: View
        if(convertView == null) {
            view = inflater.inflate(R.layout.listview_item_truckservice_setradius, null)
            holder = Holder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as Holder
        }

        holder.textView.text = listItems!![position].name

        val engineState = ServerConfig.getEngineStatus()

        if(listItems!![position].checked) {
            holder.textView.setTextColor(
                if(engineState == 1) {
                    AtlanSmart.getColorRes(R.color.color_main1)
                } else {
                    AtlanSmart.getColorRes(R.color.color_1c6ad3)
                }
            )

            // Both branches set the typeface, color and icon visibility, so a recycled view never
            // keeps the previous row's checked style.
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
        // count is list.size, so with 3 entries only position 2 hides its divider and the others
        // show it in the engine-status color.
        if(position == count - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
            holder.bottomLine.setBackgroundResource(if(engineState == 1) { R.color.color_dadbdb } else { R.color.color_cbcbcb })
        }

        return view
    }

    /**
     * Unchecks the first checked item, then checks the given position. init guarantees one checked
     * item; with none, selectedItem[0] would throw.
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
     * Runs after listItems is initialized. list must not be empty, because get(0) on an empty
     * ArrayList throws and ?. does not catch that.
     */
    init {
        for(str in list) {
            listItems?.add(ListViewCheckItem("${str}km", false))
        }

        listItems?.get(0)?.checked = true
    }
}
