/*
 * Collects typed references to the views of the obhighway layout: the observable list, its
 * background and handle views, the no_sa views, the view_only_sa checkbox row, and a
 * TouchInterceptionFrameLayout wrapper. inflate builds the layout and passes its root to bind,
 * which resolves each id in turn. bind throws NullPointerException on the first missing required
 * view, while the three Nullable views may simply be absent. The root LinearLayout is exposed both
 * through getRoot and as the container field.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

public final class ObHighwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ObservableListView listView;

  @NonNull
  public final RelativeLayout listBackground;

  /**
   * listViewBottomMargin, listViewRoot and noSaText are Nullable: bind stores them even when the
   * lookup returns null, so callers must check them before use.
   */
  @Nullable
  public final RelativeLayout listViewBottomMargin;

  @NonNull
  public final ImageView handleIcon;

  @NonNull
  public final ImageView handleBackground;

  @NonNull
  public final RelativeLayout handleLayout;

  @Nullable
  public final RelativeLayout listViewRoot;

  @NonNull
  public final View noSaBottomMargin;

  @NonNull
  public final ImageView noSaIcon;

  @NonNull
  public final LinearLayout noSaLayout;

  @Nullable
  public final RelativeLayout noSaText;

  @NonNull
  public final RelativeLayout viewOnlySaArea;

  @NonNull
  public final CheckBox viewOnlySaCheckbox;

  @NonNull
  public final TextView viewOnlySaText;

  @NonNull
  public final TouchInterceptionFrameLayout scrollWrapper;

  private ObHighwayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ObservableListView listView, @NonNull RelativeLayout listBackground,
      @Nullable RelativeLayout listViewBottomMargin, @NonNull ImageView handleIcon,
      @NonNull ImageView handleBackground, @NonNull RelativeLayout handleLayout,
      @Nullable RelativeLayout listViewRoot, @NonNull View noSaBottomMargin,
      @NonNull ImageView noSaIcon, @NonNull LinearLayout noSaLayout,
      @Nullable RelativeLayout noSaText, @NonNull RelativeLayout viewOnlySaArea,
      @NonNull CheckBox viewOnlySaCheckbox, @NonNull TextView viewOnlySaText,
      @NonNull TouchInterceptionFrameLayout scrollWrapper) {
    this.rootView = rootView;
    this.container = container;
    this.listView = listView;
    this.listBackground = listBackground;
    this.listViewBottomMargin = listViewBottomMargin;
    this.handleIcon = handleIcon;
    this.handleBackground = handleBackground;
    this.handleLayout = handleLayout;
    this.listViewRoot = listViewRoot;
    this.noSaBottomMargin = noSaBottomMargin;
    this.noSaIcon = noSaIcon;
    this.noSaLayout = noSaLayout;
    this.noSaText = noSaText;
    this.viewOnlySaArea = viewOnlySaArea;
    this.viewOnlySaCheckbox = viewOnlySaCheckbox;
    this.viewOnlySaText = viewOnlySaText;
    this.scrollWrapper = scrollWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObHighwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObHighwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the parent only as a source of layout params. The explicit
    // addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.obhighway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObHighwayBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below; optional views may be null.
    int id;
    missingId: {
      // container is not looked up by id; it is the root itself cast to LinearLayout, so container
      // and getRoot return the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.obhighway_listview;
      // findChildViewById returns null when no child view carries the id, and that null is what
      // triggers the break.
      ObservableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.obhighway_listview_background;
      RelativeLayout listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.obhighway_listview_bottom_margin;
      // No null check: this view is optional, so a missing bottom margin leaves the field null
      // instead of throwing.
      RelativeLayout listViewBottomMargin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obhighway_listview_handle;
      ImageView handleIcon = ViewBindings.findChildViewById(rootView, id);
      if (handleIcon == null) {
        break missingId;
      }

      id = R.id.obhighway_listview_handle_background;
      ImageView handleBackground = ViewBindings.findChildViewById(rootView, id);
      if (handleBackground == null) {
        break missingId;
      }

      id = R.id.obhighway_listview_handle_layout;
      RelativeLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.obhighway_listview_root;
      // Optional like the bottom margin; a null result passes through to the constructor
      // unchanged.
      RelativeLayout listViewRoot = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obhighway_no_sa_bottom_margin;
      View noSaBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (noSaBottomMargin == null) {
        break missingId;
      }

      id = R.id.obhighway_no_sa_icon;
      ImageView noSaIcon = ViewBindings.findChildViewById(rootView, id);
      if (noSaIcon == null) {
        break missingId;
      }

      id = R.id.obhighway_no_sa_layout;
      LinearLayout noSaLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSaLayout == null) {
        break missingId;
      }

      id = R.id.obhighway_no_sa_text;
      // Also optional. id is still reassigned before each later required lookup, so the exception
      // names the right view.
      RelativeLayout noSaText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obhighway_view_only_sa_area;
      RelativeLayout viewOnlySaArea = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlySaArea == null) {
        break missingId;
      }

      id = R.id.obhighway_view_only_sa_checkbox;
      CheckBox viewOnlySaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlySaCheckbox == null) {
        break missingId;
      }

      id = R.id.obhighway_view_only_sa_text;
      TextView viewOnlySaText = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlySaText == null) {
        break missingId;
      }

      id = R.id.scroll_wrapper;
      // The lookup is generic and casts on assignment, so a view with this id but another class
      // throws ClassCastException here rather than returning null.
      TouchInterceptionFrameLayout scrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

      return new ObHighwayBinding((LinearLayout) rootView, container, listView, listBackground,
          listViewBottomMargin, handleIcon, handleBackground, handleLayout,
          listViewRoot, noSaBottomMargin, noSaIcon, noSaLayout, noSaText, viewOnlySaArea,
          viewOnlySaCheckbox, viewOnlySaText, scrollWrapper);
    }
    // Reached only through a break, with id still holding the failing lookup's id; getResourceName
    // turns it into a resource name for the message. This local String shares its name with the
    // label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
