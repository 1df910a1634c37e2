/*
 * Binds the ob_vms layout to typed fields for its buttons, detail panels, text views and an
 * observable list. inflate creates the tree from R.layout.ob_vms, optionally adds it to a parent,
 * and passes the root to bind. bind checks every required child by ID in a fixed order and builds
 * the holder only when all are present. It throws NullPointerException naming the first absent ID.
 * The resulting object only holds references; filling or wiring the views is left to the caller.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObVmsBinding implements ViewBinding {
  /**
   * Same object as container, which bind also derives from rootView.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  /**
   * Typed as the observablescrollview TouchInterceptionFrameLayout, so the element with this ID
   * must be that class or a subclass for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final TouchInterceptionFrameLayout scrollWrapper;

  /**
   * space1 and space2 are typed as plain View, so any widget carrying these IDs satisfies the
   * lookup.
   */
  @androidx.annotation.NonNull
  public final View space1;

  @androidx.annotation.NonNull
  public final View space2;

  @androidx.annotation.NonNull
  public final ImageView vmsBtn;

  @androidx.annotation.NonNull
  public final ImageView vmsBtnDetail;

  @androidx.annotation.NonNull
  public final RelativeLayout vmsDetail;

  @androidx.annotation.NonNull
  public final RelativeLayout vmsDetailDetail;

  @androidx.annotation.NonNull
  public final LinearLayout vmsLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout vmsLayoutBottom;

  @androidx.annotation.NonNull
  public final RelativeLayout vmsLayoutBottomDetail;

  @androidx.annotation.NonNull
  public final LinearLayout vmsLayoutDetail;

  /**
   * This field holds a LinearLayout; the ObservableListView is vmsListviewInfo below.
   */
  @androidx.annotation.NonNull
  public final LinearLayout vmsListview;

  @androidx.annotation.NonNull
  public final ObservableListView vmsListviewInfo;

  @androidx.annotation.NonNull
  public final LinearLayout vmsProviderEx;

  @androidx.annotation.NonNull
  public final LinearLayout vmsProviderSisul;

  @androidx.annotation.NonNull
  public final TextView vmsString;

  @androidx.annotation.NonNull
  public final TextView vmsStringAbout;

  @androidx.annotation.NonNull
  public final TextView vmsStringType;

  @androidx.annotation.NonNull
  public final TextView vmsSummary;

  @androidx.annotation.NonNull
  public final ImageView vmsWarningImg;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private ObVmsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull TouchInterceptionFrameLayout scrollWrapper,
      @androidx.annotation.NonNull View space1, @androidx.annotation.NonNull View space2,
      @androidx.annotation.NonNull ImageView vmsBtn, @androidx.annotation.NonNull ImageView vmsBtnDetail,
      @androidx.annotation.NonNull RelativeLayout vmsDetail,
      @androidx.annotation.NonNull RelativeLayout vmsDetailDetail,
      @androidx.annotation.NonNull LinearLayout vmsLayout,
      @androidx.annotation.NonNull RelativeLayout vmsLayoutBottom,
      @androidx.annotation.NonNull RelativeLayout vmsLayoutBottomDetail,
      @androidx.annotation.NonNull LinearLayout vmsLayoutDetail,
      @androidx.annotation.NonNull LinearLayout vmsListview,
      @androidx.annotation.NonNull ObservableListView vmsListviewInfo,
      @androidx.annotation.NonNull LinearLayout vmsProviderEx,
      @androidx.annotation.NonNull LinearLayout vmsProviderSisul, @androidx.annotation.NonNull TextView vmsString,
      @androidx.annotation.NonNull TextView vmsStringAbout, @androidx.annotation.NonNull TextView vmsStringType,
      @androidx.annotation.NonNull TextView vmsSummary, @androidx.annotation.NonNull ImageView vmsWarningImg) {
    this.rootView = rootView;
    this.container = container;
    this.scrollWrapper = scrollWrapper;
    this.space1 = space1;
    this.space2 = space2;
    this.vmsBtn = vmsBtn;
    this.vmsBtnDetail = vmsBtnDetail;
    this.vmsDetail = vmsDetail;
    this.vmsDetailDetail = vmsDetailDetail;
    this.vmsLayout = vmsLayout;
    this.vmsLayoutBottom = vmsLayoutBottom;
    this.vmsLayoutBottomDetail = vmsLayoutBottomDetail;
    this.vmsLayoutDetail = vmsLayoutDetail;
    this.vmsListview = vmsListview;
    this.vmsListviewInfo = vmsListviewInfo;
    this.vmsProviderEx = vmsProviderEx;
    this.vmsProviderSisul = vmsProviderSisul;
    this.vmsString = vmsString;
    this.vmsStringAbout = vmsStringAbout;
    this.vmsStringType = vmsStringType;
    this.vmsSummary = vmsSummary;
    this.vmsWarningImg = vmsWarningImg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ObVmsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ObVmsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that inflate returns the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.ob_vms, parent, false);
    // addView is called on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ObVmsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // container is the root itself, not a lookup, so it cannot be reported missing. Because the
      // cast runs before any ID check, a root that is not a RelativeLayout fails first with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss. If several IDs are absent, only
      // the earliest is reported, and fixing it can expose the next one on a later run.
      id = R.id.scroll_wrapper;
      TouchInterceptionFrameLayout scrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.vms_btn;
      ImageView vmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (vmsBtn == null) {
        break missingId;
      }

      id = R.id.vms_btn_detail;
      ImageView vmsBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (vmsBtnDetail == null) {
        break missingId;
      }

      id = R.id.vms_detail;
      RelativeLayout vmsDetail = ViewBindings.findChildViewById(rootView, id);
      if (vmsDetail == null) {
        break missingId;
      }

      id = R.id.vms_detail_detail;
      RelativeLayout vmsDetailDetail = ViewBindings.findChildViewById(rootView, id);
      if (vmsDetailDetail == null) {
        break missingId;
      }

      id = R.id.vms_layout;
      LinearLayout vmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vmsLayout == null) {
        break missingId;
      }

      id = R.id.vms_layout_bottom;
      RelativeLayout vmsLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (vmsLayoutBottom == null) {
        break missingId;
      }

      id = R.id.vms_layout_bottom_detail;
      RelativeLayout vmsLayoutBottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (vmsLayoutBottomDetail == null) {
        break missingId;
      }

      id = R.id.vms_layout_detail;
      LinearLayout vmsLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (vmsLayoutDetail == null) {
        break missingId;
      }

      id = R.id.vms_listview;
      LinearLayout vmsListview = ViewBindings.findChildViewById(rootView, id);
      if (vmsListview == null) {
        break missingId;
      }

      id = R.id.vms_listview_info;
      // The generic lookup returns whatever view has this ID. If that view is not an
      // ObservableListView, the assignment throws ClassCastException rather than breaking to the
      // missing-view branch.
      ObservableListView vmsListviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (vmsListviewInfo == null) {
        break missingId;
      }

      id = R.id.vms_provider_ex;
      LinearLayout vmsProviderEx = ViewBindings.findChildViewById(rootView, id);
      if (vmsProviderEx == null) {
        break missingId;
      }

      id = R.id.vms_provider_sisul;
      LinearLayout vmsProviderSisul = ViewBindings.findChildViewById(rootView, id);
      if (vmsProviderSisul == null) {
        break missingId;
      }

      id = R.id.vms_string;
      TextView vmsString = ViewBindings.findChildViewById(rootView, id);
      if (vmsString == null) {
        break missingId;
      }

      id = R.id.vms_string_about;
      TextView vmsStringAbout = ViewBindings.findChildViewById(rootView, id);
      if (vmsStringAbout == null) {
        break missingId;
      }

      id = R.id.vms_string_type;
      TextView vmsStringType = ViewBindings.findChildViewById(rootView, id);
      if (vmsStringType == null) {
        break missingId;
      }

      id = R.id.vms_summary;
      TextView vmsSummary = ViewBindings.findChildViewById(rootView, id);
      if (vmsSummary == null) {
        break missingId;
      }

      id = R.id.vms_warning_img;
      ImageView vmsWarningImg = ViewBindings.findChildViewById(rootView, id);
      if (vmsWarningImg == null) {
        break missingId;
      }

      // The root is cast again here; it already succeeded above, so container and rootView refer
      // to the same view.
      return new ObVmsBinding((RelativeLayout) rootView, container, scrollWrapper, space1, space2,
          vmsBtn, vmsBtnDetail, vmsDetail, vmsDetailDetail, vmsLayout, vmsLayoutBottom,
          vmsLayoutBottomDetail, vmsLayoutDetail, vmsListview, vmsListviewInfo, vmsProviderEx,
          vmsProviderSisul, vmsString, vmsStringAbout, vmsStringType, vmsSummary, vmsWarningImg);
    }
    // Example: if scroll_wrapper through vms_summary are all found but vms_warning_img is not, id
    // holds R.id.vms_warning_img at the break, and the exception message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
