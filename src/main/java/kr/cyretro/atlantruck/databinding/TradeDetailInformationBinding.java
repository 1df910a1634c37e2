/*
 * Wraps the chapter_trade_detail_information layout in one object that holds its root
 * RelativeLayout, typed references to each required child view, and a nested OrderInfoBinding for
 * the order info section. inflate builds the view tree and then always calls bind, while bind can
 * also take a tree someone else has inflated. bind looks up the views one at a time in a fixed
 * order and stops at the first missing one. It then throws an exception naming that id, so no
 * binding is ever built with a null field. The constructor only stores what bind passes in, in the
 * same order as its parameters.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class TradeDetailInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout bottomSheetBehaviorLayout;

  @NonNull
  public final TextView assignCancelButton;

  @NonNull
  public final TextView cancelAllocationButton;

  @NonNull
  public final TextView reRegisterButton;

  @NonNull
  public final FrameLayout phoneLayout;

  @NonNull
  public final ImageView assignStateImage;

  @NonNull
  public final ImageView assignStateWhiteImage;

  @NonNull
  public final ImageView payTypeImage;

  @NonNull
  public final OrderInfoBinding orderInfo;

  @NonNull
  public final LinearLayout carDriverInfoLayout;

  @NonNull
  public final LinearLayout cargoDetailInfoLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout topMenuLayout;

  @NonNull
  public final RelativeLayout topMenuLayoutWhite;

  @NonNull
  public final RelativeLayout topMenuSimpleWhite;

  @NonNull
  public final TextView assignInfoText;

  @NonNull
  public final TextView driverInfoText;

  @NonNull
  public final TextView feeTitleText;

  @NonNull
  public final TextView managerNumText;

  @NonNull
  public final TextView modifyFeeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView shippingFeeText;

  @NonNull
  public final ImageButton whiteBackButton;

  @NonNull
  public final TextView whiteSubTitleText;

  @NonNull
  public final TextView whiteTitleText;

  @NonNull
  public final LinearLayout whiteTitleLayout;

  @NonNull
  public final WebView mapWebView;

  private TradeDetailInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout bottomSheetBehaviorLayout,
      @NonNull TextView assignCancelButton, @NonNull TextView cancelAllocationButton,
      @NonNull TextView reRegisterButton, @NonNull FrameLayout phoneLayout,
      @NonNull ImageView assignStateImage, @NonNull ImageView assignStateWhiteImage,
      @NonNull ImageView payTypeImage, @NonNull OrderInfoBinding orderInfo,
      @NonNull LinearLayout carDriverInfoLayout, @NonNull LinearLayout cargoDetailInfoLayout,
      @NonNull TextView subTitleText, @NonNull TextView titleText,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout topMenuLayout,
      @NonNull RelativeLayout topMenuLayoutWhite, @NonNull RelativeLayout topMenuSimpleWhite,
      @NonNull TextView assignInfoText, @NonNull TextView driverInfoText,
      @NonNull TextView feeTitleText, @NonNull TextView managerNumText,
      @NonNull TextView modifyFeeText, @NonNull TextView noteText,
      @NonNull TextView shippingFeeText, @NonNull ImageButton whiteBackButton,
      @NonNull TextView whiteSubTitleText, @NonNull TextView whiteTitleText,
      @NonNull LinearLayout whiteTitleLayout, @NonNull WebView mapWebView) {
    // Parameters are matched only by position, and many share the type TextView, so swapping two
    // of them in the call from bind would still compile but connect fields to the wrong views.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetBehaviorLayout = bottomSheetBehaviorLayout;
    this.assignCancelButton = assignCancelButton;
    this.cancelAllocationButton = cancelAllocationButton;
    this.reRegisterButton = reRegisterButton;
    this.phoneLayout = phoneLayout;
    this.assignStateImage = assignStateImage;
    this.assignStateWhiteImage = assignStateWhiteImage;
    this.payTypeImage = payTypeImage;
    this.orderInfo = orderInfo;
    this.carDriverInfoLayout = carDriverInfoLayout;
    this.cargoDetailInfoLayout = cargoDetailInfoLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.topMenuLayout = topMenuLayout;
    this.topMenuLayoutWhite = topMenuLayoutWhite;
    this.topMenuSimpleWhite = topMenuSimpleWhite;
    this.assignInfoText = assignInfoText;
    this.driverInfoText = driverInfoText;
    this.feeTitleText = feeTitleText;
    this.managerNumText = managerNumText;
    this.modifyFeeText = modifyFeeText;
    this.noteText = noteText;
    this.shippingFeeText = shippingFeeText;
    this.whiteBackButton = whiteBackButton;
    this.whiteSubTitleText = whiteSubTitleText;
    this.whiteTitleText = whiteTitleText;
    this.whiteTitleLayout = whiteTitleLayout;
    this.mapWebView = mapWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the cast root that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static TradeDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here but passing false lets the inflater build layout params that fit parent
    // without attaching yet; the attach happens just below only when asked.
    View root = inflater.inflate(R.layout.chapter_trade_detail_information, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeDetailInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break out of this block skips the return and falls through to the error below. For
    // example, if every view through fl_phone is found but iv_assign_state is not, id still holds
    // R.id.iv_assign_state when the block is left.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is named in the error.
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetBehaviorLayout;
      RelativeLayout bottomSheetBehaviorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.btn_assign_cancel;
      TextView assignCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (assignCancelButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel_allocation;
      TextView cancelAllocationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllocationButton == null) {
        break missingId;
      }

      id = R.id.btn_re_regist;
      TextView reRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (reRegisterButton == null) {
        break missingId;
      }

      id = R.id.fl_phone;
      FrameLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.iv_assign_state;
      ImageView assignStateImage = ViewBindings.findChildViewById(rootView, id);
      if (assignStateImage == null) {
        break missingId;
      }

      id = R.id.iv_assign_state_w;
      ImageView assignStateWhiteImage = ViewBindings.findChildViewById(rootView, id);
      if (assignStateWhiteImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      // Found as a plain View because it is not stored directly; it is first checked for null like
      // the others and only then handed to OrderInfoBinding.bind.
      View orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, so OrderInfoBinding.bind never receives a null view
      // from here.
      OrderInfoBinding binding_orderInfo = OrderInfoBinding.bind(orderInfo);

      id = R.id.ll_car_driver_info;
      LinearLayout carDriverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDriverInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_cargo_detail_info;
      LinearLayout cargoDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      // The ids subTitle and title are bound to subTitleText and titleText; the plain names differ
      // from the field names.
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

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

      id = R.id.top_menu_simple_w;
      RelativeLayout topMenuSimpleWhite = ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimpleWhite == null) {
        break missingId;
      }

      id = R.id.tv_assign_info;
      TextView assignInfoText = ViewBindings.findChildViewById(rootView, id);
      if (assignInfoText == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView driverInfoText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoText == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      TextView feeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_manager_num;
      TextView managerNumText = ViewBindings.findChildViewById(rootView, id);
      if (managerNumText == null) {
        break missingId;
      }

      id = R.id.tv_modify_fee;
      TextView modifyFeeText = ViewBindings.findChildViewById(rootView, id);
      if (modifyFeeText == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView shippingFeeText = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeText == null) {
        break missingId;
      }

      id = R.id.wBack;
      // The w-prefixed ids from here to wTitleLayout are looked up as separate views, each with
      // its own null check.
      ImageButton whiteBackButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackButton == null) {
        break missingId;
      }

      id = R.id.wSubTitle;
      TextView whiteSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (whiteSubTitleText == null) {
        break missingId;
      }

      id = R.id.wTitle;
      TextView whiteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (whiteTitleText == null) {
        break missingId;
      }

      id = R.id.wTitleLayout;
      LinearLayout whiteTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteTitleLayout == null) {
        break missingId;
      }

      id = R.id.wv_map;
      // Last lookup, so the binding is built only once all the views before it have been found.
      WebView mapWebView = ViewBindings.findChildViewById(rootView, id);
      if (mapWebView == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type fails with a
      // ClassCastException even though every child view was found.
      return new TradeDetailInformationBinding((RelativeLayout) rootView, backButton,
          bottomSheetBehaviorLayout, assignCancelButton, cancelAllocationButton, reRegisterButton,
          phoneLayout, assignStateImage, assignStateWhiteImage, payTypeImage, binding_orderInfo,
          carDriverInfoLayout, cargoDetailInfoLayout, subTitleText, titleText, titleLayout,
          topMenuLayout, topMenuLayoutWhite, topMenuSimpleWhite, assignInfoText, driverInfoText,
          feeTitleText, managerNumText, modifyFeeText, noteText, shippingFeeText, whiteBackButton,
          whiteSubTitleText, whiteTitleText, whiteTitleLayout, mapWebView);
    }
    // Reached only through a break, so id is always the first required view found missing, and the
    // exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
