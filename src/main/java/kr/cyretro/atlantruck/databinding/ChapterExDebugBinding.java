/*
 * Inflates or wraps a layout of three text views under a LinearLayout and exposes them as typed
 * final fields. It fails fast, naming the missing view's resource, when the layout lacks one of
 * them.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterExDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView truckOption1;

  @NonNull
  public final TextView truckOption2;

  @NonNull
  public final TextView truckOption3;

  private ChapterExDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView truckOption1,
      @NonNull TextView truckOption2, @NonNull TextView truckOption3) {
    this.rootView = rootView;
    this.truckOption1 = truckOption1;
    this.truckOption2 = truckOption2;
    this.truckOption3 = truckOption3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterExDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterExDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done by
    // hand below, so this call returns the inflated root itself.
    View root = inflater.inflate(R.layout.chapter_ex_debug, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterExDebugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name below.
    int id;
    missingId: {
      id = R.id.truck_option1;
      TextView truckOption1 = ViewBindings.findChildViewById(rootView, id);
      if (truckOption1 == null) {
        break missingId;
      }

      id = R.id.truck_option2;
      TextView truckOption2 = ViewBindings.findChildViewById(rootView, id);
      if (truckOption2 == null) {
        break missingId;
      }

      id = R.id.truck_option3;
      TextView truckOption3 = ViewBindings.findChildViewById(rootView, id);
      if (truckOption3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChapterExDebugBinding((LinearLayout) rootView, truckOption1, truckOption2,
          truckOption3);
    }
    // This is reached only through a break, so id holds the first absent ID. For example, if
    // truck_option2 is missing, truck_option3 is never checked and the message names
    // truck_option2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
