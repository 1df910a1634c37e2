/*
 * Runs the account-withdrawal screen in two steps: a policy page in a WebView with an agreement
 * checkbox, then, for sign auth type 4 accounts without a verified code, an SMS code check on the
 * masked phone number. createRootView shows the step chosen by isPolicyStep and wires the
 * listeners, which route clicks, editor actions and focus changes to handleClick, onEditorAction
 * and onFocusChange. The SMS send and code check each pass an access-token check, then Retrofit
 * callbacks that start the five-minute countdown or set authVerified. authVerified and
 * isPolicyStep sit in the companion object, so nested callbacks and watchers read them directly,
 * and destroyView resets them. The withdraw button calls withdrawAsync; on success it sends an
 * owner-cancel record, clears stored sign-in data and returns to sign-in.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import gsondata.AuthSMSReqBody
import gsondata.fbs.ReqOwnerCancel
import gsondata.fbs.ResBody
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.WithdrawBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import network.ApiClientFactory
import network.AtlanApi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the state id to BaseChapterActivity; every view used here comes from the one
 * WithdrawBinding created with the instance.
 */
class ChapterWithdraw(iStateID : Int) : BaseChapterActivity(iStateID) {

    /**
     * These two flags are shared by every instance and read without an instance by the nested
     * callback and watcher classes; destroyView puts them back to false and true.
     */
    companion object{
        /**
         * 300000 ms is five minutes; with 1000 ms ticks the countdown text changes once a second.
         */
        const val authTimeoutMillis: Long = 300000
        const val tickIntervalMillis: Long = 1000
        /**
         * Set only by AuthCheckCallback after a successful code check; once true, the text
         * watchers stop changing the buttons and, on the auth step, the withdraw button follows
         * this flag.
         */
        private var authVerified = false
        /**
         * True while the policy page is showing; handleClick sets it false when it switches to the
         * phone-auth page, and updateStepView picks the page from it.
         */
        private var isPolicyStep = true
    }

    /**
     * Inflated with the application context and no parent when the instance is constructed.
     */
    private val binding = WithdrawBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

    /**
     * startTimer cancels any previous timer before making a new one, and resetAuthUi and
     * destroyView cancel it as well.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set by onFinish and cleared on every tick; checkAuthNum refuses to send a code while it is
     * true.
     */
    private var timerFinished = false
    /**
     * Counts successful SMS sends; above zero, updateStepView restores the resend state when the
     * auth page is rebuilt.
     */
    private var sendCount = 0
    /**
     * Filled from the signed-in user info by sendAuthSms and fillMaskedPhone and sent as the phone
     * field of both SMS requests.
     */
    private var userId = ""

    override fun initLayout() {
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // rootView must be set before bindListeners, which registers the layout listener on its
        // view tree observer.
        rootView = binding.root

        updateStepView()
        bindListeners()

        return rootView
    }

    override fun destroyView() {
        // Removes the same listener instance added in bindListeners, which is why it is kept in a
        // field.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        timer?.cancel()
        timer = null
        recycleViews(rootView)

        // Resetting the companion flags makes the next instance start at the policy step with no
        // verified code.
        authVerified = false
        isPolicyStep = true

        super.destroyView()
    }

    /**
     * Steps back through the WebView history first; only when there is none does it leave through
     * AppNavigator and the base handling.
     */
    override fun onDataLoaded() {
        if(binding.webView.canGoBack()){
            binding.webView.goBack()
        }else{
            AppNavigator.getInstance().handleEvent(2)
            super.onDataLoaded()
        }
    }

