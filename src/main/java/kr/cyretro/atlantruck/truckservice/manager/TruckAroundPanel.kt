/*
 * Drives a list panel (sectionLayoutOne) that slides vertically over the card held by the
 * PoiCardView singleton, and moves and fades the card, the panel and a set of related buttons
 * together. A panel translationY of 0 means open and maxOffset means hidden; the card works the
 * other way round, resting at 0 and pushed away to maxOffset under an open panel. Three touch
 * handlers feed it. touchListener on the card pager drags the card up to reveal the panel,
 * touchHandler on the panel's header and rows drags the open panel down, and cardTouchListener
 * takes over list drags once the list sits at its top. Each handler ends a drag by calling
 * openPanel, closePanel or hidePanel, which share one ValueAnimator, swap touch listeners and
 * enabled flags, set state and notify stateListener. The drag fields are shared by all three
 * handlers, and each gesture's ACTION_DOWN resets them.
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
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TruckAroundBinding
import kr.cyretro.atlantruck.obclass.PoiCardView
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.basechapter.ObservableController
import navigation.ScreenInfo

/**
 * Takes the binding that holds the panel and its buttons, an item list, a context used for
 * dimension lookups, the click listener handed to the panel rows when the panel opens, and an
 * optional callback run on every press and release in all three touch handlers.
 */
