/*
 * Shows the top-bar panel for a route with stopovers: start and goal names, the stopover count,
 * and a MotionLayout that expands to list each stopover. Construction inflates the layout and
 * wires its handlers. A touch dismisses any running countdown. Finished transitions adjust the
 * side margin of ObservableControlView, and clicks drive expand and collapse. Titles fall back to
 * AppState defaults, and the view adds one AllRouteViaItemView per stopover and sets up goal
 * weather the same way as the destination-only panel. The expanded flag tracks which end the
 * MotionLayout was last sent to; onExpandClick, onBackgroundClick and collapse each start a
 * transition and update it.
 */
package kr.cyretro.atlantruck.obclass.allroute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.weather.WeatherBubble;
import kr.cyretro.atlantruck.weather.WeatherDetailView;
import kr.cyretro.atlantruck.weather.WeatherManager;
import navigation.AppNavigator;

/**
 * 전체경로 경유지 정보를 표시하는 View (MotionLayout 사용)
 */
@SuppressLint("ViewConstructor")
public class AllRouteViaView extends RelativeLayout {

    private MotionLayout motionLayout;
    /**
     * Set when a transition is started, not when it completes, so a background tap during the
     * expand animation sends it back to the start.
     */
    private boolean expanded = false;
    private ImageView weatherImage;
    public AllRouteViaView(Context context) {
        super(context);
        initViews();
    }



    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.obtopbar_all_route_via_destination, this, false);

        // ✅ 메인 뷰에 터치 리스너 추가
        mainView.setOnTouchListener((v, event) -> handleTouch(v,event));

        // ✅ MotionLayout 설정
        motionLayout = (MotionLayout) mainView.findViewById(R.id.allroute_via_dest_layout);
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // While sideMarginFixed is set, transitions leave the margin alone. Otherwise the
                // start state restores dp2, and the end state widens to dp349 only when there are
                // more than 2 stopovers; with 1 or 2 the margin stays as it was.
                if (!AppState.getInstance().sideMarginFixed) {
                    if (currentId == R.id.motion_via_expand_start) {

                        ObservableControlView.getInstance().setSideMargin(R.dimen.dp2);
                    } else if (currentId == R.id.motion_via_expand_end) {

                        if (MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size() > 2) {
                            ObservableControlView.getInstance().setSideMargin(R.dimen.dp349);
                        }
                    }
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });
        // Posted so bringToFront runs later on the UI thread, after this setup is done and the
        // view is in the hierarchy.
        motionLayout.post(motionLayout::bringToFront);
        // ✅ 클릭 리스너
        motionLayout.setOnClickListener(this::onExpandClick);

        // ✅ 배경 클릭 리스너
        RelativeLayout background = mainView.findViewById(R.id.allroute_handle_background);
        // A background tap toggles, collapsing when expanded and expanding otherwise.
        background.setOnClickListener(this::onBackgroundClick);



        // ✅ 목적지 제목 설정
        LabelRecord goalItem = new LabelRecord();
        MgrConfigCourseInfo.getInstance().GetGoalPos(goalItem);
        TextView goalTitle = mainView.findViewById(R.id.allroute_goal_title);
        // A null or empty goal name falls back to AppState's defaultGoalTitle; the start title
        // below uses the same rule.
        if (goalItem.extra.name != null && !goalItem.extra.name.isEmpty()) {
            goalTitle.setText(goalItem.extra.name);
        } else {
            goalTitle.setText(AppState.getInstance().defaultGoalTitle);
        }

        // ✅ 출발지 제목 설정
        LabelRecord start = new LabelRecord();
        MgrConfigCourseInfo.getInstance().GetStartPos(start);
        TextView startTitle = mainView.findViewById(R.id.allroute_start_title);
        if (start.extra.name != null && !start.extra.name.isEmpty()) {
            startTitle.setText(start.extra.name);
        } else {
            startTitle.setText(AppState.getInstance().defaultStartTitle);
        }

        // ✅ 경유지 개수 설정
        TextView viaCount = mainView.findViewById(R.id.allroute_via_count);
        // The count is the list size at construction and is not refreshed later.
        viaCount.setText(String.valueOf(MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size()));

        // ✅ 기존 경유지 추가
        LinearLayout viaLayout = mainView.findViewById(R.id.allroute_via_layout);
        // One row per m_MultiStopoverInfo entry, with i passed as the row's zero-based position.
        for (int i = 0; i < MgrConfigCourseInfo.getInstance().m_MultiStopoverInfo.size(); i++) {
            viaLayout.addView(new AllRouteViaItemView(AtlanSmart.appContext, i));
        }

        weatherImage = mainView.findViewById(R.id.img_allroute_weather);
        // the goal's weather icon opens the goal's weather page over the guidance
        weatherImage.setOnClickListener(v -> ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).showSkyviewOverlay(WeatherDetailView.TYPE_GOAL, WeatherDetailView.REF_DAY));
        // Same goal-weather wiring as the destination-only panel: the listener is registered
        // first, then day-1 weather is requested.
        WeatherManager.getInstance().setListener(weatherListener);

        WeatherManager.getInstance().loadWeatherDataForDay(1);

        // ✅ 메인 레이아웃 추가
        addView(mainView);
    }

    // 카운트다운이 표시 중이면 시각을 기록하고 숨긴다
    private static boolean handleTouch(View v,MotionEvent event) {
        // Only a running countdown is affected: the time is stored in
        // BaseChapterActivity.lastInteractionTime and the countdown is hidden.
        if (ObservableControlView.getInstance().isCountdownRunning()) {
            BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
            ObservableControlView.getInstance().hideCountdown();
        }

        return false;
    }
    /**
     * This field is initialized before the constructor body runs, so initViews can already
     * register it.
     */
    private final WeatherManager.WeatherUpdateListener weatherListener = new WeatherManager.WeatherUpdateListener() {
        @Override
        public void onWeatherLoaded() {

            // Guards a weather callback that arrives before weatherImage has been assigned in
            // initViews.
            if (weatherImage != null) {
                if (WeatherManager.getInstance().weatherInfo != null) {
                    WeatherBubble.getInstance().setWeatherIcon(weatherImage, -1);
                    weatherImage.setVisibility(VISIBLE);

                } else {
                    weatherImage.setVisibility(GONE);
                }
            }
        }
    };

    private void onExpandClick(View v) {
        // Ignored when already expanded, so repeated taps do not restart the transition.
        if (!expanded) {
            motionLayout.transitionToEnd(); // Scene 트랜지션 시작
            expanded = true;
        }
    }

    private void onBackgroundClick(View v) {
        if (expanded) {
            motionLayout.transitionToStart(); // Scene 트랜지션 역방향
            expanded = false;
        } else {
            motionLayout.transitionToEnd(); // Scene 트랜지션 시작
            expanded = true;
        }
    }

    /**
     * 펼쳐진 경유지 목록을 접는다
     */
    public void collapse() {
        // Does nothing when not expanded, so it can be called whatever the current state.
        if (expanded) {
            motionLayout.transitionToStart(); // Scene 트랜지션 역방향
            expanded = false;
        }
    }
}
