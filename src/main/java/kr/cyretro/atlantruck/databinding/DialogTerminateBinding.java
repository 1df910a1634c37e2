/*
 * Wraps the dialog_terminate_view layout in a holder that exposes each of its named views as a
 * final field, so callers reach them without repeated lookups. A caller gets an instance in one of
 * two ways: inflate builds the view tree from the layout and passes it to bind, or bind is called
 * directly on a root that was inflated elsewhere. bind looks up every required id in a fixed order
 * and throws at the first one that is absent, so a returned instance has no null fields. The root
 * must be a ConstraintLayout, and it is stored twice: as the private root and as rootContainer.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTerminateBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout infoBox;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View popLine1;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDistanceContent1;

  @NonNull
  public final TextView tvDistanceContent2;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvTerminate;

  @NonNull
  public final TextView tvTimeContent1;

  @NonNull
  public final TextView tvTimeContent2;

  @NonNull
  public final TextView tvTimeContent3;

  @NonNull
  public final TextView tvTimeContent4;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private DialogTerminateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout infoBox, @NonNull ImageView ivMain, @NonNull ImageView ivTitle,
      @NonNull View popLine1, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout title,
      @NonNull ConstraintLayout top, @NonNull TextView tvCancel,
      @NonNull TextView tvDistanceContent1, @NonNull TextView tvDistanceContent2,
      @NonNull TextView tvDistanceTitle, @NonNull TextView tvTerminate,
      @NonNull TextView tvTimeContent1, @NonNull TextView tvTimeContent2,
      @NonNull TextView tvTimeContent3, @NonNull TextView tvTimeContent4,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.clDistance = clDistance;
    this.clTime = clTime;
    this.infoBox = infoBox;
    this.ivMain = ivMain;
    this.ivTitle = ivTitle;
    this.popLine1 = popLine1;
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
    this.title = title;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvDistanceContent1 = tvDistanceContent1;
    this.tvDistanceContent2 = tvDistanceContent2;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvTerminate = tvTerminate;
    this.tvTimeContent1 = tvTimeContent1;
    this.tvTimeContent2 = tvTimeContent2;
    this.tvTimeContent3 = tvTimeContent3;
    this.tvTimeContent4 = tvTimeContent4;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * Returns the root ConstraintLayout, the view a caller attaches or shows; it is the same object
   * as rootContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogTerminateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added afterwards by
   * parent.addView only when attachToParent is true. So parent must be non-null in that case, or
   * addView throws NullPointerException. Passing a parent with false still lets the inflater build
   * LayoutParams that suit that parent.
   */
  @NonNull
  public static DialogTerminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_terminate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view's id, so a break leaves the labelled block with id
   * naming exactly the missing view. For example, if tv_cancel is absent, the checks for
   * cl_distance through top pass, id becomes R.id.tv_cancel, the lookup returns null, and the code
   * after the block reports that resource.
   */
  @NonNull
  public static DialogTerminateBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.info_box;
      ConstraintLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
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

      // rootContainer is the root itself, taken by cast rather than looked up. A root that is not
      // a ConstraintLayout throws ClassCastException here instead of the missing-view error, and
      // this step leaves id unchanged.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_terminate;
      TextView tvTerminate = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminate == null) {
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

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their views. rootView is cast again to pass it
      // as the private root, so rootView and rootContainer end up holding the same object.
      return new DialogTerminateBinding((ConstraintLayout) rootView, clDistance, clTime, infoBox,
          ivMain, ivTitle, popLine1, rootContainer, rootLayout, title, top, tvCancel,
          tvDistanceContent1, tvDistanceContent2, tvDistanceTitle, tvTerminate, tvTimeContent1,
          tvTimeContent2, tvTimeContent3, tvTimeContent4, tvTimeTitle, tvTopTitle);
    }
    // Reached only through a break, while id still holds the id of the first view that was not
    // found. The failure is reported as a NullPointerException carrying the full resource name,
    // and no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
