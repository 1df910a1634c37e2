/*
 * Shows a community talk board as a web page inside a chapter screen and connects it to native
 * features. createRootView inflates the layout and calls setupWebView. setupWebView configures the
 * WebView and installs keyboard and inset padding. It also installs a WebViewClient that swaps to
 * an error page when the main document fails, and a WebChromeClient that sends file inputs to the
 * camera or gallery according to writeType. JsBridge is exposed to page scripts as "atlantruck"
 * and answers them by evaluating JavaScript callbacks on the UI thread. writeType is set from the
 * native write-type popup and read later when the page opens a file input, so the popup choice has
 * to come first.
 */
package kr.cyretro.atlantruck.chapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.PermissionActivity
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterAtlanTalkBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.utils.TempImageCache
import navigation.AppNavigator
import navigation.ScreenInfo
import org.json.JSONObject

/**
 * Chapter screen for the talk board; the state id is passed through to BaseChapterActivity
 * unchanged.
 */
class TalkChapter constructor(iStateID:Int) : BaseChapterActivity(iStateID) {
    // MGRCONFIG 싱글톤 선언
    val screenTracker = BottomMenuView()
    /**
     * Shared navigation and GPS state that initLayout polls and the bridge reads for coordinates.
     */
    val mgrConfig = MgrConfig.getInstance()

    private lateinit var binding: ChapterAtlanTalkBinding

