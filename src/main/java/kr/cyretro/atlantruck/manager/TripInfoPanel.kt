/*
 * Shows an arrival summary panel built from a data binding and filled from AppState, and closes it
 * by a button or a timer. A caller attaches the view from getRootContainer, calls refresh to copy
 * the night flag, finish flag, destination and driving distance into the view model, then calls
 * show. Closing through the button or the timer detaches the view, hides it and notifies the
 * listener. cancelPendingHide does only the first step and tells no listener.
 */
package kr.cyretro.atlantruck.manager

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.databinding.TripInfoBinding
import kr.cyretro.atlantruck.viewmodel.TripInfoViewModel

/**
 * 목적지 도착 후 주행 요약(목적지, 주행 거리)을 보여주는 패널.
 * 닫기 버튼이나 표시 후 HIDE_DELAY_MS 가 지나면 닫히고 OnHideListener 에 알린다.
 */
class TripInfoPanel {

    interface OnHideListener {
        fun onClose()
    }

    private val binding: TripInfoBinding =
        TripInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    /**
     * The cast needs AtlanSmart.appContext to be the AtlanSmart application object, or
     * construction throws.
     */
    private val viewModel = TripInfoViewModel((AtlanSmart.appContext as AtlanSmart).application)
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }
    private var callback: OnHideListener? = null

    init {
        binding.tripInfoViewModel = viewModel
        binding.ivClose.setOnClickListener { hide() }
    }

    fun getRootContainer(): View = binding.root

    fun setCallback(listener: OnHideListener?) {
        callback = listener
    }

    fun show() {
        binding.root.visibility = View.VISIBLE
        // An earlier timer is dropped first, so a second show restarts the 10-second count instead
        // of leaving two pending closes.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    /**
     * 도착 시점의 값으로 요약을 채운다.
     */
    fun refresh() {
        val appState = AppState.getInstance()
        viewModel.isNight.set(appState.night)
        viewModel.truckGuideFinish.set(appState.truckGuideFinished)
        viewModel.strDestination.set(appState.goalTitle)
        viewModel.strDrivingDistance.set(
            SpannableString(RouteTextFormatter.formatDistanceWithSpace(appState.drivingDistance).trim()))
        // Pushes the new values into the views at once rather than on the next frame.
        binding.executePendingBindings()
    }

    /** 예약된 자동 닫기를 취소하고 패널을 떼어 낸다. 리스너는 부르지 않는다. */
    fun cancelPendingHide() {
        handler.removeCallbacks(hideRunnable)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }

    private fun hide() {
        cancelPendingHide()
        binding.root.visibility = View.GONE
        callback?.onClose()
    }

    companion object {
        private const val HIDE_DELAY_MS = 10_000L
    }
}
