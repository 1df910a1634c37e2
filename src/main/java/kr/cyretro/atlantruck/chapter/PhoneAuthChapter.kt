/*
 * Shows a phone identity verification web page inside a chapter and reports the outcome to
 * FbsManager. createRootView builds the page address from the configured host plus "ready", binds
 * the views and calls loadAuthPage. loadAuthPage configures the WebView, registers AuthJsBridge
 * under the name "atlantruck" and loads the page with authorization and phone headers. The page
 * calls danalOk or danalFailOk through the bridge, and each records a result, closes dialogs and
 * sends navigator event 2.
 */
package kr.cyretro.atlantruck.chapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

class PhoneAuthChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Set in createRootView before the page loads, and isAuthHostPage compares the current page's
     * host against this address's host.
     */
    private lateinit var url: String

    private lateinit var backButton: ImageButton
    private lateinit var titleView: TextView
    private lateinit var webView: WebView

    // 백버튼
    private fun setupBackButton() {
        backButton.setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadAuthPage(view: WebView, s: String) {

        view.setBackgroundColor(0)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        view.setWebViewClient(webViewClient)

        view.settings.javaScriptEnabled = true
        view.settings.loadWithOverviewMode = true
        view.settings.setSupportZoom(false)
        view.settings.textZoom = 100

        view.settings.domStorageEnabled = true

        // Page scripts reach AuthJsBridge as the global object atlantruck, which needs JavaScript
        // enabled above.
        view.addJavascriptInterface(AuthJsBridge(), "atlantruck")


        val extraHeaders: MutableMap<String, String> = HashMap()

        // Authorize information
        extraHeaders["Authorization"] = SingleSignOnManager.instance.signUserInfo.authorization

        extraHeaders["phone"] = FbsManager.getInstance().phoneNumber

        // Loads only while the WebView has no page yet, so a repeated call does not restart a
        // verification already showing.
        if (view.url == null)
        {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                loadUrlWithHeaders(view, s, extraHeaders) // Call loadUrlWithHeaders on UI thread
            }
        }
    }

    private fun isAuthHostPage(): Boolean {
        // A null current URL returns false at once. Otherwise the two hosts must match exactly, so
        // a page on any other host gets false.
        val host = Uri.parse(webView.url ?: return false).host
        return host != null && host == Uri.parse(url).host
    }

    private fun loadUrlWithHeaders(view: WebView, url: String, headers: MutableMap<String, String>) {
        view.loadUrl(url, headers)
    }

    // 뷰 바인딩
    private fun bindViews() {
        backButton = rootView.findViewById<ImageButton>(R.id.back)!!
        titleView = rootView.findViewById<TextView>(R.id.tvTitle)!!
        webView = rootView.findViewById<WebView>(R.id.wv_phone_auth)!!
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        url = MgrConfig.getInstance().fbsDanalHost + "ready"
        val inflater: LayoutInflater = LayoutInflater.from(AtlanSmart.appContext)
        rootView = inflater.inflate(R.layout.chapter_phone_auth, null) as ViewGroup

        bindViews()

        setupBackButton()

        loadAuthPage(webView, url)

        return rootView
    }

    override fun destroyView() {
        super.destroyView()
        // Any exception while detaching or destroying the WebView is swallowed, so teardown does
        // not propagate it.
        try {
            webView.removeAllViews()
            rootView.removeAllViews()
            webView.destroy()
        } catch (ignore: Exception) {
        }
    }

    override fun initLayout() {
    }

    override fun onDataLoaded() {
        // Steps back through the WebView history first, and sends navigator event 2 only when no
        // history is left.
        if (webView.canGoBack())
            webView.goBack()
        else
            AppNavigator.getInstance().handleEvent(2)
    }

    // JavaScript bridge
    inner class AuthJsBridge {
        /**
         * Bridge calls arrive off the UI thread, so the work is posted there. It is ignored unless
         * the current page is on the auth host, and on success it stores Success and the verified
         * name before closing dialogs.
         */
        @JavascriptInterface
        fun danalOk(name: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                if (!isAuthHostPage()) return@runOnUiThread
                FbsManager.getInstance().checkResult = FbsManager.IdentifyResult.Success
                FbsManager.getInstance().setVerifiedName(name)

                DialogManager.dismissAllOnUiThread()
                AppNavigator.getInstance().handleEvent(2)
            }
        }

        /**
         * Unlike danalOk, this makes no host check, and it sets Fail and an empty name on the
         * calling thread. Only the dialog, navigation and popup work moves to the UI thread.
         */
        @JavascriptInterface
        fun danalFailOk(msg: String) {
            FbsManager.getInstance().checkResult = FbsManager.IdentifyResult.Fail
            FbsManager.getInstance().setVerifiedName("")

            (AtlanSmart.appContext as Activity).runOnUiThread {
                DialogManager.dismissAllOnUiThread()
                AppNavigator.getInstance().handleEvent(2)
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.verification_fail_guide)
            }
        }
    }


    /**
     * Shows a loading dialog at each page start and dismisses it when the page finishes or hits a
     * load error, so a failed load does not leave the dialog up.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            DialogManager.dismissAllOnUiThread()
        }
    }
}
