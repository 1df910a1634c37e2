package kr.cyretro.atlantruck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import kr.cyretro.atlantruck.activity.SingleSignOnActivity;
import stubserver.StubServer;

/**
 * The start command (README): runs AtlanSmart under Robolectric from the real manifest and
 * resources, prints its view tree and writes it as target/screen-start.png, then starts the sign-in
 * gate (SingleSignOnActivity) from the intent AtlanSmart sends, prints its view tree and writes it as
 * target/screen.png. The app's hosts point at the server stand-in (stubs/server), started first.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        System.out.println("servers: " + StubServer.startForApp().baseUrl());
        AtlanSmart activity = Robolectric.buildActivity(AtlanSmart.class).setup().get();
        ShadowLooper.idleMainLooper();
        picture(activity, "target/screen-start.png");
        // The start screen opens the sign-in gate for result 1005: start it from that intent.
        Intent gate = shadowOf(activity).getNextStartedActivityForResult().intent;
        SingleSignOnActivity sso = Robolectric.buildActivity(SingleSignOnActivity.class, gate).setup().get();
        ShadowLooper.idleMainLooper();
        picture(sso, "target/screen.png");
    }

    private static void picture(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root, "");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
