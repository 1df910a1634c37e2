/*
 * Shows a terms-of-service page in a WebView and lets the user agree before moving on to join the
 * cargo service. createRootView inflates the layout, binds views and listeners, then loads the
 * terms URL built from the static host. Ticking the agree box, directly or through its label,
 * enables the join button. Pressing the button resets join-related fields on the shared FbsManager
 * singleton and starts a timer. If the timer fires while the navigator is in one of two states, it
 * calls the cancel-membership service, resets member data when the call completes, and shows a
 * notice whose dismissal sends two navigation events.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.ResBody
import java.util.Timer
import java.util.TimerTask
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CargoServiceTermsChapter(
    iStateID: Int
) : BaseChapterActivity(iStateID) {

    private lateinit var backButton: ImageButton
    private lateinit var webView: WebView
    private lateinit var agreeCheckBox: CheckBox
    private lateinit var agreeTextView: TextView
    private lateinit var joinButton: Button

    /**
     * Built on first access, so the static host is read from MgrConfig when the terms first load,
     * not when the chapter is constructed.
     */
    private val termsUrl by lazy {
        "${MgrConfig.getInstance().staticHost}/platform/termsofservice.html"
    }

    /**
     * One client serves the WebView for its whole life; it shows a dialog while a page loads and
     * dismisses it when the page finishes or an error arrives.
     */
    private val webViewClient = TermsWebViewClient()

    /**
     * Left empty because all view setup happens in createRootView.
     */
    override fun initLayout() {
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // Inflated with the application context and no parent; bindViews must run after this
        // assignment because it looks up every view under rootView.
        rootView = LayoutInflater.from(AtlanSmart.appContext)
            .inflate(R.layout.chapter_terms_join_cargo_service, null) as ViewGroup

        bindViews()
        bindListeners()
        // Must follow bindViews, since loadTerms uses the webView field that bindViews assigns.
        loadTerms(webView, termsUrl)

        return rootView
    }

    private fun bindViews() {
        backButton = rootView.findViewById(R.id.back)
        backButton.visibility = View.VISIBLE

        webView = rootView.findViewById(R.id.wv_cancel_service)
        agreeCheckBox = rootView.findViewById(R.id.cb_agree)
        agreeTextView = rootView.findViewById(R.id.tv_agree)
        joinButton = rootView.findViewById(R.id.btn_join_service)
    }

    private fun bindListeners() {
        backButton.setOnClickListener(::onBackClick)

        agreeCheckBox.setOnCheckedChangeListener(::onAgreeCheckedChanged)
        agreeTextView.setOnClickListener(::onAgreeTextClick)
        joinButton.setOnClickListener(::onJoinClick)
    }

    private fun onBackClick(view: View?) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The button is disabled whenever the box is unticked, so joining needs the agreement
        // ticked.
        joinButton.isEnabled = isChecked
    }

    private fun onAgreeTextClick(view: View?) {
        // Flipping the checkbox fires onAgreeCheckedChanged, so tapping the label also updates the
        // join button.
        agreeCheckBox.isChecked = !agreeCheckBox.isChecked
    }

    private fun onJoinClick(view: View?) {
        val fbs = FbsManager.getInstance()

        // Clears values left on the shared singleton by any earlier join attempt, so the new flow
        // starts from empty fields.
        fbs.bCallSbLoginByServiceSuccess = false
        fbs.homeAddressCd2 = null
        fbs.gasStationCd = null
        fbs.insuranceCd = null
        fbs.fbpAtlantTranCd = null
        fbs.paymentCardBscCd = null
        fbs.subsidiaryAtlantTranCd = null
        fbs.moblCallTonRcd = null
        fbs.moblCallCarTypeRcd = null
        fbs.getAndDeleteFbmrclFcltyTyCasm()

        // Cancelling the old timer first keeps at most one pending cancellation task from this
        // screen.
        if (fbs.refreshTimer != null) {
            fbs.refreshTimer!!.cancel()
        }
        // Cancels the membership if the join flow is still open after 30 minutes.
        fbs.setRefreshTimer(Timer())
        // The first run comes after 1,800,000 ms (30 × 60 × 1000). The task cancels the timer on
        // that run, so the one-second repeat does not recur.
        fbs.refreshTimer!!.schedule(
            CancelMembershipTask(),
            1800000L,
            1000L
        )

        AppNavigator.getInstance().handleEvent(177)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadTerms(view: WebView, url: String) {
        // A transparent background lets the layout behind show through until the page paints.
        view.setBackgroundColor(0x00000000)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view.webViewClient = webViewClient
        view.settings.apply {
            setSupportZoom(false)
            textZoom = 100
        }

        // A WebView that already has a URL is not reloaded, so it keeps its current page.
        if (view.url == null) {
            // Load on the UI thread.
            (AtlanSmart.appContext as Activity).runOnUiThread {
                loadUrlOnUiThread(view, url)
            }
        }
    }

    private fun loadUrlOnUiThread(view: WebView, url: String) {
        view.loadUrl(url)
    }

    /**
     * Runs on the Timer's background thread, so UI work is posted to the activity.
     */
    private class CancelMembershipTask : TimerTask() {

        override fun run() {
            val fbs = FbsManager.getInstance()

            // Clearing the shared timer here ends the repeating schedule and lets a later join
            // install a fresh one.
            if (fbs.refreshTimer != null) {
                fbs.refreshTimer!!.cancel()
                fbs.setRefreshTimer(null)
            }

            val isTermsScreen = AppNavigator.getInstance().getCurrentStateId() == 167
            val isGuideScreen = AppNavigator.getInstance().getCurrentStateId() == 169
            // If the navigator is in neither state, the task ends without calling the service or
            // showing the notice, though the timer has already been cleared.
            if (!isTermsScreen && !isGuideScreen) {
                return
            }

            val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            val call = service.cancelMembership(
                SingleSignOnManager.instance.signUserInfo.authorization,
                "v1",
                MembershipReqBody(fbs.memberInfo!!)
            )
            // The request is asynchronous; the popup below appears without waiting for its result.
            call.enqueue(CancelMembershipCallback())

            // Show the cancellation notice on the UI thread.
            (AtlanSmart.appContext as Activity).runOnUiThread {
                showCancelConfirm()
            }
        }

        private fun showCancelConfirm() {
            PopupManager.getInstance().showInfoPopupWithDismiss(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                "입력시간 지연으로 개인정보 보호를 위해 정보망 서비스 가입이 취소되었습니다.\n" +
                    "가입 절차를 다시 진행해 주세요"
            ) { dialog -> onCancelConfirmed(dialog) }
        }

        private fun onCancelConfirmed(dialog: DialogInterface) {
            AppNavigator.getInstance().handleEvent(192)
            AppNavigator.getInstance().handleEvent(2)
        }
    }

    private class CancelMembershipCallback : Callback<ResBody> {

        /**
         * Retrofit calls onResponse for any HTTP reply, including error statuses, so these resets
         * happen for every request that completes.
         */
        override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
            FbsManager.getInstance().memberInfo!!.fbp_member_type = ""
            FbsManager.getInstance().selectedOfficeIndex = FbsManager.defaultValue
        }

        /**
         * Network or conversion failures get the same reset, so local member state is cleared even
         * if the server never received the cancellation.
         */
        override fun onFailure(call: Call<ResBody>, t: Throwable) {
            FbsManager.getInstance().memberInfo!!.fbp_member_type = ""
            FbsManager.getInstance().selectedOfficeIndex = FbsManager.defaultValue
        }
    }

    private class TermsWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shows a loading dialog each time a page starts; the overrides below dismiss it.
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        /**
         * This overload can also fire for failed subresources, so the dialog may close before the
         * main page finishes.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            DialogManager.dismissAllOnUiThread()
        }
    }
}
