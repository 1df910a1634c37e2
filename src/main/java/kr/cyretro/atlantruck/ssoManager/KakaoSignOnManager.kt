/*
 * Runs Kakao login through the SDK's UserApiClient and passes the outcome to the shared
 * SingleSignOnManager. login shows a waiting dialog and chooses KakaoTalk app login or account
 * login. On success it chains accessTokenInfo and me, and sendUserInfo then fills the sign request
 * body and notifies the listener. Because the manager is a singleton, its two login-path flags
 * persist between login calls.
 */
package kr.cyretro.atlantruck.ssoManager

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.utils.DebugLog

class KakaoSignOnManager {
    // 싱글톤 인스턴스 선언
    companion object {
        private const val TAG = "KakaoSignOnManager"

        @Volatile
        private var instance: KakaoSignOnManager? = null

        fun getInstance(): KakaoSignOnManager =
            instance ?: synchronized(this) {
                instance ?: KakaoSignOnManager().also { instance = it }
            }
    }

    private var talkLoginFailed = false
    private var usingTalkLogin = false

    /**
     * Reports one outcome per login. With a user, it marks Kakao as the auth type, fills
     * ssoSignReqBody, and replaces the message with a formatted summary. With null, it passes
     * false along with errMsg.
     */
    private fun sendUserInfo(tokenUser: User?,errMsg: String = String()) {
        var signInFlag = false
        var signInfoMsg = errMsg
        if (tokenUser != null) {
            signInFlag = true

            val user = StringBuffer()
                .append("user Info\n")
                .append("회원번호 : "+ "${tokenUser.id}" +"\n")
                .append("이메일: "+ "${tokenUser.kakaoAccount?.email}"+"\n")
                .append("닉네임 : "+  "${tokenUser.kakaoAccount?.profile?.nickname}"+"\n")
                .append("프로필Url: "+  "${tokenUser.kakaoAccount?.profile?.profileImageUrl}"+"\n")
            signInfoMsg = user.toString()
            SingleSignOnManager.getInstance().apply {
                signAuthType = 3
                ssoSignReqBody.signinLoc = "kakao"
                ssoSignReqBody.signinId = tokenUser.id.toString()
                ssoSignReqBody.userId = tokenUser.kakaoAccount?.email!!
                ssoSignReqBody.userIdType = "email"
                ssoSignReqBody.ssaid = deviceId
                ssoSignReqBody.fcmRegId  = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
            }
        }
        SingleSignOnManager.getInstance().apply {
            // The listener is called only when the manager reports it initialized; otherwise no
            // one is told, although any request body filled above remains set.
            if (isSignOnListenerInitialized()) {
                signOnListener.onSignInAuthComplete(signInFlag,signInfoMsg)
            }
        }
    }

    /**
     * Only logs the SDK's result and clears no SingleSignOnManager state.
     */
    fun logout() {
        UserApiClient.instance.logout { error ->
            if (error != null) {
                DebugLog.logErrorTagged(
                    TAG,
                    "로그아웃 실패. SDK에서 토큰 삭제됨 : ${error}"
                )
            } else {
                DebugLog.logInfoTagged(TAG, "로그아웃 성공. SDK에서 토큰 삭제됨")
            }
        }
    }
    fun unlink() {
        UserApiClient.instance.unlink { error ->
            if (error != null) {
                DebugLog.logErrorTagged(TAG, "연결 끊기 실패 : $error")
            } else {
                DebugLog.logInfoTagged(
                    TAG,
                    "연결 끊기 성공. SDK에서 토큰 삭제 됨"
                )
            }
        }
    }

    fun login() {
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            // 로그인 완료
            if (error != null) {
                // remember a failed KakaoTalk login so the next attempt uses account login
                SsoPopupManager.getInstance().dismissDialog()
                DebugLog.logErrorTagged(TAG, "로그인 실패 : $error")
                // Trace: a failed app login sets this to true, so the next call uses account
                // login. If that also fails, usingTalkLogin is false and this flag resets to
                // false, so the following call tries the app again. Success leaves the flag
                // unchanged.
                talkLoginFailed = usingTalkLogin
            } else if (token != null) {
                DebugLog.logInfoTagged(TAG, "로그인 성공 accessTokenExpiresAt : ${token.accessTokenExpiresAt}")
                DebugLog.logInfoTagged(TAG, "로그인 성공 refreshTokenExpiresAt : ${token.refreshTokenExpiresAt}")
               startTokenInfoFetch()
            }
        }

        val client = UserApiClient.instance
        val context: Context = AtlanSmart.appContext
        // The app path is taken only when KakaoTalk is available and the last recorded failure was
        // not an app login.
        if (client.isKakaoTalkLoginAvailable(context) && !talkLoginFailed) {
            usingTalkLogin = true
            client.loginWithKakaoTalk(context, callback = callback)
        } else {  // Kakao Talk login is not available or has failed before,
            // so let's turn to web login
            usingTalkLogin = false
            client.loginWithKakaoAccount(context, callback = callback)
        }
    }


    // 2. 액세스 토큰 정보 보기
    private fun startTokenInfoFetch() {
        // Any failure in this chain calls sendUserInfo with null, so the listener receives false
        // and the SDK error text; me runs only after the token info call succeeds.
        UserApiClient.instance.accessTokenInfo { tokenInfo, error ->
            if (error != null) {
                DebugLog.logErrorTagged(TAG, "토큰 정보 보기 실패 : $error")
                sendUserInfo(null,error.toString())
            } else if (tokenInfo != null) {
                // 여기에서 회원 번호를 확인할 수 있습니다.
                val userId = tokenInfo.id

                val expiresInSec: Long = tokenInfo.expiresIn
                DebugLog.logInfoTagged(TAG, "토큰 정보 보기 성공\n회원번호: $userId\n만료시간: $expiresInSec 초")
                UserApiClient.instance.me { user, err ->
                    if (err != null) {
                        DebugLog.logErrorTagged(TAG, "사용자 정보 보기 실패 : $err")
                        sendUserInfo(null,err.toString())
                    } else if (user != null) {
                        val id = user.id
                        val email = user.kakaoAccount?.email
                        val nickname = user.kakaoAccount?.profile?.nickname
                        val profileImageUrl = user.kakaoAccount?.profile?.profileImageUrl

                        DebugLog.logInfoTagged(
                            TAG, "사용자 정보 요청 성공" +
                                    "\n회원번호: $id" +
                                    "\n이메일: $email" +
                                    "\n닉네임: $nickname" +
                                    "\n프로필사진: $profileImageUrl"
                        )
                        sendUserInfo(user)
                    }
                }
            }
        }
    }
}
