/*
 * Shows a full-screen list of the series held by TspManager, with a close button and an edit entry
 * that opens TspListSelectEditFragment on top. onViewCreated binds the view and builds either the
 * list or the empty state. It then wires both clicks and sets m_bTspListSelectOpen in MgrConfig,
 * which removeSelfFromUi clears again. refreshList lets outside code update the list after the
 * manager's data changes.
 */
package kr.cyretro.atlantruck.fragment

import android.app.Activity
import android.graphics.Color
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
import kr.cyretro.atlantruck.databinding.TspListSelectFragmentBinding
import kr.cyretro.atlantruck.listview.SeriesListAdapter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import navigation.ScreenInfo

class TspListSelectFragment : Fragment() {

    lateinit var binding: TspListSelectFragmentBinding
    var tspManager: TspManager = TspManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tsp_list_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ----- 바인딩 -----
        binding = TspListSelectFragmentBinding.bind(view)

        initViews()
        setClickListeners()

        // ----- 설정 저장 -----
        MgrConfig.getInstance().m_bTspListSelectOpen = true
    }

    private fun initViews() {
        // New full-size params inset by the status bar height, replacing any margins from the XML.
        binding.rootLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        }

        val list = tspManager.seriesList
        // On an empty list no layout manager or adapter is set, so a later refreshList finds no
        // adapter and only shows the empty state again.
        if (list.isEmpty()) {
            showEmptyState()
            return
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
        binding.recyclerView.adapter = SeriesListAdapter(list)
    }

    private fun setClickListeners() {
        // 뒤로 가기
        binding.closeImage.setOnClickListener {
            closeFragment()
        }
        // 다음 화면으로 이동
        binding.editText.setOnClickListener {
            openNextFragment()
        }
    }

    fun refreshList() {
        // Notifies whatever adapter is set; this is a no-op when initViews returned early. It then
        // shows the empty state if the manager's list is empty now.
        val adapter = binding.recyclerView.adapter
        adapter?.notifyDataSetChanged()

        if (tspManager.seriesList.isEmpty()) {
            showEmptyState()
        }
    }

    fun showEmptyState() {
        // Disabling and greying the edit entry stops its click from reaching openNextFragment.
        binding.noItemLayout.visibility = View.VISIBLE
        binding.editText.isEnabled = false
        binding.editText.setTextColor(Color.parseColor("#B8B8B8"))
    }

    // 다음 화면으로 이동
    fun openNextFragment() {
        // appContext must be the running activity; it is cast to both Activity and
        // FragmentActivity.
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            val fm = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
            // 이미 추가되어 있는지 검사
            val existingFragment = fm.findFragmentByTag(FragmentTags.tspListSelectEditTag)
            if (existingFragment == null) {
                val transaction = fm.beginTransaction()
                val newFrag = TspListSelectEditFragment()
                transaction.add(R.id.main_layout, newFrag, FragmentTags.tspListSelectEditTag)
                // A plain commit throws if the activity has already saved its state, unlike the
                // close path, which allows state loss.
                transaction.commit()
            }
        }
    }

    // 현재 화면 닫기
    fun closeFragment() {
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            removeSelfFromUi(this)
        }
    }

    private fun removeSelfFromUi(frag: Fragment) {
        // The flag is cleared before the removal, which uses commitAllowingStateLoss so it still
        // goes through after the activity has saved its state.
        MgrConfig.getInstance().m_bTspListSelectOpen = false
        with(binding) {
            // Requires the fragment to still be attached, since the cast uses its context.
            val fm = (frag.context as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.remove(frag)
            transaction.commitAllowingStateLoss()
        }
    }
}
