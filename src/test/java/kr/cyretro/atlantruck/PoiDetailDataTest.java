package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.struct.LOCINFO;

/** Issue 13, job 3: a place with extended detail opens with its detail from the search server. */
@RunWith(AppTestRunner.class)
public class PoiDetailDataTest {
    @Test
    public void aStationOpensWithItsPrices() throws Exception {
        TestApp.startHome();
        ExtrasTest.loadMember();
        LOCINFO loc = new LOCINFO();
        // the search stand-in's 한빛주유소 용산점, as a result marked with extended detail
        loc.m_nPoiID = 1003;
        loc.m_szLocTitle = "한빛주유소 용산점";
        loc.m_nPoiCoordX = loc.m_nEPoiCoordX = 126.9680;
        loc.m_nPoiCoordY = loc.m_nEPoiCoordY = 37.5290;
        loc.m_DetailType = 10;
        loc.m_DetailExtCnt = 1;
        AppState.getInstance().showPoiDetail(loc);
        waitFor(() -> ExtrasTest.state() == 24);
        // the station's header shows its diesel price from the stand-in's detail answer
        TextView diesel = NaviScreensTest.chapter().rootView.findViewById(R.id.diesel_price);
        assertEquals("1,549", diesel.getText().toString());
    }
}
