package kr.cyretro.atlantruck.fbs

import android.annotation.SuppressLint
import android.os.Build
import gsondata.fbs.AgreeTosInfo
import gsondata.fbs.ForderCompleteInfo
import gsondata.fbs.ForderQueryResults
import gsondata.fbs.FreightDeliveryLicenseDocument
import gsondata.fbs.MemberBaseInfo
import gsondata.fbs.ReqInqueryDepositBalance
import gsondata.fbs.ResBody
import gsondata.fbs.VehicleRegistrationDocument
import gsondata.fbs.VehicleStaticInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryFBS
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.struct.LOCINFO

// Keeps cargo location text, vehicle and stowage settings, registration documents and request state.
class FbsManager {
    companion object {
        /**
         * 1,800,000 ms is 30 minutes.
         */
        const val REFRESH_INTERVAL_MS = 1800000L
        @Volatile private var instance: FbsManager? = null
        private val DEFAULT_ZERO = 0
        private val DEFAULT_INT_A = DEFAULT_ZERO
        private val typeGoal = DEFAULT_ZERO
        private val SMALL_MEDIUM_TRUCK_TYPE = ""
        private val LARGE_TRUCK_TYPE = ""
        private val SPECIAL_TRUCK_TYPE = ""
        private val TRUCK_SIZE_LARGE = DEFAULT_ZERO
        private var instanceCounter = 0
    }
    private var locInfo:LOCINFO? = null
    private var cachedFlag: Boolean? = null
    private var lastUpdateTime = 0L
    private var completeInfo: ForderCompleteInfo? = null
    private var regDocument: VehicleRegistrationDocument? = null
    private var freightLicenseDoc: FreightDeliveryLicenseDocument? = null
    private var memberInfo: MemberBaseInfo? = null
    private var detailRequested: Boolean = false
    private var loadCount: Int = 0
    private var refreshTimer: Timer? = null
    private var drivingFlag: Int = 0
    private var distanceRatio = 0f
    private var currentStep: Int = 0
    private var resBody: ResBody? = null
    private var lastQueryTime = 0L
    private var isLoading: Boolean = false
    private var vehicleStaticInfo: VehicleStaticInfo? = null
    private var isPaused: Boolean = false
    private var alightFlag: Boolean = false
    private var extraInfo: String? = null
    private var autoRefresh: Boolean = true
    private var autoRefresh2: Boolean = false
    private var vehicleRegistration: VehicleRegistrationDocument? = null
    private var displayName = ""
    private var keyword: String = ""
    private var selectedIndex: Int = -1
    private var drivingOptNames = arrayListOf<String>()
    private var accountKey: String = ""
    private var stringList = arrayListOf<String>()
    private var accountName: String = ""
    private var lastErrorMessage = ""
    private var agreeTosList = arrayListOf<AgreeTosInfo>()
    private var forderQueryResults = arrayListOf<ForderQueryResults>()
    private var errorCode = -1

    /**
     * Prefers the lcode address, then the hcode address, then the title, then the new address.
     * Returns "" when no location is set.
     */
    fun getCargoAddress(): String {
        if (this.locInfo == null) {
            return ""
        }
        return if (this.locInfo!!.m_szLcodeAddress.length > 0) {
            this.locInfo!!.m_szLcodeAddress
        } else if (this.locInfo!!.m_szHcodeAddress.length > 0) {
            this.locInfo!!.m_szHcodeAddress
        } else {
            if (this.locInfo!!.m_szLocTitle.length > 0) this.locInfo!!.m_szLocTitle
            else this.locInfo!!.m_szNewAddress }
    }

    fun setLastRefreshMillis(mil: Long) {
        lastQueryTime = mil
    }

    fun setRefreshTimer(tim: Timer?) {
        refreshTimer = tim
    }

    /**
     * Uses the same fallbacks as getCargoAddress, except that the title is tried first.
     */
    fun getCargoTitle(): String {
        if (this.locInfo == null) {
            return ""
        }

        return if (this.locInfo!!.m_szLocTitle.length > 0) {
            this.locInfo!!.m_szLocTitle
        } else {
            if (this.locInfo!!.m_szLcodeAddress.length > 0) this.locInfo!!.m_szLcodeAddress
            else if (this.locInfo!!.m_szHcodeAddress.length > 0) this.locInfo!!.m_szHcodeAddress
            else this.locInfo!!.m_szNewAddress }
    }

