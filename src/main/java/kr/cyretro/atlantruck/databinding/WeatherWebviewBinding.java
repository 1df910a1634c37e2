/*
 * Binds a weather screen rooted in a RelativeLayout and exposes a TextViewEx label, an ImageView,
 * a plain View, two RelativeLayouts and a WebView as typed final fields. Both inflate methods
 * delegate to bind, which resolves each view by ID in order and throws an exception naming the
 * first one absent.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;

public final class WeatherWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewEx locationTextview;

  @NonNull
  public final ImageView weatherBack;

  /**
   * Declared as a plain View, so a view of any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View weatherDim;

  /**
   * Looked up by ID under rootView rather than taken from it, so it need not be the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout weatherRoot;

  @NonNull
  public final RelativeLayout weatherToplayout;

  @NonNull
  public final WebView weatherWebview;

  private WeatherWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewEx locationTextview, @NonNull ImageView weatherBack,
      @NonNull View weatherDim, @NonNull RelativeLayout weatherRoot,
      @NonNull RelativeLayout weatherToplayout, @NonNull WebView weatherWebview) {
    this.rootView = rootView;
    this.locationTextview = locationTextview;
    this.weatherBack = weatherBack;
    this.weatherDim = weatherDim;
    this.weatherRoot = weatherRoot;
    this.weatherToplayout = weatherToplayout;
    this.weatherWebview = weatherWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. When attachToParent is
    // true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.location_textview;
      // The result is assigned as TextViewEx, so a view of another class with this ID fails with
      // ClassCastException rather than the missing-view error.
      TextViewEx locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.weather_back;
      ImageView weatherBack = ViewBindings.findChildViewById(rootView, id);
      if (weatherBack == null) {
        break missingId;
      }

      id = R.id.weather_dim;
      View weatherDim = ViewBindings.findChildViewById(rootView, id);
      if (weatherDim == null) {
        break missingId;
      }

      id = R.id.weather_root;
      RelativeLayout weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      id = R.id.weather_toplayout;
      RelativeLayout weatherToplayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherToplayout == null) {
        break missingId;
      }

      id = R.id.weather_webview;
      WebView weatherWebview = ViewBindings.findChildViewById(rootView, id);
      if (weatherWebview == null) {
        break missingId;
      }

      // Casting assumes the layout's top-level view is a RelativeLayout. Any other type throws
      // ClassCastException.
      return new WeatherWebviewBinding((RelativeLayout) rootView, locationTextview, weatherBack,
          weatherDim, weatherRoot, weatherToplayout, weatherWebview);
    }
    // If weather_webview were absent, id would still hold R.id.weather_webview and the message
    // would end in :id/weather_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
