/*
 * Binds the chapter_route_summaryinfo_route_option layout to typed fields: two buttons, two
 * LinearLayout sections, four check boxes and a title. Both inflate overloads end in bind, which
 * finds each view by id in a fixed order. It builds the binding only when all nine are present;
 * otherwise it throws with the resource name of the first missing id. The fields are final, so
 * each binding stays tied to one inflated tree.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class name and the layout name differ; this binding always inflates or binds
 * chapter_route_summaryinfo_route_option.
 */
public final class ChapterRouteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRouteOptionCancel;

  @NonNull
  public final Button btnRouteOptionComplite;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The four check boxes are separate fields numbered 0 to 3; code that treats them as a group has
   * to list them itself, since no array is offered.
   */
  @NonNull
  public final CheckBox routeOptionCheckbox0;

  @NonNull
  public final CheckBox routeOptionCheckbox1;

  @NonNull
  public final CheckBox routeOptionCheckbox2;

  @NonNull
  public final CheckBox routeOptionCheckbox3;

  @NonNull
  public final TextView tvRouteManagerTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ChapterRouteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRouteOptionCancel, @NonNull Button btnRouteOptionComplite,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull CheckBox routeOptionCheckbox0, @NonNull CheckBox routeOptionCheckbox1,
      @NonNull CheckBox routeOptionCheckbox2, @NonNull CheckBox routeOptionCheckbox3,
      @NonNull TextView tvRouteManagerTitle) {
    this.rootView = rootView;
    this.btnRouteOptionCancel = btnRouteOptionCancel;
    this.btnRouteOptionComplite = btnRouteOptionComplite;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.routeOptionCheckbox0 = routeOptionCheckbox0;
    this.routeOptionCheckbox1 = routeOptionCheckbox1;
    this.routeOptionCheckbox2 = routeOptionCheckbox2;
    this.routeOptionCheckbox3 = routeOptionCheckbox3;
    this.tvRouteManagerTitle = tvRouteManagerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterRouteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterRouteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.chapter_route_summaryinfo_route_option, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterRouteOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run cancel button, complete button, bottom, top, check boxes 0 to 3, then the title;
    // if several views are missing, the error names the earliest in this order.
    missingId: {
      id = R.id.btn_route_option_cancel;
      Button btnRouteOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteOptionCancel == null) {
        break missingId;
      }

      id = R.id.btn_route_option_complite;
      Button btnRouteOptionComplite = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteOptionComplite == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.route_option_checkbox0;
      CheckBox routeOptionCheckbox0 = ViewBindings.findChildViewById(rootView, id);
      if (routeOptionCheckbox0 == null) {
        break missingId;
      }

      id = R.id.route_option_checkbox1;
      CheckBox routeOptionCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (routeOptionCheckbox1 == null) {
        break missingId;
      }

      id = R.id.route_option_checkbox2;
      CheckBox routeOptionCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (routeOptionCheckbox2 == null) {
        break missingId;
      }

      id = R.id.route_option_checkbox3;
      CheckBox routeOptionCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (routeOptionCheckbox3 == null) {
        break missingId;
      }

      id = R.id.tv_route_manager_title;
      TextView tvRouteManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteManagerTitle == null) {
        break missingId;
      }

      return new ChapterRouteOptionBinding((LinearLayout) rootView, btnRouteOptionCancel,
          btnRouteOptionComplite, llBottom, llTop, routeOptionCheckbox0, routeOptionCheckbox1,
          routeOptionCheckbox2, routeOptionCheckbox3, tvRouteManagerTitle);
    }
    // Turns the int id into a readable name for the exception, for example a name ending in
    // id/ll_top when llTop is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
