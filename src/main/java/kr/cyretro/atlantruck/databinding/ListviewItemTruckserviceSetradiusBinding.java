/*
 * Binds one row of the listview_item_truckservice_setradius layout: a RelativeLayout root with a
 * bottom line view, a check ImageView and a TextView. inflateView creates the row, and bindView
 * resolves the three children by id, throwing if any is missing, so every field of a returned
 * binding is set.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ListviewItemTruckserviceSetradiusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView textView;

  private ListviewItemTruckserviceSetradiusBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView checkImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkImage = checkImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemTruckserviceSetradiusBinding bindView(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A missing child is therefore
      // reported before a root of the wrong type would raise ClassCastException.
      return new ListviewItemTruckserviceSetradiusBinding((RelativeLayout) rootView, bottomLine, checkImage, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // package:id/check when the ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListviewItemTruckserviceSetradiusBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ListviewItemTruckserviceSetradiusBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.listview_item_truckservice_setradius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }
}
