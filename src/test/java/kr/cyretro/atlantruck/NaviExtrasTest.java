package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.databinding.SkyViewBinding;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.service.ColumnArrays;
import kr.cyretro.atlantruck.skyview.SkyViewManager;
import kr.cyretro.atlantruck.vms.VMSData;

/** VMS messages and the sky view, in route guidance opened from home. */
@RunWith(AppTestRunner.class)
public class NaviExtrasTest {
    @Test
    public void guidanceAsksVmsForTheLinksAhead() throws Exception {
        org.robolectric.android.controller.ActivityController<AtlanSmart> app = TestApp.startHome();
        ExtrasTest.loadMember();
        MgrConfig config = MgrConfig.getInstance();
        config.isVMSEnableFlag = true; // the remote-config switch
        // a route to 서울역 from its detail, summarised, then guided
        NaviScreensTest.guidanceToPlace();
        // the route's links per vertex, as the engine leaves them: 안성IC twice, then 신탄진, then 김해 (event over)
        config.m_stRGServiceData.header = new ColumnArrays(4);
        config.m_stRGServiceData.header.ids = new int[] {1100012300, 1100012300, 1100045600, 1300011100};
        config.m_stRGServiceData.pointCount = 4;
        app.pause().resume(); // back in the app during guidance: the drive chapter's pass runs again
        waitFor(() -> config.m_nIsResVMS == 1);
        // the two events in force on those links, in the server's order
        assertEquals(2, VMSData.getInstance().getVMSCnt());
        assertEquals("E", VMSData.getInstance().getProviderCd(0));
        assertEquals("2", VMSData.getInstance().getEventType(0));
        assertEquals("1100045600", VMSData.getInstance().getEventLinkId(1));
    }

    /** Guidance's re-route button asks the engine again; its answer (a re-route) ends the request. */
    @Test
    public void theRerouteButtonRoutesAgain() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        NaviScreensTest.guidanceToPlace();
        waitFor(() -> NaviScreensTest.chapter().rootView.findViewById(R.id.reroute_btn) != null);
        NaviScreensTest.chapter().rootView.findViewById(R.id.reroute_btn).performClick();
        assertTrue(kr.cyretro.atlantruck.manager.AppState.getInstance().isRerouting);
        waitFor(() -> !kr.cyretro.atlantruck.manager.AppState.getInstance().isRerouting);
        assertEquals(kr.cyretro.atlantruck.manager.RouteManager.ROUTE_REROUTE, kr.cyretro.atlantruck.manager.RouteManager.getRouteResultState());
    }

    @Test
    public void skyViewPanelTurnsTheSkyMapOn() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        SkyViewManager.Companion.getInstance().updateOverlayEnabled(true); // the remote config's skyviewOnOff
        ExtrasTest.event(7);
        assertEquals(3, ExtrasTest.state());
        NaviScreensTest.chapter().rootView.findViewById(R.id.iv_skyview).performClick();
        ViewGroup sky = NaviScreensTest.chapter().rootView.findViewById(R.id.skyview);
        SkyViewBinding panel = androidx.databinding.DataBindingUtil.getBinding(sky.getChildAt(0));
        assertTrue(panel.getSkyViewModel().getVisibleSetting().get());
        panel.skyBottomLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SkyViewManager.Companion.getInstance().isSkyViewActive());
        assertTrue(AtlanSmart.sharedPrefs.getBoolean("skyview", false));
        assertEquals(2, panel.getSkyViewModel().getSelectStyle().get());
    }

    /** By a real search: the station's result carries its extended-detail mark. */
    @Test
    public void aSearchedStationOpensWithItsPrices() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        ExtrasTest.loadMember();
        ExtrasTest.event(60);
        android.widget.EditText input = ExtrasTest.find(activity.mainLayout, android.widget.EditText.class);
        input.setText("한빛주유소 용산점");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        NavSearchTest.awaitState(5);
        android.widget.ListView list = ExtrasTest.find(NaviScreensTest.chapter().rootView, android.widget.ListView.class);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_detail_info).performClick();
        waitFor(() -> ExtrasTest.state() == 24);
        android.widget.TextView diesel = NaviScreensTest.chapter().rootView.findViewById(R.id.diesel_price);
        waitFor(() -> "1,549".contentEquals(diesel.getText()));
    }
}
