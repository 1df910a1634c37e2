package kr.cyretro.atlantruck.manager

import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.PickFordersReqBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupCargoRecommendBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import navigation.AppNavigator
import java.text.DecimalFormat

/**
 * 화물 추천 팝업. The order that the socket recommends (FbsManager.requestForderDetail2) is shown
 * over the drive screens, fades out after popup_duration seconds (message 2) and frees the popup
 * a second after it is hidden (message 1). A tap opens the order detail (event 184).
 */
class CargoPopupRecommendManager private constructor() : BasePanel() {

    /** Forder ids of the popup in progress; empty when no popup is shown or logged. */
    class ItemState {
        private val items = ArrayList<String>()

        fun setItems(list: List<String>) {
            items.clear()
            items.addAll(list)
        }

        fun getItems(): List<String> = items
    }

    /** Rank, response id and results of the popup's order, sent with its pick log. */
    class QueryResult(
        var pick_forder_rank: Int = 0,
        var query_forder_response_id: String = "",
        var forder_results: List<ForderQueryResults> = listOf()
    )

    private var binding: PopupCargoRecommendBinding? = null
    private var forderInfo: ForderDetailInfo? = null
    private var hidden = false

    val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> forderInfo = null
            2 -> closePopup()
        }
        true
    }

    override fun attachTo(parent: ViewGroup) {
        (binding?.root?.parent as? ViewGroup)?.removeView(binding!!.root)
        // Inflated against the drive screen so the popup's layer takes the screen's size.
        val newBinding = PopupCargoRecommendBinding.inflate(LayoutInflater.from(AtlanSmart.appContext), parent, false)
        binding = newBinding
        parent.addView(newBinding.root)
        newBinding.rootLayout.setOnClickListener { openDetail() }
        val info = forderInfo
        if (info != null && sharedState.getItems().isNotEmpty() && !hidden) {
            bindOrder(info)
            newBinding.rootLayout.visibility = View.VISIBLE
        } else {
            newBinding.rootLayout.visibility = View.GONE
        }
    }

    override fun onShow() {
        hidden = false
    }

    override fun onHide() {
        hidden = true
        if (sharedState.getItems().isNotEmpty()) {
            handler.removeMessages(2)
            closePopup()
        }
    }

    override fun onRelease() {
        handler.removeCallbacksAndMessages(null)
        (binding?.root?.parent as? ViewGroup)?.removeView(binding!!.root)
        binding = null
        forderInfo = null
        sharedState.setItems(listOf<String>())
    }

    /** Keeps the distance to the loading place current while the popup is shown. */
    override fun update() {
        val b = binding ?: return
        val info = forderInfo ?: return
        if (b.rootLayout.visibility == View.VISIBLE) {
            showDistance(b, info)
        }
    }

    /**
     * Shows the order, or reports popup_fail when a popup is already in progress, the panel is
     * hidden or not attached. The result goes back on the socket with the order's log seq.
     */
    fun showDetailPopup(info: ForderDetailInfo, forderId: Long, targetLogSeq: String) {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            val b = binding
            if (b == null || hidden || forderInfo != null || sharedState.getItems().isNotEmpty()) {
                FbsManager.getInstance().sendPopupResult(false, forderId.toString(), targetLogSeq)
                return@runOnUiThread
            }
            forderInfo = info
            sharedState.setItems(listOf(forderId.toString()))
            queryResult = QueryResult(1, targetLogSeq, ArrayList(FbsManager.getInstance().getForderQueryResults()))
            bindOrder(info)
            val fadeIn = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.recommend_popup_open)
            fadeIn.setAnimationListener(PopupFadeInListener(b, this))
            b.rootLayout.startAnimation(fadeIn)
            FbsManager.getInstance().sendPopupResult(true, forderId.toString(), targetLogSeq)
        }
    }

    private fun closePopup() {
        val b = binding
        if (b == null || b.rootLayout.visibility != View.VISIBLE) {
            sharedState.setItems(listOf<String>())
            handler.sendEmptyMessageDelayed(1, 1000)
            return
        }
        val fadeOut = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.recommend_popup_close)
        fadeOut.setAnimationListener(PopupFadeOutListener(b, this))
        b.rootLayout.startAnimation(fadeOut)
    }

    /** The detail is already FbsManager's detailInfo (requestForderDetail2 stored it). */
    private fun openDetail() {
        if (forderInfo == null) return
        handler.removeMessages(2)
        closePopup()
        AppNavigator.getInstance().handleEvent(184)
    }

    private fun bindOrder(info: ForderDetailInfo) {
        val b = binding ?: return
        b.fromLabel.text = info.loading_loc_addr
        b.unloadingLabel.text = info.alight_loc_addr
        b.cargoInfoLabel.text = info.freight_info
        b.incomeLabel.text = DecimalFormat("#,###").format(info.freight_charge) + "원"
        b.urgentTagLabel.visibility = if (info.is_urgent == 1) View.VISIBLE else View.GONE
        showDistance(b, info)
    }

    private fun showDistance(b: PopupCargoRecommendBinding, info: ForderDetailInfo) {
        val location = AtlanSmartService.lastLocation
        if (location == null || info.loading_loc_coord.size < 2) {
            b.distanceCurToLoadLayout.visibility = View.GONE
            return
        }
        // Coordinates are sent longitude first, as in VehicleDynamicInfo.
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude,
            info.loading_loc_coord[1], info.loading_loc_coord[0], result)
        b.distanceCurToLoadLayout.visibility = View.VISIBLE
        b.tvDistDelivery.text = String.format("%.1fkm", result[0] / 1000f)
    }

    companion object {
        private var instance: CargoPopupRecommendManager? = null

        val sharedState = ItemState()

        private var queryResult = QueryResult()

        fun getInstance(): CargoPopupRecommendManager {
            if (instance == null) {
                instance = CargoPopupRecommendManager()
            }
            return instance!!
        }

        fun getQueryResult(): QueryResult = queryResult

        /** The pick log just sent for the popup's order becomes the data of the next one. */
        fun setPickRequest(body: PickFordersReqBody) {
            queryResult = QueryResult(body.pick_forder_rank, body.query_forder_response_id, body.forder_results)
        }
    }
}
