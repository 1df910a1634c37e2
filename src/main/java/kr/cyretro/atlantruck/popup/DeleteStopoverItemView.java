/*
 * Renders one row of the stopover delete popup: a number badge, a name and a checkbox. Selection
 * is shown three ways that are kept in step: the checkbox, a selected (_t) or normal (_n) badge,
 * and the background drawable. A tap on the row flips the checkbox in code and redraws both
 * images. A tap on the checkbox lets it toggle itself, then matches the images to its new state.
 * isChecked exposes the checkbox, which is the only record of selection.
 */
package kr.cyretro.atlantruck.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.ServerConfig;

/**
 * 경유지 삭제 리스트의 개별 아이템을 표시하는 View
 */
@SuppressLint("ViewConstructor")
public class DeleteStopoverItemView extends LinearLayout {

    /**
     * Used only to pick the badge drawable, and badges exist just for numbers 1 to 5.
     */
    private int stopoverIndex;

    private LinearLayout layout;
    private RelativeLayout background;
    private ImageView numberImage;
    private TextView nameText;
    private CheckBox checkBox;
    /**
     * 생성자
     * @param context Context
     * @param isSelected 초기 선택 여부
     * @param iPos 경유지 번호
     * @param name 경유지 이름
     */
    public DeleteStopoverItemView(Context context, boolean isSelected, int iPos, String name) {
        super(context);

        // ✅ 경유지 정보 바인딩
        bindView(isSelected, iPos, name);
    }

    private int getNumberIcon(int index, boolean selected) {
        // Engine status 0 selects the n_ drawable set and any other value the plain set. Within a
        // set, selected gives _t and unselected gives _n. Any index outside 1–5 returns 0, so no
        // badge is shown.
        if (ServerConfig.getEngineStatus() == 0) {
            switch (index) {
                case 1:
                    return selected ? R.drawable.n_waypoint_num1_t : R.drawable.n_waypoint_num1_n;
                case 2:
                    return selected ? R.drawable.n_waypoint_num2_t : R.drawable.n_waypoint_num2_n;
                case 3:
                    return selected ? R.drawable.n_waypoint_num3_t : R.drawable.n_waypoint_num3_n;
                case 4:
                    return selected ? R.drawable.n_waypoint_num4_t : R.drawable.n_waypoint_num4_n;
                case 5:
                    return selected ? R.drawable.n_waypoint_num5_t : R.drawable.n_waypoint_num5_n;
                default:
                    return 0;
            }
        } else {
            switch (index) {
                case 1:
                    return selected ? R.drawable.waypoint_num1_t : R.drawable.waypoint_num1_n;
                case 2:
                    return selected ? R.drawable.waypoint_num2_t : R.drawable.waypoint_num2_n;
                case 3:
                    return selected ? R.drawable.waypoint_num3_t : R.drawable.waypoint_num3_n;
                case 4:
                    return selected ? R.drawable.waypoint_num4_t : R.drawable.waypoint_num4_n;
                case 5:
                    return selected ? R.drawable.waypoint_num5_t : R.drawable.waypoint_num5_n;
                default:
                    return 0;
            }
        }
    }
    /**
     * 뷰 바인딩 및 설정
     * @param isChecked 체크 여부
     * @param index 경유지 번호
     * @param name 경유지 이름
     */
    private void bindView(boolean isChecked, int index, String name) {
        // Stored so the click handlers can redraw the badge for this number later.
        stopoverIndex = index;

        // ✅ 메인 레이아웃 inflate
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.popup_delete_stopover_item, this, false);

        // ✅ View 바인딩
        layout = mainView.findViewById(R.id.delete_stopover_item_layout);
        background = mainView.findViewById(R.id.delete_stopover_item_background);
        numberImage = mainView.findViewById(R.id.delete_stopover_item_number);
        nameText = mainView.findViewById(R.id.delete_stopover_item_name);
        checkBox = mainView.findViewById(R.id.delete_stopover_item_checkbox);

        // ✅ 초기 상태 설정
        background.setBackgroundResource(isChecked ? R.drawable.waypoint_select_bg : R.drawable.waypoint_delete_bg_n);
        // Example: index 2 checked with engine status 0 gives n_waypoint_num2_t; the same row
        // unchecked with status 1 gives waypoint_num2_n.
        numberImage.setImageResource(getNumberIcon(stopoverIndex, isChecked));
        nameText.setText(name);
        checkBox.setChecked(isChecked);

        // ✅ 메인 레이아웃 추가
        addView(mainView);

        // ✅ 클릭 리스너 설정
        layout.setOnClickListener(this::onLayoutClick);
        // The checkbox has its own listener; a CheckBox toggles itself before its OnClickListener
        // runs, so onCheckBoxClick sees the new state.
        checkBox.setOnClickListener(this::onCheckBoxClick);
    }

    /**
     * 아이템 전체 클릭 시 체크박스 토글
     */
    private void onLayoutClick(View view) {
        // setChecked does not fire OnClickListener, so the images must be updated here alongside
        // the checkbox.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            numberImage.setImageResource(getNumberIcon(stopoverIndex, false));
            background.setBackgroundResource(R.drawable.waypoint_delete_bg_n);
        } else {
            checkBox.setChecked(true);
            numberImage.setImageResource(getNumberIcon(stopoverIndex, true));
            background.setBackgroundResource(R.drawable.waypoint_select_bg);
        }
    }


    /**
     * 체크박스 클릭 시 배경 및 번호 이미지 변경
     */
    private void onCheckBoxClick(View view) {
        // The checkbox has already flipped, so the images follow its current state rather than
        // toggling again.
        if (checkBox.isChecked()) {
            numberImage.setImageResource(getNumberIcon(stopoverIndex, true));
            background.setBackgroundResource(R.drawable.waypoint_select_bg);
        } else {
            numberImage.setImageResource(getNumberIcon(stopoverIndex, false));
            background.setBackgroundResource(R.drawable.waypoint_delete_bg_n);
        }
    }

    /**
     * 체크 여부 반환
     * @return 체크되어 있으면 true
     */
    public boolean isChecked() {
        // The checkbox is the only selection state this view keeps, so callers read it from here.
        return checkBox.isChecked();
    }
}
