/*
 * Shows a notification whose tap opens an activity through the given Intent, and removes a
 * notification by id.
 */
package kr.cyretro.atlantruck.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;

public class NotificationHelper {

  public static void showNotification(Context context, Intent i, int notificationId, int smallIcon,
      String ticker, String title, String body) {

    Intent intent = i;
    // Each notification id uses its own request code, and the PendingIntent takes the latest extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setSmallIcon(smallIcon);
    // The large icon is decoded from app resources on every call.
    Bitmap bm = BitmapFactory.decodeResource(AtlanSmart.appContext.getResources(), R.drawable.icon_alarm_large);
    builder.setLargeIcon(bm);
    builder.setContentTitle(title);
    builder.setContentText(body);
    builder.setTicker(ticker);
    builder.setContentIntent(pendingIntent);
    // Only the first posting of this notification should make a sound or vibrate.
    builder.setOnlyAlertOnce(true);
    builder.build();

    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Any notification already shown under this id is removed before the new one is posted.
    notificationManager.cancel(notificationId);
    notificationManager.notify(notificationId, builder.build());
  }

  public static void cancelNotification(Context context, int notificationId) {
    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    // If nothing is shown under this id, the call has no effect.
    notificationManager.cancel(notificationId);
  }

}
