package kr.cyretro.atlantruck.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.ssoFragment.SsoSignInAuthTypeFragment;
import stubserver.StubServer;

/** Issue 16's account jobs still open: Google sign-in where no Google account can be had, the freight member's identity check. */
@RunWith(AppTestRunner.class)
public class AccountJoinsTest {
    private SingleSignOnActivity sso;

    private void startSignOn() throws Exception {
        StubServer.startForApp();
        AtlanSmart app = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        sso = Robolectric.buildActivity(SingleSignOnActivity.class, shadowOf(app).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private androidx.fragment.app.Fragment top() {
        return sso.getSupportFragmentManager().findFragmentById(R.id.sso_fragment_container);
    }

    private void click(int id) {
        assertTrue(top().requireView().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Google button asks the credential manager, which has no provider here: the waiting dialog closes on the sign-in screen. */
    @Test
    public void googleSignInWithoutProviderReturnsToSignIn() throws Exception {
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false);
        startSignOn();
        assertTrue(top() instanceof SsoSignInAuthTypeFragment);
        assertTrue(top().requireView().findViewById(R.id.other_google_signin_Btn).getVisibility() == View.VISIBLE);
        click(R.id.other_google_signin_Btn);
        TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sso.isFinishing());
        assertTrue(top() instanceof SsoSignInAuthTypeFragment);
    }
}
