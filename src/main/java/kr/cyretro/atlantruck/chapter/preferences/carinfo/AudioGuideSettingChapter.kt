/*
 * Builds a settings screen with three switch rows for time-limit options. One switch reads and
 * writes the time limit for the current navigation mode in MgrConfig. The other two read and write
 * shared-preference keys that default to true. createRootView inflates the layout, wraps each
 * included row in a list-item binding, seeds the switches and attaches listeners that save each
 * toggle right away. The back button and onDataLoaded both send event 2 to AppNavigator, and
 * destroyView calls SetJNIConfiguration before recycling the views.
 */
package kr.cyretro.atlantruck.chapter.preferences.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.ChapterPreferencesCarinfoTimelimitBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

class AudioGuideSettingChapter(iStateID: Int) :
    kr.cyretro.atlantruck.basechapter.BaseChapterActivity(iStateID) {

    /**
     * Root binding for the screen; it and the three row bindings below are assigned only in
     * createRootView, so any access before that throws.
     */
    private lateinit var binding: ChapterPreferencesCarinfoTimelimitBinding
    private lateinit var timelimitSettingBinding: ChapterPreferencesListItemBinding
    private lateinit var swGuideVoiceBinding: ChapterPreferencesListItemBinding
    private lateinit var swWarningVoiceBinding: ChapterPreferencesListItemBinding

    /**
     * The lazy delegate defers MgrConfig.getInstance() until mgrConfig is first read, then reuses
     * the same instance.
     */
    private val mgrConfigLazy = lazy { MgrConfig.getInstance() }
    val mgrConfig: MgrConfig
        get() = mgrConfigLazy.value

    override fun initLayout() {
        // do nothing
    }

    override fun createRootView(): ViewGroup {
        binding = ChapterPreferencesCarinfoTimelimitBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // bind wraps each included row view so its switch `sw` and title `prefCheckItemsTtitle`
        // can be reached; the row fields stay paired with the views of the same name on binding.
        timelimitSettingBinding = ChapterPreferencesListItemBinding.bind(binding.timelimitSetting)
        swGuideVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swGuideVoice)
        swWarningVoiceBinding = ChapterPreferencesListItemBinding.bind(binding.swWarningVoice)

        binding.backButton.setOnClickListener { navigateBack(it) }

        // 제한 시간설정
        binding.timelimitSetting.bSwitch = mgrConfig.naviMode.getTimeLimitByModeType(mgrConfig.naviMode.currType)
        // The mode is read from currType when the switch is toggled, so the value is stored under
        // whatever mode is current at that moment.
        timelimitSettingBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            mgrConfig.naviMode.setTimeLimitByModeType(mgrConfig.naviMode.currType, isChecked)
            // Raises PreferenceManager's config-changed flag so that the navi-mode edit is marked
            // as changed.
            PreferenceManager.setConfigChangedFlag(true)
        }

        // 길안내 음성 옵션 설정
        val timeLimitLabel = AtlanSmart.getStringRes(R.string.timeLimit_limit_setting).substring(0, 4)
        // The title is the first four characters of the time-limit setting string, a space, then
        // the guide-voice string.
        swGuideVoiceBinding.prefCheckItemsTtitle.text = timeLimitLabel + " " + AtlanSmart.getStringRes(R.string.guidevoice)
        // getBoolean falls back to true when the key has never been written, so the switch starts
        // on for new installs.
        binding.swGuideVoice.bSwitch = AtlanSmart.sharedPrefs.getBoolean("audioGuideTimeLimit", true)
        swGuideVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
            AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideTimeLimit", isChecked).apply()
        }

        // 경고음성 옵션 설정
        swWarningVoiceBinding.prefCheckItemsTtitle.text = timeLimitLabel + " " + AtlanSmart.getStringRes(R.string.warningvoice)
        binding.swWarningVoice.bSwitch = AtlanSmart.sharedPrefs.getBoolean("audioGuideTimeLimitWarning", true)
        swWarningVoiceBinding.sw.setOnCheckedChangeListener { _, isChecked ->
                AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideTimeLimitWarning", isChecked).apply()
            }
        return rootView
    }

    override fun onDataLoaded() {
        // Sends the same event 2 as the back button.
        AppNavigator.getInstance().handleEvent(2)
        super.onDataLoaded()
    }

    override fun destroyView() {
        // Runs before recycleViews and the super call, so the configuration step happens while the
        // screen still exists.
        mgrConfig.SetJNIConfiguration()
        recycleViews(rootView)
        super.destroyView()
    }

    private fun navigateBack(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

}
