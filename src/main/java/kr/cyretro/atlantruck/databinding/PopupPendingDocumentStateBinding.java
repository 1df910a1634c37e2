/*
 * Holds typed references to the four TextViews of a LinearLayout-rooted popup layout, two of which
 * are named as buttons. inflate produces the root and passes it to bind. bind checks the ids
 * btnOk, btnReg, subtitle and title in that order and builds the holder only when all four exist.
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

public final class PopupPendingDocumentStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite the btn prefix. The lookup casts to TextView, so the view with this
   * id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopupPendingDocumentStateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnReg, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReg = btnReg;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPendingDocumentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPendingDocumentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pending_document_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPendingDocumentStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReg;
      TextView btnReg = ViewBindings.findChildViewById(rootView, R.id.btnReg);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      // Checked last, so when both subtitle and title are missing the message names subtitle.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupPendingDocumentStateBinding((LinearLayout) rootView, btnOk, btnReg, subtitle,
          title);
    }
    // For example, if btnReg is absent, id stays R.id.btnReg and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
