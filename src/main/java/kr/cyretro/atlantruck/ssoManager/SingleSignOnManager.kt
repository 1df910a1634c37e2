/*
 * Manages one user's sign-up, sign-in, sign-out and withdrawal against the app server, along with
 * the access-token lifecycle that authorized requests depend on. The single shared instance holds
 * the request bodies for phone and social sign-on, picks between them by signAuthType, and keeps
 * the result in signUserInfo, which is saved to shared preferences with three fields encrypted.
 * Most operations report through a (Boolean, Int) callback carrying success and either a server
 * code from parseErrorCode or 999; the *Async wrappers start them from AsyncTasks. Most authorized
 * calls first pass through checkAccessTokenAsync, which reuses a valid token, waits on a refresh
 * already in flight, or refreshes and falls back to a full signIn, while a Timer repeats that
 * check every 30 seconds once expiry nears. Sign-out and withdrawal reset the signed-in state, the
 * stored flag and several app-wide singletons.
 */
package kr.cyretro.atlantruck.ssoManager

import android.annotation.SuppressLint
import android.app.Activity
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.gson.Gson
import gsondata.CommonResBody
import gsondata.MembershipStatus
import gsondata.PhoneSignInReqBody
import gsondata.PhoneSignUpReqBody
import gsondata.RefreshAccessTokenReqBody
import gsondata.RefreshAccessTokenRspBody
import gsondata.SignInResponseBody
import gsondata.SignOutReqBody
import gsondata.SignUpResponseBody
import gsondata.SignUserInfo
import gsondata.SsoSignReqBody
import gsondata.WithdrawReqBody
import gsondata.fbs.ReqOwnerJoin
import gsondata.fbs.ReqWithdrawMemberFBSReqBody
import gsondata.fbs.ResBody
import gsondata.member.CellPhoneReqBody
import gsondata.member.CellPhoneResBody
import gsondata.member.MemberPrivacyResBody
import gsondata.member.MemberPrivacy
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryKT
import kr.cyretro.atlantruck.utils.DebugLog
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import unnamed.NewGoogleSignOnManager

/**
 * Used through the companion's lazily created singleton, so every field below is process-wide
 * state shared by all callers and by the timer and network callback threads.
 */
class SingleSignOnManager {
    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs; nothing in this class calls them.
     */
    interface SignOnListener {
        fun onSignUpComplete(b : Boolean, debugLog: String = String()) {}
        fun onSignInAuthComplete(b : Boolean, debugLog: String = String()) {}
    }

    /**
     * Stays unset until registerSignOnListener runs, and reading it earlier throws;
     * isSignOnListenerInitialized lets callers check first.
     */
    lateinit var signOnListener: SignOnListener
    /**
     * Set to false by sign-out, withdrawal and clearSession, which also write false under the
     * "signInState" preference key; signIn's failure paths assign it through isSignedIn.
     */
    private var signInState = false
    /**
     * Holds one of the AUTH_* values and starts at AUTH_NONE (0). AUTH_PHONE selects the phone
     * request bodies in checkSignUp, signUp, signIn and requestJoinOwner, and every other value
     * selects ssoSignReqBody; logout and withdraw use it to pick the provider to sign out of.
     */
    var signAuthType = 0
    /**
     * Filled by signIn and token refreshes, and by loadSignInfo from preferences. Its
     * authorization string is the header sent on every authorized request here, and its
     * currentTime and accessTokenExpiresIn drive isAccessTokenExpired.
     */
    var signUserInfo = SignUserInfo()
    /**
     * These three bodies must already hold the user's data when the matching request starts,
     * because the requests serialize them exactly as they stand; signIn also writes an FCM token
     * into them when theirs is empty.
     */
    var ssoSignReqBody = SsoSignReqBody()
    var phoneSignUpReqBody = PhoneSignUpReqBody()
    var phoneSignInReqBody = PhoneSignInReqBody()


    //자유이용기간 유무
    private var isUsedFreePeriod = false
    /**
     * Chooses the flag sent with the logout request: true sends "x" and false sends "o".
     */
    private var isSignOutFlag = false

    /**
     * Replaced with a fresh instance on sign-out and in clearSession; requestCellphone writes its
     * cellphone field.
     */
    var memberPrivacy = MemberPrivacy()

    fun getSignOutFlag(): Boolean {
        return isSignOutFlag
    }

    fun setSignOutFlag(flag: Boolean) {
        isSignOutFlag = flag
    }

    //서버 점검 체크 변수
    private var serverState = -1



    /**
     * At most one refresh timer exists at a time: each successful sign-in or refresh cancels the
     * current one before it schedules another, and sign-out and clearSession cancel it and set it
     * to null.
     */
    private var refreshTimer: Timer? = null

    /**
     * Runs once, when the singleton is first built, so the Google and Naver helpers are
     * initialised before any sign-on flow can use them.
     */
    init {
        NewGoogleSignOnManager.getInstance().initFirebase()
        NaverSignOnManager.getInstance().initialize()
    }

    fun setUsedFreePeriod(isUsedFreePeriod : Boolean){
        this.isUsedFreePeriod = isUsedFreePeriod
    }

    fun getUsedFreePeriod() = isUsedFreePeriod

    fun setServerState(serverState: Int) {
        this.serverState = serverState
    }

    /**
     * Compares against the last value stored by checkServerState or setServerState; serverState
     * starts at -1, which matches none of the SERVER_STATE_* constants.
     */
    fun isState(state: Int): Boolean {
        return serverState == state
    }

    /**
     * True only for SERVER_STATE_STOPPED (1) and SERVER_STATE_WORKING (2); the initial -1, 0, 3
     * and 4 all give false.
     */
    val isServerStateBusy: Boolean
        get() {
            return serverState == SERVER_STATE_STOPPED ||
                    serverState == SERVER_STATE_WORKING
        }

    fun getServerState(): Int {
        return serverState
    }

    /**
     * Plain wrapper over signInState; setting it does not touch shared preferences.
     */
    var isSignedIn: Boolean
        get() = signInState
        set(login) {
            signInState = login
        }

    fun isSignOnListenerInitialized(): Boolean {
        return this::signOnListener.isInitialized
    }

    fun registerSignOnListener(listener: SignOnListener) {
        signOnListener = listener
    }

