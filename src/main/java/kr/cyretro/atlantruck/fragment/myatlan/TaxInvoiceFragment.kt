/*
 * Hosts a WebView that shows a member's tax invoice list from the fbs host and lets the loaded
 * page open detail and document pages through a JavaScript bridge named atlantruck. The state
 * field tracks which of three pages is shown and sets the title. Bridge calls move state forward,
 * and goBackOrClose moves it back one step along with WebView history. Every page request carries
 * the SSO Authorization header. PageLoadWebViewClient shows a dialog while a page loads and
 * dismisses it when loading finishes or fails, and the fragment removes itself once no history is
 * left.
 */
package kr.cyretro.atlantruck.fragment.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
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
import kr.cyretro.atlantruck.databinding.FragmentETaxInvoiceBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import org.json.JSONException
import org.json.JSONObject

class TaxInvoiceFragment : Fragment() {

    /**
     * Navigation depth: Detail is opened from InfoList and DetailDoc from Detail, and
     * goBackOrClose relies on this chain when stepping back.
     */
    enum class ViewState
    {
        InfoList,
        Detail,
        DetailDoc
    }

    lateinit var binding: FragmentETaxInvoiceBinding
    private lateinit var backCallback: OnBackPressedCallback
    /**
     * Kept in step with WebView history; the bridge methods and goBackOrClose change it on the UI
     * thread.
     */
    var state: ViewState = ViewState.InfoList;

    private val webViewClient: WebViewClient = PageLoadWebViewClient()

    /**
     * Posts to the UI thread because bridge methods run on a WebView background thread, then picks
     * the title string for the given state.
     */
    private fun updateTitle(state: ViewState)
    {
        (context as Activity).runOnUiThread {
            when(state)
            {
                ViewState.Detail -> {
                    binding.titleText.text = (context as Activity).getText(R.string.tax_invoice_issue_detail)
                }

                ViewState.DetailDoc -> {
                    binding.titleText.text = (context as Activity).getText(R.string.tax_invoice_issue_doc)
                }

                ViewState.InfoList -> {
                    binding.titleText.text = (context as Activity).getText(R.string.my_page_init_tax_invoice_list)
                }
            }
        }
    }
    /**
     * Injected into page JavaScript as window.atlantruck; its methods run on a WebView thread, so
     * each parses JSON there and then switches to the UI thread.
     */
    inner class AppBridge
    {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun GoToViewTaxinvoce2(json: String)
        {
            // Malformed json throws JSONException here on the bridge thread, before the try block
            // below is reached.
            val jsonObject = JSONObject(json)
            (context as Activity).runOnUiThread {
                try {

                    val fullUrl =  MgrConfig.getInstance().fbsHost + "fbs/v1/tax_invoice_detail_doc2/"
                    state = ViewState.DetailDoc
                    updateTitle(state = state)
                    // For example, orderid "A1", invoiceseq "2" and driverid "D3" load
                    // .../tax_invoice_detail_doc2/A1_2_D3; a missing key makes getString throw,
                    // and the server error popup is shown.
                    loadUrlWithAuth(fullUrl + jsonObject.getString("orderid") + "_" + jsonObject.getString("invoiceseq") + "_" + jsonObject.getString("driverid"))
                }catch (e: Exception)
                {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }

        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun goToDetailPage2(json: String)
        {
            val jsonObject = JSONObject(json)
            (context as Activity).runOnUiThread {
                try {
                    // Uses the same id scheme as the document page but a different path, and it
                    // sets the state to Detail.
                    val fullUrl =  MgrConfig.getInstance().fbsHost + "fbs/v1/tax_invoice_detail2/"
                    state = ViewState.Detail
                    updateTitle(state = state)
                    loadUrlWithAuth(fullUrl + jsonObject.getString("orderid") + "_" + jsonObject.getString("invoiceseq") + "_" + jsonObject.getString("driverid"))
                }catch (e: Exception)
                {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadInvoiceList()
    {
        // Header map holding the current SSO authorization value, sent with the page request.
        val map = hashMapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization)

        // Needs FbsManager.memberInfo to be set; otherwise the !! throws before any load starts.
        val baseUrl = MgrConfig.getInstance().fbsHost + "fbs/v1/tax_invoice_info/" + FbsManager.getInstance().memberInfo!!.fbp_member_id

        (context as Activity).runOnUiThread{
            with(binding.taxInvoiceWebView) {
                clearCache(true)
                // Clearing history makes the list the first entry, so back from the list closes
                // the fragment and does not return to earlier pages.
                clearHistory()
                loadUrl(baseUrl, map)
            }
        }
    }

    /**
     * Unlike loadInvoiceList, this keeps history, so goBack can return to the page that was shown
     * before.
     */
    private fun loadUrlWithAuth(url: String){
        val map = hashMapOf("Authorization" to SingleSignOnManager.getInstance().signUserInfo.authorization)

        (context as Activity).runOnUiThread{
            with(binding.taxInvoiceWebView) {
                clearCache(true)
                loadUrl(url, map)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // System back goes through the same path as the on-screen back button.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed()
            {
                goBackOrClose()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_e_tax_invoice, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.remove()

        AppState.getInstance().fragmentActive = false

        // Sets the status bar to the map colour in place of the grey set in onViewCreated.
        val window = (context as Activity).getWindow()

        window.setStatusBarColor(ContextCompat.getColor(context as Activity, R.color.map_statusbar))
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppState.getInstance().fragmentActive = true
        val window = (context as Activity).getWindow()

        window.setStatusBarColor(ContextCompat.getColor(context as Activity, R.color.color_9c9c9c))

        binding = FragmentETaxInvoiceBinding.bind(view)

        binding.run {

            taxInvoiceWebView.run {
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webViewClient = this@TaxInvoiceFragment.webViewClient
                settings.run {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    setSupportZoom(false)
                    textZoom = 100
                    domStorageEnabled = true
                    // With LOAD_NO_CACHE and a clearCache call before each load, pages are fetched
                    // from the network rather than from the cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                }
                // Added before the first load, so the invoice list page can already call the
                // bridge.
                addJavascriptInterface(AppBridge(), "atlantruck")

            }
            // Consumes every touch on the content layout so touches are not passed on to views
            // behind it.
            contentLayout.setOnTouchListener { view, motionEvent ->
                return@setOnTouchListener true
            }

            // 화면 URL 로딩
            state = ViewState.InfoList
            updateTitle(state = state)
            loadInvoiceList()

            backButton.setOnClickListener{
                goBackOrClose()
            }
        }
    }

    /**
     * Steps back one WebView history entry and one ViewState level, e.g. DetailDoc to Detail, then
     * Detail to InfoList, and InfoList stays InfoList; when there is no history left, it removes
     * the fragment.
     */
    private fun goBackOrClose()
    {
        if(binding.taxInvoiceWebView.canGoBack())
        {
            binding.taxInvoiceWebView.goBack()
            when(state)
            {
                ViewState.Detail -> {
                    state = ViewState.InfoList
                }

                ViewState.DetailDoc -> {
                    state = ViewState.Detail
                }
                else -> {}
            }
            updateTitle(state = state)
        }else {
            val fm = (context as FragmentActivity).supportFragmentManager
            val tran = fm.beginTransaction()
            tran.remove(this)
            tran.commit()
        }
    }

    /**
     * Shows the info dialog when a page starts loading and dismisses it when the page finishes or
     * any request, main page or subresource, reports an error.
     */
    private class PageLoadWebViewClient() : WebViewClient()
    {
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
        }
    }
}
