/*
 * Drives the first step of joining the cargo information service. It shows the personal-info form,
 * checks the phone number for duplicates, sends the join request, and cancels or withdraws a
 * pending membership. createRootView inflates the binding, wires the listeners and prefills the
 * phone field; from then on PhoneNumberWatcher keeps FbsManager.phoneNumber in step with the
 * field. The verify button runs the duplicate check, which moves on with event 191 only for an
 * unjoined number, and the next button sends the join request that JoinMembershipCallback answers.
 * Shared state lives in the FbsManager and SingleSignOnManager singletons, and the join,
 * duplicate-check and cancel calls each open a progress dialog that their callbacks dismiss.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import gsondata.fbs.CheckMobileNumberDupReqBody
import gsondata.fbs.CheckMobileNumberDupResBody
import gsondata.fbs.JoinMembershipReqBody
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.RegSignUpFBSReqBody
import gsondata.fbs.ResBody

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.JoinServicePrivateInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryKT
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * iStateID is passed straight to the base chapter. The state this class checks itself comes from
 * AppNavigator.getCurrentStateId in cancelMembershipRequest.
 */
class MembershipJoinChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * PhoneNumberWatcher receives this same binding, so the watcher and this chapter both update
     * the same button and field views.
     */
    private lateinit var binding: JoinServicePrivateInfoBinding

    @SuppressLint("InflateParams")
    public override fun createRootView(): ViewGroup {
        // The binding must exist before anything below touches its views. rootView is what this
        // method returns.
        binding = JoinServicePrivateInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        (AtlanSmart.appContext as Activity).apply {
            // Pan mode is set while this form is shown and is reset to resize mode in destroyView;
            // the two calls must change together.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        showCancelButton()
        // Listeners are attached before the phone field is prefilled. Because of that order, the
        // setText calls below already run PhoneNumberWatcher, which sets FbsManager.phoneNumber
        // and the verify button's enabled state.
        bindClickListeners()
        // Prefill order: a non-empty stored identify detail wins. Otherwise, SSO auth type 4 uses
        // the user id, and any other type uses the privacy cellphone.
        if (FbsManager.getInstance().getIdentifyDetail().isNotEmpty()) {
            binding.etInputPhoneNum.setText(FbsManager.getInstance().getIdentifyDetail())
        } else {
            if (SingleSignOnManager.instance.signAuthType == 4) {
                binding.etInputPhoneNum.setText(SingleSignOnManager.instance.signUserInfo.userId)
            } else {
                binding.etInputPhoneNum.setText(SingleSignOnManager.instance.memberPrivacy.cellphone)
            }
        }
        // This block runs after the prefill, so it overrides the enabled state the watcher just
        // gave the verify button. After a successful identity check, that button becomes a
        // disabled "completed" label, the clear button is hidden, and the name field shows the
        // identify message read-only.
        if (FbsManager.getInstance().getIdentifyResult() == FbsManager.IdentifyResult.Success) {
            binding.phoneNumLayout.setBackgroundResource(R.drawable.input_box_edit)
            binding.requestAuthNumButton.background = null
            binding.requestAuthNumButton.setTextColor(Color.parseColor("#4189eb"))
            binding.requestAuthNumButton.setText(R.string.verification_completed)
            binding.requestAuthNumButton.isEnabled = false

            binding.deletePhoneNumButton.visibility = View.GONE

            binding.nameLayout.visibility = View.VISIBLE
            binding.nameInput.setText(FbsManager.getInstance().getIdentifyMessage())
            binding.nameInput.isEnabled = false
            updateVerifiedState()
        } else {
            // Without a successful identity check, the name row stays hidden;
            // requestJoinMembership still reads nameInput's text in that case.
            binding.nameLayout.visibility = View.GONE
        }

        var bottomText = AtlanSmart.getStringRes(R.string.register_private_info_guide4)
        var spannableString = SpannableStringBuilder(bottomText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.guideText.text = spannableString


        // 타이틀의 단계 숫자(1)에 굵기와 색상 적용
        val title = String.format(AtlanSmart.getStringRes(R.string.two_stage), 1)
        val nTitle = SpannableStringBuilder(title)
        val nStageSpan = StyleSpan(Typeface.BOLD)
        // Both spans cover only index 1 to 2, a single character of the formatted title. If the
        // resource text places the stage digit elsewhere, the bold and colour fall on a different
        // character.
        nTitle.setSpan(nStageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val nSpanForegroundColor = ForegroundColorSpan(Color.parseColor("#4effcf"))
        nTitle.setSpan(nSpanForegroundColor, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.stageText.text = nTitle


        return rootView
    }

    /**
     * Called once from createRootView. Calling it again would stack a second PhoneNumberWatcher,
     * because addTextChangedListener adds to the field's listener list instead of replacing it.
     */
    private fun bindClickListeners() {
        // 상단 백버튼
        binding.backButton.setOnClickListener { v -> showCancelConfirmDialog(this, v) }
        // 본인인증 버튼
        binding.requestAuthNumButton.setOnClickListener { v -> onJoinButtonClick(this, v) }
        // 다음 버튼
        binding.nextButton.setOnClickListener { v -> requestJoinMembership(binding, this, v) }
        // 휴대전화 텍스트 변화
        binding.etInputPhoneNum.addTextChangedListener(PhoneNumberWatcher(binding))
        // 휴대전화 X 버튼
        binding.deletePhoneNumButton.setOnClickListener { v -> clearPhoneInput(binding, v) }

    }

    /**
     * This is the same popup as onDataLoaded shows, but its first button runs
     * confirmCancelMembership, which does not continue to the base onDataLoaded. The second button
     * only closes the popup.
     */
    private fun showCancelConfirmDialog(chapter: MembershipJoinChapter, v: View) {
        PopupManager.getInstance().showTwoButtonPopup(
            AtlanSmart.getStringRes(R.string.messagebox_title_information),
            AtlanSmart.getStringRes(R.string.cargo_popup_cancel_join_service2),
            "나중에 하기",
            "계속하기",
            { view -> confirmCancelMembership(chapter, view) },
            { view -> dismissCancelDialog(view) }
        )
    }

    private fun confirmCancelMembership(chapter: MembershipJoinChapter, v: View) {
        PopupManager.getInstance().dismissDialog()

        chapter.cancelMembershipRequest()
        // cancelMembershipRequest already stops the timer before its server call, so this check
        // only acts on the path where the current state is not 169. That path returns before
        // touching the timer.
        if (FbsManager.getInstance().refreshTimer != null) {
            FbsManager.getInstance().refreshTimer!!.cancel()
            FbsManager.getInstance().refreshTimer = null
        }
    }

    private fun dismissCancelDialog(v: View) {
        PopupManager.getInstance().dismissDialog()
    }

    // 본인인증 체크 버튼
    private fun onJoinButtonClick(chapter: MembershipJoinChapter, v: View) {
        /**
         * '본인확인' 버튼을 선택하면 휴대전화번호 중복체크 API를 요청
         * Case 1 : 이미 가입한 전화번호가 있을경우
         * "이미 정보망 서비스에 가입된 번호 입니다." 팝업 출력.
         * Case 2 : 아직 가입하지 않은 전화번호
         * 다음 화면으로 이동.
         */
        if(!FbsManager.getInstance().isMobileNumberChecked()) {
            // When isMobileNumberChecked is false, the server duplicate check runs first and moves to 191 only
            // for a number that is not yet joined. When it is true, the check is skipped.
            chapter.requestMobileNumberCheck()
        } else {
            AppNavigator.getInstance().handleEvent(191)
        }
    }

    // 다음 버튼 : 서버에 가입 요청
    private fun requestJoinMembership(binding: JoinServicePrivateInfoBinding, chapter: MembershipJoinChapter, v: View) {
        // If membershipState is already statusCodeC, no request is sent and event 179 fires
        // directly. JoinMembershipCallback sets that same value on success and on code 105, so a
        // repeated tap after a join only navigates.
        if (FbsManager.getInstance().membershipState == FbsManager.statusCodeC) {
            // 가가입 상태라면
            AppNavigator.getInstance().handleEvent(179)
            return
        }
        // This progress dialog stays open until JoinMembershipCallback dismisses it, in both
        // onResponse and onFailure.
        DialogManager.showInfoDialogOnUiThread()
        val apiService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // SSO auth types 1–3 map to provider names; any other value, including 4, is sent as
        // "mobile".
        val type = when (SingleSignOnManager.instance.signAuthType) {
            1 -> "google"
            2 -> "naver"
            3 -> "kakao"
            else ->  "mobile"
        }
        // The member id is userUnique with "mtruck" removed and the rest parsed as a Long, for
        // example "mtruck12345" becomes 12345; any other non-digit text makes toLong throw. The
        // phone number is read from the field itself here, not from FbsManager.phoneNumber.
        val joinMembershipReqBody = JoinMembershipReqBody(
            SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong(),
            binding.nameInput.text.toString(),
            binding.etInputPhoneNum.text.toString(),
            "",
            type,
        SingleSignOnManager.instance.signUserInfo.userDisplayId,
        SingleSignOnManager.instance.signUserInfo.phoneNumber
        )
        // The version argument is the literal "v1", the same value the duplicate-check and cancel
        // calls pass.
        apiService.joinMembership(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            joinMembershipReqBody
        ).enqueue(JoinMembershipCallback(this))
    }

    /**
     * This shows the same text as afterCancelMembership. Its only caller posts it to the UI thread
     * because it may run from a popup callback.
     */
    private fun showCancelJoinToast() {
        val toast: Toast = Toast.makeText(
            AtlanSmart.appContext,
            AtlanSmart.getStringRes(R.string.cargo_popup_cancel_join_service),
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    // 휴대전화 X버튼 클릭 초기화
    private fun clearPhoneInput(binding: JoinServicePrivateInfoBinding, v: View) {
        binding.etInputPhoneNum.setText("")
    }

    /**
     * Every join document and photo in FbsManager is cleared before the path is chosen, so both
     * the local path and the server path start with them gone.
     */
    private fun cancelMembershipRequest() {
        FbsManager.getInstance().setVehicleRegistrationDocTwo(null)
        FbsManager.getInstance().regPhoto = null
        FbsManager.getInstance().setFreightLicenseDoc(null)
        FbsManager.getInstance().setPhotoBytes(null)
        FbsManager.getInstance().bizLicense = null
        FbsManager.getInstance().bizLicensePhoto = null

        if (AppNavigator.getInstance().getCurrentStateId() != 169) {
            // 상태 169에서 진입한 경우가 아니면 서버 요청 없이 취소 안내 후 이동
            (AtlanSmart.appContext as Activity).runOnUiThread {
                showCancelJoinToast()
            }
            // Event 2 fires twice in a row with no server call; the server path below fires the
            // same pair after its response arrives.
            AppNavigator.getInstance().handleEvent(2)
            AppNavigator.getInstance().handleEvent(2)
            return
        }

        // The refresh timer is stopped before the request is queued, so it is already null when
        // the caller's own timer check runs.
        if (FbsManager.getInstance().refreshTimer != null) {
            FbsManager.getInstance().refreshTimer!!.cancel()
            FbsManager.getInstance().refreshTimer = null
        }

        DialogManager.showInfoDialogOnUiThread()
        val apiService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        // memberInfo must be non-null here; in the code shown it is filled only by a successful
        // join response in JoinMembershipCallback.
        apiService.cancelMembership(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            MembershipReqBody(FbsManager.getInstance().memberInfo!!)
        ).enqueue(object : Callback<ResBody> {
            override fun onResponse(call: Call<ResBody>, response: Response<ResBody>) {
                // After the server cancels, the SSO withdrawal is started and local state is
                // reset. The member type is blanked on the same memberInfo object, the office
                // index goes back to statusCodeB and the terms agreement is cleared; the toast is
                // then posted to the UI thread.
                if (response.isSuccessful && response.body() != null) {
                    val mgrSingleSignOn = SingleSignOnManager.instance
                    mgrSingleSignOn.requestWithdrawMember()
                    FbsManager.getInstance().memberInfo!!.fbp_member_type = ""
                    FbsManager.getInstance().selectedOfficeIndex = FbsManager.statusCodeB
                    FbsManager.getInstance().setTermsAgreed(false)
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        afterCancelMembership()
                    }
                } else {
                    // A failure with an error body is parsed and shown through
                    // cancelMembershipFailed, or through a direct popup if parsing throws. A
                    // failure without a body goes to serverRequestFailed.
                    if (response.errorBody() != null) {
                        try {
                            val resBody: ResBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                cancelMembershipFailed(resBody)
                            }
                        } catch (e: Exception) {
                            if (developMode) {
                                PopupManager.getInstance().showInfoPopupSimple(
                                    "회원 탈퇴 실패",
                                    "Http코드 : ${response.code()}, Exception : ${e.message}"
                                )
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            serverRequestFailed(response)
                        }
                    }
                }
                // Dialogs close and event 2 fires twice after every response, success or error, so
                // the navigation happens even when the withdrawal was refused.
                DialogManager.dismissAllOnUiThread()
                AppNavigator.getInstance().handleEvent(2)
                AppNavigator.getInstance().handleEvent(2)
            }

            // On a transport failure, the dialog closes and a popup appears, but no navigation
            // event fires, unlike onResponse.
            override fun onFailure(call: Call<ResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                if (developMode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : ${t.message}"
                    )
                } else {
                    PopupManager.getInstance().showServerErrorPopup(0)
                }
            }

            private fun afterCancelMembership() {
                Toast.makeText(
                    AtlanSmart.appContext,
                    AtlanSmart.getStringRes(R.string.cargo_popup_cancel_join_service),
                    Toast.LENGTH_LONG
                ).show()
            }

            // This uses the same precedence as the join error handling. A non-empty server message
            // is shown as is; with an empty one, code 117 gets its own string, other non-zero
            // codes get the conditional popup, and 0 gets the server-error popup.
            private fun cancelMembershipFailed(errorRes: ResBody) {
                if (developMode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        "회원 탈퇴 실패",
                        "${errorRes.status.message} (code = ${errorRes.status.code})"
                    )
                } else {
                    if (errorRes.status.message.isNotEmpty()) {
                        PopupManager.getInstance().showInfoPopupConditional(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            errorRes.status.code,
                            errorRes.status.message
                        )
                    } else {
                        if (errorRes.status.code == 117) {
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                AtlanSmart.getStringRes(R.string.cargo_popup_cancel_membership_fail_subtitle)
                            )
                        } else if (errorRes.status.code != 0) {
                            PopupManager.getInstance().showInfoPopupConditional(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                errorRes.status.code,
                                errorRes.status.message
                            )
                        } else {
                            PopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                }
            }

            // Reached only for a failing status without an error body, so there is no server
            // message to show, only the HTTP code in developMode.
            private fun serverRequestFailed(response: Response<ResBody>) {
                if (developMode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        "회원 탈퇴 실패",
                        "Http코드 : ${response.code()}"
                    )
                } else {
                    PopupManager.getInstance().showServerErrorPopup(1)
                }
            }
        })
    }

    /**
     * Reached from the popup that onDataLoaded shows. After cancelling and stopping the timer, it
     * calls the base onDataLoaded through superOnDataLoaded instead of this class's override,
     * which would open the popup again.
     */
    private fun confirmLeaveChapter(chapter: MembershipJoinChapter, view: View) {
        PopupManager.getInstance().dismissDialog() // Dismiss the dialog

        chapter.cancelMembershipRequest()
        if (FbsManager.getInstance().refreshTimer != null) {
            FbsManager.getInstance().refreshTimer!!.cancel()
            FbsManager.getInstance().refreshTimer = null
        }

        chapter.superOnDataLoaded()
    }

    /**
     * Calls only the base implementation, skipping the override below that shows the leave popup.
     */
    private fun superOnDataLoaded() {
        super.onDataLoaded()

    }

    private fun dismissLeaveDialog(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    override fun initLayout() {}

    /**
     * Hides the keyboard from whichever view has focus, if there is one. It then puts the soft
     * input mode back to resize, undoing the pan mode set in createRootView, before the base
     * teardown runs.
     */
    override fun destroyView() {
        val currentFocusView: View? = (AtlanSmart.appContext as Activity).currentFocus
        val inputManager = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocusView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
        (AtlanSmart.appContext as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.destroyView()
    }

    /**
     * This override asks the user to confirm leaving instead of loading data. The base
     * onDataLoaded runs only when the first button is chosen, through confirmLeaveChapter.
     */
    override fun onDataLoaded() {
        val title = AtlanSmart.getStringRes(R.string.messagebox_title_information)
        val message = AtlanSmart.getStringRes(R.string.cargo_popup_cancel_join_service2)
        val btncancel = "나중에 하기"
        val btnOK = "계속하기"

        PopupManager.getInstance().showTwoButtonPopup(
            title, message, btncancel, btnOK,
            { v -> confirmLeaveChapter(this, v) },
            { v -> dismissLeaveDialog(v) }
        )
    }

    /**
     * The number sent is the one typed in the phone field (kept by its watcher).
     */
    private fun requestMobileNumberCheck() {
        DialogManager.showInfoDialogOnUiThread()
        val apiService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        // The member id comes from userUnique by the same "mtruck" removal and toLong parse as in
        // requestJoinMembership.
        val checkMobileNumberDupReqBody = CheckMobileNumberDupReqBody(
            SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck", "").toLong(),
            FbsManager.getInstance().phoneNumber
        )

        apiService.checkMobileNumberDup(
            SingleSignOnManager.instance.signUserInfo.authorization,
            "v1",
            checkMobileNumberDupReqBody
        ).enqueue(object : Callback<CheckMobileNumberDupResBody> {
            override fun onResponse(call: Call<CheckMobileNumberDupResBody>, response: Response<CheckMobileNumberDupResBody>) {
                // A 2xx answer can still carry a non-zero status code; that code is checked before
                // mobile_number_dup_result is used.
                if (response.isSuccessful && response.body() != null) {
                    // 상태코드가 정상인지가 가장 먼저 판단되어야 한다.
                    if (response.body()!!.status.code != 0) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (developMode) {
                                PopupManager.getInstance().showInfoPopupSimple(
                                    "중복체크 실패",
                                    "${response.body()!!.status.message} (code = ${response.body()!!.status.code})"
                                )
                            } else {
                                PopupManager.getInstance().showInfoPopupConditional(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    response.body()!!.status.code,
                                    response.body()!!.status.message
                                )
                            }
                            // This return leaves only the posted lambda; the method-level return
                            // below is what stops before the duplicate-result check.
                            return@runOnUiThread
                        }
                        // The dialog is dismissed here because the early return skips the
                        // dismissal at the end of onResponse.
                        DialogManager.dismissAllOnUiThread()
                        return
                    }

                    // false means the number is not yet joined: mobileNumberChecked is set to true
                    // and event 191 fires. true shows the already-joined popup, and no event
                    // fires.
                    val bumulDupResult = response.body()!!.mobile_number_dup_result
                    if (!bumulDupResult) {
                        FbsManager.getInstance().mobileNumberChecked = true
                        AppNavigator.getInstance().handleEvent(191)
                    } else if (bumulDupResult) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                "이미 정보망 서비스에 가입된 번호 입니다."
                            )
                        }
                    }
                } else {
                    // Error bodies are handled like those of the join call. The message comes
                    // first; with an empty message, code 118 maps to the join-failure string,
                    // other non-zero codes to the conditional popup, and 0 to the server-error
                    // popup.
                    if (response.errorBody() != null) {
                        try {
                            val errorResponse = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (developMode) {
                                    PopupManager.getInstance().showInfoPopupSimple(
                                        "중복체크 실패",
                                        "${errorResponse.status.message} (code = ${errorResponse.status.code})"
                                    )
                                } else {
                                    if (errorResponse.status.message.isNotEmpty()) {
                                        PopupManager.getInstance().showInfoPopupConditional(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            errorResponse.status.code,
                                            errorResponse.status.message
                                        )
                                    } else {
                                        if (errorResponse.status.code == 118) {
                                            PopupManager.getInstance().showInfoPopup(
                                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                AtlanSmart.getStringRes(R.string.cargo_popup_join_membership_fail_subtitle)
                                            )
                                        } else if (errorResponse.status.code != 0) {
                                            PopupManager.getInstance().showInfoPopupConditional(
                                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                errorResponse.status.code,
                                                errorResponse.status.message
                                            )
                                        } else {
                                            PopupManager.getInstance().showServerErrorPopup(1)
                                        }
                                    }
                                }
                                return@runOnUiThread
                            }
                        } catch (e: Exception) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                if (developMode) {
                                    PopupManager.getInstance().showInfoPopupSimple(
                                        "중복체크 실패",
                                        "Http코드 : ${response.code()}, Exception : ${e.message}"
                                    )
                                } else {
                                    PopupManager.getInstance().showServerErrorPopup(1)
                                }
                                return@runOnUiThread
                            }
                        }
                    } else {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (developMode) {
                                PopupManager.getInstance().showInfoPopupSimple(
                                    "중복체크 실패",
                                    "Http코드 : ${response.code()}"
                                )
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                            return@runOnUiThread
                        }
                    }
                }
                // Reached after every branch except the non-zero status code, which dismisses and
                // returns earlier; the return@runOnUiThread lines above only end their lambdas and
                // do not skip this.
                DialogManager.dismissAllOnUiThread()
            }

            // Transport failures show popup 0 outside developMode, while the server-side failures
            // above use popup 1.
            override fun onFailure(call: Call<CheckMobileNumberDupResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                if (developMode) {
                    PopupManager.getInstance().showInfoPopupSimple(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        "통신실패 메시지 : ${t.message}"
                    )
                } else {
                    PopupManager.getInstance().showServerErrorPopup(0)
                }
                return
            }
        })
    }

    /**
     * Registers the sign-up with a second service, built by RetrofitFactoryKT on dynamicHost,
     * using type 0 and the SSO ssaid. No progress dialog is opened, and RegSignUpCallback ignores
     * the result.
     */
    private fun requestRegSignUp() {
        val apiService = RetrofitFactoryKT.getService(MgrConfig.getInstance().dynamicHost)
        val regSignUpFBSReqBody = RegSignUpFBSReqBody(
            type = 0,
            ssaid = SingleSignOnManager.instance.signUserInfo.ssaid
        )
        apiService.regSignUpFBS(SingleSignOnManager.instance.signUserInfo.authorization, regSignUpFBSReqBody).enqueue(RegSignUpCallback())
    }

    companion object {
        /**
         * A companion function can call the private requestRegSignUp, and this is how
         * JoinMembershipCallback, a separate class, starts it.
         */
        fun requestSignUpAfterJoin(chapter: MembershipJoinChapter) {
            chapter.requestRegSignUp()
        }
    }

    /**
     * Starts from disabled with the lighter colour and switches to enabled with the darker colour
     * only when the identify result is Success; in that case it also locks the phone field.
     */
    private fun updateVerifiedState() {
        binding.nextButton.isEnabled = false
        binding.nextLayout.setBackgroundColor(Color.parseColor("#c0d6f3"))

        if (FbsManager.getInstance().getIdentifyResult() == FbsManager.IdentifyResult.Success) {
            binding.nextButton.isEnabled = true
            binding.etInputPhoneNum.isEnabled = false
            binding.nextLayout.setBackgroundColor(Color.parseColor("#4189eb"))
        }
    }

    private fun showCancelButton() {
        binding.backButton.visibility = View.VISIBLE
    }

}
