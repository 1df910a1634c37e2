/*
 * Receives Firebase Cloud Messaging tokens and messages. New tokens are kept in MgrConfig and in
 * the default shared preferences. Messages are ignored until AppState reports ready and the
 * application context is set. A data payload is routed by the first key present: "mode",
 * "RandingCode", "landingUrl", then "tmsEvent". A "mode" of "0" forces a sign-out that finishes in
 * onSignOutResult. Messages that carry only a notification are shown as a push that opens
 * AtlanSmart.
 */
package kr.cyretro.atlantruck;

import navigation.AppNavigator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Unit;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.manager.RouteManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.scenario.FavoriteManager;
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager;
import kr.cyretro.atlantruck.utils.DialogManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "onNewToken token = " + token);
        MgrConfig.getInstance().m_fcmTokenId = token;
        // apply() saves asynchronously; the in-memory MgrConfig copy is what the running app sees
        // at once.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putString("fcmToken", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if(!AppState.getInstance().ready) return;

        boolean isValidContext = false;
        // Reading the static field can start class initialization, so an initializer error is
        // caught and treated like a missing context.
        try { isValidContext = AtlanSmart.appContext != null; }
        catch (ExceptionInInitializerError | Exception e) { }
        if (!isValidContext) return;

        if(message.getData().size() > 0) {
            // Keys are checked in order, so a message with any "mode" value never reaches the
            // other branches, even when "mode" is not "0".
            if (message.getData().get("mode") != null)  {
                if ("0".equals((String) message.getData().get("mode"))) {
                    // An active route is cancelled first, so guidance does not keep running after
                    // the session is invalidated.
                    if (AppState.getInstance().isRouteActive()) {
                        RouteManager.CancelRoute();
                    }
                    MgrConfig.getInstance().setValidServiceData(0);
                    SingleSignOnManager.Companion.getInstance().setSignOutFlag(true);
                    DialogManager.showInfoDialogOnUiThread();
                    // The lambda adapts the Kotlin (Boolean, Integer) -> Unit callback to
                    // onSignOutResult, which runs when logout completes.
                    SingleSignOnManager.Companion.getInstance().logout((success, code) -> onSignOutResult(success, code));
                }
            }
            else if (message.getData().get("RandingCode") != null) {
                // A landing code without a notification part is dropped and no push is shown.
                if (message.getNotification() != null) {
                    RemoteMessage.Notification notification = message.getNotification();
                    if (notification != null) {
                        showPushWithExtras(notification.getTitle(), notification.getBody(), message);
                    }
                }
            }
            else if (message.getData().get("landingUrl") != null) {
                RemoteMessage.Notification notification = message.getNotification();
                if (notification != null) {
                    showLinkNotification(notification.getTitle(), notification.getBody(), (String) message.getData().get("landingUrl"));
                }
            }
            else if (message.getData().get("tmsEvent") != null) {
                String tmsEvent = (String) message.getData().get("tmsEvent");
                // The earlier null check keeps the switch from getting a null string; unknown
                // event names are ignored.
                switch (tmsEvent) {
                    case "driverRegist":
                        // Clearing these flags is the only effect of a TMS event; nothing is shown
                        // to the user.
                        MgrConfig.getInstance().isTmsDriverRegistQuery = false;
                        break;
                    case "newRoute":
                        MgrConfig.getInstance().isTmsNewRouteQuery = false;
                        break;
                    default:
                        break;
                }
            }
        }
        else {
            // Without a data payload, only the notification part can produce a push.
            if(message.getNotification() != null) {
                RemoteMessage.Notification notification = message.getNotification();
                if (notification != null) {
                    showPushWithExtras(notification.getTitle(), notification.getBody(), message);
                }
            }
        }
    }

    // 서버 요청에 의한 로그아웃 결과 처리
    private static Unit onSignOutResult(Boolean success, Integer code) {
        DialogManager.dismissAllOnUiThread();
        if(success) {
            FavoriteManager.getInstance().setResultListener(null);
            AppNavigator.getInstance().reset();
            SingleSignOnManager.Companion.getInstance().clearSession();
            ((AtlanSmart) AtlanSmart.appContext).goToSignIn();
        }
        else {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error);
        }
        return null;
    }

    /**
     * Builds a push that opens AtlanSmart. It copies into the extras only those landing and
     * address keys that are present in the data, so an absent key adds no extra.
     */
    private void showPushWithExtras(String _strTitle, String _strMessage, RemoteMessage _message) {
        //일반 push
        Intent intent = new Intent(this, AtlanSmart.class);
        Bundle bundle = new Bundle();
        if (_message.getData().get("RandingCode") != null) {
            bundle.putString("RandingCode", (String) _message.getData().get("RandingCode"));
        }
        if (_message.getData().get("RandingFOrderId") != null) {
            bundle.putString("RandingFOrderId", (String) _message.getData().get("RandingFOrderId"));
        }
        if (_message.getData().get("poiID") != null) {
            bundle.putString("poiID", (String) _message.getData().get("poiID"));
        }
        if (_message.getData().get("addrCode") != null) {
            bundle.putString("addrCode", (String) _message.getData().get("addrCode"));
        }
        if (_message.getData().get("jibunStr") != null) {
            bundle.putString("jibunStr", (String) _message.getData().get("jibunStr"));
        }
        if (_message.getData().get("nAddrStr") != null) {
            bundle.putString("nAddrStr", (String) _message.getData().get("nAddrStr"));
        }
        if (_message.getData().get("poiStr") != null) {
            bundle.putString("poiStr", (String) _message.getData().get("poiStr"));
        }
        intent.putExtras(bundle);
        // CLEAR_TOP reuses an existing AtlanSmart task entry instead of stacking a new copy above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the current time (truncated to int), so each push gets its
        // own PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // one; FLAG_IMMUTABLE stops receivers from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) AtlanSmart.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        // Android O and later require a channel. Creating one with the same ID on every push is
        // allowed and reuses that ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel fcmNotificationChannel = new NotificationChannel(getString(R.string.fcm_notification_channel_id), "FCM Push", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(fcmNotificationChannel);
            notificationBuilder = new NotificationCompat.Builder(AtlanSmart.appContext, fcmNotificationChannel.getId());
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(AtlanSmart.appContext);
        }

        notificationBuilder.setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon_xh))
                .setContentTitle(_strTitle)
                .setContentText(_strMessage)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);


        // The time-based ID keeps each push as its own notification; two pushes within the same
        // millisecond would share an ID, and the second would replace the first.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    /**
     * Builds a push whose tap opens the given URL through ACTION_VIEW. The channel and builder
     * setup match showPushWithExtras.
     */
    private void showLinkNotification(String _strTitle, String _strMessage, String _strUrl) {
        // 링크 push
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string, so any landingUrl value is passed on as
        // received.
        intent.setData(Uri.parse(_strUrl));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) AtlanSmart.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel fcmNotificationChannel = new NotificationChannel(getString(R.string.fcm_notification_channel_id), "FCM Push", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(fcmNotificationChannel);
            notificationBuilder = new NotificationCompat.Builder(AtlanSmart.appContext, fcmNotificationChannel.getId());
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(AtlanSmart.appContext);
        }

        notificationBuilder.setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.launcher_icon_xh))
                .setContentTitle(_strTitle)
                .setContentText(_strMessage)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);


        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
