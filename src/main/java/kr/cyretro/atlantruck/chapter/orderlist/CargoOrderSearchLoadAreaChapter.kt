/*
 * Lets the user choose one of three kinds of search setting: regions, a radius around the current
 * position, or a radius around the loading area. Only one settings panel is shown at a time.
 * createRootView inflates the layout, fills a first-level region grid from MgrConfig's location
 * codes, and builds two radio lists from radiusOptions, preset from OrderSearchSettingManager.
 * Tapping a region with sub-areas swaps in a second-level grid, whose GridListAdapter redraws its
 * toggles and up to six labels from the shared selectedCodes list. Confirm writes the visible
 * panel's choice into OrderSearchSettingManager and raises navigation event 2, while back goes
 * through onDataLoaded.
 */
package kr.cyretro.atlantruck.chapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton
import gsondata.fbs.LocationSearchCode
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.CargoOrderSearchLoadAreaSettingBinding
import kr.cyretro.atlantruck.fbs.OrderSearchSettingManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

open class CargoOrderSearchLoadAreaChapter(stateId: Int) : BaseChapterActivity(stateId) {
    /* ------------ 바인딩 ------------ */
    protected lateinit var binding: CargoOrderSearchLoadAreaSettingBinding
    /**
     * Adapters for the two grids; the Lv2 one is created anew on each first-level tap that opens
     * sub-areas, so it exists only after such a tap.
     */
    private lateinit var gridListAdapterLv1: GridListAdapter
    private lateinit var gridListAdapterLv2: GridListAdapter

    /**
     * All codes copied from MgrConfig in createRootView; both grids are built by filtering this
     * list by Lv and Lv1.
     */
    private lateinit var locationSearchCodeList: List<LocationSearchCode>
    /**
     * First-level entries: Lv "1" rows whose Lv2 ends with "전체", sorted by Lv1, one per region
     * button.
     */
    private lateinit var localListLv1: List<LocationSearchCode>

    /* ------------ 상태 변수 ------------ */
    protected var selectedCode: LocationSearchCode? = null
    /**
     * Radius values in km read from the tag of the tapped radio button, where 0 is the "선택 안 함"
     * option; pickupRadius is saved with setCargoCount and dropRadius with setCargoWidth.
     */
    private var pickupRadius = 0
    private var dropRadius = 0

    /**
     * Position of the last tapped Lv2 toggle; 0 means the region-wide "전체" entry is the selection,
     * which makes getView check only position 0 and show one combined label.
     */
    private var selectedTabIndex: Int = 0
    private var pageIndex = 0
    /**
     * Second-level picks: just the region's "전체" entry while selectedTabIndex is 0, otherwise the
     * toggled sub-areas. getView reads it to restore toggles and labels, and onVerifyClick saves
     * it only when selectedCode is null.
     */
    protected var selectedCodes: ArrayList<LocationSearchCode> = ArrayList()
    /**
     * Six label views found in initViews in the order of selectedLabelIds; label i shows
     * selectedCodes[i].
     */
    private val selectedLabels = ArrayList<TextView>(6)
    enum class GridLevel { Lv1, Lv2 }

    /* ------------ 레이아웃 재료 ------------ */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = CargoOrderSearchLoadAreaSettingBinding.inflate( LayoutInflater.from(AtlanSmart.appContext))
        // Separate inflater for the radio buttons; they are inflated without a parent, so their
        // layout params are set by hand below.
        val inflater = AtlanSmart.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // rootView must be assigned before initViews runs, because initViews looks up the
        // selection labels through rootView.findViewById.
        rootView = binding.root
        // 뷰 초기화 및 리스너 바인딩
        initViews()
        setupClickListeners()

        //✅ 지역 선택 LV.1
        locationSearchCodeList = MgrConfig.getInstance().m_LocationSearchCodeList.toMutableList()
        // toMutableList copies the codes, so the filters below work on a snapshot of MgrConfig's
        // list.
        localListLv1 = locationSearchCodeList
            .filter { it.Lv == "1" && it.Lv2.endsWith("전체") }
            .sortedBy { it.Lv1 }

