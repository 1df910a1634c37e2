/*
 * Builds the error report screen, which has a tab strip over a two-page pager. The
 * temporary-report page is a web view that loads a server list with the SSO Authorization header.
 * That page's script can call back through a bridge to open one report by id. The new-report page
 * is bound to a ReportActionViewModel, whose flags are raised when the page is created and partly
 * cleared in destroyView. The ErrorReportManager singleton carries state across openings:
 * selectedTab is read at creation, written on tab selection and reset to 0 on back, and the bridge
 * writes screenshotType. createRootView must run before destroyView, because the lateinit bindings
 * are assigned there.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import navigation.AppNavigator

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.UnitInfo
import kr.cyretro.atlantruck.databinding.PagerNewReportBinding
import kr.cyretro.atlantruck.databinding.PagerTempReportBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.viewmodel.viewModelFactory

/**
 * Two pages share one pager. Tab 0 is the temporary report list loaded in a web view, and tab 1 is
 * the new report page. The selected tab is mirrored into ErrorReportManager selectedTab so the
 * chapter reopens on it.
 */
class ErrorReportChapter(iStateID: Int): BaseChapterActivity(iStateID) {

    /**
     * Root layout binding, assigned in createRootView and read by the listeners and by
     * destroyView.
     */
    private lateinit var binding: UnitInfo

    /**
     * Each page binding is inflated once per createRootView and handed to the adapter, which
     * returns these same roots every time a page is instantiated.
     */
    private lateinit var tempReportBinding: PagerTempReportBinding
    private lateinit var newReportBinding: PagerNewReportBinding

    override fun initLayout() {
    }

    override fun createRootView(): ViewGroup {
        binding = UnitInfo.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        newReportBinding = PagerNewReportBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // The provider is keyed on the application object, so every opening of this chapter gets
        // the same ReportActionViewModel and sees flags left on it earlier; destroyView clears two
        // of them for that reason.
        newReportBinding.viewModel = ViewModelProvider((AtlanSmart.appContext as AtlanSmart), viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)).get(ReportActionViewModel::class.java)

        tempReportBinding = PagerTempReportBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        binding.back.setOnClickListener { onBackClick() }
        binding.myReport.setOnClickListener { onNewReportClick() }

