/*
 * Inflates or wraps the trade_new layout and exposes its LinearLayout root plus 45 child views as
 * final fields. Both inflate overloads funnel into bind, and bind is the only caller of the
 * private constructor, so every instance comes from one full lookup pass. That pass either finds
 * every required view or throws, so no instance is ever partly filled. Fields are written once in
 * the constructor and never change afterwards; the binding keeps no other state.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of trade_new.
 */
public final class TradeNewBinding implements ViewBinding {
  /**
   * The root view passed to bind, held as a LinearLayout. The cast at construction means the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 13 Button fields start here. Like every view field below, bind requires each one, so none
   * is ever null after construction.
   */
  @NonNull
  public final Button btnAlightChange;

  @NonNull
  public final Button btnAlightSearch;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContacts;

  @NonNull
  public final Button btnFareClear;

  @NonNull
  public final Button btnFareMinus;

  @NonNull
  public final Button btnFarePlus;

  @NonNull
  public final Button btnLoadChange;

  @NonNull
  public final Button btnLoadSearch;

  @NonNull
  public final Button btnManagerInfoClear;

  @NonNull
  public final Button btnOrderEtcClear;

  @NonNull
  public final Button btnOrderInfoClear;

  @NonNull
  public final Button btnRegister;

  /**
   * Six CheckBox fields follow. Their checked state lives in the views themselves; this class only
   * holds the references.
   */
  @NonNull
  public final CheckBox cbCollectible;

  @NonNull
  public final CheckBox cbLoadNow;

  @NonNull
  public final CheckBox cbMixedLoad;

  @NonNull
  public final CheckBox cbPrepayment;

  @NonNull
  public final CheckBox cbReceipt;

  @NonNull
  public final CheckBox cbSaveMemo;

  /**
   * Four EditText fields follow. Text is read from and written to the views directly, since the
   * binding copies nothing.
   */
  @NonNull
  public final EditText etFare;

  @NonNull
  public final EditText etManagerInfo;

  @NonNull
  public final EditText etOrderEtc;

  @NonNull
  public final EditText etOrderInfo;

  /**
   * Twelve LinearLayout containers follow, each looked up by its own layout_* id.
   */
  @NonNull
  public final LinearLayout layoutAlightInfo;

  @NonNull
  public final LinearLayout layoutAlightMethod;

  @NonNull
  public final LinearLayout layoutAlightSchedule;

  @NonNull
  public final LinearLayout layoutFare;

  @NonNull
  public final LinearLayout layoutLoadInfo;

  @NonNull
  public final LinearLayout layoutLoadMethod;

  @NonNull
  public final LinearLayout layoutLoadNow;

  @NonNull
  public final LinearLayout layoutLoadSchedule;

  @NonNull
  public final LinearLayout layoutMixedLoad;

  @NonNull
  public final LinearLayout layoutSaveMemo;

  @NonNull
  public final LinearLayout layoutVehicleTons;

  @NonNull
  public final LinearLayout layoutVehicleType;

  /**
   * Ten TextView fields follow, ending the view fields.
   */
  @NonNull
  public final TextView tvAlightAddress;

  @NonNull
  public final TextView tvAlightMethod;

  @NonNull
  public final TextView tvAlightSchedule;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvFareUnit;

  @NonNull
  public final TextView tvLoadAddress;

  @NonNull
  public final TextView tvLoadMethod;

  @NonNull
  public final TextView tvLoadSchedule;

