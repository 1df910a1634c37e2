/*
 * Gives typed access to the views of the chapter_preferences_mapstyle layout. The inflate
 * overloads build the tree and pass its root to bind, which looks up each required id in a fixed
 * order. bind builds the binding only when every id is present; the first missing id ends the
 * lookup with a NullPointerException naming it. The root is cast to LinearLayout, so the layout's
 * top view must be one.
 */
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

public final class ChapterPreferencesMapstyleBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView threeDImage;

  @NonNull
  public final ImageView twoDImage;

  @NonNull
  public final ImageView normalViewImage;

  @NonNull
  public final ImageView skyViewImage;

  @NonNull
  public final LinearLayout normalViewLayout;

  @NonNull
  public final LinearLayout skyViewLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * This field, textView6 and textView8 are named exactly as their ids. Most other fields here are
   * renamed from their ids, for example backButton comes from R.id.mapstyle_ivBack.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout threeDLayout;

  @NonNull
  public final TextView normalViewText;

  @NonNull
  public final TextView skyViewText;

  @NonNull
  public final LinearLayout twoDLayout;

  /**
   * Called only from bind, once every view is found. Many parameters share a type, so the
   * arguments must stay in the same order as in the bind call.
   */
  private ChapterPreferencesMapstyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView threeDImage, @NonNull ImageView twoDImage, @NonNull ImageView normalViewImage,
      @NonNull ImageView skyViewImage, @NonNull LinearLayout normalViewLayout, @NonNull LinearLayout skyViewLayout,
      @NonNull ImageButton backButton, @NonNull TextView textView14, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull LinearLayout threeDLayout, @NonNull TextView normalViewText,
      @NonNull TextView skyViewText, @NonNull LinearLayout twoDLayout) {
    this.rootView = rootView;
    this.threeDImage = threeDImage;
    this.twoDImage = twoDImage;
    this.normalViewImage = normalViewImage;
    this.skyViewImage = skyViewImage;
    this.normalViewLayout = normalViewLayout;
    this.skyViewLayout = skyViewLayout;
    this.backButton = backButton;
    this.textView14 = textView14;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.threeDLayout = threeDLayout;
    this.normalViewText = normalViewText;
    this.skyViewText = skyViewText;
    this.twoDLayout = twoDLayout;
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
   * attachToParent true needs a non-null parent. inflate gets attachToRoot false here so that it
   * returns the layout root, and addView does the attaching afterwards.
   */
  @NonNull
  public static ChapterPreferencesMapstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_preferences_mapstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that cannot be found and looks up no later ids, so the error names only
   * the first gap in this order.
   */
  @NonNull
  public static ChapterPreferencesMapstyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing id for the
      // message below.
      id = R.id.imageThreeD;
      ImageView threeDImage = ViewBindings.findChildViewById(rootView, id);
      if (threeDImage == null) {
        break missingId;
      }

      id = R.id.imageTwoD;
      ImageView twoDImage = ViewBindings.findChildViewById(rootView, id);
      if (twoDImage == null) {
        break missingId;
      }

      id = R.id.iv_normalview;
      ImageView normalViewImage = ViewBindings.findChildViewById(rootView, id);
      if (normalViewImage == null) {
        break missingId;
      }

      id = R.id.iv_skyview;
      ImageView skyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (skyViewImage == null) {
        break missingId;
      }

      id = R.id.ll_normal_view;
      LinearLayout normalViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_sky_view;
      LinearLayout skyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (skyViewLayout == null) {
        break missingId;
      }

      // If the layout declares a different view class under this id, the assignment throws a
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.mapstyle_ivBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      LinearLayout threeDLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeDLayout == null) {
        break missingId;
      }

      id = R.id.tv_normalview;
      TextView normalViewText = ViewBindings.findChildViewById(rootView, id);
      if (normalViewText == null) {
        break missingId;
      }

      id = R.id.tv_skyview;
      TextView skyViewText = ViewBindings.findChildViewById(rootView, id);
      if (skyViewText == null) {
        break missingId;
      }

      id = R.id.twoD;
      LinearLayout twoDLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoDLayout == null) {
        break missingId;
      }

      // Argument order mirrors the constructor: swapping two ImageViews or two LinearLayouts would
      // compile and bind the wrong views.
      return new ChapterPreferencesMapstyleBinding((LinearLayout) rootView, threeDImage, twoDImage,
          normalViewImage, skyViewImage, normalViewLayout, skyViewLayout, backButton, textView14, textView6,
          textView8, threeDLayout, normalViewText, skyViewText, twoDLayout);
    }
    // Converts the numeric id to its resource name for the message; for example, a missing
    // R.id.twoD gives a message ending in id/twoD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
