/*
 * Builds the truck first-run settings screen, which seeds seven switches and the height and weight
 * values from StowageTable lookups on the stored stowage weight. createRootView inflates the
 * layout, sets those initial values, then calls refreshViews and bindListeners. Toggling a switch
 * or pressing a stepper changes only the in-memory limits and redraws through refreshViews, which
 * also writes the current height and weight into the TRUCK mode config. The next button copies
 * every choice into config.naviMode for TRUCK, syncs preferences and sets the car type. It then
 * either runs requestSignIn, when signUpstate is 3, or fires navigator event 130.
 */
package kr.cyretro.atlantruck.chapter.preferences.init

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.databinding.ChapterInitCarinfoTruckSettingBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.manager.StowageTable
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.popup.CarHeightDialog
import kr.cyretro.atlantruck.popup.CarInfoPickerDialog
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DebugLog
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

class TruckInitSettingScreen(stateId: Int) : BaseChapterActivity(stateId) {

    /**
     * Assigned only in createRootView, so the listeners and refreshViews must not run before it,
     * or the lateinit access throws.
     */
    private lateinit var binding: ChapterInitCarinfoTruckSettingBinding

    /**
     * Looked up again on every refreshViews call, so bindListeners only works after refreshViews
     * has run at least once.
     */
    private lateinit var backButton: ImageButton
    private lateinit var tvTitle: TextView

    private lateinit var curHeightText: TextView
    private lateinit var curWeightText: TextView

    /**
     * Single shared config; every read and write of truck options on this screen goes through its
     * naviMode.
     */
    private val config = MgrConfig.getInstance()

    // 현재 설정값 읽기
    private val carHeightEnabled =
        config.naviMode.getCarHeightUseByModeType(NaviModeType.TRUCK)
    /**
     * Stored truck height, read once at construction and used only to seed heightValue.
     */
    private val carHeight =
        config.naviMode.getCarHeightValueByModeType(NaviModeType.TRUCK)
    private val carWeightEnabled =
        config.naviMode.getCarWeightUseByModeType(NaviModeType.TRUCK)
    private val carWeight =
        config.naviMode.getCarWeightValueByModeType(NaviModeType.TRUCK)
    private val avoidNarrowRoadMode =
        config.naviMode.getAvoidNarrowRoadByModeType(NaviModeType.TRUCK)
    private val avoidUTurnMode =
        config.naviMode.getAvoidUTurnByModeType(NaviModeType.TRUCK)

    /**
     * Replaced in createRootView by the StowageTable result before the first redraw, so the stored
     * height is not what the screen first shows.
     */
    private var heightValue = carHeight
    private var weightValue = carWeight
    /**
     * A stored 0 means the narrow-road option is off, so the stepper starts at its lower bound 2
     * instead; a stored 3 stays 3.
     */
    private var narrowRoadLimit: Int =
        if (avoidNarrowRoadMode == 0) 2 else avoidNarrowRoadMode
    /**
     * A stored 0 means the U-turn option is off, so the stepper starts at its lower bound 4; other
     * stored values are kept as they are.
     */
    private var uTurnLimit: Int =
        if (avoidUTurnMode == 0) 4 else avoidUTurnMode

    // 적재 정보 계산 유틸
    private val vehicleHelper = StowageTable()
    /**
     * Read once when the screen object is built; every StowageTable query here, in createRootView
     * and on the next button, uses this snapshot.
     */
    private val stowageWeight = MgrConfig.getInstance().mVehicleInfo.getStowageWeight()

    /**
     * Left empty; the layout is built and bound in createRootView instead.
     */
    override fun initLayout() {
    }

    /**
     * Sets the same flag and fires the same navigator event 2 as the back button.
     */
    override fun onDataLoaded() {
        MgrConfig.getInstance().isPrevSSoActivity = true
        AppNavigator.getInstance().handleEvent(2)
    }

