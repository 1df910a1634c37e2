/*
 * Receives VIEW intents from outside the app, stores what they carry in the MgrConfig singleton or
 * TspManager, and hands control to the AtlanSmart activity. onCreate picks a case from the intent
 * URI and MIME type: a shared destination, whose encrypted coordinates are decrypted into
 * m_DestiShareInfo; a coupon link; or an xlsx spreadsheet, whose stream goes to TspManager. A
 * handled case sets hostActivity and posts a delayed message whose code, 0, 1 or 2, picks the
 * relaunch action. The handler then broadcasts a matching action, starts AtlanSmart with the
 * original data URI and finishes this activity.
 */
package kr.cyretro.atlantruck.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.struct.LOCINFO;
import kr.cyretro.atlantruck.tsp.TspManager;
import kr.cyretro.atlantruck.utils.DebugLog;

public class IntentReceiveActivity extends Activity {
    public Uri dataUri;                                            /*인텐트 데이터*/
    public Intent incomingIntent;                                /*인텐트*/
    /**
     * Built in onCreate on the main thread, so its callback runs there, only after onCreate has
     * returned.
     */
    private Handler handler;
    /**
     * Set just before a message is posted and cleared after the handoff, so a second message finds
     * null and does nothing.
     */
    private Activity hostActivity;
    private String mimeType;

    /**
     * Taken from the MgrConfig singleton when the activity object is constructed, before onCreate
     * runs.
     */
    AesCipher cipher = MgrConfig.getInstance().m_cipher;


    @Override
    public void onBackPressed() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        incomingIntent = getIntent(); /*인텐트*/
        dataUri = incomingIntent.getData();    //인텐트 데이터
        mimeType = incomingIntent.getType();


        DebugLog.logDebug("uri.toURI::" + incomingIntent.toURI());
        DebugLog.logDebug("uri.toString::" + incomingIntent.toString());
        DebugLog.logDebug("linkIntent :: " + incomingIntent.getAction());
        // 인텐트 처리가 끝나면 -_- 자동 메시지 날린다.
        handler = new Handler(message -> {

            // hostActivity is null if the handoff already ran or a failure path cleared it.
            if (hostActivity != null) {
                Intent iLauncher = null;
                Intent iLauncherForSharemyid = null;
                iLauncher = new Intent(hostActivity
                        .getApplication(), AtlanSmart.class);

                // 인텐트에 데이터와 목적지 알림을 위한.
                iLauncher.setData(dataUri);

                DebugLog.logDebug("이제 broad cast 인텐트를 만든다");
                // Code 0 comes from the destination-share case and 1 from the coupon case; any
                // other code, here 2 from the spreadsheet case, takes the default.
                switch (message.what) {
                    case 0:
                        iLauncher.addCategory("android.intent.category.DEFAULT");
                        iLauncher.addCategory("android.intent.category.BROWSABLE");
                        iLauncherForSharemyid = new Intent("kr.cyretro.Atlan3D.sharegoal");
                        iLauncher.setAction(Intent.ACTION_VIEW);
                        break;
                    case 1:
                        iLauncher.addCategory("android.intent.category.DEFAULT");
                        iLauncher.addCategory("android.intent.category.BROWSABLE");
                        iLauncherForSharemyid = new Intent("kr.cyretro.atlantruck.ToRegisterCoupon");
                        iLauncher.setAction("ToRegisterCoupon");
                        break;

                    default:
                        iLauncher.addCategory("android.intent.category.DEFAULT");
                        iLauncher.setAction("kr.cyretro.atlantruck.READ_EXCEL");
                        iLauncherForSharemyid = new Intent("kr.cyretro.atlantruck.READ_EXCEL");
                        break;

                }

                // The broadcast carries only an action and no data, and it is sent before
                // AtlanSmart is started.
                sendBroadcast(iLauncherForSharemyid);

                hostActivity.startActivity(iLauncher);
                hostActivity.finish();
                // Clearing the field turns any later message into a no-op and drops the reference
                // to this activity.
                hostActivity = null;
            }

            return true;
        });

