/*
 * Shows the order held in FbsManager.detailInfo: a title of the loading and alighting addresses, a
 * route map in a WebView, and buttons to call the shipper, cancel the assignment or sign a
 * delivery step with a captured picture. createRootView wires the listeners and web client first,
 * then initViews reads detailInfo and loads the map. When detailInfo is null, the title and map
 * stay empty and the cancel and upload paths return early. Cancelling sends a Retrofit request
 * whose CancelAssignCallback turns the server status into a popup, or on success into a toast and
 * navigator event 2. Sliding the bottom sheet cross-fades two top bars and blends the status bar
 * colour.
 */
package kr.cyretro.atlantruck.chapter.ordermanage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import gsondata.fbs.CancelAssignForderReqBody
import gsondata.fbs.CancelAssignForderResBody
import gsondata.fbs.VehicleDynamicInfo
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.OrderDetailBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.popup.CaptureDialog
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Detail of one assigned order (state 173), opened from the assigned-order list. The order is the
 * one AssignForderAdapter stored in FbsManager.detailInfo before navigating here.
 */
class OrderDetailChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * selectedPosition starts at -1 and is only written through setSelectedPosition; being static,
     * it can be set before this chapter is created.
     */
    companion object {
        /** Position of the opened order in the assigned-order list */
        private var selectedPosition = -1

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }
    }

    private lateinit var binding: OrderDetailBinding

    @SuppressLint("InflateParams", "SetJavaScriptEnabled")
    override fun createRootView(): ViewGroup {
        binding = OrderDetailBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // The client is set before initViews calls loadUrl, so the first page load already shows
        // and dismisses the dialog.
        binding.mapView.webViewClient = ErrorWebViewClient()
        binding.mapView.settings.javaScriptEnabled = true
        // Both top bars go to the callback so the sheet's slide can cross-fade them.
        BottomSheetBehavior.from(binding.bottomSheetBehaviorLayout).addBottomSheetCallback(BottomSheetCallback(binding.topMenuLayout, binding.topMenuLayoutWhite))

        binding.topMenuSimple.btnBack.setOnClickListener { AppNavigator.getInstance().handleEvent(158) }
        binding.btnCall.setOnClickListener { dialShipper() }
        binding.btnCancel.setOnClickListener { cancelAssignForder() }
        binding.btnProcess.setOnClickListener { signDeliveryStep() }
        initViews()
        return rootView
    }

    private fun initViews() {
        val detail = FbsManager.getInstance().detailInfo ?: return
        binding.topMenuSimple.tvTitle.text = detail.loading_loc_addr + " - " + detail.alight_loc_addr
        loadRouteMap(detail.forder_id)
    }

    // The route page of the order, with the member and the current position as JSON in the query
    private fun loadRouteMap(forderId: Long) {
        // Builds a query value like
        // {"member_info":{...},"OrderID":42,"curr_loc_coord":[longitude,latitude]}, with [0.0,0.0]
        // when no location is known, then URI-encodes it into route_info.
        val gson = Gson()
        val routeInfo = JsonObject()
        routeInfo.add("member_info", gson.toJsonTree(FbsManager.getInstance().memberInfo))
        routeInfo.addProperty("OrderID", forderId)
        val location = AtlanSmartService.lastLocation
        routeInfo.add("curr_loc_coord", gson.toJsonTree(if (location != null) listOf(location.longitude, location.latitude) else listOf(0.0, 0.0)))
        // These headers are added to this loadUrl request only, not to requests the page makes
        // afterwards.
        val headers = mapOf("Authorization" to SingleSignOnManager.instance.signUserInfo.authorization)
        binding.mapView.loadUrl(MgrConfig.getInstance().fbsHost + "/fbs_order/v1/route_line/?route_info=" + Uri.encode(routeInfo.toString()), headers)
    }

    private fun dialShipper() {
        val phoneNum = FbsManager.getInstance().detailInfo?.shipper_phone_num ?: ""
        // With no detail or an empty number nothing happens; ACTION_DIAL only opens the dialer
        // with the number filled in and places no call.
        if (phoneNum.isNotEmpty()) {
            AtlanSmart.appContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
        }
    }

    // The loading point is signed first (picture type 3), then the alighting point (5)
    private fun signDeliveryStep() {
        // The step is picked by FbsManager.memoText: empty chooses the loading callback (type 3),
        // any text chooses the alighting callback (type 5).
        val dialog = CaptureDialog()
        if (FbsManager.getInstance().memoText.isEmpty()) {
            dialog.setOnOkListener(LoadingPictureCallback())
        } else {
            dialog.setOnOkListener(AlightingPictureCallback())
        }
    }

    /**
     * Called on a worker thread from the picture callbacks; a missing detail or a null bitmap
     * uploads nothing.
     */
    private fun onUploadPicture(image: Bitmap?, pictureType: Int) {
        val detail = FbsManager.getInstance().detailInfo ?: return
        if (image == null) return
        val png = java.io.ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, png)
        FbsManager.getInstance().uploadDeliveryStepPicture(detail.forder_id, pictureType, png.toByteArray())
    }

    private fun cancelAssignForder() {
        val detail = FbsManager.getInstance().detailInfo ?: return
        DialogManager.showInfoDialogOnUiThread()
        val location = AtlanSmartService.lastLocation
        // Longitude comes first, as in the route map query; with no known location [0.0, 0.0] is
        // sent.
        val current = if (location != null) listOf(location.longitude, location.latitude) else listOf(0.0, 0.0)
        val body = CancelAssignForderReqBody(FbsManager.getInstance().memberInfo!!, detail.forder_id, VehicleDynamicInfo(current, listOf(0.0, 0.0)))
        // The response is handled by CancelAssignCallback, which also dismisses the dialog shown
        // above.
        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .cancelAssignForder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)
            .enqueue(CancelAssignCallback())
    }

    /**
     * Implements the function type (Bitmap?) -> Unit so an instance can be handed to
     * CaptureDialog.setOnOkListener.
     */
    internal inner class LoadingPictureCallback :
        (Bitmap?) -> Unit {

        override fun invoke(image: Bitmap?) {
            // A new thread per picture keeps PNG compression and the upload off the calling
            // thread.
            Thread(Runnable { onUploadPicture(image,3) }).start()
        }
    }

    /**
     * Same as LoadingPictureCallback, passing 5 instead of 3.
     */
    internal inner class AlightingPictureCallback :
        (Bitmap?) -> Unit {

        override fun invoke(image: Bitmap?) {
            Thread(Runnable { onUploadPicture(image,5) }).start()
        }
    }

    internal class BottomSheetCallback(private val topMenu: View?, private val topMenuWhite: View?): BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        /**
         * BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
         * (expanded). At 0.25 the dark bar gets alpha 0.25, the white bar 0.75, and the status bar
         * colour sits a quarter of the way from color_ffffff to color_3d4850.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val darkBar = topMenu?: return
            val whiteBar = topMenuWhite?: return

            // Negative offsets, while sliding toward hidden, leave both alphas as they were.
            if(slideOffset >= 0) {
                // 상단 검정 메뉴 바 알파 적용
                darkBar.alpha = slideOffset

                whiteBar.alpha = 1 - slideOffset
            }

            // Exact float checks, so the light status bar flag only changes at the fully expanded
            // and fully collapsed ends and keeps its last value in between.
            if(slideOffset == 1f)
                AtlanSmart.setLightStatusBar(true)
            else if(slideOffset == 0f)
                AtlanSmart.setLightStatusBar(false)

            AtlanSmart.setStatusBarColor(ColorUtils.blendARGB(AtlanSmart.getColorRes(R.color.color_ffffff),AtlanSmart.getColorRes(R.color.color_3d4850),slideOffset))

            // A bar is set GONE only when its alpha is exactly 0, e.g. the dark bar at offset 0
            // and the white bar at offset 1.
            darkBar.visibility = if(darkBar.alpha == 0f)
                View.GONE
            else
                View.VISIBLE

            whiteBar.visibility = if(whiteBar.alpha == 0f)
                View.GONE
            else
                View.VISIBLE
        }

    }

    /**
     * Shows the dialog at each page start and dismisses it on finish or error; this
     * onReceivedError overload is also called for failed subresources, so the timeout popup can
     * appear while the main page still loads.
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

    internal class CancelAssignCallback : Callback<CancelAssignForderResBody> {
        private fun showCancelSuccess() {
            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder), Toast.LENGTH_SHORT).show()
            AppNavigator.getInstance().handleEvent(2)
        }

        override fun onFailure(call : Call<CancelAssignForderResBody>, t : Throwable) {
            DialogManager.dismissAllOnUiThread()
            // With the FbpDevelopMode preference on, the raw failure message is shown instead of
            // the generic server error popup.
            if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                PopupManager.getInstance().showInfoPopupSimple(AtlanSmart.getStringRes(R.string.messagebox_title_information), "통신실패 메시지 : " + t.message)
            } else {
                PopupManager.getInstance().showServerErrorPopup(0)
            }
        }

        override fun onResponse(call : Call<CancelAssignForderResBody>, response : Response<CancelAssignForderResBody>) {
            try {
                // Success needs both a 2xx code and a non-null body; the toast and navigation then
                // run on the UI thread.
                if (response.isSuccessful && response.body() != null) {
                    (AtlanSmart.appContext as Activity).runOnUiThread{
                        showCancelSuccess()
                    }
                } else {
                    // A missing error body, or one that is not JSON, throws here and falls to the
                    // catch block below.
                    val resBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                    // A non-empty server message wins over the code; with an empty message and
                    // code 0 the generic server error popup 1 is shown.
                    if (resBody.status.message.isNotEmpty()) {
                        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.cargo_popup_cancel_forder_fail_title),resBody.status.message)
                    } else if (resBody.status.code != 0) {
                        // Code 2 maps to subtitle; codes 3 to 6, 11 to 15 and 500 map to
                        // subtitle1; codes 7 to 10 map to subtitle2. Any other code, e.g. 16,
                        // shows "(code = 16)".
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
            // Runs after every branch, including the catch; on success the toast and navigation
            // are only posted to the UI thread, so the dialog can close before they appear.
            DialogManager.dismissAllOnUiThread()
        }
    }
}
