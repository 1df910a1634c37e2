/*
 * Binds the list item layout listview_item_allroute_via to typed view references. inflate builds
 * the view tree and hands its root to bind, which finds the image and text children by ID and
 * stores them with the root in an immutable holder. bind can also be called on a root that was
 * inflated elsewhere.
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

public final class AllrouteViaItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView allrouteViaItemNumber;

  @androidx.annotation.NonNull
  public final TextView allrouteViaTitle;

  private AllrouteViaItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView allrouteViaItemNumber,
      @androidx.annotation.NonNull TextView allrouteViaTitle) {
    this.rootView = rootView;
    this.allrouteViaItemNumber = allrouteViaItemNumber;
    this.allrouteViaTitle = allrouteViaTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AllrouteViaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AllrouteViaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the item root rather than
    // the parent; a non-null parent still supplies its layout params, and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.listview_item_allroute_via, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AllrouteViaItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allroute_via_item_number;
      // The lookup searches below rootView; a view with this ID that is not an ImageView fails
      // with ClassCastException at this assignment instead of the missing-view error.
      ImageView allrouteViaItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (allrouteViaItemNumber == null) {
        break missingId;
      }

      id = R.id.allroute_via_title;
      TextView allrouteViaTitle = ViewBindings.findChildViewById(rootView, id);
      if (allrouteViaTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AllrouteViaItemBinding((RelativeLayout) rootView, allrouteViaItemNumber,
          allrouteViaTitle);
    }
    // Example: if the image is found but allroute_via_title is not, id still holds
    // R.id.allroute_via_title at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
