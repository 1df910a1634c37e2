package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.content.Intent

import gsondata.fbs.DirectForderResult
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.ReqAgreeParty
import gsondata.fbs.ReqCheckAgreeParty
import gsondata.fbs.ReqDirectOrderModify
import gsondata.fbs.ReqDirectOrderRegist
import gsondata.fbs.ReqDirectQueryFolder
import gsondata.fbs.ReqDirectQueryFolderDetail
import gsondata.fbs.ReqIssueShortUrl
import gsondata.fbs.ResBody
import gsondata.fbs.ResDirectOrderDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DialogManager

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the order-entry form and the list search state in one place, and sends the direct-trade
 * requests built from them.
 */
class DirectOrderTradeManager {
    var pageIndex: Int = 0 // 페이지 인덱스
    var searchKeyword: String = "" // 검색 키워드
    val locationList: ArrayList<LOCINFO> = ArrayList() // 위치 정보 목록

    var viaLocInfo: LOCINFO = LOCINFO() // 경유지 위치 정보
    var loadLocInfo: LOCINFO = LOCINFO() // 상차지 위치 정보
    var alightLocInfo: LOCINFO = LOCINFO() // 하차지 위치 정보

    var vehicleWeight: String = "" // 지시톤수
    var vehicleType: String = "" // 화물차 종류
    var loadingDate: String = "" // 상차 날짜
    var loadingTime: String = "" // 상차 시간
    var loadingTimeDivision: String = "" // 상차 시간 구분
    var loadingTimeType: String = "" // 상차시간 기준
    var alightDate: String = "" // 하차날짜
    var alightTime: String = ""  // 하차시간
    var alightTimeDivision: String = "" // 하차시간 구분
    var alightTimeType: String = ""  // 하차시간 기준
    var managerTelephone: String = "" // 상하차지 담당전화번호
    var loadingMethod: String = "" // 상차방법
    var alightMethod: String = "" // 하차방법
    /**
     * The default is not empty, and hasInput ignores this field. The default therefore never
     * counts as user input. The same applies to feePayType.
     */
    var multiLoading: String = "독차" // 혼적여부
    var feePayType: String = "인수증" // 지불 타입
    var transportFee: Int = 0 // 운임
    var goods: String = "" // 화물 내용
    var memo: String = "" // 비고
    var loadSchedule: String = "" // 상차 일정 표시
    var alightSchedule: String = "" // 하차 일정 표시

    var loadDateIndex: Int = 0  // 상차 날짜 인덱스
    var alightDateIndex: Int = 0  // 하차 날짜 인덱스
    var filterType: String = "전체"  // 필터링 정보
    var searchStartDate: String = ""  // 검색 시작날짜
    var searchEndDate: String = ""  // 검색 끝 날짜

    var forderList = ArrayList<DirectForderResult>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Neither
     * clear nor resetSearch resets it.
     */
    lateinit var tradeDetailItemInfo: ResDirectOrderDetail

    companion object {
        @Volatile
        private var instance: DirectOrderTradeManager? = null

        fun getInstance(): DirectOrderTradeManager =
            instance ?: synchronized(this) {
                instance ?: DirectOrderTradeManager().also { instance = it }
            }
    }

    /**
     * Only the filter, the search dates and forder list are reset. Page index, keyword, the two
     * date indices and the form fields are kept.
     */
    fun resetSearch() {
        filterType = "전체"  // 필터링 정보
        searchStartDate = ""  // 검색 시작날짜
        searchEndDate = ""  // 검색 끝 날짜
        forderList.clear()
    }