    /**
     * Epoch millis of the last GetDriveInfo call made from initLayout. Because it starts at 0, the
     * first poll always sees more than 1000 ms elapsed and refreshes.
     */
    private var lastDriveInfoTime: Long = 0L


    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }



        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored. Only a failed main
            // document hides the WebView and shows the error page. Any progress dialog the page
            // opened through progressDialog is dismissed so it does not stay over the error page.
            if (request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()
            binding.atlanTalkWebView.visibility = View.GONE
            binding.talkErrorPage.visibility = View.VISIBLE
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Same handling for HTTP error statuses on the main document; subresource status
            // errors leave the page visible.
            if (request?.isForMainFrame != true) return
            DialogManager.dismissAllOnUiThread()
            binding.atlanTalkWebView.visibility = View.GONE
            binding.talkErrorPage.visibility = View.VISIBLE
        }

        // Every navigation the page starts is handed to an external app through ACTION_VIEW.
        // Returning true stops the WebView from loading it itself, so the WebView only ever shows
        // what loadUrl loads.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            ContextCompat.startActivity(AtlanSmart.appContext, Intent(Intent.ACTION_VIEW, url.toUri()), null)
            return true
        }
    }
    /**
     * Chosen in the write-type popup of JsBridge.openWriteTypePopup and read in onShowFileChooser
     * to decide between camera, gallery or no file.
     */
    var writeType : WriteType = WriteType.WRITEPHOTOALBUM

    enum class WriteType{
        WRITEPHOTOCAMERA,
        WRITEPHOTOALBUM,
        WRITEYOUTUBE,
        WRITETEXT,
    }


    /**
     * binding must be assigned before setupWebView runs, because setupWebView reads it throughout.
     * The method also binds the bottom menu to the talk tab and logs an analytics event for
     * entering this screen.
     */
    override fun createRootView(): ViewGroup {
        binding = ChapterAtlanTalkBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        setupWebView()
        rootView = binding.root
        screenTracker.bindViews(rootView, BottomMenuView.MenuType.ATLANTALK)

        val params = Bundle()
        params.putString("landing", "atlantalk_scene")
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).logEvent(
            "atlantalk_scene",
            params
        )

        return rootView
    }

    override fun destroyView() {
        super.destroyView()
        // Any exception, including a failed cast of appContext to Activity, is swallowed so
        // teardown of the chapter continues.
        try {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                removeWebViews()
            }
        } catch (rtlException : Exception){ }
    }
    /**
     * Runs the navigation poll only when bottomMenuStateID is 3. Map-match info is refreshed on
     * every call, but reroute and drive info are refreshed at most once per second. For example, a
     * call 400 ms after the last refresh skips them, and one 1200 ms after runs them and stores
     * the new time.
     */
    override fun initLayout() {

        if (mgrConfig.bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            mgrConfig.GetMapMatchInfo()
            // Taken only when the clock reads earlier than the stored time; drive info is then
            // refreshed and the stored time is reset.
            if (System.currentTimeMillis() - lastDriveInfoTime < 0L) {
                mgrConfig.GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - lastDriveInfoTime > 1000L) {
                mgrConfig.GetReRouteFlag()
                mgrConfig.GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            // With valid service data, a reroute flag takes priority over the finish flag.
            // Finishing moves the bottom menu state to 104, ends the route guidance service and
            // requests the "안전운전" menu.
            if (mgrConfig.GetValidServiceData() == 1) {
                val driveINfo = mgrConfig.m_stDriveInfo
                if (driveINfo.guidance.rerouteFlag == 1) {
                    mgrConfig.setReRoute()
                } else if (driveINfo.guidance.finishFlag == 1) {
                    mgrConfig.bottomMenuStateID = 104
                    mgrConfig.setFinishedRGService()
                    FbsManager.getInstance()
                        .requestPickMenu("안전운전")
                }
            }
        }




    }

    /**
     * Acts as the back handler. When the WebView has history, the page's own onBackPressed is
     * called instead of WebView.goBack. Otherwise state 3 returns to the main layout and any other
     * state goes to the popup manager.
     */
    override fun onDataLoaded() {
        // 뒤로가기 버튼 처리
        if (binding.atlanTalkWebView.canGoBack()) {
            goBackInWeb()
        } else {
            if(mgrConfig.bottomMenuStateID == 3){
                AppState.getInstance().setCurrentLayout((AtlanSmart.appContext as AtlanSmart).mainLayout)
            }
            else{
                AtlanSmart.popupManager?.handleBackPress()
            }

        }
    }

    /**
     * Used only below API 30. It is the same instance that setupWebView adds and removeWebViews
     * removes, which is required for removal to work.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustPaddingForKeyboard()
    }

    /**
     * Pads the root so the WebView stays above the soft keyboard. The bottom padding is the part
     * of the root below the visible window frame. For example, a root height of 2000 with a
     * visible bottom of 1200 gives 800 of padding. With the keyboard hidden the bottom is 2000 and
     * the padding is 0.
     */
    private fun adjustPaddingForKeyboard() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // 현재 키보드의 높이를 계산합니다.
        val keyboardHeight = binding.root.height - rect.bottom
        binding.root.setPadding(0, ScreenInfo.getInstance().getStatusBarHeight(), 0 , keyboardHeight)
    }

    /**
     * 웹에 백 키 눌렀다고 넘겨줌
     */
    private fun runBackPressedJs() {
        // Calls a global onBackPressed function defined by the page, which decides what back means
        // there; the result is ignored.
        val jsCode = "onBackPressed()"
        binding.atlanTalkWebView.evaluateJavascript(jsCode, null)
    }

    /**
     * Posted to the UI thread because evaluateJavascript must be called on the thread that owns
     * the WebView.
     */
    fun goBackInWeb() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            runBackPressedJs()
        }
    }

    private fun removeWebViews() {
        // Undoes what setupWebView set for the same API level: decor fitting is restored on API 30
        // and above, and the layout listener is removed below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(true)
        } else {
            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        binding.atlanTalkWebView.removeAllViews()
        rootView.removeAllViews()
        // Destroyed last, after being detached; the WebView must not be used after this call.
        binding.atlanTalkWebView.destroy()
    }

    /**
     * Creates a uniquely named empty JPEG in the app-specific Pictures directory. Its path is
     * stored in AtlanSmart.cameraImagePath so it is known after the camera returns.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = (AtlanSmart.appContext as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!)
        AtlanSmart.cameraImagePath = imageFile.absolutePath
        return imageFile
    }

    fun launchCamera(filePathCallback: ValueCallback<Array<Uri>>?) {
            // A callback left from an earlier chooser is answered with null first, so each WebView
            // callback is answered once before the new one replaces it.
            AtlanSmart.fileChooserCallback?.onReceiveValue(null)
            AtlanSmart.fileChooserCallback = filePathCallback
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val pm = (AtlanSmart.appContext as Activity).packageManager
            // Only when a camera app resolves is a file created and its content URI set as
            // EXTRA_OUTPUT, so the camera writes the full image there. The authority string must
            // match the FileProvider declared for the app.
            if (captureIntent.resolveActivity(pm!!) != null) {
                val imageFile = try {
                    createImageFile()
                } catch (sup: IOException) {
                    null
                }
                if (imageFile != null) {
                    val apkUri = FileProvider.getUriForFile(
                        AtlanSmart.appContext as Activity,
                        "kr.cyretro.atlantruck.provider",
                        imageFile
                    )
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, apkUri)
                }
            }
            // The chooser is launched with request code 2004. Its result goes to the activity's
            // onActivityResult, which is where the stored fileChooserCallback must be answered on
            // this path.
            val intent = Intent.createChooser(captureIntent, "사진 가져올 방법을 선택하세요")
            (AtlanSmart.appContext as Activity).startActivityForResult(
                intent,
                2004
            )
        }

        fun launchGallery(filePathCallback: ValueCallback<Array<Uri>>?) {

            // As in launchCamera, a pending callback is answered with null before the new one is
            // stored globally.
            AtlanSmart.fileChooserCallback?.onReceiveValue(null)
            AtlanSmart.fileChooserCallback = filePathCallback

            // 안드로이드 13(API 33) 이상은 GetContent(이미지)를 사용
            if (Build.VERSION.SDK_INT >= 33) {
                val act = (AtlanSmart.appContext as FragmentActivity)
                val launchKey = "pickVisualMediaKey"
                // Declared lateinit so the result lambda can refer to launcher before the
                // assignment finishes.
                lateinit var launcher: ActivityResultLauncher<String>
                // Registered under a fixed key each time. The callback unregisters the launcher
                // before handling the URI, so the next gallery request can register the key again.
                launcher = act.activityResultRegistry.register(
                    launchKey,
                    ActivityResultContracts.GetContent()
                ) { uri -> launcher.unregister(); onGalleryResult(uri) }

                launcher.launch("image/*")
            } else {
                // 하위 버전
                val pickIntent = Intent(Intent.ACTION_PICK)
                // Below API 33 the MediaStore image picker is launched with request code 2004, so
                // the result comes back through onActivityResult like the camera path.
                pickIntent.type = "vnd.android.cursor.dir/image"
                pickIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val pickerChooser = Intent.createChooser(pickIntent, "사진 가져올 방법을 선택하세요")
                (AtlanSmart.appContext as Activity).startActivityForResult(pickerChooser, 2004)
            }
        }

        /** 이미지 선택 결과처리 */
        private fun onGalleryResult(uri: Uri?) {
            // The picked content is copied into a cache file, and that file's URI is handed to the
            // page. A cancelled pick or a failed copy answers null so the page's file input
            // resets. The global callback is cleared afterwards so no later path answers it a
            // second time.
            if (uri != null) {
                val destUri = TempImageCache.copyUriToCacheFile(AtlanSmart.appContext, uri)
                if (destUri != null) {
                    AtlanSmart.fileChooserCallback?.onReceiveValue(arrayOf(destUri))
                } else {
                    AtlanSmart.fileChooserCallback?.onReceiveValue(null)
                }
            } else {
                AtlanSmart.fileChooserCallback?.onReceiveValue(null)
            }
            AtlanSmart.fileChooserCallback = null
        }

    /**
     * Inset handler for API 30 and above. The top padding is the status bar height. The bottom
     * padding is the keyboard height when the keyboard is shown, otherwise the navigation bar
     * height: an IME inset of 900 gives 900, and 0 falls back to, say, 48. Outside full screen a
     * right-side navigation bar inset is also padded. The insets are returned unchanged so child
     * views still receive them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
        val imeInsets = insets.getInsets(WindowInsets.Type.ime())
        val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())


        val topPadding = statusBarInsets.top
        val bottomPadding = if (imeInsets.bottom == 0) navigationBarInsets.bottom else imeInsets.bottom
        val isFullScreen = AppState.getInstance().isFullScreen

        if (isFullScreen) {
            view.setPadding(0, topPadding, 0, bottomPadding)
        } else {
            view.setPadding(
                0,
                topPadding,
                insets.getInsets(WindowInsets.Type.navigationBars()).right,
                bottomPadding
            )
        }

        return insets
    }

    private fun loadUrlOnUi(binding: ChapterAtlanTalkBinding, webUrl: String) {
        binding.atlanTalkWebView.loadUrl(webUrl)
    }


    /**
     * Called once from createRootView after binding is inflated. It configures the WebView,
     * attaches both clients and the bridge, then loads the talk list page.
     */
    fun setupWebView() {


        // On API 30 and above the window draws behind the system bars and the root pads itself
        // from insets; older versions measure the keyboard through the layout listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(false)
            binding.root.setOnApplyWindowInsetsListener { view, insets ->
                applyWindowInsets(view, insets)
            }
        } else {
            binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        binding.atlanTalkWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.atlanTalkWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.atlanTalkWebView.webViewClient = webViewClient
        // JavaScript is required for the bridge and the page's callbacks. DOM storage lets the
        // page keep its state, text zoom 100 ignores the system font scale, and LOAD_NO_CACHE
        // always fetches from the network.
        binding.atlanTalkWebView.settings.javaScriptEnabled = true
        binding.atlanTalkWebView.settings.loadWithOverviewMode = true
        binding.atlanTalkWebView.settings.setSupportZoom(false)
        binding.atlanTalkWebView.settings.textZoom = 100
        binding.atlanTalkWebView.settings.domStorageEnabled = true
        // Page scripts reach JsBridge as window.atlantruck. Its methods are invoked on a WebView
        // background thread, which is why the bridge methods that touch views post to the UI
        // thread.
        binding.atlanTalkWebView.addJavascriptInterface(JsBridge(), "atlantruck")
        binding.atlanTalkWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.atlanTalkWebView.settings.useWideViewPort = true

        binding.atlanTalkWebView.webChromeClient = object : WebChromeClient() {
            // Full-screen content view supplied by the page, added directly to the window manager
            // over the app and removed in onHideCustomView.
            private var customView: View? = null
            private val windowManager by lazy {
                AtlanSmart.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Page console output is forwarded to the verbose debug log.
                DebugLog.logVerbose("jdoe ::: ${consoleMessage.message()}")
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                windowManager.removeView(customView);
                customView = null;
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // 커스텀 뷰가 이미 존재하면, 콜백을 종료합니다.
                if(customView != null){
                    callback?.onCustomViewHidden()
                    return
                }
                customView = view
                // Default LayoutParams are used, so the view is added as its own window above the
                // activity.
                windowManager.addView(customView, WindowManager.LayoutParams())
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // <input type="file"> 클릭 시 호출
                when(writeType){
                    // The camera is opened only with permission. Without it the callback is
                    // answered with null at once, so the page's file input is not left waiting.
                    WriteType.WRITEPHOTOCAMERA -> {
                        if(PermissionActivity.checkCameraPermission()){
                            launchCamera(filePathCallback)
                        } else {
                            AtlanSmart.fileChooserCallback = filePathCallback
                            filePathCallback?.onReceiveValue(null)
                            AtlanSmart.fileChooserCallback = null
                        }
                    }

                    // The album choice is also the default when the page opens a file input before
                    // any popup choice.
                    WriteType.WRITEPHOTOALBUM -> {
                        launchGallery(filePathCallback)
                    }

                    // Text and YouTube posts need no file, so the chooser is answered with null
                    // immediately.
                    WriteType.WRITETEXT,
                    WriteType.WRITEYOUTUBE -> {
                        AtlanSmart.fileChooserCallback = filePathCallback
                        filePathCallback?.onReceiveValue(null)
                        AtlanSmart.fileChooserCallback = null
                    }
                }



                // Returning true tells the WebView the app owns this chooser and will answer
                // filePathCallback itself.
                return true
            }
        }

        // Address of the talk list page, built by appending "talk_view/list" to the configured web
        // host.
        val webUrl = MgrConfig.getInstance().fbsWebHost + "talk_view/list"

        (AtlanSmart.appContext as Activity).runOnUiThread {
            // Posted to the UI thread before the status bar color is set; loading starts once the
            // queued task runs.
            loadUrlOnUi(binding, webUrl)
        }

        AtlanSmart.setStatusBarColorRes(R.color.color_9c9c9c)
    }

    /**
     * Inner class so bridge calls can reach binding and writeType. Most methods take a string
     * argument that they ignore.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun closeWebview(tf:String){
            // The argument is ignored; closing is passed to the app navigator as event 2.
            AppNavigator.getInstance().handleEvent(2)
        }

        @JavascriptInterface
        fun openWriteTypePopup(){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // The popup receives six handlers: camera, album, YouTube and text choices, a
                // cancel button, and a dismiss listener. Each choice sets writeType before telling
                // the page through setWriteType. Camera and album both send 'photo', so only
                // writeType tells them apart when the file input opens.
                PopupManager.getInstance().showSelectTalkUploadPopup(
                    AtlanSmart.getStringRes(R.string.select_how_write),
                    { view ->
                        writeType = WriteType.WRITEPHOTOCAMERA
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            binding.atlanTalkWebView.evaluateJavascript("setWriteType('photo')", null)
                        }
                        PopupManager.getInstance().dismissDialog()
                    },
                    { view ->
                        writeType = WriteType.WRITEPHOTOALBUM
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            binding.atlanTalkWebView.evaluateJavascript("setWriteType('photo')", null)
                        }
                        PopupManager.getInstance().dismissDialog()
                    },
                    { view ->
                        writeType = WriteType.WRITEYOUTUBE
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            binding.atlanTalkWebView.evaluateJavascript("setWriteType('youtube')", null)
                        }
                        PopupManager.getInstance().dismissDialog()
                    },
                    { view ->
                        writeType = WriteType.WRITETEXT
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            binding.atlanTalkWebView.evaluateJavascript("setWriteType('text')", null)
                        }
                        PopupManager.getInstance().dismissDialog()
                    },
                    { view ->
                        PopupManager.getInstance().dismissDialog()
                    },
                    { dialog ->
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            // Runs on every dismissal, whether after a choice or a cancel, so the
                            // page always learns the popup closed.
                            binding.atlanTalkWebView.evaluateJavascript("closeWriteTypePopup()", null)
                        }
                    })
            }
        }

        @JavascriptInterface
        fun checkOpenHistory(tf:String){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Read with a default of false and sent to the page as the quoted string 'true' or
                // 'false', not as a boolean.
                val openHistory = AtlanSmart.sharedPrefs.getBoolean("confirmHistoryTalk", false)
                binding.atlanTalkWebView.evaluateJavascript("setOpenHistory('" +openHistory + "')", null)
            }
        }
        @JavascriptInterface
        fun confirmOpenHistory(tf:String){
            // Set to true once the page confirms; nothing in this screen clears it.
            AtlanSmart.sharedPrefs.edit().putBoolean("confirmHistoryTalk", true).apply()
        }
        @JavascriptInterface
        fun sendHyperlink(inputUrl: String) {
            // The trimmed URL is opened by an external app. FLAG_ACTIVITY_NEW_TASK lets the start
            // succeed from a non-activity context.
            val trimmedUrl = inputUrl.trim()
            val uri = trimmedUrl.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            AtlanSmart.appContext.startActivity(intent)
        }
        @JavascriptInterface
        fun getCoordinate(tf:String) {
            // Longitude comes first. The list prints as text such as "[127.1, 37.5]" and is passed
            // inside quotes together with the user key.
            val latAndLng = listOf(
                mgrConfig.m_GpsInfo.longitude,
                mgrConfig.m_GpsInfo.latitude
            )
            (AtlanSmart.appContext as Activity).runOnUiThread {
                binding.atlanTalkWebView.evaluateJavascript("setCoordinate('" + latAndLng + "', '" + AppState.getInstance().getUserKey() + "')", null)
            }
        }
        @JavascriptInterface
        fun getDriverInfo(tf:String){
            val gson = Gson()
            // Member and vehicle info are serialized with Gson and embedded as two single-quoted
            // string arguments to setDriverInfo.
            val userInfo = gson.toJson(FbsManager.getInstance().memberInfo)
            val vehicleInfo = gson.toJson(FbsManager.getInstance().getOwnerVehicleInfo())
            (AtlanSmart.appContext as Activity).runOnUiThread {
                binding.atlanTalkWebView.evaluateJavascript(
                    "setDriverInfo('" + userInfo + "', '"+ vehicleInfo +"')",
                    null
                )
            }
        }

        @JavascriptInterface
        fun getJwtToken(tf:String) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // The authorization value from single sign-on is passed to the page as a string
                // argument of setJwtToken.
                binding.atlanTalkWebView.evaluateJavascript("setJwtToken('${SingleSignOnManager.instance.signUserInfo.authorization}')", null)
            }
        }

        @JavascriptInterface
        fun progressDialog(tf:String){
            // Only the exact string "true" shows the dialog; any other value dismisses all
            // dialogs.
            if(tf == "true") DialogManager.showInfoDialogOnUiThread()
            else DialogManager.dismissAllOnUiThread()
        }

        @JavascriptInterface
        fun hideBottomNavigation(tf:String){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                // A bottom margin of 0 lets the WebView cover the bottom menu area.
                params.bottomMargin = 0
                binding.atlanTalkWebView.layoutParams = params
            }
        }

        @JavascriptInterface
        fun showBottomNavigation(tf:String){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                // The margin equals the bottom menu's current height, so it is 0 if the menu has
                // not been laid out yet.
                params.bottomMargin = binding.iBottomMenu.root.height
                binding.atlanTalkWebView.layoutParams = params
            }
        }


        @JavascriptInterface
        fun message(json: String){
            (AtlanSmart.appContext as Activity).runOnUiThread {
                // Dialogs must be created on the UI thread, so parsing and display are posted
                // there.
                showDialogFromJson(json)
            }
        }


        // JSON 데이터를 파싱하여 네이티브 다이얼로그 생성
        private fun showDialogFromJson(json: String) {
            // The JSON must contain string fields "title" and "message". A malformed string or a
            // missing key throws, which is caught and printed, and no dialog is shown.
            try {
                val jsonObject = JSONObject(json)
                val title = jsonObject.getString("title")
                val message = jsonObject.getString("message")


                val dismissListener = DialogInterface.OnDismissListener { dialog ->
                    onDialogDismissed(dialog)
                }
                val buttonClickListener = View.OnClickListener { view ->
                    onDialogButtonClick(view)
                }

                PopupManager.getInstance().showInfoPopupWithButton(
                    title,
                    message,
                    dismissListener,
                    buttonClickListener
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Dismissal needs no extra action here.
         */
        private fun onDialogDismissed(dialog: DialogInterface) {
        }
        // 버튼 클릭 이벤트 처리
        private fun onDialogButtonClick(view: View) {
            // The dialog's button closes it through the popup manager.
            PopupManager.getInstance().dismissDialog()
        }
    }
}
