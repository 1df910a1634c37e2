/*
 * Wraps the dialog_arrive_alert_set layout so callers reach each of its named views through a
 * typed field instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every required child id in a fixed order and fails on the first
 * one that is absent. Only when all lookups succeed does it call the private constructor, which
 * stores the views in final fields. getRoot then exposes the top ConstraintLayout for use as the
 * dialog's content view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogArriveAlertSetBinding implements ViewBinding {
    /**
     * Holds the same instance as the public root field, because bind passes the root view cast to
     * ConstraintLayout for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout arriveAlertTop;

    @NonNull
    public final TextView carNum;

    @NonNull
    public final EditText carNumInput;

    @NonNull
    public final RadioButton list1;

    @NonNull
    public final RadioButton list2;

    @NonNull
    public final RadioButton list3;

    @NonNull
    public final TextView noRecentPhone;

    /**
     * Filled from R.id.ok, so a search for the field name in the layout will not find it.
     */
    @NonNull
    public final ConstraintLayout okButton;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView phoneAddress;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final View popLine1;

    @NonNull
    public final View popLine2;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final ConstraintLayout recentPhoneList;

    @NonNull
    public final TextView recnetPhoneListTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Never looked up by id: bind assigns the root view itself here, so this is the view that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    /**
     * Filled from R.id.top1_info_set rather than an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout carNumLayout;

    /**
     * Filled from R.id.top2_time_set rather than an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout alertTimeLayout;

    /**
     * Only bind calls this, and only after every lookup returned a view, so no field is null. Many
     * parameters share a type (TextView, ConstraintLayout, EditText), so a reordered argument list
     * still compiles but puts views in the wrong fields.
     */
    private DialogArriveAlertSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout arriveAlertTop, @NonNull TextView carNum,
            @NonNull EditText carNumInput, @NonNull RadioButton list1,
            @NonNull RadioButton list2, @NonNull RadioButton list3,
            @NonNull TextView noRecentPhone, @NonNull ConstraintLayout okButton,
            @NonNull TextView okText, @NonNull TextView phone,
            @NonNull TextView phoneAddress, @NonNull EditText phoneInput,
            @NonNull View popLine1, @NonNull View popLine2, @NonNull RadioGroup radioGroup,
            @NonNull ConstraintLayout recentPhoneList, @NonNull TextView recnetPhoneListTitle,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
            @NonNull TextView title1, @NonNull TextView title2,
            @NonNull ConstraintLayout carNumLayout, @NonNull ConstraintLayout alertTimeLayout) {
        this.rootView = rootView;
        this.arriveAlertTop = arriveAlertTop;
        this.carNum = carNum;
        this.carNumInput = carNumInput;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.noRecentPhone = noRecentPhone;
        this.okButton = okButton;
        this.okText = okText;
        this.phone = phone;
        this.phoneAddress = phoneAddress;
        this.phoneInput = phoneInput;
        this.popLine1 = popLine1;
        this.popLine2 = popLine2;
        this.radioGroup = radioGroup;
        this.recentPhoneList = recentPhoneList;
        this.recnetPhoneListTitle = recnetPhoneListTitle;
        this.recyclerView = recyclerView;
        this.root = root;
        this.title1 = title1;
        this.title2 = title2;
        this.carNumLayout = carNumLayout;
        this.alertTimeLayout = alertTimeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, not a fresh lookup.
        return rootView;
    }

    @NonNull
    public static DialogArriveAlertSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and stays
        // unattached; the caller must add it somewhere, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArriveAlertSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for that container;
        // attachToParent is false here so the inflater never attaches it itself.
        View root = inflater.inflate(R.layout.dialog_arrive_alert_set, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw here if the layout lacks one of the required ids.
        return bind(root);
    }

    @NonNull
    public static DialogArriveAlertSetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        // Each step sets id before its lookup, so whichever step breaks out leaves id naming the
        // missing view for the message below.
        missingId: {
            id = R.id.arrive_alert_top;
            // findChildViewById searches the root's descendants, so the root view itself is never
            // matched by these lookups.
            ConstraintLayout arriveAlertTop = ViewBindings.findChildViewById(rootView, id);
            if (arriveAlertTop == null) {
                break missingId;
            }

            id = R.id.car_num;
            TextView carNum = ViewBindings.findChildViewById(rootView, id);
            if (carNum == null) {
                break missingId;
            }

            id = R.id.car_num_input;
            EditText carNumInput = ViewBindings.findChildViewById(rootView, id);
            if (carNumInput == null) {
                break missingId;
            }

            id = R.id.list1;
            RadioButton list1 = ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) {
                break missingId;
            }

            id = R.id.list2;
            RadioButton list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            id = R.id.list3;
            RadioButton list3 = ViewBindings.findChildViewById(rootView, id);
            if (list3 == null) {
                break missingId;
            }

            id = R.id.no_recent_phone;
            TextView noRecentPhone = ViewBindings.findChildViewById(rootView, id);
            if (noRecentPhone == null) {
                break missingId;
            }

            id = R.id.ok;
            ConstraintLayout okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.ok_text;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_address;
            TextView phoneAddress = ViewBindings.findChildViewById(rootView, id);
            if (phoneAddress == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.pop_line1;
            View popLine1 = ViewBindings.findChildViewById(rootView, id);
            if (popLine1 == null) {
                break missingId;
            }

            id = R.id.pop_line2;
            View popLine2 = ViewBindings.findChildViewById(rootView, id);
            if (popLine2 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recent_phone_list;
            ConstraintLayout recentPhoneList = ViewBindings.findChildViewById(rootView, id);
            if (recentPhoneList == null) {
                break missingId;
            }

            id = R.id.recnet_phone_list_title;
            TextView recnetPhoneListTitle = ViewBindings.findChildViewById(rootView, id);
            if (recnetPhoneListTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast happens after the first seventeen lookups and throws ClassCastException if
            // the layout's top view is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.top1_info_set;
            ConstraintLayout carNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (carNumLayout == null) {
                break missingId;
            }

            id = R.id.top2_time_set;
            ConstraintLayout alertTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertTimeLayout == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter order exactly; the two
            // ConstraintLayout casts of rootView fill rootView and root.
            return new DialogArriveAlertSetBinding((ConstraintLayout) rootView, arriveAlertTop, carNum, carNumInput, list1, list2, list3, noRecentPhone, okButton, okText, phone, phoneAddress, phoneInput, popLine1, popLine2, radioGroup, recentPhoneList, recnetPhoneListTitle, recyclerView, root, title1, title2, carNumLayout, alertTimeLayout);
        }
        // getResourceName turns the int id back into a readable name, so a missing car_num view
        // yields a message ending in id/car_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
