/*
 * Singleton overlay panel that slides a list of highway entries down from the top, driven by
 * navigation data read from configInstance. A caller gets it through getInstance and attaches it
 * with attachTo, which re-parents the bound root, sets up the views and binds the touch and scroll
 * listeners. Each onDestroyView call then either hides the panel or reloads the list through
 * updateHighwayList and recomputes expandedY. The panel's position is the translationY of
 * scrollWrapper, kept between collapsedY and expandedY: drags move it through setScrollPosition,
 * taps and flings through animateTo, and onSnapToPosition records the result. atBottom and
 * lastScrollTime, kept by the list's scroll listener, gate dragging: the list must have sat on its
 * last row for 500 ms before a drag moves the panel.
 */
package kr.cyretro.atlantruck.obclass;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CompoundButton;

import com.nineoldandroids.view.ViewHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Observer;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.databinding.ObHighwayBinding;
import kr.cyretro.atlantruck.listview.HighwayListAdapter;
import kr.cyretro.atlantruck.manager.ComponentManager;
import kr.cyretro.atlantruck.manager.ViewUtils;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.service.NavState;
import kr.cyretro.atlantruck.service.SatState;

import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

public class HighwayPanel extends ChapterViewBase implements ObservableScrollViewCallbacks, Observer {
	/**
	 * Held weakly so the panel can be collected once nothing else references it; getInstance
	 * builds a new one when the reference is empty.
	 */
	private static WeakReference<HighwayPanel> instance;
	/**
	 * Changed only through setExpanded, which also pushes the value to configInstance.
	 */
	private boolean expanded;
	private int touchLayoutHeight, tbtHeight;
	/**
	 * Bounds for scrollWrapper's translationY: collapsedY is fixed in initViews from dimensions,
	 * while expandedY starts at 0 and is recomputed in onDestroyView whenever touchLocked is
	 * false.
	 */
	private float expandedY, collapsedY;
	/**
	 * Set when touch handling starts an animation and cleared in onSnapToPosition; while set,
	 * drags and releases are ignored and expandedY is not recomputed.
	 */
	private boolean touchLocked;
	private ObHighwayBinding binding;
	/**
	 * Starts at -1 so the first onDestroyView call always sees a mode change and animates the
	 * panel.
	 */
	private int lastDriveMode;
	/** The day/night type the theme was last applied for; -1 applies it on the first update. */
	private int pageType = -1;
	/**
	 * True while the panel sits at or above collapsedY (translation <= collapsedY); it picks the
	 * collapsed handle artwork.
	 */
	private boolean hidden = false;
	/**
	 * lastItemCount is the adapter size last auto-scrolled to; only growth past it triggers
	 * another scroll.
	 */
	private int closeHeight, lastItemCount;
	private HighwayListAdapter adapter;
	/**
	 * Set by the mode checkbox so the next updateHighwayList keeps the panel expanded instead of
	 * collapsing it.
	 */
	private boolean needsRefresh = false;
	/**
	 * atBottom means the last row is fully visible; lastScrollTime is when the list last reached
	 * that state.
	 */
	private boolean atBottom;
	private long lastScrollTime;
	/**
	 * Position of the last down event relative to the panel's translated top, set in
	 * onDownPrepare.
	 */
	private final PointF touchOffset = new PointF();

	private HighwayPanel() {
		initViews();
	}

	/**
	 * Creation and the weak-reference check run under the class lock, so concurrent callers share
	 * one panel. Registration with ComponentManager repeats on every call while loaded is still
	 * false.
	 */
	public static HighwayPanel getInstance() {
		HighwayPanel panel;
		synchronized (HighwayPanel.class) {
			panel = instance == null ? null : instance.get();
			if (panel == null) {
				panel = new HighwayPanel();
				instance = new WeakReference<HighwayPanel>(panel);
			}
			if (!panel.loaded) {
				ComponentManager.register(panel);
			}
		}
		return panel;
	}

	/**
	 * Reports whether a panel is still referenced, without creating one.
	 */
	public static boolean isInstanceAlive() {
		synchronized (HighwayPanel.class) {
			if (instance == null) return false;
			if (instance.get() == null) return false;
		}
		return true;
	}

