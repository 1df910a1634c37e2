/*
 * Wraps the chapter_atlan_talk layout so callers reach its views through typed fields. inflate
 * creates the view tree and passes its root to bind. bind finds the bottom menu, the error page
 * with its image, text and title, and the web view, then stores them in a new instance. The bottom
 * menu gets its own BottomMenuBinding2, so its inner views are reached through that object. A
 * missing required view makes bind throw before any instance exists.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterAtlanTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomMenuBinding2 iBottomMenu;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout talkErrorPage;

  @NonNull
  public final ImageView talkErrorImage;

  @NonNull
  public final TextView talkErrorText;

  @NonNull
  public final TextView talkErrorTitle;

  @NonNull
  public final WebView atlanTalkWebView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ChapterAtlanTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomMenuBinding2 iBottomMenu, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout talkErrorPage, @NonNull ImageView talkErrorImage,
      @NonNull TextView talkErrorText, @NonNull TextView talkErrorTitle,
      @NonNull WebView atlanTalkWebView) {
    this.rootView = rootView;
    this.iBottomMenu = iBottomMenu;
    this.rootLayout = rootLayout;
    this.talkErrorPage = talkErrorPage;
    this.talkErrorImage = talkErrorImage;
    this.talkErrorText = talkErrorText;
    this.talkErrorTitle = talkErrorTitle;
    this.atlanTalkWebView = atlanTalkWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterAtlanTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the layout_ attributes on the XML root
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterAtlanTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root rather than parent, which
    // bind needs. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.chapter_atlan_talk, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterAtlanTalkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.i_bottom_menu;
      View iBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBottomMenu == null) {
        break missingId;
      }
      // BottomMenuBinding2.bind runs its own checks on the found child, so a view missing inside
      // the menu throws from there.
      BottomMenuBinding2 binding_iBottomMenu = BottomMenuBinding2.bind(iBottomMenu);

      // No lookup here: rootLayout is the root itself, so it and getRoot() return the same view.
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.talk_error_page;
      RelativeLayout talkErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (talkErrorPage == null) {
        break missingId;
      }

      id = R.id.tv_talk_error_image;
      ImageView talkErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (talkErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_talk_error_text;
      TextView talkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (talkErrorText == null) {
        break missingId;
      }

      id = R.id.tv_talk_error_title;
      TextView talkErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkErrorTitle == null) {
        break missingId;
      }

      id = R.id.wv_atlan_talk;
      WebView atlanTalkWebView = ViewBindings.findChildViewById(rootView, id);
      if (atlanTalkWebView == null) {
        break missingId;
      }

      return new ChapterAtlanTalkBinding((RelativeLayout) rootView, binding_iBottomMenu, rootLayout,
          talkErrorPage, talkErrorImage, talkErrorText, talkErrorTitle, atlanTalkWebView);
    }
    // id still holds the value set just before the failed lookup. For example, if only the web
    // view is absent, the first five checks pass and id is R.id.wv_atlan_talk. getResourceName
    // then gives a name of the form package:id/wv_atlan_talk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
