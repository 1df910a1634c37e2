/*
 * Binds the views of the chapter_preferences_carinfo layout to typed fields, so callers can reach
 * the three ListItem rows, the back ImageView, the RelativeLayout and the TextView without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID and fails fast if any is absent. The resulting object only holds these
 * references and keeps no other state, and getRoot returns the LinearLayout that bind was given.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterPreferencesCarinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItem carType;

  @NonNull
  public final ListItem hipass;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ListItem oilType;

  @NonNull
  public final RelativeLayout popLine1;

  @NonNull
  public final TextView textView8;

  private ChapterPreferencesCarinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ListItem carType, @NonNull ListItem hipass, @NonNull ImageView ibBack,
      @NonNull ListItem oilType, @NonNull RelativeLayout popLine1, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.carType = carType;
    this.hipass = hipass;
    this.ibBack = ibBack;
    this.oilType = oilType;
    this.popLine1 = popLine1;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterPreferencesCarinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesCarinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout parameters. Attaching is done by hand below, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chapter_preferences_carinfo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterPreferencesCarinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // For example, if carType and hipass exist but ibBack does not, the exception below names the
    // ibBack resource.
    missingId: {
      id = R.id.carType;
      ListItem carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.hipass;
      ListItem hipass = ViewBindings.findChildViewById(rootView, id);
      if (hipass == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.oilType;
      ListItem oilType = ViewBindings.findChildViewById(rootView, id);
      if (oilType == null) {
        break missingId;
      }

      id = R.id.pop_line1;
      RelativeLayout popLine1 = ViewBindings.findChildViewById(rootView, id);
      if (popLine1 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ChapterPreferencesCarinfoBinding((LinearLayout) rootView, carType, hipass, ibBack,
          oilType, popLine1, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
