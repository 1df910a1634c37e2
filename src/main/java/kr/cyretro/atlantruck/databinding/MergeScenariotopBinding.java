/*
 * Binds the merge_scenariotop layout. inflate loads the resource, then bind finds five children by
 * id and passes them, with the LinearLayout root, to the private constructor. bind checks the ids
 * in declaration order and throws a NullPointerException naming the first one missing, so every
 * field of a built instance refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class MergeScenariotopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelKeyword;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvKeyword;

  private MergeScenariotopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelKeyword,
      @NonNull ImageView ivPrev, @NonNull RelativeLayout rlTopbar,
      @NonNull RelativeLayout searchLayout, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.ivDelKeyword = ivDelKeyword;
    this.ivPrev = ivPrev;
    this.rlTopbar = rlTopbar;
    this.searchLayout = searchLayout;
    this.tvKeyword = tvKeyword;
  }

  /**
   * Returns the root typed as LinearLayout; bind casts to that class, so a root of any other type
   * fails there with ClassCastException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeScenariotopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeScenariotopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.merge_scenariotop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeScenariotopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup breaks out of this block it still holds
    // the id reported in the exception; for example, a missing rl_topbar is reported even if
    // search_layout and tv_keyword are also absent.
    missingId: {
      id = R.id.iv_del_keyword;
      ImageView ivDelKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivDelKeyword == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopbar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new MergeScenariotopBinding((LinearLayout) rootView, ivDelKeyword, ivPrev, rlTopbar,
          searchLayout, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