    /**
     * Everything in here is static, so lastRequestTime and the token-request state are shared by
     * every caller, whichever instance reference it holds.
     */
    companion object {
        private const val TAG = "SingleSignOnManager"

        /**
         * Values stored in serverState from the "serverState" field of the server state file.
         */
        const val SERVER_STATE_AVAILABLE = 0
        const val SERVER_STATE_STOPPED = 1
        const val SERVER_STATE_WORKING = 2
        const val SERVER_STATE_CONFIG_ERROR = 3
        const val SERVER_STATE_VERSION_CHECK = 4
        //기본값(네트워크에러)
        const val ERROR_DEFAULT = 999

        /**
         * 에러 상태값 정의
         */
        const val RESULT_CODE_0 = 0
        /**
         * Several groups below reuse the same numbers, for example SIGN_IN_ERROR_1,
         * SIGN_OUT_ERROR_1 and WITHDRAW_ERROR_1 are all -1, so a code only makes sense when read
         * against the group for the request that produced it.
         */
        const val RESULT_CODE_1 = 1
        const val RESULT_ERROR_1 = -1
        const val RESULT_ERROR_2 = -2
        const val RESULT_ERROR_3 = -3
        const val RESULT_ERROR_4 = -4
        const val RESULT_ERROR_5 = -5
        const val RESULT_ERROR_6 = -6
        const val SIGN_UP_ERROR_1 = -1
        const val SIGN_UP_ERROR_2 = -2
        const val SIGN_UP_ERROR_3 = -3
        const val SIGN_UP_ERROR_4 = -4
        const val SIGN_IN_ERROR_1 = -1
        const val SIGN_IN_ERROR_2 = -2
        const val SIGN_IN_ERROR_3 = -3
        const val SIGN_IN_ERROR_4 = -4
        const val SIGN_IN_ERROR_5 = -5
        const val SIGN_IN_ERROR_6 = -6
        const val SIGN_IN_ERROR_7 = -7
        const val SIGN_IN_ERROR_8 = -8
        const val SIGN_IN_ERROR_9 = -9
        const val SIGN_OUT_ERROR_1 = -1
        const val SIGN_OUT_ERROR_3 = -3
        const val SIGN_OUT_ERROR_4 = -4
        const val SIGN_OUT_ERROR_5 = -5
        const val WITHDRAW_ERROR_1 = -1
        const val WITHDRAW_ERROR_2 = -2
        const val WITHDRAW_ERROR_4 = -4
        const val WITHDRAW_ERROR_5 = -5
        const val WITHDRAW_ERROR_6 = -6

        //체크타입정리
        const val REQ_SIGN_UP = 100
        /**
         * Request types that SignRequestTask dispatches on; any other value makes that task do
         * nothing, so its callback is never invoked.
         */
        const val REQ_SIGN_IN = 200
        const val REQ_SIGN_OUT = 300
        const val REQ_CHECK_SIGN_UP = 400

        /**
         * Set by signInAsync when a sign-in starts, including the sign-in that
         * checkAccessTokenAsync falls back to.
         */
        private var lastRequestTime: Long = 0

        /**
         * Token-request states stored in state; the values are 0, 1, 2 and 4, and the shown code
         * sets IDLE, REQUESTED and FINISHED.
         */
        const val STATE_IDLE      = 0
        const val STATE_REQUESTING = 1
        const val STATE_REQUESTED = 2
        const val STATE_FINISHED  = 4

        /**
         * Shared by checkAccessTokenAsync and waitForTokenState to tell whether a token refresh is
         * in flight; it is read from waiting threads without a lock.
         */
        private var state = 0

        /**
         * Values for signAuthType; only GOOGLE, NAVER, KAKAO and PHONE lead to behaviour that
         * differs from the default.
         */
        const val AUTH_UNKNOWN = -1
        const val AUTH_NONE = 0
        const val AUTH_GOOGLE = 1
        const val AUTH_NAVER = 2
        const val AUTH_KAKAO = 3
        const val AUTH_PHONE = 4
        const val AUTH_OTHER = 5

        /**
         * Volatile so the double-checked lazy creation in instance sees a fully published object
         * from any thread.
         */
        @Volatile
        private var singleton: SingleSignOnManager? = null

        @get:JvmName("instance")
        val instance: SingleSignOnManager
        get() {
            // The outer null check skips the lock once the singleton exists, and the inner check
            // inside the lock stops two threads that both saw null from each building an instance.
            if (singleton == null) {
                synchronized(this) {
                    if (singleton == null) {
                        singleton = SingleSignOnManager()
                    }
                }
            }

            return singleton!!
        }

        @JvmStatic
        fun getInstance(): SingleSignOnManager = instance

        fun getLastRequestTime(): Long {
            return lastRequestTime
        }

        fun setLastRequestTime(lastRequestTime: Long) {
            Companion.lastRequestTime = lastRequestTime
        }

        fun getState(): Int {
            return state
        }

        fun setState(state: Int) {
            Companion.state = state
        }

        /**
         * Splits a bare digit string into three dash-separated groups: the first three digits, a
         * middle of three digits when the length is exactly 10 and four otherwise, and the last
         * four. For example "1234567890" gives "123-456-7890" and "12345678901" gives
         * "123-4567-8901". An empty string returns "" at once, and input too short for the
         * substring calls, such as "12345", throws inside the try and also returns "".
         */
        fun formatPhoneNumber(phoneNumber: String): String {
            if (phoneNumber.isEmpty()) {
                return ""
            }
            var to = ""
            try {
                val from = phoneNumber.substring(0, 3)
                val mid: String
                mid = if (phoneNumber.length == 10) {
                    phoneNumber.substring(3, 6)
                } else {
                    phoneNumber.substring(3, 7)
                }
                // The last four digits are taken from the end, not from just after the middle
                // group.
                val end = phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
                to = String.format("%s-%s-%s", from, mid, end)
            } catch (e: Exception) {
            }
            return to
        }

        /**
         * doInBackground only starts the request; each of the four methods enqueues a Retrofit
         * call and returns, so the callback fires later from the network response, or at once on
         * this background thread when the method fails before enqueueing.
         */
        class SignRequestTask(val reqType: Int, private val callback: (Boolean, Int) -> Unit) : AsyncTask<Void?, Void?, Void?>() {
            protected override fun doInBackground(vararg params: Void?): Void? {
                // Every call goes through the singleton, not the instance that built the task,
                // which keeps one set of shared state.
                when (reqType) {
                    REQ_SIGN_UP -> instance.signUp(callback)
                    REQ_SIGN_IN -> instance.signIn(callback)
                    REQ_SIGN_OUT -> instance.signOut(callback)
                    REQ_CHECK_SIGN_UP -> instance.checkSignUp(callback)
                }
                return null
            }
        }

        /**
         * Runs withdraw on a background thread in the same way; note that withdraw starts the
         * provider account deletion before any server request.
         */
        class WithdrawTask(private val callback: (Boolean, Int) -> Unit) : AsyncTask<Void?, Void?, Void?>() {
            protected override fun doInBackground(vararg params: Void?): Void? {
                instance.withdraw(callback)
                return null
            }

        }

        /**
         * Background wrapper for checkServerState, started by checkServerStateAsync.
         */
        class ServerStateTask(private val callback: (Boolean, Int) -> Unit) : AsyncTask<Void?, Void?, Void?>() {
            protected override fun doInBackground(vararg params: Void?): Void? {
                instance.checkServerState(callback)
                return null
            }

        }
    }

