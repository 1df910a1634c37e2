package kr.cyretro.atlantruck.basecontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a waiting dialog: a spinning progress bar beside a message. It cannot be cancelled, so the
 * caller dismisses it when the work ends.
 */
public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context, String message) {
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setPadding(padding, 0, 0, 0);
        layout.addView(messageText);
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
    }
}
