/*
 * Runs a vehicle settings screen: car type, fuel type and the hi-pass switch are read from and
 * written to mgrConfig.naviMode for its current mode type, and stored vehicle details are shown
 * read-only. createRootView inflates the layout, fills the details, then attaches listeners;
 * bindViews runs there, or from initSession when state is being restored. Every edit writes
 * naviMode and sets PreferenceManager's config-changed flag. Confirm, onDataLoaded and destroyView
 * send car info only when validServiceData is 0 and that flag is set, then clear the flag so one
 * change is not sent twice.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterManageCarInfoBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.CarTypePopup
import kr.cyretro.atlantruck.popup.OilTypePopup
import kr.cyretro.atlantruck.popup.RoadGuideSettingDialog2
import navigation.AppController
import navigation.AppNavigator

/**
 * The screen and its popups share one naviMode, always keyed by naviMode.currType, so each read
 * and write targets the mode that is current at that moment.
 */
class SettingsChapter(stateId: Int) : BaseChapterActivity(stateId) {
    private lateinit var binding: ChapterManageCarInfoBinding
    private lateinit var hipassBinding: ChapterPreferencesListItemBinding

    private val mgrConfig = MgrConfig.getInstance()
    private val resources = AtlanSmart.appContext.resources

    /**
     * Kept as fields so the same listener instances are reused each time bindViews runs.
     */
    private val carTypeClickListener = View.OnClickListener {
        onCarTypeSelectClick(it)
    }

    private val fuelTypeClickListener = View.OnClickListener {
        onFuelTypeSelectClick(it)
    }

