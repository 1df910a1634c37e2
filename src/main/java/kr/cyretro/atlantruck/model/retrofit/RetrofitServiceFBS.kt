/*
 * Declares the app's POST endpoints on the FBS server for Retrofit to implement at runtime, and
 * ties each request body type to a response type. Each non-suspend method only builds a Call.
 * Nothing is sent until the caller runs execute() or enqueue(), and a Call runs once, so a retry
 * needs clone(). The two suspend methods send when awaited and hand back the whole Response, so
 * the caller checks isSuccessful and a possibly null body itself. Several request types are
 * shared: one membership body serves seven endpoints, and six endpoints answer with the same
 * optimized-task result.
 */
package kr.cyretro.atlantruck.model.retrofit

import com.google.gson.JsonObject
import gsondata.fbs.ApplyAssignForderReqBody
import gsondata.fbs.ApplyAssignForderResBody
import gsondata.fbs.ApplyVirtualAccountReqBody
import gsondata.fbs.ApplyVirtualAccountResBody
import gsondata.fbs.CancelAssignForderReqBody
import gsondata.fbs.CancelAssignForderResBody
import gsondata.fbs.CheckMobileNumberDupReqBody
import gsondata.fbs.CheckMobileNumberDupResBody
import gsondata.fbs.CommonMembershipResBody
import gsondata.fbs.ConfirmAgreeTos
import gsondata.fbs.InquiryDepositBalanceRespBody
import gsondata.fbs.JoinMembershipReqBody
import gsondata.fbs.MembershipReqBody
import gsondata.fbs.PickFordersReqBody
import gsondata.fbs.QueryAgreeReceiveAdinfoReqBody
import gsondata.fbs.QueryAgreeReceiveAdinfoResBody
import gsondata.fbs.QueryAssignForderDetailReqBody
import gsondata.fbs.QueryAssignForderDetailResBody
import gsondata.fbs.QueryAssignForderReqBody
import gsondata.fbs.QueryAssignForderResBody
import gsondata.fbs.QueryDriverBizInfoResBody
import gsondata.fbs.QueryForderDetailReqBody
import gsondata.fbs.QueryForderDetailResBody
import gsondata.fbs.QueryFordersReqBody
import gsondata.fbs.QueryFordersResBody
import gsondata.fbs.QueryMemberBaseInfoReqBody
import gsondata.fbs.QueryMemberBaseInfoResBody
import gsondata.fbs.QueryVehicleHomeReqBody
import gsondata.fbs.QueryVehicleHomeResBody
import gsondata.fbs.QueryVehicleInfoResBody
import gsondata.fbs.RadioUploadResponse
import gsondata.fbs.RegMySearchOptionReqBody
import gsondata.fbs.RegisterVehicleHomeReqBody
import gsondata.fbs.ReqAerialMapLog
import gsondata.fbs.ReqAgreeParty
import gsondata.fbs.ReqAvailableOfficeList
import gsondata.fbs.ReqCheckAgreeParty
import gsondata.fbs.ReqCommentCount
import gsondata.fbs.ReqCommentDelete
import gsondata.fbs.ReqCommentPush
import gsondata.fbs.ReqCommonLogs
import gsondata.fbs.ReqDirectOrderModify
import gsondata.fbs.ReqDirectOrderRegist
import gsondata.fbs.ReqDirectQueryFolder
import gsondata.fbs.ReqDirectQueryFolderDetail
import gsondata.fbs.ReqDriverMobilePhone
import gsondata.fbs.ReqExternalLinkHistory
import gsondata.fbs.ReqFullReoptimizeTasks
import gsondata.fbs.ReqInqueryDepositBalance
import gsondata.fbs.ReqIssueShortUrl
import gsondata.fbs.ReqNickName
import gsondata.fbs.ReqOptimizeTasks
import gsondata.fbs.ReqOwnerCancel
import gsondata.fbs.ReqOwnerJoin
import gsondata.fbs.ReqPickMenu
import gsondata.fbs.ReqQueryNickname
import gsondata.fbs.ReqQueryOptimizedTasks
import gsondata.fbs.ReqQueryOptimizedTasksBySeriesId
import gsondata.fbs.ReqQuerySeries
import gsondata.fbs.ReqQuerySeriesState
import gsondata.fbs.ReqQuerySubTask
import gsondata.fbs.ReqQueryTmsRegDriverEvent
import gsondata.fbs.ReqQueryTmsSeriesEvent
import gsondata.fbs.ReqQueryUnfinishedSeries
import gsondata.fbs.ReqQuerytasksBySeriesId
import gsondata.fbs.ReqRegistShareInfo
import gsondata.fbs.ReqReoptimizeTasks
import gsondata.fbs.ReqSaveActualDriveInfo
import gsondata.fbs.ReqSaveAppSettingPush
import gsondata.fbs.ReqSaveRpInfo
import gsondata.fbs.ReqSaveTollPassHistory
import gsondata.fbs.ReqSetVoiceMode
import gsondata.fbs.ReqUpdateAllTaskFinish
import gsondata.fbs.ReqUpdateOwnerInfo
import gsondata.fbs.ReqUpdateSeriesDisplay
import gsondata.fbs.ReqUpdateShareInfo
import gsondata.fbs.ReqUpdateTaskSeq
import gsondata.fbs.ReqUpdateTaskState
import gsondata.fbs.ReqUpdateTmsRegDriverEvent
import gsondata.fbs.ReqUpdateTmsSeriesEvent
import gsondata.fbs.ReqUserPopupOption
import gsondata.fbs.ReqVoiceMembers
import gsondata.fbs.ResAvailableOfficeList
import gsondata.fbs.ResBody
import gsondata.fbs.ResCheckAgreeParty
import gsondata.fbs.ResCommentCount
import gsondata.fbs.ResCommentPush
import gsondata.fbs.ResCommonLogs
import gsondata.fbs.ResDirectForderCount
import gsondata.fbs.ResDirectForderReregist
import gsondata.fbs.ResDirectQueryFolder
import gsondata.fbs.ResDirectQueryFolderDetail
import gsondata.fbs.ResDriverMobilePhone
import gsondata.fbs.ResExtractAddress
import gsondata.fbs.ResForderCount
import gsondata.fbs.ResIssueShortUrl
import gsondata.fbs.ResMembershipLoginSite
import gsondata.fbs.ResOptimizeTasks
import gsondata.fbs.ResQueryNickname
import gsondata.fbs.ResQuerySeries
import gsondata.fbs.ResQuerySeriesState
import gsondata.fbs.ResQuerySubTask
import gsondata.fbs.ResQueryTmsRegDriverEvent
import gsondata.fbs.ResQueryTmsSeriesEvent
import gsondata.fbs.ResQueryUnfinishedSeries
import gsondata.fbs.ResQuerytasksBySeriesId
import gsondata.fbs.ResRegistShareInfo
import gsondata.fbs.ResRoutingTripCount
import gsondata.fbs.ResSaveActualDriveInfo
import gsondata.fbs.ResSaveAppSettingPush
import gsondata.fbs.ResSaveRpInfo
import gsondata.fbs.ResSaveTollPassHistory
import gsondata.fbs.ResSetVoiceMode
import gsondata.fbs.ResTempReportCount
import gsondata.fbs.ResUpdateAllTaskFinish
import gsondata.fbs.ResUpdateSeriesDisplay
import gsondata.fbs.ResUpdateShareInfo
import gsondata.fbs.ResUpdateTaskState
import gsondata.fbs.ResUpdateTmsRegDriverEvent
import gsondata.fbs.ResUpdateTmsSeriesEvent
import gsondata.fbs.ResVoiceMembers
import gsondata.fbs.RptripCountByMtruckReqBody
import gsondata.fbs.SaveAgreeReceiveAdinfoReqBody
import gsondata.fbs.SaveAppSceneStateinfoReqBody
import gsondata.fbs.UpdateVehicleStaticInfoReqBody
import gsondata.fbs.excelUploadResponse
import gsondata.fbs.extractAddreeReqBody
import gsondata.fbs.queryLoginSiteReqBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The FBS server's calls, made through RetrofitFactoryFBS.getService(host). Every path sits under
 * "fbs/{version}/" (callers pass "v1"), like the paths the tree builds by hand
 * (fbs/v1/make_report, fbs/v1/update_vehicle_registration): the method's name in snake case,
 * with a trailing "/". Paths have no leading "/", so they are appended to the host setting, which
 * ends in "/". These annotations are the one list of the paths; the server stand-in serves the
 * same ones. Each call posts its body as JSON with the Authorization header as the caller gives
 * it; the suspend ones return the response when it arrives.
 */