    // 스위치 토글 시 UI 갱신
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        refreshViews()
    }

    // 버튼 클릭 처리
    private val clickListener = View.OnClickListener { v ->
        when {
            // Commit path: the apply receiver is naviMode, so the unqualified setters and getters
            // here act on config.naviMode.
            v === binding.nextButton -> {
                config.naviMode.apply {
                    // Height and weight are read from currType, which the dialogs write, and
                    // copied into the TRUCK entry.
                    setCarHeightValueByModeType(
                        NaviModeType.TRUCK,
                        getCarHeightValueByModeType(currType)
                    )
                    // 높이 제한을 적용했는지 체크
                    setCarHeightUseByModeType(
                        NaviModeType.TRUCK,
                        binding.heightSwitch.isChecked
                    )
                    setCarWeightValueByModeType(
                        NaviModeType.TRUCK,
                        getCarWeightValueByModeType(currType)
                    )
                    // 총중량제한을 적용했는지 체크
                    setCarWeightUseByModeType(
                        NaviModeType.TRUCK,
                        binding.weightSwitch.isChecked
                    )

                    // 위험물 제한을 적용했는지 체크
                    setDangerLimitByModeType(
                        NaviModeType.TRUCK,
                        binding.limitDangerSwitch.isChecked
                    )

                    // 회피할 폭의 기준 좁은길을 설정했는지 체크
                    if (binding.narrowSwitch.isChecked) {
                        // A checked switch stores the current limit, for example 3; an unchecked
                        // one stores 0, which the constructor maps back to 2 the next time the
                        // screen opens.
                        config.naviMode.setAvoidNarrowRoadByModeType(
                            NaviModeType.TRUCK,
                            narrowRoadLimit
                        )
                    } else {
                        config.naviMode.setAvoidNarrowRoadByModeType(
                            NaviModeType.TRUCK,
                            0
                        )
                    }

                    // U턴 회피 기준 차선을 설정했는지 체크
                    if (binding.uturnSwitch.isChecked) {
                        // Stores uTurnLimit when the switch is checked, or 0 when it is not; a
                        // stored 0 reopens as 4.
                        config.naviMode.setAvoidUTurnByModeType(
                            NaviModeType.TRUCK,
                            uTurnLimit
                        )
                    } else {
                        config.naviMode.setAvoidUTurnByModeType(
                            NaviModeType.TRUCK,
                            0
                        )
                    }

                    // 상습시간제한을 적용했는지 체크
                    setTimeLimitByModeType(
                        NaviModeType.TRUCK,
                        binding.limitTimeSwitch.isChecked
                    )

                    // 하이패스를 이용하는지 체크
                    if (binding.hipassSwitch.isChecked) {
                        // Hi-pass is kept as 1 or 0, and createRootView reads it back by comparing
                        // with 1.
                        config.naviMode.setHiPassByModeType(NaviModeType.TRUCK, 1)
                    } else {
                        config.naviMode.setHiPassByModeType(NaviModeType.TRUCK, 0)
                    }

                }

                // 설정 저장 및 적용
                PreferenceManager.syncPreferences()

                // Runs after preferences are synced and sets the car type for currType from the
                // tier count of the stowage weight snapshot.
                with(config.naviMode) {
                    setCarTypeByModeType(currType, vehicleHelper.getTierCount(stowageWeight))
                }

                // 로그인 상태에 따라 다음 화면 이동
                if (MgrConfig.getInstance().signUpstate == 3) {
                    // Login and saving continue in requestSignIn; the other branch only fires
                    // event 130 after the sync above.
                    requestSignIn()
                } else {
                    AppNavigator.getInstance().handleEvent(130)
                }
            }
            // Ignored while the narrow switch is off. Otherwise the limit moves by 1 within 2 to
            // 4: at 4, plus keeps 4 and minus gives 3.
            v === binding.narrowMinus || v === binding.narrowPlus -> {
                // 좁은길 경로 제외 설정
                if (!binding.narrowSwitch.isChecked) return@OnClickListener
                if (v === binding.narrowMinus) {
                    if (narrowRoadLimit > 2) narrowRoadLimit--
                } else {
                    if (narrowRoadLimit < 4) narrowRoadLimit++
                }
                refreshViews()
            }
            // Ignored while the U-turn switch is off. Otherwise the limit moves by 2 within 4 to
            // 16: 14 plus gives 16, and a further plus keeps 16.
            v === binding.uturnMinus || v === binding.uturnPlus -> {
                // Uturn 지점 제외 설정
                if (!binding.uturnSwitch.isChecked) return@OnClickListener
                if (v === binding.uturnMinus) {
                    if (uTurnLimit > 4) uTurnLimit -= 2
                } else {
                    if (uTurnLimit < 16) uTurnLimit += 2
                }
                refreshViews()
            }
        }
    }

    /**
     * Must run after refreshViews, because backButton is only assigned there.
     */
    private fun bindListeners() {
        // Same effect as onDataLoaded: sets isPrevSSoActivity and fires event 2, with nothing
        // saved.
        backButton.setOnClickListener {
            MgrConfig.getInstance().isPrevSSoActivity = true
            AppNavigator.getInstance().handleEvent(2)
        }
        // Every switch only triggers a redraw; its checked state is read later, when the next
        // button commits.
        binding.heightSwitch.setOnCheckedChangeListener(checkedListener)
        binding.weightSwitch.setOnCheckedChangeListener(checkedListener)
        binding.narrowSwitch.setOnCheckedChangeListener(checkedListener)
        binding.uturnSwitch.setOnCheckedChangeListener(checkedListener)
        binding.limitTimeSwitch.setOnCheckedChangeListener(checkedListener)
        binding.limitDangerSwitch.setOnCheckedChangeListener(checkedListener)
        binding.hipassSwitch.setOnCheckedChangeListener(checkedListener)
        // The steppers and the next button all share clickListener, which tells them apart by view
        // identity.
        binding.narrowMinus.setOnClickListener(clickListener)
        binding.narrowPlus.setOnClickListener(clickListener)
        binding.uturnMinus.setOnClickListener(clickListener)
        binding.uturnPlus.setOnClickListener(clickListener)
        binding.nextButton.setOnClickListener(clickListener)
    }

    // SSO 로그인 요청
    private fun requestSignIn() {
        // Finishes the setup either at once or after an asynchronous SSO sign-in, depending on the
        // manager state.
        val ssoMgr = SingleSignOnManager.getInstance()

        // In SSO state 2 no sign-in request is made. Only stateInitSetting is marked, config and
        // preferences are saved, and event 120 is fired.
        if (ssoMgr.isState(2)) {
            AtlanSmart.sharedPrefs.edit()
                .putBoolean("stateInitSetting", true)
                .apply()
            config.SaveConfigData()
            PreferenceManager.syncPreferences()
            AppNavigator.getInstance().handleEvent(120)
        } else {
            // The info dialog shown here is closed by dismissAllOnUiThread at the end of the
            // callback, whether sign-in succeeds or fails.
            DialogManager.showInfoDialogOnUiThread()

            // The debug log measures the time since the manager's last request time, in
            // milliseconds.
            ssoMgr.signInAsync { result, step ->
                DebugLog.logDebugTagged(
                    "MT_debug",
                    "로그인에 걸린 시간(ms) : ${System.currentTimeMillis() - SingleSignOnManager.getLastRequestTime()}"
                )
                // On success, user data and garage are refreshed, and the agree, sign-in and
                // init-setting flags are each written with their own apply.
                if (result) {
                    AppDelegate.getInstance().refreshUserData()
                    AppDelegate.getInstance().refreshGarage()
                    AtlanSmart.sharedPrefs
                        .edit()
                        .putBoolean("truckNaviUseAgree", true)
                        .apply()
                    AtlanSmart.sharedPrefs
                        .edit()
                        .putBoolean("signInState", true)
                        .apply()
                    AtlanSmart.sharedPrefs.edit()
                        .putBoolean("stateInitSetting", true)
                        .apply()
                    // The start counter grows only when this is not the first launch, for example
                    // from 3 to 4; an absent key counts as 0.
                    if (!AppState.getInstance().isFirstLaunch) {
                        AtlanSmart.sharedPrefs
                            .edit()
                            .putInt("AtlanStartCount",
                                AtlanSmart.sharedPrefs.getInt("AtlanStartCount", 0) + 1)
                            .apply()
                    }
                    // Config and preferences are saved after the shared-preference flags, before
                    // navigating with event 120.
                    config.SaveConfigData()
                    PreferenceManager.syncPreferences()
                    AppNavigator.getInstance().handleEvent(120)

                    // Shows the truck popup only if the navigator reports state 117 after event
                    // 120, treating its current chapter as a MainListChapter.
                    if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                        (AppNavigator.getInstance().getCurrentChapter() as MainListChapter)
                            .showTruckPopup()
                    }
                } else {
                    // On failure only an info popup appears; no flags are written and no
                    // navigation happens.
                    PopupManager.getInstance().showInfoPopupRes(
                        R.string.messagebox_title_information,
                        R.string.msg_sign_in_alert6
                    )
                }

                // Runs on both outcomes, after the success or failure handling.
                AppDelegate.getInstance().runInBackground()
                DialogManager.dismissAllOnUiThread()
            }
        }
    }

    /**
     * Redraws the whole screen from the switch states and the in-memory values. It also writes
     * heightValue and weightValue into the TRUCK config and re-attaches the click listeners of the
     * height and weight rows each time.
     */
    private fun refreshViews() {
        // 타이틀 바 표시
        backButton = rootView.findViewById(R.id.back)
        backButton.visibility = View.VISIBLE

        tvTitle = rootView.findViewById(R.id.title2)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = AtlanSmart.getStringRes(
            R.string.init_carinfo_setting_title
        )
        tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtlanSmart.getDimensionRes(R.dimen.dp18).toFloat()
        )

        // 높이 설정으로 이동
        with(binding) {
            curHeightText = rootView.findViewById(R.id.tvHeightSettingText)
            // The label shows heightValue followed by m; after a dialog change it is replaced by
            // PreferenceManager's text.
            curHeightText.text = "${heightValue}m"
            // Every redraw, including one from a plain switch toggle, writes heightValue into the
            // TRUCK config in memory.
            config.naviMode.setCarHeightValueByModeType(NaviModeType.TRUCK, heightValue)
            rlHeightSetting.setOnClickListener {
                config.naviMode.setCarHeightValueByModeType(
                    NaviModeType.TRUCK,
                    heightValue
                )
                // The dialog is seeded from the currType value, so it opens with TRUCK's height
                // only when currType reads that same entry.
                val curr = config.naviMode.currType
                val heightInput  = config.naviMode.getCarHeightValueByModeType(curr)
                val dlg = CarHeightDialog(
                    heightInput,
                    false)
                // The callback updates currType's height and heightValue, sets the label from
                // PreferenceManager, and raises the config-changed flag.
                dlg.setOnValueChangedListener { newHeight ->
                    config.naviMode.setCarHeightValueByModeType(
                        config.naviMode.currType, newHeight
                    )
                    heightValue = newHeight
                    tvHeightSettingText.text = PreferenceManager.getCarHeightText(false)
                    // 차량 정보 변경 플래그를 true로 설정
                    PreferenceManager.setConfigChangedFlag(true)
                }
            }

            //  무게 설정으로 이동
            curWeightText = rootView.findViewById(R.id.tvWeightSettingText)
            // The label shows weightValue followed by t, and every redraw writes weightValue into
            // the TRUCK config.
            curWeightText.text = "${weightValue}t"
            config.naviMode.setCarWeightValueByModeType(NaviModeType.TRUCK, weightValue)
            rlWeightSetting.setOnClickListener {
                config.naviMode.setCarWeightValueByModeType(
                    NaviModeType.TRUCK,
                    weightValue
                )
                val wt = config.naviMode.getCarWeightValueByModeType(
                    config.naviMode.currType
                )
                // Seeded from currType's weight; OK writes the picked value to currType and
                // weightValue and raises the config-changed flag.
                val dlg = CarInfoPickerDialog(wt, false)
                dlg.setOnOkListener { value ->
                    config.naviMode.setCarWeightValueByModeType(
                        config.naviMode.currType, value
                    )
                    weightValue = value
                    tvWeightSettingText.text =
                        PreferenceManager.getCarWeightText(false)
                    // 차량 정보 변경 플래그를 true로 설정
                    PreferenceManager.setConfigChangedFlag(true)
                }
            }

            // The track drawable mirrors the checked state; the height switch has no other linked
            // controls to restyle.
            if (heightSwitch.isChecked) {
                heightSwitch.setTrackResource(R.drawable.on_off_on_bg)
            } else {
                heightSwitch.setTrackResource(R.drawable.on_off_off_bg)
            }

            if (weightSwitch.isChecked) {
                weightSwitch.setTrackResource(R.drawable.on_off_on_bg)
            } else {
                weightSwitch.setTrackResource(R.drawable.on_off_off_bg)
            }

            if (narrowSwitch.isChecked) {
                narrowSwitch.setTrackResource(R.drawable.on_off_on_bg)
                // When enabled, the row gets its normal background and a blue label built around
                // narrowRoadLimit.
                initNarrowSet.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_n)
                )

                val cmdText = "왕복 " + narrowRoadLimit + "차선 이하"
                initNarrowArr.text = cmdText
                initNarrowArr.setTextColor(
                    ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4189eb)
                )

                // At 2 the minus button gets its _d drawable, at 4 the plus button does, and
                // between the bounds both get _n, so the drawables show which bound is reached.
                when (narrowRoadLimit) { // 좁은길 제외
                    2 -> {
                        narrowMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_d)
                        )
                        narrowPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
                        )
                    }
                    4 -> {
                        narrowMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
                        )
                        narrowPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_d)
                        )
                    }
                    else -> {
                        narrowMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
                        )
                        narrowPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
                        )
                    }
                }
            } else {
                // When disabled, the label still shows the current limit but in grey, and both
                // stepper buttons get inactive drawables, matching the click handler ignoring
                // them.
                narrowSwitch.setTrackResource(R.drawable.on_off_off_bg)
                initNarrowSet.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_d)
                )

                val cmdText = "왕복 " + narrowRoadLimit + "차선 이하"
                initNarrowArr.text = cmdText
                initNarrowArr.setTextColor(
                    ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4C202020)
                )

                narrowMinus.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_inactive)
                )
                narrowPlus.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_inactive)
                )
            }

            // Same styling scheme as the narrow-road row, driven by uTurnLimit.
            if (uturnSwitch.isChecked) {
                uturnSwitch.setTrackResource(R.drawable.on_off_on_bg)
                initUturnSet.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_n)
                )

                val cmdText = "왕복 " + uTurnLimit + "차선 이하"
                initUturnArr.text = cmdText
                initUturnArr.setTextColor(
                    ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4189eb)
                )

                // 16 is the upper bound and 4 the lower; any other value enables both buttons.
                when (uTurnLimit) { // Uturn 지점 제외
                    16 -> {
                        uturnMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
                        )
                        uturnPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_d)
                        )
                    }
                    4 -> {
                        uturnMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_d)
                        )
                        uturnPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
                        )
                    }
                    else -> {
                        uturnMinus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_n)
                        )
                        uturnPlus.setBackground(
                            ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_n)
                        )
                    }
                }
            } else {
                // Disabled look; uTurnLimit is kept, so re-enabling restores the last chosen
                // value.
                uturnSwitch.setTrackResource(R.drawable.on_off_off_bg)
                initUturnSet.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.but_round_d)
                )

                val cmdText = "왕복 " + uTurnLimit + "차선 이하"
                initUturnArr.text = cmdText
                initUturnArr.setTextColor(
                    ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4C202020)
                )

                uturnMinus.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_minus_inactive)
                )
                uturnPlus.setBackground(
                    ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.setup_plus_inactive)
                )
            }

            // The remaining three switches change only their track drawable.
            if (limitTimeSwitch.isChecked) {
                limitTimeSwitch.setTrackResource(R.drawable.on_off_on_bg)
            } else {
                limitTimeSwitch.setTrackResource(R.drawable.on_off_off_bg)
            }

            if (limitDangerSwitch.isChecked) {
                limitDangerSwitch.setTrackResource(R.drawable.on_off_on_bg)
            } else {
                limitDangerSwitch.setTrackResource(R.drawable.on_off_off_bg)
            }
            if (hipassSwitch.isChecked) {
                hipassSwitch.setTrackResource(R.drawable.on_off_on_bg)
            } else {
                hipassSwitch.setTrackResource(R.drawable.on_off_off_bg)
            }
        }
    }

    /**
     * Order matters: bind and set rootView, preset the switches and values, redraw, then attach
     * listeners.
     */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // 뷰 바인딩 초기화
        binding = ChapterInitCarinfoTruckSettingBinding.inflate(
            LayoutInflater.from(AtlanSmart.appContext)
        )
        // rootView must be set before refreshViews, which finds its views through it.
        rootView = binding.root

        // Switches are preset before bindListeners, so these assignments do not trigger
        // checkedListener. All but hi-pass come from StowageTable results for the stowage weight
        // rather than from the stored config.
        with(binding) {
            weightSwitch.isChecked = vehicleHelper.isOverweight(stowageWeight)
            heightSwitch.isChecked = vehicleHelper.allowsStacking(stowageWeight)
            limitDangerSwitch.isChecked = vehicleHelper.forbidsStacking(stowageWeight)
            // A missing hi-pass value defaults to -1, which is not 1, so the switch starts off.
            hipassSwitch.isChecked = config.naviMode.getHiPassByModeType(NaviModeType.TRUCK, -1) == 1
            // The narrow and U-turn switches start on when the matching StowageTable lookup
            // returns a value above 0.
            narrowSwitch.isChecked = vehicleHelper.getLevelByWeight(stowageWeight) > 0
            uturnSwitch.isChecked = vehicleHelper.getOffsetByWeight(stowageWeight) > 0
            limitTimeSwitch.isChecked = vehicleHelper.isHeavy(stowageWeight)
        }
        // Both values are replaced before the first refreshViews, which then writes them into the
        // TRUCK config.
        heightValue = vehicleHelper.getFactorByWeight(stowageWeight)
        weightValue = vehicleHelper.getLengthByWeight(stowageWeight)

        // 초기 UI 반영 및 리스너 등록
        refreshViews()
        // Runs after refreshViews, which assigns backButton.
        bindListeners()

        // 뒤로가기 등 이전 화면 제어 플래그 해제
        MgrConfig.getInstance().isPrevSSoActivity = false
        // Returns the same view that refreshViews searches for the title and the value labels.
        return rootView
    }

    // 화면종료시 reycle view을 위함
    override fun destroyView(){
        // Views are recycled before the base class tears down the chapter.
        recycleViews(rootView)
        super.destroyView()
    }
}
