package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import stubserver.StubServer;

/** Issue 16 job 10: the app settings (event 108) with their option popups, and the first-run truck setup. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row index of the option popup that is showing and confirms it. */
    private static void choose(int row) {
        Dialog popup = ShadowDialog.getLatestDialog();
        int[] rows = {R.id.list1, R.id.list2, R.id.list3, R.id.list4, R.id.list5, R.id.list6};
        View content = popup.findViewById(rows[row]).getRootView();
        click(content, rows[row]);
        click(content, R.id.cartype_btn_verify);
    }

    @Test
    public void speedWarningRangeIsSavedAndHandedOnWhenLeaving() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(108);
        assertEquals(105, state());
        click(activity.mainLayout, R.id.speed_limit);
        choose(2);
        assertEquals(10, AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0));
        assertEquals(10, MgrConfig.getInstance().m_nLimitSpeedRange);
        event(2);
        assertEquals(117, state());
        // the next visit shows what was saved
        event(108);
        click(activity.mainLayout, R.id.speed_limit);
        assertTrue(((android.widget.RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.list3)).isChecked());
    }

    // issue 38 item 9: a row shows its own part only: a switch row its switch, a choice row its value
    @Test
    public void settingsRowsShowTheirOwnPartOnly() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(108);
        kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding toggle = ((kr.cyretro.atlantruck.chapter.preferences.ListItem)
                activity.mainLayout.findViewById(R.id.autoFreeDriveMode)).binding;
        kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding choice = ((kr.cyretro.atlantruck.chapter.preferences.ListItem)
                activity.mainLayout.findViewById(R.id.speed_limit)).binding;
        assertTrue(toggle.sw.isShown() && !toggle.cateMoreDec.isShown() && !toggle.cateTextonlyDec.isShown());
        assertTrue(choice.cateMoreDec.isShown() && !choice.sw.isShown() && !choice.cateTextonlyDec.isShown());
        event(2);
        event(156); // the vehicle settings' rows name what they show
        assertEquals("차종", ((kr.cyretro.atlantruck.chapter.preferences.ListItem) activity.mainLayout.findViewById(R.id.carType)).binding.prefCheckItemsTtitle.getText().toString());
    }

    @Test
    public void subScreensOpenFromSettingsAndComeBack() throws Exception {
        TestApp.startHome();
        event(108);
        int[][] screens = {{124, 120}, {119, 116}, {117, 114}, {115, 112}};
        for (int[] s : screens) {
            event(s[0]);
            assertEquals(s[1], state());
            event(2);
            assertEquals(105, state());
        }
    }

    @Test
    public void firstRunTruckSetupKeepsTheNarrowRoadLimit() throws Exception {
        StubServer.startForApp();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("signInState", true).putBoolean("truckNaviUseAgree", true).commit();
        org.robolectric.android.controller.ActivityController<AtlanSmart> controller = Robolectric.buildActivity(AtlanSmart.class).setup();
        AtlanSmart activity = controller.get();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.firebase_value);
        config.fetchAndActivate();
        AppDelegate.getInstance().applyRemoteConfig(false);
        // back from sign-up by phone: the first-run setup comes next
        MgrConfig.getInstance().signUpstate = 2;
        MgrConfig.getInstance().isStartActivity = true;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(122, state());
        click(activity.mainLayout, R.id.swNarrowOnoff);
        click(activity.mainLayout, R.id.initNarrowPlus);
        click(activity.mainLayout, R.id.btn_next);
        assertEquals(3, MgrConfig.getInstance().naviMode.getAvoidNarrowRoadByModeType(NaviModeType.TRUCK));
        assertEquals(126, state());
    }
}
