package kr.cyretro.atlantruck.tsp;

import static kr.cyretro.atlantruck.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kr.cyretro.atlantruck.AppTestRunner;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.TestApp;
import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import kr.cyretro.atlantruck.fbs.FbsManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import stubserver.StubServer;

/**
 * TSP task lists from a spreadsheet: the app starts, single sign-on signs a driver in against the
 * server stand-in, and the file the picker answers with is read the way TspListChapter hands it on.
 */
@RunWith(AppTestRunner.class)
public class TspExcelTest {
    /** The app from its start, through single sign-on, with a driver signed in. */
    static AtlanSmart signedIn(String user) throws Exception {
        StubServer.startForApp();
        AtlanSmart app = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sign = shadowOf(app).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(SingleSignOnActivity.class, sign).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] done = TestApp.signUpAndSignIn(user);
        waitFor(() -> done[0]);
        assertTrue(FbsManager.getInstance().getMemberInfo() != null);
        return app;
    }

    /** What a file picker answers: the test file under a content uri of the app's file provider. */
    public static Uri picked(Activity app, String name) throws Exception {
        File dir = new File(app.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = TspExcelTest.class.getResourceAsStream("/tsp/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return FileProvider.getUriForFile(app, "kr.cyretro.atlantruck.provider", file);
    }

    @Test
    public void excelAndCsvFilesBecomeTheTaskSheet() throws Exception {
        AtlanSmart app = signedIn("driver17");
        TspManager tsp = TspManager.Companion.getInstance();

        tsp.handleFile(picked(app, "tasks.xlsx"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tsp.getExcelData().size());
        assertEquals(Arrays.asList("상호", "주소", "품목", "요청사항"), tsp.getExcelData().get(0));
        // a short row is padded to the widest one
        assertEquals(Arrays.asList("대성마트", "서울특별시 용산구 한강대로 150", "라면 10박스", ""), tsp.getExcelData().get(2));

        tsp.handleFile(picked(app, "tasks.csv"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tsp.getExcelData().size());
        // EUC-KR text, a quoted comma kept in its cell
        assertEquals(Arrays.asList("한빛상회", "서울특별시 중구 세종대로 110", "생수, 20박스", "오전 배송"), tsp.getExcelData().get(1));
    }
}
