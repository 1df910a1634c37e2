/*
 * Binds the chapter_order_view layout to typed fields so callers can reach its views without doing
 * their own lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already-inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and wraps the two included sub-layouts in their own binding
 * classes. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so
 * each binding stays tied to one inflated tree.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view of the layout; instances come only from bind, so every
 * field was found under the same root.
 */
public final class ChapterOrderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomMenuBinding2 iBottomMenu;

  @NonNull
  public final ImageView ivNtbt;

  @NonNull
  public final ImageView ivTbt;

  @NonNull
  public final ImageView ivTbtBackground;

  @NonNull
  public final LinearLayout ntbtLayout;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final ComponentWarningSpeedBinding warningSpeedRoot;

  @NonNull
  public final TabLayout tabOrderView;

  @NonNull
  public final RelativeLayout tbtLayout;

  @NonNull
  public final RelativeLayout tbtguideLayout;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvNtbtDistance;

  @NonNull
  public final TextView tvNtbtDistanceUnit;

  @NonNull
  public final TextView tvTbtDistance;

  @NonNull
  public final TextView tvTbtDistanceUnit;

  @NonNull
  public final ViewPager vpBodyLayer;

  /**
   * Private, so an instance can only be created by bind after every lookup has succeeded.
   */
  private ChapterOrderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomMenuBinding2 iBottomMenu, @NonNull ImageView ivNtbt, @NonNull ImageView ivTbt,
      @NonNull ImageView ivTbtBackground, @NonNull LinearLayout ntbtLayout,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTopLayout,
      @NonNull ComponentWarningSpeedBinding warningSpeedRoot, @NonNull TabLayout tabOrderView,
      @NonNull RelativeLayout tbtLayout, @NonNull RelativeLayout tbtguideLayout,
      @NonNull TextView tvDirection, @NonNull TextView tvNtbtDistance,
      @NonNull TextView tvNtbtDistanceUnit, @NonNull TextView tvTbtDistance,
      @NonNull TextView tvTbtDistanceUnit, @NonNull ViewPager vpBodyLayer) {
    this.rootView = rootView;
    this.iBottomMenu = iBottomMenu;
    this.ivNtbt = ivNtbt;
    this.ivTbt = ivTbt;
    this.ivTbtBackground = ivTbtBackground;
    this.ntbtLayout = ntbtLayout;
    this.rlTab = rlTab;
    this.rlTopLayout = rlTopLayout;
    this.warningSpeedRoot = warningSpeedRoot;
    this.tabOrderView = tabOrderView;
    this.tbtLayout = tbtLayout;
    this.tbtguideLayout = tbtguideLayout;
    this.tvDirection = tvDirection;
    this.tvNtbtDistance = tvNtbtDistance;
    this.tvNtbtDistanceUnit = tvNtbtDistanceUnit;
    this.tvTbtDistance = tvTbtDistance;
    this.tvTbtDistanceUnit = tvTbtDistanceUnit;
    this.vpBodyLayer = vpBodyLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ChapterOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own view
    // rather than the parent; the parent is still passed so layout params suited to it are
    // applied.
    View root = inflater.inflate(R.layout.chapter_order_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws when the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ChapterOrderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps straight to the error path with id still holding the failing id;
    // reaching the return means all seventeen lookups found a view.
    missingId: {
      id = R.id.i_bottom_menu;
      // findChildViewById searches below rootView for the id, and the typed local fixes the widget
      // type that is expected.
      View iBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBottomMenu == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside the bottom menu throws from
      // BottomMenuBinding2.bind before any later id here is checked.
      BottomMenuBinding2 binding_iBottomMenu = BottomMenuBinding2.bind(iBottomMenu);

      id = R.id.ivNtbt;
      ImageView ivNtbt = ViewBindings.findChildViewById(rootView, id);
      if (ivNtbt == null) {
        break missingId;
      }

      id = R.id.ivTbt;
      ImageView ivTbt = ViewBindings.findChildViewById(rootView, id);
      if (ivTbt == null) {
        break missingId;
      }

      id = R.id.ivTbtBackground;
      ImageView ivTbtBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTbtBackground == null) {
        break missingId;
      }

      id = R.id.ntbtLayout;
      LinearLayout ntbtLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntbtLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_warning_speed_root;
      View warningSpeedRoot = ViewBindings.findChildViewById(rootView, id);
      if (warningSpeedRoot == null) {
        break missingId;
      }
      // As with the bottom menu, the component's own bind checks its children before the lookup
      // moves on to tab_order_view.
      ComponentWarningSpeedBinding binding_rlWarningSpeedRoot = ComponentWarningSpeedBinding.bind(warningSpeedRoot);

      id = R.id.tab_order_view;
      TabLayout tabOrderView = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderView == null) {
        break missingId;
      }

      id = R.id.tbtLayout;
      RelativeLayout tbtLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbtLayout == null) {
        break missingId;
      }

      id = R.id.tbtguideLayout;
      RelativeLayout tbtguideLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbtguideLayout == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvNtbtDistance;
      TextView tvNtbtDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNtbtDistance == null) {
        break missingId;
      }

      id = R.id.tvNtbtDistanceUnit;
      TextView tvNtbtDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNtbtDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvTbtDistance;
      TextView tvTbtDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTbtDistance == null) {
        break missingId;
      }

      id = R.id.tvTbtDistanceUnit;
      TextView tvTbtDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTbtDistanceUnit == null) {
        break missingId;
      }

      id = R.id.vp_body_layer;
      ViewPager vpBodyLayer = ViewBindings.findChildViewById(rootView, id);
      if (vpBodyLayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ChapterOrderViewBinding((RelativeLayout) rootView, binding_iBottomMenu, ivNtbt,
          ivTbt, ivTbtBackground, ntbtLayout, rlTab, rlTopLayout, binding_rlWarningSpeedRoot,
          tabOrderView, tbtLayout, tbtguideLayout, tvDirection, tvNtbtDistance, tvNtbtDistanceUnit,
          tvTbtDistance, tvTbtDistanceUnit, vpBodyLayer);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // tvDirection yields a name of the form kr.cyretro.atlantruck:id/tvDirection.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
