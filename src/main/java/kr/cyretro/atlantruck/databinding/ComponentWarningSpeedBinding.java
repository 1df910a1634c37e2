/*
 * Wraps the speed-warning view tree in an object that holds direct, typed references to its views,
 * so callers skip repeated id lookups. Either inflate overload builds the tree from
 * R.layout.component_warning_speed and hands it to bind. bind looks up each required child by id,
 * casts the root to RelativeLayout and passes everything to the private constructor; it can also
 * wrap a tree inflated elsewhere. A lookup that finds nothing ends binding with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentWarningSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout for both, so no child lookup
   * fills this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootBg;

  /**
   * Bound from the id top_warning_speed_aution, whose spelling differs from the field name; rootBg
   * likewise comes from top_warning_root_bg.
   */
  @NonNull
  public final RelativeLayout speedAuction;

  @NonNull
  public final TextView speedMark;

  @NonNull
  public final LinearLayout speedMarkBackground;

  @NonNull
  public final TextView overspeedWarningLimitSpeed;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topWarningDistance;

  @NonNull
  public final TextView topWarningPrevText;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and several are
   * TextViews, so swapping two in the call from bind would compile yet bind fields to the wrong
   * views.
   */
  private ComponentWarningSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rootBg,
      @NonNull RelativeLayout speedAuction,
      @NonNull TextView speedMark, @NonNull LinearLayout speedMarkBackground,
      @NonNull TextView overspeedWarningLimitSpeed, @NonNull TextView textView,
      @NonNull TextView topWarningDistance, @NonNull TextView topWarningPrevText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rootBg = rootBg;
    this.speedAuction = speedAuction;
    this.speedMark = speedMark;
    this.speedMarkBackground = speedMarkBackground;
    this.overspeedWarningLimitSpeed = overspeedWarningLimitSpeed;
    this.textView = textView;
    this.topWarningDistance = topWarningDistance;
    this.topWarningPrevText = topWarningPrevText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWarningSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWarningSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than the parent,
    // then attaches it by hand when asked. attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.component_warning_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWarningSpeedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break the variable holds exactly the id that
      // was not found.
      id = R.id.overspeed_warning_limitspeed;
      TextView overspeedWarningLimitspeed = ViewBindings.findChildViewById(rootView, id);
      if (overspeedWarningLimitspeed == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_warning_distance;
      TextView topWarningDistance = ViewBindings.findChildViewById(rootView, id);
      if (topWarningDistance == null) {
        break missingId;
      }

      id = R.id.top_warning_prev_text;
      TextView topWarningPrevText = ViewBindings.findChildViewById(rootView, id);
      if (topWarningPrevText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and only after the four
      // lookups above have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.top_warning_root_bg;
      RelativeLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.top_warning_speed_aution;
      RelativeLayout speedAuction = ViewBindings.findChildViewById(rootView, id);
      if (speedAuction == null) {
        break missingId;
      }

      id = R.id.top_warning_speedmark;
      TextView speedMark = ViewBindings.findChildViewById(rootView, id);
      if (speedMark == null) {
        break missingId;
      }

      id = R.id.top_warning_speedmark_background;
      LinearLayout speedMarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (speedMarkBackground == null) {
        break missingId;
      }

      return new ComponentWarningSpeedBinding((RelativeLayout) rootView, rootLayout, rootBg,
          speedAuction, speedMark, speedMarkBackground, overspeedWarningLimitspeed, textView,
          topWarningDistance, topWarningPrevText);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
