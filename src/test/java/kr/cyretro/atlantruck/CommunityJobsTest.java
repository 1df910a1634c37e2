package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;

/** A tip written on a place from the tip collection is counted in search and listed, and its writer deletes it. */
@RunWith(AppTestRunner.class)
public class CommunityJobsTest {
    static final String PLACE = "{\"poiStr\":\"한빛주유소 용산점\",\"point_x\":126.968,\"point_y\":37.529,\"request_comment_info\":"
            + "{\"poiID\":1003,\"addrCode\":\"1117012400\",\"nAddrStr\":\"서울특별시 용산구 한강대로 150\",\"jibunStr\":\"한강로2가 15\"}}";

    static void call(Object bridge, String method, String json) throws Exception {
        bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page at url as the WebView fetches it with the member's header (method GET, or POST with a form). */
    static String fetch(String url, String form) throws Exception {
        StringBuilder sent = new StringBuilder();   // as a WebView escapes it: spaces, quotes, braces and non-ASCII, not '%', '?' or '#'
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            sent.append(b > ' ' && "\"<>`{}".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(sent.toString()).openConnection();
        c.setRequestProperty("Authorization", SingleSignOnManager.getInstance().getSignUserInfo().getAuthorization());
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void aTipWrittenOnAPlaceIsListedAndItsWriterDeletesIt() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        ExtrasTest.event(210);
        assertEquals(198, ExtrasTest.state());
        call(ExtrasTest.bridge(activity), "RedirectCommentWritePage", PLACE);   // the collection's "write a tip"
        WebView write = ExtrasTest.find(activity.getSupportFragmentManager().findFragmentByTag("writeTip").getView(), WebView.class);
        String writeUrl = shadowOf(write).getLastLoadedUrl();
        // the write page's script posts the tip's text to its own address (the WebView runs no script here)
        assertTrue(fetch(writeUrl, "comment=" + URLEncoder.encode("2번 도크 상차", StandardCharsets.UTF_8)).contains("\"comment_seq\":1"));
        call(shadowOf(write).getJavascriptInterface("atlantruck"), "GoBackAndRefresh", "");
        String collection = MgrConfig.getInstance().fbsHost + "fbs/v1/comment_collection/mtruck_id="
                + kr.cyretro.atlantruck.fbs.FbsManager.getInstance().getMemberInfo().getMtruck_id() + "&filter=1";
        assertTrue(fetch(collection, null).contains("한빛주유소 용산점 1건"));

        ExtrasTest.event(2);                                                   // home, then the place searched
        ExtrasTest.event(60);
        android.widget.EditText input = ExtrasTest.find(activity.mainLayout, android.widget.EditText.class);
        input.setText("한빛주유소 용산점");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        NavSearchTest.awaitState(5);
        assertEquals(1003, MgrConfig.getInstance().m_stLocInfo.get(0).m_nPoiID);
        assertEquals(1, MgrConfig.getInstance().m_stLocInfo.get(0).commentCount);  // the tip count (getCommentCount)
        activity.onBackPressed();
        activity.onBackPressed();
        NavSearchTest.awaitState(117);
        ExtrasTest.event(210);

        call(ExtrasTest.bridge(activity), "RedirectCommentListPage", PLACE);    // the collection's "see all"
        assertEquals(191, ExtrasTest.state());
        call(ExtrasTest.bridge(activity), "message", "{\"title\":\"한줄팁 삭제\",\"message\":\"이 팁을 삭제할까요?\",\"true_action\":1}");
        Dialog confirm = ShadowDialog.getLatestDialog();   // top down, 아니오 beside 예
        NaviJoinsTest.readsTopDown(new android.view.View[] {confirm.findViewById(R.id.title), confirm.findViewById(R.id.subtitle)},
                confirm.findViewById(R.id.cancel), confirm.findViewById(R.id.verify));
        NaviJoinsTest.touchAt(confirm.findViewById(R.id.verify));
        TestApp.waitFor(() -> {
            try {
                return !fetch(collection, null).contains("한빛주유소");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(confirm.isShowing());
    }

    /** A place whose address holds a '#' lists the tip written on it: the pages' JSON reaches the server whole. */
    @Test
    public void aTipOnAPlaceWithAHashInItsAddressIsListed() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        ExtrasTest.event(210);
        String place = PLACE.replace("1003", "1004").replace("한빛주유소 용산점", "한빛주차장").replace("한강대로 150", "한강대로 150 #2");
        call(ExtrasTest.bridge(activity), "RedirectCommentWritePage", place);
        WebView write = ExtrasTest.find(activity.getSupportFragmentManager().findFragmentByTag("writeTip").getView(), WebView.class);
        assertTrue(fetch(shadowOf(write).getLastLoadedUrl(), "comment=" + URLEncoder.encode("2번 도크 상차", StandardCharsets.UTF_8))
                .contains("\"comment_seq\":"));
        call(shadowOf(write).getJavascriptInterface("atlantruck"), "GoBackAndRefresh", "");
        call(ExtrasTest.bridge(activity), "RedirectCommentListPage", place);
        assertTrue(fetch(shadowOf(ExtrasTest.find(activity.mainLayout, WebView.class)).getLastLoadedUrl(), null).contains("1건"));
    }

    /** A page's message that is not JSON shows the server error popup, on the tip collection, the tip list, the tip report and the tip write page. */
    @Test
    public void aPageMessageThatIsNotJsonShowsTheErrorPopup() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        ExtrasTest.event(210);
        Object collection = ExtrasTest.bridge(activity);
        call(collection, "RedirectCommentListPage", PLACE);
        assertEquals(191, ExtrasTest.state());
        Object list = ExtrasTest.bridge(activity);
        call(list, "RedirectCommentReportPage", "1");
        Object report = shadowOf(ExtrasTest.find(activity.getSupportFragmentManager().findFragmentByTag("writeCommentReport").getView(),
                WebView.class)).getJavascriptInterface("atlantruck");
        call(list, "RedirectCommentWritePage", "");
        Object write = shadowOf(ExtrasTest.find(activity.getSupportFragmentManager().findFragmentByTag("writeTip").getView(),
                WebView.class)).getJavascriptInterface("atlantruck");
        for (Object bridge : new Object[] {collection, list, report, write}) {
            try {
                call(bridge, "message", "error");
            } catch (java.lang.reflect.InvocationTargetException e) {
                // the parse failure escaped the bridge: the popup checked below was never shown
            }
            Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                    && d.findViewById(R.id.char10_infomation_txt) != null).findFirst().orElse(null);
            assertTrue(popup != null && activity.getString(R.string.server_error_noti_msg3).equals(
                    ((android.widget.TextView) popup.findViewById(R.id.char10_infomation_txt)).getText().toString()));
            popup.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
