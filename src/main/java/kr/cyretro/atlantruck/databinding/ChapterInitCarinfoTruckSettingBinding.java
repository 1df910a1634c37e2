/*
 * Ties the views of the chapter_init_carinfo_truck_setting layout to typed fields so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required id in a fixed order, wraps the title area
 * in a nested TopMenuSimpleBinding, and hands all results to the private constructor. The first id
 * not found stops the lookup and raises a NullPointerException naming that id, so an instance
 * exists only when every view was found. The layout root must be a LinearLayout, since bind casts
 * it to one.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterInitCarinfoTruckSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; it is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_next. Several fields carry names that differ from their layout ids, so
   * renaming an id in the layout must be matched in bind, not here.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView initCarinfoTruckSetting;

  @NonNull
  public final LinearLayout initHeightSettingType;

  @NonNull
  public final TextView initNarrowArr;

  /**
   * This field and narrowPlus are read from R.id.initNarrowMinus and R.id.initNarrowPlus; the
   * uturn pair below follows the same pattern with initUturnMinus and initUturnPlus.
   */
  @NonNull
  public final Button narrowMinus;

  @NonNull
  public final Button narrowPlus;

  @NonNull
  public final RelativeLayout initNarrowSet;

  @NonNull
  public final TextView initUturnArr;

  @NonNull
  public final Button uturnMinus;

  @NonNull
  public final Button uturnPlus;

  @NonNull
  public final RelativeLayout initUturnSet;

  @NonNull
  public final LinearLayout initWeightSettingType;

  @NonNull
  public final RelativeLayout rlHeightSetting;

  @NonNull
  public final RelativeLayout rlWeightSetting;

  /**
   * Each of the seven switches comes from an id starting with sw, such as heightSwitch from
   * R.id.swHeightonoff. The casing of onoff differs between these ids and must be copied exactly
   * in bind.
   */
  @NonNull
  public final Switch heightSwitch;

  @NonNull
  public final Switch hipassSwitch;

  @NonNull
  public final Switch limitDangerSwitch;

  @NonNull
  public final Switch limitTimeSwitch;

  @NonNull
  public final Switch narrowSwitch;

  @NonNull
  public final Switch uturnSwitch;

  @NonNull
  public final Switch weightSwitch;

  /**
   * Holds a nested binding, not a view: bind finds the R.id.titleLayout view and passes it to
   * TopMenuSimpleBinding.bind, so the title area's own views are reached through this object.
   */
  @NonNull
  public final TopMenuSimpleBinding titleLayout;

  @NonNull
  public final TextView tvHeightSettingText;

  @NonNull
  public final TextView tvHipassText;

  @NonNull
  public final TextView tvLimitDangerText;

  @NonNull
  public final TextView tvLimitTimeAnnounce;

  @NonNull
  public final TextView tvLimitTimeText;

  @NonNull
  public final TextView tvUturnText;

  @NonNull
  public final TextView tvWeightSettingText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
   * neighbouring parameters share a type, so a swapped argument would still compile; the order
   * must match the call in bind exactly.
   */
  private ChapterInitCarinfoTruckSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull NestedScrollView initCarinfoTruckSetting,
      @NonNull LinearLayout initHeightSettingType, @NonNull TextView initNarrowArr,
      @NonNull Button narrowMinus, @NonNull Button narrowPlus,
      @NonNull RelativeLayout initNarrowSet, @NonNull TextView initUturnArr,
      @NonNull Button uturnMinus, @NonNull Button uturnPlus,
      @NonNull RelativeLayout initUturnSet, @NonNull LinearLayout initWeightSettingType,
      @NonNull RelativeLayout rlHeightSetting, @NonNull RelativeLayout rlWeightSetting,
      @NonNull Switch heightSwitch, @NonNull Switch hipassSwitch, @NonNull Switch limitDangerSwitch,
      @NonNull Switch limitTimeSwitch, @NonNull Switch narrowSwitch, @NonNull Switch uturnSwitch,
      @NonNull Switch weightSwitch, @NonNull TopMenuSimpleBinding titleLayout,
      @NonNull TextView tvHeightSettingText, @NonNull TextView tvHipassText,
      @NonNull TextView tvLimitDangerText, @NonNull TextView tvLimitTimeAnnounce,
      @NonNull TextView tvLimitTimeText, @NonNull TextView tvUturnText,
      @NonNull TextView tvWeightSettingText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.initCarinfoTruckSetting = initCarinfoTruckSetting;
    this.initHeightSettingType = initHeightSettingType;
    this.initNarrowArr = initNarrowArr;
    this.narrowMinus = narrowMinus;
    this.narrowPlus = narrowPlus;
    this.initNarrowSet = initNarrowSet;
    this.initUturnArr = initUturnArr;
    this.uturnMinus = uturnMinus;
    this.uturnPlus = uturnPlus;
    this.initUturnSet = initUturnSet;
    this.initWeightSettingType = initWeightSettingType;
    this.rlHeightSetting = rlHeightSetting;
    this.rlWeightSetting = rlWeightSetting;
    this.heightSwitch = heightSwitch;
    this.hipassSwitch = hipassSwitch;
    this.limitDangerSwitch = limitDangerSwitch;
    this.limitTimeSwitch = limitTimeSwitch;
    this.narrowSwitch = narrowSwitch;
    this.uturnSwitch = uturnSwitch;
    this.weightSwitch = weightSwitch;
    this.titleLayout = titleLayout;
    this.tvHeightSettingText = tvHeightSettingText;
    this.tvHipassText = tvHipassText;
    this.tvLimitDangerText = tvLimitDangerText;
    this.tvLimitTimeAnnounce = tvLimitTimeAnnounce;
    this.tvLimitTimeText = tvLimitTimeText;
    this.tvUturnText = tvUturnText;
    this.tvWeightSettingText = tvWeightSettingText;
  }

  /**
   * Returns the view that was passed to bind, the top of the tree whose descendants the public
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to build layout
   * parameters from; use the three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static ChapterInitCarinfoTruckSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ChapterInitCarinfoTruckSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: passing true would make inflate return the parent
    // rather than the layout root, and bind needs the root. The parent is still passed so the root
    // gets layout parameters generated from it.
    View root = inflater.inflate(R.layout.chapter_init_carinfo_truck_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws while the view is already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. The labelled block lets any
   * failed lookup jump straight to the error code after it, with id still holding the value that
   * failed.
   */
  @NonNull
  public static ChapterInitCarinfoTruckSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id in the shared variable before the lookup, so after a break, id
      // names exactly the view that was missing.
      id = R.id.btn_next;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but of another class is not caught by the null check; the assignment then fails with a
      // ClassCastException.
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.initCarinfoTruckSetting;
      NestedScrollView initCarinfoTruckSetting = ViewBindings.findChildViewById(rootView, id);
      if (initCarinfoTruckSetting == null) {
        break missingId;
      }

      id = R.id.initHeightSettingType;
      LinearLayout initHeightSettingType = ViewBindings.findChildViewById(rootView, id);
      if (initHeightSettingType == null) {
        break missingId;
      }

      id = R.id.initNarrowArr;
      TextView initNarrowArr = ViewBindings.findChildViewById(rootView, id);
      if (initNarrowArr == null) {
        break missingId;
      }

      id = R.id.initNarrowMinus;
      Button narrowMinus = ViewBindings.findChildViewById(rootView, id);
      if (narrowMinus == null) {
        break missingId;
      }

      id = R.id.initNarrowPlus;
      Button narrowPlus = ViewBindings.findChildViewById(rootView, id);
      if (narrowPlus == null) {
        break missingId;
      }

      id = R.id.initNarrowSet;
      RelativeLayout initNarrowSet = ViewBindings.findChildViewById(rootView, id);
      if (initNarrowSet == null) {
        break missingId;
      }

      id = R.id.initUturnArr;
      TextView initUturnArr = ViewBindings.findChildViewById(rootView, id);
      if (initUturnArr == null) {
        break missingId;
      }

      id = R.id.initUturnMinus;
      Button uturnMinus = ViewBindings.findChildViewById(rootView, id);
      if (uturnMinus == null) {
        break missingId;
      }

      id = R.id.initUturnPlus;
      Button uturnPlus = ViewBindings.findChildViewById(rootView, id);
      if (uturnPlus == null) {
        break missingId;
      }

      id = R.id.initUturnSet;
      RelativeLayout initUturnSet = ViewBindings.findChildViewById(rootView, id);
      if (initUturnSet == null) {
        break missingId;
      }

      id = R.id.initWeightSettingType;
      LinearLayout initWeightSettingType = ViewBindings.findChildViewById(rootView, id);
      if (initWeightSettingType == null) {
        break missingId;
      }

      id = R.id.rl_heightSetting;
      RelativeLayout rlHeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlHeightSetting == null) {
        break missingId;
      }

      id = R.id.rl_weightSetting;
      RelativeLayout rlWeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightSetting == null) {
        break missingId;
      }

      id = R.id.swHeightonoff;
      Switch heightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heightSwitch == null) {
        break missingId;
      }

      id = R.id.swHipassOnoff;
      Switch hipassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hipassSwitch == null) {
        break missingId;
      }

      id = R.id.swLimitDangerOnoff;
      Switch limitDangerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (limitDangerSwitch == null) {
        break missingId;
      }

      id = R.id.swLimitTimeOnoff;
      Switch limitTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeSwitch == null) {
        break missingId;
      }

      id = R.id.swNarrowOnoff;
      Switch narrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (narrowSwitch == null) {
        break missingId;
      }

      id = R.id.swUturnOnoff;
      Switch uturnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uturnSwitch == null) {
        break missingId;
      }

      id = R.id.swWeightonoff;
      Switch weightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weightSwitch == null) {
        break missingId;
      }

      // Found as a plain View rather than a typed widget; TopMenuSimpleBinding.bind is called on
      // it, and the resulting binding, not the view, is passed to the constructor.
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the remaining text views are checked, so the nested binding's own lookups
      // happen even if a later id in this method turns out to be missing.
      TopMenuSimpleBinding binding_titleLayout = TopMenuSimpleBinding.bind(titleLayout);

      id = R.id.tvHeightSettingText;
      TextView tvHeightSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightSettingText == null) {
        break missingId;
      }

      id = R.id.tvHipassText;
      TextView tvHipassText = ViewBindings.findChildViewById(rootView, id);
      if (tvHipassText == null) {
        break missingId;
      }

      id = R.id.tvLimitDangerText;
      TextView tvLimitDangerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDangerText == null) {
        break missingId;
      }

      id = R.id.tvLimitTimeAnnounce;
      TextView tvLimitTimeAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeAnnounce == null) {
        break missingId;
      }

      id = R.id.tvLimitTimeText;
      TextView tvLimitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeText == null) {
        break missingId;
      }

      id = R.id.tvUturnText;
      TextView tvUturnText = ViewBindings.findChildViewById(rootView, id);
      if (tvUturnText == null) {
        break missingId;
      }

      id = R.id.tvWeightSettingText;
      TextView tvWeightSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSettingText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to LinearLayout throws a
      // ClassCastException if the layout root is of any other type; that case does not go through
      // the missing-id path.
      return new ChapterInitCarinfoTruckSettingBinding((LinearLayout) rootView, nextButton,
          initCarinfoTruckSetting, initHeightSettingType, initNarrowArr, narrowMinus,
          narrowPlus, initNarrowSet, initUturnArr, uturnMinus, uturnPlus,
          initUturnSet, initWeightSettingType, rlHeightSetting, rlWeightSetting, heightSwitch,
          hipassSwitch, limitDangerSwitch, limitTimeSwitch, narrowSwitch, uturnSwitch,
          weightSwitch, binding_titleLayout, tvHeightSettingText, tvHipassText,
          tvLimitDangerText, tvLimitTimeAnnounce, tvLimitTimeText, tvUturnText,
          tvWeightSettingText);
    }
    // Turns the numeric id into its resource name in package:type/entry form; for example, a
    // missing R.id.initNarrowMinus yields a message ending in id/initNarrowMinus. A missing view
    // is reported as a NullPointerException, so code catching other exception types will not see
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
