/*
 * Wraps the popup_road_event_info layout, which has a LinearLayout root, in one object with a
 * field for each of its fifteen required child views: section layouts, icons, title, message,
 * provider text and event start and end time views. inflate builds the tree and delegates to bind.
 * bind resolves the fifteen ids in a fixed order and builds the binding only when every one is
 * present. On the first absent id it stops and throws NullPointerException carrying that id's
 * resource name, so later ids are not checked. Once construction succeeds, every field is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupRoadEventInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView providerIcon;

    @NonNull
    public final RelativeLayout middle;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView providerText;

    @NonNull
    public final RelativeLayout providerRoot;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final RelativeLayout eventTimeRoot;

    /**
     * eventEndTime and eventEndTimeString are separate views, found under
     * popup_rei_tv_eventEndTime and popup_rei_str_eventEndTimeString; the start time is split the
     * same way.
     */
    @NonNull
    public final TextView eventEndTime;

    @NonNull
    public final TextView eventEndTimeString;

    @NonNull
    public final TextView eventStartTime;

    @NonNull
    public final TextView eventStartTimeString;

    /**
     * Fifteen positional child arguments, eight of them TextView, five RelativeLayout and two
     * ImageView, so any reordering here or at the call in bind compiles but binds the wrong view;
     * keep both lists in step.
     */
    private PopupRoadEventInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
                                      @NonNull TextView confirmButton, @NonNull ImageView icon,
                                      @NonNull ImageView providerIcon, @NonNull RelativeLayout middle,
                                      @NonNull TextView message, @NonNull TextView providerText,
                                      @NonNull RelativeLayout providerRoot, @NonNull TextView title,
                                      @NonNull RelativeLayout top, @NonNull RelativeLayout eventTimeRoot,
                                      @NonNull TextView eventEndTime, @NonNull TextView eventEndTimeString,
                                      @NonNull TextView eventStartTime, @NonNull TextView eventStartTimeString) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.providerIcon = providerIcon;
        this.middle = middle;
        this.message = message;
        this.providerText = providerText;
        this.providerRoot = providerRoot;
        this.title = title;
        this.top = top;
        this.eventTimeRoot = eventTimeRoot;
        this.eventEndTime = eventEndTime;
        this.eventEndTimeString = eventEndTimeString;
        this.eventStartTime = eventStartTime;
        this.eventStartTimeString = eventStartTimeString;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupRoadEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRoadEventInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is passed only to build layout parameters; the view is attached by addView below,
        // which throws NullPointerException if attachToRoot is true and root is null.
        View rootView = inflater.inflate(R.layout.popup_road_event_info, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static PopupRoadEventInfoBinding bind(@NonNull View rootView) {

        int id;
        // The lookups follow the alphabetical order of the id names, so when several views are
        // missing, only the first in that order is reported.
        missingId:
        {
            id = R.id.popup_rei_bottom;
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.popup_rei_iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.popup_rei_iv_providerIcon;
            ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
            if (providerIcon == null) {
                break missingId;
            }

            id = R.id.popup_rei_middle;
            RelativeLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.popup_rei_root_eventTime;
            RelativeLayout eventTimeRoot = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeRoot == null) {
                break missingId;
            }

            id = R.id.popup_rei_root_provider;
            RelativeLayout providerRoot = ViewBindings.findChildViewById(rootView, id);
            if (providerRoot == null) {
                break missingId;
            }

            id = R.id.popup_rei_str_eventEndTimeString;
            TextView eventEndTimeString = ViewBindings.findChildViewById(rootView, id);
            if (eventEndTimeString == null) {
                break missingId;
            }

            id = R.id.popup_rei_str_eventStartTimeString;
            TextView eventStartTimeString = ViewBindings.findChildViewById(rootView, id);
            if (eventStartTimeString == null) {
                break missingId;
            }

            id = R.id.popup_rei_top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_confirm_btn;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_eventEndTime;
            TextView eventEndTime = ViewBindings.findChildViewById(rootView, id);
            if (eventEndTime == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_eventStartTime;
            TextView eventStartTime = ViewBindings.findChildViewById(rootView, id);
            if (eventStartTime == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_providerStr;
            TextView providerText = ViewBindings.findChildViewById(rootView, id);
            if (providerText == null) {
                break missingId;
            }

            id = R.id.popup_rei_tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so a root of another type passes all the
            // lookups and then fails with ClassCastException.
            return new PopupRoadEventInfoBinding((LinearLayout) rootView, bottom, confirmButton, icon, providerIcon,
                    middle, message, providerText, providerRoot, title, top, eventTimeRoot, eventEndTime,
                    eventEndTimeString, eventStartTime, eventStartTimeString);
        }
        // Reached only through a break, with id holding the first missing view's id: if
        // popup_rei_top is absent, the message names it even though the six ids after it were
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
