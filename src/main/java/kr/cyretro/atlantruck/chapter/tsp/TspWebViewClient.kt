/*
 * Shows a loading dialog while a page loads and fetches plain http requests over https. The dialog
 * is shown when a page starts and dismissed when it finishes or any error is reported. For http
 * requests, shouldInterceptRequest opens its own HttpURLConnection to the https form of the URL
 * and passes the body back to the WebView. Every other request gets the default handling.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.HttpURLConnection
import java.net.URL
import kr.cyretro.atlantruck.utils.DialogManager

class TspWebViewClient : WebViewClient() {
    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        super.onPageFinished(view, url)
        DialogManager.dismissAllOnUiThread()
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        DialogManager.showInfoDialogOnUiThread()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // This callback also fires for failed subresources, so one broken image can dismiss the
        // dialog while the page is still loading.
        DialogManager.dismissAllOnUiThread()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val uri = request.url
        // Plain http requests are reloaded over https
        return if (uri.scheme == "http") {
            // The WebView calls this off the UI thread, so the blocking connect here does not
            // freeze the screen.
            try {
                val uriHttps = uri.buildUpon().scheme("https").build()
                val url = URL(uriHttps.toString())
                val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()
                // Only the mime type and charset of the content type, and the body, are passed on.
                // The status code and the other headers are not copied.
                val contentType = urlConnection.contentType.orEmpty().split(';').map { it.trim() }
                // For example, "text/html; charset=\"UTF-8\"" splits into text/html and
                // charset="UTF-8", giving mime text/html and encoding UTF-8. A missing header
                // gives one empty part, so both values are null.
                WebResourceResponse(
                    contentType[0].ifEmpty { null },
                    contentType.firstOrNull { it.startsWith("charset=", true) }?.substringAfter('=')?.trim('"'),
                    urlConnection.inputStream,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Returning null lets the WebView load the original http request on its own.
                null
            }
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }
}