    @SuppressLint("SimpleDateFormat")
    fun refreshAgreeTosList() {
        val iZero = 0
        val iOne = 1
        val iTwo = 2
        // Every consent is stamped with today's date in the yyyy-MM-dd format.
        val strAgreeDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val notificationVersion = MgrConfig.getInstance().notificationVersion

        // An empty list receives the three consents as push, sms, phone. Otherwise slots 0 to 2
        // are overwritten, which requires the list to already hold at least three entries, or set
        // throws.
        if (this.agreeTosList.size == iZero) {
            this.agreeTosList.add(AgreeTosInfo("push", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.add(AgreeTosInfo("sms", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.add(AgreeTosInfo("phone", notificationVersion.toString(), true, strAgreeDate))
        } else {
            this.agreeTosList.set(iZero, AgreeTosInfo("push", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.set(iOne, AgreeTosInfo("sms", notificationVersion.toString(), true, strAgreeDate))
            this.agreeTosList.set(iTwo, AgreeTosInfo("phone", notificationVersion.toString(), true, strAgreeDate))
        }
    }

    fun setStatusCode(code: Int) {
        loadCount = code
    }

    fun refreshVehicleInfo() {
        // For a non-owner nothing is recomputed, and every field keeps its earlier value.
        if( MgrConfig.getInstance().isOwner == false ){
            return;
        }
        // 차종
        when(MgrConfig.getInstance().mVehicleInfo.vehicleType) {
            1 -> {
                accountKey = MgrConfig.getInstance().vehicleTypeMap.get(1).toString()
            }
            2 -> {
                accountKey = MgrConfig.getInstance().vehicleTypeMap.get(2).toString()
            }
            3 -> {
                accountKey = MgrConfig.getInstance().vehicleTypeMap.get(3).toString()
            }
            else -> {
                accountKey = MgrConfig.getInstance().vehicleTypeMap.get(1).toString()
            }
        }
        drivingOptNames.clear()
        // strDrivingOpt
        if( MgrConfig.getInstance().mVehicleInfo.vehicleType != 3 ){
            if (MgrConfig.getInstance().mVehicleInfo.drivingOpt and 1 != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(1).toString())
            }
            if (MgrConfig.getInstance().mVehicleInfo.drivingOpt and 2 != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(2).toString())
            }
            if (MgrConfig.getInstance().mVehicleInfo.drivingOpt and 4 != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(4).toString())
            }
            if (MgrConfig.getInstance().mVehicleInfo.drivingOpt and 8 != 0) {
                drivingOptNames.add(MgrConfig.getInstance().drivingOptMap.get(8).toString())
            }
        }
        // strTruckSize
        when(MgrConfig.getInstance().mVehicleInfo.truckSize) {
            2 -> {
                keyword =LARGE_TRUCK_TYPE
            }
            3 -> {
                keyword =SPECIAL_TRUCK_TYPE
            }
            else -> {
                keyword =SMALL_MEDIUM_TRUCK_TYPE
            }
        }
        // strStowage
        val stowage = MgrConfig.getInstance().mVehicleInfo.stowageWeight
        // Stowage weight becomes an integer in tenths, truncated toward zero: 4.5 gives 45 and
        // 2.75 gives 27.
        drivingFlag = (stowage * 10).toInt()
        // strStowageType
        when(MgrConfig.getInstance().mVehicleInfo.stowageType) {
            1 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(1)
            }
            2 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(2)
            }
            3 -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(3)
            }
            else -> {
                accountKey = MgrConfig.getInstance().stowageTypeList.get(0)
            }
        }
        accountName = MgrConfig.getInstance().mVehicleInfo.stowageType2
        // With no stowage options this returns before the clear, so stringList keeps whatever it
        // held before.
        if (MgrConfig.getInstance().mVehicleInfo.stowageOpt == 0) {
            return
        }
        stringList.clear()
        // Type 1 uses bits 1, 2 and 4, while types 2 and 3 use bits 8, 16 and 4. Bit 32 is added
        // below for every type. For example, type 1 with stowageOpt 37 (32+4+1) yields the names
        // for 1, 4 and 32, in that order.
        if (MgrConfig.getInstance().mVehicleInfo.stowageType == 1) {
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 1 != 0) {
                // The !! throws if stowageOptMap has no entry for a set bit.
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(1)!!)
            }
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 2 != 0) {
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(2)!!)
            }
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 4 != 0) {
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(4)!!)
            }
        } else if (MgrConfig.getInstance().mVehicleInfo.stowageType == 2 || MgrConfig.getInstance().mVehicleInfo.stowageType == 3) {
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 8 != 0) {
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(8)!!)
            }
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 16 != 0) {
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(16)!!)
            }
            if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 4 != 0) {
                stringList.add(MgrConfig.getInstance().stowageOptMap.get(4)!!)
            }
        }
        if (MgrConfig.getInstance().mVehicleInfo.stowageOpt and 32 != 0) {
            stringList.add(MgrConfig.getInstance().stowageOptMap.get(32)!!)
        }

    }
    
    /**
     * Returns the live list, so a later refreshVehicleInfo clears and refills what the caller
     * holds.
     */
    fun getStowageOptNames(): ArrayList<String> {
        return this.stringList
    }

    fun setForderCompleteInfo(requestInfo: ForderCompleteInfo?) {
        this.completeInfo = requestInfo
    }

    fun setVehicleRegistrationDoc(doc: VehicleRegistrationDocument?) {
        this.regDocument = doc
    }

    fun setFreightLicenseDoc(doc: FreightDeliveryLicenseDocument?) {
        this.freightLicenseDoc = doc
    }

    fun setVehicleRegistrationDocTwo(doc2: VehicleRegistrationDocument?) {
        this.vehicleRegistration = doc2
    }

    fun setResBody(body: ResBody?) {
        this.resBody = body
    }

    fun setVehicleStaticInfo(info: VehicleStaticInfo?) {
        this.vehicleStaticInfo = info
    }

    fun setMemo(memo: String) {
        this.lastErrorMessage = memo
    }
    
    fun requestDepositBalance(deposit: (Int?) -> Unit) {
        var isDevelopMode = false
        try {
            // Any failure reading the preference leaves development mode off.
            isDevelopMode = AtlanSmart.sharedPrefs.getBoolean("FbpDevelopMode", false)
        } catch (e: Exception) { }
        // memberInfo must be non-null, or this throws before any request is sent.
        val inquiryRequestData = ReqInqueryDepositBalance(this.memberInfo!!, "navi")
        val mgrConfig = MgrConfig.getInstance()
        // The call is asynchronous. The balance arrives later through DepositBalanceCallback,
        // which also receives this manager.
        RetrofitFactoryFBS.getService(mgrConfig.fbsHost).inquiryDepositBalance(
            SingleSignOnManager.getInstance().signUserInfo.authorization,
            "v1",
            inquiryRequestData
        ).enqueue(
            DepositBalanceCallback(
                isDevelopMode,
                deposit, this
            )
        )
    }

    fun isReady(): Boolean {
        return this.detailRequested
    }

    @SuppressLint("SimpleDateFormat")
    fun isRegisteredWithin(regDate: String): Boolean {
        val mgrConfig = MgrConfig.getInstance()
        val authwayStartDate = mgrConfig.signUpBannerStartDate

        val registerDate = regDate

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDate.now()
            // parse throws if regDate is not in yyyy-MM-dd form.
            val base = LocalDate.parse(registerDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            // Counts whole days from registration to today. Six days back gives true, seven gives
            // false, and a future date gives a negative count, which also gives true.
            val isWithinWeek = ChronoUnit.DAYS.between(base, current) < 7

            // An empty start date skips the cutoff check entirely.
            if (authwayStartDate.isNotEmpty()) {
                val authwayStartDateTime = LocalDate.parse(
                    authwayStartDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )

                // registered before the banner start date
                if (ChronoUnit.DAYS.between(authwayStartDateTime, base) < 0) {
                    return false
                }
            }
            return isWithinWeek
        } else {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentTime = System.currentTimeMillis()

            // Formatting and then parsing drops the time of day, so the difference counts calendar
            // days.
            val todayToDate = dateFormat.parse(dateFormat.format(Date(currentTime)))
            val registerToDate = dateFormat.parse(registerDate)

            val calDateDays = todayToDate.time - registerToDate.time
            // 24*60*60*1000 = 86,400,000 ms per day. Integer division truncates partial days.
            val days = (calDateDays / (24 * 60 * 60 * 1000)).toInt()

            val isWithinWeek = days < 7

            if (authwayStartDate.length > 0) {
                val authwayStartDateTime = dateFormat.parse(authwayStartDate)
                // In this branch the start date is compared with today, so it returns false only
                // while today is before the start date.
                if ((todayToDate.time - authwayStartDateTime.time) / (24 * 60 * 60 * 1000) < 0) {
                    return false
                }
            }
            return isWithinWeek
        }
    }

    fun getRegDateText(): String? {
        return extraInfo
    }

    fun setBackgroundMode(mode: Boolean) {
        alightFlag = mode
    }

    fun setVehicleTypeName(name: String) {
        displayName = name
    }

    fun isSelected(): Boolean {
        return alightFlag
    }

    fun getVehicleType(): Int {
        return currentStep
    }

    fun getTruckSize(): Int {
        return drivingFlag
    }

    fun isPaused(): Boolean {
        return isPaused
    }

    fun setTruckSizeName(name: String) {
        keyword = name
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun setSyncing(type: Boolean) {
        isPaused = type
    }

    fun getForderQueryResults(): ArrayList<ForderQueryResults> {
        return forderQueryResults
    }

    fun setLastCode(code: Int) {
        errorCode = code
    }

    fun getLastRefreshMillis(): Long {
        return lastUpdateTime
    }

    fun setStowageTypeName(name: String) {
        accountKey = name
    }

    fun setStowageTypeName2(name2: String) {
        accountName = name2
    }

    fun getWeight(): Float {
        return distanceRatio
    }

    fun getConfirmed(): Boolean? {
        return cachedFlag
    }

    fun getDrivingOptNames(): ArrayList<String> {
        return drivingOptNames
    }

    fun isPushEnabled(): Boolean {
        return autoRefresh
    }

    /**
     * Stores the caller's list itself, so refreshVehicleInfo will later clear and refill that same
     * list.
     */
    fun setDrivingOptNames(names: ArrayList<String>) {
        drivingOptNames = names
    }

    fun isPending(): Boolean {
        return autoRefresh2
    }

    fun setConfirmed(on: Boolean?) {
        cachedFlag = on
    }
}
