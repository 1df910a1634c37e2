/*
 * Lazily creates one shared ScreenCapturer and restarts it under a new file name, or a folder plus
 * file name, on each popup request, then sets the static capture flag. Activity results are
 * forwarded to that same capturer.
 */
package kr.cyretro.atlantruck.manager;

import android.content.Intent;

import kr.cyretro.atlantruck.basecontrol.ScreenCapturer;

public class ControlManager {
    ScreenCapturer controller = null;
    private static ControlManager instance;
    public static ControlManager getInstance() {
        if (instance == null) {
            synchronized (ControlManager.class) {
                if (instance == null) {
                    instance = new ControlManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs showPopup or showPopupWithTitle to have run first, since controller stays null until
     * one of them creates it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }

    public void showPopup(String fileName) {
        if (controller == null) controller = new ScreenCapturer();
        // Any running capture is stopped before the name changes, so the new name applies to the
        // capture started just below.
        controller.stopCapture();
        controller.setFileName(fileName);
        controller.startCapture();
        ScreenCapturer.sCaptureEnabled = true;
    }

    public void showPopupWithTitle(String fileDir, String fileName) {
        if (controller == null) controller = new ScreenCapturer();
        controller.stopCapture();
        controller.setFolderPath(0, fileDir);
        controller.setFileName(fileName);
        controller.startCapture();
        ScreenCapturer.sCaptureEnabled = true;
    }
}
