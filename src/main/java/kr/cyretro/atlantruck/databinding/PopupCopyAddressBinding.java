/*
 * Gives final-field access to the eight child views of the popup_copy_n_atlan layout under a
 * LinearLayout root: two auto-address rows, four address texts, and route and save texts. inflate
 * produces a detached tree, attaches it itself if asked, and passes it to bind. bind resolves each
 * id in a fixed order and either returns the binding or throws a NullPointerException naming the
 * first id it could not find. getRoot returns the LinearLayout that was bound.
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

public final class PopupCopyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout autoAddressLayout1;

  @NonNull
  public final LinearLayout autoAddressLayout2;

  @NonNull
  public final TextView address1Text;

  @NonNull
  public final TextView address2Text;

  @NonNull
  public final TextView newAddress1Text;

  @NonNull
  public final TextView newAddress2Text;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView saveText;

  private PopupCopyAddressBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout autoAddressLayout1, @NonNull LinearLayout autoAddressLayout2,
      @NonNull TextView address1Text, @NonNull TextView address2Text,
      @NonNull TextView newAddress1Text, @NonNull TextView newAddress2Text,
      @NonNull TextView routeText, @NonNull TextView saveText) {
    this.root = root;
    this.autoAddressLayout1 = autoAddressLayout1;
    this.autoAddressLayout2 = autoAddressLayout2;
    this.address1Text = address1Text;
    this.address2Text = address2Text;
    this.newAddress1Text = newAddress1Text;
    this.newAddress2Text = newAddress2Text;
    this.routeText = routeText;
    this.saveText = saveText;
  }

  @NonNull
  public static PopupCopyAddressBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the error path below with id still set to the view
    // just searched; reaching the return means all eight views were found.
    missingId: {
      id = R.id.ll_auto_address1;
      LinearLayout autoAddressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (autoAddressLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_auto_address2;
      LinearLayout autoAddressLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (autoAddressLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView address1Text = ViewBindings.findChildViewById(rootView, id);
      if (address1Text == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView address2Text = ViewBindings.findChildViewById(rootView, id);
      if (address2Text == null) {
        break missingId;
      }

      id = R.id.tv_new_address1;
      TextView newAddress1Text = ViewBindings.findChildViewById(rootView, id);
      if (newAddress1Text == null) {
        break missingId;
      }

      id = R.id.tv_new_address2;
      TextView newAddress2Text = ViewBindings.findChildViewById(rootView, id);
      if (newAddress2Text == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the lookup order;
      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new PopupCopyAddressBinding((LinearLayout) rootView, autoAddressLayout1,
          autoAddressLayout2, address1Text, address2Text, newAddress1Text, newAddress2Text,
          routeText, saveText);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // tv_route is absent, id still holds R.id.tv_route and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupCopyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root carries no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, and bind requires every id listed
    // above, so this layout must contain all of them.
    View root = inflater.inflate(R.layout.popup_copy_n_atlan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
