/*
 * Provides an overlay panel that opens and closes with animations and hides itself five seconds
 * after the last touch. Construction attaches the inflated binding and gets a SkyViewModel from a
 * ViewModelProvider owned by the application context. It then wires the listeners and seeds the
 * style, view mode and traffic-line state from SkyViewManager, AppState and a shared preference.
 * show arms the auto-hide, each touch-down on the inner parts re-arms it through scheduleAutoHide,
 * and hide or release cancel it. Every post and removal uses the one runnable field.
 */
package kr.cyretro.atlantruck.skyview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.SkyViewBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.viewmodel.SkyViewModel
import kr.cyretro.atlantruck.viewmodel.viewModelFactory

class SkyView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {
    private val mgrConfig = MgrConfig.getInstance()
    private val appState = AppState.getInstance()

    /**
     * Inflated without a parent, so the root is attached by addView in init.
     */
    private var binding: SkyViewBinding = SkyViewBinding.inflate(LayoutInflater.from(context))
    private lateinit var animShow: Animation
    private lateinit var animHide: Animation

    /**
     * removeCallbacks matches this exact instance, so it is created once and never replaced.
     */
    private lateinit var runnable: Runnable

    init {
        addView(binding.root)

        binding.skyViewModel = ViewModelProvider(
            (AtlanSmart.appContext as AtlanSmart), viewModelFactory.getInstance(
                (AtlanSmart.appContext as AtlanSmart).getApplication()
            )
        )
            .get<SkyViewModel>(SkyViewModel::class.java)

        setupListeners()

        // Style 2 needs both the overlay enabled and the sky view active. Otherwise style 1 is
        // used.
        if ((SkyViewManager.getInstance().isOverlayEnabled
                    and SkyViewManager.getInstance().isSkyViewActive)
        ) {
            binding.skyViewModel!!.selectStyle.set(2)
        } else {
            binding.skyViewModel!!.selectStyle.set(1)
        }

        if (appState.isPrimaryViewMode) binding.skyViewModel!!.selectViewMode.set(0)
        else binding.skyViewModel!!.selectViewMode.set(1)

        // A stored state of 2 or more turns the traffic line on with value 2. A missing key reads
        // as 0 and turns it off.
        if (AtlanSmart.sharedPrefs
                .getInt(TPEG_CTT_STATE_SHARED_PREF, 0) >= TPEG_MOVE_SEQ_ON
        ) {
            mgrConfig.SetShowTpegLine(2)
            binding.skyViewModel!!.isCheckedTraffic.set(true)
        } else {
            mgrConfig.SetShowTpegLine(0)
            binding.skyViewModel!!.isCheckedTraffic.set(false)
        }

        // Called after isCheckedTraffic has its value, so it sees the state just set.
        binding.skyViewModel!!.chgTpegBtnRes()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Created here in init, so the runnable exists before show or any touch can schedule it.
        runnable = Runnable { this.hide() }

        animShow = AnimationUtils.loadAnimation(
            AtlanSmart.appContext,
            R.anim.recommend_popup_open
        )
        animShow.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Layout params are applied as the open animation starts. In portrait the
                // container is full width at the bottom with a dp60 bottom margin. Otherwise it is
                // dp360 wide at the bottom end with a dp4_5 right margin.
                if (appState.isPortrait) {
                    val rlp =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    rlp.addRule(ALIGN_PARENT_BOTTOM)
                    rlp.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp60)
                    binding.skyContainer.layoutParams = rlp
                } else {
                    val rlp = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelSize(
                            R.dimen.dp360
                        ), ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    rlp.addRule(ALIGN_PARENT_BOTTOM)
                    rlp.addRule(ALIGN_PARENT_END)
                    rlp.rightMargin = resources.getDimensionPixelSize(R.dimen.dp4_5)
                    binding.skyContainer.layoutParams = rlp
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        animHide = AnimationUtils.loadAnimation(
            AtlanSmart.appContext,
            R.anim.recommend_popup_close
        )

        // The root gets touches that no child consumed, such as those outside the container. Those
        // touches hide the panel, and returning false leaves the event unconsumed.
        binding.root.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            this.hide()
            false
        })

        // An empty click listener makes the container clickable, so taps on it are consumed and
        // never reach the root's hide listener.
        binding.skyContainer.setOnClickListener(OnClickListener { v: View? -> })

        // A touch-down on any of these parts only restarts the five-second timer. Returning false
        // lets the view's own handling go on.
        binding.skyTopLayout.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })

        binding.skyBottomLayout.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })

        binding.skyStatusText.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })

        binding.skyUnitText.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })

        binding.skyFrame.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })

        binding.skySwitch.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleAutoHide()
            false
        })
    }

    fun show() {
        // Shows first, then arms the auto-hide, so an idle panel closes after five seconds.
        binding.skyViewModel!!.visibleSetting.set(true)
        binding.skyContainer.startAnimation(animShow)
        scheduleAutoHide()
    }

    fun hide() {
        // Drops any queued hide so it cannot run the close animation again after this one.
        binding.skyContainer.removeCallbacks(runnable)
        binding.skyViewModel!!.visibleSetting.set(false)
        binding.skyContainer.startAnimation(animHide)
    }

    /**
     * Drops the pending auto-hide when the owning chapter lets go of the view.
     */
    fun release() {
        // Without this, a hide posted within the last five seconds can still run later.
        binding.skyContainer.removeCallbacks(runnable)
    }

    fun setViewModeVisible(isVisible: Boolean) {
        binding.skyViewModel!!.isVisibleViewMode.set(isVisible)
    }

    private fun scheduleAutoHide() {
        // Also records the touch in the shared BaseChapterActivity timestamp.
        BaseChapterActivity.lastInteractionTime = System.currentTimeMillis()
        binding.skyContainer.removeCallbacks(runnable)
        // The pending hide is removed first, so only one is ever queued and it fires 5000 ms after
        // the latest touch.
        binding.skyContainer.postDelayed(runnable, 5000L)
    }
}

/**
 * With the key's absent default of 0, the traffic line starts off.
 */
private const val TPEG_CTT_STATE_SHARED_PREF = "tpeg_ctt_state"
private const val TPEG_MOVE_SEQ_ON = 2
