/*
 * Wraps one inflated row layout so callers reach its five child views through typed fields instead
 * of repeated ID lookups. The inflate overloads build the view tree from
 * listview_item_chapterunisearch_recommend and pass it to bind. bind finds each child by ID and
 * throws a NullPointerException naming the first absent one. Otherwise it builds the holder, whose
 * fields are all final and whose getRoot returns the top RelativeLayout.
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

public final class ChapterUnisearchRecommendItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon2Image;

    @NonNull
    public final ImageView recLocIconImage;

    @NonNull
    public final TextView recLocNameText;

    @NonNull
    public final LinearLayout chapterRootLayout;

    @NonNull
    public final ImageView lineImage;

    private ChapterUnisearchRecommendItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon2Image, @NonNull ImageView recLocIconImage,
            @NonNull TextView recLocNameText, @NonNull LinearLayout chapterRootLayout,
            @NonNull ImageView lineImage) {
        this.rootView = rootView;
        this.icon2Image = icon2Image;
        this.recLocIconImage = recLocIconImage;
        this.recLocNameText = recLocNameText;
        this.chapterRootLayout = chapterRootLayout;
        this.lineImage = lineImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChapterUnisearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterUnisearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while attachment is left to the
        // explicit addView below; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException before bind runs.
        View root = inflater.inflate(R.layout.listview_item_chapterunisearch_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChapterUnisearchRecommendItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break from this labelled block skips the constructor and leaves id holding the ID
        // whose lookup returned null; reaching the return means all five children were found.
        missingId: {
            id = R.id.chapterunisearch_icon2;
            // The generic result is cast on assignment, so a view with this ID but of a class
            // other than ImageView throws ClassCastException here rather than yielding null.
            ImageView icon2Image = ViewBindings.findChildViewById(rootView, id);
            if (icon2Image == null) {
                break missingId;
            }

            id = R.id.chapterunisearch_recloc_icon1;
            ImageView recLocIconImage = ViewBindings.findChildViewById(rootView, id);
            if (recLocIconImage == null) {
                break missingId;
            }

            id = R.id.chapterunisearch_recloc_name;
            TextView recLocNameText = ViewBindings.findChildViewById(rootView, id);
            if (recLocNameText == null) {
                break missingId;
            }

            id = R.id.chapterunisearch_root;
            LinearLayout chapterRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (chapterRootLayout == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
            if (lineImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout, even when all five children were found.
            return new ChapterUnisearchRecommendItemBinding((RelativeLayout) rootView, icon2Image,
                    recLocIconImage, recLocNameText, chapterRootLayout, lineImage);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view rather than printing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
