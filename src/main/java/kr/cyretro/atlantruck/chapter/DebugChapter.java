/*
 * Builds and runs a developer settings screen for the navigation app: createRootView inflates the
 * layout, looks up each view, fills it from MgrConfig, ServerConfig, AppState and shared
 * preferences, and then binds listeners. Most rows share one click listener that switches on the
 * view id and writes the new choice straight into those singletons or preferences, often with a
 * toast. Host rows open fixed option lists whose handlers store the picked string and redraw the
 * field; GPS log saving and playback, screenshot lists and shape file loading go through file
 * picker dialogs that share the shapeFileChooser field. Typed values such as line widths, the poll
 * interval and the logistics host are read back only in destroyView, which also logs the user out
 * when the test-server toggle changed.
 */
package kr.cyretro.atlantruck.chapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.firebase.installations.FirebaseInstallations;

import app.config.AppPaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.StringTokenizer;

import kotlin.Unit;

import kr.cyretro.atlantruck.AppConstants;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.PathPickerView;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.debug.NativeMemoryDebugger;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.MapManager;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.modulegps.ProbeDataManager;
import kr.cyretro.atlantruck.radios.RadiosManager;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.scenario.ShareHelper;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.struct.ReplyItem;
import kr.cyretro.atlantruck.utils.DebugLog;
import kr.cyretro.atlantruck.utils.DialogManager;

import navigation.AppNavigator;

import okhttp3.WebSocket;

/**
 * Overrides createRootView, destroyView, initLayout and onDataLoaded from BaseChapterActivity. The
 * many static getters and show* helpers take an explicit DebugChapter and only return one of its
 * fields or forward to one of its private builder methods; the anonymous listeners below call them
 * with DebugChapter.this in many places instead of touching the fields directly.
 */
public class DebugChapter extends BaseChapterActivity {

