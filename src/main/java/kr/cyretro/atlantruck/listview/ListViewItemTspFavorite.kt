/*
 * Binds a list of SearchPoi favorites into checkable rows, each showing the POI name and a
 * shortened address. Check state is kept in two records: checkedStates holds one Boolean per row
 * by position, and checkedPositions holds positions in the order they were checked. Tapping a row
 * toggles its checkbox. The checkbox listener updates both records and then asks the
 * TspFavoriteSelectFragment to refresh its confirm button. Callers can swap in saved records
 * through the setters and read the live lists back through the getters.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspFavoriteSelectFragment
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.SearchPoi

class ListViewItemTspFavorite(options: List<SearchPoi>) : RecyclerView.Adapter<ListViewItemTspFavorite.FavoriteItemHolder>() {

    private var options = options
    /**
     * Starts all false and sized to options. A list passed to setCheckedStates must keep one entry
     * per row, or binding that row throws.
     */
    private var checkedStates: MutableList<Boolean> = MutableList(options.size) { false }
    private var checkedPositions: MutableList<Int> = mutableListOf()
    class FavoriteItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootLayout: RelativeLayout = itemView.findViewById(R.id.edit_info_root_layout)
        private val mainText: TextView = itemView.findViewById(R.id.main_content)
        private val subText: TextView = itemView.findViewById(R.id.sub_content)
        private val checkBox: CheckBox = itemView.findViewById(R.id.edit_goal_delete_check)

        fun getCheckBox(): CheckBox {
            return checkBox
        }

        fun getRootLayout(): RelativeLayout {
            return rootLayout
        }

        fun getMainText(): TextView {
            return mainText
        }

        fun getSubText(): TextView {
            return subText
        }

    }

    /**
     * Falls back from lcodeAddress to hcodeAddress to newAddress. Only an exact empty string
     * counts as missing, so a whitespace-only address is still chosen.
     */
    private fun pickAddress(info: SearchPoi): String {
        return when {
            info.lcodeAddress != "" -> info.lcodeAddress
            info.hcodeAddress != "" -> info.hcodeAddress
            else -> info.newAddress
        }
    }

    /**
     * Keeps the text before the first '(', so "Gangnam-gu Yeoksam-dong(Office)" gives "Gangnam-gu
     * Yeoksam-dong". Text without '(' comes back whole.
     */
    fun extractName(str :String): String {
        return Regex("\\(").split(str, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    override fun onBindViewHolder(holder: FavoriteItemHolder, position: Int) {

        // Detach the listener left by the holder's previous row first. Otherwise setting isChecked
        // below would fire it and write state under that row's captured position.
        holder.getCheckBox().setOnCheckedChangeListener(null)
        holder.getCheckBox().isChecked = checkedStates[position]



        holder.getMainText().text = options[position].poiName
        holder.getSubText().text = extractName(MgrConfig.getInstance().abbreviationAddress(pickAddress(options[position])))
        // Flipping the box in code fires the checked-change listener set below, so row taps and
        // box taps share one update path.
        holder.getRootLayout().setOnClickListener {
            holder.getCheckBox().isChecked = !holder.getCheckBox().isChecked
        }
        // Every change refreshes the confirm button. This requires AtlanSmart.appContext to be a
        // FragmentActivity with the favorite-select fragment attached under its tag.
        holder.getCheckBox().setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedStates[position] = true
                checkedPositions.add(position)
            } else {
                checkedStates[position] = false
                // remove takes the value here, not an index, so it drops the entry equal to this
                // position wherever it sits.
                checkedPositions.remove(position)
            }
            ((AtlanSmart.appContext as FragmentActivity).supportFragmentManager.findFragmentByTag(FragmentTags.tspFavoriteSelectTag) as TspFavoriteSelectFragment).updateConfirmButton()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.checkbox_list, parent, false)
        return FavoriteItemHolder(view)
    }
    /**
     * Replaces the list reference without notifying the adapter, so rows show the new states only
     * when rebound.
     */
    fun setCheckedStates(options: MutableList<Boolean>) {
        checkedStates = options
    }
    fun setCheckedPositions(options: MutableList<Int>) {
        checkedPositions = options
    }

    override fun getItemCount(): Int = options.size

    /**
     * Returns the adapter's own list, so changes made by the caller show on the next bind.
     */
    fun getCheckedStates(): MutableList<Boolean>{
        return checkedStates
    }

    fun getCheckedPositions(): MutableList<Int>{
        return checkedPositions
    }
}
