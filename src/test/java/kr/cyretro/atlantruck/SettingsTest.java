package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static kr.cyretro.atlantruck.NaviJoinsTest.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import kr.cyretro.atlantruck.chapter.preferences.ListItem;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType;
import stubserver.StubServer;

/** The app settings (event 108) with their option popups, and the first-run truck setup. */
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

    // a row shows its own part only: a switch row its switch, a choice row its value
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

    // 주소 복사 switched on asks first; 아니오 leaves the switch as it is saved
    @Test
    public void copyAddressDeclinedShowsTheSavedSwitch() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(108);
        touchAt(scrolledTo(sw(activity, R.id.copy_n_atlan)));
        touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.login_no));
        assertEquals(AtlanSmart.sharedPrefs.getBoolean("copyNatlan", false), sw(activity, R.id.copy_n_atlan).isChecked());
    }

    // in guidance the truck settings are shown, not changed: touching 위험물 제한's row leaves it
    @Test
    public void truckSettingsStayInGuidance() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        NaviScreensTest.guidanceToPlace();
        event(2);   // as 안내 설정's 설정 opens it: home, my page, then the truck settings
        event(131);
        event(196);
        assertEquals(123, state());
        MgrConfig config = MgrConfig.getInstance();
        assertEquals(1, config.getValidServiceData());
        boolean danger = config.naviMode.getDangerLimitByModeType(config.naviMode.getCurrType());
        touchAt(scrolledTo(activity.mainLayout.findViewById(R.id.dangerLimit)));
        assertEquals(danger, config.naviMode.getDangerLimitByModeType(config.naviMode.getCurrType()));
    }

    /** A settings row's title, which stands in its row beside the row's switch or value. */
    private static TextView title(AtlanSmart activity, int row) {
        ListItem item = activity.mainLayout.findViewById(row);
        assertBeside(item.binding.prefCheckItemsTtitle, item);
        return item.binding.prefCheckItemsTtitle;
    }

    /** The word is shown on the screen at the height of the control, starting left of its end. */
    static void assertBeside(View word, View control) {
        int[] w = new int[2], c = new int[2];
        word.getLocationInWindow(w);
        control.getLocationInWindow(c);
        int middle = w[1] + word.getHeight() / 2;
        assertTrue(word.isShown() && word.getWidth() > 0 && middle > c[1] && middle < c[1] + control.getHeight() && w[0] < c[0] + control.getWidth());
    }

    /** The settings list scrolled, as a finger would, until the row is on the screen. */
    private static View scrolledTo(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        return row;
    }

    private static com.kyleduo.switchbutton.SwitchButton sw(AtlanSmart activity, int row) {
        return ((ListItem) activity.mainLayout.findViewById(row)).binding.sw;
    }

    /** The height or weight popup, opened by touching its row on a phone, reads top down; each value dragged onto the
     *  middle row, by the marker, and applied is shown on the row; the first dragged again and 취소 changes nothing.
     *  Then, on the height wheel, a row touched below the mark and one above it is marked and saved; each wheel dragged
     *  past its last value, then past its first, keeps that value marked and saves it. */
    private static void pickedByDrag(View row, TextView shown, String unit, String... values) {
        for (int i = 0; i < values.length + 5; i++) {
            int step = i - values.length - 1;   // the moves: 0 tap below, 1 tap above, 2 past the last value, 3 past the first
            if ((step == 0 || step == 1) && !unit.equals("m")) continue;   // only the height wheel takes a tap
            touchAt(row);
            View popup = ShadowDialog.getLatestDialog().findViewById(R.id.picker).getRootView(), mark = popup.findViewById(R.id.picker_unit_center);
            NaviJoinsTest.readsTopDown(new View[] {popup.findViewById(R.id.popupTitle), popup.findViewById(R.id.popupDescription), popup.findViewById(R.id.popupDescription2),
                    popup.findViewById(R.id.tvTotal), popup.findViewById(R.id.pickerContainer)}, popup.findViewById(R.id.btn_cancel), popup.findViewById(R.id.btn_verify));
            assertBeside(popup.findViewById(R.id.tvTotal), popup.findViewById(R.id.tvUnit));
            androidx.recyclerview.widget.RecyclerView picker = popup.findViewById(R.id.picker);
            kr.cyretro.atlantruck.adapter.RecyclerNumberPickerAdapter adapter = (kr.cyretro.atlantruck.adapter.RecyclerNumberPickerAdapter) picker.getAdapter();
            int h = picker.getChildAt(0).getHeight(), at[] = new int[2], selected = adapter.getSelectedIndex();
            picker.getLocationInWindow(at);
            int x = at[0] + picker.getWidth() / 2;
            mark.getLocationInWindow(at);
            int middle = at[1] + mark.getHeight() / 2;
            String value = step < 0 ? values[i % values.length]
                    : adapter.getItem(step == 0 ? selected + 1 : step == 1 ? selected - 1 : step == 2 ? adapter.getItemCount() - 3 : 1);
            if (step < 0) {
                int target = 0;
                while (!adapter.getItem(target).equals(value)) target++;
                // slowly, as a finger placing a value, so the wheel is not flung on
                NaviJoinsTest.dragUp(popup, x, middle, middle - (target - selected) * h, Math.abs((target - selected) * h / 2));
            } else if (step < 2) {
                NaviJoinsTest.dragUp(popup, x, middle + (step == 0 ? h : -h), middle + (step == 0 ? h : -h), 0);   // a tap on the row
            } else {
                for (int drag = 0; drag < 12; drag++) NaviJoinsTest.dragUp(popup, x, middle, step == 2 ? 0 : popup.getHeight() - 1, 10);
            }
            assertEquals(value, marked(picker, middle));
            touchAt(popup.findViewById(i != values.length ? R.id.btn_verify : R.id.btn_cancel));
            assertEquals((i != values.length ? value : values[values.length - 1]) + unit, shown.getText().toString());
        }
    }

    /** The number on the wheel's row drawn across the mark's middle. */
    private static String marked(androidx.recyclerview.widget.RecyclerView picker, int middle) {
        int[] at = new int[2];
        for (int c = 0; c < picker.getChildCount(); c++) {
            picker.getChildAt(c).getLocationInWindow(at);
            if (at[1] <= middle && middle < at[1] + picker.getChildAt(c).getHeight()) return ((TextView) picker.getChildAt(c).findViewById(R.id.number)).getText().toString();
        }
        return null;
    }

    // 경로 회피 (123), its height (107) and weight (108) screens and the car info (106), each
    // control named in its row, opened and used by touch on a phone
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void truckSettingsNameEachControlInItsRow() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(196);
        assertEquals("높이 제한", title(activity, R.id.truckHeight).getText().toString());
        assertEquals("중량 제한", title(activity, R.id.truckWeight).getText().toString());
        // 좁은 길's popup reads top down, its switch beside its words; 2 lanes raised to 3 and saved by touch
        touchAt(scrolledTo(activity.mainLayout.findViewById(R.id.avoidNarrowRoad)));
        Dialog avoid = ShadowDialog.getLatestDialog();
        NaviJoinsTest.readsTopDown(new View[] {avoid.findViewById(R.id.popupTitle), avoid.findViewById(R.id.popupDescription),
                avoid.findViewById(R.id.popupDescription2), avoid.findViewById(R.id.container)}, avoid.findViewById(R.id.btn_cancel), avoid.findViewById(R.id.btn_verify));
        assertBeside(avoid.findViewById(R.id.popupDescription), avoid.findViewById(R.id.sw));
        touchAt(avoid.findViewById(R.id.plusButton));
        touchAt(avoid.findViewById(R.id.btn_verify));
        assertEquals("왕복 3차선 이하", ((ListItem) activity.mainLayout.findViewById(R.id.avoidNarrowRoad)).binding.cateMoreDec.getText().toString());
        touchAt(activity.mainLayout.findViewById(R.id.truckHeight));
        assertEquals(107, state());
        assertEquals("높이제한 사용", title(activity, R.id.swUseSetting).getText().toString());
        assertEquals("높이제한 안내음성", title(activity, R.id.swGuideVoice).getText().toString());
        assertBeside(title(activity, R.id.swWarningVoice), sw(activity, R.id.swWarningVoice));
        touchAt(sw(activity, R.id.swGuideVoice));
        assertFalse(AtlanSmart.sharedPrefs.getBoolean("audioGuideHeight", true));
        pickedByDrag(activity.mainLayout.findViewById(R.id.vSetting), ((ListItem) activity.mainLayout.findViewById(R.id.vSetting)).binding.cateMoreDec, "m", "3.5", "3.8");
        touchAt(activity.mainLayout.findViewById(R.id.ibBack));
        touchAt(activity.mainLayout.findViewById(R.id.truckWeight));
        assertEquals(108, state());
        assertEquals("중량제한 사용", title(activity, R.id.swUseSetting).getText().toString());
        assertEquals("시간제한 사용", title(activity, R.id.vUseTimeLimitSetting).getText().toString());
        boolean timeLimit = MgrConfig.getInstance().naviMode.getTimeLimitByModeType(MgrConfig.getInstance().naviMode.getCurrType());
        touchAt(sw(activity, R.id.vUseTimeLimitSetting));
        assertEquals(!timeLimit, MgrConfig.getInstance().naviMode.getTimeLimitByModeType(MgrConfig.getInstance().naviMode.getCurrType()));
        pickedByDrag(activity.mainLayout.findViewById(R.id.vSetting), ((ListItem) activity.mainLayout.findViewById(R.id.vSetting)).binding.cateMoreDec, "톤", "35", "30");
        touchAt(activity.mainLayout.findViewById(R.id.ibBack));
        assertEquals(123, state());
        touchAt(activity.mainLayout.findViewById(R.id.ibBack));
        assertEquals(117, state());
        event(109);
        assertEquals(106, state());
        assertEquals("하이패스", title(activity, R.id.hipass).getText().toString());
        boolean hiPass = sw(activity, R.id.hipass).isChecked();
        touchAt(sw(activity, R.id.hipass));
        assertEquals(hiPass ? 0 : 1, MgrConfig.getInstance().naviMode.getHiPassByModeType(MgrConfig.getInstance().naviMode.getCurrType(), -1));
    }

    // on a phone, 내 차량 정보 (146)'s 차종 popup reads top down, and the class picked by touch is the one saved, shown in the
    // row and ticked on reopening, 3종 then 5종; the car info screen (106) shows and ticks the same
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void carTypePickedIsSavedShownAndTicked() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(156);
        assertEquals(146, state());
        int[] rows = {R.id.list1, R.id.list2, R.id.list3, R.id.list4, R.id.list5, R.id.list6};
        for (int type : new int[] {2, 4}) {
            touchAt(activity.mainLayout.findViewById(R.id.carType));
            View popup = ShadowDialog.getLatestDialog().findViewById(R.id.list1).getRootView();
            View[] column = new View[rows.length + 1];
            column[0] = popup.findViewById(R.id.popupTitle);
            for (int i = 0; i < rows.length; i++) column[i + 1] = popup.findViewById(rows[i]);
            NaviJoinsTest.readsTopDown(column, popup.findViewById(R.id.btn_cancel), popup.findViewById(R.id.cartype_btn_verify));
            touchAt(popup.findViewById(rows[type]));
            touchAt(popup.findViewById(R.id.cartype_btn_verify));
            assertEquals(type, MgrConfig.getInstance().naviMode.getCarTypeByModeType(MgrConfig.getInstance().naviMode.getCurrType(), -1));
            assertCarTypeShownAndTicked(activity, (type + 1) + "종", rows[type]);
        }
        event(2);
        event(109);
        assertEquals(106, state());
        assertCarTypeShownAndTicked(activity, "5종", R.id.list5);
    }

    /** The 차종 row shows the class, and its popup, opened by touch, ticks it; the popup is then closed with 취소. */
    private static void assertCarTypeShownAndTicked(AtlanSmart activity, String name, int row) {
        ListItem carType = activity.mainLayout.findViewById(R.id.carType);
        assertTrue(carType.binding.cateMoreDec.getText().toString().startsWith(name + " "));
        touchAt(carType);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) popup.findViewById(row)).isChecked());
        touchAt(popup.findViewById(R.id.btn_cancel));
    }

    // settings' 지도 표시 (114), opened and used by touch on a phone, then 경로선 색상's popup
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void mapDisplaySettingsNameEachControlInItsRow() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(108);
        touchAt(scrolledTo(activity.mainLayout.findViewById(R.id.map_display)));
        assertEquals(114, state());
        assertEquals("지도 표시", ((TextView) activity.mainLayout.findViewById(R.id.textView14)).getText().toString());
        TextView sky = activity.mainLayout.findViewById(R.id.tv_skyview);
        assertEquals("스카이뷰", sky.getText().toString());
        assertBeside(activity.mainLayout.findViewById(R.id.iv_skyview), sky);
        assertBeside(sky, activity.mainLayout.findViewById(R.id.ll_sky_view));
        assertBeside(activity.mainLayout.findViewById(R.id.tv_normalview), activity.mainLayout.findViewById(R.id.ll_normal_view));
        touchAt(activity.mainLayout.findViewById(R.id.twoD));
        assertTrue(kr.cyretro.atlantruck.manager.AppState.getInstance().is2DMode);
        touchAt(activity.mainLayout.findViewById(R.id.mapstyle_ivBack));
        assertEquals(105, state());
        // 미니 모드 switched on without the overlay permission, then 사용 안 함 in its popup: it stays off
        scrolledTo(activity.mainLayout.findViewById(R.id.miniMode));
        touchAt(sw(activity, R.id.miniMode));
        touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.btn_minimode_finish));
        assertFalse(sw(activity, R.id.miniMode).isChecked() || MgrConfig.getInstance().m_bMapMiniMode);
        // on again, 권한 설정, back from the permission page not granted, then granted: mini mode follows it
        for (boolean granted : new boolean[] {false, true}) {
            touchAt(sw(activity, R.id.miniMode));
            touchAt(ShadowDialog.getLatestDialog().findViewById(R.id.btn_minimode_setting));
            ShadowSettings.setCanDrawOverlays(granted);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            assertTrue(sw(activity, R.id.miniMode).isChecked() == granted && MgrConfig.getInstance().m_bMapMiniMode == granted && AtlanSmart.sharedPrefs.getBoolean("miniModeUse", !granted) == granted);
        }
        // 경로선 색상's popup keeps a colour picked by touch for the day and one for the night
        View routeLine = activity.mainLayout.findViewById(R.id.routeLineColor);
        touchAt(scrolledTo(routeLine));
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.confirm).getRootView();
        touchAt(popup.findViewById(R.id.dayGreen));
        touchAt(popup.findViewById(R.id.nightRed));
        touchAt(popup.findViewById(R.id.confirm));
        assertEquals(1, AtlanSmart.sharedPrefs.getInt("routeLineDayColor", 0));
        assertEquals(2, AtlanSmart.sharedPrefs.getInt("routeLineNightColor", 0));
        touchAt(scrolledTo(routeLine));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.dayGreen)).isChecked() && ((android.widget.RadioButton) again.findViewById(R.id.nightRed)).isChecked());
    }

    // 배출가스 등급 (116) and 어린이보호구역 (120) name each switch in its row, used by touch on a phone
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void subScreensOpenFromSettingsAndComeBack() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        event(108);
        int[][] screens = {{124, 120}, {119, 116}, {117, 114}, {115, 112}};
        for (int[] s : screens) {
            event(s[0]);
            assertEquals(s[1], state());
            event(2);
            assertEquals(105, state());
        }
        event(119);
        assertEquals("알림 설정", title(activity, R.id.emissionGradePush).getText().toString());
        assertEquals("오디오 가이드", title(activity, R.id.emissionGradeAudioGuide).getText().toString());
        touchAt(sw(activity, R.id.emissionGradeAudioGuide));
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("emissionGradeAudioGuide", false));
        touchAt(activity.mainLayout.findViewById(R.id.ibBack));
        event(124);
        assertEquals(120, state());
        assertEquals("보호구역 설정", title(activity, R.id.schoolZoneMode).getText().toString());
        assertEquals("보호구역 회피 설정", title(activity, R.id.schoolZoneModeAvoidRoute).getText().toString());
        touchAt(sw(activity, R.id.schoolZoneMode));
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeOnOff", false));
    }

    /** A driver back from sign-up by phone at the first-run truck setup (122), the app started afresh. */
    private static AtlanSmart firstRunSetup() throws Exception {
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
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void firstRunTruckSetupKeepsTheNarrowRoadLimit() throws Exception {
        AtlanSmart activity = firstRunSetup();
        // on a phone, each switch and the −/+ touched where drawn change what they set
        View root = activity.mainLayout;
        android.widget.Switch weight = root.findViewById(R.id.swWeightonoff);
        boolean weightOn = weight.isChecked();
        touchAt(scrolledTo(weight));
        assertEquals(!weightOn, weight.isChecked());
        TextView narrow = root.findViewById(R.id.initNarrowArr), uturn = root.findViewById(R.id.initUturnArr);
        touchAt(scrolledTo(root.findViewById(R.id.initNarrowPlus)));
        assertEquals("왕복 2차선 이하", narrow.getText().toString()); // off: the − and + do nothing
        touchAt(scrolledTo(root.findViewById(R.id.swNarrowOnoff)));
        touchAt(scrolledTo(root.findViewById(R.id.initNarrowPlus)));
        assertEquals("왕복 3차선 이하", narrow.getText().toString());
        touchAt(scrolledTo(root.findViewById(R.id.swUturnOnoff)));
        touchAt(scrolledTo(root.findViewById(R.id.initUturnPlus)));
        touchAt(scrolledTo(root.findViewById(R.id.initUturnPlus)));
        touchAt(scrolledTo(root.findViewById(R.id.initUturnMinus)));
        assertEquals("왕복 6차선 이하", uturn.getText().toString());
        pickedByDrag(scrolledTo(root.findViewById(R.id.rl_heightSetting)), root.findViewById(R.id.tvHeightSettingText), "m", "3.5", "3.8");
        pickedByDrag(scrolledTo(root.findViewById(R.id.rl_weightSetting)), root.findViewById(R.id.tvWeightSettingText), "톤", "35", "30");
        touchAt(root.findViewById(R.id.btn_next));
        assertEquals(3, MgrConfig.getInstance().naviMode.getAvoidNarrowRoadByModeType(NaviModeType.TRUCK));
        assertEquals(6, MgrConfig.getInstance().naviMode.getAvoidUTurnByModeType(NaviModeType.TRUCK));
        assertEquals(!weightOn, MgrConfig.getInstance().naviMode.getCarWeightUseByModeType(NaviModeType.TRUCK));
        assertEquals(126, state());
        // the cargo service join, worded as my page words it, touched signs the new driver in (the
        // account the sign-up made) and opens the join's terms (182)
        boolean[] signedUp = TestApp.signUpAndSignIn("firstrun");
        TestApp.waitFor(() -> signedUp[0]);
        TextView join = activity.findViewById(R.id.btn_signup_truck_service);
        assertEquals("화물운송 서비스 가입", join.getText().toString());
        touchAt(join);
        TestApp.waitFor(() -> state() == 182);
    }

    // sign-up's last page (126) on a phone covers the map and reads top down: its title, each guide's icon beside its
    // words, then 화물운송 서비스 가입 and 시작 side by side at the bottom, each word whole; 시작 signs the new driver in and goes home
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words take their width
    public void signUpCompleteReadsTopDownAndStartGoesHome() throws Exception {
        AtlanSmart activity = firstRunSetup();
        touchAt(activity.mainLayout.findViewById(R.id.btn_next));
        assertEquals(126, state());
        View page = (View) activity.findViewById(R.id.ll_complete_signup_title).getParent(), window = page.getRootView();
        for (int y = window.getHeight() / 8; y < window.getHeight(); y += window.getHeight() / 4) {
            View drawn = NaviJoinsTest.drawnAt(window, window.getWidth() / 2, y);
            while (drawn != null && drawn != page) drawn = drawn.getParent() instanceof View ? (View) drawn.getParent() : null;
            assertSame("what lies under the page shows through", page, drawn);
        }
        int[] words = {R.id.tv_signup_complete_guide1, R.id.tv_signup_complete_sub_guide1, R.id.tv_signup_complete_guide2, R.id.tv_signup_complete_sub_guide2,
                R.id.tv_signup_complete_guide3, R.id.tv_signup_complete_sub_guide3, R.id.tv_signup_complete_guide4, R.id.tv_signup_complete_sub_guide4};
        int[] icons = {R.id.iv_complete_icon_01, R.id.iv_complete_icon_02, R.id.iv_complete_icon_03, R.id.iv_complete_icon_04};
        View[] column = new View[words.length + 1];
        column[0] = activity.findViewById(R.id.ll_complete_signup_title);
        for (int i = 0; i < words.length; i++) {
            TextView word = activity.findViewById(words[i]);
            assertTrue(word.getText().length() > 0 && word.getWidth() > 0);
            column[i + 1] = word;
        }
        for (int i = 0; i < icons.length; i++) {
            assertBeside(activity.findViewById(icons[i]), (View) activity.findViewById(words[2 * i]).getParent());
        }
        TextView join = activity.findViewById(R.id.btn_signup_truck_service), start = activity.findViewById(R.id.btn_start_navi);
        NaviJoinsTest.readsTopDown(column, join, start);
        assertTrue(join.getPaint().measureText(join.getText().toString()) <= join.getWidth() - join.getTotalPaddingLeft() - join.getTotalPaddingRight());
        boolean[] signedUp = TestApp.signUpAndSignIn("firstrunstart");
        TestApp.waitFor(() -> signedUp[0]);
        touchAt(start);
        TestApp.waitFor(() -> state() == 117);
    }
}
