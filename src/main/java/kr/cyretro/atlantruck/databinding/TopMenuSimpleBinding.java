/*
 * Looks up fifteen child views of the top_menu_simple layout once, plus the root, and exposes them
 * as final fields. It uses view binding, so there is no view model, observer or rebind. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind looks up each id in a fixed order and throws on the first missing one. Several field
 * names differ from their ids, so the lookup in bind is where a field is tied to the layout.
 * Renaming an id there changes which view a field holds.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopMenuSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.back.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Looked up by R.id.cancel.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final RelativeLayout contactLayout;

  /**
   * Looked up by R.id.count.
   */
  @NonNull
  public final TextView textCount;

  @NonNull
  public final LinearLayout depositLayout;

  /**
   * Looked up by R.id.info.
   */
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Looked up by R.id.orderTag.
   */
  @NonNull
  public final TextView tvOrderTag;

  /**
   * Looked up by R.id.subTitle.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Looked up by R.id.title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up by R.id.title2.
   */
  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvDeposit;

  /**
   * Typed as plain View, so any widget with id bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Private, so every instance comes from bind after all fifteen lookups succeeded. The argument
   * order must match the call at the end of bind.
   */
  private TopMenuSimpleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCancel, @NonNull RelativeLayout contactLayout,
      @NonNull TextView textCount, @NonNull LinearLayout depositLayout,
      @NonNull ImageButton btnInfo, @NonNull ImageView ivDeposit, @NonNull ImageView ivInfo,
      @NonNull TextView tvOrderTag, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull LinearLayout titleLayout, @NonNull TextView tvDeposit, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.contactLayout = contactLayout;
    this.textCount = textCount;
    this.depositLayout = depositLayout;
    this.btnInfo = btnInfo;
    this.ivDeposit = ivDeposit;
    this.ivInfo = ivInfo;
    this.tvOrderTag = tvOrderTag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.titleLayout = titleLayout;
    this.tvDeposit = tvDeposit;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMenuSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMenuSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.top_menu_simple, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMenuSimpleBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The lookups run in a fixed order. If two views are missing, the exception names the earlier
    // one, for example R.id.back before R.id.cancel.
    missingId: {
      id = R.id.back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.ivDeposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.orderTag;
      TextView tvOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // A plain View lookup needs no cast, so only a missing id can fail this step.
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // after every child was found.
      return new TopMenuSimpleBinding((RelativeLayout) rootView, btnBack, btnCancel, contactLayout,
          textCount, depositLayout, btnInfo, ivDeposit, ivInfo, tvOrderTag, tvSubTitle, tvTitle,
          tvTitle2, titleLayout, tvDeposit, bottomLine);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
