/*
 * Detaches listeners, drawables, animation and tag from a view and, for view groups, from every
 * descendant, then removes each group's children. clearActivityView finds the root by id and
 * clearView takes it directly; both release the root, then recurse through clearChildren.
 * Exceptions at those entry points are swallowed, and releaseView guards most single steps on
 * their own so one failing setter does not skip the rest.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewReleaser {
    public static void clearActivityView(Activity activity, int viewId) {
        try {
            // A missing id yields null and the call returns without doing anything.
            View view = activity.findViewById(viewId);
            if (view != null) {
                releaseView(view);
                if (view instanceof ViewGroup) {
                    clearChildren((ViewGroup) view);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void clearView(View view) {
        if (view == null) {
            return;
        }
        try {
            releaseView(view);
            if (view instanceof ViewGroup) {
                clearChildren((ViewGroup) view);
            }
        } catch (Exception ignored) {
        }
    }

    private static void clearChildren(ViewGroup parent) {
        // Each child is released and descended into while still attached. removeAllViews runs only
        // after the loop, so the cached count stays valid for the index walk.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            releaseView(child);
            if (child instanceof ViewGroup) {
                clearChildren((ViewGroup) child);
            }
        }
        try {
            parent.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    private static void releaseView(View view) {
        try {
            view.setOnClickListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setOnKeyListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setOnClickListener(null);
        } catch (Exception ignored) {
        }
        try {
            view.setTouchDelegate(null);
        } catch (Exception ignored) {
        }
        // The background lookup and the ImageView and WebView steps have no guard of their own. An
        // exception there ends this release and travels up to the catch in clearView or
        // clearActivityView, which stops the rest of the tree walk.
        Drawable background = view.getBackground();
        if (background != null) {
            try {
                background.setCallback(null);
            } catch (Exception ignored) {
            }
        }
        // An ImageView's drawable has its callback cleared before being unset. A WebView is
        // destroyed outright, so it must not be used after this.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            imageView.setImageDrawable(null);
        } else if (view instanceof WebView) {
            WebView webView = (WebView) view;
            webView.destroyDrawingCache();
            webView.destroy();
        }
        try {
            view.setBackgroundDrawable(null);
        } catch (Exception ignored) {
        }
        try {
            view.setAnimation(null);
        } catch (Exception ignored) {
        }
        try {
            view.setContentDescription(null);
        } catch (Exception ignored) {
        }
        try {
            view.setTag(null);
        } catch (Exception ignored) {
        }
    }
}
