/*
 * Gives typed access to the nine required children of the recyclerview_item_summary layout, whose
 * root must be a RelativeLayout. Both inflate methods inflate that layout and pass the root to
 * bind. bind looks each child up by id in a fixed order and builds the holder only if every lookup
 * succeeds. The holder keeps the root and nine final references and has no other state. One field
 * name differs from its id: divideLine is bound to R.id.recyclerview_item_divide_line_layout.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class RecyclerviewItemSummaryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout divideLine;

  /**
   * The add and remove pairs each hold a Button and a RelativeLayout. All four are required, so a
   * layout lacking any of them makes bind throw.
   */
  @androidx.annotation.NonNull
  public final Button recyclerviewItemSummaryAddBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout recyclerviewItemSummaryAddLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout recyclerviewItemSummaryBtnLayout;

  @androidx.annotation.NonNull
  public final ImageView recyclerviewItemSummaryHandle;

  @androidx.annotation.NonNull
  public final TextView recyclerviewItemSummaryName;

  @androidx.annotation.NonNull
  public final Button recyclerviewItemSummaryRemoveBtn;

  @androidx.annotation.NonNull
  public final RelativeLayout recyclerviewItemSummaryRemoveLayout;

  @androidx.annotation.NonNull
  public final ImageView recyclerviewItemSummaryViaNumber;

  /**
   * Private, so every holder comes from bind, where each argument was checked for null.
   */
  private RecyclerviewItemSummaryBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout divideLine,
      @androidx.annotation.NonNull Button recyclerviewItemSummaryAddBtn,
      @androidx.annotation.NonNull RelativeLayout recyclerviewItemSummaryAddLayout,
      @androidx.annotation.NonNull RelativeLayout recyclerviewItemSummaryBtnLayout,
      @androidx.annotation.NonNull ImageView recyclerviewItemSummaryHandle,
      @androidx.annotation.NonNull TextView recyclerviewItemSummaryName,
      @androidx.annotation.NonNull Button recyclerviewItemSummaryRemoveBtn,
      @androidx.annotation.NonNull RelativeLayout recyclerviewItemSummaryRemoveLayout,
      @androidx.annotation.NonNull ImageView recyclerviewItemSummaryViaNumber) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.recyclerviewItemSummaryAddBtn = recyclerviewItemSummaryAddBtn;
    this.recyclerviewItemSummaryAddLayout = recyclerviewItemSummaryAddLayout;
    this.recyclerviewItemSummaryBtnLayout = recyclerviewItemSummaryBtnLayout;
    this.recyclerviewItemSummaryHandle = recyclerviewItemSummaryHandle;
    this.recyclerviewItemSummaryName = recyclerviewItemSummaryName;
    this.recyclerviewItemSummaryRemoveBtn = recyclerviewItemSummaryRemoveBtn;
    this.recyclerviewItemSummaryRemoveLayout = recyclerviewItemSummaryRemoveLayout;
    this.recyclerviewItemSummaryViaNumber = recyclerviewItemSummaryViaNumber;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecyclerviewItemSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecyclerviewItemSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent, and the parent,
    // if given, only shapes the layout parameters. If attachToParent is true, parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.recyclerview_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecyclerviewItemSummaryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block stands in for nine nested ifs: each null result breaks out with id naming
    // the view that failed. The return at the end is reached only when all nine lookups found a
    // view.
    missingId: {
      id = R.id.recyclerview_item_divide_line_layout;
      // findChildViewById returns null when no view with this id is found under the root, and that
      // null triggers the break.
      RelativeLayout divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_add_btn;
      Button recyclerviewItemSummaryAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryAddBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_add_layout;
      RelativeLayout recyclerviewItemSummaryAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryAddLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_btn_layout;
      RelativeLayout recyclerviewItemSummaryBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryBtnLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_handle;
      ImageView recyclerviewItemSummaryHandle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryHandle == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_name;
      TextView recyclerviewItemSummaryName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryName == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_remove_btn;
      Button recyclerviewItemSummaryRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryRemoveBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_remove_layout;
      RelativeLayout recyclerviewItemSummaryRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryRemoveLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_summary_via_number;
      ImageView recyclerviewItemSummaryViaNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSummaryViaNumber == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout comes last, so a root of another type throws
      // ClassCastException even though every child was found.
      return new RecyclerviewItemSummaryBinding((RelativeLayout) rootView, divideLine,
          recyclerviewItemSummaryAddBtn, recyclerviewItemSummaryAddLayout,
          recyclerviewItemSummaryBtnLayout, recyclerviewItemSummaryHandle,
          recyclerviewItemSummaryName, recyclerviewItemSummaryRemoveBtn,
          recyclerviewItemSummaryRemoveLayout, recyclerviewItemSummaryViaNumber);
    }
    // For example, if the handle image is absent, the lookups stop after
    // R.id.recyclerview_item_summary_handle, id keeps that value, and its resource name goes into
    // the message. The name, remove and via-number views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
