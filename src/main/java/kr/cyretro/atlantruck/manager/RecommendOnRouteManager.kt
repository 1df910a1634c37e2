/*
 * Fetches on-route recommendation results (gas stations or truck service places) from the native
 * engine and keeps them as a list of LOCINFO for the map and list screens. Every native exchange
 * packs its arguments as little-endian ints in a byte array and reads results from a second array
 * that the native side fills. loadRecommendData reads a three-int header. For each record it asks
 * for two sizes, fetches a fixed-size block into a scratch TGasPoiInfo or ScPoiInfo, fetches a
 * variable-size block of strings and appends one LOCINFO; it then asks native for the focus index
 * and notifies the load listener. The instance is shared through the companion's instance, and the
 * focus index and preference or sort type live in the companion, so every caller sees the same
 * values. Setting m_CategoryType also changes the preference type and, through m_subCategoryType,
 * the sub-category label.
 */
package kr.cyretro.atlantruck.manager

import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import navigation.ScreenInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.POIInfoManager
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.common.FixedPoint
import kr.cyretro.atlantruck.common.IntPair
import kr.cyretro.atlantruck.draw.ModuleDraw
import kr.cyretro.atlantruck.jni.Natives
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.struct.LOCINFO
import kr.cyretro.atlantruck.truckservice.manager.TruckServiceManager
import kr.cyretro.atlantruck.utils.DebugLog

/**
 * Holds both the native command wrappers and the decoded result list, so screens should go through
 * the companion's instance to share one recommendItems list and one set of flags.
 */
class RecommendOnRouteManager {
    /**
     * getFuelType reads naviMode from this config, and loadRecommendData clears its
     * recommendRSPBodyInfo at the start of every load that passes the guard.
     */
    val mgrConfig = MgrConfig.getInstance()
    var isSetEnableRecommendOnRoute: Boolean = true
    /**
     * Filled only by the two copy routines, one entry per native index in ascending order after
     * loadRecommendData clears it, so position i here is native result i; draw and setFocusIndex
     * rely on that matching.
     */
    @JvmField
    var recommendItems = ArrayList<LOCINFO>()

