/*
 * Shows a report-completion screen as a WebView page whose URL is built from config, member and
 * error-report state and loaded with an authorization header. createRootView inflates the binding,
 * installs keyboard handling (window insets on API 30 and up, a global layout listener below
 * that), sets up the WebView on the UI thread and wires the back button. The WebViewClient shows a
 * dialog while a page loads and swaps in an error layout when the main frame fails. The page calls
 * back through a JavaScript bridge for navigation, the progress dialog and toasts, and destroyView
 * undoes the keyboard handling that createRootView installed.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterErrorReportMyBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import navigation.ScreenInfo

class ErrorReportChapter3(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Assigned in createRootView; every other method reads it, so none of them may run before
     * that.
     */
    lateinit var binding: ChapterErrorReportMyBinding

    override fun initLayout() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun createRootView(): ViewGroup {
        binding = ChapterErrorReportMyBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        /* 키보드 사용시 터치레이아웃 크기 조절 */
        if(Build.VERSION.SDK_INT >= 30) { // API 30
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(false)
            // With decor no longer fitting system windows, the root pads itself from the reported
            // insets.
            binding.root.setOnApplyWindowInsetsListener{ view, windowInsets ->
                applyWindowInsets(view, windowInsets)
            }
        } else {
            // Below API 30 the listener measures the visible frame after each layout pass instead
            // of reading insets.
            binding.rootCopy.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        (binding.webView.context as Activity).runOnUiThread{
            setupWebView(binding.webView)
        }
        binding.titleText.setText(R.string.complete_report)
        // The back button goes through onDataLoaded, so it also walks WebView history first.
        binding.backButton.setOnClickListener(this::onBackClicked)
        return rootView
    }

    private fun applyWindowInsets(view: View?, windowInsets: WindowInsets): WindowInsets {
        val systemBars = windowInsets.getInsets(WindowInsets.Type.statusBars())
        val navigationBars = windowInsets.getInsets(WindowInsets.Type.navigationBars())
        var keyboardInset = windowInsets.getInsets(WindowInsets.Type.ime())
        // The keyboard inset wins when present: ime bottom 0 with a navigation bar of 48 gives
        // padding 48, while ime bottom 800 gives 800.
        val height = if((keyboardInset.bottom == 0)) navigationBars.bottom else keyboardInset.bottom
        binding.root.setPadding(0, systemBars.top, 0, height)
        // Insets are returned unconsumed.
        return windowInsets
    }

    override fun destroyView() {
        // Mirrors the branch in createRootView; skipping it would leave the window edge-to-edge
        // for later screens or keep a listener holding this binding.
        if(Build.VERSION.SDK_INT >= 30) { // API 30
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(true)
        } else {
            binding.rootCopy.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        recycleViews(rootView)
        super.destroyView()
    }

    override fun onDataLoaded() {
        // Steps back through page history first; only with no history left is event 2 sent to
        // AppNavigator, the same event the bridge's redirect sends.
        if(binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            AppNavigator.getInstance().handleEvent(2)
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Paired with onPageStarted, so the dialog covers each page load.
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
            // Failures of subresources such as images or scripts, or a null request, are ignored;
            // only a main-frame failure hides the WebView and shows serverErrorLayout.
            if(request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()
            with(binding){
                serverErrorLayout.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }
        }
    }

    private fun setupWebView(webView: WebView) {
        // Each !! throws if its manager, the member info or the sign-in info is not ready. plus
        // adds no separators, so fbsHost is joined directly to the fixed path, then mtruck_id, a
        // slash and screenshotType.
        val headers = mapOf("Authorization" to SingleSignOnManager.getInstance()!!.signUserInfo.authorization)
        val url = MgrConfig.getInstance()!!.fbsHost
            .plus("fbs/v1/report_temp/")
            .plus(FbsManager.getInstance()!!.memberInfo!!.mtruck_id).plus("/")
            .plus(ErrorReportManager.getInstance()!!.screenshotType)

        // A fully transparent background lets the root show through before the page paints.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0))
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webViewClient = webViewClient

        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.textZoom = 100 //글자 크기가 100%로 고정
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.useWideViewPort = true
        // Page scripts reach the bridge as window.atlantruck.
        webView.addJavascriptInterface(JsBridge(), "atlantruck")
        webView.loadUrl(url, headers)
    }

    private fun onBackClicked(view: View) {
        onDataLoaded()
    }

    /* 키보드에 따른 레이아웃 조절 */
    private fun adjustPaddingForKeyboard() {

        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // Root height minus the visible frame's bottom, e.g. 2000 - 1200 = 800 when a keyboard
        // covers the lower part.
        val heightDiff = binding.root.height - rect.bottom
        binding.root.setPadding(0, ScreenInfo.getInstance().statusBarHeight, 0, heightDiff)

        // A gap larger than the navigation bar is treated as an open keyboard and reported to the
        // page on every layout pass.
        if(heightDiff > ScreenInfo.getInstance().navigationBarHeight) {
            binding.webView.evaluateJavascript("javascript:window.keyboard_open()", null)
        } else {
            binding.webView.evaluateJavascript("javascript:window.keyboard_close()", null)
        }
    }

    /**
     * Kept in a field so destroyView can remove this same instance.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustPaddingForKeyboard() }

    inner class JsBridge {
        /**
         * JavascriptInterface methods are called off the UI thread, so UI work is posted to the
         * activity's UI thread.
         */
        @JavascriptInterface
        fun RedirectReportTempListPage(report_id: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread(this::navigateToReportList)
        }

        @JavascriptInterface
        fun progressDialog(msg: String) {
            // Only the exact string "true" shows the dialog; any other value dismisses all
            // dialogs.
            if(msg.equals("true")) {
                DialogManager.showInfoDialogOnUiThread()
            } else {
                DialogManager.dismissAllOnUiThread()
            }
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread{ showToastMessage(msg) }
        }

        private fun navigateToReportList() {
            AppNavigator.getInstance().handleEvent(2)
        }

        private fun showToastMessage(message: String) {
            Toast.makeText(AtlanSmart.appContext, message, Toast.LENGTH_SHORT).show()
        }
    }
}