	/**
	 * A flag of 0 selects the n_ resources and darker list tint; any other value selects the h_
	 * set. The handle background also depends on hidden, orientation and debugEnabled. The method
	 * ends by syncing the checkbox to debugEnabled and hiding the checkbox and its label while
	 * collapsed.
	 */
	private void applyTheme(int flag) {
		if (flag == 0) {
			binding.listBackground.setBackgroundColor(Color.parseColor("#bf4b5966"));
			binding.handleIcon.setImageResource(R.drawable.n_h_bottom_handle);
			if (!hidden) {
				if (appSettings.isPortrait) {
					binding.handleBackground.setBackgroundResource(debugEnabled ? R.drawable.n_h_handle_bg_t : R.drawable.n_h_handle_bg_n);
				} else {
					binding.handleBackground.setBackgroundResource(debugEnabled ? R.drawable.n_h_handle_bg2_t : R.drawable.n_h_handle_bg2_n);
				}
			} else {
				binding.handleBackground.setBackgroundResource(appSettings.isPortrait ? R.drawable.n_h_handle2_bg_n : R.drawable.n_h_handle2_l_bg_n);
			}
		} else {
			binding.listBackground.setBackgroundColor(Color.parseColor("#bf30404f"));
			binding.handleIcon.setImageResource(R.drawable.h_bottom_handle);
			if (!hidden) {
				if (appSettings.isPortrait) {
					binding.handleBackground.setBackgroundResource(ChapterViewBase.debugEnabled ? R.drawable.h_handle_bg_t : R.drawable.h_handle_bg_n);
				} else {
					binding.handleBackground.setBackgroundResource(ChapterViewBase.debugEnabled ? R.drawable.h_handle_bg2_t : R.drawable.h_handle_bg2_n);
				}
			} else {
				binding.handleBackground.setBackgroundResource(appSettings.isPortrait ? R.drawable.h_handle2_bg_n : R.drawable.h_handle2_l_bg_n);
			}
		}
		binding.viewOnlySaCheckbox.setChecked(debugEnabled);
		updateButtonVisibility(hidden);
	}

	/**
	 * In portrait only, navigation is marked active exactly when the panel is not expanded;
	 * landscape leaves it unchanged.
	 */
	private void syncLockState() {
		boolean locked = !isExpanded();
		if (appSettings.isPortrait) {
			OverlayController.setNavigationActive(locked);
		}
	}

	/**
	 * Reused across updates; updateHighwayList refills it with copyFrom rather than allocating a
	 * new table.
	 */
	private final kr.cyretro.atlantruck.service.RouteTable highwayList = new kr.cyretro.atlantruck.service.RouteTable();
	// apply clip path
	private void applyClipPath(){
		if (AppState.getInstance().clipPath == null) {
			AppState.getInstance().clipPath = new Path();
			Rect visRect = new Rect();
			binding.viewOnlySaArea.getLocalVisibleRect(visRect);
			// If the area does not fit inside the list, for example before layout, the clip and
			// the cache are cleared so a later call can build the path again.
			if (binding.listView.getWidth() - visRect.right > 0 && binding.listView.getHeight() - visRect.bottom / 2.f > 0) {
				int gap = visRect.right / 9;
				AppState.getInstance().clipPath.setFillType(Path.FillType.EVEN_ODD);
				AppState.getInstance().clipPath.moveTo(binding.listView.getWidth() - visRect.right + gap , binding.listView.getHeight() - visRect.bottom / 2.f);
				AppState.getInstance().clipPath.lineTo(binding.listView.getWidth(), binding.listView.getHeight() - visRect.bottom / 2.f);
				AppState.getInstance().clipPath.lineTo(binding.listView.getWidth(), binding.listView.getHeight());
				AppState.getInstance().clipPath.lineTo(binding.listView.getWidth() - visRect.right, binding.listView.getHeight());
				AppState.getInstance().clipPath.lineTo(binding.listView.getWidth() - visRect.right + gap, binding.listView.getHeight() - visRect.bottom / 2.f);
				AppState.getInstance().clipPath.close();
			} else {
				binding.listView.setClipOutPath(null);
				AppState.getInstance().clipPath = null;
				return;
			}
		}
		binding.listView.setClipOutPath(AppState.getInstance().clipPath);
	}

	/**
	 * Consumes touches on the list while the panel is above expandedY, so the list cannot scroll
	 * while the panel is only partly open.
	 */
	private boolean shouldInterceptListTouch(View v, MotionEvent event) {
		return ViewHelper.getTranslationY(binding.scrollWrapper) < expandedY;
	}

