/*
 * View binding for the business-info fragment layout. inflate builds the view tree from
 * R.layout.fragment_business_info, and both overloads end in bind. bind looks up the back image,
 * title bar and title text by id and wraps them with the root. It either returns a binding with
 * every field set or throws NullPointerException naming the first id it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class BusinessInfoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final RelativeLayout titleLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private BusinessInfoBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView backImage,
      @androidx.annotation.NonNull RelativeLayout titleLayout,
      @androidx.annotation.NonNull TextView titleText) {
    this.root = root;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BusinessInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BusinessInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give root layout params taken from
    // parent without adding root to it. The explicit addView then attaches root only when asked.
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BusinessInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    // Each break leaves id holding the lookup that failed, so the code after the block can name
    // it. Reaching the return means all three views were found.
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child id was found.
      return new BusinessInfoBinding((LinearLayout) rootView, backImage, titleLayout, titleText);
    }
    // getResourceName returns the qualified resource name for id, so the message names the exact
    // view that was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
