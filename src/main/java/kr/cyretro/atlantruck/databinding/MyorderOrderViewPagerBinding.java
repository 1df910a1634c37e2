/*
 * Binds the myorder_order_view_pager layout: a LinearLayout root with an order RecyclerView, empty
 * and server-error layouts, start and end date layouts with their texts, and texts for a number,
 * expected earnings and total transport fee. All eleven child views are required. bind looks them
 * up one at a time in a fixed order and either returns a binding holding every one or throws a
 * NullPointerException naming the first id not found. Both inflate overloads end in bind, so the
 * same check applies to a newly inflated tree and to one passed in.
 */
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

public final class MyorderOrderViewPagerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLayout;

  /**
   * Field names do not always match layout ids: this one is read from endDate2, and orderList,
   * numberText, endDateText and startDateText come from rvOrderView, number, tvEndDate2 and
   * tvStartDate2.
   */
  @androidx.annotation.NonNull
  public final LinearLayout endDateLayout;

  @androidx.annotation.NonNull
  public final TextView expectedEarningsText;

  @androidx.annotation.NonNull
  public final TextView expectedEarningsTitle;

  @androidx.annotation.NonNull
  public final TextView numberText;

  @androidx.annotation.NonNull
  public final RecyclerView orderList;

  @androidx.annotation.NonNull
  public final LinearLayout serverErrorLayout;

  @androidx.annotation.NonNull
  public final LinearLayout startDateLayout;

  @androidx.annotation.NonNull
  public final TextView totalTransportFeeText;

  @androidx.annotation.NonNull
  public final TextView endDateText;

  @androidx.annotation.NonNull
  public final TextView startDateText;

  /**
   * The constructor is private, so bind is the only way to get an instance; the argument order
   * must stay in step with the call at the end of bind.
   */
  private MyorderOrderViewPagerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout emptyLayout,
      @androidx.annotation.NonNull LinearLayout endDateLayout,
      @androidx.annotation.NonNull TextView expectedEarningsText,
      @androidx.annotation.NonNull TextView expectedEarningsTitle, @androidx.annotation.NonNull TextView numberText,
      @androidx.annotation.NonNull RecyclerView orderList,
      @androidx.annotation.NonNull LinearLayout serverErrorLayout,
      @androidx.annotation.NonNull LinearLayout startDateLayout, @androidx.annotation.NonNull TextView totalTransportFeeText,
      @androidx.annotation.NonNull TextView endDateText, @androidx.annotation.NonNull TextView startDateText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.endDateLayout = endDateLayout;
    this.expectedEarningsText = expectedEarningsText;
    this.expectedEarningsTitle = expectedEarningsTitle;
    this.numberText = numberText;
    this.orderList = orderList;
    this.serverErrorLayout = serverErrorLayout;
    this.startDateLayout = startDateLayout;
    this.totalTransportFeeText = totalTransportFeeText;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyorderOrderViewPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyorderOrderViewPagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens on the next line;
    // with a null parent, that addView throws a NullPointerException.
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
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.endDate2;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.expectedEarnings;
      TextView expectedEarningsText = ViewBindings.findChildViewById(rootView, id);
      if (expectedEarningsText == null) {
        break missingId;
      }

      id = R.id.expectedEarningsTitle;
      TextView expectedEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (expectedEarningsTitle == null) {
        break missingId;
      }

      id = R.id.number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported; for example, if rvOrderView and tvStartDate2
      // are both absent, the first five views are found, the search stops here and the message
      // names rvOrderView.
      id = R.id.rvOrderView;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.serverErrorLayout;
      LinearLayout serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }

      id = R.id.startDate2;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.totalTransportFee;
      TextView totalTransportFeeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTransportFeeText == null) {
        break missingId;
      }

      id = R.id.tvEndDate2;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tvStartDate2;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; the eleven children are passed in the
      // same order as the constructor's parameters.
      return new MyorderOrderViewPagerBinding((LinearLayout) rootView, emptyLayout, endDateLayout,
          expectedEarningsText, expectedEarningsTitle, numberText, orderList, serverErrorLayout, startDateLayout,
          totalTransportFeeText, endDateText, startDateText);
    }
    // This is reached only through a break, with id still holding the lookup that failed;
    // successful binds return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
