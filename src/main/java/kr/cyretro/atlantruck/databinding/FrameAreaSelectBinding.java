/*
 * Holds typed references to the views of the frame_area_select layout: two GridViews, eight
 * TextViews and two LinearLayouts under a LinearLayout root. Instances are built only by bind,
 * called directly or through either inflate overload. bind resolves all twelve children by id
 * before it calls the private constructor, so an instance never exists with a missing view. The
 * fields are final and never change after that.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;

public final class FrameAreaSelectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvLocalSettingLv1;

  @NonNull
  public final GridView gvLocalSettingLv2;

  @NonNull
  public final TextView tvSelected1;

  @NonNull
  public final TextView tvSelected2;

  @NonNull
  public final TextView tvSelected3;

  @NonNull
  public final TextView tvSelected4;

  @NonNull
  public final TextView tvSelected5;

  @NonNull
  public final TextView tvSelected6;

  @NonNull
  public final TextView tvUnselected1;

  @NonNull
  public final TextView tvUnselected2;

  @NonNull
  public final LinearLayout labelLv1Layout;

  @NonNull
  public final LinearLayout labelLv2Layout;

  /**
   * Only stores the references; all lookup and checking happens in bind, which is the only caller.
   */
  private FrameAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull GridView gvLocalSettingLv1,
      @NonNull GridView gvLocalSettingLv2, @NonNull TextView tvSelected1,
      @NonNull TextView tvSelected2, @NonNull TextView tvSelected3, @NonNull TextView tvSelected4,
      @NonNull TextView tvSelected5, @NonNull TextView tvSelected6, @NonNull TextView tvUnselected1,
      @NonNull TextView tvUnselected2, @NonNull LinearLayout labelLv1Layout, @NonNull LinearLayout labelLv2Layout) {
    this.rootView = rootView;
    this.gvLocalSettingLv1 = gvLocalSettingLv1;
    this.gvLocalSettingLv2 = gvLocalSettingLv2;
    this.tvSelected1 = tvSelected1;
    this.tvSelected2 = tvSelected2;
    this.tvSelected3 = tvSelected3;
    this.tvSelected4 = tvSelected4;
    this.tvSelected5 = tvSelected5;
    this.tvSelected6 = tvSelected6;
    this.tvUnselected1 = tvUnselected1;
    this.tvUnselected2 = tvUnselected2;
    this.labelLv1Layout = labelLv1Layout;
    this.labelLv2Layout = labelLv2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root and not the
    // parent. When attachToParent is true, the root is added to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.frame_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameAreaSelectBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order, and the block is left at the first one that is absent,
    // with id holding its resource id. For example, if tv_selected_3 is missing, both GridViews
    // and tv_selected_1 and tv_selected_2 are found first. Then the block breaks and the
    // NullPointerException names the tv_selected_3 resource.
    missingId: {
      id = R.id.gv_local_setting_lv1;
      GridView gvLocalSettingLv1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gvLocalSettingLv1 == null) {
        break missingId;
      }

      id = R.id.gv_local_setting_lv2;
      GridView gvLocalSettingLv2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gvLocalSettingLv2 == null) {
        break missingId;
      }

      id = R.id.tv_selected_1;
      TextView tvSelected1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected1 == null) {
        break missingId;
      }

      id = R.id.tv_selected_2;
      TextView tvSelected2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected2 == null) {
        break missingId;
      }

      id = R.id.tv_selected_3;
      TextView tvSelected3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected3 == null) {
        break missingId;
      }

      id = R.id.tv_selected_4;
      TextView tvSelected4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected4 == null) {
        break missingId;
      }

      id = R.id.tv_selected_5;
      TextView tvSelected5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected5 == null) {
        break missingId;
      }

      id = R.id.tv_selected_6;
      TextView tvSelected6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSelected6 == null) {
        break missingId;
      }

      id = R.id.tv_unselected_1;
      TextView tvUnselected1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnselected1 == null) {
        break missingId;
      }

      id = R.id.tv_unselected_2;
      TextView tvUnselected2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUnselected2 == null) {
        break missingId;
      }

      id = R.id.label_lv1_layout;
      LinearLayout labelLv1Layout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelLv1Layout == null) {
        break missingId;
      }

      id = R.id.label_lv2_layout;
      LinearLayout labelLv2Layout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelLv2Layout == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException after all children were found.
      return new FrameAreaSelectBinding((LinearLayout) rootView, gvLocalSettingLv1, gvLocalSettingLv2,
          tvSelected1, tvSelected2, tvSelected3, tvSelected4, tvSelected5, tvSelected6,
          tvUnselected1, tvUnselected2, labelLv1Layout, labelLv2Layout);
    }
    // getResourceName turns the remembered id back into its full resource name for the message. It
    // throws Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
