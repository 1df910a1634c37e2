// Stand-in for the app's altered copy of Android-ObservableScrollView's ObservableListView (not served by any registry; the served 1.6.0 lacks the clip-out path the highway panel sets): a ListView that reports its scroll to its callbacks and leaves out the area of its clip-out path when it draws its rows.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ObservableListView extends ListView implements Scrollable {
    private ObservableScrollViewCallbacks callbacks;
    private ViewGroup touchInterceptionViewGroup;
    private Path clipOutPath;
    private int prevScrollY;
    private int downScrollY;
    private boolean dragging;
    private boolean firstScroll = true;

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Null draws every row whole. */
    public void setClipOutPath(Path path) {
        clipOutPath = path;
        invalidate();
    }

    public Path getClipOutPath() {
        return clipOutPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipOutPath == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipOutPath(clipOutPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int y = getCurrentScrollY();
        if (callbacks != null && y != prevScrollY) {
            callbacks.onScrollChanged(y, firstScroll, dragging);
            firstScroll = false;
        }
        prevScrollY = y;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            downScrollY = getCurrentScrollY();
            if (callbacks != null) callbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (callbacks != null) {
                int y = getCurrentScrollY();
                callbacks.onUpOrCancelMotionEvent(y < downScrollY ? ScrollState.DOWN : y > downScrollY ? ScrollState.UP : ScrollState.STOP);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        // In this stub the group is only stored; the library's ObservableListView hands move
        // events on to it so that the group can take over a drag.
        touchInterceptionViewGroup = viewGroup;
    }

    @Override
    public void scrollVerticallyTo(int y) {
        View first = getChildAt(0);
        if (first == null || first.getHeight() == 0) return;
        // The library selects row y / height and drops the remainder, but this stub also offsets
        // that row by the remainder: y 250 with 100-pixel rows shows row 2 scrolled up by 50.
        setSelectionFromTop(y / first.getHeight(), -(y % first.getHeight()));
    }

    /** Rows are taken to be as tall as the first one shown. */
    @Override
    public int getCurrentScrollY() {
        View first = getChildAt(0);
        if (first == null) return 0;
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }
}
