/*
 * Runs the phone-number step of sign-up or of an account after sign-in: it takes a number, asks
 * the server to send an SMS code, checks the code the user types, and then lets the user continue.
 * Text watchers and click, focus and editor listeners drive the screen; requestAuthNumber and
 * verifyAuthNumber make Retrofit calls and handle the replies. On a successful send, handleResend
 * starts a 5-minute CountDownTimer and shows the code row. On a verified code, lockInputFields
 * freezes the inputs and updateNextButton decides whether Next is enabled. The flags authVerified
 * and timerExpired, plus phoneNumber and authNumber, carry state between these steps.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import gsondata.AuthSMSReqBody
import java.text.SimpleDateFormat
import java.util.TimeZone
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SignInResultHandler
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoAddPhoneNumberFragmentBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import network.ApiClientFactory
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 휴대폰 번호를 추가/인증하는 프래그먼트
 * 두 생성자 값은 저장 상태에 보관되어, 시스템이 인자 없는 생성자로 다시 만든 프래그먼트도 같은 화면이 된다.
 *
 * @param afterSignIn 로그인 이후 인증 여부
 *                    false: 회원가입 과정
 * @param loc 인증 요청에 전달되는 loc 값
 */
class SsoAddPhoneNumberFragment(
    private var afterSignIn: Boolean = false,
    private var loc: String = ""
) : Fragment() {

    /**
     * AUTH_TIMEOUT_MS is used only as the timer length in startAuthTimer, and TICK_INTERVAL_MS is
     * its tick. The "5:00" label in setupViews is a separate literal that matches 300,000 ms.
     */
    companion object {
        /** 인증번호 유효 시간 (5분 = 300,000ms) */
        const val AUTH_TIMEOUT_MS = 300000L
        /** 카운트다운 인터벌 (1초) */
        const val TICK_INTERVAL_MS = 1000L
    }

    // region 멤버 변수

    /** 인증 완료 여부 */
    private var authVerified = false

    /** 인증번호 유효 시간 카운트다운 타이머 */
    private var authTimer: CountDownTimer? = null

    /** 인증번호 유효 시간 만료 여부 */
    private var timerExpired = false

    /** 인증번호 요청 횟수 */
    private var resendCount = 0

    /**
     * Assigned in onCreateView and bound to binding there, so binding is usable only from
     * onCreateView onward.
     */
    private lateinit var rootView: View

    /** ViewBinding */
    private lateinit var binding: SsoAddPhoneNumberFragmentBinding

    /** 입력된 휴대폰 번호 */
    private var phoneNumber = ""

    /** 입력된 인증번호 */
    private var authNumber = ""

    // endregion

    // region 리스너 설정

    /** 클릭 리스너 */
    private val clickListener = View.OnClickListener { onButtonClick(it) }

    /** 에디터 액션 리스너 (키보드 완료 버튼) */
    private val editorActionListener =
        TextView.OnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

    /** 포커스 변경 리스너 */
    private val focusChangeListener =
        View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

    // endregion

    /**
     * 휴대폰 번호 입력에 따라 인증번호 요청 버튼 상태 갱신
     */
    private class PhoneNumTextWatcher(private val fragmentBinding: SsoAddPhoneNumberFragmentBinding, private val fragment: SsoAddPhoneNumberFragment) : TextWatcher {

        /**
         * Reads the length from the EditText itself, not from s. For example, "0101234567" is 10
         * characters and enables the request button, while 9 characters disables it. The enabled
         * flag is updated even when s is null, but the background swap is skipped in that case.
         */
        override fun afterTextChanged(s: Editable?) {
            fragment.binding.btnRequestAuthNum.isEnabled = fragment.binding.etInputPhoneNum.text.length >= 10
            if (s == null) return
            fragment.binding.btnRequestAuthNum.background = if (fragment.binding.btnRequestAuthNum.isEnabled) fragment.requireContext().getDrawable(R.drawable.bottom_btn_next_n)
            else fragment.requireContext().getDrawable(R.drawable.bottom_btn_next_d)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // region 유틸 함수

    /**
     * 좌측에 들여쓰기 된 텍스트 반환
     *
     * @param text 텍스트
     * @param first 첫 줄 들여쓰기 간격
     * @param rest 두 번째 줄부터 들여쓰기 간격
     */
    private fun buildIndentedText(text: String, first: Int, rest: Int): SpannableString {
        // The LeadingMarginSpan covers the whole string with flags 0. With first = 0 and rest =
        // 27, as setupViews passes, the first line starts at the margin and every wrapped line is
        // indented 27 px.
        val spannableString = SpannableString(text)
        spannableString.setSpan(LeadingMarginSpan.Standard(first, rest), 0, text.length, 0)
        return spannableString
    }

    // endregion

    // region 생명 주기

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // afterSignIn falls back to false when the key is absent, and loc falls back to its
        // current value. This restore must run before setupViews, because setupViews branches on
        // afterSignIn.
        savedInstanceState?.let {
            afterSignIn = it.getBoolean("afterSignIn")
            loc = it.getString("loc", loc)
        }
        // setupViews sets the initial visibility and enabled states, and setupListeners then
        // attaches the handlers. Both rely on binding having been assigned in onCreateView.
        setupViews()
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are the same ones read back in onActivityCreated, so a fragment recreated
        // through the no-argument constructor gets its mode and loc back.
        outState.putBoolean("afterSignIn", afterSignIn)
        outState.putString("loc", loc)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            R.layout.sso_add_phone_number_fragment, container, false
        )
        binding = SsoAddPhoneNumberFragmentBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from touching binding and showing the expiry popup
        // after the view is gone.
        authTimer?.cancel()
        super.onDestroyView()
    }

    // endregion

    // region 초기 설정

    /**
     * 화면 초기 상태 설정
     */
    private fun setupViews() {
        binding.run {
            etInputPhoneNum.isFocusable = true
            val fragmentBinding = this
            // The keyboard is requested 100 ms later through the view's message queue rather than
            // immediately, so the focus request and showSoftInput run after this setup pass.
            etInputPhoneNum.postDelayed({ showKeyboardForPhone(fragmentBinding) }, 100)
            // In sign-up mode the privacy consent row is hidden, so updateNextButton ignores the
            // checkbox. After sign-in, the row is shown and the checkbox must be ticked before
            // Next is enabled.
            if (!afterSignIn) {
                FbsManager.getInstance().setSignUpMode(true)
                if (FbsManager.getInstance().isLoading())
                    FbsManager.getInstance().saveAppSceneState("회원가입", 8, "2-1. 휴대폰 번호 입력 화면")
                tvNewMemberGuide.text = buildIndentedText(resources.getString(R.string.new_member_phone_auth_guide), 0, 27)
                tvTermsAgreeTitle.visibility = View.GONE
                tvTermsAgreeDesc.visibility = View.GONE
                clTermsAgreePrivacy.visibility = View.GONE
            } else {
                // After sign-in, the terms text is made clickable: tapping the body toggles the
                // checkbox, and the trailing icon opens the detail page.
                tvNewMemberGuide.visibility = View.INVISIBLE
                tvSignUpGuide.visibility = View.GONE
                setupTermsText(tvTermsAgreePrivacy)
            }
            // All three action buttons start disabled with the inactive drawable. The watchers,
            // and later updateNextButton, switch them to the active drawable.
            btnRequestAuthNum.isEnabled = false
            btnRequestAuthNum.text = (activity as SingleSignOnActivity).getText(R.string.send_auth_num)
            btnRequestAuthNum.background = requireContext().getDrawable(R.drawable.bottom_btn_next_d)
            tvAuthCountDown.text = "5:00"
            btnConfirmAuthNum.isEnabled = false
            btnConfirmAuthNum.text = (activity as SingleSignOnActivity).getText(R.string.request_auth_num_complete)
            btnConfirmAuthNum.background = requireContext().getDrawable(R.drawable.bottom_btn_next_d)
            llConfirmPhoneAuth.visibility = View.GONE
            cbTermsAgreePrivacy.isChecked = false
            btnNext.background = requireContext().getDrawable(R.drawable.bottom_btn_next_d)
            btnNext.isEnabled = false
            // 추천인 코드 입력은 관련 설정 값이 하나라도 있을 때만 표시
            if (MgrConfig.getInstance().onecall.isEmpty() && MgrConfig.getInstance().hwamulman.isEmpty() && MgrConfig.getInstance().itgo.isEmpty()) {
                // When all three MgrConfig values are empty, the referral row is hidden and no
                // watcher is added. The return ends only this run block, because adding the
                // watcher is the last step.
                llRecomendCode.visibility = View.GONE
                return
            }
            llRecomendCode.visibility = View.VISIBLE
            etRecomendCode.addTextChangedListener(RecCodeTextWatcher())
        }
    }

    /**
     * 텍스트뷰 각종 터치 리스너 등록
     */
    private fun setupListeners() {
        binding.run {
            ibPrev .setOnClickListener(clickListener)
            btnRequestAuthNum.setOnClickListener(clickListener)
            btnConfirmAuthNum.setOnClickListener(clickListener)
            clTermsAgreePrivacy.setOnClickListener(clickListener)
            btnNext.setOnClickListener(clickListener)
            etInputPhoneNum.onFocusChangeListener = focusChangeListener
            // Each edit re-evaluates the 10-character rule for the request button; see
            // PhoneNumTextWatcher.
            etInputPhoneNum.addTextChangedListener(PhoneNumTextWatcher(binding, this@SsoAddPhoneNumberFragment))
            etInputAuthNum.onFocusChangeListener = focusChangeListener
            etInputAuthNum.setOnEditorActionListener(editorActionListener)
            etInputAuthNum.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    // The confirm button needs at least 4 characters; for example, "123" keeps it
                    // disabled and "1234" enables it.
                    binding.btnConfirmAuthNum.isEnabled = binding.etInputAuthNum.text.length >= 4
                    binding.btnConfirmAuthNum.background =
                        if (binding.btnConfirmAuthNum.isEnabled) binding.btnConfirmAuthNum.context.getDrawable(R.drawable.bottom_btn_next_n)
                        else binding.btnConfirmAuthNum.context.getDrawable(R.drawable.bottom_btn_next_d)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Toggling the checkbox by any route, including a tap on the row or PrivacyTermsSpan,
            // recomputes whether Next is allowed.
            cbTermsAgreePrivacy.setOnCheckedChangeListener { _, _ -> updateNextButton() }
        }
    }

    // endregion

    // region 클릭 리스너 핸들러

    /** 버튼 클릭 디스패처 */
    private fun onButtonClick(button: View) {
        binding.run {
            when (button) {
                // The View passed in is compared by identity with the bound views; any other view
                // falls to the empty else branch.
                ibPrev -> (activity as SingleSignOnActivity).popBackStack()
                btnRequestAuthNum -> requestAuthNumber()
                btnConfirmAuthNum -> verifyAuthNumber()
                clTermsAgreePrivacy -> cbTermsAgreePrivacy.isChecked = !cbTermsAgreePrivacy.isChecked
                btnNext -> {
                    // Next does nothing until verifyAuthNumber has set authVerified, even if the
                    // button were enabled some other way.
                    if (authVerified) {
                        if (afterSignIn) {
                            // phoneNumber and authNumber are the values stored at request and
                            // verification time, not what the fields show now.
                            // VerifyCellPhoneCallback receives the outcome of the registration.
                            SingleSignOnManager.getInstance().changeCellPhone(phoneNumber, authNumber, VerifyCellPhoneCallback(this@SsoAddPhoneNumberFragment))
                        } else {
                            // In sign-up, the number and the referral code, which may be empty,
                            // are written into the shared request body before moving on to the
                            // terms screen. No network call is made here.
                            SingleSignOnManager.getInstance().ssoSignReqBody.cellphone = phoneNumber
                            SingleSignOnManager.getInstance().ssoSignReqBody.recCode = binding.etRecomendCode.text.toString()
                            (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /** 에디터 액션 핸들러 */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding.run {
            when (view) {
                etInputPhoneNum -> requestAuthNumber()
                etInputAuthNum -> verifyAuthNumber()
            }
        }
        // Returning true marks every editor action as handled, so the EditText's own default
        // handling for that action is skipped.
        return true
    }

    /** 포커스 변경 핸들러 */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        binding.run {
            when (view.id) {
                // A focused field gets a different drawable on its surrounding row, and losing
                // focus restores input_box. lockInputFields resets both rows to input_box after a
                // successful verification.
                R.id.et_input_phone_num -> llRequestPhoneAuth.background = if (hasFocus) ContextCompat.getDrawable(requireContext(), 2131231403) else ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
                R.id.et_input_auth_num -> llConfirmPhoneAuth.background = if (hasFocus) ContextCompat.getDrawable(requireContext(), 2131231403) else ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
            }
        }
    }

    /** 인증번호 요청 버튼 클릭 핸들러 */
    private fun requestAuthNumber() {
        // This check applies the same 10-character rule to the keyboard route as to the button,
        // because onEditorAction can call this method directly.
        if (!binding.btnRequestAuthNum.isEnabled) return
        // 휴대폰 번호 유효성 검사
        val joinConfig = MgrConfigJoin.getInstance()
        if (!joinConfig.CheckUserPhone(binding.etInputPhoneNum.text.toString())) {
            // A number rejected by CheckUserPhone shows error -3 and sends nothing; phoneNumber
            // keeps its previous value.
            SsoPopupManager.getInstance().showPhoneAuthError(-3)
            return
        }

        // The number is captured here, and verifyAuthNumber later sends this stored value even if
        // the field changes afterwards.
        phoneNumber = binding.etInputPhoneNum.text.toString()
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()
        try {
            val api = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)

            val authSMSReqBody = AuthSMSReqBody(loc, SingleSignOnManager.getInstance().deviceId, phoneNumber)

            // After sign-in, the call carries the signed-in user's authorization value. In
            // sign-up, the unauthenticated endpoint gets the same loc, device id and number.
            val call = if (afterSignIn)
                api.sendSmsWithAuth(SingleSignOnManager.getInstance().signUserInfo.authorization, authSMSReqBody.loc, authSMSReqBody.ssaid, authSMSReqBody.cellphone)
            else
                api.sendSms(loc, authSMSReqBody.ssaid, authSMSReqBody.cellphone)

            call.enqueue(object: Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged("RequestAuth", "resultDefault Fail url = $t" )
                    SsoPopupManager.getInstance().showPhoneAuthError()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The body can be read only once, so it is read here a single time. A body
                    // that is not JSON or has no boolean "result" gives false.
                    val result = if (response.isSuccessful && response.body() != null) try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false } else false
                    // An error code is read only when the reply was not a successful one with a
                    // body. The error body is parsed by extractErrorCode, and a missing or
                    // unparsable body gives 0.
                    val errorCode = if (!(response.isSuccessful && response.body() != null) && response.errorBody() != null) try { extractErrorCode(response.errorBody()!!.string()) } catch (e: Exception) {e.printStackTrace(); 0 } else 0
                    // Only a true "result" moves the screen on to the code-entry state. Every
                    // other outcome shows showPhoneAuthError with the extracted code, or 0.
                    if (result) handleResend()
                    else
                        SsoPopupManager.getInstance().showPhoneAuthError(errorCode)
                }
            })
        } catch (e: Exception) {
            // This catch sees only exceptions thrown while building or enqueuing the call; network
            // failures arrive in onFailure instead.
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthError()
        }
    }

    private fun verifyAuthNumber() {
        if (!binding.btnConfirmAuthNum.isEnabled) return
        // After the timer has finished, the code is not sent. The popup's listener puts the
        // request button back through showResendState, and timerExpired is cleared again by the
        // next timer's onTick or by onFinish's own popup listener.
        if (timerExpired) {
            val fragmentBinding = binding
            SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(-4) { showResendState(fragmentBinding, it) }
            return
        }
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()
        try {
            val api = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())

            // The body carries the typed code together with the number stored by
            // requestAuthNumber, so the check always targets the number the SMS was sent to.
            val authReqBody = AuthSMSReqBody(loc, SingleSignOnManager.getInstance().deviceId, phoneNumber, binding.etInputAuthNum.text.toString())
            val call = if (afterSignIn)
                api.getSmsAuthStatus(SingleSignOnManager.getInstance().signUserInfo.authorization, authReqBody.loc, authReqBody.ssaid, authReqBody.cellphone, authReqBody.authno)
            else
                api.getSmsAuthNo(authReqBody.loc, authReqBody.ssaid, authReqBody.cellphone, authReqBody.authno)

            call.enqueue(object: Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t" )
                    SsoPopupManager.getInstance().showPhoneAuthResultPopup()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val result = if (response.isSuccessful && response.body() != null) try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false } else false
                    val errorCode = if (!(response.isSuccessful && response.body() != null) && response.errorBody() != null) try { extractErrorCode(response.errorBody()!!.string()) } catch (e: Exception) { e.printStackTrace(); 0 } else 0
                    // The waiting dialog is dismissed before either branch, so the success toast
                    // or the failure popup is not stacked under it.
                    SsoPopupManager.getInstance().dismissDialog()
                    if (result) {
                        // 인증 성공 시 계속
                        if (FbsManager.getInstance().isLoading())
                            FbsManager.getInstance().saveAppSceneState("회원가입", 11, "2-2. 인증 완료 화면")
                        authVerified = true
                        // Stores the code that the server actually accepted, taken from the
                        // request body rather than the field. changeCellPhone resends this exact
                        // value when Next is pressed.
                        authNumber = authReqBody.authno
                        // This freezes the inputs and cancels the timer, so onFinish can no longer
                        // mark the code expired after a successful check.
                        lockInputFields()
                        (requireContext() as Activity).runOnUiThread {
                            SsoPopupManager.getInstance().dismissDialog()
                            Toast.makeText(requireContext(), R.string.msg_auth_phone_success, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else {
                        // 인증 실패 시 다시 입력
                        if (FbsManager.getInstance().isLoading())
                            FbsManager.getInstance().saveAppSceneState("회원가입", 9, "2-1-1. 인증 실패 팝업")
                        // A rejected code is not final: the popup's listener clears the code field
                        // and refocuses it, and the timer keeps running.
                        SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(errorCode) {resetAuthInput()}
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthResultPopup()
        }
    }

    // endregion

    // region 인증번호 입력 반응

    /** 인증번호 입력창 초기화 (재전송 / 타이머 만료 공통) */
    private fun resetAuthInput(toastResId: Int = 0) {
        // The default toastResId of 0 means no toast. Only handleResend passes a message.
        SsoPopupManager.getInstance().dismissDialog()
        val fragmentBinding = binding
        fragmentBinding.etInputAuthNum.setText("")
        fragmentBinding.etInputAuthNum.isFocusable = true
        // The 200 ms focus delay and the 800 ms toast delay are both posted on the code field.
        // Because of them, the keyboard appears first and the toast follows.
        fragmentBinding.etInputAuthNum.postDelayed({ showKeyboardForAuth(fragmentBinding) }, 200)
        if (toastResId > 0)
            fragmentBinding.etInputAuthNum.postDelayed({ showToastOnUiThread(fragmentBinding, toastResId) }, 800)
    }

    /** 인증번호 입력칸에 포커스를 주고 키보드를 표시 (resetAuthInput 전용) */
    private fun showKeyboardForAuth(fragmentBinding: SsoAddPhoneNumberFragmentBinding) {
        fragmentBinding.etInputAuthNum.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(fragmentBinding.etInputAuthNum, InputMethodManager.SHOW_IMPLICIT)
    }

    /** 휴대폰 번호 입력칸에 포커스를 주고 키보드를 표시 */
    private fun showKeyboardForPhone(fragmentBinding: SsoAddPhoneNumberFragmentBinding) {
        fragmentBinding.etInputPhoneNum.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(fragmentBinding.etInputPhoneNum, InputMethodManager.SHOW_IMPLICIT)
    }

    /** EditText requestFocus → Activity runOnUiThread → Toast 표시 */
    private fun showToastOnUiThread(fragmentBinding: SsoAddPhoneNumberFragmentBinding, resId: Int) {
        // The field takes focus again before the toast, in case it lost focus during the 800 ms
        // wait.
        fragmentBinding.etInputAuthNum.requestFocus()
        (requireContext() as Activity).runOnUiThread { showToast(resId) }
    }

    /** Toast 표시 */
    private fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /** 에러 코드 추출 */
    private fun extractErrorCode(errorBody: String): Int {
        DebugLog.logTagged("tag", "error str : $errorBody" )
        val errorObject = JSONObject(errorBody)
        // The code is expected as a string under error.code and converted to an Int. For example,
        // {"error":{"code":"123"}} gives 123. A missing key or a non-numeric string throws, and
        // the callers turn that into 0.
        return errorObject.getJSONObject("error").getString("code").toInt()
    }

    /** 인증번호 발송 성공 처리 */
    private fun handleResend() {
        SsoPopupManager.getInstance().dismissDialog()
        // The counter is incremented after this check, so the first successful send (count 0) is
        // not logged, and the second and later sends log the re-request scene.
        if (resendCount > 0)
            if (FbsManager.getInstance().isLoading())
                FbsManager.getInstance().saveAppSceneState("회원가입", 10, "2-1-2. 인증 재요청 화면")
        // Any running timer is cancelled inside startAuthTimer, so a resend restarts the full 5
        // minutes.
        resendCount++
        startAuthTimer()
        binding.run {
            // The request button is swapped for the confirm button, and the row holding the number
            // is disabled while a code is outstanding.
            btnRequestAuthNum.visibility = View.GONE
            btnConfirmAuthNum.visibility = View.VISIBLE
            llConfirmPhoneAuth.visibility = View.VISIBLE
            resetAuthInput(R.string.msg_auth_phone_send)
            llRequestPhoneAuth.isEnabled = false
        }
    }

    /**
     * 인증확인 버튼을 인증번호 요청 버튼으로 되돌리는 메서드
     */
    private fun showResendState(fragmentBinding: SsoAddPhoneNumberFragmentBinding, view: View) {
        fragmentBinding.btnRequestAuthNum.visibility = View.VISIBLE
        fragmentBinding.llConfirmPhoneAuth.visibility = View.GONE
        fragmentBinding.btnConfirmAuthNum.visibility = View.GONE
        // No toast is passed, so only the code field is cleared and refocused.
        resetAuthInput()
    }

    private fun lockInputFields() {
        val fragmentBinding = binding
        fragmentBinding.run {
            llRequestPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
            llConfirmPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
            // The number and code can no longer be edited once verified; this path does not
            // re-enable them.
            etInputPhoneNum.isEnabled = false
            etInputAuthNum.isEnabled = false
            etInputPhoneNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))
            etInputAuthNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))
            vPasswordDivider.visibility = View.VISIBLE
            vConfirmPasswordDivider.visibility = View.VISIBLE
            authTimer?.cancel()
            tvAuthCountDown.visibility = View.GONE
            tvNewMemberGuide.visibility = View.GONE
            btnConfirmAuthNum.visibility = View.GONE
            btnNext.visibility = View.VISIBLE
            // Next becomes visible here, but whether it is enabled still depends on the consent
            // checkbox after sign-in.
            updateNextButton()
        }
    }

    // endregion

    // region 텍스트 스타일 (termsPrivacy / termsDetail)

    /**
     * 텍스트뷰의 약관 문구 끝에 이미지스팬과 상세보기 링크 추가
     */
    private fun setupTermsText(fragmentBinding: TextView) {
        // The text must have at least 2 characters. With a 20-character text, PrivacyTermsSpan
        // covers 0–18, and the image and TermsDetailSpan share 18–20, so the last two characters
        // show as the icon and open the detail page.
        val spannableString = SpannableString(fragmentBinding.text)
        spannableString.setSpan(
            PrivacyTermsSpan(),
            0,
            fragmentBinding.text.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ImageSpan(requireContext(), R.drawable.reading),
            fragmentBinding.text.length - 2,
            fragmentBinding.text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TermsDetailSpan(requireActivity()),
            fragmentBinding.text.length - 2,
            fragmentBinding.text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for ClickableSpans to receive taps. This subclass also
        // sends taps past the line end to the parent view.
        fragmentBinding.movementMethod = ClickableSpanMovementMethod()
        fragmentBinding.text = spannableString
    }

    // endregion

    // region 타이머

    /**
     * 인증번호 5분 타이머 설정
     */
    private fun startAuthTimer() {
        authTimer?.cancel()
        // With 300,000 ms and a 1,000 ms tick, the label counts down once per second until
        // onFinish.
        authTimer = object : CountDownTimer(AUTH_TIMEOUT_MS, TICK_INTERVAL_MS) {

            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                timerExpired = false
                // Treating the remaining millis as a UTC time of day turns them into minutes and
                // seconds; for example, 299,000 ms formats as "4:59" and 9,000 ms as "0:09".
                val timeLeftFormatted: String = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                try {
                    // The label update is wrapped in try/catch so that an exception from a tick
                    // does not escape.
                    binding.run { tvAuthCountDown.text = timeLeftFormatted }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                // While this is true, verifyAuthNumber refuses to send a code and shows the expiry
                // popup instead.
                timerExpired = true
                val fragmentBinding = binding
                // The binding is captured before the popup, so its listener restores the request
                // state on the views that existed when the timer finished.
                SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(-4) {
                    fragmentBinding.run {
                        btnRequestAuthNum.visibility = View.VISIBLE
                        llConfirmPhoneAuth.visibility = View.GONE
                        btnConfirmAuthNum.visibility = View.GONE
                        resetAuthInput()
                        timerExpired = false
                    }
                }
            }
        }.start()
    }

    // endregion

    private fun updateNextButton() {
        binding.run {
            // This reduces to authVerified && (checked || !afterSignIn). In sign-up, a verified
            // code alone enables Next. After sign-in, a verified code with the box unticked leaves
            // it disabled.
            btnNext.isEnabled = authVerified && !(!cbTermsAgreePrivacy.isChecked && afterSignIn)
            btnNext.background = if (btnNext.isEnabled) ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_n) else ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
        }
    }

    /**
     * Registered on the referral-code field by setupViews; all three callbacks have empty bodies.
     * The code is read from the field only when Next is pressed.
     */
    private class RecCodeTextWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /** 약관 문구 클릭 시 동의 체크박스를 토글하는 스팬 */
    inner class PrivacyTermsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The span reacts only when attached to tv_terms_agree_privacy, the view
            // setupTermsText styles.
            when (widget.id) {
                R.id.tv_terms_agree_privacy -> {
                    val fragmentBinding = binding
                    fragmentBinding.cbTermsAgreePrivacy.isChecked = !fragmentBinding.cbTermsAgreePrivacy.isChecked
                    updateNextButton()
                }
            }
        }

        /**
         * Overriding without calling super keeps the text's own color with no underline, instead
         * of ClickableSpan's default link styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /** 개인정보 약관 상세 화면으로 이동하는 스팬 */
    class TermsDetailSpan(val activity: Activity): ClickableSpan() {
        /**
         * One Bundle lives with each span instance, and every click overwrites its "subUrl" before
         * it is passed to showFragment.
         */
        val bundle = Bundle()
        override fun onClick(widget: View) {
            when (widget.id) {
                R.id.tv_terms_agree_privacy -> {
                    // The path gets the current webviewStaticVersion from MgrConfig as its sv
                    // query value at click time.
                    bundle.putString("subUrl", "/policy/privacy-join.html?sv=" + MgrConfig.getInstance().webviewStaticVersion)
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL, bundle)
                }
            }
        }
    }

    /**
     * 로그인 이후 인증한 번호의 등록 결과. 등록되면 SignInResultHandler 가 로그인을 이어가고, 실패는
     * 이미 팝업으로 알렸다.
     */
    class VerifyCellPhoneCallback(private val fragment: SsoAddPhoneNumberFragment) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            // Only success continues, building a SignInResultHandler for the hosting activity and
            // invoking it with (true, 0).
            if (success) SignInResultHandler(fragment.activity as SingleSignOnActivity, false).invoke(true, 0)
        }
    }

    /** 줄 끝을 벗어난 터치는 부모 뷰의 클릭으로, 스팬 위의 터치는 스팬 클릭으로 전달 */
    class ClickableSpanMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            val action: Int = event!!.action

            // Only touch-down and touch-up are examined. Every other action, and every touch-down,
            // returns false here.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val x: Float  = event.x.toFloat()
                val y: Int = event.y.toInt()

                // The touch point is moved into the text layout's coordinates by removing the
                // padding and adding the scroll offset. For example, x = 120 with 16 px left
                // padding and no scroll gives 104.
                val x2: Float  = x - widget!!.totalPaddingLeft
                val y2: Int = y - widget.totalPaddingTop

                val x3: Float  = x2 + widget.scrollX
                val y3: Int = y2 + widget.scrollY

                val layout: Layout = widget.layout
                val line: Int = layout.getLineForVertical(y3)
                val off: Int = layout.getOffsetForHorizontal(line, x3)
                // The right edge of the touched line is used to tell a tap on the text from a tap
                // in the empty space after it.
                val line_end: Float = layout.getLineRight(line)

                // Spans are looked up at the single character offset under the touch, so a tap
                // only triggers a span that covers that character.
                val links: Array<ClickableSpan> = buffer!!.getSpans(off, off, ClickableSpan::class.java)
                val ss = buffer.getSpans(off, off, TermsAgreementFragment.TermsLinkSpan::class.java)

                // A touch more than 20 px past the end of the line counts as a tap on the parent.
                // On release, it returns the parent's performClick result.
                if (x3 > line_end + 20) {
                    if (action == MotionEvent.ACTION_UP)
                        return widget.parent.let { return (it as View).performClick() }
                    else
                        Unit
                } else if (links.isNotEmpty()) {
                    // Only the first ClickableSpan found at the offset is clicked, and only on
                    // release; afterwards this path returns false.
                    if (action == MotionEvent.ACTION_UP)
                        links[0].onClick(widget)
                    else
                        Unit
                } else if (ss.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP)
                        ss[0].onClick(widget)
                    else
                        Unit
                } else {
                    // A release that hits neither a span nor the area past the line end becomes a
                    // plain click on the TextView itself.
                    if (action == MotionEvent.ACTION_UP) {
                        widget.performClick()
                        return true
                    }
                }
            }
            return false
        }
    }
}
