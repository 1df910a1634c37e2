/*
 * Builds the form for a new direct freight order: every value lives in the shared
 * DirectOrderTradeManager singleton, and the views only show it and write changes back to it.
 * createRootView inflates the layout and resets the manager's place-search state. It then fills
 * the views with bindViewData and only afterwards attaches listeners with bindListeners, so the
 * initial setText calls reach no watcher. Each edit ends in updateConfirmButton, which enables
 * registration only when the required fields are set. A tap on register checks the time order with
 * isValidTimeRange, saves the memo preferences and hands off to the manager. The fare is typed in
 * thousands of won but stored in won, and destroyView clears the manager unless the next state is
 * 194.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import gsondata.fbs.ReqDriverMobilePhone
import gsondata.fbs.ResDriverMobilePhone
import java.net.SocketTimeoutException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.PermissionActivity
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.TradeNewBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import navigation.AppController
import navigation.AppNavigator
import navigation.ScreenInfo
import retrofit2.Response
import tradedialog.ListPickerDialog
import tradedialog.TradeDateDialog

/**
 * Holds only views and listeners; the order data itself is read from and written to tradeManager,
 * so bindViewData can redraw the whole form from the manager at any time.
 */
class TradeNewChapter(
    iStateID: Int
) : BaseChapterActivity(iStateID) {
    /**
     * Assigned in createRootView; bindViewData, every listener and every watcher read it, so none
     * of them may run before createRootView.
     */
    private lateinit var binding : TradeNewBinding
    /**
     * Taken from the application context; used to read the string arrays and the payment-type
     * strings that feePayType is compared with.
     */
    private val resources: Resources = AtlanSmart.appContext.resources
    /**
     * Shared by the editor listener, the three payment checkboxes, the fare row and destroyView to
     * show or hide the soft keyboard.
     */
    private val inputMethodManager = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Set in createRootView before bindViewData runs, because both bindViewData and amountWatcher
     * put it back as the fare hint when the fare is empty.
     */
    private lateinit var fareHint: String
    /**
     * Set to true on the first register tap so that later taps return at once; it goes back to
     * false only when the time check fails, so after requestRegistOrder it stays true for the life
     * of this object.
     */
    private var submitting = false
    private val tradeManager: DirectOrderTradeManager = DirectOrderTradeManager.getInstance()
    /**
     * Read once; the label whose text equals element 0 is shown as empty in the loading-method
     * callbacks.
     */
    private val loadingMethods: Array<String> = resources.getStringArray(R.array.loading_method)

    // 키보드 전용 (API 30 미만)
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Used only below API 30: bindListeners registers it and destroyView removes it, and each
        // global layout pass recomputes the keyboard padding.
        adjustForKeyboard(binding)
    }

    // 운임금 포맷
    private val amountWatcher = object : TextWatcher {
        // setText inside onTextChanged calls onTextChanged again before returning; while this flag
        // is true that nested call skips the reformatting, but it still updates the unit label,
        // the hint and transportFee.
        private var updating = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                binding.tvFareUnit.visibility = View.GONE
                binding.etFare.hint = fareHint
                tradeManager.transportFee = 0
            }
            // Grouping commas are removed before parsing, so "12,345" parses to 12345.
            val raw = s.toString()
                .replace(",", "")
                .toIntOrNull()

            // Empty text lands here as well, because "" gives null. So does text too long for an
            // Int. In both cases transportFee becomes 0.
            if (raw == null) {
                binding.tvFareUnit.visibility = View.GONE
                binding.etFare.hint = fareHint
                tradeManager.transportFee = 0
            } else {
                // setText → onTextChanged() 재호출 방지용 플래그
                if (!updating) {
                    updating = true
                    // Example: typing "12345" gives "12,345" in a locale that groups with commas;
                    // the setText call re-enters onTextChanged with updating true, which parses
                    // 12345 again and stores 12345000.
                    val formatted  = NumberFormat
                        .getInstance(Locale.getDefault())
                        .format(raw)
                    binding.etFare.setText(formatted)
                    // 커서는 항상 끝으로
                    binding.etFare.setSelection(formatted.length)

                    updating = false
                }
                // Any parsable number, including 0, shows the unit label; the register button
                // still needs transportFee above 0.
                binding.tvFareUnit.visibility = View.VISIBLE
                binding.etFare.hint = ""
                // 천원 단위 입력값을 원 단위로 저장
                tradeManager.transportFee = raw * 1000
            }
            // This tests the raw text, so non-numeric text still shows the clear button even
            // though transportFee is 0.
            if(s.isEmpty()) {
                binding.btnFareClear.visibility = View.GONE
            } else {
                binding.btnFareClear.visibility = View.VISIBLE
            }
        }


        // Runs after every change, so the register button follows transportFee as it crosses 0 in
        // either direction.
        override fun afterTextChanged(s: Editable) {
            updateConfirmButton()
        }
    }

    // 키보드 닫기
    @SuppressLint("SetTextI18n")
    private val editorListener = TextView.OnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 현재 포커스된 뷰 기준으로 키보드 숨기기
            val currentView = (AtlanSmart.appContext as Activity).currentFocus
            // currentFocus is read from the app context cast to Activity; when no view has focus
            // it is null and the keyboard is left as it is.
            currentView?.let {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            // 특정 필드의 텍스트 커서 위치 조정
            when (view) {
                // Only these three fields use this listener, and each loses focus on DONE; for
                // fare and order info the cursor is first moved to the end of the text.
                binding.etFare -> {
                    // 운임 필드
                    binding.etFare.setSelection(binding.etFare.text.length)
                    binding.etFare.clearFocus()
                }
                binding.etOrderInfo -> {
                    // 오더 정보 필드
                    binding.etOrderInfo.setSelection(binding.etOrderInfo.text.length)
                    binding.etOrderInfo.clearFocus()
                }
                binding.etOrderEtc -> {
                    binding.etOrderEtc.clearFocus()
                }
            }
        }
        true // 이벤트가 처리되었음을 시스템에 알림
    }

    // 숫자만 남기고, 9자리 이상이면 뒤에서 4번째와 8번째 자리 앞에 하이픈을 삽입한다
    private fun formatPhone(number: String): String {
        val n = number.replace(Regex("\\D"), "") // 숫자만 남기기

        // Examples: "010-1234-5678" or "01012345678" both give "010-1234-5678" (cut1 3, cut2 7);
        // "0212345678" gives "02-1234-5678" (cut1 2, cut2 6); "12345678" has 8 digits and comes
        // back unchanged.
        return if (n.length < 9) {
            n
        } else {
            val cut1 = n.length - 8
            val cut2 = n.length - 4

            val front = n.substring(0, cut1)
            val mid = n.substring(cut1, cut2)
            val back = n.substring(cut2)

            String.format("%s-%s-%s", front, mid, back)
        }
    }
    // 현재 날짜 문자열 (0: yyyyMMdd, 그 외: 표시용)
    private fun formatDate(type: Int): String {
        val date = System.currentTimeMillis()
        // A new SimpleDateFormat is made on each call, and both patterns use Locale.KOREA, so the
        // display label does not follow the device locale.
        val sdf = when(type) {
            // yyyyMMdd matches loadingDate. isValidTimeRange appends "HH:mm" to that value and parses
            // it with "yyyyMMddHH:mm".
            0 -> SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            else -> SimpleDateFormat("M월 d일 (E)", Locale.KOREA)
        }

        return sdf.format(date)
    }

    /**
     * Used only below API 30, where insets are not read directly: r.bottom is the bottom of the
     * visible window, so the difference is the height the keyboard covers.
     */
    private fun adjustForKeyboard(binding: TradeNewBinding) {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        // Example: root height 2000 and visible bottom 1200 give a bottom padding of 800, which
        // lifts the form above the keyboard; a closed keyboard gives 0.
        val heightDiff = binding.root.height - r.bottom
        // The top padding is always the status bar height from ScreenInfo, matching the top inset
        // used on API 30 and above.
        binding.root.setPadding(0, ScreenInfo.getInstance().statusBarHeight, 0, heightDiff)
        // 키보드 내려갔으면 포커스 해제
        if (heightDiff == 0) {
            val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
            currentFocus?.clearFocus()
        }
    }

    // 연락처를 가져오는 콜백 함수
    private fun onContactPicked(uri: Uri?) {
        // Set as AtlanSmart.uriPickListener in createRootView and removed in destroyView. A null
        // uri or a null cursor throws at the !! operators.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 이름
            ContactsContract.CommonDataKinds.Phone.NUMBER        // 전화번호
        )

        val cursor = AtlanSmart.appContext.contentResolver.query(uri!!, projection, null, null, null)

        cursor!!.apply {
            if (moveToFirst()) {
                // Index 1 is NUMBER because of the projection order; the display name is queried
                // but not used, and only the first row is read.
                val phone = getString(1)
                // 연락처를 담당자 정보 필드에 입력
                binding.etManagerInfo.setText(phone)
            }
            close()
        }
    }

    // 배차 결정 확정된 기사의 핸드폰 번호 정보 가져오기
    private fun fetchDriverPhone() {
        // Runs only when the membership state is statusCodeA and no phone is cached in FbsManager;
        // see bindViewData.
        val fbsService = RetrofitFactoryFBS.getService(MgrConfig.getInstance().fbsHost)

        // The user id is userUnique with "mtruck" removed and parsed as Int; this conversion runs
        // on the calling thread, before the coroutine and outside its try block.
        val body = ReqDriverMobilePhone(
            null,
            SingleSignOnManager.instance.signUserInfo.userUnique.replace("mtruck","").toInt()
        )

        val call = fbsService.queryDriverMobilePhone(SingleSignOnManager.instance.signUserInfo.authorization, "v1", body)

        // execute() blocks, so the call runs on the IO dispatcher, and the result is posted back
        // with runOnUiThread because handleDriverPhone touches views. On any exception the trace
        // is only printed and tvDriverPhone keeps its previous text.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = call.execute()

                (AtlanSmart.appContext as Activity).runOnUiThread {
                    handleDriverPhone(response, this@TradeNewChapter)
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Does nothing unless the response is successful with a body. The raw number is cached in
     * FbsManager, so the next bindViewData shows it without another request.
     */
    private fun handleDriverPhone(response: Response<ResDriverMobilePhone>, chapter: TradeNewChapter) {
        if (response.isSuccessful && response.body() != null) {
            chapter.binding.tvDriverPhone.text = chapter.formatPhone(response.body()!!.mobile_phone)
            FbsManager.getInstance().driverMobilePhone = response.body()!!.mobile_phone
        }
    }

    /**
     * Copies the manager's current state into every view, then sets the register button; it sets
     * text before any watcher is attached, so it does not write back to the manager.
     */
    @SuppressLint("SetTextI18n")
    private fun bindViewData() {
        // 상차지 장소 정보 상태 (위치 정보, 적요 순서)
        if(tradeManager.loadLocInfo.m_nPoiCoordX == 0.0 && tradeManager.loadLocInfo.m_nPoiCoordY == 0.0) {
            // 장소 검색 버튼이 보이게 함, 장소 정보 뷰는 감춤
            binding.btnLoadSearch.visibility = View.VISIBLE
            // Coordinates of exactly (0.0, 0.0) mean no place is set; only then is the search
            // button shown instead of the address row.
            binding.layoutLoadInfo.visibility = View.GONE
        } else {
            // 장소 정보 뷰가 보이게 함, 장소 검색 버튼은 가림
            binding.btnLoadSearch.visibility = View.GONE
            binding.layoutLoadInfo.visibility = View.VISIBLE

            // 순서에 따라 가로 레이아웃에 표시되는 정보가 다름
            binding.tvLoadAddress.text = if(tradeManager.loadLocInfo.m_LCodeNm.isNotEmpty()) {
                // Address preference: m_LCodeNm if present, else the H-code address, else the
                // L-code address, each followed by a space and m_szJibun.
                tradeManager.loadLocInfo.m_LCodeNm + " " + tradeManager.loadLocInfo.m_szJibun
            } else if(tradeManager.loadLocInfo.m_szHcodeAddress.isNotEmpty()) {
                tradeManager.loadLocInfo.m_szHcodeAddress + " " + tradeManager.loadLocInfo.m_szJibun
            } else {
                tradeManager.loadLocInfo.m_szLcodeAddress + " " + tradeManager.loadLocInfo.m_szJibun
            }
        }

        // 하차지 장소 정보 상태 (위치 정보, 적요 순서)
        if(tradeManager.alightLocInfo.m_nPoiCoordX == 0.0 && tradeManager.alightLocInfo.m_nPoiCoordY == 0.0) {
            // 장소 검색 버튼이 보이게 함, 장소 정보 뷰는 감춤
            binding.btnAlightSearch.visibility = View.VISIBLE
            binding.layoutAlightInfo.visibility = View.GONE
        } else {
            // 장소 정보 뷰가 보이게 함, 장소 검색 버튼은 가림
            binding.btnAlightSearch.visibility = View.GONE
            binding.layoutAlightInfo.visibility = View.VISIBLE

            // 순서에 따라 가로 레이아웃에 표시되는 정보가 다름
            binding.tvAlightAddress.text = if(tradeManager.alightLocInfo.m_LCodeNm.isNotEmpty()) {
                tradeManager.alightLocInfo.m_LCodeNm + " " + tradeManager.alightLocInfo.m_szJibun
            } else if(tradeManager.alightLocInfo.m_szHcodeAddress.isNotEmpty()) {
                tradeManager.alightLocInfo.m_szHcodeAddress + " " + tradeManager.alightLocInfo.m_szJibun
            } else {
                tradeManager.alightLocInfo.m_szLcodeAddress + " " + tradeManager.alightLocInfo.m_szJibun
            }
        }

        // 화물 정보 상태 (상차 예약 타입, 날짜, 차종, 톤수 순서)

        // 1) 오더 정보
        binding.tvLoadSchedule.text = tradeManager.loadSchedule
        // Both schedule labels are shown as stored, even when empty.
        binding.tvAlightSchedule.text = tradeManager.alightSchedule
        // 상차지에서 '지금상'으로 등록을 했는지 확인
        if(tradeManager.loadingTimeType == "지금상") {
            // This only checks the box when the type is "지금상"; any other type leaves the checkbox
            // in its layout state.
            binding.cbLoadNow.isChecked = true
        }

        // 2) 차량 정보
        binding.tvVehicleType.text = tradeManager.vehicleType
        binding.tvVehicleTons.text = tradeManager.vehicleWeight

        // 3) 결제 정보 (인수증, 선불, 착불(착지결제))
        val payMethod = tradeManager.feePayType
        // When feePayType matches none of the three strings, including when it is empty, all three
        // checkboxes stay in their layout state.
        if(payMethod == resources.getString(R.string.receipt)) {
            binding.cbReceipt.isChecked = true
            binding.cbPrepayment.isChecked = false
            binding.cbCollectible.isChecked = false
        } else if(payMethod == resources.getString(R.string.prepayment)) {
            binding.cbReceipt.isChecked = false
            binding.cbPrepayment.isChecked = true
            binding.cbCollectible.isChecked = false
        } else if(payMethod == resources.getString(R.string.collectible_freight)) {
            binding.cbReceipt.isChecked = false
            binding.cbPrepayment.isChecked = false
            binding.cbCollectible.isChecked = true
        }

        // 4) 운임금
        if(tradeManager.transportFee > 0) {
            // transportFee is stored in won, but the field shows thousands. For example, 35000 shows as
            // "35".
            val moneyFormat = NumberFormat.getInstance(Locale.getDefault()).format(tradeManager.transportFee / 1000)
            binding.etFare.setText(moneyFormat)
            binding.etFare.setSelection(moneyFormat.length)
            binding.tvFareUnit.visibility = View.VISIBLE
        } else {
            // Only the hint is set; the field text and unit label are left as the layout defines
            // them.
            binding.etFare.hint = fareHint
        }

        // 추가 화물정보 상태
        // 1) 상하차 방법
        binding.tvLoadMethod.text = tradeManager.loadingMethod
        binding.tvAlightMethod.text = tradeManager.alightMethod

        // 2) 화물명
        binding.etOrderInfo.setText(tradeManager.goods)
        // Uses the same prefix test as the order-info watcher, so the checkbox agrees with the
        // goods text on entry.
        binding.cbMixedLoad.isChecked = binding.etOrderInfo.text.toString().startsWith("혼적)")

        // 차주 담당자 정보 상태
        if(FbsManager.getInstance().membershipState == FbsManager.statusCodeA) {
            // 메모필드에 있는 기사의 전화번호를 로드
            if(FbsManager.getInstance().driverMobilePhone.isEmpty()) {
                fetchDriverPhone()
            } else {
                binding.tvDriverPhone.text = formatPhone(FbsManager.getInstance().driverMobilePhone)
            }
        } else {
            binding.tvDriverPhone.text = formatPhone(SingleSignOnManager.instance.memberPrivacy.cellphone)
        }
        // The clear button follows the text that was just set, because the manager-info watcher is
        // not attached yet.
        binding.etManagerInfo.setText(tradeManager.managerTelephone)
        if(binding.etManagerInfo.text.isNotEmpty()) {
            binding.btnManagerInfoClear.visibility = View.VISIBLE
        } else binding.btnManagerInfoClear.visibility = View.GONE

        // 3) 기타 사항
        binding.etOrderEtc.setText(tradeManager.memo)
        // The checkbox shows the stored preference; the preference itself is written only when
        // registering.
        binding.cbSaveMemo.isChecked = AtlanSmart.sharedPrefs.getBoolean("tradeNewUseMemo", false)
        if(AtlanSmart.sharedPrefs.getBoolean("tradeNewUseMemo", false)) {
            // With the preference on, the saved memo replaces whatever memo the manager held, and
            // the clear button is made visible.
            tradeManager.memo = AtlanSmart.sharedPrefs.getString("tradeNewMemo", "").toString()
            binding.etOrderEtc.setText(tradeManager.memo)
            binding.btnOrderEtcClear.visibility = View.VISIBLE
        } else {
            // With the preference off, the memo set above is kept, and the cursor and clear button
            // are set only when it is non-empty.
            if(tradeManager.memo.isNotEmpty()) {
                binding.etOrderEtc.setText(tradeManager.memo)
                binding.etOrderEtc.setSelection(tradeManager.memo.length)
                binding.btnOrderEtcClear.visibility = View.VISIBLE
            }
        }
        // Runs last so the button reflects everything loaded above.
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // Both places need both coordinates non-zero, both dates, vehicle type, vehicle tons and
        // payment type need non-empty values, and the fee must be above 0; goods, methods, manager
        // phone and memo are optional.
        binding.btnRegister.isEnabled =
            tradeManager.loadLocInfo.m_nPoiCoordX != 0.0 && tradeManager.loadLocInfo.m_nPoiCoordY != 0.0 &&
            tradeManager.alightLocInfo.m_nPoiCoordX != 0.0 && tradeManager.alightLocInfo.m_nPoiCoordY != 0.0 &&
            tradeManager.loadingDate.isNotEmpty() && tradeManager.alightDate.isNotEmpty() &&
            tradeManager.vehicleType.isNotEmpty() && tradeManager.vehicleWeight.isNotEmpty() &&
            tradeManager.feePayType.isNotEmpty() && tradeManager.transportFee > 0
        // The drawable is swapped by hand to match the enabled state.
        if(binding.btnRegister.isEnabled) {
            binding.btnRegister.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_n)
        } else {
            binding.btnRegister.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.bottom_btn_next_d)
        }
     }

    // 하차 기준 시간이 상차 기준 시간보다 이르면 false 리턴
    private fun isValidTimeRange(): Boolean {
        // Date and time are joined with no separator and parsed with this pattern, e.g.
        // loadingDate plus "15:00".
        val formatter = SimpleDateFormat("yyyyMMddHH:mm", Locale.KOREA)
        // loadTime and loadTimeValues are parallel arrays: the same index maps an afternoon choice
        // to 24-hour time, e.g. "03:00" at index 5 becomes "15:00".
        val loadTimeValues = arrayOf("12:30","13:00","13:30","14:00","14:30","15:00","15:30","16:00","16:30","17:00","17:30","18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30","22:00","22:30","23:00","23:30")
        val loadTime = arrayOf("00:30","01:00","01:30","02:00","02:30","03:00","03:30","04:00","04:30","05:00","05:30","06:00","06:30","07:00","07:30","08:00","08:30","09:00","09:30","10:00","10:30","11:00","11:30")
        // "지금상" uses the current time, formatted without seconds; "오전내" and "오후내" use the start of
        // the morning (00:00) or the afternoon (12:00) on loadingDate.
        val loadingDateTime = if(tradeManager.loadingTimeType == "지금상") {
            formatter.format(Date(System.currentTimeMillis()))
        } else if(tradeManager.loadingTimeType == "오전내") {
            tradeManager.loadingDate + "00:00"
        } else if(tradeManager.loadingTimeType == "오후내") {
            tradeManager.loadingDate + "12:00"
        } else {
            // 오전 혹은 오후 하나로 선택한 경우
            if(tradeManager.loadingTimeDivision == "오전") {
                // A morning time is used as is; an afternoon time goes through the parallel
                // arrays.
                tradeManager.loadingDate + tradeManager.loadingTime
            } else {
                tradeManager.loadingDate + loadTimeValues[loadTime.indexOf(tradeManager.loadingTime)]
            }
        }

        // 하차 기준 시간
        val alightDateTime = if(tradeManager.alightTimeType == "오전내") {
            tradeManager.alightDate + "11:59"
        } else if(tradeManager.alightTimeType == "오후내") {
            tradeManager.alightDate + "23:59"
        } else {
            // 오전 혹은 오후 하나로 선택한 경우
            if(tradeManager.alightTimeDivision == "오전") {
                tradeManager.alightDate + tradeManager.alightTime
            } else {
                tradeManager.alightDate + loadTimeValues[loadTime.indexOf(tradeManager.alightTime)]
            }
        }

        // Equal times count as valid; only an unloading time strictly earlier than the loading
        // time returns false.
        return if(formatter.parse(loadingDateTime)!!.before(formatter.parse(alightDateTime))
            || formatter.parse(loadingDateTime)!!.time == formatter.parse(alightDateTime)!!.time
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Attaches every click, text and editor listener; it must run after bindViewData so that the
     * initial values do not run through the watchers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        // 시스템 내비게이션 바(맨 하단) 높이만큼 padding 부여하는 곳
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(false)
            // From API 30 the window no longer fits system windows, so this listener pads the root
            // itself from the insets it receives.
            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                val statusHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
                val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom   // 키보드 높이
                val navBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom   // 네비게이션 바 높이

                // The keyboard height takes precedence over the navigation bar, e.g. IME 900 and
                // navigation 120 give a bottom padding of 900; with the keyboard closed the
                // padding is 120.
                val bottomPadding = if (imeBottom != 0) imeBottom else navBottom

                binding.root.setPadding(
                    0,                  // left padding
                    statusHeight,       // top padding
                    0,                  // right padding
                    bottomPadding       // bottom padding (IME 또는 navigation)
                )

                // 키보드 내려갔으면 포커스 해제
                if (imeBottom == 0) {
                    val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
                    currentFocus?.clearFocus()
                }

                // Returning the insets unconsumed lets the child views receive them too.
                insets
            }
        } else { // API 30 미만
            // 키보드 올라왔을때 이벤트 처리
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        // With any input in the manager, the user must confirm before event 2 is sent; the
        // negative button only closes the popup. onDataLoaded uses the same flow.
        binding.btnBack.setOnClickListener {//뒤로가기 버튼
            if(tradeManager.hasInput()) {
                val positiveListener = View.OnClickListener {
                    PopupManager.getInstance().dismissDialog()
                    AppNavigator.getInstance().handleEvent(2)
                }
                val negativeListener = View.OnClickListener {
                    PopupManager.getInstance().dismissDialog()
                }
                PopupManager.getInstance().showLoginPopupWithListeners(
                    AtlanSmart.appContext,
                    R.string.messagebox_title_information,
                    R.string.notice_trade_new_menu_cancel,
                    positiveListener,
                    negativeListener
                )
            } else {
                AppNavigator.getInstance().handleEvent(2)
            }
        }

        binding.btnLoadSearch.setOnClickListener {//장소 검색 버튼
            // pageIndex tells state 206 which place to fill: 0 for loading, 1 for
            // unloading.
            tradeManager.pageIndex = 0
            AppNavigator.getInstance().handleEvent(206)
        }

        binding.btnAlightSearch.setOnClickListener { //장소 검색 버튼
            tradeManager.pageIndex = 1
            AppNavigator.getInstance().handleEvent(206)
        }

        // The change buttons do the same as the search buttons: they pick loading (0) or unloading
        // (1) and send event 206.
        binding.btnLoadChange.setOnClickListener { //장소 검색 버튼
            tradeManager.pageIndex = 0
            AppNavigator.getInstance().handleEvent(206)
        }

        binding.btnAlightChange.setOnClickListener { //장소 검색 버튼
            tradeManager.pageIndex = 1
            AppNavigator.getInstance().handleEvent(206)
        }

        // The checkbox has already toggled when this runs, so isChecked is the new state;
        // unchecking clears loadingDate, which disables the register button.
        binding.cbLoadNow.setOnClickListener {//지금상 상차 여부
            // '지금상'을 선택하면 상차 예약 타입을 '지금상'으로, 날짜를 오늘로 설정
            if(binding.cbLoadNow.isChecked) {
                // The label has its spaces removed, and the schedule text becomes today's display
                // date followed by that label.
                val formatTime = AtlanSmart.appContext.getString(R.string.trade_new_load_now).replace(" ","")

                // 오늘 날짜 등록
                tradeManager.loadingDate = formatDate(0)
                tradeManager.loadingTimeType = "지금상"
                tradeManager.loadSchedule = "${formatDate(1)} $formatTime"
                binding.tvLoadSchedule.text = tradeManager.loadSchedule
            } else {
                tradeManager.loadingDate = ""
                tradeManager.loadingTimeType = ""
                tradeManager.loadSchedule = ""
                binding.tvLoadSchedule.text = ""
            }
            updateConfirmButton()
        }

        // The row toggles the checkbox itself and then repeats the checkbox handler's logic.
        binding.layoutLoadNow.setOnClickListener { //지금상 상차 여부
            // '지금상'을 선택하면 상차 예약 타입을 '지금상'으로, 날짜를 오늘로 설정
            binding.cbLoadNow.isChecked = !binding.cbLoadNow.isChecked
            if(binding.cbLoadNow.isChecked) {
                val formatTime = AtlanSmart.appContext.getString(R.string.trade_new_load_now).replace(" ","")

                // 오늘 날짜 등록
                tradeManager.loadingDate = formatDate(0)
                tradeManager.loadingTimeType = "지금상"
                tradeManager.loadSchedule = "${formatDate(1)} $formatTime"
                binding.tvLoadSchedule.text = tradeManager.loadSchedule
            } else {
                tradeManager.loadingDate = ""
                tradeManager.loadingTimeType = ""
                tradeManager.loadSchedule = ""
                binding.tvLoadSchedule.text = ""
            }
            updateConfirmButton()
        }

        binding.layoutLoadSchedule.setOnClickListener {//상차 일정
            // The dialog gets 0 for loading; the callback only reads loadSchedule back from the
            // manager. When 지금상 was on, it is unchecked in the view, but loadingTimeType is not
            // changed here.
            TradeDateDialog(
                AtlanSmart.appContext,
                0,
                object : TradeDateDialog.OnConfirmListener {
                override fun onConfirm() {
                    if(binding.cbLoadNow.isChecked) {
                        binding.cbLoadNow.isChecked = !binding.cbLoadNow.isChecked
                    }
                    binding.tvLoadSchedule.text = tradeManager.loadSchedule
                    updateConfirmButton()
                }
            })
        }

        binding.layoutAlightSchedule.setOnClickListener {//하차 일정
            // 1 selects the unloading schedule; the callback redraws its label from
            // alightSchedule.
            TradeDateDialog(
                AtlanSmart.appContext,
                1,
                object : TradeDateDialog.OnConfirmListener {
                    override fun onConfirm() {
                        binding.tvAlightSchedule.text = tradeManager.alightSchedule
                        updateConfirmButton()
                    }
                })
        }

        binding.layoutVehicleType.setOnClickListener {//차량 종류
            // The search keeps the last matching index and starts at 0 when vehicleType is not in
            // the array.
            val currentIdx = resources.getStringArray(R.array.vehicle_type)
            var initialIndex = 0
            for (i in currentIdx.indices) {
                if (currentIdx[i] == tradeManager.vehicleType) {
                    initialIndex = i
                }
            }
            // This callback only reads vehicleType back from the manager, while the tons callback
            // below writes vehicleWeight itself.
            VehicleTypeDialog(initialIndex, object : VehicleTypeDialog.VehicleTypeListener {
                override fun onSelected() {
                    binding.tvVehicleType.text = tradeManager.vehicleType
                    updateConfirmButton()
                }
            })
        }

        binding.layoutVehicleTons.setOnClickListener {//차량 톤수
            val currentIdx = resources.getStringArray(R.array.vehicle_tons)
            // The picker starts at index 5 when the current tons value is not in the array.
            var initialIndex = 5
            for (i in currentIdx.indices) {
                if(currentIdx[i] == tradeManager.vehicleWeight) {
                    initialIndex = i
                }
            }
            ListPickerDialog(AtlanSmart.appContext, currentIdx, initialIndex, object : ListPickerDialog.ListPickerListener {
                override fun onVehicleTonsSelected(which: Int) {
                    val text = currentIdx[which]
                    tradeManager.vehicleWeight = text
                    binding.tvVehicleTons.text = currentIdx[which]
                    updateConfirmButton()
                }
            })
        }

        //결제 정보
        binding.cbReceipt.setOnClickListener {//결제 타입 인수증
            // Hides the keyboard when a payment type is chosen; the three handlers keep exactly
            // one box checked and store the same resource string that bindViewData compares with.
            val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
            currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            binding.cbReceipt.isChecked = true
            binding.cbPrepayment.isChecked = false
            binding.cbCollectible.isChecked = false
            tradeManager.feePayType = resources.getString(R.string.receipt)
            updateConfirmButton()
        }
        
        binding.cbPrepayment.setOnClickListener {//결제 타입 선불
            val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
            currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            binding.cbReceipt.isChecked = false
            binding.cbPrepayment.isChecked = true
            binding.cbCollectible.isChecked = false
            tradeManager.feePayType = resources.getString(R.string.prepayment)
            updateConfirmButton()
        }

        binding.cbCollectible.setOnClickListener {//결제 타입 착불 or 착지결제
            val currentFocus = (AtlanSmart.appContext as Activity).currentFocus
            currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            binding.cbReceipt.isChecked = false
            binding.cbPrepayment.isChecked = false
            binding.cbCollectible.isChecked = true
            tradeManager.feePayType = resources.getString(R.string.collectible_freight)
            updateConfirmButton()
        }
        
        binding.btnFarePlus.setOnClickListener {//운임금 +5000원
            // One tap adds 5000 won, shown as 5 more in the field, and the total is capped at
            // 999000, e.g. 997000 plus 5000 becomes 999000 and shows "999".
            tradeManager.transportFee = tradeManager.transportFee + 5000

            if(tradeManager.transportFee > 999000) {
                tradeManager.transportFee = 999000
            }

            val moneyFormat = NumberFormat.getInstance(Locale.getDefault())
                .format(tradeManager.transportFee / 1000)
            // This setText runs amountWatcher, which parses the shown value and stores it times
            // 1000 again.
            binding.etFare.setText(moneyFormat)
            binding.etFare.setSelection(moneyFormat.length)
            updateConfirmButton()
        }
        
        binding.btnFareMinus.setOnClickListener {//운임금 -5000원
            // At 5000 or less the fee becomes 0 and the field is emptied, which makes
            // amountWatcher restore the hint and hide the unit label.
            tradeManager.transportFee = tradeManager.transportFee - 5000

            if(tradeManager.transportFee > 0) {
                val moneyFormat = NumberFormat.getInstance(Locale.getDefault())
                    .format(tradeManager.transportFee / 1000)
                binding.etFare.setText(moneyFormat)
                binding.etFare.setSelection(moneyFormat.length)
            } else {
                tradeManager.transportFee = 0
                binding.etFare.setText("")
            }
            updateConfirmButton()
        }

        // Tapping the fare row focuses the field, moves the cursor to the end and opens the
        // keyboard.
        binding.layoutFare.setOnClickListener { // 운임금 입력
            binding.etFare.let{
                it.requestFocus()
                it.setSelection(it.text.length)
                inputMethodManager.showSoftInput(binding.etFare, 0)
            }
        }

        binding.etFare.addTextChangedListener(amountWatcher)

        binding.etFare.setOnEditorActionListener(editorListener)

        binding.btnFareClear.setOnClickListener { //x버튼
            // Emptying the text makes amountWatcher set transportFee to 0 and refresh the register button.
            binding.etFare.setText("")
            // amountWatcher also hides this button for empty text; this line hides it directly as
            // well.
            binding.btnFareClear.visibility = View.GONE
        }

        // 추가 화물정보

        binding.layoutLoadMethod.setOnClickListener {//로딩 방법 정보(상차)
            // Both method rows open the same dialog, and its callback redraws both labels from the
            // manager no matter which row was tapped.
            LoadingMethodDialog(object : LoadingMethodDialog.MethodDialogListener{
                override fun onConfirm() {
                    if(tradeManager.loadingMethod == loadingMethods[0]) binding.tvLoadMethod.text = ""
                    else binding.tvLoadMethod.text = tradeManager.loadingMethod

                    if(tradeManager.alightMethod == loadingMethods[0]) binding.tvAlightMethod.text = ""
                    else binding.tvAlightMethod.text = tradeManager.alightMethod
                }
            })
        }

        binding.layoutAlightMethod.setOnClickListener {//로딩 방법 정보(하차)
            LoadingMethodDialog(object : LoadingMethodDialog.MethodDialogListener{
                override fun onConfirm() {
                    if(tradeManager.loadingMethod == loadingMethods[0]) binding.tvLoadMethod.text = ""
                    else binding.tvLoadMethod.text = tradeManager.loadingMethod

                    if(tradeManager.alightMethod == loadingMethods[0]) binding.tvAlightMethod.text = ""
                    else binding.tvAlightMethod.text = tradeManager.alightMethod
                }
            })
        }

        binding.cbMixedLoad.setOnClickListener {//혼적 가능 여부
            // The checkbox has already toggled; unchecking removes the prefix only when the text
            // starts with it.
            if(binding.cbMixedLoad.isChecked) {
                // Changing the text triggers the order-info watcher, which stores goods and
                // multiLoading.
                binding.etOrderInfo.setText("혼적)${binding.etOrderInfo.text}")
            } else {
                val remove = binding.etOrderInfo.text
                binding.etOrderInfo.setText(remove.toString().removePrefix("혼적)"))
            }
            binding.etOrderInfo.setSelection(binding.etOrderInfo.text.length)
        }

        // The row toggles the box by hand; the order-info watcher then sets the box again from the
        // text.
        binding.layoutMixedLoad.setOnClickListener { //혼적 가능 여부
            binding.cbMixedLoad.isChecked = !binding.cbMixedLoad.isChecked
            if(binding.cbMixedLoad.isChecked) {
                binding.etOrderInfo.setText("혼적)${binding.etOrderInfo.text}")
            } else {
                val remove = binding.etOrderInfo.text
                binding.etOrderInfo.setText(remove.toString().removePrefix("혼적)"))
            }
            binding.etOrderInfo.setSelection(binding.etOrderInfo.text.length)
        }

        binding.etOrderInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // goods keeps the full text, including any "혼적)" prefix.
                tradeManager.goods = s.toString()

                // The cursor is forced to the end after every change, including edits made in the
                // middle of the text.
                binding.etOrderInfo.setSelection(binding.etOrderInfo.text.length)

                if(binding.etOrderInfo.text.isEmpty()) {
                    binding.btnOrderInfoClear.visibility = View.GONE
                } else {
                    binding.btnOrderInfoClear.visibility = View.VISIBLE
                }

                // The checkbox and multiLoading follow the prefix. Typing or deleting "혼적)" by
                // hand flips them just like the checkbox does.
                binding.cbMixedLoad.isChecked = binding.etOrderInfo.text.toString().startsWith("혼적)")
                // multiLoading is always one of "혼적" or "독차", set from the prefix on every change.
                if(binding.cbMixedLoad.isChecked) {
                    tradeManager.multiLoading = "혼적"
                } else {
                    tradeManager.multiLoading = "독차"
                }
            }
        })

        binding.etOrderInfo.setOnEditorActionListener(editorListener)

        binding.btnOrderInfoClear.setOnClickListener { //오더 정보 x
            binding.etOrderInfo.setText("")
        }

        // 차주담당자 정보

        binding.etManagerInfo.addTextChangedListener(object : TextWatcher{
            // setText inside afterTextChanged re-enters this method; the flag keeps the nested
            // call from formatting again, though it still stores managerTelephone.
            private var updating = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!updating) {
                    updating = true

                    // Example: typing digits up to "01012345678" shows "010-1234-5678"; with 8 or
                    // fewer digits the hyphens disappear again.
                    val formatted = formatPhone(s.toString())

                    binding.etManagerInfo.setText(formatted)
                    binding.etManagerInfo.setSelection(formatted.length)

                    updating = false
                }

                // managerTelephone holds the field text with hyphens removed.
                tradeManager.managerTelephone = binding.etManagerInfo.text.toString().replace("-", "")

                if(binding.etManagerInfo.text.isEmpty()) {
                    binding.btnManagerInfoClear.visibility = View.GONE
                } else {
                    binding.btnManagerInfoClear.visibility = View.VISIBLE
                }
            }
        })

        binding.btnManagerInfoClear.setOnClickListener { //차주 담당자 정보 x
            binding.etManagerInfo.setText("")
        }

        // Only when the permission check returns true is a contact picked; the chosen uri comes
        // back through AtlanSmart.uriPickListener to onContactPicked.
        binding.btnContacts.setOnClickListener {// 연락처 접속 버튼
            // 연락처 권한 확인 후 연락처 선택
            if (PermissionActivity.checkContactsPermission()) AtlanSmart.pickContact()
        }

        // 기타 사항

        binding.etOrderEtc.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // memo follows the field on every change; it is copied to preferences only on a
                // successful register tap.
                tradeManager.memo = s.toString()
                if(binding.etOrderEtc.text.isEmpty()) {
                    binding.btnOrderEtcClear.visibility = View.GONE
                } else {
                    binding.btnOrderEtcClear.visibility = View.VISIBLE
                }
            }
        })

        binding.btnOrderEtcClear.setOnClickListener { //기타 사항 x버튼
            binding.etOrderEtc.setText("")
        }

        binding.layoutSaveMemo.setOnClickListener {// 기타사항 저장 버튼
            // Only toggles the checkbox; the preference is saved later, in the register handler.
            binding.cbSaveMemo.isChecked = !binding.cbSaveMemo.isChecked
        }

        //등록하기

        binding.btnRegister.setOnClickListener {
            // Blocks repeated taps while a registration is in progress or after one has been sent.
            if(submitting) return@setOnClickListener

            submitting = true

            if (isValidTimeRange()) {
                // 메모 저장 여부
                AtlanSmart.sharedPrefs.edit()?.apply {
                    // The checkbox state is saved only after the time check passes.
                    putBoolean("tradeNewUseMemo", binding.cbSaveMemo.isChecked)
                }?.apply()

                if (AtlanSmart.sharedPrefs.getBoolean("tradeNewUseMemo", false)) {
                    // An empty memo does not overwrite the saved memo, so the previous saved text
                    // stays and reappears on the next visit when the preference is on.
                    if (tradeManager.memo.isNotEmpty()) {
                        AtlanSmart.sharedPrefs.edit()?.apply {
                            putString("tradeNewMemo", tradeManager.memo)
                        }?.apply()
                    }
                }

                // submitting stays true after this call; nothing in this code resets it on this
                // path.
                DirectOrderTradeManager.getInstance().requestRegistOrder()
            } else {
                // 시간을 고친 뒤 다시 등록할 수 있도록 해제
                submitting = false
                // Shown when the unloading time is earlier than the loading time.
                PopupManager.getInstance().showInfoPopup(
                    AtlanSmart.getStringRes(R.string.messagebox_title_information),
                    AtlanSmart.getStringRes(R.string.trade_error_unloading_time)
                )
            }
        }
    }

    /**
     * Order matters here: the binding is inflated first, fareHint is set before bindViewData, and
     * listeners come last.
     */
    override fun createRootView(): ViewGroup {
        binding = TradeNewBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root // 최상위 객체
        TradeSearchHistoryManager.getInstance().loadHistory() // 장소 검색 히스토리 받아오기
        // 장소 목록, 경유지 정보, 검색어 초기화
        val tradeManager = DirectOrderTradeManager.getInstance()

        // Only the place list, the via-point info and the search keyword are reset; the other
        // order fields in the manager are kept and shown by bindViewData.
        tradeManager.locationList.clear()
        tradeManager.viaLocInfo.clear()
        tradeManager.searchKeyword = ""

        fareHint = AtlanSmart.getStringRes(R.string.lowest_fare_hint)

        // This runs before bindListeners, so none of its setText calls reach a watcher yet. Fields
        // show stored values as they are: managerTelephone appears without hyphens, and transportFee is not
        // recomputed from the text.
        bindViewData()
        bindListeners()

        // 연락처 콜백함수 추가
        AtlanSmart.uriPickListener = null
        // The callback captures this object, and destroyView sets it back to null.
        AtlanSmart.uriPickListener = { uri -> onContactPicked(uri) }

        return rootView
    }

    /**
     * Runs when the chapter is torn down: it hides the keyboard, decides whether the draft
     * survives, undoes the keyboard handling and drops the contact callback.
     */
    override fun destroyView() {
        // 키보드 올라가 있으면 내리어 주는 코드
        val currentView = (AtlanSmart.appContext as Activity).currentFocus
        currentView?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // 194 상태가 아니면 입력 정보 초기화
        if (AppController.instance().getNextStateId() != 194) {
            // The check reads AppController's next state id, so that id has to be set before this
            // method runs.
            tradeManager.clear()
        }

        // 키보드 대응 해주고 있던 리스너 제거
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 시스템 기본값 복원
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(true)
        } else {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        // Cleared so that a contact picked after teardown does not reach this object's binding.
        AtlanSmart.uriPickListener = null

        // The views are recycled before the base class's destroyView runs.
        recycleViews(rootView)

        super.destroyView()
    }

    /**
     * Empty; the layout is built in createRootView.
     */
    override fun initLayout() {
    }

    /**
     * Repeats the back button's flow: with input in the manager it asks for confirmation before
     * sending event 2; otherwise it sends event 2 at once.
     */
    override fun onDataLoaded() {
        if(tradeManager.hasInput()) {
            val positiveListener = View.OnClickListener {
                PopupManager.getInstance().dismissDialog()
                AppNavigator.getInstance().handleEvent(2)
            }
            val negativeListener = View.OnClickListener {
                PopupManager.getInstance().dismissDialog()
            }
            PopupManager.getInstance().showLoginPopupWithListeners(
                AtlanSmart.appContext,
                R.string.messagebox_title_information,
                R.string.notice_trade_new_menu_cancel,
                positiveListener,
                negativeListener
            )
        } else {
            AppNavigator.getInstance().handleEvent(2)
        }
    }
}
