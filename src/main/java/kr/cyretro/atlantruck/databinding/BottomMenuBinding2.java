/*
 * Binds the bottom_menu layout's views to typed final fields, so callers reach each menu button,
 * icon, label and counter without their own lookups. Both inflate overloads build the layout and
 * pass its root to bind, and bind can also be called directly on a view that is already inflated.
 * bind looks up all 25 child ids in a fixed order and creates the object only when every one is
 * found. Otherwise it throws, naming the first id that is missing. Each field is assigned once, so
 * a binding keeps the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Instances come only from bind, so any caller holding one can rely on all 25 view fields being
 * non-null.
 */
public final class BottomMenuBinding2 implements ViewBinding {
  /**
   * The layout's top view, which is also the view handed to bind; bind casts it to LinearLayout,
   * so a root of another class fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five active* views are typed as plain View, so any kind of view with these ids passes
   * bind; the ImageView, RelativeLayout and TextView fields below need the found view to be of
   * that class.
   */
  @NonNull
  public final View activeAtlanTalkBtn;

  @NonNull
  public final View activeMyatlanBtn;

  @NonNull
  public final View activeMyorderBtn;

  @NonNull
  public final View activeNaviBtn;

  @NonNull
  public final View activeOrderviewBtn;

  @NonNull
  public final ImageView ivAtlanTalkIcon;

  @NonNull
  public final ImageView ivDocumentAlertDot;

  @NonNull
  public final ImageView ivMyatlanIcon;

  @NonNull
  public final ImageView ivMyorderIcon;

  @NonNull
  public final ImageView ivNaviIcon;

  @NonNull
  public final ImageView ivOrderviewAlertDot;

  @NonNull
  public final ImageView ivOrderviewIcon;

  @NonNull
  public final RelativeLayout rlAtlanTalkBtn;

  @NonNull
  public final RelativeLayout rlGoAreaIcon;

  @NonNull
  public final RelativeLayout rlMyatlanBtn;

  @NonNull
  public final RelativeLayout rlMyorderBtn;

  @NonNull
  public final RelativeLayout rlNaviBtn;

  @NonNull
  public final RelativeLayout rlOrderviewBtn;

  @NonNull
  public final TextView tvAtlanTalk;

  @NonNull
  public final TextView tvGoArea;

  @NonNull
  public final TextView tvMyAtlan;

  @NonNull
  public final TextView tvMyorder;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final TextView tvOrderview;

  @NonNull
  public final TextView tvTalkCount;

  /**
   * Private and called only from bind after every lookup has succeeded, so it stores the
   * references without checking them again.
   */
  private BottomMenuBinding2(@NonNull LinearLayout rootView, @NonNull View activeAtlanTalkBtn,
      @NonNull View activeMyatlanBtn, @NonNull View activeMyorderBtn, @NonNull View activeNaviBtn,
      @NonNull View activeOrderviewBtn, @NonNull ImageView ivAtlanTalkIcon,
      @NonNull ImageView ivDocumentAlertDot, @NonNull ImageView ivMyatlanIcon,
      @NonNull ImageView ivMyorderIcon, @NonNull ImageView ivNaviIcon,
      @NonNull ImageView ivOrderviewAlertDot, @NonNull ImageView ivOrderviewIcon,
      @NonNull RelativeLayout rlAtlanTalkBtn, @NonNull RelativeLayout rlGoAreaIcon,
      @NonNull RelativeLayout rlMyatlanBtn, @NonNull RelativeLayout rlMyorderBtn,
      @NonNull RelativeLayout rlNaviBtn, @NonNull RelativeLayout rlOrderviewBtn,
      @NonNull TextView tvAtlanTalk, @NonNull TextView tvGoArea, @NonNull TextView tvMyAtlan,
      @NonNull TextView tvMyorder, @NonNull TextView tvNavi, @NonNull TextView tvOrderview,
      @NonNull TextView tvTalkCount) {
    this.rootView = rootView;
    this.activeAtlanTalkBtn = activeAtlanTalkBtn;
    this.activeMyatlanBtn = activeMyatlanBtn;
    this.activeMyorderBtn = activeMyorderBtn;
    this.activeNaviBtn = activeNaviBtn;
    this.activeOrderviewBtn = activeOrderviewBtn;
    this.ivAtlanTalkIcon = ivAtlanTalkIcon;
    this.ivDocumentAlertDot = ivDocumentAlertDot;
    this.ivMyatlanIcon = ivMyatlanIcon;
    this.ivMyorderIcon = ivMyorderIcon;
    this.ivNaviIcon = ivNaviIcon;
    this.ivOrderviewAlertDot = ivOrderviewAlertDot;
    this.ivOrderviewIcon = ivOrderviewIcon;
    this.rlAtlanTalkBtn = rlAtlanTalkBtn;
    this.rlGoAreaIcon = rlGoAreaIcon;
    this.rlMyatlanBtn = rlMyatlanBtn;
    this.rlMyorderBtn = rlMyorderBtn;
    this.rlNaviBtn = rlNaviBtn;
    this.rlOrderviewBtn = rlOrderviewBtn;
    this.tvAtlanTalk = tvAtlanTalk;
    this.tvGoArea = tvGoArea;
    this.tvMyAtlan = tvMyAtlan;
    this.tvMyorder = tvMyorder;
    this.tvNavi = tvNavi;
    this.tvOrderview = tvOrderview;
    this.tvTalkCount = tvTalkCount;
  }

