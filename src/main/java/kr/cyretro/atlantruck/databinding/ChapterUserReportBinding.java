/*
 * Binds the chapter_user_report layout, whose only required child is the send button, to a typed
 * field. Both inflate overloads end in bind, which checks for that one button and throws with its
 * resource name if it is absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root LinearLayout and its send button, both set once by bind.
 */
public final class ChapterUserReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendUserReport;

  private ChapterUserReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendUserReport) {
    this.rootView = rootView;
    this.btnSendUserReport = btnSendUserReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own view; when attachToParent is
    // true, root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.chapter_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterUserReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send_user_report;
      Button btnSendUserReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendUserReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChapterUserReportBinding((LinearLayout) rootView, btnSendUserReport);
    }
    // Reached only when btn_send_user_report was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
