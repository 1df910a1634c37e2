/*
 * Binds the detail_header_normal_bottom_layout layout to typed references to its views. Like the
 * other bindings, inflate creates the view tree and bind finds each child by ID, throwing if a
 * required one is absent. Unlike the rest, the two title-address layouts are optional: bind looks
 * them up but accepts null, so their fields can be null on an instance that bound without error.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class DetailHeaderNormalBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextViewEx headerNewAddress;

    @NonNull
    public final LinearLayout headerNormalAddressLayout;

    @NonNull
    public final TextViewEx headerNormalDistance;

    @NonNull
    public final TextViewEx headerNormalTitle;

    /**
     * May be null, because bind stores whatever the lookup returned. Callers must null-check this
     * and headerNormalTitleAddressLayout before use.
     */
    @Nullable
    public final LinearLayout headerNormalTitleAddress;

    @Nullable
    public final LinearLayout headerNormalTitleAddressLayout;

    @NonNull
    public final TextViewEx headerOldAddress;

    private DetailHeaderNormalBottomLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout, @NonNull TextViewEx headerNewAddress,
            @NonNull LinearLayout headerNormalAddressLayout,
            @NonNull TextViewEx headerNormalDistance, @NonNull TextViewEx headerNormalTitle,
            @Nullable LinearLayout headerNormalTitleAddress,
            @Nullable LinearLayout headerNormalTitleAddressLayout,
            @NonNull TextViewEx headerOldAddress) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerNewAddress = headerNewAddress;
        this.headerNormalAddressLayout = headerNormalAddressLayout;
        this.headerNormalDistance = headerNormalDistance;
        this.headerNormalTitle = headerNormalTitle;
        this.headerNormalTitleAddress = headerNormalTitleAddress;
        this.headerNormalTitleAddressLayout = headerNormalTitleAddressLayout;
        this.headerOldAddress = headerOldAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailHeaderNormalBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailHeaderNormalBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_header_normal_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailHeaderNormalBottomLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs first, before any ID lookup, so a root that is not a RelativeLayout
            // fails with ClassCastException rather than a missing-view error. rootLayout and
            // rootView end up as the same object.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.header_new_address;
            TextViewEx headerNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (headerNewAddress == null) {
                break missingId;
            }

            id = R.id.header_normal_address_layout;
            LinearLayout headerNormalAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerNormalAddressLayout == null) {
                break missingId;
            }

            id = R.id.header_normal_distance;
            TextViewEx headerNormalDistance = ViewBindings.findChildViewById(rootView, id);
            if (headerNormalDistance == null) {
                break missingId;
            }

            id = R.id.header_normal_title;
            TextViewEx headerNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerNormalTitle == null) {
                break missingId;
            }

            // There is no null check here or at the next lookup, so a missing view simply leaves
            // the field null. id is still updated, but header_old_address overwrites it before any
            // later break, so the error message never names these optional views.
            id = R.id.header_normal_title_address;
            LinearLayout headerNormalTitleAddress = ViewBindings.findChildViewById(rootView, id);

            id = R.id.header_normal_title_address_layout;
            LinearLayout headerNormalTitleAddressLayout = ViewBindings.findChildViewById(rootView, id);

            // Last required check. If header_old_address is absent, the message names it, even
            // though the optional lookups ran in between.
            id = R.id.header_old_address;
            TextViewEx headerOldAddress = ViewBindings.findChildViewById(rootView, id);
            if (headerOldAddress == null) {
                break missingId;
            }

            return new DetailHeaderNormalBottomLayoutBinding((RelativeLayout) rootView, rootLayout,
                    headerNewAddress, headerNormalAddressLayout, headerNormalDistance,
                    headerNormalTitle, headerNormalTitleAddress, headerNormalTitleAddressLayout,
                    headerOldAddress);
        }
        // Turns the ID left by the failed check into its resource name, e.g.
        // kr.cyretro.atlantruck:id/header_normal_title, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
