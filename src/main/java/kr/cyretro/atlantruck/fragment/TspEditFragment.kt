/*
 * Lets the user reorder or drop the optimized delivery tasks held by the TspManager singleton and
 * then saves the new visit order. The list adapter wraps the manager's optimizedTasks list, and an
 * ItemTouchHelper driven by ItemTouchAdapter performs drag reordering on it. setupViews fills the
 * start and end boxes and the counts and disables saving until enableSave is called. Saving copies
 * the adapter's visitOrderTasks back into the manager and sends task id and visit sequence pairs
 * through reqUpdateTaskSeq. Closing runs through exitEditor and closeEditor, which clears the
 * MgrConfig m_bTspEditOpen flag that onViewCreated raised.
 */
package kr.cyretro.atlantruck.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import itemtouch.ItemTouchAdapter

import com.google.gson.JsonObject

import gsondata.fbs.ResOptimizeTasks

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspEditBinding
import kr.cyretro.atlantruck.listview.CompleteTaskAdapter
import kr.cyretro.atlantruck.listview.TspEditListAdapter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask
import kr.cyretro.atlantruck.tsp.struct.TaskVisit

import navigation.ScreenInfo

class TspEditFragment : Fragment() {

    lateinit var binding: TspEditBinding
    var tspManager: TspManager = TspManager.getInstance()
    /**
     * Built when the fragment instance is created, from the list that resOptimizeTasks holds at
     * that moment.
     */
    val adapter: TspEditListAdapter = TspEditListAdapter(tspManager.resOptimizeTasks.optimizedTasks)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tsp_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TspEditBinding.bind(view)

        setupViews()
        bindListeners()
        // Marks the editor as open until closeEditor resets it, then logs the screen entry with an
        // empty JSON payload.
        MgrConfig.getInstance().m_bTspEditOpen = true
        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_EDIT_TASKSEQ", JsonObject())
    }

    /**
     * Element 0 is the start point, so it and the adapter's deleted entries are left out of the
     * count; for example, 6 tasks with 1 deleted show 6 - 1 - 1 = 4.
     */
    fun updateCounts() {
        val editListAdapter = binding.recyclerViewList.adapter as TspEditListAdapter
        val deleteCount = editListAdapter.deletedCount
        val tasks: List<OptimizedTask> = tspManager.resOptimizeTasks.optimizedTasks

        // After transport starts, the remaining count plus the total and completed counts are
        // shown; before that, only the single list count is shown.
        if (tspManager.isStartTransPort()) {
            binding.tvBeforeTransportCount.visibility = View.GONE
            binding.clTransportCount.visibility = View.VISIBLE
            binding.tvTransportCountMain.setText(String.format(AtlanSmart.getStringRes(R.string.tsp_ing), tspManager.getRemainCount()))
            binding.tvTransportCountSub.setText(String.format(AtlanSmart.getStringRes(R.string.tsp_total_and_complete_full), tasks.size - 1 - deleteCount, tspManager.getCompleteCount()))
        } else {
            binding.tvBeforeTransportCount.visibility = View.VISIBLE
            binding.clTransportCount.visibility = View.GONE
            binding.tvBeforeTransportCount.setText(String.format(AtlanSmart.getStringRes(R.string.tsp_list_count), tasks.size - 1 - deleteCount))
        }
    }

    fun enableSave() {
        binding.okButton.isEnabled = true
    }

    fun exitEditor() {
        // The app context must be an Activity at run time; posting to the UI thread lets callers
        // on any thread close the editor.
        val context: Activity = AtlanSmart.appContext as Activity
        context.runOnUiThread (Runnable({
            closeEditor(this)
        }))
    }

    private fun setupViews() {
        binding.rootLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Shifts the content down by the status bar height so it is not drawn under the status
            // bar.
            topMargin = ScreenInfo.getInstance().statusBarHeight
        }

        binding.recyclerViewComplete.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        // The completed list and the editable list are both fed from the same optimizedTasks list.
        binding.recyclerViewComplete.adapter = CompleteTaskAdapter(tspManager.resOptimizeTasks.optimizedTasks)

        binding.recyclerViewList.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        binding.recyclerViewList.adapter = adapter

        val callback = ItemTouchAdapter(adapter)

        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerViewList)
        // The adapter keeps the touch helper as its listener, tying its rows to the drag handling
        // attached just above.
        adapter.listener = touchHelper

        val optimizedTaskList = tspManager.resOptimizeTasks.optimizedTasks
        var prefix = ""

        // Reading element 0 requires a non-empty task list; when its name equals the "현위치"
        // literal, that word in parentheses is put before the address.
        if (optimizedTaskList.get(0).name == "현위치") {
            prefix = "(현위치) "
        }

        binding.tvStartAddress.setText(prefix + optimizedTaskList.get(0).address)

        // The end box appears only when the last task's state is not 2 and its type is "end" or
        // "home", each with its own label.
        if (optimizedTaskList.last().task_state != 2 ) { //마지막 작업 상태가 2이면 박스 안보임
            if(optimizedTaskList.last().task_type == "end") {
                binding.endBox.visibility = View.VISIBLE
                binding.tvEndAddress.setText("(출발지) " + optimizedTaskList.last().address)
            }
            else if(optimizedTaskList.last().task_type == "home") {
                binding.endBox.visibility = View.VISIBLE
                binding.tvEndAddress.setText("(차고지) " + optimizedTaskList.last().address)
            }
            else
                binding.endBox.visibility=View.GONE
        }
        else {
            binding.endBox.visibility=View.GONE
        }

        // Saving stays off until enableSave is called.
        binding.okButton.isEnabled = false
        updateCounts()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener(View.OnClickListener { v ->
            exitEditor()
        })

        binding.okButton.setOnClickListener(View.OnClickListener { v ->
            val tasks: ResOptimizeTasks = tspManager.resOptimizeTasks
            val adapter: TspEditListAdapter = binding.recyclerViewList.adapter as TspEditListAdapter

            // The manager's list is replaced first, so the loop below reads the adapter's new
            // order.
            tasks.optimizedTasks = adapter.visitOrderTasks

            var taskVisitList: MutableList<TaskVisit> = mutableListOf()
            for (task in tspManager.resOptimizeTasks.optimizedTasks) {
                // One TaskVisit per task in the new order, pairing task_id with the visit_seq the
                // task object currently holds.
                taskVisitList.add(TaskVisit(task.task_id, task.visit_seq))
            }

            tspManager.reqUpdateTaskSeq(taskVisitList)
        })
    }

    companion object {

        /**
         * Close tsp edit fragment
         */
        private fun closeEditor(fragment: TspEditFragment) {

            // The flag is cleared before the removal is committed; commit only schedules the
            // removal on the main thread.
            MgrConfig.getInstance().m_bTspEditOpen = false
            val mTspEditScreen = fragment.binding

            val fragmentManager = (fragment.context as FragmentActivity).supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }
}
