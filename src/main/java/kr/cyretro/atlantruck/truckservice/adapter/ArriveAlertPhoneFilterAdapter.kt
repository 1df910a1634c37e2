/*
 * Shows recent phone numbers as RecyclerView rows and passes a tapped row's position back to the
 * dialog that owns the list, which must be an ArriveAlertSet.
 */
package kr.cyretro.atlantruck.truckservice.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ArriveAlertPhoneFilterBinding
import kr.cyretro.atlantruck.popup.ArriveAlertSet

class ArriveAlertPhoneFilterAdapter(private val list: ArrayList<String>, val dialog: Dialog) : RecyclerView.Adapter<ArriveAlertPhoneFilterAdapter.ArriveAlertPhoneFilterViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ArriveAlertPhoneFilterViewHolder, position: Int) {
        // The binding is rebuilt from the recycled item view on each bind, so the holder keeps no
        // binding of its own.
        val binding = ArriveAlertPhoneFilterBinding.bind(holder.itemView)

        binding.phoneText.text = list[position]

        // The listener is replaced on every bind. The cast runs only when a row is tapped, so a
        // dialog of another type fails with ClassCastException then, not when the adapter is
        // built.
        binding.itemLayout.setOnClickListener {
            (dialog as ArriveAlertSet).selectRecentPhone(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArriveAlertPhoneFilterViewHolder {
        return ArriveAlertPhoneFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listview_arrive_alert_phone_filter, parent, false))
    }

    inner class ArriveAlertPhoneFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
