/*
 * Gives typed, non-null access to each view of the chapter_preferences layout listed below, so
 * callers skip repeated findViewById calls and casts. Control enters through either inflate
 * overload, which inflates the layout and hands its top view to bind, or through bind directly for
 * an already inflated view. bind looks up each id in a fixed order inside a labeled block, stops
 * at the first one not found, and reports it by resource name. Only when all are found does it
 * cast the root to LinearLayout and pass every view to the private constructor. The resulting
 * object holds final references and keeps no other state.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterPreferencesBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to LinearLayout, so the layout's
   * outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ListItem field is filled from the view with the matching id; the lookup assigns it to a
   * ListItem variable, so a view of another class under that id throws ClassCastException during
   * bind.
   */
  @NonNull
  public final ListItem autoFreeDriveMode;

  @NonNull
  public final ListItem autoMapScale;

  @NonNull
  public final ListItem autoRotation;

  @NonNull
  public final ListItem autoSpeakerMode;

  @NonNull
  public final ListItem autoVolume;

  /**
   * Filled from R.id.carIcon, not an id named btnCarIcon, so search the layout for carIcon when
   * changing this row.
   */
  @NonNull
  public final ListItem btnCarIcon;

  /**
   * Comes from R.id.copy_n_atlan.
   */
  @NonNull
  public final ListItem copyNAtlan;

  @NonNull
  public final ListItem emissionGrade;

  @NonNull
  public final ListItem freeDriveVoiceSetting;

  /**
   * Comes from R.id.ibBack and must be an ImageView in the layout.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListItem map2D3DMode;

  @NonNull
  public final ListItem mapDayNight;

  @NonNull
  public final ListItem mapDownload;

  @NonNull
  public final ListItem mapFontSize;

  @NonNull
  public final ListItem miniMode;

  @NonNull
  public final ListItem nightCostDiscount;

  @NonNull
  public final ListItem notification;

  @NonNull
  public final ListItem overSpeedAlarmMeasure;

  /**
   * Comes from R.id.preferenceScroll.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListItem recommendForder;

  /**
   * Comes from R.id.routeLineColor, a LinearLayout; this is a different id from routelineColor_day
   * and routelineColor_night, which differ in letter case and back the two TextViews below.
   */
  @NonNull
  public final LinearLayout routeLineColor;

  @NonNull
  public final ListItem routeOption;

  @NonNull
  public final ListItem routeSummaryGuideVoice;

  @NonNull
  public final TextView routelineColorDay;

  @NonNull
  public final TextView routelineColorNight;

  @NonNull
  public final ListItem routelineGuide;

  @NonNull
  public final ListItem schoolZoneMode;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ListItem tpegRoute;

  @NonNull
  public final ListItem trafficOnDrive;

  /**
   * Comes from R.id.verInfo.
   */
  @NonNull
  public final ListItem versionInfo;

  @NonNull
  public final ListItem volume;

  /**
   * This and the next two fields come from the underscored ids guide_setting, map_display and
   * speed_limit.
   */
  @NonNull
  public final ListItem guideSetting;

  @NonNull
  public final ListItem mapDisplay;

  @NonNull
  public final ListItem speedLimit;

  /**
   * Private, so bind is the only way in; parameters run in the same order as the lookups in bind
   * and the arguments of its final new call. Most are ListItem, so swapping two of them still
   * compiles yet binds the wrong rows; keep the order aligned when adding or removing a view.
   */
  private ChapterPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ListItem autoFreeDriveMode, @NonNull ListItem autoMapScale,
      @NonNull ListItem autoRotation, @NonNull ListItem autoSpeakerMode,
      @NonNull ListItem autoVolume, @NonNull ListItem btnCarIcon, @NonNull ListItem copyNAtlan,
      @NonNull ListItem emissionGrade, @NonNull ListItem freeDriveVoiceSetting,
      @NonNull ImageView btnBack, @NonNull ListItem map2D3DMode, @NonNull ListItem mapDayNight,
      @NonNull ListItem mapDownload, @NonNull ListItem mapFontSize, @NonNull ListItem miniMode,
      @NonNull ListItem nightCostDiscount, @NonNull ListItem notification,
      @NonNull ListItem overSpeedAlarmMeasure, @NonNull ScrollView scrollView,
      @NonNull ListItem recommendForder, @NonNull LinearLayout routeLineColor,
      @NonNull ListItem routeOption, @NonNull ListItem routeSummaryGuideVoice,
      @NonNull TextView routelineColorDay, @NonNull TextView routelineColorNight,
      @NonNull ListItem routelineGuide, @NonNull ListItem schoolZoneMode,
      @NonNull TextView textView8, @NonNull RelativeLayout titleLayout, @NonNull ListItem tpegRoute,
      @NonNull ListItem trafficOnDrive, @NonNull ListItem versionInfo, @NonNull ListItem volume,
      @NonNull ListItem guideSetting, @NonNull ListItem mapDisplay, @NonNull ListItem speedLimit) {
    // Plain stores with no checks; bind has already ensured that no argument is null.
    this.rootView = rootView;
    this.autoFreeDriveMode = autoFreeDriveMode;
    this.autoMapScale = autoMapScale;
    this.autoRotation = autoRotation;
    this.autoSpeakerMode = autoSpeakerMode;
    this.autoVolume = autoVolume;
    this.btnCarIcon = btnCarIcon;
    this.copyNAtlan = copyNAtlan;
    this.emissionGrade = emissionGrade;
    this.freeDriveVoiceSetting = freeDriveVoiceSetting;
    this.btnBack = btnBack;
    this.map2D3DMode = map2D3DMode;
    this.mapDayNight = mapDayNight;
    this.mapDownload = mapDownload;
    this.mapFontSize = mapFontSize;
    this.miniMode = miniMode;
    this.nightCostDiscount = nightCostDiscount;
    this.notification = notification;
    this.overSpeedAlarmMeasure = overSpeedAlarmMeasure;
    this.scrollView = scrollView;
    this.recommendForder = recommendForder;
    this.routeLineColor = routeLineColor;
    this.routeOption = routeOption;
    this.routeSummaryGuideVoice = routeSummaryGuideVoice;
    this.routelineColorDay = routelineColorDay;
    this.routelineColorNight = routelineColorNight;
    this.routelineGuide = routelineGuide;
    this.schoolZoneMode = schoolZoneMode;
    this.textView8 = textView8;
    this.titleLayout = titleLayout;
    this.tpegRoute = tpegRoute;
    this.trafficOnDrive = trafficOnDrive;
    this.versionInfo = versionInfo;
    this.volume = volume;
    this.guideSetting = guideSetting;
    this.mapDisplay = mapDisplay;
    this.speedLimit = speedLimit;
  }

  /**
   * Hands back the same LinearLayout that bind received, so a caller can pass it to setContentView
   * or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root element's
   * layout_width and layout_height; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ChapterPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, because
    // LayoutInflater would otherwise return the parent instead of the inflated view, and bind
    // needs the layout's own top view. Passing parent still lets its layout parameters apply to
    // the root.
    View root = inflater.inflate(R.layout.chapter_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, such as a view inflated elsewhere from
   * the same layout; the lookups all run before the cast, so a missing id is reported even when
   * the root is not a LinearLayout.
   */
  @NonNull
  public static ChapterPreferencesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error path below; id then still holds the id of the view that was not found.
    missingId: {
      // Lookups run in the order below; if several views are absent, the message names only the
      // earliest one in this sequence.
      id = R.id.autoFreeDriveMode;
      ListItem autoFreeDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (autoFreeDriveMode == null) {
        break missingId;
      }

      id = R.id.autoMapScale;
      ListItem autoMapScale = ViewBindings.findChildViewById(rootView, id);
      if (autoMapScale == null) {
        break missingId;
      }

      id = R.id.autoRotation;
      ListItem autoRotation = ViewBindings.findChildViewById(rootView, id);
      if (autoRotation == null) {
        break missingId;
      }

      id = R.id.autoSpeakerMode;
      ListItem autoSpeakerMode = ViewBindings.findChildViewById(rootView, id);
      if (autoSpeakerMode == null) {
        break missingId;
      }

      id = R.id.autoVolume;
      ListItem autoVolume = ViewBindings.findChildViewById(rootView, id);
      if (autoVolume == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ListItem btnCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCarIcon == null) {
        break missingId;
      }

      id = R.id.copy_n_atlan;
      ListItem copyNAtlan = ViewBindings.findChildViewById(rootView, id);
      if (copyNAtlan == null) {
        break missingId;
      }

      id = R.id.emissionGrade;
      ListItem emissionGrade = ViewBindings.findChildViewById(rootView, id);
      if (emissionGrade == null) {
        break missingId;
      }

      id = R.id.freeDriveVoiceSetting;
      ListItem freeDriveVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (freeDriveVoiceSetting == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.map2D3DMode;
      ListItem map2D3DMode = ViewBindings.findChildViewById(rootView, id);
      if (map2D3DMode == null) {
        break missingId;
      }

      id = R.id.mapDayNight;
      ListItem mapDayNight = ViewBindings.findChildViewById(rootView, id);
      if (mapDayNight == null) {
        break missingId;
      }

      id = R.id.mapDownload;
      ListItem mapDownload = ViewBindings.findChildViewById(rootView, id);
      if (mapDownload == null) {
        break missingId;
      }

      id = R.id.mapFontSize;
      ListItem mapFontSize = ViewBindings.findChildViewById(rootView, id);
      if (mapFontSize == null) {
        break missingId;
      }

      id = R.id.miniMode;
      ListItem miniMode = ViewBindings.findChildViewById(rootView, id);
      if (miniMode == null) {
        break missingId;
      }

      id = R.id.nightCostDiscount;
      ListItem nightCostDiscount = ViewBindings.findChildViewById(rootView, id);
      if (nightCostDiscount == null) {
        break missingId;
      }

      id = R.id.notification;
      ListItem notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.overSpeedAlarmMeasure;
      ListItem overSpeedAlarmMeasure = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedAlarmMeasure == null) {
        break missingId;
      }

      id = R.id.preferenceScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recommendForder;
      ListItem recommendForder = ViewBindings.findChildViewById(rootView, id);
      if (recommendForder == null) {
        break missingId;
      }

      id = R.id.routeLineColor;
      LinearLayout routeLineColor = ViewBindings.findChildViewById(rootView, id);
      if (routeLineColor == null) {
        break missingId;
      }

      id = R.id.routeOption;
      ListItem routeOption = ViewBindings.findChildViewById(rootView, id);
      if (routeOption == null) {
        break missingId;
      }

      id = R.id.routeSummaryGuideVoice;
      ListItem routeSummaryGuideVoice = ViewBindings.findChildViewById(rootView, id);
      if (routeSummaryGuideVoice == null) {
        break missingId;
      }

      id = R.id.routelineColor_day;
      TextView routelineColorDay = ViewBindings.findChildViewById(rootView, id);
      if (routelineColorDay == null) {
        break missingId;
      }

      id = R.id.routelineColor_night;
      TextView routelineColorNight = ViewBindings.findChildViewById(rootView, id);
      if (routelineColorNight == null) {
        break missingId;
      }

      id = R.id.routelineGuide;
      ListItem routelineGuide = ViewBindings.findChildViewById(rootView, id);
      if (routelineGuide == null) {
        break missingId;
      }

      id = R.id.schoolZoneMode;
      ListItem schoolZoneMode = ViewBindings.findChildViewById(rootView, id);
      if (schoolZoneMode == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tpegRoute;
      ListItem tpegRoute = ViewBindings.findChildViewById(rootView, id);
      if (tpegRoute == null) {
        break missingId;
      }

      id = R.id.trafficOnDrive;
      ListItem trafficOnDrive = ViewBindings.findChildViewById(rootView, id);
      if (trafficOnDrive == null) {
        break missingId;
      }

      id = R.id.verInfo;
      ListItem versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.volume;
      ListItem volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.guide_setting;
      ListItem guideSetting = ViewBindings.findChildViewById(rootView, id);
      if (guideSetting == null) {
        break missingId;
      }

      id = R.id.map_display;
      ListItem mapDisplay = ViewBindings.findChildViewById(rootView, id);
      if (mapDisplay == null) {
        break missingId;
      }

      id = R.id.speed_limit;
      ListItem speedLimit = ViewBindings.findChildViewById(rootView, id);
      if (speedLimit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ChapterPreferencesBinding((LinearLayout) rootView, autoFreeDriveMode, autoMapScale,
          autoRotation, autoSpeakerMode, autoVolume, btnCarIcon, copyNAtlan, emissionGrade,
          freeDriveVoiceSetting, btnBack, map2D3DMode, mapDayNight, mapDownload, mapFontSize,
          miniMode, nightCostDiscount, notification, overSpeedAlarmMeasure, scrollView,
          recommendForder, routeLineColor, routeOption, routeSummaryGuideVoice, routelineColorDay,
          routelineColorNight, routelineGuide, schoolZoneMode, textView8, titleLayout, tpegRoute,
          trafficOnDrive, versionInfo, volume, guideSetting, mapDisplay, speedLimit);
    }
    // Example: if R.id.autoRotation is absent, the first two lookups succeed, id is set to
    // R.id.autoRotation, its lookup returns null, and control lands here; getResourceName gives
    // the full name in package:type/entry form, ending in id/autoRotation.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, matching the @NonNull contract of
    // bind and both inflate overloads, which pass the exception on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
