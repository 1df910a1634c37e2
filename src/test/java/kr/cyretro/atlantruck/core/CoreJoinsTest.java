package kr.cyretro.atlantruck.core;

import static kr.cyretro.atlantruck.DrivingHabitTest.signedInHome;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import gsondata.SignUserInfo;
import gsondata.fbs.JoinMembershipReqBody;
import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.IntentReceiveActivity;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.chapter.tsp.TspExcelChapter;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;
import navigation.AppNavigator;

/** The parts of the core jobs that no other test runs, each from home (state 117). */
@RunWith(AppTestRunner.class)
public class CoreJoinsTest {
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last dialog on screen that holds the view (home's start-up popups come and go meanwhile). */
    public static Dialog showing(int viewId) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((first, last) -> last).orElse(null);
    }

    /** The text of the pending-document popup on screen, if one shows. */
    private static String told() {
        Dialog popup = showing(R.id.subtitle);
        return popup == null ? null : ((TextView) popup.findViewById(R.id.subtitle)).getText().toString();
    }

    // signing in registers the device for its navigation user code (MID); the server's code is kept
    @Test
    public void signInRegistersTheDeviceForItsUserCode() throws Exception {
        signedInHome("mid2");
        waitFor(() -> AtlanSmart.sharedPrefs.getInt("prefMid", 0) != 0);
        int mid = MgrConfig.getInstance().m_nUserCode;
        assertEquals(mid, AtlanSmart.sharedPrefs.getInt("prefMid", 0));
        assertTrue(mid < 2100000000); // not the code the app makes up when the register does not answer
    }

