package kr.cyretro.atlantruck.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.AndroidViewModel
import gsondata.Search_Result
import gsondata.fbs.ResCommentCount
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.commenttip.CommentTipManager
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.LongBox
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.model.retrofit.RetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitInterface
import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitManager
import kr.cyretro.atlantruck.model.retrofit.manager.SearchProcessManager
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.scenario.RecentVisitManager
import kr.cyretro.atlantruck.scenario.SearchPoi
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.utils.SeasonTimeChecker
import navigation.AppNavigator
import navigation.ScreenInfo
import network.ApiClientFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Being an AndroidViewModel, it receives the Application and keeps only its application context;
 * all list data comes from singletons, not from constructor arguments.
 */
class MainListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Tab identifiers that editViewSetting compares with curPage and that are stored in
     * AppState.editListState and myPlaceTab: 0 is the recent tab and 1 the my-place tab.
     * STATE_RECENT is a var, so assigning it changes which curPage value editViewSetting treats as
     * the recent tab.
     */
    var STATE_RECENT = 0
    val STATE_FAVORITE = 1

    /**
     * Holds the application context, not an Activity, which is why the lint warning about keeping
     * a Context in a long-lived object is suppressed; it is used only for drawables and dimension
     * lookups.
     */
    @SuppressLint("StaticFieldLeak")
    private val context: Context = application.applicationContext
    /**
     * Shared config singleton: this class reads the GPS fix, cipher, banner event data and user
     * codes from it, and writes the chosen destination into its m_stDetailLocInfo.
     */
    internal val m_pConfig = MgrConfig.getInstance()
    /**
     * Shared app-state singleton that receives the destination name, route start time, edit-list
     * state and selected keys set by this class.
     */
    val m_pCommon = AppState.getInstance()

    // List
    private val recentDestInfo = FavoriteManager.getInstance()
    /**
     * Resolves to <filesDir>/EVENT/BANNER/Image/ inside the app's internal storage and ends with a
     * slash.
     */
    val EVENT_BANNER_PATH = AtlanSmart.appContext.filesDir.absolutePath + "/EVENT/BANNER/Image/"
    /**
     * A single manager instance that downloadBannerImage reuses for every banner event,
     * reconfiguring it for each one.
     */
    var bannerEventRetrofitManager = BannerEventRetrofitManager()
    /**
     * Starts equal to EVENT_BANNER_PATH; downloadBannerImage passes this value, not the constant,
     * to the manager.
     */
    var bannerEventPath = EVENT_BANNER_PATH

    /**
     * Rows of the scrolling recent list. With five or more recents it holds only the entries after
     * the first three; otherwise it holds all of them (see selectAllRecentDest).
     */
    val recentDestItems = ObservableArrayList<SearchPoi>()
    /**
     * Favorites in display order, always replaced as a whole by sortingMyPlace; home, office and
     * garage are bound through separate fields.
     */
    val myPlaceItems = ObservableArrayList<SearchPoi>()

    val showSortOption = ObservableBoolean(true)
    val showEditBtn = ObservableBoolean(true)
    val recentDestSelected = ObservableBoolean(true)

    /**
     * Set true when FavoriteManager has no recent destinations; editMyRecentPlace refuses to open
     * the editor while it is true.
     */
    val recentDestIsEmpty = ObservableBoolean(false)
    /**
     * Covers only the favorites list. myPlaceAllIsEmpty is true only when favorites, home, office
     * and garage are all missing, and it gates editMyPlace.
     */
    val myPlaceIsEmpty = ObservableBoolean(false)
    val myPlaceAllIsEmpty = ObservableBoolean(false)
    /**
     * Mirrors AppState.bookmarkOrder after each sort: false when favorites are sorted by name
     * (order 1), true when they are sorted by highest dbKey first.
     */
    val sortBytime = ObservableBoolean(true)

    /**
     * Registration flags for the three fixed places. Home and office count as registered when
     * poiId is non-zero, the garage when its name is non-empty.
     */
    val hasHome = ObservableBoolean(false)
    val hasCom = ObservableBoolean(false)
    val hasGarage = ObservableBoolean(false)

    /**
     * Weather drawable and its visibility flag for each fixed place, filled from that place's
     * resetFlag in selectAllMyPlace; the drawable is null whenever the flag is false.
     */
    var homeWeatherImageView = ObservableField<Drawable?>()
    val comWeatherImageView = ObservableField<Drawable?>()
    val garageWeatherImageView = ObservableField<Drawable?>()
    val homeWeatherIcon = ObservableBoolean(false)
    val comWeatherIcon = ObservableBoolean(false)
    val garageWeatherIcon = ObservableBoolean(false)

    /**
     * True only while the top-three recent section is shown, which needs five or more recent
     * destinations; calRecentDestListMaxHeight subtracts that section's height while it is true.
     */
    val recentVisitVisibility = ObservableBoolean(false)
    /**
     * The top three recent destinations. comHomeImageView and weatherImageView are filled in the
     * same loop with one entry per index, so a binding can read all three lists by the same
     * position.
     */
    val recentVisitInfoObservable = ObservableArrayList<SearchPoi>()
    val comHomeImageView = ObservableArrayList<Drawable?>()
    /**
     * Shown whenever the top-three section is not, that is with fewer than five recents or none.
     */
    val recentDestTutorialVisibility = ObservableBoolean(false)
    val weatherImageView = ObservableArrayList<Drawable?>()
    /**
     * Weather visibility for each of the three top slots; each flag is reset to true before the
     * loop and cleared for a slot whose resetFlag is 0.
     */
    val recFirstWeatherVisibility = ObservableBoolean(false)
    val recSecondWeatherVisibility = ObservableBoolean(false)
    val recThirdeatherVisibility = ObservableBoolean(false)
    /**
     * This class only ever sets it to false: when there are no banner events, or when a banner
     * image cannot be used as a nine-patch.
     */
    val bannerEventVisibility = ObservableField<Boolean>(false)

    /**
     * Labels for home, office and garage: the place name when the place is registered, otherwise a
     * registration prompt string.
     */
    val firstMyPlace = ObservableField<String?>()
    val secondMyPlace = ObservableField<String?>()
    val garageMyPlace = ObservableField<String?>()

    // LongClick Event
    val longClickMode = ObservableBoolean(false)

    /** 지도 공통 */
// 나침반
    val compassRes = ObservableField<Drawable?>()
    val compassBg = ObservableField<Drawable?>()
    val compass3D = ObservableField<Drawable?>()
    val compassRotate = ObservableFloat(0f)

    val moveMap = ObservableBoolean(false)
    /** 지도 공통 */

    /** 지도 화면 */
