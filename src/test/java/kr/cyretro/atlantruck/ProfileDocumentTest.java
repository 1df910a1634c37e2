/*
 * Drives the vehicle registration flow through the running activity and checks what the screen
 * shows at each stage. The flow runs from the unregistered badge, through the photo source dialog
 * and a gallery result served from the test content resolver, to the upload and the register
 * button. It then clears the cached document and reads it back from the server. A second test
 * sends a partner-app route request carrying an AUTH key and checks the refusal that the app
 * broadcasts back, using the shared requestResult helper.
 */
package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.ExtrasTest.event;
import static kr.cyretro.atlantruck.ExtrasTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;


import gsondata.fbs.VehicleRegistrationDocument;
import kr.cyretro.atlantruck.fbs.FbsManager;

/** The vehicle registration document, from my page, with its photo read and uploaded. */
@RunWith(AppTestRunner.class)
public class ProfileDocumentTest {
    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if
     * mainLayout has no such view.
     */
    static String text(AtlanSmart activity, int id) {
        return ((TextView) activity.mainLayout.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = MapLongPressTest.PORTRAIT)
    public void registrationPhotoIsUploadedAndTheDocumentGoesToReview() throws Exception {
        AtlanSmart activity = OrdersBrowseTest.signedInHome().get();
        event(131);
        assertEquals(127, state());
        // The next event is sent only once the registration document is loaded, so the badge
        // asserts below do not race that fetch.
        waitFor(() -> FbsManager.getInstance().getRegDocument() != null);
        event(170);
        assertEquals(160, state());
        assertEquals(activity.getString(R.string.unregistration), text(activity, R.id.tv_vehicle_reg_state));
        // the state is drawn on its badge, readable
        TextView state = activity.mainLayout.findViewById(R.id.tv_vehicle_reg_state);
        android.view.View badge = activity.mainLayout.findViewById(R.id.rl_vehicle_reg_state);
        assertSame(badge, state.getParent());
        // Requires at least 4.5:1 contrast between the label's text colour and the badge's solid
        // fill, the usual minimum for normal-size text; the cast fails if the background is not a
        // GradientDrawable.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(state.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColor().getDefaultColor()) >= 4.5);
        activity.mainLayout.findViewById(R.id.rl_edit_document1).performClick();
        // Runs the work posted by the click before state() is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(139, state());
        // with no papers yet: 취소 and 등록, no 확인
        assertTrue(activity.mainLayout.findViewById(R.id.btn_cancel).isShown() && activity.mainLayout.findViewById(R.id.btn_register).isShown());
        assertFalse(activity.mainLayout.findViewById(R.id.btn_ok).isShown());

        // the photo button reads as the camera-or-gallery choice it opens
        assertEquals(activity.getString(R.string.load_document), text(activity, R.id.btn_load_vehicle_registration));
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.btn_load_vehicle_registration));
        // the choice reads top down: its title, 사진 촬영, 앨범에서 사진 고르기, then 닫기
        android.app.Dialog source = ShadowDialog.getLatestDialog();
        NaviJoinsTest.readsTopDown(new android.view.View[] {source.findViewById(R.id.select_picture_title), source.findViewById(R.id.select_picture_camera),
                source.findViewById(R.id.select_picture_album), source.findViewById(R.id.tv_close)});
        NaviJoinsTest.touchAt(source.findViewById(R.id.select_picture_album));
        // the gallery's answer: a photo in the shared storage
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // Writes a real 64×40 PNG, so whatever decodes the picked photo receives valid image data.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fregistration.png");
        // The supplier builds a new stream on each open, so every read starts at byte zero.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        // Only a size lookup is answered: SIZE maps to column 0 and getLong returns the PNG's byte
        // count; any other column gets -1.
        shadowOf(activity.getContentResolver()).setCursor(photo, new BaseCursor() {
            @Override public int getColumnIndex(String column) { return OpenableColumns.SIZE.equals(column) ? 0 : -1; }
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return png.size(); }
            @Override public void close() {}
        });
        // The intent started by the album tap is answered with RESULT_OK and the photo URI, as the
        // gallery would answer it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.register_photo), text(activity, R.id.btn_select));
        NaviJoinsTest.touchAt(activity.mainLayout.findViewById(R.id.btn_select));
        // Waits for the upload's response to be stored before the owner fields are filled.
        waitFor(() -> FbsManager.getInstance().getVehicleRegistration() != null);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.mainLayout.findViewById(R.id.et_input_car_number)).setText("12가3456");
        ((EditText) activity.mainLayout.findViewById(R.id.et_input_owner)).setText("홍길동");
        activity.mainLayout.findViewById(R.id.btn_register).performClick();
        waitFor(() -> state() == 160);
        assertEquals(activity.getString(R.string.under_review), text(activity, R.id.tv_vehicle_reg_state));

        // my page reads the document back from the server
        FbsManager.getInstance().setRegDocument(null);
        event(2);
        waitFor(() -> FbsManager.getInstance().getRegDocument() != null);
        VehicleRegistrationDocument kept = FbsManager.getInstance().getRegDocument();
        assertEquals("12가3456", kept.getVehicle_number());
        // The review status is kept as an int, so it is compared with the enum's ordinal.
        assertEquals(FbsManager.ReviewStatus.RequestChange.ordinal(), kept.getVehicle_reg_state());
    }

    @Test
    public void partnerAppWithAKeyTheServerNeverIssuedIsRefused() throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        // setPackage makes the broadcast explicit, so it reaches the app's own receiver.
        activity.sendBroadcast(new Intent("kr.cyretro.atlantruck.TO_ATLAN").setPackage(activity.getPackageName())
                .putExtra("TYPE", "ROUTE_REQ").putExtra("PACKAGE", "com.example.partner").putExtra("AUTH", "K-1234"));
        // The expected answer puts "0" in PARAM0 and "004" in PARAM1.
        Intent result = requestResult();
        assertEquals("0", result.getStringExtra("PARAM0"));
        assertEquals("004", result.getStringExtra("PARAM1"));
    }

    /** The answer the app broadcasts to a partner app's request (REQUEST_RESULT), once it is sent. */
    public static Intent requestResult() throws InterruptedException {
        // Polls the application's recorded broadcasts until one carries TYPE REQUEST_RESULT.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "REQUEST_RESULT".equals(i.getStringExtra("TYPE"))));
        // The recorded list keeps send order, so this returns the earliest such answer.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "REQUEST_RESULT".equals(i.getStringExtra("TYPE"))).findFirst().get();
    }
}
