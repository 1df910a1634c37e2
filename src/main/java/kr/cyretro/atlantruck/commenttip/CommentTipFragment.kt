/*
 * Shows a web page for writing a comment report in a WebView laid over the activity, and lets that
 * page drive native UI. onViewCreated builds a JSON object from the member info, login email and
 * the "comment_seq" argument, URL-encodes it into the request path, and loads it with an
 * Authorization header. The page calls back through JsBridge, exposed to JavaScript as
 * "atlantruck", to close the screen, toggle a progress dialog, show toasts or show popups. The
 * back button and system back both step back through WebView history first and remove the fragment
 * only when there is none. AppState.isWebViewOpen is set on view creation and cleared on detach.
 */
package kr.cyretro.atlantruck.commenttip

import android.annotation.SuppressLint
import navigation.ScreenInfo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.gson.JsonObject

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.FragmentCommentTipsBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager

import org.json.JSONObject

class CommentTipFragment : Fragment() {

    private lateinit var binding: FragmentCommentTipsBinding

    private lateinit var callback: OnBackPressedCallback

    /**
     * Uses commitAllowingStateLoss so removal still goes through when it is triggered after the
     * activity has saved its state, such as from a JavaScript callback or a popup's dismiss
     * listener; the removal may then be lost on restore.
     */
    private fun removeFragment() {
        val fm = (context as FragmentActivity).supportFragmentManager

        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.remove(this)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Same history-or-remove rule as the system back callback in onAttach, but without dismissing
     * an open popup first.
     */
    private fun onBackClick(v: View?) {
        if (binding.webView.canGoBack()) { //앱에서 웹뷰 백버튼
            binding.webView.goBack()
        } else
            removeFragment()
    }

    /**
     * Returning true consumes every touch that reaches contentLayout itself, so it stops there
     * instead of reaching the views under this overlay.
     */
    private fun consumeTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started. An open popup is dismissed first, and then the same back press also
        // steps back in history or closes the screen.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (PopupManager.getInstance().isPopupShowing) PopupManager.getInstance().dismissDialog()
                if (!binding.webView.canGoBack()) removeFragment()
                else binding.webView.goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_comment_tips, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // The activity is read through context, so this runs before the fragment loses its host
        // reference.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(FragmentTags.writeCommentReportTag)
        // The web-view-open flag is left set while another comment report page is
        // still present.
        if (fragment == null)
            AppState.getInstance().isWebViewOpen = false

        // The WebView is removed from the view hierarchy before destroy(), as WebView requires.
        binding.root.removeAllViews()
        binding.webView.destroy()

        // Unregisters the back callback, so later back presses reach other handlers.
        callback.remove()

    }

