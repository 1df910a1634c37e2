/*
 * Binds one inflated listview_item_selarea_2 row to its three required child views: the bottom
 * line, the left line and the result text. The two inflate methods build the row view and then
 * hand it to bind. bind looks up each child by id and either returns a binding holding all three
 * or throws, naming the first id it could not find.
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

@SuppressWarnings("unused")
public final class ListviewItemSelarea2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View leftLine;

  @NonNull
  public final TextViewEx listviewItemResultAreaText;

  private ListviewItemSelarea2Binding(@NonNull RelativeLayout root, @NonNull View bottomLine,
      @NonNull View leftLine, @NonNull TextViewEx listviewItemResultAreaText) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.leftLine = leftLine;
    this.listviewItemResultAreaText = listviewItemResultAreaText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListviewItemSelarea2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemSelarea2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the call returns the row's own root rather than the
    // parent; addView below attaches it when asked. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.listview_item_selarea_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemSelarea2Binding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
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

      // The id's mixed case must match the layout's resource name exactly, or the lookup returns
      // null and bind throws.
      id = R.id.listview_item_Result_area_text;
      TextViewEx listviewItemResultAreaText = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemResultAreaText == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a RelativeLayout.
      return new ListviewItemSelarea2Binding((RelativeLayout) rootView, bottomLine, leftLine,
          listviewItemResultAreaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
