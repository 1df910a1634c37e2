/*
 * Binds the five TextViews of the popup_update_latest layout, rooted at a LinearLayout, into final
 * fields for a caller. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each id in field order and either builds the binding or throws, naming the first absent
 * id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupUpdateLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id btn_update_latest_no and typed as a TextView, so the view for this id must stay
   * a TextView or bind throws ClassCastException; the yes field works the same way.
   */
  @NonNull
  public final TextView btnUpdateLatestNoText;

  @NonNull
  public final TextView btnUpdateLatestYesText;

  @NonNull
  public final TextView updateLatestSubMsgText;

  @NonNull
  public final TextView updateLatestTitleText;

  @NonNull
  public final TextView updateLatestTitleNoticeText;

  private PopupUpdateLatestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdateLatestNoText, @NonNull TextView btnUpdateLatestYesText,
      @NonNull TextView updateLatestSubMsgText, @NonNull TextView updateLatestTitleText,
      @NonNull TextView updateLatestTitleNoticeText) {
    this.rootView = rootView;
    this.btnUpdateLatestNoText = btnUpdateLatestNoText;
    this.btnUpdateLatestYesText = btnUpdateLatestYesText;
    this.updateLatestSubMsgText = updateLatestSubMsgText;
    this.updateLatestTitleText = updateLatestTitleText;
    this.updateLatestTitleNoticeText = updateLatestTitleNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root. The parent only supplies
    // layout params and is added to by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_update_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateLatestBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first of the
    // five views that was not found.
    missingId: {
      id = R.id.btn_update_latest_no;
      TextView btnUpdateLatestNoText = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLatestNoText == null) {
        break missingId;
      }

      id = R.id.btn_update_latest_yes;
      TextView btnUpdateLatestYesText = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLatestYesText == null) {
        break missingId;
      }

      id = R.id.update_latest_sub_msg;
      TextView updateLatestSubMsgText = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestSubMsgText == null) {
        break missingId;
      }

      id = R.id.update_latest_title;
      TextView updateLatestTitleText = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitleText == null) {
        break missingId;
      }

      id = R.id.update_latest_title_notice;
      TextView updateLatestTitleNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitleNoticeText == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopupUpdateLatestBinding((LinearLayout) rootView, btnUpdateLatestNoText,
          btnUpdateLatestYesText, updateLatestSubMsgText, updateLatestTitleText,
          updateLatestTitleNoticeText);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // update_latest_title is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
