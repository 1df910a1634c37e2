/*
 * Backs a single-choice filter list in which each string in the array becomes a ListViewCheckItem,
 * and that item's checked flag drives the row styling. The first entry starts checked, and
 * selectItem moves the check to another index and asks the list to redraw. getView reuses rows
 * through a Holder kept in the view tag. It picks colors and check icons by whether the engine
 * status is 1, and hides the divider under the last row. A garage entry with no garage place name
 * is drawn plainly with no check mark, even when it is checked.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.graphics.Color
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
import kr.cyretro.atlantruck.scenario.FavoriteManager

class TspPointListFilterAdapter(private val list: Array<String>, val context: Context) : BaseAdapter() {
    private val inflater: LayoutInflater
    val checkItems: ArrayList<ListViewCheckItem>

    init {
        inflater = LayoutInflater.from(context)
        checkItems = ArrayList()
        for (i in list) {
            checkItems.add(ListViewCheckItem(i, false))
        }
        // An empty array throws here; otherwise the first row is the default selection.
        checkItems[0].checked = true
    }

    override fun getItem(position: Int): String {
        return list[position]
    }

    fun selectItem(index: Int) {
        // Assumes at least one item is checked and clears only the first checked one, which keeps
        // the selection single. An index outside the list throws after the old check has already
        // been cleared.
        val item = checkItems.filter { it.checked }
        item[0].checked = false
        checkItems[index].checked = true
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item_tsp_filter, null)
            val newHolder = Holder(view)
            view.tag = newHolder
        }
        // A Holder is created only for newly inflated views; recycled views already carry one in
        // their tag.
        val holder = view!!.tag as Holder
        holder.title.text = checkItems[position].name
        val engine = ServerConfig.getEngineStatus()
        // Engine status 1 selects the first resource of each color or icon pair below; any other
        // value selects the second.
        var isEnglish = engine == 1

        // The garage entry is shown greyed out while no garage place is set
        if (checkItems[position].name == "차고지"){
            var place = FavoriteManager.getInstance().garagePlace.poiName
            // The early return skips the checked styling, so a selected garage entry still shows
            // no check mark.
            if(place.isNullOrEmpty()){
                holder.title.setTextColor(Color.parseColor("#E0E1E2"))
                holder.title.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                holder.title.setPadding(0, 0, 0, 0)
                holder.check.visibility = View.GONE
                holder.bottomLine.visibility = if (position == count - 1) View.GONE else View.VISIBLE
                holder.bottomLine.setBackgroundResource(if(isEnglish) R.color.color_dadbdb else R.color.color_cbcbcb)
                return view
            }
        }

        if (checkItems[position].checked) {
            holder.title.setTextColor(AtlanSmart.getColorRes(if(isEnglish) R.color.color_main1 else R.color.color_1c6ad3))
            holder.title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            holder.check.visibility = View.VISIBLE
            holder.check.setBackgroundResource(if(isEnglish) R.drawable.popup_icon_check_t else R.drawable.n_popup_icon_check_t)
            // The dp40 right padding keeps the title text clear of the visible check icon.
            holder.title.setPadding(0, 0, AtlanSmart.getDimensionRes(R.dimen.dp40).toInt(), 0)
        } else {
            holder.title.setTextColor(AtlanSmart.getColorRes(if(isEnglish) R.color.color_font3 else R.color.color_black))
            holder.title.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            holder.check.visibility = View.GONE
            holder.title.setPadding(0, 0, 0, 0)
        }

        // count is list.size, so only the last row loses its divider; recycled rows need
        // visibility reset both ways.
        if(position == count - 1){
            holder.bottomLine.visibility = View.GONE
        }else{
            holder.bottomLine.visibility = View.VISIBLE
            holder.bottomLine.setBackgroundResource(if(isEnglish) R.color.color_dadbdb else R.color.color_cbcbcb)
        }

        return view
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val check: ImageView
        val bottomLine: View

        init {
            title = itemView.findViewById(R.id.text)
            check = itemView.findViewById(R.id.check)
            bottomLine = itemView.findViewById(R.id.bottom_line)
        }
    }
}
