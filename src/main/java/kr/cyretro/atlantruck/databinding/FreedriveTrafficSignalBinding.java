/*
 * Holds direct references to the views of the free-drive traffic-signal layout so callers need no
 * lookups of their own. The two inflate methods create the view tree from the layout resource, and
 * bind looks up each required child by ID. bind returns a binding only when all fifteen lookups
 * succeed; otherwise it throws and names the first missing ID. The fields are final and set once
 * in the private constructor, so a binding always reflects the tree it was built from.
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
import kr.cyretro.atlantruck.basecontrol.StrokeTextView;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreedriveTrafficSignalBinding implements ViewBinding {
  /**
   * Top view of the bound tree, handed out by getRoot; bind casts it to RelativeLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overspeedWarningLimitspeed;

  @NonNull
  public final RelativeLayout speedmarkBackground;

  @NonNull
  public final TextViewEx speedmarkDist;

  @NonNull
  public final RelativeLayout speedmarkDistlayout;

  @NonNull
  public final RelativeLayout speedmarkRoot;

  @NonNull
  public final TextViewEx speedmarkSpeed;

  @NonNull
  public final StrokeTextView speednum;

  @NonNull
  public final TextView topWarningDistance;

  @NonNull
  public final TextView topWarningPrevText;

  @NonNull
  public final RelativeLayout topWarningRoot;

  @NonNull
  public final RelativeLayout topWarningRootBg;

  @NonNull
  public final RelativeLayout topWarningSpeedAution;

  @NonNull
  public final TextView topWarningSpeedmark;

  @NonNull
  public final LinearLayout topWarningSpeedmarkBackground;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FreedriveTrafficSignalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overspeedWarningLimitspeed, @NonNull RelativeLayout speedmarkBackground,
      @NonNull TextViewEx speedmarkDist, @NonNull RelativeLayout speedmarkDistlayout,
      @NonNull RelativeLayout speedmarkRoot, @NonNull TextViewEx speedmarkSpeed,
      @NonNull StrokeTextView speednum, @NonNull TextView topWarningDistance,
      @NonNull TextView topWarningPrevText, @NonNull RelativeLayout topWarningRoot,
      @NonNull RelativeLayout topWarningRootBg, @NonNull RelativeLayout topWarningSpeedAution,
      @NonNull TextView topWarningSpeedmark,
      @NonNull LinearLayout topWarningSpeedmarkBackground, @NonNull TextView textView) {
    this.rootView = rootView;
    this.overspeedWarningLimitspeed = overspeedWarningLimitspeed;
    this.speedmarkBackground = speedmarkBackground;
    this.speedmarkDist = speedmarkDist;
    this.speedmarkDistlayout = speedmarkDistlayout;
    this.speedmarkRoot = speedmarkRoot;
    this.speedmarkSpeed = speedmarkSpeed;
    this.speednum = speednum;
    this.topWarningDistance = topWarningDistance;
    this.topWarningPrevText = topWarningPrevText;
    this.topWarningRoot = topWarningRoot;
    this.topWarningRootBg = topWarningRootBg;
    this.topWarningSpeedAution = topWarningSpeedAution;
    this.topWarningSpeedmark = topWarningSpeedmark;
    this.topWarningSpeedmarkBackground = topWarningSpeedmarkBackground;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreedriveTrafficSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached and is inflated without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreedriveTrafficSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so that inflate
    // returns the layout's own root rather than the parent, and bind can cast that root to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.chapter_freedrive_trafficsignal, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same views the parent now holds.
    return bind(root);
  }

  @NonNull
  public static FreedriveTrafficSignalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the ID that failed,
    // which feeds the error message.
    int id;
    // Each lookup below exits this labeled block on null, skipping construction and falling
    // through to the throw; the order of lookups decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.obetc_overspeed_warning_limitspeed;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      TextView overspeedWarningLimitspeed = ViewBindings.findChildViewById(rootView, id);
      if (overspeedWarningLimitspeed == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_background;
      RelativeLayout speedmarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (speedmarkBackground == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_dist;
      TextViewEx speedmarkDist = ViewBindings.findChildViewById(rootView, id);
      if (speedmarkDist == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_distlayout;
      RelativeLayout speedmarkDistlayout = ViewBindings.findChildViewById(rootView, id);
      if (speedmarkDistlayout == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_root;
      RelativeLayout speedmarkRoot = ViewBindings.findChildViewById(rootView, id);
      if (speedmarkRoot == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_speed;
      TextViewEx speedmarkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (speedmarkSpeed == null) {
        break missingId;
      }

      id = R.id.obetc_speednum;
      StrokeTextView speednum = ViewBindings.findChildViewById(rootView, id);
      if (speednum == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_distance;
      TextView topWarningDistance = ViewBindings.findChildViewById(rootView, id);
      if (topWarningDistance == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_prev_text;
      TextView topWarningPrevText = ViewBindings.findChildViewById(rootView, id);
      if (topWarningPrevText == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_root;
      RelativeLayout topWarningRoot = ViewBindings.findChildViewById(rootView, id);
      if (topWarningRoot == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_root_bg;
      RelativeLayout topWarningRootBg = ViewBindings.findChildViewById(rootView, id);
      if (topWarningRootBg == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speed_aution;
      RelativeLayout topWarningSpeedAution = ViewBindings.findChildViewById(rootView, id);
      if (topWarningSpeedAution == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speedmark;
      TextView topWarningSpeedmark = ViewBindings.findChildViewById(rootView, id);
      if (topWarningSpeedmark == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speedmark_background;
      LinearLayout topWarningSpeedmarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (topWarningSpeedmarkBackground == null) {
        break missingId;
      }

      // Last required view; once it is found, all fifteen references are non-null.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new FreedriveTrafficSignalBinding((RelativeLayout) rootView,
          overspeedWarningLimitspeed, speedmarkBackground, speedmarkDist, speedmarkDistlayout,
          speedmarkRoot, speedmarkSpeed, speednum, topWarningDistance, topWarningPrevText,
          topWarningRoot, topWarningRootBg, topWarningSpeedAution, topWarningSpeedmark,
          topWarningSpeedmarkBackground, textView);
    }
    // Turns the numeric ID into its full resource name; for example, if obetc_speedmark_dist were
    // absent, id would still hold R.id.obetc_speedmark_dist and the message would end with that
    // name in package:id/obetc_speedmark_dist form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
