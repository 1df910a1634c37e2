/*
 * Binds the view_food_detail_menu layout, a RelativeLayout root holding a title, a price, a line
 * view and a boundary layout, into typed fields. inflate builds the tree and hands the root to
 * bind. bind resolves the four children by id and throws if any is absent, so callers can reach
 * every field without null checks.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFoodDetailMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout foodDetailBoundaryLine;

  /**
   * Declared as plain View, so the element with this id may be of any view class without a cast
   * failure.
   */
  @NonNull
  public final View foodDetailMenuLine;

  /**
   * The element with this id must be a TextViewEx, otherwise the assignment in bind throws
   * ClassCastException; the same holds for the title field.
   */
  @NonNull
  public final TextViewEx foodDetailMenuPrice;

  @NonNull
  public final TextViewEx foodDetailMenuTitle;

  private ViewFoodDetailMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout foodDetailBoundaryLine, @NonNull View foodDetailMenuLine,
      @NonNull TextViewEx foodDetailMenuPrice, @NonNull TextViewEx foodDetailMenuTitle) {
    this.rootView = rootView;
    this.foodDetailBoundaryLine = foodDetailBoundaryLine;
    this.foodDetailMenuLine = foodDetailMenuLine;
    this.foodDetailMenuPrice = foodDetailMenuPrice;
    this.foodDetailMenuTitle = foodDetailMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFoodDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoodDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_food_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoodDetailMenuBinding bind(@NonNull View rootView) {
    int id;
    // Order is boundary line, menu line, price, title. If the price view is absent, two lookups
    // succeed, id holds food_detail_menu_price, and the exception names it.
    missingId: {
      id = R.id.food_detail_boundary_line;
      RelativeLayout foodDetailBoundaryLine = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailBoundaryLine == null) {
        break missingId;
      }

      id = R.id.food_detail_menu_line;
      View foodDetailMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailMenuLine == null) {
        break missingId;
      }

      id = R.id.food_detail_menu_price;
      TextViewEx foodDetailMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailMenuPrice == null) {
        break missingId;
      }

      id = R.id.food_detail_menu_title;
      TextViewEx foodDetailMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodDetailMenuTitle == null) {
        break missingId;
      }

      return new ViewFoodDetailMenuBinding((RelativeLayout) rootView, foodDetailBoundaryLine,
          foodDetailMenuLine, foodDetailMenuPrice, foodDetailMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
