/*
 * Binds the obtopbar_all_route_destination layout, whose RelativeLayout root holds one TextView
 * and one ImageView. inflate builds the tree and hands its root to bind. bind looks up both
 * children by id and stores them with the root in a new instance, or throws if either is absent.
 * getRoot returns that root for the caller to add to its view hierarchy.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ObtopbarAllRouteDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allrouteGoalTitle;

  @NonNull
  public final ImageView imgAllrouteWeather;

  /**
   * Only bind calls this, once both child views have been found.
   */
  private ObtopbarAllRouteDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allrouteGoalTitle, @NonNull ImageView imgAllrouteWeather) {
    this.rootView = rootView;
    this.allrouteGoalTitle = allrouteGoalTitle;
    this.imgAllrouteWeather = imgAllrouteWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtopbarAllRouteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtopbarAllRouteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root that bind casts. The optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.obtopbar_all_route_destination, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtopbarAllRouteDestinationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.allroute_goal_title;
      // The generic result is cast to TextView on assignment, so a view of another type with this
      // id throws ClassCastException instead of reaching the null check.
      TextView allrouteGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (allrouteGoalTitle == null) {
        break missingId;
      }

      id = R.id.img_allroute_weather;
      ImageView imgAllrouteWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgAllrouteWeather == null) {
        break missingId;
      }

      return new ObtopbarAllRouteDestinationBinding((RelativeLayout) rootView, allrouteGoalTitle,
          imgAllrouteWeather);
    }
    // Reached only through break, so id is the id of the lookup that failed. getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
