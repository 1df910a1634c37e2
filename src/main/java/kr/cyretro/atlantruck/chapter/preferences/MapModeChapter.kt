/*
 * Lets the user pick a 2D or 3D map and turn sky view on or off, mirroring each choice in the
 * screen's icons, in preferences and in app-wide managers. createRootView inflates the layout and
 * calls initViews, which wires the five click targets and then applies the stored state. The map
 * mode goes through setMapMode, while the sky-view state is read from SkyViewManager rather than
 * from preferences. setMapMode and updateSkyViewUi both touch binding, so neither may run before
 * createRootView.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterPreferencesMapstyleBinding
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.manager.MapManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.skyview.SkyViewManager
import navigation.AppNavigator

class MapModeChapter (iStateID: Int) : BaseChapterActivity(iStateID) {
    private lateinit var binding: ChapterPreferencesMapstyleBinding
    /**
     * prefs is the default SharedPreferences, used here only to read the initial map mode, which
     * defaults to 1.
     */
    var prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AtlanSmart.appContext)
    var resources: Resources = AtlanSmart.appContext.resources

    private fun initViews() {
        // backButton
        binding.backButton.setOnClickListener { onInfoClick(it) }
        // 2D select mode
        binding.twoDLayout.setOnClickListener { this.onMode2DClick(this, it) }
        // 3D select mode
        binding.threeDLayout.setOnClickListener { this.onMode3DClick(this, it) }
        // skyLayout click
        binding.skyViewLayout.setOnClickListener { onSkyViewOnClick(this, it) }
        // normalLayout click
        binding.normalViewLayout.setOnClickListener { onSkyViewOffClick(this, it) }

        // map mode
        setMapMode(prefs.getInt("map2D3DMode", 1))
        // Sky view shows as selected only when it is both active and its overlay is enabled. The
        // infix and evaluates both getters, and any other combination highlights the normal map.
        val bSkyEnable = SkyViewManager.getInstance().isSkyViewActive and
                         SkyViewManager.getInstance().isOverlayEnabled
        updateSkyViewUi(bSkyEnable)


    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = ChapterPreferencesMapstyleBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        initViews()

        return rootView
    }

    // Chapter 생명주기 (BaseChapterActivity에서 제공하는 메서드 활용)
    override fun destroyView() {
        recycleViews(rootView)
        super.destroyView()
    }

    override fun onManagerEvent(event: Int) {
    }

    override fun initLayout() {

    }

    override fun onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2)

        super.onDataLoaded()
    }

    /**
     * 버튼 클릭 이벤트 처리
     */
    // backButton click
    private fun onInfoClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }
    /**
     * The chapter argument is always this, as passed from initViews; 0 selects 2D and 1 selects
     * 3D.
     */
    private fun onMode2DClick(chapter: MapModeChapter, view: View) {
        chapter.setMapMode(0)
    }

    private fun onMode3DClick(chapter: MapModeChapter, view: View) {
        chapter.setMapMode(1)
    }

    // skyLayout click
    private fun onSkyViewOnClick(chapter: MapModeChapter, view: View) {
        val manager = SkyViewManager.getInstance()
        // Without the overlay, the popup is shown and nothing else changes: no UI, manager,
        // preference or log update.
        if (!manager.isOverlayEnabled) {
            // 제한 메시지
            PopupManager.getInstance().showInfoPopupRes(
                R.string.messagebox_title_information,
                R.string.skyview_limit
            )
            return
        }
        // UI 즉시 반영
        chapter.updateSkyViewUi(true)
        // 매니저 반영
        manager.isSkyViewActive = true

        // The on and off paths write the same skyview key and call setMode with 1 or 0. Both log
        // with first argument 2 and second argument 2 or 1.
        AtlanSmart.sharedPrefs.edit().putBoolean("skyview", true).apply()
        manager.setMode(1)
        SkyViewManager.getInstance().sendAerialMapLog(2, 2)
    }

    // normalLayout click
    private fun onSkyViewOffClick(chapter: MapModeChapter, view: View) {
        // Turning sky view off has no overlay check. Here the UI is updated after the manager, the
        // preference and setMode, whereas the on path updates it first.
        val manager = SkyViewManager.getInstance()
        // 매니저 반영
        manager.isSkyViewActive = false

        AtlanSmart.sharedPrefs.edit().putBoolean("skyview", false).apply()
        manager.setMode(0)
        chapter.updateSkyViewUi(false)
        SkyViewManager.getInstance().sendAerialMapLog(2, 1)
    }

    /**
     * 지도 모드 UI(뷰 바인딩 기반) 업데이트
     */
    // map mode update
    private fun setMapMode(iMapMode: Int) {
        // Mode 1 marks 3D with check_t and 2D with check_n, and mode 0 does the reverse. Any other
        // value leaves both icons as they were, but it is still stored and makes is2DMode false.
        when (iMapMode) {
            1 -> {
                binding.twoDImage.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.check_n)
                binding.threeDImage.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.check_t)
            }
            0 -> {
                binding.twoDImage.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.check_t)
                binding.threeDImage.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.check_n)
            }
        }
        // Because initViews calls this too, opening the screen rewrites the stored mode and, in
        // 2D, replays the animation below.
        AtlanSmart.sharedPrefs.edit().putInt("map2D3DMode", iMapMode).apply()
        AppState.getInstance().is2DMode = iMapMode == 0
        // Only switching to 2D queues an animation. Flag 8 is added, an animation under 8 is set
        // with 0, 1000, the current vertical angle from ModuleDraw and 5.0f, and the animations
        // are refreshed. 3D queues none here.
        if (AppState.getInstance().is2DMode) {
            MapManager.getInstance().addAnimFlags(8)
            MapManager.getInstance()
                .setAnimation(
                    8,
                    0,
                    1000,
                    ModuleDraw.getInstance().getMapVAngle(),
                    5.0f
                )
            MapManager.getInstance().refreshAnimations()
        }
    }

    /**
     * 스카이뷰 UI 업데이트 (텍스트 색상 및 아이콘 선택 표시)
     * @param enabled true=스카이뷰 선택 상태, false=일반 맵 선택 상태
     */
    private fun updateSkyViewUi(enabled: Boolean) {
        // Exactly one of the two rows is highlighted at a time. The selected one gets its _t icon
        // and color_main1 text, and the other gets its _n icon and black text.
        if (enabled) {
            // normal map 비선택(중성 아이콘), text = black
            binding.normalViewImage.setImageResource(R.drawable.normal_map_n)
            binding.normalViewText.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_black
                )
            )
            // sky view 선택(활성 아이콘), text = theme main
            binding.skyViewImage.setImageResource(R.drawable.sky_map_t)
            binding.skyViewText.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_main1
                )
            )
        } else {
            // normal map 선택(활성 아이콘), text = theme main
            binding.normalViewImage.setImageResource(R.drawable.normal_map_t)
            binding.normalViewText.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_main1
                )
            )
            // sky view 비선택(중성 아이콘), text = black
            binding.skyViewImage.setImageResource(R.drawable.sky_map_n)
            binding.skyViewText.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_black
                )
            )
        }
    }
}
