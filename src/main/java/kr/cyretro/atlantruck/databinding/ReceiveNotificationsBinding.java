/*
 * Wraps the chapter_receive_notifications layout and exposes four of its views as fields whose
 * names differ from their IDs: gv_notifications becomes notificationsGrid, ib_prev becomes
 * previousButton, rl_title becomes rlTitle, and tv_title becomes tvTitle. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the four IDs in order, throws naming
 * the first one that is missing, and otherwise builds the instance around the root cast to
 * LinearLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiveNotificationsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final GridView notificationsGrid;

    @androidx.annotation.NonNull
    public final ImageButton previousButton;

    @androidx.annotation.NonNull
    public final RelativeLayout rlTitle;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private ReceiveNotificationsBinding(@androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull GridView notificationsGrid,
        @androidx.annotation.NonNull ImageButton previousButton,
        @androidx.annotation.NonNull RelativeLayout rlTitle,
        @androidx.annotation.NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.notificationsGrid = notificationsGrid;
      this.previousButton = previousButton;
      this.rlTitle = rlTitle;
      this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static ReceiveNotificationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReceiveNotificationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout parameters here, and attaching is done by hand, so the
      // returned root is the layout's own top view. A null parent with attachToParent true throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.chapter_receive_notifications, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReceiveNotificationsBinding bind(@androidx.annotation.NonNull View rootView) {
      // id holds the last looked-up view ID so a missing view can be reported by name.
      int id;
      missingId: {
        // Lookups run in the order gv_notifications, ib_prev, rl_title, tv_title. For example, if
        // ib_prev is missing, id holds R.id.ib_prev at the break and the error names it, while
        // rl_title and tv_title are never searched.
        id = R.id.gv_notifications;
        GridView notificationsGrid = ViewBindings.findChildViewById(rootView, id);
        if (notificationsGrid == null) {
          break missingId;
        }

        id = R.id.ib_prev;
        ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
        if (previousButton == null) {
          break missingId;
        }

        id = R.id.rl_title;
        RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
        if (rlTitle == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // The root is cast only after all four views are found, so a root that is not a
        // LinearLayout fails with ClassCastException rather than the missing-view error.
        return new ReceiveNotificationsBinding((LinearLayout) rootView, notificationsGrid, previousButton,
            rlTitle, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
