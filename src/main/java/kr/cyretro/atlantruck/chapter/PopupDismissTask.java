/*
 * Runs on the UI thread after a DriveChapter popup closes: it drops pending auto-dismiss messages,
 * resets location sharing after an enabled type-0 alert, and refreshes the arrival button in
 * navigator state 3.
 */
package kr.cyretro.atlantruck.chapter;

import kr.cyretro.atlantruck.obclass.ObservableControlView;
import kr.cyretro.atlantruck.popup.ArriveAlertDialog;
import navigation.AppNavigator;

class PopupDismissTask implements Runnable {
    final DriveChapter chapter;
    final int type;

    PopupDismissTask(DriveChapter chapter, int type) {
        this.chapter = chapter;
        this.type = type;
    }

    @Override
    public void run() {
        DriveChapter.getDismissHandler(chapter).removeMessages(0);
        if (type == 0 && ((ArriveAlertDialog) DriveChapter.getWaitingDialog(chapter)).getAlertEnabled()) {
            DriveChapter.getStatusHelper(chapter).reset();
        }

        if (AppNavigator.getInstance().getCurrentStateId() == 3) {
            ObservableControlView.getInstance().updateArriveButtonBackground();
        }
    }
}
