/*
 * Gives typed, immutable access to the views of the dialog_arrive_alert layout, whose root is a
 * ConstraintLayout. Both inflate methods create the layout and pass its root to bind. bind finds
 * each required child by id in order and throws naming the first one absent; otherwise it builds
 * the binding through the private constructor.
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

public final class DialogArriveAlertBinding implements ViewBinding {
  /**
   * This is private and returned by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arriveIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout noLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final ConstraintLayout yesLayout;

  private DialogArriveAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arriveIcon, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout noLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvContent, @NonNull TextView tvNo,
      @NonNull TextView tvYes, @NonNull ConstraintLayout yesLayout) {
    this.rootView = rootView;
    this.arriveIcon = arriveIcon;
    this.bottomLayout = bottomLayout;
    this.noLayout = noLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArriveAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArriveAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the addView call below,
    // so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_arrive_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArriveAlertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still naming
    // the failing view.
    missingId: {
      id = R.id.arrive_icon;
      ImageView arriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (arriveIcon == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // no and yes are ConstraintLayout containers, distinct from the tv_no and tv_yes TextViews
      // looked up later. Click areas and labels are therefore separate references.
      id = R.id.no;
      ConstraintLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      // Lookup searches only among rootView's children, so root_layout is a different view from
      // the root returned by getRoot.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Here R.id.title is found as a ConstraintLayout, while the select-excel binding reads the
      // same id as a TextView. The id alone does not determine the view type.
      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.yes;
      ConstraintLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // Reaching this point means all eleven lookups succeeded. The cast still requires the root
      // to be a ConstraintLayout.
      return new DialogArriveAlertBinding((ConstraintLayout) rootView, arriveIcon, bottomLayout,
          noLayout, rootLayout, titleLayout, titleText, topLayout, tvContent, tvNo, tvYes,
          yesLayout);
    }
    // The full resource name, for example kr.cyretro.atlantruck:id/tv_yes, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