    // 직접 거래 동의 하기 API -----
    fun requestAgreeParty() {
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val singleSignOnManager = SingleSignOnManager.instance
        val phoneNumber = singleSignOnManager.memberPrivacy.cellphone
        val email = singleSignOnManager.memberPrivacy.email

        val reqAgreeParty = ReqAgreeParty(memberInfo, phoneNumber, email)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryAgreeParty(singleSignOnManager.signUserInfo.authorization, "v1", reqAgreeParty)
        // Each call makes a fresh scope that is not tied to any screen. The request therefore
        // keeps running after the caller goes away, and there is no way to cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청: RequestAgreePartyCoroutine tells only a failure
                RequestAgreePartyCoroutine(requestFBS).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This method dismisses the progress dialog but never shows one itself. The same
                // is true of requestRegistOrder.
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 운송 동의 체크 요청 -----
    suspend fun requestCheckAgreeParty(): Int? =
        CoroutineScope(Dispatchers.IO).async {
            try {
                val memberInfo = FbsManager.getInstance().memberInfo!!

                val response = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
                    .queryCheckAgreeParty(SingleSignOnManager.instance.signUserInfo.authorization, "v1", ReqCheckAgreeParty(memberInfo, ""))
                    .execute()
                // This is null when the response body is null, even if the call succeeded.
                if (response.isSuccessful) response.body()?.is_agree_party else null
            } catch (e: Exception) {
                null
            }
        }.await()

    // 직접 거래 배차 취소 요청
    fun requestCancelAssign(tradeId: Int, callback: RetrofitInterface.DefaultInterface) {
        DialogManager.showInfoDialogOnUiThread()

        // If memberInfo is null, this throws on the caller's thread before any request is made.
        // The same holds in every non-suspend request method.
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectQueryFolderDetail = ReqDirectQueryFolderDetail(memberInfo, tradeId)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectCancelAssign(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectQueryFolderDetail)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청
                RequestDirectCancelAssignCoroutine(requestFBS, callback, tradeId).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The progress dialog is dismissed in every outcome, including exceptions and
                // non-success responses.
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 주문 취소 요청
    fun requestCancelOrder(tradeId: Int, callback: RetrofitInterface.DefaultInterface) {
        DialogManager.showInfoDialogOnUiThread()

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectQueryFolderDetail = ReqDirectQueryFolderDetail(memberInfo, tradeId)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectCancelOrder(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectQueryFolderDetail)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청
                RequestDirectCancelForderCoroutine(requestFBS, callback, tradeId).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 수정 요청 -----
    fun requestModifyOrder(tradeId: Int, serviceFee: Int, callback: RetrofitInterface.DefaultInterface) {
        DialogManager.showInfoDialogOnUiThread()

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectOrderModify = ReqDirectOrderModify(memberInfo, tradeId, serviceFee)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectOrderModify(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectOrderModify)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청
                RequestDirectOrderModifyCoroutine(requestFBS, callback, tradeId).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 리스트 요청 -----
    fun requestDirectForders(
        searchStatus: String,
        startDate: String,
        endDate: String,
        index: Int,
        callback: RetrofitInterface.DirectOrderQueryFolderInterface
    ) {
        DialogManager.showInfoDialogOnUiThread()
        val memberInfo = FbsManager.getInstance().memberInfo!!
        // The page size is fixed at 20. An index of 1 means the first page and resets forderList.
        val reqDirectQueryFolder =
            ReqDirectQueryFolder(
                memberInfo,
                searchStatus,
                startDate,
                endDate,
                index,
                20
            )

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectForders(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectQueryFolder)
        // The list is emptied here, on the calling thread, before the request is sent. A first
        // page that fails or returns no body leaves forderList empty. Later pages keep the
        // existing entries.
        if (index == 1) forderList.clear()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청: DirectForderQueryTask adds the page to forderList and answers on the UI thread
                DirectForderQueryTask(requestFBS, this@DirectOrderTradeManager, callback).run()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 등록 요청 -----
    fun requestRegistOrder() {
        // If the m_LCodeNm address is empty, the m_szHcodeAddress address is sent instead. If both
        // are empty, the empty string is sent.
        val loadingAddress = loadLocInfo.m_LCodeNm.ifEmpty { loadLocInfo.m_szHcodeAddress }
        val alightAddress = alightLocInfo.m_LCodeNm.ifEmpty { alightLocInfo.m_szHcodeAddress }

        // A time still showing the "select time" placeholder text is written back as empty. This
        // changes the field itself, so the placeholder is never sent and stays cleared after this
        // call.
        if (loadingTimeType == AtlanSmart.getStringRes(R.string.trade_select_time)) loadingTimeType = ""
        if (alightTimeType == AtlanSmart.getStringRes(R.string.trade_select_time)) alightTimeType = ""

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectOrderRegist = ReqDirectOrderRegist(
            memberInfo,
            loadLocInfo.m_nAddrecode,               // 출발지 법정동 코드
            loadingAddress,                         // 출발지 주소
            loadLocInfo.m_szJibun,                  // 출발지 지번주소
            loadLocInfo.m_nPoiCoordX,               // 출발지 X 좌표
            loadLocInfo.m_nPoiCoordY,               // 출발지 Y 좌표
            alightLocInfo.m_nAddrecode,             // 도착지 법정동 코드
            alightAddress,                          // 도착지 주소
            alightLocInfo.m_szJibun,                // 도착지 지번주소
            alightLocInfo.m_nPoiCoordX,             // 도착지 X 좌표
            alightLocInfo.m_nPoiCoordY,             // 도착지 Y 좌표
            vehicleWeight,                          // 지시톤수
            vehicleType,                            // 화물차 종류
            loadingDate,                            // 상차 날짜
            loadingTime,                            // 상차 시간
            loadingTimeDivision,                    // 상차 시간 구분
            loadingTimeType,                        // 상차시간 기준
            alightDate,                             // 하차날짜
            alightTime,                             // 하차시간
            alightTimeDivision,                     // 하차시간 구분
            alightTimeType,                         // 하차시간 기준
            managerTelephone,                       // 상하차지 담당전화번호
            loadingMethod,                          // 상차방법
            alightMethod,                           // 하차방법
            multiLoading,                           // 혼적여부
            feePayType,                             // 지불 타입
            transportFee,                           // 운임
            goods,                                  // 화물 내용
            memo                                    // 비고
        )

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectOrderRegist(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectOrderRegist)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청: DirectOrderRegistTask shows the result and leaves the screen
                DirectOrderRegistTask(requestFBS).run()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 상세 정보 요청 -----
    fun requestFolderDetail(
        tradeId: Int,
        callback: RetrofitInterface.DirectQueryFolderDetailInterface
    ) {
        DialogManager.showInfoDialogOnUiThread()
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectQueryFolderDetail = ReqDirectQueryFolderDetail(memberInfo, tradeId)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectFordersDetail(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectQueryFolderDetail)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청: DirectForderDetailTask keeps the detail in tradeDetailItemInfo and answers on the UI thread
                DirectForderDetailTask(requestFBS, this@DirectOrderTradeManager, callback, tradeId).run()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 거래 재등록 요청 -----
    fun requestReregist(tradeId: Int, callback: RetrofitInterface.DirectOrderReregistInterface) {
        DialogManager.showInfoDialogOnUiThread()

        val memberInfo = FbsManager.getInstance().memberInfo!!
        val reqDirectQueryFolderDetail = ReqDirectQueryFolderDetail(memberInfo, tradeId)

        val requestFBS = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
            .queryDirectReRegist(SingleSignOnManager.instance.signUserInfo.authorization, "v1", reqDirectQueryFolderDetail)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 동기 요청
                DirectReregistCoroutine(requestFBS, callback, tradeId).requestReregist()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    // 직접 운송 주문 미배차 카운트 요청 -----
    suspend fun requestAssignCount(): Int? =
        CoroutineScope(Dispatchers.IO).async {
            try {
                val memberInfo = FbsManager.getInstance().memberInfo!!

                val response = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)
                    .queryDirectForderCount(SingleSignOnManager.instance.signUserInfo.authorization, "v1", MembershipReqBody(memberInfo))
                    .execute()
                if (response.isSuccessful) {
                    response.body()?.unassigned_forder_count_result?.unassigned_forder_count
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }.await()

    // URL 요청 -----
    fun requestShortUrl(messageShare: String, messageShareUrl: String) {

        try {
            AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) {
        }

        // This throws if memberInfo is null, and nothing has been shown yet at that point.
        val memberInfo = FbsManager.getInstance().memberInfo!!
        val urlParam = ReqIssueShortUrl(
            memberInfo.mtruck_id,
            messageShareUrl
        )

        RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsAuthHost).queryIssueShortUrl(
            SingleSignOnManager.instance.signUserInfo.authorization.removePrefix("Bearer"),
            "v1",
            urlParam
        ).enqueue(ShortUrlShareCallback(messageShare))
    }

    /**
     * 직접 거래 입력된 값이 있는지 체크하는 메소드
     */
    fun hasInput(): Boolean {
        // 위치 정보 조회
        if (loadLocInfo.m_nPoiCoordX != 0.0 && loadLocInfo.m_nPoiCoordY != 0.0) return true
        // A point counts as entered only when both coordinates are non-zero. A point with one zero
        // axis is treated as not entered, like the loading point above.
        if (alightLocInfo.m_nPoiCoordX != 0.0 && alightLocInfo.m_nPoiCoordY != 0.0) return true

        // 화물정보 작성
        return (!(vehicleWeight.isEmpty() &&
                vehicleType.isEmpty() &&
                loadingDate.isEmpty() &&
                alightDate.isEmpty()) ||
                managerTelephone.isNotEmpty() ||
                loadingMethod.isNotEmpty() ||
                alightMethod.isNotEmpty() ||
                transportFee > 0 ||
                goods.isNotEmpty()    // 화물 내용
                )
    }

    /**
     * This restores the same defaults as the declarations, including the two non-empty ones.
     * Search state, forderList and tradeDetailItemInfo are left unchanged.
     */
    fun clear() {
        pageIndex = 0 // 페이지 인덱스
        searchKeyword = "" // 검색 키워드
        locationList.clear() // 위치 정보 목록

        viaLocInfo.clear() // 경유지 위치 정보
        loadLocInfo.clear() // 상차지 위치 정보
        alightLocInfo.clear() // 하차지 위치 정보

        vehicleWeight = "" // 지시톤수
        vehicleType = "" // 화물차 종류
        loadingDate = "" // 상차 날짜
        loadingTime = "" // 상차 시간
        loadingTimeDivision = "" // 상차 시간 구분
        loadingTimeType = "" // 상차시간 기준
        alightDate = "" // 하차날짜
        alightTime = ""  // 하차시간
        alightTimeDivision = "" // 하차시간 구분
        alightTimeType = ""  // 하차시간 기준
        managerTelephone = "" // 상하차지 담당전화번호
        loadingMethod = "" // 상차방법
        alightMethod = "" // 하차방법
        multiLoading = "독차" // 혼적여부
        feePayType = "인수증" // 지불 타입
        transportFee = 0 // 운임
        goods = "" // 화물 내용
        memo = "" // 비고

        loadSchedule = "" // 상차 일정 표시
        alightSchedule = "" // 하차 일정 표시
    }
}
