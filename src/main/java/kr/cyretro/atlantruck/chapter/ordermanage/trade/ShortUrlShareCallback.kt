/*
 * Receives the asynchronous result of a short-URL request and either opens the system share
 * chooser with shareText followed by the short URL or shows an error popup. Unsuccessful responses
 * show the server's status message when the error body parses and carries one, and
 * showServerErrorPopup(2) otherwise. onFailure covers requests that never produced a response, and
 * it shows showServerErrorPopup(0).
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.content.Intent
import gsondata.fbs.ResIssueShortUrl
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShortUrlShareCallback(private val shareText: String?) : Callback<ResIssueShortUrl?> {

    override fun onResponse(call: Call<ResIssueShortUrl?>, response: Response<ResIssueShortUrl?>) {
        if (response.isSuccessful && response.body() != null) {
            val resBody: ResIssueShortUrl = response.body()!!
            val shortUrl = resBody.short_url
            val intent = Intent()
            val text = shareText
            intent.action = Intent.ACTION_SEND
            // The two parts are joined with no separator, and a null shareText becomes the literal
            // text "null" ahead of the URL.
            intent.putExtra(Intent.EXTRA_TEXT, text + shortUrl)
            intent.type = "text/plain"
            // A null title leaves the chooser with the system's default title.
            val chooser = Intent.createChooser(intent, null)
            AtlanSmart.appContext.startActivity(chooser)
        } else {
            // The error body can be read only once
            val errorMsg = response.errorBody()?.string()
            if (!errorMsg.isNullOrEmpty()) {
                val resBody = try {
                    FbsManager.parseResBody(JSONObject(errorMsg))
                } catch (e: JSONException) {
                    null
                }
                
                // A parse failure yields null and lands in the generic popup, the same as an empty
                // status message.
                if (resBody != null && resBody.status.message.isNotEmpty()) {
                    PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.message)
                } else {
                    PopupManager.getInstance().showServerErrorPopup(2)
                }
            } else {
                PopupManager.getInstance().showServerErrorPopup(2)
            }
        }
    }

    override fun onFailure(call: Call<ResIssueShortUrl?>, t: Throwable) {
        t.printStackTrace()
        // Uses argument 0, unlike the 2 used for HTTP error responses in onResponse.
        PopupManager.getInstance().showServerErrorPopup(0)
    }
}