interface RetrofitServiceFBS {

    /**
     * Retrofit fills the version argument into the {version} segment URL-encoded. The answer is
     * the shared ResBody type, as for every endpoint here declared Call<ResBody>, so one handler
     * can read all of those results.
     */
    @POST("fbs/{version}/aerial_map_log/")
    fun aerialMapLog(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqAerialMapLog): Call<ResBody>

    /**
     * Has its own request and response types, separate from cancelAssignForder and the two assign
     * queries below. A change to one of these body classes alters only the call that uses it.
     */
    @POST("fbs/{version}/apply_assign_forder/")
    fun applyAssignForder(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ApplyAssignForderReqBody): Call<ApplyAssignForderResBody>

    /**
     * The terms-agreement calls for virtual accounts, checkVirtualAccountTermsAgree and
     * setVirtualAccountTermsAgree, post the plain MembershipReqBody rather than this request type.
     */
    @POST("fbs/{version}/apply_virtual_account/")
    fun applyVirtualAccount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ApplyVirtualAccountReqBody): Call<ApplyVirtualAccountResBody>

    @POST("fbs/{version}/available_office_list/")
    fun availableOfficeList(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqAvailableOfficeList): Call<ResAvailableOfficeList>

    @POST("fbs/{version}/cancel_assign_forder/")
    fun cancelAssignForder(@Header("Authorization") token: String, @Path("version") version: String, @Body body: CancelAssignForderReqBody): Call<CancelAssignForderResBody>

    /**
     * MembershipReqBody is the request type of seven endpoints in this interface. A field added to
     * it or renamed in it changes the JSON sent to every one of them.
     */
    @POST("fbs/{version}/cancel_membership/")
    fun cancelMembership(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<ResBody>

    @POST("fbs/{version}/check_mobile_number_dup/")
    fun checkMobileNumberDup(@Header("Authorization") token: String, @Path("version") version: String, @Body body: CheckMobileNumberDupReqBody): Call<CheckMobileNumberDupResBody>

    /**
     * Shares ReqNickName with updateNickname, so the duplicate check and the update post the same
     * fields. Changes to that class reach both calls.
     */
    @POST("fbs/{version}/check_nickname_duplication/")
    fun checkNicknameDuplication(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqNickName): Call<ResBody>

    /**
     * Unlike the other membership-body calls, this one is answered with ConfirmAgreeTos, not a
     * Res-named type or ResBody.
     */
    @POST("fbs/{version}/check_virtual_account_terms_agree/")
    fun checkVirtualAccountTermsAgree(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<ConfirmAgreeTos>

    /**
     * commentPush, getCommentCount and deleteCommentCount each use a separate request class. Only
     * commentPush and getCommentCount have their own response types.
     */
    @POST("fbs/{version}/comment_push/")
    fun commentPush(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqCommentPush): Call<ResCommentPush>

    @POST("fbs/{version}/common_logs/")
    fun commonLogs(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqCommonLogs): Call<ResCommonLogs>

    /**
     * The path names a comment count while the body is ReqCommentDelete. The path string, not the
     * body type, decides which server handler runs, so the two must be changed together.
     */
    @POST("fbs/{version}/delete_comment_count/")
    fun deleteCommentCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqCommentDelete): Call<ResBody>

    @POST("fbs/{version}/external_order_link_history/")
    fun externalOrderLinkHistory(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqExternalLinkHistory): Call<ResBody>

    /**
     * Full reoptimization, optimization, reoptimization, both optimized-task queries and
     * updateTaskSeq all answer with ResOptimizeTasks. A change to that class affects the parsing
     * of all six.
     */
    @POST("fbs/{version}/full_reoptimize_tasks/")
    fun fullReoptimizeTasks(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqFullReoptimizeTasks): Call<ResOptimizeTasks>

    @POST("fbs/{version}/get_comment_count/")
    fun getCommentCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqCommentCount): Call<ResCommentCount>

    /**
     * Posts a RptripCountByMtruckReqBody and reads the count back as ResRoutingTripCount. The
     * request and result class names differ, so search for both when tracing this call.
     */
    @POST("fbs/{version}/get_event_rptrip_count/")
    fun getEventRptripCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: RptripCountByMtruckReqBody): Call<ResRoutingTripCount>

    /**
     * The request class is named extractAddreeReqBody as it stands. requestExtractAddressRouteLog
     * below posts a free-form JsonObject instead of a typed body.
     */
    @POST("fbs/{version}/get_extract_address_from_text/")
    fun getExtractAddressFromText(@Header("Authorization") token: String, @Path("version") version: String, @Body body: extractAddreeReqBody): Call<ResExtractAddress>

    @POST("fbs/{version}/get_membership_login_site/")
    fun getMembershipLoginSite(@Header("Authorization") token: String, @Path("version") version: String, @Body body: queryLoginSiteReqBody): Call<ResMembershipLoginSite>

    @POST("fbs/{version}/inquiry_deposit_balance/")
    fun inquiryDepositBalance(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqInqueryDepositBalance): Call<InquiryDepositBalanceRespBody>

    /**
     * Joining answers with CommonMembershipResBody. cancelMembership answers only with ResBody, so
     * the two results are read by different code.
     */
    @POST("fbs/{version}/join_membership/")
    fun joinMembership(@Header("Authorization") token: String, @Path("version") version: String, @Body body: JoinMembershipReqBody): Call<CommonMembershipResBody>

    /**
     * Same result type as the other task-optimization calls, so code that reads an optimization
     * result also reads the result of this first run.
     */
    @POST("fbs/{version}/optimize_tasks/")
    fun optimizeTasks(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqOptimizeTasks): Call<ResOptimizeTasks>

    /**
     * Picking orders returns only ResBody. Any updated order list has to be fetched again through
     * queryForders or queryForderDetail.
     */
    @POST("fbs/{version}/pick_forders/")
    fun pickForders(@Header("Authorization") token: String, @Path("version") version: String, @Body body: PickFordersReqBody): Call<ResBody>

    @POST("fbs/{version}/pick_menu/")
    fun pickMenu(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqPickMenu): Call<ResBody>

    @POST("fbs/{version}/query_agree_party/")
    fun queryAgreeParty(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqAgreeParty): Call<ResBody>

    @POST("fbs/{version}/query_agree_receive_adinfo/")
    fun queryAgreeReceiveAdinfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryAgreeReceiveAdinfoReqBody): Call<QueryAgreeReceiveAdinfoResBody>

    /**
     * The list query and the detail query at the next declaration each have their own request and
     * response classes, so each is parsed independently.
     */
    @POST("fbs/{version}/query_assign_forder/")
    fun queryAssignForder(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryAssignForderReqBody): Call<QueryAssignForderResBody>

    @POST("fbs/{version}/query_assign_forder_detail/")
    fun queryAssignForderDetail(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryAssignForderDetailReqBody): Call<QueryAssignForderDetailResBody>

    @POST("fbs/{version}/query_cancel_owner/")
    fun queryCancelOwner(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqOwnerCancel): Call<ResBody>

    @POST("fbs/{version}/query_check_agree_party/")
    fun queryCheckAgreeParty(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqCheckAgreeParty): Call<ResCheckAgreeParty>

    /**
     * ReqDirectQueryFolderDetail is the body of four endpoints: cancel assign, cancel order, the
     * detail query and re-registration. A body built for one of them has the fields the others
     * post.
     */
    @POST("fbs/{version}/query_direct_cancel_assign/")
    fun queryDirectCancelAssign(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectQueryFolderDetail): Call<ResBody>

    @POST("fbs/{version}/query_direct_cancel_order/")
    fun queryDirectCancelOrder(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectQueryFolderDetail): Call<ResBody>

    @POST("fbs/{version}/query_direct_forder_count/")
    fun queryDirectForderCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<ResDirectForderCount>

    /**
     * The direct-order list takes ReqDirectQueryFolder. Each item's follow-up calls take
     * ReqDirectQueryFolderDetail instead.
     */
    @POST("fbs/{version}/query_direct_forders/")
    fun queryDirectForders(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectQueryFolder): Call<ResDirectQueryFolder>

    @POST("fbs/{version}/query_direct_forders_detail/")
    fun queryDirectFordersDetail(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectQueryFolderDetail): Call<ResDirectQueryFolderDetail>

    /**
     * Modify and register post different body classes but both answer with ResBody, so their
     * results are handled alike.
     */
    @POST("fbs/{version}/query_direct_order_modify/")
    fun queryDirectOrderModify(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectOrderModify): Call<ResBody>

    @POST("fbs/{version}/query_direct_order_regist/")
    fun queryDirectOrderRegist(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectOrderRegist): Call<ResBody>

    /**
     * The only ReqDirectQueryFolderDetail endpoint with its own answer type,
     * ResDirectForderReregist. The cancel calls answer with ResBody.
     */
    @POST("fbs/{version}/query_direct_re_regist/")
    fun queryDirectReRegist(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDirectQueryFolderDetail): Call<ResDirectForderReregist>

    @POST("fbs/{version}/query_driver_biz_info/")
    fun queryDriverBizInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<QueryDriverBizInfoResBody>

    @POST("fbs/{version}/query_driver_mobile_phone/")
    fun queryDriverMobilePhone(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqDriverMobilePhone): Call<ResDriverMobilePhone>

    @POST("fbs/{version}/query_forder_detail/")
    fun queryForderDetail(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryForderDetailReqBody): Call<QueryForderDetailResBody>

    @POST("fbs/{version}/query_forders/")
    fun queryForders(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryFordersReqBody): Call<QueryFordersResBody>

    @POST("fbs/{version}/query_issue_short_url/")
    fun queryIssueShortUrl(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqIssueShortUrl): Call<ResIssueShortUrl>

    @POST("fbs/{version}/query_join_owner/")
    fun queryJoinOwner(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqOwnerJoin): Call<ResBody>

    /**
     * QueryMemberBaseInfoReqBody also serves requestTempReportCount, so both post the same fields.
     */
    @POST("fbs/{version}/query_member_base_info/")
    fun queryMemberBaseInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryMemberBaseInfoReqBody): Call<QueryMemberBaseInfoResBody>

    @POST("fbs/{version}/query_my_forder_count/")
    fun queryMyForderCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<ResForderCount>

    @POST("fbs/{version}/query_nickname/")
    fun queryNickname(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryNickname): Call<ResQueryNickname>

    @POST("fbs/{version}/query_optimized_tasks/")
    fun queryOptimizedTasks(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryOptimizedTasks): Call<ResOptimizeTasks>

    /**
     * querytasksBySeriesId further down posts to a path spelled querytasks_by_series_id, with no
     * underscore after query, and returns its own type. That is a separate endpoint from this one.
     */
    @POST("fbs/{version}/query_optimized_tasks_by_series_id/")
    fun queryOptimizedTasksBySeriesId(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryOptimizedTasksBySeriesId): Call<ResOptimizeTasks>

    @POST("fbs/{version}/query_series/")
    fun querySeries(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQuerySeries): Call<ResQuerySeries>

    @POST("fbs/{version}/query_series_state/")
    fun querySeriesState(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQuerySeriesState): Call<ResQuerySeriesState>

    /**
     * Must be called from a coroutine. An HTTP error status comes back as a Response whose
     * isSuccessful is false, while a network or conversion failure is thrown. Callers therefore
     * need both a status check and exception handling.
     */
    @POST("fbs/{version}/query_sub_task/")
    suspend fun querySubTask(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQuerySubTask): Response<ResQuerySubTask>

    @POST("fbs/{version}/querytasks_by_series_id/")
    fun querytasksBySeriesId(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQuerytasksBySeriesId): Call<ResQuerytasksBySeriesId>

    @POST("fbs/{version}/query_tms_reg_driver_event/")
    fun queryTmsRegDriverEvent(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryTmsRegDriverEvent): Call<ResQueryTmsRegDriverEvent>

    @POST("fbs/{version}/query_tms_series_event/")
    fun queryTmsSeriesEvent(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryTmsSeriesEvent): Call<ResQueryTmsSeriesEvent>

    @POST("fbs/{version}/query_unfinished_series/")
    fun queryUnfinishedSeries(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqQueryUnfinishedSeries): Call<ResQueryUnfinishedSeries>

    /**
     * The response type argument is declared nullable. Response.body() is already null for a
     * non-2xx status, so a reader handles null either way.
     */
    @POST("fbs/{version}/query_update_owner_info/")
    fun queryUpdateOwnerInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateOwnerInfo): Call<ResBody?>

    @POST("fbs/{version}/query_vehicle_home/")
    fun queryVehicleHome(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryVehicleHomeReqBody): Call<QueryVehicleHomeResBody>

    /**
     * Vehicle info is read with the membership body. updateVehicleStaticInfo near the end writes
     * vehicle data with its own body class and gets only ResBody back.
     */
    @POST("fbs/{version}/query_vehicle_info/")
    fun queryVehicleInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<QueryVehicleInfoResBody>

    @POST("fbs/{version}/query_voice_members/")
    fun queryVoiceMembers(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqVoiceMembers): Call<ResVoiceMembers>

    @POST("fbs/{version}/register_vehicle_home/")
    fun registerVehicleHome(@Header("Authorization") token: String, @Path("version") version: String, @Body body: RegisterVehicleHomeReqBody): Call<ResBody>

    @POST("fbs/{version}/regist_share_info/")
    fun registShareInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqRegistShareInfo): Call<ResRegistShareInfo>

    @POST("fbs/{version}/reg_my_search_option/")
    fun regMySearchOption(@Header("Authorization") token: String, @Path("version") version: String, @Body body: RegMySearchOptionReqBody): Call<ResBody>

    @POST("fbs/{version}/reoptimize_tasks/")
    fun reoptimizeTasks(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqReoptimizeTasks): Call<ResOptimizeTasks>

    /**
     * The body is a raw JsonObject with no declared fields. Whatever properties the caller adds
     * are posted as they are, and no type checks them.
     */
    @POST("fbs/{version}/request_extract_address_route_log/")
    fun requestExtractAddressRouteLog(@Header("Authorization") token: String, @Path("version") version: String, @Body body: JsonObject): Call<ResBody>

    /**
     * Posts the same body class as queryMemberBaseInfo, so one built body can serve both calls.
     */
    @POST("fbs/{version}/request_temp_report_count/")
    fun requestTempReportCount(@Header("Authorization") token: String, @Path("version") version: String, @Body body: QueryMemberBaseInfoReqBody): Call<ResTempReportCount>

    @POST("fbs/{version}/save_actual_drive_info/")
    fun saveActualDriveInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqSaveActualDriveInfo): Call<ResSaveActualDriveInfo>

    @POST("fbs/{version}/save_agree_receive_adinfo/")
    fun saveAgreeReceiveAdinfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: SaveAgreeReceiveAdinfoReqBody): Call<ResBody>

    /**
     * The method name starts with a capital S as declared, and Kotlin and Java callers must spell
     * it that way. The server path is lower case.
     */
    @POST("fbs/{version}/save_app_scene_stateinfo/")
    fun SaveAppSceneStateinfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: SaveAppSceneStateinfoReqBody): Call<ResBody>

    @POST("fbs/{version}/save_app_setting_push/")
    fun saveAppSettingPush(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqSaveAppSettingPush): Call<ResSaveAppSettingPush>

    @POST("fbs/{version}/save_rp_info/")
    fun saveRpInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqSaveRpInfo): Call<ResSaveRpInfo>

    /**
     * Has its own request and response pair, ReqSaveTollPassHistory and ResSaveTollPassHistory,
     * like the other save calls typed here apart from ResBody.
     */
    @POST("fbs/{version}/save_toll_pass_history/")
    fun saveTollPassHistory(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqSaveTollPassHistory): Call<ResSaveTollPassHistory>

    @POST("fbs/{version}/set_virtual_account_terms_agree/")
    fun setVirtualAccountTermsAgree(@Header("Authorization") token: String, @Path("version") version: String, @Body body: MembershipReqBody): Call<ResBody>

    @POST("fbs/{version}/set_voice_mode/")
    fun setVoiceMode(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqSetVoiceMode): Call<ResSetVoiceMode>

    /**
     * Finishing every task and updating one task's state are separate endpoints with separate
     * result types, ResUpdateAllTaskFinish and ResUpdateTaskState.
     */
    @POST("fbs/{version}/update_all_task_finish/")
    fun updateAllTaskFinish(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateAllTaskFinish): Call<ResUpdateAllTaskFinish>

    @POST("fbs/{version}/update_nickname/")
    fun updateNickname(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqNickName): Call<ResBody>

    /**
     * The second suspend endpoint. It follows the same rules as querySubTask: it is called from a
     * coroutine, HTTP errors arrive inside the Response and transport failures are thrown.
     */
    @POST("fbs/{version}/update_series_display/")
    suspend fun updateSeriesDisplay(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateSeriesDisplay): Response<ResUpdateSeriesDisplay>

    @POST("fbs/{version}/update_share_info/")
    fun updateShareInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateShareInfo): Call<ResUpdateShareInfo>

    /**
     * A reorder is answered with ResOptimizeTasks, the same type as an optimization run, so the
     * same code can read the resulting task order.
     */
    @POST("fbs/{version}/update_task_seq/")
    fun updateTaskSeq(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateTaskSeq): Call<ResOptimizeTasks>

    @POST("fbs/{version}/update_task_state/")
    fun updateTaskState(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateTaskState): Call<ResUpdateTaskState>

    /**
     * The TMS registered-driver and series events each come as a query and update pair, and all
     * four use distinct request and response classes.
     */
    @POST("fbs/{version}/update_tms_reg_driver_event/")
    fun updateTmsRegDriverEvent(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateTmsRegDriverEvent): Call<ResUpdateTmsRegDriverEvent>

    @POST("fbs/{version}/update_tms_series_event/")
    fun updateTmsSeriesEvent(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUpdateTmsSeriesEvent): Call<ResUpdateTmsSeriesEvent>

    @POST("fbs/{version}/update_vehicle_static_info/")
    fun updateVehicleStaticInfo(@Header("Authorization") token: String, @Path("version") version: String, @Body body: UpdateVehicleStaticInfoReqBody): Call<ResBody>

    /**
     * The last JSON endpoint that takes a version argument. The two multipart uploads that follow
     * put v1 straight into their paths, so callers cannot choose their version.
     */
    @POST("fbs/{version}/user_popup_option/")
    fun userPopupOption(@Header("Authorization") token: String, @Path("version") version: String, @Body body: ReqUserPopupOption): Call<ResBody>

    /**
     * Multipart: the JSON request part and the recorded file in "upload_file".
     */
    @Multipart
    @POST("fbs/v1/radio/")
    fun radio(@Header("Authorization") token: String, @Part("request") request: RequestBody, @Part upload_file: MultipartBody.Part): Call<RadioUploadResponse?>

    /**
     * Multipart: the JSON request part and the excel file in "upload_file".
     */
    @Multipart
    @POST("fbs/v1/excel/")
    fun excel(@Header("Authorization") token: String, @Part("request") request: RequestBody, @Part upload_file: MultipartBody.Part): Call<excelUploadResponse>
}
