/*
 * Binds the guide-voice preferences layout to typed references to its back button, grid and text
 * view. inflate creates the tree from the layout resource, optionally attaches it, then calls
 * bind, which looks up the three children by ID and throws with the resource name of the first one
 * absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton guideVoiceBack;

  @NonNull
  public final GridView guideVoiceList;

  @NonNull
  public final TextView textView8;

  /**
   * Private; only bind constructs it, after checking that all three views exist.
   */
  private GuideVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton guideVoiceBack, @NonNull GridView guideVoiceList,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.guideVoiceBack = guideVoiceBack;
    this.guideVoiceList = guideVoiceList;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; attaching happens next, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_preferences_guidevoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.guidevoice_ivBack;
      ImageButton guideVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (guideVoiceBack == null) {
        break missingId;
      }

      id = R.id.gvGuideVoiceList;
      GridView guideVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (guideVoiceList == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new GuideVoiceBinding((LinearLayout) rootView, guideVoiceBack, guideVoiceList,
          textView8);
    }
    // Reports the full resource name of the first ID not found, such as the grid's if
    // gvGuideVoiceList is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
