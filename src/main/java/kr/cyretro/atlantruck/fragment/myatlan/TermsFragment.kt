/*
 * Shows a list of terms entries in a full-screen overlay; tapping an entry loads its page into one
 * shared WebView and sets the matching title. The WebView starts hidden, and only the
 * webViewClient's onPageFinished makes it visible. handleBack reads that visibility to decide
 * whether back closes the open document or removes the whole fragment. onViewCreated saves the
 * status bar colour and onDestroyView puts it back, and the AppState popupOpen flag stays true
 * over the same span.
 */
package kr.cyretro.atlantruck.fragment.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.FragmentTermsBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.ScreenInfo

class TermsFragment : Fragment() {
    lateinit var binding: FragmentTermsBinding
    private lateinit var callback: OnBackPressedCallback
    /**
     * Holds the status bar colour that was in place before this fragment changed it; onDestroyView
     * writes it back.
     */
    private var prevStatusBarColor = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppState.getInstance().popupOpen = true
        // Read before the colour is overwritten, so the saved value is the previous screen's
        // colour.
        prevStatusBarColor = (context as Activity).window.statusBarColor
        (context as Activity).window.statusBarColor = ContextCompat.getColor(context as Activity, R.color.color_9c9c9c)

        binding = FragmentTermsBinding.bind(view)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        // Moves the root down by the status bar height.
        binding.root.layoutParams = params

        // Stays hidden until a page finishes loading; while it is hidden, back removes the
        // fragment instead of closing a document.
        binding.wvTerms.visibility = View.GONE
        // Colour 0 is fully transparent, so the layout behind shows through until the page paints.
        binding.wvTerms.setBackgroundColor(0)

        binding.wvTerms.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The client is a property created with the fragment, so it exists here; its callbacks
        // read binding, which was assigned just above.
        binding.wvTerms.webViewClient = webViewClient

        // Overview mode fits the page width to the screen, and textZoom 100 keeps text at the
        // page's own size whatever the system font scale.
        binding.wvTerms.settings.loadWithOverviewMode = true
        binding.wvTerms.settings.setSupportZoom(false)
        binding.wvTerms.settings.textZoom = 100
        binding.wvTerms.settings.domStorageEnabled = true

        binding.back.setOnClickListener {
            handleBack()
        }

        // Every entry loads its own URL into the same WebView and sets its own title.
        binding.viewNaviAgree.setOnClickListener {
            showAgreementTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewService.setOnClickListener {
            showServiceTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewLocation.setOnClickListener {
            showLocationTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewPrivacy.setOnClickListener {
            showPrivacyTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewCargo.setOnClickListener {
            showCargoTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewTaxInvoice.setOnClickListener {
            showTaxInvoiceTerms(
                binding, this@TermsFragment, it
            )
        }

        binding.viewDeposit.setOnClickListener {
            showDepositTerms(
                binding, this@TermsFragment, it
            )
        }

        // Consume touches so they don't reach the screen underneath
        binding.root.setOnTouchListener { v: View, event: MotionEvent ->
            true
        }
    }


    /**
     * Shared by every document: the dialog goes up when a load starts and comes down on finish or
     * error.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The only place the WebView becomes visible, and handleBack checks exactly this.
            binding.wvTerms.visibility = View.VISIBLE
            DialogManager.dismissAllOnUiThread()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DialogManager.showInfoDialogOnUiThread()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            // Only dismisses the dialog; this callback does not change visibility.
            DialogManager.dismissAllOnUiThread()
        }
    }

    // Closes the open document first; removes the fragment when none is shown
    private fun handleBack() {
        // Example: tap the service entry and the page finishes, so the WebView shows; the first
        // back hides it, clears history and cache and restores the list title, and a second back
        // sees GONE and removes the fragment.
        binding.let {
            if (binding.wvTerms.visibility == View.VISIBLE) {
                binding.wvTerms.visibility = View.GONE
                // Clearing history and cache keeps the next document from inheriting the previous
                // one's back stack or cached content.
                binding.wvTerms.clearHistory()
                binding.wvTerms.clearCache(true)
                binding.tvTitle.setText(R.string.my_page_init_terms)
            }
            else {
                (context as FragmentActivity).supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }

    /**
     * The title is set as soon as the entry is tapped, before the page has loaded; the URL is
     * staticHost plus the path, with sv set to webviewStaticVersion.
     */
    private fun showAgreementTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/agreement/truck-use.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_navi_agree)
    }

    private fun showServiceTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/policy/terms-join.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_service)
    }

    private fun showLocationTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/policy/lbs-join.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_location)
    }

    private fun showPrivacyTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/policy/privacy-join.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_privacy)
    }

    private fun showCargoTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        // The cargo and tax invoice URLs carry no sv query, unlike the other entries.
        val path = MgrConfig.getInstance().staticHost + "/platform/termsofservice.html"
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_cargo)
    }

    private fun showTaxInvoiceTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/platform/terms-taxinvoice.html"
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_tax_invoice)
    }

    private fun showDepositTerms(binding: FragmentTermsBinding, fragment: TermsFragment, it: View) {
        val path = MgrConfig.getInstance().staticHost + "/platform/vaccount-deposit.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
        binding.wvTerms.loadUrl(path)
        binding.tvTitle.text = (fragment.context as Activity).getText(R.string.terms_title_deposit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_terms, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so each system back press goes through handleBack and closes an
        // open document before removing the fragment.
        callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.let {
                    handleBack()
                }
            }
        }
        // Tied to this fragment's lifecycle, so it intercepts back only while the fragment is at
        // least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed and popupOpen cleared before the colour saved in onViewCreated
        // is written back to the status bar.
        callback.remove()
        AppState.getInstance().popupOpen = false
        (context as Activity).window.statusBarColor = prevStatusBarColor
    }
}
