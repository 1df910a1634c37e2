/*
 * Gives typed access to one blog entry row inflated from view_food_blog_item: three TextViewEx
 * fields for day, id and title, a LinearLayout for the contents, and a boundary view. inflate
 * optionally adds the row to a parent before calling bind. bind resolves the five children in
 * order and returns the binding only if none is missing. Otherwise it throws with the first
 * missing ID. The root must be a RelativeLayout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class FoodBlogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blogBoundary;

  @NonNull
  public final LinearLayout blogContents;

  @NonNull
  public final TextViewEx blogDay;

  @NonNull
  public final TextViewEx blogId;

  @NonNull
  public final TextViewEx blogTitle;

  /**
   * Private, so callers get instances only from bind, after every view has been checked.
   */
  private FoodBlogItemBinding(@NonNull RelativeLayout rootView, @NonNull View blogBoundary,
      @NonNull LinearLayout blogContents, @NonNull TextViewEx blogDay,
      @NonNull TextViewEx blogId, @NonNull TextViewEx blogTitle) {
    this.rootView = rootView;
    this.blogBoundary = blogBoundary;
    this.blogContents = blogContents;
    this.blogDay = blogDay;
    this.blogId = blogId;
    this.blogTitle = blogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodBlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is view_food_blog_item, whose name differs from this class's. The
    // inflater never attaches, so the return value is always the row root; when asked, it is
    // attached by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_food_blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodBlogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.blog_boundary;
      View blogBoundary = ViewBindings.findChildViewById(rootView, id);
      if (blogBoundary == null) {
        break missingId;
      }

      id = R.id.blog_contents;
      LinearLayout blogContents = ViewBindings.findChildViewById(rootView, id);
      if (blogContents == null) {
        break missingId;
      }

      id = R.id.blog_day;
      // findChildViewById is generic, so this assignment casts the result to TextViewEx. A view
      // with this ID of some other type fails with ClassCastException rather than being reported
      // as missing.
      TextViewEx blogDay = ViewBindings.findChildViewById(rootView, id);
      if (blogDay == null) {
        break missingId;
      }

      id = R.id.blog_id;
      TextViewEx blogId = ViewBindings.findChildViewById(rootView, id);
      if (blogId == null) {
        break missingId;
      }

      id = R.id.blog_title;
      TextViewEx blogTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast of the root to RelativeLayout is the
      // last check.
      return new FoodBlogItemBinding((RelativeLayout) rootView, blogBoundary, blogContents,
          blogDay, blogId, blogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
