/*
 * Wraps a view tree inflated from the chapter_preferences_path_avoid layout and exposes its nine
 * required child views as final fields, resolved once by bind. Both inflate overloads end in bind,
 * so every instance comes from a tree in which all nine ids were found. The binding only holds
 * references and adds no listeners or state of its own.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable; callers read the public fields after inflate or bind returns and use
 * getRoot as the screen's top view.
 */
public final class PathAvoidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItem avoidNarrowRoad;

  @NonNull
  public final ListItem avoidUTurn;

  @NonNull
  public final ListItem cameraForTruck;

  @NonNull
  public final ListItem dangerLimit;

  @NonNull
  public final ListItem ecoSpeed;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ListItem truckHeight;

  @NonNull
  public final ListItem truckWeight;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private PathAvoidBinding(@NonNull LinearLayout rootView, @NonNull ListItem avoidNarrowRoad,
      @NonNull ListItem avoidUTurn, @NonNull ListItem cameraForTruck,
      @NonNull ListItem dangerLimit, @NonNull ListItem ecoSpeed, @NonNull ImageView ibBack,
      @NonNull TextView textView8, @NonNull ListItem truckHeight,
      @NonNull ListItem truckWeight) {
    this.rootView = rootView;
    this.avoidNarrowRoad = avoidNarrowRoad;
    this.avoidUTurn = avoidUTurn;
    this.cameraForTruck = cameraForTruck;
    this.dangerLimit = dangerLimit;
    this.ecoSpeed = ecoSpeed;
    this.ibBack = ibBack;
    this.textView8 = textView8;
    this.truckHeight = truckHeight;
    this.truckWeight = truckWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root element have nothing to be
   * resolved against; use the three-argument overload when the container is known.
   */
  @NonNull
  public static PathAvoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that bind receives the inflated root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.chapter_preferences_path_avoid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathAvoidBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avoidNarrowRoad;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ListItem avoidNarrowRoad = ViewBindings.findChildViewById(rootView, id);
      if (avoidNarrowRoad == null) {
        break missingId;
      }

      id = R.id.avoidUTurn;
      ListItem avoidUTurn = ViewBindings.findChildViewById(rootView, id);
      if (avoidUTurn == null) {
        break missingId;
      }

      id = R.id.cameraForTruck;
      ListItem cameraForTruck = ViewBindings.findChildViewById(rootView, id);
      if (cameraForTruck == null) {
        break missingId;
      }

      id = R.id.dangerLimit;
      ListItem dangerLimit = ViewBindings.findChildViewById(rootView, id);
      if (dangerLimit == null) {
        break missingId;
      }

      id = R.id.ecoSpeed;
      ListItem ecoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ecoSpeed == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.truckHeight;
      ListItem truckHeight = ViewBindings.findChildViewById(rootView, id);
      if (truckHeight == null) {
        break missingId;
      }

      id = R.id.truckWeight;
      ListItem truckWeight = ViewBindings.findChildViewById(rootView, id);
      if (truckWeight == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new PathAvoidBinding((LinearLayout) rootView, avoidNarrowRoad, avoidUTurn,
          cameraForTruck, dangerLimit, ecoSpeed, ibBack, textView8, truckHeight, truckWeight);
    }
    // The resolved name, such as kr.cyretro.atlantruck:id/truckWeight, identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout change that drops or renames any of the nine ids surfaces on the
    // first bind rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
