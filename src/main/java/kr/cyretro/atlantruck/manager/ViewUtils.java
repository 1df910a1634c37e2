/*
 * Null-tolerant helpers for updating views: each returns without effect when the view, text,
 * drawable or resource id it works on is missing. setTextResource and setTextIfChanged compare the
 * new string with the current text and call setText only when they differ, so repeated identical
 * updates leave the view alone. getVisibleRect converts a view's global visible rectangle into
 * coordinates shifted up by the status bar height and, in orientation 3, left by the side inset.
 */
package kr.cyretro.atlantruck.manager;

import navigation.ScreenInfo;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;

public class ViewUtils {

    public static void setViewVisibility(View view, int visible) {
        if(view == null)
            return;
        view.setVisibility(visible);
    }

    public static void setTextResource(TextView view, int res) {
        // 0 is never a valid Android resource id, so it means no text.
        if(res == 0)
            return;
        String text = AtlanSmart.appContext.getResources().getString(res);
        setTextIfChanged(view, text);
    }

    public static void setTextIfChanged(TextView view, String text) {
        if(view == null)
            return;
        if(text == null)
            return;
        CharSequence prevText = view.getText();
        if(prevText.toString().equals(text))
            return;
        view.setText(text);
    }

    public static void setSpannableIfChanged(TextView view, Spannable text) {
        if(view == null)
            return;
        if(text == null)
            return;
        CharSequence prevText = view.getText();
        if(prevText.toString().equals(text))
            return;
        view.setText(text);
    }

    public static Rect getVisibleRect(View view) {
        Rect retVal = new Rect();
        try {
            if (view != null) {

                view.getGlobalVisibleRect(retVal);
                // Example: orientation 3, side inset 48 and status bar 63 shift a rect at (48, 63)
                // to (0, 0); other orientations get only the status bar shift. A null view or an
                // exception returns the rect as it stands, empty if nothing was filled.
                retVal.offset(ScreenInfo.getInstance().getOrientation() != 3 ? 0 : -ScreenInfo.getInstance().getSideInset(), -ScreenInfo.getInstance().getStatusBarHeight());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return retVal;
    }

    public static void setBackgroundAlpha(View view, int alpha) {
        if(view == null)
            return;
        Drawable background = view.getBackground();
        if(background == null)
            return;
        // Drawable alpha runs from 0, fully transparent, to 255, opaque.
        background.setAlpha(alpha);
    }
    public static void setImageAlpha(View view, int alpha) {
        if(view == null)
            return;
        // A view that is not an ImageView is left unchanged.
        if(view instanceof ImageView) {
            ImageView imageView = (ImageView)view;
            Drawable drawable = imageView.getDrawable();
            if(drawable == null)
                return;
            drawable.setAlpha(alpha);
        }
    }
}