    private static final int ACTION_NONE = 0;
    private static final int ACTION_DISMISS = 1;
    /**
     * Static, so each constructor call replaces it with the current AppState singleton; the
     * listeners and loadRoutePointFile read log-save state, screenshot state and route fields
     * through it.
     */
    static AppState appState;
    static ModuleDraw mapDrawer;
    /**
     * Dialog ids understood by createShapeFileDialog and createLogPlayDialog (DIALOG_FILE_PICKER)
     * and by createMapUrlDialog (DIALOG_MAP_URL); any other id makes those methods return null.
     */
    private static final int DIALOG_FILE_PICKER = 2;
    private static final int DIALOG_MAP_URL = 3;
    private static final int ACTION_RELOAD = 1;
    private static final int ACTION_RESTART = 2;
    /**
     * Picker view set as the content of the shape-file and log-play dialogs. It is created lazily
     * before those dialogs are built and set back to null when a dialog is cancelled, closed with
     * 취소, or confirmed with no file chosen, so the next click builds a new one.
     */
    PathPickerView shapeFileChooser;
    /**
     * Value of the FbpTestServer preference captured in populateViews; destroyView compares it
     * with the toggle's final state to decide whether a logout is needed.
     */
    boolean fbpTestServerFlag;
    private ImageView topPrevImage;
    private TextView topTitleText;
    private ToggleButton timberLogToggle;
    private ToggleButton showSectionToggle;
    private EditText userIdInput;
    private EditText focusLineWidthInput;
    private TextView firebaseIdText;
    private EditText urlInput;
    private EditText unfocusLineWidthInput;
    private EditText amplitudeInput;
    private ToggleButton nativeMemoryToggle;
    private ToggleButton memoryTextViewToggle;
    private ToggleButton bannerTestToggle;
    private ToggleButton fbpDevelopToggle;
    private ToggleButton fbpTestServerToggle;
    private ToggleButton cloudMapMatchingToggle;
    private ToggleButton vmsInfoToggle;
    private ToggleButton probeDataToggle;
    private ToggleButton networkDrawToggle;
    private ToggleButton schoolZoneToggle;
    private TextView configVersionText;
    private TextView choiceConfigText;
    private TextView snsUrlText;
    private TextView kakaoKeyHashText;
    private TextView searchUrlText;
    private TextView recommendUrlText;
    private TextView mtruckIdText;
    private TextView serverUrlText;
    private TextView logisticsHostText;
    private TextView fbpMemberIdText;
    private TextView mapUrlText;
    /**
     * Last user id committed with the keyboard's Done action; editUserIdButton parses this value,
     * not the live field text, into MgrConfig.m_nUserCode. populateViews overwrites the initial
     * "0" with the current user code.
     */
    private String userIdValue = "0";
    private Button editUserIdButton;
    private WebView webView;
    private LinearLayout smartConfigLayout;
    private LinearLayout drawShapeLayout;
    private TextView fcmTokenText;
    private TextView fbsHostText;
    private TextView fbsAuthHostText;
    private TextView fbsOcrHostText;
    private TextView fbsDanalHostText;
    private TextView fbsEventHostText;
    private TextView extAddressHostText;
    private TextView fbsWebHostText;
    private LinearLayout saveLogLayout;
    private TextView saveLogNameText;
    private LinearLayout playLogLayout;
    private TextView playLogNameText;
    private LinearLayout screenshotLayout;
    private LinearLayout wgs84ScreenshotLayout;
    private ToggleButton mapCaptureToggle;
    private LinearLayout congestedInfoLayout;
    private LinearLayout congestedEditLayout;
    private EditText congestedMaxScaleInput;
    private EditText congestedTotalRatioInput;
    private EditText congestedMergeRatioInput;
    private EditText congestedStartGoalRadiusInput;
    private EditText congestedSubwayRadiusInput;
    private EditText congestedTypeInput;
    private TextView routeUrlText;
    private ToggleButton mapDebugInfoToggle;
    private ToggleButton mapDevelopToggle;
    private LinearLayout moveCompleteLayout;
    private ToggleButton saveLocationToggle;
    private LinearLayout webPageLayout;
    private ToggleButton vmsDebuggingToggle;
    /**
     * Keeps the WebView hidden until a page finishes loading and hides it again when a load error
     * is reported. While it is visible, the back button and onDataLoaded close it before leaving
     * the screen.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            getWebView(DebugChapter.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            getWebView(DebugChapter.this).setVisibility(View.GONE);
        }
    };
    /**
     * Only echoes the current text in a toast after every edit, so typing three digits shows three
     * toasts; the number reaches MgrConfig.m_fFocusRGLineWidth only when destroyView parses it.
     */
    TextWatcher focusWidthWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Toast.makeText(AtlanSmart.appContext, "FocusGRLineWidth" + s, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Same echo for the unfocused width, which destroyView parses into m_fUnFocusRGLineWidth.
     */
    TextWatcher unfocusWidthWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Toast.makeText(AtlanSmart.appContext, "UnFocusGRLineWidth" + s, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Shared by most rows and toggles of the screen and dispatched on the view id, so a view bound
     * to it in bindListeners needs a matching case here or its click does nothing. A ToggleButton
     * flips its checked state before onClick runs, so isChecked below reads the new state.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
        @Override
        public void onClick(View v) {
            SharedPreferences.Editor editor = AtlanSmart.sharedPrefs.edit();
            switch (v.getId()) {
                case R.id.ll_move_complete_join:
                    AppNavigator.getInstance().handleEvent(130);
                    break;
                // The dialog offers to append _TEST to the current map path, so once the path
                // already ends in _TEST the click opens nothing.
                case R.id.mapurl:
                    if (mapUrlText.getText().toString().endsWith("_TEST")) {
                        return;
                    }
                    if (shapeFileChooser == null) {
                        shapeFileChooser = new PathPickerView(AtlanSmart.appContext);
                    }
                    DebugChapter.this.createMapUrlDialog(DIALOG_MAP_URL, mapUrlText.getText().toString()).show();
                    break;
                // The map option becomes 1 when the toggle is now on and 0 when it is off.
                case R.id.cloud_mapmatching_off:
                    ServerConfig.setMapOption(getCloudMapMatchingToggle(DebugChapter.this).isChecked() ? 1 : 0);
                    editor.apply();
                    break;
                // The same on/off choice goes to MgrConfig and to KEY_NETWORKDRAW; populateViews
                // reads the key back and reapplies it to MgrConfig each time the screen is built.
                case R.id.networklink_draw_off:
                    SharedPreferences.Editor networkEditor = AtlanSmart.sharedPrefs.edit();
                    if (networkDrawToggle.isChecked()) {
                        MgrConfig.getInstance().SetNetworkDraw(1);
                        networkEditor.putBoolean("KEY_NETWORKDRAW", true);
                    } else {
                        MgrConfig.getInstance().SetNetworkDraw(0);
                        networkEditor.putBoolean("KEY_NETWORKDRAW", false);
                    }
                    networkEditor.apply();
                    break;
                case R.id.savelog:
                    // Saving can be started or stopped only while no log is playing; during
                    // playback the click just refreshes the label below.
                    if (MgrConfig.getInstance().m_bLogPlay == 0) {
                        // State 0 means not saving. Starting sets 1, calls SaveDEBUGConfig and
                        // sends event 120; stopping sets 0 and calls SaveDEBUGConfig without an
                        // event, so in both directions the call comes after the state has changed.
                        if (appState.gpsLogSaveState == 0) {
                            appState.gpsLogSaveState = 1;
                            Toast.makeText(AtlanSmart.appContext, "GPS 로그 저장 시작", Toast.LENGTH_SHORT).show();
                            MgrConfig.getInstance().SaveDEBUGConfig();

                            AppNavigator.getInstance().handleEvent(120);
                        } else {
                            appState.gpsLogSaveState = 0;
                            Toast.makeText(AtlanSmart.appContext, "GPS 로그 저장 종료", Toast.LENGTH_SHORT).show();
                            MgrConfig.getInstance().SaveDEBUGConfig();
                        }
                    }

                    // While saving, the label shows a file name built from MgrConfig's log time
                    // fields with zero padding, four digits for the year and two for each other
                    // field, so month 3 and minute 7 appear as 03 and 07, followed by .gps;
                    // populateViews builds the same label.
                    if (appState.gpsLogSaveState == 0) {
                        getSaveLogNameText(DebugChapter.this).setText("로그저장");
                    } else {
                        getSaveLogNameText(DebugChapter.this).setText(String.format("%04d%02d%02d%02d%02d%02d.gps", MgrConfig.getInstance().m_nLogYear,
                                MgrConfig.getInstance().m_nLogMonth,
                                MgrConfig.getInstance().m_nLogDay,
                                MgrConfig.getInstance().m_nLogHour,
                                MgrConfig.getInstance().m_nLogMin,
                                MgrConfig.getInstance().m_nLogSec));
                    }
                    break;
                case R.id.playlog:
                    // Play is handled only while no GPS log is being saved; during saving the
                    // click does nothing, label included.
                    if (appState.gpsLogSaveState == 0) {
                        // When nothing plays, the picker dialog opens and playback starts only
                        // from its 선택 button; when a log plays, the click stops it.
                        if (MgrConfig.getInstance().m_bLogPlay == 0) {
                            if (shapeFileChooser == null) {
                                shapeFileChooser = new PathPickerView(AtlanSmart.appContext);
                            }
                            DebugChapter.this.createLogPlayDialog(DIALOG_FILE_PICKER).show();
                        } else {
                            // Stopping clears m_bLogPlay, hands PlayDEBUGConfig an empty path and
                            // restores isDebugMode true and isOfflineMode false; the long-press
                            // handler stops playback with the same steps.
                            MgrConfig.getInstance().m_bLogPlay = 0;
                            MgrConfig.getInstance().PlayDEBUGConfig("");
                            Toast.makeText(AtlanSmart.appContext, "로그 재생 종료", Toast.LENGTH_LONG).show();
                            AppConstants.isDebugMode = true;
                            AppConstants.isOfflineMode = false;

                        }

                        // Checked after the branch, so right after the picker opens the label
                        // still reads 로그선택, because m_bLogPlay is set only once a file is chosen,
                        // and createLogPlayDialog does not update this label.
                        if (MgrConfig.getInstance().m_bLogPlay == 0) {
                            getPlayLogNameText(DebugChapter.this).setText("로그선택");
                        } else {
                            getPlayLogNameText(DebugChapter.this).setText("로그주행중");
                        }
                    }
                    break;
                // Both screenshot rows reset navigation the same way, by event 2 in navigator
                // state 3 or else by cancelling the route, clearing valid service data and sending
                // event 120, and differ only in the list file and the coordinate mode passed on.
                case R.id.screenshot:
                    Toast.makeText(AtlanSmart.appContext, "ScreenShot 시작", Toast.LENGTH_SHORT).show();

                    if (AppNavigator.getInstance().getCurrentStateId() == 3)
                        AppNavigator.getInstance().handleEvent(2);
                    else {
                        RouteManager.CancelRoute();
                        MgrConfig.getInstance().setValidServiceData(0);
                        AppNavigator.getInstance().handleEvent(120);
                    }

                    // Reads ScreenshotList_v2.txt from the external path in mode 0, integer map
                    // coordinates, appending to appState.screenshotList; a missing file adds
                    // nothing, yet screenshotMode is still switched on.
                    String screenshotListFile = AppPaths.externalPath + "ScreenshotList_v2.txt";
                    saveScreenshotList(DebugChapter.this, screenshotListFile, 0);
                    appState.screenshotMode = true;
                    break;
                case R.id.WGS84_screenshot:
                    Toast.makeText(AtlanSmart.appContext, "WGS84 ScreenShot 시작", Toast.LENGTH_SHORT).show();

                    if (AppNavigator.getInstance().getCurrentStateId() == 3)
                        AppNavigator.getInstance().handleEvent(2);
                    else {
                        RouteManager.CancelRoute();
                        MgrConfig.getInstance().setValidServiceData(0);
                        AppNavigator.getInstance().handleEvent(120);
                    }

                    // Mode 1 reads WGS84 degrees from ScreenshotList_WGS84.txt and scales them to
                    // integers.
                    String wgs84ListFile = AppPaths.externalPath + "ScreenshotList_WGS84.txt";
                    saveScreenshotList(DebugChapter.this, wgs84ListFile, 1);
                    appState.screenshotMode = true;
                    break;
                case R.id.routeurl:
                    showRouteServerDialogAction(DebugChapter.this);
                    break;
                case R.id.tb_fbp_develop_mode:
                    // The preference stores the new checked state; the toast only reports it.
                    AtlanSmart.sharedPrefs.edit().putBoolean("FbpDevelopMode", getFbpDevelopToggle(DebugChapter.this).isChecked()).apply();
                    if (getFbpDevelopToggle(DebugChapter.this).isChecked())
                        Toast.makeText(AtlanSmart.appContext, "화물서비스 개발자 모드 On", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(AtlanSmart.appContext, "화물서비스 개발자 모드 Off", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tb_fbp_test_server:
                    AtlanSmart.sharedPrefs.edit().putBoolean("FbpTestServer", getFbpTestServerToggle(DebugChapter.this).isChecked()).apply();
                    // setServerUrl gets the new checked state and refreshHostInfo then redraws
                    // every host field from MgrConfig. The preference is written first, and the
                    // logout this switch causes is left to destroyView, which compares the toggle
                    // with fbpTestServerFlag.
                    if (getFbpTestServerToggle(DebugChapter.this).isChecked()) {
                        MgrConfig.getInstance().setServerUrl(true);
                        Toast.makeText(AtlanSmart.appContext, "테스트 서버 URL 접근 설정 On", Toast.LENGTH_SHORT).show();
                    } else {
                        MgrConfig.getInstance().setServerUrl(false);
                        Toast.makeText(AtlanSmart.appContext, "테스트 서버 URL 접근 설정 Off", Toast.LENGTH_SHORT).show();
                    }
                    refreshHostInfo();
                    break;
                // This and the following host rows each open a fixed option list; the matching
                // on*Selected method stores the picked string and redraws the field.
                case R.id.et_logistics_message_host:
                    showLogisticsHostDialog(DebugChapter.this);
                    break;
                case R.id.searchurl:
                    showSearchHostDialogAction(DebugChapter.this);
                    break;
                case R.id.snsurl:
                    showSnsHostDialogAction(DebugChapter.this);
                    break;
                case R.id.recommendurl:
                    showRecommendDialog(DebugChapter.this);
                    break;
                case R.id.TOP_PREV:
                    // A visible WebView is closed first, so from a loaded page the first back
                    // press returns to the settings list and a second one sends event 2.
                    if (getWebView(DebugChapter.this).getVisibility() == View.VISIBLE) {
                        getWebView(DebugChapter.this).setVisibility(View.GONE);
                    } else {
                        AppNavigator.getInstance().handleEvent(2);
                    }
                    break;
                case R.id.tb_map_capture_mode_onoff:
                    // The flag is kept in appState and also passed to setMapCaptureVisibleAsync;
                    // populateViews restores the toggle from appState.
                    appState.mapCaptureMode = getMapCaptureToggle(DebugChapter.this).isChecked();
                    AtlanSmart.setMapCaptureVisibleAsync(appState.mapCaptureMode);
                    break;
                case R.id.tb_map_debug_info:
                    AtlanSmart.sharedPrefs.edit().putBoolean("KEY_MAP_DEBUG_INFO", getMapDebugInfoToggle(DebugChapter.this).isChecked()).apply();
                    Toast.makeText(AtlanSmart.appContext, ("MapDebugInfo" + getMapDebugInfoToggle(DebugChapter.this).isChecked()), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.ll_route_summary_congested_info:
                    // The congested-info row switches between edit and save. The first click fills
                    // the six fields from preferences, with defaults 600000, 20, 15, 0, 100 and 3
                    // when a key is unset, and shows them; the next click stores them and hides
                    // the fields.
                    if (getCongestedEditLayout(DebugChapter.this).getVisibility() == View.GONE) {
                        getCongestedEditLayout(DebugChapter.this).setVisibility(View.VISIBLE);
                        getCongestedMaxScaleInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_MAX_SCALE", 600000)));
                        getCongestedTotalRatioInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getFloat("KEY_ROUTE_SUMMARY_CONGESTED_TOTAL_RATIO", 20F)));
                        getCongestedMergeRatioInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getFloat("KEY_ROUTE_SUMMARY_CONGESTED_MERGE_RATIO", 15F)));
                        getCongestedStartGoalRadiusInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_START_GOAL_RADIUS_BOUNDARY", 0)));
                        getCongestedSubwayRadiusInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_SUBWAY_CROSS_RADIUS_BOUNDARY", 100)));
                        getCongestedTypeInput(DebugChapter.this).setText(String.valueOf(AtlanSmart.sharedPrefs.getInt("KEY_ROUTE_SUMMARY_CONGESTED_TYPE", 3)));
                    } else {
                        // Each field is parsed with the type its key was read with, Integer for
                        // the scale, the two radii and the type and Float for the two ratios; a
                        // key must keep that type, because SharedPreferences throws
                        // ClassCastException when getInt meets a stored float or the reverse.
                        AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_MAX_SCALE", Integer.valueOf(getCongestedMaxScaleInput(DebugChapter.this).getText().toString())).apply();
                        AtlanSmart.sharedPrefs.edit().putFloat("KEY_ROUTE_SUMMARY_CONGESTED_TOTAL_RATIO", Float.valueOf(getCongestedTotalRatioInput(DebugChapter.this).getText().toString())).apply();
                        AtlanSmart.sharedPrefs.edit().putFloat("KEY_ROUTE_SUMMARY_CONGESTED_MERGE_RATIO", Float.valueOf(getCongestedMergeRatioInput(DebugChapter.this).getText().toString())).apply();
                        AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_START_GOAL_RADIUS_BOUNDARY", Integer.valueOf(getCongestedStartGoalRadiusInput(DebugChapter.this).getText().toString())).apply();
                        AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_SUBWAY_CROSS_RADIUS_BOUNDARY", Integer.valueOf(getCongestedSubwayRadiusInput(DebugChapter.this).getText().toString())).apply();
                        AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_TYPE", Integer.valueOf(getCongestedTypeInput(DebugChapter.this).getText().toString())).apply();

                        getCongestedEditLayout(DebugChapter.this).setVisibility(View.GONE);
                    }
                    break;
                case R.id.tb_map_develop_mode:
                    // The new develop-mode state goes to MgrConfig only and is not stored in
                    // preferences here.
                    Toast.makeText(AtlanSmart.appContext, ("MapDevelopMode : " + getMapDevelopToggle(DebugChapter.this).isChecked()), Toast.LENGTH_SHORT).show();
                    MgrConfig.getInstance().SetMapDevelopMode(getMapDevelopToggle(DebugChapter.this).isChecked());
                    break;
                case R.id.tb_show_section_data:
                    Toast.makeText(AtlanSmart.appContext, ("Show Section Data : " + getShowSectionToggle(DebugChapter.this).isChecked()), Toast.LENGTH_SHORT).show();
                    MgrConfig.getInstance().setShowSectionData(getShowSectionToggle(DebugChapter.this).isChecked());
                    break;
                case R.id.tb_schoolZone_debugging:
                    // Stored only in preferences; populateViews reads it back just to set this
                    // toggle.
                    AtlanSmart.sharedPrefs.edit().putBoolean("schoolZoneDebuggingMode", getSchoolZoneToggle(DebugChapter.this).isChecked()).apply();
                    if (getSchoolZoneToggle(DebugChapter.this).isChecked()) {
                        Toast.makeText(AtlanSmart.appContext, "스쿨존 Debugging Mode On", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(AtlanSmart.appContext, "스쿨존 Debugging Mode Off", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tv_fbs_Host:
                    showFbsHostDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_AuthHost:
                    showAuthHostDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_OcrHost:
                    showOcrHostDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_DanalHost:
                    showDanalHostDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_EventHost:
                    showEventHostDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_extAddressHost:
                    showExtAddressDialog(DebugChapter.this);
                    break;
                case R.id.tv_fbs_webHost:
                    showWebHostDialogAction(DebugChapter.this);
                    break;
                case R.id.tv_choice_config_data:
                    // The dialog lists 17 labelled configs in index order, so Config 01 is index 0
                    // and Config 17 is index 16; the saved KEY_MAP_CONFIG_DATA_INDEX preselects
                    // the current one.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AtlanSmart.appContext);
                    builder.setTitle("Config Data 선택");

                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AtlanSmart.appContext, android.R.layout.select_dialog_singlechoice);
                    arrayAdapter.add("Config 01 (Default)");
                    arrayAdapter.add("Config 02 (빈티지)");
                    arrayAdapter.add("Config 03 (Mayfair)");
                    arrayAdapter.add("Config 04 (5.santorini)");
                    arrayAdapter.add("Config 05 (산토리니)");
                    arrayAdapter.add("Config 06 (Automotive_여성)");
                    arrayAdapter.add("Config 07 (Retro)");
                    arrayAdapter.add("Config 08 (Automotive_Mercedes)");
                    arrayAdapter.add("Config 09 (waze)");
                    arrayAdapter.add("Config 10 (Default Enhanced Ver)");
                    arrayAdapter.add("Config 11 (winter)");
                    arrayAdapter.add("Config 12 (spring)");
                    arrayAdapter.add("Config 13 (RoseQuartz)");
                    arrayAdapter.add("Config 14 (Londen)");
                    arrayAdapter.add("Config 15 (tomtom)");
                    arrayAdapter.add("Config 16 (tomtom online)");
                    arrayAdapter.add("Config 17 (automotive_bmw)");
                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // Choosing any entry, even the one already selected, saves its index with
                    // apply and calls restartApp, which ends the process.
                    builder.setSingleChoiceItems(arrayAdapter, AtlanSmart.sharedPrefs.getInt("KEY_MAP_CONFIG_DATA_INDEX", 0), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(AtlanSmart.appContext, "Select" + which, Toast.LENGTH_SHORT).show();
                            AtlanSmart.sharedPrefs.edit().putInt("KEY_MAP_CONFIG_DATA_INDEX", which).apply();
                            dialog.dismiss();
                            restartApp(AtlanSmart.appContext);
                        }

                    });
                    builder.show();
                    break;
                case R.id.probe_data_save:
                    // Probe logging follows the toggle; populateViews reads the state back from
                    // ProbeDataManager, not from preferences.
                    ProbeDataManager.getInstance().setLogEnabled(getProbeDataToggle(DebugChapter.this).isChecked());
                    break;
                case R.id.ll_load_draw_shape_data:
                    // A picker left from an earlier dialog is dropped so the shape dialog always
                    // gets a fresh view; the createDialogForType call with id 1 inside matches no
                    // dialog id and returns null.
                    if (shapeFileChooser != null) {
                        shapeFileChooser = null;
                        DebugChapter.createDialogForType(DebugChapter.this, 1);
                    }
                    if (shapeFileChooser == null) {
                        shapeFileChooser = new PathPickerView(AtlanSmart.appContext);
                    }
                    DebugChapter.createDialogForType(DebugChapter.this, DIALOG_FILE_PICKER).show();
                    break;
                case R.id.tb_save_location:
                    Toast.makeText(AtlanSmart.appContext, ("Save Location : " + saveLocationToggle.isChecked()), Toast.LENGTH_SHORT).show();
                    // setDebugLocationFilePath is called only when switching on; switching off
                    // only clears the flag.
                    MgrConfig.getInstance().m_bDebugSaveLocation = saveLocationToggle.isChecked();
                    if (MgrConfig.getInstance().m_bDebugSaveLocation) {
                        MgrConfig.getInstance().setDebugLocationFilePath();
                    }
                    break;
                case R.id.tb_save_timber_log:
                    Toast.makeText(AtlanSmart.appContext, ("Timber Log : " + timberLogToggle.isChecked()), Toast.LENGTH_SHORT).show();
                    // Stored only in preferences under timberLog; populateViews reads it back for
                    // the toggle.
                    AtlanSmart.sharedPrefs.edit().putBoolean("timberLog", timberLogToggle.isChecked()).apply();
                    break;
                case R.id.tb_debug_banner:
                    // Kept only in MgrConfig memory, not in preferences, so the toggle shows
                    // whatever MgrConfig holds when the screen is rebuilt.
                    MgrConfig.getInstance().isBannerTest = getBannerTestToggle(DebugChapter.this).isChecked();
                    break;
                case R.id.tb_vms_info:
                    // Both branches store the toggle state under KEY_VMS_DEBUG_INFO and read it
                    // straight back for SetVMSDebugInfo; apply updates the in-memory preferences
                    // at once, so the read returns the new state. The branches differ only in the
                    // toast.
                    if (getVmsInfoToggle(DebugChapter.this).isChecked()) {
                        AtlanSmart.sharedPrefs.edit().putBoolean("KEY_VMS_DEBUG_INFO", getVmsInfoToggle(DebugChapter.this).isChecked()).apply();
                        MgrConfig.getInstance().SetVMSDebugInfo(AtlanSmart.sharedPrefs.getBoolean("KEY_VMS_DEBUG_INFO", false));
                        Toast.makeText(AtlanSmart.appContext, "VMS Debug mode On", Toast.LENGTH_SHORT).show();
                    } else {
                        AtlanSmart.sharedPrefs.edit().putBoolean("KEY_VMS_DEBUG_INFO", getVmsInfoToggle(DebugChapter.this).isChecked()).apply();
                        MgrConfig.getInstance().SetVMSDebugInfo(AtlanSmart.sharedPrefs.getBoolean("KEY_VMS_DEBUG_INFO", false));
                        Toast.makeText(AtlanSmart.appContext, "VMS Debug mode Off", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tb_vms_debugging:
                    // Stored only in preferences; this class only reads VMSDebugging back into the
                    // toggle.
                    AtlanSmart.sharedPrefs.edit().putBoolean("VMSDebugging", getVmsDebuggingToggle(DebugChapter.this).isChecked()).apply();
                    if (getVmsDebuggingToggle(DebugChapter.this).isChecked())
                        Toast.makeText(AtlanSmart.appContext, "VMS Debugging Mode On", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(AtlanSmart.appContext, "VMS Debugging Mode Off", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
    /**
     * Bound only to the play-log row. A long press stops playback when a log plays; otherwise it
     * plays _reliability_test.gps from the external path, sends event 2, and when online and
     * without valid service data starts a route summary to a fixed test destination.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (MgrConfig.getInstance().m_bLogPlay == 1) {
                MgrConfig.getInstance().m_bLogPlay = 0;
                MgrConfig.getInstance().PlayDEBUGConfig("");
                Toast.makeText(AtlanSmart.appContext, "로그 재생 종료", Toast.LENGTH_LONG).show();
                AppConstants.isDebugMode = true;
                AppConstants.isOfflineMode = false;
                getPlayLogNameText(DebugChapter.this).setText("로그선택");
                return true;
            }
            // A long press replays the fixed reliability test log, if present
            if (new File(AppPaths.externalPath + "_reliability_test.gps").exists()) {
                MgrConfig.getInstance().m_bLogPlay = 1;
                MgrConfig.getInstance().PlayDEBUGConfig(AppPaths.externalPath + "_reliability_test.gps");
                AppConstants.isOfflineMode = true;
                Toast.makeText(AtlanSmart.appContext, "로그 재생", Toast.LENGTH_LONG).show();
                AppNavigator.getInstance().handleEvent(2);
                // Offline: the network is marked unavailable, open dialogs are closed and no test
                // route is requested.
                if (!DialogManager.checkNetworkConnected()) {
                    AppState.getInstance().networkAvailable = false;
                    DialogManager.dismissAllOnUiThread();
                    // Returning true consumes the long press, so the view's ordinary click handler
                    // does not run when the finger lifts and playback continues.
                    return true;
                }
                // The route starts only when valid service data is anything other than 1.
                if (MgrConfig.getInstance().getValidServiceData() != 1) {
                    // Fixed test destination; the POI and entrance coordinates are the same
                    // longitude and latitude pair.
                    LOCINFO locInfo = new LOCINFO();
                    locInfo.m_szLocTitle = "부산역(테스트)";
                    locInfo.m_nEPoiCoordX = 129.0413647;
                    locInfo.m_nEPoiCoordY = 35.1151774;
                    locInfo.m_nPoiCoordX = 129.0413647;
                    locInfo.m_nPoiCoordY = 35.1151774;
                    // The chained assignment stores the title both as MgrConfig.m_szSearchWord and
                    // as appState.goalTitle.
                    String searchWord = MgrConfig.getInstance().m_szSearchWord = locInfo.m_szLocTitle;
                    appState.goalTitle = searchWord;
                    appState.routeRequestTime = System.currentTimeMillis();
                    appState.routeResumed = false;
                    MapManager.getInstance().setAutoModeOn(true);
                    FbsManager.Companion.getInstance().setDriveState(FbsManager.LoadState.Normal);
                    RouteManager.StartRouteSummaryGuide(locInfo);
                    // The summary panel is shown 100 ms later through a Handler bound to the
                    // current thread's looper, after StartRouteSummaryGuide has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseChapterActivity.setRouteSummaryVisible(true);
                        }
                    }, 100L);
                }
                return true;
            }
            // No test log file: a failure toast and false, so the long press is not consumed.
            Toast.makeText(AtlanSmart.appContext, "로그 재생 실패", Toast.LENGTH_LONG).show();
            return false;
        }
    };

    /**
     * Each construction replaces the shared screenshot list with an empty one, dropping entries
     * loaded by an earlier screen, and refreshes the static appState and mapDrawer references.
     */
    public DebugChapter(int chapterLayout) {
        super(chapterLayout);
        AppState.getInstance().screenshotList = new ArrayList<>();
        appState = AppState.getInstance();
        mapDrawer = ModuleDraw.getInstance();
    }


    /**
     * Static wrapper for clickListener; this and the other show* helpers only forward to the
     * instance's build*Dialog method.
     */
    static void showEventHostDialog(DebugChapter debugChapter) {
        debugChapter.buildEventHostDialog();
    }

    /**
     * One of many static accessors that return a field of the given instance; the listeners call
     * them with DebugChapter.this.
     */
    static ToggleButton getTimberLogToggle(DebugChapter debugChapter) {
        return debugChapter.timberLogToggle;
    }

    static ToggleButton getFbpDevelopToggle(DebugChapter debugChapter) {
        return debugChapter.fbpDevelopToggle;
    }

    /**
     * Logout callback given to SingleSignOnManager in destroyView. Dialogs are closed first in
     * both outcomes; on success the favourite result listener, navigator and session are cleared
     * and the app goes to sign-in, otherwise an information popup reports a network timeout. The
     * Unit return type lets it be passed where Kotlin expects a function, and the data argument is
     * not read.
     */
    private static Unit onReconnectResult(Boolean success, Integer data) {
        DialogManager.dismissAllOnUiThread();
        if (success) {
            FavoriteManager.getInstance().setResultListener(null);
            AppNavigator.getInstance().reset();
            SingleSignOnManager.Companion.getInstance().clearSession();
            ((AtlanSmart) AtlanSmart.appContext).goToSignIn();
        } else {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
        }
        return null;
    }

    static ToggleButton getFbpTestServerToggle(DebugChapter debugChapter) {
        return debugChapter.fbpTestServerToggle;
    }

    /**
     * Like the other host handlers, it stores the raw option string in MgrConfig, but the field
     * shows MgrConfig's getfbsEventHostServerUrl result rather than the option text.
     */
    private void onEventHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsEventHost = options[which].toString();
        fbsEventHostText.setText(MgrConfig.getInstance().getfbsEventHostServerUrl());
    }

    static ToggleButton getSaveLocationToggle(DebugChapter debugChapter) {
        return debugChapter.saveLocationToggle;
    }

    /**
     * Loads the address typed in urlInput with the signed-in user's Authorization header;
     * JavaScript and DOM storage are enabled for the page, and the view stays hidden until
     * webViewClient sees the load finish.
     */
    private void loadWebPage(View v) {
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // No-cache mode together with clearCache(true) below makes each load fetch the page from
        // the network instead of reusing an earlier copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(webViewClient);
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization());
        String webUrl = urlInput.getText().toString();
        webView.clearCache(true);
        webView.loadUrl(webUrl, extraHeaders);
    }

    /**
     * Success callback of the Firebase installation id request in populateViews; on failure the
     * field keeps its layout text.
     */
    private void updateFirebaseId(String token) {
        firebaseIdText.setText("Firebase Instance ID : \n" + token);
    }

    static ToggleButton getSchoolZoneToggle(DebugChapter debugChapter) {
        return debugChapter.schoolZoneToggle;
    }

    /**
     * Stores the raw choice; destroyView later compares logisticsMessageHost with this field's
     * text to decide whether the socket is dropped.
     */
    private void onLogisticsHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().logisticsMessageHost = options[which].toString();
        logisticsHostText.setText(MgrConfig.getInstance().getLogisticsMessageHostServerUrl());
    }

    static ToggleButton getShowSectionToggle(DebugChapter debugChapter) {
        return debugChapter.showSectionToggle;
    }

    private void onAuthHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsAuthHost = options[which].toString();
        fbsAuthHostText.setText(MgrConfig.getInstance().getfbsAuthHostServerUrl());
    }

    static ToggleButton getVmsDebuggingToggle(DebugChapter debugChapter) {
        return debugChapter.vmsDebuggingToggle;
    }

    private void onDanalHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsDanalHost = options[which].toString();
        fbsDanalHostText.setText(MgrConfig.getInstance().getfbsDanalHostServerUrl());
    }

    static EditText getCongestedMaxScaleInput(DebugChapter debugChapter) {
        return debugChapter.congestedMaxScaleInput;
    }

    private void onFbsHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsHost = options[which].toString();
        fbsHostText.setText(MgrConfig.getInstance().getfbsHostServerUrl());
    }

    static EditText getCongestedTotalRatioInput(DebugChapter debugChapter) {
        return debugChapter.congestedTotalRatioInput;
    }

    private void onOcrHostSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsOcrHost = options[which].toString();
        fbsOcrHostText.setText(MgrConfig.getInstance().getfbsOcrHostServerUrl());
    }

