/*
 * Ends TSP guidance when invoked. It shows a toast only when the optimized result carries a
 * non-empty corp_name. If getValidServiceData() returns 1, it resets routingTaskId to -1 and sends
 * event 7; otherwise it sends event 120. It logs the finish either way.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.widget.Toast
import com.google.gson.JsonObject
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import navigation.AppNavigator

internal class TspFinishAction(
    private val chapter: TspChapter,
) : () -> Unit {
    override fun invoke() {
        with(chapter) {
            if (tspManager.resOptimizeTasks.corp_name.isNotEmpty()) {
                Toast.makeText(
                    AtlanSmart.appContext,
                    R.string.tsp_gps_end,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            if (mgrConfig.getValidServiceData() == 1) {
                tspManager.routingTaskId = -1
                AppNavigator.getInstance().handleEvent(7)
            } else {
                AppNavigator.getInstance().handleEvent(120)
            }
            ExternalAppLauncher.getInstance().requestCommonLogs("UI_TSP_FINISH", JsonObject())
        }
    }
}
