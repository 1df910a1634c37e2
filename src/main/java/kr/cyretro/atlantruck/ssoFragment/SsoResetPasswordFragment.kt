/*
 * Runs the reset-password screen as three steps in one scroll view: send an SMS code to a phone
 * number, confirm the code before a countdown ends, then enter, confirm and submit a new password.
 * State lives in private fields: the captured phone number, authNumVerified, passwordValid,
 * confirmValid and the timer. The four text watchers reach that state through companion accessors,
 * while clicks, editor actions and focus changes go through companion handlers that act on the
 * fragment. Each server call is an enqueued Retrofit request whose JSON "result" flag decides
 * between advancing the UI and an SsoPopupManager error popup. Submission needs all three flags
 * true.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.SpannableString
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
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import gsondata.AuthSMSReqBody
import gsondata.ResetPwReqBody
import java.text.SimpleDateFormat
import java.util.TimeZone
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoResetPasswordFragmentBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SsoResetPasswordFragment : Fragment() {
    
    /**
     * Bound in onCreateView to the inflated root; every other method assumes onCreateView has
     * already run.
     */
    private lateinit var binding: SsoResetPasswordFragmentBinding
    private lateinit var rootViewLayout: View
    /**
     * Captured when the SMS is requested; the confirm and reset requests send this value, not the
     * current field text.
     */
    private var phoneNumber = ""
    /**
     * Set to true only after the server accepts the code, and nothing in this class sets it back.
     * It unlocks the password-field highlighting and is one of the three gates for submission.
     */
    private var authNumVerified = false
    /**
     * Result of the last checkNewPassword run, written by the password watcher and when the
     * password field loses focus after verification.
     */
    private var passwordValid = false
    /**
     * Result of the last validateConfirmPassword run. It is written by the confirm watcher, by
     * confirm-field focus changes and by checkNewPassword when the confirm field has text.
     */
    private var confirmValid = false
    private var authRequestCount = 0
    /**
     * Only one timer is kept: startCountdown cancels the previous one before replacing it, and
     * resetPhoneStep, the phone watcher and onDestroyView also cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by onFinish and cleared on every tick and when the expiry popup's button is pressed;
     * confirmAuthNum refuses to send while it is true.
     */
    private var timerExpired = false


    /**
     * Held in a field so that the same listener instance can be removed in onDestroyView.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        this.onGlobalLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        rootViewLayout = inflater.inflate(R.layout.sso_reset_password_fragment, container, false)
        binding = SsoResetPasswordFragmentBinding.bind(rootViewLayout)
        return rootViewLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup layout listener for keyboard
        rootViewLayout.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        // Focus on phone input and show keyboard
        binding.etInputPhoneNum.isFocusable = true
        // Posted with a 100 ms delay, so the focus and soft-keyboard request run from the message
        // queue rather than during activity creation.
        binding.etInputPhoneNum.postDelayed({ showPhoneKeyboard(binding, this) }, 100)

        // Setup indented text
        binding.tvPhoneAuthGuide1.text = createIndentedText(
            resources.getString(R.string.phone_auth_guide1),
            0,
            21
        )

        // Setup listeners
        bindListeners()
    }

    /**
     * Called on every global layout change. The root's local visible rectangle is compared with
     * the window's visible display frame, and any difference in their bottom edges is read as an
     * open soft keyboard. This repeats on each layout pass while the difference stays, so the
     * scroll can be requested many times.
     */
    private fun onGlobalLayout() {
        val r = Rect()
        val visibleThreshold = Rect()
        rootViewLayout.getLocalVisibleRect(visibleThreshold)
        rootViewLayout.getWindowVisibleDisplayFrame(r)

        // For example, a visible bottom of 2000 against a frame bottom of 1200 gives 800 and
        // triggers the scroll; equal bottoms give 0 and nothing happens.
        val heightDiff = visibleThreshold.bottom - r.bottom

        // If shown keyboard
        if (heightDiff != 0) {
            scrollToFocusedField()
        }
    }

    /**
     * Scrolls only when one of the two password fields has focus. Posting to the scroll view
     * defers the scroll to a later message instead of running it inside the layout callback.
     * Exceptions are caught and printed so the layout callback does not throw.
     */
    private fun scrollToFocusedField() {
        try {
            if (binding.etInputPassword.hasFocus() || binding.etConfirmPassword.hasFocus()) {
                binding.scrollView.post { scrollToBottom(binding, this) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * LeadingMarginSpan.Standard takes pixel margins for the first line and for every following
     * line of a paragraph. With 0 and 21, the first line starts flush and wrapped lines are
     * indented 21 px. The span covers the whole text with flags 0.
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
     * Wires each control once, from onActivityCreated. Calling it again would stack another text
     * watcher on every field, since addTextChangedListener adds rather than replaces. The confirm
     * field gets focus and text listeners but no editor action listener.
     */
    private fun bindListeners() {
        binding.ivPrefBack.setOnClickListener(clickListener)
        
        // Phone number input
        binding.btnRequestAuthNum.setOnClickListener(clickListener)
        binding.btnConfirmAuthNum.setOnClickListener(clickListener)
        binding.etInputPhoneNum.onFocusChangeListener = focusChangeListener
        binding.etInputPhoneNum.setOnEditorActionListener(editorActionListener)
        binding.etInputPhoneNum.addTextChangedListener(PhoneTextWatcher(binding, this))

        // Auth number input
        binding.etInputAuthNum.onFocusChangeListener = focusChangeListener
        binding.etInputAuthNum.setOnEditorActionListener(editorActionListener)
        binding.etInputAuthNum.addTextChangedListener(AuthNumTextWatcher(binding, this))

        // Password input
        binding.btnNextPassword.setOnClickListener(clickListener)
        binding.etInputPassword.onFocusChangeListener = focusChangeListener
        binding.etInputPassword.setOnEditorActionListener(editorActionListener)
        binding.etInputPassword.addTextChangedListener(PasswordTextWatcher(binding, this))
        binding.btnShowInputPassword.setOnClickListener(clickListener)

        // Confirm password input
        binding.etConfirmPassword.onFocusChangeListener = focusChangeListener
        binding.etConfirmPassword.addTextChangedListener(ConfirmTextWatcher(binding, this))
        binding.btnShowConfirmPassword.setOnClickListener(clickListener)

        // Next button
        binding.btnNext.setOnClickListener(clickListener)
    }

    /**
     * These three listeners are property initializers, so they exist from construction, before
     * bindListeners reads them; each forwards to a companion handler along with this fragment.
     */
    private val clickListener = View.OnClickListener { v -> handleClick(this, v) }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event -> 
        handleEditorAction(this, v, actionId, event) 
    }

    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> 
        handleFocusChange(this, v, hasFocus) 
    }

    /**
     * Handlers take the fragment explicitly and run inside apply, so binding and private members
     * resolve against that instance.
     */
    companion object {
        const val AUTH_TIMEOUT_MS = 300000L // 5 minutes
        const val TICK_INTERVAL_MS = 1000L

        /**
         * Dispatches by view id. Back pops the activity's back stack. The request and confirm
         * buttons reuse the same guarded methods as the editor actions. The password-step button
         * hides itself, shows the final Next button and moves focus to the confirm field after 200
         * ms. The two eye buttons toggle masking only when their field has text.
         */
        private fun handleClick(fragment: SsoResetPasswordFragment, view: View) {
            fragment.apply {
                when (view.id) {
                    R.id.ivPrefBack -> {
                        goBack()
                    }
                    R.id.btn_request_auth_num -> {
                        requestAuthNum()
                    }
                    R.id.btn_confirm_auth_num -> {
                        confirmAuthNum()
                    }
                    R.id.btn_next_password -> {
                        binding.btnNextPassword.visibility = View.GONE
                        binding.btnNext.visibility = View.VISIBLE
                        binding.etConfirmPassword.isFocusable = true
                        binding.etConfirmPassword.postDelayed({ showConfirmKeyboardFromButton(binding, fragment) }, 200)
                    }
                    R.id.btn_next -> {
                        // The button is disabled unless updateNextButton or the confirm logic
                        // enabled it, but the three flags are checked again before any request is
                        // sent.
                        if (authNumVerified && passwordValid && confirmValid) {
                            resetPassword()
                        }
                    }
                    R.id.btn_show_input_password -> {
                        if (binding.etInputPassword.text.isEmpty()) return
                        // InputType.TYPE_CLASS_TEXT on its own marks the shown state. A click from
                        // that state masks the field with the web-password variation and a
                        // PasswordTransformationMethod and switches the icon. From any other
                        // state, the click clears the transformation to show plain text.
                        if (binding.etInputPassword.inputType == InputType.TYPE_CLASS_TEXT) {
                            binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                            binding.etInputPassword.transformationMethod = PasswordTransformationMethod()
                            binding.btnShowInputPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_visibility_off)
                        } else {
                            binding.etInputPassword.inputType = InputType.TYPE_CLASS_TEXT
                            binding.etInputPassword.transformationMethod = null
                            binding.btnShowInputPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_visibility_off_d)
                        }
                        // Changing the input type and transformation can move the cursor, so it is
                        // put back after the last character.
                        binding.etInputPassword.setSelection(binding.etInputPassword.text.length)
                    }
                    R.id.btn_show_confirm_password -> {
                        if (binding.etConfirmPassword.text.isEmpty()) return
                        if (binding.etConfirmPassword.inputType == InputType.TYPE_CLASS_TEXT) {
                            binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                            binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod()
                            binding.btnShowConfirmPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_visibility_off)
                        } else {
                            binding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
                            binding.etConfirmPassword.transformationMethod = null
                            binding.btnShowConfirmPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_visibility_off_d)
                        }
                        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.text.length)
                    }
                }
            }
        }

        /**
         * Handles the keyboard action key for three fields, running the same action whatever
         * actionId or event carries. Returning true in every case marks the action as consumed, so
         * the IME's default handling of it does not run.
         */
        private fun handleEditorAction(fragment: SsoResetPasswordFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            fragment.apply {
                when (v) {
                    // requestAuthNum and confirmAuthNum return early while their button is
                    // disabled, so the action key goes through the same checks the watchers apply.
                    binding.etInputPhoneNum -> {
                        requestAuthNum()
                    }
                    binding.etInputAuthNum -> {
                        confirmAuthNum()
                    }
                    binding.etInputPassword -> {
                        binding.btnNextPassword.visibility = View.GONE
                        binding.btnNext.visibility = View.VISIBLE
                        binding.etConfirmPassword.isFocusable = true
                        binding.etConfirmPassword.postDelayed({ showConfirmKeyboard(binding, fragment) }, 200)
                    }
                }
                return true
            }
        }

        /**
         * Keeps field borders, validity flags and the bottom buttons in step with focus. The phone
         * field's border is set to the highlighted drawable on both focus gain and loss. Every
         * focus change of the password field, gained or lost, shows btnNextPassword; every focus
         * change of the confirm field shows btnNext.
         */
        private fun handleFocusChange(fragment: SsoResetPasswordFragment, view: View, hasFocus: Boolean) {
            fragment.apply {
                when (view.id) {
                    R.id.et_input_phone_num -> {
                        binding.requestPhoneAuthLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box_click)
                    }
                    R.id.et_input_auth_num -> {
                        binding.confirmPhoneAuthLayout.background = if (hasFocus) {
                            ContextCompat.getDrawable(requireContext(), R.drawable.input_box_click)
                        } else {
                            ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
                        }
                    }
                    R.id.et_input_password -> {
                        DebugLog.logTagged("TAG", "et_input_password hasFocus : $hasFocus")
                        
                        // Before the code is verified, the password field gets no highlight and no
                        // validation. Once verified, leaving the field re-runs checkNewPassword
                        // and refreshes its icon and the Next button.
                        if (authNumVerified) {
                            binding.passwordLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box_click)
                            if (!hasFocus) {
                                passwordValid = checkNewPassword()
                                updatePasswordCheck(passwordValid)
                            }
                        }

                        if (hasFocus) {
                            // The rule hint is restored only when the confirm field is empty, so a
                            // mismatch message from validateConfirmPassword stays visible.
                            if (binding.etConfirmPassword.text.isEmpty()) {
                                binding.passwordAuthGuideText.text = resources.getString(R.string.pw_rule_info6)
                                binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                            }
                        }

                        // Auto scroll when keyboard shows
                        if (hasFocus) {
                            scrollToFocusedField()
                        }

                        binding.btnNext.visibility = View.GONE
                        binding.btnNextPassword.visibility = View.VISIBLE

                        // Update button
                        if (passwordValid) {
                            binding.btnNextPassword.isEnabled = true
                            binding.btnNextPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next)
                        } else {
                            binding.btnNextPassword.isEnabled = false
                            binding.btnNextPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
                        }
                    }
                    R.id.et_confirm_password -> {
                        DebugLog.logTagged("TAG", "etConfirmPassword hasFocus : $hasFocus")

                        // Unlike the password case, this re-validates on both gain and loss of
                        // focus, and only when the confirm field has text.
                        if (authNumVerified) {
                            binding.confirmPasswordLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box_click)
                            if (binding.etConfirmPassword.text.toString().isNotEmpty()) {
                                confirmValid = validateConfirmPassword()
                                updateConfirmCheck(confirmValid)
                            }
                        }
                        binding.btnNextPassword.visibility = View.GONE
                        binding.btnNext.visibility = View.VISIBLE

                        // Update button
                        if (confirmValid) {
                            binding.btnNext.isEnabled = true
                            binding.btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next)
                        } else {
                            binding.btnNext.isEnabled = false
                            binding.btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
                        }

                        // Auto scroll when keyboard shows
                        if (hasFocus) {
                            scrollToFocusedField()
                        }
                    }
                }
            }
        }

        /**
         * All five keyboard helpers follow one pattern: move focus to the field, then ask the
         * InputMethodManager to show the soft keyboard for it with SHOW_IMPLICIT. Callers post
         * them with a delay after making the field focusable.
         */
        private fun showPhoneKeyboard(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.etInputPhoneNum.requestFocus()
            val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.etInputPhoneNum, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun showAuthKeyboard(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.etInputAuthNum.requestFocus()
            val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.etInputAuthNum, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun showPasswordKeyboard(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.etInputPassword.requestFocus()
            val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.etInputPassword, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun showConfirmKeyboard(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.etConfirmPassword.requestFocus()
            val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.etConfirmPassword, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Body identical to showConfirmKeyboard; used from the password-step button instead of the
         * editor action.
         */
        private fun showConfirmKeyboardFromButton(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.etConfirmPassword.requestFocus()
            val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(binding.etConfirmPassword, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Moves focus to the code field and shows the message as a short toast. resetAuthField
         * posts it 800 ms out, after the keyboard request it posts at 200 ms. The context is cast
         * to Activity for runOnUiThread, so the fragment must still be attached when this runs.
         */
        private fun showAuthErrorDelayed(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment, messageResId: Int) {
            binding.etInputAuthNum.requestFocus()
            (fragment.requireContext() as Activity).runOnUiThread {
                Toast.makeText(fragment.requireContext(), messageResId, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The target y is the phone section's height plus the dp34 dimension in pixels, bringing
         * the password fields toward the top. For example, a 600 px section and a 90 px dimension
         * scroll to y = 690.
         */
        private fun scrollToBottom(binding: SsoResetPasswordFragmentBinding, fragment: SsoResetPasswordFragment) {
            binding.scrollView.smoothScrollTo(
                0,
                binding.rootPhoneLayout.height + fragment.resources.getDimension(R.dimen.dp34).toInt()
            )
        }

        /**
         * An id of 0 fails the positive check in resetAuthField, so a retry clears and refocuses
         * the code field without a toast; the clicked view is not used.
         */
        private fun retryAuthNum(fragment: SsoResetPasswordFragment, view: View) {
            fragment.resetAuthField(0)
        }

        /**
         * Throws when the body is not JSON of the expected shape; every caller catches that and
         * keeps errorCode at 0.
         */
        private fun parseErrorCode(fragment: SsoResetPasswordFragment, error: String): Int =
            fragment.parseErrorJson(error)

        /**
         * These public companion accessors let the text watchers, which are separate classes, read
         * and write the fragment's private flags and run its private checks.
         */
        fun checkNewPassword(fragment: SsoResetPasswordFragment): Boolean = fragment.checkNewPassword()

        fun checkConfirmPassword(fragment: SsoResetPasswordFragment): Boolean = fragment.validateConfirmPassword()

        fun getCountDownTimer(fragment: SsoResetPasswordFragment): CountDownTimer? = fragment.countDownTimer

        fun isPasswordValid(fragment: SsoResetPasswordFragment): Boolean = fragment.passwordValid

        fun isConfirmValid(fragment: SsoResetPasswordFragment): Boolean = fragment.confirmValid

        fun invokeConfirmCheck(fragment: SsoResetPasswordFragment, valid: Boolean) {
            fragment.updateConfirmCheck(valid)
        }

        fun invokePasswordCheck(fragment: SsoResetPasswordFragment, valid: Boolean) {
            fragment.updatePasswordCheck(valid)
        }

        fun setPasswordValid(fragment: SsoResetPasswordFragment, valid: Boolean) {
            fragment.passwordValid = valid
        }

        fun setConfirmValid(fragment: SsoResetPasswordFragment, valid: Boolean) {
            fragment.confirmValid = valid
        }
    }

    /**
     * Sends the SMS request. It returns immediately while the request button is disabled, and
     * re-checks the number with CheckUserPhone, showing the phone error with -3 on failure. It
     * then captures phoneNumber, shows the waiting dialog and enqueues the call.
     */
    private fun requestAuthNum() {
        if (!binding.btnRequestAuthNum.isEnabled) return

        if (!MgrConfigJoin.getInstance().CheckUserPhone(binding.etInputPhoneNum.text.toString())) {
            SsoPopupManager.getInstance().showPhoneAuthError(-3)
            return
        }

        phoneNumber = binding.etInputPhoneNum.text.toString()
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {
            // The client is requested from ApiClientFactory on each call, using MgrConfig's
            // dynamicHost at that moment.
            val api = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            val authSMSReqBody = AuthSMSReqBody(
                "pwreset",
                SingleSignOnManager.getInstance().deviceId,
                phoneNumber
            )

            api.sendSms(
                authSMSReqBody.loc,
                authSMSReqBody.ssaid,
                authSMSReqBody.cellphone
            ).enqueue(object : Callback<ResponseBody?> {
                // Success requires a 2xx response whose body parses as JSON with a true "result";
                // a missing key or bad JSON counts as false. Error codes come only from an error
                // body, and without one errorCode stays 0, which is what the popup receives.
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    var result = false
                    var errorCode = 0

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // OkHttp's string() consumes the body stream, so the body can be read
                            // only this once.
                            result = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                        } else if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (result) {
                        // A result arriving after the fragment was detached only closes the
                        // waiting dialog, since onAuthNumSent touches views and resources.
                        if (isAdded) onAuthNumSent() else SsoPopupManager.getInstance().dismissDialog()
                    } else {
                        SsoPopupManager.getInstance().showPhoneAuthError(errorCode)
                    }
                }

                // Network failures, and exceptions thrown while building the call, both fall back
                // to the popup's default error.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    DebugLog.logTagged("RequestAuth", "resultDefault Fail url = $t")
                    SsoPopupManager.getInstance().showPhoneAuthError()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthError()
        }
    }

    /**
     * Reveals the code-entry step. It restarts the countdown, clears and focuses the code field
     * with a sent-confirmation toast, swaps the request button for the confirm button and replaces
     * the first guide text.
     */
    private fun onAuthNumSent() {
        authRequestCount++
        startCountdown()
        binding.confirmPhoneAuthLayout.visibility = View.VISIBLE
        resetAuthField(R.string.msg_auth_phone_send)
        binding.btnRequestAuthNum.visibility = View.GONE
        binding.btnConfirmAuthNum.visibility = View.VISIBLE
        binding.requestPhoneAuthLayout.isEnabled = false
        binding.tvPhoneAuthGuide1.text = resources.getString(R.string.auth_num)
        binding.tvPhoneAuthGuide2.visibility = View.GONE
    }

    /**
     * Checks the entered code against the captured phoneNumber. AuthNumTextWatcher keeps the
     * button disabled while the field is empty, so an empty code returns here. If the countdown
     * has finished, no request is sent and the popup gets -4, the same value onFinish passes, with
     * a retry listener.
     */
    private fun confirmAuthNum() {
        if (!binding.btnConfirmAuthNum.isEnabled) return

        if (timerExpired) {
            SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(
                -4,
                View.OnClickListener { v -> retryAuthNum(this, v) }
            )
            return
        }

        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {
            val api = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            val authSMSReqBody = AuthSMSReqBody(
                "pwreset",
                SingleSignOnManager.getInstance().deviceId,
                phoneNumber,
                binding.etInputAuthNum.text.toString()
            )

            api.getSmsAuthNo(
                authSMSReqBody.loc,
                authSMSReqBody.ssaid,
                authSMSReqBody.cellphone,
                authSMSReqBody.authno
            ).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    var result = false
                    var errorCode = 0

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            result = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                        } else if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On success the dialog and toast go through runOnUiThread, then the flag is
                    // set and the phone step is locked. On a false result, the popup's button
                    // clears the code field for another try.
                    if (result) {
                        if (!isAdded) {
                            SsoPopupManager.getInstance().dismissDialog()
                            return
                        }
                        (requireContext() as Activity).runOnUiThread {
                            SsoPopupManager.getInstance().dismissDialog()
                            Toast.makeText(requireContext(), R.string.msg_auth_phone_success, Toast.LENGTH_SHORT).show()
                        }
                        // authNumVerified must be true before resetPhoneStep runs, because its
                        // updateNextButton call reads the flag.
                        authNumVerified = true
                        resetPhoneStep()
                    } else {
                        SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(errorCode, View.OnClickListener { v -> retryAuthNum(this@SsoResetPasswordFragment, v) })
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    DebugLog.logTagged("requestCheckAuthNum", "resultDefault Fail = $t")
                    SsoPopupManager.getInstance().showPhoneAuthResultPopup()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showPhoneAuthResultPopup()
        }
    }

    /**
     * Freezes the phone step once verified. Both fields and both buttons are disabled and dimmed,
     * the button labels are emptied, the countdown is stopped, and its text and the guides are
     * hidden. It then reveals the password section, focuses the password field after 200 ms and
     * sets btnNext from the current flags.
     */
    private fun resetPhoneStep() {
        binding.requestPhoneAuthLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)
        binding.confirmPhoneAuthLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.input_box)

        binding.etInputPhoneNum.isEnabled = false
        binding.etInputAuthNum.isEnabled = false
        binding.etInputPhoneNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))
        binding.etInputAuthNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.Color_font1_alpha30))

        binding.btnRequestAuthNum.isEnabled = false
        binding.btnConfirmAuthNum.isEnabled = false
        binding.btnRequestAuthNum.text = ""
        binding.btnConfirmAuthNum.text = ""

        countDownTimer?.cancel()
        binding.tvAuthCountdown.visibility = View.GONE
        binding.tvPhoneAuthGuide1.visibility = View.GONE
        binding.tvPhoneAuthGuide2.visibility = View.GONE

        binding.passwordLayoutRoot.visibility = View.VISIBLE
        binding.etInputPassword.isFocusable = true
        binding.etInputPassword.postDelayed({ showPasswordKeyboard(binding, this) }, 200)

        binding.btnNextPassword.visibility = View.VISIBLE
        binding.btnConfirmAuthNum.visibility = View.GONE

        updateNextButton()
    }

    /**
     * Used after sending, on retry and after expiry. It closes any popup dialog and clears the
     * code field, which through AuthNumTextWatcher disables the confirm button, then refocuses the
     * field after 200 ms. A positive string id adds a toast 800 ms later.
     */
    private fun resetAuthField(messageResId: Int) {
        SsoPopupManager.getInstance().dismissDialog()
        binding.etInputAuthNum.setText("")
        binding.etInputAuthNum.isFocusable = true
        binding.etInputAuthNum.postDelayed({ showAuthKeyboard(binding, this) }, 200)

        if (messageResId > 0) {
            binding.etInputAuthNum.postDelayed({ showAuthErrorDelayed(binding, this, messageResId) }, 800)
        }
    }

    /**
     * Swaps the confirm check icon, then re-derives btnNext from all three flags; with no argument
     * the disabled icon is shown.
     */
    private fun updateConfirmCheck(valid: Boolean = false) {
        if (valid) {
            binding.ivConfirmValidPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check))
        } else {
            binding.ivConfirmValidPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
        }
        updateNextButton()
    }

    private fun updatePasswordCheck(valid: Boolean = false) {
        if (valid) {
            binding.ivInputValidPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check))
        } else {
            binding.ivInputValidPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
        }
        updateNextButton()
    }

    /**
     * The length limits depend on MgrConfigJoin's NEW_REGEX flag: 10 to 20 characters when set, 6
     * to 12 otherwise, both ends inclusive. For example, an 8-character password fails with
     * NEW_REGEX but reaches CheckUserPassword without it. Any failure leaves the guide visible in
     * grey; only the length failure also sets the rule text. On success, the guide either prompts
     * for the confirm entry or, if the confirm field has text, is refreshed by
     * validateConfirmPassword.
     */
    private fun checkNewPassword(): Boolean {
        val password = binding.etInputPassword.text.toString()
        val minLength = if (MgrConfigJoin.getInstance().NEW_REGEX) 10 else 6
        val maxLength = if (MgrConfigJoin.getInstance().NEW_REGEX) 20 else 12

        return when {
            password.length < minLength || password.length > maxLength -> {
                binding.passwordAuthGuideText.visibility = View.VISIBLE
                binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                binding.passwordAuthGuideText.text = resources.getString(R.string.pw_rule_info6)
                false
            }
            !MgrConfigJoin.getInstance().CheckUserPassword(password) -> {
                binding.passwordAuthGuideText.visibility = View.VISIBLE
                binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                false
            }
            else -> {
                if (binding.etConfirmPassword.text.isEmpty()) {
                    binding.passwordAuthGuideText.visibility = View.VISIBLE
                    binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787878))
                    binding.passwordAuthGuideText.text = resources.getString(R.string.pw_confirm_guide1)
                } else {
                    // Re-run to refresh the guide text and confirm icon. Its result is stored in
                    // confirmValid.
                    confirmValid = validateConfirmPassword()
                }
                true
            }
        }
    }

    /**
     * Returns true only when the confirm text is non-empty, equals the new password and passes
     * CheckUserPassword; the guide is then made INVISIBLE, keeping its space. A mismatch shows the
     * red mismatch text and the disabled icon. An empty confirm returns false without touching the
     * UI. Length limits are not checked here; passwordValid covers them at submission.
     */
    private fun validateConfirmPassword(): Boolean {
        val password = binding.etInputPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        
        if (confirmPassword.isEmpty()) return false
        
        if (password != confirmPassword) {
            binding.passwordAuthGuideText.visibility = View.VISIBLE
            binding.passwordAuthGuideText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fa6955))
            binding.passwordAuthGuideText.text = resources.getString(R.string.pw_confirm_guide2)
            binding.ivConfirmValidPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.input_check_d))
        } else {
            if (password.isNotEmpty() && confirmPassword.isNotEmpty()) {
                if (MgrConfigJoin.getInstance().CheckUserPassword(confirmPassword)) {
                    binding.passwordAuthGuideText.visibility = View.INVISIBLE
                    return true
                } else {
                    binding.passwordAuthGuideText.visibility = View.VISIBLE
                }
            }
        }
        return false
    }

    /**
     * The one place that combines all three flags. ConfirmTextWatcher and the confirm focus case
     * also write btnNext from confirmValid alone, so whichever runs last decides what is shown.
     */
    private fun updateNextButton() {
        if (authNumVerified && passwordValid && confirmValid) {
            binding.btnNext.isEnabled = true
            binding.btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_n)
        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_btn_next_d)
        }
    }

    /**
     * Cancels any previous timer so only one countdown runs, then ticks every TICK_INTERVAL_MS
     * until AUTH_TIMEOUT_MS has elapsed.
     */
    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(AUTH_TIMEOUT_MS, TICK_INTERVAL_MS) {
            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                timerExpired = false
                // The remaining milliseconds are formatted as a time since the epoch in UTC, so
                // they read as minutes and seconds with no local offset; for example, 125000 ms
                // prints "2:05".
                val timeText = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
                try {
                    binding.tvAuthCountdown.text = timeText
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Shows the expiry popup. Its button clears the code field, brings back the request
            // button, hides the code step and clears timerExpired so a new code can be requested.
            override fun onFinish() {
                timerExpired = true
                SsoPopupManager.getInstance().showPhoneAuthResultPopupWithListener(
                    -4,
                    View.OnClickListener {
                        resetAuthField(0)
                        binding.btnConfirmAuthNum.visibility = View.GONE
                        binding.btnRequestAuthNum.visibility = View.VISIBLE
                        binding.confirmPhoneAuthLayout.visibility = View.GONE
                        timerExpired = false
                    }
                )
            }
        }
        countDownTimer?.start()
    }

    /**
     * Submits the new password. The body is a ResetPwReqBody holding the captured phone number and
     * both password fields, serialized by Gson and posted as application/json. A failed response
     * shows the sign-in error popup with the parsed code, or 0.
     */
    private fun resetPassword() {
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        try {
            val api = ApiClientFactory.create(MgrConfig.getInstance().dynamicHost)
            val gson = Gson()
            val resetPwReqBody = ResetPwReqBody(
                "mappers",
                phoneNumber,
                "cellphone",
                binding.etInputPassword.text.toString(),
                binding.etConfirmPassword.text.toString()
            )
            val jsonData = gson.toJson(resetPwReqBody)

            api.resetPassword(
                jsonData.toRequestBody("application/json".toMediaType())
            ).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    var result = false
                    var errorCode = 0

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            result = try { JSONObject(response.body()!!.string()).getBoolean("result") } catch (e: Exception) { e.printStackTrace(); false }
                        } else if (response.errorBody() != null) {
                            try {
                                errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            errorCode = parseErrorCode(this@SsoResetPasswordFragment, response.errorBody()!!.string())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (result) {
                        SsoPopupManager.getInstance().dismissDialog()
                        // The dialog is closed whenever the result is true, but navigation happens
                        // only while the fragment is still attached, because goBackToLogin needs
                        // the activity.
                        if (isAdded) goBackToLogin()
                    } else {
                        SsoPopupManager.getInstance().showSignInError(errorCode)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    DebugLog.logTagged("requestResetPassword", "resultDefault Fail = $t")
                    SsoPopupManager.getInstance().showSignInError()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            SsoPopupManager.getInstance().showSignInError()
        }
    }

    /**
     * Both goBack and goBackToLogin cast the host activity to SingleSignOnActivity and pop its
     * back stack; the cast fails if the fragment is detached or hosted by another activity.
     */
    private fun goBack() {
        // Navigate back to login
        (activity as SingleSignOnActivity).popBackStack()
    }

    private fun goBackToLogin() {
        // Navigate back to login
        (activity as SingleSignOnActivity).popBackStack()
    }

    /**
     * Expects a body of the form {"error":{"code":"..."}} and returns the code as an Int. Missing
     * keys or a non-numeric code throw, which the callers catch.
     */
    private fun parseErrorJson(error: String): Int {
        DebugLog.logTagged("tag", "error str : $error")
        val errorObject = JSONObject(error)
        val codeStr = errorObject.getJSONObject("error").getString("code")
        return codeStr.toInt()
    }

    override fun onDestroyView() {
        // Remove the layout listener added in onActivityCreated
        rootViewLayout.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        // Cancelling here stops onFinish from showing the expiry popup and touching views after
        // the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

}
