/*
 * Abstract base for chapter screens built on ObservableController, with subclasses supplying
 * createRootView and overriding the empty hooks. The index-taking constructor aligns the app's
 * resource locale with the configured language and reads a develop-mode flag from shared
 * preferences. Static helpers and showProgress forward numbered events to the AppNavigator
 * singleton. destroyView releases view resources and detaches rootView. update relays day/night
 * values from an observed StateManager to onManagerEvent.
 */
package kr.cyretro.atlantruck.basechapter;

import navigation.AppNavigator;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.basecontrol.ViewReleaser;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import metro.basecontrol.MetroViewPager;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

public abstract class BaseChapterActivity extends ObservableController implements Observer {
	public static int sessionIndex;
	public static long timestampA, timestampB, lastInteractionTime;

	public static final int TAB_NONE = 0x00;
	/**
	 * TAB_HOME and TAB_NONE share the value 0, so a tab value of 0 matches both.
	 */
	public static final int TAB_HOME = 0x00;
	public static final int TAB_ROUTE = 0x01;
	public static final int TAB_SETTINGS = 0x02;
	public static final int TAB_MAP = 0x03;
	public static final int TAB_INFO = 0x04;

	public ViewGroup rootView;

	public boolean developMode = false;

	public BaseChapterActivity() {
	}

	public BaseChapterActivity(int index) {
		// sessionIndex is static, so each construction through this constructor resets it to 0 for
		// every instance.
		sessionIndex = 0x00;
		try {
			// Keep the app resources' locale in sync with the configured language
			int nLanguageCode = MgrConfig.getInstance().getLanguage();
			// Language code 0 maps to "ko"; any other value maps to "en".
			String language = nLanguageCode == 0 ? "ko" : "en";
			Configuration config = AtlanSmart.appContext.getResources()
					.getConfiguration();
			// Configuration is only updated when the current locale's language differs, e.g. code
			// 1 while the locale is "ko" switches resources to English.
			if (!language.equals(config.locale.getLanguage().toString())) {
				if (nLanguageCode == 0) {
					AtlanSmart.appContext.getResources().getConfiguration().locale = Locale.KOREAN;
					AtlanSmart.appContext.getResources().updateConfiguration(
							config,
							AtlanSmart.appContext.getResources()
									.getDisplayMetrics());
				} else {
					config.locale = Locale.ENGLISH;
					AtlanSmart.appContext.getResources().updateConfiguration(
							config,
							AtlanSmart.appContext.getResources()
									.getDisplayMetrics());
				}
			}
		} catch (Exception ex) {
			// Any exception is printed and construction continues, so developMode below is still
			// read.
			ex.printStackTrace();
		}
		// Defaults to false when the preference key is absent.
		developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false);
	}

	public static void resetSession(boolean freeRouteImage) {
		// The flag is passed to MapManager.reset, which decides whether the route image is freed;
		// event 12 is sent to the navigator afterwards.
		MapManager.getInstance().reset(freeRouteImage);
		MgrConfig.getInstance().SetValidServiceData(0x00);
		AppNavigator.getInstance().handleEvent(12);
	}

	/**
	 * Shows the route summary (event 43 leads to state 11) once a route summary guide has started.
	 */
	public static void setRouteSummaryVisible(boolean visible) {
		if (visible) {
			AppNavigator.getInstance().handleEvent(43);
		}
	}

	public abstract ViewGroup createRootView();

	public void initLayout() {
	}

	public void setupView(View view) {
		onViewReady(view,null);
	}

	public void onViewReady(View view1,View view2) {
	}

	/**
	 * Depth-first: clears this view's image or progress drawable and background, then recurses
	 * into each child of a ViewGroup; a null view returns immediately.
	 */
	public void recycleViews(View targetView) {
		if (targetView != null) {
			if (targetView instanceof ImageButton) {
				((ImageButton) targetView).setImageDrawable(null);
			} else if (targetView instanceof ImageView) {
				((ImageView) targetView).setImageDrawable(null);
			} else if (targetView instanceof SeekBar) {
				((SeekBar) targetView).setProgressDrawable(null);
			}
			targetView.setBackground(null);
			if (targetView instanceof ViewGroup) {
				ViewGroup container = (ViewGroup) targetView;
				final int nCount = container.getChildCount();
				for (int n = 0; n < nCount; n++) {
					recycleViews(container.getChildAt(n));
				}
			}
		}
	}

	@CallSuper
	public void destroyView() {
		// The current chapter's view is kept when keepCurrentView is set; rootView is still released
		// either way.
		if(!(AppState.getInstance().keepCurrentView)) {
			// The current chapter must be a BaseChapterActivity or this cast throws
			// ClassCastException.
			ViewReleaser.clearView(((BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).rootView);
		}
		ViewReleaser.clearView(rootView);
		// Detaching from the parent is guarded, since a root view that was never attached has no
		// parent.
		if(rootView != null && rootView.getParent() != null)
			((ViewGroup) rootView.getParent()).removeView(rootView);
		System.gc();
	}

	@Override
	protected int getPageCount() {
		// Reports zero pages.
		return 0;
	}

	public void onResumeData(){}
	@Override
	protected void onLayoutReady() {
	}

	public void onTabChanged(int goalTab){}

	@Override
	protected void onSnapToPosition(int position) {
	}

	@Override
	protected void scrollPageTo(int position, int offset) {
	}

	@Override
	protected void onScrolled(float x, float y) {
	}

	@Override
	protected Scrollable createTouchScrollView() {
		// Returning null means no touch scroll view is created for chapters.
		return null;
	}

	@Override
	protected Scrollable createScrollView() {
		return null;
	}

	@Override
	protected MetroViewPager createViewPager() {
		return null;
	}

	public void initSession(Bundle savedInstanceState) {
		// The status bar color is applied using the current chapter's root view, not this
		// instance's.
		AtlanSmart.applyStatusBarColor(((BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).rootView);
	}

	public void onFocusChanged(boolean hasFocus) {
	}

	@Override
	public void update(Observable observable, Object data) {
		// Notifications carrying any other data type are ignored.
		if (data instanceof StateManager.DayNightState) {
			onManagerEvent(((StateManager.DayNightState) data).value);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onConfigChanged(Configuration newConfig) {
	}

	public void showProgress() {
		// Event 2 is handed to the navigator, which handles showing progress.
		AppNavigator.getInstance().handleEvent(2);
	}

	public void onDataLoaded() {}

	public void onManagerEvent(int event) {}
}
