/*
 * Binds the obsimul layout, rooted in a RelativeLayout, to eleven child views: a background, a
 * close icon and its RelativeLayout container, an optional controller row, a fast button, an
 * address text, a plain View under obbottom_land_address_touch_dummy, and icons named next, pause,
 * play and prev. inflate creates the tree and always hands it to bind. bind resolves each view by
 * id and calls the private constructor only when every required view is present. controller is the
 * one optional child: it may be null on a bound instance, while every other field is non-null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ObsimulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeButton;

  /**
   * Can be null, because bind stores whatever the obsimul_controller lookup returns without
   * checking it; any code that uses this field must test it first.
   */
  @Nullable
  public final LinearLayout controller;

  @NonNull
  public final Button fastButton;

  @NonNull
  public final TextView landAddress;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  /**
   * Declared and passed last but looked up first in bind, so when several views are absent, this
   * one's id is the one reported.
   */
  @NonNull
  public final View landAddressTouchDummy;

  private ObsimulBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ImageView close, @NonNull RelativeLayout closeButton,
      @Nullable LinearLayout controller, @NonNull Button fastButton,
      @NonNull TextView landAddress, @NonNull ImageView next, @NonNull ImageView pause,
      @NonNull ImageView play, @NonNull ImageView prev, @NonNull View landAddressTouchDummy) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.closeButton = closeButton;
    this.controller = controller;
    this.fastButton = fastButton;
    this.landAddress = landAddress;
    this.next = next;
    this.pause = pause;
    this.play = play;
    this.prev = prev;
    this.landAddressTouchDummy = landAddressTouchDummy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObsimulBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved until the caller places it in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObsimulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation; addView below attaches it only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.obsimul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObsimulBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing required one breaks out with its ID.
    int id;
    missingId: {
      // The order of these lookups, not the order of the fields, decides which missing id reaches
      // the exception.
      id = R.id.obbottom_land_address_touch_dummy;
      View landAddressTouchDummy = ViewBindings.findChildViewById(rootView, id);
      if (landAddressTouchDummy == null) {
        break missingId;
      }

      id = R.id.obsimul_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.obsimul_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.obsimul_close_btn;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.obsimul_controller;
      // No null check follows, so a layout without obsimul_controller still binds; id is
      // reassigned right after, so a later failure reports its own id and not this one.
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obsimul_fast;
      Button fastButton = ViewBindings.findChildViewById(rootView, id);
      if (fastButton == null) {
        break missingId;
      }

      id = R.id.obsimul_land_address;
      TextView landAddress = ViewBindings.findChildViewById(rootView, id);
      if (landAddress == null) {
        break missingId;
      }

      id = R.id.obsimul_next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.obsimul_pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.obsimul_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.obsimul_prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; every argument except controller has passed its
      // null check by this point.
      return new ObsimulBinding((RelativeLayout) rootView, background, close, closeButton,
          controller, fastButton, landAddress, next, pause, play, prev, landAddressTouchDummy);
    }
    // For example, if obsimul_close_btn and obsimul_play are both absent, the break happens at the
    // close-button check and the play id is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
