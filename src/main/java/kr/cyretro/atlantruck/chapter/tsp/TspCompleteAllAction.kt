/*
 * Completes all TSP tasks when invoked, then brings the chapter up to date. It marks every task
 * complete, refreshes the bottom bar, sends optimized points and redraws the result list with no
 * row selected. The scroll view then moves to the end, and the action logs the event and closes
 * the current popup.
 */
package kr.cyretro.atlantruck.chapter.tsp

import com.google.gson.JsonObject
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.listview.TspResultAdapter
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager

internal class TspCompleteAllAction(
    private val chapter: TspChapter,
) : () -> Unit {
    override fun invoke() {
        chapter.tspManager.allTaskStateComplete()
        chapter.updateBottomBar()
        chapter.sendOptimizedPoints()
        with(chapter.binding) {
            (recyclerView.adapter as TspResultAdapter).setSelectedIndex(-1)
            recyclerView.adapter!!.notifyDataSetChanged()
            // Posting defers the scroll to a later pass of the UI message queue, after the data
            // change has been queued for layout.
            recyclerView.post { scrollToBottom(chapter) }
        }
        ExternalAppLauncher.getInstance()
            .requestCommonLogs("UI_TSP_COMPLETE_ALLTASK_YES", JsonObject())
        PopupManager.getInstance().dismissDialog()
    }

    private fun scrollToBottom(chapter: TspChapter) {
        with(chapter.binding) {
            // Scrolling to the first child's height targets its bottom edge; a 2400 px content
            // child gives smoothScrollTo(0, 2400), which the view clamps to its maximum scroll.
            customScrollView.smoothScrollTo(0, customScrollView.getChildAt(0).height)
        }
    }
}
