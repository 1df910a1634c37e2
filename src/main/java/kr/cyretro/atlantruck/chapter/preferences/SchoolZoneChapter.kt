/*
 * Shows two toggle rows, school-zone mode and avoiding such zones on routes, each stored in its
 * own boolean preference that defaults to false. createRootView inflates the layout and binds the
 * two included rows as list items to reach their sw switches. It then applies the stored values
 * and attaches listeners that write every change back with apply(). Only the avoid-route row gets
 * bottom text.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesListItemBinding
import kr.cyretro.atlantruck.databinding.SchoolZonePreferencesBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

/**
 * 어린이 보호구역 설정 챕터
 *
 * - 어린이 보호구역 모드 및 경로 회피 설정
 *
 * @see kr.cyretro.atlantruck.basechapter.BaseChapterActivity
 */
class SchoolZoneChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    val mgrConfig: MgrConfig = MgrConfig.getInstance()

    /**
     * 내부 뷰에 대한 ViewBinding
     */
    private lateinit var binding: SchoolZonePreferencesBinding
    private lateinit var schoolZoneBinding: ChapterPreferencesListItemBinding
    /**
     * Both bindings wrap views inside binding, so they are usable only after createRootView has
     * inflated it.
     */
    private lateinit var avoidRouteBinding: ChapterPreferencesListItemBinding

    /**
     * 버튼 클릭 이벤트 처리
     */
    private fun onInfoClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onSchoolZoneChanged(v: CompoundButton, isChecked: Boolean) {
        AtlanSmart.sharedPrefs.edit().putBoolean("schoolZoneModeOnOff", isChecked).apply()
    }

    private fun onAvoidRouteChanged(v: CompoundButton, isChecked: Boolean) {
        AtlanSmart.sharedPrefs.edit().putBoolean("schoolZoneModeAvoidRoute", isChecked).apply()
    }

    override fun createRootView(): ViewGroup {
        binding = SchoolZonePreferencesBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        schoolZoneBinding = ChapterPreferencesListItemBinding.bind(binding.schoolZoneMode)
        avoidRouteBinding = ChapterPreferencesListItemBinding.bind(binding.schoolZoneModeAvoidRoute)
        rootView = binding.root

        // 뒤로가기 버튼
        binding.backButton.setOnClickListener { onInfoClick(it) }

        // 보호구역 설정
        binding.schoolZoneMode.bSwitch = AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeOnOff", false)
        // The listener is attached after the stored value is applied, so the initial load does not
        // pass through onSchoolZoneChanged.
        schoolZoneBinding.sw.setOnCheckedChangeListener { v, isChecked -> onSchoolZoneChanged(v, isChecked) }

        // 보호구역 회피 설정
        binding.schoolZoneModeAvoidRoute.bSwitch = AtlanSmart.sharedPrefs.getBoolean("schoolZoneModeAvoidRoute", false)
        binding.schoolZoneModeAvoidRoute.setBottomText(AtlanSmart.getStringRes(R.string.schoolzone_route_avoid_announced))
        avoidRouteBinding.sw.setOnCheckedChangeListener { v, isChecked -> onAvoidRouteChanged(v, isChecked) }

        return rootView
    }

    /**
     * Chapter 생명주기 메서드 (BaseChapterActivity 오버라이드)
     */
    override fun destroyView() {
        // recycleViews runs on the root before the base class teardown.
        recycleViews(rootView)
        super.destroyView()
    }

    override fun initLayout() {
    }

    /**
     * Sends navigator event 2, the same event as the back button, before the base handler runs.
     */
    override fun onDataLoaded() {
        // 뒤로가기 동작
        AppNavigator.getInstance().handleEvent(2)

        super.onDataLoaded()
    }
}
