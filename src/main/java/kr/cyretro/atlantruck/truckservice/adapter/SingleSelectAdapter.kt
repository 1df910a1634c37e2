/*
 * Base for single-choice list adapters that keeps one selected index and adds a per-row LOCINFO
 * lookup for subclasses to supply.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import kr.cyretro.atlantruck.struct.LOCINFO

abstract class SingleSelectAdapter : BaseAdapter() {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    abstract fun getLocInfo(index: Int): LOCINFO


    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Skips notifyDataSetChanged, so rows keep their old look until the list is next redrawn.
     */
    fun setSelectedPositionSilently(pos: Int) {
        selectedPosition = pos
    }

    abstract override fun getCount(): Int

    abstract override fun getItemId(position: Int): Long

    abstract override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
}
