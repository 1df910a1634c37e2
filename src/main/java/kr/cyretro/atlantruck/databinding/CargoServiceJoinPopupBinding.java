/*
 * Wraps an inflated cargo_service_join_popup layout and keeps typed references to its two text
 * buttons and its icon, so callers use fields instead of repeated lookups. Both inflate overloads
 * end in bind, the only caller of the private constructor, and bind throws with the resource name
 * of the first view it cannot find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class CargoServiceJoinPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterwardButton;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final ImageView joinIcon;

  private CargoServiceJoinPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterwardButton, @NonNull TextView joinButton,
      @NonNull ImageView joinIcon) {
    this.rootView = rootView;
    this.afterwardButton = afterwardButton;
    this.joinButton = joinButton;
    this.joinIcon = joinIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoServiceJoinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoServiceJoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it; attaching happens below only on request, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.cargo_service_join_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoServiceJoinPopupBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing required one breaks out with its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.btn_afterward;
      TextView afterwardButton = ViewBindings.findChildViewById(rootView, id);
      if (afterwardButton == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView joinIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CargoServiceJoinPopupBinding((LinearLayout) rootView, afterwardButton, joinButton,
          joinIcon);
    }
    // getResourceName returns the package:type/entry form, so a missing join button gives a
    // message ending in id/btn_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
