/*
 * Binds the three text views of the chapter_detail_char10_popup layout to typed fields. Callers
 * either inflate the layout, which passes the new view to bind, or hand an inflated view straight
 * to bind. bind looks up each child by id and then either returns a binding or throws, naming the
 * first id it could not find.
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

public final class ChapterDetailChar10PopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView infomationTxt;

    @NonNull
    public final TextView confirmBtn;

    /**
     * Parameter names differ from the field names they fill, and all three are TextViews, so
     * swapping arguments here or at the call in bind would still compile but wire the wrong views.
     */
    private ChapterDetailChar10PopupBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm, @NonNull TextView infomation, @NonNull TextView char10_title) {
        this.rootView = rootView;
        this.confirmBtn = confirm;
        this.infomationTxt = infomation;
        this.titleTxt = char10_title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChapterDetailChar10PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterDetailChar10PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater build layout parameters for that parent, while false
        // keeps the view detached until the addView below; with attachToRoot true and a null root,
        // addView throws NullPointerException.
        View rootView = inflater.inflate(R.layout.chapter_detail_char10_popup, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return ChapterDetailChar10PopupBinding.bind(rootView);
    }

    @NonNull
    public static ChapterDetailChar10PopupBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was
        // missing, so the message after the block names the first absent child in lookup order.
        missingId:
        {
            id = R.id.char10_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.char10_infomation_txt;
            TextView infomation = ViewBindings.findChildViewById(rootView, id);
            if (infomation == null) {
                break missingId;
            }

            id = R.id.char10_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and it runs
            // only after all three children were found.
            return new ChapterDetailChar10PopupBinding((LinearLayout) rootView, confirm, infomation, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
