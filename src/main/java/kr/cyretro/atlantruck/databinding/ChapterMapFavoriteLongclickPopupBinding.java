/*
 * Wraps one inflated popup layout whose root is a LinearLayout and keeps direct references to its
 * text views, so callers need no repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required view in a fixed order and calls the
 * private constructor only when all are found. A failed lookup throws at once, so every field of a
 * returned binding is set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterMapFavoriteLongclickPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView garage;

    @NonNull
    public final TextView home;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView office;

    @NonNull
    public final TextView title;

    /**
     * Holds the same LinearLayout object as rootView, because bind casts the root itself instead
     * of looking up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView close;

    private ChapterMapFavoriteLongclickPopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView garage, @NonNull TextView home, @NonNull TextView name,
            @NonNull TextView office, @NonNull TextView title, @NonNull LinearLayout container,
            @NonNull TextView close) {
        this.rootView = rootView;
        this.garage = garage;
        this.home = home;
        this.name = name;
        this.office = office;
        this.title = title;
        this.container = container;
        this.close = close;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterMapFavoriteLongclickPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is attached nowhere and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterMapFavoriteLongclickPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params from it, and adding the view is left to the branch below. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.chapter_map_favorite_longclick_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChapterMapFavoriteLongclickPopupBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        // Each break leaves this block with id still set to the failed lookup, so the code after
        // the block reports that view. Only the first absent view in this order is named.
        missingId: {
            id = R.id.chapter_resulttotal_basicinfo_edit_garage;
            TextView garage = ViewBindings.findChildViewById(rootView, id);
            if (garage == null) {
                break missingId;
            }

            id = R.id.chapter_resulttotal_basicinfo_edit_home;
            TextView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.chapter_resulttotal_basicinfo_edit_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.chapter_resulttotal_basicinfo_edit_office;
            TextView office = ViewBindings.findChildViewById(rootView, id);
            if (office == null) {
                break missingId;
            }

            id = R.id.chapter_resulttotal_basicinfo_edit_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, and does so
            // before close is looked up.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_favorite_reg_close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            return new ChapterMapFavoriteLongclickPopupBinding((LinearLayout) rootView, garage, home,
                    name, office, title, container, close);
        }
        // Turns the saved id into its full package:id/entry resource name. For example, a missing
        // home view is reported under the name of the edit_home id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
