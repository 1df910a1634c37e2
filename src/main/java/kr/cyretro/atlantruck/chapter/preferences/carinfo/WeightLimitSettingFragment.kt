/*
 * A settings screen for the weight limit and time limit of the current navigation mode.
 * createRootView inflates the layout, binds seven list rows, fills in each row's title and current
 * value, and attaches listeners that save changes. The weight-use and time-limit switches and the
 * weight picker write to mgrConfig.naviMode for the current mode type and raise
 * PreferenceManager's config-changed flag. The four voice switches write booleans straight into
 * AtlanSmart.sharedPrefs. destroyView passes the configuration on through SetJNIConfiguration, and
 * both the back button and onDataLoaded send navigator event 2.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import navigation.AppNavigator

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.preferences.ListItem
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.databinding.VoiceSettingsPreferenceBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.CarInfoPickerDialog

class WeightLimitSettingFragment(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * Fetched from MgrConfig.getInstance() on first use. Each handler calls getCurrType() when it
     * fires, so an edit goes to whichever mode is current at that moment.
     */
    val mgrConfig: MgrConfig by lazy { MgrConfig.getInstance() }

    private lateinit var binding: VoiceSettingsPreferenceBinding

    private lateinit var vSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var vUseTimeLimitSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var swTimeLimitGuideVoiceBinding: ChapterPreferencesListItemBinding
    private lateinit var swTimeLimitWarningVoiceBinding: ChapterPreferencesListItemBinding
    private lateinit var swUseSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var swGuideVoiceBinding: ChapterPreferencesListItemBinding
    private lateinit var swWarningVoiceBinding: ChapterPreferencesListItemBinding


    override fun createRootView(): ViewGroup {
        // Initialize the binding
        binding = VoiceSettingsPreferenceBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // rootView must be set here because onDataLoaded and destroyView both use it.
        rootView = binding.root

        // Each included row is bound to the shared list-item layout so its title and switch can be
        // reached. This has to happen after the inflate above and before any row is configured
        // below.
        vSettingBinding = ChapterPreferencesListItemBinding.bind(binding.vSetting)
        vUseTimeLimitSettingBinding = ChapterPreferencesListItemBinding.bind(binding.vUseTimeLimitSetting)
        swTimeLimitGuideVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swTimeLimitGuideVoice)
        swTimeLimitWarningVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swTimeLimitWarningVoice)
        swUseSettingBinding = ChapterPreferencesListItemBinding.bind(binding.swUseSetting)
        swGuideVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swGuideVoice)
        swWarningVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swWarningVoice)


        // Back button listener
        binding.backButton.setOnClickListener { openDetailScreen(it) }

        // Title text
        binding.titleView.text = AtlanSmart.getStringRes(R.string.weight_limit_setting2)

        // weight value setting
        val tempSetting = binding.vSetting
        vSettingBinding.prefCheckItemsTtitle.text = AtlanSmart.getStringRes(R.string.limit_weight2)
        // The text comes from the same getCarWeightText(false) call used after the picker's OK, so
        // the row looks the same on load and after an edit.
        tempSetting.tvDescription = PreferenceManager.getCarWeightText(false)
        tempSetting.setOnClickListener { showWeightPickerDialog(tempSetting) }

        // time limit use switch setting
        binding.vUseTimeLimitSetting.bSwitch =
            mgrConfig.naviMode.getTimeLimitByModeType(mgrConfig.naviMode.getCurrType())
        // The listener is attached only after the switch's initial state is set, so loading the
        // row cannot write the value back or raise the changed flag.
        vUseTimeLimitSettingBinding.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            mgrConfig.naviMode.setTimeLimitByModeType(
                mgrConfig.naviMode.getCurrType(),
                isChecked
            )
            // Only the mode-level switches and the weight picker set this flag. The voice switches
            // below do not.
            PreferenceManager.setConfigChangedFlag(true)
        }

        // time limit guideVoiceSwitch setting
        swTimeLimitGuideVoiceBinding.prefCheckItemsTtitle.text =
            AtlanSmart.getStringRes(R.string.timeLimit_limit_setting).subSequence(0, 4).toString() + " " +
                    AtlanSmart.getStringRes(R.string.guidevoice)
        // The title above joins the first four characters of the time-limit string, a space and
        // the guide-voice label. A missing preference key reads as true, so voice guidance starts
        // enabled.
        binding.swTimeLimitGuideVoice.bSwitch =
            AtlanSmart.sharedPrefs.getBoolean("audioGuideTimeLimit", true)
        // apply() saves asynchronously, and nothing else on this screen depends on the stored
        // value.
        swTimeLimitGuideVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideTimeLimit", isChecked).apply()
        }

        // time limit warningVoiceSwitch setting
        swTimeLimitWarningVoiceBinding.prefCheckItemsTtitle.text =
            AtlanSmart.getStringRes(R.string.timeLimit_limit_setting).subSequence(0, 4).toString() + " " +
                    AtlanSmart.getStringRes(R.string.warningvoice)
        binding.swTimeLimitWarningVoice.bSwitch =
            AtlanSmart.sharedPrefs.getBoolean("audioGuideTimeLimitWarning", true)
        swTimeLimitWarningVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideTimeLimitWarning", isChecked)
                .apply()
        }

        // weight useSwitch setting
        binding.swUseSetting.bSwitch =
            mgrConfig.naviMode.getCarWeightUseByModeType(mgrConfig.naviMode.getCurrType())
        // This works like the time-limit switch: the mode value is stored, then the changed flag
        // is raised.
        swUseSettingBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            mgrConfig.naviMode.setCarWeightUseByModeType(
                mgrConfig.naviMode.getCurrType(),
                isChecked
            )
            PreferenceManager.setConfigChangedFlag(true)
        }

        // weight guideVoiceSwitch setting
        swGuideVoiceBinding.prefCheckItemsTtitle.text =
            AtlanSmart.getStringRes(R.string.weight_setting_use).subSequence(0, 4).toString() + " " +
                    AtlanSmart.getStringRes(R.string.guidevoice)
        // This uses the same four-character title prefix pattern, taken from the weight-use
        // string, and defaults to true when the key is absent.
        binding.swGuideVoice.bSwitch =
            AtlanSmart.sharedPrefs.getBoolean("audioGuideWeight", true)
        swGuideVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideWeight", isChecked).apply()
        }

        // weight warningVoiceSwitch setting
        swWarningVoiceBinding.prefCheckItemsTtitle.text =
            AtlanSmart.getStringRes(R.string.weight_setting_use).subSequence(0, 4).toString() + " " +
                    AtlanSmart.getStringRes(R.string.warningvoice)
        binding.swWarningVoice.bSwitch =
            AtlanSmart.sharedPrefs.getBoolean("audioGuideWeightWarning", true)
        // The weight warning voice is stored independently of the weight-use switch, so it keeps
        // its own value even when weight limiting is off.
        swWarningVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideWeightWarning", isChecked).apply()
        }

        return rootView
    }

    override fun onDataLoaded() {
        // This sends the same navigator event as the back button before the base class handles the
        // load.
        openDetailScreen(rootView)

        super.onDataLoaded()
    }

    /**
     * Everything is set up in createRootView.
     */
    override fun initLayout() {

    }

    override fun destroyView() {
        // This is called before the views are recycled and before the base teardown, so changes
        // made by this screen's listeners are passed on every time the screen is destroyed.
        mgrConfig.SetJNIConfiguration()
        recycleViews(rootView)
        super.destroyView()
    }

    private fun showWeightPickerDialog(item: ListItem) {
        // The picker starts from the weight stored for the current mode.
        CarInfoPickerDialog(
            mgrConfig.naviMode.getCarWeightValueByModeType(mgrConfig.naviMode.getCurrType()),
            false
        ).setOnOkListener { value ->
            mgrConfig.naviMode.setCarWeightValueByModeType(
                mgrConfig.naviMode.getCurrType(),
                value
            )
            // The text is re-read through PreferenceManager rather than formatted from the picked
            // value, which keeps the display format in one place. item is the vSetting row
            // captured when it was clicked.
            var weightText: String = PreferenceManager.getCarWeightText(false)
            item.tvDescription = weightText
            PreferenceManager.setConfigChangedFlag(true)
        }
    }

    private fun openDetailScreen(view: View) {
        // The view argument plays no part here. The same event 2 goes to AppNavigator whichever
        // caller triggers it.
        AppNavigator.getInstance().handleEvent(2)
    }
}
