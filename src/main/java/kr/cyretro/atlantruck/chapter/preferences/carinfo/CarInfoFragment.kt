/*
 * Edits the car type, fuel type and hi-pass setting of the navigation mode that MgrConfig.naviMode
 * reports as current. Each row shows a name resolved from the stored code. Tapping a row opens a
 * popup preset to the stored index, and its OK callback writes the new code, refreshes the row and
 * sets the PreferenceManager config-changed flag. onConfirmClicked, onDataLoaded and destroyView
 * each read that flag. When getValidServiceData() returns 0 and the flag is set, they call
 * sendCarInfo and then clear the flag, so a change is sent once. When AppState reports a restore,
 * createRootView skips setupViews, and initSession calls it instead.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesCarinfoBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.CarTypePopup
import kr.cyretro.atlantruck.popup.OilTypePopup
import navigation.AppController
import navigation.AppNavigator

class CarInfoFragment(iStateID: Int) : BaseChapterActivity(iStateID) {

    private lateinit var binding: ChapterPreferencesCarinfoBinding
    private lateinit var hipassBinding: ChapterPreferencesListItemBinding

    private val carTypeClickListener: View.OnClickListener = View.OnClickListener {
        onCarTypeClicked(it)
    }
    private val fuelTypeClickListener: View.OnClickListener = View.OnClickListener {
        onFuelTypeClicked(it)
    }
    val hipassCheckListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onHiPassChecked(buttonView, isChecked)
    }

    private val mgrConfig: MgrConfig = MgrConfig.getInstance()
    private val resources: Resources = AtlanSmart.appContext.resources

    /**
     * The stored car type code indexes the long-name array directly. For example, code 3 gives
     * preferenceCarTypeLong[3], while codes outside 0..6, such as -1, give an empty string.
     */
    private fun resolveCarTypeName(): String {
        mgrConfig.naviMode.let {
            val carType = it.getCarTypeByModeType(it.getCurrType(), -1)
            return when (carType) {
                in 0..6 -> resources.getStringArray(R.array.preferenceCarTypeLong)[carType] ?: ""
                else -> ""
            }
        }
    }

    private fun isHiPassEnabled(): Boolean {
        mgrConfig.naviMode.let {
            val hipass = it.getHiPassByModeType(it.getCurrType(), -1)
            // Any nonzero value counts as on, though onHiPassChecked only ever writes 1 or 0.
            return hipass != 0
        }
    }

    // Display name of the stored fuel type code
    private fun resolveOilTypeName(): String {
        mgrConfig.naviMode.let {
            val fuelType = it.getFuelTypeByModeType(it.getCurrType())
            val oilClassArray = resources.getStringArray(R.array.oil_class)
            // Fuel codes 1, 2, 4 and 129 pick oil_class entries 0 to 3 in that order, so 129 shows
            // oil_class[3]. Any other code shows entry 0.
            return when (fuelType) {
                1 -> oilClassArray[0]
                2 -> oilClassArray[1]
                4 -> oilClassArray[2]
                129 -> oilClassArray[3]
                else -> oilClassArray[0]
            }
        }
    }

    // Popup index of the stored car type
    private fun getCarTypeIndex(): Int {
        mgrConfig.naviMode.let {
            // Codes 0 to 4 map to the same popup index; any other code opens the popup at 0.
            return when (it.getCarTypeByModeType(it.getCurrType(), 0)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> 0
            }
        }
    }

    // Popup index of the stored fuel type code
    private fun getFuelTypeIndex(): Int {
        mgrConfig.naviMode.let {
            // Converts the fuel code to a popup position. For example, a stored 129 opens the
            // popup at 2 and a stored 4 at 3, and unknown codes open it at 0.
            return when (it.getFuelTypeByModeType(it.getCurrType())) {
                1 -> 0
                2 -> 1
                4 -> 3
                129 -> 2
                else -> 0
            }
        }
    }

    private fun onHiPassChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Writes to the current mode's slot only, so other modes keep their own hi-pass value.
            mgrConfig.naviMode.setHiPassByModeType(mgrConfig.naviMode.getCurrType(), 1)
        } else {
            mgrConfig.naviMode.setHiPassByModeType(mgrConfig.naviMode.getCurrType(), 0)
        }
        PreferenceManager.setConfigChangedFlag(true)
    }

    private fun setupViews() {
        // Back button
        binding.ibBack.setOnClickListener {
            // The back button runs the confirm path, so leaving by back can also send car info.
            onConfirmClicked(it)
        }
        // Setup carType
        binding.carType.tvDescription = resolveCarTypeName()
        binding.carType.setOnClickListener(carTypeClickListener)

        // Setup oilType
        binding.oilType.tvDescription = resolveOilTypeName()
        binding.oilType.setOnClickListener(fuelTypeClickListener)

        // Setup hipass
        binding.hipass.bSwitch = isHiPassEnabled()
        // The listener goes on the switch inside the hipass row, reached through hipassBinding,
        // which createRootView binds before this runs.
        hipassBinding.sw.setOnCheckedChangeListener(hipassCheckListener)
    }

    private fun onConfirmClicked(view: View) {
        // When the emissionGradePush preference is true, the emission grade is pushed with
        // dcsAuthNum before car info is checked.
        var bViewMode2d = AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)
        if (bViewMode2d) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        }

        // Clearing the flag after sending stops onDataLoaded and destroyView from sending the same
        // change again.
        if (mgrConfig.getValidServiceData() == 0) {
            if (PreferenceManager.isConfigChanged()) {
                PreferenceManager.sendCarInfo()
                PreferenceManager.setConfigChangedFlag(false)
            }
        }
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onCarTypeClicked(view: View) {
        // The popup opens on the index of the stored type, so OK without a change writes the same
        // code back.
        var carTypePopup: CarTypePopup = CarTypePopup(getCarTypeIndex())
        carTypePopup.bindOnOkListener { iCarType ->
            when(iCarType) {
                // Popup indexes 0 to 4 are stored as the same car type code, and any other index
                // stores 0.
                0 -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 0)
                1 -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 1)
                2 -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 2)
                3 -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 3)
                4 -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 4)
                else -> mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.getCurrType(), 0)
            }
            // The row text is re-read from the stored value, so it shows exactly what was saved.
            binding.carType.tvDescription = resolveCarTypeName()
            PreferenceManager.setConfigChangedFlag(true)
        }
    }

    private fun onFuelTypeClicked(view: View) {
        var oilTypePopup: OilTypePopup = OilTypePopup(getFuelTypeIndex())
        oilTypePopup.bindOnOkListener { iFuelType ->
            when(iFuelType) {
                // Maps the popup index back to a fuel code: 0 stores 1, 1 stores 2, 2 stores 129,
                // and any other index stores 2. Choosing 2 therefore stores 129, which
                // resolveOilTypeName shows as oil_class[3].
                0 -> mgrConfig.naviMode.setFuelTypeByModeType(mgrConfig.naviMode.getCurrType(), 1)
                1 -> mgrConfig.naviMode.setFuelTypeByModeType(mgrConfig.naviMode.getCurrType(), 2)
                2 -> mgrConfig.naviMode.setFuelTypeByModeType(mgrConfig.naviMode.getCurrType(), 129)
                else -> mgrConfig.naviMode.setFuelTypeByModeType(mgrConfig.naviMode.getCurrType(), 2)
            }
            binding.oilType.tvDescription = resolveOilTypeName()
            PreferenceManager.setConfigChangedFlag(true)
        }
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = ChapterPreferencesCarinfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        // Binds the included hipass row so setupViews can reach its inner switch.
        hipassBinding = ChapterPreferencesListItemBinding.bind(binding.hipass)
        // When AppState reports a restore, view setup is left to initSession.
        if (!AppState.getInstance().isRestoring) {
            setupViews()
        }

        return rootView
    }

    override fun initLayout() {
    }

    override fun onDataLoaded() {
        // Runs the same emission-grade push and conditional car info send as onConfirmClicked,
        // then fires navigator event 2.
        var bViewMode2d = AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)
        if (bViewMode2d) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        }

        if (mgrConfig.getValidServiceData() == 0) {
            if (PreferenceManager.isConfigChanged())
            {
                PreferenceManager.sendCarInfo()
                PreferenceManager.setConfigChangedFlag(false)
            }
        }

        AppNavigator.getInstance().handleEvent(2)

        super.onDataLoaded()
    }

    override fun initSession(savedInstanceState: Bundle) {
        super.initSession(savedInstanceState)
        setupViews()
    }

    override fun destroyView() {
        // Runs on every destroy before the send check, whatever the next state is.
        mgrConfig.SetJNIConfiguration()

        // Car info is not sent when leaving for one of the states 107 to 110
        if (mgrConfig.getValidServiceData() == 0) {
            // When the flag stays set because one of these states is next, the pending change
            // is kept and not cleared.
            if (PreferenceManager.isConfigChanged() && AppController.instance().getNextStateId() != 107
                && AppController.instance().getNextStateId() != 108 && AppController.instance().getNextStateId() != 109
                && AppController.instance().getNextStateId() != 110)
            {
                PreferenceManager.sendCarInfo()
                PreferenceManager.setConfigChangedFlag(false)
            }
        }

        // The child views are recycled only after any send, then base teardown runs.
        recycleViews(rootView)
        super.destroyView()
    }
}
