package kr.cyretro.atlantruck.fbs

import android.app.Activity
import android.view.View
import android.widget.Toast
import events.EventDispatcher
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.OfficeInfo
import gsondata.fbs.QueryMemberBaseInfoReqBody
import gsondata.fbs.QueryMemberBaseInfoResBody
import gsondata.fbs.ResMembershipLoginSite
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.queryLoginSiteReqBody
import kotlin.jvm.internal.Ref
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.StateNotifier
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.ProgressUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the cargo-member session: member record, membership state and cached login site. The call
 * sites reach it through getInstance() and the companion's instance field.
 */
class FbsManager {

    var lastLocation: LOCINFO? = null
    var dispatchActive = false
    var forderDetail: ForderDetailInfo? = null
    var lastUpdate = 0L
    var taxInvoiceInfo: TaxInvoiceInfo? = null
    var pageIndexes: ArrayList<Int>? = null
    var initialized = false
    var memberBaseInfo: MemberBaseInfo? = null
    var joinRequested = false
    var pendingReload = false
    var membershipNoticePending = false
    var distanceRatio = 0.0f
    var currentPage = 0
    var loginChecked = false
    var extraInfo: String? = null
    var uploading = false
    var deliveryLicenseDoc: FreightDeliveryLicenseDocument? = null
    var memberInfoLoaded = false
    var verified = false
    var termsAgreed = false
    /**
     * -1 until queryMemberBaseInfo has stored a state. Every path of that query overwrites it.
     */
    var membershipState = -1
    var memberRegistryDate = ""
    /**
     * Starts true so the first checkServiceJoin queries the server. It stays true after a failed
     * query so the next attempt queries again.
     */
    var needMemberInfoQuery = true
    var ownerNumber = ""
    var ownerAddress = ""
    var errorMessage = ""
    var selections = ArrayList<String>()
    var forderList = ArrayList<ForderCompleteInfoSimple>()
    var memberName = ""
    var autoRefresh = true
    val officeList = ArrayList<OfficeInfo>()
    /**
     * -1 means no office is selected.
     */
    var selectedOfficeIndex = -1
    var queryResults = ArrayList<ForderQueryResults>()

    enum class IdentifyResult {
        Unidentified,
        Success,
        Fail
    }

    enum class LoadState {
        Normal, Loading, Alight
    }

