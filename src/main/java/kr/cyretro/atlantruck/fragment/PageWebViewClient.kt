/*
 * Ties a loading dialog to the WebView page life cycle. An info dialog is shown when a page
 * starts, and all dialogs are dismissed when it finishes or any resource error is reported,
 * including errors from sub-resources.
 */
package kr.cyretro.atlantruck.fragment

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.cyretro.atlantruck.utils.DialogManager

class PageWebViewClient : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        DialogManager.showInfoDialogOnUiThread()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        DialogManager.dismissAllOnUiThread()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        DialogManager.dismissAllOnUiThread()
    }
}