class TruckAroundPanel(
    var chapterTruckAroundBinding: TruckAroundBinding,
    var itemList: ArrayList<LOCINFO>,
    val mContext: Context,
    val onClick: View.OnClickListener,
    val hideAutoRestart: (() -> Unit)? = null
) {
    /**
     * Cleared when each animation starts and while cardTouchListener drags the panel.
     * restoreRunnable sets it back 150 ms after an animation ends or a release in touchListener or
     * cardTouchListener, so isIdle reports busy for that short tail as well.
     */
    var touchEnabled: Boolean = true

    /**
     * The no-argument Handler binds to the looper of the thread that first reads this property,
     * which is the thread delivering the animation and touch callbacks that post to it.
     */
    private val handler: android.os.Handler by lazy { android.os.Handler() }
    /**
     * Posted with a 150 ms delay at the end of every animation and on some releases;
     * cardTouchListener removes pending posts while it drags, so touchEnabled stays false for the
     * whole drag.
     */
    private val restoreRunnable: Runnable by lazy {
        Runnable { touchEnabled = true }
    }
    /**
     * Holds STATE_CLOSED or STATE_OPEN and is written in this class only by the animation end
     * listeners. During an open animation it therefore still holds the previous state, which
     * onOpenPanelUpdate and openPanel's end listener read to tell an open from the closed state
     * apart from a snap back of a panel that is already open.
     */
    var state: Int = 0
    /**
     * List position that openPanel smooth-scrolls to when it opens from the closed state; nothing
     * in this class writes it.
     */
    var scrollPosition: Int = 0

    /**
     * Minimum drag distance in pixels, read from a dimension resource. A release must exceed it in
     * touchListener, or reach it in the other two handlers, to count as a deliberate open or hide
     * when there was no fling.
     */
    private var slop = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.sliding_slop)
    /**
     * Single animator shared by openPanel, closePanel and hidePanel, each of which replaces it.
     * Every entry point, the three touch handlers included, first checks isRunning and isStarted
     * on it, so a new animation never starts over one in progress.
     */
    private var animator: ValueAnimator? = null
    /**
     * Value of the last applied frame. The update handlers skip a frame whose value equals it, and
     * each start function seeds it with the animation's start value, so an unchanged first frame
     * is dropped.
     */
    private var lastAnimatedValue = 0f
    /**
     * Shared by all three touch handlers, obtained lazily on the first event and recycled and
     * nulled on ACTION_UP or ACTION_CANCEL. Velocities come out in pixels per millisecond because
     * computeCurrentVelocity is called with 1.
     */
    private var velocityTracker: VelocityTracker? = null
    private var downY = 0f
    private var deltaX = 0f
    /**
     * downY minus the current rawY: positive when the finger moves up, negative when it moves
     * down. It is kept after the last move so the release branches can test its sign and size.
     */
    private var dragDistance = 0f
    /**
     * Direction locks for touchListener. Once one of them is set in a gesture, the other path is
     * not taken until the next ACTION_DOWN clears both.
     */
    private var verticalDragging = false
    private var horizontalDragging = false
    private var downX = 0f
    /**
     * Card translationY at the press in touchListener; the card moves relative to it and returns
     * to it when the drag falls back inside the dead zone.
     */
    private var cardStartTranslationY = 0f
    /**
     * Panel translationY when the current drag began; every slideOffset is computed from it.
     */
    private var startTranslationY = 0f
    private var slideOffset = 0f
    /**
     * Offset applied by the last move. A move changes the views only when its new offset differs
     * from this by more than 2 px, which drops sub-pixel jitter and repeated events.
     */
    private var lastDragDistance = 0f
    private var velocity = 0f
    private var panelAlpha = 0f
    private var secondaryAlpha = 0f
    private var cardOffset = 0f
    /**
     * Set when the finger's vertical speed passes 3.5 px/ms in the drag direction. A fling lets a
     * release open or hide the panel even when the distance is under slop.
     */
    private var flinging = false
    /**
     * Set by touchHandler and cardTouchListener once a move gets past their early checks; only
     * then does the release start an animation instead of just re-enabling the buttons.
     */
    private var panelDragged = false
    /**
     * Second child of the card pages found by tag on ACTION_DOWN. The previous and next ones are
     * hidden while the card rises and shown again when an animation ends or the drag is dropped.
     */
    private var currentLayout: RelativeLayout? = null
    private var prevLayout: RelativeLayout? = null
    private var nextLayout: RelativeLayout? = null

    /**
     * Dead zone in pixels. Moves smaller than this are not drags, and it is added or subtracted in
     * the offset formulas so card and panel do not jump by 30 px when a drag starts.
     */
    private var threshold = 30
    /**
     * Panel translationY when hidden and card translationY when pushed away. It starts as the
     * visible height and is replaced by setScreenHeight.
     */
    var maxOffset: Float = ObservableController.getVisibleHeight().toFloat()

    /** A new screen height (after a rotation) becomes the hidden panel's offset. */
    fun setScreenHeight(height: Int) {
        maxOffset = height.toFloat()
    }
    /**
     * The !! makes construction fail with a NullPointerException if getInstance returns null.
     */
    val mainBinding: PoiCardView = PoiCardView.getInstance()!!

    /**
     * Receives STATE_CLOSED at the end of hidePanel and closePanel, and STATE_OPEN at the end of
     * openPanel.
     */
    var stateListener: OnStateChangeListener? = null

    /**
     * Does nothing when no hideAutoRestart was given.
     */
    private fun invokeHideCallback() {
        hideAutoRestart?.invoke()
    }

    /**
     * Slides the panel from its current translationY down to maxOffset in 500 ms, while the card
     * and four of its buttons move up by the same amount and fade in, and leaves everything in the
     * closed layout. Starting from the current position lets a hide continue smoothly from
     * wherever touchHandler or cardTouchListener released the panel.
     */
    @Throws(Exception::class)
    fun hidePanel() {
        val binding = chapterTruckAroundBinding
        // hidePanel() 이나 openPanel() 이나 closePanel() 이 여러번 수행되는것을 방지
        if (animator != null) {
            if (animator!!.isRunning) return
            if (animator!!.isStarted) return
        }

        val initialTranslationY: Float = binding.sectionLayoutOne?.translationY ?: 0f
        val maxTranslationY = maxOffset
        lastAnimatedValue = initialTranslationY

        // maxOffset is captured here as the end value. A setScreenHeight call during the animation
        // changes the alpha math and the end listener, but not the path this animator runs.
        animator = ValueAnimator.ofFloat(initialTranslationY, maxTranslationY).setDuration(500)
        animator?.interpolator = FastOutSlowInInterpolator()
        animator?.addUpdateListener { a ->
            onHidePanelUpdate(binding, maxTranslationY, a)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Everything pressable is turned off for the animation: touchEnabled reports busy,
                // the root is disabled, and the panel and pager touch listeners are removed so no
                // drag can start halfway.
                touchEnabled = false
                // The root stays disabled after this animation ends; openPanel's end listener is
                // what enables it again.
                binding.root.isEnabled = false
                // The card and the button sections are made visible here because they fade in
                // while the panel leaves.
                mainBinding.setCardVisibility(View.VISIBLE)
                binding.sectionLayoutFour.visibility = View.VISIBLE
                binding.sectionLayoutSix.visibility = View.VISIBLE
                binding.sectionLayoutThree.setOnTouchListener(null)
                binding.sectionLayoutTwo.setOnTouchListener(null)
                binding.rowLayoutTen.setOnTouchListener(null)
                binding.rowLayoutOne.setOnTouchListener(null)
                binding.rowLayoutFive.setOnTouchListener(null)
                binding.rowLayoutNine.setOnTouchListener(null)
                binding.iconImageThree.setOnTouchListener(null)
                mainBinding.viewPager2.setOnTouchListener(null)
                binding.sectionLayoutFour.isEnabled = false
                binding.rowLayoutSixteen.isEnabled = false
                binding.rowLayoutFifteen.isEnabled = false
                binding.iconImageOne.isEnabled = false
                binding.sectionLayoutSix.isEnabled = false
                binding.rowLayoutSeventeen.isEnabled = false
                binding.iconImageOne.isEnabled = false
                binding.iconImageTen.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // The closed layout is applied explicitly: the panel is parked transparent at
                // maxOffset, whatever frames the update listener skipped.
                state = STATE_CLOSED
                stateListener?.onStateChanged(STATE_CLOSED)
                binding.sectionLayoutOne.translationY = maxOffset
                binding.sectionLayoutOne.alpha = 0f
                binding.listDivider.alpha = 0f
                // The neighbouring pages, hidden during an upward card drag, are shown again.
                if (prevLayout != null) prevLayout?.visibility = View.VISIBLE
                if (nextLayout != null) nextLayout?.visibility = View.VISIBLE
                // The list returns to its top, so the next open starts at the first item.
                binding.itemListView?.scrollTo(0, 0)
                // The pager gets touchListener back, so the next upward drag on the card can bring
                // the panel up again.
                mainBinding.viewPager2.setOnTouchListener(touchListener)
                binding.sectionLayoutFour.isEnabled = true
                binding.rowLayoutSixteen.isEnabled = true
                binding.rowLayoutFifteen.isEnabled = true
                binding.iconImageOne.isEnabled = true
                binding.sectionLayoutSix.isEnabled = true
                binding.rowLayoutSeventeen.isEnabled = true
                binding.iconImageOne.isEnabled = true
                binding.iconImageTen.isEnabled = true
                // touchEnabled returns 150 ms after the end rather than at once, so isIdle stays
                // false briefly after the panel settles.
                handler.postDelayed(restoreRunnable, 150L)
            }

            // A cancelled animator still reports onAnimationEnd, so the end layout is applied even
            // after a cancel.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }) // 리스너를 한 번만 추가
        animator?.start()
    }

    /**
     * Per-frame layout for hidePanel. Panel alpha is 1 - 1.3 × y / maxOffset, clamped at 0, so the
     * panel is gone about 77% of the way down: with maxOffset 1000 and y 500 it is 0.35. In the
     * last card height of travel the card and its buttons fade in as 1 - (maxOffset - y) /
     * cardHeight; with card height 200 and y 900 that is 0.5, reaching 1 at y 1000.
     */
    private fun onHidePanelUpdate(binding: TruckAroundBinding, maxTranslationY: Float, animation: ValueAnimator) {
        var alpha: Float
        val currentTranslationY = animation.animatedValue as Float
        val translationDifference = Math.abs(lastAnimatedValue - currentTranslationY)
        // A frame whose value equals the last applied one changes nothing and is skipped.
        if (translationDifference > 0) {
            lastAnimatedValue = currentTranslationY
            alpha = 1f - 1.3f * currentTranslationY / maxOffset
            if (alpha < 0) alpha = 0f
            binding.sectionLayoutOne.alpha = alpha
            // The divider follows the panel at 30% of its opacity, as everywhere in this class.
            binding.listDivider.alpha = alpha * 0.3f
            if (maxOffset - currentTranslationY < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                val cardAlpha =
                    1f - (maxOffset - currentTranslationY) / AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
                mainBinding.cardLayout.alpha = cardAlpha
                binding.sectionLayoutFour.alpha = cardAlpha
                binding.rowLayoutSixteen.alpha = cardAlpha
                binding.rowLayoutFifteen.alpha = cardAlpha
                binding.iconImageOne.alpha = cardAlpha
                binding.sectionLayoutSix.alpha = cardAlpha
                binding.rowLayoutSeventeen.alpha = cardAlpha
                binding.iconImageOne.alpha = cardAlpha
                binding.iconImageTen.alpha = cardAlpha
            }
            binding.sectionLayoutOne.translationY = currentTranslationY
            // The card and its views move up by exactly as much as the panel moves down, so they
            // come to rest at 0 when the panel reaches maxTranslationY.
            mainBinding.cardLayout.translationY = maxTranslationY - currentTranslationY
            binding.sectionLayoutSix.translationY = maxTranslationY - currentTranslationY
            binding.rowLayoutSeventeen.translationY = maxTranslationY - currentTranslationY
            binding.iconImageOne.translationY = maxTranslationY - currentTranslationY
            binding.iconImageTen.translationY = maxTranslationY - currentTranslationY
        }
    }

    /** The list button: an open panel closes, otherwise it opens. */
    fun toggle() {
        if (state == STATE_OPEN) closePanel() else openPanel()
    }

    /** No animation runs and no drag holds the panel. */
    fun isIdle(): Boolean = touchEnabled && animator?.isStarted != true

    /**
     * Animates the card from its current translationY back to 0 while the panel follows one
     * maxOffset below it, both fading across, and ends in the closed layout. touchListener calls
     * it when an upward card drag is released too short and too slow to open; the card then starts
     * at a small negative offset.
     */
    @Throws(Exception::class)
    fun closePanel() {
        val binding = chapterTruckAroundBinding
        if (animator != null) {
            if (animator!!.isRunning) return
            if (animator!!.isStarted) return
        }

        val maxTranslationY: Float = maxOffset
        val maxDuration = 500
        val remainingTranslation =
            if (binding.sectionLayoutOne != null) maxTranslationY - binding.sectionLayoutOne.translationY else 0f
        // Duration scales with how far the panel still has to travel, 500 × remaining / maxOffset,
        // with a floor of 400 ms. With maxOffset 1000, a panel at 0 gives 500 ms, one at 100 gives
        // 450 ms, and any panel at 200 or lower down gives 400 ms.
        var duration = if (binding.sectionLayoutOne != null) (maxDuration * remainingTranslation / maxTranslationY).toInt() else 400
        if (duration < 400) duration = 400
        // The animation runs on the card's offset, not the panel's; onClosePanelUpdate derives the
        // panel position from it.
        val initialTranslationY: Float = mainBinding.cardLayout?.translationY ?: 0f
        lastAnimatedValue = initialTranslationY
        // The start alphas are captured so the fade continues from whatever the drag left, instead
        // of jumping to fixed values.
        val startAlpha = binding.sectionLayoutOne.alpha
        val startCardAlpha = mainBinding.cardLayout.alpha
        animator = ValueAnimator.ofFloat(initialTranslationY, 0f).setDuration(duration.toLong())
        animator?.interpolator = FastOutSlowInInterpolator()
        animator?.addUpdateListener { a ->
            onClosePanelUpdate(binding, initialTranslationY, startAlpha, startCardAlpha, a)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false
                mainBinding.setCardVisibility(View.VISIBLE)
                binding.sectionLayoutFour.visibility = View.VISIBLE
                binding.sectionLayoutSix.visibility = View.VISIBLE
                binding.sectionLayoutThree.setOnTouchListener(null)
                binding.sectionLayoutTwo.setOnTouchListener(null)
                binding.rowLayoutTen.setOnTouchListener(null)
                binding.rowLayoutOne.setOnTouchListener(null)
                binding.rowLayoutFive.setOnTouchListener(null)
                binding.rowLayoutNine.setOnTouchListener(null)
                binding.iconImageThree.setOnTouchListener(null)
                mainBinding.viewPager2.setOnTouchListener(null)
                touchEnabled = false
                binding.sectionLayoutFour.isEnabled = false
                binding.rowLayoutSixteen.isEnabled = false
                binding.rowLayoutFifteen.isEnabled = false
                binding.iconImageOne.isEnabled = false
                binding.sectionLayoutSix.isEnabled = false
                binding.rowLayoutSeventeen.isEnabled = false
                binding.iconImageTen.isEnabled = false
                binding.iconImageOne.isEnabled = false
            }

            // Applies the same closed layout as the end of hidePanel, including handing
            // touchListener back to the pager.
            override fun onAnimationEnd(animation: Animator) {
                state = STATE_CLOSED
                stateListener?.onStateChanged(STATE_CLOSED)
                binding.sectionLayoutOne.translationY = maxOffset
                binding.sectionLayoutOne.alpha = 0f
                binding.listDivider.alpha = 0f
                if (prevLayout != null) prevLayout?.visibility = View.VISIBLE
                if (nextLayout != null) nextLayout?.visibility = View.VISIBLE
                binding.itemListView?.scrollTo(0, 0)
                mainBinding.viewPager2.setOnTouchListener(touchListener)
                binding.sectionLayoutFour.isEnabled = true
                binding.rowLayoutSixteen.isEnabled = true
                binding.rowLayoutFifteen.isEnabled = true
                binding.iconImageOne.isEnabled = true
                binding.sectionLayoutSix.isEnabled = true
                binding.rowLayoutSeventeen.isEnabled = true
                binding.iconImageTen.isEnabled = true
                binding.iconImageOne.isEnabled = true
                handler.postDelayed(restoreRunnable, 150L)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    /**
     * Slides the panel from its current translationY up to 0 in 400 ms and leaves it open, with
     * its header and rows wired to touchHandler. It serves both to open from the closed state,
     * where the card is pushed down and faded out, and to snap an already open panel back after a
     * short drag, where only the panel moves.
     */
    @Throws(Exception::class)
    fun openPanel() {
        val binding = chapterTruckAroundBinding
        if (animator != null) {
            if (animator!!.isRunning) return
            if (animator!!.isStarted) return
        }

        val initialTranslationY: Float = binding.sectionLayoutOne?.translationY ?: 0f
        lastAnimatedValue = initialTranslationY
        animator = ValueAnimator.ofFloat(initialTranslationY, 0f).setDuration(400)
        animator?.interpolator = FastOutSlowInInterpolator()
        animator?.addUpdateListener { a ->
            onOpenPanelUpdate(binding, initialTranslationY, a)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                touchEnabled = false
                binding.sectionLayoutThree.setOnTouchListener(null)
                binding.sectionLayoutTwo.setOnTouchListener(null)
                binding.rowLayoutTen.setOnTouchListener(null)
                binding.rowLayoutOne.setOnTouchListener(null)
                binding.rowLayoutFive.setOnTouchListener(null)
                binding.rowLayoutNine.setOnTouchListener(null)
                binding.iconImageThree.setOnTouchListener(null)
                mainBinding.viewPager2.setOnTouchListener(null)
                binding.sectionLayoutFour.isEnabled = false
                binding.rowLayoutSixteen.isEnabled = false
                binding.rowLayoutFifteen.isEnabled = false
                binding.iconImageOne.isEnabled = false
                binding.sectionLayoutSix.isEnabled = false
                binding.rowLayoutSeventeen.isEnabled = false
                binding.iconImageTen.isEnabled = false
                binding.iconImageOne.isEnabled = false
                // The list jumps to its first row before sliding in; when opening from the closed
                // state, the end listener then smooth-scrolls to scrollPosition.
                binding.itemListView.setSelection(0)
            }

            override fun onAnimationEnd(animation: Animator) {
                // state still holds its value from before this animation, so this branch runs only
                // when opening from the closed state, and parks the card and its four views below
                // the screen at maxOffset.
                if (state == STATE_CLOSED) {
                    mainBinding.cardLayout.translationY = maxOffset
                    binding.sectionLayoutSix.translationY = maxOffset
                    binding.rowLayoutSeventeen.translationY = maxOffset
                    binding.iconImageTen.translationY = maxOffset
                    binding.iconImageOne.translationY = maxOffset
                    binding.itemListView.smoothScrollToPositionFromTop(scrollPosition, 0)
                }
                // These buttons are left fully transparent while the panel is open.
                binding.sectionLayoutFour.alpha = 0f
                binding.rowLayoutSixteen.alpha = 0f
                binding.rowLayoutFifteen.alpha = 0f
                binding.iconImageOne.alpha = 0f
                state = STATE_OPEN
                stateListener?.onStateChanged(STATE_OPEN)
                if (prevLayout != null) prevLayout?.visibility = View.VISIBLE
                if (nextLayout != null) nextLayout?.visibility = View.VISIBLE
                // The panel's resting position seeds startTranslationY for the next drag.
                startTranslationY = binding.sectionLayoutOne?.translationY ?: 0f
                binding.root.isEnabled = true
                // The listeners removed at the start are attached again, wrapping touchHandler so
                // drags on the open panel reach it; the rows also receive onClick.
                binding.sectionLayoutThree.setOnTouchListener(FrameTouchListener(touchHandler))
                binding.sectionLayoutTwo.setOnTouchListener(FrameTouchListener(touchHandler))
                binding.iconImageThree.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutTen.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutThirteen.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutOne.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutFour.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutFive.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutEight.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                binding.rowLayoutNine.setOnTouchListener(
                    FrameTouchListener(
                        onClick,
                        touchHandler,
                        false
                    )
                )
                // The buttons disabled at the start are enabled again, and touchEnabled follows
                // 150 ms later through restoreRunnable.
                binding.sectionLayoutFour.isEnabled = true
                binding.rowLayoutSixteen.isEnabled = true
                binding.rowLayoutFifteen.isEnabled = true
                binding.rowLayoutFourteen.isEnabled = true
                binding.sectionLayoutSix.isEnabled = true
                binding.rowLayoutSeventeen.isEnabled = true
                binding.iconImageTen.isEnabled = true
                binding.iconImageOne.isEnabled = true
                handler.postDelayed(restoreRunnable, 150L)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    /**
     * Per-frame layout for openPanel. Panel alpha uses the same 1 - 1.3 × y / maxOffset curve as
     * hiding, clamped at 0. While state is still STATE_CLOSED, the card and four views move down
     * by the distance the panel has risen, initial - y: from a panel start of 750, at y 250 they
     * sit at 500. The card fades as 1 - (maxOffset - y) / cardHeight only while the panel is
     * within one card height of maxOffset.
     */
    private fun onOpenPanelUpdate(binding: TruckAroundBinding, initialTranslationY: Float, animation: ValueAnimator) {
        val currentTranslationY = animation.animatedValue as Float
        val translationDifference = Math.abs(lastAnimatedValue - currentTranslationY)
        if (translationDifference > 0) {
            lastAnimatedValue = currentTranslationY
            val alpha = if (1f - 1.3f * currentTranslationY / maxOffset < 0) 0f else 1f - 1.3f * currentTranslationY / maxOffset
            binding.sectionLayoutOne.alpha = alpha
            binding.listDivider.alpha = alpha * 0.3f

            if (maxOffset - currentTranslationY < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                val cardAlpha =
                    1f - (maxOffset - currentTranslationY) / AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
                // When re-opening an already open panel, the card stays where it is and only the
                // panel moves and fades.
                if (state == STATE_CLOSED) {
                    mainBinding.cardLayout.alpha = cardAlpha
                    binding.sectionLayoutFour.alpha = cardAlpha
                    binding.rowLayoutSixteen.alpha = cardAlpha
                    binding.rowLayoutFifteen.alpha = cardAlpha
                    binding.iconImageOne.alpha = cardAlpha
                    binding.sectionLayoutSix.alpha = cardAlpha
                    binding.rowLayoutSeventeen.alpha = cardAlpha
                    binding.iconImageTen.alpha = cardAlpha
                    binding.iconImageOne.alpha = cardAlpha
                }
            }
            binding.sectionLayoutOne.translationY = currentTranslationY
            if (state == STATE_CLOSED) {
                mainBinding.cardLayout.translationY = initialTranslationY - currentTranslationY
                binding.sectionLayoutSix.translationY = initialTranslationY - currentTranslationY
                binding.rowLayoutSeventeen.translationY = initialTranslationY - currentTranslationY
                binding.iconImageTen.translationY = initialTranslationY - currentTranslationY
                binding.iconImageOne.translationY = initialTranslationY - currentTranslationY
            }
        }
    }

    /**
     * The alphas move from their values at the start by the cumulative fraction
     * (initial - current) / initial. They are clamped to 0 for the panel and 1 for the card. If
     * initialTranslationY is 0 the animator runs 0→0, the difference check never passes, and the
     * divisions are never reached.
     */
    private fun onClosePanelUpdate(binding: TruckAroundBinding, initialTranslationY: Float, startAlpha: Float, startCardAlpha: Float, animation: ValueAnimator) {
        val currentTranslationY = animation.animatedValue as Float
        val translationDifference = Math.abs(lastAnimatedValue - currentTranslationY)
        if (translationDifference > 0) {
            lastAnimatedValue = currentTranslationY
            val alpha = startAlpha - (initialTranslationY - currentTranslationY) / initialTranslationY
            val secondaryAlpha = startCardAlpha + (initialTranslationY - currentTranslationY) / initialTranslationY
            val clampedAlpha = if (alpha < 0) 0f else alpha
            val clampedSecondaryAlpha = if (secondaryAlpha > 1) 1f else secondaryAlpha
            binding.sectionLayoutOne.alpha = clampedAlpha
            binding.listDivider.alpha = clampedAlpha * 0.3f
            mainBinding.cardLayout.alpha = clampedSecondaryAlpha
            binding.sectionLayoutFour.alpha = clampedSecondaryAlpha
            binding.rowLayoutSixteen.alpha = clampedSecondaryAlpha
            binding.rowLayoutFifteen.alpha = clampedSecondaryAlpha
            binding.iconImageOne.alpha = clampedSecondaryAlpha
            binding.sectionLayoutSix.alpha = clampedSecondaryAlpha
            binding.rowLayoutSeventeen.alpha = clampedSecondaryAlpha
            binding.iconImageTen.alpha = clampedSecondaryAlpha
            binding.iconImageOne.alpha = clampedSecondaryAlpha

            // The panel stays one maxOffset below the card: with maxOffset 1000 and the card at
            // -60 the panel sits at 940, and it reaches 1000 as the card reaches 0.
            binding.sectionLayoutOne.translationY = maxOffset + currentTranslationY
            mainBinding.cardLayout.translationY = currentTranslationY
            binding.sectionLayoutSix.translationY = currentTranslationY
            binding.rowLayoutSeventeen.translationY = currentTranslationY
            binding.iconImageTen.translationY = currentTranslationY
            binding.iconImageOne.translationY = currentTranslationY
        }
    }

    /**
     * Set on the card pager whenever the panel closes. It turns an upward drag on the card into a
     * reveal of the panel and leaves horizontal swipes to the pager. The press parks the
     * transparent panel just above the card, moves lock the gesture to one axis and push card and
     * panel up together, and the release either opens the panel or sends the card back with
     * closePanel.
     */
    var touchListener: View.OnTouchListener = object : View.OnTouchListener
    {
        // Set when the last vertical move actually pulled the card above its rest position; a
        // release without it resets the layout without animating.
        var touchMoved = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (animator != null) { // hidePanel() 이나 openPanel() 이나 closePanel() 이 animation 수행되는 도중에 touch DOWN, MOVE 등을 방지
                // During an animation the event is consumed, so the pager does not react to it
                // either.
                if (animator!!.isRunning) return true
                if (animator!!.isStarted) return true
            }
            // Created on demand because every UP or CANCEL recycles and nulls it.
            if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
            try {
                velocityTracker?.addMovement(event)
                val binding = chapterTruckAroundBinding
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        invokeHideCallback()
                        prevLayout = null
                        nextLayout = null
                        // Pages are found by the tag CardViewPosition plus their pager index. The
                        // previous and next pages are looked up so they can be hidden while the
                        // card rises; a neighbour that is not found, as at either end of the
                        // pager, stays null.
                        if (mainBinding.viewPager2 != null && mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + mainBinding.viewPager2.currentItem) != null) {
                            val currentView = mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + mainBinding.viewPager2.currentItem)
                            // The casts expect each tagged page to be a LinearLayout whose second
                            // child is a RelativeLayout; any other layout throws
                            // ClassCastException, which the catch below logs before handing the
                            // event to the view.
                            currentLayout = (currentView as LinearLayout).getChildAt(1) as RelativeLayout
                        }
                        if (mainBinding.viewPager2 != null && mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + (mainBinding.viewPager2.currentItem - 1)) != null) {
                            val prevView = mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + (mainBinding.viewPager2.currentItem - 1))
                            prevLayout = (prevView as LinearLayout).getChildAt(1) as RelativeLayout
                        }
                        if (mainBinding.viewPager2 != null && mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + (mainBinding.viewPager2.currentItem + 1)) != null) {
                            val nextView = mainBinding.viewPager2.findViewWithTag<View?>("CardViewPosition" + (mainBinding.viewPager2.currentItem + 1))
                            nextLayout = (nextView as LinearLayout).getChildAt(1) as RelativeLayout
                        }
                        if (animator != null) animator?.cancel()
                        downX = event.rawX
                        downY = event.rawY
                        binding.sectionLayoutOne.alpha = 0f
                        // The panel is placed, still invisible, just above the card and the
                        // navigation bar: with maxOffset 1000, card height 200 and a 50 px
                        // navigation bar it sits at 750, ready to fade in as the card is pushed
                        // up.
                        binding.sectionLayoutOne.translationY =
                            maxOffset - (AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height) + ScreenInfo.getInstance().getNavigationBarHeight())
                        binding.listDivider.alpha = 0f
                        startTranslationY = binding.sectionLayoutOne.translationY
                        cardStartTranslationY = mainBinding.cardLayout.translationY
                        lastDragDistance = startTranslationY
                        flinging = false
                        verticalDragging = false
                        horizontalDragging = false
                        panelAlpha = 0f
                        secondaryAlpha = 0f
                        touchMoved = false
                        velocity = 0f
                        // The card buttons stay disabled for the gesture and are enabled again by
                        // the release branches or an animation end.
                        binding.sectionLayoutFour.isEnabled = false
                        binding.rowLayoutSixteen.isEnabled = false
                        binding.rowLayoutFifteen.isEnabled = false
                        binding.iconImageOne.isEnabled = false
                        binding.sectionLayoutSix.isEnabled = false
                        binding.rowLayoutSeventeen.isEnabled = false
                        binding.iconImageTen.isEnabled = false
                        binding.iconImageOne.isEnabled = false
                        binding.sectionLayoutOne.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_MOVE -> {
                        deltaX = downX - event.rawX
                        dragDistance = downY - event.rawY
                        // Takes the undecided or horizontal path while no vertical lock is set and
                        // the vertical move is within threshold, or once a horizontal lock exists;
                        // a vertical move past threshold goes to the else branch and locks
                        // vertical.
                        if (!verticalDragging && (!(Math.abs(dragDistance) > threshold) || horizontalDragging)) {
                            if (horizontalDragging || Math.abs(deltaX) > threshold && !verticalDragging) {
                                binding.sectionLayoutOne.translationY = maxOffset
                                horizontalDragging = true
                                // Returning false hands the swipe to the pager's own touch
                                // handling, with the panel kept out of view at maxOffset.
                                return false
                            }
                            // Still inside the dead zone on both axes: the start position is
                            // refreshed and nothing moves.
                            startTranslationY = binding.sectionLayoutOne.translationY
                            verticalDragging = false
                            horizontalDragging = false
                        } else {
                            // The card follows the finger less the dead zone: from a card start of
                            // 0, a 100 px upward drag with threshold 30 gives -70. Only a negative
                            // result, the card above its rest position, moves anything.
                            cardOffset = cardStartTranslationY - dragDistance + threshold
                            if (cardOffset < 0) {
                                if (Math.abs(lastDragDistance - cardOffset) > 2.0f) {
                                    lastDragDistance = cardOffset
                                    velocityTracker?.computeCurrentVelocity(1)
                                    velocity = velocityTracker!!.yVelocity
                                    // A y velocity below -3.5 px/ms means a fast upward movement
                                    // and marks a fling.
                                    if (velocity < -3.5) flinging = true
                                    // The neighbouring pages are hidden so they do not show beside
                                    // the rising card.
                                    if (nextLayout != null) nextLayout?.visibility = View.GONE
                                    if (prevLayout != null) prevLayout?.visibility = View.GONE
                                    // The panel offset comes from the press position: from 750, a
                                    // 100 px drag gives 750 - 100 + 30 = 680, clamped at 0, and an
                                    // alpha of 1 - 680 / 1000 = 0.32.
                                    slideOffset = startTranslationY - dragDistance + threshold
                                    if (slideOffset < 0) slideOffset = 0f
                                    panelAlpha = 1 - slideOffset / maxOffset
                                    if (panelAlpha > 1) panelAlpha = 1f
                                    binding.sectionLayoutOne.translationY = slideOffset
                                    binding.sectionLayoutOne.alpha = panelAlpha
                                    binding.listDivider.alpha = panelAlpha * 0.3f
                                    mainBinding.cardLayout.translationY = cardOffset
                                    binding.sectionLayoutSix.translationY = cardOffset
                                    binding.rowLayoutSeventeen.translationY = cardOffset
                                    binding.iconImageTen.translationY = cardOffset
                                    binding.iconImageOne.translationY = cardOffset
                                    // Card opacity falls linearly with the drag distance and
                                    // reaches 0 once the drag equals the
                                    // cardview_animation_alpha_pivot dimension.
                                    secondaryAlpha =
                                        1 - dragDistance / AtlanSmart.getDimensionRes(R.dimen.cardview_animation_alpha_pivot)
                                    if (secondaryAlpha < 0) secondaryAlpha = 0f
                                    mainBinding.cardLayout.alpha = secondaryAlpha
                                    binding.sectionLayoutFour.alpha = secondaryAlpha
                                    binding.rowLayoutSixteen.alpha = secondaryAlpha
                                    binding.rowLayoutFifteen.alpha = secondaryAlpha
                                    binding.iconImageOne.alpha = secondaryAlpha
                                    binding.sectionLayoutSix.alpha = secondaryAlpha
                                    binding.rowLayoutSeventeen.alpha = secondaryAlpha
                                    binding.iconImageTen.alpha = secondaryAlpha
                                    binding.iconImageOne.alpha = secondaryAlpha
                                }
                                touchMoved = true
                            } else {
                                // A downward move, or an upward one still inside the dead zone,
                                // restores the card and the hidden panel to their press positions;
                                // touchMoved false makes the release skip the animation.
                                touchMoved = false
                                binding.sectionLayoutOne.translationY = startTranslationY
                                binding.sectionLayoutOne.alpha = 0f
                                binding.listDivider.alpha = 0f
                                mainBinding.cardLayout.translationY = cardStartTranslationY
                                binding.sectionLayoutSix.translationY = cardStartTranslationY
                                binding.rowLayoutSeventeen.translationY = cardStartTranslationY
                                binding.iconImageTen.translationY = cardStartTranslationY
                                binding.iconImageOne.translationY = cardStartTranslationY
                                mainBinding.cardLayout.alpha = 1f
                                binding.sectionLayoutFour.alpha = 1f
                                binding.rowLayoutSixteen.alpha = 1f
                                binding.rowLayoutFifteen.alpha = 1f
                                binding.iconImageOne.alpha = 1f
                                binding.sectionLayoutSix.alpha = 1f
                                binding.rowLayoutSeventeen.alpha = 1f
                                binding.iconImageTen.alpha = 1f
                                binding.iconImageOne.alpha = 1f
                            }
                            // Locks the gesture vertical for the rest of this touch.
                            verticalDragging = true
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        invokeHideCallback()
                        // touchEnabled comes back 150 ms after the finger lifts, even when no
                        // animation is started.
                        handler.postDelayed(restoreRunnable, 150L)
                        if (verticalDragging) {
                            if (touchMoved) {
                                // Opens on an upward fling or a drag longer than slop; otherwise
                                // closePanel brings the card back. With slop 100, a slow 150 px
                                // drag opens and a slow 80 px drag closes.
                                if ((flinging && dragDistance > 0) || slop < Math.abs(dragDistance)) openPanel() else closePanel()
                            } else {
                                // A vertical gesture that never pulled the card up: everything is
                                // put back without animation, the neighbours are shown, and the
                                // panel ends parked at maxOffset.
                                binding.sectionLayoutOne.alpha = 0f
                                binding.sectionLayoutOne.translationY = 0f
                                binding.listDivider.alpha = 0f
                                mainBinding.cardLayout.translationY = 0f
                                binding.sectionLayoutSix.translationY = 0f
                                binding.rowLayoutSeventeen.translationY = 0f
                                binding.iconImageOne.translationY = 0f
                                mainBinding.cardLayout.alpha = 1f
                                binding.sectionLayoutFour.alpha = 1f
                                binding.rowLayoutSixteen.alpha = 1f
                                binding.rowLayoutFifteen.alpha = 1f
                                binding.iconImageOne.alpha = 1f
                                binding.sectionLayoutSix.alpha = 1f
                                binding.rowLayoutSeventeen.alpha = 1f
                                binding.iconImageTen.alpha = 1f
                                binding.iconImageOne.alpha = 1f
                                if (prevLayout != null) prevLayout?.visibility = View.VISIBLE
                                if (nextLayout != null) nextLayout?.visibility = View.VISIBLE
                                binding.sectionLayoutOne.translationY = maxOffset
                                binding.sectionLayoutFour.isEnabled = true
                                binding.rowLayoutSixteen.isEnabled = true
                                binding.rowLayoutFifteen.isEnabled = true
                                binding.iconImageOne.isEnabled = true
                                binding.sectionLayoutSix.isEnabled = true
                                binding.rowLayoutSeventeen.isEnabled = true
                                binding.iconImageTen.isEnabled = true
                                binding.iconImageOne.isEnabled = true
                            }
                        } else if (horizontalDragging) {
                            binding.sectionLayoutOne.translationY = maxOffset
                            binding.sectionLayoutFour.isEnabled = true
                            binding.rowLayoutSixteen.isEnabled = true
                            binding.rowLayoutFifteen.isEnabled = true
                            binding.iconImageOne.isEnabled = true
                            binding.sectionLayoutSix.isEnabled = true
                            binding.rowLayoutSeventeen.isEnabled = true
                            binding.iconImageTen.isEnabled = true
                            binding.iconImageOne.isEnabled = true
                        } else {
                            binding.sectionLayoutOne.translationY = maxOffset
                            binding.sectionLayoutFour.isEnabled = true
                            binding.rowLayoutSixteen.isEnabled = true
                            binding.rowLayoutFifteen.isEnabled = true
                            binding.iconImageOne.isEnabled = true
                            binding.sectionLayoutSix.isEnabled = true
                            binding.rowLayoutSeventeen.isEnabled = true
                            binding.iconImageTen.isEnabled = true
                            binding.iconImageOne.isEnabled = true
                        }
                        if (velocityTracker != null) {
                            velocityTracker?.recycle()
                            velocityTracker = null
                        }
                        // Returning false on release lets the pager see the release too.
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                DebugLog.logTagged("truckaround", "Exception: $e")
                // A failure inside the handler is logged, and the event falls back to the view's
                // default touch handling.
                return v.onTouchEvent(event)
            }

        }
    }

    //[카드 뷰 드래그 기능]
    var touchHandler: FrameTouchListener.TouchDispatchListener = FrameTouchListener.TouchDispatchListener { v, event ->
        if (animator != null) {
//         hidePanel() 이나 openPanel() 이나 closePanel() 이 animation 수행되는 도중에 touch DOWN, MOVE 등을 방지
            if (animator!!.isRunning) return@TouchDispatchListener true
            if (animator!!.isStarted) return@TouchDispatchListener true
        }
        // From here touchHandler handles drags on the open panel's header and rows, delivered
        // through FrameTouchListener. A downward drag past the dead zone slides the panel toward
        // maxOffset while the card rises and fades in, and the release hides the panel or snaps it
        // back open. Every path, the animation guard and the exception catch included, reports the
        // event as handled by returning true.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        try {
            val binding = chapterTruckAroundBinding
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    invokeHideCallback()
                    if (animator != null) animator?.cancel()
                    downY = event.rawY
                    // This is the panel's position at the press, 0 when it is fully open.
                    startTranslationY = binding.sectionLayoutOne.translationY
                    lastDragDistance = startTranslationY
                    flinging = false
                    panelDragged = false
                    velocity = 0f
                    binding.iconImageTen.isEnabled = false
                    binding.iconImageOne.isEnabled = false
                    binding.sectionLayoutFour.isEnabled = false
                    binding.sectionLayoutSix.isEnabled = false
                    binding.rowLayoutSeventeen.isEnabled = false
                    binding.rowLayoutSixteen.isEnabled = false
                    binding.rowLayoutFifteen.isEnabled = false
                    binding.rowLayoutFourteen.isEnabled = false
                }
                MotionEvent.ACTION_MOVE -> {
                    dragDistance = (downY - event.rawY)
                    // dragDistance is negative for a downward move, so this tests for a downward
                    // move of more than 30 px.
                    if (threshold < -dragDistance) {
                        // From an open panel at 0, a 200 px downward drag gives 0 + 200 - 30 =
                        // 170. With maxOffset 1000 the panel alpha is 1 - 1.3 × 170 / 1000 ≈ 0.78
                        // and the card sits at 1000 - 170 = 830.
                        slideOffset = (startTranslationY - dragDistance - threshold)
                        if (slideOffset > 0f) {
                            if (Math.abs(lastDragDistance - slideOffset) > 2f) {
                                lastDragDistance = slideOffset
                                velocityTracker?.computeCurrentVelocity(1)
                                velocity = velocityTracker!!.yVelocity
                                // A downward speed above 3.5 px/ms marks a fling toward hiding.
                                if (velocity > 3.5) flinging = true
                                panelAlpha = 1 - (slideOffset * 1.3).toFloat() / maxOffset
                                if (panelAlpha < 0) panelAlpha = 0f
                                binding.sectionLayoutOne.translationY = slideOffset
                                binding.sectionLayoutOne.alpha =
                                    panelAlpha
                                binding.listDivider.alpha = panelAlpha * 0.3f
                                // The card starts to fade in only during the last card height of
                                // the panel's travel.
                                if (maxOffset - slideOffset < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                                    secondaryAlpha = 1 - (maxOffset - slideOffset) /
                                        AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
                                    mainBinding.cardLayout.alpha = secondaryAlpha
                                    binding.sectionLayoutFour.alpha = secondaryAlpha
                                    binding.rowLayoutSixteen.alpha = secondaryAlpha
                                    binding.rowLayoutFifteen.alpha = secondaryAlpha
                                    binding.iconImageOne.alpha = secondaryAlpha
                                    binding.sectionLayoutSix.alpha = secondaryAlpha
                                    binding.rowLayoutSeventeen.alpha = secondaryAlpha
                                    binding.iconImageTen.alpha = secondaryAlpha
                                    binding.iconImageOne.alpha = secondaryAlpha
                                }
                                mainBinding.cardLayout.translationY = maxOffset - slideOffset
                                binding.sectionLayoutSix.translationY = maxOffset - slideOffset
                                binding.rowLayoutSeventeen.translationY = maxOffset - slideOffset
                                binding.iconImageTen.translationY = maxOffset - slideOffset
                                binding.iconImageOne.translationY = maxOffset - slideOffset
                            }
                        } else {
                            // An offset at or below 0 pins the open layout: the panel fully shown
                            // at 0 and the card pushed to maxOffset and transparent.
                            flinging = false
                            binding.sectionLayoutOne.translationY = 0f
                            mainBinding.cardLayout.translationY = maxOffset
                            binding.sectionLayoutSix.translationY = maxOffset
                            binding.rowLayoutSeventeen.translationY = maxOffset
                            binding.iconImageTen.translationY = maxOffset
                            binding.iconImageOne.translationY = maxOffset
                            binding.sectionLayoutOne.alpha = 1f
                            binding.listDivider.alpha = 0.3f
                            mainBinding.cardLayout.alpha = 0f
                            binding.sectionLayoutSix.alpha = 0f
                            binding.rowLayoutSeventeen.alpha = 0f
                            binding.iconImageTen.alpha = 0f
                            binding.iconImageOne.alpha = 0f
                        }
                        panelDragged = true
                    } else {
                        // Within the dead zone, or moving up, the open layout is held in place and
                        // panelDragged stays unset.
                        binding.sectionLayoutOne.translationY = 0f
                        mainBinding.cardLayout.translationY = maxOffset
                        binding.sectionLayoutSix.translationY = maxOffset
                        binding.rowLayoutSeventeen.translationY = maxOffset
                        binding.iconImageTen.translationY = maxOffset
                        binding.iconImageOne.translationY = maxOffset
                        binding.sectionLayoutOne.alpha = 1f
                        binding.listDivider.alpha = 0.3f
                        mainBinding.cardLayout.alpha = 0f
                        binding.sectionLayoutSix.alpha = 0f
                        binding.rowLayoutSeventeen.alpha = 0f
                        binding.iconImageTen.alpha = 0f
                        binding.iconImageOne.alpha = 0f
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    invokeHideCallback()
                    if (panelDragged) {
                        // Hides on a downward fling, or when the panel was dragged lower than the
                        // truckservice_btns_height dimension and by at least slop. Otherwise
                        // openPanel snaps it back, and because state is open only the panel moves.
                        if ((flinging && dragDistance < 0) ||
                            ((AtlanSmart.appContext.resources.getDimension(R.dimen.truckservice_btns_height) - binding.sectionLayoutOne.translationY < 0f) && (slop <= Math.abs(
                                dragDistance
                            )))
                        ) hidePanel() else openPanel()
                    } else {
                        // A touch that never got past the dead zone only re-enables the buttons.
                        binding.sectionLayoutFour.isEnabled = true
                        binding.rowLayoutSixteen.isEnabled = true
                        binding.rowLayoutFifteen.isEnabled = true
                        binding.iconImageOne.isEnabled = true
                        binding.sectionLayoutSix.isEnabled = true
                        binding.rowLayoutSeventeen.isEnabled = true
                        binding.iconImageTen.isEnabled = true
                        binding.iconImageOne.isEnabled = true
                    }
                    if (velocityTracker != null) {
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                }
            }
            true
        } catch (e: java.lang.Exception) {
            DebugLog.logTagged("truckaround", "Exception")
            true
        }
    }

    //[LIST SCROLL 상하 드래그 처리]
    @SuppressLint("ClickableViewAccessibility")
    var cardTouchListener: View.OnTouchListener = View.OnTouchListener { view: View?, event: MotionEvent ->
        if (animator != null) {
//         hidePanel() 이나 openPanel() 이나 closePanel() 이 animation 수행되는 도중에 touch DOWN, MOVE 등을 방지
            if ((animator!!).isRunning) return@OnTouchListener true
            if ((animator!!).isStarted) return@OnTouchListener true
        }
        // From here cardTouchListener handles the list inside the open panel. While the list can
        // still scroll, events go to it, and once it is at its top a further downward drag moves
        // the whole panel, with the same math as touchHandler. It consumes an event during an
        // animation and on moves that drag the panel; otherwise it returns false so the list
        // handles it.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        try {
            val binding = chapterTruckAroundBinding
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    invokeHideCallback()
                    if (animator != null) animator?.cancel()
                    startTranslationY = binding.sectionLayoutOne.translationY
                    lastDragDistance = startTranslationY
                    panelDragged = false
                    downY = event.rawY
                    velocity = 0f
                    flinging = false
                    binding.sectionLayoutFour.isEnabled = false
                    binding.rowLayoutSixteen.isEnabled = false
                    binding.rowLayoutFifteen.isEnabled = false
                    binding.iconImageOne.isEnabled = false
                    binding.sectionLayoutSix.isEnabled = false
                    binding.rowLayoutSeventeen.isEnabled = false
                    binding.iconImageOne.isEnabled = false
                    binding.iconImageTen.isEnabled = false
                    binding.iconImageOne.isEnabled = false
                    // Returning false on press leaves the list free to start its own scroll; the
                    // panel takes over only in a later move.
                    return@OnTouchListener false
                }
                MotionEvent.ACTION_MOVE -> {
                    // A list whose first row is not exactly at the top can still scroll, so the
                    // event goes to the list. downY moves with the finger, so a panel drag
                    // measured later starts from the point where the list reached its top.
                    if (binding.itemListView.getChildAt(0) != null) {
                        val view: View = binding.itemListView.getChildAt(0)
                        val top: Int = view.top
                        val firstVisiblePosition = binding.itemListView
                            .firstVisiblePosition

                        // 리스트가 맨 위가 아니면 패널을 움직이지 않음
                        if (top != 0 || firstVisiblePosition != 0) {
                            flinging = false
                            downY = event.rawY
                            return@OnTouchListener false
                        }
                    }
                    dragDistance = downY - event.rawY
                    // An upward move, or one inside the dead zone, while the panel is fully open
                    // leaves the panel alone: the open layout is reasserted and the list receives
                    // the event.
                    if (!(threshold < -dragDistance) && binding.sectionLayoutOne.translationY == 0f) {
                        flinging = false
                        binding.sectionLayoutOne.translationY = 0f
                        mainBinding.cardLayout.translationY = maxOffset
                        binding.sectionLayoutSix.translationY = maxOffset
                        binding.rowLayoutSeventeen.translationY = maxOffset
                        binding.iconImageOne.translationY = maxOffset
                        binding.iconImageTen.translationY = maxOffset
                        binding.sectionLayoutOne.alpha = 1f
                        binding.listDivider.alpha = 0.3f
                        mainBinding.cardLayout.alpha = 0f
                        binding.sectionLayoutFour.alpha = 0f
                        binding.rowLayoutSixteen.alpha = 0f
                        binding.rowLayoutFifteen.alpha = 0f
                        binding.iconImageOne.alpha = 0f
                        binding.sectionLayoutSix.alpha = 0f
                        binding.rowLayoutSeventeen.alpha = 0f
                        binding.iconImageOne.alpha = 0f
                        binding.iconImageTen.alpha = 0f
                        return@OnTouchListener false
                    }
                    // The offset math is the same as in touchHandler, except that 0 is accepted
                    // here: a panel at 0 dragged 200 px down sits at 170.
                    slideOffset = (startTranslationY - dragDistance - threshold)
                    if (slideOffset >= 0f) {
                        if (Math.abs(lastDragDistance - slideOffset) > 2.0f) {
                            velocityTracker?.computeCurrentVelocity(1)
                            velocity = velocityTracker!!.yVelocity
                            if (velocity > 3.5) flinging = true
                            // A pending restoreRunnable is cancelled and touchEnabled cleared, so
                            // isIdle reports busy for the whole panel drag; the release posts
                            // restoreRunnable again.
                            handler.removeCallbacks(restoreRunnable)
                            touchEnabled = false
                            panelAlpha = 1 - (slideOffset * 1.3).toFloat() / maxOffset
                            if (panelAlpha < 0) panelAlpha = 0f
                            binding.sectionLayoutOne.alpha =
                                panelAlpha
                            binding.sectionLayoutOne.translationY = slideOffset
                            binding.listDivider.alpha = panelAlpha * 0.3f
                            if (maxOffset - slideOffset < AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)) {
                                secondaryAlpha = 1 - (maxOffset - slideOffset) /
                                    AtlanSmart.getDimensionRes(R.dimen.truckservice_cardview_height)
                                mainBinding.cardLayout.alpha = secondaryAlpha
                                binding.sectionLayoutFour.alpha = secondaryAlpha
                                binding.rowLayoutSixteen.alpha = secondaryAlpha
                                binding.rowLayoutFifteen.alpha = secondaryAlpha
                                binding.iconImageOne.alpha = secondaryAlpha
                                binding.sectionLayoutSix.alpha = secondaryAlpha
                                binding.rowLayoutSeventeen.alpha = secondaryAlpha
                                binding.iconImageOne.alpha = secondaryAlpha
                                binding.iconImageTen.alpha = secondaryAlpha
                            }
                            mainBinding.cardLayout.translationY = maxOffset - slideOffset
                            binding.sectionLayoutSix.translationY = maxOffset - slideOffset
                            binding.rowLayoutSeventeen.translationY = maxOffset - slideOffset
                            binding.iconImageOne.translationY = maxOffset - slideOffset
                            binding.iconImageTen.translationY = maxOffset - slideOffset
                            lastDragDistance = slideOffset
                        }
                    } else {
                        flinging = false
                        binding.sectionLayoutOne.translationY = 0f
                        mainBinding.cardLayout.translationY = maxOffset
                        binding.sectionLayoutSix.translationY = maxOffset
                        binding.rowLayoutSeventeen.translationY = maxOffset
                        binding.iconImageOne.translationY = maxOffset
                        binding.iconImageTen.translationY = maxOffset
                        binding.sectionLayoutOne.alpha = 1f
                        binding.listDivider.alpha = 0.3f
                        mainBinding.cardLayout.alpha = 0f
                        binding.sectionLayoutFour.alpha = 0f
                        binding.rowLayoutSixteen.alpha = 0f
                        binding.rowLayoutFifteen.alpha = 0f
                        binding.iconImageOne.alpha = 0f
                        binding.sectionLayoutSix.alpha = 0f
                        binding.rowLayoutSeventeen.alpha = 0f
                        binding.iconImageOne.alpha = 0f
                        binding.iconImageTen.alpha = 0f
                    }
                    // Marks the gesture as a panel drag; from here the list no longer receives
                    // moves, because the listener returns true.
                    panelDragged = true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    invokeHideCallback()
                    handler.postDelayed(restoreRunnable, 150L)
                    // A release with the panel back at exactly 0 counts as no drag and only
                    // re-enables the buttons.
                    if (panelDragged && binding.sectionLayoutOne.translationY != 0f) {
                        // Hides on a downward fling, or when the panel sits lower than the
                        // surrounding_search_height dimension and the drag reached slop; otherwise
                        // openPanel snaps the panel back up.
                        if ((flinging && dragDistance < 0) ||
                            ((mContext.resources.getDimension(R.dimen.surrounding_search_height) - binding.sectionLayoutOne.translationY < 0f) && (slop <= Math.abs(
                                dragDistance
                            )))
                        ) hidePanel() else openPanel()
                    } else {
                        binding.sectionLayoutFour.isEnabled = true
                        binding.rowLayoutSixteen.isEnabled = true
                        binding.rowLayoutFifteen.isEnabled = true
                        binding.iconImageOne.isEnabled = true
                        binding.sectionLayoutSix.isEnabled = true
                        binding.rowLayoutSeventeen.isEnabled = true
                        binding.iconImageOne.isEnabled = true
                        binding.iconImageTen.isEnabled = true
                    }
                    if (velocityTracker != null) {
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                    // Returning false lets the list finish its own handling of the release.
                    return@OnTouchListener false
                }
            }
            true
        } catch (e: java.lang.Exception) {
            DebugLog.logTagged("truckaround", "Exception")
            // On an exception the event falls back to the view's default handling, or is reported
            // as unhandled when there is no view.
            view?.onTouchEvent(event) ?: false
        }
    }

    /**
     * Called with STATE_CLOSED or STATE_OPEN once a panel animation ends.
     */
    interface OnStateChangeListener {
        fun onStateChanged(state: Int)
    }

    /**
     * The two values held by state; a new panel starts in STATE_CLOSED.
     */
    companion object Companion {
        const val STATE_CLOSED = 0
        const val STATE_OPEN = 1
    }
}
