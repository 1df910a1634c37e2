/*
 * Shows a safe-driving dialog whose ViewAnimator flips one child per second. If it reaches child 4
 * and neither button has been used, safe mode is enabled automatically after one more second.
 * Cancel, back or a touch outside turns safe camera service off, while confirm or the countdown
 * turns it on and fires navigator event 107. Both paths write m_bSafeCameraSVC, call setSafeMode
 * and dismiss the dialog, which clears the dialog reference so the next show builds a new one.
 */
package kr.cyretro.atlantruck.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogSafeDriveBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

import navigation.AppNavigator

class SafeModeDialog {
    private val sharedState: AppState = AppState.getInstance()

    private val config: MgrConfig = MgrConfig.getInstance()

    private var dialog: Dialog? = null

    /**
     * One binding is inflated for the object's lifetime and reused by every dialog that show
     * builds.
     */
    private val binding = DialogSafeDriveBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    private val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    /**
     * Only disableSafeMode sets this, and nothing resets it, so after one decline this instance
     * never auto-enables again.
     */
    private var safeModeChosen: Boolean = false

    /**
     * Flipping stops and the animator returns to child 0 before dismissal, so a later show starts
     * the countdown from the beginning. Dismissal is skipped when the activity is finishing, but
     * the reference is still cleared.
     */
    fun dismissDialog() {
        binding.dialogSafeDriveViewanimator.run {
            stopFlipping()
            displayedChild = 0
        }

        if (dialog != null) {
            if (isShowing) {
                // appContext must be an Activity here, or this cast throws ClassCastException.
                val context: Activity = AtlanSmart.appContext as Activity
                if (!context.isFinishing) {
                    try {
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            dialog = null
        }
    }

    private fun disableSafeMode() {
        dismissDialog()

        config.run {
            m_bSafeCameraSVC = false
            setSafeMode()
        }

        safeModeChosen = true
    }

    private fun enableSafeMode() {
        config.run {
            // The TPEG line display is restored from the saved tpeg_ctt_state preference, which
            // defaults to 0.
            SetShowTpegLine(AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0))
            m_bSafeCameraSVC = true
            setSafeMode()
        }

        dismissDialog()
        AppNavigator.getInstance().handleEvent(107)
    }

    @SuppressLint("PrivateResource")
    fun show() {
        // A call made while a dialog already exists does nothing, so the countdown is never
        // started twice.
        if(dialog == null) {
            dialog = Dialog(AtlanSmart.appContext)

            dialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                // The root is detached from any earlier dialog just before this, because a view
                // can have only one parent.
                setContentView(binding.root)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Back and outside touches count as a decline, because both cancel the dialog.
                setOnCancelListener {
                    disableSafeMode()
                }
            }

            // 슬라이드 배너
            binding.dialogSafeDriveViewanimator.run {
                // At 1000 ms per child, child 4 is reached about 4 s after start, and the delayed
                // enable runs about 1 s later.
                flipInterval = 1000
                // Layout changes are used to detect each flip. Reaching child 0 installs the fade
                // animations, and reaching child 4 ends the countdown.
                addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    if (displayedChild == 0) { //배너 교체 될때 애니메이션 효과
                        inAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.abc_fade_in)
                        outAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.abc_fade_out)
                    } else if (displayedChild == 4) {
                        stopFlipping()
                        postDelayed({
                            // The guards let a cancel or confirm during the final second win
                            // over the auto-enable, and keep it from running twice.
                            if(!safeModeChosen && dialog != null)
                                enableSafeMode()
                        }, 1000)
                    }
                }
            }

            binding.btnSafeDriveCancel.run {
                setOnClickListener {
                    disableSafeMode()
                }
            }

            binding.btnSafeDriveComplite.run {
                setOnClickListener {
                    enableSafeMode()
                }
            }

            startFlipperAnimation()
        }
    }

    /**
     * Animations are cleared first so that the reset to child 0 happens instantly. The dialog is
     * shown only after flipping has started.
     */
    private fun startFlipperAnimation() {
        binding.dialogSafeDriveViewanimator.run {
            inAnimation = null
            outAnimation = null
            setDisplayedChild(0)
            startFlipping()
        }

        dialog?.show()
    }
}
