/*
 * Shows a full-screen transparent dialog as soon as it is constructed. It offers a close control
 * and a button that opens the configured TSP guide URL through an ACTION_VIEW intent, which the
 * system resolves to a handling app.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.TspGuidePopupBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig

class TspGuideDialog(context: Context) : Dialog(context), View.OnClickListener {
    /**
     * The layout is inflated with the application context rather than the dialog's own context, so
     * its theme attributes come from the application.
     */
    private val popupView: View = View.inflate(AtlanSmart.appContext, R.layout.tsp_guide_popup, null)
    private var binding: TspGuidePopupBinding = TspGuidePopupBinding.bind(popupView)
    private var dialog: Dialog = this

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(popupView)
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        binding.reserveAlertPopupClose.setOnClickListener(this)
        binding.tspGuideButton.setOnClickListener { v: View -> openTspGuide(v) }
        dialog.show()
    }

    private fun openTspGuide(v: View) {
        // The URL is read from config at tap time, and the dialog stays open after the viewer is
        // launched.
        val tspGuideUrl = MgrConfig.getInstance().tspGuideUrl
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tspGuideUrl))
        AtlanSmart.appContext.startActivity(intent)
    }

    /**
     * Only the close control is registered with this listener; any other id falls through the when
     * and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.reserve_alert_popup_close -> dialog.dismiss()
        }
    }
}