    /**
     * Both animations are loaded once, at construction, from AtlanSmart.appContext; this class
     * only holds them for the screens.
     */
    var recommend_On = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.fade_in)
    var recommend_Off = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.fade_out)
    /**
     * Resources.getDimension returns the value already converted to pixels for the current
     * display, as a Float.
     */
    var recommendBubbleHalfWidth: Float = AtlanSmart.appContext.resources.getDimension((R.dimen.gas_bubble_half_size))
    var recommendLoadListener: RecommendLoadListener? = null
    var recommendTapListener: RecommendTapListener? = null
    /**
     * Guard for loadRecommendData: once it is true, every further call returns at once without
     * touching the list, the flags or the listener. This class only ever sets it to true, so a
     * caller must reset it to false before another load can run.
     */
    var m_isPreLoadRecommend: Boolean = false
    /** Set when loadRecommendData starts; the screen clears it with setLoading(false) once it has shown the result. */
    private var m_isSearching: Boolean = false
    /** 1 while an additional search ("search more") is pending, 0 otherwise. */
    private var m_requestType: Int = 0
    /** Whether the marker layer should focus the recommended item. */
    var m_isRecommendFocus: Boolean = false
        private set
    var m_lastSearchType: Int = 0
        private set
    var isRouteRequested: Boolean = false
    @JvmField
    var preferenceFlag: Boolean = false
    /**
     * Java-side copy of the last value sent with RMD_CMD_SET_TYPE, so getRecommendType answers
     * without a native call.
     */
    private var m_recommendType: Int = 0
    @JvmField
    var m_isNaviRecommendON: Boolean = false
    var isNChecked: Boolean = false
    var m_isRMDListShow: Boolean = false
    var m_isRMDPopupShow: Boolean = false
    /**
     * Third int of the load header; it is kept separately from the record count and is not tied to
     * recommendItems.size.
     */
    var m_nTotalRecommenCnt: Int = 0
        private set
    /**
     * Incremented once for each service record whose screen-add flag is nonzero, and passed to the
     * listener as screenAddCount; loadRecommendData does not zero it.
     */
    var m_nRCMAddCnt = 0
    /**
     * Saved map state for restoreLastMapState; a zoom level of 0 means nothing is saved.
     */
    private var m_RMDLastedZoomLevel: Int = 0
    private var m_RMDLastedCenterPoint: FixedPoint? = null
    private var m_RMDLastedScale: Float = 0.0f
    var m_MaxResultCnt: Int = 10
    /**
     * The initializer assigns the backing field directly and bypasses the setter, so the start
     * value 10 does not reset the preference type or the sub-category.
     */
    var m_CategoryType: Int = 10
        set(value) {
            // Stored before anything else because the m_subCategoryType setter, called below,
            // reads m_CategoryType to choose its string array.
            field = value
            // Service category: preference becomes 11, so getSortType then reads 2, and the
            // sub-category index comes from the selected truck service. Through the setter, that
            // index picks the label from the service array.
            if (value == 8) {
                m_currRMDPreferenceType = 11
                m_subCategoryType = TruckServiceManager.instance.selectedServiceIndex
            } else if (value == 10) {
                m_isPreferntialON = false
                m_currRMDPreferenceType = 3
                m_subCategoryType = 0
            }
        }
    /**
     * Written only by the m_subCategoryType setter, and only while the category is gas or service;
     * other categories leave the previous label in place.
     */
    var m_sCurrPOISubCategory: String = ""
    /**
     * The value is used directly as an array index, so it must lie inside the chosen array or the
     * access throws; for other categories it is only stored.
     */
    var m_subCategoryType: Int = 0
        set(value) {
            field = value
            if (m_CategoryType == RMD_CATEGORY_GAS) {
                // Fuel type 129 selects the LPG array and any other value selects the oil array.
                // For example, with category 10, fuel type 129 and value 2, the label becomes
                // RMD_SEARCH_SUB_TYPE_LPG[2].
                m_sCurrPOISubCategory = if (getFuelType() == 129) {
                    RMD_SEARCH_SUB_TYPE_LPG[value]
                } else {
                    RMD_SEARCH_SUB_TYPE_OIL[value]
                }
            } else if (m_CategoryType == RMD_CATEGORY_SERVICE) {
                m_sCurrPOISubCategory = RMD_SEARCH_SUB_TYPE_SERVICE[value]
            }
        }
    var m_HitRMDIndex: Int = 0
    /**
     * Starts from the truckPreferential preference read in init; setting m_CategoryType to 10
     * turns it off.
     */
    var m_isPreferntialON: Boolean = false
    var m_RMDLongPressedPOI: Int = 0

    /**
     * The ordinals 0, 1 and 2 line up with RMD_HIT_NONE, RMD_HIT_POINT and RMD_HIT_POPUP in the
     * companion.
     */
    enum class RmdHitType {
        ENUM_JNI_RMD_HIT_NONE,
        ENUM_JNI_RMD_HIT_POINT,
        ENUM_JNI_RMD_HIT_POPUP
    }

    /**
     * Called at the end of every load that passes the guard, including empty and failed results.
     * poiCount is the header count even when no records were copied, and a focus of -1 arrives as
     * 0.
     */
    interface RecommendLoadListener {
        fun onRecommendLoaded(poiCount: Int, loadStatus: Int, screenAddCount: Int, focusIndex: Int)
    }

    interface RecommendTapListener {
        fun onRecommendItemSelected(index: Int)

        fun onSingleTapUP(x: Int, y: Int)
    }

    /**
     * Runs after the property initializers above. Any exception while reading the preference
     * leaves preferential off instead of failing construction.
     */
    init {
        try {
            m_isPreferntialON = AtlanSmart.sharedPrefs.getBoolean("truckPreferential", false)
        } catch (e: Exception) {
            m_isPreferntialON = false
        }
    }

    fun setOnRecommendLoadListener(listener: RecommendLoadListener?) {
        recommendLoadListener = listener
    }

    fun setOnRecommendTapListener(listener: RecommendTapListener?) {
        recommendTapListener = listener
    }

    fun setLoading(loading: Boolean) {
        m_isSearching = loading
    }

    fun isSearching(): Boolean = m_isSearching

    fun getRequestType(): Int = m_requestType

    fun setRequestType(type: Int) {
        m_requestType = type
    }

    fun setRecommendFocus(focus: Boolean) {
        m_isRecommendFocus = focus
    }

    fun setLastSearchType(type: Int) {
        m_lastSearchType = type
    }

    fun getSortType(): Int = m_SortType

    /**
     * Sends one little-endian int with RMD_CMD_SET_MODE and no return buffer; for example, nMode 1
     * (RMD_MODE_ON) goes out as the bytes 01 00 00 00.
     */
    fun setRecommendMode(nMode: Int) {
        val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
        nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // putInt writes into the backing array, and array() hands over the whole four bytes
        // whatever the position is, so no flip is needed before the native call.
        nativePassBuffer.putInt(nMode)
        Natives.JNIRecommendOnRoute(nativePassBuffer.array(), RMD_CMD_SET_MODE, null)
        // clear only resets position and limit; the array has already been consumed by the native
        // call.
        nativePassBuffer.clear()
    }

    /**
     * The Java copy is updated before the native call, so getRecommendType returns nType even if
     * native ignores the command.
     */
    fun setRecommendType(nType: Int) {
        m_recommendType = nType
        val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
        nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        nativePassBuffer.putInt(nType)
        Natives.JNIRecommendOnRoute(nativePassBuffer.array(), RMD_CMD_SET_TYPE, null)
        nativePassBuffer.clear()
    }

    fun getRecommendType(): Int = m_recommendType

    /**
     * Command 4 (RMD_CMD_SET_FOCUS) with the list index, which also becomes m_nRCMFocusIndex.
     */
    fun setFocusIndex(index: Int) {
        val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
        nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        nativePassBuffer.putInt(index)
        Natives.JNIRecommendOnRoute(nativePassBuffer.array(), RMD_CMD_SET_FOCUS, null)
        // The companion field is shared by all callers, and the next loadRecommendData overwrites
        // it with the focus it reads back from native.
        m_nRCMFocusIndex = index
    }

    /**
     * Sends RMD_CMD_SET_ON with a fixed payload of 1; callers give no argument.
     */
    fun requestRecommendOn() {
        val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
        nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        nativePassBuffer.putInt(1)
        Natives.JNIRecommendOnRoute(nativePassBuffer.array(), RMD_CMD_SET_ON, null)
        nativePassBuffer.clear()
    }

    /**
     * The native side writes a four-byte little-endian flag into the return array. Because a new
     * ByteBuffer starts zeroed, a call that writes nothing reads as 0 and yields false.
     */
    fun isRecommendPOI(position: Int): Boolean {
        val nativesPassBuffer = ByteBuffer.allocate(4)
        nativesPassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        val nativesReturnsBuffer = ByteBuffer.allocate(4)
        nativesReturnsBuffer.order(ByteOrder.LITTLE_ENDIAN)

        nativesPassBuffer.putInt(position)
        Natives.JNIRecommendOnRoute(nativesPassBuffer.array(), RMD_CMD_IS_RECOMMEND, nativesReturnsBuffer.array())
        nativesPassBuffer.clear()
        nativesReturnsBuffer.position(0)
        // Only the exact value 1 counts as recommended; 0, 2 or -1 all return false.
        return when (nativesReturnsBuffer.getInt()) {
            1 -> true
            else -> false
        }
    }

    /**
     * Resolves the fuel type of the current navigation mode type; the m_subCategoryType setter
     * compares the result with 129 to choose between the LPG and oil labels.
     */
    fun getFuelType(): Int {
        val naviMode = mgrConfig.naviMode
        return naviMode.getFuelTypeByModeType(naviMode.getCurrType())
    }

    /**
     * Scratch mirror of the fixed part of a native gas record, filled in declaration order by
     * copyTGasPoiInfo. It holds 48 four-byte ints plus the eight-byte onRpLinkIDDir, so each
     * record reads 200 bytes in sequence with no padding skipped. The u-prefixed lengths give byte
     * counts of strings in the variable part.
     */
    private class TGasPoiInfo {
        var poiID: Int = 0
        var coordX: Int = 0
        var coordY: Int = 0
        var uPoiNameLength: Int = 0
        var admCategory: Int = 0
        var uLHCodeAddrLength: Int = 0
        var roadPoi: Int = 0
        var uJibunAddrLength: Int = 0
        var uNewAddrLength: Int = 0
        var extraFlag: Int = 0
        var distance: Int = 0
        var uDistanceToViaStringLength: Int = 0
        var uDistanceToViaUnitLength: Int = 0
        var addDistance: Int = 0
        var extraValue: Int = 0
        var uAddSpendTimeDescLength: Int = 0
        var uBldNameStrLength: Int = 0
        var endX: Int = 0
        var endY: Int = 0
        var uTelNumLength: Int = 0
        var entryCount: Int = 0
        var onRpLinkIDDir: Long = 0
        var extraSpare: Int = 0
        var uPriceUnitStrLength: Int = 0
        var isOnRp: Int = 0
        var descriptionCode: Int = 0
        var uDescriptionLength: Int = 0
        var uDescriptionRepresentLength: Int = 0
        var recommendRank: Int = 0
        var isRecommend: Int = 0
        var truckPreferential: Int = 0
        /**
         * Declared nullable but created with the record; its 18 ints are read directly after
         * truckPreferential.
         */
        var gasPriceItem: GasPriceItem? = GasPriceItem()

        init {
            reset()
        }

        /**
         * Zeroes every field, including the nested price item; copyTGasPoiInfo uses one instance
         * for the whole loop and calls this after each record.
         */
        fun reset() {
            poiID = 0
            coordX = 0
            coordY = 0
            uPoiNameLength = 0
            admCategory = 0
            uLHCodeAddrLength = 0
            roadPoi = 0
            uJibunAddrLength = 0
            uNewAddrLength = 0
            extraFlag = 0
            distance = 0
            uDistanceToViaStringLength = 0
            uDistanceToViaUnitLength = 0
            addDistance = 0
            extraValue = 0
            uAddSpendTimeDescLength = 0
            uBldNameStrLength = 0
            endX = 0
            endY = 0
            uTelNumLength = 0
            entryCount = 0
            onRpLinkIDDir = 0
            extraSpare = 0
            uPriceUnitStrLength = 0
            isOnRp = 0
            descriptionCode = 0
            uDescriptionLength = 0
            uDescriptionRepresentLength = 0
            recommendRank = 0
            isRecommend = 0
            truckPreferential = 0
            gasPriceItem?.reset()
        }

        /**
         * Declared inner, so each price item belongs to the TGasPoiInfo that created it; its
         * fields mirror the price block at the end of the fixed record.
         */
        inner class GasPriceItem {
            var spareA: Int = 0
            var gasStationId: Int = 0
            var uGasStationNameLength: Int = 0
            var gasolinePrice: Int = 0
            var preGasolinePrice: Int = 0
            var dieselPrice: Int = 0
            var lpgPrice: Int = 0
            var spareH: Int = 0
            var hasCvs: Int = 0
            var hasMaintenance: Int = 0
            var hasCarWash: Int = 0
            var gasBizState: Int = 0
            var uOilBrandLength: Int = 0
            var uLpgBrandLength: Int = 0
            var uPriceUpdateTimeLength: Int = 0
            var gasStationType: Int = 0
            var gasSelf: Int = 0
            var gasSel24: Int = 0

            init {
                reset()
            }

            fun reset() {
                spareA = 0
                gasStationId = 0
                uGasStationNameLength = 0
                gasolinePrice = 0
                preGasolinePrice = 0
                dieselPrice = 0
                lpgPrice = 0
                spareH = 0
                hasCvs = 0
                hasMaintenance = 0
                hasCarWash = 0
                gasBizState = 0
                uOilBrandLength = 0
                uLpgBrandLength = 0
                uPriceUpdateTimeLength = 0
                gasStationType = 0
                gasSelf = 0
                gasSel24 = 0
            }
        }
    }

    /**
     * For each index, three native calls are made: command 37 returns two ints (fixed size, then
     * variable size), command 38 fills the fixed block, and command 39 fills the string block.
     * Each record becomes one new LOCINFO appended to recommendItems.
     */
    private fun copyTGasPoiInfo(poiCount: Int) {
        val tgasInfo: TGasPoiInfo = TGasPoiInfo()
        tgasInfo.reset()
        DebugLog.logDebugTagged("RMD", "copyTGasPOIInfo poiCount : $poiCount")
        var updateCount = 0
        // A zero or negative poiCount runs no iterations and adds nothing.
        for(i in 0 until poiCount) {
            val locinfo: LOCINFO = LOCINFO();
            val bufferIndex: ByteBuffer = ByteBuffer.allocate(4)
            bufferIndex.order(ByteOrder.LITTLE_ENDIAN)
            bufferIndex.putInt(i)

            val byteBufferSize: ByteBuffer = ByteBuffer.allocate(8)
            byteBufferSize.order(ByteOrder.LITTLE_ENDIAN)
            Natives.JNIRouteManager(bufferIndex.array(), 37, byteBufferSize.array())
            // No put was made on byteBufferSize, so its position is still 0 and these two reads
            // take bytes 0 to 3 and 4 to 7 of what native wrote.
            val fixSize: Int = byteBufferSize.getInt()
            val pointerSize: Int = byteBufferSize.getInt()
            DebugLog.logDebugTagged("RMD", "copyTGasPOIInfo index : $i, fixSize : $fixSize, pointerSize : $pointerSize")

            bufferIndex.clear()
            val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
            nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
            nativePassBuffer.putInt(i)

            byteBufferSize.clear()
            // fixed-size part of the POI record
            val buffer: ByteBuffer = ByteBuffer.allocate(fixSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            // fixSize must be at least 200, the total of the reads below, or the reads throw
            // BufferUnderflowException.
            Natives.JNIRouteManager(nativePassBuffer.array(), 38, buffer.array())
            tgasInfo.poiID = buffer.int
            tgasInfo.coordX = buffer.int
            tgasInfo.coordY = buffer.int
            tgasInfo.uPoiNameLength = buffer.int
            tgasInfo.admCategory = buffer.int
            tgasInfo.uLHCodeAddrLength = buffer.int
            tgasInfo.roadPoi = buffer.int
            tgasInfo.uJibunAddrLength = buffer.int
            tgasInfo.uNewAddrLength = buffer.int
            tgasInfo.extraFlag = buffer.int
            tgasInfo.distance = buffer.int
            tgasInfo.uDistanceToViaStringLength = buffer.int
            tgasInfo.uDistanceToViaUnitLength = buffer.int
            tgasInfo.addDistance = buffer.int
            tgasInfo.extraValue = buffer.int
            tgasInfo.uAddSpendTimeDescLength = buffer.int
            tgasInfo.uBldNameStrLength = buffer.int
            tgasInfo.endX = buffer.int
            tgasInfo.endY = buffer.int
            tgasInfo.uTelNumLength = buffer.int
            tgasInfo.entryCount = buffer.int
            // The only eight-byte value in the block; it sits between entryCount and extraSpare,
            // and its position shifts every later field.
            tgasInfo.onRpLinkIDDir = buffer.long
            tgasInfo.extraSpare = buffer.int
            tgasInfo.uPriceUnitStrLength = buffer.int
            tgasInfo.isOnRp = buffer.int
            tgasInfo.descriptionCode = buffer.int
            tgasInfo.uDescriptionLength = buffer.int
            tgasInfo.uDescriptionRepresentLength = buffer.int
            tgasInfo.recommendRank = buffer.int
            tgasInfo.isRecommend = buffer.int
            tgasInfo.truckPreferential = buffer.int

            tgasInfo.gasPriceItem?.spareA = buffer.int
            tgasInfo.gasPriceItem?.gasStationId = buffer.int
            tgasInfo.gasPriceItem?.uGasStationNameLength = buffer.int
            tgasInfo.gasPriceItem?.gasolinePrice = buffer.int
            tgasInfo.gasPriceItem?.preGasolinePrice = buffer.int
            tgasInfo.gasPriceItem?.dieselPrice = buffer.int
            tgasInfo.gasPriceItem?.lpgPrice = buffer.int
            tgasInfo.gasPriceItem?.spareH = buffer.int
            tgasInfo.gasPriceItem?.hasCvs = buffer.int
            tgasInfo.gasPriceItem?.hasMaintenance = buffer.int
            tgasInfo.gasPriceItem?.hasCarWash = buffer.int
            tgasInfo.gasPriceItem?.gasBizState = buffer.int
            tgasInfo.gasPriceItem?.uOilBrandLength = buffer.int
            tgasInfo.gasPriceItem?.uLpgBrandLength = buffer.int
            tgasInfo.gasPriceItem?.uPriceUpdateTimeLength = buffer.int
            tgasInfo.gasPriceItem?.gasStationType = buffer.int
            tgasInfo.gasPriceItem?.gasSelf = buffer.int
            tgasInfo.gasPriceItem?.gasSel24 = buffer.int

            // native coordinates are scaled by 524288
            locinfo.m_nPoiID = tgasInfo.poiID; //명칭 ID
            // Example: a raw coordX of 66060288 divided by 524288.0 gives 126.0.
            locinfo.m_nPoiCoordX = (tgasInfo.coordX / 524288.0);
            locinfo.m_nPoiCoordY = (tgasInfo.coordY / 524288.0);
            locinfo.AdmCategory = tgasInfo.admCategory;
            locinfo.RMDRoadPOI = tgasInfo.roadPoi;
            locinfo.m_nDistance = tgasInfo.distance;
            locinfo.AddDistance = tgasInfo.addDistance;
            locinfo.m_nEPoiCoordX = (tgasInfo.endX / 524288.0);
            locinfo.m_nEPoiCoordY = (tgasInfo.endY / 524288.0);
            // If either end coordinate is zero, both are replaced by the POI coordinates; for
            // example, endX 0 with endY 19922944 still falls back to both POI values.
            if (locinfo.m_nEPoiCoordX == 0.0 || locinfo.m_nEPoiCoordY == 0.0) {
                locinfo.m_nEPoiCoordX = locinfo.m_nPoiCoordX;
                locinfo.m_nEPoiCoordY = locinfo.m_nPoiCoordY;
            }
            locinfo.onRpLinkIDDir = tgasInfo.onRpLinkIDDir.toDouble()
            // Long integer division runs before the conversion, so the last digit is dropped:
            // 1234567 becomes 123456.0.
            locinfo.mapperID = (tgasInfo.onRpLinkIDDir / 10).toDouble()
            locinfo.m_isOnRp = tgasInfo.isOnRp != 0;
            locinfo.m_DescriptionCode = tgasInfo.descriptionCode;
            locinfo.recomendRank = tgasInfo.recommendRank;
            locinfo.m_isRecommend = tgasInfo.isRecommend != 0;
            // Only the exact value 1 gives "Y"; 0 and every other value give "N".
            locinfo.m_szTruckPreferential = if(tgasInfo.truckPreferential == 1) "Y" else "N";

            val gasPriceItem = tgasInfo.gasPriceItem
            if(gasPriceItem != null) {
                locinfo.m_nGasStationId = gasPriceItem.gasStationId;
                locinfo.m_szGasolinePrice = gasPriceItem.gasolinePrice;
                locinfo.m_szPreGasolinePrice = gasPriceItem.preGasolinePrice;
                locinfo.m_szDieselPrice = gasPriceItem.dieselPrice;
                locinfo.m_szLpgPrice = gasPriceItem.lpgPrice;
                locinfo.GasHasCVS = gasPriceItem.hasCvs;
                locinfo.GasHasMaintenance = gasPriceItem.hasMaintenance;
                locinfo.GasHasCarWash = gasPriceItem.hasCarWash;
                locinfo.GasBizState = gasPriceItem.gasBizState;
                locinfo.GasStationType = gasPriceItem.gasStationType;
                locinfo.GasSelf = gasPriceItem.gasSelf
                locinfo.GasSel24 = gasPriceItem.gasSel24
            }
            nativePassBuffer.clear()
            val nativePassBuffer2: ByteBuffer = ByteBuffer.allocate(4)
            nativePassBuffer2.order(ByteOrder.LITTLE_ENDIAN)
            nativePassBuffer2.putInt(i)

            buffer.clear()
            // variable-length strings of the POI record
            val buffer_body: ByteBuffer = ByteBuffer.allocate(pointerSize)
            buffer_body.order(ByteOrder.LITTLE_ENDIAN)
            // The reads below consume buffer_body in a fixed order: name, LH code address, jibun,
            // new address, distance-to-via text and unit, added-time text, building name, phone,
            // entry coordinates, price unit, description, its representative text, and the four
            // gas strings.
            Natives.JNIRouteManager(nativePassBuffer2.array(), 39, buffer_body.array())

            // Each get advances buffer_body, so a zero length consumes nothing and leaves the
            // LOCINFO field at its default. For example, name 12 and phone 11 bytes put the phone
            // at offset 12, and pointerSize must cover the sum or get throws.
            if (tgasInfo.uPoiNameLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uPoiNameLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uPoiNameLength)
                // Lengths count bytes, not characters, and the bytes are decoded as UTF-8, so a
                // three-byte Hangul syllable counts as 3.
                locinfo.m_szLocTitle = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uLHCodeAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uLHCodeAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uLHCodeAddrLength)
                locinfo.m_szLcodeAddress = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uJibunAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uJibunAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uJibunAddrLength)
                locinfo.m_szJibun = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uNewAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uNewAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uNewAddrLength)
                locinfo.m_szNewAddress = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uDistanceToViaStringLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uDistanceToViaStringLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uDistanceToViaStringLength)
                locinfo.m_strDistanceToVia = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uDistanceToViaUnitLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uDistanceToViaUnitLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uDistanceToViaUnitLength)
                locinfo.m_strDistanceToViaUnit = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uAddSpendTimeDescLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uAddSpendTimeDescLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uAddSpendTimeDescLength)
                locinfo.m_strAddSpendTimeDesc = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uBldNameStrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uBldNameStrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uBldNameStrLength)
                locinfo.m_szBuildingName = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uTelNumLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uTelNumLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uTelNumLength)
                locinfo.m_szTelNum = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            // Coordinates are read only when entryCount is greater than 1, as two raw ints per
            // entry (8 bytes each), before the price unit string. With a count of 0 or 1 nothing
            // is consumed here, and the next string starts right after the phone number.
            if (tgasInfo.entryCount > 1) {
                locinfo.m_nEntCnt = tgasInfo.entryCount
                locinfo.m_nEPoirCoordArr = Array<IntArray>(locinfo.m_nEntCnt) { IntArray(2) }
                for (j in 0 until locinfo.m_nEntCnt) {
                    locinfo.m_nEPoirCoordArr[j][0] = buffer_body.int
                    locinfo.m_nEPoirCoordArr[j][1] = buffer_body.int
                }
            }

            if (tgasInfo.uPriceUnitStrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uPriceUnitStrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uPriceUnitStrLength)
                locinfo.m_foodStrPriceUnit = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uDescriptionLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uDescriptionLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uDescriptionLength)
                locinfo.m_strOTCStr = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.uDescriptionRepresentLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.uDescriptionRepresentLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.uDescriptionRepresentLength)
                locinfo.m_DescRepresent = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            // The gas-only strings come last in the block: station name, oil brand, LPG brand,
            // then price update time.
            if (tgasInfo.gasPriceItem!!.uGasStationNameLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.gasPriceItem!!.uGasStationNameLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.gasPriceItem!!.uGasStationNameLength)
                locinfo.m_szGasStationName = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.gasPriceItem!!.uOilBrandLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.gasPriceItem!!.uOilBrandLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.gasPriceItem!!.uOilBrandLength)
                locinfo.m_szOilBrand = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.gasPriceItem!!.uLpgBrandLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.gasPriceItem!!.uLpgBrandLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.gasPriceItem!!.uLpgBrandLength)
                locinfo.m_szGasBrand = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (tgasInfo.gasPriceItem!!.uPriceUpdateTimeLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(tgasInfo.gasPriceItem!!.uPriceUpdateTimeLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, tgasInfo.gasPriceItem!!.uPriceUpdateTimeLength)
                locinfo.GasPriceUpdateTime = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            // Marks the entry with POIInfoManager's gas detail type, so later views can tell gas
            // records from service records.
            locinfo.m_DetailType = POIInfoManager.getInstance().POI_TGAS_DETAIL_TYPE
            locinfo.Sigu = locinfo.m_foodStrSigu

            // The native rank goes to recomendRank, while recommendRank gets this running counter;
            // because every iteration appends, the counter equals i and the list position.
            locinfo.recommendRank = updateCount++;
            this.recommendItems.add(locinfo);
            if (m_nRCMFocusIndex < -1 && locinfo.m_isRecommend) {
                m_nRCMFocusIndex = i
            }
            nativePassBuffer2.clear()
            buffer_body.clear()

            // Clears the shared scratch object so no value from this record is carried into the
            // next read.
            tgasInfo.reset()
        }
    }

    /**
     * Fixed-part mirror for service records: 30 four-byte ints plus the eight-byte m_OnRoadLinkId,
     * 128 bytes read in sequence. It has no price block but adds the open flag, open-time length
     * and screen-add flag.
     */
    private class ScPoiInfo {
        var m_POIID: Int = 0
        var m_CoordX: Int = 0
        var m_CoordY: Int = 0
        var uPoiNameLength: Int = 0
        var m_AdmCategory: Int = 0
        var uLHCodeAddrLength: Int = 0
        var m_RoadPoi: Int = 0
        var uJibunAddrLength: Int = 0
        var uNewAddrLength: Int = 0
        var m_ExtraFlag: Int = 0
        var m_Distance: Int = 0
        var uDistanceToViaStringLength: Int = 0
        var uDistanceToViaUnitLength: Int = 0
        var m_AddDistance: Int = 0
        var m_ExtraValue: Int = 0
        var uAddSpendTimeDescLength: Int = 0
        var uBldNameStrLength: Int = 0
        var m_EndX: Int = 0
        var m_EndY: Int = 0
        var uTelNumLength: Int = 0
        var m_EntryCount: Int = 0
        var m_OnRoadLinkId: Long = 0
        var m_IsOnRp: Int = 0
        var m_DescriptionCode: Int = 0
        var uDescriptionLength: Int = 0
        var uDescriptionRepresentLength: Int = 0
        var m_RecommendRank: Int = 0
        var m_IsRecommend: Int = 0
        var m_IsOpen: Int = 0
        var uOpenTimeLength: Int = 0
        var m_IsScreenAdd: Int = 0

        fun reset() {
            m_POIID = 0
            m_CoordX = 0
            m_CoordY = 0
            uPoiNameLength = 0
            m_AdmCategory = 0
            uLHCodeAddrLength = 0
            m_RoadPoi = 0
            uJibunAddrLength = 0
            uNewAddrLength = 0
            m_ExtraFlag = 0
            m_Distance = 0
            uDistanceToViaStringLength = 0
            uDistanceToViaUnitLength = 0
            m_AddDistance = 0
            m_ExtraValue = 0
            uAddSpendTimeDescLength = 0
            uBldNameStrLength = 0
            m_EndX = 0
            m_EndY = 0
            uTelNumLength = 0
            m_EntryCount = 0
            m_OnRoadLinkId = 0
            m_IsOnRp = 0
            m_DescriptionCode = 0
            uDescriptionLength = 0
            uDescriptionRepresentLength = 0
            m_RecommendRank = 0
            m_IsRecommend = 0
            m_IsOpen = 0
            uOpenTimeLength = 0
            m_IsScreenAdd = 0
        }
    }

    /**
     * Same three-step read as copyTGasPoiInfo but with native commands 34, 35 and 36. It also
     * counts screen-add records, formats phone numbers and decodes an open-time string.
     */
    private fun copyScPoiInfo(poiCount: Int) {
        val scInfo: ScPoiInfo = ScPoiInfo()
        DebugLog.logDebugTagged("RMD", "copySCPOIInfo poiCount : $poiCount")
        var updateCount = 0
        for(i in 0 until poiCount) {
            val locinfo: LOCINFO = LOCINFO();
            val bufferIndex: ByteBuffer = ByteBuffer.allocate(4)
            bufferIndex.order(ByteOrder.LITTLE_ENDIAN)
            bufferIndex.putInt(i)

            val byteBufferSize: ByteBuffer = ByteBuffer.allocate(8)
            byteBufferSize.order(ByteOrder.LITTLE_ENDIAN)
            // Returns the fixed and variable sizes for index i, read in that order from positions
            // 0 and 4.
            Natives.JNIRouteManager(bufferIndex.array(), 34, byteBufferSize.array())
            val fixSize: Int = byteBufferSize.getInt()
            val pointerSize: Int = byteBufferSize.getInt()
            DebugLog.logDebugTagged("RMD", "copyScPOIInfo index : $i, fixSize : $fixSize, pointerSize : $pointerSize")

            bufferIndex.clear()
            val nativePassBuffer: ByteBuffer = ByteBuffer.allocate(4)
            nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
            nativePassBuffer.putInt(i)

            byteBufferSize.clear()
            // fixed-size part of the POI record
            val buffer: ByteBuffer = ByteBuffer.allocate(fixSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            Natives.JNIRouteManager(nativePassBuffer.array(), 35, buffer.array())
            // fixSize must be at least 128 bytes for these reads.
            scInfo.m_POIID = buffer.int
            scInfo.m_CoordX = buffer.int
            scInfo.m_CoordY = buffer.int
            scInfo.uPoiNameLength = buffer.int
            scInfo.m_AdmCategory = buffer.int
            scInfo.uLHCodeAddrLength = buffer.int
            scInfo.m_RoadPoi = buffer.int
            scInfo.uJibunAddrLength = buffer.int
            scInfo.uNewAddrLength = buffer.int
            scInfo.m_ExtraFlag = buffer.int
            scInfo.m_Distance = buffer.int
            scInfo.uDistanceToViaStringLength = buffer.int
            scInfo.uDistanceToViaUnitLength = buffer.int
            scInfo.m_AddDistance = buffer.int
            scInfo.m_ExtraValue = buffer.int
            scInfo.uAddSpendTimeDescLength = buffer.int
            scInfo.uBldNameStrLength = buffer.int
            scInfo.m_EndX = buffer.int
            scInfo.m_EndY = buffer.int
            scInfo.uTelNumLength = buffer.int
            scInfo.m_EntryCount = buffer.int
            scInfo.m_OnRoadLinkId = buffer.long
            scInfo.m_IsOnRp = buffer.int
            scInfo.m_DescriptionCode = buffer.int
            scInfo.uDescriptionLength = buffer.int
            scInfo.uDescriptionRepresentLength = buffer.int
            scInfo.m_RecommendRank = buffer.int
            scInfo.m_IsRecommend = buffer.int
            scInfo.m_IsOpen = buffer.int
            scInfo.uOpenTimeLength = buffer.int
            scInfo.m_IsScreenAdd = buffer.int

            // native coordinates are scaled by 524288
            locinfo.m_nPoiID = scInfo.m_POIID; //명칭 ID
            locinfo.m_nPoiCoordX = (scInfo.m_CoordX / 524288.0);
            locinfo.m_nPoiCoordY = (scInfo.m_CoordY / 524288.0);
            locinfo.AdmCategory = scInfo.m_AdmCategory;
            locinfo.RMDRoadPOI = scInfo.m_RoadPoi;
            locinfo.m_nDistance = scInfo.m_Distance;
            locinfo.AddDistance = scInfo.m_AddDistance;
            locinfo.m_nEPoiCoordX = (scInfo.m_EndX / 524288.0);
            locinfo.m_nEPoiCoordY = (scInfo.m_EndY / 524288.0);
            if (locinfo.m_nEPoiCoordX == 0.0 || locinfo.m_nEPoiCoordY == 0.0) {
                locinfo.m_nEPoiCoordX = locinfo.m_nPoiCoordX;
                locinfo.m_nEPoiCoordY = locinfo.m_nPoiCoordY;
            }
            locinfo.onRpLinkIDDir = scInfo.m_OnRoadLinkId.toDouble()
            locinfo.mapperID = (scInfo.m_OnRoadLinkId / 10).toDouble()
            locinfo.m_isOnRp = scInfo.m_IsOnRp != 0;
            locinfo.m_DescriptionCode = scInfo.m_DescriptionCode;
            locinfo.recomendRank = scInfo.m_RecommendRank;
            locinfo.m_isRecommend = scInfo.m_IsRecommend != 0;
            locinfo.m_isOpen = scInfo.m_IsOpen != 0;
            // Any nonzero flag counts; m_nRCMAddCnt grows by one per flagged record and is
            // reported to the listener after the load.
            val isScreenAdd = scInfo.m_IsScreenAdd != 0;
            locinfo.m_isScreenAdd = isScreenAdd;
            if(isScreenAdd) m_nRCMAddCnt++;

            nativePassBuffer.clear()
            val nativePassBuffer2: ByteBuffer = ByteBuffer.allocate(4)
            nativePassBuffer2.order(ByteOrder.LITTLE_ENDIAN)
            nativePassBuffer2.putInt(i)

            buffer.clear()
            // variable-length strings of the POI record
            val buffer_body: ByteBuffer = ByteBuffer.allocate(pointerSize)
            buffer_body.order(ByteOrder.LITTLE_ENDIAN)
            // String order here: name, LH code address, jibun, new address, distance-to-via text
            // and unit, added-time text, building name, phone, entry coordinates, description,
            // representative text, open time.
            Natives.JNIRouteManager(nativePassBuffer2.array(), 36, buffer_body.array())

            if (scInfo.uPoiNameLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uPoiNameLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uPoiNameLength)
                locinfo.m_szLocTitle = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uLHCodeAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uLHCodeAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uLHCodeAddrLength)
                locinfo.m_szLcodeAddress = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uJibunAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uJibunAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uJibunAddrLength)
                locinfo.m_szJibun = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uNewAddrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uNewAddrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uNewAddrLength)
                locinfo.m_szNewAddress = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uDistanceToViaStringLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uDistanceToViaStringLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uDistanceToViaStringLength)
                locinfo.m_strDistanceToVia = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uDistanceToViaUnitLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uDistanceToViaUnitLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uDistanceToViaUnitLength)
                locinfo.m_strDistanceToViaUnit = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uAddSpendTimeDescLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uAddSpendTimeDescLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uAddSpendTimeDescLength)
                locinfo.m_strAddSpendTimeDesc = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uBldNameStrLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uBldNameStrLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uBldNameStrLength)
                locinfo.m_szBuildingName = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uTelNumLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uTelNumLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uTelNumLength)
                val telNumStr = String(strBuf.array(), Charsets.UTF_8)
                // Unlike the gas path, the phone number is reformatted with dashes before it is
                // stored.
                locinfo.m_szTelNum = formatPhoneNumber(telNumStr)
                strBuf.clear()
            }

            // As in the gas path, coordinates are present only for more than one entry, at 8 bytes
            // each; for example, 3 entries consume 24 bytes before the description.
            if (scInfo.m_EntryCount > 1) {
                locinfo.m_nEntCnt = scInfo.m_EntryCount
                locinfo.m_nEPoirCoordArr = Array<IntArray>(locinfo.m_nEntCnt) { IntArray(2) }
                for (j in 0 until locinfo.m_nEntCnt) {
                    locinfo.m_nEPoirCoordArr[j][0] = buffer_body.int
                    locinfo.m_nEPoirCoordArr[j][1] = buffer_body.int
                }
            }

            if (scInfo.uDescriptionLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uDescriptionLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uDescriptionLength)
                locinfo.m_strOTCStr = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            if (scInfo.uDescriptionRepresentLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uDescriptionRepresentLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uDescriptionRepresentLength)
                locinfo.m_DescRepresent = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            // The open-time string is the last item of the service block.
            if (scInfo.uOpenTimeLength > 0) {
                val strBuf: ByteBuffer = ByteBuffer.allocate(scInfo.uOpenTimeLength)
                strBuf.order(ByteOrder.LITTLE_ENDIAN)
                buffer_body.get(strBuf.array(), 0, scInfo.uOpenTimeLength)
                locinfo.m_openTime = String(strBuf.array(), Charsets.UTF_8)
                strBuf.clear()
            }

            locinfo.m_DetailType = POIInfoManager.getInstance().sc_DetailType;

            // recommendRank receives the running counter, equal to the list position, while
            // recomendRank above holds the native rank.
            locinfo.recommendRank = updateCount++;
            this.recommendItems.add(locinfo);
            if (m_nRCMFocusIndex < -1 && locinfo.m_isRecommend) {
                m_nRCMFocusIndex = i
            }
            nativePassBuffer2.clear()
            buffer_body.clear()
            // Zeroes the scratch record so the next index starts clean; ScPoiInfo has no init
            // block, so its defaults are the Kotlin zero initializers.
            scInfo.reset()
        }
    }

    /**
     * Runs a full load synchronously on the calling thread. It resets state, reads the header,
     * copies records for gas or service, reads the native focus, normalizes -1 to 0, then calls
     * the listener.
     */
    fun loadRecommendData() {
        // Guard against re-entry; because the flag is set below and never cleared here, a second
        // call returns before clearing anything.
        if (m_isPreLoadRecommend) {
            return
        }
        m_isPreLoadRecommend = true
        m_isSearching = true
        // The list is emptied before records are appended, which keeps list positions equal to
        // native indexes.
        recommendItems.clear()
        m_nRCMFocusIndex = -1
        mgrConfig.recommendRSPBodyInfo.clear()
        val nativePassBuffer = ByteBuffer.allocate(12)
        Log.i("RecommendOnRouteManager", "RouteManager.RouteRecommen START")
        // The header read next is taken after this call returns.
        RouteManager.RouteRecommend()
        nativePassBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // No input array; native fills 12 bytes read as result code, record count and total count.
        // The order call above affects only reads, so it comes in time.
        Natives.JNIRouteManager(null, 15, nativePassBuffer.array())
        val m_nResult: Int = nativePassBuffer.getInt()
        val m_nResultCnt: Int = nativePassBuffer.getInt()
        m_nTotalRecommenCnt = nativePassBuffer.getInt()
        // Records are copied only when the result code is 0 and the count is not negative. For
        // example, result 0, count 5 and total 20 copies 5 records and stores 20. Result 3 with
        // count 5 copies nothing but still reports 5 to the listener.
        if (m_nResultCnt >= 0 && m_nResult == 0) {
            if (m_nResultCnt == 0) {
                m_nRCMFocusIndex = -1
            } else {
                // Only service (8) and gas (10) have decoders; for any other category the list
                // stays empty, but the focus is still read from native.
                if (m_CategoryType == RMD_CATEGORY_SERVICE) {
                    copyScPoiInfo(m_nResultCnt);
                } else if (m_CategoryType == RMD_CATEGORY_GAS) {
                    copyTGasPoiInfo(m_nResultCnt);
                }

                nativePassBuffer.clear()
                val nativePassBufferResult = ByteBuffer.allocate(4)
                nativePassBufferResult.order(ByteOrder.LITTLE_ENDIAN)
                // The native focus replaces whatever the copy loops set, so it is the final focus
                // for a non-empty result.
                Natives.JNIRecommendOnRoute(null, RMD_CMD_GET_FOCUS, nativePassBufferResult.array())
                val nResultData: Int = nativePassBufferResult.getInt()
                m_nRCMFocusIndex = nResultData
                Log.d("RecommendOnRouteManager", "Route Recommend Data Load End recommItemPosition : $nResultData")
            }
        }
        // Empty results, failed results and a native focus of -1 all end up at 0, so the listener
        // never receives -1.
        if(m_nRCMFocusIndex == -1) {
            m_nRCMFocusIndex = 0;
        }

        // The listener receives the header count and result code, not recommendItems.size, so the
        // two can differ when the copy was skipped.
        if (recommendLoadListener != null) {
            recommendLoadListener?.onRecommendLoaded(m_nResultCnt, m_nResult, m_nRCMAddCnt, m_nRCMFocusIndex)
        }
    }

    /**
     * Adds dashes to an undashed number by length; null and empty give "", and a number that
     * already has a dash is returned unchanged.
     */
    private fun formatPhoneNumber(number: String?): String {
        var phone: String = number ?: return ""
        if (phone.isEmpty()) return ""
        if (phone.contains("-")) return phone
        // Nine or more digits: the area prefix is 2 characters when the first two characters are
        // "02", otherwise 3, and the last four always form the final group. For example,
        // "0212345678" becomes "02-1234-5678" and "03112345678" becomes "031-1234-5678".
        if (phone.length >= 9) {
            val areaCode: String = phone.substring(0, 2)
            val is02: Boolean = areaCode.contains("02")
            val prefixLen: Int = if (is02) 2 else 3
            phone =
                phone.substring(0, prefixLen) + "-" + phone.substring(
                    prefixLen,
                    phone.length - 4
                ) + "-" + phone.substring(phone.length - 4)
        } else if (phone.length == 8) {
            // Exactly eight digits split 4 and 4, so "12345678" becomes "1234-5678"; lengths 1 to
            // 7 are returned unchanged.
            phone =
                phone.substring(0, 4) + "-" + phone.substring(4, 8)
        }

        return phone
    }

    /**
     * Converts the stored coordinates of one item back to the native fixed scale and asks
     * ModuleDraw for the matching screen point in canvas. mapIndex must be a valid index into
     * recommendItems.
     */
    fun draw(mapIndex: Int, canvas: IntPair) {
        val fp: FixedPoint = FixedPoint()
        // Example: 126.5 times 524288.0f gives 66322432. The multiplication is done in Float, so
        // the stored Double is narrowed first.
        fp.x = (recommendItems.get(mapIndex).m_nPoiCoordX.toFloat() * 524288.0f).toInt()
        fp.y = (recommendItems.get(mapIndex).m_nPoiCoordY.toFloat() * 524288.0f).toInt()
        ModuleDraw.getInstance().requestPointPair(fp, canvas)
        // The screen y is shifted up by the status bar height after projection, so callers get a y
        // value that does not include the status bar.
        canvas.second -= ScreenInfo.getInstance().getStatusBarHeight()
    }

    /**
     * Captures zoom, center and scale so that restoreLastMapState can return the map to this view
     * once.
     */
    fun saveLastMapState() {
        m_RMDLastedZoomLevel = ModuleDraw.getInstance().getZoomLevel().toInt()
        if (m_RMDLastedCenterPoint != null) {
            m_RMDLastedCenterPoint = null
        }
        // The center is wrapped in a new FixedPoint built from ModuleDraw's current center.
        m_RMDLastedCenterPoint = FixedPoint(ModuleDraw.getInstance().getMapCenterPoint())
        // The scale is kept as Float here and sent back as Int on restore, so any fraction is
        // truncated.
        m_RMDLastedScale = ModuleDraw.getInstance().getScaleDistance().toFloat()
    }

    /**
     * Does nothing unless a zoom level is saved and both center coordinates are nonzero. A nonzero
     * zoom is only ever set by saveLastMapState, which also sets the center, so the non-null
     * assertions hold after a save.
     */
    fun restoreLastMapState() {
        if (m_RMDLastedZoomLevel != 0) {
            if (m_RMDLastedCenterPoint!!.x != 0) {
                if (m_RMDLastedCenterPoint!!.y != 0) {
                    ModuleDraw.getInstance().setZoomLevelAndSend(m_RMDLastedZoomLevel.toShort())
                    ModuleDraw.getInstance().setMapPoint(m_RMDLastedCenterPoint!!.x, m_RMDLastedCenterPoint!!.y)
                    ModuleDraw.getInstance().setMapCenter(m_RMDLastedCenterPoint)
                    ModuleDraw.getInstance().refresh()
                    ModuleDraw.getInstance().setScaleDistanceAndSend(m_RMDLastedScale.toInt())
                    // Zeroing the saved state makes the restore one-shot: a second call without a
                    // new save finds zoom 0 and returns.
                    m_RMDLastedZoomLevel = 0
                    m_RMDLastedCenterPoint!!.x = 0
                    m_RMDLastedCenterPoint!!.y = 0
                    m_RMDLastedScale = 0.0f
                }
            }
        }
    }

    companion object {
        /**
         * Preference codes held in m_currRMDPreferenceType. 3, 21 and 11 map to sort indexes 0, 1
         * and 2 in m_SortType, while 31 falls into the default and reads as 0.
         */
        const val RMD_PREFERENCE_BASIC = 3
        const val RMD_PREFERENCE_PRICE = 11
        const val RMD_PREFERENCE_DISTANCE = 21
        const val RMD_PREFERENCE_ETC = 31
        const val RMD_MODE_OFF = 0
        const val RMD_MODE_ON = 1
        const val RMD_PREFERENTIAL_OFF = 0
        const val RMD_PREFERENTIAL_ON = 1
        /**
         * Command codes passed as the second argument of JNIRecommendOnRoute; the payload and
         * return buffers for each command are built in the wrappers above.
         */
        const val RMD_CMD_SET_MODE = 0
        const val RMD_CMD_SET_ON = 1
        const val RMD_CMD_HIT_TEST = 2
        const val RMD_CMD_GET_HIT_INFO = 3
        const val RMD_CMD_SET_FOCUS = 4
        const val RMD_CMD_GET_FOCUS = 5
        const val RMD_CMD_SET_TYPE = 6
        const val RMD_CMD_IS_RECOMMEND = 7
        /**
         * Category codes compared with m_CategoryType; in this class only SERVICE (8) and GAS (10)
         * change the preference type or the sub-category, or select a record decoder in
         * loadRecommendData.
         */
        const val RMD_CATEGORY_FOOD = 1
        const val RMD_CATEGORY_CAFE = 2
        const val RMD_CATEGORY_PARKING = 3
        const val RMD_CATEGORY_REST_AREA = 4
        const val RMD_CATEGORY_HOSPITAL = 5
        const val RMD_CATEGORY_PHARMACY = 6
        const val RMD_CATEGORY_CONVENIENCE = 7
        const val RMD_CATEGORY_SERVICE = 8
        const val RMD_CATEGORY_EV_CHARGE = 9
        const val RMD_CATEGORY_GAS = 10
        const val RMD_POPUP_CLOSE = 0
        const val RMD_POPUP_OPEN = 1
        const val RMD_CODE_ALL = 10000
        const val RMD_CODE_REST_AREA = 10001
        const val RMD_CODE_PARKING = 10410
        const val RMD_CODE_REPAIR = 10811
        const val RMD_CODE_GAS = 30000
        const val RMD_CODE_CHARGE = 40000
        /**
         * Numeric hit results matching the ordinals of RmdHitType.
         */
        const val RMD_HIT_NONE = 0
        const val RMD_HIT_POINT = 1
        const val RMD_HIT_POPUP = 2
        const val MAX_RECORDS = 200

        /**
         * These arrays are loaded when the companion is first initialized; the m_subCategoryType
         * setter indexes the OIL, LPG and SERVICE arrays directly.
         */
        val RMD_SORT_TYPE_NAMES = AtlanSmart.getStringArrayRes(R.array.truckrecommend_sort)
        val RMD_SEARCH_SUB_TYPE_OIL = AtlanSmart.getStringArrayRes(R.array.search_str_oil)
        val RMD_SEARCH_SUB_TYPE_LPG = AtlanSmart.getStringArrayRes(R.array.search_str_gas)
        val RMD_SEARCH_SUB_TYPE_SERVICE = AtlanSmart.getStringArrayRes(R.array.search_str_service)
        val TRUCK_BRAND_ABBREVIATION = AtlanSmart.getStringArrayRes(R.array.truck_brand_list_abbreviation)

        const val RCM_STATE_NONE = 0
        const val RCM_STATE_MOVE_END = 1

        @JvmField
        var m_nRCMState: Int = 0
        /**
         * Shared by every caller. It is changed by the category setter (to 11 or 3) and by the
         * m_SortType setter, and the m_SortType getter derives its value from it.
         */
        @JvmField
        var m_currRMDPreferenceType: Int = 3

        // sort index shown in the list, derived from the preference type
        var m_SortType: Int = 0
            get() = when (m_currRMDPreferenceType) {
                // The getter never reads the backing field: for example, preference 11 gives 2,
                // preference 21 gives 1, and 3, 31 or any other value gives 0.
                11 -> 2
                21 -> 1
                else -> 0
            }
            set(value) {
                // The stored field is never returned, because reads go through the getter; the
                // effect that matters is the preference type written next.
                field = value
                // Unknown indexes fall back to 3. For example, value 5 sets preference 3, and
                // m_SortType then reads back as 0, not 5.
                m_currRMDPreferenceType = when (value) {
                    1 -> 21
                    2 -> 11
                    else -> 3
                }
            }

        /** Back to the first sort entry; returns its preference type (RMD_PREFERENCE_BASIC). */
        @JvmStatic
        fun getDefaultFilter(): Int {
            // Setting 0 writes preference 3 through the setter, so the value returned is always 3.
            m_SortType = 0
            return m_currRMDPreferenceType
        }

        /** Keeps the sort entry picked in the list as the preference type of the next search. */
        @JvmStatic
        fun saveFilterIndex(position: Int) {
            // Goes through the m_SortType setter, so position 1 stores preference 21 and position
            // 2 stores preference 11.
            m_SortType = position
        }

        @JvmField
        var bInit: Boolean = false
        @JvmField
        var sDebugFlag: Boolean = false
        /** Left limit in pixels that WeatherBubble keeps clear on other screens. */
        @JvmField
        var sDisplayFlag: Int = 0
        @JvmField
        var guidanceMode: Int = 0
        /**
         * Backing store for instance; it is created on the first access and never replaced.
         */
        private var sm_pThisRMDMgr: RecommendOnRouteManager? = null
        /**
         * Shared focus index, written by setFocusIndex and by every load that passes the guard;
         * after a load it is never -1.
         */
        var m_nRCMFocusIndex: Int = 0

        /**
         * Creating the manager reads AtlanSmart.appContext for its animations and bubble size, so
         * the first access needs the application context in place.
         */
        val instance: RecommendOnRouteManager
            get() {
                if (sm_pThisRMDMgr == null) {
                    // The unlocked check skips the lock once the manager exists, and the second
                    // check inside the lock stops two racing threads from both constructing it.
                    synchronized(RecommendOnRouteManager::class.java) {
                        if (sm_pThisRMDMgr == null) {
                            sm_pThisRMDMgr = RecommendOnRouteManager()
                        }
                    }
                }
                return sm_pThisRMDMgr!!
            }
    }
}
