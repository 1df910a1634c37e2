/*
 * Runs Naver sign-in through NaverIdLoginSDK and turns the resulting profile into the shared
 * SingleSignOnManager sign-in request. initialize passes the client id, secret and name from
 * string resources to the SDK, which login, requestUserProfile, logout and deleteToken then use.
 * login shows a waiting dialog and then either requests the profile at once or authenticates with
 * loginListener, whose success also ends in requestUserProfile. ProfileCallback passes the profile
 * to applyProfile, which fills ssoSignReqBody and reports the outcome to signOnListener. One
 * shared instance comes from getInstance, and the nested callbacks reach it through that method.
 */
package kr.cyretro.atlantruck.ssoManager

import android.app.Activity
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.utils.DebugLog
import org.json.JSONException

class NaverSignOnManager {

    /**
     * On success the SDK's stored tokens are read back only for logging (access and refresh tokens
     * masked), and control moves on to the profile request.
     */
    val loginListener: OAuthLoginCallback = object : OAuthLoginCallback {
        override fun onSuccess() {
            val naverLoginManager = NaverIdLoginSDK
            val NAVER_ACCESS_TOKEN = naverLoginManager.getAccessToken()
            // Prefixing with an empty string turns the expiry value into text for the log line.
            val NAVER_ACCESS_TOKEN_EXPIRE = "" + naverLoginManager.getExpiresAt()
            val NAVER_REFRESH_TOKEN = naverLoginManager.getRefreshToken()
            val NAVER_TOKEN_TYPE = naverLoginManager.getTokenType()
            DebugLog.logTagged(TAG, "로그인 성공 accessToken : " + maskToken(NAVER_ACCESS_TOKEN))
            DebugLog.logTagged(TAG, "로그인 성공 expiresAt : " + NAVER_ACCESS_TOKEN_EXPIRE)
            DebugLog.logTagged(TAG, "로그인 성공 refreshToken : " + maskToken(NAVER_REFRESH_TOKEN))
            DebugLog.logTagged(TAG, "로그인 성공 tokenType : " + NAVER_TOKEN_TYPE)
            requestUserProfile()
        }

        // Only the waiting dialog is closed here; unlike ProfileCallback.onFailure, signOnListener
        // is not called.
        override fun onFailure(errorCode: Int, message: String) {
            val SsoPopupManager = SsoPopupManager.getInstance()
            SsoPopupManager.dismissDialog()
        }

        // Both failure callbacks end in onFailure, so every failed login closes the dialog that login()
        // opened.
        override fun onError(errorCode: Int, message: String) {
            onFailure(errorCode, message)
        }
    }

