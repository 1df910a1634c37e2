/*
 * Shows the user's error-report list in a WebView loaded from the fbs host with an Authorization
 * header. createRootView inflates the binding, sets up the WebView and loads the list page on the
 * UI thread. The page's script can call ReportJsBridge to open one report's detail page in the
 * same WebView. The back button and onDataLoaded step back through WebView history first and only
 * leave the screen with navigator event 2. pageClient shows a dialog while loading and, when the
 * main page fails, swaps the WebView for the server error layout.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterErrorReportMyBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

class MyReportPage(stateId: Int) : BaseChapterActivity(stateId) {

    /**
     * createRootView assigns this, and onDataLoaded, ReportJsBridge and pageClient all read it, so
     * none of them may run before it.
     */
    lateinit var binding: ChapterErrorReportMyBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun createRootView(): ViewGroup {

        binding = ChapterErrorReportMyBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        val context : Context = binding.webView.context
        (context as Activity).runOnUiThread(Runnable {

            val headers = mapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization) //자원 사용 요청 Header
            val fbsHost = MgrConfig.getInstance().fbsHost
            // If no member info is loaded at this point, the !! throws and the page is never set
            // up.
            val memInfo = FbsManager.getInstance().memberInfo!!

            // fbsHost ends with "/": host "H/" and mtruck_id "12" give "H/fbs/v1/report_mypage_list/12".
            val pageURL = fbsHost + "fbs/v1/report_mypage_list/" + memInfo.mtruck_id

            binding.webView.let { web ->
                web.setBackgroundColor(Color.TRANSPARENT)
                web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                web.setWebViewClient(pageClient)
                web.getSettings().setJavaScriptEnabled(true)
                web.getSettings().setLoadWithOverviewMode(true) //html 세로 넓이에 맞추기
                web.getSettings().setSupportZoom(false) //터치 줌 가능하게 할지 설정
                web.getSettings().setTextZoom(100)
                web.getSettings().setDomStorageEnabled(true)
                // With no caching, each visit fetches the current report list from the server.
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setUseWideViewPort(true)
                web.addJavascriptInterface(ReportJsBridge(), "atlantruck")

                // The Authorization header goes with this page request, and the detail page later
                // gets the same header the same way.
                web.loadUrl(pageURL, headers)
            }
        })

        binding.titleText.setText(R.string.my_report)
        // The back button shares onDataLoaded's logic, so it returns from a detail page to the
        // list before it leaves the screen.
        binding.backButton.setOnClickListener { onDataLoaded() }

        return rootView
    }

    override fun initLayout() {}

    override fun onDataLoaded() {

        // Opening a detail page adds the list page to history, so one back step returns to the
        // list and a further one leaves with event 2.
        if(binding.webView.canGoBack()){
            binding.webView.goBack()
        } else {
            AppNavigator.getInstance().handleEvent(2)
        }
    }

    override fun destroyView() {
        // Views are recycled before the base class tears the screen down.
        recycleViews(rootView)
        super.destroyView()
    }

    inner class ReportJsBridge {
        @JavascriptInterface
        fun RedirectReportMyPageDetailPage(report_id : String){
            val context : Context = AtlanSmart.appContext
            (context as Activity).runOnUiThread(Runnable {

                val headers = mapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization) //자원 사용 요청 Header
                val fbsHost = MgrConfig.getInstance().fbsHost
                val memInfo = FbsManager.getInstance().memberInfo!!

                // report_id is appended exactly as received; host "H/", mtruck_id "12" and
                // report_id "7" give "H/fbs/v1/report_mypage_detail/12/7".
                val pageURL = fbsHost + "fbs/v1/report_mypage_detail/" + memInfo.mtruck_id + "/" + report_id
                binding.webView.loadUrl(pageURL, headers)
            })
        }
    }

    private val pageClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        // A failed main page hides the WebView and shows the server error layout. Failed
        // sub-resources leave the page shown. Nothing here shows the WebView again.
        override fun onReceivedError(view: WebView?,request: WebResourceRequest?,error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // The dialog is dismissed for every error, including sub-resource errors that leave
            // the page shown.
            DialogManager.dismissAllOnUiThread()
            if (request?.isForMainFrame != true) return

            binding.serverErrorLayout.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        }
    }
}
