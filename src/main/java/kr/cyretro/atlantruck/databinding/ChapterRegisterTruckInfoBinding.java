/*
 * Holds typed references to the views of the chapter_register_truck_info layout so callers can
 * reach them without their own findViewById calls. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass the root to bind, or by calling bind directly on a
 * root that is already inflated. bind looks up every child id in a fixed sequence, wraps the
 * titleLayout include in its own TopMenuSimpleBinding, and passes all results to the private
 * constructor, which only stores them. Once built, an instance has no mutable state: every field
 * is final, and each refers to a view within the tree returned by getRoot, or, for titleLayout, to
 * a nested binding.
 */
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
 * Implements the ViewBinding contract, so code that knows only ViewBinding can still reach the
 * root through getRoot. The class is final and its constructor private, so bind is the only place
 * instances come from, and both inflate overloads go through it.
 */
public final class ChapterRegisterTruckInfoBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to LinearLayout; getRoot returns it unchanged, so it is
   * the view to attach to a parent or set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four drive-type buttons; like every Button field below, each is non-null because bind
   * refuses to construct the binding while any of them is absent.
   */
  @NonNull
  public final Button bCarInfoDriveTypeCall;

  @NonNull
  public final Button bCarInfoDriveTypeFix;

  @NonNull
  public final Button bCarInfoDriveTypeOwn;

  @NonNull
  public final Button bCarInfoDriveTypePrivate;

  /**
   * bind checks only that each id exists somewhere under the root, not which container holds it,
   * so the grouping these names suggest is not enforced by this class.
   */
  @NonNull
  public final Button bLoadBoxFormFirstCargo;

  @NonNull
  public final Button bLoadBoxFormFirstEtc;

  @NonNull
  public final Button bLoadBoxFormFirstTop;

  @NonNull
  public final Button bLoadBoxFormFirstWing;

  /**
   * The digit is part of each id, b_load_box_form_second_1 through _5, so a sixth such button in
   * the layout gets no field here until a matching field, constructor parameter and lookup are
   * added.
   */
  @NonNull
  public final Button bLoadBoxFormSecond1;

  @NonNull
  public final Button bLoadBoxFormSecond2;

  @NonNull
  public final Button bLoadBoxFormSecond3;

  @NonNull
  public final Button bLoadBoxFormSecond4;

  @NonNull
  public final Button bLoadBoxFormSecond5;

  /**
   * Four option buttons, alongside the glLoadBoxOption grid field that carries the same id prefix.
   */
  @NonNull
  public final Button bLoadBoxOption1;

  @NonNull
  public final Button bLoadBoxOption2;

  @NonNull
  public final Button bLoadBoxOption3;

  @NonNull
  public final Button bLoadBoxOption4;

  /**
   * Six weight buttons, followed by eight with the unusual suffix; the two sets are separate
   * fields, so code that treats them as one group has to gather both itself.
   */
  @NonNull
  public final Button bLoadWeight1;

  @NonNull
  public final Button bLoadWeight2;

  @NonNull
  public final Button bLoadWeight3;

  @NonNull
  public final Button bLoadWeight4;

  @NonNull
  public final Button bLoadWeight5;

  @NonNull
  public final Button bLoadWeight6;

  @NonNull
  public final Button bLoadWeightUnusual1;

  @NonNull
  public final Button bLoadWeightUnusual2;

  @NonNull
  public final Button bLoadWeightUnusual3;

  @NonNull
  public final Button bLoadWeightUnusual4;

  @NonNull
  public final Button bLoadWeightUnusual5;

  @NonNull
  public final Button bLoadWeightUnusual6;

  @NonNull
  public final Button bLoadWeightUnusual7;

  @NonNull
  public final Button bLoadWeightUnusual8;

  /**
   * Number type buttons named by colour, as their ids are; the text or colour they show comes from
   * the layout, not from this class.
   */
  @NonNull
  public final Button btnNumberTypeOrange;

  @NonNull
  public final Button btnNumberTypeWhite;

  @NonNull
  public final Button btnNumberTypeYellow;

  /**
   * btnTruckSizeUnusual shares the unusual naming of the eight weight buttons, but nothing in this
   * class links them.
   */
  @NonNull
  public final Button btnTruckSizeBig;

  @NonNull
  public final Button btnTruckSizeSmall;

  @NonNull
  public final Button btnTruckSizeUnusual;

  /**
   * btnVerify is the last Button both in field order and in the lookup order of bind.
   */
  @NonNull
  public final Button btnVerify;

  /**
   * Three editable fields; this class only exposes them, so reading, parsing and validating their
   * text, including empty input, is left to callers.
   */
  @NonNull
  public final EditText etLoadWeightUnusualEtc;

  @NonNull
  public final EditText etLoadablePaletteCnt;

  @NonNull
  public final EditText etLoadingboxLen;

  /**
   * Containers that lay out their children in a grid; bind checks only that they exist, so the
   * grid shape comes entirely from the layout.
   */
  @NonNull
  public final GridLayout glLoadBoxOption;

  @NonNull
  public final GridLayout glLoadWeightRoot;

  @NonNull
  public final GridLayout glLoadWeightUnusualRoot;

  /**
   * Linear containers looked up by id; they are references only, and callers show, hide or fill
   * these sections through these objects.
   */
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

  /**
   * A separate view found by its own id; it is not the root, since the root must be a LinearLayout
   * for the cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView svTruckInfo;

  /**
   * Not a view but a nested binding built from the include root with id titleLayout; the views
   * inside that include are reached through this object.
   */
  @NonNull
  public final TopMenuSimpleBinding titleLayout;

  /**
   * Three text views; the two hint fields share name stems with etLoadablePaletteCnt and
   * etLoadingboxLen, but any pairing between them lives in the layout or in callers.
   */
  @NonNull
  public final TextView tvInitTruckInfoGuide;

  @NonNull
  public final TextView tvLoadablePaletteCntHint;

  @NonNull
  public final TextView tvLoadingboxLenHint;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it performs no checks
   * of its own. Its 61 parameters follow field order; because many share a type, swapping two
   * Button arguments at the call site would still compile and silently cross the fields.
   */
  private ChapterRegisterTruckInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCarInfoDriveTypeCall, @NonNull Button bCarInfoDriveTypeFix,
      @NonNull Button bCarInfoDriveTypeOwn, @NonNull Button bCarInfoDriveTypePrivate,
      @NonNull Button bLoadBoxFormFirstCargo, @NonNull Button bLoadBoxFormFirstEtc,
      @NonNull Button bLoadBoxFormFirstTop, @NonNull Button bLoadBoxFormFirstWing,
      @NonNull Button bLoadBoxFormSecond1, @NonNull Button bLoadBoxFormSecond2,
      @NonNull Button bLoadBoxFormSecond3, @NonNull Button bLoadBoxFormSecond4,
      @NonNull Button bLoadBoxFormSecond5, @NonNull Button bLoadBoxOption1,
      @NonNull Button bLoadBoxOption2, @NonNull Button bLoadBoxOption3,
      @NonNull Button bLoadBoxOption4, @NonNull Button bLoadWeight1,
      @NonNull Button bLoadWeight2, @NonNull Button bLoadWeight3,
      @NonNull Button bLoadWeight4, @NonNull Button bLoadWeight5,
      @NonNull Button bLoadWeight6, @NonNull Button bLoadWeightUnusual1,
      @NonNull Button bLoadWeightUnusual2, @NonNull Button bLoadWeightUnusual3,
      @NonNull Button bLoadWeightUnusual4, @NonNull Button bLoadWeightUnusual5,
      @NonNull Button bLoadWeightUnusual6, @NonNull Button bLoadWeightUnusual7,
      @NonNull Button bLoadWeightUnusual8, @NonNull Button btnNumberTypeOrange,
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
    // Plain assignments only; no listener, text or visibility is set, so the views keep whatever
    // state the layout or earlier code gave them.
    this.rootView = rootView;
    this.bCarInfoDriveTypeCall = bCarInfoDriveTypeCall;
    this.bCarInfoDriveTypeFix = bCarInfoDriveTypeFix;
    this.bCarInfoDriveTypeOwn = bCarInfoDriveTypeOwn;
    this.bCarInfoDriveTypePrivate = bCarInfoDriveTypePrivate;
    this.bLoadBoxFormFirstCargo = bLoadBoxFormFirstCargo;
    this.bLoadBoxFormFirstEtc = bLoadBoxFormFirstEtc;
    this.bLoadBoxFormFirstTop = bLoadBoxFormFirstTop;
    this.bLoadBoxFormFirstWing = bLoadBoxFormFirstWing;
    this.bLoadBoxFormSecond1 = bLoadBoxFormSecond1;
    this.bLoadBoxFormSecond2 = bLoadBoxFormSecond2;
    this.bLoadBoxFormSecond3 = bLoadBoxFormSecond3;
    this.bLoadBoxFormSecond4 = bLoadBoxFormSecond4;
    this.bLoadBoxFormSecond5 = bLoadBoxFormSecond5;
    this.bLoadBoxOption1 = bLoadBoxOption1;
    this.bLoadBoxOption2 = bLoadBoxOption2;
    this.bLoadBoxOption3 = bLoadBoxOption3;
    this.bLoadBoxOption4 = bLoadBoxOption4;
    this.bLoadWeight1 = bLoadWeight1;
    this.bLoadWeight2 = bLoadWeight2;
    this.bLoadWeight3 = bLoadWeight3;
    this.bLoadWeight4 = bLoadWeight4;
    this.bLoadWeight5 = bLoadWeight5;
    this.bLoadWeight6 = bLoadWeight6;
    this.bLoadWeightUnusual1 = bLoadWeightUnusual1;
    this.bLoadWeightUnusual2 = bLoadWeightUnusual2;
    this.bLoadWeightUnusual3 = bLoadWeightUnusual3;
    this.bLoadWeightUnusual4 = bLoadWeightUnusual4;
    this.bLoadWeightUnusual5 = bLoadWeightUnusual5;
    this.bLoadWeightUnusual6 = bLoadWeightUnusual6;
    this.bLoadWeightUnusual7 = bLoadWeightUnusual7;
    this.bLoadWeightUnusual8 = bLoadWeightUnusual8;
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
   * Returns the root stored at construction; every call returns the same object, and nothing is
   * inflated again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater generates no LayoutParams for the root, and its
   * layout_ attributes have no effect until the caller adds it to a container.
   */
  @NonNull
  public static ChapterRegisterTruckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent: parent is dereferenced only at addView, so a
   * null parent there throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ChapterRegisterTruckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated layout root; with true,
    // LayoutInflater would return parent instead, and bind would then run against the parent
    // rather than this layout. The parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.chapter_register_truck_info, parent, false);
    // Attachment is done here by hand instead, after inflation, so the root keeps the LayoutParams
    // derived from parent and joins it only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a required id is absent, the root has already been added to parent
    // when attachToParent was true; the exception does not undo that.
    return bind(root);
  }

  @NonNull
  public static ChapterRegisterTruckInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id and ends in the exception below.
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks out to the resource-name
    // lookup below, while full success returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      // id is set before each lookup so that on a break it still names the view that was not
      // found; for example, if b_load_weight_3 is the first missing id, the message ends in the
      // form package:id/b_load_weight_3, and later views are never searched.
      id = R.id.b_car_info_drive_type_call;
      // findChildViewById returns the view typed to the declared variable; a null result means no
      // view with this id was found under rootView.
      Button bCarInfoDriveTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (bCarInfoDriveTypeCall == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_fix;
      Button bCarInfoDriveTypeFix = ViewBindings.findChildViewById(rootView, id);
      if (bCarInfoDriveTypeFix == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_own;
      Button bCarInfoDriveTypeOwn = ViewBindings.findChildViewById(rootView, id);
      if (bCarInfoDriveTypeOwn == null) {
        break missingId;
      }

      id = R.id.b_car_info_drive_type_private;
      Button bCarInfoDriveTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (bCarInfoDriveTypePrivate == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_cargo;
      Button bLoadBoxFormFirstCargo = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormFirstCargo == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_etc;
      Button bLoadBoxFormFirstEtc = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormFirstEtc == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_top;
      Button bLoadBoxFormFirstTop = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormFirstTop == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_first_wing;
      Button bLoadBoxFormFirstWing = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormFirstWing == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_1;
      Button bLoadBoxFormSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormSecond1 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_2;
      Button bLoadBoxFormSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormSecond2 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_3;
      Button bLoadBoxFormSecond3 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormSecond3 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_4;
      Button bLoadBoxFormSecond4 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormSecond4 == null) {
        break missingId;
      }

      id = R.id.b_load_box_form_second_5;
      Button bLoadBoxFormSecond5 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxFormSecond5 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_1;
      Button bLoadBoxOption1 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxOption1 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_2;
      Button bLoadBoxOption2 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxOption2 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_3;
      Button bLoadBoxOption3 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxOption3 == null) {
        break missingId;
      }

      id = R.id.b_load_box_option_4;
      Button bLoadBoxOption4 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadBoxOption4 == null) {
        break missingId;
      }

      // Weight buttons are checked in ascending number; if both _2 and _5 are missing, only _2 is
      // reported, and _5 shows up only after _2 is restored.
      id = R.id.b_load_weight_1;
      Button bLoadWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight1 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_2;
      Button bLoadWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight2 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_3;
      Button bLoadWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight3 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_4;
      Button bLoadWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight4 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_5;
      Button bLoadWeight5 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight5 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_6;
      Button bLoadWeight6 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeight6 == null) {
        break missingId;
      }

      // The eight unusual weight buttons have ids separate from the six above, each with its own
      // check, so none may be left out of the layout even if a screen never shows it.
      id = R.id.b_load_weight_unusual_1;
      Button bLoadWeightUnusual1 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual1 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_2;
      Button bLoadWeightUnusual2 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual2 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_3;
      Button bLoadWeightUnusual3 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual3 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_4;
      Button bLoadWeightUnusual4 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual4 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_5;
      Button bLoadWeightUnusual5 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual5 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_6;
      Button bLoadWeightUnusual6 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual6 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_7;
      Button bLoadWeightUnusual7 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual7 == null) {
        break missingId;
      }

      id = R.id.b_load_weight_unusual_8;
      Button bLoadWeightUnusual8 = ViewBindings.findChildViewById(rootView, id);
      if (bLoadWeightUnusual8 == null) {
        break missingId;
      }

      // The colour-named buttons follow the numbered ones, so a layout missing one of each reports
      // the numbered button first.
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

      // An EditText with empty text passes, because only the presence of the view is checked here,
      // not its content.
      id = R.id.et_load_weight_unusual_etc;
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

      // The view under this id must be the android.widget.GridLayout imported here; a view of
      // another class passes the null check but throws ClassCastException at this assignment
      // instead of producing the missing-id message.
      id = R.id.gl_load_box_option;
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

      // Container lookups come after all the leaf buttons and fields, so a layout missing both a
      // container and one of its buttons reports the button first.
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

      // sv_truck_info is required like every other id; no view in this layout is optional, so each
      // lookup ends either in a value or in the exception below.
      id = R.id.sv_truck_info;
      NestedScrollView svTruckInfo = ViewBindings.findChildViewById(rootView, id);
      if (svTruckInfo == null) {
        break missingId;
      }

      // The include is fetched as a plain View, because the field stores a binding rather than the
      // view; the null check here covers only the include root itself.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the last three text views are looked up, so any exception it
      // raises surfaces ahead of a missing-id report for those later views.
      TopMenuSimpleBinding binding_titleLayout = TopMenuSimpleBinding.bind(titleLayout);

      // The last three lookups are text views; once they pass, every required view has been found.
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

      // The cast to LinearLayout is the only type check on the root; a root of another class
      // throws ClassCastException here, after all children were found. The argument order must
      // match the constructor's parameter list exactly.
      return new ChapterRegisterTruckInfoBinding((LinearLayout) rootView, bCarInfoDriveTypeCall,
          bCarInfoDriveTypeFix, bCarInfoDriveTypeOwn, bCarInfoDriveTypePrivate,
          bLoadBoxFormFirstCargo, bLoadBoxFormFirstEtc, bLoadBoxFormFirstTop,
          bLoadBoxFormFirstWing, bLoadBoxFormSecond1, bLoadBoxFormSecond2,
          bLoadBoxFormSecond3, bLoadBoxFormSecond4, bLoadBoxFormSecond5,
          bLoadBoxOption1, bLoadBoxOption2, bLoadBoxOption3, bLoadBoxOption4,
          bLoadWeight1, bLoadWeight2, bLoadWeight3, bLoadWeight4, bLoadWeight5,
          bLoadWeight6, bLoadWeightUnusual1, bLoadWeightUnusual2, bLoadWeightUnusual3,
          bLoadWeightUnusual4, bLoadWeightUnusual5, bLoadWeightUnusual6,
          bLoadWeightUnusual7, bLoadWeightUnusual8, btnNumberTypeOrange, btnNumberTypeWhite,
          btnNumberTypeYellow, btnTruckSizeBig, btnTruckSizeSmall, btnTruckSizeUnusual, btnVerify,
          etLoadWeightUnusualEtc, etLoadablePaletteCnt, etLoadingboxLen, glLoadBoxOption,
          glLoadWeightRoot, glLoadWeightUnusualRoot, llDriveTypeRoot, llLengthPaletteRoot,
          llLoadBoxFormFirst, llLoadBoxFormSecond, llLoadBoxFormSecond1, llLoadBoxFormSecond2,
          llLoadBoxOptionRoot, llLoadBoxTypeRoot, llLoadWeightRoot, llNumberType, llTruckSizeRoot,
          svTruckInfo, binding_titleLayout, tvInitTruckInfoGuide, tvLoadablePaletteCntHint,
          tvLoadingboxLenHint);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form, so the message names the view by its layout id rather than by an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name and no binding is
    // returned, so callers get either a complete binding or an exception, never a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
