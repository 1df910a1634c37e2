/*
 * Binds the multi_checkbox layout, a LinearLayout root holding a CheckBox and a line view, to
 * typed fields. inflate creates the layout and passes its root to bind. bind finds id item and
 * then item_line, and throws a NullPointerException naming the first id it cannot find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class MultiCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Comes from id item, whose name does not follow the field name.
   */
  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final View itemLine;

  private MultiCheckboxBinding(@NonNull LinearLayout root, @NonNull CheckBox itemCheckBox,
      @NonNull View itemLine) {
    this.root = root;
    this.itemCheckBox = itemCheckBox;
    this.itemLine = itemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. When attachToParent is true, the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.multi_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.item;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and any other root type throws ClassCastException
      // here after both children were found.
      return new MultiCheckboxBinding((LinearLayout) rootView, itemCheckBox, itemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
