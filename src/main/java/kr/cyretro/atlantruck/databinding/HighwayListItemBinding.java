/*
 * Binds the highway_list_item_ic_jc_a_l layout, whose root is a RelativeLayout, to typed
 * references for nine required child views and the root itself. inflate builds the tree and passes
 * it to bind. bind resolves each id in a fixed order and throws, naming the first id that is
 * missing. The root is exposed twice, through getRoot and through the public highwayListItem
 * field, and both hold the same object.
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

public final class HighwayListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView congetionIcon;

  @NonNull
  public final ImageView congetionLineNext;

  @NonNull
  public final ImageView congetionLinePre;

  @NonNull
  public final RelativeLayout highwayCongetionInfo;

  /**
   * Typed as plain View, so the view with this id may be of any view class.
   */
  @NonNull
  public final View highwayDividingLine;

  // The root view itself
  @NonNull
  public final RelativeLayout highwayListItem;

  @NonNull
  public final TextView highwayListDistance;

  @NonNull
  public final LinearLayout highwayListDistanceLayout;

  @NonNull
  public final TextView highwayListDistanceUnit;

  @NonNull
  public final TextView highwayListTitle;

  /**
   * highwayListItem receives the same RelativeLayout as rootView, because bind passes the root for
   * both.
   */
  private HighwayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView congetionIcon, @NonNull ImageView congetionLineNext,
      @NonNull ImageView congetionLinePre, @NonNull RelativeLayout highwayCongetionInfo,
      @NonNull View highwayDividingLine, @NonNull RelativeLayout highwayListItem,
      @NonNull TextView highwayListDistance,
      @NonNull LinearLayout highwayListDistanceLayout, @NonNull TextView highwayListDistanceUnit,
      @NonNull TextView highwayListTitle) {
    this.rootView = rootView;
    this.congetionIcon = congetionIcon;
    this.congetionLineNext = congetionLineNext;
    this.congetionLinePre = congetionLinePre;
    this.highwayCongetionInfo = highwayCongetionInfo;
    this.highwayDividingLine = highwayDividingLine;
    this.highwayListItem = highwayListItem;
    this.highwayListDistance = highwayListDistance;
    this.highwayListDistanceLayout = highwayListDistanceLayout;
    this.highwayListDistanceUnit = highwayListDistanceUnit;
    this.highwayListTitle = highwayListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes yield no layout params, and attaching
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the item root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.highway_list_item_ic_jc_a_l, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, and the first null result ends them. Example: if only
   * highway_list_title is missing, the eight earlier lookups succeed and the exception names
   * highway_list_title.
   */
  @NonNull
  public static HighwayListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root is taken by a cast rather than a lookup, because findChildViewById searches below
      // rootView, not rootView itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before the last four lookups run.
      RelativeLayout highwayListItem = (RelativeLayout) rootView;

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

      return new HighwayListItemBinding((RelativeLayout) rootView, congetionIcon, congetionLineNext,
          congetionLinePre, highwayCongetionInfo, highwayDividingLine, highwayListItem,
          highwayListDistance, highwayListDistanceLayout, highwayListDistanceUnit, highwayListTitle);
    }
    // Yields the package-qualified name, e.g. kr.cyretro.atlantruck:id/highway_list_title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