        gridListAdapterLv1 = GridListAdapter(localListLv1, GridLevel.Lv1)
        binding.areaSelect.gvLocalSettingLv1.adapter = gridListAdapterLv1

        //✅ 출발지 반경 선택
        radiusOptions.forEach { (label, value) ->
            val rbtn = inflater.inflate(R.layout.layout_radius_radio_button, null) as RadioButton
            // One radio button per radiusOptions entry, in the map's insertion order from "선택 안 함"
            // (0) to 50 km, each followed by a 1dp grey separator indented 42dp.
            rbtn.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AtlanSmart.getDimensionRes(R.dimen.dp60).toInt()
            )
            rbtn.text = label
            // The km value rides in the tag so onPickupRadiusClick can read it back with a cast to
            // Int.
            rbtn.tag = value
            rbtn.setOnClickListener { onPickupRadiusClick(this, it) }

            // If the value from getCargoCount matches this option, the button is checked and
            // pickupRadius is seeded, so confirming without a tap keeps the saved value; with no
            // match pickupRadius stays 0.
            binding.rgCurrentAreaRadius.addView(rbtn)
            /* 저장된 거리 선택 표기 */
            if(OrderSearchSettingManager.getInstance().getCargoCount() == value) { binding.rgCurrentAreaRadius.check(rbtn.id); pickupRadius = value }

