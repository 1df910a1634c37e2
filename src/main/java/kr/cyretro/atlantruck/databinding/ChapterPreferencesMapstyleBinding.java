package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to every view of the chapter_preferences_mapstyle layout that this class
 * binds. Every field is non-null and final once bind returns.
 */
public final class ChapterPreferencesMapstyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageThreeD;

  @NonNull
  public final ImageView imageTwoD;

  @NonNull
  public final ImageView ivNormalview;

  @NonNull
  public final ImageView ivSkyview;

  @NonNull
  public final LinearLayout llNormalView;

  @NonNull
  public final LinearLayout llSkyView;

  @NonNull
  public final ImageButton mapstyleIvBack;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout threeD;

  @NonNull
  public final TextView tvNormalview;

  @NonNull
  public final TextView tvSkyview;

  @NonNull
  public final LinearLayout twoD;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ChapterPreferencesMapstyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageThreeD, @NonNull ImageView imageTwoD, @NonNull ImageView ivNormalview,
      @NonNull ImageView ivSkyview, @NonNull LinearLayout llNormalView, @NonNull LinearLayout llSkyView,
      @NonNull ImageButton mapstyleIvBack, @NonNull TextView textView14, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull LinearLayout threeD, @NonNull TextView tvNormalview,
      @NonNull TextView tvSkyview, @NonNull LinearLayout twoD) {
    this.rootView = rootView;
    this.imageThreeD = imageThreeD;
    this.imageTwoD = imageTwoD;
    this.ivNormalview = ivNormalview;
    this.ivSkyview = ivSkyview;
    this.llNormalView = llNormalView;
    this.llSkyView = llSkyView;
    this.mapstyleIvBack = mapstyleIvBack;
    this.textView14 = textView14;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.threeD = threeD;
    this.tvNormalview = tvNormalview;
    this.tvSkyview = tvSkyview;
    this.twoD = twoD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterPreferencesMapstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ChapterPreferencesMapstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind expects. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.chapter_preferences_mapstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in order and throws on the first missing one, so no binding is built
   * with a null field.
   */
  @NonNull
  public static ChapterPreferencesMapstyleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the id of the missing view is still
    // in id.
    missingId: {
      id = R.id.imageThreeD;
      ImageView imageThreeD = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeD == null) {
        break missingId;
      }

      id = R.id.imageTwoD;
      ImageView imageTwoD = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoD == null) {
        break missingId;
      }

      id = R.id.iv_normalview;
      ImageView ivNormalview = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalview == null) {
        break missingId;
      }

      id = R.id.iv_skyview;
      ImageView ivSkyview = ViewBindings.findChildViewById(rootView, id);
      if (ivSkyview == null) {
        break missingId;
      }

      id = R.id.ll_normal_view;
      LinearLayout llNormalView = ViewBindings.findChildViewById(rootView, id);
      if (llNormalView == null) {
        break missingId;
      }

      id = R.id.ll_sky_view;
      LinearLayout llSkyView = ViewBindings.findChildViewById(rootView, id);
      if (llSkyView == null) {
        break missingId;
      }

      id = R.id.mapstyle_ivBack;
      ImageButton mapstyleIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mapstyleIvBack == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.threeD;
      LinearLayout threeD = ViewBindings.findChildViewById(rootView, id);
      if (threeD == null) {
        break missingId;
      }

      id = R.id.tv_normalview;
      TextView tvNormalview = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalview == null) {
        break missingId;
      }

      id = R.id.tv_skyview;
      TextView tvSkyview = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyview == null) {
        break missingId;
      }

      id = R.id.twoD;
      LinearLayout twoD = ViewBindings.findChildViewById(rootView, id);
      if (twoD == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here. A different root type fails with ClassCastException
      // only after all lookups have succeeded.
      return new ChapterPreferencesMapstyleBinding((LinearLayout) rootView, imageThreeD, imageTwoD,
          ivNormalview, ivSkyview, llNormalView, llSkyView, mapstyleIvBack, textView14, textView6,
          textView8, threeD, tvNormalview, tvSkyview, twoD);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
