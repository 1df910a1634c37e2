package kr.cyretro.atlantruck.fbs

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import gsondata.fbs.BizInfo
import gsondata.fbs.BizLicenseDocument
import gsondata.fbs.ForderCompleteInfo
import gsondata.fbs.ForderCompleteInfoSimple
import gsondata.fbs.ForderDetailInfo
import gsondata.fbs.MyAssignForderAddedInfo
import gsondata.fbs.MyAssignForderItem
import gsondata.fbs.MySearchOptionItem
import gsondata.fbs.OfficeInfo
import gsondata.fbs.TaxInvoiceInfo
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.manager.RouteTextFormatter
import kr.cyretro.atlantruck.struct.LOCINFO

class FbsManager private constructor() {
    var currentLocation: LOCINFO? = null
    private var locInfo: LOCINFO? = null
    private var cachedFlag: Boolean? = null

    private var requestCount = 0
    private var isListLoaded = false
    private var forderDetail: ForderDetailInfo? = null
    private var lastUpdateTime2 = 0L
    private var searchOptions: List<MySearchOptionItem>? = null

    private var assignAddedInfo: MyAssignForderAddedInfo? = null

    private var tagList: List<String>? = null
    private var extraTags: List<String>? = null

    /** 거래완료정보 */
    var completeInfo: ForderCompleteInfo? = null

    var taxInvoice: TaxInvoiceInfo? = null
    var bizInfo: BizInfo? = null

    private var regDocument: VehicleRegistrationDocument? = null

    var bizLicenseDoc: BizLicenseDocument? = null

    private var drivingFlag:Int = 0
    private var distanceRatio:Float = 0f
    private var currentStep = 0


    var vehicleStaticInfo: VehicleStaticInfo? = null
    var hasPendingAction: Boolean = false
    var vehicleRegistration: VehicleRegistrationDocument? = null// 차량 등록증

    /**
     * Maps regDocument's vehicle_reg_state to a label. With no document, or a value that matches
     * no listed ordinal, the result stays "미등록".
     */
    fun getRegistrationStatusText():String{
        var statusText = "미등록"

        regDocument?.let {
            val status = it.vehicle_reg_state
            statusText = when {
                // Approved and CompletedChange both count as approved, so a change request that
                // has been completed reads the same as a first approval.
                status == ReviewStatus.Approved.ordinal    || status == ReviewStatus.CompletedChange.ordinal -> {
                    "승인"
                }
                status == ReviewStatus.WaitingReview.ordinal|| status == ReviewStatus.UnderReview.ordinal || status == ReviewStatus.RequestChange.ordinal-> {
                    "대기"
                }
                status == ReviewStatus.Rejected.ordinal     ||status == ReviewStatus.Pending.ordinal   || status == ReviewStatus.PendingChange.ordinal -> {
                    "보류"
                }
                else -> {
                    "미등록"
                }
            }
        }
        return statusText
    }
    var bizLicense: BizLicenseDocument? = null         // 사업자등록증
    var bizLicenseFileBytes: ByteArray? = null
    var btbtLargeImage: Boolean = false
    private var dirty: Boolean = false
    private var selectedIndex = -1
    var keyword: String = ""
    var accountKey: String = ""
    var accountName: String = ""


    private var stringList: ArrayList<String> = arrayListOf<String>()

    /**
     * Each entry's ordinal is compared directly with the stored vehicle_reg_state integer, so
     * inserting or reordering entries changes which status text a stored value maps to.
     */
    enum class ReviewStatus {
        Unregistered ,  // 미등록
        WaitingReview,  // 심사대기 (미요청)
        UnderReview  , // 심사중 (요청 후 승인 대기)
        Approved     ,    // 승인완료
        Rejected     ,    // 반려
        Pending      ,    // 보류
        RequestChange, // 수정요청
        CompletedChange,  // 수정완료(재요청)
        PendingChange
    }

    enum class LoadState {
        Normal, Loading, Alight
    }

    private var addressText: String = ""
    private var dateLabelText: String = ""
    private var endDate: String = ""

    var lastRouteOption = -1

    private var lastGoalIndex = -1

    private var assignItems = ArrayList<MyAssignForderItem>()


    enum class IdentifyResult{
        Unidentified,
        Success,
        Fail
    }

    var checkResult: IdentifyResult = IdentifyResult.Unidentified

    private var completeSimpleItems = ArrayList<ForderCompleteInfoSimple>()

    var lastRptripIndex = -1

    var lastErrorMessage: String = ""

