/*
 * Gives typed access to four views that the merge_settingtop layout adds to a parent supplied by
 * the caller. inflate inflates the layout straight into that parent and then binds the parent
 * itself, so getRoot returns the parent rather than a view of this layout. bind looks up the four
 * IDs in order and throws on the first one it cannot find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingTopBinding implements ViewBinding {

    /**
     * Holds the view given to bind; when the binding comes from inflate, that is the parent
     * ViewGroup.
     */
    @androidx.annotation.NonNull
    private final View root;

    @androidx.annotation.NonNull
    public final ImageView topClose;

    @androidx.annotation.NonNull
    public final ImageView topPrev;

    @androidx.annotation.NonNull
    public final RelativeLayout topRoot;

    @androidx.annotation.NonNull
    public final TextView topTitle;

    private SettingTopBinding(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull TextView textView) {
        this.root = view;
        this.topClose = imageView;
        this.topPrev = imageView2;
        this.topRoot = relativeLayout;
        this.topTitle = textView;
    }

    @androidx.annotation.NonNull
    public static SettingTopBinding bind(@androidx.annotation.NonNull View view) {
        int i = R.id.TOP_CLOSE;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.TOP_CLOSE);
        if (imageView != null) {
            i = R.id.TOP_PREV;
            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.TOP_PREV);
            if (imageView2 != null) {
                i = R.id.TOP_ROOT;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.TOP_ROOT);
                if (relativeLayout != null) {
                    i = R.id.TOP_TITLE;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.TOP_TITLE);
                    if (textView != null) {
                        return new SettingTopBinding(view, imageView, imageView2, relativeLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static SettingTopBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.NonNull ViewGroup viewGroup) {
        // Checked despite the NonNull mark, so a null parent fails with the message parent before
        // anything is inflated.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the layout's views into viewGroup.
        layoutInflater.inflate(R.layout.merge_settingtop, viewGroup);
        // The lookups search all of viewGroup's descendants, so a view already in the parent with
        // one of the four IDs can be found instead of the newly added one.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }
}
