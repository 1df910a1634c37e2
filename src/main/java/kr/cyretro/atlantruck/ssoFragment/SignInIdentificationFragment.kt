package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import gsondata.AuthSMSReqBody
import gsondata.fbs.CheckMobileNumberDupReqBody
import gsondata.fbs.CheckMobileNumberDupResBody
import java.text.SimpleDateFormat
import java.util.TimeZone
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoSigninIdentificationFragmentBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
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
 * 로그인 절차의 "본인 확인" 화면.
 *
 * 사용자가 휴대폰 번호를 입력 → 번호 등록 여부를 검사(FBS) → 인증번호 SMS 발송 →
 * 인증번호 검증(Loc API)까지 단계적으로 진행하는 뷰를 제어한다.
 *
 * - [rootViewLayout]: [onCreateView]에서 inflate한 화면 root.
 * - [binding]: 화면 ViewBinding.
 * - [location]: loc 파라미터. 생성자로 받아 final로 들고, [sendAuthSms]/[checkAuthNumber]가
 *   Loc API 호출에 사용한다.
 *
 * @param loc 페이지 위치 식별자 (Loc API 요청 파라미터로 전달). 기본값은 유일한 호출처가 넘기는 값으로,
 *            시스템이 인자 없는 생성자로 다시 만들 때 쓰인다.
 */
class SignInIdentificationFragment(loc: String = "cellphone") : Fragment() {

    /**
     * Five minutes is 5 * 60 * 1000 = 300000 ms. At one tick per 1000 ms, the countdown label
     * updates about once a second.
     */
    companion object {
        const val TICK_INTERVAL_MS = 1000L
        const val TIMER_DURATION_MS = 5 * 60 * 1000L // 5분
    }

    // ================================================================
    // 멤버 변수
    // ================================================================

    /** [onCreateView]에서 inflate한 화면 root */
    private lateinit var rootViewLayout: View

    /** 화면 ViewBinding. [onCreateView] 에서 초기화. */
    private lateinit var binding: SsoSigninIdentificationFragmentBinding

    /** 페이지 위치 식별자. 생성자로 주입되며 final. */
    private val location: String = loc

    /**
     * This counter goes up once for every SMS the server accepts, counting the first send and each
     * resend.
     */
    private var resendCount = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * This becomes true only when the countdown finishes. It is cleared on every tick, so
     * restarting the timer makes the code valid again.
     */
    private var timeExpired = false

    /** 인증번호 검증 성공 여부. true면 하단 버튼을 "확인"으로 전환한다. */
    private var authVerified = false

    /** 사용자가 입력한 휴대폰 번호. 인증번호 검증 요청 파라미터로 사용한다. */
    private var phoneNumber = ""

    /** 검증에 성공한 인증번호. */
    private var authNumber = ""

    // ================================================================
    // 리스너 셋업
    // ================================================================

    private val onClickListener: View.OnClickListener =
        View.OnClickListener { v -> onClick(v) }

    private val onEditorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

