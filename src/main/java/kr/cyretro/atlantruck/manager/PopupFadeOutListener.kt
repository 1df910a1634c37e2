/*
 * Listens to the recommend popup's fade-out. At the start it makes the dimmed root background
 * fully transparent. At the end it hides rootLayout, sends message 1 to the manager's handler one
 * second later, and clears the shared items.
 */
package kr.cyretro.atlantruck.manager

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import kr.cyretro.atlantruck.databinding.PopupCargoRecommendBinding

class PopupFadeOutListener(val binding : PopupCargoRecommendBinding, val manager: CargoPopupRecommendManager) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        binding.root.setBackgroundColor(Color.argb(0, 0, 0, 0))
    }
    override fun onAnimationEnd(animation: Animation?) {
        binding.rootLayout.visibility = View.GONE
        manager.handler.sendEmptyMessageDelayed(1, 1000)
        CargoPopupRecommendManager.sharedState.setItems(listOf<String>())
    }
    override fun onAnimationRepeat(animation: Animation?) {
    }
}
