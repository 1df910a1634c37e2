/*
 * Shows a web page for writing a comment tip about one location in a full-screen WebView, and
 * closes itself when the user or the page asks. onViewCreated locks portrait, sets up
 * keyboard-aware padding, builds a JSON request from CommentTipManager's fields and loads it as
 * part of the URL with an Authorization header. Page script calls back through the inner bridge
 * class, which can ask for a fresh comment count; the count callback writes the returned total
 * into a location list and then closes the fragment. Each close path shown here goes through
 * removeFragment, which undoes the orientation and inset setup and resets CommentTipManager.
 */
package kr.cyretro.atlantruck.commenttip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import gsondata.fbs.ResCommentCount
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.WriteTipsBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import navigation.ScreenInfo
import org.json.JSONException
import org.json.JSONObject

class WriteTipsFragment : Fragment() {

    /**
     * Set in onViewCreated. The web view client, layout listener, back callback and removeFragment
     * all read it, so they rely on the view having been created.
     */
    private lateinit var binding: WriteTipsBinding
    /**
     * Created in onAttach and registered with this fragment as lifecycle owner. onDestroyView also
     * removes it explicitly.
     */
    private lateinit var backCallback: OnBackPressedCallback
    
    private val config = MgrConfig.getInstance()
    /**
     * Ties the shared progress dialog to page loading: it is shown when each page starts and
     * dismissed when the page finishes or the main frame fails.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showProgressDialogOnUiThread()
        }
        // This overload also fires for failed sub-resources; only a main-frame failure replaces
        // the page with the error layout.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()
            binding.webView.visibility = View.GONE
            binding.serverErrorLayout.visibility = View.VISIBLE
        }
    }
    /**
     * Receives the answer to the requestCommentCount call made by GoBackAndRefresh. Success and
     * failure both end by closing the fragment. Both hop to the UI thread through
     * AtlanSmart.appContext cast to Activity, because removeFragment touches views and the
     * fragment manager.
     */
    private val commentCountCallback = object : RetrofitInterface.CommentCountCallback {
        override fun onFailure(message: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                removeFragment()
            }
        }

