package kr.cyretro.atlantruck.fbs

import android.annotation.SuppressLint
import android.os.Build
import android.widget.ImageView
import androidx.annotation.NonNull
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.LogisticsMessageResBody
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.ResBody
import gsondata.fbs.ResponseStatus
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.struct.LOCINFO
import org.json.JSONException
import org.json.JSONObject

// This excerpt is one part of the class FbsManager. It holds the companion helpers that
// build icons, labels, dates and parsed server messages, along with the shared state
// fields and the review status enum. The other parts of the class declare these members,
// which this part uses:
//   private var instance: FbsManager?
//   private fun isNextMonday(regDate: String): Boolean
//   private fun isToday(regDate: String): Boolean
//   private fun isTomorrow(regDate: String): Boolean
//   private val longList: ArrayList<Long>
//   private val firstValue: Int, secondValue: Int, thirdValue: Int
//   private val methodKey01 .. methodKey06: String
//   private val codeSix: Int, codeFour: Int, codeFive: Int, codeThree: Int
//   private val codeList: ArrayList<Int>
//   private val labelSortByFareHigh, sortByLatest, sortByNearest, sortByRecommended,
//       sortByUnitPriceHigh: String
class FbsManager
{
    var displayName = ""

    var bizInfo : BizInfo? = null
    var vehicleStaticInfo: VehicleStaticInfo? = null
    var vehicleRegistration: VehicleRegistrationDocument? = null
    var bizLicense: BizLicenseDocument? = null
    var deliveryLicenseDoc: FreightDeliveryLicenseDocument? = null



        var regDocument: VehicleRegistrationDocument? = null
    var memberInfo: MemberBaseInfo? = null
    var bizCount  = 0
    var extraCount = 0

    //배차 파라메터
    var drivingOptNames = ArrayList<String>()
    var stringList = ArrayList<String>()
    var intList: ArrayList<Int>? = null
    var dateLabelText = ""
    var addressText = ""
    var searchKeyword = ""
    var extraText = ""

    var assignAddedInfo: MyAssignForderAddedInfo? = null
    var searchOptions: List<MySearchOptionItem>? = null
    var extraTags: List<String>? = null
    var forderDetail: ForderDetailInfo? = null
    var vehicleRegistrationFileBytes: ByteArray? = null
    var bizLicenseFileBytes: ByteArray? = null
    var freightFileBytes : ByteArray? = null
    var autoRefresh = false
    var cachedFlag: Boolean? = null
    var locInfo: LOCINFO? = null


    var isListLoaded = false
    var accountKey = ""
    var accountName = ""

    var requestCount = 0
    var endDate = ""

    //네비용 //
    var currentLocation: LOCINFO? = null
    var distanceRatio = 0f
    var currentStep = 0
    var isEmptyResult = false
    var drivingFlag = 0
    var alightFlag = false
    var isPaused = false

    var isAutoCallPolling = false
    var active = true
    var selectedIndex = -1

    // FBS 구현
    var lastUpdateTime2 = 0L
    var autoRefresh2 = false

    var completeSimpleItems = ArrayList<ForderCompleteInfoSimple>()

    enum class ReviewStatus
    {
        Unregistered,       // 등록 정보 없음
        WaitingReview,      // 최초 등록 후 검토 대기
        UnderReview,        // 검토 중
        Approved,           // 승인 완료
        Rejected,           // 반려됨
        Pending,            //보류됨
        RequestChange,       //회원이 변경 요청함.
        CompletedChange,    //변경 업로드 함.
        PendingChange       //회원이 변경중임
    }

