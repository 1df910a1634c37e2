package kr.cyretro.atlantruck.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.inappmessaging.model.i_2;
import com.google.firebase.inappmessaging.o_2;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.preference.Notice;

public class NoticeActionListener implements o_2 {
    @Override
    public void a(i_2 inAppMessage, com.google.firebase.inappmessaging.model.a_2 action) {
        try {
            String[] url = action.b().split("://");
            switch (url[0]) {
                case "notice":
                    Intent noticeIntent = new Intent(AtlanSmart.appContext, Notice.class);
                    noticeIntent.putExtra("noticeId", Integer.valueOf(url[1]));
                    ((Activity) AtlanSmart.appContext).startActivity(noticeIntent);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
