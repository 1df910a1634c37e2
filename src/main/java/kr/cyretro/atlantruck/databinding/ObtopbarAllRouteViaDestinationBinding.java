/*
 * Gives typed access to the views of the obtopbar_all_route_via_destination layout: those whose
 * ids start with allroute_ plus img_allroute_weather. inflate builds the view tree and passes it
 * to bind. bind finds ten children by id and takes motionLayout from the root itself instead of a
 * lookup. It then passes all eleven references to the private constructor. The first id it cannot
 * find ends bind with an exception, so no instance exists with a null field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;

/**
 * Binding for obtopbar_all_route_via_destination, whose root is a ConstraintLayout.
 */
public final class ObtopbarAllRouteViaDestinationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as motionLayout; both hold the root view that bind received.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout goalLayout;

  @androidx.annotation.NonNull
  public final TextView goalTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout handleBackground;

  @androidx.annotation.NonNull
  public final ImageView listviewHandle;

  @androidx.annotation.NonNull
  public final LinearLayout startLayout;

  @androidx.annotation.NonNull
  public final TextView startTitle;

  @androidx.annotation.NonNull
  public final TextView viaCount;

  /**
   * Field names drop the allroute_ prefix of their ids; viaCountBtn comes from
   * allroute_via_count_btn and is a RelativeLayout, not a Button.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout viaCountBtn;

  /**
   * Not a child lookup: it holds the root, so getRoot() and motionLayout return one and the same
   * ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout motionLayout;

  @androidx.annotation.NonNull
  public final LinearLayout viaLayout;

  @androidx.annotation.NonNull
  public final ImageView weatherImage;

  /**
   * The argument order must match the call at the end of bind, where motionLayout sits between
   * viaCountBtn and viaLayout.
   */
  private ObtopbarAllRouteViaDestinationBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout goalLayout, @androidx.annotation.NonNull TextView goalTitle,
      @androidx.annotation.NonNull RelativeLayout handleBackground,
      @androidx.annotation.NonNull ImageView listviewHandle,
      @androidx.annotation.NonNull LinearLayout startLayout, @androidx.annotation.NonNull TextView startTitle,
      @androidx.annotation.NonNull TextView viaCount,
      @androidx.annotation.NonNull RelativeLayout viaCountBtn,
      @androidx.annotation.NonNull ConstraintLayout motionLayout, @androidx.annotation.NonNull LinearLayout viaLayout,
      @androidx.annotation.NonNull ImageView weatherImage) {
    this.root = rootView;
    this.goalLayout = goalLayout;
    this.goalTitle = goalTitle;
    this.handleBackground = handleBackground;
    this.listviewHandle = listviewHandle;
    this.startLayout = startLayout;
    this.startTitle = startTitle;
    this.viaCount = viaCount;
    this.viaCountBtn = viaCountBtn;
    this.motionLayout = motionLayout;
    this.viaLayout = viaLayout;
    this.weatherImage = weatherImage;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Returned typed as ConstraintLayout, so callers need no cast.
    return root;
  }

  @androidx.annotation.NonNull
  public static ObtopbarAllRouteViaDestinationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ObtopbarAllRouteViaDestinationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.obtopbar_all_route_via_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ObtopbarAllRouteViaDestinationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // Lookups follow the field order, with the root cast placed between viaCountBtn and viaLayout.
    // If allroute_via_layout is missing, all eight earlier lookups and the cast succeed, id
    // becomes R.id.allroute_via_layout, and the message names that id.
    missingId: {
      id = R.id.allroute_goal_layout;
      LinearLayout goalLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.allroute_goal_title;
      TextView goalTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.allroute_handle_background;
      RelativeLayout handleBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (handleBackground == null) {
        break missingId;
      }

      id = R.id.allroute_listview_handle;
      ImageView listviewHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listviewHandle == null) {
        break missingId;
      }

      id = R.id.allroute_start_layout;
      LinearLayout startLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.allroute_start_title;
      TextView startTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.allroute_via_count;
      TextView viaCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viaCount == null) {
        break missingId;
      }

      id = R.id.allroute_via_count_btn;
      RelativeLayout viaCountBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viaCountBtn == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before viaLayout is checked.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.allroute_via_layout;
      LinearLayout viaLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viaLayout == null) {
        break missingId;
      }

      // The one id here not starting with allroute_; it fills weatherImage.
      id = R.id.img_allroute_weather;
      ImageView weatherImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      // The root is cast a second time; this cast cannot fail, since the earlier cast for
      // motionLayout already succeeded on the same object.
      return new ObtopbarAllRouteViaDestinationBinding((ConstraintLayout) rootView, goalLayout,
          goalTitle, handleBackground, listviewHandle, startLayout, startTitle, viaCount,
          viaCountBtn, motionLayout, viaLayout, weatherImage);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
