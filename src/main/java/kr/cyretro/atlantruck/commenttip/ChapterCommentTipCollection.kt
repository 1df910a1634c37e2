/*
 * Shows a comment-tip collection page in a WebView and lets that page's JavaScript call back into
 * the app. createRootView sets up the WebView, registers an AndroidBridge under the name
 * "atlantruck" and loads the collection URL with filter=1 and an Authorization header. initLayout
 * reloads the page with filter=2 only while CommentTipManager.enabled is set, and clears that
 * flag. The bridge methods post their UI work to the UI thread by casting the application context
 * to an Activity. The redirect calls copy place fields from the page's JSON into the shared
 * CommentTipManager.locInfo before moving on, so the next screen reads the place from there.
 */
package kr.cyretro.atlantruck.commenttip

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import gsondata.fbs.MemberBaseInfo
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.NetworkStateUtil
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.FragmentCommentTipsBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONObject

class ChapterCommentTipCollection(iStateID: Int) : BaseChapterActivity(iStateID) {
    private lateinit var binding: FragmentCommentTipsBinding
    /**
     * Member info must already be loaded when this chapter is constructed, because a null value
     * throws here during construction.
     */
    private val memberInfo: MemberBaseInfo = FbsManager.getInstance().memberInfo!!

    /**
     * The loading dialog appears when each page starts and is dismissed when it finishes or fails.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)
            // The dismiss runs before the main-frame check, so a failed subresource also closes
            // the dialog while the page stays visible.
            DialogManager.dismissAllOnUiThread()
            // Only a main-frame failure hides the WebView and shows the error layout; a failed
            // image or script leaves the page on screen.
            if (request?.isForMainFrame != true) return
            binding.webView.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }
    }

    /**
     * This is an inner class so that sendRecentPlaces can reach the enclosing chapter's binding.
     */
    inner class AndroidBridge {
        @JavascriptInterface
        fun message(json: String) {
            (AtlanSmart.appContext as Activity).runOnUiThread { showAlert(json) }
        }

        @JavascriptInterface
        fun RequestRecentPlace(msg: String) {
            // Only the exact string "true" triggers the reply, and any other value is ignored.
            if (msg == "true") {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    sendRecentPlaces(this@ChapterCommentTipCollection)
                }
            }
        }

        /**
         * Builds {"place":[{"comment_info":{poiStr, poiID, addrCode, nAddrStr, jibunStr, point_x,
         * point_y}}, ...]} in the order of FavoriteManager's recentDests, so two stored
         * destinations give two entries. An empty list still sends {"place":[]}.
         */
        private fun sendRecentPlaces(owner: ChapterCommentTipCollection) {
            val places = JsonObject()
            val gson = Gson()
            val recentPlaces = ArrayList<JsonObject>()
            for (i in 0 until FavoriteManager.getInstance().recentDests.size) {
                val place = JsonObject()
                val placeInfo = JsonObject()
                placeInfo.addProperty("poiStr", FavoriteManager.getInstance().recentDests[i].poiName)
                placeInfo.addProperty("poiID", FavoriteManager.getInstance().recentDests[i].poiId)
                placeInfo.addProperty("addrCode", FavoriteManager.getInstance().recentDests[i].addrecode)
                placeInfo.addProperty("nAddrStr", FavoriteManager.getInstance().recentDests[i].newAddress)
                placeInfo.addProperty("jibunStr", FavoriteManager.getInstance().recentDests[i].jibunAddress)
                placeInfo.addProperty("point_x", FavoriteManager.getInstance().recentDests[i].poiX)
                placeInfo.addProperty("point_y", FavoriteManager.getInstance().recentDests[i].poiY)
                place.add("comment_info", placeInfo)
                recentPlaces.add(place)
            }
            // toJsonTree turns the list of JsonObjects into a JsonArray, so each entry keeps its
            // comment_info wrapper.
            places.add("place", gson.toJsonTree(recentPlaces).getAsJsonArray())
            DebugLog.logTagged("devuser", places.toString())
            // The JSON text is placed into the script as an object literal for
            // window.open_recent_place_popup. The null callback discards any return value, and the
            // call runs on the UI thread, where WebView calls belong.
            owner.binding.webView.evaluateJavascript("javascript:window.open_recent_place_popup($places)", null)
        }

