/*
 * Shows the comment tips for one location in a WebView and handles the page's requests to report,
 * write or delete a comment. createRootView builds a JSON query from the signed-in member and
 * CommentTipManager.locInfo, URL-encodes it into a path on fbsHost and loads it with an
 * Authorization header. The page calls back through CommentBridge, which opens fragments or
 * confirms a delete that CommentTipManager sends with deleteCallback. On success that callback
 * reloads the page and decrements commentCount on the matching location entry held by MgrConfig or
 * AppState. CommentTipManager.locInfo and CommentTipManager.enabled are state shared with other
 * code; createRootView must run before initLayout, the bridge or the callbacks, because they all
 * use binding.
 */
package kr.cyretro.atlantruck.commenttip

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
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
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.NetworkStateUtil
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.FragmentCommentTipsBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONException
import org.json.JSONObject

/**
 * Chapter page whose whole view is the inflated comment-tips layout; the base class calls
 * createRootView, initLayout, onDataLoaded and destroyView.
 */
class ChapterCommentListPage(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * Set only in createRootView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCommentTipsBinding

    /**
     * Exposed to the page's JavaScript. WebView calls these methods on a background thread, so
     * each one moves its work to the UI thread. The cast of AtlanSmart.appContext to Activity
     * throws if that context is not an Activity.
     */
    inner class CommentBridge {
        @JavascriptInterface
        fun RedirectCommentReportPage(comment_seq: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Without any network transport, the popup is shown and no fragment transaction is
                // started.
                if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                    PopupManager.getInstance()
                        .showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network)
                    return@runOnUiThread
                }
                // The fragment goes into the activity's own fragment manager, so the context must
                // also be a FragmentActivity.
                val fragmentManager = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                val beginTransaction = fragmentManager.beginTransaction()
                val commentTipFragment = CommentTipFragment()
                val bundle = Bundle()
                // The page's comment id is passed unchanged as a string under the key
                // "comment_seq".
                bundle.putString("comment_seq", comment_seq)
                commentTipFragment.arguments = bundle

                // add, not replace, overlays the fragment on main_layout and keeps this page alive
                // beneath it. No back-stack entry is recorded.
                beginTransaction.add(R.id.main_layout, commentTipFragment,
                    FragmentTags.writeCommentReportTag
                )
                // commit schedules the transaction, so the fragment appears after this block
                // returns.
                beginTransaction.commit()
            }
        }

        @JavascriptInterface
        fun RedirectCommentWritePage(msg: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
                    PopupManager.getInstance()
                        .showInfoPopupRes(R.string.messagebox_title_information, R.string.messagebox_msg_network)
                    return@runOnUiThread
                }
                val fragmentManager = (AtlanSmart.appContext as FragmentActivity).supportFragmentManager
                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(
                    R.id.main_layout,
                    WriteTipsFragment(),
                    FragmentTags.writeTipTag
                )
                beginTransaction.commit()
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun message(json:String){
            // A malformed string throws in the try below, which shows the error popup.
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Expects an object such as {"title":"…","message":"…","true_action":42}. Tapping
                // yes then calls requestCommentDelete(42, deleteCallback).
                try {
                    val messageJson = JSONObject(json)
                    // Both buttons dismiss the dialog first. Only the yes button starts the delete
                    // request.
                    PopupManager.getInstance().showSimpleConfirmWithLabels(
                        messageJson.getString("title"),
                        messageJson.getString("message"),
                        AtlanSmart.getStringRes(R.string.yes),
                        AtlanSmart.getStringRes(R.string.no),
                        { PopupManager.getInstance().dismissDialog()
                          CommentTipManager.getInstance().requestCommentDelete(messageJson.getInt("true_action"),deleteCallback) },
                        { PopupManager.getInstance().dismissDialog() })
                } catch (e: Exception) {
                    // Any failure here, such as a missing "title" or "message" key, shows the
                    // server-error popup.
                    PopupManager.getInstance().showServerErrorPopup(1)
                }

            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun createRootView(): ViewGroup {
        // Inflated with no parent; the returned root becomes rootView.
        binding = FragmentCommentTipsBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        binding.titleText.text = CommentTipManager.locInfo.m_szLocTitle

        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // this@ChapterCommentListPage picks the class's client property, not WebView's own
            // webViewClient inside apply. That client drives the loading dialog and the error
            // layout.
            webViewClient = this@ChapterCommentListPage.webViewClient

            // JavaScript must be on for the page to run and reach the "atlantruck" bridge.
            settings.javaScriptEnabled = true

            //화면 사이즈에 맞게(넓이)조절
            settings.loadWithOverviewMode = true

            //폰트크기 조절 방지
            settings.setSupportZoom(false)
            // A fixed 100 percent text zoom keeps the page's text size independent of the system
            // font scale.
            settings.textZoom = 100

            //로컬스토리지 사용가능
            settings.domStorageEnabled = true

            // 캐시 비활성화
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            //바깥 여백 없음
            settings.useWideViewPort = true
            // Page scripts reach the bridge as window.atlantruck. Only methods annotated with
            // @JavascriptInterface are callable.
            addJavascriptInterface(CommentBridge(), "atlantruck")
        }

        // loadUrl sends these headers with the main request only, so reloads elsewhere rebuild the
        // same map.
        val headers = mapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization)

        val memberInfo = FbsManager.getInstance().memberInfo

        val requestObj = JsonObject()
        requestObj.add("member_info", JsonObject().apply {
            // memberInfo must be non-null; the !! throws NullPointerException otherwise.
            addProperty("login_id",memberInfo!!.login_id)
            addProperty("mtruck_id", memberInfo.mtruck_id)
            addProperty("navi_user_id", memberInfo.navi_user_id)
            addProperty("fbp_member_id", memberInfo.fbp_member_id)
            addProperty("fbp_member_type", memberInfo.fbp_member_type)
            addProperty("version", "3.3.049")
        })
        requestObj.add("request_comment_info", JsonObject().apply {
            addProperty("poiID", CommentTipManager.locInfo.m_nPoiID)
            addProperty("addrCode", CommentTipManager.locInfo.m_nAddrecode)
            addProperty("nAddrStr", CommentTipManager.locInfo.m_szNewAddress)
            addProperty("jibunStr", CommentTipManager.locInfo.m_szJibun)
        })
        // Asks for page 1 with up to 100 comments in one response.
        requestObj.addProperty("paging", true)
        requestObj.addProperty("page_num", 1)
        requestObj.addProperty("max_count", 100)
        requestObj.addProperty("is_whole_page", true)
        // The comment type and the search text come from CommentTipManager state set before this
        // page opens.
        requestObj.addProperty("comment_type", CommentTipManager.commentCount)
        requestObj.addProperty("from_str", CommentTipManager.searchText)
        // The JSON text of requestObj is URL-encoded and appended to the path, e.g.
        // .../request_comment_detail_info/%7B%22member_info%22%3A%7B...%7D,...%7D.
        val commentUrl = MgrConfig.getInstance().fbsHost + "fbs/v1/request_comment_detail_info/" + Uri.encode(requestObj.toString())
        // clearCache(true) also deletes disk files, which together with LOAD_NO_CACHE makes each
        // load fetch fresh content.
        binding.webView.clearCache(true)
        binding.webView.loadUrl(commentUrl, headers)

        // Back first walks the WebView's own history. Only when none is left does it call
        // onDataLoaded to leave the page.
        binding.backButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (binding.webView.canGoBack()){
                    binding.webView.goBack()
                }else {
                    onDataLoaded()
                }
            }
        })

        binding.btnTop.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Animates scrollY from its current value to 0 over 300 ms; ObjectAnimator sets it
                // through WebView's setScrollY.
                ObjectAnimator.ofInt(binding.webView, "scrollY",  binding.webView.scrollY, 0)
                    .setDuration(300).start()
            }
        })

        // Shows the top button above 300 px and hides it only at exactly 0, so between 1 and 300
        // it keeps its state. Example: scrolling to 500 shows it, back to 150 leaves it shown, and
        // reaching 0 hides it.
        binding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 300){
                binding.btnTop.apply {
                    if (visibility == View.GONE){
                        visibility = View.VISIBLE
                    }
                }
            }else if (scrollY == 0){
                binding.btnTop.apply {
                    if (visibility == View.VISIBLE){
                        visibility = View.GONE
                    }
                }
            }
        }

        // Kept in the base field so destroyView can recycle the same tree.
        rootView = binding.root
        return rootView
    }

    /**
     * Shows the info dialog when any page starts loading and dismisses it when the page finishes
     * or fails.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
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
            DialogManager.dismissAllOnUiThread()
            // A failed subresource only closes the dialog. A main-frame failure replaces the
            // WebView with the error layout.
            if (request?.isForMainFrame != true) return
//            오류 표시되면 해제
            binding.webView.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }
    }

    override fun destroyView() {
        // Clears the shared location, so the next open of this page must set
        // CommentTipManager.locInfo again.
        CommentTipManager.locInfo.clear()
        recycleViews(rootView)
        super.destroyView()
    }

    /**
     * When the enabled flag is set, reloads the current URL with a fresh Authorization header and
     * clears the flag first, so the reload happens once. The URL still carries the original JSON
     * query, so the same request runs again.
     */
    override fun initLayout() {
        if (CommentTipManager.enabled){
            CommentTipManager.enabled = false
            val headers = mapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization)
            binding.webView.url?.let { binding.webView.loadUrl(it, headers) }
        }

    }


    override fun onDataLoaded() {
        // Leaves the page by sending event 2 to the navigator; the back button uses this when the
        // WebView has no history.
        AppNavigator.getInstance().handleEvent(2)
    }

    private val deleteCallback = object : RetrofitInterface.CommentDeleteCallback {
        override fun onResponse(response: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // In navigator state 24 the flag is set, so a later initLayout of this page
                // reloads once more.
                if (AppNavigator.getInstance().getCurrentStateId() == 24){
                    CommentTipManager.enabled = true
                }
                Toast.makeText(AtlanSmart.appContext, "상/하차지 Tip이 삭제되었습니다.", Toast.LENGTH_SHORT).show()
                val headers = mapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization)
                // Reloads the current URL so the list no longer shows the deleted comment.
                binding.webView.url?.let { binding.webView.loadUrl(it, headers) }

                // Only navigator states 5 and 97 update a local count: 5 uses
                // MgrConfig.m_stLocInfo and 97 uses AppState.sharedLocInfos. Other states change
                // no count.
                if (AppNavigator.getInstance().getCurrentStateId() == 5){
                    for (i in 0..<MgrConfig.getInstance().m_stLocInfo.size) {
                        // A match needs all four fields equal to locInfo: POI id, address code,
                        // new address and jibun. Kotlin's == compares the strings by value. The
                        // first top-level match is decremented and the search ends.
                        if (MgrConfig.getInstance().m_stLocInfo[i].m_nPoiID == CommentTipManager.locInfo.m_nPoiID &&
                            MgrConfig.getInstance().m_stLocInfo[i].m_nAddrecode == CommentTipManager.locInfo.m_nAddrecode &&
                            MgrConfig.getInstance().m_stLocInfo[i].m_szNewAddress == CommentTipManager.locInfo.m_szNewAddress &&
                            MgrConfig.getInstance().m_stLocInfo[i].m_szJibun == CommentTipManager.locInfo.m_szJibun
                        ){
                            MgrConfig.getInstance().m_stLocInfo[i].commentCount--
                            break
                        }
                        else if (MgrConfig.getInstance().m_stLocInfo[i].m_nSubTotCnt > 0){
                            val nSubCont = MgrConfig.getInstance().m_stLocInfo[i].m_nSubTotCnt
                            // break leaves only the j loop, so this flag carries a sub-entry match
                            // out to stop the i loop. Example: entry 0 fails but its second
                            // sub-entry matches, so that sub-entry is decremented and both loops
                            // end. At most one count changes per delete.
                            var bBreak = false
                            for(j in 0..<nSubCont){
                                if (MgrConfig.getInstance().m_stLocInfo[i].m_SubEntPois[j].m_nPoiID == CommentTipManager.locInfo.m_nPoiID &&
                                    MgrConfig.getInstance().m_stLocInfo[i].m_SubEntPois[j].m_nAddrecode == CommentTipManager.locInfo.m_nAddrecode &&
                                    MgrConfig.getInstance().m_stLocInfo[i].m_SubEntPois[j].m_szNewAddress == CommentTipManager.locInfo.m_szNewAddress &&
                                    MgrConfig.getInstance().m_stLocInfo[i].m_SubEntPois[j].m_szJibun == CommentTipManager.locInfo.m_szJibun
                                ){
                                    MgrConfig.getInstance().m_stLocInfo[i].m_SubEntPois[j].commentCount--
                                    bBreak = true
                                    break
                                }
                            }
                            if (bBreak){
                                break
                            }
                        }
                    }
                }
                else if (AppNavigator.getInstance().getCurrentStateId() == 97){
                    // This is the same search as above, over AppState.sharedLocInfos instead of
                    // MgrConfig.m_stLocInfo.
                    for (i in 0..<AppState.getInstance().sharedLocInfos.size) {
                        if (AppState.getInstance().sharedLocInfos[i].m_nPoiID == CommentTipManager.locInfo.m_nPoiID  &&
                            AppState.getInstance().sharedLocInfos[i].m_nAddrecode == CommentTipManager.locInfo.m_nAddrecode &&
                            AppState.getInstance().sharedLocInfos[i].m_szNewAddress == CommentTipManager.locInfo.m_szNewAddress &&
                            AppState.getInstance().sharedLocInfos[i].m_szJibun == CommentTipManager.locInfo.m_szJibun){
                            AppState.getInstance().sharedLocInfos[i].commentCount--
                            break
                        }
                        else if (AppState.getInstance().sharedLocInfos[i].m_nSubTotCnt > 0){
                            val nSubCont = AppState.getInstance().sharedLocInfos[i].m_nSubTotCnt
                            var bBreak = false
                            for(j in 0..<nSubCont){
                                if (AppState.getInstance().sharedLocInfos[i].m_SubEntPois[j].m_nPoiID == CommentTipManager.locInfo.m_nPoiID &&
                                    AppState.getInstance().sharedLocInfos[i].m_SubEntPois[j].m_nAddrecode == CommentTipManager.locInfo.m_nAddrecode &&
                                    AppState.getInstance().sharedLocInfos[i].m_SubEntPois[j].m_szNewAddress == CommentTipManager.locInfo.m_szNewAddress &&
                                    AppState.getInstance().sharedLocInfos[i].m_SubEntPois[j].m_szJibun == CommentTipManager.locInfo.m_szJibun
                                ){
                                    AppState.getInstance().sharedLocInfos[i].m_SubEntPois[j].commentCount--
                                    bBreak = true
                                    break
                                }
                            }
                            if (bBreak){
                                break
                            }
                        }
                    }
                }
            }
        }

        // On failure the server message is toasted; the page is not reloaded and no count changes.
        override fun onFailure(message: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                Toast.makeText(AtlanSmart.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }


}