// 지도 정보
    val strScale = ObservableField<String>()
    val showScale = ObservableBoolean(true) // 지도 정보 > 축적

    // TPEG 버튼
    val btnTpegRes = ObservableField<Drawable?>()

    /** 지도 화면 */

    /** 스타일 설정 */
    val isNightMode = ObservableBoolean(false);
    /** 스타일 설정 */

    // 지도 툴팁 유무
    val isSkyViewToolTipsVisible2 = ObservableBoolean(true)
    val isTSPToolTipsVisible = ObservableBoolean(false)

    // 신규 마크 유무
    val isTSPNewRoute = ObservableBoolean(false)


    @Throws(Exception::class)
    private fun getSearchString(searchInfo: SearchPoi, flag: Boolean) {
        val m_cipher = MgrConfig.getInstance().m_cipher
        // fillLocationResult writes its output into this box, and the request below reads it back
        // as k.value, so this call must come first.
        val k = LongBox()
        ServerConfig.fillLocationResult(
            MgrConfig.getInstance().m_GpsInfo.longitude,
            MgrConfig.getInstance().m_GpsInfo.latitude, k
        )

        val manager = SearchProcessManager()
        manager.searchProcess(
            searchInfo.poiName,
            "전체",
            0,
            MgrConfig.getInstance().m_nSearchResultSortOption,
            0,
            1,
            0,
            m_cipher.encryptEcbHex(m_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.longitude.toString())),
            m_cipher.encryptEcbHex(m_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.latitude.toString())),
            1,
            k.value,
            2,
            MgrConfig.getInstance().m_nUserCode,
            MgrConfig.getInstance().getLanguage(),
            MgrConfig.getInstance().m_nProgramVersion.toString(),
            "",
            0,
            1,
            8,
            MgrConfig.getInstance().dcsAuthNum,
            0,
            SearchStringCallback(flag, searchInfo, this)
        )
    }

    /**
     * Requests a reverse geocode for the entry's poiX/poiY when the entry has neither an address
     * code nor a POI id. The flag passes unchanged to ReverseGeoCodeCallback:
     * recentDestToChapterDetail sends false and myPlaceToChapterDetail sends true. enqueue returns
     * at once, and the response is handled only in the callback.
     */
    private fun reversGeoCode(searchInfo: SearchPoi, flag: Boolean) {
        val apiInterface = ApiClientFactory.create(ServerConfig.getSearchUrl())
        val call = apiInterface.geocode(
            "21",
            searchInfo.poiX.toString(),
            searchInfo.poiY.toString(),
            MgrConfig.getInstance().language,
            8,
            MgrConfig.getInstance().dcsAuthNum
        )
        call.enqueue(ReverseGeoCodeCallback(flag, searchInfo, this))
    }

    /**
     * Resolves a saved location against the server before routing. Nothing happens while
     * RouteManager reports result state 2. Without a network connection it clears the pending
     * route-start flag and shows the server-error popup. A POI id of 0 or below skips the server
     * and routes to the saved location as it is; a positive id is looked up with searchSuggest,
     * and routing continues from the onResponse branch below.
     */
    private fun searchPoiId(locInfo: LOCINFO) {
        if (RouteManager.getRouteResultState() != 2) {
            // 네트워크 상태 체크
            if (!DialogManager.checkNetworkConnected()) {
                // Cleared before returning, so a route start marked pending elsewhere does not
                // stay pending when no request is sent.
                AppState.getInstance().routeStartPending = false
                PopupManager.getInstance().showServerErrorPopup(0)
                return
            }
            // Example: a saved location with m_nPoiID 0 goes straight to startRoute with its
            // stored coordinates and no server call.
            if (locInfo.m_nPoiID <= 0) {
                startRoute(locInfo)
            } else {
                // Called before m_GpsInfo is read below; its longitude and latitude feed both
                // fillLocationResult and the encrypted coordinate arguments.
                MgrConfig.getInstance().GetCurWgs84()
                val k = LongBox()
                ServerConfig.fillLocationResult(
                    MgrConfig.getInstance().m_GpsInfo.longitude,
                    MgrConfig.getInstance().m_GpsInfo.latitude,
                    k
                )
                val m_cipher = MgrConfig.getInstance().m_cipher
                val bInterface = ApiClientFactory.create(ServerConfig.getSearchUrl())
                // This try covers only building and enqueuing the call, including the cipher work;
                // errors inside the asynchronous callbacks are handled in those callbacks.
                try {
                    val call = bInterface.searchSuggest(
                        locInfo.m_nPoiID.toString(),
                        "전체",
                        34,
                        0,
                        0,
                        1,
                        0,
                        m_cipher.encryptEcbHex(m_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.longitude.toString())),
                        m_cipher.encryptEcbHex(m_cipher.padToBlock(MgrConfig.getInstance().m_GpsInfo.latitude.toString())),
                        1000,
                        k.value,
                        2,
                        MgrConfig.getInstance().m_nUserCode,
                        MgrConfig.getInstance().language,
                        MgrConfig.getInstance().m_nProgramVersion.toString(),
                        "",
                        0,
                        1,
                        8,
                        MgrConfig.getInstance().dcsAuthNum,
                        5,
                        0
                    )
                    call.enqueue(object : Callback<Search_Result?> {
                        override fun onResponse(
                            call: Call<Search_Result?>,
                            response: Response<Search_Result?>
                        ) {
                            try {
                                // A non-success status or a null body falls through to the
                                // network-error popup in the else branch.
                                if (response.isSuccessful && response.body() != null) {
                                    // No result for the saved POI id: the user sees the first
                                    // location-error message, and
                                    // FavoriteManager.matchSelectedLocation gets the original
                                    // saved location; the method then returns without routing.
                                    if (response.body()!!.locInfoList == null || response.body()!!
                                            .locInfoList.size == 0
                                    ) {
                                        PopupManager.getInstance()
                                            .showInfoPopupRes(
                                                R.string.messagebox_title_information,
                                                R.string.recent_favorite_loc_error1
                                            )
                                        recentDestInfo.matchSelectedLocation(locInfo)

                                        return
                                    }
                                    // Only the first result is used, however many the server
                                    // returns.
                                    val resultLocInfo =
                                        response.body()!!.locInfoList[0]
                                    // 좌표보정 예외처리
                                    if (locInfo.m_nEntCnt == 0 && resultLocInfo.m_nEntCnt > 1) {
                                        // 256 * 2048.0 = 524288 fixed-point units per coordinate
                                        // unit. Example: an m_nEPoiCoordX of 127.5 becomes
                                        // 66846720.
                                        val POINT_SCALE = 256 * 2048.0
                                        val checkPoint = FixedPoint(
                                            (locInfo.m_nEPoiCoordX * POINT_SCALE).toInt(),
                                            (locInfo.m_nEPoiCoordY * POINT_SCALE).toInt()
                                        )
                                        val list =
                                            ArrayList<FixedPoint>()
                                        // Candidates come first from sub-POIs flagged as entry
                                        // POIs. A sub-POI with its own entrance count contributes
                                        // every pair from m_nEPoirCoordArr as stored, already in
                                        // fixed point; one without an entrance count contributes
                                        // its single entrance coordinate scaled by POINT_SCALE.
                                        // The loop assumes m_SubEntPois has at least m_nSubTotCnt
                                        // entries.
                                        if (resultLocInfo.m_nSubTotCnt > 0) {
                                            for (i in 0 until resultLocInfo.m_nSubTotCnt) {
                                                if (resultLocInfo.m_SubEntPois[i].isEntryPoi) {
                                                    if (resultLocInfo.m_SubEntPois[i].m_nEntCnt > 0) {
                                                        for (j in 0 until resultLocInfo.m_SubEntPois[i].m_nEntCnt) {
                                                            list.add(
                                                                FixedPoint(
                                                                    resultLocInfo.m_SubEntPois[i].m_nEPoirCoordArr[j][0],
                                                                    resultLocInfo.m_SubEntPois[i].m_nEPoirCoordArr[j][1]
                                                                )
                                                            )
                                                        }
                                                    } else {
                                                        list.add(
                                                            FixedPoint(
                                                                (resultLocInfo.m_SubEntPois[i].m_nEPoiCoordX * POINT_SCALE).toInt(),
                                                                (resultLocInfo.m_SubEntPois[i].m_nEPoiCoordY * POINT_SCALE).toInt()
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        // The result's own entrance pairs are appended after the
                                        // sub-POI candidates, so sub-POI entrances are compared
                                        // first.
                                        for (j in 0 until resultLocInfo.m_nEntCnt) {
                                            list.add(
                                                FixedPoint(
                                                    resultLocInfo.m_nEPoirCoordArr[j][0],
                                                    resultLocInfo.m_nEPoirCoordArr[j][1]
                                                )
                                            )
                                        }

                                        var isCheck = false

                                        // 추출된 entList 비교
                                        for (pp in list) {
                                            // The first candidate at distance 5 or less wins and
                                            // the loop breaks, so a later candidate is never
                                            // looked at, even if it is closer.
                                            val disPoi =
                                                MgrConfigCourseInfo.getInstance()
                                                    .GetDistanceTwoPoint(
                                                        checkPoint,
                                                        pp
                                                    )

                                            if (disPoi <= 5) {
                                                // 입구좌표와 일치하는 entrance 좌표 리스트를 찾을 시 교체
                                                isCheck = true
                                                // The matched point goes back to coordinate units by
                                                // dividing by POINT_SCALE, for example 66846720 /
                                                // 524288 = 127.5. The saved title then replaces the
                                                // server's, and m_nEntCnt is set to 0 before the
                                                // result is routed.
                                                resultLocInfo.m_nEPoiCoordX =
                                                    pp.x / POINT_SCALE
                                                resultLocInfo.m_nEPoiCoordY =
                                                    pp.y / POINT_SCALE
                                                resultLocInfo.m_szLocTitle = locInfo.m_szLocTitle
                                                resultLocInfo.m_nEntCnt = 0
                                                startRoute(resultLocInfo)
                                                break
                                            }
                                        }
                                        // No candidate lies within 5: the second location-error
                                        // message is shown, matchSelectedLocation gets the saved
                                        // location, and no route starts.
                                        if (!isCheck) {
                                            PopupManager.getInstance()
                                                .showInfoPopupRes(
                                                    R.string.messagebox_title_information,
                                                    R.string.recent_favorite_loc_error2
                                                )
                                            recentDestInfo.matchSelectedLocation(locInfo)
                                        }
                                    } else {
                                        startRoute(resultLocInfo)
                                    }
                                } else {
                                    PopupManager.getInstance()
                                        .showInfoPopup(
                                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                            AtlanSmart.getStringRes(
                                                R.string.messagebox_msg_network
                                            )
                                        )
                                }
                            } catch (e: NullPointerException) {
                                // A null anywhere in the parsed body, such as a missing coordinate
                                // array, ends in the network-error popup instead of a crash; other
                                // exception types are not caught here.
                                PopupManager.getInstance().showInfoPopup(
                                    AtlanSmart.getStringRes(
                                        R.string.messagebox_title_information
                                    ),
                                    AtlanSmart.getStringRes(
                                        R.string.messagebox_msg_network
                                    )
                                )
                            }
                        }

                        // When no response arrives at all, the same network-error popup appears as
                        // for an unusable response.
                        override fun onFailure(call: Call<Search_Result?>, t: Throwable) {
                            PopupManager.getInstance()
                                .showInfoPopup(
                                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                    AtlanSmart.getStringRes(
                                        R.string.messagebox_msg_network
                                    )
                                )
                        }
                    })
                } catch (e: Exception) {
                    PopupManager.getInstance().showInfoPopup(
                        AtlanSmart.getStringRes(R.string.messagebox_title_information),
                        AtlanSmart.getStringRes(R.string.messagebox_msg_network)
                    )
                }
            }
        }
    }


    ////////////////////My Place////////////////////////////////////////////////////////////////////

    // location 비교하여 마이플레이스 찾기
    private fun selectMyPlace(title: String, poiId: Int, pX: Double, pY: Double): SearchPoi? {
        // Finds the registered place a recent destination belongs to. It checks garage, home,
        // office and then the favorites, and returns the first match or null. With a non-zero
        // poiId a place matches on id alone. With poiId 0 the place needs the same name, an id of
        // 0 and both fixed-point coordinates within ±5 units of the search point. Fixed places get
        // homeCom 3, 1 or 2 set on the returned object, and selectAllRecentDest picks the badge
        // from it.
        val locationDiff = 5
        val scale = 256 * 2048.0
        // Example: pX 127.5 gives searchX 66846720. A stored poiX of 127.500005 truncates to
        // 66846722, which lies inside the ±5 window.
        val searchX = (pX * scale).toInt()
        val searchY = (pY * scale).toInt()

        // 차고지
        val garagePlace = recentDestInfo.garagePlace

        if (garagePlace != null) {
            // A negative stored id counts as 0, so such a place can still match a search with
            // poiId 0 through the name and coordinate test.
            val myPoiId = if (garagePlace.poiId < 0) 0 else garagePlace.poiId
            val myX = (garagePlace.poiX * scale).toInt()
            val myY = (garagePlace.poiY * scale).toInt()
            // Kotlin's else branch takes the whole && chain. So the test reads: if poiId != 0, the
            // ids must be equal; otherwise the name, the id and the coordinate window must all
            // match.
            if (if (poiId != 0) myPoiId == poiId else (garagePlace.poiName == title) && myPoiId == poiId && (myX <= searchX + locationDiff && myX >= searchX - locationDiff && myY <= searchY + locationDiff) && myY >= searchY - locationDiff
            ) {
                // Tags the returned place so the caller can tell the garage (3) from home (1) and
                // office (2).
                if (garagePlace.homeCom != 3) {
                    garagePlace.homeCom = 3
                }
                return garagePlace
            }
        }

        // HOME
        val homePlace = recentDestInfo.homePlace
        if (homePlace != null) {
            var myPoiId = homePlace.poiId
            if (myPoiId < 0) myPoiId = 0
            val myX = (homePlace.poiX * scale).toInt()
            val myY = (homePlace.poiY * scale).toInt()
            if (if (poiId != 0) myPoiId == poiId else (homePlace.poiName == title) && myPoiId == poiId && (myX <= searchX + locationDiff && myX >= searchX - locationDiff && myY <= searchY + locationDiff) && myY >= searchY - locationDiff
            ) {
                if (homePlace.homeCom != 1) {
                    homePlace.homeCom = 1
                }
                return homePlace
            }
        }


        // 회사
        val officePlace = recentDestInfo.officePlace
        if (officePlace != null) {
            var myPoiId = officePlace.poiId
            if (myPoiId < 0) myPoiId = 0
            val myX = (officePlace.poiX * scale).toInt()
            val myY = (officePlace.poiY * scale).toInt()
            if (if (poiId != 0) myPoiId == poiId else (officePlace.poiName == title) && myPoiId == poiId && (myX <= searchX + locationDiff && myX >= searchX - locationDiff && myY <= searchY + locationDiff) && myY >= searchY - locationDiff
            ) {
                if (officePlace.homeCom != 2) {
                    officePlace.homeCom = 2
                }
                return officePlace
            }
        }

        // FAVORITE
        val favoriteList = recentDestInfo.favorites
        // Favorites compare poiId without turning negative ids into 0, and their homeCom is left
        // as stored.
        for (info in favoriteList) {
            val myX = (info.poiX * scale).toInt()
            val myY = (info.poiY * scale).toInt()
            if ((if (poiId != 0) info.poiId == poiId else (info.poiName == title) && info.poiId == poiId && (myX <= searchX + locationDiff && myX >= searchX - locationDiff && myY <= searchY + locationDiff) && myY >= searchY - locationDiff)) {
                return info
            }
        }
        return null
    }

    /**
     * Downloads one image per configured banner event into bannerEventPath. With a count of zero
     * it hides the banner and reports success at once, and the loop then runs zero times. For each
     * event the manager's state is reset. Unless it reports every image downloaded or downloading,
     * it gets the path, the URL, the banner version and the event's seq as file name, and
     * downloadImage starts. BannerImageDownloadCallback receives the manager, the event index,
     * this view model and the caller's callback.
     */
    @SuppressLint("SimpleDateFormat")
    fun downloadBannerImage(param: BannerEventRetrofitInterface.imgDownloadCallback) {
        // A local reference, so every iteration and every callback use the same instance even if
        // the property is reassigned while downloads are running.
        val bannerEventRetrofitManager = bannerEventRetrofitManager

        if (m_pConfig.bannerEventCount == 0) {
            DebugLog.logInfoTagged("MainListViewModel", "Banner, bannerEventCount is zero")
            bannerEventVisibility.set(false)
            param.onSuccess()
        }

        val numEvent = m_pConfig.bannerEventCount
        for (i in 0 until numEvent) {
            // Reset for each event, before the downloaded/downloading checks below.
            bannerEventRetrofitManager.initDownloadState()
            //기존에 다운로드가 되어있던가 다운로드 중인 이미지는 다운로드 하지 않는다
            if (!bannerEventRetrofitManager.isAllImageDownloaded()
                && !bannerEventRetrofitManager.isAllImageDownloading()
            ) {
                bannerEventRetrofitManager.setImgPath(bannerEventPath)
                val url = m_pConfig.bannerEventDownloadPath
                bannerEventRetrofitManager.setImgDownloadPath(url)
                bannerEventRetrofitManager.setDownloadImg(m_pConfig.bannerEventVersion)
                // Requires bannerEventInfo to hold at least bannerEventCount entries.
                bannerEventRetrofitManager.setFileName(m_pConfig.bannerEventInfo[i].seq)
                bannerEventRetrofitManager.downloadImage(
                    BannerImageDownloadCallback(
                        bannerEventRetrofitManager,
                        i,
                        this,
                        param
                    )
                )
            }
        }
    }


    /**
     * The last step of every route start in this class. It stores the location as
     * m_stDetailLocInfo through Copy(), records the destination name and the current time as route
     * start time, clears the my-place category selection and turns the map's auto mode on. If the
     * SSO server is busy or no member is logged in, the summary guide starts at once; otherwise
     * the destination's comment count is requested first, and commentCountCallback starts the
     * guide.
     */
    private fun startRoute(locinfo: LOCINFO) {
        m_pConfig.m_stDetailLocInfo = locinfo.Copy()
        m_pCommon.destinationName = locinfo.m_szLocTitle // 장소이름
        m_pCommon.routeStartTime = System.currentTimeMillis() // 시간설정 기본은 현재.
        m_pCommon.isMyPlaceCategorySelected = false // 집이나 회사 마이 플레이스 카테고리 선택 해제.

        // 자동으로 오토럼 설정
        MapManager.getInstance().setAutoModeOn(true)

        // 서버에 POI 정보 요청 OR 서버 상태가 안좋아도 그냥 guide로 넘어감.
        val locInfoList = ArrayList<LOCINFO>()
        // The list holds the stored object, so the comment-count response writes into the same
        // object the guide is later started with.
        locInfoList.add(m_pConfig.m_stDetailLocInfo)

        /*
        1. isServerStateBusy   -->  Server Busy
        2. 회원 정보 없음  --> 비회원
         */
        if (SingleSignOnManager.instance
                .isServerStateBusy || FbsManager.getInstance().memberInfo == null
        ) {
            // 서버상태가 Busy or 로그인안한 경우
            RouteManager.StartRouteSummaryGuide(locinfo)
            // Handler() binds to the calling thread's Looper; the session reset runs 100 ms after
            // the guide starts.
            Handler().postDelayed({
                BaseChapterActivity.resetSession(
                    true
                )
            }, 100)
        } else {
            CommentTipManager.getInstance()
                .requestCommentCount(locInfoList, commentCountCallback)
        }
    }

    // 화면 방향 확인
    fun isVertical(): Boolean {

        // ScreenInfo orientation 1 counts as vertical, and every other value as horizontal.
        if (ScreenInfo.getInstance().getOrientation() == 1) return true
        else return false
    }

    /**
     * Returns the pixel height left for the my-place list. Take the screen height, subtract
     * dp149_5 (vertical) or dp102_5 (horizontal) and truncate to Int. Then subtract dp73+dp2 or
     * dp71+dp2. Example: a 2000 px portrait screen with dimensions of 149.5, 73 and 2 px gives
     * 2000 − 149.5 = 1850.5, truncated to 1850, then 1850 − 75 = 1775.
     */
    fun calMyPlaceListMaxHeight(): Int {
        val screenHeight = ScreenInfo.getInstance().getScreenHeight()
        val contentViewHeight: Int = (screenHeight - if (isVertical()) {
            context.resources.getDimension(R.dimen.dp149_5)
        } else {
            context.resources.getDimension(R.dimen.dp102_5)
        }).toInt()

        return contentViewHeight - if (isVertical()) {
            (context.resources.getDimension(R.dimen.dp73) + context.resources.getDimension(R.dimen.dp2)).toInt()
        } else {
            (context.resources.getDimension(R.dimen.dp71) + context.resources.getDimension(R.dimen.dp2)).toInt()
        }
    }

    /**
     * Same method for the recent list, but the second subtraction (dp203+dp5 vertical, dp94+dp5
     * horizontal) applies only while recentVisitVisibility is true, so call it after
     * selectAllRecentDest has set that flag. Example: 1800 px left after the top view, with the
     * top section visible in portrait at 203 and 5 px, gives 1592; with it hidden, 1800.
     */
    fun calRecentDestListMaxHeight(): Int {
        val screenHeight = ScreenInfo.getInstance().getScreenHeight()
        val contentViewHeight: Int = (screenHeight - if (isVertical()) {
            context.resources.getDimension(R.dimen.list_topview_portheight)
        } else {
            context.resources.getDimension(R.dimen.list_topview_landheight)
        }).toInt()

        return contentViewHeight - if (recentVisitVisibility.get()) {
            if (isVertical()) {
                (context.resources.getDimension(R.dimen.dp203) + context.resources.getDimension(R.dimen.dp5)).toInt()
            } else {
                (context.resources.getDimension(R.dimen.dp94) + context.resources.getDimension(R.dimen.dp5)).toInt()
            }
        } else {
            0
        }
    }

    /**
     * Only code 0 means no icon. Every other value returns true, even codes for which
     * getWeatherImageByNum has no drawable.
     */
    fun isShowWeatherIcon(weatherNo: Int): Boolean {
        return when (weatherNo) {
            0 -> false
            else -> true
        }
    }

    /**
     * Maps a weather code to a day or night drawable; it counts as night when
     * SeasonTimeChecker.isWithinSeasonHours() returns 0. Codes share drawables in groups: 10 and
     * 20; 30, 31, 40, 41; 50, 51; 52 with 80 and 81; 60 to 63; 70, 71; 90, 91. Any other code,
     * such as 99, returns null.
     */
    fun getWeatherImageByNum(weatherNo: Int): Drawable? {
        val isNighttime = SeasonTimeChecker.isWithinSeasonHours() == 0

        return when (weatherNo) {
            10 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_10) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_10)
            20 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_10) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_10)

            41, 40, 30, 31 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_40) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_40)
            91, 90 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_90) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_90)
            80, 81 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_80) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_80)
            50, 51 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_50) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_50)
            70, 71 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_70) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_70)
            60, 62, 61, 63 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_60) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_60)
            // 52 uses the 80 drawables, not the 50 ones.
            52 -> if (isNighttime) ContextCompat.getDrawable(context, R.drawable.weather_icon_n_80) else ContextCompat.getDrawable(context, R.drawable.weather_icon_d_80)
            else -> null
        }
    }

    /**
     * Loads a banner file and sets it as the view's background only if it decodes and carries a
     * valid nine-patch chunk. A missing or undecodable file, a bitmap without a chunk, or an
     * invalid chunk hides the banner instead. The drawable is built with an empty padding Rect and
     * no name. Any exception is only printed.
     */
    fun setBannerListImage(imageView: ImageView, path : String)
    {
        try {
            // decodeFile returns null for a missing or undecodable file rather than throwing,
            // which the null branch below handles.
            val bitmap = BitmapFactory.decodeFile(path)
            var isNinepatch = true

            if(bitmap == null)
            {
                isNinepatch = false
                DebugLog.logInfoTagged("MainListViewModel", "Banner, bitmap is null -> $path")
                bannerEventVisibility.set(false)
            }
            else
            {
               // 9패치 이미지 체크
                val chunk: ByteArray? = bitmap.ninePatchChunk
                if (chunk == null) {
                    isNinepatch = false
                    DebugLog.logInfoTagged("MainListViewModel", "Banner, chunk is null -> $path")
                }
                else if(!NinePatch.isNinePatchChunk(chunk))
                {
                    isNinepatch = false
                    DebugLog.logInfoTagged("MainListViewModel", "Banner, ninepatch is null -> $path")
                }

                //이미지 오류 일때는 비활성화 시킨다
                if(isNinepatch)
                {
                    val ninePatchDrawable = NinePatchDrawable(context.resources, bitmap, chunk,
                        Rect(), null)
                    imageView.background =  ninePatchDrawable
                }
                else
                {
                    bannerEventVisibility.set(false)
                }
            }

        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

    ////////////////////Recent DEST ///////////////////////////////////////////////////////////

    fun checkMyPlaceWithRecentDest(recentDest: SearchPoi, view: ImageView?) {
        // Sets a row's badge from FavoriteManager.getPlaceKind: kinds 1 and 2 share the place
        // icon, 3 uses the favorite icon, and any other kind hides the view with INVISIBLE, so it
        // keeps its layout space. A null view does nothing.
        if (view != null) {
            val typeKind = recentDestInfo.getPlaceKind(recentDest)
            when (typeKind) {
                1, 2 -> {
                    // 집, 회사인경우
                    view.setBackgroundResource(R.drawable.icon_place_register_t)
                    view.visibility = View.VISIBLE
                }

                3 -> {
                    view.setBackgroundResource(R.drawable.list_icon_favorite_t)
                    view.visibility = View.VISIBLE
                }

                else -> view.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Rebuilds every recent-destination binding, but only while FavoriteManager.isChanged is set;
     * otherwise the current lists stay as they are. With five or more recents, the first three
     * fill the top section with one badge and one weather slot each, and the rest go to
     * recentDestItems. With one to four, all go to recentDestItems and the tutorial shows. With
     * none, every list is cleared and the empty flags are set. Example: seven recents give three
     * top entries and four list rows.
     */
    fun selectAllRecentDest()
    {
        // 등록 변화 있을때만 데이터처리
        if(FavoriteManager.getInstance().isChanged)
        {
            var recentDests = recentDestInfo.recentDests

            // 최근 목적지 조회
            if (recentDests != null && recentDests.size > 0) {

                // 최근 목적지 유무
                recentDestIsEmpty.set(false)

                if (recentDests != null && recentDests.size > 0) {
                    RecentVisitManager.getInstance().sortAndLimit(recentDestInfo.recentDests)
                }
                // Read again after sortAndLimit, so the code below sees the manager's list as it
                // stands after that call.
                recentDests = recentDestInfo.recentDests

                // 최근목적지 5개 이상
                if (recentDests.size >= 5) {
                    // 최근 방문지 visible 설정
                    recentDestTutorialVisibility.set(false)

                    //데이터 초기화
                    recentVisitInfoObservable.clear()
                    // The three parallel lists are cleared together, so index i in each refers to
                    // the same entry.
                    comHomeImageView.clear()
                    weatherImageView.clear()

                    //날씨 아이콘 visible
                    recFirstWeatherVisibility.set(true)
                    recSecondWeatherVisibility.set(true)
                    recThirdeatherVisibility.set(true)

                    // Indices 0 to 2 only; the size check above guarantees at least five entries.
                    for (i in 0..2) {
                        // Badge choice: a matched home or office shows the place icon, a garage
                        // shows the garage icon, and anything else shows its position number 01 to
                        // 03.
                        val typeInfo = selectMyPlace(
                            recentDests.get(i).poiName,
                            recentDests.get(i).poiId,
                            recentDests.get(i).poiX,
                            recentDests.get(i).poiY
                        )
                        if (typeInfo != null) {

                            when (typeInfo.homeCom) {
                                1, 2 -> {
                                    comHomeImageView.add(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.icon_place_register_t
                                        )
                                    )
                                }

                                3 -> {
                                    comHomeImageView.add(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.icon_place_register_garage_t
                                        )
                                    )
                                }

                                // A match whose homeCom is 0 gets the same position-number badge
                                // as an entry that matches no place.
                                0 -> {
                                    when (i) {
                                        0 -> {
                                            comHomeImageView.add(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.list_num_01
                                                )
                                            )
                                        }

                                        1 -> {
                                            comHomeImageView.add(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.list_num_02
                                                )
                                            )
                                        }

                                        2 -> {
                                            comHomeImageView.add(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.list_num_03
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // resetFlag holds the entry's weather code. A non-zero code adds its
                            // drawable, which is null for codes without one; zero adds a null
                            // placeholder, so the lists stay aligned. In the branches below,
                            // recentDests.get(0), get(1) and get(2) is always the entry at i.
                            if (isShowWeatherIcon(recentDests.get(i).resetFlag)) {
                                when (i) {
                                    0 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    0
                                                ).resetFlag
                                            )
                                        )
                                    }

                                    1 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    1
                                                ).resetFlag
                                            )
                                        )
                                    }

                                    2 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    2
                                                ).resetFlag
                                            )
                                        )
                                    }
                                }
                            } else {
                                //날씨 없음
                                weatherImageView.add(null)
                                when (i) {
                                    0 -> recFirstWeatherVisibility.set(false)
                                    1 -> recSecondWeatherVisibility.set(false)
                                    2 -> recThirdeatherVisibility.set(false)
                                }
                            }
                        } else {
                            // 마이플레이스에 등록되지 않은 poi 일때

                            when (i) {
                                0 -> {
                                    comHomeImageView.add(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.list_num_01
                                        )
                                    )
                                }

                                1 -> {
                                    comHomeImageView.add(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.list_num_02
                                        )
                                    )
                                }

                                2 -> {
                                    comHomeImageView.add(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.list_num_03
                                        )
                                    )
                                }
                            }

                            if (isShowWeatherIcon(recentDests.get(i).resetFlag)) {
                                when (i) {
                                    0 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    0
                                                ).resetFlag
                                            )
                                        )
                                    }

                                    1 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    1
                                                ).resetFlag
                                            )
                                        )
                                    }

                                    2 -> {
                                        weatherImageView.add(
                                            getWeatherImageByNum(
                                                recentDests.get(
                                                    2
                                                ).resetFlag
                                            )
                                        )
                                    }
                                }
                            } else {
                                //날씨 없음
                                weatherImageView.add(null)
                                when (i) {
                                    0 -> recFirstWeatherVisibility.set(false)
                                    1 -> recSecondWeatherVisibility.set(false)
                                    2 -> recThirdeatherVisibility.set(false)
                                }
                            }
                        }

                        // Added after its badge and weather entries, so all three lists grow by
                        // exactly one per iteration.
                        recentVisitInfoObservable.add(recentDests[i])
                    }
                    recentVisitVisibility.set(true)

                    // Takes the entries from index 3 on; with five recents, indices 3 and 4 become
                    // the list rows.
                    recentDestItems.clear()
                    for (i in 3 until recentDests.size) {
                        recentDestItems.add(recentDests[i])
                    }
                } else {
                    // 5개 미만
                    recentVisitVisibility.set(false)
                    // On this path the three parallel lists are not cleared, but the top section
                    // that shows them is hidden.
                    recentDestTutorialVisibility.set(true)
                    recentDestItems.clear()
                    recentDestItems.addAll(recentDests)
                }
            } else {
                // 최근목적지 정보 없음
                recentDestItems.clear()
                // Cleared together with the list, so the hidden top section keeps no entries from
                // an earlier rebuild.
                recentVisitInfoObservable.clear()
                comHomeImageView.clear()
                weatherImageView.clear()

                // 최근방문지 비표시
                recentVisitVisibility.set(false)

                recentDestIsEmpty.set(true)
                recentDestTutorialVisibility.set(true)
            }
        }

    }
    /**
     * Opens the drive hint for a recent or fixed place. SSO states 4 and 5 show the server-error
     * popup instead, and while RouteManager reports state 2 nothing happens. Otherwise it stores
     * the place as m_stDetailLocInfo, builds its title and asks the current chapter to show hint
     * (2, 1).
     */
    fun locationToDetailWeather(recentDest: SearchPoi) {

        if (SingleSignOnManager.instance.isState(4) || SingleSignOnManager.instance.isState(5)) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
        } else {

            if (RouteManager.getRouteResultState() == 2) {
                return
            }
            m_pConfig.m_stDetailLocInfo = recentDest.toLocInfo()
            // A non-empty m_PName replaces the title with m_PName, a space and m_szLocSubTitle:
            // "Mall" and "Gate 3" give "Mall Gate 3". With an empty m_PName the title from
            // toLocInfo stays.
            if (m_pConfig.m_stDetailLocInfo.m_PName != "")
            {
                m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                    m_pConfig.m_stDetailLocInfo.m_PName + " " + m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
            }

            // The current chapter must be a MainListChapter, or this cast throws.
            val transform =
                AppNavigator.getInstance().getCurrentChapter()

            (transform as MainListChapter).showMoveDriveHint(2, 1)

        }
    }

    /**
     * Category 1 picks home, 2 office and 3 garage; any other value does nothing. No registration
     * check is made here, so the place object goes on as FavoriteManager returns it.
     */
    fun myPlaceToDetailWeather(selectCategory: Int) {
        // HOME
        val homePlace = recentDestInfo.homePlace
        // 회사
        val officePlace = recentDestInfo.officePlace
        // 차고지
        val garagePlace = recentDestInfo.garagePlace
        when (selectCategory) {
            1 -> locationToDetailWeather(homePlace)
            2 -> locationToDetailWeather(officePlace)
            3 -> locationToDetailWeather(garagePlace)
        }
    }


    /**
     * Shows the detail view for a recent destination, after the same SSO (4, 5) and route-state
     * checks as locationToDetailWeather. It stores the entry as m_stDetailLocInfo and sets the
     * comment search text. An entry with an empty address code and POI id 0 triggers a reverse
     * geocode with flag false, and its callback takes over from there. Otherwise the title is
     * built, the map moves to the location and AppState shows the detail.
     */
    fun recentDestToChapterDetail(recentDest: SearchPoi) {
        if (SingleSignOnManager.instance.isState(4) || SingleSignOnManager.instance.isState(5)) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
        } else {
            if (RouteManager.getRouteResultState() == 2) {
                return
            }
            m_pConfig.m_stDetailLocInfo = recentDest.toLocInfo()

            // 검색 텍스트 설정
            CommentTipManager.searchText = "최근장소"

            // Both conditions must hold: an entry with an address code but POI id 0 still goes
            // straight to the detail.
            if (recentDest.toLocInfo().m_nAddrecode.length == 0 && recentDest.toLocInfo().m_nPoiID == 0) {
                reversGeoCode(recentDest, false)
            } else {
                if (m_pConfig.m_stDetailLocInfo.m_PName != "")
                {
                    m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                        m_pConfig.m_stDetailLocInfo.m_PName + " " + m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
                }
                // renderer
                ModuleDraw.getInstance().moveToLocation(m_pConfig.m_stDetailLocInfo)
                // moveToLocation runs before showPoiDetail, and both receive the stored
                // m_stDetailLocInfo.
                m_pCommon.showPoiDetail(m_pConfig.m_stDetailLocInfo)
            }
        }
    }

    /**
     * Same flow as recentDestToChapterDetail, for a favorite or a fixed place, with
     * reverse-geocode flag true and a different search text. Unlike that method, it checks no SSO
     * state.
     */
    fun myPlaceToChapterDetail(myPlace: SearchPoi) {
        if (RouteManager.getRouteResultState() == 2) {
            return
        }
        m_pConfig.m_stDetailLocInfo = myPlace.toLocInfo()


        // 검색 텍스트 설정
        CommentTipManager.searchText = "즐겨찾기"
        if (myPlace.toLocInfo().m_nAddrecode.length == 0 && myPlace.toLocInfo().m_nPoiID == 0) {
            reversGeoCode(myPlace, true)
        } else {
            if (m_pConfig.m_stDetailLocInfo.m_PName != "")
            {
                m_pConfig.m_stDetailLocInfo.m_szLocTitle =
                    m_pConfig.m_stDetailLocInfo.m_PName + " " + m_pConfig.m_stDetailLocInfo.m_szLocSubTitle
            }

            // renderer
            ModuleDraw.getInstance().moveToLocation(m_pConfig.m_stDetailLocInfo)
            m_pCommon.showPoiDetail(m_pConfig.m_stDetailLocInfo)
        }
    }
    /**
     * Refreshes the fixed-place labels, weather icons, registration flags and the favorites list,
     * again only while FavoriteManager.isChanged is set. Home and office count as registered by a
     * non-zero poiId, the garage by a non-empty name. The favorites are copied and handed to
     * sortingMyPlace, and myPlaceAllIsEmpty is derived last from all four results. Home, office
     * and garage are used without null checks, so FavoriteManager must supply an object for each.
     */
    fun selectAllMyPlace()
    {
        if(FavoriteManager.getInstance().isChanged)
        {
            // 마이플레이스 조회
            val homePlace = recentDestInfo.homePlace

            // 회사
            val officePlace = recentDestInfo.officePlace

            // 차고지
            val garagePlace = recentDestInfo.garagePlace

            // MY PLACE
            val myPlaceList = recentDestInfo.favorites


            // home 등록 유무
            // com 등록 유무
            // garage 등록 유무
            hasHome.set(if (homePlace.poiId == 0) false else true)
            hasCom.set(if (officePlace.poiId == 0) false else true)
            hasGarage.set(if (garagePlace.poiName.equals("")) false else true)
            if (homePlace.poiId != 0) {
                firstMyPlace.set(homePlace.poiName)
                // Weather for a registered place follows the rule of the recent list: a resetFlag
                // of 0 clears both the drawable and its flag.
                if (isShowWeatherIcon(homePlace.resetFlag)) {
                    homeWeatherImageView.set(getWeatherImageByNum(homePlace.resetFlag))
                    homeWeatherIcon.set(true)
                } else {
                    homeWeatherImageView.set(null)
                    homeWeatherIcon.set(false)
                }
            } else {
                // An unregistered home shows the registration prompt and no weather.
                firstMyPlace.set(AtlanSmart.appContext.getString(R.string.myplace_register))
                homeWeatherImageView.set(null)
                homeWeatherIcon.set(false)
            }

            if (officePlace.poiId != 0) {
                secondMyPlace.set(officePlace.poiName)
                if (isShowWeatherIcon(officePlace.resetFlag)) {
                    comWeatherImageView.set(getWeatherImageByNum(officePlace.resetFlag))
                    comWeatherIcon.set(true)
                } else {
                    comWeatherImageView.set(null)
                    comWeatherIcon.set(false)
                }
            } else {
                secondMyPlace.set(AtlanSmart.appContext.getString(R.string.myplace_register))
                comWeatherImageView.set(null)
                comWeatherIcon.set(false)
            }
            if (!garagePlace.poiName.equals("")) {
                garageMyPlace.set(garagePlace.poiName)
                if (isShowWeatherIcon(garagePlace.resetFlag)) {
                    garageWeatherImageView.set(getWeatherImageByNum(garagePlace.resetFlag))
                    garageWeatherIcon.set(true)
                } else {
                    garageWeatherImageView.set(null)
                    garageWeatherIcon.set(false)
                }
            } else {
                garageMyPlace.set(AtlanSmart.appContext.getString(R.string.myplace_register_garage))
                garageWeatherImageView.set(null)
                garageWeatherIcon.set(false)
            }


            // An empty favorites list clears myPlaceItems directly instead of sorting.
            if (myPlaceList.isEmpty()) {
                // 마이 플레이스 없음
                myPlaceIsEmpty.set(true)
                myPlaceItems.clear()
            } else {
                myPlaceIsEmpty.set(false)
                // A separate list is handed on, and sortingMyPlace copies it again before sorting,
                // so the order of FavoriteManager's list never changes.
                val favoriteList: MutableList<SearchPoi> = ArrayList<SearchPoi>()
                favoriteList.addAll(myPlaceList)
                sortingMyPlace(favoriteList)
            }
            // Example: no favorites, no home and no office but a named garage gives false, so
            // editMyPlace still opens.
            myPlaceAllIsEmpty.set(
                if (myPlaceIsEmpty.get() && !hasHome.get() && !hasCom.get() && !hasGarage.get()
                ) true
                else false)
        }

    }


    //----------------------------데이터 setting ----------------------------------------------------------
    fun sortingMyPlace(myPlaceList: List<SearchPoi>? = null) {
        // Sorts a fresh list because myPlaceItems is cleared before it is refilled; without the
        // copy, a call with no argument would clear its own source. Order 1 sorts by poiName
        // ascending and sets sortBytime false; any other order sorts by dbKey descending and sets
        // it true. Both sorts are stable. Example: dbKeys 3, 9, 5 display as 9, 5, 3.
        val beforeSortList: MutableList<SearchPoi> = ArrayList<SearchPoi>()
        beforeSortList.addAll(myPlaceList ?: myPlaceItems)
        if (m_pCommon.bookmarkOrder == 1) {
            sortBytime.set(false)
            beforeSortList.sortBy { it.poiName }
        } else {
            sortBytime.set(true)
            beforeSortList.sortByDescending { it.dbKey }
        }
        myPlaceItems.clear()
        myPlaceItems.addAll(beforeSortList)
    }

    /**
     * Preselects the item a long press targeted before the editor opens, and returns whether
     * anything was selected. It always writes curPage into AppState.editListState. On the recent
     * page, a recent destination must match name, id and exact coordinates, and its dbKey becomes
     * the only selected recent key. On the favorite page, a favorite matches on name, id and a ±5
     * fixed-point window; a fixed place is selected by passing its category as isComHome.
     */
    fun editViewSetting(curPage: Int, recentDest: SearchPoi? = null, myPlace: SearchPoi? = null, isComHome: Int = 0): Boolean {
        var legParamInfo = false
        m_pCommon.editListState = curPage

        // 최근 목적지에서 값 유무
        if (curPage == STATE_RECENT && recentDest != null) {
            // Stops at the first exact match.
            for (i in recentDestInfo.recentDests.indices) {
                if (recentDest.poiName == recentDestInfo.recentDests[i].poiName && recentDest.poiId == recentDestInfo.recentDests[i].poiId && recentDest.poiX == recentDestInfo.recentDests[i].poiX && recentDest.poiY == recentDestInfo.recentDests[i].poiY) {
                    legParamInfo = true
                    m_pCommon.selectedRecentKeys.clear()
                    m_pCommon.selectedRecentKeys.add(recentDestInfo.recentDests[i].dbKey)
                    break
                }
            }
        } else if (curPage == STATE_FAVORITE && myPlace != null) {
            val scale = 256 * 2048.0
            val dbPoiX = (myPlace.poiX * scale).toInt()
            val dbPoiY = (myPlace.poiY * scale).toInt()
            // There is no break here: when several favorites match, selectedIds ends up holding
            // only the last one's dbKey.
            for (i in recentDestInfo.favorites.indices) {
                val poiX = (recentDestInfo.favorites[i].poiX * scale).toInt()
                val poiY = (recentDestInfo.favorites[i].poiY * scale).toInt()
                if ((myPlace.poiName == recentDestInfo.favorites[i].poiName) && (myPlace.poiId == recentDestInfo.favorites[i].poiId) && (dbPoiX >= poiX - 5 && dbPoiX <= poiX + 5) && dbPoiY >= poiY - 5 && dbPoiY <= poiY + 5) {
                    legParamInfo = true
                    m_pCommon.selectedIds.clear()
                    m_pCommon.selectedIds.add(recentDestInfo.favorites[i].dbKey)
                }
            }
        } else if (curPage == STATE_FAVORITE && isComHome != 0) {
            // isComHome itself goes into selectedIds, so the list holds a category number here
            // rather than a dbKey. This branch is reached only when myPlace is null, because the
            // branch above takes precedence.
            m_pCommon.selectedIds.clear()
            m_pCommon.selectedIds.add(isComHome)
            legParamInfo = true
        }
        // False when curPage is neither state or no argument matched; in that case the selection
        // lists are left as they were.
        return legParamInfo
    }

    /**
     * Sends navigator event 20 with both edit-state fields set to the my-place tab. Ignored while
     * route state is 2, or when no favorite or fixed place exists.
     */
    fun editMyPlace() {
        if (RouteManager.getRouteResultState() == 2) {
            return
        }
        if (myPlaceAllIsEmpty.get()) {
            return
        }
        // state 0 : 최근 방문지, 1 : my place
        m_pCommon.editListState = STATE_FAVORITE
        // the editor (EditMyPlaceChapter) opens on the tab in myPlaceTab
        m_pCommon.myPlaceTab = STATE_FAVORITE
        AppNavigator.getInstance().handleEvent(20)
    }

    /**
     * Counterpart of editMyPlace for the recent tab, gated by recentDestIsEmpty instead.
     */
    fun editMyRecentPlace() {
        if (RouteManager.getRouteResultState() == 2) {
            return
        }
        if (recentDestIsEmpty.get()) {
            return
        }
        // state 0 : 최근 방문지, 1 : my place
        m_pCommon.editListState = STATE_RECENT
        m_pCommon.myPlaceTab = STATE_RECENT
        AppNavigator.getInstance().handleEvent(20)
    }

    /**
     * While SSO state 2 is active, a server-error popup replaces the registration. Otherwise the
     * search type is set to office registration before navigator event 60 is sent.
     */
    fun regCom() {
        if (SingleSignOnManager.instance.isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.server_error_noti_msg
            )
        } else {
            m_pCommon.searchType = SearchType.SEARCH_TYPE_REG_OFFICE
            AppNavigator.getInstance().handleEvent(60)
        }
    }

    /**
     * Same as regCom for the garage, and it also stores the navigator's current state id in
     * FavoriteManager.hiddenCount before sending event 60.
     */
    fun regGarage() {
        if (SingleSignOnManager.instance.isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.server_error_noti_msg
            )
        } else {
            m_pCommon.searchType = SearchType.SEARCH_TYPE_REG_CARGO
            recentDestInfo.hiddenCount = AppNavigator.getInstance().getCurrentStateId()
            AppNavigator.getInstance().handleEvent(60)
        }
    }

    /**
     * Home counterpart of regCom, with the same SSO state 2 check.
     */
    fun regHome() {
        if (SingleSignOnManager.instance.isState(2)) {
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.server_error_noti_msg
            )
        } else {
            m_pCommon.searchType = SearchType.SEARCH_TYPE_REG_HOME
            AppNavigator.getInstance().handleEvent(60)
        }
    }

    /**
     * Route start from a recent row: SSO states 4 and 5 block it with a popup, and route state 2
     * ignores the tap. Matches of kind 1 or 2 get goalRegistered set before the entry is converted
     * and resolved by searchPoiId; other kinds do not.
     */
    fun startRouteRecentDest(recentDest: SearchPoi) {
        if (SingleSignOnManager.instance.isState(4) || SingleSignOnManager.instance.isState(5)) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
        } else {
            if (RouteManager.getRouteResultState() != 2) {
                //Favorite Start Btn Set
                val typeKind = recentDestInfo.getPlaceKind(recentDest)
                when (typeKind) {
                    1, 2 -> recentDest.goalRegistered = true
                }
                searchPoiId(recentDest.toLocInfo())
            }
        }
    }

    /**
     * Routes to the office only when it has a non-zero poiId; no SSO state is checked on this
     * path.
     */
    fun startRouteCom() {
        if (RouteManager.getRouteResultState() != 2) {
            val officePlace = recentDestInfo.officePlace
            if (officePlace.poiId != 0) {
                officePlace.goalRegistered = true
                searchPoiId(officePlace.toLocInfo())
            }
        }
    }

    /**
     * The garage counts as present when it has a non-empty name, not by poiId, matching the
     * hasGarage test.
     */
    fun startRouteGarage() {
        if (RouteManager.getRouteResultState() != 2) {
            val garagePlace = recentDestInfo.garagePlace
            if (!garagePlace.poiName.equals("")) {
                garagePlace.goalRegistered = true
                searchPoiId(garagePlace.toLocInfo())
            }
        }
    }

    /**
     * Routes home only when it has a non-zero poiId, with no SSO check.
     */
    fun startRouteHome() {
        if (RouteManager.getRouteResultState() != 2) {
            val homePlace: SearchPoi = recentDestInfo.homePlace
            if (homePlace.poiId != 0) {
                homePlace.goalRegistered = true
                searchPoiId(homePlace.toLocInfo())
            }
        }
    }

    /**
     * Same as startRouteRecentDest, without the SSO check.
     */
    fun startRouteMyPlace(myPlace: SearchPoi) {
        if (RouteManager.getRouteResultState() != 2) {
            //Favorite Start Btn Set
            val typeKind = recentDestInfo.getPlaceKind(myPlace)
            when (typeKind) {
                1, 2 -> myPlace.goalRegistered = true
            }
            searchPoiId(myPlace.toLocInfo())
        }
    }
    @JvmName("stateFavorite")
    fun getSTATE_FAVORITE() : Int{
        return STATE_FAVORITE
    }

    /**
     * Same renaming for STATE_RECENT, which Java and binding code see as stateRecent().
     */
    @JvmName("stateRecent")
    fun getSTATE_RECENT() : Int{
        return STATE_RECENT
    }


    /** Comment */
    private val commentCountCallback = object : RetrofitInterface.CommentCountCallback {
        // Writes each returned total_count into the stored destination in turn: with several
        // entries the last one wins, and an empty list leaves commentCount unchanged. The guide
        // and the delayed session reset are then posted to the UI thread, which also gives the
        // no-argument Handler the main Looper. The cast requires AtlanSmart.appContext to be an
        // Activity.
        override fun onResponse(responseBody: ResCommentCount) {
            for (i in responseBody.response_comment_info_list.indices) {
                m_pConfig.m_stDetailLocInfo.commentCount = responseBody.response_comment_info_list[i].total_count
            }
            (AtlanSmart.appContext as Activity).runOnUiThread {
                RouteManager.StartRouteSummaryGuide(m_pConfig.m_stDetailLocInfo)
                Handler().postDelayed({ BaseChapterActivity.resetSession(true) }, 100)
            }
        }

        // A failed count request still starts the guide with the destination as stored, so routing
        // goes on without a comment count.
        override fun onFailure(message: String?) {
            (AtlanSmart.appContext as Activity).runOnUiThread {
                RouteManager.StartRouteSummaryGuide(m_pConfig.m_stDetailLocInfo)
                Handler().postDelayed({ BaseChapterActivity.resetSession(true) }, 100)
            }
        }
    }

}
