/*
 * Builds the truck route-settings screen and sends the car info after its settings change. Each
 * item is filled from mgrConfig.naviMode for the current mode type, and the switches and popups
 * write back to it and raise PreferenceManager's config-changed flag. When getValidServiceData()
 * returns 1, the items are redrawn as disabled with their current values. When it returns 0,
 * leaving through the back button, onDataLoaded or destroyView sends the car info. Each send
 * clears the flag, so a later exit path does not send the same change again.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.databinding.PathAvoidBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.EcoSpeedOptionFragment
import kr.cyretro.atlantruck.popup.AvoidSettingPopup
import kr.cyretro.atlantruck.manager.AppState
import navigation.AppController
import navigation.AppNavigator

class CarInfoSettingFragment(mId:Int) : BaseChapterActivity(mId) {
    private lateinit var binding: PathAvoidBinding
    private lateinit var dangerLimitBinding: ChapterPreferencesListItemBinding
    private lateinit var cameraForTruckBinding: ChapterPreferencesListItemBinding
    private lateinit var ecoSpeedBinding: ChapterPreferencesListItemBinding

    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Built once per fragment. bindSettings can run from both createRootView and initSession, and
     * each item still ends with a single click listener, because setOnClickListener replaces the
     * previous one.
     */
    private val narrowRoadListener = View.OnClickListener { onNarrowRoadClick(it) }
    private val uTurnListener = View.OnClickListener { onUTurnClick(it) }
    private val ecoSpeedListener = View.OnClickListener { onEcoSpeedClick(it) }

    private fun bindSettings() {
        binding.apply {
            // Header and basic settings
            ibBack.setOnClickListener { onConfirmClick(it) }
            truckHeight.setOnClickListener { onRouteSettingClick(it) }
            truckWeight.setOnClickListener { onBlockSettingClick(it) }

            // Configure list items
            avoidNarrowRoad.apply {
                tvDescription = PreferenceManager.getAvoidRoadLabel(0)
                setOnClickListener(narrowRoadListener)
            }
            avoidUTurn.apply {
                tvDescription = PreferenceManager.getAvoidRoadLabel(1)
                setOnClickListener(uTurnListener)
            }
            dangerLimit.apply {
                // bSwitch is set before the checked listener is attached, so restoring the stored
                // value cannot raise the config-changed flag.
                bSwitch = mgrConfig.naviMode.getDangerLimitByModeType(mgrConfig.naviMode.currType)
            }
            dangerLimitBinding.sw.apply {
                setOnCheckedChangeListener(::onDangerLimitChanged)
            }
            cameraForTruck.apply {
                bSwitch = mgrConfig.naviMode.getCameraForTruckByModeType(mgrConfig.naviMode.currType)
            }
            cameraForTruckBinding.sw.apply {
                setOnCheckedChangeListener(::onCameraForTruckChanged)
            }
            ecoSpeed.apply {
                tvDescription = PreferenceManager.getEcoSpeedLabel()
                setOnClickListener(ecoSpeedListener)
            }
            // Show the current values as disabled items
            if (mgrConfig.getValidServiceData() == 1 ) {
                setBattSettingView()
            }
        }
    }

    private fun setBattSettingView() {
        binding.apply {
            // Update disable states for all list items
            truckHeight.setDisable(PreferenceManager.getCarHeightText(false))
            truckWeight.setDisable(PreferenceManager.getCarWeightText(false))
            avoidNarrowRoad.setDisable(PreferenceManager.getAvoidRoadLabel(0))
            avoidUTurn.setDisable(PreferenceManager.getAvoidRoadLabel(1))
            // Switch items show use or unuse. Eco speed counts as in use for any stored value
            // above zero, so 80 shows use and 0 shows unuse.
            dangerLimit.setDisable(if (mgrConfig.naviMode.getDangerLimitByModeType(mgrConfig.naviMode.currType))
                AtlanSmart.getStringRes(R.string.use) else AtlanSmart.getStringRes(R.string.unuse))
            cameraForTruck.setDisable(if (mgrConfig.naviMode.getCameraForTruckByModeType(mgrConfig.naviMode.currType))
                AtlanSmart.getStringRes(R.string.use) else AtlanSmart.getStringRes(R.string.unuse))
            ecoSpeed.setDisable(if (mgrConfig.naviMode.getEcoSpeedByModeType(mgrConfig.naviMode.currType) > 0)
                AtlanSmart.getStringRes(R.string.use) else AtlanSmart.getStringRes(R.string.unuse))
        }
    }

    private fun onConfirmClick(view: View) {
        // The emission-grade push is opt-in, because a missing key reads as false.
        if (AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        } // End of if for emission grade info send
        // The flag is cleared after the send, so destroyView, which checks the same flag, does not
        // send this change a second time.
        if( mgrConfig.getValidServiceData() == 0 ) {
            if (PreferenceManager.isConfigChanged()) {
                PreferenceManager.sendCarInfo()
                PreferenceManager.setConfigChangedFlag(false)
            } // End of if for config changed send
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onRouteSettingClick(view: View) {
        AppNavigator.getInstance().handleEvent(110)
    }

    private fun onBlockSettingClick(view: View) {
        AppNavigator.getInstance().handleEvent(111)
    }

    private fun onDangerLimitChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mgrConfig.naviMode.setDangerLimitByModeType(mgrConfig.naviMode.currType, isChecked)
        PreferenceManager.setConfigChangedFlag(true)
    }

    private fun onCameraForTruckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mgrConfig.naviMode.setCameraForTruckByModeType(mgrConfig.naviMode.currType, isChecked)
        PreferenceManager.setConfigChangedFlag(true)
    }

    private fun onNarrowRoadClick(view: View) {
        // The second argument (0 here, 1 for U-turns) matches the index passed to
        // getAvoidRoadLabel for the same item. The listener stores the picked value for the
        // current mode and then refreshes the label from the stored value.
        AvoidSettingPopup(mgrConfig.naviMode.getAvoidNarrowRoadByModeType(mgrConfig.naviMode.currType), 0)
            .setListener { value ->
                mgrConfig.naviMode.setAvoidNarrowRoadByModeType(mgrConfig.naviMode.currType, value)
                binding.avoidNarrowRoad.tvDescription = PreferenceManager.getAvoidRoadLabel(0)
                PreferenceManager.setConfigChangedFlag(true)
            }
    }

    private fun onUTurnClick(view: View) {
        AvoidSettingPopup(mgrConfig.naviMode.getAvoidUTurnByModeType(mgrConfig.naviMode.currType), 1)
            .setListener { value ->
                mgrConfig.naviMode.setAvoidUTurnByModeType(mgrConfig.naviMode.currType, value)
                binding.avoidUTurn.tvDescription = PreferenceManager.getAvoidRoadLabel(1)
                PreferenceManager.setConfigChangedFlag(true)
            }
    }

    private fun onEcoSpeedClick(view: View) {
        // The dialog opens at the index that matches the stored speed. The chosen index maps back
        // in steps of ten, so 3 stores 80, and any index outside 1 to 5 stores 0, which
        // setBattSettingView shows as unuse.
        EcoSpeedOptionFragment(getEcoSpeedIndex())
            .bindOnOkListener { index ->
                when (index) {
                    1 -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 60)
                    2 -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 70)
                    3 -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 80)
                    4 -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 90)
                    5 -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 100)
                    else -> mgrConfig.naviMode.setEcoSpeedByModeType(mgrConfig.naviMode.currType, 0)
                }

                binding.ecoSpeed.tvDescription = PreferenceManager.getEcoSpeedLabel()
                PreferenceManager.setConfigChangedFlag(true)
            }
    }

    override fun createRootView(): ViewGroup {
        binding = PathAvoidBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // bindSettings attaches listeners to the switches reached through these bindings, so they
        // must be set before it runs.
        dangerLimitBinding = ChapterPreferencesListItemBinding.bind(binding.dangerLimit)
        cameraForTruckBinding = ChapterPreferencesListItemBinding.bind(binding.cameraForTruck)
        ecoSpeedBinding = ChapterPreferencesListItemBinding.bind(binding.ecoSpeed)

        // When hasExcelIntent is set, the items are not bound here, and initSession, which also
        // calls bindSettings, binds them. Otherwise they are bound here.
        if (!AppState.getInstance().hasExcelIntent) {
            bindSettings()
        }

        return rootView
    }

    override fun initLayout() {

    }

    override fun onDataLoaded() {
        if (AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        } // End of if for emission grade info send

        // Makes the same send as onConfirmClick. It sends only when getValidServiceData() is 0 and
        // the flag is set, then clears the flag so destroyView does not repeat the send.
        if( mgrConfig.getValidServiceData() == 0 ) {
            if( PreferenceManager.isConfigChanged() ) {
                PreferenceManager.sendCarInfo()
                PreferenceManager.setConfigChangedFlag(false)
            } // end of if for config changed
        }

        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }

    override fun initSession(savedInstanceState: Bundle) {
        super.initSession(savedInstanceState)
        bindSettings()
    }

    override fun destroyView() {
        //변경된 설정값을 적용
        mgrConfig.SetJNIConfiguration()

        // Send the car info when the configuration changed
        if( mgrConfig.getValidServiceData() == 0 ) {
            // The send is deferred when leaving for screen 107, 108, 109 or 110, and the flag
            // stays set. A later confirm or destroy with no such screen next still sends the
            // change. onRouteSettingClick opens 110, so leaving for it does not send.
            if (PreferenceManager.isConfigChanged()) {
                if(AppController.instance().getNextStateId() != 107 &&
                    AppController.instance().getNextStateId() != 108 &&
                    AppController.instance().getNextStateId() != 109 &&
                    AppController.instance().getNextStateId() != 110
                    ) {
                    PreferenceManager.sendCarInfo()
                    PreferenceManager.setConfigChangedFlag(false)
                }
            }
        }

        // Views are recycled only after the settings are applied and the send check is done.
        recycleViews(rootView)
        super.destroyView()
    }

    /**
     * The inverse of the mapping in onEcoSpeedClick. Stored values 60 to 100 in steps of ten give
     * 1 to 5, and any other stored value, such as 0 or 75, gives 0.
     */
    private fun getEcoSpeedIndex(): Int {
        return when (mgrConfig.naviMode.getEcoSpeedByModeType(mgrConfig.naviMode.currType)) {
            60 -> 1
            70 -> 2
            80 -> 3
            90 -> 4
            100 -> 5
            else -> 0
        }
    }
}
