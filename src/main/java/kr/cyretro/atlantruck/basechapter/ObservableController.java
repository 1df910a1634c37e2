/*
 * Slides a wrapper panel vertically between fixed "page" offsets and splits each touch gesture
 * between the panel and the scrollable content inside it. Each offset is a ratio of the visible
 * screen height. initViewInternal finds the wrapper, attaches the touch listener and, after the
 * first layout, moves to the starting page. While dragging, the listener moves the panel's
 * translation. On release or cancel, settleAfterFling picks a target page and moveToPage either
 * animates to it or jumps there. currentPage, settling, pending, forceSnap and the per-gesture
 * drag totals are shared by the listener, the animator callbacks and the public page methods, so
 * changes to one path affect the others.
 */
package kr.cyretro.atlantruck.basechapter;

import navigation.ScreenInfo;
import navigation.AppNavigator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.nineoldandroids.view.ViewHelper;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.tsp.ChapterTspBeforeList;
import kr.cyretro.atlantruck.chapter.tsp.TspChapter;

import metro.basecontrol.MetroViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

/**
 * S is the scrollable content inside the panel; subclasses create it and receive the page, scroll
 * and snap callbacks declared below.
 */
public abstract class ObservableController<S extends Scrollable> {
    /**
     * getPageOffset maps pages to offsets: PAGE_TOP uses the min ratio, PAGE_MIDDLE the low ratio,
     * PAGE_THIRD the mid ratio, PAGE_HIGH the high ratio, PAGE_DETAIL the max ratio and PAGE_FULL
     * the full visible height; any other value, including PAGE_MAX, PAGE_11 and PAGE_12, gets the
     * low offset.
     */
    public final static int PAGE_TOP = 0;
    public final static int PAGE_MIDDLE = 1;
    public final static int PAGE_THIRD = 2;
    public final static int PAGE_HIGH = 3;
    public final static int PAGE_DETAIL = 4;
    public final static int PAGE_FULL = 5;
    public final static int PAGE_MAX = 6;

    public final static int PAGE_11 = 11;
    public final static int PAGE_12 = 12;

    public final static String METRO_TAG = "metro";
    /**
     * defaultLowRatio is static and so shared by every controller, while the other defaults are
     * per instance; resetRatios copies all of them into the active ratios.
     */
    public static float defaultLowRatio = 0.3f;
    public float defaultMidRatio = 0.5f;
    public float defaultHighRatio = 0.7f;
    public float defaultMaxRatio = 0.9f;
    public float defaultMinRatio = 0f;
    public final static float DEFAULT_IDLE_RATIO = 0.9f;

    private TouchInterceptionFrameLayout scrollWrapper;
    private MetroViewPager viewPager;
    private ViewGroup container;
    private S scrollView = null;

    /**
     * Both heights are read from dimension resources in initViewInternal and can be replaced
     * through their setters.
     */
    private int intersectionHeight;
    private int headerBarHeight;
    /**
     * slidingSlop is the drag distance in pixels that counts as a deliberate move on release;
     * state 24 loads a separate resource for it.
     */
    private int slidingSlop;
    /**
     * In detail mode the intercept check fetches a touch scroll view on every call, and the drag
     * translation is not reduced by the inner scroll offset.
     */
    private boolean detailMode;
    private boolean interceptEnabled;

    /**
     * Active ratios are fractions of getVisibleHeight; with a visible height of 2000, maxRatio 0.9
     * places PAGE_DETAIL at translation 1800.
     */
    private float maxRatio = 0.9f;
    private float highRatio = 0.7f;
    private float midRatio = 0.5f;
    private float lowRatio = defaultLowRatio;
    private float minRatio = 0f;
    /**
     * settling is true from a smooth moveToPage until the animation ends; a drag that starts
     * during settling clears it and cancels the animator.
     */
    private boolean settling = false;
    /**
     * forceSnap is set by forceMoveToPage. While it is set, several intercept branches return true
     * and settleAfterFling does nothing. It is cleared when the animation ends.
     */
    private boolean forceSnap = false;
    /**
     * getPageOffset also writes currentPage, so asking for any page's offset makes that page
     * current.
     */
    private int currentPage;
    /**
     * pending marks a touch that began while the panel was settling; it is cleared when the
     * animation ends.
     */
    private boolean pending = false;
    private ValueAnimator scrollAnimator;
    /**
     * translationY and scrollY record the panel translation and the inner scroll position at
     * finger down; position is the signed drag distance for the gesture, positive downward.
     */
    private float translationY;
    private float scrollY;
    private float position;
    private boolean moving;

