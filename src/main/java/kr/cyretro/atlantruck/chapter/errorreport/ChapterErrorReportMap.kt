/*
 * Lets the user pick an error report's location on the map and shows the address at the map
 * center. createRootView positions the shared map first, animating to the location stored in
 * ErrorReportManager or jumping to GPS, then inflates the view and registers mapEventListener.
 * Each gesture records a code in stateCode. onMoveEnd or the throttled initLayout then sends a
 * reverse-geocode request, and its callback fills tempLocInfo and the address text. The verify
 * button copies tempLocInfo into ErrorReportManager, so a location becomes the report's only once
 * it is confirmed.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import gsondata.GeoCode_Result
import kotlin.math.roundToInt
import navigation.AppNavigator
import network.ApiClientFactory
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AppConstants
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterErrorReportMapBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.manager.StateManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChapterErrorReportMap(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Code of the latest gesture, set by mapEventListener; 3 marks a fling whose address lookup is
     * left to initLayout, and 0 means nothing is pending.
     */
    private var stateCode : Int = 0
    private var lastRefreshTime = 0L

    private lateinit var binding: ChapterErrorReportMapBinding

    private val locationManager: StateManager = StateManager.getInstance()
    private val mgrConfig = MgrConfig.getInstance()

    private val mapView = ModuleDraw.getInstance()  // mapView 선언
    private val settings = AppState.getInstance()         // settings 선언

    /**
     * Location being edited: geocode results replace or fill it, and only the verify button writes
     * it to ErrorReportManager.
     */
    private var tempLocInfo: LOCINFO = LOCINFO()

    /**
     * 지도화면을 어떤 조작을하는지에 대한 listener
     */
    private val mapEventListener: GestureMapView.MoveDriveListener = object : GestureMapView.MoveDriveListener {

        override fun onTilt() {

            stateCode = 5
        }

        override fun onScroll() {

            stateCode = 2
        }

        override fun onScaleStart() {}

        override fun onScaleEnd() {}

        override fun onZoomLevel(value: Int) {
            stateCode = 9
        }

        override fun onMoveStart() {

            stateCode = 8
        }

        override fun onFlingStart() {

            stateCode = 3
        }

        // A fling (3) or a zoom-level change (9) skips the lookup here; a pending fling is handled
        // later by initLayout once mapTouch reports state 0.
        override fun onMoveEnd() {

            if (stateCode != 3 && stateCode != 9) {

                /**
                 * 사용자가 move action 후 가운데 좌표위치의 주소를 알기 위해
                 */

                requestReverseGeocode()

                // Reset State
                stateCode = 0
            }
        }

        override fun onTap(x: Int, y: Int) {}

        override fun onLongPress(x: Float, y: Float) {}

        override fun onRotateStart() {}
        override fun onRotateChange() {

            stateCode = 8
        }
    }

    /**
     * 지도 축척 표시 갱신
     */
    @SuppressLint("SetTextI18n")
    private fun updateScaleText() {

        // getScaleDistance is divided by 100 with integer division, and the first threshold above
        // the result picks the label; for example 15000 gives 150, which is under 200, so the
        // label reads "100m", and 100000 or more shows "100000m".
        val value : Int = (mapView.getScaleDistance()/100)
        var scale = 100
        scale = if(value < 50) { 25; } else if(value < 100) { 50; } else if(value < 200) { 100;  } else if(value < 400) { 200; } else if(value < 800) { 400; } else if(value < 1600) { 800; } else if(value < 3200) { 1600;} else if(value < 6400) { 3200; } else if(value < 12500) { 6400; } else if(value < 25000) { 12500; } else if(value < 50000) { 25000; } else if(value < 100000) { 50000; } else {

            100000
        }

        binding.scale.text = "${scale}" + "m"
    }

    /**
     * 지도 값들 초기값 셋팅
     */
    private fun initMapView() {

        mapView.setMapScaleFloat(MapManager.getInstance().midScaleStep)
        mapView.setMapRotation(0f)

        mapView.setZoomLevelAndSend(12)
        mapView.setScaleDistanceAndSend(MapManager.getInstance().midScaleLimit.roundToInt())
        mapView.setRotateOffset(0.0f ,0.5f)
        mapView.setMapMode(0)

        val loc = ErrorReportManager.getInstance().locInfo

        // A stored location counts as set only when both coordinates are non-zero; otherwise the
        // map opens at GPS.
        if( loc.m_nPoiCoordX != 0.0 && loc.m_nPoiCoordY != 0.0){

            moveToPoiPosition()

        } else {

            moveToGpsPosition()
        }
    }

    /**
     * gps 위치 셋팅
     */
    private fun moveToGpsPosition() {

        var p = FixedPoint()

        val m_GpsInfo = mgrConfig.m_GpsInfo
        // If either GPS value is zero or negative the fix is ignored and the map keeps its current
        // point; otherwise each value is scaled by 524288 and truncated, so a longitude of 127.0
        // becomes 66584576.
        if (!(m_GpsInfo.longitude > 0.0 && m_GpsInfo.latitude > 0.0)) {

            p = mapView.getCurrentPoint()
        } else {
            p.x = (m_GpsInfo.longitude * 524288.0).toInt()
            p.y = (mgrConfig.m_GpsInfo.latitude * 524288.0).toInt()
        }

        // This centering and address lookup also run when the current-location button is tapped.
        mapView.setMapCenter(p)
        mapView.fetchMapCenter()
        mapView.refresh()

        // 주소 불러오기
        requestReverseGeocode()
    }

    /**
     * POI 위치 셋팅
     */
    private fun moveToPoiPosition() {

        val p = FixedPoint()
        val loc = ErrorReportManager.getInstance().locInfo
        // Copying the stored location here means that confirming before any geocode result arrives
        // writes back the same location.
        tempLocInfo = loc.Copy()

        // 256 times 2048 equals 524288, the factor used for GPS and reverse geocoding, so every
        // path converts coordinates the same way.
        p.x = ((loc.m_nPoiCoordX * 256.0) * 2048.0).toInt()
        p.y = ((loc.m_nPoiCoordY * 256.0) * 2048.0).toInt()

        val mCenterCoord: FixedPoint = ModuleDraw.getInstance().getMapCenterPoint()

        val eventType = 2

        val bearing_q21 = 0L
        val pitch_q21 = 0L
        val curPos_q11 = FixedPoint(mCenterCoord)

        // Rather than jumping, the map animates from the current center to the POI through
        // MapManager, with event type 2 used for animFlags and setRouteAnimation.
        MapManager.getInstance().animFlags = eventType
        MapManager.getInstance().setRouteAnimation(eventType, 0L, 1000L, curPos_q11, p)
        MapManager.getInstance().applyAnimations(0)
    }

    /**
     * 지도 중심 좌표의 주소 요청
     */
    private fun requestReverseGeocode() {

        // The center is divided by 524288 and both values are sent as strings. The request is
        // asynchronous, so the address and tempLocInfo change only when a callback runs, and when
        // several requests overlap the last callback to arrive wins.
        val p = mapView.getMapCenterPoint()
        val centerX: Float = p.x / 524288.0.toFloat()
        val centerY: Float = p.y / 524288.0.toFloat()

        ApiClientFactory.create(ServerConfig.getSearchUrl())
            .geocode("21",
                centerX.toString(),
                centerY.toString(),
                mgrConfig.getLanguage(),
                8,
                MgrConfig.getInstance().dcsAuthNum)
            .enqueue(object : Callback<GeoCode_Result> {

                // On failure the center coordinates are kept and the app's location title becomes
                // both the saved title and the shown address, the same fallback used for an
                // unsuccessful or empty response.
                override fun onFailure(call: Call<GeoCode_Result>, t: Throwable) {

                    tempLocInfo.m_nPoiCoordX = centerX.toDouble()
                    tempLocInfo.m_nPoiCoordY = centerY.toDouble()
                    tempLocInfo.m_szLocTitle = AppState.getInstance().getLocationTitle()

                    binding.address.text = AppState.getInstance().getLocationTitle()

                }

                override fun onResponse(
                    call: Call<GeoCode_Result>,
                    response: Response<GeoCode_Result>) {

                    if (response.isSuccessful && response.body()?.Item?.isNotEmpty() == true) {

                        // The response must carry a body and its list. Otherwise the !! throws.
                        tempLocInfo = response.body()!!.list!!
                        // Shows the first item's LCodeNm and JibunStr, abbreviated by MgrConfig,
                        // with every "시" removed and not just a trailing one.
                        binding.address.text = mgrConfig.abbreviationAddress(
                            response.body()!!.Item[0].LCodeNm + " "+ response.body()!!.Item[0].JibunStr
                        ).replace("시", "")

                    } else {

                        tempLocInfo.m_nPoiCoordX = centerX.toDouble()
                        tempLocInfo.m_nPoiCoordY = centerY.toDouble()
                        tempLocInfo.m_szLocTitle = AppState.getInstance().getLocationTitle()

                        binding.address.text = AppState.getInstance().getLocationTitle()
                    }
                }
            })
    }

    override fun createRootView(): ViewGroup {

        // 지도 셋팅 초기화
        initMapView()

        binding = ChapterErrorReportMapBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        // 돌아가기
        binding.back.setOnClickListener{ onDataLoaded() }
        // 위치 설정
        binding.verify.setOnClickListener{

            // In state 190 nothing is stored and the edited location is dropped; in any other
            // state the copy is saved before event 2 leaves the screen.
            if(AppNavigator.getInstance().getCurrentStateId() == 190) {

            } else {

                ErrorReportManager.getInstance().locInfo = tempLocInfo.Copy()
                // The map renderer captures its next frame into the report's map image.
                AppConstants.isRecording = true
            }

            AppNavigator.getInstance().handleEvent(2)
        }
        // 현재 위치 버튼
        binding.currentImage.setOnClickListener{ moveToGpsPosition() }

        updateScaleText()

        val loc = ErrorReportManager.getInstance().locInfo

        if( loc.m_nPoiCoordX != 0.0 && loc.m_nPoiCoordY != 0.0){

            // The prefilled address prefers m_szHcodeAddress and falls back to m_szLcodeAddress
            // when that is empty.
            var area_name = loc.m_szHcodeAddress
            if(area_name.isEmpty()) {
                area_name = loc.m_szLcodeAddress
            }

            binding.address.text =  mgrConfig.abbreviationAddress(area_name + " " + loc.m_szJibun).replace("시", "")

        }

        onManagerEvent(locationManager.dayNightState)
        AtlanSmart.mainFrame.setMoveDriveListener(mapEventListener)

        rootView = binding.root

        return rootView

    }

    override fun destroyView() {

        tempLocInfo.clear()
        recycleViews(rootView)
        super.destroyView()
    }

    override fun initLayout() {

        // If the clock has gone backwards the stored time is reset; otherwise the one-second check
        // below would stay false until the clock caught up.
        if (System.currentTimeMillis() - lastRefreshTime < 0L) {
            lastRefreshTime = System.currentTimeMillis()
        }
        // Each call acts at most once per 1000 ms: it refreshes the scale label and, for a pending
        // fling while mapTouch reports 0, clears stateCode and requests the address.
        if (System.currentTimeMillis() > lastRefreshTime + 1000L) {

            updateScaleText()

            if (stateCode == 3 && settings.mapTouch.getState() == 0) {

                // 1. MapView 의 상태가 FLY 상태가 아닐 때
                // 2. 즉, 지도상태가 정적일 때.
                stateCode = 0
                requestReverseGeocode()
            }

            lastRefreshTime = System.currentTimeMillis()
        }

    }

    override fun onDataLoaded() {

        AppNavigator.getInstance().handleEvent(2)
    }

    override fun onManagerEvent(code: Int) {
        super.onManagerEvent(code)

        // Code 1 gets black text on the distance background; any other code gets light text on
        // n_distance.
        if (code == 1) {

            binding.scale.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
            binding.scale.setBackgroundResource(R.drawable.distance)
        } else {

            binding.scale.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_d9d9d9))
            binding.scale.setBackgroundResource(R.drawable.n_distance)
        }
    }

}
