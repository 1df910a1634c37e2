package kr.cyretro.atlantruck.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * SwipeControlledPager 는 페이징 넘김을 가능/불가 기능을 을 포함한다.
 */
public class SwipeControlledPager extends ViewPager {

	private boolean swipeable = true;   // 페이징처리 스와이프 (터치 이벤트 발생) 가능 여부

	public SwipeControlledPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 스와이프 비활성화(drag disable)
	public void disableSwipe() {
		this.swipeable = false;
	}

	public void enableSwipe() {
		this.swipeable = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With swiping off, the pager neither steals touches from its children nor handles its
		// own, so child views still receive taps.
		if (this.swipeable) {
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any exception from ViewPager touch handling is dropped, and the event is reported as
		// unhandled.
		try {
			if (this.swipeable) {
				return super.onTouchEvent(event);
			}
		} catch (Exception e){}

		return false;
	}

}
