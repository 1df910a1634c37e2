/*
 * Gives typed access to the views of the listview_item_chapterunisearch_history layout, whose root
 * is a SwipeLayout. Both inflate methods build the view tree and hand its root to bind. bind looks
 * up six required children by id and fails with a NullPointerException naming the first one that
 * is absent. The root is stored twice, once privately for getRoot and once as the public
 * swipeLayout field, so both refer to the same object.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterUnisearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout bottomWrapper;

  @NonNull
  public final ImageView chapterunisearchIcon2;

  @NonNull
  public final ImageView chapterunisearchRecLocIcon1;

  @NonNull
  public final TextView chapterunisearchRecLocName;

  @NonNull
  public final LinearLayout chapterunisearchRoot;

  @NonNull
  public final ImageView line;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private ChapterUnisearchHistoryItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout bottomWrapper, @NonNull ImageView chapterunisearchIcon2,
      @NonNull ImageView chapterunisearchRecLocIcon1,
      @NonNull TextView chapterunisearchRecLocName, @NonNull LinearLayout chapterunisearchRoot,
      @NonNull ImageView line, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.chapterunisearchIcon2 = chapterunisearchIcon2;
    this.chapterunisearchRecLocIcon1 = chapterunisearchRecLocIcon1;
    this.chapterunisearchRecLocName = chapterunisearchRecLocName;
    this.chapterunisearchRoot = chapterunisearchRoot;
    this.line = line;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterUnisearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout parameters for the root until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterUnisearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The inflated root, not the parent, therefore comes back, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.listview_item_chapterunisearch_history, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterUnisearchHistoryItemBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_wrapper;
      RelativeLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.chapterunisearch_icon2;
      ImageView chapterunisearchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chapterunisearchIcon2 == null) {
        break missingId;
      }

      id = R.id.chapterunisearch_recloc_icon1;
      ImageView chapterunisearchRecLocIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (chapterunisearchRecLocIcon1 == null) {
        break missingId;
      }

      id = R.id.chapterunisearch_recloc_name;
      TextView chapterunisearchRecLocName = ViewBindings.findChildViewById(rootView, id);
      if (chapterunisearchRecLocName == null) {
        break missingId;
      }

      id = R.id.chapterunisearch_root;
      LinearLayout chapterunisearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (chapterunisearchRoot == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the swipe layout; the cast throws
      // ClassCastException if bind is handed a view of another type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ChapterUnisearchHistoryItemBinding((SwipeLayout) rootView, bottomWrapper,
          chapterunisearchIcon2, chapterunisearchRecLocIcon1, chapterunisearchRecLocName,
          chapterunisearchRoot, line, swipeLayout);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, if
    // chapterunisearch_recloc_name is absent, the first three checks pass and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
