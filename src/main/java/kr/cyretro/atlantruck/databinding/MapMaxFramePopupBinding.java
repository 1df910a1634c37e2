/*
 * Binds the map_max_frame_popup layout, whose root must be a LinearLayout, to three TextView
 * fields. inflate builds the view tree and passes it to bind. bind checks the ids char10_confirm,
 * char10_infomation_txt and char10_title in that order and throws on the first one it cannot find.
 * Once all three are found, the private constructor stores them.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

public final class MapMaxFramePopupBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Field names drop the char10_ prefix of their ids: confirm, infomationTxt and title come from
   * char10_confirm, char10_infomation_txt and char10_title.
   */
  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final TextView infomationTxt;

  @androidx.annotation.NonNull
  public final TextView title;

  private MapMaxFramePopupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView confirm, @androidx.annotation.NonNull TextView infomationTxt,
      @androidx.annotation.NonNull TextView title) {
    this.root = rootView;
    this.confirm = confirm;
    this.infomationTxt = infomationTxt;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MapMaxFramePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MapMaxFramePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; attaching happens below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_max_frame_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MapMaxFramePopupBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.char10_confirm;
      TextView confirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.char10_infomation_txt;
      TextView infomationTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infomationTxt == null) {
        break missingId;
      }

      id = R.id.char10_title;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MapMaxFramePopupBinding((LinearLayout) rootView, confirm, infomationTxt, title);
    }
    // Only the first missing id is named; if char10_title alone is absent, the two earlier lookups
    // succeed and the message ends in id/char10_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
