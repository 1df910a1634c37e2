/*
 * Wraps the chapter_document_info layout. inflate builds the view tree from
 * R.layout.chapter_document_info and passes its root to bind. bind looks up eleven required views
 * by id and stores them in public final fields, and getRoot returns the root as a LinearLayout.
 * Every lookup must succeed, and the first one that fails stops binding with a
 * NullPointerException naming that id. The constructor is private and only bind calls it, so once
 * a binding exists every field refers to a found view.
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

public final class ChapterDocumentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView ivVehicleRegState;

  @NonNull
  public final LinearLayout llDocumentRoot1;

  @NonNull
  public final RelativeLayout rlEditDocument1;

  @NonNull
  public final RelativeLayout rlVehicleRegState;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleRegBtn;

  @NonNull
  public final TextView tvVehicleRegGuide;

  @NonNull
  public final TextView tvVehicleRegState;

  @NonNull
  public final View viewLine1;

  private ChapterDocumentInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView ivVehicleRegState, @NonNull LinearLayout llDocumentRoot1,
      @NonNull RelativeLayout rlEditDocument1, @NonNull RelativeLayout rlVehicleRegState,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvVehicleRegBtn, @NonNull TextView tvVehicleRegGuide,
      @NonNull TextView tvVehicleRegState, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.back = back;
    this.ivVehicleRegState = ivVehicleRegState;
    this.llDocumentRoot1 = llDocumentRoot1;
    this.rlEditDocument1 = rlEditDocument1;
    this.rlVehicleRegState = rlVehicleRegState;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvVehicleRegBtn = tvVehicleRegBtn;
    this.tvVehicleRegGuide = tvVehicleRegGuide;
    this.tvVehicleRegState = tvVehicleRegState;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attaching stays
    // false here and is done below with addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.chapter_document_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterDocumentInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first view that was not
    // found. For example, if back and ivVehicleRegState resolve but ll_document_root1 does not,
    // the message names R.id.ll_document_root1. Reaching the return means all eleven views were
    // found.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView, and null means the inflated tree
      // has no view with this id.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_reg_state;
      ImageView ivVehicleRegState = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleRegState == null) {
        break missingId;
      }

      id = R.id.ll_document_root1;
      LinearLayout llDocumentRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentRoot1 == null) {
        break missingId;
      }

      id = R.id.rl_edit_document1;
      RelativeLayout rlEditDocument1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEditDocument1 == null) {
        break missingId;
      }

      id = R.id.rl_vehicle_reg_state;
      RelativeLayout rlVehicleRegState = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleRegState == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_reg_btn;
      TextView tvVehicleRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleRegBtn == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_reg_guide;
      TextView tvVehicleRegGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleRegGuide == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_reg_state;
      TextView tvVehicleRegState = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleRegState == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so no @NonNull field receives null.
      return new ChapterDocumentInfoBinding((LinearLayout) rootView, back, ivVehicleRegState,
          llDocumentRoot1, rlEditDocument1, rlVehicleRegState, titleLayout, tvTitle, tvVehicleRegBtn,
          tvVehicleRegGuide, tvVehicleRegState, viewLine1);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form,
    // such as a name ending in id/titleLayout when the title bar is missing, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
