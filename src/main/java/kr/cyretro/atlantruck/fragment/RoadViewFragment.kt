/*
 * Shows a road-view web page in a WebView for a position passed in the fragment arguments, and
 * removes itself on back press, back button tap or a "limited" signal from the page. onAttach
 * registers the back callback. onViewCreated raises the AppState roadViewOpen flag, tints the
 * status bar, builds the URL from the arguments and FbsManager member info, configures the WebView
 * and loads the page with an SSO Authorization header. Page script calls JsBridge under the name
 * "atlantruck", while RoadViewWebClient shows a loading dialog when a page starts and dismisses it
 * when the page finishes or an error arrives. onDestroyView undoes the flag, callback and status
 * bar tint and destroys the WebView, so it relies on the binding assigned in onViewCreated.
 */
package kr.cyretro.atlantruck.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import java.net.URLEncoder

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.FragmentRoadviewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager

class RoadViewFragment : Fragment() {

    /**
     * Assigned only in onViewCreated, so removeFragment and onDestroyView must not run before the
     * view exists.
     */
    private lateinit var binding: FragmentRoadviewBinding
    /**
     * Holds no state of its own; it only forwards page events to DialogManager and PopupManager.
     */
    private val webViewClient = RoadViewWebClient()
    private lateinit var backCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Create back callback tied to Fragment lifecycle
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                removeFragment()
            }
        }
        // Passing the fragment as LifecycleOwner makes the callback active only while the fragment
        // is started, and because it is enabled it takes back presses ahead of the activity's
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_roadview, container, false)
    }

    /**
     * Restore status bar color and release views when view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Clear roadview state
        AppState.getInstance().roadViewOpen = false

        // Once the view and WebView are gone, back presses go back to the activity instead of
        // calling removeFragment.
        backCallback.remove()
        // Remove all views from root when fragment is destroyed
        val activity = context as Activity
        // Restores the map status bar color in place of the grey tint set in onViewCreated and
        // onConfigurationChanged.
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.map_statusbar)
        // The WebView is detached from the view hierarchy before destroy, the order
        // WebView.destroy expects.
        binding.root.removeAllViews()
        binding.webview.destroy()
    }

    /**
    * Remove fragment from container
    */
    private fun removeFragment() {
        // Accessing the binding requires it to be initialized
        val roadViewScreen = binding
        // The fragment must still be attached here, because the context is cast to
        // FragmentActivity; commit only schedules the removal, and onDestroyView runs later on the
        // main thread.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = context as Activity
        // Reapplies the grey tint whenever the activity delivers a configuration change without
        // being recreated.
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_9c9c9c)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared again in onDestroyView, so the flag is true exactly while this view exists.
        AppState.getInstance().roadViewOpen = true

        // Missing arguments arrive as null and are concatenated or toString()-ed as the text
        // "null"; for example, no title gives "&poi=null".
        val posX = arguments?.getString("posX")
        val posY = arguments?.getString("posY")
        val lCode = arguments?.getString("lCode")
        val newAddress = arguments?.getString("newAddress")
        val title = arguments?.getString("title")
        val from_str = arguments?.getString("from_str")
        val activity = context as Activity
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_9c9c9c)

        binding = FragmentRoadviewBinding.bind(view)

        // Build roadview URL with parameters
        var roadViewUrl: String = MgrConfig.getInstance().roadviewUrl
        // posY goes to latitude and posX to longitude, and address and title values are URL-encoded. For
        // example, posX "127.0" and posY "37.5" give
        // "?latitude=37.5&longitude=127.0&tilt=0&zoom=-3&...". memberInfo must be non-null, or !!
        // throws.
        roadViewUrl = roadViewUrl + "?latitude=" + posY + "&longitude=" + posX + "&tilt=0&zoom=-3" +
                "&address=" + URLEncoder.encode(lCode.toString(), "UTF-8") + "&naddress=" + URLEncoder.encode(newAddress.toString(), "UTF-8") + "&poi=" + URLEncoder.encode(title.toString(), "UTF-8") + "&mtruck_id=" + FbsManager.getInstance().memberInfo!!.mtruck_id + "&navi_user_id=" + FbsManager.getInstance().memberInfo!!.navi_user_id + "&from_str=" + from_str

        // Configure WebView with optimized settings
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        // A hardware layer keeps drawing of the transparent WebView on the GPU.
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webview.setWebViewClient(webViewClient)

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.setSupportZoom(false)
        binding.webview.settings.textZoom = 100
        binding.webview.settings.domStorageEnabled = true
        // Together with clearCache(true) below, every opening fetches the page fresh instead of
        // from cache.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Page script reaches the @JavascriptInterface methods of JsBridge through
        // window.atlantruck; showMap is the only such method.
        binding.webview.addJavascriptInterface(JsBridge(), "atlantruck")

        // Prepare headers for authenticated request
        val headers: MutableMap<String, String> = mutableMapOf("Authorization" to SingleSignOnManager.instance.signUserInfo.authorization)
        // Load URL with cleared cache and history
        if (roadViewUrl.length > 0) {
            (context as Activity).runOnUiThread({
                // onViewCreated already runs on the main thread, so this block runs at once;
                // history is cleared so the WebView holds no earlier page entries.
                binding.webview.clearCache(true)
                binding.webview.clearHistory()
                binding.webview.loadUrl(roadViewUrl, headers)
            })
        }

        // Setup back button click listener
        binding.back.setOnClickListener{removeFragment()}
        // The root consumes every touch that no child handles, so taps do not reach views beneath
        // the fragment.
        binding.root.setOnTouchListener{v: View, _: MotionEvent -> true}
    }

    /**
     * JavaScript bridge interface for communication between WebView and Android
     */
    inner class JsBridge {

        /**
         * Handle showMap callback from JavaScript
         * @param msg Message from JavaScript ("limited" shows limit popup, otherwise shows info popup)
         */
        @JavascriptInterface
        fun showMap(msg: String) {
            // JavaScript interface methods run on a WebView background thread, so the dialog work
            // below is posted to the UI thread; any other message, including an empty one, takes
            // the else branch.
            if ("limited" == msg) {
                (this@RoadViewFragment.context as Activity).runOnUiThread {

                // Because the dialog is cancelable, back, an outside touch and the confirm button
                // all end in this dismiss listener, so every way of closing the popup also removes
                // the fragment.
                val onDismissListener =
                    DialogInterface.OnDismissListener {
                        val context = this@RoadViewFragment.context as Activity
                        context.runOnUiThread {
                            removeFragment()
                        }
                    }

                val inflater = (this@RoadViewFragment.context as Activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the root layout parameters from the layout file are
                // not applied.
                val limitRoadview = inflater.inflate(R.layout.chapter_detail_char10_popup, null)


                // The !! makes inflation fail at once if the layout lacks one of these ids.
                val title: TextView = limitRoadview.findViewById<TextView>(R.id.char10_title)!!
                val infomation: TextView = limitRoadview.findViewById<TextView>(R.id.char10_infomation_txt)!!
                val confirm: View = limitRoadview.findViewById<TextView>(R.id.char10_confirm)!!

                title.setText(R.string.roadview_limit_title)
                infomation.setText(R.string.roadview_limit_desc)
                val context = this@RoadViewFragment.context as Activity
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(limitRoadview)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // A transparent window background lets the popup layout's own shape show instead
                // of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setOnDismissListener(onDismissListener)
                dialog.show()

                // Confirm only dismisses; fragment removal happens in the dismiss listener.
                confirm.setOnClickListener{
                    val context = this@RoadViewFragment.context as Activity
                    context.runOnUiThread {
                        dialog.dismiss()
                    }
                }

                }
            } else {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
            }
        }
    }

    /**
     * WebView client managing the loading state dialog
     */
    class RoadViewWebClient : WebViewClient() {

        /**
         * Called when page finishes loading - dismiss loading dialog
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Closes the loading dialog opened in onPageStarted.
            DialogManager.dismissAllOnUiThread()
        }

        /**
         * Called when page starts loading - show loading dialog
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs for each main-frame page start, so every navigation shows the loading dialog
            // again.
            DialogManager.showInfoDialogOnUiThread()
        }

        /**
        * Handle WebResourceErrors
        */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // This callback fires for subresource failures as well as the main page, so any failed
            // request closes the loading dialog and shows the timeout popup.
            DialogManager.dismissAllOnUiThread()
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        }
    }
}
