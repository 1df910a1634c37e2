/*
 * Turns one inflated row of the highway_list_item_tg_hipass_a_s layout into an object holding
 * typed references to its views. inflate always inflates the row detached, adds it to a parent
 * only when asked, and then hands the row to bind. bind looks up fifteen children by id in a fixed
 * order and casts the row itself to RelativeLayout. It calls the private constructor only when
 * every lookup has succeeded, and otherwise throws with the first missing id. getRoot returns the
 * same row view that itemRoot holds, so either can be used to reach the row.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

/**
 * Holds the views of one list row. Every field is assigned once in the constructor, and bind only
 * calls the constructor after each lookup has returned non-null.
 */
public final class HighwayListItemTgHipassASBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Looked up by R.id.congetion_icon. Field names here do not match their ids letter for letter,
     * so trace a field to the layout by the id used in bind, not by its name.
     */
    @androidx.annotation.NonNull
    public final ImageView congestionIcon;
    @androidx.annotation.NonNull
    public final RelativeLayout congestionInfoLayout;
    @androidx.annotation.NonNull
    public final ImageView congestionLineNext;
    /**
     * Looked up by R.id.congetion_line_pre, while congestionLineNext uses
     * R.id.congetion_line_next.
     */
    @androidx.annotation.NonNull
    public final ImageView congestionLinePrev;
    @androidx.annotation.NonNull
    public final LinearLayout distanceLayout;
    /**
     * Looked up by R.id.highway_list_distance. It is a separate view from distanceUnitText, which
     * is found by R.id.highway_list_distance_unit.
     */
    @androidx.annotation.NonNull
    public final TextView distanceText;
    @androidx.annotation.NonNull
    public final TextView distanceUnitText;
    /**
     * Declared as plain View, so any view type with R.id.highway_dividing_line satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View dividingLine;
    /**
     * Not a child looked up by id: it is the row view itself, obtained by casting in bind, and the
     * same object as root.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout itemRoot;
    /**
     * rateText, rateGroup, rateRoot and rateTagText come from the four highway_list_tg_rate ids;
     * rateRoot is a child container, not the row root.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rateGroup;
    @androidx.annotation.NonNull
    public final LinearLayout rateRoot;
    @androidx.annotation.NonNull
    public final TextView rateTagText;
    @androidx.annotation.NonNull
    public final TextView rateText;
    /**
     * Backs getRoot. It is private, but itemRoot exposes the same view publicly.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final TextView title2;
    /**
     * Looked up by R.id.highway_list_tg_onetall_onetoll_nonstop.
     */
    @androidx.annotation.NonNull
    public final TextView tollNonstopText;

    /**
     * The parameters are in a different order from the field declarations. bind passes its
     * arguments by position, so any reordering here must be matched in the call inside bind.
     */
    private HighwayListItemTgHipassASBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView congestionIcon, @androidx.annotation.NonNull ImageView congestionLineNext, @androidx.annotation.NonNull ImageView congestionLinePrev, @androidx.annotation.NonNull RelativeLayout congestionInfoLayout, @androidx.annotation.NonNull View dividingLine, @androidx.annotation.NonNull RelativeLayout itemRoot, @androidx.annotation.NonNull TextView distanceText, @androidx.annotation.NonNull LinearLayout distanceLayout, @androidx.annotation.NonNull TextView distanceUnitText, @androidx.annotation.NonNull TextView tollNonstopText, @androidx.annotation.NonNull TextView rateText, @androidx.annotation.NonNull LinearLayout rateGroup, @androidx.annotation.NonNull LinearLayout rateRoot, @androidx.annotation.NonNull TextView rateTagText, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView title2) {
        this.root = rootView;
        this.congestionIcon = congestionIcon;
        this.congestionLineNext = congestionLineNext;
        this.congestionLinePrev = congestionLinePrev;
        this.congestionInfoLayout = congestionInfoLayout;
        this.dividingLine = dividingLine;
        this.itemRoot = itemRoot;
        this.distanceText = distanceText;
        this.distanceLayout = distanceLayout;
        this.distanceUnitText = distanceUnitText;
        this.tollNonstopText = tollNonstopText;
        this.rateText = rateText;
        this.rateGroup = rateGroup;
        this.rateRoot = rateRoot;
        this.rateTagText = rateTagText;
        this.title = title;
        this.title2 = title2;
    }

    /**
     * Each step records the id before its lookup and nests everything after it under a null test,
     * so the first missing view ends the search and later ids are never looked up. Example: if
     * congetion_icon and congetion_line_next are found but congetion_line_pre is not, i equals
     * R.id.congetion_line_pre when control drops to the throw.
     */
    @androidx.annotation.NonNull
    public static HighwayListItemTgHipassASBinding bind(@androidx.annotation.NonNull View view) {
        // Holds the id of the view being looked up, reported if it is missing.
        int i = R.id.congetion_icon;
        // findChildViewById returns a generic type, so this assignment casts the result. A view of
        // another type under this id throws ClassCastException rather than reaching the
        // missing-view path.
        ImageView congestionIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.congetion_icon);
        if (congestionIcon != null) {
            i = R.id.congetion_line_next;
            ImageView congestionLineNext = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.congetion_line_next);
            if (congestionLineNext != null) {
                i = R.id.congetion_line_pre;
                ImageView congestionLinePrev = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.congetion_line_pre);
                if (congestionLinePrev != null) {
                    i = R.id.highway_congetion_info;
                    RelativeLayout congestionInfoLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_congetion_info);
                    if (congestionInfoLayout != null) {
                        i = R.id.highway_dividing_line;
                        View dividingLine = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_dividing_line);
                        // The root cast below runs only after the first five children are found. A
                        // root of the wrong type that also lacks one of those five therefore
                        // reports the missing view, not ClassCastException.
                        if (dividingLine != null) {
                            // The root is cast rather than looked up. A root of another type fails
                            // here with ClassCastException, not with the missing-view exception.
                            RelativeLayout itemRoot = (RelativeLayout) view;
                            i = R.id.highway_list_distance;
                            TextView distanceText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_distance);
                            if (distanceText != null) {
                                i = R.id.highway_list_distance_layout;
                                LinearLayout distanceLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_distance_layout);
                                if (distanceLayout != null) {
                                    i = R.id.highway_list_distance_unit;
                                    TextView distanceUnitText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_distance_unit);
                                    if (distanceUnitText != null) {
                                        i = R.id.highway_list_tg_onetall_onetoll_nonstop;
                                        TextView tollNonstopText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_tg_onetall_onetoll_nonstop);
                                        if (tollNonstopText != null) {
                                            i = R.id.highway_list_tg_rate;
                                            TextView rateText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_tg_rate);
                                            if (rateText != null) {
                                                i = R.id.highway_list_tg_rate_group;
                                                LinearLayout rateGroup = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_tg_rate_group);
                                                if (rateGroup != null) {
                                                    i = R.id.highway_list_tg_rate_root;
                                                    LinearLayout rateRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_tg_rate_root);
                                                    if (rateRoot != null) {
                                                        i = R.id.highway_list_tg_rate_tag;
                                                        TextView rateTagText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_tg_rate_tag);
                                                        if (rateTagText != null) {
                                                            i = R.id.highway_list_title;
                                                            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_title);
                                                            if (title != null) {
                                                                i = R.id.highway_list_title2;
                                                                TextView title2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.highway_list_title2);
                                                                if (title2 != null) {
                                                                    // itemRoot is passed twice, as the root returned by
                                                                    // getRoot and as the public itemRoot field, so both
                                                                    // refer to the same view.
                                                                    return new HighwayListItemTgHipassASBinding(itemRoot, congestionIcon, congestionLineNext, congestionLinePrev, congestionInfoLayout, dividingLine, itemRoot, distanceText, distanceLayout, distanceUnitText, tollNonstopText, rateText, rateGroup, rateRoot, rateTagText, title, title2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control only reaches here when a lookup returned null. i still holds the id set just
        // before that lookup, so the message names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The returned row has no parent and no layout params from one, so a caller that shows it must
     * add it to a view itself.
     */
    @androidx.annotation.NonNull
    public static HighwayListItemTgHipassASBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When viewGroup is given, it is still passed to the inflater so the row gets layout params
     * built for that parent, even though attaching is left to addView.
     */
    @androidx.annotation.NonNull
    public static HighwayListItemTgHipassASBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards. LayoutInflater
        // returns the parent when attaching, so this keeps bind working on the inflated row
        // itself.
        View root = layoutInflater.inflate(R.layout.highway_list_item_tg_hipass_a_s, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // addView runs before bind. If bind then throws for a missing view, the row is already
            // inside viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same instance that the public itemRoot field holds.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
