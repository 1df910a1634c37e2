/*
 * Maps a RelativeLayout-rooted cargo order list layout onto twenty-six public view fields plus the
 * private root, including a nested ComponentCargoListSettingBinding for the header. Either inflate
 * overload produces the root and passes it to bind. bind resolves every child id in a fixed order,
 * wraps the header view in its own binding, and constructs the holder only if no id is missing.
 * The object does not change afterwards and exposes the root through getRoot.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.cyretro.atlantruck.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerCargoOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnRefresh2;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView excludeFilterCount;

  @NonNull
  public final GridView gvMovableSetFilterOpen;

  /**
   * Declared as a View despite its iv prefix, so image-specific methods need a cast.
   */
  @NonNull
  public final View ivDivList;

  @NonNull
  public final ImageView ivFilterDir;

  @NonNull
  public final ImageView ivMovableSetFilterOpen;

  @NonNull
  public final ListView listviewCargo;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterKeyword;

  @NonNull
  public final LinearLayout llMovableSetFilterOpen;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenBottom;

  @NonNull
  public final LinearLayout llMovableSetFilterOpenTop;

  @NonNull
  public final LinearLayout llNoSearchOrder;

  /**
   * Filled from the view with id ll_order_list_header and wrapped in its own binding, so the field
   * name does not match that id.
   */
  @NonNull
  public final ComponentCargoListSettingBinding orderListHeader;

  /**
   * Found among the root's children, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llOrderListRootLayout;

  @NonNull
  public final LinearLayout llTextNoSearchOrder;

  @NonNull
  public final LinearLayout llTextServerError;

  @NonNull
  public final ProgressBar pbAutoProgress;

  @NonNull
  public final TextView shareFreightFilterCount;

  @NonNull
  public final SwipeRefreshLayout srlListviewCargo;

  /**
   * Required like every other field: bind throws if the layout lacks it, whatever its visibility.
   */
  @NonNull
  public final TextView tvDebugSearchOption;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvMovableSetFilterOpen;

  @NonNull
  public final View vDivFilter;

  /**
   * Only bind calls this, and only after every argument has passed its null check. That check is
   * what backs the NonNull annotations on the fields.
   */
  private PagerCargoOrderListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRefresh,
      @NonNull TextView btnRefresh2, @NonNull View divider, @NonNull TextView excludeFilterCount,
      @NonNull GridView gvMovableSetFilterOpen, @NonNull View ivDivList,
      @NonNull ImageView ivFilterDir, @NonNull ImageView ivMovableSetFilterOpen,
      @NonNull ListView listviewCargo, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterKeyword, @NonNull LinearLayout llMovableSetFilterOpen,
      @NonNull LinearLayout llMovableSetFilterOpenBottom,
      @NonNull LinearLayout llMovableSetFilterOpenTop, @NonNull LinearLayout llNoSearchOrder,
      @NonNull ComponentCargoListSettingBinding orderListHeader,
      @NonNull RelativeLayout llOrderListRootLayout, @NonNull LinearLayout llTextNoSearchOrder,
      @NonNull LinearLayout llTextServerError, @NonNull ProgressBar pbAutoProgress,
      @NonNull TextView shareFreightFilterCount, @NonNull SwipeRefreshLayout srlListviewCargo,
      @NonNull TextView tvDebugSearchOption, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvMovableSetFilterOpen, @NonNull View vDivFilter) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnRefresh2 = btnRefresh2;
    this.divider = divider;
    this.excludeFilterCount = excludeFilterCount;
    this.gvMovableSetFilterOpen = gvMovableSetFilterOpen;
    this.ivDivList = ivDivList;
    this.ivFilterDir = ivFilterDir;
    this.ivMovableSetFilterOpen = ivMovableSetFilterOpen;
    this.listviewCargo = listviewCargo;
    this.llFilter = llFilter;
    this.llFilterKeyword = llFilterKeyword;
    this.llMovableSetFilterOpen = llMovableSetFilterOpen;
    this.llMovableSetFilterOpenBottom = llMovableSetFilterOpenBottom;
    this.llMovableSetFilterOpenTop = llMovableSetFilterOpenTop;
    this.llNoSearchOrder = llNoSearchOrder;
    this.orderListHeader = orderListHeader;
    this.llOrderListRootLayout = llOrderListRootLayout;
    this.llTextNoSearchOrder = llTextNoSearchOrder;
    this.llTextServerError = llTextServerError;
    this.pbAutoProgress = pbAutoProgress;
    this.shareFreightFilterCount = shareFreightFilterCount;
    this.srlListviewCargo = srlListviewCargo;
    this.tvDebugSearchOption = tvDebugSearchOption;
    this.tvFilterTitle = tvFilterTitle;
    this.tvMovableSetFilterOpen = tvMovableSetFilterOpen;
    this.vDivFilter = vDivFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCargoOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCargoOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. A non-null parent is used only to
    // create layout params for the root.
    View root = inflater.inflate(R.layout.pager_cargo_order_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching. If a child is missing, bind throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PagerCargoOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and only the first missing id in that
      // order is reported. If both divider and listview_cargo are absent, the message names
      // divider.
      id = R.id.btn_refresh;
      // The generic result is cast to TextView on assignment. A view of another type with this id
      // throws ClassCastException instead of taking the missing-id path.
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, R.id.btn_refresh);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_refresh2;
      TextView btnRefresh2 = ViewBindings.findChildViewById(rootView, R.id.btn_refresh2);
      if (btnRefresh2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View, so any widget type with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exclude_filter_count;
      TextView excludeFilterCount = ViewBindings.findChildViewById(rootView, R.id.exclude_filter_count);
      if (excludeFilterCount == null) {
        break missingId;
      }

      id = R.id.gv_movable_set_filter_open;
      GridView gvMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.gv_movable_set_filter_open);
      if (gvMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.iv_div_list;
      // Only the id is checked here, not whether the view is an image.
      View ivDivList = ViewBindings.findChildViewById(rootView, R.id.iv_div_list);
      if (ivDivList == null) {
        break missingId;
      }

      id = R.id.iv_filter_dir;
      ImageView ivFilterDir = ViewBindings.findChildViewById(rootView, R.id.iv_filter_dir);
      if (ivFilterDir == null) {
        break missingId;
      }

      id = R.id.iv_movable_set_filter_open;
      ImageView ivMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.iv_movable_set_filter_open);
      if (ivMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.listview_cargo;
      ListView listviewCargo = ViewBindings.findChildViewById(rootView, R.id.listview_cargo);
      if (listviewCargo == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.ll_filter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_keyword;
      LinearLayout llFilterKeyword = ViewBindings.findChildViewById(rootView, R.id.ll_filter_keyword);
      if (llFilterKeyword == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open;
      LinearLayout llMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open);
      if (llMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_bottom;
      LinearLayout llMovableSetFilterOpenBottom = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_bottom);
      if (llMovableSetFilterOpenBottom == null) {
        break missingId;
      }

      id = R.id.ll_movable_set_filter_open_top;
      LinearLayout llMovableSetFilterOpenTop = ViewBindings.findChildViewById(rootView, R.id.ll_movable_set_filter_open_top);
      if (llMovableSetFilterOpenTop == null) {
        break missingId;
      }

      id = R.id.ll_no_search_order;
      LinearLayout llNoSearchOrder = ViewBindings.findChildViewById(rootView, R.id.ll_no_search_order);
      if (llNoSearchOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_list_header;
      View llOrderListHeader = ViewBindings.findChildViewById(rootView, R.id.ll_order_list_header);
      if (llOrderListHeader == null) {
        break missingId;
      }
      // Binding the header right after its null check means a failure inside
      // ComponentCargoListSettingBinding.bind is reported before the remaining ids are checked.
      ComponentCargoListSettingBinding orderListHeader = ComponentCargoListSettingBinding.bind(llOrderListHeader);

      id = R.id.ll_order_list_root_layout;
      // Searched among the root's children only, so the root itself never matches here.
      RelativeLayout llOrderListRootLayout = ViewBindings.findChildViewById(rootView, R.id.ll_order_list_root_layout);
      if (llOrderListRootLayout == null) {
        break missingId;
      }

      id = R.id.ll_text_no_search_order;
      LinearLayout llTextNoSearchOrder = ViewBindings.findChildViewById(rootView, R.id.ll_text_no_search_order);
      if (llTextNoSearchOrder == null) {
        break missingId;
      }

      id = R.id.ll_text_server_error;
      LinearLayout llTextServerError = ViewBindings.findChildViewById(rootView, R.id.ll_text_server_error);
      if (llTextServerError == null) {
        break missingId;
      }

      id = R.id.pb_auto_progress;
      ProgressBar pbAutoProgress = ViewBindings.findChildViewById(rootView, R.id.pb_auto_progress);
      if (pbAutoProgress == null) {
        break missingId;
      }

      id = R.id.share_freight_filter_count;
      // The remaining steps repeat the same pattern: assign id, look up the view, break on null.
      TextView shareFreightFilterCount = ViewBindings.findChildViewById(rootView, R.id.share_freight_filter_count);
      if (shareFreightFilterCount == null) {
        break missingId;
      }

      id = R.id.srl_listview_cargo;
      SwipeRefreshLayout srlListviewCargo = ViewBindings.findChildViewById(rootView, R.id.srl_listview_cargo);
      if (srlListviewCargo == null) {
        break missingId;
      }

      id = R.id.tv_debug_search_option;
      TextView tvDebugSearchOption = ViewBindings.findChildViewById(rootView, R.id.tv_debug_search_option);
      if (tvDebugSearchOption == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, R.id.tv_filter_title);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_movable_set_filter_open;
      TextView tvMovableSetFilterOpen = ViewBindings.findChildViewById(rootView, R.id.tv_movable_set_filter_open);
      if (tvMovableSetFilterOpen == null) {
        break missingId;
      }

      id = R.id.v_div_filter;
      View vDivFilter = ViewBindings.findChildViewById(rootView, R.id.v_div_filter);
      if (vDivFilter == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new PagerCargoOrderListBinding((RelativeLayout) rootView, btnRefresh, btnRefresh2,
          divider, excludeFilterCount, gvMovableSetFilterOpen, ivDivList, ivFilterDir,
          ivMovableSetFilterOpen, listviewCargo, llFilter, llFilterKeyword, llMovableSetFilterOpen,
          llMovableSetFilterOpenBottom, llMovableSetFilterOpenTop, llNoSearchOrder, orderListHeader,
          llOrderListRootLayout, llTextNoSearchOrder, llTextServerError, pbAutoProgress,
          shareFreightFilterCount, srlListviewCargo, tvDebugSearchOption, tvFilterTitle,
          tvMovableSetFilterOpen, vDivFilter);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
