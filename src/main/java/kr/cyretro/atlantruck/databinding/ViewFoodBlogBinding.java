/*
 * Binds the view_food_blog layout, whose root is a RelativeLayout holding a boundary View, a
 * LinearLayout of contents and three TextViewEx texts. inflate builds the tree from the resource
 * and passes the root to bind. bind looks up each child by id and constructs the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id. The root
 * is exposed both through getRoot and as the public containerLayout field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ViewFoodBlogBinding implements ViewBinding {
    /**
     * Refers to the same object as containerLayout, because bind casts the one root view to
     * RelativeLayout for both.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final View blogBoundary;

    @androidx.annotation.NonNull
    public final LinearLayout blogContents;

    @androidx.annotation.NonNull
    public final TextViewEx blogDay;

    @androidx.annotation.NonNull
    public final TextViewEx blogId;

    @androidx.annotation.NonNull
    public final TextViewEx blogTitle;

    /**
     * Not looked up by id. bind uses the root view itself, so this is never a child view.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout containerLayout;

    /**
     * Parameter order differs from field order, with containerLayout before blogTitle. blogDay,
     * blogId and blogTitle share the TextViewEx type, so swapping them in the call in bind would
     * compile but wire each field to the wrong view.
     */
    private ViewFoodBlogBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
            @androidx.annotation.NonNull View blogBoundary, @androidx.annotation.NonNull LinearLayout blogContents,
            @androidx.annotation.NonNull TextViewEx blogDay, @androidx.annotation.NonNull TextViewEx blogId,
            @androidx.annotation.NonNull RelativeLayout containerLayout,
            @androidx.annotation.NonNull TextViewEx blogTitle) {
        this.rootLayout = rootLayout;
        this.blogBoundary = blogBoundary;
        this.blogContents = blogContents;
        this.blogDay = blogDay;
        this.blogId = blogId;
        this.containerLayout = containerLayout;
        this.blogTitle = blogTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ViewFoodBlogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added to the parent before bind
     * runs.
     */
    @androidx.annotation.NonNull
    public static ViewFoodBlogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_food_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewFoodBlogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.blog_boundary;
        View blogBoundary = ViewBindings.findChildViewById(rootView, R.id.blog_boundary);
        if (blogBoundary != null) {
            id = R.id.blog_contents;
            LinearLayout blogContents = ViewBindings.findChildViewById(rootView, R.id.blog_contents);
            if (blogContents != null) {
                id = R.id.blog_day;
                TextViewEx blogDay = ViewBindings.findChildViewById(rootView, R.id.blog_day);
                if (blogDay != null) {
                    id = R.id.blog_id;
                    TextViewEx blogId = ViewBindings.findChildViewById(rootView, R.id.blog_id);
                    if (blogId != null) {
                        // The root itself becomes containerLayout. A root that is not a
                        // RelativeLayout throws ClassCastException here.
                        RelativeLayout containerLayout = (RelativeLayout) rootView;
                        id = R.id.blog_title;
                        TextViewEx blogTitle = ViewBindings.findChildViewById(rootView, R.id.blog_title);
                        if (blogTitle != null) {
                            return new ViewFoodBlogBinding((RelativeLayout) rootView, blogBoundary, blogContents, blogDay, blogId,
                                    containerLayout, blogTitle);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