    /**
     * Reverses saveSignInInfo: reads signAuthType (default 0, AUTH_NONE), then parses the stored
     * JSON and decrypts the three fields that saveSignInInfo encrypted. With no stored JSON only
     * signAuthType changes; if parsing or decryption throws, the error is printed and whatever
     * signUserInfo holds by then is kept.
     */
    fun loadSignInfo() {
        val sharedPreferences = AtlanSmart.sharedPrefs
        signAuthType = sharedPreferences.getInt("signAuthType", 0)
        if (AtlanSmart.sharedPrefs.getString("signUserInfo", "")?.isNotEmpty()!!) {
            try {
                // Runs on the object held before the parsed one replaces it.
                signUserInfo.clear()
                signUserInfo = Gson().fromJson(AtlanSmart.sharedPrefs.getString("signUserInfo", ""), SignUserInfo::class.java)
                val cipher = MgrConfig.getInstance().m_cipher
                // Each field is trimmed before decryptCbc, matching the trim done before
                // encryptCbc on save.
                signUserInfo.userDisplayId = cipher.decryptCbc(signUserInfo.userDisplayId.trim())
                signUserInfo.userId = cipher.decryptCbc(signUserInfo.userId.trim())
                signUserInfo.passwd = cipher.decryptCbc(signUserInfo.passwd.trim())
                DebugLog.logTagged(TAG, "signUserInfo loadInfo")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True only when the "signUserInfo" preference is a non-empty string; any exception while
     * reading it yields false.
     */
    fun hasSignInfo(): Boolean {
        var hasInfo = false
        try {
            hasInfo = AtlanSmart.sharedPrefs.getString("signUserInfo", "")?.isNotEmpty()!!
        } catch (e: Exception) {
        }
        return hasInfo
    }

    /**
     * signAuthType is written before the try, so it is stored even when encryption or JSON
     * conversion fails.
     */
    fun saveSignInInfo() {
        val sharedPreferences = AtlanSmart.sharedPrefs
        sharedPreferences.edit().putInt("signAuthType", signAuthType).apply()
        try {
            val cipher = MgrConfig.getInstance().m_cipher
            val info = SignUserInfo(signUserInfo)
            // Only userDisplayId, userId and passwd are encrypted, and only on info; the other
            // fields are stored in plain JSON, and loadSignInfo decrypts exactly these three.
            info.userDisplayId = cipher.encryptCbc(info.userDisplayId.trim())
            info.userId = cipher.encryptCbc(info.userId.trim())
            info.passwd = cipher.encryptCbc(info.passwd.trim())

            // Encoding
            val requestString = Gson().toJson(info)
            AtlanSmart.sharedPrefs.edit().putString("signUserInfo", requestString).apply()
            DebugLog.logTagged(TAG, "signUserInfo saveInfo")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Downloads the server state file and, when its body is JSON with an integer "serverState",
     * stores that value in serverState and reports (true, 999). A 2xx response whose body is not
     * such JSON reports (false, 999); a non-2xx response reports the code parsed from its error
     * body when that parses, else 999; a transport failure or exception reports (false,
     * ERROR_DEFAULT).
     */
    fun checkServerState(callback: (Boolean, Int) -> Unit) {
        try {
            // The device time goes out in whole seconds as a string, for example 123456789 ms
            // becomes "123456".
            val deviceDateSeconds = System.currentTimeMillis() / 1000

            val call = ApiClientFactory.create(MgrConfig.getInstance().truckServerStateUrl).downloadFileWithTs(
                MgrConfig.getInstance().truckServerStateFileName,
                deviceDateSeconds.toString())
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    var isSuccess = false
                    // 999 equals ERROR_DEFAULT; it stays the code even on success, so callers must
                    // look at the Boolean, not the code, to tell success.
                    var rspCode = 999
                    DebugLog.logTagged(TAG, "proceedServerState : " + response.raw())
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            try {
                                val responseJson = JSONObject(response.body()!!.string())
                                // Writing serverState here is what makes isState,
                                // isServerStateBusy and getServerState reflect the server.
                                serverState = responseJson.getInt("serverState")
                                DebugLog.logTagged(TAG, "proceedServerState : $serverState")
                                isSuccess = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                rspCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else
                    {
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                rspCode = parseErrorCode(errorBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    callback.invoke(isSuccess, rspCode)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    callback.invoke(false, ERROR_DEFAULT)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Covers exceptions thrown while building or enqueueing the call, so the callback
            // fires exactly once on every path through this method.
            callback.invoke(false, ERROR_DEFAULT)
        }
    }

    /**
     * All four sign wrappers hand off to SignRequestTask; AsyncTask.execute runs tasks one after
     * another on a single background executor by default, so queued requests start in order.
     */
    fun checkSignUpAsync(callback: (Boolean, Int) -> Unit) {
        SignRequestTask(REQ_CHECK_SIGN_UP, callback).execute()
    }

    fun signUpAsync(callback: (Boolean, Int) -> Unit) {
        SignRequestTask(REQ_SIGN_UP, callback).execute()
    }

    /**
     * lastRequestTime is stamped before the task is queued, so it marks when sign-in was asked
     * for, not when it was sent.
     */
    fun signInAsync(callback: (Boolean, Int) -> Unit) {
        lastRequestTime = System.currentTimeMillis()
        SignRequestTask(REQ_SIGN_IN, callback).execute()
    }

    /**
     * Private: callers reach it through logout, which first signs out of the social provider.
     */
    private fun signOutAsync(callback: (Boolean, Int) -> Unit) {
        SignRequestTask(REQ_SIGN_OUT, callback).execute()
    }

    fun withdrawAsync(callback: (Boolean, Int) -> Unit) {
        WithdrawTask(callback).execute()
    }

    fun checkServerStateAsync(callback: (Boolean, Int) -> Unit) {
        ServerStateTask(callback).execute()
    }

    /**
     * Read fresh from Settings.Secure.ANDROID_ID on each access; it is sent as the device id in
     * sign-out, withdrawal and token refresh requests.
     */
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() {
            return Settings.Secure.getString(AtlanSmart.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }

    fun checkSignUp(callback: (Boolean, Int) -> Unit) {
        try {
            val reqStr: String
            // Phone users send phoneSignInReqBody to validateLoginToken, and all other auth types
            // send ssoSignReqBody to validateLogin; both responses are read the same way.
            val call =
                if (signAuthType == AUTH_PHONE) {
                    reqStr = Gson().toJson(phoneSignInReqBody)
                    ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).validateLoginToken(
                        reqStr.toRequestBody("application/json".toMediaType())
                    )
                } else {
                    reqStr = Gson().toJson(ssoSignReqBody)
                    ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).validateLogin(
                        reqStr.toRequestBody("application/json".toMediaType())
                    )
                }
            DebugLog.logTagged(TAG, "Check SignUp req")
            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    var isSuccess = false
                    var rspCode = 999
                    DebugLog.logTagged(TAG, "Check SignUp Rsp : " + response.raw())
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            try {
                                // Success needs a 2xx JSON body whose "user" key is true. A false
                                // value gives (false, 999), and a missing key or a non-JSON body
                                // throws, is printed, and also gives (false, 999).
                                val isSignUpMember = JSONObject(response.body()!!.string()).getBoolean("user")
                                DebugLog.logTagged(TAG, "Check SignUp isSignUpMember : $isSignUpMember")
                                if (isSignUpMember) {
                                    isSuccess = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                rspCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else
                    {
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                rspCode = parseErrorCode(errorBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The callback is invoked once on every response path, with 999 unless an
                    // error body parsed.
                    callback.invoke(isSuccess, rspCode)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    callback.invoke(false, ERROR_DEFAULT)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false, ERROR_DEFAULT)
        }
    }

    /**
     * Phone users sign up with phoneSignUpReqBody through signUp and others with ssoSignReqBody
     * through signUpMember. The server's result.code decides the outcome: 0 or 1 succeed, and any
     * other value is passed to the callback as the code with false.
     */
    fun signUp(callback: (Boolean, Int) -> Unit) {
        try {
            val reqStr: String
            val call =
                if (signAuthType == AUTH_PHONE) {
                    reqStr = Gson().toJson(phoneSignUpReqBody)
                    ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).signUp(
                        reqStr.toRequestBody("application/json".toMediaType())
                    )
                } else {
                    reqStr = Gson().toJson(ssoSignReqBody)
                    ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).signUpMember(
                        reqStr.toRequestBody("application/json".toMediaType())
                    )
                }
            DebugLog.logTagged(TAG, "SignUp req")
            call.enqueue(object : Callback<SignUpResponseBody?> {
                override fun onResponse(call: Call<SignUpResponseBody?>, response: Response<SignUpResponseBody?>) {
                    var isSuccess = false
                    var rspCode = 999
                    DebugLog.logTagged(TAG, "SignUp Rsp : " + response.raw())
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val body = response.body()
                            // The result code is passed to the callback unchanged, so on success
                            // the callback gets 0 or 1 rather than 999.
                            rspCode = body!!.result.code
                            when (rspCode) {
                                0, 1 -> {
                                    // saveSignInInfo runs before phoneNumber is copied from
                                    // ssoSignReqBody.cellphone on the next lines, so this stored
                                    // copy does not include that number.
                                    saveSignInInfo()
                                    if (signAuthType != AUTH_PHONE) {
                                        signUserInfo.phoneNumber = ssoSignReqBody.cellphone
                                    }
                                    // Checks both bodies, so a leftover "Y" in the body of the
                                    // other auth type also counts as agreed.
                                    if (ssoSignReqBody.dscoreAgree == "Y" || phoneSignUpReqBody.dscoreAgree == "Y") {
                                        DrivingScoreManager.agreed = true
                                    }
                                    isSuccess = true
                                }
                            }
                        } else if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                rspCode = parseErrorCode(errorBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else
                    {
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                rspCode = parseErrorCode(errorBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Sign-up does not change isSignedIn or start the refresh timer; that happens
                    // only in signIn.
                    callback.invoke(isSuccess, rspCode)
                }

                override fun onFailure(call: Call<SignUpResponseBody?>, t: Throwable) {
                    callback.invoke(false, ERROR_DEFAULT)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false, ERROR_DEFAULT)
        }
    }

    /**
     * An empty fcmRegId is filled from AppState.getFcmToken before the body is serialized. The filled value
     * stays in the request body for later calls.
     */
    fun signIn(callback: (Boolean, Int) -> Unit) {
        // Phone users call signIn with phoneSignInReqBody and all others call login with
        // ssoSignReqBody. A successful body fills signUserInfo, restarts the refresh timer, saves
        // it and hands the callback on; every failure path invokes the callback here.
        try {
            val call: Call<SignInResponseBody>
            val requestBody: RequestBody
            if (signAuthType == AUTH_PHONE) {
                // The token is written into the request body itself, so it is also what gets
                // copied into signUserInfo.fcmRegId on success and later used by token refresh.
                if (phoneSignInReqBody.fcmRegId.isEmpty()) {
                    phoneSignInReqBody.fcmRegId = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
                }
                val reqStr = Gson().toJson(phoneSignInReqBody)
                requestBody = reqStr.toRequestBody("application/json".toMediaType())
                call = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).signIn(requestBody)
                DebugLog.logTagged(TAG, "SignIn signInAuthType : $signAuthType")
            } else {
                if (ssoSignReqBody.fcmRegId.isEmpty()) {
                    ssoSignReqBody.fcmRegId = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
                }
                val reqStr = Gson().toJson(ssoSignReqBody)
                requestBody = reqStr.toRequestBody("application/json".toMediaType())
                call = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).login(requestBody)
                DebugLog.logTagged(TAG, "SignIn signInAuthType : $signAuthType")
            }
            call.enqueue(object : Callback<SignInResponseBody?> {
                override fun onResponse(call: Call<SignInResponseBody?>, response: Response<SignInResponseBody?>) {
                    var isSuccess = false
                    var rspCode = 999
                    DebugLog.logTagged(TAG, "SignIn Rsp : " + response.raw())
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val body = response.body()
                            // The Authorization response header, not the body, supplies the value
                            // later sent on authorized calls; the first value is used when there
                            // are several.
                            signUserInfo.authorization = response.headers().values("Authorization")[0]
                            // The server-side fields come from body.user; regDate falls back to ""
                            // when reading it throws.
                            signUserInfo.userUnique = body!!.user.userUnique
                            signUserInfo.userDisplayId = body.user.userDisplayId
                            signUserInfo.signinLoc = body.user.signinLoc
                            try {
                                signUserInfo.regDate = body.user.regDate
                            } catch (e: Exception) {
                                signUserInfo.regDate = ""
                            }
                            // Identity fields are copied from whichever request body was sent, so
                            // signUserInfo matches the credentials that just succeeded; the phone
                            // path also stores userId as the phone number, and the SSO path leaves
                            // phoneNumber as it was.
                            if (signAuthType == AUTH_PHONE) {
                                signUserInfo.userId = phoneSignInReqBody.userId
                                signUserInfo.userIdType = phoneSignInReqBody.userIdType
                                signUserInfo.passwd = phoneSignInReqBody.passwd
                                signUserInfo.ssaid = phoneSignInReqBody.ssaid
                                signUserInfo.fcmRegId = phoneSignInReqBody.fcmRegId
                                signUserInfo.phoneNumber = phoneSignInReqBody.userId
                            } else {
                                signUserInfo.signinId = ssoSignReqBody.signinId
                                signUserInfo.userId = ssoSignReqBody.userId
                                signUserInfo.userIdType = ssoSignReqBody.userIdType
                                signUserInfo.ssaid = ssoSignReqBody.ssaid
                                signUserInfo.fcmRegId = ssoSignReqBody.fcmRegId
                            }
                            // These times drive isAccessTokenExpired: currentTime is the server's
                            // clock and accessTokenExpiresIn the lifetime in milliseconds.
                            signUserInfo.accessToken = body.user.accessToken
                            signUserInfo.accessTokenExpiresIn = body.user.accessTokenExpiresIn
                            signUserInfo.refreshToken = body.user.refreshToken
                            signUserInfo.refreshTokenExpiresIn = body.user.refreshTokenExpiresIn
                            signUserInfo.tokenType = body.user.tokenType
                            signUserInfo.currentTime = body.user.currentTime
                            // The free-period flag from the server lands in signUserInfo, not in
                            // the isUsedFreePeriod field of this class.
                            signUserInfo.isUsedFreePeriod = body.user.isInAppFree

                            // 스케줄 실행
                            if (refreshTimer != null) {
                                refreshTimer?.cancel()
                                refreshTimer = null
                            }
                            refreshTimer = Timer()
                            // The first check runs 5 minutes before the token lifetime ends and
                            // then every 30 seconds; for example accessTokenExpiresIn 3600000
                            // gives a first run after 3300000 ms, at 3300000, 3330000 and so on.
                            refreshTimer?.scheduleAtFixedRate(
                                AccessTokenRefreshTask(),  // 작업, delay 이후 첫 호출
                                signUserInfo.accessTokenExpiresIn - 5 * 60 * 1000,  // 5분 전
                                30 * 1000 // 30초(milliseconds 단위)
                            )
                            // A non-empty regDate marks the member as already registered for
                            // FbsManager.
                            FbsManager.getInstance().setCheckTruckConnectState(false)
                            FbsManager.getInstance().setIsRegisterRequested(signUserInfo.regDate.isNotEmpty())
                            isSuccess = true
                            // Saved after all fields are filled, so the stored copy carries the
                            // new tokens and identity.
                            saveSignInInfo()
                            DrivingScoreManager.requestCancelStatus()

                            //key정보 요청
                            FbsManager.getInstance().queryMemberBaseInfo(AccountStateCallback(this@SingleSignOnManager,
                                Ref.BooleanRef().apply { element = isSuccess }, callback, Ref.IntRef().apply { element = rspCode }))

                            // On this path the caller's callback is not invoked directly: it was
                            // passed to queryMemberBaseInfo inside AccountStateCallback with
                            // isSuccess true and rspCode 999. requestJoinOwner runs only when
                            // AppState reports signedUp.
                            if (AppState.getInstance().signedUp) {
                                requestJoinOwner()
                            }
                        } else {
                            // A 2xx response with no body counts as failure, with the code parsed
                            // from the error body when there is one.
                            if (response.errorBody() != null) {
                                try {
                                    val errorBody = response.errorBody()!!.string()
                                    rspCode = parseErrorCode(errorBody)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // isSuccess is always false at this point, so both failure branches
                            // mark the user signed out before reporting.
                            isSignedIn = isSuccess
                            callback.invoke(isSuccess, rspCode)
                        }
                    } else
                    {
                        if (response.errorBody() != null) {
                            try {
                                val errorBody = response.errorBody()!!.string()
                                rspCode = parseErrorCode(errorBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Non-2xx: same handling as a missing body, code from the error body or
                        // 999.
                        isSignedIn = isSuccess
                        callback.invoke(isSuccess, rspCode)
                    }
                }

                // A transport failure reports ERROR_DEFAULT without changing isSignedIn.
                override fun onFailure(call: Call<SignInResponseBody?>, t: Throwable) {
                    callback.invoke(false, ERROR_DEFAULT)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false, ERROR_DEFAULT)
        }
    }

    /**
     * Signing out needs a valid token, so the real request runs inside the callback given to
     * checkAccessTokenAsync; if that check fails the caller gets (false, ERROR_DEFAULT) and no
     * logout request is sent.
     */
    fun signOut(callback: (Boolean, Int) -> Unit) {
        val signOutCallback: (Boolean, Int) -> Unit = { success: Boolean, rspCode: Int ->
            if (success) {
                try {
                    // Used as it stands: "x" when isSignOutFlag is set and "o" otherwise.
                    val b_have_routeloadingout = if (isSignOutFlag) "x" else "o"
                    val signOutReqBody = SignOutReqBody(deviceId, b_have_routeloadingout)
                    val reqStr = Gson().toJson(signOutReqBody)
                    // The stored authorization string goes in the header and the device id plus
                    // flag go in the JSON body.
                    val call = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).logout(
                            signUserInfo.authorization, reqStr.toRequestBody("application/json".toMediaType())
                    )
                    DebugLog.logTagged(TAG, "SignOut req : $reqStr")
                    call.enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                            var isSuccess = false
                            var rspCode = 999
                            DebugLog.logTagged(TAG, "SignOut Rsp : " + response.raw())
                            // On a 2xx response everything below runs; it repeats the resets done
                            // by clearSession and then reports (true, 999).
                            if (response.isSuccessful) {
                                if (response.isSuccessful) {
                                    isSuccess = true
                                    // Both the field and the persisted "signInState" preference
                                    // are cleared, so a restart also sees the user signed out.
                                    signInState = false
                                    AtlanSmart.sharedPrefs.edit().putBoolean("signInState", false).apply()
                                    // Stops the periodic token check; with no timer, nothing
                                    // refreshes the token until the next sign-in.
                                    refreshTimer?.cancel()
                                    refreshTimer = null

                                    MgrConfig.getInstance().setIsShowTruckPopup(false)

                                    // 환경설정 정보 초기화
                                    FbsManager.getInstance().setSettingInfo(null)
                                    // Member-specific cached data is dropped so nothing of this
                                    // user survives into the next sign-in.
                                    memberPrivacy = MemberPrivacy()
                                    FbsManager.getInstance().setUsageGuide(null)
                                    AtlanSmart.mMemberData = null

                                    // 소켓연결 끊기
                                    if (AtlanSmart.webSocket != null) {
                                        // 1000 is the WebSocket close code for a normal closure;
                                        // the field is then set to null so later code sees no open
                                        // socket.
                                        AtlanSmart.webSocket?.close(1000, "close socket (logout)")
                                        AtlanSmart.webSocket = null
                                    }

                                    // 회원가입상태 초기화
                                    MgrConfig.getInstance().signUpstate = 0

                                    // 메인액티비티 실행유무
                                    MgrConfig.getInstance().isStartActivity = false
                                    // The cast assumes AtlanSmart.appContext is an Activity;
                                    // updateUserId("") clears the user id held by the application.
                                    MgrConfig.getInstance().isPrevSSoActivity = false
                                    ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).updateUserId("")
                                } else if (response.errorBody() != null) {
                                    try {
                                        val errorBody = response.errorBody()!!.string()
                                        rspCode = parseErrorCode(errorBody)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // Reached only for 2xx responses, always with (true, 999).
                                callback.invoke(isSuccess, rspCode)
                            } else
                            {
                                if (response.errorBody() != null) {
                                    try {
                                        val errorBody = response.errorBody()!!.string()
                                        rspCode = parseErrorCode(errorBody)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // Non-2xx: reports false with the parsed error code or 999, and
                                // the local signed-in state is kept.
                                callback.invoke(isSuccess, rspCode)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            callback.invoke(false, ERROR_DEFAULT)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.invoke(false, ERROR_DEFAULT)
                }
            } else {
                // Token check failed: no logout request is made and the local session stays as it
                // was.
                callback.invoke(false, ERROR_DEFAULT)
            }
        }
        // The whole sign-out starts here, so its result always passes through the token state
        // machine first.
        checkAccessTokenAsync(signOutCallback)
    }

    /**
     * The provider sign-out is called before the server logout and regardless of how that logout
     * ends; phone and other auth types go straight to the server request.
     */
    fun logout(callback: (Boolean, Int) -> Unit) {
        when (signAuthType) {
            AUTH_GOOGLE -> {
                NewGoogleSignOnManager.getInstance().signOut()
            }
            AUTH_NAVER -> {
                NaverSignOnManager.getInstance().logout()
            }
            AUTH_KAKAO -> {
                KakaoSignOnManager.getInstance().logout()
            }
        }
        signOutAsync(callback)
    }

    /**
     * Resets the local session exactly as a successful sign-out does, but sends nothing to the
     * server and needs no token.
     */
    fun clearSession() {
        signInState = false
        // The preference is written from the field just set, so it stores false.
        AtlanSmart.sharedPrefs.edit().putBoolean("signInState", signInState).apply()
        refreshTimer?.cancel()
        refreshTimer = null

        MgrConfig.getInstance().setIsShowTruckPopup(false)

        // 환경설정 정보 초기화
        FbsManager.getInstance().setSettingInfo(null)
        memberPrivacy = MemberPrivacy()
        FbsManager.getInstance().setUsageGuide(null)
        AtlanSmart.mMemberData = null

        // 소켓연결 끊기
        if (AtlanSmart.webSocket != null) {
            // Close code 1000 is a normal closure; nulling the field keeps later checks for an
            // open socket false.
            AtlanSmart.webSocket?.close(1000, "close socket (logout)")
            AtlanSmart.webSocket = null
        }

        // 회원가입상태 초기화
        MgrConfig.getInstance().signUpstate = 0

        // 메인액티비티 실행유무
        MgrConfig.getInstance().isStartActivity = false
        // The cast assumes the app context is an Activity; updateUserId("") clears the user id
        // held by the application.
        MgrConfig.getInstance().isPrevSSoActivity = false
        ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).updateUserId("")
    }

    /**
     * Registers the signed-in member as an owner with the FBS service; it is called only from a
     * successful signIn when AppState reports signedUp.
     */
    private fun requestJoinOwner(){
        // Phone users send the email from the sign-up body, and others the userId from the SSO
        // body.
        val user = if(signAuthType == AUTH_PHONE) {
            phoneSignUpReqBody.email
        } else {
            ssoSignReqBody.userId
        }

        // The "mtruck" text is removed and the rest is parsed as an int, for example "mtruck123"
        // gives 123; the remainder must be only decimal digits for parseInt to succeed.
        val owner_no = Integer.parseInt(signUserInfo.userUnique.replace("mtruck", ""))
        // The first argument is an empty string; the other fields come from the signed-in user.
        val fd_joinReq = ReqOwnerJoin(
            "", owner_no, user, signUserInfo.signinLoc,
            signUserInfo.userId, signUserInfo.phoneNumber
        )

        // Uses the FBS host and "v1" with the current authorization header.
        val call = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost).queryJoinOwner(
            signUserInfo.authorization, "v1", fd_joinReq
        )

        // The call is awaited on a Main-dispatcher coroutine; the response is not examined, and
        // any exception is only printed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                call.awaitResponse()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes the social-provider account first, then the server membership. The provider step
     * runs before and regardless of the token check or server result, so a failed server
     * withdrawal can leave the provider account already removed.
     */
    fun withdraw(callback: (Boolean, Int) -> Unit) {
        when (signAuthType) {
            AUTH_GOOGLE -> {
                NewGoogleSignOnManager.getInstance().deleteUser()
            }
            AUTH_NAVER -> {
                NaverSignOnManager.getInstance().deleteToken()
            }
            AUTH_KAKAO -> {
                KakaoSignOnManager.getInstance().unlink()
            }
        }
        // Runs after the token check: on a valid token it sends deleteMember with the device id,
        // and otherwise reports (false, ERROR_DEFAULT) without a server request.
        val withdrawCallback: (Boolean, Int) -> Unit = { success: Boolean, rspCode: Int ->
            if (success) {
                try {
                    val withdrawReqBody = WithdrawReqBody(deviceId)
                    val reqStr = Gson().toJson(withdrawReqBody)
                    val call = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).deleteMember(
                            signUserInfo.authorization, reqStr.toRequestBody("application/json".toMediaType())
                    )
                    call.enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                            var isSuccess = false
                            var rspCode = 999
                            // Any 2xx counts as success and the body is not read.
                            if (response.isSuccessful) {
                                isSuccess = true
                                // Clears signed-in state in memory and in preferences, resets
                                // sign-up state and member data, and clears the application's user
                                // id.
                                signInState = false
                                AtlanSmart.sharedPrefs.edit().putBoolean("signInState", signInState).apply()
                                MgrConfig.getInstance().signUpstate = 0
                                AtlanSmart.mMemberData = null
                                ((AtlanSmart.appContext as Activity).application as AtlanSmartApp).updateUserId("")
                            } else if (response.errorBody() != null) {
                                try {
                                    val errorBody = response.errorBody()!!.string()
                                    rspCode = parseErrorCode(errorBody)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Non-2xx responses report false with the parsed error code or 999.
                            callback.invoke(isSuccess, rspCode)
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            callback.invoke(false, ERROR_DEFAULT)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.invoke(false, ERROR_DEFAULT)
                }
            } else {
                callback.invoke(false, ERROR_DEFAULT)
            }
        }
        // Goes through instance rather than this, which is the same object when withdraw is
        // reached through WithdrawTask.
        instance.checkAccessTokenAsync(withdrawCallback)
    }

    /**
     * Sends the current ssaid to reqWithdrawMemberFBS with the stored authorization, with no token
     * check first; CommonResponseCallback handles the reply.
     */
    fun requestWithdrawMember(){
        RetrofitFactoryKT.getService(MgrConfig.getInstance().dynamicHost).reqWithdrawMemberFBS(
            signUserInfo.authorization, ReqWithdrawMemberFBSReqBody(instance.signUserInfo.ssaid)).enqueue(CommonResponseCallback())
    }

    /**
     * After a valid token check, CellPhoneCallback receives the response and the caller's
     * callback; the rspCode from the token check is ignored.
     */
    fun requestMemberInfo(callback: (Boolean, Int) -> Unit) {
        checkAccessTokenAsync { success: Boolean, _: Int ->
            if (success) {
                ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).getCellphoneInfo(signUserInfo.authorization)
                    .enqueue(CellPhoneCallback(this, callback))
            } else {
                // Token failure reports (false, 0), a code that differs from the 999 used
                // elsewhere, and then shows the restart notice.
                callback.invoke(false, 0)
                val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                val reason = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                // The notice text comes from a string resource formatted with 14.
                PopupManager.getInstance().showInfoPopup(title, String.format(reason, 14))
            }
        }
    }

    /** Reads the member's vehicle into MgrConfig (isOwner, mVehicleInfo), then reports success. */
    fun checkVehicleOwner(callback: (Boolean) -> Unit) {
        checkAccessTokenAsync(VehicleInfoLoader(callback))
    }

    /** Fetches the member's cellphone into memberPrivacy.cellphone, then reports success. */
    fun requestCellphone(callback: (Boolean) -> Unit) {
        // Skips the token check and uses the current authorization as it is; success needs a 2xx
        // response with a body, and only then is memberPrivacy.cellphone updated.
        ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).getCellphoneInfo(signUserInfo.authorization)
            .enqueue(object : Callback<CellPhoneResBody?> {
                override fun onResponse(call: Call<CellPhoneResBody?>, response: Response<CellPhoneResBody?>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) memberPrivacy.cellphone = body.cellphone
                    callback.invoke(response.isSuccessful && body != null)
                }

                override fun onFailure(call: Call<CellPhoneResBody?>, t: Throwable) {
                    callback.invoke(false)
                }
            })
    }

    /**
     * The callback is optional; when the token is valid, MemberPrivacyCallback gets the response,
     * the callback and this manager.
     */
    fun requestMemberStatus(callback: ((Boolean) -> Unit)? = null) {
        checkAccessTokenAsync { success: Boolean, _: Int ->
            if (success) {
                ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).getMemberPrivacy(signUserInfo.authorization)
                    .enqueue(MemberPrivacyCallback(callback, this))
            } else {
                // Posting with zero delay moves the notice and the callback onto the main thread,
                // since the token check may call back on a background or network thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                    val reason = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                    PopupManager.getInstance().showInfoPopup(title, String.format(reason, 14))
                    callback?.invoke(false)
                }, 0L)
            }
        }
    }

    /**
     * Sends the stored ssaid, the new number and the verification code;
     * SingleSignOnCellPhoneCallback also receives the number.
     */
    fun changeCellPhone(phoneNumber: String, authNo: String, callback: ((Boolean) -> Unit)? = null) {
        checkAccessTokenAsync { success: Boolean, _: Int ->
            if (success) {
                // Runs only after a successful token check, with the authorization that check may
                // just have renewed.
                ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    .changeCellphone(signUserInfo.authorization, CellPhoneReqBody(signUserInfo.ssaid, phoneNumber, authNo))
                    .enqueue(SingleSignOnCellPhoneCallback(callback, this, phoneNumber))
            } else {
                val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                val reason = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                PopupManager.getInstance().showInfoPopup(title, String.format(reason, 14))
                callback?.invoke(false)
            }
        }
    }

    /**
     * Expects a body like {"error":{"code":"-3"}}, which returns -3. A missing key, non-JSON text
     * or a non-numeric code throws, and the callers here catch that and keep 999.
     */
    fun parseErrorCode(str: String): Int {
        DebugLog.logTagged(TAG, "error str : $str")
        return Integer.parseInt(JSONObject(str).getJSONObject("error").getString("code"))
    }

    /**
     * Boolean-only form: goes through checkAccessTokenAndNotify, which drops the code.
     */
    fun checkAccessToken(callback: (Boolean) -> Unit) {
        checkAccessTokenAndNotify { success -> callback.invoke(success) }
    }

    /**
     * Same as checkAccessTokenAsync; both overloads share the name and differ only in callback
     * type.
     */
    fun checkAccessToken(callback: (Boolean, Int) -> Unit) = checkAccessTokenAsync(callback)

    /**
     * Calls the singleton, so it shares the same state machine as every other check.
     */
    private fun checkAccessTokenAndNotify(callback: (Boolean) -> Unit) {
        instance.checkAccessTokenAsync { success, _ -> callback.invoke(success) }
    }

    /**
     * The expiry is the server's currentTime plus accessTokenExpiresIn, compared against
     * the device clock. The token counts as expired from 300000 ms (5 min) before that point.
     * For example, currentTime 1000000 and expiresIn 3600000 give expiry 4600000, so from 4300000
     * on a refresh is triggered.
     */
    private val isAccessTokenExpired: Boolean
        get() {
            // Needs signUserInfo.currentTime and accessTokenExpiresIn from the last sign-in,
            // refresh or loadSignInfo; while both are 0 the token counts as expired.
            val expiredTime = signUserInfo.currentTime + signUserInfo.accessTokenExpiresIn
            DebugLog.logTagged(TAG, "isExpiredAccessToken expiredTime $expiredTime")
            DebugLog.logTagged(TAG, "isExpiredAccessToken 인증토큰 만료여부 : " + (System.currentTimeMillis() >= expiredTime))
            DebugLog.logTagged(TAG, "isExpiredAccessToken (만료시간 - 현재시간) 차이 5분이하인가? " + (expiredTime - System.currentTimeMillis() <= 300000))
            return (System.currentTimeMillis() >= expiredTime ||  // 토큰 만료 유무
                    expiredTime - System.currentTimeMillis() <= 300000) // 만료시간 5분 전부터 체크 시작
        }

    /**
     * The method is synchronized on the instance, so two threads cannot both see an idle state and
     * both start a refresh; the lock covers only the decision and the enqueue, not the response.
     */
    @Synchronized
    fun checkAccessTokenAsync(callback: (Boolean, Int) -> Unit) {
        DebugLog.logTagged(TAG, "checkAccessToken Enter!!!")
        // A valid token answers at once on the calling thread with (true, ERROR_DEFAULT) and marks
        // the state finished, which also releases any waiter.
        if (!isAccessTokenExpired) {
            state = STATE_FINISHED
            callback.invoke(true, ERROR_DEFAULT)
        } else if (state == STATE_REQUESTING || state == STATE_REQUESTED) {
            DebugLog.logTagged(TAG, "checkAccessToken ing...")
            // A refresh is already in flight, so this caller polls state on a new thread instead
            // of sending a second refresh.
            Thread { waitForTokenState(callback) }.start()
        } else {
            // REQUESTED is set before the request is sent, so concurrent callers take the waiting
            // branch above.
            state = STATE_REQUESTED
            try {
                DebugLog.logTagged(TAG, "checkAccessToken Request Start!")
                // The refresh is sent with the stored sign-in identity, the current device id, the
                // FCM token and the refresh token.
                val refreshTokenRequestBody = RefreshAccessTokenReqBody(
                        signUserInfo.signinLoc,
                        signUserInfo.userId,
                        signUserInfo.userIdType,
                        deviceId,
                        signUserInfo.fcmRegId,
                        signUserInfo.refreshToken)
                val requestString = Gson().toJson(refreshTokenRequestBody)
                val call = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost).refreshAccessToken(
                        requestString.toRequestBody("application/json".toMediaType())
                )
                DebugLog.logTagged(TAG, "checkAccessToken json")
                call.enqueue(object : Callback<RefreshAccessTokenRspBody?> {
                    override fun onResponse(call: Call<RefreshAccessTokenRspBody?>, response: Response<RefreshAccessTokenRspBody?>) {
                        var isSuccess = false
                        var rspCode = 999
                        DebugLog.logTagged(TAG, "checkAccessToken Rsp : " + response.raw())
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val body = response.body()
                                DebugLog.logTagged(TAG, "checkAccessToken Rsp")
                                // Only the access-token fields and currentTime change; the refresh
                                // token and its expiry stay as they were from sign-in.
                                signUserInfo.accessToken = body!!.accessToken
                                signUserInfo.accessTokenExpiresIn = body.accessTokenExpiresIn
                                signUserInfo.tokenType = body.tokenType
                                signUserInfo.currentTime = body.currentTime
                                // Builds the header value as tokenType, a space and the token, for
                                // example tokenType "Bearer" and token "abc" give "Bearer abc";
                                // the result is passed through String.format, so it is used as a
                                // format string.
                                signUserInfo.authorization = String.format(signUserInfo.tokenType + " " + signUserInfo.accessToken)

                                // 스케줄 실행
                                if (refreshTimer != null) {
                                    refreshTimer?.cancel()
                                    refreshTimer = null
                                }
                                refreshTimer = Timer()
                                // Same schedule as in signIn, computed from the new lifetime:
                                // first run 5 minutes before it ends, then every 30 seconds.
                                refreshTimer?.scheduleAtFixedRate(
                                    AccessTokenRefreshTask(),  // 작업, delay 이후 첫 호출
                                    signUserInfo.accessTokenExpiresIn - 5 * 60 * 1000,  // 5분 전
                                    30 * 1000 // 30초(milliseconds 단위)
                                )
                                isSuccess = true
                            } else if (response.errorBody() != null) {
                                try {
                                    val errorBody = response.errorBody()!!.string()
                                    rspCode = parseErrorCode(errorBody)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else
                        {
                            if (response.errorBody() != null) {
                                try {
                                    val errorBody = response.errorBody()!!.string()
                                    rspCode = parseErrorCode(errorBody)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        DebugLog.logInfoTagged(TAG, "checkAccessToken result $isSuccess rspCode : $rspCode")
                        // A 2xx response with no body, or any non-2xx response, falls back to a
                        // full sign-in with the stored request bodies. The callback then gets the
                        // sign-in result, not the refresh result; AccessTokenRetryCallback marks
                        // the attempt finished either way.
                        if (!isSuccess) {
                            signInAsync(AccessTokenRetryCallback(callback))
                        } else {
                            setState(STATE_FINISHED)
                            callback.invoke(isSuccess, rspCode)
                        }
                    }

                    // A transport failure does not fall back to sign-in. It only resets the state
                    // to idle and reports false.
                    override fun onFailure(call: Call<RefreshAccessTokenRspBody?>, t: Throwable) {
                        DebugLog.logInfoTagged(TAG, "checkAccessToken result false onFailure ${t.printStackTrace()}")
                        setState(STATE_IDLE)
                        callback.invoke(false, ERROR_DEFAULT)
                    }
                })
            } catch (e: Exception) {
                DebugLog.logInfoTagged(TAG, "checkAccessToken exception : ${e.printStackTrace()}")
                // An exception before the request is sent sets FINISHED yet reports false to this
                // caller.
                state = STATE_FINISHED
                callback.invoke(false, ERROR_DEFAULT)
            }
        }
    }

    /**
     * access_token 만료 확인해서 리프레쉬
     */
    inner class AccessTokenRefreshTask : TimerTask() {
        /**
         * Counts failed checks for this task; a new task starts at 0 each time the timer is
         * rescheduled, and a successful check does not reset it.
         */
        var retryCount = 0
        /**
         * Each run goes through the state machine, so while the token is valid it only answers
         * true with no request sent.
         */
        override fun run() {
            checkAccessTokenAsync { aBoolean: Boolean, rspCode: Int ->
                if (!aBoolean) {
                    retryCount++
                    if (retryCount > 10) {
                        // On the eleventh failure the timer stops and the restart notice shows on
                        // the UI thread, which requires the app context to be an Activity.
                        if (refreshTimer != null) {
                            refreshTimer?.cancel()
                            refreshTimer = null
                        }
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                            val reason = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                            val formatedReason = String.format(reason, 1)
                            PopupManager.getInstance().showInfoPopup(title, formatedReason)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on its own thread while another refresh is in flight. It polls state once per second
     * while it is REQUESTED and calls back as soon as it changes.
     */
    private fun waitForTokenState(callback: (Boolean, Int) -> Unit) {
        // 최대 5초간 대기 -> 발급 실패로 간주함
        DebugLog.logTagged(TAG, "checkAccessToken ing 대기 시작 최대 5초...")
        try {
            var count = 0
            // The post-increment check allows count values 0 through 5, so up to six one-second
            // sleeps, about six seconds, before giving up.
            while (count++ <= 5) {
                DebugLog.logTagged(TAG, "checkAccessToken ing 대기 ... state : $state")
                // Any state other than REQUESTED ends the wait at once; an interrupt also ends it,
                // and the result is then judged from the state at that moment.
                if (state == STATE_REQUESTED) {
                    DebugLog.logTagged(TAG, "checkAccessToken ing 대기 ... $count")
                    Thread.sleep(1000)
                    continue
                }
                break
            }
        } catch (ie: InterruptedException) {
            ie.printStackTrace()
        }
        DebugLog.logTagged(TAG, "checkAccessToken ing 대기 종료 -> callback ... state : $state")
        // The result depends only on state, not on how the other refresh ended. The exception
        // path also sets STATE_FINISHED before reporting false, so a waiter can see true in that
        // case. Any other state after the wait gives false.
        if (state == STATE_FINISHED) {
            callback.invoke(true, ERROR_DEFAULT)
        } else {
            callback.invoke(false, ERROR_DEFAULT)
        }
    }
}
