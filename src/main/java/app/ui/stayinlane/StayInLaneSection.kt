/*
 * Builds and drives a stay-in-lane notice panel. attach inflates the section layout, stores its
 * container, text and icon views, adds it to a parent and sizes it for the current orientation.
 * setDistanceText and setVisible then update that stored panel. attach must run first, because the
 * three lateinit fields are only assigned there.
 */
package app.ui.stayinlane

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import navigation.ScreenInfo

/**
 * 차선유지 구간 안내 UI (섹션 형태)
 */
class StayInLaneSection {
    /**
     * Its layout params are cast to RelativeLayout.LayoutParams, so its parent must be a
     * RelativeLayout.
     */
    private lateinit var layoutStayInLane: LinearLayout
    private lateinit var tvStayInLane: TextView
    private lateinit var ivStayInLane: ImageView

    /** 화면 모드에 따라 섹션과 아이콘의 위치/크기 설정. */
    private fun updateLayoutParams() {
        // The panel is pinned to the parent's bottom at full width. Its height uses dp77 when
        // orientation is 1 and dp43 otherwise, truncated to whole pixels by toInt.
        val rlp = layoutStayInLane.layoutParams as RelativeLayout.LayoutParams
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT
        val heightDp = if (ScreenInfo.getInstance().getOrientation() == 1) {
            AtlanSmart.getDimensionRes(R.dimen.dp77)
        } else {
            AtlanSmart.getDimensionRes(R.dimen.dp43)
        }
        rlp.height = heightDp.toInt()

        // The icon stays square because both sides come from one dimension: dp55 for orientation 1
        // and dp33_5 otherwise.
        val llp = ivStayInLane.layoutParams
        val iconDp = if (ScreenInfo.getInstance().getOrientation() == 1) {
            AtlanSmart.getDimensionRes(R.dimen.dp55)
        } else {
            AtlanSmart.getDimensionRes(R.dimen.dp33_5)
        }
        llp.width = iconDp.toInt()
        llp.height = iconDp.toInt()
    }

    /**
     * 차선유지 섹션 레이아웃 인플레이트 후 부모 레이아웃에 추가.
     */
    fun attach(parentView: ViewGroup) {
        val rootView = LayoutInflater.from(AtlanSmart.appContext)
            .inflate(R.layout.section_stay_in_lane, null)
        layoutStayInLane = rootView.findViewById(R.id.layout_section_stay_in_lane)
        tvStayInLane     = rootView.findViewById(R.id.tvSectionStayInLane)
        ivStayInLane     = rootView.findViewById(R.id.ivSectionStayInLane)

        // Sizing runs after addView, so the params it edits are the ones set when the view is
        // added.
        parentView.addView(rootView)
        updateLayoutParams()
    }

    /**
     *  @param distance: Int
     *  거리 문구 뒤에 안내 문구를 붙이고, 마지막 문구를 강조 색으로 표시.
     *  화면 모드가 1 이면 안내 문구 사이를 줄바꿈, 아니면 공백으로 연결.
     */
    fun setDistanceText(distance: Int) {
        val distanceStr = RouteTextFormatter.formatMeters(distance) + " "
        val suffix = AtlanSmart.appContext.resources.getString(R.string.section_stay_in_lane2)
        val body   = if (ScreenInfo.getInstance().getOrientation() == 1) {
            AtlanSmart.appContext.resources.getString(R.string.section_stay_in_lane1) + "\n"
        } else {
            AtlanSmart.appContext.resources.getString(R.string.section_stay_in_lane1) + " "
        }
        val total = distanceStr + body + suffix

        // Only the suffix is highlighted, because the span starts after distanceStr and body. For
        // example, with a 5-character distanceStr and an 8-character body, characters 13 up to
        // total.length are coloured.
        val sp = SpannableStringBuilder(total)
        sp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_ffe613)),
            distanceStr.length + body.length,
            total.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvStayInLane.text = sp
    }

    /**
     * GONE also releases the panel's space in the parent layout.
     */
    fun setVisible(visible: Boolean) {
        layoutStayInLane.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
