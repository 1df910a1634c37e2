/*
 * Builds a centred message-and-button layout in code and wraps it in an untitled dialog that taps
 * outside cannot close. show() arms a main-thread timer that cancels the dialog. Cancelling,
 * whether by timer or back, runs the shared cancel listener, which clears the timer and notifies
 * the callback.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one confirm button. It closes by itself after the given number of seconds, or on
 * back; either way the callback's onClosed runs. close() dismisses it without calling onClosed.
 */
public class ConfirmDialog {

    public interface ConfirmCallback {
        void onClosed();
    }

    private final Dialog dialog;
    private final Button confirmButton;
    private final int closeSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Uses cancel rather than dismiss so the cancel listener, and with it onClosed, runs on
     * timeout.
     */
    private final Runnable autoClose = new Runnable() {
        public void run() {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    };
    private ConfirmCallback callback;

    public ConfirmDialog(Context context, String message, int closeSeconds) {
        this.closeSeconds = closeSeconds;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Twenty density-independent pixels in screen pixels, e.g. density 2.0 gives 40 px on each
        // side.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);

        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setGravity(Gravity.CENTER);
        layout.addView(messageText);

        confirmButton = new Button(context);
        layout.addView(confirmButton);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        // Both timeout and back land here; removing the timer stops a stale post from lingering
        // after a back press.
        dialog.setOnCancelListener(d -> {
            handler.removeCallbacks(autoClose);
            // A callback is optional, so a dialog shown without setCallback simply closes.
            if (callback != null) {
                callback.onClosed();
            }
        });
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * Tapping the button runs only this listener and does not close the dialog; the listener must
     * call close() itself.
     */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
        // Multiplying by a long avoids int overflow; zero seconds cancels on the next main-loop
        // turn.
        handler.postDelayed(autoClose, closeSeconds * 1000L);
    }

    public void close() {
        handler.removeCallbacks(autoClose);
        dialog.dismiss();
    }
}