        val tabLayout = binding.tabErrorReport
        // Tabs are added only when the inflated layout declares none. The page count and offscreen
        // limit below follow the resulting tabCount, which is 2 after these adds.
        if (tabLayout.tabCount == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(AtlanSmart.appContext.getString(R.string.temp_report)))
            tabLayout.addTab(tabLayout.newTab().setText(AtlanSmart.appContext.getString(R.string.new_report)))
        }

        // With a limit of 2 over two pages, both pages are instantiated at once. The web view
        // therefore starts loading, and page 1's flags are raised, whichever tab opens first.
        binding.vpBodyLayer.offscreenPageLimit = tabLayout.tabCount
        binding.vpBodyLayer.adapter = ReportPagerAdapter(AtlanSmart.appContext, tempReportBinding, newReportBinding, tabLayout.tabCount)
        // This syncs both ways: swipes move the tab here, and tab selection moves the pager and
        // records selectedTab.
        binding.vpBodyLayer.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // This is registered before the selectTab calls below. For a stored tab 1, onTabSelected
        // fires, moving the pager to 1 and rewriting selectedTab as 1. For tab 0, the first added
        // tab is already selected, so only onTabReselected fires and the pager stays on 0.
        tabLayout.addOnTabSelectedListener(TabSelectedListener(binding))

        if (ErrorReportManager.getInstance().selectedTab == 0) {
            tabLayout.selectTab(tabLayout.getTabAt(0))
        }else {
            tabLayout.selectTab(tabLayout.getTabAt(1))
        }

        return rootView
    }

    override fun destroyView() {
        // These flags are set true in instantiateItem on the shared model, so they are cleared
        // here or they would carry into other users of the model. newReportVisible is left as it
        // is.
        newReportBinding.viewModel!!.loginRequired.set(false)
        newReportBinding.viewModel!!.tempReportVisible.set(false)

        recycleViews(rootView)
        super.destroyView()
    }

    private fun onBackClick() {
        // Back reuses onDataLoaded, so leaving always resets the stored tab to 0 before
        // navigating.
        onDataLoaded()
    }


    private fun onNewReportClick() {
        // The button only raises navigator event 201; it changes no tab or manager state.
        AppNavigator.getInstance().handleEvent(201)
    }

    override fun onDataLoaded() {
        // Resetting the tab before event 2 means the next opening starts on the temporary-report
        // tab, whichever tab was last shown.
        ErrorReportManager.getInstance().selectedTab = 0
        AppNavigator.getInstance().handleEvent(2)
    }

    private class TabSelectedListener(val binding: UnitInfo): TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab throws here, before selectedTab is updated.
            binding.vpBodyLayer.currentItem = tab?.position!!
            // Any position other than 0 is stored as 1, so selectedTab only ever holds 0 or 1 from
            // this listener.
            if (tab.position == 0) {
                ErrorReportManager.getInstance().selectedTab = 0
            }else {
                ErrorReportManager.getInstance().selectedTab = 1
            }

        }
    }

    /**
     * The page count is fixed at construction. Pages are the two binding roots themselves, not
     * wrappers, which is why isViewFromObject compares by identity.
     */
    private class ReportPagerAdapter(val context: Context, val tempBinding: PagerTempReportBinding, val newBinding: PagerNewReportBinding, val tabCount: Int): PagerAdapter() {

        // Exposed to the temporary report list page under the name "atlantruck"
        inner class JsBridge {
            /**
             * The web view calls this off the main thread, so the work is posted to the UI thread
             * of the adapter's context, used as an Activity.
             */
            @JavascriptInterface
            fun RedirectReportTempPage(report_id: String) {
                (context as Activity).runOnUiThread { openReportById(report_id) }
            }

            private fun openReportById(reportId: String) {
                // The id must parse as an Int, for example "42" becomes 42; a non-numeric id
                // throws NumberFormatException before event 200 is sent.
                ErrorReportManager.getInstance().screenshotType = Integer.parseInt(reportId)
                AppNavigator.getInstance().handleEvent(200)
            }
        }

        /**
         * One client is shared by the adapter. It shows the loading dialog when a page starts
         * loading and dismisses it on finish or on any error.
         */
        val webViewClient = object : WebViewClient() {
            // Only a failed main page replaces the list with the server error layout.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The dialog is dismissed for every failed request, including sub-resources,
                // before the main-frame check below.
                DialogManager.dismissAllOnUiThread()
                if (request?.isForMainFrame != true) return
                tempBinding.llServerError.visibility = View.VISIBLE
                // No code here sets these views back, so after a main-page failure the error
                // layout stays until the page binding is inflated again.
                tempBinding.wvTemp.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                DialogManager.dismissAllOnUiThread()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Because the page also loads while tab 1 is shown, this check keeps the dialog
                // from appearing over the new-report page.
                if (ErrorReportManager.getInstance().selectedTab == 0) {
                    DialogManager.showInfoDialogOnUiThread()
                }
            }
        }


        override fun getCount(): Int {
            return tabCount
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return `object` === view
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each instantiation of position 0 runs setupWebView again, which reloads the list.
            // Every other position gets the new-report page and raises its three flags.
            val view = when(position) {
                0 -> {
                    (tempBinding.wvTemp.context as Activity).runOnUiThread {
                        setupWebView(tempBinding.wvTemp, this)
                    }
                    tempBinding.root
                }
                else -> {
                    // These writes go to the shared view model; destroyView later clears
                    // loginRequired and tempReportVisible but not newReportVisible.
                    newBinding.viewModel!!.newReportVisible.set(true)
                    newBinding.viewModel!!.loginRequired.set(true)
                    newBinding.viewModel!!.tempReportVisible.set(true)
                    newBinding.root
                }
            }
            container.addView(view)

            return view
        }

        private fun setupWebView(webView: WebView, adapter: ReportPagerAdapter) {
            // The Authorization header is passed only with this loadUrl call, so it goes with the
            // initial list request and not with later navigations inside the page.
            val ssoUserInfo = SingleSignOnManager.getInstance().signUserInfo

            val headerMap: MutableMap<String, String> = HashMap()
            headerMap["Authorization"] = ssoUserInfo.authorization

            val fbsHost = MgrConfig.getInstance().fbsHost
            // A null memberInfo throws here, before anything is loaded.
            val member = FbsManager.getInstance().memberInfo!!
            // Nothing inserts a separator, so fbsHost must end with a slash. The result is the
            // host followed by fbs/v1/report_temp_list/ and the member's mtruck_id.
            val site = fbsHost + "fbs/v1/report_temp_list/" + member.mtruck_id

            // A color value of 0 makes the web view transparent, so the page layout shows through
            // while loading.
            webView.setBackgroundColor(0)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = adapter.webViewClient
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.setSupportZoom(false)
            webView.settings.textZoom = 100
            webView.settings.domStorageEnabled = true
            // LOAD_NO_CACHE makes every load fetch the list from the server.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.useWideViewPort = true
            // The bridge is added before loadUrl so the page being loaded can call it as
            // atlantruck.
            webView.addJavascriptInterface(JsBridge(), "atlantruck")
            webView.loadUrl(site, headerMap)
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            val view = `object` as View
            (container as ViewPager).removeView(view)
        }


    }
}
