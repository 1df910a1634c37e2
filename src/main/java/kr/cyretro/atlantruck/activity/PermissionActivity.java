/*
 * Walks the user through a fixed chain of permission steps and returns a result to the calling
 * activity. Below API 33 the chain is location, storage, phone and the draw-over-apps overlay
 * setting; from API 33 storage is skipped and a notification step is added at the end.
 * checkPermissionState finds the first open step and stores it in permissionState, each request
 * method asks the system or shows a dialog, and onRequestPermissionsResult and onActivityResult
 * pick the next step by request code, re-reading the system state rather than the grant arrays.
 * The chain ends with a "reCreate" extra, or with "isFinish" when the user quits from a dialog or
 * with the back key. Static helpers let other screens request camera, contacts or microphone
 * through AtlanSmart.appContext.
 */
package kr.cyretro.atlantruck.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AtlanSmartApp;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.manager.NoticeActionListener;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Request codes also serve as step values in permissionState. REQUEST_LOCATION shares the
     * value 1 with STATE_MISSING, and checkPermissionState reports the location step through
     * STATE_MISSING.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_STORAGE = 16;
    private static final int REQUEST_PHONE = 17;
    /**
     * Used with startActivityForResult for the overlay settings screen, so it comes back through
     * onActivityResult, not onRequestPermissionsResult.
     */
    public static final int REQUEST_OVERLAY = 272;
    /**
     * Only a step value meaning nothing is left to ask for; no request is ever sent with this
     * code.
     */
    private static final int PERMISSIONS_COMPLETE = 273;
    /**
     * Result code for the app details settings screen opened from the verify dialog.
     */
    private static final int REQUEST_APP_SETTINGS = 4096;
    public static final int REQUEST_CODE_ALT = 4097;
    /**
     * Used both as a runtime request code and as a step value. onRequestPermissionsResult and
     * onActivityResult both treat it as the end of the chain.
     */
    public static final int REQUEST_NOTIFICATION = 4112;

    /**
     * Prefix for the package URI that points the overlay settings screen at this app.
     */
    private static final String PACKAGE_URI_PREFIX = "package:";

    /**
     * Set to this activity in onCreate. showVerifyDialog inflates through it, and the overlay
     * button casts it back to Activity, so it must be set before either runs.
     */
    private Context context;
    /**
     * Current step of the chain. It holds STATE_GRANTED (0) until checkPermissionState first runs,
     * and many methods set it just before moving on.
     */
    private int permissionState = STATE_GRANTED;
    /**
     * Holds whichever dialog was shown last. Each show method overwrites it, so the click handlers
     * and onActivityResult can reach only the most recent one.
     */
    private Dialog dialog;
    /**
     * Built in onCreate and sent with every REQUEST_PHONE request. It holds READ_PHONE_STATE and
     * READ_PHONE_NUMBERS from API 31, and only AtlanSmart.PHONE_PERMISSION below that.
     */
    private String[] requiredPermissions;
    /**
     * Returned by getRequiredPermissionStatus. STATE_MISSING is also returned by
     * checkPermissionState when location is not granted.
     */
    private static final int STATE_GRANTED = 0;
    private static final int STATE_MISSING = 1;


    /**
     * The normal end of the chain: it sets RESULT_OK with "reCreate" true and closes the activity,
     * so the caller can tell completion apart from the "isFinish" quit result.
     */
    private void finishForRecreate() {
        Intent intent = new Intent();
        intent.putExtra("reCreate", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Determines the next permission step that still has to be requested.
    private int checkPermissionState() {
        // The API 33+ order is location (fine and coarse), phone, overlay, notification. For
        // example, with location and phone granted but the overlay off, the result is
        // REQUEST_OVERLAY even if notifications are also off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    permissionState = REQUEST_PHONE;
                } else if (!Settings.canDrawOverlays(this)) {
                    permissionState = REQUEST_OVERLAY;
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    permissionState = REQUEST_NOTIFICATION;
                } else  permissionState = PERMISSIONS_COMPLETE;
            } else permissionState = STATE_MISSING;
        } else {
            // Below API 33 the order is location, storage, phone, overlay. There is no
            // notification step, so an allowed overlay already yields PERMISSIONS_COMPLETE.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionState = REQUEST_STORAGE;
                } else if (ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    permissionState = REQUEST_PHONE;
                } else if (!Settings.canDrawOverlays(this)) {
                    permissionState = REQUEST_OVERLAY;
                } else permissionState = PERMISSIONS_COMPLETE;
            } else permissionState = STATE_MISSING;
        }

        // The step is both stored and returned. Each call re-queries every permission, so callers
        // that compare the result twice run the checks twice.
        return permissionState;
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it sends request 1006 to the
     * activity held in AtlanSmart.appContext and returns false, so that activity's
     * onRequestPermissionsResult must handle the answer. The cast throws ClassCastException if
     * appContext is not an Activity.
     */
    public static boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Both branches end in the same request. The rationale branch only checks again for
            // PERMISSION_DENIED first.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) AtlanSmart.appContext, Manifest.permission.CAMERA)) {
                if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                            new String[]{Manifest.permission.CAMERA}, 1006);
            } else
                ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                        new String[]{Manifest.permission.CAMERA}, 1006);
            return false;
        }
        return true;
    }

    /**
     * Same pattern as the camera helper for READ_CONTACTS, with request code 1007 and a false
     * return whenever a request was sent.
     */
    public static boolean checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) AtlanSmart.appContext, Manifest.permission.READ_CONTACTS)) {
                if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                            new String[]{Manifest.permission.READ_CONTACTS}, 1007);
            } else
                ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                        new String[]{Manifest.permission.READ_CONTACTS}, 1007);
            return false;
        }
        return true;
    }

    /**
     * Step 3 of the chain. It logs the scene to FbsManager before deciding whether storage still
     * needs asking.
     */
    private void requestStoragePermission() {
        FbsManager.Companion.getInstance().saveAppSceneState("회원가입", 3L, "1-2. 저장공간권한 팝업");
        // From API 33 no storage request is made at all, and the chain jumps straight to the phone
        // request with requiredPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionState = REQUEST_PHONE;
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PHONE);
        } else {
            // Below API 33 a missing WRITE_EXTERNAL_STORAGE is requested with REQUEST_STORAGE.
            // That result then continues to requestPhonePermission in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED)
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                } else
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            } else {
                // If storage is already granted, it skips to the phone request and sets the step
                // first so the state matches the request in flight.
                permissionState = REQUEST_PHONE;
                ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PHONE);
            }
        }

    }

    private void requestLocationPermission() {
        // Step 2 of the chain, logged before any request is sent.
        FbsManager.Companion.getInstance().saveAppSceneState("회원가입", 2L, "1-1. 위치권한 팝업");
        // A request is made only when both fine and coarse location are missing, and both are
        // asked for. If either one is already granted, the flow goes straight to the storage
        // request, whose result continues to the phone step.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            } else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            permissionState = REQUEST_STORAGE;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }
    /**
     * Final step of the chain. From API 33 it asks for POST_NOTIFICATIONS if missing, and both
     * result handlers finish on REQUEST_NOTIFICATION whatever the answer. Otherwise, and on any
     * lower API, it finishes at once with "reCreate".
     */
    private void requestNotificationPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION);
            else {
                permissionState = PERMISSIONS_COMPLETE;
                finishForRecreate();
            }
            } else {
                permissionState = PERMISSIONS_COMPLETE;
                finishForRecreate();
            }
    }

    /**
     * Step 4 of the chain. The request is sent only when both AtlanSmart.PHONE_PERMISSION and
     * CALL_PHONE are ungranted. The request itself carries requiredPermissions, which does not
     * list CALL_PHONE.
     */
    private void requestPhonePermission() {
        FbsManager.Companion.getInstance().saveAppSceneState("회원가입", 4L, "1-3. 전화권한 팝업");
        if (ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, AtlanSmart.PHONE_PERMISSION)) {
                if (ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION) ==
                        PackageManager.PERMISSION_DENIED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                                PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PHONE);
            } else ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PHONE);
        } else {
            // Reached when at least one of the two phone permissions is granted. It re-checks the
            // required set, then the overlay, then notifications. Below API 33 both the
            // notification branch and the final branch end in finishForRecreate, because
            // requestNotificationPermission finishes there without asking.
            if (getRequiredPermissionStatus() == STATE_MISSING)
                showVerifyDialog();
            else if(!Settings.canDrawOverlays(this)) {
                permissionState = REQUEST_OVERLAY;
                showMiniModeDialog();
            } else if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionState = REQUEST_NOTIFICATION;
                requestNotificationPermission();
            } else {
                permissionState = PERMISSIONS_COMPLETE;
                finishForRecreate();
            }
        }
    }

    /**
     * Microphone helper: true if RECORD_AUDIO is granted, otherwise it sends request 1003 to
     * AtlanSmart.appContext and returns false.
     */
    public static boolean checkRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) AtlanSmart.appContext, Manifest.permission.RECORD_AUDIO)) {
                if (ContextCompat.checkSelfPermission(AtlanSmart.appContext,
                        Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 1003);
            } else
                ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 1003);
            return false;
        }
        return true;
    }

    /**
     * Same check as checkRecordAudioPermission but with request code 1008, so the receiving
     * activity can tell which caller started the request.
     */
    public static boolean checkRecordAudioPermissionSecondary() {
        if (ContextCompat.checkSelfPermission(AtlanSmart.appContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) AtlanSmart.appContext, Manifest.permission.RECORD_AUDIO)) {
                if (ContextCompat.checkSelfPermission(AtlanSmart.appContext,
                        Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_DENIED)
                    ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 1008);
            } else
                ActivityCompat.requestPermissions((Activity) AtlanSmart.appContext,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 1008);
            return false;
        }
        return true;
    }

    /**
     * The required set is fine and coarse location plus AtlanSmart.PHONE_PERMISSION, and
     * WRITE_EXTERNAL_STORAGE below API 33. The overlay and notifications are never part of it. It
     * returns STATE_GRANTED only if every member is granted.
     */
    private int getRequiredPermissionStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                return STATE_GRANTED;
            } return STATE_MISSING;
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, AtlanSmart.PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                return STATE_GRANTED;
            } return STATE_MISSING;
        }
    }

    /**
     * Shared by both dialogs and dispatched on the button id. Each button id appears in only one
     * of the two layouts.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View view) {

            // Read on every click, but only the mini-mode decline button writes to it.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            switch (view.getId()) {
                // Opens this app's details page. The verify dialog stays up, and onActivityResult
                // dismisses it only once the required set is granted.
                case R.id.btn_setting:
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // 앱 설정 화면으로 이동합니다. 이동하면서 앱 정보에 대한 결과를 받아오도록 설정합니다.
                    startActivityForResult(intent, REQUEST_APP_SETTINGS);
                    break;
                // The user quits the chain. The caller receives "isFinish" true instead of
                // "reCreate".
                case R.id.btn_finish:
                    dialog.dismiss();
                    intent = new Intent();
                    intent.putExtra("isFinish", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                // Dismisses the mini-mode dialog before leaving. The overlay result then arrives
                // in onActivityResult under REQUEST_OVERLAY.
                case R.id.btn_minimode_setting:
                    dialog.dismiss();
                    openOverlaySettings((Activity) context);
                    break;

                // Declining mini mode clears both the MgrConfig flag and the "miniModeUse"
                // preference, then moves on to the notification step without opening overlay
                // settings.
                case R.id.btn_minimode_finish:
                    MgrConfig.getInstance().m_bMapMiniMode = false;
                    sharedPreferences.edit().putBoolean("miniModeUse", false).apply();
                    dialog.cancel();
                    requestNotificationPermission();
                    break;
            }
        }
    };

    /**
     * A tap on the permission panel resumes the chain from the current first open step. An open
     * overlay step is routed straight to the notification step, and PERMISSIONS_COMPLETE has no
     * case, so a tap then does nothing.
     */
    private void onPermissionViewClick(View view) {
        switch (checkPermissionState()) {
            case STATE_MISSING:
                requestLocationPermission();
                break;
            case REQUEST_STORAGE:
                requestStoragePermission();
                break;
            case REQUEST_PHONE:
                requestPhonePermission();
                break;
            case REQUEST_OVERLAY:
            case REQUEST_NOTIFICATION:
                requestNotificationPermission();
                break;
        }
    }



    /**
     * Starts the overlay settings screen from the given activity. Its result returns to that
     * activity's onActivityResult, and every caller here passes this activity.
     */
    private void openOverlaySettings(Activity context) {
        context.startActivityForResult(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse(PACKAGE_URI_PREFIX + getPackageName())), REQUEST_OVERLAY);

    }


    /**
     * Step 5 of the chain: a dialog offering to allow the overlay or to skip mini mode. It cannot
     * be dismissed by back or an outside tap, so one of its two buttons must be pressed to
     * continue.
     */
    private void showMiniModeDialog() {
        FbsManager.Companion.getInstance().saveAppSceneState("회원가입", 5L, "1-4. 미니모드선택 팝업");
        View view = View.inflate(this, R.layout.permission_alert_minimode, null);
        TextView btnFinish, btnRequest;

        btnRequest = view.findViewById(R.id.btn_minimode_setting);
        btnFinish = view.findViewById(R.id.btn_minimode_finish);

        btnRequest.setOnClickListener(clickListener);
        btnFinish.setOnClickListener(clickListener);

        // Replaces the shared dialog field, so clickListener dismisses this instance.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Shown when the required set is still missing after the phone step. It offers app settings or
     * quitting and, being non-cancelable, blocks the chain until one is chosen.
     */
    private void showVerifyDialog() {
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.permission_alert_verify, null);
        TextView btnFinish, btnRequest;

        btnFinish = view.findViewById(R.id.btn_finish);
        btnRequest = view.findViewById(R.id.btn_setting);
        btnFinish.setOnClickListener(clickListener);
        btnRequest.setOnClickListener(clickListener);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * resultCode is ignored in every case. Each case reads the current system state instead, since
     * the settings screens give no grant result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_OVERLAY:
                // Allowing the overlay turns mini mode on in both MgrConfig and the "miniModeUse"
                // preference. A refusal skips straight to the notification step.
                if(Settings.canDrawOverlays(this)) {
                    MgrConfig.getInstance().m_bMapMiniMode = true;
                    PreferenceManager.getDefaultSharedPreferences(AtlanSmartApp.sharedInstance).edit().putBoolean("miniModeUse", true).apply();
                    permissionState = PERMISSIONS_COMPLETE;
                    // permissionState is overwritten by this re-check. The notification step
                    // starts here when every step reports complete or only notification is left.
                    if (checkPermissionState() == PERMISSIONS_COMPLETE || permissionState == REQUEST_NOTIFICATION) requestNotificationPermission();
                } else requestNotificationPermission();
                break;

            // After the app details page, the chain continues only if the full required set is now
            // granted. Otherwise nothing happens and the verify dialog stays visible.
            case REQUEST_APP_SETTINGS:
                if (getRequiredPermissionStatus() == STATE_GRANTED) {
                    if (dialog != null) dialog.dismiss();

                    permissionState = REQUEST_PHONE;
                    requestPhonePermission();
                }
                break;
            // Here REQUEST_NOTIFICATION ends the chain the same way the runtime result handler
            // does.
            case REQUEST_NOTIFICATION: permissionState = PERMISSIONS_COMPLETE; finishForRecreate(); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // The phone permissions sent later depend on the API level, so this array must be built
        // before any request step can run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) requiredPermissions = new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS
        }; else requiredPermissions = new String[] {AtlanSmart.PHONE_PERMISSION};

        // Step 1 of the chain: the guide screen is logged before deciding whether to show it.
        FbsManager.Companion.getInstance().saveAppSceneState("회원가입", 1L, "1. 권한설정안내 화면");
        NoticeActionListener actionListener = new NoticeActionListener();
        // The listener added here is cleared in onDestroy by removeAllListeners.
        FirebaseInAppMessaging.getInstance().addClickListener(actionListener);

        // If nothing is left to ask for, the activity finishes before any layout is set, so the
        // user never sees the screen.
        if (checkPermissionState() == PERMISSIONS_COMPLETE)
            finishForRecreate();
        else {
        setContentView(R.layout.activity_permission);
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.color_9c9c9c));
            LinearLayout linearLayout = findViewById(R.id.permission_verify);

            // Each row label gets a suffix: the required suffix for location, storage and phone,
            // and the optional suffix for the rest. The storage row is marked required on every
            // API level, even though API 33+ never requests storage.
            String pre_str_required = context.getResources().getString(R.string.permission_required);
            String pre_str_optional = context.getResources().getString(R.string.permission_optional);;

            TextView permission_location = findViewById(R.id.location);
            String str_location = context.getResources().getString(R.string.permission_location);
            String location_title = str_location+pre_str_required;

            // The label part is bold and the suffix is sized by the dp12_5 dimension in pixels
            // (dip false). For example, a 4-character label with a 6-character suffix gets bold on
            // [0,4) and the size span on [4,10).
            Spannable location = new SpannableString(location_title);
            location.setSpan(new StyleSpan(Typeface.BOLD),0,str_location.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            location.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_location.length(),location_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_location.setText(location);

            TextView permission_storage = findViewById(R.id.storage);
            String str_storage = context.getResources().getString(R.string.permission_storage);
            String storage_title = str_storage+pre_str_required;

            Spannable storage = new SpannableString(storage_title);
            storage.setSpan(new StyleSpan(Typeface.BOLD),0,str_storage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            storage.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_storage.length(),storage_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_storage.setText(storage);

            TextView permission_phone = findViewById(R.id.phone);
            String str_phone = context.getResources().getString(R.string.permission_phone);
            String phone_title = str_phone+pre_str_required;

            Spannable phone = new SpannableString(phone_title);
            phone.setSpan(new StyleSpan(Typeface.BOLD),0,str_phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phone.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_phone.length(),phone_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_phone.setText(phone);

            // Camera, microphone and contacts are only listed here. The chain in this activity
            // never requests them; the static helpers do that elsewhere.
            TextView permission_cam = findViewById(R.id.camera);
            String str_cam = context.getResources().getString(R.string.permission_cam);
            String cam_title = str_cam+pre_str_optional;

            Spannable cam = new SpannableString(cam_title);
            cam.setSpan(new StyleSpan(Typeface.BOLD),0,str_cam.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cam.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_cam.length(),cam_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_cam.setText(cam);

            TextView permission_mic = findViewById(R.id.mic);
            String str_mic = context.getResources().getString(R.string.permission_mic);
            String mic_title = str_mic+pre_str_optional;

            Spannable mic = new SpannableString(mic_title);
            mic.setSpan(new StyleSpan(Typeface.BOLD),0,str_mic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mic.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_mic.length(),mic_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_mic.setText(mic);

            TextView permission_drawOver = findViewById(R.id.drawOver);
            String str_drawOver = context.getResources().getString(R.string.permission_drawOver);
            String drawOver_title = str_drawOver+pre_str_optional;

            Spannable drawOver = new SpannableString(drawOver_title);
            drawOver.setSpan(new StyleSpan(Typeface.BOLD),0,str_drawOver.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            drawOver.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_drawOver.length(),drawOver_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_drawOver.setText(drawOver);

            TextView permission_pushNotification = findViewById(R.id.pushNotification);
            String str_pushNotification = context.getResources().getString(R.string.permission_pushNotification);
            String pushNotification_title = str_pushNotification+pre_str_optional;

            Spannable pushNotification = new SpannableString(pushNotification_title);
            pushNotification.setSpan(new StyleSpan(Typeface.BOLD),0,str_pushNotification.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pushNotification.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_pushNotification.length(),pushNotification_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_pushNotification.setText(pushNotification);

            TextView permission_contact = findViewById(R.id.contact);
            String str_contact = context.getResources().getString(R.string.permission_contact);
            String contact_title = str_contact+pre_str_optional;

            Spannable contact = new SpannableString(contact_title);
            contact.setSpan(new StyleSpan(Typeface.BOLD),0,str_contact.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contact.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp12_5), false),str_contact.length(),contact_title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            permission_contact.setText(contact);

            // When MgrConfig reports language 1, the extra overlay info view is hidden.
            if (MgrConfig.getInstance().getLanguage() == 1) {
                findViewById(R.id.drawOver_info).setVisibility(View.GONE);
            }

            // Only the overlay and notification steps start by themselves when the screen opens.
            // The earlier steps wait for a tap on the panel. Each comparison re-runs
            // checkPermissionState.
            if (checkPermissionState() == REQUEST_OVERLAY) openOverlaySettings(PermissionActivity.this);
            else if (checkPermissionState() == REQUEST_NOTIFICATION) requestNotificationPermission();
            // Tapping the panel resumes the chain from the current step.
            linearLayout.setOnClickListener(view -> onPermissionViewClick(view));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes every in-app messaging listener registered with the library, not only the
        // one added in onCreate.
        FirebaseInAppMessaging.getInstance().removeAllListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the quit button: the result is set with "isFinish" before finish, and
        // super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isFinish", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults is never read. Each case advances the chain and lets the next step re-query
        // permissions, so a denial still moves forward.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_NOTIFICATION:
                permissionState = PERMISSIONS_COMPLETE;
                finishForRecreate();
                break;

            // Location result, granted or not, leads to the storage step.
            case REQUEST_LOCATION: permissionState = REQUEST_STORAGE; requestStoragePermission(); break;

            // After the phone request, a missing required permission shows the verify dialog.
            // Otherwise the chain goes to the overlay dialog or, if the overlay is already
            // allowed, to notifications.
            case REQUEST_PHONE:
                if (getRequiredPermissionStatus() == STATE_MISSING) showVerifyDialog();
                else if(!Settings.canDrawOverlays(this)) {
                    permissionState = REQUEST_OVERLAY;
                    showMiniModeDialog();
                } else {
                    // With the overlay already allowed, the preference records mini mode as in use
                    // before the notification step starts.
                    permissionState = REQUEST_NOTIFICATION;
                    if (Settings.canDrawOverlays(this))
                        PreferenceManager.
                                getDefaultSharedPreferences(getBaseContext()).
                                edit().
                                putBoolean("miniModeUse",true).apply();
                    requestNotificationPermission();
                }

                break;

            // Storage result, granted or not, leads to the phone step.
            case REQUEST_STORAGE: permissionState = REQUEST_PHONE; requestPhonePermission(); break;

        }
    }
}
