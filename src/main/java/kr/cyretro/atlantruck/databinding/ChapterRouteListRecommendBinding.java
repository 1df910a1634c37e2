/*
 * Wraps the inflated chapter_route_list_recommend layout in a typed object that holds a direct
 * reference to each of its twenty-six required child views. Callers either inflate the layout
 * through one of the two inflate methods or bind to an already-inflated root; both paths end in
 * bind. bind looks up every id in a fixed order and throws on the first one that is absent, so a
 * binding only exists when every field can be filled. The root must be a LinearLayout, and the
 * child views include a LineChart from the MPAndroidChart library.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private; the
 * view fields are public and final, so callers read them directly but cannot reassign them.
 */
public final class ChapterRouteListRecommendBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View rather than a widget subclass, so only the base View API is available on
   * it without a cast.
   */
  @NonNull
  public final View divideRoute1;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute1ActiveBackground;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute1Background;

  /**
   * Declared as a LineChart, so the view found at its id must actually be a LineChart (or
   * subclass), or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LineChart routesummaryinfoBottomRoute1Chart;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute1Context;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1Cost;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1CostUnit;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1DetailBtn;

  @NonNull
  public final LinearLayout routesummaryinfoBottomRoute1DistanceLayout;

  /**
   * The number, prime and unit pieces of the distance are three separate TextViews with their own
   * ids, so each can be set or styled independently inside
   * routesummaryinfoBottomRoute1DistanceLayout.
   */
  @NonNull
  public final TextView routesummaryinfoBottomRoute1DistanceNumber;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1DistancePrime;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1DistanceUnit;

  @NonNull
  public final View routesummaryinfoBottomRoute1Divide2;

  @NonNull
  public final LinearLayout routesummaryinfoBottomRoute1Fare;

  @NonNull
  public final RelativeLayout routesummaryinfoBottomRoute1InfoLayout;

  @NonNull
  public final ImageView routesummaryinfoBottomRoute1LabelAltitude;

  @NonNull
  public final LinearLayout routesummaryinfoBottomRoute1LlBumpCount;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1SimulationBtn;

  /**
   * Hours and minutes are split into number and unit TextViews, four in all, each looked up under
   * its own id in bind.
   */
  @NonNull
  public final TextView routesummaryinfoBottomRoute1TakeTimeHourNumber;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1TakeTimeHourUnit;

  @NonNull
  public final LinearLayout routesummaryinfoBottomRoute1TakeTimeLayout;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1TakeTimeMinuteNumber;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1TakeTimeMinuteUnit;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1Title;

  /**
   * Paired with routesummaryinfoBottomRoute1TvBumpCountUnit and grouped under
   * routesummaryinfoBottomRoute1LlBumpCount; all three are required, like every other field.
   */
  @NonNull
  public final TextView routesummaryinfoBottomRoute1TvBumpCount;

  @NonNull
  public final TextView routesummaryinfoBottomRoute1TvBumpCountUnit;

  private ChapterRouteListRecommendBinding(@NonNull LinearLayout rootView, @NonNull View divideRoute1,
      @NonNull ImageView routesummaryinfoBottomRoute1ActiveBackground,
      @NonNull RelativeLayout routesummaryinfoBottomRoute1Background,
      @NonNull LineChart routesummaryinfoBottomRoute1Chart,
      @NonNull RelativeLayout routesummaryinfoBottomRoute1Context,
      @NonNull TextView routesummaryinfoBottomRoute1Cost,
      @NonNull TextView routesummaryinfoBottomRoute1CostUnit,
      @NonNull TextView routesummaryinfoBottomRoute1DetailBtn,
      @NonNull LinearLayout routesummaryinfoBottomRoute1DistanceLayout,
      @NonNull TextView routesummaryinfoBottomRoute1DistanceNumber,
      @NonNull TextView routesummaryinfoBottomRoute1DistancePrime,
      @NonNull TextView routesummaryinfoBottomRoute1DistanceUnit,
      @NonNull View routesummaryinfoBottomRoute1Divide2,
      @NonNull LinearLayout routesummaryinfoBottomRoute1Fare,
      @NonNull RelativeLayout routesummaryinfoBottomRoute1InfoLayout,
      @NonNull ImageView routesummaryinfoBottomRoute1LabelAltitude,
      @NonNull LinearLayout routesummaryinfoBottomRoute1LlBumpCount,
      @NonNull TextView routesummaryinfoBottomRoute1SimulationBtn,
      @NonNull TextView routesummaryinfoBottomRoute1TakeTimeHourNumber,
      @NonNull TextView routesummaryinfoBottomRoute1TakeTimeHourUnit,
      @NonNull LinearLayout routesummaryinfoBottomRoute1TakeTimeLayout,
      @NonNull TextView routesummaryinfoBottomRoute1TakeTimeMinuteNumber,
      @NonNull TextView routesummaryinfoBottomRoute1TakeTimeMinuteUnit,
      @NonNull TextView routesummaryinfoBottomRoute1Title,
      @NonNull TextView routesummaryinfoBottomRoute1TvBumpCount,
      @NonNull TextView routesummaryinfoBottomRoute1TvBumpCountUnit) {
    // The fields are final, so this is the only place they are set; a new view field needs a
    // matching parameter here and an argument in bind.
    this.rootView = rootView;
    this.divideRoute1 = divideRoute1;
    this.routesummaryinfoBottomRoute1ActiveBackground = routesummaryinfoBottomRoute1ActiveBackground;
    this.routesummaryinfoBottomRoute1Background = routesummaryinfoBottomRoute1Background;
    this.routesummaryinfoBottomRoute1Chart = routesummaryinfoBottomRoute1Chart;
    this.routesummaryinfoBottomRoute1Context = routesummaryinfoBottomRoute1Context;
    this.routesummaryinfoBottomRoute1Cost = routesummaryinfoBottomRoute1Cost;
    this.routesummaryinfoBottomRoute1CostUnit = routesummaryinfoBottomRoute1CostUnit;
    this.routesummaryinfoBottomRoute1DetailBtn = routesummaryinfoBottomRoute1DetailBtn;
    this.routesummaryinfoBottomRoute1DistanceLayout = routesummaryinfoBottomRoute1DistanceLayout;
    this.routesummaryinfoBottomRoute1DistanceNumber = routesummaryinfoBottomRoute1DistanceNumber;
    this.routesummaryinfoBottomRoute1DistancePrime = routesummaryinfoBottomRoute1DistancePrime;
    this.routesummaryinfoBottomRoute1DistanceUnit = routesummaryinfoBottomRoute1DistanceUnit;
    this.routesummaryinfoBottomRoute1Divide2 = routesummaryinfoBottomRoute1Divide2;
    this.routesummaryinfoBottomRoute1Fare = routesummaryinfoBottomRoute1Fare;
    this.routesummaryinfoBottomRoute1InfoLayout = routesummaryinfoBottomRoute1InfoLayout;
    this.routesummaryinfoBottomRoute1LabelAltitude = routesummaryinfoBottomRoute1LabelAltitude;
    this.routesummaryinfoBottomRoute1LlBumpCount = routesummaryinfoBottomRoute1LlBumpCount;
    this.routesummaryinfoBottomRoute1SimulationBtn = routesummaryinfoBottomRoute1SimulationBtn;
    this.routesummaryinfoBottomRoute1TakeTimeHourNumber = routesummaryinfoBottomRoute1TakeTimeHourNumber;
    this.routesummaryinfoBottomRoute1TakeTimeHourUnit = routesummaryinfoBottomRoute1TakeTimeHourUnit;
    this.routesummaryinfoBottomRoute1TakeTimeLayout = routesummaryinfoBottomRoute1TakeTimeLayout;
    this.routesummaryinfoBottomRoute1TakeTimeMinuteNumber = routesummaryinfoBottomRoute1TakeTimeMinuteNumber;
    this.routesummaryinfoBottomRoute1TakeTimeMinuteUnit = routesummaryinfoBottomRoute1TakeTimeMinuteUnit;
    this.routesummaryinfoBottomRoute1Title = routesummaryinfoBottomRoute1Title;
    this.routesummaryinfoBottomRoute1TvBumpCount = routesummaryinfoBottomRoute1TvBumpCount;
    this.routesummaryinfoBottomRoute1TvBumpCountUnit = routesummaryinfoBottomRoute1TvBumpCountUnit;
  }

  /**
   * Returns the root LinearLayout itself, the view to hand to setContentView or to return from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching, so the returned root has no
   * parent-derived layout params until it is added somewhere.
   */
  @NonNull
  public static ChapterRouteListRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ChapterRouteListRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can build layout params
    // from the parent without adding the view; attaching is then done separately, and inflate
    // returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.chapter_route_list_recommend, parent, false);
    // Attaching happens before bind, so if a required view is missing the root is already in the
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view checks apply whether the layout was
    // just inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate; rootView must be a LinearLayout, and
   * each required id must be found in the tree beneath it.
   */
  @NonNull
  public static ChapterRouteListRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the id that failed out
    // of the block. For example, if the cost TextView is missing, the eight checks before it pass,
    // id holds R.id.routesummaryinfo_bottom_route1_cost, and the break skips straight to the
    // exception below.
    missingId: {
      // The order of checks decides which id is reported when several views are missing: only the
      // first missing one in this sequence is named.
      id = R.id.divide_route1;
      View divideRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (divideRoute1 == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_active_background;
      ImageView routesummaryinfoBottomRoute1ActiveBackground = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1ActiveBackground == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_background;
      RelativeLayout routesummaryinfoBottomRoute1Background = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Background == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_chart;
      // findChildViewById is generic, so the expected type comes from this variable; a view of
      // another class under this id raises ClassCastException here rather than a missing-view
      // error.
      LineChart routesummaryinfoBottomRoute1Chart = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Chart == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_context;
      RelativeLayout routesummaryinfoBottomRoute1Context = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Context == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_cost;
      TextView routesummaryinfoBottomRoute1Cost = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Cost == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_cost_unit;
      TextView routesummaryinfoBottomRoute1CostUnit = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1CostUnit == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_detail_btn;
      TextView routesummaryinfoBottomRoute1DetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1DetailBtn == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_distance_layout;
      LinearLayout routesummaryinfoBottomRoute1DistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1DistanceLayout == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_distance_number;
      TextView routesummaryinfoBottomRoute1DistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1DistanceNumber == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_distance_prime;
      TextView routesummaryinfoBottomRoute1DistancePrime = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1DistancePrime == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_distance_unit;
      TextView routesummaryinfoBottomRoute1DistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1DistanceUnit == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_divide2;
      View routesummaryinfoBottomRoute1Divide2 = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Divide2 == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_fare;
      LinearLayout routesummaryinfoBottomRoute1Fare = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Fare == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_info_layout;
      RelativeLayout routesummaryinfoBottomRoute1InfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1InfoLayout == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_label_altitude;
      ImageView routesummaryinfoBottomRoute1LabelAltitude = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1LabelAltitude == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_ll_bump_count;
      LinearLayout routesummaryinfoBottomRoute1LlBumpCount = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1LlBumpCount == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_simulation_btn;
      TextView routesummaryinfoBottomRoute1SimulationBtn = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1SimulationBtn == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_take_time_hour_number;
      TextView routesummaryinfoBottomRoute1TakeTimeHourNumber = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TakeTimeHourNumber == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_take_time_hour_unit;
      TextView routesummaryinfoBottomRoute1TakeTimeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TakeTimeHourUnit == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_take_time_layout;
      LinearLayout routesummaryinfoBottomRoute1TakeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TakeTimeLayout == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_take_time_minute_number;
      TextView routesummaryinfoBottomRoute1TakeTimeMinuteNumber = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TakeTimeMinuteNumber == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_take_time_minute_unit;
      TextView routesummaryinfoBottomRoute1TakeTimeMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TakeTimeMinuteUnit == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_title;
      TextView routesummaryinfoBottomRoute1Title = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1Title == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_tv_bump_count;
      TextView routesummaryinfoBottomRoute1TvBumpCount = ViewBindings.findChildViewById(rootView, id);
      if (routesummaryinfoBottomRoute1TvBumpCount == null) {
        break missingId;
      }

      id = R.id.routesummaryinfo_bottom_route1_tv_bump_count_unit;
      TextView routesummaryinfoBottomRoute1TvBumpCountUnit = ViewBindings.findChildViewById(rootView, id);
      // The last check; passing it means all twenty-six lookups succeeded and the constructor
      // receives only non-null views.
      if (routesummaryinfoBottomRoute1TvBumpCountUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException even though all children were found.
      return new ChapterRouteListRecommendBinding((LinearLayout) rootView, divideRoute1,
          routesummaryinfoBottomRoute1ActiveBackground, routesummaryinfoBottomRoute1Background,
          routesummaryinfoBottomRoute1Chart, routesummaryinfoBottomRoute1Context,
          routesummaryinfoBottomRoute1Cost, routesummaryinfoBottomRoute1CostUnit,
          routesummaryinfoBottomRoute1DetailBtn, routesummaryinfoBottomRoute1DistanceLayout,
          routesummaryinfoBottomRoute1DistanceNumber, routesummaryinfoBottomRoute1DistancePrime,
          routesummaryinfoBottomRoute1DistanceUnit, routesummaryinfoBottomRoute1Divide2,
          routesummaryinfoBottomRoute1Fare, routesummaryinfoBottomRoute1InfoLayout,
          routesummaryinfoBottomRoute1LabelAltitude, routesummaryinfoBottomRoute1LlBumpCount,
          routesummaryinfoBottomRoute1SimulationBtn, routesummaryinfoBottomRoute1TakeTimeHourNumber,
          routesummaryinfoBottomRoute1TakeTimeHourUnit, routesummaryinfoBottomRoute1TakeTimeLayout,
          routesummaryinfoBottomRoute1TakeTimeMinuteNumber, routesummaryinfoBottomRoute1TakeTimeMinuteUnit,
          routesummaryinfoBottomRoute1Title, routesummaryinfoBottomRoute1TvBumpCount,
          routesummaryinfoBottomRoute1TvBumpCountUnit);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so a missing cost view reports
    // routesummaryinfo_bottom_route1_cost rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
