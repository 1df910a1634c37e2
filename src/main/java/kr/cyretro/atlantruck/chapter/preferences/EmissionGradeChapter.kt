/*
 * Shows two toggle rows for emission-grade push alerts and audio guidance, and keeps each in its
 * own boolean preference. createRootView inflates the layout and binds the two included rows to
 * the shared list-item binding to reach their switches. It then loads each stored value, which is
 * false when the key is absent, and attaches listeners that write every change straight back. The
 * back button and onDataLoaded both send navigator event 2.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesEmissiongradeBinding
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

/**
 * 배출가스 등급 설정 챕터
 *
 * - 배출가스 등급 알림 및 음성 안내 설정
 *
 * @see kr.cyretro.atlantruck.basechapter.BaseChapterActivity
 */
class EmissionGradeChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    val mgrConfig: MgrConfig = MgrConfig.getInstance()

    /**
     * 내부 뷰에 대한 ViewBinding
     */
    private lateinit var binding: ChapterPreferencesEmissiongradeBinding
    /**
     * Both list-item bindings wrap views that already sit inside binding, which gives access to
     * each row's sw switch. They are valid only after createRootView has run.
     */
    private lateinit var pushBinding: ChapterPreferencesListItemBinding
    private lateinit var audioGuideBinding: ChapterPreferencesListItemBinding

    /**
     * 버튼 클릭 이벤트 처리
     */
    private fun onInfoClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onPushChanged(v: CompoundButton, isChecked: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        AtlanSmart.sharedPrefs.edit().putBoolean("emissionGradePush", isChecked).apply()
    }

    private fun onAudioGuideChanged(v: CompoundButton, isChecked: Boolean) {
        AtlanSmart.sharedPrefs.edit().putBoolean("emissionGradeAudioGuide", isChecked).apply()
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = ChapterPreferencesEmissiongradeBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        pushBinding = ChapterPreferencesListItemBinding.bind(binding.emissionGradePush)
        audioGuideBinding = ChapterPreferencesListItemBinding.bind(binding.emissionGradeAudioGuide)
        rootView = binding.root

        // 뒤로가기 버튼
        binding.ibBack.setOnClickListener { onInfoClick(it) }

        // 알림 설정
        binding.emissionGradePush.bSwitch = AtlanSmart.sharedPrefs.getBoolean("emissionGradePush", false)
        binding.emissionGradePush.setBottomText(AtlanSmart.getStringRes(R.string.emissiongrade_push_setting_desc))
        // The listener is attached after the stored value is set on the row, so the initial load
        // does not go through onPushChanged.
        pushBinding.sw.setOnCheckedChangeListener { v, isChecked -> onPushChanged(v, isChecked) }

        // 오디오 가이드 설정
        binding.emissionGradeAudioGuide.bSwitch = AtlanSmart.sharedPrefs.getBoolean("emissionGradeAudioGuide", false)
        audioGuideBinding.sw.setOnCheckedChangeListener { v, isChecked -> onAudioGuideChanged(v, isChecked) }

        return rootView
    }

    /**
     * Chapter 생명주기 메서드 (BaseChapterActivity 오버라이드)
     */
    override fun destroyView() {
        // recycleViews runs on the root before delegating to the base class teardown.
        recycleViews(rootView)
        super.destroyView()
    }

    override fun initLayout() {
    }

    override fun onDataLoaded() {
        // 뒤로가기 동작
        AppNavigator.getInstance().handleEvent(2)

        super.onDataLoaded()
    }
}
