/*
 * Binds the main layout, whose root is a DrawerLayout, to typed fields for a content frame and a
 * capture button. inflate builds the tree without attaching it, optionally adds it to a parent,
 * and passes the root to bind. bind checks each required child by ID and fails with the first
 * missing one.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import kr.cyretro.atlantruck.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final FrameLayout mainLayout;

  @androidx.annotation.NonNull
  public final Button mapCapture;

  private MainBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull DrawerLayout drawerLayout,
      @androidx.annotation.NonNull FrameLayout mainLayout, @androidx.annotation.NonNull Button mapCapture) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.mapCapture = mapCapture;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MainBinding bind(@androidx.annotation.NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked. drawerLayout and rootView end up as the same object.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_layout;
      // A view with this ID that is not a FrameLayout fails with ClassCastException at this
      // assignment rather than reaching the missing-view branch.
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.map_capture;
      Button mapCapture = ViewBindings.findChildViewById(rootView, id);
      if (mapCapture == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, drawerLayout, mainLayout, mapCapture);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout lacking map_capture reports that name, because id was set to
    // R.id.map_capture just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
