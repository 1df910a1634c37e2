/*
 * Gives typed, named access to the views of the chapter_debug layout, so other code can read and
 * change them through fields instead of looking up ids itself. The two inflate methods build the
 * layout from R.layout.chapter_debug and can add it to a parent. The layout then goes to bind,
 * which can also be called directly on a root that is already inflated. bind finds each required
 * view under the root and builds the object only when every lookup succeeds, so every field of a
 * returned binding is set. The instance is immutable: each field is final and is assigned once by
 * the private constructor.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Only bind can create an instance, because the constructor is private. A binding therefore never
 * exists with a view left unset. It does no work after construction: it finds views and stores
 * them, and never sets text, state or listeners on them.
 */
public final class ChapterDebugBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. bind casts whatever
   * it was given to LinearLayout before storing it here. A root of any other class fails that
   * cast, and no binding is created.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and words joined, so
   * WGS84_screenshot becomes WGS84Screenshot. The leading capitals stay because the id itself
   * starts with them.
   */
  @NonNull
  public final LinearLayout WGS84Screenshot;

  @NonNull
  public final TextView WGS84ScreenshotName;

  @NonNull
  public final Button btnEditUserid;

  @NonNull
  public final LinearLayout cloudMapmatchingLayout;

  /**
   * ToggleButton fields are only located here. Their checked state is whatever the inflated layout
   * gives them until the code that holds the binding changes it or adds a listener.
   */
  @NonNull
  public final ToggleButton cloudMapmatchingOff;

  @NonNull
  public final TextView configversion;

  @NonNull
  public final EditText etAmplitude;

  @NonNull
  public final EditText etFocusRglineWidth;

  /**
   * Typed as TextView, so an EditText with this id would also satisfy the lookup, since EditText
   * extends TextView. Without a cast, only TextView methods are available through this field.
   */
  @NonNull
  public final TextView etLogisticsMessageHost;

  /**
   * The six numbered route summary fields are separate views, each looked up and checked on its
   * own. If several are absent, the error names the first one in lookup order.
   */
  @NonNull
  public final EditText etRouteSummaryCongestedInfo1;

  @NonNull
  public final EditText etRouteSummaryCongestedInfo2;

  @NonNull
  public final EditText etRouteSummaryCongestedInfo3;

  @NonNull
  public final EditText etRouteSummaryCongestedInfo4;

  @NonNull
  public final EditText etRouteSummaryCongestedInfo5;

  @NonNull
  public final EditText etRouteSummaryCongestedInfo6;

  @NonNull
  public final EditText etUnfocusRglineWidth;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final LinearLayout llAmplitude;

  @NonNull
  public final LinearLayout llChoiceConfigData;

  @NonNull
  public final LinearLayout llDebugBanner;

  @NonNull
  public final LinearLayout llDebugMemoryTextview;

  @NonNull
  public final LinearLayout llDebugNativememory;

  @NonNull
  public final LinearLayout llEtRouteSummaryCongestedInfo;

  @NonNull
  public final LinearLayout llFocusRglineWidth;

  @NonNull
  public final LinearLayout llGetsmartconfig;

  @NonNull
  public final LinearLayout llLoadDrawShapeData;

  @NonNull
  public final LinearLayout llMapCaptureModeOnoff;

  @NonNull
  public final LinearLayout llMapDebugInfo;

  @NonNull
  public final LinearLayout llMapDevelopMode;

  @NonNull
  public final LinearLayout llMoveCompleteJoin;

  @NonNull
  public final LinearLayout llRouteSummaryCongestedInfo;

  @NonNull
  public final LinearLayout llSaveLocation;

  @NonNull
  public final LinearLayout llSaveTimberLog;

  @NonNull
  public final LinearLayout llSchoolZoneDebugging;

  @NonNull
  public final LinearLayout llShowSectionData;

  @NonNull
  public final LinearLayout llUnfocusRglineWidth;

  @NonNull
  public final LinearLayout llVmsDebugging;

  @NonNull
  public final LinearLayout llWebpage;

  @NonNull
  public final LinearLayout llWebpageView;

  /**
   * URL and host TextViews such as this one are bound by id only. They show the layout's initial
   * text until a caller writes to them.
   */
  @NonNull
  public final TextView mapurl;

  @NonNull
  public final LinearLayout networklinkDrawLayout;

  @NonNull
  public final ToggleButton networklinkDrawOff;

  @NonNull
  public final LinearLayout playlog;

  @NonNull
  public final TextView playlogName;

  @NonNull
  public final ToggleButton probeDataSave;

  @NonNull
  public final TextView recommendurl;

  @NonNull
  public final TextView routeurl;

  @NonNull
  public final LinearLayout savelog;

  @NonNull
  public final TextView savelogName;

  @NonNull
  public final LinearLayout screenshot;

  @NonNull
  public final TextView screenshotName;

  @NonNull
  public final TextView searchurl;

  @NonNull
  public final TextView snsurl;

  /**
   * The tb toggles are found but not touched. Any behaviour tied to them must be wired up by the
   * code that owns this binding, after bind has returned.
   */
  @NonNull
  public final ToggleButton tbDebugBanner;

  @NonNull
  public final ToggleButton tbDebugMemoryTextview;

  @NonNull
  public final ToggleButton tbDebugNativememory;

  @NonNull
  public final ToggleButton tbFbpDevelopMode;

  @NonNull
  public final ToggleButton tbFbpTestServer;

  @NonNull
  public final ToggleButton tbMapCaptureModeOnoff;

  @NonNull
  public final ToggleButton tbMapDebugInfo;

  @NonNull
  public final ToggleButton tbMapDevelopMode;

  @NonNull
  public final ToggleButton tbSaveLocation;

  @NonNull
  public final ToggleButton tbSaveTimberLog;

  @NonNull
  public final ToggleButton tbSchoolZoneDebugging;

  @NonNull
  public final ToggleButton tbShowSectionData;

  @NonNull
  public final ToggleButton tbVmsDebugging;

  @NonNull
  public final ToggleButton tbVmsInfo;

  @NonNull
  public final TextView textviewFbid;

  @NonNull
  public final TextView textviewFbpMemberId;

  @NonNull
  public final TextView textviewGcmid;

  @NonNull
  public final TextView textviewKakaolinkKeyhash;

  @NonNull
  public final TextView textviewMtruckId;

  /**
   * Typed as EditText, so the view with textview_user_id must be an EditText or a subclass. A
   * plain TextView there would fail in bind with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final EditText textviewUserId;

  @NonNull
  public final TextView tvChoiceConfigData;

  @NonNull
  public final TextView tvFbsAuthHost;

  @NonNull
  public final TextView tvFbsDanalHost;

  @NonNull
  public final TextView tvFbsEventHost;

  @NonNull
  public final TextView tvFbsExtAddressHost;

  @NonNull
  public final TextView tvFbsHost;

  @NonNull
  public final TextView tvFbsOcrHost;

  @NonNull
  public final TextView tvFbsWebHost;

  @NonNull
  public final TextView tvLoadDrawShapeDataName;

  @NonNull
  public final TextView tvServerUrl;

  /**
   * The WebView is handed over exactly as the layout inflated it. This class configures no
   * settings, client or content for it.
   */
  @NonNull
  public final WebView webview;

  private ChapterDebugBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WGS84Screenshot,
      @NonNull TextView WGS84ScreenshotName, @NonNull Button btnEditUserid,
      @NonNull LinearLayout cloudMapmatchingLayout, @NonNull ToggleButton cloudMapmatchingOff,
      @NonNull TextView configversion, @NonNull EditText etAmplitude,
      @NonNull EditText etFocusRglineWidth, @NonNull TextView etLogisticsMessageHost,
      @NonNull EditText etRouteSummaryCongestedInfo1,
      @NonNull EditText etRouteSummaryCongestedInfo2,
      @NonNull EditText etRouteSummaryCongestedInfo3,
      @NonNull EditText etRouteSummaryCongestedInfo4,
      @NonNull EditText etRouteSummaryCongestedInfo5,
      @NonNull EditText etRouteSummaryCongestedInfo6,
      @NonNull EditText etUnfocusRglineWidth, @NonNull EditText etUrl,
      @NonNull LinearLayout llAmplitude, @NonNull LinearLayout llChoiceConfigData,
      @NonNull LinearLayout llDebugBanner, @NonNull LinearLayout llDebugMemoryTextview,
      @NonNull LinearLayout llDebugNativememory,
      @NonNull LinearLayout llEtRouteSummaryCongestedInfo,
      @NonNull LinearLayout llFocusRglineWidth, @NonNull LinearLayout llGetsmartconfig,
      @NonNull LinearLayout llLoadDrawShapeData, @NonNull LinearLayout llMapCaptureModeOnoff,
      @NonNull LinearLayout llMapDebugInfo, @NonNull LinearLayout llMapDevelopMode,
      @NonNull LinearLayout llMoveCompleteJoin, @NonNull LinearLayout llRouteSummaryCongestedInfo,
      @NonNull LinearLayout llSaveLocation, @NonNull LinearLayout llSaveTimberLog,
      @NonNull LinearLayout llSchoolZoneDebugging, @NonNull LinearLayout llShowSectionData,
      @NonNull LinearLayout llUnfocusRglineWidth, @NonNull LinearLayout llVmsDebugging,
      @NonNull LinearLayout llWebpage, @NonNull LinearLayout llWebpageView,
      @NonNull TextView mapurl, @NonNull LinearLayout networklinkDrawLayout,
      @NonNull ToggleButton networklinkDrawOff, @NonNull LinearLayout playlog,
      @NonNull TextView playlogName, @NonNull ToggleButton probeDataSave,
      @NonNull TextView recommendurl, @NonNull TextView routeurl, @NonNull LinearLayout savelog,
      @NonNull TextView savelogName, @NonNull LinearLayout screenshot,
      @NonNull TextView screenshotName, @NonNull TextView searchurl, @NonNull TextView snsurl,
      @NonNull ToggleButton tbDebugBanner, @NonNull ToggleButton tbDebugMemoryTextview,
      @NonNull ToggleButton tbDebugNativememory, @NonNull ToggleButton tbFbpDevelopMode,
      @NonNull ToggleButton tbFbpTestServer, @NonNull ToggleButton tbMapCaptureModeOnoff,
      @NonNull ToggleButton tbMapDebugInfo, @NonNull ToggleButton tbMapDevelopMode,
      @NonNull ToggleButton tbSaveLocation, @NonNull ToggleButton tbSaveTimberLog,
      @NonNull ToggleButton tbSchoolZoneDebugging, @NonNull ToggleButton tbShowSectionData,
      @NonNull ToggleButton tbVmsDebugging, @NonNull ToggleButton tbVmsInfo,
      @NonNull TextView textviewFbid, @NonNull TextView textviewFbpMemberId,
      @NonNull TextView textviewGcmid, @NonNull TextView textviewKakaolinkKeyhash,
      @NonNull TextView textviewMtruckId, @NonNull EditText textviewUserId,
      @NonNull TextView tvChoiceConfigData, @NonNull TextView tvFbsAuthHost,
      @NonNull TextView tvFbsDanalHost, @NonNull TextView tvFbsEventHost,
      @NonNull TextView tvFbsExtAddressHost, @NonNull TextView tvFbsHost,
      @NonNull TextView tvFbsOcrHost, @NonNull TextView tvFbsWebHost,
      @NonNull TextView tvLoadDrawShapeDataName, @NonNull TextView tvServerUrl,
      @NonNull WebView webview) {
    // Plain assignments in parameter order. The fields are final, so this is the only place they
    // are set, and they refer to the same view objects that bind found.
    this.rootView = rootView;
    this.WGS84Screenshot = WGS84Screenshot;
    this.WGS84ScreenshotName = WGS84ScreenshotName;
    this.btnEditUserid = btnEditUserid;
    this.cloudMapmatchingLayout = cloudMapmatchingLayout;
    this.cloudMapmatchingOff = cloudMapmatchingOff;
    this.configversion = configversion;
    this.etAmplitude = etAmplitude;
    this.etFocusRglineWidth = etFocusRglineWidth;
    this.etLogisticsMessageHost = etLogisticsMessageHost;
    this.etRouteSummaryCongestedInfo1 = etRouteSummaryCongestedInfo1;
    this.etRouteSummaryCongestedInfo2 = etRouteSummaryCongestedInfo2;
    this.etRouteSummaryCongestedInfo3 = etRouteSummaryCongestedInfo3;
    this.etRouteSummaryCongestedInfo4 = etRouteSummaryCongestedInfo4;
    this.etRouteSummaryCongestedInfo5 = etRouteSummaryCongestedInfo5;
    this.etRouteSummaryCongestedInfo6 = etRouteSummaryCongestedInfo6;
    this.etUnfocusRglineWidth = etUnfocusRglineWidth;
    this.etUrl = etUrl;
    this.llAmplitude = llAmplitude;
    this.llChoiceConfigData = llChoiceConfigData;
    this.llDebugBanner = llDebugBanner;
    this.llDebugMemoryTextview = llDebugMemoryTextview;
    this.llDebugNativememory = llDebugNativememory;
    this.llEtRouteSummaryCongestedInfo = llEtRouteSummaryCongestedInfo;
    this.llFocusRglineWidth = llFocusRglineWidth;
    this.llGetsmartconfig = llGetsmartconfig;
    this.llLoadDrawShapeData = llLoadDrawShapeData;
    this.llMapCaptureModeOnoff = llMapCaptureModeOnoff;
    this.llMapDebugInfo = llMapDebugInfo;
    this.llMapDevelopMode = llMapDevelopMode;
    this.llMoveCompleteJoin = llMoveCompleteJoin;
    this.llRouteSummaryCongestedInfo = llRouteSummaryCongestedInfo;
    this.llSaveLocation = llSaveLocation;
    this.llSaveTimberLog = llSaveTimberLog;
    this.llSchoolZoneDebugging = llSchoolZoneDebugging;
    this.llShowSectionData = llShowSectionData;
    this.llUnfocusRglineWidth = llUnfocusRglineWidth;
    this.llVmsDebugging = llVmsDebugging;
    this.llWebpage = llWebpage;
    this.llWebpageView = llWebpageView;
    this.mapurl = mapurl;
    this.networklinkDrawLayout = networklinkDrawLayout;
    this.networklinkDrawOff = networklinkDrawOff;
    this.playlog = playlog;
    this.playlogName = playlogName;
    this.probeDataSave = probeDataSave;
    this.recommendurl = recommendurl;
    this.routeurl = routeurl;
    this.savelog = savelog;
    this.savelogName = savelogName;
    this.screenshot = screenshot;
    this.screenshotName = screenshotName;
    this.searchurl = searchurl;
    this.snsurl = snsurl;
    this.tbDebugBanner = tbDebugBanner;
    this.tbDebugMemoryTextview = tbDebugMemoryTextview;
    this.tbDebugNativememory = tbDebugNativememory;
    this.tbFbpDevelopMode = tbFbpDevelopMode;
    this.tbFbpTestServer = tbFbpTestServer;
    this.tbMapCaptureModeOnoff = tbMapCaptureModeOnoff;
    this.tbMapDebugInfo = tbMapDebugInfo;
    this.tbMapDevelopMode = tbMapDevelopMode;
    this.tbSaveLocation = tbSaveLocation;
    this.tbSaveTimberLog = tbSaveTimberLog;
    this.tbSchoolZoneDebugging = tbSchoolZoneDebugging;
    this.tbShowSectionData = tbShowSectionData;
    this.tbVmsDebugging = tbVmsDebugging;
    this.tbVmsInfo = tbVmsInfo;
    this.textviewFbid = textviewFbid;
    this.textviewFbpMemberId = textviewFbpMemberId;
    this.textviewGcmid = textviewGcmid;
    this.textviewKakaolinkKeyhash = textviewKakaolinkKeyhash;
    this.textviewMtruckId = textviewMtruckId;
    this.textviewUserId = textviewUserId;
    this.tvChoiceConfigData = tvChoiceConfigData;
    this.tvFbsAuthHost = tvFbsAuthHost;
    this.tvFbsDanalHost = tvFbsDanalHost;
    this.tvFbsEventHost = tvFbsEventHost;
    this.tvFbsExtAddressHost = tvFbsExtAddressHost;
    this.tvFbsHost = tvFbsHost;
    this.tvFbsOcrHost = tvFbsOcrHost;
    this.tvFbsWebHost = tvFbsWebHost;
    this.tvLoadDrawShapeDataName = tvLoadDrawShapeDataName;
    this.tvServerUrl = tvServerUrl;
    this.webview = webview;
  }

  /**
   * Returns LinearLayout rather than the View declared by the ViewBinding interface, a covariant
   * override. Callers that know this class get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the layout's own root, not any parent it was attached to.
    return rootView;
  }

  /**
   * Gives the inflater no parent, so the root gets no LayoutParams from a parent and is not
   * attached anywhere. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ChapterDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent together with false is consistent with the three-argument method,
    // which skips addView whenever attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws. When attachToParent is false, parent may be null or non-null. A non-null parent only
   * supplies LayoutParams.
   */
  @NonNull
  public static ChapterDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller asked for attachment.
    // With false, the inflater still uses a non-null parent to build LayoutParams from the root's
    // layout_ attributes. It also returns the layout root itself instead of the parent, and bind
    // needs the layout root to cast it and search under it.
    View root = inflater.inflate(R.layout.chapter_debug, parent, false);
    // Attaching here by hand gives the same placement as letting the inflater attach. It also
    // keeps root pointing at the layout's own root view.
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater built from parent, so the root is laid out as
      // its XML describes.
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing and bind throws, the
    // root stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any root that contains all the required ids, whether it came from inflate or from
   * elsewhere, such as an already inflated include or fragment view. The root itself must be a
   * LinearLayout. Each lookup starts from rootView.
   */
  @NonNull
  public static ChapterDebugBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends in an exception naming its id.
    int id;
    // A labeled block: each failed lookup breaks out of it to the error path below, skipping the
    // constructor call. Success leaves through the return at its end, so the code after the block
    // runs only after a break.
    missingId: {
      // id is updated before every lookup, so when a break happens it holds exactly the id that
      // was not found. Example: if WGS84_screenshot is present but WGS84_screenshot_name is not,
      // id equals R.id.WGS84_screenshot_name when the second break runs, and that name goes into
      // the error.
      id = R.id.WGS84_screenshot;
      // findChildViewById returns a generic type that is taken from this local variable. A view
      // with this id but of an unrelated class throws ClassCastException right here. That happens
      // before the null check, and the missing-id message is never built.
      LinearLayout WGS84Screenshot = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under rootView. Binding stops at the first
      // such id, and later ids are not checked.
      if (WGS84Screenshot == null) {
        break missingId;
      }

      id = R.id.WGS84_screenshot_name;
      TextView WGS84ScreenshotName = ViewBindings.findChildViewById(rootView, id);
      if (WGS84ScreenshotName == null) {
        break missingId;
      }

      // The only Button field. A ToggleButton with this id would also pass, since ToggleButton
      // extends Button through CompoundButton.
      id = R.id.btn_edit_userid;
      Button btnEditUserid = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUserid == null) {
        break missingId;
      }

      id = R.id.cloud_mapmatching_layout;
      LinearLayout cloudMapmatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudMapmatchingLayout == null) {
        break missingId;
      }

      id = R.id.cloud_mapmatching_off;
      ToggleButton cloudMapmatchingOff = ViewBindings.findChildViewById(rootView, id);
      if (cloudMapmatchingOff == null) {
        break missingId;
      }

      id = R.id.configversion;
      TextView configversion = ViewBindings.findChildViewById(rootView, id);
      if (configversion == null) {
        break missingId;
      }

      id = R.id.et_amplitude;
      EditText etAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (etAmplitude == null) {
        break missingId;
      }

      id = R.id.et_focus_rgline_width;
      EditText etFocusRglineWidth = ViewBindings.findChildViewById(rootView, id);
      if (etFocusRglineWidth == null) {
        break missingId;
      }

      // Looked up as a TextView despite its et prefix, so the layout may hold either a TextView or
      // an EditText under this id.
      id = R.id.et_logistics_message_host;
      TextView etLogisticsMessageHost = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsMessageHost == null) {
        break missingId;
      }

      // Numbered ids map to numbered fields, so et_route_summary_congested_info_1 becomes
      // etRouteSummaryCongestedInfo1. The digit stays at the end of the field name.
      id = R.id.et_route_summary_congested_info_1;
      EditText etRouteSummaryCongestedInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo1 == null) {
        break missingId;
      }

      id = R.id.et_route_summary_congested_info_2;
      EditText etRouteSummaryCongestedInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo2 == null) {
        break missingId;
      }

      id = R.id.et_route_summary_congested_info_3;
      EditText etRouteSummaryCongestedInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo3 == null) {
        break missingId;
      }

      id = R.id.et_route_summary_congested_info_4;
      EditText etRouteSummaryCongestedInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo4 == null) {
        break missingId;
      }

      id = R.id.et_route_summary_congested_info_5;
      EditText etRouteSummaryCongestedInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo5 == null) {
        break missingId;
      }

      id = R.id.et_route_summary_congested_info_6;
      EditText etRouteSummaryCongestedInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (etRouteSummaryCongestedInfo6 == null) {
        break missingId;
      }

      id = R.id.et_unfocus_rgline_width;
      EditText etUnfocusRglineWidth = ViewBindings.findChildViewById(rootView, id);
      if (etUnfocusRglineWidth == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.ll_amplitude;
      LinearLayout llAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (llAmplitude == null) {
        break missingId;
      }

      id = R.id.ll_choice_config_data;
      LinearLayout llChoiceConfigData = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceConfigData == null) {
        break missingId;
      }

      id = R.id.ll_debug_banner;
      LinearLayout llDebugBanner = ViewBindings.findChildViewById(rootView, id);
      if (llDebugBanner == null) {
        break missingId;
      }

      id = R.id.ll_debug_memory_textview;
      LinearLayout llDebugMemoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (llDebugMemoryTextview == null) {
        break missingId;
      }

      id = R.id.ll_debug_nativememory;
      LinearLayout llDebugNativememory = ViewBindings.findChildViewById(rootView, id);
      if (llDebugNativememory == null) {
        break missingId;
      }

      id = R.id.ll_et_route_summary_congested_info;
      LinearLayout llEtRouteSummaryCongestedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEtRouteSummaryCongestedInfo == null) {
        break missingId;
      }

      id = R.id.ll_focus_rgline_width;
      LinearLayout llFocusRglineWidth = ViewBindings.findChildViewById(rootView, id);
      if (llFocusRglineWidth == null) {
        break missingId;
      }

      id = R.id.ll_getsmartconfig;
      LinearLayout llGetsmartconfig = ViewBindings.findChildViewById(rootView, id);
      if (llGetsmartconfig == null) {
        break missingId;
      }

      id = R.id.ll_load_draw_shape_data;
      LinearLayout llLoadDrawShapeData = ViewBindings.findChildViewById(rootView, id);
      if (llLoadDrawShapeData == null) {
        break missingId;
      }

      id = R.id.ll_map_capture_mode_onoff;
      LinearLayout llMapCaptureModeOnoff = ViewBindings.findChildViewById(rootView, id);
      if (llMapCaptureModeOnoff == null) {
        break missingId;
      }

      id = R.id.ll_map_debug_info;
      LinearLayout llMapDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMapDebugInfo == null) {
        break missingId;
      }

      id = R.id.ll_map_develop_mode;
      LinearLayout llMapDevelopMode = ViewBindings.findChildViewById(rootView, id);
      if (llMapDevelopMode == null) {
        break missingId;
      }

      id = R.id.ll_move_complete_join;
      LinearLayout llMoveCompleteJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMoveCompleteJoin == null) {
        break missingId;
      }

      id = R.id.ll_route_summary_congested_info;
      LinearLayout llRouteSummaryCongestedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteSummaryCongestedInfo == null) {
        break missingId;
      }

      id = R.id.ll_save_location;
      LinearLayout llSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocation == null) {
        break missingId;
      }

      id = R.id.ll_save_timber_log;
      LinearLayout llSaveTimberLog = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTimberLog == null) {
        break missingId;
      }

      id = R.id.ll_schoolZone_debugging;
      LinearLayout llSchoolZoneDebugging = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolZoneDebugging == null) {
        break missingId;
      }

      id = R.id.ll_show_section_data;
      LinearLayout llShowSectionData = ViewBindings.findChildViewById(rootView, id);
      if (llShowSectionData == null) {
        break missingId;
      }

      id = R.id.ll_unfocus_rgline_width;
      LinearLayout llUnfocusRglineWidth = ViewBindings.findChildViewById(rootView, id);
      if (llUnfocusRglineWidth == null) {
        break missingId;
      }

      // The order of these blocks is the order in which views are checked. If the layout lacked
      // both ll_vms_debugging and webview, only ll_vms_debugging would be reported, because it is
      // checked earlier.
      id = R.id.ll_vms_debugging;
      LinearLayout llVmsDebugging = ViewBindings.findChildViewById(rootView, id);
      if (llVmsDebugging == null) {
        break missingId;
      }

      id = R.id.ll_webpage;
      LinearLayout llWebpage = ViewBindings.findChildViewById(rootView, id);
      if (llWebpage == null) {
        break missingId;
      }

      id = R.id.ll_webpage_view;
      LinearLayout llWebpageView = ViewBindings.findChildViewById(rootView, id);
      if (llWebpageView == null) {
        break missingId;
      }

      id = R.id.mapurl;
      TextView mapurl = ViewBindings.findChildViewById(rootView, id);
      if (mapurl == null) {
        break missingId;
      }

      id = R.id.networklink_draw_layout;
      LinearLayout networklinkDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (networklinkDrawLayout == null) {
        break missingId;
      }

      id = R.id.networklink_draw_off;
      ToggleButton networklinkDrawOff = ViewBindings.findChildViewById(rootView, id);
      if (networklinkDrawOff == null) {
        break missingId;
      }

      id = R.id.playlog;
      LinearLayout playlog = ViewBindings.findChildViewById(rootView, id);
      if (playlog == null) {
        break missingId;
      }

      id = R.id.playlog_name;
      TextView playlogName = ViewBindings.findChildViewById(rootView, id);
      if (playlogName == null) {
        break missingId;
      }

      id = R.id.probe_data_save;
      ToggleButton probeDataSave = ViewBindings.findChildViewById(rootView, id);
      if (probeDataSave == null) {
        break missingId;
      }

      id = R.id.recommendurl;
      TextView recommendurl = ViewBindings.findChildViewById(rootView, id);
      if (recommendurl == null) {
        break missingId;
      }

      id = R.id.routeurl;
      TextView routeurl = ViewBindings.findChildViewById(rootView, id);
      if (routeurl == null) {
        break missingId;
      }

      id = R.id.savelog;
      LinearLayout savelog = ViewBindings.findChildViewById(rootView, id);
      if (savelog == null) {
        break missingId;
      }

      id = R.id.savelog_name;
      TextView savelogName = ViewBindings.findChildViewById(rootView, id);
      if (savelogName == null) {
        break missingId;
      }

      id = R.id.screenshot;
      LinearLayout screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.screenshot_name;
      TextView screenshotName = ViewBindings.findChildViewById(rootView, id);
      if (screenshotName == null) {
        break missingId;
      }

      id = R.id.searchurl;
      TextView searchurl = ViewBindings.findChildViewById(rootView, id);
      if (searchurl == null) {
        break missingId;
      }

      id = R.id.snsurl;
      TextView snsurl = ViewBindings.findChildViewById(rootView, id);
      if (snsurl == null) {
        break missingId;
      }

      id = R.id.tb_debug_banner;
      ToggleButton tbDebugBanner = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugBanner == null) {
        break missingId;
      }

      id = R.id.tb_debug_memory_textview;
      ToggleButton tbDebugMemoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugMemoryTextview == null) {
        break missingId;
      }

      id = R.id.tb_debug_nativememory;
      ToggleButton tbDebugNativememory = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugNativememory == null) {
        break missingId;
      }

      id = R.id.tb_fbp_develop_mode;
      ToggleButton tbFbpDevelopMode = ViewBindings.findChildViewById(rootView, id);
      if (tbFbpDevelopMode == null) {
        break missingId;
      }

      id = R.id.tb_fbp_test_server;
      ToggleButton tbFbpTestServer = ViewBindings.findChildViewById(rootView, id);
      if (tbFbpTestServer == null) {
        break missingId;
      }

      id = R.id.tb_map_capture_mode_onoff;
      ToggleButton tbMapCaptureModeOnoff = ViewBindings.findChildViewById(rootView, id);
      if (tbMapCaptureModeOnoff == null) {
        break missingId;
      }

      id = R.id.tb_map_debug_info;
      ToggleButton tbMapDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbMapDebugInfo == null) {
        break missingId;
      }

      id = R.id.tb_map_develop_mode;
      ToggleButton tbMapDevelopMode = ViewBindings.findChildViewById(rootView, id);
      if (tbMapDevelopMode == null) {
        break missingId;
      }

      id = R.id.tb_save_location;
      ToggleButton tbSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tbSaveLocation == null) {
        break missingId;
      }

      id = R.id.tb_save_timber_log;
      ToggleButton tbSaveTimberLog = ViewBindings.findChildViewById(rootView, id);
      if (tbSaveTimberLog == null) {
        break missingId;
      }

      id = R.id.tb_schoolZone_debugging;
      ToggleButton tbSchoolZoneDebugging = ViewBindings.findChildViewById(rootView, id);
      if (tbSchoolZoneDebugging == null) {
        break missingId;
      }

      id = R.id.tb_show_section_data;
      ToggleButton tbShowSectionData = ViewBindings.findChildViewById(rootView, id);
      if (tbShowSectionData == null) {
        break missingId;
      }

      id = R.id.tb_vms_debugging;
      ToggleButton tbVmsDebugging = ViewBindings.findChildViewById(rootView, id);
      if (tbVmsDebugging == null) {
        break missingId;
      }

      id = R.id.tb_vms_info;
      ToggleButton tbVmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbVmsInfo == null) {
        break missingId;
      }

      id = R.id.textview_fbid;
      TextView textviewFbid = ViewBindings.findChildViewById(rootView, id);
      if (textviewFbid == null) {
        break missingId;
      }

      id = R.id.textview_fbp_member_id;
      TextView textviewFbpMemberId = ViewBindings.findChildViewById(rootView, id);
      if (textviewFbpMemberId == null) {
        break missingId;
      }

      id = R.id.textview_gcmid;
      TextView textviewGcmid = ViewBindings.findChildViewById(rootView, id);
      if (textviewGcmid == null) {
        break missingId;
      }

      id = R.id.textview_kakaolink_keyhash;
      TextView textviewKakaolinkKeyhash = ViewBindings.findChildViewById(rootView, id);
      if (textviewKakaolinkKeyhash == null) {
        break missingId;
      }

      id = R.id.textview_mtruck_id;
      TextView textviewMtruckId = ViewBindings.findChildViewById(rootView, id);
      if (textviewMtruckId == null) {
        break missingId;
      }

      // Here the required type is EditText, unlike the other textview_ ids, which are plain
      // TextViews. The layout's widget under this id must therefore be editable.
      id = R.id.textview_user_id;
      EditText textviewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserId == null) {
        break missingId;
      }

      id = R.id.tv_choice_config_data;
      TextView tvChoiceConfigData = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceConfigData == null) {
        break missingId;
      }

      id = R.id.tv_fbs_AuthHost;
      TextView tvFbsAuthHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsAuthHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_DanalHost;
      TextView tvFbsDanalHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsDanalHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_EventHost;
      TextView tvFbsEventHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsEventHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_extAddressHost;
      TextView tvFbsExtAddressHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsExtAddressHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_Host;
      TextView tvFbsHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_OcrHost;
      TextView tvFbsOcrHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsOcrHost == null) {
        break missingId;
      }

      id = R.id.tv_fbs_webHost;
      TextView tvFbsWebHost = ViewBindings.findChildViewById(rootView, id);
      if (tvFbsWebHost == null) {
        break missingId;
      }

      id = R.id.tv_load_draw_shape_data_name;
      TextView tvLoadDrawShapeDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDrawShapeDataName == null) {
        break missingId;
      }

      id = R.id.tv_server_url;
      TextView tvServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvServerUrl == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the constructor call,
      // with every local above holding a non-null view.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast of rootView is done only after all ids were found. A root that contains every id
      // but is not itself a LinearLayout therefore fails here with ClassCastException, not the
      // missing-view error. Adding a view to this binding needs matching changes in four places:
      // the field, the constructor parameter and assignment, a lookup block, and this argument
      // list, all in the same order.
      return new ChapterDebugBinding((LinearLayout) rootView, WGS84Screenshot, WGS84ScreenshotName,
          btnEditUserid, cloudMapmatchingLayout, cloudMapmatchingOff, configversion, etAmplitude,
          etFocusRglineWidth, etLogisticsMessageHost, etRouteSummaryCongestedInfo1,
          etRouteSummaryCongestedInfo2, etRouteSummaryCongestedInfo3, etRouteSummaryCongestedInfo4,
          etRouteSummaryCongestedInfo5, etRouteSummaryCongestedInfo6, etUnfocusRglineWidth, etUrl,
          llAmplitude, llChoiceConfigData, llDebugBanner, llDebugMemoryTextview, llDebugNativememory,
          llEtRouteSummaryCongestedInfo, llFocusRglineWidth, llGetsmartconfig, llLoadDrawShapeData,
          llMapCaptureModeOnoff, llMapDebugInfo, llMapDevelopMode, llMoveCompleteJoin,
          llRouteSummaryCongestedInfo, llSaveLocation, llSaveTimberLog, llSchoolZoneDebugging,
          llShowSectionData, llUnfocusRglineWidth, llVmsDebugging, llWebpage, llWebpageView, mapurl,
          networklinkDrawLayout, networklinkDrawOff, playlog, playlogName, probeDataSave, recommendurl,
          routeurl, savelog, savelogName, screenshot, screenshotName, searchurl, snsurl, tbDebugBanner,
          tbDebugMemoryTextview, tbDebugNativememory, tbFbpDevelopMode, tbFbpTestServer,
          tbMapCaptureModeOnoff, tbMapDebugInfo, tbMapDevelopMode, tbSaveLocation, tbSaveTimberLog,
          tbSchoolZoneDebugging, tbShowSectionData, tbVmsDebugging, tbVmsInfo, textviewFbid,
          textviewFbpMemberId, textviewGcmid, textviewKakaolinkKeyhash, textviewMtruckId,
          textviewUserId, tvChoiceConfigData, tvFbsAuthHost, tvFbsDanalHost, tvFbsEventHost,
          tvFbsExtAddressHost, tvFbsHost, tvFbsOcrHost, tvFbsWebHost, tvLoadDrawShapeDataName,
          tvServerUrl, webview);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form. If the
    // webview were missing, the message would read "Missing required view with ID:
    // kr.cyretro.atlantruck:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the id name attached, and nothing is
    // returned on this path. Callers that want to survive a layout lacking a required view must
    // catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
