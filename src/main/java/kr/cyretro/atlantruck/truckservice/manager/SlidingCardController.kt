/*
 * Drives a two-position slide between a floating place card and a full panel: the panel
 * (movableContainer) rests at collapsedTranslation while the card (overlay.cardLayout) and the
 * buttons are shown, and rises to translationY 0 as the card and buttons fade and slide out of the
 * way. Three touch handlers share one set of gesture fields and one VelocityTracker:
 * scrollTouchListener pulls the panel up from the card pager, while touchListenerFactory and
 * bodyTouchListener pull it down from the panel's top areas and its list. On finger up each
 * handler hands off to expandCard, collapseCard or collapseOverlay, which share one ValueAnimator
 * and detach drag listeners while it runs. Only the animation end callbacks set state and notify
 * stateListener, and touchEnabled is set true again only by a runnable posted 150 ms after a
 * finger up or an animation end.
 */
package kr.cyretro.atlantruck.truckservice.manager

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.abs
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterRecommendOnRouteBinding
import kr.cyretro.atlantruck.obclass.PoiCardView
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.basechapter.ObservableController
import navigation.ScreenInfo

class SlidingCardController(
    var binding: ChapterRecommendOnRouteBinding,
    var itemList:ArrayList<LOCINFO>,
    val context: Context,
    val onClickListener: View.OnClickListener,
    val hideAutoRestart:(() -> Unit)? = null) {
    /** 현재 상태 (접힘/펼침) */
    var state = STATE_COLLAPSED
    /** 상태 변경 리스너 */
    var stateListener: StateListener? = null
    /** 애니메이션 오브젝트 */
    private var animator: ValueAnimator? = null
    /**
     * Last animated value applied by onExpandUpdate, onCollapseUpdate or onOverlayUpdate. Each
     * start method seeds it with its start value, so a frame that repeats the previously applied
     * value is skipped. It is never reset between animations, so it holds whatever the most recent
     * animator wrote.
     */
    private var startValue: Float = 0F
    /** Panel and card alpha when collapseOverlay starts. */
    private var overlayStartAlpha: Float = 0F
    /**
     * Snapshotted by collapseOverlay together with overlayStartAlpha just before it starts.
     * onOverlayUpdate adds its progress fraction to this value and subtracts it from the other, so
     * the fade continues from wherever the drag left the views instead of jumping.
     */
    private var overlayStartFadeAlpha: Float = 1F
    // 상태 정의
    companion object {
        /**
         * Values of state and of the argument passed to StateListener.onStateChanged. state
         * changes only in the animations' end callbacks, never during a drag.
         */
        const val STATE_COLLAPSED = 0
        const val STATE_EXPANDED = 1
    }


    /**
     * Cleared when any of the three animations starts and while bodyTouchListener drags the panel,
     * and set back only by the hide runnable posted 150 ms later. Within this class only isIdle
     * reads it.
     */
    var touchEnabled = true

    /**
     * Created on first use. The no-argument Handler binds to the Looper of the thread that first
     * calls getHandler, and every call in this class comes from a touch or animator callback.
     */
    private val handlerLazy = lazy { Handler() }
    private fun getHandler(): Handler = handlerLazy.value

    /**
     * One shared Runnable instance, so the removeCallbacks in bodyTouchListener can cancel a
     * re-enable that an earlier finger up or animation end has already posted.
     */
    private val hideRunnableLazy = lazy {
        Runnable {
            touchEnabled = true
        }
    }
    private fun getHideRunnable() = hideRunnableLazy.value

    /**
     * Set when the tracked velocity passes 3.5 px per ms in the gesture's direction: upward for
     * scrollTouchListener, downward for the other two. On finger up it lets a fast but short drag
     * still complete the slide.
     */
    private var m_fling = false
    /**
     * Last panel alpha and card or button alpha computed by the touch handlers. Only
     * scrollTouchListener resets them on down.
     */
    private var alpha = 0f
    private var fade_alpha = 0f
    /**
     * Card offset in scrollTouchListener: startTranslationY minus the upward travel plus
     * dragThreshold. It equals startTranslationY at the moment the threshold is crossed and goes
     * negative as the card is pushed up.
     */
    private var m_pos = 0f
    /**
     * Inner RelativeLayouts (child 1 of each tagged LinearLayout) of the current, previous and
     * next pager pages, looked up on each down in scrollTouchListener. The neighbours are hidden
     * while the card is dragged up, and they are shown again when a drag falls back or an
     * animation ends.
     */
    private var m_currentLayout: RelativeLayout? = null
    private var m_previousLayout: RelativeLayout? = null
    private var m_nextLayout: RelativeLayout? = null

    /** 터치 리스너 */
    var scrollTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        // True while the last move kept the card above its start position (m_pos < 0). On finger
        // up it decides between animating the slide and restoring everything in place.
        var m_isExpand = false

        fun getIsExpand(): Boolean { return m_isExpand }
        fun setIsExpand(expand: Boolean) { m_isExpand = expand }


        // Handles touches on the card pager; a collapse animation installs it when it ends. A
        // vertical drag past dragThreshold pulls the panel up from behind the card. A horizontal
        // drag past it locks the gesture and returns false, so the pager's own handling receives
        // the events.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Every event is consumed and ignored while an animation is pending or running, so a
            // drag cannot fight the animator over the same translations.
            if (animator?.isRunning == true || animator?.isStarted == true) {
                return true
            }
            // The tracker is shared with the other two handlers and recycled on up or cancel, so
            // each new gesture obtains a fresh one here.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            try {
                velocityTracker?.addMovement(event)
                val binding = this@SlidingCardController.binding
                val action = event.actionMasked
                when (action) {
                    // Prepares the drag. It finds the neighbouring pages, parks the still
                    // transparent panel above its collapsed position and disables every button
                    // until the gesture resolves.
                    MotionEvent.ACTION_DOWN -> {
                        // Every handler calls the optional hideAutoRestart callback on down and on
                        // finger up.
                        runHideAutoRestart()
                        m_previousLayout = null
                        m_nextLayout = null
                        // Pages are found by the tag "CardViewPosition" plus their index. A page
                        // that is not found, such as index -1, leaves its field null, and those
                        // fields are only used through ?. calls. A tagged view that is not a
                        // LinearLayout, or whose child 1 is not a RelativeLayout, throws, and the
                        // catch below handles the event.
                        val viewPager = overlay.viewPager2
                        if (viewPager != null && viewPager.findViewWithTag<View>("CardViewPosition" + viewPager.currentItem) != null) {
                            val view =
                                viewPager.findViewWithTag<View>("CardViewPosition" + viewPager.currentItem) as LinearLayout
                            m_currentLayout = view.getChildAt(1) as RelativeLayout
                        }
                        if (viewPager != null && viewPager.findViewWithTag<View>("CardViewPosition" + (viewPager.currentItem - 1)) != null) {
                            val view =
                                viewPager.findViewWithTag<View>("CardViewPosition" + (viewPager.currentItem - 1)) as LinearLayout
                            m_previousLayout = view.getChildAt(1) as RelativeLayout
                        }

                        if (viewPager != null && viewPager.findViewWithTag<View>("CardViewPosition" + (viewPager.currentItem + 1)) != null) {
                            val view =
                                viewPager.findViewWithTag<View>("CardViewPosition" + (viewPager.currentItem + 1)) as LinearLayout
                            m_nextLayout = view.getChildAt(1) as RelativeLayout
                        }

                        animator?.cancel()
                        // Raw screen coordinates keep the deltas consistent while the touched card
                        // itself is being translated.
                        downX = event.rawX
                        downY = event.rawY
                        binding.movableContainer!!.alpha = 0f
                        // Starts the panel one card height plus the navigation bar height above
                        // collapsedTranslation, at alpha 0. Example: collapsedTranslation 1600,
                        // card height 300 and a 100 px navigation bar put it at 1200, which
                        // becomes baseTranslationY.
                        binding.movableContainer!!.translationY =
                            collapsedTranslation - (AtlanSmart.getDimensionRes(
                                R.dimen.truckservice_cardview_height
                            ) + ScreenInfo.getInstance().getNavigationBarHeight())
                        binding.headerDividerView?.alpha = 0f
                        baseTranslationY = binding.movableContainer!!.translationY
                        // The card's own offset at down. Moves are measured from it, and a drag
                        // that returns below it snaps everything back to it.
                        startTranslationY = overlay.cardLayout.translationY
                        lastTranslation = baseTranslationY
                        // Resets all gesture flags; dragging and locked are read only by this
                        // handler.
                        m_fling = false
                        dragging = false
                        locked = false
                        alpha = 0f
                        fade_alpha = 0f
                        m_isExpand = false
                        velocity = 0f
                        // Buttons stay disabled until the gesture resolves: either at finger up,
                        // or at the end of the animation that finger up starts.
                        binding.fixedButtonFirst.isEnabled = false
                        binding.fixedButtonSecond.isEnabled = false
                        binding.fixedButtonThird.isEnabled = false
                        binding.movingButtonSecond.isEnabled = false
                        binding.fixedButtonFourth.isEnabled = false
                        binding.movingButtonFirst.isEnabled = false
                        binding.movingButtonThird.isEnabled = false

                        // Made visible so the panel can fade in during the drag; the collapse
                        // animations only zero its alpha.
                        binding.movableContainer!!.visibility = View.VISIBLE

                        // Consuming the down is what makes this listener receive the following
                        // moves.
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Both deltas are positive when the finger has moved left or up from the
                        // down point.
                        deltaX =
                            downX - event.rawX
                        deltaY =
                            downY - event.rawY
                        // Once vertical dragging starts it stays on until finger up, and a locked
                        // horizontal gesture never switches to vertical. deltaY counts toward the
                        // threshold in either direction.
                        if (dragging || (abs(deltaY) > dragThreshold&& !locked)) {
                            // Example: startTranslationY 0 and the finger 130 px above the down
                            // point give m_pos = 0 - 130 + 30 = -100, so the card is raised 100
                            // px.
                            m_pos = startTranslationY - deltaY + dragThreshold
                            if (m_pos < 0) {
                                // Frames that move less than 2 px from the last applied position
                                // are skipped, so velocity is sampled only on real movement.
                                if (abs(lastTranslation - m_pos) > 2) {
                                    lastTranslation = m_pos

                                    // With units of 1, velocity is in pixels per millisecond; a
                                    // value below -3.5 is a fast upward flick.
                                    velocityTracker?.computeCurrentVelocity(1)
                                    velocity = velocityTracker!!.yVelocity
                                    if (velocity < -3.5) {
                                        m_fling = true
                                    }
                                    // The neighbouring pages are hidden while the card is raised.
                                    m_previousLayout?.visibility = View.GONE
                                    m_nextLayout?.visibility = View.GONE

                                    // The panel follows the same finger travel from
                                    // baseTranslationY and is never allowed above 0. With the
                                    // numbers above, 1200 - 130 + 30 = 1100.
                                    translation = baseTranslationY - deltaY + dragThreshold
                                    if (translation < 0) {
                                        translation = 0f
                                    }

                                    // The panel fades in as it rises: 1 - 1100 / 1600 = 0.3125.
                                    // The divider always takes 30% of the panel alpha in this
                                    // class.
                                    alpha = (1 - translation / collapsedTranslation).toFloat()
                                    if (alpha > 1) {
                                        alpha = 1f
                                    }
                                    binding.movableContainer!!.translationY = translation
                                    binding.movableContainer!!.alpha = alpha
                                    binding.headerDividerView!!.alpha = alpha * 0.3f
                                    overlay.cardLayout.translationY = m_pos
                                    binding.movingButtonFirst.translationY = m_pos
                                    binding.movingButtonSecond.translationY = m_pos
                                    binding.movingButtonThird.translationY = m_pos

                                    // The card and buttons fade linearly with upward travel and
                                    // are fully transparent once the travel reaches the
                                    // cardview_animation_alpha_pivot dimension; the clamp keeps
                                    // alpha from going negative past that point.
                                    fade_alpha =
                                        (1 - deltaY / AtlanSmart.getDimensionRes(R.dimen.cardview_animation_alpha_pivot)).toFloat()
                                    if (fade_alpha < 0) {
                                        fade_alpha = 0f
                                    }
                                    overlay.cardLayout.alpha = fade_alpha
                                    binding.fixedButtonFirst.alpha = fade_alpha
                                    binding.fixedButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonThird.alpha = fade_alpha
                                    binding.movingButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonFourth.alpha = fade_alpha
                                    binding.movingButtonFirst.alpha = fade_alpha
                                    binding.movingButtonThird.alpha = fade_alpha


                                }
                                // Set even when the move was under 2 px, as long as the card stays
                                // above its start.
                                m_isExpand = true
                            } else {
                                // The finger came back below the start, so every drag effect is
                                // undone and a later finger up sees the original layout.
                                m_isExpand = false
                                binding.movableContainer!!.translationY = baseTranslationY
                                binding.movableContainer!!.alpha = 0f
                                binding.headerDividerView!!.alpha = 0f
                                overlay?.cardLayout?.translationY = startTranslationY
                                binding.movingButtonFirst.translationY = startTranslationY
                                binding.movingButtonSecond.translationY = startTranslationY
                                binding.movingButtonThird.translationY = startTranslationY
                                overlay?.cardLayout?.alpha = 1f
                                binding.fixedButtonFirst.alpha = 1f
                                binding.fixedButtonSecond.alpha = 1f
                                binding.fixedButtonThird.alpha = 1f
                                binding.movingButtonSecond.alpha = 1f
                                binding.fixedButtonFourth.alpha = 1f
                                binding.movingButtonFirst.alpha = 1f
                                binding.movingButtonThird.alpha = 1f

                            }
                            dragging = true
                        } else if (locked || (abs(deltaX) > dragThreshold && !dragging)) {
                            // Horizontal swipe: keep the panel at collapsedTranslation, remember
                            // the lock for the rest of the gesture and leave the event to the
                            // pager.
                            binding.movableContainer.translationY = collapsedTranslation
                            locked = true
                            return false
                        } else {
                            // Still under the threshold on both axes, so the handler keeps
                            // rebasing on the panel's current position and stays undecided.
                            baseTranslationY = binding.movableContainer!!.translationY
                            dragging = false
                            locked = false
                        }
                        return true
                    }

                    // Re-enables touches after 150 ms and then settles the gesture. A raised card
                    // expands on an upward flick or a drag past slidingSlop; otherwise
                    // collapseOverlay drops it back. Any other gesture only restores the panel and
                    // the buttons.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        runHideAutoRestart()
                        getHandler().postDelayed(getHideRunnable(), 150)
                        if (dragging) {
                            if (m_isExpand) {
                                // && binds tighter than ||, so this reads as (m_fling and the
                                // finger above its start) or travel beyond slidingSlop in either
                                // direction.
                                if (m_fling && deltaY > 0 || slidingSlop < abs(deltaY)) {
                                    expandCard()
                                } else {
                                    // collapseOverlay animates from wherever the drag left the
                                    // card and the panel.
                                    collapseOverlay()
                                }
                            } else {
                                // Dragged, but finished below the start. The card goes back to
                                // offset 0, the panel ends at collapsedTranslation with alpha 0,
                                // and the neighbours and buttons come back.
                                binding.movableContainer!!.alpha = 0f
                                binding.movableContainer!!.translationY = 0f
                                binding.headerDividerView!!.alpha = 0f
                                overlay.cardLayout.translationY = 0f
                                binding.movingButtonFirst.translationY = 0f
                                binding.movingButtonSecond.translationY = 0f
                                overlay.cardLayout.alpha = 1f
                                binding.fixedButtonFirst.alpha = 1f
                                binding.fixedButtonSecond.alpha = 1f
                                binding.fixedButtonThird.alpha = 1f
                                binding.movingButtonSecond.alpha = 1f
                                binding.fixedButtonFourth.alpha = 1f
                                binding.movingButtonFirst.alpha = 1f
                                binding.movingButtonThird.alpha = 1f

                                m_previousLayout?.visibility = View.VISIBLE
                                m_nextLayout?.visibility = View.VISIBLE
                                binding.movableContainer.translationY = collapsedTranslation

                                binding.fixedButtonFirst.isEnabled = true
                                binding.fixedButtonSecond.isEnabled = true
                                binding.fixedButtonThird.isEnabled = true
                                binding.movingButtonSecond.isEnabled = true
                                binding.fixedButtonFourth.isEnabled = true
                                binding.movingButtonFirst.isEnabled = true
                                binding.movingButtonThird.isEnabled = true
                            }
                        } else if (locked){
                            // A locked horizontal swipe, or a gesture that never crossed the
                            // threshold: the panel returns to collapsedTranslation and the buttons
                            // are enabled again.
                            binding.movableContainer!!.translationY = collapsedTranslation
                            binding.fixedButtonFirst.isEnabled = true
                            binding.fixedButtonSecond.isEnabled = true
                            binding.fixedButtonThird.isEnabled = true
                            binding.movingButtonSecond.isEnabled = true
                            binding.fixedButtonFourth.isEnabled = true
                            binding.movingButtonFirst.isEnabled = true
                            binding.movingButtonThird.isEnabled = true
                        }else {
                            binding.movableContainer!!.translationY = collapsedTranslation
                            binding.fixedButtonFirst.isEnabled = true
                            binding.fixedButtonSecond.isEnabled = true
                            binding.fixedButtonThird.isEnabled = true
                            binding.movingButtonSecond.isEnabled = true
                            binding.fixedButtonFourth.isEnabled = true
                            binding.movingButtonFirst.isEnabled = true
                            binding.movingButtonThird.isEnabled = true
                        }
                        // Recycled on every up or cancel; the next down in any of the three
                        // handlers obtains a new tracker.
                        if (velocityTracker != null) {
                            velocityTracker?.recycle()
                            velocityTracker = null
                        }
                        // Returning false lets the pager handle the up as well.
                        return false
                    }
                }
                // Pointer actions other than down, move, up and cancel are consumed without
                // change.
                return true
            } catch (e: Exception) {
                // Any exception during handling, such as a failed cast on a page view, is logged,
                // and the event falls back to the view's own onTouchEvent.
                DebugLog.logTagged("truckaround", "Exception: $e")
                return v.onTouchEvent(event)
            }
        }
    }

    /**
     * Gesture state shared by all three touch handlers. Each down overwrites the fields its
     * handler reads, so these fields only ever describe the latest gesture.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastTranslation = 0f
    /**
     * Panel translation at the start of the gesture; moves add the finger travel to it.
     * expandCard's end also refreshes it.
     */
    private var baseTranslationY = 0f
    private var deltaX = 0f
    /**
     * downY minus the current raw y: positive for upward travel, negative for downward. The
     * finger-up branches read the last value the moves left here.
     */
    private var deltaY = 0f
    private var translation = 0f
    private var velocity = 0f
    private var velocityTracker: VelocityTracker? = null
    private var dragging = false
    private var locked = false

    private var startTranslationY = 0f

    /**
     * Minimum finger travel for a slow drag to complete a slide on finger up, in pixels from the
     * sliding_slop dimension, read once at construction.
     */
    private val slidingSlop: Int = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.sliding_slop)
    /**
     * Dead zone in raw pixels before a drag moves anything. It is subtracted from the travel, so
     * motion starts at zero instead of jumping by 30 px.
     */
    private val dragThreshold: Int = 30

    /** 접혔을 때의 model_translationY 값 */
    var collapsedTranslation = ObservableController.getVisibleHeight().toFloat()

    /** The collapsed offset for a new screen height, less the status bar as at construction. */
    fun setScreenHeight(screenHeight: Int) {
        // Example: screen height 2000 and a status bar of 80 give 1920. Only the stored value
        // changes; views move to it at the next gesture or animation.
        collapsedTranslation = (screenHeight - ScreenInfo.getInstance().getStatusBarHeight()).toFloat()
    }

    /** No drag, no running animation and touches enabled again. */
    fun isIdle(): Boolean {
        return touchEnabled && !dragging && animator?.isRunning != true && animator?.isStarted != true
    }

    /**
     * The choice follows state, which changes only when an animation ends. While an animation
     * runs, either call returns at its guard.
     */
    fun toggle() {
        if (state == STATE_EXPANDED) collapseCard() else expandCard()
    }


    /**
     * Drag handler for the panel's top areas, installed through FrameTouchListener when expandCard
     * finishes. Pulling down past dragThreshold lowers the panel and brings the card up from
     * below, and finger up either collapses or springs back. It returns true for every event.
     */
    var touchListenerFactory: FrameTouchListener.TouchDispatchListener = FrameTouchListener.TouchDispatchListener { v, event ->

        if (animator?.isRunning == true || animator?.isStarted == true) {
            return@TouchDispatchListener true
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        try {
            val binding = this.binding
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    runHideAutoRestart()
                    if (animator != null) {
                        animator?.cancel()
                    }

                    downY = event.rawY
                    // Both base and last start from the panel's current offset, normally 0 when
                    // expanded.
                    baseTranslationY = binding.movableContainer.translationY
                    lastTranslation = binding.movableContainer.translationY
                    m_fling = false
                    moved = false
                    velocity = 0f
                    binding.fixedButtonFirst.isEnabled = false
                    binding.fixedButtonSecond.isEnabled = false
                    binding.fixedButtonThird.isEnabled = false
                    binding.movingButtonSecond.isEnabled = false
                    binding.fixedButtonFourth.isEnabled = false
                    binding.movingButtonFirst.isEnabled = false
                    binding.movingButtonThird.isEnabled = false
                    return@TouchDispatchListener true
                }

                MotionEvent.ACTION_MOVE -> {
                    deltaY = downY - event.rawY

                    // Only downward travel past the threshold counts, because deltaY is negative
                    // going down. Any other position pins the fully expanded layout.
                    if (dragThreshold < -deltaY) {
                        // Example: base 0 and the finger 230 px below the down point give 0 + 230
                        // - 30 = 200.
                        translation = baseTranslationY - deltaY - dragThreshold
                        if (translation > 0) {
                            if (abs(lastTranslation - translation) > 2) {
                                lastTranslation = translation

                                velocityTracker?.computeCurrentVelocity(1)
                                velocity = velocityTracker!!.yVelocity
                                // Above 3.5 px per ms downward counts as a flick toward collapse.
                                if (velocity > 3.5) {
                                    m_fling = true
                                }


                                // Animation set to 130%
                                alpha = 1 - (translation * 1.3).toFloat() / collapsedTranslation
                                // The factor 1.3 makes the panel transparent after about 77% of
                                // its travel. With translation 200 and collapsedTranslation 1600,
                                // alpha is 1 - 260 / 1600 = 0.8375; from about 1231 onward it
                                // clamps to 0.
                                if (alpha < 0) {
                                    alpha = 0f
                                }
                                binding.movableContainer!!.alpha = alpha
                                binding.movableContainer!!.translationY = translation
                                binding.headerDividerView!!.alpha = alpha * 0.3f

                                // The card and buttons fade in only during the last card height
                                // before collapsed. With card height 300 and collapsedTranslation
                                // 1600, alpha runs from 0 at translation 1300 to 1 at 1600.
                                if (collapsedTranslation - translation < AtlanSmart.getDimensionRes(
                                        R.dimen.truckservice_cardview_height
                                    )
                                ) {
                                    fade_alpha =
                                        (1 - (collapsedTranslation - translation) / AtlanSmart.getDimensionRes(
                                            R.dimen.truckservice_cardview_height
                                        )).toFloat()
                                    overlay.cardLayout.alpha = fade_alpha
                                    binding.fixedButtonFirst.alpha = fade_alpha
                                    binding.fixedButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonThird.alpha = fade_alpha
                                    binding.movingButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonFourth.alpha = fade_alpha
                                    binding.movingButtonFirst.alpha = fade_alpha
                                    binding.movingButtonThird.alpha = fade_alpha

                                }

                                // The card moves opposite to the panel and sits at
                                // collapsedTranslation - translation, so a translation of 200 puts
                                // it at 1400, near the bottom.
                                overlay.cardLayout.translationY = collapsedTranslation - translation
                                binding.movingButtonFirst.translationY = collapsedTranslation - translation
                                binding.movingButtonSecond.translationY = collapsedTranslation - translation
                                binding.movingButtonThird.translationY = collapsedTranslation - translation
                            }
                        } else {
                            // Dragged back up past the resting point: the expanded layout is
                            // pinned, with the card and moving buttons hidden at
                            // collapsedTranslation.
                            m_fling = false
                            binding.movableContainer!!.translationY = 0f
                            overlay.cardLayout.translationY = collapsedTranslation
                            binding.movingButtonFirst.translationY = collapsedTranslation
                            binding.movingButtonSecond.translationY = collapsedTranslation
                            binding.movingButtonThird.translationY = collapsedTranslation
                            binding.movableContainer!!.alpha = 1f
                            binding.headerDividerView!!.alpha = 0.3f
                            overlay.cardLayout.alpha = 0f
                            binding.movingButtonFirst.alpha = 0f
                            binding.movingButtonSecond.alpha = 0f
                            binding.movingButtonThird.alpha = 0f
                        }
                        // Marks that the threshold was crossed, so finger up animates instead of
                        // only re-enabling the buttons.
                        moved = true
                    } else {
                        binding.movableContainer!!.translationY = 0f
                        overlay.cardLayout.translationY = collapsedTranslation
                        binding.movingButtonFirst.translationY = collapsedTranslation
                        binding.movingButtonSecond.translationY = collapsedTranslation
                        binding.movingButtonThird.translationY = collapsedTranslation
                        binding.movableContainer!!.alpha = 1f
                        binding.headerDividerView!!.alpha = 0.3f
                        overlay.cardLayout.alpha = 0f
                        binding.movingButtonFirst.alpha = 0f
                        binding.movingButtonSecond.alpha = 0f
                        binding.movingButtonThird.alpha = 0f
                    }
                    return@TouchDispatchListener true
                }

                // Unlike the other two handlers, this branch posts no touch re-enable itself; an
                // animation started here posts one when it ends.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    runHideAutoRestart()
                    if (moved) {
                        // Collapse on a downward flick, or when the panel sits lower than the
                        // truckservice_btns_height dimension and the drag travelled at least
                        // slidingSlop; anything else springs back through expandCard. Example:
                        // button height 200, panel at 500, travel 400 and slop 100 give 200 - 500
                        // < 0 and 100 <= 400, so the panel collapses.
                        if (m_fling && deltaY < 0 || AtlanSmart.appContext.resources.getDimension(R.dimen.truckservice_btns_height) - binding.movableContainer!!.translationY < 0 && slidingSlop <= kotlin.math.abs(
                                deltaY
                            )
                        ) {
                            collapseCard()
                        } else {
                            expandCard()
                        }
                    } else {
                        // A tap with no drag brings the buttons back at once.
                        binding.fixedButtonFirst.isEnabled = true
                        binding.fixedButtonSecond.isEnabled = true
                        binding.fixedButtonThird.isEnabled = true
                        binding.movingButtonSecond.isEnabled = true
                        binding.fixedButtonFourth.isEnabled = true
                        binding.movingButtonFirst.isEnabled = true
                        binding.movingButtonThird.isEnabled = true
                    }
                    if (velocityTracker != null) {
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                }

                else -> return@TouchDispatchListener true
            }
            return@TouchDispatchListener true
        } catch (e: Exception) {
            // The exception is logged without detail, and the event is still consumed.
            DebugLog.logTagged("truckaround", "Exception")
            return@TouchDispatchListener true
        }
    }
    /**
     * Set by touchListenerFactory and bodyTouchListener once a drag has moved the panel, and
     * cleared on their down.
     */
    private var moved = false

    /**
     * Drag handler that watches routeListView. It leaves moves to the view while the list is
     * scrolled away from its top, then turns further downward drags into a panel drag. Finger up
     * collapses or springs back as in touchListenerFactory, with a different height dimension.
     */
    @SuppressLint("ClickableViewAccessibility")
    var bodyTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->

        if (animator?.isRunning == true || animator?.isStarted == true) {
            return@OnTouchListener true
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)

        try {
            val binding = this.binding
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    runHideAutoRestart()
                    if (animator != null) {
                        animator?.cancel()
                    }
                    // The down is returned unconsumed, so the view it is attached to still handles
                    // it.
                    lastTranslation = binding.movableContainer!!.translationY
                    baseTranslationY = lastTranslation
                    moved = false

                    downY = event.rawY
                    velocity = 0f
                    m_fling = false
                    binding.fixedButtonFirst.isEnabled = false
                    binding.fixedButtonSecond.isEnabled = false
                    binding.fixedButtonThird.isEnabled = false
                    binding.movingButtonSecond.isEnabled = false
                    binding.fixedButtonFourth.isEnabled = false
                    binding.movingButtonFirst.isEnabled = false
                    binding.movingButtonThird.isEnabled = false
                    return@OnTouchListener false
                }

                MotionEvent.ACTION_MOVE -> {

                    // The list counts as at its top when the first child's top and
                    // firstVisiblePosition are both 0. Otherwise the list keeps scrolling.
                    if (binding.routeListView.getChildAt(0) != null) {
                        // While the list is scrolled away from its top, downY is rebased to the
                        // current finger position and the move is left to the list, so a panel
                        // drag measures from where the list reached its top. An empty list skips
                        // this check and drags at once.
                        val firstViewTop = binding.routeListView.getChildAt(0).top
                        val headerViewHeight = binding.routeListView.firstVisiblePosition
                        if (firstViewTop != 0 || headerViewHeight != 0) {
                            m_fling = false
                            downY = event.rawY

                            return@OnTouchListener false
                        }
                    }

                    deltaY = downY - event.rawY
                    // Drags once the finger is past the threshold downward, or on any move while
                    // the panel is already off 0, so an upward move can also bring a lowered panel
                    // back.
                    if (dragThreshold < -deltaY || binding.movableContainer.translationY != 0.0f
                    ) {
                        // Same mapping as touchListenerFactory: base 0 and 230 px down give
                        // translation 200.
                        translation = baseTranslationY - deltaY - dragThreshold

                        // Unlike touchListenerFactory, a translation of exactly 0 is still applied
                        // here.
                        if (translation >= 0) {
                            if (abs(lastTranslation - translation) > 2) {

                                velocityTracker?.computeCurrentVelocity(1)
                                velocity = velocityTracker!!.yVelocity

                                if (velocity > 3.5) {
                                    m_fling = true
                                }

                                // While the panel is dragged, a pending re-enable from an earlier
                                // gesture is cancelled, and touches stay disabled until this
                                // gesture's finger up posts a new one.
                                getHandler().removeCallbacks(getHideRunnable())
                                touchEnabled = false
                                // Animation set to 130%
                                alpha = 1 - (translation * 1.3).toFloat() / collapsedTranslation
                                if (alpha < 0) {
                                    alpha = 0f
                                }
                                binding.movableContainer!!.alpha = alpha
                                binding.movableContainer!!.translationY = translation
                                binding.headerDividerView!!.alpha = alpha * 0.3f

                                if (collapsedTranslation - translation < AtlanSmart.getDimensionRes(
                                        R.dimen.truckservice_cardview_height
                                    )
                                ) {
                                    fade_alpha =
                                        (1 - (collapsedTranslation - translation) / AtlanSmart.getDimensionRes(
                                            R.dimen.truckservice_cardview_height
                                        )).toFloat()
                                    overlay.cardLayout.alpha = fade_alpha
                                    binding.fixedButtonFirst.alpha = fade_alpha
                                    binding.fixedButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonThird.alpha = fade_alpha
                                    binding.movingButtonSecond.alpha = fade_alpha
                                    binding.fixedButtonFourth.alpha = fade_alpha
                                    binding.movingButtonFirst.alpha = fade_alpha
                                    binding.movingButtonThird.alpha = fade_alpha

                                }
                                overlay.cardLayout.translationY = collapsedTranslation - translation
                                binding.movingButtonFirst.translationY = collapsedTranslation - translation
                                binding.movingButtonSecond.translationY = collapsedTranslation - translation
                                binding.movingButtonThird.translationY = collapsedTranslation - translation

                                // Updated after the views and only for steps over 2 px, so small
                                // jitters build up until they pass that step.
                                lastTranslation = translation
                            }
                        } else {
                            // Dragged above the resting point: the expanded layout is pinned, and
                            // here the fixed buttons are also zeroed.
                            m_fling = false

                            binding.movableContainer!!.translationY = 0f
                            overlay.cardLayout.translationY = collapsedTranslation
                            binding.movingButtonFirst.translationY = collapsedTranslation
                            binding.movingButtonSecond.translationY = collapsedTranslation
                            binding.movingButtonThird.translationY = collapsedTranslation
                            binding.movableContainer!!.alpha = 1f
                            binding.headerDividerView!!.alpha = 0.3f
                            overlay.cardLayout.alpha = 0f
                            binding.fixedButtonFirst.alpha = 0f
                            binding.fixedButtonSecond.alpha = 0f
                            binding.fixedButtonThird.alpha = 0f
                            binding.movingButtonSecond.alpha = 0f
                            binding.fixedButtonFourth.alpha = 0f
                            binding.movingButtonFirst.alpha = 0f
                            binding.movingButtonThird.alpha = 0f
                        }
                        // Consuming the move keeps the list from scrolling while the panel is
                        // dragged.
                        moved = true
                        return@OnTouchListener true
                    } else {
                        // Not past the threshold and the panel at 0: the expanded layout is pinned
                        // and the list handles the move.
                        m_fling = false

                        binding.movableContainer!!.translationY = 0f
                        overlay.cardLayout.translationY = collapsedTranslation
                        binding.movingButtonFirst.translationY = collapsedTranslation
                        binding.movingButtonSecond.translationY = collapsedTranslation
                        binding.movingButtonThird.translationY = collapsedTranslation
                        binding.movableContainer!!.alpha = 1f
                        binding.headerDividerView!!.alpha = 0.3f
                        overlay.cardLayout.alpha = 0f
                        binding.fixedButtonFirst.alpha = 0f
                        binding.fixedButtonSecond.alpha = 0f
                        binding.fixedButtonThird.alpha = 0f
                        binding.movingButtonSecond.alpha = 0f
                        binding.fixedButtonFourth.alpha = 0f
                        binding.movingButtonFirst.alpha = 0f
                        binding.movingButtonThird.alpha = 0f
                        return@OnTouchListener false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    runHideAutoRestart()
                    // Posted even when the gesture was only a tap.
                    getHandler().postDelayed(getHideRunnable(), 150)

                    // Animates only if the panel has actually left 0. The decision uses the
                    // surrounding_search_height dimension where touchListenerFactory uses
                    // truckservice_btns_height.
                    if (moved && binding.movableContainer.translationY != 0f) {
                        if (m_fling && deltaY < 0 || context.resources.getDimension(R.dimen.surrounding_search_height) - binding.movableContainer!!.translationY < 0 && slidingSlop <= kotlin.math.abs(
                                deltaY
                            )
                        ) {
                            collapseCard()
                        } else {
                            expandCard()
                        }
                    } else {
                        binding.fixedButtonFirst.isEnabled = true
                        binding.fixedButtonSecond.isEnabled = true
                        binding.fixedButtonThird.isEnabled = true
                        binding.movingButtonSecond.isEnabled = true
                        binding.fixedButtonFourth.isEnabled = true
                        binding.movingButtonFirst.isEnabled = true
                        binding.movingButtonThird.isEnabled = true
                    }
                    if (velocityTracker != null) {
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                }

                else -> return@OnTouchListener true
            }
            // Up and cancel return false, so the underlying view handles them too.
            return@OnTouchListener false
        } catch (e: Exception) {
            DebugLog.logTagged("truckaround", "Exception")
            // Exceptions are logged and the event falls back to the view's own onTouchEvent.
            return@OnTouchListener v.onTouchEvent(event)
        }
    }

    /** header view */
    var headerHeight = 0

    /** overlay layout */
    val overlay = PoiCardView.getInstance()!!


    /**
     * Receives STATE_COLLAPSED or STATE_EXPANDED from an animation's end callback once an expand
     * or collapse has finished.
     */
    interface StateListener {
        fun onStateChanged(state: Int)
    }




    /**
     * Animates the panel from its current offset to 0 over 400 ms. When starting from collapsed,
     * it pushes the card down out of the way, then sets STATE_EXPANDED and installs drag listeners
     * on the panel's top areas. It returns at once if an animation is pending or running, so a
     * second call cannot restart it.
     */
    fun expandCard() {
        val binding = this.binding

        if (animator?.isRunning == true || animator?.isStarted == true) {
            return
        }

        // 시작 값 설정
        val startTranslationY = binding.movableContainer?.translationY ?: 0F
        // Seeds the frame de-duplication in onExpandUpdate, so a first frame equal to the start is
        // skipped.
        startValue = startTranslationY

        // 애니메이션 설정
        animator = ValueAnimator.ofFloat(startTranslationY, 0f).setDuration(400)
        animator?.interpolator = FastOutSlowInInterpolator()

        // 애니메이션 업데이트 리스너
        animator?.addUpdateListener { animation ->
            onExpandUpdate(binding, startTranslationY, animation)
        }

        // 애니메이션 리스너
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Several panel areas and the pager lose their touch listeners for the duration, so no
            // handler can start a competing drag.
            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false

                // 터치 리스너 비활성화
                binding.movableContainerTop.setOnTouchListener(null)
                binding.llSlideHandle.setOnTouchListener(null)
                binding.llMovableSetFilterOpenTop.setOnTouchListener(null)
                binding.llMovableSetGasOpenTop.setOnTouchListener(null)
                binding.llMovableSearchAround.setOnTouchListener(null)
                binding.llMovableSetFilter.setOnTouchListener(null)
                overlay.viewPager2.setOnTouchListener(null)

                // 버튼 비활성화
                binding.fixedButtonFirst.isEnabled = false
                binding.fixedButtonSecond.isEnabled = false
                binding.fixedButtonThird.isEnabled = false
                binding.movingButtonSecond.isEnabled = false
                binding.fixedButtonFourth.isEnabled = false
                binding.movingButtonFirst.isEnabled = false
                binding.movingButtonThird.isEnabled = false
                // The list selection is reset to the first row before the list comes into view.
                binding.routeListView.setSelection(0)
            }

            override fun onAnimationEnd(animation: Animator) {
                // 카드가 완전히 접혔을 때만 translation 조정
                if (state == STATE_COLLAPSED) {
                    // state still holds its value from before this animation, so this branch runs
                    // only when expanding from collapsed. The card and moving buttons are parked
                    // at collapsedTranslation, and the list scrolls to the headerHeight position.
                    overlay.cardLayout.translationY = collapsedTranslation
                    binding.movingButtonFirst.translationY = collapsedTranslation
                    binding.movingButtonSecond.translationY = collapsedTranslation
                    binding.movingButtonThird.translationY = collapsedTranslation
                    binding.routeListView.smoothScrollToPositionFromTop(headerHeight, 0)
                }

                // 확장된 상태 설정
                binding.fixedButtonFirst.alpha = 0f
                // The expanded state hides the four fixed buttons and movingButtonSecond.
                binding.fixedButtonSecond.alpha = 0f
                binding.fixedButtonThird.alpha = 0f
                binding.movingButtonSecond.alpha = 0f
                binding.fixedButtonFourth.alpha = 0f

                // Committed only in the end callback, after the views have reached their final
                // values.
                state = STATE_EXPANDED
                stateListener?.onStateChanged(STATE_EXPANDED)

                // 이전/다음 레이아웃 표시
                m_previousLayout?.visibility = View.VISIBLE
                m_nextLayout?.visibility = View.VISIBLE

                // 기준 translation 업데이트
                baseTranslationY = binding.movableContainer?.translationY ?: 0f
                // Re-enables the root that collapseCard disables when it starts; within this class
                // nothing else enables it.
                binding.root.isEnabled = true

                // 터치 리스너 재설정
                binding.movableContainerTop.setOnTouchListener(FrameTouchListener(touchListenerFactory))
                // The two top areas get plain drag handling. The filter, gas, preferential and
                // search-around items get FrameTouchListener variants that also take
                // onClickListener, with touchListenerFactory for drags.
                binding.llSlideHandle.setOnTouchListener(FrameTouchListener(touchListenerFactory))
                binding.llMovableSetFilter.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))
                binding.llMovableSetFilterOpenTop.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))
                binding.llMovableSetGas.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))
                binding.llMovableSetGasOpenTop.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))
                binding.llMovableSetPreferential.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))
                binding.llMovableSearchAround.setOnTouchListener(FrameTouchListener(onClickListener, touchListenerFactory, false))

                // 버튼 활성화
                binding.fixedButtonFirst.isEnabled = true
                binding.fixedButtonSecond.isEnabled = true
                binding.fixedButtonThird.isEnabled = true
                binding.movingButtonSecond.isEnabled = true
                binding.fixedButtonFourth.isEnabled = true
                binding.movingButtonFirst.isEnabled = true
                binding.movingButtonThird.isEnabled = true
                // Touches come back 150 ms after the end, through the shared hide runnable.
                getHandler().postDelayed(getHideRunnable(), 150)
            }

            // On Android a cancelled Animator still calls onAnimationEnd after this, so a
            // cancelled animation still commits its end state.
            override fun onAnimationCancel(animation: Animator) {
            }
        })

        // 애니메이션 시작
        animator?.start()
    }

    /**
     * Frame handler for expandCard. The panel follows the animated value and fades in. While
     * expanding from collapsed, the card and moving buttons slide down by the distance the panel
     * has risen.
     */
    private fun onExpandUpdate(binding:ChapterRecommendOnRouteBinding, startTranslationY: Float, animation:ValueAnimator) {
        val currentValue = animation.animatedValue as Float

        // 값이 바뀌었을 때만 갱신
        if (abs(startValue - currentValue) > 0f) {
            // Frames whose value equals the last applied one are skipped.
            startValue = currentValue

            // 투명도 효과
            var alpha = (1 - 1.3f * currentValue / collapsedTranslation)
            // Same 1.3 factor as the drags: at currentValue 400 with collapsedTranslation 1600,
            // alpha is 1 - 520 / 1600 = 0.675.
            if (alpha < 0) {
                alpha = 0f
            }
            binding.movableContainer.alpha = alpha
            binding.headerDividerView.alpha = alpha * 0.3f

            // While the panel is still within one card height of collapsed, the card and buttons
            // fade out as it rises; this applies only when starting from collapsed.
            if (collapsedTranslation - currentValue < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                val fade_alpha = (1 - (collapsedTranslation - currentValue) / AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height))

                if (state == STATE_COLLAPSED) {
                    overlay.cardLayout.alpha = fade_alpha
                    binding.fixedButtonFirst.alpha = fade_alpha
                    binding.fixedButtonSecond.alpha = fade_alpha
                    binding.fixedButtonThird.alpha = fade_alpha
                    binding.movingButtonSecond.alpha = fade_alpha
                    binding.fixedButtonFourth.alpha = fade_alpha
                    binding.movingButtonFirst.alpha = fade_alpha
                    binding.movingButtonThird.alpha = fade_alpha
                }
            }

            // The panel always follows the animated value; only the card's movement depends on
            // state.
            binding.movableContainer?.translationY = currentValue

            // 이동 업데이트
            if (state == STATE_COLLAPSED) {
                // startTranslationY - currentValue grows from 0 to the start offset. Starting at
                // 1600, a value of 1000 puts the card at 600.
                overlay.cardLayout.translationY = startTranslationY - currentValue
                binding.movingButtonFirst.translationY = startTranslationY - currentValue
                binding.movingButtonSecond.translationY = startTranslationY - currentValue
                binding.movingButtonThird.translationY = startTranslationY - currentValue
            }
        }
    }




    /**
     * Animates the panel from its offset down to collapsedTranslation over 500 ms while bringing
     * the card up from below. It then sets STATE_COLLAPSED and gives the pager
     * scrollTouchListener. It returns at its guard if an animation is pending or running.
     */
    fun collapseCard() {
        val binding = this.binding
        // 이미 애니메이션 실행 중인지 확인
        if (animator?.isRunning == true || animator?.isStarted == true) {
            return
        }

        // 시작 값 설정
        val startTranslationY = binding.movableContainer?.translationY ?: 0f
        startValue = startTranslationY

        // 애니메이션 설정
        val targetTranslation = collapsedTranslation
        // The target is captured here, and the frames place the card from this copy rather than
        // from collapsedTranslation.
        animator = ValueAnimator.ofFloat(startTranslationY, targetTranslation).setDuration(500)
        animator?.interpolator = FastOutSlowInInterpolator()

        // 애니메이션 업데이트 리스너
        animator?.addUpdateListener { animation ->
            onCollapseUpdate(binding, targetTranslation, animation)
        }

        // 애니메이션 리스너
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false
                // Disabled here; within this class only expandCard's end enables it again.
                binding.root.isEnabled = false

                // 오버레이 가시성 및 요소
                overlay.setCardVisibility(View.VISIBLE)
                // The card and the two first buttons are made visible so they can fade in as the
                // panel drops.
                binding.fixedButtonFirst.visibility = View.VISIBLE
                binding.movingButtonFirst.visibility = View.VISIBLE

                // 터치 리스너 비활성화
                binding.movableContainerTop.setOnTouchListener(null)
                binding.llSlideHandle.setOnTouchListener(null)
                binding.llMovableSetFilterOpenTop.setOnTouchListener(null)
                binding.llMovableSetGasOpenTop.setOnTouchListener(null)
                binding.llMovableSearchAround.setOnTouchListener(null)
                binding.llMovableSetFilter.setOnTouchListener(null)
                overlay.viewPager2.setOnTouchListener(null)

                // 버튼 비활성화
                binding.fixedButtonFirst.isEnabled = false
                binding.fixedButtonSecond.isEnabled = false
                binding.fixedButtonThird.isEnabled = false
                binding.movingButtonSecond.isEnabled = false
                binding.fixedButtonFourth.isEnabled = false
                binding.movingButtonFirst.isEnabled = false
                binding.movingButtonThird.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // 카드 상태를 축소로 업데이트
                state = STATE_COLLAPSED
                stateListener?.onStateChanged(STATE_COLLAPSED)

                // translation 리셋
                binding.movableContainer.translationY = collapsedTranslation
                // The panel is parked at collapsedTranslation with alpha 0; the next down in
                // scrollTouchListener repositions it.
                binding.movableContainer.alpha = 0f
                binding.headerDividerView.alpha = 0f

                // 레이아웃 가시성 복원
                m_previousLayout?.visibility = View.VISIBLE
                // Neighbouring pages that a scroll drag hid are shown again, and the list is
                // scrolled back to 0.
                m_nextLayout?.visibility = View.VISIBLE
                binding.routeListView?.scrollTo(0, 0)

                // 터치 리스너를 기본값으로 복원
                overlay.viewPager2.setOnTouchListener(scrollTouchListener)

                // 버튼 효과 복원
                binding.fixedButtonFirst.isEnabled = true
                binding.fixedButtonSecond.isEnabled = true
                binding.fixedButtonThird.isEnabled = true
                binding.movingButtonSecond.isEnabled = true
                binding.fixedButtonFourth.isEnabled = true
                binding.movingButtonFirst.isEnabled = true
                binding.movingButtonThird.isEnabled = true
                // Same delayed re-enable as after an expand.
                getHandler().postDelayed(getHideRunnable(), 150)
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })

        // 애니메이션 시작
        animator?.start()
    }

    /**
     * As in expand, the panel fades over the whole travel; the card fades in only over the last
     * card height before collapsed.
     */
    private fun onCollapseUpdate(binding: ChapterRecommendOnRouteBinding, targetTranslation: Float, animation:ValueAnimator) {
        // Frame handler for collapseCard. The card offset targetTranslation - currentValue moves
        // from collapsed toward 0 as the panel drops.
        val currentValue = animation.animatedValue as Float

        // 값이 바뀌었을 때만 갱신
        if (abs(startValue - currentValue) > 0f) {
            startValue = currentValue

            // 투명도 효과
            var alpha = (1 - 1.3f * currentValue / collapsedTranslation)
            if (alpha < 0) alpha = 0f
            binding.movableContainer.alpha = alpha
            binding.headerDividerView.alpha = alpha * 0.3f

            // Example with collapsedTranslation 1600 and card height 300: at 1450, 150 < 300 gives
            // a card alpha of 1 - 150 / 300 = 0.5, while the panel alpha 1 - 1.3 × 1450 / 1600 has
            // already clamped to 0.
            if (collapsedTranslation - currentValue < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                val fade_alpha = (1 - (collapsedTranslation - currentValue) / AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height))

                overlay.cardLayout.alpha = fade_alpha
                binding.fixedButtonFirst.alpha = fade_alpha
                binding.fixedButtonSecond.alpha = fade_alpha
                binding.fixedButtonThird.alpha = fade_alpha
                binding.movingButtonSecond.alpha = fade_alpha
                binding.fixedButtonFourth.alpha = fade_alpha
                binding.movingButtonFirst.alpha = fade_alpha
                binding.movingButtonThird.alpha = fade_alpha
            }

            // translation 업데이트
            binding.movableContainer.translationY = currentValue

            // Reaches 0 when currentValue arrives at targetTranslation.
            overlay.cardLayout.translationY = targetTranslation - currentValue
            binding.movingButtonFirst.translationY = targetTranslation - currentValue
            binding.movingButtonSecond.translationY = targetTranslation - currentValue
            binding.movingButtonThird.translationY = targetTranslation - currentValue
        }
    }




    /**
     * Drops a card that was lifted only part way back to its rest. The card animates from its
     * current offset to 0 while the panel sinks back to collapsedTranslation and fades out. It
     * ends in the same state and listener setup as collapseCard, and it returns at its guard if an
     * animation is pending or running.
     */
    fun collapseOverlay() {
        val binding = this.binding
        // 이미 애니메이션 실행 중인지 확인
        if (animator?.isRunning == true || animator?.isStarted == true) {
            return
        }

        val collapsedLimit = collapsedTranslation
        val currentTranslation = binding.movableContainer?.translationY ?: 0f

        // 지속 시간 계산 (최소 400)
        val durationFactor = collapsedLimit - currentTranslation
        // The duration scales with the panel's remaining distance to collapsed, 500 ms for the
        // whole distance, with a floor of 400 ms. Example: collapsedTranslation 1600 and the panel
        // at 1100 give 500 × 500 / 1600 = 156, raised to 400; the panel at 0 gives 500.
        val duration = ((500 * durationFactor) / collapsedLimit).toInt().let {
            if (it < 400) 400 else it
        }

        // 시작 값 설정
        val startTranslationY = overlay?.cardLayout?.translationY ?: 0f
        // This animation drives the card offset, not the panel, so the de-duplication is seeded
        // with the card's start.
        startValue = startTranslationY
        // The starting alphas are stored so the fade continues from the drag's last values.
        overlayStartAlpha = binding.movableContainer.alpha
        overlayStartFadeAlpha = overlay.cardLayout.alpha

        // 애니메이션 설정
        animator = ValueAnimator.ofFloat(startTranslationY, 0f).setDuration(duration.toLong())
        animator?.interpolator = FastOutSlowInInterpolator()

        // 애니메이션 업데이트 리스너
        animator?.addUpdateListener { animation ->
            onOverlayUpdate(binding, startTranslationY, animation)
        }

        // 애니메이션 리스너
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Same start sequence as collapseCard, except that the root view's enabled flag is
            // left unchanged.
            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false

                // 오버레이 카드 요소 설정
                overlay.setCardVisibility(View.VISIBLE)
                binding.fixedButtonFirst.visibility = View.VISIBLE
                binding.movingButtonFirst.visibility = View.VISIBLE

                // 터치 리스너 비활성화
                binding.movableContainerTop.setOnTouchListener(null)
                binding.llSlideHandle.setOnTouchListener(null)
                binding.llMovableSetFilterOpenTop.setOnTouchListener(null)
                binding.llMovableSetGasOpenTop.setOnTouchListener(null)
                binding.llMovableSearchAround.setOnTouchListener(null)
                binding.llMovableSetFilter.setOnTouchListener(null)
                overlay.viewPager2.setOnTouchListener(null)
                touchEnabled = false

                // 버튼 비활성화
                binding.fixedButtonFirst.isEnabled = false
                binding.fixedButtonSecond.isEnabled = false
                binding.fixedButtonThird.isEnabled = false
                binding.movingButtonSecond.isEnabled = false
                binding.fixedButtonFourth.isEnabled = false
                binding.movingButtonFirst.isEnabled = false
                binding.movingButtonThird.isEnabled = false
            }

            // Identical to collapseCard's end: state, listener, panel reset, neighbours, list
            // scroll, pager listener, buttons and the delayed re-enable.
            override fun onAnimationEnd(animation: Animator) {
                // 카드 상태를 축소로 업데이트
                state = STATE_COLLAPSED
                stateListener?.onStateChanged(STATE_COLLAPSED)

                // 패널 translation 및 투명도
                binding.movableContainer.translationY = collapsedTranslation
                binding.movableContainer.alpha = 0f
                binding.headerDividerView.alpha = 0f

                // 레이아웃 가시성 복원
                m_previousLayout?.visibility = View.VISIBLE
                m_nextLayout?.visibility = View.VISIBLE
                binding.routeListView?.scrollTo(0, 0)

                // 터치 리스너 복원
                overlay.viewPager2.setOnTouchListener(scrollTouchListener)

                // 버튼 활성화
                binding.fixedButtonFirst.isEnabled = true
                binding.fixedButtonSecond.isEnabled = true
                binding.fixedButtonThird.isEnabled = true
                binding.movingButtonSecond.isEnabled = true
                binding.fixedButtonFourth.isEnabled = true
                binding.movingButtonFirst.isEnabled = true
                binding.movingButtonThird.isEnabled = true
                getHandler().postDelayed(getHideRunnable(), 150)
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })

        // 애니메이션 시작
        animator?.start()
    }


    private fun onOverlayUpdate(binding: ChapterRecommendOnRouteBinding, startTranslationY: Float, animation:ValueAnimator) {
        // If the card starts at offset 0, every frame equals startValue and is skipped, so the
        // views stay unchanged until the end callback.
        val currentValue = animation.animatedValue as Float

        // 값이 바뀌었을 때만 갱신
        if (abs(startValue - currentValue) > 0f) {
            startValue = currentValue

            // 투명도 계산
            val alpha = overlayStartAlpha - (startTranslationY - currentValue) / startTranslationY
            // Progress is (start - current) / start, 0 at the start and 1 at the end whatever the
            // start's sign. Example: start -200 and current -50 give 0.75, so the panel alpha
            // becomes overlayStartAlpha - 0.75 and the card alpha overlayStartFadeAlpha + 0.75.
            val fade_alpha = overlayStartFadeAlpha + (startTranslationY - currentValue) / startTranslationY

            // 알파 값 제한
            var newAlpha = alpha
            var newFadeAlpha = fade_alpha

            // Each alpha is clamped only in the direction its progress moves it: the panel alpha
            // falls to at least 0, and the card alpha rises to at most 1.
            if (newAlpha < 0) {
                newAlpha = 0f
            }

            if (newFadeAlpha > 1) {
                newFadeAlpha = 1f
            }

            // 요소에 알파 적용
            binding.movableContainer.alpha = newAlpha
            binding.headerDividerView.alpha = newAlpha * 0.3f
            overlay.cardLayout.alpha = newFadeAlpha
            binding.fixedButtonFirst.alpha = newFadeAlpha
            binding.fixedButtonSecond.alpha = newFadeAlpha
            binding.fixedButtonThird.alpha = newFadeAlpha
            binding.movingButtonSecond.alpha = newFadeAlpha
            binding.fixedButtonFourth.alpha = newFadeAlpha
            binding.movingButtonFirst.alpha = newFadeAlpha
            binding.movingButtonThird.alpha = newFadeAlpha

            // 변환 적용
            binding.movableContainer.translationY = collapsedTranslation + currentValue
            // The panel sits at collapsedTranslation + currentValue, so it reaches
            // collapsedTranslation as the card reaches 0. With a card offset of -200, the panel
            // starts 200 px above collapsed.
            overlay.cardLayout.translationY = currentValue
            binding.movingButtonFirst.translationY = currentValue
            binding.movingButtonSecond.translationY = currentValue
            binding.movingButtonThird.translationY = currentValue
        }
    }


    /**
     * Single entry point for the optional hideAutoRestart callback; a null callback is skipped.
     */
    private fun runHideAutoRestart() {
        hideAutoRestart?.invoke()
    }
}
