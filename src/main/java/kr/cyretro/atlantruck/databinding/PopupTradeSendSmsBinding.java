/*
 * Gives typed access to the popup_trade_send_sms layout: a title, two send choices and a close
 * label, all TextViews. inflate builds the view tree and passes it to bind, which looks up each of
 * the four children by id. bind throws if any child is missing, so every constructed instance has
 * all fields set. The root must be a LinearLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupTradeSendSmsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView tvClose;

  /**
   * Bound from id tv_send_to_driver. It and tvSendToManager share a type, so swapping them in the
   * constructor call compiles and sends each tap to the other handler's view.
   */
  @androidx.annotation.NonNull
  public final TextView tvSendToDriver;

  @androidx.annotation.NonNull
  public final TextView tvSendToManager;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private PopupTradeSendSmsBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView tvClose,
      @androidx.annotation.NonNull TextView tvSendToDriver,
      @androidx.annotation.NonNull TextView tvSendToManager, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.tvClose = tvClose;
    this.tvSendToDriver = tvSendToDriver;
    this.tvSendToManager = tvSendToManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PopupTradeSendSmsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupTradeSendSmsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind casts; when asked,
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.popup_trade_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupTradeSendSmsBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups run in constructor order. The first missing id ends the block with id still set to
      // it, and the exception below names that id.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_send_to_driver;
      TextView tvSendToDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToDriver == null) {
        break missingId;
      }

      id = R.id.tv_send_to_manager;
      TextView tvSendToManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PopupTradeSendSmsBinding((LinearLayout) rootView, tvClose, tvSendToDriver,
          tvSendToManager, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