        override fun onResponse(responseBody: ResCommentCount) {
            // 현재 화면 번호(5, 97)에 따라 댓글 수를 갱신할 목록을 고른다
            if (AppNavigator.getInstance().getCurrentStateId() == 5) {
                // Only the first entry of response_comment_info_list is used. A top-level item
                // matches when poiID, addrCode, new address and jibun are all equal. Otherwise its
                // sub-entrance list is searched, but only when m_nSubTotCnt > 0.
                val items: MutableList<LOCINFO> = MgrConfig.getInstance().m_stLocInfo
                for (i in items.indices) {
                    if (items[i].m_nPoiID == responseBody.response_comment_info_list[0].poiID
                        && items[i].m_nAddrecode == responseBody.response_comment_info_list[0].addrCode
                        && items[i].m_szNewAddress == responseBody.response_comment_info_list[0].nAddrStr && items[i].m_szJibun == responseBody.response_comment_info_list[0].jibunStr
                    ) {
                        items[i].commentCount = responseBody.response_comment_info_list[0].total_count
                        break
                    } else if (items[i].m_nSubTotCnt > 0) {
                        // Carries an inner match out to the outer loop so both loops stop at the
                        // first updated entry. For example, a match at items[2].m_SubEntPois[1]
                        // sets only that count and ends the search.
                        var isExit: Boolean = false
                        for (j in 0 until items[i].m_SubEntPois.size) {
                            if (items[i].m_SubEntPois[j].m_nPoiID == responseBody.response_comment_info_list[0].poiID
                                && items[i].m_SubEntPois[j].m_nAddrecode == responseBody.response_comment_info_list[0].addrCode && items[i].m_SubEntPois[j].m_szNewAddress == responseBody.response_comment_info_list[0].nAddrStr
                                && items[i].m_SubEntPois[j].m_szJibun == responseBody.response_comment_info_list[0].jibunStr
                            ) {
                                items[i].m_SubEntPois[j]
                                    .commentCount = responseBody.response_comment_info_list[0].total_count
                                isExit = true
                                break
                            }
                        }
                        if (isExit) break
                    }
                }
            } else if (AppNavigator.getInstance().getCurrentStateId() == 97) {
                // Uses the same matching as the branch above, but against AppState's
                // sharedLocInfos. For any other state id no list is updated and the fragment just
                // closes.
                val items: MutableList<LOCINFO> = AppState.getInstance().sharedLocInfos
                for (i in items.indices) {
                    if (items[i].m_nPoiID == responseBody.response_comment_info_list[0].poiID
                        && items[i].m_nAddrecode == responseBody.response_comment_info_list[0].addrCode
                        && items[i].m_szNewAddress == responseBody.response_comment_info_list[0].nAddrStr && items[i].m_szJibun == responseBody.response_comment_info_list[0].jibunStr
                    ) {
                        items[i].commentCount = responseBody.response_comment_info_list[0].total_count
                        break
                    } else if (items[i].m_nSubTotCnt > 0) {
                        var isExit: Boolean = false
                        for (j in 0 until items[i].m_SubEntPois.size) {
                            if (items[i].m_SubEntPois[j].m_nPoiID == responseBody.response_comment_info_list[0].poiID
                                && items[i].m_SubEntPois[j].m_nAddrecode == responseBody.response_comment_info_list[0].addrCode && items[i].m_SubEntPois[j].m_szNewAddress == responseBody.response_comment_info_list[0].nAddrStr
                                && items[i].m_SubEntPois[j].m_szJibun == responseBody.response_comment_info_list[0].jibunStr
                            ) {
                                items[i].m_SubEntPois[j]
                                    .commentCount = responseBody.response_comment_info_list[0].total_count
                                isExit = true
                                break
                            }
                        }
                        if (isExit) break
                    }
                }
            }
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Runs whether or not a matching entry was found.
                removeFragment()
            }
        }
    }

    /**
     * Used only below API 30, in place of the insets listener. The bottom padding is the root
     * height minus the bottom of the visible frame; for example, a root 2000 px tall with a
     * visible bottom of 1200 gets 800 px of bottom padding. The top is padded by the status bar
     * height.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root!!.height
        val keypadHeight = screenHeight - rect.bottom
        binding.root.setPadding(0, ScreenInfo.getInstance().getStatusBarHeight(), 0, keypadHeight)

        // 키보드 높이가 기준값보다 커야 키보드가 보여진 것으로 판단합니다.
        if (keypadHeight > ScreenInfo.getInstance().getNavigationBarHeight()) {
            binding.webView.evaluateJavascript("javascript:window.keyboard_open()", null)
        } else {
            binding.webView.evaluateJavascript("javascript:window.keyboard_close()", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates here; the binding is attached to this view in onViewCreated.
        return inflater.inflate(R.layout.fragment_write_tips, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Portrait is forced only while this screen is open. removeFragment restores sensor or
        // unspecified orientation from the saved autoRotationState preference.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.statusBarColor = ContextCompat.getColor(context as Activity, R.color.color_1f2b36)
        // Cleared in onDestroyView, but only when no fragment with writeTipTag can still be found.
        AppState.getInstance().isCommentTipShowing = true

        binding = WriteTipsBinding.bind(view)

        // setDecorFitsSystemWindows(false) is applied to AtlanSmart.appContext's window, and
        // removeFragment sets it back to true under the same SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(false)
            //키보드가 올라올 때 웹뷰가 리사이즈되지 않도록 인셋을 직접 패딩으로 적용합니다.
            binding.root.setOnApplyWindowInsetsListener { view, insets ->
                val statusTop: Int = insets.getInsets(WindowInsets.Type.statusBars()).top
                val ime: Int = insets.getInsets(WindowInsets.Type.ime()).bottom
                val navigationBottom: Int = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

                // Only one inset becomes the bottom padding: the navigation bar height while the
                // keyboard is hidden, and the keyboard height while it is shown.
                if (ime == 0) {
                    binding.root.setPadding(0, statusTop, 0, navigationBottom)
                } else {
                    binding.root.setPadding(0, statusTop, 0, ime)
                }
                return@setOnApplyWindowInsetsListener insets
            }
        } else {
            // The listener is added to containerLayout's tree observer; removeFragment removes it
            // from the same observer.
            binding.containerLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = webViewClient

        // JavaScript must stay enabled for the page to call the bridge added below. DOM storage is
        // enabled for the page's own use.
        binding.webView.getSettings().javaScriptEnabled = true
        binding.webView.getSettings().loadWithOverviewMode = true
        binding.webView.getSettings().setSupportZoom(false)
        // A fixed 100 keeps the page's text size independent of the system font-size setting.
        binding.webView.getSettings().textZoom = 100;
        binding.webView.getSettings().domStorageEnabled = true
        // Together with clearCache before loadUrl, this makes the page load fresh from the network
        // each time the screen opens.
        binding.webView.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.getSettings().useWideViewPort = true
        // Bridge methods are called on a WebView background thread, not the UI thread, so each one
        // posts its work through runOnUiThread.
        binding.webView.addJavascriptInterface(WriteTipsJsBridge(), "atlantruck")

        val headerMap: MutableMap<String, String> = HashMap()
        // The token is passed only through loadUrl's header map, so it goes with the initial page
        // request.
        val authorization: String = SingleSignOnManager.getInstance().signUserInfo.authorization
        headerMap["Authorization"] = authorization

        val myMemberInfo = FbsManager.getInstance().memberInfo
        val body = JsonObject()
        val memberInfo = JsonObject()
        val request_comment_info = JsonObject()
        // memberInfo must be non-null at this point; the !! throws otherwise.
        memberInfo.addProperty("login_id", myMemberInfo!!.login_id)
        memberInfo.addProperty("mtruck_id", myMemberInfo.mtruck_id)
        memberInfo.addProperty("navi_user_id", myMemberInfo.navi_user_id)
        memberInfo.addProperty("fbp_member_id", myMemberInfo.fbp_member_id)
        memberInfo.addProperty("fbp_member_type", myMemberInfo.fbp_member_type)
        memberInfo.addProperty("version", "3.3.049")
        body.add("member_info", memberInfo)
        // There are two request shapes. An empty locTitle means the location comes from
        // CommentTipManager.locInfo. Otherwise locTitle holds the POI ID as digits, and the
        // addresses, name and coordinates come from separate manager fields.
        if (CommentTipManager.locTitle.isEmpty()) {
            binding.titleText.text = CommentTipManager.locInfo.m_szLocTitle
            request_comment_info.addProperty("poiID", CommentTipManager.locInfo.m_nPoiID)
            request_comment_info.addProperty("addrCode", CommentTipManager.locInfo.m_nAddrecode)
            request_comment_info.addProperty("nAddrStr", CommentTipManager.locInfo.m_szNewAddress)
            request_comment_info.addProperty("jibunStr", CommentTipManager.locInfo.m_szJibun)
            // comment_push_key is sent only when commentPushSeq is above -1, so -1 means no key.
            if (CommentTipManager.commentPushSeq > -1) request_comment_info.addProperty("comment_push_key", CommentTipManager.commentPushSeq)
            body.add("request_comment_info", request_comment_info)
            body.addProperty("login_email", SingleSignOnManager.getInstance().memberPrivacy.email)
            body.addProperty("poiStr", CommentTipManager.locInfo.m_szLocTitle)
            // The stowage weight is scaled by 10 and truncated; for example, 2.55 gives 25.
            body.addProperty("owner_weight", (10 * config.mVehicleInfo.getStowageWeight()).toInt())
            body.addProperty("from_str", CommentTipManager.searchText)
            body.addProperty("point_x", CommentTipManager.locInfo.m_nPoiCoordX)
            body.addProperty("point_y", CommentTipManager.locInfo.m_nPoiCoordY)
        } else {
            binding.titleText.text = CommentTipManager.poiName
            // toInt throws NumberFormatException unless locTitle is an integer string.
            request_comment_info.addProperty("poiID", CommentTipManager.locTitle.toInt())
            request_comment_info.addProperty("addrCode", CommentTipManager.addrCode)
            request_comment_info.addProperty("nAddrStr", CommentTipManager.newAddress)
            request_comment_info.addProperty("jibunStr", CommentTipManager.jibun)
            body.add("request_comment_info", request_comment_info)
            body.addProperty("login_email", SingleSignOnManager.getInstance().memberPrivacy.email)
            body.addProperty("poiStr", CommentTipManager.poiName)
            body.addProperty("owner_weight", (10 * config.mVehicleInfo.getStowageWeight()).toInt())
            body.addProperty("from_str", "푸쉬알림")
            body.addProperty("point_x", CommentTipManager.coordX)
            body.addProperty("point_y", CommentTipManager.coordY)
        }

        // The request JSON is URL-encoded and appended to the URL path rather than sent as a body,
        // so every field set above travels in the path. Only the Authorization header goes
        // separately, through loadUrl.
        val url = MgrConfig.getInstance().fbsHost + "fbs/v1/write_comment/" + Uri.encode(body.toString())
        // clearCache(true) also deletes files cached on disk.
        binding.webView.clearCache(true)
        binding.webView.loadUrl(url, headerMap)

        // 닫기 버튼: 웹뷰에서 뒤로 갈 수 있으면 뒤로, 아니면 화면 닫기
        binding.closeImage.setOnClickListener {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                removeFragment()
        }

        // 배경클릭시 닫힘 방지
        binding.containerLayout.setOnTouchListener { _, _ -> true }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from creation. It first dismisses any popup that is showing, then goes back in
        // web history if it can, and only closes the fragment from the first page.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(PopupManager.getInstance().isPopupShowing) PopupManager.getInstance().dismissDialog()
                if (binding.webView.canGoBack())
                    binding.webView.goBack()
                else
                    removeFragment()
            }
        }
        // With this fragment as owner, the dispatcher calls the callback only while the fragment
        // is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // context is cast to FragmentActivity, so the fragment must be attached to one.
        val fm = (context as FragmentActivity).supportFragmentManager
        val fragment: Fragment? = fm.findFragmentByTag(FragmentTags.writeTipTag)

        // 해당 태그의 프래그먼트가 없을 때만 표시 상태를 해제한다
        if (fragment == null){
            AppState.getInstance().isCommentTipShowing = false
        }
        backCallback.remove()
        // Detaches the WebView and other children from the root as the view is torn down.
        binding.root.removeAllViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the status bar color after a configuration change.
        requireActivity().window.statusBarColor = ContextCompat.getColor(context as Activity, R.color.color_1f2b36)
    }

    /**
     * Restores orientation from the autoRotationState preference: sensor if true, unspecified
     * otherwise. It reverses whichever inset or layout-listener setup onViewCreated chose, using
     * the same SDK check. It then resets CommentTipManager before committing a transaction that
     * removes this fragment. It touches views and the fragment manager, so callers off the UI
     * thread post to it first. commit is asynchronous, so the fragment is removed after this
     * returns.
     */
    private fun removeFragment() {
        val wRotation: Boolean = AtlanSmart.sharedPrefs.getBoolean("autoRotationState", false)
        if (wRotation) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            binding.containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }

        CommentTipManager.getInstance().reset()
        val fragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }

    /**
     * Exposed to page script by addJavascriptInterface. GoBack, GoBackAndRefresh and
     * MyCommentsRefresh ignore their msg argument.
     */
    inner class WriteTipsJsBridge {
        @JavascriptInterface
        fun GoBack(msg: String) {
            (context as Activity).runOnUiThread {
                // The page asks to close without any refresh.
                removeFragment()
            }
        }

        @JavascriptInterface
        fun GoBackAndRefresh(msg: String) {
            (context as Activity).runOnUiThread {
                CommentTipManager.enabled = true
                // Requests the count for CommentTipManager.locInfo alone, and the fragment closes
                // when commentCountCallback answers. If memberInfo is null, no request is sent and
                // the fragment stays open.
                if (CommentTipManager.enabled && FbsManager.getInstance().memberInfo != null) {
                    val searchedLocationList = ArrayList<LOCINFO>()
                    searchedLocationList.add(CommentTipManager.locInfo)
                    CommentTipManager.getInstance()
                        .requestCommentCount(searchedLocationList, commentCountCallback)
                }
            }
        }

        @JavascriptInterface
        fun MyCommentsRefresh(msg: String) {
            (context as Activity).runOnUiThread {
                // Re-enables CommentTipManager and closes right away, without requesting a count.
                CommentTipManager.enabled = true
                removeFragment()
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun message(json: String) {
            // json = {"title":"리뷰 작성","message":"내용을 입력해주세요"}
            (context as Activity).runOnUiThread {
                try {
                    // Expects an object with title and message strings. Malformed JSON or a
                    // missing key falls into the catch and shows the server-error popup with 1
                    // instead.
                    val jsonObject = JSONObject(json)
                    // The fragment closes whenever the info popup is dismissed; the button's own
                    // listener only dismisses the popup.
                    val dismissListener = DialogInterface.OnDismissListener { removeFragment() }
                    val clickListener = View.OnClickListener { v: View? ->
                        PopupManager.getInstance().dismissDialog()
                    }
                    PopupManager.getInstance()
                        .showInfoPopupWithButton(
                            jsonObject.getString("title"),
                            jsonObject.getString("message"),
                            dismissListener,
                            clickListener
                        )
                } catch (e: Exception) {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
        }

        @JavascriptInterface
        fun progressDialog(msg: String) {
            (context as Activity).runOnUiThread {
                // Only the exact string "true" shows the dialog; any other value, including "True"
                // or an empty string, dismisses it.
                if (msg == "true") {
                    DialogManager.showProgressDialogOnUiThread()
                } else {
                    DialogManager.dismissAllOnUiThread()
                }
            }
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            (context as Activity).runOnUiThread {
                // The page's text is shown as it is, for the short duration.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