        /**
         * Text that is not JSON, or a missing "title" or "message", falls back to the server error
         * popup with code 1.
         */
        private fun showAlert(json: String) {
            try {
                val params = JSONObject(json)
                val title = params.getString("title")
                val message = params.getString("message")
                PopupManager.getInstance().showInfoPopup(title, message)
            } catch (e: Exception) {
                PopupManager.getInstance().showServerErrorPopup(1)
            }
        }

        @JavascriptInterface
        fun RedirectCommentListPage(json: String) {
            // The JSON is parsed here on the bridge thread, outside openCommentList's try block,
            // so that catch covers only missing or mistyped fields.
            val params = JSONObject(json)
            (AtlanSmart.appContext as Activity).runOnUiThread { openCommentList(params) }
        }
        @JavascriptInterface
        fun RedirectCommentWritePage(json: String) {
            val params = JSONObject(json)
            (AtlanSmart.appContext as Activity).runOnUiThread { openCommentWrite(params) }
        }
        private fun openCommentList(params: JSONObject) {
            // The network check comes before any shared state changes, so with no connection only
            // an info popup appears and locInfo keeps its old values.
            if (NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext).not()) {
                PopupManager.getInstance()
                    .showInfoPopupRes(
                        R.string.messagebox_title_information,
                        R.string.messagebox_msg_network
                    )
                return
            }
            try {
                CommentTipManager.searchText = "모아보기"

                // poiStr is read from the top level, while the ID and address fields come from the
                // nested request_comment_info object.
                val poi_str = params.getString("poiStr")
                // locInfo is shared and changed in place, so fields written before a later get
                // call throws stay written when the error popup appears.
                val with = CommentTipManager.locInfo
                with.m_szLocTitle = poi_str

                val request = params.getJSONObject("request_comment_info")

                // set poi id
                val poi_id = request.getInt("poiID")
                with.m_nPoiID = poi_id

                // set addr code
                val addr_code = request.getString("addrCode")
                with.m_nAddrecode = addr_code

                // set newAddress
                val nAddrStr = request.getString("nAddrStr")
                with.m_szNewAddress = nAddrStr

                // set Jibun
                val jibun_str = request.getString("jibunStr")
                with.m_szJibun = jibun_str

                // The count is reset before navigating, so the list screen starts from zero rather
                // than from a count left by an earlier place.
                CommentTipManager.commentCount = 0

                // Navigation happens only after every field has been written to locInfo.
                AppNavigator.getInstance().handleEvent(203)
            } catch (e: Exception) {
                DebugLog.logVerbose(e.toString())
                PopupManager.getInstance().showServerErrorPopup(1)
            }
        }
        /**
         * Unlike openCommentList, this also stores the top-level point_x and point_y. It opens
         * WriteTipsFragment by a fragment transaction instead of through the navigator, and it
         * leaves commentCount unchanged.
         */
        private fun openCommentWrite(params: JSONObject) {
            if (NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext).not()) {
                PopupManager.getInstance()
                    .showInfoPopupRes(
                        R.string.messagebox_title_information,
                        R.string.messagebox_msg_network
                    )
                return
            }
            try {
                CommentTipManager.searchText = "모아보기"

                val poi_str = params.getString("poiStr")
                val commentInfo = CommentTipManager.locInfo
                commentInfo.m_szLocTitle = poi_str

                // org.json's getDouble accepts a JSON number or a numeric string, and throws for
                // anything else.
                val poi_coord_x = params.getDouble("point_x")
                commentInfo.m_nPoiCoordX = poi_coord_x

                val poi_coord_y = params.getDouble("point_y")
                commentInfo.m_nPoiCoordY = poi_coord_y

                val request = params.getJSONObject("request_comment_info")

                // set poi id
                val poi_id = request.getInt("poiID")
                commentInfo.m_nPoiID = poi_id

                // set addr code
                val addr_code = request.getString("addrCode")
                commentInfo.m_nAddrecode = addr_code

                // set newAddress
                val nAddrStr = request.getString("nAddrStr")
                commentInfo.m_szNewAddress = nAddrStr

                // set Jibun
                val jibun_str = request.getString("jibunStr")
                commentInfo.m_szJibun = jibun_str

                val ctx = AtlanSmart.appContext as FragmentActivity
                val fm = ctx.supportFragmentManager
                val tran = fm.beginTransaction()
                // The write screen replaces whatever is in main_layout and is tagged with
                // FragmentTags.writeTipTag.
                tran.replace(R.id.main_layout, WriteTipsFragment(), FragmentTags.writeTipTag)
                tran.commit()
            } catch (e: Exception) {
                DebugLog.logVerbose(e.toString())
                PopupManager.getInstance().showServerErrorPopup(1)
            }
        }
    }

    /**
     * The back button takes the same exit path as onDataLoaded.
     */
    private fun onCloseClicked(view: View) {
        onDataLoaded()
    }

    private fun scrollToTop(binding: FragmentCommentTipsBinding, view: View) {
        // Animates the WebView's scrollY from its current position to 0 over 300 ms, rather than
        // jumping straight to the top.
        val objectAnimator = ObjectAnimator.ofInt(
            binding.webView,
            "scrollY",
            binding.webView.scrollY,
            0
        )
        objectAnimator.duration = 300
        objectAnimator.start()
    }

    private fun toggleTopButton(binding: FragmentCommentTipsBinding, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The top button has hysteresis. Scrolling to 400 shows it, going back to 150 keeps it
        // shown, and only a scrollY of exactly 0 hides it again.
        if (scrollY > 300) {
            if (binding.btnTop.visibility == View.GONE)
                binding.btnTop.visibility = View.VISIBLE
        } else {
            if (scrollY == 0) {
                if (binding.btnTop.visibility == View.VISIBLE)
                    binding.btnTop.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun createRootView(): ViewGroup {
        // The layout is inflated with the application context, which the bridge also treats as the
        // current Activity.
        binding = FragmentCommentTipsBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        binding.titleText.setText(R.string.tip_view_collection)

        // A background colour of 0 is fully transparent, so the layout behind shows until the page
        // draws.
        binding.webView.setBackgroundColor(0)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true /* load page to fit screen size */
        binding.webView.settings.setSupportZoom(false)
        // A fixed textZoom of 100 keeps the system font scale from resizing the page text.
        binding.webView.settings.textZoom  = 100

        /* enable local storage */
        binding.webView.settings.domStorageEnabled = true
        // LOAD_NO_CACHE, together with the clearCache(true) calls before each load, makes every
        // load fetch fresh content.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.useWideViewPort = true

        // Page scripts reach the AndroidBridge methods through the global name "atlantruck".
        binding.webView.addJavascriptInterface(AndroidBridge(), "atlantruck")

        // make header
        val headers = mapOf<String, String>(
            "Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization
        )

        // fbsHost is joined to the path with no separator added. This first load asks for
        // filter=1, while initLayout asks for filter=2.
        val url = MgrConfig.getInstance().fbsHost+"fbs/v1/comment_collection/mtruck_id=${memberInfo.mtruck_id}&filter=1"

        binding.webView.clearCache(true)
        // The Authorization header goes only with this top-level request.
        binding.webView.loadUrl(url, headers)

        binding.backButton.setOnClickListener {
            onCloseClicked(it)
        }

        binding.btnTop.setOnClickListener {
            scrollToTop(binding, it)
        }

        binding.webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            toggleTopButton(binding, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // rootView is stored because destroyView recycles it.
        rootView = binding.root
        return rootView
    }

    override fun destroyView() {
        // The stored rootView is recycled before the base class tears down the view.
        recycleViews(rootView)
        super.destroyView()
    }

    override fun initLayout() {
        // The flag is cleared first, so each time it is set it triggers exactly one reload.
        if (CommentTipManager.enabled) {
            CommentTipManager.enabled = false

            // make header
            val headers = mapOf<String, String>(
                "Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization
            )

            // This uses the binding created in createRootView, so initLayout must run after that.
            val url = MgrConfig.getInstance().fbsHost+"fbs/v1/comment_collection/mtruck_id=${memberInfo.mtruck_id}&filter=2"

            binding.webView.clearCache(true)
            binding.webView.loadUrl(url, headers)
        }
    }

    override fun onDataLoaded() {
        // Leaving the screen hands navigator event 2 to AppNavigator.
        AppNavigator.getInstance().handleEvent(2)
    }
}
