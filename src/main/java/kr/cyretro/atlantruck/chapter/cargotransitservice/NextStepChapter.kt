/*
 * Reuses the truck info registration screen as a step in a sequence. The verify button is
 * relabeled, and after submitVehicleInfo finishes, NextStepAction saves navigation settings, marks
 * truck info as changed and sends navigator events 126 then 130.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.databinding.ChapterRegisterTruckInfoBinding
import kr.cyretro.atlantruck.manager.PopupManager
import navigation.AppNavigator

open class NextStepChapter(iStateID: Int) : ChapterRegisterTruckInfo(iStateID) {

    private lateinit var binding: ChapterRegisterTruckInfoBinding

    private fun onNextClicked(view: View) {
        submitVehicleInfo(NextStepAction(this)) // 후처리
    }

    class NextStepAction(private val chapter: NextStepChapter) : () -> Unit {
        override fun invoke() {
            chapter.saveNaviSettings()
            PopupManager.getInstance().truckInfoChanged = true
            AppNavigator.getInstance().handleEvent(126)
            AppNavigator.getInstance().handleEvent(130)
        }
    }

    override fun createRootView(): ViewGroup {
        super.createRootView()

        // Binds to the rootView the parent created, so super.createRootView must run before this
        // line.
        binding = ChapterRegisterTruckInfoBinding.bind(rootView)

        binding.tvInitTruckInfoGuide.visibility = View.VISIBLE

        binding.btnVerify.setOnClickListener { v -> onNextClicked(v) }

        binding.btnVerify.setText("다음")

        scrollToTopSoon()

        return rootView
    }

}
