package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import gsondata.SignUserInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.MyFirebaseMessagingService;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import navigation.AppNavigator;
import stubserver.StubServer;

/** The access-token refresh timer that sign-in starts; my page's customer service. */
@RunWith(AppTestRunner.class)
public class TokenAndChannelTest {
    private static final String TTL = "stub.server.tokenTtlMs";
    private StubServer server;

    @After
    public void defaultTokenLife() {
        System.clearProperty(TTL);
    }

    /** The app back home from single sign-on; a new driver signs up and in on the stand-in. */
    private AtlanSmart signedIn(String user) throws Exception {
        server = StubServer.startForApp();
        AtlanSmart app = TestApp.startHome().get();
        boolean[] done = TestApp.signUpAndSignIn(user);
        TestApp.waitFor(() -> done[0] && FbsManager.getInstance().getMemberInfo() != null);
        return app;
    }

    /**
     * Tokens that live 5 min + 3 s: the timer's first run, 5 min before expiry, finds the token in
     * its refresh window and renews it with the refresh token (kept, so no second sign-in), and the
     * server takes the new access token.
     */
    @Test
    public void timerRefreshesTheTokenFiveMinutesBeforeExpiry() throws Exception {
        System.setProperty(TTL, "303000");
        signedIn("refresh1");
        SignUserInfo user = SingleSignOnManager.getInstance().getSignUserInfo();
        String first = user.getAccessToken(), refresh = user.getRefreshToken();
        TestApp.waitFor(() -> !first.equals(user.getAccessToken()));
        assertEquals(refresh, user.getRefreshToken());
        assertEquals("Bearer " + user.getAccessToken(), user.getAuthorization());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "rest/o/member-privacy").openConnection();
        c.setRequestProperty("Authorization", user.getAuthorization());
        assertEquals(200, c.getResponseCode());
    }

    /** Tokens that live 5 min + 8 s, and the server's logout push at once: the timer renews no token after the sign-out. */
    @Test
    public void signOutStopsTheRefreshTimer() throws Exception {
        System.setProperty(TTL, "308000");
        signedIn("refresh2");
        SignUserInfo user = SingleSignOnManager.getInstance().getSignUserInfo();
        long due = user.getCurrentTime() + 9000;   // past the timer's first run, 8 s after the sign-in
        Bundle push = new Bundle();
        push.putString("mode", "0");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        TestApp.waitFor(() -> !SingleSignOnManager.getInstance().isSignedIn());
        String token = user.getAccessToken();
        TestApp.waitFor(() -> System.currentTimeMillis() > due);
        assertEquals(token, user.getAccessToken());
    }

    /**
     * My page's customer service shows the FAQ from the server the remote config names; the
     * KakaoTalk channel, which no browser here can open, leaves the driver on the page.
     */
    @Test
    public void customerServiceShowsTheFaqAndSurvivesNoKakaoChannel() throws Exception {
        AtlanSmart app = signedIn("faq1");
        event(131);
        assertEquals(127, AppNavigator.getInstance().getCurrentStateId());
        click(app, R.id.rl_menu_customer_service);
        assertEquals(133, AppNavigator.getInstance().getCurrentStateId());
        WebView faq = app.mainLayout.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "v/faq/list.do", shadowOf(faq).getLastLoadedUrl());
        click(app, R.id.rl_kakao_QnA);
        assertEquals(133, AppNavigator.getInstance().getCurrentStateId());
        click(app, R.id.back);
        assertEquals(127, AppNavigator.getInstance().getCurrentStateId());
    }

    private static void event(int id) {
        AppNavigator.getInstance().handleEvent(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AtlanSmart app, int id) {
        app.mainLayout.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