    companion object {
        @JvmStatic
        fun getInstance() = instance?: synchronized(this) {
            instance
                ?: FbsManager().also { instance = it }
        }



        fun setDownloadIcon(imageView: ImageView, regDate: String) {
            // The checks run in this order, so a date that is both tomorrow and next Monday gets
            // the tomorrow icon. A date matching none of the three gets the reservation icon.
            if(isToday(regDate)){
                imageView.setImageResource(R.drawable.down_today_icon)
            } else if(isTomorrow(regDate)){
                imageView.setImageResource(R.drawable.down_tomorrow_icon)
            }else if (isNextMonday(regDate)){
                imageView.setImageResource(R.drawable.down_month_icon)
            }else{
                imageView.setImageResource(R.drawable.down_reser_icon)
            }
        }


        fun getLoadLabel(regDate: String): String {
            // Same order as setDownloadIcon: today, then tomorrow, then next Monday.
            return when {
                isToday(regDate) -> AtlanSmart.GetString(R.string.today_load) // 상차 : 오늘 상차
                isTomorrow(regDate) -> AtlanSmart.GetString(R.string.tomorrow_load) // 상차 : 내일 상차
                isNextMonday(regDate) -> AtlanSmart.GetString(R.string.monday_load) // 상차 : 월요일 상차
                else -> AtlanSmart.GetString(R.string.today_load) // 기본값: 오늘 상차
            }
        }

        fun setPaymentIcon(imageView: ImageView, typeId: Int) {
            // Only 1 to 3 have their own icons. Every other value, including 0 and negative
            // numbers, falls back to payment_icon_02_2.
            when(typeId){
                1->{
                    imageView.setImageResource(R.drawable.payment_icon_01)
                }
                2->{
                    imageView.setImageResource(R.drawable.payment_icon_02)
                }
                3->{
                    imageView.setImageResource(R.drawable.payment_icon_03)
                }
                else->{
                    imageView.setImageResource(R.drawable.payment_icon_02_2)
                }
            }
        }

        /**
         * payType is compared by exact equality with the localized strings, so it must be text in
         * the app's current language. Anything else gets payment_icon_02_2.
         */
        fun setPayTypeIcon(imageView: ImageView, payType: String) {
            when(payType){
                AtlanSmart.GetString(R.string.receipt)->{
                    imageView.setImageResource(R.drawable.payment_icon_01)
                }
                AtlanSmart.GetString(R.string.prepayment)->{
                    imageView.setImageResource(R.drawable.payment_icon_02)
                }
                AtlanSmart.GetString(R.string.collectible_freight)->{
                    imageView.setImageResource(R.drawable.payment_icon_03)
                }
                else->{
                    imageView.setImageResource(R.drawable.payment_icon_02_2)
                }
            }
        }

        /**
         * When on is 2 the "_d" icon set is used; any other value picks the plain set.
         */
        fun setMethodIcon(imageView: ImageView, method: String, on : Int) {
            if(on == 2) {
                when (method) {
                    getMethodKey01() -> {
                        imageView.setImageResource(R.drawable.list_method_icon01_d)
                    }
                    getMethodKey02() -> {
                        imageView.setImageResource(R.drawable.list_method_icon02_d)
                    }
                    getMethodKey03() -> {
                        imageView.setImageResource(R.drawable.list_method_icon03_d)
                    }
                    getMethodKey04() -> {
                        imageView.setImageResource(R.drawable.list_method_icon04_d)
                    }
                    getMethodKey05() -> {
                        imageView.setImageResource(R.drawable.list_method_icon05_d)
                    }
                    getMethodKey06() -> {
                        imageView.setImageResource(R.drawable.list_method_icon06_d)
                    }
                    else -> {
                        imageView.visibility = android.view.View.GONE
                    }
                }
            }else {
                when (method) {
                    getMethodKey01() -> {
                        imageView.setImageResource(R.drawable.list_method_icon01)
                    }
                    getMethodKey02() -> {
                        imageView.setImageResource(R.drawable.list_method_icon02)
                    }
                    getMethodKey03() -> {
                        imageView.setImageResource(R.drawable.list_method_icon03)
                    }
                    getMethodKey04() -> {
                        imageView.setImageResource(R.drawable.list_method_icon04)
                    }
                    getMethodKey05() -> {
                        imageView.setImageResource(R.drawable.list_method_icon05)
                    }

                    getMethodKey06() -> {
                        imageView.setImageResource(R.drawable.list_method_icon06)
                    }
                    else -> {
                        imageView.visibility = android.view.View.GONE
                    }
                }
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatRegDate(regDate: String) : String{
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26 이상
                    val current = LocalDateTime.now()
                    val inputDate = LocalDateTime.parse(regDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

                    return if (current.year == inputDate.year && current.month == inputDate.month && current.dayOfMonth == inputDate.dayOfMonth) {
                        String.format("%02d:%02d 등록", inputDate.hour, inputDate.minute) // 오늘 등록
                    } else {
                        String.format("%d/%d 등록", inputDate.monthValue, inputDate.dayOfMonth) // 과거 등록
                    }
                } else { // API 25 이하
                    val current = Date(System.currentTimeMillis())
                    val inputDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(regDate)

                    // 연도, 월, 일을 비교하여 오늘인지 확인
                    return if (current.year == inputDate.year && current.month == inputDate.month && current.date == inputDate.date) {
                        String.format("%02d:%02d 등록", inputDate.hours, inputDate.minutes) // 오늘 등록
                    } else {
                        // Date.month counts from 0, so 1 is added. The year and month checks above
                        // compare values on the same basis, so no offset is needed there.
                        String.format("%d/%d 등록", inputDate.month + 1, inputDate.date) // 과거 등록
                    }
                }
            } catch (e: Exception) {
                return regDate
            }
        }

        fun getNextMondayDate(): String
        {
            var tString = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // TemporalAdjusters.next is strictly after today, so on a Monday this returns the
                // Monday seven days later, and on a Sunday it returns the next day.
                val nextMonday = LocalDate.now()
                    .with(TemporalAdjusters.next(DayOfWeek.MONDAY)) // 오늘 이후 월요일

                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                tString = nextMonday.format(formatter)
            } else {
                val cal = Calendar.getInstance()
                // The result is the Monday of the calendar week that holds the date seven days
                // ahead. The week is bounded by the default locale's first day of week. For
                // example, with weeks starting on Monday, calling this on a Wednesday lands on the
                // following Wednesday and then goes back to that week's Monday, five days from
                // today.
                cal.add(Calendar.DAY_OF_MONTH, 7) // 다음 주로 무조건 이동
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 월요일로 설정

                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                tString = sdf.format(cal.time)
            }

            // Always eight digits, year then month then day, with no separators.
            return tString
        }

        // 서버 응답의 처리 시간과 상태 정보를 읽는다
        @Throws(JSONException::class)
        fun parseResBody(@NonNull jsonObject: JSONObject): ResBody {
            // "processing_time" and the "status" object with "code" and "message" are required. A
            // missing key throws JSONException to the caller.
            val processingTime = jsonObject.getDouble("processing_time")
            val code = jsonObject.getJSONObject("status").getInt("code")
            val message = jsonObject.getJSONObject("status").getString("message")
            val status = ResponseStatus(code, message)
            return ResBody(processingTime, status)
        }

        @Throws(JSONException::class)
        fun parseLogisticsMessage(@NonNull jsonObject: JSONObject): LogisticsMessageResBody {
            // All four keys are required. A missing one throws JSONException instead of yielding a
            // partial body.
            val eventCode = jsonObject.getInt("event_code")
            val message = jsonObject.getString("message")
            val forderId = jsonObject.getString("forder_id")
            val targetLogSeq = jsonObject.getString("target_log_seq")
            return LogisticsMessageResBody(eventCode, message, forderId, targetLogSeq)
        }

        @Throws(JSONException::class)
        fun parseMemberBaseInfo(@NonNull jsonObject: JSONObject): MemberBaseInfo {
            val loginId = jsonObject.getString("login_id")
            // The three ids are read as Long. Each of the six keys is required, and a missing one
            // throws JSONException.
            val mtruckId = jsonObject.getLong("mtruck_id")
            val naviUserId = jsonObject.getLong("navi_user_id")
            val fbpMemberId = jsonObject.getLong("fbp_member_id")
            val fbpMemberType = jsonObject.getString("fbp_member_type")
            val version = jsonObject.getString("version")
            return MemberBaseInfo(loginId, mtruckId, naviUserId, fbpMemberId, fbpMemberType, version)
        }

        /**
         * This returns the list object itself, not a copy, so changes made by callers show in the
         * shared list. The same holds for getCodeList.
         */
        fun getLongList(): ArrayList<Long> = longList

        fun getFirstValue(): Int = firstValue

        fun getSecondValue(): Int = secondValue

        fun getThirdValue(): Int = thirdValue

        fun getMethodKey01(): String = methodKey01

        fun getMethodKey02(): String = methodKey02

        fun getMethodKey03(): String = methodKey03

        fun getMethodKey04(): String = methodKey04

        fun getMethodKey05(): String = methodKey05

        fun getMethodKey06(): String = methodKey06

        fun getCodeSix(): Int = codeSix

        fun getCodeFour(): Int = codeFour

        fun getCodeFive(): Int = codeFive

        fun getCodeThree(): Int = codeThree

        fun getCodeList(): ArrayList<Int> = codeList

        fun getLabelSortByFareHigh(): String = labelSortByFareHigh

        fun getSortByLatest(): String = sortByLatest

        fun getSortByNearest(): String = sortByNearest

        fun getSortByRecommended(): String = sortByRecommended

        fun getSortByUnitPriceHigh(): String = sortByUnitPriceHigh


    }
}