    /**
     * Runs on every global layout pass, including the window resizing when the soft keyboard opens
     * or closes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        keyboardVisibilityCheck()
    }

    /**
     * One listener serves all five clickable views; handleClick tells them apart by identity.
     */
    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        onEditorAction(v, actionId, event)
    }

    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        onFocusChange(v, hasFocus)
    }

    /**
     * Requests an SMS code for the signed-in user id after the access-token check; the loading
     * dialog shown here is dismissed by AuthSmsCallback or by the failed-token branch.
     */
    private fun sendAuthSms(){
        // This guard also covers the editor-action path, which reaches here without a click on the
        // button.
        if(!binding.requestAuthButton.isEnabled)
            return

        userId = SingleSignOnManager.getInstance().signUserInfo.userId

        DialogManager.showInfoDialogOnUiThread()
        SingleSignOnManager.getInstance().checkAccessToken { bAD, resultCode ->
            try {
                if (bAD) {
                    val apiService: AtlanApi = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    // The request carries the location tag "delmember", the device id and the user
                    // id as the phone field.
                    val reqBody = AuthSMSReqBody("delmember", SingleSignOnManager.getInstance().deviceId, userId)

                    apiService.sendSmsWithAuth(SingleSignOnManager.getInstance().signUserInfo.authorization, reqBody.loc, reqBody.ssaid, reqBody.cellphone).enqueue(AuthSmsCallback(this))
                } else {
                    DialogManager.dismissAllOnUiThread()
                    // A failed token check shows the restart message formatted with 11, where
                    // checkAuthNum uses 12.
                    PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 11))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while building or enqueuing the call is reported as auth error 0.
                PopupManager.getInstance().showAuthErrorPopup(0)
            }
        }
    }

    /**
     * Turns the SMS-send response into either the resend state with a running countdown or an
     * error popup with the server's code.
     */
    class AuthSmsCallback (private val chapter: ChapterWithdraw) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            var resultDefault = false
            var errorCode = 0

            if (response.isSuccessful) {
                if (response.body() != null) {
                    // Success needs a JSON body whose "result" is true; a missing key or non-JSON
                    // text counts as false. string() consumes the body, so it is read only once.
                    resultDefault = try { JSONObject(response.body()!!.string()!!).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                } else if (response.errorBody() != null) {
                    try {
                        errorCode = chapter.parseErrorCode(response.errorBody()!!.string()!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (response.errorBody() != null) {
                try {
                    errorCode = chapter.parseErrorCode(response.errorBody()!!.string()!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Dismissed on both outcomes, before the result popup is shown.
            DialogManager.dismissAllOnUiThread()

            if (resultDefault) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.msg_auth_phone_send)

                // sendCount above zero later lets updateStepView restore the resend state, and
                // startTimer restarts the countdown from five minutes on each resend.
                chapter.sendCount++
                chapter.startTimer()
                chapter.showResendState()
            } else {
                PopupManager.getInstance().showAuthErrorPopup(errorCode)
            }
        }

        /**
         * Network or conversion failures show auth error 0, as an exception in sendAuthSms does.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            DebugLog.logTagged("RequestAuth", "resultDefault Fail url = $t")
            DialogManager.dismissAllOnUiThread()
            PopupManager.getInstance().showAuthErrorPopup(0)
        }
    }

    /**
     * Sends the typed code for the userId stored by sendAuthSms; a code entered after the
     * countdown ends is refused with error -4 and no network call.
     */
    private fun checkAuthNum() {
        if(!binding.confirmAuthButton.isEnabled)
            return

        if (timerFinished) {
            PopupManager.getInstance().showPhoneAuthError(-4)
            return
        }

        DialogManager.showInfoDialogOnUiThread()
        SingleSignOnManager.getInstance().checkAccessToken { bAD, resultCode ->
            try {
                if (bAD) {
                    val apiService: AtlanApi = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    // The fourth argument is the code input's text as it is when the token check
                    // calls back.
                    val reqBody = AuthSMSReqBody("delmember", SingleSignOnManager.getInstance().deviceId, userId, binding.authNumInput.text.toString())

                    apiService.getSmsAuthStatus(SingleSignOnManager.getInstance().signUserInfo.authorization,
                        reqBody.loc, reqBody.ssaid, reqBody.cellphone, reqBody.authno)
                        .enqueue(AuthCheckCallback(this))
                } else {
                    DialogManager.dismissAllOnUiThread()
                    PopupManager.getInstance().showInfoPopup(AtlanSmart.getStringRes(R.string.messagebox_title_information), String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 12))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                PopupManager.getInstance().showPhoneAuthError(0)
            }
        }
    }

    /**
     * Mirrors AuthSmsCallback, but success sets the companion authVerified and locks the auth UI,
     * and failures go to showPhoneAuthError.
     */
    class AuthCheckCallback(private val chapter: ChapterWithdraw) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            var resultDefault = false
            var errorCode = 0

            if (response.isSuccessful) {
                if (response.body() != null) {
                    resultDefault = try { JSONObject(response.body()!!.string()!!).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                } else if (response.errorBody() != null) {
                    try {
                        errorCode = chapter.parseErrorCode(response.errorBody()!!.string()!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (response.errorBody() != null) {
                try {
                    errorCode = chapter.parseErrorCode(response.errorBody()!!.string()!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            DialogManager.dismissAllOnUiThread()

            if (resultDefault) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.msg_auth_phone_success)

                // Set before resetAuthUi, because resetAuthUi ends with updateNextButton, which on
                // the auth step enables the withdraw button from this flag.
                authVerified = true
                chapter.resetAuthUi()
            } else {
                PopupManager.getInstance().showPhoneAuthError(errorCode)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t")
            DialogManager.dismissAllOnUiThread()
            PopupManager.getInstance().showPhoneAuthError(0)
        }
    }

    /**
     * Posts an owner-cancel record to the FBS host after a successful withdrawal and reports the
     * HTTP outcome only as a toast; nothing else in the flow waits on it.
     */
    private fun sendOwnerCancel() {
        // "mtruck" is removed from userUnique and the rest parsed, so "mtruck123" becomes 123; any
        // remainder that is not an integer throws here, outside the coroutine's try.
        val userUnique = SingleSignOnManager.getInstance().signUserInfo.userUnique.replace("mtruck", "").toInt()

        // The first field is sent as an empty string.
        val reqBody = ReqOwnerCancel("", userUnique)

        val retrofitFactoryFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val reqListCall = retrofitFactoryFBS.queryCancelOwner(SingleSignOnManager.getInstance().signUserInfo.authorization,
            "v1", reqBody)

        val scope = CoroutineScope(Dispatchers.IO) // 백그라운드 처리를 위한 Coroutine Scope 생성
        scope.launch {
            // SocketTimeoutException is caught before the general Exception so a timeout gets its
            // own toast.
            try {
                val response = reqListCall.execute() // 동기식 호출
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showResponseToast(response) // UI 스레드에서 Toast 메시지를 표시
                }
            } catch (e: SocketTimeoutException) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showSocketTimeoutToast() // UI 스레드에서 SocketTimeoutException에 대한 Toast 메시지를 표시
                }
            } catch (e: Exception) {
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    showExceptionToast() // UI 스레드에서 일반 Exception에 대한 Toast 메시지를 표시
                }
            }
        }
    }

    private fun showSocketTimeoutToast() {
        Toast.makeText(AtlanSmart.appContext, "탈퇴 로그전송 : SocketTimeoutException", Toast.LENGTH_SHORT).show()
    }

    private fun showExceptionToast() {
        Toast.makeText(AtlanSmart.appContext, "탈퇴 로그전송 : Exception", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the raw status code and message, for example 200 / OK, for any response, successful or
     * not.
     */
    private fun showResponseToast(response: Response<ResBody>) {
        Toast.makeText(AtlanSmart.appContext, "탈퇴 로그전송 : ${response.raw().code} / ${response.raw().message}", Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the auth page into its verified look: both inputs disabled and dimmed, both buttons
     * disabled with text cleared, narrowed to dp42 with a dp3 right margin and the check drawable.
     */
    private fun resetAuthUi(){
        binding.requestPhoneAuthLayout.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_box))
        binding.confirmPhoneAuthLayout.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_box))

        binding.phoneNumInput.setEnabled(false)
        binding.authNumInput.setEnabled(false)

        binding.confirmPhoneAuthLayout.setVisibility(View.VISIBLE)

        binding.phoneNumInput.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font1_alpha30))
        binding.authNumInput.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font1_alpha30))

        // The watchers skip their work once authVerified is true, so later text changes do not
        // re-enable these buttons.
        binding.requestAuthButton.isEnabled = false
        binding.confirmAuthButton.isEnabled = false

        binding.requestAuthButton.text = ""
        binding.confirmAuthButton.text = ""

        (binding.requestAuthButton.layoutParams as LinearLayout.LayoutParams).width = AtlanSmart.getDimensionRes(R.dimen.dp42).toInt()
        (binding.confirmAuthButton.layoutParams as LinearLayout.LayoutParams).width = AtlanSmart.getDimensionRes(R.dimen.dp42).toInt()

        (binding.requestAuthButton.layoutParams as LinearLayout.LayoutParams).rightMargin = AtlanSmart.getDimensionRes(R.dimen.dp3).toInt()
        (binding.confirmAuthButton.layoutParams as LinearLayout.LayoutParams).rightMargin = AtlanSmart.getDimensionRes(R.dimen.dp3).toInt()

        binding.requestAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_check))
        binding.confirmAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_check))

        // Cancelling here keeps onFinish from later setting timerFinished, and the countdown text
        // is hidden.
        timer?.cancel()
        binding.countDownText.visibility = View.GONE

        // Re-evaluates the withdraw button now that authVerified may have changed.
        updateNextButton()
    }

    /**
     * Used after a successful send: relabels the request button for resending, reveals the code
     * row and moves focus to the code input.
     */
    private fun showResendState() {
        binding.requestAuthButton.text = AtlanSmart.getStringRes(R.string.request_again_auth_num)
        binding.confirmPhoneAuthLayout.setVisibility(View.VISIBLE)
        binding.authNumInput.setFocusable(true)
        // Posted so the focus request runs on a later turn of the message queue, after the
        // visibility change above.
        binding.authNumInput.post { requestAuthFocus() }
        binding.requestPhoneAuthLayout.setEnabled(false)
    }

    private fun requestAuthFocus() {
        binding.authNumInput.requestFocus()
    }

    /**
     * Shows the display id masked, keeping the first 3 and last 4 characters with *** in the
     * middle for 10 characters and **** otherwise: 0101234567 shows as 010-***-4567 and
     * 01012345678 as 010-****-5678.
     */
    private fun fillMaskedPhone(){
        try {
            userId = SingleSignOnManager.getInstance().signUserInfo.userId

            var userDisplayId = SingleSignOnManager.getInstance().signUserInfo.userDisplayId
            // An id shorter than 4 characters makes a substring call throw; the catch then leaves
            // the phone input enabled instead of showing a masked value.
            val first = userDisplayId.substring(0, 3)
            val middle = if (userDisplayId.length == 10) "***" else "****"
            val last = userDisplayId.substring(userDisplayId.length - 4)
            userDisplayId = java.lang.String.format("%s-%s-%s", first, middle, last)

            // Setting the text fires PhoneTextWatcher unless authVerified is true; a masked number
            // such as 010-***-4567 starts with "01" and has 12 characters, so the watcher enables
            // the request button as the lines below do.
            binding.phoneNumInput.setText(userDisplayId, TextView.BufferType.EDITABLE)
            binding.phoneNumInput.setEnabled(false)
            binding.phoneNumInput.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.Color_font1_alpha30))
            binding.phoneNumInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))

            binding.requestAuthButton.isEnabled = true
            binding.requestAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but))
        } catch (e: Exception) {
            e.printStackTrace()
            binding.phoneNumInput.setEnabled(true)
        }
    }

    /**
     * Restarts the five-minute countdown; the old timer is cancelled first so it stops writing the
     * countdown text.
     */
    private fun startTimer(){
        timer?.cancel()
        timer = null

        timer = object : CountDownTimer(authTimeoutMillis, tickIntervalMillis) {
            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                // Cleared on each tick, so a restarted countdown allows code checks again from its
                // first tick.
                timerFinished = false
                // The remaining millis are formatted in UTC as minutes and seconds. For example,
                // 299000 ms shows as "4:59".
                val formattedTime: String = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                try {
                    binding.countDownText.text = formattedTime
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                // From here checkAuthNum shows error -4 until a new send restarts the timer.
                timerFinished = true
            }
        }
        timer?.start()
    }

    /**
     * On the policy step the withdraw button follows the agreement checkbox, on the auth step it
     * follows authVerified; the background is then picked from the resulting enabled state.
     */
    private fun updateNextButton(){
        if(isPolicyStep){
            binding.requestWithdrawalButton.isEnabled = binding.agreementCheckBox.isChecked
        }else{
            binding.requestWithdrawalButton.isEnabled = authVerified
        }

        if(binding.requestWithdrawalButton.isEnabled){
            binding.requestWithdrawalButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_n)
        }else{
            binding.requestWithdrawalButton.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_d)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun updateStepView(){
        if(isPolicyStep){
            DialogManager.showInfoDialogOnUiThread()
            binding.webView.webViewClient = webViewClient
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.setTextZoom(100)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Loads the static host's delete-member policy page with webviewStaticVersion as the
            // sv query parameter.
            binding.webView.loadUrl("${MgrConfig.getInstance().staticHost}/policy/delete-member.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")

            binding.withdrawPage1.visibility = View.VISIBLE
            binding.withdrawPage2.visibility = View.GONE
        }else{
            binding.withdrawPage1.visibility = View.GONE
            binding.withdrawPage2.visibility = View.VISIBLE

            // The masked phone is filled first; if a code was already sent the resend state is
            // restored, and a verified code locks the UI again.
            fillMaskedPhone()

            if (sendCount > 0){
                showResendState()

                if(authVerified){
                    resetAuthUi()
                }
            }
        }

        // Posted so the button state is computed on a later turn of the message queue;
        // refreshNextButton only forwards to updateNextButton.
        binding.requestWithdrawalButton.post { refreshNextButton() }
    }

    private fun refreshNextButton(){
        updateNextButton()
    }

    /**
     * Applies one LeadingMarginSpan over the whole text, indenting the first line of each
     * paragraph by marginFirstLine pixels and the other lines by marginNextLines.
     */
    private fun createIndentedText(text: String, marginFirstLine: Int, marginNextLines: Int): SpannableString {
        val result = SpannableString(text)
        result.setSpan(
            LeadingMarginSpan.Standard(marginFirstLine, marginNextLines),
            0,
            text.length,
            0
        )
        return result
    }

    /**
     * Enables the confirm button only while the code input has text, with larger text when filled;
     * it does nothing once authVerified is true, so the verified state stays locked.
     */
    class AuthNumTextWatcher(private val binding: WithdrawBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if(!authVerified){
                if (binding.authNumInput.text.isEmpty()) {
                    binding.authNumInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp15))
                    binding.confirmAuthButton.isEnabled = false
                    binding.confirmAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d))
                } else {
                    binding.authNumInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
                    binding.confirmAuthButton.isEnabled = true
                    binding.confirmAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but))
                }
            }
        }
    }

    /**
     * Enables the request button only when the phone input starts with "01" and has at least 10
     * characters: 0101234567 passes, while 0212345678 and 010123 do not. Empty input uses the
     * smaller text size.
     */
    class PhoneTextWatcher(private val binding: WithdrawBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if(!authVerified) {
                if (binding.phoneNumInput.text.isEmpty()) {
                    binding.phoneNumInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp15))
                    binding.requestAuthButton.isEnabled = false
                    binding.requestAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d))
                } else {
                    binding.phoneNumInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))
                    if (binding.phoneNumInput.text.startsWith("01") && binding.phoneNumInput.text.length >= 10) {
                        binding.requestAuthButton.isEnabled = true
                        binding.requestAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but))
                    } else {
                        binding.requestAuthButton.isEnabled = false
                        binding.requestAuthButton.setBackground(ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.certified_but_d))
                    }
                }
            }
        }
    }

    /**
     * Reads error.code from the JSON error body as a string and parses it, so
     * {"error":{"code":"123"}} gives 123; a missing key, non-JSON text or non-numeric code throws,
     * and both callers catch it and keep code 0.
     */
    private fun parseErrorCode(errorBody: String): Int {
        DebugLog.logTagged("tag", "error str : $errorBody")

        val jObjError = JSONObject(errorBody).getJSONObject("error")
        return jObjError.getString("code").toInt()
    }

    /**
     * Compares the bottom of the root's local visible rect with the bottom of the window's visible
     * display frame; when they differ, as when the keyboard shrinks the frame, the withdraw button
     * is hidden in portrait but stays visible when isLandscapeOldState is true.
     */
    private fun keyboardVisibilityCheck(){
        val r = Rect()
        val dis = Rect()

        rootView.getLocalVisibleRect(r)
        rootView.getWindowVisibleDisplayFrame(dis)

        if (r.bottom == dis.bottom) {
            binding.requestWithdrawalButton.visibility = View.VISIBLE
        } else {
            if(AppState.getInstance().isLandscapeOldState){
                binding.requestWithdrawalButton.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                binding.requestWithdrawalButton.visibility = View.INVISIBLE
            }
        }
    }

    private fun handleClick(v: View){
        if(v == binding.backButton){
            AppNavigator.getInstance().handleEvent(2)
        } else if(v == binding.checkLayer){
            binding.agreementCheckBox.isChecked = !binding.agreementCheckBox.isChecked
            updateNextButton()
        } else if(v == binding.requestWithdrawalButton){
            // Sign auth type 4 without a verified code moves to the auth page instead of
            // withdrawing; any other type, or a verified code, withdraws at once.
            if((SingleSignOnManager.getInstance().signAuthType == 4) && !authVerified){
                binding.withdrawPage1.visibility = View.GONE
                binding.withdrawPage2.visibility = View.VISIBLE
                // Clearing isPolicyStep before updateNextButton makes the button follow
                // authVerified, so it stays disabled until the code check succeeds.
                isPolicyStep = false

                fillMaskedPhone()
                updateNextButton()
            }else{
                DialogManager.showInfoDialogOnUiThread()
                SingleSignOnManager.getInstance().withdrawAsync { isSuccess, resultCode ->
                    DialogManager.dismissAllOnUiThread()
                    if (isSuccess) {
                        // The owner-cancel record is sent in the background; the popup below does
                        // not wait for it.
                        sendOwnerCancel()

                        // Local sign-in data is cleared only when the completion popup is
                        // dismissed, then the app goes to sign-in.
                        PopupManager.getInstance().showInfoPopupWithListener(R.string.messagebox_title_information, R.string.withdraw_complete_msg, DialogInterface.OnDismissListener {
                                SingleSignOnManager.getInstance().signAuthType = 0
                                SingleSignOnManager.getInstance().signUserInfo.clear()
                                SingleSignOnManager.getInstance().saveSignInInfo()

                                // The stored signUserInfo string is emptied and the sign-in,
                                // truck-navigation agreement and initial-setting flags are set to
                                // false, each with its own apply.
                                AtlanSmart.sharedPrefs.edit().putString("signUserInfo", "").apply()
                                AtlanSmart.sharedPrefs.edit().putBoolean("signInState", false).apply()
                                AtlanSmart.sharedPrefs.edit().putBoolean("truckNaviUseAgree", false).apply()
                                AtlanSmart.sharedPrefs.edit().putBoolean("stateInitSetting", false).apply()

                                SingleSignOnManager.getInstance().isSignedIn = false
                                MgrConfig.getInstance().setIsShowTruckPopup(false)

                                (AtlanSmart.appContext as AtlanSmart).goToSignIn()
                            })
                    } else {
                        // Any withdrawal failure shows the network timeout message, whatever
                        // resultCode holds.
                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
                    }
                }
            }
        } else if (v == binding.requestAuthButton) {
            sendAuthSms()
        } else if (v == binding.confirmAuthButton) {
            checkAuthNum()
        }
    }
    
    /**
     * Returns true for every editor action, so the action is consumed; the called methods still
     * return early when their button is disabled.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (v == binding.phoneNumInput) {
            sendAuthSms()
        } else if (v == binding.authNumInput) {
            checkAuthNum()
        }
         return true
    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            // While focused, the row uses the drawable with the numeric resource id; when focus
            // leaves it goes back to input_box.
            R.id.et_input_phone_num -> {
                binding.requestPhoneAuthLayout.background =
                    if (hasFocus)
                        ContextCompat.getDrawable(AtlanSmart.appContext, 2131231403)
                    else
                        ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_box)
            }
            R.id.et_input_auth_num -> {
                binding.confirmPhoneAuthLayout.background =
                    if (hasFocus)
                        ContextCompat.getDrawable(AtlanSmart.appContext, 2131231403)
                    else
                        ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_box)
            }
        }
    }

    /**
     * Only closes the loading dialog; closing it on a load error too keeps a failed policy page
     * from leaving it showing.
     */
    class PolicyWebViewClient : WebViewClient(){
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DialogManager.dismissAllOnUiThread()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            DialogManager.dismissAllOnUiThread()
        }
    }

    /**
     * The one client instance is assigned each time updateStepView loads the policy page.
     */
    private val webViewClient = PolicyWebViewClient()

    /**
     * Registers the layout listener on rootView, so rootView must be set first; the same click,
     * focus and editor-action listeners serve several views.
     */
    private fun bindListeners(){
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.backButton.setOnClickListener(clickListener)
        binding.checkLayer.setOnClickListener(clickListener)
        binding.requestWithdrawalButton.setOnClickListener(clickListener)

        binding.requestAuthButton.setOnClickListener(clickListener)
        binding.confirmAuthButton.setOnClickListener(clickListener)

        binding.phoneNumInput.onFocusChangeListener = focusChangeListener
        binding.phoneNumInput.setOnEditorActionListener(editorActionListener)
        // Each watcher holds the binding, not the chapter, and reads authVerified from the
        // companion object.
        binding.phoneNumInput.addTextChangedListener(PhoneTextWatcher(binding))

        binding.authNumInput.onFocusChangeListener = focusChangeListener
        binding.authNumInput.setOnEditorActionListener(editorActionListener)
        binding.authNumInput.addTextChangedListener(AuthNumTextWatcher(binding))
    }
}