    /**
     * Any exception is printed and swallowed, so callers get no signal that SDK setup failed.
     */
    fun initialize() {
        try {
            DebugLog.logTagged(TAG, "naver oAuth initialize")
            NaverIdLoginSDK.initialize(
                AtlanSmart.appContext,
                AtlanSmart.appContext.getString(R.string.OAUTH_CLIENT_ID),
                AtlanSmart.appContext.getString(R.string.OAUTH_CLIENT_SECRET),
                AtlanSmart.appContext.getString(R.string.OAUTH_CLIENT_NAME)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun login() {
        val mOAuthLoginModule = NaverIdLoginSDK
        DebugLog.logTagged(TAG, "NaverIdLoginSDK.getState() : " + mOAuthLoginModule.getState())
        val SsoPopupManager = SsoPopupManager.getInstance()
        // The dialog opens before the branch, so both paths share it. It is closed in the
        // listener's onFailure on a failed login.
        SsoPopupManager.showWaitingDialogOnUiThread()
        // With a state of NidOAuthLoginState.OK, the login screen is skipped and the profile is requested
        // directly.
        if (mOAuthLoginModule.getState() === NidOAuthLoginState.OK) {
            requestUserProfile()
        } else {
            mOAuthLoginModule.authenticate(
                SingleSignOnActivity.context as Activity,
                loginListener
            )
        }
    }

    fun requestUserProfile() {
        DebugLog.logTagged(TAG, "사용자 프로필 정보를 요청!")
        // A new NidOAuthLogin is made per request; the result arrives asynchronously on a
        // ProfileCallback.
        NidOAuthLogin().callProfileApi(ProfileCallback())
    }

    /**
     * Ends the SDK session only; server-side token revocation is the separate deleteToken call.
     */
    fun logout() {
        val mOAuthLoginModule = NaverIdLoginSDK
        mOAuthLoginModule.logout()
    }

    fun deleteToken() {
        NidOAuthLogin().callDeleteTokenApi(DeleteTokenCallback())
    }

    /**
     * Writes Naver identity fields into the shared request body, then reports success or failure.
     * With a null profile, ret is false and the listener receives the default message "error".
     */
    private fun applyProfile(response: NidProfileResponse) {
        // UserInfo Section
        var message = "error"
        val ret: Boolean
        if (response.profile != null) {
            // Marks the pending sign-in as the Naver type, value 2, for code that later reads
            // signAuthType.
            SingleSignOnManager.getInstance().signAuthType = 2
            SingleSignOnManager.getInstance().ssoSignReqBody.signinLoc = "naver"
            try {
                // String concatenation means a null id is stored as the text "null" rather than
                // failing.
                SingleSignOnManager.getInstance().ssoSignReqBody
                    .signinId = "" + response.profile!!.id
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                // Same concatenation rule: a null email becomes the text "null", still tagged as
                // userIdType "email".
                SingleSignOnManager.getInstance().ssoSignReqBody
                    .userId = "" + response.profile!!.email
                SingleSignOnManager.getInstance().ssoSignReqBody.userIdType = "email"
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Device id and FCM token come from app-wide state, so they ride along with every
            // Naver sign-in request.
            SingleSignOnManager.getInstance().ssoSignReqBody
                .ssaid = SingleSignOnManager.getInstance().deviceId
            SingleSignOnManager.getInstance().ssoSignReqBody
                .fcmRegId = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
            // This human-readable summary is what the listener receives as the message on success.
            val result = StringBuffer()
            try {
                result.append("user Info\n")
                result.append("회원번호 : " + response.profile!!.id + "\n")
                result.append("이메일: " + response.profile!!.email + "\n")
                result.append("프로필Url: " + response.profile!!.profileImage + "\n")
                result.append("닉네임 : " + response.profile!!.nickname + "\n")
                result.append("나이 : " + response.profile!!.age + "\n")
                result.append("성별 : " + response.profile!!.gender + "\n")
                result.append("이름 : " + response.profile!!.name + "\n")
                result.append("생일 : " + response.profile!!.birthday + "\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            message = result.toString()
            ret = true
        } else {
            ret = false
        }
        // If no listener has been set, the result is dropped silently, though the request body
        // stays filled.
        if (SingleSignOnManager.getInstance().isSignOnListenerInitialized()) {
            SingleSignOnManager.getInstance().signOnListener.onSignInAuthComplete(ret, message)
        }
    }

    /**
     * A nested, non-inner class has no outer reference, so it reaches applyProfile through
     * getInstance().
     */
    private class ProfileCallback : NidProfileCallback<NidProfileResponse> {
        override fun onSuccess(response: NidProfileResponse) {
            getInstance().applyProfile(response)
        }

        override fun onError(errorCode: Int, message: String) {
            onFailure(errorCode, message)
        }

        /**
         * Closes the waiting dialog and reports failure with the SDK's message, so a failed
         * profile fetch ends the flow started by login.
         */
        override fun onFailure(errorCode: Int, message: String) {
            SsoPopupManager.getInstance().dismissDialog()
            if (SingleSignOnManager.getInstance().isSignOnListenerInitialized()) {
                SingleSignOnManager.getInstance().signOnListener.onSignInAuthComplete(false, message)
            }
        }
    }

    /**
     * Success is ignored; failures are only logged.
     */
    private class DeleteTokenCallback : OAuthLoginCallback {
        override fun onSuccess() {}
        override fun onError(errorCode: Int, message: String) {
            onFailure(errorCode, message)
        }

        override fun onFailure(errorCode: Int, message: String) {
            val naverLoginManager = NaverIdLoginSDK
            // Logs the SDK's last recorded error rather than the errorCode and message passed to
            // this callback.
            DebugLog.logTagged(TAG, "DeleteTokenTask errorCode: " + naverLoginManager.getLastErrorCode().code)
            DebugLog.logTagged(TAG, "DeleteTokenTask errorDesc: " + naverLoginManager.getLastErrorDescription())
        }
    }

    companion object {
        private const val TAG = "NaverSignOnManager"

        /**
         * Volatile plus the second null check inside synchronized lets concurrent first callers
         * create just one instance.
         */
        @Volatile
        private var instance: NaverSignOnManager? = null

        fun getInstance(): NaverSignOnManager {
            return instance ?: synchronized(this) {
                instance ?: NaverSignOnManager().also { instance = it }
            }
        }

        // Keeps token values out of the log; null and empty values are shown as they are.
        private fun maskToken(token: String?): String {
            return if (token.isNullOrEmpty()) "$token" else "****"
        }
    }
}
