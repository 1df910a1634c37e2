package kr.cyretro.atlantruck.truckservice.chapter

import android.view.ViewGroup
import android.widget.FrameLayout
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import navigation.AppNavigator

/**
 * 브랜드 선택 화면 (state 136): the service center brand list that the trucks-around and
 * recommend-on-route screens open (event 140). Those screens keep their brand listener while this
 * one is up, so OK reports the pick to them and back cancels; either way the screen goes back.
 */
class ChapterTruckAroundList(iStateID: Int) : BaseChapterActivity(iStateID) {

    private val truckServiceManager = TruckServiceManager.getInstance()

    override fun createRootView(): ViewGroup {
        rootView = FrameLayout(AtlanSmart.appContext)
        truckServiceManager.showBrandPopup(rootView) { AppNavigator.getInstance().handleEvent(2) }
        return rootView
    }

    override fun destroyView() {
        truckServiceManager.hideBrandPopup()
        super.destroyView()
    }
}
