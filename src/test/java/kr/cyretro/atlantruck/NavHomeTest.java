package kr.cyretro.atlantruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import navigation.AppNavigator;

/** Home (state 117): after a sign-in's refresh the home screen binds its view model frame by frame. */
@RunWith(AppTestRunner.class)
public class NavHomeTest {
    @Test
    public void homeBindsAfterTheSignInRefresh() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        AppDelegate.getInstance().refreshUserData(); // as SignInSuccessCallback does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
        assertTrue(activity.mainLayout.getChildAt(activity.mainLayout.getChildCount() - 1).isShown());
    }
}