    static EditText getCongestedMergeRatioInput(DebugChapter debugChapter) {
        return debugChapter.congestedMergeRatioInput;
    }

    /**
     * 취소 handler of the log-play dialog; clearing the picker makes the next play click create a
     * new one.
     */
    private void onFileDialogNegative(DialogInterface dialog, int which) {
        shapeFileChooser = null;
        dialog.dismiss();
    }

    static EditText getCongestedStartGoalRadiusInput(DebugChapter debugChapter) {
        return debugChapter.congestedStartGoalRadiusInput;
    }

    /**
     * A back press or outside tap cancels without calling the negative handler, so this separate
     * listener also clears the picker.
     */
    private void onFileDialogCancelled(DialogInterface dialog) {
        shapeFileChooser = null;
    }

    static String getUserIdValue(DebugChapter debugChapter) {
        return debugChapter.userIdValue;
    }

    static EditText getCongestedSubwayRadiusInput(DebugChapter debugChapter) {
        return debugChapter.congestedSubwayRadiusInput;
    }

    /**
     * Close button of the map URL dialog; it clears the picker like the file dialogs do.
     */
    private void onMapUrlDialogNegative(DialogInterface dialog, int which) {
        shapeFileChooser = null;
        dialog.dismiss();
    }

    static EditText getCongestedTypeInput(DebugChapter debugChapter) {
        return debugChapter.congestedTypeInput;
    }

