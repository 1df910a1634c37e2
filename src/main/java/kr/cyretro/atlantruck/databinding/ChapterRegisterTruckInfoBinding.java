package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * View binding for the chapter_register_truck_info layout. Every field is filled by bind(), which
 * returns no instance unless every listed child was found, so code holding a binding never needs a
 * null check on its views.
 */
public final class ChapterRegisterTruckInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind() casts it to LinearLayout, so the layout's top element has
   * to stay a LinearLayout for this field type to hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarInfoDriveTypeCall;

  @NonNull
  public final Button btnCarInfoDriveTypeFix;

  @NonNull
  public final Button btnCarInfoDriveTypeOwn;

  @NonNull
  public final Button btnCarInfoDriveTypePrivate;

  @NonNull
  public final Button btnLoadBoxFormFirstCargo;

  @NonNull
  public final Button btnLoadBoxFormFirstEtc;

  @NonNull
  public final Button btnLoadBoxFormFirstTop;

  @NonNull
  public final Button btnLoadBoxFormFirstWing;

  @NonNull
  public final Button btnLoadBoxFormSecond1;

  @NonNull
  public final Button btnLoadBoxFormSecond2;

  @NonNull
  public final Button btnLoadBoxFormSecond3;

  @NonNull
  public final Button btnLoadBoxFormSecond4;

  @NonNull
  public final Button btnLoadBoxFormSecond5;

  @NonNull
  public final Button btnLoadBoxOption1;

  @NonNull
  public final Button btnLoadBoxOption2;

  @NonNull
  public final Button btnLoadBoxOption3;

  @NonNull
  public final Button btnLoadBoxOption4;

  @NonNull
  public final Button btnLoadWeight1;

  @NonNull
  public final Button btnLoadWeight2;

  @NonNull
  public final Button btnLoadWeight3;

  @NonNull
  public final Button btnLoadWeight4;

  @NonNull
  public final Button btnLoadWeight5;

  @NonNull
  public final Button btnLoadWeight6;

  @NonNull
  public final Button btnLoadWeightUnusual1;

  @NonNull
  public final Button btnLoadWeightUnusual2;

  @NonNull
  public final Button btnLoadWeightUnusual3;

  @NonNull
  public final Button btnLoadWeightUnusual4;

  @NonNull
  public final Button btnLoadWeightUnusual5;

  @NonNull
  public final Button btnLoadWeightUnusual6;

  @NonNull
  public final Button btnLoadWeightUnusual7;

  @NonNull
  public final Button btnLoadWeightUnusual8;

  @NonNull
  public final Button btnNumberTypeOrange;

  @NonNull
  public final Button btnNumberTypeWhite;

  @NonNull
  public final Button btnNumberTypeYellow;

  @NonNull
  public final Button btnTruckSizeBig;

  @NonNull
  public final Button btnTruckSizeSmall;

  @NonNull
  public final Button btnTruckSizeUnusual;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etLoadWeightUnusualEtc;

  @NonNull
  public final EditText etLoadablePaletteCnt;

  @NonNull
  public final EditText etLoadingboxLen;

  @NonNull
  public final GridLayout glLoadBoxOption;

  @NonNull
  public final GridLayout glLoadWeightRoot;

  @NonNull
  public final GridLayout glLoadWeightUnusualRoot;

  @NonNull
  public final LinearLayout llDriveTypeRoot;

  @NonNull
  public final LinearLayout llLengthPaletteRoot;

  @NonNull
  public final LinearLayout llLoadBoxFormFirst;

  @NonNull
  public final LinearLayout llLoadBoxFormSecond;

  @NonNull
  public final LinearLayout llLoadBoxFormSecond1;

  @NonNull
  public final LinearLayout llLoadBoxFormSecond2;

  @NonNull
  public final LinearLayout llLoadBoxOptionRoot;

  @NonNull
  public final LinearLayout llLoadBoxTypeRoot;

  @NonNull
  public final LinearLayout llLoadWeightRoot;

  @NonNull
  public final LinearLayout llNumberType;

  @NonNull
  public final LinearLayout llTruckSizeRoot;

  @NonNull
  public final NestedScrollView svTruckInfo;

  /**
   * Included layout, held as its own binding rather than as a plain view, so its children are
   * reached through this object's fields.
   */
  @NonNull
  public final TopMenuSimpleBinding titleLayout;

  @NonNull
  public final TextView tvInitTruckInfoGuide;

  @NonNull
  public final TextView tvLoadablePaletteCntHint;

  @NonNull
  public final TextView tvLoadingboxLenHint;

  /**
   * Private so that bind() is the only way to build an instance. Many parameters share the Button
   * type, so the compiler cannot catch a swapped argument. The order here must match the call in
   * bind() exactly, or buttons get wired to the wrong views with no error.
   */
  private ChapterRegisterTruckInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarInfoDriveTypeCall, @NonNull Button btnCarInfoDriveTypeFix,
      @NonNull Button btnCarInfoDriveTypeOwn, @NonNull Button btnCarInfoDriveTypePrivate,
      @NonNull Button btnLoadBoxFormFirstCargo, @NonNull Button btnLoadBoxFormFirstEtc,
      @NonNull Button btnLoadBoxFormFirstTop, @NonNull Button btnLoadBoxFormFirstWing,
      @NonNull Button btnLoadBoxFormSecond1, @NonNull Button btnLoadBoxFormSecond2,
      @NonNull Button btnLoadBoxFormSecond3, @NonNull Button btnLoadBoxFormSecond4,
      @NonNull Button btnLoadBoxFormSecond5, @NonNull Button btnLoadBoxOption1,
      @NonNull Button btnLoadBoxOption2, @NonNull Button btnLoadBoxOption3,
      @NonNull Button btnLoadBoxOption4, @NonNull Button btnLoadWeight1,
      @NonNull Button btnLoadWeight2, @NonNull Button btnLoadWeight3,
      @NonNull Button btnLoadWeight4, @NonNull Button btnLoadWeight5,
      @NonNull Button btnLoadWeight6, @NonNull Button btnLoadWeightUnusual1,
      @NonNull Button btnLoadWeightUnusual2, @NonNull Button btnLoadWeightUnusual3,
      @NonNull Button btnLoadWeightUnusual4, @NonNull Button btnLoadWeightUnusual5,
      @NonNull Button btnLoadWeightUnusual6, @NonNull Button btnLoadWeightUnusual7,
      @NonNull Button btnLoadWeightUnusual8, @NonNull Button btnNumberTypeOrange,
      @NonNull Button btnNumberTypeWhite, @NonNull Button btnNumberTypeYellow,
      @NonNull Button btnTruckSizeBig, @NonNull Button btnTruckSizeSmall,
      @NonNull Button btnTruckSizeUnusual, @NonNull Button btnVerify,
      @NonNull EditText etLoadWeightUnusualEtc, @NonNull EditText etLoadablePaletteCnt,
      @NonNull EditText etLoadingboxLen, @NonNull GridLayout glLoadBoxOption,
      @NonNull GridLayout glLoadWeightRoot, @NonNull GridLayout glLoadWeightUnusualRoot,
      @NonNull LinearLayout llDriveTypeRoot, @NonNull LinearLayout llLengthPaletteRoot,
      @NonNull LinearLayout llLoadBoxFormFirst, @NonNull LinearLayout llLoadBoxFormSecond,
      @NonNull LinearLayout llLoadBoxFormSecond1, @NonNull LinearLayout llLoadBoxFormSecond2,
      @NonNull LinearLayout llLoadBoxOptionRoot, @NonNull LinearLayout llLoadBoxTypeRoot,
      @NonNull LinearLayout llLoadWeightRoot, @NonNull LinearLayout llNumberType,
      @NonNull LinearLayout llTruckSizeRoot, @NonNull NestedScrollView svTruckInfo,
      @NonNull TopMenuSimpleBinding titleLayout, @NonNull TextView tvInitTruckInfoGuide,
      @NonNull TextView tvLoadablePaletteCntHint, @NonNull TextView tvLoadingboxLenHint) {
    this.rootView = rootView;
    this.btnCarInfoDriveTypeCall = btnCarInfoDriveTypeCall;
    this.btnCarInfoDriveTypeFix = btnCarInfoDriveTypeFix;
    this.btnCarInfoDriveTypeOwn = btnCarInfoDriveTypeOwn;
    this.btnCarInfoDriveTypePrivate = btnCarInfoDriveTypePrivate;
    this.btnLoadBoxFormFirstCargo = btnLoadBoxFormFirstCargo;
    this.btnLoadBoxFormFirstEtc = btnLoadBoxFormFirstEtc;
    this.btnLoadBoxFormFirstTop = btnLoadBoxFormFirstTop;
    this.btnLoadBoxFormFirstWing = btnLoadBoxFormFirstWing;
    this.btnLoadBoxFormSecond1 = btnLoadBoxFormSecond1;
    this.btnLoadBoxFormSecond2 = btnLoadBoxFormSecond2;
    this.btnLoadBoxFormSecond3 = btnLoadBoxFormSecond3;
    this.btnLoadBoxFormSecond4 = btnLoadBoxFormSecond4;
    this.btnLoadBoxFormSecond5 = btnLoadBoxFormSecond5;
    this.btnLoadBoxOption1 = btnLoadBoxOption1;
    this.btnLoadBoxOption2 = btnLoadBoxOption2;
    this.btnLoadBoxOption3 = btnLoadBoxOption3;
    this.btnLoadBoxOption4 = btnLoadBoxOption4;
    this.btnLoadWeight1 = btnLoadWeight1;
    this.btnLoadWeight2 = btnLoadWeight2;
    this.btnLoadWeight3 = btnLoadWeight3;
    this.btnLoadWeight4 = btnLoadWeight4;
    this.btnLoadWeight5 = btnLoadWeight5;
    this.btnLoadWeight6 = btnLoadWeight6;
    this.btnLoadWeightUnusual1 = btnLoadWeightUnusual1;
    this.btnLoadWeightUnusual2 = btnLoadWeightUnusual2;
    this.btnLoadWeightUnusual3 = btnLoadWeightUnusual3;
    this.btnLoadWeightUnusual4 = btnLoadWeightUnusual4;
    this.btnLoadWeightUnusual5 = btnLoadWeightUnusual5;
    this.btnLoadWeightUnusual6 = btnLoadWeightUnusual6;
    this.btnLoadWeightUnusual7 = btnLoadWeightUnusual7;
    this.btnLoadWeightUnusual8 = btnLoadWeightUnusual8;
    this.btnNumberTypeOrange = btnNumberTypeOrange;
    this.btnNumberTypeWhite = btnNumberTypeWhite;
    this.btnNumberTypeYellow = btnNumberTypeYellow;
    this.btnTruckSizeBig = btnTruckSizeBig;
    this.btnTruckSizeSmall = btnTruckSizeSmall;
    this.btnTruckSizeUnusual = btnTruckSizeUnusual;
    this.btnVerify = btnVerify;
    this.etLoadWeightUnusualEtc = etLoadWeightUnusualEtc;
    this.etLoadablePaletteCnt = etLoadablePaletteCnt;
    this.etLoadingboxLen = etLoadingboxLen;
    this.glLoadBoxOption = glLoadBoxOption;
    this.glLoadWeightRoot = glLoadWeightRoot;
    this.glLoadWeightUnusualRoot = glLoadWeightUnusualRoot;
    this.llDriveTypeRoot = llDriveTypeRoot;
    this.llLengthPaletteRoot = llLengthPaletteRoot;
    this.llLoadBoxFormFirst = llLoadBoxFormFirst;
    this.llLoadBoxFormSecond = llLoadBoxFormSecond;
    this.llLoadBoxFormSecond1 = llLoadBoxFormSecond1;
    this.llLoadBoxFormSecond2 = llLoadBoxFormSecond2;
    this.llLoadBoxOptionRoot = llLoadBoxOptionRoot;
    this.llLoadBoxTypeRoot = llLoadBoxTypeRoot;
    this.llLoadWeightRoot = llLoadWeightRoot;
    this.llNumberType = llNumberType;
    this.llTruckSizeRoot = llTruckSizeRoot;
    this.svTruckInfo = svTruckInfo;
    this.titleLayout = titleLayout;
    this.tvInitTruckInfoGuide = tvInitTruckInfoGuide;
    this.tvLoadablePaletteCntHint = tvLoadablePaletteCntHint;
    this.tvLoadingboxLenHint = tvLoadingboxLenHint;
  }

  /**
   * Returns the same LinearLayout that bind() received. Use it with setContentView() or when
   * adding the layout to a parent by hand.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against and
   * are dropped. The caller sizes the view when attaching it.
   */
  @NonNull
  public static ChapterRegisterTruckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root. Passing a parent with attachToParent false still lets the inflater build layout
   * params for that parent type without adding the view.
   */
  @NonNull
  public static ChapterRegisterTruckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true. With attach set, the inflater
    // would return the parent instead of the layout root, and bind() would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.chapter_register_truck_info, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view, which is
    // what bind() needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() throws if the inflated layout lacks a required id. In that case, when attachToParent
    // is true, the view has already been added to the parent before the exception.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. The root must be a LinearLayout, and every id below must
   * exist among its descendants with the listed widget type. A missing id gives a
   * NullPointerException naming that id. A view found with a different widget class fails with
   * ClassCastException at the assignment, not with the missing-id message.
   */
  @NonNull
  public static ChapterRegisterTruckInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id and ends in the exception below.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that was not found.
    // Reordering the lookups only changes which missing id is reported first, not whether binding
    // fails.
    missingId: {
      id = R.id.b_car_info_drive_type_call;
      // The generic result is cast to Button on assignment. If the layout changes this id to
      // another widget type, the failure is a ClassCastException here rather than a null.
      Button btnCarInfoDriveTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInfoDriveTypeCall == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_fix;
      Button btnCarInfoDriveTypeFix = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInfoDriveTypeFix == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_own;
      Button btnCarInfoDriveTypeOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInfoDriveTypeOwn == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_private;
      Button btnCarInfoDriveTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnCarInfoDriveTypePrivate == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_cargo;
      Button btnLoadBoxFormFirstCargo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormFirstCargo == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_etc;
      Button btnLoadBoxFormFirstEtc = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormFirstEtc == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_top;
      Button btnLoadBoxFormFirstTop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormFirstTop == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_wing;
      Button btnLoadBoxFormFirstWing = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormFirstWing == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_1;
      Button btnLoadBoxFormSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormSecond1 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_2;
      Button btnLoadBoxFormSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormSecond2 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_3;
      Button btnLoadBoxFormSecond3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormSecond3 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_4;
      Button btnLoadBoxFormSecond4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormSecond4 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_5;
      Button btnLoadBoxFormSecond5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxFormSecond5 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_1;
      Button btnLoadBoxOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxOption1 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_2;
      Button btnLoadBoxOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxOption2 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_3;
      Button btnLoadBoxOption3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxOption3 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_4;
      Button btnLoadBoxOption4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBoxOption4 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_1;
      Button btnLoadWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight1 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_2;
      Button btnLoadWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight2 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_3;
      Button btnLoadWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight3 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_4;
      Button btnLoadWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight4 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_5;
      Button btnLoadWeight5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight5 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_6;
      Button btnLoadWeight6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeight6 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_1;
      Button btnLoadWeightUnusual1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual1 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_2;
      Button btnLoadWeightUnusual2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual2 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_3;
      Button btnLoadWeightUnusual3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual3 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_4;
      Button btnLoadWeightUnusual4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual4 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_5;
      Button btnLoadWeightUnusual5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual5 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_6;
      Button btnLoadWeightUnusual6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual6 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_7;
      Button btnLoadWeightUnusual7 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual7 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_8;
      Button btnLoadWeightUnusual8 = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWeightUnusual8 == null) {
        break missingId;
      }

      id = R.id.btn_number_type_orange;
      Button btnNumberTypeOrange = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberTypeOrange == null) {
        break missingId;
      }

      id = R.id.btn_number_type_white;
      Button btnNumberTypeWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberTypeWhite == null) {
        break missingId;
      }

      id = R.id.btn_number_type_yellow;
      Button btnNumberTypeYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberTypeYellow == null) {
        break missingId;
      }

      id = R.id.btn_truck_size_big;
      Button btnTruckSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (btnTruckSizeBig == null) {
        break missingId;
      }

      id = R.id.btn_truck_size_small;
      Button btnTruckSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnTruckSizeSmall == null) {
        break missingId;
      }

      id = R.id.btn_truck_size_unusual;
      Button btnTruckSizeUnusual = ViewBindings.findChildViewById(rootView, id);
      if (btnTruckSizeUnusual == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_load_weight_unusual_etc;
      // EditText fields are bound like any other view. Their text content is not read or checked
      // during binding, so empty input is left for the caller to handle.
      EditText etLoadWeightUnusualEtc = ViewBindings.findChildViewById(rootView, id);
      if (etLoadWeightUnusualEtc == null) {
        break missingId;
      }

      id = R.id.et_loadable_palette_cnt;
      EditText etLoadablePaletteCnt = ViewBindings.findChildViewById(rootView, id);
      if (etLoadablePaletteCnt == null) {
        break missingId;
      }

      id = R.id.et_loadingbox_len;
      EditText etLoadingboxLen = ViewBindings.findChildViewById(rootView, id);
      if (etLoadingboxLen == null) {
        break missingId;
      }

      id = R.id.gl_load_box_option;
      // This is the framework android.widget.GridLayout. The XML must use the same class, because
      // an androidx GridLayout under this id would fail the cast.
      GridLayout glLoadBoxOption = ViewBindings.findChildViewById(rootView, id);
      if (glLoadBoxOption == null) {
        break missingId;
      }

      id = R.id.gl_load_weight_root;
      GridLayout glLoadWeightRoot = ViewBindings.findChildViewById(rootView, id);
      if (glLoadWeightRoot == null) {
        break missingId;
      }

      id = R.id.gl_load_weight_unusual_root;
      GridLayout glLoadWeightUnusualRoot = ViewBindings.findChildViewById(rootView, id);
      if (glLoadWeightUnusualRoot == null) {
        break missingId;
      }

      id = R.id.ll_drive_type_root;
      LinearLayout llDriveTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDriveTypeRoot == null) {
        break missingId;
      }

      id = R.id.ll_length_palette_root;
      LinearLayout llLengthPaletteRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLengthPaletteRoot == null) {
        break missingId;
      }

      id = R.id.ll_load_box_form_first;
      LinearLayout llLoadBoxFormFirst = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxFormFirst == null) {
        break missingId;
      }

      id = R.id.ll_load_box_form_second;
      LinearLayout llLoadBoxFormSecond = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxFormSecond == null) {
        break missingId;
      }

      id = R.id.ll_load_box_form_second_1;
      LinearLayout llLoadBoxFormSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxFormSecond1 == null) {
        break missingId;
      }

      id = R.id.ll_load_box_form_second_2;
      LinearLayout llLoadBoxFormSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxFormSecond2 == null) {
        break missingId;
      }

      id = R.id.ll_load_box_option_root;
      LinearLayout llLoadBoxOptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxOptionRoot == null) {
        break missingId;
      }

      id = R.id.ll_load_box_type_root;
      LinearLayout llLoadBoxTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoadBoxTypeRoot == null) {
        break missingId;
      }

      id = R.id.ll_load_weight_root;
      LinearLayout llLoadWeightRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoadWeightRoot == null) {
        break missingId;
      }

      id = R.id.ll_number_type;
      LinearLayout llNumberType = ViewBindings.findChildViewById(rootView, id);
      if (llNumberType == null) {
        break missingId;
      }

      id = R.id.ll_truck_size_root;
      LinearLayout llTruckSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTruckSizeRoot == null) {
        break missingId;
      }

      id = R.id.sv_truck_info;
      // The scroll container is looked up by id like the other children. Views inside it are still
      // found by the same lookups, because the search descends through nested groups.
      NestedScrollView svTruckInfo = ViewBindings.findChildViewById(rootView, id);
      if (svTruckInfo == null) {
        break missingId;
      }

      // Looked up as a plain View first, because the include's root type belongs to the nested
      // layout. Only after the null check is it handed to the nested binding.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind() runs its own required-view checks. A view missing inside the included
      // layout raises that binding's exception from here, and the remaining lookups below do not
      // run.
      TopMenuSimpleBinding binding_titleLayout = TopMenuSimpleBinding.bind(titleLayout);

      id = R.id.tv_init_truck_info_guide;
      TextView tvInitTruckInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvInitTruckInfoGuide == null) {
        break missingId;
      }

      id = R.id.tv_loadable_palette_cnt_hint;
      TextView tvLoadablePaletteCntHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadablePaletteCntHint == null) {
        break missingId;
      }

      id = R.id.tv_loadingbox_len_hint;
      TextView tvLoadingboxLenHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingboxLenHint == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type surfaces
      // as ClassCastException only when every id is present.
      return new ChapterRegisterTruckInfoBinding((LinearLayout) rootView, btnCarInfoDriveTypeCall,
          btnCarInfoDriveTypeFix, btnCarInfoDriveTypeOwn, btnCarInfoDriveTypePrivate,
          btnLoadBoxFormFirstCargo, btnLoadBoxFormFirstEtc, btnLoadBoxFormFirstTop,
          btnLoadBoxFormFirstWing, btnLoadBoxFormSecond1, btnLoadBoxFormSecond2,
          btnLoadBoxFormSecond3, btnLoadBoxFormSecond4, btnLoadBoxFormSecond5,
          btnLoadBoxOption1, btnLoadBoxOption2, btnLoadBoxOption3, btnLoadBoxOption4,
          btnLoadWeight1, btnLoadWeight2, btnLoadWeight3, btnLoadWeight4, btnLoadWeight5,
          btnLoadWeight6, btnLoadWeightUnusual1, btnLoadWeightUnusual2, btnLoadWeightUnusual3,
          btnLoadWeightUnusual4, btnLoadWeightUnusual5, btnLoadWeightUnusual6,
          btnLoadWeightUnusual7, btnLoadWeightUnusual8, btnNumberTypeOrange, btnNumberTypeWhite,
          btnNumberTypeYellow, btnTruckSizeBig, btnTruckSizeSmall, btnTruckSizeUnusual, btnVerify,
          etLoadWeightUnusualEtc, etLoadablePaletteCnt, etLoadingboxLen, glLoadBoxOption,
          glLoadWeightRoot, glLoadWeightUnusualRoot, llDriveTypeRoot, llLengthPaletteRoot,
          llLoadBoxFormFirst, llLoadBoxFormSecond, llLoadBoxFormSecond1, llLoadBoxFormSecond2,
          llLoadBoxOptionRoot, llLoadBoxTypeRoot, llLoadWeightRoot, llNumberType, llTruckSizeRoot,
          svTruckInfo, binding_titleLayout, tvInitTruckInfoGuide, tvLoadablePaletteCntHint,
          tvLoadingboxLenHint);
    }
    // Reached only through a break, with id holding the first id not found. The resource name is
    // looked up here just to build the message and is not needed on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name lets the crash log identify the exact view
    // missing from the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
