/*
 * Drives the free-drive map screen. createRootView inflates the layout and attaches the speed-mark
 * overlay, the optional trip-info panel and the cargo overlay, then either restores the browse
 * layout or animates the map to the current GPS position. After that, each initLayout call
 * refreshes the camera, compass and address at most once a second, and an optional memory readout
 * every five seconds. In view mode 0 the camera follows speed bands and waits three seconds before
 * applying a new band. In view mode 1 an idle timer starts a five-second countdown that returns to
 * driving. Most state lives in shared singletons such as AppState, MgrConfig, MapManager and
 * ModuleDraw, and binding is lateinit, so createRootView must run before any other member.
 */
package kr.cyretro.atlantruck.chapter.FreeDrive

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import java.util.TreeMap

import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.BottomMenuView
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.basechapter.ObservableController
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.databinding.ChapterFreedriveBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.BasePanel
import kr.cyretro.atlantruck.manager.CargoPopupRecommendManager
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.manager.StateManager
import kr.cyretro.atlantruck.manager.TripInfoPanel
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo
import kr.cyretro.atlantruck.radios.RadiosManager
import kr.cyretro.atlantruck.skyview.SkyViewManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.ui.frames.GestureMapView
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import kr.cyretro.atlantruck.weather.WeatherDetailView

import navigation.AppNavigator
import navigation.AppController
import navigation.ScreenInfo

