package kr.cyretro.atlantruck.basecontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.cyretro.atlantruck.AtlanSmart;

/**
 * Saves the main activity's screen as a PNG named by setFileName, in the folder of slot 0 (the
 * app's files folder when none is set). startCapture posts one capture to the UI thread;
 * stopCapture drops one that has not run yet.
 */
public class ScreenCapturer {
    public static boolean sCaptureEnabled = false;

    private final SparseArray<String> folderPaths = new SparseArray<>();
    private String fileName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = this::capture;

    public void setFolderPath(int slot, String path) {
        folderPaths.put(slot, path);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void startCapture() {
        handler.post(capture);
    }

    public void stopCapture() {
        handler.removeCallbacks(capture);
    }

    /**
     * Result of a screen-capture permission request. Drawing the app's own window needs no such
     * permission, so there is nothing to take from it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void capture() {
        if (!(AtlanSmart.appContext instanceof Activity) || fileName == null) {
            return;
        }
        View root = ((Activity) AtlanSmart.appContext).getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        String folder = folderPaths.get(0);
        File dir = folder != null ? new File(folder) : AtlanSmart.appContext.getFilesDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }
}
