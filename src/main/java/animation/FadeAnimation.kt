package animation

import android.view.View

/**
 * Fades a view in (shown, alpha 0 to 1) or out (alpha to 0, then gone) over the given milliseconds.
 */
object FadeAnimation {

    @JvmStatic
    fun fadeIn(view: View, duration: Long) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration)
    }

    @JvmStatic
    fun fadeOut(view: View, duration: Long) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}
