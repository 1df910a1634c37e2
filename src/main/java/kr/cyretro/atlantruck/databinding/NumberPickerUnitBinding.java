/*
 * Binds one item built from the listview_item_numberpicker_unit layout, a name that differs from
 * the class name, to six child views under a LinearLayout root. inflate creates the item and
 * passes it to bind. bind looks up container, number, slideSlop, unit, unit0 and unit1 in that
 * order. It either builds the binding from all six or throws for the first missing id. Every field
 * is final and non-null once the object exists.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

public final class NumberPickerUnitBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TextView number;

  /**
   * Typed as a plain View, so a view of any class carrying the slideSlop id satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View slideSlop;

  @androidx.annotation.NonNull
  public final RelativeLayout unit;

  /**
   * unitImage0 and unitImage1 come from the ids unit0 and unit1, while unit itself is a
   * RelativeLayout; these field names differ from their ids.
   */
  @androidx.annotation.NonNull
  public final ImageView unitImage0;

  @androidx.annotation.NonNull
  public final ImageView unitImage1;

  private NumberPickerUnitBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RelativeLayout container, @androidx.annotation.NonNull TextView number,
      @androidx.annotation.NonNull View slideSlop, @androidx.annotation.NonNull RelativeLayout unit,
      @androidx.annotation.NonNull ImageView unitImage0, @androidx.annotation.NonNull ImageView unitImage1) {
    this.root = rootView;
    this.container = container;
    this.number = number;
    this.slideSlop = slideSlop;
    this.unit = unit;
    this.unitImage0 = unitImage0;
    this.unitImage1 = unitImage1;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NumberPickerUnitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the item's root gets no LayoutParams from a container and is not attached;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NumberPickerUnitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent, when given, only supplies LayoutParams; attaching
    // happens below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_numberpicker_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NumberPickerUnitBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    // If unit1 is the only missing view, the five earlier lookups succeed, id ends as R.id.unit1,
    // and the exception names that id.
    missingId: {
      id = R.id.container;
      RelativeLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.slideSlop;
      View slideSlop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slideSlop == null) {
        break missingId;
      }

      id = R.id.unit;
      RelativeLayout unit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit0;
      ImageView unitImage0 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitImage0 == null) {
        break missingId;
      }

      id = R.id.unit1;
      ImageView unitImage1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitImage1 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new NumberPickerUnitBinding((LinearLayout) rootView, container, number, slideSlop,
          unit, unitImage0, unitImage1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
