/*
 * Binds the shared list of assigned freight orders from FbsManager into RecyclerView rows, picking
 * each row's texts, icons and colours from its forder_delivery_state. Tapping a row calls
 * requestForderDetail, which shows a loading dialog and sends an asynchronous Retrofit query;
 * ForderDetailCallback then either stores the returned detail in the FbsManager singleton and
 * raises a navigator event, or shows an error popup or toast. The route button builds a LOCINFO
 * for the loading or alight point, writes it into MgrConfig, AppState and MgrConfigCourseInfo, and
 * starts route guidance. Every bind and click reads the list by position, so the list and the
 * adapter must stay in step.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import gsondata.fbs.QueryAssignForderDetailReqBody
import gsondata.fbs.QueryAssignForderDetailResBody
import gsondata.fbs.VehicleDynamicInfo

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartService
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.ordermanage.OrderDetailChapter
import kr.cyretro.atlantruck.chapter.ordermanage.OrderManageChapter
import kr.cyretro.atlantruck.databinding.ComponentOrderViewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.struct.LabelRecord
import kr.cyretro.atlantruck.utils.DialogManager

import navigation.AppNavigator

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads rows straight from the shared FbsManager.getInstance().myAssignForderItems list on every call
 * and keeps no copy, so the list must not change without the adapter being notified.
 */
class AssignForderAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Groups thousands with commas and prints no fraction digits, so 1234567 becomes "1,234,567".
     * It is shared by the receipt amount and the commission text.
     */
    private val numberFormat = DecimalFormat("#,###")

    /**
     * Handles the reply to one detail request. The row index is captured when the request is made,
     * and it is used only on success to set the selected position and tab.
     */
    private class ForderDetailCallback(private val position: Int) : Callback<QueryAssignForderDetailResBody> {
        // Runs when no HTTP response arrived. Every detail field in FbsManager is reset to its
        // empty value (null, "" or -1), so a screen reading it afterwards finds no data left from
        // an earlier order.
        override fun onFailure(call: Call<QueryAssignForderDetailResBody>, t: Throwable) {
            val instance = FbsManager.getInstance()
            instance.detailInfo = null
            instance.updateAssignForderAddedInfo(null)
            instance.tagList = null
            instance.memoText = ""
            instance.extraTags = null
            instance.stateText = ""
            instance.orderIndex = -1
            instance.updateAcceptCertiState(-1)
            DialogManager.dismissAllOnUiThread()
            // The develop-mode flag is read from shared preferences on each call and defaults to
            // false. When it is set, the raw throwable message is shown in a toast instead of the
            // server error popup.
            if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // The cast on AtlanSmart.appContext needs that context to be an Activity, or
                    // it throws ClassCastException before the toast is posted.
                    Toast.makeText(AtlanSmart.appContext, "\ud654\ubb3c\ubc30\ucc28 \uc0c1\uc138\uc870\ud68c \uc2e4\ud328 :: \ud1b5\uc2e0\uc2e4\ud328 \uba54\uc2dc\uc9c0 : " + t.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                PopupManager.getInstance().showServerErrorPopup(0)
            }
        }

        override fun onResponse(
            call: Call<QueryAssignForderDetailResBody>,
            response: Response<QueryAssignForderDetailResBody?>
        ) {
            // Retrofit gives a null body for non-2xx responses, so the defaultValue check below
            // can only match on a successful reply.
            val body = response.body()
            // This status code is checked before anything is reset. It shows the update popup and
            // returns early, leaving the stored detail exactly as it was.
            if (body != null && body.status.code == FbsManager.defaultValue) {
                DialogManager.dismissAllOnUiThread()
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    // Indexing values[1] needs the message to contain at least one '|'. For
                    // example, "a|b" splits into ["a", "b"], which become the popup's two text
                    // arguments.
                    val values = body.status.message.split("|")
                    PopupManager.getInstance().showUpdateFromServerPopup(
                        AtlanSmart.appContext,
                        values[0], values[1]
                    )
                }
                return
            }

            // The fields are cleared before the success check, so an error reply also leaves
            // FbsManager with empty detail rather than the previous order's.
            val instance = FbsManager.getInstance()
            instance.detailInfo = null
            instance.updateAssignForderAddedInfo(null)
            instance.tagList = null
            instance.memoText = ""
            instance.extraTags = null
            instance.stateText = ""
            instance.orderIndex = -1
            instance.updateAcceptCertiState(-1)

            if (response.isSuccessful && body != null) {
                // Each body field is copied into the FbsManager member used for it here, including
                // the thumbnail_url_* fields that go into tagList, memoText, extraTags and
                // stateText.
                instance.detailInfo = body.forder_detail_info
                instance.updateAssignForderAddedInfo(body.assign_forder_added_info)
                instance.tagList = body.thumbnail_url_uploading
                instance.memoText = body.thumbnail_url_uploading_sign
                instance.extraTags = body.thumbnail_url_alight
                instance.stateText = body.thumbnail_url_alight_sign
                instance.orderIndex = body.tax_invoice_state
                instance.updateAcceptCertiState(body.accept_certi_state)

                // Both selectors get the same list index, so the selected tab equals the tapped
                // row's index.
                OrderDetailChapter.setSelectedPosition(this.position)
                OrderManageChapter.selectedTab = this.position

                // Raised only after the detail and the selection are stored, so any handler of
                // this event can read them.
                AppNavigator.getInstance().handleEvent(183)
            } else {
                // ResponseBody.string() can be read only once, and each branch below reads it
                // exactly once. Malformed JSON in the error body ends in the JSONException
                // handler, which shows popup variant 1.
                if (response.errorBody() != null) {
                    try {
                    if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                        val errorResponse = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "\ud654\ubb3c\ubc30\ucc28 \uc0c1\uc138\uc870\ud68c \uc2e4\ud328 :: " + errorResponse.status.message + " (code = " + errorResponse.status.code + ")",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val errorResponse = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                        // A non-empty server message always wins. The status code is examined only
                        // when the message is empty.
                        if (errorResponse.status.message.length > 0) {
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                errorResponse.status.message
                            )
                        } else {
                            // Code 0 with an empty message falls through to the generic popup
                            // variant 1.
                            if (errorResponse.status.code != 0) {
                                when (errorResponse.status.code) {
                                    // Codes 2, 3 and 500 share popup variant 2.
                                    2, 3, 500 -> {
                                        PopupManager.getInstance().showServerErrorPopup(2)
                                    }
                                    FbsManager.defaultValue -> {
                                        DialogManager.dismissAllOnUiThread()
                                        (AtlanSmart.appContext as Activity).runOnUiThread {
                                            // This branch is reached only with an empty message,
                                            // so split yields [""] and both popup arguments are
                                            // empty. getOrElse keeps the missing second part from
                                            // throwing.
                                            val values = errorResponse.status.message.split("|")
                                            PopupManager.getInstance().showUpdateFromServerPopup(
                                                AtlanSmart.appContext,
                                                values[0], values.getOrElse(1) { "" }
                                            )
                                        }
                                    }
                                    else -> {
                                        // Any other nonzero code is shown bare; for example, 404
                                        // gives "(code = 404)".
                                        PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            "(code = " + errorResponse.status.code + ")"
                                        )
                                    }
                                }
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }
                    } catch (_: JSONException) {
                        PopupManager.getInstance().showServerErrorPopup(1)
                    }
                } else if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "\ud654\ubb3c\ubc30\ucc28 \uc0c1\uc138\uc870\ud68c \uc2e4\ud328 :: Http\ucf54\ub4dc : " + response.code(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
            // Dismisses the loading dialog on every path except the early return, which already
            // dismissed it. On success this runs after the navigator event.
            DialogManager.dismissAllOnUiThread()
        }
    }

    /**
     * Looks up each row's child views from the binding once per inflated row, so rebinding a
     * recycled row does not search the view tree again.
     */
    inner class ViewHolder(binding: ComponentOrderViewBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var statusText: TextView
        var timeText: TextView
        var receiptIcon: ImageView
        var receiptText: TextView
        var commissionText: TextView
        var directOrderText: TextView
        var startAddressText: TextView
        var startTagIcon: ImageView
        var startTimeText: TextView
        var startTimeIcon: ImageView
        var endAddressText: TextView
        var endTagIcon: ImageView
        var endTimeText: TextView
        var endTimeIcon: ImageView
        var routeButton: Button
        var divider: View

        init {
            this.statusText = binding.tvDeliveryState
            this.timeText = binding.tvDeliveryTime
            this.receiptIcon = binding.ivDeliveryReceipt
            this.receiptText = binding.tvDeliveryReceipt
            this.commissionText = binding.tvCommission
            this.directOrderText = binding.tvDirectOrder
            this.startAddressText = binding.tvStartAddress
            this.startTagIcon = binding.ivStartTag
            this.startTimeText = binding.tvStartTime
            this.startTimeIcon = binding.ivStartTime
            this.endAddressText = binding.tvEndAddress
            this.endTagIcon = binding.ivEndTag
            this.endTimeText = binding.tvEndTime
            this.endTimeIcon = binding.ivEndTime
            this.routeButton = binding.btnRoute
            this.divider = binding.vDivider
        }
    }

    /**
     * The count comes straight from the shared list, and nothing is cached.
     */
    override fun getItemCount(): Int {
        return FbsManager.getInstance().myAssignForderItems.size
    }

    /**
     * True only when both the loading and the alight detail strings are non-empty. For example,
     * details "B1" and "" give false, which hides the route button in the assigned style and makes
     * route titles use the base addresses only.
     */
    private fun hasAddressDetails(position: Int): Boolean {
        val forderItem = FbsManager.getInstance().myAssignForderItems[position]
        return forderItem.forder_item.loading_loc_addr_detail.length > 0 && forderItem.forder_item.alight_loc_addr_detail.length > 0
    }

    /**
     * Used for states 1 and 4. It is the only style that can show the route button, and it shows
     * it only when hasAddressDetails is true.
     */
    private fun applyAssignedStyle(holder: ViewHolder, position: Int) {
        holder.statusText.setTextColor(Color.parseColor("#4189eb"))
        holder.timeText.setTextColor(Color.parseColor("#80000000"))
        holder.receiptIcon.setAlpha(1.0f)
        holder.receiptText.setTextColor(Color.parseColor("#0076ff"))
        holder.commissionText.setTextColor(Color.parseColor("#0076ff"))
        holder.startAddressText.setTextColor(Color.parseColor("#d9000000"))
        holder.startAddressText.setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
        holder.startTimeText.setTextColor(Color.parseColor("#a6000000"))
        holder.endAddressText.setTextColor(Color.parseColor("#d9000000"))
        holder.endAddressText.setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
        holder.endTimeText.setTextColor(Color.parseColor("#a6000000"))
        holder.routeButton.setVisibility(if (hasAddressDetails(position)) View.VISIBLE else View.GONE)
    }

    /**
     * Used for state 5. It uses normal weight addresses and always hides the route button.
     */
    private fun applyCompletedStyle(holder: ViewHolder) {
        holder.statusText.setTextColor(Color.parseColor("#000000"))
        holder.timeText.setTextColor(Color.parseColor("#80000000"))
        holder.receiptIcon.setAlpha(1.0f)
        holder.receiptText.setTextColor(Color.parseColor("#0076ff"))
        holder.commissionText.setTextColor(Color.parseColor("#0076ff"))
        holder.startAddressText.setTextColor(Color.parseColor("#d9000000"))
        holder.startAddressText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        holder.startTimeText.setTextColor(Color.parseColor("#a0a0a0"))
        holder.endAddressText.setTextColor(Color.parseColor("#d9000000"))
        holder.endAddressText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        holder.endTimeText.setTextColor(Color.parseColor("#a0a0a0"))
        holder.routeButton.setVisibility(View.GONE)
    }

    /**
     * Used for every other state, including 0 and 2. It sets the receipt icon alpha to 0.6 over
     * whatever bindPayTypeIcon set, because it runs after it.
     */
    private fun applyInactiveStyle(holder: ViewHolder) {
        holder.statusText.setTextColor(Color.parseColor("#99ff7979"))
        holder.timeText.setTextColor(Color.parseColor("#4d000000"))
        holder.receiptIcon.setAlpha(0.6f)
        holder.receiptText.setTextColor(Color.parseColor("#4d000000"))
        holder.commissionText.setTextColor(Color.parseColor("#4d000000"))
        holder.startAddressText.setTextColor(Color.parseColor("#66000000"))
        holder.startAddressText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        holder.startTimeText.setTextColor(Color.parseColor("#66000000"))
        holder.endAddressText.setTextColor(Color.parseColor("#66000000"))
        holder.endAddressText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
        holder.endTimeText.setTextColor(Color.parseColor("#66000000"))
        holder.routeButton.setVisibility(View.GONE)
    }

    private fun applyDeliveryStyle(holder: ViewHolder, position: Int) {
        // Chooses exactly one of the three style setters, and each of them sets the same views, so
        // a recycled row never keeps colours from its previous state.
        when (FbsManager.getInstance().myAssignForderItems[position].assign_forder_added_info.forder_delivery_state) {
            1, 4 -> applyAssignedStyle(holder, position)
            5 -> applyCompletedStyle(holder)
            else -> applyInactiveStyle(holder)
        }
    }

    /**
     * The click listener captures this bind's position. It stays correct only while the list is
     * unchanged or the adapter has been notified and has rebound the row.
     */
    override fun onBindViewHolder(recyclerView: RecyclerView.ViewHolder, position: Int) {
        recyclerView.itemView.setOnClickListener {
            requestForderDetail(position)
        }
        // This cast succeeds because onCreateViewHolder always returns this adapter's ViewHolder.
        val holder = recyclerView as ViewHolder
        val items = FbsManager.getInstance().myAssignForderItems
        // The content binders run first and applyDeliveryStyle runs last, because the style resets
        // colours, receipt alpha and route-button visibility on the views filled here.
        bindDeliveryState(holder.statusText, position)
        bindFreightDate(holder.timeText, position)
        bindCommission(holder.commissionText, holder.directOrderText, position)
        bindPayTypeIcon(holder.receiptIcon, position)

        // The amount shown is freight_charge_shipper with thousands grouping, for example 85000
        // becomes "85,000".
        holder.receiptText.setText(numberFormat.format(items[position].forder_item.freight_charge_shipper))
        // The detail is always appended after a space, even when it is empty, unlike the route
        // titles, which add it only when hasAddressDetails is true.
        holder.startAddressText.setText(items[position].forder_item.loading_loc_addr + " " + items[position].forder_item.loading_loc_addr_detail)
        holder.endAddressText.setText(items[position].forder_item.alight_loc_addr + " " + items[position].forder_item.alight_loc_addr_detail)

        bindDateTexts(holder.startTimeText, holder.endTimeText, position)
        bindDateVisibility(holder.startTimeIcon, holder.endTimeIcon, position)
        bindLocationIcons(holder.startTagIcon, holder.endTagIcon, position)

        // Sets the image of the tag icons, while bindLocationIcons above decides whether they are
        // visible.
        FbsManager.setMethodIcon(holder.startTagIcon, items[position].forder_item.loading_method, 2)
        FbsManager.setMethodIcon(holder.endTagIcon, items[position].forder_item.alight_method, 2)
        applyDeliveryStyle(holder, position)

        holder.routeButton.setOnClickListener {
            // When bottomMenuStateID is 3, every state goes through a popup with a cancel action.
            // States 4 and 5 offer only the alight choice (null second action) with mode 3, and
            // other states offer both choices with mode 1.
            if (MgrConfig.getInstance().bottomMenuStateID == 3) {
                when (FbsManager.getInstance().myAssignForderItems[position].assign_forder_added_info.forder_delivery_state) {
                    4, 5 -> {
                        PopupManager.getInstance().showSettingDestinationPopup(
                            3,
                            {
                                startRouteToAlight(position)
                                PopupManager.getInstance().dismissDialog()
                            },
                            null,
                            { PopupManager.getInstance().dismissDialog() }
                        )
                    }
                    else -> {
                        PopupManager.getInstance().showSettingDestinationPopup(
                            1,
                            {
                                startRouteToLoading(position)
                                PopupManager.getInstance().dismissDialog()
                            },
                            {
                                startRouteToAlight(position)
                                PopupManager.getInstance().dismissDialog()
                            },
                            { PopupManager.getInstance().dismissDialog() }
                        )
                    }
                }
            } else {
                // Otherwise, states 4 and 5 start the alight route at once without a popup. Other
                // states get mode 2, which has both choices and no cancel action.
                when (FbsManager.getInstance().myAssignForderItems[position].assign_forder_added_info.forder_delivery_state) {
                    4, 5 -> {
                        startRouteToAlight(position)
                    }
                    else -> {
                        PopupManager.getInstance().showSettingDestinationPopup(
                            2,
                            {
                                startRouteToLoading(position)
                                PopupManager.getInstance().dismissDialog()
                            },
                            {
                                startRouteToAlight(position)
                                PopupManager.getInstance().dismissDialog()
                            },
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * The loading and alight route starters differ only in which address and coordinate fields
     * they read, the m_nFreightPoint value (1 here, 2 there) and the driveState they set.
     */
    private fun startRouteToLoading(index: Int) {
        AppState.getInstance().routeRealTime = true
        AppState.getInstance().convoyTrafficMode = false
        AppState.getInstance().navigationRouteState = false

        val locInfo = LOCINFO()
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[index]
        locInfo.m_szLocTitle = forderWrapper.forder_item.loading_loc_addr + (if (hasAddressDetails(index)) " " + forderWrapper.forder_item.loading_loc_addr_detail else "")
        // The coordinate list must hold at least two numeric entries, [0] for x and [1] for y.
        // Casting to Number accepts any boxed numeric type, and both the m_nPoiCoord and the
        // m_nEPoiCoord pairs get the same point.
        locInfo.m_nPoiCoordX = (forderWrapper.forder_item.loading_loc_coord[0] as Number).toDouble()
        locInfo.m_nPoiCoordY = (forderWrapper.forder_item.loading_loc_coord[1] as Number).toDouble()
        locInfo.m_nEPoiCoordX = (forderWrapper.forder_item.loading_loc_coord[0] as Number).toDouble()
        locInfo.m_nEPoiCoordY = (forderWrapper.forder_item.loading_loc_coord[1] as Number).toDouble()
        locInfo.m_nFreightPoint = 1

        // Stored before the course and route calls, which read it back through
        // MgrConfig.getInstance().m_stDetailLocInfo.
        MgrConfig.getInstance().m_stDetailLocInfo = locInfo
        AppState.getInstance().reverseNaviPoi = locInfo.m_szLocTitle
        // Deleting all midway points before changing the location leaves a route to this single
        // point.
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().driveState = FbsManager.LoadState.Loading
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        // Called last, after the destination and driveState are set.
        BaseChapterActivity.resetSession(true)
    }

    private fun startRouteToAlight(index: Int) {
        AppState.getInstance().routeRealTime = true
        AppState.getInstance().convoyTrafficMode = false
        AppState.getInstance().navigationRouteState = false

        val locInfo = LOCINFO()
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[index]
        // The title uses the alight address, plus its detail only when both details exist,
        // matching startRouteToLoading.
        locInfo.m_szLocTitle = forderWrapper.forder_item.alight_loc_addr + (if (hasAddressDetails(index)) " " + forderWrapper.forder_item.alight_loc_addr_detail else "")
        locInfo.m_nPoiCoordX = (forderWrapper.forder_item.alight_loc_coord[0] as Number).toDouble()
        locInfo.m_nPoiCoordY = (forderWrapper.forder_item.alight_loc_coord[1] as Number).toDouble()
        locInfo.m_nEPoiCoordX = (forderWrapper.forder_item.alight_loc_coord[0] as Number).toDouble()
        locInfo.m_nEPoiCoordY = (forderWrapper.forder_item.alight_loc_coord[1] as Number).toDouble()
        // A value of 2 marks the alight point, as opposed to 1 for loading, and driveState is set
        // to Alight to match.
        locInfo.m_nFreightPoint = 2

        MgrConfig.getInstance().m_stDetailLocInfo = locInfo
        AppState.getInstance().reverseNaviPoi = locInfo.m_szLocTitle
        MgrConfigCourseInfo.getInstance().DeleteMidWayAll()
        MgrConfigCourseInfo.getInstance().ChangeLocation(MgrConfig.getInstance().m_stDetailLocInfo)
        FbsManager.getInstance().driveState = FbsManager.LoadState.Alight
        RouteManager.StartRouteSummaryGuide(MgrConfig.getInstance().m_stDetailLocInfo)
        BaseChapterActivity.resetSession(true)
    }

    @SuppressLint("SetTextI18n")
    private fun bindFreightDate(textView: TextView, position: Int) {
        // A null or whitespace-only date or time counts as missing. With both present the text is
        // "(<date> <time> …)", with one present only that value appears, and with neither the view
        // is hidden.
        val addedInfo = FbsManager.getInstance().myAssignForderItems[position]
        val date = addedInfo.assign_forder_added_info.assign_freight_date
        val time = addedInfo.assign_forder_added_info.assign_freight_time
        val hasDate = date != null && !date.isBlank()
        val hasTime = time != null && !time.isBlank()

        if (hasDate && hasTime) {
            textView.setText("($date $time \ubc30\ucc28)")
            textView.setVisibility(View.VISIBLE)
        } else if (hasDate) {
            textView.setText("($date \ubc30\ucc28)")
            textView.setVisibility(View.VISIBLE)
        } else if (hasTime) {
            textView.setText("($time \ubc30\ucc28)")
            textView.setVisibility(View.VISIBLE)
        } else {
            textView.setVisibility(View.GONE)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCommission(commissionText: TextView, directOrderText: TextView, position: Int) {
        // Order registry type 2 shows only directOrderText and returns before the pay-type check.
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[position]
        if (forderWrapper.forder_item.order_registry_type == 2) {
            directOrderText.setVisibility(View.VISIBLE)
            commissionText.setVisibility(View.GONE)
            return
        }

        directOrderText.setVisibility(View.GONE)
        // pay_type is compared with the localized R.string.receipt text, so the match depends on
        // the app's current string resources.
        if (forderWrapper.forder_item.pay_type == AtlanSmart.getStringRes(R.string.receipt)) {
            commissionText.setVisibility(View.GONE)
        } else {
            // For a commission of 12000, the text is the fixed prefix followed by "12,000".
            commissionText.setText("\uc218\uc218\ub8cc " + numberFormat.format(forderWrapper.forder_item.commission))
            commissionText.setVisibility(View.VISIBLE)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDateTime(date: String, time: String): String {
        var value = ""
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val parsed = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyyMMdd"))
                val safeTime = if (time == "00:00") "" else time
                value = String.format("%02d/%02d %s ", parsed.monthValue, parsed.dayOfMonth, safeTime)
                return value
            }

            // Before API 26 it parses with SimpleDateFormat and reads java.util.Date getters,
            // whose month is zero-based, hence the +1.
            val parsed = SimpleDateFormat("yyyyMMdd").parse(date)!!
            val safeTime = if (time == "00:00") "" else time
            value = String.format("%02d/%02d %s ", parsed.month + 1, parsed.date, safeTime)
            return value
        } catch (_: Exception) {
            return value
        }
    }

    /**
     * The start icon is shown only for states other than 4 and 5. The end icon is hidden only for
     * state 5, which matches bindLocationIcons, so the date icons and the tag icons appear and
     * disappear together.
     */
    private fun bindDateVisibility(startIcon: ImageView, endIcon: ImageView, position: Int) {
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[position]
        when (forderWrapper.assign_forder_added_info.forder_delivery_state) {
            1 -> {
                startIcon.setVisibility(View.VISIBLE)
                FbsManager.setDateIcon(startIcon, forderWrapper.forder_item.loading_date)
                endIcon.setVisibility(View.VISIBLE)
                FbsManager.setDownloadIcon(endIcon, forderWrapper.forder_item.alight_date)
            }
            4 -> {
                startIcon.setVisibility(View.GONE)
                endIcon.setVisibility(View.VISIBLE)
                FbsManager.setDownloadIcon(endIcon, forderWrapper.forder_item.alight_date)
            }
            5 -> {
                startIcon.setVisibility(View.GONE)
                endIcon.setVisibility(View.GONE)
            }
            else -> {
                startIcon.setVisibility(View.VISIBLE)
                FbsManager.setDateIcon(startIcon, forderWrapper.forder_item.loading_date)
                endIcon.setVisibility(View.VISIBLE)
                FbsManager.setDownloadIcon(endIcon, forderWrapper.forder_item.alight_date)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDateTexts(startTimeText: TextView, endTimeText: TextView, position: Int) {
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[position]
        // States 1 and other states show the planned dates through FbsManager.formatDateTime.
        // State 4 shows the actual loading date, and state 5 shows both actual dates, through the
        // local formatDateTime followed by a fixed suffix.
        when (forderWrapper.assign_forder_added_info.forder_delivery_state) {
            1 -> {
                startTimeText.setText(FbsManager.formatDateTime(forderWrapper.forder_item.loading_date, forderWrapper.forder_item.loading_time))
                endTimeText.setText(FbsManager.formatDateTime(forderWrapper.forder_item.alight_date, forderWrapper.forder_item.alight_time))
            }
            4 -> {
                startTimeText.setText(formatDateTime(forderWrapper.assign_forder_added_info.real_loading_date, forderWrapper.assign_forder_added_info.real_loading_time) + "\uc0c1\ucc28 \uc644\ub8cc")
                endTimeText.setText(FbsManager.formatDateTime(forderWrapper.forder_item.alight_date, forderWrapper.forder_item.alight_time))
            }
            5 -> {
                startTimeText.setText(formatDateTime(forderWrapper.assign_forder_added_info.real_loading_date, forderWrapper.assign_forder_added_info.real_loading_time) + "\uc0c1\ucc28 \uc644\ub8cc")
                endTimeText.setText(formatDateTime(forderWrapper.assign_forder_added_info.real_alight_date, forderWrapper.assign_forder_added_info.real_alight_time) + "\ud558\ucc28 \uc644\ub8cc")
            }
            else -> {
                startTimeText.setText(FbsManager.formatDateTime(forderWrapper.forder_item.loading_date, forderWrapper.forder_item.loading_time))
                endTimeText.setText(FbsManager.formatDateTime(forderWrapper.forder_item.alight_date, forderWrapper.forder_item.alight_time))
            }
        }
    }

    private fun bindDeliveryState(statusText: TextView, position: Int) {
        statusText.setText(
            when (FbsManager.getInstance().myAssignForderItems[position].assign_forder_added_info.forder_delivery_state) {
                0 -> "\ubc30\ucc28\uc804"
                1 -> "\ubc30\ucc28\uc644\ub8cc"
                2 -> "\ubc30\ucc28\ucde8\uc18c"
                4 -> "\uc6b4\uc1a1\uc911"
                5 -> "\uc6b4\uc1a1\uc644\ub8cc"
                else -> ""
            }
        )
    }

    private fun bindPayTypeIcon(receiptIcon: ImageView, position: Int) {
        val forderWrapper = FbsManager.getInstance().myAssignForderItems[position]
        FbsManager.setPayTypeIcon(receiptIcon, forderWrapper.forder_item.pay_type)
        // The 0.6 alpha for state 2 is set again by applyInactiveStyle, which runs later in
        // onBindViewHolder.
        if (forderWrapper.assign_forder_added_info.forder_delivery_state == 2) {
            receiptIcon.setAlpha(0.6f)
        } else {
            receiptIcon.setAlpha(1.0f)
        }
    }

    private fun bindLocationIcons(startTagIcon: ImageView, endTagIcon: ImageView, position: Int) {
        // State 4 hides only the start tag, state 5 hides both tags, and all other states show
        // both.
        when (FbsManager.getInstance().myAssignForderItems[position].assign_forder_added_info.forder_delivery_state) {
            1 -> {
                startTagIcon.setVisibility(View.VISIBLE)
                endTagIcon.setVisibility(View.VISIBLE)
            }
            4 -> {
                startTagIcon.setVisibility(View.GONE)
                endTagIcon.setVisibility(View.VISIBLE)
            }
            5 -> {
                startTagIcon.setVisibility(View.GONE)
                endTagIcon.setVisibility(View.GONE)
            }
            else -> {
                startTagIcon.setVisibility(View.VISIBLE)
                endTagIcon.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated without a parent, so the root's XML layout_width and
        // layout_height are not applied, and RecyclerView supplies its default layout params.
        val binding = ComponentOrderViewBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    private fun requestForderDetail(index: Int) {
        val instance = FbsManager.getInstance()
        // Returns silently when the captured index is past the end of the list, for example if the
        // list shrank after the row was bound.
        if (instance.myAssignForderItems.size <= index) {
            return
        }

        // Shows the loading dialog before the asynchronous call. ForderDetailCallback dismisses it
        // on every path.
        DialogManager.showInfoDialogOnUiThread()

        val service = RetrofitFactoryFBS.getService(
            MgrConfig.getInstance().fbsHost
        )
        // The double-bang requires memberInfo to be set before any row is tapped, or a
        // NullPointerException is thrown here.
        val memberInfo = instance.memberInfo!!
        val lastLocation = AtlanSmartService.lastLocation
        // The position is sent as [longitude, latitude], falling back to [0.0, 0.0] when the
        // service has no last location.
        val pos =(if (lastLocation != null) {
            listOf(lastLocation.longitude, lastLocation.latitude)
        } else {
            listOf(0.0, 0.0)
        })
        // A destination is read from the course only when validServiceData is 1. Otherwise [0.0,
        // 0.0] is sent.
        val destinationPos = if (MgrConfig.getInstance().validServiceData == 1) {
            val labelRecord = LabelRecord()
            MgrConfigCourseInfo.getInstance().GetGoalPos(labelRecord)
            // Goal position is stored as fixed-point; scale it to degrees
            val nDivPosXX = labelRecord.extra.from.x / 524288.0f
            val nDivPosYY = labelRecord.extra.from.y / 524288.0f
            listOf(nDivPosXX.toDouble(), nDivPosYY.toDouble())
        } else {
            listOf(0.0, 0.0)
        }

        val vehicleDynamicInfo = VehicleDynamicInfo(pos, destinationPos)
        val reqBody = QueryAssignForderDetailReqBody(
            memberInfo,
            instance.myAssignForderItems[index].forder_item.forder_id,
            vehicleDynamicInfo,
            instance.getOwnerVehicleInfo()
        )
        // The authorization comes from the single sign-on user info and the API version is fixed
        // at "v1". enqueue returns at once, and the result arrives in ForderDetailCallback with
        // this row's index.
        service.queryAssignForderDetail(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            reqBody
        ).enqueue(ForderDetailCallback(index))
    }
}
