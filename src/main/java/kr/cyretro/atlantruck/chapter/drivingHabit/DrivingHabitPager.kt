/*
 * Shows two driving-habit pages in a ViewPager, and each page is a WebView whose HTML is fetched
 * through the API rather than loaded by URL. instantiateItem builds the WebView, adds it to the
 * container right away and starts loadPage. loadPage checks the access token, requests the status
 * page (position 0) or the monthly page (position 1) with the user's authorization, then loads the
 * returned HTML on the UI thread. Every page shares one PageStateClient, which shows a dialog
 * while a page loads and dismisses it when loading finishes or fails. A JsBridge named
 * "atlantruck" lets page script send a withdrawal message that raises navigator event 141.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewpager.widget.PagerAdapter
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import network.ApiClientFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrivingHabitPager : PagerAdapter() {

    /**
     * One client instance serves both pages, and it is attached only inside loadPage once a
     * response arrives.
     */
    private val pageClient: WebViewClient = PageStateClient()

    override fun getCount(): Int {
        // This must match the positions handled in loadPage, where 0 and 1 are the only positions
        // that get a request.
        return 2
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The setup here is partly repeated in loadPage just before the HTML is loaded.
        val webView = WebView(AtlanSmart.appContext)
        webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Page script reaches JsBridge as window.atlantruck, and only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(JsBridge(), "atlantruck")
        // The load runs asynchronously, so the WebView is added and returned blank and is filled
        // in later.
        loadPage(position, webView)
        container.addView(webView)
        return webView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the WebView itself as the page key, so an identity comparison is
        // enough.
        return (view == obj)
    }

    private class JsBridge {

        @JavascriptInterface
        fun callAndroid(msg: String){
            // JavaScript interface calls do not arrive on the UI thread, so navigation is posted
            // to it through appContext cast to an Activity.
            val context = AtlanSmart.appContext as Activity
            context.runOnUiThread {
                //서비스 해지
                handleWithdrawal(msg)
            }
        }

        private fun handleWithdrawal(msg: String){
            // Only this exact string acts, and any other message is ignored.
            if("service-withdrawal" == msg) {
                AppNavigator.getInstance().handleEvent(141)
            }
        }
    }

    private fun loadPage(position: Int, view: WebView) {
        val ssoMgr = SingleSignOnManager.getInstance()
        ssoMgr.checkAccessToken { result, _ ->
                if (result) {
                    // These stay empty when the response fails or has no body, so the WebView is
                    // then given an empty document.
                    var html = ""
                    var url = ""

                    val apis = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    // A position other than 0 or 1 gives null, nothing is enqueued, and the page
                    // stays blank.
                    val caller : Call<ResponseBody>? = when (position) {
                        0 -> apis.getSafeScoreStatus( SingleSignOnManager.getInstance().signUserInfo.authorization)
                        1 -> apis.getSafeScoreMonthly( SingleSignOnManager.getInstance().signUserInfo.authorization)
                        else -> null
                    }

                    caller?.enqueue(object : Callback<ResponseBody> {

                        @SuppressLint("SetJavaScriptEnabled")
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                            if (response.isSuccessful && response.body() != null) {
                                html = response.body()!!.string()
                                // The request URL becomes the base URL, so relative links in the
                                // returned HTML resolve against the API host.
                                url = response.raw().request.url.toString()
                            }
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                try {
                                    view.webViewClient = pageClient
                                    view.settings.javaScriptEnabled = true
                                    view.settings.textZoom = 100
                                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                    // Cache and history are cleared before each load, so the page
                                    // always shows the freshly fetched HTML with no back history.
                                    view.clearCache(true)
                                    view.clearHistory()
                                    view.loadDataWithBaseURL(
                                        url,
                                        html,
                                        "text/html; charset=utf-8", "UTF-8", null
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // When the network call fails, the WebView stays blank and no message is
                        // shown.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        }
                    })
                } else {
                    //Push popup
                    PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        String.format(
                            AtlanSmart.getStringRes(R.string.messagebox_msg_restart),
                            7
                        )
                    )
                }
        }
    }

    /**
     * The loading dialog opens when a page starts loading and is dismissed when it finishes or
     * fails.
     */
    private class PageStateClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        /**
         * This also fires for failed sub-resources, so the dialog can close before the main page
         * finishes loading.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            DialogManager.dismissAllOnUiThread()
        }
    }
}
