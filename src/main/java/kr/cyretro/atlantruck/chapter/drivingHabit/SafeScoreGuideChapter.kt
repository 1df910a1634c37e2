/*
 * Shows the safe-score screen in one of two modes, chosen by DrivingScoreManager.agreed when the
 * root view is built. If the user has not agreed, an agreement panel loads the service overview
 * page, and a checkbox enables the next button; tapping next then asks for agreement and navigates
 * only when the request succeeds. If the user has agreed, a guide panel loads the guide page, and
 * next opens a confirmation popup whose yes button runs an agreement check before navigating. Both
 * web views share one client that shows an info dialog while a page loads. The window's soft input
 * mode is set to pan on create and set back to resize on destroy.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.DrivingScoreAgreementBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

class SafeScoreGuideChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    private lateinit var binding: DrivingScoreAgreementBinding
    private var isLeaving: Boolean = false
    private var isAgreed: Boolean = false
    /**
     * Both URLs are built lazily from MgrConfig's static host, with the web view static version
     * passed as the sv query parameter, so the config is read on first use.
     */
    private val serviceOverviewUrl by lazy {
        ("${MgrConfig.getInstance().staticHost}/safe-score/service-overview.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
    }
    private val guideUrl by lazy {
        "${MgrConfig.getInstance().staticHost}/safe-score/guide.html?sv=${MgrConfig.getInstance().webviewStaticVersion}"
    }
    /**
     * One client instance serves both web views, so a load in either one drives the same dialog.
     */
    private val webViewClient = SafeScoreWebViewClient()

    class SafeScoreWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The dialog shown in onPageStarted is dismissed when the page finishes or when an
            // error is reported.
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // This overload is also called for failed subresources, so a single failed resource
            // can close the dialog before the main page finishes.
            DialogManager.dismissAllOnUiThread()
        }
    }

    private fun disableNextButton() {
        binding.next.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_d)
        binding.next.isEnabled = false
    }

    private fun enableNextButton() {
        binding.next.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_n)
        binding.next.isEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.back.setOnClickListener(clickListener)
        binding.next.setOnClickListener(clickListener)
        binding.check.setOnCheckedChangeListener { buttonView, isChecked -> onAgreeChanged(buttonView, isChecked) }

    }

    private fun onAgreeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The checkbox state directly drives whether the next button is enabled, and the button's
        // drawable changes with it.
        isAgreed = isChecked
        if (isChecked) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun loadPage(webView: WebView, url: String) {
        // 웹뷰 투명 적용
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webViewClient = webViewClient
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        // A fixed text zoom of 100 keeps the page text at its own size whatever the system font
        // scale.
        webView.settings.textZoom = 100
        // The page is only loaded when the web view has no URL yet, so calling this again on a web
        // view that is already loaded leaves it as it is. The load is posted through appContext
        // cast to Activity, so appContext must be an Activity.
        if (webView.getUrl() == null) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                reloadPage(webView, url)
            }
        }
    }

    private fun reloadPage(webView: WebView, url: String) {
        // Clearing the cache, including disk files, and the history makes each load fetch fresh
        // content and start with an empty back stack.
        webView.clearCache(true)
        webView.clearHistory()
        webView.loadUrl(url)
    }

    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.back -> {
                AppNavigator.getInstance().handleEvent(2)
            }

            binding.next -> {
                // On an agreed screen, next offers cancellation instead of agreement.
                if (DrivingScoreManager.agreed) {
                    showCancelPopup()
                } else {
                    DrivingScoreManager.requestAgreement {
                        // Event 142 is sent only when the callback reports true; false leaves the
                        // screen unchanged.
                        if (it) AppNavigator.getInstance().handleEvent(142)
                    }
                }
            }

            else -> {

            }
        }

    }

    private fun showCancelPopup() {
        try {
            val layoutInflater: LayoutInflater =
                AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popUpView: View =
                layoutInflater.inflate(R.layout.driving_score_cancel_popup, rootView, false)
            val btnCancel = popUpView.findViewById<TextView>(R.id.cancel)
            val btnYes = popUpView.findViewById<TextView>(R.id.yes)
            val dialog = Dialog(AtlanSmart.appContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialog.setContentView(popUpView)
            // Back and outside touches are blocked, so only the cancel or yes buttons can close
            // the popup.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

            btnCancel.setOnClickListener { popUp: View ->
                dismissPopup(dialog, popUp)
            }

            btnYes.setOnClickListener { view: View ->
                confirmCancel(dialog, view)
            }
        } catch (e: Exception) {
            // Any failure while building the popup is printed and swallowed, which leaves the
            // screen as it was with no popup.
            e.printStackTrace()
        }
    }

    private fun confirmCancel(popup: Dialog, view: View) {
        // The popup closes before the check starts, and event 131 is sent only when the check
        // returns true.
        popup.dismiss()
        DrivingScoreManager.requestAgreementCheck {
            if (it) {
                AppNavigator.getInstance().handleEvent(131)
            }
        }
    }

    private fun dismissPopup(popup: Dialog, view: View) {
        popup.dismiss()
    }

    private fun updateView() {
        if (DrivingScoreManager.agreed) {
            binding.drivingGuide.visibility = View.VISIBLE
            binding.agreement.visibility = View.GONE
            binding.titleText.text = AtlanSmart.getStringRes(R.string.drivinghabit_guide_title)
            binding.next.text = AtlanSmart.getStringRes(R.string.drivinghabit_agreement_end)
            binding.next.setBackgroundColor(AtlanSmart.getColorRes(R.color.Color_Main1))
            binding.next.setTextColor(AtlanSmart.getColorRes(R.color.color_ffffff))
            binding.next.isEnabled = true
            loadPage(binding.webview2, guideUrl)
            // For sign-in types other than 4 that have a non-empty phone number, the guide layout
            // is reshaped: the legend title is set to dp150 high, the guide container gets a dp25
            // left margin and no right margin, and guideScore is swapped for guideScore2. These
            // views are nullable in the binding, so each step is skipped where the layout lacks
            // that view.
            if(SingleSignOnManager.getInstance().signAuthType != 4 && 
                SingleSignOnManager.getInstance().signUserInfo.phoneNumber.isNotEmpty()) {
                binding.legendTitleLayout?.let {
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams?
                    layoutParams?.let { params ->
                        params.height = AtlanSmart.getDimensionRes(R.dimen.dp150).toInt()
                        it.layoutParams = params
                    }
                }
                binding.webviewContainerGuide?.let {
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams?
                    layoutParams?.let { params ->
                        params.leftMargin = AtlanSmart.getDimensionRes(R.dimen.dp25).toInt()
                        params.rightMargin = 0
                        it.layoutParams = params
                    }
                }

                binding.guideScore?.visibility = View.GONE
                binding.guideScore2?.visibility = View.VISIBLE
            }
        } else {
            binding.drivingGuide.visibility = View.GONE
            binding.agreement.visibility = View.VISIBLE
            // In the agreement mode, only the overview web view is loaded; the guide web view is
            // never given a URL.
            loadPage(binding.webview, serviceOverviewUrl)
            binding.topImage?.visibility = View.VISIBLE
            binding.check.visibility = View.VISIBLE
        }
    }

    override fun initLayout() {

    }

    override fun onDataLoaded() {
        // A progress display is shown here while the web pages' own loading is handled by the info
        // dialog.
        showProgress()
    }

    override fun createRootView(): ViewGroup {
        binding = DrivingScoreAgreementBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        // updateView runs before bindListeners, so the check listener is not yet attached while
        // the initial views are set up.
        updateView()
        bindListeners()
        (AtlanSmart.appContext as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return rootView
    }

    override fun destroyView() {
        this.isLeaving = true
        recycleViews(rootView)
        (AtlanSmart.appContext as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.destroyView()
    }
}
