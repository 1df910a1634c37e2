/*
 * Two independent helpers. A static method hashes the app's signing certificate with SHA-1 and
 * returns it Base64-encoded without line breaks. An instance method sends a KakaoTalk text message
 * with one link button through the Kakao share SDK and launches the intent the SDK returns from
 * the application context.
 */
package kr.cyretro.atlantruck.scenario;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.TextTemplate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Unit;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.utils.DebugLog;

import kotlin.jvm.functions.Function2;

import android.annotation.SuppressLint;

/**
 * 카카오 공유 및 앱 서명 해시 도우미
 */
public class ShareHelper {
	private final static String TAG = "TAG";
	
	@SuppressLint("PackageManagerGetSignatures")
	public static String getSignatureHash(Context context) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
				PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A package-name lookup failure is only printed, and the caller gets null.
		if (packageInfo == null) return null;
		
		// Returns the hash of the first signature. Later signatures are tried only when the digest
		// algorithm is unavailable, and every attempt then fails the same way, ending in null.
		for (Signature signature : packageInfo.signatures) {
			try {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
			} catch (NoSuchAlgorithmException e) {
				DebugLog.logDebug("Unable to get MessageDigest. signature=" + signature + ", error = " + e);
			}
		}
		return null;
	}
	
	/**
	 * 카카오톡 링크
	 * @param url 요청 url 주소
	 * @param btnTitle 문자/카카오톡 발송 시 타이틀명
	 * @param subScribe 발송될 문자/카카오톡 상세 문구
	 */
	public void shareKakaoLink(String url, String btnTitle, String subScribe) {
		DebugLog.logVerbose("btnTitle = " + btnTitle + ", subScribe = " + subScribe);
		
		// The same url serves as both the web and mobile-web target of the link.
		Link link = new Link(url, url);
		
		// subScribe becomes the message body and btnTitle labels the button that opens the link.
		TextTemplate params = new TextTemplate(
				subScribe, // 서비스 설명
				link, // 서비스 링크 또는 파라미터
				null,
				btnTitle			  // 버튼 타이틀
		);
		
		// The callback runs once the SDK finishes. An error is only logged, and a result has its
		// intent launched, followed by logging of the SDK's warning and argument messages.
		ShareClient.getInstance().shareDefault(AtlanSmart.appContext, params, null, new Function2<SharingResult, Throwable, Unit>() {
			@Override
			public Unit invoke(SharingResult sharingResult, Throwable throwable) {
				if (throwable != null) {
					Log.e(TAG, "카카오링크 보내기 실패", throwable);
				} else if (sharingResult != null) {
					Intent intent = sharingResult.getIntent();
					AtlanSmart.appContext.startActivity(intent);
					Log.w(TAG, "Warning Msg: " + sharingResult.getWarningMsg());
					Log.w(TAG, "Argument Msg: " + sharingResult.getArgumentMsg());
				}
				return null;
			}
		});
	}
}