    /**
     * Cancel path of the map URL dialog, reached by back press or outside tap.
     */
    private void onMapUrlDialogCancelled(DialogInterface dialog) {
        shapeFileChooser = null;
    }

    static WebView getWebView(DebugChapter debugChapter) {
        return debugChapter.webView;
    }

    static LinearLayout getCongestedEditLayout(DebugChapter debugChapter) {
        return debugChapter.congestedEditLayout;
    }

    static EditText getUserIdInput(DebugChapter debugChapter) {
        return debugChapter.userIdInput;
    }

    /**
     * finishAffinity needs an Activity, hence the cast of appContext; it finishes the app's
     * activities in this task and System.exit then ends the process.
     */
    private static void exitApp() {
        ((Activity) AtlanSmart.appContext).finishAffinity();
        System.exit(0);
    }

    static ToggleButton getBannerTestToggle(DebugChapter debugChapter) {
        return debugChapter.bannerTestToggle;
    }

    /**
     * Persists ChangeMapUrl, closes the dialog and shows an info dialog, then ends the process one
     * second later through exitApp; nothing here changes the map path itself.
     */
    private static void onMapUrlConfirmed(Dialog dialog, View v) {
        AtlanSmart.sharedPrefs.edit().putBoolean("ChangeMapUrl", true).apply();
        Handler handler = new Handler();
        handler.postDelayed(DebugChapter::exitApp, 1000);
        dialog.dismiss();
        DialogManager.showInfoDialogOnUiThread();
    }

    static ToggleButton getMapDebugInfoToggle(DebugChapter debugChapter) {
        return debugChapter.mapDebugInfoToggle;
    }

    /**
     * Handler of the route-suggestion list: the choice becomes ServerConfig's misc URL, shown in
     * recommendUrlText.
     */
    private void onConfigSelected(CharSequence[] options, DialogInterface dialog, int which) {
        ServerConfig.setMiscUrl(options[which].toString());
        recommendUrlText.setText(ServerConfig.getMiscUrl());
    }

    static ToggleButton getMapDevelopToggle(DebugChapter debugChapter) {
        return debugChapter.mapDevelopToggle;
    }

    /**
     * The chosen server becomes the route, VOD and weather host, while the AUM, data and event
     * hosts are each set to the string "3000". It is also saved under routeServerUrl, and the
     * summary is redrawn from the AUM and data hosts.
     */
    private void onRouteServerSelected(CharSequence[] servers, DialogInterface di, int which) {
        ServerConfig.setRouteUrl(servers[which].toString());
        ServerConfig.setAumHost("3000");
        ServerConfig.setVodHost(servers[which].toString());
        ServerConfig.setDataHost("3000");
        ServerConfig.setWeatherHost(servers[which].toString());
        ServerConfig.setEventHost("3000");
        AtlanSmart.sharedPrefs.edit().putString("routeServerUrl", servers[which].toString()).apply();
        routeUrlText.setText(buildUrlSummary());
    }

