/*
 * Gives fragment code typed access to a ConstraintLayout root and eight children found by ID,
 * among them a RecyclerView and two ConstraintLayouts for the list_no_item IDs. inflate builds the
 * tree from fragment_tsp_list_select and always hands it to bind. bind checks the eight IDs in a
 * fixed order, throws a NullPointerException naming the first absent one, and otherwise builds the
 * holder. The root appears twice: as the private rootView returned by getRoot, and as the public
 * rootLayout field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TspListSelectFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ConstraintLayout noItemLayout;

    @NonNull
    public final ConstraintLayout noItemContentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View rectangleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView topText;

    /**
     * Private and called only from bind, after all eight lookups succeed; rootView and rootLayout
     * receive the same view, and the argument order must match the parameter order exactly.
     */
    private TspListSelectFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView listImage,
            @NonNull ConstraintLayout noItemLayout, @NonNull ConstraintLayout noItemContentLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull View rectangleView,
            @NonNull RecyclerView recyclerView, @NonNull TextView editText,
            @NonNull TextView topText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.listImage = listImage;
        this.noItemLayout = noItemLayout;
        this.noItemContentLayout = noItemContentLayout;
        this.rootLayout = rootLayout;
        this.rectangleView = rectangleView;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.topText = topText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TspListSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TspListSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the view; attachment happens only
        // through the addView below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tsp_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TspListSelectFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break exits this labelled block with id set to the failing ID; only a full pass
        // reaches the constructor.
        missingId: {
            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_list;
            ImageView listImage = ViewBindings.findChildViewById(rootView, id);
            if (listImage == null) {
                break missingId;
            }

            id = R.id.list_no_item;
            ConstraintLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemLayout == null) {
                break missingId;
            }

            id = R.id.list_no_item_content;
            ConstraintLayout noItemContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (noItemContentLayout == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups and does not touch id, so a root that is
            // not a ConstraintLayout fails with ClassCastException even if later children exist.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.rectangle_1;
            View rectangleView = ViewBindings.findChildViewById(rootView, id);
            if (rectangleView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // The cast repeats the one made for rootLayout and cannot fail once that one has
            // passed.
            return new TspListSelectFragmentBinding((ConstraintLayout) rootView, closeImage,
                    listImage, noItemLayout, noItemContentLayout, rootLayout, rectangleView, recyclerView,
                    editText, topText);
        }
        // Because the rootLayout step assigns no ID, a failure at rectangle_1 reports rectangle_1
        // and not the preceding list_no_item_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