    // a partner app's route request goes to the licence server, which refuses it: no route starts, the partner is told
    @Test
    public void partnerRouteRequestIsRefusedByTheLicenceServer() throws Exception {
        TestApp.startHome();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("kr.cyretro.atlantruck.BMSG_TO_ATLAN")
                .putExtra("TYPE", "ROUTE_REQ").putExtra("PACKAGE", "com.partner.app").putExtra("AUTH", "K-1")
                .putExtra("Longitude", "127.0276").putExtra("Latitude", "37.4979").putExtra("PoiName", "강남역"));
        Intent result = kr.cyretro.atlantruck.ProfileDocumentTest.requestResult();
        assertEquals("0", result.getStringExtra("PARAM0"));
        assertFalse(MgrConfig.getInstance().m_AppAuthSucceed);
        assertFalse(AppState.getInstance().appToAppRouteStarted);
        assertFalse(MgrConfig.getInstance().m_ApptoAppExcute);
    }

    // the order search's payment popup saves the payment type it shows (sent as pay_type)
    @Test
    public void paymentPopupSavesThePaymentTypeItShows() throws Exception {
        AtlanSmart activity = signedInHome("payment15");
        event(157);
        event(159);
        assertEquals(149, AppNavigator.getInstance().getCurrentStateId());
        click(activity.findViewById(R.id.rl_cargo_search_setting_payment_method));
        Dialog popup = showing(R.id.cartype_btn_verify);
        TextView second = popup.findViewById(R.id.list2);
        assertEquals("인수증", second.getText().toString());
        click(second);
        click(popup.findViewById(R.id.cartype_btn_verify));
        assertEquals("인수증", OrderSearchSettingManager.Companion.getInstance().getLoadMethod());
        assertEquals("인수증", ((TextView) activity.findViewById(R.id.tv_cargo_search_setting_payment_method)).getText().toString());
    }

    // a spreadsheet opened with the app is read, the app comes up and its TSP excel screen shows the rows
    @Test
    public void spreadsheetOpenedWithTheAppOpensTheTspExcelScreen() throws Exception {
        ActivityController<AtlanSmart> home = TestApp.startHome();
        File file = new File(home.get().getCacheDir(), "tasks.xlsx");
        try (InputStream in = CoreJoinsTest.class.getResourceAsStream("/tsp/tasks.xlsx")) {
            Files.copy(in, file.toPath());
        }
        Uri uri = FileProvider.getUriForFile(home.get(), "kr.cyretro.atlantruck.provider", file);
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        assertEquals(IntentReceiveActivity.class.getName(), open.resolveActivity(home.get().getPackageManager()).getClassName());
        IntentReceiveActivity receive = Robolectric.buildActivity(IntentReceiveActivity.class, open).setup().get();
        TspManager tsp = TspManager.Companion.getInstance();
        assertEquals(3, tsp.getExcelData().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // its hand-over message
        waitFor(() -> tsp.getExcelOpenFlag() && receive.isFinishing());
        Intent app = shadowOf(receive).getNextStartedActivity();
        assertEquals(AtlanSmart.class.getName(), app.getComponent().getClassName());
        assertEquals("kr.cyretro.atlantruck.READ_EXCEL", app.getAction());

        home.pause().resume();
        assertTrue(AppNavigator.getInstance().getCurrentChapter() instanceof TspExcelChapter);
        assertFalse(tsp.getExcelOpenFlag());
    }

    // PopupManager: a member whose documents wait for review is told at home how many
    // days are left of the 12 after joining (the server's member_registry_date, yyyyMMdd)
    @Test
    public void pendingMemberIsToldTheDaysLeftAtHome() throws Exception {
        signedInHome("pending12");
        SignUserInfo user = SingleSignOnManager.Companion.getInstance().getSignUserInfo();
        RetrofitFactoryFBS.Companion.getService(MgrConfig.getInstance().fbsHost).joinMembership(user.getAuthorization(), "v1",
                new JoinMembershipReqBody(Long.parseLong(user.getUserUnique().replace("mtruck", "")), "홍길동", "01012345678", "",
                        "google", "pending12", "01012345678")).execute();
        boolean[] loaded = new boolean[1];
        FbsManager.getInstance().queryMemberBaseInfo(ok -> { loaded[0] = true; return kotlin.Unit.INSTANCE; });
        waitFor(() -> loaded[0] && FbsManager.getInstance().getMembershipState() == FbsManager.statusCodeC);

        event(131);
        event(2); // home again: its start-up popups
        waitFor(() -> told() != null);
        String told = told();
        assertTrue(told, told.contains("11일 이내에") || told.contains("12일 이내에"));
    }

    // voice search asks for the microphone (PermissionActivity's check); once it is granted the tap opens
    // speech input, and the words heard are searched
    @Test
    public void voiceSearchAsksForTheMicrophoneThenSearchesWhatIsHeard() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(60);
        View mic = ((BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).rootView.findViewById(R.id.iv_search_voice);
        click(mic);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(mic);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(started.intent.getAction()));
        ArrayList<String> heard = new ArrayList<>(Collections.singletonList("주유소"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 5);
    }

    // a place shared from its detail by KakaoTalk, on a device without KakaoTalk (the SDK stand-in):
    // the share popup gives way to PopupManager's offer to install it from the store
    @Test
    public void placeSharedByKakaoTalkOffersItsInstall() throws Exception {
        AtlanSmart activity = signedInHome("share11");
        LOCINFO place = new LOCINFO();
        place.m_nPoiID = 1003; // a place the search stand-in holds
        place.m_szLocTitle = "한빛주유소 용산점";
        place.m_nPoiCoordX = place.m_nEPoiCoordX = 126.9680;
        place.m_nPoiCoordY = place.m_nEPoiCoordY = 37.5290;
        AppState.getInstance().showPoiDetail(place);
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 24);
        click(((BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).rootView.findViewById(R.id.detailinfomation_share));
        Dialog share = showing(R.id.kakao_share);
        click(share.findViewById(R.id.kakao_share));
        assertFalse(share.isShowing());
        Dialog install = showing(R.id.kakao_install_confirm_txt);
        assertEquals(activity.getString(R.string.chapterdetail_not_install_kakao),
                ((TextView) install.findViewById(R.id.kakao_install_infomation_txt)).getText().toString());
        click(install.findViewById(R.id.kakao_install_confirm_txt));
        boolean store = false;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            store |= "market://details?id=com.kakao.talk".equals(i.getDataString());
        }
        assertTrue(store);
    }
}
