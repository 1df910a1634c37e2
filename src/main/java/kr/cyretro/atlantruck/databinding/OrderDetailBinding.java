/*
 * View binding for the order-detail layout. It holds five buttons, bottom panels, two top menu
 * variants, a WebView and four nested bindings for included sub-layouts. inflate creates the tree
 * from chapter_order_view_detail and delegates to bind, which resolves fifteen ids in a fixed
 * order. Each included sub-layout is first found as a plain View and then passed to its own
 * binding's bind. Any exception from those nested binds passes through unchanged, and a missing id
 * at this level raises NullPointerException with the id's resource name.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class OrderDetailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout2;

  @androidx.annotation.NonNull
  public final RelativeLayout bottomSheetBehaviorLayout;

  @androidx.annotation.NonNull
  public final Button btnCall;

  @androidx.annotation.NonNull
  public final Button btnCancel;

  @androidx.annotation.NonNull
  public final Button btnNavi;

  @androidx.annotation.NonNull
  public final Button btnProcess;

  @androidx.annotation.NonNull
  public final Button btnReceipt;

  /**
   * Holds the binding for the included cargo-detail sub-layout. It is created from the view with
   * id ic_detail_cargo rather than from a view of its own type.
   */
  @androidx.annotation.NonNull
  public final ComponentDetailCargoBinding cargoDetail;

  @androidx.annotation.NonNull
  public final ComponentShippingFeeBinding shippingFee;

  @androidx.annotation.NonNull
  public final RelativeLayout topMenuLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout topMenuLayoutWhite;

  /**
   * Both top menu bindings are always created, each from its own include, whichever one the screen
   * actually shows.
   */
  @androidx.annotation.NonNull
  public final TopMenuSimpleBinding topMenuSimple;

  @androidx.annotation.NonNull
  public final TopMenuSimpleWBinding topMenuSimpleW;

  /**
   * Holds the WebView found under R.id.wv_map. The field name differs from the id, so search the
   * layout for wv_map.
   */
  @androidx.annotation.NonNull
  public final WebView mapView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OrderDetailBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull LinearLayout bottomLayout,
      @androidx.annotation.NonNull LinearLayout bottomLayout2,
      @androidx.annotation.NonNull RelativeLayout bottomSheetBehaviorLayout,
      @androidx.annotation.NonNull Button btnCall, @androidx.annotation.NonNull Button btnCancel,
      @androidx.annotation.NonNull Button btnNavi, @androidx.annotation.NonNull Button btnProcess,
      @androidx.annotation.NonNull Button btnReceipt,
      @androidx.annotation.NonNull ComponentDetailCargoBinding cargoDetail,
      @androidx.annotation.NonNull ComponentShippingFeeBinding shippingFee,
      @androidx.annotation.NonNull RelativeLayout topMenuLayout,
      @androidx.annotation.NonNull RelativeLayout topMenuLayoutWhite,
      @androidx.annotation.NonNull TopMenuSimpleBinding topMenuSimple,
      @androidx.annotation.NonNull TopMenuSimpleWBinding topMenuSimpleW,
      @androidx.annotation.NonNull WebView mapView) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.bottomLayout2 = bottomLayout2;
    this.bottomSheetBehaviorLayout = bottomSheetBehaviorLayout;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnNavi = btnNavi;
    this.btnProcess = btnProcess;
    this.btnReceipt = btnReceipt;
    this.cargoDetail = cargoDetail;
    this.shippingFee = shippingFee;
    this.topMenuLayout = topMenuLayout;
    this.topMenuLayoutWhite = topMenuLayoutWhite;
    this.topMenuSimple = topMenuSimple;
    this.topMenuSimpleW = topMenuSimpleW;
    this.mapView = mapView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so root gets parent's layout params, then attaches
    // root only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chapter_order_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it.
    int id;
    // The lookups run in this order, so when several ids are absent the exception names the
    // earliest one. For example, bottomLayout is reported before btnCall.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout2;
      LinearLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.bottomSheetBehaviorLayout;
      RelativeLayout bottomSheetBehaviorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      Button btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.ic_detail_cargo;
      // The include is fetched as a plain View because only its id is known at this level. The
      // nested bind then resolves the views inside it.
      View cargoDetail = ViewBindings.findChildViewById(rootView, id);
      if (cargoDetail == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so an exception from the nested bind stops binding
      // before topMenuLayout and the later ids are checked.
      ComponentDetailCargoBinding binding_cargoDetail = ComponentDetailCargoBinding.bind(cargoDetail);

      id = R.id.shipping_fee;
      View shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }
      ComponentShippingFeeBinding binding_shippingFee = ComponentShippingFeeBinding.bind(shippingFee);

      id = R.id.topMenuLayout;
      RelativeLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = R.id.topMenuLayoutWhite;
      RelativeLayout topMenuLayoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayoutWhite == null) {
        break missingId;
      }

      id = R.id.top_menu_simple;
      View topMenuSimple = ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimple == null) {
        break missingId;
      }
      // The nested binding is built at once, so the two top menu bindings are created in sequence,
      // each right after its own include is found.
      TopMenuSimpleBinding binding_topMenuSimple = TopMenuSimpleBinding.bind(topMenuSimple);

      id = R.id.top_menu_simple_w;
      View topMenuSimpleW = ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimpleW == null) {
        break missingId;
      }
      TopMenuSimpleWBinding binding_topMenuSimpleW = TopMenuSimpleWBinding.bind(topMenuSimpleW);

      id = R.id.wv_map;
      WebView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list exactly. Several
      // neighbouring arguments share a type, such as the five Buttons, so a swap would still
      // compile. The root cast requires the layout's top view to be a RelativeLayout.
      return new OrderDetailBinding((RelativeLayout) rootView, bottomLayout, bottomLayout2,
          bottomSheetBehaviorLayout, btnCall, btnCancel, btnNavi, btnProcess, btnReceipt,
          binding_cargoDetail, binding_shippingFee, topMenuLayout, topMenuLayoutWhite,
          binding_topMenuSimple, binding_topMenuSimpleW, mapView);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a layout that
    // lacks wv_map reports that name after all fourteen earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
