/*
 * Shows a bottom-anchored, full-width alert about arrival sharing in one of two modes chosen by
 * the constructor's type. Type 0 plays a sound and offers to send the share; yes asks the
 * LocationShareManager singleton for a short URL. Type 1 explains the reserve time; no calls the
 * manager's reset. Both modes fill their texts from the manager's reserveMinutes, and send mode
 * also uses its phoneNumber. The dialog shows itself as soon as it is constructed.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DialogArriveAlertBinding
import kr.cyretro.atlantruck.manager.LocationShareManager

class ArriveAlertDialog(context: Context, type: Int) : Dialog(context) {
    private val popupView = View.inflate(AtlanSmart.appContext, R.layout.dialog_arrive_alert, null)
    private val binding = DialogArriveAlertBinding.bind(popupView)
    private val dialog: Dialog = this
    private val manager = LocationShareManager.getInstance()
    /**
     * Starts true and is set to false only when the user accepts sending in type 0, so after
     * dismissal a caller can read whether the short URL was requested.
     */
    var alertEnabled = true
    /**
     * Created for every type but started only for type 0; onStop releases it, and no code plays it
     * again after that.
     */
    private val player: MediaPlayer = MediaPlayer.create(AtlanSmart.appContext, R.raw.bsnd_0021)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(popupView)
        window!!.setGravity(Gravity.BOTTOM)
        setCancelable(true)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Any type other than 0 or 1 leaves the listeners and texts unset, yet the dialog is still
        // shown below.
        when (type) {
            0 -> {
                setSendListeners()
                showSendTexts()
                player.start()
            }

            1 -> {
                setGuideListeners()
                showGuideTexts()
            }
        }

        this.show()
    }

    override fun onStop() {
        super.onStop()
        player.release()
    }

    private fun setGuideListeners() {
        binding.yesLayout.setOnClickListener {
            dialog.dismiss()
        }

        binding.noLayout.setOnClickListener {
            // Declining in guide mode resets the manager's sharing state, while accepting only
            // closes the dialog.
            manager.reset()
            dialog.dismiss()
        }
    }

    private fun showGuideTexts() {
        binding.titleText.text = AtlanSmart.appContext.getString(
            R.string.arrive_alert_guide_title,
            manager.reserveMinutes.toString()
        )
        binding.tvContent.text = AtlanSmart.appContext.getString(
            R.string.arrive_alert_guide_content,
            manager.reserveMinutes.toString()
        )

        // Only guide mode relabels the buttons; send mode keeps the labels from the layout.
        binding.tvNo.text = AtlanSmart.getStringRes(R.string.arrive_alert_guide_cancel)
        binding.tvYes.text = AtlanSmart.getStringRes(R.string.arrive_alert_guide_ok)
    }

    private fun setSendListeners() {
        binding.yesLayout.setOnClickListener {
            manager.requestShortUrl()
            alertEnabled = false
            dialog.dismiss()
        }
        binding.noLayout.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showSendTexts() {
        binding.titleText.text = AtlanSmart.appContext.getString(
            R.string.arrive_alert_send_title,
            manager.reserveMinutes.toString()
        )
        binding.tvContent.text = AtlanSmart.appContext.getString(
            R.string.arrive_alert_send_content,
            manager.phoneNumber
        )
    }
}
