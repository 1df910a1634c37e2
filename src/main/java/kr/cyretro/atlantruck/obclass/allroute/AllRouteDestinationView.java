/*
 * Builds the top-bar panel that shows the route's goal name and a weather icon for the goal. The
 * constructor inflates the layout and fills the title from the goal record that
 * MgrConfigCourseInfo fills in. It makes a tap on the icon open the goal's weather overlay in the
 * current DriveChapter, registers weatherListener with WeatherManager and then asks for day-1
 * weather. When loading finishes, the listener shows the icon if weather data exists and hides it
 * if not.
 */
package kr.cyretro.atlantruck.obclass.allroute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.struct.LabelRecord;
import kr.cyretro.atlantruck.chapter.DriveChapter;
import kr.cyretro.atlantruck.weather.WeatherBubble;
import kr.cyretro.atlantruck.weather.WeatherDetailView;
import kr.cyretro.atlantruck.weather.WeatherManager;
import navigation.AppNavigator;

/**
 * 전체경로 목적지 정보를 표시하는 View
 */
@SuppressLint("ViewConstructor")
public class AllRouteDestinationView extends RelativeLayout {

    /**
     * Kept as a field because weatherListener updates it after initViews has returned, when the
     * weather load completes.
     */
    private ImageView weatherImage;

    public AllRouteDestinationView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so this view's layout params apply, while the view is
        // only added at the end, once its children are set up.
        View mainView = inflater.inflate(R.layout.obtopbar_all_route_destination, this, false);

        // ✅ 목적지 제목 설정 (MgrConfigCourseInfo에서 가져옴)
        LabelRecord goalItem = new LabelRecord();
        // GetGoalPos fills the passed record in place, and the title is then read from its
        // extra.name.
        MgrConfigCourseInfo.getInstance().GetGoalPos(goalItem);

        TextView goalTitle = mainView.findViewById(R.id.allroute_goal_title);
        goalTitle.setText(goalItem.extra.name);
        weatherImage = mainView.findViewById(R.id.img_allroute_weather);
        // the goal's weather icon opens the goal's weather page over the guidance
        weatherImage.setOnClickListener(v -> ((DriveChapter) AppNavigator.getInstance().getCurrentChapter()).showSkyviewOverlay(WeatherDetailView.TYPE_GOAL, WeatherDetailView.REF_DAY));
        // The listener is set before the load is requested, so onWeatherLoaded has a target
        // whenever the result arrives.
        WeatherManager.getInstance().setListener(weatherListener);

        // The result is not returned here; it comes back through weatherListener.onWeatherLoaded.
        WeatherManager.getInstance().loadWeatherDataForDay(1);


        // ✅ 메인 레이아웃 추가
        addView(mainView);
    }

    /**
     * Field initializers run after super(context) but before the constructor body, so this
     * listener already exists when initViews hands it to setListener.
     */
    private final WeatherManager.WeatherUpdateListener weatherListener = new WeatherManager.WeatherUpdateListener() {
        @Override
        public void onWeatherLoaded() {

            // Guards a callback that could arrive before initViews assigned the image view.
            if (weatherImage != null) {
                if (WeatherManager.getInstance().weatherInfo != null) {
                    // WeatherBubble picks and sets the drawable from the loaded data, and the icon
                    // is made visible only after that.
                    WeatherBubble.getInstance().setWeatherIcon(weatherImage, -1);
                    weatherImage.setVisibility(VISIBLE);
                } else {
                    // With no weather info the icon is GONE, so it takes no space in the layout
                    // rather than leaving a blank area.
                    weatherImage.setVisibility(GONE);
                }
            }
        }
    };
}
