/*
 * Shows a dialog for sharing the currently selected detail location through KakaoTalk or SMS. Both
 * paths build the same query URL from MgrConfig's detail location: encrypted hex coordinates,
 * URL-encoded title and shortened address, POI id, type and the session auth key. Only
 * DestiShareType differs between them. The Kakao path passes the long URL straight to ShareHelper.
 * The SMS path first shortens it through Firebase Dynamic Links and then opens an SMS app with the
 * short link. show() creates the dialog that the button handlers later dismiss.
 */
package kr.cyretro.atlantruck.scenario;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.kakao.sdk.share.ShareClient;

import java.net.URLEncoder;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.manager.PopupManager;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.DialogManager;

/**
 *  위치 공유 팝업 (카카오톡 / 문자)
 */
public class SharePopup 
{
	/**
	 * These singletons are read once, when the popup object is created, and reused by both share
	 * paths.
	 */
	private AppState session                = AppState.getInstance();
	private MgrConfig config                = MgrConfig.getInstance();
	private AesCipher cipher                = MgrConfig.getInstance().m_cipher;
	/**
	 * Set by show(); dismissDialog sets it back to null, and every handler checks for null before
	 * dismissing.
	 */
	private Dialog dialog;
	
	private void startSmsIntent(String phoneNumber, String msg) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));  // This ensures only SMS apps respond
		
		intent.putExtra("sms_body", msg);
		// Needed because the activity is started from the application context rather than from an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AtlanSmart.appContext.startActivity(intent);
	}
	
	/**
	 * 카카오 톡 버튼
	 */
	private void shareByKakao(View v){
		// Sharing must be available and the KakaoTalk package must also be installed. If sharing
		// is available but the package is missing, nothing is sent and the dialog just closes.
		boolean kakaoTalk = ShareClient.getInstance().isKakaoTalkSharingAvailable(AtlanSmart.appContext);
		String address = "";
		if(kakaoTalk){
		    boolean kakaoTalkInstalled = false; 
		    kakaoTalkInstalled = AtlanSmart.isPackageInstalled(AtlanSmart.appContext, "com.kakao.talk");//카카오톡이 설치되있는지 체크!
	        if(kakaoTalkInstalled){
	            // The address is the first non-empty value among m_LCodeNm and m_szHcodeAddress;
	            // otherwise m_szLcodeAddress is used even when empty. It is then passed through
	            // abbreviationAddress.
	            if(!config.m_stDetailLocInfo.m_LCodeNm.equals("")){
	                address = config.abbreviationAddress(config.m_stDetailLocInfo.m_LCodeNm);
	            }else if(!config.m_stDetailLocInfo.m_szHcodeAddress.equals("")){
	                address = config.abbreviationAddress(config.m_stDetailLocInfo.m_szHcodeAddress);
	            }else{
	                address = config.abbreviationAddress(config.m_stDetailLocInfo.m_szLcodeAddress);
	            }
	            try{
	                // Each coordinate is turned into its decimal string, padded to the cipher
	                // block and encrypted as hex. The title and address are URL-encoded as UTF-8,
	                // and the id, type and auth key are appended as they are.
	                String shareUrl = config.m_DestiShare_Sms_Url
	                    + "?DestiShareType=kakao"
	                    + "&PoiCoordX=" +  config.m_cipher.encryptEcbHex(config.m_cipher.padToBlock(String.valueOf(config.m_stDetailLocInfo.m_nEPoiCoordX)))
	                    + "&PoiCoordY=" +  config.m_cipher.encryptEcbHex(config.m_cipher.padToBlock(String.valueOf(config.m_stDetailLocInfo.m_nEPoiCoordY)))
	                    + "&Poiname=" +  URLEncoder.encode(config.m_stDetailLocInfo.m_szLocTitle, "utf-8")
	                    + "&Poiid=" + config.m_stDetailLocInfo.m_nPoiID
	                    + "&Type=" + config.m_stDetailLocInfo.m_DetailType
	                    + "&Address=" + URLEncoder.encode(address, "utf-8")
	                    + "&AuthKey=" + session.authKey;
	                //kakao send 
	                ShareHelper shareHelper = new ShareHelper(); //카카오선언
	                // The share string resource is formatted with the location title as its
	                // argument.
	                String shareMsg = String.format(AtlanSmart.getStringRes(R.string.chapterdetail_share), config.m_stDetailLocInfo.m_szLocTitle); //카카오 공유 문구
	                shareHelper.shareKakaoLink(shareUrl, AtlanSmart.getStringRes(R.string.chapterdetail_go_app) ,shareMsg);
	            }catch(Exception e){
	                e.printStackTrace();
	            }
	        }
	        
		}else{
		    // Reached when Kakao sharing is unavailable; the user is offered the install popup
		    // instead.
		    PopupManager.getInstance().showKakaoInstallPopup(R.string.messagebox_title_information, R.string.chapterdetail_not_install_kakao);
		}
		// Runs on every branch, so the share dialog always closes after the Kakao button.
		if(dialog != null)
			dialog.dismiss();
	}
	
	/**
	 * 메세지 버튼 처리
	 */
	private void shareBySms(View v){
		// Link creation is asynchronous, so this returns at once. The dialog is then dismissed and
		// the info dialog shown; the completion listener later calls dismissAllOnUiThread.
		shareViaFirebaseLink();
		if(dialog != null)
			dialog.dismiss(); 
		DialogManager.showInfoDialogOnUiThread();
	}
	
	/**
	 * 닫기 버튼
	 */
	private void closeDialog(View v){
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	private void shareViaFirebaseLink() {
                String address = "";
                try {
                    // "".equals tolerates a null field, and the fallback order matches
                    // shareByKakao.
                    if (!"".equals(config.m_stDetailLocInfo.m_LCodeNm)) {
                        address = config.abbreviationAddress(config.m_stDetailLocInfo.m_LCodeNm);
                    } else if (!"".equals(config.m_stDetailLocInfo.m_szHcodeAddress)) {
                        address = config.abbreviationAddress(config.m_stDetailLocInfo.m_szHcodeAddress);
                    } else {
                        address = config.abbreviationAddress(config.m_stDetailLocInfo.m_szLcodeAddress);
                    }
                    //암호화된 좌표로 sms 공유 링크 생성
                    String DestiShare_Sms_Url = config.m_DestiShare_Sms_Url
                            + "?DestiShareType=sms"
                            + "&PoiCoordX=" +  cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(config.m_stDetailLocInfo.m_nEPoiCoordX)))
                            + "&PoiCoordY=" +  cipher.encryptEcbHex(cipher.padToBlock(String.valueOf(config.m_stDetailLocInfo.m_nEPoiCoordY)))
                            + "&Poiname=" +  URLEncoder.encode(config.m_stDetailLocInfo.m_szLocTitle, "utf-8")
                            + "&Poiid=" + config.m_stDetailLocInfo.m_nPoiID
                            + "&Type=" + config.m_stDetailLocInfo.m_DetailType
                            + "&Address=" + URLEncoder.encode(address, "utf-8")
                            + "&AuthKey=" + session.authKey;

                    // The long URL becomes the deep link under the configured domain prefix, and
                    // the result arrives in the listener.
                    FirebaseDynamicLinks
                            .getInstance()
                            .createDynamicLink()
                            .setLink(Uri.parse(DestiShare_Sms_Url))
                            .setDomainUriPrefix(config.m_DestiShare_Link_Prefix)
                            .buildShortDynamicLink(2)
                            .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    DialogManager.dismissAllOnUiThread();
                                    if(task.isSuccessful()) {
                                        // The short link goes on its own line after the formatted
                                        // share message.
                                        String shortLink = "\n" + task.getResult().getShortLink().toString();
                                        String smsSub = String.format(AtlanSmart.getStringRes(R.string.chapterdetail_share), config.m_stDetailLocInfo.m_szLocTitle) + shortLink;
                                        // An empty number leaves the recipient blank for the user
                                        // to choose in the SMS app.
                                        startSmsIntent("", smsSub);
                                    } else {
                                        // A failed shortening sends no SMS and shows the network
                                        // message instead.
                                        DialogManager.showMessage(AtlanSmart.getStringRes(R.string.messagebox_msg_network));
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	}

	@SuppressLint("HardwareIds")
	public void show(){
		LayoutInflater inflater = (LayoutInflater) AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated without a parent, since the view becomes the dialog's whole content.
		View mRootView = inflater.inflate(R.layout.chapter_map_share_popup, null);
		RelativeLayout smsLay, kakaoLay;
		
		TextView titleTextView = mRootView.findViewById(R.id.share_title);
		kakaoLay = mRootView.findViewById(R.id.kakao_share);
		smsLay = mRootView.findViewById(R.id.message_share);
		TextView shareClose = mRootView.findViewById(R.id.tv_share_close);


		titleTextView.setText(R.string.messagebox_title_share);
		kakaoLay.setOnClickListener(v -> shareByKakao(v));
		smsLay.setOnClickListener(v -> shareBySms(v));
		shareClose.setOnClickListener(v -> closeDialog(v));
		
		mRootView.setClickable(true);
		
		// Built on the application context; each call replaces the stored reference with a new
		// dialog.
		dialog = new Dialog(AtlanSmart.appContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(mRootView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// A fully transparent background, so only the layout's own drawing shows around the
		// content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();		
	
	}
	
	/**
	 * dialog 사라지게하는 메소드
	 */
	public void dismissDialog(){
		// Unlike the close button, this also checks isShowing and clears the reference, so later
		// handlers find null and do nothing.
		if (dialog != null) {
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}	

}
