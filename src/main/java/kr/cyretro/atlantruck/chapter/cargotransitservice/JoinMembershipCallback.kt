/*
 * Handles the server's answer to the join request sent from
 * MembershipJoinChapter.requestJoinMembership. It turns that answer into shared membership state
 * in FbsManager, a navigation event, or a message for the user. Each response first starts the
 * follow-up sign-up registration through the chapter. It then branches on three cases: success, an
 * HTTP 500 whose error body can be parsed, or anything else. The chapter's developMode flag swaps
 * many of the messages for short toasts. Every onResponse path and the onFailure path end by
 * dismissing all dialogs, which closes the progress dialog the chapter opened before enqueueing.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.widget.Toast

import gsondata.fbs.CommonMembershipResBody
import gsondata.fbs.ResBody

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The chapter is held only to read developMode and to start the sign-up registration; no view of
 * the chapter is touched from here.
 */
class JoinMembershipCallback(private val chapter: MembershipJoinChapter) : Callback<CommonMembershipResBody> {

    override fun onResponse(call: Call<CommonMembershipResBody>, response: Response<CommonMembershipResBody>) {
        // This runs for every response, successful or not, before any status is checked, so the
        // registration request goes out even when the join is rejected.
        MembershipJoinChapter.requestSignUpAfterJoin(chapter)
        // A 2xx status with a null body does not match this branch or the 500 branch, so it ends
        // in the final else with the generic server-error popup.
        if (response.isSuccessful && response.body() != null) {
            if (chapter.developMode) {
                Toast.makeText(AtlanSmart.appContext, "가가입 완료", Toast.LENGTH_SHORT).show()
            }
            // The body was null-checked just above, so !! holds here; the stored member info is
            // what cancelMembershipRequest later sends back with its own !!.
            FbsManager.getInstance().memberInfo = response.body()!!.member_info
            FbsManager.getInstance().membershipState = FbsManager.statusCodeC
            AppNavigator.getInstance().handleEvent(179)
        } else if (response.code() == 500 && response.errorBody() != null) {
            try {
                // The OkHttp error body can be read only once; a body that is not valid JSON
                // throws here and is handled by the catch below.
                val resBody: ResBody = FbsManager.parseResBody(JSONObject(response.errorBody()!!.string()))
                when (resBody.status.code) {
                    // Code 105 is treated like success for navigation: the state becomes
                    // statusCodeC and event 179 fires, but memberInfo keeps whatever it held
                    // before.
                    105 -> {
                        if (chapter.developMode) {
                            Toast.makeText(AtlanSmart.appContext, "가가입 심사 대기중", Toast.LENGTH_SHORT).show()
                        }
                        FbsManager.getInstance().membershipState = FbsManager.statusCodeC
                        AppNavigator.getInstance().handleEvent(179)
                    }
                    else -> {
                        // In developMode only a toast appears for these codes, with no popup; code
                        // 107 gets a fixed text and any other code shows the server message and
                        // code.
                        if (chapter.developMode) {
                            when (resBody.status.code) {
                                107 -> {
                                    Toast.makeText(AtlanSmart.appContext, "기존 가가입 회원", Toast.LENGTH_SHORT).show()
                                }
                                else -> {
                                    Toast.makeText(AtlanSmart.appContext, "가가입 실패 :: ${resBody.status.message} (code = ${resBody.status.code}))", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // A non-empty server message takes precedence, so the code-specific
                            // strings below are used only when the message is empty.
                            if (resBody.status.message.isNotEmpty()) {
                                PopupManager.getInstance().showInfoPopupConditional(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    resBody.status.code,
                                    resBody.status.message
                                )
                            } else {
                                // With an empty message, the code chooses the text. Code 107 has
                                // its own string, and codes 100–103 and 112 share another. Any
                                // other non-zero code goes to the conditional popup with the empty
                                // message, and 0 gets the server-error popup.
                                when (resBody.status.code) {
                                    107 -> {
                                        PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.cargo_popup_join_membership_fail_subtitle1)
                                        )
                                    }
                                    100, 101, 102, 103, 112 -> {
                                        PopupManager.getInstance().showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(R.string.cargo_popup_join_membership_fail_subtitle)
                                        )
                                    }
                                    else -> {
                                        if (resBody.status.code != 0) {
                                            PopupManager.getInstance().showInfoPopupConditional(
                                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                                resBody.status.code,
                                                resBody.status.message
                                            )
                                        } else {
                                            PopupManager.getInstance().showServerErrorPopup(1)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure shows the server-error popup in both modes; developMode also
                // adds a toast with the HTTP code and the exception text.
                if (chapter.developMode) {
                    Toast.makeText(AtlanSmart.appContext, "가가입 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}", Toast.LENGTH_SHORT).show()
                }
                PopupManager.getInstance().showServerErrorPopup(1)
            }
        } else {
            if (chapter.developMode) {
                Toast.makeText(AtlanSmart.appContext, "가가입 실패 :: Http코드 : ${response.code()}", Toast.LENGTH_SHORT).show()
            }
            PopupManager.getInstance().showServerErrorPopup(1)
        }
        // This line is reached after every branch above, including the catch, so the progress
        // dialog closes whatever the outcome.
        DialogManager.dismissAllOnUiThread()
    }

    /**
     * On a transport failure, no popup is shown outside developMode, no state changes and no
     * navigation happens. The sign-up registration is not started either, because that call is
     * made only from onResponse.
     */
    override fun onFailure(call: Call<CommonMembershipResBody>, t: Throwable) {
        if (chapter.developMode) {
            Toast.makeText(AtlanSmart.appContext, "가가입 실패 :: 메시지 : ${t.message}", Toast.LENGTH_SHORT).show()
        }
        DialogManager.dismissAllOnUiThread()
    }
}
