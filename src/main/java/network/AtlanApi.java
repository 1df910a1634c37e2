/*
 * Declares the HTTP endpoints the app calls, in the form Retrofit turns into a working client.
 * Each abstract method names a verb and a path, and its annotated parameters become form fields,
 * query parameters, path segments, headers, JSON or raw bodies, or multipart parts.
 * Retrofit.create builds the implementation, and every method returns a one-shot Call that the
 * caller runs with execute or enqueue. No method fixes the host: a path starting with "/" replaces
 * the base URL's path, while any other path is appended to it. Every method whose path starts with
 * /rest/o/ or /v/o/ takes an Authorization header, as do a few others.
 */
package network;

import androidx.annotation.Nullable;

import gsondata.Check_Favorite_List;
import gsondata.CommonResBody;
import gsondata.CttVersionInfo;
import gsondata.Delete_Favorite;
import gsondata.DriveScoreAgreeReqBody;
import gsondata.DrivingScoreAgreeStatus;
import gsondata.DrivingScoreAgreement;
import gsondata.DrivingScoreDrivingEvent;
import gsondata.DrivingScoreSummary;
import gsondata.EventPOI;
import gsondata.GeoCode_Result;
import gsondata.GetMemberCarInfoResBody;
import gsondata.HighwayMultiLang;
import gsondata.Insert_Bookmark;
import gsondata.LCSInfo;
import gsondata.MID;
import gsondata.MembershipStatus;
import gsondata.Modify_Favorite;
import gsondata.NoticeResult;
import gsondata.ParkingListInfo;
import gsondata.PromotionResBody;
import gsondata.PurchaseRspBody;
import gsondata.RefreshAccessTokenRspBody;
import gsondata.Reg_Favorite;
import gsondata.ReqDrivingInfo;
import gsondata.ResDrivingInfo;
import gsondata.ResultEventLog;
import gsondata.ResultWeatherInfo;
import gsondata.ResultWeatherInfoList;
import gsondata.Search_Detail_BlogInfo;
import gsondata.Search_Detail_PicInfo;
import gsondata.Search_Detail_Poi;
import gsondata.Search_EV_Detail;
import gsondata.Search_EV_List;
import gsondata.Search_EV_RealTimeInfo;
import gsondata.Search_Recommend;
import gsondata.Search_Result;
import gsondata.SendProbeDataResult;
import gsondata.ShareSpot;
import gsondata.ShopStatus;
import gsondata.SignInResponseBody;
import gsondata.SignUpResponseBody;
import gsondata.TruckCategoryCode;
import gsondata.VMSInfo;
import gsondata.member.CellPhoneReqBody;
import gsondata.member.CellPhoneResBody;
import gsondata.member.MemberPrivacyResBody;
import gsondata.member.SetEmailReqBody;
import gsondata.resultDefault;
import gsondata.resultRegionCode;
import gsondata.vehicle.GetMemberVehicleResBody;
import gsondata.vehicle.SetMemberVehicleReqBody;

import java.util.List;

