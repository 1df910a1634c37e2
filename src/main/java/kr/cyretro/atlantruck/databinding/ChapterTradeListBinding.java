/*
 * Binds the chapter_trade_list layout to typed fields so callers can reach its views without their
 * own lookups. Either inflate method builds the view tree from the layout and passes its root to
 * bind. bind looks up each of the 26 child views by ID and hands them, with the root cast to
 * RelativeLayout, to the private constructor. Callers that already hold an inflated tree can call
 * bind directly, and both paths end in the same checks. Every field is final and set once, so a
 * binding refers to one view tree for its whole life.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterTradeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAssignBefore;

  @NonNull
  public final ImageView ivAssignComplete;

  @NonNull
  public final ImageView ivOrderCancel;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAssignBefore;

  @NonNull
  public final LinearLayout llAssignComplete;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llNoList;

  @NonNull
  public final LinearLayout llOrderCancel;

  @NonNull
  public final LinearLayout llRegist;

  @NonNull
  public final LinearLayout llServerError;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LinearLayout topInfoLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAssignBefore;

  @NonNull
  public final TextView tvAssignBeforeCount;

  @NonNull
  public final TextView tvAssignComplete;

  @NonNull
  public final TextView tvAssignCompleteCount;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderCancelCount;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Root of the bound tree, kept private and handed out through getRoot so callers can place it in
   * an activity, fragment or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * can be null once an instance exists.
   */
  private ChapterTradeListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout endDate,
      @NonNull ImageView ivAll, @NonNull ImageView ivAssignBefore,
      @NonNull ImageView ivAssignComplete, @NonNull ImageView ivOrderCancel,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAssignBefore,
      @NonNull LinearLayout llAssignComplete, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llNoList, @NonNull LinearLayout llOrderCancel,
      @NonNull LinearLayout llRegist, @NonNull LinearLayout llServerError,
      @NonNull RecyclerView rvList, @NonNull LinearLayout startDate,
      @NonNull LinearLayout topInfoLayout, @NonNull TextView tvAll,
      @NonNull TextView tvAssignBefore, @NonNull TextView tvAssignBeforeCount,
      @NonNull TextView tvAssignComplete, @NonNull TextView tvAssignCompleteCount,
      @NonNull TextView tvEndDate, @NonNull TextView tvOrderCancel,
      @NonNull TextView tvOrderCancelCount, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.ivAll = ivAll;
    this.ivAssignBefore = ivAssignBefore;
    this.ivAssignComplete = ivAssignComplete;
    this.ivOrderCancel = ivOrderCancel;
    this.llAll = llAll;
    this.llAssignBefore = llAssignBefore;
    this.llAssignComplete = llAssignComplete;
    this.llCategory = llCategory;
    this.llNoList = llNoList;
    this.llOrderCancel = llOrderCancel;
    this.llRegist = llRegist;
    this.llServerError = llServerError;
    this.rvList = rvList;
    this.startDate = startDate;
    this.topInfoLayout = topInfoLayout;
    this.tvAll = tvAll;
    this.tvAssignBefore = tvAssignBefore;
    this.tvAssignBeforeCount = tvAssignBeforeCount;
    this.tvAssignComplete = tvAssignComplete;
    this.tvAssignCompleteCount = tvAssignCompleteCount;
    this.tvEndDate = tvEndDate;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderCancelCount = tvOrderCancelCount;
    this.tvStartDate = tvStartDate;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself. With no parent, the root's layout_ attributes are not turned into layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static ChapterTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters that fit that
   * container; attaching is always turned off there and done by hand below.
   */
  @NonNull
  public static ChapterTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_trade_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views one after another inside the labeled block. Each step stores the
   * resource ID in id before the lookup, so when a lookup returns null the break leaves the block
   * with id still naming that view. Only the first missing view in this order is reported; for
   * example, if every view before ll_regist is found but ll_regist is not, the exception names
   * ll_regist and the later views are never searched.
   */
  @NonNull
  public static ChapterTradeListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value is still visible to the error path
    // after a break.
    int id;
    missingId: {
      id = R.id.endDate;
      LinearLayout endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_assign_before;
      ImageView ivAssignBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignBefore == null) {
        break missingId;
      }

      id = R.id.iv_assign_complete;
      ImageView ivAssignComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignComplete == null) {
        break missingId;
      }

      id = R.id.iv_order_cancel;
      ImageView ivOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_assign_before;
      LinearLayout llAssignBefore = ViewBindings.findChildViewById(rootView, id);
      if (llAssignBefore == null) {
        break missingId;
      }

      id = R.id.ll_assign_complete;
      LinearLayout llAssignComplete = ViewBindings.findChildViewById(rootView, id);
      if (llAssignComplete == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_no_list;
      LinearLayout llNoList = ViewBindings.findChildViewById(rootView, id);
      if (llNoList == null) {
        break missingId;
      }

      id = R.id.ll_order_cancel;
      LinearLayout llOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_regist;
      LinearLayout llRegist = ViewBindings.findChildViewById(rootView, id);
      if (llRegist == null) {
        break missingId;
      }

      id = R.id.ll_server_error;
      LinearLayout llServerError = ViewBindings.findChildViewById(rootView, id);
      if (llServerError == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.startDate;
      LinearLayout startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.topInfoLayout;
      LinearLayout topInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_assign_before;
      TextView tvAssignBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignBefore == null) {
        break missingId;
      }

      id = R.id.tv_assign_before_count;
      TextView tvAssignBeforeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignBeforeCount == null) {
        break missingId;
      }

      id = R.id.tv_assign_complete;
      TextView tvAssignComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignComplete == null) {
        break missingId;
      }

      id = R.id.tv_assign_complete_count;
      TextView tvAssignCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel;
      TextView tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_count;
      TextView tvOrderCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelCount == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's root element is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ChapterTradeListBinding((RelativeLayout) rootView, endDate, ivAll, ivAssignBefore,
          ivAssignComplete, ivOrderCancel, llAll, llAssignBefore, llAssignComplete, llCategory,
          llNoList, llOrderCancel, llRegist, llServerError, rvList, startDate, topInfoLayout, tvAll,
          tvAssignBefore, tvAssignBeforeCount, tvAssignComplete, tvAssignCompleteCount, tvEndDate,
          tvOrderCancel, tvOrderCancelCount, tvStartDate, tvTotalCount);
    }
    // Turns the numeric ID into its resource name, e.g. "kr.cyretro.atlantruck:id/rv_list", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some views missing; the failure
    // shows up at bind time instead of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
