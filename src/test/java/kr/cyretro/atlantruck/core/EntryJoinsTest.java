package kr.cyretro.atlantruck.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.PermissionActivity;
import navigation.AppNavigator;

/** Parts of issue 12 that only the start reaches: the permission guide (job 8). */
@RunWith(AppTestRunner.class)
public class EntryJoinsTest {
    // job 8: a start without the permissions opens the permission guide; the driver taps it and grants each
    // request in turn (location, phone, then notifications after declining the mini mode), and the guide
    // answers "reCreate": the driver stays on home
    @Test
    public void startWithoutPermissionsOpensTheGuideAndGrantingGoesOn() throws Exception {
        ActivityController<AtlanSmart> app = TestApp.startHome();
        Intent guide = guide(app.get());
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class, guide).setup().get();
        assertFalse(perm.isFinishing());
        perm.findViewById(R.id.permission_verify).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, grantLast(perm, Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals(Manifest.permission.READ_PHONE_STATE, grantLast(perm));
        Dialog miniMode = ShadowDialog.getLatestDialog();
        miniMode.findViewById(R.id.btn_minimode_finish).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, grantLast(perm));
        assertTrue(perm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(perm).getResultCode());
        assertTrue(shadowOf(perm).getResultIntent().getBooleanExtra("reCreate", false));

        shadowOf(app.get()).receiveResult(guide, Activity.RESULT_OK, shadowOf(perm).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.get().isFinishing());
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
    }

    // job 8: back on the guide ends the app
    @Test
    public void backOnTheGuideEndsTheApp() throws Exception {
        ActivityController<AtlanSmart> app = TestApp.startHome();
        Intent guide = guide(app.get());
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class, guide).setup().get();
        perm.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(app.get()).receiveResult(guide, Activity.RESULT_OK, shadowOf(perm).getResultIntent());
        assertTrue(app.get().isFinishing());
    }

    private static Intent guide(AtlanSmart app) {
        for (ShadowActivity.IntentForResult i; (i = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            if (PermissionActivity.class.getName().equals(i.intent.getComponent().getClassName())) return i.intent;
        }
        throw new AssertionError("the permission guide was not opened");
    }

    /** Grants what the guide asked for last (and the extras given), answers it, and returns the first permission asked. */
    private static String grantLast(PermissionActivity perm, String... extra) {
        ShadowActivity.PermissionsRequest asked = shadowOf(perm).getLastRequestedPermission();
        shadowOf(perm.getApplication()).grantPermissions(asked.requestedPermissions);
        shadowOf(perm.getApplication()).grantPermissions(extra);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        perm.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        return asked.requestedPermissions[0];
    }
}
