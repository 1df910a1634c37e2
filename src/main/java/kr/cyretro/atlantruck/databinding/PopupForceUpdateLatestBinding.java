/*
 * Holds typed references to the four TextViews of the force-update popup layout: a title, a
 * notice, and the yes and no buttons, all under a LinearLayout root. inflate builds the layout and
 * hands the root to bind. bind resolves the ids in order and throws on the first one absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupForceUpdateLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForceUpdateLatestNo;

  @NonNull
  public final TextView btnForceUpdateLatestYes;

  @NonNull
  public final TextView updateLatestTitle;

  @NonNull
  public final TextView updateLatestTitleNotice;

  private PopupForceUpdateLatestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForceUpdateLatestNo, @NonNull TextView btnForceUpdateLatestYes,
      @NonNull TextView updateLatestTitle, @NonNull TextView updateLatestTitleNotice) {
    this.rootView = rootView;
    this.btnForceUpdateLatestNo = btnForceUpdateLatestNo;
    this.btnForceUpdateLatestYes = btnForceUpdateLatestYes;
    this.updateLatestTitle = updateLatestTitle;
    this.updateLatestTitleNotice = updateLatestTitleNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForceUpdateLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForceUpdateLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // explicit addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_force_update_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForceUpdateLatestBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The order of lookups decides which id the exception reports when several are missing: the
      // first absent one. For example, btn_force_update_latest_no is reported before the yes
      // button.
      id = R.id.btn_force_update_latest_no;
      TextView btnForceUpdateLatestNo = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdateLatestNo == null) {
        break missingId;
      }

      id = R.id.btn_force_update_latest_yes;
      TextView btnForceUpdateLatestYes = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdateLatestYes == null) {
        break missingId;
      }

      id = R.id.update_latest_title;
      TextView updateLatestTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitle == null) {
        break missingId;
      }

      id = R.id.update_latest_title_notice;
      TextView updateLatestTitleNotice = ViewBindings.findChildViewById(rootView, id);
      if (updateLatestTitleNotice == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new PopupForceUpdateLatestBinding((LinearLayout) rootView, btnForceUpdateLatestNo,
          btnForceUpdateLatestYes, updateLatestTitle, updateLatestTitleNotice);
    }
    // Only reached after a break; getResourceName converts the recorded id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
