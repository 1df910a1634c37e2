package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetFilterListViewAdapter
import kr.cyretro.atlantruck.truckservice.adapter.TruckServiceSetGasListViewAdapter

/**
 * State of the recommend-on-route screen (state 102): the observables its layout binds and the
 * flags the chapter keeps between list loads. The list itself comes from RecommendOnRouteManager.
 */
class TruckRecommendOnRouteViewModel(val context: Application) : AndroidViewModel(context) {

    private val mgrConfig = MgrConfig.getInstance()
    private val rorManager = RecommendOnRouteManager.instance

    val showSetFilterMovableOpen: ObservableBoolean = ObservableBoolean(false)
    val showSetGasMovableOpen: ObservableBoolean = ObservableBoolean(false)

    // filter
    val showSetFilter: ObservableBoolean = ObservableBoolean(false)
    val showSetGas: ObservableBoolean = ObservableBoolean(false)
    val showSetPreferential: ObservableBoolean = ObservableBoolean(false)
    val showSetBrandBtn: ObservableBoolean = ObservableBoolean(false)
    val showSetBrandMovable: ObservableBoolean = ObservableBoolean(false)

    // controller
    val showBackBtn: ObservableBoolean = ObservableBoolean(false)
    val showListBtn: ObservableBoolean = ObservableBoolean(false)
    val showRouteBtn: ObservableBoolean = ObservableBoolean(false)
    val showRecommendBtn: ObservableBoolean = ObservableBoolean(false)
    val showWithMyLocationBtn: ObservableBoolean = ObservableBoolean(false)
    val showSearchAdditionallyBtn: ObservableBoolean = ObservableBoolean(false)

    val truckPreferential = ObservableBoolean()
    val truckPreferentialEnable = ObservableBoolean(true)

    val filterStr: ObservableField<String> = ObservableField(AtlanSmart.getStringArrayRes(R.array.truckrecommend_sort)[0])
    val filter = ObservableInt(RecommendOnRouteManager.RMD_PREFERENCE_BASIC)

    val brandStr: ObservableField<String> = ObservableField(AtlanSmart.getStringArrayRes(R.array.oilstation_category)[0])
    val brand = ObservableInt(0)

    val recommendPrice: ObservableField<String> = ObservableField("")
    val dataCount: ObservableInt = ObservableInt(0)

    var selectedPosition = 0
    var recommendItemPosition = 0
    /** Count of the first result after entering; -1 until it arrives. */
    var firstDataCount = -1
    var firstMapMovedAfterEnter = false
    var dontMoveWhenEmptyOrFail = false
    var isFromInnerChapter = false
    var reSearchTruckWholeBrand = false

    val filterListViewAdapter = TruckServiceSetFilterListViewAdapter(AtlanSmart.getStringArrayRes(R.array.truckrecommend_sort), AtlanSmart.appContext)
    val gasListViewAdapter = if (mgrConfig.naviMode.getFuelTypeByModeType(mgrConfig.naviMode.currType) == 129) {
        TruckServiceSetGasListViewAdapter(AtlanSmart.getStringArrayRes(R.array.gasstation_category), AtlanSmart.appContext)
    } else {
        TruckServiceSetGasListViewAdapter(AtlanSmart.getStringArrayRes(R.array.oilstation_category), AtlanSmart.appContext)
    }

    /** Shows or hides the controls over the map; the service list has a brand button, gas lists the filters. */
    fun showCommonViews(visible: Boolean) {
        showBackBtn.set(visible)
        if (rorManager.m_CategoryType == RecommendOnRouteManager.RMD_CATEGORY_SERVICE) {
            showSetBrandBtn.set(visible && AppState.getInstance().isPortrait)
            showSetPreferential.set(false)
            showSetFilter.set(false)
            showSetGas.set(false)
        } else {
            showSetBrandBtn.set(false)
            showSetPreferential.set(visible)
            showSetFilter.set(visible)
            showSetGas.set(visible)
        }
        showListBtn.set(visible)
    }

    /** Entering the screen: the first result decides the map move again. */
    fun initFirstSearch() {
        firstMapMovedAfterEnter = false
        dontMoveWhenEmptyOrFail = false
        reSearchTruckWholeBrand = false
        selectedPosition = 0
        recommendItemPosition = 0
    }

    /**
     * Loads the recommendations again with the current conditions; the manager reports them to
     * the chapter's load listener. searchAdditionally marks the "search more" button.
     */
    fun initDataList(searchAdditionally: Boolean = false) {
        if (searchAdditionally) showSearchAdditionallyBtn.set(false)
        rorManager.m_isPreLoadRecommend = false
        rorManager.loadRecommendData()
    }
}
