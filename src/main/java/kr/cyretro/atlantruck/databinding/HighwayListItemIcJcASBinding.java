/*
 * Holds typed references to the views of one highway list row whose root is a RelativeLayout:
 * congestion, dividing-line, title and distance views. inflate builds the row from
 * R.layout.highway_list_item_ic_jc_a_s and passes it to bind. bind finds each child by id and
 * fails with a NullPointerException naming the first missing one; it can also wrap a row inflated
 * elsewhere. Every field is checked, so a returned binding never holds null.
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

public final class HighwayListItemIcJcASBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from congetion_icon; the congestion fields and highwayCongestionInfo all come from ids
   * spelled congetion.
   */
  @NonNull
  public final ImageView congestionIcon;

  @NonNull
  public final ImageView congestionLineNext;

  /**
   * Bound from the id congetion_line_pre.
   */
  @NonNull
  public final ImageView congestionLinePrev;

  @NonNull
  public final RelativeLayout highwayCongestionInfo;

  /**
   * Typed as plain View, so highway_dividing_line may be any widget type without a
   * ClassCastException.
   */
  @NonNull
  public final View dividingLine;

  /**
   * Same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The listDistance fields and listTitle come from highway_list_-prefixed ids.
   */
  @NonNull
  public final TextView listDistance;

  @NonNull
  public final LinearLayout listDistanceLayout;

  @NonNull
  public final TextView listDistanceUnit;

  @NonNull
  public final TextView listTitle;

  /**
   * Private, so only bind calls it. congestionIcon, congestionLineNext and congestionLinePrev are
   * ImageViews passed by position, so a swapped argument would compile yet bind the wrong image.
   */
  private HighwayListItemIcJcASBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView congestionIcon, @NonNull ImageView congestionLineNext,
      @NonNull ImageView congestionLinePrev, @NonNull RelativeLayout highwayCongestionInfo,
      @NonNull View dividingLine, @NonNull RelativeLayout rootLayout, @NonNull TextView listDistance,
      @NonNull LinearLayout listDistanceLayout, @NonNull TextView listDistanceUnit,
      @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.congestionIcon = congestionIcon;
    this.congestionLineNext = congestionLineNext;
    this.congestionLinePrev = congestionLinePrev;
    this.highwayCongestionInfo = highwayCongestionInfo;
    this.dividingLine = dividingLine;
    this.rootLayout = rootLayout;
    this.listDistance = listDistance;
    this.listDistanceLayout = listDistanceLayout;
    this.listDistanceUnit = listDistanceUnit;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighwayListItemIcJcASBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayListItemIcJcASBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row view itself comes back. It is attached by hand when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.highway_list_item_ic_jc_a_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwayListItemIcJcASBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is set before each lookup and the block stops at the first miss, so only that view is
      // reported even when several are absent.
      id = R.id.congetion_icon;
      ImageView congetionIcon = ViewBindings.findChildViewById(rootView, id);
      if (congetionIcon == null) {
        break missingId;
      }

      id = R.id.congetion_line_next;
      ImageView congetionLineNext = ViewBindings.findChildViewById(rootView, id);
      if (congetionLineNext == null) {
        break missingId;
      }

      id = R.id.congetion_line_pre;
      ImageView congetionLinePre = ViewBindings.findChildViewById(rootView, id);
      if (congetionLinePre == null) {
        break missingId;
      }

      id = R.id.highway_congetion_info;
      RelativeLayout highwayCongetionInfo = ViewBindings.findChildViewById(rootView, id);
      if (highwayCongetionInfo == null) {
        break missingId;
      }

      id = R.id.highway_dividing_line;
      View highwayDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (highwayDividingLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout, and only after the
      // lookups above have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.highway_list_distance;
      TextView highwayListDistance = ViewBindings.findChildViewById(rootView, id);
      if (highwayListDistance == null) {
        break missingId;
      }

      id = R.id.highway_list_distance_layout;
      LinearLayout highwayListDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (highwayListDistanceLayout == null) {
        break missingId;
      }

      id = R.id.highway_list_distance_unit;
      TextView highwayListDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (highwayListDistanceUnit == null) {
        break missingId;
      }

      id = R.id.highway_list_title;
      TextView highwayListTitle = ViewBindings.findChildViewById(rootView, id);
      if (highwayListTitle == null) {
        break missingId;
      }

      return new HighwayListItemIcJcASBinding((RelativeLayout) rootView, congetionIcon,
          congetionLineNext, congetionLinePre, highwayCongetionInfo, highwayDividingLine, rootLayout,
          highwayListDistance, highwayListDistanceLayout, highwayListDistanceUnit, highwayListTitle);
    }
    // Reached only by a break, so id names the failed lookup; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
