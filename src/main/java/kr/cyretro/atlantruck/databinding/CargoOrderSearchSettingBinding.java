package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds a typed reference to each view with an ID in chapter_cargo_order_search_setting. Instances
 * come only from bind, directly or through inflate. The private constructor only stores views that
 * bind has already found, so each field points into the root's own tree.
 */
public final class CargoOrderSearchSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnCloseLoadArea01;

  @NonNull
  public final Button btnCloseLoadArea02;

  @NonNull
  public final Button btnCloseLoadArea03;

  @NonNull
  public final Button btnCloseLoadArea04;

  @NonNull
  public final Button btnCloseLoadArea05;

  @NonNull
  public final Button btnCloseLoadArea06;

  @NonNull
  public final Button btnCloseUnloadArea01;

  @NonNull
  public final Button btnCloseUnloadArea02;

  @NonNull
  public final Button btnCloseUnloadArea03;

  @NonNull
  public final Button btnCloseUnloadArea04;

  @NonNull
  public final Button btnCloseUnloadArea05;

  @NonNull
  public final Button btnCloseUnloadArea06;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditSettingPreset;

  @NonNull
  public final Button btnSearch;

  /**
   * The search option buttons are numbered 1 to 6 without a leading zero, unlike the area slots,
   * so index-based name building differs between the two groups.
   */
  @NonNull
  public final Button btnSearchOption1;

  @NonNull
  public final Button btnSearchOption2;

  @NonNull
  public final Button btnSearchOption3;

  @NonNull
  public final Button btnSearchOption4;

  @NonNull
  public final Button btnSearchOption5;

  @NonNull
  public final Button btnSearchOption6;

  @NonNull
  public final ImageView ivDelLowestFare;

  @NonNull
  public final LinearLayout llCargoOrderSettingBtn;

  @NonNull
  public final LinearLayout llCargoOrderSettingLoadArea;

  @NonNull
  public final LinearLayout llCargoOrderSettingUnloadArea;

  @NonNull
  public final LinearLayout llCargoSearchSettingTruckAndStowage;

  @NonNull
  public final LinearLayout llOrdermapLoad;

  @NonNull
  public final RelativeLayout rlCargoSearchSettingLoadDate;

  @NonNull
  public final RelativeLayout rlCargoSearchSettingLoadMethod;

  @NonNull
  public final RelativeLayout rlCargoSearchSettingPaymentMethod;

  @NonNull
  public final RelativeLayout rlCargoSearchSettingUnloadDate;

  @NonNull
  public final RelativeLayout rlEasySearch;

  /**
   * Load areas come in six slots, 01 to 06. Each slot has a container here, a label among the tv
   * fields and a close button among the btnClose fields with the same suffix. Unload areas use the
   * same scheme, so code that walks the slots must keep all three lists in step.
   */
  @NonNull
  public final RelativeLayout rlLoadArea01;

  @NonNull
  public final RelativeLayout rlLoadArea02;

  @NonNull
  public final RelativeLayout rlLoadArea03;

  @NonNull
  public final RelativeLayout rlLoadArea04;

  @NonNull
  public final RelativeLayout rlLoadArea05;

  @NonNull
  public final RelativeLayout rlLoadArea06;

  @NonNull
  public final RelativeLayout rlOrdermapDesc;

  @NonNull
  public final RelativeLayout rlSettingLowestFare;

  /**
   * Despite the rl prefix, this field holds the binding of an included layout, not a
   * RelativeLayout.
   */
  @NonNull
  public final TopMenuSimpleBinding rlTopMenuSimple;

  @NonNull
  public final RelativeLayout rlUnloadArea01;

  @NonNull
  public final RelativeLayout rlUnloadArea02;

  @NonNull
  public final RelativeLayout rlUnloadArea03;

  @NonNull
  public final RelativeLayout rlUnloadArea04;

  @NonNull
  public final RelativeLayout rlUnloadArea05;

  @NonNull
  public final RelativeLayout rlUnloadArea06;

  @NonNull
  public final ScrollView svCargoOrderSetting;

  @NonNull
  public final TextView tvCargoSearchSettingLoadDate;

  @NonNull
  public final TextView tvCargoSearchSettingLoadMethod;

  @NonNull
  public final TextView tvCargoSearchSettingPaymentMethod;

  @NonNull
  public final TextView tvCargoSearchSettingUnloadDate;

  @NonNull
  public final TextView tvEasySearchGuide;

  @NonNull
  public final TextView tvLoadArea01;

  @NonNull
  public final TextView tvLoadArea02;

  @NonNull
  public final TextView tvLoadArea03;

  @NonNull
  public final TextView tvLoadArea04;

  @NonNull
  public final TextView tvLoadArea05;

  @NonNull
  public final TextView tvLoadArea06;

  @NonNull
  public final TextView tvLoadAreaGuide;

  @NonNull
  public final TextView tvLoadingBoxText;

  @NonNull
  public final TextView tvOrderMapDesc;

  @NonNull
  public final TextView tvSettingLowestFare;

  @NonNull
  public final TextView tvTruckWeightText;

  @NonNull
  public final TextView tvUnloadArea01;

  @NonNull
  public final TextView tvUnloadArea02;

  @NonNull
  public final TextView tvUnloadArea03;

  @NonNull
  public final TextView tvUnloadArea04;

  @NonNull
  public final TextView tvUnloadArea05;

  @NonNull
  public final TextView tvUnloadArea06;

  @NonNull
  public final TextView tvUnloadAreaGuide;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, so a
   * swapped pair would still compile and silently bind the wrong views.
   */
  private CargoOrderSearchSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnCloseLoadArea01, @NonNull Button btnCloseLoadArea02,
      @NonNull Button btnCloseLoadArea03, @NonNull Button btnCloseLoadArea04,
      @NonNull Button btnCloseLoadArea05, @NonNull Button btnCloseLoadArea06,
      @NonNull Button btnCloseUnloadArea01, @NonNull Button btnCloseUnloadArea02,
      @NonNull Button btnCloseUnloadArea03, @NonNull Button btnCloseUnloadArea04,
      @NonNull Button btnCloseUnloadArea05, @NonNull Button btnCloseUnloadArea06,
      @NonNull Button btnEdit, @NonNull Button btnEditSettingPreset, @NonNull Button btnSearch,
      @NonNull Button btnSearchOption1, @NonNull Button btnSearchOption2,
      @NonNull Button btnSearchOption3, @NonNull Button btnSearchOption4,
      @NonNull Button btnSearchOption5, @NonNull Button btnSearchOption6,
      @NonNull ImageView ivDelLowestFare, @NonNull LinearLayout llCargoOrderSettingBtn,
      @NonNull LinearLayout llCargoOrderSettingLoadArea,
      @NonNull LinearLayout llCargoOrderSettingUnloadArea,
      @NonNull LinearLayout llCargoSearchSettingTruckAndStowage, @NonNull LinearLayout llOrdermapLoad,
      @NonNull RelativeLayout rlCargoSearchSettingLoadDate,
      @NonNull RelativeLayout rlCargoSearchSettingLoadMethod,
      @NonNull RelativeLayout rlCargoSearchSettingPaymentMethod,
      @NonNull RelativeLayout rlCargoSearchSettingUnloadDate, @NonNull RelativeLayout rlEasySearch,
      @NonNull RelativeLayout rlLoadArea01, @NonNull RelativeLayout rlLoadArea02,
      @NonNull RelativeLayout rlLoadArea03, @NonNull RelativeLayout rlLoadArea04,
      @NonNull RelativeLayout rlLoadArea05, @NonNull RelativeLayout rlLoadArea06,
      @NonNull RelativeLayout rlOrdermapDesc, @NonNull RelativeLayout rlSettingLowestFare,
      @NonNull TopMenuSimpleBinding rlTopMenuSimple, @NonNull RelativeLayout rlUnloadArea01,
      @NonNull RelativeLayout rlUnloadArea02, @NonNull RelativeLayout rlUnloadArea03,
      @NonNull RelativeLayout rlUnloadArea04, @NonNull RelativeLayout rlUnloadArea05,
      @NonNull RelativeLayout rlUnloadArea06, @NonNull ScrollView svCargoOrderSetting,
      @NonNull TextView tvCargoSearchSettingLoadDate,
      @NonNull TextView tvCargoSearchSettingLoadMethod,
      @NonNull TextView tvCargoSearchSettingPaymentMethod,
      @NonNull TextView tvCargoSearchSettingUnloadDate, @NonNull TextView tvEasySearchGuide,
      @NonNull TextView tvLoadArea01, @NonNull TextView tvLoadArea02,
      @NonNull TextView tvLoadArea03, @NonNull TextView tvLoadArea04,
      @NonNull TextView tvLoadArea05, @NonNull TextView tvLoadArea06,
      @NonNull TextView tvLoadAreaGuide, @NonNull TextView tvLoadingBoxText,
      @NonNull TextView tvOrderMapDesc, @NonNull TextView tvSettingLowestFare,
      @NonNull TextView tvTruckWeightText, @NonNull TextView tvUnloadArea01,
      @NonNull TextView tvUnloadArea02, @NonNull TextView tvUnloadArea03,
      @NonNull TextView tvUnloadArea04, @NonNull TextView tvUnloadArea05,
      @NonNull TextView tvUnloadArea06, @NonNull TextView tvUnloadAreaGuide) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnCloseLoadArea01 = btnCloseLoadArea01;
    this.btnCloseLoadArea02 = btnCloseLoadArea02;
    this.btnCloseLoadArea03 = btnCloseLoadArea03;
    this.btnCloseLoadArea04 = btnCloseLoadArea04;
    this.btnCloseLoadArea05 = btnCloseLoadArea05;
    this.btnCloseLoadArea06 = btnCloseLoadArea06;
    this.btnCloseUnloadArea01 = btnCloseUnloadArea01;
    this.btnCloseUnloadArea02 = btnCloseUnloadArea02;
    this.btnCloseUnloadArea03 = btnCloseUnloadArea03;
    this.btnCloseUnloadArea04 = btnCloseUnloadArea04;
    this.btnCloseUnloadArea05 = btnCloseUnloadArea05;
    this.btnCloseUnloadArea06 = btnCloseUnloadArea06;
    this.btnEdit = btnEdit;
    this.btnEditSettingPreset = btnEditSettingPreset;
    this.btnSearch = btnSearch;
    this.btnSearchOption1 = btnSearchOption1;
    this.btnSearchOption2 = btnSearchOption2;
    this.btnSearchOption3 = btnSearchOption3;
    this.btnSearchOption4 = btnSearchOption4;
    this.btnSearchOption5 = btnSearchOption5;
    this.btnSearchOption6 = btnSearchOption6;
    this.ivDelLowestFare = ivDelLowestFare;
    this.llCargoOrderSettingBtn = llCargoOrderSettingBtn;
    this.llCargoOrderSettingLoadArea = llCargoOrderSettingLoadArea;
    this.llCargoOrderSettingUnloadArea = llCargoOrderSettingUnloadArea;
    this.llCargoSearchSettingTruckAndStowage = llCargoSearchSettingTruckAndStowage;
    this.llOrdermapLoad = llOrdermapLoad;
    this.rlCargoSearchSettingLoadDate = rlCargoSearchSettingLoadDate;
    this.rlCargoSearchSettingLoadMethod = rlCargoSearchSettingLoadMethod;
    this.rlCargoSearchSettingPaymentMethod = rlCargoSearchSettingPaymentMethod;
    this.rlCargoSearchSettingUnloadDate = rlCargoSearchSettingUnloadDate;
    this.rlEasySearch = rlEasySearch;
    this.rlLoadArea01 = rlLoadArea01;
    this.rlLoadArea02 = rlLoadArea02;
    this.rlLoadArea03 = rlLoadArea03;
    this.rlLoadArea04 = rlLoadArea04;
    this.rlLoadArea05 = rlLoadArea05;
    this.rlLoadArea06 = rlLoadArea06;
    this.rlOrdermapDesc = rlOrdermapDesc;
    this.rlSettingLowestFare = rlSettingLowestFare;
    this.rlTopMenuSimple = rlTopMenuSimple;
    this.rlUnloadArea01 = rlUnloadArea01;
    this.rlUnloadArea02 = rlUnloadArea02;
    this.rlUnloadArea03 = rlUnloadArea03;
    this.rlUnloadArea04 = rlUnloadArea04;
    this.rlUnloadArea05 = rlUnloadArea05;
    this.rlUnloadArea06 = rlUnloadArea06;
    this.svCargoOrderSetting = svCargoOrderSetting;
    this.tvCargoSearchSettingLoadDate = tvCargoSearchSettingLoadDate;
    this.tvCargoSearchSettingLoadMethod = tvCargoSearchSettingLoadMethod;
    this.tvCargoSearchSettingPaymentMethod = tvCargoSearchSettingPaymentMethod;
    this.tvCargoSearchSettingUnloadDate = tvCargoSearchSettingUnloadDate;
    this.tvEasySearchGuide = tvEasySearchGuide;
    this.tvLoadArea01 = tvLoadArea01;
    this.tvLoadArea02 = tvLoadArea02;
    this.tvLoadArea03 = tvLoadArea03;
    this.tvLoadArea04 = tvLoadArea04;
    this.tvLoadArea05 = tvLoadArea05;
    this.tvLoadArea06 = tvLoadArea06;
    this.tvLoadAreaGuide = tvLoadAreaGuide;
    this.tvLoadingBoxText = tvLoadingBoxText;
    this.tvOrderMapDesc = tvOrderMapDesc;
    this.tvSettingLowestFare = tvSettingLowestFare;
    this.tvTruckWeightText = tvTruckWeightText;
    this.tvUnloadArea01 = tvUnloadArea01;
    this.tvUnloadArea02 = tvUnloadArea02;
    this.tvUnloadArea03 = tvUnloadArea03;
    this.tvUnloadArea04 = tvUnloadArea04;
    this.tvUnloadArea05 = tvUnloadArea05;
    this.tvUnloadArea06 = tvUnloadArea06;
    this.tvUnloadAreaGuide = tvUnloadAreaGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, typed as the layout's
    // RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static CargoOrderSearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_*
    // attributes on the layout's root element are dropped. The caller gets an unattached root and
    // has to supply params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static CargoOrderSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, even when the caller asked to attach.
    // The parent is still passed so that the root's layout_* attributes become LayoutParams for
    // that parent type. Attaching happens separately below.
    View root = inflater.inflate(R.layout.chapter_cargo_order_search_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException. The root is added as the parent's last child.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. Lookups search only inside that root,
    // so other children of the parent never match an ID here.
    return bind(root);
  }

  /**
   * This binds to an already inflated view tree. The tree must hold every ID looked up below,
   * including the include, and have a RelativeLayout root, or this throws. The tree does not have
   * to come from inflate.
   */
  @NonNull
  public static CargoOrderSearchSettingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labelled block lets a failed lookup skip the constructor call and go straight to the
    // error report below. Lookups run in field-name order, and that order decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.btn_clear;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an ID set on the root element is not found this way. The result is assigned to
      // the declared type, so a view with this ID but a different class fails with a
      // ClassCastException instead of the missing-view error.
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_01;
      Button btnCloseLoadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea01 == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_02;
      Button btnCloseLoadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea02 == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_03;
      Button btnCloseLoadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea03 == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_04;
      Button btnCloseLoadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea04 == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_05;
      Button btnCloseLoadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea05 == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_06;
      Button btnCloseLoadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLoadArea06 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_01;
      Button btnCloseUnloadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea01 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_02;
      Button btnCloseUnloadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea02 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_03;
      Button btnCloseUnloadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea03 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_04;
      Button btnCloseUnloadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea04 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_05;
      Button btnCloseUnloadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea05 == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_06;
      Button btnCloseUnloadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUnloadArea06 == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_setting_preset;
      Button btnEditSettingPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSettingPreset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_option_1;
      Button btnSearchOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption1 == null) {
        break missingId;
      }

      id = R.id.btn_search_option_2;
      Button btnSearchOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption2 == null) {
        break missingId;
      }

      id = R.id.btn_search_option_3;
      Button btnSearchOption3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption3 == null) {
        break missingId;
      }

      id = R.id.btn_search_option_4;
      Button btnSearchOption4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption4 == null) {
        break missingId;
      }

      id = R.id.btn_search_option_5;
      Button btnSearchOption5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption5 == null) {
        break missingId;
      }

      id = R.id.btn_search_option_6;
      Button btnSearchOption6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOption6 == null) {
        break missingId;
      }

      id = R.id.iv_del_lowest_fare;
      ImageView ivDelLowestFare = ViewBindings.findChildViewById(rootView, id);
      if (ivDelLowestFare == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_btn;
      LinearLayout llCargoOrderSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCargoOrderSettingBtn == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_load_area;
      LinearLayout llCargoOrderSettingLoadArea = ViewBindings.findChildViewById(rootView, id);
      if (llCargoOrderSettingLoadArea == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_unload_area;
      LinearLayout llCargoOrderSettingUnloadArea = ViewBindings.findChildViewById(rootView, id);
      if (llCargoOrderSettingUnloadArea == null) {
        break missingId;
      }

      id = R.id.ll_cargo_search_setting_truck_and_stowage;
      LinearLayout llCargoSearchSettingTruckAndStowage = ViewBindings.findChildViewById(rootView, id);
      if (llCargoSearchSettingTruckAndStowage == null) {
        break missingId;
      }

      id = R.id.ll_ordermap_load;
      LinearLayout llOrdermapLoad = ViewBindings.findChildViewById(rootView, id);
      if (llOrdermapLoad == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_load_date;
      RelativeLayout rlCargoSearchSettingLoadDate = ViewBindings.findChildViewById(rootView, id);
      if (rlCargoSearchSettingLoadDate == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_load_method;
      RelativeLayout rlCargoSearchSettingLoadMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlCargoSearchSettingLoadMethod == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_payment_method;
      RelativeLayout rlCargoSearchSettingPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlCargoSearchSettingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_unload_date;
      RelativeLayout rlCargoSearchSettingUnloadDate = ViewBindings.findChildViewById(rootView, id);
      if (rlCargoSearchSettingUnloadDate == null) {
        break missingId;
      }

      id = R.id.rl_easy_search;
      RelativeLayout rlEasySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlEasySearch == null) {
        break missingId;
      }

      id = R.id.rl_load_area_01;
      RelativeLayout rlLoadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea01 == null) {
        break missingId;
      }

      id = R.id.rl_load_area_02;
      RelativeLayout rlLoadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea02 == null) {
        break missingId;
      }

      id = R.id.rl_load_area_03;
      RelativeLayout rlLoadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea03 == null) {
        break missingId;
      }

      id = R.id.rl_load_area_04;
      RelativeLayout rlLoadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea04 == null) {
        break missingId;
      }

      id = R.id.rl_load_area_05;
      RelativeLayout rlLoadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea05 == null) {
        break missingId;
      }

      id = R.id.rl_load_area_06;
      RelativeLayout rlLoadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadArea06 == null) {
        break missingId;
      }

      id = R.id.rl_ordermap_desc;
      RelativeLayout rlOrdermapDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlOrdermapDesc == null) {
        break missingId;
      }

      id = R.id.rl_setting_lowest_fare;
      RelativeLayout rlSettingLowestFare = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLowestFare == null) {
        break missingId;
      }

      id = R.id.rl_top_menu_simple;
      // The include is looked up as a plain View by the ID on the include tag. That ID replaces
      // any ID on the included layout's root, so this is the name to keep in sync with the layout.
      View rlTopMenuSimple = ViewBindings.findChildViewById(rootView, id);
      if (rlTopMenuSimple == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, which resolves the included layout's
      // children. The field keeps that binding rather than the view.
      TopMenuSimpleBinding binding_rlTopMenuSimple = TopMenuSimpleBinding.bind(rlTopMenuSimple);

      id = R.id.rl_unload_area_01;
      RelativeLayout rlUnloadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea01 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_02;
      RelativeLayout rlUnloadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea02 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_03;
      RelativeLayout rlUnloadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea03 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_04;
      RelativeLayout rlUnloadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea04 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_05;
      RelativeLayout rlUnloadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea05 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_06;
      RelativeLayout rlUnloadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (rlUnloadArea06 == null) {
        break missingId;
      }

      id = R.id.sv_cargo_order_setting;
      ScrollView svCargoOrderSetting = ViewBindings.findChildViewById(rootView, id);
      if (svCargoOrderSetting == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_load_date;
      TextView tvCargoSearchSettingLoadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoSearchSettingLoadDate == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_load_method;
      TextView tvCargoSearchSettingLoadMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoSearchSettingLoadMethod == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_payment_method;
      TextView tvCargoSearchSettingPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoSearchSettingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_unload_date;
      TextView tvCargoSearchSettingUnloadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoSearchSettingUnloadDate == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_guide;
      TextView tvEasySearchGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvEasySearchGuide == null) {
        break missingId;
      }

      id = R.id.tv_load_area_01;
      TextView tvLoadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea01 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_02;
      TextView tvLoadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea02 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_03;
      TextView tvLoadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea03 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_04;
      TextView tvLoadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea04 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_05;
      TextView tvLoadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea05 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_06;
      TextView tvLoadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadArea06 == null) {
        break missingId;
      }

      id = R.id.tv_load_area_guide;
      TextView tvLoadAreaGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAreaGuide == null) {
        break missingId;
      }

      id = R.id.tv_loading_box_text;
      TextView tvLoadingBoxText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingBoxText == null) {
        break missingId;
      }

      id = R.id.tv_order_map_desc;
      TextView tvOrderMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMapDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_lowest_fare;
      TextView tvSettingLowestFare = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLowestFare == null) {
        break missingId;
      }

      id = R.id.tv_truck_weight_text;
      TextView tvTruckWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckWeightText == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_01;
      TextView tvUnloadArea01 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea01 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_02;
      TextView tvUnloadArea02 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea02 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_03;
      TextView tvUnloadArea03 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea03 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_04;
      TextView tvUnloadArea04 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea04 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_05;
      TextView tvUnloadArea05 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea05 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_06;
      TextView tvUnloadArea06 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadArea06 == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_guide;
      TextView tvUnloadAreaGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadAreaGuide == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other type fails here with a
      // ClassCastException, and only after every child lookup has already succeeded.
      return new CargoOrderSearchSettingBinding((RelativeLayout) rootView, btnClear,
          btnCloseLoadArea01, btnCloseLoadArea02, btnCloseLoadArea03, btnCloseLoadArea04,
          btnCloseLoadArea05, btnCloseLoadArea06, btnCloseUnloadArea01, btnCloseUnloadArea02,
          btnCloseUnloadArea03, btnCloseUnloadArea04, btnCloseUnloadArea05, btnCloseUnloadArea06,
          btnEdit, btnEditSettingPreset, btnSearch, btnSearchOption1, btnSearchOption2,
          btnSearchOption3, btnSearchOption4, btnSearchOption5, btnSearchOption6, ivDelLowestFare,
          llCargoOrderSettingBtn, llCargoOrderSettingLoadArea, llCargoOrderSettingUnloadArea,
          llCargoSearchSettingTruckAndStowage, llOrdermapLoad, rlCargoSearchSettingLoadDate,
          rlCargoSearchSettingLoadMethod, rlCargoSearchSettingPaymentMethod,
          rlCargoSearchSettingUnloadDate, rlEasySearch, rlLoadArea01, rlLoadArea02, rlLoadArea03,
          rlLoadArea04, rlLoadArea05, rlLoadArea06, rlOrdermapDesc, rlSettingLowestFare,
          binding_rlTopMenuSimple, rlUnloadArea01, rlUnloadArea02, rlUnloadArea03, rlUnloadArea04,
          rlUnloadArea05, rlUnloadArea06,
          svCargoOrderSetting, tvCargoSearchSettingLoadDate, tvCargoSearchSettingLoadMethod,
          tvCargoSearchSettingPaymentMethod, tvCargoSearchSettingUnloadDate, tvEasySearchGuide,
          tvLoadArea01, tvLoadArea02, tvLoadArea03, tvLoadArea04, tvLoadArea05, tvLoadArea06,
          tvLoadAreaGuide, tvLoadingBoxText, tvOrderMapDesc, tvSettingLowestFare, tvTruckWeightText,
          tvUnloadArea01, tvUnloadArea02, tvUnloadArea03, tvUnloadArea04, tvUnloadArea05,
          tvUnloadArea06, tvUnloadAreaGuide);
    }
    // Control reaches this line only through a break, so id still holds the resource ID whose
    // lookup just returned null. getResourceName turns it into the full "package:type/entry" form.
    // For example, a missing btn_clear is reported as "kr.cyretro.atlantruck:id/btn_clear". Only
    // that first gap is named, and any later missing views stay unreported until it is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding. Every field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
