/*
 * Runs the phone-number signup screen as a staged form: phone number, SMS code, password plus
 * confirmation, then email and, depending on configuration, a recommendation code.
 * requestAuthNumber and verifyAuthNumber call the server through Retrofit callbacks. A successful
 * send starts a five-minute countdown, and a successful verify sets phone_valid and locks the
 * phone section. Focus, editor-action and text listeners share the four validity flags;
 * updateNextButtonState reads them to enable btnNext. The password and email handlers do nothing
 * until phone_valid is true. The final click copies the inputs into SingleSignOnManager's request
 * bodies and shows the TERMS fragment.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.LeadingMarginSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import gsondata.AuthSMSReqBody
import java.text.SimpleDateFormat
import java.util.TimeZone
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoPhoneSignupFragmentBinding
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
 * Holds all form state in fields rather than saved instance state. The binding and root view must
 * exist (onCreateView) before the listeners registered in onActivityCreated run.
 */
class SsoPhoneSignUpFragment : Fragment() {

    companion object {
        // 인증번호 입력 제한 시간
        const val AUTH_TIMEOUT_MILLIS = 300000L
        /**
         * Sets the countdown tick to one second, so the label steps down once a second from "5:00"
         * (300000 ms) to "0:00" before onFinish.
         */
        const val AUTH_TICK_MILLIS = 1000L
    }

    // 유효성 검증 상태
    private var phone_valid = false
    /**
     * Set by the password text watcher on every edit and again when the password field loses
     * focus. It is read by the Next checks and by setPasswordSectionVisible.
     */
    private var password_valid = false
    /**
     * Written from three places: the confirm-field watcher, the confirm-field focus handler, and
     * validatePassword when the confirm field is non-empty.
     */
    private var confirm_password_valid = false
    /**
     * Updated on every email edit and again when the email field loses focus with text in it. It
     * is the last flag needed to enable btnNext.
     */
    private var email_valid = false

    // 타이머 관련
    private var authTimer: CountDownTimer? = null
    /**
     * Becomes true only in the timer's onFinish. It goes back to false on each tick and when the
     * expiry popup's button is tapped. verifyAuthNumber refuses to call the server while it is
     * true.
     */
    private var authExpired = false
    /**
     * Counts successful code sends. onAuthNumberSent reads it before incrementing, so only the
     * second and later sends log the re-request scene.
     */
    private var authRequestCount = 0

    /**
     * Assigned in onCreateView. The global layout listener and onDestroyView read it, so neither
     * may run before the view is inflated.
     */
    private lateinit var rootViewLayout: View

    /**
     * Bound to the same view tree as rootViewLayout, so both fields refer to the same widgets.
     */
    private lateinit var binding: SsoPhoneSignupFragmentBinding

    /**
     * Captured when a code is requested, not read again from the field. Verification and the final
     * signup body use the number that received the SMS, even if the field text changes afterwards.
     */
    private var phoneNumber = String()

