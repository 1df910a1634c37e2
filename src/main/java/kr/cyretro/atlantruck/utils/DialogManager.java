/*
 * Keeps the app's shared progress and status dialogs in static fields and shows or dismisses them
 * against AtlanSmart.appContext, which every method casts to Activity. The show methods create
 * each dialog on first use, reuse it afterwards, and skip show while the activity is finishing.
 * The OnUiThread wrappers post that work to the UI thread. dismissAll tears all the dialogs down,
 * and isIdle reports whether any is still on screen. Separate helpers check GPS and network state
 * and show a popup when they are off.
 */
package kr.cyretro.atlantruck.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.NetworkStateUtil;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.manager.GpsHelper;
import kr.cyretro.atlantruck.manager.PopupManager;

public class DialogManager {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created lazily by showProgressDialog and, unlike the others, left in place by reset.
     */
    static OcrProgressDialog progressDialog;
    /**
     * The info, caution and notice dialogs are all RotatingProgressDialog, built with 0, 1 and 2
     * as the last argument.
     */
    static RotatingProgressDialog infoDialog;
    static RotatingProgressDialog cautionDialog;
    static RotatingProgressDialog noticeDialog;
    /**
     * Rebuilt on every checkGpsEnabled call that finds GPS off. Only the latest one is kept here
     * for dismissAll and isIdle.
     */
    static Dialog gpsDialog;

    public static void dismissAllOnUiThread(){
        ((Activity)AtlanSmart.appContext).runOnUiThread(DialogManager::dismissAll);
    }

