/*
 * Wraps the freight filter dialog layout under a ConstraintLayout. It holds top and bottom
 * sections, a title, apply and cancel text views, a divider, and two ExpandableHeightGridView
 * grids, each with its own title. inflate builds the view tree and hands it to bind, which
 * resolves all ten children by ID and throws on the first one that is absent. As a result, a
 * constructed binding has every field non-null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.cyretro.atlantruck.R;
import ui.ExpandableHeightGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreightFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.apply. cancelButton, bottomLayout, topLayout and titleView likewise come
   * from the shorter IDs cancel, bottom, top and title.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelButton;

  /**
   * Typed only as View, so any widget-specific use needs a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Resolved from R.id.exclude_filter_items, and shareFreightItems from R.id.share_freight_items.
   */
  @NonNull
  public final ExpandableHeightGridView excludeFilterItems;

  @NonNull
  public final TextView excludeFilterTitle;

  @NonNull
  public final ExpandableHeightGridView shareFreightItems;

  @NonNull
  public final TextView shareFreightTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  private DialogFreightFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView cancelButton, @NonNull View divider,
      @NonNull ExpandableHeightGridView excludeFilterItems, @NonNull TextView excludeFilterTitle,
      @NonNull ExpandableHeightGridView shareFreightItems, @NonNull TextView shareFreightTitle,
      @NonNull TextView titleView, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.excludeFilterItems = excludeFilterItems;
    this.excludeFilterTitle = excludeFilterTitle;
    this.shareFreightItems = shareFreightItems;
    this.shareFreightTitle = shareFreightTitle;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout attributes have nothing to resolve against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens by hand below, so the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_freight_filter, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreightFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name below.
    int id;
    // Ten lookups run in alphabetical order of ID, from apply through top. The break leaves id at
    // the first one that is absent.
    missingId: {
      id = R.id.apply;
      // The generic lookup is cast on assignment, so a view with this ID but of another type
      // throws ClassCastException instead of reaching the missing-view branch.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view type carrying this ID passes; only its absence can
      // fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exclude_filter_items;
      ExpandableHeightGridView excludeFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (excludeFilterItems == null) {
        break missingId;
      }

      id = R.id.exclude_filter_title;
      TextView excludeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (excludeFilterTitle == null) {
        break missingId;
      }

      id = R.id.share_freight_items;
      ExpandableHeightGridView shareFreightItems = ViewBindings.findChildViewById(rootView, id);
      if (shareFreightItems == null) {
        break missingId;
      }

      id = R.id.share_freight_title;
      TextView shareFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareFreightTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This is reached only when all ten views are present. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new DialogFreightFilterBinding((ConstraintLayout) rootView, applyButton, bottomLayout,
          cancelButton, divider, excludeFilterItems, excludeFilterTitle, shareFreightItems,
          shareFreightTitle, titleView, topLayout);
    }
    // For example, if only share_freight_items is missing, six lookups pass and the seventh breaks
    // out. The message then names share_freight_items, and the share_freight_title, title and top
    // lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
