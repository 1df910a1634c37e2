/*
 * Binds one row of the listview_item_truckservice_setgas layout: a RelativeLayout root with a
 * check image, a text and up to four line views. The check and text are required, and if either is
 * absent bind throws a NullPointerException with its resource name. The line views are optional
 * and stay null when the layout lacks them.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListviewItemTruckserviceSetgasBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.Nullable
  public final View bottomLine;

  @androidx.annotation.Nullable
  public final View bottomLineLeft;

  @androidx.annotation.Nullable
  public final View bottomLineRight;

  @androidx.annotation.NonNull
  public final ImageView check;

  @androidx.annotation.NonNull
  public final TextView text;

  @androidx.annotation.Nullable
  public final View verticalLine;

  private ListviewItemTruckserviceSetgasBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.Nullable View bottomLine, @androidx.annotation.Nullable View bottomLineLeft,
      @androidx.annotation.Nullable View bottomLineRight, @androidx.annotation.NonNull ImageView check,
      @androidx.annotation.NonNull TextView text, @androidx.annotation.Nullable View verticalLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLineLeft = bottomLineLeft;
    this.bottomLineRight = bottomLineRight;
    this.check = check;
    this.text = text;
    this.verticalLine = verticalLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListviewItemTruckserviceSetgasBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListviewItemTruckserviceSetgasBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters without the row being attached; the row is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_truckservice_setgas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListviewItemTruckserviceSetgasBinding bind(@androidx.annotation.NonNull View rootView) {
    // Line views are optional; id holds the required view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Optional lookups pass their ids directly instead of through id, so a missing line never
      // reaches the error path and just yields null.
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottom_line);
      View bottomLineLeft = ViewBindings.findChildViewById(rootView, R.id.bottom_line_left);
      View bottomLineRight = ViewBindings.findChildViewById(rootView, R.id.bottom_line_right);
      // The check and text lookups can break out; if check is missing, the exception is thrown
      // before text and vertical_line are looked up.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      View verticalLine = ViewBindings.findChildViewById(rootView, R.id.vertical_line);

      // The root is cast to RelativeLayout, which matches the type declared by getRoot.
      return new ListviewItemTruckserviceSetgasBinding((RelativeLayout) rootView, bottomLine,
          bottomLineLeft, bottomLineRight, check, text, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
