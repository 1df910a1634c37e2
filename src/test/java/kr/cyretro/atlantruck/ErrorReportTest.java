package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.DrivingHabitTest.signedInHome;
import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.lastUrl;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicInteger;

import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportManager;
import kr.cyretro.atlantruck.databinding.ChapterErrorReportNewBinding;
import kr.cyretro.atlantruck.databinding.ComponentErrorReportBinding;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

/** A map error report from home (event 197), sent to the stand-in, then my reports. */
@RunWith(AppTestRunner.class)
public class ErrorReportTest {
    /** The data binding of the given kind among the views under v. */
    static <T extends ViewDataBinding> T binding(View v, Class<T> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(v);
        if (type.isInstance(b)) return type.cast(b);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = binding(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** On the phone screen the form (187) is filled and sent by touch: the place row opens the map, send refuses an empty
     *  text, and the stand-in keeps the text and the place. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aPlacePickedOnTheMapIsReportedAndListed() throws Exception {
        AtlanSmart app = signedInHome("report1");
        event(197);
        assertEquals(185, state());
        // the new report tab: the first kind of report
        ((com.google.android.material.tabs.TabLayout) app.mainLayout.findViewById(R.id.tab_error_report)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) binding(app.mainLayout, ComponentErrorReportBinding.class).getRoot()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(187, state());

        // the place row opens the map on the GPS fix (Seoul Station); its centre is reverse-geocoded and kept on verify
        MgrConfig.getInstance().m_GpsInfo.longitude = 126.9707;
        MgrConfig.getInstance().m_GpsInfo.latitude = 37.5547;
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.tv_report_place));
        assertEquals(186, state());
        TextView address = app.mainLayout.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        app.mainLayout.findViewById(R.id.tv_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(187, state());
        assertFalse(ErrorReportManager.Companion.getInstance().getLocInfo().m_szLcodeAddress.isEmpty());
        // reopened on the kept place and verified without moving the map, the place stays
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.tv_report_place));
        assertEquals(186, state());
        app.mainLayout.findViewById(R.id.tv_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ErrorReportManager.Companion.getInstance().getLocInfo().m_szLcodeAddress.isEmpty());
        // and the map's next frame is asked for as the report's picture
        assertTrue(AppConstants.isRecording);

        ChapterErrorReportNewBinding form = binding(app.mainLayout, ChapterErrorReportNewBinding.class);
        NaviJoinsTest.touchAt(form.textFifth);   // no text yet: not sent
        assertEquals(187, state());
        form.editText.setText("높이 제한 표지판이 없습니다");
        NaviJoinsTest.touchAt(form.textFifth);
        assertEquals(185, state());
        waitForKept("reports", reports -> reports.contains("높이 제한 표지판이 없습니다") && reports.contains("\"report_point\":[126.97"));
        AtomicInteger count = new AtomicInteger(-1);
        waitFor(() -> {
            if (count.get() <= 0) ErrorReportManager.Companion.getInstance().requestTempReportCount(n -> {
                count.set(n);
                return kotlin.Unit.INSTANCE;
            });
            return count.get() == 1;
        });

        // my reports: the server's list page for this driver
        app.mainLayout.findViewById(R.id.my_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(189, state());
        assertEquals("내 제보", ((TextView) app.mainLayout.findViewById(R.id.tv_title)).getText().toString());   // its title bar
        assertEquals(MgrConfig.getInstance().fbsHost + "fbs/v1/report_mypage_list/" + FbsManager.getInstance().getMemberInfo().getMtruck_id(),
                lastUrl(app));
    }

    /** From the app's start, with no GPS fix, the place map centres on the car's point
     *  (the engine's, where the map starts), fetches that centre itself and shows that place's address, not one for 0,0;
     *  the report is then sent. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void withNoFixThePlaceMapOpensOnTheCarsPoint() throws Exception {
        AtlanSmart app = signedInHome("report2");
        assertEquals(0.0, MgrConfig.getInstance().m_GpsInfo.longitude, 0.0);
        kr.cyretro.atlantruck.draw.ModuleDraw map = kr.cyretro.atlantruck.draw.ModuleDraw.getInstance();
        event(197);
        ((com.google.android.material.tabs.TabLayout) app.mainLayout.findViewById(R.id.tab_error_report)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) binding(app.mainLayout, ComponentErrorReportBinding.class).getRoot()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.tv_report_place));
        assertEquals(186, state());
        TextView address = app.mainLayout.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().length() > 0);
        assertEquals(map.getCurrentPoint().getX(), map.getMapCenterPoint().getX());
        assertEquals(map.getCurrentPoint().getY(), map.getMapCenterPoint().getY());
        assertTrue(map.getMapCenterPoint().getX() > 0);
        // the place kept, the report is sent
        NaviJoinsTest.touchAt(app.mainLayout.findViewById(R.id.tv_verify));
        assertEquals(187, state());
        ChapterErrorReportNewBinding form = binding(app.mainLayout, ChapterErrorReportNewBinding.class);
        form.editText.setText("진입 금지 표지가 없습니다");
        NaviJoinsTest.touchAt(form.textFifth);
        assertEquals(185, state());
    }

    /** Waits until what the server stand-in keeps under the topic for the signed-in member passes the check. */
    static void waitForKept(String topic, java.util.function.Predicate<String> check) throws Exception {
        String kept = stubserver.StubServer.startForApp().baseUrl() + "stub/kept?topic=" + topic + "&member="
                + kr.cyretro.atlantruck.ssoManager.SingleSignOnManager.Companion.getInstance().getSignUserInfo().getUserUnique().replace("mtruck", "");
        waitFor(() -> {
            try {
                return check.test(RadiosTest.read(kept));
            } catch (Exception e) {
                return false;
            }
        });
    }
}
