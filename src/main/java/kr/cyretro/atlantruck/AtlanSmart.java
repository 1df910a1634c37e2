package kr.cyretro.atlantruck;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;

import gsondata.fbs.MemberBaseInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.cyretro.atlantruck.activity.CameraScannerActivity;
import kr.cyretro.atlantruck.activity.PermissionActivity;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.basecontrol.AppExitHandler;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.chapter.orderlist.PagerOrderList;
import kr.cyretro.atlantruck.commenttip.CommentTipManager;
import kr.cyretro.atlantruck.commenttip.WriteTipsFragment;
import kr.cyretro.atlantruck.copynatlan.AddressCopyManager;
import kr.cyretro.atlantruck.copynatlan.CopyNatlanDialog;
import kr.cyretro.atlantruck.databinding.MainBinding;
import kr.cyretro.atlantruck.jni.HttpLandMark;
import kr.cyretro.atlantruck.jni.Natives;
import kr.cyretro.atlantruck.jni.httpMapEventPOIPvr;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.fragment.FragmentTags;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.BannerEventManager;
import kr.cyretro.atlantruck.manager.MultiLangUpdater;
import kr.cyretro.atlantruck.manager.OpiManager;
import kr.cyretro.atlantruck.manager.ResourceUpdater;
import kr.cyretro.atlantruck.manager.SafeRestMapUpdater;
import kr.cyretro.atlantruck.manager.XlinkDownloader;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.manager.SocketListener;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.radios.RadioPlayer;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.FileLoggingTree;
import kr.cyretro.atlantruck.ui.frames.GestureMapView;
import navigation.AppNavigator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import scanner.helpers.ImageCaptureHelper;
import timber.log.Timber;

/**
 * The launcher activity. The app's code reaches it, and the context it runs in, through the
 * static members.
 */
public class AtlanSmart extends AppCompatActivity {
    public static final String PHONE_PERMISSION = Manifest.permission.READ_PHONE_STATE;

    // Results handled here; 2001 and 2003 are started by the camera helpers (2001 for the document
    // scanner, which answers 2006), 2004 by the talk page,
    // 10117 (voice input) goes on to the current chapter.
    private static final int REQUEST_CAPTURE_DCIM = 2003;
    private static final int REQUEST_CAPTURE_SCAN = 2001;
    private static final int REQUEST_SCAN = 2006;
    private static final int REQUEST_PICK_IMAGE = 2002;
    private static final int REQUEST_FILE_CHOOSER = 2004;
    private static final int REQUEST_PICK_CONTACT = 2005;
    private static final int REQUEST_SPEECH = 10117;
    private static final int REQUEST_SIGN_ON = 1005;
    private static final int REQUEST_PERMISSIONS = 1001;

    public static Context appContext;
    public static SharedPreferences sharedPrefs;

    /** Logistics message socket and the client it runs on; both are dropped on failure. */
    public static WebSocket webSocket;
    public static OkHttpClient httpClient;
    public static long lastReconnectTime;
    /** Set when the user ends the app, so nothing reconnects afterwards. */
    public static boolean isSuspended;

    /** The signed-in member's data; cleared on sign-out. */
    public static MemberBaseInfo mMemberData;

    /** The web view's file chooser, answered from onActivityResult. */
    public static ValueCallback<Uri[]> fileChooserCallback;
    public static String cameraImagePath;

    /** Receives the contact chosen through pickContact. */
    public static Function1<Uri, Unit> uriPickListener;
    private static UriResultListener imagePickListener;

    /** Run when a photo taken with the camera helper comes back. */
    public static Runnable scanSuccessListener;
    public static Runnable scanSuccessAltListener;

    /** Plays the incoming radio messages; runs on radioThread once startRadio is called. */
    public static RadioPlayer radioManager;
    public static Thread radioThread;

    /** The map view under every chapter; chapters register their gesture listeners on it. */
    public static GestureMapView mainFrame;

    /** The order list's refresh countdown: told 0 on resume and 1 on pause. */
    public static PagerOrderList.ResumeStateListener lifecycleListener;

