/*
 * Binds the eight views of the chapter_terms_join_cargo_service layout to typed fields: a back
 * ImageButton, a title bar and title, a FrameLayout, a WebView, an agreement CheckBox with its
 * label, and a join Button. inflate inflates the layout and, when asked, adds it to the given
 * parent before delegating to bind. bind looks the views up one after another and stops at the
 * first absent one. The root view is cast to LinearLayout, so bind accepts only roots of that
 * type.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTermsJoinCargoServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnJoinService;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvCancelService;

  /**
   * The constructor is reachable only through bind, which passes in views that were each checked
   * for null first.
   */
  private ChapterTermsJoinCargoServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull Button btnJoinService, @NonNull CheckBox cbAgree,
      @NonNull FrameLayout flWebview, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAgree, @NonNull TextView tvTitle, @NonNull WebView wvCancelService) {
    this.rootView = rootView;
    this.back = back;
    this.btnJoinService = btnJoinService;
    this.cbAgree = cbAgree;
    this.flWebview = flWebview;
    this.titleLayout = titleLayout;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
    this.wvCancelService = wvCancelService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterTermsJoinCargoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the returned root detached,
    // ready for the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterTermsJoinCargoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; passing false makes the call return this
    // layout's root, and the addView below attaches it instead. A true attachToParent with a null
    // parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.chapter_terms_join_cargo_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterTermsJoinCargoServiceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: back, btn_join_service, cb_agree, fl_webview, titleLayout,
    // tv_agree, tvTitle, wv_cancel_service. Because id is overwritten before each lookup, the
    // first one that returns null decides the resource named in the exception. Later views are
    // never searched.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_join_service;
      Button btnJoinService = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinService == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_cancel_service;
      WebView wvCancelService = ViewBindings.findChildViewById(rootView, id);
      if (wvCancelService == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; any other root type fails
      // here with a ClassCastException, after all eight lookups have passed.
      return new ChapterTermsJoinCargoServiceBinding((LinearLayout) rootView, back, btnJoinService,
          cbAgree, flWebview, titleLayout, tvAgree, tvTitle, wvCancelService);
    }
    // Reached only by a break, so id names the missing view; for example, a layout without
    // cb_agree reports R.id.cb_agree here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
