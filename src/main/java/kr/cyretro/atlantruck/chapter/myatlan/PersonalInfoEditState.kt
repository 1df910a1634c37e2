/*
 * Drives the screen where a signed-in member views and edits their phone number, email, password
 * and nickname. createRootView inflates the binding, fills in the stored values and attaches a
 * single click listener, a focus listener, editor-action listeners and text watchers. The change
 * button swaps the read-only texts for edit layouts and shows a save button that starts disabled.
 * Text watchers and server checks mark fields through the selected state of icons and the nickname
 * button, and updateSubmitButtonState enables save from those marks. onSubmitClick handles one
 * pending change per call, in a fixed order: phone, password, email, nickname. The phone, password
 * and nickname success paths clear their mark and call onSubmitClick again, so pending changes go
 * out one after another until a closing info popup.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.CountDownTimer
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.gson.Gson
import gsondata.AuthSMSReqBody
import gsondata.ResetPwReqBody
import gsondata.fbs.ReqNickName
import gsondata.fbs.ReqUpdateOwnerInfo
import gsondata.fbs.ResBody
import gsondata.member.SetEmailReqBody
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterEditMemberInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 개인정보 수정 mode controller
 * (전화번호 수정, 이메일 변경, 비밀번호 변경, 닉네임 변경)
 */
