/*
 * Shows legal documents in a full-screen overlay with two tabs, each backed by a WebView page
 * inside a ViewPager. onViewCreated builds the tabs and then hands their count to LawPagerAdapter,
 * so pages and tabs line up one to one. It also wires a listener each way, so a swipe moves the
 * tab and a tab tap moves the pager. The AppState popupOpen flag is set true when the view is
 * created and false when it is destroyed. Both the on-screen back button and the system back press
 * end in removeFragment.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.LawFragmentBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.ScreenInfo

class LawFragment : Fragment() {
    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: LawFragmentBinding
    /**
     * Created in onAttach and removed in onDestroyView, so onDestroyView relies on onAttach having
     * run first.
     */
    private lateinit var callback: OnBackPressedCallback

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks an overlay as open for the rest of the app; onDestroyView clears it again.
        AppState.getInstance().popupOpen = true
        (context as Activity).window.statusBarColor = ContextCompat.getColor(context as Activity, R.color.color_9c9c9c)
        binding = LawFragmentBinding.bind(view)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Pushes the title layout down by the status bar height, so its content starts below the
        // status bar instead of behind it.
        params.topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        binding.titleLayout.layoutParams = params

        // Consume touches so they don't reach the screen underneath
        binding.titleLayout.setOnTouchListener { v: View, event: MotionEvent ->
            true
        }

        // Tabs are added only when the layout holds none, so a second pass never duplicates them;
        // the order used here fixes positions 0 and 1, which the adapter maps to URLs.
        if (binding.tabLayout.tabCount == 0) {
            binding.tvTitle.text = (context as Activity).getString(R.string.my_page_init_legal_notice)
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText((context as Activity).getString(R.string.law_title_map)))
            binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText((context as Activity).getString(R.string.law_title_info)))
        }

        // Keeping as many offscreen pages as there are tabs (two here) keeps both WebViews alive,
        // so switching tabs neither destroys nor reloads a page.
        binding.viewPager.setOffscreenPageLimit(binding.tabLayout.tabCount)

        binding.back.setOnClickListener {
            removeFragment()
        }

        // The page count is the tab count read here, after the tabs have been added.
        binding.viewPager.adapter = LawPagerAdapter(
            R.layout.law_viewpager, binding.tabLayout.tabCount
        )

        // Pager to tabs: a swipe updates the selected tab.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        // Tabs to pager: a tap moves the pager to the tab's position, and with the listener above
        // both stay in step.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab?.position!!
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Removes this fragment through the activity's fragment manager; the cast requires the context
     * to be a FragmentActivity.
     */
    private fun removeFragment() {
        binding.let {
            (context as FragmentActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_law, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, and addCallback with this fragment as owner makes it intercept
        // back only while the fragment is at least started.
        callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.let {
                    removeFragment()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered explicitly, so back presses stop reaching removeFragment once the view is
        // gone.
        callback.remove()
        AppState.getInstance().popupOpen = false
    }

    /**
     * Builds one page per position from layoutID, and tabCount is the whole page count.
     */
    private class LawPagerAdapter(val layoutID: Int, val tabCount: Int)  : PagerAdapter() {
        /**
         * Shows the info dialog while a page loads and dismisses every dialog once the page
         * finishes or fails, so a load error does not leave the dialog up.
         */
        private class LawWebViewClient : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                DialogManager.dismissAllOnUiThread()
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                DialogManager.showInfoDialogOnUiThread()
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                DialogManager.dismissAllOnUiThread()
            }
        }

        /**
         * One client instance is shared by every page this adapter creates.
         */
        val webViewClient: WebViewClient

        init {
            webViewClient = LawWebViewClient()
        }

        override fun getCount(): Int {
            return tabCount
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return `object` === view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            val itemView = `object` as View
            (container as ViewPager).removeView(itemView)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A new view is inflated on every call, so its WebView has no URL yet and the load
            // below runs.
            val itemView: View = LayoutInflater.from(container.context).inflate(layoutID, container, false)
            val viewHolder = WebViewHolder(itemView)
            if (viewHolder.webView.url == null) {
                (container.context as Activity).runOnUiThread {
                    var urlPath = ""

                    // Position 0 loads /legal/notice.html and position 1 loads
                    // /legal/information-provider.html, both under staticHost with the sv query
                    // set to webviewStaticVersion; any other position leaves urlPath as
                    // initialised.
                    when(position) {
                        TAB_NOTICE -> urlPath = MgrConfig.getInstance().staticHost + "/legal/notice.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
                        TAB_INFO_PROVIDER -> urlPath = MgrConfig.getInstance().staticHost + "/legal/information-provider.html?sv=" + MgrConfig.getInstance().webviewStaticVersion
                    }
                    viewHolder.webView.webViewClient = webViewClient

                    viewHolder.webView.settings.javaScriptEnabled = true
                    viewHolder.webView.settings.textZoom = 100
                    viewHolder.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
                    viewHolder.webView.loadUrl(urlPath)
                }
            }

            // The view is added whether or not a load was started.
            container.addView(itemView)
            return itemView
        }

        private class WebViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The holder only looks up and keeps the WebView reference.
             */
            val webView: WebView = itemView.findViewById(R.id.webview_terms_law)
        }

        companion object {
            /**
             * Page positions that match the order in which tabs are added in onViewCreated.
             */
            const val TAB_NOTICE = 0
            const val TAB_INFO_PROVIDER = 1
        }
    }
}
