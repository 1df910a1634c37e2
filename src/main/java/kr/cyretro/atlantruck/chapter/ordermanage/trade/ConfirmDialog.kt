/*
 * Shows a titleless dialog with a transparent background, two choices and a close link, and
 * reports the choice to the ConfirmListener passed in. Everything is wired and shown in init, so
 * constructing the object displays the dialog. Each click handler dismisses the dialog before it
 * calls back.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.databinding.PopupTradeSendSmsBinding

class ConfirmDialog(private val listener: ConfirmListener) {
    interface ConfirmListener{
        fun onConfirm()
        fun onCancel()
    }

    private val binding: PopupTradeSendSmsBinding =
        PopupTradeSendSmsBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    private val rootView: LinearLayout = binding.root

    private var dialog: Dialog = Dialog(AtlanSmart.appContext)

    init {

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // The driver option goes through onConfirmButtonClick, which reports onCancel; the manager
        // option goes through onCancelButtonClick, which reports onConfirm.
        binding.tvSendToDriver.setOnClickListener{v->onConfirmButtonClick(v)}
        binding.tvSendToManager.setOnClickListener{v->onCancelButtonClick(v)}
        binding.tvClose.setOnClickListener{v->onCloseClick(v)}

        dialog.show()
    }

    private fun onConfirmButtonClick(view: View){
        dialog.dismiss()
        listener.onCancel()
    }

    private fun onCancelButtonClick(view: View){
        dialog.dismiss()
        listener.onConfirm()
    }

    /**
     * Closing calls neither listener method. A back press or a tap outside does the same, since
     * the dialog is cancelable and no cancel listener is set.
     */
    private fun onCloseClick(view: View){
        dialog.dismiss()
    }
}
