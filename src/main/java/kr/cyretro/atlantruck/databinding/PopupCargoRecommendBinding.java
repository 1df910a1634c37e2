/*
 * Holds direct references to the views of the popup_cargo_popup_recommend layout so callers can
 * reach them without repeated lookups. inflate builds the view tree and passes its root to bind.
 * bind looks up each of 46 child views by ID in a fixed order and either returns a fully populated
 * binding or throws on the first ID it cannot find. The private constructor only copies the found
 * views into final fields, so every public field is non-null once an instance exists. Besides
 * route, time, tag and fare views, the layout carries a set of debug label and value text pairs
 * with a switch.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class PopupCargoRecommendBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of another type fails there rather than being stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three container layouts from cl_route_info, cl_time and cl_title come first, matching the
   * order in which bind looks them up.
   */
  @NonNull
  public final ConstraintLayout clRouteInfo;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Debug views come in label and text pairs, each bound from IDs that share a stem and end in
   * _label and _text.
   */
  @NonNull
  public final TextView debugFacilCateLabel;

  @NonNull
  public final TextView debugFacilCateText;

  /**
   * Bound from debug_label, a single TextView with no _text partner.
   */
  @NonNull
  public final TextView debugLabel;

  @NonNull
  public final ConstraintLayout debugLayout;

  @NonNull
  public final TextView debugMatchStateLabel;

  @NonNull
  public final TextView debugMatchStateText;

  @NonNull
  public final TextView debugModeEnabledLabel;

  @NonNull
  public final TextView debugModeEnabledText;

  @NonNull
  public final TextView debugRemainingCountLabel;

  @NonNull
  public final TextView debugRemainingCountText;

  @NonNull
  public final TextView debugRemainingMaxCountLabel;

  @NonNull
  public final TextView debugRemainingMaxCountText;

  @NonNull
  public final TextView debugSocketConnectCountLabel;

  @NonNull
  public final TextView debugSocketConnectCountText;

  @NonNull
  public final TextView debugSocketConnectTimeLabel;

  @NonNull
  public final TextView debugSocketConnectTimeText;

  @NonNull
  public final TextView debugSpeedLabel;

  @NonNull
  public final TextView debugSpeedText;

  /**
   * The only Switch in this binding, typed as the platform android.widget.Switch and bound from
   * debug_switch.
   */
  @NonNull
  public final Switch debugSwitch;

  @NonNull
  public final TextView debugTimeLabel;

  @NonNull
  public final TextView debugTimeText;

  @NonNull
  public final TextView debugTunnelStateLabel;

  @NonNull
  public final TextView debugTunnelStateText;

  /**
   * Image views are bound from IDs with an iv_ prefix: iv_multi_loading_tag, iv_pay_type and
   * iv_recom_tag.
   */
  @NonNull
  public final ImageView multiLoadingTagImage;

  @NonNull
  public final ImageView payTypeImage;

  @NonNull
  public final ImageView recommendTagImage;

  /**
   * Typed TextView although its ID is iv_registry_tag; the type follows the view class in the
   * layout, not the prefix, so both must change together.
   */
  @NonNull
  public final TextView registryTagLabel;

  /**
   * Bound from ll_distance_cur_to_load.
   */
  @NonNull
  public final LinearLayout distanceCurToLoadLayout;

  /**
   * Bound from root_layout and found by searching the children of rootView, so it is a view inside
   * rootView and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Text views bound from tv_-prefixed IDs follow, in the same alphabetical order that bind uses.
   */
  @NonNull
  public final TextView cargoInfoLabel;

  @NonNull
  public final TextView deliveryFareTitleLabel;

  @NonNull
  public final TextView deliveryTagLabel;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final TextView tvDistDelivery;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView loadingTitleLabel;

  @NonNull
  public final TextView pickupTagLabel;

  /**
   * Bound from tv_unloading_title.
   */
  @NonNull
  public final TextView unloadingLabel;

  @NonNull
  public final TextView urgentTagLabel;

  @NonNull
  public final TextView weightTagLabel;

  /**
   * Typed as plain View and bound from v_div_line, the last lookup in bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Takes the root followed by the 46 child views in field order; bind is the only caller, so a
   * field added here must also be looked up there and passed at the matching position.
   */
  private PopupCargoRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRouteInfo, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clTitle, @NonNull TextView debugFacilCateLabel,
      @NonNull TextView debugFacilCateText, @NonNull TextView debugLabel,
      @NonNull ConstraintLayout debugLayout, @NonNull TextView debugMatchStateLabel,
      @NonNull TextView debugMatchStateText, @NonNull TextView debugModeEnabledLabel,
      @NonNull TextView debugModeEnabledText, @NonNull TextView debugRemainingCountLabel,
      @NonNull TextView debugRemainingCountText, @NonNull TextView debugRemainingMaxCountLabel,
      @NonNull TextView debugRemainingMaxCountText,
      @NonNull TextView debugSocketConnectCountLabel,
      @NonNull TextView debugSocketConnectCountText,
      @NonNull TextView debugSocketConnectTimeLabel,
      @NonNull TextView debugSocketConnectTimeText, @NonNull TextView debugSpeedLabel,
      @NonNull TextView debugSpeedText, @NonNull Switch debugSwitch,
      @NonNull TextView debugTimeLabel, @NonNull TextView debugTimeText,
      @NonNull TextView debugTunnelStateLabel, @NonNull TextView debugTunnelStateText,
      @NonNull ImageView multiLoadingTagImage, @NonNull ImageView payTypeImage,
      @NonNull ImageView recommendTagImage, @NonNull TextView registryTagLabel,
      @NonNull LinearLayout distanceCurToLoadLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout tagLayout, @NonNull TextView cargoInfoLabel,
      @NonNull TextView deliveryFareTitleLabel, @NonNull TextView deliveryTagLabel,
      @NonNull TextView deliveryTimeLabel, @NonNull TextView tvDistDelivery,
      @NonNull TextView fromLabel, @NonNull TextView incomeLabel,
      @NonNull TextView loadingTitleLabel, @NonNull TextView pickupTagLabel,
      @NonNull TextView unloadingLabel, @NonNull TextView urgentTagLabel,
      @NonNull TextView weightTagLabel, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.clRouteInfo = clRouteInfo;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.debugFacilCateLabel = debugFacilCateLabel;
    this.debugFacilCateText = debugFacilCateText;
    this.debugLabel = debugLabel;
    this.debugLayout = debugLayout;
    this.debugMatchStateLabel = debugMatchStateLabel;
    this.debugMatchStateText = debugMatchStateText;
    this.debugModeEnabledLabel = debugModeEnabledLabel;
    this.debugModeEnabledText = debugModeEnabledText;
    this.debugRemainingCountLabel = debugRemainingCountLabel;
    this.debugRemainingCountText = debugRemainingCountText;
    this.debugRemainingMaxCountLabel = debugRemainingMaxCountLabel;
    this.debugRemainingMaxCountText = debugRemainingMaxCountText;
    this.debugSocketConnectCountLabel = debugSocketConnectCountLabel;
    this.debugSocketConnectCountText = debugSocketConnectCountText;
    this.debugSocketConnectTimeLabel = debugSocketConnectTimeLabel;
    this.debugSocketConnectTimeText = debugSocketConnectTimeText;
    this.debugSpeedLabel = debugSpeedLabel;
    this.debugSpeedText = debugSpeedText;
    this.debugSwitch = debugSwitch;
    this.debugTimeLabel = debugTimeLabel;
    this.debugTimeText = debugTimeText;
    this.debugTunnelStateLabel = debugTunnelStateLabel;
    this.debugTunnelStateText = debugTunnelStateText;
    this.multiLoadingTagImage = multiLoadingTagImage;
    this.payTypeImage = payTypeImage;
    this.recommendTagImage = recommendTagImage;
    this.registryTagLabel = registryTagLabel;
    this.distanceCurToLoadLayout = distanceCurToLoadLayout;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.cargoInfoLabel = cargoInfoLabel;
    this.deliveryFareTitleLabel = deliveryFareTitleLabel;
    this.deliveryTagLabel = deliveryTagLabel;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.tvDistDelivery = tvDistDelivery;
    this.fromLabel = fromLabel;
    this.incomeLabel = incomeLabel;
    this.loadingTitleLabel = loadingTitleLabel;
    this.pickupTagLabel = pickupTagLabel;
    this.unloadingLabel = unloadingLabel;
    this.urgentTagLabel = urgentTagLabel;
    this.weightTagLabel = weightTagLabel;
    this.dividerLine = dividerLine;
  }

  /**
   * Returns the root as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PopupCargoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate so the root's layout params are generated from it, but with
   * attachToParent false, because true would make inflate return the parent instead of the layout
   * root; attaching is then done by addView when asked.
   */
  @NonNull
  public static PopupCargoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cargo_popup_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree, so a layout lacking any required ID fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in alphabetical order of the IDs, assigning id before
   * each lookup so that a null result leaves id naming the failing view; only a complete set
   * reaches the constructor.
   */
  @NonNull
  public static PopupCargoRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of missingId skips the return and reaches the throw below, so every null check
    // must break rather than return.
    missingId: {
      id = R.id.cl_route_info;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup, which sends this first lookup straight to the throw.
      ConstraintLayout clRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRouteInfo == null) {
        break missingId;
      }

      // Each lookup runs only if every earlier one succeeded, so a layout missing several IDs
      // reports only the first of them in this order.
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.debug_facil_cate_label;
      TextView debugFacilCateLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugFacilCateLabel == null) {
        break missingId;
      }

      id = R.id.debug_facil_cate_text;
      TextView debugFacilCateText = ViewBindings.findChildViewById(rootView, id);
      if (debugFacilCateText == null) {
        break missingId;
      }

      id = R.id.debug_label;
      TextView debugLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugLabel == null) {
        break missingId;
      }

      id = R.id.debug_layout;
      ConstraintLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.debug_match_state_label;
      TextView debugMatchStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugMatchStateLabel == null) {
        break missingId;
      }

      id = R.id.debug_match_state_text;
      TextView debugMatchStateText = ViewBindings.findChildViewById(rootView, id);
      if (debugMatchStateText == null) {
        break missingId;
      }

      id = R.id.debug_mode_enabled_label;
      TextView debugModeEnabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugModeEnabledLabel == null) {
        break missingId;
      }

      id = R.id.debug_mode_enabled_text;
      TextView debugModeEnabledText = ViewBindings.findChildViewById(rootView, id);
      if (debugModeEnabledText == null) {
        break missingId;
      }

      id = R.id.debug_remaining_count_label;
      TextView debugRemainingCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugRemainingCountLabel == null) {
        break missingId;
      }

      id = R.id.debug_remaining_count_text;
      TextView debugRemainingCountText = ViewBindings.findChildViewById(rootView, id);
      if (debugRemainingCountText == null) {
        break missingId;
      }

      id = R.id.debug_remaining_max_count_label;
      TextView debugRemainingMaxCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugRemainingMaxCountLabel == null) {
        break missingId;
      }

      id = R.id.debug_remaining_max_count_text;
      TextView debugRemainingMaxCountText = ViewBindings.findChildViewById(rootView, id);
      if (debugRemainingMaxCountText == null) {
        break missingId;
      }

      id = R.id.debug_socket_connect_count_label;
      TextView debugSocketConnectCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugSocketConnectCountLabel == null) {
        break missingId;
      }

      id = R.id.debug_socket_connect_count_text;
      TextView debugSocketConnectCountText = ViewBindings.findChildViewById(rootView, id);
      if (debugSocketConnectCountText == null) {
        break missingId;
      }

      id = R.id.debug_socket_connect_time_label;
      TextView debugSocketConnectTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugSocketConnectTimeLabel == null) {
        break missingId;
      }

      id = R.id.debug_socket_connect_time_text;
      TextView debugSocketConnectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (debugSocketConnectTimeText == null) {
        break missingId;
      }

      id = R.id.debug_speed_label;
      TextView debugSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugSpeedLabel == null) {
        break missingId;
      }

      id = R.id.debug_speed_text;
      TextView debugSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (debugSpeedText == null) {
        break missingId;
      }

      // Assigning the result to a Switch variable casts the found view, so a view of another class
      // under debug_switch throws ClassCastException here instead of the missing-view exception.
      id = R.id.debug_switch;
      Switch debugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitch == null) {
        break missingId;
      }

      id = R.id.debug_time_label;
      TextView debugTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugTimeLabel == null) {
        break missingId;
      }

      id = R.id.debug_time_text;
      TextView debugTimeText = ViewBindings.findChildViewById(rootView, id);
      if (debugTimeText == null) {
        break missingId;
      }

      id = R.id.debug_tunnel_state_label;
      TextView debugTunnelStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugTunnelStateLabel == null) {
        break missingId;
      }

      id = R.id.debug_tunnel_state_text;
      TextView debugTunnelStateText = ViewBindings.findChildViewById(rootView, id);
      if (debugTunnelStateText == null) {
        break missingId;
      }

      id = R.id.iv_multi_loading_tag;
      ImageView multiLoadingTagImage = ViewBindings.findChildViewById(rootView, id);
      if (multiLoadingTagImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_recom_tag;
      ImageView recommendTagImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagImage == null) {
        break missingId;
      }

      // The TextView cast here means iv_registry_tag must hold a TextView in the layout, whatever
      // its prefix suggests.
      id = R.id.iv_registry_tag;
      TextView registryTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (registryTagLabel == null) {
        break missingId;
      }

      id = R.id.ll_distance_cur_to_load;
      LinearLayout distanceCurToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceCurToLoadLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_cargo_info;
      TextView cargoInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cargoInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fare_title;
      TextView deliveryFareTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFareTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tag;
      TextView deliveryTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView deliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_dist_delivery;
      TextView tvDistDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDistDelivery == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView loadingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_pickup_tag;
      TextView pickupTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_unloading_title;
      TextView unloadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (unloadingLabel == null) {
        break missingId;
      }

      id = R.id.tv_urgent_tag;
      TextView urgentTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (urgentTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView weightTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightTagLabel == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 46 child views were found.
      id = R.id.v_div_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, and the argument order must match the
      // constructor exactly, since many neighbours share the TextView type and a swap would still
      // compile.
      return new PopupCargoRecommendBinding((ConstraintLayout) rootView, clRouteInfo, clTime,
          clTitle, debugFacilCateLabel, debugFacilCateText, debugLabel, debugLayout,
          debugMatchStateLabel, debugMatchStateText, debugModeEnabledLabel, debugModeEnabledText,
          debugRemainingCountLabel, debugRemainingCountText, debugRemainingMaxCountLabel,
          debugRemainingMaxCountText, debugSocketConnectCountLabel, debugSocketConnectCountText,
          debugSocketConnectTimeLabel, debugSocketConnectTimeText, debugSpeedLabel,
          debugSpeedText, debugSwitch, debugTimeLabel, debugTimeText, debugTunnelStateLabel,
          debugTunnelStateText, multiLoadingTagImage, payTypeImage, recommendTagImage,
          registryTagLabel, distanceCurToLoadLayout, rootLayout, tagLayout, cargoInfoLabel,
          deliveryFareTitleLabel, deliveryTagLabel, deliveryTimeLabel, tvDistDelivery, fromLabel,
          incomeLabel, loadingTitleLabel, pickupTagLabel, unloadingLabel, urgentTagLabel,
          weightTagLabel, dividerLine);
    }
    // id still holds the ID of the lookup that failed; for example, if cl_time is absent, id was
    // set to R.id.cl_time just before its null check, and getResourceName yields a name of the
    // form package:id/cl_time.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, so the message names the missing ID
    // instead of giving its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
