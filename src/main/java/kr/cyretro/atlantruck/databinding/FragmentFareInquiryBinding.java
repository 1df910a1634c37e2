/*
 * Binds the fragment_fare_inquiry layout: a back ImageView, a WebView and the LinearLayout root.
 * The root is also exposed as the layout field. inflate builds the tree and passes it to bind,
 * which checks that both child views are present before building the instance. A missing view ends
 * binding with a NullPointerException that names its ID.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class FragmentFareInquiryBinding implements ViewBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  private FragmentFareInquiryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.layout = layout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFareInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentFareInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fare_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFareInquiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root itself is the layout view.
      LinearLayout layout = (LinearLayout) rootView;

      // Checked after layout is taken, but a missing webview still stops binding before the
      // constructor runs.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout, so getRoot() and the layout
      // field return the same object.
      return new FragmentFareInquiryBinding((LinearLayout) rootView, back, layout, webview);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
