/*
 * Loads terms content into one of two WebViews, chosen by showAgreement. The URL is staticHost
 * followed by the subUrl argument. A waiting dialog is shown before the load, and the shared
 * webViewClient dismisses it when the page finishes or an error is reported. The back icon pops
 * the host activity's back stack.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoTermsDetailFragmentBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager

/**
 * showAgreement selects the layout: webTermsDetailNavi with the agreement warning, or
 * webTermsDetail inside flWebview. It is kept in the saved state, so a fragment the system
 * recreates (through the no-argument constructor) shows the same layout.
 */
class TermsDetailFragment(private var showAgreement: Boolean = false) : Fragment() {
    private lateinit var rootView : View
    private lateinit var binding: SsoTermsDetailFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.sso_terms_detail_fragment, container, false)
        binding = SsoTermsDetailFragmentBinding.bind(rootView)
        return rootView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // showAgreement must be restored here, before the branch below reads it. Otherwise a
        // recreated fragment would fall back to the constructor default of false.
        savedInstanceState?.let { showAgreement = it.getBoolean("showAgreement") }

        if (showAgreement) {
            binding.tvTermDetailTitle.text = AtlanSmart.getStringRes(R.string.init_pref_agreement)
            binding.llTermsAgreementWarning.visibility = View.VISIBLE
            binding.flWebview.visibility = View.GONE
            // The WebView client is set before any load, so the waiting dialog it dismisses is
            // always matched with a page event.
            binding.webTermsDetailNavi.setWebViewClient(webViewClient)
            binding.webTermsDetailNavi.getSettings().setJavaScriptEnabled(true)
            binding.webTermsDetailNavi.getSettings().setTextZoom(100)
            // JavaScript is enabled, text zoom is fixed at 100 percent and overview mode is on, so
            // the page is zoomed out to fit its width.
            binding.webTermsDetailNavi.getSettings().setLoadWithOverviewMode(true)

            binding.webTermsDetailNavi.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // A color of 0 is fully transparent, so the layout behind the WebView shows through.
            binding.webTermsDetailNavi.setBackgroundColor(0)

            // The page loads only when the WebView has no URL yet, which avoids reloading a view
            // that already holds a page.
            if (binding.webTermsDetailNavi.url == null) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

                    // requireArguments throws if the fragment was created without arguments.
                    var subUrl = MgrConfig.getInstance().staticHost+requireArguments()["subUrl"]
                    // Any language other than 0 adds "&lang=en". For example, a subUrl of
                    // "terms?x=1" becomes "terms?x=1&lang=en" after staticHost.
                    if (MgrConfig.getInstance().getLanguage()!=0) {
                        subUrl += "&lang=en"
                    }
                    binding.webTermsDetailNavi.loadUrl(subUrl)
                }
            }

        } else {
            binding.tvTermDetailTitle.text = AtlanSmart.getStringRes(R.string.prefInfo_terms)
            binding.llTermsAgreementWarning.visibility = View.GONE
            binding.flWebview.visibility = View.VISIBLE
            binding.webTermsDetail.visibility = View.VISIBLE
            binding.webTermsDetail.setWebViewClient(webViewClient)

            binding.webTermsDetail.getSettings().setJavaScriptEnabled(true)
            binding.webTermsDetail.getSettings().setTextZoom(100)
            binding.webTermsDetail.getSettings().setLoadWithOverviewMode(true)

            binding.webTermsDetail.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webTermsDetail.setBackgroundColor(0)

            if (binding.webTermsDetail.url == null) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    SsoPopupManager.getInstance().showWaitingDialogOnUiThread()
                    var subUrl = MgrConfig.getInstance().staticHost+requireArguments()["subUrl"]
                    // This is the same language suffix as in the agreement branch, appended with
                    // "&".
                    if (MgrConfig.getInstance().getLanguage()!=0) subUrl = "$subUrl&lang=en"
                    binding.webTermsDetail.loadUrl(subUrl)
                }
            }
        }

        // The activity cast again assumes the host is SingleSignOnActivity.
        binding.ivPrefBack.setOnClickListener{ (activity as SingleSignOnActivity).popBackStack() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is written under the same key that onActivityCreated reads back.
        outState.putBoolean("showAgreement", showAgreement)
    }

    /**
     * Shared by both WebViews. Every callback here only closes the waiting dialog after calling
     * super.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            SsoPopupManager.getInstance().dismissDialog()
        }

        // This overload carries a numeric error code and a failing URL. It dismisses the dialog
        // like the other callbacks.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            SsoPopupManager.getInstance().dismissDialog()
        }

        // This overload receives the request and can also be called when a sub-resource fails, so
        // one failed image or script closes the dialog.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            SsoPopupManager.getInstance().dismissDialog()
        }
    }
}
