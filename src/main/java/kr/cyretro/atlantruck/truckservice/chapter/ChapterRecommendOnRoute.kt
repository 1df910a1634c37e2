package kr.cyretro.atlantruck.truckservice.chapter

import android.animation.Animator
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import kr.cyretro.atlantruck.databinding.ChapterRecommendOnRouteBinding

internal class ChapterRecommendOnRoute {
    /**
     * Counts 10 down to 1, one step per repeat; reaching 1 needs the animation to repeat nine
     * times.
     */
    inner class CountdownAnimationListener(private val binding: ChapterRecommendOnRouteBinding) :
        Animation.AnimationListener {
        var countdown = 10
        override fun onAnimationStart(animation: Animation) {
            // Reset on each start so a restarted animation counts from 10 again.
            countdown = 10
            binding.firstTextView.text = countdown.toString()
        }

        override fun onAnimationEnd(animation: Animation) {
            // An end before the count reaches 1 only clears secondImageView's animation, with no
            // switch to map mode.
            if (countdown == 1) {
                hideAutoRestart()
                switchToMapModeStatic()
            } else {
                with(binding) { secondImageView.clearAnimation() }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            countdown--
            binding.firstTextView.text = countdown.toString()
        }
    }

    inner class HideAutoRestartFunction : () -> Unit {
        override fun invoke() {
            hideAutoRestart()
        }
    }

    class AutoRestartVisibilityListener(
        private val mode: Int,
        private val linearLayout: LinearLayout
    ) :
        Animator.AnimatorListener {
        // Mode 0 shows the layout when the animation starts; any other mode hides it when it ends
        override fun onAnimationStart(animation: Animator) {
            if (mode == 0) {
                linearLayout.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            // Animator.cancel() also calls onAnimationEnd, so a cancelled hide still sets GONE.
            if (mode != 0) {
                linearLayout.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
