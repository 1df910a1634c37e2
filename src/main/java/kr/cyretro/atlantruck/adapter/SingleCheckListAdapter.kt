/*
 * Shows a list of titled rows with switches, one row per string of a given string-array resource,
 * all starting unchecked. When AppState.complexity_flag is false at construction, an extra empty
 * row is appended and drawn without a switch. Toggling a switch or tapping its row reports the
 * position and new state to the listener given to bindSwitchListener. The adapter's own checked
 * state changes only through setChecked.
 */
package kr.cyretro.atlantruck.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kyleduo.switchbutton.SwitchButton
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.listview.ListViewCheckItem

class SingleCheckListAdapter(
    private val context: Context,
    arrayId: Int
) : BaseAdapter() {

    private val items: Array<String> = context.resources.getStringArray(arrayId)
    private val itemList: MutableList<ListViewCheckItem> = mutableListOf()
    /**
     * Stays unset until bindSwitchListener is called; toggles made before then are dropped by the
     * isInitialized check in onSwitchChecked.
     */
    lateinit var mOnSwitchCheckListener: (position: Int, isChecked: Boolean) -> Unit

    private fun onRowClicked(holder: Holder, view: View) {
        // performClick toggles the switch, which fires its change listener, so row taps and switch
        // taps reach the listener the same way.
        holder.sw.performClick()
    }

    private fun onSwitchChecked(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        if (::mOnSwitchCheckListener.isInitialized) {
            mOnSwitchCheckListener.invoke(position, isChecked)
        }
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): ListViewCheckItem {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_preference, null)
            val holder = Holder(view)
            view.tag = holder
        }

        val holder: Holder = view.tag as Holder

        holder.title.text = getItem(position).name
        // The listener is removed before isChecked is set; otherwise binding a recycled row would
        // fire the previous binding's listener with that row's old position.
        holder.sw.setOnCheckedChangeListener(null)
        // A recycled view may come from the trailing row, which hides the switch and clears the
        // click listener, so both are restored on every bind.
        holder.sw.visibility = View.VISIBLE
        holder.sw.isChecked = getItem(position).checked
        holder.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChecked(position, buttonView, isChecked)
        }

        view.setOnClickListener { onRowClicked(holder, it) }

        if (getItem(position).info.isNotEmpty()) {
            holder.subTitle.text = getItem(position).info
            holder.subTitle.visibility = View.VISIBLE
            view.invalidate()
        } else {
            holder.subTitle.visibility = View.GONE
        }

        // The last row, and with the flag off also the row before it, shows outlineCopy instead of
        // outline. For example, three strings with the flag off give a count of 4, so positions 2
        // and 3 match.
        if ((position == count - 1) || (!AppState.getInstance().complexity_flag && position == count - 2)) {
            holder.outline.visibility = View.GONE
            holder.outlineCopy.visibility = View.VISIBLE
        } else {
            holder.outline.visibility = View.VISIBLE
            holder.outlineCopy.visibility = View.GONE
        }

        // The extra trailing row added when the flag is off is shown without a switch and is not clickable
        if (!AppState.getInstance().complexity_flag && position == count - 1) {
            holder.sw.visibility = View.GONE
            view.setOnClickListener(null)
            // INVISIBLE, unlike the GONE set above for this row's empty info, keeps the subtitle's
            // space in the row.
            holder.subTitle.visibility = View.INVISIBLE
        }

        return view
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val outline: View = view.findViewById(R.id.outline)
        val outlineCopy: View = view.findViewById(R.id.outline)
        val title: TextView = view.findViewById(R.id.title)
        val subTitle: TextView = view.findViewById(R.id.subTitle)
        val sw: SwitchButton = view.findViewById(R.id.sw)
    }

    fun setChecked(position: Int, isChecked: Boolean) {
        // Changes only the model; rows already on screen show it on their next getView call.
        itemList[position].checked = isChecked
    }

    fun isChecked(position: Int): Boolean {
        return itemList[position].checked
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Runs after the property initializers above, so items and itemList are already set.
     */
    init {
        for (name in items) {
            itemList.add(ListViewCheckItem(name, false))
        }

        if (!AppState.getInstance().complexity_flag) {
            itemList.add(ListViewCheckItem("", false))
        }

    }

    fun bindSwitchListener(listener: (position: Int, isChecked: Boolean) -> Unit) {
        mOnSwitchCheckListener = listener
    }


}
