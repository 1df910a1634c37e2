/*
 * Shows a popup holding the message_share text of one order from DirectOrderTradeManager's
 * forderList, titled for copying or for sharing. Cancel only dismisses the popup. The verify
 * button calls listener.onShareConfirmed and then dismisses, so the listener alone decides what
 * copying or sharing actually does.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupTradeCopyInfoBinding

/**
 * Shows itself on construction. index must be valid for DirectOrderTradeManager's forderList or init throws.
 * state 0 picks the copy title (and keeps the layout's 복사 on the button), and any other value picks the share title and 공유.
 */
class ForderShareDialog(index: Int, state: Int, private val listener: ShareListener) {
    private val binding: PopupTradeCopyInfoBinding
    /**
     * Built in init and used by both click handlers to dismiss the same window.
     */
    private var dialog: Dialog
    private val resources: Resources
    private val root: LinearLayout

    init {
        binding = PopupTradeCopyInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        resources = AtlanSmart.appContext.resources
        root = binding.getRoot()
        // The Dialog and the inflater both use AtlanSmart.appContext.
        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible
        // around the content.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        // The text is read once at construction, so later changes to that list item do not update
        // an open dialog.
        binding.tvInfo.text = DirectOrderTradeManager.getInstance().forderList.get(index).message_share
        if (state == 0) {
            binding.tvTitle.text = resources.getString(R.string.trade_list_copy_popup_title)
        } else {
            binding.tvTitle.text = resources.getString(R.string.trade_list_share_popup_title)
            binding.btnVerify.text = "공유"
        }
        // Both listeners are attached before show, so the buttons work from the moment the dialog
        // appears.
        binding.btnCancel.setOnClickListener(View.OnClickListener { v: View? -> onCancelClick(v) })
        binding.btnVerify.setOnClickListener(View.OnClickListener { v: View? -> onShareClick(v) })
        dialog.show()
    }

    private fun onCancelClick(v: View?) {
        dialog.dismiss()
    }

    private fun onShareClick(v: View?) {
        // The listener runs while the dialog is still showing, and the dialog is dismissed only
        // after it returns.
        listener.onShareConfirmed()
        dialog.dismiss()
    }

    interface ShareListener {
        fun onShareConfirmed()
    }
}
