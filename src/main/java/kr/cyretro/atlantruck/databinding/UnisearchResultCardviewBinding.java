/*
 * Binds one result card layout whose root is a LinearLayout and gives callers typed references to
 * its twenty-two child views: text fields, images, two TextViewEx fields and several nested
 * layouts. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and creates the binding only once all of them are found. Any
 * absent child stops bind with an exception naming it, so every public field of a returned binding
 * is non-null. The fields are final and set once, in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class UnisearchResultCardviewBinding implements ViewBinding {
    /**
     * bind casts the root itself to LinearLayout instead of looking it up by id, and the root is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carFix;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView detailImg;

    @NonNull
    public final TextView distance;

    @NonNull
    public final LinearLayout gasStationLayout;

    @NonNull
    public final LinearLayout normalLayout;

    /**
     * Found by id among the root's children, so this RelativeLayout is a separate view from
     * rootView.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextViewEx title;

    @NonNull
    public final ImageView divLine;

    @NonNull
    public final TextViewEx gasPrice;

    @NonNull
    public final ImageView gasSelfSymbol;

    @NonNull
    public final TextView gasSymbol;

    @NonNull
    public final ConstraintLayout carWashLayout;

    @NonNull
    public final LinearLayout parkingInfoLayout;

    @NonNull
    public final LinearLayout roadviewLayout;

    @NonNull
    public final TextView preferentialTruckSymbol;

    @NonNull
    public final TextView carWash;

    @NonNull
    public final TextView parkingEtc;

    @NonNull
    public final TextView parkingHeight;

    @NonNull
    public final TextView recommendInfo;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tsp;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so each argument is
     * non-null when it arrives.
     */
    private UnisearchResultCardviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carFix, @NonNull TextView address, @NonNull ImageView detailImg,
            @NonNull TextView distance, @NonNull LinearLayout gasStationLayout,
            @NonNull LinearLayout normalLayout, @NonNull RelativeLayout rootContainer,
            @NonNull TextViewEx title, @NonNull ImageView divLine, @NonNull TextViewEx gasPrice,
            @NonNull ImageView gasSelfSymbol, @NonNull TextView gasSymbol,
            @NonNull ConstraintLayout carWashLayout, @NonNull LinearLayout parkingInfoLayout,
            @NonNull LinearLayout roadviewLayout, @NonNull TextView preferentialTruckSymbol,
            @NonNull TextView carWash, @NonNull TextView parkingEtc,
            @NonNull TextView parkingHeight, @NonNull TextView recommendInfo,
            @NonNull TextView tip, @NonNull TextView tsp) {
        this.rootView = rootView;
        this.carFix = carFix;
        this.address = address;
        this.detailImg = detailImg;
        this.distance = distance;
        this.gasStationLayout = gasStationLayout;
        this.normalLayout = normalLayout;
        this.rootContainer = rootContainer;
        this.title = title;
        this.divLine = divLine;
        this.gasPrice = gasPrice;
        this.gasSelfSymbol = gasSelfSymbol;
        this.gasSymbol = gasSymbol;
        this.carWashLayout = carWashLayout;
        this.parkingInfoLayout = parkingInfoLayout;
        this.roadviewLayout = roadviewLayout;
        this.preferentialTruckSymbol = preferentialTruckSymbol;
        this.carWash = carWash;
        this.parkingEtc = parkingEtc;
        this.parkingHeight = parkingHeight;
        this.recommendInfo = recommendInfo;
        this.tip = tip;
        this.tsp = tsp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnisearchResultCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a standalone card: with no parent, the root gets no parent-derived layout
        // params and is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnisearchResultCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach set to false so layout params still come from it, and
        // the view is added below only on request. Passing attachToParent as true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.unisearchresult_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnisearchResultCardviewBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        // Lookups run in the same order as the fields. A failed lookup breaks out of this block
        // with id left on that view, so only the first absent view is reported even when several
        // are missing.
        missingId: {
            id = R.id.car_fix;
            TextView carFix = ViewBindings.findChildViewById(rootView, id);
            if (carFix == null) {
                break missingId;
            }

            id = R.id.cardview_address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.cardview_detail_img;
            ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
            if (detailImg == null) {
                break missingId;
            }

            id = R.id.cardview_distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.cardview_gas_station_layout;
            LinearLayout gasStationLayout = ViewBindings.findChildViewById(rootView, id);
            if (gasStationLayout == null) {
                break missingId;
            }

            id = R.id.cardview_normal_layout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.cardview_root_container;
            RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.cardview_title;
            // The generic lookup returns whatever view has this id. If that view is not a
            // TextViewEx, the assignment throws ClassCastException instead of reaching the
            // missing-view report.
            TextViewEx title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.div_line;
            ImageView divLine = ViewBindings.findChildViewById(rootView, id);
            if (divLine == null) {
                break missingId;
            }

            id = R.id.gas_price;
            // Like title, this must be a TextViewEx in the layout, or the assignment throws
            // ClassCastException.
            TextViewEx gasPrice = ViewBindings.findChildViewById(rootView, id);
            if (gasPrice == null) {
                break missingId;
            }

            id = R.id.gas_self_symbol;
            ImageView gasSelfSymbol = ViewBindings.findChildViewById(rootView, id);
            if (gasSelfSymbol == null) {
                break missingId;
            }

            id = R.id.gas_symbol;
            TextView gasSymbol = ViewBindings.findChildViewById(rootView, id);
            if (gasSymbol == null) {
                break missingId;
            }

            id = R.id.ll_car_wash;
            // Unlike the other wrapper layouts, this one is declared as a ConstraintLayout. The
            // view with this id must be of that class, or the assignment throws
            // ClassCastException.
            ConstraintLayout carWashLayout = ViewBindings.findChildViewById(rootView, id);
            if (carWashLayout == null) {
                break missingId;
            }

            id = R.id.ll_parking_info;
            LinearLayout parkingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (parkingInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_roadview;
            LinearLayout roadviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (roadviewLayout == null) {
                break missingId;
            }

            id = R.id.preferential_truck_symbol;
            TextView preferentialTruckSymbol = ViewBindings.findChildViewById(rootView, id);
            if (preferentialTruckSymbol == null) {
                break missingId;
            }

            id = R.id.tv_car_wash;
            TextView carWash = ViewBindings.findChildViewById(rootView, id);
            if (carWash == null) {
                break missingId;
            }

            id = R.id.tv_parking_etc;
            TextView parkingEtc = ViewBindings.findChildViewById(rootView, id);
            if (parkingEtc == null) {
                break missingId;
            }

            id = R.id.tv_parking_height;
            TextView parkingHeight = ViewBindings.findChildViewById(rootView, id);
            if (parkingHeight == null) {
                break missingId;
            }

            id = R.id.tv_recommend_info;
            TextView recommendInfo = ViewBindings.findChildViewById(rootView, id);
            if (recommendInfo == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_tsp;
            TextView tsp = ViewBindings.findChildViewById(rootView, id);
            if (tsp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout. It
            // runs after all child lookups, so a missing child is reported first.
            return new UnisearchResultCardviewBinding((LinearLayout) rootView, carFix, address,
                    detailImg, distance, gasStationLayout, normalLayout, rootContainer, title,
                    divLine, gasPrice, gasSelfSymbol, gasSymbol, carWashLayout, parkingInfoLayout,
                    roadviewLayout, preferentialTruckSymbol, carWash, parkingEtc, parkingHeight,
                    recommendInfo, tip, tsp);
        }
        // Resolves the saved id to its full package:id/entry resource name. For example, if only
        // tv_tip is absent, the message ends with the name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
