/*
 * Draws the school-zone banner inside a parent view and redraws it from SchoolZone data on each
 * refresh call. attachTo must run first, because it creates the lateinit binding that every other
 * method uses and links the blink animation to the warning view's visibility. refresh first checks
 * whether the overlay may show at all. It then updates the overspeed blink and the throttled
 * alert, and fills the symbol and texts for event type 1 or 2. The resource pickers choose strings
 * and drawables from the limit speed and from AppState.isPortrait.
 */
package kr.cyretro.atlantruck.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.OverspeedSchoolzoneBinding
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.jni.SchoolZone
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.obclass.ObservableControlView
import navigation.AppNavigator

class SchoolZoneOverlay {
    private lateinit var binding: OverspeedSchoolzoneBinding
    private val schoolZone = SchoolZone.getInstance()
    private val appConfig = AppState.getInstance()
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Copied from schoolZone.limitSpeed by each refresh that passes the early return. It starts at
     * 0, which the blink and sound checks treat as no limit.
     */
    private var currentLimitSpeed: Int = 0

    /**
     * Loaded at construction, so AtlanSmart.appContext must already be set.
     */
    private val speedWarningAnim: Animation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.speed_warning_anim)
    /**
     * Set to construction time, so no alert can play in the first 3000 ms after the overlay is
     * created. After that it changes only when an alert actually plays.
     */
    private var lastSoundTime: Long = System.currentTimeMillis()

    /**
     * In portrait every limit maps to the same guide string, and only landscape picks a per-limit
     * text. A limit outside 10 to 60 in steps of 10, such as 0 or 70, falls to the generic
     * landscape string.
     */
    private fun getGuideStringRes(limitSpeed: Int): Int {
        return when (limitSpeed) {
            60 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_60
            50 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_50
            40 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_40
            30 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_30
            20 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_20
            10 -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land_10
            else -> if (appConfig.isPortrait) R.string.schoolzone_1_guide else R.string.schoolzone_guide_land
        }
    }

    /**
     * Unlike the guide picker, portrait also varies by limit here. A limit with no case, such as
     * 25, falls back to the driving_guide2 pair.
     */
    private fun getDrivingGuideRes(limitSpeed: Int): Int {
        return when (limitSpeed) {
            60 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_60 else R.string.schoolzone_driving_guide_60_land
            50 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_50 else R.string.schoolzone_driving_guide_50_land
            40 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_40 else R.string.schoolzone_driving_guide_40_land
            30 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_30 else R.string.schoolzone_driving_guide_30_land
            20 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_20 else R.string.schoolzone_driving_guide_20_land
            10 -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide_10 else R.string.schoolzone_driving_guide_10_land
            else -> if (appConfig.isPortrait) R.string.schoolzone_driving_guide2 else R.string.schoolzone_driving_guide2_land
        }
    }

    /**
     * Any limit other than 10, 20, 30, 40, 50 or 60 shows the exception symbol.
     */
    private fun setSymbolBackground(limitSpeed: Int) {
        binding.ivSymbol.setBackgroundResource(
            when (limitSpeed) {
                60 -> R.drawable.schoolzone_symbol_60
                50 -> R.drawable.schoolzone_symbol_50
                40 -> R.drawable.schoolzone_symbol_40
                30 -> R.drawable.schoolzone_symbol_30
                20 -> R.drawable.schoolzone_symbol_20
                10 -> R.drawable.schoolzone_symbol_10
                else -> R.drawable.schoolzone_symbol_exception
            }
        )
    }

    /**
     * Blinks only in event type 2 and only while strictly over a positive limit. With a limit of
     * 30, a speed of 35 starts the blink and 30 stops it. Checking animation first keeps repeated
     * refresh calls from restarting a blink that is already running.
     */
    private fun updateBlinkAnimation(nowSpeed: Int, limitSpeed: Int, situation: Int) {
        if (situation == 2 && nowSpeed > limitSpeed && limitSpeed > 0) {
            if (binding.overspeedWarning.animation == null) {
                binding.overspeedWarning.startAnimation(speedWarningAnim)
            }
        } else {
            if (binding.overspeedWarning.animation != null) {
                binding.overspeedWarning.clearAnimation()
            }
        }
    }

    private fun playWarningSound(nowSpeed: Int, limitSpeed: Int, situation: Int) {
        // 마지막 경고음 이후 3초(3000ms)가 지나지 않았으면 재생하지 않고 즉시 종료
        if (System.currentTimeMillis() - lastSoundTime < 3000) return

        if (situation == 2 && nowSpeed > limitSpeed && limitSpeed > 0) {
            // The four-byte buffer's backing array goes to the native call. Afterwards
            // byteBuffer.int reads those bytes from position 0 as little-endian.
            val byteBuffer = ByteBuffer.allocate(Integer.BYTES)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            byteBuffer.position(0)
            Natives.IsPlaySound(byteBuffer.array())

            // Any value other than 1 plays the alert. Only then is the throttle restarted, so a
            // call that plays nothing leaves the next refresh free to try again.
            if (byteBuffer.int != 1) {
                ServerConfig.getServiceManager().playAlert(4)
                // 음성을 재생한 '그 시점'의 시간을 기록합니다.
                lastSoundTime = System.currentTimeMillis()
            }
        }
    }

    fun attachTo(parent: ViewGroup) {
        // Inflated without a parent and added afterwards. Until this runs, refresh and the helpers
        // throw UninitializedPropertyAccessException on binding.
        binding = OverspeedSchoolzoneBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        parent.addView(binding.root)

        // While the blink runs the warning is visible, and it is hidden when the blink ends.
        // Calling attachTo again replaces this listener with one bound to the new binding.
        speedWarningAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.overspeedWarning.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation?) {
                binding.overspeedWarning.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Each call reads the current event type and limit and redraws from them, so it has to be
     * called repeatedly to follow the vehicle.
     */
    fun refresh() {
        val situation = schoolZone.eventype
        // Early Return Conditions
        if (mgrConfig._isAllRouteMenuOpen ||
            appConfig.navigationMode == 1 ||
            (AppNavigator.getInstance().getCurrentStateId() == 117 && appConfig.isRouteActive) ||
            (AppNavigator.getInstance().getCurrentStateId() == 104 && mgrConfig.m_bSafeCameraSVC) ||
            (mgrConfig.m_nMapModeViewType == 5) ||
            !MgrConfig.getInstance().isSchoolZoneEnableFlag ||
            !AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeOnOff", false)
        ) {
            // Any of the conditions above hides the whole overlay, stops the blink and skips the
            // alert. This includes the case where schoolZoneModeOnOff was never stored, because it
            // defaults to false.
            binding.root.visibility = View.GONE
            binding.overspeedWarning.clearAnimation()
            binding.overspeedWarning.visibility = View.GONE
            return
        }

        // Blink and sound are updated before the visibility branch, so the same speed check
        // applies whatever the event type.
        currentLimitSpeed = schoolZone.limitSpeed
        updateBlinkAnimation(mgrConfig.m_GpsInfo.speed, currentLimitSpeed, situation)
        playWarningSound(mgrConfig.m_GpsInfo.speed, currentLimitSpeed, situation)

        // 메인 표시 로직
        if (situation > 0) {
            binding.root.visibility = View.VISIBLE
            // While a blink runs, the animation listener controls the warning's visibility.
            // Otherwise it is forced hidden here.
            if (binding.overspeedWarning.animation == null) binding.overspeedWarning.visibility = View.GONE

            // The overlay is raised above sibling views only when no touch is pending suppression
            // and neither the menu nor the error report is open, so it does not cover those.
            if (!ObservableControlView.getInstance().suppressNextTouch) {
                if (!mgrConfig.m_bMenuOpen && !mgrConfig.m_bErrorReportOpen) {
                    binding.root.bringToFront()
                }
            }

            // A positive event type other than 1 or 2 keeps the root visible but leaves the symbol
            // and texts as an earlier call set them.
            when (situation) {
                // tvText1 is shown only for language 0, tvText2 carries the remaining distance and
                // tvText3 the guide text.
                1 -> { // 가이드 시점
                    setSymbolBackground(currentLimitSpeed)
                    if (mgrConfig.language == 0) binding.tvText1.visibility = View.VISIBLE else binding.tvText1.visibility = View.GONE
                    binding.tvText2.visibility = View.VISIBLE

                    // Example: remainDistance 500 with driven distance 320 shows 180. Zero or less means
                    // the zone is reached, so the in-zone guide replaces the countdown.
                    val remain = schoolZone.remainDistance - MgrConfig.getInstance().m_stDriveInfo.location.drivenDistance
                    if (remain <= 0) {
                        binding.tvText1.visibility = View.GONE
                        binding.tvText2.visibility = View.GONE
                        binding.tvText3.setText(getDrivingGuideRes(currentLimitSpeed))
                        // Leaves refresh, skipping the countdown text below.
                        return
                    }

                    binding.tvText2.text = remain.toString()
                    binding.tvText3.setText(getGuideStringRes(currentLimitSpeed))
                }
                2 -> { // 구간 시점
                    // The distance texts are hidden, so only the symbol and the driving guide
                    // show.
                    binding.tvText1.visibility = View.GONE
                    binding.tvText2.visibility = View.GONE
                    setSymbolBackground(currentLimitSpeed)
                    binding.tvText3.setText(getDrivingGuideRes(currentLimitSpeed))
                }
            }
        } else {
            // No clearAnimation is needed here, because the event type is not 2 and
            // updateBlinkAnimation has already cleared any blink.
            binding.root.visibility = View.GONE
            binding.overspeedWarning.visibility = View.GONE
        }
    }
}