        // DestiShare!!!!!!
        if (Intent.ACTION_VIEW.equals(incomingIntent.getAction())
                && (incomingIntent.toURI().matches(".*route.*") || incomingIntent.toURI().matches(".*startActivity.*"))) {

            // matches must cover the whole URI string, so .*route.* means "route" appears
            // anywhere; a URI containing both route and startActivity takes this branch.
            if (incomingIntent.toURI().matches(".*route.*")) {
                DebugLog.logErrorRepeat("DestiShare SMS로 들어오는 함수!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" , 3);
                DebugLog.logDebug("DestiShare getdata::" + incomingIntent.getStringExtra("DestiShareType"));
                // Each query parameter is null when absent from the URI.
                String DestiShareType = dataUri.getQueryParameter("DestiShareType");
                String strPoiCoordX = dataUri.getQueryParameter("PoiCoordX");
                String strPoiCoordY = dataUri.getQueryParameter("PoiCoordY");
                String Poiname = dataUri.getQueryParameter("Poiname");
                String Poiid = dataUri.getQueryParameter("Poiid");
                String Type = dataUri.getQueryParameter("Type");
                String address = dataUri.getQueryParameter("Address");


                DebugLog.logInfo("DestiShare DestiShareType=" + DestiShareType);
                DebugLog.logInfo("DestiShare PoiCoordX=" + strPoiCoordX);
                DebugLog.logInfo("DestiShare PoiCoordY=" + strPoiCoordY);
                DebugLog.logInfo("DestiShare Poiname=" + Poiname);
                DebugLog.logInfo("DestiShare poiid=" + Poiid);
                DebugLog.logInfo("DestiShare type=" + Type);
                DebugLog.logInfo("DestiShare address=" + address);

                // encrypted
                try {
                    // Each coordinate is padded to the cipher block size, decrypted in ECB mode
                    // and parsed as a double; the decrypted value is stored in both the m_nE and
                    // the plain coordinate fields.
                    MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordX = Double.valueOf(cipher.decryptEcb(cipher.padToBlock(strPoiCoordX)));
                    MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordY = Double.valueOf(cipher.decryptEcb(cipher.padToBlock(strPoiCoordY)));
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiCoordX = MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordX;
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiCoordY = MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordY;
                    // The state is set to 5 only after both coordinates parse, so a failure leaves
                    // it unchanged.
                    MgrConfig.getInstance().m_RpSearchState = 5;
                } catch (NumberFormatException e) {
                    // A coordinate that fails to decrypt or parse closes the activity without any
                    // handoff or broadcast.
                    e.printStackTrace();
                    finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }

                // Poiname is stored as it comes, null included.
                MgrConfig.getInstance().m_DestiShareInfo.m_szLocTitle = Poiname;


                try {
                    // A missing or non-numeric Poiid is stored as 0, since Integer.parseInt also
                    // throws NumberFormatException for null.
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiID = Integer.parseInt(Poiid);
                } catch (NumberFormatException e) {
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiID = 0;
                }

                // A missing address is stored as a single space rather than null.
                if (address == null)
                    MgrConfig.getInstance().m_DestiShareInfo.m_szLcodeAddress = " ";
                else
                    MgrConfig.getInstance().m_DestiShareInfo.m_szLcodeAddress = address;

                DebugLog.logDebug("MgrConfig.getInstance().m_DestiShareInfo.m_szLocTitle =" + MgrConfig.getInstance().m_DestiShareInfo.m_szLocTitle);

            } else {
                // Runs for URIs that contain startActivity but not route; it decrypts the
                // coordinates the same way but stores no POI id or address.
                DebugLog.logErrorRepeat("카카오톡 로 들어오는 함수@@@@@@@@@@@@@@@@@@@@@@@@", 3);
                String DestiShareType = dataUri.getQueryParameter("DestiShareType");
                String PoiCoordX = dataUri.getQueryParameter("PoiCoordX");
                String PoiCoordY = dataUri.getQueryParameter("PoiCoordY");
                String Poiname = dataUri.getQueryParameter("Poiname");

                incomingIntent.putExtra("sharetype", dataUri.getQueryParameter("DestiShareType"));
                incomingIntent.putExtra("goalpoix", dataUri.getQueryParameter("PoiCoordX"));
                incomingIntent.putExtra("goalpoiy", dataUri.getQueryParameter("PoiCoordY"));
                incomingIntent.putExtra("goalpoiname", dataUri.getQueryParameter("Poiname"));

                DebugLog.logInfo("DestiShareType=" + DestiShareType);
                DebugLog.logInfo("PoiCoordX=" + PoiCoordX);
                DebugLog.logInfo("PoiCoordY=" + PoiCoordY);
                DebugLog.logInfo("Poiname=" + Poiname);

                // encrypted
                try {
                    // Same decrypt, parse and store sequence as the route branch; a failure closes
                    // the activity before any message is posted.
                    MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordX = Double.valueOf(cipher.decryptEcb(cipher.padToBlock(PoiCoordX)));
                    MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordY = Double.valueOf(cipher.decryptEcb(cipher.padToBlock(PoiCoordY)));
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiCoordX = MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordX;
                    MgrConfig.getInstance().m_DestiShareInfo.m_nPoiCoordY = MgrConfig.getInstance().m_DestiShareInfo.m_nEPoiCoordY;
                    MgrConfig.getInstance().m_RpSearchState = 5;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }


                MgrConfig.getInstance().m_DestiShareInfo.m_szLocTitle = Poiname;


            }
            // Reached only when decryption succeeded; code 0 later selects ACTION_VIEW with the
            // sharegoal broadcast.
            hostActivity = this;
            handler.sendEmptyMessageDelayed(0, 10);

        }


        // 쿠폰 등록 인텐트를 받았다.
        else if (Intent.ACTION_VIEW.equals(incomingIntent.getAction()) && incomingIntent.toUri(0).matches(".*regisCoupon.*")) {
            // Coupon links store nothing here; the data URI goes on unchanged to AtlanSmart with
            // the ToRegisterCoupon action.
            hostActivity = this;
            handler.sendEmptyMessageDelayed(1, 10);
        }
        // excel 인텐트 받았다.
        else if (Intent.ACTION_VIEW.equals(incomingIntent.getAction()) && dataUri != null) {
            // Only the xlsx MIME type is handled; another type or a null type posts no message.
            if (mimeType != null) {
                if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                    // hostActivity is set before the stream is opened so that the failure toast
                    // below has a context.
                    hostActivity = this;

                    try {
                        // The content resolver opens the shared file's stream, and TspManager
                        // reads it to store the spreadsheet data.
                        InputStream in = getContentResolver().openInputStream(incomingIntent.getData());
                        TspManager.Companion.getInstance().saveExcelData(in);
                    } catch (FileNotFoundException e) {
                        Toast.makeText(hostActivity, "파일을 읽어오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
                        // Clearing hostActivity and finishing means an unreadable file leads to no
                        // handoff.
                        hostActivity = null;
                        finish();
                        return;
                    }


                    // Code 2 falls to the default case, which uses the READ_EXCEL action for both
                    // the relaunch and the broadcast.
                    handler.sendEmptyMessageDelayed(2, 10);
                }
            }
        }
    }
}
