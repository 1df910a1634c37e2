/*
 * Wraps the views of the chapter_cargo_order_search_setting layout in one object whose public
 * final fields hold each required child, so callers reach them without their own findViewById
 * calls. Callers either inflate the layout through one of the two inflate methods, which end in
 * bind, or hand an already inflated root straight to bind. bind looks up each child ID in a fixed
 * order, stops at the first lookup that returns null and throws a NullPointerException naming that
 * ID; otherwise it passes every found view to the private constructor, which only stores them. The
 * object holds no other state and does no work after construction, and its one nested binding, for
 * the top menu, is built from a child view partway through that sequence.
 */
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
 * Implements ViewBinding, whose one method here is getRoot; every other member is a field or a
 * factory method. The constructor is private and called only from bind, so the only ways to get an
 * instance are inflate and bind, and both reach the constructor only after every child has been
 * found.
 */
public final class CargoOrderSearchSettingBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed through getRoot. It must be a
   * RelativeLayout, because bind casts it just before construction; a root of any other type makes
   * that cast throw ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with ID btn_clear. Like every public field below, it is final and set once from a lookup
   * that succeeded, so it is never null in a constructed binding, and the binding keeps these
   * references for as long as the binding itself is held.
   */
  @NonNull
  public final Button clearButton;

  /**
   * First of six close buttons for load areas, with IDs btn_close_load_area_01 through
   * btn_close_load_area_06; the number in each field name matches the suffix of the ID it is bound
   * to.
   */
  @NonNull
  public final Button closeLoadArea01Button;

  @NonNull
  public final Button closeLoadArea02Button;

  @NonNull
  public final Button closeLoadArea03Button;

  @NonNull
  public final Button closeLoadArea04Button;

  @NonNull
  public final Button closeLoadArea05Button;

  @NonNull
  public final Button closeLoadArea06Button;

  /**
   * Unload counterpart of the close buttons above, bound to btn_close_unload_area_01 through
   * btn_close_unload_area_06 in the same order.
   */
  @NonNull
  public final Button closeUnloadArea01Button;

  @NonNull
  public final Button closeUnloadArea02Button;

  @NonNull
  public final Button closeUnloadArea03Button;

  @NonNull
  public final Button closeUnloadArea04Button;

  @NonNull
  public final Button closeUnloadArea05Button;

  @NonNull
  public final Button closeUnloadArea06Button;

  /**
   * Bound to btn_edit; editSettingPresetButton and searchButton below come from
   * btn_edit_setting_preset and btn_search.
   */
  @NonNull
  public final Button editButton;

  @NonNull
  public final Button editSettingPresetButton;

  @NonNull
  public final Button searchButton;

  /**
   * Six option buttons, searchOption1Button through searchOption6Button, bound to
   * btn_search_option_1 through btn_search_option_6; unlike the area IDs, these suffixes have no
   * leading zero.
   */
  @NonNull
  public final Button searchOption1Button;

  @NonNull
  public final Button searchOption2Button;

  @NonNull
  public final Button searchOption3Button;

  @NonNull
  public final Button searchOption4Button;

  @NonNull
  public final Button searchOption5Button;

  @NonNull
  public final Button searchOption6Button;

  /**
   * Bound to iv_del_lowest_fare; it is typed ImageView, so a view of an unrelated class under that
   * ID fails the cast inside bind.
   */
  @NonNull
  public final ImageView delLowestFareImage;

  /**
   * Holds the view with ID ll_cargo_order_setting_btn; this field keeps the ll prefix of its ID,
   * while the other LinearLayout fields below drop it and end in Layout instead.
   */
  @NonNull
  public final LinearLayout llCargoOrderSettingBtn;

  /**
   * Load and unload area containers, from ll_cargo_order_setting_load_area and
   * ll_cargo_order_setting_unload_area. The numbered area rows are separate fields, and bind
   * searches the whole root for them, so it does not check that those rows sit inside these
   * containers.
   */
  @NonNull
  public final LinearLayout cargoOrderSettingLoadAreaLayout;

  @NonNull
  public final LinearLayout cargoOrderSettingUnloadAreaLayout;

  @NonNull
  public final LinearLayout cargoSearchSettingTruckAndStowageLayout;

  @NonNull
  public final LinearLayout ordermapLoadLayout;

  /**
   * Date, method and payment rows from the rl_cargo_search_setting_ IDs; each is paired with a
   * TextView field of the same stem further down.
   */
  @NonNull
  public final RelativeLayout cargoSearchSettingLoadDateLayout;

  @NonNull
  public final RelativeLayout cargoSearchSettingLoadMethodLayout;

  @NonNull
  public final RelativeLayout cargoSearchSettingPaymentMethodLayout;

  @NonNull
  public final RelativeLayout cargoSearchSettingUnloadDateLayout;

  @NonNull
  public final RelativeLayout easySearchLayout;

  /**
   * Load area rows 01 to 06, each a RelativeLayout from rl_load_area_NN. The row, its close button
   * and its text are reached through three separate fields that share one number.
   */
  @NonNull
  public final RelativeLayout loadArea01Layout;

  @NonNull
  public final RelativeLayout loadArea02Layout;

  @NonNull
  public final RelativeLayout loadArea03Layout;

  @NonNull
  public final RelativeLayout loadArea04Layout;

  @NonNull
  public final RelativeLayout loadArea05Layout;

  @NonNull
  public final RelativeLayout loadArea06Layout;

  @NonNull
  public final RelativeLayout orderMapDescLayout;

  @NonNull
  public final RelativeLayout settingLowestFareLayout;

  /**
   * Not a view but a nested binding built in bind from the child with ID rl_top_menu_simple; the
   * views of that top menu are reached through it rather than through fields of this class.
   */
  @NonNull
  public final TopMenuSimpleBinding topMenuSimpleBinding;

  /**
   * Unload rows 01 to 04 follow the load rows' naming, bound to rl_unload_area_01 through
   * rl_unload_area_04. Rows 05 and 06 are held by the two fields below under other names.
   */
  @NonNull
  public final RelativeLayout unloadArea01Layout;

  @NonNull
  public final RelativeLayout unloadArea02Layout;

  @NonNull
  public final RelativeLayout unloadArea03Layout;

  @NonNull
  public final RelativeLayout unloadArea04Layout;

  /**
   * Holds the view with ID rl_unload_area_05, as bind shows; it is a separate view from
   * orderMapDescLayout, which comes from rl_ordermap_desc.
   */
  @NonNull
  public final RelativeLayout orderMapDescLayout2;

  /**
   * Holds the view with ID rl_unload_area_06; it is a separate view from loadArea06Layout, which
   * comes from rl_load_area_06.
   */
  @NonNull
  public final RelativeLayout loadArea06Layout2;

  /**
   * The view with ID sv_cargo_order_setting; typed ScrollView, so bind requires that class or a
   * subclass at that ID.
   */
  @NonNull
  public final ScrollView svCargoOrderSetting;

  /**
   * Text views for load date, load method, payment method and unload date, each from the tv_ ID
   * that matches its rl_ layout field above.
   */
  @NonNull
  public final TextView cargoSearchSettingLoadDateText;

  @NonNull
  public final TextView cargoSearchSettingLoadMethodText;

  @NonNull
  public final TextView cargoSearchSettingPaymentMethodText;

  @NonNull
  public final TextView cargoSearchSettingUnloadDateText;

  @NonNull
  public final TextView tvEasySearchGuide;

  /**
   * Load area texts 01 to 06 from tv_load_area_01 through tv_load_area_06, numbered like the rows
   * and close buttons.
   */
  @NonNull
  public final TextView loadArea01Text;

  @NonNull
  public final TextView loadArea02Text;

  @NonNull
  public final TextView loadArea03Text;

  @NonNull
  public final TextView loadArea04Text;

  @NonNull
  public final TextView loadArea05Text;

  @NonNull
  public final TextView loadArea06Text;

  @NonNull
  public final TextView loadAreaGuideText;

  @NonNull
  public final TextView loadingBoxText;

  @NonNull
  public final TextView tvOrderMapDesc;

  @NonNull
  public final TextView settingLowestFareText;

  @NonNull
  public final TextView truckWeightText;

  /**
   * Unload area texts 01 to 06 from tv_unload_area_01 through tv_unload_area_06; unlike the unload
   * rows, all six of these fields follow the numbered naming pattern.
   */
  @NonNull
  public final TextView unloadArea01Text;

  @NonNull
  public final TextView unloadArea02Text;

  @NonNull
  public final TextView unloadArea03Text;

  @NonNull
  public final TextView unloadArea04Text;

  @NonNull
  public final TextView unloadArea05Text;

  @NonNull
  public final TextView unloadArea06Text;

  @NonNull
  public final TextView unloadAreaGuideText;

  /**
   * Called from bind only after every lookup has passed, so it receives no null arguments and
   * checks none. Many parameters share a type, so the argument list at the call in bind must
   * follow this parameter order exactly: swapping two Buttons or two TextViews would still compile
   * but store each view in the other's field.
   */
  private CargoOrderSearchSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button clearButton,
      @NonNull Button closeLoadArea01Button, @NonNull Button closeLoadArea02Button,
      @NonNull Button closeLoadArea03Button, @NonNull Button closeLoadArea04Button,
      @NonNull Button closeLoadArea05Button, @NonNull Button closeLoadArea06Button,
      @NonNull Button closeUnloadArea01Button, @NonNull Button closeUnloadArea02Button,
      @NonNull Button closeUnloadArea03Button, @NonNull Button closeUnloadArea04Button,
      @NonNull Button closeUnloadArea05Button, @NonNull Button closeUnloadArea06Button,
      @NonNull Button editButton, @NonNull Button editSettingPresetButton, @NonNull Button searchButton,
      @NonNull Button searchOption1Button, @NonNull Button searchOption2Button,
      @NonNull Button searchOption3Button, @NonNull Button searchOption4Button,
      @NonNull Button searchOption5Button, @NonNull Button searchOption6Button,
      @NonNull ImageView delLowestFareImage, @NonNull LinearLayout llCargoOrderSettingBtn,
      @NonNull LinearLayout cargoOrderSettingLoadAreaLayout,
      @NonNull LinearLayout cargoOrderSettingUnloadAreaLayout,
      @NonNull LinearLayout cargoSearchSettingTruckAndStowageLayout, @NonNull LinearLayout ordermapLoadLayout,
      @NonNull RelativeLayout cargoSearchSettingLoadDateLayout,
      @NonNull RelativeLayout cargoSearchSettingLoadMethodLayout,
      @NonNull RelativeLayout cargoSearchSettingPaymentMethodLayout,
      @NonNull RelativeLayout cargoSearchSettingUnloadDateLayout, @NonNull RelativeLayout easySearchLayout,
      @NonNull RelativeLayout loadArea01Layout, @NonNull RelativeLayout loadArea02Layout,
      @NonNull RelativeLayout loadArea03Layout, @NonNull RelativeLayout loadArea04Layout,
      @NonNull RelativeLayout loadArea05Layout, @NonNull RelativeLayout loadArea06Layout,
      @NonNull RelativeLayout orderMapDescLayout, @NonNull RelativeLayout settingLowestFareLayout,
      @NonNull TopMenuSimpleBinding topMenuSimpleBinding, @NonNull RelativeLayout unloadArea01Layout,
      @NonNull RelativeLayout unloadArea02Layout, @NonNull RelativeLayout unloadArea03Layout,
      @NonNull RelativeLayout unloadArea04Layout, @NonNull RelativeLayout orderMapDescLayout2,
      @NonNull RelativeLayout loadArea06Layout2, @NonNull ScrollView svCargoOrderSetting,
      @NonNull TextView cargoSearchSettingLoadDateText,
      @NonNull TextView cargoSearchSettingLoadMethodText,
      @NonNull TextView cargoSearchSettingPaymentMethodText,
      @NonNull TextView cargoSearchSettingUnloadDateText, @NonNull TextView tvEasySearchGuide,
      @NonNull TextView loadArea01Text, @NonNull TextView loadArea02Text,
      @NonNull TextView loadArea03Text, @NonNull TextView loadArea04Text,
      @NonNull TextView loadArea05Text, @NonNull TextView loadArea06Text,
      @NonNull TextView loadAreaGuideText, @NonNull TextView loadingBoxText,
      @NonNull TextView tvOrderMapDesc, @NonNull TextView settingLowestFareText,
      @NonNull TextView truckWeightText, @NonNull TextView unloadArea01Text,
      @NonNull TextView unloadArea02Text, @NonNull TextView unloadArea03Text,
      @NonNull TextView unloadArea04Text, @NonNull TextView unloadArea05Text,
      @NonNull TextView unloadArea06Text, @NonNull TextView unloadAreaGuideText) {
    // Plain one-to-one stores in parameter order; no view is touched, configured or read here.
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeLoadArea01Button = closeLoadArea01Button;
    this.closeLoadArea02Button = closeLoadArea02Button;
    this.closeLoadArea03Button = closeLoadArea03Button;
    this.closeLoadArea04Button = closeLoadArea04Button;
    this.closeLoadArea05Button = closeLoadArea05Button;
    this.closeLoadArea06Button = closeLoadArea06Button;
    this.closeUnloadArea01Button = closeUnloadArea01Button;
    this.closeUnloadArea02Button = closeUnloadArea02Button;
    this.closeUnloadArea03Button = closeUnloadArea03Button;
    this.closeUnloadArea04Button = closeUnloadArea04Button;
    this.closeUnloadArea05Button = closeUnloadArea05Button;
    this.closeUnloadArea06Button = closeUnloadArea06Button;
    this.editButton = editButton;
    this.editSettingPresetButton = editSettingPresetButton;
    this.searchButton = searchButton;
    this.searchOption1Button = searchOption1Button;
    this.searchOption2Button = searchOption2Button;
    this.searchOption3Button = searchOption3Button;
    this.searchOption4Button = searchOption4Button;
    this.searchOption5Button = searchOption5Button;
    this.searchOption6Button = searchOption6Button;
    this.delLowestFareImage = delLowestFareImage;
    this.llCargoOrderSettingBtn = llCargoOrderSettingBtn;
    this.cargoOrderSettingLoadAreaLayout = cargoOrderSettingLoadAreaLayout;
    this.cargoOrderSettingUnloadAreaLayout = cargoOrderSettingUnloadAreaLayout;
    this.cargoSearchSettingTruckAndStowageLayout = cargoSearchSettingTruckAndStowageLayout;
    this.ordermapLoadLayout = ordermapLoadLayout;
    this.cargoSearchSettingLoadDateLayout = cargoSearchSettingLoadDateLayout;
    this.cargoSearchSettingLoadMethodLayout = cargoSearchSettingLoadMethodLayout;
    this.cargoSearchSettingPaymentMethodLayout = cargoSearchSettingPaymentMethodLayout;
    this.cargoSearchSettingUnloadDateLayout = cargoSearchSettingUnloadDateLayout;
    this.easySearchLayout = easySearchLayout;
    this.loadArea01Layout = loadArea01Layout;
    this.loadArea02Layout = loadArea02Layout;
    this.loadArea03Layout = loadArea03Layout;
    this.loadArea04Layout = loadArea04Layout;
    this.loadArea05Layout = loadArea05Layout;
    this.loadArea06Layout = loadArea06Layout;
    this.orderMapDescLayout = orderMapDescLayout;
    this.settingLowestFareLayout = settingLowestFareLayout;
    this.topMenuSimpleBinding = topMenuSimpleBinding;
    this.unloadArea01Layout = unloadArea01Layout;
    this.unloadArea02Layout = unloadArea02Layout;
    this.unloadArea03Layout = unloadArea03Layout;
    this.unloadArea04Layout = unloadArea04Layout;
    this.orderMapDescLayout2 = orderMapDescLayout2;
    this.loadArea06Layout2 = loadArea06Layout2;
    this.svCargoOrderSetting = svCargoOrderSetting;
    this.cargoSearchSettingLoadDateText = cargoSearchSettingLoadDateText;
    this.cargoSearchSettingLoadMethodText = cargoSearchSettingLoadMethodText;
    this.cargoSearchSettingPaymentMethodText = cargoSearchSettingPaymentMethodText;
    this.cargoSearchSettingUnloadDateText = cargoSearchSettingUnloadDateText;
    this.tvEasySearchGuide = tvEasySearchGuide;
    this.loadArea01Text = loadArea01Text;
    this.loadArea02Text = loadArea02Text;
    this.loadArea03Text = loadArea03Text;
    this.loadArea04Text = loadArea04Text;
    this.loadArea05Text = loadArea05Text;
    this.loadArea06Text = loadArea06Text;
    this.loadAreaGuideText = loadAreaGuideText;
    this.loadingBoxText = loadingBoxText;
    this.tvOrderMapDesc = tvOrderMapDesc;
    this.settingLowestFareText = settingLowestFareText;
    this.truckWeightText = truckWeightText;
    this.unloadArea01Text = unloadArea01Text;
    this.unloadArea02Text = unloadArea02Text;
    this.unloadArea03Text = unloadArea03Text;
    this.unloadArea04Text = unloadArea04Text;
    this.unloadArea05Text = unloadArea05Text;
    this.unloadArea06Text = unloadArea06Text;
    this.unloadAreaGuideText = unloadAreaGuideText;
  }

  /**
   * Returns the stored root rather than looking anything up, so each call gives the same
   * RelativeLayout that bind received; the narrower return type is a covariant override of
   * ViewBinding's View-returning method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent. With a null parent the inflater has no parent to
   * build layout parameters from, so layout_ attributes on the layout's root element are not
   * applied at inflation.
   */
  @NonNull
  public static CargoOrderSearchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates chapter_cargo_order_search_setting and binds it. When attachToParent is true, parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static CargoOrderSearchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the new layout root
    // instead of the parent; parent, if given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.chapter_cargo_order_search_setting, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing child, parent already
      // holds the new view.
      parent.addView(root);
    }
    // Hands the inflated root to bind, so both inflate methods share its lookups, its
    // RelativeLayout cast and its NullPointerException for a missing ID.
    return bind(root);
  }

  /**
   * Wraps a root that is already inflated. Lookups go through ViewBindings.findChildViewById,
   * which searches the descendants of rootView; each result is assigned to a typed local, so a
   * view of the wrong class under a right ID throws ClassCastException at that assignment rather
   * than returning null.
   */
  @NonNull
  public static CargoOrderSearchSettingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block lets each failed lookup leave with break missingId, which skips the return
    // and lands after the block. id is declared outside the block so that its last value survives
    // the break and can be named in the exception.
    missingId: {
      // The pattern repeats for each field: write the resource ID into id first, then look it up,
      // then break on null. Setting id before the lookup is what keeps it pointing at the ID that
      // failed.
      id = R.id.btn_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Worked case: if btn_clear is found but this lookup returns null, the break happens here
      // with id equal to R.id.btn_close_load_area_01, and none of the later lookups run.
      id = R.id.btn_close_load_area_01;
      Button closeLoadArea01Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea01Button == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_02;
      Button closeLoadArea02Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea02Button == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_03;
      Button closeLoadArea03Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea03Button == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_04;
      Button closeLoadArea04Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea04Button == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_05;
      Button closeLoadArea05Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea05Button == null) {
        break missingId;
      }

      id = R.id.btn_close_load_area_06;
      Button closeLoadArea06Button = ViewBindings.findChildViewById(rootView, id);
      if (closeLoadArea06Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_01;
      Button closeUnloadArea01Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea01Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_02;
      Button closeUnloadArea02Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea02Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_03;
      Button closeUnloadArea03Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea03Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_04;
      Button closeUnloadArea04Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea04Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_05;
      Button closeUnloadArea05Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea05Button == null) {
        break missingId;
      }

      id = R.id.btn_close_unload_area_06;
      Button closeUnloadArea06Button = ViewBindings.findChildViewById(rootView, id);
      if (closeUnloadArea06Button == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btn_edit_setting_preset;
      Button editSettingPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (editSettingPresetButton == null) {
        break missingId;
      }

      // No lookup depends on an earlier one, so reordering these steps changes only which missing
      // ID gets reported first, as long as the constructor call keeps its own argument order.
      id = R.id.btn_search;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.btn_search_option_1;
      Button searchOption1Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption1Button == null) {
        break missingId;
      }

      id = R.id.btn_search_option_2;
      Button searchOption2Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption2Button == null) {
        break missingId;
      }

      id = R.id.btn_search_option_3;
      Button searchOption3Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption3Button == null) {
        break missingId;
      }

      id = R.id.btn_search_option_4;
      Button searchOption4Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption4Button == null) {
        break missingId;
      }

      id = R.id.btn_search_option_5;
      Button searchOption5Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption5Button == null) {
        break missingId;
      }

      id = R.id.btn_search_option_6;
      Button searchOption6Button = ViewBindings.findChildViewById(rootView, id);
      if (searchOption6Button == null) {
        break missingId;
      }

      // The lookup's return type is inferred from this ImageView declaration, which is where the
      // runtime type check happens.
      id = R.id.iv_del_lowest_fare;
      ImageView delLowestFareImage = ViewBindings.findChildViewById(rootView, id);
      if (delLowestFareImage == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_btn;
      LinearLayout llCargoOrderSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCargoOrderSettingBtn == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_load_area;
      LinearLayout cargoOrderSettingLoadAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoOrderSettingLoadAreaLayout == null) {
        break missingId;
      }

      id = R.id.ll_cargo_order_setting_unload_area;
      LinearLayout cargoOrderSettingUnloadAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoOrderSettingUnloadAreaLayout == null) {
        break missingId;
      }

      id = R.id.ll_cargo_search_setting_truck_and_stowage;
      LinearLayout cargoSearchSettingTruckAndStowageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingTruckAndStowageLayout == null) {
        break missingId;
      }

      id = R.id.ll_ordermap_load;
      LinearLayout ordermapLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordermapLoadLayout == null) {
        break missingId;
      }

      // From here the rl_ IDs are read as RelativeLayout; a view of another class under one of
      // these IDs, for example a LinearLayout, fails the cast at this assignment.
      id = R.id.rl_cargo_search_setting_load_date;
      RelativeLayout cargoSearchSettingLoadDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingLoadDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_load_method;
      RelativeLayout cargoSearchSettingLoadMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingLoadMethodLayout == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_payment_method;
      RelativeLayout cargoSearchSettingPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.rl_cargo_search_setting_unload_date;
      RelativeLayout cargoSearchSettingUnloadDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingUnloadDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_easy_search;
      RelativeLayout easySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (easySearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_01;
      RelativeLayout loadArea01Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea01Layout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_02;
      RelativeLayout loadArea02Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea02Layout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_03;
      RelativeLayout loadArea03Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea03Layout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_04;
      RelativeLayout loadArea04Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea04Layout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_05;
      RelativeLayout loadArea05Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea05Layout == null) {
        break missingId;
      }

      id = R.id.rl_load_area_06;
      RelativeLayout loadArea06Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadArea06Layout == null) {
        break missingId;
      }

      id = R.id.rl_ordermap_desc;
      RelativeLayout orderMapDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMapDescLayout == null) {
        break missingId;
      }

      id = R.id.rl_setting_lowest_fare;
      RelativeLayout settingLowestFareLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLowestFareLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_menu_simple;
      // Declared as View, not a specific layout class, because the found view is passed to
      // TopMenuSimpleBinding.bind rather than stored directly.
      View topMenuSimpleBinding = ViewBindings.findChildViewById(rootView, id);
      if (topMenuSimpleBinding == null) {
        break missingId;
      }
      // The nested binding is built right away, before the unload area lookups that follow, and it
      // is this result rather than the raw view that goes to the constructor.
      TopMenuSimpleBinding binding_rlTopMenuSimple = TopMenuSimpleBinding.bind(topMenuSimpleBinding);

      id = R.id.rl_unload_area_01;
      RelativeLayout unloadArea01Layout = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea01Layout == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_02;
      RelativeLayout unloadArea02Layout = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea02Layout == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_03;
      RelativeLayout unloadArea03Layout = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea03Layout == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_04;
      RelativeLayout unloadArea04Layout = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea04Layout == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_05;
      // The local and field are named orderMapDescLayout2, but the ID read here is
      // rl_unload_area_05; the next step likewise fills loadArea06Layout2 from rl_unload_area_06.
      RelativeLayout orderMapDescLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (orderMapDescLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_unload_area_06;
      RelativeLayout loadArea06Layout2 = ViewBindings.findChildViewById(rootView, id);
      if (loadArea06Layout2 == null) {
        break missingId;
      }

      id = R.id.sv_cargo_order_setting;
      ScrollView svCargoOrderSetting = ViewBindings.findChildViewById(rootView, id);
      if (svCargoOrderSetting == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_load_date;
      TextView cargoSearchSettingLoadDateText = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingLoadDateText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_load_method;
      TextView cargoSearchSettingLoadMethodText = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingLoadMethodText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_payment_method;
      TextView cargoSearchSettingPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_search_setting_unload_date;
      TextView cargoSearchSettingUnloadDateText = ViewBindings.findChildViewById(rootView, id);
      if (cargoSearchSettingUnloadDateText == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_guide;
      TextView tvEasySearchGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvEasySearchGuide == null) {
        break missingId;
      }

      id = R.id.tv_load_area_01;
      TextView loadArea01Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea01Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_02;
      TextView loadArea02Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea02Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_03;
      TextView loadArea03Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea03Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_04;
      TextView loadArea04Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea04Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_05;
      TextView loadArea05Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea05Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_06;
      TextView loadArea06Text = ViewBindings.findChildViewById(rootView, id);
      if (loadArea06Text == null) {
        break missingId;
      }

      id = R.id.tv_load_area_guide;
      TextView loadAreaGuideText = ViewBindings.findChildViewById(rootView, id);
      if (loadAreaGuideText == null) {
        break missingId;
      }

      id = R.id.tv_loading_box_text;
      TextView loadingBoxText = ViewBindings.findChildViewById(rootView, id);
      if (loadingBoxText == null) {
        break missingId;
      }

      id = R.id.tv_order_map_desc;
      TextView tvOrderMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMapDesc == null) {
        break missingId;
      }

      id = R.id.tv_setting_lowest_fare;
      TextView settingLowestFareText = ViewBindings.findChildViewById(rootView, id);
      if (settingLowestFareText == null) {
        break missingId;
      }

      id = R.id.tv_truck_weight_text;
      TextView truckWeightText = ViewBindings.findChildViewById(rootView, id);
      if (truckWeightText == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_01;
      TextView unloadArea01Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea01Text == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_02;
      TextView unloadArea02Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea02Text == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_03;
      TextView unloadArea03Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea03Text == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_04;
      TextView unloadArea04Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea04Text == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_05;
      TextView unloadArea05Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea05Text == null) {
        break missingId;
      }

      id = R.id.tv_unload_area_06;
      TextView unloadArea06Text = ViewBindings.findChildViewById(rootView, id);
      if (unloadArea06Text == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local used by the constructor call below holds a
      // found view.
      id = R.id.tv_unload_area_guide;
      TextView unloadAreaGuideText = ViewBindings.findChildViewById(rootView, id);
      if (unloadAreaGuideText == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast to RelativeLayout here, after all
      // lookups; the arguments are positional, so the order here, not the variable names, decides
      // which field gets which view, and it must match the constructor's parameter list.
      return new CargoOrderSearchSettingBinding((RelativeLayout) rootView, clearButton,
          closeLoadArea01Button, closeLoadArea02Button, closeLoadArea03Button, closeLoadArea04Button,
          closeLoadArea05Button, closeLoadArea06Button, closeUnloadArea01Button, closeUnloadArea02Button,
          closeUnloadArea03Button, closeUnloadArea04Button, closeUnloadArea05Button, closeUnloadArea06Button,
          editButton, editSettingPresetButton, searchButton, searchOption1Button, searchOption2Button,
          searchOption3Button, searchOption4Button, searchOption5Button, searchOption6Button, delLowestFareImage,
          llCargoOrderSettingBtn, cargoOrderSettingLoadAreaLayout, cargoOrderSettingUnloadAreaLayout,
          cargoSearchSettingTruckAndStowageLayout, ordermapLoadLayout, cargoSearchSettingLoadDateLayout,
          cargoSearchSettingLoadMethodLayout, cargoSearchSettingPaymentMethodLayout,
          cargoSearchSettingUnloadDateLayout, easySearchLayout, loadArea01Layout, loadArea02Layout, loadArea03Layout,
          loadArea04Layout, loadArea05Layout, loadArea06Layout, orderMapDescLayout, settingLowestFareLayout,
          binding_rlTopMenuSimple, unloadArea01Layout, unloadArea02Layout, unloadArea03Layout, unloadArea04Layout,
          orderMapDescLayout2, loadArea06Layout2,
          svCargoOrderSetting, cargoSearchSettingLoadDateText, cargoSearchSettingLoadMethodText,
          cargoSearchSettingPaymentMethodText, cargoSearchSettingUnloadDateText, tvEasySearchGuide,
          loadArea01Text, loadArea02Text, loadArea03Text, loadArea04Text, loadArea05Text, loadArea06Text,
          loadAreaGuideText, loadingBoxText, tvOrderMapDesc, settingLowestFareText, truckWeightText,
          unloadArea01Text, unloadArea02Text, unloadArea03Text, unloadArea04Text, unloadArea05Text,
          unloadArea06Text, unloadAreaGuideText);
    }
    // Control reaches this line only through a break, so id still holds the resource ID whose
    // lookup just returned null. getResourceName turns it into the full "package:type/entry" form.
    // For example, a missing btn_clear is reported as "kr.cyretro.atlantruck:id/btn_clear". Only
    // that first gap is named, and any later missing views stay unreported until it is present.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers of
    // either inflate method see it too, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
