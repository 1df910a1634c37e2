/*
 * Lets the user reorder, expand and remove route tasks in a RecyclerView. The handle touch calls
 * startDrag on an outside ItemTouchHelper, and onItemMove swaps tasks in a local copy of the list.
 * Removal only records the task_id in POINT_DELETE_ID. On each bind, row 0, done (task_state 2),
 * removed, end and home tasks collapse to zero height instead of being dropped. visitOrderTasks
 * then merges TspManager's done tasks with the local order to build the list to save. Moves and
 * removals report back to the TspEditFragment found by tag, which enables saving and refreshes its
 * counts.
 */
package kr.cyretro.atlantruck.listview

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import itemtouch.ItemTouchAdapter
import java.util.ArrayList
import java.util.Collections
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspEditListComponentBinding
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspEditFragment
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask

class TspEditListAdapter(optimizedTasks: List<OptimizedTask>) : RecyclerView.Adapter<TspEditListAdapter.TspEditHolder>(), ItemTouchAdapter {
    /**
     * Holds the task_ids the user removed. Their rows stay in optimizedTasks but are hidden on
     * bind, left out of visitOrderTasks and counted by deletedCount.
     */
    private val POINT_DELETE_ID: MutableList<Int?> = ArrayList()
    /**
     * This is a new mutable copy of the constructor list, so the swaps in onItemMove reorder only
     * this adapter's list.
     */
    private val optimizedTasks: MutableList<OptimizedTask>
    /**
     * startDrag is called on this helper when a handle is touched. While it is null, touching the
     * handle starts no drag.
     */
    var listener: ItemTouchHelper? = null

    val tspManager: TspManager = TspManager.getInstance()

    /**
     * Holds the adapter position of the one expanded row, or -1 when no row is expanded.
     */
    var selectedPosition: Int = -1
    /**
     * Set on the first move so that enableSave is called only once per adapter instance.
     */
    private var isRefresh = false

