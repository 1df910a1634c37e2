/*
 * Base class for the app's chapter views. Each subclass inflates its contentView in initViews,
 * places it with attachTo, clears its state with clearData and tears down in onDestroyView. The
 * ObservableController pager and scroll hooks are all stubbed out, so a chapter gets no paging
 * unless it overrides them. As an Observer, it forwards day/night state changes to onStatusUpdate.
 * Static helpers run one animation after the next layout pass and strip drawables from a view
 * tree.
 */
package kr.cyretro.atlantruck.obclass;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.IntDef;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Observable;
import java.util.Observer;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.basechapter.ObservableController;
import kr.cyretro.atlantruck.manager.StateManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import metro.basecontrol.MetroViewPager;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

public abstract class ChapterViewBase extends ObservableController implements Observer {

    public static final int PAGE_TYPE_ZERO = 0;
    public static final int PAGE_TYPE_ONE = 1;
    public static final int PAGE_TYPE_TWO = 2;
    public static final int PAGE_TYPE_THREE = 3;
    public static final int PAGE_TYPE_FOUR = 4;
    public static final int PAGE_TYPE_FIVE = 5;
    public static final int PAGE_TYPE_SIX = 6;
    public static final int VIEW_STATE_ZERO = 0;
    public static final int VIEW_STATE_ONE = 1;
    public static final int VIEW_STATE_TWO = 2;

    /** The overlay's view modes (OverlayController.setViewMode): VIEW_STATE_ZERO, ONE or TWO. */
    @IntDef({VIEW_STATE_ZERO, VIEW_STATE_ONE, VIEW_STATE_TWO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
    }
    public static final int SCROLL_STATE_ZERO = 0;
    public static final int SCROLL_STATE_ONE = 1;
    public static final int SCROLL_STATE_TWO = 2;
    public static boolean debugEnabled = false;
    public static int sessionCounter = 0;
    /**
     * These statics are set when the class loads, so AtlanSmart.appContext must already be set by
     * then, or the getResources call fails and the class cannot load.
     */
    static MgrConfig configInstance     = MgrConfig.getInstance();
    static AppState appSettings                = AppState.getInstance();
    static Resources resources = AtlanSmart.appContext.getResources();
    static boolean flagM  = false;
    public static boolean isFocusClosed = false;

    protected View contentView;
    protected boolean loaded = false;
    /**
     * Starts at -1, and resetIndex restores that value.
     */
    int index = -1;

    public ChapterViewBase() {
        this.deferredSnap = true;
    }
    
    /**
     * Waits for the next global layout so the view has its measured size before it animates. The
     * listener removes itself first, so the animation runs once even though layouts repeat. For
     * example, with propertyName "translationY" and values 200f, 0f, the view slides up 200 pixels
     * over duration milliseconds, easing in and out.
     */
    public static void animateAfterLayout(final Animator.AnimatorListener listener, final int duration, final View view, final String propertyName, final float ... values) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AnimatorSet animator = new AnimatorSet();
                animator.addListener(listener);
                animator.setDuration(duration)
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                animator
                        .playTogether(ObjectAnimator.ofFloat(view, propertyName, values));
                animator.start();
            }
        });
    }
    
    /**
     * Walks the tree depth-first and clears the image, progress and background drawables, so the
     * views no longer hold those references. Bitmaps are not recycled here. A null view, including
     * a null child, ends that branch.
     */
    final public void recycleViewDrawables(final View view) {
        if (view == null) return;

        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof SeekBar) {
            ((SeekBar) view).setProgressDrawable(null);
        }
        view.setBackgroundDrawable(null);

        // The child count is read once before the loop; the recursion only clears drawables, so
        // the count does not change while it runs.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childrenCount = group.getChildCount();
            for (int i = 0; i < childrenCount; i++) {
                recycleViewDrawables(group.getChildAt(i));
            }
        }
    }

    /**
     * The stubs below give no pager, no scrollable and zero pages, and ignore layout, snap and
     * scroll callbacks.
     */
    @Override
    protected MetroViewPager createViewPager() {
        return null;
    }

    @Override
    protected Scrollable createTouchScrollView() {
        return null;
    }

    @Override
    protected Scrollable createScrollView() {
        return null;
    }

    @Override
    protected int getPageCount() {
        return 0;
    }

    @Override
    protected void onLayoutReady() {
        return;
    }

    @Override
    protected void onSnapToPosition(final int position) {
        return;
    }

    @Override
    protected void scrollPageTo(final int page, final int position) {
    }

    @Override
    protected void onScrolled(final float leftMargin, final float rightMargin) {
    }

    public abstract void initViews();

    public abstract void attachTo(final ViewGroup target);

    public abstract void clearData();

    public abstract void onDestroyView();

    public View getContentView() {
        return contentView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void resetIndex() {
        index = -1;
    }

    /**
     * Hook for subclasses; it receives DayNightState.value and does nothing by default.
     */
    public void onStatusUpdate(int state) { }

    @Override
    public void update(Observable observable, Object data) {
        // Any other notification data is ignored.
        if(data instanceof StateManager.DayNightState) {
            StateManager.DayNightState status = (StateManager.DayNightState)data;
            onStatusUpdate(status.value);
        }
    }

    /**
     * Before initViews sets contentView, this does nothing.
     */
    public void setContentVisibility(@VisibilityState int visibility) {
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    @IntDef({View.GONE, View.VISIBLE, View.INVISIBLE})

    public @interface VisibilityState {
    }

    /**
     * Package-private marker over the same three view states as ViewMode.
     */
    @IntDef({VIEW_STATE_ZERO, VIEW_STATE_ONE, VIEW_STATE_TWO})

    @interface ChapterAnnotation {
    }
}
