/*
 * Presents seven guidance switches in one list and keeps each both as its own boolean preference
 * and as one bit of mgrConfig.nSafeDriveGuideItem. createRootView builds SingleCheckListAdapter
 * from R.array.audioGuide_list, binds a switch listener, fills the checks from preferences and
 * marks one row to carry the description text. Each toggle follows a fixed order: the preference
 * for that position is written, the matching bit is set or cleared, and reloadItems refreshes
 * every row from preferences.
 */
package kr.cyretro.atlantruck.chapter.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.SingleCheckListAdapter
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.GuideVoiceBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

/**
 * 안전 운행 안내 설정 챕터
 *
 * @see kr.cyretro.atlantruck.basechapter.BaseChapterActivity
 */
class SafeDriveGuideChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    val mgrConfig: MgrConfig = MgrConfig.getInstance()

    /**
     * 내부 뷰에 대한 ViewBinding
     */
    private lateinit var binding: GuideVoiceBinding

    /**
     * Set in createRootView; reloadItems must not run before that.
     */
    lateinit var adapter: SingleCheckListAdapter

    /**
     * 버튼 클릭 이벤트 처리
     */
    private fun onInfoClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun reloadItems() {
        // Positions 0 to 6 read the same keys the switch listener writes, defaulting to true when
        // a key is absent, so with no stored values every row shows checked. The mask in mgrConfig
        // is not read here.
        adapter.setChecked(0, AtlanSmart.sharedPrefs.getBoolean("overspeed", true))
        adapter.setChecked(1, AtlanSmart.sharedPrefs.getBoolean("accident", true))
        adapter.setChecked(2, AtlanSmart.sharedPrefs.getBoolean("signal", true))
        adapter.setChecked(3, AtlanSmart.sharedPrefs.getBoolean("curve", true))
        adapter.setChecked(4, AtlanSmart.sharedPrefs.getBoolean("parking", true))
        adapter.setChecked(5, AtlanSmart.sharedPrefs.getBoolean("traficinfo", true))
        adapter.setChecked(6, AtlanSmart.sharedPrefs.getBoolean("audioGuideETC", true))
        adapter.notifyDataSetChanged()
    }

    private fun updateSafeDriveFlag(iIndex: Int, isChecked: Boolean) {
        // Reads the current mask, changes only one bit and writes the whole value back, so the
        // other six flags keep their state.
        var nSafeDriveGuideItem = mgrConfig.nSafeDriveGuideItem
        // Positions do not follow bit order: position 0 uses 0x01, 1 uses 0x04, 2 uses 0x02, 3
        // uses 0x10, 4 uses 0x08, 5 uses 0x20 and 6 uses 0x40. For example, mask 0x07 with
        // position 1 unchecked becomes 0x07 and 0x04.inv(), which is 0x03. Any other position
        // leaves the mask as read.
        when(iIndex) {
            // 과속
            0 -> {
                nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x01    // 000001
                } else {nSafeDriveGuideItem and 0x01.inv()
                }
            }
            // 사고 발생
            1 -> {
                nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x04    // 000100
                } else { nSafeDriveGuideItem and 0x04.inv()
                }
            }
            // 신호 위반
            2 -> { nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x02    // 000010
                } else {nSafeDriveGuideItem and 0x02.inv()
                }
            }

            // 커브 구간
            3 -> { nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x10    // 010000
                } else {nSafeDriveGuideItem and 0x10.inv()
                }
            }
            // 주차
            4 -> { nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x08    // 001000
                } else {nSafeDriveGuideItem and 0x08.inv()
                }
            }
            // 교통 정보
            5 -> { nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x20    // 100000
                } else {nSafeDriveGuideItem and 0x20.inv()
                }
            }
            // 기타
            6 -> {
                nSafeDriveGuideItem = if(isChecked) { nSafeDriveGuideItem or 0x40    // 1000000
                } else {nSafeDriveGuideItem and 0x40.inv()
                }
            }
        }
        mgrConfig.nSafeDriveGuideItem = nSafeDriveGuideItem
    }

    override fun createRootView(): ViewGroup {
        binding = GuideVoiceBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // 뒤로가기 버튼
        binding.guideVoiceBack.setOnClickListener { onInfoClick(it) }

        adapter = SingleCheckListAdapter(AtlanSmart.appContext, R.array.audioGuide_list)
        binding.guideVoiceList.adapter = adapter
        adapter.bindSwitchListener { position, isChecked ->
            when (position) {
                0 -> AtlanSmart.sharedPrefs.edit().putBoolean("overspeed", isChecked).apply()
                1 -> AtlanSmart.sharedPrefs.edit().putBoolean("accident", isChecked).apply()
                2 -> AtlanSmart.sharedPrefs.edit().putBoolean("signal", isChecked).apply()
                3 -> AtlanSmart.sharedPrefs.edit().putBoolean("curve", isChecked).apply()
                4 -> AtlanSmart.sharedPrefs.edit().putBoolean("parking", isChecked).apply()
                5 -> AtlanSmart.sharedPrefs.edit().putBoolean("traficinfo", isChecked).apply()
                6 -> AtlanSmart.sharedPrefs.edit().putBoolean("audioGuideETC", isChecked).apply()
            }
            // Runs after the preference write. The trailing reloadItems then re-reads all seven
            // keys and calls notifyDataSetChanged, so the list reflects stored values rather than
            // only the toggled row.
            updateSafeDriveFlag(position, isChecked)
            reloadItems()
        }
        // Initial fill. It runs after the listener is bound but sets state through setChecked.
        reloadItems()

        // 설명 문구를 표시할 항목 선택
        when(AppState.getInstance().isLastGuideItemEnabled) {
            // With seven rows, the description goes on position 6 when the last guide item is
            // enabled and on position 5 otherwise. The adapter needs at least two items for either
            // index to exist.
            true -> { adapter.getItem(adapter.count - 1).info = AtlanSmart.getStringRes(R.string.guidevoiceDec) }
            false -> { adapter.getItem(adapter.count - 2).info = AtlanSmart.getStringRes(R.string.guidevoiceDec) }
        }
        binding.guideVoiceList.bringToFront()

        return rootView
    }

    /**
     * Chapter 생명주기 메서드 (BaseChapterActivity 오버라이드)
     */
    override fun destroyView() {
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
