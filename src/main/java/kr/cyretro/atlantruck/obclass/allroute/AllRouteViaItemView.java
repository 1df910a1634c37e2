/*
 * Renders one numbered row of the all-route stopover list. The constructor takes a zero-based
 * position and inflates the row layout. It then sets a number badge for position + 1 and sets the
 * title from the m_MultiStopoverInfo entry at that position in MgrConfigCourseInfo. Both values
 * are read once when the row is built, and AllRouteViaView creates one row per entry.
 */
package kr.cyretro.atlantruck.obclass.allroute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;

/**
 * 전체경로 경유지 개별 아이템을 표시하는 View
 */
@SuppressLint("ViewConstructor")
public class AllRouteViaItemView extends LinearLayout {

    public AllRouteViaItemView(Context context, int iPos) {
        super(context);

        // ✅ 경유지 정보 바인딩
        bindStopover(iPos);
    }

    /**
     * Maps a one-based stopover number to its badge drawable; only 1 to 5 have a badge, and any
     * other number returns 0.
     */
    private int getWaypointIcon(int number) {
        switch (number) {
            case 1:
                return R.drawable.waypoint_num1_t;
            case 2:
                return R.drawable.waypoint_num2_t;
            case 3:
                return R.drawable.waypoint_num3_t;
            case 4:
                return R.drawable.waypoint_num4_t;
            case 5:
                return R.drawable.waypoint_num5_t;
            default:
                // Resource ID 0 is not a real drawable, so setImageResource leaves the ImageView
                // showing no image for numbers past 5.
                return 0;
        }
    }

    /**
     * 경유지 정보를 바인딩
     * @param iPos 경유지 위치 (0부터 시작)
     */
    private void bindStopover(int iPos) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.listview_item_allroute_via, this, false);

        // ✅ 경유지 번호 XML에서 바로 R.drawable 리소스 사용
        ImageView viaNumber = mainView.findViewById(R.id.allroute_via_item_number);


            // Positions are zero-based and badges one-based: iPos 0 gives getWaypointIcon(1),
            // which is waypoint_num1_t; iPos 5 gives 6, which is 0, so no badge.
            viaNumber.setImageResource(getWaypointIcon(iPos + 1));


        // ✅ 경유지 제목 설정
        TextView viaTitle = mainView.findViewById(R.id.allroute_via_title);
        // iPos must be a valid index into m_MultiStopoverInfo. The title is copied at
        // construction, so later edits to the list do not update this row.
        viaTitle.setText(MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.get(iPos).m_szLocTitle);

        // ✅ 메인 레이아웃 추가
        addView(mainView);
    }
}
