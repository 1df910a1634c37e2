/*
 * Binds an inflated unisearch_sub_building tree, whose root must be a RelativeLayout, to four
 * typed children. inflate builds the tree, optionally adds it to a parent, and hands it to bind.
 * bind looks up each child ID in field order and either builds the binding with all four
 * references or throws naming the first ID it could not find.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of unisearch_sub_building.
 */
public final class ChapterSubBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnFunction;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final TextView topSearchText;

  private ChapterSubBuildingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar, @NonNull Button btnFunction, @NonNull ListView resultList, @NonNull TextView topSearchText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnFunction = btnFunction;
    this.resultList = resultList;
    this.topSearchText = topSearchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterSubBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterSubBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters for that parent type; attaching
    // happens on the next lines, and with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.unisearch_sub_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterSubBuildingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a null result that breaks out leaves id
    // naming exactly that view; for example, if result_list is absent, the first two lookups
    // succeed and id is R.id.result_list when the throw runs.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_function;
      Button btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.top_search_text;
      TextView topSearchText = ViewBindings.findChildViewById(rootView, id);
      if (topSearchText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four children were found, so a root of the
      // wrong type surfaces as ClassCastException rather than as a missing-view message.
      return new ChapterSubBuildingBinding((RelativeLayout) rootView, bottomBar, btnFunction, resultList, topSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
