/*
 * Gives typed access to the child views of the listview_item_my_page_init_menu layout. inflate
 * creates that layout and hands its root to bind. bind finds each required child by id, uses the
 * root itself as rootContainer, and keeps everything in final fields. If a child is missing, it
 * fails at once with a NullPointerException that names the id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class MyPageInitMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivAlertDot;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private MyPageInitMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageView ivAlertDot, @NonNull ImageView ivEnter, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivAlertDot = ivAlertDot;
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.rootContainer = rootContainer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageInitMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent always false and then adds the root to the parent only when
   * asked. Either way the same root is passed to bind.
   */
  @NonNull
  public static MyPageInitMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_my_page_init_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order. The first one not found breaks out of the labelled
   * block with id still holding its resource id, and no binding is built.
   */
  @NonNull
  public static MyPageInitMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_alert_dot;
      ImageView ivAlertDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertDot == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootContainer and rootView refer to the same
      // RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyPageInitMenuItemBinding((RelativeLayout) rootView, bottomDivider, ivAlertDot,
          ivEnter, ivIcon, rootContainer, tvDesc, tvTitle);
    }
    // Only reached through a break. The resource id is turned into its full resource name so the
    // exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
