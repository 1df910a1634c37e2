/*
 * Binds the popup_use_copy_n_atlan layout, rooted in a LinearLayout, to eight required child
 * views: two ImageViews, two LinearLayout containers, a SwitchButton from the
 * com.kyleduo.switchbutton library, and three TextViews. inflate builds the tree and passes it to
 * bind. bind resolves the children in the alphabetical order of their id names and creates an
 * instance through the private constructor only when all eight are present. If one is missing, it
 * throws a NullPointerException whose message carries the full resource name of the first view not
 * found.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class UseCopyNAtlanPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kakaoIcon;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final LinearLayout kakaoLayout;

  @NonNull
  public final LinearLayout smsLayout;

  /**
   * Typed as the library's SwitchButton, so the view under R.id.sw must be that class or a
   * subclass of it; any other switch widget there causes a ClassCastException in bind.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView kakaoText;

  @NonNull
  public final TextView smsText;

  private UseCopyNAtlanPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView kakaoIcon,
      @NonNull ImageView smsIcon, @NonNull LinearLayout kakaoLayout,
      @NonNull LinearLayout smsLayout, @NonNull SwitchButton switchButton,
      @NonNull TextView confirmText, @NonNull TextView kakaoText, @NonNull TextView smsText) {
    this.rootView = rootView;
    this.kakaoIcon = kakaoIcon;
    this.smsIcon = smsIcon;
    this.kakaoLayout = kakaoLayout;
    this.smsLayout = smsLayout;
    this.switchButton = switchButton;
    this.confirmText = confirmText;
    this.kakaoText = kakaoText;
    this.smsText = smsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCopyNAtlanPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-resolved layout params; the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCopyNAtlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is left to the branch below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_use_copy_n_atlan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCopyNAtlanPopupBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing required one breaks out with its ID.
    int id;
    missingId: {
      // Each id assignment happens before its lookup, so the break that follows a failed lookup
      // leaves id naming exactly that view.
      id = R.id.iv_kakao;
      ImageView kakaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (kakaoIcon == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.ll_kakao;
      LinearLayout kakaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kakaoLayout == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.sw;
      // If R.id.sw resolves to a view of another class, this assignment throws ClassCastException
      // instead of taking the missing-view path.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_kakao;
      TextView kakaoText = ViewBindings.findChildViewById(rootView, id);
      if (kakaoText == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. This line is reached only when all eight lookups
      // succeeded.
      return new UseCopyNAtlanPopupBinding((LinearLayout) rootView, kakaoIcon, smsIcon, kakaoLayout,
          smsLayout, switchButton, confirmText, kakaoText, smsText);
    }
    // For example, with ll_sms and tv_confirm both missing, the break comes at ll_sms, so the
    // message names ll_sms and tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
