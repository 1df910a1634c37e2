/*
 * Shows one confirmation dialog at a time and reports the user's outcome to ActionQueueManager.
 * The dialog reference is static, so every instance shares it, and new requests are ignored while
 * it is set. Confirming runs onStart on the callback chosen by type, and closing runs onStop.
 * Either way the type is then posted to the manager's handler as message 0.
 */
package kr.cyretro.atlantruck.utils;

import android.os.Message;
import android.view.View;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.ConfirmDialog;
import kr.cyretro.atlantruck.common.TruckRecord;
import kr.cyretro.atlantruck.manager.ActionQueueManager;

public class ConfirmDialogHelper {

    /**
     * Cleared by the onClosed callback and by dismissDialog, and only then can the next
     * showConfirmDialog go through.
     */
    private static ConfirmDialog dialog;

    static void setDialog(ConfirmDialog dialog) {
        ConfirmDialogHelper.dialog = dialog;
    }

    public void showConfirmDialog(final int type, final int stringId) {
        if (dialog != null) {
            return;
        }
        // The 10 is passed through to ConfirmDialog unchanged.
        dialog = new ConfirmDialog(AtlanSmart.appContext, AtlanSmart.getStringRes(stringId), 10);
        dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            public void onClosed() {
                // Types 1 to 4 map to callbackThree, callbackFour, callbackOne and callbackTwo in
                // that order. Any other type calls no callback but still reaches sendSelection.
                switch(type) {
                    case 1:
                        ActionQueueManager.getInstance().callbackThree.onStop();
                        break;
                    case 2:
                        ActionQueueManager.getInstance().callbackFour.onStop();
                        break;
                    case 3:
                        ActionQueueManager.getInstance().callbackOne.onStop();
                        break;
                    case 4:
                        ActionQueueManager.getInstance().callbackTwo.onStop();
                        break;
                }

                ConfirmDialogHelper.setDialog(null);
                ConfirmDialogHelper.this.sendSelection(type);
            }
        });
        dialog.setConfirmButton(AtlanSmart.getStringRes(R.string.verify), new View.OnClickListener() {
            public void onClick(View v) {
                switch(type) {
                    case 1:
                        ActionQueueManager.getInstance().callbackThree.onStart();
                        break;
                    case 2:
                        ActionQueueManager.getInstance().callbackFour.onStart();
                        break;
                    case 3:
                        ActionQueueManager.getInstance().callbackOne.onStart();
                        break;
                    case 4 :
                        ActionQueueManager.getInstance().callbackTwo.onStart();
                        break;
                }

                // Dismissing before sending clears the static reference, so a new dialog can be
                // shown as soon as the handler reacts.
                ConfirmDialogHelper.this.dismissDialog();
                ConfirmDialogHelper.this.sendSelection(type);
            }
        });
        dialog.show();
    }

    public void sendSelection(int type) {
        // The handler gets what 0 with a TruckRecord whose index is the type, on both the confirm
        // and the close path.
        TruckRecord record = new TruckRecord();
        Message msg = ActionQueueManager.getInstance().handler.obtainMessage();
        record.index = type;
        msg.what = 0;
        msg.obj = record;
        ActionQueueManager.getInstance().handler.sendMessage(msg);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.close();
            dialog = null;
        }
    }
}