    /**
     * Also returned by getHiPassCheckedListener, so callers receive this same instance rather than
     * a new one.
     */
    private val hipassCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onHiPassChecked(buttonView, isChecked)
    }


    private fun bindClickListeners() {
        // bindViews runs later in createRootView and replaces this ibPrev listener with
        // onConfirmClick, unless state is being restored.
        binding.ibPrev.setOnClickListener(::onTopButtonClick)
        binding.btnEditTruckInfo.setOnClickListener(::onBottomButtonClick)
    }


    private fun onTopButtonClick(view: View) {
        // Raises event 2 without sending car info, unlike onConfirmClick, which raises the same
        // event.
        AppNavigator.getInstance().handleEvent(2)
    }


    private fun onBottomButtonClick(view: View) {
        AppNavigator.getInstance().handleEvent(152)
    }


    private fun getCarTypeDescription(): String {
        // load car type, set default for invalid type
        val naviMode = mgrConfig.naviMode
        // The default -1 falls outside the range below, so an unset type shows an empty
        // description; a stored 3, for example, shows entry 3 of preferenceCarTypeLong.
        val carTypeIndex = naviMode.getCarTypeByModeType(naviMode.currType, -1)

        // look up matching description, apply default if not found
        return if (carTypeIndex in 0 until 7) {
            resources.getStringArray(R.array.preferenceCarTypeLong)[carTypeIndex] ?: ""
        } else ""
    }


    private fun isHiPassEnabled(): Boolean {
        val naviMode = mgrConfig.naviMode
        return naviMode.getHiPassByModeType(naviMode.currType, -1) != 0
    }


    private fun getFuelTypeDescription(): String {
        // load fuel type
        val naviMode = mgrConfig.naviMode
        val oilTypeIndex = naviMode.getFuelTypeByModeType(naviMode.currType)
        val oilClasses = resources.getStringArray(R.array.oil_class)

        // look up matching description, apply default if not found
        return when (oilTypeIndex) {
            1 -> oilClasses[0]
            2 -> oilClasses[1]
            4 -> oilClasses[2]
            129 -> oilClasses[3]
            else -> oilClasses[0]
        }
    }


    /**
     * The popup lists the types in stored order (1종 is stored 0), so stored 0..5 are the list
     * index as they are. Anything else falls back to index 0.
     */
    private fun getCarTypeIndex(): Int {
        // map the stored car type to the popup's list index
        val naviMode = mgrConfig.naviMode
        return naviMode.getCarTypeByModeType(naviMode.currType, 0).takeIf { it in 0..5 } ?: 0
    }


    private fun getFuelTypeIndex(): Int {
        // load fuel type, set default for incorrect value
        val naviMode = mgrConfig.naviMode
        // Maps stored codes to the popup's list order, which onFuelTypeSelectClick reverses: list
        // 2 stores 129, and list 3 or higher stores 4.
        return when (naviMode.getFuelTypeByModeType(naviMode.currType)) {
            1 -> 0
            2 -> 1
            4 -> 3
            129 -> 2
            else -> 0
        }
    }


    private fun onHiPassChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val naviMode = mgrConfig.naviMode
            naviMode.setHiPassByModeType(naviMode.currType, 1)
        } else {
            val naviMode = mgrConfig.naviMode
            naviMode.setHiPassByModeType(naviMode.currType, 0)
        }

        // Marks the change so a later confirm, data load or destroyView sends it.
        PreferenceManager.setConfigChangedFlag(true)
    }


    private fun bindViews() {
        binding.ibPrev.setOnClickListener(::onConfirmClick)

        binding.carType.tvDescription = getCarTypeDescription()
        binding.carType.setOnClickListener(carTypeClickListener)

        binding.oilType.tvDescription = getFuelTypeDescription()
        binding.oilType.setOnClickListener(fuelTypeClickListener)

        // The listener is attached only after the initial value is assigned, so that assignment
        // cannot reach onHiPassChecked through it.
        binding.hipass.bSwitch = isHiPassEnabled()
        hipassBinding.sw.setOnCheckedChangeListener(hipassCheckedListener)
    }


    private fun onConfirmClick(view: View) {
        // Runs the same steps as onDataLoaded before navigating.
        if (AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        }

        if (mgrConfig.validServiceData == 0) {
            val preferenceManager = PreferenceManager

            // Clearing the flag after sending keeps destroyView from sending the same change again
            // when the screen closes.
            if (preferenceManager.isConfigChanged()) {
                preferenceManager.sendCarInfo()
                preferenceManager.setConfigChangedFlag(false)
            }
        }

        AppNavigator.getInstance().handleEvent(2)
    }


    private fun onCarTypeSelectClick(view: View) {
        val carTypePopup = CarTypePopup(getCarTypeIndex())

        // The list index is the stored type, as getCarTypeIndex reads it back.
        carTypePopup.bindOnOkListener { index ->
            mgrConfig.naviMode.setCarTypeByModeType(mgrConfig.naviMode.currType, if (index in 0..5) index else 0)

            // Refreshes the row from the stored value, so it shows what was saved and not the raw
            // index.
            binding.carType.tvDescription = getCarTypeDescription()
            PreferenceManager.setConfigChangedFlag(true)
        }
    }


    private fun onFuelTypeSelectClick(view: View) {
        val fuelTypePopup = OilTypePopup(getFuelTypeIndex())

        fuelTypePopup.bindOnOkListener { index ->
            // set fuel type from index
            when (index) {
                0 -> mgrConfig.naviMode.setFuelTypeByModeType(
                    mgrConfig.naviMode.currType,
                    1
                )
                1 -> mgrConfig.naviMode.setFuelTypeByModeType(
                    mgrConfig.naviMode.currType,
                    2
                )
                2 -> mgrConfig.naviMode.setFuelTypeByModeType(
                    mgrConfig.naviMode.currType,
                    129
                )
                else -> mgrConfig.naviMode.setFuelTypeByModeType(
                    mgrConfig.naviMode.currType,
                    4
                )
            }

            binding.oilType.tvDescription = getFuelTypeDescription()
            PreferenceManager.setConfigChangedFlag(true)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateVehicleInfo() {
        // Members get the plate type and drive type rows, and loading-box length and pallet rows
        // are hidden; everyone else gets the reverse, filled from FbsManager.
        if (FbsManager.getInstance().membershipState == FbsManager.statusCodeA) {
            binding.llNumberType.visibility = View.VISIBLE
            binding.tvNumberType.text =
                MgrConfig.getInstance().vehicleTypeMap[MgrConfig.getInstance().mVehicleInfo.vehicleType]

            // 구동방식
            if (MgrConfig.getInstance().mVehicleInfo.vehicleType != 3) {
                val drivingOptMap = ArrayList<String>()
                for ((key, value) in MgrConfig.getInstance().drivingOptMap) {
                    // drivingOpt is a bit set: with keys 1, 2 and 4 and drivingOpt 5, the labels
                    // for keys 1 and 4 are joined with ", ".
                    if ((key and MgrConfig.getInstance().mVehicleInfo.drivingOpt) != 0) {
                        drivingOptMap.add(value)
                    }
                }
                binding.tvDriveType.text = drivingOptMap.joinToString(", ")
            } else {
                binding.llDriveType.visibility = View.GONE
            }

            binding.llLoadingboxLen.visibility = View.GONE
            binding.llLoadablePaletteCnt.visibility = View.GONE
        } else {
            binding.llNumberType.visibility = View.GONE
            binding.llDriveType.visibility = View.GONE

            binding.llLoadingboxLen.visibility = View.VISIBLE
            binding.llLoadablePaletteCnt.visibility = View.VISIBLE
            binding.tvLoadingboxLen.text = "${FbsManager.getInstance().getWeight()}m"
            binding.tvLoadablePaletteCnt.text = "${FbsManager.getInstance().getVehicleType()}개"
        }
        // A weight of 0.5 shows the under_1t string; 2.5 shows "2.5t".
        if (MgrConfig.getInstance().mVehicleInfo.stowageWeight < 1.0)
            binding.tvLoadableWeight.text =
                AtlanSmart.getStringRes(R.string.under_1t)
        else
            binding.tvLoadableWeight.text =
                "${MgrConfig.getInstance().mVehicleInfo.stowageWeight}t"
        binding.tvCargoType.text = MgrConfig.getInstance().mVehicleInfo.stowageType2

        // 적재함유형
        if (MgrConfig.getInstance().mVehicleInfo.stowageOpt == 0) {
            binding.llLoadingboxType.visibility = View.GONE
        } else {
            val stowageOptMap = ArrayList<String>()
            for ((key, value) in MgrConfig.getInstance().stowageOptMap) {
                // Same bit test as the drive options, so a nonzero stowageOpt whose bits match no
                // key also hides the row below.
                if ((key and MgrConfig.getInstance().mVehicleInfo.stowageOpt) != 0) {
                    stowageOptMap.add(value)
                }
            }
            if (stowageOptMap.size == 0)
                binding.llLoadingboxType.visibility = View.GONE
            else {
                binding.tvLoadingboxType.text = stowageOptMap.joinToString(", ")
                // Four or more joined labels switch to the smaller dp15 size, converted to pixels
                // by getDimension.
                if (stowageOptMap.size >= 4)
                    binding.tvLoadingboxType.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AtlanSmart.appContext.resources.getDimension(R.dimen.dp15)
                    )
            }
        }
    }


    override fun createRootView(): ViewGroup {
        // inflate views
        binding = ChapterManageCarInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // Binds the list item layout to the hipass view so its switch can be reached directly.
        hipassBinding = ChapterPreferencesListItemBinding.bind(binding.hipass)

        // save view and layout
        rootView = binding.root

        // Fills the read-only rows first; they do not depend on the listeners bound after.
        updateVehicleInfo()

        // bind listeners and update UI
        bindClickListeners()
        // While restoring, initSession calls bindViews instead, after super.initSession has run.
        if (!AppState.getInstance().isRestoringState)
            bindViews()

        if (PopupManager.getInstance().pendingRoadGuidePopup) {
            // The flag is cleared before the dialog is created, so each pending request opens it
            // once.
            PopupManager.getInstance().pendingRoadGuidePopup = false
            RoadGuideSettingDialog2(AtlanSmart.appContext)
        }

        return rootView
    }

    override fun initLayout() {

    }

    override fun destroyView() {
        // Pushes the configuration through SetJNIConfiguration before any car info is sent.
        mgrConfig.SetJNIConfiguration()

        if (mgrConfig.validServiceData == 0) {
            val preferenceManager = PreferenceManager

            // When leaving for states 107 through 110, nothing is sent and the flag stays
            // set for a later pass.
            if (preferenceManager.isConfigChanged() && AppController.instance().getNextStateId() != 107 &&
                AppController.instance().getNextStateId() != 108 &&
                AppController.instance().getNextStateId() != 109 &&
                AppController.instance().getNextStateId() != 110
            ) {
                preferenceManager.sendCarInfo()
                preferenceManager.setConfigChangedFlag(false)
            }
        }

        // Views are recycled before the base class tears down the rest.
        recycleViews(rootView)
        super.destroyView()
    }

    override fun onDataLoaded() {
        // post emission grade
        if (AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)) {
            PreferenceManager.pushEmissionGrade(MgrConfig.getInstance().dcsAuthNum)
        }

        // send car information
        if (mgrConfig.validServiceData == 0) {
            val preferenceManager = PreferenceManager

            if (preferenceManager.isConfigChanged()) {
                preferenceManager.sendCarInfo()
                preferenceManager.setConfigChangedFlag(false)
            }
        }

        // Navigation happens only after any pending car info has been sent and the flag cleared.
        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }

    override fun initSession(savedInstanceState: Bundle) {
        // The base session setup runs first, then bindViews, which createRootView skipped while
        // restoring.
        super.initSession(savedInstanceState)
        bindViews()
    }

    fun getHiPassCheckedListener(): CompoundButton.OnCheckedChangeListener {
        return hipassCheckedListener
    }
}
