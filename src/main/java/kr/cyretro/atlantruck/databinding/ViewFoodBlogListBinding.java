/*
 * Gives typed access to the six required views of the view_food_blog_list layout, whose root must
 * be a RelativeLayout. Both inflate methods inflate the layout and pass the root to bind, which
 * finds each child by id in a fixed order. It builds the holder only if all six are present;
 * otherwise it throws an exception naming the first missing id. The holder stores only final
 * references and has no other state.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class ViewFoodBlogListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView gotoTop;

  @androidx.annotation.NonNull
  public final ImageView ivBack;

  @androidx.annotation.NonNull
  public final ListView listViewBlogContent;

  /**
   * Typed as TextViewEx, so the view with id text_blog_content_count must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final TextViewEx textBlogContentCount;

  @androidx.annotation.NonNull
  public final RelativeLayout topBar;

  /**
   * Held as a plain View, so a view of any type with id top_bar_boundary satisfies bind.
   */
  @androidx.annotation.NonNull
  public final View topBarBoundary;

  /**
   * Private; bind is the only caller, and every argument has already been checked for null.
   */
  private ViewFoodBlogListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView gotoTop, @androidx.annotation.NonNull ImageView ivBack,
      @androidx.annotation.NonNull ListView listViewBlogContent,
      @androidx.annotation.NonNull TextViewEx textBlogContentCount,
      @androidx.annotation.NonNull RelativeLayout topBar, @androidx.annotation.NonNull View topBarBoundary) {
    this.rootView = rootView;
    this.gotoTop = gotoTop;
    this.ivBack = ivBack;
    this.listViewBlogContent = listViewBlogContent;
    this.textBlogContentCount = textBlogContentCount;
    this.topBar = topBar;
    this.topBarBoundary = topBarBoundary;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewFoodBlogListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewFoodBlogListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done separately below. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_food_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewFoodBlogListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A null from any lookup breaks out with id set to the missing view's id. The return inside is
    // reached only when all six views were found.
    missingId: {
      id = R.id.goto_top;
      ImageView gotoTop = ViewBindings.findChildViewById(rootView, id);
      if (gotoTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.listView_blog_content;
      ListView listViewBlogContent = ViewBindings.findChildViewById(rootView, id);
      if (listViewBlogContent == null) {
        break missingId;
      }

      id = R.id.text_blog_content_count;
      TextViewEx textBlogContentCount = ViewBindings.findChildViewById(rootView, id);
      if (textBlogContentCount == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_boundary;
      View topBarBoundary = ViewBindings.findChildViewById(rootView, id);
      if (topBarBoundary == null) {
        break missingId;
      }

      return new ViewFoodBlogListBinding((RelativeLayout) rootView, gotoTop, ivBack,
          listViewBlogContent, textBlogContentCount, topBar, topBarBoundary);
    }
    // For example, if the list view is absent, id is R.id.listView_blog_content and the exception
    // carries that resource name. The count text, top bar and boundary are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
