/*
 * Runs the sign-up terms screen: rows of agreement checkboxes, each toggled by tapping its row or
 * the text of its label, and a sign-up button that updateSubmitButton enables only while the
 * all-agree box is checked. Each single-term toggle flips one box, recomputes the all-agree box
 * from the five required terms through areAllTermsChecked, then calls updateSubmitButton, so the
 * button keeps following the all-agree box. Label texts get an icon and two overlapping clickable
 * spans: the trailing part opens a terms detail page in SingleSignOnActivity and the rest toggles
 * the box, with LinkTouchMethod choosing from touch coordinates whether a span, the label or its
 * parent gets the click. Pressing sign-up copies the safe-driving choice into the shared sign-up
 * request, runs the asynchronous sign-up, and on its result either records the signed-up state or
 * shows an error popup chosen by error code.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoTermsAgreementFragmentBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import kr.cyretro.atlantruck.utils.DebugLog

class TermsAgreementFragment : Fragment() {

    private lateinit var rootView: View
    /**
     * Bound onto rootView in onCreateView; as a lateinit field, any use before onCreateView
     * throws, which is why listeners and spans are only set up in onViewCreated.
     */
    private lateinit var binding: SsoTermsAgreementFragmentBinding

    /**
     * One listener is shared by every clickable row, the back icon and the sign-up button,
     * dispatching on the clicked view's id; ids with no case fall to the empty else branch.
     */
    @SuppressLint("SimpleDateFormat")
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // The all-agree row flips the all box and copies its new value into all seven
            // individual boxes, including the optional notification and safe-driving ones, so
            // checking it sets everything and unchecking it clears everything.
            R.id.cl_terms_agree_all -> {
                binding.cbTermsAgreeAll.isChecked = !binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeNaviuse.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeService.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeLocation.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreePrivacy.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeAge.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeNotification.isChecked = binding.cbTermsAgreeAll.isChecked
                binding.cbTermsAgreeSafeDriving.isChecked = binding.cbTermsAgreeAll.isChecked
                updateSubmitButton()
                // The date comes from the current device clock, formatted in the default locale
                // with a pattern of year, month and day each followed by a Korean unit word, and
                // is appended to the toast text.
                val dateFormat = SimpleDateFormat("yyyy년 MM월 dd일")
                val today = Calendar.getInstance().time
                val date = dateFormat.format(today)

                // The toast reports the notification box, which the lines above just set equal to
                // the all box, so tapping the all row always shows either the agreed or the
                // not-agreed notice.
                if (binding.cbTermsAgreeNotification.isChecked) {
                    Toast.makeText(
                        context,
                        "아틀란 트럭 혜택 알림 수신에 동의했습니다. ($date)",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "아틀란 트럭 혜택 알림 수신에 동의하지 않습니다. ($date)",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Single-term rows flip their own box and then recompute the all box, which reflects
            // only the five required terms; for example, with those five checked and notification
            // unchecked, the all box is still checked and sign-up stays enabled.
            R.id.cl_terms_agree_naviuse -> {
                binding.cbTermsAgreeNaviuse.isChecked = !binding.cbTermsAgreeNaviuse.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }

            R.id.cl_terms_agree_service -> {
                binding.cbTermsAgreeService.isChecked = !binding.cbTermsAgreeService.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }

            R.id.cl_terms_agree_location -> {
                binding.cbTermsAgreeLocation.isChecked = !binding.cbTermsAgreeLocation.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }

            R.id.cl_terms_agree_privacy -> {
                binding.cbTermsAgreePrivacy.isChecked = !binding.cbTermsAgreePrivacy.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }
            // The age term is toggled by its row only; onViewCreated puts no spans on its label.
            R.id.cl_terms_agree_age -> {
                binding.cbTermsAgreeAge.isChecked = !binding.cbTermsAgreeAge.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }
            // Safe driving is left out of areAllTermsChecked, so it never blocks sign-up, but its
            // state is read when sign-up is pressed to set dscoreAgree.
            R.id.cl_terms_agree_safe_driving -> {
                binding.cbTermsAgreeSafeDriving.isChecked = !binding.cbTermsAgreeSafeDriving.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()
            }

            // Notification is also left out of the all box; toggling it shows the same dated toast
            // as the all row, based on the box's new state.
            R.id.cl_terms_agree_notification -> {
                binding.cbTermsAgreeNotification.isChecked = !binding.cbTermsAgreeNotification.isChecked
                binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                updateSubmitButton()

                val dateFormat = SimpleDateFormat("yyyy년 MM월 dd일")
                val today = Calendar.getInstance().time
                val date = dateFormat.format(today)

                if (binding.cbTermsAgreeNotification.isChecked) {
                    Toast.makeText(
                        context,
                        "아틀란 트럭 혜택 알림 수신에 동의했습니다. ($date)",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "아틀란 트럭 혜택 알림 수신에 동의하지 않습니다. ($date)",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The safe-driving box is written to the shared request as Y or N before the call, and
            // a waiting dialog is shown; the callback dismisses that dialog first, whatever the
            // outcome.
            R.id.btn_signup -> {
                SingleSignOnManager.getInstance().phoneSignUpReqBody.dscoreAgree = if (binding.cbTermsAgreeSafeDriving.isChecked) "Y" else "N"
                SsoPopupManager.getInstance().showWaitingDialogOnUiThread()
                SingleSignOnManager.getInstance().signUpAsync { signUpSuccess, errorCode ->
                    SsoPopupManager.getInstance().dismissDialog()
                    if (signUpSuccess) {
                        DebugLog.logTagged(tag, "회원가입 성공:")
                        // On success the signed-up state is recorded in AppState, three preference
                        // flags and MgrConfig.signUpstate before any listener is notified.
                        AppState.getInstance().signedUp = true
                        AtlanSmart.sharedPrefs.edit().putBoolean("cargoServiceJoinPopup", true).apply()
                        AtlanSmart.sharedPrefs.edit().putBoolean("stateInitSetting", false).apply()
                        AtlanSmart.sharedPrefs.edit().putBoolean("roadGuidePopup", false).apply()
                        MgrConfig.getInstance().signUpstate = 1
                        // The listener is called only when the manager reports it initialized;
                        // otherwise this step is skipped and the rest of the success path still
                        // runs.
                        if (SingleSignOnManager.getInstance().isSignOnListenerInitialized()) {
                            SingleSignOnManager.getInstance().signOnListener.onSignUpComplete(signUpSuccess)
                        }

                        // The notification choice decides which terms-list call FbsManager gets;
                        // in both branches syncing is set to true afterwards.
                        if(binding.cbTermsAgreeNotification.isChecked) {
                            FbsManager.getInstance().refreshAgreeTosList()
                            FbsManager.getInstance().setSyncing(true)
                        } else {
                            FbsManager.getInstance().updateAgreeTosList(true)
                            FbsManager.getInstance().setSyncing(true)
                        }

                    } else {
                        // Error codes map to popups: -6, -5, -4, -1 and 999 show the network
                        // timeout message, -3 and -2 depend on whether signAuthType is 4, and any
                        // other code shows no popup because this when has no else branch.
                        DebugLog.logTagged(tag, "errorCode : $errorCode")
                        when (errorCode) {
                            -6 -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)

                            -5 -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)

                            -4 -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)

                            -3 -> {
                                // With signAuthType 4, -3 shows the invalid phone number message;
                                // any other auth type falls back to the timeout message.
                                if (SingleSignOnManager.getInstance().signAuthType == 4) {
                                    SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_auth_phone_number_invalid)
                                } else {
                                    SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)
                                }
                            }

                            -2 -> if (SingleSignOnManager.getInstance().signAuthType == 4) {
                                // For -2, auth type 4 shows the phone-already message, and any
                                // other type shows the duplicate ID message.
                                SsoPopupManager.getInstance().showResPopupWithDismiss(
                                    R.string.messagebox_title_information,
                                    R.string.msg_auth_phone_already
                                )
                            } else {
                                SsoPopupManager.getInstance().showResPopupWithDismiss(
                                    R.string.messagebox_title_information,
                                    R.string.duplicateID
                                )
                            }

                            -1 -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)

                            999 -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.network_timeout_error)
                        }

                    }
                }
            }

            // Back returns to the INIT screen; the cast requires the host activity to be
            // SingleSignOnActivity and throws ClassCastException otherwise.
            R.id.ivPrefBack ->
                (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.INIT)

            else -> {}
        }
    }

    /**
     * Notification and safe driving are not part of this check, so the all box can be checked
     * while either optional box is clear.
     */
    private fun areAllTermsChecked(): Boolean {
        return binding.cbTermsAgreeNaviuse.isChecked && // 아틀란 트럭 이용 동의 체크됨
            binding.cbTermsAgreeService.isChecked && // 서비스 이용 동의 체크됨
            binding.cbTermsAgreeLocation.isChecked && // 위치기반서비스 체크됨
            binding.cbTermsAgreePrivacy.isChecked && // 개인정보체크됨
            binding.cbTermsAgreeAge.isChecked // 만 14세 이상 체크됨
    }

    // 클릭 가능한 SpannableString 생성
    private fun applyClickableLinks(textView: TextView) {
        // Spans are laid over the label's current text, and every offset counts back from its end,
        // so text shorter than eight characters would give a negative start that setSpan rejects.
        // Example: a 20-character label gets the icon over 18..20, the detail link over 12..20 and
        // the toggle over 0..18, so offsets 12 to 17 carry both clickable spans and 18..19 carry
        // the link alone.
        val spanTxt: Spannable = SpannableString(textView.text)

        // 마지막 2글자에 아이콘 이미지
        spanTxt.setSpan(
            ImageSpan(requireContext(), R.drawable.reading),
            spanTxt.length - 2, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 마지막 8글자에 약관 상세 이동 링크
        spanTxt.setSpan(
            TermsLinkSpan(requireActivity()),
            spanTxt.length - 8, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 아이콘을 뺀 나머지 텍스트에 체크 토글
        spanTxt.setSpan(
            CheckToggleSpan(),
            0, spanTxt.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkTouchMethod, not the default link handling, decides on each tap whether a span, the
        // label itself or its parent view receives the click.
        textView.movementMethod = LinkTouchMethod()
        textView.text = spanTxt
    }

    // :: 모두 동의 체크 여부에 따라 가입 버튼 비/활성화
    private fun updateSubmitButton() {
        if (binding.cbTermsAgreeAll.isChecked) { // 모두 동의 체크되었는지 확인
            binding.btnSignup.isEnabled = true
            binding.btnSignup.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.Color_Main1)
            ) // 활성화 상태
        } else {
            binding.btnSignup.isEnabled = false
            binding.btnSignup.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.Color_Main1_alpha30)
            ) // 비활성화 상태
        }
    }


    /**
     * Inflates without attaching to the container and binds the generated binding to that root, so
     * both lateinit fields are set before onViewCreated uses them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.sso_terms_agreement_fragment, container, false)
        binding = SsoTermsAgreementFragmentBinding.bind(rootView)
        return rootView
    }

    /**
     * Rows get the shared listener for all, the five required terms, notification and safe
     * driving, plus back and sign-up; spans go on the four linked required-term labels and on safe
     * driving, but not on age or notification.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clTermsAgreeAll.setOnClickListener(clickListener)
        binding.clTermsAgreeNaviuse.setOnClickListener(clickListener)
        binding.clTermsAgreeService.setOnClickListener(clickListener)
        binding.clTermsAgreeLocation.setOnClickListener(clickListener)
        binding.clTermsAgreePrivacy.setOnClickListener(clickListener)
        binding.clTermsAgreeAge.setOnClickListener(clickListener)
        // 클릭 가능한 링크 설정
        applyClickableLinks(binding.tvTermsAgreeNaviuse) // 트럭 이용동의
        applyClickableLinks(binding.tvTermsAgreeService) // 서비스 이용동의
        applyClickableLinks(binding.tvTermsAgreeLocation) // 위치기반서비스 이용동의
        applyClickableLinks(binding.tvTermsAgreePrivacy) // 개인 정보 처리방침 이용동의

        binding.clTermsAgreeNotification.setOnClickListener(clickListener)
        // The notification and safe-driving rows are made visible here whatever visibility the
        // layout gives them.
        binding.clTermsAgreeNotification.visibility = View.VISIBLE

        // 클릭 가능한 링크 설정
        applyClickableLinks(binding.tvTermsAgreeSafeDriving)             // 안심운전서비스 안내

        binding.clTermsAgreeSafeDriving.setOnClickListener(clickListener)
        binding.clTermsAgreeSafeDriving.visibility = View.VISIBLE

        binding.ivPrefBack.setOnClickListener(clickListener)

        // 회원가입
        binding.btnSignup.setOnClickListener(clickListener)

        // The all box starts from the current required boxes; the button refresh is posted to the
        // view's queue, so it runs after onViewCreated returns.
        binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
        // 레이아웃 이후 버튼 상태 갱신
        binding.btnSignup.post {
            updateSubmitButton()
        }
        // 회원가입 스크린 로깅
        if (FbsManager.getInstance().isLoading()) {
            // The screen is logged to FbsManager only while its isLoading reports true.
            FbsManager.getInstance().saveAppSceneState("회원가입", 16, "4. 약관동의화면")
        }
    }

    // :: 약관 상세 화면으로 이동하는 스팬
    class TermsLinkSpan(val activity: Activity) : ClickableSpan() {
        // Bundle 설정
        val args = Bundle()

        /**
         * The page is chosen from the id of the tapped TextView, so one span class serves every
         * label, and each page path gets MgrConfig's webview static version as its sv query value.
         * The truck-use label opens TERMS_DETAIL_WARNING and the others TERMS_DETAIL; ids with no
         * case do nothing. args is a single Bundle per span instance, reused across taps, with
         * subUrl overwritten each time. The cast needs the activity to be SingleSignOnActivity.
         */
        override fun onClick(widget: View) {
            when (widget.id) {
                R.id.tv_terms_agree_naviuse ->
                {
                    args.putString("subUrl", "/agreement/truck-use.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL_WARNING, args)
                }

                R.id.tv_terms_agree_location -> {
                    args.putString("subUrl", "/policy/lbs-join.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL, args)
                }

                R.id.tv_terms_agree_service -> {
                    args.putString("subUrl", "/policy/terms-join.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL, args)
                }

                R.id.tv_terms_agree_privacy -> {
                    args.putString("subUrl", "/policy/privacy-join.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL, args)
                }

                // 안심운전서비스 서비스 이용동의
                R.id.tv_terms_agree_safe_driving -> {
                    args.putString("subUrl", "/safe-score/service-overview.html?sv=${MgrConfig.getInstance().webviewStaticVersion}")
                    (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.TERMS_DETAIL, args)
                }
            }
        }
    }

    /**
     * Inner, unlike TermsLinkSpan, because it toggles this fragment's boxes through binding; its
     * range stops two characters before the end, so the icon is covered only by the link span.
     */
    inner class CheckToggleSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same toggle sequence as the row listener, keyed by label id; there is no age case,
            // which fits the age label having no spans.
            when (widget.id) {

                R.id.tv_terms_agree_naviuse -> {
                    binding.cbTermsAgreeNaviuse.isChecked = !binding.cbTermsAgreeNaviuse.isChecked // Toggle checkbox state
                    binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                    updateSubmitButton()

                }

                R.id.tv_terms_agree_location -> {
                    binding.cbTermsAgreeLocation.isChecked = !binding.cbTermsAgreeLocation.isChecked
                    binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                    updateSubmitButton()

                }

                R.id.tv_terms_agree_service -> {
                    binding.cbTermsAgreeService.isChecked = !binding.cbTermsAgreeService.isChecked
                    binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                    updateSubmitButton()

                }

                R.id.tv_terms_agree_privacy -> {
                    binding.cbTermsAgreePrivacy.isChecked = !binding.cbTermsAgreePrivacy.isChecked
                    binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                    updateSubmitButton()


                }

                // 안심운전 서비스 이용동의
                R.id.tv_terms_agree_safe_driving -> {
                    binding.cbTermsAgreeSafeDriving.isChecked = !binding.cbTermsAgreeSafeDriving.isChecked
                    binding.cbTermsAgreeAll.isChecked = areAllTermsChecked()
                    updateSubmitButton()

                }
            }
        }

        /**
         * The superclass is not called, so besides removing the underline the toggle text keeps
         * its normal paint color instead of taking the link color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false // Remove underline
        }
    }

    // :: 터치 좌표에 있는 스팬의 클릭을 처리하는 MovementMethod
    class LinkTouchMethod : LinkMovementMethod() {
        /**
         * Only DOWN and UP are examined; every other action returns false without reaching the
         * superclass. DOWN always ends in false, so the click itself is decided on UP.
         */
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            val action = event!!.action
            // :: 누름/뗌 이벤트만 처리
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {

                // 터치 좌표를 가져옵니다.
                var x = event.x
                // x stays a float for getOffsetForHorizontal while y is truncated to an int for
                // getLineForVertical; both are moved from view coordinates into layout coordinates
                // by subtracting padding and adding scroll.
                var y = event.y.toInt()

                // 패딩 값을 빼줍니다.
                x -= widget!!.totalPaddingLeft
                y -= widget.totalPaddingTop

                // 스크롤 값을 더해줍니다.
                x += widget.scrollX
                y += widget.scrollY

                // Layout 블록을 가져옵니다.
                val layout = widget.layout

                // 터치한 좌표와 가장 가까운 텍스트 포지션을 가져옵니다.
                val line = layout.getLineForVertical(y)
                // off is the text offset nearest the touch on that line, so a touch slightly past
                // the last character still maps to a position in the text.
                val off = layout.getOffsetForHorizontal(line, x)

                // 해당 라인의 오른쪽 끝 x 좌표를 가져옵니다.
                val lineEnd = layout.getLineRight(line)

                // 버퍼에서 클릭 가능한 스팬을 가져옵니다.
                val spans = buffer!!.getSpans(off, off, ClickableSpan::class.java)

                // 커스텀 스팬을 가져옵니다.
                val moveSpans = buffer.getSpans(off, off, TermsLinkSpan::class.java)

                // 터치한 좌표가 텍스트의 오른쪽 끝보다 20픽셀 넘게 벗어나면 부모 뷰에 클릭을 넘깁니다.
                if (x > lineEnd + 20) {
                    // Example: on a line whose right edge is at x 300, an UP at 321 calls the
                    // parent view's performClick instead of any span, while an UP at 315 still
                    // goes through the span checks below.
                    return if (action == MotionEvent.ACTION_UP) {
                        (widget.parent as View).performClick()
                    } else {
                        false
                    }
                }

                // 클릭 가능한 스팬이 있으면 클릭 이벤트를 처리합니다.
                if (spans.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        // Where the toggle and link spans overlap, only spans[0] is clicked, so
                        // one tap fires one of them, never both; false is returned after the
                        // click.
                        spans[0].onClick(widget)
                        return false
                    }
                }
                // 커스텀 스팬이 있으면 클릭 이벤트를 처리합니다.
                else if (moveSpans.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        moveSpans[0].onClick(widget)
                        return false
                    }
                } else {
                    // 터치한 위치에 클릭 가능한 텍스트가 없으면 위젯 자체의 클릭을 수행합니다.
                    if (action == MotionEvent.ACTION_UP) {
                        // A tap on text with no clickable span clicks the TextView itself and
                        // returns true.
                        widget.performClick()
                        return true
                    }
                }
            }
            // 클릭하지 않았거나 클릭 이벤트를 처리하지 않았으므로 false를 반환합니다.
            return false
        }
    }
}