class ChapterFreeDrive(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Time at which updateNaviCamera first saw a new speed-band mode; 0 means no change is
     * pending. A changed mode is drawn only once 3000 ms have passed since this stamp.
     */
    private var gpsTimestamp = 0L
    private var routeActive = false
    /**
     * Chooses the start delay in startDrive: true gives the move-to-position animation a 1500 ms
     * delay, false gives none. createRootView clears it for two active state ids, and the
     * content-layout tap and timeout paths set it again.
     */
    private var firstRun: Boolean = true
    private var routeInfoShown = false


    private var errorCode = 0
    var openAnimation: Animation? = null
    var closeAnimation: Animation? = null



    private val moduleDraw = ModuleDraw.getInstance()
    private var positionManager: StateManager = StateManager.getInstance()
    private val drawManager: ModuleDraw = ModuleDraw.getInstance()
    private var weatherManager: WeatherDetailView? = null
    private var tpegOverlay: BasePanel?=null
    private val mgrConfig: MgrConfig = MgrConfig.getInstance()

    /**
     * The trip-info panel is built on the first call of getRouteManager, which the code makes only
     * while naviState.inRoute is true.
     */
    private val routeManagerLazy = lazy { TripInfoPanel() }
    private fun getRouteManager(): TripInfoPanel = routeManagerLazy.value

    /**
     * Throttle stamps for initLayout, one for the one-second refresh and one for the five-second
     * memory readout. Both start at 0, so the first call runs both blocks.
     */
    private var lastRefreshTime: Long =0; private var lastMemoryTime: Long =0

    private  val naviState: AppState = AppState.getInstance()

    /**
     * Placeholder overlay: initViews replaces it with an instance attached to rootView and
     * registers that instance with the position manager.
     */
    private var guideView: SpeedMarkOverlay = SpeedMarkOverlay()
    private val viewLayoutManager = BottomMenuView()

    private lateinit var binding: ChapterFreedriveBinding

    private val clickListener = View.OnClickListener{
        view ->
        onButtonClick(view)
    }



    /**
     * destroyView removes this animator's listeners and update listeners.
     */
    private var animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
    private var secondAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)


    /**
     * Compass modes stored in compassMode. modeNorth is a var holding 0 and is still usable as a
     * when branch. updateCompass, rotateCompassIcon and currentBtnAction all switch on these
     * values.
     */
    private val mode2d=1
    private val mode2dTilt=2
    private val modeHeading=3
    private var modeNorth=0

    private var compassMode = modeHeading
    private var compassRotation = 0f


    /**
     * Map gestures move the compass out of its current mode. A scroll always sets 2D, while rotate
     * start and scale end do so only in view mode 1, where rotation changes also turn the icon.
     * Once in mode2d, the next currentBtnAction press goes to north.
     */
    private  val moveDriveListener = object : GestureMapView.MoveDriveListener {
        override fun onMoveStart() {}
        override fun onMoveEnd() {}
        override fun onTap(x: Int, y: Int) {}
        override fun onDrag(dx: Float, dy: Float) {}
        override fun onMoveFinish() {}
        override fun onRotateStart() {
            if(naviState.viewMode==1) {
                compassMode = mode2d
                updateCompass()
            }

        }

        override fun onRotateChange() {
            if(naviState.viewMode==1) {
                rotateCompassIcon()
            }

        }

        override fun onScroll() {
            compassMode = mode2d
            updateCompass()

        }

        override fun onScaleStart() {
        }

        override fun onScaleEnd() {
            if(naviState.viewMode==1) {
                compassMode = mode2d
                updateCompass()
            }

        }

        override fun onZoomLevel(level: Int) {
        }

        override fun onFlingStart() {

        }
    }


    private fun isWeatherShown():Boolean {
        if(weatherManager != null){
            if(weatherManager!!.isShowing()){
                return true
            }else{
                return false
            }
        }else{
            return false
        }
    }

    /**
     * True while the countdown runs, so checkGpsTimeout does not start a second one.
     */
    private var isRotating = false
    /**
     * Starts the return-to-drive countdown. The icon turns 360 degrees each second for five passes
     * (one run plus repeatCount 4), while the text shows 5, 4, 3, 2, 1. It returns false without
     * starting when the content layout is gone or the countdown frame is already visible, so the
     * caller can start the drive itself.
     */
    @SuppressLint("SetTextI18n")
    private fun startRotateAnimation() :Boolean{

        if (binding.contentLayout.visibility == View.GONE ) return false

        if (binding.frameContainer.visibility == View.VISIBLE) return false
        isRotating = true


        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = 4
            duration = 1000


            // counts down from 5 on the first text while the icon spins
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                    // Resetting to 5 on each start keeps the countdown correct if the same
                    // animation object is started again.
                    count =5
                    binding.firstText.text = count.toString()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    count--
                    binding.firstText.text = count.toString()
                }
                var count = 5
                override fun onAnimationEnd(animation: Animation?) {

                    // Four repeats bring count from 5 down to 1, so only a countdown that ran to
                    // its end starts the drive. A countdown ended early, for example by
                    // clearAnimation in hideRotateView, finishes with a higher count and only
                    // clears the icon.
                    if (count==1){
                        hideRotateView()
                        startDrive()

                    }else{
                        binding.fourthIcon.clearAnimation()
                    }
                }
            })
        }

        binding.fourthIcon.setAnimation(rotate)

        binding.fourthIcon.startAnimation(rotate)

        binding.frameContainer.visibility = View.VISIBLE

        return true
    }
    /**
     * Stops the countdown and zeroes naviState.timeStamp. The next checkGpsTimeout call then takes
     * its else branch and restarts the idle period from that moment instead of firing at once.
     */
    private fun hideRotateView() {
        naviState.timeStamp =0L
        isRotating = false

        if (binding.frameContainer.visibility == View.VISIBLE) {
            binding.fourthIcon.clearAnimation()
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Idle timer for view mode 1. While mapTouch.state is 0 and a stamp exists, the countdown
     * starts once 5000 ms have passed since the stamp. Any other touch state, or a zero stamp,
     * sets the stamp to now. Example: with the stamp set at t and state 0 throughout, a call at
     * t+3 s does nothing, a call at t+5.1 s starts the countdown, and the countdown calls
     * startDrive when it ends five seconds later.
     */
    private fun checkGpsTimeout() {
        val now = System.currentTimeMillis()

        if (naviState.mapTouch.state == 0 && naviState.timeStamp != 0L) {
            if (!isRotating && now > naviState.timeStamp + 5000 ){
                val show = startRotateAnimation()

                // When the countdown cannot be shown, the drive starts at once, with firstRun set so
                // startDrive uses the 1500 ms delay; otherwise the countdown's end starts it.
                if(!show) {
                    firstRun = true
                    startDrive()
                }

            }
        }else{
           naviState.timeStamp = now
        }
    }
    /**
     * Handles every click and FrameTouchListener tap registered in initListeners by comparing the
     * view with the binding fields.
     */
    private fun onButtonClick(view: View) {
        when (view) {

            binding.fifthIcon -> {
                binding.skyView.show()
                binding.skyView.bringToFront()

            }

                // Tapping the content layout returns to driving at once, using the 1500 ms move
                // delay.
                binding.contentLayout -> {
                    firstRun = true
                    startDrive()
                }
            // secondFrame is the view that setGoalButtonVisible toggles. Its tap runs
            // currentBtnAction, which acts only in view mode 1.
            binding.secondFrame->{
                currentBtnAction()
            }

            // Ends guidance. Setting currentMode to -1 lets updateNaviCamera apply the next mode
            // immediately. Then m_bSafeCameraSVC is cleared, setSafeMode is called, the TPEG line
            // is hidden, goal and truck guide data are deleted, and navigator event 120 is raised
            // before the overlay is hidden. onDataLoaded also reaches this branch through
            // performClick.
            binding.leftLayout ->{
                naviState.currentMode = -1

                mgrConfig.m_bSafeCameraSVC = false
                mgrConfig.setSafeMode()
                mgrConfig.SetShowTpegLine(0)
                MgrConfigCourseInfo.getInstance().DeleteGoalPos()
                RouteManager.DeleteTruckGuideData()
                naviState.isChapterRestored = false
                val router = AppNavigator.getInstance()
                router.handleEvent(120)
                if(this.tpegOverlay!=null){
                    this.tpegOverlay?.onHide()
                }
                RadiosManager.getInstance().noOp()
            }
            // the current address opens the current place's weather
            binding.mainLayout -> initWeather()
            // Raises navigator event 60 after marking the chapter as not restored.
            binding.rightLayout ->{
                naviState.isChapterRestored = false
                val router = AppNavigator.getInstance()
                router.handleEvent(60)
            }

            else -> Unit
        }
    }
   

    /**
     * Loads the open and close animations that setRouteViewVisible plays. This must run before
     * that method is called with show set to true, and createRootView calls it before its restore
     * branch.
     */
    private fun initAnimations() {
        openAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_opening).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                 }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        closeAnimation = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_closing)
            openAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
    }

    /**
     * Sets the compass images from compassMode and the day/night state: state 0 takes the n_
     * drawables, any other state the plain ones. Only heading mode uses the second background,
     * only 2D tilt shows secondIcon, and only north mode uses the north symbol.
     */
    private fun updateCompass() {

            val dayNightState= positionManager.getDayNightState()
            if(dayNightState==0) {
                when (compassMode) {
                    modeNorth -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.n_compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.n_compass_north)
                        binding.secondIcon.visibility = View.GONE

                    }

                    mode2d -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.n_compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.n_compass_2d)
                        binding.secondIcon.visibility = View.GONE
                    }

                    mode2dTilt -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.n_compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.n_compass_2d)
                        binding.secondIcon.visibility = View.VISIBLE
                    }

                    modeHeading -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.n_compass_bg2)
                        binding.firstIcon.setBackgroundResource(R.drawable.n_compass_2d)
                        binding.secondIcon.visibility = View.GONE
                    }
                }
            }else{
                when (compassMode) {
                    modeNorth -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.compass_north)
                        binding.secondIcon.visibility = View.GONE

                    }

                    mode2d -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.compass_2d)
                        binding.secondIcon.visibility = View.GONE
                    }

                    mode2dTilt -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.compass_bg1)
                        binding.firstIcon.setBackgroundResource(R.drawable.compass_2d)
                        binding.secondIcon.visibility = View.VISIBLE
                    }

                    modeHeading -> {
                        binding.thirdIcon.setBackgroundResource(R.drawable.compass_bg2)
                        binding.firstIcon.setBackgroundResource(R.drawable.compass_2d)
                        binding.secondIcon.visibility = View.GONE
                    }
                }
            }

        }

    /**
     * Moves the map camera toward the settings for the current speed band, returning early when
     * mapTouch.state is 104. Every call queues scale (4) and vertical-angle (8) animations, plus a
     * center-offset (0x20) animation when needed; 0x0C sets the flags for 4 and 8 together. The
     * queued values take effect only on refreshAnimations, which the mode logic below controls.
     */
    private fun updateNaviCamera() {
        if(naviState.mapTouch.state == 104){
            return
        }

        val mapManager = MapManager.getInstance()
        val m_bNight = naviState.night
        val speed = mgrConfig.m_GpsInfo.speed

        var nextMode = 0
        var baseAngle = 0f
        var baseScale = 0f

        // speed picks a pair of modes: night takes the even one with its step and scale values,
        // day the odd one. A negative speed matches no branch and leaves mode 0 with zero angle
        // and scale.
        when (speed) {
            in 0..20 -> {
                nextMode = if (m_bNight) 0 else 1
                baseAngle = if (m_bNight) mapManager.rampStep else mapManager.rampAngle
                baseScale = if (m_bNight) mapManager.rampScaleLimit else mapManager.rampScaleMax
            }
            in 21..40 -> {
                nextMode = if (m_bNight) 2 else 3
                baseAngle = if (m_bNight) mapManager.tunnelStep else mapManager.tunnelAngle
                baseScale = if (m_bNight) mapManager.tunnelScale else mapManager.tunnelScaleMax
                 }
            in 41..70 -> {
                nextMode = if (m_bNight) 6 else 7
                baseAngle = if (m_bNight) mapManager.ferryStep else mapManager.curveAngle
                baseScale = if (m_bNight) mapManager.ferryScale else mapManager.ferryScaleMax

            }
            in 71..90 -> {
                nextMode = if (m_bNight) 8 else 9
                baseAngle = if (m_bNight) mapManager.curveStep else mapManager.bridgeAngle
                baseScale = if (m_bNight) mapManager.curveScale else mapManager.curveScaleMax

            }
            else -> if (speed > 90) {
                nextMode = if (m_bNight) 10 else 11
                baseAngle = if (m_bNight) mapManager.junctionStep else mapManager.exitAngle
                baseScale = if (m_bNight) mapManager.junctionScale else mapManager.junctionScaleMax

            }
        }
        // Top inset as a fraction of screen height: the visible observable height plus the status
        // bar. Example: (200 + 40) / 2400 = 0.1.
        val topinset=(ObservableController.getVisibleHeight().toFloat()+ ScreenInfo.getInstance().getStatusBarHeight() )/ ScreenInfo.getInstance().getScreenHeight().toFloat()

        // A stored offset of 0 or less is replaced by the midpoint of the band between the bottom
        // ratio and the top inset. Example: getMidRatio 0.6 gives bottomRatio 0.4, and with
        // topinset 0.1 the offset is 0.4 + (1 − 0.4 − 0.1) / 2 = 0.65, which is then animated
        // toward 0.3.
        var  centerOffset = drawManager.getMapRotationOffsetY()
        if(centerOffset<=0) {
            val bottomRatio = 1f-getMidRatio()
            centerOffset=bottomRatio+((1f-bottomRatio-topinset)/2)
        }


        mapManager.addAnimFlags(0x0C)
        mapManager.setAnimation(4, 0L, 1000L, drawManager.getScaleDistance().toFloat(), baseScale)
        mapManager.setAnimation(8,0L,1000L,drawManager.getMapVAngle(), baseAngle)
        if(centerOffset!=0.3f) {
            mapManager.addAnimFlags(32)
            mapManager.setAnimation(0x20, 0L, 1000L, centerOffset, 0.3f)
        }

        // With speed at 0 no mode is chosen. routeActive, set by startDrive, allows a single
        // refresh here and is then cleared.
        if(mgrConfig.m_GpsInfo.speed==0) {
            gpsTimestamp=0
            if(routeActive) {
                mapManager.refreshAnimations()
                routeActive=false
            }
        }else {
            // A changed mode must hold for 3 s before it is drawn. Example by day with speed 30
            // (nextMode 3) and currentMode 1: the stamp is set to t, currentMode becomes 3 and the
            // call returns. Calls before t+3000 ms return, and the first call after that clears
            // the stamp and refreshes. Later calls return because the stamp stays 0 until the band
            // changes.
            if (naviState.currentMode == nextMode) {
                if (System.currentTimeMillis() - gpsTimestamp < 3000) return
                if (gpsTimestamp == 0L) return
                gpsTimestamp = 0
            } else {
                gpsTimestamp = System.currentTimeMillis()
                // only the first mode after a reset (-1) is applied immediately
                if (naviState.currentMode != -1) {
                    naviState.currentMode = nextMode
                    return
                }
            }
            naviState.currentMode = nextMode
            mapManager.refreshAnimations()
        }

    }

    /**
     * When a route is pending, adds the trip-info panel to the speed-mark overlay's root, full
     * width and centred on wide screens, dp360 wide otherwise, and registers progressListener. The
     * goal flag is set from m_GoalPosInfo before the start, goal and stopover data and their names
     * are cleared, so this order must hold. The goal button stays hidden until the panel closes.
     */
    private fun initRouteView() {

        if(naviState.inRoute) {
                        routeInfoShown = true
                        MgrConfigCourseInfo.getInstance().SetRouteFlagbyWorldpoint(1, MgrConfigCourseInfo.getInstance().m_GoalPosInfo, LOCINFO::class.java, 0)
            val params = if(naviState.wideScreen) {
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                    addRule(
                        RelativeLayout.CENTER_HORIZONTAL,
                        RelativeLayout.TRUE
                    )
                }
            }else{
                  RelativeLayout.LayoutParams(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp360), RelativeLayout.LayoutParams.MATCH_PARENT)
            }
            (guideView.rootView as ViewGroup).addView(getRouteManager().getRootContainer(), params)

            getRouteManager().show()
            getRouteManager().setCallback(progressListener)
            getRouteManager().refresh()

                        mgrConfig.setStartPosBackup(null)
                        mgrConfig.setGoalPosBackup(null)
                        naviState.guideOn = false
                        val courseInfo= MgrConfigCourseInfo.getInstance()
                        courseInfo.m_StartPosInfo.clear()
                        naviState.startName = ""
                        courseInfo.m_GoalPosInfo.clear()
                        naviState.goalTitle = ""
                        courseInfo.m_StopoverInfo.clear()
                        naviState.stopoverName = ""
                        courseInfo.ClearStopsInfo()

                        setGoalButtonVisible(false)
           if(binding.radiosServiceLayout.viewmodelVisibleFull) {
                binding.radiosServiceLayout.showMiniMode()
           }
        }
    }

    private fun setGoalButtonVisible(visible:Boolean) {
        if(visible){
            binding.secondFrame.visibility =View.VISIBLE
        }else{
            binding.secondFrame.visibility =View.GONE
        }
    }
    /**
     * errorCode 0 picks the keyword message, any other value the network message.
     */
    private fun showErrorToast() {
        val toast: Toast
        if (errorCode == 0) {
            val error = AtlanSmart.getStringRes(R.string.check_keyword)
            toast = Toast.makeText(AtlanSmart.appContext, error, Toast.LENGTH_SHORT)
            toast.show()
        } else {
            val error = AtlanSmart.getStringRes(R.string.messagebox_msg_network)
            toast = Toast.makeText(AtlanSmart.appContext, error, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
    /**
     * Returns from browsing to driving. It clears the idle stamp and the restored flag, shows the
     * speed marks, hides the countdown and the route view, and animates the map from its centre to
     * the current position. It then switches view mode 1 to 0 and resets the compass to heading
     * mode.
     */
    private fun startDrive() {
        // routeActive lets updateNaviCamera do one refresh while speed is 0.
        routeActive = true
        var timeDelay:Long = 0L
        naviState.timeStamp =0

        naviState.isChapterRestored = false

        guideView.rootView.visibility = View.VISIBLE
        hideRotateView()

        setRouteViewVisible(false)


        if (!naviState.wideScreen) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.relativeContainer.visibility = View.INVISIBLE
        }


        val gpsInfo = mgrConfig.m_GpsInfo

        var currentPoint = FixedPoint()
        // GPS degrees to world-point units
        val DIVISOR = 0x80000.toDouble()

        // A position with either coordinate at or below 0.0 is treated as having no fix, and the
        // map's own point is used instead. toInt truncates the scaled value toward zero.
        if (gpsInfo.longitude > 0.0 && gpsInfo.latitude > 0.0) {

            currentPoint.x = (gpsInfo.longitude * DIVISOR).toInt()
            currentPoint.y = (gpsInfo.latitude * DIVISOR).toInt()

        } else {
            currentPoint = moduleDraw.convertToMapPoint(moduleDraw.fetchMapFloatPoint())
        }


        val mapCenterPoint = ModuleDraw.getInstance().getMapCenterPoint()
        val centerPoint = FixedPoint(mapCenterPoint)

        // firstRun is read but not cleared here, so the delay applies on every call until
        // createRootView clears it.
        if(firstRun) {
            timeDelay =1500

        }


        val mapManager = MapManager.getInstance()
        // Flag 2 matches the id passed to setRouteAnimation. The animation runs from centerPoint
        // to currentPoint after timeDelay ms.
        mapManager.addAnimFlags(2)
        mapManager.setRouteAnimation(2,0,timeDelay,
            centerPoint, currentPoint)
        mapManager.refreshAnimations()

        if (naviState.viewMode == 1) {
            ModuleDraw.getInstance().setMapViewType(0)
            naviState.viewMode=0
        }
        ModuleDraw.getInstance().updateTouchFeedback(0)
        compassMode = modeHeading
        rotateCompassIcon()
        updateCompass()
    }

    /**
     * Shows the address only while the preference truckNaviUseAgree is true, which is the default
     * when unset. With a language other than 0, an address of more than two space-separated words
     * is cut to its first two, for example "A B C D" becomes "A B". An empty result leaves the
     * previous text in place; anything else is parsed as HTML.
     */
    private fun updateAddress() {
        if (AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", true)) {
            var extractedData = naviState.getAddress()

            if (MgrConfig.getInstance().getLanguage() != 0) {
                val addressString = extractedData
                val addressArray = addressString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (addressArray.size > 2) {
                    extractedData = addressArray[0] + " " + addressArray[1]
                }
            }

            if (extractedData != "") {
                binding.addressText.text = HtmlCompat.fromHtml("" + extractedData, 0)
            }
        }
    }
    /**
     * Applies the current day/night theme, then builds the speed-mark overlay and attaches it to
     * rootView, so rootView must already be set. It registers that overlay and this chapter with
     * the position manager and marks the manager ready. The sky-view tooltip appears only if no
     * tooltip was shown in this state and the stored count is below 2. Each showing increments the
     * count, so the tooltip appears in at most two builds, and it hides after 5 s.
     */
    private fun initViews() {
        onManagerEvent(positionManager.getDayNightState())
        binding.addressText.visibility = View.VISIBLE

        guideView = SpeedMarkOverlay().also { speedMarkView ->
            speedMarkView.initViews(rootView)
            speedMarkView.attachView(rootView)
            speedMarkView.rootView.visibility =View.VISIBLE
        }

        positionManager.registerObserver(guideView)
        positionManager.registerObserver(this)
        positionManager.setReady(true)

        binding.radiosServiceLayout.setupViews()
        binding.skyView.setViewModeVisible(true)

        val skycnt = AtlanSmart.sharedPrefs.getInt("shwoToolTipSkyviewFreeDrive", 0)

        if (!naviState.skyviewTipShown && !naviState.toolTipShown && skycnt < 2 && !SkyViewManager.getInstance().isSkyViewActive) {
            naviState.toolTipShown = true
            binding.fourthText.visibility =View.VISIBLE
            AtlanSmart.sharedPrefs.edit().putInt("shwoToolTipSkyviewFreeDrive", skycnt+1).apply()
            binding.fourthText.postDelayed({ hideToolTip() }, 5000)
        }


    }

    private fun hideToolTip() {
        binding.fourthText?.visibility=View.GONE

    }

    /**
     * The view model comes from a provider whose owner is the application object, so it is scoped
     * to that object rather than to this chapter.
     */
    private fun createViewModel() : ReportActionViewModel = ViewModelProvider(
        AtlanSmart.appContext as AtlanSmart,
        viewModelFactory.getInstance((AtlanSmart.appContext as AtlanSmart).application)
    ).get(ReportActionViewModel::class.java)

    /**
     * Shows or hides the content layout with its animation. The isShown test keeps repeated calls
     * from replaying the animation.
     */
    private fun setRouteViewVisible(show: Boolean) {
        val compareFrame = binding.contentLayout

        if (show) {
            if (!compareFrame.isShown) {
                compareFrame.visibility = View.VISIBLE
                compareFrame.startAnimation(openAnimation)
            }
        } else {
            if (compareFrame.isShown) {
                compareFrame.visibility = View.GONE
                compareFrame.startAnimation(closeAnimation)
            }
        }
    }
    /**
     * Builds the chapter, and the order of steps matters. The binding and its view model come
     * first, rootView is set before initViews, initAnimations runs before the restore branch calls
     * setRouteViewVisible, and initRouteView runs before startDrive or the restore. A restored
     * chapter shows the route view again without moving the map; otherwise startDrive runs. The
     * method ends by setting screen state 4 and view style 6.
     */
    override fun createRootView(): ViewGroup {

        firstRun = true


        // firstRun becomes false only when the active state id is 147 or 172, so startDrive then
        // moves the map without the 1500 ms delay.
        if(AppController.instance().getActiveStateId()==147
            ||
            AppController.instance().getActiveStateId()==172
        ){
            firstRun = false
        }

        binding = ChapterFreedriveBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        binding.errorReportSub = createViewModel()
        binding.errorReportSub!!.newReportVisible.set(false)
        binding.errorReportSub!!.loginRequired.set(false)

        // rootView has to be assigned before initViews, which attaches the speed-mark overlay to
        // it.
        rootView = binding.getRoot() as ViewGroup   // the layout root; binding.root is the safe_root_layout field
        // The stored TPEG state, 0 when unset, decides whether the TPEG line is drawn.
        val nTTSUsed = AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0)
        mgrConfig.SetShowTpegLine(nTTSUsed)
        FbsManager.getInstance().driveState = FbsManager.LoadState.Normal

        viewLayoutManager.bindViews(rootView,BottomMenuView.MenuType.NAVI)
        mgrConfig.bottomMenuStateID = AppNavigator.getInstance().getCurrentStateId()


        initViews()
        initListeners()

        initAnimations()

        mgrConfig.SetConfigSafeCameraAndMapView()


        initRouteView()

        if (naviState.isChapterRestored) {
            hideRotateView()
            isRotating = false
            naviState.isChapterRestored = false
            setRouteViewVisible(true)
            if(!naviState.wideScreen) {
                binding.mainLayout.visibility = View.INVISIBLE
                binding.relativeContainer.visibility = View.VISIBLE

            }
        }else {
            startDrive()
        }

        if (this.tpegOverlay == null) {

            val isSignIn = SingleSignOnManager.instance.isSignedIn
            val statusCargo = AtlanSmart.sharedPrefs.getBoolean("recommendForderState", true)


            // The service-state test reduces to statusCodeA or vehicleType 1. The user must
            // also be logged out, with the recommendation preference (default true) set. The
            // overlay is created only once; later builds call onShow on it.
            if (!isSignIn && statusCargo && (
                    FbsManager.getInstance().membershipState == FbsManager.statusCodeA ||

                    (FbsManager.getInstance().membershipState != FbsManager.statusCodeA &&
                            MgrConfig.getInstance().mVehicleInfo.vehicleType == 1)
                )) {
                this.tpegOverlay = CargoPopupRecommendManager.getInstance()

            }

        } else {
            this.tpegOverlay?.onShow()
        }
        this.tpegOverlay?.attachTo(rootView)

        AppState.getInstance().setScreenState(4)
        AppState.getInstance().viewStyle =6
        return rootView
    }

    /**
     * Releases the sky view, empties rootView and cancels a pending trip-panel hide if a route was
     * in progress. Unlike destroyView, it does not reset the position manager or call the base
     * teardown.
     */
    override fun onConfigChanged(newConfig: Configuration?) {
        super.onConfigChanged(newConfig)
        binding.skyView.release()
        recycleViews(rootView)
        rootView.removeAllViews()
        if (naviState.inRoute) {
            naviState.inRoute = false
            getRouteManager().cancelPendingHide()
        }


    }
    /**
     * Tears down views and listeners. Setting currentMode to -1 makes the next updateNaviCamera
     * apply its mode at once, and screen state 5 is set before the base destroyView runs.
     */
    override fun destroyView() {
        binding.skyView.release()
        recycleViews(rootView)
        rootView.removeAllViews()



        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        AtlanSmart.mainFrame.setMoveDriveListener(null)

        if (naviState.inRoute) {
            naviState.inRoute = false
            getRouteManager().cancelPendingHide()
        }

        positionManager.reset()
        mgrConfig.SetShowTpegLine(0)
        naviState.currentMode = -1
        this.tpegOverlay?.onShow()
        AppState.getInstance().setScreenState(5)


        super.destroyView()
    }
    /**
     * contentLayout and secondFrame wrap clickListener in a FrameTouchListener, while the other
     * views use plain clicks; every path ends in onButtonClick. The main frame's current-button
     * and gesture listeners point at this chapter until destroyView clears the gesture listener.
     */
    private fun initListeners() {
        AtlanSmart.mainFrame.setCurrentBtnListener {
            onCurrentButtonClick()
        }

        binding.contentLayout.setOnTouchListener(FrameTouchListener(clickListener,true))
        binding.secondFrame.setOnTouchListener(FrameTouchListener(clickListener,true))
        binding.leftLayout.setOnClickListener(clickListener)
        binding.rightLayout.setOnClickListener(clickListener)
        binding.fifthIcon.setOnClickListener(clickListener)
        binding.mainLayout.setOnClickListener(clickListener)

        AtlanSmart.mainFrame.setMoveDriveListener(moveDriveListener)
    }

    /**
     * Switches to the browse layout: hides the speed marks and the countdown, shows the route
     * view, and on narrow screens swaps mainLayout for relativeContainer. This is the reverse of
     * what startDrive does.
     */
    private fun onCurrentButtonClick() {
        guideView.rootView.visibility = View.GONE
        hideRotateView()
        setRouteViewVisible(true)


        if(!naviState.wideScreen){
            binding.mainLayout.visibility=View.INVISIBLE
            binding.relativeContainer.visibility =View.VISIBLE
        }
   }

    /**
     * Turns the compass icon only while it is shown. 2D mode takes the map's heading angle and
     * heading mode the map-matched heading; other modes use 0. In 2D and heading modes the icon
     * gets the negated angle stored on the previous call, so it lags by one call: headings of 90
     * then 100 give first the old stored value, then −90. Other modes set the rotation to 0
     * directly.
     */
    private fun rotateCompassIcon() {
        if (binding.firstIcon.isShown) {
            var degree = 0f
            when (compassMode) {
                mode2d -> {
                    degree = ModuleDraw.getInstance().fetchHeadingAngle()
                }

                modeHeading -> {
                    degree = mgrConfig.m_MapMatchInfo.heading.toFloat()
                }
            }

            // 2D and heading modes apply the angle from the previous update
            if (compassMode != mode2d && compassMode != modeHeading) {
                binding.firstIcon.rotation = degree
            } else {
                binding.firstIcon.rotation = compassRotation
            }
            compassRotation = -degree
        }

    }

    /**
     * The weather view is created once and reused; each call shows it on rootView.
     */
    private fun initWeather() {
        if(weatherManager==null) {
            weatherManager = WeatherDetailView()
        }
        weatherManager!!.show(rootView, 0, 1)
    }
    private fun refreshWeather() {
        weatherManager!!.handleBack()
    }

    /**
     * Called repeatedly, but its work runs only when the throttles allow. A stamp in the future,
     * left by a clock moved back, is pulled to now so the timers resume. Each second, view mode 0
     * updates the speed marks and camera, while other modes clear currentMode and run the idle
     * timer; then the compass, address and drive state are refreshed. Every call ends with
     * tpegOverlay.onRelease.
     */
    override fun initLayout() {
        if (System.currentTimeMillis() - lastRefreshTime < 0) lastRefreshTime = System.currentTimeMillis()
        if (System.currentTimeMillis() - lastMemoryTime < 0) lastMemoryTime = System.currentTimeMillis()


        if (System.currentTimeMillis() > lastRefreshTime + 1000) {
            if (naviState.viewMode == 0) {
                guideView.updateVisibility()
                updateNaviCamera()

            } else {
                naviState.currentMode = -1

                checkGpsTimeout()
            }

            rotateCompassIcon()
            updateAddress()

            positionManager.refreshDriveState()
            lastRefreshTime = System.currentTimeMillis()
        }

        if (System.currentTimeMillis() > lastMemoryTime + 5000) {
            val memoryTextVisible = AtlanSmart.sharedPrefs.getBoolean("MEMORY_TEXTVIEW_VISIBLE", false)

            // With MEMORY_TEXTVIEW_VISIBLE set, titleText shows available memory in MB on the
            // first line. It then adds each running process's private dirty memory in MB, queried
            // one pid at a time in ascending pid order from the TreeMap.
            if (memoryTextVisible) {
                binding.titleText.visibility = (View.VISIBLE)
                val activityManager = AtlanSmart.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = activityManager.runningAppProcesses
                val runningApps: MutableMap<Int, String> = TreeMap()
                for (runningAppProcess in runningAppProcesses) {
                    runningApps[runningAppProcess.pid] = runningAppProcess.processName
                }

                val mi = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(mi)
                val availableMegs = mi.availMem.toDouble()

                var megasl = "남음:" + String.format("%.1f", availableMegs / 1024.0 / 1024.0) + "\n"
                for (processPid in runningApps.keys) {
                    val pids = intArrayOf(processPid)
                    val memoryInfoArray = activityManager.getProcessMemoryInfo(pids)
                    for (pidMemoryInfo in memoryInfoArray) {
                        megasl += "아틀란:" + String.format("%.1f", pidMemoryInfo.totalPrivateDirty / 1024.0)
                    }
                }
                binding.titleText.text = megasl

            }else{
                binding.titleText?.visibility =View.GONE
            }
            lastMemoryTime = System.currentTimeMillis()
        }
        tpegOverlay?.onRelease()
    }

     /**
      * When the trip panel closes, both stamps are set to now and the goal button is shown.
      */
     val progressListener: TripInfoPanel.OnHideListener = object : TripInfoPanel.OnHideListener {
        override fun onClose() {
            timestampB = System.currentTimeMillis()
            lastInteractionTime = System.currentTimeMillis()
            setGoalButtonVisible(true)
        }
    }

    /**
     * Acts only in view mode 1. North goes to 2D tilt and animates the vertical angle to
     * farAngleBase. Tilt, 2D and heading go to north with the angle animated to midScaleStep, and
     * 2D and heading also set the map distance to 0. Flag 0x08 matches animation id 8.
     */
    private val currentBtnAction: () -> Unit = {

        if (naviState.viewMode == 1) {
            when (compassMode) {
                modeNorth -> {
                    compassMode = mode2dTilt
                    val mapManager = MapManager.getInstance()
                    mapManager.addAnimFlags(0x08)
                    mapManager.setAnimation(8, 0L, 1000L, moduleDraw.getMapVAngle(), MapManager.getInstance().farAngleBase)
                    mapManager.refreshAnimations()
                }

                mode2dTilt -> {
                    compassMode = modeNorth
                    val mapManager = MapManager.getInstance()
                    mapManager.addAnimFlags(0x08)
                    mapManager.setAnimation(8, 0L, 1000L, moduleDraw.getMapVAngle(), MapManager.getInstance().midScaleStep)
                    mapManager.refreshAnimations()
                }

                mode2d -> {
                    compassMode = modeNorth
                    val mapManager = MapManager.getInstance()
                    mapManager.addAnimFlags(0x08)
                    mapManager.setAnimation(8, 0L, 1000L, moduleDraw.getMapVAngle(), MapManager.getInstance().midScaleStep)
                    mapManager.refreshAnimations()
                    moduleDraw.setMapDistance(0f)
                }

                modeHeading -> {
                    compassMode = modeNorth
                    val mapManager = MapManager.getInstance()
                    mapManager.addAnimFlags(0x08)
                    mapManager.setAnimation(8, 0L, 1000L, moduleDraw.getMapVAngle(), MapManager.getInstance().midScaleStep)
                    mapManager.refreshAnimations()
                    moduleDraw.setMapDistance(0f)
                }
            }
            rotateCompassIcon()
            updateCompass()
        }
    }


    /**
     * When the radios panel is full on a wide screen, this only shrinks the panel and returns
     * without the base call. Otherwise an open weather view gets handleBack, or the left-layout
     * teardown runs through performClick, and then the base handler runs.
     */
    override fun onDataLoaded() {
        if(binding.radiosServiceLayout.viewmodelVisibleFull && naviState.wideScreen ){
            binding.radiosServiceLayout.showMiniMode()
            return
        }

        if (isWeatherShown()) {
            refreshWeather()
        }else{
            binding.leftLayout.performClick()
        }

        super.onDataLoaded()
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun onManagerEvent(message: Int) {
        binding.enterButton.updateIcons()
        binding.radiosServiceLayout.applyThemeImages()

        if(message==0) {
            binding.contentLayout.setBackgroundResource(R.drawable.n_btn_function_bg)
            binding.statusIcon.setImageResource(2131231624)
            binding.addressText.setTextColor(Color.parseColor("#BFFFFFFF"))

            if(naviState.wideScreen) {
                binding.mainLayout.setBackgroundResource(R.drawable.n_drive_bottom_all_bg)
            }else {
                binding.mainLayout.setBackgroundResource(R.drawable.n_drive_bottom_all_bg)
            }

            binding.secondText.setBackgroundResource(R.drawable.n_btn_blueline)
            binding.secondText.setTextColor(Color.parseColor("#0897ff"))
            binding.errorReportSub!!.isNight.set(true)

        }else {
            binding.contentLayout.setBackgroundResource(R.drawable.btn_function_bg)
            binding.statusIcon.setImageResource(2131231092)
            binding.addressText.setTextColor(Color.parseColor("#000000"))

            if(naviState.wideScreen) {
                binding.mainLayout.setBackgroundResource(R.drawable.drive_bottom_all_bg)
            }else {
                binding.mainLayout.setBackgroundResource(R.drawable.drive_bottom_all_bg)
            }
            binding.secondText.setBackgroundResource(R.drawable.btn_m_blue)
            binding.secondText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_white))
            binding.errorReportSub!!.isNight.set(false)

        }
        updateCompass()
    }


}