    static ToggleButton getProbeDataToggle(DebugChapter debugChapter) {
        return debugChapter.probeDataToggle;
    }

    private void onSearchServerSelected(CharSequence[] servers, DialogInterface dialog, int which) {
        ServerConfig.setSearchServer(servers[which].toString());
        searchUrlText.setText(ServerConfig.getSearchUrl());
    }

    static ToggleButton getVmsInfoToggle(DebugChapter debugChapter) {
        return debugChapter.vmsInfoToggle;
    }

    private void onSnsServerSelected(CharSequence[] servers, DialogInterface dialog, int which) {
        ServerConfig.setSnsUrl(servers[which].toString());
        snsUrlText.setText(ServerConfig.getSnsUrl());
    }

    static TextView getMapUrlText(DebugChapter debugChapter) {
        return debugChapter.mapUrlText;
    }

    private void onWebHostSelected(CharSequence[] servers, DialogInterface dialog, int which) {
        MgrConfig.getInstance().fbsWebHost = servers[which].toString();
        fbsWebHostText.setText(MgrConfig.getInstance().getFbsWebHostServerUrl());
    }

    static ToggleButton getNetworkDrawToggle(DebugChapter debugChapter) {
        return debugChapter.networkDrawToggle;
    }

    static ToggleButton getCloudMapMatchingToggle(DebugChapter debugChapter) {
        return debugChapter.cloudMapMatchingToggle;
    }

