/*
 * Builds and drives the account ("my page") screen chapter: createRootView inflates the binding,
 * fills the profile, driving-score and route-option views, builds the cargo-transit menu list,
 * wires click handlers and starts two network requests whose callbacks write results into the
 * MgrConfig and FbsManager singletons. The order in createRootView matters: binding and rootView
 * must exist before setupMenuList, which assigns rvMenuCargoService and myPageMenuAdapter, and
 * both must exist before setClickListeners and the posted queryDriverBizInfo call use them. The
 * chapter and its adapter share row 0's views: MyPageMenuAdapter stores them when it binds that
 * row, and updateRegistrationView later restyles them from a document review state. initLayout
 * polls native drive info at most once a second while bottomMenuStateID is 3.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gsondata.DrivingScoreSummary
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.QueryDriverBizInfoResBody
import gsondata.vehicle.GetMemberVehicleResBody
import kr.cyretro.atlantruck.AppConstants.isDebugMode
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.AtlanSmartApp
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.drivingHabit.DrivingScoreManager
import kr.cyretro.atlantruck.chapter.errorreport.ErrorReportManager
import kr.cyretro.atlantruck.databinding.ChapterMypageInitBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.myatlan.BusinessInfoFragment
import kr.cyretro.atlantruck.fragment.myatlan.LawFragment
import kr.cyretro.atlantruck.fragment.myatlan.TaxInvoiceFragment
import kr.cyretro.atlantruck.fragment.myatlan.TermsFragment
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitServiceFBS
import kr.cyretro.atlantruck.popup.AutoRefreshTimeSet
import kr.cyretro.atlantruck.preference.Notice
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import navigation.AppNavigator
import network.ApiClientFactory
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Chapter whose state ID goes straight to BaseChapterActivity; all of its views are created in
 * createRootView, and every tap is routed either to AppNavigator events or to fragment
 * transactions on the main layout.
 */
class MyPageChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    companion object {
        const val STATE_ZERO = 0
        const val STATE_ONE = 1
    }

    /**
     * Assigned at the start of createRootView; every bind method and click handler reads it, so
     * none of them may run before that.
     */
    private lateinit var binding: ChapterMypageInitBinding

    /**
     * Assigned in setupMenuList through rootView.findViewById. setClickListeners, the post in
     * createRootView and the biz-info response all use it, so setupMenuList must have run first.
     */
    lateinit var rvMenuCargoService: RecyclerView

    /**
     * A new adapter is built on each setupMenuList call, so the row-0 views it captures always
     * belong to the current list.
     */
    private lateinit var myPageMenuAdapter: MyPageMenuAdapter

    /**
     * Wall-clock time in milliseconds of the last drive-info fetch in initLayout. Starting at 0
     * makes the first elapsed-time check exceed 1000, so the first call fetches at once.
     */
    private var lastDriveInfoTime = 0L
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Recomputed in createRootView: true only when member info exists and membershipState differs
     * from statusCodeB. setupMenuList uses it to pick between the fixed menu layout and the
     * join-button check.
     */
    private var isFirstLoad = true
    /**
     * Bound to rootView in createRootView with the MYATLAN menu type.
     */
    private val bottomMenuView = BottomMenuView()

    /**
     * Casts the app context to a FragmentActivity and replaces main_layout with
     * BusinessInfoFragment under its tag. commit only schedules the transaction, so the swap
     * happens after this method returns. The view argument is not used.
     */
    private fun openAccountFragment(v: View) {
        val event = AtlanSmart.appContext as FragmentActivity
        val fmt = event.supportFragmentManager
        val ft = fmt.beginTransaction()
        ft.replace(R.id.main_layout, BusinessInfoFragment(), FragmentTags.businessInfoTag)
        ft.commit()
    }

    private fun onJoinServiceClick(view: View) {
        // When checkLoginSite returns true the tap does nothing else.
        if (FbsManager.getInstance().checkLoginSite()) return

        // Joining goes ahead only below a speed of 5 (in whatever unit m_GpsInfo.speed uses). For
        // example, at 4 the access token is checked and event 192 fires only if the check
        // succeeds; at 5 or more an info popup is shown instead.
        if (MgrConfig.getInstance().m_GpsInfo.speed < 5) {
            SingleSignOnManager.getInstance().checkAccessToken {
                if (it) {
                    AppNavigator.getInstance().handleEvent(192)
                }
            }
        } else {
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.cargo_popup_service_join_title),
                AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle)
            )
        }
    }

    private fun onDriverRegisterClick(view: View) {
        // Navigates with event 155 only when the member-status request reports true; a false
        // result leaves the screen as it is.
        SingleSignOnManager.getInstance().requestMemberStatus {
            if (it) {
                AppNavigator.getInstance().handleEvent(155)
            }
        }
    }

    private fun onDismissDocsClick(view: View) {
        // The syncing flag is cleared before event 156 fires, so whatever handles that event sees
        // syncing already off.
        FbsManager.getInstance().setSyncing(false)
        AppNavigator.getInstance().handleEvent(156)
    }

    /**
     * The chapter is passed in explicitly so the background thread below can call openDrivingHabit
     * on it. SSO states 2, 3 and 5 block the action with a server-error popup. State 4 opens the
     * screen at once, and any other state waits for state 4 first.
     */
    private fun onRetryClick(context: MyPageChapter, view: View) {
        if (!SingleSignOnManager.getInstance().isState(2) &&
            !SingleSignOnManager.getInstance().isState(3) &&
            !SingleSignOnManager.getInstance().isState(5)
        ) {
            if (SingleSignOnManager.getState() != 4) {
                DialogManager.showProgressDialogOnUiThread()

                // 로그인 상태가 될 때까지 최대 5초 대기
                Thread {
                    for (i in 0 until 50) {
                        if (SingleSignOnManager.getState() == 4) break
                        try {
                            Thread.sleep(100)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The progress dialog is dismissed from the worker thread through the
                    // OnUiThread helper, and the navigation is then posted to the UI thread
                    // through the activity.
                    DialogManager.dismissAllOnUiThread()

                    val act = AtlanSmart.appContext as Activity

                    act.runOnUiThread {
                        context.openDrivingHabit()
                    }
                }.start()
            } else {
                context.openDrivingHabit()
            }
        } else {
            // Reached when the SSO state is 2, 3 or 5; the same three states make bindDrivingScore
            // show placeholder scores.
            PopupManager.getInstance()
                .showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
        }
    }

    /**
     * Event 142 when the driving-score terms were agreed, otherwise event 141, which is the route
     * taken before agreement.
     */
    private fun openDrivingHabit() {
        if (DrivingScoreManager.agreed) {
            AppNavigator.getInstance().handleEvent(142)
        } else {
            AppNavigator.getInstance().handleEvent(141)
        }
    }

    private fun onServiceStatusClick(view: View) {
        // The tap navigates only when getValidServiceData is not 1. When it is 1,
        // bindMenuVisibility dims this menu to 0.4 alpha and hides its arrow, so the tap does
        // nothing.
        if (MgrConfig.getInstance().getValidServiceData() != 1) {
            AppNavigator.getInstance().handleEvent(196)
        }
    }

    private fun onCargoClick(view: View) {
        AppNavigator.getInstance().handleEvent(108)
    }

    private fun onNoticeClick(view: View) {
        // Starts the Notice activity from the app context, not through AppNavigator.
        val intent = Intent(AtlanSmart.appContext, Notice::class.java)
        AtlanSmart.appContext.startActivity(intent)
    }

    /**
     * Fetches the member's vehicle only after the access-token check passes. A transport failure
     * is ignored, and any response other than a successful one with a body also leaves MgrConfig
     * unchanged.
     */
    private fun requestVehicleInfo() {
        SingleSignOnManager.getInstance().checkAccessToken { result, _ ->
            if (result) {
                val retrofitApi = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
                val signInfo = SingleSignOnManager.getInstance().signUserInfo
                val responseCall = retrofitApi.getMemberVehicle(signInfo.authorization)
                responseCall.enqueue(object : Callback<GetMemberVehicleResBody> {
                    override fun onFailure(call: Call<GetMemberVehicleResBody>, t: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<GetMemberVehicleResBody>,
                        response: Response<GetMemberVehicleResBody>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            val gvr = response.body()
                            // isOwner is stored first because it chooses which branch below fills
                            // mVehicleInfo.
                            MgrConfig.getInstance().isOwner = gvr!!.isOwner

                            // For owners, each vehicle field is copied. setTruckLoadWeight reads
                            // the stowage weight back from mVehicleInfo, so it must come after
                            // setStowageWeight.
                            if (MgrConfig.getInstance().isOwner) {
                                MgrConfig.getInstance().mVehicleInfo.setVehicleType(gvr!!.vehicle.vehicleType)
                                MgrConfig.getInstance().mVehicleInfo.setDrivingOpt(gvr.vehicle.drivingOpt)
                                MgrConfig.getInstance().mVehicleInfo.setTruckSize(gvr.vehicle.truckSize)
                                MgrConfig.getInstance().mVehicleInfo.setStowageWeight(gvr.vehicle.stowageWeight)
                                MgrConfig.getInstance().mVehicleInfo.setStowageType(gvr.vehicle.stowageType)
                                MgrConfig.getInstance().mVehicleInfo.setStowageType2(gvr.vehicle.stowageType2)
                                MgrConfig.getInstance().mVehicleInfo.setStowageOpt(gvr.vehicle.stowageOpt)
                                MgrConfig.getInstance().mVehicleInfo.setLoadingboxLen(gvr.vehicle.loadingboxLen)
                                MgrConfig.getInstance()
                                    .mVehicleInfo.setLoadablePaletteCnt(gvr.vehicle.loadablePaletteCnt)
                                MgrConfig.getInstance().setTruckLoadWeight(
                                    MgrConfig.getInstance().mVehicleInfo.getStowageWeight()
                                )
                            } else {
                                // For non-owners, the fields reset to -1, 0 or an empty string.
                                // loadingboxLen, loadablePaletteCnt and the truck load weight are
                                // not touched here, so they keep their earlier values.
                                MgrConfig.getInstance().mVehicleInfo.setVehicleType(-1)
                                MgrConfig.getInstance().mVehicleInfo.setDrivingOpt(0)
                                MgrConfig.getInstance().mVehicleInfo.setTruckSize(-1)
                                MgrConfig.getInstance().mVehicleInfo.setStowageWeight(-1.0f)
                                MgrConfig.getInstance().mVehicleInfo.setStowageType(-1)
                                MgrConfig.getInstance().mVehicleInfo.setStowageType2("")
                                MgrConfig.getInstance().mVehicleInfo.setStowageOpt(0)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * routeId chooses the outcome. On success, 0 fires navigation event 170 and any other value
     * refreshes the document row. Negative values, such as the -1 passed from createRootView, also
     * keep error popups from showing. Without member info it returns before the progress dialog is
     * shown.
     */
    private fun queryDriverBizInfo(routeId: Int) {
        if (FbsManager.getInstance().memberInfo == null) return
        // Every path below dismisses this dialog: the failure callback does so directly, the
        // default-code early return does so before returning, and all other response paths reach
        // the dismissal at the end of onResponse.
        DialogManager.showProgressDialogOnUiThread()
        val fbsServerInfo = MgrConfig.getInstance().fbsHost
        val api: RetrofitServiceFBS = RetrofitFactoryFBS.getService(fbsServerInfo)
        val signInfo = SingleSignOnManager.getInstance().signUserInfo
        var reqBody = MembershipReqBody(FbsManager.getInstance().memberInfo!!)
        val responseCall = api.queryDriverBizInfo(signInfo.authorization, "v1", reqBody)

        responseCall.enqueue(object : Callback<QueryDriverBizInfoResBody> {
            override fun onFailure(call: Call<QueryDriverBizInfoResBody>, t: Throwable) {
                DialogManager.dismissAllOnUiThread()
                // When developMode is true, a toast with the transport error replaces the popup.
                // Otherwise driver-docs popup type 0 appears only for routeId >= 0.
                if (developMode) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "차주 사업자 및 서류정보 조회 실패 :: 통신실패 메시지 : ${t.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (routeId >= 0) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        PopupManager.getInstance().showDriverDocsPopup(0)
                    }
                }
            }

            override fun onResponse(
                call: Call<QueryDriverBizInfoResBody>,
                response: Response<QueryDriverBizInfoResBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A status code equal to FbsManager.getDefaultValue() carries a "title|body"
                    // message, for example "A|B" shows title A and body B. The message must
                    // contain '|', because list[1] is read.
                    if (response.body()!!.status.code == FbsManager.getDefaultValue()) {
                        DialogManager.dismissAllOnUiThread()
                        val list = response.body()!!.status.message.split("|")
                        PopupManager.getInstance().showInfoPopup(list[0], list[1])
                        return
                    }
                    // The four documents are stored in FbsManager before routing, so the screen
                    // opened by event 170 and the registration view can both read them.
                    FbsManager.getInstance().bizInfo = response.body()!!.biz_info
                    FbsManager.getInstance().bizLicense = response.body()!!.biz_lic
                    FbsManager.getInstance().setVehicleRegistrationDoc(response.body()!!.vehicle_reg)
                    FbsManager.getInstance().setFreightLicenseDoc(response.body()!!.delivery_lic)

                    if (routeId == 0) {
                        AppNavigator.getInstance().handleEvent(170)
                    } else {
                        // A missing vehicle_reg block counts as Unregistered, so the row still
                        // gets a defined state.
                        val documentState: Int = response.body()!!.vehicle_reg?.vehicle_reg_state ?: FbsManager.ReviewStatus.Unregistered.ordinal
                        // Posted with a 10 ms delay on the recycler, so the restyle runs on its UI
                        // queue after pending work. It has effect only once the adapter has bound
                        // row 0.
                        this@MyPageChapter.rvMenuCargoService.postDelayed({
                            this@MyPageChapter.updateRegistrationView(documentState)
                        }, 10)
                    }
                } else if (response.errorBody() != null) {
                    // The error body is parsed as JSON through FbsManager.parseResBody. An
                    // unreadable body or invalid JSON falls to the catch below, which treats it
                    // like popup type 1.
                    try {
                        val errorBodyString = response.errorBody()!!.string()
                        val errorJson = JSONObject(errorBodyString)
                        val errorRes = FbsManager.parseResBody(errorJson)

                        if (developMode) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "차주 사업자 및 서류정보 조회 실패 :: ${errorRes.status.message} (code = ${errorRes.status
                                        .code}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else if (routeId >= 0) {
                            // Error codes map as follows when routeId >= 0 and developMode is
                            // false: 121 gives docs popup 2, 0 gives docs popup 1, the default
                            // value gives a "title|body" info popup, 122 shows nothing, and any
                            // other code gives a conditional popup built from the code and
                            // message.
                            if (errorRes.status.code == 121) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    PopupManager.getInstance().showDriverDocsPopup(2)
                                }
                            } else if (errorRes.status.code == 0) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    PopupManager.getInstance().showDriverDocsPopup(1)
                                }
                            } else if (errorRes.status.code == FbsManager.getDefaultValue()) {
                                DialogManager.dismissAllOnUiThread()
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    val list = errorRes.status.message.split("|")
                                    PopupManager.getInstance()
                                        .showInfoPopup(list[0], list[1])
                                }
                            } else if (errorRes.status.code != 122) {
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    PopupManager.getInstance().showInfoPopupConditional(
                                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                        errorRes.status.code,
                                        errorRes.status.message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions in the error branch get the same display choice as other
                        // failures: a toast with the HTTP code in developMode, otherwise docs
                        // popup 1 when routeId >= 0.
                        if (developMode) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "차주 사업자 및 서류정보 조회 실패 :: Http코드 : ${response.code()}, Exception : ${e.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else if (routeId >= 0) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                PopupManager.getInstance().showDriverDocsPopup(1)
                            }
                        }
                    }
                } else {
                    // Unsuccessful responses without an error body are treated like a parse
                    // failure: docs popup 1 for routeId >= 0, a toast in developMode.
                    if (developMode) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "차주 사업자 및 서류정보 조회 실패 :: Http코드 : ${response.code()}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (routeId >= 0) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            PopupManager.getInstance().showDriverDocsPopup(1)
                        }
                    }
                }
                // This single dismissal covers every onResponse path except the default-code
                // branch, which dismissed and returned earlier.
                DialogManager.dismissAllOnUiThread()
            }
        })
    }

    /**
     * Maps a ReviewStatus ordinal onto row 0's state label, title colour and enter arrow, and
     * records in FbsManager whether review is pending. Ordinals not named in the branches fall to
     * the last branch and are labelled under_review.
     */
    private fun updateRegistrationView(documentState: Int) {
        // tvDocumentState stays null until row 0 is bound. tvTitle and ivEnter are set in the same
        // bind step, so the lateinit reads below are initialized whenever this check passes.
        if (myPageMenuAdapter != null && myPageMenuAdapter.tvDocumentState != null) {
            var isPendingOrFail = false

            val tvDocumentState = myPageMenuAdapter.tvDocumentState!!
            val tvTitle = myPageMenuAdapter.tvTitle
            val ivEnter = myPageMenuAdapter.ivEnter

            // The Unregistered state dims both texts and makes the arrow INVISIBLE, which keeps
            // its space in the row so the layout does not shift.
            if (documentState == FbsManager.ReviewStatus.Unregistered.ordinal) {
                tvDocumentState.setTextColor(Color.parseColor("#4d000000"))
                tvDocumentState.setText(R.string.unregistration)
                tvTitle.setTextColor(Color.parseColor("#4d000000"))
                ivEnter.visibility = View.INVISIBLE
            } else if (documentState == FbsManager.ReviewStatus.Pending.ordinal || documentState == FbsManager.ReviewStatus.PendingChange.ordinal) {
                tvDocumentState.setTextColor(Color.parseColor("#ff7979"))
                tvDocumentState.setText(R.string.registration_failure)
                tvTitle.setTextColor(Color.parseColor("#000000"))
                ivEnter.visibility = View.VISIBLE
                isPendingOrFail = true
            } else if (documentState == FbsManager.ReviewStatus.Approved.ordinal || documentState == FbsManager.ReviewStatus.CompletedChange.ordinal) {
                tvDocumentState.setTextColor(Color.parseColor("#4189eb"))
                tvDocumentState.setText(R.string.registration_complete)
                tvTitle.setTextColor(Color.parseColor("#000000"))
                ivEnter.visibility = View.VISIBLE
            } else {
                tvDocumentState.setTextColor(Color.parseColor("#4189eb"))
                tvDocumentState.setText(R.string.under_review)
                tvTitle.setTextColor(Color.parseColor("#000000"))
                ivEnter.visibility = View.VISIBLE
            }
            // Written on every call, so moving out of a pending state clears the flag again.
            FbsManager.getInstance().setReviewPending(isPendingOrFail)
        }
    }

    /**
     * Picks the login-type icon for signAuthType 1, 2 or 3; every other value, 4 included, gets
     * the default icon.
     */
    private fun bindProfileInfo() {
        when (SingleSignOnManager.getInstance().signAuthType) {
            1 -> binding.ivLoginType.setImageResource(R.drawable.menu_bi_google)
            2 -> binding.ivLoginType.setImageResource(R.drawable.menu_bi_naver)
            3 -> binding.ivLoginType.setImageResource(R.drawable.menu_bi_kakao)
            else -> binding.ivLoginType.setImageResource(R.drawable.menu_bi_atlan)
        }

        // For auth type 4, the display ID is masked to its first 3 and last 4 characters. A
        // 10-character ID gets three stars and any other length gets four: "ABCDEFGHIJ" becomes
        // "ABC-***-GHIJ" and "ABCDEFGHIJK" becomes "ABC-****-HIJK". IDs shorter than 4 characters
        // make substring throw; the exception is caught and the account text is left as inflated.
        if (SingleSignOnManager.getInstance().signAuthType == 4) {
            try {
                var monoIdString = SingleSignOnManager.getInstance().signUserInfo.userDisplayId
                var formatInfo = String.format(
                    "%s-%s-%s",
                    monoIdString.substring(0, 3),
                    if (monoIdString.length == 10) "***" else "****",
                    monoIdString.substring(monoIdString.length - 4, monoIdString.length)
                )
                binding.account.setText(formatInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.account.setText(SingleSignOnManager.getInstance().signUserInfo.userDisplayId)
        }
    }

    /**
     * In SSO states 2, 3 and 5, the info panel is shown with dash placeholders. In other states,
     * the panel depends on the agreement flag, and only agreed users trigger the summary request.
     */
    private fun bindDrivingScore() {
        if (!SingleSignOnManager.getInstance().isState(2) &&
            !SingleSignOnManager.getInstance().isState(3) &&
            !SingleSignOnManager.getInstance().isState(5)
        ) {
            if (DrivingScoreManager.agreed) {
                binding.notUseSafedrive.setVisibility(View.GONE)
                binding.safedriveInfo.setVisibility(View.VISIBLE)

                // If the token check fails, the placeholders are shown along with a restart
                // message formatted with the number 1.
                SingleSignOnManager.getInstance().checkAccessToken { result, _ ->
                    if (result) {
                        val api = ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
                        val signInfo = SingleSignOnManager.getInstance().signUserInfo
                        val responseCall = api.getDrivingScoreSummary(
                            signInfo.authorization,
                            signInfo.userUnique
                        )

                        responseCall.enqueue(object : Callback<DrivingScoreSummary> {
                            // On a transport failure, both texts fall back to the " - "
                            // placeholder so the panel never keeps stale numbers.
                            override fun onFailure(call: Call<DrivingScoreSummary>, t: Throwable) {
                                binding.totalDistance.setText(
                                    String.format(
                                        AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                                        " - "
                                    )
                                )
                                binding.score.setText(
                                    String.format(
                                        AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                                        " - "
                                    )
                                )

                                t.printStackTrace()
                            }

                            override fun onResponse(
                                call: Call<DrivingScoreSummary>,
                                response: Response<DrivingScoreSummary>
                            ) {
                                if (response.isSuccessful && response.body() != null) {
                                    val gvr = response.body()
                                    gvr?.run {
                                        // Real values are shown only when resultCode is "00" and
                                        // the distance is at least 500. For example, a distance of
                                        // 499 with code "00" still shows placeholders.
                                        if (resultCode.equals("00") && drivingScore.distance >= 500) {
                                            binding.totalDistance.setText(
                                                String.format(
                                                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                                                    drivingScore.distance.toString()
                                                )
                                            )
                                            binding.score.setText(
                                                String.format(
                                                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                                                    drivingScore.score.toString()
                                                )
                                            )
                                        } else {
                                            binding.totalDistance.setText(
                                                String.format(
                                                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                                                    " - "
                                                )
                                            )
                                            binding.score.setText(
                                                String.format(
                                                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                                                    " - "
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    binding.totalDistance.setText(
                                        String.format(
                                            AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                                            " - "
                                        )
                                    )
                                    binding.score.setText(
                                        String.format(
                                            AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                                            " - "
                                        )
                                    )
                                }
                            }
                        })
                    } else {
                        binding.totalDistance.setText(
                            String.format(
                                AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                                " - "
                            )
                        )
                        binding.score.setText(
                            String.format(
                                AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                                " - "
                            )
                        )
                        PopupManager.getInstance().showInfoPopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            String.format(AtlanSmart.getStringRes(R.string.messagebox_msg_restart), 1)
                        )
                    }
                }
            } else {
                // Users who have not agreed see the not-in-use panel instead of the score panel.
                binding.notUseSafedrive.setVisibility(View.VISIBLE)
                binding.safedriveInfo.setVisibility(View.GONE)
            }
        } else {
            binding.totalDistance.setText(
                String.format(
                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_distance),
                    " - "
                )
            )
            binding.score.setText(
                String.format(
                    AtlanSmart.appContext.getString(R.string.drivinghabit_summay_score),
                    " - "
                )
            )
            binding.notUseSafedrive.setVisibility(View.GONE)
            binding.safedriveInfo.setVisibility(View.VISIBLE)
        }
    }

    /**
     * validServiceData equal to 1 dims the route-avoid menu, shows bottomTerm and hides the arrow;
     * any other value does the reverse. Disabled styling is only ever added here, which holds
     * because the views are freshly inflated on each createRootView.
     */
    private fun bindMenuVisibility() {
        val validServiceData = MgrConfig.getInstance().getValidServiceData()

        if (validServiceData == 1) {
            binding.menuPathAvoid.setAlpha(0.4f)
            binding.bottomTerm.setVisibility(View.VISIBLE)
            binding.pathAvoidArrow.setVisibility(View.GONE)
        } else {
            binding.menuPathAvoid.setAlpha(1.0f)
            binding.bottomTerm.setVisibility(View.GONE)
            binding.pathAvoidArrow.setVisibility(View.VISIBLE)
        }

        // Height and weight texts come from PreferenceManager. Each option label that comes back
        // empty has its badge greyed by applyDisabledStyle.
        binding.height.setText(PreferenceManager.getCarHeightText())
        binding.weight.setText(PreferenceManager.getCarWeightText())

        if (PreferenceManager.getTruckHeightLabel().isEmpty()) {
            applyDisabledStyle(binding.tvHeightUse)
        }

        if (PreferenceManager.getTimeLimitLabel().isEmpty()) {
            applyDisabledStyle(binding.tvTimeLimitUse)
        }

        if (PreferenceManager.getTruckWeightLabel().isEmpty()) {
            applyDisabledStyle(binding.tvWeightUse)
        }

        val naviMode = mgrConfig.naviMode
        // The danger badge is greyed when the current navi mode type has no danger limit enabled.
        if (!naviMode.getDangerLimitByModeType(naviMode.getCurrType())) {
            applyDisabledStyle(binding.tvDangerUse)
        }
    }

    /**
     * Fills the static parts first, then asks for the count of temporary error reports. The
     * callback may arrive on another thread, so the alert dot is toggled on the UI thread and
     * shown only for a count above 0.
     */
    private fun setupMenuList() {
        bindProfileInfo()
        bindDrivingScore()
        bindMenuVisibility()

        ErrorReportManager.getInstance().requestTempReportCount {
            val act = AtlanSmart.appContext as Activity
            act.runOnUiThread {
                binding.alertDot.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }

        try {
            // This assignment must succeed before setClickListeners runs, because that method adds
            // the touch listener to this recycler.
            rvMenuCargoService = rootView.findViewById(R.id.rv_menu_cargo_transit_service)

            // 기본 동작 설정
            if (isFirstLoad) {
                // 기본적으로 갈아타기 서비스 가입 버튼을 숨기고 메뉴를 표시
                binding.joinCargoTransitService.setVisibility(View.GONE)
                // With isFirstLoad true, the join button is hidden, the menu is shown and
                // bottomMenuLayout is set to the dp90 height.
                binding.menuCargoTransitService.setVisibility(View.VISIBLE)
                binding.verticalDivider.visibility = View.GONE

                // bottomMenuLayout의 높이를 조절
                val layoutParams = binding.bottomMenuLayout.layoutParams
                layoutParams.height = AtlanSmart.getDimensionRes(R.dimen.dp90).toInt()
                binding.bottomMenuLayout.layoutParams = layoutParams
            } else {
                // Otherwise, with push enabled, the join button's visibility waits for
                // queryMemberBaseInfo and is hidden only when isAgree is true. With push disabled,
                // the button is always shown.
                if (FbsManager.getInstance().isPushEnabled()) {
                    FbsManager.getInstance().queryMemberBaseInfo { isAgree ->
                        binding.joinCargoTransitService.setVisibility(if (isAgree) View.GONE else View.VISIBLE)
                    }
                } else {
                    binding.joinCargoTransitService.setVisibility(View.VISIBLE)
                }
            }

            // Build the menu items
            var menuTitleArray: Array<String> =
                AtlanSmart.appContext.resources.getStringArray(R.array.my_page_menu_cargo_transit_service_join)

            // Do the setup
            this.myPageMenuAdapter = MyPageMenuAdapter(AtlanSmart.appContext, menuTitleArray)
            // Rows come from the string array, and the adapter decides per position what each row
            // shows.
            this.rvMenuCargoService.setAdapter(myPageMenuAdapter)
            this.rvMenuCargoService.setLayoutManager(LinearLayoutManager(AtlanSmart.appContext))

            // Member IDs are listed in the debug text only when member info exists and developMode
            // is true; otherwise that view is hidden.
            if (FbsManager.getInstance().memberInfo != null && developMode) {
                val infoMsg = StringBuilder()
                    .append("login_id : " + FbsManager.getInstance().memberInfo!!.login_id)
                    .append('\n')
                    .append("mtruck_id : " + FbsManager.getInstance().memberInfo!!.mtruck_id)
                    .append('\n')
                    .append("navi_user_id : " + FbsManager.getInstance().memberInfo!!.navi_user_id)
                    .append('\n')
                    .append("fbp_member_id : " + FbsManager.getInstance().memberInfo!!.fbp_member_id)
                    .append('\n')
                    .append("fbp_member_type : " + FbsManager.getInstance().memberInfo!!.fbp_member_type)
                binding.debugMemberInfo.text = infoMsg.toString()
            } else {
                binding.debugMemberInfo.visibility = View.GONE
            }
        } catch (e: Exception) {
            // An exception here is only logged, and every step after the failing one stays
            // unconfigured.
            e.printStackTrace()
        }
    }

    /**
     * Drops bold styling and applies a grey text colour on a light background to mark an option as
     * off.
     */
    private fun applyDisabledStyle(textView: TextView) {
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(Color.parseColor("#848484"))
        textView.setBackgroundColor(Color.parseColor("#f0f0f0"))
    }

    /**
     * Needs rvMenuCargoService from setupMenuList. Handler names do not always match their views:
     * binding.terms opens TermsFragment through openVehicleFragment, and binding.legalNotice opens
     * LawFragment through openServiceFragment.
     */
    private fun setClickListeners() {

        // Assign the click listeners
        binding.logo.setOnClickListener { onDriverRegisterClick(it) }
        binding.setting.setOnClickListener { onCargoClick(it) }
        binding.safedrive.setOnClickListener { onRetryClick(this@MyPageChapter, it) }

        binding.pathAvoid.setOnClickListener { onServiceStatusClick(it) }
        binding.menuErrorReport.setOnClickListener { onSupportTap(it) }
        binding.menuNotice.setOnClickListener { onNoticeClick(it) }
        binding.menuCustomerService.setOnClickListener { onTransitTap(it) }
        binding.menuMyTruckInformation.setOnClickListener { onDismissDocsClick(it) }

        binding.terms.setOnClickListener { openVehicleFragment(it) }
        binding.legalNotice.setOnClickListener { openServiceFragment(it) }
        binding.businessInformation.setOnClickListener { openAccountFragment(it) }

        // 갈아타기 서비스 가입 버튼에도 리스너를 설정
        binding.btnJoinCargoTransitService.setOnClickListener { onJoinServiceClick(it) }

        // 클릭 리스너
        this.rvMenuCargoService.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            // Taps are detected by intercepting ACTION_UP over a child view. Down and move events
            // return false, so scrolling still works.
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {

                val childView = rv.findChildViewUnder(event.x, event.y)

                if (childView != null && event.action == MotionEvent.ACTION_UP) {
                    val position = rv.getChildAdapterPosition(childView)

                    when (position) {
                        // When membershipState equals statusCodeB, row 0 consumes the tap without
                        // navigating; otherwise it fires event 170.
                        0 -> {
                            // When the member hasn't joined, row 0 consumes the tap without
                            // navigating.
                            if (FbsManager.getInstance().membershipState == FbsManager.statusCodeB) {
                                return true
                            }
                            AppNavigator.getInstance().handleEvent(170)
                        }

                        1 -> {
                            // The stored interval (default 5) maps to a popup index: 5→1, 10→2,
                            // 20→3, 30→4, and anything else, 0 included, →0. For example, a stored
                            // 20 opens the popup at index 3.
                            val currentValue = AtlanSmart.sharedPrefs.getInt("OrderAutoRefresh", 5)
                            val id = when (currentValue) {
                                5 -> 1
                                10 -> 2
                                20 -> 3
                                30 -> 4
                                else -> 0
                            }
                            val popup = AutoRefreshTimeSet(id)
                            popup.bindOnOkListener {
                                // On OK, the chosen index maps back to a value: 0→0, 1→5, 2→10,
                                // 3→20, 4→30, and any unexpected index falls back to 5. For
                                // example, index 4 stores 30.
                                val newValue = when (it) {
                                    0 -> 0
                                    1 -> 5
                                    2 -> 10
                                    3 -> 20
                                    4 -> 30
                                    else -> 5
                                }
                                AtlanSmart.sharedPrefs.edit().putInt("OrderAutoRefresh", newValue).apply()
                                // Rebinds row 1 so its description reads the new preference value.
                                rvMenuCargoService.adapter?.notifyItemChanged(1)
                            }
                        }

                        2 -> openTaxInvoiceFragment()
                    }
                    // Every ACTION_UP over a child is consumed, including positions that have no
                    // branch above.
                    return true
                }
                return false
            }
        })
    }

    /**
     * Fires navigation event 137; the view argument is not used.
     */
    private fun onTransitTap(view: View) {
        AppNavigator.getInstance().handleEvent(137)
    }

    /**
     * Fires navigation event 197; the view argument is not used.
     */
    private fun onSupportTap(view: View) {
        AppNavigator.getInstance().handleEvent(197)
    }

    /**
     * Replaces main_layout with TermsFragment under termsTag; the commit is scheduled rather than
     * run immediately.
     */
    private fun openVehicleFragment(v: View) {
        val activity = AtlanSmart.appContext as FragmentActivity
        val fm = activity.supportFragmentManager
        val fmt = fm.beginTransaction()
        val terms = TermsFragment()
        fmt.replace(R.id.main_layout, terms, FragmentTags.termsTag)
        fmt.commit()
    }

    /**
     * Opened from row 2 of the cargo menu, with the tax invoice tag so the fragment can be found
     * later.
     */
    private fun openTaxInvoiceFragment() {
        val activity = AtlanSmart.appContext as FragmentActivity
        val fmt = activity.supportFragmentManager.beginTransaction()
        fmt.replace(R.id.main_layout, TaxInvoiceFragment(), FragmentTags.eTaxInvoiceTag)
        fmt.commit()
    }

    /**
     * Replaces main_layout with LawFragment under lawTag.
     */
    private fun openServiceFragment(v: View) {
        val activity = AtlanSmart.appContext as FragmentActivity
        val fm = activity.supportFragmentManager
        val fmt = fm.beginTransaction()
        val law = LawFragment()
        fmt.replace(R.id.main_layout, law, FragmentTags.lawTag)
        fmt.commit()
    }

    /**
     * The order of the calls below matters: the binding and isFirstLoad are set before
     * setupMenuList reads them, setupMenuList assigns the recycler before setClickListeners uses
     * it, and the biz-info query is posted last.
     */
    override fun createRootView(): ViewGroup {
        // Inits the view
        binding = ChapterMypageInitBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // rootView must be set here: setupMenuList finds the recycler through it and destroyView
        // recycles it.
        rootView = binding.root

        // 갈아타기 서비스 가입 상태 확인
        isFirstLoad = (FbsManager.getInstance().memberInfo != null &&
                FbsManager.getInstance().membershipState != FbsManager.statusCodeB)

        bottomMenuView.bindViews(rootView, BottomMenuView.MenuType.MYATLAN)

        // Applies the system configuration once at creation; the override at the end of the class
        // only delegates to super.
        onConfigChanged(Resources.getSystem().configuration)

        // Request the vehicle info of the member
        requestVehicleInfo()

        // Setup the menu list
        setupMenuList()

        // Setup the click listener
        setClickListeners()

        // Posted so it runs after the current creation pass. Passing -1 sends a success to
        // updateRegistrationView and keeps error popups from appearing.
        rvMenuCargoService.post {
            queryDriverBizInfo(-1)
        }

        // Logs a "myatlan_scene" analytics event with a landing parameter each time the view is
        // created.
        val bundle = Bundle()
        bundle.putString("landing", "myatlan_scene")
        var application = ((AtlanSmart.appContext as Activity).application as AtlanSmartApp)
        application.logEvent("myatlan_scene", bundle)
        return rootView
    }

    /**
     * Holders are recycled before super.destroyView, while rootView is still available.
     */
    override fun destroyView() {

        // Recycle the holder connected with a view
        recycleViews(rootView)

        // Destroy the view
        super.destroyView()
    }

    /**
     * Does work only while bottomMenuStateID is 3. It calls the native GPS entry with null and 0
     * arguments, then refreshes the map-match info.
     */
    override fun initLayout() {
        if (MgrConfig.getInstance().bottomMenuStateID == 3) {
            Natives.RealGPSNSVC2(null, 0, null)
            MgrConfig.getInstance().GetMapMatchInfo()

            // A negative elapsed time means the clock went backwards; drive info is then fetched
            // and the timestamp reset, so the one-second check below can work again.
            if (System.currentTimeMillis() - lastDriveInfoTime < 0) {
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            // Limits the refresh to once per second. For example, with the last fetch at 10,000
            // ms, a call at 10,800 skips it and a call at 11,200 fetches and stores 11,200.
            if (System.currentTimeMillis() - lastDriveInfoTime > 1000) {
                MgrConfig.getInstance().GetReRouteFlag()
                MgrConfig.getInstance().GetDriveInfo()
                lastDriveInfoTime = System.currentTimeMillis()
            }
            // 재탐색 또는 안내 종료 처리
            if (MgrConfig.getInstance().GetValidServiceData() == 1) {
                if (MgrConfig.getInstance().m_stDriveInfo.guidance.rerouteFlag == 1) {
                    MgrConfig.getInstance().setReRoute()

                } else if (MgrConfig.getInstance().m_stDriveInfo.guidance.finishFlag == 1) {
                    MgrConfig.getInstance().bottomMenuStateID = 104
                    MgrConfig.getInstance().setFinishedRGService()
                    FbsManager.getInstance().requestPickMenu("안전운전")
                }
            }
        }
    }

    /**
     * Lists the cargo-transit menu from a string array. Row 0 is the document row and row 1 is the
     * auto-refresh interval; other positions (row 2, the tax invoice list) only get their title.
     */
    class MyPageMenuAdapter(
        val m_Context: Context,
        val info: Array<String>
    ) : RecyclerView.Adapter<MyPageMenuAdapter.MenuViewHolder>() {

        /**
         * Null until row 0 is bound, and updateRegistrationView treats null as not bound yet. The
         * two lateinit fields below are assigned in the same step.
         */
        var tvDocumentState: TextView? = null
        lateinit var tvTitle: TextView
        lateinit var ivEnter: ImageView

        /**
         * onBindViewHolder: for an empty array it returns before binding, and getItemCount reports
         * one row in that case, so the single row keeps its layout defaults.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            if (info.isNullOrEmpty()) return

            val title = info[position]
            holder.tvTitle.text = title

            when (position) {
                0 -> {
                    holder.ivIcon.setImageResource(R.drawable.icon_document)
                    holder.tvDesc.text = ""
                    // The outer chapter later restyles these views; if row 0 is bound again, the
                    // references move to the new holder.
                    tvDocumentState = holder.tvDesc
                    tvTitle = holder.tvTitle
                    ivEnter = holder.ivEnter

                    // The alert dot shows only while FbsManager is active and the openPendingDocs
                    // preference is still false.
                    if (FbsManager.getInstance().active) {
                        if (!AtlanSmart.sharedPrefs.getBoolean("openPendingDocs", false)) {
                            holder.ivAlertDot.visibility = View.VISIBLE
                        } else {
                            holder.ivAlertDot.visibility = View.GONE
                        }
                    } else {
                        holder.ivAlertDot.visibility = View.GONE
                    }
                }

                1 -> {
                    holder.ivIcon.setImageResource(R.drawable.icon_replay)
                    val value = AtlanSmart.sharedPrefs.getInt("OrderAutoRefresh", 5)
                    // A stored 0 shows a disabled label; any other value is shown followed by a
                    // unit suffix, so 10 shows as 10 with the suffix.
                    holder.tvDesc.text = if (value == 0) "사용안함" else value.toString() + "초"
                    holder.tvTitle.setTextColor(AtlanSmart.getColorRes(R.color.color_black))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val view = LayoutInflater.from(m_Context)
                .inflate(R.layout.listview_item_my_page_init_menu, parent, false)
            return MenuViewHolder(view)
        }

        override fun getItemCount(): Int {
            // Reports 1 for an empty array so the list keeps one row, matching the early return in
            // onBindViewHolder.
            return if (info.isNullOrEmpty()) 1 else info.size
        }

        /**
         * Looks up each row's child views once, so binding only sets their contents.
         */
        class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
            val ivEnter: ImageView = itemView.findViewById(R.id.iv_enter)
            val ivAlertDot: ImageView = itemView.findViewById(R.id.iv_alert_dot)
        }
    }

    /**
     * Only delegates to the base class; createRootView calls it once with the system
     * configuration.
     */
    override fun onConfigChanged(newConfig: Configuration?) {
        super.onConfigChanged(newConfig)
    }
}