    /**
     * Builds the view and marks signup mode in FbsManager. When FbsManager reports loading, it
     * also records the phone-signup scene.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates without attaching to the container, as a Fragment view must be. The binding is
        // then created from that same root view.
        rootViewLayout = inflater.inflate(R.layout.sso_phone_signup_fragment, container, false)
        binding = SsoPhoneSignupFragmentBinding.bind(rootViewLayout)

        //fbs
        FbsManager.getInstance().setSignUpMode(true)
        if (FbsManager.getInstance().isLoading()) {
            FbsManager.getInstance().saveAppSceneState("회원가입", 12, "3-1. 휴대폰 번호 가입 화면")
        }

        return rootViewLayout
    }

    /**
     * Registers the layout listener, puts focus on the phone field with the keyboard up, sets the
     * guide text and wires every listener. It relies on binding already being set by onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        rootViewLayout.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        binding.run {
            etInputPhoneNum.isFocusable = true
            // Posting with a delay lets the field attach and lay out before focus is requested. A
            // soft-input request on a view that is not yet attached can be ignored.
            etInputPhoneNum.postDelayed({
                etInputPhoneNum.requestFocus()
                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etInputPhoneNum, InputMethodManager.SHOW_IMPLICIT)
            }, 100)

            // Applies a hanging indent to the guide: the first line gets 0 px margin and every
            // wrapped line gets 21 px. LeadingMarginSpan.Standard takes pixels, not dp.
            tvPhoneAuthGuide1.text = createLeadingMarginText(resources.getString(R.string.phone_auth_guide1), 0, 21)

            if (MgrConfig.getInstance().onecall.isNotEmpty() ||
                MgrConfig.getInstance().hwamulman.isNotEmpty() ||
                MgrConfig.getInstance().itgo.isNotEmpty()) {
                etRecomendCode.doAfterTextChanged { }
            }

            setupListeners()
        }
    }

    /**
     * Cancels the countdown so later ticks and onFinish no longer write to this view. It also
     * unregisters the layout listener so it stops firing for a discarded view tree. Both happen
     * before super tears the view down.
     */
    override fun onDestroyView() {
        authTimer?.cancel()
        rootViewLayout.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    // 화면을 벗어날 때 키보드 숨김
    override fun onPause() {
        super.onPause()
        // The cast throws ClassCastException if the host activity is not SingleSignOnActivity. The
        // keyboard is hidden only when some view holds focus, because a window token is needed.
        val currentFocus = (activity as SingleSignOnActivity).currentFocus
        val imm = (activity as SingleSignOnActivity).getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    // 버튼 클릭 시 수행하는 이벤트 리스너
    private val clickListener = View.OnClickListener { view: View ->
        val id = view.id
        // Dispatches on view id. Both the confirm button and the keyboard action funnel into
        // verifyAuthNumber, so its own enabled-state guard applies to either path.
        if (id == R.id.btn_confirm_auth_num) {
            verifyAuthNumber()
        } else if (id == R.id.btn_next) {
            // Repeats the check that updateNextButtonState already uses, so a tap on a
            // stale-enabled button cannot proceed with an invalid form.
            if (phone_valid && password_valid && confirm_password_valid && email_valid) {

                // Fills both the signup body and the sign-in body from the same inputs. They
                // therefore carry the same phone number, password, device id and FCM token.
                val mgrSso=SingleSignOnManager.getInstance()
                mgrSso.signAuthType=4
                mgrSso.phoneSignUpReqBody.signinLoc="mappers"
                mgrSso.phoneSignUpReqBody.userId= phoneNumber
                mgrSso.phoneSignUpReqBody.userIdType="cellphone"
                mgrSso.phoneSignUpReqBody.email= binding.etInputEmail.text.toString()
                mgrSso.phoneSignUpReqBody.passwd= binding.etInputPassword.text.toString()
                mgrSso.phoneSignUpReqBody.cpasswd= binding.etConfirmPassword.text.toString()
                mgrSso.phoneSignUpReqBody.ssaid=mgrSso.deviceId
                mgrSso.phoneSignUpReqBody.fcmRegId= AppState.getInstance().getFcmToken(AtlanSmart.appContext)
                mgrSso.phoneSignUpReqBody.recCode= binding.etRecomendCode.getText().toString()

                mgrSso.phoneSignInReqBody.signinLoc="mappers"
                mgrSso.phoneSignInReqBody.userId= phoneNumber
                mgrSso.phoneSignInReqBody.userIdType="cellphone"
                mgrSso.phoneSignInReqBody.passwd= binding.etInputPassword.text.toString()
                mgrSso.phoneSignInReqBody.ssaid=mgrSso.deviceId
                mgrSso.phoneSignInReqBody.fcmRegId= AppState.getInstance().getFcmToken(AtlanSmart.appContext)

                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Closes the keyboard before the fragment switch so it does not stay open over the
                // terms screen.
                imm.hideSoftInputFromWindow(binding.etInputEmail.windowToken, 0)
                (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS)
            }
        } else if (id == R.id.btn_next_password) {
            // Acts as a two-stage button. While the password field has focus, it moves focus to
            // the confirm field and disables itself; the confirm-field focus handler re-enables it
            // once the confirmation matches.
            if (binding.etInputPassword.hasFocus()) {
                binding.btnNextPassword.isEnabled=false
                binding.btnNextPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.bottom_btn_next_d)
                binding.etConfirmPassword.isFocusable=true
                binding.etConfirmPassword.postDelayed( {binding.etConfirmPassword.requestFocus()
                    val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etConfirmPassword, InputMethodManager.SHOW_IMPLICIT)},
                    200
                )
            } else {
                // In the second stage the bottom button becomes btnNext and the email section
                // appears. From then on, the focus handlers leave btnNextPassword hidden because
                // btnNext is visible.
                binding.btnNextPassword.visibility=View.GONE
                binding.btnNext.visibility=View.VISIBLE
                binding.llEmailRoot.visibility=View.VISIBLE

                // Every branch of this nesting ends in VISIBLE. The recommendation-code row is
                // shown when at least one of onecall, hwamulman or itgo is non-empty; otherwise it
                // keeps its layout visibility.
                if(MgrConfig.getInstance().onecall.isNotEmpty() ||
                        MgrConfig.getInstance().hwamulman.isNotEmpty() ||
                        MgrConfig.getInstance().itgo.isNotEmpty() ){
                    if(MgrConfig.getInstance().onecall.isNotEmpty()||
                            MgrConfig.getInstance().hwamulman.isNotEmpty()){
                        binding.llRecomendCode.visibility=View.VISIBLE
                    }else{
                        if (MgrConfig.getInstance().itgo.isNotEmpty()){
                            binding.llRecomendCode.visibility=View.VISIBLE
                        }
                    }
                    //그외에는 추천인 기입 하지 않음
                }

                // Uses a 200 ms delay, so the newly shown email section is laid out before focus
                // and the keyboard move to it.
                binding.etInputEmail.isFocusable=true
                binding.etInputEmail.postDelayed( {binding.etInputEmail.requestFocus()
                    val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etInputEmail, InputMethodManager.SHOW_IMPLICIT)},
                    200
                )
            }
        } else if (id == R.id.btn_request_auth_num) {
            requestAuthNumber()
        } else if (id == R.id.btn_show_confirm_password) {
            // A tap on an empty field does nothing, so the toggle icon never changes without text
            // to reveal.
            if (binding.etConfirmPassword.text.isEmpty()) {
                return@OnClickListener
            }
            // Plain TYPE_CLASS_TEXT means the password is currently shown, so this branch masks it
            // again. Any other input type, including the layout's initial one, falls to the unmask
            // branch.
            if (binding.etConfirmPassword.inputType == InputType.TYPE_CLASS_TEXT) {
                binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod()
                binding.btnShowConfirmPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.input_visibility_off)
            } else {
                binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.etConfirmPassword.transformationMethod = null
                binding.btnShowConfirmPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.input_visibility_off_d)
            }
            // Moves the cursor to the end after the input type and transformation change, so
            // typing continues after the last character.
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.length())
        } else if (id == R.id.btn_show_input_password) {
            if (binding.etInputPassword.text.isEmpty()) {
                return@OnClickListener
            }
            // Uses the same mask and unmask toggle as the confirm field, but acts on the main
            // password field and its icon.
            if (binding.etInputPassword.inputType == InputType.TYPE_CLASS_TEXT) {
                binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
                binding.btnShowInputPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.input_visibility_off)
            } else {
                binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.etInputPassword.transformationMethod = null
                binding.btnShowInputPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.input_visibility_off_d)
            }
            binding.etInputPassword.setSelection(binding.etInputPassword.length())
        } else if (id == R.id.ivPrefBack) {
            (activity as SingleSignOnActivity).popBackStack()
        }
    }

    // 입력창에서 엔터버튼 클릭 시 수행하는 이벤트 리스너
    private val editorActionListener = TextView.OnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
        if (textView == binding.etInputPhoneNum) {
            // 전화번호 입력창에서 엔터누를 경우 바로 인증번호 요청
            requestAuthNumber()
        } else if (textView == binding.etInputAuthNum) {
            // 인증번호 입력창에서 엔터누를 경우 바로 인증번호 검증
            verifyAuthNumber()
        } else if (textView == binding.etConfirmPassword) {
            // Enter on the confirm field reveals the email section just like the second stage of
            // btnNextPassword. It does not check confirm_password_valid; the final Next check
            // still requires it.
            binding.btnNextPassword.visibility=View.GONE
            binding.btnNext.visibility=View.VISIBLE
            binding.llEmailRoot.visibility=View.VISIBLE

            if(MgrConfig.getInstance().onecall.isNotEmpty() ||
                   MgrConfig.getInstance().hwamulman.isNotEmpty() ||
                   MgrConfig.getInstance().itgo.isNotEmpty() ){
                if(MgrConfig.getInstance().onecall.isNotEmpty()||
                       MgrConfig.getInstance().hwamulman.isNotEmpty()){
                    binding.llRecomendCode.visibility=View.VISIBLE
                }else{
                    if (MgrConfig.getInstance().itgo.isNotEmpty()){
                        binding.llRecomendCode.visibility=View.VISIBLE
                    }
                }
                //그외에는 추천인 기입 하지 않음
            }

            binding.etInputEmail.isFocusable=true
            binding.etInputEmail.postDelayed( {binding.etInputEmail.requestFocus()
                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etInputEmail, InputMethodManager.SHOW_IMPLICIT)},
                200
            )

        }
        // Returns true for every field and action, so the IME action is always consumed and the
        // keyboard's default behavior never runs.
        true
    }

    // 입력창들에서 포커스 변화 시 수행하는 이벤트 리스너
    private val focusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
        val id = view.id


        // Logs each focus change. Everything else depends on phone_valid, so before SMS
        // verification the confirm field only scrolls.
        if (id == R.id.et_confirm_password) {
            DebugLog.logTagged("TAG", "et_confirm_password hasFocus : $hasFocus")
                if (phone_valid) {
                    binding.llConfirmPassword.background = ContextCompat.getDrawable(requireContext(), 2131231403)
                    // Re-validates only when there is text. An empty field leaves the previous
                    // confirm_password_valid in place.
                    if (binding.etConfirmPassword.text.toString().length > 0) {
                        confirm_password_valid = validateConfirmPassword()
                        updatePhoneCheckIcon(confirm_password_valid)
                    }
                    if (hasFocus && confirm_password_valid) {
                        setPasswordSectionVisible(true)
                    }
                    // Shows btnNextPassword again unless the flow has already switched to btnNext.
                    // Its enabled state then follows the confirmation result.
                    if (binding.btnNext.visibility != View.VISIBLE) binding.btnNextPassword.visibility=View.VISIBLE
                    if(confirm_password_valid){
                        binding.btnNextPassword.isEnabled=true
                        binding.btnNextPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.bottom_btn_next)
                    }else{
                        binding.btnNextPassword.isEnabled=false
                        binding.btnNextPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.bottom_btn_next_d)
                    }

                }
            if(hasFocus){
                scrollToFocusedField()
            }

        } else if (id == R.id.et_input_auth_num) {
            // Swaps the code box background between a focused and a normal drawable in step with
            // focus.
            binding.llConfirmPhoneAuth.setBackground(if (hasFocus) ContextCompat.getDrawable(requireContext(), 2131231403) else ContextCompat.getDrawable(requireContext(), R.drawable.input_box))
        } else if (id == R.id.et_input_email) {
                // Does nothing until the phone and both passwords are valid. When it runs, it
                // first collapses the password highlight so only the email box stands out.
                if (phone_valid && password_valid && confirm_password_valid) {
                    setPasswordSectionVisible(false)
                    binding.llEmail.background = ContextCompat.getDrawable(requireContext(), 2131231403)
                    // Validates again on blur. The popup is the extra step, since the text watcher
                    // already keeps email_valid and the icon current on every edit.
                    if (!hasFocus && binding.etInputEmail.text.toString().length > 0) {
                        email_valid = checkEmailFormat()
                        updateEmailCheckIcon(email_valid)
                        if (!email_valid) {
                            SsoPopupManager.getInstance().showResPopupWithDismiss(
                                R.string.messagebox_title_information,
                                R.string.messagebox_msg_invaild_email
                            )
                        }
                    }
                }
            if(hasFocus){
                scrollToFocusedField()
            }

        } else if (id == R.id.et_input_password) {
            DebugLog.logTagged("TAG", "et_input_password hasFocus : $hasFocus")
            if (phone_valid) {
                binding.llPassword.background= ContextCompat.getDrawable(requireContext(),2131231403)

                // Validates only on blur here, because the text watcher covers every keystroke
                // while the field has focus.
                if(!hasFocus){
                    password_valid = validatePassword()
                    updatePasswordCheckIcon(password_valid)
                }

                if (hasFocus && password_valid) {
                    setPasswordSectionVisible(true)
                }

                if (binding.btnNext.visibility != View.VISIBLE) binding.btnNextPassword.visibility = View.VISIBLE

                if (password_valid) {
                    binding.btnNextPassword.isEnabled=true
                    binding.btnNextPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.bottom_btn_next)
                } else {
                    binding.btnNextPassword.isEnabled=false
                    binding.btnNextPassword.background=ContextCompat.getDrawable(requireContext(),R.drawable.bottom_btn_next_d)
                }
            }


            // On focus with an empty confirm field, the guide is reset to the password-rule text
            // in grey.
            if (hasFocus) {
                if (binding.etConfirmPassword.text.isEmpty()) {
                    binding.tvPasswordAuthGuide.setText( resources.getString(R.string.pw_rule_info6))
                    binding.tvPasswordAuthGuide.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_787878))


                }
            }
            if(hasFocus){
                scrollToFocusedField()
            }

        } else if (id == R.id.et_input_phone_num) {
            // Sets the phone box background on every focus change of the phone field, whether it
            // gains or loses focus.
            binding.llRequestPhoneAuth.background=ContextCompat.getDrawable(requireContext(),2131231403)
        }
    }

    // 키보드 표시 등으로 보이는 영역이 바뀌면 포커스된 입력창으로 스크롤
    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
        // Compares the root's visible rectangle with the window's visible display frame. Any
        // difference in their bottom edges, as when the soft keyboard shrinks the frame, scrolls
        // to the focused field. The listener runs on every layout pass while they differ.
        val rect = Rect()
        val applicationDisplayRect = Rect()
        rootViewLayout.getLocalVisibleRect(rect)
        rootViewLayout.getWindowVisibleDisplayFrame(applicationDisplayRect)

        if (rect.bottom != applicationDisplayRect.bottom) {
            scrollToFocusedField()
        }
    }

    /**
     * Expects a body shaped like {"error":{"code":"-2"}}, which yields -2. A numeric code such as
     * 12 also works, because getString returns its text form. Any other shape throws JSONException
     * or NumberFormatException, which callers catch while keeping errorCode at 0.
     */
    private fun parseErrorCode(errorStr: String): Int {
        DebugLog.logTagged("tag", "error str : $errorStr")
        val code = JSONObject(errorStr).getJSONObject("error").getString("code")
        return code.toInt()
    }

    /**
     * Scrolls the password fields to just below the phone section: its height plus the dp34
     * dimension. The email field scrolls to the scroll view's bottom. Posting lets the current
     * layout finish first; other fields cause no scroll.
     */
    private fun scrollToFocusedField() {

            try{
                if(binding.etInputPassword.hasFocus() || binding.etConfirmPassword.hasFocus()){
                    //패스워드 입력창으로 들어갈때
                    binding.scrollview.post {binding.scrollview.smoothScrollTo(0,
                        (0 + binding.llRootPhone.height + resources.getDimension(R.dimen.dp34).toInt())
                    )}
                }else if(binding.etInputEmail.hasFocus()){
                //이메일 창으로 들어갈때
                binding.scrollview.post {binding.scrollview.smoothScrollTo(
                    0,
                    binding.scrollview.bottom
                )}
                }
            }catch (e:Exception){
                e.printStackTrace()
            }


    }

    // 전화번호 인증번호 요청 시, 서버에 인증번호 요청하는 함수
    private fun requestAuthNumber() {

        // The keyboard action reaches this method without a button press, so the button's enabled
        // state is checked here. It is disabled while the phone field is empty or after
        // verification.
        if(!binding.btnRequestAuthNum.isEnabled){
            return
        }

        // A number rejected by CheckUserPhone never reaches the server. The error popup gets code
        // -3, and phoneNumber keeps its previous value.
        if (!MgrConfigJoin.getInstance()
                .CheckUserPhone(binding.etInputPhoneNum.text.toString())
        ) {
            SsoPopupManager.getInstance().showPhoneAuthError(-3)
            return
        }

        phoneNumber=binding.etInputPhoneNum.text.toString()


        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {

            // Builds a client for the current dynamic host on each call. A host change in
            // MgrConfig therefore applies to the next request.
            val api = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
            val body = AuthSMSReqBody("signup", SingleSignOnManager.getInstance().deviceId, phoneNumber)
            val call = api.sendSms(
                body.loc,
                body.ssaid,
                body.cellphone,
            )
            // Retrofit's enqueue runs the call off the main thread and, on Android, delivers these
            // callbacks on the main thread, so they may touch views directly.
            call.enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged(
                        "RequestAuth",
                        "resultDefault Fail url = $t"
                    )
                    SsoPopupManager.getInstance().showPhoneAuthError()
                }

                override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {

                    // Counts a send as successful only when the HTTP status is 2xx and the body
                    // parses as JSON with "result": true. A missing or unparsable field yields
                    // false with errorCode 0. Non-2xx responses take their code from the error
                    // body through parseErrorCode.
                    var result = false
                    var errorCode = 0

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            result = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                            errorCode = 0
                        } else if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }


                    if (result) {
                        // If the fragment was detached while the call was in flight, only the
                        // waiting dialog is closed, so binding and the timer are never touched.
                        if (isAdded) onAuthNumberSent() else SsoPopupManager.getInstance().dismissDialog()
                    } else {
                        SsoPopupManager.getInstance().showPhoneAuthError(errorCode)
                    }
            }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthError()
        }

    }


    /**
     * Checks the code against the server for the saved phoneNumber. On success it locks the phone
     * section; on failure it clears the code field for another try while the countdown keeps
     * running.
     */
    private fun verifyAuthNumber() {

        if(!binding.btnConfirmAuthNum.isEnabled){
            return
        }
        // After the countdown ends, no server call is made. The popup uses code -4, and its button
        // clears and refocuses the code field.
        if(authExpired){
            //시간만료 상황 처리
            SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(-4,object : View.OnClickListener{
                override fun onClick(view: View?) {
                    showAuthInputField(0)
                }
            },)

            return
        }


        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {

            val api = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
            // Uses phoneNumber from the last successful send and the code exactly as typed.
            val body = AuthSMSReqBody(
                "signup",
                SingleSignOnManager.getInstance().deviceId,
                phoneNumber,
                binding.etInputAuthNum.text.toString())
            val call = api.getSmsAuthNo(
                body.loc,
                body.ssaid,
                body.cellphone,
                body.authno)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t")
                    SsoPopupManager.getInstance().showPhoneAuthResultPopup()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    var result = false
                    var errorCode = 0

                    // Parses the result the same way as requestAuthNumber: true only for a 2xx
                    // JSON body with "result": true.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            result = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                            errorCode = 0
                        } else if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Closes the waiting dialog before branching, so both outcomes start without
                    // it.
                    SsoPopupManager.getInstance().dismissDialog()



                    if (result) {
                        // Stops here if the fragment is no longer attached, before requireContext
                        // would throw.
                        if (!isAdded) {
                            SsoPopupManager.getInstance().dismissDialog()
                            return
                        }

                        //fbs
                        if(FbsManager.getInstance().isLoading()){
                            FbsManager.getInstance().saveAppSceneState("회원가입",15,"3-2. 인증 완료 화면" )
                        }

                        // Uses requireContext, so the isAdded check above must come first.
                        val activity:Activity= requireContext() as Activity
                        activity.runOnUiThread(Runnable {
                            SsoPopupManager.getInstance().dismissDialog()
                            Toast.makeText(requireContext(),R.string.msg_auth_phone_success,Toast.LENGTH_SHORT).show()
                        })

                        // Sets phone_valid before resetAuthState, so the focus handlers that run
                        // as the password field gains focus already see the phone as verified.
                        phone_valid=true
                        resetAuthState()


                    } else {

                        //fbs
                        if(FbsManager.getInstance().isLoading()){
                            FbsManager.getInstance().saveAppSceneState("회원가입",13,"3-1-1. 인증 실패 팝업" )
                        }

                        // Passes the server's errorCode, or 0 when none could be parsed. The popup
                        // button clears the code field without restarting the timer.
                        SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(errorCode, object : View.OnClickListener{
                            override fun onClick(view: View?) {
                                showAuthInputField(0)
                            }
                        },)


                    }
                }

            })

        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthResultPopup()
        }
    }

    // 인증 완료 후 전화번호 입력부를 잠그고 비밀번호 입력으로 넘어감
    private fun resetAuthState() {
        // Cancels the timer so a later onFinish cannot raise the expiry popup after success. It
        // also ends by refreshing btnNext, which stays disabled because the password flags are
        // still false.
        binding.run {
            llRequestPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
            llConfirmPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
            etInputPhoneNum.isEnabled = false
            etInputAuthNum.isEnabled = false
            etInputPhoneNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))
            etInputAuthNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))
            btnRequestAuthNum.isEnabled = false
            btnConfirmAuthNum.isEnabled = false
            // Blanks the button labels along with disabling them, so the locked section shows no
            // actions.
            btnRequestAuthNum.text = ""
            btnConfirmAuthNum.text = ""
            authTimer?.cancel()
            tvAuthTimer.visibility = View.GONE
            tvPhoneAuthGuide1.visibility = View.GONE
            tvPhoneAuthGuide2.visibility = View.GONE
            llPasswordRoot.visibility = View.VISIBLE
            etInputPassword.isFocusable = true
            etInputPassword.postDelayed({
                etInputPassword.requestFocus()
                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etInputPassword, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
            btnNextPassword.visibility = View.VISIBLE
            btnConfirmAuthNum.visibility = View.GONE
            updateNextButtonState()
        }
    }

    /**
     * Called only for a successful send while attached. Each call restarts the full five-minute
     * countdown. Example: the first send sees count 0 (no log) and leaves 1; a resend sees 1, logs
     * the re-request scene and leaves 2.
     */
    private fun onAuthNumberSent() {
        SsoPopupManager.getInstance().dismissDialog()
        if (authRequestCount > 0) {
            //fbs
            if (FbsManager.getInstance().isLoading()) {
                FbsManager.getInstance().saveAppSceneState("회원가입", 14, "3-1-2. 인증 재요청 화면")
            }
        }
        authRequestCount++
        startAuthTimer()
        binding.run {
            btnRequestAuthNum.visibility = View.GONE
            btnConfirmAuthNum.visibility = View.VISIBLE
            llConfirmPhoneAuth.visibility = View.VISIBLE
            // Passes a message id, so the code field is cleared and focused and a "sent" toast
            // follows after 800 ms.
            showAuthInputField(R.string.msg_auth_phone_send)
            llRequestPhoneAuth.isEnabled = false
            tvPhoneAuthGuide1.text = resources.getString(R.string.auth_num)
            tvPhoneAuthGuide2.visibility = View.GONE
        }
    }

    /**
     * Sets the icon on ivConfirmPasswordCheck, not any phone widget, then refreshes btnNext from
     * all four flags.
     */
    private fun updatePhoneCheckIcon(valid: Boolean = false) {
        if (valid) {
            binding.ivConfirmPasswordCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check))
        } else {
            binding.ivConfirmPasswordCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
        }
        updateNextButtonState()
    }

    /**
     * Its default of true differs from the other icon helpers, whose default is false; every call
     * here passes the value explicitly.
     */
    private fun updateEmailCheckIcon(valid: Boolean = true) {
        binding.run {
            if (valid) {
                ivValidEmail.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check))
            } else {
                ivValidEmail.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
            }
        }
        updateNextButtonState()
    }

    // 비밀번호/비밀번호 확인 입력부 강조 표시 전환
    private fun setPasswordSectionVisible(visible: Boolean) {
        binding.run {
            // Does nothing unless both password flags are true. Showing also hides btnNext, while
            // hiding leaves btnNext as it is. INVISIBLE keeps each widget's space, so the rows do
            // not shift.
            if (password_valid && confirm_password_valid) {
                if (visible) {
                    llPassword.background = ContextCompat.getDrawable(requireContext(), 2131231403)
                    btnShowInputPassword.visibility = View.VISIBLE
                    tvInputPasswordLabel.visibility = View.VISIBLE
                    ivPasswordCheck.visibility = View.VISIBLE
                    llConfirmPassword.background = ContextCompat.getDrawable(requireContext(), 2131231403)
                    btnShowConfirmPassword.visibility = View.VISIBLE
                    tvConfirmPasswordLabel.visibility = View.VISIBLE
                    ivConfirmPasswordCheck.visibility = View.VISIBLE
                    btnNext.visibility = View.GONE
                } else {
                    llPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
                    btnShowInputPassword.visibility = View.INVISIBLE
                    tvInputPasswordLabel.visibility = View.INVISIBLE
                    ivPasswordCheck.visibility = View.INVISIBLE
                    llConfirmPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
                    btnShowConfirmPassword.visibility = View.INVISIBLE
                    tvConfirmPasswordLabel.visibility = View.INVISIBLE
                    ivConfirmPasswordCheck.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Sets the check icon for the main password field and then refreshes btnNext.
     */
    private fun updatePasswordCheckIcon(valid: Boolean = false) {
        if (valid) {
            binding.ivPasswordCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check))
        } else {
            binding.ivPasswordCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
        }
        updateNextButtonState()
    }

    private fun startAuthTimer() {
        // Cancels any running countdown first, so a resend never leaves two timers ticking and
        // firing onFinish.
        if (authTimer != null) {
            authTimer!!.cancel()
            authTimer = null
        }
        authTimer = object : CountDownTimer(AUTH_TIMEOUT_MILLIS, AUTH_TICK_MILLIS) {
            override fun onFinish() {
                authExpired = true
                // The popup's button resets the form for a new request: it clears the code field,
                // brings back the request button, hides the confirm row and clears authExpired.
                SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(-4, View.OnClickListener {
                    showAuthInputField(0)
                    binding.btnRequestAuthNum.visibility = View.VISIBLE
                    binding.btnConfirmAuthNum.visibility = View.GONE
                    binding.llConfirmPhoneAuth.visibility = View.GONE
                    authExpired = false
                })
            }

            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                authExpired = false
                // Formats the remaining milliseconds as a UTC time of day, which reads as minutes
                // and seconds. Example: 125000 ms gives "2:05" and 300000 ms gives "5:00". This
                // works because the countdown never reaches an hour.
                val remainTime = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                try {
                    binding.tvAuthTimer.text = remainTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // 모든 항목이 유효할 때만 다음 버튼 활성화
    private fun updateNextButtonState() {
        val nextButton = binding.btnNext
        val enabled: Boolean
        // The enabled state uses the bottom_btn_next_n drawable, while btnNextPassword uses
        // bottom_btn_next.
        if (phone_valid && password_valid && confirm_password_valid && email_valid) {
            nextButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_n)
            enabled = true
        } else {
            nextButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
            enabled = false
        }
        nextButton.isEnabled = enabled
    }

    private fun checkEmailFormat(): Boolean {
        // Delegates the format rule entirely to MgrConfigJoin.CheckUserEMail; an empty field is
        // passed as is.
        return MgrConfigJoin.getInstance().CheckUserEMail(binding.etInputEmail.text.toString())
    }

    private fun validatePassword(): Boolean {
        binding.run {
            val password = etInputPassword.text.toString()
            // 비밀번호 길이 제한은 정규식 정책에 따라 다름
            val minLength = if (MgrConfigJoin.getInstance().NEW_REGEX) 10 else 6
            val maxLength = if (MgrConfigJoin.getInstance().NEW_REGEX) 20 else 12
            var valid = false
            if (password.length >= minLength && password.length <= maxLength) {
                // A password within range that fails CheckUserPassword returns false without
                // changing the guide text, so whatever message is showing stays.
                if (MgrConfigJoin.getInstance().CheckUserPassword(password)) {
                    // With an empty confirm field, the guide asks the user to confirm. Otherwise
                    // the confirm check re-runs so its message matches the new password. Its
                    // result is stored in confirm_password_valid.
                    if (etConfirmPassword.text.isEmpty()) {
                        tvPasswordAuthGuide.visibility = View.VISIBLE
                        tvPasswordAuthGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                        tvPasswordAuthGuide.setText(resources.getString(R.string.pw_confirm_guide1))
                    } else {
                        confirm_password_valid = validateConfirmPassword()
                    }
                    valid = true
                }
            } else {
                tvPasswordAuthGuide.visibility = View.VISIBLE
                tvPasswordAuthGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                tvPasswordAuthGuide.setText(resources.getString(R.string.pw_rule_info6))
            }
            return valid
        }
    }

    /**
     * An empty confirmation returns false without touching the guide. A mismatch shows the red
     * guide and the grey check icon. A match returns true only if it also passes
     * CheckUserPassword, which hides the guide; otherwise the guide turns grey and keeps its
     * current text.
     */
    private fun validateConfirmPassword(): Boolean {
        binding.run {
            val password = etInputPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            if (confirmPassword.isEmpty()) {
                return false
            }
            // Example: "Abcd1234!" against "Abcd1234" differs in the last character, so this
            // branch runs and the method returns false.
            if (password != confirmPassword) {
                tvPasswordAuthGuide.visibility = View.VISIBLE
                tvPasswordAuthGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fa6955))
                tvPasswordAuthGuide.setText(resources.getString(R.string.pw_confirm_guide2))
                ivConfirmPasswordCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
            } else if (password.isNotEmpty() && confirmPassword.isNotEmpty()) {
                if (MgrConfigJoin.getInstance().CheckUserPassword(confirmPassword)) {
                    tvPasswordAuthGuide.visibility = View.INVISIBLE
                    return true
                }
                tvPasswordAuthGuide.visibility = View.VISIBLE
                tvPasswordAuthGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
            }
            return false
        }
    }

    private fun createLeadingMarginText(text: String, marginFirstLine: Int, marginNextLines: Int): SpannableString {
        val spannableString = SpannableString(text)
        // The span covers the whole text with flags 0. The text is not editable here, so growth at
        // the span edges does not matter.
        spannableString.setSpan(LeadingMarginSpan.Standard(marginFirstLine, marginNextLines), 0, text.length, 0)
        return spannableString
    }

    // 이벤트 리스너 등록
    private fun setupListeners() {
        binding.run {
            ivPrefBack.setOnClickListener(clickListener)
            btnRequestAuthNum.setOnClickListener(clickListener)
            btnConfirmAuthNum.setOnClickListener(clickListener)
            btnNextPassword.setOnClickListener(clickListener)
            btnNext.setOnClickListener(clickListener)
            etInputPhoneNum.setOnFocusChangeListener(focusChangeListener)
            etInputPhoneNum.setOnEditorActionListener(editorActionListener)
            etInputPhoneNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The request button is enabled exactly when the phone field has text. That is
                    // also the state requestAuthNumber checks before doing anything.
                    btnRequestAuthNum.isEnabled = !s.isNullOrEmpty()
                }
            })
            etInputAuthNum.setOnFocusChangeListener(focusChangeListener)
            etInputAuthNum.setOnEditorActionListener(editorActionListener)
            etInputAuthNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The confirm button follows the code field's text. Clearing the field in
                    // showAuthInputField therefore disables it until a new code is typed.
                    btnConfirmAuthNum.isEnabled = !s.isNullOrEmpty()
                }
            })
            etInputPassword.setOnFocusChangeListener(focusChangeListener)
            etInputPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every keystroke. Through validatePassword this also re-checks the
                    // confirmation whenever the new password is valid and the confirm field is
                    // non-empty.
                    password_valid = validatePassword()
                    updatePasswordCheckIcon(password_valid)
                }
            })
            btnShowInputPassword.setOnClickListener(clickListener)
            etConfirmPassword.setOnFocusChangeListener(focusChangeListener)
            etConfirmPassword.setOnEditorActionListener(editorActionListener)
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Re-checked on every edit. Changing the password updates this flag only when
                    // the new password is valid.
                    confirm_password_valid = validateConfirmPassword()
                    updatePhoneCheckIcon(confirm_password_valid)
                }
            })
            btnShowConfirmPassword.setOnClickListener(clickListener)
            etInputEmail.setOnFocusChangeListener(focusChangeListener)
            etInputEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Email validity and its icon track every edit, and btnNext is refreshed each
                    // time.
                    email_valid = checkEmailFormat()
                    updateEmailCheckIcon(email_valid)
                }
            })
        }
    }

    // 인증번호 입력창 초기화 후 포커스, 메시지가 있으면 토스트 표시
    private fun showAuthInputField(messageResId: Int) {
        // Closes any open popup or waiting dialog first. Clearing the text then disables the
        // confirm button through the code-field watcher.
        SsoPopupManager.getInstance().dismissDialog()
        binding.run {
            etInputAuthNum.setText("")
            etInputAuthNum.isFocusable = true
            etInputAuthNum.postDelayed({
                etInputAuthNum.requestFocus()
                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etInputAuthNum, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
            // A messageResId of 0, as every popup callback passes, skips the toast. Only positive
            // resource ids show one, 800 ms later, after the 200 ms focus request has run.
            if (messageResId > 0) {
                etInputAuthNum.postDelayed({
                    etInputAuthNum.requestFocus()
                    (requireContext() as Activity).runOnUiThread {
                        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
                    }
                }, 800)
            }
        }
    }


}
