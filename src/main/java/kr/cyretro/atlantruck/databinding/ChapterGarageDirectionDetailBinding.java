/*
 * Wraps the chapter_garage_direction_detail layout in typed references, so callers can reach its
 * views without looking them up themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id, wraps each included sub-layout in
 * its own binding class, and stores everything in final fields through the private constructor.
 * bind stops at the first id it cannot find and throws with that id's resource name, so an
 * instance exists only when every listed view was found.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public final class ChapterGarageDirectionDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomSheetBehaviorLayout;

  @NonNull
  public final Button btnApptoapp;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final Button btnRequest;

  /**
   * Typed as a nested binding rather than a View: bind finds the container by id and hands it to
   * ItemForderBinding.bind, so callers reach the included layout's children through this object.
   */
  @NonNull
  public final ItemForderBinding garageOrderListLayout;

  @NonNull
  public final ImageView ivShadowTopMenuSimpleW;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ComponentShippingFeeBinding shippingFee;

  @NonNull
  public final RelativeLayout topMenuLayout;

  @NonNull
  public final RelativeLayout topMenuLayoutWhite;

  /**
   * This field and topMenuSimpleW are separate nested bindings for two different ids, and each is
   * built from its own container view.
   */
  @NonNull
  public final TopMenuSimpleBinding topMenuSimple;

  @NonNull
  public final TopMenuSimpleWBinding topMenuSimpleW;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final WebView wvMap;

  @NonNull
  public final LinearLayout layoutExtraButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; several parameters
   * share a type, so swapping two Buttons here would still compile but would wire the wrong
   * fields.
   */
  private ChapterGarageDirectionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout bottomSheetBehaviorLayout,
      @NonNull Button btnApptoapp, @NonNull Button btnCall, @NonNull Button btnCancel, @NonNull Button btnNavi,
      @NonNull Button btnReceipt, @NonNull Button btnRequest, @NonNull ItemForderBinding garageOrderListLayout,
      @NonNull ImageView ivShadowTopMenuSimpleW, @NonNull LinearLayout nameLayout,
      @NonNull ComponentShippingFeeBinding shippingFee, @NonNull RelativeLayout topMenuLayout,
      @NonNull RelativeLayout topMenuLayoutWhite, @NonNull TopMenuSimpleBinding topMenuSimple,
      @NonNull TopMenuSimpleWBinding topMenuSimpleW, @NonNull TextView tvCompanyName,
      @NonNull TextView tvRegister, @NonNull WebView wvMap, @NonNull LinearLayout layoutExtraButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSheetBehaviorLayout = bottomSheetBehaviorLayout;
    this.btnApptoapp = btnApptoapp;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnNavi = btnNavi;
    this.btnReceipt = btnReceipt;
    this.btnRequest = btnRequest;
    this.garageOrderListLayout = garageOrderListLayout;
    this.ivShadowTopMenuSimpleW = ivShadowTopMenuSimpleW;
    this.nameLayout = nameLayout;
    this.shippingFee = shippingFee;
    this.topMenuLayout = topMenuLayout;
    this.topMenuLayoutWhite = topMenuLayoutWhite;
    this.topMenuSimple = topMenuSimple;
    this.topMenuSimpleW = topMenuSimpleW;
    this.tvCompanyName = tvCompanyName;
    this.tvRegister = tvRegister;
    this.wvMap = wvMap;
    this.layoutExtraButton = layoutExtraButton;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterGarageDirectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params derived from a parent; attachToParent
    // is false, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterGarageDirectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, with parent only supplying layout params;
    // attaching is done separately below, so the view passed to bind is the inflated root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.chapter_garage_direction_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, otherwise this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, including a tree inflated elsewhere;
   * nothing is cached, so each call repeats every lookup and returns a new binding.
   */
  @NonNull
  public static ChapterGarageDirectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // that is the only way to reach the throw below, because success returns from inside the
    // block.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the views beneath rootView; if the view under an id has a
      // different class than the variable, the assignment fails with a ClassCastException instead
      // of the missing-view message.
      LinearLayout bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetBehaviorLayout;
      RelativeLayout bottomSheetBehaviorLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorLayout == null) {
        break missingId;
      }

      // Field names do not always mirror id names: btnApptoapp comes from btn_apptoapp, so
      // renaming an id in the layout means changing the R.id reference here as well.
      id = R.id.btn_apptoapp;
      Button btnApptoapp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnApptoapp == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      Button btnNavi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      Button btnReceipt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      // Looked up as a plain View because only the container is needed; the next step turns it
      // into a binding for the included layout.
      id = R.id.garageOrderListLayout;
      View garageOrderListLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (garageOrderListLayout == null) {
        break missingId;
      }
      ItemForderBinding binding_garageOrderListLayout = ItemForderBinding.bind(garageOrderListLayout);

      id = R.id.iv_shadow_top_menu_simple_w;
      ImageView ivShadowTopMenuSimpleW = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivShadowTopMenuSimpleW == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Follows the same pattern as the order list: the container with id shipping_fee is found
      // and then wrapped by ComponentShippingFeeBinding.bind.
      id = R.id.shipping_fee;
      View shippingFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }
      ComponentShippingFeeBinding binding_shippingFee = ComponentShippingFeeBinding.bind(shippingFee);

      id = R.id.topMenuLayout;
      RelativeLayout topMenuLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.topMenuLayoutWhite;
      RelativeLayout topMenuLayoutWhite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayoutWhite == null) {
        break missingId;
      }

      id = R.id.top_menu_simple;
      View topMenuSimple = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimple == null) {
        break missingId;
      }
      TopMenuSimpleBinding binding_topMenuSimple = TopMenuSimpleBinding.bind(topMenuSimple);

      id = R.id.top_menu_simple_w;
      View topMenuSimpleW = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimpleW == null) {
        break missingId;
      }
      TopMenuSimpleWBinding binding_topMenuSimpleW = TopMenuSimpleWBinding.bind(topMenuSimpleW);

      id = R.id.tvCompanyName;
      TextView tvCompanyName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.wv_map;
      WebView wvMap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wvMap == null) {
        break missingId;
      }

      // Checked last, so when several ids are absent the exception names the earliest one in this
      // order, not this one.
      id = R.id.layout_extra_button;
      LinearLayout layoutExtraButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new binding is
      // null.
      return new ChapterGarageDirectionDetailBinding((RelativeLayout) rootView, bottomLayout,
          bottomSheetBehaviorLayout, btnApptoapp, btnCall, btnCancel, btnNavi, btnReceipt,
          btnRequest, binding_garageOrderListLayout, ivShadowTopMenuSimpleW, nameLayout,
          binding_shippingFee, topMenuLayout, topMenuLayoutWhite, binding_topMenuSimple,
          binding_topMenuSimpleW, tvCompanyName, tvRegister, wvMap, layoutExtraButton);
    }
    // Example: if btnCall is absent, the three earlier lookups succeed, the block breaks with id
    // equal to R.id.btnCall, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so a caller that wants to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