            /* 구분선 */
            val sepLine = View(AtlanSmart.appContext)
            val lineParam =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtlanSmart.getDimensionRes(R.dimen.dp1).toInt())
            lineParam.setMargins(AtlanSmart.getDimensionRes(R.dimen.dp42).toInt(), 0, 0, 0)
            sepLine.layoutParams = lineParam
            sepLine.setBackgroundColor(Color.parseColor("#e3e3e7"))
            binding.rgCurrentAreaRadius.addView(sepLine)
        }
        //✅ 상차지 반경 선택
        radiusOptions.forEach { (label, value) ->
            val rbtn = inflater.inflate(R.layout.layout_radius_radio_button, null) as RadioButton
            // Same construction for the loading-area radius, preset from getCargoWidth into
            // dropRadius and handled by onDropRadiusClick.
            rbtn.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AtlanSmart.getDimensionRes(R.dimen.dp60).toInt()
            )
            rbtn.text = label
            rbtn.tag = value
            rbtn.setOnClickListener { onDropRadiusClick(this, it) }

            binding.rgDestinationAreaRadius.addView(rbtn)
            /* 저장된 거리 선택 표기 */
            if(OrderSearchSettingManager.getInstance().getCargoWidth() == value) { binding.rgDestinationAreaRadius.check(rbtn.id); dropRadius = value }

            /* 구분선 */
            val sepLine = View(AtlanSmart.appContext)
            val lineParam =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtlanSmart.getDimensionRes(R.dimen.dp1).toInt())
            lineParam.setMargins(AtlanSmart.getDimensionRes(R.dimen.dp42).toInt(), 0, 0, 0)
            sepLine.layoutParams = lineParam
            sepLine.setBackgroundColor(Color.parseColor("#e3e3e7"))
            binding.rgDestinationAreaRadius.addView(sepLine)
        }
        return rootView
    }

    override fun initLayout() {
    }

    /**
     * Also serves as the back handler through onCancelClick. On the first-level grid, or when a
     * radius panel is showing, it clears selectedCode and leaves with event 2. On the second-level
     * grid it only resets the region picker.
     */
    override fun onDataLoaded() {
        if(binding.areaSelect.gvLocalSettingLv1.visibility == View.VISIBLE || binding.llSettingAreaSelect.visibility == View.GONE){
            selectedCode = null
            AppNavigator.getInstance().handleEvent(2)
        } else {
            //✅ 상태 초기화
            selectedCodes.clear()
            // A fresh Lv1 adapter redraws every first-level toggle unchecked and the six labels
            // are hidden, so no earlier pick stays visible.
            binding.areaSelect.gvLocalSettingLv1.invalidateViews()
            gridListAdapterLv1 = GridListAdapter(localListLv1, GridLevel.Lv1)
            binding.areaSelect.gvLocalSettingLv1.adapter = gridListAdapterLv1
            binding.areaSelect.gvLocalSettingLv1.visibility = View.VISIBLE
            binding.areaSelect.gvLocalSettingLv2.visibility = View.GONE
            binding.areaSelect.labelLv1Layout.visibility = View.VISIBLE
            binding.areaSelect.labelLv2Layout.visibility = View.VISIBLE
            selectedLabels.forEach { it.visibility = View.GONE }
            pageIndex = 0
        }
    }



    /* ================= 클릭 리스너 묶음 ================= */
    fun setupClickListeners() = binding.run {

        // The chapter is passed explicitly because inside binding.run the receiver is the binding,
        // not the activity.
        rlTopMenuSimple.btnBack.setOnClickListener { onCancelClick(this@CargoOrderSearchLoadAreaChapter, it) } //닫기
        btnSettingVerify.setOnClickListener { onVerifyClick(binding, this@CargoOrderSearchLoadAreaChapter, it) }//설정완료

        // These buttons only switch which settings panel is visible; onVerifyClick later decides
        // what to save from that visibility.
        rbAreaSearch.setOnClickListener { onAreaSearchClick(binding, it) }
        rbCurrentRadius.setOnClickListener { onCurrentRadiusClick(binding, it) }
        rbDestinationRadius.setOnClickListener { onDestinationRadiusClick(binding, it) }
    }

    // ─── 화면 상태 함수 ────────────────────────────────────
    fun initViews() = binding.run {
        /* 상단 메뉴 */
        rlTopMenuSimple.btnBack.visibility  = View.VISIBLE
        rlTopMenuSimple.tvTitle2.visibility  = View.VISIBLE
        rlTopMenuSimple.tvTitle2.text  = AtlanSmart.getStringRes(R.string.top_menu_search_method)

        /* 지역선택 라디오 버튼을 디폴트로 사용함 */
        binding.llSettingAreaSelect.visibility = View.VISIBLE

        /* 지역 선택 여러개 */
        selectedLabelIds.forEachIndexed { index, labelId ->
            selectedLabels.add(rootView.findViewById(labelId))
            // Labels start hidden and appear only once a selection exists.
            selectedLabels[index].visibility = View.GONE
        }
        // Region selection is the starting panel, so both radius panels begin hidden.
        llCurrentAreaRadius.visibility = View.GONE
        llDestinationAreaRadius.visibility = View.GONE
    }

    // ── 지역 선택  ────────────────────────────────────
    /** View ID 6개를 인덱스 순으로 보관 */
    private val selectedLabelIds = intArrayOf(
        R.id.tv_selected_1,
        R.id.tv_selected_2,
        R.id.tv_selected_3,
        R.id.tv_selected_4,
        R.id.tv_selected_5,
        R.id.tv_selected_6
    )


    /**
     * Serves both grid levels; level decides whether a cell shows Lv1 or Lv2 text and which click
     * handler it gets.
     */
    inner class GridListAdapter(
         var localList: List<LocationSearchCode>,
        val level: GridLevel)
        :BaseAdapter(){

        // Pads the count up to a multiple of 3 so the last row of the three-column grid is full: 7
        // codes give 7 + (3 - 1) = 9 cells, while 6 codes stay 6.
        override fun getCount(): Int {
            return if (localList.size % 3 != 0) {
                localList.size + (3 - localList.size % 3)
            } else localList.size
        }

        override fun getItem(pos: Int): Any {
            return localList[pos]
        }

        override fun getItemId(pos: Int): Long {
            return pos.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
            // A new view is inflated on every call; convertView is not reused.
            val inflater: LayoutInflater = AtlanSmart.appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // 3열을 채우기 위한 빈 칸
            if(pos >= localList.size){
                // Positions past the real list are padding cells: a plain white 60dp strip with no
                // toggle.
                val view =  LinearLayout(AtlanSmart.appContext)
                view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtlanSmart.appContext.resources.getDimensionPixelSize(R.dimen.dp60))
                view.setBackgroundColor(Color.WHITE)
                return view
            }

            val view: View = inflater.inflate(R.layout.toggle_btn_truck_setting, null)
            // First-level cells show the Lv1 name; the tag holds the code that onLv1ItemClick
            // stores as selectedCode.
            if(level == GridLevel.Lv1) {
                val tb = view.findViewById<ToggleButton>(R.id.tb_truck_setting)
                val btnLabel: String = localList[pos].Lv1
                tb.text = btnLabel
                tb.textOff = btnLabel
                tb.textOn = btnLabel
                tb.tag = localList[pos]
                tb.setOnClickListener { onLv1ItemClick(this@CargoOrderSearchLoadAreaChapter, tb, it) }
            }
            if(level == GridLevel.Lv2 && localList.size > pos) {
                val tb = view.findViewById<ToggleButton>(R.id.tb_truck_setting)
                var btnLabel: String = localList[pos].Lv2
                // Spaces become line breaks, so a multi-word sub-area name wraps inside its cell.
                if(btnLabel.contains(" ", true)) btnLabel= btnLabel.replace(" ","\n")
                tb.text = btnLabel
                tb.textOff = btnLabel
                tb.textOn = btnLabel
                tb.tag = localList[pos]

                // Restores check state after notifyDataSetChanged. A cell is checked when its
                // MCode is in selectedCodes, and then the "전체" rule overrides that: with
                // selectedTabIndex 0 only position 0 is checked, otherwise position 0 is
                // unchecked.
                selectedCodes.forEach {
                    if(it.MCode == localList[pos].MCode) tb.isChecked = true }
                if(selectedTabIndex == 0) tb.isChecked = (pos == 0)
                else if(pos==0) tb.isChecked = false

                // Every Lv2 cell rewrites all six labels from selectedCodes. In "전체" mode, label 0
                // shows the Lv1 name without spaces plus the Lv2 of selectedCodes[0], so that list
                // needs an entry. Otherwise label i shows the i-th pick's Lv2 and the rest are
                // hidden.
                for(i in selectedLabels.indices) {
                    if(selectedTabIndex == 0){
                        if(i == 0){
                            selectedLabels[0].text = "${selectedCodes[0].Lv1.replace(" ", "")} ${selectedCodes[0].Lv2}"
                            selectedLabels[0].visibility = View.VISIBLE
                        } else selectedLabels[i].visibility = View.GONE
                        continue
                    }

                    if(i < selectedCodes.size) {
                        selectedLabels[i].text = selectedCodes[i].Lv2
                        selectedLabels[i].visibility = View.VISIBLE
                        continue
                    }
                    selectedLabels[i].visibility = View.GONE
                }
                // pos is passed so the handler can tell a tap on the "전체" cell at position 0 from
                // a sub-area tap.
                tb.setOnClickListener { onLv2ItemClick(this@CargoOrderSearchLoadAreaChapter, pos, this@GridListAdapter, tb, it) }

            }
            return view
        }
    }

    // 지역선택 lv1
    private fun onLv1ItemClick(activity: CargoOrderSearchLoadAreaChapter, tb: ToggleButton, view: View) {
        // The toggle's text is the region key. With more than one Lv 2 sub-area, the second-level
        // list is that region's Lv 1 rows followed by the sub-areas sorted by Lv2, and the new
        // grid opens in "전체" mode. Otherwise the region itself is the pick: checking sets
        // selectedCode and label 0, unchecking clears them.
        val tbView = view as ToggleButton
        val local = tbView.text
        val innerList: List<LocationSearchCode> =  locationSearchCodeList.filter { it.Lv == "2" && it.Lv1 == local }.sortedBy { it.Lv2 }
        if(innerList.size > 1){
            var localListLv2= locationSearchCodeList
                .filter { it.Lv == "1" && it.Lv1 == local }
                .toMutableList()
            // Seeds selectedCodes with the region-wide entry, which sits at position 0 of the new
            // grid and matches selectedTabIndex 0.
            if(localListLv2.size > 0) selectedCodes.add(localListLv2[0])
            localListLv2.addAll(innerList)
            binding.areaSelect.gvLocalSettingLv2.invalidateViews()
            gridListAdapterLv2 = GridListAdapter(localListLv2, GridLevel.Lv2)

            binding.areaSelect.gvLocalSettingLv2.adapter = gridListAdapterLv2
            binding.areaSelect.gvLocalSettingLv1.visibility = View.GONE
            binding.areaSelect.gvLocalSettingLv2.visibility = View.VISIBLE
            activity.selectedTabIndex = 0
            binding.areaSelect.labelLv1Layout.visibility = View.GONE
            binding.areaSelect.labelLv2Layout.visibility = View.GONE
        }
        else{
            if(tbView.isChecked) {
                selectedLabels[0].text = local
                activity.selectedCode = tb.tag as LocationSearchCode
                binding.areaSelect.labelLv1Layout.visibility = View.GONE
                binding.areaSelect.labelLv2Layout.visibility = View.GONE
                selectedLabels[0].visibility = View.VISIBLE
            }else{
                activity.selectedCode = null
                binding.areaSelect.labelLv1Layout.visibility = View.VISIBLE
                binding.areaSelect.labelLv2Layout.visibility = View.VISIBLE
                selectedLabels[0].visibility = View.GONE
            }
        }
    }

    //지역선택 lv2
    private fun onLv2ItemClick(activity: CargoOrderSearchLoadAreaChapter, pos: Int, adapter: GridListAdapter, tb: ToggleButton, view: View) {

        // Position 0 replaces every pick with the region-wide entry. Any other position first
        // drops "전체" entries and then toggles the tapped code: a repeat tap removes it, and a new
        // code is added only while saved codes plus current picks stay under 6.
        activity.selectedTabIndex = pos
        // “전체” 탭 클릭 시
        if (pos == 0) {
            activity.selectedCodes.clear()
            activity.selectedCodes.add(adapter.localList[0])
        } else {
            // “전체” 탭은 토글 해제
            activity.selectedCodes.removeAll { it.Lv2 == "전체" }

            // 일반 로컬 아이템 토글
            val item = tb.tag as LocationSearchCode

            if (activity.selectedCodes.contains(item)) {
                //선택됨 중복 선택 처리
                activity.selectedCodes.remove(item)
            } else {
                //6개까지 선택 가능
                val currentCnt = OrderSearchSettingManager.getInstance().getLocationCodes().size + activity.selectedCodes.size
                // The saved count comes from getLocationCodes when the navigation state ID is 153,
                // and from getSavedLocations otherwise. Example: 4 saved plus 1 picked is 5, so
                // another is added; 4 saved plus 2 picked is 6, so the popup shows instead.
                if(AppNavigator.getInstance().getCurrentStateId() == 153) {

                    if(currentCnt < 6) {
                        activity.selectedCodes.add(item)
                    } else {
                        PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                                "최대 6개까지 설정할 수 있습니다.\n설정 항목을 확인해 주세요.")
                    }
                } else{
                    if(OrderSearchSettingManager.getInstance().getSavedLocations().size + activity.selectedCodes.size < 6) {
                        activity.selectedCodes.add(item)
                    } else {
                        PopupManager.getInstance().showInfoPopup(
                            AtlanSmart.getStringRes(R.string.messagebox_title_information),
                            "최대 6개까지 설정할 수 있습니다.\n설정 항목을 확인해 주세요.")
                    }
                }
            }

            // 선택 없는 경우 “전체” 탭 재활성화
            if (activity.selectedCodes.size == 0) {
                // Removing the last sub-area falls back to the region-wide entry at position 0, so
                // selectedCodes is not left empty for getView's "전체" label.
                activity.selectedCodes.clear()
                activity.selectedCodes.add(adapter.localList[0])
                activity.selectedTabIndex = 0
            }
        }

        // UI 갱신 (레이블 & 토글 상태)
        // selectedCodes 전체 리스트를 아래 레이블 TextView 에 채워주고,
        // 각 토글버튼은 adapter.getView() 에서 isChecked 상태로 복원 시킵니다.
        adapter.notifyDataSetChanged()
    }


    /** 반경 선택 항목 (표시 문자열 → km) */
    private val radiusOptions = mapOf(
        "선택 안 함" to 0,
        "5km" to 5,
        "10km" to 10,
        "15km" to 15,
        "20km" to 20,
        "25km" to 25,
        "30km" to 30,
        "35km" to 35,
        "40km" to 40,
        "45km" to 45,
        "50km" to 50
    )

    /** 출발지(현재) 반경 선택 리스너 */
    private fun onPickupRadiusClick(activity: CargoOrderSearchLoadAreaChapter, btnCurrent: View) {
        // The tag is the Int km set when the button was built; only the field changes here, and
        // storing happens in onVerifyClick.
        activity.pickupRadius = btnCurrent.tag as Int
    }
    /** 목적지(상차지) 반경 선택 리스너 */
    private fun onDropRadiusClick(activity: CargoOrderSearchLoadAreaChapter, btnDropoff: View) {
        activity.dropRadius = btnDropoff.tag as Int
    }

    /**
     * Saves by visible panel. On the region panel, selectedCode if set, else each of
     * selectedCodes, is appended to the list from getLocationCodes unless an entry with the same
     * MCode is already there. The current-radius panel stores pickupRadius through setCargoCount,
     * and any other case stores dropRadius through setCargoWidth. Event 2 is raised in every case.
     */
    private fun onVerifyClick(binding: CargoOrderSearchLoadAreaSettingBinding, activity: CargoOrderSearchLoadAreaChapter, view: View) {
        /* 방법 - 지역설정 */
        if(binding.llSettingAreaSelect.visibility == View.VISIBLE){
            if(activity.selectedCode != null) {
                val savedLocations = OrderSearchSettingManager.getInstance().getLocationCodes()
                if (savedLocations.none { it.MCode == activity.selectedCode!!.MCode }) savedLocations.add(activity.selectedCode!!)
            }
            else if(activity.selectedCodes.size > 0) {
                for(code in activity.selectedCodes){
                    val savedLocations = OrderSearchSettingManager.getInstance().getLocationCodes()
                    if (savedLocations.none { it.MCode == code.MCode }) savedLocations.add(code)
                }
            }
        }
        /* 방법 - 반경 */
        else if(binding.llCurrentAreaRadius.visibility == View.VISIBLE){
            OrderSearchSettingManager.getInstance().setCargoCount(activity.pickupRadius)
        }
        /* 방법 - 반경+지역 */
        else{
            OrderSearchSettingManager.getInstance().setCargoWidth(activity.dropRadius)
        }

        AppNavigator.getInstance().handleEvent(2)


        }

    /**
     * Each of these three handlers leaves exactly one panel visible, which the visibility checks
     * in onVerifyClick and onDataLoaded rely on.
     */
    private fun onAreaSearchClick(binding: CargoOrderSearchLoadAreaSettingBinding, view: View){
        binding.llSettingAreaSelect.visibility = View.VISIBLE
        binding.llCurrentAreaRadius.visibility = View.GONE
        binding.llDestinationAreaRadius.visibility = View.GONE
    }

    private fun onCurrentRadiusClick(binding: CargoOrderSearchLoadAreaSettingBinding, view: View){
        binding.llSettingAreaSelect.visibility = View.GONE
        binding.llCurrentAreaRadius.visibility = View.VISIBLE
        binding.llDestinationAreaRadius.visibility = View.GONE
    }

    private fun onDestinationRadiusClick(binding: CargoOrderSearchLoadAreaSettingBinding, view: View){
        binding.llSettingAreaSelect.visibility = View.GONE
        binding.llCurrentAreaRadius.visibility = View.GONE
        binding.llDestinationAreaRadius.visibility = View.VISIBLE
    }

    // 닫기(뒤로가기)
    private fun onCancelClick(activity: CargoOrderSearchLoadAreaChapter, view: View) {
        // Back reuses onDataLoaded, so a press on the second-level grid returns to the first-level
        // grid, and only a press from there leaves the screen.
        activity.onDataLoaded()
    }

}
