/*
 * Backs a single-choice list in which the first entry's label is replaced by a fixed text and row
 * dividers depend on AppState.isOptimize. With isOptimize set, rows form one column and only the
 * last row hides its bottom line. Otherwise positions form two columns, with even positions on the
 * left, and the vertical line and the left or right bottom line are switched per cell. selectItem
 * moves the single check and redraws. Colors and the check icon follow the checked flag and
 * ServerConfig.getEngineStatus(), which is read on every getView.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.listview.ListViewCheckItem
import kr.cyretro.atlantruck.manager.ServerConfig

class TruckServiceSetGasListViewAdapter(private val list: Array<String>, val context: Context) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Same length and order as list. Only index 0 differs: it carries the fixed label instead of
     * list[0], while getItem(0) still returns list[0].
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
            // Holder looks up all four divider ids as nullable, so any id absent from the inflated
            // layout becomes null and the ?. calls below do nothing for it.
            view = inflater.inflate(R.layout.listview_item_truckservice_setgas, null)
            holder = Holder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as Holder
        }

        holder.textView.text = listItems!![position].name

        val engineState = ServerConfig.getEngineStatus()

        // Unlike the filter and radius adapters, this one never sets the typeface, so a row's text
        // keeps the typeface it was inflated with.
        if(listItems!![position].checked) {
            holder.textView.setTextColor(
                if(engineState == 1) {
                    AtlanSmart.getColorRes(R.color.color_main1)
                } else {
                    AtlanSmart.getColorRes(R.color.color_1c6ad3)
                }
            )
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
            holder.checkIcon.visibility = View.GONE
        }

        // Read on every getView, so a change of the flag shows at the next redraw without
        // rebuilding the adapter.
        if(AppState.getInstance().isOptimize) {
            if(position == count - 1) {
                holder.bottomLine?.visibility = View.GONE
            } else {
                holder.bottomLine?.visibility = View.VISIBLE
                holder.bottomLine?.let {
                    if(engineState == 1) {
                        it.setBackgroundResource(R.color.color_dadbdb)
                    } else {
                        it.setBackgroundResource(R.color.color_cbcbcb)
                    }
                }
            }
        } else {
            // two-column layout: even positions are the left column
            if(position % 2 == 0) {
                // Only left-column cells show the vertical line. Odd cells hide it, so a recycled
                // left-column view placed on the right loses it.
                holder.verticalLine?.visibility = View.VISIBLE

                holder.verticalLine?.let {
                    if(engineState == 1) {
                        it.setBackgroundResource(R.color.color_dadbdb)
                    } else {
                        it.setBackgroundResource(R.color.color_cbcbcb)
                    }
                }
            } else {
                holder.verticalLine?.visibility = View.GONE
            }

            // Items in the last grid row hide their bottom line. With 6 items, positions 4 and 5
            // share the last grid row, so both hide it.
            if(position / 2 == (count - 1) / 2) {
                // Both lines are hidden here because a recycled view may still show either one.
                holder.bottomLineLeft?.visibility = View.GONE
                holder.bottomLineRight?.visibility = View.GONE
            } else {
                // Outside the last row, each cell shows only the bottom line on its own side. With
                // 5 items, position 2 shows the left line and position 3 the right line.
                if(position % 2 == 0) {
                    holder.bottomLineLeft?.visibility = View.VISIBLE
                    holder.bottomLineRight?.visibility = View.GONE
                    holder.bottomLineLeft?.let {
                        if(engineState == 1) {
                            it.setBackgroundResource(R.color.color_dadbdb)
                        } else {
                            it.setBackgroundResource(R.color.color_cbcbcb)
                        }
                    }
                } else {
                    holder.bottomLineLeft?.visibility = View.GONE
                    holder.bottomLineRight?.visibility = View.VISIBLE
                    holder.bottomLineRight?.let {
                        if(engineState == 1) {
                            it.setBackgroundResource(R.color.color_dadbdb)
                        } else {
                            it.setBackgroundResource(R.color.color_cbcbcb)
                        }
                    }
                }
            }
        }

        return view
    }

    /**
     * Needs at least one checked item, which init sets up. Selecting the already checked position
     * leaves it checked.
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
        /**
         * Declared nullable because findViewById returns null for an id missing from the inflated
         * layout.
         */
        val bottomLine: View? = itemView.findViewById(R.id.bottom_line)
        val bottomLineLeft: View? = itemView.findViewById(R.id.bottom_line_left)
        val bottomLineRight: View? = itemView.findViewById(R.id.bottom_line_right)
        val verticalLine: View? = itemView.findViewById(R.id.vertical_line)
    }

    /**
     * Index 0 gets the fixed label whatever list[0] holds. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    init {
        for(i in list.indices) {
            if(i == 0) {
                listItems?.add(ListViewCheckItem("전체", false))
            } else {
                listItems?.add(ListViewCheckItem(list[i], false))
            }
        }

        listItems?.get(0)?.checked = true
    }
}
