/*
 * Holds typed references to the views of the highway_list_item_tg_hipass_a_l layout, whose root is
 * a RelativeLayout. inflate inflates the layout detached, optionally adds it to parent, and hands
 * it to bind. bind takes the root itself as highwayRoot, looks up seventeen required children by
 * id in a fixed order, and builds the object only when every lookup succeeds. On the first miss it
 * throws NullPointerException with that id's resource name.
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

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighwayListItemTgHipassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView congestionIcon;

  @NonNull
  public final ImageView congestionLineNext;

  @NonNull
  public final ImageView congestionLinePre;

  @NonNull
  public final RelativeLayout highwayCongestionInfo;

  @NonNull
  public final View highwayDividingLine;

  /**
   * Refers to the same RelativeLayout that getRoot returns; it is taken from the root, not looked
   * up by id.
   */
  @NonNull
  public final RelativeLayout highwayRoot;

  @NonNull
  public final TextView listDistance;

  @NonNull
  public final LinearLayout listDistanceLayout;

  @NonNull
  public final TextView listDistanceUnit;

  @NonNull
  public final TextView tgOneTallOneTollNonstop;

  @NonNull
  public final TextView tgRate;

  @NonNull
  public final LinearLayout tgRateGroup;

  @NonNull
  public final LinearLayout tgRateRoot;

  @NonNull
  public final TextView tgRateTag;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView listTitle2;

  @NonNull
  public final ImageView hipassTag;

  @NonNull
  public final LinearLayout tgLaneLayer;

  /**
   * Only bind calls this, after all lookups have succeeded, so all eighteen public fields are
   * non-null.
   */
  private HighwayListItemTgHipassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView congestionIcon, @NonNull ImageView congestionLineNext,
      @NonNull ImageView congestionLinePre, @NonNull RelativeLayout highwayCongestionInfo,
      @NonNull View highwayDividingLine, @NonNull RelativeLayout highwayRoot,
      @NonNull TextView listDistance, @NonNull LinearLayout listDistanceLayout,
      @NonNull TextView listDistanceUnit, @NonNull TextView tgOneTallOneTollNonstop,
      @NonNull TextView tgRate, @NonNull LinearLayout tgRateGroup,
      @NonNull LinearLayout tgRateRoot, @NonNull TextView tgRateTag, @NonNull TextView listTitle,
      @NonNull TextView listTitle2, @NonNull ImageView hipassTag,
      @NonNull LinearLayout tgLaneLayer) {
    this.rootView = rootView;
    this.congestionIcon = congestionIcon;
    this.congestionLineNext = congestionLineNext;
    this.congestionLinePre = congestionLinePre;
    this.highwayCongestionInfo = highwayCongestionInfo;
    this.highwayDividingLine = highwayDividingLine;
    this.highwayRoot = highwayRoot;
    this.listDistance = listDistance;
    this.listDistanceLayout = listDistanceLayout;
    this.listDistanceUnit = listDistanceUnit;
    this.tgOneTallOneTollNonstop = tgOneTallOneTollNonstop;
    this.tgRate = tgRate;
    this.tgRateGroup = tgRateGroup;
    this.tgRateRoot = tgRateRoot;
    this.tgRateTag = tgRateTag;
    this.listTitle = listTitle;
    this.listTitle2 = listTitle2;
    this.hipassTag = hipassTag;
    this.tgLaneLayer = tgLaneLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighwayListItemTgHipassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is returned detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayListItemTgHipassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // supplies layout params; the attach happens by hand below.
    View root = inflater.inflate(R.layout.highway_list_item_tg_hipass_a_l, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwayListItemTgHipassBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block can name the view
    // that was missing.
    int id;
    // Any break here skips the return and reaches the exception; success always leaves through the
    // return at the end.
    missingId: {
      // Some field names differ from their ids: congetion_icon fills congestionIcon and
      // obhighway_hipass_tag fills hipassTag, so search by the id in each lookup.
      id = R.id.congetion_icon;
      ImageView congestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (congestionIcon == null) {
        break missingId;
      }

      id = R.id.congetion_line_next;
      ImageView congestionLineNext = ViewBindings.findChildViewById(rootView, id);
      if (congestionLineNext == null) {
        break missingId;
      }

      id = R.id.congetion_line_pre;
      ImageView congestionLinePre = ViewBindings.findChildViewById(rootView, id);
      if (congestionLinePre == null) {
        break missingId;
      }

      id = R.id.highway_congetion_info;
      RelativeLayout highwayCongestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (highwayCongestionInfo == null) {
        break missingId;
      }

      id = R.id.highway_dividing_line;
      View highwayDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (highwayDividingLine == null) {
        break missingId;
      }

      // There is no lookup for the root, so it can never be the missing view; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before any later lookup
      // runs.
      RelativeLayout highwayRoot = (RelativeLayout) rootView;

      // Order decides the message: if highway_list_distance and highway_list_title are both
      // absent, only highway_list_distance, the earlier lookup, is reported.
      id = R.id.highway_list_distance;
      TextView listDistance = ViewBindings.findChildViewById(rootView, id);
      if (listDistance == null) {
        break missingId;
      }

      id = R.id.highway_list_distance_layout;
      LinearLayout listDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDistanceLayout == null) {
        break missingId;
      }

      id = R.id.highway_list_distance_unit;
      TextView listDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (listDistanceUnit == null) {
        break missingId;
      }

      id = R.id.highway_list_tg_onetall_onetoll_nonstop;
      TextView tgOneTallOneTollNonstop = ViewBindings.findChildViewById(rootView, id);
      if (tgOneTallOneTollNonstop == null) {
        break missingId;
      }

      id = R.id.highway_list_tg_rate;
      TextView tgRate = ViewBindings.findChildViewById(rootView, id);
      if (tgRate == null) {
        break missingId;
      }

      id = R.id.highway_list_tg_rate_group;
      LinearLayout tgRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tgRateGroup == null) {
        break missingId;
      }

      id = R.id.highway_list_tg_rate_root;
      LinearLayout tgRateRoot = ViewBindings.findChildViewById(rootView, id);
      if (tgRateRoot == null) {
        break missingId;
      }

      id = R.id.highway_list_tg_rate_tag;
      TextView tgRateTag = ViewBindings.findChildViewById(rootView, id);
      if (tgRateTag == null) {
        break missingId;
      }

      id = R.id.highway_list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.highway_list_title2;
      TextView listTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (listTitle2 == null) {
        break missingId;
      }

      id = R.id.obhighway_hipass_tag;
      ImageView hipassTag = ViewBindings.findChildViewById(rootView, id);
      if (hipassTag == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups; getting past it is what allows the object to be
      // built.
      id = R.id.obhighway_tg_lane_layer;
      LinearLayout tgLaneLayer = ViewBindings.findChildViewById(rootView, id);
      if (tgLaneLayer == null) {
        break missingId;
      }

      // The root goes in twice, once as the private rootView and once as highwayRoot, so both
      // refer to the same view.
      return new HighwayListItemTgHipassBinding((RelativeLayout) rootView, congestionIcon,
          congestionLineNext, congestionLinePre, highwayCongestionInfo, highwayDividingLine,
          highwayRoot, listDistance, listDistanceLayout, listDistanceUnit, tgOneTallOneTollNonstop,
          tgRate, tgRateGroup, tgRateRoot, tgRateTag, listTitle, listTitle2, hipassTag, tgLaneLayer);
    }
    // The failed id becomes its resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
