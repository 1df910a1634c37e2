/*
 * Gives typed, final access to the views of the chapter_manage_car_info layout, so callers skip
 * repeated findViewById calls. Both inflate overloads inflate the layout and then pass its root to
 * bind; bind can also be called directly on a root that is already inflated. bind looks up each of
 * the twenty child views in a fixed order and builds the object only once every lookup has
 * succeeded, so no field of a constructed binding is null. getRoot returns the outer LinearLayout,
 * which a screen can use as its content view.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be made through bind, because the constructor is private. Each public field
 * refers directly into the inflated view tree, so changing a field's text or visibility changes
 * what is on screen.
 */
public final class ChapterManageCarInfoBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which narrows the ViewBinding return type
   * to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditTruckInfo;

  /**
   * ListItem is the app's own view class, and carType, hipass and oilType all use it.
   * findChildViewById is generic, so the assignment in bind casts implicitly. A layout element of
   * another class under this id would throw ClassCastException there.
   */
  @NonNull
  public final ListItem carType;

  @NonNull
  public final ListItem hipass;

  @NonNull
  public final ImageButton ibPrev;

  @NonNull
  public final LinearLayout llDriveType;

  @NonNull
  public final LinearLayout llJoinCargoTransitService;

  @NonNull
  public final LinearLayout llLoadablePaletteCnt;

  @NonNull
  public final LinearLayout llLoadingboxLen;

  @NonNull
  public final LinearLayout llLoadingboxType;

  @NonNull
  public final LinearLayout llNumberType;

  @NonNull
  public final ListItem oilType;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvCargoType;

  @NonNull
  public final TextView tvDriveType;

  @NonNull
  public final TextView tvLoadablePaletteCnt;

  @NonNull
  public final TextView tvLoadableWeight;

  @NonNull
  public final TextView tvLoadingboxLen;

  @NonNull
  public final TextView tvLoadingboxType;

  @NonNull
  public final TextView tvNumberType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only receives views that bind has already checked for null, and it does no
   * checks of its own.
   */
  private ChapterManageCarInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditTruckInfo,
      @NonNull ListItem carType, @NonNull ListItem hipass, @NonNull ImageButton ibPrev,
      @NonNull LinearLayout llDriveType, @NonNull LinearLayout llJoinCargoTransitService,
      @NonNull LinearLayout llLoadablePaletteCnt, @NonNull LinearLayout llLoadingboxLen,
      @NonNull LinearLayout llLoadingboxType, @NonNull LinearLayout llNumberType,
      @NonNull ListItem oilType, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvCargoType, @NonNull TextView tvDriveType,
      @NonNull TextView tvLoadablePaletteCnt, @NonNull TextView tvLoadableWeight,
      @NonNull TextView tvLoadingboxLen, @NonNull TextView tvLoadingboxType,
      @NonNull TextView tvNumberType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditTruckInfo = btnEditTruckInfo;
    this.carType = carType;
    this.hipass = hipass;
    this.ibPrev = ibPrev;
    this.llDriveType = llDriveType;
    this.llJoinCargoTransitService = llJoinCargoTransitService;
    this.llLoadablePaletteCnt = llLoadablePaletteCnt;
    this.llLoadingboxLen = llLoadingboxLen;
    this.llLoadingboxType = llLoadingboxType;
    this.llNumberType = llNumberType;
    this.oilType = oilType;
    this.rlTitleLayout = rlTitleLayout;
    this.tvCargoType = tvCargoType;
    this.tvDriveType = tvDriveType;
    this.tvLoadablePaletteCnt = tvLoadablePaletteCnt;
    this.tvLoadableWeight = tvLoadableWeight;
    this.tvLoadingboxLen = tvLoadingboxLen;
    this.tvLoadingboxType = tvLoadingboxType;
    this.tvNumberType = tvNumberType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call; it is the view that was passed to bind, not a
   * fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root's XML layout params are not resolved
   * against any container and the view is not attached anywhere.
   */
  @NonNull
  public static ChapterManageCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterManageCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The parent still supplies layout params, and
    // bind receives the layout root itself. With true, LayoutInflater would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.chapter_manage_car_info, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterManageCarInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing resource
    // id, so the code after the block reports exactly that view. Reaching the return inside means
    // all twenty views were found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both ib_prev and
      // tv_title were absent, only ib_prev would be reported.
      id = R.id.btn_edit_truck_info;
      Button btnEditTruckInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTruckInfo == null) {
        break missingId;
      }

      id = R.id.carType;
      ListItem carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.hipass;
      ListItem hipass = ViewBindings.findChildViewById(rootView, id);
      if (hipass == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      ImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ll_drive_type;
      LinearLayout llDriveType = ViewBindings.findChildViewById(rootView, id);
      if (llDriveType == null) {
        break missingId;
      }

      id = R.id.ll_join_cargo_transit_service;
      LinearLayout llJoinCargoTransitService = ViewBindings.findChildViewById(rootView, id);
      if (llJoinCargoTransitService == null) {
        break missingId;
      }

      id = R.id.ll_loadable_palette_cnt;
      LinearLayout llLoadablePaletteCnt = ViewBindings.findChildViewById(rootView, id);
      if (llLoadablePaletteCnt == null) {
        break missingId;
      }

      id = R.id.ll_loadingbox_len;
      LinearLayout llLoadingboxLen = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingboxLen == null) {
        break missingId;
      }

      id = R.id.ll_loadingbox_type;
      LinearLayout llLoadingboxType = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingboxType == null) {
        break missingId;
      }

      id = R.id.ll_number_type;
      LinearLayout llNumberType = ViewBindings.findChildViewById(rootView, id);
      if (llNumberType == null) {
        break missingId;
      }

      id = R.id.oilType;
      ListItem oilType = ViewBindings.findChildViewById(rootView, id);
      if (oilType == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cargo_type;
      TextView tvCargoType = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoType == null) {
        break missingId;
      }

      id = R.id.tv_drive_type;
      TextView tvDriveType = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveType == null) {
        break missingId;
      }

      id = R.id.tv_loadable_palette_cnt;
      TextView tvLoadablePaletteCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadablePaletteCnt == null) {
        break missingId;
      }

      id = R.id.tv_loadable_weight;
      TextView tvLoadableWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadableWeight == null) {
        break missingId;
      }

      id = R.id.tv_loadingbox_len;
      TextView tvLoadingboxLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingboxLen == null) {
        break missingId;
      }

      id = R.id.tv_loadingbox_type;
      TextView tvLoadingboxType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingboxType == null) {
        break missingId;
      }

      id = R.id.tv_number_type;
      TextView tvNumberType = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Binding any other root view
      // throws ClassCastException here, after all the child lookups have already succeeded.
      return new ChapterManageCarInfoBinding((LinearLayout) rootView, btnEditTruckInfo, carType,
          hipass, ibPrev, llDriveType, llJoinCargoTransitService, llLoadablePaletteCnt,
          llLoadingboxLen, llLoadingboxType, llNumberType, oilType, rlTitleLayout, tvCargoType,
          tvDriveType, tvLoadablePaletteCnt, tvLoadableWeight, tvLoadingboxLen, tvLoadingboxType,
          tvNumberType, tvTitle);
    }
    // getResourceName returns the fully qualified package:type/entry form, so a missing tv_title
    // is reported as kr.cyretro.atlantruck:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that does not match this class fail at bind time, rather than
    // later when some field would be dereferenced as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