    /** Back on the talk page with nothing behind it: a second press within two seconds ends the app. */
    public static AppExitHandler popupManager;

    private static IdleListener idleListener;

    public interface UriResultListener {
        void onUriResult(Uri uri);
    }

    /** Called when a phone call has ended and the line is idle again. */
    public interface IdleListener {
        void onIdle();
    }

    /** The screen state machine; chapters reach it through AppNavigator. */
    public static StateMachine stateMachine;

    public FrameLayout mainLayout;
    private MainBinding binding;
    private ProgressBar progressBar;

    private final PhoneStateListener callStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_IDLE && idleListener != null) {
                idleListener.onIdle();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // the app's log file, written while the debug screen's "Timber Log" switch is on; user reports carry it
        Timber.uprootAll();
        Timber.plant(new FileLoggingTree(this));
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainLayout = binding.mainLayout;
        mainFrame = new GestureMapView(this);
        mainLayout.addView(mainFrame, 0);
        popupManager = new AppExitHandler(this);

        // The engine (stubs/engine stands in for it) is loaded and started before anything draws.
        System.loadLibrary("atlanengine");
        Natives.InitEngine(0);
        Natives.DRAWnativeInit(savedInstanceState != null);
        // the map's frames (MapRenderer) are drawn once the engine has started
        ServerConfig.setEnabledFlag(true);
        // While it draws, the engine asks for landmark models and event POI images by name
        // (httpGetLandMark, httpGetMapEventPOIPvr); these threads fetch them, one set per process.
        if (HttpLandMark.getLmModel() == null) {
            new HttpLandMark().start();
            new httpMapEventPOIPvr().start();
        }

        // Stored user data and settings are loaded before the first screen; the start screen
        // (state 121) then signs in or goes on home. The signed-in driver's places are fetched from
        // the hosts of the remote config the last sign-on activated (over the app's defaults).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_value);
        AppDelegate.getInstance().applyRemoteConfig(false);
        AppDelegate.getInstance().prepareData();
        // whether the last run ended through the app's exit (TerminateDialog, AppExitHandler): a run under
        // way stays marked false until it does; a first start has no last run
        if (savedInstanceState == null) {
            MgrConfig.getInstance().m_bNormalTerminate = sharedPrefs.getBoolean("normalTerminate", true);
            sharedPrefs.edit().putBoolean("normalTerminate", false).apply();
        }
        AppState.getInstance().ready = true;
        // The permission guide (sign-up step 1) on every start: it finishes at once, with
        // "reCreate", when all is granted; its back key and finish button answer "isFinish".
        startActivityForResult(new Intent(this, PermissionActivity.class), REQUEST_PERMISSIONS);
        stateMachine = new StateMachine(1);
        stateMachine.setContainer(mainLayout);
        stateMachine.handleEvent(125);
        readLanding(getIntent());

        // The location and guidance service runs while the app is bound to it (TerminateDialog unbinds);
        // the bind intent is its first command, which starts the guidance loop.
        AppState.getInstance().serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppState.getInstance().serviceRunning = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AppState.getInstance().serviceRunning = false;
            }
        };
        AppState.getInstance().isServiceBound = bindService(new Intent(this, AtlanSmartService.class)
                .putExtra("command", AtlanSmartService.MODE_ACTIVE), AppState.getInstance().serviceConnection, Context.BIND_AUTO_CREATE);

        if (ContextCompat.checkSelfPermission(this, PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseChapterActivity chapter = currentChapter();
        if (chapter != null) {
            chapter.initLayout();
            chapter.onResumeData();
        }
        if (lifecycleListener != null) {
            lifecycleListener.onResumeStateChanged(0);
        }
        // a spreadsheet opened with the app (IntentReceiveActivity read it, READ_EXCEL set the flag) opens
        // on the TSP excel screen at home, as one picked in the app does
        TspManager tsp = TspManager.Companion.getInstance();
        if (tsp.getExcelOpenFlag() && AppNavigator.getInstance().getCurrentStateId() == 117) {
            tsp.setExcelOpenFlag(false);
            AppNavigator.getInstance().handleEvent(214);
        }
        // a place shared by SMS or KakaoTalk (IntentReceiveActivity kept it, its sharegoal broadcast set the
        // flag) opens on its detail at home, searched as a shared destination
        MgrConfig config = MgrConfig.getInstance();
        if (config.m_bDestiShareOpen && AppNavigator.getInstance().getCurrentStateId() == 117) {
            config.m_bDestiShareOpen = false;
            config.m_RpSearchState = RouteManager.SEARCH_SHARE;
            AppState.getInstance().showPoiDetail(config.m_DestiShareInfo);
        }
        // a push opened (its landing code kept by readLanding) lands from home: a tip request on the tip
        // page for its place, any other code where the banners' same code leads
        if (!config.m_RandingCode.isEmpty() && AppNavigator.getInstance().getCurrentStateId() == 117) {
            String code = config.m_RandingCode;
            config.m_RandingCode = "";
            if (!CommentTipManager.Companion.getLocTitle().isEmpty()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_layout, new WriteTipsFragment(), FragmentTags.Companion.getWriteTipTag()).commit();
            } else {
                BannerEventManager.Companion.openPage(code);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readLanding(intent);
    }

    /**
     * The landing extras of a push notification (MyFirebaseMessagingService): its code, and the place
     * that a tip request names (its POI id, name and addresses), which the tip page writes for.
     */
    private static void readLanding(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getString("RandingCode") == null) {
            return;
        }
        MgrConfig.getInstance().m_RandingCode = extras.getString("RandingCode");
        if (extras.getString("poiID") != null) {
            CommentTipManager.Companion.setLocTitle(extras.getString("poiID"));
            CommentTipManager.Companion.setPoiName(extras.getString("poiStr", ""));
            CommentTipManager.Companion.setAddrCode(extras.getString("addrCode", ""));
            CommentTipManager.Companion.setNewAddress(extras.getString("nAddrStr", ""));
            CommentTipManager.Companion.setJibun(extras.getString("jibunStr", ""));
        }
    }

    /** Back from the background: the service's background timers and the floating window stop. */
    @Override
    protected void onStart() {
        super.onStart();
        AppState state = AppState.getInstance();
        state.inBackground = state.floatingWindowEnabled = false;
        state.backgroundStartTime = 0;
    }

    /**
     * In the background: the service's floating window may show, probe data stops after its time there and,
     * with no route, the app ends itself after an hour.
     */
    @Override
    protected void onStop() {
        AppState state = AppState.getInstance();
        state.inBackground = state.floatingWindowEnabled = true;
        state.backgroundStartTime = System.currentTimeMillis();
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (lifecycleListener != null) {
            lifecycleListener.onResumeStateChanged(1);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean ok = resultCode == Activity.RESULT_OK;
        switch (requestCode) {
            case REQUEST_PICK_CONTACT:
                if (ok && data != null && uriPickListener != null) {
                    uriPickListener.invoke(data.getData());
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (ok && data != null && imagePickListener != null) {
                    imagePickListener.onUriResult(data.getData());
                }
                break;
            case REQUEST_CAPTURE_DCIM:
                if (ok && scanSuccessAltListener != null) {
                    scanSuccessAltListener.run();
                }
                break;
            case REQUEST_PERMISSIONS:
                if (ok && data != null && data.getBooleanExtra("isFinish", false)) {
                    finish();
                }
                break;
            case REQUEST_CAPTURE_SCAN:
                // a photo for the document scanner (ImageCaptureHelper.captureToPrivateDir): its
                // outline is set there, and "use photo" leaves the cut-out in sharedBitmap
                if (ok) {
                    ImageCaptureHelper.getInstance().loadBitmap();
                    startActivityForResult(new Intent(this, CameraScannerActivity.class), REQUEST_SCAN);
                }
                break;
            case REQUEST_SCAN:
                if (ok && scanSuccessListener != null) {
                    scanSuccessListener.run();
                }
                break;
            case REQUEST_FILE_CHOOSER:
                // The chooser is always answered, with null when nothing was taken, so the page
                // can open it again.
                if (fileChooserCallback != null) {
                    Uri[] results = null;
                    if (ok && data != null && data.getData() != null) {
                        results = new Uri[] {data.getData()};
                    } else if (ok && cameraImagePath != null) {
                        results = new Uri[] {Uri.fromFile(new File(cameraImagePath))};
                    }
                    fileChooserCallback.onReceiveValue(results);
                    fileChooserCallback = null;
                }
                break;
            case REQUEST_SIGN_ON:
                // Back from sign-on with the remote config applied (map host, config version): the
                // stored app data, map config and map version list are brought up to date; the
                // start screen then goes on as before.
                if (ok) {
                    ResourceUpdater updater = new ResourceUpdater(this);
                    if (updater.checkUpdates()) {
                        updater.start(failures -> showProgress(false, 0));
                    }
                    // the highway names in English, the multi-language voice and POI databases at the versions
                    // the remote config names
                    new MultiLangUpdater().loadData();
                    // the safety-camera and rest-area files at the versions it names
                    new SafeRestMapUpdater().updateSafeRestMaps();
                    // the fuel stations and prices at the versions the server names
                    OpiManager.getInstance().fetchVersionInfo();
                    // the blocked road links, handed to the engine
                    new XlinkDownloader().downloadXlink();
                    // the remote config once more with the app up (map settings kept): the engine's auth
                    // number and the banner events that home shows
                    AppDelegate.getInstance().applyRemoteConfig(true);
                }
                // falls through: the start screen takes the result as before
            default:
                BaseChapterActivity chapter = currentChapter();
                if (chapter != null) {
                    chapter.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /** The chapters take the back key (their onDataLoaded), focus and configuration changes; an overlay's
     *  own back callback (법적 고지, 약관) takes the back key first. */
    @Override
    public void onBackPressed() {
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
            return;
        }
        BaseChapterActivity chapter = currentChapter();
        if (chapter != null) {
            chapter.onDataLoaded();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BaseChapterActivity chapter = currentChapter();
        if (chapter != null) {
            chapter.onFocusChanged(hasFocus);
        }
        // Copy & route: back home with the focus (only then is the clipboard readable), the first
        // time the feature is introduced; after that a copied text is searched for addresses.
        if (hasFocus && AppNavigator.getInstance().getCurrentStateId() == 117) {
            if (!sharedPrefs.contains("copyNatlan")) {
                new CopyNatlanDialog();
            } else if (sharedPrefs.getBoolean("copyNatlan", false)) {
                offerCopiedAddress();
            }
        }
    }

    /** The copied text goes to address extraction; the chosen address's route button starts the route. */
    private void offerCopiedAddress() {
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null
                || clip.getItemAt(0).getText().length() == 0 || FbsManager.getInstance().getMemberInfo() == null) {
            return;
        }
        AddressCopyManager manager = new AddressCopyManager();
        manager.copyAddress(clip.getItemAt(0).getText().toString(), this, mainLayout, v -> {
            LOCINFO goal = AddressCopyManager.Companion.getCurrentLocInfo();
            manager.sendRouteLog();
            manager.dismissDialog();
            MgrConfig.getInstance().m_RpSearchState = 6;
            AppState.getInstance().goalTitle = goal.m_szLocTitle;
            RouteManager.StartRouteSummaryGuide(goal.Copy(), true);
            BaseChapterActivity.resetSession(true);
        });
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaseChapterActivity chapter = currentChapter();
        if (chapter != null) {
            chapter.onConfigChanged(newConfig);
        }
    }

    private static BaseChapterActivity currentChapter() {
        return (BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter();
    }

    public static AtlanSmart getInstance() {
        return (AtlanSmart) appContext;
    }

    /** The running main activity, or null once it is destroyed. */
    public Activity getCurrentActivity() {
        return isDestroyed() ? null : this;
    }

    /** StateMachine announces each new state before it builds the chapter; crash reports carry it. */
    public static void onStateChanged(int stateId) {
        FirebaseCrashlytics.getInstance().setCustomKey("stateId", stateId);
    }

    public static String getStringRes(int resId) {
        return appContext.getResources().getString(resId);
    }

    public static float getDimensionRes(int resId) {
        return appContext.getResources().getDimension(resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }

    public static String[] getStringArrayRes(int resId) {
        return appContext.getResources().getStringArray(resId);
    }

    /** Sets the status bar to an ARGB colour. */
    public static void setStatusBarColor(int color) {
        getInstance().getWindow().setStatusBarColor(color);
    }

    /** Sets the status bar to a colour resource. */
    public static void setStatusBarColorRes(int colorResId) {
        setStatusBarColor(getColorRes(colorResId));
    }

    /** Gives the status bar the background colour of a screen's view, if it has a plain one. */
    public static void applyStatusBarColor(View view) {
        if (view != null && view.getBackground() instanceof ColorDrawable) {
            setStatusBarColor(((ColorDrawable) view.getBackground()).getColor());
        }
    }

    /** Light (white) status bar icons for a dark bar, or dark icons for a light bar. */
    public static void setLightStatusBar(boolean light) {
        View decor = getInstance().getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setMapCaptureVisibleAsync(boolean visible) {
        AtlanSmart activity = getInstance();
        activity.runOnUiThread(() -> activity.binding.mapCapture.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /** Shows or hides the download/copy progress bar at the bottom of the main layout. */
    public static void showProgress(boolean show, int progress) {
        AtlanSmart activity = getInstance();
        activity.runOnUiThread(() -> {
            ProgressBar bar = activity.getProgressBar();
            bar.setProgress(progress);
            bar.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    public static void setMaxProgress(int max) {
        AtlanSmart activity = getInstance();
        activity.runOnUiThread(() -> activity.getProgressBar().setMax(max));
    }

    private ProgressBar getProgressBar() {
        if (progressBar == null) {
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setVisibility(View.GONE);
            mainLayout.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return progressBar;
    }

    /** Opens the contact list; the chosen contact goes to uriPickListener. */
    public static void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        getInstance().startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /** Opens the gallery; the chosen image goes to listener. */
    public static void pickImage(UriResultListener listener) {
        imagePickListener = listener;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        getInstance().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /** Voice input; the recognised text comes back to the current chapter as request 10117. */
    public static void startRecording() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        getInstance().startActivityForResult(intent, REQUEST_SPEECH);
    }

    public static void openNotificationSettings(int requestCode) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", appContext.getPackageName(), null));
        }
        getInstance().startActivityForResult(intent, requestCode);
    }

    public static void finishActivity() {
        getInstance().finish();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the radio player on its own thread unless one is still running. */
    public static void startRadio() {
        if (radioManager != null && radioManager.isRunning()) {
            return;
        }
        radioManager = new RadioPlayer();
        radioThread = new Thread(radioManager);
        radioThread.start();
    }

    /**
     * Called by the service's timer: opens the logistics message socket when there is none (a
     * failure or a host change drops it), at most once every 10 s, for a signed-in member.
     */
    public static void checkSocketReconnect() {
        if (isSuspended || (httpClient != null && webSocket != null)
                || !SingleSignOnManager.Companion.getInstance().isSignedIn()
                || System.currentTimeMillis() - lastReconnectTime < 10000) {
            return;
        }
        lastReconnectTime = System.currentTimeMillis();
        httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MgrConfig.getInstance().getLogisticsMessageHostServerUrl())
                .addHeader("Authorization", SingleSignOnManager.Companion.getInstance().getSignUserInfo().getAuthorization())
                .build();
        webSocket = httpClient.newWebSocket(request, new SocketListener());
    }

    /** After a sign-out: the sign-in screen replaces whatever was open. */
    public void goToSignIn() {
        Intent intent = new Intent(this, SingleSignOnActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_SIGN_ON);
    }

    public static void setIdleListener(IdleListener listener) {
        idleListener = listener;
    }

    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
