/*
 * Binds the listview_item_selarea layout, a RelativeLayout root holding two line views and a
 * TextViewEx, to typed fields. Both inflate overloads hand the root to bind, which looks up
 * bottom_line, left_line and then listview_item_Result_area_text. If any of them is absent, bind
 * throws a NullPointerException naming that id instead of returning a partial binding.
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

public final class ListviewItemSelareaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View leftLine;

  /**
   * Filled from id listview_item_Result_area_text, whose name does not follow the field name.
   */
  @NonNull
  public final TextViewEx areaText;

  private ListviewItemSelareaBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull View leftLine, @NonNull TextViewEx areaText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftLine = leftLine;
    this.areaText = areaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemSelareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemSelareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes layout params. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_selarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemSelareaBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it at the absent child. For example, it
    // holds left_line when only that view is gone.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.listview_item_Result_area_text;
      TextViewEx areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root, and any other root type throws ClassCastException
      // here after all three lookups succeed.
      return new ListviewItemSelareaBinding((RelativeLayout) rootView, bottomLine, leftLine,
          areaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
