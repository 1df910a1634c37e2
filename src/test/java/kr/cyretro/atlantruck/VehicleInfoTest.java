package kr.cyretro.atlantruck;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static kr.cyretro.atlantruck.OrdersDispatchTest.click;
import static kr.cyretro.atlantruck.OrdersDispatchTest.fbs;
import static kr.cyretro.atlantruck.OrdersDispatchTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import gsondata.fbs.MembershipReqBody;
import gsondata.vehicle.Vehicle;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import navigation.AppNavigator;
import network.ApiClientFactory;

/** The truck is registered from the settings (146 -> 152 -> 142) and reads back from the server. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = MapLongPressTest.PORTRAIT)
public class VehicleInfoTest {
    /** Signed-in, joined home -> settings (146) -> vehicle info (152 -> 142); a white-plate small truck with a cargo box chosen. */
    static AtlanSmart chooseTruck(String length, String pallets) throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome();
        AppNavigator.getInstance().handleEvent(156);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("내 차량 정보", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());   // its title bar
        click(activity.findViewById(R.id.btn_edit_truck_info));
        assertEquals(142, AppNavigator.getInstance().getCurrentStateId());
        // white plate (no drive type), small truck, its second weight, cargo box with its first subtype
        click(activity.findViewById(R.id.btn_number_type_white));
        click(activity.findViewById(R.id.btn_truck_size_small));
        click(activity.findViewById(R.id.b_load_weight_2));
        click(activity.findViewById(R.id.b_load_box_form_first_cargo));
        click(activity.findViewById(R.id.b_load_box_form_second_1));
        ((EditText) activity.findViewById(R.id.et_loadingbox_len)).setText(length);
        ((EditText) activity.findViewById(R.id.et_loadable_palette_cnt)).setText(pallets);
        return activity;
    }

    @Test
    public void truckChosenAndSavedReadsBack() throws Exception {
        AtlanSmart activity = chooseTruck("4.5", "8");
        // on a phone's screen the box types and the box options each share their row, every word whole
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int id : new int[] {R.id.ll_load_box_form_first, R.id.gl_load_box_option}) {
            ViewGroup row = activity.findViewById(id);
            assertTrue(row.isShown());
            for (int i = 0; i < row.getChildCount(); i++) {
                Button b = (Button) row.getChildAt(i);
                assertTrue(b.getText() + " cut off", b.getRight() <= row.getWidth());
                assertTrue(b.getText() + " squeezed", b.getPaint().measureText(b.getText().toString()) <= b.getWidth() - b.getTotalPaddingLeft() - b.getTotalPaddingRight());
            }
        }
        click(activity.findViewById(R.id.btn_verify));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 146 && staticInfoSaved());

        Vehicle vehicle = ApiClientFactory.INSTANCE.create(MgrConfig.getInstance().getDynamicHost()).getMemberVehicle(token()).execute().body().getVehicle();
        assertEquals(3, vehicle.getVehicleType());
        assertEquals(1, vehicle.getTruckSize());
        assertEquals(4.5f, vehicle.getLoadingboxLen(), 1e-6);
        assertEquals(8, vehicle.getLoadablePaletteCnt());
        assertEquals(1, MgrConfig.getInstance().mVehicleInfo.getTruckSize());
        // the weight picked in its grid (1t, in tenths) and the box type by its name
        assertEquals(1.0f, vehicle.getStowageWeight(), 1e-6);
        gsondata.fbs.VehicleStaticInfo info = fbs().queryVehicleInfo(token(), "v1", new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute().body().getVehicle_sinfo();
        assertEquals(10, info.getLoadable_weight());
        assertEquals("카고", info.getVehicle_type());
    }

    @Test
    public void zeroBoxLengthIsRefusedAndNothingIsSaved() throws Exception {
        AtlanSmart activity = chooseTruck("0", "8");
        click(activity.findViewById(R.id.btn_verify));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(142, AppNavigator.getInstance().getCurrentStateId());
        assertFalse(ApiClientFactory.INSTANCE.create(MgrConfig.getInstance().getDynamicHost()).getMemberVehicle(token()).execute().body().isOwner());
        assertFalse(staticInfoSaved());
    }

    /** A special truck's typed weight (none of its fixed labels) is saved, and saved again when the screen reopens on it
     *  and the driver presses next without an edit. */
    @Test
    public void aTypedSpecialWeightIsSavedAgainUnedited() throws Exception {
        AtlanSmart activity = OrdersDispatchTest.joinedHome("truck27");
        for (int round = 0; round < 2; round++) {
            AppNavigator.getInstance().handleEvent(156);
            shadowOf(Looper.getMainLooper()).idle();
            click(activity.findViewById(R.id.btn_edit_truck_info));
            assertEquals(142, AppNavigator.getInstance().getCurrentStateId());
            if (round == 0) {
                click(activity.findViewById(R.id.btn_number_type_white));
                click(activity.findViewById(R.id.btn_truck_size_unusual));
                EditText weight = activity.findViewById(R.id.et_load_weight_unusual_etc);
                weight.requestFocus();
                weight.setText("27.5");
                click(activity.findViewById(R.id.b_load_box_form_first_cargo));
                click(activity.findViewById(R.id.b_load_box_form_second_1));
                ((EditText) activity.findViewById(R.id.et_loadingbox_len)).setText("9.5");
                ((EditText) activity.findViewById(R.id.et_loadable_palette_cnt)).setText("16");
            }
            click(activity.findViewById(R.id.btn_verify));
            waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 146);
            assertEquals(27.5f, ApiClientFactory.INSTANCE.create(MgrConfig.getInstance().getDynamicHost()).getMemberVehicle(token()).execute().body().getVehicle().getStowageWeight(), 1e-6);
        }
    }

    /** The box subtype picked is saved with its box type, where queryVehicleInfo reads it back. */
    @Test
    public void theBoxSubtypeIsSavedWithItsType() throws Exception {
        AtlanSmart activity = chooseTruck("4.5", "8");
        String subtype = ((Button) activity.findViewById(R.id.b_load_box_form_second_1)).getText().toString();
        click(activity.findViewById(R.id.btn_verify));
        waitFor(() -> AppNavigator.getInstance().getCurrentStateId() == 146 && staticInfoSaved());
        gsondata.fbs.VehicleStaticInfo info = fbs().queryVehicleInfo(token(), "v1", new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute().body().getVehicle_sinfo();
        assertEquals(subtype, info.getVehicle_type_detail());
    }

    /** Whether the stand-in holds the static vehicle info (updateVehicleStaticInfo) that queryVehicleInfo reads back. */
    static boolean staticInfoSaved() {
        try {
            return fbs().queryVehicleInfo(token(), "v1", new MembershipReqBody(FbsManager.getInstance().getMemberInfo())).execute().body().getVehicle_sinfo().getVehicle_operation_type_list() != null;   // the defaults hold none
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
