package kr.cyretro.atlantruck.manager

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import kr.cyretro.atlantruck.databinding.PopupCargoRecommendBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

/**
 * Shows the popup for its fade-in, then schedules message 2 once the configured display time has
 * passed.
 */
class PopupFadeInListener(private val binding : PopupCargoRecommendBinding, val manager: CargoPopupRecommendManager) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        binding.rootLayout.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animation?) {
        // Black at alpha 50 of 255 gives a light dim behind the popup, applied only after the
        // fade-in finishes.
        binding.root.setBackgroundColor(Color.argb(50, 0, 0, 0))
        // popup_duration is in seconds: for example, 5 becomes a 5000 ms delay. Until an order
        // answer has brought the conditions none is scheduled: the popup closes on its tap or when
        // the drive screen hides it.
        MgrConfig.getInstance().mRecNotiCondition?.let { manager.handler.sendEmptyMessageDelayed(2, (it.popup_duration * 1000).toLong()) }
    }
    override fun onAnimationRepeat(animation: Animation?) {
    }
}
