/*
 * Shows a dialog that holds a DrawingView inside the signature layout; when verify is tapped, the
 * view is drawn into a bitmap and passed to the registered listener. The dialog is built and shown
 * from init, so setOnOkListener is called on a dialog that is already visible. It must run before
 * the user taps verify, or the tap only dismisses.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basecontrol.DrawingView
import kr.cyretro.atlantruck.databinding.PopupSignatureBinding

class CaptureDialog {
    private val dialog: Dialog
    private val binding: PopupSignatureBinding = PopupSignatureBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    private var contentView: View
    private lateinit var okListener: (Bitmap?) -> Unit

    init {
        contentView = DrawingView(AtlanSmart.appContext)

        binding.flSignature.addView(contentView)
        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.verify.setOnClickListener {
            // 리스너가 지정된 경우에만 캡처한 이미지를 전달한다
            if (::okListener.isInitialized) {
                okListener.invoke(captureBitmap(contentView))
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun captureBitmap(view: View): Bitmap? {
        // Width or height is zero before the view has been measured, and Bitmap.createBitmap
        // rejects zero sizes, so null is returned instead.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // ARGB_8888 takes four bytes per pixel, so a 600 by 300 view yields a 720,000-byte
            // bitmap.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }
        return null
    }

    fun setOnOkListener(listener: (Bitmap?) -> Unit) {
        this.okListener = listener
    }
}
