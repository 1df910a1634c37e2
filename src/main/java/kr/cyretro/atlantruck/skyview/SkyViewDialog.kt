/*
 * Shows a popup for picking between sky view and the normal map as soon as it is constructed.
 * Tapping an option only changes the local selection, repaints the two options and sends a usage
 * log. Confirm pushes the selection into SkyViewManager's flag, the persisted "skyview" preference
 * and the native mode (1 sky, 0 normal), then dismisses. Cancelling by back or an outside touch
 * discards the selection, although the log for each tap has already been sent.
 */
package kr.cyretro.atlantruck.skyview

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupMapStyleBinding

class SkyViewDialog {

    private val binding = PopupMapStyleBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    private val dialog = Dialog(AtlanSmart.appContext)

    /**
     * The initial highlight follows the manager's current flag, not the stored preference.
     */
    private var skyViewOn = SkyViewManager.getInstance().isSkyViewActive

    init {

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // A transparent window background leaves only the inflated layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        updateButtons(skyViewOn)

        binding.skyViewLayout.setOnClickListener { onOnClick(it) }
        binding.normalViewLayout.setOnClickListener { onOffClick(it) }
        binding.verifyText.setOnClickListener { onConfirmClick(it) }
    }

    private fun onOnClick(v: View) {
        skyViewOn = true
        updateButtons(true)
        // Log type 2 is sent with 2 for sky and 1 for normal. It is sent on every tap, even if the
        // choice is never confirmed.
        SkyViewManager.getInstance().sendAerialMapLog(2, 2)
    }

    private fun onOffClick(v: View) {
        skyViewOn = false
        updateButtons(false)
        SkyViewManager.getInstance().sendAerialMapLog(2, 1)
    }

    private fun onConfirmClick(v: View) {
        // The preference is written as well, because SkyViewManager.updateOverlayEnabled reads the
        // preference rather than the flag.
        if (skyViewOn) {
            SkyViewManager.getInstance().isSkyViewActive = true
            AtlanSmart.sharedPrefs.edit().putBoolean("skyview", true).apply()
            SkyViewManager.getInstance().setMode(1)
        } else {
            SkyViewManager.getInstance().isSkyViewActive = false
            AtlanSmart.sharedPrefs.edit().putBoolean("skyview", false).apply()
            SkyViewManager.getInstance().setMode(0)
        }
        dialog.dismiss()
    }

    /**
     * The chosen option gets its _t drawable and color_main1 text, and the other gets its _n
     * drawable and black text.
     */
    private fun updateButtons(skyOn: Boolean) {
        if (skyOn) {
            // skyView ON
            binding.normalViewIcon.setBackgroundResource(R.drawable.normal_map_n)
            binding.normalViewLabel.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
            binding.skyViewIcon.setBackgroundResource(R.drawable.sky_map_t)
            binding.skyViewLabel.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
        } else {
            // normal ON (basic)
            binding.normalViewIcon.setBackgroundResource(R.drawable.normal_map_t)
            binding.normalViewLabel.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
            binding.skyViewIcon.setBackgroundResource(R.drawable.sky_map_n)
            binding.skyViewLabel.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
        }
    }
}
