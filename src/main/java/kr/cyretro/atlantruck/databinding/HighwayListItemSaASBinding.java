/*
 * Binds the views of the highway_list_item_sa_a_s layout to typed final fields, so callers can
 * reach each child without doing their own lookups. Both inflate overloads create the layout and
 * pass its root to bind, and bind can also be called on a view that is already inflated. bind
 * looks up every required child by id in a fixed order and passes them all to the private
 * constructor. The first child it cannot find stops the search and raises a NullPointerException
 * naming that id, so a binding exists only when every field is non-null. The root view itself
 * fills both getRoot and highwayListRoot.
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

@SuppressWarnings("unused")
public final class HighwayListItemSaASBinding implements ViewBinding {
    /**
     * Returned by getRoot, and it is the same RelativeLayout object that bind also stores in
     * highwayListRoot.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Filled from id congetion_icon. The three congestion fields and highwayCongestionInfo are
     * spelled differently from their ids and constructor parameters, and they are matched only by
     * position in the constructor.
     */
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
     * Not looked up by id: bind casts the root view itself into this field, so it and getRoot()
     * refer to one view.
     */
    @NonNull
    public final RelativeLayout highwayListRoot;

    @NonNull
    public final TextView highwayListDistance;

    @NonNull
    public final LinearLayout highwayListDistanceLayout;

    @NonNull
    public final TextView highwayListDistanceUnit;

    @NonNull
    public final TextView highwayListGasPrice;

    @NonNull
    public final LinearLayout highwayListGasRoot;

    @NonNull
    public final TextView highwayListGasType;

    @NonNull
    public final LinearLayout highwayListRestGroup;

    @NonNull
    public final TextView highwayListRestNext;

    @NonNull
    public final TextView highwayListRestNextUnit;

    @NonNull
    public final TextView highwayListTitle;

    @NonNull
    public final TextView highwayListTitle2;

    @NonNull
    public final ImageView highwayListTruckPreferential;

    /**
     * This field and the next three come from ids with the obhighway_list_ prefix, not
     * highway_list_.
     */
    @NonNull
    public final ImageView highwayListRestImg0;

    @NonNull
    public final ImageView highwayListRestImg1;

    @NonNull
    public final ImageView highwayListRestImg2;

    @NonNull
    public final LinearLayout highwayListRestImgRoot;

    @NonNull
    public final TextView strRestNext;
    
    /**
     * Declared last among the view fields, but passed to the constructor between
     * highwayListRestNextUnit and highwayListTitle. Arguments in bind follow the constructor
     * order, not the order of these declarations.
     */
    @NonNull
    public final RelativeLayout highwayListStationGroup;

    /**
     * Private, so instances come only from bind after every view has been found. It just stores
     * arguments that bind has already checked for null.
     */
    private HighwayListItemSaASBinding(@NonNull RelativeLayout root,
            @NonNull ImageView congetionIcon, @NonNull ImageView congetionLineNext,
            @NonNull ImageView congetionLinePre, @NonNull RelativeLayout highwayCongetionInfo,
            @NonNull View highwayDividingLine, @NonNull RelativeLayout highwayListRoot,
            @NonNull TextView highwayListDistance,
            @NonNull LinearLayout highwayListDistanceLayout,
            @NonNull TextView highwayListDistanceUnit, @NonNull TextView highwayListGasPrice,
            @NonNull LinearLayout highwayListGasRoot, @NonNull TextView highwayListGasType,
            @NonNull LinearLayout highwayListRestGroup, @NonNull TextView highwayListRestNext,
            @NonNull TextView highwayListRestNextUnit,
            @NonNull RelativeLayout highwayListStationGroup,
            @NonNull TextView highwayListTitle, @NonNull TextView highwayListTitle2,
            @NonNull ImageView highwayListTruckPreferential,
            @NonNull ImageView obhighwayListRestImg0,
            @NonNull ImageView obhighwayListRestImg1,
            @NonNull ImageView obhighwayListRestImg2,
            @NonNull LinearLayout obhighwayListRestImgRoot,
            @NonNull TextView strRestNext) {
        this.root = root;
        this.congestionIcon = congetionIcon;
        this.congestionLineNext = congetionLineNext;
        this.congestionLinePre = congetionLinePre;
        this.highwayCongestionInfo = highwayCongetionInfo;
        this.highwayDividingLine = highwayDividingLine;
        this.highwayListRoot = highwayListRoot;
        this.highwayListDistance = highwayListDistance;
        this.highwayListDistanceLayout = highwayListDistanceLayout;
        this.highwayListDistanceUnit = highwayListDistanceUnit;
        this.highwayListGasPrice = highwayListGasPrice;
        this.highwayListGasRoot = highwayListGasRoot;
        this.highwayListGasType = highwayListGasType;
        this.highwayListRestGroup = highwayListRestGroup;
        this.highwayListRestNext = highwayListRestNext;
        this.highwayListRestNextUnit = highwayListRestNextUnit;
        this.highwayListStationGroup = highwayListStationGroup;
        this.highwayListTitle = highwayListTitle;
        this.highwayListTitle2 = highwayListTitle2;
        this.highwayListTruckPreferential = highwayListTruckPreferential;
        this.highwayListRestImg0 = obhighwayListRestImg0;
        this.highwayListRestImg1 = obhighwayListRestImg1;
        this.highwayListRestImg2 = obhighwayListRestImg2;
        this.highwayListRestImgRoot = obhighwayListRestImgRoot;
        this.strRestNext = strRestNext;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, which leaves the view detached and its root layout_ attributes
     * unresolved against any container.
     */
    @NonNull
    public static HighwayListItemSaASBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighwayListItemSaASBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build matching layout params from parent,
        // while the attach decision is made on the next lines.
        View root = inflater.inflate(R.layout.highway_list_item_sa_a_s, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws only after the view has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root holding all 23 required children. They are searched below
     * rootView in the order that follows.
     */
    @NonNull
    public static HighwayListItemSaASBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block with its id set for the error message.
        int id;
        missingId:
        {
            // Lookups run in this sequence, so when several views are absent the error names the
            // earliest one. For example, with both highway_list_title and str_rest_next gone, the
            // message cites highway_list_title.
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

            // The root is cast, not searched. If rootView is not a RelativeLayout, this throws
            // ClassCastException here, before any of the later ids are checked.
            RelativeLayout highwayListRoot = (RelativeLayout) rootView;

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

            id = R.id.highway_list_gas_price;
            TextView highwayListGasPrice = ViewBindings.findChildViewById(rootView, id);
            if (highwayListGasPrice == null) {
                break missingId;
            }

            id = R.id.highway_list_gas_root;
            LinearLayout highwayListGasRoot = ViewBindings.findChildViewById(rootView, id);
            if (highwayListGasRoot == null) {
                break missingId;
            }

            id = R.id.highway_list_gas_type;
            TextView highwayListGasType = ViewBindings.findChildViewById(rootView, id);
            if (highwayListGasType == null) {
                break missingId;
            }

            id = R.id.highway_list_rest_group;
            LinearLayout highwayListRestGroup = ViewBindings.findChildViewById(rootView, id);
            if (highwayListRestGroup == null) {
                break missingId;
            }

            id = R.id.highway_list_rest_next;
            TextView highwayListRestNext = ViewBindings.findChildViewById(rootView, id);
            if (highwayListRestNext == null) {
                break missingId;
            }

            id = R.id.highway_list_rest_next_unit;
            TextView highwayListRestNextUnit = ViewBindings.findChildViewById(rootView, id);
            if (highwayListRestNextUnit == null) {
                break missingId;
            }

            id = R.id.highway_list_station_group;
            RelativeLayout highwayListStationGroup = ViewBindings.findChildViewById(rootView, id);
            if (highwayListStationGroup == null) {
                break missingId;
            }

            id = R.id.highway_list_title;
            TextView highwayListTitle = ViewBindings.findChildViewById(rootView, id);
            if (highwayListTitle == null) {
                break missingId;
            }

            id = R.id.highway_list_title2;
            TextView highwayListTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (highwayListTitle2 == null) {
                break missingId;
            }

            id = R.id.highway_list_truck_preferential;
            ImageView highwayListTruckPreferential = ViewBindings.findChildViewById(rootView, id);
            if (highwayListTruckPreferential == null) {
                break missingId;
            }

            id = R.id.obhighway_list_rest_img0;
            ImageView obhighwayListRestImg0 = ViewBindings.findChildViewById(rootView, id);
            if (obhighwayListRestImg0 == null) {
                break missingId;
            }

            id = R.id.obhighway_list_rest_img1;
            ImageView obhighwayListRestImg1 = ViewBindings.findChildViewById(rootView, id);
            if (obhighwayListRestImg1 == null) {
                break missingId;
            }

            id = R.id.obhighway_list_rest_img2;
            ImageView obhighwayListRestImg2 = ViewBindings.findChildViewById(rootView, id);
            if (obhighwayListRestImg2 == null) {
                break missingId;
            }

            id = R.id.obhighway_list_rest_img_root;
            LinearLayout obhighwayListRestImgRoot = ViewBindings.findChildViewById(rootView, id);
            if (obhighwayListRestImgRoot == null) {
                break missingId;
            }

            id = R.id.str_rest_next;
            TextView strRestNext = ViewBindings.findChildViewById(rootView, id);
            if (strRestNext == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. Many arguments share a type, so a
            // swap would still compile but store the wrong view. The root cast cannot fail here
            // because it already succeeded earlier.
            return new HighwayListItemSaASBinding((RelativeLayout) rootView, congetionIcon,
                    congetionLineNext, congetionLinePre, highwayCongetionInfo, highwayDividingLine,
                    highwayListRoot, highwayListDistance, highwayListDistanceLayout,
                    highwayListDistanceUnit, highwayListGasPrice, highwayListGasRoot,
                    highwayListGasType, highwayListRestGroup, highwayListRestNext,
                    highwayListRestNextUnit, highwayListStationGroup, highwayListTitle,
                    highwayListTitle2, highwayListTruckPreferential, obhighwayListRestImg0,
                    obhighwayListRestImg1, obhighwayListRestImg2, obhighwayListRestImgRoot,
                    strRestNext);
        }
        // Reached only through a break, with id holding the absent child's id. getResourceName
        // gives the package:id/name form, so a missing highway_list_gas_type ends the message with
        // id/highway_list_gas_type.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
