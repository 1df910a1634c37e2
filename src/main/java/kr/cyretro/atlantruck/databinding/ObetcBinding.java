/*
 * Holds typed references to the views of the obetc layout so callers reach them as fields instead
 * of looking each one up. The two inflate methods inflate R.layout.obetc, optionally add it to a
 * parent, and hand the root to bind. bind finds each required child by ID and builds the instance
 * through the private constructor. It stops at the first ID with no matching descendant and throws
 * a NullPointerException naming it, so an instance exists only when every listed view was found.
 * All fields are final and set once, so the references stay fixed for the life of the binding.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Implements ViewBinding so code written against that interface can take the root through getRoot
 * without knowing the concrete layout class.
 */
public final class ObetcBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object that is exposed publicly as
   * rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself to fill it, so this is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView obetcOverspeedWarningLimitspeed;

  @NonNull
  public final TextView obetcSectionDataTv;

  @NonNull
  public final RelativeLayout obetcSpeedmarkBackground;

  /**
   * Declared as the project's TextViewEx, so the layout must hold a view of that class or a
   * subclass under obetc_speedmark_dist; any other class fails with a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TextViewEx obetcSpeedmarkDist;

  @NonNull
  public final RelativeLayout obetcSpeedmarkDistlayout;

  @NonNull
  public final RelativeLayout obetcSpeedmarkRoot;

  @NonNull
  public final TextViewEx obetcSpeedmarkSpeed;

  /**
   * The same type rule holds for the project's StrokeTextView under obetc_speednum.
   */
  @NonNull
  public final StrokeTextView obetcSpeednum;

  @NonNull
  public final RelativeLayout obetcSuddenStopButtonLayout;

  @NonNull
  public final Button obetcSuddenStopCallBtn;

  @NonNull
  public final Button obetcSuddenStopCallMiniBtn;

  @NonNull
  public final Button obetcSuddenStopCloseBtn;

  @NonNull
  public final RelativeLayout obetcSuddenStopRoot;

  @NonNull
  public final RelativeLayout obetcSuddenStopRootBg;

  @NonNull
  public final TextView obetcSuddenStopTitle1;

  @NonNull
  public final TextView obetcSuddenStopTitle2;

  @NonNull
  public final TextView obetcTopWarningDistance;

  @NonNull
  public final TextView obetcTopWarningPrevText;

  @NonNull
  public final RelativeLayout obetcTopWarningRoot;

  @NonNull
  public final RelativeLayout obetcTopWarningRootBg;

  @NonNull
  public final RelativeLayout obetcTopWarningSpeedAution;

  @NonNull
  public final TextView obetcTopWarningSpeedmark;

  /**
   * A LinearLayout, unlike the RelativeLayout containers around it, so the element under
   * obetc_top_warning_speedmark_background in the layout must be of that type for bind to succeed.
   */
  @NonNull
  public final LinearLayout obetcTopWarningSpeedmarkBackground;

  /**
   * Bound from the plain ID textView; its lookup runs last in bind, so it is reported as missing
   * only when every other required view is present.
   */
  @NonNull
  public final TextView textView;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * found; each argument is stored unchanged.
   */
  private ObetcBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView obetcOverspeedWarningLimitspeed, @NonNull TextView obetcSectionDataTv,
      @NonNull RelativeLayout obetcSpeedmarkBackground, @NonNull TextViewEx obetcSpeedmarkDist,
      @NonNull RelativeLayout obetcSpeedmarkDistlayout, @NonNull RelativeLayout obetcSpeedmarkRoot,
      @NonNull TextViewEx obetcSpeedmarkSpeed, @NonNull StrokeTextView obetcSpeednum,
      @NonNull RelativeLayout obetcSuddenStopButtonLayout, @NonNull Button obetcSuddenStopCallBtn,
      @NonNull Button obetcSuddenStopCallMiniBtn, @NonNull Button obetcSuddenStopCloseBtn,
      @NonNull RelativeLayout obetcSuddenStopRoot, @NonNull RelativeLayout obetcSuddenStopRootBg,
      @NonNull TextView obetcSuddenStopTitle1, @NonNull TextView obetcSuddenStopTitle2,
      @NonNull TextView obetcTopWarningDistance, @NonNull TextView obetcTopWarningPrevText,
      @NonNull RelativeLayout obetcTopWarningRoot, @NonNull RelativeLayout obetcTopWarningRootBg,
      @NonNull RelativeLayout obetcTopWarningSpeedAution, @NonNull TextView obetcTopWarningSpeedmark,
      @NonNull LinearLayout obetcTopWarningSpeedmarkBackground, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.obetcOverspeedWarningLimitspeed = obetcOverspeedWarningLimitspeed;
    this.obetcSectionDataTv = obetcSectionDataTv;
    this.obetcSpeedmarkBackground = obetcSpeedmarkBackground;
    this.obetcSpeedmarkDist = obetcSpeedmarkDist;
    this.obetcSpeedmarkDistlayout = obetcSpeedmarkDistlayout;
    this.obetcSpeedmarkRoot = obetcSpeedmarkRoot;
    this.obetcSpeedmarkSpeed = obetcSpeedmarkSpeed;
    this.obetcSpeednum = obetcSpeednum;
    this.obetcSuddenStopButtonLayout = obetcSuddenStopButtonLayout;
    this.obetcSuddenStopCallBtn = obetcSuddenStopCallBtn;
    this.obetcSuddenStopCallMiniBtn = obetcSuddenStopCallMiniBtn;
    this.obetcSuddenStopCloseBtn = obetcSuddenStopCloseBtn;
    this.obetcSuddenStopRoot = obetcSuddenStopRoot;
    this.obetcSuddenStopRootBg = obetcSuddenStopRootBg;
    this.obetcSuddenStopTitle1 = obetcSuddenStopTitle1;
    this.obetcSuddenStopTitle2 = obetcSuddenStopTitle2;
    this.obetcTopWarningDistance = obetcTopWarningDistance;
    this.obetcTopWarningPrevText = obetcTopWarningPrevText;
    this.obetcTopWarningRoot = obetcTopWarningRoot;
    this.obetcTopWarningRootBg = obetcTopWarningRootBg;
    this.obetcTopWarningSpeedAution = obetcTopWarningSpeedAution;
    this.obetcTopWarningSpeedmark = obetcTopWarningSpeedmark;
    this.obetcTopWarningSpeedmarkBackground = obetcTopWarningSpeedmarkBackground;
    this.textView = textView;
  }

  /**
   * Returns the RelativeLayout given to bind rather than doing a lookup; the cast in bind
   * guarantees this type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ObetcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObetcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false here so LayoutInflater uses parent only to build the root's layout params and
    // returns the root itself rather than parent; the root is attached by the explicit addView
    // below instead.
    View root = inflater.inflate(R.layout.obetc, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the descendants of
   * rootView; rootView must be a RelativeLayout, or the cast on the next line throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static ObetcBinding bind(@NonNull View rootView) {
    RelativeLayout rootContainer = (RelativeLayout) rootView;
    // A missing child view leaves the block with its ID kept for the error below.
    int id;
    // Every looked-up view is a local inside this block, so control reaches the constructor call
    // only after all lookups succeed; id is declared outside the block so the failing value
    // survives the break.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if obetc_speednum and textView
      // were both absent, the exception names obetc_speednum and textView is never searched.
      id = R.id.obetc_overspeed_warning_limitspeed;
      TextView obetcOverspeedWarningLimitspeed = ViewBindings.findChildViewById(rootView, id);
      if (obetcOverspeedWarningLimitspeed == null) {
        break missingId;
      }

      id = R.id.obetc_section_data_tv;
      TextView obetcSectionDataTv = ViewBindings.findChildViewById(rootView, id);
      if (obetcSectionDataTv == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_background;
      RelativeLayout obetcSpeedmarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeedmarkBackground == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_dist;
      TextViewEx obetcSpeedmarkDist = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeedmarkDist == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_distlayout;
      RelativeLayout obetcSpeedmarkDistlayout = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeedmarkDistlayout == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_root;
      RelativeLayout obetcSpeedmarkRoot = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeedmarkRoot == null) {
        break missingId;
      }

      id = R.id.obetc_speedmark_speed;
      TextViewEx obetcSpeedmarkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeedmarkSpeed == null) {
        break missingId;
      }

      id = R.id.obetc_speednum;
      StrokeTextView obetcSpeednum = ViewBindings.findChildViewById(rootView, id);
      if (obetcSpeednum == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_button_layout;
      RelativeLayout obetcSuddenStopButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopButtonLayout == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_call_btn;
      Button obetcSuddenStopCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopCallBtn == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_call_mini_btn;
      Button obetcSuddenStopCallMiniBtn = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopCallMiniBtn == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_close_btn;
      Button obetcSuddenStopCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopCloseBtn == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_root;
      RelativeLayout obetcSuddenStopRoot = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopRoot == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_root_bg;
      RelativeLayout obetcSuddenStopRootBg = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopRootBg == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_title1;
      TextView obetcSuddenStopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopTitle1 == null) {
        break missingId;
      }

      id = R.id.obetc_sudden_stop_title2;
      TextView obetcSuddenStopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (obetcSuddenStopTitle2 == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_distance;
      TextView obetcTopWarningDistance = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningDistance == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_prev_text;
      TextView obetcTopWarningPrevText = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningPrevText == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_root;
      RelativeLayout obetcTopWarningRoot = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningRoot == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_root_bg;
      RelativeLayout obetcTopWarningRootBg = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningRootBg == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speed_aution;
      RelativeLayout obetcTopWarningSpeedAution = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningSpeedAution == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speedmark;
      TextView obetcTopWarningSpeedmark = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningSpeedmark == null) {
        break missingId;
      }

      id = R.id.obetc_top_warning_speedmark_background;
      LinearLayout obetcTopWarningSpeedmarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (obetcTopWarningSpeedmarkBackground == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The rootView and rootContainer arguments are the same object, the view passed to bind.
      return new ObetcBinding((RelativeLayout) rootView, rootContainer, obetcOverspeedWarningLimitspeed,
          obetcSectionDataTv, obetcSpeedmarkBackground, obetcSpeedmarkDist, obetcSpeedmarkDistlayout,
          obetcSpeedmarkRoot, obetcSpeedmarkSpeed, obetcSpeednum, obetcSuddenStopButtonLayout,
          obetcSuddenStopCallBtn, obetcSuddenStopCallMiniBtn, obetcSuddenStopCloseBtn, obetcSuddenStopRoot,
          obetcSuddenStopRootBg, obetcSuddenStopTitle1, obetcSuddenStopTitle2, obetcTopWarningDistance,
          obetcTopWarningPrevText, obetcTopWarningRoot, obetcTopWarningRootBg, obetcTopWarningSpeedAution,
          obetcTopWarningSpeedmark, obetcTopWarningSpeedmarkBackground, textView);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // form, so a missing obetc_speednum reads as <package>:id/obetc_speednum.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing ID; nothing is bound and no partial instance is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
