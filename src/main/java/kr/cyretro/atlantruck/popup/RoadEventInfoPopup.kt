/*
 * Builds and shows a one-off dialog that describes a road traffic event. The function inflates the
 * popup layout, fills in the event text and times, picks the provider logo and caption by provider
 * code, and picks the icon and title by main cause. Nothing is kept between calls: each call
 * creates a new Dialog, and that dialog's confirm text dismisses it.
 */
package kr.cyretro.atlantruck.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson
import kr.cyretro.atlantruck.model.retrofit.manager.RoadEventInfoManager

object RoadEventInfoPopup {
    fun showRoadEventInfo(roadEventInfo: RoadEventInfoGson.VMSInfo.RoadEventInfo?) {
        // A null event shows nothing.
        if (roadEventInfo == null)
            return

        val inflater = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_road_event_info, null)
        val mIvIcon = view.findViewById<ImageView>(R.id.popup_rei_iv_icon)
        val mTvTitle = view.findViewById<TextView>(R.id.popup_rei_tv_title)
        val mTvMessage = view.findViewById<TextView>(R.id.popup_rei_tv_message)
        val mEventStartTimeTv = view.findViewById<TextView>(R.id.popup_rei_tv_eventStartTime)
        val mEventEndTimeUnionTv = view.findViewById<TextView>(R.id.popup_rei_str_eventEndTimeString)
        val mEventEndTimeTv = view.findViewById<TextView>(R.id.popup_rei_tv_eventEndTime)
        val mProviderTv = view.findViewById<TextView>(R.id.popup_rei_tv_providerStr)
        val mProviderIcon = view.findViewById<ImageView>(R.id.popup_rei_iv_providerIcon)
        val mConfirmTv = view.findViewById<TextView>(R.id.popup_rei_tv_confirm_btn)
        val mEventTimeLayout = view.findViewById<RelativeLayout>(R.id.popup_rei_root_eventTime)
        val mTop = view.findViewById<RelativeLayout>(R.id.popup_rei_top)
        val mMiddle = view.findViewById<RelativeLayout>(R.id.popup_rei_middle)
        val mBottom = view.findViewById<RelativeLayout>(R.id.popup_rei_bottom)
        mEventTimeLayout.setBackgroundResource(R.drawable.traffic_time_bg_9)
        mTop.setBackgroundResource(R.drawable.popup_traffic_top_bg)
        mMiddle.setBackgroundResource(R.drawable.popup_content_center)
        mBottom.setBackgroundResource(R.drawable.popup_bottom_bg)

        // The road name plus a trailing space, placed in front of the cause word in the title; the
        // UTIC branch may blank it.
        var roadNameWithSpace = roadEventInfo.roadName + " "
        mTvMessage.text = roadEventInfo.eventTitle
        // Keeps the first 19 characters, so a non-null time string needs at least 19 of them; a
        // null time leaves the text empty.
        mEventStartTimeTv.text = roadEventInfo.startTime?.substring(0, 19)
        mEventEndTimeTv.text = roadEventInfo.endTime?.substring(0, 19)
        // When there is no end time, the label that joins start and end is hidden as well.
        if (mEventEndTimeTv.text.isEmpty()) mEventEndTimeUnionTv.visibility = View.GONE

        // A provider code that matches none of the four branches leaves the layout's own logo and
        // caption.
        if (roadEventInfo.providerCd == RoadEventInfoManager.ProviderCode.TBS.providerCd) {
            mProviderIcon.setImageResource(R.drawable.tbs_logo)
            mProviderTv.text = "제공"
        } else if (roadEventInfo.providerCd == RoadEventInfoManager.ProviderCode.UTIC.providerCd) {
            mProviderIcon.setImageResource(R.drawable.utic_logo)
            mProviderTv.text = "UTIC 제공"
            // For UTIC, a road name with at least one space is dropped: e.g. a two-word name
            // splits into 2 parts, so the title becomes only the cause word.
            if (roadEventInfo.roadName.split(" ").size >= 2) roadNameWithSpace = ""
        } else if (roadEventInfo.providerCd == RoadEventInfoManager.ProviderCode.SEOUL.providerCd) {
            mProviderIcon.setImageResource(R.drawable.seoul_facilities_corportion_logo)
            mProviderTv.text = "제공"
        } else if (roadEventInfo.providerCd == RoadEventInfoManager.ProviderCode.EX.providerCd) {
            mProviderIcon.setImageResource(R.drawable.ex_logo)
            mProviderTv.text = "한국도로공사 제공"
        }

        // The title is road name plus cause word; an unmatched cause leaves the icon and title as
        // laid out.
        if (roadEventInfo.mainCause == RoadEventInfoManager.MainCauseCode.ACCIDENT.mainCause) {
            mIvIcon.setImageResource(R.drawable.traffic_icon_accident)
            mTvTitle.text = "${roadNameWithSpace}사고"
        } else if (roadEventInfo.mainCause == RoadEventInfoManager.MainCauseCode.CONSTRUCTION.mainCause) {
            mIvIcon.setImageResource(R.drawable.traffic_icon_construction)
            mTvTitle.text = "${roadNameWithSpace}공사"
        } else if (roadEventInfo.mainCause == RoadEventInfoManager.MainCauseCode.EVENT.mainCause) {
            mIvIcon.setImageResource(R.drawable.traffic_icon_event)
            mTvTitle.text = "${roadNameWithSpace}행사"
        } else if (roadEventInfo.mainCause == RoadEventInfoManager.MainCauseCode.ETC.mainCause) {
            mIvIcon.setImageResource(R.drawable.traffic_icon_no_vehicles)
            mTvTitle.text = "${roadNameWithSpace}통제"
        }

        val dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Attached after show; the lambda captures this call's dialog, so each popup dismisses
        // only itself.
        mConfirmTv.setOnClickListener {
            onDismissClick(dialog, it)
        }
    }

    private fun onDismissClick(roadEventInfoPopup: Dialog, view: View) {
        roadEventInfoPopup.dismiss()
    }
}
