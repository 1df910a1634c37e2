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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.CameraScannerActivity;
import kr.cyretro.atlantruck.activity.PermissionActivity;
import navigation.AppNavigator;
import scanner.helpers.ImageCaptureHelper;

/** The permission guide at the start and the document scanner. */
@RunWith(AppTestRunner.class)
public class EntryJoinsTest {
    // a start without the permissions opens the permission guide; the driver taps it and grants each
    // request in turn (location, phone, then notifications after declining the mini mode), and the guide
    // answers "reCreate": the driver stays on home. On a phone the guide reads its list, then the button under it
    @Test
    @org.robolectric.annotation.Config(qualifiers = kr.cyretro.atlantruck.MapLongPressTest.PORTRAIT)
    public void startWithoutPermissionsOpensTheGuideAndGrantingGoesOn() throws Exception {
        ActivityController<AtlanSmart> app = TestApp.startHome();
        Intent guide = guide(app.get());
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class, guide).setup().get();
        assertFalse(perm.isFinishing());
        android.view.View button = perm.findViewById(R.id.permission_verify);
        kr.cyretro.atlantruck.NaviJoinsTest.touchAt(button);
        assertTrue(button.getTop() >= perm.findViewById(R.id.storage).getBottom());
        // location declined: after the phone step the verify popup asks for it (top down), its
        // 권한 설정 opens the app's settings, where it is granted, and the guide goes on to the mini mode popup
        ShadowActivity.PermissionsRequest location = shadowOf(perm).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0]);
        perm.onRequestPermissionsResult(location.requestCode, location.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.READ_PHONE_STATE, grantLast(perm));
        Dialog verify = ShadowDialog.getLatestDialog();
        kr.cyretro.atlantruck.NaviJoinsTest.readsTopDown(new android.view.View[] {verify.findViewById(R.id.permission_title), verify.findViewById(R.id.permission_warning),
                verify.findViewById(R.id.permission_warning1)}, verify.findViewById(R.id.btn_finish), verify.findViewById(R.id.btn_setting));
        kr.cyretro.atlantruck.NaviJoinsTest.touchAt(verify.findViewById(R.id.btn_setting));
        ShadowActivity.IntentForResult settings = shadowOf(perm).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(perm.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(perm).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertFalse(verify.isShowing());
        Dialog miniMode = ShadowDialog.getLatestDialog();
        kr.cyretro.atlantruck.NaviJoinsTest.readsTopDown(new android.view.View[] {miniMode.findViewById(R.id.login_title), miniMode.findViewById(R.id.permission_minimode_guide)},
                miniMode.findViewById(R.id.btn_minimode_finish), miniMode.findViewById(R.id.btn_minimode_setting));
        kr.cyretro.atlantruck.NaviJoinsTest.touchAt(miniMode.findViewById(R.id.btn_minimode_finish));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, grantLast(perm));
        assertTrue(perm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(perm).getResultCode());
        assertTrue(shadowOf(perm).getResultIntent().getBooleanExtra("reCreate", false));

        shadowOf(app.get()).receiveResult(guide, Activity.RESULT_OK, shadowOf(perm).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.get().isFinishing());
        assertEquals(117, AppNavigator.getInstance().getCurrentStateId());
    }

    // back on the guide ends the app
    @Test
    public void backOnTheGuideEndsTheApp() throws Exception {
        ActivityController<AtlanSmart> app = TestApp.startHome();
        Intent guide = guide(app.get());
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class, guide).setup().get();
        perm.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(app.get()).receiveResult(guide, Activity.RESULT_OK, shadowOf(perm).getResultIntent());
        assertTrue(app.get().isFinishing());
    }

    // a photo taken for the document scanner (the camera helper's capture into the app's own folder,
    // 2001) opens CameraScannerActivity with the sheet's outline found; "use photo" hands the cut-out sheet on
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedPhotoComesBackAsTheCutOutSheet() throws Exception {
        AtlanSmart app = TestApp.startHome().get();
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bitmap[] scanned = new Bitmap[1];
        AtlanSmart.scanSuccessListener = () -> scanned[0] = ImageCaptureHelper.sharedBitmap;
        ImageCaptureHelper.getInstance().captureToPrivateDir();
        ShadowActivity.IntentForResult camera = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera's photo: a white sheet (200 x 280) on a dark desk
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(50, 60, 250, 340, white);
        try (FileOutputStream out = new FileOutputStream(ImageCaptureHelper.getInstance().imagePath)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult scan = shadowOf(app).getNextStartedActivityForResult();
        CameraScannerActivity scanner = Robolectric.buildActivity(CameraScannerActivity.class, scan.intent).setup().get();
        assertTrue(scanner.findViewById(R.id.btn_use_photo).isEnabled());
        scanner.findViewById(R.id.btn_use_photo).performClick();
        shadowOf(app).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(200, scanned[0].getWidth(), 8);
        assertEquals(280, scanned[0].getHeight(), 8);
        assertEquals(Color.WHITE, scanned[0].getPixel(100, 140));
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