    init {
        this.optimizedTasks = optimizedTasks.toMutableList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TspEditHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tsp_edit_list_component, parent, false)
        return TspEditHolder(view)
    }


    override fun getItemCount(): Int {
        return optimizedTasks.size
    }


    /**
     * Moves one task by swapping neighbours step by step. For example, a move from 1 to 3 swaps
     * (1,2) and then (2,3), so the task at 1 ends at 3 and the tasks at 2 and 3 shift to 1 and 2.
     * A move from 3 to 1 walks the other way.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition..<toPosition) {
                Collections.swap(optimizedTasks, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(optimizedTasks, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        if (!isRefresh) {
            isRefresh = true
            // The fragment is looked up through the activity held in AtlanSmart.appContext. The
            // cast needs a TspEditFragment to be registered under tspEditTag.
            val fragment =
                (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                    .findFragmentByTag(FragmentTags.tspEditTag)
            (fragment as TspEditFragment).enableSave()
        }


    }

    inner class TspEditHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            // start dragging as soon as the handle is touched
            itemView.findViewById<ImageView>(R.id.recyclerview_item_handle)
                .setOnTouchListener(
                    View.OnTouchListener { _, event: MotionEvent ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            listener?.startDrag(this@TspEditHolder)
                        }
                        // Returning false leaves the touch unconsumed, so the handle does not
                        // swallow it.
                        false
                    })
        }
    }

    override fun onBindViewHolder(
        holder: TspEditHolder,
        position: Int
    ) {
        // The binding is rebuilt from the recycled item view on each bind.
        val itemBinding = TspEditListComponentBinding.bind(holder.itemView)

        // [STEP 1] Check done item
        val optimizeTask = optimizedTasks.get(holder.bindingAdapterPosition)

        // Row 0 collapses to zero height and zero margin, just like done, removed, end and home
        // tasks. These rows stay in the adapter but are never visible.
        if (holder.bindingAdapterPosition == 0) {
            val collapsedParams = itemBinding.rootCopy.getLayoutParams() as RecyclerView.LayoutParams
            collapsedParams.height = 0
            collapsedParams.bottomMargin = 0
            itemBinding.rootCopy.setLayoutParams(collapsedParams)
        } else if (optimizeTask.task_state == 2 || POINT_DELETE_ID.contains(optimizeTask.task_id)) {
            val collapsedParams = itemBinding.rootCopy.getLayoutParams() as RecyclerView.LayoutParams
            collapsedParams.height = 0
            collapsedParams.bottomMargin = 0
            itemBinding.rootCopy.setLayoutParams(collapsedParams)
        } else if (optimizeTask.task_type == "end" || optimizeTask.task_type == "home") {
            val collapsedParams = itemBinding.rootCopy.getLayoutParams() as RecyclerView.LayoutParams
            collapsedParams.height = 0
            collapsedParams.bottomMargin = 0
            itemBinding.rootCopy.setLayoutParams(collapsedParams)
        } else {
            // Height and margin must be restored here because a recycled view may still carry the
            // zero-height params from a hidden row.
            var param = itemBinding.rootCopy.getLayoutParams() as RecyclerView.LayoutParams

            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemBinding.rootCopy.setLayoutParams(param)

            //레이아웃의 하단 bottomMargin 값을 설정
            param.bottomMargin =
                AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.dp10)
            //바꿔치기 해준다
            itemBinding.rootCopy.setLayoutParams(param)
            // For task_source 3 or 4, the main line reads "visit_seq.name" with the address shown
            // below it. Otherwise it reads "visit_seq.address", and the name line appears only
            // when the name is non-empty. For example, visit_seq 2 with name "A" gives "2.A".
            if (optimizeTask.task_source == 4 || optimizeTask.task_source == 3) {
                itemBinding.addressText.text =
                    StringBuilder().append(optimizeTask.visit_seq).append(".")
                        .append(optimizeTask.name).toString()
                itemBinding.titleText.visibility = View.VISIBLE
                itemBinding.titleText.text = optimizeTask.address
            } else {
                itemBinding.addressText.text =
                    StringBuilder().append(optimizeTask.visit_seq).append(".")
                        .append(optimizeTask.address).toString()
                if (optimizeTask.name == null || optimizeTask.name.isEmpty()) {
                    itemBinding.titleText.visibility = View.GONE
                } else {
                    itemBinding.titleText.visibility = View.VISIBLE
                    itemBinding.titleText.text = optimizeTask.name
                }
            }

            // if user select "point, we should expand view
            if (selectedPosition == holder.bindingAdapterPosition) {
                updateItemView(true, itemBinding, optimizeTask)
                // The remove action is offered only while resOptimizeTasks.corp_name is null or
                // empty.
                if (tspManager.resOptimizeTasks.corp_name == null || tspManager.resOptimizeTasks.corp_name.isEmpty()) itemBinding.removeText.visibility =
                    View.VISIBLE
                else itemBinding.removeText.visibility = View.GONE
            } else {
                updateItemView(false, itemBinding, optimizeTask)
                itemBinding.removeText.visibility = View.GONE
            }

            // Tapping the expanded row collapses it and sets selectedPosition to -1. Tapping
            // another row expands that row at once and rebinds the previously selected row, which
            // then draws collapsed.
            itemBinding.rootCopy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (selectedPosition == holder.bindingAdapterPosition) {
                        selectedPosition = -1
                        updateItemView(false, itemBinding, optimizeTask)
                        itemBinding.removeText.visibility = View.GONE
                    } else {
                        val oldSelectedPosition = selectedPosition
                        selectedPosition = holder.bindingAdapterPosition
                        updateItemView(true, itemBinding, optimizeTask)
                        if (tspManager.resOptimizeTasks.corp_name == null || tspManager.resOptimizeTasks.corp_name.isEmpty()) itemBinding.removeText.visibility =
                            View.VISIBLE
                        else itemBinding.removeText.visibility = View.GONE
                        notifyItemChanged(oldSelectedPosition)
                    }
                }
            })

            // Set on each bind, so a recycled row that shows the remove action deletes the task bound
            // to it now.
            itemBinding.removeText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // On confirm, the task_id is recorded and the row rebinds, which collapses it
                    // to zero height. The fragment then enables saving and refreshes its counts,
                    // and a toast is shown. Either button dismisses the dialog.
                    PopupManager.getInstance().showSimpleConfirmWithLabels(
                        AtlanSmart.getStringRes(R.string.tsp_point_delete_title),
                        AtlanSmart.getStringRes(R.string.tsp_point_delete_content), "예", "아니오",
                        { view: View? ->
                            POINT_DELETE_ID.add(optimizeTask.task_id)
                            notifyItemChanged(holder.bindingAdapterPosition)
                            val fragment_ =
                                (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                                    .findFragmentByTag(FragmentTags.tspEditTag)
                            (fragment_ as TspEditFragment).enableSave()
                            val fragment =
                                (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                                    .findFragmentByTag(FragmentTags.tspEditTag)
                            (fragment as TspEditFragment).updateCounts()
                            Toast.makeText(
                                AtlanSmart.appContext,
                                AtlanSmart.getStringRes(R.string.tsp_point_delete),
                                Toast.LENGTH_SHORT
                            ).show()
                            PopupManager.getInstance().dismissDialog()
                        },
                        { view: View? -> PopupManager.getInstance().dismissDialog() }
                    )
                }
            })
        }
    }

    /**
     * Fills the info box from item and client_requested, and hides the box when both are null or
     * empty. Here size counts a non-empty item as one plus one for each line of client_requested.
     * For example, item "box" with client_requested "a\nb" gives 3. At 2 or more, the toggle icon
     * is shown.
     */
    fun updateItemView(
        keepExpanded: Boolean,
        component: TspEditListComponentBinding, optimizeTask: OptimizedTask
    ) {
        // The expanded form shows the close icon along with the full item and the full
        // client_requested text, each only when it is non-empty.
        if (keepExpanded) {
            if ((optimizeTask.item == null || optimizeTask.item.isEmpty()) && (optimizeTask.client_requested == null || optimizeTask.client_requested.isEmpty())) {
                component.infoBox.visibility = View.GONE
                return
            } else {
                var size = 0
                if (optimizeTask.item != null && !optimizeTask.item.isEmpty()) size++
                if (optimizeTask.client_requested != null && !optimizeTask.client_requested.isEmpty()) size +=
                    optimizeTask.client_requested.split("\n").size

                if (size >= 2) {
                    component.infoToggleIcon.visibility = View.VISIBLE
                    component.infoToggleIcon.background =
                        ContextCompat.getDrawable(
                            AtlanSmart.appContext,
                            R.drawable.icon_keyword_close_n
                        )
                } else {
                    component.infoToggleIcon.visibility = View.GONE
                }
                component.infoBox.visibility = View.VISIBLE
                //expand
                if (optimizeTask.item == null || optimizeTask.item.isEmpty()) {
                    component.itemLayout.visibility = View.GONE
                } else {
                    component.itemLayout.visibility = View.VISIBLE
                    component.itemInfoText.text = optimizeTask.item
                }
                if (optimizeTask.client_requested == null || optimizeTask.client_requested.isEmpty()) {
                    component.etcLayout.visibility = View.GONE
                } else {
                    component.etcLayout.visibility = View.VISIBLE
                    component.etcText.text = optimizeTask.client_requested
                }
            }
        } else {
            // The collapsed form shows the open icon and only one line. That line is the item when
            // it is present, otherwise the first line of client_requested.
            if ((optimizeTask.item == null || optimizeTask.item.isEmpty()) && (optimizeTask.client_requested == null || optimizeTask.client_requested.isEmpty())) {
                component.infoBox.visibility = View.GONE
                return
            } else {
                component.infoBox.visibility = View.VISIBLE
                var size = 0
                if (optimizeTask.item != null && !optimizeTask.item.isEmpty()) size++
                if (optimizeTask.client_requested != null && !optimizeTask.client_requested.isEmpty()) size +=
                    optimizeTask.client_requested.split("\n").size

                if (size >= 2) {
                    component.infoToggleIcon.visibility = View.VISIBLE
                    component.infoToggleIcon.background =
                        ContextCompat.getDrawable(
                            AtlanSmart.appContext,
                            R.drawable.icon_keyword_open_n
                        )
                } else {
                    component.infoToggleIcon.visibility = View.GONE
                }

                if (optimizeTask.item == null || optimizeTask.item.isEmpty()) {
                    component.itemLayout.visibility = View.GONE
                    component.etcLayout.visibility = View.VISIBLE
                    component.etcText.text =
                        optimizeTask.client_requested.split("\n")[0]
                } else {
                    component.itemLayout.visibility = View.VISIBLE
                    component.etcLayout.visibility = View.GONE
                    component.itemInfoText.text = optimizeTask.item
                }
            }
        }
    }

    /**
     * Builds the order to save and renumbers visit_seq to each task's index in the result. The
     * list starts with TspManager's first task, then adds the manager's done tasks, then the local
     * tasks in dragged order. Example: manager [S, A(done), B(done)] and local [S, C, D(removed),
     * E, end] give S, A=1, B=2, C=3, E=4, end.
     */
    val visitOrderTasks: MutableList<OptimizedTask>
        get() {
            val optimizedTasks = mutableListOf<OptimizedTask>(
                tspManager.resOptimizeTasks.optimizedTasks.get(0)
            )
            for (i in 1..<tspManager.resOptimizeTasks.optimizedTasks.size) {
                if (tspManager.resOptimizeTasks.optimizedTasks.get(i).task_state == 2) {
                    tspManager.resOptimizeTasks.optimizedTasks.get(i).visit_seq =
                        optimizedTasks.size
                    optimizedTasks.add(tspManager.resOptimizeTasks.optimizedTasks.get(i))
                }
            }

            // Done tasks are skipped here because the loop above already took them from
            // TspManager's list.
            for (i in 1..<this.optimizedTasks.size) {
                if (this.optimizedTasks.get(i).task_state != 2) {
                    if (!POINT_DELETE_ID.contains(this.optimizedTasks.get(i).task_id)) {
                        if (this.optimizedTasks.get(i).task_type != "end" && this.optimizedTasks.get(i).task_type != "home") {
                            this.optimizedTasks.get(i).visit_seq = optimizedTasks.size
                            optimizedTasks.add(this.optimizedTasks.get(i))
                        }
                    }
                }
            }
            // A trailing end or home task is appended last and keeps its existing visit_seq. Both
            // lists must be non-empty, because get(0) and last() throw on an empty list.
            if (this.optimizedTasks.last().task_type == "end" || this.optimizedTasks.last().task_type == "home"
            ) {
                optimizedTasks.add(this.optimizedTasks.last())
            }
            return optimizedTasks
        }

    /**
     * Counts the ids recorded by confirmed removals.
     */
    val deletedCount: Int
        get() = POINT_DELETE_ID.size

}
