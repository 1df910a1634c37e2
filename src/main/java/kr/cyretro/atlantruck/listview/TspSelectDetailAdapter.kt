/*
 * Shows a list of address strings in a nested RecyclerView, one row each, numbered from 1. Only
 * the first row shows an up arrow, and tapping it runs the onClose callback given by the caller.
 * TspSelectEditAdapter uses that callback to collapse its expanded detail view.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspSelectEditListDetailComponentBinding

class TspSelectDetailAdapter(
    private var items: List<String>,
    val onClose: () -> Unit
) : RecyclerView.Adapter<TspSelectDetailAdapter.TspSelectDetailHolder>() {

    inner class TspSelectDetailHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TspSelectDetailHolder, position: Int) {
        val binding = TspSelectEditListDetailComponentBinding.bind(holder.itemView)
        // Positions start at zero, so the label adds one: position 0 shows "1".
        binding.indexText.text = (position + 1).toString()
        binding.addressText.text = items[position]

        // 첫 번째 아이템일 때만 arrow_up_icon 보이게 하기
        if (position == 0) {
            // Visibility is set in both branches because holders are recycled. A row reused from
            // position 0 would otherwise keep the arrow.
            binding.arrowUpIcon.visibility = View.VISIBLE
            binding.arrowUpIcon.setOnClickListener {
                onClose()
            }
        } else {
            binding.arrowUpIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TspSelectDetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tsp_select_edit_list_detail_component, parent, false)
        return TspSelectDetailHolder(view)
    }
}
