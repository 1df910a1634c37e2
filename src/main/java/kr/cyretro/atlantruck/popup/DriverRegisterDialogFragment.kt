/*
 * Shows a bottom-anchored, non-cancellable dialog that asks a driver to consent to or reject
 * registration with the company in a TmsRegDriverEvent, then reports the choice to the server.
 * newInstance puts the event in the arguments, onCreate reads it back, and onViewCreated wires the
 * buttons and fills in the HTML text. Consent sends action 1 straight away. Reject first opens a
 * PopupManager confirm and sends action 2 only if that is confirmed. The request is enqueued
 * asynchronously, and RegisterUpdateCallback reports the outcome through toasts or server error
 * popups.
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
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.google.gson.Gson

import gsondata.fbs.ReqUpdateTmsRegDriverEvent
import gsondata.fbs.ResUpdateTmsRegDriverEvent
import gsondata.fbs.TmsRegDriverEvent

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.DriverRegisterBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverRegisterDialogFragment : DialogFragment() {

    private var _binding: DriverRegisterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate from the arguments, and read later by showRegisterContent and
     * sendRegisterResult.
     */
    private lateinit var tmsInfo: TmsRegDriverEvent

    companion object {
        /**
         * The key "tmsInfo" must match the one read in onCreate. Keeping the event in the
         * arguments lets a recreated fragment get the same event back.
         */
        fun newInstance(tmsInfo: TmsRegDriverEvent): DriverRegisterDialogFragment {
            val fragment = DriverRegisterDialogFragment()
            val args = Bundle()
            args.putParcelable("tmsInfo", tmsInfo)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the argument is missing. Because the dialog is not
        // cancellable, it closes only through consent or a confirmed rejection.
        tmsInfo = checkNotNull(arguments?.getParcelable<TmsRegDriverEvent>("tmsInfo")) { "tmsInfo is required" }
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        _binding = DriverRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the title, anchors the window to the bottom and makes the window background
     * transparent so only the layout's own background shows.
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
        // Sets full width and wrap height again once the dialog is started, after the content view
        // has been attached.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the binding, which onCreateView has already set by this point.
        bindClickListeners()
        showRegisterContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is destroyed.
        _binding = null
    }

    private fun bindClickListeners() {
        binding.btnReject.setOnClickListener { showRejectConfirm(it) }
        binding.btnConsent.setOnClickListener { onConsentClicked(it) }
    }

    /**
     * The literal button labels are passed in the order confirm, cancel. This dialog stays open
     * under the confirm popup until one of the two callbacks runs.
     */
    private fun showRejectConfirm(view: View) {
        PopupManager.getInstance().showSimpleConfirmWithLabels(
            AtlanSmart.getStringRes(R.string.driver_reject_confirm_title),
            AtlanSmart.getStringRes(R.string.driver_reject_confirm_content),
            "예", "아니오",
            { onRejectConfirmed(it) },
            { onRejectCancelled(it) },
        )
    }

    /**
     * Closes this dialog and the confirm popup before sending action 2; tmsInfo stays readable
     * after dismiss.
     */
    private fun onRejectConfirmed(view: View) {
        dismiss()
        PopupManager.getInstance().dismissDialog()
        sendRegisterResult(2)
    }

    private fun onRejectCancelled(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Consent sends action 1 without asking for confirmation.
     */
    private fun onConsentClicked(view: View) {
        dismiss()
        sendRegisterResult(1)
    }

    /**
     * The action code goes to the server and is also used by the callback to pick a toast. If the
     * server is busy or there is no member info, the method returns without sending anything, and
     * because the dialog is already dismissed, nothing further is shown.
     */
    private fun sendRegisterResult(action: Int) {
        if (SingleSignOnManager.getInstance().isServerStateBusy) return
        if (FbsManager.getInstance().memberInfo == null) return

        val req = ReqUpdateTmsRegDriverEvent(
            "",
            FbsManager.getInstance().memberInfo!!,
            tmsInfo.tms_corp_event_seq,
            tmsInfo.tms_corp_seq,
            action
        )
        // The request uses the host from MgrConfig, the signed-in user's authorization and the
        // version string "v1".
        val url = MgrConfig.getInstance().fbsHost
        RetrofitFactoryFBS.getService(url)
            .updateTmsRegDriverEvent(
                SingleSignOnManager.getInstance().signUserInfo.authorization,
                "v1",
                req
            )
            .enqueue(RegisterUpdateCallback(action))
    }

    /**
     * A private nested class, not an inner one, so it keeps no reference to the dismissed fragment
     * and uses the application context for toasts.
     */
    private class RegisterUpdateCallback(private val action: Int) : Callback<ResUpdateTmsRegDriverEvent> {
        override fun onFailure(call: Call<ResUpdateTmsRegDriverEvent>, t: Throwable) {
            // A network failure shows server error popup 1, the same popup used for an HTTP error.
            PopupManager.getInstance().showServerErrorPopup(1)
            DebugLog.logVerbose("reqUpdateTmsRegDriverEvent fail ${t.message}")
        }

        override fun onResponse(
            call: Call<ResUpdateTmsRegDriverEvent>,
            response: Response<ResUpdateTmsRegDriverEvent>,
        ) {
            // There are three outcomes. An HTTP success with a body and status code 0 shows the
            // toast for the action; any other status code shows popup 2; a non-success response or
            // a null body shows popup 1. An action other than 1 or 2 shows no toast on success.
            val body = response.body()
            if (response.isSuccessful && body != null) {
                if (body.status.code == 0) {
                    DebugLog.logVerbose("reqUpdateTmsRegDriverEvent 성공")
                    when (action) {
                        1 -> {
                            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.driver_register_consent_toast), Toast.LENGTH_SHORT).show()
                        }
                        2 -> {
                            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.driver_register_reject_toast), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                    DebugLog.logVerbose("reqUpdateTmsRegDriverEvent status.code ${body.status.code}")
                }
            } else {
                PopupManager.getInstance().showServerErrorPopup(1)
                // The error body is serialized with Gson only for this log line.
                DebugLog.logVerbose("reqUpdateTmsRegDriverEvent errbody ${Gson().toJson(response.errorBody())}")
            }
        }
    }

    /**
     * The one placeholder in driver_register_content is filled with corp_name, and the result is
     * then parsed as legacy-mode HTML.
     */
    private fun showRegisterContent() {
        binding.tvContent.text = HtmlCompat.fromHtml(
            String.format(AtlanSmart.getStringRes(R.string.driver_register_content), tmsInfo.corp_name),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).let { SpannableString(it) }
    }
}
