/*
 * Drives a RecyclerView that lists optimized delivery tasks from TspManager: it shows each stop's
 * address, segment distance and state, and lets the user select a stop, start route guidance,
 * complete it, cancel a completion or open its sub-tasks. Row 0 is a header that is collapsed to
 * zero height, so visible stops are numbered from 1 by adapter position. Selection lives in
 * selectedIndex; each change refreshes the old and new rows, and binding a selected row asks the
 * current TspChapter to scroll, draw the route and highlight the segment. Click handlers index
 * tspManager.resOptimizeTasks.optimizedTasks by adapter position, so that list is expected to line
 * up row for row with the adapter's own tasks list.
 */
package kr.cyretro.atlantruck.listview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject

import gsondata.fbs.ResQuerySubTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.tsp.TspChapter
import kr.cyretro.atlantruck.databinding.TspResultListComponentBinding
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspSubTasksFragment
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.OptimizedTask
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator

import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binding one row both fills its views and, for the selected row, triggers map work on the current
 * chapter, so rebinding that row repeats those chapter calls.
 */
class TspResultAdapter(
    options: List<OptimizedTask>,
) : RecyclerView.Adapter<TspResultAdapter.TspResultViewHolder>() {

    /**
     * Source for getItemCount and onBindViewHolder; replaced wholesale by updateOptions.
     */
    private var tasks: List<OptimizedTask> = options
    /**
     * Shared singleton that holds the server task list, the routing task id and the one-shot flags
     * read by this adapter.
     */
    val tspManager: TspManager = TspManager.getInstance()

    /**
     * Adapter position of the selected row; -1 after findNextIncompleteIndex finds no incomplete
     * stop, which leaves every row unselected.
     */
    private var selectedIndex: Int = tspManager.getInitIndex()

    /**
     * When true, a selected row whose task_state is 1 gets a disabled start-guidance button.
     */
    private var fromTripInfo = false

    /**
     * Holds only the inflated view; each bind creates a fresh view binding from it.
     */
    inner class TspResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The manager flag is consumed here: it is cleared after being copied, so only the first
     * adapter built after it was set sees it.
     */
    init {
        if (tspManager.fromTripInfoFlag) {
            tspManager.fromTripInfoFlag = false
            fromTripInfo = true
        }
    }


    // 아이템 목록 갱신
    fun updateOptions(changeOptions: List<OptimizedTask>) {
        // notifyDataSetChanged rebinds every visible row, which for the selected row repeats its
        // chapter calls.
        tasks = changeOptions
        notifyDataSetChanged()
    }


    /**
     * Searches forward from index + 1 to the end, then wraps to rows 1..index - 1, skipping row 0
     * and index itself, for the first task_state other than 2. Example: states [x,0,2,2,2] with
     * index 3: row 4 is 2, so it wraps and returns 1. Returns -1 when all other stops are
     * completed.
     */
    fun findNextIncompleteIndex(index: Int): Int {
        if (index < (tspManager.resOptimizeTasks.optimizedTasks.size - 1)) {
            for (i in index + 1..tspManager.resOptimizeTasks.optimizedTasks.size - 1) {
                if (tspManager.resOptimizeTasks.optimizedTasks[i].task_state != 2) {
                    return i
                }
            }
        }

        // Starts at 1, so the header row is never returned; when index is 0 or 1 this range is
        // empty.
        for (i in 1..index - 1) {
            if (tspManager.resOptimizeTasks.optimizedTasks[i].task_state != 2) {
                return i
            }
        }
        return -1
    }


    /**
     * Plain accessor; selectIndex is the variant that also refreshes rows.
     */
    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun isFromTripInfo(): Boolean {
        return fromTripInfo
    }

    /**
     * Sets the index without notifying the adapter; the caller must refresh the affected rows for
     * the change to show.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setFromTripInfo(fromTripInfo: Boolean) {
        this.fromTripInfo = fromTripInfo
    }

    /**
     * Fills the info box under a stop. The selected form shows the item text and the full
     * client_requested text. The unselected form shows the item text alone when present, otherwise
     * only the first line of client_requested.
     */
    fun bindItemInfo(
        isSelected: Boolean,
        binding: TspResultListComponentBinding,
        optimizeTask: OptimizedTask,
    ) {
        // On the selected row the box also stays visible when sub_task_count is 2 or more, even if
        // both texts are empty; in that case both inner layouts are hidden.
        if (isSelected) {
            // 선택
            if (optimizeTask.item.isNullOrEmpty() && (optimizeTask.client_requested.isNullOrEmpty() && optimizeTask.sub_task_count < 2)) {
                // Hidden only when item and client_requested are both null or empty and
                // sub_task_count is below 2.
                binding.infoBox.visibility = View.GONE
            } else {
                binding.infoBox.visibility = View.VISIBLE

                if (!optimizeTask.item.isNullOrEmpty()) {
                    binding.itemLayout.visibility = View.VISIBLE
                    binding.tvItemInfo.text = optimizeTask.item
                    ExternalAppLauncher.getInstance().linkifyPhoneNumbers(binding.tvItemInfo)
                } else {
                    binding.itemLayout.visibility = View.GONE
                }

                if (!optimizeTask.client_requested.isNullOrEmpty()) {
                    binding.etcLayout.visibility = View.VISIBLE
                    binding.tvItemEtc.text = optimizeTask.client_requested
                    ExternalAppLauncher.getInstance().linkifyPhoneNumbers(binding.tvItemEtc)
                } else {
                    binding.etcLayout.visibility = View.GONE
                }
            }
        } else {
            // 미선택
            if (optimizeTask.item.isNullOrEmpty() && optimizeTask.client_requested.isNullOrEmpty()) {
                // Unlike the selected form, the sub-task count does not keep the box visible here.
                binding.infoBox.visibility = View.GONE
            } else {
                binding.infoBox.visibility = View.VISIBLE
                if (!optimizeTask.item.isNullOrEmpty()) {
                    binding.itemLayout.visibility = View.VISIBLE
                    binding.etcLayout.visibility = View.GONE
                    binding.tvItemInfo.text = optimizeTask.item
                    ExternalAppLauncher.getInstance().linkifyPhoneNumbers(binding.tvItemInfo)
                } else {
                    binding.itemLayout.visibility = View.GONE
                    binding.etcLayout.visibility = View.VISIBLE
                    // limit = 2 keeps everything after the first newline in split[1], so split[0]
                    // is the first line. Example: "call first\ngate 3" shows "call first"; text
                    // without a newline is shown whole.
                    val split = optimizeTask.client_requested.split("\n", limit = 2)
                    binding.tvItemEtc.text = split[0]
                    ExternalAppLauncher.getInstance().linkifyPhoneNumbers(binding.tvItemEtc)
                }
            }
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TspResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tsp_result_list_component, parent, false)
        return TspResultViewHolder(view)
    }

    /**
     * Uses bindingAdapterPosition rather than the position argument throughout, including for the
     * selection check and the chapter calls.
     */
    override fun onBindViewHolder(holder: TspResultViewHolder, position: Int) {
        // The same row view may arrive with state from another task, so every branch below sets
        // visibility, colors and listeners explicitly.
        val itemView = TspResultListComponentBinding.bind(holder.itemView)
        // Reads from tasks, while click handlers read tspManager's list at the same position.
        val task = tasks[holder.bindingAdapterPosition]

        // 헤더 높이 조정
        if (holder.bindingAdapterPosition == 0) {
            // Row 0 is collapsed to zero height and returns before any listener is set.
            val layoutParams = itemView.rootLayout.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = 0 // 높이를 0으로 설정
            itemView.rootLayout.layoutParams = layoutParams
            // The early return means row 0 never gets item text or click handlers.
            return
        } else {
            // 그 외의 아이템들은 wrap_content로 설정
            val layoutParams = itemView.rootLayout.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            itemView.rootLayout.layoutParams = layoutParams
        }


        // Both endpoint types hide the stop number and show the end marker; all other types show
        // the position number instead.
        when (task.task_type) {
            "end" -> {
                itemView.startIndexText.visibility = View.INVISIBLE
                itemView.endText.visibility = View.VISIBLE
                itemView.addressText.text = "(출발지) ${task.address}"
            }

            "home" -> {
                itemView.startIndexText.visibility = View.INVISIBLE
                itemView.endText.visibility = View.VISIBLE
                itemView.addressText.text = "(차고지) ${task.address}"
            }

            else -> {
                itemView.startIndexText.visibility = View.VISIBLE
                itemView.endText.visibility = View.INVISIBLE
                // Shows the adapter position, so the first stop after the hidden header reads 1.
                itemView.startIndexText.text = "${holder.bindingAdapterPosition}"
                // For sources 3 and 4 the main line shows the name and the title shows the
                // address; other sources show the address with the name as title.
                when (task.task_source) {
                    3, 4 -> {
                        itemView.addressText.text = task.name
                    }

                    else -> {
                        itemView.addressText.text = task.address
                    }
                }
            }
        }

        // The title is hidden for "end" rows and for the task whose name equals that literal,
        // regardless of source.
        if (task.task_type == "end" || task.name == "현위치") {
            itemView.titleText.visibility = View.GONE
        } else {
            // Only non-source-3/4 tasks with an empty or null name end up without a title.
            when (task.task_source) {
                3, 4 -> {
                    itemView.titleText.visibility = View.VISIBLE
                    itemView.titleText.text = task.address
                }

                else -> {
                    task.name.isNullOrEmpty().let {
                        if (it) {
                            itemView.titleText.visibility = View.GONE
                        } else {
                            itemView.titleText.visibility = View.VISIBLE
                            itemView.titleText.text = task.name
                        }
                    }
                }
            }
        }

        // Edited in both state branches below and reassigned at the end of binding so the new left
        // margin takes effect.
        val params = itemView.distTimeText.layoutParams as ViewGroup.MarginLayoutParams
        // Marks the row whose task_id matches the task currently being routed.
        if (tspManager.routingTaskId == task.task_id) {
            itemView.routingIcon.visibility = View.VISIBLE
        } else {
            itemView.routingIcon.visibility = View.GONE
        }

        // Shown only for two or more sub-tasks; a single sub-task is treated like none.
        if (task.sub_task_count > 1) {
            itemView.subtaskText.visibility = View.VISIBLE
            itemView.subtaskText.text = AtlanSmart.appContext.getString(R.string.tms_subtask_count).format(task.sub_task_count)
        } else {
            itemView.subtaskText.visibility = View.GONE
        }

        // task_state 2 is handled as completed: dimmed colors, finish time appended, no guidance
        // or complete buttons, and the info box hidden.
        if (task.task_state == 2) {
            // 완료된 작업

            itemView.infoBox.visibility = View.GONE
            // cancelText becomes the only action on a completed row; it leads to showCancelDialog.
            itemView.isCompleteText.visibility = View.VISIBLE
            itemView.cancelText.visibility = View.VISIBLE
            params.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp4)
            itemView.addressText.setTextColor(Color.parseColor("#80000000"))
            itemView.distTimeText.setTextColor(Color.parseColor("#80000000"))
            // finish_date is set by completeTask in the form "(HH:mm 완료)".
            itemView.distTimeText.text =
                "${task.segment_distance}ㅣ${task.segment_duration} ${task.finish_date}"
            itemView.naviStartText.visibility = View.GONE
            itemView.transportCompleteText.visibility = View.GONE
            itemView.box.background =
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list_complete)
            itemView.startIndexText.background =
                ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bg_tsp_complete)
            itemView.startIndexText.setTextColor(Color.parseColor("#80000000"))
            itemView.endText.setTextColor(Color.parseColor("#80000000"))
            itemView.subtaskText.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bg_tsp_select_list_component)
            itemView.subtaskText.setTextColor(Color.parseColor("#80000000"))
            itemView.subtaskEnterText.visibility = View.GONE
            // No-op listeners replace any handler left over from when this view showed another
            // task.
            itemView.subtaskEnterText.setOnClickListener(this::ignoreClick)
            // Tapping a completed row does nothing, so it cannot become selected through a tap.
            itemView.box.setOnClickListener(this::onCompletedClick)
        } else {
            // 완료 전 작업
            itemView.box.alpha = 1f
            // The completion markers are hidden again because the view may have shown a completed
            // task before.
            itemView.isCompleteText.visibility = View.GONE
            itemView.cancelText.visibility = View.GONE

            // Uses the larger margin than the completed branch.
            params.leftMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp13)
            // The toll part is added with its separator only when present. Example: "12km",
            // "20min", toll "1,000" gives "12kmㅣ20minㅣ1,000"; an empty toll gives "12kmㅣ20min".
            val toll = task.segment_toll
            val tollString = if (toll.isNullOrEmpty()) "" else "ㅣ" + task.segment_toll
            itemView.addressText.setTextColor(Color.parseColor("#000000"))
            itemView.distTimeText.setTextColor(Color.parseColor("#000000"))
            // Passed through tspManager.textBarToLight before being shown, unlike the completed
            // branch.
            itemView.distTimeText.text = tspManager.textBarToLight(
                "${task.segment_distance}ㅣ${task.segment_duration}${tollString}"
            )

            // Only the selected incomplete row shows the guidance and complete buttons.
            if (selectedIndex == holder.bindingAdapterPosition) {
                // 선택한 아이템
                itemView.infoBox.background =
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.tsp_info_box_select)
                itemView.naviStartText.visibility = View.VISIBLE
                // 안내 중인 아이템은 비활성화
                if (tspManager.routingTaskId == task.task_id || (fromTripInfo && task.task_state == 1)) {
                    // Disabled when this row is already being routed, or when the list came from
                    // trip info and the task is in state 1.
                    itemView.naviStartText.alpha = 0.3f
                    itemView.naviStartText.isEnabled = false
                } else {
                    itemView.naviStartText.alpha = 1.0f
                    itemView.naviStartText.isEnabled = true
                }
                // transportCompleteText appears only on the selected row, so completeTask normally
                // runs for the row at selectedIndex.
                itemView.transportCompleteText.visibility = View.VISIBLE
                itemView.box.background =
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_optimize_list_sel_bg)
                itemView.startIndexText.background =
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bg_tsp_select)
                itemView.startIndexText.setTextColor(Color.parseColor("#ffffff"))
                itemView.endText.setTextColor(Color.parseColor("#4189EB"))
                //NOTE 추가 정보가 있으면 infobox를 표시
                bindItemInfo(true, itemView, task)
                // The flag skips a single scroll and is cleared here, so later binds of the
                // selected row scroll again.
                if (tspManager.tspBeforeToAfeter) {
                    tspManager.tspBeforeToAfeter = false
                } else {
                    (AppNavigator.getInstance().getCurrentChapter() as TspChapter).scrollListToPosition(holder.bindingAdapterPosition)
                }
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).showRoutePath(holder.bindingAdapterPosition)
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).requestForwardRoute(holder.bindingAdapterPosition)
                // NOTE 진행중인 경로가 있으면 지점 하이라이트를 그리지 않음
                if (tspManager.routingTaskId < 0) {
                    (AppNavigator.getInstance().getCurrentChapter() as TspChapter).requestHighlightRoute(holder.bindingAdapterPosition)      // 선택한 지점 구간
                }

                // The sub-task entry is usable only on the selected row with two or more
                // sub-tasks.
                if (task.sub_task_count > 1) {
                    itemView.subtaskText.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_white)
                    itemView.subtaskText.setTextColor(AtlanSmart.appContext.getColor(R.color.color_main1))
                    itemView.subtaskEnterText.visibility = View.VISIBLE
                    // The lambda captures this bind's task, so the fetch uses the task shown when
                    // the button was set up.
                    itemView.subtaskEnterText.setOnClickListener { view: View ->
                        showSubTasks(this, task, holder, view)
                    }
                } else {
                    itemView.subtaskEnterText.visibility = View.GONE
                    itemView.subtaskEnterText.setOnClickListener(this::ignoreClick)
                }
            } else {
                // Unselected incomplete rows show the normal backgrounds and no action buttons.
                itemView.infoBox.background =
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.tsp_info_box)
                itemView.naviStartText.visibility = View.GONE
                itemView.transportCompleteText.visibility = View.GONE
                itemView.box.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list)
                itemView.startIndexText.background =
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bg_tsp_normal)
                itemView.startIndexText.setTextColor(Color.parseColor("#4189EB"))
                itemView.endText.setTextColor(Color.parseColor("#000000"))
                // Chooses the unselected, one-line form of the info box.
                bindItemInfo(false, itemView, task)
                itemView.subtaskEnterText.visibility = View.GONE
                // No-op so a listener from a previous selected bind cannot open sub-tasks.
                itemView.subtaskEnterText.setOnClickListener(this::ignoreUnselectedClick)
                itemView.subtaskText.setTextColor(AtlanSmart.appContext.getColor(R.color.color_main1))
                itemView.subtaskText.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.btn_light_blue)
            }
            // Only incomplete rows become selectable by tap; completed rows got a no-op listener
            // above.
            itemView.box.setOnClickListener { view: View ->
                selectItem(this, holder, view)
            }
        }
        // Applies the margin chosen in the state branch.
        itemView.distTimeText.layoutParams = params
        // These listeners are set on every non-header row, but the buttons are hidden where they
        // do not apply.
        itemView.naviStartText.setOnClickListener { view: View ->
            startRouting(itemView, this, holder, view)
        }
        // Set for every row; completeTask reads the row position again when tapped.
        itemView.transportCompleteText.setOnClickListener { view: View ->
            completeTask(this, holder, task, view)
        }
        // The cancel button is visible only on completed rows, so this listener fires only there.
        itemView.cancelText.setOnClickListener { view: View ->
            showCancelDialog(this, holder, task, view)
        }
    }

    /**
     * Fetches sub-tasks for one task and opens them in an overlay fragment. A loading dialog stays
     * up from the start until the main-thread result handler finishes.
     */
    private fun showSubTasks(adapter: TspResultAdapter, optimizeTask: OptimizedTask, holder: TspResultViewHolder, view: View) {
        // Shown before the IO work starts and dismissed at the end of the main-thread block, on
        // every result path.
        DialogManager.showInfoDialogOnUiThread()
        // The request runs on the IO dispatcher; the result is handled on Main because it touches
        // popups and fragments.
        CoroutineScope(Dispatchers.IO).launch {
            // The fragment's address is read from optimizeTask, the task bound when the button
            // was tapped.
            val response: Response<ResQuerySubTask>? = adapter.tspManager.reqQuerySubTask(optimizeTask.task_id)
            // Three outcomes: no response, an HTTP success with a body, or anything else, with
            // status code 0 in the body as the only path that opens the fragment.
            withContext(Dispatchers.Main) {
                // A null response is reported with server error popup 1.
                if (response == null) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
                else if (response.isSuccessful() && response.body() != null) {
                    // Status 0 is success; any other code shows popup 2 after logging the code and
                    // message.
                    val status: Int = response.body()!!.status.code
                    // Adds TspSubTasksFragment over main_layout under its tag, with a mutable copy
                    // of the returned sub-tasks and the task's address.
                    if (status == 0) {
                        DebugLog.logVerbose(" ::reqQuerySubTask 성공")
                        ((AtlanSmart.appContext as FragmentActivity).supportFragmentManager.beginTransaction()).add(
                            R.id.main_layout,
                            TspSubTasksFragment(
                                response.body()!!.sub_tasks.toMutableList(),
                                optimizeTask.address
                            ),
                            FragmentTags.tspSubtasksTag
                        ).commit()
                    }
                    else {
                        // Status code and message are logged before popup 2 is shown.
                        DebugLog.logVerbose(" :: reqQuerySubTask status " + response.body()!!.status.code + " " + response.body()!!.status.message)
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                }
                else {
                    // HTTP failures and missing bodies share popup 1 with the null case.
                    DebugLog.logVerbose(" :: reqQuerySubTask err " + Gson().toJson(response.errorBody()))
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
                // Runs after every branch, so the loading dialog closes whatever the outcome.
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    /**
     * Asks for confirmation before reverting a completion; the first label confirms and calls
     * cancelTask, the second only dismisses the dialog.
     */
    private fun showCancelDialog(adapter: TspResultAdapter, holder: TspResultViewHolder, optimizeTask: OptimizedTask, view: View?) {
        // Both callbacks receive the popup's view, not the row view.
        PopupManager.getInstance().showSimpleConfirmWithLabels(
            AtlanSmart.getStringRes(R.string.tsp_dialog_cancel_title),
            AtlanSmart.getStringRes(R.string.tsp_dialog_cancel_content),
            "예",
            "아니오", {view1 -> cancelTask(adapter, holder, optimizeTask, view1) }, { view1 -> dismissDialog(view1)})
    }
    /**
     * Sends state 0 for the stop, and on success reopens it locally, refreshes the list and
     * chapter, shows a toast and logs the event.
     */
    private fun cancelTask(adapter: TspResultAdapter, holder: TspResultViewHolder, optimizeTask: OptimizedTask, view: View?) {
        // The row is read once, on the tap: the holder may be rebound before the server answers.
        val position = holder.bindingAdapterPosition
        // The task id comes from tspManager's list at the captured position, not from
        // optimizeTask.
        adapter.tspManager.reqUpdateTaskState(
            adapter.tspManager.resOptimizeTasks.optimizedTasks[position].task_id,
            0,
            {
                // On success the local task is reverted to state 0, so the next bind shows it as
                // incomplete again. The empty failure callback leaves everything unchanged.
                optimizeTask.task_state = 0
                // 선택된 아이템이 없으면 초기 인덱스를 선택
                if (adapter.selectedIndex < 0) {
                    // When no row is selected, for example after the last incomplete stop was
                    // completed, the manager's initial index is selected again.
                    adapter.selectedIndex = adapter.tspManager.getInitIndex()
                }
                // Refreshes both the reopened row and the selected row; they may be the same row.
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(adapter.selectedIndex)
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).sendOptimizedPoints()
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).updateBottomBar()
                Toast.makeText(AtlanSmart.appContext, R.string.tsp_cancel_toast, Toast.LENGTH_SHORT).show()
                // Sources 3 and 4 log the name under cancelcomplete, other sources the address,
                // matching which field the row shows as its main line.
                val logPayload = JsonObject()
                logPayload.addProperty("taskId", adapter.tspManager.resOptimizeTasks.optimizedTasks[position].task_id)
                when(adapter.tspManager.resOptimizeTasks.optimizedTasks[position].task_source) {
                    3, 4 -> logPayload.addProperty(
                        "cancelcomplete",
                        adapter.tspManager.resOptimizeTasks.optimizedTasks[position].name
                    )
                    else -> logPayload.addProperty(
                        "cancelcomplete",
                        adapter.tspManager.resOptimizeTasks.optimizedTasks[position].address
                    )
                }
                ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_TASK_COMPLETE_CANCEL", logPayload)
            },
            {}
        )
        // Closes the confirmation once reqUpdateTaskState returns, without waiting on either
        // callback.
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Marks the stop completed on the server, and on success stamps the local task, moves the
     * selection to the next incomplete stop and refreshes the chapter.
     */
    private fun completeTask(adapter: TspResultAdapter, holder: TspResultViewHolder, optimizeTask: OptimizedTask, view: View?) {
        // Read once at tap time and reused inside the callback.
        val position = holder.bindingAdapterPosition
        // State 2 is the completed state used in onBindViewHolder.
        adapter.tspManager.reqUpdateTaskState(
            adapter.tspManager.resOptimizeTasks.optimizedTasks[position].task_id,
            2,
            {
                Toast.makeText(
                    AtlanSmart.appContext,
                    R.string.tsp_complete_toast,
                    Toast.LENGTH_SHORT
                )
                    .show()
                // The GPS-start toast shows only when corp_name is non-empty and series_state is
                // still 0; series_state is set to 1 below, so it appears at most once until that
                // changes.
                if (adapter.tspManager.resOptimizeTasks.corp_name.length > 0 && adapter.tspManager.resOptimizeTasks.series_state == 0) {
                    Toast.makeText(
                        AtlanSmart.appContext,
                        R.string.tsp_gps_start,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                // Uses the device clock and locale. Example: completing at 14:05 stores "(14:05
                // 완료)", which is shown after the segment text.
                val timeStamp = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                // The finish stamp is stored before the state change so the completed row shows it
                // on the next bind.
                optimizeTask.finish_date = "($timeStamp 완료)"
                optimizeTask.task_state = 2
                // Same series_state update as startRouting, which suppresses the GPS-start toast
                // afterwards.
                adapter.tspManager.resOptimizeTasks.series_state = 1
                // Redraws the just-completed row in its completed form.
                adapter.notifyItemChanged(position)
                // findNextIncompleteIndex never returns 0, so its result is either a stop row or
                // -1.
                adapter.selectedIndex = adapter.findNextIncompleteIndex(position)
                // Only a real row is refreshed; -1 leaves nothing selected until cancelTask or
                // selectIndex sets it again.
                if (adapter.selectedIndex > 0) {
                    adapter.notifyItemChanged(adapter.selectedIndex)
                }
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).sendOptimizedPoints()
                (AppNavigator.getInstance().getCurrentChapter() as TspChapter).updateBottomBar()

                // Unlike cancelTask, completion always logs the address, whatever the task source.
                val logPayload = JsonObject()
                logPayload.addProperty(
                    "taskId",
                    adapter.tspManager.resOptimizeTasks.optimizedTasks[position].task_id
                )
                logPayload.addProperty(
                    "taskcomplete",
                    adapter.tspManager.resOptimizeTasks.optimizedTasks[position].address
                )
                ExternalAppLauncher.getInstance()
                    .requestCommonLogs("UI_TSP_TASK_COMPLETE", logPayload)
            },
            {}
        )
    }

    /**
     * Closes the cancel confirmation without changing any task.
     */
    private fun dismissDialog(view: View?) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Moves the selection to the tapped row and rebinds both rows; tapping the already selected
     * row does nothing.
     */
    private fun selectItem(adapter: TspResultAdapter, holder: TspResultViewHolder, view: View) {
        // The guard avoids rebinding the selected row, which would repeat its chapter calls.
        if (adapter.selectedIndex != holder.bindingAdapterPosition) {
            val lastIndex = adapter.selectedIndex
            adapter.selectedIndex = holder.bindingAdapterPosition
            adapter.notifyItemChanged(lastIndex)
            adapter.notifyItemChanged(adapter.selectedIndex)
        }
    }

    /**
     * No-op handler so taps on completed rows do nothing.
     */
    private fun onCompletedClick(view: View?) {
    }

    /**
     * No-op handler used where the sub-task entry is hidden.
     */
    private fun ignoreClick(view: View?) {
    }

    /**
     * No-op handler for the sub-task entry on unselected rows.
     */
    private fun ignoreUnselectedClick(view: View?) {
    }

    /**
     * Starts guidance to the row's stop. It marks the stop as routed and transporting, begins
     * route guidance, resets the session and logs the start. The button is disabled for one second
     * to block repeated taps.
     */
    private fun startRouting(itemView: TspResultListComponentBinding, adapter: TspResultAdapter, holder: TspResultViewHolder, view: View?) {
        // Disabled first so a second tap cannot start guidance again before the delayed re-enable
        // below.
        itemView.naviStartText.isEnabled = false
        // Setting routingTaskId makes the routing icon appear on this row and disables its start
        // button on the next bind.
        adapter.tspManager.routingTaskId =
            adapter.tspManager.resOptimizeTasks.optimizedTasks[holder.bindingAdapterPosition].task_id
        // Same one-time GPS-start toast condition as completeTask, checked before series_state is
        // set to 1.
        if (adapter.tspManager.resOptimizeTasks.corp_name.length > 0 && adapter.tspManager.resOptimizeTasks.series_state == 0) {
            Toast.makeText(
                AtlanSmart.appContext,
                R.string.tsp_gps_start,
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Marks the stop as transporting in the manager by its adapter position.
        adapter.tspManager.setTransporting(holder.bindingAdapterPosition)
        // Set after the toast check so the toast shows only the first time.
        adapter.tspManager.resOptimizeTasks.series_state = 1

        // Guidance uses the location converted from the task at the tapped position.
        RouteManager.StartRouteSummaryGuide(
            adapter.tspManager.resOptimizeTasks.optimizedTasks[holder.bindingAdapterPosition].toLocinfo()
        )
        // Resets the session state after guidance has been started.
        BaseChapterActivity.resetSession(true)

        // 중복 클릭 방지 후 1초 뒤 다시 활성화
        itemView.naviStartText.postDelayed({ enableStartButton(itemView) }, 1000)

        // Logs the task id and its address under rgStart.
        val logPayload = JsonObject()
        logPayload.addProperty(
            "taskId",
            adapter.tspManager.resOptimizeTasks.optimizedTasks[holder.bindingAdapterPosition].task_id
        )
        logPayload.addProperty(
            "rgStart",
            adapter.tspManager.resOptimizeTasks.optimizedTasks[holder.bindingAdapterPosition].address
        )
        ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_START_RG", logPayload)
    }


    /**
     * Runs after the 1000 ms delay posted by startRouting.
     */
    private fun enableStartButton(itemView: TspResultListComponentBinding) {
        itemView.naviStartText.isEnabled = true
    }

    /**
     * Public version of selectItem: sets the index and refreshes the old and new rows, doing
     * nothing when the index is unchanged.
     */
    fun selectIndex(index: Int) {
        val previousSelectedIndex = selectedIndex
        if (previousSelectedIndex != index) {
            selectedIndex = index
            notifyItemChanged(previousSelectedIndex)
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Counts the header row too, so the number of stops is one less.
     */
    override fun getItemCount(): Int {
        return tasks.size
    }
}