    val logList = ArrayList<String>()
    private val officeList = ArrayList<OfficeInfo>()


    companion object {


        // 30분 (밀리초)
        const val REFRESH_INTERVAL_MS: Long = 30 * 60 * 1000L
        val defaultValue: Int = getUnsetValue()
        fun getTodayDate(): String{
            var nowDate =""

            // Both branches use the device's default time zone, so the date depends on the phone's
            // clock setting.
            nowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                LocalDate.now().format(formatter)
            } else{
                val dateTime = Calendar.getInstance().time
                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                sdf.format(dateTime)
            }
            return nowDate
        }

        fun getNowDateTime(): String{
            var nowDate =""

            nowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                LocalDateTime.now().format(formatter)
            } else{
                val dateTime = Calendar.getInstance().time
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("UTF-8"))
                sdf.format(dateTime)
            }
            return nowDate
        }

        fun getTomorrowDate(): String{
            var tomorrowDate =""
            // Calendar and LocalDate both roll over month and year ends when adding a day, so the
            // last day of a month is followed by the first of the next.
            tomorrowDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                LocalDate.now().plusDays(1).format(formatter)
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd", Locale("UTF-8"))
                calendar.add(Calendar.DATE, +1)
                val aTime = calendar.time
                val beforeDate = sdf.format(aTime)
                beforeDate
            }
            return tomorrowDate
        }

        @SuppressLint("SimpleDateFormat")
        private fun isToday(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                // LocalDate.parse throws for anything that is not exactly eight digits in yyyyMMdd
                // form, so callers must catch or pass valid dates.
                LocalDate.now().isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                val beforeDate = sdf.parse(regDate.toString())
                // Date.getYear/getMonth/getDate are compared field by field because Date has no
                // day-only equality. parse either returns a value or throws, so the !! does not
                // fail on bad input; a ParseException does.
                calendar.time.year == beforeDate!!.year && calendar.time.month == beforeDate.month && calendar.time.date == beforeDate.date
            }
        }

        @SuppressLint("SimpleDateFormat")
        private fun isTomorrow(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                LocalDate.now().plusDays(1).isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
                //Android 버전이 8 미만
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                calendar.add(Calendar.DATE, +1)
                val aTime = calendar.time
                val beforeDate = sdf.parse(regDate.toString())
                aTime.year == beforeDate!!.year && aTime.month == beforeDate.month && aTime.date == beforeDate.date
            }
        }

        // On API 26+ this is the first Monday strictly after today, so from a Sunday it is the
        // next day and from a Monday it is seven days ahead.
        @SuppressLint("SimpleDateFormat")
        private fun isNextMonday(regDate: String): Boolean{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){   //Version 26 => Android 8.0
                LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).isEqual(LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd")))
            } else{
               //Android 버전이 8 미만
                val clc = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                // Moves a week ahead and then sets the weekday field to Monday within that week,
                // rather than using the java.time adjuster.
                clc.add(Calendar.DATE,+7)
                clc[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val next1 = clc.time
                val beforeDate = sdf.parse(regDate.toString())
                next1.year  == beforeDate!!.year  && next1.month == beforeDate.month && next1.date  == beforeDate.date
            }
        }

        // Checks run in order: today, then tomorrow, then next Monday. When tomorrow is a Monday,
        // the tomorrow label wins.
        fun getUnloadDateLabel(regDate: String): String {
            return if (isToday(regDate)) {
                AtlanSmart.getStringRes(R.string.today_unload)
            } else if (isTomorrow(regDate)) {
                AtlanSmart.getStringRes(R.string.tomorrow_unload)
            } else if (isNextMonday(regDate)) {
                AtlanSmart.getStringRes(R.string.monday_unload)
            } else {
                AtlanSmart.getStringRes(R.string.today_unload)
            }
        }
        // time is in seconds and is converted to milliseconds for splitDuration. Index 0 is shown
        // with the hour mark and index 1 with the minute mark. The hour part is left out when
        // index 0 is zero, so 5400 seconds shows both parts and 600 shows only minutes.
        fun setDurationText(textView: TextView, time: Int) {
            val durationMode = RouteTextFormatter.splitDuration(time * 1000L)
            val hourNumber = durationMode[0].toString()
            val hourMark = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_hour)
            val timeNumber = durationMode[1].toString()
            val minMark = AtlanSmart.getStringRes(R.string.routesummaryinfo_bottom_min)

            textView.text = if (durationMode[0] > 0) {
                "$hourNumber$hourMark $timeNumber$minMark"
            } else {
                "$timeNumber$minMark"
            }
        }


        @SuppressLint("SimpleDateFormat")
        fun formatDateTime(regDate:String, regTime:String): String {
            // 등록일 변환: 오늘/내일/다음주 월요일이면 시간만 표시
            try {
                var dateText = ""
                if (isToday(regDate) || isTomorrow(regDate) || isNextMonday(regDate)){
                    if(regTime == "00:00")
                        dateText = ""
                    else
                        dateText = regTime
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val newDate = LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime
                        // Month and day are zero-padded. Month 3, day 5 with "14:30" gives "03/05
                        // 14:30". With "00:00" the text keeps a trailing space.
                        dateText = "${String.format("%02d/%02d %s",newDate.monthValue, newDate.dayOfMonth, newRegTime)}"
                    }else{
                        //Android 버전이 8 미만
                        val newRegDate = SimpleDateFormat("yyyyMMdd").parse(regDate)
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime

                        // Date.getMonth is zero-based, hence the +1.
                        dateText = "${String.format("%02d/%02d %s",newRegDate!!.month+1,newRegDate.date, newRegTime)}"
                    }
                }

                return dateText
            }catch (e:Exception){

            }
            return regDate

        }


        @SuppressLint("SimpleDateFormat")
        fun formatDateSpanned(regDate:String, regTime:String): SpannableString {
            // 등록일 변환: 오늘/내일/다음주 월요일이면 시간만 표시
            try {
                var dateText = SpannableString("")
                if (isToday(regDate) || isTomorrow(regDate) || isNextMonday(regDate)){
                    if(regTime == "00:00")
                        dateText = SpannableString("")
                    else
                        dateText = SpannableString(regTime)
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val newDate = LocalDate.parse(regDate, DateTimeFormatter.ofPattern("yyyyMMdd"))
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime
                        // The loading_date resource is filled in and then parsed as HTML, so
                        // markup in that string becomes styling in the returned span.
                        val match = String.format(AtlanSmart.getStringRes(R.string.loading_date),newDate.monthValue, newDate.dayOfMonth, newRegTime)

                        val spanned = HtmlCompat.fromHtml(match, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        dateText = SpannableString(spanned)
                    }else{
                        //Android 버전이 8 미만
                        val newRegDate = SimpleDateFormat("yyyyMMdd").parse(regDate)
                        val newRegTime = if(regTime == "00:00")
                            ""
                        else
                            regTime

                        // Date.getYear counts from 1900 and getMonth from zero, hence the +1900
                        // and +1.
                        var match = String.format(AtlanSmart.getStringRes(R.string.loading_date),newRegDate!!.year+1900,newRegDate.month+1,newRegDate.date, newRegTime)

                        val spanned = HtmlCompat.fromHtml(match, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        dateText = SpannableString(spanned)
                    }
                }
                return dateText
            }catch (e:Exception){

            }
            // On any exception the raw regDate is returned unstyled.
            return SpannableString(regDate)
        }

        // With more than two space-separated words, the bold span covers the first two words and
        // the single space between them. For "3시간 20분 소요", that is 3 + 3 + 1 = 7 characters, which
        // bolds "3시간 20분". With two words or fewer, the whole string is bold.
        fun toBoldSpan(str: String): SpannableString {
            val list = str.split(" ")
            val ss = SpannableString(str)

            if(list.size > 2)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, list[0].length + list[1].length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return ss
        }


        // Uses the same precedence as getUnloadDateLabel, so a date that is both tomorrow and next
        // Monday gets the tomorrow icon.
        fun setDateIcon(imageView: ImageView, regDate: String){
            if(isToday(regDate)){
                imageView.setImageResource(R.drawable.up_today_icon)
            }else if(isTomorrow(regDate)){
                imageView.setImageResource(R.drawable.up_tomorrow_icon)
            }else if(isNextMonday(regDate)){
                imageView.setImageResource(R.drawable.up_month_icon)
            }else {
                imageView.setImageResource(R.drawable.down_reser_icon)
            }
        }
        // A method matching none of the six keys hides the icon with GONE. The matching branches
        // only set the image and do not change visibility.
        fun setMethodIcon(imageView: ImageView, method: String){
            when(method) {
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
                    imageView.visibility = View.GONE
                }
            }
        }

        val defaultCode = getModeFirst()
        val defaultLabel = getLargeTruckType()
        val defaultTitle = getSmallMediumTruckType()
        val defaultName = getSpecialTruckType()
        val defaultCount = defaultValue
        val defaultLimit = getModeSecond()
    }

}