class PersonalInfoEditState(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Application-context resources. The nickname callbacks use them to look up their result
     * texts.
     */
    val resources = AtlanSmart.appContext.resources

    companion object {
        /**
         * 300000 ms is 5 minutes, so the countdown starts at 5:00.
         */
        const val TIMEOUT_MILLIS: Long = 300000    // 인증시간
        /**
         * One tick per second, so the countdown text changes once a second.
         */
        const val TICK_INTERVAL_MILLIS: Long = 1000
    }

    /**
     * Assigned in createRootView. The listeners, callbacks and timer ticks all write through it,
     * so nothing may touch it before the root view is created.
     */
    lateinit var binding: ChapterEditMemberInfoBinding

    /**
     * Public so that other classes can set it. While it is true, updateSubmitButtonState enables
     * save unconditionally and onSubmitClick sends the phone change before anything else.
     */
    var isPhoneAuthActive = false
    /**
     * Set only after a confirmed phone change. Combined with signAuthType 4, it selects the popup
     * that logs the user out.
     */
    private var isPersonalInfoChanged = false

    /**
     * Holds at most one running countdown. startCountdownTimer cancels the previous one and
     * destroyView cancels the current one.
     */
    private var authTimer: CountDownTimer? = null
    /**
     * Set to true by onFinish and back to false on every tick. While it is true, confirmAuthNumber
     * refuses to send and shows an error instead.
     */
    private var isAuthTimerExpired = false
    /**
     * The stored phone number as loaded. It is used only to build the formatted display text.
     */
    private var cellphone: String = ""
    /**
     * The stored email as loaded. updateSubmitButtonState compares the field against it, so an
     * email that was only re-validated but not changed does not enable save.
     */
    private var email: String = ""
    /**
     * The nickname fetched by queryNickname, or empty until it arrives. updateNickname and
     * checkNicknameDuplication declare locals with the same name and read the input field instead
     * of this value.
     */
    private var inputNickname: String = ""
    var errorCode = 0

    /**
     * dialog dismiss listener - returns to the service screen
     */
    private fun onPrevButtonClick(di: DialogInterface) {
        // Sends navigation event 2, the same event the back button sends.
        AppNavigator.getInstance().handleEvent(2)
    }

    override fun createRootView(): ViewGroup {
        //create binding
        binding = ChapterEditMemberInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // binding and rootView must be set before the nickname query, initPersonalInfo and
        // bindListeners run, because all three write through binding.
        rootView = binding.root

        // The result arrives asynchronously. Until it does, inputNickname stays empty, so entering
        // edit mode early hides the nickname clear button.
        FbsManager.getInstance().queryNickname { nickName ->
            binding.nicknameText.text = nickName
            binding.nicknameInput.setText(nickName)
            inputNickname = nickName
        }

        //init user info
        initPersonalInfo()
        // init listener
        bindListeners()
        return rootView
    }

    /**
     * bind button clicklistener
     */
    private fun bindListeners() {
        // prev button click
        binding.prevButton.setOnClickListener(clickListener)
        // 개인정보 변경 / 비밀번호 재설정
        binding.changePersonalInfoButton.setOnClickListener(clickListener)
        // 인증번호 재요청
        binding.requestAuthNumButton.setOnClickListener(clickListener)
        // 인증번호 확인
        binding.confirmAuthNumButton.setOnClickListener(clickListener)
        //비밀번호 visibility 버튼
        binding.showInputPasswordButton.setOnClickListener(clickListener)
        //비밀번호 확인 visibility 버튼
        binding.showConfirmPasswordButton.setOnClickListener(clickListener)
        //이메일 입력 X버튼
        binding.deleteEmailButton.setOnClickListener(clickListener)
        //닉네임 입력 X먼호
        binding.deleteNicknameButton.setOnClickListener(clickListener)
        //닉네임 중복검사버튼
        binding.confirmNicknameButton.setOnClickListener(clickListener)
        //개인정보변경완료 (저장) 버튼
        binding.savePersonalInfoButton.setOnClickListener(clickListener)
        //로그아웃 버튼
        binding.logoutButton.setOnClickListener(clickListener)

        //input field - focus change listener
        binding.phoneNumInput.onFocusChangeListener = focusChangeListener
        // Only the phone and auth-number fields get the focus listener, which moves the highlight
        // between the request box and the confirm box.
        binding.authNumInput.onFocusChangeListener = focusChangeListener

        //input field - editor action listener
        binding.phoneNumInput.setOnEditorActionListener(editorActionListener)
        binding.phoneNumInput.addTextChangedListener(PhoneInputWatcher(binding))
        binding.authNumInput.setOnEditorActionListener(editorActionListener)
        // The phone and auth-number watchers receive only the binding. The password, confirm,
        // email and nickname watchers also receive this state.
        binding.authNumInput.addTextChangedListener(AuthNumberInputWatcher(binding))
        //비밀번호 TextChangeListener
        binding.newPasswordInput.addTextChangedListener(PasswordInputWatcher(binding, this))
        //비밀번호확인 TextChange Listener
        binding.newPasswordRetypeInput.setOnEditorActionListener(editorActionListener)
        binding.newPasswordRetypeInput.addTextChangedListener(PasswordConfirmWatcher(binding,this))
        //이메일 TextChange Listener
        binding.emailInput.setOnEditorActionListener(editorActionListener)
        binding.emailInput.addTextChangedListener(ClearButtonWatcher(binding,this))
        // Nickname TextChange Listener
        binding.nicknameInput.setOnEditorActionListener(editorActionListener)
        binding.nicknameInput.addTextChangedListener(NicknameInputWatcher(binding,this))
    }

    /**
     * Left empty because all layout setup happens in createRootView.
     */
    override fun initLayout() {

    }

    /**
     *
     * @param errorBody String - error response
     * @return - error.code
     */
    fun parseErrorCode(errorBody: String?): Int {
        DebugLog.logTagged("tag", "error str : $errorBody")
        val jsonData = JSONObject(errorBody)
        val err = jsonData.getJSONObject("error")
        val errCode = err.getString("code")
        return errCode.toInt()
    }

    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.prevButton -> AppNavigator.getInstance().handleEvent(2)
            binding.requestAuthNumButton -> {
                (AtlanSmart.appContext as Activity).currentFocus?.clearFocus()
                requestAuthSms()
            }
            binding.confirmAuthNumButton -> confirmAuthNumber()
            binding.showInputPasswordButton -> {
                val etxtStr = binding.newPasswordInput.text
                // An empty field ignores the eye button, so the icon cannot change while there is
                // nothing to show.
                if (etxtStr.isEmpty()) return@OnClickListener
                // Only the exact plain TYPE_CLASS_TEXT value counts as revealed and switches back
                // to masked. Any other input type switches to revealed.
                if (binding.newPasswordInput.inputType == InputType.TYPE_CLASS_TEXT) {
                    binding.newPasswordInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()
                    binding.showInputPasswordButton.setBackgroundResource(R.drawable.input_visibility_off)
                } else {
                    binding.newPasswordInput.inputType = InputType.TYPE_CLASS_TEXT
                    binding.newPasswordInput.transformationMethod = null
                    binding.showInputPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
                }
                // Moves the cursor to the end after the type change, so further typing appends to
                // the text.
                binding.newPasswordInput.setSelection(binding.newPasswordInput.length())
            }
            binding.showConfirmPasswordButton -> {
                val etxtStr = binding.newPasswordRetypeInput.text
                if (etxtStr.isEmpty()) return@OnClickListener
                // Same toggle rule as the new-password field, applied to the retype field.
                if (binding.newPasswordRetypeInput.inputType == InputType.TYPE_CLASS_TEXT) {
                    binding.newPasswordRetypeInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    binding.newPasswordRetypeInput.transformationMethod = PasswordTransformationMethod()
                    binding.showConfirmPasswordButton.setBackgroundResource(R.drawable.input_visibility_off)
                } else {
                    binding.newPasswordRetypeInput.inputType = InputType.TYPE_CLASS_TEXT
                    binding.newPasswordRetypeInput.transformationMethod = null
                    binding.showConfirmPasswordButton.setBackgroundResource(R.drawable.input_visibility_off_d)
                }
                binding.newPasswordRetypeInput.setSelection(binding.newPasswordRetypeInput.length())
            }
            binding.deleteEmailButton -> {
                binding.emailInput.setText("")
            }
            binding.deleteNicknameButton -> {
                binding.nicknameInput.setText("")
            }
            binding.confirmNicknameButton -> {
                // Selected means the nickname has already been confirmed as available. A second
                // tap then sends no duplicate check.
                if(binding.confirmNicknameButton.isSelected==false)
                    checkNicknameDuplication()
            }
            binding.savePersonalInfoButton -> onSubmitClick()
            binding.changePersonalInfoButton -> {
                // Switches from view mode to edit mode. Save starts disabled until
                // updateSubmitButtonState finds a change worth sending.
                binding.changePersonalInfoButton.visibility = View.GONE
                binding.logoutButton.visibility = View.GONE
                binding.savePersonalInfoButton.visibility = View.VISIBLE
                binding.savePersonalInfoButton.isEnabled = false

                // 전화번호 변경
                binding.phoneNumberText.visibility = View.GONE
                binding.changePhoneNumberRootLayout.visibility = View.VISIBLE

                // 이메일 변경
                binding.emailText.visibility = View.GONE
                binding.editEmailLayout.visibility = View.VISIBLE

                // 비밀번호 변경
                if (SingleSignOnManager.instance.signAuthType == 4) {
                    binding.passwordLayout.visibility = View.VISIBLE
                    binding.line2Divider.visibility = View.VISIBLE
                    binding.newPasswordGuideText.visibility = View.GONE
                    binding.newPasswordLayout.visibility = View.VISIBLE
                }

                // 닉네임 변경
                binding.nicknameText.visibility = View.GONE
                binding.editNicknameLayout.visibility = View.VISIBLE
                binding.nicknameGuideText.visibility = View.VISIBLE
                // The nickname clear button is shown only if a nickname was loaded.
                if(inputNickname.isEmpty())
                    binding.deleteNicknameButton.visibility=View.GONE
                else
                    binding.deleteNicknameButton.visibility=View.VISIBLE
            }
            binding.logoutButton -> {
                // A progress dialog is shown first; LogoutWithOrientationHandler receives the
                // logout result.
                DialogManager.showInfoDialogOnUiThread()
                SingleSignOnManager.instance.logout(LogoutWithOrientationHandler)
            }
        }
    }

    /**
     * actionId and event are never checked, so any editor action from these fields runs its
     * branch. Returning true consumes the action in every case.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        // DONE 키 - save
        val imm = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (v === binding.phoneNumInput) {
            // Takes the same path as the request button, including the enabled-state check inside
            // requestAuthSms.
            requestAuthSms()
        } else if (v === binding.authNumInput) {
            confirmAuthNumber()
        } else if (v === binding.newPasswordRetypeInput) {
            imm.hideSoftInputFromWindow(binding.newPasswordRetypeInput.windowToken, 0)
            binding.newPasswordRetypeInput.clearFocus()
        } else if (v === binding.emailInput) {
            imm.hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
            binding.emailInput.clearFocus()
        } else if (v===binding.nicknameInput){
            imm.hideSoftInputFromWindow(binding.nicknameInput.windowToken,0)
            binding.nicknameInput.clearFocus()
            // Unlike the confirm button, this path runs the duplicate check even when the nickname
            // is already confirmed.
            checkNicknameDuplication()
        }
        true
    }

    /**
     * hasFocus is ignored, so gaining and losing focus on a field apply the same backgrounds.
     * Whichever field changed focus last decides the look.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        when (v.id) {
            binding.phoneNumInput.id -> {
                binding.requestPhoneAuthLayout.setBackgroundResource(R.drawable.b2b2b2_input_box)
                binding.confirmPhoneAuthLayout.setBackgroundResource(R.drawable.input_box_complete)
            }
            binding.authNumInput.id -> {
                binding.requestPhoneAuthLayout.setBackgroundResource(R.drawable.input_box_complete)
                binding.confirmPhoneAuthLayout.setBackgroundResource(R.drawable.b2b2b2_input_box)
            }
        }
    }


    /**
     * 인즈번호 요청(재전송)
     */
    private fun requestAuthSms() {
        // Both the button and the editor-action path reach this method, so the button's enabled
        // state gates both of them.
        if (!binding.requestAuthNumButton.isEnabled) return
        // The number is captured when the SMS is requested. confirmAuthNumber, changeCellPhone and
        // updateOwnerInfo all use this snapshot, not whatever is in the field later.
        inputCellphone=binding.phoneNumInput.text.toString()

        DialogManager.showInfoDialogOnUiThread()
        // The request is built only after checkAccessToken reports success. On failure the
        // progress dialog is dismissed and a restart message is shown instead.
        SingleSignOnManager.instance.checkAccessToken { success, userInfo ->
            try {
                if (success) {
                    val service = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    val smsReqBody = AuthSMSReqBody("cellphone", SingleSignOnManager.instance.deviceId, inputCellphone)

                    // AuthSMSReqBody only bundles the values, which are passed to sendSmsWithAuth
                    // one by one. AuthSendCallback receives this state.
                    service.sendSmsWithAuth(SingleSignOnManager.instance.signUserInfo.authorization, smsReqBody.loc, smsReqBody.ssaid, smsReqBody.cellphone)
                            .enqueue(AuthSendCallback(this))
                } else {
                    DialogManager.dismissAllOnUiThread()
                    val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                    val msg = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                    // The restart message is formatted with 8 here and with 9 in
                    // confirmAuthNumber, so the two failure sites show different values.
                    PopupManager.getInstance().showInfoPopup(title, String.format(msg, 8))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DialogManager.dismissAllOnUiThread()
                // Any exception inside the token callback dismisses the dialog and shows auth
                // error 0.
                PopupManager.getInstance().showAuthErrorPopup(0)
            }

        }
    }

    /**
     * Called from onSubmitClick while the nickname is confirmed, and sends the current field text.
     * On status code 0 it clears the confirmation and calls onSubmitClick again to move to the
     * next step.
     */
    private fun updateNickname(){
        val service =RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // memberInfo must already be loaded in FbsManager; a null value throws at this point.
        val memberInfo=FbsManager.getInstance().memberInfo!!

        val inputNickname=binding.nicknameInput.text.toString()
        val mReqNickName=ReqNickName("",memberInfo,inputNickname)

        service.updateNickname(SingleSignOnManager.instance.signUserInfo.authorization,"v1",mReqNickName).
        enqueue(object:Callback<ResBody>{
            override fun onFailure(call: Call<ResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                PopupManager.getInstance().showServerErrorPopup(2)
            }

            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                if (response.isSuccessful&&response.body()!=null) {
                    // A non-zero status shows the server's message in red and marks the nickname
                    // as a duplicate. The button is also unselected, so neither onSubmitClick nor
                    // updateSubmitButtonState counts the nickname any more.
                    if (response.body()!!.status.code==0){
                        binding.confirmNicknameButton.isSelected=false
                        onSubmitClick()
                    }else{
                        binding.nicknameGuideText.setText(response.body()!!.status.message)
                        binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"))
                        binding.confirmNicknameButton.setText(resources.getText(R.string.duplicate))
                        binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                        binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
                        binding.confirmNicknameButton.isSelected = false
                    }

                }else{
                    // The error body is parsed with FbsManager.parseResBody. A non-empty status
                    // message is shown the same way as a rejected nickname. An empty message, a
                    // parse failure or a missing body shows server error popup 2.
                    if (response.errorBody()!=null){
                        try {
                            val resbody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                            if (resbody.status.message.isNotEmpty()){
                                binding.nicknameGuideText.setText(resbody.status.message)
                                binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"))
                                binding.confirmNicknameButton.setText(resources.getText(R.string.duplicate))
                                binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                                binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
                                binding.confirmNicknameButton.isSelected = false
                            }else{
                                PopupManager.getInstance().showServerErrorPopup(2)
                            }
                        } catch (e: java.lang.Exception) {
                            DialogManager.dismissAllOnUiThread()
                            PopupManager.getInstance().showServerErrorPopup(2)
                        }
                    }else{
                        DialogManager.dismissAllOnUiThread()
                        PopupManager.getInstance().showServerErrorPopup(2)
                    }
                }
            }
        })

    }

    /**
     * 인증번호 확인
     */
    private fun confirmAuthNumber() {
        // Both the button and the editor-action path are gated by the button's enabled state.
        if (!binding.confirmAuthNumButton.isEnabled) return
        // Once expired, the check stays blocked until a restarted timer ticks and clears the flag
        // again.
        if (isAuthTimerExpired) {
            // do not perform auth request and show error popup
            PopupManager.getInstance().showPhoneAuthError(-4)
            return
        }

        DialogManager.showInfoDialogOnUiThread()
        SingleSignOnManager.instance.checkAccessToken { success, userInfo ->
            try {
                if (success) {
                    val service = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    val ssaid = SingleSignOnManager.instance.deviceId
                    val phoneNumber = inputCellphone
                    // The auth number is read from the field at the moment of the request, unlike
                    // the phone number.
                    val authNum = binding.authNumInput.text.toString()
                    val smsAuthReqBody = AuthSMSReqBody("cellphone", ssaid, phoneNumber, authNum)

                    val call = service.getSmsAuthStatus(SingleSignOnManager.instance.signUserInfo.authorization, smsAuthReqBody.loc, smsAuthReqBody.ssaid, smsAuthReqBody.cellphone, smsAuthReqBody.authno)
                    // CheckAuthNumCallback receives this state and handles the server's verdict.
                    call.enqueue(CheckAuthNumCallback(this))
                } else {
                    DialogManager.dismissAllOnUiThread()
                    val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
                    val msg = AtlanSmart.getStringRes(R.string.messagebox_msg_restart)
                    PopupManager.getInstance().showInfoPopup(title, String.format(msg, 9))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DialogManager.dismissAllOnUiThread()
                PopupManager.getInstance().showPhoneAuthError(0)
            }
        }
    }

    /**
     * 비밀번호 재설정
     */
    private fun requestResetPassword() {
        // Unlike the other requests, this one posts without a checkAccessToken round trip.
        // onSubmitClick calls it while validNewPasswordIcon is selected.
        DialogManager.showInfoDialogOnUiThread()

        try {
            val service = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            val cUserId = "mappers"
            val cUserPhone = SingleSignOnManager.instance.memberPrivacy.cellphone
            val cUserPW = binding.newPasswordInput.text.toString()
            val cUserPW2 = binding.newPasswordRetypeInput.text.toString()
            val gson = Gson()
            // The phone sent is the stored member phone, which a verified phone change updates,
            // together with the fixed id "mappers".
            val pwBody = gson.toJson(ResetPwReqBody(cUserId, cUserPhone, "cellphone", cUserPW, cUserPW2))

            // The Gson output is sent as the raw request body with an application/json media type.
            service.resetPassword(pwBody.toRequestBody("application/json".toMediaType()))
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            // rs becomes true only for a 2xx response whose body parses and has
                            // "result": true. code stays 0 unless an error body yields a parsable
                            // code.
                            var rs = false
                            var code = 0
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    rs = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                                } else if (response.errorBody() != null) {
                                    try {
                                        val errRes = response.errorBody()!!.string()
                                        code = parseErrorCode(errRes)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                // ERROR BODY - message
                                if (response.errorBody() != null) {
                                    try {
                                        val errRes = response.errorBody()!!.string()
                                        code = parseErrorCode(errRes)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            DialogManager.dismissAllOnUiThread()
                            // Example: a 200 response with {"result":false} leaves rs false and
                            // code 0, so showSignInErrorPopup(0) runs. On success the password
                            // mark is cleared before calling onSubmitClick, so the next call moves
                            // on to email or nickname.
                            if (rs) {
                                binding.validNewPasswordIcon.isSelected = false
                                onSubmitClick()
                            } else PopupManager.getInstance().showSignInErrorPopup(code)
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            DebugLog.logTagged("requestResetPassword", "resultDefault Fail = $t")
                            DialogManager.dismissAllOnUiThread()
                            PopupManager.getInstance().showSignInErrorPopup(0)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            DialogManager.dismissAllOnUiThread()
            PopupManager.getInstance().showSignInErrorPopup(0)
        }
    }

    private fun updateEmail() {
        // Stored in inputEmail before the token check, so updateOwnerInfo can later send the same
        // value.
        inputEmail=binding.emailInput.text.toString()
        SingleSignOnManager.instance.checkAccessToken { success, userInfo ->
            try {
                if (success) {
                    val service = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
                    val reqBody = SetEmailReqBody(SingleSignOnManager.instance.deviceId,inputEmail)
                    // SetEmailCallback receives this state and handles the response.
                    service.setMemberEmail(SingleSignOnManager.instance.signUserInfo.authorization,reqBody).enqueue(SetEmailCallback(this))
                } else {
                    DialogManager.dismissAllOnUiThread()
                    PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.network_timeout_error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DialogManager.dismissAllOnUiThread()
                // A failure here shows the same phone-auth error popup, with code 0, that the
                // phone steps use.
                PopupManager.getInstance().showPhoneAuthError(0)
            }
        }
    }

    /**
     * Called after a confirmed phone change. At that point inputEmail is still empty unless
     * updateEmail already ran on this screen, because onSubmitClick handles the phone before the
     * email.
     */
    fun updateOwnerInfo() {
        var userUnique = SingleSignOnManager.instance.signUserInfo.userUnique
        // Removes every "mtruck" occurrence and parses the rest, so "mtruck123" becomes 123. Any
        // other leftover text makes toInt throw.
        userUnique = userUnique.replace("mtruck", "")
        val ownerUniqId = userUnique.toInt()
        val ownerName = ""
        val ownerEmail = inputEmail
        val ownerPhone =inputCellphone

        val service: RetrofitServiceFBS =
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val token = SingleSignOnManager.instance.signUserInfo.authorization
        val getrReqRestoreBody = ReqUpdateOwnerInfo(ownerName, ownerUniqId, ownerEmail, ownerPhone)
        // The call is built on the caller's thread and then handed to sendOwnerInfoLogTask on an
        // IO-dispatcher coroutine. That scope is new and is not cancelled by destroyView.
        val smsetowner: Call<ResBody?> = service.queryUpdateOwnerInfo(token, "v1", getrReqRestoreBody)

        CoroutineScope(Dispatchers.IO).launch{
            sendOwnerInfoLogTask(smsetowner)
        }
    }

    /**
     * Switches the request button to "request again", reveals the confirm box and shows the second
     * phone message. Focus moves to the auth-number field once the layout has updated.
     */
    fun resetAuthUi() {
        binding.requestAuthNumButton.text = AtlanSmart.getStringRes(R.string.request_again_auth_num)
        binding.confirmPhoneAuthLayout.visibility = View.VISIBLE
        binding.authNumInput.isFocusable = true
        // post defers the focus request until the now-visible confirm layout can take focus.
        binding.authNumInput.post { focusInputField(binding) }
        binding.changePhoneNumberMsgText.text = AtlanSmart.getStringRes(R.string.edit_member_reset_phone_number_msg2)
    }

    /**
     * Takes the binding as an argument and moves focus to the auth-number field inside it.
     */
    private fun focusInputField(binding: ChapterEditMemberInfoBinding) = binding.run {
        authNumInput.requestFocus()
    }

    /**
     * Restarting cancels any running countdown first, so only one timer ever updates the text or
     * the expired flag.
     */
    fun startCountdownTimer() {
        // stop and remove old timer
        if (authTimer != null) {
            authTimer!!.cancel()
            authTimer = null
        }

        authTimer = object : CountDownTimer(TIMEOUT_MILLIS, TICK_INTERVAL_MILLIS) {
            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                isAuthTimerExpired = false
                // The remaining milliseconds are formatted as a time, so 299000 prints as 4:59
                // with a whole-hour time zone offset. onFinish does not touch the text, so the
                // last tick's value stays on screen.
                val formatStr = "m:ss"
                val sdf = SimpleDateFormat(formatStr)
                val remainingTime = sdf.format(millisUntilFinished)
                // Failures while setting the text are only printed, so one bad tick does not stop
                // the countdown.
                try {
                    binding.authCountDownText.text = remainingTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                isAuthTimerExpired = true
            }
        }
        authTimer!!.start()
    }

    fun updateSubmitButtonState() {
        // Starts disabled, and any one matching case below turns save on.
        binding.savePersonalInfoButton.isEnabled = false

        if (isPhoneAuthActive) {
            binding.savePersonalInfoButton.isEnabled = true
        } else {
            // Needs both a valid email, shown by the selected icon, and text that differs exactly
            // from the stored email. A trailing space therefore counts as a change.
            if (binding.inputEmailIcon.isSelected && binding.emailInput.text.toString() != email) {
                // 이메일이 변경된 경우
                binding.savePersonalInfoButton.isEnabled = true
            } else if (binding.newPasswordLayout.visibility == View.VISIBLE && binding.validNewPasswordIcon.isSelected && binding.validNewPasswordRetypeIcon.isSelected) {
                // 비밀번호 / 비밀번호 확인 모두 변경한 경우
                binding.savePersonalInfoButton.isEnabled = true
            } else if (binding.confirmNicknameButton.isSelected && binding.nicknameInput.text.toString() != inputNickname) {
                //닉네임이 변경된경우
                binding.savePersonalInfoButton.isEnabled = true
            }
        }
    }
//local datas
    private var inputCellphone: String=""
    /**
     * Set by updateEmail and read by updateOwnerInfo.
     */
    var inputEmail: String=""

    // 개인정보 채우기
    private fun initPersonalInfo() {
        try {
            cellphone = SingleSignOnManager.instance.memberPrivacy.cellphone

            var part2=""
            // Splits the number into 3 digits, then 3 or 4 digits depending on a 10-digit length,
            // then the last 4. For example, "0123456789" becomes 012-345-6789 and "01234567890"
            // becomes 012-3456-7890. A number shorter than 7 characters throws, the exception is
            // printed, and the text keeps its layout value.
            val part1 = cellphone.substring(0, 3)
            if(cellphone.length==10) {
                part2=cellphone.substring(3, 6)
            }
            else {
                part2 = cellphone.substring(3, 7)
            }
            val part3=cellphone.substring(cellphone.length - 4, cellphone.length)
            binding.phoneNumberText.text= java.lang.String.format("%s-%s-%s", part1, part2, part3)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Read outside the try block. Setting the field to the stored email means
        // updateSubmitButtonState starts with no email change.
        email = SingleSignOnManager.instance.memberPrivacy.email
        // setting values

        // 이메일
        binding.emailText.text = email
        binding.emailInput.setText(email)

        // 비밀번호
        binding.passwordLayout.visibility = View.GONE
        binding.line2Divider.visibility = View.GONE

        // 닉네임
        binding.nicknameText.visibility = View.VISIBLE
        binding.editNicknameLayout.visibility = View.GONE
        binding.nicknameGuideText.visibility = View.GONE
    }

    /**
     * 닉네임 중복확인 요청
     */
    private fun checkNicknameDuplication(){
        val memberInfo=FbsManager.getInstance().memberInfo!!

        val inputNickname=binding.nicknameInput.text.toString()
        val mReqNickName=ReqNickName("",memberInfo,inputNickname)

        val service=RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        service.checkNicknameDuplication(SingleSignOnManager.instance.signUserInfo.authorization,"v1",mReqNickName).enqueue(object:Callback<ResBody>{
            override fun onFailure(call: Call<ResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                PopupManager.getInstance().showServerErrorPopup(2)
            }

            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                if (response.isSuccessful&&response.body()!=null) {
                    if (response.body()!!.status.code==0){
                        binding.nicknameGuideText.setText(resources.getText(R.string.edit_member_hint_nickname2))
                        binding.nicknameGuideText.setTextColor(Color.parseColor("#4189eb"));
                        binding.confirmNicknameButton.setText(resources.getText(R.string.confirmed))
                        binding.confirmNicknameButton.setTextColor(Color.parseColor("#0076ff"))
                        binding.confirmNicknameButton.setBackgroundResource(R.drawable.input_box_complete)
                        binding.confirmNicknameButton.isSelected=true

                        updateSubmitButtonState()
                    }else{
                        binding.nicknameGuideText.setText(resources.getText(R.string.edit_member_hint_nickname3))
                        binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"));
                        binding.confirmNicknameButton.setText(resources.getText(R.string.duplicate))
                        binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                        binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
                        binding.confirmNicknameButton.isSelected=false
                    }
                }else{
                    binding.nicknameGuideText.setText(resources.getText(R.string.edit_member_hint_nickname3))
                    binding.nicknameGuideText.setTextColor(Color.parseColor("#ff7979"));
                    binding.confirmNicknameButton.setText(resources.getText(R.string.duplicate))
                    binding.confirmNicknameButton.setTextColor(Color.parseColor("#ffffff"))
                    binding.confirmNicknameButton.setBackgroundResource(R.drawable.certified_but)
                    binding.confirmNicknameButton.isSelected=false
                }
            }
        })
    }
    /**
     * submit button 클릭 이벤트 핸들러
     * 현재 상태에 맞는 이벤트 전달
     */
    fun onSubmitClick() {
        // Each branch starts at most one request. The phone, password and nickname success paths
        // clear their mark and call back in here. Once no mark remains, one of the two closing
        // popups is shown.
        if (isPhoneAuthActive) {
            SingleSignOnManager.instance.changeCellPhone(inputCellphone, binding.authNumInput.text.toString()) { ok ->
                isPhoneAuthActive = false
                if (ok) {
                    isPersonalInfoChanged = true
                    updateOwnerInfo() // FBS 고객정보 저장
                    // update stored phone number
                    SingleSignOnManager.instance.memberPrivacy.cellphone = inputCellphone
                    onSubmitClick()
                }
            }
        } else if (binding.validNewPasswordIcon.isSelected) {
            // resetPassword request
            requestResetPassword()
        } else if (binding.inputEmailIcon.isSelected) {
            // updateMemberEmail
            updateEmail()
        }else if (binding.confirmNicknameButton.isSelected){
            //updateNickname
            updateNickname()
        }
        else if(SingleSignOnManager.instance.signAuthType==4&&isPersonalInfoChanged){
            DialogManager.showInfoDialogOnUiThread()
            PopupManager.getInstance().showInfoPopupWithDismiss(AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "개인정보가 변경되었습니다.\n변경된 정보로 다시 로그인 해주세요."
            ) { di -> onInfoChangedDialogClosed(di) }
        }else{
            // Dismissing this popup navigates back with the same event as the back button.
            PopupManager.getInstance().showInfoPopupWithDismiss(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                "개인정보가 변경되었습니다."
            ) { di -> onPrevButtonClick(di) }
        }
    }

    private fun onInfoChangedDialogClosed(di: DialogInterface) {
        // Logs out with LogoutHandler once the re-login popup is dismissed.
        SingleSignOnManager.instance.logout(LogoutHandler)
    }

    override fun destroyView() {
        // Hides the keyboard of any focused view, then cancels the timer before the views are
        // recycled, so no later tick writes to a recycled view.
        val focusedView = (AtlanSmart.appContext as Activity).currentFocus
        val inputManager = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focusedView != null) inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        authTimer?.cancel()
        authTimer = null
        recycleViews(rootView)
        super.destroyView()
    }

    /**
     * Checks the current email field text with MgrConfigJoin's CheckUserEMail.
     */
    fun isEmailValid(): Boolean {
        val strEmail = binding.emailInput.text.toString()
        return MgrConfigJoin.getInstance().CheckUserEMail(strEmail)
    }
}
