/*
 * Shows a fixed list of address strings, one inflated row per entry, numbering rows from 1 and
 * marking only the first row with an up arrow. RecyclerView calls onCreateViewHolder to inflate a
 * row and onBindViewHolder to fill it; the list is set at construction and never replaced.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspSelectListDetailComponentBinding

class AddressListAdapter(options: List<String>) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {
    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var addresses: List<String> = options

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tsp_select_list_detail_component, parent, false)
        return AddressViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val binding = TspSelectListDetailComponentBinding.bind(holder.itemView)
        // The shown index is one-based, so position 0 displays "1".
        binding.indexText.text = (position + 1).toString()
        binding.addressText.text = addresses[position]
        // Both branches set visibility because a recycled row keeps whatever arrow state its
        // previous item left behind.
        if (position == 0) {
            binding.arrowUpIcon.visibility = VISIBLE
        } else {
            binding.arrowUpIcon.visibility = GONE
        }
    }
}
