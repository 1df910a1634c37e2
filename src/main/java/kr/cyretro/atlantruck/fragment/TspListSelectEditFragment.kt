/*
 * Lets the user delete entries from the TspManager series list, either all at once or only the
 * checked ones, each after a confirm dialog. The list shows a copy of seriesList through
 * TspSelectEditAdapter, and every delete is passed to that adapter's executeAllDelete. The
 * fragment itself only routes taps, shows dialogs and restyles its two delete buttons. While the
 * view is shown, MgrConfig's m_bTspListSelectEditOpen is true. Closing clears that flag, removes
 * this fragment and calls refreshList on the fragment registered under tspListSelectTag.
 */
package kr.cyretro.atlantruck.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspListSelectEditBinding
import kr.cyretro.atlantruck.listview.TspSelectEditAdapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import navigation.ScreenInfo

class TspListSelectEditFragment : Fragment() {

    var tspManager: TspManager = TspManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tsp_list_select_edit, container, false)
    }

    lateinit var binding: TspListSelectEditBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TspListSelectEditBinding.bind(view)

        setupRecyclerView()

        setupClickListeners()

        MgrConfig.getInstance().m_bTspListSelectEditOpen = true
    }

    private fun setupRecyclerView() {
        binding.apply {
            layoutContent.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Keeps the content below the status bar, in the same way as the plain list
                // screen.
                topMargin = ScreenInfo.getInstance().statusBarHeight
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            // toMutableList gives the adapter a separate list, so removing items from that list
            // does not by itself shrink tspManager.seriesList.
            adapter = TspSelectEditAdapter(tspManager.seriesList.toMutableList())
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            ivClose.setOnClickListener { handleCloseClick(it) }
            editAllDeleteTxt.setOnClickListener { handleDeleteAllClick(it) }
            editSelDeleteTxt.setOnClickListener { handleDeleteSelectedClick(it) }
        }
    }

    private fun handleCloseClick(view: View) {
        closeFragment()
    }

    private fun handleDeleteAllClick(view: View) {
        // Nothing is deleted here; confirmDeleteAll runs only when the dialog invokes it, and both
        // callbacks end by dismissing the dialog through PopupManager.
        PopupManager.getInstance().showSimpleConfirmWithLabels(
            "전체 삭제",
            "모든 목록을 삭제하시겠습니까?\n삭제 후에는 복구 할 수 없습니다.",
            "삭제", "취소",
            { confirmDeleteAll(it) },
            { dismissDeleteAllDialog(it) }
        )
    }

    private fun confirmDeleteAll(view: View) {
        (binding.recyclerView.adapter as TspSelectEditAdapter).executeAllDelete(true)
        PopupManager.getInstance().dismissDialog()
    }

    private fun dismissDeleteAllDialog(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    private fun handleDeleteSelectedClick(view: View) {
        val adapter = binding.recyclerView.adapter as TspSelectEditAdapter
        // Checks selectedItems for any true entry; with [false, false] or an empty list, a toast
        // is shown and no dialog opens.
        if (!adapter.selectedItems.contains(true)) {
            Toast.makeText(AtlanSmart.appContext, R.string.messagebox_msg_no_selected_item, Toast.LENGTH_SHORT).show()
            return
        }

        PopupManager.getInstance().showSimpleConfirmWithLabels(
            "삭제하기",
            "선택 목록을 삭제하시겠습니까?\n삭제 후에는 복구 할 수 없습니다.",
            "삭제", "취소",
            { confirmDeleteSelected(it) },
            { dismissDeleteSelectedDialog(it) }
        )
    }

    private fun confirmDeleteSelected(view: View) {
        (binding.recyclerView.adapter as TspSelectEditAdapter).executeAllDelete(false)
        PopupManager.getInstance().dismissDialog()
    }

    private fun dismissDeleteSelectedDialog(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    private fun removeFragmentOnUiThread() {
        // Cleared before the remove is committed, mirroring the true set in onViewCreated.
        MgrConfig.getInstance().m_bTspListSelectEditOpen = false

        binding.apply {
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            fragmentManager.beginTransaction().apply {
                remove(this@TspListSelectEditFragment)
            }.commit()
        }
    }

    /**
     * Public, so callers outside this class can restyle the buttons. The two buttons always get
     * opposite styles: isEmpty true gives delete-all the n colour and background and
     * delete-selected the t ones, and false swaps them.
     */
    fun updateButtonStyles(isEmpty: Boolean) {
        binding.apply {
            if (isEmpty) {
                editAllDeleteTxt.apply {
                    setTextColor(AtlanSmart.getColorRes(R.color.color_n_del))
                    setBackgroundResource(R.drawable.delete_select_bg_n)
                }
                editSelDeleteTxt.apply {
                    setTextColor(AtlanSmart.getColorRes(R.color.color_t_del))
                    setBackgroundResource(R.drawable.delete_select_bg_t)
                }
            } else {
                editAllDeleteTxt.apply {
                    setTextColor(AtlanSmart.getColorRes(R.color.color_t_del))
                    setBackgroundResource(R.drawable.delete_select_bg_t)
                }
                editSelDeleteTxt.apply {
                    setTextColor(AtlanSmart.getColorRes(R.color.color_n_del))
                    setBackgroundResource(R.drawable.delete_select_bg_n)
                }
            }
        }
    }

    /**
     * runOnUiThread runs the removal at once when already on the UI thread and posts it otherwise.
     * refreshList on the fragment under tspListSelectTag is called immediately either way. So,
     * when this is called off the UI thread, the refresh can happen before this fragment is
     * removed.
     */
    fun closeFragment() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            removeFragmentOnUiThread()
        }
        ((AtlanSmart.appContext as FragmentActivity).supportFragmentManager
            .findFragmentByTag(FragmentTags.tspListSelectTag) as TspListSelectFragment).refreshList()
    }
}
