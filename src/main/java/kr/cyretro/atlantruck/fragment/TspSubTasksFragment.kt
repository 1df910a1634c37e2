/*
 * Shows the sub-tasks of one address as a full-screen list, with the address as the title and a
 * formatted count above it. The constructor values go straight into the views and SubTaskAdapter
 * in populateViews. onViewCreated then wires the close button and sets m_bTspSubTasksOpen, which
 * removeSelfFromUi clears on close.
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
import androidx.recyclerview.widget.LinearLayoutManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.FragmentTspSubtasksBinding
import kr.cyretro.atlantruck.listview.SubTaskAdapter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.SubTask
import navigation.ScreenInfo

// 시스템이 액티비티를 다시 만들면 인자 없는 생성자(빈 목록, 빈 주소)로 복원된다. 앱은 시작 화면부터
// 다시 시작하므로 이 화면은 닫기로 닫는다.
class TspSubTasksFragment(val subTasks: MutableList<SubTask> = mutableListOf(), val address: String = "") : Fragment() {

    /**
     * Assigned in onViewCreated; it is unusable before then.
     */
    lateinit var binding: FragmentTspSubtasksBinding
    var tspManager: TspManager = TspManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tsp_subtasks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ----- 바인딩 -----
        binding = FragmentTspSubtasksBinding.bind(view)

        populateViews()
        setClickListeners()

        // ----- 설정 저장 -----
        MgrConfig.getInstance().m_bTspSubTasksOpen = true
    }

    private fun populateViews() {
        binding.tvTop.text = address
        // tms_subtask_count is a format string with the list size as its only argument; e.g. three
        // sub-tasks format it with 3, and an empty list formats it with 0.
        binding.subtaskCount.text = String.format(AtlanSmart.appContext.getString(R.string.tms_subtask_count), subTasks.size)

        // Inset by the status bar height; these params replace any margins set in the XML.
        binding.container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        binding.recyclerView.adapter = SubTaskAdapter(subTasks)
    }

    private fun setClickListeners() {
        // 뒤로 가기
        binding.ivClose.setOnClickListener {
            closeFragment()
        }
    }

    // 현재 화면 닫기
    fun closeFragment() {
        // appContext must be the running activity. The removal is posted to its UI thread.
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            removeSelfFromUi(this)
        }
    }

    private fun removeSelfFromUi(frag: Fragment) {
        // The flag is cleared before the removal. commitAllowingStateLoss lets the removal proceed
        // after the activity has saved its state.
        MgrConfig.getInstance().m_bTspSubTasksOpen = false
        with(binding) {
            val fm = (frag.context as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.remove(frag)
            transaction.commitAllowingStateLoss()
        }
    }
}
