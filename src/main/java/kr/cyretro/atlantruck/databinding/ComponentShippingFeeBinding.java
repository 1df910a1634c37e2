/*
 * Holds typed references to the views of one layout with a LinearLayout root: text views, image
 * views, two image buttons and several nested containers. inflate creates the layout and passes
 * its root to bind, and bind can also be called on a view inflated elsewhere. bind resolves the 31
 * child views by id in a fixed order. It stops at the first one that is absent and throws a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor.
 * No child is optional here, so every public field is non-null once an instance exists.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Every field is final and set once in the private constructor, and bind is the only caller of
 * that constructor.
 */
public final class ComponentShippingFeeBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot; it is cast, not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final ImageView ivExpectedProfit;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llFreightInfo;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOrderInterworkingInfo;

  @NonNull
  public final RelativeLayout rlDirectManagerNum;

  @NonNull
  public final RelativeLayout rlExpectedProfit;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCommission2;

  @NonNull
  public final TextView tvExpectedProfit;

  @NonNull
  public final TextView tvExpectedProfitTitle;

  @NonNull
  public final TextView tvFuelCost;

  @NonNull
  public final TextView tvFuelTitle;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final TextView tvInsurancePremium;

  @NonNull
  public final TextView tvManagerNum;

  @NonNull
  public final TextView tvManagerNumTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeeTitle;

  @NonNull
  public final TextView tvTollFee;

  @NonNull
  public final TextView tvTollTitle;

  @NonNull
  public final ImageButton btnFeeGuide;

  @NonNull
  public final ImageButton btnFeeInfo;

  @NonNull
  public final LinearLayout layoutCommission;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final LinearLayout layoutProfitRate;

  @NonNull
  public final LinearLayout layoutProfitSummary;

  @NonNull
  public final LinearLayout layoutManagerContact;

  @NonNull
  public final LinearLayout layoutFeeDetail;

  /**
   * Takes the root plus 31 children, 16 of them TextViews and 8 LinearLayouts, in the exact order
   * of the call at the end of bind. Because many neighbours share a type, swapping two arguments
   * still compiles and silently binds the wrong view to a field.
   */
  private ComponentShippingFeeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPhone,
      @NonNull ImageView ivExpectedProfit, @NonNull ImageView ivPayType,
      @NonNull LinearLayout llFreightInfo, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOrderInterworkingInfo, @NonNull RelativeLayout rlDirectManagerNum,
      @NonNull RelativeLayout rlExpectedProfit, @NonNull TextView tvAbout,
      @NonNull TextView tvCommission2, @NonNull TextView tvExpectedProfit,
      @NonNull TextView tvExpectedProfitTitle, @NonNull TextView tvFuelCost,
      @NonNull TextView tvFuelTitle, @NonNull TextView tvFuelUnit,
      @NonNull TextView tvInsurancePremium, @NonNull TextView tvManagerNum,
      @NonNull TextView tvManagerNumTitle, @NonNull TextView tvNote,
      @NonNull TextView tvShippingFee, @NonNull TextView tvShippingFeeTitle,
      @NonNull TextView tvTollFee, @NonNull TextView tvTollTitle, @NonNull ImageButton btnFeeGuide, @NonNull ImageButton btnFeeInfo, @NonNull LinearLayout layoutCommission, @NonNull TextView tvProfitRate, @NonNull LinearLayout layoutProfitRate, @NonNull LinearLayout layoutProfitSummary, @NonNull LinearLayout layoutManagerContact, @NonNull LinearLayout layoutFeeDetail) {
    this.rootView = rootView;
    this.flPhone = flPhone;
    this.ivExpectedProfit = ivExpectedProfit;
    this.ivPayType = ivPayType;
    this.llFreightInfo = llFreightInfo;
    this.llNote = llNote;
    this.llOrderInterworkingInfo = llOrderInterworkingInfo;
    this.rlDirectManagerNum = rlDirectManagerNum;
    this.rlExpectedProfit = rlExpectedProfit;
    this.tvAbout = tvAbout;
    this.tvCommission2 = tvCommission2;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvExpectedProfitTitle = tvExpectedProfitTitle;
    this.tvFuelCost = tvFuelCost;
    this.tvFuelTitle = tvFuelTitle;
    this.tvFuelUnit = tvFuelUnit;
    this.tvInsurancePremium = tvInsurancePremium;
    this.tvManagerNum = tvManagerNum;
    this.tvManagerNumTitle = tvManagerNumTitle;
    this.tvNote = tvNote;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeeTitle = tvShippingFeeTitle;
    this.tvTollFee = tvTollFee;
    this.tvTollTitle = tvTollTitle;
    this.btnFeeGuide = btnFeeGuide;
    this.btnFeeInfo = btnFeeInfo;
    this.layoutCommission = layoutCommission;
    this.tvProfitRate = tvProfitRate;
    this.layoutProfitRate = layoutProfitRate;
    this.layoutProfitSummary = layoutProfitSummary;
    this.layoutManagerContact = layoutManagerContact;
    this.layoutFeeDetail = layoutFeeDetail;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrower than View so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into layout params;
   * use the three-argument form when a container is known.
   */
  @NonNull
  public static ComponentShippingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. false keeps the inflater
    // from attaching, which would make it return the parent, so bind always receives this layout's
    // own root.
    View root = inflater.inflate(R.layout.component_shipping_fee, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is a LinearLayout and contains every id below. Nothing is cached, so
   * each call repeats all 31 lookups.
   */
  @NonNull
  public static ComponentShippingFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed check jump straight to the error code with id still
    // holding the failing id. The block can only be left by a break, because its last statement
    // returns.
    missingId: {
      // id is assigned before each search so that, after a break, it names the view just missed.
      id = R.id.fl_phone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.iv_expected_profit;
      ImageView ivExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivExpectedProfit == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ll_freight_info;
      LinearLayout llFreightInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFreightInfo == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_order_interworking_info;
      LinearLayout llOrderInterworkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInterworkingInfo == null) {
        break missingId;
      }

      id = R.id.rl_direct_manager_num;
      RelativeLayout rlDirectManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (rlDirectManagerNum == null) {
        break missingId;
      }

      id = R.id.rl_expected_profit;
      RelativeLayout rlExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (rlExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_commission2;
      TextView tvCommission2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission2 == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit;
      TextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit_title;
      TextView tvExpectedProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_fuel_cost;
      TextView tvFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelCost == null) {
        break missingId;
      }

      id = R.id.tv_fuel_title;
      TextView tvFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTitle == null) {
        break missingId;
      }

      id = R.id.tv_fuel_unit;
      TextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tv_insurance_premium;
      TextView tvInsurancePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePremium == null) {
        break missingId;
      }

      id = R.id.tv_manager_num;
      TextView tvManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNum == null) {
        break missingId;
      }

      id = R.id.tv_manager_num_title;
      TextView tvManagerNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_title;
      TextView tvShippingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_toll_fee;
      TextView tvTollFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTollFee == null) {
        break missingId;
      }

      id = R.id.tv_toll_title;
      TextView tvTollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTollTitle == null) {
        break missingId;
      }

      // The fully qualified name calls the same ViewBindings.findChildViewById as above. The
      // declared ImageButton type fixes the generic result, so a view with this id of another
      // class throws ClassCastException here instead of yielding null.
      id = R.id.btn_fee_guide;
      ImageButton btnFeeGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFeeGuide == null) {
        break missingId;
      }

      id = R.id.btn_fee_info;
      ImageButton btnFeeInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFeeInfo == null) {
        break missingId;
      }

      id = R.id.layout_commission;
      LinearLayout layoutCommission = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCommission == null) {
        break missingId;
      }

      // Order decides which id is reported: with tv_profit_rate and layout_fee_detail both
      // missing, the message names tv_profit_rate because it is checked first.
      id = R.id.tv_profit_rate;
      TextView tvProfitRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.layout_profit_rate;
      LinearLayout layoutProfitRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProfitRate == null) {
        break missingId;
      }

      id = R.id.layout_profit_summary;
      LinearLayout layoutProfitSummary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProfitSummary == null) {
        break missingId;
      }

      id = R.id.layout_manager_contact;
      LinearLayout layoutManagerContact = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerContact == null) {
        break missingId;
      }

      id = R.id.layout_fee_detail;
      LinearLayout layoutFeeDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeDetail == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root cast still throws
      // ClassCastException if rootView is not a LinearLayout, even though every child was found.
      return new ComponentShippingFeeBinding((LinearLayout) rootView, flPhone, ivExpectedProfit,
          ivPayType, llFreightInfo, llNote, llOrderInterworkingInfo, rlDirectManagerNum,
          rlExpectedProfit, tvAbout, tvCommission2, tvExpectedProfit, tvExpectedProfitTitle,
          tvFuelCost, tvFuelTitle, tvFuelUnit, tvInsurancePremium, tvManagerNum, tvManagerNumTitle,
          tvNote, tvShippingFee, tvShippingFeeTitle, tvTollFee, tvTollTitle, btnFeeGuide, btnFeeInfo, layoutCommission, tvProfitRate, layoutProfitRate, layoutProfitSummary, layoutManagerContact, layoutFeeDetail);
    }
    // getResourceName gives the full form, for example "kr.cyretro.atlantruck:id/tv_toll_fee". An
    // id that does not resolve makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
