/*
 * Binds the popup_expected_profit layout, a LinearLayout root holding one required TextView. bind
 * exposes the root twice, as contentLayout and through getRoot. It fails with a
 * NullPointerException naming the id if the text view is absent.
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

public final class PopupExpectedProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView verify;

  private PopupExpectedProfitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView verify) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExpectedProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExpectedProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. The branch below attaches the view when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.popup_expected_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExpectedProfitBinding bind(@NonNull View rootView) {
    // Cast without a lookup, so a root that is not a LinearLayout throws ClassCastException before
    // the child check.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // With a single required view, the lookup result is checked directly instead of through a
    // labeled block.
    TextView verify = ViewBindings.findChildViewById(rootView, R.id.verify);
    if (verify == null) {
      String missingId = rootView.getResources().getResourceName(R.id.verify);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupExpectedProfitBinding((LinearLayout) rootView, contentLayout, verify);
  }
}
