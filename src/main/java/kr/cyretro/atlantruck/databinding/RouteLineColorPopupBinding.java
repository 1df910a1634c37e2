/*
 * Wraps a popup layout whose top-level view is a LinearLayout holding two TextViews, eight
 * RadioButtons and two RadioGroups, and gives each of them a typed final field. Callers either
 * inflate the layout with one of the inflate methods or pass an inflated tree to bind. Both paths
 * end in bind, which resolves every field by ID and throws before construction if any view is
 * absent. The object only holds references, so it always reflects the views' current state.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class RouteLineColorPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioButton dayBlue;

  @NonNull
  public final RadioButton dayGreen;

  @NonNull
  public final RadioButton dayPurple;

  @NonNull
  public final RadioButton dayRed;

  @NonNull
  public final RadioButton nightBlue;

  @NonNull
  public final RadioButton nightGreen;

  @NonNull
  public final RadioButton nightPurple;

  @NonNull
  public final RadioButton nightRed;

  @NonNull
  public final RadioGroup rgDay;

  @NonNull
  public final RadioGroup rgNight;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private RouteLineColorPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull RadioButton dayBlue, @NonNull RadioButton dayGreen,
      @NonNull RadioButton dayPurple, @NonNull RadioButton dayRed, @NonNull RadioButton nightBlue,
      @NonNull RadioButton nightGreen, @NonNull RadioButton nightPurple,
      @NonNull RadioButton nightRed, @NonNull RadioGroup rgDay, @NonNull RadioGroup rgNight) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dayBlue = dayBlue;
    this.dayGreen = dayGreen;
    this.dayPurple = dayPurple;
    this.dayRed = dayRed;
    this.nightBlue = nightBlue;
    this.nightGreen = nightGreen;
    this.nightPurple = nightPurple;
    this.nightRed = nightRed;
    this.rgDay = rgDay;
    this.rgNight = rgNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteLineColorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteLineColorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the adding
    // happens below. When attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.routelinecolor_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteLineColorPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // The return inside the block keeps a full success from reaching the throw.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dayBlue;
      RadioButton dayBlue = ViewBindings.findChildViewById(rootView, id);
      if (dayBlue == null) {
        break missingId;
      }

      id = R.id.dayGreen;
      RadioButton dayGreen = ViewBindings.findChildViewById(rootView, id);
      if (dayGreen == null) {
        break missingId;
      }

      id = R.id.dayPurple;
      RadioButton dayPurple = ViewBindings.findChildViewById(rootView, id);
      if (dayPurple == null) {
        break missingId;
      }

      id = R.id.dayRed;
      RadioButton dayRed = ViewBindings.findChildViewById(rootView, id);
      if (dayRed == null) {
        break missingId;
      }

      id = R.id.nightBlue;
      RadioButton nightBlue = ViewBindings.findChildViewById(rootView, id);
      if (nightBlue == null) {
        break missingId;
      }

      id = R.id.nightGreen;
      RadioButton nightGreen = ViewBindings.findChildViewById(rootView, id);
      if (nightGreen == null) {
        break missingId;
      }

      id = R.id.nightPurple;
      RadioButton nightPurple = ViewBindings.findChildViewById(rootView, id);
      if (nightPurple == null) {
        break missingId;
      }

      id = R.id.nightRed;
      RadioButton nightRed = ViewBindings.findChildViewById(rootView, id);
      if (nightRed == null) {
        break missingId;
      }

      id = R.id.rgDay;
      RadioGroup rgDay = ViewBindings.findChildViewById(rootView, id);
      if (rgDay == null) {
        break missingId;
      }

      id = R.id.rgNight;
      RadioGroup rgNight = ViewBindings.findChildViewById(rootView, id);
      if (rgNight == null) {
        break missingId;
      }

      // The cast assumes the top-level view is a LinearLayout. Any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new RouteLineColorPopupBinding((LinearLayout) rootView, cancel, confirm, dayBlue,
          dayGreen, dayPurple, dayRed, nightBlue, nightGreen, nightPurple, nightRed, rgDay, rgNight);
    }
    // getResourceName yields a package:type/entry string. If dayBlue were absent, the message
    // would end in kr.cyretro.atlantruck:id/dayBlue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
