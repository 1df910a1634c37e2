package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.children

import gsondata.CommonResBody
import gsondata.vehicle.SetMemberVehicleReqBody

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterRegisterTruckInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.manager.StowageTable
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.navimode.NaviModeType
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DecimalInputFilter
import navigation.AppNavigator
import network.ApiClientFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 내 차량 정보 등록 화면
 *
 * - 차량 번호 타입 선택
 * - 구동 옵션 및 차량 사이즈 선택
 * - 적재함 정보 입력 및 검증
 * - 서버 저장 및 로컬 설정 반영
 */
open class ChapterRegisterTruckInfo(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Assigned in createRootView. Every other member needs it set first.
     */
    private lateinit var binding: ChapterRegisterTruckInfoBinding

    // 번호판 색상 구분용 전역 멤버
    var numberType = 0

    // 구동 옵션 비트 마스크 (자가용, 고정, 호출, 자차)
    var drivingOpt = 0

    // 메인 차량 종류 (1: 소형, 2: 대형, 3: 특수)
    var truckSize = 0

    // 적재 가능 톤수
    var stowageWeight = 0.0f

    // 적재함 길이
    var loadingboxLen = 0.0f

    // 적재함 형태 구분 (1: 카고, 2: 윙바디, 3: 탑, 0: 기타)
    var stowageType = 0

    // 적재함 세부 사양명
    var stowageType2 = ""

    // 냉동냉장 및 리프트 옵션 비트 마스크
    var stowageOpt = 0

    // 적재 가능 파레트 수
    var loadablePaletteCnt = 0

    // 흰색 번호판 선택 여부
    private var isWhiteNumber = false

    // 소형 차량 선택 여부
    private var isSmallTruck = false

    /**
     * A view that has never been touched has a null tag, which is neither value, so checks of the
     * form != checkTag treat it as unselected.
     */
    private val checkTag = "check" // 선택 상태를 나타내는 태그 값

    private val uncheckTag = "uncheck" // 미선택 상태를 나타내는 태그 값

    /**
     * The two-entry lists serve small trucks. The four- and five-entry lists below serve big and
     * special trucks.
     */
    private var cargoSubtypes: List<String> = listOf("일반카고", "초장축카고")

    private var wingSubtypes: List<String> = listOf("일반윙", "초장축윙")

    private var topSubtypes: List<String> = listOf("일반탑", "초장축탑")

    private var etcSubtypes: List<String> = listOf("덤프", "기타")

    private val smallWeightLabels: Array<String> = arrayOf("1t미만", "1t", "1.2t", "1.4t", "2.5t", "3.5t")

    private val bigWeightLabels: Array<String> = arrayOf("4.5t", "5t", "5.5t", "7t", "8t", "9.5t")

    private val unusualWeightLabels: Array<String> = arrayOf("11t", "13t", "14t", "15t", "18t", "21t", "22t", "25t")

    private var cargoTypes: List<String> = listOf("일반카고", "플러스카고", "축카고", "플러스축카고")

    private var wingTypes: List<String> = listOf("일반윙", "플러스윙", "축윙", "플러스축윙")

    private var topTypes: List<String> = listOf("일반탑", "플러스탑", "축탑", "플러스축탑")

    private var etcTypes: List<String> = listOf("컨테이너섀시", "평판섀시", "기타섀시", "츄레라", "기타")

    /**
     * Each option list has four labels, one per option button.
     */
    private var cargoOptions: List<String> = listOf("호루", "자바라", "리프트", "무진동")

    private var wingOptions: List<String> = listOf("냉장", "냉동", "리프트", "무진동")

    private var topOptions: List<String> = listOf("냉장", "냉동", "리프트", "무진동")

    private val smallWeightButtons: ArrayList<Button> = ArrayList<Button>()

    private val unusualWeightButtons: ArrayList<Button> = ArrayList<Button>()

    private val subtypeButtons: ArrayList<Button> = ArrayList<Button>()

    private val optionButtons: ArrayList<Button> = ArrayList<Button>()
    /**
     * Obtained once, when the chapter is constructed.
     */
    val inputMethodManager: InputMethodManager =
        AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Every fixed weight button goes through one handler. Any other id is ignored.
     */
    private val weightClickListener = View.OnClickListener { view ->

        when (view.id) {

            // 일반/특수 톤수 버튼 클릭 처리
            R.id.b_load_weight_1, R.id.b_load_weight_2, R.id.b_load_weight_3, R.id.b_load_weight_4, R.id.b_load_weight_5, R.id.b_load_weight_6,
            R.id.b_load_weight_unusual_1, R.id.b_load_weight_unusual_2,
            R.id.b_load_weight_unusual_3, R.id.b_load_weight_unusual_4,
            R.id.b_load_weight_unusual_5, R.id.b_load_weight_unusual_6,
            R.id.b_load_weight_unusual_7, R.id.b_load_weight_unusual_8 -> onLoadWeightClick(view as TextView)
        }
    }

    private val config = MgrConfig.getInstance()

    /**
     * Both grids are cleared, since a previous choice may sit in the hidden one. Box type, subtype
     * and options are reset so they are picked again for the new weight.
     */
    private fun onLoadWeightClick(clickedButton: TextView) {

        // 3-1. 이전에 선택된 버튼 초기화 (반복문으로 일반/특수 톤수 전체 OFF)
        binding.glLoadWeightRoot.children.forEach { view ->

            val button = view as TextView

            deselectView(button)
        }

        binding.glLoadWeightUnusualRoot.children.forEach { view ->

            val button = view as TextView

            deselectView(button)
        }

        selectView(clickedButton)

        // 3-3. ETC 입력값 초기화
        binding.etLoadWeightUnusualEtc.text.clear()

        // Closes the keyboard possibly opened by the direct-input field.
        inputMethodManager.hideSoftInputFromWindow(binding.etLoadWeightUnusualEtc.windowToken, 0)

        binding.llLoadBoxTypeRoot.visibility = View.VISIBLE
        binding.llLoadBoxOptionRoot.visibility = View.GONE
        binding.llLoadBoxFormSecond.visibility = View.GONE

        deselectView(binding.bLoadBoxFormFirstCargo)
        deselectView(binding.bLoadBoxFormFirstWing)
        deselectView(binding.bLoadBoxFormFirstTop)
        deselectView(binding.bLoadBoxFormFirstEtc)

        subtypeButtons.forEach {
            deselectView(it)
        }

        optionButtons.forEach {
            deselectView(it)
        }

        // The first small label has no numeric form, so it is stored as 0.5f. The restore treats
        // any small-truck weight below 1.0 as this button.
        if (clickedButton.text.toString() == smallWeightLabels[0]) {

            stowageWeight = 0.5f

        } else {

            // Strips every "t" and parses the rest. For example, "4.5t" becomes 4.5f and "11t"
            // becomes 11.0f. Any new label must parse the same way.
            stowageWeight = clickedButton.text.toString().replace("t", "").toFloat()
        }

        // 3-7. 키보드 입력 포커스 부여 (길이 입력창)
        binding.etLoadingboxLen.postDelayed({

            binding.etLoadingboxLen.requestFocus()

            inputMethodManager.showSoftInput(binding.etLoadingboxLen, 0)
        }, 100)

        // 3-8. 스크롤 최하단 이동
        scrollToBottomSoon()

        // 3-9. 다음 버튼 상태 갱신
        updateNextButtonState()
    }

    /**
     * The tag, not isSelected, is what the selection checks elsewhere read. Selecting any view
     * other than the direct-input field hides that field's cursor.
     */
    fun selectView(v: TextView) {

        v.isSelected = true

        v.setTextColor(AtlanSmart.getColorRes(R.color.color_main3))

        v.tag = checkTag

        if (v != binding.etLoadWeightUnusualEtc) {

            binding.etLoadWeightUnusualEtc.isCursorVisible = false
        }
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {

        // 1. ViewBinding 초기화
        binding = ChapterRegisterTruckInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        rootView = binding.root

        // 2. 이전 화면 플래그 초기화
        MgrConfig.getInstance().isPrevSSoActivity = false

        // 3. 초기 UI 구성 및 리스너 설정
        initViews()
        // Order matters: initViews fills the button lists and setupListeners installs the click
        // handlers before restoreVehicleInfo replays saved values through callOnClick. Restoring
        // earlier would index empty lists and click views with no listener.
        setupListeners()
        restoreVehicleInfo()
        updateNextButtonState()

        // 4. 회원가입 진행 중이면 화면 상태 기록
        val settings = FbsManager.getInstance()

        if (settings.isLoading()) {

            // The scene state is recorded only while isLoading() is true.
            settings.saveAppSceneState("회원가입", 17L, "5. 내차량정보 등록화면")
        }

        // 4-1. 화면 146에서 진입했고 길이/파레트 수가 비어 있으면 키패드 자동 표시
        val currentScreen = AppNavigator.getInstance().getCurrentStateId()

        // The length field gets focus only when the length section is visible and either input is
        // empty.
        if (currentScreen == 146 &&
            binding.llLengthPaletteRoot.visibility == View.VISIBLE &&
            (binding.etLoadingboxLen.text.isEmpty() ||
                    binding.etLoadablePaletteCnt.text.isEmpty())) {

            val imm = AtlanSmart.appContext.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            binding.etLoadingboxLen.postDelayed({

                binding.etLoadingboxLen.requestFocus()

                imm.showSoftInput(binding.etLoadingboxLen, 0)

            }, 100)
        }

        // 5. 키패드 표시 시 화면 이동 모드 설정
        val window = (AtlanSmart.appContext as Activity).window

        // Set while this screen is shown. destroyView switches back to ADJUST_RESIZE.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        return rootView
    }

    /**
     * 첫 번째 기본형 텍스트 선택 스타일 지정
     *
     * @param select 선택 여부
     * @param button 대상 버튼
     * @param start 보조 텍스트 스타일 적용 시작 지점
     */
    private fun setSelectedStyle(select: Boolean, button: Button, start: Int) {

        // The text is rebuilt from plain text, which drops earlier spans. When selected, the whole
        // text turns white; when unselected, only the text from start onward is greyed. Text from
        // start onward is always shrunk to 87%. Each button must always be given the same start
        // value: 4, 5 and 4 for the plates, and 9, 7 and 7 for the sizes.
        val content = SpannableString(button.text.toString())

        if (select) content.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        else content.setSpan(
            ForegroundColorSpan("#66000000".toColorInt()),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content.setSpan(
            RelativeSizeSpan(0.87f),
            start,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        button.text = content
        // isSelected is mirrored here because saveVehicleInfo reads the plate and size buttons
        // through isSelected.
        button.isSelected = select
    }

    /**
     * 스크롤을 최하단으로 이동
     */
    private fun scrollToBottomSoon() {
        // Posted so the scroll runs after the visibility changes above.
        binding.svTruckInfo.post {
            binding.svTruckInfo.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * 유효성 검사
     */
    protected fun validateInput(): Boolean {

        if (binding.etLoadingboxLen.text.isEmpty().not() && binding.etLoadablePaletteCnt.text.isEmpty().not()) {

            if (loadingboxLen == 0.0f) {

                // 7-2. 길이 값 오류 시 안내 팝업 표시
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "적재함 길이를 0.1 이상의 숫자로 입력해 주세요."
                )

                return false
            }

            if (loadablePaletteCnt == 0) {

                // 7-3. 파레트 수 오류 시 안내 팝업 표시
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    "적재 가능 파렛트 수를 1 ~ 18 사이의 숫자로 입력해 주세요."
                )

                return false
            }

            // 7-4. 모든 입력값이 유효한 경우 true 반환
            return true

        } else {

            // 7-1. 길이 또는 파레트 수 입력값이 없을 경우 안내 팝업 표시
            PopupManager.getInstance().showInfoPopup(
                AtlanSmart.getStringRes(R.string.messagebox_title_information),
                "적재함 길이 혹은 적재 가능 파렛트 수를 직접 입력해주세요."
            )

            return false
        }
    }

    /**
     * 스크롤을 최상단으로 이동
     */
    protected fun scrollToTopSoon() {
        binding.svTruckInfo.post {
            binding.svTruckInfo.scrollTo(0, 0)
        }
    }

    /**
     * 입력 변화에 따라 다음 버튼 활성/비활성 상태 업데이트
     */
    private fun updateNextButtonState() {

        // Every call starts from disabled. The button is enabled only when the box-type,
        // truck-size and weight sections are all visible and some subtype button carries checkTag.
        val buttonEnabled = false

        binding.btnVerify.isEnabled = buttonEnabled

        binding.btnVerify.background = ContextCompat.getDrawable(
            AtlanSmart.appContext,
            if (buttonEnabled)
                R.drawable.bottom_btn_next_n // 활성화 상태 배경 리소스
            else
                R.drawable.bottom_btn_next_d // 비활성화 상태 배경 리소스
        )

        // 5. 적재함 타입/차량 크기/톤수 영역이 모두 보일 때 세부 사양 버튼 중 선택 여부 확인
        val isSelected = binding.run {

            llLoadBoxTypeRoot.visibility == View.VISIBLE && llTruckSizeRoot.visibility == View.VISIBLE &&
                    llLoadWeightRoot.visibility == View.VISIBLE
        }

        if (isSelected.not()) return

        for (i in subtypeButtons.indices) {

            if (subtypeButtons[i].tag == checkTag) {

                // 6. 조건 만족 시 버튼 활성화 및 배경 변경
                binding.btnVerify.isEnabled = true

                binding.btnVerify.background = ContextCompat.getDrawable(
                    AtlanSmart.appContext,
                    R.drawable.bottom_btn_next_n
                )

                // The first checked subtype is enough to enable the button.
                return
            }
        }
    }

    /**
     * 이전에 선택한 차량 정보 복원 처리
     *
     * - 번호판 색상, 구동 옵션, 톤수, 적재함 타입 등 이전 입력값 복원
     * - 자동 클릭 처리(callOnClick) 기반 복원
     */
    private fun restoreVehicleInfo() {

        // 1. 번호판 타입 복원 (노란색 or 주황색 or 흰색)
        if (config.mVehicleInfo.getVehicleType() <= 0) return

        when (config.mVehicleInfo.getVehicleType()) {
            1 -> binding.btnNumberTypeYellow.callOnClick()
            2 -> binding.btnNumberTypeOrange.callOnClick()
            3 -> binding.btnNumberTypeWhite.callOnClick()
        }

        // 2. 구동 옵션 복원 (자가용, 고정, 호출, 자차)
        if (config.mVehicleInfo.getVehicleType() != 3 && config.mVehicleInfo.drivingOpt == 0) {

            return
        }

        if (config.mVehicleInfo.getVehicleType() != 3) {

            config.drivingOptMap.entries.forEach { entry ->

                val key = entry.key

                val value = entry.value

                // `and` binds tighter than `!=`, so this reads as (drivingOpt and key) != 0. Each
                // of bits 1, 2, 4 and 8 clicks its own drive-type button. For example, drivingOpt
                // 5 clicks the private and call buttons.
                if (config.mVehicleInfo.drivingOpt and key.toInt() != 0) {

                    when (value) {
                        config.drivingOptMap[1] -> binding.bCarInfoDriveTypePrivate.callOnClick()
                        config.drivingOptMap[2] -> binding.bCarInfoDriveTypeFix.callOnClick()
                        config.drivingOptMap[4] -> binding.bCarInfoDriveTypeCall.callOnClick()
                        config.drivingOptMap[8] -> binding.bCarInfoDriveTypeOwn.callOnClick()
                    }
                }
            }
        }

        val settings = FbsManager.getInstance()

        // This runs after the clicks are replayed, so the number-plate and drive sections stay
        // hidden whenever the state differs from getStatusCodeB().
        if (settings.membershipState != FbsManager.getStatusCodeB()) {

            binding.llNumberType.visibility = View.GONE

            binding.llDriveTypeRoot.visibility = View.GONE
        }

        // 3. 차량 종류 복원 (소형/대형/특수)
        if (config.mVehicleInfo.getTruckSize() <= 0) return

        when (config.mVehicleInfo.getTruckSize()) {
            1 -> binding.btnTruckSizeSmall.callOnClick()
            2 -> binding.btnTruckSizeBig.callOnClick()
            3 -> binding.btnTruckSizeUnusual.callOnClick()
        }

        // 4. 톤수 복원 (소형/대형/특수 톤수 중 선택)
        if (config.mVehicleInfo.getStowageWeight() <= 0.0) return

        if (config.mVehicleInfo.getTruckSize() == 1 &&
            config.mVehicleInfo.getStowageWeight() < 1.0
        ) {

            smallWeightButtons[0].callOnClick()

        } else if (config.mVehicleInfo.getTruckSize() == 3) {

            // This holds the matching fixed label. It stays empty when the saved weight matches
            // none of them.
            var isUnusual = ""

            for (value in unusualWeightLabels) {

                if (value.replace("t", "")
                        .toFloat() == config.mVehicleInfo.getStowageWeight().toFloat()
                ) {

                    isUnusual = value

                    break
                }
            }

            if (isUnusual.isEmpty()) {

                // The weight is not one of the fixed special labels, so it goes into the
                // direct-input field. Because the field is not focused, the watcher does not act
                // on this setText.
                selectView(binding.etLoadWeightUnusualEtc)

                stowageWeight = config.mVehicleInfo.getStowageWeight().toFloat()

                binding.etLoadWeightUnusualEtc.setText(
                    config.mVehicleInfo.getStowageWeight().toString()
                )

            } else {

                for (button in unusualWeightButtons) {

                    try {

                        // Compares exact floats. For example, a saved 13.0 matches the label
                        // "13t".
                        if (button.text.toString().replace("t", "")
                                .toFloat() == config.mVehicleInfo.getStowageWeight().toFloat()
                        ) {
                            button.callOnClick()
                        }

                    } catch (e: Exception) {
                        // 숫자로 변환할 수 없는 항목은 무시
                    }
                }
            }

        } else {

            for (button in smallWeightButtons) {

                // The first small label cannot be parsed and throws here. That button is restored
                // through the < 1.0 branch instead.
                try {

                    if (button.text.toString().replace("t", "")
                            .toFloat() == config.mVehicleInfo.getStowageWeight().toFloat()
                    ) {
                        button.callOnClick()
                    }

                } catch (e: Exception) {
                    // 숫자로 변환할 수 없는 항목은 무시
                }
            }
        }

        // 5. 길이 및 팔레트 수 값 복원 (Settings 값이 있을 경우 자동 설정)
        binding.llLengthPaletteRoot.visibility = View.VISIBLE

        // Same prefill as initViews, repeated after the replayed clicks.
        if (settings.getWeight() > 0.0) {

            binding.etLoadingboxLen.setText(settings.getWeight().toString())
        }

        if (settings.getVehicleType() > 0) {

            binding.etLoadablePaletteCnt.setText(settings.getVehicleType().toString())
        }

        // 6. 적재 방식 복원 (카고 / 윙바디 / 탑 / 기타)
        binding.llLoadBoxTypeRoot.visibility = View.VISIBLE

        // Any value other than 1–3, including 0, restores as the "other" box type.
        when (config.mVehicleInfo.getStowageType()) {
            1 -> binding.bLoadBoxFormFirstCargo.callOnClick()
            2 -> binding.bLoadBoxFormFirstWing.callOnClick()
            3 -> binding.bLoadBoxFormFirstTop.callOnClick()
            else -> binding.bLoadBoxFormFirstEtc.callOnClick()
        }

        // 7. 적재 타입 세부 옵션 복원 (ex. 일반카고 / 축카고 / 초장축 등)
        subtypeButtons.forEachIndexed { _, button ->

            if (button.text == config.mVehicleInfo.getStowageType2()) {

                // Matches by text against the labels the box-type click above has just written
                // into the subtype buttons.
                button.callOnClick()
            }
        }

        // 8. 추가 옵션 (자바라/리프트/냉동 등) 복원
        if (config.mVehicleInfo.getStowageOpt() == 0) return

        // These fixed bit positions have to agree with the keys stowageOptMap gives each option
        // label. For cargo, bits 0–2 map to options 0–2. For wing and top, bits 3, 4 and 2 map to
        // options 0, 1 and 2.
        when (config.mVehicleInfo.getStowageType()) {
            1 -> { // 카고
                if (config.mVehicleInfo.getStowageOpt() and 0b00000001 != 0) {
                    optionButtons[0].callOnClick()
                }
                if (config.mVehicleInfo.getStowageOpt() and 0b00000010 != 0) {
                    optionButtons[1].callOnClick()
                }
                if (config.mVehicleInfo.getStowageOpt() and 0b00000100 != 0) {
                    optionButtons[2].callOnClick()
                }
            }
            2, 3 -> { // 윙바디 / 탑
                if (config.mVehicleInfo.getStowageOpt() and 0b00001000 != 0) {
                    optionButtons[0].callOnClick()
                }
                if (config.mVehicleInfo.getStowageOpt() and 0b00010000 != 0) {
                    optionButtons[1].callOnClick()
                }
                if (config.mVehicleInfo.getStowageOpt() and 0b00000100 != 0) {
                    optionButtons[2].callOnClick()
                }
            }
        }

        // 9. 무진동 추가 옵션 복원
        if (config.mVehicleInfo.getStowageOpt() and 0b00100000 != 0) {

            optionButtons[3].callOnClick()
        }
    }

    /**
     * 초기 화면 구성
     */
    private fun initViews() {

        binding.titleLayout.btnBack.visibility = View.VISIBLE

        binding.titleLayout.tvTitle.visibility = View.VISIBLE

        binding.titleLayout.tvTitle.text = AtlanSmart.getStringRes(R.string.my_page_init_regist_car_info)

        binding.titleLayout.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp18))

        // 2. 차량 번호 타입 버튼 초기 상태 미선택으로 설정
        setSelectedStyle(false, binding.btnNumberTypeYellow, 4)

        setSelectedStyle(false, binding.btnNumberTypeOrange, 5)

        setSelectedStyle(false, binding.btnNumberTypeWhite, 4)

        // 3. 구동 타입 및 차량 크기 구간 초기화
        binding.llDriveTypeRoot.visibility = View.GONE

        binding.llTruckSizeRoot.visibility = View.GONE

        // 4. 차량 크기 버튼 미선택 처리
        setSelectedStyle(false, binding.btnTruckSizeSmall, 9)

        setSelectedStyle(false, binding.btnTruckSizeBig, 7)

        setSelectedStyle(false, binding.btnTruckSizeUnusual, 7)

        // 5. 톤수 선택 구간 초기화
        binding.llLoadWeightRoot.visibility = View.GONE

        // 6. 일반 톤수 버튼 리스트 수집
        smallWeightButtons.clear()

        // Button order must match the label arrays: six buttons for the six small or big labels,
        // and eight buttons for the eight special labels. onTruckSizeClick labels each button by
        // its index.
        smallWeightButtons.add(binding.bLoadWeight1)
        smallWeightButtons.add(binding.bLoadWeight2)
        smallWeightButtons.add(binding.bLoadWeight3)
        smallWeightButtons.add(binding.bLoadWeight4)
        smallWeightButtons.add(binding.bLoadWeight5)
        smallWeightButtons.add(binding.bLoadWeight6)

        // 7. 특수 톤수 버튼 리스트 수집
        unusualWeightButtons.clear()

        unusualWeightButtons.add(binding.bLoadWeightUnusual1)
        unusualWeightButtons.add(binding.bLoadWeightUnusual2)
        unusualWeightButtons.add(binding.bLoadWeightUnusual3)
        unusualWeightButtons.add(binding.bLoadWeightUnusual4)
        unusualWeightButtons.add(binding.bLoadWeightUnusual5)
        unusualWeightButtons.add(binding.bLoadWeightUnusual6)
        unusualWeightButtons.add(binding.bLoadWeightUnusual7)
        unusualWeightButtons.add(binding.bLoadWeightUnusual8)

        // 8. 특수 톤수 직접 입력(ETC) 힌트 텍스트 스타일 설정
        val etcTxt = SpannableString(AtlanSmart.getStringRes(R.string.regist_car_info_load_weight_etc))

        // Characters 0–1 are black, and characters 3 to the end are grey and smaller. The string
        // must have at least three characters, or setSpan throws.
        etcTxt.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        etcTxt.setSpan(
            ForegroundColorSpan("#66000000".toColorInt()),
            3,
            etcTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        etcTxt.setSpan(
            RelativeSizeSpan(0.87f),
            3,
            etcTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.etLoadWeightUnusualEtc.hint = etcTxt

        // 9. 적재함 타입 선택 구간 초기 숨김 처리
        binding.llLoadBoxTypeRoot.visibility = View.GONE

        // 10. 적재함 하위 유형 버튼 리스트 수집
        subtypeButtons.clear()

        // Five subtype buttons hold the longest list, the five "other" types. Shorter lists
        // relabel only the first buttons.
        subtypeButtons.add(binding.bLoadBoxFormSecond1)
        subtypeButtons.add(binding.bLoadBoxFormSecond2)
        subtypeButtons.add(binding.bLoadBoxFormSecond3)
        subtypeButtons.add(binding.bLoadBoxFormSecond4)
        subtypeButtons.add(binding.bLoadBoxFormSecond5)

        // 11. 적재함 옵션 버튼 구간 초기 숨김 처리
        binding.llLoadBoxOptionRoot.visibility =
            View.GONE

        // 12. 적재함 옵션 버튼 리스트 수집
        optionButtons.clear()

        // Four option buttons match the four labels in each option list.
        optionButtons.add(binding.bLoadBoxOption1)
        optionButtons.add(binding.bLoadBoxOption2)
        optionButtons.add(binding.bLoadBoxOption3)
        optionButtons.add(binding.bLoadBoxOption4)

        val settings = FbsManager.getInstance()

        // 적재함 길이 저장값이 있을 때
        if (settings.getWeight() > 0.0) {

            binding.etLoadingboxLen.setText(settings.getWeight().toString())
        }

        // 파레트 수 저장값이 있을 때
        if (settings.getVehicleType() > 0) {

            binding.etLoadablePaletteCnt.setText(settings.getVehicleType().toString())
        }
    }

    /**
     * 클릭 리스너 초기 설정
     */
    private fun setupListeners() {

        binding.titleLayout.btnBack.setOnClickListener {

            // Sets the same flag and target as onDataLoaded.
            MgrConfig.getInstance().isPrevSSoActivity = true

            AppNavigator.getInstance().handleEvent(2)
        }

        // 2. 다음 버튼 이벤트 처리
        binding.btnVerify.setOnClickListener {

            // 2-1. ValidateInput() 메서드 호출, 유효성 검사
            if (validateInput().not()) return@setOnClickListener

            // 2-2. 입력 정보를 임시 차량 정보로 복사
            // All fields come from this screen's current values.
            config.mTempVehicleInfo.setVehicleType(numberType)

            config.mTempVehicleInfo.setDrivingOpt(drivingOpt)

            config.mTempVehicleInfo.setTruckSize(truckSize)

            config.mTempVehicleInfo.setStowageWeight(stowageWeight)

            config.mTempVehicleInfo.setStowageType(stowageType)

            config.mTempVehicleInfo.setStowageType2(stowageType2)

            config.mTempVehicleInfo.setStowageOpt(stowageOpt)

            config.mTempVehicleInfo.setLoadingboxLen(loadingboxLen)

            config.mTempVehicleInfo.setLoadablePaletteCnt(loadablePaletteCnt)

            // 2-3. 입력값을 앱 설정에 반영
            saveVehicleInfo()

            // 2-4. 배경 모드 활성화
            FbsManager.getInstance().setBackgroundMode(true)

            // 2-5. 화면 이동
            AppNavigator.getInstance().handleEvent(2)
        }

        // 3. 차량 번호 타입 버튼 클릭 이벤트 설정
        binding.btnNumberTypeYellow.setOnClickListener { onNumberTypeClick(binding.btnNumberTypeYellow) }

        binding.btnNumberTypeOrange.setOnClickListener { onNumberTypeClick(binding.btnNumberTypeOrange) }

        binding.btnNumberTypeWhite.setOnClickListener { onNumberTypeClick(binding.btnNumberTypeWhite) }

        // 4. 구동 타입 선택 버튼 클릭 이벤트 설정 (자가용, 고정 배차 등)
        binding.bCarInfoDriveTypePrivate.setOnClickListener { onDriveTypeClick(binding.bCarInfoDriveTypePrivate) }

        binding.bCarInfoDriveTypeFix.setOnClickListener { onDriveTypeClick(binding.bCarInfoDriveTypeFix) }

        binding.bCarInfoDriveTypeCall.setOnClickListener { onDriveTypeClick(binding.bCarInfoDriveTypeCall) }

        binding.bCarInfoDriveTypeOwn.setOnClickListener { onDriveTypeClick(binding.bCarInfoDriveTypeOwn) }

        // 5. 차량 크기(소형/대형/특수) 선택 버튼 클릭 이벤트 설정
        binding.btnTruckSizeSmall.setOnClickListener { onTruckSizeClick(binding.btnTruckSizeSmall) }

        binding.btnTruckSizeBig.setOnClickListener { onTruckSizeClick(binding.btnTruckSizeBig) }

        binding.btnTruckSizeUnusual.setOnClickListener { onTruckSizeClick(binding.btnTruckSizeUnusual) }

        // 8. 일반 톤수 버튼 클릭 리스너 등록
        for (i in 0 until binding.glLoadWeightRoot.childCount) {

            // Every child must be a TextView, or the cast and !! throw.
            val view = binding.glLoadWeightRoot.getChildAt(i) as TextView?

            view!!.setOnClickListener(weightClickListener)
        }

        // 9. 특수 톤수 버튼 클릭 리스너 등록 (마지막 항목 제외)
        for (i in 0 until binding.glLoadWeightUnusualRoot.childCount - 1) {

            val view = binding.glLoadWeightUnusualRoot.getChildAt(i) as TextView?

            view!!.setOnClickListener(weightClickListener)
        }

        // 10. 적재 타입 선택 버튼(클릭 이벤트 설정)
        binding.bLoadBoxFormFirstCargo.setOnClickListener { onLoadBoxTypeClick(binding.bLoadBoxFormFirstCargo) }

        binding.bLoadBoxFormFirstWing.setOnClickListener { onLoadBoxTypeClick(binding.bLoadBoxFormFirstWing) }

        binding.bLoadBoxFormFirstTop.setOnClickListener { onLoadBoxTypeClick(binding.bLoadBoxFormFirstTop) }

        binding.bLoadBoxFormFirstEtc.setOnClickListener { onLoadBoxTypeClick(binding.bLoadBoxFormFirstEtc) }

        // 11. 적재 타입 세부 사양 버튼(클릭 이벤트 설정)
        binding.bLoadBoxFormSecond1.setOnClickListener { onLoadBoxSubtypeClick(binding.bLoadBoxFormSecond1) }

        binding.bLoadBoxFormSecond2.setOnClickListener { onLoadBoxSubtypeClick(binding.bLoadBoxFormSecond2) }

        binding.bLoadBoxFormSecond3.setOnClickListener { onLoadBoxSubtypeClick(binding.bLoadBoxFormSecond3) }

        binding.bLoadBoxFormSecond4.setOnClickListener { onLoadBoxSubtypeClick(binding.bLoadBoxFormSecond4) }

        binding.bLoadBoxFormSecond5.setOnClickListener { onLoadBoxSubtypeClick(binding.bLoadBoxFormSecond5) }

        // 12. 적재 옵션 버튼(클릭 이벤트 설정)
        binding.bLoadBoxOption1.setOnClickListener { onLoadBoxOptionClick(binding.bLoadBoxOption1) }

        binding.bLoadBoxOption2.setOnClickListener { onLoadBoxOptionClick(binding.bLoadBoxOption2) }

        binding.bLoadBoxOption3.setOnClickListener { onLoadBoxOptionClick(binding.bLoadBoxOption3) }

        binding.bLoadBoxOption4.setOnClickListener { onLoadBoxOptionClick(binding.bLoadBoxOption4) }

        // 2. ETC 입력 필드 클릭 이벤트 처리
        binding.etLoadWeightUnusualEtc.setOnClickListener {

            // 2-1. 일반 톤수 버튼 전체 선택 해제 (반복문으로 처리)
            binding.glLoadWeightRoot.children.forEach { view ->

                val button = view as TextView

                deselectView(button)
            }

            // 2-2. 특수 톤수 버튼 전체 선택 해제 (반복문으로 처리)
            binding.glLoadWeightUnusualRoot.children.forEach { view ->

                val button = view as TextView

                deselectView(button)
            }

            // 2-3. ETC 입력창 커서 표시
            binding.etLoadWeightUnusualEtc.isCursorVisible = true

            // 2-4. 적재 타입 및 옵션 선택 구간 비노출 처리
            binding.llLoadBoxTypeRoot.visibility = View.GONE

            binding.llLoadBoxOptionRoot.visibility = View.GONE

            // 2-5. 다음 버튼 상태 갱신
            updateNextButtonState()
        }

        // 3. ETC 입력 내용 변경 감지
        binding.etLoadWeightUnusualEtc.addTextChangedListener(
            UnusualWeightWatcher(
                binding,
                this@ChapterRegisterTruckInfo
            )
        )

        // 4. ETC 입력값 소수점 1자리까지만 제한
        binding.etLoadWeightUnusualEtc.filters =
            arrayOf<InputFilter>(DecimalInputFilter(0.0, 30.0, 1))

        // 5. ETC 입력 완료 시 커서 숨김 및 키보드 내림
        binding.etLoadWeightUnusualEtc.setOnEditorActionListener { v, actionId, event ->

            v.isCursorVisible = false

            inputMethodManager.hideSoftInputFromWindow(
                v.windowToken,
                0
            )

            scrollToBottomSoon()

            updateNextButtonState()

            true
        }

        // 3. 적재함 길이 실시간 입력 감지 (숫자 변경 시 힌트 UI 제거/표시 처리)
        binding.etLoadingboxLen.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Unparseable text stores 0, which validateInput rejects.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // 3-1. 입력값 없음 → 힌트 텍스트 표시
                if (s.isEmpty()) {

                    loadingboxLen = 0f

                    binding.tvLoadingboxLenHint.visibility = View.VISIBLE

                } else {

                    // 3-2. 숫자 변환 후 loadingboxLen에 저장
                    loadingboxLen = try {
                        s.toString().toFloat()
                    } catch (e: Exception) {
                        0.0f
                    }

                    // 3-3. 힌트 텍스트 비노출 처리
                    binding.tvLoadingboxLenHint.visibility = View.GONE
                }
            }
        })

        // 4. 적재함 길이 입력값 제한 (소수점 1자리, 0.0 ~ 99.9 사이)
        binding.etLoadingboxLen.filters =
            arrayOf<InputFilter>(DecimalInputFilter(0.0, 99.9, 1))

        // 1. 적재 파레트 수 실시간 입력 감지
        binding.etLoadablePaletteCnt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // 2-1. 입력값 없음 = 힌트 표시, 0 저장
                if (s.isEmpty()) {

                    loadablePaletteCnt = 0

                    binding.tvLoadablePaletteCntHint.visibility =
                        View.VISIBLE

                } else {

                    // 2-2. 숫자 변환 후 저장
                    loadablePaletteCnt = try {
                        // Unparseable text stores 0, which validateInput rejects.
                        s.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }

                    // 2-3. 힌트 UI 제거
                    binding.tvLoadablePaletteCntHint.visibility = View.GONE
                }
            }
        })

        // 3. 키보드 완료(Done) 버튼 클릭 시 처리
        binding.etLoadablePaletteCnt.setOnEditorActionListener { v, actionId, event ->

            // 3-1. 완료 버튼 클릭(IME_ACTION_DONE) 처리
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                // 3-2. 키보드 닫기
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)

                // 3-3. 포커스 해제
                v.clearFocus()

                // 3-5. EditorActionListener 처리 완료
                true

            } else {

                // 3-6. 다른 액션 무시
                false
            }
        }

        // 4. 파레트 수 입력값 제한 (정수만 1 ~ 18 범위 허용)
        binding.etLoadablePaletteCnt.filters =
            arrayOf<InputFilter>(DecimalInputFilter(1.0, 18.0, 0))
    }

    /*
    * 특수 톤수 직접 입력값 변경 감지
    * */
    class UnusualWeightWatcher(
        private val binding: ChapterRegisterTruckInfoBinding,
        private val chapter: ChapterRegisterTruckInfo,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // 2-1. ETC 입력창이 포커스 상태일 때만 처리
            if (binding.etLoadWeightUnusualEtc.isFocused.not()) return

            // 2-2. 입력값이 비어있지 않으면
            if (s.isNotEmpty()) {

                // 2-3. 숫자 변환 후 stowageWeight 에 저장 (변환 실패 시 이전 값 유지)
                try {

                    // If parsing fails, for example on a lone ".", the previous stowageWeight
                    // stays unchanged.
                    chapter.stowageWeight = s.toString().toFloat()

                } catch (e: Exception) {
                }

                // 2-4. 유효 범위(10 ~ 30) 검사
                if (chapter.stowageWeight >= 10f && chapter.stowageWeight <= 30f) {

                    // 2-5. 유효한 경우 기존 버튼 선택 해제
                    binding.glLoadWeightUnusualRoot.children.forEach { view ->

                        chapter.deselectView(view as TextView)
                    }

                    // 2-6. ETC 입력창 선택 처리
                    chapter.selectView(binding.etLoadWeightUnusualEtc)

                    binding.llLoadBoxTypeRoot.visibility = View.VISIBLE

                } else {

                    // 2-9. 범위 벗어날 경우 선택 해제 및 초기화
                    chapter.deselectView(binding.etLoadWeightUnusualEtc)

                    binding.llLoadBoxTypeRoot.visibility = View.GONE
                }

            } else {

                // 2-10. 입력값 없으면 선택 해제
                chapter.deselectView(binding.etLoadWeightUnusualEtc)

                binding.llLoadBoxTypeRoot.visibility = View.GONE
            }

            // 2-11. 길이/파레트 수 영역 표시, 옵션/세부 사양 영역 숨김
            binding.llLengthPaletteRoot.visibility = View.VISIBLE

            binding.llLoadBoxOptionRoot.visibility = View.GONE

            binding.llLoadBoxFormSecond.visibility = View.GONE

            // 2-12. 다음 버튼 상태 갱신
            chapter.updateNextButtonState()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    // 2. 차량 구동 타입(자가용/고정/호출/자차) 클릭 시 선택 상태 토글
    private fun onDriveTypeClick(button: Button) {

        // 2-1. 클릭된 버튼이 이미 선택된 상태면 선택 해제, 아니면 선택 처리
        if (button.tag == checkTag) {

            deselectView(button)

        } else {

            selectView(button)
        }

        // 3. 선택된 구동 타입이 하나라도 있으면
        if (binding.bCarInfoDriveTypePrivate.tag == checkTag ||
            binding.bCarInfoDriveTypeFix.tag == checkTag ||
            binding.bCarInfoDriveTypeCall.tag == checkTag || binding.bCarInfoDriveTypeOwn.tag == checkTag
        ) {

            // 4. 차량 크기 선택 영역 보이게 설정
            binding.llTruckSizeRoot.visibility = View.VISIBLE

            // 5. 구동 타입 옵션값 갱신
            drivingOpt =
                (if (binding.bCarInfoDriveTypePrivate.tag == checkTag) 0b00000001 else 0) or
                        (if (binding.bCarInfoDriveTypeFix.tag == checkTag) 0b00000010 else 0) or
                        (if (binding.bCarInfoDriveTypeCall.tag == checkTag) 0b00000100 else 0) or
                        (if (binding.bCarInfoDriveTypeOwn.tag == checkTag) 0b00001000 else 0)

        } else {

            // 6. 모든 구동 타입 해제 시 차량 크기 영역 숨김 & 설정 초기화
            binding.llTruckSizeRoot.visibility = View.GONE

            drivingOpt = 0

        }

        // 7. 기타 적재 영역들 숨김 처리
        binding.llLoadWeightRoot.visibility = View.GONE

        binding.llLoadBoxTypeRoot.visibility = View.GONE

        binding.llLoadBoxOptionRoot.visibility = View.GONE

        // 8. 차량 크기 버튼 OFF 상태로 복원
        setSelectedStyle(false, binding.btnTruckSizeSmall, 9)

        setSelectedStyle(false, binding.btnTruckSizeBig, 7)

        setSelectedStyle(false, binding.btnTruckSizeUnusual, 7)

        // 9. 화면 스크롤 최하단 자동 이동
        scrollToBottomSoon()

        // 10. 다음 버튼 상태 갱신
        updateNextButtonState()
    }

    // 3. 차량 번호판 타입(황색/주황색/백색) 클릭 처리
    private fun onNumberTypeClick(button: Button) {

        // 3-1. 구동 타입 영역 표시, 이후 영역 숨김
        binding.llDriveTypeRoot.visibility = View.VISIBLE

        binding.llTruckSizeRoot.visibility = View.GONE

        binding.llLoadWeightRoot.visibility = View.GONE

        binding.llLoadBoxTypeRoot.visibility = View.GONE

        binding.llLoadBoxOptionRoot.visibility = View.GONE

        // 3-2. 번호판 타입 전체 선택 해제
        setSelectedStyle(false, binding.btnNumberTypeYellow, 4)

        setSelectedStyle(false, binding.btnNumberTypeOrange, 5)

        setSelectedStyle(false, binding.btnNumberTypeWhite, 4)

        // 3-3. 클릭된 번호판 타입 선택 처리
        when (button.id) {
            binding.btnNumberTypeYellow.id -> {
                // The own-vehicle drive option is offered only with an orange plate.
                binding.bCarInfoDriveTypeOwn.visibility = View.GONE

                setSelectedStyle(true, binding.btnNumberTypeYellow, 4)

                numberType = 1

                isWhiteNumber = false
            }

            binding.btnNumberTypeOrange.id -> {
                binding.bCarInfoDriveTypeOwn.visibility = View.VISIBLE

                setSelectedStyle(true, binding.btnNumberTypeOrange, 5)

                numberType = 2

                isWhiteNumber = false
            }

            binding.btnNumberTypeWhite.id -> {
                // 흰색 번호판일 경우 구동 타입 영역 숨기고 차량 크기 영역 표시
                binding.llDriveTypeRoot.visibility = View.GONE

                binding.llTruckSizeRoot.visibility = View.VISIBLE

                setSelectedStyle(true, binding.btnNumberTypeWhite, 4)

                numberType = 3

                drivingOpt = 0

                isWhiteNumber = true

                // 차량 크기 버튼 선택 해제
                setSelectedStyle(false, binding.btnTruckSizeSmall, 9)

                setSelectedStyle(false, binding.btnTruckSizeBig, 7)

                setSelectedStyle(false, binding.btnTruckSizeUnusual, 7)
            }
        }

        // 4. 구동 방식 버튼 전체 선택 해제
        deselectView(binding.bCarInfoDriveTypePrivate)

        deselectView(binding.bCarInfoDriveTypeFix)

        deselectView(binding.bCarInfoDriveTypeCall)

        deselectView(binding.bCarInfoDriveTypeOwn)

        // 5. 다음 버튼 상태 갱신
        updateNextButtonState()
    }

    // 4. 차량 크기 클릭 처리
    private fun onTruckSizeClick(button: Button) {

        // 4-1. 톤수 영역 표시, 이후 영역 숨김
        binding.llLoadWeightRoot.visibility = View.VISIBLE

        binding.llLoadBoxTypeRoot.visibility = View.GONE

        binding.llLoadBoxOptionRoot.visibility = View.GONE

        // 4-2. 선택 상태 초기화
        binding.btnTruckSizeSmall.isSelected = false

        binding.btnTruckSizeBig.isSelected = false

        binding.btnTruckSizeUnusual.isSelected = false

        // 4-3. 스타일 전체 해제
        setSelectedStyle(false, binding.btnTruckSizeSmall, 9)

        setSelectedStyle(false, binding.btnTruckSizeBig, 7)

        setSelectedStyle(false, binding.btnTruckSizeUnusual, 7)
        // 4-4. 선택한 버튼 스타일 및 기능 설정
        when (button.id) {
            // 소형 차량 선택 시
            binding.btnTruckSizeSmall.id -> {
                binding.btnTruckSizeSmall.isSelected = true

                isSmallTruck = true

                binding.glLoadWeightRoot.visibility = View.VISIBLE
                binding.glLoadWeightUnusualRoot.visibility = View.GONE

                // 4-4-1. 소형 톤수 버튼 텍스트/스타일 구성
                smallWeightButtons.forEachIndexed { index: Int, b: Button ->

                    b.isEnabled = true

                    b.text = smallWeightLabels[index]

                    deselectView(b)
                }

                // 4-4-2. 소형 버튼 선택 스타일 적용
                setSelectedStyle(true, binding.btnTruckSizeSmall, 9)

                // 4-4-3. 선택된 트럭 타입 저장
                truckSize = 1
            }

            // 대형 차량 선택 시
            binding.btnTruckSizeBig.id -> {
                binding.btnTruckSizeBig.isSelected = true

                isSmallTruck = false

                binding.glLoadWeightRoot.visibility = View.VISIBLE
                binding.glLoadWeightUnusualRoot.visibility = View.GONE

                // 4-4-4. 대형 톤수 버튼 텍스트 교체
                smallWeightButtons.forEachIndexed { index: Int, b: Button ->

                    b.isEnabled = true

                    b.text = bigWeightLabels[index]

                    deselectView(b)
                }

                // 4-4-5. 대형 버튼 선택 스타일 적용
                setSelectedStyle(true, binding.btnTruckSizeBig, 7)

                // 4-4-6. 선택된 트럭 타입 저장
                truckSize = 2
            }

            // 특수 차량 선택 시
            binding.btnTruckSizeUnusual.id -> {
                binding.btnTruckSizeUnusual.isSelected = true

                isSmallTruck = false

                binding.glLoadWeightRoot.visibility = View.GONE
                binding.glLoadWeightUnusualRoot.visibility = View.VISIBLE

                // 4-4-7. 특수 톤수 버튼 텍스트 교체
                unusualWeightButtons.forEachIndexed { index: Int, b: Button ->

                    b.isEnabled = true

                    b.text = unusualWeightLabels[index]

                    deselectView(b)
                }

                // 4-4-8. 특수 버튼 선택 스타일 적용
                setSelectedStyle(true, binding.btnTruckSizeUnusual, 7)

                // 4-4-9. ETC 값 초기화
                binding.etLoadWeightUnusualEtc.setText("")

                // 4-4-11. 선택된 트럭 타입 저장
                truckSize = 3
            }
        }

        // 4-5. 스크롤 이동 및 다음 버튼 상태 갱신
        scrollToBottomSoon()

        updateNextButtonState()
    }

    // 8. 적재함 타입(1단계: 카고/윙바디/탑/기타) 클릭 처리
    private fun onLoadBoxTypeClick(button: Button) {
// 8-1. 옵션영역 숨김 및 이전 선택 항목 초기화
        binding.llLoadBoxOptionRoot.visibility =
            View.GONE

        optionButtons.forEach { button ->

            deselectView(button)
        }

        subtypeButtons.forEach { button ->

            deselectView(button)
        }

        // 8-2. 1단계 버튼 선택 상태 초기화
        deselectView(binding.bLoadBoxFormFirstCargo)

        deselectView(binding.bLoadBoxFormFirstWing)

        deselectView(binding.bLoadBoxFormFirstTop)

        deselectView(binding.bLoadBoxFormFirstEtc)

        // 8-3. 세부 사양 선택 영역 표시
        binding.llLoadBoxFormSecond.visibility =
            View.VISIBLE

        // 8-4. 클릭된 버튼에 따라 하위 분류 설정
        val exampleList = when (button) {

            binding.bLoadBoxFormFirstCargo -> {

                selectView(binding.bLoadBoxFormFirstCargo)

                stowageType = 1

                if (isSmallTruck) cargoSubtypes else cargoTypes
            }

            binding.bLoadBoxFormFirstWing -> {

                selectView(binding.bLoadBoxFormFirstWing)

                stowageType = 2

                if (isSmallTruck) wingSubtypes else wingTypes
            }

            binding.bLoadBoxFormFirstTop -> {

                selectView(binding.bLoadBoxFormFirstTop)

                stowageType = 3

                if (isSmallTruck) topSubtypes else topTypes
            }

            else -> {

                selectView(binding.bLoadBoxFormFirstEtc)

                // 기타는 적재함 타입 0
                stowageType = 0

                if (isSmallTruck) etcSubtypes else etcTypes
            }
        }
        // Small trucks have two-entry lists, so the second row is hidden. On larger trucks, the
        // fifth button appears only for the five-entry "other" list.
        if (isSmallTruck) {
            binding.llLoadBoxFormSecond2.visibility = View.GONE
        } else {
            binding.llLoadBoxFormSecond2.visibility = View.VISIBLE

            // 5번이 기타용인데 최초 버튼 기타가 아니면 숨겨주고 기타일때만 노출...
            binding.bLoadBoxFormSecond5.visibility =
                if (binding.bLoadBoxFormFirstEtc == button) View.VISIBLE else View.GONE
        }

        // Only the first exampleList.size buttons are relabeled, so no list may exceed five
        // entries.
        exampleList.forEachIndexed { index, s ->

            subtypeButtons[index].text = s
        }

        // 8-6. 스크롤 이동
        scrollToBottomSoon()

        // 8-7. 다음 버튼 상태 갱신
        updateNextButtonState()
    }

    // 9. 적재함 타입(2단계: 일반카고/축카고 등) 클릭 처리
    private fun onLoadBoxSubtypeClick(button: Button) {
// 9-1. 적재함 옵션으로 넘어올 경우를 대비해서 미리 0으로 리셋
        stowageOpt = 0

        // 9-2. 이전 선택 해제
        deselectView(binding.bLoadBoxFormSecond1)

        deselectView(binding.bLoadBoxFormSecond2)

        deselectView(binding.bLoadBoxFormSecond3)

        deselectView(binding.bLoadBoxFormSecond4)

        deselectView(binding.bLoadBoxFormSecond5)

        // 9-3. 새 선택 강조 처리
        when (button) {

            binding.bLoadBoxFormSecond1 -> {

                selectView(binding.bLoadBoxFormSecond1)
            }

            binding.bLoadBoxFormSecond2 -> {

                selectView(binding.bLoadBoxFormSecond2)
            }

            binding.bLoadBoxFormSecond3 -> {

                selectView(binding.bLoadBoxFormSecond3)
            }

            binding.bLoadBoxFormSecond4 -> {

                selectView(binding.bLoadBoxFormSecond4)
            }

            binding.bLoadBoxFormSecond5 -> {

                selectView(binding.bLoadBoxFormSecond5)
            }
        }

        // 9-4. 선택된 텍스트 저장
        stowageType2 = button.text.toString()

        // 9-5. 옵션 노출 여부 결정
        if (binding.bLoadBoxFormFirstEtc.tag != checkTag) {

            binding.llLoadBoxOptionRoot.visibility =
                View.VISIBLE

        } else {

            binding.llLoadBoxOptionRoot.visibility =
                View.GONE
        }

        // 9-6. 선택한 1차 적재 분류에 따라 옵션명 변경
        when {

            binding.bLoadBoxFormFirstCargo.tag == checkTag -> {

                cargoOptions.forEachIndexed { index: Int, s: String ->
                    optionButtons[index].text = s
                }
            }

            binding.bLoadBoxFormFirstWing.tag == checkTag -> {

                wingOptions.forEachIndexed { index, s ->
                    optionButtons[index].text = s
                }
            }

            binding.bLoadBoxFormFirstTop.tag == checkTag -> {

                topOptions.forEachIndexed { index, s ->
                    optionButtons[index].text = s
                }
            }
        }

        // 9-7. 기존 옵션 해제
        optionButtons.forEach { button ->

            deselectView(button)
        }

        // 9-8. 스크롤 이동 및 다음 버튼 갱신
        scrollToBottomSoon()

        updateNextButtonState()
    }

    // 10. 적재함 옵션 선택 처리 (복수 선택 가능)
    private fun onLoadBoxOptionClick(button: Button) {

        if (button.tag == checkTag) {

            deselectView(button)

        } else {

            selectView(button)
        }

        stowageOpt = 0

        for (optBtn in optionButtons) {

            if (optBtn.tag == checkTag) {

                // Each checked option is mapped back to a bit by looking up its label in
                // stowageOptMap. A label with no entry adds 0. The same label, for example the
                // lift option, resolves to one key whatever the box type.
                stowageOpt =
                    stowageOpt or (MgrConfig.getInstance().stowageOptMap.entries.find { it.value == optBtn.text }?.key
                        ?: 0)
            }
        }
    }

    override fun initLayout() {
    }

    /**
     * 서버 전송 함수 (저장 처리 포함)
     */
    fun submitVehicleInfo(callback: () -> Unit) {

        // Every field except length and pallet count is sent as a string.
        val reqBody = SetMemberVehicleReqBody(
            numberType.toString(),
            drivingOpt.toString(),
            truckSize.toString(),
            stowageWeight.toString(),
            stowageType.toString(),
            stowageType2,
            stowageOpt.toString(),
            loadingboxLen.toDouble(),
            loadablePaletteCnt
        )

        ApiClientFactory.create(MgrConfig.getInstance().getDynamicHost())
            .setMemberVehicle(
                SingleSignOnManager.instance.signUserInfo.authorization,
                reqBody
            )
            .enqueue(object : Callback<CommonResBody> {

                override fun onFailure(call: Call<CommonResBody>, t: Throwable) {

                    PopupManager.getInstance().showInfoPopupRes(
                        R.string.messagebox_title_information,
                        R.string.network_timeout_error
                    )
                }

                override fun onResponse(
                    call: Call<CommonResBody>,
                    response: Response<CommonResBody>
                ) {

                    // Local vehicle info is updated, and the callback runs, only on a successful
                    // response with a body whose result code, when present, is 0 or more.
                    if (response.isSuccessful && response.body() != null &&
                        (response.body()?.result?.code ?: 0) >= 0) {

                        MgrConfig.getInstance().mVehicleInfo.setVehicleType(numberType)

                        MgrConfig.getInstance().mVehicleInfo.setDrivingOpt(drivingOpt)

                        MgrConfig.getInstance().mVehicleInfo.setTruckSize(truckSize)

                        MgrConfig.getInstance().mVehicleInfo.setStowageWeight(stowageWeight)

                        MgrConfig.getInstance().mVehicleInfo.setStowageType(stowageType)

                        MgrConfig.getInstance().mVehicleInfo.setStowageType2(stowageType2)

                        MgrConfig.getInstance().mVehicleInfo.setStowageOpt(stowageOpt)

                        MgrConfig.getInstance().mVehicleInfo.setLoadingboxLen(loadingboxLen)

                        MgrConfig.getInstance().mVehicleInfo.setLoadablePaletteCnt(loadablePaletteCnt)

                        callback()

                    } else {

                        // Retrofit leaves body() null for non-2xx responses, so those responses,
                        // and successful ones with no body, fall through to the generic network
                        // message.
                        val result = response.body()?.result

                        // The server's own message is shown only when a result is present and its
                        // code is not 1.
                        if (result != null && result.code != 1) {

                            PopupManager.getInstance().showInfoPopup(
                                AtlanSmart.getStringRes(R.string.messagebox_title_information),

                                result.message
                            )
                        } else {

                            PopupManager.getInstance().showInfoPopupRes(
                                R.string.messagebox_title_information,
                                R.string.network_timeout_error
                            )
                        }
                    }
                }
            })
    }

    /**
     * The name lists are cleared before refilling, so saving twice does not duplicate entries.
     * Plate and truck size are read from isSelected, and drive types and options from the tag.
     */
    fun saveVehicleInfo() {

        // 입력한 차량 정보를 앱 설정에 반영
        val settings = FbsManager.getInstance()

        // Orange maps to key 2 and white to key 3. Every other case, including no plate selected,
        // maps to key 1.
        settings.setVehicleTypeName(
            if (binding.btnNumberTypeOrange.isSelected) {
                "${MgrConfig.getInstance().vehicleTypeMap[2]}"
            } else {

                if (binding.btnNumberTypeWhite.isSelected) {
                    "${MgrConfig.getInstance().vehicleTypeMap[3]}"
                } else {
                    "${MgrConfig.getInstance().vehicleTypeMap[1]}"
                }
            }
        )

        settings.getDrivingOptNames().clear()

        // White plates record no driving options.
        if (binding.btnNumberTypeWhite.isSelected.not()) {

            if (binding.bCarInfoDriveTypePrivate.tag == checkTag) {
                settings.getDrivingOptNames().add("${MgrConfig.getInstance().drivingOptMap[1]}")
            }

            if (binding.bCarInfoDriveTypeFix.tag == checkTag) {
                settings.getDrivingOptNames().add("${MgrConfig.getInstance().drivingOptMap[2]}")
            }

            if (binding.bCarInfoDriveTypeCall.tag == checkTag) {
                settings.getDrivingOptNames().add("${MgrConfig.getInstance().drivingOptMap[4]}")
            }

            if (binding.bCarInfoDriveTypeOwn.tag == checkTag) {
                settings.getDrivingOptNames().add("${MgrConfig.getInstance().drivingOptMap[8]}")
            }
        }

        // Small maps to SMALL_MEDIUM_TRUCK_TYPE and big to LARGE_TRUCK_TYPE. Anything else,
        // including no size selected, maps to SPECIAL_TRUCK_TYPE.
        settings.setTruckSizeName(
            if (binding.btnTruckSizeSmall.isSelected) {
                FbsManager.SMALL_MEDIUM_TRUCK_TYPE
            } else {
                if (binding.btnTruckSizeBig.isSelected) {
                    FbsManager.LARGE_TRUCK_TYPE
                } else {
                    FbsManager.SPECIAL_TRUCK_TYPE
                }
            }
        )

        // The weight is stored as tenths, truncated toward zero. For example, 4.5 becomes 45 and
        // 0.5 becomes 5.
        settings.drivingFlag = (stowageWeight * 10).toInt()

        settings.setScale(loadingboxLen)

        settings.setEventStep(loadablePaletteCnt)

        settings.setStowageTypeName(
            when (stowageType) {
                1 -> {
                    binding.bLoadBoxFormFirstCargo.text.toString()
                }

                2 -> {
                    binding.bLoadBoxFormFirstWing.text.toString()
                }

                3 -> {
                    binding.bLoadBoxFormFirstTop.text.toString()
                }

                else -> {
                    binding.bLoadBoxFormFirstEtc.text.toString()
                }
            }
        )

        settings.setStowageTypeName2(stowageType2)

        settings.getStowageOptNames().clear()

        optionButtons.forEach {

            if (it.tag == checkTag) {

                settings.getStowageOptNames().add(it.text.toString())
            }
        }
    }

    /**
     * Every truck-mode route option is derived from stowageWeight alone through StowageTable. The
     * values are persisted by the commit at the end.
     */
    fun saveNaviSettings() {

        val table = StowageTable()

        val naviMode = config.naviMode

        val mode = NaviModeType.TRUCK

        // 톤수 기준 트럭 모드 경로 옵션 설정
        naviMode.setCarHeightValueByModeType(
            mode,
            table.getFactorByWeight(stowageWeight)
        )   // 차량 높이

        config.naviMode.setCarHeightUseByModeType(
            mode,
            table.allowsStacking(stowageWeight)
        )   // 차량 높이 사용 여부

        config.naviMode.setCarWeightValueByModeType(
            mode,
            table.getLengthByWeight(stowageWeight)
        )   // 차량 중량

        config.naviMode.setCarWeightUseByModeType(
            mode,
            table.isOverweight(stowageWeight)
        )   // 차량 중량 사용 여부

        config.naviMode.setDangerLimitByModeType(
            mode,
            table.forbidsStacking(stowageWeight)
        )   // 위험물 제한

        config.naviMode.setAvoidNarrowRoadByModeType(
            mode,
            table.getLevelByWeight(stowageWeight)
        )   // 좁은 길 회피

        config.naviMode.setAvoidUTurnByModeType(
            mode,
            table.getOffsetByWeight(stowageWeight)
        )   // 유턴 회피 설정

        config.naviMode.setTimeLimitByModeType(
            mode,
            table.isHeavy(stowageWeight)
        )   // 차량 시간 제한 설정

        // 현재 모드 기준 차량 타입 설정
        val currentNaviMode = config.naviMode

        // The car type is applied to the current mode, while the options above always target
        // TRUCK.
        currentNaviMode.setCarTypeByModeType(
            currentNaviMode.currType,
            table.getTierCount(stowageWeight)
        )   // 차량 타입 정보

        PreferenceManager.syncPreferences()
    }

    override fun destroyView() {

        inputMethodManager.hideSoftInputFromWindow(binding.etLoadWeightUnusualEtc.windowToken, 0)

        // 입력 모드 복원
        (AtlanSmart.appContext as Activity).run {

            // Undoes the ADJUST_PAN set in createRootView.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        super.destroyView()
    }

    override fun onDataLoaded() {

        MgrConfig.getInstance().isPrevSSoActivity = true

        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * This resets tag and colour only and leaves the cursor alone.
     */
    fun deselectView(v: TextView) {

        v.isSelected = false

        v.setTextColor(AtlanSmart.getColorRes(R.color.color_font1))

        v.tag = uncheckTag
    }
}