	// scroll listener
	private final OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (view == null) return;
			View lastChild = view.getChildAt(view.getChildCount() - 1);
			if (lastChild == null) return;
			if (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1 &&
					lastChild.getBottom() <= view.getHeight()) {
				if (!atBottom) {
					lastScrollTime = System.currentTimeMillis();
				}
				atBottom = true;
			} else {
				atBottom = false;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (!atBottom) {
						binding.listView.postDelayed(scrollToBottomTask, 5000);
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					binding.listView.removeCallbacks(scrollToBottomTask);
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					break;
			}
		}
	};

	/**
	 * Passes the item count, one past the last index, as the selection target.
	 */
	private void selectLastItem() {
		binding.listView.setSelection(adapter.getCount());
	}

	/**
	 * Sets atBottom as soon as the smooth scroll starts instead of waiting for onScroll to confirm
	 * it.
	 */
	private final Runnable scrollToBottomTask = new Runnable() {
		@Override
		public void run() {
			binding.listView.smoothScrollToPosition(binding.listView.getCount() - 1);
			atBottom = true;
		}
	};

	private final Runnable scrollToTopTask = new Runnable() {
		@Override
		public void run() {
			binding.listView.smoothScrollToPosition(0);
		}
	};

	/**
	 * Recolors the label and handle for the current day/night pageType. Only a real change of mode
	 * stores debugEnabled and refreshes the adapter. It then marks needsRefresh and runs
	 * onDestroyView at once so expandedY and the noSa views are recomputed, and selects the last
	 * row after the next layout pass.
	 */
	private void onModeChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			binding.viewOnlySaText.setTextColor(AtlanSmart.getColorRes(pageType == 0 ? R.color.color_28d4ff : R.color.color_33d6ff));
			if (appSettings.isPortrait) {
				binding.handleBackground.setBackgroundResource(pageType == 0 ? R.drawable.n_h_handle_bg_t : R.drawable.h_handle_bg_t);
			} else {
				binding.handleBackground.setBackgroundResource(pageType == 0 ? R.drawable.n_h_handle_bg2_t : R.drawable.h_handle_bg2_t);
			}
		} else {
			binding.viewOnlySaText.setTextColor(AtlanSmart.getColorRes(pageType == 0 ? R.color.color_bcbebe : R.color.color_cfd0d0));
			if (appSettings.isPortrait) {
				binding.handleBackground.setBackgroundResource(pageType == 0 ? R.drawable.n_h_handle_bg_n : R.drawable.h_handle_bg_n);
			} else {
				binding.handleBackground.setBackgroundResource(pageType == 0 ? R.drawable.n_h_handle_bg2_n : R.drawable.h_handle_bg2_n);
			}
		}
		if (debugEnabled != isChecked) {
			debugEnabled = isChecked;
			adapter.notifyDataSetChanged();
			needsRefresh = true;
			onDestroyView();
			binding.listView.post(this::selectLastItem);
		}
	}

	/**
	 * Toggles the checkbox on finger release, so the whole area behaves as the checkbox.
	 */
	private boolean onHandleTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			binding.viewOnlySaCheckbox.performClick();
		}
		return true; // 항상 터치를 소모하여 아래 이벤트 차단
	}

	/**
	 * Puts the panel at collapsedY without animation; run after layout from initView.
	 */
	private void restorePosition() {
		setScrollPosition(collapsedY, false);
	}

	private void updateButtonVisibility(boolean isHide) {
		binding.viewOnlySaText.setVisibility(isHide ? View.GONE : View.VISIBLE);
		binding.viewOnlySaCheckbox.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	private final TouchInterceptionFrameLayout.TouchInterceptionListener touchListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {
		@Override
		public void onDownMotionEvent(MotionEvent event) {
			if (!touchLocked && atBottom && (lastScrollTime + 500) < System.currentTimeMillis()) {
				touchLocked = true;
				if (isExpanded()) {
					animateTo(collapsedY);
				} else {
					animateTo(expandedY);
				}
			}
		}

		@Override
		public void onDownPrepare(MotionEvent event) {
			// Keeps the down position in the panel's untranslated coordinates.
			touchOffset.set(event.getX(), event.getY() - ViewHelper.getTranslationY(binding.scrollWrapper));
		}

		@Override
		public void onMoveMotionEvent(MotionEvent event, float diffX, float diffY) {
			if (touchLocked) return;
			if (atBottom && (lastScrollTime + 500) < System.currentTimeMillis()) {
				float translation = ViewHelper.getTranslationY(binding.scrollWrapper) + diffY;
				float clampedMin = Math.max(collapsedY, translation);
				float finalY = Math.min(expandedY, clampedMin);
				setScrollPosition(finalY, true);
			}
		}

		@Override
		public void onUpOrCancelMotionEvent(MotionEvent event, boolean isFling, float velocityX, float velocityY) {
			float translationY = ViewHelper.getTranslationY(binding.scrollWrapper);
			if (touchLocked) return;
			if ((lastScrollTime + 500) < System.currentTimeMillis()) {
				if (isFling && Math.abs(velocityY) > 2000) {
					touchLocked = true;
					if (velocityY > 0) animateTo(expandedY);
					else animateTo(collapsedY);
				} else if (!isExpanded()) {
					touchLocked = true;
					animateTo(expandedY);
					binding.listView.setSelection(binding.listView.getCount() - 1);
				} else if (translationY < expandedY) {
					touchLocked = true;
					if (translationY < (collapsedY / 2f) / 1.5f) {
						animateTo(collapsedY);
					} else {
						animateTo(expandedY);
					}
				}
			}
		}

		@Override
		public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY) {
			float translationY = ViewHelper.getTranslationY(binding.scrollWrapper);
			int posX = (int) ev.getX();
			int posY = (int) (ev.getY() + expandedY);
			
			if (ViewUtils.getVisibleRect(binding.viewOnlySaArea).contains(posX, posY)) return false;
			if (ViewUtils.getVisibleRect(binding.handleLayout).contains(posX, posY)) return true;
			if (translationY >= expandedY && isExpanded() && atBottom && diffY > 0) return false;
			if (translationY >= expandedY && isExpanded() && !atBottom && 
					!OverlayController.hitTestOverlay(OverlayController.HitTarget.ObTopbarView, posX, posY)) return false;
			return true;
		}
	};

	@SuppressLint("ClickableViewAccessibility")
	private void bindListeners() {
		binding.scrollWrapper.setScrollInterceptionListener(touchListener);
		binding.listView.setOnScrollListener(scrollListener);
		binding.listView.setOnTouchListener(this::shouldInterceptListTouch);
		binding.viewOnlySaCheckbox.setOnCheckedChangeListener(this::onModeChecked);
		binding.viewOnlySaArea.setOnTouchListener(this::onHandleTouch);
	}

	/**
	 * Does nothing before attachTo; otherwise hides the root, records the hidden state in
	 * appSettings and clears expanded.
	 */
	private void hideHighway() {
		if (!loaded) return;
		contentView.setVisibility(View.GONE);
		appSettings.highwayShown = false;
		setExpanded(false);
	}

	private void setExpanded(boolean flag) {
		expanded = flag;
		configInstance.SyncShowHighWayList(flag);
	}

	/**
	 * A panel at or above collapsedY with no pending refresh is marked collapsed; otherwise it is
	 * marked expanded and the refresh flag is consumed.
	 */
	private void updateHighwayList() {
		// 고속도로 패널들 갱신
		binding.getRoot().setVisibility(View.VISIBLE);
		// 고속도로 입구 리스트 다시 로드.
		highwayList.copyFrom(configInstance.m_stHighwayInfo);
		adapter.setData(highwayList);

		boolean animateDown = ViewHelper.getTranslationY(binding.scrollWrapper) <= collapsedY && !needsRefresh;

		if(animateDown){
			setExpanded(false);
		}else{
			if(!isExpanded()){
				setExpanded(true);
			}
			if(needsRefresh){
				needsRefresh = false;
			}
		}

		// Auto-scrolls only when entries were added since the last scroll; onDestroyView resets
		// the count to 0 when the panel hides or guidance type is 1.
		if (adapter.getCount() > lastItemCount) {
			binding.listView.smoothScrollToPosition(adapter.getCount());
			lastItemCount = adapter.getCount();
		}

	}

	/**
	 * The collapsed position is applied only after layout, when the sizes are known. Stamping
	 * lastScrollTime here starts the 500 ms drag gate from attach time.
	 */
	private void initView() {
		initView(binding.getRoot(), 0, false, false);

		// restore the collapsed position once the layout is done
		ScrollUtils.addOnGlobalLayoutListener(binding.scrollWrapper, this::restorePosition);
		lastScrollTime = System.currentTimeMillis();
	}

	TouchInterceptionFrameLayout getTouchLayout() {
		return binding.scrollWrapper;

	}

	@Override
	protected void setScrollPosition(float translationY, boolean animated) {
		ViewHelper.setTranslationY(binding.scrollWrapper, translationY);
		onScrolled(translationY, 0);
	}

	@SuppressLint("InflateParams")
	@Override
	public void initViews() {
		int listHeight = resources.getDimensionPixelSize(R.dimen.obhighway_listview_height);
		touchLayoutHeight = resources.getDimensionPixelSize(R.dimen.obhighway_touchlayout_height);
		closeHeight = resources.getDimensionPixelSize(R.dimen.obhighway_listview_close_height);
		tbtHeight = resources.getDimensionPixelSize(R.dimen.obtopbar_tbt_height);
		if(appSettings.isPortrait){
			collapsedY = -listHeight + resources.getDimensionPixelSize(R.dimen.dp3);
		}else{
			collapsedY = -(touchLayoutHeight - tbtHeight - closeHeight) + resources.getDimensionPixelSize(R.dimen.dp7);
		}
		setExpanded(false);
		lastDriveMode = -1;

		binding = ObHighwayBinding.inflate(LayoutInflater.from(AtlanSmart.appContext));
		adapter = new HighwayListAdapter(AtlanSmart.appContext, binding.listView);
		contentView = binding.getRoot();
	}
	
	@Override
	public void attachTo(ViewGroup group) {
		try {
			group.removeView(binding.getRoot());
			group.addView(binding.getRoot(), new ViewGroup.LayoutParams(-1, -1));
		} catch (IllegalStateException e) {
			ViewParent existingParent = binding.getRoot().getParent();
			((ViewGroup) existingParent).removeView(binding.getRoot());
			group.addView(binding.getRoot(), new ViewGroup.LayoutParams(-1, -1));
		}
		initView();
		bindListeners();
		binding.viewOnlySaCheckbox.setChecked(debugEnabled);
		binding.viewOnlySaCheckbox.bringToFront();
		loaded = true;
	}

	public void setLastItemCount(int iCount) {
		lastItemCount = iCount;
	}

	@Override
	public void clearData() {
		if (!loaded) return;
		if (adapter != null) {
			adapter.recycleViews();
		}
		recycleViewDrawables(binding.getRoot());
		loaded = false;
	}

	@Override
	public void onDestroyView() {
		if (!loaded) return;
		NavState driveInfo = configInstance.m_stDriveInfo;
		if (driveInfo.guidance.type == 1) {
			lastItemCount = 0;
		}
		SatState gpsInfo = driveInfo.gpsState;
		if (lastDriveMode != driveInfo.guidance.mode) {
			lastDriveMode = driveInfo.guidance.mode;
			if (lastDriveMode == 1) {
				animateTo(expandedY);
			} else {
				animateTo(collapsedY);
			}
		}
		// && binds tighter than ||, so the simulation and map-matching checks hide the panel only
		// when both fail. Any other listed condition alone hides it.
		if (gpsInfo.ids[0] == 0 || configInstance.m_bSimulation != 1 && !configInstance.m_bFixMapMatching 
				|| appSettings.getMapMode() == 1
				|| configInstance.m_stDriveInfo.guidance.mode != 1 
				|| configInstance.m_stHighwayInfo.entryCount <= 0 
				|| OverlayController.getViewMode() == 2 
				|| configInstance.m_nMapModeViewType == 4) {
			hideHighway();
			if(!OverlayController.isActiveSync()){
				// Precedence groups this as !menuOpen || (no midway points && (!menuOpen ||
				// portrait)).
				OverlayController.setNavigationActive(!configInstance.m_bMenuOpen || MgrConfigCourseInfo.getInstance().GetMidWayCount() <= 0 
						&& (!configInstance.m_bMenuOpen || appSettings.isPortrait));
			}
			lastItemCount = 0;
			return;
		} else if(appSettings.isPortrait){
			OverlayController.setNavigationActive(ViewHelper.getTranslationY(binding.scrollWrapper) <= collapsedY);
		}

		updateHighwayList();
		
		if (!touchLocked) {
			// Outside debug mode, or when the configured mode is 0, the entry count is used. One
			// entry opens the panel to two short item heights above 0, two entries to one, and
			// more than two open it fully (0). In landscape that case posts applyClipPath after
			// layout.
			int displayMode = debugEnabled ? configInstance.m_stHighwayInfo.displayMode : 0;
			if (displayMode == 0) {
				displayMode = configInstance.m_stHighwayInfo.entryCount;
			}
			if (displayMode == 1) {
				expandedY = -(resources.getDimensionPixelSize(R.dimen.obhighway_list_item_height_A_S) * 2);
				binding.listView.setClipOutPath(null);
			} else if (displayMode == 2) {
				expandedY = -resources.getDimensionPixelSize(R.dimen.obhighway_list_item_height_A_S);
				binding.listView.setClipOutPath(null);
			} else if (displayMode > 2) {
				expandedY = 0;
				if (!appSettings.isPortrait) {
					if(binding.listView.getClipOutPath() == null) {
						binding.viewOnlySaArea.post(this::applyClipPath);
					}
				} else {
					binding.listView.setClipOutPath(null);
				}
			}

			// The noSa views appear only in debug mode with a configured mode of 0. In landscape
			// the one- and two-entry cases adjust expandedY further.
			if (debugEnabled && configInstance.m_stHighwayInfo.displayMode == 0) {
				binding.noSaLayout.setVisibility(View.VISIBLE);
				Log.d("HighwayPanel", "count = " + displayMode);
				if (displayMode == 1) {
					binding.noSaIcon.setVisibility(View.GONE);
					binding.noSaBottomMargin.setVisibility(View.GONE);
					if (!appSettings.isPortrait) {
						expandedY = -(resources.getDimensionPixelSize(R.dimen.obhighway_list_item_height_A_S)
								+ resources.getDimensionPixelSize(R.dimen.obhighway_list_item_height_A_L));
					}
				} else if (displayMode == 2) {
					binding.noSaIcon.setVisibility(View.VISIBLE);
					binding.noSaBottomMargin.setVisibility(View.GONE);
					if (!appSettings.isPortrait) {
						expandedY += -resources.getDimensionPixelSize(R.dimen.dp10);
					}
				} else {
					binding.noSaIcon.setVisibility(View.VISIBLE);
					binding.noSaBottomMargin.setVisibility(View.VISIBLE);
				}
			} else {
				binding.noSaLayout.setVisibility(View.GONE);
			}

			// Re-animates an expanded panel so a newly computed expandedY takes effect.
			if (isExpanded()) {
				animateTo(expandedY);
			}
		}
	}

	@Override
	protected Scrollable createScrollView() {

		binding.listView.setScrollViewCallbacks(this);
		binding.listView.setAdapter(adapter);
		binding.listView.setVerticalScrollBarEnabled(false);
		return binding.listView;
	}

	@Override
	public void onStatusUpdate(int flag) {
		if (pageType != flag) {
			applyTheme(flag);
			pageType = flag;
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	protected int getPageCount() {
		// Returns the panel's layout resource id.
		return R.layout.obhighway;
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	/**
	 * Acts only under guidance mode 1 with entries. It replaces any pending scroll-to-bottom with
	 * one 500 ms out when the list is not already at the bottom.
	 */
	public void scheduleScrollToBottom() {
		if (!loaded) return;
		NavState currentDriving = configInstance.m_stDriveInfo;
		if (currentDriving.guidance.mode != 1 || configInstance.m_stHighwayInfo.entryCount <= 0) {
			return;
		}
		binding.listView.removeCallbacks(scrollToBottomTask);
		if (!atBottom) {
			binding.listView.postDelayed(scrollToBottomTask, 500L);
		}
	}

	/**
	 * Under the same guidance conditions, removes any pending scrollToTopTask and, when atBottom,
	 * posts a new one with no delay.
	 */
	public void cancelScrollToTop() {
		if (!loaded) return;
		NavState currentDriving = configInstance.m_stDriveInfo;
		if (currentDriving.guidance.mode != 1 || configInstance.m_stHighwayInfo.entryCount <= 0) {
			return;
		}
		binding.listView.removeCallbacks(scrollToTopTask);
		if (atBottom) {
			binding.listView.postDelayed(scrollToTopTask, 0L);
		}
	}

	@Override
	protected void onSnapToPosition(int finalTranslationY) {
		touchLocked = false;
		setExpanded(finalTranslationY >= expandedY);
		syncLockState();
	}

	/** True while the list is drawn, i.e. not collapsed past collapsedY. */
	boolean isSignShown() {
		return loaded && !hidden;
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	protected void onScrolled(float translationY, float dy) {
		if (translationY <= collapsedY) {
			binding.listView.setVisibility(View.INVISIBLE);
			if (!hidden) {
				hidden = true;
				applyTheme(pageType);
			}
		} else {
			binding.listView.setVisibility(View.VISIBLE);
			if (hidden) {
				hidden = false;
				applyTheme(pageType);
			}
		}
	}
}