    /**
     * Returns true when GPS is on. Otherwise it shows a prompt and returns false at once, without
     * waiting for the user to answer.
     */
    public static boolean checkGpsEnabled() {
        if( !GpsHelper.isGpsEnabled(AtlanSmart.appContext) ) {
            gpsDialog = new Dialog(AtlanSmart.appContext);
            gpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inf = (LayoutInflater)AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inf.inflate(R.layout.login_popup, null);

            TextView tvTitle = view.findViewById(R.id.login_title);
            tvTitle.setText(R.string.messagebox_title_information);

            TextView tvText = view.findViewById(R.id.login_guide_txt);
            tvText.setText(R.string.messagebox_msg_gps);

            TextView button0 = view.findViewById(R.id.login_no);
            button0.setText(R.string.cancel);
            button0.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Either button clears the GPS-popup flag in AppState and then dismisses every
                    // dialog held here, not only this prompt.
                    AppState.getInstance().isGpsPopupShowing = false;
                    dismissAllOnUiThread();
                }
            });

            TextView button1 = view.findViewById(R.id.login_yes);
            button1.setText(R.string.verify);
            button1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the location settings before dismissing; what the user chooses there
                    // is not checked here.
                    GpsHelper.openLocationSettings(AtlanSmart.appContext);

                    AppState.getInstance().isGpsPopupShowing = false;
                    dismissAllOnUiThread();
                }
            });

            gpsDialog.setContentView(view);
            // Not cancelable, so Back and outside touches do nothing and only the two buttons
            // close the prompt.
            gpsDialog.setCancelable(false);
            gpsDialog.setCanceledOnTouchOutside(false);

            gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            gpsDialog.show();

            return false;
        }

        return true;
    }

    // Idle: none of the dialogs or progress shown here is on screen.
    public static boolean isIdle() {
        // Null entries are skipped, so a dialog that was never created counts as idle.
        for (Dialog dialog : new Dialog[] {infoDialog, cautionDialog, noticeDialog, progressDialog, gpsDialog}) {
            if (dialog != null && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * When no network transport is reported, it shows an info popup and returns false.
     */
    public static boolean checkNetworkConnected() {
        if (!NetworkStateUtil.hasAnyNetworkTransport(AtlanSmart.appContext)) {
            PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), AtlanSmart.getStringRes(R.string.messagebox_msg_network));
            return false;
        }

        return true;
    }

    public static void showInfoDialogOnUiThread() {
        ((Activity)AtlanSmart.appContext).runOnUiThread(DialogManager::showInfoDialog);
    }

    /**
     * true shows the caution dialog and false the notice dialog. A null Boolean would throw when
     * unboxed in showStatusDialog.
     */
    public static void showStatusDialogOnUiThread(Boolean isPopup) {
        ((Activity)AtlanSmart.appContext).runOnUiThread(() -> showStatusDialog(isPopup));
    }

    public static void showProgressDialogOnUiThread(){
        ((Activity)AtlanSmart.appContext).runOnUiThread(DialogManager::showProgressDialog);
    }

    /**
     * Only drops the references and dismisses nothing; progressDialog is kept. The next show call
     * builds fresh dialogs.
     */
    public static void reset() {
        infoDialog = null;
        cautionDialog = null;
        noticeDialog = null;
        gpsDialog = null;
    }

    public static void showMessage(String msg) {
        PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), msg);
    }

    /**
     * Needs the UI thread, which dismissAllOnUiThread provides. The progress-type dialogs get
     * release before dismiss, and nothing is dismissed while the activity is finishing.
     */
    private static void dismissAll() {
        Activity activity = (Activity) AtlanSmart.appContext;
        if( null != infoDialog && infoDialog.isShowing() && !activity.isFinishing()) {
            infoDialog.release();
            infoDialog.dismiss();
        }
        if( null != cautionDialog && cautionDialog.isShowing() && !activity.isFinishing()) {
            cautionDialog.release();
            cautionDialog.dismiss();
        }
        if( null != noticeDialog && noticeDialog.isShowing() && !activity.isFinishing()) {
            noticeDialog.release();
            noticeDialog.dismiss();
        }
        if( null != progressDialog && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.release();
            progressDialog.dismiss();
        }
        if( null != gpsDialog && gpsDialog.isShowing() && !activity.isFinishing()) {
            gpsDialog.dismiss();
        }
    }

    /**
     * The dialog is created only once, and later calls show it again if it is hidden. If the
     * activity is finishing at creation, the dialog is stored but not shown.
     */
    private static void showInfoDialog() {
        if( null == infoDialog ) {
            infoDialog = new RotatingProgressDialog(AtlanSmart.appContext, 0, 0);
            if( !((Activity) AtlanSmart.appContext).isFinishing())
                infoDialog.show();
        }
        else {
            if( !infoDialog.isShowing() && !((Activity) AtlanSmart.appContext).isFinishing() ) {
                infoDialog.show();
            }
        }
    }

    private static void showStatusDialog(Boolean isCaution) {
        if( isCaution ) {
            if( null == cautionDialog ) {
                cautionDialog = new RotatingProgressDialog(AtlanSmart.appContext, 0, 1);
                if( !((Activity) AtlanSmart.appContext).isFinishing())
                    cautionDialog.show();
            }
            else {
                if( !cautionDialog.isShowing() && !((Activity) AtlanSmart.appContext).isFinishing() ) {
                    cautionDialog.show();
                }
            }
        }
        else {
            if( null == noticeDialog ) {
                noticeDialog = new RotatingProgressDialog(AtlanSmart.appContext, 0, 2);
                if( !((Activity) AtlanSmart.appContext).isFinishing())
                    noticeDialog.show();
            }
            else {
                if( !noticeDialog.isShowing() && !((Activity) AtlanSmart.appContext).isFinishing() ) {
                    noticeDialog.show();
                }
            }
        }
    }

    private static void showProgressDialog() {
        if( null == progressDialog ) {
            progressDialog = new OcrProgressDialog(AtlanSmart.appContext);
            if( !((Activity) AtlanSmart.appContext).isFinishing())
                progressDialog.show();
        }
        else {
            if( !progressDialog.isShowing() && !((Activity) AtlanSmart.appContext).isFinishing() ) {
                progressDialog.show();
            }
        }
    }
}
