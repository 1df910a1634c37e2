/*
 * Shows a full-screen dialog with a transparent background as soon as it is constructed, so
 * callers only need to create it. Tapping the close view, or pressing back since the dialog is
 * cancellable, dismisses it.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ReserveAlertPopupBinding

class ReserveAlertDialog(context: Context) : Dialog(context), View.OnClickListener {
    /**
     * The view is inflated with the application context rather than the dialog's own context.
     */
    private val popupView = View.inflate(AtlanSmart.appContext, R.layout.reserve_alert_popup, null)
    private val binding = ReserveAlertPopupBinding.bind(popupView)
    private val dialog = this

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.reserveAlertPopupClose.setOnClickListener(this)
        // The dialog is shown from the constructor, so a separate show call is not needed.
        dialog.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The close view's id is the only one handled; clicks from any other view do nothing.
            R.id.reserve_alert_popup_close -> dialog.dismiss()
            else -> {}
        }
    }
}
