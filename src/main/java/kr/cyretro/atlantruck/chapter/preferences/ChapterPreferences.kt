/*
 * Runs the navigation settings screen: it shows each stored option in a row and writes changes
 * back to AtlanSmart.sharedPrefs and the shared MgrConfig. createRootView inflates the layout and
 * binds every switch row. bindSettingValues fills the rows, either right away or later from
 * initSession when AppState is restoring. bindListeners then attaches change listeners, click
 * handlers that open selection popups, and three hidden seven-tap counters reset by tapHandler.
 * destroyView pushes the collected configuration with SetJNIConfiguration before the views are
 * recycled.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import java.util.NoSuchElementException
import java.util.StringTokenizer
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.CarMarkType
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.RouteSummaryChapter
import kr.cyretro.atlantruck.databinding.ChapterPreferencesBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.databinding.RouteLineColorPopupBinding
import kr.cyretro.atlantruck.draw.MapRenderer
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.manager.RouteManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.AudioRouteSummaryPopup
import kr.cyretro.atlantruck.popup.CarMarkPopup
import kr.cyretro.atlantruck.popup.DayNightOption
import kr.cyretro.atlantruck.popup.FontSizeOptionList
import kr.cyretro.atlantruck.popup.RerouteOptionList
import kr.cyretro.atlantruck.popup.SpeedLimitOptionList
import navigation.AppNavigator

/**
 * iStateID is passed unchanged to BaseChapterActivity. All view work depends on createRootView
 * having run first, because binding and the row bindings are lateinit.
 */
class ChapterPreferences(iStateID: Int) : BaseChapterActivity(iStateID)
{
    /**
     * Cached once per chapter. The route, car icon, speed range and mini-mode methods all read and
     * write this same instance, and other code reaches it through MgrConfig.getInstance() as well.
     */
    private val mgrConfig: MgrConfig = MgrConfig.getInstance()
    /**
     * Read when the chapter is constructed, so AtlanSmart.appContext must already be set. Every
     * label lookup in this class goes through it.
     */
    private val resources = AtlanSmart.appContext.resources
    /**
     * These three message codes are distinct, so removeMessages for one counter never cancels the
     * reset timer of another.
     */
    private val firstTapMessage = 1
    private val secondTapMessage = 2
    private val thirdTapMessage = 3
    /**
     * A count of 0 means no window is open. The tap that makes it 1 starts the 3 second window.
     */
    private var firstTapCount = 0
    private var secondTapCount = 0
    private var thirdTapCount = 0

    // Resets a tap counter when its 3 second window has passed
    private val tapHandler = @SuppressLint("HandlerLeak")
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * chapter. That thread is also where the tap counters are touched.
     */
    object : Handler()
    {
        override fun handleMessage(msg: Message)
        {
            // msg.what says which counter to clear. An unknown code clears none.
            val count = msg.what
            if(count == firstTapMessage)
            {
                firstTapCount = 0
            }
            else if(count == secondTapMessage)
            {
                secondTapCount = 0
            }
            else if(count == thirdTapMessage)
            {
                thirdTapCount = 0
            }
        }
    }

    /**
     * Assigned only inside showMapMaxFramePopup, so the confirm button checks isInitialized before
     * dismissing.
     */
    lateinit var mapMaxFramePopup: Dialog
    lateinit var mapMaxFramePopupBtn: TextView
    /**
     * Replaced by a new Dialog on each showOverlayPermissionAlert call. Every dismiss is guarded
     * by isInitialized because the settings path can run before any alert exists.
     */
    lateinit var permissionAlertDlg: Dialog

    /**
     * True only when the app holds the draw-over-other-apps permission. The mini-mode switch and
     * onActivityResult both depend on it.
     */
    private fun canDrawOverlays(): Boolean
    {
        return Settings.canDrawOverlays(AtlanSmart.appContext)
    }

    /**
     * Requires AtlanSmart.appContext to be an Activity, or the cast throws. The request code 272
     * must match the check in onActivityResult, which then syncs mini mode with the permission.
     */
    private fun openOverlayPermissionSettings()
    {
        (AtlanSmart.appContext as Activity).startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${(AtlanSmart.appContext as Activity).packageName}")), 272)

        // Closes the blocking alert once the settings page is launched, so the user does not come
        // back to a stale dialog.
        if(::permissionAlertDlg.isInitialized)
        {
            permissionAlertDlg.dismiss()
        }
    }

