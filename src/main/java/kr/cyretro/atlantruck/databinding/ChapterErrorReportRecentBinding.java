/*
 * Wraps the chapter_error_report_recent layout, a LinearLayout root holding a back ImageView and a
 * ListView, so callers reach both children through typed fields. The inflate overloads create the
 * view tree and hand it to bind, which looks each child up by id and either builds the binding or
 * throws an exception naming the absent id.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterErrorReportRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView listview;

  private ChapterErrorReportRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.back = back;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterErrorReportRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterErrorReportRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout root itself comes back for
    // bind while the parent still supplies layout params; attaching happens next, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chapter_error_report_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterErrorReportRecentBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ChapterErrorReportRecentBinding((LinearLayout) rootView, back, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