    /**
     * The status bar color is set on the activity window, so it is applied again after a
     * configuration change as well as in onViewCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        (context as Activity).window.statusBarColor = ContextCompat.getColor((context as Activity), R.color.color_9c9c9c)

    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as Activity).window.statusBarColor = ContextCompat.getColor((context as Activity), R.color.color_9c9c9c)
        AppState.getInstance().isWebViewOpen = true

        binding = FragmentCommentTipsBinding.bind(view)

        // A top margin equal to the status bar height keeps the title and page below the status
        // bar.
        binding.contentLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            topMargin = ScreenInfo.getInstance().statusBarHeight
        }

        binding.titleText.setText(R.string.tip_wirte_report)

        binding.webView.setBackgroundColor(0x00000000)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = webViewClient

        // 웹뷰 설정
        val settings: WebSettings = binding.webView.settings
        // JavaScript must be on for both the page and the JsBridge calls. A textZoom of 100 keeps
        // the system font scale from resizing the page.
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.textZoom = 100
        settings.domStorageEnabled = true
        // With no cache, together with clearCache(true) before loading, the page is always fetched
        // fresh.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true

        // Bridge methods run on a WebView background thread, which is why each one posts its work
        // with runOnUiThread.
        binding.webView.addJavascriptInterface(JsBridge(), "atlantruck") //웹으로 부터 액션 응답

        //http 헤더 설정을 위한 설정
        val authorization = SingleSignOnManager.getInstance().signUserInfo.authorization

        // Headers passed to loadUrl apply only to this first request, not to later navigations or
        // subresources.
        val authHeader: MutableMap<String, String> = mutableMapOf("Authorization" to authorization)
        val mapHeader: Map<String, String> = authHeader
        val memberInfo = FbsManager.getInstance().memberInfo

        val memberInfoJson = JsonObject()
        val memberInfoDetail = JsonObject()

        // The argument is read as a String and turned into an Int for the JSON. If it is absent,
        // the property value is null.
        val commentSeq = arguments?.getString("comment_seq")

        // Throws if FbsManager holds no member info, so this screen expects a signed-in member.
        memberInfoDetail.addProperty("login_id", memberInfo!!.login_id)
        memberInfoDetail.addProperty("mtruck_id", memberInfo.mtruck_id)
        memberInfoDetail.addProperty("navi_user_id", memberInfo.navi_user_id)
        memberInfoDetail.addProperty("fbp_member_id", memberInfo.fbp_member_id)
        memberInfoDetail.addProperty("fbp_member_type", memberInfo.fbp_member_type)
        memberInfoDetail.addProperty("version", "3.3.049")
        memberInfoJson.add("member_info", memberInfoDetail)
        memberInfoJson.addProperty("login_email", SingleSignOnManager.getInstance().memberPrivacy.email)
        memberInfoJson.addProperty("comment_seq", commentSeq?.toInt())

        // The whole JSON object is URL-encoded and appended as the last path segment. For example,
        // it ends in
        // .../write_comment_report/%7B%22member_info%22%3A%7B...%7D,...,%22comment_seq%22%3A12%7D.
        val urlString = MgrConfig.getInstance().fbsHost + "fbs/v1/write_comment_report/" + Uri.encode(memberInfoJson.toString())

        binding.webView.clearCache(true)
        binding.webView.loadUrl(urlString, mapHeader)

        binding.backButton.setOnClickListener {
            this.onBackClick(it)
        }

        binding.contentLayout.setOnTouchListener { v, event ->
            this.consumeTouch(v, event)
        }

    }

    /**
     * Created when the fragment is constructed and attached in onViewCreated. The loading dialog
     * shows when each page navigation starts and is dismissed when it finishes.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)   //로딩 끝
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)  //로딩 시작
            DialogManager.showInfoDialogOnUiThread()
        }

        // Since API 23 this also fires for failed subresources; only a main-frame failure replaces
        // the page with the error layout.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // The error layout replaces the WebView only here. Nothing in this class switches them
            // back.
            if (request?.isForMainFrame == true) {
                DialogManager.dismissAllOnUiThread()
                binding.webView.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inner class, so its methods reach the fragment's context and removeFragment. Each call hops
     * to the UI thread before touching views or dialogs.
     */
    inner class JsBridge {

        @Suppress("unused")
        @JavascriptInterface
        fun GoBack(msg: String) {//웹 창 닫기
            (context as Activity).runOnUiThread {
                removeFragment()
            }
        }

        @Suppress("unused")
        @JavascriptInterface
        fun progressDialog(msg: String) {//다이얼로그 만들라고 하기
            (context as Activity).runOnUiThread {
                // Only the exact string "true" shows the dialog. Any other value, including "TRUE"
                // or "1", dismisses it.
                if (msg == "true") {
                    DialogManager.showInfoDialogOnUiThread()
                } else {
                    DialogManager.dismissAllOnUiThread()
                }
            }
        }

        @Suppress("unused")
        @JavascriptInterface
        fun showToast(msg: String) {//토스트 만들라고 하기
            (context as Activity).runOnUiThread {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        @JavascriptInterface
        @Suppress("unused")
        fun message(msg: String) {
            (context as Activity).runOnUiThread {
                try {
                    val json = JSONObject(msg)
                    // Dismissing the popup, by any means, removes this fragment, so an info popup
                    // from the page also ends the screen.
                    val dialogCloseListener = object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface?) {
                            removeFragment()
                        }
                    }

                    // The confirm button only asks PopupManager to dismiss the dialog. Closing the
                    // screen is left to the dismiss listener above.
                    val confirmButtonClickListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            PopupManager.getInstance().dismissDialog()
                        }
                    }

                    PopupManager.getInstance().showInfoPopupWithButton(
                        json.getString("title"),
                        json.getString("message"),
                        dialogCloseListener,
                        confirmButtonClickListener
                    )

                } catch (e: Exception) {
                    // A message that is not JSON, or lacks "title" or "message", lands here.
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
        }
    }
}
