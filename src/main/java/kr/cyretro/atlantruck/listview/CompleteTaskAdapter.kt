/*
 * Lists completed optimized tasks, collapsing each row that should not appear to zero height
 * instead of filtering the list, so adapter positions still match the source list. Visible rows
 * get a main line built from the task type and source, plus an optional title line. The list is
 * fixed at construction, and binding reads the task at bindingAdapterPosition.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspCompleteListComponentBinding
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask

class CompleteTaskAdapter(options: List<OptimizedTask>) : RecyclerView.Adapter<CompleteTaskAdapter.CompleteTaskViewHolder>() {
    class CompleteTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var tasks: List<OptimizedTask> = options
    val tspManager = TspManager.getInstance()


    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onBindViewHolder(holder: CompleteTaskViewHolder, position: Int) {
        val binding = TspCompleteListComponentBinding.bind(holder.itemView)
        val task = tasks[holder.bindingAdapterPosition]
        
        // The first row, and any task whose task_state is not 2, is collapsed to height 0 with no
        // bottom margin; its texts are left untouched because nothing of the row is drawn.
        if(holder.bindingAdapterPosition == 0 || task.task_state != 2) {
            val layoutParams = binding.layout.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = 0
            layoutParams.bottomMargin = 0
            binding.layout.layoutParams = layoutParams

        } else {
            // Recycled rows may arrive collapsed, so height and margin are restored here before
            // the content is filled in.
            val layoutParams = binding.layout.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            binding.layout.layoutParams = layoutParams

            layoutParams.bottomMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp10)
            binding.layout.layoutParams = layoutParams

            when {
                task.task_type == "end" -> {
                    binding.addressText.text = "(출발지) " + task.address
                    binding.destText.visibility = VISIBLE
                }
                task.task_type == "home" -> {
                    binding.addressText.text = "(차고지) " + task.address
                    binding.destText.visibility = VISIBLE
                }
                else -> {
                    // For task_source 3 or 4 the main line uses the name rather than the address,
                    // so visit_seq 3 with name A gives "3.A"; the title below then shows the
                    // address instead.
                    if(task.task_source == 4||task.task_source == 3) {
                        binding.addressText.text = task.visit_seq.toString() + "." + task.name
                    } else {
                        binding.addressText.text = task.visit_seq.toString() + "." + task.address
                    }
                    binding.destText.visibility = GONE
                }

            }
            // The title is hidden for the current-location literal or for a null or empty name;
            // otherwise it shows the name, or the address when the source is 3 or 4.
            if(task.name == "현위치") {
                binding.titleText.visibility = GONE
            } else if( task.task_source == 4 || task.task_source == 3) {
                binding.titleText.visibility = VISIBLE
                binding.titleText.text = task.address
            } else if (task.name.isNullOrEmpty() or(task.name == "현위치")) {
                binding.titleText.visibility = GONE
            } else {
                binding.titleText.visibility = VISIBLE
                binding.titleText.text = task.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompleteTaskViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tsp_complete_list_component, parent, false)
        return CompleteTaskViewHolder(itemView)
    }
}