    /**
     * Shows a four-choice day and four-choice night route-line colour picker. Choices live only in
     * two local variables until confirm, so dismissing by tapping the background discards them.
     * Confirm persists both indices, pushes config and refreshes the row icons.
     */
    private fun showRouteLinePopup()
    {
        try
        {
            val popup = Dialog(AtlanSmart.appContext)

            val inflater = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Both indices default to 0. They must stay in 0..3 because they index the four
            // buttons here and the four drawables in applyRouteLineIcons.
            var routeColorDay = AtlanSmart.sharedPrefs.getInt("routeLineDayColor", 0)
            var routeColorNight = AtlanSmart.sharedPrefs.getInt("routeLineNightColor", 0)
            val binding = RouteLineColorPopupBinding.inflate(inflater)

            // The root covers the whole dialog, so a tap outside the buttons closes it without
            // saving.
            binding.root.setOnClickListener { popup.dismiss() }
            binding.confirm.setOnClickListener {
                // commit writes synchronously. Both values are on disk before SetJNIConfiguration
                // and applyRouteLineIcons run.
                AtlanSmart.sharedPrefs.edit().putInt("routeLineDayColor", routeColorDay).commit()
                AtlanSmart.sharedPrefs.edit().putInt("routeLineNightColor", routeColorNight).commit()

                MgrConfig.getInstance().SetJNIConfiguration()
                applyRouteLineIcons()

                popup.dismiss()
            }

            val dayButtons = listOf(binding.dayBlue, binding.dayGreen, binding.dayRed, binding.dayPurple)
            // Behaves like a radio group. Each button's tag must be a numeric String that equals
            // its position in dayButtons, or the cast or toInt throws. Example: tapping the button
            // tagged "2" unchecks 0, 1 and 3, checks 2 and sets routeColorDay to 2.
            val dayButtonListener = View.OnClickListener {
                for(i in 0..3)
                {
                    if(i != (it.tag as String).toInt())
                    {
                        dayButtons[i].isChecked = false
                    }
                    else
                    {
                        dayButtons[i].isChecked = true
                        routeColorDay = i
                    }
                }
            }

            // Restores the saved choice. A stored value outside 0..3 leaves every button
            // unchecked.
            for(i in dayButtons.indices)
            {
                dayButtons[i].isChecked = i == routeColorDay
                dayButtons[i].setOnClickListener(dayButtonListener)
            }

            val nightButtons = listOf(binding.nightBlue, binding.nightGreen, binding.nightRed, binding.nightPurple)
            // Same tag rule as the day buttons, applied to nightButtons and routeColorNight.
            val nightButtonListener = View.OnClickListener {
                for(i in 0..3)
                {
                    if(i != (it.tag as String).toInt())
                    {
                        nightButtons[i].isChecked = false
                    }
                    else
                    {
                        nightButtons[i].isChecked = true
                        routeColorNight = i
                    }
                }
            }

            for(i in nightButtons.indices)
            {
                nightButtons[i].isChecked = i == routeColorNight
                nightButtons[i].setOnClickListener(nightButtonListener)
            }

            binding.root.isClickable = true
            // requestWindowFeature must be called before setContentView, or the platform throws.
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            popup.setContentView(binding.root)
            popup.setCancelable(true)
            popup.setCanceledOnTouchOutside(true)
            // The window background is made transparent so that only the inflated layout's own
            // shape is visible.
            val window = popup.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popup.show()
        }
        catch (ex: Exception)
        {
            // Any failure while building the popup is only printed, and no popup appears.
            ex.printStackTrace()
        }
    }

    /**
     * Maps a car-mark list position to a CarMarkType and stores its ordinal for the navi mode's
     * currType. Example: 1 gives UI_CARMARK_TRUCK. Any index outside 0..5 falls back to
     * UI_CARMARK_1. getCarMarkIndex holds the inverse table, so both must change together.
     */
    private fun setCarIcon(iMode: Int)
    {
        val eCar = when(iMode)
        {
            0 -> CarMarkType.UI_CARMARK_1
            1 -> CarMarkType.UI_CARMARK_TRUCK
            2 -> CarMarkType.UI_CARMARK_2
            3 -> CarMarkType.UI_CARMARK_3
            4 -> CarMarkType.UI_CARMARK_4
            5 -> CarMarkType.UI_CARMARK_9
            else -> CarMarkType.UI_CARMARK_1
        }

        val naviMode = mgrConfig.naviMode
        naviMode.setCarIconByModeType(naviMode.currType, eCar.ordinal)
    }

    /**
     * Set in createRootView. bindSettingValues, bindListeners, applyRouteLineIcons and the popup
     * callbacks all require it.
     */
    private lateinit var binding: ChapterPreferencesBinding

    /**
     * These wrap included rows of the main layout so that each row's inner sw switch or seekBar
     * can be reached. They are bound in createRootView before bindListeners uses them.
     */
    private lateinit var volumeBinding: ChapterPreferencesListItemBinding
    private lateinit var autoSpeakerModeBinding: ChapterPreferencesListItemBinding
    private lateinit var autoVolumeBinding: ChapterPreferencesListItemBinding
    private lateinit var tpegRouteBinding: ChapterPreferencesListItemBinding
    private lateinit var nightCostDiscountBinding: ChapterPreferencesListItemBinding
    private lateinit var miniModeBinding: ChapterPreferencesListItemBinding
    private lateinit var autoFreeDriveModeBinding: ChapterPreferencesListItemBinding
    private lateinit var autoMapScaleBinding: ChapterPreferencesListItemBinding
    private lateinit var autoRotationBinding: ChapterPreferencesListItemBinding
    private lateinit var copyNAtlanBinding: ChapterPreferencesListItemBinding
    private lateinit var recommendForderBinding: ChapterPreferencesListItemBinding
    private lateinit var routelineGuideBinding: ChapterPreferencesListItemBinding
    private lateinit var trafficOnDriveBinding: ChapterPreferencesListItemBinding

    private fun bindListeners()
    {
        binding.btnCarIcon.setOnClickListener {
            onMapCaptureClickPlaceholder()
        }
        // Every scroll stores the offset in mgrConfig.scrollY. bindSettingValues restores it on
        // rebuild, and the back button and onDataLoaded reset it to 0.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            binding.scrollView?.let { mgrConfig.scrollY = it.scrollY }
        }