  @NonNull
  public final TextView tvVehicleTons;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share a type with their
   * neighbours, so swapping two Buttons or two TextViews in the call inside bind would still
   * compile but wire the wrong views. Keep the argument order in step with this list.
   */
  private TradeNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlightChange, @NonNull Button btnAlightSearch, @NonNull Button btnBack, @NonNull Button btnContacts, @NonNull Button btnFareClear, @NonNull Button btnFareMinus, @NonNull Button btnFarePlus, @NonNull Button btnLoadChange, @NonNull Button btnLoadSearch, @NonNull Button btnManagerInfoClear, @NonNull Button btnOrderEtcClear, @NonNull Button btnOrderInfoClear, @NonNull Button btnRegister, @NonNull CheckBox cbCollectible, @NonNull CheckBox cbLoadNow, @NonNull CheckBox cbMixedLoad, @NonNull CheckBox cbPrepayment, @NonNull CheckBox cbReceipt, @NonNull CheckBox cbSaveMemo, @NonNull EditText etFare, @NonNull EditText etManagerInfo, @NonNull EditText etOrderEtc, @NonNull EditText etOrderInfo, @NonNull LinearLayout layoutAlightInfo, @NonNull LinearLayout layoutAlightMethod, @NonNull LinearLayout layoutAlightSchedule, @NonNull LinearLayout layoutFare, @NonNull LinearLayout layoutLoadInfo, @NonNull LinearLayout layoutLoadMethod, @NonNull LinearLayout layoutLoadNow, @NonNull LinearLayout layoutLoadSchedule, @NonNull LinearLayout layoutMixedLoad, @NonNull LinearLayout layoutSaveMemo, @NonNull LinearLayout layoutVehicleTons, @NonNull LinearLayout layoutVehicleType, @NonNull TextView tvAlightAddress, @NonNull TextView tvAlightMethod, @NonNull TextView tvAlightSchedule, @NonNull TextView tvDriverPhone, @NonNull TextView tvFareUnit, @NonNull TextView tvLoadAddress, @NonNull TextView tvLoadMethod, @NonNull TextView tvLoadSchedule, @NonNull TextView tvVehicleTons, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.btnAlightChange = btnAlightChange;
    this.btnAlightSearch = btnAlightSearch;
    this.btnBack = btnBack;
    this.btnContacts = btnContacts;
    this.btnFareClear = btnFareClear;
    this.btnFareMinus = btnFareMinus;
    this.btnFarePlus = btnFarePlus;
    this.btnLoadChange = btnLoadChange;
    this.btnLoadSearch = btnLoadSearch;
    this.btnManagerInfoClear = btnManagerInfoClear;
    this.btnOrderEtcClear = btnOrderEtcClear;
    this.btnOrderInfoClear = btnOrderInfoClear;
    this.btnRegister = btnRegister;
    this.cbCollectible = cbCollectible;
    this.cbLoadNow = cbLoadNow;
    this.cbMixedLoad = cbMixedLoad;
    this.cbPrepayment = cbPrepayment;
    this.cbReceipt = cbReceipt;
    this.cbSaveMemo = cbSaveMemo;
    this.etFare = etFare;
    this.etManagerInfo = etManagerInfo;
    this.etOrderEtc = etOrderEtc;
    this.etOrderInfo = etOrderInfo;
    this.layoutAlightInfo = layoutAlightInfo;
    this.layoutAlightMethod = layoutAlightMethod;
    this.layoutAlightSchedule = layoutAlightSchedule;
    this.layoutFare = layoutFare;
    this.layoutLoadInfo = layoutLoadInfo;
    this.layoutLoadMethod = layoutLoadMethod;
    this.layoutLoadNow = layoutLoadNow;
    this.layoutLoadSchedule = layoutLoadSchedule;
    this.layoutMixedLoad = layoutMixedLoad;
    this.layoutSaveMemo = layoutSaveMemo;
    this.layoutVehicleTons = layoutVehicleTons;
    this.layoutVehicleType = layoutVehicleType;
    this.tvAlightAddress = tvAlightAddress;
    this.tvAlightMethod = tvAlightMethod;
    this.tvAlightSchedule = tvAlightSchedule;
    this.tvDriverPhone = tvDriverPhone;
    this.tvFareUnit = tvFareUnit;
    this.tvLoadAddress = tvLoadAddress;
    this.tvLoadMethod = tvLoadMethod;
    this.tvLoadSchedule = tvLoadSchedule;
    this.tvVehicleTons = tvVehicleTons;
    this.tvVehicleType = tvVehicleType;
  }

  /**
   * Returns the same root that bind received. When an inflate overload built it, it is inside a
   * parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params for the root, so its XML layout_width and layout_height are not applied until a caller
   * adds it to a parent with params.
   */
  @NonNull
  public static TradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static TradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params from it, but
    // attaching is left to the code below. With true here, inflate would return the parent instead
    // of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.trade_new, parent, false);
    if (attachToParent) {
      // Runs after inflation and before the lookups, so if a required view is missing, the new
      // root is already in the parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after a break still knows which lookup
    // failed.
    int id;
    // The labeled block gives every failed lookup one exit. Each break jumps past the return to
    // the error code at the end. Only a full run through all 45 lookups reaches the constructor.
    missingId: {
      id = R.id.btn_alight_change;
      // The generic lookup result is cast to the declared type on assignment. A view that has the
      // right id but a different class fails here with ClassCastException rather than with the
      // missing-id error.
      Button btnAlightChange = ViewBindings.findChildViewById(rootView, id);
      if (btnAlightChange == null) {
        break missingId;
      }

      id = R.id.btn_alight_search;
      Button btnAlightSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAlightSearch == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If btn_back and cb_receipt were
      // both absent, the exception would name only btn_back.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      Button btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_fare_clear;
      Button btnFareClear = ViewBindings.findChildViewById(rootView, id);
      if (btnFareClear == null) {
        break missingId;
      }

      id = R.id.btn_fare_minus;
      Button btnFareMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnFareMinus == null) {
        break missingId;
      }

      id = R.id.btn_fare_plus;
      Button btnFarePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnFarePlus == null) {
        break missingId;
      }

      id = R.id.btn_load_change;
      Button btnLoadChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadChange == null) {
        break missingId;
      }

      id = R.id.btn_load_search;
      Button btnLoadSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadSearch == null) {
        break missingId;
      }

      id = R.id.btn_manager_info_clear;
      Button btnManagerInfoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnManagerInfoClear == null) {
        break missingId;
      }

      id = R.id.btn_order_etc_clear;
      Button btnOrderEtcClear = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderEtcClear == null) {
        break missingId;
      }

      id = R.id.btn_order_info_clear;
      Button btnOrderInfoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderInfoClear == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // CheckBox lookups follow the same pattern. Each null result breaks out with id left on the
      // failed resource.
      id = R.id.cb_collectible;
      CheckBox cbCollectible = ViewBindings.findChildViewById(rootView, id);
      if (cbCollectible == null) {
        break missingId;
      }

      id = R.id.cb_load_now;
      CheckBox cbLoadNow = ViewBindings.findChildViewById(rootView, id);
      if (cbLoadNow == null) {
        break missingId;
      }

      id = R.id.cb_mixed_load;
      CheckBox cbMixedLoad = ViewBindings.findChildViewById(rootView, id);
      if (cbMixedLoad == null) {
        break missingId;
      }

      id = R.id.cb_prepayment;
      CheckBox cbPrepayment = ViewBindings.findChildViewById(rootView, id);
      if (cbPrepayment == null) {
        break missingId;
      }

      id = R.id.cb_receipt;
      CheckBox cbReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cbReceipt == null) {
        break missingId;
      }

      id = R.id.cb_save_memo;
      CheckBox cbSaveMemo = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveMemo == null) {
        break missingId;
      }

      // EditText lookups start here. A view with this id that is a plain TextView would fail the
      // cast on assignment, not the null check.
      id = R.id.et_fare;
      EditText etFare = ViewBindings.findChildViewById(rootView, id);
      if (etFare == null) {
        break missingId;
      }

      id = R.id.et_manager_info;
      EditText etManagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (etManagerInfo == null) {
        break missingId;
      }

      id = R.id.et_order_etc;
      EditText etOrderEtc = ViewBindings.findChildViewById(rootView, id);
      if (etOrderEtc == null) {
        break missingId;
      }

      id = R.id.et_order_info;
      EditText etOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderInfo == null) {
        break missingId;
      }

      // Container lookups start here. Nested views are still found by their own ids, not through
      // these containers.
      id = R.id.layout_alight_info;
      LinearLayout layoutAlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlightInfo == null) {
        break missingId;
      }

      id = R.id.layout_alight_method;
      LinearLayout layoutAlightMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlightMethod == null) {
        break missingId;
      }

      id = R.id.layout_alight_schedule;
      LinearLayout layoutAlightSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlightSchedule == null) {
        break missingId;
      }

      id = R.id.layout_fare;
      LinearLayout layoutFare = ViewBindings.findChildViewById(rootView, id);
      if (layoutFare == null) {
        break missingId;
      }

      id = R.id.layout_load_info;
      LinearLayout layoutLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo == null) {
        break missingId;
      }

      id = R.id.layout_load_method;
      LinearLayout layoutLoadMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMethod == null) {
        break missingId;
      }

      id = R.id.layout_load_now;
      LinearLayout layoutLoadNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadNow == null) {
        break missingId;
      }

      id = R.id.layout_load_schedule;
      LinearLayout layoutLoadSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadSchedule == null) {
        break missingId;
      }

      id = R.id.layout_mixed_load;
      LinearLayout layoutMixedLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixedLoad == null) {
        break missingId;
      }

      id = R.id.layout_save_memo;
      LinearLayout layoutSaveMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveMemo == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_tons;
      LinearLayout layoutVehicleTons = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleTons == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_type;
      LinearLayout layoutVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleType == null) {
        break missingId;
      }

      // TextView lookups run last. A miss here means every earlier view was found, yet
      // construction still fails.
      id = R.id.tv_alight_address;
      TextView tvAlightAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlightAddress == null) {
        break missingId;
      }

      id = R.id.tv_alight_method;
      TextView tvAlightMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAlightMethod == null) {
        break missingId;
      }

      id = R.id.tv_alight_schedule;
      TextView tvAlightSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAlightSchedule == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_fare_unit;
      TextView tvFareUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFareUnit == null) {
        break missingId;
      }

      id = R.id.tv_load_address;
      TextView tvLoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAddress == null) {
        break missingId;
      }

      id = R.id.tv_load_method;
      TextView tvLoadMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMethod == null) {
        break missingId;
      }

      id = R.id.tv_load_schedule;
      TextView tvLoadSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSchedule == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_tons;
      TextView tvVehicleTons = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTons == null) {
        break missingId;
      }

      // Final lookup, and the last chance to break out. Passing this check means all 45 references
      // are non-null, which matches the @NonNull annotations on the fields.
      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after every child lookup succeeds. A root of another
      // class passes all the lookups and then throws ClassCastException here.
      return new TradeNewBinding((LinearLayout) rootView, btnAlightChange, btnAlightSearch, btnBack, btnContacts, btnFareClear, btnFareMinus, btnFarePlus, btnLoadChange, btnLoadSearch, btnManagerInfoClear, btnOrderEtcClear, btnOrderInfoClear, btnRegister, cbCollectible, cbLoadNow, cbMixedLoad, cbPrepayment, cbReceipt, cbSaveMemo, etFare, etManagerInfo, etOrderEtc, etOrderInfo, layoutAlightInfo, layoutAlightMethod, layoutAlightSchedule, layoutFare, layoutLoadInfo, layoutLoadMethod, layoutLoadNow, layoutLoadSchedule, layoutMixedLoad, layoutSaveMemo, layoutVehicleTons, layoutVehicleType, tvAlightAddress, tvAlightMethod, tvAlightSchedule, tvDriverPhone, tvFareUnit, tvLoadAddress, tvLoadMethod, tvLoadSchedule, tvVehicleTons, tvVehicleType);
    }
    // Reached only through a break, with id holding the lookup that failed. Here missingId is a
    // new local String; Java keeps labels and variables in separate namespaces, so it does not
    // clash with the block label. getResourceName gives a qualified name of the form
    // package:id/entry, for example one ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. Callers receive either a
    // complete binding or this exception, whose message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
