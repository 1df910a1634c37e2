/*
 * Shows the sub-tasks of a stop: the client name and an info box holding the delivery item and a
 * notes text joined from the client's request and phone. Each part is hidden when its source text
 * is empty, and the whole box is hidden when both the item and the notes are empty.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspSubtasksComponentBinding
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.SubTask

class SubTaskAdapter(options: List<SubTask>) : RecyclerView.Adapter<SubTaskAdapter.SubTaskViewHolder>() {
    class SubTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var subTasks: List<SubTask> = options
    val tspManager = TspManager.getInstance()


    override fun getItemCount(): Int {
        return subTasks.size
    }

    override fun onBindViewHolder(holder: SubTaskViewHolder, position: Int) {
        val binding = TspSubtasksComponentBinding.bind(holder.itemView)
        val task = subTasks[holder.bindingAdapterPosition]

        // The height is reset to WRAP_CONTENT on every bind, so each row takes the height of its
        // content.
        val layoutParams = binding.contentLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
        binding.contentLayout.layoutParams = layoutParams

        if(task.client_name.isEmpty()) {
            binding.addressText.visibility = GONE
        } else {
            binding.addressText.visibility = VISIBLE
            binding.addressText.text = task.client_name
        }

        // With a request, the notes read request, newline, phone; without one they are the phone
        // alone, so an empty request and an empty phone give empty notes.
        val etc = if (task.client_requested.isEmpty()) {
            task.client_phone
        } else {
            task.client_requested + "\n" + task.client_phone
        }

        // Visibility is set in every branch because a recycled row keeps the previous task's
        // state.
        if(task.delivery_item.isEmpty() && etc.isEmpty()) {
            binding.infoBoxLayout.visibility = GONE

        } else {
            binding.infoBoxLayout.visibility = VISIBLE

            // 적재물
            if(task.delivery_item.isEmpty()) {
                binding.itemLayout.visibility = GONE
            } else {
                binding.itemLayout.visibility = VISIBLE
                binding.itemInfoText.text = task.delivery_item
            }

            // etc
            if(etc.isEmpty()) {
                binding.etcLayout.visibility = GONE
            } else {
                binding.etcLayout.visibility = VISIBLE
                binding.tvItemEtc.text = etc
                // The notes view is handed to the ExternalAppLauncher singleton's
                // linkifyPhoneNumbers after its text is set, so it works on the final notes text.
                ExternalAppLauncher.getInstance().linkifyPhoneNumbers(binding.tvItemEtc)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTaskViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tsp_subtasks_component, parent, false)
        return SubTaskViewHolder(itemView)
    }
}
