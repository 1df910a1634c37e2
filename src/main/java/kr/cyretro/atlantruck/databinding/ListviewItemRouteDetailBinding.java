/*
 * Wraps one inflated route-detail list item and holds typed references to its 23 child views, so
 * callers read fields instead of searching the view tree again. Data flows one way: inflate loads
 * the layout resource and hands the root view to bind, and bind looks up every child by resource
 * id. Only when all 23 are found does bind call the private constructor to store them. A missing
 * child stops bind with a NullPointerException naming the first id that failed, so every field of
 * an existing instance refers to a real view. The object keeps no other state and does not change
 * after construction.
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
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ListviewItemRouteDetailBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout nameLayout;

  /**
   * Ids here come in pairs such as nameLayout and nameLayout_selected; each half is a separate
   * view with its own field, and bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout nameLayoutSelected;

  @NonNull
  public final TextView routeDetailDist;

  @NonNull
  public final RelativeLayout routeDetailDistLayer;

  @NonNull
  public final RelativeLayout routeDetailDistLayerSelected;

  @NonNull
  public final TextView routeDetailDistSelected;

  @NonNull
  public final RelativeLayout routeDetailDistance;

  @NonNull
  public final RelativeLayout routeDetailDistanceSelected;

  @NonNull
  public final RelativeLayout routeDetailLayer;

  @NonNull
  public final RelativeLayout routeDetailLayerSelected;

  /**
   * Typed as the app's TextViewEx, so the view found under this id must be of that class; the same
   * holds for routeDetailNameSelected and routeDetailRoadName.
   */
  @NonNull
  public final TextViewEx routeDetailName;

  @NonNull
  public final TextViewEx routeDetailNameSelected;

  @NonNull
  public final ImageView routeDetailPoint;

  @NonNull
  public final ImageView routeDetailPointDot;

  @NonNull
  public final RelativeLayout routeDetailPointLayout;

  @NonNull
  public final RelativeLayout routeDetailPointLayoutSelected;

  @NonNull
  public final ImageView routeDetailPointSelected;

  @NonNull
  public final RelativeLayout routeDetailRoadLayer;

  @NonNull
  public final TextViewEx routeDetailRoadName;

  @NonNull
  public final View underline;

  @NonNull
  public final View underlineDrive;

  /**
   * Only stores references; bind has already checked every argument for null before calling, so no
   * check is repeated here.
   */
  private ListviewItemRouteDetailBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull View line, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout nameLayoutSelected, @NonNull TextView routeDetailDist,
      @NonNull RelativeLayout routeDetailDistLayer,
      @NonNull RelativeLayout routeDetailDistLayerSelected,
      @NonNull TextView routeDetailDistSelected, @NonNull RelativeLayout routeDetailDistance,
      @NonNull RelativeLayout routeDetailDistanceSelected, @NonNull RelativeLayout routeDetailLayer,
      @NonNull RelativeLayout routeDetailLayerSelected, @NonNull TextViewEx routeDetailName,
      @NonNull TextViewEx routeDetailNameSelected, @NonNull ImageView routeDetailPoint,
      @NonNull ImageView routeDetailPointDot, @NonNull RelativeLayout routeDetailPointLayout,
      @NonNull RelativeLayout routeDetailPointLayoutSelected,
      @NonNull ImageView routeDetailPointSelected, @NonNull RelativeLayout routeDetailRoadLayer,
      @NonNull TextViewEx routeDetailRoadName, @NonNull View underline,
      @NonNull View underlineDrive) {
    this.rootView = rootView;
    this.dot = dot;
    this.line = line;
    this.nameLayout = nameLayout;
    this.nameLayoutSelected = nameLayoutSelected;
    this.routeDetailDist = routeDetailDist;
    this.routeDetailDistLayer = routeDetailDistLayer;
    this.routeDetailDistLayerSelected = routeDetailDistLayerSelected;
    this.routeDetailDistSelected = routeDetailDistSelected;
    this.routeDetailDistance = routeDetailDistance;
    this.routeDetailDistanceSelected = routeDetailDistanceSelected;
    this.routeDetailLayer = routeDetailLayer;
    this.routeDetailLayerSelected = routeDetailLayerSelected;
    this.routeDetailName = routeDetailName;
    this.routeDetailNameSelected = routeDetailNameSelected;
    this.routeDetailPoint = routeDetailPoint;
    this.routeDetailPointDot = routeDetailPointDot;
    this.routeDetailPointLayout = routeDetailPointLayout;
    this.routeDetailPointLayoutSelected = routeDetailPointLayoutSelected;
    this.routeDetailPointSelected = routeDetailPointSelected;
    this.routeDetailRoadLayer = routeDetailRoadLayer;
    this.routeDetailRoadName = routeDetailRoadName;
    this.underline = underline;
    this.underlineDrive = underlineDrive;
  }

  /**
   * Returns the stored root as a RelativeLayout, narrower than the View type the ViewBinding
   * interface declares, so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; callers that need them should use the three-argument overload.
   */
  @NonNull
  public static ListviewItemRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is then
   * called directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ListviewItemRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters that
    // fit the parent without adding the view yet, so the add below happens at most once.
    View root = inflater.inflate(R.layout.listview_item_routedetail, parent, false);
    // Adding here, rather than through the inflater, keeps the returned root equal to the item's
    // own root; with attach true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, not only through inflate; rootView must be a RelativeLayout
   * with all 23 ids beneath it, or bind throws.
   */
  @NonNull
  public static ListviewItemRouteDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; since it is set before each lookup, after a break it
    // names the first child that was not found.
    int id;
    // The labeled block replaces 23 nested ifs: any failed lookup jumps past the return to the
    // error code at the end, and reaching the return means every lookup succeeded.
    missingId: {
      // The lookup order fixes which id is reported when several are missing; for example, if both
      // line and underline are absent, the message names line because it is checked first.
      id = R.id.dot;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to the local's type on assignment, so a view of the wrong class throws
      // ClassCastException instead of yielding null.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout_selected;
      RelativeLayout nameLayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (nameLayoutSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_dist;
      TextView routeDetailDist = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDist == null) {
        break missingId;
      }

      id = R.id.route_detail_dist_layer;
      RelativeLayout routeDetailDistLayer = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDistLayer == null) {
        break missingId;
      }

      id = R.id.route_detail_dist_layer_selected;
      RelativeLayout routeDetailDistLayerSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDistLayerSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_dist_selected;
      TextView routeDetailDistSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDistSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_distance;
      RelativeLayout routeDetailDistance = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDistance == null) {
        break missingId;
      }

      id = R.id.route_detail_distance_selected;
      RelativeLayout routeDetailDistanceSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailDistanceSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_layer;
      RelativeLayout routeDetailLayer = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLayer == null) {
        break missingId;
      }

      id = R.id.route_detail_layer_selected;
      RelativeLayout routeDetailLayerSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLayerSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_name;
      TextViewEx routeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailName == null) {
        break missingId;
      }

      id = R.id.route_detail_name_selected;
      TextViewEx routeDetailNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailNameSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_point;
      ImageView routeDetailPoint = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailPoint == null) {
        break missingId;
      }

      id = R.id.route_detail_point_dot;
      ImageView routeDetailPointDot = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailPointDot == null) {
        break missingId;
      }

      id = R.id.route_detail_point_layout;
      RelativeLayout routeDetailPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailPointLayout == null) {
        break missingId;
      }

      id = R.id.route_detail_point_layout_selected;
      RelativeLayout routeDetailPointLayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailPointLayoutSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_point_selected;
      ImageView routeDetailPointSelected = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailPointSelected == null) {
        break missingId;
      }

      id = R.id.route_detail_roadlayer;
      RelativeLayout routeDetailRoadLayer = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailRoadLayer == null) {
        break missingId;
      }

      id = R.id.route_detail_roadname;
      TextViewEx routeDetailRoadName = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailRoadName == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline_drive;
      View underlineDrive = ViewBindings.findChildViewById(rootView, id);
      if (underlineDrive == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups pass, so a root of
      // another class fails here with ClassCastException rather than with the missing-id message.
      return new ListviewItemRouteDetailBinding((RelativeLayout) rootView, dot, line, nameLayout,
          nameLayoutSelected, routeDetailDist, routeDetailDistLayer, routeDetailDistLayerSelected,
          routeDetailDistSelected, routeDetailDistance, routeDetailDistanceSelected,
          routeDetailLayer, routeDetailLayerSelected, routeDetailName, routeDetailNameSelected,
          routeDetailPoint, routeDetailPointDot, routeDetailPointLayout,
          routeDetailPointLayoutSelected, routeDetailPointSelected, routeDetailRoadLayer,
          routeDetailRoadName, underline, underlineDrive);
    }
    // getResourceName gives the full name. For example, it gives
    // "kr.cyretro.atlantruck:id/nameLayout" when nameLayout is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
