/*
 * Handles taps on Firebase in-app message actions by reading the scheme of the action URL. For the
 * "notice" scheme it opens the Notice screen with the numeric id that follows "://".
 */
package kr.cyretro.atlantruck.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.preference.Notice;

public class NoticeActionListener implements FirebaseInAppMessagingClickListener {
    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        try {
            String[] url = action.getActionUrl().split("://");
            switch (url[0]) {
                case "notice":
                    Intent noticeIntent = new Intent(AtlanSmart.appContext, Notice.class);
                    // A missing or non-numeric id throws here and is only logged, so no screen
                    // opens.
                    noticeIntent.putExtra("noticeId", Integer.valueOf(url[1]));
                    ((Activity) AtlanSmart.appContext).startActivity(noticeIntent);
                    break;
            }

        } catch (Exception e) {
            // Also covers a null action URL and an app context that is not an Activity; the
            // failure is logged and the tap is ignored.
            e.printStackTrace();
        }
    }
}
