/*
 * Binds the ob_schoolzone layout into one object with a public field per child: a RelativeLayout
 * root holding a symbol image, a schoolzone LinearLayout, an overspeed_warning RelativeLayout and
 * three text views. inflate builds the tree and delegates to bind, and bind either returns a
 * complete binding or throws, so no instance exists with a null field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class OverspeedSchoolzoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final LinearLayout llSchoolzone;

  @NonNull
  public final RelativeLayout overspeedWarning;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  private OverspeedSchoolzoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSymbol,
      @NonNull LinearLayout llSchoolzone, @NonNull RelativeLayout overspeedWarning,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.llSchoolzone = llSchoolzone;
    this.overspeedWarning = overspeedWarning;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverspeedSchoolzoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverspeedSchoolzoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach is false so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.ob_schoolzone, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverspeedSchoolzoneBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    // The six lookups run in order from iv_symbol to tv_text3, and the first one returning null
    // stops the rest; for example, a missing tv_text2 means tv_text3 is never searched.
    missingId: {
      id = R.id.iv_symbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.ll_schoolzone;
      LinearLayout llSchoolzone = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolzone == null) {
        break missingId;
      }

      id = R.id.overspeed_warning;
      RelativeLayout overspeedWarning = ViewBindings.findChildViewById(rootView, id);
      if (overspeedWarning == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      return new OverspeedSchoolzoneBinding((RelativeLayout) rootView, ivSymbol, llSchoolzone,
          overspeedWarning, tvText1, tvText2, tvText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so the result of bind is never
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
