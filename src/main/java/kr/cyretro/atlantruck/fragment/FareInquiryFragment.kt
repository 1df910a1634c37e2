/*
 * Shows a fare inquiry web page in a WebView, loaded with an Authorization header and the member's
 * truck and user ids in the query string. onAttach registers a back-press callback and marks the
 * global search type, and onDetach undoes both and clears the showing flag that onViewCreated set.
 * The WebViewClient shows a progress dialog while a page loads and turns a main-frame load error
 * into a popup that closes the fragment. The page can also close the fragment through the
 * "atlantruck" script bridge. The status bar is turned grey while the fragment is shown and set
 * back to the map colour when it is removed.
 */
package kr.cyretro.atlantruck.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.FragmentFareInquiryBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager

class FareInquiryFragment : Fragment() {

    /**
     * Bound in onViewCreated. navigateBack and the load path read it from there.
     */
    private lateinit var binding: FragmentFareInquiryBinding
    /**
     * Created in onAttach and removed in onDetach, so back handling lasts exactly as long as the
     * attachment.
     */
    private lateinit var callback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout here. The binding is made later in onViewCreated with
        // bind(view).
        return inflater.inflate(R.layout.fragment_fare_inquiry, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here and reset to SEARCH_TYPE_NONE in onDetach, so AppState reports fare inquiry
        // only while the fragment is attached.
        AppState.getInstance().searchType =
            SearchType.SEARCH_TYPE_FARE_INQIURY

        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Enabled from creation with this fragment as lifecycle owner, so every back press goes to
        // navigateBack while the fragment is attached.
        dispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the true set in onViewCreated.
        AppState.getInstance().fareInquiryShowing = false
        callback.remove()
        AppState.getInstance().searchType =
            SearchType.SEARCH_TYPE_NONE
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as Activity).window.statusBarColor =
            ContextCompat.getColor(context as Activity, R.color.color_9c9c9c)

        AppState.getInstance().fareInquiryShowing = true
        // 4. 바인딩 설정
        binding = FragmentFareInquiryBinding.bind(view)

        // 5. 웹뷰 설정
        binding.webview.setBackgroundColor(0)
        // A hardware layer and the transparent background set just above let the page draw over
        // the grey screen without a white flash.
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webview.setWebViewClient(webViewClient)

        // JavaScript is needed by the page and by JsBridge. Zoom is off, text is fixed at 100
        // percent, DOM storage is on and the cache is bypassed on every load.
        binding.webview.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            textZoom = 100
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Exposes JsBridge to page scripts as window.atlantruck.
        binding.webview.addJavascriptInterface(JsBridge(), "atlantruck")

        // 6. 헤더 생성
        val headers = mapOf<String, String>(
            Pair(
                "Authorization",
                SingleSignOnManager.instance.signUserInfo.authorization
            )
        )
        val fareInquiryUrl = MgrConfig.getInstance().fareInquiryUrl
        // Loads the page only when a URL is configured. With an empty URL the WebView stays blank.
        if (fareInquiryUrl.isNotEmpty()) {
            (context as Activity).runOnUiThread {
                // onViewCreated already runs on the UI thread, so runOnUiThread runs this at once.
                loadFareInquiryPage(binding, headers)
            }
        }

        // 8. Back 버튼 클릭 처리
        binding.back.setOnClickListener {
            navigateBack()
        }

        // 9. 터치 이벤트 소비
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun loadFareInquiryPage(
        binding: FragmentFareInquiryBinding,
        headers: Map<String, String>
    ) {
        // For a base URL B with ids T1 and U1 the result is B?mtruck_id=T1&navi_user_id=U1.
        // memberInfo must be non-null here.
        val url: String = MgrConfig.getInstance().fareInquiryUrl +
                "?mtruck_id=" + FbsManager.getInstance().memberInfo!!.mtruck_id +
                "&navi_user_id=" + FbsManager.getInstance().memberInfo!!.navi_user_id

        // Clearing cache and history makes each open start fresh, so canGoBack in navigateBack is
        // false on the first page.
        binding.webview.clearCache(true)
        binding.webview.clearHistory()
        binding.webview.loadUrl(url, headers)
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            // Runs for every page start, including navigation inside the page. onPageFinished or
            // onReceivedError dismisses it.
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
        ) {
            super.onReceivedError(view, request, e)
            // Failures of sub-resources such as images or scripts are ignored. Only a failed main
            // document replaces the page with a popup.
            if (request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()

            // Both the dismiss path and the close button close the popup and remove the fragment,
            // so an error always ends the inquiry.
            val dismissListener = DialogInterface.OnDismissListener { _: DialogInterface? ->
                PopupManager.getInstance().dismissDialog()
                removeFragment()
            }

            val closeListener = View.OnClickListener { _: View? ->
                PopupManager.getInstance().dismissDialog()
                removeFragment()
            }

            // Error code -2 gets the network message. Any other code gets the server error
            // message.
            if (e!!.errorCode == -2) {
                PopupManager.getInstance().showInfoPopupFull(
                    R.string.messagebox_title_information,
                    R.string.messagebox_msg_network,
                    dismissListener,
                    closeListener
                )
            } else {
                PopupManager.getInstance().showInfoPopupFull(
                    R.string.messagebox_title_information,
                    R.string.server_error_noti_msg4,
                    dismissListener,
                    closeListener
                )
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }
    }

    /**
     * Serves both the system back press and the header back button. With page history it steps
     * back. Otherwise it calls window.closeSearchPage() so the page can report "close" through
     * JsBridge.
     */
    fun navigateBack() {
        // 팝업이 떠 있으면 팝업과 fragment 닫기
        if (PopupManager.getInstance().isPopupShowing) {
            PopupManager.getInstance().dismissDialog()
            removeFragment()
        }
        if (binding.webview.canGoBack()) { // 이전 페이지가 있다면 뒤로 이동
            binding.webview.goBack()
        } else { // 페이지가 없을시 닫기
            binding.webview.evaluateJavascript(
                "javascript:window.closeSearchPage()",
                null
            )
        }
    }

    /**
     * commitAllowingStateLoss lets removal go ahead even after the activity has saved its state.
     * The cast needs the host context to be a FragmentActivity.
     */
    private fun removeFragment() {
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commitAllowingStateLoss()

        (context as Activity).window.statusBarColor =
            ContextCompat.getColor(context as Activity, R.color.map_statusbar)
    }


    /**
     * The WebView calls bridge methods on a background thread, so removal is posted to the UI
     * thread. Only the exact string "close" closes the fragment.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun closeSearchPage(msg: String) {
            if ("close" == msg) {
                activity?.runOnUiThread { removeFragment() }
            }
        }
    }

    /**
     * Reapplies the grey status bar after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (context as Activity).window.statusBarColor =
            ContextCompat.getColor(context as Activity, R.color.color_9c9c9c)
    }

}
