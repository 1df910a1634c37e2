/*
 * Shows the location-share web page in a full-screen WebView and lets the page talk back through a
 * JavaScript bridge named "atlantruck". onViewCreated binds the view, sizes the frame, then
 * configures the WebView and posts the page load to the UI thread. The MgrConfig flag
 * m_bWvArriveAlertOpen is set when that load runs and cleared when the fragment removes itself.
 * The bridge shows toasts, hands driver and vehicle JSON to the page, and closes the fragment.
 * Each bridge call moves to the UI thread first, because the page calls it off that thread.
 * PageWebViewClient and ConsoleChromeClient handle the loading dialog and console logging.
 */
package kr.cyretro.atlantruck.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.FragmentArriveAlertWebBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.LocationShareManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.obclass.ObservableControlView
import navigation.AppNavigator
import navigation.ScreenInfo

class ArriveAlertWebFragment : Fragment() {

    /**
     * Assigned in onViewCreated, so any use before the view exists throws an
     * uninitialized-property exception.
     */
    lateinit var binding: FragmentArriveAlertWebBinding
    /**
     * One client per fragment; it shows a dialog while a page loads and dismisses it when the page
     * finishes or an error arrives.
     */
    private val webViewClient: WebViewClient = PageWebViewClient()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_arrive_alert_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ----- 바인딩 -----
        binding = FragmentArriveAlertWebBinding.bind(view)

        // ----- 초기 설정 -----
        setupLayout()

        // ----- 터치 리스너 설정 -----
        setupTouchListener()
    }

    /**
     * 레이아웃 초기 설정
     */
    private fun setupLayout() {
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        // The frame always sits below the status bar. Only in navigator state 3 with guidance off
        // is the bottom also inset by the dp60 dimension.
        if (AppNavigator.getInstance().getCurrentStateId() == 3 && AppState.getInstance().isGuidanceOFF) {
            layoutParams.bottomMargin = AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp60)
        }

        // These params replace the frame's params outright, so any margins set in the layout XML
        // are discarded.
        binding.frame.layoutParams = layoutParams

        setupWebView()
    }

    /**
     * WebView 설정
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.run {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            textZoom = 100
            domStorageEnabled = true
        }

        // Exposes JsBridge to page scripts as window.atlantruck; only its @JavascriptInterface
        // methods can be called from the page.
        binding.webView.addJavascriptInterface(JsBridge(), "atlantruck")
        // With caching off, every open fetches the page fresh from the host.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.useWideViewPort = true
        binding.webView.setWebChromeClient(ConsoleChromeClient())
        // The path is appended directly to the host string, so fbsWebHost must end with a slash;
        // e.g. host "H/" and key "K" give "H/loc_share/?event_key=K".
        val page = "${MgrConfig.getInstance().fbsWebHost}loc_share/?event_key=${LocationShareManager.getInstance().eventKey}"
        // appContext is cast to Activity, so it must hold the running activity or the cast throws.
        // The open flag is set only once this posted block runs.
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            binding.webView.loadUrl(page)
            binding.webView.visibility = View.VISIBLE
            MgrConfig.getInstance().m_bWvArriveAlertOpen = true
        }
    }

    /**
     * 터치 리스너 설정
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {}

    /**
     * 화면 닫기
     */
    fun closeFragment() {
        // Removal is posted to the UI thread because closeFragment is also reached from bridge
        // calls, which run on a WebView background thread.
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread {
            closeAndRemove(this)
        }
    }

    private fun closeAndRemove(frag: Fragment) {
        // The flag is cleared first. commitAllowingStateLoss lets the removal proceed even after
        // the activity has saved its state, at the cost of that change not being kept.
        MgrConfig.getInstance().m_bWvArriveAlertOpen = false
        with(binding) {
            // Requires the fragment to still be attached, since a detached fragment has no context
            // to cast.
            val fm = (frag.context as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.remove(frag)
            transaction.commitAllowingStateLoss()
        }

        // In navigator state 3 the arrive button background is refreshed after the removal.
        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            ObservableControlView.getInstance().updateArriveButtonBackground()
        }
    }

    @SuppressLint("JavascriptInterface")
    inner class JsBridge {

        @JavascriptInterface
        fun showToast(message: String?) {
            val activity = AtlanSmart.appContext as Activity
            activity.runOnUiThread {
                showMessageToast(message)
            }
        }

        private fun showMessageToast(message: String?) {
            Toast.makeText(AtlanSmart.appContext, message, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun closeWebview(reason: String?) {
            // Every reason, including null or an unknown value, ends in closeFragment. "close"
            // only closes, "error" also shows the network popup, and "shareStop" resets the share
            // manager and shows a toast.
            when (reason) {
                "close" -> {
                }

                "error" -> {
                    val activity = AtlanSmart.appContext as Activity
                    activity.runOnUiThread {
                        showNetworkErrorDialog()
                    }
                }

                "shareStop" -> {
                    // The reset runs on the bridge thread before the toast and the close are
                    // posted.
                    LocationShareManager.getInstance().reset()
                    val activity = AtlanSmart.appContext as Activity
                    activity.runOnUiThread {
                        showShareStoppedToast()
                    }
                }
            }
            closeFragment()
        }

        private fun showNetworkErrorDialog() {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network)
        }

        private fun showShareStoppedToast() {
            Toast.makeText(AtlanSmart.appContext, "도착예정시간 공유가 중지 되었습니다.", Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun getDriverInfo(tf: String) {
            // Both objects are serialized on the bridge thread; only the WebView call is posted to
            // the UI thread, since WebView methods must be called there.
            val gson = Gson()
            val memberInfoToJson = gson.toJson(FbsManager.getInstance().memberInfo)
            val ownerVehicleInfoToJson = gson.toJson(FbsManager.getInstance().getOwnerVehicleInfo())

            val activity = AtlanSmart.appContext as Activity
            activity.runOnUiThread {
                pushDriverInfo(memberInfoToJson, ownerVehicleInfoToJson)
            }
        }

        private fun pushDriverInfo(
            memberInfoToJson: String,
            ownerVehicleInfoToJson: String,
        ) {
            // Calls the page's setDriverInfo with each JSON text inside single quotes, so the page
            // gets two strings to parse; the null callback ignores any return value.
            binding.webView.evaluateJavascript(
                "setDriverInfo('$memberInfoToJson', '$ownerVehicleInfoToJson')",
                null
            )
        }
    }
}