    fun queryMemberBaseInfo(callback: (Boolean) -> Unit) {
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsAuthHost)
        val body = QueryMemberBaseInfoReqBody(
                SingleSignOnManager.getInstance().getUserInfo().userUnique.replace("mtruck", "").toLong()
        )
        service.queryMemberBaseInfo(
                SingleSignOnManager.getInstance().getUserInfo().authorization.replace("Bearer ", ""),
                "v1", body
        ).enqueue(object : Callback<QueryMemberBaseInfoResBody> {
            // A transport failure still leaves a usable member record with fbp_member_id 0. The
            // callback always fires, so the caller can continue.
            override fun onFailure(call: Call<QueryMemberBaseInfoResBody>, t: Throwable) {
                // Fall back to a basic member record built from the login session
                memberBaseInfo = MemberBaseInfo(
                        SingleSignOnManager.getInstance().getUserInfo().userId,
                        SingleSignOnManager.getInstance().getUserInfo().userUnique.replace("mtruck", "").toLong(),
                        MgrConfig.getInstance().m_nUserCode, 0L, "", "3.3.049"
                )
                memberInfoLoaded = true
                membershipState = membershipStateFallback
                needMemberInfoQuery = true
                callback(hasMembership())
            }

            override fun onResponse(call: Call<QueryMemberBaseInfoResBody>, response: Response<QueryMemberBaseInfoResBody>) {
                if (response.isSuccessful && response.body() != null) {
                    // The server answered, so the query is not repeated, even when the status code
                    // below reports an error.
                    needMemberInfoQuery = false
                    if (response.body()!!.status.code == 0) {
                        memberBaseInfo = response.body()!!.member_baseinfo
                        memberBaseInfo!!.login_id = SingleSignOnManager.getInstance().getUserInfo().userId
                        memberBaseInfo!!.mtruck_id =
                                SingleSignOnManager.getInstance().getUserInfo().userUnique.replace("mtruck", "").toLong()
                        memberBaseInfo!!.navi_user_id = MgrConfig.getInstance().m_nUserCode
                        memberBaseInfo!!.version = "3.3.049"
                        membershipState = response.body()!!.membership_state
                        memberRegistryDate = response.body()!!.member_registry_date ?: ""
                        if (response.body()!!.member_name != null) {
                            memberName = response.body()!!.member_name
                        } else {
                            memberName = ""
                        }
                        memberInfoLoaded = true
                    } else {
                        memberBaseInfo = MemberBaseInfo(
                                SingleSignOnManager.getInstance().getUserInfo().userId,
                                SingleSignOnManager.getInstance().getUserInfo().userUnique.replace("mtruck", "").toLong(),
                                MgrConfig.getInstance().m_nUserCode, 0L, "", "3.3.049"
                        )
                        memberInfoLoaded = true
                        membershipState = membershipStateFallback
                        memberRegistryDate = ""
                        memberName = ""
                        if (AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                        AtlanSmart.appContext,
                                        "\uc815\ubcf4\ub9dd \ud68c\uc6d0 \uae30\ubcf8\uc815\ubcf4 \uc870\ud68c \uc2e4\ud328 :: "
                                                + response.body()!!.status.message + " (code = " + response.body()!!.status.code + ")",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // The notice is cleared only while one is pending and the state fell back.
                    // Resetting the flag first means event 192 is sent once per notice.
                    if (membershipState == membershipStateRefresh) {
                        handlePendingMembership()
                    } else if (membershipNoticePending && membershipState == membershipStateFallback) {
                        membershipNoticePending = false
                        PopupManager.getInstance().hidePopup()
                        EventDispatcher.getInstance().getHandler().send(192)
                    }
                    applyMembershipState()
                    // pendingReload is cleared only after the reload request has been issued.
                    if (needReload()) {
                        requestReload()
                        pendingReload = false
                    }
                    updateMemberViews()
                } else {
                    memberBaseInfo = MemberBaseInfo(
                            SingleSignOnManager.getInstance().getUserInfo().userId,
                            SingleSignOnManager.getInstance().getUserInfo().userUnique.replace("mtruck", "").toLong(),
                            MgrConfig.getInstance().m_nUserCode, 0L, "", "3.3.049"
                    )
                    memberInfoLoaded = true
                    membershipState = membershipStateFallback
                    memberRegistryDate = ""
                    needMemberInfoQuery = true
                }
                // Observers are notified on every response path before the caller's callback runs.
                StateNotifier.getInstance().notifyChanged()
                callback(hasMembership())
            }
        })
    }

    fun setVirtualAccountTermsAgree(isSuccess: (Int) -> Unit) {
        var developMode = false
        try {
            developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        val service = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
        val authorization = SingleSignOnManager.getInstance().getUserInfo().authorization
        // memberBaseInfo must already be loaded by queryMemberBaseInfo, or the !! throws here.
        service.setVirtualAccountTermsAgree(authorization, "v1", MembershipReqBody(getInstance().memberBaseInfo!!))
                .enqueue(VirtualAccountTermsAgreeCallback(developMode, isSuccess))
    }

    /**
     * Asks the user to confirm when the login site registered for the membership
     * differs from the current login type. Returns true when a popup was shown.
     */
    fun checkLoginSite(): Boolean {
        // A mutable holder, so listeners and the query callback can set it. A popup raised by the
        // login-site query arrives after this method has returned, so that path returns false.
        val popupShown = Ref.BooleanRef()
        try {
            // The login-site check applies only at the base membership state. Every other state
            // returns false immediately.
            if (membershipState != MEMBERSHIP_STATE_BASE) {
                return false
            }
            val listener = View.OnClickListener { view -> onLoginSiteConfirm(view) }
            val cancelListener = View.OnClickListener { view -> onLoginSiteCancel(view) }
            val loginSite = this.extraInfo
            // extraInfo caches the login site. Null means it has not been fetched yet, so the
            // query path is taken.
            if (loginSite == null) {
                queryLoginSite(LoginSitePopupCallback(listener, cancelListener, popupShown))
            } else {
                // Each known site maps to one login type: google 1, naver 2, kakao 3, mobile 4. A
                // mismatch asks for confirmation. An unknown site shows nothing.
                when (loginSite) {
                    "google" -> if (SingleSignOnManager.getInstance().getLoginType() != 1) {
                        PopupManager.getInstance().showConfirmPopup(
                                R.string.popup_title, R.string.fbs_check_description_google,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "mobile" -> if (SingleSignOnManager.getInstance().getLoginType() != 4) {
                        PopupManager.getInstance().showConfirmPopup(
                                R.string.popup_title, R.string.fbs_check_description_phone,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "kakao" -> if (SingleSignOnManager.getInstance().getLoginType() != 3) {
                        PopupManager.getInstance().showConfirmPopup(
                                R.string.popup_title, R.string.fbs_check_description_kakao,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    "naver" -> if (SingleSignOnManager.getInstance().getLoginType() != 2) {
                        PopupManager.getInstance().showConfirmPopup(
                                R.string.popup_title, R.string.fbs_check_description_naver,
                                R.string.yes, R.string.no, listener, cancelListener
                        )
                        popupShown.element = true
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return popupShown.element
    }

    fun queryLoginSite(isSuccess: (String) -> Unit) {
        var developMode = false
        try {
            developMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }
        try {
            val cellphone = Ref.ObjectRef<String>()
            cellphone.element = ""
            // The body below is built from cellphone.element as it stands once this branch
            // finishes.
            if (SingleSignOnManager.getInstance().getProfile().cellphone.length == 0) {
                SingleSignOnManager.getInstance().requestCellphone(CellphoneCallback(cellphone))
            } else {
                cellphone.element = SingleSignOnManager.getInstance().getProfile().cellphone
            }
            val body = queryLoginSiteReqBody(cellphone.element)
            RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
                    .getMembershipLoginSite(SingleSignOnManager.getInstance().getUserInfo().authorization, "v1", body)
                    .enqueue(object : Callback<ResMembershipLoginSite> {
                        override fun onResponse(call: Call<ResMembershipLoginSite>, response: Response<ResMembershipLoginSite>) {
                            if (response.isSuccessful && response.body() != null) {
                                // A non-zero status code neither caches the site nor calls
                                // isSuccess, so the caller gets no answer.
                                if (response.body()!!.status.code == 0) {
                                    // Cached so later checkLoginSite calls can decide without
                                    // another request.
                                    extraInfo = response.body()!!.login_site
                                    isSuccess(extraInfo!!)
                                    if (developMode) {
                                        Toast.makeText(
                                                AtlanSmart.appContext,
                                                "query_loginsite_success loginSite = " + extraInfo,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            } else if (developMode) {
                                Toast.makeText(
                                        AtlanSmart.appContext,
                                        "query_loginsite_fail = " + response.raw().message() + ", " + response.raw().code(),
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<ResMembershipLoginSite>, t: Throwable) {
                            t.printStackTrace()
                            if (developMode) {
                                Toast.makeText(AtlanSmart.appContext, "onFailure", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false only for a joined member (fbp_member_id > 0 and state above base) with no
     * blocking registration status. Every other path shows a popup, starts a query, or both, and
     * returns true.
     */
    fun checkServiceJoin(): Boolean {
        if (getInstance().memberBaseInfo != null) {
            if (getInstance().memberBaseInfo!!.fbp_member_id > 0L && getInstance().membershipState > MEMBERSHIP_STATE_BASE) {
                val joinedState = MEMBERSHIP_STATE_JOINED
                // The hold status is checked before the unregistered and waiting statuses. When
                // both match, the hold popup wins.
                if (getInstance().membershipState == joinedState &&
                        (getInstance().registrationStatusText == "\ubcf4\ub958" ||
                                getInstance().deliveryLicenseStatusText == "\ubcf4\ub958")) {
                    PopupManager.getInstance().showMembershipHoldPopup(
                            View.OnClickListener { view -> onHoldConfirm(view) },
                            View.OnClickListener { view -> onHoldCancel(view) }
                    )
                    return true
                }
                if (getInstance().membershipState == joinedState &&
                        (getInstance().registrationStatusText == "\ubbf8\ub4f1\ub85d" ||
                                getInstance().deliveryLicenseStatusText == "\ubbf8\ub4f1\ub85d" ||
                                getInstance().registrationStatusText == "\ub300\uae30" ||
                                getInstance().deliveryLicenseStatusText == "\ub300\uae30")) {
                    PopupManager.getInstance().showMessagePopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle3)
                    )
                    return true
                }
                return false
            }
        }
        if (!getInstance().checkLoginSite()) {
            if (MgrConfig.getInstance().m_GpsInfo.state < 5) {
                // Without a successful member query, the join popup would rely on stale state. So
                // the query runs first and its callback decides.
                if (getInstance().needMemberInfoQuery) {
                    ProgressUtils.showProgress()
                    getInstance().queryMemberBaseInfo(MemberInfoQueryCallback)
                } else {
                    PopupManager.getInstance().showServiceJoinPopup()
                }
            } else {
                PopupManager.getInstance().showMessagePopup(
                        AtlanSmart.getStringRes(R.string.cargo_popup_service_join_title),
                        AtlanSmart.getStringRes(R.string.cargo_popup_service_join_subtitle)
                )
            }
        }
        return true
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
         */
        const val REFRESH_INTERVAL_MS = 30 * 60 * 1000L

        /**
         * Volatile so a write to instance on one thread is visible to readers on other threads.
         */
        @Volatile
        private var instance: FbsManager? = null
    }
}
