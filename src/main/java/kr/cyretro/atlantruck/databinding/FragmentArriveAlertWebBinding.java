/*
 * Binds the fragment_arrive_alert_web layout to typed fields without data binding; its root is a
 * FrameLayout that holds a WebView. inflate loads the layout and hands it to bind, which looks up
 * the WebView and throws if it is absent, so a binding always has both views.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class FragmentArriveAlertWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final WebView webView;

  private FragmentArriveAlertWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.frame = frame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArriveAlertWebBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when rootView is not a FrameLayout. The same object is
    // stored as both rootView and frame.
    FrameLayout frame = (FrameLayout) rootView;

    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.wv_arrive_alert;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentArriveAlertWebBinding((FrameLayout) rootView, frame, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentArriveAlertWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArriveAlertWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The view is
    // attached separately below, and that step throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_arrive_alert_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
