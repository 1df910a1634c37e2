/*
 * Declares the HTTP endpoints that RetrofitFactoryKT.getService turns into a proxy. Three styles
 * are mixed: JSON bodies with an Authorization header for the /rest/o/platform endpoints,
 * form-encoded posts to .jsp pages that carry an apiKey field, and plain GETs for traffic info and
 * image download. Each method returns an unexecuted Call, so nothing is sent until the caller runs
 * execute or enqueue. Paths starting with a slash resolve from the host root and drop any path in
 * the base URL; the two without one are appended to the base URL's path.
 */
package kr.cyretro.atlantruck.model.retrofit

import gsondata.CommonResBody
import gsondata.ResultEventBannerUrl
import gsondata.fbs.ChangeCellphoneFBSReqBody
import gsondata.fbs.DuplicateCellphoneResBody
import gsondata.fbs.RegDeviceFBSReqBody
import gsondata.fbs.RegSignUpFBSReqBody
import gsondata.fbs.ReqWithdrawMemberFBSReqBody
import kr.cyretro.atlantruck.model.retrofit.gson.CheckMyPlaceGson
import kr.cyretro.atlantruck.model.retrofit.gson.DelMyPlaceGson
import kr.cyretro.atlantruck.model.retrofit.gson.ModifyMyPlaceGson
import kr.cyretro.atlantruck.model.retrofit.gson.RegMyPlaceGson
import kr.cyretro.atlantruck.model.retrofit.gson.RoadEventInfoGson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitServiceKT {

    /**
     * Lacks a leading slash, so it is resolved against the base URL's path. The Content-Type
     * header is sent on a GET that has no body.
     */
    @GET("vms/trafficInfo.do")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    fun requestRoadEventInfo(@Query("authNo") authNo: String) : Call<RoadEventInfoGson?>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be in
     * authNo; cellphone is URL-encoded into the query string.
     */
    @GET("/rest/o/platform/duplicate-cellphone")
    fun isDuplicateCellphone(
        @Header("Authorization") authNo: String,
        @Query("cellphone") cellphone: String,
    ): Call<DuplicateCellphoneResBody>

    /**
     * This Content-Type matches what the Gson converter writes when serializing body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/rest/o/platform/cellphone")
    fun changeCellphoneFBS(
        @Header("Authorization") authNo: String,
        @Body body: ChangeCellphoneFBSReqBody
    ): Call<CommonResBody>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/rest/o/platform/ssaid")
    fun regDeviceFBS(
        @Header("Authorization") authNo: String,
        @Body body: RegDeviceFBSReqBody
    ): Call<CommonResBody>


    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/checkMyplace.jsp")
    fun checkMyPlace(
        @Field("user_id") user_id: String
        ,@Field("last_update") last_update: String
        ,@Field("apiKey") apiKey :String
    )
            : Call<CheckMyPlaceGson>

		
		/**
		 * mode is converted with its string form, so 2 is sent as mode=2.
		 */
		@FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/ControlEventBanner.jsp")
    fun getEventUrl(
        @Field("evtid") eventid: String,
        @Field("mode") mode: Int
    )
            : Call<ResultEventBannerUrl>
        @GET("{startTime}/{fileName}")
    fun downloadEventImage(
            @Path("startTime") startTime: Int,
            @Path("fileName") fileName: String)
            : Call<ResponseBody>
		
    /**
     * All six values, including the three flags, are sent as strings.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/delMyplace.jsp")
    fun delMyPlace(
        @Field("user_id") user_id: String
        ,@Field("myplace_id") myplace_id: String
        ,@Field("isDelall") isDelall : String
        ,@Field("iscom") iscom : String
        ,@Field("ishome") ishome : String
        ,@Field("apiKey") apiKey : String
    )
            : Call<DelMyPlaceGson>

    /**
     * Follows the same header-plus-JSON pattern as the other /rest/o/platform calls.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/rest/o/platform")
    fun regSignUpFBS(
        @Header("Authorization") authNo: String,
        @Body body: RegSignUpFBSReqBody
    ): Call<CommonResBody>

    /**
     * visitcount and visittime are String here, so numbers must be formatted by the caller before
     * the call.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/modifyMyplace.jsp")
    fun modifyMyPlace(
        @Field("user_id") user_id: String
        ,@Field("myplace_id") myplace_id: String
        ,@Field("poi_nm") poi_nm: String
        ,@Field("use_flag") use_flag: String
        ,@Field("visitcount") visitcount: String
        ,@Field("visittime") visittime: String
        ,@Field("apiKey") apiKey : String
    )
            : Call<ModifyMyPlaceGson>

    /**
     * Uses the same Authorization value and JSON encoding as regSignUpFBS, but on a separate
     * delete path.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/rest/o/platform-delete")
    fun reqWithdrawMemberFBS(
        @Header("Authorization") authNo: String,
        @Body body: ReqWithdrawMemberFBSReqBody
    ): Call<CommonResBody>

    /**
     * Sends 22 form fields, and the wire names come from the annotations, so entCount goes out as
     * EntCnt and event_sid as EvSid. Those exact keys, case included, are what the server
     * receives.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/regMyplace.jsp")
    fun regMyPlace(@Field("user_id") user_id: String
                   , @Field("poi_id") poi_id: String
                   , @Field("poi_nm") poi_nm: String
                   , @Field("curx") curx: String
                   , @Field("cury") cury: String
                   , @Field("epoix") epoix: String
                   , @Field("epoiy") epoiy: String
                   , @Field("naddrstr") naddrstr: String
                   , @Field("bname") bname: String
                   , @Field("phone_num") phone_num: String
                   , @Field("jibunstr") jibunstr: String
                   , @Field("hcode") hcode: String
                   , @Field("lcode") lcode: String
                   , @Field("multiEnts") multiEnts: String
                   , @Field("EntCnt") entCount: String
                   , @Field("client_regtime") client_regtime: String
                   , @Field("ishomecom") ishomecom: String
                   , @Field("poi_detail_type") poi_detail_type: String
                   , @Field("visitcount") visitcount: String
                   , @Field("visittime") visittime: String
                   , @Field("apiKey") apiKey : String
                   , @Field("EvSid") event_sid : String)
            : Call<RegMyPlaceGson>
}
