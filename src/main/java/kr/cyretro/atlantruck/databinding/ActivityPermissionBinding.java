/*
 * Gives typed, final references to the views of the activity_permission layout, so callers can
 * reach them without repeated lookups. Each inflate overload builds the view tree and hands its
 * root to bind. Callers can also call bind directly on a tree that was inflated elsewhere. bind
 * resolves every child by id, and the private constructor only stores what bind found, so each
 * public field is non-null once an instance exists. If any child is absent, bind throws an
 * exception naming that id and no instance is built.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is exposed through getRoot, which returns the
   * RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView drawOverText;

  @NonNull
  public final TextView drawOverInfoText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView micText;

  /**
   * The only field that is not a TextView. The view under permission_verify must really be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout permissionVerifyLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pushNotificationText;

  @NonNull
  public final TextView storageText;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView cameraText,
      @NonNull TextView contactText, @NonNull TextView contactInfoText,
      @NonNull TextView drawOverText, @NonNull TextView drawOverInfoText,
      @NonNull TextView locationText, @NonNull TextView micText,
      @NonNull LinearLayout permissionVerifyLayout, @NonNull TextView phoneText,
      @NonNull TextView pushNotificationText, @NonNull TextView storageText) {
    this.rootView = rootView;
    this.cameraText = cameraText;
    this.contactText = contactText;
    this.contactInfoText = contactInfoText;
    this.drawOverText = drawOverText;
    this.drawOverInfoText = drawOverInfoText;
    this.locationText = locationText;
    this.micText = micText;
    this.permissionVerifyLayout = permissionVerifyLayout;
    this.phoneText = phoneText;
    this.pushNotificationText = pushNotificationText;
    this.storageText = storageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root sits outside any view
    // hierarchy until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. That keeps the return value equal to
    // the layout's own root. With true, inflate would return the parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor call, and id keeps
    // the last id that was tried. For example, if contact is absent, camera is found, id is left
    // at R.id.contact, and the message names contact.
    missingId: {
      id = R.id.camera;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.contact_info;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.drawOver;
      TextView drawOverText = ViewBindings.findChildViewById(rootView, id);
      if (drawOverText == null) {
        break missingId;
      }

      id = R.id.drawOver_info;
      TextView drawOverInfoText = ViewBindings.findChildViewById(rootView, id);
      if (drawOverInfoText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mic;
      TextView micText = ViewBindings.findChildViewById(rootView, id);
      if (micText == null) {
        break missingId;
      }

      id = R.id.permission_verify;
      LinearLayout permissionVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionVerifyLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.pushNotification;
      TextView pushNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationText == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. If the root is not a RelativeLayout,
      // the cast throws ClassCastException rather than the missing-view error.
      return new ActivityPermissionBinding((RelativeLayout) rootView, cameraText, contactText,
          contactInfoText, drawOverText, drawOverInfoText, locationText, micText,
          permissionVerifyLayout, phoneText, pushNotificationText, storageText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
