/*
 * Holds typed references to sixteen views inside the popup_stopover layout, whose root is a
 * LinearLayout, so callers use fields instead of repeated view lookups. The two inflate methods
 * build the view tree from that layout and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks the views up one by one in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. A returned binding therefore has every field
 * set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupStopoverBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; unlike the sixteen public fields, it is not looked
   * up but is the view passed to bind.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout addGoalAlreadyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout addGoalLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout addGoalLayoutBottomMargin;

  /**
   * Typed as a CheckBox, so callers can read or set its checked state through this field directly.
   */
  @androidx.annotation.NonNull
  public final CheckBox cbDeleteAllVia;

  @androidx.annotation.NonNull
  public final RelativeLayout countLayout;

  @androidx.annotation.NonNull
  public final LinearLayout deleteAllViaLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout deleteAllViaLayoutDivideLine;

  @androidx.annotation.NonNull
  public final RelativeLayout goGoalLayout;

  /**
   * Typed as a TextView; if the view with this ID is of another type, bind fails with a
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final TextView ivAddGoalMaxNotice;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final ImageView ivCount;

  @androidx.annotation.NonNull
  public final RelativeLayout popupStopoverLayout;

  @androidx.annotation.NonNull
  public final TextView tvAddGoal;

  @androidx.annotation.NonNull
  public final TextView tvCount;

  @androidx.annotation.NonNull
  public final TextView tvGoGoal;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeed; the arguments
   * follow the same order as the lookups.
   */
  private PopupStopoverBinding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout addGoalAlreadyLayout,
      @androidx.annotation.NonNull LinearLayout addGoalLayout,
      @androidx.annotation.NonNull RelativeLayout addGoalLayoutBottomMargin,
      @androidx.annotation.NonNull CheckBox cbDeleteAllVia,
      @androidx.annotation.NonNull RelativeLayout countLayout,
      @androidx.annotation.NonNull LinearLayout deleteAllViaLayout,
      @androidx.annotation.NonNull RelativeLayout deleteAllViaLayoutDivideLine,
      @androidx.annotation.NonNull RelativeLayout goGoalLayout,
      @androidx.annotation.NonNull TextView ivAddGoalMaxNotice,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull ImageView ivCount,
      @androidx.annotation.NonNull RelativeLayout popupStopoverLayout,
      @androidx.annotation.NonNull TextView tvAddGoal, @androidx.annotation.NonNull TextView tvCount,
      @androidx.annotation.NonNull TextView tvGoGoal, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addGoalAlreadyLayout = addGoalAlreadyLayout;
    this.addGoalLayout = addGoalLayout;
    this.addGoalLayoutBottomMargin = addGoalLayoutBottomMargin;
    this.cbDeleteAllVia = cbDeleteAllVia;
    this.countLayout = countLayout;
    this.deleteAllViaLayout = deleteAllViaLayout;
    this.deleteAllViaLayoutDivideLine = deleteAllViaLayoutDivideLine;
    this.goGoalLayout = goGoalLayout;
    this.ivAddGoalMaxNotice = ivAddGoalMaxNotice;
    this.ivClose = ivClose;
    this.ivCount = ivCount;
    this.popupStopoverLayout = popupStopoverLayout;
    this.tvAddGoal = tvAddGoal;
    this.tvCount = tvCount;
    this.tvGoGoal = tvGoGoal;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PopupStopoverBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupStopoverBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, but the root is attached
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_stopover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupStopoverBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out of this labeled block leaves id
    // set to the first view not found.
    missingId: {
      // Lookups run in field order, so if several views are missing, only the earliest in this
      // order is reported; for example, add_goal_already_layout is reported ahead of tv_title.
      id = R.id.add_goal_already_layout;
      LinearLayout addGoalAlreadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGoalAlreadyLayout == null) {
        break missingId;
      }

      id = R.id.add_goal_layout;
      LinearLayout addGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGoalLayout == null) {
        break missingId;
      }

      id = R.id.add_goal_layout_bottom_margin;
      RelativeLayout addGoalLayoutBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (addGoalLayoutBottomMargin == null) {
        break missingId;
      }

      id = R.id.cb_delete_all_via;
      // findChildViewById returns whatever type the variable declares, so a view of another type
      // with this ID fails here with ClassCastException instead of later in use.
      CheckBox cbDeleteAllVia = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAllVia == null) {
        break missingId;
      }

      id = R.id.count_layout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.delete_all_via_layout;
      LinearLayout deleteAllViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllViaLayout == null) {
        break missingId;
      }

      id = R.id.delete_all_via_layout_divide_line;
      RelativeLayout deleteAllViaLayoutDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllViaLayoutDivideLine == null) {
        break missingId;
      }

      id = R.id.go_goal_layout;
      RelativeLayout goGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goGoalLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_goal_max_notice;
      TextView ivAddGoalMaxNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddGoalMaxNotice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.popup_stopover_layout;
      RelativeLayout popupStopoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupStopoverLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_goal;
      TextView tvAddGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoal == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go_goal;
      TextView tvGoGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoGoal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new PopupStopoverBinding2((LinearLayout) rootView, addGoalAlreadyLayout, addGoalLayout,
          addGoalLayoutBottomMargin, cbDeleteAllVia, countLayout, deleteAllViaLayout,
          deleteAllViaLayoutDivideLine, goGoalLayout, ivAddGoalMaxNotice, ivClose, ivCount,
          popupStopoverLayout, tvAddGoal, tvCount, tvGoGoal, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
