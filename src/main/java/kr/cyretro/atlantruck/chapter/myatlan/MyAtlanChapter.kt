/*
 * Customer-service chapter that shows a web FAQ page, with buttons for going back, opening a chat
 * channel and starting withdrawal. createRootView inflates the binding, shows a dialog, configures
 * the WebView and wires the buttons, in that order, because the later steps use the lateinit
 * binding. The nested WebClient dismisses all dialogs when the page finishes or fails, which
 * closes the one shown at creation. onDataLoaded walks back through the WebView's history before
 * sending event 2, the same event the back button sends.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.talk.TalkApiClient
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterCustomerServiceBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

class MyAtlanChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    private lateinit var binding: ChapterCustomerServiceBinding

    // 뷰 클릭 리스너
    private val mViewClickListener = View.OnClickListener { v: View -> this.handleButtonClick(v) }

    private val mWebViewClient: WebViewClient = WebClient()

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(mViewClickListener)
        binding.kakaoQnaView.setOnClickListener(mViewClickListener)
        binding.withdrawalButton.setOnClickListener(mViewClickListener)
    }

    private fun handleButtonClick(v: View?) {
        if (v == binding.backButton) {
            AppNavigator.getInstance().handleEvent(2)
        } else if (v == binding.kakaoQnaView) {
            val kakaoTalkCacheListClient = TalkApiClient.instance
            val kakaoAtlanSmartChannelId = AtlanSmart.appContext.getString(R.string.kakao_atlan_channel_id)
            val chatListUri = kakaoTalkCacheListClient.chatChannelUrl(kakaoAtlanSmartChannelId)

            try {
                KakaoCustomTabsClient.openWithDefault(AtlanSmart.appContext, chatListUri)
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
            }
        } else if (v == binding.withdrawalButton) {
            AppNavigator.getInstance().handleEvent(138)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webViewClient = mWebViewClient
        binding.webView.getSettings().javaScriptEnabled = true
        // Fixes page text at 100% so the system font scale does not enlarge the page text.
        binding.webView.getSettings().textZoom = 100
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // GPU 가속 활성화
        // FAQ 목록 페이지 로드
        val faqlistUrl = MgrConfig.getInstance().getDynamicHost() + "/v/faq/list.do"
        binding.webView.loadUrl(faqlistUrl)
    }

    override fun initLayout() {
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = ChapterCustomerServiceBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.getRoot()
        DialogManager.showInfoDialogOnUiThread()
        this.setupWebView()
        this.bindClickListeners()
        return rootView
    }

    /**
     * Each call steps back one page while history exists. Only when the WebView has no earlier
     * page does the chapter send event 2 and then run the base handling.
     */
    public override fun onDataLoaded() {
        // 웹 페이지에서 뒤로 갈 수 있는 경우
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            AppNavigator.getInstance().handleEvent(2)
            super.onDataLoaded()
        }
    }

    override fun destroyView() {
        // 모든 뷰의 리소스를 정리한다
        recycleViews(rootView)
        super.destroyView()
    }

    // 웹 클라이언트 클래스
    class WebClient : WebViewClient() {

        /**
         * WebClient is a nested, not inner, class, so it holds no reference to the chapter and
         * reaches the dialogs through DialogManager alone.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 페이지가 완료되면 로딩창 종료
            DialogManager.dismissAllOnUiThread()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // 웹페이지 에러시 로딩창 종료
            DialogManager.dismissAllOnUiThread()
        }
    }
}
