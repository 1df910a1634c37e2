/*
 * Holds the four text views of the popup_simple layout under a LinearLayout root. inflate creates
 * the tree and hands the root to bind. bind looks up cancel, subtitle, title and verify in that
 * order and returns a binding only when all four exist; otherwise it throws, naming the first one
 * that is missing.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupSimpleBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verify;

  /**
   * Only bind calls this, after every view was found, so no field is ever null.
   */
  private PopupSimpleBinding2(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.subtitle = subtitle;
    this.title = title;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSimpleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimpleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by inflate, so inflate still returns the layout root
    // while parent supplies its layout params.
    View root = inflater.inflate(R.layout.popup_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimpleBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupSimpleBinding2((LinearLayout) rootView, cancel, subtitle, title, verify);
    }
    // id names the lookup that failed; if subtitle is absent but cancel is present, id is
    // R.id.subtitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
