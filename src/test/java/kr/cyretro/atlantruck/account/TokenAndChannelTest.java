package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;

import gsondata.SignUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.AppDelegate;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import stubserver.StubServer;

/** Issue 16 job 2: the access-token refresh timer that sign-in starts. */
@RunWith(AppTestRunner.class)
public class TokenAndChannelTest {
    private static final String TTL = "stub.server.tokenTtlMs";

    @After
    public void defaultTokenLife() {
        System.clearProperty(TTL);
    }

    /**
     * Tokens that live 5 min + 3 s: until then the token is used as it is; the timer's first run,
     * 5 min before expiry, finds it in its refresh window and renews it with the refresh token (kept,
     * so no second sign-in), and the server takes the new access token.
     */
    @Test
    public void timerRefreshesTheTokenFiveMinutesBeforeExpiry() throws Exception {
        System.setProperty(TTL, "303000");
        StubServer server = StubServer.startForApp();
        Robolectric.buildActivity(AtlanSmart.class).setup();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.firebase_value);
        config.fetchAndActivate();
        AppDelegate.getInstance().applyRemoteConfig(false);
        boolean[] done = TestApp.signUpAndSignIn("refresh1");
        TestApp.waitFor(() -> done[0]);
        SignUserInfo user = SingleSignOnManager.getInstance().getSignUserInfo();
        String first = user.getAccessToken(), refresh = user.getRefreshToken();
        assertEquals(first, user.getAccessToken());
        TestApp.waitFor(() -> !first.equals(user.getAccessToken()));
        assertEquals(refresh, user.getRefreshToken());
        assertEquals("Bearer " + user.getAccessToken(), user.getAuthorization());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "rest/o/member-privacy").openConnection();
        c.setRequestProperty("Authorization", user.getAuthorization());
        assertEquals(200, c.getResponseCode());
    }
}
