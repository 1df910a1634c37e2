package kr.cyretro.atlantruck.chapter.ordermanage

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gsondata.fbs.CancelAssignForderResBody
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.OrderDetailBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDetailChapter {
    /**
     * Every bitmap delivery starts a new thread, so the callback returns at once; a null image is
     * passed on unchanged.
     */
    internal inner class ThreadBitmapCallback3 :
        (Bitmap?) -> Unit {

        override fun invoke(image: Bitmap?) {
            Thread(Runnable { onUploadPicture(image,3) }).start()
        }
    }

    /**
     * Same as ThreadBitmapCallback3, passing 5 instead of 3.
     */
    internal inner class ThreadBitmapCallback5 :
        (Bitmap?) -> Unit {

        override fun invoke(image: Bitmap?) {
            Thread(Runnable { onUploadPicture(image,5) }).start()
        }
    }

    internal inner class BottomSheetCallback(private val binding: OrderDetailBinding): BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        /**
         * slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); e.g. 0.25 gives
         * the dark bar alpha 0.25 and the white bar 0.75.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // If either bar is missing, nothing changes, including the status bar.
            val v = binding.topMenuLayout?: return
            val vW = binding.topMenuLayoutWhite?: return

            // Negative offsets leave the alphas at the collapsed values.
            if(slideOffset >= 0) {
                // 상단 검정 메뉴 바 알파 적용
                v.alpha = slideOffset

                vW.alpha = 1 - slideOffset
            }

            // Exact comparisons fire only at fully expanded or collapsed; between them the status
            // icons keep their last mode.
            if(slideOffset == 1f)
                AtlanSmart.setLightStatusBar(true)
            else if(slideOffset == 0f)
                AtlanSmart.setLightStatusBar(false)

            // Blends from white at 0 to color_3d4850 at 1, halfway at 0.5.
            AtlanSmart.setStatusBarColorRes(ColorUtils.blendARGB(AtlanSmart.getColorRes(R.color.color_ffffff),AtlanSmart.getColorRes(R.color.color_3d4850),slideOffset))

            // A fully transparent bar is set GONE so it no longer takes touches.
            v.visibility = if(v.alpha == 0f)
                View.GONE
            else
                View.VISIBLE

            vW.visibility = if(vW.alpha == 0f)
                View.GONE
            else
                View.VISIBLE
        }

    }

    /**
     * Shows the loading dialog while a page loads and closes it when loading finishes or an error
     * is reported.
     */
    private class ErrorWebViewClient : WebViewClient() {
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
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
        }
    }

    internal inner class CancelAssignCallback : Callback<CancelAssignForderResBody> {
        private fun showCancelSuccess() {
            Toast.makeText(AtlanSmart.mContext, AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder), Toast.LENGTH_SHORT).show()
            AppNavigator.getInstance().navigator.navigate(2)
        }

        override fun onFailure(call : Call<CancelAssignForderResBody>, t : Throwable) {
            DialogManager.dismissAllOnUiThread()
            // In development mode the raw failure message is shown; otherwise a generic server
            // error popup.
            if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                PopupManager.getInstance().showInfoPopupSimple(AtlanSmart.getStringRes(R.string.messagebox_title_information), "통신실패 메시지 : " + t.message)
            } else {
                PopupManager.getInstance().showServerErrorPopup(0)
            }
        }

        override fun onResponse(call : Call<CancelAssignForderResBody>, response : Response<CancelAssignForderResBody>) {
            try {
                // Success needs a 2xx code and a non-null body.
                if (response.isSuccessful && response.body() != null) {
                    (AtlanSmart.mContext as Activity).runOnUiThread{
                        showCancelSuccess()
                    }
                } else {
                    // A 2xx reply with no body has no error body either, so this throws; the catch
                    // below reports it, as it does for unparsable JSON.
                    val resBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                    // A server message takes precedence over the code mapping; code 0 with no
                    // message falls back to the generic popup.
                    if (resBody.status.message.isNotEmpty()) {
                        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),resBody.status.message)
                    } else if (resBody.status.code != 0) {
                        // Known codes map to three subtitles; any other code is shown as is, e.g.
                        // "(code = 42)".
                        when (resBody.status.code) {
                            2 ->  PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle))
                            3, 4, 5, 6 -> PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle1))
                            7, 8, 9, 10 -> PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle2))
                            11, 12, 13, 14, 15 -> PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle1))
                            500 -> PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_subtitle1))
                            else -> PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), "(code = ${resBody.status.code})")
                        }
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(1)
                    }
                }
            } catch (e : Exception) {
                if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                    PopupManager.getInstance().showInfoPopupSimple(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title), "Http코드 : ${response.code()}, Exception : ${e.message}")
                } else {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
            // Reached on every path, including after an exception, so the loading dialog always
            // closes.
            DialogManager.dismissAllOnUiThread()
        }
    }
}