    private val onFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }

    /**
     * Keyboard actions call the request and confirm methods directly, without going through the
     * buttons. Those methods check the buttons' isEnabled themselves, so a disabled button also
     * blocks the keyboard path.
     */
    private fun bindListeners() {
        binding.ibPrev.setOnClickListener(onClickListener)
        binding.btnRequestAuthNum.setOnClickListener(onClickListener)
        binding.btnConfirmAuthNum.setOnClickListener(onClickListener)
        binding.btnWithoutAuth.setOnClickListener(onClickListener)
        binding.btnNext.setOnClickListener(onClickListener)

        binding.etInputPhoneNum.setOnFocusChangeListener(onFocusChangeListener)          // @+id/et_input_phone_num
        binding.etInputPhoneNum.setOnEditorActionListener(onEditorActionListener)        // @+id/et_input_phone_num
        binding.etInputPhoneNum.addTextChangedListener(PhoneNumberWatcher(binding, this))

        binding.etInputAuthNum.setOnFocusChangeListener(onFocusChangeListener)         // @+id/et_input_auth_num
        binding.etInputAuthNum.setOnEditorActionListener(onEditorActionListener)       // @+id/et_input_auth_num
        binding.etInputAuthNum.addTextChangedListener(AuthNumberWatcher(binding, this))
    }

    // ================================================================
    // 에러 코드 파싱
    // ================================================================

    /**
     * Loc API 서버의 에러 응답(JSON)에서 에러 코드를 추출해 정수로 돌려준다.
     * 응답 본문이 {"error": {"code": "..."}} 형태라고 가정하며 그 형식과 맞지 않으면
     * 예외가 발생한다. 예외는 호출부의 try/catch로 처리되며,
     * 실패 시 resultErrorCode=0 으로 흘러간다.
     *
     * @param str 서버 에러 응답 JSON 문자열
     * @return 에러 코드 (예: "-3" → -3)
     */
    private fun parseErrorCode(str: String): Int {
        // If the text is not JSON, has no "error" object, or its "code" is not an integer, this
        // throws. Callers then keep resultErrorCode at 0.
        DebugLog.logTagged("tag", "error str : " + str)
        val jObj = JSONObject(str)
        val jObjError = jObj.getJSONObject("error")
        return jObjError.getString("code").toInt()
    }

    // ================================================================
    // onX 핸들러
    // ================================================================

    /** 하단 이동 버튼 / 인증 관련 버튼 클릭을 분기한다. */
    private fun onClick(v: View) {
        when {
            v == binding.ibPrev -> {
                // 이전 화면으로
                (activity as SingleSignOnActivity).popBackStack()
            }
            // The duplicate check runs first. The SMS is sent only from that check's callback,
            // when the number is registered.
            v == binding.btnRequestAuthNum -> {
                // 입력한 번호가 중복체크, 전송 과정을 거쳐 인증번호 발송된다.
                checkMobileNumberDup()
            }
            v == binding.btnConfirmAuthNum -> {
                // 입력한 인증번호를 검사하고 확인한다.
                checkAuthNumber()
            }
            // The selected state is the checkbox value. The button toggles it, and the background
            // follows it so the two always match.
            v == binding.btnWithoutAuth -> {
                // 인증 없이 다음으로 버튼
                binding.btnWithoutAuth.isSelected = binding.btnWithoutAuth.isSelected.not()
                binding.btnWithoutAuth.background = when (binding.btnWithoutAuth.isSelected) {
                    true -> ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_agree_t)
                    false -> ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_agree_n)
                }
            }
            // The button is also disabled until verification, so this check only matters if
            // someone calls it directly.
            v == binding.btnNext -> {
                // 인증이 성공 되었을 때에만, 다음 화면으로 전환
                if (authVerified) {
                    // 인증 없이 다음 체크박스가 선택된 경우 상태를 저장한다.
                    if (binding.btnWithoutAuth.isSelected) {
                        // This only ever writes true, and only when verified with the checkbox
                        // selected. A false is never written here.
                        AtlanSmart.sharedPrefs.edit().putBoolean("SignInIdentificationState", true).apply()
                    }
                    // 다음 화면으로 이동
                    (activity as SingleSignOnActivity).checkSignInState()
                }
            }
        }
    }

    /**
     * 전화번호·인증번호 입력란의 키보드 완료 액션을 처리한다.
     * 전화번호 입력란에서는 중복 확인을, 인증번호 입력란에서는 인증번호 확인을 실행한다.
     *
     * @return true (이벤트 소비)
     */
    private fun onEditorAction(v: TextView, actionId: Int, e: KeyEvent?): Boolean {
        when {
            v == binding.etInputPhoneNum -> {
                checkMobileNumberDup()
            }
            v == binding.etInputAuthNum -> {
                checkAuthNumber()
            }
        }
        // Returning true marks the action as handled for both fields, so the framework's default
        // IME handling is not applied.
        return true
    }

    /**
     * 입력란 포커스 변경 시 전화번호·인증번호 입력 영역의 배경 테두리를 토글한다.
     * 포커스를 얻으면 강조 배경, 잃으면 기본 입력 박스 배경으로 변경한다.
     */
    private fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_input_auth_num -> {
                binding.llConfirmPhoneAuth.background = when (hasFocus) {
                    true -> ContextCompat.getDrawable(requireContext(), 2131231403)
                    false -> ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
                }
            }
            R.id.et_input_phone_num -> {
                binding.llRequestPhoneAuth.background = when (hasFocus) {
                    true -> ContextCompat.getDrawable(AtlanSmart.appContext, 2131231403)
                    false -> ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.input_box)
                }
            }
        }
    }

    // ================================================================
    // 기능 메소드
    // ================================================================

    /**
     * [checkMobileNumberDup]이 번호 확인을 마친 뒤 호출된다.
     * 등록된 번호이면 Loc API로 인증 SMS를 발송한다.
     */
    private fun sendAuthSms() {
        // The duplicate-check callback can arrive after verification has disabled this button. In
        // that case no SMS is sent.
        if (!binding.btnRequestAuthNum.isEnabled) return

        // The field is read again at send time because its text may have changed while the
        // duplicate check was running.
        if (MgrConfigJoin.getInstance().CheckUserPhone(binding.etInputPhoneNum.text.toString()) == false) {

            // 전화번호 입력이 올바르지 않다고 팝업에 표시하고 요청을 중단한다.
            SsoPopupManager.getInstance().showPhoneAuthError(-3)
            return
        }
        // The number is captured here and reused by checkAuthNumber. Verification therefore uses
        // the number the SMS was sent to, not whatever the field holds later.
        phoneNumber = binding.etInputPhoneNum.text.toString()

        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {

            val locClient = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            val reqBody = AuthSMSReqBody(
                location, SingleSignOnManager.getInstance().deviceId, phoneNumber
            )
            val resultCall = locClient.sendSms(
                location, reqBody.ssaid, reqBody.cellphone
            )
            resultCall.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged(
                        "RequestAuth",
                        "resultDefault Fail url = $t"
                    )
                    SsoPopupManager.getInstance().showPhoneAuthError()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // If the HTTP call succeeds but "result" is false, resultErrorCode stays 0,
                    // and the popup is shown with 0.
                    var resultSuccess = false
                    var resultErrorCode = 0
                    if (response.isSuccessful && response.body() != null) {
                        // A body that is not JSON or has no boolean "result" counts as a failure.
                        resultSuccess = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                    } else if (response.errorBody() != null) {
                        try {
                            resultErrorCode = parseErrorCode(response.errorBody()!!.string())
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (resultSuccess) {
                        onAuthSmsSentUi()
                    } else {
                        SsoPopupManager.getInstance().showPhoneAuthError(resultErrorCode)
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthError()
        }
    }

    /**
     * 입력한 인증번호를 Loc API로 검증한다.
     * 성공 시 [authVerified]를 true로 두고 인증 완료 UI([showVerifiedState])로 전환하며,
     * 실패 시 팝업으로 에러 코드를 안내한다. 인증 유효 시간이 만료(timeExpired)되면 거부한다.
     */
    private fun checkAuthNumber() {
        // This guard covers both the keyboard path and the state after showVerifiedState, which
        // disables this button.
        if (binding.btnConfirmAuthNum.isEnabled == false) return

        // timeExpired is set by the countdown's onFinish. A fresh SMS restarts the countdown and
        // clears it.
        if (timeExpired) {
            SsoPopupManager.getInstance().showPhoneAuthResultPopup(-4)
            return
        }
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {
            // Loc API 서버 사용.
            val locClient = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            // reqBody gathers the request fields, and its authno is later copied into authNumber
            // on success.
            val reqBody = AuthSMSReqBody(
                location, SingleSignOnManager.getInstance().deviceId, phoneNumber, binding.etInputAuthNum.text.toString()
            )
            val resultCall =
                locClient.getSmsAuthNo(reqBody.loc, reqBody.ssaid, reqBody.cellphone, reqBody.authno)
            resultCall.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t")
                    SsoPopupManager.getInstance().showPhoneAuthResultPopup()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    var resultSuccess = false
                    var resultErrorCode = 0
                    if (response.isSuccessful && response.body() != null) {
                        resultSuccess = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                    } else if (response.errorBody() != null) {
                        try {
                            resultErrorCode = parseErrorCode(response.errorBody()!!.string())
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (resultSuccess) {
                        // 인증번호 검사 성공!
                        SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_auth_phone_success)
                        // authVerified must be set before showVerifiedState, because
                        // updateVerifyButton reads it there.
                        authVerified = true
                        authNumber = reqBody.authno

                        showVerifiedState()
                    } else {
                        SsoPopupManager.getInstance().showPhoneAuthResultPopup(resultErrorCode)
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthResultPopup()
        }
    }

    /**
     * FBS 서버를 통해 입력 휴대폰 번호의 등록 여부를 확인한다.
     * 번호 형식을 먼저 검증하고(실패 시 팝업), 이어서 중복 검사 API를 호출한다.
     * 등록된 번호라는 응답이 오면 [sendAuthSms]로 인증 SMS 발송으로 이어진다.
     */
    private fun checkMobileNumberDup() {
        // Same gate as sendAuthSms: pressing done on the keyboard does nothing while the field is
        // invalid or after verification.
        if (binding.btnRequestAuthNum.isEnabled == false) return

        val mgrJoin = MgrConfigJoin.getInstance()
        if (mgrJoin.CheckUserPhone(binding.etInputPhoneNum.text.toString()) == false) {

            // 전화번호 입력이 올바르지 않다고 팝업에 표시하고 요청을 중단한다.
            SsoPopupManager.getInstance().showPhoneAuthError(-3)
            return
        }

        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        // 개발자 모드이면 실패 시 상세 내용을 표시한다.
        val fbpDevMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        // FBS 서버에 휴대폰 번호 중복 여부를 요청한다.
        val fbsHost = MgrConfig.getInstance().fbsHost
        val fbsService = RetrofitFactoryFBS.getService(fbsHost)

        // "mtruck" is removed from userUnique, and the rest must parse as a Long. Otherwise toLong
        // throws NumberFormatException before any request is made.
        val reqBody = CheckMobileNumberDupReqBody(
            SingleSignOnManager.getInstance().signUserInfo.userUnique.replace(
                "mtruck","").toLong(),
            binding.etInputPhoneNum.text.toString()
        )
        val checkMobileNumberDupCall = fbsService.checkMobileNumberDup(
            SingleSignOnManager.getInstance().signUserInfo.authorization, "v1", reqBody
        )
        checkMobileNumberDupCall.enqueue(object : Callback<CheckMobileNumberDupResBody?> {
            override fun onFailure(call: Call<CheckMobileNumberDupResBody?>, t: Throwable) {
                //error case
                if (fbpDevMode) {
                    // 개발자 모드이면 실제 실패 메시지를 노출한다.
                    SsoPopupManager.getInstance().showTextPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : " + t!!.message
                    )
                } else {
                    SsoPopupManager.getInstance().showServerErrorPopup(0)
                }
            }

            override fun onResponse(
                call: Call<CheckMobileNumberDupResBody?>,
                response: Response<CheckMobileNumberDupResBody?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A non-zero status code ends handling here, even with HTTP success.
                    // mobile_number_dup_result is only read when the code is 0.
                    if (response.body()!!.status.code != 0) {
                        // 서버가 준 에러코드 존재
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (fbpDevMode) {
                                // 개발자 모드이면 message 뿐만이 아니라 code도 표출
                                SsoPopupManager.getInstance().showTextPopup(
                                    "중복체크 실패",
                                    response.body()!!.status.message + " (code = " + response.body()!!.status.code + ")"
                                )
                            } else {
                                SsoPopupManager.getInstance().showMessageOrCodePopup(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    response.body()!!.status.code,
                                    response.body()!!.status.message
                                )
                            }
                        }
                        return
                    }
                    // Only a false result stops the flow. A true result continues to the SMS send.
                    if (response.body()!!.mobile_number_dup_result == false) {
                        // 등록되지 않은 번호, 이 번호로 인증 작업을 진행할 수 없다.
                        SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_auth_phone_no_exist2)
                    } else {
                        // 전화번호가 유효하고 등록된 번호인 경우 -> 인증번호 SMS를 발송한다!
                        sendAuthSms()
                    }
                } else if (response.errorBody() != null) {

                    try {
                        val resString = response.errorBody()!!.string()
                        val json = JSONObject(resString)
                        // Any failure while reading or parsing the error body falls into the catch
                        // below and shows the generic server error.
                        val fbsRes = FbsManager.parseResBody(json)
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (fbpDevMode) {
                                // 개발자 모드이면 서버가 준 메시지 text & code 모두 표출
                                SsoPopupManager.getInstance().showTextPopup("중복체크 실패", fbsRes.status.message + " (code = " + fbsRes.status.code + ")")
                            } else {
                                // Order matters: a non-empty message wins over every code check.
                                // The code 118 text only appears when the message is empty.
                                if (fbsRes.status.message.isNotEmpty()) {
                                    // 메시지가 있으면 메시지 표출
                                    SsoPopupManager.getInstance().showMessageOrCodePopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        fbsRes.status.code, fbsRes.status.message
                                    )
                                } else if (fbsRes.status.code == 118) {
                                    SsoPopupManager.getInstance().showTextPopupWithDismiss(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        AtlanSmart.getStringRes(R.string.server_error_noti_msg4)
                                    )
                                } else if (fbsRes.status.code != 0) {
                                    // 에러 코드를 표시한다.
                                    SsoPopupManager.getInstance().showMessageOrCodePopup(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        fbsRes.status.code, fbsRes.status.message
                                    )
                                } else {
                                    // 메시지 없이 code 0 인 경우는 서버 오류로 알리고 종료한다.
                                    SsoPopupManager.getInstance().showServerErrorPopup(1)
                                }
                            }
                        }
                    } catch (exception: java.lang.Exception) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (fbpDevMode) {
                                // 개발자 모드이면 Http 에러코드 + Exception message 표출
                                SsoPopupManager.getInstance().showTextPopup(
                                    "중복체크 실패",
                                    "Http코드 : " + response.code() + ", Exception : " + exception.message
                                )
                            } else {
                                SsoPopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }
                } else {
                    // 오류 응답 본문이 없는 경우
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        if (fbpDevMode) {
                            // 개발자 모드이면 Http 에러코드 추가 표시
                            SsoPopupManager.getInstance().showTextPopup("중복체크 실패", "Http코드 : " + response.code())
                        } else {
                            SsoPopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                }
            }
        })
    }

    /**
     * 인증번호 확인에 성공한 이후 화면을 인증 완료 상태로 변경한다.
     */
    private fun showVerifiedState() {
        // Both input boxes go back to the plain background, because the focus highlight would
        // otherwise stay on the box that had focus.
        binding.llRequestPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
        binding.llConfirmPhoneAuth.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)

        // 입력란 비활성화.
        binding.etInputPhoneNum.isEnabled = false
        binding.etInputAuthNum.isEnabled = false
        binding.etInputPhoneNum.setTextColor(Color.parseColor("#000000"))
        binding.etInputAuthNum.setTextColor(Color.parseColor("#000000"))

        // 요청및확인 버튼 다 숨김처리.
        binding.btnRequestAuthNum.isEnabled = false
        binding.btnConfirmAuthNum.isEnabled = false

        binding.btnRequestAuthNum.visibility = View.GONE
        binding.btnConfirmAuthNum.visibility = View.GONE

        binding.rlRequestCheck.visibility = View.VISIBLE
        binding.rlConfirmCheck.visibility = View.VISIBLE

        // Cancelling stops onFinish from setting timeExpired after verification has already
        // succeeded.
        countDownTimer?.cancel()
        binding.tvAuthCountDown.visibility = View.GONE
        binding.tvAuthGuide1.visibility = View.GONE
        binding.tvAuthGuide2.visibility = View.GONE

        // 인증 건너뛰기 버튼 표시.
        binding.llWithoutAuth.visibility = View.VISIBLE

        // This runs last so the bottom button reflects authVerified, which the caller has already
        // set to true.
        updateVerifyButton()
    }

    /**
     * 인증번호 SMS 발송 성공 후 UI를 인증번호 입력 상태로 전환한다.
     * 재전송 카운트를 올리고 5분 카운트다운을 시작하며, 인증번호 입력란에 포커스를 준다.
     */
    private fun onAuthSmsSentUi() {
        SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information,R.string.msg_auth_phone_send)

        // resendCount only goes up after the server confirms the send, not for failed attempts.
        resendCount++

        // 5분 카운트다운 시작
        startCountdown()

        // 인증요청버튼을 재발송으로.
        binding.btnRequestAuthNum.text = resources.getString(R.string.resend_auth_number)

        // 인증번호입력 UI 활성화
        binding.llConfirmPhoneAuth.visibility = View.VISIBLE
        // The focus request is posted so it runs after the visibility change above has been
        // queued. The confirm box goes from GONE to VISIBLE in this same call.
        binding.etInputAuthNum.isFocusable = true
        binding.etInputAuthNum.post {
            binding.etInputAuthNum.requestFocus()
        }

        // The request button stays enabled, so a new SMS can still be requested. Its label is
        // "resend" at this point.
        binding.llRequestPhoneAuth.isEnabled = false
        binding.tvAuthGuide1.visibility = View.GONE
        binding.tvAuthGuide2.visibility = View.VISIBLE

        // 인증 건너뛰기 버튼 숨김처리.
        binding.llWithoutAuth.visibility = View.GONE
    }

    /**
     * 기존 카운트다운을 취소하고 새로 시작한다.
     * 동작: CountDown 기반으로 갱신된 남은시간을 'm:ss' 형식으로 표시한다. 종료 시 timeExpired를 true로 둔다.
     */
    private fun startCountdown() {
        // The previous timer is cancelled so two timers never update the label or timeExpired
        // together, for example after a resend.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(TIMER_DURATION_MS, TICK_INTERVAL_MS) {
            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                timeExpired = false
                // The remaining time is formatted as a time of day, e.g. 299000 ms → "4:59" and
                // 65000 ms → "1:05".
                val timeLeftFormatted = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                try {
                    // Ticks can arrive after the view is gone. Any exception from the label update
                    // is caught here so the timer keeps running.
                    binding.tvAuthCountDown.text = timeLeftFormatted
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // onFinish only flags expiry. The label keeps its last value, and checkAuthNumber
            // shows the expiry popup instead.
            override fun onFinish() {
                timeExpired = true
            }
        }.start()
    }

    /**
     * 하단 버튼의 라벨/활성 상태를 동기화한다.
     * 동작: 인증 완료(authVerified=true)면 "확인" 활성, 아니면 "다음" 비활성.
     */
    private fun updateVerifyButton() {
        // Label, background and enabled state are all driven by authVerified, so they change
        // together.
        binding.btnNext.text = if (authVerified) {
            (activity as SingleSignOnActivity).getText(R.string.verify)
        } else {
            (activity as SingleSignOnActivity).getText(R.string.next)
        }
        binding.btnNext.background = if (authVerified) {
            ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_n)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
        }
        // btnNext is clickable only once verification has succeeded.
        binding.btnNext.isEnabled = authVerified
    }

    // ================================================================
    // Lifecycle 메소드
    // ================================================================

    /**
     * 모든 화면 요소를 비활성 상태로 초기화한다.
     * 동작: 발송 버튼/인증 확정 버튼을 비활성으로, 인증번호 입력부를 숨기고,
     * 안내 문구를 표시한 뒤 하단 "다음" 버튼도 비활성으로 둔다.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun initViews() {
        // The request button starts disabled. PhoneNumberWatcher enables it once the entered
        // number passes validation.
        binding.btnRequestAuthNum.isEnabled = false
        binding.btnRequestAuthNum.text = (activity as SingleSignOnActivity).getText(R.string.send_auth_number)
        binding.btnRequestAuthNum.background = requireContext().getDrawable(R.drawable.certified_but_d)
        binding.btnRequestAuthNum.visibility = View.VISIBLE
        // "5:00" matches TIMER_DURATION_MS, so the label shows the full time before the first
        // tick.
        binding.tvAuthCountDown.text = "5:00"
        binding.btnConfirmAuthNum.isEnabled = false
        binding.btnConfirmAuthNum.text = (activity as SingleSignOnActivity).getText(R.string.complete)
        binding.btnConfirmAuthNum.background = requireContext().getDrawable(R.drawable.certified_but_d)
        binding.btnConfirmAuthNum.visibility = View.VISIBLE

        // The code input area stays hidden until the first SMS is accepted (onAuthSmsSentUi).
        binding.llConfirmPhoneAuth.visibility = View.GONE
        binding.rlRequestCheck.visibility = View.GONE
        binding.rlConfirmCheck.visibility = View.GONE
        binding.tvAuthGuide1.visibility = View.VISIBLE
        binding.tvAuthGuide2.visibility = View.GONE

        // 인증 건너뛰기버튼 숨김처리.
        binding.llWithoutAuth.visibility = View.GONE

        binding.btnNext.background = requireContext().getDrawable(R.drawable.bottom_btn_next_d)
        binding.btnNext.isEnabled = false
    }

    /**
     * Activity 생성 시 호출: 초기 화면 상태 설정 후 클릭/포커스/텍스트 리스너를 등록한다.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initial state is set before the listeners are attached, so the watchers do not react to
        // the setup itself.
        initViews()
        bindListeners()
    }

    /**
     * Fragment의 화면(View)을 생성한다.
     * [rootViewLayout]에 inflate 결과를 보관하고 ViewBinding을 연결한다.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.sso_signin_identification_fragment, container, false)
        this.rootViewLayout = view
        // binding wraps the inflated root, so binding views and rootViewLayout are the same view
        // tree.
        binding = SsoSigninIdentificationFragmentBinding.bind(rootViewLayout)
        return rootViewLayout
    }

    // ================================================================
    // 입력란 TextWatcher
    // ================================================================

    private class PhoneNumberWatcher(private val binding: SsoSigninIdentificationFragmentBinding, private val fragment: SignInIdentificationFragment) :
        TextWatcher {
        // 이 메소드를 사용하지 않아도 아래 두개의 메소드를 구현해야 함
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         *
         * 번호 입력시 칸 길이에 따른 자동 숫자 확대
         *
         * 전화번호칸 비워져있다면 - 인증 요청 버튼 비활성화
         * 01로 시작하고 10~11자리이며 유효한 번호라면 - 인증 요청 버튼 활성화
         */
        override fun afterTextChanged(editable: Editable?) {
            val backgroundDrawable: Drawable?
            if (binding.etInputPhoneNum.text.isEmpty()) {
                // An empty field uses the smaller dp15 text size. Any input switches it to dp18.
                binding.etInputPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.resources.getDimension(R.dimen.dp15))
                binding.btnRequestAuthNum.isEnabled = false
                backgroundDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but_d)
            } else {
                binding.etInputPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.resources.getDimension(R.dimen.dp18))
                // This cheap prefix and length check runs before CheckUserPhone. A 9- or
                // 12-character entry, or one not starting with "01", stays disabled without that
                // call.
                if (binding.etInputPhoneNum.text.startsWith("01") && binding.etInputPhoneNum.text.length >= 10 && binding.etInputPhoneNum.text.length <= 11) {
                    val phoneValidFlag =
                        MgrConfigJoin.getInstance().CheckUserPhone(binding.etInputPhoneNum.text.toString())
                    if (phoneValidFlag == true) {
                        binding.btnRequestAuthNum.isEnabled = true
                        backgroundDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but)
                    } else {
                        binding.btnRequestAuthNum.isEnabled = false
                        backgroundDrawable =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but_d)
                    }
                } else {
                    binding.btnRequestAuthNum.isEnabled = false
                    backgroundDrawable =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but_d)
                }
            }
            // The background is set once, after all branches, so it always matches the isEnabled
            // value chosen above.
            binding.btnRequestAuthNum.background = backgroundDrawable
        }
    }

    private class AuthNumberWatcher(private val binding: SsoSigninIdentificationFragmentBinding, private val fragment: SignInIdentificationFragment) :
        TextWatcher {
        // 이 메소드를 사용하지 않아도 아래 두개의 메소드를 구현해야 함
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         *
         * 번호 입력시 칸 길이에 따른 자동 숫자 확대
         *
         * 인증번호칸 비어져있다면 - 인증 확인 버튼 비활성화
         * 숫자가 입력되었다면 - 인증 확인 버튼 활성화
         */
        override fun afterTextChanged(editable: Editable?) {
            val backgroundDrawable: Drawable?
            if (binding.etInputAuthNum.text.isEmpty()) {
                binding.etInputAuthNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.resources.getDimension(R.dimen.dp15))
                binding.btnConfirmAuthNum.isEnabled = false
                backgroundDrawable =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but_d)
            } else {
                binding.etInputAuthNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.resources.getDimension(R.dimen.dp18))
                binding.btnConfirmAuthNum.isEnabled = true
                backgroundDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.certified_but)
            }
            binding.btnConfirmAuthNum.background = backgroundDrawable
        }
    }
}
