/*
 * Gives typed access to the listview_item_thumbnail layout: a RelativeLayout root holding a
 * thumbnail ImageView and a delete ImageView, found by id in bind and built either from an
 * existing view or by inflating the layout first.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kr.cyretro.atlantruck.R;

public final class ListviewItemThumbnailBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView ivDelete;
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    @androidx.annotation.NonNull
    public final ImageView ivThumbnail;

    private ListviewItemThumbnailBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView ivDelete, @androidx.annotation.NonNull ImageView ivThumbnail) {
        this.root = rootView;
        this.ivDelete = ivDelete;
        this.ivThumbnail = ivThumbnail;
    }

    /**
     * Looks up ivDelete first, then ivThumbnail; if either is absent the NullPointerException
     * names the id being sought, so a layout missing both reports ivDelete. A root of another type
     * fails the RelativeLayout cast.
     */
    @androidx.annotation.NonNull
    public static ListviewItemThumbnailBinding bind(@androidx.annotation.NonNull View view) {
        // Holds the id of the view being looked up, reported if it is missing.
        int i = R.id.ivDelete;
        ImageView ivDelete = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivDelete);
        if (ivDelete != null) {
            i = R.id.ivThumbnail;
            ImageView ivThumbnail = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivThumbnail);
            if (ivThumbnail != null) {
                return new ListviewItemThumbnailBinding((RelativeLayout) view, ivDelete, ivThumbnail);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static ListviewItemThumbnailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ListviewItemThumbnailBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates unattached and adds the root itself when attachToParent is true, so
        // viewGroup must then be non-null; passing it even when false lets the root take layout
        // parameters from it.
        View root = layoutInflater.inflate(R.layout.listview_item_thumbnail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