        //볼륨 조절
        volumeBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Only the released position is saved, once per drag, followed by SaveConfigData.
            // onProgressChanged stores nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                AtlanSmart.sharedPrefs.edit().putInt("curVolume2", seekBar.progress).apply()
                Log.e("devtag", "onStopTrackingTouch :: " + seekBar.progress + "  저장")
                mgrConfig.SaveConfigData()
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }
        })

        binding.guideSetting.setOnClickListener {
            openOverlayTapHint()
        }

        binding.speedLimit.setOnClickListener {
            openSpeedLimitPopup()
        }

        //음성 안내 - 경로개요
        binding.routeSummaryGuideVoice.setOnClickListener {
            openRouteSummaryVoicePopup()
        }

        //스피커 모드
        autoSpeakerModeBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("switchSpeakerModeNew", isChecked).apply()
            mgrConfig.m_bSpeekerMode = isChecked
        }

        //자동 볼륨 조절
        autoVolumeBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            val editor = AtlanSmart.sharedPrefs.edit()
            editor.putBoolean("autoVolume", isChecked).apply()
        }

        //경로 재탐색 설정
        binding.routeOption.setOnClickListener {
            openRouteOptionPopup()
        }

        //TPEG 경로안내 켬/끔
        tpegRouteBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("tpegRoute", isChecked).apply()
        }

        //야간 통행료 할인 사용
        nightCostDiscountBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            mgrConfig.m_bNightCostDiscount = isChecked
            AtlanSmart.sharedPrefs.edit().putBoolean("nightCostDiscount", isChecked).apply()
        }

        binding.schoolZoneMode.setOnClickListener {
            AppNavigator.getInstance().handleEvent(124)
        }

        binding.emissionGrade.setOnClickListener {
            AppNavigator.getInstance().handleEvent(119)
        }

        //미니 맵 설정
        miniModeBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (canDrawOverlays() || !isChecked) {
                AtlanSmart.sharedPrefs.edit().putBoolean("miniModeUse", isChecked).apply()
                mgrConfig.m_bMapMiniMode = isChecked
            }
            else {
                showOverlayPermissionAlert()
            }
        }

        //안전운전 모드
        autoFreeDriveModeBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            mgrConfig.m_bGuideSafeDrive = isChecked
            AtlanSmart.sharedPrefs.edit().putBoolean("switchSafeDriving", isChecked).apply()
        }

        //지도 레벨 설정 자동줌 사용유무
        autoMapScaleBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            mgrConfig.m_bAutoZoomLevel = isChecked
            AtlanSmart.sharedPrefs.edit().putBoolean("switchAutoMapLevel", isChecked).apply()
        }

        binding.mapDisplay.setOnClickListener {
            AppNavigator.getInstance().handleEvent(117)
        }

        //지도 글씨크기
        binding.mapFontSize.setOnClickListener {
            openFontSizePopup()
        }

        //지도 표시 - 주야간
        binding.mapDayNight.setOnClickListener {
            openMapDayNightPopup()
        }

        //지도 내려받기
        binding.mapDownload.setOnClickListener {
            AppNavigator.getInstance().handleEvent(11)
        }

        //과속 알람 - 과속측정 설정
        binding.overSpeedAlarmMeasure.setOnClickListener {
            AppNavigator.getInstance().handleEvent(193)
        }

        //차량 아이콘
        binding.btnCarIcon.setOnClickListener {
            openCarMarkPopup()
        }

        //경로선 가이드 표시
        routelineGuideBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("switchLineInfo", isChecked).apply()
            mgrConfig.m_bMapLaneInfo = isChecked
        }

        //TPEG 실시간 교통정보 켬/끔
        trafficOnDriveBinding.sw.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked)
            {
                // tpeg_ctt_state holds bit flags, and this switch owns bit 0x01. Turning it on ORs
                // 0x01 into the stored value, hands that to SetShowTpegLine, then stores 1 ORed
                // with what GetShowTpegLine returns. Example: stored 0x02 becomes 0x03 if the
                // getter returns the value just set.
                MgrConfig.getInstance().SetShowTpegLine(AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0) or 0x01)
                AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 1 or MgrConfig.getInstance().GetShowTpegLine()).apply()
            }
            else
            {
                // Turning it off clears bit 0x01 only for the exact values 0x01, giving 0, and
                // 0x03, giving 0x02. Any other stored value is left as it is.
                when (AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0))
                {
                    0x01 ->
                    {
                        MgrConfig.getInstance().SetShowTpegLine(0);
                        AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 0).apply()
                    }
                    0x03 ->
                    {
                        MgrConfig.getInstance().SetShowTpegLine(0x02)
                        AtlanSmart.sharedPrefs.edit().putInt("tpeg_ctt_state", 0x02).apply()
                    }
                }
            }
        }

        autoRotationBinding.sw.setOnCheckedChangeListener { button, isChecked ->

            AtlanSmart.sharedPrefs.edit().putBoolean("autoRotationState", isChecked).apply()

            // Sensor lets the device rotate freely, while unspecified hands the choice back to the
            // system. Both branches require appContext to be an Activity.
            if(isChecked)
            {
                (AtlanSmart.appContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            else
            {
                (AtlanSmart.appContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        // The autoAddress flag is set before the popup is shown, so the confirmation appears only
        // on the first toggle, whatever the answer. Later toggles go straight to the else branch
        // and are saved.
        copyNAtlanBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->

            if(!AtlanSmart.sharedPrefs.getBoolean("autoAddress", false))
            {
                AtlanSmart.sharedPrefs.edit().putBoolean("autoAddress", true).apply()

                val sString = AtlanSmart.getStringRes(R.string.address_auto_copy_popup_desc1)
                val eString = AtlanSmart.getStringRes(R.string.address_auto_copy_popup_desc2)

                // The text is two parts joined together. The first part, from 0 to sString.length,
                // gets the dp18 size and black colour. The rest, up to the end, gets the dp15 size
                // and the bf000000 colour.
                val spannableString = SpannableString(sString + eString)

                spannableString.setSpan(AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp18), false), 0, sString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_black)), 0, sString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(AbsoluteSizeSpan(AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp15), false), sString.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(AtlanSmart.getColorRes(R.color.color_bf000000)), sString.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val yesListener = View.OnClickListener {
                    PopupManager.getInstance().dismissDialog()
                    // isChecked is the value captured when the switch changed, so Yes saves the
                    // new state.
                    AtlanSmart.sharedPrefs.edit().putBoolean("copyNatlan", isChecked).apply()
                }

                val noListener = View.OnClickListener {
                    PopupManager.getInstance().dismissDialog()
                    // Reverting the switch fires this listener again. Because autoAddress is now
                    // true, that call saves the reverted value. Example: off to on, then No,
                    // stores copyNatlan false.
                    copyNAtlanBinding.sw.isChecked = !isChecked
                }

                PopupManager.getInstance().showLoginSpannablePopup(AtlanSmart.appContext, R.string.address_auto_copy_popup_title, spannableString, yesListener, noListener)
            }
            else
            {
                AtlanSmart.sharedPrefs.edit().putBoolean("copyNatlan", isChecked).apply()
            }
        }

        binding.routeLineColor.setOnClickListener {
            showRouteLinePopup()
        }

        // Taps on the volume row feed the second hidden counter.
        binding.volume.setOnClickListener {
            onTapFirst()
        }

        binding.versionInfo.setOnClickListener {
            onVersionInfoTap()
        }

        recommendForderBinding.sw.setOnCheckedChangeListener { compoundButton, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("recommendForderState", isChecked).apply()
        }

    }

    // Seven taps within 3 seconds open a hidden chapter
    private fun onMapCaptureClickPlaceholder()
    {
        // The first tap posts a reset 3000 ms ahead, and taps 2 to 6 only count. The seventh tap
        // inside the window cancels the reset, zeroes the count and fires event 74. If the window
        // runs out first, tapHandler zeroes the count and the next tap starts over.
        firstTapCount++
        if (firstTapCount == 1) {
            tapHandler.sendEmptyMessageDelayed(firstTapMessage, 3000L)
        }
        else if (firstTapCount == 7) {
            tapHandler.removeMessages(firstTapMessage)
            firstTapCount = 0
            AppNavigator.getInstance().handleEvent(74)
        }
    }

    private fun onTapFirst()
    {
        // Same seven-tap scheme on its own counter and message code, ending in event 122.
        secondTapCount++
        if (secondTapCount == 1)
        {
            tapHandler.sendEmptyMessageDelayed(secondTapMessage, 3000)
        }
        else if (secondTapCount == 7)
        {
            tapHandler.removeMessages(secondTapMessage)
            secondTapCount = 0
            AppNavigator.getInstance().handleEvent(122)
        }
    }

    private fun onVersionInfoTap()
    {
        // Same seven-tap scheme for the version row, ending in event 123.
        thirdTapCount++
        if (thirdTapCount == 1)
        {
            tapHandler.sendEmptyMessageDelayed(thirdTapMessage, 3000)
        }
        else if (thirdTapCount == 7)
        {
            tapHandler.removeMessages(thirdTapMessage)
            thirdTapCount = 0
            AppNavigator.getInstance().handleEvent(123)
        }
    }

    /**
     * Builds the version row text and sets AppState.hasNewVersion as a side effect. The server
     * version string must have exactly three dot-separated parts, or the result stays "" and the
     * flag is left untouched.
     */
    private fun getVersionInfo(): String
    {
        var sVersion = ""
        var sCurrent: String

        try
        {
            // The installed versionName of this package. It falls back to "" if the package lookup
            // fails.
            sCurrent = AtlanSmart.appContext.packageManager.getPackageInfo(AtlanSmart.appContext.packageName, 0).versionName
        }
        catch (e: PackageManager.NameNotFoundException)
        {
            e.printStackTrace()
            sCurrent = ""
        }

        try
        {
            val st = StringTokenizer(mgrConfig.m_szVersion, ".")
            if (st.countTokens() == 3)
            {
                // Packs the parts into a comparable number. Example: "3.12.5" formats as
                // "0312005", which gives 312005 to compare with m_nProgramVersion.
                val szServer = String.format("%02d%02d%03d", st.nextToken().toInt(), st.nextToken().toInt(), st.nextToken().toInt())
                val iServer = szServer.toInt()
                // When the server is newer, the row shows only the installed version. Otherwise it
                // shows the newest-version label followed by it.
                if (iServer > mgrConfig.m_nProgramVersion) //서버버전이 크면 업데이트
                {
                    AppState.getInstance().hasNewVersion = true
                    sVersion = sCurrent
                }
                else
                {
                    AppState.getInstance().hasNewVersion = false

                    val editor = AtlanSmart.sharedPrefs.edit()
                    // Written only on the up-to-date path, so a pending update leaves this stored
                    // value as it was.
                    editor.putLong("CloseUpdatePopupTime", -1).apply()

                    sVersion = resources.getString(R.string.newest_version) + " " + sCurrent
                }
            }
        }
        catch (e: NullPointerException)
        {
            // A null m_szVersion makes StringTokenizer throw, and the row then shows the label
            // alone.
            sVersion = resources.getString(R.string.newest_version)
        }
        catch (e: NoSuchElementException)
        {
            sVersion = resources.getString(R.string.newest_version)
        }

        return sVersion
    }

    /**
     * Puts the chosen day and night drawables at the right edge of their rows. The stored indices
     * come from showRouteLinePopup and must be 0..3, or the list lookup throws.
     */
    private fun applyRouteLineIcons()
    {
        val Nicon = listOf(
        R.drawable.routepath_n_01,
        R.drawable.routepath_n_02,
        R.drawable.routepath_n_03,
        R.drawable.routepath_n_04
        )

        val Dicon = listOf(
        R.drawable.routepath_d_01,
        R.drawable.routepath_d_02,
        R.drawable.routepath_d_03,
        R.drawable.routepath_d_04
        )

        val dayColorIndex = AtlanSmart.sharedPrefs.getInt("routeLineDayColor", 0)
        val nightColorIndex = AtlanSmart.sharedPrefs.getInt("routeLineNightColor", 0)

        binding.routelineColorDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, Dicon[dayColorIndex], 0)
        binding.routelineColorNight.setCompoundDrawablesWithIntrinsicBounds(0, 0, Nicon[nightColorIndex], 0)
    }

    private fun getCarMarkName(listIndex: Int): String
    {
        // listIndex must be inside the car_mark string array.
        val aSamplePlaces = resources.getStringArray(R.array.car_mark)
        return aSamplePlaces[listIndex]
    }

    private fun getMapDayNightName(listIndex: Int): String
    {
        val aSamplePlaces = resources.getStringArray(R.array.mapDayNight)
        return aSamplePlaces[listIndex]
    }

    private fun getMapFontSizeName(listIndex: Int): String
    {
        // Any index other than 1 or 2 shows the small label.
        val name = when(listIndex)
        {
            0 -> resources.getString(R.string.small)

            1 -> resources.getString(R.string.middle)

            2 -> resources.getString(R.string.large)

            else -> resources.getString(R.string.small)
        }

        return name
    }

    private fun saveMapDayNight(listIndex: Int)
    {
        val editor = AtlanSmart.sharedPrefs.edit()
        editor.putInt("mapDayNight", listIndex).apply()
    }

    /**
     * The stored value runs opposite to the list order: list 0 stores 2, list 1 stores 1, list 2
     * stores 0. Any other index stores 2. getMapFontSizeIndex reverses this.
     */
    private fun saveMapFontSize(listIndex: Int)
    {
        val editor = AtlanSmart.sharedPrefs.edit()
        val storedFontSize = when(listIndex)
        {
            0 -> 2

            1 -> 1

            2 -> 0

            else -> 2
        }

        editor.putInt("mapFontSize", storedFontSize).apply()
    }

    private fun getCarMarkIndex(): Int
    {
        val naviMode = mgrConfig.naviMode
        val eMenuState = naviMode.currType  //네비설정모드타입


        val nIdx: Int
        //네비설정모드별 차량아이콘
        val carType = naviMode.getCarIconByModeType(eMenuState, CarMarkType.UI_CARMARK_1.ordinal)
        nIdx = if(carType == CarMarkType.UI_CARMARK_1.ordinal)
        {
            0
        }
        else if(carType == CarMarkType.UI_CARMARK_TRUCK.ordinal)
        {
            1
        }
        else if(carType == CarMarkType.UI_CARMARK_2.ordinal)
        {
            2
        }
        else if(carType == CarMarkType.UI_CARMARK_3.ordinal)
        {
            3
        }
        else if(carType == CarMarkType.UI_CARMARK_4.ordinal)
        {
            4
        }
        else if(carType == CarMarkType.UI_CARMARK_9.ordinal)
        {
            5
        }
        else
        {
            0
        }

        return nIdx
    }

    private fun saveSpeedLimitRange(selectedIndex: Int)
    {
        // List position maps to a range value: 0 to 0, 1 to 5, 2 to 10. Any other index leaves
        // m_nLimitSpeedRange unchanged but still writes it to the pref.
        when(selectedIndex)
        {
            0 -> mgrConfig.m_nLimitSpeedRange = 0
            1 -> mgrConfig.m_nLimitSpeedRange = 5
            2 -> mgrConfig.m_nLimitSpeedRange = 10
        }

        AtlanSmart.sharedPrefs.edit().putInt("limitspeedrange", mgrConfig.m_nLimitSpeedRange).apply()
    }

    private fun getMapDayNightIndex(): Int
    {
        // The stored value is the list position itself, with no translation.
        return AtlanSmart.sharedPrefs.getInt("mapDayNight", 0)
    }

    private fun getMapFontSizeIndex(): Int
    {
        // A missing key reads as 0, which maps to list position 2. With nothing saved, the row
        // shows the large label.
        val iValue = AtlanSmart.sharedPrefs.getInt("mapFontSize", 0)
        var iType: Int

        when (iValue)
        {
            0 -> iType = 2
            1 -> iType = 1
            2 -> iType = 0
            else -> iType = 0
        }
        return iType
    }

    private fun getSpeedLimitIndex(): Int
    {
        val iSpeedLimit: Int
        val iValue = AtlanSmart.sharedPrefs.getInt("limitspeedrange", 0)
        // The inverse of saveSpeedLimitRange. Any unexpected stored value shows position 0.
        when (iValue)
        {
            0 -> iSpeedLimit = 0
            5 -> iSpeedLimit = 1
            10 -> iSpeedLimit = 2
            else -> iSpeedLimit = 0
        }

        return iSpeedLimit
    }

    private fun getRouteOptionIndex(): Int
    {
        val naviMode = mgrConfig.naviMode
        val eMenuState = naviMode.currType //네비설정모드타입
        var nIdx = 1

        //네비설정모드별 경로옵션
        val routeOptArr = naviMode.getRouteOptByModeType(eMenuState, 1)

        // Only element 1 of the returned array is used, so it must have at least two entries. Its
        // code is mapped to reroute list positions 1 to 3, and unknown codes give 1. Example:
        // 0x00040000 gives 2.
        val menuNaviRouteOpt_car: Int = routeOptArr[1]
        when (menuNaviRouteOpt_car)
        {
            0x01, 0x0004 -> nIdx = 1
            0x0002 -> nIdx = 2
            0x0008, 0x00100000 -> nIdx = 3
            0x00040000 -> nIdx = 2
            else -> nIdx = 1
        }

        return nIdx
    }

    private fun applyRouteOption(selectedIndex: Int)
    {
        val naviMode = mgrConfig.naviMode
        val eMenuState = naviMode.currType //네비설정모드타입

        // RouteManager.GetRouteOption turns the list position into the stored option code. It is
        // saved for the current navi mode type and then persisted by SaveConfigData.
        naviMode.setRouteOptByModeType(eMenuState, RouteManager.GetRouteOption(selectedIndex))

        mgrConfig.SaveConfigData()

        // Open checkboxes are updated only when chapter 11 is current. The cast requires that
        // chapter to be a RouteSummaryChapter.
        if (AppNavigator.getInstance().getCurrentStateId() == 11)
        {
            val chapter = AppNavigator.getInstance().getCurrentChapter() as RouteSummaryChapter
            RouteManager.changeCheckBoxState(selectedIndex, chapter.routeOptionCheckBoxes)
        }
    }

    private fun getRouteSummaryVoice(): Int
    {
        // Defaults to 1 when nothing is stored. The raw value is used directly as an index into
        // audio_route_summary_guide_list.
        return AtlanSmart.sharedPrefs.getInt("routeSummaryVoice", 1)
    }

    private fun saveRouteSummaryVoice(listIndex: Int)
    {
        AtlanSmart.sharedPrefs.edit().putInt("routeSummaryVoice", listIndex).apply()
    }

    private fun getRerouteOptionName(listIndex: Int): String
    {
        val aSamplePlaces = resources.getStringArray(R.array.reroute_option_truck)
        // Uses the truck list. getRouteOptionIndex returns values from 1 to 3, so the array needs
        // at least four entries.
        return aSamplePlaces[listIndex]
    }

    private fun openNotificationSettings(context: Context)
    {
        val packageName = context.packageName
        val intent = Intent()

        // Above O the settings page is opened in a new task. O itself uses the same action and
        // package extra without the flag. Older versions pass the package name and uid as the
        // app_package and app_uid extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
        {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
        {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        else
        {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }

        context.startActivity(intent)
    }

    private fun bindSettingValues()
    {
        // The back handler is set here, not in bindListeners, so while restoring it is attached
        // only once initSession runs.
        binding.btnBack.setOnClickListener {
            AppNavigator.getInstance().handleEvent(2)
            mgrConfig.scrollY = 0
        }
        // Posted so the scroll happens after layout, when the content height is known and scrollTo
        // can reach the saved offset.
        binding.scrollView.post {
            try
            {
                binding.scrollView.scrollTo(0, mgrConfig.scrollY)
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        // Defaults to 6 when no volume was ever saved.
        volumeBinding.seekBar.progress = AtlanSmart.sharedPrefs.getInt("curVolume2", 6)

        // getSpeedLimitIndex returns only 0 to 2, which keeps this lookup inside the array.
        binding.speedLimit.tvDescription = resources.getStringArray(R.array.limited_speed_setting_items)[getSpeedLimitIndex()]

        binding.routeSummaryGuideVoice.tvDescription = resources.getStringArray(R.array.audio_route_summary_guide_list)[getRouteSummaryVoice()]

        // Taken from mgrConfig rather than the pref, so it reflects the live flag.
        binding.autoSpeakerMode.bSwitch = mgrConfig.m_bSpeekerMode

        //오디오 자동 볼륨 조절
        binding.autoVolume.bSwitch = AtlanSmart.sharedPrefs.getBoolean("autoVolume", true)

        //경로 재탐색 설정
        binding.routeOption.tvDescription = getRerouteOptionName(getRouteOptionIndex())

        //TPEG 경로안내 켬/끔
        binding.tpegRoute.bSwitch = AtlanSmart.sharedPrefs.getBoolean("tpegRoute", true)

        //학교존 표시 설정
        if (MgrConfig.getInstance().isSchoolZoneEnableFlag) {
            // GONE also removes the row's space from the layout.
            binding.schoolZoneMode.visibility = View.VISIBLE
        } else {
            binding.schoolZoneMode.visibility = View.GONE
        }

        //야간 통행료 할인 사용
        binding.nightCostDiscount.bSwitch = AtlanSmart.sharedPrefs.getBoolean("nightCostDiscount", true)

        //미니 맵 설정
        binding.miniMode.bSwitch = AtlanSmart.sharedPrefs.getBoolean("miniModeUse", false)

        //안전운전모드
        binding.autoFreeDriveMode.bSwitch = AtlanSmart.sharedPrefs.getBoolean("switchSafeDriving", true)

        //지도 레벨 설정
        binding.autoMapScale.bSwitch = AtlanSmart.sharedPrefs.getBoolean("switchAutoMapLevel", true)

        //맵 글씨 크기
        binding.mapFontSize.tvDescription = getMapFontSizeName(getMapFontSizeIndex())

        //지도 표시 - 주야간
        binding.mapDayNight.tvDescription = getMapDayNightName(getMapDayNightIndex())

        //차량 아이콘
        binding.btnCarIcon.tvDescription = getCarMarkName(getCarMarkIndex())

        applyRouteLineIcons()

        //TPEG 실시간 교통정보 켬/끔
        binding.trafficOnDrive.bSwitch = false
        // Only the stored values 1 and 3 show the switch on. Other values that include bit 0x01
        // still show it off.
        val tpegState = AtlanSmart.sharedPrefs.getInt("tpeg_ctt_state", 0)
        if(tpegState == 1 || tpegState == 3)
        {
            binding.trafficOnDrive.bSwitch = true
        }

        //경로선 가이드 표시
        binding.routelineGuide.bSwitch = AtlanSmart.sharedPrefs.getBoolean("switchLineInfo", true)

        binding.autoRotation.bSwitch = AtlanSmart.sharedPrefs.getBoolean("autoRotationState", false)

        binding.copyNAtlan.bSwitch = AtlanSmart.sharedPrefs.getBoolean("copyNatlan", false)

        //버전 정보
        binding.versionInfo.tvDescription = getVersionInfo()

        binding.recommendForder.bSwitch = AtlanSmart.sharedPrefs.getBoolean("recommendForderState", true)
    }

    /**
     * Builds a non-cancelable dialog, so the user must pick Finish or Setting. Each call creates a
     * new Dialog and overwrites permissionAlertDlg.
     */
    private fun showOverlayPermissionAlert()
    {
        val infalInflater = View.inflate(AtlanSmart.appContext, R.layout.permission_alert_minimode, null)

        val btnFinish = infalInflater.findViewById<View>(R.id.btn_minimode_finish) as TextView
        val btnSetting = infalInflater.findViewById<View>(R.id.btn_minimode_setting) as TextView

        btnFinish.setOnClickListener {
            // Finish forces mini mode off in the flag, the switch and the pref before closing the
            // alert.
            setMiniMode(false)
            if(::permissionAlertDlg.isInitialized)
            {
                permissionAlertDlg.dismiss()
            }
        }

        btnSetting.setOnClickListener {
            openOverlayPermissionSettings()
        }

        permissionAlertDlg = Dialog(AtlanSmart.appContext)
        permissionAlertDlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionAlertDlg.setContentView(infalInflater)
        permissionAlertDlg.setCancelable(false)
        permissionAlertDlg.setCanceledOnTouchOutside(false)

        val window = permissionAlertDlg.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        permissionAlertDlg.show()
    }

    /**
     * Keeps the mgrConfig flag, the switch and the pref in step. Setting sw.isChecked fires its
     * listener, which repeats the save when the value is false or the permission is held.
     */
    fun setMiniMode(bSwitch: Boolean) {
        mgrConfig.m_bMapMiniMode = bSwitch
        miniModeBinding.sw.isChecked = bSwitch

        AtlanSmart.sharedPrefs.edit().putBoolean("miniModeUse", bSwitch).apply()
    }

    // Back from the overlay permission page (openOverlayPermissionSettings): mini mode follows the permission.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Compares against the same request code used in openOverlayPermissionSettings. Mini mode
        // ends up on only if the permission was granted.
        if (requestCode == 272) {
            setMiniMode(canDrawOverlays())
        }
    }

    /**
     * The order matters: the main binding, then the row bindings, then rootView, then the values,
     * and listeners last.
     */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup
    {
        binding = ChapterPreferencesBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        volumeBinding = ChapterPreferencesListItemBinding.bind(binding.volume)
        autoSpeakerModeBinding = ChapterPreferencesListItemBinding.bind(binding.autoSpeakerMode)
        autoVolumeBinding = ChapterPreferencesListItemBinding.bind(binding.autoVolume)
        tpegRouteBinding = ChapterPreferencesListItemBinding.bind(binding.tpegRoute)
        nightCostDiscountBinding = ChapterPreferencesListItemBinding.bind(binding.nightCostDiscount)
        miniModeBinding = ChapterPreferencesListItemBinding.bind(binding.miniMode)
        autoFreeDriveModeBinding = ChapterPreferencesListItemBinding.bind(binding.autoFreeDriveMode)
        autoMapScaleBinding = ChapterPreferencesListItemBinding.bind(binding.autoMapScale)
        autoRotationBinding = ChapterPreferencesListItemBinding.bind(binding.autoRotation)
        copyNAtlanBinding = ChapterPreferencesListItemBinding.bind(binding.copyNAtlan)
        recommendForderBinding = ChapterPreferencesListItemBinding.bind(binding.recommendForder)
        routelineGuideBinding = ChapterPreferencesListItemBinding.bind(binding.routelineGuide)
        trafficOnDriveBinding = ChapterPreferencesListItemBinding.bind(binding.trafficOnDrive)

        // rootView belongs to the base class. recycleViews in destroyView uses it.
        rootView = binding.root

        // While restoring, values are filled in later by initSession. Otherwise they
        // are set here, before any change listener is attached.
        if (!AppState.getInstance().isRestoring)
        {
            bindSettingValues()
        }
        bindListeners()

        return rootView
    }

    /**
     * SetJNIConfiguration runs first, so settings changed on this screen are pushed before the
     * views are recycled.
     */
    override fun destroyView() {

        mgrConfig.SetJNIConfiguration()
        recycleViews(rootView)

        // Display mode 3 is switched back to 0 on exit, and the map level is reapplied from
        // drawInfo.
        if (AppState.getInstance().getDisplayMode() == 3)
        {
            AppState.getInstance().setDisplayMode(0)
            ModuleDraw.getInstance().setMapLevel(ModuleDraw.getInstance().drawInfo.mapLevel.toInt())
        }

        super.destroyView()
    }

    override fun initLayout() {

    }

    /**
     * Sends event 2 and clears the saved scroll, like the back button, before the base handling.
     */
    override fun onDataLoaded()
    {
        AppNavigator.getInstance().handleEvent(2)
        mgrConfig.scrollY = 0

        super.onDataLoaded()
    }

    /**
     * Fills the row values when createRootView skipped them because AppState was restoring.
     */
    override fun initSession(savedInstanceState: Bundle)
    {
        bindSettingValues()
    }

    @SuppressLint("InflateParams")
    fun showMapMaxFramePopup(titleResId: Int, contentResId: Int) {
        val inflater = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.map_max_frame_popup, null)

        val tvTitle = view.findViewById<View>(R.id.char10_title) as TextView
        val tvContent = view.findViewById<View>(R.id.char10_infomation_txt) as TextView
        mapMaxFramePopupBtn = view.findViewById<View>(R.id.char10_confirm) as TextView

        tvTitle.setText(titleResId)
        tvContent.setText(contentResId)

        mapMaxFramePopupBtn.setOnClickListener {
            if (::mapMaxFramePopup.isInitialized) {
                mapMaxFramePopup.dismiss()
            }
        }

        view.isClickable = true
        mapMaxFramePopup = Dialog(AtlanSmart.appContext)
        mapMaxFramePopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mapMaxFramePopup.setContentView(view)
        mapMaxFramePopup.setCancelable(true)
        mapMaxFramePopup.setCanceledOnTouchOutside(true)
        val window = mapMaxFramePopup.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mapMaxFramePopup.show()
    }

    private fun openCarMarkPopup() {
        // Each popup is opened at the current list position. On OK it receives the chosen
        // position, updates the row label and then persists the choice.
        CarMarkPopup(getCarMarkIndex()).bindOnOkListener { selectedIndex ->
            binding.btnCarIcon.tvDescription = getCarMarkName(selectedIndex)
            setCarIcon(selectedIndex)
        }
    }

    private fun openFontSizePopup() {
        FontSizeOptionList(getMapFontSizeIndex()).bindOnOkListener { selectedIndex ->
            binding.mapFontSize.tvDescription = getMapFontSizeName(selectedIndex)
            saveMapFontSize(selectedIndex)
        }
    }

    private fun openMapDayNightPopup() {
        DayNightOption(getMapDayNightIndex()).bindOnOkListener { iSelectedIndex ->
            binding.mapDayNight.tvDescription = getMapDayNightName(iSelectedIndex)
            saveMapDayNight(iSelectedIndex)
        }
    }

    private fun openSpeedLimitPopup() {
        SpeedLimitOptionList(getSpeedLimitIndex()).bindOnOkListener { selectedIndex ->
            val limitSpeed = resources.getStringArray(R.array.limited_speed_setting_items)
            binding.speedLimit.tvDescription = limitSpeed[selectedIndex]
            saveSpeedLimitRange(selectedIndex)
        }
    }

    private fun openRouteSummaryVoicePopup() {
        AudioRouteSummaryPopup(getRouteSummaryVoice()).bindOnOkListener { selectedIndex ->
            val limitSpeed = resources.getStringArray(R.array.audio_route_summary_guide_list)
            binding.routeSummaryGuideVoice.tvDescription = limitSpeed[selectedIndex]
            saveRouteSummaryVoice(selectedIndex)
        }
    }

    private fun openRouteOptionPopup() {
        // it is the chosen reroute list position. It is passed to applyRouteOption, which converts
        // it to an option code.
        RerouteOptionList(getRouteOptionIndex()).bindOnOkListener {
            binding.routeOption.tvDescription = getRerouteOptionName(it)
            applyRouteOption(it)
        }
    }

    private fun openOverlayTapHint() {
        // Opened from the guideSetting row.
        AppNavigator.getInstance().handleEvent(115)
    }
}