    /**
     * Per-gesture maxima and total vertical travel, used to treat small touches as taps; they are
     * reset on up and cancel.
     */
    private float maxDeltaY = 0;
    private float maxDeltaX = 0;
    private float totalDistance = 0;

    // 애니메이션 종료 시 onSnapToPosition 을 호출할지 여부
    protected boolean deferredSnap = false;

    protected abstract S createScrollView();
    /**
     * The base class calls scrollPageTo with offset -1 just before an animation starts, and with
     * the visible height minus the page offset when a settle ends. onScrolled receives the new
     * translation and its change from the previous one.
     */
    protected abstract void scrollPageTo(int position, int offset);
    protected abstract void onSnapToPosition(int position);
    protected abstract void onScrolled(float transY, float delta);
    protected abstract void onLayoutReady(); // 현재 화면이 그려진 시점을 알려줌.
    protected abstract int getPageCount();
    protected abstract S createTouchScrollView();
    protected abstract MetroViewPager createViewPager();

    // Called when the panel moves to another page; prevState is -1 for the start page.
    protected void onSlidingStateChanged(int state, int prevState) {
    }

    /**
     * The listener is attached to the wrapper only when interception is enabled; its callbacks
     * share the drag fields above.
     */
    private TouchInterceptionFrameLayout.TouchInterceptionListener scrollListener = new TouchInterceptionFrameLayout.TouchInterceptionListener() {

        // Returns true to give the gesture to the wrapper (the panel moves) and false to leave it
        // to the child views. Where it declines, it sets TouchInterceptionFrameLayout.dragDeferred
        // on most paths.
        @Override
        public boolean shouldInterceptTouchEvent(MotionEvent ev,  boolean moving, float diffX, float diffY) {
            Log.i("ObservableController", "shouldInterceptTouchEvent 진입");
            // 터치 판정 시점의 타임스탬프를 갱신한다.
            if(AppNavigator.getInstance().getCurrentStateId() == 117){
                BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
            }

            // distance is the rounded top offset; the panel counts as pulled down when its rounded
            // translation is larger than this.
            float distance = Math.round(getMinOffset());
            // Keeps the largest per-event movement on each axis and adds up vertical travel across
            // the gesture; all three totals feed the tap filter below.
            if (maxDeltaY < Math.abs(diffY)) maxDeltaY = Math.abs(diffY);
            if (maxDeltaX < Math.abs(diffX)) maxDeltaX = Math.abs(diffX);
            totalDistance = totalDistance + Math.abs(diffY);

            // Detail mode has no fixed scroll view, so the current touch scroll view is fetched on
            // every check and wired back to the wrapper.
            if (detailMode) {
                scrollView = createTouchScrollView();
                scrollView.setTouchInterceptionViewGroup(scrollWrapper);
            }

            if (scrollView == null)
                return false;

            // triggerViewMode is true when the panel sits below its top offset, or when the inner
            // view is at scroll 0 and the finger moves down during a move. For example, scroll 0
            // and diffY 12 gives 0 - 12 < 0, which is true.
            boolean triggerViewMode = false;
            if (Math.round(ViewHelper.getTranslationY(scrollWrapper)) > distance || moving && scrollView.getCurrentScrollY() == 0 && (scrollView.getCurrentScrollY() - diffY) < 0) {
                triggerViewMode = true;
            }

            // In position mode the answer depends only on triggerViewMode, except where forceSnap
            // or, in state 117, forceIntercept forces interception.
            if (TouchInterceptionFrameLayout.interceptByPosition) {
                if (forceSnap) {
                    Log.i("ObservableController", "aa");
                    return true;
                }
                if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                    if(TouchInterceptionFrameLayout.forceIntercept) {
                        Log.i("ObservableController", "bb");
                        return true;
                    } else {
                        if(!triggerViewMode){
                            TouchInterceptionFrameLayout.dragDeferred = true;
                        }
                        Log.i("ObservableController", "cc");
                        return triggerViewMode;
                    }
                } else {
                    if(!triggerViewMode){
                        TouchInterceptionFrameLayout.dragDeferred = true;
                    }
                    Log.i("ObservableController", "dd");
                    return triggerViewMode;
                }
            } else {
                // Tap filter: neither axis has moved 35 or more in one event and total vertical
                // travel is at most 300. For example, peaks of 20 and 10 with a total of 120 stay
                // with the child.
                if (Math.abs(maxDeltaY) < 35.0F && Math.abs(maxDeltaX) < 35.0F && totalDistance <= 300.0F) {
                    TouchInterceptionFrameLayout.dragDeferred = false;
                    Log.i("ObservableController", "ee");
                    return false;
                }

                // In detail mode, a gesture leans horizontal when |diffX| exceeds 0.6·|diffY|. For
                // example, diffX 40 and diffY 50 gives 40 > 30, so the child keeps it.
                if (detailMode && !TouchInterceptionFrameLayout.interceptHorizontal && Math.abs(diffX) > Math.abs(diffY * 0.6f)) {
                    Log.i("ObservableController", "ff");
                    TouchInterceptionFrameLayout.dragDeferred = false;
                    return false;
                }

                // Vertical-dominant gesture. Away from PAGE_TOP, the wrapper can claim it only if
                // it reports itself movable, and then only when triggerViewMode holds.
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    if (currentPage != ObservableController.PAGE_TOP) {
                        if (scrollWrapper.isMovable()) {
                            Log.i("ObservableController", "Math.floor(ViewHelper.getTranslati");
                            if(!triggerViewMode){
                                TouchInterceptionFrameLayout.dragDeferred = true;
                            }
                            Log.i("ObservableController", "qq");
                            return triggerViewMode;
                        } else {
                            Log.i("ObservableController", "상손관계인 View가 아니며, Move가능한 범위가 아닌 경우 return false.");
                            TouchInterceptionFrameLayout.dragDeferred = false;
                            Log.i("ObservableController", "pp");
                            return false;
                        }
                    } else if (diffY < 0) {
                        if (forceSnap) {
                            Log.i("ObservableController", "gg");
                            return true;
                        } else if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                            if (TouchInterceptionFrameLayout.forceIntercept) {
                                Log.i("ObservableController", "hh");
                                return true;
                            } else {
                                Log.i("ObservableController", "ii");
                                TouchInterceptionFrameLayout.dragDeferred = false;
                                return false;
                            }
                        } else {
                            TouchInterceptionFrameLayout.dragDeferred = false;
                            Log.i("ObservableController", "jj");
                            return false;
                        }
                    } else if (scrollView.getCurrentScrollY() > 0) {
                        if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                            if (forceSnap) {
                                Log.i("ObservableController", "kk");
                                return true;
                            } else if (TouchInterceptionFrameLayout.forceIntercept) {
                                Log.i("ObservableController", "ll");
                                return true;
                            } else {
                                TouchInterceptionFrameLayout.dragDeferred = false;
                                Log.i("ObservableController", "mm");
                                return false;
                            }
                        } else {
                            TouchInterceptionFrameLayout.dragDeferred = false;
                            Log.i("ObservableController", "nn");
                            return false;
                        }
                    } else {
                        Log.i("ObservableController", "oo");
                        return true;
                    }
                } else if (TouchInterceptionFrameLayout.interceptHorizontal) {
                    Log.i("ObservableController", "rr");
                    return true;
                } else if (AppNavigator.getInstance().getCurrentStateId() != 117) {
                    TouchInterceptionFrameLayout.dragDeferred = false;
                    Log.i("ObservableController", "vv");
                    return false;
                } else {
                    if (forceSnap) {
                        Log.i("ObservableController", "ss");
                        return true;
                    }
                    if(TouchInterceptionFrameLayout.forceIntercept) {
                        Log.i("ObservableController", "tt");
                        return true;
                    }

                    TouchInterceptionFrameLayout.dragDeferred = false;
                    Log.i("ObservableController", "uu");
                    return false;
                }
            }
        }

        // Takes a snapshot at finger down. A touch during settling sets pending, and position
        // restarts at 0 for the new gesture.
        @Override
        public void onDownMotionEvent(MotionEvent ev) {
            if (settling) {
                pending = true;
            }
            scrollY = scrollView.getCurrentScrollY();
            translationY = scrollWrapper.getTranslationY();
            position = 0;

        }
        @Override
        public void onMoveMotionEvent(MotionEvent motionEvent, float diffX, float diffY) {
            Log.e("dev_trace", "onMoveMotionEvent diffY ="+diffY);
            moving = true;
            // Outside detail mode, the inner scroll offset recorded at finger down is subtracted
            // before the move is applied.
            float translation = detailMode ? ViewHelper.getTranslationY(scrollWrapper) : ViewHelper.getTranslationY(scrollWrapper) - scrollY;
            translation += diffY;
            // Clamps at the top offset. Reaching it makes PAGE_TOP current, re-enables inner
            // scrolling and tells the current chapter, which must be an ObservableController, to
            // scroll its page to offset 0.
            if (translation < getMinOffset()) {
                translation = getMinOffset();
                if (currentPage != PAGE_TOP) {
                    onSlidingStateChanged(PAGE_TOP, currentPage);
                }
                currentPage = PAGE_TOP;
                ObservableScrollView.scrollEnabled = true;
                ((ObservableController) AppNavigator.getInstance().getCurrentChapter()).scrollPageTo(currentPage, 0);
            }

            // A drag during settling clears settling before cancelling the animator, so the
            // animator's end callback skips its page-scroll step.
            if (translation >= getMinOffset()) {
                if (settling) {
                    settling = false;
                    if (scrollAnimator != null)
                        scrollAnimator.cancel();
                }

                setScrollPosition(translation, true);
            }

            // In state 117, position adds up the raw diffY values; otherwise it is the panel's
            // real movement since finger down.
            if(AppNavigator.getInstance().getCurrentStateId() == 117 ){
                position += diffY;
            } else {
                position = ViewHelper.getTranslationY(scrollWrapper) - translationY;
            }

            // States 203 and 204 report "down" on every move event that leaves translation past
            // the low offset.
            if(AppNavigator.getInstance().getCurrentStateId() == 203
                    && translation > getLowOffset()) {
                ((ChapterTspBeforeList) AppNavigator.getInstance().getCurrentChapter()).notifyScrollDirection("down");
            }

            if(AppNavigator.getInstance().getCurrentStateId() == 204
                    && translation > getLowOffset() ){
                ((TspChapter) AppNavigator.getInstance().getCurrentChapter()).updateScrollDirection("down");
            }
        }

        // A cancelled drag always settles as a non-fling using the distance moved so far.
        @Override
        public void onCancelMotionEvent(MotionEvent motionEvent) {
            maxDeltaY = 0;
            maxDeltaX = 0;
            totalDistance = 0;

            if(moving) {
                settleAfterFling(false);
            }

            moving = false;
        }

        // A fling is passed on only when position exceeds half the slop, using integer division.
        // With slop 40, position 25 > 20 passes the fling and 15 does not. An upward drag has
        // negative position, so its fling always arrives as false.
        @Override
        public void onUpMotionEvent(MotionEvent motionEvent, boolean isFling, float diffX, float diffY) {
            maxDeltaY = 0;
            maxDeltaX = 0;
            totalDistance = 0;

            if(moving){
                position += diffY;

                if(position > slidingSlop / 2 ){
                    settleAfterFling(isFling);
                }else{
                    settleAfterFling(false);
                }
            }
            moving = false;
        }
    };

    /**
     * Chooses the target page from the drag direction and where the panel now sits. With height
     * 2000, low 0.3 (600) and mid 0.5 (1000), a downward drag past the slop that ends at 800 goes
     * to PAGE_THIRD. One that ends at 1200 goes to PAGE_DETAIL. Short drags return to currentPage.
     */
    private void settleAfterFling(boolean isFling) {
        Log.e("dev_trace", "isFling = "+ isFling);
        if(position > 0 && !forceSnap){
            if(isFling || position > slidingSlop) {
                // In state 24, a drag that ends below the mid offset goes to PAGE_DETAIL when
                // AppState is enabled and to PAGE_TOP otherwise; between the low and mid offsets
                // it always goes to PAGE_DETAIL.
                if (ViewHelper.getTranslationY(scrollWrapper) > getLowOffset()) {
                    if(ViewHelper.getTranslationY(scrollWrapper) > getMidOffset()){
                        if(AppNavigator.getInstance().getCurrentStateId() == 24 ){
                            if(AppState.getInstance().enabled){
                                moveToPage(PAGE_DETAIL, true);
                            }else{
                                moveToPage(PAGE_TOP, true);
                            }
                        }else{
                            moveToPage(PAGE_DETAIL, true);
                        }
                    }else{
                        if(AppNavigator.getInstance().getCurrentStateId() == 24 ){
                            moveToPage(PAGE_DETAIL, true);
                        }else{
                            moveToPage(PAGE_THIRD, true);
                        }
                    }
                } else {
                    if(AppNavigator.getInstance().getCurrentStateId() == 117 && !AppState.getInstance().enabled){
                        moveToPage(PAGE_THIRD, true);
                    }else{
                        moveToPage(PAGE_MIDDLE, true);
                    }
                }
            }else{
                moveToPage(currentPage, true);
            }
        }else if(position <= 0 && !forceSnap) {
            // An upward drag that passes the slop ends at PAGE_TOP if the panel is at or above the
            // low offset. Otherwise it ends at PAGE_MIDDLE, or at PAGE_TOP in state 117 when
            // AppState is disabled.
            if(isFling || position < -slidingSlop) {
                if(ViewHelper.getTranslationY(scrollWrapper) > getLowOffset() ){
                    if(AppNavigator.getInstance().getCurrentStateId() == 117 && !AppState.getInstance().enabled){
                        moveToPage(PAGE_TOP, true);
                    }else{
                        moveToPage(PAGE_MIDDLE, true);
                    }
                }else{
                    moveToPage(PAGE_TOP, true);
                }
            }else{
                moveToPage(currentPage, true);
            }
        }
    }

    /**
     * Each animation frame goes through setScrollPosition, so subclasses get onScrolled for every
     * frame.
     */
    private void onAnimationUpdate(ValueAnimator va) {
        float updateTransY = (float) va.getAnimatedValue();
        setScrollPosition(updateTransY, true);
    }

    /**
     * Opens at PAGE_MIDDLE, the low offset, without animation and with interception on.
     */
    protected int initViewDefault(ViewGroup container) {
        return initView(container,PAGE_MIDDLE,false, true);
    }

    protected int initViewWithPage(ViewGroup container, int pageNum, boolean isReverse) {
        return initView(container,pageNum,isReverse, true);
    }

    /**
     * Same as initViewInternal with detail mode off.
     */
    protected int initView(ViewGroup container, int pageNum, boolean isReverse, boolean enableScrollInterception) {
        return initViewInternal(container, pageNum, isReverse, enableScrollInterception, false);
    }

    /**
     * Sets the mode and reads dimensions before creating either the scroll view or, in detail
     * mode, the view pager. The container must hold a view with id scroll_wrapper. Always returns
     * 0.
     */
    protected int initViewInternal(ViewGroup container, int pageIndex, boolean isReverse, boolean enableScrollInterception, boolean detailMode) {
        this.detailMode = detailMode;
        this.interceptEnabled = enableScrollInterception;
        intersectionHeight = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.intersection_height) ;
        headerBarHeight = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.header_bar_height);

        if(AppNavigator.getInstance().getCurrentStateId() == 24 ){
            slidingSlop = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.sliding_slop_for_detail);
        }else {
            slidingSlop = AtlanSmart.appContext.getResources().getDimensionPixelSize(R.dimen.sliding_slop);
        }
        if (!detailMode) {
            scrollView = createScrollView();
        } else {
            viewPager = createViewPager();
        }

        scrollWrapper = container.findViewById(R.id.scroll_wrapper);
        // The wrapper is first placed at the PAGE_DETAIL offset, which also sets currentPage to
        // PAGE_DETAIL; currentPage = pageIndex below must come after this so the requested pageIndex wins.
        scrollWrapper.setTranslationY(getPageOffset(PAGE_DETAIL));
        // When interception is off here, enableInterception can attach the listener later.
        if (enableScrollInterception) {
            scrollWrapper.setScrollInterceptionListener(scrollListener);
        }

        // ObservableScrollView.scrollEnabled is static, so this affects every observable scroll
        // view.
        if(pageIndex == PAGE_TOP && !isReverse && !AppState.getInstance().enabled){
            ObservableScrollView.scrollEnabled = true;
        }

        currentPage = pageIndex;

        // One-shot listener: it removes itself, reports the starting page with prevState -1, then
        // moves to it. isReverse is passed as the smoothScroll flag. onLayoutReady runs after the
        // move starts.
        scrollWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = scrollWrapper.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                onSlidingStateChanged(currentPage, -1);
                moveToPage(currentPage, isReverse);

                onLayoutReady();
            }
        });

        return 0;
    }


    protected TouchInterceptionFrameLayout getScrollWrapperView() {
        return scrollWrapper;
    }

    /**
     * Public entry to moveToPage, with the same change notice and settling behavior.
     */
    public void goToPage(int pageNum, boolean smoothScroll) {
        moveToPage(pageNum, smoothScroll);
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    /**
     * The current translation; larger values place the panel further down.
     */
    public float getPanelOffset() {
        return ViewHelper.getTranslationY(scrollWrapper);
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    /**
     * Each offset is the visible height times the current ratio, so it follows any later setRatio
     * call; for example, 2000 × 0.9 = 1800.
     */
    public float getMaxOffset() {
        return getVisibleHeight() * maxRatio;
    }

    public float getHighRatio() {
        return highRatio;
    }

    public float getHighOffset() {
        return getVisibleHeight() * highRatio;
    }

    public float getMinRatio() {
        return minRatio;
    }

    public float getMinOffset() {
        return getVisibleHeight() *  minRatio;
    }

    public float getFullOffset() {
        return getVisibleHeight() * 1;
    }

    public float getLowRatio() {
        return lowRatio;
    }

    public float getMidRatio() {
        return midRatio;
    }

    public float getMidOffset() {
        return getVisibleHeight() * midRatio;
    }

    public float getLowOffset() {
        return getVisibleHeight() * lowRatio;
    }

    public void setIntersectionHeight(int height) {
        this.intersectionHeight = height;
    }

    /**
     * In state 24 with AppState disabled, only a target of 0 is applied. onScrolled still fires
     * with transY minus the previous translation, whether or not the panel moved.
     */
    protected void setScrollPosition(float transY, boolean animate) {
        float before = ViewHelper.getTranslationY(scrollWrapper);
        if (AppNavigator.getInstance().getCurrentStateId() == 24) {
            if (!AppState.getInstance().enabled) {
                if (transY == 0.0F) {
                    ViewHelper.setTranslationY(scrollWrapper, transY);
                    scrollWrapper.requestLayout();
                }
            } else {
                ViewHelper.setTranslationY(scrollWrapper, transY);
                scrollWrapper.requestLayout();
            }
        } else {
            ViewHelper.setTranslationY(scrollWrapper, transY);
            scrollWrapper.requestLayout();

            // States 204 and 203 mirror every translation into the current chapter, which is cast
            // to that state's chapter type.
            if (AppNavigator.getInstance().getCurrentStateId() == 204) {
                ((TspChapter) AppNavigator.getInstance().getCurrentChapter()).setButtonTranslationY(transY);
            }else if(AppNavigator.getInstance().getCurrentStateId() == 203) {
                ((ChapterTspBeforeList) AppNavigator.getInstance().getCurrentChapter()).setContentTranslationY(transY);
            }
        }

        // In state 117, while a touch is pending, onScrolled is skipped only when transY exactly
        // equals the mid offset.
        float delta = transY - before;
        if(AppNavigator.getInstance().getCurrentStateId() == 117 && pending){
            if(transY != getMidOffset()){
                onScrolled(transY, delta);
            }
        }else{
            onScrolled(transY, delta);
        }
    }

    /**
     * When the panel is already at the target, this snaps at once, except in states 117 and 24,
     * which still run a zero-distance animation.
     */
    protected void animateTo(final float transY) {
        float before = ViewHelper.getTranslationY(scrollWrapper);

        // 위치 변화가 없으면 애니메이션 없이 바로 스냅 처리한다.
        if (before == transY && AppNavigator.getInstance().getCurrentStateId() != 117  && AppNavigator.getInstance().getCurrentStateId() != 24
                ) {
            onSnapToPosition((int) transY);
            return;
        }

        // State 24 cancels a running animation so the new target replaces it. In other states, a
        // request made while an animation runs is dropped.
        if(AppNavigator.getInstance().getCurrentStateId() == 24
                && scrollAnimator != null && (scrollAnimator.isRunning() || scrollAnimator.isStarted())){
            scrollAnimator.cancel();
        }

        if(scrollAnimator != null &&  (scrollAnimator.isRunning() || scrollAnimator.isStarted())){
            return;

        }

        // Animates over 400 ms after a 25 ms delay with a fast-out, slow-in curve, feeding each
        // frame to onAnimationUpdate.
        scrollAnimator = ValueAnimator.ofFloat(before, transY).setDuration(400);
        scrollAnimator.setStartDelay(25);
        scrollAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scrollAnimator.addUpdateListener(animation -> onAnimationUpdate(animation));
        scrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android's ValueAnimator also calls onAnimationEnd after cancel(). A drag that
                // cancels the animator clears settling first (in onMoveMotionEvent), which skips this block,
                // but the deferred snap still runs and pending, settling and forceSnap are still
                // reset.
                if (settling) {
                    // After a settle, inner scrolling is enabled only on PAGE_TOP. The chapter
                    // then scrolls to the visible height minus the page offset, for example 2000 -
                    // 600 = 1400 for PAGE_MIDDLE.
                    if(currentPage == PAGE_TOP){
                        ObservableScrollView.scrollEnabled = true;
                    }else{
                        ObservableScrollView.scrollEnabled = false;
                    }
                    ((ObservableController) AppNavigator.getInstance().getCurrentChapter()).scrollPageTo(currentPage, getVisibleHeight()-(int) getPageOffset(currentPage));
                }
                if (deferredSnap) {
                    onSnapToPosition((int) transY);
                }
                BaseChapterActivity.lastInteractionTime = System.currentTimeMillis();
                pending = false;
                settling = false;
                forceSnap = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // currentPage already holds the target page here, because getPageOffset set it in
        // moveToPage.
        scrollPageTo(currentPage, -1);
        scrollAnimator.start();
    }

    /**
     * On Android, cancelling also runs onAnimationEnd, which resets pending, settling and
     * forceSnap.
     */
    public void cancelAnimationInternal() {
        if(scrollAnimator != null){
            scrollAnimator.cancel();
        }
    }

    /**
     * Lets a subclass mark or clear settling; the animator's end callback checks this flag.
     */
    public void setSettlingNow(boolean settling) {
        this.settling = settling;
    }

    public boolean isSettlingNow() {
        return settling;
    }

    public void moveToFull(boolean smoothScroll) {
        moveToPage(PAGE_FULL, smoothScroll);
    }

    /**
     * forceSnap stays set until the animation ends. Until then, several intercept branches claim
     * the gesture and releases do not settle again.
     */
    public void forceMoveToPage(int page) {
        forceSnap = true;
        moveToPage(page, true);
    }

    /**
     * prevPage must be read before getPageOffset overwrites currentPage, or the change notice
     * would not fire. The non-smooth path jumps directly and leaves settling unchanged.
     */
    private void moveToPage(int page, boolean smoothScroll) {
        int prevPage = currentPage;
        float offset = getPageOffset(page);
        if (prevPage != page) {
            onSlidingStateChanged(page, prevPage);
        }

        if (smoothScroll) {
            settling = true;
            animateTo(offset);
        } else {
            setScrollPosition(offset, false);
        }
    }

    /**
     * The default fields are public and mutable, so this restores whatever values they hold at the
     * time of the call.
     */
    public void resetRatios() {
        lowRatio = defaultLowRatio;
        midRatio = defaultMidRatio;
        highRatio = defaultHighRatio;
        maxRatio = defaultMaxRatio;
        minRatio = defaultMinRatio;
    }

    public void setMaxRatio(float maxRatio) {
        this.maxRatio = maxRatio;
    }

    public void setHighRatio(float highRatio) {
        this.highRatio = highRatio;
    }

    public void setMidRatio(float midRatio) {
        this.midRatio = midRatio;
    }

    public void setLowRatio(float lowRatio) {
        this.lowRatio = lowRatio;
    }

    public void setMinRatio(float minRatio){
        this.minRatio = minRatio;
    }

    public void setHeaderBarHeight(int height) {
        headerBarHeight = height;
    }

    /**
     * Display.getSize gives the app area; getRealSize gives the full display including system
     * decorations.
     */
    private static Point getScreenSize() {
        Display displays = ScreenInfo.getInstance().getDisplay();
        Point point = new Point();
        displays.getSize(point);
        return point;
    }

    private static Point getRealScreenSize() {
        Display displays = ScreenInfo.getInstance().getDisplay();
        Point point = new Point();
        displays.getRealSize(point);
        return point;
    }

    /**
     * Besides returning the offset, this sets currentPage to the page asked for. Unknown pages get
     * the low offset, the same as PAGE_MIDDLE.
     */
    private float getPageOffset(int currentPage) {
        this.currentPage = currentPage;
        switch (currentPage) {
            case PAGE_HIGH:
                return getHighOffset();
            case PAGE_FULL:
                return getFullOffset();
            case PAGE_DETAIL:
                return getMaxOffset();
            case PAGE_THIRD:
                return getMidOffset();
            case PAGE_MIDDLE:
                return getLowOffset();
            case PAGE_TOP:
                return getMinOffset();
            default:
                return getLowOffset();
        }
    }

    /**
     * Every offset is measured against this height; for example, 2280 - 80 = 2200.
     */
    public static int getVisibleHeight() {
        return ScreenInfo.getInstance().getScreenHeight() - ScreenInfo.getInstance().getStatusBarHeight();
    }

    /**
     * Returns the larger of the display's app-area height and the visible height.
     */
    public static int getFullHeight() {
        final Point point = getScreenSize();
        getRealScreenSize();
        return (point.y > getVisibleHeight()) ? point.y : getVisibleHeight();
    }

    /**
     * Attaching the listener makes the wrapper report drags to this controller again.
     */
    public void enableInterception() {
        interceptEnabled = true;
        scrollWrapper.setScrollInterceptionListener(scrollListener);
    }

    /**
     * With no listener, the wrapper sends no drag, release or settle callbacks to this controller
     * until enableInterception is called.
     */
    public void disableInterception() {
        interceptEnabled = false;
        scrollWrapper.setScrollInterceptionListener(null);
    }
}