import kr.cyretro.atlantruck.manager.ServerConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AtlanApi {
    /**
     * All twelve fields are assigned once, top to bottom, when the interface is first initialized,
     * for example on the first read of any of them. A later change in MgrConfig or ServerConfig is
     * not seen here, and a value that is still null at that moment stays null.
     */
    String recommendUrl = MgrConfig.getInstance().m_RecommendUrl;                        // 추천 검색 서버 URL
    String trafficServerUrl = ServerConfig.getSearchUrl();
    /**
     * Read from ServerConfig.getSearchTestUrl, not from getSearchUrl as trafficServerUrl and
     * memberServerUrl are.
     */
    String poiServerUrl = ServerConfig.getSearchTestUrl();
    String routeServerUrl = ServerConfig.getUploadUrl();
    String mapDataServerUrl = ServerConfig.getDcsUrl();
    String voiceUrl = MgrConfig.getInstance().m_VoiceURL;

    /**
     * Holds the same value as trafficServerUrl, because both call ServerConfig.getSearchUrl.
     */
    String memberServerUrl = ServerConfig.getSearchUrl();
    /**
     * The appended slash matters when this string is a Retrofit base URL. Retrofit rejects a base
     * URL whose path does not end in "/", and a relative path such as
     * "DETAIL_MAP/CityResult_DB.txt" then resolves beneath the map path instead of replacing its
     * last segment.
     */
    String fileServerUrl = ServerConfig.getMapPath() + "/";
    String gpsLogUrl = MgrConfig.getInstance().m_GPSLogURl;
    String blockLinkUrl = MgrConfig.getInstance().blockLinkUrl;
    String roadEventInfoUrl = MgrConfig.getInstance().roadEventInfoUrl;
    String vmsServerUrl = MgrConfig.getInstance().VMSServerUrl;


    /**
     * A POST with no parameters. Retrofit sends a zero-length body labelled with the form
     * Content-Type from the header, and the instance's converter decodes the reply into EventPOI.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/event/eventList.json")
    Call<EventPOI> getEventList();

    /**
     * Both values are sent as the form fields type and version. A null argument drops its field
     * from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/downcode.jsp")
    Call<resultRegionCode> downloadRegionCode(@Field("type") String type, @Field("version") String version);


    /**
     * The coordinates travel as strings, so the caller decides their text format. Lang and
     * ModelType are ints that Retrofit writes as decimal text, so 0 becomes "0", and they are
     * always present.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/geocode.jsp")
    Call<GeoCode_Result> geocode(@Field("SchType") String schType,
                                 @Field("CurPosX") String curPosX,
                                 @Field("CurPosY") String curPosY,
                                 @Field("Lang") int lang,
                                 @Field("ModelType") int modelType,
                                 @Field("BizKey") String bizKey
    );


    /**
     * Twenty-three string fields. Retrofit writes them into the body in parameter order and leaves
     * out any null argument, so the server sees only the fields that were given. The parameter
     * apikey is sent under the form name apiKey.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/regMyplace_truck.jsp")
    Call<Reg_Favorite> regFavorite(@Field("user_id") String user_id,
                                   @Field("poi_id") String poi_id,
                                   @Field("poi_nm") String poi_nm,
                                   @Field("curx") String curx,
                                   @Field("cury") String cury,
                                   @Field("epoix") String epoix,
                                   @Field("epoiy") String epoiy,
                                   @Field("naddrstr") String naddrstr,
                                   @Field("bname") String bname,
                                   @Field("phone_num") String phone_num,
                                   @Field("jibunstr") String jibunstr,
                                   @Field("hcode") String hcode,
                                   @Field("lcode") String lcode,
                                   @Field("multiEnts") String multiEnts,
                                   @Field("EntCnt") String EntCnt,
                                   @Field("client_regtime") String client_regtime,
                                   @Field("ishomecom") String ishomecom,
                                   @Field("poi_detail_type") String poi_detail_type,
                                   @Field("visitcount") String visitcount,
                                   @Field("visittime") String visittime,
                                   @Field("apiKey") String apikey,
                                   @Field("EvSid") String evSid,
                                   @Field("addrcode") String addrcode);

    /**
     * Like the other three *_truck.jsp calls, this carries user_id and apiKey. The path starts
     * with "/", so it targets the script at the root of the base URL's host. last_update is sent
     * as whatever text the caller formats.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/checkMyplace_truck.jsp")
    Call<Check_Favorite_List> checkFavoriteList(@Field("user_id") String user_id,
                                                @Field("last_update") String last_update,
                                                @Field("apiKey") String apiKey);

    /**
     * The entry is identified by myplace_id, not by poi_id as in regFavorite. use_flag, visitcount
     * and visittime are strings, so the caller must turn any numbers into text first.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/modifyMyplace_truck.jsp")
    Call<Modify_Favorite> modifyFavorite(@Field("user_id") String user_id,
                                         @Field("myplace_id") String myplace_id,
                                         @Field("poi_nm") String poi_nm,
                                         @Field("use_flag") String use_flag,
                                         @Field("visitcount") String visitcount,
                                         @Field("visittime") String visittime,
                                         @Field("apiKey") String apiKey);

    /**
     * isDelall, iscom and ishome are free-form strings. Nothing here checks their values, and
     * Retrofit sends whatever text is given.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/delMyplace_truck.jsp")
    Call<Delete_Favorite> deleteFavorite(@Field("user_id") String user_id,
                                         @Field("myplace_id") String myplace_id,
                                         @Field("isDelall") String isDelall,
                                         @Field("iscom") String iscom,
                                         @Field("ishome") String ishome,
                                         @Field("apiKey") String apiKey);


    /**
     * Posted to /index.jsp, unlike most search calls, which post to "/". ModelType, Lang,
     * SearchOption and SchRange are ints, while ReqPageNo and ResPerPage are strings, the reverse
     * of searchResult. Retrofit renders ints as decimal text, so both kinds arrive as text.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/index.jsp")
    Call<Search_Result> searchCategory(@Field("CateName") String CateName,
                                       @Field("SchType") String SchType,
                                       @Field("ModelType") int ModelType,
                                       @Field("Lang") int Lang,
                                       @Field("Sort") String Sort,
                                       @Field("AddrCode") String AddrCode,
                                       @Field("DeviceType") String DeviceType,
                                       @Field("urid") String urid,
                                       @Field("BizKey") String BizKey,
                                       @Field("Ver") String Ver,
                                       @Field("CurHcode") String CurHcode,
                                       @Field("CurPosX") String CurPosX,
                                       @Field("CurPosY") String CurPosY,
                                       @Field("ReqPageNo") String ReqPageNo,
                                       @Field("ResPerPage") String ResPerPage,
                                       @Field("AER") String AER,
                                       @Field("SearchOption") int SearchOption,
                                       @Field("SchRange") int SchRange
    );

    /**
     * As with every call posted to "/", the request lands at the root of whatever host the
     * Retrofit instance uses, so the path alone selects nothing. HitPerPage is a string, so a
     * count of 10 is passed as "10".
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Recommend> searchRecommend(@Field("SchString") String schString,
                                           @Field("HitPerPage") String hitperpage,
                                           @Field("urid") String urid,
                                           @Field("Lang") int lang,
                                           @Field("Ver") String version
    );

    /**
     * Has the same path and reply type as searchPoi, but sends no Dynamic field.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Detail_Poi> searchDetailPoi(@Field("SchString") String schString,
                                            @Field("SchType") String schType,
                                            @Field("CurPosX") String curPosX,
                                            @Field("CurPosY") String curPosY,
                                            @Field("urid") String urid,
                                            @Field("Lang") int lang,
                                            @Field("ModelType") int modelType,
                                            @Field("BizKey") String bizKey
    );

    /**
     * Sends the searchDetailPoi fields plus Dynamic, an int placed between Lang and ModelType.
     * Because it is a primitive, Dynamic is always sent.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Detail_Poi> searchPoi(@Field("SchString") String schString,
                                      @Field("SchType") String schType,
                                      @Field("CurPosX") String curPosX,
                                      @Field("CurPosY") String curPosY,
                                      @Field("urid") String urid,
                                      @Field("Lang") int lang,
                                      @Field("Dynamic") int dynamic,
                                      @Field("ModelType") int modelType,
                                      @Field("BizKey") String bizKey
    );

    /**
     * Takes the searchDetailPoi fields minus Lang, and the reply is decoded as
     * Search_Detail_PicInfo.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Detail_PicInfo> searchPicInfo(@Field("SchString") String schString,
                                              @Field("SchType") String schType,
                                              @Field("CurPosX") String curPosX,
                                              @Field("CurPosY") String curPosY,
                                              @Field("urid") String urid,
                                              @Field("ModelType") int modelType,
                                              @Field("BizKey") String bizKey
    );

    /**
     * Sends exactly the fields of searchPicInfo. Only the type the reply is decoded into differs.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Detail_BlogInfo> searchBlogInfo(@Field("SchString") String schString,
                                                @Field("SchType") String schType,
                                                @Field("CurPosX") String curPosX,
                                                @Field("CurPosY") String curPosY,
                                                @Field("urid") String urid,
                                                @Field("ModelType") int modelType,
                                                @Field("BizKey") String bizKey
    );

    /**
     * Takes the searchPoi fields except urid, and the reply is decoded as Search_EV_Detail.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_EV_Detail> searchEvDetail(@Field("SchString") String schString,
                                          @Field("SchType") String schType,
                                          @Field("CurPosX") String curPosX,
                                          @Field("CurPosY") String curPosY,
                                          @Field("Lang") int lang,
                                          @Field("Dynamic") int dynamic,
                                          @Field("ModelType") int modelType,
                                          @Field("BizKey") String bizKey
    );
    /**
     * SchType is an int here, while most calls to "/" send it as a String. Once encoded, both are
     * plain text in the body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<ShopStatus> getShopStatus(@Field("SchString") String schString,
                                   @Field("SchType") int schType,
                                   @Field("ModelType") int modelType,
                                   @Field("BizKey") String bizKey);

    /**
     * BizKey is an int here, although every other method sends it as a String. The reply is
     * decoded as a single Search_Result.Result_Item rather than a whole Search_Result.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/index.jsp")
    Call<Search_Result.Result_Item> searchResultItem(@Field("SchString") String schString,
                                                     @Field("SchType") int schType,
                                                     @Field("ModelType") int modelType,
                                                     @Field("Lang") int lang,
                                                     @Field("BizKey") int bizkey,
                                                     @Field("CurPosX") String curPosX,
                                                     @Field("CurPosY") String curPosY);

    /**
     * Posts to "/" although searchIndex, which shares most of these fields, posts to /index.jsp.
     * urid, ReqPageNo and ResPerPage are ints and always present. ModelType, Lang and SchRange are
     * strings and are dropped when null, as is either position pair.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Result> searchResult(@Field("CateName") String CateName,
                                     @Field("SchType") String SchType,
                                     @Field("ModelType") String ModelType,
                                     @Field("Sort") String Sort,
                                     @Field("Lang") String Lang,
                                     @Field("Ver") String Ver,
                                     @Field("DeviceType") String DeviceType,
                                     @Field("urid") int urid,
                                     @Field("BizKey") String BizKey,
                                     @Field("CurHcode") String CurHcode,
                                     @Field("CurPosX") String CurPosX,
                                     @Field("CurPosY") String CurPosY,
                                     @Field("CarPosX") String CarPosX,
                                     @Field("CarPosY") String CarPosY,
                                     @Field("ReqPageNo") int ReqPageNo,
                                     @Field("ResPerPage") int ResPerPage,
                                     @Field("SchRange") String SchRange,
                                     @Field("AER") String AER);

    /**
     * Twenty fields: the searchResult set minus Lang, plus AddrCode, OilType and ArdOpts. urid,
     * ReqPageNo and ResPerPage are the only ints.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/index.jsp")
    Call<Search_Result> searchIndex(@Field("CateName") String CateName,
                                    @Field("SchType") String SchType,
                                    @Field("ModelType") String ModelType,
                                    @Field("Sort") String Sort,
                                    @Field("AddrCode") String AddrCode,
                                    @Field("CurPosX") String CurPosX,
                                    @Field("CurPosY") String CurPosY,
                                    @Field("CarPosX") String CarPosX,
                                    @Field("CarPosY") String CarPosY,
                                    @Field("ReqPageNo") int ReqPageNo,
                                    @Field("ResPerPage") int ResPerPage,
                                    @Field("CurHcode") String CurHcode,
                                    @Field("DeviceType") String DeviceType,
                                    @Field("urid") int urid,
                                    @Field("OilType") String OilType,
                                    @Field("Ver") String Ver,
                                    @Field("SchRange") String SchRange,
                                    @Field("BizKey") String BizKey,
                                    @Field("AER") String AER,
                                    @Field("ArdOpts") String ArdOpts
    );


    /**
     * Twenty-two fields. CurHcode is a long, so a value beyond the int range still fits and is
     * written as decimal text. The form names urid, SuggestRank and SuggestInputString come from
     * the parameters nUrid, rank and suggestInputString; only the annotation's name reaches the
     * server.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_Result> searchSuggest(@Field("SchString") String schString,
                                      @Field("CateName") String CateName,
                                      @Field("SchType") int SchType,
                                      @Field("Sort") int Sort,
                                      @Field("AddrCode") int AddrCode,
                                      @Field("ReqPageNo") int ReqPageNo,
                                      @Field("nRouteType") int nRouteType,
                                      @Field("CurPosX") String CurPosX,
                                      @Field("CurPosY") String CurPosY,
                                      @Field("ResPerPage") int ResPerPage,
                                      @Field("CurHcode") long CurHcode,
                                      @Field("DeviceType") int DeviceType,
                                      @Field("urid") int nUrid,
                                      @Field("Lang") int Lang,
                                      @Field("Ver") String Ver,
                                      @Field("SuggestInputString") String suggestInputString,
                                      @Field("SuggestRank") int rank,
                                      @Field("Dynamic") int dynamic,
                                      @Field("ModelType") int modelType,
                                      @Field("BizKey") String bizKey,
                                      @Field("SearchOption") int searchOption,
                                      @Field("SchRange") int schRange
    );

    /**
     * Shares most fields with searchSuggest, but SchRange is a String here and follows nRouteType.
     * It adds HitCount and the eCF, eCC and eCA fields; eCC and eCA are ints and always sent.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_EV_List> searchEvList(@Field("CateName") String CateName,
                                      @Field("SchType") int SchType,
                                      @Field("Sort") int Sort,
                                      @Field("AddrCode") int AddrCode,
                                      @Field("ReqPageNo") int ReqPageNo,
                                      @Field("nRouteType") int nRouteType,
                                      @Field("SchRange") String SchRange,
                                      @Field("CurPosX") String CurPosX,
                                      @Field("CurPosY") String CurPosY,
                                      @Field("ResPerPage") int ResPerPage,
                                      @Field("CurHcode") long CurHcode,
                                      @Field("DeviceType") int DeviceType,
                                      @Field("urid") int nUrid,
                                      @Field("Lang") int Lang,
                                      @Field("Ver") String Ver,
                                      @Field("HitCount") int HitCount,
                                      @Field("eCF") String eCF,
                                      @Field("eCC") int eCC,
                                      @Field("eCA") int eCA,
                                      @Field("Dynamic") int dynamic,
                                      @Field("ModelType") int modelType,
                                      @Field("BizKey") String bizKey
    );

    /**
     * Identical to searchEvList without eCC and eCA. Both calls decode their replies into
     * Search_EV_List.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<Search_EV_List> searchEvChargers(@Field("CateName") String CateName,
                                          @Field("SchType") int SchType,
                                          @Field("Sort") int Sort,
                                          @Field("AddrCode") int AddrCode,
                                          @Field("ReqPageNo") int ReqPageNo,
                                          @Field("nRouteType") int nRouteType,
                                          @Field("SchRange") String SchRange,
                                          @Field("CurPosX") String CurPosX,
                                          @Field("CurPosY") String CurPosY,
                                          @Field("ResPerPage") int ResPerPage,
                                          @Field("CurHcode") long CurHcode,
                                          @Field("DeviceType") int DeviceType,
                                          @Field("urid") int nUrid,
                                          @Field("Lang") int Lang,
                                          @Field("Ver") String Ver,
                                          @Field("HitCount") int HitCount,
                                          @Field("eCF") String eCF,
                                          @Field("Dynamic") int dynamic,
                                          @Field("ModelType") int modelType,
                                          @Field("BizKey") String bizKey
    );

    /**
     * The value of the parameter authNo is sent as the form field authKey, since only the
     * annotation's name reaches the server.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/ev/chargerExtInfo.json")
    Call<Search_EV_RealTimeInfo> getChargerExtInfo(@Field("authKey") String authNo,
                                                   @Field("ddl") String ddl,
                                                   @Field("reqType") String reqType,
                                                   @Field("sid") String sid,
                                                   @Field("lang") String lang
    );

    /**
     * Returns the raw ResponseBody without conversion. The caller must read and close it, because
     * an unclosed OkHttp body keeps its connection busy.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<ResponseBody> searchType(@Field("SchType") String SchType,
                                  @Field("ModelType") int ModelType,
                                  @Field("BizKey") String BizKey);

    /**
     * authKey and privateKey are posted as ordinary form fields in the body. isCipher is a string
     * that this interface does not interpret.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/weather/weatherInfo.json")
    Call<ResultWeatherInfo> getWeatherInfo(@Field("authKey") String authKey,
                                           @Field("privateKey") String privateKey,
                                           @Field("coordX") String coordX,
                                           @Field("coordY") String coordY,
                                           @Field("isCipher") String isCipher);

    /**
     * Sends the same request as getWeatherInfo plus an options field. When options is null the
     * field is dropped, and the two requests become identical.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/weather/weatherInfo.json")
    Call<ResultWeatherInfo> getWeatherInfoWithOptions(@Field("authKey") String authKey,
                                                      @Field("privateKey") String privateKey,
                                                      @Field("coordX") String coordX,
                                                      @Field("coordY") String coordY,
                                                      @Field("isCipher") String isCipher,
                                                      @Field("options") String options);

    /**
     * The weather of the day refDate names, with the same fields as getWeatherInfo.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/weather/weatherInfoByDay.json")
    Call<ResultWeatherInfo> getWeatherInfoByDay(@Field("authKey") String authKey,
                                                @Field("privateKey") String privateKey,
                                                @Field("coordX") String coordX,
                                                @Field("coordY") String coordY,
                                                @Field("isCipher") String isCipher,
                                                @Field("refDate") String refDate);

    /**
     * The caller builds the JSON body. The Content-Type header here replaces the media type the
     * RequestBody carried, so a body created with another type is still labelled JSON.
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/weather/weatherInfoList.json")
    Call<ResultWeatherInfoList> getWeatherInfoList(@Body okhttp3.RequestBody body);

    /**
     * mode is the only int and is always sent. A null callback, evtid, userid, loc or etc1 is left
     * out of the form.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/ControlEventLog.jsp")
    Call<ResultEventLog> controlEventLog(@Field("callback") String strCallback,
                                         @Field("evtid") String evtid,
                                         @Field("userid") String userid,
                                         @Field("loc") String loc,
                                         @Field("etc1") String etc1,
                                         @Field("mode") int mode);

    /**
     * Thirty-two fields: twenty-nine strings followed by three ints. Ints cannot be null, so
     * App_Version, isAdPoi and isDetailOpen are always sent, while each null string is left out.
     * The reply is decoded as resultDefault, as in insertRouteUse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/surrounding_spot/log_spotchoice.jsp")
    Call<resultDefault> logSpotChoice(@Field("SearchType") String SearchType,
                                      @Field("LocationName") String LocationName,
                                      @Field("PosX") String PosX,
                                      @Field("PosY") String PosY,
                                      @Field("CateSearchType") String CateSearchType,
                                      @Field("cate_sub") String cate_sub,
                                      @Field("cate_menu_tag") String cate_menu_tag,
                                      @Field("cate_feature_tag") String cate_feature_tag,
                                      @Field("cate_keyword") String cate_keyword,
                                      @Field("Sort") String Sort,
                                      @Field("RadiusH") String RadiusH,
                                      @Field("RadiusW") String RadiusW,
                                      @Field("ScenarioType") String ScenarioType,
                                      @Field("Openning") String Openning,
                                      @Field("Parking") String Parking,
                                      @Field("DriveThrough") String DriveThrough,
                                      @Field("minPrice") String minPrice,
                                      @Field("maxPrice") String maxPrice,
                                      @Field("DeviceType") String DeviceType,
                                      @Field("urid") String urid,
                                      @Field("Code") String Code,
                                      @Field("R_Name") String R_Name,
                                      @Field("Rb_id") String Rb_id,
                                      @Field("ModelType") String ModelType,
                                      @Field("AuthID") String AuthID,
                                      @Field("PoiID") String PoiID,
                                      @Field("PoiName") String PoiName,
                                      @Field("PoiCate") String PoiCate,
                                      @Field("RstOrderIdx") String RstOrderIdx,
                                      @Field("App_Version") int App_Version,
                                      @Field("isAdPoi") int isAdPoi,
                                      @Field("isDetailOpen") int isDetailOpen);

    /**
     * Fifteen string fields, so regtime, curx and cury reach the server exactly as the caller
     * formatted them. The reply is decoded as Insert_Bookmark.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/insertregpos.jsp")
    Call<Insert_Bookmark> insertBookmark(@Field("poiid") String poiid,
                                         @Field("subpoi") String subpoi,
                                         @Field("regtime") String regtime,
                                         @Field("poiname") String poiname,
                                         @Field("poiaddr") String poiaddr,
                                         @Field("jibun") String jibun,
                                         @Field("poinewaddr") String poinewaddr,
                                         @Field("curx") String curx,
                                         @Field("cury") String cury,
                                         @Field("userid") String userid,
                                         @Field("group") String group,
                                         @Field("icontype") String icontype,
                                         @Field("iconid") String iconid,
                                         @Field("memo") String memo,
                                         @Field("uploadtype") String uploadtype
    );

    /**
     * Sixteen string fields, then ModelType as an int and BizKey as a string. ModelType is always
     * sent, while any null string field is dropped.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/insertuse_rp2.jsp")
    Call<resultDefault> insertRouteUse(@Field("hcode") String hcode,
                                       @Field("agegroup") String agegroup,
                                       @Field("gender") String gender,
                                       @Field("goalpoi") String goalpoi,
                                       @Field("urid") String urid,
                                       @Field("curx") String curx,
                                       @Field("cury") String cury,
                                       @Field("useddb") String useddb,
                                       @Field("rsltid") String rsltid,
                                       @Field("rsltpg") String rsltpg,
                                       @Field("rsltidx") String rsltidx,
                                       @Field("rsltstr") String rsltstr,
                                       @Field("schstr") String schstr,
                                       @Field("schtime") String schtime,
                                       @Field("devicetype") String devicetype,
                                       @Field("userid") String userid,
                                       @Field("ModelType") int modelType,
                                       @Field("BizKey") String bizKey);

    /**
     * poiid and routetype are ints and always present. poix and poiy are strings in whatever
     * format the caller supplies.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/insertsharespot.jsp")
    Call<ShareSpot> insertShareSpot(@Field("poiid") int poiid,
                                    @Field("poiname") String poiname,
                                    @Field("poiaddr") String poiaddr,
                                    @Field("poinewaddr") String poinewaddr,
                                    @Field("poitel") String poitel,
                                    @Field("poix") String poix,
                                    @Field("poiy") String poiy,
                                    @Field("routetype") int routetype,
                                    @Field("userid") String userid);

    /**
     * Nine string fields posted to /MIDManager/MIDTest.jsp, with the reply decoded as MID.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/MIDManager/MIDTest.jsp")
    Call<MID> requestMid(@Field("mid_state") String mid_state,
                         @Field("auth_id") String auth_id,
                         @Field("member_id") String member_id,
                         @Field("atlanuser_id") String atlanuser_id,
                         @Field("gender") String gender,
                         @Field("birthyear") String birthyear,
                         @Field("device_type") String device_type,
                         @Field("device_id") String device_id,
                         @Field("service_type") String service_type);

    /**
     * rmnumber and maddress are lists, and Retrofit writes one pair per element: a two-item list
     * gives rmnumber=a&rmnumber=b. Null elements are skipped, and an empty or null list sends
     * nothing for that name. rmcnt is a separate int that nothing here ties to either list's size.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/refine/search.json")
    Call<ResponseBody> refineSearch(@Field("authKey") String authKey,
                                    @Field("privateKey") String privateKey,
                                    @Field("modeltype") int modeltype,
                                    @Field("grouping") int grouping,
                                    @Field("rmcnt") int rmcnt,
                                    @Field("rmnumber") List<String> rmnumber,
                                    @Field("maddress") List<String> maddress);

    /**
     * vhclAngl is an int and always sent. evntTime, evntLat and evntLon are strings in the
     * caller's format. The reply comes back raw, for the caller to read and close.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/sos/sendInfo.json")
    Call<ResponseBody> sendSosInfo(@Field("authNo") String authNo,
                                   @Field("evntTime") String evntTime,
                                   @Field("evntType") String evntType,
                                   @Field("evntLat") String evntLat,
                                   @Field("evntLon") String evntLon,
                                   @Field("vhclAngl") int vhclAngl,
                                   @Field("roadNm") String roadNm,
                                   @Field("linkId") String linkId,
                                   @Field("evntId") String evntId,
                                   @Field("naviCd") String naviCd);

    /**
     * reqType is an int and always sent. A null parkingId leaves that field out of the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/parking/parkingList.json")
    Call<ParkingListInfo> getParkingList(@Field("authKey") String authKey,
                                         @Field("reqType") int reqType,
                                         @Field("parkingId") String parkingId);

    /**
     * Retrofit sends the Authorization value exactly as passed, so any scheme prefix must already
     * be part of the string, and a null value sends no header. The JSON body is built by the
     * caller, and this header overrides its media type.
     */
    @POST("/rest/o/drivingScore/serviceStatus")
    @Headers("Content-Type: application/json; charset=UTF-8")
    Call<DrivingScoreAgreeStatus> getDrivingScoreAgreeStatus(@Header("Authorization") String authorization,
                                                             @Body RequestBody body);

    /**
     * The argument member_status is posted under the form name memberNo. Unlike the other
     * drivingScore calls, which send JSON bodies, this one is form-encoded.
     */
    @FormUrlEncoded
    @POST("/rest/o/drivingScore/summary")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Call<DrivingScoreSummary> getDrivingScoreSummary(@Header("Authorization") String authorization,
                                                     @Field("memberNo") String member_status);


    /**
     * fileName comes first among the Java parameters, though {eventId} comes first in the URL;
     * Retrofit matches by name, so argument order matters only to callers. A "/" inside either
     * value is percent-encoded, so each value fills exactly one segment. A null value makes the
     * request fail when it is built.
     */
    @GET("/Atlan3Dv2/EVENT/USER/{eventId}/BTN_BACK/{fileName}")
    Call<ResponseBody> downloadEventFile(@Path("fileName") String fileName,
                                         @Path("eventId") String eventId);

    /**
     * Only eventId varies; the file name list_symbol.png is fixed in the path.
     */
    @GET("/Atlan3Dv2/EVENT/USER/{eventId}/SYMBOL/list_symbol.png")
    Call<ResponseBody> getSymbolImage(@Path("eventId") String eventId);

    /**
     * The path is absolute, so the base URL's own path is dropped and only its scheme, host and
     * port are kept.
     */
    @GET("/Atlan3Dv2/EXTWAVE/{file}")
    Call<ResponseBody> downloadExtWave(@Path("file") String file);

    /**
     * Shares its directory with downloadUpdateTtsFile, which adds an update segment before the
     * file name.
     */
    @GET("/Atlan3Dv2/testTTStoDat/{file}")
    Call<ResponseBody> downloadTtsFile(@Path("file") String file);

    @GET("/Atlan3Dv2/testTTStoDat/update/{file}")
    Call<ResponseBody> downloadUpdateTtsFile(@Path("file") String file);

    /**
     * The path has no leading slash, so it is appended to the base URL's path. With a base ending
     * in "/", such as fileServerUrl, the file is fetched from under that path.
     */
    @GET("DETAIL_MAP/CityResult_DB.txt")
    Call<ResponseBody> downloadCityResultDb();

    /**
     * Map version and the six map sizes, one "key:value" a line, under the map path like
     * downloadCityResultDb.
     */
    @GET("DETAIL_MAP/mapinfo.txt")
    Call<ResponseBody> getMapDownloadInfo();

    /**
     * authNo is sent in the query string of a GET, so it is part of the URL itself. A null value
     * drops the parameter.
     */
    @GET("/lez/lezShotInfoCapitalArea.json")
    Call<ResponseBody> getLezShotInfo(@Query("authNo") String authNo);

    @GET("/xlink.txt")
    @Streaming
    Call<ResponseBody> downloadXlinkFile();

    /**
     * A GET has no body, so Retrofit sends the Content-Type value as an ordinary request header.
     * memberNo is an int, so it always appears in the query string.
     */
    @GET("/rest/clientConfig/getConfig")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<GetMemberCarInfoResBody> getMemberCarInfo(@Header("Authorization") String authorization,
                                                   @Query("memberNo") int memberNo);

    /**
     * Shares its path with getCampaignByCellphone, which uses POST; only the verb separates the
     * two requests.
     */
    @GET("/rest/o/campaign")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<PromotionResBody> getCampaign(@Header("Authorization") String authorization);

    @POST("/rest/o/campaign")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<PromotionResBody>
    getCampaignByCellphone(@Header("Authorization") String authorization,
                           @Query("cellphone") String cellphone);

    /**
     * Takes no token and no parameters. On this GET the form Content-Type is sent as a plain
     * header.
     */
    @GET("/rest/notice")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    Call<NoticeResult> getNotices();

    /**
     * Decoded into MembershipStatus, whereas getLegacyMembershipStatus reads
     * /v/o/membership/status.do and returns the raw body.
     */
    @GET("/rest/o/membership/status")
    Call<MembershipStatus> getMembershipStatus(@Header("Authorization") String authorization);

    /**
     * This call and the next three take no arguments and return ResponseBody unconverted, which
     * the caller must read and close.
     */
    @GET("/rest/event/ending_view")
    Call<ResponseBody> getEndingView();

    @GET("/rest/event/starting_view")
    Call<ResponseBody> getStartingView();

    @GET("/rest/event/banner")
    Call<ResponseBody> getEventBanner();

    /**
     * The path is absolute, so the page is fetched from the root of the base URL's host.
     */
    @GET("/membership/guide.html")
    Call<ResponseBody> getMembershipGuide();

    /**
     * The instance's converter serializes ReqDrivingInfo into the body, so that instance needs a
     * converter able to write this type. The header labels the result as JSON.
     */
    @POST("/rest/drivingInfo/monthly")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResDrivingInfo> getDrivingInfoMonthly(@Header("Authorization") String authorization,
                                               @Body ReqDrivingInfo reqDrivingInfo);

    /**
     * Sends the same request type as getDrivingInfoMonthly; only the path differs.
     */
    @POST("/rest/drivingInfo/daily")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResDrivingInfo> getDrivingInfoDaily(@Header("Authorization") String authorization,
                                             @Body ReqDrivingInfo reqDrivingInfo);

    /**
     * Sends no Authorization header. The reply type SignInResponseBody is shared with login, which
     * differs only in its path.
     */
    @POST("/rest/login-itself")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<SignInResponseBody> signIn(@Body RequestBody signInReqBody);

    /**
     * The token parameter fills the Authorization header. The body is a raw RequestBody whose
     * media type this header overrides.
     */
    @POST("/rest/o/clientConfig/save")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> saveClientConfig(@Header("Authorization") String token, @Body okhttp3.RequestBody body);

    /**
     * Same shape as signIn, with /rest/login in place of /rest/login-itself.
     */
    @POST("/rest/login")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<SignInResponseBody> login(@Body RequestBody loginReqBody);

    /**
     * Sends no Authorization header, so everything the server receives is in the caller-built
     * body.
     */
    @POST("/rest/login/token")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<RefreshAccessTokenRspBody> refreshAccessToken(@Body RequestBody refreshReqBody);

    /**
     * Needs both the header and a body. A null body makes the request fail when it is built, while
     * a null header value only drops the header.
     */
    @POST("/rest/o/logout")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> logout(@Header("Authorization") String authorization,
                              @Body RequestBody logoutReqBody);

    /**
     * Shares its path with changeCellphone. This GET returns CellPhoneResBody; the POST there
     * sends a CellPhoneReqBody.
     */
    @GET("/rest/o/member-cellphone")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<CellPhoneResBody> getCellphoneInfo(@Header("Authorization") String authorization);

    @GET("/v/o/safe-score/status.do")
    Call<ResponseBody> getSafeScoreStatus(@Header("Authorization") String authorization);

    /**
     * The JSON Content-Type is sent as a plain header, because a GET has no body.
     */
    @GET("/rest/o/member-privacy")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<MemberPrivacyResBody> getMemberPrivacy(@Header("Authorization") String authorization);

    /**
     * Shares its path with setMemberVehicle; the verb separates reading from sending.
     */
    @GET("/rest/o/member-vehicle")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<GetMemberVehicleResBody> getMemberVehicle(@Header("Authorization") String authorization);

    /**
     * Unlike getMembershipStatus, the reply is not converted.
     */
    @GET("/v/o/membership/status.do")
    Call<ResponseBody> getLegacyMembershipStatus(@Header("Authorization") String authorization);

    /**
     * Returns the raw body; the caller parses and closes it.
     */
    @GET("/v/o/membership/history.do")
    Call<ResponseBody> getMembershipHistory(@Header("Authorization") String authorization);

    @GET("/v/o/safe-score/monthly.do")
    Call<ResponseBody> getSafeScoreMonthly(@Header("Authorization") String authorization);

    /**
     * A form POST to /rest/sms. The GET on the same path is getSmsAuthNo, and /rest/o/sms repeats
     * both calls with an Authorization header.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/rest/sms")
    Call<ResponseBody> sendSms(@Field("loc") String loc,
                               @Field("ssaid") String ssaid,
                               @Field("cellphone") String cellphone);

    /**
     * All four values, authno included, go into the query string, so they are part of the URL
     * rather than a body. Any null value is dropped.
     */
    @GET("/rest/sms")
    Call<ResponseBody> getSmsAuthNo(@Query("loc") String loc,
                                    @Query("ssaid") String ssaid,
                                    @Query("cellphone") String cellphone,
                                    @Query("authno") String authno);

    /**
     * Sends the getSmsAuthNo query plus an Authorization header, at the /rest/o/ path.
     */
    @GET("/rest/o/sms")
    Call<ResponseBody> getSmsAuthStatus(@Header("Authorization") String authorization,
                                        @Query("loc") String loc,
                                        @Query("ssaid") String ssaid,
                                        @Query("cellphone") String cellphone,
                                        @Query("authno") String authno);

    /**
     * Sends the sendSms form plus an Authorization header, at the /rest/o/ path.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/rest/o/sms")
    Call<ResponseBody> sendSmsWithAuth(@Header("Authorization") String authorization,
                                       @Field("loc") String loc,
                                       @Field("ssaid") String ssaid,
                                       @Field("cellphone") String cellphone);

    /**
     * As with login, the body is caller-built and labelled JSON, but here the reply comes back
     * raw.
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/rest/login/valid")
    Call<ResponseBody> validateLogin(@Body okhttp3.RequestBody body);

    /**
     * The login-itself counterpart of validateLogin, with the same body handling and a raw reply.
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/rest/login-itself/valid")
    Call<ResponseBody> validateLoginToken(@Body okhttp3.RequestBody body);

    /**
     * The three coupon calls share one shape, a header plus a raw JSON body with a raw reply; only
     * the path differs.
     */
    @POST("/rest/o/membership/coupon")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> getCoupons(@Header("Authorization") String authorization,
                                  @Body RequestBody couponReqBody);

    /**
     * Same shape as getCoupons, posted to coupon-using.
     */
    @POST("/rest/o/membership/coupon-using")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> useCoupon(@Header("Authorization") String authorization,
                                 @Body RequestBody couponReqBody);

    /**
     * Same shape as getCoupons, posted to coupon-stop.
     */
    @POST("/rest/o/membership/coupon-stop")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> stopCoupon(@Header("Authorization") String authorization,
                                  @Body RequestBody couponReqBody);

    /**
     * Unlike the coupon calls, the reply is decoded, here into PurchaseRspBody.
     */
    @POST("/rest/o/membership/order")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<PurchaseRspBody> purchaseMembership(@Header("Authorization") String authorization,
                                             @Body RequestBody purchaseReqBody);

    /**
     * Sends no Authorization header. signUpMember posts the same kind of body to /rest/member and
     * shares this reply type.
     */
    @POST("/rest/member-itself")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<SignUpResponseBody> signUp(@Body RequestBody signUpReqBody);

    /**
     * Same shape as signUp, at the path without -itself.
     */
    @POST("/rest/member")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<SignUpResponseBody> signUpMember(@Body RequestBody signUpReqBody);

    /**
     * Sends no Authorization header; the caller-built body carries everything.
     */
    @POST("/rest/member-itself/pwreset")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> resetPassword(@Body RequestBody resetPasswordReqBody);

    /**
     * The converter serializes SetMemberVehicleReqBody, and the reply is decoded as CommonResBody,
     * as in changeCellphone and setMemberEmail.
     */
    @POST("/rest/o/member-vehicle")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<CommonResBody> setMemberVehicle(@Header("Authorization") String authorization,
                                         @Body SetMemberVehicleReqBody vehicleReqBody);

    /**
     * The body is serialized from CellPhoneReqBody by the instance's converter, not built by the
     * caller.
     */
    @POST("/rest/o/member-cellphone")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<CommonResBody> changeCellphone(@Header("Authorization") String authorization,
                                        @Body CellPhoneReqBody cellPhoneReqBody);

    /**
     * Same shape as changeCellphone, with a SetEmailReqBody body.
     */
    @POST("/rest/o/member-email")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<CommonResBody> setMemberEmail(@Header("Authorization") String authorization,
                                       @Body SetEmailReqBody emailReqBody);

    /**
     * The reply comes back raw; a null body makes the request fail when it is built.
     */
    @POST("/rest/o/member-delete")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<ResponseBody> deleteMember(@Header("Authorization") String authorization,
                                    @Body RequestBody deleteReqBody);

    /**
     * The only drivingScore call whose body is a typed object, serialized by the converter;
     * cancelDrivingScoreService takes a raw RequestBody but decodes into the same
     * DrivingScoreAgreement.
     */
    @POST("/rest/o/drivingScore/agreeTerms")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<DrivingScoreAgreement> agreeDrivingScoreTerms(@Header("Authorization") String authorization,
                                                       @Body DriveScoreAgreeReqBody agreement);

    /**
     * The body is a raw RequestBody whose media type the JSON header overrides.
     */
    @POST("/rest/o/drivingScore/cancelService")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<DrivingScoreAgreement> cancelDrivingScoreService(@Header("Authorization") String authorization,
                                                          @Body RequestBody agreement);
    /**
     * startDrivingScoreDrive and endDrivingScoreDrive differ only in path and share the
     * DrivingScoreDrivingEvent reply type.
     */
    @POST("/rest/o/drivingScore/startDrive")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<DrivingScoreDrivingEvent> startDrivingScoreDrive(@Header("Authorization") String authorization,
                                                          @Body RequestBody body);
    /**
     * Same shape as startDrivingScoreDrive, posted to endDrive.
     */
    @POST("/rest/o/drivingScore/endDrive")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<DrivingScoreDrivingEvent> endDrivingScoreDrive(@Header("Authorization") String authorization,
                                                        @Body RequestBody body);

    /**
     * {fileName} is the whole relative path and ts is appended as a query, so fileName "a.zip"
     * with ts "1" requests a.zip?ts=1 under the base URL's path. A "/" inside fileName is
     * percent-encoded.
     */
    @GET("{fileName}")
    Call<ResponseBody> downloadFileWithTs(@Path("fileName") String fileName, @Query("ts") String ts);

    /**
     * year and zip each fill one segment under the absolute /uploadedFiles/opiver/ directory.
     */
    @GET("/uploadedFiles/opiver/{year}/{zip}")
    Call<ResponseBody> downloadUploadedZip(@Path("year") String year, @Path("zip") String zip);

    /**
     * reqType is an int and always sent; a null id is left out of the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/highway/lcsList.json")
    Call<LCSInfo> getLcsList(@Field("authNo") String authNo,
                             @Field("reqType") int reqType,
                             @Field("id") String id);

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    Call<VMSInfo> getVmsInfo(@Url String url,
                             @Field("authNo") String authNo,
                             @Field("reqType") int reqType,
                             @Field("linkId") String linkId,
                             @Field("serviceTag") int serviceTag);

    /**
     * Twenty-one fields: fifteen ints, always sent, plus authNo, the four position strings and
     * linkIds. privateKey is an int here but a String in the weather calls. linkCnt and viaCnt are
     * separate values that nothing here ties to linkIds.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST
    Call<VMSInfo> requestVmsRoute(@Url String url,
                                  @Field("authNo") String authNo,
                                  @Field("privateKey") int privateKey,
                                  @Field("rpType") int rpType,
                                  @Field("coordType") int coordType,
                                  @Field("rpOpt") int rpOpt,
                                  @Field("trafficOpt") int trafficOpt,
                                  @Field("goalType") int goalType,
                                  @Field("carType") int carType,
                                  @Field("carType2") int carType2,
                                  @Field("origPosX") String origPosX,
                                  @Field("origPosY") String origPosY,
                                  @Field("destPosX") String destPosX,
                                  @Field("destPosY") String destPosY,
                                  @Field("viaCnt") int viaCnt,
                                  @Field("linkCnt") int linkCnt,
                                  @Field("linkIds") String linkIds,
                                  @Field("estimatedTime") int estimatedTime,
                                  @Field("estimatedDistance") int estimatedDistance,
                                  @Field("rateTime") int rateTime,
                                  @Field("rateDistance") int rateDistance,
                                  @Field("debug") int debug);

    @Multipart
    @POST("/LogCollector/prlog01.jsp")
    Call<SendProbeDataResult> uploadProbeData(@Part MultipartBody.Part file,
                                              @Part MultipartBody.Part strmgr,
                                              @Part MultipartBody.Part iLogSize,
                                              @Part @Nullable MultipartBody.Part DEVICE_ID,
                                              @Part @Nullable MultipartBody.Part TYPE,
                                              @Part @Nullable MultipartBody.Part VERSION,
                                              @Part @Nullable MultipartBody.Part CIR_TRAVEL,
                                              @Part @Nullable MultipartBody.Part USE_CARPOOL,
                                              @Part @Nullable MultipartBody.Part SHORT_TRIP,
                                              @Part @Nullable MultipartBody.Part LONG_TRIP,
                                              @Part @Nullable MultipartBody.Part POI_TRAVEL,
                                              @Part @Nullable MultipartBody.Part YEAR_TYPE,
                                              @Part @Nullable MultipartBody.Part year);

    /**
     * The form Content-Type header overrides the media type of the caller's RequestBody, and
     * Retrofit does no encoding here, so the body must already be form-encoded text.
     */
    @POST(" /LogCollector/fitlog01.jsp")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    Call<ResponseBody> uploadFitLog(@Body okhttp3.RequestBody fitLogBody);

    /**
     * As with uploadFitLog, the caller's body is sent as-is under the form Content-Type.
     */
    @POST("/elog/eventlog.jsp")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    Call<ResponseBody> uploadEventLog(@Body RequestBody eventLogBody);

    /**
     * Identical to downloadUploadedZip in path template and parameters.
     */
    @GET("/uploadedFiles/opiver/{year}/{zip}")
    Call<ResponseBody> downloadOpiverZip(@Path("year") String year, @Path("zip") String zip);

    /**
     * The parameter fileUrl fills {fileName}, the whole relative path. A "/" in the value is
     * percent-encoded, so "maps/a.dat" is requested as maps%2Fa.dat under the base URL's path.
     */
    @GET("{fileName}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path("fileName") String fileUrl);

    @GET("{zip}")
    Call<ResponseBody> downloadZipFile(@Path("zip") String zip);

    /**
     * Sends the same request as downloadFile, with the same streaming behaviour.
     */
    @GET("{fileName}")
    @Streaming
    Call<ResponseBody> downloadFileStream(@Path("fileName") String fileName);

    @GET("{fileName}")
    @Streaming
    Call<HighwayMultiLang> downloadHighwayMultiLang(@Path("fileName") String fileName);


    /**
     * The relative path is appended to the base URL's path, and the reply is decoded as
     * CttVersionInfo.
     */
    @GET("trafficversion.json")
    @Streaming
    Call<CttVersionInfo> downloadTrafficVersion();

    /**
     * urid is the only int and is always sent; the other nine fields are strings and are dropped
     * when null.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/")
    Call<TruckCategoryCode> searchTruckCategory(@Field("SchType") String SchType,
                                                @Field("Ver") String Ver,
                                                @Field("ModelType") String ModelType,
                                                @Field("Lang") String Lang,
                                                @Field("DeviceType") String DeviceType,
                                                @Field("urid") int urid,
                                                @Field("BizKey") String BizKey,
                                                @Field("CurHcode") String CurHcode,
                                                @Field("CurPosX") String CurPosX,
                                                @Field("CurPosY") String CurPosY
    );


}
