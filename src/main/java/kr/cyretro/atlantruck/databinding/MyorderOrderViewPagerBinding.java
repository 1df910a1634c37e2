package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for myorder_order_view_pager: eleven required views under a LinearLayout root. They
 * include the order RecyclerView, the empty and server-error layouts, and the start and end date
 * rows.
 */
public final class MyorderOrderViewPagerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout endDate2;

  @androidx.annotation.NonNull
  public final TextView expectedEarnings;

  @androidx.annotation.NonNull
  public final TextView expectedEarningsTitle;

  @androidx.annotation.NonNull
  public final TextView number;

  @androidx.annotation.NonNull
  public final RecyclerView rvOrderView;

  @androidx.annotation.NonNull
  public final LinearLayout serverErrorLayout;

  @androidx.annotation.NonNull
  public final LinearLayout startDate2;

  @androidx.annotation.NonNull
  public final TextView totalTransportFee;

  @androidx.annotation.NonNull
  public final TextView tvEndDate2;

  @androidx.annotation.NonNull
  public final TextView tvStartDate2;

  private MyorderOrderViewPagerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout emptyLayout,
      @androidx.annotation.NonNull LinearLayout endDate2,
      @androidx.annotation.NonNull TextView expectedEarnings,
      @androidx.annotation.NonNull TextView expectedEarningsTitle, @androidx.annotation.NonNull TextView number,
      @androidx.annotation.NonNull RecyclerView rvOrderView,
      @androidx.annotation.NonNull LinearLayout serverErrorLayout,
      @androidx.annotation.NonNull LinearLayout startDate2, @androidx.annotation.NonNull TextView totalTransportFee,
      @androidx.annotation.NonNull TextView tvEndDate2, @androidx.annotation.NonNull TextView tvStartDate2) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.endDate2 = endDate2;
    this.expectedEarnings = expectedEarnings;
    this.expectedEarningsTitle = expectedEarningsTitle;
    this.number = number;
    this.rvOrderView = rvOrderView;
    this.serverErrorLayout = serverErrorLayout;
    this.startDate2 = startDate2;
    this.totalTransportFee = totalTransportFee;
    this.tvEndDate2 = tvEndDate2;
    this.tvStartDate2 = tvStartDate2;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyorderOrderViewPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyorderOrderViewPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can supply layout params, then attached by hand.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.myorder_order_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyorderOrderViewPagerBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Checks run in alphabetical field order, not layout order. If both emptyLayout and
      // tvStartDate2 are missing, only emptyLayout is reported; the rest go unchecked.
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.endDate2;
      LinearLayout endDate2 = ViewBindings.findChildViewById(rootView, id);
      if (endDate2 == null) {
        break missingId;
      }

      id = R.id.expectedEarnings;
      TextView expectedEarnings = ViewBindings.findChildViewById(rootView, id);
      if (expectedEarnings == null) {
        break missingId;
      }

      id = R.id.expectedEarningsTitle;
      TextView expectedEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (expectedEarningsTitle == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rvOrderView;
      RecyclerView rvOrderView = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderView == null) {
        break missingId;
      }

      id = R.id.serverErrorLayout;
      LinearLayout serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      id = R.id.startDate2;
      LinearLayout startDate2 = ViewBindings.findChildViewById(rootView, id);
      if (startDate2 == null) {
        break missingId;
      }

      id = R.id.totalTransportFee;
      TextView totalTransportFee = ViewBindings.findChildViewById(rootView, id);
      if (totalTransportFee == null) {
        break missingId;
      }

      id = R.id.tvEndDate2;
      TextView tvEndDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate2 == null) {
        break missingId;
      }

      id = R.id.tvStartDate2;
      TextView tvStartDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate2 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException rather than the missing-view error.
      return new MyorderOrderViewPagerBinding((LinearLayout) rootView, emptyLayout, endDate2,
          expectedEarnings, expectedEarningsTitle, number, rvOrderView, serverErrorLayout, startDate2,
          totalTransportFee, tvEndDate2, tvStartDate2);
    }
    // This line is reached only through a break, so id holds the failed lookup. If that id is
    // unknown to these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