    /**
     * Deletes depth-first, children before their directory, since File.delete fails on a non-empty
     * directory. For a plain file listFiles returns null and the file is deleted directly; a
     * missing path returns at once and single delete failures are ignored.
     */
    private void deleteRecursive(File file) {
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursive(child);
                } else {
                    child.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Schedules the app's launch activity one second ahead with AlarmManager and then kills the
     * process, so the app starts again in a fresh process. A null context, package manager or
     * launch intent, or any exception, is only logged and the app keeps running.
     */
    public static void restartApp(Context context) {
        try {
            if (context != null) {
                PackageManager pm = context.getPackageManager();

                if (pm != null) {
                    Intent mStartActivity = pm.getLaunchIntentForPackage(context.getPackageName());

                    if (mStartActivity != null) {
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK removes the existing task's activities before the relaunch.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        int mPendingIntentId = 223344;

                        // FLAG_CANCEL_CURRENT replaces a still-pending restart with the same
                        // request code, and FLAG_IMMUTABLE keeps the intent from being changed by
                        // whoever fires it.
                        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // RTC fires at wall-clock time without waking a sleeping device.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);

                        // The exit comes only after the alarm is set; the alarm is what brings the
                        // app back.
                        System.exit(0);
                    } else {
                        Log.e("RESTART", "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    Log.e("RESTART", "Was not able to restart application, PM null");
                }
            } else {
                Log.e("RESTART", "Was not able to restart application, Context null");
            }
        } catch (Exception ex) {
            Log.e("RESTART", "Was not able to restart application");
            ex.printStackTrace();
        }
    }

    static ToggleButton getMapCaptureToggle(DebugChapter debugChapter) {
        return debugChapter.mapCaptureToggle;
    }

    static TextView getPlayLogNameText(DebugChapter debugChapter) {
        return debugChapter.playLogNameText;
    }

    static TextView getSaveLogNameText(DebugChapter debugChapter) {
        return debugChapter.saveLogNameText;
    }

    /**
     * Unlike the other host fields, this one shows the raw host string.
     */
    private void onExtAddressSelected(CharSequence[] options, DialogInterface dialog, int which) {
        MgrConfig.getInstance().extAddressHost = options[which].toString();
        extAddressHostText.setText(MgrConfig.getInstance().extAddressHost);
    }

    /**
     * Each build*Dialog shows a fixed list of a main and a test host from the app context in the
     * device-default alert theme. Tapping an entry passes the array and index to its on*Selected
     * handler and closes the list; back or an outside tap closes it with no change.
     */
    private void buildOcrHostDialog() {
        final CharSequence[] options = {
                "https://ocr.fleetnav.example/",
                "https://ocr-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onOcrHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    /**
     * The logistics message hosts are WebSocket addresses, unlike the HTTPS hosts of the other
     * lists.
     */
    private void buildLogisticsHostDialog() {
        final CharSequence[] hosts = {
                "wss://msgch.fleetnav.example:15600/LogisticMessage/",
                "wss://msgch-test.fleetnav.example:15600/LogisticMessage/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(hosts, (dialog, which) -> {
            onLogisticsHostSelected(hosts, dialog, which);
        }).setCancelable(true)
                .show();
    }

    /**
     * The five entries mix full URLs and bare host names; onRouteServerSelected stores the text
     * exactly as listed.
     */
    private void buildRouteServerDialog() {
        final CharSequence[] options = {
                "http://route.fleetnav.example",
                "fastrp-test.fleetnav.example",
                "http://rp-test.fleetnav.example",
                "test27.fleetnav.example",
                "heavyrp-test.fleetnav.example"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setTitle("경로서버 URL 설정")
                .setItems(options, (dialog, item) -> {
                    onRouteServerSelected(options, dialog, item);
                }).setCancelable(true)
                .show();
    }

    private void buildSearchHostDialog() {
        final CharSequence[] options = {
                "https://search.fleetnav.example",
                "https://search-test.fleetnav.example"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setTitle("검색 서버 설정")
                .setItems(options, (dialog, item) -> {
                    onSearchServerSelected(options, dialog, item);
                }).setCancelable(true)
                .show();
    }

    private void buildSnsHostDialog() {
        final CharSequence[] options = {
                "https://sns.fleetnav.example",
                "https://sns-test.fleetnav.example"};
        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setTitle("sns 서버 설정").setItems(options, (dialog, item) -> {
            onSnsServerSelected(options, dialog, item);
        })
                .setCancelable(true)
                .show();
    }

    /**
     * Builds, without showing, the shape-file dialog for DIALOG_FILE_PICKER and returns null for
     * any other id. shapeFileChooser must be created first, because it becomes the dialog's view
     * and every button reads from it.
     */
    private Dialog createShapeFileDialog(int id) {
        final AlertDialog.Builder builder;
        final AlertDialog dialog;

        switch (id) {
            case DIALOG_FILE_PICKER:
                builder = new AlertDialog.Builder(AtlanSmart.appContext);
                builder.setTitle("*.shp 파일 선택");
                builder.setView(shapeFileChooser);
                builder.setPositiveButton("선택", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty file name means nothing was picked, so the picker is cleared;
                        // AlertDialog also closes itself after any button click.
                        if (!shapeFileChooser.getFileName().equals("")) {
                            String shpFileName = shapeFileChooser.getFilePath() + shapeFileChooser.getFileName();
                            // A name without a '.' is taken whole as the extension, so it fails
                            // the extension test below.
                            String extension = shapeFileChooser.getFileName().substring(Math.max(0, shapeFileChooser.getFileName().lastIndexOf(".")));
                            // For example roads.SHP gives .SHP and passes the case-insensitive
                            // test, while roads.shp.bak gives .bak and is rejected.
                            if (extension.equalsIgnoreCase(".shp")) {

                                Toast.makeText(AtlanSmart.appContext, shapeFileChooser.getFileName() + " Loading...", Toast.LENGTH_LONG).show();

                                // SetDrawShapeFilePath gets the full path, directory plus name,
                                // and its boolean result picks the complete or failed toast.
                                if (MgrConfig.getInstance().SetDrawShapeFilePath(shpFileName)) {
                                    Toast.makeText(AtlanSmart.appContext, shapeFileChooser.getFileName() + " Loading Complete!", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(AtlanSmart.appContext, shapeFileChooser.getFileName() + " Loading Failed!", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AtlanSmart.appContext, shapeFileChooser.getFileName() + "은 shp파일이 아닙니다. ", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            shapeFileChooser = null;
                            dialog.dismiss();
                        }
                    }
                });

                builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shapeFileChooser = null;
                        dialog.dismiss();
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        shapeFileChooser = null;
                    }
                });
                dialog = builder.create();
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    static void setUserIdValue(DebugChapter debugChapter, String str) {
        debugChapter.userIdValue = str;
    }

    static void showExtAddressDialog(DebugChapter debugChapter) {
        debugChapter.buildExtAddressDialog();
    }

    /**
     * Reads rather than saves: it forwards to loadRoutePointFile, which appends entries to
     * appState.screenshotList.
     */
    static void saveScreenshotList(DebugChapter debugChapter, String filePath, int screenshotMode) {
        debugChapter.loadRoutePointFile(filePath, screenshotMode);
    }

    private void buildRouteSuggestDialog() {
        final CharSequence[] options = {
                "suggest.fleetnav.example",
                "suggest-test.fleetnav.example"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setTitle("경로상추천 서버 설정")
                .setItems(options, (dialog, item) -> {
                    onConfigSelected(options, dialog, item);
                }).setCancelable(true)
                .show();
    }

    /**
     * Forwards to createShapeFileDialog only; the log-play and map URL dialogs are built by their
     * own methods.
     */
    static Dialog createDialogForType(DebugChapter debugChapter, int type) {
        return debugChapter.createShapeFileDialog(type);
    }

    static void showLogisticsHostDialog(DebugChapter debugChapter) {
        debugChapter.buildLogisticsHostDialog();
    }

    static void showRecommendDialog(DebugChapter debugChapter) {
        debugChapter.buildRouteSuggestDialog();
    }

    private void buildAuthHostDialog() {
        final CharSequence[] options = {
                "https://auth.fleetnav.example/",
                "https://auth-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onAuthHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    static void showAuthHostDialog(DebugChapter debugChapter) {
        debugChapter.buildAuthHostDialog();
    }

    private void buildDanalHostDialog() {
        final CharSequence[] options = {
                "https://danal.fleetnav.example/",
                "https://danal-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onDanalHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    static void showDanalHostDialog(DebugChapter debugChapter) {
        debugChapter.buildDanalHostDialog();
    }

    private void buildFbsHostDialog() {
        final CharSequence[] options = {
                "https://navi.fleetnav.example/",
                "https://navi-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onFbsHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    static void showFbsHostDialog(DebugChapter debugChapter) {
        debugChapter.buildFbsHostDialog();
    }

    static void showOcrHostDialog(DebugChapter debugChapter) {
        debugChapter.buildOcrHostDialog();
    }

    private void buildExtAddressDialog() {
        final CharSequence[] options = {
                "https://extaddress.fleetnav.example",
                "https://extaddress-test.fleetnav.example"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onExtAddressSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    private void buildEventHostDialog() {
        final CharSequence[] options = {
                "https://event.fleetnav.example/",
                "https://event-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onEventHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    static void showWebHostDialogAction(DebugChapter debugChapter) {
        debugChapter.buildWebHostDialog();
    }

    private void buildWebHostDialog() {
        final CharSequence[] options = {
                "https://webv.fleetnav.example/",
                "https://webv-test.fleetnav.example/"};

        new AlertDialog.Builder(AtlanSmart.appContext, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setItems(options, (dialog, which) -> {
            onWebHostSelected(options, dialog, which);
        }).setCancelable(true)
                .show();
    }

    static void showRouteServerDialogAction(DebugChapter debugChapter) {
        debugChapter.buildRouteServerDialog();
    }

    static void showSearchHostDialogAction(DebugChapter debugChapter) {
        debugChapter.buildSearchHostDialog();
    }

    static void showSnsHostDialogAction(DebugChapter debugChapter) {
        debugChapter.buildSnsHostDialog();
    }

    // Each line: name;x;y;scale level;view type, separated by ';'
    private void loadRoutePointFile(String filePath, int screenshotMode) {
        // The file is decoded as EUC-KR. Any exception, from a missing file to a short or
        // non-numeric entry, ends the whole read and is only printed; entries added before it stay
        // in the list.
        try (FileInputStream inputStream = new FileInputStream(filePath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "euc-kr"));
             Scanner scanner = new Scanner(reader)) {
            // Example in mode 0: the token Station;15000;20000;3;1 yields text Station, point
            // (15000, 20000), size 3 and code 1. Scanner.next splits on whitespace, so a name with
            // a space breaks its line into separate tokens.
            while (scanner.hasNext()) {
                ReplyItem item = new ReplyItem();
                StringTokenizer tokenizer = new StringTokenizer(scanner.next(), ";");
                item.text = tokenizer.nextToken();
                // The screenshot buttons pass mode 0, which reads integer map coordinates, or mode
                // 1, which reads WGS84 degrees. Mode 2 reads float coordinates and converts them
                // with convertToMapPoint.
                if (screenshotMode != 1) {
                    if (screenshotMode != 2) {
                        item.point.setX(Integer.valueOf(tokenizer.nextToken()));
                        item.point.setY(Integer.valueOf(tokenizer.nextToken()));
                    } else {
                        Point2f point = new Point2f(Float.valueOf(tokenizer.nextToken()).floatValue(),
                                Float.valueOf(tokenizer.nextToken()).floatValue());
                        // convertToMapPoint returns a point that replaces the item's own.
                        item.point = ModuleDraw.getInstance().convertToMapPoint(point);
                    }
                } else {
                    // WGS84 degrees are stored as fixed-point values
                    item.point.setX((int) (Float.valueOf(tokenizer.nextToken()) * 524288.0F));
                    // For example 127.5 degrees becomes 127.5 × 524288 = 66846720, and the int
                    // cast truncates any remaining fraction toward zero.
                    item.point.setY((int) (Float.valueOf(tokenizer.nextToken()) * 524288.0F));
                }
                // The last two fields fill size and code; a line with fewer fields throws
                // NoSuchElementException, which stops the read there.
                item.size = Integer.valueOf(tokenizer.nextToken());
                item.code = Integer.valueOf(tokenizer.nextToken());
                appState.screenshotList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every view from the current config, preferences and singletons. It runs before
     * bindListeners, so setChecked here cannot fire the checked-change listeners of
     * nativeMemoryToggle and memoryTextViewToggle; with those bound, restoring nativeMemoryToggle
     * would also start or stop recording.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void populateViews() {
        topTitleText.setText("디버그설정");
        mapUrlText.setText(ServerConfig.getMapPath());
        configVersionText.setText(String.valueOf(MgrConfig.getInstance().getLocalConfigVersion()));

        if (appState.gpsLogSaveState == 0)
            saveLogNameText.setText("로그저장");
        else
            saveLogNameText.setText(String.format("%04d%02d%02d%02d%02d%02d.gps", MgrConfig.getInstance().m_nLogYear,
                    MgrConfig.getInstance().m_nLogMonth,
                    MgrConfig.getInstance().m_nLogDay,
                    MgrConfig.getInstance().m_nLogHour,
                    MgrConfig.getInstance().m_nLogMin,
                    MgrConfig.getInstance().m_nLogSec));

        if (MgrConfig.getInstance().m_bLogPlay == 0)
            playLogNameText.setText("로그선택");
        else
            playLogNameText.setText("로그주행중");

        routeUrlText.setText(buildUrlSummary());

        SharedPreferences sharedPreferences = AtlanSmart.sharedPrefs;

        // The line widths and poll interval are shown as text and read back only when destroyView
        // parses them.
        focusLineWidthInput.setText(String.valueOf(MgrConfig.getInstance().m_fFocusRGLineWidth));
        unfocusLineWidthInput.setText(String.valueOf(MgrConfig.getInstance().m_fUnFocusRGLineWidth));
        amplitudeInput.setText(String.valueOf(RadiosManager.Companion.getInstance().getPollInterval()));
        mapCaptureToggle.setChecked(appState.mapCaptureMode);

        Log.d("jdoe", "FCM : " + MgrConfig.getInstance().m_fcmTokenId);
        fcmTokenText.setText("FCM Toekn = \n" + MgrConfig.getInstance().m_fcmTokenId);

        // Asynchronous: updateFirebaseId fills the field when the id arrives, which can be after
        // this method returns.
        FirebaseInstallations.getInstance().getId().addOnSuccessListener(this::updateFirebaseId);

        userIdInput.setText(String.valueOf(MgrConfig.getInstance().m_nUserCode));
        // Keeps userIdValue equal to the shown id, so pressing the edit button without a Done
        // press reapplies the current code.
        userIdValue = String.valueOf(MgrConfig.getInstance().m_nUserCode);

        mtruckIdText.setText(SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique());

        FbsManager.Companion fbsManagerCompanion = FbsManager.Companion;

        // Without member info the member id field keeps its layout text.
        if (fbsManagerCompanion.getInstance().getMemberInfo() != null) {
            fbpMemberIdText.setText(String.valueOf(fbsManagerCompanion.getInstance().getMemberInfo().getFbp_member_id()));
        }

        // The saved network-draw choice is reapplied to MgrConfig here, not just shown.
        if (sharedPreferences.getBoolean("KEY_NETWORKDRAW", false)) {
            MgrConfig.getInstance().SetNetworkDraw(1);
            networkDrawToggle.setChecked(true);
        } else {
            MgrConfig.getInstance().SetNetworkDraw(0);
            networkDrawToggle.setChecked(false);
        }

        cloudMapMatchingToggle.setChecked(MgrConfig.getInstance().GetCloudNetworkMatching());
        mapDebugInfoToggle.setChecked(sharedPreferences.getBoolean("KEY_MAP_DEBUG_INFO", false));
        mapDevelopToggle.setChecked(sharedPreferences.getBoolean("KEY_MAP_DEVELOP_MODE", false));

        // Same for VMS debug info: the saved choice is pushed to MgrConfig each time the screen is
        // built.
        if (sharedPreferences.getBoolean("KEY_VMS_DEBUG_INFO", false)) {
            vmsInfoToggle.setChecked(true);
            MgrConfig.getInstance().SetVMSDebugInfo(true);
        } else {
            vmsInfoToggle.setChecked(false);
            MgrConfig.getInstance().SetVMSDebugInfo(false);
        }

        MapManager.getInstance().reloadAutoAnim();

        // Without smart config, the saved test-server choice is passed to setServerUrl before
        // refreshHostInfo displays the hosts; with smart config the hosts are left as they are and
        // refreshHostInfo shows the smart-config row.
        if (!MgrConfig.getInstance().getSmartConfig) {
            MgrConfig.getInstance().setServerUrl(AtlanSmart.sharedPrefs.getBoolean("FbpTestServer", false));
        }

        refreshHostInfo();

        new ShareHelper();
        String keyHash = ShareHelper.getSignatureHash(AtlanSmart.appContext);

        kakaoKeyHashText.setText("KakaoLink Key Hash :: " + keyHash);
        DebugLog.logVerbose("kakaoLink Key Hash :: " + keyHash);

        nativeMemoryToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("NATIVEMEMORY_FILE_WRITE", false));
        memoryTextViewToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("MEMORY_TEXTVIEW_VISIBLE", false));
        vmsDebuggingToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("VMSDebugging", false));
        schoolZoneToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("schoolZoneDebuggingMode", false));
        probeDataToggle.setChecked(ProbeDataManager.getInstance().isLogEnabled());
        searchUrlText.setText(ServerConfig.getSearchUrl());
        snsUrlText.setText(ServerConfig.getSnsUrl());
        recommendUrlText.setText(ServerConfig.getMiscUrl());
        bannerTestToggle.setChecked(MgrConfig.getInstance().isBannerTest);
        fbpDevelopToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false));
        // Snapshot compared in destroyView; it is taken from the same preference the toggle shows,
        // so an untouched toggle never triggers a logout.
        fbpTestServerFlag = AtlanSmart.sharedPrefs.getBoolean("FbpTestServer", false);
        fbpTestServerToggle.setChecked(fbpTestServerFlag);
        logisticsHostText.setText(MgrConfig.getInstance().getLogisticsMessageHostServerUrl());

        saveLocationToggle.setChecked(MgrConfig.getInstance().m_bDebugSaveLocation);

        timberLogToggle.setChecked(AtlanSmart.sharedPrefs.getBoolean("timberLog", false));
    }

    /**
     * Most views share clickListener; the play-log row also gets the long-press handler, the web
     * page row loads the URL, the line-width fields get echo watchers, and the two memory toggles
     * use checked-change listeners instead of clicks.
     */
    private void bindListeners() {
        networkDrawToggle.setOnClickListener(clickListener);
        cloudMapMatchingToggle.setOnClickListener(clickListener);
        topPrevImage.setOnClickListener(clickListener);
        mapUrlText.setOnClickListener(clickListener);
        saveLogLayout.setOnClickListener(clickListener);
        playLogLayout.setOnClickListener(clickListener);
        playLogLayout.setOnLongClickListener(longClickListener);
        screenshotLayout.setOnClickListener(clickListener);
        wgs84ScreenshotLayout.setOnClickListener(clickListener);
        routeUrlText.setOnClickListener(clickListener);
        logisticsHostText.setOnClickListener(clickListener);
        focusLineWidthInput.addTextChangedListener(focusWidthWatcher);
        unfocusLineWidthInput.addTextChangedListener(unfocusWidthWatcher);
        mapCaptureToggle.setOnClickListener(clickListener);
        mapDebugInfoToggle.setOnClickListener(clickListener);
        congestedInfoLayout.setOnClickListener(clickListener);
        mapDevelopToggle.setOnClickListener(clickListener);
        moveCompleteLayout.setOnClickListener(clickListener);
        showSectionToggle.setOnClickListener(clickListener);
        webPageLayout.setOnClickListener(this::loadWebPage);
        editUserIdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the last value committed with Done rather than the live field text, and
                // calls SetJNIConfiguration only after the new code is set.
                MgrConfig.getInstance().m_nUserCode = Integer.valueOf(getUserIdValue(DebugChapter.this));
                MgrConfig.getInstance().SetJNIConfiguration();
                String toastMessage = "UserID 가 " + getUserIdValue(DebugChapter.this) + "로 변경됨";
                Toast.makeText(AtlanSmart.appContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
        userIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is handled; other actions return false and keep the keyboard's default
                // behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setUserIdValue(DebugChapter.this, getUserIdInput(DebugChapter.this).getText().toString());
                    // Writing the value back and moving the cursor to its end leaves the field and
                    // userIdValue equal.
                    getUserIdInput(DebugChapter.this).setText(getUserIdValue(DebugChapter.this));
                    getUserIdInput(DebugChapter.this).setSelection(getUserIdValue(DebugChapter.this).length());

                    try {
                        InputMethodManager imm = (InputMethodManager) AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getUserIdInput(DebugChapter.this).getWindowToken(), 0); //포커스 없앨 View의 토큰 -> 에디트박스의 토근을 가져옴 (에디트박스 포커스를 없앰)
                        getUserIdInput(DebugChapter.this).clearFocus();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });

        choiceConfigText.setOnClickListener(clickListener);
        vmsInfoToggle.setOnClickListener(clickListener);
        vmsDebuggingToggle.setOnClickListener(clickListener);
        schoolZoneToggle.setOnClickListener(clickListener);
        drawShapeLayout.setOnClickListener(clickListener);
        bannerTestToggle.setOnClickListener(clickListener);
        fbpDevelopToggle.setOnClickListener(clickListener);
        fbpTestServerToggle.setOnClickListener(clickListener);
        fbsHostText.setOnClickListener(clickListener);
        fbsAuthHostText.setOnClickListener(clickListener);
        fbsOcrHostText.setOnClickListener(clickListener);
        fbsDanalHostText.setOnClickListener(clickListener);
        fbsEventHostText.setOnClickListener(clickListener);
        extAddressHostText.setOnClickListener(clickListener);
        fbsWebHostText.setOnClickListener(clickListener);

        nativeMemoryToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice and starts or stops native memory recording; the isRecording
                // checks keep a repeated state from starting or stopping recording twice.
                if (isChecked) {
                    AtlanSmart.sharedPrefs.edit().putBoolean("NATIVEMEMORY_FILE_WRITE", true).apply();
                    if (AtlanSmart.sharedPrefs.getBoolean("NATIVEMEMORY_FILE_WRITE", false) && !NativeMemoryDebugger.getInstance().isRecording()) {
                        NativeMemoryDebugger.getInstance().startRecording();
                    }
                } else {
                    AtlanSmart.sharedPrefs.edit().putBoolean("NATIVEMEMORY_FILE_WRITE", false).apply();
                    if (!AtlanSmart.sharedPrefs.getBoolean("NATIVEMEMORY_FILE_WRITE", false) && NativeMemoryDebugger.getInstance().isRecording()) {
                        NativeMemoryDebugger.getInstance().stopRecording();
                    }
                }
            }
        });

        memoryTextViewToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stored; this class does not show or hide any memory view itself.
                AtlanSmart.sharedPrefs.edit().putBoolean("MEMORY_TEXTVIEW_VISIBLE", isChecked).apply();
            }
        });

        probeDataToggle.setOnClickListener(clickListener);
        searchUrlText.setOnClickListener(clickListener);
        snsUrlText.setOnClickListener(clickListener);
        recommendUrlText.setOnClickListener(clickListener);
        saveLocationToggle.setOnClickListener(clickListener);
        timberLogToggle.setOnClickListener(clickListener);

    }

    @Override
    public ViewGroup createRootView() {
        // Inflated without a parent; every lookup must come before populateViews and
        // bindListeners, which dereference these fields.
        rootView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.chapter_debug, null);
        topPrevImage = rootView.findViewById(R.id.TOP_PREV);
        topTitleText = rootView.findViewById(R.id.TOP_TITLE);
        mapUrlText = rootView.findViewById(R.id.mapurl);
        configVersionText = rootView.findViewById(R.id.configversion);
        saveLogLayout = rootView.findViewById(R.id.savelog);
        saveLogNameText = rootView.findViewById(R.id.savelog_name);
        playLogLayout = rootView.findViewById(R.id.playlog);
        playLogNameText = rootView.findViewById(R.id.playlog_name);
        screenshotLayout = rootView.findViewById(R.id.screenshot);
        wgs84ScreenshotLayout = rootView.findViewById(R.id.WGS84_screenshot);
        mapCaptureToggle = rootView.findViewById(R.id.tb_map_capture_mode_onoff);
        routeUrlText = rootView.findViewById(R.id.routeurl);
        focusLineWidthInput = rootView.findViewById(R.id.et_focus_rgline_width);
        unfocusLineWidthInput = rootView.findViewById(R.id.et_unfocus_rgline_width);
        mapDebugInfoToggle = rootView.findViewById(R.id.tb_map_debug_info);
        mapDevelopToggle = rootView.findViewById(R.id.tb_map_develop_mode);
        congestedInfoLayout = rootView.findViewById(R.id.ll_route_summary_congested_info);
        congestedEditLayout = rootView.findViewById(R.id.ll_et_route_summary_congested_info);
        congestedMaxScaleInput = rootView.findViewById(R.id.et_route_summary_congested_info_1);
        congestedTotalRatioInput = rootView.findViewById(R.id.et_route_summary_congested_info_2);
        congestedMergeRatioInput = rootView.findViewById(R.id.et_route_summary_congested_info_3);
        congestedStartGoalRadiusInput = rootView.findViewById(R.id.et_route_summary_congested_info_4);
        congestedSubwayRadiusInput = rootView.findViewById(R.id.et_route_summary_congested_info_5);
        congestedTypeInput = rootView.findViewById(R.id.et_route_summary_congested_info_6);
        fcmTokenText = rootView.findViewById(R.id.textview_gcmid);
        firebaseIdText = rootView.findViewById(R.id.textview_fbid);
        userIdInput = rootView.findViewById(R.id.textview_user_id);
        editUserIdButton = rootView.findViewById(R.id.btn_edit_userid);
        mtruckIdText = rootView.findViewById(R.id.textview_mtruck_id);
        fbpMemberIdText = rootView.findViewById(R.id.textview_fbp_member_id);
        fbpDevelopToggle = rootView.findViewById(R.id.tb_fbp_develop_mode);
        fbpTestServerToggle = rootView.findViewById(R.id.tb_fbp_test_server);
        serverUrlText = rootView.findViewById(R.id.tv_server_url);
        fbsHostText = rootView.findViewById(R.id.tv_fbs_Host);
        fbsAuthHostText = rootView.findViewById(R.id.tv_fbs_AuthHost);
        fbsOcrHostText = rootView.findViewById(R.id.tv_fbs_OcrHost);
        fbsDanalHostText = rootView.findViewById(R.id.tv_fbs_DanalHost);
        fbsEventHostText = rootView.findViewById(R.id.tv_fbs_EventHost);
        extAddressHostText = rootView.findViewById(R.id.tv_fbs_extAddressHost);
        fbsWebHostText = rootView.findViewById(R.id.tv_fbs_webHost);
        smartConfigLayout = rootView.findViewById(R.id.ll_getsmartconfig);
        logisticsHostText = rootView.findViewById(R.id.et_logistics_message_host);
        networkDrawToggle = rootView.findViewById(R.id.networklink_draw_off);
        cloudMapMatchingToggle = rootView.findViewById(R.id.cloud_mapmatching_off);
        choiceConfigText = rootView.findViewById(R.id.tv_choice_config_data);
        vmsInfoToggle = rootView.findViewById(R.id.tb_vms_info);
        kakaoKeyHashText = rootView.findViewById(R.id.textview_kakaolink_keyhash);
        nativeMemoryToggle = rootView.findViewById(R.id.tb_debug_nativememory);
        memoryTextViewToggle = rootView.findViewById(R.id.tb_debug_memory_textview);
        vmsDebuggingToggle = rootView.findViewById(R.id.tb_vms_debugging);
        schoolZoneToggle = rootView.findViewById(R.id.tb_schoolZone_debugging);
        drawShapeLayout = rootView.findViewById(R.id.ll_load_draw_shape_data);
        probeDataToggle = rootView.findViewById(R.id.probe_data_save);

        searchUrlText = rootView.findViewById(R.id.searchurl);
        snsUrlText = rootView.findViewById(R.id.snsurl);
        recommendUrlText = rootView.findViewById(R.id.recommendurl);

        bannerTestToggle = rootView.findViewById(R.id.tb_debug_banner);
        moveCompleteLayout = rootView.findViewById(R.id.ll_move_complete_join);
        // Overwritten by populateViews with the saved preference.
        fbpTestServerFlag = false;
        showSectionToggle = rootView.findViewById(R.id.tb_show_section_data);
        amplitudeInput = rootView.findViewById(R.id.et_amplitude);
        urlInput = rootView.findViewById(R.id.et_url);
        webView = rootView.findViewById(R.id.webview);
        webPageLayout = rootView.findViewById(R.id.ll_webpage_view);
        saveLocationToggle = rootView.findViewById(R.id.tb_save_location);
        timberLogToggle = rootView.findViewById(R.id.tb_save_timber_log);

        populateViews();
        bindListeners();

        return rootView;
    }

    @Override
    public void destroyView() {

        // Line widths typed in this screen reach MgrConfig only here. An empty or non-numeric
        // field keeps the previous width, and the rest of destroyView still runs.
        try {
            MgrConfig.getInstance().m_fFocusRGLineWidth = Float.valueOf(focusLineWidthInput.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            MgrConfig.getInstance().m_fUnFocusRGLineWidth = Float.valueOf(unfocusLineWidthInput.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Unlike the line widths, a bad amplitude entry is reported with a toast, and the poll
        // interval is left unchanged.
        try {
            RadiosManager.Companion.getInstance().setPollInterval((Float.valueOf(amplitudeInput.getText().toString())));
        } catch (NumberFormatException e) {
            Toast.makeText(AtlanSmart.appContext, "음량증폭입력오류 : " + amplitudeInput.getText().toString(), Toast.LENGTH_SHORT).show();
        }
        // A change is found by comparing the stored host with the field text, which
        // onLogisticsHostSelected and refreshHostInfo fill from getLogisticsMessageHostServerUrl.
        // When they differ, the text becomes the host, the shared HTTP client is dropped and an
        // open socket is closed with normal closure code 1000.
        if (!MgrConfig.getInstance().logisticsMessageHost.equals(logisticsHostText.getText().toString())) {
            MgrConfig.getInstance().logisticsMessageHost = logisticsHostText.getText().toString();
            AtlanSmart.httpClient = null;
            WebSocket webSocket = AtlanSmart.webSocket;
            if (webSocket != null) {
                webSocket.close(1000, "close socket (change)");
                AtlanSmart.webSocket = null;
            }
        }

        // Values still open for editing are saved as if the row had been clicked again;
        // SetRouteSummaryCongestedInfo and SetJNIDebugConfig then run after everything above is
        // stored.
        if (congestedEditLayout.getVisibility() == View.VISIBLE) {
            AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_MAX_SCALE", Integer.valueOf(congestedMaxScaleInput.getText().toString())).apply();
            AtlanSmart.sharedPrefs.edit().putFloat("KEY_ROUTE_SUMMARY_CONGESTED_TOTAL_RATIO", Float.valueOf(congestedTotalRatioInput.getText().toString())).apply();
            AtlanSmart.sharedPrefs.edit().putFloat("KEY_ROUTE_SUMMARY_CONGESTED_MERGE_RATIO", Float.valueOf(congestedMergeRatioInput.getText().toString())).apply();
            AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_START_GOAL_RADIUS_BOUNDARY", Integer.valueOf(congestedStartGoalRadiusInput.getText().toString())).apply();
            AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_SUBWAY_CROSS_RADIUS_BOUNDARY", Integer.valueOf(congestedSubwayRadiusInput.getText().toString())).apply();
            AtlanSmart.sharedPrefs.edit().putInt("KEY_ROUTE_SUMMARY_CONGESTED_TYPE", Integer.valueOf(congestedTypeInput.getText().toString())).apply();
        }
        MgrConfig.getInstance().SetRouteSummaryCongestedInfo();
        MgrConfig.getInstance().SetJNIDebugConfig();

        // Drops a picker left from an unfinished dialog; neither creator has a case for id 1, so
        // both calls return null.
        if (shapeFileChooser != null) {
            shapeFileChooser = null;
            createLogPlayDialog(1);
            createShapeFileDialog(1);
        }

        // A logout happens only when the toggle ends different from its state when the screen was
        // filled; turning it on and off again before leaving causes none.
        if (fbpTestServerFlag != fbpTestServerToggle.isChecked()) {
            if (fbpTestServerToggle.isChecked()) {
                Toast.makeText(AtlanSmart.appContext, "테스트 서버 접속으로 로그아웃", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AtlanSmart.appContext, "메인 서버 접속으로 로그아웃", Toast.LENGTH_SHORT).show();
            }

            SingleSignOnManager.Companion.getInstance().logout(DebugChapter::onReconnectResult);
        }


        super.destroyView();
    }

    @Override
    public void initLayout() {

    }

    /**
     * Builds, without showing, the log-file dialog for DIALOG_FILE_PICKER and returns null for
     * other ids; like the shape dialog it needs shapeFileChooser set first.
     */
    Dialog createLogPlayDialog(int id) {
        final AlertDialog.Builder builder;
        final AlertDialog dialog;
        switch (id) {
            case DIALOG_FILE_PICKER:
                builder = new AlertDialog.Builder(AtlanSmart.appContext);
                builder.setTitle("파일 선택");
                builder.setView(shapeFileChooser);
                builder.setPositiveButton("선택", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!shapeFileChooser.getFileName().equals("")) {

                            String logFileName = shapeFileChooser.getFilePath() + shapeFileChooser.getFileName();
                            File file = new File(logFileName);
                            // canRead is false for a missing file as well as an unreadable one,
                            // and then playback stays off.
                            if (file.canRead()) {
                                // m_bLogPlay is set before PlayDEBUGConfig, in the same order as
                                // the long-press path; the offline flag is then set and event 2
                                // sent.
                                MgrConfig.getInstance().m_bLogPlay = 1;
                                MgrConfig.getInstance().PlayDEBUGConfig(logFileName);
                                Toast.makeText(AtlanSmart.appContext, "로그 재생", Toast.LENGTH_LONG).show();
                                AppConstants.isOfflineMode = true;
                                AppNavigator.getInstance().handleEvent(2);
                            } else {
                                Toast.makeText(AtlanSmart.appContext, "로그 파일 읽기 실패", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            shapeFileChooser = null;
                            dialog.dismiss();
                        }
                    }
                });
                builder.setNegativeButton("취소", this::onFileDialogNegative);
                builder.setOnCancelListener(this::onFileDialogCancelled);
                dialog = builder.create();
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * The dialog's only action is a button labelled with the current url plus _TEST; the close
     * button and cancel only clear the picker.
     */
    Dialog createMapUrlDialog(int id, String url) {
        final AlertDialog.Builder builder;
        final AlertDialog dialog;
        final Button changeButton;
        switch (id) {
            case DIALOG_MAP_URL:
                builder = new AlertDialog.Builder(AtlanSmart.appContext);
                builder.setTitle("지도 주소 변경");
                builder.setMessage("* 되돌리려면 앱데이터 삭제");

                changeButton = new Button(AtlanSmart.appContext);
                changeButton.setText(url + "_TEST 로 변경");

                builder.setView(changeButton);
                builder.setNegativeButton("닫기", this::onMapUrlDialogNegative);

                builder.setOnCancelListener(this::onMapUrlDialogCancelled);
                dialog = builder.create();

                // The listener is attached after create, because onMapUrlConfirmed needs the built
                // dialog and the final local must be assigned before the lambda captures it.
                changeButton.setOnClickListener(v -> onMapUrlConfirmed(dialog, v));
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * Mirrors the back button: a visible WebView is closed first, otherwise event 2 is sent.
     */
    @Override
    public void onDataLoaded() {
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        } else {
            AppNavigator.getInstance().handleEvent(2);
        }
    }

    /**
     * Shows the hosts twice: serverUrlText lists the raw MgrConfig fields plus the dynamic login
     * host, while each host field shows its server-URL getter result, except extAddressHost, which
     * is shown raw. Called from populateViews and after the test-server toggle changes.
     */
    public void refreshHostInfo() {
        if (MgrConfig.getInstance().getSmartConfig) {
            smartConfigLayout.setVisibility(View.VISIBLE);
        } else {
            smartConfigLayout.setVisibility(View.GONE);
        }

        String url = "* fbsHost = " + MgrConfig.getInstance().fbsHost + "\n" +
                "* fbsAuthHost = " + MgrConfig.getInstance().fbsAuthHost + "\n" +
                "* fbsOcrHost = " + MgrConfig.getInstance().fbsOcrHost + "\n" +
                "* fbsDanalHost = " + MgrConfig.getInstance().fbsDanalHost + "\n" +
                "* fbsEventHost = " + MgrConfig.getInstance().fbsEventHost + "\n" +
                "* fbsExtAddressHost = " + MgrConfig.getInstance().extAddressHost + "\n" +
                "* 로그인서버 = " + MgrConfig.getInstance().getDynamicHost() + "\n" +
                "* fbsWebHost = " + MgrConfig.getInstance().fbsWebHost;

        serverUrlText.setText(url);

        fbsHostText.setText(MgrConfig.getInstance().getfbsHostServerUrl());
        fbsAuthHostText.setText(MgrConfig.getInstance().getfbsAuthHostServerUrl());
        fbsOcrHostText.setText(MgrConfig.getInstance().getfbsOcrHostServerUrl());
        fbsDanalHostText.setText(MgrConfig.getInstance().getfbsDanalHostServerUrl());
        fbsEventHostText.setText(MgrConfig.getInstance().getfbsEventHostServerUrl());
        extAddressHostText.setText(MgrConfig.getInstance().extAddressHost);
        fbsWebHostText.setText(MgrConfig.getInstance().getFbsWebHostServerUrl());
        logisticsHostText.setText(MgrConfig.getInstance().getLogisticsMessageHostServerUrl());
    }

    /**
     * After a route server choice both hosts are "3000", so the text reads URL :: 3000, PORT ::
     * 3000.
     */
    String buildUrlSummary() {
        return "URL :: " + ServerConfig.getAumHost() + ", PORT :: " + ServerConfig.getDataHost();
    }

    public interface ResultCallback {
        void onResult(Object value);
    }
}