  /**
   * Returns the exact view passed to bind, so the root and every field always belong to one view
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // params; attaching is done by hand below so that bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding2 bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and reaching its
    // end means all views were found. Because lookups run in this order, if both iv_navi_icon and
    // tv_talk_count are absent, only iv_navi_icon is reported.
    missingId: {
      id = R.id.active_atlan_talk_btn;
      // Searches the views beneath rootView for this id; null means the inflated layout has no
      // such view.
      View activeAtlanTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeAtlanTalkBtn == null) {
        break missingId;
      }

      id = R.id.active_myatlan_btn;
      View activeMyatlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeMyatlanBtn == null) {
        break missingId;
      }

      id = R.id.active_myorder_btn;
      View activeMyorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeMyorderBtn == null) {
        break missingId;
      }

      id = R.id.active_navi_btn;
      View activeNaviBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeNaviBtn == null) {
        break missingId;
      }

      id = R.id.active_orderview_btn;
      View activeOrderviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderviewBtn == null) {
        break missingId;
      }

      id = R.id.iv_atlan_talk_icon;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ImageView ivAtlanTalkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAtlanTalkIcon == null) {
        break missingId;
      }

      id = R.id.iv_document_alert_dot;
      ImageView ivDocumentAlertDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentAlertDot == null) {
        break missingId;
      }

      id = R.id.iv_myatlan_icon;
      ImageView ivMyatlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyatlanIcon == null) {
        break missingId;
      }

      id = R.id.iv_myorder_icon;
      ImageView ivMyorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyorderIcon == null) {
        break missingId;
      }

      id = R.id.iv_navi_icon;
      ImageView ivNaviIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviIcon == null) {
        break missingId;
      }

      id = R.id.iv_orderview_alert_dot;
      ImageView ivOrderviewAlertDot = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderviewAlertDot == null) {
        break missingId;
      }

      id = R.id.iv_orderview_icon;
      ImageView ivOrderviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderviewIcon == null) {
        break missingId;
      }

      id = R.id.rl_atlan_talk_btn;
      RelativeLayout rlAtlanTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlAtlanTalkBtn == null) {
        break missingId;
      }

      id = R.id.rl_go_area_icon;
      RelativeLayout rlGoAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlGoAreaIcon == null) {
        break missingId;
      }

      id = R.id.rl_myatlan_btn;
      RelativeLayout rlMyatlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlMyatlanBtn == null) {
        break missingId;
      }

      id = R.id.rl_myorder_btn;
      RelativeLayout rlMyorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlMyorderBtn == null) {
        break missingId;
      }

      id = R.id.rl_navi_btn;
      RelativeLayout rlNaviBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlNaviBtn == null) {
        break missingId;
      }

      id = R.id.rl_orderview_btn;
      RelativeLayout rlOrderviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderviewBtn == null) {
        break missingId;
      }

      id = R.id.tv_atlan_talk;
      TextView tvAtlanTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlanTalk == null) {
        break missingId;
      }

      // These TextView constants use camelCase while the ids around them use snake_case; each R.id
      // name has to match the layout id exactly.
      id = R.id.tvGoArea;
      TextView tvGoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGoArea == null) {
        break missingId;
      }

      id = R.id.tvMyAtlan;
      TextView tvMyAtlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAtlan == null) {
        break missingId;
      }

      id = R.id.tvMyorder;
      TextView tvMyorder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyorder == null) {
        break missingId;
      }

      id = R.id.tvNavi;
      TextView tvNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvNavi == null) {
        break missingId;
      }

      id = R.id.tvOrderview;
      TextView tvOrderview = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderview == null) {
        break missingId;
      }

      id = R.id.tv_talk_count;
      TextView tvTalkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkCount == null) {
        break missingId;
      }

      // All 25 lookups succeeded to reach this point; the cast assumes the root of bottom_menu is
      // a LinearLayout.
      return new BottomMenuBinding2((LinearLayout) rootView, activeAtlanTalkBtn, activeMyatlanBtn,
          activeMyorderBtn, activeNaviBtn, activeOrderviewBtn, ivAtlanTalkIcon, ivDocumentAlertDot,
          ivMyatlanIcon, ivMyorderIcon, ivNaviIcon, ivOrderviewAlertDot, ivOrderviewIcon,
          rlAtlanTalkBtn, rlGoAreaIcon, rlMyatlanBtn, rlMyorderBtn, rlNaviBtn, rlOrderviewBtn,
          tvAtlanTalk, tvGoArea, tvMyAtlan, tvMyorder, tvNavi, tvOrderview, tvTalkCount);
    }
    // Turns the numeric id into its full resource name, e.g.
    // kr.cyretro.atlantruck:id/tv_talk_count, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound menu, and the
    // message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
