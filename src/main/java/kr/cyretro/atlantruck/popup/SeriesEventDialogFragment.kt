/*
 * Shows a bottom-anchored, non-cancellable dialog that announces a new route from a company for a
 * delivery date, taken from a TmsSeriesEvent. The event travels through the arguments under the
 * key "tmsInfo" and is read back in onCreate. The route button asks TspManager for optimized tasks
 * for the event's series_id and then closes the dialog. The later button closes the dialog and, on
 * chapter 117 only, activates TSP on the current chapter.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import gsondata.fbs.TmsSeriesEvent

import navigation.AppNavigator

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.databinding.DialogReceiveNewRouteBinding
import kr.cyretro.atlantruck.tsp.TspManager

class SeriesEventDialogFragment : DialogFragment() {

    private var _binding: DialogReceiveNewRouteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate and read by onOptimizeClicked and showSeriesContent.
     */
    private lateinit var tmsInfo: TmsSeriesEvent

    companion object {
        /**
         * The argument key must match the one read in onCreate so that a recreated fragment still
         * finds the event.
         */
        fun newInstance(tmsInfo: TmsSeriesEvent): SeriesEventDialogFragment {
            val fragment = SeriesEventDialogFragment()
            val args = Bundle()
            args.putParcelable("tmsInfo", tmsInfo)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the argument is missing. With cancelling turned off,
        // only the two buttons close the dialog.
        tmsInfo = checkNotNull(arguments?.getParcelable<TmsSeriesEvent>("tmsInfo")) { "tmsInfo is required" }
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogReceiveNewRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the title, anchors the window to the bottom, makes the background transparent and
     * sets full width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-width, wrap-height size again after the content view has been attached.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        showSeriesContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindClickListeners() {
        // tvConfirmAfter is the later choice and tvConfirmRoute asks for optimization now.
        binding.tvConfirmAfter.setOnClickListener { onNextClicked(it) }
        binding.tvConfirmRoute.setOnClickListener { onOptimizeClicked(it) }
    }

    /**
     * TSP is activated only when the current chapter id is 117. The cast assumes that chapter is a
     * MainListChapter and throws ClassCastException otherwise. On any other chapter Next only calls
     * N2.
     */
    private fun onNextClicked(view: View) {
        // The dialog is dismissed before the chapter check, so it closes whichever chapter is
        // current.
        dismiss()
        // 117: main chapter
        if (AppNavigator.getInstance().getCurrentStateId() == 117) {
            (AppNavigator.getInstance().getCurrentChapter() as MainListChapter).activateTsp()
        }
    }

    /**
     * The request is sent while the fragment is still attached, and the method does not wait for
     * its result.
     */
    private fun onOptimizeClicked(view: View) {
        TspManager.getInstance().reqQueryOptimizedTasksBySeriesId(tmsInfo.series_id)
        dismiss()
    }

    /**
     * receive_new_route_content takes two placeholders, filled in order with corp_name and then
     * delivery_date, and the result is parsed as legacy-mode HTML.
     */
    private fun showSeriesContent() {
        binding.tvContent.text = HtmlCompat.fromHtml(
            String.format(AtlanSmart.getStringRes(R.string.receive_new_route_content), tmsInfo.corp_name, tmsInfo.delivery_date),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        ).let { SpannableString(it) }
    }
}
