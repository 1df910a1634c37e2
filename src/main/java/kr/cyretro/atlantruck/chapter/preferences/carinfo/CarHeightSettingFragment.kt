/*
 * Builds the height-limit settings screen and saves each change as soon as the user makes it.
 * createRootView inflates the layout, binds the four list items, fills each item from its stored
 * value and attaches its handler. The limit value and its on/off switch go through
 * mgrConfig.naviMode for the current mode type and raise the config-changed flag. The two voice
 * switches go to shared preferences and leave that flag alone. destroyView applies the mode
 * settings with SetJNIConfiguration before recycling the views; this screen never sends car info
 * itself and only leaves the flag for CarInfoSettingFragment to act on.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.preferences.ListItem
import kr.cyretro.atlantruck.databinding.ChapterPreferencesCarinfoHeightBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.CarHeightDialog
import navigation.AppNavigator

class CarHeightSettingFragment(mId:Int) : BaseChapterActivity(mId) {
    /**
     * Set only in createRootView, so reading any of these bindings before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChapterPreferencesCarinfoHeightBinding
    /**
     * Each item is bound from its root view to the shared list-item layout, so its inner label and
     * switch can be reached.
     */
    private lateinit var vSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var swUseSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var swGuideVoiceBinding: ChapterPreferencesListItemBinding
    private lateinit var swWarningVoiceBinding: ChapterPreferencesListItemBinding
    /**
     * Fetched on first use and then kept, so every handler here reads and writes the same
     * singleton.
     */
    val mgrConfig: MgrConfig by lazy { MgrConfig.getInstance() }

    private fun onBackClick(view: View?) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onCarHeightClick(item: ListItem, view: View?) {
        val height = mgrConfig.naviMode.getCarHeightValueByModeType(mgrConfig.naviMode.currType)
        // The dialog starts at the height stored for the current mode type. Its listener saves the
        // picked value for that same mode, rebuilds the item text through PreferenceManager so it
        // shows the saved value, and raises the flag that CarInfoSettingFragment checks before
        // sending car info.
        CarHeightDialog(height, false).setOnValueChangedListener { value: Float ->
            mgrConfig.naviMode.setCarHeightValueByModeType(mgrConfig.naviMode.currType,
                value)
            item.tvDescription = PreferenceManager.getCarHeightText(false)
            PreferenceManager.setConfigChangedFlag(true)
        }
    }

    private fun onCarHeightUseChanged(switch: CompoundButton, isChecked: Boolean) {
        mgrConfig.naviMode.setCarHeightUseByModeType(mgrConfig.naviMode.currType, isChecked)
        PreferenceManager.setConfigChangedFlag(true)
    }

    private fun onGuideVoiceChanged(switch: CompoundButton, isChecked: Boolean) {
        // Kept in shared preferences under its own key, so unlike the height and its switch it
        // does not raise the config-changed flag; createRootView reads it back with true as the
        // default.
        AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideHeight", isChecked).apply()
    }

    private fun onWarningVoiceChanged(switch: CompoundButton, isChecked: Boolean) {
        AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideHeightWarning", isChecked).apply()
    }

    override fun createRootView(): ViewGroup {
        // Inflate layout using ViewBinding
        binding = ChapterPreferencesCarinfoHeightBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        vSettingBinding = ChapterPreferencesListItemBinding.bind(binding.vSetting)
        swUseSettingBinding = ChapterPreferencesListItemBinding.bind(binding.swUseSetting)
        swGuideVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swGuideVoice)
        swWarningVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swWarningVoice)

        // Bind header back button
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.titleView.setText(AtlanSmart.getStringRes(R.string.height_limit_setting2))

        // Bind setting list items using their root views
        // Setting item
        binding.vSetting.apply {
            vSettingBinding.cateMoreDec.setText(AtlanSmart.getStringRes(R.string.limit_height2))
            tvDescription = PreferenceManager.getCarHeightText(false)
            setOnClickListener { view: View? -> onCarHeightClick(this, view) }
        }
        // Use setting switch item
        binding.swUseSetting.apply {
                // bSwitch is set before the checked listener is attached, so restoring the stored
                // value cannot run onCarHeightUseChanged or mark the config as changed.
                bSwitch = mgrConfig.naviMode.getCarHeightUseByModeType(mgrConfig.naviMode.currType)
                swUseSettingBinding.sw.setOnCheckedChangeListener(::onCarHeightUseChanged)
        }
        // Guide voice switch item
        binding.swGuideVoice.apply {
                // Uses the first four characters of height_setting_use as a prefix, so that string
                // must have at least four characters or substring throws
                // StringIndexOutOfBoundsException.
                val label = AtlanSmart.getStringRes(R.string.height_setting_use).substring(0, 4) + " " + AtlanSmart.getStringRes(R.string.guidevoice)
                swGuideVoiceBinding.cateMoreDec.setText(label)
                // A missing key reads as true, so this voice stays on until the user turns it off.
                bSwitch = AtlanSmart.sharedPrefs.getBoolean("audioGuideHeight", true)
                swGuideVoiceBinding.sw.setOnCheckedChangeListener(::onGuideVoiceChanged)
        }
        // Warning voice switch item
        binding.swWarningVoice.apply {
                val label = AtlanSmart.getStringRes(R.string.height_setting_use).substring(0, 4) + " " + AtlanSmart.getStringRes(R.string.warningvoice)
                swWarningVoiceBinding.cateMoreDec.setText(label)
                bSwitch = AtlanSmart.sharedPrefs.getBoolean("audioGuideHeightWarning", true)
                swWarningVoiceBinding.sw.setOnCheckedChangeListener(::onWarningVoiceChanged)
        }

        return rootView
    }

    override fun initLayout() {

    }

    override fun onDataLoaded() {
        // Sends the same navigation event as the back button before the base class handles the
        // loaded data.
        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }

    override fun destroyView() {
        // save Parameters
        mgrConfig.SetJNIConfiguration()
        // Runs after SetJNIConfiguration, so the mode settings changed on this screen are applied
        // before its views are released.
        recycleViews(rootView)
        super.destroyView()
    }
}
