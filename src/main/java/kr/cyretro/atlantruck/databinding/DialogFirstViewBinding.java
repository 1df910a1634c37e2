/*
 * Binds the views of the dialog_first_view layout to typed fields so callers can reach them
 * without their own findViewById calls. Callers get an instance through either inflate overload,
 * which inflates the layout and hands its root to bind, or through bind on a view tree they
 * already have. bind looks up each child id, fails on the first required view it cannot find, and
 * passes all results to the private constructor, which only stores them. Fields marked Nullable
 * hold views that bind looks up without checking, so they are null whenever the inflated tree
 * lacks that id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the views of
 * one inflated tree.
 */
public final class DialogFirstViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting its argument to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * May be null because bind never requires cl_time2, so code using it must check first; the same
   * holds for popLine2, tvTimeContent5 to tvTimeContent8, tvTimeTitle2 and vSub.
   */
  @Nullable
  public final ConstraintLayout clTime2;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ConstraintLayout ivMainFrame;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View popLine1;

  @Nullable
  public final View popLine2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout todayNotShowLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDistanceContent1;

  @NonNull
  public final TextView tvDistanceContent2;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvTimeContent1;

  @NonNull
  public final TextView tvTimeContent2;

  @NonNull
  public final TextView tvTimeContent3;

  @NonNull
  public final TextView tvTimeContent4;

  @Nullable
  public final TextView tvTimeContent5;

  @Nullable
  public final TextView tvTimeContent6;

  @Nullable
  public final TextView tvTimeContent7;

  @Nullable
  public final TextView tvTimeContent8;

  @NonNull
  public final TextView tvTimeTitle;

  @Nullable
  public final TextView tvTimeTitle2;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final View vSub;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without checks
   * and leaves the null rules to bind.
   */
  private DialogFirstViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clTime,
      @Nullable ConstraintLayout clTime2, @NonNull ImageView ivCheck, @NonNull ImageView ivMain,
      @NonNull ConstraintLayout ivMainFrame, @NonNull ImageView ivTitle, @NonNull View popLine1,
      @Nullable View popLine2, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout todayNotShowLayout,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvClose,
      @NonNull TextView tvDistanceContent1, @NonNull TextView tvDistanceContent2,
      @NonNull TextView tvDistanceTitle, @NonNull TextView tvTimeContent1,
      @NonNull TextView tvTimeContent2, @NonNull TextView tvTimeContent3,
      @NonNull TextView tvTimeContent4, @Nullable TextView tvTimeContent5,
      @Nullable TextView tvTimeContent6, @Nullable TextView tvTimeContent7,
      @Nullable TextView tvTimeContent8, @NonNull TextView tvTimeTitle,
      @Nullable TextView tvTimeTitle2, @NonNull TextView tvTitle, @Nullable View vSub) {
    this.rootView = rootView;
    this.clDistance = clDistance;
    this.clTime = clTime;
    this.clTime2 = clTime2;
    this.ivCheck = ivCheck;
    this.ivMain = ivMain;
    this.ivMainFrame = ivMainFrame;
    this.ivTitle = ivTitle;
    this.popLine1 = popLine1;
    this.popLine2 = popLine2;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.todayNotShowLayout = todayNotShowLayout;
    this.topLayout = topLayout;
    this.tvClose = tvClose;
    this.tvDistanceContent1 = tvDistanceContent1;
    this.tvDistanceContent2 = tvDistanceContent2;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvTimeContent1 = tvTimeContent1;
    this.tvTimeContent2 = tvTimeContent2;
    this.tvTimeContent3 = tvTimeContent3;
    this.tvTimeContent4 = tvTimeContent4;
    this.tvTimeContent5 = tvTimeContent5;
    this.tvTimeContent6 = tvTimeContent6;
    this.tvTimeContent7 = tvTimeContent7;
    this.tvTimeContent8 = tvTimeContent8;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTitle2 = tvTimeTitle2;
    this.tvTitle = tvTitle;
    this.vSub = vSub;
  }

  /**
   * Returns the view bind received, the top of the tree that the other fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * tree is attached nowhere.
   */
  @NonNull
  public static DialogFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies LayoutParams for the
    // root; attaching is done by addView instead, which keeps the binding's root the inflated view
    // rather than the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.dialog_first_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView, not rootView itself, for each id, and requires the root to
   * be a ConstraintLayout.
   */
  @NonNull
  public static DialogFirstViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each required lookup stores its id before searching, so a break leaves id naming the exact
    // view that was missing; if cl_distance and cl_time are found but iv_check is not, id holds
    // R.id.iv_check when control reaches the throw.
    missingId: {
      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      // Optional lookup with no id assignment and no null check, so a null result flows straight
      // into the binding; the later optional lookups follow the same pattern.
      ConstraintLayout clTime2 = ViewBindings.findChildViewById(rootView, R.id.cl_time2);

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_main_frame;
      ConstraintLayout ivMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMainFrame == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pop_line1;
      View popLine1 = ViewBindings.findChildViewById(rootView, id);
      if (popLine1 == null) {
        break missingId;
      }

      View popLine2 = ViewBindings.findChildViewById(rootView, R.id.pop_line2);

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_not_show;
      ConstraintLayout todayNotShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayNotShowLayout == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_distance_content1;
      TextView tvDistanceContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceContent1 == null) {
        break missingId;
      }

      id = R.id.tv_distance_content2;
      TextView tvDistanceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceContent2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_content1;
      TextView tvTimeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent1 == null) {
        break missingId;
      }

      id = R.id.tv_time_content2;
      TextView tvTimeContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent2 == null) {
        break missingId;
      }

      id = R.id.tv_time_content3;
      TextView tvTimeContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent3 == null) {
        break missingId;
      }

      id = R.id.tv_time_content4;
      TextView tvTimeContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent4 == null) {
        break missingId;
      }

      TextView tvTimeContent5 = ViewBindings.findChildViewById(rootView, R.id.tv_time_content5);

      TextView tvTimeContent6 = ViewBindings.findChildViewById(rootView, R.id.tv_time_content6);

      TextView tvTimeContent7 = ViewBindings.findChildViewById(rootView, R.id.tv_time_content7);

      TextView tvTimeContent8 = ViewBindings.findChildViewById(rootView, R.id.tv_time_content8);

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      TextView tvTimeTitle2 = ViewBindings.findChildViewById(rootView, R.id.tv_time_title2);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      View vSub = ViewBindings.findChildViewById(rootView, R.id.v_sub);

      // Reached only after every required view was found, so all NonNull fields are set; this cast
      // is what requires the root to be a ConstraintLayout.
      return new DialogFirstViewBinding((ConstraintLayout) rootView, clDistance, clTime, clTime2,
          ivCheck, ivMain, ivMainFrame, ivTitle, popLine1, popLine2, rootLayout, titleLayout,
          todayNotShowLayout, topLayout, tvClose, tvDistanceContent1, tvDistanceContent2,
          tvDistanceTitle, tvTimeContent1, tvTimeContent2, tvTimeContent3, tvTimeContent4,
          tvTimeContent5, tvTimeContent6, tvTimeContent7, tvTimeContent8, tvTimeTitle, tvTimeTitle2,
          tvTitle, vSub);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, so the error
    // names the view rather than a number; it throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception, not a null return, so callers of bind or inflate never receive
    // a binding with a required field missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
