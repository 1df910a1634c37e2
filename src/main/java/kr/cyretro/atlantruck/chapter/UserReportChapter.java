/*
 * Screen that sends a user report. The send button puts up a progress dialog, runs
 * ReportData.uploadReport on a new thread, then on the UI thread closes the dialog and shows an
 * alert whose text depends on the boolean result. The back arrow sends navigator event 2.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.annotation.SuppressLint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.basecontrol.ProgressDialogFactory;
import kr.cyretro.atlantruck.utils.ReportData;

/**
 * 사용자 제보 화면
 */
public class UserReportChapter extends BaseChapterActivity {

    private ImageView btnBack;
    private TextView title;
    private Button btnSEND;

    public UserReportChapter(int pageCount) {
        super(pageCount);
    }

    @Override
    public ViewGroup createRootView() {

        // The views below must be looked up before setTitleText and bindListeners use them.
        rootView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.chapter_user_report,null);
        btnBack = (ImageView)rootView.findViewById(R.id.TOP_PREV);
        title = (TextView)rootView.findViewById(R.id.TOP_TITLE);
        btnSEND = (Button)rootView.findViewById(R.id.btn_send_user_report);
        setTitleText();
        bindListeners();
        return rootView;
    }

    private void setTitleText(){
        title.setText("사용자 제보");
    }

    private void bindListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.getInstance().handleEvent(2);
            }
        });
        btnSEND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is created and shown on the UI thread before the worker
                // starts; the worker later closes it through runOnUiThread.
                final AlertDialog dialog = ProgressDialogFactory.createProgressDialog(AtlanSmart.appContext,"전송 중입니다. 잠시만 기다려주세요.");
                dialog.setTitle("제보 전송 중");
                dialog.show();
                // The upload's boolean result is read right after the call, so it runs on this new
                // thread and keeps the UI thread free while it works.
                new Thread(new Runnable() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void run() {
                        // AtlanSmart.appContext is cast to Activity on the next line, so it must
                        // be an Activity for the result to be shown.
                        final boolean success = ReportData.Companion.uploadReport(AtlanSmart.appContext,true);
                        ((Activity)AtlanSmart.appContext).runOnUiThread(new Runnable(){
                            @Override
                            public void run() {
                                // The progress dialog closes before the result alert opens, so the
                                // two never show together.
                                dialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(AtlanSmart.appContext);
                                builder.setPositiveButton("확인",null);
                                if(success){
                                    builder.setMessage("전송이 완료 되었습니다");
                                }
                                else{
                                    builder.setMessage("전송이 실패 되었습니다");
                                }
                                Dialog d = builder.create();
                                // Requested before show() so the alert appears with no title bar.
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.show();
                            }});
                    }
                }).start();

            }
        });
    }

    @Override
    public void initLayout() {

    }
}
