/*
 * Holds typed references to the views of a dialog with cancel and verify buttons, minus and plus
 * buttons, a value text, a switch, and title and description texts. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up all twelve children by id in a fixed order
 * and throws an exception naming the first one it cannot find; otherwise it hands them to the
 * private constructor. The switch uses a third-party SwitchButton class, so the layout must place
 * that class under its id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class DialogCarinfoAvoidBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field comes from a lookup among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button verifyButton;

  /**
   * A RelativeLayout found by id. It is separate from the root, which is the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView popupDescriptionText;

  @NonNull
  public final TextView popupDescription2Text;

  @NonNull
  public final TextView popupTitleText;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so only bind creates instances. The argument order must match bind's call, since
   * same-typed neighbours such as cancelButton and verifyButton could be swapped without a compile
   * error.
   */
  private DialogCarinfoAvoidBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button verifyButton, @NonNull RelativeLayout containerLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout,
      @NonNull Button minusButton, @NonNull Button plusButton,
      @NonNull TextView popupDescriptionText, @NonNull TextView popupDescription2Text,
      @NonNull TextView popupTitleText, @NonNull SwitchButton switchButton,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.verifyButton = verifyButton;
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.popupDescriptionText = popupDescriptionText;
    this.popupDescription2Text = popupDescription2Text;
    this.popupTitleText = popupTitleText;
    this.switchButton = switchButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarinfoAvoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarinfoAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the view is attached below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_carinfo_avoid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field here comes from a lookup and none reuses the root, so the root's type is checked
   * only by the cast in the final constructor call, after all twelve lookups succeed.
   */
  @NonNull
  public static DialogCarinfoAvoidBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.popupDescription;
      TextView popupDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (popupDescriptionText == null) {
        break missingId;
      }

      id = R.id.popupDescription2;
      TextView popupDescription2Text = ViewBindings.findChildViewById(rootView, id);
      if (popupDescription2Text == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleText == null) {
        break missingId;
      }

      id = R.id.sw;
      // The result is cast to SwitchButton, so a plain platform switch under this id throws a
      // ClassCastException instead of the missing-view error.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new DialogCarinfoAvoidBinding((LinearLayout) rootView, cancelButton, verifyButton,
          containerLayout, bottomLayout, topLayout, minusButton, plusButton, popupDescriptionText,
          popupDescription2Text, popupTitleText, switchButton, valueText);
    }
    // e.g. "kr.cyretro.atlantruck:id/btn_cancel" when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
